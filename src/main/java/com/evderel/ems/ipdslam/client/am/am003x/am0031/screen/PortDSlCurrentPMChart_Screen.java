/*
 * Shows and charts the receive and transmit cell counters of one DSL port, chosen by slot and
 * port, either as a single SNMP query or as repeated SNMP polling. setProperties supplies the
 * connection parameters, customInit builds the query and poller from them and runs the first
 * refresh, and refreshPanel looks up the slot's planned type, rebuilds the chart and queries the
 * two total counters for the chosen interval. When polling starts, getPollOids picks counters from
 * the ticked check boxes, and each poller result reaches updateDataSet, which turns successive
 * counter values into deltas, per-poll rates and running average rates for the text fields and
 * chart series. The first poll after a start only records baselines, and only a slot whose planned
 * type is 11 gets counter OIDs.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * Chart screen for the current PM cell counters of a DSL port.
 */
public class PortDSlCurrentPMChart_Screen extends JPanel implements Runnable, CustomInterface, PropertyChangeListener {
    int predelta1 = 0;
    int predelta2 = 0;
    /**
     * Number of counted polls in the running average; updateDataSet divides each rate sum in
     * prePollRateAllMaping by it. It is shared by every polled counter, not kept per counter.
     */
    int pollingcount = 1;
    /**
     * Raw properties stored by setProperties; getPollOids, startpolling and updateDataSet read
     * IS_REMOTE and REMOTE_ID from it with no null check, so setProperties must run before polling
     * starts.
     */
    Properties props;

    Vector setTextVec = new Vector();
    private static final int ATUC = 1; //for select value
    private static final int ALL = 3; //for select value
    private int pollType = ATUC;

    /**
     * Created in customInit; refreshPanel, setQueryOids and QueryAdapter call it, so customInit
     * must run before any refresh, button press or combo change.
     */
    private AskeyDataQuery query = null;
    /**
     * Created in customInit with auto-activation off, so polling begins only through
     * restartPolling in startpolling and ends in stoppolling or destroy.
     */
    private SnmpPoller snmpPoller1 = null;

    /**
     * True from a successful startpolling until stoppolling; startPollBtn_actionPerformed reads it
     * to decide whether the one button starts or stops polling.
     */
    private boolean polling1 = false;

    /**
     * Set by startpolling so the first response after a start only records baseline values;
     * updateDataSet clears it after a pass over the response that throws nothing.
     */
    private boolean firstpolling1 = true;

    Thread queryThread = null;
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

    /**
     * Planned type of the selected slot, filled by queryCardPlannedVenderType. Type 11 gets the
     * eight-series chart and counter OIDs, types 20 and 1 get a warning in setQueryOids, and 1 is
     * also what the lookup leaves when it does not find exactly one object.
     */
    private int cardPlannedVenderType = 1;
    private int lastCardPlannedVenderType = 1;

    private int cardIndex;
    private int portIndex;
    private Applet applet = null;
    private boolean isThreadStop = false;
    private SnmpPollerResultAdapter snmpPollerResultLisener1 = null;
    /**
     * OIDs handed to the poller by startpolling; their order fixes the order of bindings that
     * updateDataSet walks by index.
     */
    private String[] pollOids = null;
    /**
     * OID prefixes for the active interval, each ending with a dot so the port id can be appended.
     * Index 0 feeds the Rx fields and series, index 1 the Tx ones. jComboBox3 switches this
     * between oidList115min and oidList11day.
     */
    private String[] oidList1 = {
                               ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.1.",
                               ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.2." };

    /**
     * Prefixes used while the interval combo shows its first item, the 15-minute entry.
     */
    private String[] oidList115min = {
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.1.",
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.2." };

    /**
     * Prefixes used while the interval combo shows its second item, the 1-day entry.
     */
    private String[] oidList11day = {
                                   ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.5.",
                                   ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.6." };

    ChartPanel chartPanel1 = null;
    JFreeChart freeChart1 = null;
    /**
     * Created by createDataSet1 and replaced each time setChartPanel1 runs, so they stay null
     * until the first ADSL chart is built. series1 to series4 hold Rx total, delta, average rate
     * and per-poll rate; series5 to series8 hold the same for Tx.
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
     * Last raw counter value per polled counter index, after skipping a remote binding.
     * getPollOids appends one zero per counter it adds and updateDataSet overwrites by index with
     * setElementAt, so the vector must hold at least as many entries as there are polled counters.
     */
    Vector prePollValueMaping1 = new Vector();
    /**
     * Running sum of per-poll rates for each counter index; divided by pollingcount it gives the
     * average rate shown in the Avg fields.
     */
    Vector prePollRateAllMaping = new Vector(); //for all rate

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
    Border border11 = BorderFactory.createEtchedBorder(Color.white,
            new Color(148, 145, 140));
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
     * Maps an index to a field in display order: 0 to 3 are Rx total, delta, average rate and
     * per-poll rate, 4 to 7 the same for Tx. It must stay declared after all eight text fields,
     * because field initialisers run in order and an earlier declaration would capture nulls.
     */
    JTextField[] fieldArray1 =
    {jTextField4, jTextField3,  jTextField5, jTextField6, jTextField1,
    jTextField2,jTextField7,
    jTextField8};

    /**
     * Constructor
     */
    public PortDSlCurrentPMChart_Screen() {
        // jbInit builds the UI but none of the SNMP objects; customInit creates those. A failure
        // in jbInit is printed and leaves the panel partly built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Constructor with an applet as arguments
     * @param applet Applet
     */
    public PortDSlCurrentPMChart_Screen(Applet applet) {
        // Keeps the applet, but customInit receives an applet again and overwrites this field
        // before any SNMP object is made.
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UI initialization
     * @throws Exception
     */
    void jbInit() throws Exception {
        jTextField3.setText("");
        jTextField2.setText("0");
        // oidList1 starts on the 15-minute prefixes to match the first item added to jComboBox3
        // next; the combo's listener is attached further down, so these addItem calls trigger no
        // refresh.
        oidList1 = oidList115min;
        jComboBox3.addItem("15 Min   ");
        jComboBox3.addItem("1 Day    ");
        int pIndex, cIndex;
        // Port items 1 to 48 and slot items 1 to 4; everywhere else the selected index plus one is
        // taken as the port or slot number, so the items must stay in ascending order from 1.
        for (pIndex = 0; pIndex < 48; pIndex++) {
            jComboBox1.addItem(new Port(pIndex + 1));
        }
        for (cIndex = 0; cIndex < 4; cIndex++) {
            jComboBox2.addItem(new Card(cIndex + 1));
        }

        // Polling period in seconds: starts at 5 and ranges from 2 to 100 in steps of 1. The same
        // value sets the poller interval and divides each rate in updateDataSet, which is why
        // setPollingBtn locks it while polling.
        Integer value = new Integer(5);
        Integer min = new Integer(2);
        Integer max = new Integer(100);
        Integer step = new Integer(1);
        SpinnerNumberModel spinnerModel1 = new SpinnerNumberModel(value, min,
                max, step);
        jSpinner1.setModel(spinnerModel1);

        // The chart starts with an empty dataset; setChartPanelHeader swaps in the real chart once
        // the slot type is known.
        freeChart1 = createChart(createDataSet3(), "");
        chartPanel1 = createChartPanel(freeChart1);

        border9 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                   new Color(148, 145, 140));
        titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "xTUR");
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "15 min");
        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "xTUC");
        border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border3, "1 day");
        border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border4, "Previous 1 day");
        border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder5 = new TitledBorder(border5, "15 min");
        border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "Current");
        border7 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder7 = new TitledBorder(border7, "1 day");
        border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder8 = new TitledBorder(border8, "Previous 1 day");
        // jPanel1 holds the selector row jPanel3 across the top, the value grid jPanel4/jPanel6 on
        // the left, the chart holder jPanel9/jPanel19 on the right and the button row jPanel10 at
        // the bottom.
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
        // Each button gets an action adapter and a key adapter, both built with this panel as the
        // target.
        refreshBtn.addActionListener(new PortDSlCurrentPMChart_Screen_refreshBtn_actionAdapter(this));
        refreshBtn.addKeyListener(new PortDSlCurrentPMChart_Screen_refreshBtn_keyAdapter(this));
        startPollBtn.setText("Start Polling");
        startPollBtn.addActionListener(new PortDSlCurrentPMChart_Screen_startPollBtn_actionAdapter(this));
        startPollBtn.addKeyListener(new PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter(this));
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
        // Attached only after jComboBox3 was filled, so filling it fired no refresh; from here on
        // each interval change runs jComboBox3_actionPerformed.
        jComboBox3.addActionListener(new PortDSlCurrentPMChart_Screen_jComboBox3_actionAdapter(this));
        jLabel7.setText("RxRate/Avg");
        jCheckBox5.setText("Polling");
        jCheckBox5.addActionListener(new PortDSlCurrentPMChart_Screen_jCheckBox5_actionAdapter(this));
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

        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));

        jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(jPanel19,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 0), 0, 0));
        // jPanel19 is the slot for the chart; setChartPanel1 and setChartPanel3 empty it and add a
        // newly built ChartPanel in the same cell.
        jPanel19.add(chartPanel1,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel10, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        jPanel10.add(refreshBtn, null);
        jPanel10.add(startPollBtn, null);
        jPanel1.add(jPanel9, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jLabel16, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 5, 5, 5), 0, 0));
        jPanel3.add(jComboBox2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jComboBox1, new GridBagConstraints(4, 0, 1, 2, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(7, 0, 1, 2, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(8, 0, 1, 2, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel11, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(5, 5, 0, 5), 0, 0));
        jPanel3.add(jComboBox3, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(7, 5, 7, 5), 0, -2));
        // Rows 0 to 7 of jPanel6 pair a label, a read-only field and a Polling check box, in the
        // same order as fieldArray1 and series1 to series8.
        jPanel6.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(60, 0, 0, 0), 4, 0));
        jPanel6.add(jLabel10, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(25, 0, 80, 0), 0, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(25, 0, 0, 0), 5, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(26, 0, 0, 18), 0, 0));
        jPanel6.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(25, 0, 0, 9), 0, 0));
        jPanel6.add(jLabel3, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(25, 0, 0, 0), 4, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(25, 0, 0, 0), 4, 0));
        jPanel6.add(jLabel9, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(26, 0, 0, 20), 0, 0));
        jPanel6.add(jTextField4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(60, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(60, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(23, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(21, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(24, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox5, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(22, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField6, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(23, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox6, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(21, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(23, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox1, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(21, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField2, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(23, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox2, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(21, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField7, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(24, 0, 0, 0), -6, 0));
        jPanel6.add(jCheckBox7, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(22, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField8, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST,
                                                        GridBagConstraints.
                                                        HORIZONTAL,
                new Insets(23, 0, 80, 0), -6, 0));
        jPanel6.add(jCheckBox8, new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(21, 0, 80, 0), 0, 0));
        // jLabel3 gets its fixed 76 by 18 size after the shared font is set; setChartPanel1 sets
        // the same size again after it rebuilds the chart.
        UIUtil.setAllComponentFont(this);

        jLabel3.setMaximumSize(new Dimension(76, 18));
        jLabel3.setMinimumSize(new Dimension(76, 18));
        jLabel3.setPreferredSize(new Dimension(76, 18));

    }

    /**
     * Opens the panel in its own frame, exiting the JVM when the frame closes.
     */
    public static void main(String[] args) {
      JFrame frame = new JFrame();
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      PortDSlCurrentPMChart_Screen panel = new PortDSlCurrentPMChart_Screen();
      frame.getContentPane().add(panel,BorderLayout.CENTER);
      frame.pack();
        frame.setVisible(true);
      // Hands the shown panel to SNMPUtil.initForTest; the panel has no query or poller until
      // customInit runs.
      SNMPUtil.initForTest(panel);

    }

    /**
       *  Functions Create and Update the "JFreeChart" Graph
       *
       */

      /** Create Default Dataset of "JFreeChart" Graph Data */
      private TimeSeriesCollection createDataSet1() {
          // Each series is keyed by millisecond time stamps and capped at 160000 items, after
          // which the oldest items are dropped; at the shortest 2-second period that is 320000
          // seconds, about 89 hours of data.
          series1 = new TimeSeries(
                  "RxCells/Total",
                  Millisecond.class);
          series1.setMaximumItemCount(160000);
          series2 = new TimeSeries(
                  "RxCells/Delta",
                  Millisecond.class);
          series2.setMaximumItemCount(160000);
          series3 = new TimeSeries(
                  "RxRate/Avg",
                  Millisecond.class);
          series3.setMaximumItemCount(160000);
          series4 = new TimeSeries(
                  "RxRate/Each",
                  Millisecond.class);
          series4.setMaximumItemCount(160000);
          series5 = new TimeSeries(
                  "TxCells/Total",
                  Millisecond.class);
          series5.setMaximumItemCount(160000);
          series6 = new TimeSeries(
                  "TxCells/Delta",
                  Millisecond.class);
          series6.setMaximumItemCount(160000);
          series7 = new TimeSeries(
                  "TxRate/Avg",
                  Millisecond.class);
          series7.setMaximumItemCount(160000);
          series8 = new TimeSeries(
                  "TxRate/Each",
                  Millisecond.class);
          series8.setMaximumItemCount(160000);

          // Series are added in the order the text fields are laid out, so the legend lists Rx
          // total, delta, average and per-poll rate before the Tx four.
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
       * An empty collection, used for the blank chart shown before a slot type is known or when it
       * is not type 11.
       */
      private TimeSeriesCollection createDataSet3() {
              final TimeSeriesCollection dataset = new TimeSeriesCollection();
              return dataset;
      }

      /** Core method to create a TimeSeries Graph and Layout */
      private JFreeChart createChart(final TimeSeriesCollection dataset,
                                     String param) {

          // Builds a time-series chart with the given title, a legend and tooltips, and no URLs.
          final JFreeChart chart1 = ChartFactory.createTimeSeriesChart(
                  param, // title
                  "Elapsed Time (Seconds)", // x-axis
                  "Cells", // y-axis
                  dataset, // data
                  true, // create legend
                  true, // generate tooltips
                  false // generate URLs
                  );

          // The range axis is the Cells axis; integer tick units keep its labels whole numbers.
          final NumberAxis axis = (NumberAxis) chart1.getXYPlot().getRangeAxis();
          axis.setStandardTickUnits(NumberAxis.
                                           createIntegerTickUnits());
          // Lets the axis range float around the data rather than start at zero, so large but
          // slowly rising totals still show their changes.
          axis.setAutoRangeIncludesZero(false);

          return chart1;
      }

      /** Customized "JFreeChart" Panel */
      private ChartPanel createChartPanel(final JFreeChart chart) {
          // Gradient runs horizontally from white at x 0 to red at x 1000 across the chart
          // background.
          chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000,
                  0, Color.red));
          // The true argument makes the panel draw the chart through an off-screen buffer.
          final ChartPanel panel = new ChartPanel(chart, true);
          panel.setPreferredSize(new java.awt.Dimension(500, 270));
          return panel;
      }

      /**
       * Clears the text fields, then picks the chart for the slot type. Type 11 gets the titled
       * eight-series chart and type 1 the blank one; any other type, such as 20, keeps whichever
       * chart was already showing.
       */
      public void setChartPanelHeader() {
          clearScreen();
          if (cardPlannedVenderType == 11) {
              setChartPanel1();
          } else if (cardPlannedVenderType == 1) {
              setChartPanel3();
          }

          lastCardPlannedVenderType = cardPlannedVenderType;
      }

      /**
       * Builds a new dataset, so each call discards every point already charted and replaces
       * series1 to series8 with empty series that updateDataSet then fills.
       */
      public void setChartPanel1() //for ADSL
      {
          freeChart1 = createChart(createDataSet1(), "ADSL Current PM");
          chartPanel1 = createChartPanel(freeChart1);
          // The old chart panel is removed first so jPanel19 never holds two charts in the same
          // cell.
          jPanel19.removeAll();
          jPanel19.add(chartPanel1,
                       new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                          GridBagConstraints.CENTER,
                          GridBagConstraints.BOTH,
                          new Insets(0, 0, 0, 0), 0, 0));

          jLabel3.setMaximumSize(new Dimension(76, 18));
          jLabel3.setMinimumSize(new Dimension(76, 18));
          jLabel3.setPreferredSize(new Dimension(76, 18));
          // The component tree changed after the panel may already be on screen, so layout and
          // painting are requested again.
          revalidate();
          repaint();
      }

      /**
       * Same rebuild as setChartPanel1, but with an empty dataset and no title; series1 to series8
       * keep whatever they held before.
       */
      public void setChartPanel3() //empty chart
      {
          freeChart1 = createChart(createDataSet3(), "");
          chartPanel1 = createChartPanel(freeChart1);
          jPanel19.removeAll();
          jPanel19.add(chartPanel1,
                       new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                           GridBagConstraints.CENTER,
                           GridBagConstraints.BOTH,
                           new Insets(0, 0, 0, 0), 0, 0));
          revalidate();
          repaint();
      }


        /**
         * Set by refreshPanel and restored by setQueryOids on a warning or by QueryAdapter once a
         * query answer arrives.
         */
        public void setBusyCursor() {
      		setCursor(UIUtil.getBusyCursor());
        }

        public void setNormalCursor() {
    		setCursor(UIUtil.getNormalCursor());
      	}

        /**
         * Sets target host, port, communities and SNMP version of the poller
         */

    private void initSnmpPoller() throws NumberFormatException
    {
        // Reads connection settings from po and applies them to the poller. An empty or absent
        // community becomes "public", an empty write community copies the read community, the port
        // defaults to 161 and the SNMP version to 0. A non-numeric PORT or SNMPVERSION throws
        // NumberFormatException out of this method and out of customInit.
        String host = (String)po.getParameter("HOST");
        String community = (String)po.getParameter("COMMUNITY");
        String wCommunity = (String)po.getParameter("WRITECOMMUNITY");
        String portStr = (String)po.getParameter("PORT");
        int port = 161;
        String snmpVer = (String)po.getParameter("SNMPVERSION");
        int SNMPVERSION = 0;
        if (snmpVer != null)
        {
            SNMPVERSION = Integer.parseInt(snmpVer);
        }
        else
        {
            SNMPVERSION = 0;
        }
        if(community==null||community.length()==0)
            community = "public";
        if(wCommunity==null||wCommunity.length()==0)
          wCommunity = community;
        if(portStr != null&&portStr.length()!=0)
            port = Integer.parseInt(portStr);
        // Host is passed as read, with no default.
        snmpPoller1.setTargetHost(host);
        snmpPoller1.setTargetPort(port);
        snmpPoller1.setCommunity(community);
        snmpPoller1.setWriteCommunity(wCommunity);
        snmpPoller1.setSnmpVersion(SNMPVERSION);
    }

    /**
     * Must run after setProperties, since it reads po for the port and slot to show and for the
     * SNMP settings. It wires the query and poller to their listeners, selects the starting slot
     * and port, configures the poller and runs the first refresh.
     */
    public void customInit(Applet applet) {
       this.applet = applet;
       query = new AskeyDataQuery(applet);
       snmpPoller1 = new SnmpPoller(applet);
       // With auto-activation off, the poller stays idle until startpolling calls restartPolling.
       snmpPoller1.setAutoActive(false);
       snmpPollerResultLisener1 = new SnmpPollerResultAdapter();
       snmpPoller1.addResultListener(snmpPollerResultLisener1);

       query.setParameterObject(po);
       query.addQueryListener(new QueryAdapter(this));
       String pstr = (String) po.getParameter("portIndex");
       String cstr=(String)po.getParameter("cardIndex");
       // Missing or zero indexes fall back to 1; a non-numeric value throws NumberFormatException
       // out of this method.
       if (pstr != null) {
              portIndex = Integer.parseInt(pstr);
              if (portIndex == 0) portIndex = 1;
          } else {
              portIndex = 1;
          }
       if (cstr != null) {
          cardIndex = Integer.parseInt(cstr);
          if (cardIndex == 0) cardIndex = 1;
          } else {
              cardIndex = 1;
          }
       // Selections are made before the listeners are attached, so setting them fires no refresh;
       // refreshPanel runs once, at the end of this method.
       jComboBox2.setSelectedIndex(cardIndex - 1);
       jComboBox2.addActionListener(new java.awt.event.ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  // Any later slot or port change rebuilds the chart and re-queries straight away.
                  cardIndex = jComboBox2.getSelectedIndex() + 1;
                  refreshPanel();
              }
          });

      jComboBox1.setSelectedIndex(portIndex - 1);
      jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                portIndex = jComboBox1.getSelectedIndex() + 1;
                refreshPanel();
            }
        });

      // The poller is configured before the first refresh, though polling itself waits for the
      // Start button.
      initSnmpPoller();
      refreshPanel();

    }

    /**
     * Stores the properties for later reads and loads them into po, which customInit and
     * queryCardPlannedVenderType read.
     */
    public void setProperties(Properties p)
    {
            props = p;
            if(po==null)
                po = new ParameterObject();
            po.setParameters(props);
    }

    /**
     * Stops polling, detaches the result listener and releases the poller, then stops the query;
     * both fields are set to null, so a second call does nothing.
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

    public void propertyChange(PropertyChangeEvent evt) {
    }

    public void run() {
    }

    /**
     * Looks up the topology object for the selected slot and takes its planned type. The filter
     * uses the ManagedObjectName parameter as parent key, type "LC", and a name of that managed
     * object name plus "_LC" plus the slot number; for a managed object "D1" and slot 2 the name
     * is "D1_LC2". Unless exactly one object matches, the type becomes 1 and the thrown exception
     * is only printed.
     */
    public void queryCardPlannedVenderType(){
      try
      {
          Properties prop = new Properties();
          prop.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
          prop.setProperty("type","LC");
          prop.setProperty("name",po.getParameter("ManagedObjectName").toString() + "_LC" + String.valueOf(jComboBox2.getSelectedIndex() + 1));
          Vector vtDslamAlarmObjs = topoAPI.getObjects("DslamAlarm",prop);
          if (vtDslamAlarmObjs.size() != 1)
          {
              cardPlannedVenderType = 1;
              throw new Exception("An exception occured in getCardPlannedVenderType()");
          }
          cardPlannedVenderType = ((DslamAlarm)vtDslamAlarmObjs.get(0)).getPlannedVenderType();
      }catch(Exception e)
      {
          e.printStackTrace();
      }
    }

    /**
     * Full refresh sequence: untick every Polling box, lock both buttons, blank the fields, find
     * the slot type, rebuild the chart for it, load the query OIDs and send the query.
     * QueryAdapter unlocks the buttons when the answer arrives.
     */
    private void refreshPanel() {
      // Unticking all boxes means no counter is selected until the user ticks boxes again, so a
      // refresh never carries old selections into the next poll.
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
      clearScreen();
        // The type lookup must come before setChartPanelHeader and setQueryOids, which both branch
        // on cardPlannedVenderType.
        queryCardPlannedVenderType();
      setChartPanelHeader();
      setQueryOids();

      // Runs even when setQueryOids returned early after a warning, in which case resetOIDs has
      // left the query with no OIDs added.
      query.queryValues();
    }
    /**
     * Blanks all eight value fields in place; the chart is not touched here.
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
     * Sets the OIDs queried on refresh for the selected slot and port
     */

    private void setQueryOids() {
        // Old OIDs are cleared first so a slot or port change does not keep querying the previous
        // port.
        query.resetOIDs();
        int m=1, n =1 ;
      Vector oidList = new Vector();

      // get selected port ID
      int p = jComboBox1.getSelectedIndex() + 1;
      //get selected card ID
      int c = jComboBox2.getSelectedIndex() + 1;
        // The suffix appended to every prefix comes from IfIndex.SSPtoIfIndex with "1", the slot
        // number and the port number, all passed as strings.
        String id = IfIndex.SSPtoIfIndex("1",""+c,""+p);

        // For type 11 both prefixes get the suffix, giving Rx then Tx; QueryAdapter relies on that
        // order when it reads varList[0] and varList[1].
        if(cardPlannedVenderType == 11){
       for (int i = 0; i < oidList1.length; i++) {
           oidList.add(oidList1[i].toString()+id);
       }
       query.addOIDList(oidList,ALL);
      }else if(cardPlannedVenderType == 20){
          // Type 20 and type 1 each show a warning, give back the Refresh button and the normal
          // cursor, and add no OIDs; Start Polling stays disabled.
          JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of "+jComboBox2.getSelectedItem()+" is SHDSL!", "SHDSL Entity", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null);
          refreshBtn.setEnabled(true);
          setNormalCursor();
          return;
      }else if(cardPlannedVenderType == 1 ){
          JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of "+jComboBox2.getSelectedItem()+" is invalid!", "No Entity", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null);
          refreshBtn.setEnabled(true);
          setNormalCursor();
          return;
        }
      }


    /**
     * Builds the list of OIDs to poll from the ticked boxes and appends one zero baseline per
     * counter to both value vectors. An Rx box (4, 3, 5 or 6) adds the Rx counter and a Tx box (1,
     * 2, 7 or 8) the Tx counter, each at most once, in Rx then Tx order. Counters are added only
     * for type 11; other types can yield only the remote OID, or nothing.
     */
    private String[] getPollOids(){
        int p = jComboBox1.getSelectedIndex() + 1;
                //get selected card ID
        int c = jComboBox2.getSelectedIndex() + 1;
        String id = IfIndex.SSPtoIfIndex("1",""+c,""+p);
                String[] poid = null;
                Vector v = new Vector();
                pollingSeries1.clear();

                // A remote target puts one extra OID first; it gets no baseline entry, which
                // updateDataSet balances by skipping the first binding.
                if(props.getProperty("IS_REMOTE")!=null&&props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))
                {
                    v.add(".1.3.6.1.4.1.3646.1300.6.1.26.1.1.5."+props.getProperty("REMOTE_ID")+".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0");
                }

           if(cardPlannedVenderType == 11){
       setTextVec = new Vector();

       // Any of the four Rx boxes needs only the raw Rx counter, since delta and both rates are
       // all derived from it.
       if (jCheckBox4.isSelected() ||  jCheckBox3.isSelected() || jCheckBox5.isSelected()|| jCheckBox6.isSelected()
           ) {
           v.add(oidList1[0] + id); //rxcellTotal
           prePollValueMaping1.add(new Double(0));
           prePollRateAllMaping.add(new Double(0)); //for all rate

       }
       if (jCheckBox1.isSelected() || jCheckBox2.isSelected() || jCheckBox7.isSelected() || jCheckBox8.isSelected()) {
           v.add(oidList1[1] + id);
           prePollValueMaping1.add(new Double(0));
           prePollRateAllMaping.add(new Double(0)); //for all rate
       }

      }
           // Copies the vector into an array, logging each OID at debug level; with nothing ticked
           // the array is empty.
           poid = new String[v.size()];
           for (int i = 0; i < poid.length; i++) {
               poid[i] = v.get(i).toString();
                logger.debug(v.get(i).toString());

           }

           return poid;
    }


    /**
         * Enables or disables the controls that must not change while polling
         */
    private void setPollingBtn(boolean value)
    {
      // Locks every input that would change what is polled or how rates are scaled, including the
      // period spinner that divides each rate; startPollBtn stays enabled so polling can be
      // stopped.
      jComboBox3.setEnabled(value);
        refreshBtn.setEnabled(value);
        jComboBox1.setEnabled(value);
        jComboBox2.setEnabled(value);
        jSpinner1.setEnabled(value);
        jCheckBox1.setEnabled(value);
        jCheckBox2.setEnabled(value);
        jCheckBox3.setEnabled(value);
        jCheckBox4.setEnabled(value);
        jCheckBox5.setEnabled(value);
        jCheckBox6.setEnabled(value);
        jCheckBox7.setEnabled(value);
        jCheckBox8.setEnabled(value);

        }

    /**
     * Locks the inputs, then builds the OID list. An empty list, or a remote list holding only the
     * remote OID, shows an error and unlocks the inputs. Otherwise it marks polling active,
     * re-arms the baseline pass and restarts the poller with the list and the spinner period.
     */
    private void startpolling() {

        setPollingBtn(false);
        pollOids = getPollOids();
        if(pollOids == null||pollOids.length == 0)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Please select the parameters need to poll first.","");
            setPollingBtn(true);
            return;
        }
        if(props.getProperty("IS_REMOTE")!=null&&props.getProperty("IS_REMOTE").equalsIgnoreCase("true")&&(pollOids ==null||pollOids.length== 1))
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Please select the parameters need to poll first.","");
            setPollingBtn(true);
            return;
        }
         // firstpolling1 is re-armed on every start, so the first response after a restart only
         // sets baselines and produces no spurious delta from the gap between runs.
         polling1 = true;
        firstpolling1=true;
        startPollBtn.setText("Stop Polling");
        snmpPoller1.setObjectIDList(pollOids);
        // The spinner value goes to the poller as its interval; the same value is read again in
        // updateDataSet as the divisor for rates.
        snmpPoller1.setPollInterval(((Integer)jSpinner1.getValue()).intValue());
        snmpPoller1.restartPolling();
    }
    /**
     * Does nothing unless polling is active; otherwise it stops the poller and unlocks the inputs.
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
     * Used while a query is outstanding; QueryAdapter calls enableButton when results arrive.
     */
    private void disableButton() {
      refreshBtn.setEnabled(false);
      startPollBtn.setEnabled(false);
    }
    private void enableButton() {
        refreshBtn.setEnabled(true);
      startPollBtn.setEnabled(true);
    }
    void refreshBtn_actionPerformed(ActionEvent e) {
      refreshPanel();
    }
    /**
     * One button toggles polling. Stopping also rebuilds the ADSL chart with fresh empty series,
     * so the next run starts on a blank chart.
     */
    void startPollBtn_actionPerformed(ActionEvent e) {
       if (polling1) {
          stoppolling();
          setChartPanel1();
      } else {
          startpolling(); //query 15, 1 day OID
      }
    }
    /**
     * Enter on a focused, enabled button acts as a click, on key release.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
      if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled() )
        refreshBtn.doClick();
    }
    void startPollBtn_keyReleased(KeyEvent e) {
     if(e.getKeyCode()== KeyEvent.VK_ENTER && startPollBtn.isEnabled())
          startPollBtn.doClick();
    }



    /**
     * Index 0 selects the 15-minute prefixes and anything else the 1-day ones; the refresh then
     * re-queries with the new prefixes and unticks all Polling boxes.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
        if (jComboBox3.getSelectedIndex() == 0)
            oidList1 = oidList115min;
        else
            oidList1 = oidList11day;

         refreshPanel();
    }

    public void jCheckBox5_actionPerformed(ActionEvent e) {

    }

    /**
     * Receives the answers of the one-shot query sent by refreshPanel.
     */
    class QueryAdapter extends AskeyQueryAdapter {
        PortDSlCurrentPMChart_Screen adaptee = null;
        public QueryAdapter(PortDSlCurrentPMChart_Screen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * A non-null list fills the two total fields and unlocks both buttons; a null list means
         * failure and is handled by the query's error code.
         */
        public void setQueryResultSet(SnmpVar[] varList, int state) {
            if (varList != null) {
               // varList[0] is the Rx total and varList[1] the Tx total, in the order setQueryOids
               // added the prefixes. Deltas and rates need two samples, so their fields show "--"
               // until polling runs.
               jTextField4.setText(varList[0].toString());
               jTextField1.setText(varList[1].toString());
               jTextField3.setText("--");
               jTextField2.setText("--");
                jTextField5.setText("--");
                jTextField6.setText("--");
               jTextField7.setText("--");
               jTextField8.setText("--");
                enableButton();
            } else {
                // On any failure Refresh is given back so the user can retry.
                refreshBtn.setEnabled(true);
                // Error code 2 prints the code and returns before setNormalCursor, leaving the
                // busy cursor set.
                if (query.getErrorCode() == 2) {
                    System.out.println(query.getErrorCode());
                    return;
                } else if (query.getErrorCode() == 22) {
                    // Error code 22 is reported as a timeout; the query is broken off, and only
                    // Refresh is re-enabled, so Start Polling stays locked.
                    SNMPUtil.showStatus(
                            UIUtil.getWindow(jPanel1),
                            "QUERY Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                    query.breakQuery();
                    disableButton();
                    refreshBtn.setEnabled(true);
                    return;
                } else {
                  // Other errors show the query's own error text, then fall through to restore the
                  // normal cursor.
                  SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),query.getErrorString());
                }
            }
            // Reached after a successful answer or a general error.
            setNormalCursor();
        }

    }
    /**
     * Receives each poller response and passes its variable bindings on to updateDataSet.
     */
    private class SnmpPollerResultAdapter implements ResultListener {
        public SnmpPollerResultAdapter() {
        }

        public void setResult(ResultEvent re) {

         Vector vbs;
         // The response is cast to SnmpPDU; a response without bindings is ignored.
         vbs = ((SnmpPDU) re.getResponse()).getVariableBindings();
         if (vbs == null) {
             return;
         }
         updateDataSet(vbs);

        }

      /**
       * Counter and gauge values are read as long; any other type counts as 0.
       */
      private long getSnmpValue(SnmpVar value) {
          long v = 0;
         if (value instanceof SnmpCounter) {
             v = ( (SnmpCounter) value).longValue();
         }
         else if (value instanceof SnmpGauge) {
             v = ( (SnmpGauge) value).longValue();
         }

          return v;
      }

        /**
         * For each counter binding, computes the delta from the previous sample, the per-poll rate
         * in kbit/s and the running average rate, then writes the ticked ones to their fields and
         * chart series. Index i counts counters after the remote binding and matches the baseline
         * vectors built by getPollOids.
         */
        public void updateDataSet(final Vector vector) {
           long delta=0;
           int offset=0;
        // Any exception, such as a binding of another type, is printed and leaves firstpolling1
        // unchanged, so the next response is treated as the baseline pass again.
        try {
            // a remote device answers with an extra leading binding
            if(props.getProperty("IS_REMOTE")!=null&&props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))
             offset = 1;

            for (int i=0;i<vector.size()-offset;i++)
            {
                // The offset skips the remote binding so index i lines up with the baseline
                // vectors.
                long num = getSnmpValue( ((SnmpVarBind)vector.elementAt(i+offset)).getVariable());

                // On the baseline pass each counter's value is stored and its rate sum reset, and
                // nothing is shown or charted.
                if(firstpolling1)
                {
                    prePollValueMaping1.setElementAt(new Double(num),i);
                    prePollRateAllMaping.setElementAt(new Double(0),i); //clear
                    // Each index resets pollingcount to 0 on the first poll. The first non-first
                    // update then counts 1.
                    pollingcount =0;
                    continue;
                }
                // US symbols make the formatter use a dot as decimal separator, which
                // Double.parseDouble below needs to read the formatted text back.
                java.text.DecimalFormat d1 = new java.text.DecimalFormat(
             "0.000", new java.text.DecimalFormatSymbols(java.util.Locale.US));
                java.text.DecimalFormat d2 = new java.text.DecimalFormat(
             "0.0", new java.text.DecimalFormatSymbols(java.util.Locale.US));
                // Read the previous sample before overwriting it with the current one.
                long prevNum = ((Double)prePollValueMaping1.get(i)).longValue();
                prePollValueMaping1.setElementAt(new Double(num),i);
                // If the counter resets or wraps between polls, the new value is taken as the count
                // since the reset, so delta does not come out negative.
                delta = num - prevNum;
                // Example: previous 4294967290 and current 10 gives a negative delta, so the delta
                // becomes 10.
                if (delta < 0)
                    delta = num;

                // 53-byte cells, in kbit per second of the polling period
                double deltaRate = (double)delta*53*8/1000/((Integer)jSpinner1.getValue()).intValue();
                // Example at 5 seconds: a delta of 1000 cells gives 1000*53*8/1000/5 = 84.8
                // kbit/s, added to the stored sum for this counter.
                double rateTotal = (deltaRate+((Double)(prePollRateAllMaping.get(i))).doubleValue());
                // The new sum is stored for the next poll's average.
                prePollRateAllMaping.setElementAt(new Double(rateTotal),i); //save each val

                // pollingcount is shared by every OID in the response and rises once per poll, on
                // the first OID. Example: sums of 80 and 90 after one poll give 80/1 and 90/1.
                if (i == 0)
                    pollingcount ++;
                // Example: per-poll rates of 84.8 then 106.0 give sums 84.8 and 190.8 over counts
                // 1 and 2, so averages of 84.8 and 95.4.
                double rateAll = rateTotal/pollingcount;

              // With one counter polled, only that direction's boxes can be ticked, since
              // getPollOids added the counter because of them; so every ticked box is served from
              // this single value.
              if(vector.size()-offset==1)
              {
                           // Each ticked box writes its text field and adds a point stamped with
                           // the current time to its series.
                           if(jCheckBox4.isSelected()){
                               fieldArray1[0].setText(""+num);
                               series1.add(new Millisecond(), num); }
                           if(jCheckBox3.isSelected() ){
                               fieldArray1[1].setText(""+delta);
                               series2.add(new Millisecond(), delta); }
                    if( jCheckBox5.isSelected() ){
                               fieldArray1[2].setText(""+d1.format(rateAll));
                               // The average goes to the chart rounded to three decimals, the same
                               // value the field shows.
                               series3.add(new Millisecond(), Double.parseDouble(d1.format(rateAll))); }
                    if( jCheckBox6.isSelected() ){
                               // The per-poll rate is rounded to one decimal for both field and
                               // chart.
                               fieldArray1[3].setText(""+d2.format(deltaRate));
                               series4.add(new Millisecond(), Double.parseDouble(d2.format(deltaRate))); }

                           if(jCheckBox1.isSelected() ){
                               fieldArray1[4].setText(""+num);
                               series5.add(new Millisecond(), num); }
                    if(jCheckBox2.isSelected() ){
                               fieldArray1[5].setText(""+delta);
                               series6.add(new Millisecond(), delta); }
                    if(jCheckBox7.isSelected() ){
                               fieldArray1[6].setText(""+d1.format(rateAll));
                               series7.add(new Millisecond(), Double.parseDouble(d1.format(rateAll))); }
                    if(jCheckBox8.isSelected() ){
                               fieldArray1[7].setText(""+d2.format(deltaRate));
                               series8.add(new Millisecond(), Double.parseDouble(d2.format(deltaRate))); }
            }

              else if(vector.size()-offset==2)
              {
                // With two counters polled, binding 0 is the Rx counter and feeds fields 0 to 3
                // and series1 to series4.
                if( i ==0 ) //ATUR
                {
                           if(jCheckBox4.isSelected()){
                               fieldArray1[0].setText(""+num);
                               series1.add(new Millisecond(), num); }
                           if( jCheckBox3.isSelected()) {
                               fieldArray1[1].setText(""+delta);
                               series2.add(new Millisecond(), delta); }
                    if(jCheckBox5.isSelected() ){
                               fieldArray1[2].setText(""+d1.format(rateAll));
                               series3.add(new Millisecond(), Double.parseDouble(d1.format(rateAll))); }
                    if(jCheckBox6.isSelected() ){
                               fieldArray1[3].setText(""+d2.format(deltaRate));
                               series4.add(new Millisecond(), Double.parseDouble(d2.format(deltaRate))); }
                }
                else if( i ==1)//ATUC
                {
                           // Binding 1 is the Tx counter and feeds fields 4 to 7 and series5 to
                           // series8.
                           if(jCheckBox1.isSelected() ){
                               fieldArray1[4].setText(""+num);
                    series5.add(new Millisecond(), num); }
                    if(jCheckBox2.isSelected() ){
                               fieldArray1[5].setText(""+delta);
                      series6.add(new Millisecond(), delta); }
                           if(jCheckBox7.isSelected() ){
                               fieldArray1[6].setText(""+d1.format(rateAll));
                     series7.add(new Millisecond(), Double.parseDouble(d1.format(rateAll))); }
                    if(jCheckBox8.isSelected() ){
                      fieldArray1[7].setText(""+d2.format(deltaRate));
                      series8.add(new Millisecond(), Double.parseDouble(d2.format(deltaRate))); }
                }
           }

        }

              // Cleared only after the whole response was processed, so every counter gets its
              // baseline on the same pass.
              firstpolling1 = false;
          }
        catch (Exception e) {
          e.printStackTrace();
        }

        }

        public void setNumericResult(long value) {

        }

        public void setStringResult(String value) {

        }
    }

}
