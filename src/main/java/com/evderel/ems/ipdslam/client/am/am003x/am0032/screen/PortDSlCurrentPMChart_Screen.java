/*
 * Swing panel that reads two cell counters for one port of one card slot over SNMP and can poll
 * them to plot totals, deltas and kbit/s rates on a JFreeChart time-series chart. customInit
 * creates an AskeyDataQuery for one-shot reads and an SnmpPoller for periodic reads, both
 * configured from the ParameterObject that setProperties fills, so setProperties must run first.
 * refreshPanel looks up the card's planned type in the topology, rebuilds the chart and queries
 * current values, which QueryAdapter writes into the text fields. While polling,
 * SnmpPollerResultAdapter turns each response into deltas and rates using per-OID previous
 * readings kept in two Vectors.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.beans.ResultEvent;
import com.adventnet.snmp.beans.ResultListener;
import com.adventnet.snmp.beans.SnmpPoller;
import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.Card;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

public class PortDSlCurrentPMChart_Screen extends JPanel implements Runnable,
        CustomInterface, PropertyChangeListener {
    int predelta1 = 0;
    int predelta2 = 0;
    /**
     * Count of real samples since the last baseline poll; updateDataSet sets it to 0 on the
     * baseline response and adds one per later round, and the running averages divide by it.
     */
    int pollingcount = 1;

    Properties props;
    Vector setTextVec = new Vector();

    /**
     * ATUC is only the starting value of pollType; ALL is the mode passed to query.addOIDList in
     * setQueryOids.
     */
    private final static int ATUC = 1;
    private final static int ALL = 3;

    private int pollType = ATUC;

    /**
     * One-shot reader whose results arrive through QueryAdapter; created in customInit, stopped
     * and set to null in destroy.
     */
    private AskeyDataQuery query = null;
    /**
     * Periodic reader created in customInit with auto-activation off, so it polls only after
     * restartPolling in startpolling.
     */
    private SnmpPoller snmpPoller1 = null;
    /**
     * True between startpolling and stoppolling; startPollBtn_actionPerformed uses it to choose
     * which of the two to call.
     */
    private boolean polling1 = false;
    /**
     * When true, the next poll response only records baseline readings; updateDataSet clears it
     * after handling that whole response.
     */
    private boolean firstpolling1 = true;

    Thread queryThread = null;

    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Parameters copied in by setProperties; read by initSnmpPoller, customInit and
     * queryCardPlannedVenderType, and handed to the query in customInit.
     */
    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    /**
     * Planned type of the card in the selected slot, set by queryCardPlannedVenderType; 1 means no
     * valid card, and the value decides which chart is shown and which OIDs are queried and
     * polled.
     */
    private int cardPlannedVenderType = 1;
    private int lastCardPlannedVenderType = 1;

    /**
     * One-based slot and port numbers; the combo boxes hold the same choices zero-based, so port 5
     * is combo index 4.
     */
    private int cardIndex;
    private int portIndex;

    private Applet applet = null;
    private boolean isThreadStop = false;
    private SnmpPollerResultAdapter snmpPollerResultLisener1 = null;

    private String[] pollOids = null;

    /**
     * Base OIDs in use, each completed by appending the port's ifIndex. Index 0 feeds the Rx
     * fields and index 1 the Tx fields. jComboBox3 switches this reference between the 15-minute
     * and 1-day lists.
     */
    private String[] oidList1 = { ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.1.",
            ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.2." };
    private String[] oidList115min = { ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.1.",
            ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.2." };
    private String[] oidList11day = { ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.5.",
            ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.6." };

    ChartPanel chartPanel1 = null;
    JFreeChart freeChart1 = null;

    /**
     * One series per displayed measure, in fieldArray1 order; createDataSet1 replaces all eight,
     * and updateDataSet adds points to whichever instances these fields hold at that moment.
     */
    TimeSeries series1 = null;
    TimeSeries series2 = null;
    TimeSeries series3 = null;
    TimeSeries series4 = null;
    TimeSeries series5 = null;
    TimeSeries series6 = null;
    TimeSeries series7 = null;
    TimeSeries series8 = null;

    Vector pollingSeries1 = new Vector();
    /**
     * Indexed like the polled counter OIDs, with any remote OID left out: the last raw reading per
     * OID, and the running sum of per-interval rates used for the average. getPollOids appends a
     * zero slot for each counter OID so setElementAt at that index is valid.
     */
    Vector prePollValueMaping1 = new Vector();
    Vector prePollRateAllMaping = new Vector();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();

    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();
    JSpinner jSpinner1 = new JSpinner();

    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel6 = new JPanel();

    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    TitledBorder titledBorder3;
    Border border4;
    TitledBorder titledBorder4;

    JLabel jLabel6 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();

    JPanel jPanel9 = new JPanel();

    JPanel jPanel10 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton startPollBtn = new JButton();

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    Border border5;
    TitledBorder titledBorder5;
    Border border6;
    TitledBorder titledBorder6;
    Border border7;
    TitledBorder titledBorder7;
    Border border8;
    TitledBorder titledBorder8;

    JPanel jPanel19 = new JPanel();
    GridBagLayout gridBagLayout17 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    ButtonGroup buttonGroup1 = new ButtonGroup();

    JLabel jLabel16 = new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    Border border9;
    TitledBorder titledBorder9;
    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    JLabel jLabel11 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JCheckBox jCheckBox4 = new JCheckBox();
    Border border11 = BorderFactory
            .createEtchedBorder(Color.white, new Color(
                    148, 145, 140));
    JLabel jLabel7 = new JLabel();
    JCheckBox jCheckBox5 = new JCheckBox();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JCheckBox jCheckBox6 = new JCheckBox();
    JLabel jLabel8 = new JLabel();
    JTextField jTextField7 = new JTextField();
    JCheckBox jCheckBox7 = new JCheckBox();
    JLabel jLabel9 = new JLabel();
    JTextField jTextField8 = new JTextField();
    JLabel jLabel10 = new JLabel();
    JCheckBox jCheckBox8 = new JCheckBox();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Value fields in jPanel6 grid-row order, so index k matches series k+1 and the checkbox on
     * the same row: 0 to 3 are the Rx total, delta, average rate and per-interval rate, 4 to 7 the
     * same for Tx.
     */
    JTextField[] fieldArray1 = new JTextField[] { jTextField4, jTextField3,
            jTextField5, jTextField6, jTextField1, jTextField2, jTextField7,
            jTextField8 };

    /**
     * Builds the widgets only; SNMP objects come later in customInit. An exception from jbInit is
     * printed, not rethrown, so the panel can end up partly built.
     */
    public PortDSlCurrentPMChart_Screen() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public PortDSlCurrentPMChart_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds every widget and the layout without touching SNMP or the topology, so nothing is read
     * from the device until customInit runs.
     */
    void jbInit() throws Exception {
        jTextField3.setText("");
        jTextField2.setText("0");

        // Starts on the 15-minute list to match jComboBox3's first item, which is the default
        // selection.
        oidList1 = oidList115min;
        jComboBox3.addItem("15 Min   ");
        jComboBox3.addItem("1 Day    ");
        // The port combo gets 48 entries and the slot combo 14, numbered from 1; selected index +
        // 1 gives the number used to build the ifIndex.
        for (int i = 0; i < 48; i++) {
            jComboBox1.addItem(new Port(i + 1));
        }
        for (int i = 0; i < 14; i++) {
            jComboBox2.addItem(new Card(i + 1));
        }
        Integer inti = new Integer(5);
        Integer minInt = new Integer(2);
        Integer maxInt = new Integer(100);
        Integer stepInt = new Integer(1);

        // Polling period in seconds: starts at 5, limited to 2 through 100 in steps of 1.
        // updateDataSet divides by this value, and the spinner is disabled while polling, so the
        // divisor matches the interval handed to the poller.
        SpinnerNumberModel model = new SpinnerNumberModel(inti, minInt, maxInt,
                stepInt);
        jSpinner1.setModel(model);

        // Empty placeholder chart until the card type has been read.
        freeChart1 = createChart(createDataSet3(), "");
        chartPanel1 = createChartPanel(freeChart1);

        border9 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                148, 145, 140));
        titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white,
                new Color(148, 145, 140)), "xTUR");

        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "15 min");

        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder2 = new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148,
                        145, 140)), "xTUC");

        border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder3 = new TitledBorder(border3, "1 day");

        border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder4 = new TitledBorder(border4, "Previous 1 day");

        border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder5 = new TitledBorder(border5, "15 min");

        border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder6 = new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148,
                        145, 140)), "Current");

        border7 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder7 = new TitledBorder(border7, "1 day");

        border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder8 = new TitledBorder(border8, "Previous 1 day");

        this.setLayout(borderLayout1);
        jPanel1.setLayout(gridBagLayout7);

        jLabel1.setText("Port: ");

        jLabel2.setText("Polling Period (sec): ");

        jPanel3.setLayout(gridBagLayout1);
        jPanel4.setBorder(BorderFactory.createEtchedBorder());

        jPanel4.setLayout(gridBagLayout6);
        jPanel6.setBorder(border11);
        jPanel6.setLayout(gridBagLayout2);

        jLabel6.setText("TxCells/Delta ");
        jTextField1.setMinimumSize(new Dimension(70, 22));
        jTextField1.setPreferredSize(new Dimension(70, 22));
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jTextField2.setMinimumSize(new Dimension(70, 22));
        jTextField2.setPreferredSize(new Dimension(70, 22));
        jTextField2.setEditable(false);
        jTextField2.setText("");
        jCheckBox1.setText("Polling");
        jCheckBox2.setText("Polling");

        jPanel9.setBorder(BorderFactory.createEtchedBorder());
        jPanel9.setMinimumSize(new Dimension(50, 0));
        jPanel9.setPreferredSize(new Dimension(50, 0));
        jPanel9.setLayout(gridBagLayout8);

        refreshBtn.setText("Refresh");
        refreshBtn
                .addActionListener(new PortDSlCurrentPMChart_Screen_refreshBtn_actionAdapter(this));
        refreshBtn
                .addKeyListener(new PortDSlCurrentPMChart_Screen_refreshBtn_keyAdapter(this));
        startPollBtn.setText("Start Polling");
        startPollBtn
                .addActionListener(new PortDSlCurrentPMChart_Screen_startPollBtn_actionAdapter(this));
        startPollBtn
                .addKeyListener(new PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter(this));

        jComboBox1.setMinimumSize(new Dimension(100, 22));
        jComboBox1.setPreferredSize(new Dimension(100, 22));
        jSpinner1.setMinimumSize(new Dimension(50, 22));
        jSpinner1.setPreferredSize(new Dimension(50, 22));
        jPanel19.setLayout(gridBagLayout17);

        jLabel3.setText("TxCells/Total ");

        jLabel16.setText("Slot: ");

        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));

        jPanel1.setBorder(border10);

        jLabel11.setText("Time Interval:");
        jTextField3.setMinimumSize(new Dimension(70, 22));
        jTextField3.setPreferredSize(new Dimension(70, 22));
        jTextField3.setEditable(false);

        jCheckBox3.setText("Polling");

        jLabel4.setText("RxCells/Delta ");

        jTextField4.setMinimumSize(new Dimension(70, 22));
        jTextField4.setPreferredSize(new Dimension(70, 22));
        jTextField4.setEditable(false);

        jLabel5.setMaximumSize(new Dimension(76, 18));
        jLabel5.setMinimumSize(new Dimension(76, 18));
        jLabel5.setPreferredSize(new Dimension(76, 18));
        jLabel5.setText("RxCells/Total ");

        jCheckBox4.setText("Polling");

        jComboBox3
                .addActionListener(new PortDSlCurrentPMChart_Screen_jComboBox3_actionAdapter(
                        this));

        jLabel7.setText("RxRate/Avg");

        jCheckBox5.setText("Polling");
        jCheckBox5
                .addActionListener(new PortDSlCurrentPMChart_Screen_jCheckBox5_actionAdapter(
                        this));

        jTextField5.setMinimumSize(new Dimension(70, 22));
        jTextField5.setPreferredSize(new Dimension(70, 22));
        jTextField5.setEditable(false);
        jTextField5.setText("");
        jTextField6.setMinimumSize(new Dimension(70, 22));
        jTextField6.setPreferredSize(new Dimension(70, 22));
        jTextField6.setEditable(false);
        jTextField6.setText("");
        jCheckBox6.setText("Polling");

        jLabel8.setText("RxRate/Each");

        jTextField7.setMinimumSize(new Dimension(70, 22));
        jTextField7.setPreferredSize(new Dimension(70, 22));
        jTextField7.setEditable(false);
        jCheckBox7.setText("Polling");

        jLabel9.setText("TxRate/Avg");

        jTextField8.setMinimumSize(new Dimension(70, 22));
        jTextField8.setPreferredSize(new Dimension(70, 22));
        jTextField8.setEditable(false);

        jLabel10.setMaximumSize(new Dimension(76, 18));
        jLabel10.setMinimumSize(new Dimension(76, 18));
        jLabel10.setPreferredSize(new Dimension(76, 18));
        jLabel10.setText("TxRate/Each");
        jCheckBox8.setText("Polling");

        this.add(jPanel1, BorderLayout.CENTER);
        // jPanel1 grid: row 0 holds the selector bar jPanel3 across both columns, row 1 the value
        // table jPanel4 on the left and the chart holder jPanel9 on the right, row 2 the buttons
        // in jPanel10.
        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                        0, 0, 0, 0), 0, 0));

        jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));

        jPanel9
                .add(jPanel19, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));

        jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                        0, 0, 0, 0), 0, 0));


        jPanel1.add(jPanel10, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));

        jPanel10.add(refreshBtn, null);
        jPanel10.add(startPollBtn, null);

        jPanel1.add(jPanel9, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                        0, 0, 0, 0), 0, 0));

        // Selector bar columns in order: slot label and combo, port label and combo, interval
        // label and combo, polling period label and spinner.
        jPanel3.add(jLabel16, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        0, 5, 5, 5), 0, 0));

        jPanel3.add(jComboBox2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        5, 5, 5, 5), 0, 0));

        jPanel3.add(jLabel1, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
                        5, 5, 5), 0, 0));
        jPanel3.add(jComboBox1, new GridBagConstraints(4, 0, 1, 2, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
                        5, 5, 5), 0, 0));

        jPanel3.add(jLabel2, new GridBagConstraints(7, 0, 1, 2, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
                        5, 5, 5), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(8, 0, 1, 2, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
                        5, 5, 5), 0, 0));

        jPanel3.add(jLabel11, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        5, 5, 0, 5), 0, 0));

        jPanel3.add(jComboBox3, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        7, 5, 7, 5), 0, -2));

        // Value table: column 0 labels, column 1 fields, column 2 polling checkboxes, one row per
        // measure in fieldArray1 order; the 60 top and 80 bottom insets pad the first and last
        // rows.
        jPanel6.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        60, 0, 0, 0), 4, 0));

        jPanel6.add(jLabel10, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        25, 0, 80, 0), 0, 0));

        jPanel6.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        25, 0, 0, 0), 5, 0));

        jPanel6.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        26, 0, 0, 18), 0, 0));

        jPanel6.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        25, 0, 0, 9), 0, 0));

        jPanel6.add(jLabel3, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        25, 0, 0, 0), 4, 0));

        jPanel6.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        25, 0, 0, 0), 4, 0));

        jPanel6.add(jLabel9, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        26, 0, 0, 20), 0, 0));

        jPanel6
                .add(jTextField4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(60, 0, 0, 0),
                        -6, 0));

        jPanel6.add(jCheckBox4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        60, 0, 0, 0), 0, 0));

        jPanel6
                .add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(23, 0, 0, 0),
                        -6, 0));

        jPanel6.add(jCheckBox3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        21, 0, 0, 0), 0, 0));

        jPanel6
                .add(jTextField5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(24, 0, 0, 0),
                        -6, 0));

        jPanel6.add(jCheckBox5, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        22, 0, 0, 0), 0, 0));

        jPanel6
                .add(jTextField6, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(23, 0, 0, 0),
                        -6, 0));

        jPanel6.add(jCheckBox6, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        21, 0, 0, 0), 0, 0));

        jPanel6.add(jTextField1, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(23, 0, 0, 0), -6, 0));

        jPanel6.add(jCheckBox1, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        21, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField2, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(23, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox2, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        21, 0, 0, 0), 0, 0));

        jPanel6
                .add(jTextField7, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(24, 0, 0, 0),
                        -6, 0));

        jPanel6.add(jCheckBox7, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        22, 0, 0, 0), 0, 0));

        jPanel6
                .add(jTextField8, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(23, 0, 80, 0),
                        -6, 0));

        jPanel6.add(jCheckBox8, new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        21, 0, 80, 0), 0, 0));

        UIUtil.setAllComponentFont(this);

        jLabel3.setMaximumSize(new Dimension(76, 18));
        jLabel3.setMinimumSize(new Dimension(76, 18));
        jLabel3.setPreferredSize(new Dimension(76, 18));

    }

    /**
     * Standalone test entry: shows the panel in a frame that exits on close, then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] argv) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        PortDSlCurrentPMChart_Screen adslChart_screen = new PortDSlCurrentPMChart_Screen();
        frame.getContentPane().add(adslChart_screen, BorderLayout.CENTER);
        frame.pack();

        frame.setVisible(true);

        SNMPUtil.initForTest(adslChart_screen);
    }

    /**
     * Creates new series for all eight measures and gathers them in one collection, replacing the
     * series fields. Each series keeps at most 160000 points, after which JFreeChart drops the
     * oldest ones.
     */
    private TimeSeriesCollection createDataSet1() {

        series1 = new TimeSeries("RxCells/Total", Millisecond.class);
        series1.setMaximumItemCount(160000);

        series2 = new TimeSeries("RxCells/Delta", Millisecond.class);
        series2.setMaximumItemCount(160000);

        series3 = new TimeSeries("RxRate/Avg", Millisecond.class);
        series3.setMaximumItemCount(160000);

        series4 = new TimeSeries("RxRate/Each", Millisecond.class);
        series4.setMaximumItemCount(160000);

        series5 = new TimeSeries("TxCells/Total", Millisecond.class);
        series5.setMaximumItemCount(160000);

        series6 = new TimeSeries("TxCells/Delta", Millisecond.class);
        series6.setMaximumItemCount(160000);

        series7 = new TimeSeries("TxRate/Avg", Millisecond.class);
        series7.setMaximumItemCount(160000);

        series8 = new TimeSeries("TxRate/Each", Millisecond.class);
        series8.setMaximumItemCount(160000);

        final TimeSeriesCollection dataset = new TimeSeriesCollection();

        dataset.addSeries(series1);
        dataset.addSeries(series2);
        dataset.addSeries(series3);
        dataset.addSeries(series4);
        dataset.addSeries(series5);
        dataset.addSeries(series6);
        dataset.addSeries(series7);
        dataset.addSeries(series8);

        return dataset;

    }

    /**
     * Empty collection for the placeholder chart shown when no ADSL card is selected.
     */
    private TimeSeriesCollection createDataSet3() {
        final TimeSeriesCollection dataset = new TimeSeriesCollection();
        return dataset;

    }

    /**
     * Time-series chart with legend and tooltips but no URLs. The range axis uses whole-number
     * ticks and does not force zero into view, so large counter totals still show visible changes.
     */
    private JFreeChart createChart(final TimeSeriesCollection dataset,
            String name) {

        final JFreeChart chart = ChartFactory.createTimeSeriesChart(name,
                "Elapsed Time (Seconds)", "Cells", dataset, true, true, false);

        final NumberAxis rangeAxis = (NumberAxis) chart.getXYPlot()
                .getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setAutoRangeIncludesZero(false);

        return chart;

    }

    /**
     * Wraps the chart in a buffered ChartPanel with a preferred size of 500x270 and a white-to-red
     * horizontal gradient background across 1000 pixels.
     */
    private ChartPanel createChartPanel(JFreeChart chart) {
        chart.setBackgroundPaint(new GradientPaint(0F, 0F, Color.white, 1000F, 0F, Color.red));
        ChartPanel chartPanel = new ChartPanel(chart, true);
        chartPanel.setPreferredSize(new Dimension(500, 270));
        return chartPanel;
    }

    /**
     * Clears the fields and swaps in the chart for the current card type: the ADSL chart for an
     * ADSL card, the empty chart for type 1; for any other type the chart already shown stays in
     * place.
     */
    public void setChartPanelHeader() {
        clearScreen();
        // 468763: ADSL card, 1: no valid card
        if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule) {
            setChartPanel1();
        } else if (cardPlannedVenderType == 1) {
            setChartPanel3();
        }
        lastCardPlannedVenderType = cardPlannedVenderType;

    }

    //adsl
    public void setChartPanel1() {
        // Because createDataSet1 replaces series1 to series8, every point plotted so far is
        // dropped. The old ChartPanel is removed from jPanel19 before the new one is added.
        freeChart1 = createChart(createDataSet1(), "ADSL Current PM");
        chartPanel1 = createChartPanel(freeChart1);

        jPanel19.removeAll();
        jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        jLabel3.setMaximumSize(new Dimension(76, 18));
        jLabel3.setMinimumSize(new Dimension(76, 18));
        jLabel3.setPreferredSize(new Dimension(76, 18));

        // revalidate and repaint are needed because jPanel19's children changed after the panel
        // may already be on screen.
        revalidate();
        repaint();
    }

    public void setChartPanel3() {
        freeChart1 = createChart(createDataSet3(), "");
        chartPanel1 = createChartPanel(freeChart1);

        jPanel19.removeAll();
        jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        revalidate();
        repaint();
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Copies connection settings from po into snmpPoller1, so customInit must create the poller
     * first. Defaults: port 161, SNMP version 0, read community "public", write community equal to
     * the read community. A non-numeric PORT or SNMPVERSION throws NumberFormatException.
     */
    private void initSnmpPoller() throws NumberFormatException {
        String host = (String) po.getParameter("HOST");
        String community = (String) po.getParameter("COMMUNITY");
        String writeCommunity = (String) po.getParameter("WRITECOMMUNITY");
        String portStr = (String) po.getParameter("PORT");
        int port = 161;
        String versionStr = (String) po.getParameter("SNMPVERSION");
        int version = 0;
        if (versionStr != null) {
            version = Integer.parseInt(versionStr);
        }

        if ((community == null) || (community.length() == 0)) {
            community = "public";
        }

        if ((writeCommunity == null) || (writeCommunity.length() == 0)) {
            writeCommunity = community;
        }

        if ((portStr != null) && (portStr.length() != 0)) {
            port = Integer.parseInt(portStr);
        }

        snmpPoller1.setTargetHost(host);
        snmpPoller1.setTargetPort(port);
        snmpPoller1.setCommunity(community);
        snmpPoller1.setWriteCommunity(writeCommunity);
        snmpPoller1.setSnmpVersion(version);
    }

    /**
     * Must run after setProperties, since it reads portIndex, cardIndex and the SNMP settings from
     * po. A missing index or an index of 0 becomes 1, so portIndex "0" selects port 1; a
     * non-numeric index throws NumberFormatException.
     */
    public void customInit(Applet applet) {
        this.applet = applet;

        query = new AskeyDataQuery(applet);

        snmpPoller1 = new SnmpPoller(applet);
        snmpPoller1.setAutoActive(false);
        snmpPollerResultLisener1 = new SnmpPollerResultAdapter();
        snmpPoller1.addResultListener(snmpPollerResultLisener1);

        query.setParameterObject(po);
        query.addQueryListener(new QueryAdapter(this));

        String portIndexStr = (String) po.getParameter("portIndex");
        String cardIndexStr = (String) po.getParameter("cardIndex");
        if (portIndexStr != null) {
            portIndex = Integer.parseInt(portIndexStr);
            if (portIndex == 0) {
                portIndex = 1;
            }
        } else {
            portIndex = 1;
        }
        if (cardIndexStr != null) {
            cardIndex = Integer.parseInt(cardIndexStr);
            if (cardIndex == 0) {
                cardIndex = 1;
            }
        } else {
            cardIndex = 1;
        }
        // The selections are set before the listeners are attached, so these two calls do not
        // trigger refreshPanel; refreshPanel runs once at the end instead.
        jComboBox2.setSelectedIndex(cardIndex - 1);
        jComboBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Converts the zero-based combo index back to the one-based cardIndex, then
                // re-reads the card type and values for the new slot.
                cardIndex = jComboBox2.getSelectedIndex() + 1;
                refreshPanel();
            }
        });
        jComboBox1.setSelectedIndex(portIndex - 1);
        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                portIndex = jComboBox1.getSelectedIndex() + 1;
                refreshPanel();
            }
        });

        this.initSnmpPoller();
        refreshPanel();
    }

    /**
     * props is kept for the IS_REMOTE and REMOTE_ID checks made while polling, and the same values
     * are copied into po for customInit and the queries.
     */
    public void setProperties(Properties props) {
        this.props = props;
        if (po == null) {
            po = new ParameterObject();
        }
        po.setParameters(props);
    }

    /**
     * Stops polling and detaches the listener before releasing the poller, then stops the query;
     * both fields end up null.
     */
    public void destroy() {
        if (snmpPoller1 != null) {
            snmpPoller1.stopPolling();
            snmpPoller1.removeResultListener(snmpPollerResultLisener1);
            snmpPoller1.releaseResources();
            snmpPoller1 = null;
        }
        if (query != null) {
            query.stop();
            query = null;
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
    }

    public void run() {
    }

    /**
     * Finds the line card object of the selected slot in the topology by name, parent name + "_LC"
     * + slot number, so parent X and slot 3 give "X_LC3". Anything other than exactly one match
     * sets the type to 1. Any exception is printed; one raised before that point leaves the
     * previous type unchanged.
     */
    public void queryCardPlannedVenderType() {
        try {
            Properties pros = new Properties();
            pros.setProperty("parentKey", po.getParameter(
                    "ManagedObjectName").toString());
            pros.setProperty("type", "LC");

            String slotKey = po.getParameter("ManagedObjectName").toString() +
                    "_LC" + String.valueOf(jComboBox2.getSelectedIndex() + 1);
            pros.setProperty("name", slotKey);

            Vector result = topoAPI.getObjects("DslamAlarm", pros);
            if (result.size() != 1) {
                cardPlannedVenderType = 1;
                throw new Exception(
                        "An exception occured in getCardPlannedVenderType()");
            }
            DslamAlarm dslamAlarm = (DslamAlarm) result.get(0);
            cardPlannedVenderType = dslamAlarm.getPlannedVenderType();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full reload for the current slot and port: unticks every polling checkbox, disables both
     * buttons, shows a busy cursor, then reads the card type, rebuilds the chart, sets the query
     * OIDs and starts the one-shot query. QueryAdapter restores the buttons and cursor when the
     * result arrives, and setQueryOids restores Refresh and the cursor for an SHDSL or invalid
     * card.
     */
    private void refreshPanel() {
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setSelected(false);
        jCheckBox4.setSelected(false);
        jCheckBox5.setSelected(false);
        jCheckBox6.setSelected(false);
        jCheckBox7.setSelected(false);
        jCheckBox8.setSelected(false);
        setBusyCursor();
        disableButton();

        this.clearScreen();

        // The card type must be read before setChartPanelHeader and setQueryOids, because both
        // branch on it.
        queryCardPlannedVenderType();
        setChartPanelHeader();

        this.setQueryOids();
        // Runs even when setQueryOids returned early; in that case the OID list was only reset,
        // not refilled.
        query.queryValues();

    }

    /**
     * Blanks all eight value fields; refreshPanel calls it directly and again through
     * setChartPanelHeader before new values arrive.
     */
    public void clearScreen() {
        jTextField4.setText("");
        jTextField3.setText("");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField5.setText("");
        jTextField6.setText("");
        jTextField7.setText("");
        jTextField8.setText("");
    }

    /**
     * Builds the one-shot query OIDs by appending the ifIndex, made from the literal "1", the slot
     * number and the port number, to each base OID in oidList1. Only an ADSL card adds OIDs; SHDSL
     * and type 1 show a warning, re-enable Refresh only and restore the cursor; any other type
     * adds nothing and shows nothing.
     */
    private void setQueryOids() {
        query.resetOIDs();
        int i = 1;
        int j = 1;
        Vector oids = new Vector();
        int portIdx = jComboBox1.getSelectedIndex() + 1;
        int slotIdx = jComboBox2.getSelectedIndex() + 1;

        i = portIdx;
        j = slotIdx;
        String ifIndex = IfIndex.SSPtoIfIndex("1", j + "", i + "");
        // 468763: ADSL card, 468772: SHDSL card, 1: no valid card
        if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule) {
            for (int k = 0; k < oidList1.length; k++) {
                oids.add("" + oidList1[k].toString() + ifIndex);
            }
            query.addOIDList(oids, ALL);

        } else if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Entity type" + " of " + jComboBox2.getSelectedItem() +
                    " is SHDSL!", "SHDSL Entity", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        } else if (cardPlannedVenderType == 1) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Entity type" + " of " + jComboBox2.getSelectedItem() +
                    " is invalid!", "No Entity", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
    }

    //poll oids
    private String[] getPollOids() {
        // Builds the poller OID list for the selected slot and port. For a remote device the OID
        // carrying REMOTE_ID goes first, and updateDataSet skips it. Then comes the Rx counter OID
        // if any Rx checkbox is ticked and the Tx counter OID if any Tx checkbox is ticked, so
        // ticking only TxRate/Each gives a single OID built from oidList1[1].
        int i = 1;
        int j = 1;
        int portIdx = jComboBox1.getSelectedIndex();
        i = portIdx + 1;
        portIdx = jComboBox2.getSelectedIndex();
        j = portIdx + 1;
        String ifIndex = IfIndex.SSPtoIfIndex("1", j + "", i + "");
        Vector oids = new Vector();
        pollingSeries1.clear();
        // IS_REMOTE is compared with "true" ignoring case; props must already be set by
        // setProperties, since it is read here directly.
        if (props.getProperty("IS_REMOTE") != null
                && props.getProperty("IS_REMOTE").equalsIgnoreCase("true")) { //is remote device
            oids.add(".1.3.6.1.4.1.3646.1300.100.1.26.1.1.5." +
                    props.getProperty("REMOTE_ID") +
                    ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0");
        }

        if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule) {
            setTextVec = new Vector();
            if (jCheckBox4.isSelected() || jCheckBox3.isSelected() ||
                jCheckBox5.isSelected() || jCheckBox6.isSelected()) {
                oids.add(oidList1[0] + ifIndex);
                prePollValueMaping1.add(new Double(0));
                prePollRateAllMaping.add(new Double(0));
            }
            if (jCheckBox1.isSelected() || jCheckBox2.isSelected() ||
                jCheckBox7.isSelected() || jCheckBox8.isSelected()) {
                oids.add(oidList1[1] + ifIndex);
                prePollValueMaping1.add(new Double(0));
                prePollRateAllMaping.add(new Double(0));
            }
        }
        // Copies the list into an array for setObjectIDList; the array is empty when nothing is
        // ticked and the device is not remote.
        String[] tmpOids = new String[oids.size()];
        for (int i1 = 0; i1 < tmpOids.length; i1++) {
            tmpOids[i1] = oids.get(i1).toString();
            logger.debug(oids.get(i1).toString());
        }
        return tmpOids;
    }

    /**
     * Locks or unlocks every control that would change the polled OIDs, the slot, the port or the
     * interval; startPollBtn is left alone so polling can always be stopped.
     */
    private void setPollingBtn(boolean b) {
        jComboBox3.setEnabled(b);
        refreshBtn.setEnabled(b);
        jComboBox1.setEnabled(b);
        jComboBox2.setEnabled(b);
        jSpinner1.setEnabled(b);
        jCheckBox1.setEnabled(b);
        jCheckBox2.setEnabled(b);
        jCheckBox3.setEnabled(b);
        jCheckBox4.setEnabled(b);
        jCheckBox5.setEnabled(b);
        jCheckBox6.setEnabled(b);
        jCheckBox7.setEnabled(b);
        jCheckBox8.setEnabled(b);
    }

    /**
     * Locks the controls first and unlocks them on each error path. On success, firstpolling1 is
     * set so the first response only records baselines, and the spinner value becomes the poll
     * interval.
     */
    private void startpolling() {
        setPollingBtn(false);
        pollOids = getPollOids();
        if ((pollOids == null) || (pollOids.length == 0)) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Error",
                                "Please select the parameters need to poll first.",
                                "");
            setPollingBtn(true);
            return;
        } else if (props.getProperty("IS_REMOTE") != null
                && props.getProperty("IS_REMOTE").equalsIgnoreCase("true")) {
            // only the remote device OID was selected
            if (pollOids == null || pollOids.length == 1) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                            "Error",
                                            "Please select the parameters need to poll first.",
                                            "");
                    setPollingBtn(true);
                    return;
            }
        }

        polling1 = true;
        firstpolling1 = true;
        startPollBtn.setText("Stop Polling");

        snmpPoller1.setObjectIDList(pollOids);
        snmpPoller1.setPollInterval(((Integer) jSpinner1.getValue()).intValue());
        snmpPoller1.restartPolling();
    }

    /**
     * Does nothing unless polling is active; otherwise stops the poller and unlocks the controls.
     */
    private void stoppolling() {
        if (polling1) {
            polling1 = false;
            startPollBtn.setText("Start polling");

            snmpPoller1.stopPolling();
            setPollingBtn(true);
        }
    }

    /**
     * Both buttons stay off while the one-shot query runs; QueryAdapter turns them back on.
     */
    private void disableButton() {
        refreshBtn.setEnabled(false);
        startPollBtn.setEnabled(false);
    }

    /**
     * Called only from a successful query result, so Start Polling becomes usable only after
     * values have been read.
     */
    private void enableButton() {
        refreshBtn.setEnabled(true);
        startPollBtn.setEnabled(true);
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        refreshPanel();
    }

    /**
     * Toggles on polling1. After stopping, setChartPanel1 rebuilds the ADSL chart with new empty
     * series, which clears the plot.
     */
    void startPollBtn_actionPerformed(ActionEvent e) {
        if (polling1) { //Stop Polling
            stoppolling();
            setChartPanel1();
        } else {
            startpolling();
        }
    }

    /**
     * Enter acts like a click on the button, but only while it is enabled, so the disabled states
     * set elsewhere are respected.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * Same Enter handling for the Start/Stop Polling button.
     */
    void startPollBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (startPollBtn.isEnabled()) {
                startPollBtn.doClick();
            }
        }
    }

    /**
     * Item 0 selects the 15-minute base OIDs and any other item the 1-day ones; refreshPanel then
     * re-queries with the new list, and later polls use it too.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
        if (jComboBox3.getSelectedIndex() == 0) {
            oidList1 = oidList115min;
        } else {
            oidList1 = oidList11day;
        }
        refreshPanel();
    }

    public void jCheckBox5_actionPerformed(ActionEvent e) {
    }

    /**
     * Receives each poll response from snmpPoller1 and passes its variable bindings to
     * updateDataSet.
     */
    private class SnmpPollerResultAdapter implements ResultListener {

        public SnmpPollerResultAdapter() {

        }

        public void setResult(ResultEvent revent) {
            SnmpPDU responsePDU = (SnmpPDU) revent.getResponse();
            Vector resultVector = responsePDU.getVariableBindings();
            // A response without bindings is ignored and leaves firstpolling1 unchanged, so the
            // baseline is taken from the next response.
            if (resultVector == null) {
                return;
            }
            updateDataSet(resultVector);
        }

        /**
         * Reads counter and gauge values as long; any other value type yields 0.
         */
        private long getSnmpValue(SnmpVar var) {
            long wantLong = 0;
            if (var instanceof SnmpCounter) {
                wantLong = ((SnmpCounter) var).longValue();
            } else if (var instanceof SnmpGauge) {
                wantLong = ((SnmpGauge) var).longValue();
            }
            return wantLong;
        }

        /**
         * For each counter binding, the first response after startpolling stores the reading as
         * the baseline and resets the rate sum and count. Later responses compute the delta, the
         * per-interval rate and the running average, and show them where ticked. Binding i + t is
         * stored at index i.
         */
        public void updateDataSet(Vector resultVec) {
            try {
                int t = 0;
                if (props.getProperty("IS_REMOTE") != null
                        && props.getProperty("IS_REMOTE").equalsIgnoreCase("true")) { //is remote device
                    t = 1;
                }
                // t is 1 for a remote device, so the loop covers only the counter bindings: a
                // remote device with Rx and Tx ticked returns 3 bindings, and i runs over 0 and 1,
                // reading bindings 1 and 2.
                for (int i = 0; i < resultVec.size() - t; i++) {
                    long wantValue1 = getSnmpValue(((SnmpVarBind) resultVec.
                                                    elementAt(i + t)).getVariable());

                    // Baseline round: no field and no series is updated.
                    if (firstpolling1) {

                        Double pre_delta = new Double( (double) wantValue1);
                        prePollValueMaping1.setElementAt(pre_delta, i);
                        prePollRateAllMaping.setElementAt(new Double(0), i);
                        pollingcount = 0;
                    } else {

                        // Locale.US keeps '.' as the decimal separator, so Double.parseDouble can
                        // read the formatted text back under any default locale; averages are
                        // rounded to 3 decimals and per-interval rates to 1.
                        DecimalFormat decimalformat = new DecimalFormat(
                                "0.000", new DecimalFormatSymbols(Locale.US));

                        DecimalFormat nf = new DecimalFormat("0.0",
                                new DecimalFormatSymbols(Locale.US));

                        Double delta = new Double( (double) wantValue1);

                        long predelta = ( (Double) prePollValueMaping1
                                          .get(i)).longValue();

                        // Stores the current reading so the next round subtracts from it.
                        prePollValueMaping1.setElementAt(delta, i);
                        long delta1 = 0;
                        // Plain subtraction of the previous reading; when a counter wraps or
                        // resets between polls, the current reading is taken as the delta.
                        delta1 = wantValue1 - predelta;
                        // Example: previous reading 4000, current 300 gives -3700, so 300 is used
                        // as the delta.
                        if (delta1 < 0) {
                            delta1 = wantValue1;
                        }

                        // 53-byte cells per poll interval, converted to kbit/s
                        double d3 = delta1 * 53.0 *
                                    8 / 1000 /
                                    ( (Integer) jSpinner1.getValue()).intValue();

                        double dpre = ( (Double) prePollRateAllMaping
                                       .get(i)).doubleValue();

                        // Example with a 5 s interval: readings 1000 then 1500 give delta1 500 and
                        // d3 = 500 * 53 * 8 / 1000 / 5 = 42.4; with dpre 0 and pollingcount 1, avg
                        // is 42.4. A next delta of 250 gives d3 21.2, dnew 63.6 and avg 31.8.
                        double dnew = d3 + dpre;

                        prePollRateAllMaping.setElementAt(new Double(dnew), i);
                        // pollingcount is incremented once per poll round, on the first OID, and
                        // every OID of the round uses the same count.
                        if (i == 0) {
                            pollingcount++;
                        }

                        // The running average divides the accumulated rates by pollingcount, which
                        // restarts at 0 on the baseline poll, so after one real sample avg equals
                        // d3.
                        double avg = dnew / (double) pollingcount;
                        // One counter binding this round: getPollOids adds an OID only for a group
                        // with a ticked box, so only one group can have ticked boxes and the value
                        // goes to that group's fields and series.
                        if (resultVec.size()-t == 1) {
                            if (jCheckBox4.isSelected()) {
                                fieldArray1[0].setText("" + wantValue1);
                                series1.add(new Millisecond(), wantValue1);
                            }
                            if (jCheckBox3.isSelected()) {
                                fieldArray1[1].setText("" + delta1);
                                series2.add(new Millisecond(), delta1);
                            }
                            if (jCheckBox5.isSelected()) {
                                fieldArray1[2].
                                        setText("" + decimalformat.format(avg));
                                series3.add(new Millisecond(),
                                           Double.
                                           parseDouble(decimalformat.format(avg)));
                            }
                            if (jCheckBox6.isSelected()) {
                                fieldArray1[3].setText("" + nf.format(d3));
                                series4.add(new Millisecond(),
                                            Double.parseDouble(nf.format(d3)));
                            }

                            if (jCheckBox1.isSelected()) {
                                fieldArray1[4].setText("" + wantValue1);
                                series5.add(new Millisecond(), wantValue1);
                            }
                            if (jCheckBox2.isSelected()) {
                                fieldArray1[5].setText("" + delta1);
                                series6.add(new Millisecond(), delta1);
                            }
                            if (jCheckBox7.isSelected()) {
                                fieldArray1[6].
                                        setText("" + decimalformat.format(avg));
                                series7.add(new Millisecond(),
                                           Double.
                                           parseDouble(decimalformat.format(avg)));
                            }
                            if (jCheckBox8.isSelected()) {
                                fieldArray1[7].setText("" + nf.format(d3));
                                series8.add(new Millisecond(),
                                            Double.parseDouble(nf.format(d3)));
                            }
                        } else if (resultVec.size()-t == 2) {
                            // Two counter bindings: i 0 comes from oidList1[0] and feeds the Rx
                            // fields and series1 to series4, i 1 comes from oidList1[1] and feeds
                            // the Tx fields and series5 to series8.
                            if (i == 0) {
                                if (jCheckBox4.isSelected()) {
                                    fieldArray1[0].setText("" + wantValue1);
                                    series1.add(new Millisecond(), wantValue1);
                                }
                                if (jCheckBox3.isSelected()) {
                                    fieldArray1[1].setText("" + delta1);
                                    series2.add(new Millisecond(), delta1);
                                }
                                if (jCheckBox5.isSelected()) {
                                    fieldArray1[2].setText(""
                                            +
                                            decimalformat.format(avg));
                                    series3.add(new Millisecond(),
                                               Double.
                                               parseDouble(decimalformat.
                                            format(avg)));
                                }
                                if (jCheckBox6.isSelected()) {
                                    fieldArray1[3].setText("" +
                                            nf.format(d3));
                                    series4.add(new Millisecond(),
                                                Double.parseDouble(nf.format(d3)));
                                }
                            } else {
                                if (jCheckBox1.isSelected()) {
                                    fieldArray1[4].setText("" + wantValue1);
                                    series5.add(new Millisecond(), wantValue1);
                                }
                                if (jCheckBox2.isSelected()) {
                                    fieldArray1[5].setText("" + delta1);
                                    series6.add(new Millisecond(), delta1);
                                }
                                if (jCheckBox7.isSelected()) {
                                    fieldArray1[6].setText("" +
                                            decimalformat.format(avg));
                                    series7.add(new Millisecond(),
                                               Double.
                                               parseDouble(decimalformat.
                                            format(avg)));
                                }
                                if (jCheckBox8.isSelected()) {
                                    fieldArray1[7].setText("" +
                                            nf.format(d3));
                                    series8.add(new Millisecond(),
                                                Double.parseDouble(nf.format(d3)));
                                }
                            }
                        }

                    }

                }

                // Cleared only after the whole response, so every binding of the baseline round is
                // treated as a baseline.
                firstpolling1 = false;

            }
            catch (Exception ex) {
                // Any exception is printed; the assignment above is then skipped, so firstpolling1
                // keeps its value.
                ex.printStackTrace();
            }

        }

        public void setNumericResult(long result) {

        }

        public void setStringResult(String result) {
        }

    }

    /**
     * Receives the one-shot query result started by refreshPanel and ends the busy state.
     */
    class QueryAdapter extends AskeyQueryAdapter {
        PortDSlCurrentPMChart_Screen adaptee = null;

        public QueryAdapter(PortDSlCurrentPMChart_Screen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * var[0] and var[1] are the two counters in oidList1 order, shown as the Rx and Tx totals;
         * the delta and rate fields show "--" because a single reading has no previous value to
         * compare with.
         */
        public void setQueryResultSet(SnmpVar var[], int xDSLType) {
            if (var != null) {
                jTextField4.setText(var[0].toString());

                jTextField1.setText(var[1].toString());

                jTextField3.setText("--");
                jTextField2.setText("--");

                jTextField5.setText("--");
                jTextField6.setText("--");

                jTextField7.setText("--");
                jTextField8.setText("--");

                enableButton();

            } else {
                refreshBtn.setEnabled(true);
                // Error code 2 only prints the code and returns before setNormalCursor. Code 22 is
                // a timeout: the query is broken off and only Refresh stays enabled. Any other
                // code shows the query's error text.
                if (query.getErrorCode() == 2) {
                    System.out.println(query.getErrorCode());
                    return;
                } else if (query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        "QUERY Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.OK_OPTION);
                    query.breakQuery();
                    disableButton();
                    refreshBtn.setEnabled(true);
                    return;
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        query.getErrorString());

                }
            }
            setNormalCursor();
        }
    }

}
