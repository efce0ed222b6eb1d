/*
 * Shows the live status of one DSL line port and the layers stacked on it, read over SNMP from the
 * standard ifTable (speed, type, admin status, oper status, last change) and, for the DSL and
 * interleave layers, ATU-C and ATU-R values from the ADSL line MIB. customInit loads the port's
 * PVCs from the user storage database into a map keyed by line port, then selects a port in the
 * combo box. setQueryOID builds one OID list per layer, each tagged with a numeric id, and the
 * nested QueryAdapter receives the answers by id and fills three tables. The DSL row sets the
 * enable/disable button label, and the last expected answer restores the cursor and buttons.
 * Enabling or disabling the port writes ifAdminStatus, and a successful set result triggers a
 * fresh query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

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

/**
 * Listens for SNMP set results (setResult), parameter-object changes and property changes; the
 * property change's new value drives initialisation.
 */
public class PortLayerStatus
    extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener,
    PropertyChangeListener {
  /**
   * Parameter source consulted first by getParameter; replaced by setParameterObject and set to
   * null by destroy, after which getParameter falls back to the applet or Utility.
   */
  private ParameterObject po = new ParameterObject();
  private boolean registered = false;

  /**
   * Debug mode indicator
   */
  private boolean isDebug = false;

  /**
   * For Applet parameter to store applet instance
   */
  private Applet applet = null;

  /**
   * For AMA user DB info
   */
  private static UserStorageAPI userDbApi = null;

  /**
   * Hashtable contains portIndex as key and pvc objects as value
   */
  private Hashtable portIndexMapPvcs = null;

  private static final Logger logger = 
          AskeyLogger.getLogger(PortLayerStatus.class
          .getName());

  private SNMPUtil snmpUtil = null;
  /**
   * Placeholder only; customInit overwrites it with the DEVICE_TYPE parameter before any index is
   * computed.
   */
  private int deviceType = 3;

  /**
   * query object for the SNMP queries of this screen
   */
  private AskeyDataQuery query = null;

  /**
   * constants for identify the node
   */
  private static final int DSL = 1;
  /**
   * Query ids: 1 to 4 are fixed layers, AAL5 rows use 5 plus the PVC position and EOA rows use 13
   * plus the PVC position, so with two PVCs the ids are 5, 6, 13 and 14.
   */
  private static final int INTERLEAVE = 2;
  private static final int FAST = 3;
  private static final int ATM = 4;
  private static final int AAL5 = 5;
  private static final int EOA = 13;

  /**
   * Number of PVCs' On The Selected Line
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
  JTable aal5Table = new JTable();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTable eoaTable = new JTable();
  Border border8;
  TitledBorder titledBorder7;
  JButton refreshBtn = new JButton();
  JButton dslStatusBtn = new JButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  GridBagLayout gridBagLayout8 = new GridBagLayout();
  JScrollPane jScrollPane3 = new JScrollPane();
  /**
   * Interface table: holds the DSL, interleave, fast and ATM rows of the selected port.
   */
  JTable jTable1 = new JTable();
  Border border9;

  /**
   * Without an applet, getParameter reads from the parameter object or Utility; main uses this
   * form.
   */
  public PortLayerStatus() {
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * The applet is kept so that getParameter can read applet tags and the query and SNMP helpers
   * are built with it.
   */
  public PortLayerStatus(Applet parentApplet) {
    applet = parentApplet;
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    // All three tables are read-only views of query results, so every cell refuses editing.
    eoaTable.setModel(new DefaultTableModel()
        {
          public boolean isCellEditable(int row, int col) {
            return false;
          }
        });
    aal5Table.setModel(new DefaultTableModel()
        {
          public boolean isCellEditable(int row, int col) {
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
    border9 = new TitledBorder(new EtchedBorder(
        EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Interface");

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
    jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jScrollPane1.setBorder(titledBorder5);
    jScrollPane1.setPreferredSize(new Dimension(462, 175));
    jScrollPane2.setFont(new java.awt.Font("SansSerif", 0, 12));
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
          public void actionPerformed(ActionEvent e) {
            refreshBtn_actionPerformed(e);
          }
        });
    dslStatusBtn.setMaximumSize(new Dimension(111, 25));
    dslStatusBtn.setMinimumSize(new Dimension(111, 25));
    dslStatusBtn.setPreferredSize(new Dimension(111, 25));
    dslStatusBtn.setText("Enable DSL Port");
    dslStatusBtn.addKeyListener(new KeyAdapter()
        {
          public void keyPressed(KeyEvent e) {
            dslStatusBtn_keyPressed(e);
          }
        });
    dslStatusBtn.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e) {
            dslStatusBtn_actionPerformed(e);
          }
        });
    jScrollPane3.setBorder(border9);
    jScrollPane3.setPreferredSize(new Dimension(462, 110));
    // Row 0 of jPanel1 holds the "Port:" label and the port selector side by side.
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 8, 0, 0), 0, 0));
    jPanel1.add(portCmb,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 0, 0), 0, 0));
    // Inside jPanel2 the interface table sits at grid row 0, AAL5 at row 1 and EOA at row 2; each
    // gets weight 1.0 so they share extra height.
    jPanel2.add(jScrollPane2,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jScrollPane1,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jScrollPane3,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jScrollPane3.getViewport().add(jTable1, null);
    jScrollPane1.getViewport().add(aal5Table, null);
    jScrollPane2.getViewport().add(eoaTable, null);
    jPanel3.add(refreshBtn,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.EAST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 0, 11, 0), 0, 0));
    // The panel stacks the port selector (row 1), the tables (row 2) and the button strip (row 3);
    // only the tables take extra vertical space.
    this.add(jPanel1,
             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel2,
             new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                    GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3,
             new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
                                    GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 0, 0, 0), 0, 0));

    // Must run after the components are created and added, because it sets fonts across the
    // component tree and adds table columns and renderers.
    setupDefaultValue();
  }

  /**
   * Only has an effect while a parameter object is attached.
   */
  public void setProperties(Properties properties) {
    if (this.po != null) {
      this.po.setParameters(properties);
    }
  }

  private void initializeParameters() {
    if (this.po != null) {
      this.po.addParameterChangeListener(this);
    }
  }

  /**
   * Unregisters from the parameter object and stops any running query; afterwards getParameter can
   * no longer see parameter-object values.
   */
  public void destroy() {
    if (this.po != null) {
      this.po.removeParameterChangeListener(this);
      this.po = null;
    }

    if (query != null) {
      query.breakQuery();
    }

    if (snmpUtil != null) {
    }
  }

  /**
   * Attaching a parameter object also registers this panel for its change notifications.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  public void parameterChanged(ParameterObject po) {
  }

  /**
   * Relies on snmpUtil and query, which the constructors create through jbInit and
   * setupDefaultValue.
   */
  public void setDebug(boolean debug) {
    this.isDebug = debug;
    snmpUtil.setDebug(debug);
    query.setDebug(debug);
  }

  // ~ Main function

  public static void main(String[] args) {
    // Stand-alone harness: builds the panel with no applet, turns on debugging and shows it in a
    // frame before SNMPUtil sets up the test context.
    PortLayerStatus viewApp = new PortLayerStatus();
    viewApp.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(viewApp, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(viewApp);
  }

  //~ This function is used to set busy cursor of the window

  public void setBusyCursor() {
    // Busy cursor goes on each table, each table header and the panel itself so that it shows
    // wherever the pointer rests during a query.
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

  //   This function is used to set normal cursor of the window
  public void setNormalCursor() {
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
   * Both buttons are switched together; query completion and errors turn them back on.
   */
  public void setButtonState(boolean isEnabled) {
    refreshBtn.setEnabled(isEnabled);
    dslStatusBtn.setEnabled(isEnabled);
  }

  // This function is used to set height of all combo boxes.
  public void setComboBoxHeight(JPanel panel) {
    // Walks nested JPanels recursively; combo boxes held inside other container types are not
    // reached.
    Component component = null;
    Component[] components = panel.getComponents();
    for(int i=0; i<components.length; i++){
      component = components[i];
      if (component instanceof JComboBox) {
        ((JComboBox)component).setPreferredSize(new Dimension(100, 22));
      }
      else if (component instanceof JPanel) {
        setComboBoxHeight((JPanel)component);
      }
    }
  }

  public void setScreenSize(){
    this.setPreferredSize(new Dimension(760, 460));
    this.setPreferredSize(new Dimension(760, 460));
  }

  // This function is used to set the default values required for the screen
  public void setupDefaultValue() {
    // A new map per screen; getPvcFromDB fills it and setQueryOID reads it.
    portIndexMapPvcs = new Hashtable();

    setScreenSize();

    // Both helpers take the applet, which is null when the no-argument constructor was used.
    query = new AskeyDataQuery(applet);
    snmpUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    setComboBoxHeight(this);

    // Set results arrive in setResult and query results in the QueryAdapter below.
    snmpUtil.setConfigResultListener(this);
    query.addQueryListener(new QueryAdapter(this));

    DefaultTableModel aal5Model = (DefaultTableModel)aal5Table.getModel();
    aal5Model.addColumn("AAL5 Layer");
    aal5Model.addColumn("Speed (bps)");
    aal5Model.addColumn("Desired State");
    aal5Model.addColumn("Operational State");
    aal5Model.addColumn("Up Time");
    // Speed and Desired State are hidden by zero width but stay in the AAL5 model, so rows of five
    // values still line up with the columns.
    aal5Table.getColumn("Speed (bps)").setMaxWidth(0);
    aal5Table.getColumn("Speed (bps)").setMinWidth(0);
    aal5Table.getColumn("Speed (bps)").setPreferredWidth(0);
    aal5Table.getColumn("Desired State").setMaxWidth(0);
    aal5Table.getColumn("Desired State").setMinWidth(0);
    aal5Table.getColumn("Desired State").setPreferredWidth(0);

    DefaultTableModel eoaModel = (DefaultTableModel)eoaTable.getModel();
    eoaModel.addColumn("EOA Layer");
    eoaModel.addColumn("Speed (bps)");
    eoaModel.addColumn("Desired State");
    eoaModel.addColumn("Operational State");
    eoaModel.addColumn("Up Time");
    eoaTable.getColumn("Speed (bps)").setMaxWidth(0);
    eoaTable.getColumn("Speed (bps)").setMinWidth(0);
    eoaTable.getColumn("Speed (bps)").setPreferredWidth(0);
    eoaTable.getColumn("Desired State").setMaxWidth(0);
    eoaTable.getColumn("Desired State").setMinWidth(0);
    eoaTable.getColumn("Desired State").setPreferredWidth(0);

    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.addColumn("Type");
    model.addColumn("Speed (bps)");
    model.addColumn("Desired State");
    model.addColumn("Operational State");
    model.addColumn("Up Time");

    // Offers line ports 1 to 48; selected index + 1 is the line port number used elsewhere.
    for (int i=1; i <= 48; i++) {
      portCmb.addItem("Port " + i);
    }

    // Any selection, including the one made by customInit, clears the tables, disables Refresh and
    // starts a full query for the new port.
    portCmb.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          clearScreen();
          refreshBtn.setEnabled(false);
          setBusyCursor();
          setQueryOID();
          query.queryValues();
        }
      });

    // Renderers are assigned only after the columns exist; before addColumn the column count is
    // zero and nothing would be set.
    for (int i = 0; i < eoaTable.getColumnCount(); i ++) {
      eoaTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for (int i = 0; i < aal5Table.getColumnCount(); i ++) {
      aal5Table.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for (int i = 0; i < jTable1.getColumnCount(); i ++) {
      jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    // Static, so every instance shares the storage API, and each new instance reassigns it.
    userDbApi = ClientAPIUtil.getUserStorageAPI();
  }

  // intitialize the objects for this screen
  public void customInit(Applet apid) {
    // Expected order: the parameter object is pushed to the helpers first, then DEVICE_TYPE is
    // read, PVCs are loaded, and only then is a port selected, since setQueryOID needs all three.
    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);

    setButtonState(false);
    // Throws NumberFormatException if the value is not numeric; when no source supplies it,
    // getParameter returns "5".
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    getPvcFromDB();

    int portNum=1;
    if (po.getParameter("PortIndex") != null) {
      // Converts the device ifIndex into a 1-based line port: a PortIndex equal to the device's
      // minimum DSL ifIndex + 4 gives portNum 5, which selects combo index 4, "Port 5".
      portNum = Integer.parseInt((String)po.getParameter("PortIndex")) -
          AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
      logger.debug("PortIndex: " + portNum);
    }
    // Without a PortIndex parameter the first port is chosen.
    portCmb.setSelectedIndex(portNum -1);
    refreshBtn.setEnabled(false);
  }

  /**
   *   Set Query OIDs
   */
  public void setQueryOID() {
    // Reset first so that the completion check in the adapter sees no PVCs if the port has none.
    portPvcNum = 0;
    // Combo index 0 maps to line port 1; AMAIndexUtil turns this into the ifIndex of each layer
    // for the current device type.
    int ifIndex=portCmb.getSelectedIndex() + 1;
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(ifIndex, deviceType);
    int dsliIfIndex = AMAIndexUtil.getDsliIfIndexByLinePortIndex(ifIndex, deviceType);
    int dslfIfIndex = AMAIndexUtil.getDslfIfIndexByLinePortIndex(ifIndex, deviceType);
    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(ifIndex, deviceType);

    // Old lists are discarded so that results from the previous port are not queried again.
    query.resetOIDs();

    // The position of each OID fixes var[n] in the adapter: 0 speed, 1 type, 2 admin status, 3
    // oper status, 4 last change, 5 ATU-C, 6 ATU-R.
    String [] dslOIDs = {
        ".1.3.6.1.2.1.2.2.1.5." +      dslIfIndex,
        ".1.3.6.1.2.1.2.2.1.3." +      dslIfIndex,
        ".1.3.6.1.2.1.2.2.1.7." +      dslIfIndex,
        ".1.3.6.1.2.1.2.2.1.8." +      dslIfIndex,
        ".1.3.6.1.2.1.2.2.1.9." +      dslIfIndex,
        ".1.3.6.1.2.1.10.94.1.1.2.1.8." + dslIfIndex,
        ".1.3.6.1.2.1.10.94.1.1.3.1.8." + dslIfIndex};

    query.addOIDList(dslOIDs, DSL);

    String [] dsliOIDs = {
        ".1.3.6.1.2.1.2.2.1.5." +         dsliIfIndex,
        ".1.3.6.1.2.1.2.2.1.3." +       dsliIfIndex,
        ".1.3.6.1.2.1.2.2.1.7." +       dsliIfIndex,
        ".1.3.6.1.2.1.2.2.1.8." +       dsliIfIndex,
        ".1.3.6.1.2.1.2.2.1.9." +       dsliIfIndex,
        ".1.3.6.1.2.1.10.94.1.1.4.1.2." + dsliIfIndex,
        ".1.3.6.1.2.1.10.94.1.1.5.1.2." + dsliIfIndex};

    query.addOIDList(dsliOIDs, INTERLEAVE);

    String [] dslfOIDs = {
        ".1.3.6.1.2.1.2.2.1.5." + dslfIfIndex,
        ".1.3.6.1.2.1.2.2.1.3." + dslfIfIndex,
        ".1.3.6.1.2.1.2.2.1.7." + dslfIfIndex,
        ".1.3.6.1.2.1.2.2.1.8." + dslfIfIndex,
        ".1.3.6.1.2.1.2.2.1.9." + dslfIfIndex};
    // Fast and ATM lists stop at five OIDs, so their rows show ifSpeed instead of ATU values.
    query.addOIDList(dslfOIDs, FAST);

    String [] atmOIDs = {
        ".1.3.6.1.2.1.2.2.1.5." + atmIfIndex,
        ".1.3.6.1.2.1.2.2.1.3." + atmIfIndex,
        ".1.3.6.1.2.1.2.2.1.7." + atmIfIndex,
        ".1.3.6.1.2.1.2.2.1.8." + atmIfIndex,
        ".1.3.6.1.2.1.2.2.1.9." + atmIfIndex};
    query.addOIDList(atmOIDs, ATM);

    Vector pvcs = null;
    pvcs = (Vector)portIndexMapPvcs.get(new Integer(ifIndex));
    // Without PVCs only the four layer lists are queried, and the ATM answer is the one that
    // restores the cursor and buttons.
    if ( pvcs == null || pvcs.isEmpty() || pvcs.size()<1) {
       return;
    }

    portPvcNum = pvcs.size();
    int aal5IfIndex = -1, eoaIfIndex = -1;
    CCAMAPVC pvc = null;
    // Each PVC gets its own AAL5 list; the first PVC uses id 5, the second id 6, and so on.
    for(int i = 0; i < portPvcNum; i++) {
      pvc = (CCAMAPVC)pvcs.elementAt(i);
      logger.debug(pvc);
      aal5IfIndex = pvc.getAal5IfIndex();
      String [] aal5OIDs = {
        ".1.3.6.1.2.1.2.2.1.5." + aal5IfIndex,
        ".1.3.6.1.2.1.2.2.1.3." + aal5IfIndex,
        ".1.3.6.1.2.1.2.2.1.7." + aal5IfIndex,
        ".1.3.6.1.2.1.2.2.1.8." + aal5IfIndex,
        ".1.3.6.1.2.1.2.2.1.9." + aal5IfIndex};
      query.addOIDList(aal5OIDs, AAL5 + i);
    }

    // EOA lists are added after all AAL5 lists, with ids from 13 upward in the same PVC order.
    for(int i = 0; i < portPvcNum; i++) {
       eoaIfIndex = ((CCAMAPVC)pvcs.elementAt(i)).getEoaIfIndex();
      String [] eoaOIDs = {
        ".1.3.6.1.2.1.2.2.1.5." + eoaIfIndex,
        ".1.3.6.1.2.1.2.2.1.3." + eoaIfIndex,
        ".1.3.6.1.2.1.2.2.1.7." + eoaIfIndex,
        ".1.3.6.1.2.1.2.2.1.8." + eoaIfIndex,
        ".1.3.6.1.2.1.2.2.1.9." + eoaIfIndex};
      query.addOIDList(eoaOIDs, EOA + i);
    }
  }

  // clear screen
  public void clearScreen() {
    // Setting the row count to zero empties each table; the columns are kept.
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.setRowCount(0);
    DefaultTableModel eoaModel = (DefaultTableModel)eoaTable.getModel();
    eoaModel.setRowCount(0);
    DefaultTableModel aal5Model = (DefaultTableModel)aal5Table.getModel();
    aal5Model.setRowCount(0);
  }

  // set the result after SNMP set function
  public void setResult(ConfigResultEvent event) {
    // Called with the outcome of the ifAdminStatus set started by setDslStatus.
    setNormalCursor();
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result)) {
      // A timeout gets its own message; any other failure is shown through the single-result
      // dialog.
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.OK_OPTION);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
    else {
      // On success the whole port is read again, which also updates the enable/disable label from
      // the new admin status.
      clearScreen();
      setBusyCursor();
      setQueryOID();
      query.queryValues();
    }
  }

  // Mib value for Line Type are in integer and function translates it to string
  public String getLineTypeString(String initialLineType) {
    // Maps standard ifType numbers to labels, e.g. 94 gives "ADSL" and 124 "Interleave"; anything
    // unlisted gives "Other".
    if (initialLineType == null || initialLineType.equals("")) {
      return "";
    }
    // Unlike the status helpers, a non-numeric value is not caught here.
    int lineType = Integer.parseInt(initialLineType);
    logger.debug("lineType: " + lineType);
    switch (lineType) {
      case 37: return "ATM";
      case 49: return "AAL5";
      case 94: return "ADSL";
      case 124: return "Interleave";
      case 125: return "Fast";
      default: return "Other";
    }
  }

  // Mib value for Admin Status are returned in integer and function translates it
  // to respective string values
  public String getAdminStatusString(String initialStatus) {
    // A non-numeric value is returned unchanged; a number is used as an index into
    // MibParams.ifAdminStatusArray.
    int status = 0;
    if (initialStatus == null || initialStatus.equals("")) {
      return "";
    }
    try {
      status = Integer.parseInt(initialStatus);
    }
    catch (Exception e) {
      return initialStatus;
    }
    return MibParams.ifAdminStatusArray[status];
  }

  // Mib value for Oper Status are returned in integer and function translates it
  // to  respective string values
  public String getOperStatusString(String initialStatus) {
    // Same rules as getAdminStatusString, but the number indexes MibParams.ifOperStatusArray.
    int status = 0;
    if (initialStatus == null || initialStatus.equals("")) {
      return "";
    }
    try {
      status = Integer.parseInt(initialStatus);
    }
    catch (Exception e) {
      return initialStatus;
    }
    return MibParams.ifOperStatusArray[status];
  }

  // to get DSL status
  public Object getDslStatus(int index) {
    // Synchronous read of the port's ifAdminStatus; the result is null when the read fails.
    String dslStatusOID = ".1.3.6.1.2.1.2.2.1.7." +
        AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
    Object dslStatus = snmpUtil.queryValues(dslStatusOID, SNMPUtil.QUERY_TYPE_SCALAR);

    return dslStatus;
  }

  // to set DSL status
  public void setDslStatus(int i, int val) {
    // Reads the current admin status first and writes only when it differs from val, so a matching
    // state sends no set and therefore brings no refresh.
    int status = 0;
    Object dslStatus = null;
    String dslStatusOID = null;
    dslStatus = getDslStatus(i);
    if (dslStatus == null) {
      // On a failed read the SNMP helper's last error text is shown and nothing is written.
      SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
      return;
    }

    status = Integer.parseInt(((SnmpVar)dslStatus).toString());
    if (status != val) {
      dslStatusOID = ".1.3.6.1.2.1.2.2.1.7." +
          AMAIndexUtil.getDslIfIndexByLinePortIndex(i, deviceType);
      try {
        // The reply comes back later through setResult; only an exception thrown here resets the
        // cursor.
        snmpUtil.setValues(dslStatusOID, new SnmpInt(val),"PortStatusConfiguration");
      }
      catch (Exception exception) {
        exception.printStackTrace();
        setNormalCursor();

      }
    }
  }

  /**
   *  Get PVCs configured for this device from the user storage DB
   * @return boolean
   */
  public boolean getPvcFromDB() {
    // Returns false when the storage API is missing, nothing matches, or the lookup throws; true
    // once at least one PVC is stored.
    if (userDbApi == null) {
      System.out.println("userDbAPI is null");
      return false;
    }

    // The map is emptied before the lookup, so a failed or empty lookup leaves no PVCs from an
    // earlier call.
    if (!portIndexMapPvcs.isEmpty()) {
      portIndexMapPvcs.clear();
    }

    Vector objects = new Vector();
    Properties props = new Properties();
    // Records are filtered by host name, device type and the chassis's current cascade page port.
    props.setProperty("neName", getParameter("HOST"));
    props.setProperty("neType", String.valueOf(deviceType));
    props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");

    try {
      objects = userDbApi.getObjects("CCAMAPVC", props);
      if (objects == null || objects.size() == 0) {
        return false;
      }
      CCAMAPVC pvc = null;
      int portIndex = -1, index = -1;
      Vector pvcs = null;
      // Groups PVCs by their port index, keeping database order within a port; setQueryOID looks
      // them up with the 1-based line port number.
      for (int i = 0; i < objects.size(); i++) {
        pvc = (CCAMAPVC)objects.elementAt(i);
        logger.debug(pvc);
        portIndex = pvc.getPortIndex();
        pvcs = (Vector)portIndexMapPvcs.get(new Integer(portIndex));
        if (pvcs == null) {
          pvcs = new Vector();
        }
        pvcs.add(pvc);
        // Re-putting the same Vector is harmless for ports that already have one.
        portIndexMapPvcs.put(new Integer(portIndex), pvcs);
      }
      return true;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  // Return the values from Parameter Object or in case of Applet, to get values from TAG
  public String getParameter(String val) {
    // Lookup order: parameter object, then applet tag (or Utility when there is no applet), then a
    // fixed default for known keys; unknown keys with no value return null.
    String paramValue = null;
    if (po != null && po.getParameter(val) != null) {
      paramValue = (String)po.getParameter(val);
      return paramValue;
    }
    else {
      paramValue = null;
    }
    if (applet != null) {
      paramValue = applet.getParameter(val);
    }
    else {
      paramValue = (String)Utility.getParameter(val);
    }
    if (paramValue == null) {
      if (val.equals("HOST")) {
        paramValue = "localhost";
      }
      if (val.equals("MS_HOST")) {
        paramValue = "localhost";
      }
      if (val.equals("MS_MODE")) {
        paramValue = "3";
      }
      if (val.equals("PORT")) {
        paramValue = "161";
      }
      if (val.equals("MS_PORT")) {
        paramValue = "9001";
      }
      if (val.equals("CLIENT_CLASS_NAME")) {
        paramValue = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (val.equals("CLIENT_SERVER")) {
        paramValue = "TCP";
      }
      if (val.equals("URLPREFIX")) {
        paramValue = "./projects/MiniDslamChassis/xml";
      }
      // Default device type used when no source supplies DEVICE_TYPE.
      if(val.equals("DEVICE_TYPE")){
        paramValue= String.valueOf(5);
      }
    }
    return paramValue;
  }

  public void enablePort() {
    // Value 1 is ifAdminStatus up; the selected index + 1 is the line port.
    setDslStatus(portCmb.getSelectedIndex() + 1, 1);
  }

  public void disablePort() {
    // Value 2 is ifAdminStatus down.
    setDslStatus(portCmb.getSelectedIndex() + 1, 2);
  }

  // function to handle event during actions on the Applet

  public void propertyChange(PropertyChangeEvent evt) {
    // The new value must be a Boolean: true runs the full initialisation, false only disables the
    // buttons.
    if (((Boolean)evt.getNewValue()).booleanValue()) {
      customInit(null);
    }
    else {
      setButtonState(false);
    }
  }

  /**
   * Same sequence as a port change, but Refresh is not disabled here beforehand.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    clearScreen();
    setBusyCursor();
    setQueryOID();
    query.queryValues();
  }
  void dslStatusBtn_actionPerformed(ActionEvent e) {
    // The label is set from the DSL row's admin status, so "Enable DSL Port" means the port was
    // last read as not up.
    if (dslStatusBtn.getText().equals("Enable DSL Port")) {
      enablePort();
    }
    else {
      disablePort();

    }
  }

  /**
   * Receives each query answer with the id it was registered under in setQueryOID and routes it to
   * the matching table row.
   */
  class QueryAdapter
      extends AskeyQueryAdapter {
    PortLayerStatus adaptee = null;

    public QueryAdapter(PortLayerStatus adaptee) {
      this.adaptee = adaptee;
    }

    // Function for SNMP GET
    public void setQueryResultSet(SnmpVar[] var, int id) {
      // A null array means this id failed; the error code decides what follows.
      if (var != null) {
        logger.debug("Created PVC For This Port: " + portPvcNum + "; id: " + id);

        // The DSL row shows admin status and combines the ATU-C and ATU-R values in the speed
        // column.
        if (id == DSL) {
          DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
          String[] list = new String[5];

          String lineType = getLineTypeString(var[1].toString());
          list[0] = lineType;
          list[1] = "ATUC:" + var[5].toString() + ", ATUR:" +  var[6].toString();
          list[2] = getAdminStatusString(var[2].toString());
          list[3] = getOperStatusString(var[3].toString());
          list[4] = var[4].toString();
          model.addRow(list);

          // Admin status 1 (up) offers disabling; any other value offers enabling.
          if (((SnmpInt)var[2]).intValue() == 1) {
            dslStatusBtn.setText("Disable DSL Port");
          }
          else {
            dslStatusBtn.setText("Enable DSL Port");
          }
        }
        else if (id == INTERLEAVE) {
          // Interleave also carries ATU values, but its desired state is shown as "--".
          DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
          String[] list = new String[6];
          String lineType = getLineTypeString(var[1].toString());
          list[0] = lineType;
          list[1] = "ATUC:" + var[5].toString() + ", ATUR:" +  var[6].toString();
          list[2] = "--";
          list[3] = getOperStatusString(var[3].toString());
          list[4] = var[4].toString();
          model.addRow(list);
        }
        else if (id == FAST) {
          DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
          String[] list = new String[6];
          String lineType = getLineTypeString(var[1].toString());
          list[0] = lineType;
          // Fast and ATM rows show ifSpeed taken from var[0].
          list[1] = var[0].toString();
          list[2] = "--";
          list[3] = getOperStatusString(var[3].toString());
          list[4] = var[4].toString();
          model.addRow(list);
        }
        else if (id == ATM) {
          DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
          String[] list = new String[6];
          String lineType = getLineTypeString(var[1].toString());
          list[0] = lineType;
          list[1] = var[0].toString();
          list[2] = "--";
          list[3] = getOperStatusString(var[3].toString());
          list[4] = var[4].toString();
          model.addRow(list);

          // With no PVCs nothing follows the ATM answer, so this row ends the query.
          if (portPvcNum == 0) {
            setNormalCursor();
            setButtonState(true);
          }
        }
        else if (id >= AAL5 && id < EOA) {
          // Ids 5 to 12 fall in the AAL5 band.
          DefaultTableModel model = (DefaultTableModel)aal5Table.getModel();
          String[] list = new String[6];
          // The row label is the PVC position: id 6 gives "2".
          list[0] = "" + (id - AAL5 + 1);
          list[1] = var[0].toString();
          list[2] = getAdminStatusString(var[2].toString());
          list[3] = getOperStatusString(var[3].toString());
          list[4] = var[4].toString();
          model.addRow(list);
        }
        else if (id >= EOA && id < EOA + 8) {
          // EOA ids are accepted from 13 to 20.
          DefaultTableModel model = (DefaultTableModel)eoaTable.getModel();
          String[] list = new String[6];
          list[0] = "" + (id - EOA + 1);
          list[1] = var[0].toString();
          list[2] = getAdminStatusString(var[2].toString());
          list[3] = getOperStatusString(var[3].toString());
          list[4] = var[4].toString();
          model.addRow(list);

          // The EOA answer of the last PVC ends the query: with two PVCs that is id 13 + 2 - 1 =
          // 14.
          if (id == EOA + portPvcNum - 1) {
            setButtonState(true);
            setNormalCursor();
          }
        }
      }
      else {
        // error code 2: no result for this query
        if (query.getErrorCode() == 2) {
          // A missing answer still counts as the end when it is the last expected id, so the
          // screen does not stay busy.
          if (id == EOA + portPvcNum - 1 || (id == ATM && portPvcNum == 0)) {
            setNormalCursor();
            setButtonState(true);
          }
          return;
        }

        // Any other error restores the screen before the message is shown.
        setNormalCursor();
        setButtonState(true);

        // error code 22: SNMP timeout
        if (query.getErrorCode() == 22) {
          // On timeout the remaining lists are abandoned and the buttons stay disabled while the
          // dialog is open, then are re-enabled.
          query.breakQuery();
          setButtonState(false);
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.OK_OPTION);
          setNormalCursor();
          setButtonState(true);
          return;
        }
        else {
          // For other errors the query's own error text is shown and the query stops.
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
          query.breakQuery();
        }
      }
    }
  }

  public void refreshBtn_keyPressed(KeyEvent e) {
    // Enter on the focused, enabled button runs the same action as a click; the handler ignores
    // its event, so null is passed.
    if (e.getKeyCode()== e.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }
  public void dslStatusBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode()== e.VK_ENTER && dslStatusBtn.hasFocus() && dslStatusBtn.isEnabled() ) {
      dslStatusBtn_actionPerformed(null);
    }
  }
}
