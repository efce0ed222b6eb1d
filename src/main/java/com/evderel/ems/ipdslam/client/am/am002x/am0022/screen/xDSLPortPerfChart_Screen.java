/*
 * Shows DSL line-performance counters for one slot and port of a device and charts how much they
 * change between polls. customInit runs after setProperties has supplied the connection and device
 * parameters. It creates a one-shot query and an SnmpPoller. refreshPanel then looks up the
 * planned card type for the selected slot, rebuilds the chart and labels for that type, and
 * queries eight counter values into the text fields. Start Polling builds an OID list from the
 * checked boxes, and each poll response is turned into differences against the previous response
 * and added to the matching chart series. The fields setTextVec, pollingSeries1 and
 * prePollValueMaping1 match each response binding to its text field, series and previous value by
 * position.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

/**
 * Runnable and PropertyChangeListener are implemented with empty bodies; the work is driven by
 * Swing events, the query listener and the poller's result listener. Call setProperties and then
 * customInit before any refresh or polling, because those steps create and configure the query and
 * the poller that the rest of the class uses.
 */
public class xDSLPortPerfChart_Screen extends JPanel implements Runnable,
		CustomInterface, PropertyChangeListener {

	Properties props;

	/**
	 * Holds the 1-based field number, as a string, of each polled parameter in polling order;
	 * getPollOids rebuilds it, and updateDataSet uses entry i to route response binding i into
	 * fieldArray.
	 */
	Vector setTextVec = new Vector();

	private static final int ATUC = 1;

	private static final int ATUR = 2;

	private static final int ALL = 3;

	private int pollType = ATUC;

	private AskeyDataQuery query = null;

	private SnmpPoller snmpPoller1 = null;

	private boolean debugFlag = false;

	/**
	 * True from startpolling until stoppolling; the Start/Stop button handler branches on it to
	 * decide which of the two to call.
	 */
	private boolean polling1 = false;

	/**
	 * Set by startpolling before each poll run so that the first response only records baselines
	 * and plots zero; updateDataSet clears it after that first response.
	 */
	private boolean firstpolling1 = true;

	Thread queryThread = null;

	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

	private ParameterObject po = new ParameterObject();

	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

	/**
	 * Planned type of the card in the selected slot, read by queryCardPlannedVenderType. It
	 * selects the chart layout, the OID table and the OID suffixes. The value 1 is the fallback
	 * when the lookup does not find exactly one card, and it leads to the empty chart and an
	 * invalid-entity warning.
	 */
	private int cardPlannedVenderType = 1;

	private int lastCardPlannedVenderType = 1;

	private int cardIndex;

	private int portIndex;

	private Applet applet = null;

	private SnmpPollerResultAdapter snmpPollerResultLisener1 = null;

	private String[] pollOids = null;

	/**
	 * Active OID table for the ADSL card type: eight column prefixes, each completed by appending
	 * the interface index. Position i feeds text field i+1 and series i+1. jbInit and the
	 * time-interval combo replace this table with the 15-minute or 1-day table, so this initial
	 * value is overwritten before any query.
	 */
	private String[] oidList1 = {
			".1.3.6.1.2.1.10.94.1.1.6.1.2.",
			".1.3.6.1.2.1.10.94.1.1.6.1.5.",
			".1.3.6.1.2.1.10.94.3.1.18.1.3.",
			".1.3.6.1.2.1.10.94.3.1.18.1.4.",
			".1.3.6.1.2.1.10.94.1.1.7.1.2.",
			".1.3.6.1.2.1.10.94.1.1.7.1.4.",
			".1.3.6.1.2.1.10.94.3.1.20.1.1.",
			".1.3.6.1.2.1.10.94.3.1.20.1.2." };

	/**
	 * 15-minute counterpart of oidList1, in the same field order; it is selected when the interval
	 * combo shows its first item.
	 */
	private String[] oidList115min = {
			".1.3.6.1.2.1.10.94.1.1.6.1.11.",
			".1.3.6.1.2.1.10.94.1.1.6.1.14.",
			".1.3.6.1.2.1.10.94.3.1.18.1.7.",
			".1.3.6.1.2.1.10.94.3.1.18.1.8.",
			".1.3.6.1.2.1.10.94.1.1.7.1.9.",
			".1.3.6.1.2.1.10.94.1.1.7.1.11.",
			".1.3.6.1.2.1.10.94.3.1.20.1.3.",
			".1.3.6.1.2.1.10.94.3.1.20.1.4." };

	/**
	 * 1-day counterpart of oidList1, in the same field order; it is selected for any interval
	 * combo index other than 0.
	 */
	private String[] oidList11day = {
			".1.3.6.1.2.1.10.94.1.1.6.1.18.",
			".1.3.6.1.2.1.10.94.1.1.6.1.21.",
			".1.3.6.1.2.1.10.94.3.1.18.1.11.",
			".1.3.6.1.2.1.10.94.3.1.18.1.12.",
			".1.3.6.1.2.1.10.94.1.1.7.1.14.",
			".1.3.6.1.2.1.10.94.1.1.7.1.16.",
			".1.3.6.1.2.1.10.94.3.1.20.1.5.",
			".1.3.6.1.2.1.10.94.3.1.20.1.6." };

	/**
	 * Active OID table for the SHDSL card type. The first four entries repeat as the last four;
	 * setQueryOids and getPollOids tell the two ends apart by appending different index suffixes
	 * to each half. The table must therefore keep eight entries, with both halves in the same
	 * order.
	 */
	private String[] oidList2 = {
			".1.3.6.1.2.1.10.48.1.5.1.4.",
			".1.3.6.1.2.1.10.48.1.5.1.5.",
			".1.3.6.1.2.1.10.48.1.5.1.8.",
			".1.3.6.1.2.1.10.48.1.5.1.7.",
			".1.3.6.1.2.1.10.48.1.5.1.4.",
			".1.3.6.1.2.1.10.48.1.5.1.5.",
			".1.3.6.1.2.1.10.48.1.5.1.8.",
			".1.3.6.1.2.1.10.48.1.5.1.7." };

	/**
	 * 15-minute counterpart of oidList2, with the same eight-entry, two-half layout.
	 */
	private String[] oidList215min = {
			".1.3.6.1.2.1.10.48.1.5.1.10.",
			".1.3.6.1.2.1.10.48.1.5.1.11.",
			".1.3.6.1.2.1.10.48.1.5.1.14.",
			".1.3.6.1.2.1.10.48.1.5.1.13.",
			".1.3.6.1.2.1.10.48.1.5.1.10.",
			".1.3.6.1.2.1.10.48.1.5.1.11.",
			".1.3.6.1.2.1.10.48.1.5.1.14.",
			".1.3.6.1.2.1.10.48.1.5.1.13." };

	/**
	 * 1-day counterpart of oidList2, with the same eight-entry, two-half layout.
	 */
	private String[] oidList21day = {
			".1.3.6.1.2.1.10.48.1.5.1.16.",
			".1.3.6.1.2.1.10.48.1.5.1.17.",
			".1.3.6.1.2.1.10.48.1.5.1.20.",
			".1.3.6.1.2.1.10.48.1.5.1.19.",
			".1.3.6.1.2.1.10.48.1.5.1.16.",
			".1.3.6.1.2.1.10.48.1.5.1.17.",
			".1.3.6.1.2.1.10.48.1.5.1.20.",
			".1.3.6.1.2.1.10.48.1.5.1.19." };

	ChartPanel chartPanel1 = null;

	JFreeChart freeChart1 = null;

	/**
	 * series1..series8 are replaced by createDataSet1 or createDataSet2 on every chart rebuild.
	 * getPollOids must run after the latest rebuild so that pollingSeries1 refers to the series
	 * currently on screen.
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
	 * Series that receive points, one per polled counter, in the same order as the polled OIDs
	 * (excluding the remote-id OID).
	 */
	Vector pollingSeries1 = new Vector();

	/**
	 * Last raw value of each polled counter as a Double, by position. updateDataSet reads and
	 * overwrites entry i to turn counter readings into per-poll differences.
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
	 * Maps field number k (1..8) to jTextField k at index k-1. Field initializers run in textual
	 * order, so the eight text fields declared above already exist when this array is built.
	 */
	JTextField[] fieldArray = { jTextField1, jTextField2, jTextField3,
			jTextField4, jTextField5, jTextField6, jTextField7, jTextField8 };

	Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	JLabel jLabel11 = new JLabel();

	JComboBox jComboBox3 = new JComboBox();

	/**
	 * Builds the Swing layout only; no query or poller exists until customInit. An exception from
	 * jbInit is printed, not thrown, so a partly built panel can still be returned.
	 */
	public xDSLPortPerfChart_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet reference, but customInit stores whatever applet it is given and uses that
	 * one to create the query and the poller.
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
	 * Creates, configures and lays out every component, and installs the initial empty chart.
	 */
	void jbInit() throws Exception {
		// Starts on the 15-minute tables to match "15 Min", the first item added to jComboBox3
		// just below.
		oidList1 = oidList115min;
		oidList2 = oidList215min;

		// Adding the first item selects it and fires an action event, but the interval listener is
		// registered further down. No refresh therefore runs here, before customInit has created
		// the query.
		jComboBox3.addItem("15 Min    ");
		jComboBox3.addItem("1 Day     ");

		// Port entries 1..48 and slot entries 1..14; everywhere else, a selected index plus one is
		// used as the port or slot number.
		for (int i = 0; i < 48; i++)
			jComboBox1.addItem(new Port(i + 1));

		for (int i = 0; i < 14; i++)
			jComboBox2.addItem(new Card(i + 1));
	
		// Polling period in seconds: starts at 5, is limited to 2..100, and steps by 1.
		SpinnerNumberModel spinnerNumberModel1 = new SpinnerNumberModel(
				new Integer(5), new Integer(2), new Integer(100), new Integer(1));
		jSpinner1.setModel(spinnerNumberModel1);

		// Starts with an empty dataset titled "xDSL Performance"; setChartPanelHeader replaces
		// this chart once the card type is known.
		freeChart1 = createChart(createDataSet3(), "xDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);

		border9 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				148, 145, 140));
		
		titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "xTUR");
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "15 min");
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "xTUC");
		border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder3 = new TitledBorder(border3, "1 day");
		border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder4 = new TitledBorder(border4, "Previous 1 day");
		border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder5 = new TitledBorder(border5, "15 min");
		border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Current");
		border7 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
		titledBorder7 = new TitledBorder(border7, "1 day");
		border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
				145, 140));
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
		// Pressing and releasing Enter on a focused button clicks it, through the key adapters and
		// the keyReleased handlers below.
		refreshBtn
				.addKeyListener(new xDSLPortPerfChart_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(
						this));
		startPollBtn.setText("Start Polling");
		startPollBtn
				.addKeyListener(new xDSLPortPerfChart_Screen_startPollBtn_keyAdapter(
						this));
		startPollBtn
				.addActionListener(new Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(
						this));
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
		jComboBox3
				.addActionListener(new xDSLPortPerfChart_Screen_jComboBox3_actionAdapter(
						this));

		// jPanel1 uses a grid: row 0 holds the selection bar across both columns, row 1 holds the
		// value fields on the left and the chart on the right, and row 2 holds the buttons.
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(
				jPanel4,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(
				jPanel6,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));

		jPanel1.add(
	            jPanel3,
	            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
	                GridBagConstraints.WEST, GridBagConstraints.NONE,
	                new Insets(0, 0, 0, 0), 0, 0));
		
		jPanel9.add(
				jPanel19,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel19.add(
				chartPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));

		jPanel1.add(
				jPanel10,
				new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel10.add(refreshBtn, null);
		jPanel10.add(startPollBtn, null);
		// In the upper group, each grid row pairs a label, a value field and a checkbox: row 1 is
		// jLabel3/jTextField1/jCheckBox1, and so on down to row 4, jLabel8/jTextField4/jCheckBox4.
		// Checkbox k, field k and series k therefore describe the same counter.
		jPanel6.add(
				jLabel6,
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(
				jLabel7,
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(
				jLabel8,
				new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(
				jTextField1,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 10, 0), 0, 0));
		jPanel6.add(
				jTextField2,
				new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 10, 0), 0, 0));
		jPanel6.add(
				jTextField3,
				new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 10, 0), 0, 0));
		jPanel6.add(
				jCheckBox1,
				new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(
				jCheckBox2,
				new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(
				jCheckBox3,
				new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(
				jLabel3,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(
				jTextField4,
				new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0),
						0, 0));
		jPanel6.add(
				jCheckBox4,
				new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));

		jPanel4.add(
				jPanel2,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));

		// The lower group continues the numbering: jLabel4/jTextField5/jCheckBox5 in row 0,
		// jLabel5 with field and checkbox 6 in row 1, jLabel9 with 7 in row 2, and jLabel10 with 8
		// in row 5.
		jPanel2.add(
				jLabel4,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(
				jTextField5,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 10, 0), 0, 0));
		jPanel2.add(
				jCheckBox5,
				new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(
				jLabel5,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(
				jTextField6,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0),
						0, 0));
		jPanel2.add(
				jCheckBox6,
				new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(
				jTextField7,
				new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0),
						0, 0));
		jPanel2.add(
				jCheckBox7,
				new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));

		jPanel2.add(
				jLabel10,
				new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(
				jTextField8,
				new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0),
						0, 0));
		jPanel2.add(
				jCheckBox8,
				new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(
				jPanel9,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));

		jPanel2.add(
				jLabel9,
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		// Selection bar columns, left to right: slot label (spanning two columns), slot combo,
		// port label, port combo, interval label, interval combo, period label, spinner.
		jPanel3.add(
				jLabel16,
				new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 5, 5, 5), 0, 0));
		jPanel3.add(
				jComboBox2,
				new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));
		jPanel3.add(
				jComboBox1,
				new GridBagConstraints(4, 0, 1, 2, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));
		jPanel3.add(
				jLabel1,
				new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));
		jPanel3.add(
				jLabel2,
				new GridBagConstraints(7, 0, 1, 2, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));
		jPanel3.add(
				jSpinner1,
				new GridBagConstraints(8, 0, 1, 2, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));
		jPanel3.add(
				jLabel11,
				new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(5, 5, 0, 5), 0, 0));
		jPanel3.add(
				jComboBox3,
				new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(7, 0, 7, 5), 0, -2));
		// Fonts are applied after every component has been added, so all descendants are reached.
		// The four labels sized below are sized again on each ADSL or SHDSL rebuild, which also
		// changes their text.
		UIUtil.setAllComponentFont(this);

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
	 * Opens the panel in a frame that ends the JVM when closed, passes the panel to
	 * SNMPUtil.initForTest, and then turns on the debug flag.
	 */
	public static void main(String arg[]) {
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		xDSLPortPerfChart_Screen p = new xDSLPortPerfChart_Screen();
		f.getContentPane().add(p, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		SNMPUtil.initForTest(p);
		p.setDebug(true);
	}

	/**
	 * Replaces all eight series fields with new ADSL-named series, ordered to match field numbers
	 * 1..8 (ATUC then ATUR). Each series keeps at most 160000 points; beyond that, the series
	 * drops its oldest points.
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
	 * SHDSL counterpart of createDataSet1. Its order (ES, SES, UAS, LOSW for each end) matches the
	 * SHDSL labels and the positions in oidList2.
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
	 * Empty collection, used for the initial chart and for the fallback card type 1; it does not
	 * touch the series fields.
	 */
	private TimeSeriesCollection createDataSet3() {
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		return dataset;
	}

	/**
	 * Builds a 3D vertical bar chart with a legend, tooltips and item labels switched on in its
	 * renderer.
	 */
	private JFreeChart createBarChart(CategoryDataset dataset) {
		JFreeChart chart = ChartFactory.createBarChart3D(
				"Line Performance Bar Chart", "Parameters", "Value", dataset,
				PlotOrientation.VERTICAL, true, true, false);

		CategoryPlot plot = chart.getCategoryPlot();
		plot.getDomainAxis();
		CategoryItemRenderer itemRenderer = plot.getRenderer();
		itemRenderer.setItemLabelsVisible(true);
		BarRenderer renderer = (BarRenderer) itemRenderer;
		return chart;
	}

	// create chart
	private JFreeChart createChart(TimeSeriesCollection series, String title) {
		// The range axis gets whole-number ticks and does not force zero into view, so a series of
		// small differences keeps its own scale.
		JFreeChart chart = ChartFactory.createTimeSeriesChart(title, // title
				"Time", // x-axis label
				"Value", // y-axis label
				series, // data
				true, // create legend?
				true, // generate tooltips?
				false // generate URLs?
				);
		NumberAxis axis = (NumberAxis) (chart.getXYPlot().getRangeAxis());
		axis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		axis.setAutoRangeIncludesZero(false);
		return chart;
	}

	// create chart panel
	private ChartPanel createChartPanel(JFreeChart chart) {
		// The background fades from white at x=0 to red at x=1000; the panel asks for 500x270
		// pixels.
		chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0,
				Color.red));
		ChartPanel chartPanel = new ChartPanel(chart, true);
		chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
		return chartPanel;
	}

	/**
	 * Clears the value fields, then rebuilds the chart for the current type. A type other than the
	 * two module constants and 1 matches no branch and leaves the existing chart in place. The
	 * type is recorded in lastCardPlannedVenderType afterwards.
	 */
	public void setChartPanelHeader() {
		clearScreen();
			if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0022AdslModule)
					setChartPanel1();
			else if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0022ShdslModule) 
					setChartPanel2();	
			else if (cardPlannedVenderType == 1) 
				setChartPanel3();
		lastCardPlannedVenderType = cardPlannedVenderType;
	}

	// for ADSL line card
	public void setChartPanel1() {
		// New series replace the old ones here, so every rebuild discards all points plotted so
		// far.
		freeChart1 = createChart(createDataSet1(), "ADSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		// Old children are removed first so that the single grid cell holds only the new chart
		// panel.
		jPanel19.removeAll();
		jPanel19.add(
				chartPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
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

		// Needed because jPanel19's children and the border titles changed after the panel was
		// laid out.
		this.revalidate();
		this.repaint();
	}

	// for SHDSL line card
	public void setChartPanel2() {
		freeChart1 = createChart(createDataSet2(), "SHDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		jPanel19.removeAll();
		jPanel19.add(
				chartPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		titledBorder2.setTitle("STUC");
		titledBorder9.setTitle("STUR");

		// On SHDSL the fourth counter of each end is LOSWs rather than LOSs first, so every label
		// shifts to keep checkbox k, field k and series k aligned.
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

	// for an unknown card type
	public void setChartPanel3() {
		// Fallback for card type 1: the chart is empty and only the border titles change, so the
		// labels keep whatever text the last rebuild gave them.
		freeChart1 = createChart(createDataSet3(), "xDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		jPanel19.removeAll();
		jPanel19.add(
				chartPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		titledBorder2.setTitle("xTUC");
		titledBorder9.setTitle("xTUR");
		this.revalidate();
		this.repaint();
	}

	public void setDebug(boolean f) {
		this.debugFlag = f;
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Copies connection parameters into the poller and fills in defaults. A missing or empty PORT
	 * gives 161, a missing SNMPVERSION gives 0, an empty COMMUNITY gives "public", and an empty
	 * WRITECOMMUNITY reuses the read community. A non-numeric PORT or SNMPVERSION throws
	 * NumberFormatException to the caller. snmpPoller1 must already exist.
	 */
	private void initSnmpPoller() throws NumberFormatException {
		String host = (String) po.getParameter("HOST");
		String readCommunity = (String) po.getParameter("COMMUNITY");
		String writeCommunity = (String) po.getParameter("WRITECOMMUNITY");
		String port = (String) po.getParameter("PORT");
		int portInt = 161;
		String version = (String) po.getParameter("SNMPVERSION");
		int versionInt = 0;
		if (version != null)
			versionInt = Integer.parseInt(version);
		if (readCommunity == null || readCommunity.length() == 0)
			readCommunity = "public";
		if (writeCommunity == null || writeCommunity.length() == 0)
			writeCommunity = readCommunity;
		if (port != null && port.length() != 0)
			portInt = Integer.parseInt(port);
		snmpPoller1.setTargetHost(host);
		snmpPoller1.setTargetPort(portInt);
		snmpPoller1.setCommunity(readCommunity);
		snmpPoller1.setWriteCommunity(writeCommunity);
		snmpPoller1.setSnmpVersion(versionInt);
	}

	@Override
	public void customInit(Applet applet) {
		this.applet = applet;
		query = new AskeyDataQuery(applet);
		snmpPoller1 = new SnmpPoller(applet);
		// Automatic activation is turned off here; startpolling starts the poller explicitly with
		// restartPolling.
		snmpPoller1.setAutoActive(false);
		
		this.snmpPollerResultLisener1 = new SnmpPollerResultAdapter();
		snmpPoller1.addResultListener(snmpPollerResultLisener1);

		query.setParameterObject(po);
		query.addQueryListener(new QueryAdapter(this));
		// A missing index or the value 0 becomes 1; a non-numeric value throws
		// NumberFormatException out of customInit.
		String portStr = (String) po.getParameter("portIndex");
		String cardStr = (String) po.getParameter("cardIndex");
		if (portStr != null) {
			portIndex = Integer.parseInt(portStr);
			if (portIndex == 0)
				portIndex = 1;
		} else
			portIndex = 1;
		if (cardStr != null) {
			cardIndex = Integer.parseInt(cardStr);
			if (cardIndex == 0)
				cardIndex = 1;
		} else
			cardIndex = 1;
		// Selection happens before the listener is added, so the initial selection does not
		// trigger a refresh; the one refresh at the end runs after the poller is configured.
		// cardIndex must be 1..14 and portIndex 1..48, or JComboBox.setSelectedIndex throws
		// IllegalArgumentException.
		jComboBox2.setSelectedIndex(cardIndex - 1);
		jComboBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A slot change goes through refreshPanel, which reads the card type again,
				// because different slots can hold different card types.
				cardIndex = jComboBox2.getSelectedIndex() + 1;
				refreshPanel();
			}
		});
		jComboBox1.setSelectedIndex(portIndex - 1);
		jComboBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				portIndex = jComboBox1.getSelectedIndex() + 1;
				refreshPanel();
			}
		});
		initSnmpPoller();
		refreshPanel();
	}

	/**
	 * Stores the raw Properties for the IS_REMOTE and REMOTE_ID lookups made while polling, and
	 * loads them into po for the query and the SNMP setup. It must run before customInit.
	 */
	public void setProperties(Properties p) {
		props = p;
		if (po == null)
			po = new ParameterObject();
		po.setParameters(p);
	}

	/**
	 * Stops and releases the poller, stops the query, and sets both to null; a second call finds
	 * both null and does nothing.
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
	@Override
	public void propertyChange(PropertyChangeEvent evt) {

	}

	@Override
	public void run() {

	}

	/**
	 * Looks up the line-card record for the selected slot. For example, a managed object "M" with
	 * slot 3 selected is searched as parent "M", type "LC", name "M_LC3".
	 */
	public void queryCardPlannedVenderType() {
		try {
			Properties p = new Properties();
			p.setProperty("parentKey", po.getParameter("ManagedObjectName")
					.toString());
			p.setProperty("type", "LC");
			p.setProperty(
					"name",
					po.getParameter("ManagedObjectName").toString()
							+ "_LC"
							+ String.valueOf(jComboBox2.getSelectedIndex() + 1));
			// Only a single match is accepted. Zero or several matches fall back to type 1.
			Vector alarmVec = topoAPI.getObjects("DslamAlarm", p);
			if (alarmVec.size() == 1) {
				cardPlannedVenderType = ((DslamAlarm) (alarmVec.get(0)))
						.getPlannedVenderType();
			} else {
				// The exception thrown here is caught just below and only printed, so callers see
				// the fallback type and never an exception. A missing ManagedObjectName ends in
				// the same catch through a NullPointerException, but before any assignment, so the
				// previous type is kept.
				cardPlannedVenderType = 1;
				throw new Exception(
						"An exception occured in getCardPlannedVenderType()");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The card type must be read before the chart and the OIDs are rebuilt, because both depend on
	 * it.
	 */
	private void refreshPanel() {
		setBusyCursor();
		disableButton();
		clearScreen();
		queryCardPlannedVenderType();
		setChartPanelHeader();
		setQueryOids();
		// Buttons stay disabled and the cursor stays busy until QueryAdapter handles the result.
		query.queryValues();
	}

	/**
	 * Empties all eight value fields; the first three are set twice.
	 */
	public void clearScreen() {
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
	 * Loads the one-shot query with eight OIDs for the current card type. For example, slot 2 and
	 * port 5 give IfIndex.SSPtoIfIndex("1", "2", "5"), and that index is appended to every prefix
	 * of the active table.
	 */
	private void setQueryOids() {
		query.resetOIDs();
		int a1 = 1;
		int cnt = 1;
		Vector oidVec = new Vector();
		int portSSP = jComboBox1.getSelectedIndex() + 1;
		int slotSSP = jComboBox2.getSelectedIndex() + 1;	
		String ifIndex = IfIndex.SSPtoIfIndex("1", slotSSP+ "", portSSP + "");
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0022AdslModule) {
			for (int i = 0; i < oidList1.length; i++)
				oidVec.add(oidList1[i].toString() + ifIndex);
			query.addOIDList(oidVec, 3);
		}
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0022ShdslModule) {
			for (int i = 0; i < oidList2.length; i++) {
				// With eight entries, 8/2 = 4: indices 0..3 get ".1.2.1" and indices 4..7 get
				// ".2.1.1", the same split that getPollOids uses.
				if (i < (oidList2.length) / 2) {
					oidVec.add(oidList2[i] + ifIndex + ".1.2.1");
				} else {
					oidVec.add(oidList2[i] + ifIndex + ".2.1.1");
				}
			}
			query.addOIDList(oidVec, 3);
		}
		// Type 1 adds no OIDs, shows a warning naming the selected slot, and restores the Refresh
		// button and the normal cursor.
		if (cardPlannedVenderType == 1) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Entity type of " + jComboBox2.getSelectedItem()
							+ " is invalid!", "No Entity",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			refreshBtn.setEnabled(true);
			this.setNormalCursor();
			return;
		}

	}

	/**
	 * Builds the poll OID list from the checked boxes and, in the same order, rebuilds
	 * pollingSeries1, setTextVec and the baseline entries. For example, on an ADSL card with boxes
	 * 2 and 5 checked, it returns the prefixes at positions 1 and 4 plus the index, with
	 * setTextVec ["2","5"] and series2 and series5 queued.
	 */
	private String[] getPollOids() {
		int portSSP = jComboBox1.getSelectedIndex() + 1;
		int slotSSP = jComboBox2.getSelectedIndex() + 1;	
		String ifIndex = IfIndex.SSPtoIfIndex("1", slotSSP+ "", portSSP + "");
		Vector vec = null;
		Vector oidVec = new Vector();
		pollingSeries1.clear();
		// For a remote device, a remote-id OID is placed first. It has no series or field, so
		// updateDataSet skips the first binding, and startpolling treats a list of one as nothing
		// selected.
		if (props.getProperty("IS_REMOTE") != null
				&& props.getProperty("IS_REMOTE").equalsIgnoreCase("true")) {
			oidVec.add(".1.3.6.1.4.1.3646.1300.101.1.26.1.1.5."
					+ props.getProperty("REMOTE_ID")
					+ ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0");
		}
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0022AdslModule) {
			// setTextVec is rebuilt only inside the ADSL and SHDSL branches, while
			// prePollValueMaping1 gets a new 0 appended for every checked box.
			setTextVec = new Vector();
			if (jCheckBox1.isSelected()) {
				oidVec.add(oidList1[0].toString() + ifIndex);
				pollingSeries1.add(series1);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("1");
			}
			if (jCheckBox2.isSelected()) {
				oidVec.add(oidList1[1].toString() + ifIndex);
				pollingSeries1.add(series2);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("2");
			}
			if (jCheckBox3.isSelected()) {
				oidVec.add(oidList1[2].toString() + ifIndex);
				pollingSeries1.add(series3);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("3");
			}
			if (jCheckBox4.isSelected()) {
				oidVec.add(oidList1[3].toString() + ifIndex);
				pollingSeries1.add(series4);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("4");
			}
			if (jCheckBox5.isSelected()) {
				oidVec.add(oidList1[4].toString() + ifIndex);
				pollingSeries1.add(series5);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("5");
			}
			if (jCheckBox6.isSelected()) {
				oidVec.add(oidList1[5].toString() + ifIndex);
				pollingSeries1.add(series6);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("6");
			}
			if (jCheckBox7.isSelected()) {
				oidVec.add(oidList1[6].toString() + ifIndex);
				pollingSeries1.add(series7);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("7");
			}
			if (jCheckBox8.isSelected()) {
				oidVec.add(oidList1[7].toString() + ifIndex);
				pollingSeries1.add(series8);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("8");
			}
		}

		// Boxes 1..4 use the ".1.2.1" suffix and boxes 5..8 use ".2.1.1", matching the halves that
		// setQueryOids builds.
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0022ShdslModule) {
			setTextVec = new Vector();
			if (jCheckBox1.isSelected()) {
				oidVec.add(oidList2[0].toString() + ifIndex + ".1.2.1");
				pollingSeries1.add(series1);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("1");
			}
			if (jCheckBox2.isSelected()) {
				oidVec.add(oidList2[1].toString() + ifIndex + ".1.2.1");
				pollingSeries1.add(series2);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("2");
			}
			if (jCheckBox3.isSelected()) {
				oidVec.add(oidList2[2].toString() + ifIndex + ".1.2.1");
				pollingSeries1.add(series3);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("3");
			}
			if (jCheckBox4.isSelected()) {
				oidVec.add(oidList2[3].toString() + ifIndex + ".1.2.1");
				pollingSeries1.add(series4);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("4");
			}
			if (jCheckBox5.isSelected()) {
				oidVec.add(oidList2[4].toString() + ifIndex + ".2.1.1");
				pollingSeries1.add(series5);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("5");
			}
			if (jCheckBox6.isSelected()) {
				oidVec.add(oidList2[5].toString() + ifIndex + ".2.1.1");
				pollingSeries1.add(series6);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("6");
			}
			if (jCheckBox7.isSelected()) {
				oidVec.add(oidList2[6].toString() + ifIndex + ".2.1.1");
				pollingSeries1.add(series7);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("7");
			}
			if (jCheckBox8.isSelected()) {
				oidVec.add(oidList2[7].toString() + ifIndex + ".2.1.1");
				pollingSeries1.add(series8);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("8");
			}
		}
		// Copies the list into an array and logs each OID at debug level.
		String oids[] = new String[oidVec.size()];
		for (int i = 0; i < oids.length; i++) {
			oids[i] = oidVec.get(i).toString();
			logger.debug(oidVec.get(i).toString());
		}
		return oids;
	}

	/**
	 * Locks or unlocks every input that would change the OIDs, the interval or the series during
	 * polling. The Start/Stop button is left out so that it can still stop polling.
	 */
	private void setPollingBtn(boolean b) {
		jComboBox3.setEnabled(b);
		refreshBtn.setEnabled(b);
		jComboBox1.setEnabled(b);
		jComboBox2.setEnabled(b);
		jSpinner1.setEnabled(b);
		jCheckBox1.setEnabled(b);
		jCheckBox2.setEnabled(b);
		jCheckBox3.setEnabled(b);
		jCheckBox4.setEnabled(b);
		jCheckBox5.setEnabled(b);
		jCheckBox6.setEnabled(b);
		jCheckBox7.setEnabled(b);
		jCheckBox8.setEnabled(b);
	}

	/**
	 * Locks the inputs first; both error paths below unlock them again before returning.
	 */
	private void startpolling() {
		setPollingBtn(false);

		pollOids = getPollOids();
		if (pollOids == null || pollOids.length == 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
					"Please select the parameters need to poll first.", "");
			setPollingBtn(true);
			return;
		}
		// a remote request always carries the remote-id OID, so one OID means nothing was selected
		if (props.getProperty("IS_REMOTE") != null
				&& props.getProperty("IS_REMOTE").equalsIgnoreCase("true")
				&& (pollOids == null || pollOids.length == 1)) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
					"Please select the parameters need to poll first.", "");
			setPollingBtn(true);
			return;
		}
		// Resetting the flag makes the first response of this run set the baselines instead of
		// plotting a difference.
		polling1 = true;
		firstpolling1 = true;
		startPollBtn.setText("Stop Polling");
		snmpPoller1.setObjectIDList(pollOids);
		// The spinner's model holds Integer values, so the cast holds; the period is 2..100
		// seconds.
		snmpPoller1.setPollInterval(((Integer) jSpinner1.getValue())
				.intValue());
		snmpPoller1.restartPolling();
	}

	/**
	 * Does nothing unless polling is active, so a second call has no effect.
	 */
	private void stoppolling() {
		if (polling1) {
			polling1 = false;
			startPollBtn.setText("Start polling");
			snmpPoller1.stopPolling();
			setPollingBtn(true);
		}
	}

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
	 * Stopping also rebuilds the chart for types 11, 20 and 1, which starts again from an empty
	 * chart; any other type keeps the plotted points.
	 */
	void startPollBtn_actionPerformed(ActionEvent e) {
		if (polling1) {
			stoppolling();
			if (cardPlannedVenderType == 11) {
				setChartPanel1();
			} else if (cardPlannedVenderType == 20) {
				setChartPanel2();
			} else if (cardPlannedVenderType == 1) {
				setChartPanel3();
			}
		} else {
			startpolling();
		}
	}

	/**
	 * The button's enabled state is checked, so Enter does nothing while a refresh or polling has
	 * it disabled.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void startPollBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && startPollBtn.isEnabled()) {
			startPollBtn.doClick();
		}
	}

	/**
	 * Receives the poller's responses; only the PDU form is used, and the numeric and string
	 * callbacks do nothing.
	 */
	private class SnmpPollerResultAdapter implements ResultListener {

		public SnmpPollerResultAdapter() {
		}

		public void setNumericResult(long longValue) {
		}

		/**
		 * A response without variable bindings is ignored.
		 */
		public void setResult(ResultEvent resultEvent) {
			SnmpPDU snmpResponse = (SnmpPDU) resultEvent.getResponse();
			Vector bindings = snmpResponse.getVariableBindings();
			if (bindings == null) {
				return;
			}
			updateDataSet(bindings);
		}

		public void setStringResult(String stringValue) {
		}

		/**
		 * Reads Counter and Gauge values as long; any other variable type yields 0.
		 */
		private long getSnmpValue(SnmpVar variable) {
			long value = 0;
			if (variable instanceof SnmpCounter) {
				value = ((SnmpCounter) variable).longValue();
			} else if (variable instanceof SnmpGauge) {
				value = ((SnmpGauge) variable).longValue();
			}
			return value;
		}

		/**
		 * Writes each raw value into its text field and adds a point to its series. The first
		 * response plots 0 and stores the value as the baseline; each later response plots the
		 * value minus the stored one. For example, readings 120 then 130 plot 0 then 10. A counter
		 * that drops, for example after a device reset, plots a negative value.
		 */
		public void updateDataSet(Vector bindings) {
			try {
				// skip the leading remote-id binding for remote devices
				int startIndex = 0;
				if (props.getProperty("IS_REMOTE") != null
						&& props.getProperty("IS_REMOTE").equalsIgnoreCase(
								"true")) {
					startIndex = 1;
				}
				// Binding i+startIndex pairs with entry i of setTextVec, pollingSeries1 and
				// prePollValueMaping1. For example, a remote response with three bindings runs i =
				// 0..1 over bindings 1 and 2.
				for (int i = 0; i < bindings.size() - startIndex; i++) {
					SnmpVarBind snmpVbs = (SnmpVarBind) bindings
							.elementAt(i + startIndex);
					long prePollvalue = getSnmpValue(snmpVbs.getVariable());
					// A setTextVec entry of "5" writes to fieldArray[4], which is jTextField5.
					int index = Integer.parseInt(setTextVec.get(i) + "");
					xDSLPortPerfChart_Screen.this.fieldArray[index - 1]
							.setText("" + prePollvalue);
					TimeSeries series = (TimeSeries) (pollingSeries1.elementAt(i));

						if (firstpolling1) {
							prePollValueMaping1.setElementAt(new Double(prePollvalue), i);
							series.add(new Millisecond(), 0);
						} else {
							long lastPollValue = ((Double)
									(prePollValueMaping1.get(i))).longValue();
							prePollValueMaping1.setElementAt(new Double(
									prePollvalue), i);
							series.add(new Millisecond(),
									prePollvalue - lastPollValue);
						}

					
				}
				// Cleared only after the whole loop; an exception part-way through skips this
				// line, so the next response sets the baselines again.
				firstpolling1 = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Index 0 selects the 15-minute tables and any other index the 1-day tables. The refresh then
	 * re-queries with the new table; series OIDs are rebuilt at the next polling start.
	 */
	public void jComboBox3_actionPerformed(ActionEvent e) {
		if (jComboBox3.getSelectedIndex() == 0) {
			oidList1 = oidList115min;
			oidList2 = oidList215min;
		} else {
			oidList1 = oidList11day;
			oidList2 = oidList21day;
		}

		refreshPanel();
	}

	/**
	 * Receives the one-shot query result and fills the eight fields in OID order.
	 */
	class QueryAdapter extends AskeyQueryAdapter {

		xDSLPortPerfChart_Screen adaptee = null;

		public QueryAdapter(xDSLPortPerfChart_Screen adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * On success, vars[k] goes to jTextField k+1, so at least eight values are expected; this
		 * matches the eight OIDs that setQueryOids adds.
		 */
		public void setQueryResultSet(SnmpVar vars[], int resultCode) {
			if (vars != null) {
				jTextField1.setText(vars[0].toString());
				jTextField2.setText(vars[1].toString());
				jTextField3.setText(vars[2].toString());
				jTextField4.setText(vars[3].toString());
				jTextField5.setText(vars[4].toString());
				jTextField6.setText(vars[5].toString());
				jTextField7.setText(vars[6].toString());
				jTextField8.setText(vars[7].toString());
				enableButton();
			} else {
				// On failure, Refresh is re-enabled in every case. Error code 2 returns at once
				// and leaves the busy cursor. Code 22 shows the timeout message, breaks the query
				// and leaves only Refresh enabled. Any other code shows the query's error text and
				// then falls through to restore the normal cursor.
				refreshBtn.setEnabled(true);
				if (query.getErrorCode() == 2) {
					return;
				} else if (query.getErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
							"QUERY Result",
							"Time out. Maybe device is unreachable or SNMP "
									+ "community is read only.",
							0);
					query.breakQuery();
					disableButton();
					refreshBtn.setEnabled(true);
					return;
				} else {
					SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
							query.getErrorString());
				}
			}
			adaptee.setNormalCursor();
		}
	}

}
