/*
 * Runs a DELT test on one DSL port over SNMP and plots the results. Pressing Start reads seven
 * line-profile values for the port. One SNMP set group then takes the line down if it is up,
 * writes the test settings, switches the DELT flag on and brings the line up again; the answer
 * arrives in setResult. On success a one-second Timer polls the operation state until it reads
 * 140. A ShowChartThread then fetches the result octet strings, unpacks them into the deltResult
 * byte table, fills the chart datasets and calls cancelAll. cancelAll, also reached from Cancel
 * and from the 180-tick timeout, stops the timer and thread and sends a second set group that
 * writes the saved profile values back and switches the flag off; ConfigResultAdapter receives its
 * answer.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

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
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Swing panel that also listens for the answer to the start set group, for parameter changes and
 * for the card's "powerOn" property.
 */
public class ADSL2DELTTestScreen extends JPanel
    implements ParameterChangeListener, CustomInterface,
	PropertyChangeListener, ConfigResultListener {

	/**
	 * One-based port copied from the combo box when Start is pressed; the result query and chart
	 * labels use it rather than the live selection.
	 */
	private int portIndex;
	/**
	 * Number of DSL ports for the device type, set in customInit and used by screenInit to fill
	 * the combo box.
	 */
	private int ports;
	private boolean isDebug = false;
	/**
	 * Makes customInit add the "powerOn" listener only once, and destroy remove it only if it was
	 * added.
	 */
	private boolean registered = false;
    private ParameterObject po = new ParameterObject();
    private SNMPUtil snmpUtil = null;
	private AskeyDataQuery query = null;
    private Applet applet = null;
    /**
     * Device type passed to every AMAIndexUtil index lookup; customInit replaces the default 3
     * with the DEVICE_TYPE parameter.
     */
    private int deviceType = 3;
    private boolean getResultSuccess = false;
    //test progress and timer
    static int timeCount = 0;
    /**
     * Ticks before a run is abandoned: at one tick per second this is 180 seconds, and ticks times
     * 10 fills the 0..1800 progress bar.
     */
    private static final int TIME_OUT_COUNT = 180;
    /**
     * Becomes true once deltWorks sees operation state 140; from then on each tick calls
     * startThread instead of polling.
     */
    boolean deltRun = false;
    //Thread
    private Thread getDataAndShowChartThread = null;
    /**
     * Set by startThread and cleared by stopThread and startDelt, so only one ShowChartThread is
     * started per run.
     */
    private boolean threadRunning = false;
    /**
     * Port number shown in the chart axis labels; it is copied from portIndex only after a result
     * query succeeds.
     */
    private int queryIndex = -1;
    //clear old chart data Thread
    private ClearChartThread clearChartThread = new ClearChartThread(this);

    //delt timer(task)
    private TimerTask task;

    //line profile settings changed for the test and restored afterwards
    private String[] lineProfileOidList = new String[]{
    		".1.3.6.1.4.1.4900.1.2.10.2.11.1.12.",
    		".1.3.6.1.4.1.4900.1.2.10.2.11.1.32.",
    		".1.3.6.1.4.1.4900.1.2.10.2.11.1.14.",
    		".1.3.6.1.4.1.4900.1.2.10.2.11.1.5.",
    		".1.3.6.1.2.1.10.94.1.1.14.1.15.",
    		".1.3.6.1.2.1.10.94.1.1.14.1.29.",
    		".1.3.6.1.4.1.4900.1.2.10.2.10.1.11."
    };

    /**
     * Filled by getLineProfileState in lineProfileOidList order. startDeltTest keeps entries 1 and
     * 2 from it, and stopDeltTest writes all seven back. If entry 0 is "29" or "30", the result
     * query is limited to the upstream OIDs. Holds nulls until the first successful read, so that
     * read must come before any use.
     */
    private SnmpVar[] lineProfileOldValues = new SnmpVar[7];

    /**
     * Upstream result columns, each completed with the DSL ifIndex. The first three are octet
     * strings that fill deltResult rows 0 to 2; the fourth is read as an unsigned rate.
     */
    private String[] deltAtucResultOidList = new String[]{
    		//HLOGpsus
    		".1.3.6.1.4.1.4900.1.2.10.2.9.1.26.",
    		//QLNpsus
    		".1.3.6.1.4.1.4900.1.2.10.2.9.1.28.",
    		//SNRpsus
    		".1.3.6.1.4.1.4900.1.2.10.2.9.1.30.",
    		//ATTNDRus
    		".1.3.6.1.2.1.10.94.1.1.2.1.8."
    };

    /**
     * Downstream counterparts that fill deltResult rows 3 to 5 and the downstream rate; they are
     * queried only when profile entry 0 is neither "29" nor "30".
     */
    private String[] deltAturResultOidList = new String[]{
    		//HLOGpsds
    		".1.3.6.1.4.1.4900.1.2.10.2.12.1.6.",
    		//QLNpsds
    		".1.3.6.1.4.1.4900.1.2.10.2.12.1.8.",
    		//SNRpsds
    		".1.3.6.1.4.1.4900.1.2.10.2.12.1.10.",
    		//ATTNDRds
    		".1.3.6.1.2.1.10.94.1.1.3.1.8."
    };
    //0:hlogps us
    //1:qln us
    //2:snr us
    //3:hlogps ds
    //4:qln ds
    //5:snr ds
    //6:atucRate
    //7:aturRate
    private SnmpVar[] deltResultValues = new SnmpVar[8];
    /**
     * One row per octet-string result, in deltResultValues order 0..5, with each byte stored as
     * 0..255; a result longer than 2048 bytes would not fit its row.
     */
    private int[][] deltResult = new int[6][2048];
    /**
     * True while the polling timer of a run is scheduled; startDelt and stopDelt return early when
     * it already has the value they would set.
     */
    private boolean running = false;
    /**
     * Created anew by each startDelt, because a cancelled java.util.Timer cannot schedule tasks
     * again.
     */
    private Timer timer;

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

    DefaultCategoryDataset data1 = null;
    DefaultCategoryDataset data2 = null;
    DefaultCategoryDataset data3 = null;
    DefaultCategoryDataset data4 = null;
    DefaultCategoryDataset data5 = null;
    DefaultCategoryDataset data6 = null;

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
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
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
     * The range 0..1800 matches TIME_OUT_COUNT ticks times 10 per tick.
     */
    JProgressBar jProgressBar1 = new JProgressBar(0, 1800);
    GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Constructor without an applet; paraInit then gives SNMPUtil and AskeyDataQuery a null
	 * applet, and getParameter falls back to Utility.
	 */
	public ADSL2DELTTestScreen() {
		try {
			jbInit();
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

    public ADSL2DELTTestScreen(Applet applet) {
        try {
          this.applet = applet;
          jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the port and status row, the progress bar, the chart tabs and the buttons, then
     * builds the charts and the SNMP helpers. paraInit must run here because setDebug and
     * customInit use query and snmpUtil.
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
          // Cancel stays disabled until the start set group succeeds in setResult.
          stopBtn.setEnabled(false);
          stopBtn.setText("Cancel");
          stopBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen_stopBtn_keyAdapter(this));
          stopBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen_stopBtn_actionAdapter(this));
          startBtn.setText("Start");
          startBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen_startBtn_keyAdapter(this));
          startBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen_startBtn_actionAdapter(this));
          jPanel9.setLayout(borderLayout2);
          jPanel10.setLayout(gridBagLayout2);
          this.add(jPanel2, BorderLayout.SOUTH);
          jPanel2.add(startBtn, null);
          jPanel2.add(stopBtn, null);
          jPanel1.add(jLabel1,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
          jPanel1.add(jLabel2,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
          jPanel1.add(atucRateTF,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 15), 0, 0));
          jPanel1.add(jLabel3,    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
          jPanel1.add(jLabel4,    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
          // The tabs hold jPanel4, jPanel5, jPanel7 and jPanel8, which freeChartInit fills with
          // chartPanel2, chartPanel3, chartPanel5 and chartPanel6.
          jTabbedPane1.add(jPanel4,  "ATUC HLOGpsus");
          jTabbedPane1.add(jPanel5,  "ATUC QLNpsus");
          jTabbedPane1.add(jPanel7,   "ATUR HLOGpsds");
          jTabbedPane1.add(jPanel8,   "ATUR QLNpsds");

          jPanel9.add(jPanel1,BorderLayout.CENTER);
          this.add(jPanel9, BorderLayout.NORTH);
          this.add(jTabbedPane1, BorderLayout.CENTER);
          jPanel9.add(jPanel10, BorderLayout.SOUTH);
          jPanel10.add(jProgressBar1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
          jPanel1.add(opStateTF,   new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
          jPanel1.add(aturRateTF,  new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                  					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
          jPanel1.add(portCbx,   new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
                  					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 15), 0, 0));
          freeChartInit();
          paraInit();
    }

    /**
     * Builds six line charts, each over its own dataset with a single series keyed "", drawn blue,
     * with integer range ticks that include zero. Chart N is placed in jPanel(N+2), so charts 1 to
     * 6 sit in jPanel3 to jPanel8.
     */
    private void freeChartInit() {
    	//hlogpsus chart panel
    	data1 = new DefaultCategoryDataset();
    	freeChart1 = ChartFactory.createLineChart("", "", "",
    	                              data1, PlotOrientation.VERTICAL, false, true, false);
        freeChart1.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red) );
    	CategoryPlot plot = (CategoryPlot) freeChart1.getPlot();
    	plot.setDomainGridlinesVisible(true);
        plot.getRenderer().setSeriesPaint(0, Color.BLUE);
        //no margin on the left
        plot.getDomainAxis().setLowerMargin(0);
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setAutoRangeIncludesZero(true);
    	chartPanel1 = new ChartPanel(freeChart1, true);
        jPanel3.setLayout(new BorderLayout());
        jPanel3.add(chartPanel1, BorderLayout.CENTER);
        //hlogpsus chart panel end

    	//qlnpsus chart panel
    	data2 = new DefaultCategoryDataset();
    	freeChart2 = ChartFactory.createLineChart("", "", "",
    	                              data2, PlotOrientation.VERTICAL, false, true, false);
        freeChart2.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red) );
    	CategoryPlot plot1 = (CategoryPlot) freeChart2.getPlot();
        plot1.getRenderer().setSeriesPaint(0, Color.BLUE);
    	plot1.setDomainGridlinesVisible(true);
        //no margin on the left
        plot1.getDomainAxis().setLowerMargin(0);
        NumberAxis rangeAxis1 = (NumberAxis) plot1.getRangeAxis();
        rangeAxis1.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis1.setAutoRangeIncludesZero(true);
    	chartPanel2 = new ChartPanel(freeChart2, true);
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(chartPanel2, BorderLayout.CENTER);
        //qlnpsus chart panel end

    	//snrpsus chart panel
    	data3 = new DefaultCategoryDataset();
    	freeChart3 = ChartFactory.createLineChart("", "", "",
    	                              data3, PlotOrientation.VERTICAL, false, true, false);
        freeChart3.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red) );
    	CategoryPlot plot2 = (CategoryPlot) freeChart3.getPlot();
        plot2.getRenderer().setSeriesPaint(0, Color.BLUE);
    	plot2.setDomainGridlinesVisible(true);
    	CategoryAxis domainAxis = plot2.getDomainAxis();
        NumberAxis rangeAxis2 = (NumberAxis) plot2.getRangeAxis();
        rangeAxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis2.setAutoRangeIncludesZero(true);
        //no margin on the left
    	domainAxis.setLowerMargin(0);
    	chartPanel3 = new ChartPanel(freeChart3, true);
        jPanel5.setLayout(new BorderLayout());
        jPanel5.add(chartPanel3, BorderLayout.CENTER);
        //snrpsus chart panel end

        //hlogpsds chart panel
    	data4 = new DefaultCategoryDataset();
    	freeChart4 = ChartFactory.createLineChart("", "", "",
    	                              data4, PlotOrientation.VERTICAL, false, true, false);
        freeChart4.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red) );
    	CategoryPlot plot3 = (CategoryPlot) freeChart4.getPlot();
        plot3.getRenderer().setSeriesPaint(0, Color.BLUE);
        //no margin on the left
        plot3.getDomainAxis().setLowerMargin(0);
        NumberAxis rangeAxis3 = (NumberAxis) plot3.getRangeAxis();
        rangeAxis3.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis3.setAutoRangeIncludesZero(true);
    	chartPanel4 = new ChartPanel(freeChart4, true);
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(chartPanel4, BorderLayout.CENTER);
        //hlogpsds chart panel end

    	//qlnpsds chart panel
    	data5 = new DefaultCategoryDataset();
    	freeChart5 = ChartFactory.createLineChart("", "", "",
    	                              data5, PlotOrientation.VERTICAL, false, true, false);
        freeChart5.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red) );
    	CategoryPlot plot4 = (CategoryPlot) freeChart5.getPlot();
        plot4.getRenderer().setSeriesPaint(0, Color.BLUE);
        //no margin on the left
        plot4.getDomainAxis().setLowerMargin(0);
        NumberAxis rangeAxis4 = (NumberAxis) plot4.getRangeAxis();
        rangeAxis4.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis4.setAutoRangeIncludesZero(true);
    	chartPanel5 = new ChartPanel(freeChart5, true);
        jPanel7.setLayout(new BorderLayout());
        jPanel7.add(chartPanel5, BorderLayout.CENTER);
        //qlnpsds chart panel end

        //snrpsds chart panel
    	data6 = new DefaultCategoryDataset();
    	freeChart6 = ChartFactory.createLineChart("", "", "",
    	                              data6, PlotOrientation.VERTICAL, false, true, false);
        freeChart6.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red) );
    	CategoryPlot plot5 = (CategoryPlot) freeChart6.getPlot();
        plot5.getRenderer().setSeriesPaint(0, Color.BLUE);
        //no margin on the left
        plot5.getDomainAxis().setLowerMargin(0);
        NumberAxis rangeAxis5 = (NumberAxis) plot5.getRangeAxis();
        rangeAxis5.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis5.setAutoRangeIncludesZero(true);

    	chartPanel6 = new ChartPanel(freeChart6, true);
        jPanel8.setLayout(new BorderLayout());
        jPanel8.add(chartPanel6, BorderLayout.CENTER);
        //snrpsds chart panel end
    }

    /**
     * Adds "Port 1" to "Port N" for N = ports, so combo index i means port i + 1 everywhere else
     * in this class.
     */
    private void screenInit() {
        for (int i = 1; i <= ports; i++) {
            portCbx.addItem("Port " + i);
        }
    }

    /**
     * Creates the SNMP helpers and hooks QueryAdapter to the asynchronous query answers;
     * customInit gives both helpers their ParameterObject later.
     */
    private void paraInit() {
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Ends the polling part of a run: resets the tick count and deltRun, cancels the timer and
     * empties the progress bar. It returns at once when no run is active, so the second call, made
     * from ShowChartThread through cancelAll, does nothing.
     */
    private void stopDelt() {
        if (!running) {
          return;
        }
        deltRun = false;
        jProgressBar1.setValue(1800);
        timeCount = 0;
        running = false;
        timer.cancel();
        jProgressBar1.setValue(0);
    }

    /**
     * Starts polling once the start set group has succeeded. Each tick raises timeCount. On tick
     * 180 it calls cancelAll and reports a timeout; before that it moves the bar (tick 90 shows
     * 900 of 1800). Until deltRun is true each tick calls deltWorks; after that it calls
     * startThread. Clearing threadRunning and the thread reference lets a new run create a fresh
     * ShowChartThread, since a Thread can be started only once.
     */
    private void startDelt() {
        if (running) {
          return;
        }
        deltRun = false;
        timeCount = 0;
        jProgressBar1.setValue(0);
        running = true;
        threadRunning = false;
        getDataAndShowChartThread = null;
        task = new TimerTask() {
            public void run() {
                timeCount++;
                if (timeCount >= TIME_OUT_COUNT) {
                    cancelAll();
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "DELT Test Result",
        									   "DELT Test Timeout!", "");
        		}
                if (timeCount < TIME_OUT_COUNT) {
                	jProgressBar1.setValue(timeCount * 10);
                }
                if (deltRun) {
                	startThread();
                } else {
                	deltRun = deltWorks();
                }
            }
        };
        timer = new Timer();
        // The first tick runs at once, then every 1000 ms on the timer's own thread, not on the
        // Swing event thread.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Cancels the timer without changing running or the tick count; destroy uses it.
     */
    private void haltTelt() {
        if (timer != null) {
			timer.cancel();
		}
    }

    /**
     * Ends a run from Cancel, the timeout or the result thread. It disables both buttons until the
     * restore set group answers, stops the timer and any live result thread, then sends the
     * restore group through stopDeltTest. Its ConfigResultAdapter re-enables the buttons and
     * restores the cursor.
     */
    final void cancelAll() {
    	startBtn.setEnabled(false);
    	stopBtn.setEnabled(false);
    	//halt timer
        stopDelt();
        if (getDataAndShowChartThread != null && getDataAndShowChartThread.isAlive()) {
        	stopThread();
        }
        setBusyCursor();
        stopDeltTest();
    }

    /**
     * Starts the result thread at most once per run; threadRunning turns away later ticks while
     * the thread works.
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
     * Interrupts the result thread and drops the reference; it does nothing unless startThread has
     * run.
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
     * Removes the categories showChart adds, using the same counts with keys "0" upward: 64 from
     * data1, 32 from data2, 32 from data3, 512 from data4, 256 from data5 and 256 from data6. It
     * ends by re-enabling port selection.
     */
    private void clearChart() {
    	for (int i = 0; i < 128; i++) {
    		if (i % 2 == 0) {
    			data1.removeValue("", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 64; i++) {
    		if (i % 2 == 0) {
    			data2.removeValue("", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 32; i++) {
    		data3.removeValue("", i + "");
    	}
    	for (int i = 0; i < 1024; i++) {
    		if (i % 2 == 0) {
    			data4.removeValue("", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 512; i++) {
    		if (i % 2 == 0) {
    			data5.removeValue("", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 256; i++) {
    		data6.removeValue("", i + "");
    	}
        portCbx.setEnabled(true);
    }

    /**
     * Turns deltResult into chart points. Rows 0, 1, 3 and 4 hold two bytes per point, most
     * significant byte first, so 128 bytes give 64 points; rows 2 and 5 give one point per byte.
     * With the example below, i = 0 gives 0 * 256 + 0 = 0 at category "0", and i = 2 gives 255 *
     * 256 + 255 = 65535 at category "1".
     */
    private void showChart() {
    	//psushlog for instance as below
    	//{00 00 ff ff ff ff 00 00}
    	//{0, 0, 255, 255, 255, 255, 0, 0}
    	for (int i = 0; i < 128; i++) {
    		if (i % 2 == 0) {
    			//value = msb*256 + lsb
    			data1.addValue(deltResult[0][i] * 256 +
    					deltResult[0][i + 1], "", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 64; i++) {
    		if (i % 2 == 0) {
    			data2.addValue(deltResult[1][i] * 256 +
    					deltResult[1][i + 1], "", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 32; i++) {
    		data3.addValue(deltResult[2][i], "", i + "");
    	}
    	((CategoryPlot) freeChart1.getPlot()).getDomainAxis().setLabel("Port " +
    			queryIndex + ":  DELT Test Result");
    	((CategoryPlot) freeChart2.getPlot()).getDomainAxis().setLabel("Port " +
    			queryIndex + ":  DELT Test Result");
    	((CategoryPlot) freeChart3.getPlot()).getDomainAxis().setLabel("Port " +
    			queryIndex + ":  DELT Test Result");
    	// When profile entry 0 is "29" or "30", only the upstream rows were read, so the
    	// downstream charts are left empty and unlabelled.
    	if (lineProfileOldValues[0].toString().equals("29") ||
    			lineProfileOldValues[0].toString().equals("30")) {
    		return;
    	}
    	for (int i = 0; i < 1024; i++) {
    		if (i % 2 == 0) {
    			data4.addValue(deltResult[3][i] * 256 +
    					deltResult[3][i + 1], "", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 512; i++) {
    		if (i % 2 == 0) {
    			data5.addValue(deltResult[4][i] * 256 +
    					deltResult[4][i + 1], "", i / 2 + "");
    		}
    	}
    	for (int i = 0; i < 256; i++) {
    		data6.addValue(deltResult[5][i], "", i + "");
    	}
    	((CategoryPlot) freeChart4.getPlot()).getDomainAxis().setLabel("Port " +
    			queryIndex + ":  DELT Test Result");
    	((CategoryPlot) freeChart5.getPlot()).getDomainAxis().setLabel("Port " +
    			queryIndex + ":  DELT Test Result");
    	((CategoryPlot) freeChart6.getPlot()).getDomainAxis().setLabel("Port " +
    			queryIndex + ":  DELT Test Result");
    }

    /**
     * Profile index of the selected port, taken from the one-based combo position.
     */
    private String getIndex() {
        return AMAIndexUtil.getProfileIndexByLinePortIndex(portCbx.getSelectedIndex() + 1,
                deviceType);
    }

    /**
     * Reads the selected port's ifAdminStatus from the IF-MIB ifTable synchronously; the reply may
     * be null when the read fails.
     */
    private Object getDslStatus() {
        int index = portCbx.getSelectedIndex() + 1;
        String oid = ".1.3.6.1.2.1.2.2.1.7." +
                AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
        return query.queryValuesSynch(oid);
    }

    /**
     * Checks that the admin status read worked. On null it reports the query error and undoes
     * Start's busy cursor and disabled button, so the user can retry. The cast needs the reply to
     * be null or an SnmpInt.
     */
    private boolean isGetDsl(Object obj) {
        SnmpInt adminStatus = (SnmpInt) obj;
        if (adminStatus == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
            setNormalCursor();
            startBtn.setEnabled(true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * In IF-MIB, admin status 1 means up; any other value counts as not up. It needs a non-null
     * reply, so callers run isGetDsl first.
     */
    private boolean isDslUp(Object obj) {
        SnmpInt adminStatus = (SnmpInt) obj;
        if (adminStatus.intValue() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Reads the seven settings the test overwrites, so that stopDeltTest can write them back. The
     * first four OIDs end in the selected port's profile index, the next two in the profile index
     * of portIndex, and the last in its DSL ifIndex. Since portIndex was just copied from the
     * combo, all of them name the same port. On failure the Start button and cursor are restored,
     * and a timeout gets its own message.
     */
    private boolean getLineProfileState() {
        //query
        String index = getIndex();
        String[] oidList = new String[lineProfileOidList.length];
        // lineProfileOidList.length - 3 is 4, so this loop covers entries 0 to 3.
        for (int i = 0; i < lineProfileOidList.length - 3; i++) {
            oidList[i] = lineProfileOidList[i] + index;
        }
        //get profile index by line port index for atuc profile index
        oidList[lineProfileOidList.length - 3] = lineProfileOidList[lineProfileOidList.length - 3] +
                AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);
        oidList[lineProfileOidList.length - 2] = lineProfileOidList[lineProfileOidList.length - 2]
        		+ AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);
        //dslIfIndex
        oidList[lineProfileOidList.length - 1] = lineProfileOidList[lineProfileOidList.length - 1]
        		+ AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
        Object result = snmpUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
        if (result != null && !(result instanceof SnmpNull)) {
        	// The cast assumes a multi query answers with an array in oidList order.
        	lineProfileOldValues = (SnmpVar[]) result;
          return true;
        } else {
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
    }

    /**
     * Builds and sends the start set group; its answer comes to setResult through this listener.
     * The queue order is: line down if it is up, DELT flag 0, the seven profile values, DELT flag
     * 1, line up. Nothing more is sent when the admin status read fails, because isGetDsl has
     * already reset the buttons.
     */
    private void startDeltTest() {
        snmpUtil.resetGroupAttributes();
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(this);
        int index = portCbx.getSelectedIndex() + 1;
        //profile index
        String profileIndex = getIndex();
        Object obj = getDslStatus();
        if (isGetDsl(obj)) {
          if (isDslUp(obj)) {
        	//down dsl line
        	String minusOid = ".1.3.6.1.2.1.2.2.1.7." +
            	                AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
        	snmpUtil.addGroupAttribute(minusOid, new SnmpInt(2));
          }
          //delt testing off
          String resetOid = ".1.3.6.1.4.1.4900.1.2.10.2.10.1.10." +
                    AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
          snmpUtil.addGroupAttribute(resetOid, new SnmpInt(0));
          String[] oidList = new String[lineProfileOidList.length];
          for (int i = 0; i < lineProfileOidList.length - 3; i++) {
              oidList[i] = lineProfileOidList[i] + profileIndex;
          }
          //get profile index by line port index for atuc profile index
          oidList[lineProfileOidList.length - 3] = lineProfileOidList[lineProfileOidList.length - 3] +
                  AMAIndexUtil.getProfileIndexByLinePortIndex(index,
              deviceType);
          //get profile index by line port index
          oidList[lineProfileOidList.length - 2] = lineProfileOidList[lineProfileOidList.length - 2] +
                  AMAIndexUtil.getProfileIndexByLinePortIndex(index,
              deviceType);
          //get dslIfIndex by line port index
          oidList[lineProfileOidList.length - 1] = lineProfileOidList[lineProfileOidList.length - 1] +
                  AMAIndexUtil.getDslIfIndexByLinePortIndex(index,
              deviceType);

          // Entries 1 and 2 keep their current values; the other five are replaced with fixed test
          // settings.
          SnmpVar[] profileValues = {
        		  new SnmpInt(26), lineProfileOldValues[1],lineProfileOldValues[2],
        		  new SnmpInt(6),new SnmpInt(63),new SnmpInt(16),
        		  new SnmpString("'40:00:00:10:00:00:00:00:'")
          };
          snmpUtil.addGroupAttribute(oidList, profileValues);
          //activate
          String oidStr = ".1.3.6.1.4.1.4900.1.2.10.2.10.1.10." +
                    AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
          snmpUtil.addGroupAttribute(oidStr, new SnmpInt(1));
          //up dsl line
          String minusOid = ".1.3.6.1.2.1.2.2.1.7." +
                AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
          snmpUtil.addGroupAttribute(minusOid, new SnmpInt(1));
          try {
              // On an exception the buttons and cursor go back to idle, since no set result will
              // arrive.
              snmpUtil.setValues("ADSL2DELTTestStart");
          } catch (Exception ex) {
            startBtn.setEnabled(true);
            stopBtn.setEnabled(false);
            setNormalCursor();
            ex.printStackTrace();
          }
        }
    }

    /**
     * Builds the restore group. It works like startDeltTest but writes back lineProfileOldValues
     * and queues DELT flag 0 before bringing the line up. The answer goes to a new
     * ConfigResultAdapter, not to this screen's setResult, so no new polling run starts.
     */
    private void stopDeltTest() {
        snmpUtil.resetGroupAttributes();
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(new ConfigResultAdapter());
        int index = portCbx.getSelectedIndex() + 1;
        //profile index
        String profileIndex = getIndex();
        Object obj = getDslStatus();
        if (isGetDsl(obj)) {
          if (isDslUp(obj)) {
        	//down dsl line
        	String minusOid = ".1.3.6.1.2.1.2.2.1.7." +
            	                AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
        	snmpUtil.addGroupAttribute(minusOid, new SnmpInt(2));
          }
          String[] oidList = new String[lineProfileOidList.length];
          for (int i = 0; i < lineProfileOidList.length - 3; i++) {
              oidList[i] = lineProfileOidList[i] + profileIndex;
          }
          //get profile index by line port index for atuc profile index
          oidList[lineProfileOidList.length - 3] = lineProfileOidList[lineProfileOidList.length - 3] +
                  AMAIndexUtil.getProfileIndexByLinePortIndex(index,
              deviceType);
          //get profile index by line port index
          oidList[lineProfileOidList.length - 2] = lineProfileOidList[lineProfileOidList.length - 2] +
                  AMAIndexUtil.getProfileIndexByLinePortIndex(index,
              deviceType);
          //get dslIfIndex by line port index
          oidList[lineProfileOidList.length - 1] = lineProfileOidList[lineProfileOidList.length - 1] +
                  AMAIndexUtil.getDslIfIndexByLinePortIndex(index,
              deviceType);

          //recover
          snmpUtil.addGroupAttribute(oidList, lineProfileOldValues);
          //deactivate
          String oidStr = ".1.3.6.1.4.1.4900.1.2.10.2.10.1.10." +
                    AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
          snmpUtil.addGroupAttribute(oidStr, new SnmpInt(0));
          //up dsl line
          String minusOid = ".1.3.6.1.2.1.2.2.1.7." +
                AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
          snmpUtil.addGroupAttribute(minusOid, new SnmpInt(1));
          try {
              snmpUtil.setValues("ADSL2DELTTestStop");
          } catch (Exception ex) {
            startBtn.setEnabled(true);
            // Both buttons come back enabled, so the user can send the restore again.
            stopBtn.setEnabled(true);
            setNormalCursor();
            ex.printStackTrace();
          }
        }
    }

    /**
     * Reads the selected port's operation state synchronously, shows its name in opStateTF and
     * reports whether the code is 140 ("delt"). A failed read returns false, so the timer simply
     * tries again on the next tick.
     */
    final boolean deltWorks() {
        int index = portCbx.getSelectedIndex() + 1;
        //query
        String oid = ".1.3.6.1.4.1.4900.1.2.10.2.9.1.1." +
        		AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
        SnmpVar opVar = query.queryValuesSynch(oid);
        if (opVar == null) {
            return false;
        } else {
          int code = ((SnmpInt) opVar).intValue();
          opStateTF.setText(getOpState(code));
          if (code == 140) {
              return true;
          } else {
              return false;
          }
        }
    }

	/**
	 * Maps operation-state codes to names; a code not listed gives an empty string.
	 */
	private String getOpState(int code) {
		String str = "";
		switch (code) {
		case 0:
			str = "idle";
		    break;
		case 1:
			str = "data";
		    break;
		case 8:
			str = "bootupLoad";
		    break;
		case 16:
			str = "handshake";
		    break;
		case 24:
			str = "training";
		    break;
		case 26:
			str = "framerSync";
		    break;
		case 27:
			str = "fastRetrainInProg";
		    break;
		case 46:
			str = "discovery";
		    break;
		case 128:
			str = "llTest";
		    break;
		case 131:
			str = "dlTest";
		    break;
		case 132:
			str = "txTest";
		    break;
		case 133:
			str = "atmLpTest";
		    break;
		case 139:
			str = "deltTraining";
		    break;
		case 140:
			str = "delt";
		    break;
		}
		return str;
	}

    /**
     * Reads the result for the port captured in portIndex: the four upstream OIDs, plus the four
     * downstream ones unless profile entry 0 is "29" or "30". Octet strings are copied byte by
     * byte into deltResult. The two rates are divided by 1000 for the text fields, so 1024000
     * shows as 1024 and 1500 as 1. When the query fails it reports the error and returns false.
     */
    private boolean getDeltTestResult() {
    	int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
    	String[] oidList;
    	if (lineProfileOldValues[0].toString().equals("29") ||
    			lineProfileOldValues[0].toString().equals("30")) {
    		oidList = new String[deltAtucResultOidList.length];
    		for (int i = 0; i < deltAtucResultOidList.length; i++) {
                oidList[i] = deltAtucResultOidList[i] + dslIfIndex;
            }
    	} else {
    		oidList = new String[deltAtucResultOidList.length +
            	                    deltAturResultOidList.length];
    		for (int i = 0; i < deltAtucResultOidList.length; i++) {
                oidList[i] = deltAtucResultOidList[i] + dslIfIndex;
            }
    		for (int i = 0; i < deltAturResultOidList.length; i++) {
                oidList[deltAtucResultOidList.length + i] =
                	deltAturResultOidList[i] + dslIfIndex;
            }
    	}
        Object result = snmpUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
        if (result != null && !(result instanceof SnmpNull)) {
            SnmpVar[] data = (SnmpVar[]) result;
            if (lineProfileOldValues[0].toString().equals("29") ||
        			lineProfileOldValues[0].toString().equals("30")) {
            	deltResultValues[0] = data[0];
            	deltResultValues[1] = data[1];
            	deltResultValues[2] = data[2];
            	for (int i = 0; i < 3; i++) {
            		byte[] tmp = deltResultValues[i].toBytes();
            		for (int j = 0; j < tmp.length; j++) {
            			byte bl = tmp[j];
                        int bi = 0;
                        // Java bytes are signed, so adding 256 maps -1 to 255 and -128 to 128,
                        // keeping every entry in 0..255.
                        if (bl < 0) {
                            bi = bl + 256;
                        } else {
                            bi = bl;
                        }
                        deltResult[i][j] = bi;
            		}
                }
            	deltResultValues[6] = data[3];
            	// No downstream rate was read, so the ATUR field shows 0.
            	deltResultValues[7] = new SnmpUnsignedInt(0);
            } else {
            	// The reply lists the four upstream OIDs first, then the four downstream ones,
            	// while deltResultValues keeps the rates in slots 6 and 7; hence the reordering.
            	deltResultValues[0] = data[0];
            	deltResultValues[1] = data[1];
            	deltResultValues[2] = data[2];
            	deltResultValues[6] = data[3];
            	deltResultValues[3] = data[4];
            	deltResultValues[4] = data[5];
            	deltResultValues[5] = data[6];
            	deltResultValues[7] = data[7];
            	for (int i = 0; i < 6; i++) {
                    byte[] tmp = deltResultValues[i].toBytes();
                    for (int j = 0; j < tmp.length; j++) {
                        byte bl = tmp[j];
                        int bi = 0;
                        if (bl < 0) {
                            bi = bl + 256;
                        } else {
                            bi = bl;
                        }
                        deltResult[i][j] = bi;
                    }
                }
            }
            queryIndex = portIndex;
            long aturRate, atucRate;
            // Both rate slots must hold SnmpUnsignedInt values for these casts to work.
            atucRate = ((SnmpUnsignedInt) deltResultValues[6]).longValue() / 1000;
            aturRate = ((SnmpUnsignedInt) deltResultValues[7]).longValue() / 1000;
            atucRateTF.setText(String.valueOf(atucRate));
            aturRateTF.setText(String.valueOf(aturRate));
        } else {
          if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
          } else {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                snmpUtil.getLastErrorString(), 0);
          }
          return false;
        }
        return true;
    }

    /**
     * Copies the port, reads the current profile values and, only if that succeeds, sends the
     * start group. The busy cursor stays until a set result or an error resets it.
     */
    public void startBtn_actionPerformed(ActionEvent e) {
      setBusyCursor();
      startBtn.setEnabled(false);
      //start delt testing
      portIndex = portCbx.getSelectedIndex() + 1;
      if (getLineProfileState()) {
    	  startDeltTest();
      }
    }

    public void stopBtn_actionPerformed(ActionEvent e) {
      cancelAll();
    }

    public void reportBtn_actionPerformed(ActionEvent e) {
    }

    private void setButtonState(boolean status) {
      startBtn.setEnabled(status);
      stopBtn.setEnabled(status);
    }

    private void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Runs the screen in a frame with no applet and debug on, so customInit skips the powerOn
     * registration.
     */
    public static void main(String[] args) {
    	ADSL2DELTTestScreen applet = new ADSL2DELTTestScreen(null);
      applet.setDebug(true);
      SNMPUtil.initForTest(applet);
      JFrame frame = new JFrame();
      frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
      frame.getContentPane().add(applet, BorderLayout.CENTER);
      frame.pack();
      frame.setVisible(true);
    }

    /**
     * Loads the given properties into the current ParameterObject, if one is set.
     */
    public void setProperties(Properties parameters) {
      if (po != null) {
        po.setParameters(parameters);
      }
    }

	/**
	 * Prepares the screen once parameters are in place. Outside debug mode it registers for
	 * "powerOn" changes once, then hands the ParameterObject to both SNMP helpers and fills the
	 * combo from the device's port count. It also reads the device type and selects the port given
	 * by PortIndex, defaulting to port 1. DEVICE_TYPE must be present and numeric.
	 */
	public void customInit(Applet applet) {
        if (!isDebug && !registered) {
            registered = true;
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
        }
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(
                Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));
        screenInit();
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        int portIndex = 1;
        if (po.getParameter("PortIndex") != null) {
          // Converts the PortIndex parameter from an ifIndex to a 1-based port number. For
          // example, the minimum DSL ifIndex maps to port 1.
          portIndex = Integer.parseInt((String) po.getParameter("PortIndex")) -
              AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        }
        // The combo index is the port minus one, so port 1 selects the first entry.
        portCbx.setSelectedIndex(portIndex - 1);
        clearChartThread.start();
	}

    /**
     * Stops the result thread and timer, detaches from the ParameterObject and removes the powerOn
     * listener added by customInit.
     */
    public void destroy() {
        stopThread();
        //halt timer
        haltTelt();
        if (po != null) {
          po.removeParameterChangeListener(this);
          po = null;
        }
        if (query != null) {
        }
        if (snmpUtil != null) {
        }
        if (!isDebug && registered) {
            registered = false;
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
        }
    }

    /**
     * Re-runs customInit whenever the card reports powerOn as true; the new value must be a
     * Boolean.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if(((Boolean)evt.getNewValue()).booleanValue()) {
            customInit(null);
        }
    }


	public void parameterChanged(ParameterObject po) {
    }

    private void initializeParameters() {
      if (po != null) {
        po.addParameterChangeListener(this);
      }
    }

    /**
     * query must already exist, which both constructors ensure through paraInit.
     */
    public void setDebug(boolean isDebug) {
      query.setDebug(isDebug);
      this.isDebug = isDebug;
    }

    /**
     * Looks a parameter up in the ParameterObject first, then in the applet or, with no applet, in
     * Utility. If it is still missing, a few connection names get built-in defaults: for example
     * "PORT" gives "161" and "MS_MODE" gives "3". Any other missing name returns null.
     */
    public String getParameter(String name) {
      if (po != null && po.getParameter(name) != null) {
        return (String) po.getParameter(name);
      } else {
        String value = null;
        if (applet != null) {
          value = applet.getParameter(name);
        } else {
          value = (String) Utility.getParameter(name);
        }
        if (value == null) {
              if (name.equals("HOST")) {
                value = "localhost";
              }
              if (name.equals("MS_HOST")) {
                value = "localhost";
              }
              if (name.equals("MS_MODE")) {
                value = "3";
              }
              if (name.equals("PORT")) {
                value = "161";
              }
              if (name.equals("MS_PORT")) {
                value = "9001";
              }
              if (name.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
              }
              if (name.equals("CLIENT_SERVER")) {
                value = "TCP";
              }
              if (name.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
              }
        }
        return value;
      }
    }

    /**
     * Replaces the ParameterObject and registers this screen as its change listener.
     */
    public void setParameterObject(ParameterObject po) {
      this.po = po;
      initializeParameters();
    }

    /**
     * Receives the answer to the restore group sent by stopDeltTest.
     */
    class ConfigResultAdapter implements ConfigResultListener {
        public void setResult(ConfigResultEvent result) {
          if (SNMPUtil.isConfigSuccess(result)) {
        	startBtn.setEnabled(true);
            stopBtn.setEnabled(false);
            // Refreshes the operation-state field after the restore.
            deltWorks();
          } else {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), result);
            startBtn.setEnabled(true);
            stopBtn.setEnabled(true);
          }
          setNormalCursor();
        }
    }

    /**
     * Receives the answer to the start group. Success starts polling and enables Cancel; failure
     * shows the result and lets the user press Start again.
     */
    public void setResult(ConfigResultEvent result) {
      if (SNMPUtil.isConfigSuccess(result)) {
        startDelt();
        stopBtn.setEnabled(true);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        startBtn.setEnabled(true);
        setNormalCursor();
      }
    }

    /**
     * Handles answers to asynchronous queries on query; every answer restores the normal cursor.
     */
    class QueryAdapter extends AskeyQueryAdapter {
      ADSL2DELTTestScreen adaptee = null;

      public QueryAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
      }

      public void setQueryResultSet(SnmpVar[] result, int errorCode) {
        if (result != null) {
          int signalAdvised = 0;
          if (errorCode == 1) {
          	signalAdvised = ((SnmpInt) result[0]).intValue();
          }
          setNormalCursor();
        } else {
          setNormalCursor();
          // Error code 22 gets the timeout text; any other error shows the query's own error
          // string.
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

    /**
     * Pressing Enter on the focused, enabled Start button acts like a click.
     */
    public void startBtn_keyPressed(KeyEvent e){
      if(e.getKeyCode() == KeyEvent.VK_ENTER && startBtn.hasFocus() && startBtn.isEnabled()){
        startBtn_actionPerformed(null);
      }
    }

    /**
     * Pressing Enter on the focused, enabled Cancel button acts like a click.
     */
    public void stopBtn_keyPressed(KeyEvent e){
      if(e.getKeyCode() == KeyEvent.VK_ENTER && stopBtn.hasFocus() && stopBtn.isEnabled()){
        stopBtn_actionPerformed(null);
      }
    }

    /**
     * Thread that empties the charts away from the caller's thread.
     */
    static class ClearChartThread extends Thread {
        private final ADSL2DELTTestScreen screen;

        ClearChartThread(ADSL2DELTTestScreen screen) {
            this.screen = screen;
        }

        public void run() {
            screen.clearChart();
        }
    }

    /**
     * Result thread started by startThread once the operation state reads delt. If the query
     * fails, nothing else happens here: threadRunning stays set, so later ticks skip startThread
     * until the timeout ends the run.
     */
    static class ShowChartThread extends Thread {
        private final ADSL2DELTTestScreen screen;

        ShowChartThread(ADSL2DELTTestScreen screen) {
            this.screen = screen;
        }

        public void run() {
            if (screen.getDeltTestResult()) {
                // Clearing first removes an earlier run's downstream points when this run fills
                // only the upstream charts.
                screen.clearChart();
                screen.showChart();
                //halt delt timer
                screen.stopDelt();
                // cancelAll then sends the restore group, which writes the profile values back and
                // switches the DELT flag off.
                screen.cancelAll();
            }
        }
    }
}
