/*
 * Reads spanning-tree bridge and port status from a device over SNMP and shows it in read-only
 * text fields and three two-column tables: one for the bridge and one for each of two ports.
 * jbInit builds the layout and an SNMPUtil for the optional applet. setProperties stores the
 * connection properties in a ParameterObject, and customInit hands that object to SNMPUtil and
 * starts the first query. Each query runs run() on a new thread, which clears the tables, fetches
 * the bridge values, then fetches all port values for suffixes .1 and .2 in one request, and
 * writes them into fixed rows by array position. The refresh button starts that thread again,
 * destroy sets the isThreadStop flag the thread checks after each request, and the export button
 * copies the selected tab's table into an ExportDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Implements Runnable so the panel itself is the body of each query thread. It implements
 * ConfigResultListener so jbInit can register it with SNMPUtil, although its setResult is empty.
 */
public class RSTPStatus_Screen
    extends javax.swing.JPanel implements CustomInterface, Runnable,
    ConfigResultListener {

    /**
     * Filled from the properties given to setProperties; customInit passes this same object to
     * miniDslamUtil before the first query thread starts.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null with the no-argument constructor, as in main; whatever value it holds when jbInit
     * runs is the one passed to the SNMPUtil constructor.
     */
    private Applet applet = null;
    /**
     * Performs both SNMP requests in run and, when a request returns null or SnmpNull, supplies
     * the last error code and error text shown to the user.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Replaced on every startQueryThread, because a Thread that has finished cannot be started
     * again; stopQueryThread interrupts it and drops the reference.
     */
    private Thread queryThread = null; //for query data via snmp
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run tests it right after each SNMP
     * request and returns without writing further rows when it is set.
     */
    private boolean isThreadStop = false; //control thread stop
    /**
     * Used only by exportBtn_actionPerformed, which passes it to addDefaultExportHeader; it stays
     * null until setProperties is called.
     */
    private Properties props = null; //for export data

    //get bridge value
    private String[] queryOIDList1 = new String[] {
                                     ".1.3.6.1.4.1.3646.1300.7.1.17.1.0", //RSTP status
                                     ".1.3.6.1.2.1.17.2.16.0", //dot1dStpVersion
                                     ".1.3.6.1.2.1.17.2.2.0" , //bridge priority
                                     ".1.3.6.1.2.1.17.2.12.0", //dot1dStpBridgeMaxAge
                                     ".1.3.6.1.2.1.17.2.13.0" , //dot1dStpBridgeHelloTime
                                     ".1.3.6.1.2.1.17.2.14.0", //dot1dStpBridgeForwardDelay
                                     ".1.3.6.1.2.1.17.2.17.0", //dot1dStpTxHoldCount
                                     ".1.3.6.1.2.1.17.2.3.0" , //dot1dStpTimeSinceTopologyChange
                                     ".1.3.6.1.2.1.17.2.4.0" , //dot1dStpTopChanges
                                     ".1.3.6.1.2.1.17.2.5.0" , //dot1dStpDesignatedRoot
                                     ".1.3.6.1.2.1.17.2.6.0" , //dot1dStpRootCost
                                     ".1.3.6.1.2.1.17.2.7.0" , //dot1dStpRootPort
                                     ".1.3.6.1.2.1.17.2.8.0" , //dot1dStpMaxAge
                                     ".1.3.6.1.2.1.17.2.9.0" ,
                                     ".1.3.6.1.2.1.17.2.11.0"
                         };

    //port values, queried for both ports
    private String[] queryOIDList2 = new String[] {
                                     ".1.3.6.1.2.1.17.2.15.1.4", //admin state
                                     ".1.3.6.1.2.1.17.2.15.1.2", //port priority
                                     ".1.3.6.1.2.1.17.2.19.1.6", //admin path cost
                                     ".1.3.6.1.2.1.17.2.19.1.2", //admin edge port
                                     ".1.3.6.1.2.1.17.2.19.1.4", //admin point-to-point link
                                     ".1.3.6.1.2.1.17.2.15.1.3", //STP state
                                     ".1.3.6.1.2.1.17.2.15.1.10", //forward transitions
                                     ".1.3.6.1.2.1.17.2.15.1.5", //oper path cost
                                     ".1.3.6.1.2.1.17.2.19.1.3", //oper edge port state
                                     ".1.3.6.1.2.1.17.2.19.1.5", //oper point-to-point MAC
                                     ".1.3.6.1.2.1.17.2.15.1.6", //root bridge id
                                     ".1.3.6.1.2.1.17.2.15.1.7", //root path cost
                                     ".1.3.6.1.2.1.17.2.15.1.8", //designated bridge id
                                     ".1.3.6.1.2.1.17.2.15.1.9" //designated port id
                         };

    //*** applet variables declaration ***
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    /**
     * A single etched border instance, created in jbInit and shared by jPanel1, jPanel2 and
     * jPanel3.
     */
    Border border1;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * Shows the RSTP status text. clearScreen does not reset it, so a later reply other than 1 or
     * 2 leaves the text from the previous query in place.
     */
    JTextField jTextField1 = new JTextField();
    /**
     * Shows the STP version text. Like jTextField1, it is only overwritten when the reply is 0 or
     * 2.
     */
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    /**
     * Bridge tab table with 14 rows, written by fixed row index in run in the item order set by
     * initBridgeTable.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    /**
     * First port tab, filled from the OIDs with suffix .1, which form the first half of the
     * doubled port list built in run.
     */
    MultiColorTable jTable2 = new MultiColorTable();
    /**
     * Second port tab, filled from the OIDs with suffix .2, which form the second half of that
     * list.
     */
    MultiColorTable jTable3 = new MultiColorTable();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();

    /*
     *Initial RSTPStatus_Screen
     */
    public RSTPStatus_Screen() {
        // Setup errors are printed and swallowed, so construction never fails but the panel can be
        // left partly built.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
    *  Initial RSTPStatus_Screen
    */
    public RSTPStatus_Screen(Applet applet) {
        // Assigned before jbInit, because jbInit passes this field to the SNMPUtil it creates.
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *MainFrame for single testing
     */
    public static void main(String[] args) {
        // Standalone harness with no applet, so the SNMPUtil built in jbInit receives a null
        // applet.
        JFrame frame = new JFrame();
        frame.setTitle("RSTP Status Screen Test");
        frame.setSize(800, 600);
        RSTPStatus_Screen screen = new RSTPStatus_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    /*
     *Initial all componenet
     */
    private void jbInit() throws Exception {
        // Raised etched border with a white highlight and a grey shadow, reused by three panels
        // below.
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                   new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new RSTPStatus_Screen_exportBtn_keyAdapter(
                this));

        exportBtn.addActionListener(new RSTPStatus_Screen_exportBtn_actionAdapter(
                this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RSTPStatus_Screen_refreshBtn_keyAdapter(
                this));
        refreshBtn.addActionListener(new
                                     RSTPStatus_Screen_refreshBtn_actionAdapter(
                this));
        jPanel3.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jLabel1.setText("RSTP Status: ");
        jLabel2.setText("Version: ");
        jTextField1.setPreferredSize(new Dimension(150, 24));
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jTextField2.setPreferredSize(new Dimension(150, 24));
        jTextField2.setEditable(false);
        jTextField2.setText("");
        jPanel4.setLayout(borderLayout3);
        jPanel5.setLayout(borderLayout4);
        jPanel6.setLayout(borderLayout5);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel3.add(refreshBtn);
        jPanel3.add(exportBtn);
        this.add(jPanel3, BorderLayout.SOUTH);
        // jPanel1 is one GridBag row: label at column 0, status field at 1, label at 2 and version
        // field at 3. The fields get weightx 1.0 so extra width goes to their cells, while fill
        // NONE keeps them at their 150-pixel preferred width.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jTextField2, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(10, 0, 10, 0), 0, 0));
        // Tab insertion order fixes the indexes that exportBtn_actionPerformed tests: 0 is Bridge
        // with jTable1, 1 is NC-GE1 with jTable2, and 2 is NC-GE2 with jTable3.
        jTabbedPane1.add(jPanel4, "Bridge");
        jScrollPane1.getViewport().add(jTable1);
        jTabbedPane1.add(jPanel5, "NC-GE1");
        jScrollPane2.getViewport().add(jTable2);
        jTabbedPane1.add(jPanel6, "NC-GE2");
        jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jPanel5.add(jScrollPane2, BorderLayout.CENTER);
        jPanel6.add(jScrollPane3, BorderLayout.CENTER);
        jScrollPane3.getViewport().add(jTable3);
        // Models are installed here, before any query can start, so run, clearScreen and export
        // can always cast getModel to DefaultTableModel.
        initBridgeTable(jTable1);
        initGETable(jTable2);
        initGETable(jTable3);
        UIUtil.setAllComponentFont(this);
        // Built after the tables exist. The listener registered two lines below is this panel,
        // whose setResult does nothing.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /*
     *initial bridge table
     */
    void initBridgeTable(JTable table) {
        // Anonymous model that refuses every user edit. run still fills cells, because
        // DefaultTableModel.setValueAt does not consult isCellEditable.
        table.setModel(new javax.swing.table.DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });

        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        tableModel.addColumn("Item");
        tableModel.addColumn("Configured Value / Current Status");
        // Row order is a contract with run, which writes by row index: row 0 is Bridge ID and row
        // 13 is Root Forward Delay.
        String[] itemArray = new String[] {
                             "Bridge ID", "Bridge Priority",
                             "Bridge Max Age (sec)", "Bridge Hello Time (sec)",
                             "Bridge Forward Delay (sec)", "Tx Hold Count (sec)",
                             "Time Since Last Topology Change",
                             "Topology Change Count",
                             "Designated Root ID", "Root Cost", "Root Port",
                             "Root Max Age (sec)",
                             "Root Hello Time (sec)", "Root Forward Delay (sec)"};
        Object[] data = null;
        for (int row = 0; row < itemArray.length; row++) {
            // Column 1 starts as "--", the same placeholder that clearScreen restores before each
            // query.
            data = new String[] { itemArray[row], "--"};
            tableModel.addRow(data);
        }
    }

    /*
     *initial port ge table
     */
    void initGETable(JTable table) {
        table.setModel(new javax.swing.table.DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });

        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        tableModel.addColumn("Item");
        tableModel.addColumn("Configured Value / Current Status");
        // Fifteen rows. run writes the value of port column k of queryOIDList2 into row k+1, with
        // row 0 reserved for Port ID.
        String[] itemArray = new String[] {
                             "Port ID", "Admin State", "Port Priority",
                             "Admin Path Cost",
                             "Admin Edge Port", "Admin Point-to-Point Link",
                             "STP State", "Forward Transitions",
                             "Oper Path Cost", "Oper Edge Port State",
                             "Oper Point-to-Point MAC", "Root Bridge ID",
                             "Root Path Cost", "Designated Bridge ID",
                             "Designated Port ID"};
        Object[] data = null;
        for (int row = 0; row < itemArray.length; row++) {
            // Column 1 starts empty here and becomes "--" once run calls clearScreen.
            data = new String[] { itemArray[row], ""};
            tableModel.addRow(data);
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * run disables both buttons while a query is in progress and turns them back on when it
     * finishes normally.
     */
    public void setBtnState(boolean enabledFlag) {
        refreshBtn.setEnabled(enabledFlag);
        exportBtn.setEnabled(enabledFlag);
    }

    /*
     *clear screen table
     */
    public void clearScreen() {

        // Resets the value column of all three tables to "--", so a failed or partial query shows
        // no numbers left over from the previous one; the item column is not touched.
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            tableModel.setValueAt("--", row, 1);
        }

        tableModel = (DefaultTableModel)jTable2.getModel();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            tableModel.setValueAt("--", row, 1);
        }

        tableModel = (DefaultTableModel)jTable3.getModel();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            tableModel.setValueAt("--", row, 1);
        }
    }

    /*
     *Store properties for query and export
     */
    public void setProperties(Properties props) {
        // The raw properties are kept for export and also copied into po, which is used for
        // querying.
        this.props = props;
        po.setParameters(props);
    }

    /*
     *Initial method
     */
    public void customInit(Applet applet) {

        // The parameter object is installed before the thread starts, because run sends its first
        // request through miniDslamUtil straight away.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /*
     *Stop the query thread
     */
    public void destroy() {
        // Only stops the query thread; the panel and its tables stay as they are.
        stopQueryThread();
    }

    /*
     *Start thread
     */
    public void startQueryThread() {
        // Cleared first, so a thread started after a stop is not told to quit at its first check.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // The flag is what ends run early. run never checks the interrupt status, so interrupt
        // alone only matters to code inside the SNMP call.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /*
     *Change bytes ID to display string ID
     */
    public String bytesToRootID(byte[] bytes) {
        // Builds "0x" followed by two hex digits per byte, with "-" after the second byte and ":"
        // between the later bytes. Example: bytes 80 00 00 11 22 33 44 55 give
        // 0x8000-00:11:22:33:44:55. An empty array returns "0x", and a two-byte array ends with
        // "-".
        String rootIDString = "0x";
        int unsignedByte = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Byte.toString gives the signed decimal value, -128 to 127, so parsing it back yields
            // that signed int. Adding 256 to negative values maps them to 128 to 255; for example,
            // -128 becomes 128, which prints as 80.
            unsignedByte = Integer.parseInt(Byte.toString(bytes[i]));
            if (unsignedByte < 0) {
                unsignedByte += 256;
            }
            // The high nibble is unsignedByte / 16 and the low nibble is unsignedByte minus that
            // times 16. Printing each separately keeps a leading zero, e.g. 5 prints as "05".
            rootIDString += Integer.toHexString(unsignedByte / 16) +
                            Integer.toHexString(unsignedByte - unsignedByte / 16 * 16);
            // Separator rule: nothing after byte 0, "-" after byte 1, then ":" after every later
            // byte except the last.
            if (i == 1) {
                rootIDString += "-"; //root id
            }
            else if ( (i != bytes.length - 1) && i >= 1) {
                rootIDString += ":";
            }
        }
        return rootIDString;
    }

    /*
     *Query data via snmp
     */
    public void run() {
        // Before any request, the buttons are blocked, the busy cursor is shown and all value
        // cells are blanked to "--".
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        SnmpVar[] varArray = null;
        // Builds 28 OIDs from the 14 port columns. Indexes 0 to 13 get suffix .1 and indexes 14 to
        // 27 get suffix .2, in the same column order; for example, index 14 is the admin state OID
        // plus .2. This is why port two is later read at an offset of 14.
        String[] _queryOIDList2 = new String[queryOIDList2.length * 2];
        for (int i = 0; i < _queryOIDList2.length; i++) {
            if (i < (_queryOIDList2.length / 2)) {
                _queryOIDList2[i] = queryOIDList2[i] + ".1"; //first port
            }
            else {
                _queryOIDList2[i] = queryOIDList2[i - (_queryOIDList2.length / 2)] +
                                    ".2"; //second port
            }
        }
        try {

            //query bridge value via snmp: tablemodel1
            Object result = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
            // A stop requested while the bridge request was running ends the thread here, leaving
            // the tables as cleared.
            if (isThreadStop) {
                return;
            }

            //status
            if (result == null || (result instanceof SnmpNull)) {
                // A TIMEOUT error gets a fixed hint about reachability and community; any other
                // failure shows SNMPUtil's own last error text.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. " +
                                        "Maybe device is unreachable or SNMP community is wrong.\r\n",
                                        JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }
                // On this path only the refresh button is re-enabled, and the method returns
                // before the shared clean-up at its end.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            //change data to string and display tablemodel1
            String tmpString = null;
            // The reply array follows queryOIDList1 order: index 0 is RSTP status, 1 is version, 2
            // is bridge priority, 3 to 5 are the bridge timers and 9 is the designated root. A
            // reply that is not a SnmpVar array, or an element of a type other than the cast
            // expects, throws into the catch below, and the rows not yet written stay "--".
            varArray = (SnmpVar[])result;

            //RSTP Status
            int x1 = ((SnmpInt)varArray[0]).intValue();
            // A value of 1 shows Enable and 2 shows Disable; any other value leaves the field's
            // earlier text.
            if (x1 == 1) {
                jTextField1.setText("Enable");
            }
            else if (x1 == 2) {
                jTextField1.setText("Disable");
            }

            //STP Version
            x1 = ((SnmpInt)varArray[1]).intValue();
            // Only versions 0 and 2 are mapped; any other version number leaves the field
            // unchanged.
            if (x1 == 0) {
                jTextField2.setText("STP Compatible");
            }
            else if (x1 == 2) {
                jTextField2.setText("RSTP");
            }

            //Start tablemodel1 value
            DefaultTableModel tableModel1 = (DefaultTableModel)jTable1.getModel();

            //Bridge Id
            tmpString = bytesToRootID(varArray[9].toBytes());
            tableModel1.setValueAt(tmpString, 0, 1);

            //Bridge Priority
            tableModel1.setValueAt(varArray[2].toString(), 1, 1);

            //Bridge Max Age (sec)
            x1 = ((SnmpInt)varArray[3]).intValue();
            // Bridge timer values arrive in hundredths of a second, and integer division truncates
            // them to whole seconds; for example, 2000 shows as 20 and 150 shows as 1.
            tableModel1.setValueAt(x1 / 100 + "", 2, 1);

            //Bridge Hello Time (sec)
            x1 = ((SnmpInt)varArray[4]).intValue();
            tableModel1.setValueAt(x1 / 100 + "", 3, 1);

            //Bridge Forward Delay (sec)
            x1 = ((SnmpInt)varArray[5]).intValue();
            tableModel1.setValueAt(x1 / 100 + "", 4, 1);

            //Tx Hold Count (sec)
            x1 = ((SnmpInt)varArray[6]).intValue();
            // The hold count is shown as the raw integer and is not divided by 100.
            tableModel1.setValueAt(x1 + "", 5, 1);

            //Time Since Last Topology Change
            tmpString = varArray[7].toString();
            // Drops the last character of the value's text form. An empty text would make
            // substring throw and end the fill in the catch.
            tmpString = tmpString.substring(0,
                                            varArray[7].toString().length() - 1);
            tableModel1.setValueAt(tmpString, 6, 1);

            //Topology Change Count
            tmpString = varArray[8].toString();
            // Counter, cost and similar values are shown as the SNMP value's own text form,
            // without scaling.
            tableModel1.setValueAt(tmpString, 7, 1);

            //Designated Root ID
            tmpString = bytesToRootID(varArray[9].toBytes());
            tableModel1.setValueAt(tmpString, 8, 1);

            //Root Cost
            tmpString = varArray[10].toString();
            tableModel1.setValueAt(tmpString, 9, 1);

            //Root Port
            //port id
            SnmpInt portId = (SnmpInt)varArray[11];
            // For a value of zero or less, the Root Port row keeps the "--" set by clearScreen.
            if (portId.intValue() > 0) {
                tmpString = bytesToRootID(varArray[11].toBytes());
                tableModel1.setValueAt(tmpString, 10, 1);
            }

            //Root Max Age (sec)
            x1 = ((SnmpInt)varArray[12]).intValue();
            // Indexes 12 to 14 are the root timers, scaled by 100 with truncation like the bridge
            // timers.
            tableModel1.setValueAt(x1 / 100 + "", 11, 1);

            //Root Hello Time (sec)
            x1 = ((SnmpInt)varArray[13]).intValue();
            tableModel1.setValueAt(x1 / 100 + "", 12, 1);

            //Root Forward Delay (sec)
            x1 = ((SnmpInt)varArray[14]).intValue();
            tableModel1.setValueAt(x1 / 100 + "", 13, 1);

            /*-------------------------------------------------------------*/

            //both ports: query data via snmp
            result = miniDslamUtil.queryValues(_queryOIDList2, SNMPUtil.QUERY_TYPE_MULTI);
            // Checked again after the port request, so a stop that arrives between the two
            // requests still ends the thread before any port row is written.
            if (isThreadStop) {
                return;
            }

            //status
            if (result == null || (result instanceof SnmpNull)) {
                // Same error reporting as for the bridge request; the bridge rows already filled
                // stay on screen.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. " +
                                        "Maybe device is unreachable or SNMP community is wrong.\r\n",
                                        JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            //Start tablemodel2 value
            varArray = (SnmpVar[])result;
            // Port one uses varArray indexes 0 to 13, and each value is shown in row index+1 of
            // jTable2.
            DefaultTableModel tableModel2 = (DefaultTableModel)jTable2.getModel();

            //Port ID
            tmpString = bytesToRootID(varArray[13].toBytes());
            // Keeps "0x" plus the hex digits of the first two bytes; for example, 0x8001-...
            // becomes 0x8001. Fewer than two bytes would make the string shorter than six
            // characters, so substring throws into the catch.
            tmpString = tmpString.substring(0, 6); //keep the first 6 characters
            tableModel2.setValueAt(tmpString, 0, 1);

            //Admin State
            x1 = ((SnmpInt)varArray[0]).intValue();
            // As with the RSTP status, 1 is Enable and 2 is Disable; other values leave "--".
            if (x1 == 1) {
                tableModel2.setValueAt("Enable", 1, 1);
            }
            else if (x1 == 2) {
                tableModel2.setValueAt("Disable", 1, 1);
            }

            //Port Priority
            x1 = ((SnmpInt)varArray[1]).intValue();
            tableModel2.setValueAt(x1 + "", 2, 1);

            //Admin Path Cost
            x1 = ((SnmpInt)varArray[2]).intValue();
            // A cost of 0 shows Default; any other cost is shown as its SNMP text.
            if (x1 == 0) {
                tableModel2.setValueAt("Default", 3, 1);
            }
            else {
                tableModel2.setValueAt(varArray[2].toString(), 3, 1);
            }

            //Admin Edge Port
            x1 = ((SnmpInt)varArray[3]).intValue();
            if (x1 == 1) {
                tableModel2.setValueAt("True", 4, 1);
            }
            else if (x1 == 2) {
                tableModel2.setValueAt("False", 4, 1);
            }

            //Admin Point-to-Point Link
            x1 = ((SnmpInt)varArray[4]).intValue();
            // In this row, 0 is True, 1 is False and 2 is Auto; any other value leaves "--".
            if (x1 == 0) {
                tableModel2.setValueAt("True", 5, 1);
            }
            else if (x1 == 1) {
                tableModel2.setValueAt("False", 5, 1);
            }
            else if (x1 == 2) {
                tableModel2.setValueAt("Auto", 5, 1);
            }

            //STP State
            x1 = ((SnmpInt)varArray[5]).intValue();
            // States 1 to 6 map to names; any other value leaves "--" in the STP State row.
            if (x1 == 1) {
                tableModel2.setValueAt("Disabled", 6, 1);
            }
            else if (x1 == 2) {
                tableModel2.setValueAt("Discarding", 6, 1);
            }
            else if (x1 == 3) {
                tableModel2.setValueAt("Listening", 6, 1);
            }
            else if (x1 == 4) {
                tableModel2.setValueAt("Learning", 6, 1);
            }
            else if (x1 == 5) {
                tableModel2.setValueAt("Forwarding", 6, 1);
            }
            else if (x1 == 6) {
                tableModel2.setValueAt("Broken", 6, 1);
            }

            //Forward Transitions
            tmpString = varArray[6].toString();
            tableModel2.setValueAt(tmpString, 7, 1);

            //Oper Path Cost
            tmpString = varArray[7].toString();
            tableModel2.setValueAt(tmpString, 8, 1);

            //Oper Edge Port State
            x1 = ((SnmpInt)varArray[8]).intValue();
            if (x1 == 1) {
                tableModel2.setValueAt("True", 9, 1);
            }
            else if (x1 == 2) {
                tableModel2.setValueAt("False", 9, 1);
            }

            //Oper Point-to-Point MAC
            x1 = ((SnmpInt)varArray[9]).intValue();
            // Here every value except 1 shows False, so after a successful reply this row never
            // keeps "--".
            if (x1 == 1) {
                tableModel2.setValueAt("True", 10, 1);
            }
            else {
                tableModel2.setValueAt("False", 10, 1);
            }

            //Root Bridge ID
            tmpString = bytesToRootID(varArray[10].toBytes());
            tableModel2.setValueAt(tmpString, 11, 1);

            //Root Path Cost
            SnmpInt value = (SnmpInt)varArray[11];
            // The SnmpInt object itself goes into the model, and the table renders it through its
            // toString.
            tableModel2.setValueAt(value, 12, 1);

            //Designated Bridge ID
            tmpString = bytesToRootID(varArray[12].toBytes());
            tableModel2.setValueAt(tmpString, 13, 1);

            //Designated Port ID
            tmpString = bytesToRootID(varArray[13].toBytes());
            tmpString = tmpString.substring(0, 6); //keep the first 6 characters
            tableModel2.setValueAt(tmpString, 14, 1);

            /*-------------------------------------------------------------*/

            //port 2
            //Start tablemodel3 value
            DefaultTableModel tableModel3 = (DefaultTableModel)jTable3.getModel();

            //Port ID
            tmpString = bytesToRootID(varArray[27].toBytes());
            // Port two repeats the port one decoding in jTable3, with every index shifted by 14;
            // for example, admin state is at 14 and the designated port value is at 27.
            tmpString = tmpString.substring(0, 6); //keep the first 6 characters
            tableModel3.setValueAt(tmpString, 0, 1);

            //Admin State
            x1 = ((SnmpInt)varArray[14]).intValue();
            // Same Enable and Disable mapping as row 1 of port one, read from index 14.
            if (x1 == 1) {
                tableModel3.setValueAt("Enable", 1, 1);
            }
            else if (x1 == 2) {
                tableModel3.setValueAt("Disable", 1, 1);
            }

            //Port Priority
            x1 = ((SnmpInt)varArray[15]).intValue();
            tableModel3.setValueAt(x1 + "", 2, 1);

            //Admin Path Cost
            x1 = ((SnmpInt)varArray[16]).intValue();
            if (x1 == 0) {
                tableModel3.setValueAt("Default", 3, 1);
            }
            else {
                tableModel3.setValueAt(varArray[16].toString(), 3, 1);
            }

            //Admin Edge Port
            x1 = ((SnmpInt)varArray[17]).intValue();
            if (x1 == 1) {
                tableModel3.setValueAt("True", 4, 1);
            }
            else if (x1 == 2) {
                tableModel3.setValueAt("False", 4, 1);
            }

            //Admin Point-to-Point Link
            x1 = ((SnmpInt)varArray[18]).intValue();
            // Same 0 True, 1 False, 2 Auto mapping as port one, read from index 18.
            if (x1 == 0) {
                tableModel3.setValueAt("True", 5, 1);
            }
            else if (x1 == 1) {
                tableModel3.setValueAt("False", 5, 1);
            }
            else if (x1 == 2) {
                tableModel3.setValueAt("Auto", 5, 1);
            }

            //STP State
            x1 = ((SnmpInt)varArray[19]).intValue();
            // Same six-state mapping as port one, read from index 19.
            if (x1 == 1) {
                tableModel3.setValueAt("Disabled", 6, 1);
            }
            else if (x1 == 2) {
                tableModel3.setValueAt("Discarding", 6, 1);
            }
            else if (x1 == 3) {
                tableModel3.setValueAt("Listening", 6, 1);
            }
            else if (x1 == 4) {
                tableModel3.setValueAt("Learning", 6, 1);
            }
            else if (x1 == 5) {
                tableModel3.setValueAt("Forwarding", 6, 1);
            }
            else if (x1 == 6) {
                tableModel3.setValueAt("Broken", 6, 1);
            }

            //Forward Transitions
            tmpString = varArray[20].toString();
            tableModel3.setValueAt(tmpString, 7, 1);

            //Oper Path Cost
            tmpString = varArray[21].toString();
            tableModel3.setValueAt(tmpString, 8, 1);

            //Oper Edge Port State
            x1 = ((SnmpInt)varArray[22]).intValue();
            if (x1 == 1) {
                tableModel3.setValueAt("True", 9, 1);
            }
            else if (x1 == 2) {
                tableModel3.setValueAt("False", 9, 1);
            }

            //Oper Point-to-Point MAC
            x1 = ((SnmpInt)varArray[23]).intValue();
            if (x1 == 1) {
                tableModel3.setValueAt("True", 10, 1);
            }
            else {
                tableModel3.setValueAt("False", 10, 1);
            }

            //Root Bridge ID
            tmpString = bytesToRootID(varArray[24].toBytes());
            tableModel3.setValueAt(tmpString, 11, 1);

            //Root Path Cost
            value = (SnmpInt)varArray[25];
            // As for port one, the SnmpInt object is stored directly and rendered through
            // toString.
            tableModel3.setValueAt(value, 12, 1);

            //Designated Bridge ID
            tmpString = bytesToRootID(varArray[26].toBytes());
            tableModel3.setValueAt(tmpString, 13, 1);

            //Designated Port ID
            tmpString = bytesToRootID(varArray[27].toBytes());
            // The same six-character cut as for port one, so a value shorter than two bytes throws
            // into the catch.
            tmpString = tmpString.substring(0, 6); //keep the first 6 characters
            tableModel3.setValueAt(tmpString, 14, 1);
        }
        catch (Exception e) {
            // Any decoding exception is printed, and control then falls through to re-enable the
            // buttons; rows not yet written keep "--".
            e.printStackTrace();
        }

        // Reached after a full fill or after a caught exception; the early returns above skip it.
        setBtnState(true);
        setNormalCursor();
    }

    /*
     *dummy method
     */
    public void setResult(ConfigResultEvent ce) {}

    /*
     *Query data
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Each click starts a new thread that re-runs both requests and redraws all three tables.
        startQueryThread();
    }

    /*
     *Export data
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        // The dialog comes from getInstance for this panel's window; head and content are new on
        // every click.
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector head = new Vector();
        Vector content = new Vector();
        // Only the visible tab is exported, chosen by the tab index fixed in jbInit.
        if (jTabbedPane1.getSelectedIndex() == 0) {
            dialog.addExportHeader("Title", "Rstp Status Bridge");
            dialog.addDefaultExportHeader(props);
            DefaultTableModel exportModel = (DefaultTableModel) jTable1.getModel();
            // getDataVector returns the model's rows as vectors of cell values, so each element
            // added after the header is one row holding the item and its value.
            Vector data = exportModel.getDataVector();
            for (int i = 0; i < exportModel.getColumnCount(); i++) {
                head.add(exportModel.getColumnName(i));
            }
            // The column names form the first row of the export, ahead of the data rows.
            content.add(head);
            for (int i = 0; i < data.size(); i++) {
                content.add(data.get(i));
            }
            dialog.setExportData(content);
        }
        else if (jTabbedPane1.getSelectedIndex() == 1) {
            dialog.addExportHeader("Title", "Rstp Status Port GE1");
            dialog.addDefaultExportHeader(props);
            DefaultTableModel exportModel = (DefaultTableModel) jTable2.getModel();
            Vector data = exportModel.getDataVector();
            for (int i = 0; i < exportModel.getColumnCount(); i++) {
                head.add(exportModel.getColumnName(i));
            }
            content.add(head);
            for (int i = 0; i < data.size(); i++) {
                content.add(data.get(i));
            }
            dialog.setExportData(content);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2) {
            dialog.addExportHeader("Title", "Rstp Status Port GE2");
            dialog.addDefaultExportHeader(props);
            DefaultTableModel exportModel = (DefaultTableModel) jTable3.getModel();
            Vector data = exportModel.getDataVector();
            for (int i = 0; i < exportModel.getColumnCount(); i++) {
                head.add(exportModel.getColumnName(i));
            }
            content.add(head);
            for (int i = 0; i < data.size(); i++) {
                content.add(data.get(i));
            }
            dialog.setExportData(content);
        }
        dialog.setVisible(true);
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter on the focused button clicks it, but only while the button is enabled, so the
        // keyboard respects the disabling done during a query.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
             if(refreshBtn.isEnabled()) {
                 refreshBtn.doClick();
             }
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        // Same Enter handling for export: doClick fires the action listener only while the button
        // is enabled.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
                if(exportBtn.isEnabled()) {
                    exportBtn.doClick();
                }
        }
    }

}
