/*
 * Swing panel that reads the SNMP interface status of one DSL port and its PVCs, shows it in three
 * tables, and lets the user switch the port's ifAdminStatus. customInit fills the port combo and
 * loads PVC records from user storage. Selecting a port then runs setQueryOID, which queues five
 * ifTable columns for the DSL, interleave, fast and ATM interfaces, plus the AAL5 and EOA
 * interfaces of every PVC on that port, each group under a numeric id. query.queryValues starts
 * the read, and QueryAdapter turns each returned group into a table row chosen by its id. Buttons
 * stay disabled while a read runs and come back when the last expected group arrives or an error
 * ends it. A port state change is written through snmpUtil, and its outcome reaches setResult,
 * which re-reads the port on success.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class PortLayerStatus extends JPanel implements CustomInterface,ConfigResultListener, 
    ParameterChangeListener, PropertyChangeListener
{
    
    /**
     * Number of DSL ports for the device type. customInit sets it and adds one combo entry per
     * port, labelled from 1.
     */
    private int ports;    
    /**
     * First source getParameter consults. setParameterObject replaces it, and destroy sets it to
     * null after removing this listener.
     */
    private ParameterObject parameterObject = new ParameterObject();
    /**
     * Ensures the card's powerOn listener is added only once in customInit and removed only once
     * in destroy. It stays false in debug mode.
     */
    private boolean registered = false;   // whether register a listener
    /**
     * When true, customInit and destroy skip the card listener, and enablePort and disablePort
     * skip the card refresh.
     */
    private boolean isDebug = false;
    private Applet applet = null;
    /**
     * Static, so every instance shares it. setupDefaultValue reassigns it, and while it is null
     * getPvcFromDB returns false and no PVC rows appear.
     */
    private static UserStorageAPI userDbApi = null;
    /**
     * Maps an Integer port index to a Vector of AMAPVC records. getPvcFromDB rebuilds it and
     * setQueryOID reads it for the selected port.
     */
    private Hashtable portIndexMapPvcs = null;
    /*
     * Get the logger associated with this class
     */
    private final static Logger logger = AskeyLogger.getLogger(PortLayerStatus.class.getName());
    /**
     * Used for the single synchronous ifAdminStatus read and for the set. Its results are
     * delivered to setResult.
     */
    private SNMPUtil snmpUtil = null;
    /**
     * Holds 3 until customInit parses DEVICE_TYPE. Every AMAIndexUtil mapping and the PVC lookup
     * criteria use it.
     */
    private int deviceType = 3;
    /**
     * Batched reader. setQueryOID queues OID groups on it, and QueryAdapter receives each group
     * back by its id.
     */
    private AskeyDataQuery query = null;
    /**
     * Group ids for addOIDList. PVC m uses AAL5 + m for its AAL5 group and EOA + m for its EOA
     * group. The handler accepts AAL5 ids 5 to 12 and EOA ids 13 to 20, so it can show eight PVCs
     * of each kind.
     */
    private static final int DSL = 1;
    private static final int INTERLEAVE = 2;
    private static final int FAST = 3;
    private static final int ATM = 4;
    private static final int AAL5 = 5;
    private static final int EOA = 13;
    /**
     * Count of PVCs queued for the current port. The handler uses it to spot the last group: the
     * ATM group when it is 0, otherwise the EOA group with id EOA + portPvcNum - 1.
     */
    private int portPvcNum = 0;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();

  JLabel jLabel1 = new JLabel();
  JComboBox portCmb = new JComboBox();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  Border border3;
  TitledBorder titledBorder3;
  Border border4;
  TitledBorder titledBorder4;
  Border border5;
  JScrollPane jScrollPane1 = new JScrollPane();
  Border border6;
  TitledBorder titledBorder5;
  Border border7;
  TitledBorder titledBorder6;
  /**
   * One row per PVC, filled from the AAL5 id range.
   */
  JTable aal5Table = new JTable();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTable eoaTable = new JTable();
  Border border8;
  TitledBorder titledBorder7;
  /**
   * Its action and Enter handlers both restart the whole port query.
   */
  JButton refreshBtn = new JButton();
  /**
   * Its label also records the port's state. The DSL result sets it from ifAdminStatus, and the
   * click handler reads it back to choose enable or disable.
   */
  JButton dslStatusBtn = new JButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  GridBagLayout gridBagLayout8 = new GridBagLayout();
  JScrollPane jScrollPane3 = new JScrollPane();
  /**
   * Holds the interface rows: DSL, interleave, fast and ATM, in the order their groups arrive.
   */
  JTable jTable1 = new JTable();
  Border border9;
  
  /**Construct the panel*/
  public PortLayerStatus()
  {
    // An exception here is only printed, and the panel is left partly built. If setupDefaultValue
    // did not run, query and snmpUtil stay null.
    try  {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**Construct the panel*/
  public PortLayerStatus(Applet applet)
  {
    // Stored before jbInit because setupDefaultValue passes it to the AskeyDataQuery and SNMPUtil
    // constructors.
    this.applet = applet;
    try  {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**Initialize the panel*/
  void jbInit() throws Exception  {
    // All three models report every cell as not editable, so rows can change only through addRow
    // and setRowCount.
    eoaTable.setModel(new DefaultTableModel()
    {

      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
    aal5Table.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
    jTable1.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"DSL");
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,"Interleave");
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(border3,"Fast");
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder4 = new TitledBorder(border4,"ATM");
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder5 = new TitledBorder(border6,"AAL5");
    border7 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder6 = new TitledBorder(border7,"EOA");
    border8 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder7 = new TitledBorder(border8,"EOA");
    border9 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Interface");
    
    portCmb.setPreferredSize(new Dimension(100, 22)); 
    this.setLayout(gridBagLayout8);
    jPanel1.setLayout(gridBagLayout6);
    jPanel2.setLayout(gridBagLayout5);
    jPanel3.setBorder(border5);
    jPanel3.setMinimumSize(new Dimension(193, 40));
    jPanel3.setPreferredSize(new Dimension(193, 40));
    jPanel3.setRequestFocusEnabled(true);
    jPanel3.setLayout(gridBagLayout7);
    jLabel1.setMaximumSize(new Dimension(30, 16));
    jLabel1.setMinimumSize(new Dimension(30, 16));
    jLabel1.setPreferredSize(new Dimension(30, 16));
    jLabel1.setText("Port: ");
    jScrollPane1.setFont(new Font("SansSerif", 0, 12));
    jScrollPane1.setBorder(titledBorder5);
    jScrollPane1.setPreferredSize(new Dimension(462, 175));
    jScrollPane2.setFont(new Font("SansSerif", 0, 12));
    jScrollPane2.setBorder(titledBorder7);
    jScrollPane2.setPreferredSize(new Dimension(462, 175));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new KeyAdapter()
    {

      public void keyPressed(KeyEvent e)
      {
        refreshBtn_keyPressed(e);
      }
    });
    refreshBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        refreshBtn_actionPerformed(e);
      }
    });
    dslStatusBtn.setMaximumSize(new Dimension(111, 25));
    dslStatusBtn.setMinimumSize(new Dimension(111, 25));
    dslStatusBtn.setPreferredSize(new Dimension(111, 25));
    dslStatusBtn.setText("Enable DSL Port");
    dslStatusBtn.addKeyListener(new KeyAdapter()
    {

      public void keyPressed(KeyEvent e)
      {
        dslStatusBtn_keyPressed(e);
      }
    });
    dslStatusBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        dslStatusBtn_actionPerformed(e);
      }
    });
    jScrollPane3.setBorder(border9);
    jScrollPane3.setPreferredSize(new Dimension(462, 110));
    // Port label and combo share row 0 of jPanel1. Only the combo stretches horizontally.
    jPanel1.add(jLabel1, new GridBagConstraints(0, 
        0, 
        1, 
        1, 
        0.0, 
        0.0, 
        GridBagConstraints.WEST, 
        GridBagConstraints.NONE, 
        new Insets(0, 8, 0, 0), 
        0, 
        0));
    jPanel1.add(portCmb, new GridBagConstraints(1, 
        0, 
        1, 
        1, 
        0.0, 
        0.0, 
        GridBagConstraints.WEST, 
        GridBagConstraints.HORIZONTAL, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
    // jPanel2 stacks the interface table in row 0, AAL5 in row 1 and EOA in row 2. Equal weights
    // split any extra space among the three.
    jPanel2.add(jScrollPane2, new GridBagConstraints(0, 
        2, 
        1, 
        1, 
        1.0, 
        1.0, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
    jPanel2.add(jScrollPane1, new GridBagConstraints(0, 
        1, 
        1, 
        1, 
        1.0, 
        1.0, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
    jPanel2.add(jScrollPane3, new GridBagConstraints(0, 
        0, 
        1, 
        1, 
        1.0, 
        1.0, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
    jScrollPane3.getViewport().add(jTable1, null);
    jScrollPane1.getViewport().add(aal5Table, null);
    jScrollPane2.getViewport().add(eoaTable, null);
    jPanel3.add(refreshBtn, new GridBagConstraints(0, 
        0, 
        1, 
        1, 
        0.0, 
        0.0, 
        GridBagConstraints.EAST, 
        GridBagConstraints.NONE, 
        new Insets(10, 0, 11, 0), 
        0, 
        0));
    // The panel's rows are the port selector, the tables and the button bar. Only the tables row
    // takes extra vertical space.
    this.add(jPanel1, new GridBagConstraints(0, 
        1, 
        1, 
        1, 
        1.0, 
        0.0, 
        GridBagConstraints.WEST, 
        GridBagConstraints.NONE, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
    this.add(jPanel2, new GridBagConstraints(0, 
        2, 
        1, 
        1, 
        1.0, 
        1.0, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
    this.add(jPanel3, new GridBagConstraints(0, 
        3, 
        1, 
        1, 
        1.0, 
        0.0, 
        GridBagConstraints.CENTER, 
        GridBagConstraints.HORIZONTAL, 
        new Insets(0, 0, 0, 0), 
        0, 
        0));
    // Runs last because it adds table columns, renderers and fonts to components that must already
    // exist.
    setupDefaultValue();
  }
  
  /**
   * Passes properties to the current parameter object. This does nothing once destroy has set it
   * to null.
   */
  public void setProperties(Properties params)
  {
      if (parameterObject != null) {
          parameterObject.setParameters(params);
      }
  }
  
  /**
   * Registers this panel for parameter changes. parameterChanged ignores them.
   */
  private void initializeParameters()
  {
      if (parameterObject != null) {
          parameterObject.addParameterChangeListener(this);
      }
  }

  /**
   * Detaches the parameter listener, stops any running query, and unregisters from the card's
   * powerOn property only if customInit registered it.
   */
  public void destroy()  {
      if (parameterObject != null) {
          parameterObject.removeParameterChangeListener(this);
          parameterObject = null;
      }
      if (query != null) {
          query.breakQuery();
      }
      if (snmpUtil != null) {
      }
      if (!isDebug && registered) {
          registered = false;
          if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
      }
  }
  
  /**
   * The new object reaches snmpUtil and query only at the next customInit, which copies it into
   * both.
   */
  public void setParameterObject(ParameterObject po)
  {
      parameterObject = po;
      initializeParameters();
  }
  
  public void parameterChanged(ParameterObject param)
  {
      
  }
  
  /**
   * query must already exist, which setupDefaultValue ensures. Calling this before a successful
   * jbInit throws.
   */
  public void setDebug(boolean isDebug)
  {
      this.isDebug = isDebug;
      SNMPUtil.setDebug(isDebug);
      query.setDebug(isDebug);
  }
  
  /**Main method*/
    public static void main(String[] args)
    {
        // Stand-alone harness. Debug mode is set before any customInit, so no card listener is
        // registered.
        final PortLayerStatus applet = new PortLayerStatus();
        applet.setDebug(true);
        JFrame frame = new JFrame();
//      To close the application:
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);  
        frame.getContentPane().add(applet, BorderLayout.CENTER);
//      Size the frame.
        frame.pack();  
//      Show it.
        frame.setVisible(true);
        SNMPUtil.initForTest(applet);
    }
    
    /**
     * Sets the busy cursor on the three tables, their headers and the panel itself, so it shows
     * wherever the pointer is over the screen.
     */
    public void setBusyCursor()
    {
        aal5Table.setCursor(UIUtil.getBusyCursor());
        eoaTable.setCursor(UIUtil.getBusyCursor());
        
        jTable1.setCursor(UIUtil.getBusyCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());

        aal5Table.setCursor(UIUtil.getBusyCursor());
        aal5Table.getTableHeader().setCursor(UIUtil.getBusyCursor());

        eoaTable.setCursor(UIUtil.getBusyCursor());
        eoaTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        aal5Table.setCursor(UIUtil.getNormalCursor());
        eoaTable.setCursor(UIUtil.getNormalCursor());
        
        jTable1.setCursor(UIUtil.getNormalCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());

        aal5Table.setCursor(UIUtil.getNormalCursor());
        aal5Table.getTableHeader().setCursor(UIUtil.getNormalCursor());

        eoaTable.setCursor(UIUtil.getNormalCursor());
        eoaTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Both buttons change together. The query handler re-enables them when a read finishes or
     * fails.
     */
    public void setButtonState(boolean enable)
    {
        refreshBtn.setEnabled(enable);
        dslStatusBtn.setEnabled(enable);
    }

    /**
     * Recurses only into nested JPanels. Combos inside other container types are not resized.
     */
    public void setComboBoxHeight(JPanel panel)
    {
        Component[] comps = panel.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            Component c = comps[i];
            if (c instanceof JComboBox)
            {
                ((JComboBox) c).setPreferredSize(new Dimension(100, 22));
            }
            else if (c instanceof JPanel)
            {
                setComboBoxHeight((JPanel) c);
            }
        }
    }
    public void setScreenSize()
    {
        setPreferredSize(new Dimension(760, 460));
    }

  /**
   * Built once from jbInit. It creates the reader and the SNMP helper, wires both callbacks to
   * this panel, and sets up the table columns.
   */
  public void setupDefaultValue()
  {
      portIndexMapPvcs = new Hashtable();
      setScreenSize();
      query = new AskeyDataQuery(applet);
      snmpUtil = new SNMPUtil(applet);
      UIUtil.setAllComponentFont(this);
      setComboBoxHeight(this);
      snmpUtil.setConfigResultListener(this);
      query.addQueryListener(new QueryAdapter(this));
      // Columns must exist before the renderer loops below, which size themselves with
      // getColumnCount. Before this point the count is zero and no renderer would be set.
      DefaultTableModel model = (DefaultTableModel) aal5Table.getModel();
      model.addColumn("AAL5 Layer");
      model.addColumn("Speed (bps)");
      model.addColumn("Desired State");
      model.addColumn("Operational State");
      model.addColumn("Up Time");

      DefaultTableModel model1 = (DefaultTableModel) eoaTable.getModel();
      model1.addColumn("EOA Layer");
      model1.addColumn("Speed (bps)");
      model1.addColumn("Desired State");
      model1.addColumn("Operational State");
      model1.addColumn("Up Time");

      DefaultTableModel model2 = (DefaultTableModel) jTable1.getModel();
      model2.addColumn("Type");
      model2.addColumn("Speed (bps)");
      model2.addColumn("Desired State");
      model2.addColumn("Operational State");
      model2.addColumn("Up Time");
      
      for(int i = 0; i < eoaTable.getColumnCount(); i++)
      {
          eoaTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
      }
      for(int i = 0; i < aal5Table.getColumnCount(); i++)
      {
          aal5Table.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
      }
      for(int i = 0; i < jTable1.getColumnCount(); i++)
      {
          jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
      }
      // Reassigned for every instance built. Because the field is static, the latest value is
      // shared by all panels.
      userDbApi = ClientAPIUtil.getUserStorageAPI();
  }

    /**
     * Called at start and again on each power-on. It refreshes the parameters given to snmpUtil
     * and query, reloads PVCs, and then selects the requested port, which starts the read.
     */
    public void customInit(Applet arg0)
    {
        // DEVICE_TYPE comes through getParameter, which falls back to a default, and must be
        // numeric, or this throws. The combo gets one entry per DSL port, labelled from 1.
        ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(getParameter("DEVICE_TYPE")));

        // customInit is called again on every power-on event. The port items and the combo
        // listener are added only on the first call.
        if (portCmb.getItemCount() == 0)
        {
            for (int i = 1; i <= ports; i++)
            {
                portCmb.addItem("Port " + i);
            }
            portCmb.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    clearScreen();
                    refreshBtn.setEnabled(false);
                    setBusyCursor();
                    setQueryOID();
                    query.queryValues();
                }
            });
        }
        // In debug mode the card is never contacted. Otherwise the listener is added on the first
        // call only.
        if (!isDebug && !registered)
        {
            registered = true;
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
        }

        // These must be set before the combo selection below starts a query that uses them.
        snmpUtil.setParameterObject(parameterObject);        
        query.setParameterObject(parameterObject);
        setButtonState(false);
        // Parsed before getPvcFromDB, which puts it in the lookup criteria, and before the
        // selection below, which maps ports to ifIndexes with it.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        // get the PVC
        getPvcFromDB();
        // With no PortIndex, port 1 is shown. Otherwise the ifIndex is turned into a 1-based port:
        // a PortIndex equal to getMinDslIfIndex gives 1, and one above it gives 2.
        int dslIndex = 1;
        if(parameterObject.getParameter("PortIndex")!= null)
        {
            dslIndex = Integer.parseInt((String) parameterObject.getParameter("PortIndex")) - AMAIndexUtil.getMinDslIfIndex(deviceType)+ 1;
            logger.debug("PortIndex: " + dslIndex);
        }
        // JComboBox fires its action listener on setSelectedIndex, so this clears the tables and
        // starts the query. The index must lie between 0 and ports - 1, or JComboBox rejects it.
        portCmb.setSelectedIndex(dslIndex -1);
        // Keeps Refresh disabled until the query handler enables both buttons.
        refreshBtn.setEnabled(false);
    }

    /**
     * Rebuilds the reader's OID list for the selected port. Combo index 0 means port 1, and each
     * interface's ifIndex is derived from that port number and deviceType.
     */
    public void setQueryOID()
    {
        portPvcNum = 0;
        int dslIndex = portCmb.getSelectedIndex() + 1; // start from 1
        int 
            interleaveIndex = 0,
            fastIndex = 0,
            atmIndex = 0,
            dslIndexValue = 0;
        dslIndexValue = AMAIndexUtil.getDslIfIndexByLinePortIndex(dslIndex, deviceType);
        interleaveIndex = AMAIndexUtil.getDsliIfIndexByLinePortIndex(dslIndex, deviceType);
        fastIndex = AMAIndexUtil.getDslfIfIndexByLinePortIndex(dslIndex, deviceType);
        atmIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(dslIndex, deviceType);
        // Drops groups queued for the previous port so ids start clean.
        query.resetOIDs();
        // ifSpeed, ifType, ifAdminStatus, ifOperStatus, ifLastChange
        String[] oids = new String[]
        {
                ".1.3.6.1.2.1.2.2.1.5." + dslIndexValue,
                ".1.3.6.1.2.1.2.2.1.3." + dslIndexValue,
                ".1.3.6.1.2.1.2.2.1.7." + dslIndexValue,
                ".1.3.6.1.2.1.2.2.1.8." + dslIndexValue,
                ".1.3.6.1.2.1.2.2.1.9." + dslIndexValue
        };
        // The column order in each array sets the result order: snmpVar[0] is speed, [1] type, [2]
        // admin, [3] oper and [4] last change.
        query.addOIDList(oids, DSL);
        
        String[] oids1 = new String[]
        {
                ".1.3.6.1.2.1.2.2.1.5." + interleaveIndex,
                ".1.3.6.1.2.1.2.2.1.3." + interleaveIndex,
                ".1.3.6.1.2.1.2.2.1.7." + interleaveIndex,
                ".1.3.6.1.2.1.2.2.1.8." + interleaveIndex,
                ".1.3.6.1.2.1.2.2.1.9." + interleaveIndex
        };
        query.addOIDList(oids1, INTERLEAVE);
        
        String[] oids2 = new String[]
        {
                ".1.3.6.1.2.1.2.2.1.5." + fastIndex,
                ".1.3.6.1.2.1.2.2.1.3." + fastIndex,
                ".1.3.6.1.2.1.2.2.1.7." + fastIndex,
                ".1.3.6.1.2.1.2.2.1.8." + fastIndex,
                ".1.3.6.1.2.1.2.2.1.9." + fastIndex
        };
        query.addOIDList(oids2, FAST);
        
        String[] oids3 = new String[]
        {
                ".1.3.6.1.2.1.2.2.1.5." + atmIndex,
                ".1.3.6.1.2.1.2.2.1.3." + atmIndex,
                ".1.3.6.1.2.1.2.2.1.7." + atmIndex,
                ".1.3.6.1.2.1.2.2.1.8." + atmIndex,
                ".1.3.6.1.2.1.2.2.1.9." + atmIndex
        };
        query.addOIDList(oids3, ATM);
        // for AAL5 & EOA
        Vector pvcVector = (Vector)portIndexMapPvcs.get(new Integer(dslIndex));
        // With no PVCs, portPvcNum stays 0, so the ATM group is treated as the last one and
        // unlocks the panel.
        if((pvcVector == null)||(pvcVector.isEmpty()))
        {
            return;
        }
        if(pvcVector.size() < 1)
        {
            return;
        }
        
        portPvcNum = pvcVector.size();
        int aal5IfIndex = -1;
        Object obj = null;
        // for AAL5
        for(int m = 0; m < portPvcNum; m++)
        {
            obj = pvcVector.elementAt(m);
            logger.debug(obj);
            aal5IfIndex = ((AMAPVC)obj).getAal5IfIndex();
            
            String[] oids4 = new String[]
            {
                    ".1.3.6.1.2.1.2.2.1.5." + aal5IfIndex,
                    ".1.3.6.1.2.1.2.2.1.3." + aal5IfIndex,
                    ".1.3.6.1.2.1.2.2.1.7." + aal5IfIndex,
                    ".1.3.6.1.2.1.2.2.1.8." + aal5IfIndex,
                    ".1.3.6.1.2.1.2.2.1.9." + aal5IfIndex
            };
            // For a port with two PVCs the AAL5 groups get ids 5 and 6, and in the loop below the
            // EOA groups get ids 13 and 14.
            query.addOIDList(oids4, AAL5 + m);
        }
        int eoaIfIndex = -1;
        // for EOA
        for(int m = 0; m < portPvcNum; m++)
        {
            obj = pvcVector.elementAt(m);
            eoaIfIndex = ((AMAPVC)obj).getEoaIfIndex();
            String[] oids5 = new String[]
            {
                    ".1.3.6.1.2.1.2.2.1.5." + eoaIfIndex,
                    ".1.3.6.1.2.1.2.2.1.3." + eoaIfIndex,
                    ".1.3.6.1.2.1.2.2.1.7." + eoaIfIndex,
                    ".1.3.6.1.2.1.2.2.1.8." + eoaIfIndex,
                    ".1.3.6.1.2.1.2.2.1.9." + eoaIfIndex
            };
            // The EOA groups are queued after all AAL5 groups, in the same PVC order, so PVC m
            // appears in row m of both tables.
            query.addOIDList(oids5, EOA+ m);
        }
        pvcVector = null;
    }
    
    /**
     * Empties all three tables before a new read, so rows from an earlier port or read do not pile
     * up.
     */
    public void clearScreen()
    {
        DefaultTableModel model2 = (DefaultTableModel) jTable1.getModel();
        model2.setRowCount(0);
        DefaultTableModel model1 = (DefaultTableModel) eoaTable.getModel();
        model1.setRowCount(0);
        DefaultTableModel model = (DefaultTableModel) aal5Table.getModel();
        model.setRowCount(0);
    }

    /**
     * Receives the outcome of snmpUtil.setValues. On failure it shows either a timeout message or
     * the single error. On success it re-reads the port, so the tables and the button label show
     * the new admin state.
     */
    public void setResult(ConfigResultEvent evt)
    {
        setNormalCursor();
        Vector configResult = SNMPUtil.getConfigResult(evt);
        if(!SNMPUtil.isConfigSuccess(configResult))
        {
            if(SNMPUtil.isTimeOut(configResult))
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or " + 
                                    "SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }
            else    // only one error
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
            }
        }
        else
        {
            clearScreen();
            setBusyCursor();
            setQueryOID();
            query.queryValues();
        }
    }
    
    
    /**
     * Maps the ifType number to a label, and any unlisted type gives "Other". Unlike the status
     * helpers, a non-numeric value is not caught here, so parseInt throws.
     */
    public String getLineTypeString(String type)
    {
        if((type == null) || (type.equals("")))
            return "";
        int lineType = Integer.parseInt(type);
        logger.debug("lineType: " + lineType);
        switch (lineType)
        {
            case 94:
                return "ADSL";
            case 124:
                return "Interleave";
            case 125:
                return "Fast";
            case 37:
                return "ATM";
            case 49:
                return "AAL5";
            default:
                return "Other";
        }
    }
    
    /**
     * Uses the parsed number directly as an index into MibParams.ifAdminStatusArray. Text that is
     * not a number is returned unchanged.
     */
    public String getAdminStatusString(String status)
    {
        if ((status == null) || status.equals(""))
            return "";
        int adminStatus = 0;
        try
        {
            adminStatus = Integer.parseInt(status);
        }
        catch (Exception e)
        {
            return status;
        }
        return MibParams.ifAdminStatusArray[adminStatus];
    }

    /**
     * Same lookup as the admin helper, but with MibParams.ifOperStatusArray.
     */
    public String getOperStatusString(String status)
    {
        if ((status == null) || status.equals(""))
            return "";
        int operStatus = 0;
        try
        {
            operStatus = Integer.parseInt(status);
        }
        catch (Exception e)
        {
            return status;
        }
        return MibParams.ifOperStatusArray[operStatus];
    }

    /**
     * Synchronous single read of ifAdminStatus for a 1-based port. setDslStatus treats a null
     * result as a failed read.
     */
    public Object getDslStatus(int dslPort)
    {
        int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(dslPort, deviceType);
        String oid = ".1.3.6.1.2.1.2.2.1.7." + dslIndex;
        return snmpUtil.queryValues(oid, DSL);
    }    

    /**
     * Reads the current admin state first and writes only when it differs. For example, status 1
     * on a port reading 2 is sent, while status 1 on a port reading 1 sends nothing, so setResult
     * is not called and the tables are not re-read.
     */
    public void setDslStatus(int dslPort, int status)
    {
        int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(dslPort, deviceType);
        SnmpVar value = null;
        String oid = null;
        Object status_obj = getDslStatus(dslPort);
        if (status_obj == null)
        {
            // On a failed read the snmpUtil error is shown and nothing is written.
            SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
            return;
        }
        if (!(Integer.parseInt(((SnmpVar) status_obj).toString()) == status))
        {
            oid = ".1.3.6.1.2.1.2.2.1.7." + dslIndex;
            try
            {
                snmpUtil.setValues(oid, new SnmpInt(status), "PortStatusConfiguration");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // The cursor is reset only when the set itself throws. A normal outcome resets it
                // in setResult.
                setNormalCursor();
            }
        }
    }    

    /**
     * Loads every AMAPVC record for this host and device type and groups them by port. It returns
     * false when storage is missing, returns nothing or throws. The map is cleared first, so stale
     * PVCs never survive a reload.
     */
    public boolean getPvcFromDB()
    {
        if(userDbApi == null)
        {
            System.out.println("userDbAPI is null");
            return false;
        }
        if(!portIndexMapPvcs.isEmpty())
        {
            portIndexMapPvcs.clear();
        }
        Properties criteria = null;
        Vector pvcVector = null;
        Vector portPvcs = null;
        criteria = new Properties();
        pvcVector = new Vector();
        Object tmpObject = null;
        int dslPort = -1;
        // HOST comes through getParameter, so without a configured value the lookup uses its
        // "localhost" default.
        criteria.setProperty("neName", getParameter("HOST"));
        criteria.setProperty("neType", String.valueOf(deviceType));
        try{
            pvcVector = userDbApi.getObjects("AMAPVC", criteria);
            if((pvcVector == null)||(pvcVector.size() == 0))
                return false;
            
            for(int i = 0; i < pvcVector.size(); i++)
            {
                tmpObject = pvcVector.elementAt(i);
                logger.debug(tmpObject);
                dslPort = ((AMAPVC) tmpObject).getPortIndex(); 
                // Records are appended per port. For example, port indexes 1, 1 and 3 give the map
                // {1: [a, b], 3: [c]}.
                portPvcs = (Vector)portIndexMapPvcs.get(new Integer(dslPort));
                if(portPvcs == null)
                {
                    portPvcs = new Vector();
                }
                portPvcs.add(tmpObject);
                portIndexMapPvcs.put(new Integer(dslPort), portPvcs);
            }
            return true;
        } 
        catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

  /**Get a parameter value*/
  public String getParameter(String key) 
  {
      // Looks in order at the parameter object, then the applet, or Utility when there is no
      // applet, and finally the fixed defaults below. The first non-null value wins.
      String ret = null;
      if (parameterObject != null) 
      {
          if ((ret = (String) parameterObject.getParameter(key)) != null) 
              return ret;
      }
      ret = null;
      if (applet != null) 
      {
          ret = applet.getParameter(key);
      }
      else
          ret = (String) Utility.getParameter(key);
      
      // The defaults apply only to the listed keys. Any other missing key returns null.
      if(ret == null)
      {
          if(key.equals("HOST"))
              ret = "localhost";
          if(key.equals("MS_HOST"))
              ret = "localhost";
          if(key.equals("MS_MODE"))
              ret = "3";
          if(key.equals("PORT"))
              ret = "161";
          if(key.equals("MS_PORT"))
              ret = "9001";
          if(key.equals("CLIENT_CLASS_NAME"))
              ret = "com.adventnet.management.transport.TcpClientTransportImpl";
          if(key.equals("CLIENT_SERVER"))
              ret = "TCP";
          if(key.equals("URLPREFIX"))
              ret = "./projects/MiniDslamChassis/xml";
          if(key.equals("DEVICE_TYPE"))
              ret = String.valueOf(5);              
      }
      return ret;
  }    

  /**
   * Sets ifAdminStatus to up for the selected port. Outside debug mode it then asks the card to
   * redraw that port by its DSL ifIndex.
   */
  public void enablePort()
  {
      int index = portCmb.getSelectedIndex() + 1;
      // ifAdminStatus up
      setDslStatus(index, 1);
      if (!isDebug && UIUtil.getDslamCard(this) != null)
      {
          UIUtil.getDslamCard(this).refreshPort(AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType));
      }
  }

  /**
   * Same as enablePort, but it writes the down state.
   */
  public void disablePort()
  {
      int index = portCmb.getSelectedIndex() + 1;
      // ifAdminStatus down
      setDslStatus(index, 2);
      if (!isDebug && UIUtil.getDslamCard(this) != null)
      {
          UIUtil.getDslamCard(this).refreshPort(AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType));
      }
  }

  /**
   * Receives each queued group from query and adds it to the table chosen by its id. It also
   * decides when a read has finished, so that the buttons and cursor can be restored.
   */
  class QueryAdapter extends AskeyQueryAdapter
  {

      PortLayerStatus adaptee = null;

      public QueryAdapter(PortLayerStatus adaptee)
      {
          this.adaptee = adaptee;
      }

      /**
       * A null snmpVar means the group failed, and the reason comes from query.getErrorCode. A
       * non-null snmpVar holds five values in the order queued by setQueryOID.
       */
      public void setQueryResultSet(SnmpVar[] snmpVar, int id)
      {
          if (snmpVar != null)
          {
              logger.debug("Created PVC For This Port: " + portPvcNum +"; id: " + id);
              if (id == DSL)
              {
                  DefaultTableModel model2 = (DefaultTableModel) jTable1.getModel();
                  String[] record = new String[5];
                  // The type column comes from snmpVar[1] and the speed from snmpVar[0], because
                  // speed is the first OID queued.
                  record[0] = getLineTypeString(snmpVar[1].toString());
                  record[1] = snmpVar[0].toString();
                  record[2] = getAdminStatusString(snmpVar[2].toString());
                  record[3] = getOperStatusString(snmpVar[3].toString());
                  record[4] = snmpVar[4].toString();
                  model2.addRow(record);
                  // Casts the admin value to SnmpInt. A value of 1 shows the port is up, so the
                  // button offers to disable it.
                  if (((SnmpInt) snmpVar[2]).intValue() == 1)
                      dslStatusBtn.setText("Disable DSL Port");
                  else
                      dslStatusBtn.setText("Enable DSL Port");
              }
              else if (id == INTERLEAVE)
              {
                  DefaultTableModel model2 = (DefaultTableModel) jTable1.getModel();
                  String[] record = new String[6];
                  record[0] = getLineTypeString(snmpVar[1].toString());
                  record[1] = snmpVar[0].toString();
                  record[2] = getAdminStatusString(snmpVar[2].toString());
                  record[3] = getOperStatusString(snmpVar[3].toString());
                  record[4] = snmpVar[4].toString();
                  model2.addRow(record);
              }
              else if (id == FAST)
              {
                  DefaultTableModel model2 = (DefaultTableModel) jTable1.getModel();
                  String[] record = new String[6];
                  record[0] = getLineTypeString(snmpVar[1].toString());
                  record[1] = snmpVar[0].toString();
                  record[2] = getAdminStatusString(snmpVar[2].toString());
                  record[3] = getOperStatusString(snmpVar[3].toString());
                  record[4] = snmpVar[4].toString();
                  model2.addRow(record);
              }
              else if (id == ATM)
              {
                  DefaultTableModel model2 = (DefaultTableModel) jTable1.getModel();
                  String[] record = new String[6];
                  record[0] = getLineTypeString(snmpVar[1].toString());
                  record[1] = snmpVar[0].toString();
                  record[2] = getAdminStatusString(snmpVar[2].toString());
                  record[3] = getOperStatusString(snmpVar[3].toString());
                  record[4] = snmpVar[4].toString();
                  model2.addRow(record);
                  // Completes the read only for a port without PVCs. Otherwise the last EOA group
                  // does this.
                  if(portPvcNum == 0)
                  {
                      setNormalCursor();
                      setButtonState(true);
                  }
              }
              else if ((id >= AAL5) && (id < 13))
              {
                  DefaultTableModel model = (DefaultTableModel) aal5Table.getModel();
                  String[] record = new String[6];
                  // Rows are numbered from 1: id 5 gives "1" and id 6 gives "2".
                  record[0] = "" + (id-AAL5 + 1);
                  record[1] = snmpVar[0].toString();
                  record[2] = getAdminStatusString(snmpVar[2].toString());
                  record[3] = getOperStatusString(snmpVar[3].toString());
                  record[4] = snmpVar[4].toString();
                  model.addRow(record);
              }
              else if ((id >= 13) && (id < 13 + 8))
              {
                  DefaultTableModel model = (DefaultTableModel) eoaTable.getModel();
                  String[] record = new String[6];
                  record[0] = "" + (id-EOA + 1);
                  record[1] = snmpVar[0].toString();
                  record[2] = getAdminStatusString(snmpVar[2].toString());
                  record[3] = getOperStatusString(snmpVar[3].toString());
                  record[4] = snmpVar[4].toString();
                  model.addRow(record);
                  // For two PVCs the last EOA id is 13 + 2 - 1 = 14, and that group restores the
                  // buttons and cursor.
                  if(id == EOA + portPvcNum - 1)
                  {
                      setButtonState(true);
                      setNormalCursor();
                  }
              }
          }
          else
          {
              if (query.getErrorCode() == 2)
              // it's normal
              {
                  // Error code 2 is treated as an expected empty answer, not a failure. The panel
                  // is unlocked only when it matches the last EOA id, or the ATM id of a port
                  // with no PVCs; for other ids the handler waits quietly.
                  if(id == 13 + portPvcNum - 1 || (id == ATM && portPvcNum == 0))
                  {
                      setNormalCursor();
                      setButtonState(true);
                  }
                  return;
              }
              // Any other error ends the read: the cursor and buttons are restored before the
              // message is shown.
              setNormalCursor();
              setButtonState(true);
              // time out
              if (query.getErrorCode() == 22)
              {
                  // Stops the remaining groups so one timeout shows a single dialog. The buttons
                  // are disabled while the dialog is up and enabled again afterwards.
                  query.breakQuery();
                  setButtonState(false);
                  SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or "
                          + "SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                  setNormalCursor();
                  setButtonState(true);
                  return;
              }
              else SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
              // Stops the rest of the read after a non-timeout error, so no further groups are
              // handled.
              query.breakQuery();
          }
      }
  }

  /**
   * Same sequence as a combo change, but without disabling Refresh first. The buttons stay as they
   * were until the handler finishes.
   */
  void refreshBtn_actionPerformed(ActionEvent e)
  {
      clearScreen();
      setBusyCursor();
      setQueryOID();
      query.queryValues();
  }

  /**
   * The button label decides the action: "Enable DSL Port" enables the port, and any other label
   * disables it.
   */
  void dslStatusBtn_actionPerformed(ActionEvent e)
  {
      if (dslStatusBtn.getText().equals("Enable DSL Port"))
          enablePort();
      else
          disablePort();
  }

  public void refreshBtn_keyPressed(KeyEvent e)
  {
      // Enter works only while the button has focus and is enabled, so a disabled button cannot
      // start a second read.
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
          if (refreshBtn.hasFocus())
              if (refreshBtn.isEnabled())
                  refreshBtn_actionPerformed(null);
      }
  }

  public void dslStatusBtn_keyPressed(KeyEvent e)
  {
      // Same Enter rule as Refresh: focus and enabled are both required.
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
          if (dslStatusBtn.hasFocus())
              if (dslStatusBtn.isEnabled())
                  dslStatusBtn_actionPerformed(null);
      }
  }

    /*
     * When power is On, we should init
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // The new value must be a Boolean. Power on reruns customInit, whose argument is ignored,
        // and power off disables both buttons.
        if (((Boolean) evt.getNewValue()).booleanValue())
        {
            customInit(null);
        }
        else
        {
            setButtonState(false);
        }
    }
  

}
