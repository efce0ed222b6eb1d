/*
 * Builds a Swing panel that lists the VLAN IDs found over SNMP on the master port 161 and on each
 * cascaded SNMP port. For the selected VLAN, it shows which bridge positions are members on each
 * port that carries it: 48 positions plus two extra columns per port. refreshList fills the VLAN
 * list. A list selection starts a background thread running run(), which finds the carrying ports
 * from stored static-VLAN records, reads each port's membership value over SNMP and fills a grid
 * of five rows per port. The ports found and their bridge strings are kept in activePorts and
 * pString in the same order, so a later double-click on a member cell can map its row back to a
 * port and list that port's stored PVC bridges in a modal dialog. customInit must run before that
 * dialog is used, since it builds the dialog and its table.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * The class shows VLAN membership status information.
 **/
public class VlanMembership extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /** The array saves the SNMP ports that are members of the selected VLAN. */
    int[] activePorts = null;

    /** The object to connect client API on server side. */
    private UserStorageAPI storeApi = null;

    /** The string array saves retrieved VLAN membership status. */
    String[] pString = null;

    /** The SNMP ports of the cascaded chassis. */
    int[] ports = AMA1021SDChassis.snmpPort;

    /** The dialog to show detail. */
    JDialog dlg = null;

    /** To store all parameters */
    Properties props = null;

    /** To indicate thread stopped. */
    boolean isThreadStop = false;

    /** To set HTTP parameters and get SNMP packets */
    private ParameterObject po = new ParameterObject();

    /** To get HTTP parameters */
    private Applet applet = null;

    /** Current managed object name. */
    private String currentManagedObject = null;

    /** SNMP Utility class. */
    private SNMPUtil miniDslamUtil = null;

    /** The thread to get Data. */
    private Thread queryThread = null;

    /**
     * True when the last refreshList found no VLAN on any port; run then does nothing, and refresh
     * fills a grid of unset cells instead of selecting a VLAN.
     */
    boolean isTableEmpty = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Maps a bridge index to its Bridge for the port last double-clicked; getActiveBridge replaces
     * it on each double-click.
     */
    private Hashtable bridgeIndex2Bridge = new Hashtable();
    JTable jTable1 = new VLANMembershipTable();
    JLabel jLabel1 = new JLabel();
    JList jList1 = new JList();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
    JScrollPane jScrollPane2 = new JScrollPane();
    JButton refreshBtn = new JButton();
    /**
     * Content of the modal dialog built in customInit: the port and VLAN fields on top, jTable2 in
     * the middle and Close at the bottom.
     */
    JPanel detailPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton closeBtn = new JButton();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane3 = new JScrollPane();
    MultiColorTable jTable2 = new MultiColorTable();
    JPanel jPanel6 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField2 = new JTextField();

    FlowLayout flowLayout1 = new FlowLayout();

    /** Constructor. Construct VlanMembership. Default to set empty. */
    public VlanMembership() {
        // The applet stays null here, so getParameter falls back to Utility and the SNMP helper
        // created in jbInit is given null.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor. Construct VlanMembership.
     *
     * @param applet
     *            applet
     */
    public VlanMembership(Applet applet) {
        // Stored before jbInit because jbInit passes it to the SNMPUtil it creates.
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize all components of panel.
     *
     * @exception Exception
     *                Init Error
     */
    private void jbInit() throws Exception {

        // Layout: the main grid in the centre, the VLAN list with the member and nonmember legend
        // on the east, and Refresh and Export on the south; the detail panel is assembled here but
        // placed in a dialog only by customInit.
        this.setLayout(borderLayout1);
        jPanel2.setLayout(verticalFlowLayout1);
        jPanel1.setLayout(borderLayout2);

        // The export print button.
        exportBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        exportBtn.setText("Export");
        // The key adapter lets Enter trigger the button through exportBtn_keyReleased; the action
        // adapter routes clicks to jButton2_actionPerformed, which does the export.
        exportBtn.addKeyListener(new
                VLANMembership_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new
                                    VLANMembership_Screen_jButton2_actionAdapter(this));
        jLabel1.setText("VLAN ID: ");
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        jPanel2.setPreferredSize(new Dimension(150, 181));
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setText("Member");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setText("Nonmember");
        // Single selection, so run can read exactly one VLAN through getSelectedValue.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jPanel1.setBorder(border1);
        jScrollPane2.setMinimumSize(new Dimension(20, 50));
        jScrollPane2.setPreferredSize(new Dimension(136, 300));

        //Refresh Button
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                VLANMembership_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                                     VLANMembership_Screen_refreshBtn_actionAdapter(this));
        jTable1.addMouseListener(new VLANMembership_Screen_jTable1_mouseAdapter(this));
        detailPanel.setLayout(borderLayout3);
        jPanel5.setBorder(border1);
        jPanel4.setBorder(border1);
        jPanel4.setMinimumSize(new Dimension(10, 10));
        jPanel4.setLayout(borderLayout4);
        closeBtn.setText("Close");
        closeBtn.addActionListener(new
                                   VLANMembership_Screen_closeBtn_actionAdapter(this));
        jPanel6.setBorder(border1);
        jPanel6.setLayout(flowLayout1);
        jLabel4.setText("Port: ");
        jTextField1.setMinimumSize(new Dimension(80, 24));
        jTextField1.setPreferredSize(new Dimension(80, 24));
        jTextField1.setEditable(false);
        jLabel5.setText("VLAN: ");
        jTextField2.setMinimumSize(new Dimension(80, 24));
        jTextField2.setPreferredSize(new Dimension(80, 24));
        jTextField2.setEditable(false);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        this.add(jPanel1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.EAST);
        this.add(jPanel3, BorderLayout.SOUTH);

        // Add Refresh button
        jPanel3.add(refreshBtn);
        jPanel3.add(exportBtn);
        jPanel2.add(jLabel1, null);
        jPanel2.add(jScrollPane2);
        jScrollPane2.getViewport().add(jList1);
        jPanel2.add(jLabel2, null);
        jPanel2.add(jLabel3, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        detailPanel.add(jPanel4, BorderLayout.CENTER);
        detailPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(closeBtn);
        detailPanel.add(jPanel6, BorderLayout.NORTH);
        jPanel6.add(jLabel4);
        jPanel6.add(jTextField1);
        jPanel6.add(jLabel5);
        jPanel6.add(jTextField2);
        jPanel4.add(jScrollPane3, BorderLayout.CENTER);
        jScrollPane3.getViewport().add(jTable2);

        // Initialize Table1.
        initTableHeader(jTable1);

        ImageIcon icon1 = null;
        ImageIcon icon2 = null;

        if (IPDSLAMConstants.debug) {
            icon1 = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanMember.png");
            icon2 = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanNonMember.png");
        } else {
            icon1 = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanMember.png");
            icon2 = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanNonMember.png");
        }
        jLabel2.setIcon(icon1);
        jLabel3.setIcon(icon2);

        //Add list selection listener.
        jList1.addListSelectionListener(new ListSelectionListener() {
            // Only the final event of a selection gesture starts a query, so moving across the
            // list does not launch a thread for each intermediate item.
            public void valueChanged(ListSelectionEvent e) {
                if (!e.getValueIsAdjusting()) {
                    startQueryThread();
                }
            }
        });

        // Registering as listener makes the helper report configuration results back to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
        // The detail panel is not a child of this panel, so its fonts are set separately.
        UIUtil.setAllComponentFont(detailPanel);
    }

    /**
     * Initialize the header of the detail table.
     */
    void initTableHeader() {
        //Set table model.
        jTable2.setModel(new DefaultTableModel() {
            // Cells are read-only; the detail table only displays stored PVC text.
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }
        });

        ((DefaultTableModel) jTable2.getModel()).addColumn(
                "Member (VPI / VCI)");
    }

    /**
     * Initialize a table's header
     *
     * @param table
     *            a JTable
     */
    void initTableHeader(JTable table) {
        //Set table model.
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }
        });

        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Twelve columns: the SNMP port (filled only on the first row of each five-row group), the
        // bridge range the row covers, and ten position columns; run writes position n of a group
        // at row (n-1)/10 and column (n-1)%10+2.
        model.addColumn("SNMP Port");
        model.addColumn("PortList");
        model.addColumn("1");
        model.addColumn("2");
        model.addColumn("3");
        model.addColumn("4");
        model.addColumn("5");
        model.addColumn("6");
        model.addColumn("7");
        model.addColumn("8");
        model.addColumn("9");
        model.addColumn("10");
    }

    /**
     * The main method to test panel alone.
     *
     * @param args
     *            arguments
     */
    public static void main(String[] args) {
        // Stand-alone test harness; it uses the no-applet constructor and skips customInit, so the
        // detail dialog is never built.
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Port Selection");
        frame.setSize(400, 300);
        VlanMembership portSelect = new VlanMembership();
        frame.getContentPane().add(portSelect);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(portSelect);
    }

    /**
     * Show the busy cursor.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Show the normal cursor.
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enable buttons and fields.
     *
     * @param enabled
     *            If Enabled at the moment.
     */
    public void setBtnState(boolean enabled) {
        // Covers only Export and Refresh; callers enable and disable the VLAN list separately.
        exportBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
    }

    /**
     * Query the VLAN IDs from all SNMP ports and fill the VLAN list.
     *
     * @return  False if the query failed with an error.
     */
    public boolean refreshList() {
        // The list and buttons stay disabled while ports are scanned; on the error return only
        // Refresh is re-enabled and the list stays disabled.
        jList1.setEnabled(false);
        this.setBusyCursor();
        this.setBtnState(false);

        int port = 161;
        Vector vlanIDs = new Vector();
        isTableEmpty = false;

        // Iteration 0 queries the master agent on port 161 and iteration m queries ports[m-1];
        // with ports {162,163} the scan order is 161, 162, 163.
        for (int m = 0; m < ports.length + 1; m++) {
            if(m==0) {
                port = 161;
            }
            else {
                port = ports[m-1];
            }
            Properties props = new Properties();
            props.setProperty("PORT", "" + port);
            // Each port is set into the shared ParameterObject before querying, so the helper
            // addresses that port; the last port scanned stays set afterwards.
            po.setParameters(props);
            miniDslamUtil.setParameterObject(po);
            Object result =
                    miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // Error code 22 is reported to the user as a time-out. When no error string is set, an
            // empty result skips this port and the loop goes on to the next port.
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.
                                        getFrame(this),
                                        "Query Result On Port " + port,
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.
                                        getFrame(this),
                                        "Query Result On Port " + port,
                                        miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                this.setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null)
                    return false;
                else {
                    // A port without VLAN rows is skipped. isTableEmpty is set after the loop
                    // only when no port returned a VLAN.
                    continue;
                }
            }

            SnmpVarBind[][] vblArr = (SnmpVarBind[][]) result;

            // Only a non-empty result reaches the cast above.
            for (int i = 0; i < vblArr.length; i++) {
                // The number at position 13 of each returned row's OID is taken as the VLAN ID.
                SnmpOID snmpOID = vblArr[i][0].getObjectID();
                int[] oids = snmpOID.toIntArray();
                String resultvlanID = oids[13] + "";
                boolean isAdd = true;

                // The linear check keeps each VLAN ID once, in first-seen order, even when several
                // ports report it.
                for(int k=0; k<vlanIDs.size(); k++) {
                    if (((String)vlanIDs.get(k)).equals(resultvlanID)) {
                        isAdd = false;
                    }
                }

                if (isAdd) {
                    vlanIDs.add(resultvlanID);
                }
            }
        }

        // setBtnState(true) runs only when at least one VLAN was found; the list itself is
        // re-enabled either way.
        isTableEmpty = vlanIDs.isEmpty();
        jList1.setListData(vlanIDs);

        if (!isTableEmpty) {
            this.setBtnState(true);
        }

        this.setNormalCursor();
        jList1.setEnabled(true);

        return true;
    }

    /**
     * Clear the screen first.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Set the Param at design time.
     *
     * @param props
     *            props Properties
     */
    public void setProperties(Properties props) {
        // Kept for the export header; it is also seeded into the ParameterObject, so getParameter
        // sees these values first.
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Get parameters.
     *
     * @param name
     *            Attribute name.
     * @return String
     */
    public String getParameter(String name) {
        // Lookup order: the ParameterObject, then the applet (or Utility when there is no applet),
        // then the fixed defaults below; a name without a default returns null.
        if (po != null && po.getParameter(name) != null) {
            return (String)po.getParameter(name);
        }

        String value = null;

        if (applet != null) {
            value = applet.getParameter(name);
        } else {
            value = (String) Utility.getParameter(name);
        }

        if (value == null) {
            if (name.equals("HOST")) {
                value = "localhost";
            }
            if (name.equals("MS_HOST")) {
                value = "localhost";
            }
            if (name.equals("MS_MODE")) {
                value = "3";
            }
            if (name.equals("PORT")) {
                value = "161";
            }
            if (name.equals("MS_PORT")) {
                value = "9001";
            }
            if (name.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
            if (name.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (name.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (name.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (name.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }

        return value;
    }

    /**
     * Custom interface MS's method to init panel.
     *
     * @param applet   Applet
     */
    public void customInit(Applet applet) {
        // The helper must hold po before querying. ManagedObjectName later keys the stored
        // static-VLAN and PVC lookups. The dialog is built before refresh, so a double-click after
        // loading finds it.
        miniDslamUtil.setParameterObject(po);
        currentManagedObject = this.getParameter("ManagedObjectName");
        initTableHeader();
        dlg = new JDialog(UIUtil.getFrame(this));
        dlg.getContentPane().add(detailPanel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(300,300);
        dlg.setTitle("VLAN Membership");
        refresh();
    }

    /**
     * Reload the VLAN list; select the first VLAN, or show an empty table
     * if no VLAN is defined.
     */
    public void refresh() {
        // A null port table is treated as empty, leaving only the master port 161; totalModelCount
        // counts 161 plus each cascaded port.
        if(ports==null) ports = new int[0];
        int totalModelCount = ports.length + 1;
        // When an SNMP error was reported, the table is left as it was.
        if (!refreshList())
            return;

        if (!isTableEmpty) {
            // Changing the selection to the first VLAN fires the list listener from jbInit, which
            // starts the membership query.
            jList1.setSelectedIndex(0);
        } else {
            // Placeholder grid when no VLAN exists: five rows per port, with the first row of each
            // group labelled; ports {162,163} give 15 rows labelled 161, 162 and 163 at rows 0, 5
            // and 10.
            String[][] data = new String[totalModelCount*5][13];
            data[0][0] = "161";
            for (int j=0; j<totalModelCount;j++) {  // Initialize the table rows
                if(j<totalModelCount-1) {
                    data[5*(j+1)][0] = ports[j] + "";
                }
                data[j*5+0][1] = "01-10";
                data[j*5+1][1] = "11-20";
                data[j*5+2][1] = "21-30";
                data[j*5+3][1] = "31-40";
                data[j*5+4][1] = "41-48-GB1-GB2";

            }

            for (int i = 0; i < totalModelCount*5; i++) {
                for (int x = 2; x  < 12; x++)    {
                    // Every cell is set to "false" except the last two columns of each group's
                    // fifth row, which stay null.
                    if (!((x==10||x==11)&&((i+1)%5==0))) {
                        data[i][x] = "false";
                    }
                }
            }

            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
            for (int x = 0; x < totalModelCount*5; x++) {
                ((DefaultTableModel) jTable1.getModel()).addRow(data[x]);
            }
        }
    }

    /**
     * Close MS's method to init panel.
     */
    public void destroy() {
        // Stop the thread.
        stopQueryThread();
    }

    /**
     * Start the query thread.
     */
    public void startQueryThread() {
        // Each call starts a new thread running run() and clears isThreadStop for it.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Stop the query thread.
     */
    public void stopQueryThread() {
        // Sets the stop flag, interrupts the current thread if there is one, and drops the
        // reference.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Query the membership of the selected VLAN on every port that carries it
     * and fill the membership table.
     */
    public void run() {

        // Runs on the thread from startQueryThread; the list and buttons are locked and the grid
        // cleared until the rebuild finishes.
        if (!isTableEmpty) { // Does not do anything if there is no VLAN defined!
            jList1.setEnabled(false);
            this.setBusyCursor();
            this.setBtnState(false);
            this.clearScreen();

            Object vlanSelected = null;
            vlanSelected = jList1.getSelectedValue();
            // The selected list value is a VLAN ID string collected by refreshList, parsed to
            // compare with stored VLAN indexes.
            String vlanID = vlanSelected.toString();
            int vlanINT = Integer.parseInt(vlanID);
            Vector activePortsVector = new Vector();
            Object obj = null;

            try {
                // Find the ports whose stored static VLANs contain the selected VLAN.
                storeApi = ClientAPIUtil.getUserStorageAPI();
                Properties props = new Properties();
                props.setProperty("deviceName", currentManagedObject);

                for(int j = 0; j < ports.length+1; j++) {
                    int port = 161;
                    if(j>0) {
                        port = ports[j-1];
                    }
                    props.setProperty("amaCascadPort", port+"");
                    Vector vlans = storeApi.getObjects("CCAMAStaticVlan", props);
                    if (vlans != null) {
                        if (vlans.size() > 0) {
                            for (int i = 0; i < vlans.size() ; i++) {
                                if (((CCAMAStaticVlan)vlans.elementAt(i)).getVlanIndex() == vlanINT) {
                                    activePortsVector.add(port+"");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // activePorts[i], pString[i] and table rows i*5 to i*5+4 all describe the same port;
            // jTable1_mouseClicked relies on this alignment.
            activePorts = new int[activePortsVector.size()];
            for (int i=0; i<activePortsVector.size(); i++) {
                activePorts[i] = Integer.parseInt(activePortsVector.get(i)+"");
            }
            int count = activePorts.length;
            pString = new String[count];
            // Twelve columns to match the grid header, with five rows per carrying port as in
            // refresh.
            String[][] data = new String[count*5][12];
            for (int j=0; j<count;j++) {  // Initialize the table rows
                data[5*j][0] = activePorts[j]+"";
                data[j*5+0][1] = "01-10";
                data[j*5+1][1] = "11-20";
                data[j*5+2][1] = "21-30";
                data[j*5+3][1] = "31-40";
                data[j*5+4][1] = "41-48-GB1-GB2";
            }

            // Unlike refresh, every cell here starts as "false", including the last two columns of
            // each fifth row.
            for (int i = 0; i < count*5; i++) {
                for (int x = 2; x  < 12; x++)    {
                    if (!((x==10||x==11)&&((i+1)%5==0))) {
                        data[i][x] = "false";
                    } else {
                        data[i][x] = "false";
                    }
                }
            }

            // The VLAN ID is appended to the membership column OID, so each port returns one value
            // for this VLAN.
            String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID;
            int port = 161;
            String ConvertedBitMap;
            int tempPort;

            for (int i=0; i < activePorts.length; i++) {
                tempPort = activePorts[i];

                Properties props = new Properties();
                props.setProperty("PORT", "" + tempPort);
                po.setParameters(props);
                miniDslamUtil.setParameterObject(po);
                SnmpVar result = (SnmpVar) miniDslamUtil.queryValues(oid);
                // VlanBridges turns the SNMP value into a comma-separated list of bridge indexes;
                // the string is also kept in pString for the detail dialog.
                ConvertedBitMap = new VlanBridges(result).getBridgesString();
                pString[i] = ConvertedBitMap;
                StringTokenizer endIndexs = new StringTokenizer(ConvertedBitMap,",");

                while(endIndexs.hasMoreTokens()) { // For each bridge defined under the given vlan_ID
                    String bridgeStr = endIndexs.nextToken().trim();
                    int bridgeIndex = Integer.parseInt(bridgeStr);
                    int realBridgeIndex = 0;
                    // Indexes above 384 map to positions 49 and up by subtracting 336, so 385
                    // becomes 49 and 386 becomes 50; other indexes wrap modulo 48 with 0 read as
                    // 48, so 100 becomes 4 and 96 becomes 48.
                    if (bridgeIndex > 384) {
                        realBridgeIndex = bridgeIndex - 336;
                    } else {
                        realBridgeIndex = bridgeIndex % 48;
                        if (realBridgeIndex == 0) {
                            realBridgeIndex = 48;
                        }
                    }
                    // The position becomes zero-based, with ten positions per row in the port's
                    // group, offset by the two label columns. Position 4 gives index 3, row i*5
                    // and column 5 (header "4"). Position 49 gives index 48, row i*5+4 and column
                    // 10 (header "9").
                    realBridgeIndex--;
                    int row = realBridgeIndex/10 + i*5;
                    int col = realBridgeIndex%10 + 2;

                    data[row][col] = "true";
                }
            }

            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
            for (int i = 0; i < count*5; i++) {
                ((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
            }

            // The list and buttons are restored only after the new rows are in place.
            this.setBtnState(true);
            this.setNormalCursor();
            jList1.setEnabled(true);

        }

    }

    /**
     * To deal with em server send event.
     *
     * @param evt ConfigResultEvent
     */
    public void setResult(ConfigResultEvent evt) {
        // Called with the outcome of a configuration request. On success the membership query is
        // rerun; otherwise a time-out message or the single request result is shown. The cursor is
        // reset in both cases.
        Vector result = SNMPUtil.getConfigResult(evt);

        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        } else {
            startQueryThread();
        }
        this.setNormalCursor();
    }

    /**
     * Export ActionPerformed
     *
     * @param e  ActionEvent
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        // The export grid has the column names as its first row, followed by one entry per table
        // row; each entry is a one-element vector wrapping that row's own vector from the model.
        ExportDialog dlg = ExportDialog.getInstance(
            UIUtil.getWindow(this));
        dlg.addExportHeader("Title", "VLAN Membership");
        dlg.addDefaultExportHeader(this.props);
        DefaultTableModel model = (DefaultTableModel)this.jTable1.getModel();
        Vector data1 = model.getDataVector();
        Vector data = new Vector();
        Vector oneData1 = new Vector();
        for(int i = 0; i < model.getColumnCount(); i++) {
            oneData1.add(model.getColumnName(i));
        }
        data.add(0, oneData1);
        for(int i = 0; i < data1.size(); i++) {
            oneData1 = new Vector();
            oneData1.add(0, data1.get(i));
            data.add((i + 1), oneData1);
        }
        dlg.setExportData(data);
        dlg.setVisible(true);
    }

    /**
     * Refresh the list after checking that list item was selected.
     *
     * @param e  ActionEvent
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // With no VLAN selected, the list could not be loaded, so the user is told to reopen the
        // page instead of a query being started.
        if(jList1.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this,
                                          "Get VLAN ID fail, please check the master/remote DSLAM, and then show this page by click top menu!",
                                          "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            startQueryThread();
        }
    }

    /**
     * Mouse clicked action for create the dialog.
     *
     * @param e Mouse Event
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        int row = jTable1.getSelectedRow();
        int col = jTable1.getSelectedColumn();
        int portNumber = 0;

        // Only a double-click on a cell holding "true" opens the detail dialog.
        if(e.getClickCount() >= 2 && jTable1.getValueAt(row,col).toString().equals("true")) {
            this.setBusyCursor();

            ((DefaultTableModel)jTable2.getModel()).setRowCount(0);

            Object vlanSelected = null;
            vlanSelected = jList1.getSelectedValue();
            String vlanID = vlanSelected.toString();
            // Reverses run's layout: row/5 indexes activePorts and pString, and the position is
            // (row%5)*10 + col - 1. Row 7, column 4 gives port index 1 and position 23. Column 10
            // or 11 of a fifth row gives 49 or 50 and returns without a dialog.
            int portIndex = row/5;
            int bridgeNum = (row%5)*10+(col-1);

            if(bridgeNum>48){
                this.setNormalCursor();
                return;
            }


            int port = activePorts[portIndex];
            portNumber = bridgeNum;
            // Stored PVCs for this SNMP port, keyed by bridge index.
            bridgeIndex2Bridge = getActiveBridge(port);

            VlanBridges vlanBrgs = new VlanBridges(pString[portIndex]);
            Vector vbridges = vlanBrgs.getBridges();
            Object[][] data = null;
            String bridgePortInfo= null;
            int bridgeIndex;
            Bridge bridge = null;
            int count = 0;
            Vector portBridgeInfos = new Vector();
            // Keeps only this VLAN's bridges whose stored PVC text starts with "Port n (", n being
            // the clicked position; bridges without a stored PVC are skipped.
            for(int i=0; i<vbridges.size(); i++) {
                bridgeIndex = ((Bridge)vbridges.elementAt(i)).getBridgeIndex();
                bridge = (Bridge)bridgeIndex2Bridge.get(new Integer(bridgeIndex));
                if(bridge==null) continue;

                bridgePortInfo = bridge.toString();

                if(bridgePortInfo.startsWith("Port " + portNumber + " (")) {
                    count++;
                    portBridgeInfos.add(bridgePortInfo);
                }
            }
            data = new Object[count][1];
            for(int x=0; x < portBridgeInfos.size();x++){
                data[x][0] = portBridgeInfos.get(x);
                ((DefaultTableModel)jTable2.getModel()).addRow(data[x]);
            }

            // The SNMP port label sits on the group's first row; the Port field joins it to the
            // position, for example 162-23.
            String SNMPport =  ((DefaultTableModel)jTable1.getModel()).getValueAt(portIndex*5,0)+"";
            jTextField2.setText(vlanID);
            jTextField1.setText(SNMPport+"-"+portNumber);
            this.setNormalCursor();
            // The dialog is modal, so setVisible blocks here until Close hides it.
            UIUtil.centerWindow(dlg);
            dlg.setVisible(true);
        }
    }

    /**
     * Get all the active bridges according to device name and port.
     *
     * @param port
     *            The port of current chassis.
     * @return Hashtable
     */
    public Hashtable getActiveBridge(int port) {
        // Reads CCAMAPVC records for the device and port and keeps only those with status 2 or
        // less. The list is walked from last to first, so when two records share a bridge index
        // the earlier one is stored last and wins. A missing or empty result shows a prompt to
        // refresh PVCs and returns an empty map; a storage exception is printed and the entries
        // collected so far are returned.
        Hashtable bridgeMap = new Hashtable();

        try {
            Object obj = null;
            Properties props = new Properties();
            props.setProperty("neName", currentManagedObject);
            props.setProperty("amaCascadPort", port + "");
            storeApi = ClientAPIUtil.getUserStorageAPI();
            Vector pvcs = storeApi.getObjects("CCAMAPVC", props);
            if (pvcs != null && pvcs.size()>0) {
                for (int i = pvcs.size() -1; i >= 0; i--) {
                    CCAMAPVC ccAmaPvc = (CCAMAPVC)pvcs.elementAt(i);
                    Bridge bridge = null;
                    int portIndex = ccAmaPvc.getPortIndex();
                    int bridgeIndex = ccAmaPvc.getBridgeIndex();
                    int vpi = ccAmaPvc.getVpi();
                    int vci = ccAmaPvc.getVci();
                    bridge = new Bridge(portIndex,bridgeIndex,vpi,vci);
                    int status = ccAmaPvc.getStatus();

                    if (status <= 2) {
                        bridgeMap.put(new Integer(ccAmaPvc.getBridgeIndex()),bridge);
                    }
                }
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "Information", "Please refresh pvc first.", 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bridgeMap;
    }

    /**
     * Close buttor ActionPerformed.
     *
     * @param e ActionEvent
     */
    public void closeBtn_actionPerformed(ActionEvent e) {
        // Hides the modal dialog, which lets the blocked setVisible call in jTable1_mouseClicked
        // return.
        dlg.setVisible(false);
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter released on the button acts as a click, but only while the button is enabled.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        // Same Enter handling for Export, so keyboard users can export once the grid is loaded.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }

}
