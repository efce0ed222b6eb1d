/*
 * A Swing panel that reads hardware sensor rows from a device over SNMP and shows them in a
 * sortable table, with a status string for each row worked out from its current value and
 * thresholds. After setProperties and customInit, a background query thread runs run(), which does
 * four things in order: it reads two threshold scalars into the top spinners, reads a card-type
 * column, reads the sensor table, and then refills the table with the rows that match the
 * configured card and port. Submit writes the two spinner values back with one SNMP set. The
 * result of that set comes back through setResult, which queries again on success. An optional
 * AutoRefreshThread restarts the query thread on a timer until it is interrupted, and destroy
 * stops both threads before releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.HardwareMonitorCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Implements Runnable so that run() is the body of every query thread, and ConfigResultListener so
 * that the outcome of SNMP sets arrives in setResult once jbInit has registered the panel.
 */
public class HardwareMonitor_Screen extends JPanel implements
        CustomInterface, Runnable, ConfigResultListener {
    /**
     * Built in initTable(SortTable); run and clearScreen reach the table's model through
     * jTable1.getModel() rather than through this field.
     */
    SortTableModel sortTableModel = null;
    /**
     * Non-null only between startAutoRefreshThread and stopAutoRefreshThread; the stop method
     * joins the thread and then sets this back to null.
     */
    AutoRefreshThread autoRefreshThread = null;
    /**
     * Defaults to false, so the error paths in run, which test !isAutoRefreshStop, also run before
     * auto-refresh has ever started; with no thread to join, that branch then only clears the
     * check box.
     */
    boolean isAutoRefreshStop;
    /**
     * Connection parameters: filled by setProperties and handed to the SNMP helper in customInit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set true by stopQueryThread and stopAutoRefreshThread, and reset to false by
     * startQueryThread; run tests it only once, right after the card-type query.
     */
    private boolean isThreadStop = false;
    /**
     * Read from props in customInit; run passes both to IfIndex.SSPtoPhysicalIndex to get the
     * index that chooses which rows are listed.
     */
    private String cardIndex;
    private String portIndex;
    private Properties props = null;
    /**
     * Order matters: in each row of the multi-row reply, element j holds the value for entry j, so
     * run reads name at 0, current at 1, reference at 2, low at 3 and high at 4.
     */
    private String[] queryOIDList = {
            ".1.3.6.1.4.1.3646.1300.101.15.1.1.3", //Name
            ".1.3.6.1.4.1.3646.1300.101.15.1.1.4", //Current Value
            ".1.3.6.1.4.1.3646.1300.101.15.1.1.5", //Reference Value
            ".1.3.6.1.4.1.3646.1300.101.15.1.1.6", //Low Threshold
            ".1.3.6.1.4.1.3646.1300.101.15.1.1.7" //High Threshold
    };
    /**
     * Queried separately so that run can map each row index to a card type and hide rows whose
     * card type is 1.
     */
    private String[] cardTypeOID = {
            ".1.3.6.1.4.1.3646.1300.101.1.11.1.2" //Card Type
    };

    /**
     * Used by main; applet stays null and is passed to the SNMP helper as it is. An exception from
     * jbInit is only printed, which leaves a partly built panel.
     */
    public HardwareMonitor_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit, because jbInit hands it to the SNMP helper it creates.
     */
    public HardwareMonitor_Screen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites autoRefreshThread without checking it, so callers stop any earlier thread first,
     * as jCheckBox1_actionPerformed does.
     */
    public void startAutoRefreshThread() {
        isAutoRefreshStop = false;
        autoRefreshThread = new AutoRefreshThread(this);
        autoRefreshThread.start();
    }

    /**
     * Interrupting wakes the refresh thread from its sleep, and it then returns. If the interrupt
     * lands outside the sleep, the thread keeps its interrupt status and its next sleep throws at
     * once, so the loop still ends. join waits for that exit, so a following start cannot overlap
     * it.
     */
    public void stopAutoRefreshThread() {
        isAutoRefreshStop = true;
        stopQueryThread();
        try {
            isThreadStop = true;
            if (autoRefreshThread != null && autoRefreshThread.isAlive()) {
                autoRefreshThread.interrupt();
                autoRefreshThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        autoRefreshThread = null;
    }

    /**
     * Standalone harness: puts the panel in an 800x600 frame that exits on close, then passes the
     * panel to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Hardware Monitoring Screen Test");
        frame.setSize(800, 600);
        HardwareMonitor_Screen dialog = new HardwareMonitor_Screen();
        frame.getContentPane().add(dialog);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(dialog);
    }

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    SortTable jTable1 = new SortTable();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    /**
     * Model of the high-threshold spinner: starts at 95, limited to -20..100 in steps of 1. run
     * overwrites the value with the one read from the device.
     */
    SpinnerNumberModel spmodel = new SpinnerNumberModel(95, -20, 100, 1);
    JSpinner jSpinner1 = new JSpinner(spmodel);
    JButton submitBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel2 = new JLabel();
    /**
     * Low-threshold spinner; run fills it from the second threshold query, and submit sends its
     * value back.
     */
    NumberJSpinner jSpinner2 = new NumberJSpinner(5, -20, 100, 1, "");
    /**
     * Its value, read as an Integer, is the auto-refresh sleep in seconds.
     */
    NumberJSpinner jSpinner3 = new NumberJSpinner(35, 35, 60, 5, "Auto Refresh");
    JCheckBox jCheckBox1 = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Lays out the threshold and auto-refresh controls at the north, the table in the centre and
     * the Refresh/Export buttons at the south. It then creates the SNMP helper and registers this
     * panel as its config listener, which routes set results into setResult.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel3.setPreferredSize(new Dimension(10, 110));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new HardwareMonitor_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new HardwareMonitor_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new HardwareMonitor_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new HardwareMonitor_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel3.setLayout(gridBagLayout2);
        jLabel1.setText("Temperature High Threshold:");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new HardwareMonitor_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new HardwareMonitor_Screen_submitBtn_actionAdapter(this));
        jLabel2.setText("Temperature Low Threshold:");
        jCheckBox1.setText("Auto-Refresh Period(sec):");
        jCheckBox1.addActionListener(new HardwareMonitor_Screen_jCheckBox1_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(exportBtn);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(submitBtn, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 19, 0, 10), 6, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 22, 0, 0), 32, 0));
        jPanel3.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 22, 0, 0), 32, 0));
        jPanel3.add(jSpinner3, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 22, 4, 0), 43, 0));
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 0, 80), 16, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 80), 19, 0));
        jPanel3.add(jCheckBox1, new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 30, 4, 0), 11, 0));
        // jTable1 is declared as a SortTable, so this call resolves to initTable(SortTable). The
        // renderers are set afterwards because the columns exist only once the model has its
        // identifiers.
        initTable(jTable1);

        //set the render class
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            if (i == 0) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new HardwareMonitorCellRenderer());
            } else {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }

        UIUtil.setAllComponentFont(this);
        // Created after the UI is built, so the helper exists before customInit gives it the
        // parameter object.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(
                IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Makes every cell read-only and caps the widths of the narrow No., Slot and Name columns,
     * which leaves the value columns the remaining space.
     */
    public void initTable(SortTable table) {
        String[] columnIdentifiers = {"No.", "Slot", "Name", "Current Value", "Reference Value", "Threshold-Low", "Threshold-High"};
        sortTableModel = new SortTableModel(columnIdentifiers, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Slot").setMaxWidth(60);
        jTable1.getColumn("Slot").setPreferredWidth(60);
        jTable1.getColumn("Name").setMaxWidth(260);
        jTable1.getColumn("Name").setPreferredWidth(260);
    }

    /**
     * Puts the same seven columns on a plain read-only DefaultTableModel; the width settings are
     * made on jTable1 by column name.
     */
    void initTable(JTable jTable) {
        jTable.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        ((DefaultTableModel) jTable.getModel()).setColumnIdentifiers(
                new String[]{"No.", "Slot", "Name", "Current Value", "Reference Value", "Threshold-Low", "Threshold-High"}
        );
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Slot").setMaxWidth(60);
        jTable1.getColumn("Slot").setPreferredWidth(60);
        jTable1.getColumn("Name").setMaxWidth(260);
        jTable1.getColumn("Name").setPreferredWidth(260);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * run turns all three buttons off for the length of a query, and setResult turns them back on.
     */
    public void setBtnState(boolean anvBtnState) {
        refreshBtn.setEnabled(anvBtnState);
        submitBtn.setEnabled(anvBtnState);
        exportBtn.setEnabled(anvBtnState);
    }

    /**
     * Removes every row; run calls it just before adding the new rows.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Copies the given properties so the caller's object is not changed, and forces Timeout to 60
     * in the copy before storing it in po. Must run before customInit, which reads props.
     */
    public void setProperties(Properties properties){
        props = properties;
        Properties prop = new Properties();
        prop.putAll(props);
        prop.setProperty("Timeout", "60");
        po.setParameters(prop);
    }

    /**
     * setParameterObject has to come before the query thread starts, so that run's queries use
     * these parameters.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        startQueryThread();
    }

    /**
     * Removes the listeners and stops both threads before releasing the SNMP helper, so no query
     * is still running on it when it is released.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopAutoRefreshThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Resetting isThreadStop lets the new run pass its check after the card-type query. A thread
     * that is already running is not stopped here; the auto-refresh loop calls stopQueryThread
     * first.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the flag and interrupts the thread; run only looks at the flag after the card-type
     * query, so stages before that point still complete.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Runs four queries in order: high threshold, low threshold, card types, sensor table. A null
     * or SnmpNull reply shows either a timeout message or the helper's error text, re-enables only
     * Refresh, cancels auto-refresh and returns before the later queries.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        // Worked out once per run; the value "10000" lists every row, and any other value keeps
        // only the rows whose index equals it.
        String physicalIndex =  IfIndex.SSPtoPhysicalIndex("1",cardIndex,portIndex);
        try {
            //query threshold
            Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.15.2.1.0");
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result"
                            , "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result"
                            , miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);

                if (!isAutoRefreshStop) {
                    this.jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }

                setNormalCursor();
                return;
            }else{
                // The reply's text is parsed as an integer; text that is not a number throws, and
                // control jumps to the catch at the end, skipping the remaining queries.
                jSpinner1.setValue(new Integer(result.toString()));
            }
            result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.15.2.2.0");
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result"
                            , "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result"
                            , miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);

                setNormalCursor();

                if (!isAutoRefreshStop) {
                    this.jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }

                return;
            }else{
                jSpinner2.setValue(new Integer(result.toString()));
            }

            result = miniDslamUtil.queryValues(cardTypeOID,null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // Returns without touching the table if stopQueryThread has set the flag since this
            // run began.
            if (isThreadStop) {
                return;
            }

            // Maps a row index, as text, to that card's type, as text; it is looked up later with
            // each sensor row's index.
            Properties ps = new Properties();
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result"
                            , "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result"
                            , miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);

                //set this in case error occur
                setNormalCursor();

                if (!isAutoRefreshStop) {
                    this.jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }

                return;
            } else {
               SnmpVarBind[][] resultCardType = (SnmpVarBind[][]) result;
                String[][] Datas = null;
                if (resultCardType != null && resultCardType.length > 0) {
                    Datas = new String[resultCardType.length][2];

                    for (int i = 0; i < Datas.length; i++) {
                        // Element 13 of the row's OID is used as the row index; the sensor loop
                        // reads the same position, so the keys of the two queries match.
                        int[] oid = resultCardType[i][0].getObjectID().toIntArray();
                        Datas[i][0] = String.valueOf(oid[13]);

                        Datas[i][1] = resultCardType[i][0].getVariable().toString();
                        ps.setProperty(Datas[i][0],Datas[i][1]);
                    }
                }
            }

            result = miniDslamUtil.queryValues(queryOIDList, null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result"
                            , "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result"
                            , miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);

                //set this in case error occur
                setNormalCursor();

                if (!isAutoRefreshStop) {
                    this.jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }

                return;
            } else {
                SnmpVarBind[][] resultTable = (SnmpVarBind[][]) result;
                String[][] Datas = null;
                if (resultTable != null && resultTable.length > 0) {
                    // Seven columns wide, matching the table; column 0 is filled last with the
                    // status.
                    Datas = new String[resultTable.length][jTable1.getColumnCount()];

                    for (int i = 0; i < Datas.length; i++) {
                        int[] oid = resultTable[i][0].getObjectID().toIntArray();
                        Datas[i][1] = String.valueOf(oid[13]);

                        // Column 1 of Datas holds the raw index; it is converted only when the row
                        // is added to the table.
                        Datas[i][2] = resultTable[i][0].getVariable().toString();
                        Datas[i][3] = resultTable[i][1].getVariable().toString();
                        Datas[i][4] = resultTable[i][2].getVariable().toString();
                        // A reference value of 0 is shown as "--" on rows whose names start with
                        // Temperature or Fan.
                        if (Datas[i][4].equals("0") && (Datas[i][2].startsWith("Temperature") || Datas[i][2].startsWith("Fan"))) {
                            Datas[i][4] = "--";
                        }
                        Datas[i][5] = resultTable[i][3].getVariable().toString();
                        Datas[i][6] = resultTable[i][4].getVariable().toString();
                        // Equal thresholds that are not zero show "--" in the low column. The
                        // status checks below read raw values from resultTable, so the "--" text
                        // never reaches parseInt.
                        if (Datas[i][5].equals(Datas[i][6]) && !Datas[i][5].equals("0")) {
                            Datas[i][5] = "--";
                        }

                        // The status stays empty when the value is well inside its band, and also
                        // for names ending in none of the three suffixes.
                        String str = "";
                        //DC voltage
                        if (Datas[i][2].endsWith("voltage)")) {
                            // Voltage band margin is 10% of the span. Example: low 100, high 200
                            // gives gap 100; current 205 is critical, 195 is above 190 and so a
                            // warning, 150 stays empty.
                            int gap = Integer.parseInt(resultTable[i][4].getVariable().toString()) - Integer.parseInt(resultTable[i][3].getVariable().toString());

                            if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString())
                                    || Integer.parseInt(resultTable[i][1].getVariable().toString()) < Integer.parseInt(resultTable[i][3].getVariable().toString())) {
                                str = "critical";
                            } else if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString()) - 0.1 * gap
                                    || Integer.parseInt(resultTable[i][1].getVariable().toString()) < Integer.parseInt(resultTable[i][3].getVariable().toString()) + 0.1 * gap) {
                                str = "warning";
                            }
                        //Temperature
                        } else if (Datas[i][2].endsWith("centigrade)")) {
                            // When both thresholds are equal, the band runs from 0 up to that
                            // value. Example: both 70; current 71 or -1 is critical, 66 (above 65)
                            // or 3 (below 5) is a warning.
                            if (Integer.parseInt(resultTable[i][4].getVariable().toString()) == Integer.parseInt(resultTable[i][3].getVariable().toString())) {
                                if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString())
                                        || Integer.parseInt(resultTable[i][1].getVariable().toString()) < 0) {
                                    str = "critical";
                                } else if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString()) - 5
                                        || Integer.parseInt(resultTable[i][1].getVariable().toString()) < 5) {
                                    str = "warning";
                                }
                            } else {
                                // Separate thresholds with a 5-degree margin. Example: low 0, high
                                // 70; 72 is critical, 67 is a warning, 4 is a warning because it
                                // is below 0+5.
                                if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString())
                                        || Integer.parseInt(resultTable[i][1].getVariable().toString()) < Integer.parseInt(resultTable[i][3].getVariable().toString())) {
                                    str = "critical";
                                } else if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString()) - 5
                                        || Integer.parseInt(resultTable[i][1].getVariable().toString()) < Integer.parseInt(resultTable[i][3].getVariable().toString()) + 5) {
                                    str = "warning";
                                }
                            }
                        //Fan Speed
                        } else if (Datas[i][2].endsWith("rpm)")) {

                            // Fan speed uses a fixed 100-rpm margin. Example: low 1000, high 5000;
                            // 950 is critical, 1050 is a warning, 3000 stays empty.
                            if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString())
                                    || Integer.parseInt(resultTable[i][1].getVariable().toString()) < Integer.parseInt(resultTable[i][3].getVariable().toString())) {
                                str = "critical";
                            } else if (Integer.parseInt(resultTable[i][1].getVariable().toString()) > Integer.parseInt(resultTable[i][4].getVariable().toString()) - 100
                                    || Integer.parseInt(resultTable[i][1].getVariable().toString()) < Integer.parseInt(resultTable[i][3].getVariable().toString()) + 100) {
                                str = "warning";
                            }
                        }
                        Datas[i][0] = str;
                    }
                }

                // The old rows are cleared only after every row has been parsed, so an exception
                // during parsing leaves the previous contents in place.
                clearScreen();
                DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
                if (null != Datas) {
                    // All slots are listed here, except cards whose reported type is 1.
                    if(physicalIndex.equals("10000")){
                        for (int i = 0; i < Datas.length; i++) {
                            String temData = ps.getProperty(Datas[i][1]);
                            if(temData != null){
                                int type = Integer.parseInt(temData);
                                if(type == 1){
                                    // cards of type 1 are not listed
                                }else{
                                    tableModel.addRow(new String[]{Datas[i][0], IfIndex.PhysicalIndextoS_P(Datas[i][1]),Datas[i][2],
                                        Datas[i][3],Datas[i][4],Datas[i][5],Datas[i][6]});
                                }
                            }else{
                                // Rows with no card-type entry are still listed.
                                tableModel.addRow(new String[]{Datas[i][0], IfIndex.PhysicalIndextoS_P(Datas[i][1]),Datas[i][2],
                                        Datas[i][3],Datas[i][4],Datas[i][5],Datas[i][6]});
                            }

                        }
                    }else{
                        // Only rows whose index equals the configured physical index are kept,
                        // again skipping cards of type 1.
                        for (int i = 0; i < Datas.length; i++) {
                            String temData = ps.getProperty(Datas[i][1]);
                            if(temData != null){
                                int type = Integer.parseInt(temData);
                                if(type == 1){
                                    // cards of type 1 are not listed
                                }else if(physicalIndex.equals(Datas[i][1])){
                                    tableModel.addRow(new String[]{Datas[i][0], IfIndex.PhysicalIndextoS_P(Datas[i][1]),Datas[i][2],
                                        Datas[i][3],Datas[i][4],Datas[i][5],Datas[i][6]});
                                }
                            }else{
                                if(physicalIndex.equals(Datas[i][1])){
                                    tableModel.addRow(new String[]{Datas[i][0], IfIndex.PhysicalIndextoS_P(Datas[i][1]),Datas[i][2],
                                        Datas[i][3],Datas[i][4],Datas[i][5],Datas[i][6]});
                                }

                            }

                        }
                    }

                }
            }
        } catch (Exception ex) {
            // Any failure, such as a parse error or a failed cast, abandons the rest of this run;
            // the buttons and cursor are still restored below.
            ex.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();

        // An empty table after a run, whether caused by filtering or by an exception, is reported
        // as an offline card and ends auto-refresh.
        if (jTable1.getRowCount() == 0) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Hardware Monitor", "This Card is not online!" , 0);
            if (!isAutoRefreshStop) {
                this.jCheckBox1.setSelected(false);
                stopAutoRefreshThread();
            }
        }

    }

    /**
     * Called by the SNMP helper with the outcome of the set started in submitBtn_actionPerformed.
     * The buttons are re-enabled first whatever the outcome.
     */
    public void setResult(ConfigResultEvent evt) {
        setBtnState(true);

        Vector result = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result"
                        , "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }

            setNormalCursor();
            this.refreshBtn.setEnabled(true);
        } else {
            // On success the panel queries again, so the spinners and table show the values the
            // device now holds.
            startQueryThread();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Export rows are the column names first, then each table row with its first cell (the status
     * string) replaced by a running number from 1, which matches the "No." header.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.addExportHeader("Title", "Hardware Monitor");
        dialog.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector modelData = model.getDataVector();

        Vector exportData = new Vector();
        Vector titleRow = new Vector();
        for (int j = 0; j < model.getColumnCount(); j++) {
            titleRow.add(model.getColumnName(j));
        }

        exportData.add(titleRow);
        for (int i = 0; i < modelData.size(); i++) {
            Vector modelRow = new Vector();
            modelRow.add(("") + (i + 1));

            for (int j = 1; j < ((Vector) modelData.get(i)).size(); j++) {
                modelRow.add(((Vector) modelData.get(i)).get(j));
            }

            exportData.add(modelRow);
        }
        dialog.setExportData(exportData);
        dialog.setVisible(true);
    }

    /**
     * Enter on a focused button clicks it, but only while the button is enabled.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }

    /**
     * Stops auto-refresh first, so a periodic query cannot overwrite the spinners or re-enable the
     * buttons while the set is pending.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        stopAutoRefreshThread();
        this.jCheckBox1.setSelected(false);

        setBusyCursor();
        setBtnState(false);
        SnmpVar[] values = new SnmpVar[2];
        String[] oids = new String[2];

        oids[0] = ".1.3.6.1.4.1.3646.1300.101.15.2.1.0"; // Temperature High Threshold
        oids[1] = ".1.3.6.1.4.1.3646.1300.101.15.2.2.0"; // Temperature Low Threshold

        // Spinner values are converted through their text. Both values go out in a single set
        // call, and the result arrives later in setResult rather than here.
        values[0] = new SnmpInt(Integer.parseInt(this.jSpinner1.getValue() + "")); // Temperature High Threshold
        values[1] = new SnmpInt(Integer.parseInt(this.jSpinner2.getValue() + "")); // Temperature Low Threshold
        try {
            this.miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Hardware Monitor Modify Threshold");

        } catch (Exception ex) {
            // On a send failure, the buttons are enabled again.
            setBtnState(true);
            setNormalCursor();

            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other key handlers, this one clicks without checking whether the button is
     * enabled.
     */
    public void submitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            submitBtn.doClick();
        }
    }

    /**
     * Stopping before starting leaves at most one refresh thread; manual refresh stays disabled
     * while the periodic one runs.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e) {
        if (this.jCheckBox1.isSelected()) {
            this.refreshBtn.setEnabled(false);
            stopAutoRefreshThread();
            startAutoRefreshThread();
        } else {
            stopAutoRefreshThread();
            this.refreshBtn.setEnabled(true);
        }
    }

    /**
     * Holds its owner so it can restart the owner's query thread and read the period spinner on
     * each pass.
     */
    static class AutoRefreshThread extends Thread {

        private final HardwareMonitor_Screen owner;

        AutoRefreshThread(HardwareMonitor_Screen owner) {
            this.owner = owner;
        }

        public void run() {
            try {
                while (true) {
                    // Stops the previous query thread before starting a new one, so each cycle
                    // starts a fresh thread.
                    owner.stopQueryThread();
                    owner.startQueryThread();
                    try {

                        // Example: a spinner value of 35 sleeps 35000 ms. The value is read on
                        // every pass, so a change takes effect at the next sleep.
                        Thread.sleep(((Integer) owner.jSpinner3.getValue()).intValue() * 1000);

                    } catch (InterruptedException e) {
                        // An interrupt is the only way out of the loop: it marks auto-refresh as
                        // stopped and re-enables Refresh before returning.
                        owner.isAutoRefreshStop = true;
                        owner.refreshBtn.setEnabled(true);
                        return;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }
}
