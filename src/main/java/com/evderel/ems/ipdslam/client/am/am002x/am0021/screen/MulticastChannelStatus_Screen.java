/*
 * Shows, in a read-only table, rows that an SNMP agent reports for one slot and port, with refresh
 * and export. The host calls setProperties and then customInit, which picks the initial slot and
 * port from the properties, hooks the combo boxes and starts the first query. Each refresh or
 * selection change runs run() on a new thread: it clears the table and reads a mode value from the
 * agent. Depending on that value it reports an error, shows a disabled warning, or sets the proxy
 * columns and fills rows filtered by the selected interface. Export passes the header and rows to
 * ExportDialog, and destroy stops the current query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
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

public class MulticastChannelStatus_Screen extends JPanel implements
        CustomInterface, Runnable {
    /**
     * Launch properties from the host, null until setProperties runs; customInit parses cardIndex
     * and portIndex from them, and export adds them as default headers.
     */
    Properties props = null;

    /**
     * Carries the same properties; customInit hands it to miniDslamUtil, so setProperties has to
     * run before customInit.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Stays null when the no-argument constructor is used, as main does; jbInit passes it to
     * SNMPUtil.
     */
    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    /**
     * The one thread that run() accepts as current; replaced on every start and cleared on stop.
     * It is volatile so each query thread reads the latest value when it compares itself with it.
     */
    private volatile Thread queryThread = null;

    /**
     * Checked by the query methods just before they send a request; set by stopQueryThread and
     * reset to false by startQueryThread.
     */
    boolean isThreadStop = false;

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel3 = new JPanel();

    JButton exportBtn = new JButton();

    JButton refreshBtn = new JButton();

    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();

    JComboBox slotCb = new JComboBox();

    JComboBox portCb = new JComboBox();

    BorderLayout borderLayout2 = new BorderLayout();

    JScrollPane jScrollPane1 = new JScrollPane();

    MultiColorTable jTable1 = new MultiColorTable();

    Font font1 = new Font("SansSerif", Font.PLAIN, 12);

    Font font2 = new Font("SansSerif", Font.PLAIN, 12);

    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));

    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));

    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * One-based slot and port read from the properties; they only choose the initial combo
     * selections.
     */
    private int cardIndex, portIndex;

    JLabel jLabel3 = new JLabel();

    /**
     * Holds the single entry "1" and is disabled; customInit hides it with its label, and the
     * queries pass shelf "1" to IfIndex.SSPtoIfIndex.
     */
    JComboBox shelfCb = new JComboBox();

    public MulticastChannelStatus_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MulticastChannelStatus_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the layout, fills the combos and creates miniDslamUtil; both constructors call it and
     * print any exception instead of rethrowing it.
     */
    private void jbInit() throws Exception {
        // Set screen layout
        this.setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setText("Port: ");
        jPanel1.setLayout(flowLayout1);
        exportBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        exportBtn
                .addKeyListener(new MulticastChannelStatus_Screen_exportBtn_keyAdapter(
                        this));
        exportBtn
                .addActionListener(new MulticastChannelStatus_Screen_jButton2_actionAdapter(
                        this));
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn
                .addKeyListener(new MulticastChannelStatus_Screen_refreshBtn_keyAdapter(
                        this));
        refreshBtn
                .addActionListener(new MulticastChannelStatus_Screen_refreshBtn_actionAdapter(
                        this));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        slotCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        slotCb.setMinimumSize(new Dimension(100, 24));
        slotCb.setPreferredSize(new Dimension(100, 24));

        // Slot entries 1 to 14 in order, so the selected index plus one is the slot number that
        // every query uses.
        for (int t = 1; t < 15; t++) {
            slotCb.addItem(new Card(t));
        }

        portCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        portCb.setMinimumSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));

        // Port entries 1 to 48, under the same index-plus-one rule.
        for (int p = 1; p < 49; p++) {
            portCb.addItem(new Port(p));
        }

        jPanel1.setBorder(border1);
        jPanel2.setBorder(border2);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel3.setText("Shelf: ");
        shelfCb.setPreferredSize(new Dimension(100, 24));
        shelfCb.addItem("1");
        shelfCb.setEnabled(false);
        shelfCb.setMinimumSize(new Dimension(100, 24));
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel3, BorderLayout.SOUTH);
        exportBtn.setText("Export");
        refreshBtn.setText("Refresh");
        jLabel1.setText("Slot: ");
        jPanel3.add(refreshBtn);
        jPanel3.add(exportBtn);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel3, null);
        jPanel1.add(shelfCb, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(slotCb, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(portCb, null);
        // Table UI setting
        initTableHeader(jTable1);
        // Set Font
        UIUtil.setAllComponentFont(this);

        // Init SNMPUtil
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }

    /**
     * Installs an empty model whose cells cannot be edited; run() later sets the columns through
     * igmpSnoopUI or igmpProxyUI before any rows are added.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean enabled) {
        refreshBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
    }

    /**
     * Removes all rows but keeps the column headers, so row numbering, which counts from the
     * current row count, starts again at 1.
     */
    public void clearScreen() {
        DefaultTableModel tableModel = ((DefaultTableModel) jTable1.getModel());
        tableModel.setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Needs setProperties first, because Integer.parseInt throws NumberFormatException when
     * cardIndex or portIndex is missing or not a number. Example: cardIndex 5 selects index 4,
     * which is slot 5, while cardIndex 0 or 15 falls back to index 0.
     */
    public void customInit(Applet applet) {
        shelfCb.setVisible(false);
        jLabel3.setVisible(false);

        miniDslamUtil.setParameterObject(po);
        // Set Slot and Port dropdown list selection
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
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

        // The listeners are added only after the initial selections, so those selections start no
        // query; from here on each selection change starts a new one.
        slotCb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                startQueryThread();
            }
        });
        portCb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                startQueryThread();
            }
        });

        // First query, for the initial slot and port.
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * A new thread is started on every call, and the previous one is neither stopped nor awaited.
     * run() lets one thread fill the table at a time, and a thread that is no longer current skips.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Once queryThread is cleared, a thread that has not yet entered run() returns at its identity
     * check. isThreadStop makes the query methods return before their next request.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Reads the value as a bit map, most significant bit first, and returns the zero-based
     * positions of the set bits in ascending order. Position k is eight times the byte index plus
     * the bit index, so the bytes 0x80, 0x01 give 0 and 15. Dividing by the mask yields 1 exactly
     * when the bit is set, and this holds for bit 128 of a negative byte too.
     */
    public Vector parseAllPort(SnmpVar SnmpV) {
        System.out.println("parse ports");
        int k = 0;
        Vector vector = new Vector();
        int[] bitMasks = { 128, 64, 32, 16, 8, 4, 2, 1 };
        byte[] bytes = SnmpV.toBytes();

        // Each set bit in the port map gives one zero-based port number
        for (int j = 0; j < bytes.length; j++) {
            byte b = bytes[j];
            for (int i = 0; i < bitMasks.length; i++) {
                if (((b & bitMasks[i]) / bitMasks[i]) == 1) {
                    Integer integer = new Integer(k);

                    System.out.println(integer);
                    vector.add(integer);
                }
                // k advances for every bit, set or not, so each position stays tied to its byte
                // and bit.
                k++;
            }
        }
        return vector;
    }

    /**
     * Walks one table column and maps the set bits of each row's value to slot and port, adding a
     * row only for the selected pair. The column OID has 14 elements, so element 14 of a row OID
     * fills the last cell, and elements 15 to 20, in hex and joined by colons, fill the group MAC
     * cell.
     */
    public void getIGMPSnoopInfo() {
        // IGMP Snoop
        String[] snoopOids = { ".1.3.6.1.4.1.3646.1300.7.3.1.4.1.3" };

        System.out.println(".1.3.6.1.4.1.3646.1300.7.3.1.4.1.3");
        Object obj = null;
        try {
            // Skips the request when the thread has been asked to stop.
            if (isThreadStop)
                return;
            obj = miniDslamUtil.queryValues(snoopOids,
                    null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // On a failed query the timeout or the agent's error string is shown; when no error
            // string is set, execution goes on, and a null result then adds no rows.
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.OK_OPTION);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.OK_OPTION);
                }

                // Refresh is enabled again so that a failed query can be retried.
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
            }

            SnmpVarBind[][] varBinds = (SnmpVarBind[][]) obj;
            if (varBinds != null && varBinds.length > 0) {

                for (int i = 0; i < varBinds.length; i++) {
                    int[] vlanOid = varBinds[i][0].getObjectID()
                            .toIntArray();

                    System.out.println(varBinds[i][0].getVariable());
                    Vector vector = parseAllPort(varBinds[i][0].getVariable());
                    for (int k = 0; k < vector.size(); k++) {
                        Integer integer = (Integer) vector.get(k);
                        // Each slot has 48 ports: position 100 gives slot 100/48+1 = 3 and port
                        // 100%48+1 = 5, shown as LC3-5.
                        int port = integer.intValue() % 48 + 1;
                        int slot = integer.intValue() / 48 + 1;
                        System.out.println("LC" + slot + ", " + "Port " + port);

                        // Positions that belong to any other slot or port add nothing.
                        if (slot == slotCb.getSelectedIndex() + 1
                                && port == portCb.getSelectedIndex() + 1) {
                            String[] lineData = new String[4];
                            lineData[0] = String.valueOf(jTable1.getRowCount() + 1);
                            lineData[1] = "LC" + slot + "-" + port;
                            lineData[2] = Integer.toHexString(vlanOid[15]) + ":"
                                    + Integer.toHexString(vlanOid[16]) + ":"
                                    + Integer.toHexString(vlanOid[17]) + ":"
                                    + Integer.toHexString(vlanOid[18]) + ":"
                                    + Integer.toHexString(vlanOid[19]) + ":"
                                    + Integer.toHexString(vlanOid[20]);
                            lineData[3] = "" + vlanOid[14];

                            if (lineData != null) {
                                ((DefaultTableModel) jTable1.getModel())
                                        .addRow(lineData);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Queries two table columns together, so row i holds the first column in varBinds[i][0] and
     * the second in varBinds[i][1]. A row is kept only when OID element 13, the first index after
     * the 13-element column OID, equals the interface string for shelf 1 and the selected slot and
     * port.
     */
    public void getIGMPProxyInfo0() {
        String ssp = IfIndex.SSPtoIfIndex("1",
                String.valueOf((slotCb.getSelectedIndex() + 1)),
                String.valueOf((portCb.getSelectedIndex() + 1)));
        System.out.println(ssp);

        String[] proxyOids = {
                ".1.3.6.1.4.1.3646.1300.7.14.6.1.3",
                ".1.3.6.1.4.1.3646.1300.7.14.6.1.4",
        };

        Object obj = null;
        try {
            if (isThreadStop)
                return;
            obj = miniDslamUtil.queryValues(proxyOids,
                    null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.OK_OPTION);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.OK_OPTION);
                }
                // Along with refresh, the cursor is reset here because run() returns only after
                // this method ends.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null)
                    return;
            }

            SnmpVarBind[][] varBinds = (SnmpVarBind[][]) obj;
            if (varBinds != null && varBinds.length > 0) {
                for (int i = 0; i < varBinds.length; i++) {
                    int[] oid = varBinds[i][0].getObjectID().toIntArray();
                    // After the interface index, elements 14 to 17 form the channel address and
                    // elements 18 to 21 the client address, each joined with dots.
                    if (ssp.equals("" + oid[13])) {
                        String[] lineData = new String[6];
                        lineData[0] = String.valueOf(jTable1.getRowCount() + 1);
                        lineData[1] = IfIndex.IfIndextoS_P(String
                                .valueOf(oid[13]));
                        lineData[2] = oid[14] + "." + oid[15] + "." + oid[16]
                                + "." + oid[17];
                        lineData[3] = oid[18] + "." + oid[19] + "." + oid[20]
                                + "." + oid[21];
                        // The first column's value becomes colon-separated hex through
                        // getMacAddress.
                        lineData[4] = getMacAddress(varBinds[i][0].getVariable()
                                .toString());
                        // States 0, 1 and 2 map to Idle, Poll and Active; any other value leaves
                        // the State cell null.
                        if (varBinds[i][1].getVariable().toString().equals("0")) {
                            lineData[5] = "Idle";
                        } else if (varBinds[i][1].getVariable().toString()
                                .equals("1")) {
                            lineData[5] = "Poll";
                        } else if (varBinds[i][1].getVariable().toString()
                                .equals("2")) {
                            lineData[5] = "Active";
                        }
                        ((DefaultTableModel) jTable1.getModel())
                                .addRow(lineData);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each character code into lowercase hex padded to at least two digits and joins the
     * results with colons. Example: codes 1 and 171 give "01:ab". Null or empty input gives "",
     * and a code above 255 keeps all of its digits.
     */
    public String getMacAddress(String mac) {
        if (mac == null || mac.equals("")) {
            return "";
        } else {
            String ap = "";
            char[] apChar = mac.toCharArray();
            for (int i = 0; i < mac.length(); i++) {
                String str = "" + Integer.toHexString(apChar[i]);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                ap = ap + str + ":";
            }
            if (ap.length() > 0) {
                ap = ap.substring(0, ap.length() - 1);
            } else {
                return "";
            }
            return ap;
        }
    }

    /**
     * Queries one column under the OID prefix of the selected interface and adds rows whose OID
     * starts with that prefix. Each row shows the interface, a dotted address from OID elements 14
     * to 17, and the state mapped as in getIGMPProxyInfo0.
     */
    public void getIGMPProxyInfo() {
        String ssp = IfIndex.SSPtoIfIndex("1",
                String.valueOf((slotCb.getSelectedIndex() + 1)),
                String.valueOf((portCb.getSelectedIndex()) + 1));

        String[] statusOids = { ".1.3.6.1.4.1.3646.1300.7.14.6.1.2." + ssp };
        System.out.println(".1.3.6.1.4.1.3646.1300.7.14.6.1.2." + ssp);

        try {
            if (isThreadStop)
                return;

            Object obj = miniDslamUtil
                    .queryValues(statusOids,
                            null,
                            SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.OK_OPTION);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.OK_OPTION);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null)
                    return;
            }

            SnmpVarBind[][] varBinds = (SnmpVarBind[][]) obj;
            if (varBinds != null && varBinds.length > 0) {
                for (int i = 0; i < varBinds[0].length; i++) {
                    System.out.println("State:" + varBinds[i][0]);

                    if (varBinds[0][i].getObjectID().toString().startsWith(
                            statusOids[0])) {
                        String[] lineData = new String[4];
                        int[] vlanOid = varBinds[i][0].getObjectID()
                                .toIntArray();

                        lineData[0] = String.valueOf(jTable1.getRowCount() + 1);
                        lineData[1] = IfIndex.IfIndextoS_P(String
                                .valueOf(vlanOid[13]));
                        lineData[2] = vlanOid[14] + "." + vlanOid[15] + "."
                                + vlanOid[16] + "." + vlanOid[17];

                        if (varBinds[i][0].getVariable().toString().equals("0")) {
                            lineData[3] = "Idle";
                        } else if (varBinds[i][0].getVariable().toString()
                                .equals("1")) {
                            lineData[3] = "Poll";
                        } else if (varBinds[i][0].getVariable().toString()
                                .equals("2")) {
                            lineData[3] = "Active";
                        }
                        ((DefaultTableModel) jTable1.getModel())
                                .addRow(lineData);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one scalar value and returns it as an int, or -1 when the result is null or SnmpNull,
     * which run() treats as a failed query. Integer.parseInt throws when the value is not numeric.
     */
    public int getSystemManageIgmp() {
        Object obj = miniDslamUtil
                .queryValues(
                        ".1.3.6.1.4.1.3646.1300.7.1.16.3.1.0",
                        SNMPUtil.QUERY_TYPE_MULTI);

        if ((obj == null) || (obj instanceof SnmpNull)) {
            return -1;
        }
        SnmpVar[] colValues = (SnmpVar[]) obj;
        return Integer.parseInt(colValues[0].toString());
    }

    /**
     * Disables both selectors and both buttons, then warns. No code in this class re-enables the
     * combos, and setBtnState re-enables only the two buttons.
     */
    public void showIGMPDisabledStatus() {
        slotCb.setEnabled(false);
        portCb.setEnabled(false);
        refreshBtn.setEnabled(false);
        exportBtn.setEnabled(false);
        JOptionPane
                .showConfirmDialog(
                        UIUtil.getWindow(this),
                        "Both IGMP Snooping and IGMP proxy functions are disabled!",
                        "Multicast Channel Status",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null);
        setNormalCursor();
    }

    /**
     * Reports errors the same way the query methods do: a timeout message when the last error code
     * is TIMEOUT, otherwise the last error string if there is one. Only refresh is re-enabled, so
     * export stays disabled after a failed run.
     */
    public void showTimeoutStatus() {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil
                    .showStatus(
                            UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.OK_OPTION);
        } else if (miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                    miniDslamUtil.getLastErrorString(),
                    JOptionPane.OK_OPTION);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Four columns; the rows that getIGMPSnoopInfo builds follow this order.
     */
    public void igmpSnoopUI() {
        ((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(new String[] {
                "No.",
                "Slot-Port",
                "Multicast Group MAC",
                "VLAN" });
    }

    /**
     * Six columns, in the order of the rows that getIGMPProxyInfo0 builds.
     */
    public void igmpProxyUI() {
        ((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(new String[] {
                "No.",
                "Slot-Port",
                "Multicast Channel",
                "Client IP",
                "Client MAC",
                "State" });
    }

    /**
     * Synchronized on the screen, so query threads run one at a time, and a thread that is no
     * longer queryThread returns without touching the table. A mode of -1 reports the query error
     * and 3 shows the disabled warning. Modes 1 and 2 both load the proxy columns and rows, and
     * any other value leaves the table empty. Only modes other than -1 and 3 reach the final
     * re-enable.
     */
    public synchronized void run() {
        if (Thread.currentThread() != queryThread) {
            return;
        }
        setBusyCursor();
        setBtnState(false);

        // The table is cleared before querying, so old rows disappear even when the query fails.
        clearScreen();

        int flag = getSystemManageIgmp();
        System.out.println("Get System Manage Igmp:" + flag);
        if (flag == -1) {
            showTimeoutStatus();
            return;
        } else {
            if (flag == 3) {
                showIGMPDisabledStatus();
                return;
            } else {
                if (flag == 1) {
                    igmpProxyUI();
                    System.out.println("IGMP Proxy");
                    getIGMPProxyInfo0();
                } else if (flag == 2) {
                    igmpProxyUI();
                    System.out.println("IGMP Proxy");
                    getIGMPProxyInfo0();
                }
            }

        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Runs the screen alone in a window, without an applet or properties; SNMPUtil.initForTest
     * receives the screen after the window is shown. customInit is not called here.
     */
    public static void main(String args[]) {
        JFrame jf = new JFrame();
        jf.setTitle("Multicast Channel Status List");
        jf.setSize(600, 480);
        MulticastChannelStatus_Screen frame = new MulticastChannelStatus_Screen();
        jf.getContentPane().add(frame);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();

        SNMPUtil.initForTest(frame);
    }

    /**
     * Builds a vector whose first element holds the column names, followed by the model's own row
     * vectors. It gives that vector to the dialog from ExportDialog.getInstance, along with a
     * title header and the default headers taken from props.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        // Export
        ExportDialog export = ExportDialog.getInstance(UIUtil
                .getWindow(this));
        export.addExportHeader("Title", "Multicast Channel Status");
        export.addDefaultExportHeader(props);

        DefaultTableModel dt = (DefaultTableModel) jTable1.getModel();
        Vector vector = dt.getDataVector();
        Vector newVector = new Vector();
        Vector colVector = new Vector();
        for (int i = 0; i < dt.getColumnCount(); i++) {
            colVector.add(dt.getColumnName(i));
        }
        newVector.add(0, colVector);
        for (int i = 0; i < vector.size(); i++) {
            newVector.add(i + 1, vector.get(i));
        }

        export.setExportData(newVector);
        export.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Releasing Enter while the button is enabled clicks it, which fires its action listeners, so
     * no refresh starts while a query has the buttons disabled.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    /**
     * Same Enter-to-click rule for the export button.
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
            exportBtn.doClick();
        }
    }
}
