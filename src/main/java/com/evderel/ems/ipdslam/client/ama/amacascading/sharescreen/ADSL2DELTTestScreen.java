/*
 * Runs a DELT test on one DSL port over SNMP and charts the results in a Swing panel. Start reads
 * the port's current profile name, then sends one grouped SNMP set that moves the port to the
 * "DELT" profile and turns the test column on. The config result comes back to setResult, which
 * starts a one-second timer. The timer polls the operational state until it reads 140, and then
 * one ShowChartThread reads eight result objects, sends the restore set, fills the charts and rate
 * fields, and stops the timer. Cancel or a timeout goes through cancelAll instead, and the fields
 * running, deltRun, threadRunning, timeCount and profileName link these steps across the Swing,
 * timer and reader threads.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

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
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.CategoryTableXYDataset;

/**
 * The panel is its own ConfigResultListener for the start request. The host drives it through
 * setProperties, setParameterObject and customInit, and a PropertyChangeEvent whose new value is
 * true re-runs customInit.
 */
public class ADSL2DELTTestScreen
    extends JPanel
    implements ParameterChangeListener, CustomInterface,
    PropertyChangeListener, ConfigResultListener {
  /**
   * Holds the port profile name that getProfileName reads before the test. stopDeltTest writes it
   * back to the port, so it must come from the same port. It stays "none" until a read succeeds.
   */
  public String profileName = "none";
  private boolean isDebug = false;
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  private AskeyDataQuery query = null;
  private Applet applet = null;
  /**
   * Passed to every AMAIndexUtil mapping. It is 3 until customInit sets it to 5, so the
   * port-to-index mapping changes once the host initialises the panel.
   */
  private int deviceType = 3;
  private boolean getResultSuccess = false;
  /**
   * Counts one-second timer ticks since startDelt. Because it is static, all instances of this
   * screen share one counter. startDelt and stopDelt reset it to 0.
   */
  static int timeCount;
  /**
   * The tick limit. On the 121st tick, about two minutes after the run starts, the timer task
   * calls cancelAll and shows a timeout message.
   */
  private static final int TIME_OUT_COUNT = 120;
  /**
   * Becomes true once deltWorks reads operational state 140. From then on each tick calls
   * startThread instead of polling again. stopDelt clears it.
   */
  boolean deltRun = false;

  /**
   * Holds the reader thread for the current run. startDelt sets it to null so that each run
   * creates a new Thread, because a Thread object can be started only once.
   */
  private Thread getDataAndShowChartThread = null;
  /**
   * Guards startThread so that later ticks don't start the reader a second time. Only startDelt
   * and stopThread reset it.
   */
  private boolean threadRunning = false;

  /**
   * The port number whose values are in deltResult. It is set on a successful read and used in the
   * chart axis labels, and it is -1 before any read.
   */
  private int queryIndex = -1;
  private ClearChartThread clearChartThread = new ClearChartThread(this);

  /**
   * Four column prefixes. getLineProfileState appends the profile index from getIndex to each one.
   */
  private String[] lineProfileOidList = {
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.25.",
  };
  private SnmpVar[] lineProfileOldValues = new SnmpInt[4];

  /**
   * Eight column prefixes, each completed with the port's DSL ifIndex. Entries 1 to 6 return byte
   * strings that getDeltTestResult unpacks into deltResult rows 0 to 5. Entries 7 and 8 are cast
   * to SnmpUnsignedInt, divided by 1000 and shown in the two rate fields.
   */
  private String[] deltResultOidList = {
      ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.26.", //1
      ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.28.", //2
      ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.30.", //3
      ".1.3.6.1.4.1.3646.1300.8.1.2.12.1.6.", //4
      ".1.3.6.1.4.1.3646.1300.8.1.2.12.1.8.", //5
      ".1.3.6.1.4.1.3646.1300.8.1.2.12.1.10.", //6
      ".1.3.6.1.2.1.10.94.1.1.2.1.8.", //7
      ".1.3.6.1.2.1.10.94.1.1.3.1.8.", //8
  };

  private SnmpVar[] deltResultValues = new SnmpVar[8];

  /**
   * Each row holds one result string as unsigned values 0 to 255, stored at each byte's position,
   * with room for up to 2048 bytes. showChart reads a fixed number of leading entries per row.
   * Entries past the length of the latest read keep whatever was stored there before.
   */
  private int[][] deltResult = new int[6][2048];

  //Timer
  private boolean running = false;
  /**
   * Created in startDelt and cancelled in stopDelt and haltTelt. A cancelled java.util.Timer
   * cannot be scheduled again, so each run builds a new one.
   */
  private Timer timer;
  private TimerTask task;

  ChartPanel chartPanel1 = null;
  ChartPanel chartPanel2 = null;
  ChartPanel chartPanel3 = null;
  ChartPanel chartPanel4 = null;
  ChartPanel chartPanel5 = null;
  ChartPanel chartPanel6 = null;
  JFreeChart freeChart1 = null;
  JFreeChart freeChart2 = null;
  JFreeChart freeChart3 = null;
  JFreeChart freeChart4 = null;
  JFreeChart freeChart5 = null;
  JFreeChart freeChart6 = null;
  CategoryTableXYDataset data1 = null;
  CategoryTableXYDataset data2 = null;
  CategoryTableXYDataset data3 = null;
  CategoryTableXYDataset data4 = null;
  CategoryTableXYDataset data5 = null;
  CategoryTableXYDataset data6 = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JComboBox portCbx = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JTextField atucRateTF = new JTextField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField opStateTF = new JTextField();
  JTextField aturRateTF = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(165, 163, 151));
  JButton stopBtn = new JButton();
  JButton startBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel10 = new JPanel();
  /**
   * Range 0 to 900. For ticks 1 to 79 the task sets the bar to timeCount*10, so tick 79 gives 790.
   * After that it adds 2 per tick, so tick 120 reaches 872 and the bar never fills before the
   * timeout.
   */
  JProgressBar jProgressBar1 = new JProgressBar(0, 90 * 10);
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * Leaves applet null, so paraInit builds the SNMP helpers with null. An exception from jbInit is
   * only printed, which leaves the panel partly built.
   */
  public ADSL2DELTTestScreen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the applet for the SNMP helpers and for the parameter fallback in getParameter.
   */
  public ADSL2DELTTestScreen(Applet applet) {
    try {
      this.applet = applet;
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out the port row, rate fields, progress bar, tabs and buttons, and wires both buttons'
   * key and action adapters. It then calls screenInit, freeChartInit and paraInit in that order.
   * paraInit creates snmpUtil and query, which every later SNMP method needs.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(760, 460));
    jLabel1.setText("Port Index: ");
    jPanel1.setLayout(gridBagLayout1);
    jLabel2.setText("ATUC Attainable net data rate(kbps): ");
    atucRateTF.setEditable(false);
    atucRateTF.setText("");
    jLabel3.setText("Operation State: ");
    jLabel4.setText("ATUR Attainable net data rate(kbps): ");
    aturRateTF.setEditable(false);
    aturRateTF.setText("");
    opStateTF.setEditable(false);
    jPanel1.setBorder(border1);
    stopBtn.setEnabled(false);
    stopBtn.setText("Cancel");
    stopBtn.addKeyListener(new
                           ADSL2DELTTestScreen_stopBtn_keyAdapter(this));
    stopBtn.addActionListener(new
                              ADSL2DELTTestScreen_stopBtn_actionAdapter(this));
    startBtn.setText("Start");
    startBtn.addKeyListener(new
                            ADSL2DELTTestScreen_startBtn_keyAdapter(this));
    startBtn.addActionListener(new
                               ADSL2DELTTestScreen_startBtn_actionAdapter(this));
    jPanel9.setLayout(borderLayout2);
    jPanel10.setLayout(gridBagLayout2);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(startBtn);
    jPanel2.add(stopBtn);
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(atucRateTF,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 15), 0, 0));
    jPanel1.add(jLabel3,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 15, 5, 5), 0, 0));
    jPanel1.add(jLabel4,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 15, 5, 5), 0, 0));
    // jPanel4 gets chart 2 (data2, deltResult row 1), jPanel5 gets chart 3 (row 2), jPanel7 gets
    // chart 5 (row 4) and jPanel8 gets chart 6 (row 5). freeChartInit fills these panels later.
    jTabbedPane1.add(jPanel4, "ATUC HLOGpsus");
    jTabbedPane1.add(jPanel5, "ATUC QLNpsus");
    jTabbedPane1.add(jPanel7, "ATUR HLOGpsds");
    jTabbedPane1.add(jPanel8, "ATUR QLNpsds");
    jPanel9.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel9, BorderLayout.NORTH);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jPanel9.add(jPanel10, BorderLayout.SOUTH);
    jPanel10.add(jProgressBar1,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(opStateTF,
                new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(aturRateTF,
                new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(portCbx,
                new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 15), 0, 0));
    screenInit();
    freeChartInit();
    paraInit();
  }

  /**
   * Builds six XY line charts, one for each of data1 to data6, which match deltResult rows 0 to 5.
   * Each chart has a single blue series, no legend, tooltips on, integer range ticks that include
   * zero and no lower margin on the x axis. Each chart is placed in its own JPanel with a
   * BorderLayout.
   */
  private void freeChartInit() {
    data1 = new CategoryTableXYDataset();
    freeChart1 = ChartFactory.createXYLineChart("", "",
                                                "", data1,
                                                PlotOrientation.VERTICAL,
                                                false, true,
                                                false);
    freeChart1.setBackgroundPaint(
        new GradientPaint(0, 0, Color.white, 1000,
                          0,
                          Color.red));
    XYPlot plot = (XYPlot) freeChart1.getPlot();
    plot.setDomainGridlinesVisible(true);
    final XYItemRenderer renderer1 = plot.getRenderer();
    renderer1.setSeriesPaint(0, Color.BLUE);
    final NumberAxis domainAxis1 = (NumberAxis) plot.getDomainAxis();
    domainAxis1.setLowerMargin(0.0);
    final NumberAxis rangeAxis1 = (NumberAxis) plot.getRangeAxis();
    rangeAxis1.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis1.setAutoRangeIncludesZero(true);
    chartPanel1 = new ChartPanel(freeChart1, true);
    jPanel3.setLayout(new BorderLayout());
    jPanel3.add(chartPanel1, BorderLayout.CENTER);

    data2 = new CategoryTableXYDataset();
    freeChart2 = ChartFactory.createXYLineChart("", "",
                                                "", data2,
                                                PlotOrientation.VERTICAL,
                                                false, true,
                                                false);
    freeChart2.setBackgroundPaint(
        new GradientPaint(0, 0, Color.white, 1000,
                          0,
                          Color.red));
    XYPlot plot2 = (XYPlot) freeChart2.getPlot();
    final XYItemRenderer renderer2 = plot2.getRenderer();
    renderer2.setSeriesPaint(0, Color.BLUE);
    plot2.setDomainGridlinesVisible(true);
    final NumberAxis domainAxis2 = (NumberAxis) plot2.getDomainAxis();
    domainAxis2.setLowerMargin(0.0);
    final NumberAxis rangeAxis2 = (NumberAxis) plot2.getRangeAxis();
    rangeAxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis2.setAutoRangeIncludesZero(true);
    chartPanel2 = new ChartPanel(freeChart2, true);
    jPanel4.setLayout(new BorderLayout());
    jPanel4.add(chartPanel2, BorderLayout.CENTER);

    data3 = new CategoryTableXYDataset();
    freeChart3 = ChartFactory.createXYLineChart("", "",
                                                "", data3,
                                                PlotOrientation.VERTICAL,
                                                false, true,
                                                false);
    freeChart3.setBackgroundPaint(
        new GradientPaint(0, 0, Color.white, 1000,
                          0,
                          Color.red));
    XYPlot plot3 = (XYPlot) freeChart3.getPlot();
    final XYItemRenderer renderer3 = plot3.getRenderer();
    renderer3.setSeriesPaint(0, Color.BLUE);
    plot3.setDomainGridlinesVisible(true);
    final NumberAxis domainAxis3 = (NumberAxis) plot3.getDomainAxis();
    final NumberAxis rangeAxis3 = (NumberAxis) plot3.getRangeAxis();
    rangeAxis3.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis3.setAutoRangeIncludesZero(true);
    domainAxis3.setLowerMargin(0.0);
    chartPanel3 = new ChartPanel(freeChart3, true);
    jPanel5.setLayout(new BorderLayout());
    jPanel5.add(chartPanel3, BorderLayout.CENTER);

    data4 = new CategoryTableXYDataset();
    freeChart4 = ChartFactory.createXYLineChart("", "",
                                                "", data4,
                                                PlotOrientation.VERTICAL,
                                                false, true,
                                                false);
    freeChart4.setBackgroundPaint(
        new GradientPaint(0, 0, Color.white, 1000,
                          0,
                          Color.red));
    XYPlot plot4 = (XYPlot) freeChart4.getPlot();
    final XYItemRenderer renderer4 = plot4.getRenderer();
    renderer4.setSeriesPaint(0, Color.BLUE);
    final NumberAxis domainAxis4 = (NumberAxis) plot4.getDomainAxis();
    domainAxis4.setLowerMargin(0.0);
    final NumberAxis rangeAxis4 = (NumberAxis) plot4.getRangeAxis();
    rangeAxis4.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis4.setAutoRangeIncludesZero(true);
    chartPanel4 = new ChartPanel(freeChart4, true);
    jPanel6.setLayout(new BorderLayout());
    jPanel6.add(chartPanel4, BorderLayout.CENTER);

    data5 = new CategoryTableXYDataset();
    freeChart5 = ChartFactory.createXYLineChart("", "",
                                                "", data5,
                                                PlotOrientation.VERTICAL,
                                                false, true,
                                                false);
    freeChart5.setBackgroundPaint(
        new GradientPaint(0, 0, Color.white, 1000,
                          0,
                          Color.red));
    XYPlot plot5 = (XYPlot) freeChart5.getPlot();
    final XYItemRenderer renderer5 = plot5.getRenderer();
    renderer5.setSeriesPaint(0, Color.BLUE);
    final NumberAxis domainAxis5 = (NumberAxis) plot5.getDomainAxis();
    domainAxis5.setLowerMargin(0.0);
    final NumberAxis rangeAxis5 = (NumberAxis) plot5.getRangeAxis();
    rangeAxis5.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis5.setAutoRangeIncludesZero(true);
    chartPanel5 = new ChartPanel(freeChart5, true);
    jPanel7.setLayout(new BorderLayout());
    jPanel7.add(chartPanel5, BorderLayout.CENTER);

    data6 = new CategoryTableXYDataset();
    freeChart6 = ChartFactory.createXYLineChart("", "",
                                                "", data6,
                                                PlotOrientation.VERTICAL,
                                                false, true,
                                                false);
    freeChart6.setBackgroundPaint(
        new GradientPaint(0, 0, Color.white, 1000,
                          0,
                          Color.red));
    XYPlot plot6 = (XYPlot) freeChart6.getPlot();
    final XYItemRenderer renderer6 = plot6.getRenderer();
    renderer6.setSeriesPaint(0, Color.BLUE);
    final NumberAxis domainAxis6 = (NumberAxis) plot6.getDomainAxis();
    domainAxis6.setLowerMargin(0.0);
    final NumberAxis rangeAxis6 = (NumberAxis) plot6.getRangeAxis();
    rangeAxis6.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis6.setAutoRangeIncludesZero(true);
    chartPanel6 = new ChartPanel(freeChart6, true);
    jPanel8.setLayout(new BorderLayout());
    jPanel8.add(chartPanel6, BorderLayout.CENTER);
  }

  /**
   * Adds items "Port 1" to "Port 48". Every method turns the selected index i into port number
   * i+1.
   */
  private void screenInit() {
    for (int i = 1; i <= 48; i++) {
      portCbx.addItem("Port " + i);
    }
  }

  /**
   * Must run before any SNMP call. It builds both helpers from the applet and sends asynchronous
   * query results to QueryAdapter.
   */
  private void paraInit() {
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    query.addQueryListener(new QueryAdapter(this));

    UIUtil.setAllComponentFont(this);
  }

  /**
   * Ends a polling run: it clears deltRun and the tick count, cancels the timer and leaves the bar
   * at 0. With no active run it returns at once, so a later call from ShowChartThread after
   * cancelAll has no effect.
   */
  private void stopDelt() {
    if (!running) {
      return;
    }
    deltRun = false;
    jProgressBar1.setValue(90 * 10);
    timeCount = 0;
    running = false;
    timer.cancel(); // Terminate the timer thread. future execution is canceled
    jProgressBar1.setValue(0);
  }

  /**
   * Starts a run once the start set has been accepted; a call while a run is active is ignored. It
   * resets the per-run thread state, then schedules the task at once and every 1000 ms after that
   * on a new Timer thread.
   */
  private void startDelt() {
    if (running) {
      return;
    }
    timeCount = 0;
    jProgressBar1.setValue(0);
    running = true;
    threadRunning = false;
    getDataAndShowChartThread = null;
    task = new TimerTask() {
      public void run() {
        // Every tick runs on the Timer thread, not on the Swing event thread.
        timeCount++;
        if (timeCount > TIME_OUT_COUNT) {
          // cancelAll calls stopDelt, which resets timeCount to 0 and clears deltRun. The rest of
          // this tick therefore still sets the bar to 0 and calls deltWorks once more before the
          // cancelled timer stops.
          cancelAll();
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "DELT Test Result",
                              "DELT Test Timeout!", "");
        }
        // In this linear part, tick 50 shows 500 of 900.
        if (timeCount < 80) {
          jProgressBar1.setValue(timeCount * 10);
        }
        else {
          jProgressBar1.setValue(jProgressBar1.getValue() + 2);
        }
        // Polls until deltWorks sees state 140, then calls startThread on each later tick.
        // threadRunning makes sure only the first of those ticks starts ShowChartThread.
        if (deltRun) {
          startThread();
        }
        else {
          deltRun = deltWorks();
        }
      }
    };
    timer = new java.util.Timer();
    timer.schedule(task, 0, 1000);
  }

  /**
   * Cancels the timer without touching running or the bar; destroy uses it. A null timer means no
   * run was ever started.
   */
  private void haltTelt() {
    if (timer != null) {
      timer.cancel();
    }
  }

  /**
   * Used for Cancel and for the timeout. It disables both buttons until ConfigResultAdapter gets
   * the restore result, stops the timer and interrupts the reader if it is still alive. It then
   * sends the restore set through stopDeltTest.
   */
  final void cancelAll() {
    startBtn.setEnabled(false);
    stopBtn.setEnabled(false);
    stopDelt();
    if (getDataAndShowChartThread != null &&
        getDataAndShowChartThread.isAlive()) {
      stopThread();
    }
    this.setBusyCursor();
    stopDeltTest();
  }

  /**
   * Starts ShowChartThread once per run, creating it if startDelt cleared the field.
   */
  final void startThread() {
    if (threadRunning) {
      return;
    }
    threadRunning = true;
    if (getDataAndShowChartThread == null) {
      getDataAndShowChartThread = new ShowChartThread(this);
    }
    getDataAndShowChartThread.start();
  }

  /**
   * interrupt only sets the thread's interrupt flag. ShowChartThread's run method does not test
   * that flag itself.
   */
  private void stopThread() {
    if (!threadRunning) {
      return;
    }
    threadRunning = false;
    getDataAndShowChartThread.interrupt();
    getDataAndShowChartThread = null;
  }

  /**
   * Removes the same x keys that showChart adds, with matching counts: 64, 32, 32, 512, 256 and
   * 256 points for data1 to data6. It then re-enables the port combo.
   */
  private void clearChart() {
    for (int i = 0; i < 128; i++) {
      if (i % 2 == 0) {
        data1.remove(i / 2, "");
      }
    }
    for (int i = 0; i < 64; i++) {
      if (i % 2 == 0) {
        data2.remove(i / 2, "");
      }

    }
    for (int i = 0; i < 32; i++) {
      data3.remove(i, "");
    }
    for (int i = 0; i < 1024; i++) {
      if (i % 2 == 0) {
        data4.remove(i / 2, "");
      }

    }
    for (int i = 0; i < 512; i++) {
      if (i % 2 == 0) {
        data5.remove(i / 2, "");
      }
    }
    for (int i = 0; i < 256; i++) {
      data6.remove(i, "");
    }
    portCbx.setEnabled(true);
  }

  /**
   * Plots deltResult rows 0 to 5 into data1 to data6, using the point index as x. Rows 0, 1, 3 and
   * 4 are read as byte pairs and rows 2 and 5 as one byte per point. For example, the first 64
   * bytes of row 1 give 32 points.
   */
  private void showChart() {
    // two-byte values are stored high byte first
    for (int i = 0; i < 128; i++) {
      if (i % 2 == 0) {
        // The pair at positions i and i+1 becomes one point at x = i/2. For example, bytes 3 and
        // 232 give 3*256+232 = 1000.
        data1.add(Double.parseDouble((i / 2) + ""),
                  Double.parseDouble( (deltResult[0][i] * 256 +
                                       deltResult[0][i + 1]) + ""), "");
      }
    }
    for (int i = 0; i < 64; i++) {
      if (i % 2 == 0) {
        data2.add(Double.parseDouble((i / 2) + ""),
                  Double.parseDouble( (deltResult[1][i] * 256 +
                                       deltResult[1][i + 1]) + ""), "");
      }

    }
    for (int i = 0; i < 32; i++) {
      // Single-byte rows plot each value from 0 to 255 as it is.
      data3.add(Double.parseDouble(i + ""),
                Double.parseDouble(deltResult[2][i] + ""), "");
    }
    for (int i = 0; i < 1024; i++) {
      if (i % 2 == 0) {
        data4.add(Double.parseDouble((i / 2) + ""),
                  Double.parseDouble( (deltResult[3][i] * 256 +
                                       deltResult[3][i + 1]) + ""), "");
      }
    }
    for (int i = 0; i < 512; i++) {
      if (i % 2 == 0) {
        data5.add(Double.parseDouble((i / 2) + ""),
                  Double.parseDouble( (deltResult[4][i] * 256 +
                                       deltResult[4][i + 1]) + ""), "");
      }
    }
    for (int i = 0; i < 256; i++) {
      data6.add(Double.parseDouble(i + ""),
                Double.parseDouble(deltResult[5][i] + ""), "");
    }
    // Labels each domain axis with the port in queryIndex and gives it a fixed tick step. The step
    // is 10 for charts 1, 4, 5 and 6, and 1 for charts 2 and 3, which have 32 points.
    XYPlot plot2 = (XYPlot) freeChart1.getPlot();
    plot2.getDomainAxis().setLabel("Port " + queryIndex + ":  DELT Test Result");
    NumberAxis numberaxis2 = (NumberAxis) plot2.getDomainAxis();
    numberaxis2.setTickUnit(new NumberTickUnit(10));

    XYPlot plot = (XYPlot) freeChart2.getPlot();
    plot.getDomainAxis().setLabel("Port " + queryIndex + ":  DELT Test Result");
    NumberAxis numberaxis = (NumberAxis) plot.getDomainAxis();
    numberaxis.setTickUnit(new NumberTickUnit(1));

    XYPlot plot1 = (XYPlot) freeChart3.getPlot();
    plot1.getDomainAxis().setLabel("Port " + queryIndex + ":  DELT Test Result");
    NumberAxis numberaxis1 = (NumberAxis) plot1.getDomainAxis();
    numberaxis1.setTickUnit(new NumberTickUnit(1));

    XYPlot plot3 = (XYPlot) freeChart4.getPlot();
    plot3.getDomainAxis().setLabel("Port " + queryIndex + ":  DELT Test Result");
    NumberAxis numberaxis3 = (NumberAxis) plot3.getDomainAxis();
    numberaxis3.setTickUnit(new NumberTickUnit(10));

    XYPlot plot4 = (XYPlot) freeChart5.getPlot();
    plot4.getDomainAxis().setLabel("Port " + queryIndex + ":  DELT Test Result");
    NumberAxis numberaxis4 = (NumberAxis) plot4.getDomainAxis();
    numberaxis4.setTickUnit(new NumberTickUnit(10));

    XYPlot plot5 = (XYPlot) freeChart6.getPlot();
    plot5.getDomainAxis().setLabel("Port " + queryIndex + ":  DELT Test Result");
    NumberAxis numberaxis5 = (NumberAxis) plot5.getDomainAxis();
    numberaxis5.setTickUnit(new NumberTickUnit(10));
  }

  /**
   * Returns the profile index for the selected port under the current deviceType, which the
   * line-profile OIDs need.
   */
  private String getIndex() {
    return AMAIndexUtil.getProfileIndexByLinePortIndex(portCbx.getSelectedIndex() + 1, deviceType);
  }

  /**
   * Reads, synchronously through query, the column the code uses as the port's admin status,
   * indexed by the DSL ifIndex mapped from the selected port. isGetDsl treats a null result as a
   * failed read.
   */
  private Object getDslStatus() {
    int portIndex = portCbx.getSelectedIndex() + 1;
    String dslStatusOid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.
        getDslIfIndexByLinePortIndex(portIndex, deviceType);
    return query.queryValuesSynch(dslStatusOid);
  }

  /**
   * A null value means the status read failed. The method then shows the query's error text,
   * restores the cursor and re-enables Start so the user can retry, and the caller sends no set
   * group.
   */
  private boolean isGetDsl(Object ifAdminStatus) {
    if ( (SnmpInt) ifAdminStatus == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
      this.setNormalCursor();
      startBtn.setEnabled(true);
      return false;
    }
    return true;
  }

  /**
   * The value 1 counts as up and any other integer as not up. The argument must be an SnmpInt.
   */
  private boolean isDslUp(Object ifAdminStatus) {
    if ( ( (SnmpInt) ifAdminStatus).intValue() == 1) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Reads the selected port's profile name into profileName so that stopDeltTest can restore it. A
   * null or SnmpNull result stops the start: the cursor and Start button are restored, and either
   * a timeout text or the last SNMP error is shown.
   */
  private boolean getProfileName() {
    int portIndex = portCbx.getSelectedIndex() + 1;
    Object value = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." +
                                        portIndex);
    if (value != null && value instanceof SnmpNull == false) {
      profileName = ( (SnmpString) ( (SnmpVar) value)).toString();
      return true;
    }
    else {
      this.setNormalCursor();
      startBtn.setEnabled(true);
      if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this), "Query Result",
                       "Time out. Maybe device is unreachable or SNMP community is read only.",
                       0);
      }
      else {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this), "Query Result",
                       snmpUtil.getLastErrorString(), 0);
      }
      return false;
    }
  }

  /**
   * Reads the four line-profile columns for the selected port's profile index in one multi-value
   * query and keeps the returned array. A failure is handled as in getProfileName.
   */
  private boolean getLineProfileState() {
    String profileIndex = getIndex();
    String[] lineProfileOids = new String[4];
    for (int i = 0; i < lineProfileOidList.length; i++) {
      lineProfileOids[i] = lineProfileOidList[i] + profileIndex;
    }
    Object value = snmpUtil.queryValues(lineProfileOids, SNMPUtil.QUERY_TYPE_MULTI);
    if ( (value != null) && (value instanceof SnmpNull == false)) {
      lineProfileOldValues = (SnmpVar[]) value;
      return true;
    }
    else {
      this.setNormalCursor();
      startBtn.setEnabled(true);
      if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this), "Query Result",
                       "Time out. Maybe device is unreachable or SNMP community is read only.",
                       0);
      }
      else {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this), "Query Result",
                       snmpUtil.getLastErrorString(), 0);
      }
      return false;
    }
  }

  /**
   * Builds one SNMP set group and sends it with setValues. This panel is registered as the config
   * listener first, so the result arrives later in setResult. resetGroupAttributes drops anything
   * left over from an earlier group. If the status read fails, nothing is sent.
   */
  private void startDeltTest() {
    snmpUtil.resetGroupAttributes();
    snmpUtil.removeConfigResultListener();
    snmpUtil.setConfigResultListener(this);
    int portIndex = portCbx.getSelectedIndex() + 1;
    getIndex();
    Object dslStatus = getDslStatus();

    if (isGetDsl(dslStatus)) {
      // When the port reads as up, the group first sets its admin status to 2. The same OID is
      // queued again with 1 at the end of the group.
      if (isDslUp(dslStatus)) {
        String dslAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.
            getDslIfIndexByLinePortIndex(portIndex, deviceType);
        snmpUtil.addGroupAttribute(dslAdminStatusOid, new SnmpInt(2));
      }
      // The test column is queued here with 0 and again with 1 after the profile changes, so the
      // group carries both values in that order.
      String dslDeltTestOid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.10." +
          AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
      snmpUtil.addGroupAttribute(dslDeltTestOid, new SnmpInt(0));
      try {
        // The row suffix is ".4" followed by "DELT" as converted by DataConverter. stopDeltTest
        // builds the same suffix, so both methods address the same line-profile row.
        String lineProfileOid = ".4" +
            DataConverter.convertStringIndexToOid("DELT");
        String lineProfileRowStatusOid =
            ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.23" + lineProfileOid;
        // The row status column of that row gets 4 here and the name column gets 1. stopDeltTest
        // later queues 6 on the same row status column.
        snmpUtil.addGroupAttribute(lineProfileRowStatusOid, new SnmpInt(4));
        String lineProfileNameOid =
            ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.2" + lineProfileOid;
        snmpUtil.addGroupAttribute(lineProfileNameOid, new SnmpInt(1));
        //port profile
        String portProfileOid = ".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2."
            + portIndex;
        snmpUtil.addGroupAttribute(portProfileOid, new SnmpString("DELT"));
        // The one-second sleep blocks the calling thread before setValues runs. Any exception in
        // this block, including one from DataConverter, is caught and ignored, and the later
        // attributes are still added.
        Thread.sleep(1000);
      }
      catch (Exception ex) {}
      dslDeltTestOid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.10." +
          AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
      snmpUtil.addGroupAttribute(dslDeltTestOid, new SnmpInt(1));
      String dslAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.
          getDslIfIndexByLinePortIndex(portIndex, deviceType);
      snmpUtil.addGroupAttribute(dslAdminStatusOid, new SnmpInt(1));
      try {
        // If setValues throws, Start is re-enabled and Cancel stays disabled, because no run was
        // started.
        snmpUtil.setValues("ADSL2DELTTestStart");
      }
      catch (Exception ex1) {
        startBtn.setEnabled(true);
        stopBtn.setEnabled(false);
        this.setNormalCursor();
        ex1.printStackTrace();
      }
    }
  }

  /**
   * Builds the restore group, in this order: admin status down if the port is up, profileName back
   * on the port, 6 on the row status of the "DELT" row, 0 in the test column and admin status 1.
   * It then sends the group. The listener is switched to ConfigResultAdapter first, so the result
   * re-enables Start instead of calling startDelt.
   */
  private void stopDeltTest() {
    snmpUtil.resetGroupAttributes();
    snmpUtil.removeConfigResultListener();
    snmpUtil.setConfigResultListener(new ConfigResultAdapter());
    int portIndex = portCbx.getSelectedIndex() + 1;
    getIndex();
    Object dslStatus = getDslStatus();

    if (isGetDsl(dslStatus)) {
      if (isDslUp(dslStatus)) {
        String dslAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.
            getDslIfIndexByLinePortIndex(portIndex, deviceType);
        snmpUtil.addGroupAttribute(dslAdminStatusOid, new SnmpInt(2));
      }
      try {
        String portProfileOid = ".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + portIndex;
        // The port profile OID is queued here and again below through the array overload, both
        // times with profileName.
        snmpUtil.addGroupAttribute(portProfileOid, new SnmpString(profileName));
        String lineProfileOid = ".4" + DataConverter.convertStringIndexToOid("DELT");
        String lineProfileRowStatusOid =
            ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.23" + lineProfileOid;
        snmpUtil.addGroupAttribute(lineProfileRowStatusOid, new SnmpInt(6));
      }
      catch (Exception ex) {}
      String[] portProfileOids = new String[1];
      portProfileOids[0] = ".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + portIndex;
      SnmpVar[] portProfileValues = new SnmpVar[1];
      portProfileValues[0] = new SnmpString(profileName);
      snmpUtil.addGroupAttribute(portProfileOids, portProfileValues);
      String dslDeltTestOid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.10." +
          AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex,
                                                    deviceType);
      snmpUtil.addGroupAttribute(dslDeltTestOid, new SnmpInt(0));
      String dslAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.
          getDslIfIndexByLinePortIndex(portIndex, deviceType);
      snmpUtil.addGroupAttribute(dslAdminStatusOid, new SnmpInt(1));
      try {
        snmpUtil.setValues("ADSL2DELTTestStop");
      }
      catch (Exception ex1) {
        startBtn.setEnabled(true);
        // After an exception both buttons are enabled, so the user can press Cancel again.
        stopBtn.setEnabled(true);
        this.setNormalCursor();
        ex1.printStackTrace();
      }
    }
  }

  /**
   * Reads the port's operational state once, shows its name in opStateTF and returns true only for
   * 140. A null read returns false, and the timer polls again on the next tick. Both the timer
   * task and ConfigResultAdapter call it.
   */
  final boolean deltWorks() {
    int portIndex = portCbx.getSelectedIndex() + 1;
    String dslOpStateOid = ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.1." + AMAIndexUtil.
        getDslIfIndexByLinePortIndex(portIndex,deviceType);
    SnmpVar dslOpState = query.queryValuesSynch(dslOpStateOid);
    if (dslOpState == null) {
      return false;
    }
    int stateValue = ( (SnmpInt)dslOpState).intValue();
    opStateTF.setText(getOpState(stateValue));
    // 140 = delt
    if (stateValue == 140) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Turns a state number into text, for example 139 into "deltTraining" and 140 into "delt". Any
   * value not listed gives an empty string, which leaves the field blank.
   */
  private String getOpState(int stateValue) {
    String stateStr = "";
    switch ( stateValue) {
      case 0:
        stateStr = "idle";
        break;
      case 1:
        stateStr = "data";
        break;
      case 8:
        stateStr = "bootupLoad";
        break;
      case 16:
        stateStr = "handshake";
        break;
      case 24:
        stateStr = "training";
        break;
      case 26:
        stateStr = "framerSync";
        break;
      case 27:
        stateStr = "fastRetrainInProg";
        break;
      case 46:
        stateStr = "discovery";
        break;
      case 128:
        stateStr = "llTest";
        break;
      case 131:
        stateStr = "dlTest";
        break;
      case 132:
        stateStr = "txTest";
        break;
      case 133:
        stateStr = "atmLpTest";
        break;
      case 139:
        stateStr = "deltTraining";
        break;
      case 140:
        stateStr = "delt";
        break;
    }
    return stateStr;
  }

  /**
   * Reads the eight result columns for the selected port's ifIndex with one request per OID and
   * keeps each value as it was returned. The loop carries on past a failed read, and the method
   * always returns an eight-slot array.
   */
  private Object getDataByMultiTimes(){
    SnmpVar[] result = new SnmpVar[8];
    int portIndex = portCbx.getSelectedIndex() + 1;
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
    for (int i = 0; i < deltResultOidList.length; i++) {
      String oid = deltResultOidList[i] + dslIfIndex;
      result[i] = (SnmpVar)snmpUtil.queryValues(oid);
    }
    return result;
  }

  /**
   * Fills deltResult, the rate fields and queryIndex from the device. The error branch runs when
   * any single read failed and left a null in the array from getDataByMultiTimes.
   */
  private boolean getDeltTestResult() {
    int portIndex = portCbx.getSelectedIndex() + 1;
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
    String[] deltResultOids = new
        String[deltResultOidList.length];
    for (int i = 0; i < deltResultOidList.length; i++) {
      deltResultOids[i] = deltResultOidList[i] + dslIfIndex;
    }
    Object value = getDataByMultiTimes();
    // On this error branch queryIndex, deltResult and the rate fields keep their earlier contents.
    if (value == null || value instanceof SnmpNull || java.util.Arrays.asList((SnmpVar[])value).contains(null)) {
      if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this), "Query Result",
                       "Time out. Maybe device is unreachable or SNMP community is read only.",
                       0);
      }
      else {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this), "Query Result",
                       snmpUtil.getLastErrorString(), 0);
      }
      return false;
    }
    else {
      // Set only after every read worked, so the axis labels name the port these values came from.
      queryIndex = portIndex;
      deltResultValues = (SnmpVar[]) value;
      // keep each byte as an unsigned value
      for (int i = 0; i < 6; i++) {
        byte[] tempByte = deltResultValues[i].toBytes();
        int tempInt = 0;
        for (int j = 0; j < tempByte.length; j++) {
          // Java bytes are signed, so -56 becomes 256 + (-56) = 200 while 100 stays 100.
          if (tempByte[j] < 0) {
            tempInt = 256 + tempByte[j];
          }else{
            tempInt = tempByte[j];
          }
          deltResult[i][j] = tempInt;
        }
      }
      // Integer division by 1000: a device value of 24576000 shows as 24576, and 999 shows as 0.
      long tempAtucRate = ( (SnmpUnsignedInt) deltResultValues[6]).longValue() / 1000;
      long tempAturRate = ( (SnmpUnsignedInt) deltResultValues[7]).longValue() / 1000;
      atucRateTF.setText(String.valueOf(tempAtucRate));
      aturRateTF.setText(String.valueOf(tempAturRate));
      return true;
    }
  }

  /**
   * Runs the first half of the start sequence on the calling thread: busy cursor, Start disabled,
   * then the profile name read. If that read fails it has already restored the UI, so this method
   * just returns. Otherwise startDeltTest sends the set and setResult carries the sequence on.
   */
  public void startBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    startBtn.setEnabled(false);
    if (!getProfileName()) {
      return;
    }
    startDeltTest();
  }

  public void stopBtn_actionPerformed(ActionEvent e) {
    cancelAll();

  }

  public void reportBtn_actionPerformed(ActionEvent e) {

  }

  /**
   * Sets both buttons to the same enabled state.
   */
  private void setButtonState(boolean isOn) {
    startBtn.setEnabled(isOn);
    stopBtn.setEnabled(isOn);
  }

  private void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Stand-alone entry point. It builds the panel with a null applet, passes debug true to query
   * and calls SNMPUtil.initForTest before showing the panel in a frame that exits on close.
   * customInit is not called here, so deviceType stays 3.
   */
  public static void main(String[] args) {
    ADSL2DELTTestScreen pi = new ADSL2DELTTestScreen(null);
    pi.setDebug(true);
    SNMPUtil.initForTest(pi);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(pi, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Copies host properties into the current ParameterObject. Once destroy has set po to null, the
   * call does nothing.
   */
  public void setProperties(Properties p) {
    if (po != null) {
      po.setParameters(p);
    }
  }

  /**
   * Host initialisation: it gives po to both SNMP helpers, switches deviceType to 5, selects the
   * port given by the PortIndex parameter and starts the chart-clearing thread. For example,
   * PortIndex equal to the minimum DSL ifIndex plus 4 gives logical port 5 and selects "Port 5" at
   * index 4.
   */
  public void customInit(Applet applet) {
    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);
    deviceType = 5;
    int logicPortIndex = 1;
    if (po.getParameter("PortIndex") != null) {
      // A PortIndex that is not numeric makes parseInt throw NumberFormatException.
      int dslIfIndex = Integer.parseInt( (String) po.getParameter("PortIndex"));
      logicPortIndex = dslIfIndex - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
    }
    // A logical port of 0 clears the selection. Above 48 or below 0, JComboBox.setSelectedIndex
    // throws IllegalArgumentException.
    portCbx.setSelectedIndex(logicPortIndex - 1);
    clearChartThread.start();
  }

  /**
   * Teardown: stops the reader and the timer, then unregisters from po and drops it. After this,
   * setProperties and getParameter skip po.
   */
  public void destroy() {
    stopThread();

    haltTelt();
    if (po != null) {
      po.removeParameterChangeListener(this);
      po = null;
    }
    if (query != null) {
    }
    if (snmpUtil != null) {
    }
  }

  /**
   * The event's new value must be a Boolean; true re-runs customInit.
   */
  public void propertyChange(PropertyChangeEvent p1) {
    boolean booleanValue = ( (Boolean) p1.getNewValue()).booleanValue();
    if (booleanValue) {
      this.customInit(null);
    }
  }

  public void parameterChanged(ParameterObject paramObject) {
  }

  /**
   * Registers this panel for change events on the current po. parameterChanged does nothing with
   * them.
   */
  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * query must already exist, so this works only after paraInit has run.
   */
  public void setDebug(boolean flag) {
    query.setDebug(flag);
    this.isDebug = flag;
  }

  /**
   * Looks up the key in po first. If po has no value, it asks the applet, or Utility.getParameter
   * when there is no applet. The built-in defaults apply only in that fallback and only for the
   * listed keys, so any other missing key returns null.
   */
  public String getParameter(String key) {
    String result = null;
    if (po != null && po.getParameter(key) != null) {
      result = (String) po.getParameter(key);
    }
    else {
      if (applet != null) {
        result = applet.getParameter(key);
      }
      else {
        result = (String) Utility.getParameter(key);
      }
      //No value got for this key.
      //Let us return some default values so that the application works.
      if (result == null) {
        if (key.equals("HOST")) {
          result = "localhost";
        }
        if (key.equals("MS_HOST")) {
          result = "localhost";
        }
        if (key.equals("MS_MODE")) {
          result = "3";
        }
        if (key.equals("PORT")) {
          result = "161";
        }
        if (key.equals("MS_PORT")) {
          result = "9001";
        }
        if (key.equals("CLIENT_CLASS_NAME")) {
          result = "com.adventnet.management.transport.TcpClientTransportImpl";
        }
        if (key.equals("CLIENT_SERVER")) {
          result = "TCP";
        }
        if (key.equals("URLPREFIX")) {
          result = "./projects/MiniDslamChassis/xml";
        }
      }
    }
    return result;
  }

  /**
   * Replaces po and registers this panel for changes on the new object.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  /**
   * Receives the result of the start group sent by startDeltTest. On success the polling run
   * starts and Cancel becomes available. On failure the device's reply is shown, Start is
   * re-enabled and the cursor is restored.
   */
  public void setResult(ConfigResultEvent event) {
    if (SNMPUtil.isConfigSuccess(event)) {
      startDelt();
      stopBtn.setEnabled(true);
    }
    else {
      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);

      startBtn.setEnabled(true);
      this.setNormalCursor();
    }
  }

  /**
   * startBtn_keyPressed
   *
   * @param e KeyEvent
   */
  public void startBtn_keyPressed(KeyEvent e) {
    // Enter on the focused, enabled button acts like a click. The event is passed as null, which
    // startBtn_actionPerformed never reads.
    if (e.getKeyCode() == KeyEvent.VK_ENTER
        && startBtn.hasFocus()
        && startBtn.isEnabled()) {
      startBtn_actionPerformed(null);
    }
  }

  /**
   * stopBtn_keyPressed
   *
   * @param e KeyEvent
   */
  public void stopBtn_keyPressed(KeyEvent e) {
    // Same as the Start key handler, but for Cancel.
    if (e.getKeyCode() == KeyEvent.VK_ENTER
        && stopBtn.hasFocus()
        && stopBtn.isEnabled()) {
      stopBtn_actionPerformed(null);
    }
  }

  /**
   * Receives the result of the restore group from stopDeltTest. Success re-enables Start, disables
   * Cancel and reads the operational state again so that opStateTF shows the state after the
   * restore. Failure shows the reply and enables both buttons for another try. The cursor is
   * restored in every case.
   */
  class ConfigResultAdapter
      implements ConfigResultListener {

    public ConfigResultAdapter() {
    }

    @Override
    public void setResult(ConfigResultEvent event) {
      if (SNMPUtil.isConfigSuccess(event)) {
        startBtn.setEnabled(true);
        stopBtn.setEnabled(false);
        deltWorks();
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), event);
        startBtn.setEnabled(true);
        stopBtn.setEnabled(true);
      }
      setNormalCursor();
    }
  }

  /**
   * Receives results of asynchronous queries made through query. A non-null result only restores
   * the cursor. A null result shows a timeout text for error code 22, or the query's error string
   * otherwise, and then calls breakQuery.
   */
  class QueryAdapter
      extends AskeyQueryAdapter {

    ADSL2DELTTestScreen adaptee = null;

    public QueryAdapter(ADSL2DELTTestScreen adaptee) {
      this.adaptee = adaptee;
    }

    public void setQueryResultSet(SnmpVar[] snmpvar, int mode) {
      if (snmpvar != null) {
        int tempVal1 = 0;

        if (mode == 1) {
          tempVal1 = ( (SnmpInt) snmpvar[0]).intValue();

        }
        setNormalCursor();
      }
      else {
        setNormalCursor();
        if (query.getErrorCode() == 22) {
          SNMPUtil.
              showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                         0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                              query.getErrorString());
        }
        query.breakQuery();
      }
    }
  }


  /**
   * Runs clearChart on its own thread, started from customInit.
   */
  static class ClearChartThread
      extends Thread {
    private final ADSL2DELTTestScreen owner;

    ClearChartThread(ADSL2DELTTestScreen owner) {
      this.owner = owner;
    }

    public void run() {
      owner.clearChart();
    }
  }

  /**
   * The reader that startThread starts once deltRun is true. Its run method performs the end of a
   * test.
   */
  static class ShowChartThread
      extends Thread {
    private final ADSL2DELTTestScreen owner;

    ShowChartThread(ADSL2DELTTestScreen owner) {
      this.owner = owner;
    }

    /**
     * The order matters. The port settings are restored as soon as the results are read, the
     * charts are drawn next, and the timer stops last. If the read fails, the port settings are
     * restored and the timer stopped without a chart.
     */
    public void run() {
      boolean read = owner.getDeltTestResult();
      // The restore result goes to ConfigResultAdapter, which re-enables Start once it succeeds.
      owner.stopDeltTest();
      if (read)
        owner.showChart();
      // If cancelAll has already ended the run, stopDelt returns at once.
      owner.stopDelt();
    }
  }
}
