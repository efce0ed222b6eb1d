/*
 * Shows the line-performance counters of one DSL port as eight read-only fields and charts how
 * they change while polling. On refresh it reads the planned card type of the selected slot from
 * the topology database. That type picks an ADSL chart (11), an SHDSL chart (20) or an empty one
 * (1), and the eight counters are then requested through AskeyDataQuery, whose answer fills the
 * fields. Start Polling builds an OID list from the ticked check boxes and hands it to an
 * SnmpPoller, whose listener plots the difference between successive samples on the matching time
 * series. setProperties must come before customInit, because the SNMP target, the card lookup and
 * the remote-unit handling all read the shared ParameterObject and Properties.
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
import java.awt.event.ActionListener;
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
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * A Swing panel plugged in through CustomInterface. It receives its parameters through
 * setProperties and its applet through customInit, and it releases its SNMP objects in destroy.
 */
public class xDSLPortPerfChart_Screen
        extends JPanel
        implements Runnable, CustomInterface,
        PropertyChangeListener {

    /**
     * The Properties given to setProperties. getPollOids, startpolling and updateDataSet read
     * IS_REMOTE and REMOTE_ID from it, so it must be set before polling starts.
     */
    Properties props;

    /**
     * Holds, for each polled position, the 1-based number ("1" to "8") of the check box that added
     * it. updateDataSet uses it to choose the text field for each sample. For example, ticking
     * boxes 2 and 5 gives ["2","5"], so the second polled value is written to fieldArray[4], which
     * is jTextField5.
     */
    Vector setTextVec = new Vector();

    private final static int ATUC = 1;
    private final static int ATUR = 2;
    private final static int ALL = 3;
    private int pollType = ATUC;
    /**
     * Query used by Refresh. customInit creates it, setQueryOids fills it with eight OIDs, and
     * QueryAdapter receives its answer.
     */
    private AskeyDataQuery query = null;
    /**
     * Poller behind Start Polling. customInit creates it with auto-activation switched off, so it
     * polls only after startpolling calls restartPolling.
     */
    private SnmpPoller snmpPoller1 = null;
    /**
     * True from a successful startpolling until stoppolling. startPollBtn_actionPerformed reads it
     * to decide whether the button starts or stops polling.
     */
    private boolean polling1 = false;
    /**
     * Set by startpolling. While it is true, updateDataSet stores the first sample as a baseline
     * and plots 0 instead of a difference.
     */
    private boolean firstpolling1 = true;
    Thread queryThread = null;

    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

    /**
     * Planned type of the card in the selected slot, as set by queryCardPlannedVenderType. 11
     * selects the ADSL lists and chart, 20 the SHDSL ones, and 1 is stored when the lookup does
     * not find exactly one card.
     */
    private int cardPlannedVenderType = 1;
    private int lastCardPlannedVenderType = 1;
    /**
     * 1-based slot and port. customInit reads them from the parameters, and the combo-box
     * listeners keep them in step with the selection.
     */
    private int cardIndex;
    private int portIndex;
    private Applet applet = null;

    private boolean isThreadStop = false;
    private SnmpPollerResultAdapter snmpPollerResultLisener1 = null;
    private String[] pollOids = null;
    /**
     * Working OID prefix list for type 11 cards, eight entries in the order of fields 1 to 8.
     * jbInit and jComboBox3_actionPerformed point it at the 15 min or the 1 day list, and an
     * interface index is appended to each prefix before use.
     */
    private String[] oidList1 = {
                               ".1.3.6.1.2.1.10.94.1.1.6.1.2.",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.5.",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.3.",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.4.",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.2.",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.4.",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.1.",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.2."};
    /**
     * Type 11 prefixes used while the Time Interval combo shows 15 Min.
     */
    private String[] oidList115min = {
                               ".1.3.6.1.2.1.10.94.1.1.6.1.11.",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.14.",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.7.",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.8.",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.9.",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.11.",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.3.",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.4."};

    /**
     * Type 11 prefixes used while the Time Interval combo shows 1 Day.
     */
    private String[] oidList11day = {
                           ".1.3.6.1.2.1.10.94.1.1.6.1.18.",
                           ".1.3.6.1.2.1.10.94.1.1.6.1.21.",
                           ".1.3.6.1.2.1.10.94.3.1.18.1.11.",
                           ".1.3.6.1.2.1.10.94.3.1.18.1.12.",
                           ".1.3.6.1.2.1.10.94.1.1.7.1.14.",
                           ".1.3.6.1.2.1.10.94.1.1.7.1.16.",
                           ".1.3.6.1.2.1.10.94.3.1.20.1.5.",
                           ".1.3.6.1.2.1.10.94.3.1.20.1.6."};

    /**
     * Working prefix list for type 20 cards. Entries 4 to 7 repeat entries 0 to 3; the two halves
     * differ only in the suffix appended later, ".1.2.1" for the first four and ".2.1.1" for the
     * last four.
     */
    private String[] oidList2 = {
                               ".1.3.6.1.2.1.10.48.1.5.1.4.",
                               ".1.3.6.1.2.1.10.48.1.5.1.5.",
                               ".1.3.6.1.2.1.10.48.1.5.1.8.",
                               ".1.3.6.1.2.1.10.48.1.5.1.7.",
                               ".1.3.6.1.2.1.10.48.1.5.1.4.",
                               ".1.3.6.1.2.1.10.48.1.5.1.5.",
                               ".1.3.6.1.2.1.10.48.1.5.1.8.",
                               ".1.3.6.1.2.1.10.48.1.5.1.7."};

    /**
     * Type 20 prefixes used while the Time Interval combo shows 15 Min, with the same repeated
     * halves.
     */
    private String[] oidList215min = {
                               ".1.3.6.1.2.1.10.48.1.5.1.10.",
                               ".1.3.6.1.2.1.10.48.1.5.1.11.",
                               ".1.3.6.1.2.1.10.48.1.5.1.14.",
                               ".1.3.6.1.2.1.10.48.1.5.1.13.",
                               ".1.3.6.1.2.1.10.48.1.5.1.10.",
                               ".1.3.6.1.2.1.10.48.1.5.1.11.",
                               ".1.3.6.1.2.1.10.48.1.5.1.14.",
                               ".1.3.6.1.2.1.10.48.1.5.1.13."};

    /**
     * Type 20 prefixes used while the Time Interval combo shows 1 Day.
     */
    private String[] oidList21day = {
                           ".1.3.6.1.2.1.10.48.1.5.1.16.",
                           ".1.3.6.1.2.1.10.48.1.5.1.17.",
                           ".1.3.6.1.2.1.10.48.1.5.1.20.",
                           ".1.3.6.1.2.1.10.48.1.5.1.19.",
                           ".1.3.6.1.2.1.10.48.1.5.1.16.",
                           ".1.3.6.1.2.1.10.48.1.5.1.17.",
                           ".1.3.6.1.2.1.10.48.1.5.1.20.",
                           ".1.3.6.1.2.1.10.48.1.5.1.19."};

    ChartPanel chartPanel1 = null;
    JFreeChart freeChart1 = null;
    /**
     * Series for fields 1 to 8 in order. createDataSet1 and createDataSet2 replace all eight each
     * time a chart is rebuilt, so a reference taken before a rebuild points at a series that is no
     * longer on screen.
     */
    TimeSeries series1 = null;
    TimeSeries series2 = null;
    TimeSeries series3 = null;
    TimeSeries series4 = null;
    TimeSeries series5 = null;
    TimeSeries series6 = null;
    TimeSeries series7 = null;
    TimeSeries series8 = null;
    /**
     * Series of the ticked boxes in poll order, so index i matches the i-th polled value after any
     * remote OID.
     */
    Vector pollingSeries1 = new Vector();
    /**
     * Previous raw reading for each polled position, used to turn counter values into per-interval
     * differences. It is indexed in step with pollingSeries1.
     */
    Vector prePollValueMaping1 = new Vector();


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
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton startPollBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();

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
    JTextField jTextField4 = new JTextField();
    JCheckBox jCheckBox4 = new JCheckBox();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel16 = new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel4 = new JLabel();
    Border border9;
    TitledBorder titledBorder9;
    JTextField jTextField5 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JCheckBox jCheckBox5 = new JCheckBox();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField6 = new JTextField();
    JCheckBox jCheckBox6 = new JCheckBox();
    JLabel jLabel9 = new JLabel();
    JTextField jTextField7 = new JTextField();
    JCheckBox jCheckBox7 = new JCheckBox();
    JLabel jLabel10 = new JLabel();
    JTextField jTextField8 = new JTextField();
    JCheckBox jCheckBox8 = new JCheckBox();
    /**
     * Maps a 1-based check box number j to text field j through index j-1. Field initializers run
     * in declaration order, so this array holds the JTextField instances created just above it.
     */
    JTextField[] fieldArray = {jTextField1, jTextField2, jTextField3,
                              jTextField4, jTextField5, jTextField6,
                              jTextField7, jTextField8};
    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white,
        new Color(148, 145, 140));
    JLabel jLabel11 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();

    /**
     * Builds only the widgets. The SNMP poller, the query and the first refresh come from
     * customInit.
     */
    public xDSLPortPerfChart_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the no-argument constructor but also keeps the applet; customInit still has to be
     * called afterwards.
     */
    public xDSLPortPerfChart_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and lays out every widget and installs an empty chart. Nothing here touches SNMP, so
     * the panel can be shown before customInit runs.
     */
    void jbInit() throws Exception {
        // The Time Interval combo starts on its first item, 15 Min, so the working lists start on
        // the 15 min prefixes to match it.
        oidList1 =oidList115min;
        oidList2 =oidList215min;
		// Items are added before the combo's listener is attached further down. As a result, the
		// selection made by the first addItem does not reach jComboBox3_actionPerformed before
		// customInit has created the query.
		jComboBox3.addItem("15 Min   ");
        jComboBox3.addItem("1 Day    ");
        int i;
        // 48 ports and 4 slots, where item i holds number i+1, so the selected index + 1 is always
        // the 1-based port or slot.
        for( i=0; i< 48 ; i++)
        	jComboBox1.addItem(new Port(i+1));
        for( i=0; i< 4 ; i++)
            jComboBox2.addItem(new Card(i+1));
        Integer value = new Integer(5);
        Integer min = new Integer(2);
        Integer max = new Integer(100);
        Integer step = new Integer(1);
        // The polling period starts at 5 seconds and is limited to 2 to 100 in steps of 1.
        // startpolling passes the value straight to the poller.
        SpinnerNumberModel model = new SpinnerNumberModel(value, min, max, step);
        jSpinner1.setModel(model);
        // Starts with the empty type 1 chart; setChartPanelHeader replaces it once the card type
        // is known.
        freeChart1 = createChart(createDataSet3(), "xDSL Performance");
        chartPanel1 = createChartPanel(freeChart1);
        border9 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        // Border of the second counter group (jPanel2). setChartPanel1, setChartPanel2 and
        // setChartPanel3 retitle it ATUR, STUR or xTUR.
        titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), "xTUR");
        border1 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), "15 min");
        border2 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        // Border of the first counter group (jPanel6), retitled ATUC, STUC or xTUC by the same
        // methods.
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), "xTUC");
        border3 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border3, "1 day");
        border4 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border4, "Previous 1 day");
        border5 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        titledBorder5 = new TitledBorder(border5, "15 min");
        border6 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), "Current");
        border7 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        titledBorder7 = new TitledBorder(border7, "1 day");
        border8 = BorderFactory.createEtchedBorder(Color.white,
                                                   new Color(148, 145, 140));
        titledBorder8 = new TitledBorder(border8, "Previous 1 day");
        this.setLayout(borderLayout1);
        jPanel1.setLayout(gridBagLayout7);

        jLabel1.setText("Port: ");
        jLabel2.setText("Polling Period (sec): ");
        jPanel3.setLayout(gridBagLayout1);
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(gridBagLayout6);
        jPanel6.setBorder(titledBorder2);
        jPanel6.setLayout(gridBagLayout3);
        jLabel6.setText("ESs (sec): ");

        jLabel7.setText("SESs (sec): ");

        jLabel8.setText("UASs (sec): ");

        jTextField1.setMinimumSize(new Dimension(70, 22));
        jTextField1.setPreferredSize(new Dimension(70, 22));
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jTextField2.setMinimumSize(new Dimension(70, 22));
        jTextField2.setPreferredSize(new Dimension(70, 22));
        jTextField2.setEditable(false);
        jTextField2.setText("");
        jTextField3.setMinimumSize(new Dimension(70, 22));
        jTextField3.setPreferredSize(new Dimension(70, 22));
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jCheckBox1.setText("Polling");
        jCheckBox2.setText("Polling");
        jCheckBox3.setText("Polling");
        jPanel9.setBorder(BorderFactory.createEtchedBorder());
        jPanel9.setMinimumSize(new Dimension(50, 0));
        jPanel9.setPreferredSize(new Dimension(50, 0));
        jPanel9.setLayout(gridBagLayout8);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                                  xDSLPortPerfChart_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                                     Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(this));
        startPollBtn.setText("Start Polling");
        startPollBtn.addKeyListener(new
                                    xDSLPortPerfChart_Screen_startPollBtn_keyAdapter(this));
        startPollBtn.addActionListener(new
                                       Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(this));

        jComboBox1.setMinimumSize(new Dimension(100, 22));
        jComboBox1.setPreferredSize(new Dimension(100, 22));

        jSpinner1.setMinimumSize(new Dimension(50, 22));
        jSpinner1.setPreferredSize(new Dimension(50, 22));
        jPanel19.setLayout(gridBagLayout17);
        jLabel3.setText("LOSs (sec): ");

        jCheckBox4.setText("Polling");
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jLabel16.setText("Slot: ");
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jLabel4.setText("LOSs (sec): ");
        jPanel2.setBorder(titledBorder9);
        jPanel2.setLayout(gridBagLayout2);

        jCheckBox5.setText("Polling");
        jLabel5.setText("ESs (sec): ");

        jCheckBox6.setText("Polling");
        jLabel9.setText("SESs (sec): ");
        jCheckBox7.setText("Polling");
        jLabel10.setText("UASs (sec): ");
        jCheckBox8.setText("Polling");
        jTextField5.setEditable(false);
        jTextField5.setText("");
        jTextField6.setEditable(false);
        jTextField6.setText("");
        jTextField7.setEditable(false);
        jTextField7.setText("");
        jTextField8.setEditable(false);
        jTextField8.setText("");
        jPanel1.setBorder(border10);
        jLabel11.setText("Time Interval:");
        // Changing the interval swaps the working OID lists and refreshes the values; see
        // jComboBox3_actionPerformed.
        jComboBox3.addActionListener(new xDSLPortPerfChart_Screen_jComboBox3_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);

        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
        		, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

        jPanel4.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        jPanel9.add(jPanel19, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        jPanel1.add(jPanel10, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel10.add(refreshBtn, null);
        jPanel10.add(startPollBtn, null);

        // jPanel6 rows 1 to 4 pair label, field and check box. The pairs are jLabel3 with field
        // and box 1, then jLabel6, jLabel7 and jLabel8 with 2, 3 and 4. Number k always goes with
        // series k and OID list entry k-1.
        jPanel6.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel6.add(jTextField2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel6.add(jTextField3, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel6.add(jCheckBox1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jCheckBox2, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jCheckBox3, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jTextField4, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel6.add(jCheckBox4, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        jPanel4.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
        		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // jPanel2 holds the second group. Rows 0, 1, 2 and 5 pair jLabel4, jLabel5, jLabel9 and
        // jLabel10 with fields and check boxes 5 to 8; jLabel9 is added to row 2 further down.
        jPanel2.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jCheckBox5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jTextField6, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jCheckBox6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jTextField7, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jCheckBox7, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel10, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jTextField8, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jCheckBox8, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel9, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
        		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jLabel16, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        jPanel3.add(jComboBox2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jComboBox1, new GridBagConstraints(4, 0, 1, 2, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(7, 0, 1, 2, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(8, 0, 1, 2, 0.0, 0.0
        		, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel3.add(jLabel11, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        jPanel3.add(jComboBox3, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
        		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 5, 7, 5), 0, -2));
        // The common font is applied before the fixed label sizes that follow.
        UIUtil.setAllComponentFont(this);
        // Pins the four labels whose text changes between card types at 76x18 pixels.
        // setChartPanel1 and setChartPanel2 set the same sizes again after replacing the texts.
        jLabel3.setMaximumSize(new Dimension(76, 18));
        jLabel3.setMinimumSize(new Dimension(76, 18));
        jLabel3.setPreferredSize(new Dimension(76, 18));
        jLabel4.setMaximumSize(new Dimension(76, 18));
        jLabel4.setMinimumSize(new Dimension(76, 18));
        jLabel4.setPreferredSize(new Dimension(76, 18));
        jLabel8.setMaximumSize(new Dimension(76, 18));
        jLabel8.setMinimumSize(new Dimension(76, 18));
        jLabel8.setPreferredSize(new Dimension(76, 18));
        jLabel10.setMaximumSize(new Dimension(76, 18));
        jLabel10.setMinimumSize(new Dimension(76, 18));
        jLabel10.setPreferredSize(new Dimension(76, 18));
    }

    /**
     * Opens the panel in a frame of its own for a standalone run; closing the frame exits the JVM.
     */
    public static void main(String[] args) {
        JFrame myFrame = new JFrame();
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        xDSLPortPerfChart_Screen myPane = new xDSLPortPerfChart_Screen();
        myFrame.getContentPane().add(myPane, BorderLayout.CENTER);
        myFrame.pack();
        myFrame.setVisible(true);
        SNMPUtil.initForTest(myPane);
    }

    /**
     * Builds the eight type 11 series, named after the ATUC and ATUR counters in field order, and
     * stores them in series1 to series8 for getPollOids. Each series keeps at most 160000 points,
     * and JFreeChart drops the oldest once that count is reached. The add order sets the legend
     * order to match fields 1 to 8.
     */
    private TimeSeriesCollection createDataSet1() {

        series1 = new TimeSeries("ATUC.LOSs", Millisecond.class);
        series1.setMaximumItemCount(160000);

        series2 = new TimeSeries("ATUC.ESs", Millisecond.class);
        series2.setMaximumItemCount(160000);

        series3 = new TimeSeries("ATUC.SESs", Millisecond.class);
        series3.setMaximumItemCount(160000);

        series4 = new TimeSeries("ATUC.UASs", Millisecond.class);
        series4.setMaximumItemCount(160000);

        series5 = new TimeSeries("ATUR.LOSs", Millisecond.class);
        series5.setMaximumItemCount(160000);

        series6 = new TimeSeries("ATUR.ESs", Millisecond.class);
        series6.setMaximumItemCount(160000);

        series7 = new TimeSeries("ATUR.SESs", Millisecond.class);
        series7.setMaximumItemCount(160000);

        series8 = new TimeSeries("ATUR.UASs", Millisecond.class);
        series8.setMaximumItemCount(160000);

        TimeSeriesCollection dataset = new TimeSeriesCollection();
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
     * Same as createDataSet1 for type 20, with STUC and STUR names. The fourth counter of each
     * group is LOSWs, matching the labels set in setChartPanel2.
     */
    private TimeSeriesCollection createDataSet2() {

        series1 = new TimeSeries("STUC.ESs", Millisecond.class);
        series1.setMaximumItemCount(160000);

        series2 = new TimeSeries("STUC.SESs", Millisecond.class);
        series2.setMaximumItemCount(160000);

        series3 = new TimeSeries("STUC.UASs", Millisecond.class);
        series3.setMaximumItemCount(160000);

        series4 = new TimeSeries("STUC.LOSWs", Millisecond.class);
        series4.setMaximumItemCount(160000);

        series5 = new TimeSeries("STUR.ESs", Millisecond.class);
        series5.setMaximumItemCount(160000);

        series6 = new TimeSeries("STUR.SESs", Millisecond.class);
        series6.setMaximumItemCount(160000);

        series7 = new TimeSeries("STUR.UASs", Millisecond.class);
        series7.setMaximumItemCount(160000);

        series8 = new TimeSeries("STUR.LOSWs", Millisecond.class);
        series8.setMaximumItemCount(160000);

        TimeSeriesCollection dataset = new TimeSeriesCollection();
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
     * An empty collection for type 1, so the chart has no series and series1 to series8 are left
     * as they were.
     */
    private TimeSeriesCollection createDataSet3() {
        return new TimeSeriesCollection();
    }

    /**
     * Builds a vertical 3D bar chart with legend and tooltips, no URLs, and item labels shown on
     * the bars.
     */
    private JFreeChart createBarChart(CategoryDataset dataset) {

        JFreeChart chart = ChartFactory.createBarChart3D(
            "Line Performance Bar Chart",
            "Parameters",
            "Value",
            dataset,
            PlotOrientation.VERTICAL,
            true,
            true,
            false
            );
        CategoryPlot plot = chart.getCategoryPlot();
        plot.getDomainAxis();

        CategoryItemRenderer renderer = plot.getRenderer();
        renderer.setItemLabelsVisible(true);
        BarRenderer renderer1 = (BarRenderer) renderer;
        return chart;
    }

    /**
     * Builds a time-series chart with legend and tooltips but no URLs. The range axis uses integer
     * tick units and its auto-range does not have to include zero, so the axis fits the plotted
     * differences rather than starting at 0.
     */
    private JFreeChart createChart(TimeSeriesCollection dataset, String title) {
        JFreeChart chart = ChartFactory.createTimeSeriesChart(
            title,
            "Time",
            "Value",
            dataset,
            true,
            true,
            false);

        XYPlot plot = chart.getXYPlot();
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setAutoRangeIncludesZero(false);
        return chart;
    }

    private ChartPanel createChartPanel(JFreeChart chart) {
        // The background fades from white at x=0 to red at x=1000. Passing true to ChartPanel
        // turns on off-screen buffering.
        chart.setBackgroundPaint(new GradientPaint(0,0,Color.white,1000,0,Color.red));
        ChartPanel panel = new ChartPanel(chart, true);
        panel.setPreferredSize(new java.awt.Dimension(500, 270));
        return panel;
    }

    /**
     * Clears the fields and swaps in the chart and labels for cardPlannedVenderType. Any value
     * other than 11, 20 or 1 leaves the current chart untouched, and lastCardPlannedVenderType is
     * updated in every case.
     */
    public void setChartPanelHeader(){
        clearScreen();
        if(cardPlannedVenderType == 11)
            setChartPanel1();
        else if(cardPlannedVenderType == 20)
            setChartPanel2();
        else if(cardPlannedVenderType == 1)
            setChartPanel3();
        lastCardPlannedVenderType = cardPlannedVenderType;
    }

    /**
     * Rebuilds the chart with fresh ADSL series, which discards every plotted point, and swaps it
     * into jPanel19. It then relabels both groups so that rows 1 to 4 and 5 to 8 read LOSs, ESs,
     * SESs, UASs, in the same order as the series names.
     */
    public void setChartPanel1(){
/** Chart Panel add procedure **/
        freeChart1 = createChart(createDataSet1(),"ADSL Performance");
        chartPanel1 = createChartPanel(freeChart1);
        jPanel19.removeAll();
        jPanel19.add(chartPanel1,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
             , new Insets(0, 0, 0, 0), 0, 0));


        titledBorder2.setTitle("ATUC");
        titledBorder9.setTitle("ATUR");
        jLabel3.setText("LOSs (sec): ");
        jLabel6.setText("ESs (sec): ");
        jLabel7.setText("SESs (sec): ");
        jLabel8.setText("UASs (sec): ");
        jLabel4.setText("LOSs (sec): ");
        jLabel5.setText("ESs (sec): ");
        jLabel9.setText("SESs (sec): ");
        jLabel10.setText("UASs (sec): ");
        jLabel3.setMaximumSize(new Dimension(76, 18));
        jLabel3.setMinimumSize(new Dimension(76, 18));
        jLabel3.setPreferredSize(new Dimension(76, 18));
        jLabel4.setMaximumSize(new Dimension(76, 18));
        jLabel4.setMinimumSize(new Dimension(76, 18));
        jLabel4.setPreferredSize(new Dimension(76, 18));
        jLabel8.setMaximumSize(new Dimension(76, 18));
        jLabel8.setMinimumSize(new Dimension(76, 18));
        jLabel8.setPreferredSize(new Dimension(76, 18));
        jLabel10.setMaximumSize(new Dimension(76, 18));
        jLabel10.setMinimumSize(new Dimension(76, 18));
        jLabel10.setPreferredSize(new Dimension(76, 18));
        // jPanel19's child was removed and replaced after the panel may already be on screen.
        // Without revalidate and repaint the new ChartPanel would not be laid out and drawn.
        this.revalidate();
        this.repaint();
    }

    /**
     * Same as setChartPanel1 for type 20 cards. The new series are named STUC and STUR, and the
     * rows read ESs, SESs, UASs, LOSWs.
     */
    public void setChartPanel2(){
/** Chart Panel add procedure **/
        freeChart1 = createChart(createDataSet2(),"SHDSL Performance");
        chartPanel1 = createChartPanel(freeChart1);
        jPanel19.removeAll();
        jPanel19.add(chartPanel1,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
             , new Insets(0, 0, 0, 0), 0, 0));
        titledBorder2.setTitle("STUC");
        titledBorder9.setTitle("STUR");
        jLabel3.setText("ESs (sec): ");
        jLabel6.setText("SESs (sec): ");
        jLabel7.setText("UASs (sec): ");
        jLabel8.setText("LOSWs (sec): ");
        jLabel4.setText("ESs (sec): ");
        jLabel5.setText("SESs (sec): ");
        jLabel9.setText("UASs (sec): ");
        jLabel10.setText("LOSWs (sec): ");
        jLabel3.setMaximumSize(new Dimension(76, 18));
        jLabel3.setMinimumSize(new Dimension(76, 18));
        jLabel3.setPreferredSize(new Dimension(76, 18));
        jLabel4.setMaximumSize(new Dimension(76, 18));
        jLabel4.setMinimumSize(new Dimension(76, 18));
        jLabel4.setPreferredSize(new Dimension(76, 18));
        jLabel8.setMaximumSize(new Dimension(76, 18));
        jLabel8.setMinimumSize(new Dimension(76, 18));
        jLabel8.setPreferredSize(new Dimension(76, 18));
        jLabel10.setMaximumSize(new Dimension(76, 18));
        jLabel10.setMinimumSize(new Dimension(76, 18));
        jLabel10.setPreferredSize(new Dimension(76, 18));
        this.revalidate();
        this.repaint();
    }

    /**
     * Installs the empty chart and the generic xTUC and xTUR titles. The row labels keep whatever
     * text the previous card type left.
     */
    public void setChartPanel3(){
/** Chart Panel add procedure **/
        freeChart1 = createChart(createDataSet3(),"xDSL Performance");
        chartPanel1 = createChartPanel(freeChart1);
        jPanel19.removeAll();
        jPanel19.add(chartPanel1,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
             , new Insets(0, 0, 0, 0), 0, 0));

        titledBorder2.setTitle("xTUC");
        titledBorder9.setTitle("xTUR");
        this.revalidate();
        this.repaint();
    }

    /**
     * Set by refreshPanel. QueryAdapter or the invalid-type path in setQueryOids resets it.
     */
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Points the poller at the device described by the ParameterObject. snmpPoller1 must already
     * exist, so this runs only after customInit has created it. A non-numeric PORT or SNMPVERSION
     * throws NumberFormatException.
     */
    private void initSnmpPoller() throws NumberFormatException {
        String host = (String) po.getParameter("HOST");
        String community = (String) po.getParameter("COMMUNITY");
        String writecommunity = (String) po.getParameter("WRITECOMMUNITY");
        String equipSnmpPort = (String) po.getParameter("PORT");
        int snmpPort = 161;
        String snmpVer = (String) po.getParameter("SNMPVERSION");
        // A missing SNMPVERSION leaves 0, which is passed to setSnmpVersion unchanged.
        int intSnmpVer = 0;
        if (snmpVer != null) {
            intSnmpVer = Integer.parseInt(snmpVer);
        }
        if (community == null || community.length() == 0) {
            community = "public";
        }
        if (writecommunity == null || writecommunity.length() == 0) {
            // The write community falls back to the read community. For example, COMMUNITY
            // "private" with no WRITECOMMUNITY uses "private" for both.
            writecommunity = community;
        }
        // A missing or empty PORT keeps the default 161.
        if (equipSnmpPort == null || equipSnmpPort.length() == 0) {
            ;
        }
        else {
            snmpPort = Integer.parseInt(equipSnmpPort);
        }
        snmpPoller1.setTargetHost(host);
        snmpPoller1.setTargetPort(snmpPort);
        snmpPoller1.setCommunity(community);
        snmpPoller1.setWriteCommunity(writecommunity);
        snmpPoller1.setSnmpVersion(intSnmpVer);
    }

    /**
     * Wires the query and the poller before any combo listener exists, and before refreshPanel
     * calls query.queryValues. It then selects the starting slot and port and performs the first
     * refresh.
     */
    public void customInit(Applet applet) {
        this.applet = applet;
        query = new AskeyDataQuery(applet);
        snmpPoller1 = new SnmpPoller(applet);
        // Keeps the poller idle until startpolling calls restartPolling.
        snmpPoller1.setAutoActive(false);
        snmpPollerResultLisener1 = new SnmpPollerResultAdapter();
        snmpPoller1.addResultListener(snmpPollerResultLisener1);
        // The query gets the same ParameterObject that setProperties filled.
        query.setParameterObject(po);
        query.addQueryListener(new QueryAdapter(this));
        // Get portIndex from parameter object. If it not exist then set 1.
        String portIndexStr = (String) po.getParameter("portIndex");
        String cardIndexStr = (String) po.getParameter("cardIndex");
        // A parameter of "0" or a missing parameter both become 1, and a non-numeric value throws
        // NumberFormatException out of customInit. For example, portIndex "7" selects combo index
        // 6, which is Port(7).
        if(portIndexStr != null) {
            portIndex = Integer.parseInt(portIndexStr);
            if(portIndex == 0) portIndex = 1;
        } else {
            portIndex = 1;
        }
        if(cardIndexStr != null) {
            cardIndex = Integer.parseInt(cardIndexStr);
            if(cardIndex == 0) cardIndex = 1;
        } else {
            cardIndex = 1;
        }
        // Selecting before the listener is attached keeps this call from running refreshPanel. The
        // value must lie in 1 to 4, because setSelectedIndex rejects an index outside the list.
        jComboBox2.setSelectedIndex(cardIndex -1);
        // Each slot change re-reads the card type and re-queries, because the new slot may hold a
        // different card.
        jComboBox2.addActionListener(new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                        	cardIndex = jComboBox2.getSelectedIndex() + 1;
                                        	refreshPanel();
                                        }
                                     }
            );
        // Same as for the slot: the value must lie in 1 to 48, and the listener is attached only
        // after the selection is made.
        jComboBox1.setSelectedIndex(portIndex -1);
        jComboBox1.addActionListener(new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                            portIndex = jComboBox1.getSelectedIndex() + 1;
                                            refreshPanel();
                                        }
                                     }
            );

        // The poller target is set before the single refresh that ends initialization.
        initSnmpPoller();
        refreshPanel();
    }

    /**
     * Copies the properties into the ParameterObject read by initSnmpPoller and
     * queryCardPlannedVenderType, and keeps them for the IS_REMOTE checks. It must be called
     * before customInit.
     */
    public void setProperties(Properties props) {
        this.props = props;
        if (po == null) {
            po = new ParameterObject();
        }
        po.setParameters(props);
    }

    /**
     * Stops polling, detaches the result listener, releases the poller's resources and stops the
     * query, then drops both references. No refresh or polling call may follow, since those use
     * query and snmpPoller1 directly.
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

    /**
     * Required by PropertyChangeListener; events are ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {}

    /**
     * Required by Runnable; the body is empty, so a thread started on this panel ends at once.
     */
    public void run() {}

    /**
     * Looks up the line-card object of the selected slot in the topology database. Its name is the
     * ManagedObjectName followed by "_LC" and the slot number, for example "dslam1" and slot 2
     * giving "dslam1_LC2".
     */
    public void queryCardPlannedVenderType(){
        Vector alarm = null;
        try {
      		Properties attrProps = new Properties();
           	attrProps.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
           	attrProps.setProperty("type", "LC");
           	attrProps.setProperty("name", po.getParameter("ManagedObjectName").toString()+"_LC"+String.valueOf(jComboBox2.getSelectedIndex()+1));

            alarm = topoAPI.getObjects("DslamAlarm", attrProps);
            // Exactly one match is required. Zero or several matches store type 1 and throw,
            // reaching the catch, which only prints the trace. An exception raised earlier, while
            // building the properties or inside getObjects, leaves the previous type in place.
            if (alarm.size() != 1) {
                cardPlannedVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
            else
                cardPlannedVenderType = ((DslamAlarm)alarm.get(0)).getPlannedVenderType();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The order matters. The card type must be known before setChartPanelHeader picks the chart
     * and setQueryOids picks the OID list, and both must happen before queryValues sends the
     * request. The buttons disabled here are enabled again by QueryAdapter.
     */
    private void refreshPanel(){
            setBusyCursor();
            disableButton();
            clearScreen();
            queryCardPlannedVenderType();
            setChartPanelHeader();
            setQueryOids();
            query.queryValues();
    }

    /**
     * Empties the eight fields so numbers from another slot, port or interval are not left on
     * screen while the new values are fetched.
     */
    public void clearScreen(){
            jTextField1.setText("");
            jTextField2.setText("");
            jTextField3.setText("");
            jTextField4.setText("");
            jTextField5.setText("");
            jTextField6.setText("");
            jTextField1.setText("");
            jTextField2.setText("");
            jTextField3.setText("");
            jTextField7.setText("");
            jTextField8.setText("");
    }

    /**
     * Builds the eight refresh OIDs for the selected slot and port by appending one interface
     * index to every prefix of the current list. For example, slot 2 and port 5 call
     * IfIndex.SSPtoIfIndex("1","2","5"), and its result is appended to each prefix.
     */
    private void setQueryOids() {
        int startCardIndex = 1;
        int startPortIndex = 1;
        Vector cmdSet = new Vector();
        int TP = jComboBox1.getSelectedIndex()+1;
        int SP = jComboBox2.getSelectedIndex()+1;
        String ifIndex = IfIndex.SSPtoIfIndex("1", ""+ SP, ""+ TP);
        query.resetOIDs();
        if(cardPlannedVenderType == 11){
            for(int i=0; i<oidList1.length; i++){
                cmdSet.add(oidList1[i].toString()+ifIndex);
            }
            // The list order fixes the result order: QueryAdapter writes result[k] into field k+1.
            query.addOIDList(cmdSet, 3);
        }
        if(cardPlannedVenderType == 20){
            for(int i=0; i<oidList2.length; i++){
            	// With eight entries, i = 0 to 3 get ".1.2.1" and i = 4 to 7 get ".2.1.1". Entry 4
            	// therefore reuses entry 0's prefix with the other suffix.
            	if ( i<oidList2.length/2 ) {
                    cmdSet.add(oidList2[i]+ifIndex+".1.2.1");
            	}
            	else {
                    cmdSet.add(oidList2[i]+ifIndex+".2.1.1");
            	}
            }
            query.addOIDList(cmdSet, 3);
        }
        // For type 1, a warning is shown with option type -1, which is JOptionPane.DEFAULT_OPTION
        // and gives a single OK button. This path re-enables only the Refresh button and restores
        // the cursor itself.
        if(cardPlannedVenderType == 1){
            JOptionPane.showConfirmDialog(
            		UIUtil.getFrame(this),
            		"Entity type of " + jComboBox2.getSelectedItem() + " is invalid!",
                    "No Entity",
                    -1, JOptionPane.WARNING_MESSAGE, null);
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
    }

    /**
     * Builds the poll list from the ticked boxes and rebuilds pollingSeries1, setTextVec and the
     * baseline entries in the same order. updateDataSet relies on position i meaning the same
     * counter in all of them.
     */
    private String[] getPollOids() {
        int TP = jComboBox1.getSelectedIndex()+1;
        int SP = jComboBox2.getSelectedIndex()+1;
        String ifIndex = IfIndex.SSPtoIfIndex("1", ""+ SP, ""+ TP);
        String[] oids;
        Vector cmdSet = new Vector();
        pollingSeries1.clear();
        // For a remote unit, an OID carrying REMOTE_ID goes first. updateDataSet skips that first
        // binding, and startpolling treats a list holding only this entry as nothing selected.
        if(props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true") ) {
        			cmdSet.add(".1.3.6.1.4.1.3646.1300.6.1.26.1.1.5." + props.getProperty("REMOTE_ID") + ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0");
        }
        // Each ticked box k adds prefix k-1 with the interface index, series k, a 0 baseline and
        // "k". For example, boxes 1 and 4 give OIDs [p0+if, p3+if], series [series1, series4] and
        // setTextVec ["1","4"].
        if(cardPlannedVenderType == 11){
            setTextVec = new Vector();
            if(jCheckBox1.isSelected()){
                cmdSet.add(oidList1[0]+ifIndex);
                pollingSeries1.add(series1);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("1");
            }
            if(jCheckBox2.isSelected()){
                cmdSet.add(oidList1[1]+ifIndex);
                pollingSeries1.add(series2);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("2");
            }
            if(jCheckBox3.isSelected()){
                cmdSet.add(oidList1[2]+ifIndex);
                pollingSeries1.add(series3);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("3");
            }
            if(jCheckBox4.isSelected()){
                cmdSet.add(oidList1[3]+ifIndex);
                pollingSeries1.add(series4);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("4");
            }
            if(jCheckBox5.isSelected()){
                cmdSet.add(oidList1[4]+ifIndex);
                pollingSeries1.add(series5);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("5");
            }
            if(jCheckBox6.isSelected()){
                cmdSet.add(oidList1[5]+ifIndex);
                pollingSeries1.add(series6);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("6");
            }
            if(jCheckBox7.isSelected()){
                cmdSet.add(oidList1[6]+ifIndex);
                pollingSeries1.add(series7);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("7");
            }
            if(jCheckBox8.isSelected()){
                cmdSet.add(oidList1[7]+ifIndex);
                pollingSeries1.add(series8);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("8");
            }
        }
        // Same as the type 11 branch, except that boxes 1 to 4 append ".1.2.1" and boxes 5 to 8
        // append ".2.1.1", as in setQueryOids.
        if(cardPlannedVenderType == 20){
            setTextVec = new Vector();
            if(jCheckBox1.isSelected()){
                cmdSet.add(oidList2[0]+ifIndex+".1.2.1");
                pollingSeries1.add(series1);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("1");
            }
            if(jCheckBox2.isSelected()){
                cmdSet.add(oidList2[1]+ifIndex+".1.2.1");
                pollingSeries1.add(series2);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("2");
            }
            if(jCheckBox3.isSelected()){
                cmdSet.add(oidList2[2]+ifIndex+".1.2.1");
                pollingSeries1.add(series3);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("3");
            }
            if(jCheckBox4.isSelected()){
                cmdSet.add(oidList2[3]+ifIndex+".1.2.1");
                pollingSeries1.add(series4);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("4");
            }
            if(jCheckBox5.isSelected()){
                cmdSet.add(oidList2[4]+ifIndex+".2.1.1");
                pollingSeries1.add(series5);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("5");
            }
            if(jCheckBox6.isSelected()){
                cmdSet.add(oidList2[5]+ifIndex+".2.1.1");
                pollingSeries1.add(series6);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("6");
            }
            if(jCheckBox7.isSelected()){
                cmdSet.add(oidList2[6]+ifIndex+".2.1.1");
                pollingSeries1.add(series7);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("7");
            }
            if(jCheckBox8.isSelected()){
                cmdSet.add(oidList2[7]+ifIndex+".2.1.1");
                pollingSeries1.add(series8);
                prePollValueMaping1.add(new Double(0));
                setTextVec.add("8");
            }
        }

        // Copies the vector into the array handed to the poller and logs each OID at debug level.
        oids = new String[cmdSet.size()];
        for (int i = 0; i < oids.length; i++) {
            oids[i] = cmdSet.get(i).toString();
            logger.debug(cmdSet.get(i).toString());
        }
        return oids;
    }

    /**
     * Locks or unlocks every input that would change what is polled. startPollBtn is not touched,
     * so it stays usable as the Stop button.
     */
    private void setPollingBtn(boolean enable) {
    	jComboBox3.setEnabled(enable);
        refreshBtn.setEnabled(enable);
        jComboBox1.setEnabled(enable);
        jComboBox2.setEnabled(enable);
        jSpinner1.setEnabled(enable);
        jCheckBox1.setEnabled(enable);
        jCheckBox2.setEnabled(enable);
        jCheckBox3.setEnabled(enable);
        jCheckBox4.setEnabled(enable);
        jCheckBox5.setEnabled(enable);
        jCheckBox6.setEnabled(enable);
        jCheckBox7.setEnabled(enable);
        jCheckBox8.setEnabled(enable);
    }

    /**
     * Locks the inputs first and unlocks them on either error path. An empty list means no box is
     * ticked. For a remote unit, a list of length 1 holds only the remote OID, so it gets the same
     * error. For example, remote polling with two boxes ticked yields three OIDs and goes ahead.
     */
    private void startpolling() {
        setPollingBtn(false);
        pollOids = getPollOids();
        if (pollOids == null || pollOids.length == 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                                "Please select the parameters need to poll first.",
                                "");
            setPollingBtn(true);
            return;
        } else if(props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true") &&  (pollOids == null || pollOids.length == 1)){
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                                "Please select the parameters need to poll first.",
                                "");
            setPollingBtn(true);
            return;
        }
        // Both flags are set before the poller restarts, so the first response is taken as the
        // baseline.
        polling1 = true;
        firstpolling1 = true;
        startPollBtn.setText("Stop Polling");
        snmpPoller1.setObjectIDList(pollOids);
        // The spinner value, 2 to 100 seconds as labeled, becomes the poll interval.
        snmpPoller1.setPollInterval( (Integer)jSpinner1.getValue());
        snmpPoller1.restartPolling();
    }

    /**
     * Guarded by polling1, so a repeated call does nothing. It re-enables the inputs that
     * startpolling locked.
     */
    private void stoppolling() {
        if (polling1) {
            polling1 = false;
            startPollBtn.setText("Start polling");
            snmpPoller1.stopPolling();
            setPollingBtn(true);
        }
    }

    private void disableButton(){
    	 refreshBtn.setEnabled(false);
         startPollBtn.setEnabled(false);
    }

    private void enableButton(){
    	 refreshBtn.setEnabled(true);
         startPollBtn.setEnabled(true);
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        refreshPanel();
    }

    /**
     * Stopping also rebuilds the chart for the current card type, which replaces the series and
     * clears the plotted history; otherwise the click starts polling.
     */
    void startPollBtn_actionPerformed(ActionEvent e) {
        if (polling1) {
            stoppolling();
            if(cardPlannedVenderType == 11)
                setChartPanel1();
            else if(cardPlannedVenderType == 20)
                setChartPanel2();
            else if(cardPlannedVenderType == 1)
                setChartPanel3();
        } else {
            startpolling();
        }
    }

    /**
     * Enter presses the button only while it is enabled, so the keyboard cannot bypass the
     * disabled state set during a refresh or while polling.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    void startPollBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (startPollBtn.isEnabled()) {
                startPollBtn.doClick();
            }
        }
    }

    /**
     * Index 0 (15 Min) selects the 15 min prefixes, and any other index selects the 1 day ones.
     * The refresh then re-queries with the new lists. The combo is disabled while polling, so a
     * running poll keeps the list it started with.
     */
    public void jComboBox3_actionPerformed(ActionEvent e){
        if(jComboBox3.getSelectedIndex() == 0){
      	  oidList1 =oidList115min;
          oidList2 =oidList215min;
        }
        else{
      	  oidList1 =oidList11day;
          oidList2 =oidList21day;
        }
        refreshPanel();
    }

    /**
     * Receives the answer to the refresh query and fills the fields or reports the error.
     */
    class QueryAdapter extends AskeyQueryAdapter {
    	xDSLPortPerfChart_Screen adaptee = null;

        public QueryAdapter(xDSLPortPerfChart_Screen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * Expects eight values in the order setQueryOids added them and writes result[k] into
         * field k+1. On error it reads the code from query.getErrorCode() rather than from the
         * errorCode argument.
         */
        public void setQueryResultSet(SnmpVar[] result, int errorCode) {
            //REFRESH
            if (result != null) {
                jTextField1.setText(result[0].toString());
                jTextField2.setText(result[1].toString());
                jTextField3.setText(result[2].toString());
                jTextField4.setText(result[3].toString());
                jTextField5.setText(result[4].toString());
                jTextField6.setText(result[5].toString());
                jTextField7.setText(result[6].toString());
                jTextField8.setText(result[7].toString());
                enableButton();
            }
            //ERROR
            else {
                refreshBtn.setEnabled(true);
                // Code 2 prints the code and returns at once, leaving the busy cursor and a
                // disabled Start Polling button as they are.
                if (query.getErrorCode() == 2) {System.out.println(query.getErrorCode());return;}
                else if (query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        "QUERY Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                    query.breakQuery();
                    disableButton();
                    refreshBtn.setEnabled(true);
                    return;
                }
                // Any other error code shows the query's error string, then the cursor goes back
                // to normal below.
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    query.getErrorString());
            }
            setNormalCursor();
        }
    }

    /**
     * Listener on the poller; each response is turned into text-field values and chart points.
     */
    private class SnmpPollerResultAdapter implements ResultListener {

        public SnmpPollerResultAdapter() {
        }

        /**
         * A response without variable bindings is ignored, so nothing is plotted for that round.
         */
        public void setResult(ResultEvent evt) {
            SnmpPDU result = (SnmpPDU) evt.getResponse();
            Vector resultSet = result.getVariableBindings();
            if (resultSet == null) {
                return;
            }
            updateDataSet(resultSet);

        }

        /**
         * Only the PDU path in setResult is used; string and numeric results are ignored.
         */
        public void setStringResult(String result) {

        }

        public void setNumericResult(long result) {

        }

        /**
         * Counters and gauges are read as long values, and any other variable type counts as 0, so
         * it shows as "0" and plots like a zero reading.
         */
        private long getSnmpValue(SnmpVar var) {
            long tmpValue = 0;
            if (var instanceof SnmpCounter) {
                tmpValue = ( (SnmpCounter) var).longValue();
            }
            else if (var instanceof SnmpGauge) {
                tmpValue = ( (SnmpGauge) var).longValue();
            }
            return tmpValue;
        }

        /**
         * Position i of the bindings, after skipping the remote OID when IS_REMOTE is set, matches
         * position i in setTextVec, pollingSeries1 and prePollValueMaping1. For example, remote
         * polling of two boxes gets three bindings and reads elements 1 and 2 for i = 0 and 1.
         */
        public void updateDataSet(Vector valueSet) {
            long tmpValue = 0;
            try {
            	int startIndex =0;
            	if(props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true") ) {
            		startIndex = 1;
            	}
                // The raw value goes into the text field, while the chart gets the change since
                // the previous sample.
                for (int i = 0; i < valueSet.size()-startIndex; i++) {
                    tmpValue = getSnmpValue( ( (SnmpVarBind) valueSet.elementAt(i+startIndex)).getVariable());
                    int j = Integer.parseInt(setTextVec.get(i)+"");
                    fieldArray[j-1].setText(tmpValue+"");
                    TimeSeries series = (TimeSeries) pollingSeries1.elementAt(i);
                    if (firstpolling1) {
                        prePollValueMaping1.setElementAt( new Double(tmpValue), i);
                        // The first sample only sets the baseline and plots 0. For example,
                        // readings 120 then 135 plot 0 then 15, and a drop from 135 to 100 plots
                        // -35.
                        series.add(new Millisecond(), (double) 0);

                    }
                    else {
                        long preValue = ( (Double) prePollValueMaping1.get(i)).
                            longValue();
                        prePollValueMaping1.setElementAt(new Double(tmpValue), i);
                        series.add(new Millisecond(), (double) (tmpValue -
                            preValue));
                    }
                }
                // If an exception ends the loop early, this line is skipped and firstpolling1
                // stays as it was. While it is still true, the next response is again treated as a
                // baseline.
                firstpolling1 = false;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	/**
	 * Looks up a class by name and turns a ClassNotFoundException into a NoClassDefFoundError with
	 * the same message.
	 */
	static Class class$(String name) {
		try {
		    return Class.forName(name);
		} catch (ClassNotFoundException ex) {
		    throw new NoClassDefFoundError(ex.getMessage());
		}
	}
    
}
