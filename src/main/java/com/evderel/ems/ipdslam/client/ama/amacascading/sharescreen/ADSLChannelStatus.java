/*
 * Shows per-port ADSL channel values for the two channel directions in two tabs, ATUC and ATUR,
 * and fills each tab from the device over SNMP on a background thread. Either constructor calls
 * init, which builds the widgets, creates one SNMP helper and one table model per tab, and wires
 * the Refresh button. customInit must come after init: it gives the parameter object to both
 * helpers, reads the device type, and starts the first load. For each port 1 to 48, getLineType
 * reads a line-type value and turns it into an interface index, and each model then fetches its
 * column group at that index. The shared showResult flag allows only one error dialog per refresh
 * and makes the other worker stop at its next failed row.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Runs as a panel inside an applet or frame, and is driven through the CustomInterface calls init,
 * customInit, start, stop and destroy.
 */
public class ADSLChannelStatus extends JPanel implements CustomInterface, ParameterChangeListener {

    /**
     * Set at the end of init even when a setup step threw, so a later init call never builds the
     * GUI a second time.
     */
    private boolean initialized = false;
    private Applet applet = null;
    private boolean running = false;

    JPanel Top = null;
    JPanel JPanel1 = null;
    JButton RefreshBtn = null;
    JTabbedPane JTabbedPane1 = null;
    JPanel JPanel2 = null;
    JScrollPane JScrollPane1 = null;
    JTable atucTable = null;
    JPanel JPanel3 = null;
    JScrollPane JScrollPane2 = null;
    JTable aturTable = null;
    /**
     * Checked first by getParameter, handed to both table helpers in customInit, and read again by
     * getLineType for every port. destroy sets it to null.
     */
    private ParameterObject po = null;
    /**
     * Each model keeps its own helper, so each worker reads the last error code of its own
     * queries.
     */
    private SNMPUtil atucSNMPUtil = null;
    private SNMPUtil aturSNMPUtil = null;
    private AtucTableModel atucTableModel = null;
    private AturTableModel aturTableModel = null;

    /**
     * Cleared by whichever code reports an SNMP error first; reset to true by every refresh. While
     * it is false, later failures show no dialog and the workers stop at their next failed row.
     */
    boolean showResult = true;

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
    }

    /**
     * The steps run in order: widgets, layout, models and styling, then listeners. If a step
     * throws, the exception is logged and the remaining steps are skipped, but the panel still
     * counts as initialized.
     */
    public void init() {
        if (initialized) {
            return;
        }
        setPreferredSize(new Dimension(800, 460));
        setSize(getPreferredSize());
        Container cp = this;
        cp.setLayout(new BorderLayout());

        try {

            initVariables();
            setUpGUI(cp);
            setUpProperties();
            setUpConnections();
        } catch (Exception e) {
            showStatus("Error in init method", e);
        }
        initialized = true;
    }

    /**
     * Looks up a value in po first, then in the applet, and without an applet in Utility's
     * parameters. If all three give null, a fixed default is used for the listed keys, and any
     * other key returns null. For example, "PORT" with no setting gives "161". A value in po wins
     * even when the applet has another one.
     */
    public String getParameter(String string) {
        String result = null;
        if (po != null && po.getParameter(string) != null) {
            result = (String) po.getParameter(string);
        } else {
            result = null;
            if (applet != null) {
                result = applet.getParameter(string);
            } else {
                result = (String) Utility.getParameter(string);
            }
        }
        if (result == null) {
            if (string.equals("HOST")) {
                result = "localhost";
            }
            if (string.equals("MS_HOST")) {
                result = "localhost";
            }
            if (string.equals("MS_MODE")) {
                result = "3";
            }
            if (string.equals("PORT")) {
                result = "161";
            }
            if (string.equals("MS_PORT")) {
                result = "9001";
            }
            if (string.equals("CLIENT_SERVER")) {
                result = "TCP";
            }
            if (string.equals("CLIENT_CLASS_NAME")) {
                result = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (string.equals("URLPREFIX")) {
                result = "./projects/MiniDslamChassis/xml";
            }
            if (string.equals("DEVICE_TYPE")) {
                result = String.valueOf(5);
            }
        }

        return result;
    }

    /**
     * setupDefaultValue must run first because it creates the table models, and the width and
     * renderer setup it does needs them. Each widget is styled in its own try block, so one
     * failure does not skip the others.
     */
    public void setUpProperties() {
        setupDefaultValue();
        try {
            JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "",
                    TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                    new Font("Dialog", Font.PLAIN, 12), new Color(0x666699)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel1, e);
        }
        try {
            RefreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            RefreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            RefreshBtn.setText(" Refresh ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + RefreshBtn, e);
        }
        try {
            JTabbedPane1.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JTabbedPane1, e);
        }
        // Grows the tab pane to 405 pixels wider and 176 pixels taller than the preferred size it
        // reports at this point.
        JTabbedPane1.setPreferredSize(new Dimension(JTabbedPane1.getPreferredSize().width + 405,
                JTabbedPane1.getPreferredSize().height + 176));

    }

    /**
     * Keeps a parameter object that is already set, creates the child widgets, and registers this
     * panel as a listener on po.
     */
    public void initVariables() {
        if (po == null) {
            po = new ParameterObject();
        }
        Top = new JPanel();
        JPanel1 = new JPanel();
        RefreshBtn = new JButton();
        JTabbedPane1 = new JTabbedPane();
        JPanel2 = new JPanel();
        JScrollPane1 = new JScrollPane();
        atucTable = new JTable();
        JPanel3 = new JPanel();
        JScrollPane2 = new JScrollPane();
        aturTable = new JTable();

        initializeParameters();

    }

    /**
     * Top fills the panel. The button bar sits at its south edge and the tab pane in its center,
     * with one tab per table.
     */
    public void setUpGUI(Container cp) {
        cp.add(Top, BorderLayout.CENTER);
        Top.setLayout(new BorderLayout(5, 5));
        Top.add(JPanel1, BorderLayout.SOUTH);
        {
            JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
            JPanel1.add(RefreshBtn);
        }
        Top.add(JTabbedPane1, BorderLayout.CENTER);
        JTabbedPane1.addTab("ATUC", null, JPanel2, null);
        {
            // A grid with one row and any number of columns, so the single scroll pane fills the
            // whole tab.
            JPanel2.setLayout(new GridLayout(1, 0, 5, 5));
            JPanel2.add(JScrollPane1);
            {
                JScrollPane1.getViewport().add(atucTable);
            }
        }
        JTabbedPane1.addTab("ATUR", null, JPanel3, null);
        {
            JPanel3.setLayout(new GridLayout(1, 0, 5, 5));
            JPanel3.add(JScrollPane2);
            {
                JScrollPane2.getViewport().add(aturTable);
            }

        }
    }

    /**
     * The button's action listener clears both tables and reloads them.
     */
    public void setUpConnections() {
        RefreshBtn_RefreshBtn_conn connRefreshBtn_RefreshBtn_conn = new RefreshBtn_RefreshBtn_conn();
        RefreshBtn.addActionListener(connRefreshBtn_RefreshBtn_conn);
    }

    /**
     * Reports go to standard output only. No dialog is shown.
     */
    public void showStatus(String err) {
        System.out.println("Internal Error :" + err);
    }

    public void showStatus(String err, Exception ex) {
        System.out.println("Internal Error :" + err);
        ex.printStackTrace();
    }

    /**
     * Without an applet, getParameter falls back to Utility and the SNMP helpers are built with a
     * null applet.
     */
    public ADSLChannelStatus() {
        init();
    }

    public ADSLChannelStatus(Applet applet) {
        this.applet = applet;
        init();
    }

    /**
     * Ignored when po is null, which is the case after destroy.
     */
    public void setProperties(Properties properties) {
        if (po != null) {
            po.setParameters(properties);
        }

    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Does nothing. getLineType reads po again for each port, so it picks up changes on the next
     * refresh anyway.
     */
    public void parameterChanged(ParameterObject pobj) {
    }

    /**
     * Stops both worker threads and drops the models, so refresh, customInit and the Refresh
     * button must not be used after this call.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (atucTableModel != null) {
            atucTableModel.stop();
            atucTableModel = null;
        }
        if (aturTableModel != null) {
            aturTableModel.stop();
            aturTableModel = null;
        }
    }

    /**
     * Call this before customInit, because customInit passes the current po to the helpers.
     */
    public void setParameterObject(ParameterObject pobj) {
        po = pobj;
        initializeParameters();
    }

    /**
     * Has the same effect as the button: it allows a new error dialog, empties both tables, and
     * starts a fresh worker per table, replacing any worker still running.
     */
    public void refreshBtn_keyPressed(KeyEvent keyEvent) {
        showResult = true;
        // start thread
        atucTableModel.clear();
        aturTableModel.clear();
        atucTableModel.refresh();
        aturTableModel.refresh();
    }

    /**
     * Runs a reload of both tables on each button action.
     */
    class RefreshBtn_RefreshBtn_conn implements ActionListener, Serializable {

        public void actionPerformed(ActionEvent ae) {
            // start thread
            showResult = true;
            atucTableModel.clear();
            aturTableModel.clear();
            atucTableModel.refresh();
            aturTableModel.refresh();
        }
    }

    /**
     * Requires init to have run, because the helpers and models are created there. A DEVICE_TYPE
     * value that is not an integer throws NumberFormatException before any load starts.
     */
    public void customInit(Applet app) {

        RefreshBtn.setEnabled(true);
        atucSNMPUtil.setParameterObject(po);
        aturSNMPUtil.setParameterObject(po);
        // Must be set before the refresh calls below, because each worker calls getLineType, and
        // getLineType maps port numbers with deviceType. With no setting, the default "5" from
        // getParameter is used.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        // The workers switch back to the normal cursor when they finish or give up.
        this.setBusyCursor();
        showResult = true;
        atucTableModel.clear();
        aturTableModel.clear();
        atucTableModel.refresh();
        aturTableModel.refresh();
        RefreshBtn.addKeyListener(new ADSLChannelStatus_refreshBtn_keyAdapter(this));
    }

    /**
     * Forwards every key press on the Refresh button to refreshBtn_keyPressed.
     */
    static class ADSLChannelStatus_refreshBtn_keyAdapter extends KeyAdapter {

        private ADSLChannelStatus adaptee;

        ADSLChannelStatus_refreshBtn_keyAdapter(ADSLChannelStatus adaptee) {
            this.adaptee = adaptee;
        }

        public void keyPressed(KeyEvent keyEvent) {
            adaptee.refreshBtn_keyPressed(keyEvent);
        }
    }

    /**
     * The helpers must exist before the models are built, because each model constructor copies
     * outer.atucSNMPUtil or outer.aturSNMPUtil. In the other order both models would hold null.
     */
    public void setupDefaultValue() {
        atucSNMPUtil = new SNMPUtil(applet);
        aturSNMPUtil = new SNMPUtil(applet);

        atucTableModel = new AtucTableModel(this);
        aturTableModel = new AturTableModel(this);

        atucTable.setModel(atucTableModel);
        aturTable.setModel(aturTableModel);

        int value = 0;
        // Fixed widths for the six ATUC columns. Indexes 0 to 5 depend on the model having exactly
        // six columns.
        atucTable.getColumnModel().getColumn(0).setPreferredWidth(48);
        atucTable.getColumnModel().getColumn(1).setPreferredWidth(68);
        atucTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        atucTable.getColumnModel().getColumn(3).setPreferredWidth(120);
        atucTable.getColumnModel().getColumn(4).setPreferredWidth(135);
        atucTable.getColumnModel().getColumn(5).setPreferredWidth(140);
        for (int i = 0; i < atucTable.getTableHeader().getColumnModel().getColumnCount(); i++) {
            atucTable.getTableHeader().getColumnModel().getColumn(i)
                    .setHeaderRenderer(new TipHeaderCellRenderer(this, atucTableModel));
        }
        // Sets each ATUR column to 8 pixels per header character when that is over 60, and to 90
        // otherwise. Example: "Port ID" has 7 characters, gives 56 and gets 90; "Interleave Delay
        // (ms)" has 21 characters and gets 168.
        for (int i = 0; i < aturTable.getTableHeader().getColumnModel().getColumnCount(); i++) {
            value = (aturTableModel.getColumnName(i).length() * 8) > 60 ? (aturTableModel.getColumnName(i).length() * 8)
                    : 90;
            aturTable.getColumnModel().getColumn(i).setPreferredWidth(value);
            aturTable.getTableHeader().getColumnModel().getColumn(i)
                    .setHeaderRenderer(new TipHeaderCellRenderer(this, aturTableModel));
        }
        // Every body cell of both tables uses MultiColorTableCellRenderer.
        for (int i = 0; i < atucTable.getColumnCount(); i++) {
            atucTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        for (int i = 0; i < aturTable.getColumnCount(); i++) {
            aturTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }

    /**
     * Holds one row per port: the port label followed by one string per entry in oidList, six
     * columns in all. Its worker thread appends rows to db as the answers arrive.
     */
    static class AtucTableModel extends AbstractTableModel implements Runnable {

        private String[] columnName = {
            "Port ID", "ATM Status", "Interleave Delay (ms)", "Current Tx Rate (bps)", "Previous Tx Rate (bps)",
            "CRC Block Length (byte)"
        };
        /**
         * Parallel to columnName and indexed by column number. Read by TipHeaderCellRenderer for
         * the header tooltips.
         */
        public String[] tipText = {
            "", "Current ATM Status", "Interleave delay for this ATUC channel(milli-seconds)",
            "Actual transmit rate on this ATUC channel(bps)",
            "The rate at the time of the last ATUC rate change trap event(bps)",
            "Length of the ATUC channel data-block on which the CRC operates(byte)"
        };
        private SNMPUtil miniDslamUtil = null;
        /**
         * Each prefix gets the port's interface index appended. Their order gives table columns 1
         * to 5.
         */
        private String[] oidList = {
            ".1.3.6.1.4.1.3646.1300.8.1.2.6.1.1.", //adslAtucChanExtnCurrAtmStatus
            ".1.3.6.1.2.1.10.94.1.1.4.1.1.", // adslAtucChanInterleaveDelay
            ".1.3.6.1.2.1.10.94.1.1.4.1.2.", // adslAtucChanCurrTxRate
            ".1.3.6.1.2.1.10.94.1.1.4.1.3.", // adslAtucChanPrevTxRate
            ".1.3.6.1.2.1.10.94.1.1.4.1.4."
        };  // adslAtucChanCrcBlockLength
        /**
         * Filled again for every row in getRowFromDevice.
         */
        private SnmpOID[] oidGroup = new SnmpOID[oidList.length];
        /**
         * Holds the rows as Vectors of Strings. Reads and the worker's appends lock on db.
         */
        private Vector db = new Vector();
        /**
         * Identifies the current worker. start replaces it, and the worker compares itself to it
         * before every append.
         */
        private volatile Thread thisThread = null;
        private final ADSLChannelStatus outer;

        public AtucTableModel(ADSLChannelStatus outer) {
            this.outer = outer;
            miniDslamUtil = outer.atucSNMPUtil;
        }

        public String getTipText(int col) {
            return tipText[col];
        }

        public int getRowCount() {
            int atucRowCount = 0;
            synchronized (db) {
                atucRowCount = db.size();
            }
            return atucRowCount;
        }

        public int getColumnCount() {
            return columnName.length;
        }

        /**
         * Column 1 holds a numeric code from the device and is shown as the label at that index of
         * MibParams.gsvAdslAtucChanExtnCurrAtmStatus. For example, a cell of "0" shows entry 0. A
         * null cell is returned as is.
         */
        public Object getValueAt(int row, int column) {
            String ret = null;
            synchronized (db) {
                ret = (String) ((Vector) db.get(row)).get(column);
            }
            if (ret == null) {
                return ret;
            }
            if (column == 1) {
                ret = MibParams.gsvAdslAtucChanExtnCurrAtmStatus[Integer.parseInt(ret)];
            }
            return ret;
        }

        /**
         * Returns String.class for every column, because each column name is a String.
         */
        public Class getColumnClass(int column) {
            return columnName[column].getClass();
        }

        public String getColumnName(int column) {
            return columnName[column];
        }

        /**
         * Empties the rows and then starts a new worker, which reads the device from port 1 again.
         */
        public void refresh() {
            db.clear();

            start();
        }

        /**
         * Empties the rows without starting a query, so the table shows nothing until a worker
         * appends.
         */
        public void clear() {
            db.clear();
            outer.atucTable.revalidate();
        }

        /**
         * Any running query thread is told to quit before a new one starts, so at most one worker
         * per model appends to db. The thread is not joined; db is cleared by refresh before this
         * call and again here when an old thread was still running.
         */
        public void start() {
            if ((thisThread != null) && thisThread.isAlive()) {
                Thread old = thisThread;
                thisThread = null;
                old.interrupt();
                db.clear();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Forcibly ends the live worker. Used by destroy.
         */
        public void stop() {
            if ((thisThread != null) && thisThread.isAlive()) {
                thisThread.stop();
            }
        }

        /**
         * Reads ports 1 to 48 in order and adds each row as it arrives. A null row ends the load,
         * except for a no-such-variable error, where the loop goes on with the next port. The
         * first failure shows a dialog and clears showResult, so the other table's worker stops
         * quietly at its next failed row.
         */
        public void run() {
            Vector vec = null;
            outer.setBusyCursor();
            for (int row = 0; row < 48; row++) {
                vec = getRowFromDevice(row);
                if (vec != null) {
                    synchronized (db) {
                        // Checked under the db lock: a worker that start has replaced returns here
                        // without adding anything, so old rows never mix into a new load.
                        if (thisThread != Thread.currentThread()) {
                            return;
                        }
                        db.add(vec);
                    }
                    outer.atucTable.revalidate();
                } else {
                    // Another failure has already been reported, for example by getRowFromDevice
                    // after an empty reply, so the worker ends without a second dialog.
                    if (!outer.showResult) {
                        outer.setNormalCursor();
                        return;
                    }
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        if (outer.showResult) {
                            outer.showResult = false;
                            SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), "QUERY Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                        }
                        outer.setNormalCursor();
                        outer.RefreshBtn.setEnabled(true);
                        return;
                    } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
                        vec = new Vector();
                        for (int i = 0; i < oidList.length; i++) {
                            vec.add("0");
                        }
                    } else {
                        if (outer.showResult) {
                            outer.showResult = false;
                            SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), "QUERY Result",
                                    miniDslamUtil.getLastErrorString(), 0);
                        }
                        outer.setNormalCursor();
                        outer.RefreshBtn.setEnabled(true);
                        return;
                    }

                }
            }
            outer.setNormalCursor();
        }

        /**
         * Returns the port label followed by one string per OID. If the line type is 0, it returns
         * zeros without a query. It returns null when the line-type query fails, when the reply is
         * null or SnmpNull, or when any value in the reply is null.
         */
        public Vector getRowFromDevice(int row) {
            Vector vec = new Vector();
            int portNo = row + 1;
            int typeIndex = outer.getLineType(portNo);
            if (typeIndex == -1) // query fail
            {
                return null;
            }
            if (typeIndex == 0) {
                vec.add("Port " + portNo);
                for (int i = 0; i < oidList.length; i++) {

                    vec.add("0");
                }
                return vec;
            }

            for (int i = 0; i < oidList.length; i++) {
                // Example: with interface index 12, the first OID becomes
                // ".1.3.6.1.4.1.3646.1300.8.1.2.6.1.1.12".
                oidGroup[i] = new SnmpOID(oidList[i] + typeIndex);

            }

            Object obj2 = miniDslamUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
            // Shows the error here and clears showResult, so run sees the flag and stops without a
            // second dialog.
            if (obj2 == null || obj2 instanceof SnmpNull) {
                SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), miniDslamUtil.getLastErrorString());
                outer.showResult = false;
                return null;
            }

            SnmpVar[] sv = (SnmpVar[]) obj2;
            vec.add("Port " + portNo);

            // An exception while converting the values is only printed. The row is still returned
            // with the columns read so far.
            try {
                for (int i = 0; i < sv.length; i++) {
                    if (sv[i] == null) {
                        return null;
                    }
                    vec.add(sv[i].toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return vec;
        }
    }

    /**
     * Follows the same load cycle as AtucTableModel but has five columns: there is no status
     * column, and cell values are shown as stored without a label lookup.
     */
    static class AturTableModel extends AbstractTableModel implements Runnable {

        private String[] columnName = {
            "Port ID", "Interleave Delay (ms)", "Current Tx Rate (bps)", "Previous Tx Rate (bps)",
            "CRC Block Length (byte)"
        };
        public String[] tipText = {
            "", "Interleave delay for this ATUR channel(milli-seconds)",
            "Actual transmit rate on this ATUR channel(bps)",
            "The rate at the time of the last ATUR rate change trap event(bps)",
            "Length of the ATUR channel data-block on which the CRC operates(byte)"
        };
        private SNMPUtil miniDslamUtil = null;
        /**
         * One prefix per data column, 1 to 4, each completed with the port's interface index.
         */
        private String[] oidList = {
            ".1.3.6.1.2.1.10.94.1.1.5.1.1.",
            ".1.3.6.1.2.1.10.94.1.1.5.1.2.", ".1.3.6.1.2.1.10.94.1.1.5.1.3.",
            ".1.3.6.1.2.1.10.94.1.1.5.1.4."
        };
        private SnmpOID snmpoid = null;
        private SnmpOID[] oidGroup = null;
        private Vector db = new Vector();
        private volatile Thread thisThread = null;
        private final ADSLChannelStatus outer;

        public AturTableModel(ADSLChannelStatus outer) {
            this.outer = outer;
            miniDslamUtil = outer.aturSNMPUtil;
            oidGroup = new SnmpOID[oidList.length];
        }

        public String getTipText(int col) {
            return tipText[col];
        }

        public int getRowCount() {
            int aturRowCount = 0;
            synchronized (db) {
                aturRowCount = db.size();
            }
            return aturRowCount;
        }

        public int getColumnCount() {
            return columnName.length;
        }

        /**
         * Returns the stored string with no mapping.
         */
        public Object getValueAt(int row, int column) {
            String ret = null;
            ret = (String) ((Vector) db.get(row)).get(column);
            return ret;
        }

        public Class getColumnClass(int column) {
            return columnName[column].getClass();
        }

        public String getColumnName(int column) {
            return columnName[column];
        }

        public void clear() {
            db.clear();
            outer.aturTable.revalidate();
        }

        public void refresh() {
            db.clear();

            start();
        }

        public void start() {
            if ((thisThread != null) && thisThread.isAlive()) {
                Thread old = thisThread;
                thisThread = null;
                old.interrupt();
                db.clear();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void stop() {
            if ((thisThread != null) && thisThread.isAlive()) {
                thisThread.stop();
            }
        }

        /**
         * Has the same per-port outcomes as the ATUC worker. In addition, it re-enables the
         * Refresh button when all 48 ports have been read.
         */
        public void run() {
            Vector vec = null;
            outer.setBusyCursor();
            for (int row = 0; row < 48; row++) {
                vec = getRowFromDevice(row);
                if (vec != null) {
                    synchronized (db) {
                        if (thisThread != Thread.currentThread()) {
                            return;
                        }
                        db.add(vec);
                    }
                    outer.aturTable.revalidate();
                } else {
                    if (!outer.showResult) {
                        outer.setNormalCursor();
                        return;
                    }
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        if (outer.showResult) {
                            outer.showResult = false;
                            SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), "QUERY Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                        }
                        outer.setNormalCursor();
                        System.out.println("return2");
                        outer.RefreshBtn.setEnabled(true);
                        return;
                    } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
                        vec = new Vector();
                        for (int i = 0; i < oidList.length; i++) {
                            vec.add("0");
                        }
                    } else {
                        if (outer.showResult) {
                            outer.showResult = false;
                            SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), "QUERY Result",
                                    miniDslamUtil.getLastErrorString(), 0);
                        }
                        outer.setNormalCursor();
                        outer.RefreshBtn.setEnabled(true);
                        return;
                    }

                }
            }
            outer.RefreshBtn.setEnabled(true);
            outer.setNormalCursor();
        }

        /**
         * Builds a row in the same way as the ATUC version, and returns null when the line-type
         * query fails or any value in the reply is null.
         */
        public Vector getRowFromDevice(int row) {
            Vector vec = new Vector();
            int portNo = row + 1;
            int typeIndex = outer.getLineType(portNo);
            if (typeIndex == -1) // query fail
            {
                return null;
            }
            if (typeIndex == 0) {
                vec.add("Port " + portNo);
                for (int i = 0; i < oidList.length; i++) {
                    vec.add("0");
                }
                return vec;
            }

            for (int i = 0; i < oidList.length; i++) {
                oidGroup[i] = new SnmpOID(oidList[i] + typeIndex);

            }
            // A null or SnmpNull reply is treated as failure here, and nothing is shown to the
            // user. run() then picks the dialog from the last error code.
            Object obj2 = miniDslamUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
            if (obj2 == null || obj2 instanceof SnmpNull) {
                SNMPUtil.println(miniDslamUtil.getLastErrorString());
                return null;
            }

            SnmpVar[] sv = (SnmpVar[]) obj2;

            vec.add("Port " + portNo);
            try {
                for (int i = 0; i < sv.length; i++) {
                    if (sv[i] == null) {
                        return null;
                    }
                    vec.add(sv[i].toString());
                }
            } catch (Exception e) {
                System.out.println("atur loop Error");
                e.printStackTrace();
            }

            return vec;
        }
    }

    /**
     * Runs the panel alone in a frame that exits the JVM when it is closed, then passes the panel
     * to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        ADSLChannelStatus ta = new ADSLChannelStatus();
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(ta, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(ta);
    }

    /**
     * A single label is reused to draw every header cell of one table. Its tooltip comes from the
     * model's tipText at the column index.
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {

        AbstractTableModel tableModel;
        private final ADSLChannelStatus outer;

        public TipHeaderCellRenderer(ADSLChannelStatus outer, AbstractTableModel tableModel) {
            this.outer = outer;
            this.tableModel = null;
            this.tableModel = tableModel;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(SwingConstants.CENTER);
            // Any model other than AtucTableModel is cast to AturTableModel, so only these two
            // model types may be passed in.
            if (tableModel instanceof AtucTableModel) {
                setToolTipText(((AtucTableModel) tableModel).getTipText(column));
            } else {
                setToolTipText(((AturTableModel) tableModel).getTipText(column));
            }
            return this;
        }
    }

    public void setBusyCursor() {
        Cursor cursor = UIUtil.getBusyCursor();
        this.setCursor(cursor);
    }

    /**
     * Also resets both header cursors before the panel cursor.
     */
    public void setNormalCursor() {
        atucTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        aturTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        Cursor cursor = UIUtil.getNormalCursor();
        this.setCursor(cursor);
    }

    /**
     * Used until customInit replaces it with the parsed DEVICE_TYPE value.
     */
    private int deviceType = 3;
    private final int TOTAL_ADSL = 48;

    /**
     * Maps the port to an interface index k, then reads the line-type value at the given prefix
     * plus k. A failed read gives -1, and shows a timeout dialog once while showResult is set. A
     * value of "3" or "1" gives the getDsliIfIndexByLinePortIndex result, "2" gives the
     * getDslfIfIndexByLinePortIndex result, and any other value gives 0, which makes the caller
     * build a zero row. Both workers call this for every port, so each refresh reads each port's
     * line type twice.
     */
    public int getLineType(int portNo) {
        int k = AMAIndexUtil.getDslIfIndexByLinePortIndex(portNo, this.deviceType);
        // A new helper is built for each call, so its error code stays apart from the helpers that
        // the models check.
        SNMPUtil miniDslamUtil = new SNMPUtil(this.applet);
        miniDslamUtil.setParameterObject(this.po);

        String xdsl2LineTypeOid = ".1.3.6.1.2.1.10.94.1.1.1.1.2." + k;
        Object obj = miniDslamUtil.queryValues(xdsl2LineTypeOid, SNMPUtil.QUERY_TYPE_SCALAR);

        if (obj == null || obj instanceof SnmpNull) {
            if (this.showResult) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    this.showResult = false;
                    SNMPUtil.showStatus(UIUtil.getWindow(this.Top), "QUERY Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
            }
            return -1;
        }

        String lineType = ((SnmpVar) obj).toString();
        if (lineType.equals("3")) {
            return AMAIndexUtil.getDsliIfIndexByLinePortIndex(portNo, this.deviceType);
        } else if (lineType.equals("2")) {
            return AMAIndexUtil.getDslfIfIndexByLinePortIndex(portNo, this.deviceType);
        } else if (lineType.equals("1")) {
            return AMAIndexUtil.getDsliIfIndexByLinePortIndex(portNo, this.deviceType);
        }

        return 0;
    }

}
