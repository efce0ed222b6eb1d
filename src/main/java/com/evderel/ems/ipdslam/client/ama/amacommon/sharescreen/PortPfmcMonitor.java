/*
 * Shows traffic counters for one port of a device over SNMP, in two ways: a one-shot query and a
 * periodic poll. Refresh reads ten counters for the interface in currentIfIndex into read-only IN
 * and OUT fields. Polling reads only the counters whose check boxes are ticked. Each poll plots
 * the change since the previous sample on two JFreeChart time charts, with octets on the left axis
 * and packets on the right. Reset writes to the device, and the answer comes back through the
 * config-result callback. The port combo box sets currentIfIndex, which every query uses. A host
 * must call setProperties and then customInit before the panel is used.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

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
 * Listens to the SNMP poller through ResultListener and to SNMP set replies through
 * ConfigResultListener. Both callbacks share the polling, firstpolling, tsmapping and
 * prevaluemapping state with the button handlers.
 */
public final class PortPfmcMonitor
    extends JPanel implements CustomInterface, PropertyChangeListener,ResultListener, ConfigResultListener {
    /**
     * Number of DSL line ports for the configured device type, set in customInit. The combo box
     * gets this many line-port entries plus two more.
     */
    private int ports ;
  /**
   * Interface index appended to every OID that refresh, polling and reset use. It is changed only
   * when the port combo box selection changes.
   */
  int currentIfIndex=1;
  SNMPUtil snmpUtil = null;
  /**
   * Worker thread of the last refresh. It is kept so that a new refresh, or destroy, can stop one
   * still running, and so that the config-result handler can join it.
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
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,"IN");
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3,"OUT");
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
  Border border5 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
  Border border6 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
  Border border7 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
  Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  GridLayout gridLayout1 = new GridLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border10 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
  GridLayout gridLayout2 = new GridLayout();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Chart panels are built by createInChart and createOutChart, which jbInit runs before it adds
   * them to jPanel8 and jPanel9.
   */
  ChartPanel inchartpanel=null;
  ChartPanel outchartpanel=null;
  JFreeChart inchart = null;
  JFreeChart outchart = null;
  /**
   * Octet series go into the octs collections, which are plotted on the primary axis. Unicast,
   * multicast, broadcast and discarded series go into the pkts collections, which are plotted on
   * the secondary axis.
   */
  TimeSeriesCollection  inoctsdataset = null;
  TimeSeriesCollection   inpktsdataset = null;
  TimeSeriesCollection  outoctsdataset = null;
  TimeSeriesCollection  outpktsdataset = null;
  /**
   * The ten series, one per counter, are filled only while polling. initPanel empties them.
   */
  TimeSeries inOTS=null;
  TimeSeries outOTS=null;
  TimeSeries inUTS=null;
  TimeSeries outUTS=null;
  TimeSeries inMTS=null;
  TimeSeries outMTS=null;
  TimeSeries inBTS=null;
  TimeSeries outBTS=null;
  TimeSeries inDTS=null;
  TimeSeries outDTS=null;
  /**
   * When true, the poll handler prints raw counter values and deltas to standard output, and
   * customInit skips the PowerOn listener registration.
   */
  private boolean debug = false;
  /**
   * Makes sure the PowerOn property listener is added at most once, even if customInit runs again.
   */
  private boolean registered = false;
  /**
   * Parameters given through setProperties. getParameter checks them before the applet and the
   * global utility lookup.
   */
  private ParameterObject po;
  /**
   * True between startpolling and stoppolling. refresh, reset and both result callbacks check it
   * to decide whether to stop or resume the poller.
   */
  boolean polling=false;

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
  /**
   * Sets the poll interval passed to the poller. jbInit limits it to 1 through 300 in steps of 1.
   */
  JSpinner pollperied = new JSpinner();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  private Applet applet;
  /**
   * Created with autoActive off, so it sends nothing until startpolling sets an OID list and
   * restarts it. destroy sets it to null.
   */
  private SnmpPoller snmpPoller = null;
  /**
   * Holds, in the same order as pollOids, the TimeSeries that each polled OID feeds. setResult
   * pairs variable binding i with element i.
   */
  Vector tsmapping=new Vector(10);
  /**
   * Last counter value seen for each polled OID, in the same order as tsmapping. The next sample's
   * delta is measured against it.
   */
  Vector prevaluemapping = new Vector(10);
  /**
   * Starts at 3 but is replaced in customInit from the DEVICE_TYPE parameter. It is used to map
   * line ports to interface indexes.
   */
  private int deviceType = 3;

  /**
   * Base OIDs, each ending in a dot so an interface index can be appended. Entries 0 to 4 feed the
   * IN fields and series (octets, unicast, multicast, broadcast, discarded). Entries 5 to 9 feed
   * the OUT ones in the same order. refresh and createPollOid both depend on this order.
   */
  String oids[]={".1.3.6.1.2.1.2.2.1.10.",".1.3.6.1.2.1.2.2.1.11.",".1.3.6.1.2.1.31.1.1.1.2.",
                 ".1.3.6.1.2.1.31.1.1.1.3.",".1.3.6.1.2.1.2.2.1.13.",".1.3.6.1.2.1.2.2.1.16.",
                 ".1.3.6.1.2.1.2.2.1.17.",".1.3.6.1.2.1.31.1.1.1.4.",".1.3.6.1.2.1.31.1.1.1.5.",
                 ".1.3.6.1.2.1.2.2.1.19."};
  /**
   * True until the first poll result after a start or reset has been stored. That result sets the
   * baseline values and is plotted as 0.
   */
  private boolean firstpolling=true;
  /**
   * OIDs chosen by the check boxes, without an interface index. createPollOid rebuilds it on each
   * start of polling.
   */
  private String pollOids[];

  /**
   * Builds the UI without an applet, so the poller, SNMPUtil and parameter lookups get a null
   * applet. Layout failures are printed and do not stop construction.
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
   * Same as the no-argument constructor but keeps the applet, so getParameter can fall back to the
   * applet's parameters.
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
   * Looks up a parameter in order: values from setProperties, then the applet if there is one,
   * otherwise the global Utility lookup. If all of these give null, a built-in default is used for
   * a fixed set of keys, and any other key returns null.
   */
  public String getParameter(String key) {
      if (po != null && po.getParameter(key) != null) {
          return (String) po.getParameter(key);
      }
      else {
          String param = null;
          if (applet != null) {
              param = applet.getParameter(key);
          }
          else {
              param = (String) Utility.getParameter(key);
          }

          // These defaults apply only when no source has the key. For example, DEVICE_TYPE falls
          // back to "5" and PORT falls back to "161".
          if (param == null) {
              if (key.equals("MS_HOST")) {
                  param = "localhost";
              }
              if (key.equals("WriteCommunity")) {
                  param = "COMMUNITY_PLACEHOLDER";
              }
              if (key.equals("ManagedObjectName")) {
                  param = "demo-node";
              }
              if (key.equals("ReadCommunity")) {
                  param = "COMMUNITY_PLACEHOLDER";
              }
              if (key.equals("URLPREFIX")) {
                  param = "./projects/MiniDslamChassis/xml";
              }
              if (key.equals("CLIENT_CLASS_NAME")) {
                  param = "com.adventnet.management.transport.TcpClientTransportImpl";
              }
              if (key.equals("CLIENT_SERVER")) {
                  param = "TCP";
              }
              if (key.equals("MS_MODE")) {
                  param = "3";
              }
              if (key.equals("HOST")) {
                  param = "localhost";
              }
              if (key.equals("PORT")) {
                  param = "161";
              }
              if (key.equals("MS_PORT")) {
                  param = "9001";
              }
              if (key.equals("DEVICE_TYPE")) {
                  param = String.valueOf(5);
              }
          }
          return param;
      }
  }

  /**
   * Runs the panel alone in a frame: it sets debug mode and PortIndex 1, then hands the panel to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
      JFrame frame;
      PortPfmcMonitor portpfmcMonitor;

      try {
          // Look-and-feel failures are ignored, so the frame opens with the default look on
          // platforms without this class.
          UIManager.setLookAndFeel(
              "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      }
      catch (UnsupportedLookAndFeelException ex1) {}
      catch (IllegalAccessException ex2) {}
      catch (InstantiationException ex3) {}
      catch (ClassNotFoundException ex4) {}

      frame = new JFrame();
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      portpfmcMonitor = new  PortPfmcMonitor();
      portpfmcMonitor.setDebug(true);
      frame.getContentPane().add(portpfmcMonitor, BorderLayout.CENTER);
      // PortIndex must be set before the SNMP test setup runs, because customInit reads it to
      // choose the first port.
      Properties prop = new Properties();
      prop.setProperty("PortIndex", "1");
      portpfmcMonitor.setProperties(prop);
      SNMPUtil.initForTest(portpfmcMonitor);
      frame.pack();
      frame.setVisible(true);
  }

  /**
   * Picks the first combo entry when the PortIndex parameter matches no port. It queries one
   * scalar on the device. A null or SnmpNull answer selects entry 1, and any other answer selects
   * entry 0. These are the two entries numbered 49 and 50.
   */
  public void initCombx() {
    Object ret = snmpUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.3.11.1.1.385", SNMPUtil.QUERY_TYPE_SCALAR);
    if (ret == null || ret instanceof SnmpNull) {
      portIdxCmb.setSelectedIndex(1);
    }
    else {
      portIdxCmb.setSelectedIndex(0);
    }
  }
  /**
   * Sets the panel's debug flag and turns on debug output in SNMPUtil.
   */
  public void setDebug(boolean debug) {
      this.debug = debug;
     snmpUtil.setDebug(true);
  }

  /**
   * Builds every component, creates the datasets and charts, and creates the poller and SNMPUtil.
   * Datasets must exist before the charts, and the charts must exist before their panels are added
   * below.
   */
  private void jbInit() throws Exception {
    // The value fields only display SNMP results, so users cannot edit them.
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
    // Datasets come first because the chart factories read these collection fields, which are
    // still null until these calls run.
    createInDataset();
    createOutDataset();
    createInChart();
    createOutChart();
    snmpPoller = new SnmpPoller(applet);
    // Auto-activation is off so that the poller stays idle until the user starts polling.
    snmpPoller.setAutoActive(false);
    snmpPoller.addResultListener(this);
    // Replaces any parameter object, so properties should be set only after construction.
    po = new ParameterObject();
    snmpUtil = new SNMPUtil(applet);
    // Set replies from reset arrive in setResult(ConfigResultEvent) through this listener.
    snmpUtil.setConfigResultListener(this);
    this.setLayout(borderLayout1);
    refreshBtn.setFont(new Font("SansSerif", 0, 12));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new PortBridgePerf_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
                                 PortBridgePerf_refreshBtn_actionAdapter(this));
    pollBtn.setFont(new Font("SansSerif", 0, 12));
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
    pollperied.setPreferredSize(new java.awt.Dimension(51, 24));
    // The poll period starts at 1 and is limited to 1 through 300.
    SpinnerNumberModel sm = new SpinnerNumberModel(1,1,300,1);
    pollperied.setModel(sm);
    // An alignment of 0 is FlowLayout.LEFT, so the port and period controls line up on the left of
    // the top bar.
    flowLayout1.setAlignment(0);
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
    this.add(jPanel1, java.awt.BorderLayout.NORTH);
    this.add(jPanel2, java.awt.BorderLayout.CENTER);
    this.add(jPanel3, java.awt.BorderLayout.SOUTH);

    // The in chart sits above the out chart in the two-row grid of jPanel5.
    jPanel5.add(jPanel8);
    jPanel8.add(inchartpanel,BorderLayout.CENTER);
    jPanel5.add(jPanel9);
    jPanel9.add(outchartpanel,BorderLayout.CENTER);

    // Column 0 holds the IN/OUT value panels, which stretch only vertically. Column 1 holds the
    // charts, which take all extra width.
    jPanel2.add(jPanel4,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                                                   new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jPanel5,
                        new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
      , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                               new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(inOctsFld,
                            new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                   new Insets(3, 5, 0, 0), 0, 0));
    jPanel6.add(inMFld,
                        new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
      , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inUFld,
                        new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
      , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inBFld,
                            new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                              new Insets(0, 5, 0, 0), -1000, 0));
    jPanel6.add(inDFld,
                            new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inOCB,
                            new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inUCB,
                            new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inBCB,
                            new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inDCB,
                            new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inMCB,
                            new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 5), 0, 0));
    jPanel6.add(inOctsLbl,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(inUnicast,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(jLabel5,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(jLabel6,
                            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel6.add(jLabel7,
                            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outOctsFld,
                            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                              new Insets(3, 5, 0, 0), 0, 0));
    jPanel7.add(outUFld,
                        new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
      , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outMFld,
                            new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outBFld,
                            new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outDFld,
                            new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel8,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(3, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel9,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel10,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel11,
                            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jLabel12,
                            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(outUCB,
                        new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(0, 10, 0, 5), 0, 0));
    jPanel7.add(outOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                               new Insets(3, 10, 0, 5), 0, 0));
    jPanel7.add(outMCB,
                        new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(0, 10, 0, 5), 0, 0));
    jPanel7.add(outBCB,
                            new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 5), 0, 0));
    jPanel7.add(outDCB,
                            new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 5), 0, 0));
    jPanel2.add(jPanel5,  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
      ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
  }
  /**
   * Builds the OUT chart on two axes. Octets use the primary axis with integer ticks. The four
   * packet series use a second axis with its own renderer, and that axis does not have to include
   * zero.
   */
  private void createOutChart() {
        outchart = ChartFactory.createTimeSeriesChart(null, "Time", "Octs (out)",outoctsdataset, true, true, false);
        XYPlot xyplot = outchart.getXYPlot();
        xyplot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // Dataset index 1 is mapped to range axis 1 below, so packet counts are scaled separately
        // from octets.
        xyplot.setDataset(1, outpktsdataset);
        NumberAxis numberaxis = new NumberAxis("Packets (out)");
        numberaxis.setAutoRangeIncludesZero(false);
        numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        xyplot.setRangeAxis(1, numberaxis);
        xyplot.setRenderer(1, new StandardXYItemRenderer());
        xyplot.mapDatasetToRangeAxis(1, 1);
        outchartpanel = new ChartPanel(outchart,true);
        outchartpanel.setPreferredSize(new java.awt.Dimension(515, 200));
        outchartpanel.setMinimumSize( new java.awt.Dimension(515, 200));
        outchartpanel.setBorder(BorderFactory.createEtchedBorder());
        // The gradient runs from white to red over the first 1000 pixels across. updateUI later
        // replaces it with the panel background.
        GradientPaint gradientpaint = new GradientPaint(0.0F,0.0F,Color.white, 1000F,0.0F, Color.red);
        outchart.setBackgroundPaint(gradientpaint);
    }
  /**
   * Builds the IN chart the same way as the OUT chart: octets on the primary axis, and the four
   * packet series on a second, non-zero-based axis.
   */
  private void createInChart() {
        inchart = ChartFactory.createTimeSeriesChart(null, "Time", "Octs (in)", inoctsdataset, true, true, false);
        XYPlot xyplot = inchart.getXYPlot();
        xyplot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        xyplot.setDataset(1, inpktsdataset);
        NumberAxis numberaxis = new NumberAxis("Packets (in)");
        numberaxis.setAutoRangeIncludesZero(false);
        numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        xyplot.setRangeAxis(1, numberaxis);
        xyplot.setRenderer(1, new StandardXYItemRenderer());
        xyplot.mapDatasetToRangeAxis(1, 1);
        inchartpanel = new ChartPanel(inchart,true);
        inchartpanel.setPreferredSize(new java.awt.Dimension(515, 200));
        inchartpanel.setMinimumSize( new java.awt.Dimension(515, 200));
        inchartpanel.setBorder(BorderFactory.createEtchedBorder());
        GradientPaint gradientpaint = new GradientPaint(0.0F,0.0F,Color.white, 1000F,0.0F, Color.red);
        inchart.setBackgroundPaint(gradientpaint);
    }
  /**
   * Creates the five OUT series, keyed by millisecond, and groups them into an octets collection
   * and a packets collection.
   */
  private void createOutDataset() {
        // The Millisecond Class is looked up once through class$ and cached in the static field.
        // Later series reuse the cached value.
        outOTS=new TimeSeries("Octs", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        // Each series keeps at most 120000 points, and JFreeChart drops the oldest once that is
        // reached. At a 1 s interval that is about 33 hours of samples.
        outOTS.setMaximumItemCount(120000);
        outUTS=new TimeSeries("Unicats Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        outUTS.setMaximumItemCount(120000);
        outMTS=new TimeSeries("Multicast Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        outMTS.setMaximumItemCount(120000);
        outBTS=new TimeSeries("Broadcast Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        outBTS.setMaximumItemCount(120000);
        outDTS=new TimeSeries("Discarded Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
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
   * Creates the five IN series the same way as createOutDataset. The chart panels display changes
   * to these series.
   */
  private void createInDataset() {
        inOTS=new TimeSeries("Octs", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        inOTS.setMaximumItemCount(120000);
        inUTS=new TimeSeries("Unicats Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        inUTS.setMaximumItemCount(120000);
        inMTS=new TimeSeries("Multicast Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        inMTS.setMaximumItemCount(120000);
        inBTS=new TimeSeries("Broadcast Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
        inBTS.setMaximumItemCount(120000);
        inDTS=new TimeSeries("Discarded Packets", (class$org$jfree$data$time$Millisecond != null ? class$org$jfree$data$time$Millisecond : (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))));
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
   * Merges the given properties into the parameter object, which customInit and getParameter read
   * first. It does nothing if po is null.
   */
  public void setProperties(Properties prop) {
        if (po != null) {
            po.setParameters(prop);
        }
    }

  /**
   * Prepares the panel for the configured device. It fills the port combo box, configures SNMP
   * from the parameters, and selects the starting port. Selecting a port fires the item listener,
   * which sets currentIfIndex and starts a refresh.
   */
  public void customInit(Applet args) {
    // DEVICE_TYPE is read straight from po, so it must be set there. A missing value throws here
    // and is not passed to the defaults in getParameter.
    this.ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(po.getParameter(
              "DEVICE_TYPE").toString()));
      // Worked example: if the device type gives 24 line ports, the array has 26 entries. Entries
      // 0 and 1 are ports 49 and 50, and entries 2 to 25 are ports 1 to 24.
      Port[] ports = new Port[this.ports+2];
      for(int i=0;i<2;i++){
        ports[i]=new Port(49+i);
      }
      for(int i=2;i<this.ports+2;i++){
        ports[i]=new Port(i-1);
      }
      DefaultComboBoxModel cm=new DefaultComboBoxModel(ports);
      portIdxCmb.setModel(cm);
      portIdxCmb.addItemListener(new PortBridgePerf_portIdxCmb_itemAdapter(this));

      // The PowerOn listener is added only outside debug mode, and only if a DSLAM card is found.
      if (!debug && !registered) {
            registered = true;
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("PowerOn", this);
        }
        snmpUtil.setParameterObject(po);
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    // The poller takes host, port, community and version from the same parameter object.
    initSnmpPoller(snmpPoller, po);
    // Clearing the selection first means the selection below always counts as a change, so the
    // item listener fires even when the same entry was selected before.
    portIdxCmb.setSelectedIndex(-1);
    // Stays -1 if PortIndex is missing or not a number, and then initCombx chooses the entry.
    int portIndex = -1;
    try {
      String portIndexStr = (String) po.getParameter("PortIndex");
      if (portIndexStr != null) {
        portIndex = Integer.parseInt(portIndexStr);
      }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      // A PortIndex inside the device's DSL interface range is shifted past the two leading
      // entries. For example, PortIndex equal to the minimum selects entry 2, which is port 1.
      if (portIndex>=AMAIndexUtil.getMinDslIfIndex(deviceType)&&
          portIndex<=AMAIndexUtil.getMaxDslIfIndex(deviceType)) {
        portIdxCmb.setSelectedIndex(portIndex-AMAIndexUtil.getMinDslIfIndex(deviceType) + 2);
      }
      else if(portIndex>=1&&portIndex<=2){
        portIdxCmb.setSelectedIndex(portIndex-1);
      }
      else {
        initCombx();
      }
      initPanel();
    }
  /**
   * Clears all ten value fields and empties all ten chart series. refresh, the poll button and a
   * port change call it before new data arrives.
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
    int len = 0;
    // delete takes an inclusive index range, so 0 to len-1 removes every item. The check skips
    // empty series.
    if ((len = inOTS.getItemCount()) != 0) {
        inOTS.delete(0, len - 1);
    }
    if ((len = inUTS.getItemCount()) != 0) {
        inUTS.delete(0, len - 1);
    }
    if ((len = inMTS.getItemCount()) != 0) {
        inMTS.delete(0, len - 1);
    }
    if ((len = inBTS.getItemCount()) != 0) {
        inBTS.delete(0, len - 1);
    }
    if ((len = inDTS.getItemCount()) != 0) {
        inDTS.delete(0, len - 1);
    }
    if ((len = outOTS.getItemCount()) != 0) {
        outOTS.delete(0, len - 1);
    }
    if ((len = outUTS.getItemCount()) != 0) {
        outUTS.delete(0, len - 1);
    }
    if ((len = outMTS.getItemCount()) != 0) {
        outMTS.delete(0, len - 1);
    }
    if ((len = outBTS.getItemCount()) != 0) {
        outBTS.delete(0, len - 1);
    }
    if ((len = outDTS.getItemCount()) != 0) {
        outDTS.delete(0, len - 1);
    }
  }

  /**
   * Stops and releases the poller and sets it to null. If a refresh thread is still running, it is
   * stopped too.
   */
  public void destroy() {
    if (snmpPoller != null) {
      snmpPoller.stopPolling();
      snmpPoller.removeResultListener(this);
      snmpPoller.releaseResources();
      snmpPoller = null;
    }
    if ((refreshThread != null) && refreshThread.isAlive()) {
      refreshThread.stop();
    }
  }

  /**
   * Registered for the card's PowerOn property in customInit, but it does nothing with the event.
   */
  public void propertyChange(PropertyChangeEvent event) {

  }

  /**
   * Clears the display before querying, so the fields and charts do not mix values from earlier
   * runs.
   */
  public void refreshBtn_actionPerformed(ActionEvent event) {
      initPanel();
      refresh();
  }

  /**
   * Reads all ten counters for currentIfIndex on a background thread and fills the value fields.
   * The three buttons are disabled until the query ends. Any earlier refresh thread still running
   * is stopped first, so only one query updates the fields.
   */
  private void refresh() {
    disableButton();
    if ( (refreshThread != null) && refreshThread.isAlive()) {
      refreshThread.stop();
    }
    refreshThread = new Thread() {
      public void run() {
        setBusyCursor();
        // Appends the interface index to each base OID. For example, with currentIfIndex 3, entry
        // 0 becomes its base OID followed by "3".
        String[] indexoids=new String[oids.length];
        for(int i=0;i<indexoids.length;i++){
          indexoids[i]=oids[i]+currentIfIndex;
        }
        // Requests all ten OIDs in one multi-value query. A null result means failure, and the
        // last error code tells which kind.
        Object o = snmpUtil.queryValues(indexoids, null, SNMPUtil.QUERY_TYPE_MULTI);
        setNormalCursor();
        if (o == null) {
          // Each error case re-enables a different set of buttons.
          int errCode = snmpUtil.getLastErrorCode();
          switch (errCode) {
            case 2: //no such name
              SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                  ( (Port) portIdxCmb.getSelectedItem()).
                                  toString() + " not created!",
                                  0);
              // Only Refresh is re-enabled here. Poll and Reset stay disabled until a later
              // successful refresh calls enableButton.
              refreshBtn.setEnabled(true);
              break;
            case 22: // Time Out
              SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  0);
              refreshBtn.setEnabled(true);
              // After a timeout, polling is stopped so the poller does not keep sending requests
              // to a device that is not answering.
              if(polling){
                stoppolling();
              }
              break;
            default:
              SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                  snmpUtil.getLastErrorString(),
                                  0);
              // Any other error re-enables all three buttons.
              enableButton();
              break;
          }
        }
        else {
          // Result positions follow the oids array: 0 to 4 go to the IN fields and 5 to 9 go to
          // the OUT fields.
          SnmpVar[] result = (SnmpVar[])o;
           inOctsFld.setText(result[0].toString());
          inUFld.setText(result[1].toString());
           inMFld.setText(result[2].toString());
           inBFld.setText(result[3].toString());
           inDFld.setText(result[4].toString());
           outOctsFld.setText(result[5].toString());
           outUFld.setText(result[6].toString());
           outMFld.setText(result[7].toString());
           outBFld.setText(result[8].toString());
           outDFld.setText(result[9].toString());
          enableButton();
        }
      }
    };

    refreshThread.start();
  }

  /**
   * Toggles polling. Starting clears the fields and series first, so the charts begin empty for
   * the new run.
   */
  public void pollBtn_actionPerformed(ActionEvent event) {
      if (polling) {
          stoppolling();
      }
      else{
          initPanel();
          startpolling();
      }
  }
  /**
   * Configures the poller from the parameters. A missing or empty read community becomes "public",
   * a missing write community copies the read one, and port 161 is used unless PORT is set. A
   * non-numeric PORT or SNMPVERSION throws NumberFormatException.
   */
  static void initSnmpPoller(SnmpPoller snmpPoller, ParameterObject po) throws NumberFormatException {
        String hostName = (String) po.getParameter("HOST");
        String readCommunity = (String) po.getParameter("COMMUNITY");
        String writecommunity = (String) po.getParameter("WRITECOMMUNITY");
        String snmpport = (String) po.getParameter("PORT");
        int port = 161;
        String snmpv = (String) po.getParameter("SNMPVERSION");
        // SNMPVERSION defaults to 0 when the parameter is missing.
        int sv = 0;
        if (snmpv != null) {
            sv = Integer.parseInt(snmpv);
        }
        if (readCommunity == null || readCommunity.length() == 0) {
            readCommunity = "public";
        }
        if (writecommunity == null || writecommunity.length() == 0) {
            writecommunity = readCommunity;
        }
        if (snmpport != null && snmpport.length() != 0) {
            port = Integer.parseInt(snmpport);
        }
        snmpPoller.setTargetHost(hostName);
        snmpPoller.setTargetPort(port);
        snmpPoller.setCommunity(readCommunity);
        snmpPoller.setWriteCommunity(writecommunity);
        snmpPoller.setSnmpVersion(sv);
    }
  /**
   * Locks or unlocks the port combo box, the poll period and the ten check boxes. While polling
   * they are locked, so the OID list and tsmapping in use cannot change under the running poll.
   */
  private void setCheckStatus(boolean enabled){
      portIdxCmb.setEnabled(enabled);
      pollperied.setEnabled(enabled);
      inOCB.setEnabled(enabled);
      inMCB.setEnabled(enabled);
      inDCB.setEnabled(enabled);
      inUCB.setEnabled(enabled);
      inBCB.setEnabled(enabled);
      outUCB.setEnabled(enabled);
      outMCB.setEnabled(enabled);
      outBCB.setEnabled(enabled);
      outDCB.setEnabled(enabled);
      outOCB.setEnabled(enabled);
  }
  /**
   * Starts polling the ticked counters for currentIfIndex. If none is ticked, it shows an error
   * and returns with nothing changed.
   */
  private void startpolling(){
      createPollOid();
      if(pollOids==null||pollOids.length==0){
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                              "Please select the parameters need to poll first.", "");
          return;
      }
      // Controls are locked and firstpolling is set before the poller starts, so the first result
      // is taken as the baseline.
      setCheckStatus(false);
      polling=true;
      firstpolling=true;
      pollBtn.setText("Stop Polling");
      // Worked example: if only IN octets and OUT discarded are ticked and currentIfIndex is 3,
      // the poller gets oids[0]+"3" and oids[9]+"3", in that order.
      String[] indexoids=new String[pollOids.length];
      for(int i=0;i<indexoids.length;i++){
        indexoids[i]=pollOids[i]+currentIfIndex;
      }
      snmpPoller.setObjectIDList(indexoids);
      // The poller gets the spinner value, 1 to 300, as its poll interval.
      snmpPoller.setPollInterval(((Integer) pollperied.getValue()).intValue());
      snmpPoller.restartPolling();
  }
  /**
   * Fills pollOids and tsmapping together, in oids order, one pair for each ticked box. Their
   * positions must match, because setResult plots binding i into tsmapping element i.
   */
  private void createPollOid(){
    Vector pollOIDS=new Vector();
    // tsmapping is cleared and then rebuilt, so a later start replaces the mapping from an earlier
    // poll.
    tsmapping.clear();
    if(inOCB.isSelected()){
        pollOIDS.add(oids[0]);
        tsmapping.add(inOTS);
    }
    if(inUCB.isSelected()){
      pollOIDS.add(oids[1]);
      tsmapping.add(inUTS);
    }
    if(inMCB.isSelected()){
      pollOIDS.add(oids[2]);
      tsmapping.add(inMTS);
    }
    if(inBCB.isSelected()){
      pollOIDS.add(oids[3]);
      tsmapping.add(inBTS);
    }
    if(inDCB.isSelected()){
      pollOIDS.add(oids[4]);
      tsmapping.add(inDTS);
    }
    if(outOCB.isSelected()){
        pollOIDS.add(oids[5]);
        tsmapping.add(outOTS);
    }
    if(outUCB.isSelected()){
      pollOIDS.add(oids[6]);
      tsmapping.add(outUTS);
    }
    if(outMCB.isSelected()){
      pollOIDS.add(oids[7]);
      tsmapping.add(outMTS);
    }
    if(outBCB.isSelected()){
      pollOIDS.add(oids[8]);
      tsmapping.add(outBTS);
    }
    if(outDCB.isSelected()){
      pollOIDS.add(oids[9]);
      tsmapping.add(outDTS);
    }
    // Copies the Vector into the array that startpolling reads. If no box is ticked the array is
    // empty.
    pollOids=new String[pollOIDS.size()];
    for(int i=0;i<pollOids.length;i++){
      pollOids[i]=(String)pollOIDS.elementAt(i);
    }
  }
  /**
   * Stops the poller and unlocks the controls. The polling check makes a second call do nothing,
   * which lets the port-change and timeout paths call it freely.
   */
  final void stoppolling() {
      if (polling) {
          polling = false;
          pollBtn.setText("Start polling");
          snmpPoller.stopPolling();
          setCheckStatus(true);
      }
  }

  /**
   * Shows the busy cursor and disables the buttons. The matching re-enable happens in the
   * config-result callback, or in reset's catch block if sending fails.
   */
  public void resetBtn_actionPerformed(ActionEvent event) {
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
   * Writes the integer 1 to a per-port object for currentIfIndex. The reply arrives in
   * setResult(ConfigResultEvent), which restores the buttons and resumes polling.
   */
  private void reset() {
      // Polling is paused during the reset, and firstpolling is set again. The next sample then
      // becomes a fresh baseline plotted as 0, so no delta is measured across the reset.
      if(polling){
          snmpPoller.stopPolling();
          firstpolling=true;
      }
      // The interface index is appended to this base OID, the same way refresh builds its OIDs.
      String hPort = ".1.3.6.1.4.1.4900.1.2.10.6.5.1.2.";
      hPort += currentIfIndex;
      SnmpInt sint = new SnmpInt(1);
      try {
          snmpUtil.setValues(hPort, sint, "PortBridgePerfReset");
      }
      catch (Exception ex) {
          // If the set request could not be sent, polling is resumed and the buttons are
          // re-enabled here, because no config result will arrive.
          ex.printStackTrace();
          if(polling){
              snmpPoller.restartPolling();
          }
          enableButton();
      }
  }
  /**
   * Busy and normal cursors come from UIUtil. refresh switches between them around its query.
   */
  final void setBusyCursor() {
      setCursor(UIUtil.getBusyCursor());
  }

  final void setNormalCursor(){
      setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Part of ResultListener. Numeric results are not used, because this panel reads whole PDUs in
   * setResult.
   */
  public void setNumericResult(long l)
    {
    }

    /**
     * Handles each poll response. The first response after a start or reset stores every counter
     * and plots 0. Each later one plots, for each counter, the increment from the stored value and
     * then stores the new value. It ends by calling refresh so the fields show current totals.
     */
    public void setResult(ResultEvent event)
    {
      if(debug){
      System.out.println("Result Return");
      }
        SnmpPDU resp = (SnmpPDU) event.getResponse();
        Vector variableBindings = resp.getVariableBindings();
        // A response without variable bindings is an error. Its message is printed and no point is
        // added.
        if(variableBindings==null){
            System.out.println(event.getErrorString());
            return ;
        }
        // A new baseline Vector is made on the first poll, so stored values from an earlier run
        // are dropped.
        if(firstpolling){
          prevaluemapping=new Vector();
        }
        for (int i = 0; i < variableBindings.size(); i++) {
            SnmpVarBind varbind = (SnmpVarBind) variableBindings.elementAt(i);
            // Each binding is cast to SnmpCounter, so every polled OID must return a counter type.
            SnmpCounter suv = (SnmpCounter) varbind.getVariable();
            if(firstpolling){
              prevaluemapping.addElement(suv);
              if(debug){
              System.out.print(" "+suv.longValue());
              }
              ((TimeSeries)(tsmapping.elementAt(i))).add(new Millisecond(), 0.0);
            }
            else{
              // The point is the change from the previous sample, computed by getIncrement. For
              // example, readings of 1000 and then 1600 plot 600 at the second sample.
              double value=suv.getIncrement((SnmpCounter)prevaluemapping.elementAt(i));
              prevaluemapping.setElementAt(suv,i);
              if(debug){
              System.out.print(" "+suv.longValue()+"   ");

              System.out.println("delta: "+value );
              }
              ((TimeSeries)(tsmapping.elementAt(i))).add(new Millisecond(), value);
            }

        }
        // Each poll result also starts a full refresh, so the text fields follow the charts. That
        // refresh disables the buttons until its query ends.
        refresh();
        // Cleared only after the whole response is handled, so every binding in the first response
        // is treated as a baseline.
        firstpolling=false;
        if(debug){
        System.out.print("\n");
        }
    }

    /**
     * Part of ResultListener. String results are not used.
     */
    public void setStringResult(String s)
    {
    }

    /**
     * Restarts the poller with whatever OID list and interval it already has.
     */
    public void restartPoll()
    {
        snmpPoller.restartPolling();
    }

    /**
     * Only SELECTED events are handled, so the DESELECTED event for the previous entry is ignored.
     */
    public void portIdxCmb_itemStateChanged(ItemEvent event) {
      if (event.getStateChange() == ItemEvent.SELECTED) {
          // The port number stored in the chosen combo entry decides which interface index is used
          // below.
          int portIndex=((Port) event.getItem()).getIndex();
          // Entries with index 1 to ports are DSL line ports and are mapped to an ATM interface
          // index. The two extra entries, 49 and 50, are the Ethernet ports, ifIndex 1 and 2 on
          // every model.
          if(portIndex<=ports){
              currentIfIndex=AMAIndexUtil.getAtmIfIndexByLinePortIndex(portIndex, deviceType);
          }
          else{
              currentIfIndex=portIndex-48;
          }
          // The running poll has the old interface index built into its OIDs, so it is stopped,
          // the display is cleared, and the new port is read fresh.
          stoppolling();
          initPanel();
          refresh();

    }

    }

  /**
   * This handles the outcome of the reset request. On a timeout it returns early with Reset
   * disabled, Refresh and Poll enabled, polling resumed and the cursor restored. On success, or on any other failure, it refreshes,
   * waits up to 5 seconds for that refresh, then resumes polling and enables the buttons.
   */
  public void setResult(ConfigResultEvent event) {
    // Printed for every config reply, whether or not debug is on.
    System.out.println("Config Result Return");
    // The reply is turned into a list of per-variable results, and success and timeout are then
    // judged on that list.
    Vector results = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(results)) {
      if (SNMPUtil.isTimeOut(results)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0); // Time Out
        if(polling){
            snmpPoller.restartPolling();
        }
        refreshBtn.setEnabled(true);
        pollBtn.setEnabled(true);
        resetBtn.setEnabled(false);
        setNormalCursor();
        return;
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
      }
    }
    // The refresh shows the counters as they are after the reset. Its worker thread is joined
    // before polling resumes.
    refresh();
    try {refreshThread.join(5000);} catch (InterruptedException ex1) {}
    if(polling){
        snmpPoller.restartPolling();
    }
    enableButton();

  }
  /**
   * JPanel's constructor calls updateUI before this class's fields are set, so inchart is still
   * null then. The check skips the charts on that first call. Later look-and-feel changes give
   * both charts the panel background.
   */
  public void updateUI(){
    super.updateUI();
    if(inchart !=null) {
        inchart.setBackgroundPaint(getBackground());
        outchart.setBackgroundPaint(getBackground());
    }
  }

  /**
   * Enter on the focused, enabled Refresh button acts like a click. The action handler ignores its
   * event argument, so passing null is fine.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
        this.refreshBtn_actionPerformed(null);
      }
    }
   }

   /**
    * Enter on the focused, enabled Poll button toggles polling, the same as a click.
    */
   public void pollBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (pollBtn.hasFocus() && pollBtn.isEnabled()) {
        this.pollBtn_actionPerformed(null);
      }
    }
   }

   /**
    * Enter on the focused, enabled Reset button starts a reset, the same as a click.
    */
   public void resetBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (resetBtn.hasFocus() && resetBtn.isEnabled()) {
        this.resetBtn_actionPerformed(null);
      }
    }
   }

   /**
    * Loads a class by name for the cached Millisecond lookup used when the series are created. A
    * ClassNotFoundException is rethrown as NoClassDefFoundError with the same message.
    */
   static Class class$(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }

  /**
   * Cache for the Millisecond Class object. It is null until the first series is created, and
   * class$ fills it then.
   */
  static Class class$org$jfree$data$time$Millisecond;
}
