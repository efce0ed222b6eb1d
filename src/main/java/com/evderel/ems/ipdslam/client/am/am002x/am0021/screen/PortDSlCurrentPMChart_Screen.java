/*
 * Swing panel that shows ADSL cell counters for one slot and port of the managed device and plots
 * them over time. customInit reads the connection and slot/port parameters, creates an on-demand
 * query and an SNMP poller, and ends with refreshPanel. refreshPanel looks up the slot's planned
 * card type in the topology database, rebuilds the chart and runs a one-shot query whose
 * QueryAdapter callback fills the Rx and Tx total fields. Start Polling freezes the inputs and
 * polls the counters whose checkboxes are ticked, and each response reaches
 * SnmpPollerResultAdapter.updateDataSet. That method keeps the previous raw value and a running
 * rate sum per polled counter to derive delta, per-period rate and average rate, and the first
 * response after each start only seeds those values.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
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
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

/**
 * Callers are expected to use setProperties, then customInit, and destroy at the end. run and
 * propertyChange have empty bodies, so the Runnable and PropertyChangeListener roles do nothing
 * here.
 */
public class PortDSlCurrentPMChart_Screen extends JPanel implements Runnable, CustomInterface, PropertyChangeListener
{
  private Logger logger = com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger.getLogger(getClass().getName());
  /**
   * Holds the panel's parameters. setProperties fills it, and customInit, initSnmpPoller,
   * queryCardPlannedVenderType and the query all read from it.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Topology API obtained once at construction; queryCardPlannedVenderType reads card objects
   * through it.
   */
  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

  /**
   * Planned card type of the selected slot, as read by queryCardPlannedVenderType. The value 1 is
   * treated as "no entity" throughout, and it is also the value set when the topology lookup does
   * not return exactly one card.
   */
  private int cardPlannedVenderType = 1;
  private int lastCardPlannedVenderType = 1;
  private int cardIndex;
  private int portIndex;
  private Applet applet = null;
  private boolean isThreadStop = false;

  /**
   * Kept in a field so destroy can detach the same listener instance from the poller.
   */
  private SnmpPollerResultAdapter snmpPollerResultLisener1 = null;

  /**
   * OIDs last handed to the poller by startpolling; getPollOids rebuilds them from the checkboxes
   * on every start.
   */
  private String[] pollOids = null;
  /**
   * Active pair of OID prefixes: index 0 is the Rx counter and index 1 the Tx counter. Each prefix
   * ends in a dot so the interface index string can be appended to form the instance OID.
   * jComboBox3 switches this field between the 15 minute and 1 day lists.
   */
  private String[] oidList1 =
    {
    ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.1.",
    ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.2.",
  };

  /**
   * Prefixes used when Time Interval is "15 Min", in the same Rx-then-Tx order as oidList1.
   */
  private String[] oidList115min =
    {
    ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.1.",
    ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.2.",
  };

  /**
   * Prefixes used when Time Interval is "1 Day", in the same Rx-then-Tx order.
   */
  private String[] oidList11day =
    {
    ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.5.",
    ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.6.",
  };

  // Chart panel to be added to the component
  ChartPanel chartPanel1 = null;

  // Free chart
  JFreeChart freeChart1 = null;

  private final static int ATUC = 1;
  /**
   * Type code passed with the OID list to query.addOIDList in setQueryOids.
   */
  private final static int ALL = 3;

  private int pollType = ATUC;

  // (Poll) Time series object used to further define a graphical data series
  TimeSeries series1 = null,
             series2 = null,
             series3 = null,
             series4 = null,
             series5 = null,
             series6 = null,
             series7 = null,
             series8 = null;

  // To hold pre-poll value
  Vector pollingSeries1 = new Vector();
  /**
   * Previous raw counter value per polled binding, indexed like the counter bindings of a poll
   * response with the remote status binding left out. getPollOids appends a zero for each counter
   * OID it adds, so that updateDataSet has a slot to overwrite with setElementAt.
   */
  Vector prePollValueMaping1 = new Vector();
  /**
   * Running sum of per-period rates per polled binding, indexed like prePollValueMaping1.
   * updateDataSet divides it by pollingcount to give the Avg values.
   */
  Vector prePollRateAllMaping = new Vector();

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JSpinner jSpinner1 = new JSpinner();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel6 = new JPanel();
  Border fifteenMinBorder;
  TitledBorder fifteenMinTitledBorder;
  Border xtucBorder;
  TitledBorder xtucTitledBorder;
  Border oneDayBorder;
  TitledBorder oneDayTitledBorder;
  Border previousOneDayBorder;
  TitledBorder previousOneDayTitledBorder;
  JLabel jLabel6 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JButton refreshBtn = new JButton();
  JButton startPollBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  GridBagLayout gridBagLayout8 = new GridBagLayout();
  Border currentFifteenMinBorder;
  TitledBorder currentFifteenMinTitledBorder;
  Border currentBorder;
  TitledBorder currentTitledBorder;
  Border currentOneDayBorder;
  TitledBorder currentOneDayTitledBorder;
  Border currentPreviousOneDayBorder;
  TitledBorder currentPreviousOneDayTitledBorder;
  JPanel jPanel19 = new JPanel();
  GridBagLayout gridBagLayout17 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel16 = new JLabel();
  JComboBox jComboBox2 = new JComboBox();
  Border xturBorder;
  TitledBorder xturTitledBorder;
  Border panelBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JLabel jLabel11 = new JLabel();
  JComboBox jComboBox3 = new JComboBox();
  JCheckBox jCheckBox3 = new JCheckBox();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JCheckBox jCheckBox4 = new JCheckBox();
  Border valuesPanelBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  JLabel jLabel7 = new JLabel();
  JCheckBox jCheckBox5 = new JCheckBox();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField6 = new JTextField();
  JCheckBox jCheckBox6 = new JCheckBox();
  JLabel jLabel8 = new JLabel();
  JTextField jTextField7 = new JTextField();
  JCheckBox jCheckBox7 = new JCheckBox();
  JLabel jLabel9 = new JLabel();
  JTextField jTextField8 = new JTextField();
  JLabel jLabel10 = new JLabel();
  JCheckBox jCheckBox8 = new JCheckBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Value fields in the row order of jPanel6: RxCells Total, Delta, Rate Avg and Rate Each, then
   * the same four for Tx. updateDataSet writes through this array by index. It must stay declared
   * after the text fields, because field initializers run in source order and an earlier placement
   * would store nulls.
   */
  JTextField[] fieldArray1 =
      {
      jTextField4, jTextField3, jTextField5, jTextField6,jTextField1, jTextField2,jTextField7,jTextField8
  };

  public PortDSlCurrentPMChart_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }


  /**
   * Stores the applet, though customInit later replaces it with the applet it receives. Exceptions
   * from jbInit are printed and swallowed, so the panel can come back only partly built.
   */
  public PortDSlCurrentPMChart_Screen(Applet a)
  {
    applet = a;
    try
    {
      jbInit();
   }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the widgets and the layout only. No SNMP objects exist yet, so nothing here may trigger
   * refreshPanel, which needs the query that customInit creates.
   */
  void jbInit() throws Exception
  {
    jTextField3.setText("");
    jTextField2.setText("0");

    // Matches the default selection "15 Min" of jComboBox3 below.
    oidList1 = oidList115min;

    // Items are added before the action listener is attached further down. Adding the first item
    // selects it and fires an action event, which would otherwise call refreshPanel while query is
    // still null.
    jComboBox3.addItem("15 Min   ");
    jComboBox3.addItem("1 Day    ");

    // Port choices 1 to 48; the selected index plus one is the port number used everywhere else.
    for (int i = 0; i < 48; i++)
    {
      jComboBox1.addItem(new Port(i + 1));
    }

    // Slot choices 1 to 14; the selected index plus one is the card number.
    for (int j = 0; j < 14; j++)
    {
      jComboBox2.addItem(new Card(j + 1));
    }

    // Polling seconds
    Integer sec = new Integer(5);
    Integer secMin = new Integer(2);
    Integer secMax = new Integer(100);
    Integer secStep = new Integer(1);
    // Polling period in seconds: starts at 5, limited to 2..100, step 1. Its value is read when
    // polling starts and again for every rate calculation.
    SpinnerNumberModel model = new SpinnerNumberModel(sec, secMin, secMax, secStep);
    jSpinner1.setModel(model);
    // Create Chart
    freeChart1 = createChart(createDataSet3(), "");
    // Starts with an empty dataset; setChartPanelHeader replaces this chart once the card type is
    // known.
    chartPanel1 = createChartPanel(freeChart1);
    xturBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    xturTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "xTUR");
    fifteenMinBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    fifteenMinTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "15 min");
    xtucBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    xtucTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "xTUC");
    oneDayBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    oneDayTitledBorder = new TitledBorder(oneDayBorder,
        "1 day");
    previousOneDayBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    previousOneDayTitledBorder = new TitledBorder(previousOneDayBorder,
        "Previous 1 day");
    currentFifteenMinBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    currentFifteenMinTitledBorder = new TitledBorder(currentFifteenMinBorder,
                                                    "15 min");
    currentBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    currentTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                           "Current");
    currentOneDayBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    currentOneDayTitledBorder = new TitledBorder(currentOneDayBorder,
        "1 day");
    currentPreviousOneDayBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    currentPreviousOneDayTitledBorder = new TitledBorder(currentPreviousOneDayBorder,
        "Previous 1 day");
    this.setLayout(borderLayout1);
    jPanel1.setLayout(gridBagLayout7);
    jLabel1.setText("Port: ");
    jLabel2.setText("Polling Period (sec): ");
    jPanel3.setLayout(gridBagLayout1);
    jPanel4.setBorder(BorderFactory.createEtchedBorder());
    jPanel4.setLayout(gridBagLayout6);
    jPanel6.setBorder(valuesPanelBorder);
    jPanel6.setLayout(gridBagLayout2);
    jLabel6.setText("TxCells/Delta ");
    jTextField1.setMinimumSize(new Dimension(70, 22));
    jTextField1.setPreferredSize(new Dimension(70, 22));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setMinimumSize(new Dimension(70, 22));
    jTextField2.setPreferredSize(new Dimension(70, 22));
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jCheckBox1.setText("Polling");
    jCheckBox2.setText("Polling");
    jPanel9.setBorder(BorderFactory.createEtchedBorder());
    jPanel9.setMinimumSize(new Dimension(50, 0));
    jPanel9.setPreferredSize(new Dimension(50, 0));
    jPanel9.setLayout(gridBagLayout8);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 PortDSlCurrentPMChart_Screen_refreshBtn_actionAdapter(this));
    refreshBtn.addKeyListener(new PortDSlCurrentPMChart_Screen_refreshBtn_keyAdapter(this));
    startPollBtn.setText("Start Polling");
    startPollBtn.addActionListener(new
                                   PortDSlCurrentPMChart_Screen_startPollBtn_actionAdapter(this));
    startPollBtn.addKeyListener(new PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter(this));
    jComboBox1.setMinimumSize(new Dimension(100, 22));
    jComboBox1.setPreferredSize(new Dimension(100, 22));
    jSpinner1.setMinimumSize(new Dimension(50, 22));
    jSpinner1.setPreferredSize(new Dimension(50, 22));
    jPanel19.setLayout(gridBagLayout17);
    jLabel3.setText("TxCells/Total ");
    jLabel16.setText("Slot: ");
    jComboBox2.setMinimumSize(new Dimension(100, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    jPanel1.setBorder(panelBorder);
    jLabel11.setText("Time Interval:");
    jTextField3.setMinimumSize(new Dimension(70, 22));
    jTextField3.setPreferredSize(new Dimension(70, 22));
    jTextField3.setEditable(false);
    jCheckBox3.setText("Polling");
    jLabel4.setText("RxCells/Delta ");
    jTextField4.setMinimumSize(new Dimension(70, 22));
    jTextField4.setPreferredSize(new Dimension(70, 22));
    jTextField4.setEditable(false);
    jLabel5.setMaximumSize(new Dimension(76, 18));
    jLabel5.setMinimumSize(new Dimension(76, 18));
    jLabel5.setPreferredSize(new Dimension(76, 18));
    jLabel5.setText("RxCells/Total ");
    jCheckBox4.setText("Polling");
    // Registered after the items were added, so building the combo box does not run refreshPanel.
    jComboBox3.addActionListener(new PortDSlCurrentPMChart_Screen_jComboBox3_actionAdapter(this));
    jLabel7.setText("RxRate/Avg");
    jCheckBox5.setText("Polling");
    jCheckBox5.addActionListener(new PortDSlCurrentPMChart_Screen_jCheckBox5_actionAdapter(this));
    jTextField5.setMinimumSize(new Dimension(70, 22));
    jTextField5.setPreferredSize(new Dimension(70, 22));
    jTextField5.setEditable(false);
    jTextField5.setText("");
    jTextField6.setMinimumSize(new Dimension(70, 22));
    jTextField6.setPreferredSize(new Dimension(70, 22));
    jTextField6.setEditable(false);
    jTextField6.setText("");
    jCheckBox6.setText("Polling");
    jLabel8.setText("RxRate/Each");
    jTextField7.setMinimumSize(new Dimension(70, 22));
    jTextField7.setPreferredSize(new Dimension(70, 22));
    jTextField7.setEditable(false);
    jCheckBox7.setText("Polling");
    jLabel9.setText("TxRate/Avg");
    jTextField8.setMinimumSize(new Dimension(70, 22));
    jTextField8.setPreferredSize(new Dimension(70, 22));
    jTextField8.setEditable(false);
    jLabel10.setMaximumSize(new Dimension(76, 18));
    jLabel10.setMinimumSize(new Dimension(76, 18));
    jLabel10.setPreferredSize(new Dimension(76, 18));
    jLabel10.setText("TxRate/Each");
    jCheckBox8.setText("Polling");
    // In jPanel1, row 0 holds the slot, port, interval and period selectors across both columns.
    // Row 1 holds the value rows on the left and the chart on the right, and row 2 holds the
    // Refresh and Start Polling buttons.
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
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
    jPanel1.add(jPanel9,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0), 0, 0));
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
    // Rows 0 to 7 of jPanel6 each hold a label in column 0, a value field in column 1 and its
    // Polling checkbox in column 2, in the same order as fieldArray1.
    jPanel6.add(jLabel5,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(60, 0, 0, 0), 4, 0));
    jPanel6.add(jLabel10,
                new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 0, 80, 0), 0, 0));
    jPanel6.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 0, 0, 0), 5, 0));
    jPanel6.add(jLabel7,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(26, 0, 0, 18), 0, 0));
    jPanel6.add(jLabel8,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 0, 0, 9), 0, 0));
    jPanel6.add(jLabel3,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 0, 0, 0), 4, 0));
    jPanel6.add(jLabel6,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 0, 0, 0), 4, 0));
    jPanel6.add(jLabel9,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(26, 0, 0, 20), 0, 0));
    jPanel6.add(jTextField4,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(60, 0, 0, 0), -6, 0));
    jPanel6.add(jCheckBox4,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(60, 0, 0, 0), 0, 0));
    jPanel6.add(jTextField3,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(23, 0, 0, 0), -6, 0));
    jPanel6.add(jCheckBox3,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(21, 0, 0, 0), 0, 0));
    jPanel6.add(jTextField5,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(24, 0, 0, 0), -6, 0));
    jPanel6.add(jCheckBox5,
                new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(22, 0, 0, 0), 0, 0));
    jPanel6.add(jTextField6,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(23, 0, 0, 0), -6, 0));
    jPanel6.add(jCheckBox6,
                new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(21, 0, 0, 0), 0, 0));
    jPanel6.add(jTextField1,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(23, 0, 0, 0), -6, 0));
    jPanel6.add(jCheckBox1,
                new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(21, 0, 0, 0), 0, 0));
    jPanel6.add(jTextField2,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(23, 0, 0, 0), -6, 0));
    jPanel6.add(jCheckBox2,
                new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(21, 0, 0, 0), 0, 0));
    jPanel6.add(jTextField7,
                new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(24, 0, 0, 0), -6, 0));
    jPanel6.add(jCheckBox7,
                new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(22, 0, 0, 0), 0, 0));
    jPanel6.add(jTextField8,
                new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(23, 0, 80, 0), -6, 0));
    jPanel6.add(jCheckBox8,
                new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(21, 0, 80, 0), 0, 0));

    // Applies the shared font to every child component; the jLabel3 sizes below are set after this
    // pass.
    UIUtil.setAllComponentFont(this);

    jLabel3.setMaximumSize(new Dimension(76, 18));
    jLabel3.setMinimumSize(new Dimension(76, 18));
    jLabel3.setPreferredSize(new Dimension(76, 18));
  }

    /**
   * main
   *
   * @param arg String[]
   */
  public static void main(String[] arg)
  {
    // Stand-alone launcher: shows the panel in a frame that exits the JVM on close, without
    // calling setProperties or customInit itself.
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    PortDSlCurrentPMChart_Screen panel = new
                                         PortDSlCurrentPMChart_Screen();
    frame.getContentPane().add(panel, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);

    // Hands the already visible panel to SNMPUtil.initForTest.
    SNMPUtil.initForTest(panel);
  }

  Vector setTextVec = new Vector();

  /**
   * Builds the eight-series dataset for ADSL cards: series1 to series4 hold the Rx values and
   * series5 to series8 the Tx values, matching the value rows. It reassigns the series fields, so
   * the points updateDataSet adds always go to the chart built last.
   */
  private TimeSeriesCollection createDataSet1()
  {
    // Utility for creating dynamic time series charts

    //for ATUC
    series1 = new TimeSeries("RxCells/Total", Millisecond.class);
    // Each series keeps at most 160000 points; JFreeChart drops the oldest point once the limit is
    // passed.
    series1.setMaximumItemCount(160000);
    series2 = new TimeSeries("RxCells/Delta", Millisecond.class);
    series2.setMaximumItemCount(160000);
    series3 = new TimeSeries("RxRate/Avg", Millisecond.class);
    series3.setMaximumItemCount(160000);
    series4 = new TimeSeries("RxRate/Each", Millisecond.class);
    series4.setMaximumItemCount(160000);
    //for ATUR
    series5 = new TimeSeries("TxCells/Total", Millisecond.class);
    series5.setMaximumItemCount(160000);
    series6 = new TimeSeries("TxCells/Delta", Millisecond.class);
    series6.setMaximumItemCount(160000);
    series7 = new TimeSeries("TxRate/Avg", Millisecond.class);
    series7.setMaximumItemCount(160000);
    series8 = new TimeSeries("TxRate/Each", Millisecond.class);
    series8.setMaximumItemCount(160000);

    // The order of addSeries sets each series' index and so its position in the legend.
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
   * Empty dataset, used before a card type is known and for slots with no entity.
   */
  private TimeSeriesCollection createDataSet3()
  {
    TimeSeriesCollection dataset = new TimeSeriesCollection();
    return dataset;
  }

  /**
   * create
   *
   * @param dataset TimeSeriesCollection
   * @param title String
   * @return JFreeChart
   */
  private JFreeChart createChart(TimeSeriesCollection dataset, String title)
  {
    // Time series chart with a legend and tooltips and no URLs. Its domain axis is time based and
    // is fed by the Millisecond stamps that updateDataSet adds.
    JFreeChart chart = ChartFactory.createTimeSeriesChart(
      title,  // title
      "Elapsed Time (Seconds)",             // x-axis label
      "Cells",   // y-axis label
      dataset,            // data
      true,               // create legend?
      true,               // generate tooltips?
      false               // generate URLs?
      );

    // Set range to integers only
    XYPlot plot = chart.getXYPlot();
    NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
    // Range ticks use integer steps. The axis is shared by all eight series, so this also applies
    // to the fractional Rate series.
    rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    // Lets the range follow the data, so that totals near 1,000,000 are not squeezed against a
    // zero baseline.
    rangeAxis.setAutoRangeIncludesZero(false);

    return chart;
  }

  /**
   * createChartPanel
   *
   * @return ChartPanel
   */
  private ChartPanel createChartPanel(JFreeChart freeChart)
  {
    // Chart background is a horizontal gradient from white at x=0 to red at x=1000.
    freeChart.setBackgroundPaint(new GradientPaint(0,
                                                   0,
                                                   Color.white,
                                                   1000,
                                                   0,
                                                   Color.red));


    // The second argument turns on off-screen buffering of the chart image.
    ChartPanel chartPanel = new ChartPanel(freeChart, true);
    chartPanel.setPreferredSize(new Dimension(500, 270));

    return chartPanel;
  }

  /**
   * Rebuilds the chart panel for the current card type.
   *
   */
  public void setChartPanelHeader()
  {
   // Clears the value fields, then swaps the chart to match cardPlannedVenderType: the
   // eight-series ADSL chart, or an empty one for type 1. Any other type keeps the chart already
   // shown.
   clearScreen();
   if( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule) // ADSL
      setChartPanel1();
   else if ( cardPlannedVenderType == 1 ) // No entity
      setChartPanel3();
   // Remembers the type for which the chart was last set up.
   lastCardPlannedVenderType = cardPlannedVenderType;
  }

  /**
   * setChartPanel1
   */
  public void setChartPanel1()
  {
    // Creates a fresh dataset and chart, so all plotted points are discarded.
    // startPollBtn_actionPerformed relies on this after stopping, so the next run begins on an
    // empty chart.
    freeChart1 = createChart(createDataSet1(), "ADSL Current PM");
    chartPanel1 = createChartPanel(freeChart1);

    // Add the chart panel to the panel
    jPanel19.removeAll();
    jPanel19.add(chartPanel1,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));

    jLabel3.setMaximumSize(new Dimension(76, 18));
    jLabel3.setMinimumSize(new Dimension(76, 18));
    jLabel3.setPreferredSize(new Dimension(76, 18));
    // A child of a displayed container was swapped, so layout and painting must run again to show
    // the new chart panel.
    revalidate();
    repaint();
  }

  /**
   * setChartPanel3
   */
  public void setChartPanel3()
  {
    // Same swap as setChartPanel1 but with an empty, untitled chart; the series fields keep
    // pointing at the previous ADSL series.
    freeChart1 = createChart(createDataSet3(), "");
    chartPanel1 = createChartPanel(freeChart1);

    // Add the chart panel to the panel
    jPanel19.removeAll();
    jPanel19.add(chartPanel1,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    revalidate();
    repaint();
  }

  /**
   * setBusyCursor
   */
  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * setNormalCursor
   */
  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Copies the connection settings from po to snmpPoller1, so it must run after customInit has
   * created the poller. Missing or empty values fall back to port 161, SNMP version 0, read
   * community "public" and a write community equal to the read community. A non-numeric PORT or
   * SNMPVERSION throws NumberFormatException out of customInit.
   */
  private void initSnmpPoller() throws NumberFormatException
  {
    String host = (String) po.getParameter("HOST");
    String community = (String) po.getParameter("COMMUNITY");
    String writeCommunity = (String) po.getParameter("WRITECOMMUNITY");
    String portstr = (String) po.getParameter("PORT");
    int port = 161;
    String versionstr = (String) po.getParameter("SNMPVERSION");
    int version = 0;
    if (versionstr != null)
    {
      version = Integer.parseInt(versionstr);
    }
    if (community == null || community.length() == 0)
    {
      community = "public";
    }
    if (writeCommunity == null || writeCommunity.length() == 0)
    {
      writeCommunity = community;
    }
    if (portstr != null && portstr.length() != 0)
    {
      port = Integer.parseInt(portstr);
    }
    // HOST is passed on as found; unlike the other settings it has no default.
    snmpPoller1.setTargetHost(host);
    snmpPoller1.setTargetPort(port);
    snmpPoller1.setCommunity(community);
    snmpPoller1.setWriteCommunity(writeCommunity);
    snmpPoller1.setSnmpVersion(version);
  }

  /**
   * customInit
   *
   * @param a Applet
   */
  public void customInit(Applet a)
  {
    // Wires up everything that needs the applet. The on-demand query and the poller both take
    // their settings from po and report to QueryAdapter and SnmpPollerResultAdapter. The final
    // refreshPanel runs the first query.
    applet = a;
    query = new AskeyDataQuery(applet);// For snmp query on demand
    snmpPoller1 = new SnmpPoller(a);// For snmp poller
    // The poller stays idle until startpolling calls restartPolling.
    snmpPoller1.setAutoActive(false);
    snmpPollerResultLisener1 = new SnmpPollerResultAdapter();
    snmpPoller1.addResultListener(snmpPollerResultLisener1);
    query.setParameterObject(po);
    query.addQueryListener(new QueryAdapter(this));

    // portIndex and cardIndex are 1-based, and a missing value or 0 becomes 1. For example,
    // cardIndex "3" selects combo index 2, which is shown as slot 3. A value beyond the combo's
    // range makes setSelectedIndex throw IllegalArgumentException.
    String strPortIndex = (String) po.getParameter("portIndex");
    String strCardIndex = (String) po.getParameter("cardIndex");

    if (null != strPortIndex)
    {
      portIndex = Integer.parseInt(strPortIndex);
      if (portIndex == 0)
      {
        portIndex = 1;
      }
    }
    else
    {
      portIndex = 1;
    }

    if (null != strCardIndex)
    {
      cardIndex = Integer.parseInt(strCardIndex);
      if (cardIndex == 0)
      {
        cardIndex = 1;
      }
    }
    else
    {
      cardIndex = 1;
    }

    // Selected before the listener is added, so the initial selection does not trigger a refresh
    // of its own; the single refresh comes at the end of this method.
    jComboBox2.setSelectedIndex(cardIndex - 1);
    // Changing the slot re-reads the card type and queries again through refreshPanel.
    jComboBox2.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        cardIndex = jComboBox2.getSelectedIndex() + 1;
        refreshPanel();
      }
    });



    jComboBox1.setSelectedIndex(portIndex - 1);
    // Changing the port queries again for the new interface index through refreshPanel.
    jComboBox1.addActionListener(new ActionListener()
                                 {
      public void actionPerformed(ActionEvent e)
      {
        portIndex = jComboBox1.getSelectedIndex() + 1;
        refreshPanel();
      }
    });



    // The poller gets its settings before the first refresh; the refresh itself uses query, which
    // reads the same ParameterObject.
    initSnmpPoller();
    refreshPanel();
  }

  Properties props;
  /**
   * Keeps props for the IS_REMOTE and REMOTE_ID checks made when polling starts and on each
   * response, and merges all properties into po for the query and the poller. Those polling paths
   * read props without a null check, so this must be called before polling.
   */
  public void setProperties(Properties props)
  {
    this.props = props;
    if (po == null)
    {
      po = new ParameterObject();
    }
    po.setParameters(props);
  }

  /**
   * destroy
   */
  public void destroy()
  {
    // Stops polling, then detaches and releases the poller, then stops the query. The fields are
    // set to null, so a second call does nothing.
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
   * propertyChange
   *
   * @param evt PropertyChangeEvent
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
  }

  /**
   * run
   */
  public void run()
  {
  }

 /**
  * Finds the card of the selected slot in the topology database by parent key ManagedObjectName,
  * type "LC" and name ManagedObjectName + "_LC" + slot number; for example, "NE1" and slot 3 give
  * "NE1_LC3". Exactly one match sets cardPlannedVenderType from that card. Exceptions are only
  * printed, so a lookup that throws, such as one with ManagedObjectName missing, leaves the
  * previous type in place.
  */
 public void queryCardPlannedVenderType(){
  try
  {
     Properties cproperties = new Properties();
     cproperties.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
     cproperties.setProperty("type", "LC");
     cproperties.setProperty("name",
                             new StringBuffer().append(po.getParameter("ManagedObjectName").toString())
                                      .append("_LC")
                                      .append(String.valueOf(jComboBox2.getSelectedIndex() +
       1)).toString());
     Vector retVec = topoAPI.getObjects("DslamAlarm", cproperties);

     // Zero matches and several matches both count as "no entity"; the throw only routes control
     // to the shared catch.
     if (retVec.size() != 1)
     {
       cardPlannedVenderType = 1;
       throw new Exception("An exception occured in getCardPlannedVenderType()");
     }
     DslamAlarm cardAlarm = (DslamAlarm) retVec.get(0);
     cardPlannedVenderType = cardAlarm.getPlannedVenderType();
  }
  catch (Exception e)
  {
    e.printStackTrace();
  }
}


  /**
   * refreshPanel
   */
  private void refreshPanel()
  {
    // Unticks all Polling checkboxes, then blocks both buttons and shows a busy cursor until
    // QueryAdapter reports back.
    jCheckBox1.setSelected(false);
    jCheckBox2.setSelected(false);
    jCheckBox3.setSelected(false);
    jCheckBox4.setSelected(false);
    jCheckBox5.setSelected(false);
    jCheckBox6.setSelected(false);
    jCheckBox7.setSelected(false);
    jCheckBox8.setSelected(false);

    setBusyCursor();
    disableButton();
    clearScreen();
    // The card type is looked up first because setChartPanelHeader and setQueryOids both branch on
    // it.
    queryCardPlannedVenderType();
    setChartPanelHeader();
    setQueryOids();
    // Runs the query; its result comes back through QueryAdapter.setQueryResultSet.
    query.queryValues();
  }

  /**
   * clearScreen
   */
  public void clearScreen()
  {
    // Empties all eight value fields.
    jTextField4.setText("");
    jTextField3.setText("");
    jTextField1.setText("");
    jTextField2.setText("");
    jTextField5.setText("");
    jTextField6.setText("");
    jTextField7.setText("");
    jTextField8.setText("");
  }


  /**
   * Set The Query List in the AskeyDataQuery
   */
  private void setQueryOids()
  {
    // Replaces the query's OID list for the selected slot and port. For ADSL, the interface index
    // is appended to both prefixes of oidList1, Rx first, so QueryAdapter gets the Rx total at
    // result[0] and the Tx total at result[1]. For SHDSL or no entity, a warning dialog is shown
    // and only Refresh and the cursor are restored; any other type adds nothing.
    query.resetOIDs();
    int i = 1,j=1;
    Vector oids = new Vector();

    int port = jComboBox1.getSelectedIndex() + 1;
    int card = jComboBox2.getSelectedIndex() + 1;
    // Interface index string from IfIndex.SSPtoIfIndex for "1", the card number and the port
    // number.
    String ifIndex = IfIndex.SSPtoIfIndex("1",
                                          new StringBuffer().append("").append(card)
                                          .toString(),
                                          new StringBuffer().append("").append(port)
                                          .toString());

    if ( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule)
    {
      for (i = 0; i < oidList1.length; i++)
      {
        oids.add(new StringBuffer().append(oidList1[i].toString()).append(ifIndex).toString());
      }
      query.addOIDList(oids, ALL);
    }
    else if( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule ) // is not ADSL entity
    {
      // Modal warning naming the selected slot. refreshPanel still calls query.queryValues
      // afterwards with the reset list.
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    new StringBuffer().append("Entity type of ").append(jComboBox2.getSelectedItem()).append(" is SHDSL!").toString(),
                                    "SHDSL Entity",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      // Only Refresh is re-enabled; Start Polling stays disabled from refreshPanel for this slot.
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }
   else if(cardPlannedVenderType == 1)
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    new StringBuffer().append("Entity type of ").append(jComboBox2.getSelectedItem()).append(" is invalid!").toString(),
                                    "No Entity",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }
  }

  private String[] getPollOids()
  {
    // Builds the poll list from the ticked checkboxes, with one OID per counter rather than one
    // per checkbox. For example, only RxRate/Avg ticked gives one Rx OID, while RxCells/Total and
    // TxRate/Each ticked give Rx then Tx. A remote unit adds its status OID first, and non-ADSL
    // cards get no counter OIDs.
    int port = jComboBox1.getSelectedIndex() + 1;
    int card = jComboBox2.getSelectedIndex() + 1;
    String ifIndex = IfIndex.SSPtoIfIndex("1",
                                          new StringBuffer().append("").append(card)
                                          .toString(),
                                          new StringBuffer().append("").append(port)
                                          .toString());
    String[] ret = null;

    Vector oids = new Vector();

    pollingSeries1.clear();

      // Remote unit: its status OID is polled first
      if (props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))
      {
        // REMOTE_ID is taken from props as it is. This OID sits at index 0 of the list, which
        // updateDataSet skips for remote units.
        oids.add(new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.1.26.1.1.5.").append(
            props.getProperty("REMOTE_ID")).append(
            ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0").toString());
      }

    if ( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule ) // ADSL
    {
      setTextVec = new Vector();

     // for ATUC
     if (jCheckBox4.isSelected() || jCheckBox3.isSelected() || jCheckBox5.isSelected() || jCheckBox6.isSelected())
      {
       // The Rx counter goes before the Tx counter. When two counters are polled, updateDataSet
       // relies on this order and treats index 0 as Rx.
       oids.add(new StringBuffer().append(oidList1[0]).append(ifIndex).toString());
       // Adds one zero slot to each per-binding vector, so updateDataSet can overwrite it by
       // index.
       prePollValueMaping1.add(new Double (0));
       prePollRateAllMaping.add(new Double (0));
      }
      // for ATUR
      if (jCheckBox1.isSelected() || jCheckBox2.isSelected() || jCheckBox7.isSelected() || jCheckBox8.isSelected() )
      {
      oids.add(new StringBuffer().append(oidList1[1]).append(ifIndex).toString());
      prePollValueMaping1.add(new Double (0));
      prePollRateAllMaping.add(new Double (0));
      }
    }

    // Copies the Vector into the array that the poller takes, logging each OID at debug level.
    ret = new String[oids.size()];
    for (int i = 0; i < ret.length; i++)
    {
      ret[i] = oids.get(i).toString();
      logger.debug(oids.get(i).toString());
    }

    return ret;
  }

  private void setPollingBtn(boolean isEnable)
  {
    // Freezes every input that affects polling while it runs, leaving only startPollBtn active so
    // polling can be stopped. This keeps the spinner value read by updateDataSet equal to the poll
    // interval, and keeps the checkbox states matching the polled OIDs.
    jComboBox3.setEnabled(isEnable);
    refreshBtn.setEnabled(isEnable);
    jComboBox1.setEnabled(isEnable);
    jComboBox2.setEnabled(isEnable);
    jSpinner1.setEnabled(isEnable);

    jCheckBox1.setEnabled(isEnable);
    jCheckBox2.setEnabled(isEnable);
    jCheckBox3.setEnabled(isEnable);
    jCheckBox4.setEnabled(isEnable);
    jCheckBox5.setEnabled(isEnable);
    jCheckBox6.setEnabled(isEnable);
    jCheckBox7.setEnabled(isEnable);
    jCheckBox8.setEnabled(isEnable);
  }

  private void startpolling()
  {
    // Inputs are frozen before the list is built and released again on each error return.
    setPollingBtn(false);
    pollOids = getPollOids();
    // The list is empty for a local unit with no counter ticked, or for a non-ADSL card.
    if (null == pollOids || pollOids.length == 0)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Please select the parameters need to poll first.", "");
      setPollingBtn(true);
      return;
    }

    // A remote unit always has its status OID, so a length of 1 means that no counter was
    // selected.
    if ( props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true") &&  (pollOids == null || pollOids.length == 1	))
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Please select the parameters need to poll first.", "");
      setPollingBtn(true);
      return;
    }

    // polling1 switches the button into stop mode, and firstpolling1 makes the next response a
    // seeding pass.
    polling1 = true;
    firstpolling1 = true;
    startPollBtn.setText("Stop Polling");
    snmpPoller1.setObjectIDList(pollOids);
    // Poll interval in seconds from the spinner; updateDataSet divides by the same value.
    snmpPoller1.setPollInterval( ( (Integer) jSpinner1.getValue()).intValue());
    // Starts the poller with the new OID list and interval.
    snmpPoller1.restartPolling();
  }

  private void stoppolling()
  {
    // Does nothing unless polling is active; it re-enables the inputs that startpolling froze.
    if (polling1)
    {
      polling1 = false;
      startPollBtn.setText("Start polling");
      snmpPoller1.stopPolling();
      setPollingBtn(true);
    }
  }

  /**
   * Blocks Refresh and Start Polling together while a query is outstanding.
   */
  private void disableButton()
  {
    refreshBtn.setEnabled(false);
    startPollBtn.setEnabled(false);
  }

  /**
   * Called by QueryAdapter only after a successful query.
   */
  private void enableButton()
  {
    refreshBtn.setEnabled(true);
    startPollBtn.setEnabled(true);
  }

  void refreshBtn_actionPerformed(ActionEvent e)
  {
    refreshPanel();
  }

  void startPollBtn_actionPerformed(ActionEvent e)
  {
    // The same button starts and stops polling, chosen by polling1. Stopping also rebuilds the
    // ADSL chart, so the points of the finished run are dropped.
    if (polling1)
    {
      stoppolling();
      setChartPanel1();
    }
    else
    {
      startpolling();
    }
  }

  void refreshBtn_keyReleased(KeyEvent e)
  {
    // Pressing Enter on the focused button acts like a click, but only while the button is
    // enabled.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
    {
      refreshBtn.doClick();
    }
  }

  void startPollBtn_keyReleased(KeyEvent e)
  {
    // Pressing Enter acts like a click only while the button is enabled.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && startPollBtn.isEnabled())
    {
      startPollBtn.doClick();
    }
  }

    /**
     * True while the poller is running; decides whether startPollBtn starts or stops polling.
     */
    private boolean polling1 = false;
    /**
     * True until the first response after startpolling has been processed; that response only
     * seeds the previous values.
     */
    private boolean firstpolling1 = true;

    int predelta1 = 0;
    int predelta2 = 0;
    //for pollingcount
    int pollingcount = 1;
    Thread queryThread = null;
    /**
     * Created in customInit and set to null by destroy; refreshPanel and setQueryOids use it
     * without null checks.
     */
    private AskeyDataQuery query = null;
    /**
     * Created in customInit and released by destroy; initSnmpPoller and startpolling need it to
     * exist.
     */
    private SnmpPoller snmpPoller1 = null;

 /** The SnmpPoller polling notifications.
   */
  private class SnmpPollerResultAdapter implements ResultListener
  {
    public SnmpPollerResultAdapter()
    {
    }

    /**
     * setResult
     *
     * @param rs ResultEvent
     */
    public void setResult(ResultEvent rs)
    {
      // Poller callback: takes the variable bindings of the response PDU and passes them on. A
      // response without bindings is ignored.
      SnmpPDU snmPdu = (SnmpPDU) rs.getResponse();
      Vector resp = snmPdu.getVariableBindings();
      if (null == resp)
      {
        return;
      }
      updateDataSet(resp);
    }

    /**
     * getSnmpValue
     *
     * @param snmpVar SnmpVar
     * @return long
     */
    private long getSnmpValue(SnmpVar snmpVar)
    {
      // Numeric value of a Counter or Gauge binding; any other SNMP type yields 0.
      long retLong = 0;
      if (snmpVar instanceof SnmpCounter)
      {
        retLong = ( (SnmpCounter) snmpVar).longValue();
      }
      else if (snmpVar instanceof SnmpGauge)
      {
        retLong = ( (SnmpGauge) snmpVar).longValue();
      }
      return retLong;
    }

    /**
     * updateDataSet
     *
     * @param attrList Vector
     */
    public void updateDataSet(Vector attrList)
    {
      // Processes one poll response. Bindings after the optional remote status binding are matched
      // by index to the per-binding vectors and, depending on how many counters were polled, to
      // the Rx or Tx fields and series. The first response after a start only stores raw values.
      // Later responses compute delta, per-period rate and running average, and update only the
      // rows whose checkboxes are ticked.
      try
      {
        // Here add the series into the dataSet to display to Chart panel,
        //and store the old data;
        int x = 0;

        // Remote unit: skip the leading status binding
        if ( props.getProperty("IS_REMOTE") != null && props.getProperty("IS_REMOTE").equalsIgnoreCase("true")    )
        {
                 // getPollOids put the status OID first, so the counter bindings start at index 1.
                 x = 1;
        }

        // One more rate sample per response after the seeding pass
        if (!firstpolling1)
        {
          // Counted once per response, not once per binding, so both counters share one sample
          // count.
          pollingcount = pollingcount + 1;
        }

        // Runs once per counter binding: i indexes the vectors, and i + x indexes the response.
        for (int i = 0; i < attrList.size() - x; i++)
        {
          long value = getSnmpValue(((SnmpVarBind) attrList.elementAt(i + x)).getVariable());

          // On the seeding pass nothing is shown or plotted, because no delta exists yet.
          if ( firstpolling1)
          {
            prePollValueMaping1.setElementAt(new Double(value), i); // For next time
            prePollRateAllMaping.setElementAt(new Double(0), i);
            // Reset to 0 so that the next response, after its increment, divides the rate sum by
            // 1.
            pollingcount = 0;
          }
          else
          {
            // Locale.US fixes '.' as the decimal point, so the formatted text can be parsed back
            // with Double.parseDouble for the chart. Plotted rates therefore carry the same
            // rounding as the fields: three decimals for Avg and one for Each.
            DecimalFormat dcm = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
            DecimalFormat dcmlong = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                        // Read before the next line overwrites this slot with the new value.
                        long longPreValue1 = ((Double) prePollValueMaping1.get(i)).longValue();

            prePollValueMaping1.setElementAt(new Double(value), i); // For next time

            long longDelta = value - longPreValue1;   //total-total1
            // a counter that reset or wrapped since the last poll counts from zero
            if (longDelta < 0)
                longDelta = value;
            // 53 bytes per cell, times 8 bits. For example, a delta of 1000 cells over a 5 second
            // period gives 1000*53*8 = 424000 bits, then 424000/1000 = 424, then 424/5 = 84.8,
            // shown as Each "84.8".
            final int cellsSize = 53;

            // Rate in kbit/s over one polling period
            double doubleRate = ((double) longDelta * cellsSize * 8) / 1000 / ((Integer) jSpinner1.getValue()).intValue();

            // Running sum of per-period rates. Dividing it by pollingcount gives the average shown
            // as Rate/Avg. For example, rates 80 and 90 with pollingcount 2 give 170 / 2 = 85.000.
            double       doubleRatePreAll = ((Double) prePollRateAllMaping.get(i)).doubleValue() + doubleRate;

            // Stored before dividing, so the sum keeps growing across responses.
            prePollRateAllMaping.setElementAt(new Double(doubleRatePreAll), i);
            // pollingcount is shared by both counters, not kept per index. It is reset to 0 on the
            // seeding pass and increased once per response, before the bindings are processed.
            double       doubleRateEach = doubleRatePreAll / (double)pollingcount;

              // Only one counter was polled. getPollOids adds the Rx OID only if an Rx box is
              // ticked and the Tx OID only if a Tx box is ticked, and the boxes are frozen while
              // polling. So every ticked box belongs to the polled counter, and all eight checks
              // land on the right rows.
              if ((attrList.size() - x ) == 1 ) // if one
              {
                if (jCheckBox4.isSelected())  // RxCells/Total
                {
                  // Total shows the raw counter value as received.
                  fieldArray1[0].setText(new StringBuffer().append("").append(value).toString());
                   series1.add(new Millisecond(), value);
                }
                if (jCheckBox3.isSelected())// RxCells/Delta
                {
                  fieldArray1[1].setText(new StringBuffer().append("").append(longDelta).toString());
                  series2.add(new Millisecond(), longDelta);
                }
                if ( jCheckBox5.isSelected())  // RxRate/Avg
                {
                  fieldArray1[2].setText(new StringBuffer().append("").append(dcm.format(doubleRateEach)).toString());// RxRate/Avg
                  // Avg is the running sum divided by pollingcount, while Each below is the rate
                  // of this period alone.
                  series3.add(new Millisecond(), Double.parseDouble(dcm.format(doubleRateEach)));
                }
                if (jCheckBox6.isSelected())
                {
                  fieldArray1[3].setText(new StringBuffer().append("").append(dcmlong.format(doubleRate)).toString());// RxRate/Each
                  series4.add(new Millisecond(), Double.parseDouble(dcmlong.format(doubleRate)));
                }

                if (jCheckBox1.isSelected())// TxCells/Total
                {
                  fieldArray1[4].setText(new StringBuffer().append("").append(value).toString());
                  series5.add(new Millisecond(), value);
                }
                if (jCheckBox2.isSelected())// TxCells/Delta
                {
                  fieldArray1[5].setText(new StringBuffer().append("").append(longDelta).toString());
                  series6.add(new Millisecond(), longDelta);
                }
                if (jCheckBox7.isSelected())// TxRate/Avg
                {
                   fieldArray1[6].setText(new StringBuffer().append("").append(dcm.format(doubleRateEach)).toString());// TxRate/Avg
                   series7.add(new Millisecond(), Double.parseDouble(dcm.format(doubleRateEach)));
                }
                if (jCheckBox8.isSelected())
                {
                  fieldArray1[7].setText(new StringBuffer().append("").append(dcmlong.format(doubleRate)).toString());// TxRate/Each
                  series8.add(new Millisecond(), Double.parseDouble(dcmlong.format(doubleRate)));
                }

              } // end of size() = 1

              else if ( (attrList.size()-x)==2 ) //if 2
              {
                // Two counters were polled and getPollOids put Rx first, so index 0 feeds the Rx
                // rows and index 1 the Tx rows.
                if ( i == 0 ) // Rx counter
                {
                  if (jCheckBox4.isSelected())  // RxCells/Total
                  {
                    fieldArray1[0].setText(new StringBuffer().append("").append(value).toString());
                     series1.add(new Millisecond(), value);
                  }
                  if (jCheckBox3.isSelected())// RxCells/Delta
                  {
                    fieldArray1[1].setText(new StringBuffer().append("").append(longDelta).toString());
                    series2.add(new Millisecond(), longDelta);
                  }
                  if ( jCheckBox5.isSelected())  // RxRate/Avg
                  {
                    fieldArray1[2].setText(new StringBuffer().append("").append(dcm.format(doubleRateEach)).toString());// RxRate/Avg
                    series3.add(new Millisecond(), Double.parseDouble(dcm.format(doubleRateEach)));
                  }
                  if (jCheckBox6.isSelected())
                  {
                    fieldArray1[3].setText(new StringBuffer().append("").append(dcmlong.format(doubleRate)).toString());// RxRate/Each
                    series4.add(new Millisecond(), Double.parseDouble(dcmlong.format(doubleRate)));
                  }
                }//i==0
                else// Tx counter
                {
                  if (jCheckBox1.isSelected())// TxCells/Total
                  {
                    fieldArray1[4].setText(new StringBuffer().append("").append(value).toString());
                    series5.add(new Millisecond(), value);
                  }
                  if (jCheckBox2.isSelected())// TxCells/Delta
                  {
                    fieldArray1[5].setText(new StringBuffer().append("").append(longDelta).toString());
                    series6.add(new Millisecond(), longDelta);
                  }
                  if (jCheckBox7.isSelected())// TxRate/Avg
                  {
                     fieldArray1[6].setText(new StringBuffer().append("").append(dcm.format(doubleRateEach)).toString());// TxRate/Avg
                     series7.add(new Millisecond(), Double.parseDouble(dcm.format(doubleRateEach)));
                  }
                  if (jCheckBox8.isSelected())
                  {
                    fieldArray1[7].setText(new StringBuffer().append("").append(dcmlong.format(doubleRate)).toString());// TxRate/Each
                    series8.add(new Millisecond(), Double.parseDouble(dcmlong.format(doubleRate)));
                  }
                }//i=1
             } // end of size() = 2
           } //first polling
        }//for
      // Set only after the loop completes; if a seeding response throws, the next response seeds
      // again.
      firstpolling1 = false;

      }
      catch (Exception e)
      {
          // Exceptions are printed, and processing of the rest of this response stops.
          e.printStackTrace();
      }
    }

    /**
     * setNumericResult
     *
     * @param status long
     */
    public void setNumericResult(long status)
    {
    }

    /**
     * setStringResult
     *
     * @param status String
     */
    public void setStringResult(String status)
    {
    }

  }
/**
   *  The SnmpDataQuery will call setResultSet for snmp query
   */
  class QueryAdapter extends AskeyQueryAdapter
  {
    PortDSlCurrentPMChart_Screen adaptee = null;

    /**
     * Receives the one-shot query results that refreshPanel starts.
     */
    public QueryAdapter(PortDSlCurrentPMChart_Screen adaptee)
    {
      this.adaptee = adaptee;
    }

    /**
     * setQueryResultSet
     *
     * @param result SnmpVar[]
     * @param type int
     */
    public void setQueryResultSet(SnmpVar[] result, int type)
    {
      // On success, the Rx and Tx totals come from result[0] and result[1], following the
      // Rx-then-Tx order set in setQueryOids. The other six fields show "--" because delta and
      // rates need polling. On failure Refresh is re-enabled, and the error code selects the
      // handling.
      if( null != result)
      {
        jTextField4.setText( result[0].toString() );
        jTextField1.setText( result[1].toString() );
        jTextField3.setText("--");
        jTextField2.setText("--");

        jTextField5.setText("--");
        jTextField6.setText("--");
        jTextField7.setText("--");
        jTextField8.setText("--");

        // Start Polling becomes usable only after a successful query.
        enableButton();
      }
      else
      {
        refreshBtn.setEnabled(true);
        // Code 2 is only printed, and this branch returns before the cursor reset at the end.
        if (query.getErrorCode() == 2)
        {
          System.out.println(query.getErrorCode());
          return;
        }
        else if (query.getErrorCode() == 22)
        {
          // Code 22 shows a timeout message, breaks the query and leaves only Refresh enabled; it
          // also returns before the cursor reset.
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                              "QUERY Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
          query.breakQuery();
          disableButton();
          refreshBtn.setEnabled(true);
          return;
        }
        // Any other error code shows the query's own error text.
        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
      }
      setNormalCursor();
    }
  }

  public void jComboBox3_actionPerformed(ActionEvent e)
  {
    // Index 0 ("15 Min") selects the 15 minute OID prefixes, and any other index the 1 day ones;
    // the refresh then queries with the new list. The box is disabled while polling, so a running
    // poll keeps its OIDs.
    if (this.jComboBox3.getSelectedIndex() == 0)
    {
      oidList1 = oidList115min;
    }
    else
    {
      oidList1 = oidList11day;
    }
    refreshPanel();
  }

  static Class class$org$jfree$data$time$Millisecond;
  public void jCheckBox5_actionPerformed(ActionEvent e)
  {

  }

  /**
   * Looks up a class by name, rethrowing ClassNotFoundException as NoClassDefFoundError with the
   * same message.
   */
  static Class class$( String className )
  {
    try
    {
      return( Class.forName( className ) );
    }
    catch( ClassNotFoundException exception )
    {
      throw new NoClassDefFoundError( exception.getMessage() );
    }
  }
}
