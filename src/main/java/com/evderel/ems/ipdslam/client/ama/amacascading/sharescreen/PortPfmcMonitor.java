/*
 * Shows traffic counters for one selected port in two ways: as one-shot values in text fields, and
 * as live time-series charts built from periodic SNMP polls. Selecting a port stores an interface
 * index in currentIfIndex, and that index is appended to the OID prefixes in oids. A RefreshThread
 * queries all ten values, while the SnmpPoller polls only the checked ones and feeds setResult,
 * which turns successive counter readings into chart deltas. Reset sends an SNMP SET whose reply
 * returns through the ConfigResultEvent overload of setResult. customInit must follow
 * construction, since it configures the poller and picks the starting port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.beans.ResultEvent;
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
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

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
import javax.swing.DefaultComboBoxModel;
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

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
 * Acts as its own listener for poll results (ResultListener) and SET replies
 * (ConfigResultListener); the two setResult overloads are told apart only by their event type.
 */
public final class PortPfmcMonitor extends JPanel implements
    CustomInterface, PropertyChangeListener, ResultListener,
    ConfigResultListener {
  /**
   * Interface index appended to each OID. It stays 1 until a port selection recomputes it in
   * portIdxCmb_itemStateChanged, and RefreshThread, startpolling and reset read it.
   */
  int currentIfIndex = 1;
  /**
   * Created in jbInit. It carries the one-shot queries and the reset SET, and has this panel as
   * its config-result listener.
   */
  SNMPUtil snmpUtil = null;
  /**
   * At most one query runs at a time: refresh stops any live one before starting another, and the
   * reset reply joins it.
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
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1, "IN");
  Border border3 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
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
  Border border5 = BorderFactory.createBevelBorder(0, Color.white, Color.white,
      new Color(103, 101, 98), new Color(148, 145, 140));
  Border border6 = BorderFactory.createBevelBorder(0, Color.white, Color.white,
      new Color(103, 101, 98), new Color(148, 145, 140));
  Border border7 = BorderFactory.createBevelBorder(0, Color.white, Color.white,
      new Color(103, 101, 98), new Color(148, 145, 140));
  Border border8 = BorderFactory.createEtchedBorder(0, Color.white, new
                                                    Color(148, 145, 140));
  GridLayout gridLayout1 = new GridLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border9 = BorderFactory.createEtchedBorder(0, Color.white, new
      Color(148, 145, 140));
  Border border10 = BorderFactory.createBevelBorder(0, Color.white, Color.white,
      new Color(103, 101, 98), new Color(148, 145, 140));
  GridLayout gridLayout2 = new GridLayout();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Chart panels and charts exist only after jbInit; updateUI checks inchart for null because it
   * can run before that.
   */
  ChartPanel inchartpanel = null, outchartpanel = null;
  JFreeChart inchart = null, outchart = null;
  /**
   * Two collections per direction, one for octets and one for packets, drawn on separate range
   * axes of the same chart.
   */
  TimeSeriesCollection inoctsdataset = null, inpktsdataset = null;
  TimeSeriesCollection outoctsdataset = null, outpktsdataset = null;
  /**
   * Ten series, one per counter. A series only gets points while its checkbox is ticked during
   * polling, and initPanel empties them all.
   */
  TimeSeries inOTS = null, outOTS = null, inUTS = null, outUTS = null,
      inMTS = null,
      outMTS = null, inBTS = null, outBTS = null, inDTS = null, outDTS = null;
  /**
   * Enables System.out tracing of poll replies in setResult.
   */
  private boolean debug = false;
  private boolean registered = false;
  private ParameterObject po; //the storage of the custom parameter;
  /**
   * True between startpolling and stoppolling; RefreshThread also reads it so it can stop polling
   * after a timeout.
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
   * Created in jbInit, configured in initSnmpPoller, and released and set to null in destroy.
   */
  private SnmpPoller snmpPoller = null;
  /**
   * Chart series for each polled OID, in the same order as pollOids, so variable binding i of a
   * poll reply is plotted into element i.
   */
  Vector tsmapping = new Vector(10);
  /**
   * Last counter read for each polled position, which is the baseline the next poll's delta is
   * taken from; it is rebuilt whenever firstpolling is set.
   */
  Vector prevaluemapping = new Vector(10);
  /**
   * Device type passed to AMAIndexUtil; customInit replaces this default with the DEVICE_TYPE
   * parameter.
   */
  private int deviceType = 3;
  /**
   * Order matters: entries 0 to 4 pair with the IN fields, checkboxes and series (octets, unicast,
   * multicast, broadcast, discarded), and 5 to 9 pair with the OUT ones. RefreshThread and
   * createPollOid both rely on this position.
   */
  String[] oids = { //the oids used to query and polling
      ".1.3.6.1.2.1.2.2.1.10.",
      ".1.3.6.1.2.1.2.2.1.11.",
      ".1.3.6.1.2.1.31.1.1.1.2.",
      ".1.3.6.1.2.1.31.1.1.1.3.",
      ".1.3.6.1.2.1.2.2.1.13.",
      ".1.3.6.1.2.1.2.2.1.16.",
      ".1.3.6.1.2.1.2.2.1.17.",
      ".1.3.6.1.2.1.31.1.1.1.4.",
      ".1.3.6.1.2.1.31.1.1.1.5.",
      ".1.3.6.1.2.1.2.2.1.19."};
  /**
   * When true, the next poll reply only records baselines and plots zeros. startpolling and reset
   * set it, and each processed reply clears it.
   */
  private boolean firstpolling = true;
  /**
   * OID prefixes chosen by the checked boxes, rebuilt by createPollOid on each start; the port
   * index is appended only when the list is handed to the poller.
   */
  private String[] pollOids;

  /**
   * Exceptions from jbInit are only printed, which can leave a partly built panel.
   */
  public PortPfmcMonitor() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit because the poller and SNMPUtil are created from it there.
   */
  public PortPfmcMonitor(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Looks first in the custom ParameterObject, then in the applet (or Utility when there is no
   * applet), and finally at a fixed default for a few known names; any other missing name yields
   * null. For example, DEVICE_TYPE with no value anywhere returns "5", and MS_PORT returns "9001".
   */
  public String getParameter(String name) {
    if ( (po != null) && (po.getParameter(name) != null)) {
      return (String) (po.getParameter(name));
    }
    String varStr = null;
    if (applet != null) {
      varStr = applet.getParameter(name);
    }
    else {
      varStr = (String) Utility.getParameter(name);
    }
    // Defaults apply only when the earlier sources gave null; an empty string from them is
    // returned as is.
    if (varStr == null) {
      if (name.equals("MS_HOST")) {
        varStr = "localhost";
      }
      if (name.equals("WriteCommunity")) {
        varStr = "COMMUNITY_PLACEHOLDER";
      }
      if (name.equals("ManagedObjectName")) {
        varStr = "testnode";
      }
      if (name.equals("ReadCommunity")) {
        varStr = "COMMUNITY_PLACEHOLDER";
      }
      if (name.equals("URLPREFIX")) {
        varStr = "./projects/MiniDslamChassis/xml";
      }
      if (name.equals("CLIENT_CLASS_NAME")) {
        varStr = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (name.equals("CLIENT_SERVER")) {
        varStr = "TCP";
      }
      if (name.equals("MS_MODE")) {
        varStr = "3";
      }
      if (name.equals("HOST")) {
        varStr = "localhost";
      }
      if (name.equals("PORT")) {
        varStr = "161";
      }
      if (name.equals("MS_PORT")) {
        varStr = "9001";
      }
      if (name.equals("DEVICE_TYPE")) {
        varStr = String.valueOf(5);
      }
    }
    return varStr;
  }

  /**
   * Main method used for testing
   * @param args String[]
   */
  public static void main(String[] args) {
    // If the Windows look and feel can't be loaded, each exception is ignored and the default look
    // and feel stays.
    try {
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch (UnsupportedLookAndFeelException e) {}
    catch (IllegalAccessException e) {}
    catch (InstantiationException e) {}
    catch (ClassNotFoundException e) {}
  JFrame frame = new JFrame();
  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  // Test harness: builds the panel in a frame, turns on debug output and sets PortIndex 1 through
  // setProperties before handing the panel to SNMPUtil.initForTest.
  PortPfmcMonitor pfmcMonitor= new PortPfmcMonitor();
        pfmcMonitor.setDebug(true);
  frame.getContentPane().add(pfmcMonitor, BorderLayout.CENTER);
  Properties properties=new Properties();
  properties.setProperty("PortIndex","1");
  pfmcMonitor.setProperties(properties);
  SNMPUtil.initForTest(pfmcMonitor);

  frame.pack();
  frame.setVisible(true);
  }

  /**
   * Chooses an uplink entry when no usable PortIndex was given. A reply that is neither null nor
   * SnmpNull selects entry 0 (Port 49, interface index 1); otherwise entry 1 (Port 50, interface
   * index 2) is selected. The selection fires portIdxCmb_itemStateChanged, which starts a refresh.
   */
  public void initCombx() {
    Object reply = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.385", SNMPUtil.QUERY_TYPE_SCALAR);
    if (reply != null && !(reply instanceof SnmpNull)) {
      this.portIdxCmb.setSelectedIndex(0);
    }
    else {
      this.portIdxCmb.setSelectedIndex(1);
    }
  }

  /**
   * Turns on console traces in setResult and also switches on snmpUtil debugging.
   */
  public void setDebug(boolean flag) {
    debug = flag;
    snmpUtil.setDebug(true);
  }

  //Component initialization
  private void jbInit() throws Exception {
    // Value fields are display only; RefreshThread fills them.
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
    // Datasets must exist before the charts that bind them, and the charts must exist before the
    // layout code below adds their chart panels.
    createInDataset();
    createOutDataset();
    createInChart();
    createOutChart();
    // The poller is built inactive, so nothing is polled until startpolling calls restartPolling;
    // its results come back to setResult(ResultEvent).
    snmpPoller = new SnmpPoller(applet);
    snmpPoller.setAutoActive(false);
    snmpPoller.addResultListener(this);
    // po is created here so that setProperties and getParameter work right after construction;
    // customInit later hands it to snmpUtil.
    po = new ParameterObject();
    snmpUtil= new SNMPUtil(applet);
    // SET replies from reset arrive at setResult(ConfigResultEvent).
    snmpUtil.setConfigResultListener(this);
    this.setLayout(borderLayout1);
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new PortBridgePerf_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new PortBridgePerf_refreshBtn_actionAdapter(this));
    pollBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    pollBtn.setText("Start Polling");
    pollBtn.addKeyListener(new PortBridgePerf_pollBtn_keyAdapter(this));
    pollBtn.addActionListener(new PortBridgePerf_pollBtn_actionAdapter(this));
    resetBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    resetBtn.setActionCommand("");
    resetBtn.setText("Reset");
    resetBtn.addKeyListener(new PortBridgePerf_resetBtn_keyAdapter(this));
    resetBtn.addActionListener(new PortBridgePerf_resetBtn_actionAdapter(this));
    portIdxLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    portIdxLbl.setText("Port Index:");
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
    inOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
    inUnicast.setFont(new java.awt.Font("SansSerif", 0, 12));
    inUnicast.setText("Unicast Packets:");
    inUFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    inUFld.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel5.setText("Multicast Packets:");
    inMFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    inMFld.setHorizontalAlignment(SwingConstants.RIGHT);
    inBFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    inBFld.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel6.setText("Broadcast Packets:");
    jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel7.setText("Discarded Packets:");
    inDFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    inDFld.setHorizontalAlignment(SwingConstants.RIGHT);
    outOctsFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    outOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel8.setText("Octs (byte):");
    outUFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    outUFld.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel9.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel9.setText("Unicast Packets:");
    jLabel10.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel10.setText("Multicast Packets:");
    outMFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    outMFld.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel11.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel11.setText("Broadcast Packets:");
    outBFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    outBFld.setHorizontalAlignment(SwingConstants.RIGHT);
    outDFld.setFont(new java.awt.Font("SansSerif", 0, 12));
    outDFld.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel12.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel12.setText("Discarded Packets:");
    portIdxCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
    portIdxCmb.setPreferredSize(new Dimension(100, 24));
    // two uplink ports first, then the 48 line ports
    Port ports[] = new Port[50];
    // Entries 0 and 1 hold Port 49 and 50, and entries 2 to 49 hold Port 1 to 48, so combo
    // position p shows line port p - 1 for any p >= 2.
    for (int i = 0; i < 2; i++) {
      ports[i] = new Port(i + 49);
    }
    for (int i = 2; i < 50; i++) {
      ports[i] = new Port(i - 1);
    }
    DefaultComboBoxModel portsIdxModel = new DefaultComboBoxModel(ports);
    portIdxCmb.setModel(portsIdxModel);
    // Any selection change, including those made by customInit, stops polling, clears the display
    // and refreshes.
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
    // Poll period defaults to 1 and ranges from 1 to 300 in steps of 1; startpolling passes the
    // value to the poller unchanged.
    SpinnerNumberModel sm = new SpinnerNumberModel(1, 1, 300, 1);
    pollperied.setModel(sm);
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
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    this.add(jPanel3, BorderLayout.SOUTH);

    jPanel5.add(jPanel8);
    jPanel8.add(inchartpanel, BorderLayout.CENTER);
    jPanel5.add(jPanel9);
    jPanel9.add(outchartpanel, BorderLayout.CENTER);
    // Counter fields sit on the left and fill only vertically; the charts on the right take all
    // spare width.
    jPanel2.add(jPanel4,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.VERTICAL,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jPanel5,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(inOctsFld,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(3, 5, 0, 0), 0, 0));
    jPanel6.add(inMFld,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inUFld,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inBFld,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), -1000, 0));
    jPanel6.add(inDFld,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inOCB,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inUCB,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inBCB,
                new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inDCB,
                new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inMCB,
                new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inOctsLbl,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inUnicast,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(jLabel5,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(jLabel6,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(jLabel7,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outOctsFld,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(3, 5, 0, 0), 0, 0));
    jPanel7.add(outUFld,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outMFld,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outBFld,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outDFld,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel8,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(3, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel9,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel10,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel11,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel12,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outUCB,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel7.add(outOCB,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(3, 10, 0, 5), 0, 0));
    jPanel7.add(outMCB,
                new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel7.add(outBCB,
                new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    jPanel7.add(outDCB,
                new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 5), 0, 0));
    // Adding jPanel5 again moves it into this constraint set, so vertical fill replaces the BOTH
    // fill given above.
    jPanel2.add(jPanel5,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.VERTICAL,
                                       new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Builds the OUT chart. Octets come from outoctsdataset on the main axis, and the four packet
   * series from outpktsdataset are dataset 1 on a second axis with its own renderer, so each group
   * is scaled on its own axis.
   */
  private void createOutChart() {
  outchart = ChartFactory.createTimeSeriesChart(null,
                                                "Time",
                                                "Octs (out)",
                                                outoctsdataset,
                                                true,
                                                true,
                                                false);
  final XYPlot outplot = outchart.getXYPlot();
  outplot.getRangeAxis().setStandardTickUnits(NumberAxis.
                                           createIntegerTickUnits());
  outplot.setDataset(1, outpktsdataset);
  final NumberAxis outaxis2 = new NumberAxis("Packets (out)");
  // The packet axis is not forced to include zero, so it fits the plotted range.
  outaxis2.setAutoRangeIncludesZero(false);
  outaxis2.setStandardTickUnits(NumberAxis.
                             createIntegerTickUnits());
  outplot.setRangeAxis(1, outaxis2);
  outplot.setRenderer(1, new StandardXYItemRenderer());
  // Without this mapping, dataset 1 would be drawn against the octets axis.
  outplot.mapDatasetToRangeAxis(1, 1);

  outchartpanel = new ChartPanel(outchart, true);
    outchartpanel.setPreferredSize(new Dimension(515, 200));
    outchartpanel.setMinimumSize(new Dimension(515, 200));
    outchartpanel.setBorder(BorderFactory.createEtchedBorder());
    // Gradient background; updateUI replaces it with the panel background whenever it runs after
    // the charts exist.
    outchart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0,
        Color.red));

  }

  /**
   * Same structure as createOutChart, built for the IN datasets.
   */
  private void createInChart() {
    inchart = ChartFactory.createTimeSeriesChart(null,
                                                 "Time",
                                                 "Octs (in)",
                                                 inoctsdataset,
                                                 true,
                                                 true,
                                                 false);
    final XYPlot inplot = inchart.getXYPlot();
    inplot.getRangeAxis().setStandardTickUnits(NumberAxis.
                                            createIntegerTickUnits());
    inplot.setDataset(1, inpktsdataset);
    final NumberAxis inaxis2 = new NumberAxis("Packets (in)");
    inaxis2.setAutoRangeIncludesZero(false);
    inaxis2.setStandardTickUnits(NumberAxis.
                              createIntegerTickUnits());
    inplot.setRangeAxis(1, inaxis2);
    inplot.setRenderer(1, new StandardXYItemRenderer());
    inplot.mapDatasetToRangeAxis(1, 1);

    inchartpanel = new ChartPanel(inchart, true);
    inchartpanel.setPreferredSize(new Dimension(515, 200));
    inchartpanel.setMinimumSize(new Dimension(515, 200));
    inchartpanel.setBorder(BorderFactory.createEtchedBorder());
    inchart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0,
        Color.red));
  }

  /**
   * Each series keys points by millisecond and keeps at most 120000 points, dropping the oldest
   * beyond that; at the 1 s minimum period that is about 33 hours of samples per series.
   */
  private void createOutDataset() {
    outOTS = new TimeSeries("Octs", Millisecond.class);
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
    // Octets get their own collection and the four packet series share another, matching the two
    // range axes of the chart.
    outoctsdataset.addSeries(outOTS);
    outpktsdataset = new TimeSeriesCollection();
    outpktsdataset.addSeries(outUTS);
    outpktsdataset.addSeries(outMTS);
    outpktsdataset.addSeries(outBTS);
    outpktsdataset.addSeries(outDTS);

  }

  /**
   * Mirror of createOutDataset for the IN series.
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
   * Stores properties such as PortIndex in po; customInit reads them, so this must be called
   * before it for them to take effect.
   */
  public void setProperties(Properties p) {
    if (po != null) {
      po.setParameters(p);
    }
  }

  /**
   * Loads po into snmpUtil, reads the device type and configures the poller from po, then selects
   * the starting port, which triggers the first refresh through the combo listener.
   */
  public void customInit(Applet applet) {
    snmpUtil.setParameterObject(po);

    // DEVICE_TYPE falls back to "5" through getParameter; a non-numeric value throws
    // NumberFormatException out of this method.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    initSnmpPoller();
    // Clearing the selection first makes the next setSelectedIndex fire a SELECTED event, even
    // when it picks the entry that was already selected.
    portIdxCmb.setSelectedIndex( -1);
    int tempPortIndex = -1;
    try {
      String portIndex = (String) po.getParameter("PortIndex");
      if (portIndex != null) {
        tempPortIndex = Integer.parseInt(portIndex);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Line-port interface indexes map to combo position index - min + 2. For example, with a
    // minimum of M, index M selects position 2, which is Port 1.
    if (tempPortIndex >= AMAIndexUtil.getMinDslIfIndex(deviceType)
        && tempPortIndex <= AMAIndexUtil.getMaxDslIfIndex(deviceType)) {
      portIdxCmb.setSelectedIndex(tempPortIndex -
                                  AMAIndexUtil.getMinDslIfIndex(deviceType) + 2);
    }
    else if (tempPortIndex >= 1 && tempPortIndex <= 2) {
      portIdxCmb.setSelectedIndex(tempPortIndex - 1);
    }
    else {
     // A missing, unparsable or out-of-range PortIndex falls back to initCombx.
     initCombx();
    }
    initPanel();
  }

  /**
   * Clears all ten text fields and deletes every point from the ten chart series, so the charts
   * start empty for a new port or polling run.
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
    int count = 0;
    // Empty series are skipped because the delete range would be 0 to -1; otherwise delete(0,
    // count - 1) removes items 0 through count - 1 inclusive.
    if ( (count = inOTS.getItemCount()) != 0) {
      inOTS.delete(0, count - 1);
    }
    if ( (count = inUTS.getItemCount()) != 0) {
      inUTS.delete(0, count - 1);
    }
    if ( (count = inMTS.getItemCount()) != 0) {
      inMTS.delete(0, count - 1);
    }
    if ( (count = inBTS.getItemCount()) != 0) {
      inBTS.delete(0, count - 1);
    }
    if ( (count = inDTS.getItemCount()) != 0) {
      inDTS.delete(0, count - 1);
    }

    if ( (count = outOTS.getItemCount()) != 0) {
      outOTS.delete(0, count - 1);
    }
    if ( (count = outUTS.getItemCount()) != 0) {
      outUTS.delete(0, count - 1);
    }
    if ( (count = outMTS.getItemCount()) != 0) {
      outMTS.delete(0, count - 1);
    }
    if ( (count = outBTS.getItemCount()) != 0) {
      outBTS.delete(0, count - 1);
    }
    if ( (count = outDTS.getItemCount()) != 0) {
      outDTS.delete(0, count - 1);
    }

  }

  /**
   * Stops polling, detaches this listener, releases the poller and then stops any running query.
   * snmpPoller is null afterwards, so this must be the last call on the panel.
   */
  public void destroy() {
    if (snmpPoller != null) {
      snmpPoller.stopPolling();
      snmpPoller.removeResultListener(this);
      snmpPoller.releaseResources();
      snmpPoller = null;
    }
    if ( (refreshThread != null) && refreshThread.isAlive()) {
      refreshThread.stop();
    }
  }

  /**
   * Property changes are accepted and ignored.
   */
  public void propertyChange(PropertyChangeEvent event) {}

  /**
   * Clears the charts as well as the fields before starting a new query.
   */
  public void refreshBtn_actionPerformed(ActionEvent actionevent) {
    initPanel();
    refresh();
  }

  /**
   * Buttons stay disabled until the RefreshThread run ends. Its success path re-enables all of
   * them, while some error paths re-enable only Refresh.
   */
  private void refresh() {
    disableButton();
    // A still-running query is stopped so that only the newest one updates the fields.
    if ( (refreshThread != null) && refreshThread.isAlive()) {
      refreshThread.stop();
    }
    refreshThread = new RefreshThread(this);
    refreshThread.start();
  }

  /**
   * Acts as a toggle: stopping a running poll keeps the chart data, while starting clears it first
   * so the new run's curves begin empty.
   */
  public void pollBtn_actionPerformed(ActionEvent e) {
    if (polling) {
      stoppolling();
    }
    else {
      initPanel();
      startpolling();
    }
  }


  /**
   * Reads connection settings straight from po, not through getParameter, so getParameter's
   * defaults don't apply here. Missing values fall back to SNMP version 0, port 161, read
   * community "public", and a write community equal to the read one; a null host is passed on
   * unchanged. A non-numeric version or port throws NumberFormatException.
   */
  private void initSnmpPoller() throws NumberFormatException {
    String hostIP = (String) po.getParameter("HOST");
    String readcom = (String) po.getParameter("COMMUNITY");
    String writecom = (String) po.getParameter("WRITECOMMUNITY");
    String portStr = (String) po.getParameter("PORT");
    String snmpVersionStr = (String) po.getParameter("SNMPVERSION");
    int snmpVersion = 0;
    int portNum = 161;
    if (snmpVersionStr != null) {
      snmpVersion = Integer.parseInt(snmpVersionStr);
    }
    if ( (readcom == null) || (readcom.length() == 0)) {
      readcom = "public";
    }
    if ( (writecom == null) || (writecom.length() == 0)) {
      writecom = readcom;
    }
    if ( (portStr != null) && (portStr.length() != 0)) {
      portNum = Integer.parseInt(portStr);
    }
    snmpPoller.setTargetHost(hostIP);
    snmpPoller.setTargetPort(portNum);
    snmpPoller.setCommunity(readcom);
    snmpPoller.setWriteCommunity(writecom);
    snmpPoller.setSnmpVersion(snmpVersion);
  }

  /**
   * Locks or unlocks the port choice, the period and all ten series checkboxes. While polling they
   * stay locked, so pollOids, tsmapping and currentIfIndex match the running poll; the buttons are
   * handled separately.
   */
  private void setCheckStatus(boolean status) {
    portIdxCmb.setEnabled(status);
    pollperied.setEnabled(status);
    inOCB.setEnabled(status);
    inMCB.setEnabled(status);
    inDCB.setEnabled(status);
    inUCB.setEnabled(status);
    inBCB.setEnabled(status);
    outUCB.setEnabled(status);
    outMCB.setEnabled(status);
    outBCB.setEnabled(status);
    outDCB.setEnabled(status);
    outOCB.setEnabled(status);
  }

  /**
   * Needs at least one series checkbox ticked; with none it shows an error and leaves polling off.
   */
  private void startpolling() {
    createPollOid();
    if (pollOids == null || pollOids.length == 0) {
     SNMPUtil.showStatus(
                UIUtil.getWindow(this),
                "Error",
                "Please select the parameters need to poll first.",
                "");
     return;
    }
    setCheckStatus(false);
    polling = true;
    // The next reply only sets baselines, because nothing from this run has been read yet.
    firstpolling = true;
    pollBtn.setText("Stop Polling");
    String[] oidpolling = new String[pollOids.length];
    // For example, with only inOCB checked on interface index 3, the poller gets the single OID
    // oids[0] + "3".
    for (int i = 0; i < oidpolling.length; i++) {
      oidpolling[i] = pollOids[i] + currentIfIndex;
    }
    snmpPoller.setObjectIDList(oidpolling);
    snmpPoller.setPollInterval( ( (Integer) pollperied.getValue()).intValue());
    // restartPolling starts the inactive poller with the new OID list and interval.
    snmpPoller.restartPolling();
  }

  /**
   * Walks the ten checkboxes in the fixed oids order and adds each checked one's OID prefix and
   * series together, which keeps pollOids and tsmapping aligned. For example, checking inOCB and
   * outDCB gives pollOids {oids[0], oids[9]} and tsmapping {inOTS, outDTS}.
   */
  private void createPollOid() {
    Vector oidpool = new Vector();
    // tsmapping is cleared and rebuilt on every call, even when nothing is checked.
    tsmapping.clear();
    if (inOCB.isSelected()) {
      oidpool.add(oids[0]);
      tsmapping.add(inOTS);
    }
    if (inUCB.isSelected()) {
      oidpool.add(oids[1]);
      tsmapping.add(inUTS);
    }
   if (inMCB.isSelected()) {
      oidpool.add(oids[2]);
      tsmapping.add(inMTS);
    }
    if (inBCB.isSelected()) {
      oidpool.add(oids[3]);
      tsmapping.add(inBTS);
    }
    if (inDCB.isSelected()) {
      oidpool.add(oids[4]);
      tsmapping.add(inDTS);
    }
    if (outOCB.isSelected()) {
      oidpool.add(oids[5]);
      tsmapping.add(outOTS);
    }
    if( outUCB.isSelected()) {
      oidpool.add(oids[6]);
      tsmapping.add(outUTS);
    }
    if (outMCB.isSelected()) {
      oidpool.add(oids[7]);
      tsmapping.add(outMTS);
    }
    if (outBCB.isSelected()) {
      oidpool.add(oids[8]);
      tsmapping.add(outBTS);
    }
    if (outDCB.isSelected()) {
      oidpool.add(oids[9]);
      tsmapping.add(outDTS);
    }
    pollOids = new String[oidpool.size()];
    for (int i = 0; i < pollOids.length; i++) {
      pollOids[i] = (String) oidpool.elementAt(i);
    }
  }

  /**
   * Does nothing when not polling, so port changes and RefreshThread can call it at any time. It
   * re-enables the controls locked by startpolling and keeps the chart data.
   */
  final void stoppolling() {
    if (!polling) {
      return;
    }
    polling = false;
    pollBtn.setText("Start polling");
    snmpPoller.stopPolling();
    setCheckStatus(true);
  }


  /**
   * The busy cursor and disabled buttons stay until the SET reply is handled in
   * setResult(ConfigResultEvent), or until the SET call throws.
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

  final void enableButton() {
    refreshBtn.setEnabled(true);
    pollBtn.setEnabled(true);
    resetBtn.setEnabled(true);
  }

  /**
   * firstpolling is set so the first poll reply after the SET becomes a new baseline, not a delta
   * against a value read before it.
   */
  private void reset() {
    if (polling) {
      snmpPoller.stopPolling();
      firstpolling = true;
    }
    // Writes the integer 1 to this OID, with the port's interface index appended.
    String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2." + currentIfIndex;
    SnmpInt snmpVar = new SnmpInt(1);
    try {
    // The reply arrives asynchronously at setResult(ConfigResultEvent), which resumes polling and
    // re-enables the buttons.
    snmpUtil.setValues(oid,snmpVar,"PortBridgePerfReset");
    }
    catch (Exception ex) {
      ex.printStackTrace();
      if (polling) {
        snmpPoller.restartPolling();
      }
      enableButton();
    }
  }

  final void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  final void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Unused callbacks of ResultListener; only setResult(ResultEvent) handles polls, and
   * setStringResult below is likewise empty.
   */
  public void setNumericResult(long num) {}

  /**
   * Turns each poll reply into chart points. Binding i is cast to SnmpCounter, so every polled OID
   * must return a counter, and its point goes into tsmapping element i. On the first reply each
   * counter is stored as a baseline and 0 is plotted; later the point is the increment from the
   * stored value, from SnmpCounter.getIncrement, and the new value replaces the baseline. For
   * example, readings 1000 then 1500 plot 0, then 500.
   */
  public void setResult(ResultEvent event) {
    if (debug) {
      System.out.println("Result Return");
    }
    Vector vs = ((SnmpPDU) event.getResponse()).getVariableBindings();
    // A reply with no bindings only prints the error string; nothing is plotted and firstpolling
    // is unchanged.
    if (vs == null) {
      System.out.println(event.getErrorString());
    }
    else {

      if ( (firstpolling)) {
        // A fresh list holds the new baselines; later polls update it in place with setElementAt.
        prevaluemapping = new Vector();
      }
      for (int i = 0; i < vs.size(); i++) {
        SnmpCounter var = (SnmpCounter) ( ( (SnmpVarBind) vs.elementAt(i)).
                                      getVariable());
      if(firstpolling){ // if this is the first poll
       prevaluemapping.addElement(var);
       if (debug) System.out.print(" "+var.longValue());
       ((TimeSeries)(tsmapping.elementAt(i))).add(new Millisecond(),0.0);
      }else{
        double delta=var.getIncrement((SnmpCounter)prevaluemapping.elementAt(i));
          prevaluemapping.setElementAt(var,i);
        if (debug) {
            System.out.print(" " + var.longValue() + "   ");
            System.out.println("delta: " + delta);
        }
       ((TimeSeries)(tsmapping.elementAt(i))).add(new Millisecond(),delta);
      }
      }
      // Each poll also starts a full ten-value query to update the text fields.
      refresh();
      // Cleared only after the whole reply has been processed, so every binding of the first reply
      // becomes a baseline.
      firstpolling = false;
      if (debug) {
        System.out.print("\n");
      }
    }
  }

  public void setStringResult(String string) {}

  /**
   * Resumes the poller with its current OID list and interval.
   */
  public void restartPoll() {
    snmpPoller.restartPolling();
  }

  /**
   * Only SELECTED events act; the matching DESELECTED is ignored. Line ports 1 to 48 map through
   * AMAIndexUtil for the current deviceType, and uplinks 49 and 50 map to interface indexes 1 and
   * 2. Any running poll stops because its OIDs carry the old index.
   */
  public void portIdxCmb_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == e.SELECTED) {
      int index = ( (Port) e.getItem()).getIndex();
      if (index <= 48) {
        currentIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(index,
            deviceType);
      }
      else {
        // For example, Port 50 gives 50 - 48 = 2.
        currentIfIndex = index - 48;
      }
      stoppolling();
      initPanel();
      refresh();
    }
  }

  /**
   * Reply to the reset SET. A timeout leaves Reset disabled, enables Refresh and Poll, resumes polling and restores the cursor; otherwise
   * the counters are requeried first, waiting up to 5 seconds, so polling resumes from fresh
   * values.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
    System.out.println("Config Result Return");
    Vector result = SNMPUtil.getConfigResult(configResultEvent);
    // A failure other than a timeout shows the result but still falls through to the requery and
    // resume below.
    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(
            UIUtil.getWindow(this),
            "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            JOptionPane.ERROR_MESSAGE);
        if (polling) {
          snmpPoller.restartPolling();
        }
        refreshBtn.setEnabled(true);
        pollBtn.setEnabled(true);
        resetBtn.setEnabled(false);
        setNormalCursor();
        return;
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
    refresh();

    try {
      // join returns after at most 5000 ms, even if the query is still running; an interrupt also
      // ends the wait.
      refreshThread.join(5000);
    }
    catch (InterruptedException ex) {
    }

    if (polling) {
      snmpPoller.restartPolling();
    }
    enableButton();
  }

 /**
  * JPanel's constructor calls updateUI before the field initializers run, so inchart is still null
  * then. Once the charts exist, a look-and-feel change swaps their gradient for the panel
  * background.
  */
 public void updateUI() {
   super.updateUI();
   if(inchart!=null){
    inchart.setBackgroundPaint(getBackground());
    outchart.setBackgroundPaint(getBackground());
  }
 }

  /**
   * Enter on the focused, enabled button runs the same action as a click; the handler doesn't read
   * its event, so null is passed.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && refreshBtn.hasFocus() &&
        refreshBtn.isEnabled()) {
          refreshBtn_actionPerformed(null);
        }
  }

  /**
   * Same Enter handling for the Poll button.
   */
  public void pollBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && pollBtn.hasFocus() && pollBtn.isEnabled()) {
      pollBtn_actionPerformed(null);
    }
  }

  /**
   * Same Enter handling for the Reset button.
   */
  public void resetBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && resetBtn.hasFocus() && resetBtn.isEnabled()) {
      resetBtn_actionPerformed(null);
    }
  }

}

