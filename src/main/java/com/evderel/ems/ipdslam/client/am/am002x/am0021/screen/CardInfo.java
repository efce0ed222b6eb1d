/*
 * Shows a table of card inventory rows read over SNMP, with a details dialog and export. After
 * setProperties, customInit builds the modal dialog, hands the parameters to the SNMPUtil and
 * starts run on a worker thread. run queries six column OIDs as multiple rows, turns each returned
 * row into eight strings, and posts the table, button and cursor changes back to the Swing event
 * thread. The Details button and a double-click copy one table row into the two-column dialog
 * table, and each Export button passes its table, headed by its column names, to ExportDialog.
 * destroy removes listeners, stops the worker and releases the SNMPUtil.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class CardInfo extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Filled from the properties given to setProperties; customInit hands it to miniDslamUtil
     * before the first query.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Stays null when the no-argument constructor is used; jbInit passes it to the SNMPUtil
     * constructor either way.
     */
    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    /**
     * Worker that executes run; replaced on each startQueryThread and cleared by stopQueryThread.
     */
    private Thread queryThread = null;

    /**
     * Set by stopQueryThread and checked by run only after the SNMP query returns, so a stopped
     * query leaves the table untouched.
     */
    private boolean isThreadStop = false;

    /**
     * Read from props in customInit and passed, with "1", to IfIndex.SSPtoPhysicalIndex to choose
     * which returned row is shown.
     */
    private String cardIndex;

    private String portIndex;

    private Properties props = null;

    /**
     * Six column OIDs fetched together. run reads each row's values by position: 0 planned type, 1
     * online type, 2 up time, 3 software, 4 hardware, 5 serial number. Each OID here has 13
     * sub-identifiers, so sub-identifier 13 of a returned OID is the row index.
     */
    private String queryOIDList[] = { ".1.3.6.1.4.1.3646.1300.7.1.11.1.1",
            ".1.3.6.1.4.1.3646.1300.7.1.11.1.2", ".1.3.6.1.4.1.3646.1300.7.1.11.1.6",
            ".1.3.6.1.4.1.3646.1300.7.1.11.1.4", ".1.3.6.1.4.1.3646.1300.7.1.11.1.3",
            ".1.3.6.1.4.1.3646.1300.7.1.11.1.8" };

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JScrollPane jScrollPane1 = new JScrollPane();

    BorderLayout borderLayout2 = new BorderLayout();

    BorderLayout borderLayout3 = new BorderLayout();

    JButton refreshBtn = new JButton();

    JButton detailsBtn = new JButton();

    JButton exportBtn1 = new JButton();

    MultiColorTable jTable1 = new MultiColorTable();

    JPanel detailPanel = new JPanel();

    JPanel jPanel5 = new JPanel();

    BorderLayout borderLayout4 = new BorderLayout();

    MultiColorTable jTable2 = new MultiColorTable();

    JButton closeBtn = new JButton();

    JButton exportBtn2 = new JButton();

    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));

    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Modal details dialog, null until customInit creates it, so Details, double-click and Close
     * all depend on customInit having run.
     */
    JDialog cfgDlg;

    JPanel jPanel4 = new JPanel();

    BorderLayout borderLayout5 = new BorderLayout();

    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * Eight headers for jTable1; run fills exactly this many cells per row, and the details views
     * reuse them as the item labels.
     */
    String[] columnName1 = { "No.", "Slot", "Planned Type", "Online Type", "System Up Time", "Software Version",
            "Hardware Version", "Serial Number" };

    String[] columnName2 = { "Item", "Value" };

    /**
     * Builds the UI with no applet, so the SNMPUtil is created with a null applet.
     */
    public CardInfo() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet before jbInit, because jbInit hands it to the new SNMPUtil.
     */
    public CardInfo(Applet applet) {
        this.applet = applet;

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Test harness: shows the panel in a frame and passes it to SNMPUtil.initForTest.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        CardInfo panel = new CardInfo();
        frame.setSize(600, 480);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

        SNMPUtil.initForTest(panel);
    }

    /**
     * Lays out the main panel (jTable1 plus Refresh, Details and Export) and detailPanel (jTable2
     * plus Close and Export); detailPanel is placed into cfgDlg only later, by initCfgDialog. It
     * ends by creating the SNMPUtil with this panel as config result listener, so config outcomes
     * arrive in setResult.
     */
    private void jbInit() throws Exception {
        setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout3);
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        jPanel2.setPreferredSize(new Dimension(100, 41));
        jPanel2.setLayout(flowLayout1);
        this.setPreferredSize(new Dimension(600, 360));
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jPanel1.setPreferredSize(new Dimension(400, 360));
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setMaximumSize(new Dimension(80, 27));
        refreshBtn.setMinimumSize(new Dimension(80, 27));
        refreshBtn.setPreferredSize(new Dimension(80, 27));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new CardInfo_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new CardInfo_refreshBtn_actionAdapter(this));
        detailsBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        detailsBtn.setMaximumSize(new Dimension(80, 27));
        detailsBtn.setMinimumSize(new Dimension(80, 27));
        detailsBtn.setPreferredSize(new Dimension(80, 27));
        detailsBtn.setMnemonic('0');
        detailsBtn.setText("Details");
        detailsBtn.addKeyListener(new CardInfo_detailsBtn_keyAdapter(this));
        detailsBtn.addActionListener(new CardInfo_detailsBtn_actionAdapter(this));
        exportBtn1.setFont(new java.awt.Font("SansSerif", 0, 12));
        exportBtn1.setMaximumSize(new Dimension(80, 27));
        exportBtn1.setMinimumSize(new Dimension(80, 27));
        exportBtn1.setPreferredSize(new Dimension(80, 27));
        exportBtn1.setText("Export");
        exportBtn1.addKeyListener(new CardInfo_exportBtn1_keyAdapter(this));
        exportBtn1.addActionListener(new CardInfo_exportBtn1_actionAdapter(this));
        detailPanel.setLayout(borderLayout4);
        closeBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        closeBtn.setText("Close");
        closeBtn.addKeyListener(new CardInfo_closeBtn_keyAdapter(this));
        closeBtn.addActionListener(new CardInfo_closeBtn_actionAdapter(this));
        exportBtn2.setFont(new java.awt.Font("SansSerif", 0, 12));
        exportBtn2.setText("Export");
        exportBtn2.addKeyListener(new CardInfo_exportBtn2_keyAdapter(this));
        exportBtn2.addActionListener(new CardInfo_exportBtn2_actionAdapter(this));
        jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel5.setBorder(border1);
        jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel4.setLayout(borderLayout5);
        jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jScrollPane2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jTable1.addMouseListener(new CardInfo_jTable1_mouseAdapter(this));
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel5.add(closeBtn);
        jPanel5.add(exportBtn2);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(detailsBtn, null);
        jPanel2.add(exportBtn1, null);
        detailPanel.add(jPanel4, BorderLayout.CENTER);
        detailPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel4.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2);
        add(jPanel1, BorderLayout.CENTER);

        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);

        // call methods in UIUtil
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(detailPanel);

        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Called from customInit and again before each details display; it re-adds detailPanel, packs,
     * then forces 400 by 250 and centers the dialog.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(detailPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400, 250);
        UIUtil.centerWindow(cfgDlg);
    }

    /**
     * Gives the table a fresh read-only model, so any earlier rows are dropped.
     */
    void initTable(MultiColorTable table, String[] columnNames) {
        // init table model
        DefaultTableModel model = new DefaultTableModel() {
            //If the return value is false, the cell will not be editable
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        table.setModel(model);
        ((DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);

        // Matched by header count, so only the eight-column header narrows No. and Slot to 50
        // pixels; the widths are set on jTable1 directly, whichever table was passed.
        if (columnNames.length == columnName1.length) {
            jTable1.getColumn("No.").setMaxWidth(50);
            jTable1.getColumn("No.").setPreferredWidth(50);
            jTable1.getColumn("Slot").setMaxWidth(50);
            jTable1.getColumn("Slot").setPreferredWidth(50);
        }

    }

    // call methods in UIUtil
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Covers only the main panel buttons; Close and Export in the dialog stay enabled.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        detailsBtn.setEnabled(state);
        exportBtn1.setEnabled(state);
    }

    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    public void clearDetailScreen() {
        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
    }

    // Obtain the Properties
    public void setProperties(Properties props) {
        // Must run before customInit, which reads cardIndex and portIndex from these properties.
        this.props = props;

        po.setParameters(props);
    }

    public void customInit(Applet applet) {
        // The dialog is owned by the frame that contains this panel.
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();

        miniDslamUtil.setParameterObject(po);

        // If setProperties was never called, props is null and these calls throw a
        // NullPointerException.
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");

        startQueryThread();
    }

    /**
     * Removes listeners from both panels before stopping the worker and releasing the SNMP
     * resources.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(detailPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag and starts a fresh worker; an earlier worker is not stopped, only
     * dropped. Refresh is disabled while run is working.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // run checks this flag once queryValues returns; the interrupt is sent as well.
        isThreadStop = true;

        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }

    /**
     * Returns the text up to the first NUL character, or null for null or empty input. For
     * "V1.2\0\0" the loop copies V, 1, . and 2, then stops at the NUL. A string that starts with
     * NUL gives "".
     */
    public String parseString(String tmp) {
        if (tmp == null || tmp.equals("")) {
            return null;
        }

        String strTmp = "";
        char c = tmp.charAt(0);

        for (int i = 0; i < tmp.length(); i++) {
            if (c == '\0') {
                break;
            }

            strTmp = strTmp + tmp.charAt(i);

            if (i + 1 < tmp.length()) {
                c = tmp.charAt(i + 1);
            }
        }

        return strTmp;
    }

    /**
     * Runs on the worker thread; every table, button and cursor change is posted with invokeLater
     * so Swing components are only touched on the event thread. The clearing step is queued before
     * the blocking query starts.
     */
    public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBusyCursor();
                setBtnState(false);
                clearScreen();
            }
        });

        try {
            // This value is compared with each returned row index below to pick the row to
            // display.
            String valInt = IfIndex.SSPtoPhysicalIndex("1", cardIndex, portIndex);
            int s = 0;
            String[][] objRows = null;

            // Blocks this worker until the device answers or the query fails.
            Object queryResult = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A stopped query returns here, before any table update or button restore.
            if (isThreadStop) {
                return;
            }

            // Null or SnmpNull means failure; a timeout gets a fixed message, and any other error
            // shows the SNMPUtil's last error text.
            if ((queryResult == null) || (queryResult instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(
                        UIUtil.getFrame(this),
                        "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                        JOptionPane.ERROR_MESSAGE);
                }

                // Only Refresh is re-enabled on this path, so Details and Export stay disabled
                // until a later query succeeds.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refreshBtn.setEnabled(true);

                        setNormalCursor();
                    }
                });
                return;
            }

            // A result of any other type throws ClassCastException, which the catch below prints.
            SnmpVarBind[][] varBinds = (SnmpVarBind[][]) queryResult;

            if (varBinds != null) {
                if (varBinds.length > 0) {
                    // When no rows come back, objRows stays null and the table is left empty.
                    objRows = new String[varBinds.length][columnName1.length];

                    for (int i = 0; i < objRows.length; i++) {
                        objRows[i][0] = "" + (i + 1);

                        // Sub-identifier 13 is the row index that follows the 13-part column OID.
                        int[] arrTmp = varBinds[i][0].getObjectID().toIntArray();
                        String sspTmp = "" + arrTmp[13];

                        objRows[i][1] = IfIndex.PhysicalIndextoS_P(sspTmp);

                        // Keeps the last row whose index matches valInt; s starts at 0, so row 0
                        // is shown when nothing matches.
                        if (sspTmp.equals(valInt)) {
                            s = i;
                        }

                        int valTmp = ((SnmpInt) varBinds[i][0].getVariable()).intValue();

                        // Planned type is blank for 1 or any value of 0 or less; other values go
                        // through moduleToString.
                        if (valTmp == 1 || valTmp <= 0) {
                            objRows[i][2] = "";
                        }
                        else {
                            objRows[i][2] = IPDSLAMConstants.ModuleConstants.moduleToString(valTmp);
                        }

                        int valTmp2 = ((SnmpInt) varBinds[i][1].getVariable()).intValue();

                        if (valTmp2 == 1) {
                            objRows[i][3] = "";
                        }
                        else {
                            objRows[i][3] = IPDSLAMConstants.ModuleConstants.moduleToString(valTmp2);
                        }

                        // When the online type is 1, the last four columns are blank and those
                        // four values are not read.
                        if (valTmp2 != 1) {
                            int sysUpTime = ((SnmpInt) varBinds[i][2].getVariable()).intValue();
                            objRows[i][4] = getSysUpTime(sysUpTime);
                            objRows[i][5] = parseString(varBinds[i][3].getVariable().toString().trim());
                            objRows[i][6] = parseString(varBinds[i][4].getVariable().toString().trim());
                            objRows[i][7] = parseString(varBinds[i][5].getVariable().toString().trim());
                        }
                        else {
                            objRows[i][4] = "";
                            objRows[i][5] = "";
                            objRows[i][6] = "";
                            objRows[i][7] = "";
                        }
                    }
                }
            }

            // Final copies so the event-thread Runnable can read the results.
            final String[][] rows = objRows;
            final String shownIndex = valInt;
            final int shownRow = s;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());

                    if (rows != null) {
                        // When valInt is "10000" every row is added in order; otherwise only the
                        // chosen row is added, and its No. cell is renumbered to "1".
                        if (shownIndex.equals("10000")) {
                            for (int i = 0; i < rows.length; i++) {
                                model.addRow(rows[i]);
                            }
                        }
                        else {
                            model.addRow(rows[shownRow]);
                            model.setValueAt("1", 0, 0);
                        }
                    }
                }
            });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached after success or after a caught exception, but not after the early returns
        // above.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBtnState(true);

                setNormalCursor();
            }
        });
    }

    /**
     * Treats the argument as seconds. For 90061: day = 1, hour = 3661 / 3600 = 1, minute = 61 / 60
     * = 1, and 1 second remains, giving "1 days, 1 hours, 1 minutes, 1 seconds". The day part is
     * left out when it is 0.
     */
    public String getSysUpTime(int systemUpTime) {
        int day = 0;
        int hour = 0;
        int minute = 0;

        day = (systemUpTime / (60 * 60 * 24));
        hour = ((systemUpTime) - day * 86400) / (60 * 60);
        minute = (systemUpTime - day * 86400 - hour * 3600) / 60;
        systemUpTime -= (day * 86400 + hour * 3600 + minute * 60);

        String strDay = (day > 0 ? day + " days, " : "");
        String upTime = strDay + hour + " hours, " + minute + " minutes, " + systemUpTime + " seconds";

        return upTime;
    }

    /**
     * Re-enables the buttons first. On failure it shows a timeout message or the single result,
     * and on success it queries again so the table shows the new state.
     */
    public void setResult(ConfigResultEvent event) {
        setBtnState(true);

        Vector v = SNMPUtil.getConfigResult(event);

        if (!SNMPUtil.isConfigSuccess(v)) {
            if (SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(
                    UIUtil.getFrame(this),
                    "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                    JOptionPane.ERROR_MESSAGE);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), v);
            }
        }
        else {
            // refresh current list after config success
            startQueryThread();
        }
    }

    public void configure() {

    }

    /**
     * Starts a new query; run clears and refills jTable1.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Copies one jTable1 row into jTable2 as label and value pairs and shows the modal dialog. A
     * warning is shown instead when the table is empty.
     */
    public void detailsBtn_actionPerformed(ActionEvent e) {
        clearDetailScreen();

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();

        if (model.getRowCount() == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No data is available!", "Inventory",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);

            return;
        }

        // With no selection, -1 is replaced by the first row.
        int row = jTable1.getSelectedRow();

        // no row selected: show the first row
        if (row == -1) {
            row = 0;
        }

        // jTable1 has eight columns, matching columnName1, so each index i is valid for both.
        String[][] details = new String[model.getColumnCount()][2];

        for (int i = 0; i < model.getColumnCount(); i++) {
            details[i][0] = columnName1[i];
            details[i][1] = (String) model.getValueAt(row, i);

            ((DefaultTableModel) jTable2.getModel()).addRow(details[i]);
        }

        // The dialog is modal, so setVisible blocks until Close hides it.
        initCfgDialog();
        cfgDlg.setTitle("Inventory Information Detials");
        cfgDlg.setVisible(true);
    }

    /**
     * Builds the export data as a header vector of jTable1's column names followed by each row
     * vector, then opens the shared export dialog.
     */
    public void exportBtn1_actionPerformed(ActionEvent e) {
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));

        dialog.addExportHeader("Title", "Board Information");
        dialog.addDefaultExportHeader(props);

        DefaultTableModel model1 = ((DefaultTableModel) jTable1.getModel());
        Vector dataVector1 = model1.getDataVector();
        Vector v1 = new Vector();
        Vector v2 = new Vector();

        for (int i = 0; i < model1.getColumnCount(); i++) {
            v2.add(model1.getColumnName(i));
        }

        // The header row must come first, ahead of the data rows.
        v1.add(v2);

        for (int i = 0; i < dataVector1.size(); i++) {
            v1.add(dataVector1.get(i));
        }

        dialog.setExportData(v1);
        dialog.setVisible(true);
    }

    /**
     * Hides the modal dialog, which returns control to the setVisible call that opened it.
     */
    public void closeBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    /**
     * Same as the main Export, but for the two-column details table with a different title.
     */
    public void exportBtn2_actionPerformed(ActionEvent e) {
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));

        dialog.addExportHeader("Title", "Single Board Information");
        dialog.addDefaultExportHeader(props);

        DefaultTableModel model2 = ((DefaultTableModel) jTable2.getModel());
        Vector dataVector2 = model2.getDataVector();
        Vector v1 = new Vector();
        Vector v2 = new Vector();

        for (int i = 0; i < model2.getColumnCount(); i++) {
            v2.add(model2.getColumnName(i));
        }

        v1.add(v2);

        for (int i = 0; i < dataVector2.size(); i++) {
            v1.add(dataVector2.get(i));
        }

        dialog.setExportData(v1);
        dialog.setVisible(true);
    }

    /**
     * A double-click fills the details table from the clicked row and opens the dialog.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2) {
            clearDetailScreen();

            Point p = e.getPoint();
            int row = jTable1.rowAtPoint(p);
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            String[][] details = new String[model.getColumnCount()][2];

            // A click below the last row gives -1, and the dialog opens with an empty details
            // table.
            if (row >= 0) {
                for (int i = 0; i < model.getColumnCount(); i++) {
                    details[i][0] = columnName1[i];
                    details[i][1] = (String) model.getValueAt(row, i);

                    ((DefaultTableModel) jTable2.getModel()).addRow(details[i]);
                }
            }

            initCfgDialog();
            cfgDlg.setTitle("Inventory Information Detials");
            cfgDlg.setVisible(true);
        }
    }

    /**
     * Enter on a focused button clicks it only while it is enabled, so a disabled button ignores
     * Enter just as it ignores mouse clicks; the four handlers below follow the same rule.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    void detailsBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailsBtn.isEnabled()) {
                detailsBtn.doClick();
            }
        }
    }

    void exportBtn1_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn1.isEnabled()) {
                exportBtn1.doClick();
            }
        }
    }

    void closeBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (closeBtn.isEnabled()) {
                closeBtn.doClick();
            }
        }
    }

    void exportBtn2_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn2.isEnabled()) {
                exportBtn2.doClick();
            }
        }
    }
}
