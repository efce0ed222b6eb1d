/*
 * Runs a single-ended line test on one DSL port from a Swing panel and plots the results in four
 * tabbed line charts. Pressing Start launches run() on a background thread, which drives the port
 * through SNMP sets and waits while a second thread advances the progress bar. It then restores
 * the port, fetches the result file from the management server through the remote API, writes it
 * to disk and parses it into the read-only text fields and the chart datasets. The host must call
 * setProperties and then customInit before a test starts, because they supply the parameters, port
 * list and device type that run() and saveFile rely on.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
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
import java.io.File;
import java.io.FileOutputStream;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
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
 * Registers itself as the ConfigResultListener of its SNMPUtil, but setResult has an empty body,
 * so results of the SNMP sets are never acted on here.
 */
public class SELTTest extends JPanel
		implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Number of DSL ports for the configured device type; customInit fills the port combo box with
	 * entries 1 through this value.
	 */
	private int ports;
	ChartPanel chartPanel1 = null;
	ChartPanel chartPanel2 = null;
	ChartPanel chartPanel3 = null;
	ChartPanel chartPanel4 = null;
	JFreeChart freeChart1 = null;
	JFreeChart freeChart2 = null;
	JFreeChart freeChart3 = null;
	JFreeChart freeChart4 = null;
	DefaultCategoryDataset data1 = null;
	DefaultCategoryDataset data2 = null;
	DefaultCategoryDataset data3 = null;
	DefaultCategoryDataset data4 = null;
	Properties props = null;
	/**
	 * Parameter store that setProperties fills; getParameter consults it before the applet or the
	 * global utility.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Set by stopQueryThread so that run() skips the failure dialog when the test ends because it
	 * was stopped.
	 */
	boolean isThreadStop = false;
	private Applet applet = null;
	private SNMPUtil snmpUtil = null;
	private Thread queryThread = null;

	/**
	 * Shared between run() and the progress-bar thread: run() clears it when a test begins and
	 * sets it when the test is over, which ends the bar's loop.
	 */
	private boolean end = false;
	/**
	 * Starts at 3 but customInit overwrites it from the DEVICE_TYPE parameter; run() passes it on
	 * when it maps the port to an ifIndex.
	 */
	private int deviceType = 3;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JButton startBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField3 = new JTextField();
	JTextField jTextField4 = new JTextField();
	JTextField jTextField5 = new JTextField();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JProgressBar jProgressBar1 = new JProgressBar();
	BorderLayout borderLayout4 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * The no-argument form leaves applet null, so getParameter falls back to Utility.getParameter
	 * and SNMPUtil is built with a null applet.
	 */
	public SELTTest() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SELTTest(Applet applet1) {
		applet = applet1;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * jPanel1 at the top holds the port, gauge and result fields in a grid, jPanel2 in the centre
	 * stacks the progress bar over the chart tabs, and jPanel3 at the bottom holds Start.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(null);
		jPanel2.setPreferredSize(new Dimension(174, 120));
		jPanel2.setLayout(borderLayout2);
		jPanel1.setBorder(border1);
		jPanel1.setPreferredSize(new Dimension(4, 150));
		jPanel1.setLayout(gridBagLayout1);
		jPanel3.setBorder(border1);
		startBtn.setText("Start");
		startBtn
				.addActionListener(new SELTTest_Screen_startBtn_actionAdapter(
						this));
		jLabel1.setText("Port: ");
		jLabel2.setText("Loop Gauge: ");
		jRadioButton1.setText("26 AWG");
		jRadioButton2.setText("24 AWG");
		jLabel3.setText("Loop Length: ");
		jLabel4.setText("Termination & Gauge: ");
		jLabel5.setText("Upstream: ");
		jLabel6.setText("Downstream: ");
		jTextField1.setEditable(false);
		jTextField2.setEditable(false);
		jTextField3.setEditable(false);
		jTextField4.setEditable(false);
		jTextField5.setEditable(false);
		jPanel4.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel5.setBorder(border1);
		jPanel5.setPreferredSize(new Dimension(174, 100));
		jPanel5.setLayout(borderLayout4);
		jPanel6.setLayout(borderLayout5);
		jPanel7.setLayout(borderLayout6);
		jPanel8.setLayout(borderLayout7);
		jPanel9.setLayout(borderLayout8);
		jTabbedPane1.setPreferredSize(new Dimension(170, 96));
		jPanel6.setPreferredSize(new Dimension(10, 10));
		jPanel7.setPreferredSize(new Dimension(10, 10));
		jPanel8.setPreferredSize(new Dimension(10, 10));
		jPanel9.setPreferredSize(new Dimension(10, 10));
		this.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel3, BorderLayout.SOUTH);
		// The two gauge radio buttons share buttonGroup1, so at most one is selected; customInit
		// selects the 26 AWG one.
		jPanel3.add(startBtn, null);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel2.add(jPanel5, BorderLayout.CENTER);
		jPanel2.add(jPanel4, BorderLayout.NORTH);
		jPanel4.add(jProgressBar1, BorderLayout.CENTER);
		jPanel5.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel6, "Inband Noise");
		jTabbedPane1.add(jPanel7, "Termination Response");
		jTabbedPane1.add(jPanel8, "DMT Margin vs Rate(UP)");
		jTabbedPane1.add(jPanel9, "DMT Margin vs Rate(DOWN)");
		// Grid rows: 0 holds the port combo and the 26 AWG button, 1 holds the 24 AWG button, 2
		// holds loop length and upstream, and 3 holds termination, gauge and downstream.
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						18, 30, 0, 95), 0, 0));
		jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
						30, 0, 48), 0, 0));
		jPanel1.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						11, 30, 11, 0), 0, 0));
		jPanel1.add(jTextField1, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 9, 0, 0), 126, 0));
		jPanel1.add(jTextField2, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(8, 9, 11, 0), 51, 0));
		jPanel1.add(jTextField3, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(8, 6, 11, 0), 63, 0));
		jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(18, 9, 0, 0), 103, 0));
		jPanel1.add(jTextField4, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 14, 0, 60), 124, 0));
		jPanel1.add(jLabel6, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11,
						21, 11, 0), 0, 0));
		jPanel1.add(jLabel5, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
						21, 0, 16), 0, 0));
		jPanel1.add(jLabel2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						18, 21, 0, 0), 0, 0));
		jPanel1.add(jTextField5, new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(8, 14, 11, 60), 124, 0));
		jPanel1.add(jRadioButton1, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18,
						14, 0, 100), 21, 0));
		jPanel1.add(jRadioButton2, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						14, 0, 105), 16, 0));

		// The charts are built before the font pass below, so their panels are already in the
		// component tree when UIUtil walks it.
		freeChartInit();
		com.evderel.ems.ipdslam.client.common.util.UIUtil
				.setAllComponentFont(this);

		
		// SNMPUtil gets the applet chosen in the constructor; the parameter object is attached
		// later in customInit, after setProperties has filled it.
		snmpUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		snmpUtil.setConfigResultListener(this);

	}

	/**
	 * Builds one category line chart per tab, in the same order as the tabs, each drawn in blue on
	 * a white-to-red gradient background with integer ticks and a range that includes zero. The
	 * datasets stay empty until parseFile fills them.
	 */
	private void freeChartInit() {

		data1 = new DefaultCategoryDataset();
		freeChart1 = ChartFactory.createLineChart("",
				"Frequency Band", "Magnitude (dbm/Hz)",
				data1, PlotOrientation.VERTICAL, false, true, false);
		freeChart1
				.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600,
						0, Color.red));
		CategoryPlot plot = (CategoryPlot) freeChart1.getPlot();
		plot.setDomainGridlinesVisible(true);
		plot.getRenderer().setSeriesPaint(0, Color.BLUE);
		CategoryAxis domainAxis = plot.getDomainAxis();
		// A zero lower margin starts the first category at the left edge of the plot instead of
		// leaving a gap.
		domainAxis.setLowerMargin(0);
		NumberAxis numberaxis = (NumberAxis) plot.getRangeAxis();
		numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		numberaxis.setAutoRangeIncludesZero(true);

		chartPanel1 = new ChartPanel(freeChart1, true);
		jPanel6.setLayout(new BorderLayout());
		jPanel6.add(chartPanel1, BorderLayout.CENTER);

		data2 = new DefaultCategoryDataset();
		freeChart2 = ChartFactory.createLineChart("",
				"Distance (feet)", "Relative Mag.",
				data2, PlotOrientation.VERTICAL, false, true, false);
		freeChart2
				.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600,
						0, Color.red));
		CategoryPlot plot2 = (CategoryPlot) freeChart2.getPlot();
		plot2.getRenderer().setSeriesPaint(0, Color.BLUE);
		plot2.setDomainGridlinesVisible(true);
		CategoryAxis domainAxis2 = plot2.getDomainAxis();
		domainAxis2.setLowerMargin(0);
		NumberAxis numberaxis2 = (NumberAxis) plot2.getRangeAxis();
		numberaxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		numberaxis2.setAutoRangeIncludesZero(true);
		chartPanel2 = new ChartPanel(freeChart2, true);
		jPanel7.setLayout(new BorderLayout());
		jPanel7.add(chartPanel2, BorderLayout.CENTER);

		data3 = new DefaultCategoryDataset();
		freeChart3 = ChartFactory.createLineChart("", "Rate (Kbps)",
				"Margin (dB)", data3, PlotOrientation.VERTICAL, false, true,
				false);
		freeChart3
				.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600,
						0, Color.red));
		CategoryPlot plot3 = (CategoryPlot) freeChart3.getPlot();
		plot3.getRenderer().setSeriesPaint(0, Color.BLUE);
		plot3.setDomainGridlinesVisible(true);
		CategoryAxis domainAxis3 = plot3.getDomainAxis();
		NumberAxis numberaxis3 = (NumberAxis) plot3.getRangeAxis();
		numberaxis3.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		numberaxis3.setAutoRangeIncludesZero(true);
		domainAxis3.setLowerMargin(0);
		chartPanel3 = new ChartPanel(freeChart3, true);
		jPanel8.setLayout(new BorderLayout());
		jPanel8.add(chartPanel3, BorderLayout.CENTER);

		data4 = new DefaultCategoryDataset();
		freeChart4 = ChartFactory.createLineChart("", "Rate (Kbps)",
				"Margin (dB)", data4, PlotOrientation.VERTICAL, false, true,
				false);
		freeChart4
				.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600,
						0, Color.red));
		CategoryPlot plot4 = (CategoryPlot) freeChart4.getPlot();
		plot4.getRenderer().setSeriesPaint(0, Color.BLUE);
		CategoryAxis domainAxis4 = plot4.getDomainAxis();
		domainAxis4.setLowerMargin(0);
		NumberAxis numberaxis4 = (NumberAxis) plot4.getRangeAxis();
		numberaxis4.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		numberaxis4.setAutoRangeIncludesZero(true);
		chartPanel4 = new ChartPanel(freeChart4, true);
		jPanel9.setLayout(new BorderLayout());
		jPanel9.add(chartPanel4, BorderLayout.CENTER);

	}

	/**
	 * Initializes this custom component: fills the port list and reads the
	 * device type.
	 */
	public void customInit(Applet applet) {
		// Throws if DEVICE_TYPE is absent from the parameter object, because toString is called on
		// the lookup result directly.
		ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));
		for(int i=1;i<=ports;i++){
			jComboBox1.addItem(new Port(i));			
		}
		// The listener is attached after the items are added, so selecting the first item during
		// filling does not reach jComboBox1_actionPerformed.
		jComboBox1.addActionListener(new SELTTest_Screen_jComboBox1_actionAdapter(this));

		snmpUtil.setParameterObject(po);
		deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
		jRadioButton1.setSelected(true);
	}

	/**
	 * called when the swing UI is to be disposed
	 */
	public void destroy() {
		// Stopping the thread interrupts whatever sleep run() is in; the test then goes on to its
		// restore steps.
		this.stopQueryThread();
	}

	/**
	 * Interface for setting properties
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Runs on its own thread so that run() can sleep through the test while the bar moves.
	 */
	public void startProgressBar(){
		new Thread(new Runnable(){
			 public void run(){
				 jProgressBar1.setValue(0);
				 int timecounter =0;
				 int totaltime = 360;
				 // One step per second for up to 361 steps; at i = 180 the bar shows 100 * 180 /
				 // 360 = 50. The loop exits early when end is set or the thread is interrupted.
				 for(int i= 0;i<=360;i++)
				 {
					 if(end)
						 break;
				        try                            
				        {
				        	Thread.sleep(1000);
				        }
				        catch(InterruptedException e){
				        	break;
				        }
				        int n = ((100*i)/totaltime);
				        jProgressBar1.setValue(n);
				      }
				 // Whichever way the loop ends, the bar is left at 100.
				 jProgressBar1.setValue(100);
			 }
		 }).start();
	}

	/**
	 * Disables every input for the length of the test so that neither the port nor the gauge can
	 * change midway; the finally block restores the port even when a set fails.
	 */
	public void run() {
		setBusyCursor();
		jTabbedPane1.setEnabled(false);
		end=false;
		startBtn.setEnabled(false);
		jComboBox1.setEnabled(false);
		jRadioButton1.setEnabled(false);
		jRadioButton2.setEnabled(false);

		try {
			// Combo items start at port 1, so index 0 maps to port 1.
			int port = this.jComboBox1.getSelectedIndex() + 1;
			int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port,deviceType);
			// remember the admin status so it can be restored afterwards
			String adminStatus = ((SnmpVar[]) snmpUtil.queryValues(
					".1.3.6.1.2.1.2.2.1.7." + ifIndex, SNMPUtil.QUERY_TYPE_MULTI))[0].toString();
			// take the port down, switch the line to SELT mode and bring it up again; steps four
			// to six below run in the finally, also when one of these fails
			try {
			// Sets ifAdminStatus to 2 (down) before the line mode is changed; step three sets it
			// to 1 (up).
			snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(2),
					"selt step1");
			snmpUtil.setValues(".1.3.6.1.4.1.4900.1.2.10.2.10.1.1." + ifIndex,
					new SnmpInt(4134), "selt step2");
			snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(1),
					"selt step3");
			startProgressBar();
			try
	        {
	          // Waits 300 seconds, that is 300000 ms, for the test to run on the device; an
	          // interrupt ends the wait early without aborting the restore steps.
	          Thread.sleep(300000);
	        }
	        catch(InterruptedException e){}
			} finally {
			snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(2),
					"selt step4");
			snmpUtil.setValues(".1.3.6.1.4.1.4900.1.2.10.2.10.1.1." + ifIndex, new SnmpInt(0),
					"selt step5");
			// A port that was up before the test is brought up again; a port that was down stays
			// down after step four.
			if (adminStatus.equals("1")) {
				snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex,
						new SnmpInt(1), "selt step6");
			}
			}
			// Only reached when all six SNMP steps succeeded; the file is fetched after the port
			// has been restored.
			saveFile();
			// Titles include the tested port number, e.g. "Port 3 Inband Noise" when the third
			// combo item was chosen.
			freeChart1.setTitle("Port "+port+" Inband Noise");
			freeChart2.setTitle("Port "+port+" Termination Response");
			freeChart3.setTitle("Port "+port+" DMT Margin vs Rate(UP)");
			freeChart4.setTitle("Port "+port+" DMT Margin vs Rate(DOWN)");

		} catch (Exception e) {
			e.printStackTrace();
			// The warning is shown only when the failure did not come from stopQueryThread.
			if (!isThreadStop)
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
						"SELT Test failed!", "SELT Test", JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null);
		}
		try
        {
          // Keeps the controls disabled for another 60 seconds after the result has been shown or
          // the failure reported.
          Thread.sleep(60000);
        }
        catch(InterruptedException e){}
		jTabbedPane1.setEnabled(true);
		setNormalCursor();
		// Setting end here stops the progress-bar loop if it is still counting.
		end = true;
		startBtn.setEnabled(true);
		jComboBox1.setEnabled(true);
		jRadioButton1.setEnabled(true);
		jRadioButton2.setEnabled(true);
	}

	/**
	 * The cable gauge passed on is 26 or 24 according to the selected radio button, and 0 if
	 * neither is selected.
	 */
	public void parseFile() {
		int cableGauge = 0;
		if(jRadioButton1.isSelected())
			cableGauge = 26;
		else if(jRadioButton2.isSelected())
			cableGauge = 24;
		SeltDataDll.setFile(cableGauge, 0, 0);
		jTextField1.setText(SeltDataDll.getLoopLength());
		jTextField2.setText(SeltDataDll.getTerimnation());
		jTextField3.setText(SeltDataDll.getGauge());
		jTextField4.setText(SeltDataDll.getUpstream());
		jTextField5.setText(SeltDataDll.getDownstream());

		// Each table goes into a single series with the empty row key, which is series 0 and so is
		// drawn in blue.
		double[] table1 = SeltDataDll.getTable1();
		double[] table2 = SeltDataDll.getTable2();
		double[] table3 = SeltDataDll.getTable3();
		double[] table4 = SeltDataDll.getTable4();

		// Inband noise points are keyed by their index as text: "0", "1", "2" and so on.
		for (int i = 0; i < table1.length; i++)
			data1.addValue(table1[i], "", "" + i);

		// The other three tables are keyed by index times 100, so entry 3 appears at category
		// "300", matching the distance and rate axes in steps of 100.
		for (int i = 0; i < table2.length; i++)
			data2.addValue(table2[i], "", "" + i * 100);
		
		for (int i = 0; i < table3.length; i++)
			data3.addValue(table3[i], "", "" + i * 100);

		for (int i = 0; i < table4.length; i++)
			data4.addValue(table4[i], "", "" + i * 100);

	}

	/**
	 * Deletes any earlier ClientSelt.dat in the working directory, so a failed fetch leaves no
	 * stale file behind.
	 */
	public void saveFile() {
		File file = new File(".\\ClientSelt.dat");
		if (file.exists())
			file.delete();
		file = new File(".\\ClientSelt.dat");
		try {
			// The server is chosen by the HOST property given to setProperties; a null result is
			// reported as a failed test.
			byte[] seltFile = ClientAPIUtil.getRemoteAPIInterface()
					.getAMASeltFile(props.getProperty("HOST"));
			if (seltFile != null) {
				file.createNewFile();
				// The bytes are written and the stream is closed before parseFile runs.
				FileOutputStream output = new FileOutputStream(file);
				output.write(seltFile);
				output.close();
				parseFile();
			} else
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
						"SELT Test failed!", "SELT Test", JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * A second call while the test thread in queryThread is still running is ignored.
	 */
	public void startQueryThread() {
		// Also allows a restart once an earlier test thread has finished.
		if (queryThread != null && queryThread.isAlive()) {
			return;
		}
		isThreadStop = false;
		// A fresh Thread is created on each start, since a finished Thread cannot be started
		// again.
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupting cuts the current sleep in run() short, and the test continues with its next
	 * steps; isThreadStop only keeps run() from reporting a failure.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void setResult(ConfigResultEvent event) {
	}

	/**
	 * Lookup order is the parameter object, then the applet if one was given, otherwise
	 * Utility.getParameter. Fixed defaults for a set of known names apply only when that lookup
	 * yields null, and any other unknown name returns null.
	 */
	public String getParameter(String name) {
		if (po != null && po.getParameter(name) != null) {
			return (String) po.getParameter(name);
		}
		Object value = null;

		if (applet != null) {
			value = applet.getParameter(name);
		} else {
			value = (String) Utility.getParameter(name);
		}

		String defaultValue = null;
		if (value == null) {
			if (name.equals("MS_HOST")) {
				defaultValue = "localhost";
			}
			if (name.equals("WriteCommunity")) {
				defaultValue = "music";
			}
			if (name.equals("ManagedObjectName")) {
				defaultValue = "jancker";
			}
			if (name.equals("ReadCommunity")) {
				defaultValue = "music";
			}
			if (name.equals("URLPREFIX")) {
				defaultValue = "./projects/MiniDslamChassis/xml";
			}
			if (name.equals("CLIENT_CLASS_NAME")) {
				defaultValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (name.equals("CLIENT_SERVER")) {
				defaultValue = "TCP";
			}
			if (name.equals("MS_MODE")) {
				defaultValue = "3";
			}
			if (name.equals("HOST")) {
				defaultValue = "localhost";
			}
			if (name.equals("PORT")) {
				defaultValue = "161";
			}
			if (name.equals("MS_PORT")) {
				defaultValue = "9001";
			}
			if (name.equals("DEVICE_TYPE")) {
				// When no source supplies DEVICE_TYPE, this method returns "5".
				defaultValue = String.valueOf(5);
			}

			value = defaultValue;
		}
		return (String) value;

	}

	/**
	 * Runs the panel in a 400 by 360 frame without an applet; closing the frame exits the JVM.
	 */
	public static void main(String[] args) {

		JFrame frame = new JFrame();
		frame.setTitle("SELT");
		frame.setSize(400, 360);

		SELTTest test = new SELTTest();
		frame.getContentPane().add(test);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(test);

	}

	/**
	 * Resets the progress bar to zero whenever a port is picked.
	 */
	public void jComboBox1_actionPerformed(ActionEvent e) {
		this.jProgressBar1.setValue(0);
	}

	/**
	 * Start goes through startQueryThread, so pressing it while a test is running has no effect.
	 */
	public void startBtn_actionPerformed(ActionEvent e) {
		this.startQueryThread();
	}

}
