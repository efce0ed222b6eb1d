/*
 * Shows a read-only table of ARP proxy entries read over SNMP for one slot and one or all ports.
 * setProperties must come first, then customInit, which hands the parameters to the SNMP helper
 * and either preselects the card's slot or queries at once. Slot and port changes and Refresh
 * clicks call startQueryThread; run then, on a new thread, disables the buttons, clears the table,
 * reads a tag flag and an administrative state, and adds the rows from two OID columns that match
 * the chosen slot and port. Export hands the column names and current rows to the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class AdslARPProxyTable_Screen extends JPanel
        implements CustomInterface, Runnable {
    /**
     * Set by setProperties; customInit reads cardIndex and portIndex from it and export adds
     * default headers from it, so it must be set before either runs.
     */
    Properties props = null;
    /**
     * Filled from the same properties and handed to the SNMP helper in customInit, before the
     * first query.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    boolean isThreadStop = false;
    private int cardIndex;
    private int portIndex;
    /**
     * Static, so every instance of this screen shares the result of the most recent tag check made
     * in run.
     */
    private static boolean tagged = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    /**
     * Read-only text field that shows Enable or Disable for the administrative state read at the
     * start of each query.
     */
    JTextField jLabel2 = new JTextField();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            new Color(255, 255, 255), new Color(165, 163, 151));
    Border border3 = new TitledBorder(border2, "ARP Proxy");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, new Color(255, 255, 255), new Color(158, 158, 158));
    Border border5 = new TitledBorder(border4, "ARP Proxy");
    Border border6 = BorderFactory.createEmptyBorder();
    /**
     * Filled with 14 card items in order, so the selected index is the card number minus one.
     */
    JComboBox slotCb = new JComboBox();
    /**
     * Index 0 is the <ALL> entry and indices 1 to 48 hold ports 1 to 48.
     */
    JComboBox portCb = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    // Constructor for Testing
    public AdslARPProxyTable_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit builds the SNMP helper from it; the
     * no-argument constructor leaves it null.
     */
    public AdslARPProxyTable_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,
                new Color(255, 255, 255), new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(
                new AdslARPProxyTable_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(
                new AdslARPProxyTable_Screen_exportBtn_actionAdapter(this));
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Administrative State:");
        jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabel2.setEditable(false);
        jLabel2.setText("");
        jPanel3.setBorder(border5);
        jLabel3.setText("Slot:");
        jLabel4.setText("Port:");

        for (int i = 1; i <= 14; i++) {
            slotCb.addItem(new Card(i));
        }

        portCb.addItem("<ALL>");
        for (int i = 1; i <= 48; i++) {
            portCb.addItem(new Port(i));
        }

        // Listeners are attached only after both boxes are filled; adding the first item selects
        // it, and a listener already present would fire and start a query during construction.
        portCb.addActionListener(
                new AdslARPProxyTable_Screen_portCb_actionAdapter(this));
        slotCb.addActionListener(
                new AdslARPProxyTable_Screen_slotCb_actionAdapter(this));

        add(jPanel1, BorderLayout.CENTER);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(exportBtn, null);
        add(jPanel3, BorderLayout.NORTH);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        // GridBag columns 0 to 5 in row 0 hold, in order, the Slot label, slot box, Port label,
        // port box, state label and state field.
        jPanel3.add(jLabel2, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 19, 0, 197), 60, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 207, 0, 0), 0, 0));
        jPanel3.add(portCb, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 0, 0), 0, 0));
        jPanel3.add(slotCb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 0, 0), 0, 0));
        jPanel3.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 25, 0, 0), 0, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 0), 0, 0));
        // Columns must exist before run, which resizes column 4 (VLAN ID) by index.
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
        // Built from the applet field, which is still null when the testing constructor is used.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }

    void initTableHeader(JTable table) {
        // Overriding isCellEditable makes every cell read-only.
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("IP Address");
        model.addColumn("MAC");
        model.addColumn("VLAN ID");
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * run disables both buttons while it queries and enables them again on its normal exits.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
    }

    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        // Setting the row count to zero removes every row but keeps the columns.
        model.setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        this.po.setParameters(props);
    }

    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        // Integer.parseInt throws NumberFormatException when either property is missing or not a
        // number, before any query starts.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        // A card's menu opens the screen on that card's slot; selecting it starts the query
        // through slotCb_actionPerformed.
        if (cardIndex > 1 && cardIndex <= 14) {
            // For example cardIndex 5 selects index 4, the fifth card item.
            slotCb.setSelectedIndex(cardIndex - 1);
        } else {
            // Card 1, and any value outside 2 to 14, keeps the current slot selection and queries
            // it directly.
            startQueryThread();
        }
    }

    /**
     * Listeners are removed first so no button or combo event can start a new query while the
     * thread is stopped and the SNMP resources are released.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Any earlier thread is not stopped; run is synchronized, so a second start waits for one
     * still in progress.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag, interrupts the worker if there is one and drops the reference, so the
     * next start creates a fresh thread.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Exceptions in the state read are printed and the table read still runs; exceptions in the
     * table read are printed and the buttons and cursor are still restored at the end.
     */
    public synchronized void run() {//Query start
        setBusyCursor();
        setBtnState(false);

        clearScreen();
        Object obj = null;

        // Rows returned for these two columns are read below as entry [0] and entry [1], in this
        // order.
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.100.17.2.3.1.4",
                ".1.3.6.1.4.1.3646.1300.100.17.2.3.1.7"
        };

        try {
            // Zero minimum, maximum and preferred widths hide the VLAN ID column when untagged;
            // otherwise it can grow up to 500 pixels, preferring 100.
            tagged = TaggedCheck.isTagged(miniDslamUtil, 12);
            if (tagged == false) {
                jTable1.getColumnModel().getColumn(4).setMinWidth(0);
                jTable1.getColumnModel().getColumn(4).setMaxWidth(0);
                jTable1.getColumnModel().getColumn(4).setPreferredWidth(0);
            } else {
                jTable1.getColumnModel().getColumn(4).setMinWidth(0);
                jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
                jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
            }

            String oidValue = ".1.3.6.1.4.1.3646.1300.100.17.1.1.0";
            obj = miniDslamUtil.queryValues(oidValue, SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result means the read failed: a timeout gets a fixed message, any
            // other error the helper's last error text.
            if (obj == null || obj instanceof SnmpNull) {
                int errCode = miniDslamUtil.getLastErrorCode();
                if (errCode == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                return;
            }

            SnmpVar[] varBind = (SnmpVar[]) obj;
            // The first value is cast to SnmpInt; 1 shows Enable and anything else Disable, while
            // a non-integer value throws, is caught below and leaves the field's earlier text.
            if (((SnmpInt) varBind[0]).intValue() == 1) {
                jLabel2.setText("Enable");
            } else {
                jLabel2.setText("Disable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One array is reused for every row because addRow copies its elements into a new row;
        // only the first five slots are filled.
        String[] rowData = new String[7];
        try {
            obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // Here an error code of 0 shows no message; the table stays empty and both buttons
            // come back.
            if (obj == null || obj instanceof SnmpNull) {
                int errorCode = miniDslamUtil.getLastErrorCode();
                if (errorCode == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                } else if (errorCode != 0) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }

                setBtnState(true);
                setNormalCursor();
                return;
            }

            // The port text is whatever follows the first 't' of the item's text, trimmed, so an
            // item reading "Port 7" would give "7"; "<ALL>" has no 't' and is kept whole, but
            // index 0 is matched separately below.
            String s_p = portCb.getSelectedItem().toString();
            int index = s_p.indexOf("t");
            String temp = s_p.substring(index + 1, s_p.length()).trim();
            String selectedSlot = slotCb.getSelectedItem().toString();
            // Slot text, a dash and the port text, compared whole against each row's Slot-Port
            // string.
            String selectedPort = selectedSlot + "-" + temp;

            SnmpVarBind[][] varBind = (SnmpVarBind[][]) obj;
            String result_Slot_Port;
            for (int i = 0; i < varBind.length; i++) {
                String key = varBind[i][0].toString();
                String tempresult = varBind[i][1].toString();
                // the last five OID arcs are the physical index followed by the IPv4 address
                int[] dinamicOID = ((varBind[i][0])).getObjectID().toIntArray();
                result_Slot_Port = IfIndex.PhysicalIndextoS_P(dinamicOID[dinamicOID.length - 5] + "");

                // Only results starting with "LC" count; a row is kept if it equals the selected
                // slot-port or, with <ALL> chosen, starts with "LC", the card index and a dash, so
                // card 1 gives "LC1-" and does not match "LC10-".
                if (result_Slot_Port.startsWith("LC")) {
                    if (result_Slot_Port.equals(selectedPort) || (portCb.getSelectedIndex() == 0
                            && result_Slot_Port.startsWith("LC" + ((Card) slotCb.getSelectedItem()).getIndex() + "-"))) {
                        // Numbering follows the table's current row count, so kept rows are
                        // numbered 1, 2, 3 in the order they arrive.
                        rowData[0] = "" + (jTable1.getRowCount() + 1);
                        rowData[1] = result_Slot_Port;
                        // The last four OID arcs joined with dots: arcs a, b, c, d give "a.b.c.d".
                        rowData[2] = dinamicOID[dinamicOID.length - 4] + "." +
                                dinamicOID[dinamicOID.length - 3] + "." +
                                dinamicOID[dinamicOID.length - 2] + "." +
                                dinamicOID[dinamicOID.length - 1];

                        // Text of the OID binding after its last colon; with no colon lastIndexOf
                        // gives -1 and the whole string is kept.
                        rowData[3] = ((varBind[i][0]).toString()).substring(
                                key.lastIndexOf(":") + 1, key.length());
                        // The VLAN text is taken the same way from the value binding.
                        rowData[4] = tempresult.substring(
                                tempresult.lastIndexOf(":") + 1, tempresult.length());
                        ((DefaultTableModel) jTable1.getModel()).addRow(rowData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after a finished read or a caught exception, so buttons and cursor are restored
        // either way.
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Standalone harness: the no-argument constructor leaves applet null, and SNMPUtil.initForTest
     * is applied to the panel after the frame is shown.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("ADSL ARP Proxy Table");
        frame.setSize(600, 480);

        AdslARPProxyTable_Screen tester =
                new AdslARPProxyTable_Screen();
        frame.getContentPane().add(tester);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(tester);
    }

    /**
     * Runs on every port box action, including one fired by a programmatic selection, and each
     * starts a new query.
     */
    void portCb_actionPerformed(ActionEvent e) {
        portIndex = portCb.getSelectedIndex() + 1;
        startQueryThread();
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    void exportBtn_actionPerformed(ActionEvent e) {
        // The dialog gets a Title header, then default headers built from props, so setProperties
        // must already have been called.
        final ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));

        dialog.addExportHeader("Title", "ADSL ARP Proxy Table");
        dialog.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        // getDataVector returns the model's own row Vectors, so the export data holds the live
        // rows, not copies.
        Vector vec = model.getDataVector();

        Vector ExportData = new Vector<>();
        Vector header = new Vector<>();
        for (int i = 0; i < model.getColumnCount(); i++) {
            header.add(model.getColumnName(i));
        }
        // Column names are inserted first so they form row 0 of the export data.
        ExportData.add(0, header);

        for (int i = 0; i < vec.size(); i++) {
            ExportData.add(vec.get(i));
        }

        dialog.setExportData(ExportData);
        dialog.setVisible(true);
    }

    public void slotCb_actionPerformed(ActionEvent e) {
        // Position 0 is card 1, so cardIndex is the selected position plus one.
        cardIndex = slotCb.getSelectedIndex() + 1;
        startQueryThread();
    }

}
