package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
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
import java.awt.event.ActionEvent;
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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Screen showing the MAC Spoofing Status. The spoofed MAC addresses are listed
 * in a combo box; selecting one shows the ports where it was learned.
 */
public class MACSpoofingStatus_Screen extends JPanel implements
    CustomInterface, Runnable, ConfigResultListener {

    private ParameterObject po = new ParameterObject();

    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    private Thread queryThread = null;

    /**
     * Set when a query fails, so run() returns right after getvalue() without rebuilding the list;
     * reset at the start of each run().
     */
    private boolean isTimeout = false;

    /**
     * Set by stopQueryThread but never read by run(), so stopping relies only on the interrupt.
     */
    private boolean isThreadStop = false;

    private Properties props = null;

    /** Spoofed MAC entries, one MacValue per MAC address. */
    private Vector value = null;

    /**
     * Per-port FDB columns read in this order: VPI, VCI, MAC, status; getvalue() indexes the reply
     * by this position.
     */
    private String fdbOID[] = {".1.3.6.1.4.1.3646.1300.7.1.9.1.2",
        ".1.3.6.1.4.1.3646.1300.7.1.9.1.3", ".1.3.6.1.4.1.3646.1300.7.1.9.1.4",
        ".1.3.6.1.4.1.3646.1300.7.1.9.1.5"};

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel3 = new JPanel();

    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));

    JButton refreshBtn = new JButton();

    JButton exportBtn = new JButton();

    JScrollPane jScrollPane1 = new JScrollPane();

    MultiColorTable jTable1 = new MultiColorTable();

    BorderLayout borderLayout3 = new BorderLayout();

    JLabel jLabel1 = new JLabel();

    FlowLayout flowLayout1 = new FlowLayout();

    JComboBox jComboBox1 = new JComboBox();

    /**
     * Minimum Constructor.
     */
    public MACSpoofingStatus_Screen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Constructor with the hosting applet.
     * 
     * @param applet Applet
     */
    public MACSpoofingStatus_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This main is only for testing.
     * 
     * @param args String[]
     */
    public static void main(String[] args) {
        JFrame jFrame = new JFrame();
        jFrame.setTitle("MAC Spoofing Status");
        jFrame.setSize(600, 480);
        final MACSpoofingStatus_Screen msp = new MACSpoofingStatus_Screen();
        jFrame.getContentPane().add(msp);
        jFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
        SNMPUtil.initForTest(msp);
    }

    /**
     * jbInit.
     * 
     * @throws Exception
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(flowLayout1);
        this.setBorder(border1);

        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new MACSpoofingStatus_Screen_refreshBtn_actionAdapter(
            this));
        exportBtn.setToolTipText("");
        exportBtn.setText("Export");
        exportBtn.addActionListener(new MACSpoofingStatus_Screen_exportBtn_actionAdapter(
            this));
        jLabel1.setText("Spoofed MAC Address:");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jComboBox1.setPreferredSize(new Dimension(220, 24));
        jComboBox1.addActionListener(new MACSpoofingStatus_Screen_jComboBox1_actionAdapter(
            this));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(exportBtn);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jLabel1);
        jPanel2.add(jComboBox1);

        // Initialize table header.
        initTableHeader(jTable1);

        // Set all component font.
        UIUtil.setAllComponentFont(this);

        // Create util.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * initTableHeader.
     * 
     * @param table JTable
     */
    void initTableHeader(final JTable table) {
        table.setModel(new DefaultTableModel() {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        final DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("MAC Address");
        model.addColumn("Status");
    }

    /*************************************************************************
     * Following methods are required by CustomInterface.
     ************************************************************************/

    /**
     * This method is used to let the container to set the cursor.
     */
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    /**
     * This method is used to let the container to set the cursor.
     */
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * This method is used to let the container to set the component enable/disable.
     * 
     * @param b boolean
     */
    public void setBtnState(boolean b) {
        refreshBtn.setEnabled(b);
        exportBtn.setEnabled(b);
        jComboBox1.setEnabled(b);
    }

    /**
     * This method is used to let the container to clear the data on screen.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * This method is used to let the container to set the properties.
     * 
     * DON'T MODIFY THE METHOD VALUE.
     * 
     * @param arg Properties
     */
    public void setProperties(final Properties arg) {
        props = arg;
        po.setParameters(props);
    }

    /**
     * Passes the parameters to the SNMP util and starts the query thread.
     * 
     * DON'T MODIFY THE METHOD VALUE.
     * 
     * @param applet Applet
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);

        startQueryThread();
    }

    /**
     * User shouldn't call this method directly.
     * 
     * DON'T MODIFY THE METHOD VALUE.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * This method is provided for one thread for parent to set data. Parent will call this
     * method to start a thread.
     * 
     * DON'T MODIFY THE METHOD VALUE.
     */
    public void startQueryThread() {
        // Start request thread here.
        isThreadStop = false;
        // A new thread is created on every start; an earlier thread is not stopped here, so two
        // queries can run at once.
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * User shouldn't call this method directly.
     * 
     * DON'T MODIFY THE METHOD VALUE.
     */
    public void stopQueryThread() {
        // Indicate that we want the thread to stop
        isThreadStop = true;

        // Stop request thread.
        if (queryThread != null) {
            // The interrupt only has effect if the SNMP call in run() responds to it; run() itself
            // never checks the flag.
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Method will be called when thread start. In here, controller start here.
     */
    public void run() {
        // Runs on the query thread, not the event dispatch thread, and touches Swing components
        // directly.
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        // Get the spoofed MAC list.
        isTimeout = false;
        getvalue();

        // On failure getvalue() has already restored the cursor and re-enabled only the refresh
        // button, so the list is not rebuilt.
        if (isTimeout) {
            return;
        }

        addValueToList();

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * To add value to list.
     */
    public void addValueToList() {
        // Removing and adding items fires the combo box action listener, which refills the table
        // for the current selection.
        jComboBox1.removeAllItems();
        if (value != null && value.size() > 0) {

            for (int i = 0; i < value.size(); i++) {

                jComboBox1.addItem((MacValue) value.get(i));
            }

        }
        else {
            // A "none" placeholder keeps the box non-empty; jComboBox1_actionPerformed checks for
            // this text before casting to MacValue.
            jComboBox1.addItem("none");
        }

    }

    /**
     * to get value.
     */
    public void getvalue() {
        // Replaced rather than cleared, so a failed query leaves an empty list and no entries from
        // an earlier run.
        value = new Vector();

        // The 6 and the 2 below are passed through to SNMPUtil as given; their meaning is defined
        // there.
        Object obj = (miniDslamUtil.queryValues(
            ".1.3.6.1.4.1.3646.1300.7.12.1.3.1.1.4", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS));
        if (obj != null && !(obj instanceof SnmpNull)) {
            SnmpVarBind statusRows[][] = (SnmpVarBind[][]) obj;

            if (statusRows != null && statusRows.length > 0) {

                for (int i = 0; i < statusRows.length; i++) {
                    // Each row carries a single varbind; its value is parsed as a long and must be
                    // numeric, or parseLong throws.
                    long status = Long.parseLong(statusRows[i][0].getVariable()
                        .toString());
                    // Bit 30 of the status word, 0x40000000; only ports with this bit set are
                    // scanned for spoofed MACs.
                    long checkBit = 1073741824; // 0100 0000. 0000 0000. 0000 0000. 0000 0000

                    // Yields 1 when the bit is set and 0 otherwise, e.g. 0x40000001 & 0x40000000
                    // divided by 0x40000000 gives 1.
                    if (Math.abs((int) ((status & checkBit) / (int) checkBit)) == 1) {
                        // Element 15 of the returned OID is the physical index used to derive the
                        // interface index.
                        int Oids[] = statusRows[i][0].getObjectID().toIntArray();

                        String ifindex = IfIndex
                            .PhysicalIndextoIfIndex(Oids[15] + "");

                        String SSP[] = IfIndex.IfIndextoSSP(ifindex);

                        if (!SSP[1].equals("21") // is not ATM interfaces.
                            && !SSP[1].equals("22") // is not ATM interfaces.
                        ) {
                            // for each port
                            for (int i1 = 1; i1 <= 8; i1++) {
                                String oid1[] = new String[fdbOID.length];
                                // for each MIB
                                for (int j = 0; j < fdbOID.length; j++) {
                                    oid1[j] = fdbOID[j] + "." + ifindex + "." + i1;
                                }

                                SnmpVar oneValue[] = (SnmpVar[]) miniDslamUtil
                                    .queryValues(oid1, SNMPUtil.QUERY_TYPE_MULTI);

                                if (oneValue != null && oneValue.length > 0) {
                                    // Entry layout used by MacValue and the table: [0] VPI, [1]
                                    // VCI, [2] MAC, [3] status, [4] slot-port.
                                    String value[] = new String[5];

                                    value[0] = oneValue[0].toString(); // VPI
                                    value[1] = oneValue[1].toString(); // VCI
                                    // toMac needs at least six characters, or charAt throws.
                                    value[2] = toMac(oneValue[2].toString());// mac
                                    value[3] = oneValue[3].toString(); // Status
                                    value[4] = IfIndex.IfIndextoS_P(ifindex); // SLOT-PORT

                                    // Only statuses 2 and 3 are kept; these are the two states the
                                    // table labels as spoofed.
                                    if (value[3].equals("2")
                                        || value[3].equals("3")) {
                                        // With an empty list there is nothing to match, so the
                                        // entry starts a new MacValue directly.
                                        if (this.value.size() <= 0) {

                                            MacValue mv = new MacValue();
                                            mv.add(value);

                                            this.value.add(mv);
                                        }
                                        else {
                                            boolean found = false;
                                            for (int j = 0; j < this.value.size(); j++) {
                                                MacValue vector = (MacValue) (this.value
                                                    .get(j));

                                                // Entries are grouped by MAC string, because
                                                // MacValue.toString() returns the MAC of its first
                                                // entry.
                                                if (vector.toString().equals(value[2])) {
                                                    found = true;
                                                    // move the entry to the end of the list
                                                    this.value.remove(vector);
                                                    vector.add(value);
                                                    this.value.add(vector);
                                                    break;
                                                }
                                            }
                                            if (!found) {
                                                MacValue mv = new MacValue();
                                                mv.add(value);

                                                this.value.add(mv);
                                            }
                                        }

                                    }

                                }
                            }

                        }

                    }

                }

            }
        }
        else {
            // for timeout, check error code.
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                    JOptionPane.OK_OPTION);
            }
            else {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
                    .getLastErrorString(), JOptionPane.OK_OPTION);
            }

            isTimeout = true;
            setNormalCursor();
            // Only refresh is re-enabled; the export button and combo box stay disabled after a
            // failure.
            refreshBtn.setEnabled(true);
            return;
        }
    }

    /**
     * Formats the first six characters of the given octet string as a
     * dash-separated hex MAC address.
     * 
     * @param mac String
     * @return String
     */
    public String toMac(String mac) {
        // Each char is taken as one octet, e.g. chars 0x00 0x1A 0x2B 0x3C 0x4D 0x5E give
        // "00-1a-2b-3c-4d-5e".
        String tmp[] = new String[6];

        for (int i = 0; i < 6; i++) {
            // toHexString drops leading zeros, so single digits are padded to keep two digits per
            // octet.
            tmp[i] = Integer.toHexString(mac.charAt(i));
            if (tmp[i].length() == 1) {
                tmp[i] = "0" + tmp[i];
            }
        }

        String mac1 = tmp[0] + "-" + tmp[1] + "-" + tmp[2] + "-" + tmp[3] + "-"
            + tmp[4] + "-" + tmp[5];

        return mac1;
    }

    /**
     * This method is required by ConfigResultListener.
     * 
     * @param event ConfigResultEvent
     */
    public void setResult(ConfigResultEvent event) {
    }

    /**
     * jComboBox1_actionPerformed
     * 
     * @param e ActionEvent
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        // The event parameter is not used here.
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        // getSelectedItem() is null when the box is empty, so nothing is shown then.
        if (jComboBox1.getSelectedItem() != null
            && !jComboBox1.getSelectedItem().toString().equals("none")) {

            MacValue selectValue = (MacValue) jComboBox1.getSelectedItem();

            // Rows are numbered from 1 in list order; each entry becomes one table row.
            for (int j = 0; j < selectValue.size(); j++) {
                String value[] = (String[]) selectValue.get(j);

                String out[] = new String[6];
                out[0] = "" + (j + 1); // ID
                out[1] = value[4]; // SLOT-PORT
                out[2] = value[0]; // VPI
                out[3] = value[1]; // VCI
                out[4] = value[2]; // mac
                if (value[3].equals("2")) {
                    out[5] = "learned-spoofed-active";
                }
                else if (value[3].equals("3")) {
                    out[5] = "learned-spoofed-inactive";
                }
                else {
                    // Only statuses 2 and 3 are stored, so this branch leaves the status cell
                    // blank for anything else.
                    out[5] = "";
                }
                ((DefaultTableModel) jTable1.getModel()).addRow(out);
            }
        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * refreshBtn_actionPerformed
     * 
     * @param e ActionEvent
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Refresh queries the device again and rebuilds the list.
        startQueryThread();
    }

    /**
     * exportBtn_actionPerformed
     * 
     * DON'T MODIFY THE METHOD VALUE.
     * 
     * @param e ActionEvent
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog e1 = ExportDialog.getInstance(UIUtil.getWindow(this));
        e1.addExportHeader("Title", "MAC Spoofing Status");
        e1.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector dataVector = model.getDataVector();

        // Export rows: the column names at index 0, then the table rows in display order.
        Vector vector = new Vector();

        // Header
        Vector header = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            header.add(model.getColumnName(i));
        }
        vector.add(0, header);

        // Data
        for (int i = 0; i < dataVector.size(); i++) {
            // The model's row vectors are passed as they are, not copied.
            vector.add(i + 1, dataVector.get(i));
        }
        e1.setExportData(vector);

        e1.setVisible(true);
    }

    /**
     * Entries of one spoofed MAC address; shown in the combo box by its MAC.
     */
    private class MacValue extends Vector {

        public String toString() {
            // this is never null; an empty MacValue returns null, which the combo box shows as a
            // blank item.
            if (this == null || this.size() == 0) {
                return null;
            }

            String[] s = (String[]) this.get(0);

            return s[2];
        }
    }

}
