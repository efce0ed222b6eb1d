/*
 * Runs a dual-ended line test on one of 48 DSL ports over SNMP and plots the byte arrays the
 * device returns. Start reads the port's current line profile name, then sends one grouped SNMP
 * set that takes the port down if it is up, puts it on a profile called DELT, writes several
 * vendor objects and brings the port up again. A successful reply starts a one-second Timer that
 * shows the port's operational state and advances a progress bar. Once the state reads 140, the
 * next tick starts a ShowChartThread, which reads eight result values, sends a second grouped set
 * restoring the saved profile, fills the chart datasets and cancels the timer. Cancel, or a
 * timeout after 120 ticks, sends the same restore set through cancelAll. The running, deltRun,
 * threadRunning and static timeCount fields are read and written from the Swing thread, the Timer
 * thread and the chart thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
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
import org.jfree.data.xy.CategoryTableXYDataset;

/**
 * Acts as ConfigResultListener only for the start set's reply; the restore set reports to
 * ConfigResultAdapter instead.
 */
public class ADSL2DELTTestScreen extends JPanel implements ParameterChangeListener,
        CustomInterface, PropertyChangeListener, ConfigResultListener {
    /**
     * Line profile name of the selected port, read by getProfileName before a test and written
     * back to the port by stopDeltTest; it stays "none" until a read succeeds.
     */
    public String profileName = "none";
    /**
     * Set by setProperties; customInit reads DEVICE_TYPE from it, so setProperties must be called
     * first.
     */
    Properties props;
    private boolean isDebug = false;
    /**
     * Parameter source for snmpUtil and query, and the first place getParameter looks; destroy
     * sets it to null.
     */
    private ParameterObject po = new ParameterObject();
    private SNMPUtil snmpUtil = null;
    private AskeyDataQuery query = null;
    private Applet applet = null;
    /**
     * Passed to every AMAIndexUtil conversion; it is 3 until customInit replaces it with the
     * DEVICE_TYPE property.
     */
    private int deviceType = 3;
    private boolean getResultSuccess = false;
    /**
     * Ticks of the current test timer, one per second. Being static, it is shared by every
     * instance of this screen.
     */
    static int timeCount = 0;
    /**
     * The timeout fires on the 121st tick, so a run is cancelled about two minutes after it
     * starts.
     */
    private final static int TIME_OUT_COUNT = 120;
    /**
     * Becomes true when deltWorks sees operational state 140; from then on each tick calls
     * startThread instead of polling the state.
     */
    boolean deltRun = false;
    /**
     * Result thread of the current run; startDelt sets it to null before each run.
     */
    private Thread getDataAndShowChartThread = null;
    /**
     * Guards startThread, so the ticks after deltRun becomes true start the result thread at most
     * once per run.
     */
    private boolean threadRunning = false;
    /**
     * Port number of the last successful result read; the chart axis labels use it, so they name
     * the port the data came from even if the combo box changes afterwards.
     */
    private int queryIndex = -1;
    /**
     * Empties every chart dataset when customInit starts it.
     */
    private ClearChartThread clearChartThread = new ClearChartThread(this);

    /**
     * Column OIDs completed with the profile index from getIndex and read together by
     * getLineProfileState.
     */
    private String lineProfileOidList[] =
        {
                ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.25." };

    /**
     * Reply of getLineProfileState, in the order of lineProfileOidList.
     */
    private SnmpVar[] lineProfileOldValues = new SnmpInt[4];

    /**
     * Result column OIDs completed with the DSL ifIndex. Entries 0 to 5 are byte strings decoded
     * into deltResult rows 0 to 5; entries 6 and 7 are the ATUC and ATUR current attainable rate
     * columns of the standard ADSL line MIB, read as unsigned integers in bit/s.
     */
    private String deltResultOidList[] =
        {
                ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.26.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.28.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.30.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.12.1.6.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.12.1.8.",
                ".1.3.6.1.4.1.3646.1300.8.1.2.12.1.10.",
                ".1.3.6.1.2.1.10.94.1.1.2.1.8.",
                ".1.3.6.1.2.1.10.94.1.1.3.1.8." };
    /**
     * Last successful result read, in the order of deltResultOidList.
     */
    private SnmpVar[] deltResultValues = new SnmpVar[8];

    /**
     * One row per byte-string result, each entry an unsigned byte from 0 to 255. A read overwrites
     * only the first bytes.length entries of a row, and showChart reads at most the first 1024 of
     * any row.
     */
    private int[][] deltResult = new int[6][2048];

    /**
     * True from startDelt until stopDelt, so a second start reply cannot schedule a second timer
     * and a second stop does nothing.
     */
    private boolean running = false;
    /**
     * A new Timer is created on each startDelt, since a cancelled java.util.Timer cannot schedule
     * tasks again.
     */
    private Timer timer;
    private TimerTask task;

    /**
     * Charts 1 to 6 draw dataset to dataset6 in order. Charts 2, 3, 5 and 6 sit in jPanel4,
     * jPanel5, jPanel7 and jPanel8, the four tabs of jTabbedPane1; charts 1 and 4 sit in jPanel3
     * and jPanel6.
     */
    ChartPanel cp1 = null;
    ChartPanel cp2 = null;
    ChartPanel cp3 = null;
    ChartPanel cp4 = null;
    ChartPanel cp5 = null;
    ChartPanel cp6 = null;
    JFreeChart fc1 = null;
    JFreeChart fc2 = null;
    JFreeChart fc3 = null;
    JFreeChart fc4 = null;
    JFreeChart fc5 = null;
    JFreeChart fc6 = null;
    /**
     * x is the point number and y the decoded value; every point goes into the series named by the
     * empty string, which clearChart must use too.
     */
    CategoryTableXYDataset dataset = null;
    CategoryTableXYDataset dataset2 = null;
    CategoryTableXYDataset dataset3 = null;
    CategoryTableXYDataset dataset4 = null;
    CategoryTableXYDataset dataset5 = null;
    CategoryTableXYDataset dataset6 = null;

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
     * Range 0 to 900; the timer task raises it by 10 per tick for the first 79 ticks and by 2
     * after that.
     */
    JProgressBar jProgressBar1 = new JProgressBar(0, 900);
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * With no applet, getParameter falls back to Utility and the built-in defaults.
     */
    public ADSL2DELTTestScreen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because paraInit hands it to SNMPUtil and AskeyDataQuery.
     */
    public ADSL2DELTTestScreen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the port and state fields on top with the progress bar below them, the four chart
     * tabs in the centre and Start and Cancel at the bottom. Cancel starts disabled; a successful
     * start reply enables it.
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
        stopBtn.addKeyListener(new ADSL2DELTTestScreen_stopBtn_keyAdapter(this));
        stopBtn.addActionListener(new ADSL2DELTTestScreen_stopBtn_actionAdapter(this));
        startBtn.setText("Start");
        startBtn.addKeyListener(new ADSL2DELTTestScreen_startBtn_keyAdapter(this));
        startBtn.addActionListener(new ADSL2DELTTestScreen_startBtn_actionAdapter(this));
        jPanel9.setLayout(borderLayout2);
        jPanel10.setLayout(gridBagLayout2);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(startBtn, null);
        jPanel2.add(stopBtn, null);
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(atucRateTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 15),
                0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jTabbedPane1.add(jPanel4, "ATUC HLOGpsus");
        jTabbedPane1.add(jPanel5, "ATUC QLNpsus");
        jTabbedPane1.add(jPanel7, "ATUR HLOGpsds");
        jTabbedPane1.add(jPanel8, "ATUR QLNpsds");
        jPanel9.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel9, BorderLayout.NORTH);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel9.add(jPanel10, BorderLayout.SOUTH);
        jPanel10.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5),
                0, 0));
        jPanel1.add(opStateTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5),
                0, 0));
        jPanel1.add(aturRateTF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5),
                0, 0));
        jPanel1.add(portCbx, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 15), 0, 0));

        // paraInit creates snmpUtil and query, which setDebug, customInit and both button handlers
        // use, so those must not be called before construction finishes.
        screenInit();
        freeChartInit();
        paraInit();
    }

    /**
     * Builds six XY line charts with no legend, tooltips on and no URLs, a white-to-red horizontal
     * gradient over 1000 pixels, a blue series, an x axis that starts flush at the first point and
     * a y axis with integer ticks that always includes zero. Charts 1 to 3 also draw vertical
     * gridlines.
     */
    private void freeChartInit() {
        dataset = new CategoryTableXYDataset();
        fc1 = ChartFactory.createXYLineChart("", "", "", dataset, PlotOrientation.VERTICAL, false,
                true, false);
        fc1.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));

        XYPlot plot1 = (XYPlot) fc1.getPlot();
        plot1.setDomainGridlinesVisible(true);
        plot1.getRenderer().setSeriesPaint(0, Color.BLUE);
        NumberAxis xAxis = (NumberAxis) plot1.getDomainAxis();
        xAxis.setLowerMargin(0.0);
        NumberAxis y1Axis = (NumberAxis) plot1.getRangeAxis();
        y1Axis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        y1Axis.setAutoRangeIncludesZero(true);
        cp1 = new ChartPanel(fc1, true);
        jPanel3.setLayout(new BorderLayout());
        jPanel3.add(cp1, BorderLayout.CENTER);

        dataset2 = new CategoryTableXYDataset();
        fc2 = ChartFactory.createXYLineChart("", "", "", dataset2, PlotOrientation.VERTICAL, false,
                true, false);
        fc2.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        XYPlot plot2 = (XYPlot) fc2.getPlot();
        plot2.getRenderer().setSeriesPaint(0, Color.BLUE);
        plot2.setDomainGridlinesVisible(true);
        NumberAxis xAxis2 = (NumberAxis) plot2.getDomainAxis();
        xAxis2.setLowerMargin(0.0);
        NumberAxis y1Axis2 = (NumberAxis) plot2.getRangeAxis();
        y1Axis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        y1Axis2.setAutoRangeIncludesZero(true);
        cp2 = new ChartPanel(fc2, true);
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(cp2, BorderLayout.CENTER);

        dataset3 = new CategoryTableXYDataset();
        fc3 = ChartFactory.createXYLineChart("", "", "", dataset3, PlotOrientation.VERTICAL, false,
                true, false);
        fc3.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        XYPlot plot3 = (XYPlot) fc3.getPlot();
        plot3.getRenderer().setSeriesPaint(0, Color.BLUE);
        plot3.setDomainGridlinesVisible(true);
        NumberAxis xAxis3 = (NumberAxis) plot3.getDomainAxis();
        NumberAxis y1Axis3 = (NumberAxis) plot3.getRangeAxis();
        y1Axis3.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        y1Axis3.setAutoRangeIncludesZero(true);
        xAxis3.setLowerMargin(0.0);
        cp3 = new ChartPanel(fc3, true);
        jPanel5.setLayout(new BorderLayout());
        jPanel5.add(cp3, BorderLayout.CENTER);

        dataset4 = new CategoryTableXYDataset();
        fc4 = ChartFactory.createXYLineChart("", "", "", dataset4, PlotOrientation.VERTICAL, false,
                true, false);
        fc4.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        XYPlot plot4 = (XYPlot) fc4.getPlot();
        plot4.getRenderer().setSeriesPaint(0, Color.BLUE);
        NumberAxis xAxis4 = (NumberAxis) plot4.getDomainAxis();
        xAxis4.setLowerMargin(0.0);
        NumberAxis y1Axis4 = (NumberAxis) plot4.getRangeAxis();
        y1Axis4.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        y1Axis4.setAutoRangeIncludesZero(true);
        cp4 = new ChartPanel(fc4, true);
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(cp4, BorderLayout.CENTER);

        dataset5 = new CategoryTableXYDataset();
        fc5 = ChartFactory.createXYLineChart("", "", "", dataset5, PlotOrientation.VERTICAL, false,
                true, false);
        fc5.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));

        XYPlot plot5 = (XYPlot) fc5.getPlot();
        plot5.getRenderer().setSeriesPaint(0, Color.BLUE);
        NumberAxis xAxis5 = (NumberAxis) plot5.getDomainAxis();
        xAxis5.setLowerMargin(0.0);
        NumberAxis y1Axis5 = (NumberAxis) plot5.getRangeAxis();
        y1Axis5.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        y1Axis5.setAutoRangeIncludesZero(true);
        cp5 = new ChartPanel(fc5, true);
        jPanel7.setLayout(new BorderLayout());
        jPanel7.add(cp5, BorderLayout.CENTER);

        dataset6 = new CategoryTableXYDataset();
        fc6 = ChartFactory.createXYLineChart("", "", "", dataset6, PlotOrientation.VERTICAL, false,
                true, false);
        fc6.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        XYPlot plot6 = (XYPlot) fc6.getPlot();
        plot6.getRenderer().setSeriesPaint(0, Color.BLUE);
        NumberAxis xAxis6 = (NumberAxis) plot6.getDomainAxis();
        xAxis6.setLowerMargin(0.0);
        NumberAxis y1Axis6 = (NumberAxis) plot6.getRangeAxis();
        y1Axis6.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        y1Axis6.setAutoRangeIncludesZero(true);
        cp6 = new ChartPanel(fc6, true);
        jPanel8.setLayout(new BorderLayout());
        jPanel8.add(cp6, BorderLayout.CENTER);
    }

    /**
     * Adds 48 entries, so combo index i stands for port i + 1 wherever the code reads
     * getSelectedIndex().
     */
    private void screenInit() {
        for (int i = 1; i <= 48; i++) {
            portCbx.addItem("Port " + i);
        }

    }

    /**
     * 初始化
     */
    private void paraInit() {
        // snmpUtil carries the grouped sets and the one-off result reads; query carries the
        // admin-status and operational-state reads, and its replies also go to QueryAdapter.
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Ends the polling side of a run: clears deltRun and timeCount, cancels the timer and empties
     * the progress bar. It returns at once when no run is active, so ShowChartThread and cancelAll
     * may both call it for the same run.
     */
    private void stopDelt() {
        if (!running) {
            return;
        }
        deltRun = false;
        jProgressBar1.setValue(900);
        timeCount = 0;
        running = false;
        timer.cancel();
        jProgressBar1.setValue(0);
    }

    /**
     * Starts polling once the start set has succeeded. The per-run state, including threadRunning
     * and the thread reference, is reset first so this run can start its own result thread.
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

        // Runs on the Timer thread. Each tick counts, checks the timeout and moves the bar, then
        // either polls the operational state or, once state 140 was seen on an earlier tick, calls
        // startThread, which acts only on its first call of the run.
        task = new TimerTask() {
            public void run() {
                timeCount++;
                // On the 121st tick cancelAll stops the run and sends the restore set; stopDelt
                // inside it resets timeCount to 0 and clears deltRun, so the rest of this tick
                // sets the bar to 0 and polls the state once more.
                if (timeCount > TIME_OUT_COUNT) {
                    cancelAll();
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "DELT Test Result",
                            "DELT Test Timeout!", "");
                }

                // Example: tick 50 gives 500 and tick 79 gives 790, then tick 80 gives 792 and
                // tick 120 gives 872, so the bar stays below its maximum of 900 while the run
                // lasts.
                if (timeCount < 80) {
                    jProgressBar1.setValue(timeCount * 10);
                } else {
                    jProgressBar1.setValue(jProgressBar1.getValue() + 2);
                }

                if (deltRun) {
                    startThread();
                } else {
                    deltRun = deltWorks();
                }
            }
        };

        timer = new Timer();
        // A delay of 0 runs the first tick at once, then one every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Cancels the timer without touching running or the other run flags; destroy uses it.
     */
    private void haltTelt() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Shared by the Cancel button and the timeout. Both buttons are disabled and the busy cursor
     * shown while the restore set runs; ConfigResultAdapter enables the buttons and restores the
     * cursor when its reply arrives.
     */
    final void cancelAll() {
        startBtn.setEnabled(false);
        stopBtn.setEnabled(false);
        stopDelt();
        // Only a live result thread is interrupted; stopThread also drops the reference.
        if (getDataAndShowChartThread != null && getDataAndShowChartThread.isAlive()) {
            stopThread();
        }
        setBusyCursor();
        stopDeltTest();
    }

    /**
     * threadRunning is reset when a new run starts, so one result thread starts per run.
     */
    final void startThread() {
        if (threadRunning) {
            return;
        }

        threadRunning = true;
        // startDelt nulls the reference, so each run gets a new ShowChartThread; a Thread that has
        // finished cannot be started again.
        if (getDataAndShowChartThread == null) {
            getDataAndShowChartThread = new ShowChartThread(this);
        }

        getDataAndShowChartThread.start();
    }

    /**
     * Does nothing unless this run started a result thread; otherwise it interrupts that thread
     * and drops the reference.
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
     * Removes the x values showChart adds: 0 to 63 from dataset, 0 to 31 from dataset2 and
     * dataset3, 0 to 511 from dataset4 and 0 to 255 from dataset5 and dataset6, all in the
     * empty-named series. It runs on ClearChartThread and re-enables port selection at the end.
     */
    private void clearChart() {
        for (int i = 0; i < 128; i++) {
            if (i % 2 == 0) {
                dataset.remove(i / 2, "");
            }
        }

        for (int i = 0; i < 64; i++) {
            if (i % 2 == 0) {
                dataset2.remove(i / 2, "");
            }
        }

        for (int i = 0; i < 32; i++) {
            dataset3.remove(i, "");
        }

        for (int i = 0; i < 1024; i++) {
            if (i % 2 == 0) {
                dataset4.remove(i / 2, "");
            }
        }

        for (int i = 0; i < 512; i++) {
            if (i % 2 == 0) {
                dataset5.remove(i / 2, "");
            }
        }

        for (int i = 0; i < 256; i++) {
            dataset6.remove(i, "");
        }

        portCbx.setEnabled(true);
    }

    /**
     * Rows 0, 1, 3 and 4 of deltResult are paired into 64, 32, 512 and 256 points; rows 2 and 5
     * give one point per byte, 32 and 256 points. Each int reaches the dataset through a round
     * trip from int to String to double.
     */
    private void showChart() {
        // Two consecutive bytes form one big-endian 16-bit value per point
        for (int i = 0; i < 128; i++) {
            if (i % 2 == 0) {
                // Example: bytes 1 and 44 at positions 2k and 2k+1 give y = 1 * 256 + 44 = 300 at
                // x = k.
                dataset.add(Double.parseDouble(i / 2 + ""), Double.parseDouble(deltResult[0][i]
                        * 256 + (deltResult[0][i + 1]) + ""), "");
            }
        }
        for (int i = 0; i < 64; i++) {
            if (i % 2 == 0) {
                dataset2.add(Double.parseDouble(i / 2 + ""), Double.parseDouble(deltResult[1][i]
                        * 256 + (deltResult[1][i + 1]) + ""), "");
            }
        }

        // One byte per point, so y stays between 0 and 255.
        for (int i = 0; i < 32; i++) {
            dataset3.add(Double.parseDouble(i + ""), Double.parseDouble(deltResult[2][i] + ""), "");

        }

        for (int i = 0; i < 1024; i++) {
            if (i % 2 == 0) {
                dataset4.add(Double.parseDouble(i / 2 + ""), Double.parseDouble(deltResult[3][i]
                        * 256 + (deltResult[3][i + 1]) + ""), "");
            }
        }
        for (int i = 0; i < 512; i++) {
            if (i % 2 == 0) {
                dataset5.add(Double.parseDouble(i / 2 + ""), Double.parseDouble(deltResult[4][i]
                        * 256 + (deltResult[4][i + 1]) + ""), "");
            }
        }

        for (int i = 0; i < 256; i++) {
            dataset6.add(Double.parseDouble(i + ""), Double.parseDouble(deltResult[5][i] + ""), "");

        }
        // Every x axis is labelled with the port of the data; charts 2 and 3 tick at every point
        // and the others at every tenth.
        XYPlot plot1 = (XYPlot) fc1.getPlot();
        plot1.getDomainAxis().setLabel(
                "Port " + queryIndex + ":  DELT Test Result");
        ((NumberAxis) plot1.getDomainAxis()).setTickUnit(new NumberTickUnit(10.0));
        XYPlot plot2 = (XYPlot) fc2.getPlot();
        plot2.getDomainAxis().setLabel(
                "Port " + queryIndex + ":  DELT Test Result");
        ((NumberAxis) plot2.getDomainAxis()).setTickUnit(new NumberTickUnit(1.0));
        XYPlot plot3 = (XYPlot) fc3.getPlot();
        plot3.getDomainAxis().setLabel(
                "Port " + queryIndex + ":  DELT Test Result");
        ((NumberAxis) plot3.getDomainAxis()).setTickUnit(new NumberTickUnit(1.0));

        XYPlot plot4 = (XYPlot) fc4.getPlot();
        plot4.getDomainAxis().setLabel(
                "Port " + queryIndex + ":  DELT Test Result");
        ((NumberAxis) plot4.getDomainAxis()).setTickUnit(new NumberTickUnit(10.0));
        XYPlot plot5 = (XYPlot) fc5.getPlot();
        plot5.getDomainAxis().setLabel(
                "Port " + queryIndex + ":  DELT Test Result");
        ((NumberAxis) plot5.getDomainAxis()).setTickUnit(new NumberTickUnit(10.0));
        XYPlot plot6 = (XYPlot) fc6.getPlot();
        plot6.getDomainAxis().setLabel(
                "Port " + queryIndex + ":  DELT Test Result");
        ((NumberAxis) plot6.getDomainAxis()).setTickUnit(new NumberTickUnit(10.0));
    }

    /**
     * Profile index string for the selected port and the current device type, used to complete
     * lineProfileOidList.
     */
    private String getIndex() {
        return AMAIndexUtil.getProfileIndexByLinePortIndex(portCbx.getSelectedIndex() + 1,
                deviceType);
    }

    /**
     * Synchronously reads the port's DSL interface admin status from the standard interfaces
     * table, where 1 is up and 2 is down; isGetDsl treats a null reply as a failure.
     */
    private Object getDslStatus() {
        int port = portCbx.getSelectedIndex() + 1;

        String oid = ".1.3.6.1.2.1.2.2.1.7."
                + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);

        return query.queryValuesSynch(oid);
    }

    /**
     * On a null status it shows the query error, restores the normal cursor and enables Start,
     * then returns false so the caller sends no set.
     */
    private boolean isGetDsl(Object status) {
        SnmpInt statu = (SnmpInt) status;
        boolean result = true;
        if (statu == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
            setNormalCursor();
            startBtn.setEnabled(true);
            result = false;
        }
        return result;
    }

    /**
     * Needs a non-null SnmpInt, so isGetDsl must pass first; only 1 counts as up.
     */
    private boolean isDslUp(Object status) {
        if (((SnmpInt) status).intValue() == 1) {
            return true;
        }

        return false;
    }

    /**
     * Reads the line profile name now assigned to the selected port and keeps it in profileName
     * for the restore set. A null or SnmpNull reply shows a timeout or error message, enables
     * Start and returns false, which stops startBtn_actionPerformed before any set is sent.
     */
    private boolean getProfileName() {
        int port = portCbx.getSelectedIndex() + 1;

        Object profile = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + port);

        if (profile == null || profile instanceof SnmpNull) {
            setNormalCursor();
            startBtn.setEnabled(true);
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        snmpUtil.getLastErrorString(), 0);
            }
            return false;
        }
        // The reply is cast to SnmpString, so any other non-null type would throw here.
        profileName = ((SnmpString) profile).toString();
        return true;
    }

    /**
     * Reads the four lineProfileOidList columns for the port's profile index in one multi-OID
     * request and keeps the reply in lineProfileOldValues; failures are handled as in
     * getProfileName.
     */
    private boolean getLineProfileState() {
        String index = getIndex();

        String[] oids = new String[4];
        for (int i = 0; i < lineProfileOidList.length; i++) {
            oids[i] = lineProfileOidList[i] + index;
        }

        Object values = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

        if (values == null || values instanceof SnmpNull) {
            setNormalCursor();

            startBtn.setEnabled(true);

            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        snmpUtil.getLastErrorString(), 0);
            }
            return false;
        }

        lineProfileOldValues = (SnmpVar[]) values;
        return true;
    }

    /**
     * Queues the start set in this order: admin down if the port is up, a vendor column to 0, the
     * DELT profile objects, the port's profile name set to DELT, the vendor column to 1 and admin
     * up; setValues then sends the group.
     */
    private void startDeltTest() {
        snmpUtil.resetGroupAttributes();
        snmpUtil.removeConfigResultListener();
        // The listener is swapped for every set, so the start reply reaches setResult and the
        // restore reply reaches ConfigResultAdapter.
        snmpUtil.setConfigResultListener(this);

        int port = portCbx.getSelectedIndex() + 1;
        getIndex();
        Object status = getDslStatus();
        if (isGetDsl(status)) {
            if (isDslUp(status)) {
                String dslOid = ".1.3.6.1.2.1.2.2.1.7."
                        + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
                snmpUtil.addGroupAttribute(dslOid, new SnmpInt(2));
            }

            String oid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.10."
                    + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
            snmpUtil.addGroupAttribute(oid, new SnmpInt(0));
            try {

                // The profile name DELT is turned into an OID index suffix by DataConverter and
                // prefixed with .4; stopDeltTest builds the same suffix.
                String profileNameTemp = ".4" + DataConverter.convertStringIndexToOid("DELT");

                String setNameOid = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.2" + profileNameTemp;
                snmpUtil.addGroupAttribute(setNameOid, new ProfileListBitmap("10:00:00:00:"));

                String typeOid = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.23" + profileNameTemp;
                snmpUtil.addGroupAttribute(typeOid, new SnmpInt(4));

                String linePortNameOid = ".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + port;
                snmpUtil.addGroupAttribute(linePortNameOid, new SnmpString("DELT"));

                // This pauses the calling thread for one second; it does not
                // separate the grouped writes, which are sent together by setValues.
                Thread.sleep(1000);

            } catch (Exception e) {
            }

            oid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.10."
                    + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
            snmpUtil.addGroupAttribute(oid, new SnmpInt(1));

            String dslOid = ".1.3.6.1.2.1.2.2.1.7."
                    + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
            snmpUtil.addGroupAttribute(dslOid, new SnmpInt(1));
            // If sending throws, Start comes back and Cancel stays disabled, since no run has
            // begun.
            try {
                snmpUtil.setValues("ADSL2DELTTestStart");
            } catch (Exception e) {
                startBtn.setEnabled(true);
                stopBtn.setEnabled(false);
                setNormalCursor();
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues the restore set: admin down if the port is up, the saved profileName back on the
     * port, the DELT profile type changed to 6, the vendor column to 0 and admin up. cancelAll and
     * ShowChartThread call it.
     */
    private void stopDeltTest() {
        snmpUtil.resetGroupAttributes();
        snmpUtil.removeConfigResultListener();
        // ConfigResultAdapter handles this reply, so a successful restore does not start a new
        // timer.
        snmpUtil.setConfigResultListener(new ConfigResultAdapter());

        int port = portCbx.getSelectedIndex() + 1;

        getIndex();
        Object status = getDslStatus();
        if (isGetDsl(status)) {
            if (isDslUp(status)) {
                String dslOid = ".1.3.6.1.2.1.2.2.1.7."
                        + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
                snmpUtil.addGroupAttribute(dslOid, new SnmpInt(2));
            }

            try {
                String profileName0 = ".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + port;
                snmpUtil.addGroupAttribute(profileName0, new SnmpString(this.profileName));

                String profileNameTemp = ".4" + DataConverter.convertStringIndexToOid("DELT");
                String typeName = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.23" + profileNameTemp;
                snmpUtil.addGroupAttribute(typeName, new SnmpInt(6));
            } catch (Exception e) {
            }

            // Queues the port's profile name through the array form of addGroupAttribute, with the
            // same OID and value as the earlier single entry.
            String[] serProfileOidList = { ".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + port };
            SnmpVar[] nameValue = { new SnmpString(profileName) };
            snmpUtil.addGroupAttribute(serProfileOidList, nameValue);

            String oid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.10."
                    + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
            snmpUtil.addGroupAttribute(oid, new SnmpInt(0));

            String dslOid = ".1.3.6.1.2.1.2.2.1.7."
                    + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
            snmpUtil.addGroupAttribute(dslOid, new SnmpInt(1));

            // On a send failure both buttons are enabled so the user can retry Cancel or start
            // again.
            try {
                snmpUtil.setValues("ADSL2DELTTestStop");
            } catch (Exception e) {
                startBtn.setEnabled(true);
                stopBtn.setEnabled(true);
                setNormalCursor();
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronously polls the DELT line status of the selected port, shows its name in opStateTF
     * and returns true only for 140, named delt. A null reply returns false, so the timer keeps
     * polling until the timeout.
     */
    final boolean deltWorks() {
        int port = portCbx.getSelectedIndex() + 1;

        String deltLineStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.1."
                + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
        SnmpVar status = query.queryValuesSynch(deltLineStatusOid);
        if (status == null) {
            return false;
        }

        int opStatue = ((SnmpInt) status).intValue();

        opStateTF.setText(getOpState(opStatue));

        if (opStatue == 140) {
            return true;
        }

        return false;
    }

    /**
     * Maps operational state codes to names; a code not listed yields an empty string, which
     * leaves opStateTF blank.
     */
    private String getOpState(int state) {
        String opState = "";
        switch (state) {
            case 0:
                opState = "idle";
                break;
            case 1:
                opState = "data";
                break;
            case 8:
                opState = "bootupLoad";
                break;
            case 16:
                opState = "handshake";
                break;
            case 24:
                opState = "training";
                break;
            case 26:
                opState = "framerSync";
                break;
            case 27:
                opState = "fastRetrainInProg";
                break;
            case 46:
                opState = "discovery";
                break;
            case 128:
                opState = "llTest";
                break;
            case 131:
                opState = "dlTest";
                break;
            case 132:
                opState = "txTest";
                break;
            case 133:
                opState = "atmLpTest";
                break;
            case 139:
                opState = "deltTraining";
                break;
            case 140:
                opState = "delt";
                break;

        }

        return opState;
    }

    /**
     * Reads the eight result OIDs with one request each; the array always has eight slots in
     * deltResultOidList order, each holding what queryValues returned for that OID.
     */
    private Object getDataByMultiTimes() {
        SnmpVar[] result = new SnmpVar[8];
        int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portCbx.getSelectedIndex() + 1,
                deviceType);
        for (int i = 0; i < deltResultOidList.length; i++) {
            String oid = deltResultOidList[i] + dslIfIndex;
            result[i] = (SnmpVar) snmpUtil.queryValues(oid);
        }

        return result;
    }

    /**
     * A failed single query leaves a null entry in the array from getDataByMultiTimes, which is
     * reported like a failed query.
     */
    private boolean getDeltTestResult() {
        int port = portCbx.getSelectedIndex() + 1;

        int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);

        String[] oids = new String[deltResultOidList.length];

        for (int i = 0; i < deltResultOidList.length; i++) {
            oids[i] = deltResultOidList[i] + dslIfIndex;
        }

        Object values = getDataByMultiTimes();
        if (values == null || values instanceof SnmpNull || hasNullEntry((SnmpVar[]) values)) {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        snmpUtil.getLastErrorString(), 0);
            }

            return false;
        }
        queryIndex = port;
        deltResultValues = (SnmpVar[]) values;
        // Only rows 0 to 5 are decoded, since deltResult has six rows; entries 6 and 7 hold the
        // rates read below.
        for (int i = 0; i < deltResult.length; i++) {
            byte[] bytes = deltResultValues[i].toBytes();
            for (int j = 0; j < bytes.length; j++) {
                // Read each byte as unsigned
                deltResult[i][j] = bytes[j] < 0 ? 256 + bytes[j] : bytes[j];
            }
        }

        // Rates arrive in bit/s and integer division gives the kbps shown: 8128000 becomes 8128,
        // and 999 becomes 0.
        long atucRate = ((SnmpUnsignedInt) deltResultValues[6]).longValue() / 1000;
        long aturRate = ((SnmpUnsignedInt) deltResultValues[7]).longValue() / 1000;

        atucRateTF.setText(String.valueOf(atucRate));
        aturRateTF.setText(String.valueOf(aturRate));

        return true;
    }

    /**
     * True when any slot is null; an empty array gives false.
     */
    private boolean hasNullEntry(SnmpVar[] vars) {
        for (int i = 0; i < vars.length; i++) {
            if (vars[i] == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Start is disabled and the busy cursor shown first; the failure paths in getProfileName,
     * isGetDsl, startDeltTest and setResult enable Start again.
     */
    public void startBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        startBtn.setEnabled(false);
        if (getProfileName()) {
            startDeltTest();
        }
    }

    /**
     * Cancel runs the same path as the timeout.
     */
    public void stopBtn_actionPerformed(ActionEvent e) {
        cancelAll();
    }

    public void reportBtn_actionPerformed(ActionEvent e) {

    }

    private void setButtonState(boolean b) {
        startBtn.setEnabled(b);
        stopBtn.setEnabled(b);
    }

    private void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Standalone harness: builds the screen with no applet, turns on debug output and shows it in
     * a frame that exits on close. customInit is not called, so deviceType stays 3 and the first
     * port stays selected.
     */
    public static void main(String[] args) {
        ADSL2DELTTestScreen screen = new ADSL2DELTTestScreen(null);
        screen.setDebug(true);
        SNMPUtil.initForTest(screen);

        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.getContentPane().add(screen, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
    }

    /**
     * 傳入參數  來自明確標識的PortIndex
     */
    public void setProperties(Properties props) {
        this.props = props;
        // The properties are also copied into po, where customInit looks up PortIndex; with po
        // null only props is kept.
        if (po != null) {
            po.setParameters(props);
        }
    }

    /**
     * Wires po into both SNMP helpers, reads the device type, preselects the port named by the
     * PortIndex parameter and clears the charts on ClearChartThread. DEVICE_TYPE must be present
     * and parse as an int.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);

        // deviceType is read before the port conversion, so that conversion uses the current
        // device type.
        deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE"));
        int num = 1;
        // PortIndex minus AMAIndexUtil.getMinDslIfIndex plus 1 gives the port number. Example:
        // with a minimum of 10, PortIndex 12 gives port 3, combo index 2. Without PortIndex the
        // first port is selected; a result outside 1 to 48 makes setSelectedIndex throw
        // IllegalArgumentException.
        if (po.getParameter("PortIndex") != null) {
            num = Integer.parseInt((String) po.getParameter("PortIndex"))
                    - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        }
        portCbx.setSelectedIndex(num - 1);
        clearChartThread.start();
    }

    /**
     * Stops the result thread and the timer, then detaches from po and drops it, after which
     * getParameter skips po.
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
     * Only a Boolean true new value runs customInit; the value is unboxed, so it must be a
     * non-null Boolean.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if ((Boolean) event.getNewValue()) {
            customInit(null);
        }
    }

    public void parameterChanged(ParameterObject p) {
    }

    /**
     * Registers this screen as a listener for parameter changes.
     */
    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Uses query from paraInit, so it works only after construction.
     */
    public void setDebug(boolean b) {
        query.setDebug(b);
        isDebug = b;
    }

    /**
     * The given method will query the Applet obtained from
     * the browser and return the value of the parameter passed.
     * In case of a standalone machine, it will return the value
     * from the Parameter obtained from the command line.
     *
     * @param param the parameter whose value has to be retrieved.
     * @return The corresponding value of the parameter.
     */
    public String getParameter(String param) {
        String val = null;
        // po wins when it holds the key; otherwise the applet is asked, or Utility when there is
        // no applet.
        if (po != null && po.getParameter(param) != null) {
            val = (String) po.getParameter(param);
        } else {
            if (applet != null) {
                val = applet.getParameter(param);
            } else {
                val = (String) Utility.getParameter(param);
            }
            // Defaults apply only when that fallback also returns null, and keys not listed stay
            // null. Example: with no po, applet or command-line value, PORT gives 161.
            if (val == null) {
                if (param.equals("HOST")) {
                    val = "localhost";
                }
                if (param.equals("MS_HOST")) {
                    val = "localhost";
                }
                if (param.equals("MS_MODE")) {
                    val = "3";
                }
                if (param.equals("PORT")) {
                    val = "161";
                }
                if (param.equals("MS_PORT")) {
                    val = "9001";
                }
                if (param.equals("CLIENT_CLASS_NAME")) {
                    val = "com.adventnet.management.transport.TcpClientTransportImpl";
                }
                if (param.equals("CLIENT_SERVER")) {
                    val = "TCP";
                }
                if (param.equals("URLPREFIX")) {
                    val = "./projects/MiniDslamChassis/xml";
                }
            }
        }
        return val;
    }

    /**
     * Replaces po and registers this screen as a change listener on the new object.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    /**
     * Reply to the start set. On success the timer starts and Cancel is enabled, while the busy
     * cursor stays until the restore reply. On failure the result is shown, Start comes back and
     * the cursor returns to normal.
     */
    public void setResult(ConfigResultEvent ce) {
        if (SNMPUtil.isConfigSuccess(ce)) {
            startDelt();
            stopBtn.setEnabled(true);
        } else {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), ce);
            startBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Reply to the restore set. On success Start is enabled, Cancel disabled, and the state is
     * polled once more so opStateTF shows the port after the test; on failure both buttons are
     * enabled so Cancel can be retried. The normal cursor returns either way.
     */
    class ConfigResultAdapter implements ConfigResultListener {
        public void setResult(ConfigResultEvent ce) {
            if (SNMPUtil.isConfigSuccess(ce)) {
                startBtn.setEnabled(true);
                stopBtn.setEnabled(false);
                deltWorks();
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), ce);
                startBtn.setEnabled(true);
                stopBtn.setEnabled(true);
            }
            setNormalCursor();
        }
    }

    /**
     * Listener for query replies: each restores the cursor, and a null reply shows a timeout
     * message for error code 22 or the query's error text otherwise, then breaks off the query.
     */
    class QueryAdapter extends AskeyQueryAdapter {
        ADSL2DELTTestScreen adaptee = null;

        public QueryAdapter(ADSL2DELTTestScreen adaptee) {
            this.adaptee = adaptee;
        }

        public void setQueryResultSet(SnmpVar[] oid, int querySuccess) {
            if (oid != null) {
                int status = 0;
                if (querySuccess == 1) {
                    status = ((SnmpInt) oid[0]).intValue();
                }

                setNormalCursor();

            } else {
                setNormalCursor();
                if (query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
                }
                query.breakQuery();
            }
        }
    }

    // DELT 图生成
    static class ShowChartThread extends Thread {

        private final ADSL2DELTTestScreen screen;

        ShowChartThread(ADSL2DELTTestScreen screen) {
            this.screen = screen;
        }

        /**
         * Reads results, restores the port, draws the charts, then stops the timer; on a failed
         * read the port is restored and the timer stopped without a chart.
         */
        public void run() {
            boolean read = screen.getDeltTestResult();
            // The restore set is queued whether or not the read worked, and stopDelt runs last,
            // after the charts are filled.
            screen.stopDeltTest();
            if (read)
                screen.showChart();
            screen.stopDelt();
        }
    }

    /**
     *删除  DELT 图
     */
    static class ClearChartThread extends Thread {
        private final ADSL2DELTTestScreen screen;

        ClearChartThread(ADSL2DELTTestScreen screen) {
            this.screen = screen;
        }

        /**
         * Runs clearChart once on this thread, which also re-enables the port combo box.
         */
        public void run() {
            screen.clearChart();
        }
    }

    /**
     * Enter on the focused, enabled Start button acts like a click; the handler ignores its event,
     * so null is passed.
     */
    public void startBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && startBtn.hasFocus() && startBtn.isEnabled()) {
            startBtn_actionPerformed(null);
        }
    }

    /**
     * Enter on the focused, enabled Cancel button runs the same path as a click.
     */
    public void stopBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && stopBtn.hasFocus() && stopBtn.isEnabled()) {
            stopBtn_actionPerformed(null);
        }
    }
}
