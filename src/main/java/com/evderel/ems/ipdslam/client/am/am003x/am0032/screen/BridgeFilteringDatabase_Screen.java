/*
 * Swing panel that reads bridge filtering database entries for one slot and port over SNMP, shows
 * them in a seven-column table, and deletes selected entries. setProperties must run before
 * customInit, because customInit reads cardIndex and portIndex from those properties, selects the
 * matching slot and port, calls getTag on the calling thread, and then starts the first background
 * query. Every query goes through startQueryThread, which replaces the shared queryThread field;
 * run checks that field so only the most recent thread fills the table. Delete sends SNMP sets
 * whose outcome comes back through setResult, and a successful outcome starts a new query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import javax.swing.table.DefaultTableModel;

/**
 * Runnable is the body of each background query thread, and ConfigResultListener receives the
 * outcome of the delete sets sent through miniDslamUtil.
 */
public class BridgeFilteringDatabase_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Read by customInit for cardIndex and portIndex and by the export handler for its default
     * headers, so it is null until setProperties runs.
     */
    Properties props = null;
    /**
     * Filled from props in setProperties and handed to miniDslamUtil in customInit, which gives
     * the SNMP layer its parameters.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created at the end of jbInit with the applet field, which is still null when the no-argument
     * constructor is used; this panel is its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * One-based slot number from the "cardIndex" property; it is used only to choose the starting
     * slot selection.
     */
    private int cardIndex;
    private int portIndex;
    /**
     * Holds the thread that should perform the next query; run compares the current thread with
     * it, so an older thread waiting on the lock quits without touching the table.
     */
    private volatile Thread queryThread = null;
    private boolean isQueryEnd = false;
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, right after
     * clearing the table.
     */
    boolean isThreadStop = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout2 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox shelfCb = new JComboBox();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    JButton deleteBtn = new JButton();

    public BridgeFilteringDatabase_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BridgeFilteringDatabase_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        jTable1.setFont(new Font("SansSerif", 0, 12));
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        jTable1.addMouseListener(new BridgeFilteringDatabase_Screen_jTable1_mouseAdapter(this));
        exportBtn.setFont(new Font("SansSerif", 0, 12));
        exportBtn.addKeyListener(new BridgeFilteringDatabase_Screen_exportBtn_keyAdapter(this));
        // The export button is wired through the jButton2 adapter, so its clicks arrive in
        // jButton2_actionPerformed.
        exportBtn.addActionListener(new BridgeFilteringDatabase_Screen_jButton2_actionAdapter(this));
        refreshBtn.setFont(new Font("SansSerif", 0, 12));
        refreshBtn.addKeyListener(new BridgeFilteringDatabase_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new BridgeFilteringDatabase_Screen_refreshBtn_actionAdapter(this));
        jScrollPane1.setFont(new Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jPanel2.setBorder(border2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");
        portCb.setMinimumSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));
        // Adds ports 1 to 48, so list index i holds port i+1; run and customInit depend on this
        // offset.
        for (int i = 1; i < 49; i++) {
            portCb.addItem(new Port(i));
        }

        slotCb.setMinimumSize(new Dimension(100, 24));
        slotCb.setPreferredSize(new Dimension(100, 24));
        // Adds slots 1 to 14, so list index i holds slot i+1, matching the range check in
        // customInit.
        for (int i = 1; i <= 14; i++) {
            slotCb.addItem(new Card(i));
        }

        shelfCb.setPreferredSize(new Dimension(100, 24));
        // Only shelf "1" exists, and run and the delete handler also hard-code shelf 1, so this
        // combo only affects the display.
        shelfCb.addItem("1");
        shelfCb.setEnabled(false);
        shelfCb.setMinimumSize(new Dimension(100, 24));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new BridgeFilteringDatabase_Screen_deleteBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1);
        jPanel1.add(shelfCb);
        jPanel1.add(jLabel2);
        jPanel1.add(slotCb);
        jPanel1.add(jLabel3);
        jPanel1.add(portCb);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        exportBtn.setText("Export");
        refreshBtn.setText("Refresh");
        jPanel3.setLayout(flowLayout1);
        jPanel1.setLayout(flowLayout2);
        jPanel3.add(refreshBtn);
        jPanel3.add(deleteBtn);
        jPanel3.add(exportBtn);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        // Must run before getTag, which looks up column 5 by index and fails if the columns do not
        // exist yet.
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a model in which no cell can be edited, then adds the columns in a fixed order; run
     * fills cells by index and the delete handler reads columns 1 to 4 by index, so reordering the
     * columns breaks both.
     */
    void initTableHeader(JTable jTable1) {
        jTable1.setModel(new DefaultTableModel() {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("MAC Address");
        model.addColumn("VLAN ID");
        model.addColumn("Type");

    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns the refresh, delete and export buttons on or off together; callers then re-enable
     * single buttons as needed.
     */
    public void setBtnState(boolean b) {
        refreshBtn.setEnabled(b);
        deleteBtn.setEnabled(b);
        exportBtn.setEnabled(b);
    }

    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Integer.parseInt throws NumberFormatException if either property is missing or not a number.
     * A value outside the valid range falls back to the first entry; for example, cardIndex 20
     * selects slot 1. The listeners are added only after the initial selections, so setting those
     * selections starts no query, and only the two explicit calls at the end query the device.
     */
    public void customInit(Applet applet) {
        shelfCb.setVisible(false);
        jLabel1.setVisible(false);
        miniDslamUtil.setParameterObject(po);
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));

        // A cardIndex of 3 selects list index 2, which run turns back into slot 3.
        if (cardIndex >= 1 && cardIndex <= 14) {
            slotCb.setSelectedIndex(cardIndex - 1);
        } else {
            slotCb.setSelectedIndex(0);
        }

        if (portIndex >= 1 && portIndex <= 48) {
            portCb.setSelectedIndex(portIndex - 1);
        } else {
            portCb.setSelectedIndex(0);
        }

        slotCb.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                startQueryThread();
            }
        });

        portCb.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                startQueryThread();
            }
        });
        // getTag finishes its blocking query before the first background query starts, so the VLAN
        // column is already hidden or shown when rows arrive.
        getTag();
        startQueryThread();
    }

    /**
     * Runs a single blocking query on the caller's thread. Delete stays disabled afterwards and is
     * enabled again only by clicking a table row.
     */
    public void getTag() {
        this.setBusyCursor();
        setBtnState(false);

        try {
            // The tagged mode (column 18) of the network card, slot 5 (10500).
            String[] list1 = { ".1.3.6.1.4.1.3646.1300.100.1.11.1.18.10500" };
            Object result = miniDslamUtil.queryValues(list1, null, SNMPUtil.QUERY_TYPE_MULTI);
            // A timeout takes priority over any stored error string. With neither, no message is
            // shown, but the method still returns with only refresh re-enabled.
            if (result == null || (result instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                this.setNormalCursor();
                return;
            }
            // The cast relies on a multi query returning SnmpVar[]; any exception here or during
            // the column change is caught below, and the buttons are restored.
            SnmpVar[] vars = (SnmpVar[]) result;

            // A "2" hides column 5 (VLAN ID) by setting it to zero width and making it fixed.
            if (vars[0].toString().equals("2")) {
                jTable1.getColumnModel().getColumn(5).setMinWidth(0);
                jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
                jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
                jTable1.getColumnModel().getColumn(5).setResizable(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Delete is left disabled, so a selection made before this call must be clicked again to
        // enable it.
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        this.setNormalCursor();
    }

    public void destroy() {
        this.stopQueryThread();
    }

    /**
     * Each call starts a new thread; queries run one at a time, and a thread that has been
     * replaced before it starts does nothing.
     */
    public void startQueryThread() {
        // The flag must be cleared here; after a stopQueryThread call it would otherwise make the
        // new thread return right after clearing the table.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Nulling the field makes any thread still waiting for the run lock fail the identity check
     * and return.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Being synchronized on the panel makes queries run one after another. A thread that is
     * replaced while it runs still finishes and adds its rows.
     */
    public synchronized void run() {

        if (Thread.currentThread() != queryThread) {
            return;
        }
        this.setBusyCursor();
        setBtnState(false);
        // The table is emptied before the stop check, so a stopped query still leaves an empty
        // table.
        clearScreen();
        try {
            if (isThreadStop) {
                return;
            }
            // Converts shelf 1 and the one-based slot and port into the interface index used as
            // the instance prefix; for example, slot list index 2 and port list index 0 become
            // "1", "3", "1".
            String ifIndex = IfIndex.SSPtoIfIndex("1", slotCb.getSelectedIndex()+1 + "", portCb.getSelectedIndex()+1 + "");
            // In each result row, the varbinds follow this request order: index 0 is column 2
            // (entry type), index 1 is column 3 (VLAN ID), and index 2 is column 1 (MAC).
            String[] list = { ".1.3.6.1.4.1.3646.1300.100.1.9.1.1.2." + ifIndex,
                    ".1.3.6.1.4.1.3646.1300.100.1.9.1.1.3." + ifIndex,
                    ".1.3.6.1.4.1.3646.1300.100.1.9.1.1.1." + ifIndex };
            Object result = miniDslamUtil.queryValues(list, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // When an error string exists, the method returns here. Otherwise it continues, and a
            // null result leaves varbinds null, so the table stays empty and the buttons are
            // restored below.
            if (result == null || (result instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                this.setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
            }

            SnmpVarBind[][] varbinds = (SnmpVarBind[][]) result;
            String[][] dataList = null;
            if (varbinds != null && varbinds.length > 0) {
                // Each row gets one cell per table column (seven), and the cells are filled by
                // index below.
                dataList = new String[varbinds.length][jTable1.getColumnCount()];
                for (int i = 0; i < dataList.length; i++) {
                    // instance suffix after the 14-part column OID: ifIndex.vpi.vci.mac
                    int[] oid = varbinds[i][0].getObjectID().toIntArray();
                    dataList[i][0] = String.valueOf(i + 1);
                    // Converts the interface index back into slot-port text; the delete handler
                    // reverses this by prefixing "1-" before converting back to an index.
                    dataList[i][1] = IfIndex.IfIndextoS_P(oid[14] + "");
                    dataList[i][2] = oid[15] + "";
                    dataList[i][3] = oid[16] + "";
                    dataList[i][4] = getMacAddress(varbinds[i][2].getVariable().toString());
                    dataList[i][5] = varbinds[i][1].getVariable().toString();
                    String type = varbinds[i][0].getVariable().toString();

                    // Type codes 1 to 8 map to names; any other value leaves the Type cell null.
                    if (type.equals("1")) {
                        dataList[i][6] = "learned-unique";
                    } else if (type.equals("2")) {
                        dataList[i][6] = "learned-spoofed-active";
                    } else if (type.equals("3")) {
                        dataList[i][6] = "learned-spoofed-inactive";
                    } else if (type.equals("4")) {
                        dataList[i][6] = "acl-deny";
                    } else if (type.equals("5")) {
                        dataList[i][6] = "acl-permit";
                    } else if (type.equals("6")) {
                        dataList[i][6] = "learned-routed";
                    } else if (type.equals("7")) {
                        dataList[i][6] = "static";
                    } else if (type.equals("8")) {
                        dataList[i][6] = "learned-unique-non-aged";
                    }
                    ((DefaultTableModel) jTable1.getModel()).addRow(dataList[i]);

                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached after both success and a caught exception; delete stays disabled until a row is
        // clicked.
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        this.setNormalCursor();
    }

    /**
     * Renders each char of the value as lowercase hex, padded to two digits and joined by colons;
     * for example, two chars with values 10 and 255 give "0a:ff". A char above 0xff gives more
     * than two digits, and the delete handler parses the groups back with radix 16.
     */
    public String getMacAddress(String str) {
        if (str == null || str.equals("")) {
            return "";
        } else {
            String macAddr = "";
            char[] charArray = str.toCharArray();
            for (int i = 0; i < str.length(); i++) {
                String hexString = Integer.toHexString(charArray[i]) + "";
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                macAddr += hexString + ":";
            }

            if (macAddr.length() <= 0) {
                return "";
            } else {
                // Drops the trailing colon left by the loop.
                return macAddr.substring(0, macAddr.length() - 1);
            }
        }
    }

    /**
     * Called through the ConfigResultListener interface after the delete sets. All buttons return
     * except delete, which waits for a new row click. A successful set starts a new query, so the
     * removed entries disappear from the table.
     */
    public void setResult(ConfigResultEvent evt) {
        this.setBtnState(true);
        deleteBtn.setEnabled(false);
        Vector res = SNMPUtil.getConfigResult(evt);

        if (!SNMPUtil.isConfigSuccess(res)) {
            if (SNMPUtil.isTimeOut(res)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), res);
            }
        } else {
            startQueryThread();
        }
        this.setNormalCursor();
    }

    // This main method is only for test
    public static void main(String[] args) {
        // Runs with no applet, so the SNMP helper gets null, and SNMPUtil.initForTest prepares it
        // for standalone use.
        JFrame frame = new JFrame();
        frame.setTitle("Filtering Database Entry List");
        frame.setSize(800, 600);
        BridgeFilteringDatabase_Screen panel = new BridgeFilteringDatabase_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Builds the export data with the column names as row 0, followed by each table row in display
     * order. The rows are added by reference from the model's data vector.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        ExportDialog exportdialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportdialog.addExportHeader("Title", "Bridge Filtering Database");
        exportdialog.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector modeldata = model.getDataVector();
        Vector exportData = new Vector();

        Vector Labs = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            Labs.add(model.getColumnName(i));
        }
        exportData.add(0, Labs);
        for (int i = 0; i < modeldata.size(); i++) {
            exportData.add(i + 1, modeldata.get(i));
        }
        exportdialog.setExportData(exportData);
        exportdialog.setVisible(true);

    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }

    /**
     * Enter on the focused button acts as a click only while the button is enabled, so it cannot
     * start work that is already disabled.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }

    /**
     * After confirmation, each selected row becomes one set of the integer 6 on column 4, with the
     * instance formed as ifIndex.vpi.vci followed by the six MAC bytes in decimal; for example,
     * MAC text "00:0a:10:ff:01:02" ends the OID with ".0.10.16.255.1.2". The buttons stay disabled
     * until setResult reports back.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Bridge Filtering Database", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null) == JOptionPane.YES_OPTION) {
            this.setBusyCursor();
            setBtnState(false);

            int[] selectedRows = jTable1.getSelectedRows();
            String[] oids = new String[selectedRows.length];
            SnmpVar[] setValue = new SnmpVar[selectedRows.length];
            String ifIndex, vpi, vci;
            String macAddress[];
            for (int i = 0; i < setValue.length; i++) {
                int row = selectedRows[i];
                // Column 1 holds slot-port text without a shelf, so "1-" restores the shelf before
                // conversion.
                ifIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
                vpi = jTable1.getValueAt(row, 2).toString();
                vci = jTable1.getValueAt(row, 3).toString();
                macAddress = jTable1.getValueAt(row, 4).toString().split(":");
                setValue[i] = new SnmpInt(6);
                oids[i] = ".1.3.6.1.4.1.3646.1300.100.1.9.1.1.4." + ifIndex + "." + vpi + "." + vci + "."
                        + Integer.parseInt(macAddress[0], 16) + "." + Integer.parseInt(macAddress[1], 16) + "."
                        + Integer.parseInt(macAddress[2], 16) + "." + Integer.parseInt(macAddress[3], 16) + "."
                        + Integer.parseInt(macAddress[4], 16) + "." + Integer.parseInt(macAddress[5], 16);
            }

            if (oids.length > 0) {
                try {
                    // All sets go in one multiple-value request under a single description, and
                    // the reply comes back through setResult.
                    miniDslamUtil.setValues(oids, setValue, SNMPUtil.SET_MULTIPLE_VALUE, "Bridge Filtering Database Delete");
                } catch (Exception ex) {
                    // Only the cursor is restored here; the buttons stay as setBtnState(false)
                    // left them.
                    this.setNormalCursor();
                }
            }
        }
    }

    /**
     * A click enables delete only when at least one row is selected; nothing here disables it
     * again.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (jTable1.getSelectedRowCount() > 0) {
            deleteBtn.setEnabled(true);
        }
    }
}
