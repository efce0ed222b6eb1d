/*
 * Shows, for one DSL port chosen in a combo box, standard IF-MIB interface-table values: speed
 * (.5), type (.3), admin status (.7), oper status (.8) and last change (.9). It covers the port's
 * DSL, interleave, fast and ATM interfaces in one table, and each PVC's AAL5 and EOA interfaces in
 * two more. customInit loads the PVC records from user storage into portIndexMapPvcs and selects a
 * port; the combo's listener then clears the tables, setQueryOID builds numbered OID lists and the
 * query runs. Results come back per list id to QueryAdapter, which fills the rows and re-enables
 * the buttons once the last expected id arrives, using portPvcNum set by setQueryOID. The DSL
 * enable/disable action writes ifAdminStatus through snmpUtil, and setResult re-runs the same
 * query after a successful write.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
 * Acts as its own SNMP set-result listener (setResult), parameter listener and visibility listener
 * (propertyChange), so the host only needs to call setters and fire property changes.
 */
public class PortLayerStatus extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener, PropertyChangeListener{

    /**
     * Starts as an empty object so getParameter and setProperties work before a host supplies one;
     * setParameterObject replaces it and destroy sets it to null.
     */
    private ParameterObject po = new ParameterObject( );
    private boolean registered = false;
    private boolean isDebug = false;
    private Applet applet = null;
    /**
     * Static, so every instance shares the storage handle last assigned in setupDefaultValue.
     */
    private static UserStorageAPI userDbApi = null;
    /**
     * Maps an Integer line port index (1-based, the combo index plus one) to a Vector of CCAMAPVC
     * records; getPvcFromDB rebuilds it, and setQueryOID reads it to add the AAL5 and EOA lists.
     */
    private Hashtable portIndexMapPvcs = null;
    private static final Logger logger = AskeyLogger
        .getLogger (PortLayerStatus.class.getName ());


    /**
     * Performs the single-value GET and the SET of ifAdminStatus; its set results arrive in
     * setResult.
     */
    private SNMPUtil snmpUtil = null;
    /**
     * Replaced in customInit by the parsed DEVICE_TYPE parameter; every AMAIndexUtil index lookup
     * depends on it.
     */
    private int deviceType = 3;

    //Queries the interface table of the selected port
    private AskeyDataQuery query = null;
    //Oid id
    private static final int DSL = 1;
    private static final int INTERLEAVE = 2;
    private static final int FAST = 3;
    private static final int ATM = 4;
    /**
     * AAL5 and EOA are base ids: PVC number i uses list id AAL5 + i or EOA + i. QueryAdapter
     * accepts ids 5 to 12 as AAL5 rows and 13 to 20 as EOA rows.
     */
    private static final int AAL5 = 5;
    private static final int EOA = 13;

    /**
     * Number of PVCs for the port being queried. It is reset to zero on each setQueryOID call, and
     * QueryAdapter uses it to decide which result id ends the refresh.
     */
    private int portPvcNum = 0;

    //Ui componets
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
    JTable jTable1 = new JTable();
    Border border9;


    /**
     * Builds the UI without an applet, so getParameter falls back to Utility.getParameter; main
     * uses this form.
     */
    public PortLayerStatus ()
    {
        try
        {
            jbInit ();
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }

    /**
     * The applet given here is passed to the query and SNMP helpers and used first for parameter
     * lookups after the parameter object.
     */
    public PortLayerStatus (Applet applet)
    {
        this.applet = applet;

        try
        {
            jbInit ();
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }
    /**
     * Builds the three read-only tables, borders, buttons and grid layout, then calls
     * setupDefaultValue, which creates the query and SNMP helpers that the other methods need.
     */
    void jbInit() throws Exception
    {
        // Each table gets a DefaultTableModel whose cells cannot be edited; clearScreen and the
        // adapter later cast getModel() back to DefaultTableModel, so the model type must stay.
        eoaTable.setModel(new DefaultTableModel()
                {
            @Override
                public boolean isCellEditable(int row, int column)
                {
                    return false;
                }
                });
        aal5Table.setModel(new DefaultTableModel()
                {
            @Override
                public boolean isCellEditable(int row, int column)
                {
                    return false;
                }
                });
        jTable1.setModel(new DefaultTableModel()
                {
            @Override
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

        // Same preferred size that setComboBoxHeight later applies to every combo box it finds.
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
        refreshBtn.addKeyListener(new java.awt.event.KeyAdapter()
                {
            @Override
                    public void keyPressed(KeyEvent e)
                    {
                        refreshBtn_keyPressed(e);
                    }
                });
        refreshBtn.addActionListener(new java.awt.event.ActionListener()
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
        dslStatusBtn.addKeyListener(new java.awt.event.KeyAdapter()
                {
            @Override
                    public void keyPressed(KeyEvent e)
                    {
                        dslStatusBtn_keyPressed(e);
                    }
                });
        dslStatusBtn.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        dslStatusBtn_actionPerformed(e);
                    }
                });
        jScrollPane3.setBorder(border9);
        jScrollPane3.setPreferredSize(new Dimension(462, 110));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        jPanel1.add(portCmb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jScrollPane2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jScrollPane3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Top to bottom, jPanel2 holds the interface table in row 0, the AAL5 table in row 1 and
        // the EOA table in row 2; each gets equal weight, so all three grow together.
        jScrollPane3.getViewport().add(jTable1, null);
        jScrollPane1.getViewport().add(aal5Table, null);
        jScrollPane2.getViewport().add(eoaTable, null);
        jPanel3.add(refreshBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
        // The panel itself stacks the port selector (row 1), the tables (row 2, the only row
        // taking vertical space) and the refresh button panel (row 3).
        this.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel3, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // Runs last so the table columns and the combo listener are set up after the components
        // exist.
        setupDefaultValue();
    }
    /**
     * Forwards host properties to the current parameter object; this does nothing once destroy has
     * set po to null.
     */
    public void setProperties(Properties properties)
    {
        if(po != null)
            po.setParameters( properties );
    }
    /**
     * Registers this panel with the parameter object; parameterChanged is empty, so the
     * registration has no effect on the display yet.
     */
    private void initializeParameters()
    {
        if (po != null)
        {
            po.addParameterChangeListener (this);
        }
    }
    /**
     * Detaches from the parameter object and stops any query still running so its results no
     * longer reach the adapter; after this, getParameter only uses the applet or Utility
     * fallbacks.
     */
    public void destroy()
    {
        if(po != null)
        {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (query != null) query.breakQuery ();
        if (snmpUtil != null)
        {
        }

    }
    /**
     * Replaces the parameter object and registers for its changes; customInit reads DEVICE_TYPE,
     * HOST and PortIndex from it, so it should be set first.
     */
    public void setParameterObject(ParameterObject po)
    {
        this.po = po;
        initializeParameters();
    }
    public void parameterChanged(ParameterObject po)
    {
    }
    /**
     * query is never null here because the constructors create it through jbInit and
     * setupDefaultValue.
     */
    public void setDebug(boolean debug)
    {
        this.isDebug = debug;
        SNMPUtil.setDebug(isDebug);

        query.setDebug(isDebug);
    }
    /**
     * Opens the panel in a frame for standalone testing with debug output turned on.
     */
    public static void main(String args[])
    {
        PortLayerStatus test = new PortLayerStatus();
        test.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(test,BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(test);


    }
    /**
     * Shows the busy cursor over the panel, the three tables and the headers of the three tables
     * while a query or set is pending; setNormalCursor undoes exactly these.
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

        this.setCursor( UIUtil.getBusyCursor() );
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

        this.setCursor( UIUtil.getNormalCursor() );

    }
    /**
     * Both action buttons are toggled together; they stay disabled from customInit until
     * QueryAdapter sees the final expected result.
     */
    public void setButtonState(boolean state)
    {
        refreshBtn.setEnabled(state);
        dslStatusBtn.setEnabled(state);
    }
    /**
     * Walks nested JPanels recursively and resizes every JComboBox found; combos inside other
     * container types such as scroll panes are not reached.
     */
    public void setComboBoxHeight(JPanel panel)
    {
        Component[] components = panel.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            Component comp = components[i];
            if(comp instanceof JComboBox)
                ((JComboBox)comp).setPreferredSize(new Dimension(100, 22));
            else if(comp instanceof JPanel)
                setComboBoxHeight((JPanel)comp);
        }
    }
    /**
     * Gives the whole screen a preferred size of 760 by 460.
     */
    public void setScreenSize()
    {

        this.setPreferredSize(new Dimension(760, 460));

        this.setPreferredSize(new Dimension(760, 460));

   }
    /**
     * Creates the shared helpers, table columns and port list. It runs once, from jbInit, before
     * customInit is called.
     */
    public void setupDefaultValue()
    {
        portIndexMapPvcs = new Hashtable();
        setScreenSize();
        // Both helpers take the applet field, which is still null when the no-argument constructor
        // was used.
        query = new AskeyDataQuery(applet);
        snmpUtil = new SNMPUtil(applet);

        UIUtil.setAllComponentFont(this);
        setComboBoxHeight(this);

        // Wires the two result paths: SNMP set results return to setResult, and query results
        // return to a QueryAdapter bound to this panel.
        snmpUtil.setConfigResultListener(this);
        query.addQueryListener(new QueryAdapter(this));

        //Set headers
        DefaultTableModel aal5TableModel =
                (DefaultTableModel)aal5Table.getModel();
        aal5TableModel.addColumn("AAL5 Layer");
        aal5TableModel.addColumn("Speed (bps)");
        aal5TableModel.addColumn("Desired State");
        aal5TableModel.addColumn("Operational State");
        aal5TableModel.addColumn("Up Time");

        DefaultTableModel eoaTableModel =
                (DefaultTableModel)eoaTable.getModel();
        eoaTableModel.addColumn("EOA Layer");
        eoaTableModel.addColumn("Speed (bps)");
        eoaTableModel.addColumn("Desired State");
        eoaTableModel.addColumn("Operational State");
        eoaTableModel.addColumn("Up Time");

        DefaultTableModel jTableModel =
                (DefaultTableModel)jTable1.getModel();
        jTableModel.addColumn("Type");
        jTableModel.addColumn("Speed (bps)");
        jTableModel.addColumn("Desired State");
        jTableModel.addColumn("Operational State");
        jTableModel.addColumn("Up Time");

        // Ports 1 to 48 are listed, so the selected index plus one is the line port index used in
        // setQueryOID and setDslStatus.
        for (int i = 1; i <= 48; i++)
            portCmb.addItem ("Port " + i);
        // The listener is added after the items, so filling the list does not start a query; from
        // here on, any selection, including the one in customInit, clears the tables and queries
        // the chosen port.
        portCmb.addActionListener (new ActionListener ()
                {
                    public void actionPerformed (ActionEvent ae)
                    {
                        clearScreen ();
                        refreshBtn.setEnabled (false);
                        setBusyCursor ();
                        setQueryOID ();
                        query.queryValues ();
                    }
                }
                );
        // Renderers are installed after the columns exist; a column added later would not get this
        // renderer.
        for (int i = 0; i < eoaTable.getColumnCount (); i++)
        {
            eoaTable.getColumnModel ().getColumn (i).setCellRenderer (new MultiColorTableCellRenderer ());
        }
        for (int i = 0; i < aal5Table.getColumnCount (); i++)
        {
            aal5Table.getColumnModel ().getColumn (i).setCellRenderer (new MultiColorTableCellRenderer ());
        }
        for (int i = 0; i < jTable1.getColumnCount (); i++)
        {
            jTable1.getColumnModel ().getColumn (i).setCellRenderer (new MultiColorTableCellRenderer ());
        }
        // Fetched once here; getPvcFromDB returns false without a query when it is null.
        userDbApi = ClientAPIUtil.getUserStorageAPI ();

    }
    /**
     * Run each time the panel becomes visible (see propertyChange); the applet argument is not
     * used, the helpers keep the one given at construction.
     */
    public void customInit(Applet applet)
    {


        // The parameter object must be handed to the helpers before any query, since they depend
        // on it just as getParameter does.
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);

        // Buttons stay off until QueryAdapter reports the end of the query triggered by the
        // selection below.
        setButtonState(false);
        //Gets neType
        deviceType = Integer.parseInt( getParameter( "DEVICE_TYPE" ));
        //Gets pvc info from UserStorage
        getPvcFromDB();

        // Defaults to port 1 when no PortIndex parameter is given.
        int selectPort = 1;
        if(po.getParameter("PortIndex") != null)
        {
            // PortIndex is an interface index, not a port number: with a minimum DSL ifIndex of M,
            // ifIndex M + 4 becomes 4 - 0 + 1 = 5, and combo index 4 is selected.
            selectPort = Integer.parseInt((String)po.getParameter("PortIndex"));
            //Converts port from if index to port index
            selectPort = selectPort - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
            logger.debug("PortIndex: " + selectPort);
        }
        // Selecting the item fires the combo's action listener, which starts the query for this
        // port.
        portCmb.setSelectedIndex(selectPort- 1);
        refreshBtn.setEnabled(false);
    }
    /**
     * Rebuilds the query's OID lists for the selected port: lists 1 to 4 hold the five
     * interface-table columns of the DSL, interleave, fast and ATM interfaces, then one AAL5 list
     * and one EOA list per PVC. Each list orders its OIDs as speed, type, admin, oper, last
     * change, and QueryAdapter reads svr[0] to svr[4] in that order.
     */
    public void setQueryOID()
    {
        // Cleared first so that a port without PVCs leaves zero here, which makes the ATM result
        // end the refresh in QueryAdapter.
        portPvcNum = 0;
        int index = portCmb.getSelectedIndex () + 1;

        // The combo gives a 1-based line port index, and AMAIndexUtil turns it into the interface
        // index of each layer for the current deviceType.
        int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex (index, deviceType);

        int dsliIndex = AMAIndexUtil.getDsliIfIndexByLinePortIndex (index, deviceType);

        int dslfIndex = AMAIndexUtil.getDslfIfIndexByLinePortIndex (index, deviceType);

        int atmIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex (index, deviceType);

        // Drops the previous port's lists so no stale ids are returned.
        query.resetOIDs ();
        //DSL line
        String[] oids1 = new String[]
        {
            ".1.3.6.1.2.1.2.2.1.5." + dslIndex,
                    ".1.3.6.1.2.1.2.2.1.3." + dslIndex,
                    ".1.3.6.1.2.1.2.2.1.7." + dslIndex,
                    ".1.3.6.1.2.1.2.2.1.8." + dslIndex,
                    ".1.3.6.1.2.1.2.2.1.9." + dslIndex
                };
        query.addOIDList (oids1, DSL);
        //Interleave DSL line
        String[] oids2 = new String[]
        {
            ".1.3.6.1.2.1.2.2.1.5." + dsliIndex,
                    ".1.3.6.1.2.1.2.2.1.3." + dsliIndex,
                    ".1.3.6.1.2.1.2.2.1.7." + dsliIndex,
                    ".1.3.6.1.2.1.2.2.1.8." + dsliIndex,
                    ".1.3.6.1.2.1.2.2.1.9." + dsliIndex
                };
        query.addOIDList (oids2, INTERLEAVE);
        //Fast DSL line
        String[] oids3 = new String[]
        {
            ".1.3.6.1.2.1.2.2.1.5." + dslfIndex,
                    ".1.3.6.1.2.1.2.2.1.3." + dslfIndex,
                    ".1.3.6.1.2.1.2.2.1.7." + dslfIndex,
                    ".1.3.6.1.2.1.2.2.1.8." + dslfIndex,
                    ".1.3.6.1.2.1.2.2.1.9." + dslfIndex
                };
        query.addOIDList (oids3, FAST);
        //ATM line
        String[] oids4 = new String[]
        {
            ".1.3.6.1.2.1.2.2.1.5." + atmIndex,
                    ".1.3.6.1.2.1.2.2.1.3." + atmIndex,
                    ".1.3.6.1.2.1.2.2.1.7." + atmIndex,
                    ".1.3.6.1.2.1.2.2.1.8." + atmIndex,
                    ".1.3.6.1.2.1.2.2.1.9." + atmIndex
                };
        query.addOIDList (oids4, ATM);

        //AAL5 and EOA list
        Vector list = (Vector)portIndexMapPvcs.get(new Integer(index));
        // With no PVC records for this port, only the four fixed lists are queried.
        if((list == null) || list.isEmpty() || list.size() < 1)
        {
            return;
        }
        // Example: two PVCs give AAL5 ids 5 and 6 and EOA ids 13 and 14, and QueryAdapter ends the
        // refresh at id 13 + 2 - 1 = 14.
        portPvcNum = list.size();
        int aal5IfIndex = -1;
        //Sets AAL5 layer oids
        for (int i = 0; i < portPvcNum; i++)
        {
            CCAMAPVC pvc = (CCAMAPVC)list.elementAt(i);
            logger.debug(pvc);
            aal5IfIndex = pvc.getAal5IfIndex();
            String[] oids5 = new String[]
            {
                ".1.3.6.1.2.1.2.2.1.5." + aal5IfIndex,
                        ".1.3.6.1.2.1.2.2.1.3." + aal5IfIndex,
                        ".1.3.6.1.2.1.2.2.1.7." + aal5IfIndex,
                        ".1.3.6.1.2.1.2.2.1.8." + aal5IfIndex,
                        ".1.3.6.1.2.1.2.2.1.9." + aal5IfIndex
                    };
            // The PVC's position in the stored Vector sets both its list id and the number shown
            // in the first column of its row.
            query.addOIDList (oids5, AAL5 + i);
        }
        int eoaIfIndex = -1;
        //Sets EOA layer oids
        for (int i = 0; i < portPvcNum; i++)
        {
            eoaIfIndex = ((CCAMAPVC)list.elementAt(i)).getEoaIfIndex();
            String[] oids5 = new String[]
            {
                ".1.3.6.1.2.1.2.2.1.5." + eoaIfIndex,
                        ".1.3.6.1.2.1.2.2.1.3." + eoaIfIndex,
                        ".1.3.6.1.2.1.2.2.1.7." + eoaIfIndex,
                        ".1.3.6.1.2.1.2.2.1.8." + eoaIfIndex,
                        ".1.3.6.1.2.1.2.2.1.9." + eoaIfIndex
                    };
            // EOA lists reuse the same PVC order, so row n of the AAL5 table and row n of the EOA
            // table describe the same PVC.
            query.addOIDList (oids5, EOA + i);
        }
    }
    /**
     * Empties all three tables so rows from the previous query do not mix with the new results
     * added by QueryAdapter.
     */
    public void clearScreen()
    {
        DefaultTableModel jTableModel =
                (DefaultTableModel)jTable1.getModel();
        jTableModel.setRowCount(0);
        DefaultTableModel eoaTableModel =
                (DefaultTableModel)eoaTable.getModel();
        eoaTableModel.setRowCount(0);
        DefaultTableModel aal5TableModel =
                (DefaultTableModel)aal5Table.getModel();
        aal5TableModel.setRowCount(0);
    }

    /**
     * Called with the outcome of the ifAdminStatus SET sent by setDslStatus. On failure it shows
     * either a timeout message or the detailed result and leaves the tables as they are; on
     * success it re-queries so the tables and the DSL button label show the new admin state.
     */
    public void setResult(ConfigResultEvent evt)
    {
        setNormalCursor();
        Vector configResult = SNMPUtil.getConfigResult( evt );
        boolean flag = SNMPUtil.isConfigSuccess( configResult );

        if( flag == false )
        {
            boolean isTimeOut = SNMPUtil.isTimeOut(configResult);
            if(isTimeOut)
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                        "Configuration Result"
                        , "Time out. Maybe device is unreachable or SNMP community is read only."
                        , JOptionPane.OK_OPTION  );
            else
                SNMPUtil.showSingleConfigResult( UIUtil.getWindow( this ), configResult );
            return;
        }
        clearScreen();
        setBusyCursor();
        setQueryOID();
        query.queryValues();
    }
    /**
     * Turns the numeric ifType from svr[1] into a label: 94 gives ADSL, 124 Interleave, 125 Fast,
     * 37 ATM, 49 AAL5, and any other number gives Other. An empty or null value gives an empty
     * string.
     */
    public String getLineTypeString(String value)
    {
        if(value == null || value.equals(""))
            return "";
        int type = Integer.parseInt(value);
        logger.debug("lineType: " + type);
        switch (type)
        {
        case 37:
            return "ATM";
        case 49:
            return "AAL5";
        case 94:
            return "ADSL";
        case 124:
            return "Interleave";
        case 125:
            return "Fast";
        default:
            return "Other";
        }
    }
    /**
     * Uses the number as an index into MibParams.ifAdminStatusArray, so "1" gives element 1; text
     * that is not a number is returned unchanged.
     */
    public String getAdminStatusString(String value)
    {
        if(value == null || value.equals(""))
            return "";
        int type = 0;
        try {
            type = Integer.parseInt(value);
        }catch(Exception e) {
            return value;
        }



        return MibParams.ifAdminStatusArray[type];
    }
    /**
     * Same lookup as getAdminStatusString but in MibParams.ifOperStatusArray.
     */
    public String getOperStatusString(String value)
    {
        if(value == null || value.equals(""))
            return "";
        int type = 0;
        try {
            type = Integer.parseInt(value);
        }catch(Exception e) {
            return value;
        }



        return MibParams.ifOperStatusArray[type];
    }
    /**
     * Reads ifAdminStatus of the port's DSL interface with one scalar GET; setDslStatus treats a
     * null result as a failure.
     */
    public Object getDslStatus(int index)
    {
        String oidStr = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);

        return snmpUtil.queryValues(oidStr, SNMPUtil.QUERY_TYPE_SCALAR);
    }
    /**
     * Writes the DSL interface's ifAdminStatus only when the value read from the device differs
     * from the wanted one; when they already match nothing is sent and setResult is not called, so
     * the screen is not refreshed.
     */
    public void setDslStatus(int index, int status)
    {
        // 1: on 2:off
        int currentStatus = 0;
        String oid = null;
        Object value = null;
        // The value read is parsed from the text of the returned SnmpVar and compared with status
        // in the branch below.
        Object result = getDslStatus(index);
        if(result == null)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
            return;
        }
        else if((currentStatus = Integer.parseInt(((SnmpVar)result).toString())) != status)
        {
            // The SET targets the same column that getDslStatus read, for the same DSL interface
            // index.
            oid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
            try
            {
                // The result arrives asynchronously in setResult, which resets the cursor and
                // refreshes the tables; only an exception thrown here resets the cursor directly.
                snmpUtil.setValues(oid, new SnmpInt(status), "PortStatusConfiguration");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                setNormalCursor();

            }
        }
    }
    /**
     * Loads the PVC records for this device and the current cascade port from user storage and
     * groups them by line port index into portIndexMapPvcs. It returns true only when at least one
     * record was grouped. The map is cleared before the lookup, so if it fails or finds nothing,
     * setQueryOID queries no PVC layers.
     */
    public boolean getPvcFromDB()
    {
        if( userDbApi == null )
        {
            System.out.println( "userDbAPI is null" );
            return false;
        }
        if(!portIndexMapPvcs.isEmpty())
        {
            portIndexMapPvcs.clear();
        }
        Vector cc = new Vector( );
        Properties p = new Properties( );
        // The filter combines the HOST parameter, the device type and the static
        // AMA1021SDChassis.currentPagePort, so the records depend on which cascade page is active
        // when customInit runs.
        p.setProperty( "neName", getParameter( "HOST" ));
        p.setProperty( "neType", String.valueOf(deviceType));
        p.setProperty( "amaCascadPort", AMA1021SDChassis.currentPagePort +"");
        try
        {
            // The records keep the order returned by storage, and that order sets the PVC
            // numbering in setQueryOID.
            cc = userDbApi.getObjects("CCAMAPVC", p);
            if( cc == null || cc.size() == 0 )
                return false;
            int portIndex = -1;
            Integer portIndexInteger = null;
            CCAMAPVC pvc = null;
            Vector aal5ToPvc = null;
            //Stores pvc data

            for (int i = 0; i < cc.size(); i++)
            {
                pvc = (CCAMAPVC)cc.elementAt(i);
                logger.debug(pvc);
                portIndex = pvc.getPortIndex();

                // A new Vector is created the first time a port appears; later records for that
                // port are appended to it.
                aal5ToPvc = (Vector)portIndexMapPvcs.get(new Integer(portIndex));
                if(aal5ToPvc == null)
                    aal5ToPvc = new Vector();
                aal5ToPvc.add(pvc);
                portIndexMapPvcs.put(new Integer(portIndex), aal5ToPvc);
            }
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Looks a name up in the parameter object first, then in the applet or, without one, in
     * Utility. If all of these give null, a fixed default is used for a few known names, for
     * example "161" for PORT or "5" for DEVICE_TYPE; any other name returns null.
     */
    public String getParameter(String s)
    {
        // A null parameter object, as after destroy, skips this step and falls through to the
        // other sources.
        if(po!=null&&po.getParameter(s)!=null)
        {
            return(String)po.getParameter(s);
        }
        String value = null;
        // When the applet is null, as in main, Utility.getParameter is used instead.
        if(applet!=null)
        {
            value = applet.getParameter(s);
        }
        else
        {
            value = (String)Utility.getParameter(s);
        }
        //Gives default values
        if(value==null)
        {
            // The default checks do not stop at the first match; since the names differ, at most
            // one of them can apply.
            if(s.equals("HOST"))
                value = "localhost";
            if(s.equals("MS_HOST"))
                value = "localhost";
            if(s.equals("MS_MODE"))
                value = "3";
            if(s.equals("PORT"))
                value = "161";
            if(s.equals("MS_PORT"))
                value = "9001";
            if(s.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(s.equals("CLIENT_SERVER"))
                value = "TCP";
            if(s.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
            if (s.equals("DEVICE_TYPE"))
            {
                value = String.valueOf(5);
            }

        }
        return value;
    }
    /**
     * Status 1 is written to turn the selected port on and 2 to turn it off, as the comment in
     * setDslStatus gives.
     */
    public void enablePort()
    {
        setDslStatus(portCmb.getSelectedIndex() + 1, 1);
    }
    public void disablePort()
    {
        setDslStatus(portCmb.getSelectedIndex() + 1, 2);
    }
    /**
     * Expects a Boolean new value: true re-runs customInit, which reloads the PVCs and re-queries
     * the selected port, and false only disables the buttons.
     */
    public void propertyChange(PropertyChangeEvent pce)
    {
        // A property change whose new value is not a Boolean would fail at this cast.
        boolean visible = (Boolean)pce.getNewValue();
        if(visible)
        {
            customInit(null);
        }else{
            setButtonState(false);
        }
    }

    /**
     * Same sequence as the combo listener, minus disabling the refresh button; QueryAdapter
     * restores the cursor and buttons at the end.
     */
    void refreshBtn_actionPerformed(ActionEvent e)
    {
        clearScreen();
        setBusyCursor();
        setQueryOID();
        query.queryValues();
    }

    /**
     * The action follows the button label, which QueryAdapter sets from the DSL admin status:
     * "Enable DSL Port" writes 1 and any other label writes 2.
     */
    void dslStatusBtn_actionPerformed(ActionEvent e)
    {
        if (dslStatusBtn.getText().equals("Enable DSL Port"))
                enablePort();
        else
                disablePort();
    }

/**
 * Inner adapter that turns each finished OID list into a table row, using the list id set in
 * setQueryOID, and ends the busy state at the last expected id.
 */
class QueryAdapter extends AskeyQueryAdapter
{
        PortLayerStatus adaptee = null;
        public QueryAdapter(PortLayerStatus adaptee)
        {
                this.adaptee = adaptee;
        }
        /**
         * Called once per OID list with that list's values, or with null when the list failed, in
         * which case query.getErrorCode() tells the failure handling which path to take.
         */
        public void setQueryResultSet (SnmpVar[] svr, int id)
        {
                if(svr != null)
                {
                    //Alters PVC Table and Set button text.
                    logger.debug("Created PVC For This Port: "
                    + portPvcNum
                    + "; id: "
                    + id);
                    // The four fixed layers share jTable1 in arrival order. Their first column is
                    // the type label from svr[1], then the raw speed, the admin and oper labels
                    // and the raw svr[4] value.
                    if(id == DSL)
                    {
                        DefaultTableModel jTableModel =
                                (DefaultTableModel)jTable1.getModel();
                        jTableModel.addRow(new String[]
                                        {
                                            getLineTypeString(svr[1].toString()),
                                                    svr[0].toString(),
                                                    getAdminStatusString(svr[2].toString()),
                                                    getOperStatusString(svr[3].toString()),
                                                    svr[4].toString()
                                        }
                                );
                        // An admin status of 1 on the DSL interface means the button offers to
                        // disable the port; any other value makes it offer to enable it.
                        if (((SnmpInt)svr[2]).intValue() == 1)
                                dslStatusBtn.setText("Disable DSL Port");
                        else
                                dslStatusBtn.setText("Enable DSL Port");
                    }
                    else if(id == INTERLEAVE)
                    {
                        DefaultTableModel jTableModel =
                                (DefaultTableModel)jTable1.getModel();
                        jTableModel.addRow(new String[]
                                        {
                                            getLineTypeString(svr[1].toString()),
                                                    svr[0].toString(),
                                                    getAdminStatusString(svr[2].toString()),
                                                    getOperStatusString(svr[3].toString()),
                                                    svr[4].toString()
                                        }
                                );
                    }
                    else if(id == FAST)
                    {
                        DefaultTableModel jTableModel =
                                (DefaultTableModel)jTable1.getModel();
                        jTableModel.addRow(new String[]
                                        {
                                            getLineTypeString(svr[1].toString()),
                                                    svr[0].toString(),
                                                    getAdminStatusString(svr[2].toString()),
                                                    getOperStatusString(svr[3].toString()),
                                                    svr[4].toString()
                                        }
                                );
                    }
                    else if(id == ATM)
                    {
                        DefaultTableModel jTableModel =
                                (DefaultTableModel)jTable1.getModel();
                                jTableModel.addRow(new String[]
                                                {
                                                    getLineTypeString(svr[1].toString()),
                                                            svr[0].toString(),
                                                            getAdminStatusString(svr[2].toString()),
                                                            getOperStatusString(svr[3].toString()),
                                                            svr[4].toString()
                                                }
                                        );
                        //Stop Operation
                        if(portPvcNum == 0)
                        {
                            // With no PVCs the ATM list is the last one set up, so its row ends
                            // the refresh.
                            setNormalCursor();
                            setButtonState(true);
                        }
                    }


                    else if(id >= AAL5 && id < AAL5 + 8)
                    {
                        // For PVC rows the first column is the 1-based PVC number taken from the
                        // id, for example id 6 gives "2", and the type in svr[1] is not shown.
                        DefaultTableModel aal5TableModel =
                                (DefaultTableModel)aal5Table.getModel();
                        // svr[1] is not read for these rows, so the type check done for the fixed
                        // layers is skipped.
                        aal5TableModel.addRow(new String[]
                                        {
                                            (id-AAL5 + 1)+"",
                                                    svr [0].toString (),
                                                    getAdminStatusString (svr [2].toString ()),
                                                    getOperStatusString (svr [3].toString ()),
                                                    svr [4].toString ()
                                        }
                                );
                    }
                    else if(id >= EOA && id < EOA + 8)
                    {
                        // EOA rows are numbered the same way from EOA, so id 14 gives "2".
                        DefaultTableModel eoaTableModel =
                                (DefaultTableModel)eoaTable.getModel();
                        eoaTableModel.addRow(new String[]
                                        {
                                            (id-EOA + 1)+"",
                                                    svr [0].toString (),
                                                    getAdminStatusString (svr [2].toString ()),
                                                    getOperStatusString (svr [3].toString ()),
                                                    svr [4].toString ()
                                        }
                                );
                        // The EOA list of the last PVC is treated as the end of the query, which
                        // is why the EOA lists are added after the AAL5 lists.
                        if (id == EOA + portPvcNum - 1)
                        {
                            //Stop Operation
                            setButtonState (true);
                            setNormalCursor();
                        }
                    }
                }
                else
                {
                    // Error code 2 does not stop the query or show a message; it only ends the
                    // busy state when the failed list was the last expected one, so the remaining
                    // lists keep filling their tables.
                    if (query.getErrorCode () == 2)
                    {
                        // The same two end conditions as the success path: the last EOA list when
                        // PVCs exist, or the ATM list when there are none.
                        if (id == EOA + portPvcNum - 1 || (id == ATM && portPvcNum == 0))
                        {
                            //Stop Operation
                            setNormalCursor();
                            setButtonState (true);
                        }
                        return;
                    }
                    // Any other error ends the busy state at once, whichever list failed.
                    setNormalCursor();
                    setButtonState (true);

                    // Code 22 stops the remaining lists and shows the timeout message; the buttons
                    // are disabled while the message is up and enabled again afterwards.
                    if (query.getErrorCode () == 22)
                    {
                        query.breakQuery ();
                        setButtonState (false);
                        SNMPUtil.showStatus (UIUtil.getWindow (jPanel1)
                                    , "QUERY Result"
                                    , "Time out. Maybe device is unreachable or SNMP community is read only."
                                    , JOptionPane.OK_OPTION);
                        setNormalCursor();
                        setButtonState (true);

                        return;

                    }
                    // For any other code the query's own error text is shown and the remaining
                    // lists are stopped.
                    SNMPUtil.showStatus (UIUtil.getWindow(jPanel1), query.getErrorString());
                    query.breakQuery();
                }
        }
}
        /**
         * Enter on the focused, enabled Refresh button runs the same refresh as a click; the event
         * passed on is null, and the handler does not use it.
         */
        public void refreshBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if (refreshBtn.hasFocus())
            {
                if(refreshBtn.isEnabled())
                    refreshBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Enter on the focused, enabled DSL button runs the same enable or disable logic as a click,
     * chosen by the button's current label.
     */
    public void dslStatusBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if (dslStatusBtn.hasFocus())
            {
                if(dslStatusBtn.isEnabled())
                    dslStatusBtn_actionPerformed(null);
            }
        }
    }
}
