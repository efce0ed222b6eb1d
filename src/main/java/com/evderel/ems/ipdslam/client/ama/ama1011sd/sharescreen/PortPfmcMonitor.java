/*
 * Shows the ten traffic counters of one port, octets, unicast, multicast, broadcast and discarded
 * packets in each direction, as text fields and, while polling, as per-interval increments on two
 * time-series charts. Construction builds the datasets, charts, SnmpPoller and SNMPUtil and lays
 * out the form. setProperties and then customInit supply the parameters, set the poller target and
 * pick the starting port. Picking a port sets currentIfIndex, which is appended to each OID prefix
 * by RefreshThread for one-off reads and by startpolling for the poller. Poll responses reach
 * setResult(ResultEvent), which plots deltas and starts a fresh RefreshThread; the reset write's
 * outcome reaches setResult(ConfigResultEvent), which re-enables the buttons.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.beans.ResultListener;
import com.adventnet.snmp.beans.SnmpPoller;
import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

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
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;

/**
 * Panel that shows the traffic counters of a port and polls them into charts.
 */
public final class PortPfmcMonitor extends JPanel implements CustomInterface, PropertyChangeListener, ResultListener, ConfigResultListener {
    /**
     * Interface index of the selected port, appended to the OID prefixes by RefreshThread,
     * startpolling and reset. Set in portIdxCmb_itemStateChanged; it stays 1 until a port is
     * chosen.
     */
    int currentIfIndex = 1;
    /**
     * Helper for one-off queries and the reset write. jbInit creates it with this panel as its
     * config result listener, customInit gives it the parameter object, and RefreshThread reads
     * through it.
     */
    SNMPUtil snmpUtil = null;

    /**
     * Most recent RefreshThread started by refresh; replaced on each refresh and joined for up to
     * 5 seconds after a reset write completes.
     */
    private Thread refreshThread = null;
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
    /**
     * Holds 50 Port entries: index 0 and 1 are ports 49 and 50, and index k from 2 to 49 holds
     * port k - 1.
     */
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
    /**
     * Built by createInChart and createOutChart before jbInit adds the chart panels to the layout;
     * updateUI relies on inchart being null until then.
     */
    org.jfree.chart.ChartPanel inchartpanel = null;
    org.jfree.chart.ChartPanel outchartpanel = null;
    org.jfree.chart.JFreeChart inchart = null;
    org.jfree.chart.JFreeChart outchart = null;
    /**
     * Each direction uses two collections, the octet series alone on the primary axis and the four
     * packet series on a second axis, so byte totals and packet counts get separate scales.
     */
    org.jfree.data.time.TimeSeriesCollection inoctsdataset = null;
    org.jfree.data.time.TimeSeriesCollection inpktsdataset = null;
    org.jfree.data.time.TimeSeriesCollection outoctsdataset = null;
    org.jfree.data.time.TimeSeriesCollection outpktsdataset = null;
    /**
     * One series per counter. tsmapping holds references to these same objects, so poll results
     * and the clearing in initPanel act directly on what the charts display.
     */
    org.jfree.data.time.TimeSeries inOTS = null;
    org.jfree.data.time.TimeSeries outOTS = null;
    org.jfree.data.time.TimeSeries inUTS = null;
    org.jfree.data.time.TimeSeries outUTS = null;
    org.jfree.data.time.TimeSeries inMTS = null;
    org.jfree.data.time.TimeSeries outMTS = null;
    org.jfree.data.time.TimeSeries inBTS = null;
    org.jfree.data.time.TimeSeries outBTS = null;
    org.jfree.data.time.TimeSeries inDTS = null;
    org.jfree.data.time.TimeSeries outDTS = null;
    /**
     * When true, setResult prints each counter reading and its delta to the console.
     */
    private boolean debug = false;
    private boolean registered = false;
    /**
     * Parameter store filled by setProperties. getParameter looks here first, while initSnmpPoller
     * and customInit read it directly.
     */
    private com.adventnet.apiutils.ParameterObject po;
    /**
     * True between startpolling and stoppolling. It decides whether the poll button starts or
     * stops, and whether reset and the config result pause and resume the poller.
     */
    boolean polling = false;
    javax.swing.JCheckBox inOCB = new JCheckBox();
    javax.swing.JCheckBox inMCB = new JCheckBox();
    javax.swing.JCheckBox inBCB = new JCheckBox();
    javax.swing.JCheckBox inDCB = new JCheckBox();
    javax.swing.JCheckBox inUCB = new JCheckBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    javax.swing.JCheckBox outUCB = new JCheckBox();
    javax.swing.JCheckBox outMCB = new JCheckBox();
    javax.swing.JCheckBox outBCB = new JCheckBox();
    javax.swing.JCheckBox outDCB = new JCheckBox();
    javax.swing.JCheckBox outOCB = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Poll interval spinner, bounded 1 to 300 in steps of 1 and read as an Integer when polling
     * starts; its label gives the unit as seconds.
     */
    javax.swing.JSpinner pollperied = new javax.swing.JSpinner();
    javax.swing.JLabel jLabel1 = new javax.swing.JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Null when built with the default constructor. getParameter then falls back to
     * Utility.getParameter, and jbInit passes null to SnmpPoller and SNMPUtil.
     */
    private java.applet.Applet applet;
    /**
     * Polls the selected counters and reports each response to setResult(ResultEvent). destroy
     * stops it and sets the field to null.
     */
    private SnmpPoller snmpPoller = null;
    /**
     * Series to plot into, in the same order as pollOids, so the i-th variable binding of a poll
     * response goes to the i-th series. createPollOid rebuilds it.
     */
    Vector tsmapping = new Vector(10);
    /**
     * Last counter reading per position in the poll response, the base for the next delta.
     * setResult recreates it when firstpolling is true.
     */
    Vector prevaluemapping = new Vector(10);

    /**
     * Passed to AMAIndexUtil to map between line port numbers and interface indexes. customInit
     * replaces this default with the parsed DEVICE_TYPE parameter.
     */
    private int deviceType = 3;

    /**
     * Each prefix ends in a dot so the interface index can be appended; for example, the first
     * prefix plus 3 gives .1.3.6.1.2.1.2.2.1.10.3. The order, five in counters then five out,
     * matches the order in which RefreshThread fills the text fields and createPollOid pairs
     * checkboxes with series.
     */
    String[] oids = {
        ".1.3.6.1.2.1.2.2.1.10.", //in octs
            ".1.3.6.1.2.1.2.2.1.11.", // in uni
            ".1.3.6.1.2.1.31.1.1.1.2.", // in multi
            ".1.3.6.1.2.1.31.1.1.1.3.", // in boardcast
            ".1.3.6.1.2.1.2.2.1.13." //in discard
            ,".1.3.6.1.2.1.2.2.1.16.", //out octs
            ".1.3.6.1.2.1.2.2.1.17.", // out uni
            ".1.3.6.1.2.1.31.1.1.1.4.",// out multi
            ".1.3.6.1.2.1.31.1.1.1.5.",// out broadcast
            ".1.3.6.1.2.1.2.2.1.19."// out discard
    };
    /**
     * True until the first poll response after a start or reset. That response only records
     * baselines and plots zeros.
     */
    private boolean firstpolling = true;
    /**
     * OID prefixes chosen by the checkboxes, rebuilt by createPollOid; it has length zero when no
     * checkbox is ticked.
     */
    private String[] pollOids;

    /**
     * Default constructor.
     */
    public PortPfmcMonitor() {
        // Any exception while building the form is printed and swallowed, so the constructor
        // itself does not throw.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * The applet constructor. Used when java plug-in is used.
     * </p>
     *
     * @param applet
     *            applet object.
     */
    public PortPfmcMonitor(java.applet.Applet applet) {
        // Stored before jbInit runs, because jbInit hands it to SnmpPoller and SNMPUtil and
        // getParameter reads applet parameters from it.
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Get Parameter
     *
     * @param key
     *            key text
     * @return String
     */
    public String getParameter(String key) {
        // Lookup order: the parameter object from setProperties, then the applet's parameters if
        // an applet is set, else Utility.getParameter, and last the hard-coded fallbacks below. A
        // key with no source and no fallback returns null.
        if (po != null && po.getParameter(key) != null ) {
            return (String) po.getParameter(key);
        }

        String value = null;
        if (applet != null) {
            value = applet.getParameter(key);
        }
        else {
            value = (String) Utility.getParameter(key);
        }
        // Fallbacks apply only when no source gave a value. For example, DEVICE_TYPE with no
        // setting yields "5", which customInit parses into deviceType.
        if (value == null) {
            if (key.equals("MS_HOST")) {
                value = "localhost";
            }
            if (key.equals("WriteCommunity")) {
                value = "<community>";
            }
            if (key.equals("ManagedObjectName")) {
                value = "demo-node";
            }
            if (key.equals("ReadCommunity")) {
                value = "<community>";
            }
            if (key.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (key.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (key.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (key.equals("MS_MODE")) {
                value = "3";
            }
            if (key.equals("HOST")) {
                value = "localhost";
            }
            if (key.equals("PORT")) {
                value = "161";
            }
            if (key.equals("MS_PORT")) {
                value = "9001";
            }
            if(key.equals("DEVICE_TYPE")){
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /**
     * <p>
     * Main method.
     * </p>
     *
     * @param arg
     *            the arguments
     */
    public static void main(String[] arg) {
        // Tries the Windows look and feel and ignores any failure, leaving the default look and
        // feel in place.
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (UnsupportedLookAndFeelException ex) {
        }
        catch (IllegalAccessException ex) {
        }
        catch (InstantiationException ex) {
        }
        catch (ClassNotFoundException ex) {
        }

        // Stand-alone test frame with debug output on. PortIndex 1 is stored for customInit to
        // choose the starting port from.
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        PortPfmcMonitor bp = new PortPfmcMonitor();
        bp.setDebug(true);
        frame.getContentPane().add(bp, "Center");
        Properties props = new Properties();
        props.setProperty("PortIndex", "1");

        bp.setProperties(props);
        SNMPUtil.initForTest(bp);
        frame.pack();
        frame.setVisible(true);

    }

    /**
     * Init combox
     */
    public void initCombx() {
        // customInit falls back to this when PortIndex matches neither the DSL interface range nor
        // 1 or 2. A non-null, non-SnmpNull answer selects combo index 0 (port 49); otherwise index
        // 1 (port 50) is selected. Either selection fires the item listener, which sets
        // currentIfIndex and starts a refresh.
        Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.385",
                SNMPUtil.QUERY_TYPE_SCALAR);
        if (obj != null && !(obj instanceof SnmpNull)) {
            portIdxCmb.setSelectedIndex(0);
        }
        else {
            portIdxCmb.setSelectedIndex(1);
        }

    }

    /**
     * Method for setting enabling debug.
     *
     * @param debug
     *            boolean
     */
    public void setDebug(boolean debug) {
        // Turns on the console output of poll readings and deltas in setResult.
        this.debug = debug;
        SNMPUtil.setDebug(true);
    }

    /**
     * init
     *
     * @throws Exception
     *             The exception
     */
    private void jbInit() throws Exception {

        // Counter fields are output only; RefreshThread fills them.
        inOctsFld.setEditable(false);
        inUFld.setEditable(false);
        inMFld.setEditable(false);
        inBFld.setEditable(false);
        inDFld.setEditable(false);
        outOctsFld.setEditable(false);
        outUFld.setEditable(false);
        outMFld.setEditable(false);
        outBFld.setEditable(false);
        outDFld.setEditable(false);
        // Datasets must exist before the charts that take them, and the charts must exist before
        // their panels are added to the layout further down, where a null panel would be added
        // otherwise.
        createInDataset();
        createOutDataset();
        createInChart();
        createOutChart();
        // The poller starts inactive, so nothing is polled until startpolling sets the OID list
        // and calls restartPolling.
        snmpPoller = new SnmpPoller(applet);
        snmpPoller.setAutoActive(false);
        snmpPoller.addResultListener(this);
        // Created here so setProperties, which ignores calls while po is null, works once the
        // constructor has returned.
        po = new ParameterObject();

        // With this panel as listener, the outcome of the reset write arrives in
        // setResult(ConfigResultEvent).
        snmpUtil = new SNMPUtil(applet);
        snmpUtil.setConfigResultListener(this);
        this.setLayout(borderLayout1);
        refreshBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortBridgePerf_refreshBtn_keyAdapter(this));
        refreshBtn
                .addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortBridgePerf_refreshBtn_actionAdapter(this));
        pollBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        pollBtn.setText("Start Polling");
        pollBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortBridgePerf_pollBtn_keyAdapter(this));
        pollBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortBridgePerf_pollBtn_actionAdapter(this));
        resetBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        resetBtn.setActionCommand("");
        resetBtn.setText("Reset");
        resetBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortBridgePerf_resetBtn_keyAdapter(this));
        resetBtn
                .addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortBridgePerf_resetBtn_actionAdapter(this));
        portIdxLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        portIdxLbl.setText("Port Index:");
        jPanel2.setLayout(gridBagLayout3);
        jPanel4.setLayout(gridLayout1);
        jPanel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jPanel6.setBorder(border2);
        jPanel6.setLayout(gridBagLayout1);
        jPanel7.setBorder(border4);
        jPanel7.setLayout(gridBagLayout2);
        jPanel3.setBorder(border7);
        jPanel2.setBorder(border10);
        jPanel1.setBorder(border6);
        jPanel1.setLayout(flowLayout1);
        jPanel4.setBorder(border8);
        inOctsLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        inOctsLbl.setText("Octs (byte):");
        inOctsFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inOctsFld.setMinimumSize(new Dimension(70, 24));
        inOctsFld.setPreferredSize(new Dimension(70, 24));
        inOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inUnicast.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inUnicast.setText("Unicast Packets:");
        inUFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel5.setText("Multicast Packets:");
        inMFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inBFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel6.setText("Broadcast Packets:");
        jLabel7.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel7.setText("Discarded Packets:");
        inDFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outOctsFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel8.setText("Octs (byte):");
        outUFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel9.setText("Unicast Packets:");
        jLabel10.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel10.setText("Multicast Packets:");
        outMFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel11.setText("Broadcast Packets:");
        outBFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outDFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel12.setText("Discarded Packets:");
        portIdxCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        portIdxCmb.setPreferredSize(new Dimension(100, 24));
        // the first two entries are the uplink ports 49 and 50, then the DSL ports 1..48
        Port[] portList = new Port[50];
        for (int i = 0; i < 2; i++) {
            portList[i] = new Port(i + 49);
        }
        for (int i = 2; i < 50; i++) {
            portList[i] = new Port(i - 1);
        }

        portIdxCmb.setModel(new DefaultComboBoxModel(portList));
        portIdxCmb.addItemListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortBridgePerf_portIdxCmb_itemAdapter(this));
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        jPanel5.setBorder(border9);
        jPanel5.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        jPanel8.setLayout(borderLayout2);
        jPanel9.setLayout(borderLayout3);
        inOCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inOCB.setText("Polling");
        inMCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inMCB.setText("Polling");
        inBCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inBCB.setText("Polling");
        inDCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inDCB.setText("Polling");
        inUCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inUCB.setText("Polling");
        outUCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outUCB.setText("Polling");
        outMCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outMCB.setText("Polling");
        outBCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outBCB.setText("Polling");
        outDCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outDCB.setText("Polling");
        outOCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outOCB.setText("Polling");
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel1.setText("Polling Period (sec):");
        pollperied.setPreferredSize(new Dimension(51, 24));

        // Initial value 1, minimum 1, maximum 300, step 1.
        javax.swing.SpinnerModel spinnerNumberModel1 = new javax.swing.SpinnerNumberModel(1, 1, 300, 1);
        pollperied.setModel(spinnerNumberModel1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(20);
        jPanel1.add(portIdxLbl);
        jPanel1.add(portIdxCmb);
        jPanel1.add(jLabel1);
        jPanel1.add(pollperied);
        jPanel3.add(refreshBtn);
        jPanel3.add(pollBtn);
        jPanel3.add(resetBtn);
        jPanel4.add(jPanel6);
        jPanel4.add(jPanel7);

        add(jPanel1, java.awt.BorderLayout.NORTH);
        add(jPanel2, java.awt.BorderLayout.CENTER);
        add(jPanel3, java.awt.BorderLayout.SOUTH);
        jPanel5.add(jPanel8);
        jPanel8.add(inchartpanel, java.awt.BorderLayout.CENTER);
        jPanel5.add(jPanel9);
        jPanel9.add(outchartpanel, java.awt.BorderLayout.CENTER);
        // The counter column has weightx 0 and the chart column weightx 1, so extra width goes to
        // the charts.
        jPanel2.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        jPanel6.add(inOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel6.add(inMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inBFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), -1000, 0));
        jPanel6.add(inDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inUCB, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inBCB, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inDCB, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inMCB, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inOctsLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUnicast, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(outUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outBFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel11, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel12, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outUCB, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(3, 10, 0, 5), 0, 0));
        jPanel7.add(outMCB, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outBCB, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outDCB, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));

        jPanel2.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * create outchart
     */
    private void createOutChart() {

        // Null title, axis labels, the octet dataset, legend and tooltips on, URLs off. The packet
        // dataset goes in slot 1 with its own renderer and is mapped to a second range axis, so
        // packet counts do not share the octet scale.
        outchart = ChartFactory.createTimeSeriesChart(null, "Time", "Octs (out)", outoctsdataset, true, true, false);
        XYPlot plot = outchart.getXYPlot();
        plot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        plot.setDataset(1, outpktsdataset);
        NumberAxis axis2 = new NumberAxis("Packets (out)");
        // The second axis does not force zero into its auto range, so its range follows the packet
        // deltas rather than stretching down to zero.
        axis2.setAutoRangeIncludesZero(false);
        axis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        plot.setRangeAxis(1, axis2);
        plot.setRenderer(1, new StandardXYItemRenderer());
        plot.mapDatasetToRangeAxis(1, 1);

        // add the chart to a panel...
        outchartpanel = new ChartPanel(outchart, true);
        // Fixed preferred and minimum size of 515 by 200 pixels. The gradient runs white to red
        // over 1000 pixels horizontally, and updateUI later replaces it with the panel background.
        outchartpanel.setPreferredSize(new Dimension(515, 200));
        outchartpanel.setMinimumSize(new Dimension(515, 200));
        outchartpanel.setBorder(BorderFactory.createEtchedBorder());
        outchart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
    }

    /**
     * Create in chart
     */
    private void createInChart() {

        // Same structure as the out chart: octets on the primary integer-ticked axis and the four
        // packet series on an integer-ticked second axis at index 1.
        inchart = ChartFactory.createTimeSeriesChart(null, "Time", "Octs (in)", inoctsdataset, true, true, false);
        XYPlot plot = inchart.getXYPlot();
        plot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        plot.setDataset(1, inpktsdataset);
        NumberAxis axis2 = new NumberAxis("Packets (in)");
        axis2.setAutoRangeIncludesZero(false);
        axis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        plot.setRangeAxis(1, axis2);
        plot.setRenderer(1, new StandardXYItemRenderer());
        plot.mapDatasetToRangeAxis(1, 1);

        // add the chart to a panel...
        inchartpanel = new ChartPanel(inchart, true);
        inchartpanel.setPreferredSize(new Dimension(515, 200));
        inchartpanel.setMinimumSize(new Dimension(515, 200));
        inchartpanel.setBorder(BorderFactory.createEtchedBorder());
        inchart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
    }

    /**
     * create out dataset
     */
    private void createOutDataset() {
        // Series are keyed by Millisecond, and each add in setResult stamps the current time. Past
        // 120000 items the oldest points drop out; at a 1 second interval that is 120000 seconds,
        // about 33 hours of history.
        outOTS = new org.jfree.data.time.TimeSeries("Octs", org.jfree.data.time.Millisecond.class);
        outOTS.setMaximumItemCount(120000);
        outUTS = new org.jfree.data.time.TimeSeries("Unicats Packets", org.jfree.data.time.Millisecond.class);
        outUTS.setMaximumItemCount(120000);
        outMTS = new org.jfree.data.time.TimeSeries("Multicast Packets", org.jfree.data.time.Millisecond.class);
        outMTS.setMaximumItemCount(120000);
        outBTS = new org.jfree.data.time.TimeSeries("Broadcast Packets", org.jfree.data.time.Millisecond.class);
        outBTS.setMaximumItemCount(120000);
        outDTS = new org.jfree.data.time.TimeSeries("Discarded Packets", org.jfree.data.time.Millisecond.class);
        outDTS.setMaximumItemCount(120000);
        outoctsdataset = new org.jfree.data.time.TimeSeriesCollection();
        outoctsdataset.addSeries(outOTS);
        outpktsdataset = new org.jfree.data.time.TimeSeriesCollection();
        outpktsdataset.addSeries(outUTS);
        outpktsdataset.addSeries(outMTS);
        outpktsdataset.addSeries(outBTS);
        outpktsdataset.addSeries(outDTS);
    }

    /**
     * create indataset
     */
    private void createInDataset() {
        // Same layout as createOutDataset: the octet series alone in inoctsdataset, and the
        // unicast, multicast, broadcast and discarded series in inpktsdataset.
        inOTS = new org.jfree.data.time.TimeSeries("Octs", org.jfree.data.time.Millisecond.class);
        inOTS.setMaximumItemCount(120000);
        inUTS = new org.jfree.data.time.TimeSeries("Unicats Packets", org.jfree.data.time.Millisecond.class);
        inUTS.setMaximumItemCount(120000);
        inMTS = new org.jfree.data.time.TimeSeries("Multicast Packets", org.jfree.data.time.Millisecond.class);
        inMTS.setMaximumItemCount(120000);
        inBTS = new org.jfree.data.time.TimeSeries("Broadcast Packets", org.jfree.data.time.Millisecond.class);
        inBTS.setMaximumItemCount(120000);
        inDTS = new org.jfree.data.time.TimeSeries("Discarded Packets", org.jfree.data.time.Millisecond.class);
        inDTS.setMaximumItemCount(120000);
        inoctsdataset = new org.jfree.data.time.TimeSeriesCollection();
        inoctsdataset.addSeries(inOTS);
        inpktsdataset = new org.jfree.data.time.TimeSeriesCollection();
        inpktsdataset.addSeries(inUTS);
        inpktsdataset.addSeries(inMTS);
        inpktsdataset.addSeries(inBTS);
        inpktsdataset.addSeries(inDTS);
    }

    /**
     * set properties
     *
     * @param props
     *            prop
     */
    public void setProperties(Properties props) {
        // Ignored while po is null. getParameter reads the stored values, and customInit reads
        // them for the poller target and starting port, so call this before customInit.
        if (po != null) {
            po.setParameters(props);
        }
    }

    /**
     * custom init
     *
     * @param applet
     *            the applet
     */
    public void customInit(java.applet.Applet applet) {

        // SNMPUtil gets the parameter object and the poller gets its target before any port
        // selection can start a refresh or a poll.
        snmpUtil.setParameterObject(po);
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        initSnmpPoller();
        // Clearing the selection first makes the selection below a real change, so the item
        // listener fires even when the wanted index is the one already shown.
        portIdxCmb.setSelectedIndex(-1);

        int curIfIndex = -1;
        try {
            // A missing PortIndex leaves -1, and a non-numeric one is printed and also leaves -1;
            // both fall through to initCombx.
            String ifIndex = (String) po.getParameter("PortIndex");
            if (ifIndex != null) {
                curIfIndex = Integer.parseInt(ifIndex);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // DSL interface indexes map to combo index curIfIndex - min + 2, so the minimum index
        // selects entry 2, port 1. Otherwise values 1 and 2 select entries 0 and 1, ports 49 and
        // 50, the reverse of lineportNum - 48 in portIdxCmb_itemStateChanged.
        if (curIfIndex >= AMAIndexUtil.getMinDslIfIndex(deviceType)
                && curIfIndex <= AMAIndexUtil.getMaxDslIfIndex(deviceType)) {
            portIdxCmb.setSelectedIndex(curIfIndex - AMAIndexUtil.getMinDslIfIndex(deviceType) + 2);
        }
        else if (curIfIndex >= 1 && curIfIndex <= 2) {
            portIdxCmb.setSelectedIndex(curIfIndex - 1);
        }
        else {
            initCombx();
        }
        // Clears the counter fields and chart series; the RefreshThread started by the selection
        // fills the fields when its query returns.
        initPanel();
    }

    /**
     * remove the value
     */
    private void initPanel() {
        // Empties the ten text fields and removes every item from the ten series, so a new port or
        // a new polling run does not plot beside older points.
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
        int n = 0;
        // Empty series are skipped. For n items, delete(0, n - 1) removes the whole inclusive
        // range.
        if ((n = inOTS.getItemCount()) != 0) {
            inOTS.delete(0, n - 1);
        }
        if ((n = inUTS.getItemCount()) != 0) {
            inUTS.delete(0, n - 1);
        }
        if ((n = inMTS.getItemCount()) != 0) {
            inMTS.delete(0, n - 1);
        }
        if ((n = inBTS.getItemCount()) != 0) {
            inBTS.delete(0, n - 1);
        }
        if ((n = inDTS.getItemCount()) != 0) {
            inDTS.delete(0, n - 1);
        }
        if ((n = outOTS.getItemCount()) != 0) {
            outOTS.delete(0, n - 1);
        }
        if ((n = outUTS.getItemCount()) != 0) {
            outUTS.delete(0, n - 1);
        }
        if ((n = outMTS.getItemCount()) != 0) {
            outMTS.delete(0, n - 1);
        }
        if ((n = outBTS.getItemCount()) != 0) {
            outBTS.delete(0, n - 1);
        }
        if ((n = outDTS.getItemCount()) != 0) {
            outDTS.delete(0, n - 1);
        }

    }

    /**
     * destroy
     */
    public void destroy() {
        // The poller is stopped and this listener removed before its resources are released, and
        // then the reference is dropped. A running RefreshThread is stopped as well.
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
     * property change event
     *
     * @param propertyChangeEvent
     *            event
     */
    public void propertyChange(java.beans.PropertyChangeEvent propertyChangeEvent) {

    }

    /**
     * action performed refresh
     *
     * @param actionEvent
     *            event
     */
    public void refreshBtn_actionPerformed(ActionEvent actionEvent) {
        // Old values are cleared before the new query starts, so a failed query leaves empty
        // fields.
        initPanel();
        refresh();
    }

    /**
     * Refresh
     *
     */
    private void refresh() {
        // The buttons stay disabled until RefreshThread re-enables them, all three on success and
        // fewer for some errors. An earlier thread that is still running is stopped before the new
        // one starts.
        disableButton();
        if (refreshThread != null && refreshThread.isAlive()) {
            refreshThread.stop();
        }
        refreshThread = new RefreshThread(this);
        refreshThread.start();
    }

    /**
     * Action performed poll btn
     *
     * @param actionEvent
     *            event
     */
    public void pollBtn_actionPerformed(ActionEvent actionEvent) {
        // Toggles on the polling flag. Starting clears the fields and series, so the new run's
        // baseline point is the first one plotted.
        if (polling) {
            stoppolling();
        }
        else {

            initPanel();
            startpolling();
        }

    }

    /**
     * Init Snmp Poller
     *
     * @throws NumberFormatException
     *             The exception
     */
    private void initSnmpPoller() throws NumberFormatException {
        // Reads po directly, so getParameter's fallbacks do not apply here and HOST may stay null.
        // A non-numeric PORT or SNMPVERSION throws NumberFormatException.
        String host = (String) po.getParameter("HOST");

        String community = (String) po.getParameter("COMMUNITY");
        String setCommunity = (String) po.getParameter("WRITECOMMUNITY");
        String portString = (String) po.getParameter("PORT");
        int port = 161;
        String snmpVersionString = (String) po.getParameter("SNMPVERSION");
        // The version stays 0 when SNMPVERSION is absent.
        int snmpVersion = 0;
        if (snmpVersionString != null) {
            snmpVersion = Integer.parseInt(snmpVersionString);
        }

        // An empty or missing read community becomes "public".
        if (community == null || community.length() == 0) {
            community = "public";
        }

        // Without a write community, writes use the read community.
        if (setCommunity == null || setCommunity.length() == 0) {
            setCommunity = community;
        }

        if (portString != null && portString.length() != 0) {
            port = Integer.parseInt(portString);

        }
        snmpPoller.setTargetHost(host);
        snmpPoller.setTargetPort(port);
        snmpPoller.setCommunity(community);
        snmpPoller.setWriteCommunity(setCommunity);
        snmpPoller.setSnmpVersion(snmpVersion);
    }

    /**
     * Enable checkbox
     *
     * @param enable
     *            enable
     */
    private void setCheckStatus(boolean enable) {
        // Locks the port choice, the interval and the counter checkboxes while polling, because
        // the poller's OID list, interval and series pairing are fixed when polling starts.
        portIdxCmb.setEnabled(enable);
        pollperied.setEnabled(enable);
        inOCB.setEnabled(enable);
        inMCB.setEnabled(enable);
        inDCB.setEnabled(enable);
        inUCB.setEnabled(enable);
        inBCB.setEnabled(enable);
        outUCB.setEnabled(enable);
        outMCB.setEnabled(enable);
        outBCB.setEnabled(enable);
        outDCB.setEnabled(enable);
        outOCB.setEnabled(enable);
    }

    /**
     * start polling the value
     */
    private void startpolling() {
        // Builds pollOids and tsmapping from the checkboxes. With none ticked a status dialog is
        // shown and no state changes.
        createPollOid();
        if (pollOids == null || pollOids.length == 0) {

            com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(
                    com.evderel.ems.ipdslam.client.common.util.UIUtil.getWindow(this), "Error",
                    "Please select the parameters need to poll first.", "");
            return;
        }
        setCheckStatus(false);
        polling = true;
        // Each run starts from a fresh baseline, so its first response plots zeros instead of a
        // delta against a reading from an earlier run.
        firstpolling = true;
        pollBtn.setText("Stop Polling");

        // Appends the interface index to each chosen prefix; for example, .1.3.6.1.2.1.2.2.1.16.
        // with index 5 becomes .1.3.6.1.2.1.2.2.1.16.5.
        String[] curOids = new String[pollOids.length];
        for (int i = 0; i < curOids.length; i++) {
            curOids[i] = pollOids[i] + currentIfIndex;
        }
        snmpPoller.setObjectIDList(curOids);
        snmpPoller.setPollInterval(((Integer) pollperied.getValue()).intValue());
        snmpPoller.restartPolling();
    }

    /**
     * Create poll Oid
     */
    private void createPollOid() {
        // Adds each ticked prefix and its series in the fixed in-then-out order, keeping
        // pollOids[i] and tsmapping[i] paired, which setResult depends on. For example, ticking
        // only inUCB and outDCB gives oids[1] and oids[9] with inUTS and outDTS.
        Vector oidList = new Vector();
        tsmapping.clear();
        if (inOCB.isSelected()) {
            oidList.add(oids[0]);
            tsmapping.add(inOTS);
        }
        if (inUCB.isSelected()) {
            oidList.add(oids[1]);
            tsmapping.add(inUTS);
        }
        if (inMCB.isSelected()) {
            oidList.add(oids[2]);
            tsmapping.add(inMTS);
        }
        if (inBCB.isSelected()) {
            oidList.add(oids[3]);
            tsmapping.add(inBTS);
        }
        if (inDCB.isSelected()) {
            oidList.add(oids[4]);
            tsmapping.add(inDTS);
        }
        if (outOCB.isSelected()) {
            oidList.add(oids[5]);
            tsmapping.add(outOTS);
        }
        if (outUCB.isSelected()) {
            oidList.add(oids[6]);
            tsmapping.add(outUTS);
        }
        if (outMCB.isSelected()) {
            oidList.add(oids[7]);
            tsmapping.add(outMTS);
        }
        if (outBCB.isSelected()) {
            oidList.add(oids[8]);
            tsmapping.add(outBTS);
        }
        if (outDCB.isSelected()) {
            oidList.add(oids[9]);
            tsmapping.add(outDTS);
        }
        pollOids = new String[oidList.size()];
        for (int i = 0; i < pollOids.length; i++) {
            pollOids[i] = (String) oidList.elementAt(i);
        }
    }

    /**
     * Stop polling
     */
    final void stoppolling() {
        // Does nothing unless polling, so port changes and RefreshThread can call it without
        // checking first. It re-enables the controls that startpolling locked.
        if (polling) {
            polling = false;
            pollBtn.setText("Start polling");
            snmpPoller.stopPolling();
            setCheckStatus(true);
        }
    }

    /**
     * Restet button event
     *
     * @param actionEvent
     *            event
     */
    public void resetBtn_actionPerformed(ActionEvent actionEvent) {
        // The buttons stay disabled and the cursor busy until the outcome of the write reaches
        // setResult(ConfigResultEvent).
        setBusyCursor();
        disableButton();
        reset();

    }

    /**
     * Disable button
     */
    private void disableButton() {
        refreshBtn.setEnabled(false);
        pollBtn.setEnabled(false);
        resetBtn.setEnabled(false);
    }

    /**
     * enable button
     */
    final void enableButton() {
        refreshBtn.setEnabled(true);
        pollBtn.setEnabled(true);
        resetBtn.setEnabled(true);

    }

    /**
     * Reset
     */
    private void reset() {

        // Polling pauses during the write and firstpolling is set, so the first response after the
        // counters are reset becomes a new baseline instead of a delta across the reset.
        if (polling) {
            snmpPoller.stopPolling();
            firstpolling = true;
        }
        // Writes integer 1 to this OID with currentIfIndex appended.
        String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2." + currentIfIndex;
        SnmpInt value = new SnmpInt(1);
        try {
            snmpUtil.setValues(oid, value, "PortBridgePerfReset");
        }
        catch (Exception e) {
            // If setValues throws, polling resumes and the buttons are re-enabled here.
            e.printStackTrace();
            if (polling) {
                snmpPoller.restartPolling();
            }
            enableButton();
        }
    }
    /**
     * Set busyCursor.
     */

    final void setBusyCursor() {
        this.setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getBusyCursor());
    }

    /**
     * set normal cursor.
     */
    final void setNormalCursor() {
        this.setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getNormalCursor());
    }

    /**
     * Set result.
     *
     * @param l
     *            long
     */
    public void setNumericResult(long l) {

    }

    /**
     * Source of result event.
     *
     * @param resultEvent
     *            event
     */
    public void setResult(com.adventnet.snmp.beans.ResultEvent resultEvent) {
        // The poller calls this for each response. The i-th variable binding is paired with
        // tsmapping[i] and prevaluemapping[i], so the response must keep the OID order set in
        // startpolling.
        if (debug) {
            System.out.println("Result Return");
        }

        SnmpPDU pdu = (SnmpPDU) resultEvent.getResponse();
        Vector varBinds = pdu.getVariableBindings();
        // Without variable bindings the error string is printed, and the baselines and
        // firstpolling stay as they were.
        if (varBinds == null) {
            System.out.println(resultEvent.getErrorString());
            return;
        }
        // compare with the previous value

        double res = 0;
        SnmpCounter value = null;
        // On the first response after a start or reset, a new baseline list is built and each
        // series gets a 0.0 point at the current time.
        if (firstpolling) {
            prevaluemapping = new Vector();
        }
        for (int i = 0; i < varBinds.size(); i++) {
            SnmpVarBind vb = (SnmpVarBind) (varBinds.elementAt(i));
            // Each value is cast to SnmpCounter, so every polled OID must return a counter.
            value = (SnmpCounter) (vb.getVariable());
            if (firstpolling) {
                prevaluemapping.addElement(value);
                if (debug) {
                    System.out.print(" " + value.longValue());
                }
                ((org.jfree.data.time.TimeSeries) tsmapping.elementAt(i)).add(new org.jfree.data.time.Millisecond(), 0.0);

            }
            else {
                // The delta is taken against the stored reading and then the stored reading is
                // replaced; for example, a previous reading of 1000 and a current one of 1500 plot
                // 500.
                res = value.getIncrement((SnmpCounter) prevaluemapping.elementAt(i));

                prevaluemapping.setElementAt(value, i);
                if (debug) {
                    System.out.print(" " + value.longValue() + "   ");
                    System.out.println("delta: " + res);
                }
                ((org.jfree.data.time.TimeSeries) tsmapping.elementAt(i)).add(new org.jfree.data.time.Millisecond(), res);

            }
        }
        // Each response also starts a RefreshThread, so the text fields show all ten current
        // totals, not only the polled counters.
        refresh();
        // Cleared after the loop, so every binding in the first response is treated as a baseline.
        firstpolling = false;
        if (debug) {
            System.out.print("\n");
        }
    }

    /**
     * Set String result.
     *
     * @param s
     *            string
     */
    public void setStringResult(String s) {

    }

    /**
     * Restert Poll
     */
    public void restartPoll() {
        // Restarts the poller with its current OID list and interval; the polling flag and the
        // control states are not changed.
        snmpPoller.restartPolling();
    }

    /**
     * Port Index combo box item state changed event.
     *
     * @param itemEvent
     *            item Event
     */
    public void portIdxCmb_itemStateChanged(ItemEvent itemEvent) {
        // Only SELECTED events are handled; the DESELECTED event for the previous item is ignored.
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {

            Port port=(Port)itemEvent.getItem();
            int lineportNum= port.getIndex();
            // Line ports 1 to 48 map through AMAIndexUtil for the device type, while ports 49 and
            // 50 become interface indexes 1 and 2.
            if(lineportNum<=48){
                currentIfIndex=AMAIndexUtil.getAtmIfIndexByLinePortIndex(lineportNum, deviceType);
            }
            else{
                currentIfIndex=lineportNum-48;

            }
            // A running poll is stopped because its OIDs and series belong to the previous port.
            // Old values are then cleared and the new port is read.
            stoppolling();
            initPanel();
            refresh();

        }
    }

    /**
     * Config Result Return
     *
     * @param configResultevent
     *            configResultEvent
     */
    public void setResult(com.adventnet.management.config.ConfigResultEvent configResultevent) {

        // Handles the outcome of the reset write started in reset.
        System.out.println("Config Result Return");
        Vector v = com.evderel.ems.ipdslam.client.common.util.SNMPUtil
                .getConfigResult(configResultevent);

        // After a timeout, Reset stays disabled. Refresh and Poll are re-enabled, the cursor is
        // restored, and polling resumes if it was running.
        if (!com.evderel.ems.ipdslam.client.common.util.SNMPUtil.isConfigSuccess(v)) {
            if (com.evderel.ems.ipdslam.client.common.util.SNMPUtil.isTimeOut(v)) {
                com.evderel.ems.ipdslam.client.common.util.SNMPUtil
                        .showStatus(
                                com.evderel.ems.ipdslam.client.common.util.UIUtil
                                        .getWindow(this),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.OK_OPTION);
                if (polling) {
                    snmpPoller.restartPolling();
                }
                refreshBtn.setEnabled(true);
                pollBtn.setEnabled(true);
                resetBtn.setEnabled(false);
                setNormalCursor();
                return;

            }
            // Other failures show the result and then continue to the refresh and re-enable below,
            // as a success does.
            com.evderel.ems.ipdslam.client.common.util.SNMPUtil
                    .showSingleConfigResult(
                            com.evderel.ems.ipdslam.client.common.util.UIUtil
                                    .getWindow(this), v);
        }
        // Reads the counters after the write and waits up to 5 seconds for that query before
        // polling resumes; an interrupt only ends the wait early.
        refresh();
        try {
            refreshThread.join(5000);
        }
        catch (InterruptedException e1) {

        }
        if (polling) {
            snmpPoller.restartPolling();
        }
        // Re-enables all three buttons. The busy cursor set by resetBtn_actionPerformed is
        // restored by RefreshThread after its query.
        enableButton();
    }

    /**
     * Custom Update ui
     */
    public void updateUI() {
        // JPanel's constructor calls updateUI before this class's field initializers run, so
        // inchart is still null then. On later look-and-feel changes both charts take the panel
        // background, replacing the gradient.
        super.updateUI();
        if (inchart != null) {
            inchart.setBackgroundPaint(getBackground());
            outchart.setBackgroundPaint(getBackground());
        }
    }

    /**
     * Key pressed on refresh button
     *
     * @param keyEvent
     *            KeyEvent
     */
    public void refreshBtn_keyPressed(KeyEvent keyEvent) {
        // Enter on the focused, enabled button runs the same action as a click. The action ignores
        // its event argument, so null is passed.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                this.refreshBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Key pressed on poll button
     *
     * @param keyEvent
     *            KeyEvent
     */
    public void pollBtn_keyPressed(KeyEvent keyEvent) {
        // The same Enter handling for the poll button, which toggles polling.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            if (pollBtn.hasFocus() && pollBtn.isEnabled()) {
                this.pollBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Key pressed on reset button
     *
     * @param keyEvent
     *            KeyEvent
     */
    public void resetBtn_keyPressed(KeyEvent keyEvent) {
        // The same Enter handling for the reset button, which starts the counter reset write.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            if (resetBtn.hasFocus() && resetBtn.isEnabled()) {
                this.resetBtn_actionPerformed(null);
            }
        }
    }

}
