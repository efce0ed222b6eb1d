/*
 * Displays line performance counters for one port of a DSL card and charts them over time. A
 * refresh looks up the card's planned type through the topology API, rebuilds the chart and labels
 * for ADSL or SHDSL, and runs a one-shot SNMP query whose eight results fill the text fields.
 * Start Polling hands the checked counters' OIDs to an SnmpPoller, and each result is written to
 * its field and plotted as the change since the previous poll. Callers supply properties first,
 * then call customInit before any refresh, and call destroy to stop the poller and query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
 * Panel for the whole screen. The card type, the OID lists, the series fields and the polling
 * vectors below are shared between the refresh path and the poller callback, so they have to be
 * changed together.
 */
public class xDSLPortPerfChart_Screen extends JPanel implements Runnable, CustomInterface, PropertyChangeListener{
	  /**
	   * Set by setProperties and read directly for IS_REMOTE and REMOTE_ID in getPollOids,
	   * startpolling and updateDataSet, so it has to be set before polling starts.
	   */
	  Properties props;
	  /**
	   * Holds the one-based text field number for each polled counter, in poll order. getPollOids
	   * rebuilds it and updateDataSet reads it to pick the field: with checkboxes 2 and 5 ticked
	   * it holds "2" then "5".
	   */
	  Vector setTextVec=new Vector();	  
	  private static final int ATUC = 1;	  
	  private static final int ATUR = 2;
	  private static final int ALL = 3;	  
	  private int pollType = ATUC;
	  
	  /**
	   * Created in customInit, so it is null before that and again after destroy; refreshPanel
	   * calls it without a null check.
	   */
	  private AskeyDataQuery query = null; 	
	  /**
	   * Created in customInit with auto-activation off, so it only polls after startpolling calls
	   * restartPolling.
	   */
	  private SnmpPoller snmpPoller1 = null;
 
	  /**
	   * True while polling runs. startPollBtn_actionPerformed branches on it, and stoppolling does
	   * nothing unless it is set.
	   */
	  private boolean polling1 = false;
	
	  /**
	   * Set by startpolling so that the first result after a start only records baseline values
	   * and plots zero.
	   */
	  private boolean firstpolling1 = true;

	  Thread queryThread = null;
	  private Logger logger = AskeyLogger.getLogger(getClass().getName());
	  private ParameterObject po = new ParameterObject();
	  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	 
	  /**
	   * Planned type of the selected card as read from topology. It is compared with the ADSL and
	   * SHDSL module constants to choose OIDs, labels and chart, and the value 1 marks a card that
	   * could not be resolved.
	   */
	  private int cardPlannedVenderType = 1;
	  private int lastCardPlannedVenderType=1;
	  
	  /**
	   * One-based card and port numbers, kept in step with the combo box selections by the
	   * listeners added in customInit.
	   */
	  private int cardIndex;
	  private int portIndex;
	  private Applet applet=null;
	  private boolean isThreadStop=false;
	  
	
	  /**
	   * Registered on snmpPoller1 in customInit and removed in destroy.
	   */
	  private SnmpPollerResultAdapter snmpPollerResultLisener1 = null;
	  /**
	   * OIDs most recently handed to the poller by startpolling.
	   */
	  private String[] pollOids = null;
	  /**
	   * Current ADSL OID prefixes, one per text field 1 to 8; the port's ifIndex is appended to
	   * each. jbInit points this at the 15-minute list before any query, and the interval combo
	   * box switches it between the 15-minute and 1-day lists.
	   */
	  private String[] oidList1 = {
	          ".1.3.6.1.2.1.10.94.1.1.6.1.2.",          
	          ".1.3.6.1.2.1.10.94.1.1.6.1.5.",   
	          ".1.3.6.1.2.1.10.94.3.1.18.1.3.",
	          ".1.3.6.1.2.1.10.94.3.1.18.1.4.",
	          ".1.3.6.1.2.1.10.94.1.1.7.1.2.",          
	          ".1.3.6.1.2.1.10.94.1.1.7.1.4.",
	          ".1.3.6.1.2.1.10.94.3.1.20.1.1.",
	          ".1.3.6.1.2.1.10.94.3.1.20.1.2."};
	  
	  /**
	   * ADSL prefixes used while the interval box shows 15 Min. Their order has to match text
	   * fields, checkboxes and series 1 to 8.
	   */
	  private String[] oidList115min = {
			  ".1.3.6.1.2.1.10.94.1.1.6.1.11.",          
			  ".1.3.6.1.2.1.10.94.1.1.6.1.14.",   
			  ".1.3.6.1.2.1.10.94.3.1.18.1.7.",
			  ".1.3.6.1.2.1.10.94.3.1.18.1.8.",
			  ".1.3.6.1.2.1.10.94.1.1.7.1.9.",          
			  ".1.3.6.1.2.1.10.94.1.1.7.1.11.",
			  ".1.3.6.1.2.1.10.94.3.1.20.1.3.",
			  ".1.3.6.1.2.1.10.94.3.1.20.1.4."};
	  
	  /**
	   * ADSL prefixes used for the 1 Day interval, in the same field order as the 15-minute list.
	   */
	  private String[] oidList11day = {
			  ".1.3.6.1.2.1.10.94.1.1.6.1.18.",          
			  ".1.3.6.1.2.1.10.94.1.1.6.1.21.",   
			  ".1.3.6.1.2.1.10.94.3.1.18.1.11.",
			  ".1.3.6.1.2.1.10.94.3.1.18.1.12.",
			  ".1.3.6.1.2.1.10.94.1.1.7.1.14.",          
			  ".1.3.6.1.2.1.10.94.1.1.7.1.16.",
			  ".1.3.6.1.2.1.10.94.3.1.20.1.5.",
			  ".1.3.6.1.2.1.10.94.3.1.20.1.6."};
	  
	  
	  /**
	   * SHDSL prefixes. The second four repeat the first four and differ only in the suffix
	   * appended after the ifIndex: .1.2.1 for entries 0 to 3 and .2.1.1 for entries 4 to 7.
	   */
	  private String[] oidList2 = {
			  ".1.3.6.1.2.1.10.48.1.5.1.4.",
			  ".1.3.6.1.2.1.10.48.1.5.1.5.",
			  ".1.3.6.1.2.1.10.48.1.5.1.8.",
			  ".1.3.6.1.2.1.10.48.1.5.1.7.",
			  ".1.3.6.1.2.1.10.48.1.5.1.4.",
			  ".1.3.6.1.2.1.10.48.1.5.1.5.",
			  ".1.3.6.1.2.1.10.48.1.5.1.8.",
			  ".1.3.6.1.2.1.10.48.1.5.1.7."}; 
	  
	  /**
	   * SHDSL prefixes for the 15-minute interval, in the same field order and with the same
	   * halving rule for suffixes.
	   */
	  private String[] oidList215min = {
			  ".1.3.6.1.2.1.10.48.1.5.1.10.",
			  ".1.3.6.1.2.1.10.48.1.5.1.11.",
			  ".1.3.6.1.2.1.10.48.1.5.1.14.",
			  ".1.3.6.1.2.1.10.48.1.5.1.13.",
			  ".1.3.6.1.2.1.10.48.1.5.1.10.",
			  ".1.3.6.1.2.1.10.48.1.5.1.11.",
			  ".1.3.6.1.2.1.10.48.1.5.1.14.",
			  ".1.3.6.1.2.1.10.48.1.5.1.13."};
	  
	  /**
	   * SHDSL prefixes for the 1-day interval.
	   */
	  private String[] oidList21day={ 
			  ".1.3.6.1.2.1.10.48.1.5.1.16.",
			  ".1.3.6.1.2.1.10.48.1.5.1.17.",
			  ".1.3.6.1.2.1.10.48.1.5.1.20.",
			  ".1.3.6.1.2.1.10.48.1.5.1.19.",
			  ".1.3.6.1.2.1.10.48.1.5.1.16.",
			  ".1.3.6.1.2.1.10.48.1.5.1.17.",
			  ".1.3.6.1.2.1.10.48.1.5.1.20.",
			  ".1.3.6.1.2.1.10.48.1.5.1.19."};
	  
	  /**
	   * Replaced on each chart rebuild; only the instance currently added to jPanel19 is visible.
	   */
	  ChartPanel chartPanel1 = null; 
	  JFreeChart freeChart1 = null; 
	  /**
	   * The eight series fields are recreated by createDataSet1 and createDataSet2. getPollOids
	   * captures whichever instances exist at that moment, so the chart has to be built for the
	   * current card before polling starts.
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
	   * Series to plot for each polled counter, in the same order as the counter OIDs from
	   * getPollOids, excluding any leading remote OID.
	   */
	  Vector pollingSeries1 = new Vector(); 
	  /**
	   * Last raw value for each polled position. It is appended to in getPollOids, and
	   * updateDataSet reads and overwrites positions 0 to n-1 by index.
	   */
	  Vector prePollValueMaping1 = new Vector(); 
	  BorderLayout borderLayout1 = new BorderLayout();

	  JPanel jPanel1 = new JPanel();
	  JComboBox jComboBox1 = new JComboBox(); // Port selection combobox
	  JLabel jLabel1 = new JLabel();
	  JLabel jLabel2 = new JLabel();
	  JSpinner jSpinner1 = new JSpinner(); // Polling interval spinner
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

	  Border border5 ;
	  TitledBorder titledBorder5;
	  Border border6 ;
	  TitledBorder titledBorder6;
	  Border border7 ;
	  TitledBorder titledBorder7;
	  Border border8 ;
	  TitledBorder titledBorder8;
	  JPanel jPanel19 = new JPanel();
	  GridBagLayout gridBagLayout17 = new GridBagLayout();
	  JLabel jLabel3 = new JLabel();
	  JTextField jTextField4 = new JTextField();
	  JCheckBox jCheckBox4 = new JCheckBox();
	  ButtonGroup buttonGroup1 = new ButtonGroup();
	  JLabel jLabel16 = new JLabel(); // Slot label
	  JComboBox jComboBox2 = new JComboBox(); // Card selection combobox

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
	   * Entry k-1 holds jTextField k, so updateDataSet can turn a field number from setTextVec
	   * into a field. This initializer uses the eight fields by name, so it has to stay below all
	   * their declarations.
	   */
	  JTextField[] fieldArray ={jTextField1, jTextField2, jTextField3, jTextField4, jTextField5, jTextField6, jTextField7, jTextField8}; 
	
	  Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	  JLabel jLabel11 = new JLabel(); // Time interval label
	  /**
	   * Interval selector: index 0 selects the 15-minute OID lists and any other index the 1-day
	   * lists.
	   */
	  JComboBox jComboBox3 = new JComboBox(); 
  
	  /**
	   * Builds the components only, so no SNMP objects exist until customInit. An exception from
	   * jbInit is printed and the panel is left partly built.
	   */
	  public xDSLPortPerfChart_Screen() {
		  
	    try {
	    	jbInit();
    	}
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
 
	  /**
	   * Same as the no-argument constructor, but also keeps the applet; customInit later
	   * overwrites it with the applet it receives.
	   */
	  public xDSLPortPerfChart_Screen(Applet applet) {
		  this.applet = applet;
		  try {
			jbInit();
		  }
		  catch (Exception e) {
			  e.printStackTrace();
		  }
	  }


	  /**
	   * Builds the widgets, the empty starting chart and the layout, and wires the button, key and
	   * interval listeners.
	   */
	  void jbInit() throws Exception
	  {
		// Starts on the 15-minute lists to match the first interval item added next.
		oidList1=oidList115min;
		oidList2=oidList215min;
		// The items are added before the interval listener is attached further down. Because of
		// this, the automatic selection of the first item does not reach refreshPanel while query
		// is still null.
		jComboBox3.addItem("15 Min   ");
		jComboBox3.addItem("1 Day    ");
		    //add items to jcombobox1
		    for (int i = 0; i < 48; i++)
		    {
		      // Entries are numbered from one, so selected index i stands for port i+1;
		      // customInit, setQueryOids and getPollOids rely on this offset.
		      Port port = new Port(i + 1);
		      jComboBox1.addItem(port);
		    }

		    //add item to jcombobox2
		    for (int i = 0; i < 4; i++)
		    {
		      // Adds Card1 to Card4; elsewhere the slot number is the selected index plus one.
		      Card card = new Card(i + 1);
		      jComboBox2.addItem(card);
		    }
		    Integer value = new Integer(5);
		    Integer min = new Integer(2);
		    Integer max = new Integer(100);
		    Integer step = new Integer(1);
		    // Poll period defaults to 5 and is limited to 2 to 100 in steps of 1. startpolling
		    // passes the value directly to setPollInterval, and the label gives it in seconds.
		    SpinnerNumberModel numberModel = new SpinnerNumberModel(value, min, max, step);
		    jSpinner1.setModel(numberModel);
		    // The first chart has an empty dataset and the generic title until a card type is
		    // known.
		    freeChart1 = createChart(createDataSet3(), "xDSL Performance");
		    chartPanel1 = createChartPanel(freeChart1);

		    border9 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		    titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
		                                                                      new Color(148, 145, 140)),
		                                     "xTUR");
		    border1 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
		    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
		                                                                      new Color(148, 145, 140)),
		                                     "15 min");
		    border2 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
		    // titledBorder2 and titledBorder9 are the titles of the two value panels, and the
		    // setChartPanel methods retitle them for each card type.
		    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
		                                                                      new Color(148, 145, 140)),
		                                     "xTUC");
		    border3 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
		    titledBorder3 = new TitledBorder(border3, "1 day");
		    border4 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
		    titledBorder4 = new TitledBorder(border4, "Previous 1 day");

		    border5 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
		    titledBorder5 = new TitledBorder(border5, "15 min");
		    border6 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
		    titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
		                                                                      new Color(148, 145, 140)),
		                                     "Current");
		    border7 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
		    titledBorder7 = new TitledBorder(border7, "1 day");
		    border8 = BorderFactory.createEtchedBorder(Color.white,
		                                               new Color(148, 145, 140));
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
		    // The key listeners let Enter, released on a focused button, click that button through
		    // refreshBtn_keyReleased and startPollBtn_keyReleased.
		    refreshBtn.addKeyListener(new xDSLPortPerfChart_Screen_refreshBtn_keyAdapter(this));
		    refreshBtn.addActionListener(new Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(this));
		    startPollBtn.setText("Start Polling");
		    startPollBtn.addKeyListener(new xDSLPortPerfChart_Screen_startPollBtn_keyAdapter(this));
		    startPollBtn.addActionListener(new Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(this));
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
		    // Attached last, so building the panel never calls refreshPanel.
		    jComboBox3.addActionListener(new xDSLPortPerfChart_Screen_jComboBox3_actionAdapter(this));
		    
		    // Grid of jPanel1: the selectors run across row 0, the value panels sit in column 0 of
		    // row 1 next to the chart in column 1, and the buttons span row 2.
		    this.add(jPanel1, BorderLayout.CENTER);
		    jPanel1.add(jPanel4,
		                new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.VERTICAL,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    // jPanel6, titled by titledBorder2, holds fields and checkboxes 1 to 4. jPanel2,
		    // titled by titledBorder9 and added below it, holds 5 to 8.
		    jPanel4.add(jPanel6,
		                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.BOTH,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel1.add(jPanel3,
		                new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel9.add(jPanel19,
		                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.BOTH,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel19.add(chartPanel1,
		                 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		                                        , GridBagConstraints.CENTER,
		                                        GridBagConstraints.BOTH,
		                                        new Insets(0, 0, 0, 0), 0, 0));
		    jPanel1.add(jPanel10,
		                new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel10.add(refreshBtn, null);
		    jPanel10.add(startPollBtn, null);
		    // Labels occupy rows 1 to 4 of jPanel6 in the order jLabel3, jLabel6, jLabel7,
		    // jLabel8. Text fields 1 to 4 occupy the same rows, so each label describes the field
		    // beside it.
		    jPanel6.add(jLabel6,
		                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel6.add(jLabel7,
		                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel6.add(jLabel8,
		                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    // The vertical insets of 10 on each value field set the row spacing of both value
		    // panels.
		    jPanel6.add(jTextField1,
		                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel6.add(jTextField2,
		                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel6.add(jTextField3,
		                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel6.add(jCheckBox1,
		                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel6.add(jCheckBox2,
		                new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel6.add(jCheckBox3,
		                new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel6.add(jLabel3,
		                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel6.add(jTextField4,
		                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel6.add(jCheckBox4,
		                new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel4.add(jPanel2,
		                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.BOTH,
		                                       new Insets(0, 0, 0, 0), 0, 0));

		    // In jPanel2, label rows pair jLabel4 with field 5, jLabel5 with field 6, jLabel9 with
		    // field 7 and jLabel10 with field 8.
		    jPanel2.add(jLabel4,
		                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel2.add(jTextField5,
		                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel2.add(jCheckBox5,
		                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel2.add(jLabel5,
		                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel2.add(jTextField6,
		                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel2.add(jCheckBox6,
		                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel2.add(jTextField7,
		                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel2.add(jCheckBox7,
		                new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    // Label, field and checkbox 8 use row 5. Rows 3 and 4 hold no components, and
		    // GridBagLayout gives empty rows no height.
		    jPanel2.add(jLabel10,
		                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel2.add(jTextField8,
		                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.HORIZONTAL,
		                                       new Insets(10, 0, 10, 0), 0, 0));
		    jPanel2.add(jCheckBox8,
		                new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel1.add(jPanel9,
		                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.BOTH,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    jPanel2.add(jLabel9,
		                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 0, 0, 0), 0, 0));
		    // Order across jPanel3 by gridx: slot label, card box, port label, port box, interval
		    // label, interval box, period label, spinner.
		    jPanel3.add(jLabel16,
		                new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(0, 5, 5, 5), 0, 0));
		    jPanel3.add(jComboBox2,
		                new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
		                                       , GridBagConstraints.CENTER,
		                                       GridBagConstraints.NONE,
		                                       new Insets(5, 5, 5, 5), 0, 0));
		    jPanel3.add(jLabel1,
		                new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(5, 5, 5, 5), 0, 0));
		    jPanel3.add(jComboBox1,
		                new GridBagConstraints(4, 0, 1, 2, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(5, 5, 5, 5), 0, 0));
		    jPanel3.add(jLabel2,
		                new GridBagConstraints(7, 0, 1, 2, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(5, 5, 5, 5), 0, 0));
		    jPanel3.add(jSpinner1,
		                new GridBagConstraints(8, 0, 1, 2, 0.0, 0.0
		                                       , GridBagConstraints.WEST,
		                                       GridBagConstraints.NONE,
		                                       new Insets(5, 5, 5, 5), 0, 0));
		    jPanel3.add(jLabel11,
		                new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
	                                        , GridBagConstraints.CENTER,
	                                        GridBagConstraints.NONE,
	                                        new Insets(5, 5, 0, 5), 0, 0));
		    jPanel3.add(jComboBox3,
	                new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
	                                        , GridBagConstraints.CENTER,
	                                        GridBagConstraints.NONE,
	                                        new Insets(7, 5, 7, 5), 0, -2));
			
			
			UIUtil.setAllComponentFont(this);
			
			// Fixed label sizes are set after the font call. setChartPanel1 and setChartPanel2 set
			// the same sizes again after they change the label text.
			jLabel3.setMaximumSize(new java.awt.Dimension(76, 18));
			jLabel3.setMinimumSize(new java.awt.Dimension(76, 18));
			jLabel3.setPreferredSize(new java.awt.Dimension(76, 18));

			jLabel4.setMaximumSize(new java.awt.Dimension(76, 18));
			jLabel4.setMinimumSize(new java.awt.Dimension(76, 18));
			jLabel4.setPreferredSize(new java.awt.Dimension(76, 18));
			
			jLabel8.setMaximumSize(new java.awt.Dimension(76, 18));
			jLabel8.setMinimumSize(new java.awt.Dimension(76, 18));
			jLabel8.setPreferredSize(new java.awt.Dimension(76, 18));

			jLabel10.setMaximumSize(new java.awt.Dimension(76, 18));
			jLabel10.setMinimumSize(new java.awt.Dimension(76, 18));
			jLabel10.setPreferredSize(new java.awt.Dimension(76, 18));
		  }
	  /**
	   * Runs the panel alone in a frame that exits on close, then hands it to
	   * SNMPUtil.initForTest.
	   */
	  public static void main(String[] args){
		    JFrame frame = new JFrame();
		    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		    xDSLPortPerfChart_Screen xDSLChartPanel = new xDSLPortPerfChart_Screen();
		    frame.getContentPane().add(xDSLChartPanel, "Center");
		    frame.pack();
		    frame.setVisible(true);
		    SNMPUtil.initForTest(xDSLChartPanel);
	  }
	  
	/**
	 * Recreates series1 to series8 with ADSL names: 1 to 4 for ATUC and 5 to 8 for ATUR, matching
	 * text fields 1 to 8. Each series keeps at most 160000 items, and JFreeChart drops the oldest
	 * items beyond that.
	 */
	private TimeSeriesCollection createDataSet1(){
		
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
	 * Recreates the eight series with SHDSL names in the order ES, SES, UAS, LOSW for each side,
	 * matching the SHDSL label text and oidList2.
	 */
	private TimeSeriesCollection createDataSet2(){
		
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
	 * Returns an empty collection, so the chart shows no series. This method does not touch the
	 * series fields.
	 */
	private TimeSeriesCollection createDataSet3(){
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		return dataset;
	}
	  
	/**
	 * Builds a vertical 3D bar chart with legend and tooltips and with item labels turned on for
	 * the renderer.
	 */
	private JFreeChart createBarChart(CategoryDataset dataset){
		JFreeChart freeChart = ChartFactory.createBarChart3D("Line Performance Bar Chart", "Parameters", "Value", dataset, PlotOrientation.VERTICAL, true, true, false);
		CategoryPlot plot = freeChart.getCategoryPlot();
		plot.getDomainAxis();
		CategoryItemRenderer renderer = plot.getRenderer();
		renderer.setItemLabelsVisible(true);
		BarRenderer br=(BarRenderer)renderer; 
		return freeChart;
	}

	/**
	 * Time-series chart with a legend and tooltips. The value axis uses whole-number ticks and is
	 * not forced to include zero, so it scales to the plotted range.
	 */
	private JFreeChart createChart(TimeSeriesCollection dataset, String chartTitle){
	    JFreeChart chart = ChartFactory.createTimeSeriesChart(chartTitle, "Time",
	        "Value", dataset, true, true, false);
	    NumberAxis numberaxis = (NumberAxis)chart.getXYPlot().getRangeAxis();
	    numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
	    numberaxis.setAutoRangeIncludesZero(false);
	    return chart;
	}

	/**
	 * Gives the chart a white-to-red horizontal gradient background and wraps it in a buffered
	 * panel with a preferred size of 500 by 270.
	 */
	private ChartPanel createChartPanel(JFreeChart chart){
		chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
	    ChartPanel cp = new ChartPanel(chart, true);
	    cp.setPreferredSize(new Dimension(500, 270));
	    return cp;
	}
	/**
	 * Clears the value fields and rebuilds the chart for the current card type. A type that
	 * matches none of the three branches leaves the chart and labels unchanged.
	 */
	public void setChartPanelHeader()
	{

		clearScreen();
		if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
		{
			setChartPanel1();
		}
		else if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
		{
			setChartPanel2();
		}
		else if (cardPlannedVenderType == 1)
		{
			setChartPanel3();

		}
		lastCardPlannedVenderType = cardPlannedVenderType;

	}

	/**
	 * Builds a fresh ADSL chart, which also replaces all eight series fields, and swaps it into
	 * jPanel19. It then sets the ADSL titles and labels and relays out the panel.
	 */
	public void setChartPanel1()
	{
			freeChart1 = createChart(createDataSet1(), "ADSL Performance");
			chartPanel1 = createChartPanel(freeChart1);
			jPanel19.removeAll();
			jPanel19.add(chartPanel1,
			             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			                                    , GridBagConstraints.CENTER,
			                                    GridBagConstraints.BOTH,
			                                    new Insets(0, 0, 0, 0), 0, 0));
		    // Retitling the border objects changes the panel titles in place, because jPanel6 and
		    // jPanel2 hold these same objects.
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

		    jLabel3.setMaximumSize(new java.awt.Dimension(76, 18));
		    jLabel3.setMinimumSize(new java.awt.Dimension(76, 18));
		    jLabel3.setPreferredSize(new java.awt.Dimension(76, 18));

		    jLabel4.setMaximumSize(new java.awt.Dimension(76, 18));
		    jLabel4.setMinimumSize(new java.awt.Dimension(76, 18));
		    jLabel4.setPreferredSize(new java.awt.Dimension(76, 18));
			
		    jLabel8.setMaximumSize(new java.awt.Dimension(76, 18));
		    jLabel8.setMinimumSize(new java.awt.Dimension(76, 18));
		    jLabel8.setPreferredSize(new java.awt.Dimension(76, 18));

		    jLabel10.setMaximumSize(new java.awt.Dimension(76, 18));
		    jLabel10.setMinimumSize(new java.awt.Dimension(76, 18));
		    jLabel10.setPreferredSize(new java.awt.Dimension(76, 18));
		    // revalidate is needed because jPanel19 had its child removed and replaced; repaint
		    // redraws the new titles.
		    revalidate();
			repaint();
	}

	public void setChartPanel2()
	{
		// Same steps as setChartPanel1, with the SHDSL dataset and titles.
		freeChart1 = createChart(createDataSet2(), "SHDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		jPanel19.removeAll();
		jPanel19.add(chartPanel1,
		             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		                                    , GridBagConstraints.CENTER,
		                                    GridBagConstraints.BOTH,
		                                    new Insets(0, 0, 0, 0), 0, 0));
	    titledBorder2.setTitle("STUC");
	    titledBorder9.setTitle("STUR");
	    // Label order ES, SES, UAS, LOSW matches the first four entries of oidList2 and the series
	    // names from createDataSet2.
	    jLabel3.setText("ESs (sec): "); 
	    jLabel6.setText("SESs (sec): "); 
	    jLabel7.setText("UASs (sec): "); 
	    jLabel8.setText("LOSWs (sec): "); 
	    jLabel4.setText("ESs (sec): "); 
	    jLabel5.setText("SESs (sec): "); 
	    jLabel9.setText("UASs (sec): "); 
	    jLabel10.setText("LOSWs (sec): "); 

	    jLabel3.setMaximumSize(new java.awt.Dimension(76, 18));
	    jLabel3.setMinimumSize(new java.awt.Dimension(76, 18));
	    jLabel3.setPreferredSize(new java.awt.Dimension(76, 18));

	    jLabel4.setMaximumSize(new java.awt.Dimension(76, 18));
	    jLabel4.setMinimumSize(new java.awt.Dimension(76, 18));
	    jLabel4.setPreferredSize(new java.awt.Dimension(76, 18));
		
	    jLabel8.setMaximumSize(new java.awt.Dimension(76, 18));
	    jLabel8.setMinimumSize(new java.awt.Dimension(76, 18));
	    jLabel8.setPreferredSize(new java.awt.Dimension(76, 18));

	    jLabel10.setMaximumSize(new java.awt.Dimension(76, 18));
	    jLabel10.setMinimumSize(new java.awt.Dimension(76, 18));
	    jLabel10.setPreferredSize(new java.awt.Dimension(76, 18));
	    revalidate();		
		repaint();
	}

	public void setChartPanel3()
	{
		// Builds an empty chart and resets the titles only; the labels keep whatever text the last
		// ADSL or SHDSL setup gave them.
		freeChart1 = createChart(createDataSet3(), "xDSL Performance");
		chartPanel1 = createChartPanel(freeChart1);
		jPanel19.removeAll();
		jPanel19.add(chartPanel1,
		             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		                                    , GridBagConstraints.CENTER,
		                                    GridBagConstraints.BOTH,
		                                    new Insets(0, 0, 0, 0), 0, 0));
	    titledBorder2.setTitle("xTUC");
	    titledBorder9.setTitle("xTUR");
	    revalidate();
		repaint();
	}
	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * initial snmpPoller from a ParameterObject
	 */
	private void initSnmpPoller() throws NumberFormatException
	{
		// Reads connection settings from po, so setProperties has to run first. Defaults are port
		// 161 when PORT is missing or empty, version 0 when SNMPVERSION is absent, community
		// public, and a write community equal to the read community. A non-numeric PORT or
		// SNMPVERSION throws NumberFormatException out through customInit.
		String host = (String) po.getParameter("HOST");
		String community = (String) po.getParameter("COMMUNITY");
		String writeCommunity = (String) po.getParameter("WRITECOMMUNITY");
		String portStr = (String) po.getParameter("PORT");
		int port = 161;
		String version = (String) po.getParameter("SNMPVERSION");
		int snmpVer = 0;
		if (version != null)
		{
			snmpVer = Integer.parseInt(version);

		}
		if (community == null || community.length() == 0)
		{
			community = "public";
		}
		if (writeCommunity == null || writeCommunity.length() == 0)
		{
			writeCommunity = community;
		}
		if (portStr != null && portStr.length() != 0)
		{
			port = Integer.parseInt(portStr);
		}
		// HOST is passed on as read, with no default when it is absent.
		snmpPoller1.setTargetHost(host);
		snmpPoller1.setTargetPort(port);
		snmpPoller1.setCommunity(community);
		snmpPoller1.setWriteCommunity(writeCommunity);
		snmpPoller1.setSnmpVersion(snmpVer);
	}

	public void customInit(Applet applet)
	{
		// Wires the query and poller and selects the initial card and port from the parameters. It
		// then applies SNMP settings and runs the first refresh.
		this.applet = applet;
		query = new AskeyDataQuery(applet);
		snmpPoller1 = new SnmpPoller(applet);
		snmpPoller1.setAutoActive(false);
		snmpPollerResultLisener1 = new SnmpPollerResultAdapter();
		snmpPoller1.addResultListener(snmpPollerResultLisener1);
		query.setParameterObject(po);
		query.addQueryListener(new QueryAdapter(this));
		String selectedPort = (String) po.getParameter("portIndex");
		String selectedCard = (String) po.getParameter("cardIndex");
		
		// A missing or zero portIndex becomes 1. For example, "3" selects combo index 2, which is
		// Port 3.
		if(selectedPort!= null)
		{
			portIndex=Integer.parseInt(selectedPort);
			if(portIndex==0)
			{
				portIndex=1;
			}
		}else
		{
			portIndex = 1;
		}
		// cardIndex follows the same rule: missing or 0 becomes 1.
		if(selectedCard != null)
		{
			cardIndex=Integer.parseInt(selectedCard);
			if(cardIndex==0)
			{
				cardIndex=1;
			}
		}else
		{
			cardIndex = 1;
		}
		// The selection is made before the listener is added, so this first selection does not
		// trigger refreshPanel and the one refresh happens at the end of this method.
		jComboBox2.setSelectedIndex(cardIndex-1);
		jComboBox2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0)
			{
				// Any later card choice updates cardIndex and refreshes, which re-reads the card
				// type and rebuilds the chart.
				cardIndex = jComboBox2.getSelectedIndex()+1;
				refreshPanel();

			}
		});
		jComboBox1.setSelectedIndex(portIndex-1);
		jComboBox1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0)
			{
				portIndex = jComboBox1.getSelectedIndex()+1;
				refreshPanel();

			}
		});
		// Poller settings are applied before the first refresh, but the poller is not started
		// here.
		initSnmpPoller();
		refreshPanel();
	}

	public void setProperties(Properties props)
	{
		// Copies the properties into po, which initSnmpPoller, customInit and
		// queryCardPlannedVenderType read. It has to be called before customInit.
		this.props = props;
		if (po == null)
		{
			po = new ParameterObject();

		}
		po.setParameters(props);
	}

	public void destroy()
	{

		// Stops polling and detaches the listener before releasing the poller. After this,
		// refreshPanel and startpolling cannot run because both objects are null.
		if (snmpPoller1 != null)
		{
			snmpPoller1.stopPolling();
			snmpPoller1.removeResultListener(snmpPollerResultLisener1);
			snmpPoller1.releaseResources();
			snmpPoller1 = null;
		}

		if (query != null)
		{
			query.stop();
			query = null;
		}
	}

	/**
	 * Has no body, so property change events have no effect on this panel.
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
	}

	/**
	 * Has no body, so running this panel as a Runnable does nothing.
	 */
	public void run()
	{
	}

	/**
	 * Looks up the line card object for the selected slot and stores its planned type in
	 * cardPlannedVenderType.
	 */
	public void queryCardPlannedVenderType()
	{
		try
		{
			Properties prop = new Properties();

			// The name is built from ManagedObjectName plus "_LC" and the one-based slot, for
			// example name_LC2 for Card2.
			prop.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
			prop.setProperty("type", "LC");
			prop.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_LC" + String.valueOf(jComboBox2.getSelectedIndex() + 1));
			Vector vResults = topoAPI.getObjects("DslamAlarm", prop);

			// Zero or several matches reset the type to 1 and end in the catch below, where the
			// exception is only printed. If an error occurs before this check, such as a missing
			// ManagedObjectName, the previous type is kept.
			if (vResults.size() != 1)
			{
				cardPlannedVenderType = 1;
				throw new Exception("An exception occured in getCardPlannedVenderType()");
			}
			else
			{
				cardPlannedVenderType = ((DslamAlarm) vResults.get(0)).getPlannedVenderType();
			}

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}
	}
	/**
	 * Order matters: the card type has to be known before the chart header and the OIDs are set
	 * up. The query is started last, and its callback in QueryAdapter re-enables the buttons and
	 * restores the cursor.
	 */
	private void refreshPanel()
	{
		setBusyCursor();
		disableButton();
		clearScreen();
		queryCardPlannedVenderType();
		setChartPanelHeader();
		setQueryOids();
		query.queryValues();

	}
	
	/**
	 * Empties all eight value fields. Fields 1 to 3 are set twice, which has no further effect.
	 */
	public void clearScreen()
	{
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
	private void setQueryOids()
	{
		// Starts from an empty OID list, so each refresh queries only the current card's counters.
		query.resetOIDs();

		int startSlotNum = 1;
		int endSlotNum = 1;
		Vector oidVector = new Vector();

		 int portIdx = jComboBox1.getSelectedIndex() + 1;
		 int slotIdx = jComboBox2.getSelectedIndex() + 1;

		 // The ifIndex comes from IfIndex.SSPtoIfIndex with "1", the one-based slot and the
		 // one-based port, and is appended to every prefix.
		 String ifIndex = IfIndex.SSPtoIfIndex( "1",
				 								String.valueOf(slotIdx),
				 								String.valueOf(portIdx));

				// ADSL: eight OIDs, prefix plus ifIndex, in field order, so QueryAdapter can place
				// result k in field k+1.
				if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
				{
					for (int idx = 0; idx < oidList1.length; idx++)
					{
						oidVector.add(oidList1[idx].toString() + ifIndex);
					}
					query.addOIDList(oidVector, ALL);
				}
				// SHDSL: with the eight-entry list, idx 0 to 3 get .1.2.1 and idx 4 to 7 get
				// .2.1.1, because half of 8 is 4.
				if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
				{
					for (int idx = 0; idx < oidList2.length; idx++)
					{
						if (idx < oidList2.length / 2)
						{
							oidVector.add(oidList2[idx] + ifIndex + ".1.2.1");
						}
						else
						{
							oidVector.add(oidList2[idx] + ifIndex + ".2.1.1");

						}
					}
					query.addOIDList(oidVector, ALL);
				}
				// An unresolved card shows a warning that names the card, such as Card2,
				// re-enables Refresh and restores the cursor. The return only leaves this method;
				// refreshPanel still calls query.queryValues on the reset list.
				if (cardPlannedVenderType == 1)
				{
					JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					                              "Entity type of " + jComboBox2.getSelectedItem() + " is invalid!",
					                              "No Entity",
					                              JOptionPane.DEFAULT_OPTION,
					                              JOptionPane.WARNING_MESSAGE,
					                              null);

					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
	}

	/**
	 * Builds the OID list for the checked counters and, in the same order, fills pollingSeries1,
	 * prePollValueMaping1 and setTextVec, so the poller callback can match result i to its series,
	 * its baseline and its field.
	 */
	private String[] getPollOids()
	{

		int portIdx = jComboBox1.getSelectedIndex() + 1;
		int slotIdx = jComboBox2.getSelectedIndex() + 1;
		String ifIndex = IfIndex.SSPtoIfIndex( "1",
												String.valueOf(slotIdx),
												String.valueOf(portIdx));

		String[] reVal = null;
		Vector oidVector = new Vector();
		// Only the series list is cleared here; setTextVec is replaced inside each card-type
		// branch.
		pollingSeries1.clear();

				// For a remote target, one extra OID built from REMOTE_ID goes first. It has no
				// series or field entry, so updateDataSet skips the first binding in this case.
				if(props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))
				{
					oidVector.add(".1.3.6.1.4.1.3646.1300.100.1.26.1.1.5." +props.getProperty("REMOTE_ID") +".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0");
				}
				// Checkbox k adds entry k-1 of oidList1, series k and field number k. For example,
				// ticking 1 and 4 yields two OIDs and setTextVec "1","4".
				if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
				{
					setTextVec=new Vector();
					if (jCheckBox1.isSelected())
					{
						oidVector.add(oidList1[0] + ifIndex);
						pollingSeries1.add(series1);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("1");
					}
					if (jCheckBox2.isSelected())
					{
						oidVector.add(oidList1[1] + ifIndex);
						pollingSeries1.add(series2);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("2");
					}
					if (jCheckBox3.isSelected())
					{
						oidVector.add(oidList1[2] + ifIndex);
						pollingSeries1.add(series3);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("3");
					}
					if (jCheckBox4.isSelected())
					{
						oidVector.add(oidList1[3] + ifIndex);
						pollingSeries1.add(series4);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("4");
					}
					if (jCheckBox5.isSelected())
					{
						oidVector.add(oidList1[4] + ifIndex);
						pollingSeries1.add(series5);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("5");
					}
					if (jCheckBox6.isSelected())
					{
						oidVector.add(oidList1[5] + ifIndex);
						pollingSeries1.add(series6);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("6");
					}
					if (jCheckBox7.isSelected())
					{
						oidVector.add(oidList1[6] + ifIndex);
						pollingSeries1.add(series7);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("7");
					}
					if (jCheckBox8.isSelected())
					{
						oidVector.add(oidList1[7] + ifIndex);
						pollingSeries1.add(series8);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("8");
					}

				}
				// SHDSL uses the same mapping, with suffix .1.2.1 for checkboxes 1 to 4 and .2.1.1
				// for checkboxes 5 to 8.
				if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
				{
					setTextVec=new Vector();
					if (jCheckBox1.isSelected())
					{
						oidVector.add(oidList2[0] + ifIndex + ".1.2.1");
						pollingSeries1.add(series1);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("1");
					}
					if (jCheckBox2.isSelected())
					{
						oidVector.add(oidList2[1] + ifIndex + ".1.2.1");
						pollingSeries1.add(series2);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("2");
					}
					if (jCheckBox3.isSelected())
					{
						oidVector.add(oidList2[2] + ifIndex + ".1.2.1");
						pollingSeries1.add(series3);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("3");
					}
					if (jCheckBox4.isSelected())
					{
						oidVector.add(oidList2[3] + ifIndex + ".1.2.1");
						pollingSeries1.add(series4);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("4");
					}
					if (jCheckBox5.isSelected())
					{
						oidVector.add(oidList2[4] + ifIndex + ".2.1.1");
						pollingSeries1.add(series5);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("5");
					}
					if (jCheckBox6.isSelected())
					{
						oidVector.add(oidList2[5] + ifIndex + ".2.1.1");
						pollingSeries1.add(series6);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("6");
					}
					if (jCheckBox7.isSelected())
					{
						oidVector.add(oidList2[6] + ifIndex + ".2.1.1");
						pollingSeries1.add(series7);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("7");
					}
					if (jCheckBox8.isSelected())
					{
						oidVector.add(oidList2[7] + ifIndex + ".2.1.1");
						pollingSeries1.add(series8);
						prePollValueMaping1.add(new Double(0));
						setTextVec.add("8");
					}

				}

		// Copies the vector into an array and logs each OID at debug level. The result is empty
		// when nothing is checked and no remote OID was added.
		reVal = new String[oidVector.size()];
		for (int i = 0; i < reVal.length; i++)
		{
			reVal[i] = oidVector.get(i).toString();
			logger.debug(oidVector.get(i).toString());
		}

		return reVal;

	}

	/**
	 * Locks or unlocks every input that would change which OIDs, series or interval polling uses.
	 * The start/stop button is not included, so it stays usable to stop polling.
	 */
	private void setPollingBtn(boolean enable)
	{
		jComboBox3.setEnabled(enable);
		refreshBtn.setEnabled(enable);
		jComboBox1.setEnabled(enable);
		jComboBox2.setEnabled(enable);
		jSpinner1.setEnabled(enable);
		jCheckBox1.setEnabled(enable);
		jCheckBox2.setEnabled(enable);
		jCheckBox3.setEnabled(enable);
		jCheckBox4.setEnabled(enable);
		jCheckBox5.setEnabled(enable);
		jCheckBox6.setEnabled(enable);
		jCheckBox7.setEnabled(enable);
		jCheckBox8.setEnabled(enable);
	}

	private void startpolling()
	{
		// Inputs are locked first and unlocked again on each early return below.
		setPollingBtn(false);

		pollOids = getPollOids();
		if ((pollOids == null || pollOids.length == 0))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this),
			                    "Error",
			                    "Please select the parameters need to poll first.",
			                    "");
			setPollingBtn(true);
			return;
		}
		
		// For a remote target the list always holds the remote OID, so a length of 1 means no
		// counter was checked.
		if(props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true") &&( pollOids == null || pollOids.length == 1 ))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Please select the parameters need to poll first.", "");
			setPollingBtn(true);
			return;
		}

		polling1 = true;
		// Resetting the first-poll flag makes the next result set baselines instead of plotting a
		// jump from stale values.
		firstpolling1 = true;
		startPollBtn.setText("Stop Polling");
		// The OID list and interval are set before restartPolling so that the first request uses
		// them.
		snmpPoller1.setObjectIDList(pollOids);
		snmpPoller1.setPollInterval(((Integer) jSpinner1.getValue()).intValue());
		snmpPoller1.restartPolling();
	}

	/**
	 * Does nothing unless polling is active; otherwise it stops the poller and unlocks the inputs.
	 */
	private void stoppolling()
	{
		if (polling1)
		{
			polling1 = false;
			startPollBtn.setText("Start polling");
			snmpPoller1.stopPolling();
			setPollingBtn(true);
		}
	}

	/**
	 * Used while a query is pending; enableButton below reverses it after a successful result.
	 */
	private void disableButton()
	{
		refreshBtn.setEnabled(false);
		startPollBtn.setEnabled(false);
	}
	private void enableButton()
	{
		refreshBtn.setEnabled(true);
		startPollBtn.setEnabled(true);
	}
	/**
	 * Receives the one-shot query result started by refreshPanel and fills the value fields or
	 * reports the error.
	 */
	class QueryAdapter extends AskeyQueryAdapter
	{
		xDSLPortPerfChart_Screen adaptee = null;

		public QueryAdapter(xDSLPortPerfChart_Screen adaptee)
		{
			this.adaptee = adaptee;
		}

		public void setQueryResultSet(SnmpVar[] queryResults, int length)
		{
			// A non-null result is expected to hold at least eight values, in the order the OIDs
			// were added by setQueryOids, and value k goes to field k+1.
			if(queryResults !=null)
			{
				jTextField1.setText(queryResults[0].toString());
			    jTextField2.setText(queryResults[1].toString());
			    jTextField3.setText(queryResults[2].toString());

			    jTextField4.setText(queryResults[3].toString());
			    jTextField5.setText(queryResults[4].toString());
			    jTextField6.setText(queryResults[5].toString());
			    jTextField7.setText(queryResults[6].toString());
			    
			    jTextField8.setText(queryResults[7].toString());
			    
			    enableButton();
			    
			}else
			{

				// On failure only Refresh is re-enabled, so polling cannot start without a
				// successful refresh.
				refreshBtn.setEnabled(true);
				// Error code 2 is printed to the console and the method returns without a dialog
				// or cursor reset.
				if(query.getErrorCode()==2)
				{
					System.out.println(query.getErrorCode());
					return;
				}
				// Error code 22 shows a fixed message, stops the query, and leaves only Refresh
				// enabled.
				if(query.getErrorCode()==22)
				{
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					query.breakQuery();
					disableButton();
					refreshBtn.setEnabled(true);
					return;
				}
				// Any other error shows the query's own error text.
				SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
				}
			setNormalCursor();	
		}
	}
	
	
	/**
	 * A refresh re-reads the card type, rebuilds the chart and queries again.
	 */
	void refreshBtn_actionPerformed(ActionEvent e)
	{
		
			refreshPanel();
	}

	/**
	 * Action of Start Polling button push
	 *
	 * @param e ActionEvent
	 */
	void startPollBtn_actionPerformed(ActionEvent e)
	{
		// When stopping, the chart is rebuilt for the current card type, which discards the
		// plotted history and gives the next run fresh series.
		if (polling1)
		{
			stoppolling();
			 if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
			    {
			      setChartPanel1();
			    }
			    else if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
			    {
			      setChartPanel2();
			    }
			    else if (cardPlannedVenderType == 1)
			    {
			      setChartPanel3();
			    }
		}
		else
		{
			startpolling();
		}
	}
	
	void refreshBtn_keyReleased(KeyEvent e)
    {
      // Enter acts only on key release and only if the button is enabled, so it cannot bypass the
      // locking done by disableButton or setPollingBtn.
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        if (refreshBtn.isEnabled())
        {
          refreshBtn.doClick();
        }
      }
    }

    /**
     * Same Enter handling for the start/stop button.
     */
    void startPollBtn_keyReleased(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        if (startPollBtn.isEnabled())
        {
          startPollBtn.doClick();
        }
      }
    }
    
	/**
	 * Receives each poll response from snmpPoller1 and forwards its variable bindings to
	 * updateDataSet.
	 */
	private class SnmpPollerResultAdapter implements ResultListener
	{
    

		public SnmpPollerResultAdapter()
		{
		}

		public void setResult(ResultEvent e)
		{
			// A response with no bindings is ignored, so it neither updates fields nor clears the
			// first-poll flag.
			SnmpPDU response = (SnmpPDU) e.getResponse();
			Vector vbs = response.getVariableBindings();
            if(vbs==null) {
                return;
            }
			updateDataSet(vbs);
		}

		/**
		 * Counter and gauge values are read as longs; any other SNMP type counts as 0.
		 */
		private long getSnmpValue(SnmpVar var)
		{
			long value = 0;
			if (var instanceof SnmpCounter)
			{
				value = ((SnmpCounter) var).longValue();
			}
			else if (var instanceof SnmpGauge)
			{
				value = ((SnmpGauge) var).longValue();
			}
			return value;
		}
		
		public void setNumericResult(long longResult)
		{
		}

		public void setStringResult(String strResult)
		{
		} 

		/**
		 * For each binding, shows the raw value in its field and plots the change since the
		 * previous poll on its series.
		 */
		public void updateDataSet(Vector vbs)
		{

			try
			{
				long value = 0;
				int base = 0;
				// base is 1 when the remote OID leads the request, so binding i+base lines up with
				// position i of setTextVec, pollingSeries1 and prePollValueMaping1.
				if(props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))
				{
					base = 1;
				}
				for (int i = 0; i < vbs.size()-base; i++)
				{
					SnmpVar var = ((SnmpVarBind) vbs.elementAt(i+base)).getVariable();
					value = getSnmpValue(var);
					
					
					// Maps the position to a field. For example, if setTextVec is "2","5", binding
					// 0 goes to fieldArray[1] (jTextField2) and binding 1 to fieldArray[4]
					// (jTextField5).
					int index= Integer.parseInt(setTextVec.get(i)+"");
				    fieldArray[index-1].setText(value+"");
				
					TimeSeries series = (TimeSeries) pollingSeries1.elementAt(i);
					// The first result only stores the baseline and plots 0. For example, a first
					// value of 120 plots 0 and stores 120.
					if (firstpolling1)
					{
						
							prePollValueMaping1.setElementAt(new Double((double) value), i);
							series.add(new Millisecond(), 0);
						

					}	
					else
					{
						
							// On later polls, a reading of 135 after 120 plots 15 and stores 135.
							// A counter that goes down plots a negative value.
							long oldVal = ((Double) prePollValueMaping1.get(i)).longValue();
							prePollValueMaping1.setElementAt(new Double((double) value), i);
							series.add(new Millisecond(), value - oldVal);
						
					}

				}
				// Cleared only after every binding is handled. A failure part-way, such as two
				// points in the same millisecond, jumps to the catch and leaves the flag set.
				firstpolling1 = false;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Swaps both the ADSL and SHDSL lists together, so the next refresh or poll uses the chosen
	 * interval whatever the card type.
	 */
	public void jComboBox3_actionPerformed(ActionEvent e)
	{
	
		if(jComboBox3.getSelectedIndex()==0)
		{
			oidList1=oidList115min;
			oidList2=oidList215min;
		}else
		{
			oidList1=oidList11day;
			oidList2=oidList21day;
		}
		refreshPanel();
	}
}

/**
 * Combo item for a card. Its text, such as Card2, is what the card box shows and what the
 * invalid-entity warning prints.
 */
class Card
{
	int cardNumber;

	public Card(int cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public int getIndex()
	{
		return cardNumber;
	}

	public String toString()
	{
		return "Card" + cardNumber;
	}
};

/**
 * Forwards key releases on the Refresh button to the screen's Enter handling.
 */
class xDSLPortPerfChart_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter
{
  xDSLPortPerfChart_Screen adaptee;

  xDSLPortPerfChart_Screen_refreshBtn_keyAdapter(xDSLPortPerfChart_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.refreshBtn_keyReleased(e);
  }
}

/**
 * Forwards key releases on the start/stop button to the screen's Enter handling.
 */
class xDSLPortPerfChart_Screen_startPollBtn_keyAdapter extends java.awt.event.KeyAdapter
{
  xDSLPortPerfChart_Screen adaptee;

  xDSLPortPerfChart_Screen_startPollBtn_keyAdapter(xDSLPortPerfChart_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.startPollBtn_keyReleased(e);
  }
}


/**
 * Forwards Refresh clicks to refreshBtn_actionPerformed.
 */
class Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener
{
  xDSLPortPerfChart_Screen adaptee;

  Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(xDSLPortPerfChart_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

/**
 * Forwards start/stop clicks to startPollBtn_actionPerformed, which chooses between starting and
 * stopping.
 */
class Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter implements java.awt.event.ActionListener
{
  xDSLPortPerfChart_Screen adaptee;

  Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(xDSLPortPerfChart_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.startPollBtn_actionPerformed(e);
  }
}
/**
 * Forwards interval selections to jComboBox3_actionPerformed. It is attached at the end of jbInit,
 * after the interval items are added.
 */
class xDSLPortPerfChart_Screen_jComboBox3_actionAdapter implements ActionListener
{
	private xDSLPortPerfChart_Screen adaptee;
  
	xDSLPortPerfChart_Screen_jComboBox3_actionAdapter(xDSLPortPerfChart_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBox3_actionPerformed(e);
	}
}
