/*
 * A Swing panel that shows interface traffic counters for one of four GE ports, either read once
 * through SNMPUtil (Refresh) or read repeatedly by an SnmpPoller. Polled values become
 * per-interval increments plotted on two JFreeChart time-series charts, in and out, each with
 * octets on the left axis and packet counts on a second axis. customInit configures the poller and
 * selects a port, and each port change stops polling, clears everything and refreshes.
 * createPollOid builds three parallel vectors (OID prefixes, series, text fields) from the
 * checkboxes, and setResult walks the response bindings in that same order. Reset sends a SET
 * whose ConfigResultEvent triggers a refresh and restarts polling.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
 * Receives poll responses through setResult(ResultEvent) and SET outcomes through
 * setResult(ConfigResultEvent); the PropertyChangeListener method has an empty body.
 */
public final class TrunkPortPerfChart_Screen extends JPanel implements
		CustomInterface, PropertyChangeListener, ResultListener,
		ConfigResultListener {
	//********************************************************************//
	//********************** Class Members Area **************************//
	//********************************************************************//
	Properties props;

	/**
	 * Interface index appended to every OID prefix. It starts at 1, but
	 * portIdxCmb_itemStateChanged replaces it with 21 to 24 as soon as a port item is selected.
	 */
	int currentIfIndex = 1; //default index

	/**
	 * Used for the one-shot query in refresh and the SET in reset; jbInit registers this panel as
	 * its config result listener, so reset outcomes arrive in setResult(ConfigResultEvent).
	 */
	SNMPUtil miniDslamUtil = null;

	/**
	 * Volatile because each refresh worker compares itself against this field from its own thread
	 * to learn whether a newer refresh has replaced it.
	 */
	private volatile Thread refreshThread = null;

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

	Border border1 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	/**
	 * Title border of jPanel6, the column of incoming counters.
	 */
	Border border2 = new TitledBorder(border1, "IN");

	Border border3 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	/**
	 * Title border of jPanel7, the column of outgoing counters.
	 */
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

	Border border5 = BorderFactory.createBevelBorder(
			BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101,
					98), new Color(148, 145, 140));

	Border border6 = BorderFactory.createBevelBorder(
			BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101,
					98), new Color(148, 145, 140));

	Border border7 = BorderFactory.createBevelBorder(
			BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101,
					98), new Color(148, 145, 140));

	Border border8 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	GridLayout gridLayout1 = new GridLayout();

	
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border9 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border10 = BorderFactory.createBevelBorder(
			BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101,
					98), new Color(148, 145, 140));
	GridLayout gridLayout2 = new GridLayout();
	
	JPanel jPanel8 = new JPanel();

	JPanel jPanel9 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();


	ChartPanel inchartpanel=null;
	ChartPanel outchartpanel=null;
	JFreeChart inchart = null;
	JFreeChart outchart = null;

	/**
	 * Holds only the incoming octet series, plotted against the chart's primary range axis.
	 */
	TimeSeriesCollection inoctsdataset = null;

	/**
	 * Holds the four incoming packet series (unicast, multicast, broadcast, discarded), plotted
	 * against the second range axis.
	 */
	TimeSeriesCollection inpktsdataset = null;
	
	TimeSeriesCollection outoctsdataset = null;

	TimeSeriesCollection outpktsdataset = null;
	
	/**
	 * The ten series are filled only by polling; refresh writes to the text fields and never to a
	 * series.
	 */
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



	/**
	 * When set, setResult prints each raw counter and its computed increment to standard output.
	 */
	private boolean debug = false;

	private boolean registered = false;

	private ParameterObject po;

	/**
	 * True between startpolling and stoppolling. It decides what the poll button does and whether
	 * reset and the config callback restart the poller.
	 */
	boolean polling = false;


	/**
	 * Each "Polling" checkbox puts one counter into the polled set; createPollOid reads them only
	 * when polling starts, so later changes take effect on the next start.
	 */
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
	 * Poll interval chosen by the user, limited by the model in jbInit to 1 through 300 and read
	 * once in startpolling.
	 */
	JSpinner pollperied = new JSpinner();

	JLabel jLabel1 = new JLabel();

	FlowLayout flowLayout1 = new FlowLayout();

	/**
	 * Null when the panel is built through the no-argument constructor, as main does; it is passed
	 * on to SnmpPoller and SNMPUtil.
	 */
	private Applet applet;

	private SnmpPoller snmpPoller = null;

	/**
	 * Series for each polled counter, index for index with pollOids and fieldArray, so binding i
	 * of a poll response is plotted into element i.
	 */
	Vector tsmapping = new Vector(10);

	/**
	 * Last counter value seen for each polled column, used as the base for the next increment; it
	 * is replaced by a new empty vector on the first result after a start or reset.
	 */
	Vector prevaluemapping = new Vector(10);

	/**
	 * Ten column prefixes, each ending in a dot so the interface index can be appended. refresh
	 * relies on this order to write var[0..9] into the in and out fields, and createPollOid picks
	 * entries by position.
	 */
	String[] oids = new String[] {
			".1.3.6.1.2.1.2.2.1.10.",// inOctets

			".1.3.6.1.2.1.2.2.1.11.",// in Unicast

			".1.3.6.1.2.1.31.1.1.1.2.",// in Multicast

			".1.3.6.1.2.1.31.1.1.1.3.", // In Broadcast

			".1.3.6.1.2.1.2.2.1.13.",// In discarded

			".1.3.6.1.2.1.2.2.1.16.",// out octects

			".1.3.6.1.2.1.2.2.1.17.",// Out Unicast

			".1.3.6.1.2.1.31.1.1.1.4.",// Out multicast

			".1.3.6.1.2.1.31.1.1.1.5.", //Out Broadcast

			".1.3.6.1.2.1.2.2.1.19."// Out Discarded

	};

	/**
	 * When true, the next poll result only records baselines and plots 0; it is set by
	 * startpolling and reset and cleared after the first result is handled.
	 */
	private boolean firstpolling = true;

	/**
	 * Selected prefixes from the last createPollOid call, still without the interface index.
	 */
	private String[] pollOids;

	/**
	 * Text field for each polled counter, in the same order as tsmapping.
	 */
	private Vector fieldArray = new Vector();

	/**
	 * Constructor
	 */
	public TrunkPortPerfChart_Screen() {
		// Any exception from jbInit is printed and swallowed, so the panel may be only partly
		// built.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public TrunkPortPerfChart_Screen(Applet applet) {
		// The applet is stored before jbInit runs, because jbInit hands it to the SnmpPoller and
		// SNMPUtil constructors.
		this.applet = applet;
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For Local debug
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		// If the Windows look and feel cannot be loaded, the exception is ignored and the default
		// look and feel stays.
		try {
			UIManager
					.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (UnsupportedLookAndFeelException
				| IllegalAccessException
				| InstantiationException
				| ClassNotFoundException e1) {
		}
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		TrunkPortPerfChart_Screen screen = new TrunkPortPerfChart_Screen();
		screen.setDebug(true);
		frame.getContentPane().add(screen, BorderLayout.CENTER);
		// for local debug
		Properties p = new Properties();
		// Stand-alone run: the panel is shown in a frame with its own Properties instead of
		// parameters from a hosting applet.
		p.setProperty("PortIndex", "1");
		screen.setProperties(p);
		SNMPUtil.initForTest((CustomInterface) screen);
		frame.pack();
		frame.setVisible(true);
	}

	public void setDebug(boolean b) {
		// The local flag follows b and controls the prints in setResult.
		debug = b;
		SNMPUtil.setDebug(true);
	}

	/**
	 * Order matters: datasets must exist before the charts that bind them, and the chart panels
	 * must exist before they are added to jPanel8 and jPanel9 at the end of this method.
	 */
	private void jbInit() throws Exception {

		createInDataset();
		createOutDataset();
		createInChart();
		createOutChart();
		snmpPoller = new SnmpPoller(applet);
		// With auto-activation off, the poller sends nothing until restartPolling is called in
		// startpolling.
		snmpPoller.setAutoActive(false);
		snmpPoller.addResultListener(this);
		po = new ParameterObject();
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setConfigResultListener(this);
		// The Reset button is wired below like the others but hidden, so reset runs only if
		// something calls doClick or resetBtn_actionPerformed.
		resetBtn.setVisible(false);

		this.setLayout(borderLayout1);
		refreshBtn.setFont(new Font("SansSerif", 0, 12));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new TrunkPortPerfChart_Screen_refreshBtn_keyAdapter(this));
		refreshBtn
				.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PortBridgePerf_refreshBtn_actionAdapter(
						this));
		pollBtn.setFont(new Font("SansSerif", 0, 12));
		pollBtn.setText("Start Polling");
		pollBtn.addKeyListener(new TrunkPortPerfChart_Screen_pollBtn_keyAdapter(this));
		pollBtn
				.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PortBridgePerf_pollBtn_actionAdapter(this));
		resetBtn.setFont(new Font("SansSerif", 0, 12));
		resetBtn.setActionCommand("");
		resetBtn.setText("Reset");
		resetBtn.addKeyListener(new TrunkPortPerfChart_Screen_resetBtn_keyAdapter(this));
		resetBtn
				.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PortBridgePerf_resetBtn_actionAdapter(
						this));
		portIdxLbl.setFont(new Font("SansSerif", 0, 12));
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
		// portIdxCmb_itemStateChanged maps these exact texts to interface indexes 21 through 24,
		// so renaming an item breaks that mapping.
		portIdxCmb.addItem("GE1");
		portIdxCmb.addItem("GE2");
		portIdxCmb.addItem("GE3");
		portIdxCmb.addItem("GE4");
		portIdxCmb.addItemListener(new PortBridgePerf_portIdxCmb_itemAdapter(
				this));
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

		// Initial value 1, minimum 1, maximum 300, step 1; getValue returns an Integer, which
		// startpolling casts.
		SpinnerNumberModel model = new SpinnerNumberModel(1, 1, 300, 1);
		pollperied.setModel(model);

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
		// Counter column at gridx 0 keeps its width and fills vertically; the chart column at
		// gridx 1 is meant to take the extra space.
		jPanel2.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		// Both counter panels use rows 0 to 4 for octets, unicast, multicast, broadcast and
		// discarded, with the label in column 0, the field in column 1 and the checkbox in column
		// 2.
		jPanel6.add(inOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 5, 0, 0), 0, 0));
		jPanel6.add(inMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		jPanel6.add(inUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		jPanel6.add(inBFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), -1000, 0));
		jPanel6.add(inDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		jPanel6.add(inOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));
		jPanel6.add(inUCB, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));


		jPanel6.add(inBCB, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));
		jPanel6.add(inDCB, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));
		jPanel6.add(inMCB, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));


		jPanel6.add(inOctsLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel6.add(inUnicast, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel7.add(outOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 5, 0, 0), 0, 0));
		jPanel7.add(outUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		jPanel7.add(outMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		jPanel7.add(outBFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		jPanel7.add(outDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		jPanel7.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3,
						5, 0, 0), 0, 0));
		jPanel7.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel7.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel7.add(jLabel11, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel7.add(jLabel12, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel7.add(outUCB, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));
		jPanel7.add(outOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(3, 10, 0, 5), 0, 0));
		jPanel7.add(outMCB, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));
		jPanel7.add(outBCB, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));
		jPanel7.add(outDCB, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 5), 0, 0));
		// Adding jPanel5 to the same container again removes it and re-adds it with these
		// constraints, so the chart column ends up with a vertical fill rather than the BOTH fill
		// above.
		jPanel2.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Built with a legend and tooltips. Octets use the primary axis with integer ticks. The packet
	 * collection becomes dataset 1 with its own renderer and is mapped to a second axis whose auto
	 * range need not include zero, so the two magnitudes scale separately.
	 */
	private void createOutChart() {
		  outchart = ChartFactory.createTimeSeriesChart(null,
		      "Time", "Octs (out)", outoctsdataset, true, true, false);
		  XYPlot plot = outchart.getXYPlot();
		  plot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());

		  plot.setDataset(1, outpktsdataset);
		  NumberAxis axis = new NumberAxis("Packets (out)");
		  axis.setAutoRangeIncludesZero(false);
		  axis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		  plot.setRangeAxis(1, axis);
		  plot.setRenderer(1, new StandardXYItemRenderer());
		  plot.mapDatasetToRangeAxis(1, 1);
		  outchartpanel =  new ChartPanel(outchart,true);
		    outchartpanel.setPreferredSize(new java.awt.Dimension(515, 200));
		    outchartpanel.setMinimumSize(new java.awt.Dimension(515, 200));
		    // A horizontal gradient from white at x 0 to red at x 1000; updateUI later replaces it
		    // with the panel background.
		    outchart.setBackgroundPaint(new GradientPaint(0,0,Color.white,1000,0,Color.red));
	}

	private void createInChart() {
		inchart = ChartFactory.createTimeSeriesChart(null,
			      "Time", "Octs (in)", inoctsdataset, true, true, false);
			  XYPlot plot = inchart.getXYPlot();
			  plot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());

			  plot.setDataset(1, inpktsdataset);
			  NumberAxis axis = new NumberAxis("Packets (in)");
			  axis.setAutoRangeIncludesZero(false);
			  axis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
			  plot.setRangeAxis(1, axis);
			  plot.setRenderer(1, new StandardXYItemRenderer());
			  plot.mapDatasetToRangeAxis(1, 1);
		// This background is replaced by the gradient a few lines below.
		inchart.setBackgroundPaint(getBackground());
		inchartpanel = new ChartPanel(inchart, true);
		inchartpanel.setPreferredSize(new java.awt.Dimension(515, 200));
		inchartpanel.setMinimumSize(new java.awt.Dimension(515, 200));
		inchart.setBackgroundPaint(new GradientPaint(0,0,Color.white,1000,0,Color.red));
	}

	private void createOutDataset() {
		// Each series is keyed by Millisecond and capped at 120000 items, and JFreeChart drops the
		// oldest item once the cap is passed; at a 1-second interval that keeps about 33 hours of
		// points.
		outOTS = new TimeSeries("Octs", Millisecond.class);
		outOTS.setMaximumItemCount(120000);
		outUTS = new TimeSeries("Unicats Packets",
				Millisecond.class);
		outUTS.setMaximumItemCount(120000);
		outMTS = new TimeSeries("Multicast Packets",
				Millisecond.class);
		outMTS.setMaximumItemCount(120000);
		outBTS = new TimeSeries("Broadcast Packets",
				Millisecond.class);
		outBTS.setMaximumItemCount(120000);
		outDTS = new TimeSeries("Discarded Packets",
				Millisecond.class);
		outDTS.setMaximumItemCount(120000);

		
		// The octet series sits alone in the first collection so it can use the primary axis; the
		// four packet series share the second.
		outoctsdataset = new TimeSeriesCollection();
		outoctsdataset.addSeries(outOTS);
		
		outpktsdataset = new TimeSeriesCollection();
		outpktsdataset.addSeries(outUTS);
		outpktsdataset.addSeries(outMTS);
		outpktsdataset.addSeries(outBTS);
		outpktsdataset.addSeries(outDTS);
	}

	private void createInDataset() {
		// Same layout as createOutDataset: five capped, millisecond-keyed series split into an
		// octet collection and a packet collection.
		inOTS = new TimeSeries("Octs", Millisecond.class);
		inOTS.setMaximumItemCount(120000);
		inUTS = new TimeSeries("Unicats Packets",
				Millisecond.class);
		inUTS.setMaximumItemCount(120000);
		inMTS = new TimeSeries("Multicast Packets",
				Millisecond.class);
		inMTS.setMaximumItemCount(120000);
		inBTS = new TimeSeries("Broadcast Packets",
				Millisecond.class);
		inBTS.setMaximumItemCount(120000);
		inDTS = new TimeSeries("Discarded Packets",
				Millisecond.class);
		inDTS.setMaximumItemCount(120000);

		
		inoctsdataset = new TimeSeriesCollection();
		inoctsdataset.addSeries(inOTS);
		
		inpktsdataset = new TimeSeriesCollection();
		inpktsdataset.addSeries(inUTS);
		inpktsdataset.addSeries(inMTS);
		inpktsdataset.addSeries(inBTS);
		inpktsdataset.addSeries(inDTS);

	}
//********************************************************************//
//*************** Implement CustomInterface Area ********************//
//********************************************************************//
	public void setProperties(Properties props) {
		// po is created in jbInit, so the null guard only matters if jbInit failed before reaching
		// it.
		this.props = props;
		if (po != null)
			po.setParameters(props);
	}

	public void customInit(Applet applet) {
		// The parameter object must be handed to SNMPUtil and the poller before the port selection
		// below, because that selection fires a refresh that queries the device. A
		// NumberFormatException from initSnmpPoller is not caught here.
		miniDslamUtil.setParameterObject(po);
		initSnmpPoller();
		// Clearing the selection first makes the next setSelectedIndex fire a SELECTED event even
		// when it picks the item already shown, so the first refresh always runs.
		portIdxCmb.setSelectedIndex(-1);
		int curIdx = 1;
		try {
			// A missing or "0" portIndex gives 1, so item 0 (GE1, ifIndex 21); "3" gives item 2
			// (GE3, ifIndex 23). If parsing fails, the exception is printed and curIdx stays 1.
			String index = (String) po.getParameter("portIndex");
			if (index != null) {
				curIdx = Integer.parseInt(index);
				if (curIdx == 0)
					curIdx = 1;
			} else
				curIdx = 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		portIdxCmb.setSelectedIndex(curIdx - 1);
	}

	/**
	 * Called on every port change so values from the previous port are neither shown nor mixed
	 * into the new port's series. Each series is emptied only when it has items, because delete(0,
	 * n - 1) with n equal to 0 would pass an end index of -1.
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
		int itemCount = inOTS.getItemCount();
		
		if(itemCount!=0){
			inOTS.delete(0,itemCount-1);
		}
		itemCount=inUTS.getItemCount();
		if(itemCount!=0){
			inUTS.delete(0, itemCount-1);
		}
		itemCount=inMTS.getItemCount();
		if(itemCount!=0){
			inMTS.delete(0, itemCount-1);
		}
		itemCount = inBTS.getItemCount();
		if(itemCount!=0){
			inBTS.delete(0, itemCount-1);
		}
		itemCount = inDTS.getItemCount();
		if(itemCount!=0){
			inDTS.delete(0, itemCount-1);
		}
		itemCount = outOTS.getItemCount();
		if(itemCount!=0){
			outOTS.delete(0, itemCount-1);
		}
		itemCount=outUTS.getItemCount();
		if(itemCount!=0){
			outUTS.delete(0, itemCount-1);
		}
		itemCount=outMTS.getItemCount();
		if(itemCount!=0){
			outMTS.delete(0, itemCount-1);
		}
		itemCount = outBTS.getItemCount();
		if(itemCount!=0){
			outBTS.delete(0, itemCount-1);
		}
		itemCount = outDTS.getItemCount();
		if(itemCount!=0){
			outDTS.delete(0, itemCount-1);
		}
	}

	/**
	 * The poller is stopped, detached and released, then nulled. A refresh worker that is still
	 * running is stopped with Thread.stop.
	 */
	public void destroy() {
		if (snmpPoller != null) {
			snmpPoller.stopPolling();
			snmpPoller.removeResultListener(this);
			snmpPoller.releaseResources();
			snmpPoller = null;
		}
		if (refreshThread != null) {
			if (refreshThread.isAlive())
				refreshThread.stop();
		}
	}

	public void propertyChange(PropertyChangeEvent e) {

	}

//********************************************************************//
//*************************** Refresh *******************************//
//********************************************************************//

	public void refreshBtn_actionPerformed(ActionEvent e) {

		refresh();
	}

	private void refresh() {
		// Buttons stay disabled until the worker decides. Success and the default error case
		// re-enable all of them, a timeout re-enables only Refresh, and "no such value" re-enables
		// none.
		disableButton();
		// Any refresh still running is interrupted and its results are discarded, so that only the
		// latest port's results write into the fields.
		if (refreshThread != null && refreshThread.isAlive())
			refreshThread.interrupt();
		refreshThread = new Thread() {
			public void run() {
				setBusyCursor();

				// Full OIDs are the ten prefixes plus the current index; for GE2 the first is
				// ".1.3.6.1.2.1.2.2.1.10.22".
				String[] oidArr = new String[oids.length];
				for (int i = 0; i < oidArr.length; i++) {
					oidArr[i] = oids[i] + currentIfIndex;
				}
				// This blocking query runs on the worker thread, so the Swing thread stays free
				// while the device answers.
				Object resultArr = miniDslamUtil
						.queryValues(oidArr, null, SNMPUtil.QUERY_TYPE_MULTI);
				// A superseded worker also skips the cursor and button changes below, leaving them
				// to the newer worker.
				if (refreshThread != Thread.currentThread())
					return;
				setNormalCursor();

				if (resultArr == null) {
					// Codes 22 and 2 are the SNMPUtil error codes for timeout and no such value;
					// anything else shows SNMPUtil's last error text.
					switch (miniDslamUtil.getLastErrorCode()) {
					case 22: // time out
						SNMPUtil
								.showStatus(
										UIUtil.getWindow((Component) jPanel1),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
						refreshBtn.setEnabled(true);
						// A timeout also ends polling, since the poller would hit the same
						// unreachable device.
						if (polling) {
							stoppolling();
						}
						break;
					case 2: // no such value
						SNMPUtil
								.showStatus(
										UIUtil.getWindow((Component) jPanel1),
										"Query Result",
										portIdxCmb.getSelectedItem().toString()
												+ " not created!",
										0);
						break;
					default:
						SNMPUtil.showStatus(UIUtil
								.getWindow((Component) jPanel1),
								"Query Result", miniDslamUtil
										.getLastErrorString(), 0);
						enableButton();
						break;

					}
				} else {

					// The results come back in the order of oidArr, so var[i] belongs to oids[i]
					// and fills the fields in the same in-then-out order.
					SnmpVar[] var = (SnmpVar[]) resultArr;
					inOctsFld.setText(var[0].toString());
					inUFld.setText(var[1].toString());
					inMFld.setText(var[2].toString());
					inBFld.setText(var[3].toString());
					inDFld.setText(var[4].toString());
					outOctsFld.setText(var[5].toString());
					outUFld.setText(var[6].toString());
					outMFld.setText(var[7].toString());
					outBFld.setText(var[8].toString());
					outDFld.setText(var[9].toString());
					enableButton();
				}
			}
		};
		refreshThread.start();
	}

	public void pollBtn_actionPerformed(ActionEvent e) {
		// One button toggles polling; stoppolling restores its caption.
		if (!polling)
			startpolling();
		else
			stoppolling();
	}

	/**
	 * Defaults: port 161, version 0, read community "public", and a write community equal to the
	 * read one. A non-numeric PORT or SNMPVERSION throws NumberFormatException to the caller.
	 */
	private void initSnmpPoller() throws NumberFormatException {
		String ip = (String) po.getParameter("HOST");
		String community = (String) po.getParameter("COMMUNITY");
		String writeCommunity = (String) po.getParameter("WRITECOMMUNITY");
		String port = (String) po.getParameter("PORT");
		int portNum = 161; //providing the default snmpPort

		String snmpVer = (String) po.getParameter("SNMPVERSION");
		int ver = 0; //providing the default snmp version

		if (snmpVer != null) {
			ver = Integer.parseInt(snmpVer);
		}

		if (community == null || community.length() == 0)
			community = "public";

		if (writeCommunity == null || writeCommunity.length() == 0)
			writeCommunity = community; //fall back to the read community

		if (port != null && port.length() != 0)
			portNum = Integer.parseInt(port);

		snmpPoller.setTargetHost(ip);
		snmpPoller.setTargetPort(portNum);
		snmpPoller.setCommunity(community);
		snmpPoller.setWriteCommunity(writeCommunity);
		snmpPoller.setSnmpVersion(ver);
	}

	private void startpolling() {
		createPollOid();
		// No checked counter means no OIDs, so the user is asked to select some and nothing
		// starts.
		if (pollOids == null || pollOids.length == 0) {
			SNMPUtil
					.showStatus(
							UIUtil.getWindow((Component) this),
							"Error",
							"Please select the parameters need to poll first.",
							"");
			return;
		}
		if (((props.getProperty("IS_REMOTE")) != null) && (props.getProperty("IS_REMOTE")).equalsIgnoreCase("true")) {
			// In remote mode a single checked counter is refused with the same message as none.
			if ((pollOids == null) || (pollOids.length == 1)) {
				SNMPUtil
						.showStatus(
								UIUtil.getWindow((Component) this),
								"Error",
								"Please select the parameters need to poll first.",
								"");
				return;
			}
		}
		polling = true;
		// A fresh start records baselines first, so the first plotted point of each series is 0,
		// not the whole counter value.
		firstpolling = true;
		pollBtn.setText("Stop Polling");
		String oids[];
		if (((props.getProperty("IS_REMOTE")) != null) && (props.getProperty("IS_REMOTE")).equalsIgnoreCase("true")) {
			// In remote mode an extra OID built from REMOTE_ID goes first, and setResult skips
			// that first binding through CardAdjust, so the binding order still matches tsmapping
			// and fieldArray.
			oids = new String[pollOids.length + 1];
			oids[0] = ".1.3.6.1.4.1.3646.1300.101.1.26.1.1.5."
					+ props.getProperty("REMOTE_ID")
					+ ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0";
			for (int ii = 0; ii < pollOids.length; ii++) {
				oids[ii + 1] = pollOids[ii] + currentIfIndex;
			}
		}
		else {
			oids = new String[pollOids.length];
			for (int ii = 0; ii < pollOids.length; ii++) {
				oids[ii] = pollOids[ii] + currentIfIndex;
			}
		}
		// start polling; results update the text fields
		snmpPoller.setObjectIDList(oids);
		// The interval comes from the spinner, which the label gives in seconds. restartPolling
		// begins polling with the new OID list.
		snmpPoller.setPollInterval(((Integer) pollperied.getValue())
				.intValue());
		snmpPoller.restartPolling();

	}

	/**
	 * All three vectors are rebuilt together in the fixed order in octets, unicast, multicast,
	 * broadcast, discarded, then the same for out. For example, checking only in octets and out
	 * unicast gives pollOids [oids[0], oids[6]], tsmapping [inOTS, outUTS] and fieldArray
	 * [inOctsFld, outUFld].
	 */
	private void createPollOid() {
		Vector v = new Vector();
			tsmapping.clear();

			fieldArray.clear();

			if (inOCB.isSelected()) {
				v.add(oids[0]);
				tsmapping.add(inOTS);
				fieldArray.add(inOctsFld);
			}
			if (inUCB.isSelected()) {
				v.add(oids[1]);
				tsmapping.add(inUTS);
				fieldArray.add(inUFld);
			}
			if (inMCB.isSelected()) {
				v.add(oids[2]);
				tsmapping.add(inMTS);
				fieldArray.add(inMFld);
			}

			if (inBCB.isSelected()) {
				v.add(oids[3]);
				tsmapping.add(inBTS);
				fieldArray.add(inBFld);
			}

			if (inDCB.isSelected()) {
				v.add(oids[4]);
				tsmapping.add(inDTS);
				fieldArray.add(inDFld);
			}

			if (outOCB.isSelected()) {
				v.add(oids[5]);
				tsmapping.add(outOTS);
				fieldArray.add(outOctsFld);
			}
			if (outUCB.isSelected()) {
				v.add(oids[6]);
				tsmapping.add(outUTS);
				fieldArray.add(outUFld);
			}
			if (outMCB.isSelected()) {
				v.add(oids[7]);
				tsmapping.add(outMTS);
				fieldArray.add(outMFld);
			}
			if (outBCB.isSelected()) {
				v.add(oids[8]);
				tsmapping.add(outBTS);
				fieldArray.add(outBFld);
			}
			if (outDCB.isSelected()) {
				v.add(oids[9]);
				tsmapping.add(outDTS);
				fieldArray.add(outDFld);
			}

		pollOids = new String[v.size()];
		for (int ii = 0; ii < pollOids.length; ii++) {
			pollOids[ii] = (String) v.elementAt(ii);
		}
	}

	final void stoppolling() {
		// Does nothing when not polling; the series and fields keep their last values.
		if (polling) {
			polling = false;
			pollBtn.setText("Start polling");
			snmpPoller.stopPolling();
		}
	}

	public void resetBtn_actionPerformed(ActionEvent e) {
		// The cursor and buttons are restored by the config result callback, or by reset itself if
		// the SET throws.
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

	private void reset() {
		// The poller is paused while the SET is pending, and the next result becomes a new
		// baseline so that no increment is computed across the reset.
		if (polling) {
			snmpPoller.stopPolling();
			firstpolling = true;
		}
		String oid = ".1.3.6.1.4.1.4900.1.2.10.6.5.1.2." + currentIfIndex;
		// The value 1 is written to this OID for the current interface index, and its outcome
		// arrives in setResult(ConfigResultEvent).
		SnmpInt val = new SnmpInt(1);
		try {
			miniDslamUtil.setValues(oid, val, "PortBridgePerfReset");
		}
		catch (Exception e) {
			e.printStackTrace();
			// If the SET cannot be sent, polling resumes and the buttons come back at once, since
			// no callback will follow.
			if (polling)
				snmpPoller.restartPolling();
			enableButton();
		}
	}

	final void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	final void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setNumericResult(long result) {

	}

	public void setResult(ResultEvent event) {
		// In remote mode the first binding answers the extra OID added by startpolling and is
		// skipped, so binding i + 1 pairs with tsmapping and fieldArray element i.
		int CardAdjust = 0;
		if (((props.getProperty("IS_REMOTE")) != null) && (props.getProperty("IS_REMOTE")).equalsIgnoreCase("true")) {
			CardAdjust = 1;
		}
		if (debug)
			System.out.println("Result Return");
		SnmpPDU pdu = (SnmpPDU) event.getResponse();
		Vector binds = pdu.getVariableBindings();
		if (binds != null) {
			if (firstpolling) {
				prevaluemapping = new Vector();
			}
			for (int i = 0; i < (binds.size() - CardAdjust); i++) {
				SnmpVar var = ((SnmpVarBind) binds.elementAt(i + CardAdjust)).getVariable();
				// Every polled OID must return a counter; any other variable type makes this cast
				// throw.
				SnmpCounter val = (SnmpCounter) (Object) var;
				JTextField textField = (JTextField) fieldArray.get(i);
				textField.setText(var.toString());
				// The first result only records baselines and plots 0.0 for each series.
				if (firstpolling) {
					prevaluemapping.addElement(val);
					double deta = 0;
					if (debug)
						System.out.print(" " + val.longValue());
					((TimeSeries) (tsmapping.elementAt(i)))
							.add(new Millisecond(), deta);
				}
				else {
					// Later results plot the increment since the previous poll, not a rate per
					// second. For example, a stored 1000 and a new 1500 give 500; with a 5-second
					// interval that is 500 over about 5 seconds.
					double deta = val
							.getIncrement((SnmpCounter) prevaluemapping
									.elementAt(i));
					prevaluemapping.setElementAt(val, i);
					if (debug) {
						System.out.print(" " + val.longValue() + "   ");
						System.out.println("delta: " + deta);
					}
					((TimeSeries) (tsmapping.elementAt(i)))
							.add(new Millisecond(), deta);
				}
			}
			// Cleared after the whole response has been handled, so every column gets its baseline
			// from the same response.
			firstpolling = false;
			if (debug)
				System.out.print("\n");
		}// if
		else
			System.out.println(event.getErrorString());
	}

	public void setStringResult(String result) {

	}

	public void restartPoll() {
		// Restarts the poller with whatever OID list and interval it already has.
		snmpPoller.restartPolling();
	}

	public void portIdxCmb_itemStateChanged(ItemEvent e) {
		// JComboBox fires a DESELECTED event for the old item and a SELECTED event for the new
		// one, and only the second is handled.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			Object o = e.getItem();
			if (o.toString().equals("GE1"))
				currentIfIndex = 21;
			else if (o.toString().equals("GE2"))
				currentIfIndex = 22;
			else if (o.toString().equals("GE3"))
				currentIfIndex = 23;
			else if (o.toString().equals("GE4"))
				currentIfIndex = 24;


			// Polling is stopped, not restarted, when the port changes; the user must start it
			// again, and createPollOid then appends the new index.
			stoppolling();
			initPanel();
			refresh();
		}
	}

	public void setResult(ConfigResultEvent event) {
		// Reached after the SET sent by reset. A non-timeout failure is shown, but the values are
		// still refreshed and polling resumed below.
		System.out.println("Config Result Return");
		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil
						.showStatus(
								UIUtil.getWindow((Component) this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
				// On timeout, as after a timed-out refresh, polling is stopped and only Refresh is
				// re-enabled.
				setNormalCursor();
				refreshBtn.setEnabled(true);
				stoppolling();
				return;
			}
			else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow((Component) this),
						result);
			}
		}
		// reset finished, refresh the values
		refresh(); // will enable all buttons after refresh finished
		try {
			refreshThread.join(5 * 1000);
		}
		catch (InterruptedException e) {
		}

		// Restarts only when polling was active before the reset; firstpolling was set in reset,
		// so the next result is a baseline.
		if (polling)
			snmpPoller.restartPolling();
		enableButton();
	}
	
	public void updateUI() {
		// Swing calls updateUI during the JPanel constructor, before the charts exist, which is
		// why inchart is checked. Later look-and-feel changes replace the gradient backgrounds
		// with the panel background.
		super.updateUI();
		if (inchart != null) {
			inchart.setBackgroundPaint(getBackground());
			outchart.setBackgroundPaint(getBackground());
		}
		
	}
	
	/**
	 * Enter on a focused, enabled button acts like a click through doClick; the same pattern
	 * repeats for the poll and reset buttons.
	 */
	void refreshBtn_keyReleased(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}
	
	void pollBtn_keyReleased(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && pollBtn.isEnabled()) {
			pollBtn.doClick();
		}
	}
	void resetBtn_keyReleased(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && resetBtn.isEnabled()) {
			resetBtn.doClick();
		}
	}
}
