/*
 * Shows traffic counters for one of two trunk ports in a Swing panel. A one-shot refresh fills ten
 * read-only fields, and polling plots the per-interval change of the checked counters on an IN
 * chart and an OUT chart. Choosing GE1 or GE2 sets interface index 21 or 22, which is appended to
 * every counter OID, and each switch stops polling, clears fields and series, and refreshes.
 * Polling builds three position-matched lists (OIDs, series, fields) from the checkboxes, and
 * poller results are written back by position. The host calls setProperties and then customInit,
 * and props must carry IS_REMOTE before polling starts or a poll result arrives.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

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

import org.apache.log4j.Logger;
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
 * The panel is its own listener for poll results from the poller bean and for set results from
 * SNMPUtil, so both callbacks arrive in the setResult overloads below.
 */
public final class TrunkPortPerfChart_Screen extends JPanel implements CustomInterface,
                                                        PropertyChangeListener,
                                                        ResultListener,
                                                        ConfigResultListener

{
    Properties props;
    /**
     * Interface index appended to every OID; it starts at 1 but portIdxCmb_itemStateChanged
     * replaces it with 21 or 22 as soon as a port is selected.
     */
    int currentIfIndex = 1;
    SNMPUtil miniDslamUtil = null;
    /**
     * Volatile because the worker thread compares itself against this field to find out whether a
     * newer refresh has replaced it.
     */
    private volatile Thread refreshThread = null;
    Logger logger = AskeyLogger.getLogger(this.getClass().getName());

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

    //for chart
    ChartPanel inchartpanel = null;
    ChartPanel outchartpanel = null;
    JFreeChart inchart = null;
    JFreeChart outchart = null;
    TimeSeriesCollection inoctsdataset = null;
    TimeSeriesCollection inpktsdataset = null;
    TimeSeriesCollection outoctsdataset = null;
    TimeSeriesCollection outpktsdataset = null;
    TimeSeries    inOTS = null;
    TimeSeries    outOTS = null;
    TimeSeries    inUTS = null;
    TimeSeries    outUTS = null;
    TimeSeries    inMTS = null;
    TimeSeries    outMTS = null;
    TimeSeries    inBTS = null;
    TimeSeries    outBTS = null;
    TimeSeries    inDTS = null;
    TimeSeries    outDTS = null;


    private boolean debug = false;
    private boolean registered = false;
    private ParameterObject po;

    /**
     * True between startpolling and stoppolling; the timeout, reset and config-result paths check
     * it to decide whether to stop or restart the poller.
     */
    boolean polling = false;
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
    JSpinner pollperied = new JSpinner();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    private Applet applet;
    private SnmpPoller snmpPoller = null;
    /**
     * Holds the TimeSeries for each polled OID, in the same order as pollOids and fieldArray, so
     * result i goes to series i.
     */
    Vector tsmapping = new Vector(10);
    /**
     * Last counter seen for each polled OID, by the same position as tsmapping, used to turn raw
     * counter values into deltas.
     */
    Vector prevaluemapping = new Vector(10);

    /**
     * Ten OID prefixes without the interface index. refresh reads all ten, sending results 0 to 4
     * to the IN fields and 5 to 9 to the OUT fields, and createPollOid uses the same positions.
     */
    String[] oids = {".1.3.6.1.2.1.2.2.1.10.",".1.3.6.1.2.1.2.2.1.11.",
                     ".1.3.6.1.2.1.31.1.1.1.2.",".1.3.6.1.2.1.31.1.1.1.3.",
                     ".1.3.6.1.2.1.2.2.1.13.",".1.3.6.1.2.1.2.2.1.16.",
                     ".1.3.6.1.2.1.2.2.1.17.",".1.3.6.1.2.1.31.1.1.1.4.",
                     ".1.3.6.1.2.1.31.1.1.1.5.",".1.3.6.1.2.1.2.2.1.19."};
    /**
     * When true, the next poll result is taken as a baseline: values are stored and zero is
     * plotted instead of a delta.
     */
    private boolean firstpolling = true;

    /**
     * OID prefixes chosen by the checkboxes, rebuilt by createPollOid on each start of polling.
     */
    private String[] pollOids;
    private Vector fieldArray = new Vector();


    /**
     * Any failure while building the UI is printed and the panel is left as far as jbInit got.
     */
    public TrunkPortPerfChart_Screen()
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
     * Same as the default constructor, but the applet is kept so jbInit can hand it to the poller
     * and SNMPUtil.
     */
    public TrunkPortPerfChart_Screen(Applet applet)
    {
       this.applet = applet;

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
     * Standalone test harness: tries the Windows look and feel (any failure is ignored), shows the
     * panel in a frame and sets up SNMPUtil for testing.
     */
    public static void main(String arg[])
    {
        try
        {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

        }
        catch( UnsupportedLookAndFeelException e )
        {
        }
        catch (IllegalAccessException e) {
        }
        catch (InstantiationException e) {
        }
        catch (ClassNotFoundException e) {
        }
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        TrunkPortPerfChart_Screen screen = new TrunkPortPerfChart_Screen();
        screen.setDebug(true);
        frame.getContentPane().add(screen, BorderLayout.CENTER);
        Properties props = new java.util.Properties();
        props.setProperty("PortIndex","1");
        screen.setProperties(props);
        SNMPUtil.initForTest(screen);

        frame.pack();
        frame.setVisible(true);
    }


    public void setDebug(boolean mode)
    {
        debug = mode;
        SNMPUtil.setDebug(true);
    }

    /**
     * Datasets must be created before the charts, and the charts before the layout code, because
     * each step uses the fields the previous one filled.
     */
    private void jbInit() throws Exception
    {
        createInDataset();
        createOutDataset();

        createInChart();
        createOutChart();
       	// Auto activation is turned off here; polling begins only when startpolling calls
       	// restartPolling.
       	snmpPoller = new SnmpPoller(this.applet);
       	snmpPoller.setAutoActive(false);
       	snmpPoller.addResultListener(this);
      	// The parameter object is created here, so setProperties can pass props to it as soon as
      	// the panel exists.
      	po = new ParameterObject();
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setConfigResultListener(this);
        // The Reset button is hidden, so reset runs only when resetBtn_actionPerformed is called
        // directly.
        resetBtn.setVisible(false);
        this.setLayout(borderLayout1);
        refreshBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new TrunkPortPerfChart_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new PortBridgePerf_refreshBtn_actionAdapter(this));
        pollBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        pollBtn.setText("Start Polling");
        pollBtn.addKeyListener(new TrunkPortPerfChart_Screen_pollBtn_keyAdapter(this));
        pollBtn.addActionListener(new PortBridgePerf_pollBtn_actionAdapter(this));
        resetBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        resetBtn.setActionCommand("");
        resetBtn.setText("Reset");
        resetBtn.addActionListener(new PortBridgePerf_resetBtn_actionAdapter(this));
        portIdxLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        portIdxLbl.setText("Port:");
        jPanel2.setLayout(gridBagLayout3);
        jPanel4.setLayout(gridLayout1);
        jPanel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jPanel6.setBorder(border2);
        jPanel6.setLayout(gridBagLayout1);
        jPanel7.setBorder(border4);
        jPanel7.setLayout(gridBagLayout2);
        jPanel3.setBorder(border7);
        jPanel2.setBorder(border10);
        jPanel1.setBorder(border6);
        jPanel1.setLayout(flowLayout1);
        jPanel4.setBorder(border8);
        inOctsLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        inOctsLbl.setText("Octs (byte):");
        inOctsFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inOctsFld.setMinimumSize(new Dimension(70, 24));
        inOctsFld.setPreferredSize(new Dimension(70, 24));
        inOctsFld.setEditable(false);
        inOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inUnicast.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inUnicast.setText("Unicast Packets:");
        inUFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inUFld.setEditable(false);
        inUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel5.setText("Multicast Packets:");
        inMFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inMFld.setEditable(false);
        inMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inBFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inBFld.setEditable(false);
        inBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel6.setText("Broadcast Packets:");
        jLabel7.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel7.setText("Discarded Packets:");
        inDFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inDFld.setEditable(false);
        inDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outOctsFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outOctsFld.setEditable(false);
        outOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel8.setText("Octs (byte):");
        outUFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outUFld.setEditable(false);
        outUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel9.setText("Unicast Packets:");
        jLabel10.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel10.setText("Multicast Packets:");
        outMFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outMFld.setEditable(false);
        outMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel11.setText("Broadcast Packets:");
        outBFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outBFld.setEditable(false);
        outBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outDFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outDFld.setEditable(false);
        outDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel12.setText("Discarded Packets:");
        portIdxCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        portIdxCmb.setMinimumSize(new Dimension(29, 24));
        portIdxCmb.setPreferredSize(new Dimension(100, 24));
        portIdxCmb.addItem("GE1");
        portIdxCmb.addItem("GE2");
        // Item order matters: index 0 is GE1 and index 1 is GE2, which customInit relies on when
        // it converts portIndex to a selection.
        portIdxCmb.addItemListener(new PortBridgePerf_portIdxCmb_itemAdapter(this));
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        jPanel5.setBorder(border9);
        jPanel5.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        jPanel8.setLayout(borderLayout2);
        jPanel9.setLayout(borderLayout3);
        inOCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inOCB.setText("Polling");
        inMCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inMCB.setText("Polling");
        inBCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inBCB.setText("Polling");
        inDCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inDCB.setText("Polling");
        inUCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        inUCB.setText("Polling");
        outUCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outUCB.setText("Polling");
        outMCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outMCB.setText("Polling");
        outBCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outBCB.setText("Polling");
        outDCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outDCB.setText("Polling");
        outOCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        outOCB.setText("Polling");
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel1.setText("Polling Period (sec):");
        pollperied.setPreferredSize(new Dimension(51, 24));
        // Poll period starts at 1 and ranges from 1 to 300 in steps of 1; startpolling passes the
        // value straight to the poller.
        SpinnerNumberModel spinnermodel = new SpinnerNumberModel(1,1,300,1);
        pollperied.setModel(spinnermodel);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(20);
        jPanel1.add(portIdxLbl, null);
        jPanel1.add(portIdxCmb, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(pollperied, null);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(pollBtn, null);
        jPanel3.add(resetBtn, null);
        jPanel4.add(jPanel6, null);
        jPanel4.add(jPanel7, null);
        this.add(jPanel1,  BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel5.add(jPanel8, null);
        // Each chart panel sits in the CENTER of its own BorderLayout holder so it fills the
        // holder's cell in the two-row grid.
        jPanel8.add(inchartpanel,BorderLayout.CENTER);
        jPanel5.add(jPanel9, null);
        jPanel9.add(outchartpanel,BorderLayout.CENTER);
        // The counter panel gets no horizontal weight, while the chart column takes all extra
        // width.
        jPanel2.add(jPanel4,     new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel5,    new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(inOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel6.add(inMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inBFld,   new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), -1000, 0));
        jPanel6.add(inDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inOCB, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inUCB, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inBCB, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inDCB, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inMCB, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inOctsLbl,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUnicast,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel5,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel6,    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel7,    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outOctsFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(outUFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outMFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outBFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outDFld, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel8,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel9,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel10,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel11,     new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel12,     new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outUCB,   new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outOCB,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 10, 0, 5), 0, 0));
        jPanel7.add(outMCB,   new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outBCB,   new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outDCB,   new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel2.add(jPanel5,    new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    }
    /**
     * Builds the OUT chart: octets on the primary range axis and the four packet series on a
     * second axis, so byte and packet counts are scaled independently.
     */
    private void createOutChart()
    {
        this.outchart = ChartFactory.createTimeSeriesChart(null,"Time", "Octs (out)" ,outoctsdataset, true, true, false);

        XYPlot xyplot = outchart.getXYPlot();
        xyplot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        // The packet dataset goes into slot 1; without mapDatasetToRangeAxis below it would share
        // the octet axis.
        xyplot.setDataset(1,outpktsdataset);
        NumberAxis numberaxis = new NumberAxis("Packets (out)");
        numberaxis.setAutoRangeIncludesZero(false);
        numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());


        xyplot.setRangeAxis(1, numberaxis);

        StandardXYItemRenderer standardxyitemrenderer1 = new StandardXYItemRenderer();
        xyplot.setRenderer(1, standardxyitemrenderer1);
        // Binds dataset 1 to range axis 1, and renderer 1 draws it with its own series colours.
        xyplot.mapDatasetToRangeAxis(1, 1);

        // The true argument turns on the chart panel's off-screen buffer.
        outchartpanel = new ChartPanel(outchart, true);

        outchartpanel.setPreferredSize(new Dimension(515, 200));
        outchartpanel.setMinimumSize(new Dimension(515, 200));
        // Horizontal gradient from white at x=0 to red at x=1000; updateUI later replaces it with
        // the panel background.
        outchart.setBackgroundPaint(new GradientPaint(0,0,Color.white, 1000, 0, Color.red));

    }
    /**
     * Builds the IN chart the same way as the OUT chart, using the inbound datasets and axis
     * labels.
     */
    private void createInChart()
    {
        this.inchart = ChartFactory.createTimeSeriesChart(null,"Time", "Octs (in)" ,inoctsdataset, true, true, false);

        XYPlot xyplot = inchart.getXYPlot();

        xyplot.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        xyplot.setDataset(1,inpktsdataset);
        NumberAxis numberaxis = new NumberAxis("Packets (in)");
        numberaxis.setAutoRangeIncludesZero(false);
        numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        xyplot.setRangeAxis(1, numberaxis);

        StandardXYItemRenderer standardxyitemrenderer1 = new StandardXYItemRenderer();
        xyplot.setRenderer(1, standardxyitemrenderer1);
        xyplot.mapDatasetToRangeAxis(1, 1);

        // This background is overwritten a few lines below by the gradient, so the gradient is
        // what shows until updateUI runs.
        this.inchart.setBackgroundPaint(this.getBackground());
        inchartpanel = new ChartPanel(inchart, true);
        inchartpanel.setPreferredSize(new Dimension(515, 200));
        inchartpanel.setMinimumSize(new Dimension(515, 200));
        inchart.setBackgroundPaint(new GradientPaint(0,0,Color.white, 1000, 0, Color.red));
    }
    private void createOutDataset()
    {
        // Every series uses Millisecond as its time period type.
        outOTS = new TimeSeries("Octs", Millisecond.class);
        // Each series keeps at most 120000 points; at the default 1 s period that is about 33
        // hours (120000 / 3600) before the oldest points are dropped.
        outOTS.setMaximumItemCount(120000);
        outUTS = new TimeSeries("Unicats Packets", Millisecond.class);
        outUTS.setMaximumItemCount(120000);
        outMTS = new TimeSeries("Multicast Packets", Millisecond.class);
        outMTS.setMaximumItemCount(120000);
        outBTS = new TimeSeries("Broadcast Packets", Millisecond.class);
        outBTS.setMaximumItemCount(120000);
        outDTS = new TimeSeries("Discarded Packets", Millisecond.class);
        outDTS.setMaximumItemCount(120000);

        // Octets get their own collection so they can sit on the primary axis, apart from the
        // packet series.
        outoctsdataset = new TimeSeriesCollection();
        outoctsdataset.addSeries(outOTS);
        outpktsdataset = new TimeSeriesCollection();
        outpktsdataset.addSeries(outUTS);
        outpktsdataset.addSeries(outMTS);
        outpktsdataset.addSeries(outBTS);
        outpktsdataset.addSeries(outDTS);

    }

    /**
     * Builds the five inbound series and their two collections, with the same names, item limit
     * and split as createOutDataset.
     */
    private void createInDataset() {
        inOTS = new TimeSeries("Octs", Millisecond.class);
        inOTS.setMaximumItemCount(120000);
        inUTS = new TimeSeries("Unicats Packets", Millisecond.class);
        inUTS.setMaximumItemCount(120000);
        inMTS = new TimeSeries("Multicast Packets", Millisecond.class);
        inMTS.setMaximumItemCount(120000);
        inBTS = new TimeSeries("Broadcast Packets", Millisecond.class);
        inBTS.setMaximumItemCount(120000);
        inDTS = new TimeSeries("Discarded Packets", Millisecond.class);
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
     * Stores the properties and hands them to the parameter object.
     */
    public void setProperties(Properties props) {
        // props is also read directly by startpolling and setResult for IS_REMOTE and REMOTE_ID.
        this.props = props;
        if (po != null) {
            po.setParameters(props);
        }
    }

    /**
     * Sets up the SNMP access and selects the port given by the
     * "portIndex" parameter.
     */
    public void customInit(Applet applet)
    {
       // The parameter object must already hold props (from setProperties) so SNMPUtil and
       // initSnmpPoller can read HOST, COMMUNITY and related keys; a non-numeric PORT or
       // SNMPVERSION makes initSnmpPoller throw out of this method.
       miniDslamUtil.setParameterObject(po);
       initSnmpPoller();
       // Clearing the selection first makes the selection below a real change, so the SELECTED
       // event fires and sets the index, clears the panel and refreshes, even when the same port
       // is chosen again.
       this.portIdxCmb.setSelectedIndex(-1);
       // A missing or 0 portIndex, or one that fails to parse, leaves 1, which selects GE1.
       int idx = 1;
        try
        {
        String temp = (String) po.getParameter("portIndex");
        if (temp != null)
        {
            idx = Integer.parseInt(temp);
            if (idx ==0)
               idx =1;
        }
        else
        {
            idx =1;
        }

        }
        catch (Exception e)
        {
        e.printStackTrace();
        }
        // portIndex 1 selects GE1 (ifIndex 21) and 2 selects GE2 (ifIndex 22); these are the only
        // two entries.
        this.portIdxCmb.setSelectedIndex(idx-1);
    }

    /**
     * Empties all ten fields and every series so that data from the previous port is not mixed
     * with the new one.
     */
    private void initPanel()
    {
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

       int len;
       // Each series is emptied only when it has items, so delete is never called with the range 0
       // to -1.
       if ((len = inOTS.getItemCount()) !=0)
        inOTS.delete(0,len-1);
       if ((len = inUTS.getItemCount()) !=0)
        inUTS.delete(0,len-1);
       if ((len = inMTS.getItemCount()) !=0)
        inMTS.delete(0,len-1);
       if ((len = inBTS.getItemCount()) !=0)
        inBTS.delete(0,len-1);
       if ((len = inDTS.getItemCount()) !=0)
        inDTS.delete(0,len-1);
       if ((len = outOTS.getItemCount()) !=0)
        outOTS.delete(0,len-1);
       if ((len = outUTS.getItemCount()) !=0)
        outUTS.delete(0,len-1);
       if ((len = outMTS.getItemCount()) !=0)
        outMTS.delete(0,len-1);
       if ((len = outBTS.getItemCount()) !=0)
        outBTS.delete(0,len-1);
       if ((len = outDTS.getItemCount()) !=0)
        outDTS.delete(0,len-1);

    }


    /**
     * Stops the poller and any running refresh thread.
     */
    public void destroy()
    {
        // The listener is removed and resources released before the field is nulled, so no further
        // poll results reach setResult.
        if (snmpPoller != null)
        {
            snmpPoller.stopPolling();
            snmpPoller.removeResultListener (this);
            snmpPoller.releaseResources();
            snmpPoller = null;
        }
        if ((refreshThread != null) && refreshThread.isAlive())
        {
            refreshThread.stop();
        }

    }

    public void propertyChange(PropertyChangeEvent evt)
    {
    }

    public void refreshBtn_actionPerformed(ActionEvent actionEvent)
    {
       refresh();
    }

    /**
     * Runs the ten-OID query off the event thread and writes the results into the fields; the
     * buttons stay disabled until the thread re-enables them.
     */
    private void refresh()
    {
        disableButton();

       // Only one refresh writes the fields. A still running one is interrupted before a new one
       // starts, and its results are discarded.
       if ((refreshThread != null) && refreshThread.isAlive())
        {
            refreshThread.interrupt();
        }

       // Each call creates a new thread object, so the identity check inside run tells the current
       // refresh apart from an older one.
       refreshThread = new Thread() {
        public void run() {
            setBusyCursor();
            String newoids[] = new String[oids.length];
            for(int i=0;i<newoids.length;i++)
            {
                // For example, with GE1 selected the first OID becomes the first prefix followed
                // by 21.
                newoids[i] = oids[i] + currentIfIndex;
            }
            // Blocks this worker until SNMPUtil returns all values in one multi-variable query, or
            // null on failure.
            Object value = miniDslamUtil.queryValues(newoids, null, SNMPUtil.QUERY_TYPE_MULTI);
            // A newer refresh has replaced this one, so its values are dropped without touching
            // the cursor or fields.
            if (refreshThread != Thread.currentThread())
                return;
            setNormalCursor();

            // On failure, the error code chooses the message: timeout, a missing variable for this
            // port, or SNMPUtil's last error text.
            if (value == null) {
                int errorCode = miniDslamUtil.getLastErrorCode();
                {
                    // On timeout only Refresh is enabled again, and any running poll is stopped.
                    if (errorCode == SNMPUtil.TIMEOUT) {
                        //show modal message here
                        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn
                            .setEnabled(true);
                        if (polling)
                        {
                          stoppolling();
                        }
                    } else if (errorCode == SNMPUtil.NOSUCHVARIABLE) {
                      //show modal message here
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", portIdxCmb.getSelectedItem().toString() + " not created!", 0);
                    } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                    //handle error
                    enableButton();
                    }
                }
                    return;
            }
            // The values are expected in the same order as oids, ten of them, and each is written
            // to its matching field.
            SnmpVar[] data = (SnmpVar[])value;
            inOctsFld.setText(data[0].toString());
            inUFld.setText(data[1].toString());
            inMFld.setText(data[2].toString());
            inBFld.setText(data[3].toString());
            inDFld.setText(data[4].toString());
            outOctsFld.setText(data[5].toString());
            outUFld.setText(data[6].toString());
            outMFld.setText(data[7].toString());
            outBFld.setText(data[8].toString());
            outDFld.setText(data[9].toString());
            enableButton();
        }
      };
      refreshThread.start();
    }


    /**
     * One button toggles between starting and stopping, based on the polling flag.
     */
    public void pollBtn_actionPerformed(ActionEvent actionEvent)
    {
      if (polling)
      {
        stoppolling();
      }
      else
      {
        startpolling();
      }

    }
    /**
     * Copies connection settings from the parameter object into the poller; it must run before
     * startpolling.
     */
    private void initSnmpPoller () throws java.lang.NumberFormatException
    {
        String targetHost = null;
        String writeCommunity = null;
        String community = null;
        String portStr, snmpVersionStr;
        // Defaults: port 161 and version 0 when PORT or SNMPVERSION is absent; a non-numeric value
        // throws NumberFormatException to the caller.
        int port = 161, snmpVersion = 0;

        targetHost   = (String) po.getParameter("HOST");
        community = (String) po.getParameter("COMMUNITY");
        writeCommunity = (String) po.getParameter("WRITECOMMUNITY");
        portStr = (String) po.getParameter("PORT");
        snmpVersionStr = (String) po.getParameter("SNMPVERSION");

        if (snmpVersionStr != null)
      snmpVersion = Integer.parseInt(snmpVersionStr);
        // A missing or empty read community falls back to "public", and the write community then
        // falls back to the read community.
        if (community == null || community.length() == 0)
            community = "public";

        if (writeCommunity == null || writeCommunity.length() == 0)
            writeCommunity = community;

        if (portStr != null && portStr.length() != 0)
            port = Integer.parseInt(portStr);

        snmpPoller.setTargetHost(targetHost);
        snmpPoller.setTargetPort(port);
        snmpPoller.setCommunity(community);
        snmpPoller.setWriteCommunity(writeCommunity);
        snmpPoller.setSnmpVersion(snmpVersion);
    }
    /**
     * Rebuilds the OID, series and field lists from the checkboxes, adds the interface index, and
     * restarts the poller with the spinner's period.
     */
    private void startpolling()
    {
      createPollOid();
      // With no checkbox selected there is nothing to poll, so the user is prompted and polling
      // stays off.
      if (((pollOids == null) || (pollOids.length ==0)))
      {
       SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","Please select the parameters need to poll first.","");
       return;
      }
      // In remote mode a single selected counter is refused with the same prompt; props must
      // contain IS_REMOTE or this line throws.
      if ((this.props.getProperty("IS_REMOTE").equalsIgnoreCase("true") && ((pollOids == null)|| (pollOids.length==1)))){
        SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","Please select the parameters need to poll first.","");
        return;
      }
      polling = true;
      // Forces the next result to be taken as a new baseline, so no delta is computed against
      // values from an earlier polling run.
      firstpolling = true;
      pollBtn.setText("Stop Polling");
      String oids[];
      // In remote mode an extra OID built from REMOTE_ID is placed first; setResult skips that
      // first binding by shifting every index by one.
      if (this.props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))
      {
        oids = new String[pollOids.length+1];
        // For example, with two counters checked in remote mode the list has three OIDs: this one,
        // then the two counters.
        oids[0]=".1.3.6.1.4.1.3646.1300.6.1.26.1.1.5." + this.props.getProperty("REMOTE_ID") + ".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0";
        for (int i=0; i<pollOids.length;i++){
          String foid = pollOids[i]+this.currentIfIndex;
          oids[i+1] = foid;
        }
      }
      else
      {
        // Locally, the list is just the selected prefixes, each with the current interface index
        // appended.
        oids = new String[pollOids.length];
        for (int i=0; i<pollOids.length;i++){
        String foid = pollOids[i]+this.currentIfIndex;
          oids[i] = foid;
        }
      }
      snmpPoller.setObjectIDList(oids);
      // The spinner value, labelled in seconds, becomes the poll interval.
      snmpPoller.setPollInterval(((Integer)pollperied.getValue()).intValue());
      snmpPoller.restartPolling();
    }

    /**
     * The checkboxes are checked in a fixed order (IN octets, unicast, multicast, broadcast,
     * discarded, then the same for OUT), and each selected one adds its OID prefix, series and
     * field at the same position in the three lists.
     */
    private void createPollOid()
    {
      Vector oidv = new Vector();

      // The lists are cleared first so unchecked counters from a previous run do not stay mapped.
      tsmapping.clear();
      fieldArray.clear();

      if (inOCB.isSelected())
      {
         oidv.add(oids[0]);
         tsmapping.add(inOTS);
         fieldArray.add(this.inOctsFld);
      }
      if (inUCB.isSelected())
      {
         oidv.add(oids[1]);
         tsmapping.add(inUTS);
         fieldArray.add(this.inUFld);
      }
      if (inMCB.isSelected())
      {
         oidv.add(oids[2]);
         tsmapping.add(inMTS);
         fieldArray.add(this.inMFld);
      }
      if (inBCB.isSelected())
      {
         oidv.add(oids[3]);
         tsmapping.add(inBTS);
         fieldArray.add(this.inBFld);
      }
      if (inDCB.isSelected())
      {
         oidv.add(oids[4]);
         tsmapping.add(inDTS);
         fieldArray.add(this.inDFld);
      }

      if (outOCB.isSelected())
      {
         oidv.add(oids[5]);
         tsmapping.add(outOTS);
         fieldArray.add(this.outOctsFld);
      }
      if (outUCB.isSelected())
      {
         oidv.add(oids[6]);
         tsmapping.add(outUTS);
         fieldArray.add(this.outUFld);
      }
      if (outMCB.isSelected())
      {
         oidv.add(oids[7]);
         tsmapping.add(outMTS);
         fieldArray.add(this.outMFld);
      }
      if (outBCB.isSelected())
      {
         oidv.add(oids[8]);
         tsmapping.add(outBTS);
         fieldArray.add(this.outBFld);
      }
      if (outDCB.isSelected())
      {
         oidv.add(oids[9]);
         tsmapping.add(outDTS);
         fieldArray.add(this.outDFld);

      }
      // For example, with IN unicast and OUT octets checked, pollOids is [oids[1], oids[5]],
      // tsmapping is [inUTS, outOTS] and fieldArray is [inUFld, outOctsFld].
      pollOids = new String[oidv.size()];
      for(int i=0;i<pollOids.length;i++)
      {
        pollOids[i] = (String)oidv.elementAt(i);
      }
    }
    final void stoppolling()
    {
        // The flag guard makes repeated calls harmless, so the port change and timeout paths can
        // call this whether or not polling is on.
        if (polling)
        {
            polling = false;
            pollBtn.setText("Start polling");
            snmpPoller.stopPolling();
        }
    }
    /**
     * The busy cursor and disabled buttons stay until the set result arrives in
     * setResult(ConfigResultEvent), or until reset itself fails.
     */
    public void resetBtn_actionPerformed(ActionEvent actionEvent)
    {
      this.setBusyCursor();
      disableButton();
      reset();
    }

    private void disableButton()
    {
       refreshBtn.setEnabled(false);
       pollBtn.setEnabled(false);

       resetBtn.setEnabled(false);
    }


    final void enableButton()
    {
       refreshBtn.setEnabled(true);
       pollBtn.setEnabled(true);
       resetBtn.setEnabled(true);
    }

    /**
     * Pauses polling and writes 1 to a per-port OID on the device; the outcome comes back through
     * the config-result listener.
     */
    private void reset()
    {
      if (polling)
      {
         snmpPoller.stopPolling();
         // After the reset the next poll result becomes a new baseline, so it is not diffed
         // against counter values from before the reset.
         firstpolling = true;
      }
      String oid = ".1.3.6.1.4.1.4900.1.2.10.6.5.1.2."+currentIfIndex;
      SnmpInt reset = new SnmpInt(1);

        try
        {
            // The tag string goes with the request to SNMPUtil for this set operation.
            miniDslamUtil.setValues(oid,reset,"PortBridgePerfReset");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // If sending the request throws, no config result will arrive, so polling is resumed
            // and the buttons are re-enabled here.
            if (polling)
            {
                snmpPoller.restartPolling();
            }
            enableButton();
        }
    }




    final void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    final void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setNumericResult(long value){}

    /**
     * Handles one poll response: each value is shown in its field, and its series gets either 0
     * (first result) or the increment since the previous value.
     */
    public void setResult(ResultEvent rse)
    {
       int diff = 0;
       // In remote mode the first binding belongs to the extra prepended OID, so diff shifts the
       // index past it.
       if (this.props.getProperty("IS_REMOTE").equalsIgnoreCase("true")){
        diff = 1;
       }
       logger.debug("Result Return");

       SnmpVar value = null;

       double incrementServiceUp ;
       SnmpPDU snmpPDU;
       SnmpCounter c;

       snmpPDU = ((SnmpPDU)rse.getResponse());
       Vector veb = snmpPDU.getVariableBindings();
       if (veb == null)
       {
        logger.debug(rse.getErrorString());
           return;
       }

       // A fresh vector for the baseline; later results update it in place by position.
       if (firstpolling)
       {
         prevaluemapping = new Vector();
       }

       // Bindings are matched by position: binding i+diff goes to field i, series i and stored
       // value i, so the three lists must be in the poller's OID order.
       for (int i = 0 ; i < (veb.size()-diff); i++)
       {
         // Every polled value is cast to a counter, since deltas are computed with counter
         // arithmetic.
         value = ((SnmpVarBind)veb.elementAt(i + diff)).getVariable();
         c = (SnmpCounter)value;
         ((JTextField)this.fieldArray.get(i)).setText(value.toString());
         // The first result only records baselines and plots 0, so the chart starts at the moment
         // polling began.
         if (firstpolling)
         {
           prevaluemapping.addElement(c);
           logger.debug( " " +c.longValue());
           ((TimeSeries)this.tsmapping.elementAt(i)).add(new Millisecond(), 0d);
         }
         else
         {
           // For example, a stored 1000 and a new value of 1600 give 600, plotted against the
           // current time, and 1600 becomes the new stored value.
           incrementServiceUp = c.getIncrement((SnmpCounter) prevaluemapping.elementAt(i));
           prevaluemapping.setElementAt(c, i);
           logger.debug(" " +c.longValue() +"   " );
           logger.debug("delta: " +incrementServiceUp);
           ((TimeSeries)this.tsmapping.elementAt(i)).add(new Millisecond(), incrementServiceUp);
         }
       }
       // Cleared after the whole response is handled, so every counter in this response was stored
       // as a baseline.
       this.firstpolling = false;

    }//end of Set result

    public void setStringResult(String value){}

    public void restartPoll(){
      snmpPoller.restartPolling();
    }

    /**
     * Only the SELECTED half of a change is handled, so each port switch runs once rather than
     * again for the deselected item.
     */
    public void portIdxCmb_itemStateChanged(ItemEvent itemEvent) {
       if (itemEvent.getStateChange() == ItemEvent.SELECTED)
        {
            Object obj = itemEvent.getItem();
            // GE1 maps to interface index 21 and GE2 to 22; any other item leaves the index
            // unchanged.
            if (obj.toString().equals("GE1"))
            {
            this.currentIfIndex = 21;
            }
            else if (obj.toString().equals("GE2"))
            {
            this.currentIfIndex = 22;
            }
           // Polling is stopped and series cleared before the refresh, so the charts and fields
           // show only the new port.
           stoppolling();
           initPanel();
           refresh();
        }
    }


    /**
     * Handles the outcome of the reset set: on timeout it stops and returns; otherwise it shows
     * any failure, refreshes, and resumes polling.
     */
    public void setResult(ConfigResultEvent configresultevent)
    {
        logger.debug("Config Result Return");
        Vector result = SNMPUtil.getConfigResult(configresultevent);
        // Success needs no message and goes straight on to the refresh below.
        if(SNMPUtil.isConfigSuccess(result))
        {
        }
        else{
            // On timeout, polling is stopped and Poll/Reset stay disabled. Only Refresh remains
            // usable.
            if (SNMPUtil.isTimeOut(result)) //set modal info here
            {
              SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
              pollBtn
                  .setEnabled(false);
              resetBtn
                  .setEnabled(false);
              setNormalCursor();
              refreshBtn.setEnabled(true);
              stoppolling();
                  return;

            }

            // Non-timeout failures are shown, but the refresh and resume below still run.
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
        // Reloads the field values after the set, whether it succeeded or failed.
        refresh();

        try {
        // Waits up to 5000 ms for that refresh, so polling resumes after the fields are refilled.
        refreshThread.join(5000);
        }
        catch (InterruptedException e) {
        }
        // polling is still true if a reset paused the poller, so it is restarted here with its
        // existing OID list.
        if (polling)
        {
            snmpPoller.restartPolling();
        }
        enableButton();
    }


     /**
     * Updates the look and feel and gives the charts the new background.
     */
    public void updateUI()
    {
       super.updateUI();
        // JPanel's constructor calls updateUI before the field initializers run, so the charts can
        // still be null here.
        if ( inchart != null)
        {
         inchart.setBackgroundPaint( this.getBackground() );
         outchart.setBackgroundPaint( this.getBackground() );
        }
    }


    /**
     * Pressing Enter on the focused Refresh button clicks it, but only while it is enabled.
     */
    void refreshBtn_keyReleased(KeyEvent keyEvent) {
	   if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER&&refreshBtn.isEnabled()){
	    refreshBtn.doClick();
	    }
    }

    /**
     * Same Enter-key handling for the Poll button.
     */
    void pollBtn_keyReleased(KeyEvent keyEvent) {
	   if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER&&pollBtn.isEnabled()){
	    pollBtn.doClick();
	    }
    }

}
