/*
 * Shows the performance counters of one DSL port, picked by the slot and port combo boxes, both as
 * read-only text fields and as a JFreeChart time-series chart. refreshPanel reads the card's
 * planned type from the topology store, rebuilds the chart and labels for ADSL, SHDSL or unknown
 * cards, builds eight OIDs for the chosen interval and runs a one-shot query whose QueryAdapter
 * fills the fields. Start Polling gives the checked OIDs to an SNMP poller, and
 * SnmpPollerResultAdapter writes each reply into a field and adds the change since the previous
 * sample to a series. The parallel vectors pollingSeries1, setTextVec and prePollValueMaping1 must
 * stay aligned by position with the polled OIDs. setProperties has to run before customInit and
 * before polling, because both read the parameters it stores.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.WindowConstants;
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

public class xDSLPortPerfChart_Screen extends JPanel implements Runnable,
		CustomInterface, PropertyChangeListener {

	/**
	 * Raw properties from setProperties. getPollOids, startpolling and updateDataSet read
	 * IS_REMOTE and REMOTE_ID from it, so it must be set before polling starts.
	 */
	Properties props;

	/**
	 * For each polled value, after any remote OID, holds the one-based number of the text field
	 * that shows it, as a string. For example, checking only boxes 2 and 5 gives ["2","5"], so
	 * reply 0 goes to field 2 and reply 1 to field 5.
	 */
	Vector setTextVec = new Vector();

	private static final int ATUC = 1;

	private static final int ATUR = 2;

	/**
	 * Equals 1|2 = 3. setQueryOids passes it with both the ADSL and the SHDSL lists.
	 */
	private static final int ALL = (ATUC | ATUR);

	private int pollType = 1;

	/**
	 * Created in customInit and rebuilt with new OIDs by each refreshPanel. Its single-shot
	 * results arrive in QueryAdapter.setQueryResultSet.
	 */
	private AskeyDataQuery query = null;

	/**
	 * Created in customInit with auto-activation off, so it only polls after startpolling calls
	 * restartPolling. destroy releases it and sets it to null.
	 */
	private SnmpPoller snmpPoller1 = null;

	private boolean debugFlag = false;

	/**
	 * True between startpolling and stoppolling. The Start/Stop button chooses its action from
	 * this flag.
	 */
	private boolean polling1 = false;

	/**
	 * Set again by every startpolling, so the first reply of a run only stores baselines and plots
	 * 0 instead of a delta measured from zero.
	 */
	private boolean firstpolling1 = true;

	Thread queryThread = null;

	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

	/**
	 * Connection and context parameters (HOST, COMMUNITY, PORT, ManagedObjectName, portIndex,
	 * cardIndex and others), filled by setProperties.
	 */
	private ParameterObject po = new ParameterObject();

	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

	/**
	 * Planned type of the selected card as read from the topology store. The value 1 means the
	 * lookup found no single match. It decides the chart, the labels and which OID table is used.
	 */
	private int cardPlannedVenderType = 1;

	private int lastCardPlannedVenderType = 1;

	/**
	 * One-based card number. customInit turns a missing value or 0 into 1, and the slot combo
	 * listener keeps it in step with the selection.
	 */
	private int cardIndex;

	/**
	 * One-based port number, defaulted and updated the same way as cardIndex, from the port combo.
	 */
	private int portIndex;

	private Applet applet = null;

	private SnmpPollerResultAdapter snmpPollerResultLisener1 = null;

	/**
	 * The OID array last handed to the poller by startpolling.
	 */
	private String[] pollOids = null;

	/**
	 * Active ADSL column prefixes: four ATUC entries, then four ATUR entries. The ifIndex is
	 * appended to each. jbInit and the interval combo replace this array with the 15-minute or
	 * 1-day table before it is used. Its order matches series1..series8 and text fields 1..8.
	 */
	private String[] oidList1 = { // ATUC
	".1.3.6.1.2.1.10.94.1.1.6.1.2." // LOSs
			, ".1.3.6.1.2.1.10.94.1.1.6.1.5." // ESs
			, ".1.3.6.1.2.1.10.94.3.1.18.1.3." // SESs
			, ".1.3.6.1.2.1.10.94.3.1.18.1.4." // UASs
			// ATUR
			, ".1.3.6.1.2.1.10.94.1.1.7.1.2." // LOSs
			, ".1.3.6.1.2.1.10.94.1.1.7.1.4." // ESs
			, ".1.3.6.1.2.1.10.94.3.1.20.1.1." // SESs
			, ".1.3.6.1.2.1.10.94.3.1.20.1.2." // UASs
	};

	/**
	 * ADSL prefixes for the 15-minute interval, in the same order as oidList1. jbInit selects this
	 * table first, matching the interval combo's first entry.
	 */
	private String[] oidList115min = { // ATUC
	".1.3.6.1.2.1.10.94.1.1.6.1.11." // LOSs
			, ".1.3.6.1.2.1.10.94.1.1.6.1.14." // ESs
			, ".1.3.6.1.2.1.10.94.3.1.18.1.7." // SESs
			, ".1.3.6.1.2.1.10.94.3.1.18.1.8." // UASs
			// ATUR
			, ".1.3.6.1.2.1.10.94.1.1.7.1.9." // LOSs
			, ".1.3.6.1.2.1.10.94.1.1.7.1.11." // ESs
			, ".1.3.6.1.2.1.10.94.3.1.20.1.3." // SESs
			, ".1.3.6.1.2.1.10.94.3.1.20.1.4." // UASs
	};

	/**
	 * ADSL prefixes for the 1-day interval, selected when the interval combo is not on its first
	 * entry.
	 */
	private String[] oidList11day = { // ATUC
	".1.3.6.1.2.1.10.94.1.1.6.1.18." // LOSs
			, ".1.3.6.1.2.1.10.94.1.1.6.1.21." // ESs
			, ".1.3.6.1.2.1.10.94.3.1.18.1.11." // SESs
			, ".1.3.6.1.2.1.10.94.3.1.18.1.12." // UASs
			// ATUR
			, ".1.3.6.1.2.1.10.94.1.1.7.1.14." // LOSs
			, ".1.3.6.1.2.1.10.94.1.1.7.1.16." // ESs
			, ".1.3.6.1.2.1.10.94.3.1.20.1.5." // SESs
			, ".1.3.6.1.2.1.10.94.3.1.20.1.6." // UASs
	};

	/**
	 * Active SHDSL prefixes. The STUC and STUR halves hold the same four column prefixes, so the
	 * side is set only by the suffix appended after the ifIndex: ".1.2.1" for the first half and
	 * ".2.1.1" for the second.
	 */
	private String[] oidList2 = { // STUC
			".1.3.6.1.2.1.10.48.1.5.1.4." // ESs
			, ".1.3.6.1.2.1.10.48.1.5.1.5." // SESs
			, ".1.3.6.1.2.1.10.48.1.5.1.8." // UASs
			, ".1.3.6.1.2.1.10.48.1.5.1.7." // LOSWs
			// STUR
			, ".1.3.6.1.2.1.10.48.1.5.1.4." // ESs
			, ".1.3.6.1.2.1.10.48.1.5.1.5." // SESs
			, ".1.3.6.1.2.1.10.48.1.5.1.8." // UASs
			, ".1.3.6.1.2.1.10.48.1.5.1.7." // LOSWs
	};

	/**
	 * SHDSL prefixes for the 15-minute interval, with the same half-and-suffix layout as oidList2.
	 */
	private String[] oidList215min = { // STUC
			".1.3.6.1.2.1.10.48.1.5.1.10." // ESs
			, ".1.3.6.1.2.1.10.48.1.5.1.11." // SESs
			, ".1.3.6.1.2.1.10.48.1.5.1.14." // UASs
			, ".1.3.6.1.2.1.10.48.1.5.1.13." // LOSWs
			// STUR
			, ".1.3.6.1.2.1.10.48.1.5.1.10." // ESs
			, ".1.3.6.1.2.1.10.48.1.5.1.11." // SESs
			, ".1.3.6.1.2.1.10.48.1.5.1.14." // UASs
			, ".1.3.6.1.2.1.10.48.1.5.1.13." // LOSWs
	};

	/**
	 * SHDSL prefixes for the 1-day interval.
	 */
	private String[] oidList21day = { // STUC
			".1.3.6.1.2.1.10.48.1.5.1.16." // ESs
			, ".1.3.6.1.2.1.10.48.1.5.1.17." // SESs
			, ".1.3.6.1.2.1.10.48.1.5.1.20." // UASs
			, ".1.3.6.1.2.1.10.48.1.5.1.19." // LOSWs
			// STUR
			, ".1.3.6.1.2.1.10.48.1.5.1.16." // ESs
			, ".1.3.6.1.2.1.10.48.1.5.1.17." // SESs
			, ".1.3.6.1.2.1.10.48.1.5.1.20." // UASs
			, ".1.3.6.1.2.1.10.48.1.5.1.19." // LOSWs
	};

	/**
	 * The chart panel currently shown in jPanel19. setChartPanel1/2/3 replace it together with
	 * freeChart1.
	 */
	ChartPanel chartPanel1 = null;

	JFreeChart freeChart1 = null;

	/**
	 * series1..series8 are reassigned each time createDataSet1 or createDataSet2 runs. getPollOids
	 * therefore binds polled values to whichever series the current chart displays.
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
	 * The series that receives the i-th polled value. getPollOids clears and refills it in
	 * checkbox order.
	 */
	Vector pollingSeries1 = new Vector();

	/**
	 * The previous raw sample for each polled position, used to turn cumulative counters into
	 * per-interval deltas. getPollOids appends one 0 for each checked box, and updateDataSet reads
	 * and overwrites positions 0 to n-1.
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
	 * Text fields in checkbox order. A one-based number from setTextVec minus one indexes this
	 * array.
	 */
	JTextField[] fieldArray = { jTextField1, jTextField2, jTextField3,
			jTextField4, jTextField5, jTextField6, jTextField7, jTextField8 };

	Border border10 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	JLabel jLabel11 = new JLabel();

	JComboBox jComboBox3 = new JComboBox();

	/**
	 * Caches the Millisecond class after the first lookup through class$, so the later TimeSeries
	 * constructors reuse it.
	 */
	static Class class$org$jfree$data$time$Millisecond;

	/**
	 * Builds only the widgets. Any exception from jbInit is printed, which can leave a partly
	 * built panel. customInit must run before any refresh or poll.
	 */
	public xDSLPortPerfChart_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as the no-argument constructor, but also keeps the applet. customInit sets the applet
	 * again anyway.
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
	 * Lays out the controls and an empty chart. Listeners for the slot and port combos are not
	 * added here, so the selections made in customInit cannot trigger a refresh before the query
	 * exists.
	 */
	void jbInit() throws Exception {
		// Starts on the 15-minute tables, matching the interval combo's first item.
		oidList1 = oidList115min;
		oidList2 = oidList215min;

		// Items are added before the interval listener is attached further down. Selecting the
		// first item of an empty combo therefore triggers no refreshPanel while query is still
		// null.
		jComboBox3.addItem("15 Min    ");
		jComboBox3.addItem("1 Day     ");
		// Port combo index i holds port i+1 (ports 1 to 48), so every reader adds one to the
		// selected index.
		for (int x = 0; x < 48; x++)
			jComboBox1.addItem(new Port(x + 1));

		// Slot combo index i holds card i+1 (cards 1 to 14). queryCardPlannedVenderType uses that
		// number in the card name.
		for (int i = 0; i < 14; i++)
			jComboBox2.addItem(new Card(i + 1));

		// Poll period in seconds: defaults to 5, ranges from 2 to 100, step 1. startpolling casts
		// the value back to Integer.
		Integer value, min, max, step;
		value = new Integer(5);
		min = new Integer(2);
		max = new Integer(100);
		step = new Integer(1);
		SpinnerNumberModel model1 = new SpinnerNumberModel(value, min, max,
				step);
		jSpinner1.setModel(model1);

		// The chart stays empty until refreshPanel learns the card type and swaps in a typed
		// chart.
		freeChart1 = createChart(createDataSet3(), "xDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);

		// titledBorder2 and titledBorder9 frame the near-end and far-end value panels.
		// setChartPanel1/2/3 retitle them for the card type.
		border9 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
				new Color(148, 145, 140));
		titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "xTUR");
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "15 min");
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "xTUC");
		border3 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		titledBorder3 = new TitledBorder(border3, "1 day");
		border4 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		titledBorder4 = new TitledBorder(border4, "Previous 1 day");
		border5 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		titledBorder5 = new TitledBorder(border5, "15 min");
		border6 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		titledBorder6 = new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, new Color(148,
						145, 140)), "Current");
		border7 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		titledBorder7 = new TitledBorder(border7, "1 day");
		border8 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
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
		// The key adapters send Enter presses to refreshBtn_keyReleased and
		// startPollBtn_keyReleased. The action adapters call the matching actionPerformed methods.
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

		// jPanel1 grid: row 0 holds the selection bar across both columns, row 1 holds the value
		// panels on the left and the chart on the right, and row 2 holds the buttons.
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel9.add(jPanel19, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jPanel10, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel10.add(refreshBtn, null);
		jPanel10.add(startPollBtn, null);
		// In jPanel6, rows 1 to 4 pair jLabel3, jLabel6, jLabel7 and jLabel8 with fields 1 to 4
		// and boxes 1 to 4. The cells are added out of row order.
		jPanel6.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel6.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel6.add(jTextField2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel6.add(jTextField3, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel6.add(jCheckBox1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jCheckBox2, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jCheckBox3, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel6.add(jTextField4, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel6.add(jCheckBox4, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// In jPanel2, rows 0, 1, 2 and 5 pair jLabel4, jLabel5, jLabel9 (added further down) and
		// jLabel10 with fields 5 to 8 and boxes 5 to 8.
		jPanel4.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel2.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel2.add(jCheckBox5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel2.add(jTextField6, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel2.add(jCheckBox6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jTextField7, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel2.add(jCheckBox7, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel10, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel2.add(jTextField8, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel2.add(jCheckBox8, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel1
				.add(jPanel9, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel3.add(jLabel16, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 5, 5, 5), 0, 0));
		jPanel3
				.add(jComboBox2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));

		jPanel3.add(jComboBox1, new GridBagConstraints(4, 0, 1, 2, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(7, 0, 1, 2, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel3
				.add(jSpinner1, new GridBagConstraints(8, 0, 1, 2, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));
		jPanel3.add(jLabel11, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 5, 0, 5), 0, 0));
		jPanel3.add(jComboBox3,
				new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(7, 0, 7, 5), 0, -2));

		// Fonts are applied first. The four labels whose text can change are then fixed at 76x18,
		// so short and long captions such as "LOSWs (sec): " take the same width. setChartPanel1
		// and setChartPanel2 repeat this after relabelling.
		UIUtil.setAllComponentFont(this);
		this.jLabel3.setMaximumSize(new Dimension(76, 18));
		this.jLabel3.setMinimumSize(new Dimension(76, 18));
		this.jLabel3.setPreferredSize(new Dimension(76, 18));
		this.jLabel4.setMaximumSize(new Dimension(76, 18));
		this.jLabel4.setMinimumSize(new Dimension(76, 18));
		this.jLabel4.setPreferredSize(new Dimension(76, 18));
		this.jLabel8.setMaximumSize(new Dimension(76, 18));
		this.jLabel8.setMinimumSize(new Dimension(76, 18));
		this.jLabel8.setPreferredSize(new Dimension(76, 18));
		this.jLabel10.setMaximumSize(new Dimension(76, 18));
		this.jLabel10.setMinimumSize(new Dimension(76, 18));
		this.jLabel10.setPreferredSize(new Dimension(76, 18));
	}

	/**
	 * Standalone harness: shows the panel in a frame, then hands it to SNMPUtil.initForTest and
	 * turns on the debug flag.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		xDSLPortPerfChart_Screen xdslPortScreen = new xDSLPortPerfChart_Screen();
		frame.getContentPane().add(xdslPortScreen, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(xdslPortScreen);
		xdslPortScreen.setDebug(true);
	}

	/**
	 * Builds eight ADSL series keyed by Millisecond in oidList1 order and stores them in
	 * series1..series8 for getPollOids to pick up.
	 */
	private TimeSeriesCollection createDataSet1() {

		series1 = new TimeSeries("ATUC.LOSs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		// The limit is 40000*4 = 160000 points per series, after which JFreeChart drops the
		// oldest. At the fastest 2-second period that covers 320000 s, about 3.7 days.
		series1.setMaximumItemCount(40000 * 4);

		series2 = new TimeSeries("ATUC.ESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series2.setMaximumItemCount(40000 * 4);

		series3 = new TimeSeries("ATUC.SESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series3.setMaximumItemCount(40000 * 4);

		series4 = new TimeSeries("ATUC.UASs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series4.setMaximumItemCount(40000 * 4);

		series5 = new TimeSeries("ATUR.LOSs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series5.setMaximumItemCount(40000 * 4);

		series6 = new TimeSeries("ATUR.ESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series6.setMaximumItemCount(40000 * 4);

		series7 = new TimeSeries("ATUR.SESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series7.setMaximumItemCount(40000 * 4);

		series8 = new TimeSeries("ATUR.UASs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series8.setMaximumItemCount(40000 * 4);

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
	 * Builds the eight SHDSL series in oidList2 order (ES, SES, UAS, LOSW for each side), matching
	 * the labels set by setChartPanel2.
	 */
	private TimeSeriesCollection createDataSet2() {

		series1 = new TimeSeries("STUC.ESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series1.setMaximumItemCount(40000 * 4);

		series2 = new TimeSeries("STUC.SESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series2.setMaximumItemCount(40000 * 4);

		series3 = new TimeSeries("STUC.UASs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series3.setMaximumItemCount(40000 * 4);

		series4 = new TimeSeries("STUC.LOSWs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series4.setMaximumItemCount(40000 * 4);

		series5 = new TimeSeries("STUR.ESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series5.setMaximumItemCount(40000 * 4);

		series6 = new TimeSeries("STUR.SESs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series6.setMaximumItemCount(40000 * 4);

		series7 = new TimeSeries("STUR.UASs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series7.setMaximumItemCount(40000 * 4);

		series8 = new TimeSeries("STUR.LOSWs",
				class$org$jfree$data$time$Millisecond == null ? (class$org$jfree$data$time$Millisecond = class$("org.jfree.data.time.Millisecond"))
						: class$org$jfree$data$time$Millisecond);
		series8.setMaximumItemCount(40000 * 4);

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
	 * An empty dataset for cards of unknown type. series1..series8 keep whatever objects they held
	 * before.
	 */
	private TimeSeriesCollection createDataSet3() {
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		return dataset;
	}

	/**
	 * Builds a vertical 3D bar chart with legend and tooltips from category data, and turns on
	 * value labels on the bars.
	 */
	private JFreeChart createBarChart(CategoryDataset dataset) {

		JFreeChart chart = ChartFactory.createBarChart3D(
				"Line Performance Bar Chart", // chart title
				"Parameters", // domain axis label
				"Value", // range axis label
				dataset, // data
				PlotOrientation.VERTICAL, // orientation
				true, // include legend
				true, // tooltips?
				false // URLs?
				);
		CategoryPlot categoryplot = chart.getCategoryPlot();

		categoryplot.getDomainAxis();
		CategoryItemRenderer categoryitemrenderer = categoryplot.getRenderer();
		categoryitemrenderer.setItemLabelsVisible(true);
		BarRenderer barrenderer = (BarRenderer) categoryitemrenderer;
		return chart;

	}

	/**
	 * Builds a time-series chart with time on the x axis. The y axis uses integer ticks and is not
	 * forced to include zero, so small deltas fill the plot.
	 */
	private JFreeChart createChart(TimeSeriesCollection xydataset, String title) {

		JFreeChart jfreechart = ChartFactory.createTimeSeriesChart(title, // title
				"Time", // x-axis label
				"Value", // y-axis label
				xydataset, // data
				true, // create legend?
				true, // generate tooltips?
				false // generate URLs?
				);
		NumberAxis numberaxis = (NumberAxis) jfreechart.getXYPlot()
				.getRangeAxis();
		numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		// For auto adjust the range of y-axis
		numberaxis.setAutoRangeIncludesZero(false);
		return jfreechart;
	}

	/**
	 * Paints the chart background with a gradient from white to red across 1000 pixels
	 * horizontally, and wraps the chart in a buffered ChartPanel with a preferred size of 500x270.
	 */
	private ChartPanel createChartPanel(JFreeChart jfreechart) {
		ChartPanel chartpanel;
		jfreechart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.white,
				1000F, 0.0F, Color.red));
		chartpanel = new ChartPanel(jfreechart, true);
		chartpanel.setPreferredSize(new Dimension(500, 270));
		return chartpanel;
	}

	/**
	 * Clears the fields, then rebuilds the chart for the current card type. A type other than
	 * ADSL, SHDSL or 1 leaves the previous chart in place.
	 */
	public void setChartPanelHeader() {
		clearScreen();
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule) {
			setChartPanel1();
		} else if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
			setChartPanel2();
		} else if (cardPlannedVenderType == 1) {
			setChartPanel3();
		}
		lastCardPlannedVenderType = cardPlannedVenderType;
	}

	/**
	 * Creates a new chart over fresh ADSL series, so earlier points are discarded, and puts it in
	 * place of whatever jPanel19 held. The captions follow the oidList1 order. revalidate and
	 * repaint make the swapped component appear.
	 */
	public void setChartPanel1() {
		freeChart1 = createChart(createDataSet1(), "ADSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		jPanel19.removeAll();
		jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1, 1,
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
		this.jLabel3.setMaximumSize(new Dimension(76, 18));
		this.jLabel3.setMinimumSize(new Dimension(76, 18));
		this.jLabel3.setPreferredSize(new Dimension(76, 18));
		this.jLabel4.setMaximumSize(new Dimension(76, 18));
		this.jLabel4.setMinimumSize(new Dimension(76, 18));
		this.jLabel4.setPreferredSize(new Dimension(76, 18));
		this.jLabel8.setMaximumSize(new Dimension(76, 18));
		this.jLabel8.setMinimumSize(new Dimension(76, 18));
		this.jLabel8.setPreferredSize(new Dimension(76, 18));
		this.jLabel10.setMaximumSize(new Dimension(76, 18));
		this.jLabel10.setMinimumSize(new Dimension(76, 18));
		this.jLabel10.setPreferredSize(new Dimension(76, 18));

		this.revalidate();
		this.repaint();
	}

	/**
	 * SHDSL version of setChartPanel1. It relabels the rows as ES, SES, UAS and LOSW to follow the
	 * oidList2 order.
	 */
	public void setChartPanel2() {
		freeChart1 = createChart(createDataSet2(), "SHDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		jPanel19.removeAll();
		jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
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
		this.jLabel3.setMaximumSize(new Dimension(76, 18));
		this.jLabel3.setMinimumSize(new Dimension(76, 18));
		this.jLabel3.setPreferredSize(new Dimension(76, 18));
		this.jLabel4.setMaximumSize(new Dimension(76, 18));
		this.jLabel4.setMinimumSize(new Dimension(76, 18));
		this.jLabel4.setPreferredSize(new Dimension(76, 18));
		this.jLabel8.setMaximumSize(new Dimension(76, 18));
		this.jLabel8.setMinimumSize(new Dimension(76, 18));
		this.jLabel8.setPreferredSize(new Dimension(76, 18));
		this.jLabel10.setMaximumSize(new Dimension(76, 18));
		this.jLabel10.setMinimumSize(new Dimension(76, 18));
		this.jLabel10.setPreferredSize(new Dimension(76, 18));

		this.revalidate();
		this.repaint();

	}

	/**
	 * Shows an empty chart and generic side titles for an unknown card. The row labels keep their
	 * previous text.
	 */
	public void setChartPanel3() {
		freeChart1 = createChart(createDataSet3(), "xDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		jPanel19.removeAll();
		jPanel19.add(chartPanel1, new GridBagConstraints(0, 0, 1, 1, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		titledBorder2.setTitle("xTUC");
		titledBorder9.setTitle("xTUR");
		this.revalidate();
		this.repaint();

	}

	public void setDebug(boolean debugFlag) {
		this.debugFlag = debugFlag;
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Configures the poller from po. Defaults: port 161, community "public", write community equal
	 * to the read community, and SNMP version 0 when none is given. A non-numeric PORT or
	 * SNMPVERSION throws NumberFormatException, which propagates out of customInit.
	 */
	private void initSnmpPoller() throws NumberFormatException {
		String host = (String) po.getParameter("HOST");
		String community = (String) po.getParameter("COMMUNITY");
		String writeCommunity = (String) po.getParameter("WRITECOMMUNITY");

		String port = (String) po.getParameter("PORT");
		int iPort = 161;
		String snmpVersions = (String) po.getParameter("SNMPVERSION");
		int snmpVersion = 0;
		if (snmpVersions != null)
			snmpVersion = Integer.parseInt(snmpVersions);
		if (community == null || community.length() == 0) {
			community = "public";
		}
		if (writeCommunity == null || writeCommunity.length() == 0) {
			writeCommunity = community;
		}
		if ((port != null) && (port.length() != 0)) {
			iPort = Integer.parseInt(port);
		}
		snmpPoller1.setTargetHost(host);
		snmpPoller1.setTargetPort(iPort);
		snmpPoller1.setCommunity(community);
		snmpPoller1.setWriteCommunity(writeCommunity);
		snmpPoller1.setSnmpVersion(snmpVersion);
	}

	/**
	 * Needs a non-null query and poller before any refresh, so it creates both and registers their
	 * listeners first. It then selects the starting card and port, attaches the combo listeners,
	 * configures the poller and runs the first refresh.
	 */
	public void customInit(Applet applet) {
		this.applet = applet;

		query = new AskeyDataQuery(applet);

		snmpPoller1 = new SnmpPoller(applet);
		snmpPoller1.setAutoActive(false);

		snmpPollerResultLisener1 = new SnmpPollerResultAdapter();
		snmpPoller1.addResultListener(snmpPollerResultLisener1);
		query.setParameterObject(po);
		query.addQueryListener(new QueryAdapter(this));
		String portIndexString = (String) po.getParameter("portIndex");
		String cardIndexString = (String) po.getParameter("cardIndex");
		// For example, a portIndex of "0" becomes 1 and selects combo index 0. A value above 48
		// makes setSelectedIndex throw IllegalArgumentException.
		if (portIndexString != null) {
			portIndex = Integer.parseInt(portIndexString);
			if (portIndex == 0)
				portIndex = 1;
		} else {
			portIndex = 1;
		}
		if (cardIndexString != null) {
			cardIndex = Integer.parseInt(cardIndexString);
			if (cardIndex == 0)
				cardIndex = 1;
		} else {
			cardIndex = 1;
		}
		// The selection is set before the listener is attached, so this initial choice does not
		// start a second refresh.
		jComboBox2.setSelectedIndex(cardIndex - 1);
		jComboBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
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
	 * Keeps the raw properties for the remote checks and copies them into po. customInit reads po,
	 * so this call must come first.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		if (po == null) {
			po = new ParameterObject();
		}
		po.setParameters(props);
	}

	/**
	 * Stops polling, detaches the result listener and releases the poller, then stops the query.
	 * Both are set to null, so the panel needs customInit again before it can refresh or poll.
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
	 * Empty implementations required by the interfaces this class declares.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
	}

	public void run() {
	}

	/**
	 * Receives the result of the one-shot query started by refreshPanel.
	 */
	class QueryAdapter extends AskeyQueryAdapter {

		xDSLPortPerfChart_Screen adaptee = null;

		public QueryAdapter(xDSLPortPerfChart_Screen adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * On success the values arrive in the order setQueryOids added the OIDs, so index 0..7
		 * maps to field 1..8. At least eight values are required.
		 */
		public void setQueryResultSet(SnmpVar[] snmpvars, int returnCode) {
			if (snmpvars != null) {
				jTextField1.setText(snmpvars[0].toString());
				jTextField2.setText(snmpvars[1].toString());
				jTextField3.setText(snmpvars[2].toString());
				jTextField4.setText(snmpvars[3].toString());
				jTextField5.setText(snmpvars[4].toString());
				jTextField6.setText(snmpvars[5].toString());
				jTextField7.setText(snmpvars[6].toString());
				jTextField8.setText(snmpvars[7].toString());

				enableButton();

			} else {
				refreshBtn.setEnabled(true);
				// Error code 2 returns without a message or cursor reset. Code 22 shows the
				// timeout message, stops the query and leaves only Refresh enabled. Any other code
				// shows the query's error string.
				if (query.getErrorCode() == 2) {
					return;
				} else if (query.getErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(adaptee.jPanel1),
									"QUERY Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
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
			// Reached on success and on the generic error path only.
			adaptee.setNormalCursor();
		}
	}

	/**
	 * Finds DslamAlarm objects of type LC under ManagedObjectName, named "<name>_LC" plus the card
	 * number (for example "<name>_LC3" for card 3). Exactly one match is required; otherwise the
	 * type becomes 1 and the exception is printed. A missing ManagedObjectName throws before any
	 * assignment, so the previous type stays.
	 */
	public void queryCardPlannedVenderType() {
		try {

			Properties prop = new Properties();
			prop.setProperty("parentKey", po
					.getParameter("ManagedObjectName").toString());
			prop.setProperty("type", "LC");
			prop.setProperty("name", po
					.getParameter("ManagedObjectName").toString()
					+ "_LC" + (jComboBox2.getSelectedIndex() + 1));

			Vector list = this.topoAPI.getObjects("DslamAlarm", prop);

			if (list.size() != 1) {
				cardPlannedVenderType = 1;
				throw new Exception(
						"An exception occured in getCardPlannedVenderType()");
			}

			cardPlannedVenderType = ((DslamAlarm) list.get(0))
					.getPlannedVenderType();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The steps run in a fixed order: lock the buttons, clear the fields, fetch the card type,
	 * rebuild the chart for it, rebuild the OIDs for it, then query. QueryAdapter re-enables the
	 * buttons. For type 1, setQueryOids adds no OIDs after the reset, yet queryValues is still
	 * called.
	 */
	private void refreshPanel() {
		this.setBusyCursor();
		disableButton();
		clearScreen();
		queryCardPlannedVenderType();
		this.setChartPanelHeader();
		this.setQueryOids();
		this.query.queryValues();
	}

	/**
	 * Blanks all eight value fields. Some fields are cleared twice.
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
	 * Builds the ifIndex from the literal "1", the card number and the port number. It then adds
	 * all eight prefixes for the card type, with the SHDSL side suffixes; for example, i = 5 gives
	 * oidList2[5] + ifIndex + ".2.1.1". An unknown type shows a warning, re-enables Refresh and
	 * restores the cursor.
	 */
	private void setQueryOids() {
		query.resetOIDs();
		int slot = 1;
		int shelf = 1;
		Vector oidList = new Vector();

		int iPort = jComboBox1.getSelectedIndex() + 1;
		int iCard = jComboBox2.getSelectedIndex() + 1;

		String ifIndex = IfIndex.SSPtoIfIndex("" + slot, "" + iCard, ""
				+ iPort);

		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule) {

			for (int i = 0; i < oidList1.length; i++) {
				oidList.add(oidList1[i].toString() + ifIndex);
			}
			query.addOIDList(oidList, ALL);
		}
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
			for (int i = 0; i < oidList2.length; i++) {
				if (i < oidList2.length / 2) {
					oidList.add(oidList2[i] + ifIndex + ".1.2.1");
				} else {
					oidList.add(oidList2[i] + ifIndex + ".2.1.1");
				}
			}
			query.addOIDList(oidList, ALL);
		}

		if (cardPlannedVenderType == 1) {
			JOptionPane.showConfirmDialog(
					UIUtil.getFrame(this), "Entity type of "
							+ jComboBox2.getSelectedItem() + " is invalid!",
					"No Entity", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			this.refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

	}

	/**
	 * Builds the poll list and, in the same pass, the parallel series, baseline and field-number
	 * vectors. For example, with IS_REMOTE true and boxes 1 and 3 checked on an ADSL card, it
	 * returns [remote OID, oidList1[0]+ifIndex, oidList1[2]+ifIndex], with setTextVec ["1","3"]
	 * and pollingSeries1 [series1, series3].
	 */
	private String[] getPollOids() {
		int iPort = jComboBox1.getSelectedIndex() + 1;
		int iCard = jComboBox2.getSelectedIndex() + 1;

		String ifIndex = IfIndex.SSPtoIfIndex("1", "" + iCard, "" + iPort);

		String[] retList = null;
		Vector tmp = new Vector();
		pollingSeries1.clear();

		// The comparison ignores case, so "TRUE" also turns on the remote OID. That OID always
		// comes first, and updateDataSet skips it.
		if ((props.getProperty("IS_REMOTE") != null)
				&& (props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))) {
			String remoteOID = ".1.3.6.1.4.1.3646.1300.7.1.26.1.1.5."
					+ props.getProperty("REMOTE_ID")
					+ ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0";
			tmp.add(remoteOID);
		}

		// Only ADSL and SHDSL cards add counter OIDs. For any other type the list holds at most
		// the remote OID, and startpolling rejects it.
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule) {
			setTextVec = new Vector();
			if (jCheckBox1.isSelected()) {
				tmp.add(oidList1[0] + ifIndex);
				pollingSeries1.add(series1);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("1");
			}
			if (jCheckBox2.isSelected()) {
				tmp.add(oidList1[1] + ifIndex);
				pollingSeries1.add(series2);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("2");
			}
			if (jCheckBox3.isSelected()) {
				tmp.add(oidList1[2] + ifIndex);
				pollingSeries1.add(series3);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("3");
			}
			if (jCheckBox4.isSelected()) {
				tmp.add(oidList1[3] + ifIndex);
				pollingSeries1.add(series4);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("4");
			}
			if (jCheckBox5.isSelected()) {
				tmp.add(oidList1[4] + ifIndex);
				pollingSeries1.add(series5);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("5");
			}
			if (jCheckBox6.isSelected()) {
				tmp.add(oidList1[5] + ifIndex);
				pollingSeries1.add(series6);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("6");
			}
			if (jCheckBox7.isSelected()) {
				tmp.add(oidList1[6] + ifIndex);
				pollingSeries1.add(series7);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("7");
			}
			if (jCheckBox8.isSelected()) {
				tmp.add(oidList1[7] + ifIndex);
				pollingSeries1.add(series8);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("8");
			}
		}
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
			setTextVec = new Vector();
			if (jCheckBox1.isSelected()) {
				tmp.add(oidList2[0] + ifIndex + ".1.2.1");
				pollingSeries1.add(series1);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("1");
			}
			if (jCheckBox2.isSelected()) {
				tmp.add(oidList2[1] + ifIndex + ".1.2.1");
				pollingSeries1.add(series2);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("2");
			}
			if (jCheckBox3.isSelected()) {
				tmp.add(oidList2[2] + ifIndex + ".1.2.1");
				pollingSeries1.add(series3);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("3");
			}
			if (jCheckBox4.isSelected()) {
				tmp.add(oidList2[3] + ifIndex + ".1.2.1");
				pollingSeries1.add(series4);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("4");
			}
			if (jCheckBox5.isSelected()) {
				tmp.add(oidList2[4] + ifIndex + ".2.1.1");
				pollingSeries1.add(series5);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("5");
			}
			if (jCheckBox6.isSelected()) {
				tmp.add(oidList2[5] + ifIndex + ".2.1.1");
				pollingSeries1.add(series6);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("6");
			}
			if (jCheckBox7.isSelected()) {
				tmp.add(oidList2[6] + ifIndex + ".2.1.1");
				pollingSeries1.add(series7);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("7");
			}
			if (jCheckBox8.isSelected()) {
				tmp.add(oidList2[7] + ifIndex + ".2.1.1");
				pollingSeries1.add(series8);
				prePollValueMaping1.add(new Double(0));
				setTextVec.add("8");
			}
		}
		// Copies the list into an array in order and writes each OID to the debug log.
		retList = new String[tmp.size()];
		for (int i = 0; i < retList.length; i++) {
			retList[i] = tmp.get(i).toString();
			logger.debug(tmp.get(i).toString());
		}
		return retList;
	}

	/**
	 * Locks every control that affects the OIDs, series or field mapping while polling, so the
	 * vectors built by getPollOids stay valid. The start button is left alone so the user can stop
	 * polling.
	 */
	private void setPollingBtn(boolean isEnabled) {
		jComboBox3.setEnabled(isEnabled);
		refreshBtn.setEnabled(isEnabled);
		jComboBox1.setEnabled(isEnabled);
		jComboBox2.setEnabled(isEnabled);
		jSpinner1.setEnabled(isEnabled);
		jCheckBox1.setEnabled(isEnabled);
		jCheckBox2.setEnabled(isEnabled);
		jCheckBox3.setEnabled(isEnabled);
		jCheckBox4.setEnabled(isEnabled);
		jCheckBox5.setEnabled(isEnabled);
		jCheckBox6.setEnabled(isEnabled);
		jCheckBox7.setEnabled(isEnabled);
		jCheckBox8.setEnabled(isEnabled);
	}

	/**
	 * Disables the controls first, then builds the list. An empty list, or a list holding only the
	 * remote OID, shows an error and unlocks the controls.
	 */
	private void startpolling() {
		setPollingBtn(false);

		pollOids = getPollOids();

		if ((pollOids == null) || (pollOids.length == 0)) {
			SNMPUtil
					.showStatus(UIUtil.getWindow(this), "Error",
							"Please select the parameters need to poll first.",
							"");
			setPollingBtn(true);
			return;
		}
		if ((props.getProperty("IS_REMOTE") != null)
				&& (props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))) {
			// only the remote OID is in the list
			if (pollOids == null || pollOids.length == 1) {
				SNMPUtil
						.showStatus(UIUtil.getWindow(this), "Error",
								"Please select the parameters need to poll first.",
								"");
				setPollingBtn(true);
				return;
			}
		}

		// The flags must be set before polling restarts, so the first reply is treated as a
		// baseline. The interval comes from the spinner, which is labelled in seconds.
		polling1 = true;
		firstpolling1 = true;
		startPollBtn.setText("Stop Polling");
		snmpPoller1.setObjectIDList(pollOids);
		snmpPoller1.setPollInterval(((Integer) jSpinner1.getValue())
				.intValue());
		snmpPoller1.restartPolling();
	}

	/**
	 * Does nothing unless polling is active. Otherwise it stops the poller and unlocks the
	 * controls.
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

	/**
	 * Receives the periodic SNMP replies from snmpPoller1.
	 */
	private class SnmpPollerResultAdapter implements ResultListener {
		public SnmpPollerResultAdapter() {
		}

		/**
		 * Replies without variable bindings are ignored.
		 */
		public void setResult(ResultEvent event) {
			Vector vec = ((SnmpPDU) event.getResponse()).getVariableBindings();
			if (vec == null) {
				return;
			}
			updateDataSet(vec);
		}

		/**
		 * Reads counters and gauges as long values. Any other SNMP type counts as 0.
		 */
		private long getSnmpValue(SnmpVar snmpVar) {
			long retValue = 0;

			if (snmpVar instanceof SnmpCounter) {
				retValue = ((SnmpCounter) snmpVar).longValue();
			} else if (snmpVar instanceof SnmpGauge) {
				retValue = ((SnmpGauge) snmpVar).longValue();
			}
			return retValue;
		}

		/**
		 * Skips the leading remote binding when IS_REMOTE is true. Each remaining binding i is
		 * written to field setTextVec[i] and added to pollingSeries1[i] as the change since the
		 * last sample. For example, a previous 120 and a new 135 plot 15. The first reply of a run
		 * stores 135 and plots 0.
		 */
		public void updateDataSet(Vector vec) {
			try {
				// a remote device answers with its own OID first
				int startPointofIndex = 0;
				if ((props.getProperty("IS_REMOTE") != null)
						&& (props.getProperty("IS_REMOTE").equalsIgnoreCase(
								"true"))) {
					startPointofIndex = 1;
				}
				for (int i = 0; i < vec.size() - startPointofIndex; i++) {
					SnmpVarBind snmpVarBind = (SnmpVarBind) vec
							.elementAt(i + startPointofIndex);
					SnmpVar snmpVar = snmpVarBind.getVariable();

					long result = getSnmpValue(snmpVar);
					int setIndex = Integer.parseInt(setTextVec.get(i) + "");

					fieldArray[setIndex - 1].setText(result + "");

					TimeSeries currentSeries = (TimeSeries) pollingSeries1
							.elementAt(i);

					if (firstpolling1) {
						prePollValueMaping1.setElementAt(new Double(result), i);

						currentSeries.add(new Millisecond(), 0.0);
					} else {

						long tmp1 = ((Double) prePollValueMaping1.get(i))
								.longValue();
						prePollValueMaping1.setElementAt(new Double(result), i);

						currentSeries.add(new Millisecond(), result - tmp1);
					}
				}
				// If an exception interrupts the loop, this line is skipped. The next reply is
				// then still treated as a baseline.
				firstpolling1 = false;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * No-op callbacks required by ResultListener; only setResult is used.
		 */
		public void setStringResult(String sresult) {
		}

		public void setNumericResult(long result) {
		}

	}

	/**
	 * Refresh re-reads the card type and values for the current selection.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		this.refreshPanel();
	}

	/**
	 * When the button stops polling, it rebuilds the chart with empty series for the literal type
	 * codes 11, 20 and 1, so the next run starts on a clean plot. Other codes keep the current
	 * chart.
	 */
	void startPollBtn_actionPerformed(ActionEvent e) {
		if (polling1) {
			stoppolling();

			if (cardPlannedVenderType == 11)
				setChartPanel1();
			else if (cardPlannedVenderType == 20)
				setChartPanel2();
			else if (cardPlannedVenderType == 1)
				setChartPanel3();
		} else {
			startpolling();
		}
	}

	/**
	 * Enter on the focused button clicks it, but only while the button is enabled.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			if (refreshBtn.isEnabled())
				refreshBtn.doClick();
	}

	/**
	 * Same Enter handling for the Start/Stop button.
	 */
	void startPollBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			if (startPollBtn.isEnabled())
				startPollBtn.doClick();
	}

	/**
	 * Index 0 selects the 15-minute tables and any other index the 1-day tables. A refresh then
	 * re-queries with them. The combo is disabled while polling, so the interval cannot change
	 * mid-poll.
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
	 * Loads a class by name for the cached Class fields, turning ClassNotFoundException into
	 * NoClassDefFoundError with the same message.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

}
