/*
 * Shows live traffic counters for one of four trunk ports in a Swing panel, reading them over SNMP
 * and charting them with JFreeChart. A one-shot refresh runs on a background thread and writes ten
 * IN/OUT values into text fields. Polling hands only the checked counters to an SNMP poller, whose
 * responses come back through setResult and are plotted as per-interval increments. The hosting
 * code constructs the panel, passes connection parameters through setProperties and then calls
 * customInit, whose port selection triggers the first refresh. The refresh, polling and reset
 * paths share currentIfIndex, the polling flags and the parallel lists built by createPollOid.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.beans.ResultEvent;
import com.adventnet.snmp.beans.ResultListener;
import com.adventnet.snmp.beans.SnmpPoller;
import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * One panel with two data paths: a full one-shot query of all ten counters, and a poller that
 * sends only checked counters to setResult. A reset write rejoins them through
 * setResult(ConfigResultEvent).
 */
public final class TrunkPortPerfChart_Screen extends JPanel implements CustomInterface, PropertyChangeListener, ResultListener, ConfigResultListener
{
    /**
     * Connection and mode properties from setProperties. startpolling and setResult read IS_REMOTE
     * and REMOTE_ID from it, so it must be set before polling starts.
     */
    Properties props;
    /**
     * Interface index appended to every OID. It stays 1 until a combo selection sets it to a value
     * from 21 to 24.
     */
    int currentIfIndex = 1;
    SNMPUtil miniDslamUtil = null;
    /**
     * Latest refresh worker. It is volatile because each worker compares itself with this field to
     * learn whether it was superseded, while the event thread replaces it.
     */
    private volatile Thread refreshThread = null;
    Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton pollBtn = new JButton();
    JButton resetBtn = new JButton();
    JLabel portIdxLbl = new JLabel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "IN");
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "OUT");
    JLabel inOctsLbl = new JLabel();
    JTextField inOctsFld = new JTextField();
    JLabel inUnicast = new JLabel();
    JTextField inUFld = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField inMFld = new JTextField();
    JTextField inBFld = new JTextField();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextField inDFld = new JTextField();
    JTextField outOctsFld = new JTextField();
    JLabel jLabel8 = new JLabel();
    JTextField outUFld = new JTextField();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField outMFld = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField outBFld = new JTextField();
    JTextField outDFld = new JTextField();
    JLabel jLabel12 = new JLabel();
    JComboBox portIdxCmb = new JComboBox();
    Border border5 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    Border border6 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    Border border7 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    GridLayout gridLayout1 = new GridLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border10 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    ChartPanel inchartpanel = null;
    ChartPanel outchartpanel = null;
    JFreeChart inchart = null;
    JFreeChart outchart = null;
    TimeSeriesCollection inoctsdataset = null;
    TimeSeriesCollection inpktsdataset = null;
    TimeSeriesCollection outoctsdataset = null;
    TimeSeriesCollection outpktsdataset = null;
    TimeSeries inOTS = null;
    TimeSeries outOTS = null;
    TimeSeries inUTS = null;
    TimeSeries outUTS = null;
    TimeSeries inMTS = null;
    TimeSeries outMTS = null;
    TimeSeries inBTS = null;
    TimeSeries outBTS = null;
    TimeSeries inDTS = null;
    TimeSeries outDTS = null;
    private boolean debug = false;
    private boolean registered = false;
    /**
     * Holds the parameters copied from props. SNMPUtil and initSnmpPoller read host, community,
     * port and version from it.
     */
    private ParameterObject po;
    /**
     * True between startpolling and stoppolling. reset stops the poller but leaves this set, so
     * the config result handler knows to restart polling.
     */
    boolean polling = false;
    JCheckBox inOCB = new JCheckBox();
    JCheckBox inMCB = new JCheckBox();
    JCheckBox inBCB = new JCheckBox();
    JCheckBox inDCB = new JCheckBox();
    JCheckBox inUCB = new JCheckBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JCheckBox outUCB = new JCheckBox();
    JCheckBox outMCB = new JCheckBox();
    JCheckBox outBCB = new JCheckBox();
    JCheckBox outDCB = new JCheckBox();
    JCheckBox outOCB = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JSpinner pollperied = new JSpinner();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    private Applet applet;
    /**
     * Background poller whose responses arrive in setResult(ResultEvent). It is null after
     * destroy.
     */
    private SnmpPoller snmpPoller = null;
    /**
     * Parallel to pollOids and fieldArray: entry i is the series that receives the value of the
     * i-th polled OID, not counting any remote id binding.
     */
    Vector tsmapping = new Vector(10);
    /**
     * Last counter read for each polled OID, in the same order as tsmapping. It is rebuilt on the
     * first response after polling starts or after a reset.
     */
    Vector prevaluemapping = new Vector(10);
    /**
     * OID prefixes without the interface index. Entries 0 to 4 feed the IN fields and series and 5
     * to 9 the OUT ones. Each group runs octets, unicast, multicast, broadcast, discarded, as
     * refresh and createPollOid pair them.
     */
    String[] oids = new String[]{".1.3.6.1.2.1.2.2.1.10.",
      ".1.3.6.1.2.1.2.2.1.11.",
      ".1.3.6.1.2.1.31.1.1.1.2.",
      ".1.3.6.1.2.1.31.1.1.1.3.",
      ".1.3.6.1.2.1.2.2.1.13.",
      ".1.3.6.1.2.1.2.2.1.16.",
      ".1.3.6.1.2.1.2.2.1.17.",
      ".1.3.6.1.2.1.31.1.1.1.4.",
      ".1.3.6.1.2.1.31.1.1.1.5.",
      ".1.3.6.1.2.1.2.2.1.19."
    };
    /**
     * When true, the next poll response only records baselines and plots 0, because there is no
     * earlier counter to measure against.
     */
    private boolean firstpolling = true;
    /**
     * Prefixes of the checked counters, rebuilt by createPollOid each time polling starts.
     */
    private String[] pollOids;
    /**
     * Text fields that show each polled value, parallel to tsmapping.
     */
    private Vector fieldArray = new Vector();

    /**
     * Builds datasets, charts, SNMP helpers and layout. A failure is only printed, which leaves a
     * partly built panel.
     */
    public TrunkPortPerfChart_Screen() {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Works like the no-argument constructor but keeps the applet. jbInit passes it to the poller
     * and SNMPUtil, so the field must be set before jbInit runs.
     */
    public TrunkPortPerfChart_Screen(Applet applet) {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stand-alone harness that shows the panel in a frame with debug on and a PortIndex property
     * of 1. Any look-and-feel failure is ignored and the default look stays.
     */
    public static void main(String args[]) {
        try
        {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (UnsupportedLookAndFeelException e) { }
        catch (IllegalAccessException e) { }
        catch (InstantiationException e) { }
        catch (ClassNotFoundException e) { }

        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        TrunkPortPerfChart_Screen monitorIfChart = new TrunkPortPerfChart_Screen();
        monitorIfChart.setDebug(true);
        frame.getContentPane().add(monitorIfChart, BorderLayout.CENTER);
        Properties props = new Properties();
        props.setProperty("PortIndex", "1");
        monitorIfChart.setProperties(props);

        SNMPUtil.initForTest(monitorIfChart);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Needs miniDslamUtil, which exists only after jbInit has run in the constructor.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        miniDslamUtil.setDebug(true);
    }

    /**
     * Order matters here. The datasets must exist before the charts that plot them, and the chart
     * panels must exist before the layout code adds them to jPanel8 and jPanel9.
     */
    private void jbInit() throws Exception
    {
        createInDataset();
        createOutDataset();
        createInChart();
        createOutChart();
        // The poller is set not to auto-activate and reports to this panel's setResult.
        // startpolling later starts it with restartPolling.
        snmpPoller = new SnmpPoller(applet);
        snmpPoller.setAutoActive(false);
        snmpPoller.addResultListener(this);
        po = new ParameterObject();
        // SNMPUtil performs the one-shot queries for refresh and the reset write. Its config
        // results come back to setResult(ConfigResultEvent).
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setConfigResultListener(this);
        // The Reset button is built and wired but hidden.
        resetBtn.setVisible(false);
        this.setLayout(borderLayout1);
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new TrunkPortPerfChart_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new PortBridgePerf_refreshBtn_actionAdapter(this));
        pollBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        pollBtn.setText("Start Polling");
        pollBtn.addKeyListener(new TrunkPortPerfChart_Screen_pollBtn_keyAdapter(this));
        pollBtn.addActionListener(new PortBridgePerf_pollBtn_actionAdapter(this));
        resetBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        resetBtn.setActionCommand("");
        resetBtn.setText("Reset");
        resetBtn.addActionListener(new PortBridgePerf_resetBtn_actionAdapter(this));
        portIdxLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        portIdxLbl.setText("Port:");
        jPanel2.setLayout(gridBagLayout3);
        jPanel4.setLayout(gridLayout1);
        jPanel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel6.setBorder(border2);
        jPanel6.setLayout(gridBagLayout1);
        jPanel7.setBorder(border4);
        jPanel7.setLayout(gridBagLayout2);
        jPanel3.setBorder(border7);
        jPanel2.setBorder(border10);
        jPanel1.setBorder(border6);
        jPanel1.setLayout(flowLayout1);
        jPanel4.setBorder(border8);
        inOctsLbl.setFont(new java.awt.Font("SansSerif", 0, 11));
        inOctsLbl.setText("Octs (byte):");
        inOctsFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        inOctsFld.setMinimumSize(new Dimension(70, 24));
        inOctsFld.setPreferredSize(new Dimension(70, 24));
        inOctsFld.setEditable(false);
        inOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inUnicast.setFont(new java.awt.Font("SansSerif", 0, 12));
        inUnicast.setText("Unicast Packets:");
        inUFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        inUFld.setEditable(false);
        inUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel5.setText("Multicast Packets:");
        inMFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        inMFld.setEditable(false);
        inMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inBFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        inBFld.setEditable(false);
        inBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel6.setText("Broadcast Packets:");
        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel7.setText("Discarded Packets:");
        inDFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        inDFld.setEditable(false);
        inDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outOctsFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        outOctsFld.setEditable(false);
        outOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel8.setText("Octs (byte):");
        outUFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        outUFld.setEditable(false);
        outUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel9.setText("Unicast Packets:");
        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel10.setText("Multicast Packets:");
        outMFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        outMFld.setEditable(false);
        outMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel11.setText("Broadcast Packets:");
        outBFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        outBFld.setEditable(false);
        outBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outDFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        outDFld.setEditable(false);
        outDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel12.setText("Discarded Packets:");
        portIdxCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        portIdxCmb.setMinimumSize(new Dimension(29, 24));
        portIdxCmb.setPreferredSize(new Dimension(100, 24));
        // portIdxCmb_itemStateChanged matches these items by their text, so renaming an item here
        // requires the same change there.
        portIdxCmb.addItem("GE1");
        portIdxCmb.addItem("GE2");
        portIdxCmb.addItem("GE3");
        portIdxCmb.addItem("GE4");
        portIdxCmb.addItemListener(new PortBridgePerf_portIdxCmb_itemAdapter(this));
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        jPanel5.setBorder(border9);
        jPanel5.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        jPanel8.setLayout(borderLayout2);
        jPanel9.setLayout(borderLayout3);
        inOCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        inOCB.setText("Polling");
        inMCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        inMCB.setText("Polling");
        inBCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        inBCB.setText("Polling");
        inDCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        inDCB.setText("Polling");
        inUCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        inUCB.setText("Polling");
        outUCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        outUCB.setText("Polling");
        outMCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        outMCB.setText("Polling");
        outBCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        outBCB.setText("Polling");
        outDCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        outDCB.setText("Polling");
        outOCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        outOCB.setText("Polling");
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setText("Polling Period (sec):");
        pollperied.setPreferredSize(new Dimension(51, 24));
        // Polling period in seconds: starts at 1, bounded from 1 to 300, step 1. startpolling
        // reads it as an Integer.
        SpinnerNumberModel snm = new SpinnerNumberModel(1, 1, 300, 1);
        pollperied.setModel(snm);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(20);
        jPanel1.add(portIdxLbl, null);
        jPanel1.add(portIdxCmb, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(pollperied, null);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(pollBtn, null);
        jPanel3.add(resetBtn, null);
        jPanel4.add(jPanel6, null);
        jPanel4.add(jPanel7, null);
        // The top bar holds the port choice and period, the centre holds the value grid and the
        // charts, and the bottom holds the buttons.
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel5.add(jPanel8, null);
        jPanel8.add(inchartpanel, BorderLayout.CENTER);
        jPanel5.add(jPanel9, null);
        jPanel9.add(outchartpanel, BorderLayout.CENTER);
        jPanel2.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(inOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel6.add(inMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inBFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), -1000, 0));
        jPanel6.add(inDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inUCB, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inBCB, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inDCB, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inMCB, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inOctsLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUnicast, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(outUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outBFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel11, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel12, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outUCB, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 10, 0, 5), 0, 0));
        jPanel7.add(outMCB, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outBCB, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outDCB, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        // Adding jPanel5 again moves it within jPanel2 under these constraints. They replace the
        // earlier BOTH fill with vertical fill.
        jPanel2.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Builds the OUT chart with octets on the primary range axis and the four packet series on a
     * second axis. Dataset index 1 gets its own renderer and is mapped to axis 1, so octets and
     * packet counts scale separately. Both axes use integer ticks, and the packet axis need not
     * include zero.
     */
    private void createOutChart() {
        outchart = ChartFactory.createTimeSeriesChart(
                null, // title
                "Time", // x-axis label
                "Octs (out)", // y-axis label
                outoctsdataset, // data
                true, // create legend?
                true, // generate tooltips?
                false // generate URLs?
        );
        XYPlot plot = outchart.getXYPlot();
        plot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // Packet series on a second range axis
        plot.setDataset(1, outpktsdataset);
        NumberAxis packetaxis = new NumberAxis("Packets (out)");
        packetaxis.setAutoRangeIncludesZero(false);
        packetaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        plot.setRangeAxis(1, packetaxis);
        plot.setRenderer(1, new StandardXYItemRenderer());
        plot.mapDatasetToRangeAxis(1, 1);
        outchartpanel =
                new ChartPanel(outchart, true);
        outchartpanel.setPreferredSize(
                new Dimension(515, 200));
        outchartpanel.setMinimumSize(
                new Dimension(515, 200));
        // The gradient runs from white to red over the first 1000 pixels. updateUI later replaces
        // it with the panel background.
        outchart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
    }

    /**
     * Mirror of createOutChart for the IN datasets, with the same two-axis layout and sizes.
     */
    private void createInChart() {
        inchart = ChartFactory.createTimeSeriesChart(
                null, // title
                "Time", // x-axis label
                "Octs (in)", // y-axis label
                inoctsdataset, // data
                true, // create legend?
                true, // generate tooltips?
                false // generate URLs?
        );
        XYPlot plot = inchart.getXYPlot();
        plot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        // Packet series on a second range axis
        plot.setDataset(1, inpktsdataset);
        NumberAxis packetaxis = new NumberAxis("Packets (in)");
        packetaxis.setAutoRangeIncludesZero(false);
        packetaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        plot.setRangeAxis(1, packetaxis);
        plot.setRenderer(1, new StandardXYItemRenderer());
        plot.mapDatasetToRangeAxis(1, 1);
        // This background is overwritten by the gradient set at the end of the method.
        inchart.setBackgroundPaint(this.getBackground());
        inchartpanel =
                new ChartPanel(inchart, true);
        inchartpanel.setPreferredSize(
                new Dimension(515, 200));
        inchartpanel.setMinimumSize(
                new Dimension(515, 200));
        inchart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
    }

    /**
     * Creates the five OUT series keyed by millisecond. Octets go alone into one collection and
     * the four packet series into another, matching the chart's two range axes.
     */
    private void createOutDataset() {
        outOTS = new TimeSeries("Octs", Millisecond.class);
        // Each series keeps at most 120000 points and drops the oldest beyond that. At the
        // 1-second minimum period that is 120000 s, about 33 hours of history.
        outOTS.setMaximumItemCount(120000);
        outUTS = new TimeSeries("Unicats Packets", Millisecond.class);
        outUTS.setMaximumItemCount(120000);
        outMTS = new TimeSeries("Multicast Packets", Millisecond.class);
        outMTS.setMaximumItemCount(120000);
        outBTS = new TimeSeries("Broadcast Packets", Millisecond.class);
        outBTS.setMaximumItemCount(120000);
        outDTS = new TimeSeries("Discarded Packets", Millisecond.class);
        outDTS.setMaximumItemCount(120000);
        outoctsdataset = new TimeSeriesCollection();
        outoctsdataset.addSeries(outOTS);
        outpktsdataset = new TimeSeriesCollection();
        outpktsdataset.addSeries(outUTS);
        outpktsdataset.addSeries(outMTS);
        outpktsdataset.addSeries(outBTS);
        outpktsdataset.addSeries(outDTS);
    }

    /**
     * Same structure as createOutDataset, for the IN direction.
     */
    private void createInDataset() {
        inOTS = new TimeSeries("Octs", Millisecond.class);
        inOTS.setMaximumItemCount(120000);
        inUTS = new TimeSeries("Unicats Packets", Millisecond.class);
        inUTS.setMaximumItemCount(120000);
        inMTS = new TimeSeries("Multicast Packets", Millisecond.class);
        inMTS.setMaximumItemCount(120000);
        inBTS = new TimeSeries("Broadcast Packets", Millisecond.class);
        inBTS.setMaximumItemCount(120000);
        inDTS = new TimeSeries("Discarded Packets", Millisecond.class);
        inDTS.setMaximumItemCount(120000);
        inoctsdataset = new TimeSeriesCollection();
        inoctsdataset.addSeries(inOTS);
        inpktsdataset = new TimeSeriesCollection();
        inpktsdataset.addSeries(inUTS);
        inpktsdataset.addSeries(inMTS);
        inpktsdataset.addSeries(inBTS);
        inpktsdataset.addSeries(inDTS);
    }

    /**
     * Stores props and copies them into the parameter object read by SNMPUtil and initSnmpPoller.
     * po is null only if jbInit failed before creating it.
     */
    public void setProperties(Properties props) {
        this.props = props;
        if (po != null) {
            po.setParameters(props);
        }
    }

    /**
     * Must follow setProperties. It hands po to SNMPUtil, configures the poller from it, then
     * selects the port. Clearing the selection first makes the next setSelectedIndex fire a
     * SELECTED event even for the same item, so the item listener always runs and starts the first
     * refresh.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        initSnmpPoller();
        portIdxCmb.setSelectedIndex(-1);
        int selectedIndex = 1;
        try {
            // The portIndex parameter is 1-based: 3 becomes item index 2, GE3. A value of 0 or a
            // missing value falls back to 1. A value that fails to parse is printed and leaves 1
            // in place.
            String index = (String) po.getParameter("portIndex");
            if (index != null) {
                selectedIndex = Integer.parseInt(index);
                if (selectedIndex == 0) {
                    selectedIndex = 1;
                }
            } else {
                selectedIndex = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        portIdxCmb.setSelectedIndex(selectedIndex - 1);
    }

    /**
     * Clears all ten value fields and empties every series, so a new port's charts never start
     * with points from the previous one.
     */
    private void initPanel() {
        inOctsFld.setText("");
        inOctsFld.setText("");
        inUFld.setText("");
        inMFld.setText("");
        inBFld.setText("");
        inDFld.setText("");
        outOctsFld.setText("");
        outUFld.setText("");
        outMFld.setText("");
        outBFld.setText("");
        outDFld.setText("");
        int itemcount = 0;
        itemcount = inOTS.getItemCount();
        // Skipped for an empty series, so delete never receives an end index of -1.
        if (itemcount != 0) {
            inOTS.delete(0, itemcount - 1);
        }
        itemcount = inUTS.getItemCount();
        if (itemcount != 0) {
            inUTS.delete(0, itemcount - 1);
        }
        itemcount = inMTS.getItemCount();
        if (itemcount != 0) {
            inMTS.delete(0, itemcount - 1);
        }
        itemcount = inBTS.getItemCount();
        if (itemcount != 0) {
            inBTS.delete(0, itemcount - 1);
        }
        itemcount = inDTS.getItemCount();
        if (itemcount != 0) {
            inDTS.delete(0, itemcount - 1);
        }
        itemcount = outOTS.getItemCount();
        if (itemcount != 0) {
            outOTS.delete(0, itemcount - 1);
        }
        itemcount = outUTS.getItemCount();
        if (itemcount != 0) {
            outUTS.delete(0, itemcount - 1);
        }
        itemcount = outMTS.getItemCount();
        if (itemcount != 0) {
            outMTS.delete(0, itemcount - 1);
        }
        itemcount = outBTS.getItemCount();
        if (itemcount != 0) {
            outBTS.delete(0, itemcount - 1);
        }
        itemcount = outDTS.getItemCount();
        if (itemcount != 0) {
            outDTS.delete(0, itemcount - 1);
        }
    }

    /**
     * Stops the poller, removes this listener, releases the poller and drops it, then stops any
     * refresh worker that is still running.
     */
    public void destroy() {
        if (snmpPoller != null) {
            snmpPoller.stopPolling();
            snmpPoller.removeResultListener(this);
            snmpPoller.releaseResources();
            snmpPoller = null;
        }

        if (refreshThread != null && refreshThread.isAlive()) {
            refreshThread.stop();
        }
    }

    /**
     * Property changes are accepted but ignored.
     */
    public void propertyChange(PropertyChangeEvent pce) {}

    public void refreshBtn_actionPerformed(ActionEvent e) {
        refresh();
    }


    /**
     * Queries all ten counters for currentIfIndex on a new thread and writes them to the fields.
     * The buttons stay disabled until the outcome decides which ones to re-enable.
     */
    private void refresh() {
        disableButton();
        // Only one refresh writes the fields. A refresh that is still running is interrupted
        // before a new one starts, and its results are discarded.
        if (refreshThread != null && refreshThread.isAlive()) {
            refreshThread.interrupt();
        }
        refreshThread = new Thread() {
                    public void run() {
                        setBusyCursor();
                        // Builds the ten full OIDs by appending the index to each prefix; with GE1
                        // selected each prefix gets 21 appended.
                        String[] objectIDList = new String[oids.length];
                        for (int i = 0; i < objectIDList.length; i++) {
                            objectIDList[i] = oids[i] + currentIfIndex;
                        }
                        int[] objectType = null;
                        Object obj = null;
                        obj = miniDslamUtil.queryValues(objectIDList, null, SNMPUtil.QUERY_TYPE_MULTI);
                        // A newer refresh has replaced this worker, so this result is dropped and
                        // the newer worker owns the fields and cursor.
                        if (refreshThread != Thread.currentThread())
                            return;
                        setNormalCursor();
                        if (obj == null) {
                            // The error code is read only when the query returned nothing.
                            int errorCode = miniDslamUtil.getLastErrorCode();
                            {
                                // A timeout leaves only Refresh enabled and stops any polling.
                                if (errorCode == SNMPUtil.TIMEOUT) {
                                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                                    refreshBtn.setEnabled(true);
                                    if (polling) {
                                        stoppolling();
                                    }
                                } else if (errorCode == SNMPUtil.NOSUCHVARIABLE) {
                                    // the selected port does not exist on the device
                                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", portIdxCmb.getSelectedItem().toString() + " not created!", 0);
                                } else {
                                    // Any other error shows the utility's message and re-enables
                                    // all buttons.
                                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                                    enableButton();
                                }
                            }
                        } else {
                            // Values come back in request order, so entries 0 to 4 go to the IN
                            // fields and 5 to 9 to the OUT fields.
                            SnmpVar[] resultvars = (SnmpVar[]) obj;
                            inOctsFld.setText(resultvars[0].toString());
                            inUFld.setText(resultvars[1].toString());
                            inMFld.setText(resultvars[2].toString());
                            inBFld.setText(resultvars[3].toString());
                            inDFld.setText(resultvars[4].toString());
                            outOctsFld.setText(resultvars[5].toString());
                            outUFld.setText(resultvars[6].toString());
                            outMFld.setText(resultvars[7].toString());
                            outBFld.setText(resultvars[8].toString());
                            outDFld.setText(resultvars[9].toString());
                            enableButton();
                        }
                    }
                };

        refreshThread.start();
    }

    /**
     * The single button toggles between starting and stopping, based on the polling flag.
     */
    public void pollBtn_actionPerformed(ActionEvent e) {
        if (polling) // polling running
        {
            stoppolling();
        } else {
            startpolling();
        }
    }

    /**
     * Copies connection settings from po into the poller. Defaults are community public, a write
     * community equal to the read community, port 161, and SNMP version 0 when SNMPVERSION is
     * absent. A non-numeric PORT or SNMPVERSION throws NumberFormatException to the caller.
     */
    private void initSnmpPoller() throws NumberFormatException
    {
        String host = (String) po.getParameter("HOST");
        String community = (String) po.getParameter("COMMUNITY");
        String writeCommunity = (String) po.getParameter("WRITECOMMUNITY");
        String portStr = (String) po.getParameter("PORT");
        int port = 161;

        String snmpVersionStr = (String) po.getParameter("SNMPVERSION");
        int snmpVersion = 0;
        if (snmpVersionStr != null) {
            snmpVersion = Integer.parseInt(snmpVersionStr);
        }

        if (community == null || community.length() == 0) {
            community = "public";
        }
        if (writeCommunity == null || writeCommunity.length() == 0) {
            writeCommunity = community;
        }
        if (portStr != null && portStr.length() != 0) {
            port = Integer.parseInt(portStr);
        }

        snmpPoller.setTargetHost(host);
        snmpPoller.setTargetPort(port);
        snmpPoller.setCommunity(community);
        snmpPoller.setWriteCommunity(writeCommunity);
        snmpPoller.setSnmpVersion(snmpVersion);
    }

    /**
     * Builds the OID list from the checked boxes and starts the poller with the spinner period. If
     * no box is checked, nothing starts and polling stays false.
     */
    private void startpolling() {
        createPollOid();
        if (pollOids == null || pollOids.length == 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Please select the parameters need to poll first.", "");
            return;
        }
        // For a remote device a single checked counter is also refused, so at least two are
        // needed.
        if (props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true") &&
                (pollOids == null || pollOids.length == 1)) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Please select the parameters need to poll first.", "");
            return;
        }
        polling = true;
        // Forces the first response to set fresh baselines instead of measuring against counters
        // from an earlier run or port.
        firstpolling = true;
        pollBtn.setText("Stop Polling");
        String[] objIds = null;
        // A remote device gets an extra first OID built from REMOTE_ID. setResult skips that
        // binding, so the counter bindings still line up with tsmapping and fieldArray.
        if (props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true")) {
            objIds = new String[pollOids.length + 1];
            objIds[0] = ".1.3.6.1.4.1.3646.1300.100.1.26.1.1.5." + props.getProperty("REMOTE_ID") + ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0";
            for (int i = 0; i < pollOids.length; i++) {
                objIds[i + 1] = pollOids[i] + currentIfIndex;
            }
        } else {
            objIds = new String[pollOids.length];
            for (int i = 0; i < pollOids.length; i++) {
                objIds[i] = pollOids[i] + currentIfIndex;
            }
        }
        snmpPoller.setObjectIDList(objIds);
        snmpPoller.setPollInterval(((Integer) pollperied.getValue()).intValue());
        // The OID list and interval are set before restartPolling, which polls with them.
        snmpPoller.restartPolling();
    }

    /**
     * Walks the ten check boxes in oids order. For each checked box it appends the OID prefix, its
     * series and its field at the same position in three lists. Example: with IN Octs and OUT
     * Unicast checked, pollOids is oids[0], oids[6], tsmapping is inOTS, outUTS, and fieldArray is
     * inOctsFld, outUFld.
     */
    private void createPollOid() {
        Vector tempOids = new Vector();
        tsmapping.clear();
        fieldArray.clear();
        if (inOCB.isSelected()) {
            tempOids.add(oids[0]);
            tsmapping.add(inOTS);
            fieldArray.add(inOctsFld);
        }
        if (inUCB.isSelected()) {
            tempOids.add(oids[1]);
            tsmapping.add(inUTS);
            fieldArray.add(inUFld);
        }
        if (inMCB.isSelected()) {
            tempOids.add(oids[2]);
            tsmapping.add(inMTS);
            fieldArray.add(inMFld);
        }
        if (inBCB.isSelected()) {
            tempOids.add(oids[3]);
            tsmapping.add(inBTS);
            fieldArray.add(inBFld);
        }
        if (inDCB.isSelected()) {
            tempOids.add(oids[4]);
            tsmapping.add(inDTS);
            fieldArray.add(inDFld);
        }
        if (outOCB.isSelected()) {
            tempOids.add(oids[5]);
            tsmapping.add(outOTS);
            fieldArray.add(outOctsFld);
        }
        if (outUCB.isSelected()) {
            tempOids.add(oids[6]);
            tsmapping.add(outUTS);
            fieldArray.add(outUFld);
        }
        if (outMCB.isSelected()) {
            tempOids.add(oids[7]);
            tsmapping.add(outMTS);
            fieldArray.add(outMFld);
        }
        if (outBCB.isSelected()) {
            tempOids.add(oids[8]);
            tsmapping.add(outBTS);
            fieldArray.add(outBFld);
        }
        if (outDCB.isSelected()) {
            tempOids.add(oids[9]);
            tsmapping.add(outDTS);
            fieldArray.add(outDFld);
        }
        pollOids = new String[tempOids.size()];
        for (int i = 0; i < pollOids.length; i++) {
            pollOids[i] = (String) tempOids.elementAt(i);
        }
    }

    /**
     * Does nothing when not polling, so the port change and timeout handlers can call it
     * unconditionally.
     */
    void stoppolling() {
        if (polling) {
            polling = false;
            pollBtn.setText("Start polling");
            snmpPoller.stopPolling();
        }
    }

    /**
     * The busy cursor and disabled buttons stay until setResult(ConfigResultEvent) restores them,
     * or until the exception path in reset re-enables the buttons.
     */
    public void resetBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        disableButton();
        reset();
    }

    private void disableButton() {
        refreshBtn.setEnabled(false);
        pollBtn.setEnabled(false);
        resetBtn.setEnabled(false);
    }

    void enableButton() {
        refreshBtn.setEnabled(true);
        pollBtn.setEnabled(true);
        resetBtn.setEnabled(true);
    }

    /**
     * Stops the poller without clearing polling, writes 1 to a per-port OID through SNMPUtil, and
     * relies on the config result to refresh and restart. Setting firstpolling makes the first
     * response after the restart record new baselines instead of measuring across the reset.
     */
    private void reset() {
        if (polling) {
            snmpPoller.stopPolling();
            firstpolling = true;
        }
        String oid = ".1.3.6.1.4.1.4900.1.2.10.6.5.1.2." + currentIfIndex;
        SnmpInt value = new SnmpInt(1);
        try {
            miniDslamUtil.setValues(oid, value, "PortBridgePerfReset");
        } catch (Exception e) {
            e.printStackTrace();
            // If sending the write fails, polling resumes and the buttons are re-enabled here.
            if (polling) {
                snmpPoller.restartPolling();
            }
            enableButton();
        }
    }

    void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Numeric and string results from the poller listener are not used.
     */
    public void setNumericResult(long value) {}

    /**
     * Handles each poll response by showing every raw counter in its field and adding a point to
     * its series. The first response after a start or reset stores each counter and plots 0. Later
     * responses plot the increment getIncrement reports against the stored counter, then store the
     * new one. Every polled value is cast to SnmpCounter.
     */
    public void setResult(ResultEvent event) {
        boolean isRemote = false;
        if (props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true")) {
            isRemote = true;
        }
        logger.debug("Result Return");
        Vector inarray = ((SnmpPDU) event.getResponse()).getVariableBindings();
        SnmpVarBind resultvb = null;
        SnmpVar resultvar = null;
        double deltavalue = 0;
        SnmpCounter prevalue;
        // A response without bindings is only logged, and the baselines and firstpolling stay as
        // they are.
        if (inarray == null) {
            logger.debug(event.getErrorString());
            return;
        }
        if (firstpolling) {
            prevaluemapping = new Vector();
        }
        // for remote devices the first binding is the remote id and is skipped
        for (int i = 0; i < inarray.size() - (isRemote ? 1 : 0); i++) {
            resultvb = (SnmpVarBind) inarray.elementAt(i + (isRemote ? 1 : 0));
            resultvar = resultvb.getVariable();
            prevalue = (SnmpCounter) resultvar;
            ((JTextField) fieldArray.get(i)).setText(resultvar.toString());
            if (firstpolling) {
                prevaluemapping.addElement(prevalue);
                logger.debug(" " + prevalue.longValue());
                ((TimeSeries) tsmapping.elementAt(i)).add(new Millisecond(), 0);
            } else {
                deltavalue = prevalue.getIncrement((SnmpCounter) prevaluemapping.elementAt(i));
                prevaluemapping.setElementAt(prevalue, i);
                logger.debug(" " + prevalue.longValue() + "   ");
                logger.debug("delta: " + deltavalue);
                ((TimeSeries) tsmapping.elementAt(i)).add(new Millisecond(), deltavalue);
            }
        }
        // Cleared only after a full pass, so the next response measures increments for every
        // entry.
        firstpolling = false;
    }

    public void setStringResult(String value) {}

    /**
     * Restarts the poller with its current OID list and interval.
     */
    public void restartPoll() {
        snmpPoller.restartPolling();
    }

    /**
     * Reacts only to SELECTED and ignores the DESELECTED event for the old item. GE1 to GE4 set
     * the interface index to 21 to 24, and any other text keeps the current index. Polling stops
     * and the panel is cleared before the new port is refreshed, so series never mix ports.
     */
    public void portIdxCmb_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            Object item = e.getItem();
            if (item.toString().equals("GE1")) {
                currentIfIndex = 21;
            } else if (item.toString().equals("GE2")) {
                currentIfIndex = 22;
            } else if (item.toString().equals("GE3")) {
                currentIfIndex = 23;
            } else if (item.toString().equals("GE4")) {
                currentIfIndex = 24;
            }
            stoppolling();
            initPanel();
            refresh();
        }
    }

    /**
     * Completes a reset. On timeout only Refresh is re-enabled and polling stops. Otherwise, after
     * showing any failure, it refreshes, waits for that refresh worker, restarts the poller if
     * polling is still set, and enables the buttons.
     */
    public void setResult(ConfigResultEvent event) {
        logger.debug("Config Result Return");
        Vector configResult = com.evderel.ems.ipdslam.client.common.util.SNMPUtil.getConfigResult(event);
        if (!com.evderel.ems.ipdslam.client.common.util.SNMPUtil.isConfigSuccess(configResult)) {
            if (com.evderel.ems.ipdslam.client.common.util.SNMPUtil.isTimeOut(configResult)) {
                com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(com.evderel.ems.ipdslam.client.common.util.UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                pollBtn.setEnabled(false);
                resetBtn.setEnabled(false);
                // As after a timed-out refresh, only Refresh is usable and polling is stopped.
                setNormalCursor();
                refreshBtn.setEnabled(true);
                stoppolling();
                return;
            } else {
                com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showSingleConfigResult(com.evderel.ems.ipdslam.client.common.util.UIUtil.getWindow(this), configResult);
            }
        }
        refresh();
        try {
            // The wait keeps the restart and button enabling behind the refresh. After 5 seconds
            // it continues anyway, and an interrupt is ignored.
            refreshThread.join(5000);
        } catch (InterruptedException e) {
        }
        if (polling) {
            snmpPoller.restartPolling();
        }
        enableButton();
    }

    /**
     * JPanel's constructor calls updateUI before this class's fields are initialised, while
     * inchart is still null, and the check skips that call. On later look-and-feel changes both
     * charts take the panel background.
     */
    public void updateUI() {
        super.updateUI();
        if (inchart != null) {
            inchart.setBackgroundPaint(this.getBackground());
            outchart.setBackgroundPaint(this.getBackground());
        }
    }

    /**
     * Enter on the focused Refresh button acts as a click, but only while the button is enabled.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    /**
     * Enter on the focused poll button toggles polling, but only while the button is enabled.
     */
    void pollBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && pollBtn.isEnabled()) {
            pollBtn.doClick();
        }
    }
}
