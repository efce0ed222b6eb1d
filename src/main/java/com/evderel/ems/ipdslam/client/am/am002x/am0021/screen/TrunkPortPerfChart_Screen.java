/*
 * Shows the in and out traffic counters of one of two trunk ports, GE1 or GE2, read over SNMP, and
 * charts how they change over time. Refresh runs a one-shot query of all ten counters on a
 * background thread and fills the read-only fields. Start Polling hands only the checked counters
 * to an SnmpPoller, whose responses come back through setResult(ResultEvent) and are plotted as
 * per-poll deltas on the time series. A hidden Reset button issues an SNMP set through SNMPUtil;
 * its outcome arrives in setResult(ConfigResultEvent), which refreshes and resumes polling.
 * Callers are expected to call setProperties and then customInit after construction, since
 * customInit configures the poller from those parameters and selects the port that triggers the
 * first refresh.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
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
 * Listens as a ResultListener for poll responses from snmpPoller and as a ConfigResultListener for
 * SET outcomes from miniDslamUtil; its PropertyChangeListener method does nothing.
 */
public final class TrunkPortPerfChart_Screen extends JPanel implements CustomInterface, PropertyChangeListener , ResultListener, ConfigResultListener{
    

    /**
     * Parameters from setProperties. startpolling and setResult read IS_REMOTE from it, so that
     * key must be present before polling starts, and remote polling also reads REMOTE_ID.
     */
    Properties props;
    /**
     * Interface index appended to every base OID; it starts at 1 and becomes 21 for GE1 or 22 for
     * GE2 when the port combo fires a selection.
     */
    int currentIfIndex=1;
    /**
     * Used for one-shot queries, the reset SET and status dialogs; it is created in jbInit.
     */
    SNMPUtil miniDslamUtil = null;
    /**
     * The latest refresh worker. It is volatile because each worker compares it with itself after
     * its blocking query to learn whether a newer refresh has replaced it.
     */
    private volatile Thread refreshThread=null;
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

    /**
     * The titled borders label the incoming counter group (jPanel6) and the outgoing one
     * (jPanel7).
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "IN");
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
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
    /**
     * Holds GE1 and GE2; portIdxCmb_itemStateChanged maps the selection to interface 21 or 22.
     */
    JComboBox portIdxCmb=new JComboBox();
    Border border5 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    Border border6 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    Border border7 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    GridLayout gridLayout1 = new GridLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border10 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    
    ChartPanel inchartpanel=null;
    ChartPanel outchartpanel=null;
    
    JFreeChart  inchart=null;
    JFreeChart  outchart=null;
    
    /**
     * Each direction has two collections: the octet series alone on the chart's primary axis, and
     * four packet series on a second axis, so packet counts are scaled apart from octet counts.
     */
    TimeSeriesCollection inoctsdataset=null;
    TimeSeriesCollection inpktsdataset=null;
    TimeSeriesCollection outoctsdataset=null;
    TimeSeriesCollection outpktsdataset=null;
    
    /**
     * Each series pairs with the field and checkbox that share its letter, for example inOTS with
     * inOctsFld and inOCB, as createPollOid wires them.
     */
    TimeSeries inOTS=null;
    TimeSeries outOTS=null;    
    TimeSeries inUTS=null;
    TimeSeries outUTS=null; 
    TimeSeries inMTS=null;
    TimeSeries outMTS=null; 
    TimeSeries inBTS=null;
    TimeSeries outBTS=null; 
    TimeSeries inDTS=null;
    TimeSeries outDTS=null;     
    
    /**
     * When true, setResult prints the raw counter values and deltas to standard output.
     */
    private boolean debug=false;
    private boolean registered=false;
    /**
     * Filled by setProperties; customInit hands it to miniDslamUtil, and initSnmpPoller reads the
     * SNMP target from it.
     */
    private ParameterObject po;
    /**
     * True between startpolling and stoppolling; reset and the config result handler check it to
     * decide whether to pause or restart the poller.
     */
    boolean polling=false;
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
     * Poll interval spinner, limited to 1..300 by the model set in jbInit.
     */
    JSpinner pollperied = new JSpinner();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Null when the no-argument constructor is used; passed as is to SnmpPoller and SNMPUtil.
     */
    private Applet applet;    
    
    /**
     * Created with auto-activation off, so nothing is polled until startpolling calls
     * restartPolling.
     */
    private SnmpPoller snmpPoller=null;
    /**
     * tsmapping, fieldArray and prevaluemapping run in parallel: entry i is the series, the field
     * and the last counter for the i-th polled OID, in the order createPollOid adds them.
     */
    Vector tsmapping=new Vector(10);
    Vector prevaluemapping=new Vector(10);
    /**
     * Base OIDs that end in a dot so the interface index can be appended. Entries 0 to 4 feed the
     * in fields and 5 to 9 the out fields, the same order refresh uses to fill them and
     * createPollOid uses to check the boxes.
     */
    String[] oids={".1.3.6.1.2.1.2.2.1.10.",".1.3.6.1.2.1.2.2.1.11.",".1.3.6.1.2.1.31.1.1.1.2.",
                    ".1.3.6.1.2.1.31.1.1.1.3.",".1.3.6.1.2.1.2.2.1.13.",
                    ".1.3.6.1.2.1.2.2.1.16.",".1.3.6.1.2.1.2.2.1.17.",
                    ".1.3.6.1.2.1.31.1.1.1.4.",".1.3.6.1.2.1.31.1.1.1.5.",
                    ".1.3.6.1.2.1.2.2.1.19."};
    /**
     * When true, the next poll result only records baseline counters and plots 0. startpolling and
     * reset set it; setResult clears it once varbinds have been processed.
     */
    private boolean firstpolling=true;    
    /**
     * Base OIDs of the checked counters, rebuilt by createPollOid on each start.
     */
    private String[] pollOids;
    private Vector fieldArray=new Vector();
  
    /**
     * Builds the UI with a null applet. An exception from jbInit is only printed, which leaves a
     * partly built panel.
     */
    public TrunkPortPerfChart_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Stores the applet before jbInit so that jbInit passes it to SnmpPoller and SNMPUtil.
     */
    public TrunkPortPerfChart_Screen(Applet applet) {
        this.applet=applet; 
        
        try {
            jbInit();
        }
        catch(Exception e) {	
          
            e.printStackTrace();
        }
    }
    
    /**
     * Standalone harness: shows the panel in a frame with debug output on and a PortIndex
     * property, then lets SNMPUtil.initForTest set it up.
     */
    public static void main(String[] args) {
        // If the look and feel cannot be set, the failure is ignored and the default stays.
        try {
            javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch(UnsupportedLookAndFeelException ex) {    
            ;
        }
        catch(IllegalAccessException ex) {    
            ;
        }
        catch(InstantiationException ex) {    
            ;
        }
        catch(ClassNotFoundException ex) {    
            ;
        }
        
        JFrame frame=new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        TrunkPortPerfChart_Screen panel=new TrunkPortPerfChart_Screen();
       
        panel.setDebug(true);
        frame.getContentPane().add(panel,BorderLayout.CENTER);
        Properties prop=new Properties();
        prop.setProperty("PortIndex","1");
        panel.setProperties(prop);
        SNMPUtil.initForTest(panel);
        
        
        frame.pack();
        frame.setVisible(true);
    }
    
    /**
     * Also forwards the flag to miniDslamUtil, which jbInit must already have created.
     */
    public void setDebug(boolean debug){
        this.debug=debug;
        miniDslamUtil.setDebug(debug);
    }
    
    /**
     * The order matters: the datasets must exist before the charts that wrap them, and the chart
     * panels must exist before they are added to jPanel8 and jPanel9 near the end.
     */
    private void jbInit() throws Exception {
        createInDataset();
	createOutDataset();      
        createInChart();
        createOutChart();
        
        // With auto-activation off, the poller stays idle until startpolling sets its OIDs and
        // calls restartPolling.
        snmpPoller=new SnmpPoller(applet);
        snmpPoller.setAutoActive(false);            
        snmpPoller.addResultListener(this);        

        // Created here so that setProperties, called after construction, has a holder to forward
        // parameters to.
        po=new ParameterObject();
        miniDslamUtil=new SNMPUtil(applet);        
        miniDslamUtil.setConfigResultListener(this);
        // Reset stays hidden; its handlers are still wired below.
        resetBtn.setVisible(false);
        this.setLayout(borderLayout1);
        refreshBtn.setFont(new Font("SansSerif", 0, 12));
        refreshBtn.setText("Refresh");
        // The key adapters make Enter click the focused button; see the keyReleased handlers at
        // the end.
        refreshBtn.addKeyListener(new TrunkPortPerfChart_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new PortBridgePerf_refreshBtn_actionAdapter(this));
        pollBtn.setFont(new Font("SansSerif", 0, 12));
        pollBtn.setText("Start Polling");
        pollBtn.addKeyListener(new TrunkPortPerfChart_Screen_pollBtn_keyAdapter(this));
        pollBtn.addActionListener(new PortBridgePerf_pollBtn_actionAdapter(this));
        resetBtn.setFont(new Font("SansSerif", 0, 12));
        resetBtn.setActionCommand("");
        resetBtn.setText("Reset");
        resetBtn.addKeyListener(new TrunkPortPerfChart_Screen_resetBtn_keyAdapter(this));
        resetBtn.addActionListener(new PortBridgePerf_resetBtn_actionAdapter(this));
        portIdxLbl.setFont(new Font("SansSerif", 0, 12));
        portIdxLbl.setText("Port:");

        jPanel2.setLayout(gridBagLayout3);
        jPanel4.setLayout(gridLayout1);
        jPanel6.setFont(new Font("SansSerif", 0, 12));
        jPanel6.setBorder(border2);
        jPanel6.setLayout(gridBagLayout1);
        jPanel7.setBorder(border4);
        jPanel7.setLayout(gridBagLayout2);
        jPanel3.setBorder(border7);
        jPanel2.setBorder(border10);
        jPanel1.setBorder(border6);
        jPanel1.setLayout(flowLayout1);
        jPanel4.setBorder(border8);
        inOctsLbl.setFont(new Font("SansSerif", 0, 11));
        inOctsLbl.setText("Octs (byte):");
        inOctsFld.setFont(new Font("SansSerif", 0, 12));
        inOctsFld.setMinimumSize(new Dimension(70, 24));
        inOctsFld.setPreferredSize(new Dimension(70, 24));
        inOctsFld.setEditable(false);
        inOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inUnicast.setFont(new Font("SansSerif", 0, 12));
        inUnicast.setText("Unicast Packets:");
        inUFld.setFont(new Font("SansSerif", 0, 12));
        inUFld.setEditable(false);
        inUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setFont(new Font("SansSerif", 0, 12));
        jLabel5.setText("Multicast Packets:");
        inMFld.setFont(new Font("SansSerif", 0, 12));
        inMFld.setEditable(false);
        inMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        inBFld.setFont(new Font("SansSerif", 0, 12));
        inBFld.setEditable(false);
        inBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setFont(new Font("SansSerif", 0, 12));
        jLabel6.setText("Broadcast Packets:");
        jLabel7.setFont(new Font("SansSerif", 0, 12));
        jLabel7.setText("Discarded Packets:");
        inDFld.setFont(new Font("SansSerif", 0, 12));
        inDFld.setEditable(false);
        inDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outOctsFld.setFont(new Font("SansSerif", 0, 12));
        outOctsFld.setEditable(false);
        outOctsFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setFont(new Font("SansSerif", 0, 12));
        jLabel8.setText("Octs (byte):");
        outUFld.setFont(new Font("SansSerif", 0, 12));
        outUFld.setEditable(false);
        outUFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setFont(new Font("SansSerif", 0, 12));
        jLabel9.setText("Unicast Packets:");
        jLabel10.setFont(new Font("SansSerif", 0, 12));
        jLabel10.setText("Multicast Packets:");
        outMFld.setFont(new Font("SansSerif", 0, 12));
        outMFld.setEditable(false);
        outMFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setFont(new Font("SansSerif", 0, 12));
        jLabel11.setText("Broadcast Packets:");
        outBFld.setFont(new Font("SansSerif", 0, 12));
        outBFld.setEditable(false);
        outBFld.setHorizontalAlignment(SwingConstants.RIGHT);
        outDFld.setFont(new Font("SansSerif", 0, 12));
        outDFld.setEditable(false);
        outDFld.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setFont(new Font("SansSerif", 0, 12));
        jLabel12.setText("Discarded Packets:");
        portIdxCmb.setFont(new Font("SansSerif", 0, 12));
       
        portIdxCmb.setMinimumSize(new Dimension(29, 24));
        portIdxCmb.setPreferredSize(new Dimension(100, 24));
         // Adding the first item selects GE1 before the item listener is attached, so no refresh
         // fires during construction; customInit triggers the first one.
         portIdxCmb.addItem("GE1");
         portIdxCmb.addItem("GE2");
        portIdxCmb.addItemListener(new PortBridgePerf_portIdxCmb_itemAdapter(this));

        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        jPanel5.setBorder(border9);
        jPanel5.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
  
        jPanel8.setLayout(borderLayout2);
        jPanel9.setLayout(borderLayout3);
        inOCB.setFont(new Font("SansSerif", 0, 12));
        inOCB.setText("Polling");
        inMCB.setFont(new Font("SansSerif", 0, 12));
        inMCB.setText("Polling");
        inBCB.setFont(new Font("SansSerif", 0, 12));
        inBCB.setText("Polling");
        inDCB.setFont(new Font("SansSerif", 0, 12));
        inDCB.setText("Polling");
        inUCB.setFont(new Font("SansSerif", 0, 12));
        inUCB.setText("Polling");
        outUCB.setFont(new Font("SansSerif", 0, 12));
        outUCB.setText("Polling");
        outMCB.setFont(new Font("SansSerif", 0, 12));
        outMCB.setText("Polling");
        outBCB.setFont(new Font("SansSerif", 0, 12));
        outBCB.setText("Polling");
        outDCB.setFont(new Font("SansSerif", 0, 12));
        outDCB.setText("Polling");
        
        outOCB.setFont(new Font("SansSerif", 0, 12));
        outOCB.setText("Polling");
        jLabel1.setFont(new Font("SansSerif", 0, 12));
        jLabel1.setText("Polling Period (sec):");
        pollperied.setPreferredSize(new Dimension(51, 24));
        // Initial value 1, minimum 1, maximum 300, step 1.
        SpinnerNumberModel SpinnerNumberModel=new SpinnerNumberModel(1,1,300,1);
        pollperied.setModel(SpinnerNumberModel);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(20);
        jPanel1.add(portIdxLbl, null);
        jPanel1.add(portIdxCmb, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(pollperied);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(pollBtn, null);
        jPanel3.add(resetBtn, null);
        jPanel4.add(jPanel6, null);
        jPanel4.add(jPanel7, null);        
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        
        jPanel5.add(jPanel8, null);
        jPanel8.add(inchartpanel,BorderLayout.CENTER);        
        jPanel5.add(jPanel9, null);
        jPanel9.add(outchartpanel,BorderLayout.CENTER);        

        // Column 0 holds the IN and OUT counter groups stacked by jPanel4's two-row grid; column 1
        // takes the extra width for the two charts.
        jPanel2.add(jPanel4          , new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel5          , new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));


        jPanel6.add(inOctsFld      , new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel6.add(inMFld      , new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUFld        , new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
       
        jPanel6.add(inBFld        , new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), -1000, 0));
        jPanel6.add(inDFld      , new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inOCB      , new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inUCB     , new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inBCB    , new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inDCB   , new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inMCB  , new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel6.add(inOctsLbl      , new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(inUnicast       , new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel5         , new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel6       , new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel6.add(jLabel7        , new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));


        jPanel7.add(outOctsFld     , new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(outUFld  , new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outMFld        , new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outBFld        , new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outDFld        , new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel8          , new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel9        , new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel10       , new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel11        , new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel12        , new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(outUCB    , new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outOCB      , new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 10, 0, 5), 0, 0));
        jPanel7.add(outMCB       , new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outBCB         , new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        jPanel7.add(outDCB       , new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        
        // jPanel5 is added a second time. AWT removes a component from its current parent before
        // adding it, so these constraints, with vertical fill, replace the ones given above.
        jPanel2.add(jPanel5          , new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        
    }
    
    
    /**
     * Builds the outgoing chart: octets on the default range axis, and the four packet series as
     * dataset 1 on a second range axis with its own renderer, both with integer tick units. The
     * flags after the dataset turn on the legend and tooltips and leave URLs off.
     */
    private void createOutChart(){
      outchart = ChartFactory.createTimeSeriesChart(
            null,"Time", "Octs (out)", outoctsdataset, true, true, false
        );
        final XYPlot outplot1 = outchart.getXYPlot();
        outplot1.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        outplot1.setDataset(1, outpktsdataset);
        final NumberAxis outaxis2 = new NumberAxis("Packets (out)");
        // The packet axis may start above zero, so small changes in packet counts stay visible.
        outaxis2.setAutoRangeIncludesZero(false);
        outaxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());        
        outplot1.setRangeAxis(1, outaxis2);
        outplot1.setRenderer(1, new StandardXYItemRenderer());
        outplot1.mapDatasetToRangeAxis(1, 1);
        
        outchartpanel = new ChartPanel(outchart,true);    
        outchartpanel.setPreferredSize(new Dimension(515,200));   
        outchartpanel.setMinimumSize(new Dimension(515,200));   
        // The gradient runs from white to red across the first 1000 pixels horizontally; updateUI
        // later replaces it with the panel background.
        outchart.setBackgroundPaint(new GradientPaint(0,0,Color.white,1000,0,Color.red));      
    }
    
     /**
      * Mirrors createOutChart for the incoming datasets and axis labels.
      */
     private void createInChart(){
        inchart = ChartFactory.createTimeSeriesChart(
            null,"Time", "Octs (in)", inoctsdataset, true, true, false
        );
        final XYPlot inplot1 = inchart.getXYPlot();
        inplot1.getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        inplot1.setDataset(1, inpktsdataset);
        final NumberAxis inaxis2 = new NumberAxis("Packets (in)");
        inaxis2.setAutoRangeIncludesZero(false);
        inaxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        inplot1.setRangeAxis(1, inaxis2);
        inplot1.setRenderer(1, new StandardXYItemRenderer());
        inplot1.mapDatasetToRangeAxis(1, 1);
        // The gradient set a few lines below overwrites this plain background, so the gradient
        // shows until updateUI runs.
        inchart.setBackgroundPaint(getBackground());
     
        inchartpanel = new ChartPanel(inchart, true);
        inchartpanel.setPreferredSize(new Dimension(515,200)); 
        inchartpanel.setMinimumSize(new Dimension(515,200)); 
        inchart.setBackgroundPaint(new GradientPaint(0,0,Color.white,1000,0,Color.red));      
        
     }
    
    /**
     * Creates the five outgoing series keyed by millisecond and groups them: octets alone in
     * outoctsdataset, the four packet series in outpktsdataset.
     */
    private void createOutDataset(){
        
        outOTS=new TimeSeries("Octs",Millisecond.class);
        // Each series keeps at most 120000 points (60*2000). JFreeChart drops the oldest points
        // beyond that limit, which at a 1-second interval is about 33 hours of samples.
        outOTS.setMaximumItemCount(60*2000);          
        outUTS=new TimeSeries("Unicats Packets",Millisecond.class);
        outUTS.setMaximumItemCount(60*2000);          
        outMTS=new TimeSeries("Multicast Packets",Millisecond.class);
        outMTS.setMaximumItemCount(60*2000);          
        outBTS=new TimeSeries("Broadcast Packets",Millisecond.class);
        outBTS.setMaximumItemCount(60*2000);          
        outDTS=new TimeSeries("Discarded Packets",Millisecond.class);
        outDTS.setMaximumItemCount(60*2000);          
        

        outoctsdataset=new TimeSeriesCollection();
        outoctsdataset.addSeries(outOTS);
        
        outpktsdataset=new TimeSeriesCollection();
        outpktsdataset.addSeries(outUTS);
        outpktsdataset.addSeries(outMTS);
        outpktsdataset.addSeries(outBTS);
        outpktsdataset.addSeries(outDTS);
    }

    /**
     * Mirrors createOutDataset for the incoming series, with the same 120000-point cap on each.
     */
    private void createInDataset(){
        
        inOTS=new TimeSeries("Octs",Millisecond.class);
        inOTS.setMaximumItemCount(60*2000);          
        inUTS=new TimeSeries("Unicats Packets",Millisecond.class);
        inUTS.setMaximumItemCount(60*2000);          
        inMTS=new TimeSeries("Multicast Packets",Millisecond.class);
        inMTS.setMaximumItemCount(60*2000);          
        inBTS=new TimeSeries("Broadcast Packets",Millisecond.class);
        inBTS.setMaximumItemCount(60*2000);          
        inDTS=new TimeSeries("Discarded Packets",Millisecond.class);
        inDTS.setMaximumItemCount(60*2000);          
        

        inoctsdataset=new TimeSeriesCollection();
        inoctsdataset.addSeries(inOTS);
        
        inpktsdataset=new TimeSeriesCollection();
        inpktsdataset.addSeries(inUTS);
        inpktsdataset.addSeries(inMTS);
        inpktsdataset.addSeries(inBTS);
        inpktsdataset.addSeries(inDTS);
    }
    
    
    /**
     * po is normally created by jbInit; the null check covers a constructor whose jbInit failed
     * before creating it.
     */
    public void setProperties(Properties props){
        this.props=props;
        if(po!=null)
            po.setParameters(props);    
    }   
    /**
     * Must follow setProperties. It passes po to miniDslamUtil, configures the poller from it,
     * then forces a port selection that runs the first refresh. A non-numeric PORT or SNMPVERSION
     * throws NumberFormatException from initSnmpPoller before any port is selected.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        initSnmpPoller();
        
        // Clearing the selection first makes the following setSelectedIndex always a change, so
        // itemStateChanged fires even when GE1 was already selected.
        portIdxCmb.setSelectedIndex(-1);
        int idx=1;
        // An absent portIndex, or 0, gives 1, and a value that does not parse leaves idx at 1
        // after printing the exception. Only 1 and 2 name an item: portIndex 2 selects GE2
        // (interface 22), while 3 makes setSelectedIndex throw IllegalArgumentException.
        try{
             String portindex=(String)po.getParameter("portIndex");
            if(portindex!=null){
                 idx=Integer.parseInt(portindex);
                if(idx==0)
                    idx=1;
            }else
                idx=1;
           
        }
        catch(Exception e){
            e.printStackTrace();
        }
          portIdxCmb.setSelectedIndex(idx-1);
      
    }  
    
    /**
     * Empties every field and every series, so the newly selected port's data is not mixed with
     * the previous port's.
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
        
        int c=0;
        
        // Guarded because an empty series would give the delete range 0 to -1. The end index of
        // delete is inclusive, so 0..c-1 removes all c items.
        if((c=inOTS.getItemCount())!=0)
            inOTS.delete(0, c-1);
         if((c=inUTS.getItemCount())!=0)
            inUTS.delete(0, c-1);
         if((c=inMTS.getItemCount())!=0)
            inMTS.delete(0, c-1);
         if((c=inBTS.getItemCount())!=0)
            inBTS.delete(0, c-1);
         if((c=inDTS.getItemCount())!=0)
            inDTS.delete(0, c-1);
         if((c=outOTS.getItemCount())!=0)
            outOTS.delete(0, c-1);
         if((c=outUTS.getItemCount())!=0)
            outUTS.delete(0, c-1);
         if((c=outMTS.getItemCount())!=0)
            outMTS.delete(0, c-1);
         if((c=outBTS.getItemCount())!=0)
            outBTS.delete(0, c-1);
         if((c=outDTS.getItemCount())!=0)
            outDTS.delete(0, c-1);
    }
    
    /**
     * Stops and releases the poller and drops this listener, so no more poll results arrive.
     * snmpPoller is null afterwards, so startpolling, restartPoll and reset must not run after
     * destroy.
     */
    public void destroy() {
        if(snmpPoller!=null){
            snmpPoller.stopPolling();
            snmpPoller.removeResultListener(this);  
            snmpPoller.releaseResources();  
            snmpPoller=null;
        }
	// A refresh worker still blocked on its query is stopped outright.
	if(refreshThread!=null && refreshThread.isAlive())
            refreshThread.stop();
      
    } 
    
    
    /**
     * Property change events are ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
       
    }

    /**
     * Also reached by Enter on the focused button, through refreshBtn_keyReleased and doClick.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        refresh();
    }
    
    /**
     * The query runs on its own thread so the SNMP wait does not block the event thread. Any
     * earlier refresh still running is interrupted first and its results are discarded, so only
     * one writes to the fields.
     */
    private void refresh(){
        // All three buttons stay disabled until the worker re-enables some or all of them,
        // depending on the outcome below.
        disableButton();
        if(refreshThread!=null && refreshThread.isAlive())
            refreshThread.interrupt();
        refreshThread=new Thread() {
            
	    public void run(){
	        // Builds the full instance OIDs, for example the first base OID plus 21 for GE1. All
	        // ten are queried in one multi-value request, whatever the checkboxes say.
	        String[] portOids=new String[oids.length];
                for(int index=0;index<portOids.length;index++)
                    portOids[index]=new StringBuffer().append(oids[index]).append(currentIfIndex).toString();                
                setBusyCursor();
                Object obj = miniDslamUtil.queryValues(portOids,null, SNMPUtil.QUERY_TYPE_MULTI);
                // A newer refresh replaced this one while the query was blocked, so this worker
                // returns early and leaves the cursor and buttons to the newer worker.
                if(refreshThread != Thread.currentThread())
                    return;
                setNormalCursor();
    	        if(obj == null) {
        	        // A null result means the query failed, and the error code chooses the message
        	        // and which buttons come back.
        	        int errCode = miniDslamUtil.getLastErrorCode();
                    {
                        // On timeout only Refresh is re-enabled, and any polling is stopped.
                        if(errCode == SNMPUtil.TIMEOUT) {
                            Window window = UIUtil.getWindow(jPanel1);
                            miniDslamUtil.showStatus(window,"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
                            refreshBtn.setEnabled(true);
                            if(polling)
                                stoppolling();
                        }else
                            if(errCode == SNMPUtil.NOSUCHVARIABLE)
                                miniDslamUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",portIdxCmb.getSelectedItem().toString()+" not created!", JOptionPane.ERROR_MESSAGE);
                            else {
                                // Any other error shows miniDslamUtil's error text and re-enables
                                // all buttons.
                                miniDslamUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                                enableButton();
                            }
                    }
            	}else {
                    // The result order follows portOids: entries 0 to 4 go to the in fields and 5
                    // to 9 to the out fields.
                    SnmpVar[] snmpVar=(SnmpVar[])obj;
                    inOctsFld.setText(snmpVar[0].toString());
                    inUFld.setText(snmpVar[1].toString());
                    inMFld.setText(snmpVar[2].toString());
                    inBFld.setText(snmpVar[3].toString());
                    inDFld.setText(snmpVar[4].toString());
                    outOctsFld.setText(snmpVar[5].toString());
                    outUFld.setText(snmpVar[6].toString());
                    outMFld.setText(snmpVar[7].toString());
                    outBFld.setText(snmpVar[8].toString());
                    outDFld.setText(snmpVar[9].toString());
                    enableButton();
                }  
            }
	    
        };
        refreshThread.start();        
    }

    public void pollBtn_actionPerformed(ActionEvent e) {
        
        // One button toggles between starting and stopping the poller, according to the polling
        // flag.
        if(polling)
             stoppolling();
        else 
            startpolling();
    }

    /**
     * Defaults are port 161, version 0, read community public, and a write community equal to the
     * read one. HOST is passed on as read. A PORT or SNMPVERSION that is not a number throws
     * NumberFormatException to the caller.
     */
    private void initSnmpPoller() throws NumberFormatException {
        String host=(String)po.getParameter("HOST");
        String readCommStr=(String)po.getParameter("COMMUNITY");
        String writeCommStr=(String)po.getParameter("WRITECOMMUNITY");
        String sPort=(String)po.getParameter("PORT");
        int port=161;
        String sVersion=(String)po.getParameter("SNMPVERSION");
        int version=0;
        if(sVersion!=null)
            version=Integer.parseInt(sVersion);
        
        if(readCommStr==null || readCommStr.length()==0)
            readCommStr="public";
        if(writeCommStr==null || writeCommStr.length()==0)
            writeCommStr=readCommStr;
        if(sPort!=null && sPort.length()!=0)
            port=Integer.parseInt(sPort);
        
        snmpPoller.setTargetHost(host);
        snmpPoller.setTargetPort(port);
        snmpPoller.setCommunity(readCommStr);
        snmpPoller.setWriteCommunity(writeCommStr);
        snmpPoller.setSnmpVersion(version);
    }

    /**
     * Only checked counters are polled. The poll OIDs are rebuilt on each start, so checkbox
     * changes take effect the next time polling starts.
     */
    private void startpolling(){
        createPollOid(); 
        if(pollOids == null || pollOids.length == 0) {
            miniDslamUtil.showStatus(UIUtil.getWindow(this),"Error", "Please select the parameters need to poll first.", "");
            return ;
        }     
        // IS_REMOTE must be present in props: if the key is missing, getProperty returns null and
        // this call throws.
        if(props.getProperty("IS_REMOTE").equalsIgnoreCase("true")){
            if(pollOids == null || pollOids.length == 1) {
                miniDslamUtil.showStatus(UIUtil.getWindow(this),"Error", "Please select the parameters need to poll first.", "");
                return;	
            }
        }
        // Setting firstpolling makes the first result a baseline instead of a delta.
        polling=true;
        firstpolling=true;
        pollBtn.setText("Stop Polling");
        String[] eachObject=null;
            // a remote unit is polled with one extra leading OID for its remote id
            if(props.getProperty("IS_REMOTE").equalsIgnoreCase("true")){
                eachObject=new String[pollOids.length+1];
                eachObject[0]=new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.1.26.1.1.5.").append(props.getProperty("REMOTE_ID")).append(".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0").toString();
                // Filling from index+1 keeps the remote id OID at position 0, where setResult
                // skips it.
                for(int index=0;index<pollOids.length;index++)
                    eachObject[index+1]=new StringBuffer().append(pollOids[index]).append(currentIfIndex).toString();
            }
            else{
                 eachObject=new String[pollOids.length];
                // With the in-octets and out-octets boxes checked on GE1, for example, the list is
                // oids[0]+21 and oids[5]+21.
                for(int index=0;index<eachObject.length;index++)
                    eachObject[index]=new StringBuffer().append(pollOids[index]).append(currentIfIndex).toString();
            }
        snmpPoller.setObjectIDList(eachObject);
        // The spinner value is read only here, so changing it while polling has no effect until
        // the next start.
        snmpPoller.setPollInterval(((Integer)pollperied.getValue()).intValue());
        // Starts the poller that jbInit left idle, or restarts it with the new OID list.
        snmpPoller.restartPolling();       
    }
    /**
     * Adds entries in a fixed order, in O, U, M, B, D and then out, so index i in pollOids,
     * tsmapping and fieldArray always names the same counter; setResult depends on that alignment.
     */
    private void createPollOid(){
        Vector oidStr = new Vector();
        tsmapping.clear();
        fieldArray.clear();

        if(inOCB.isSelected()){
            oidStr.add(oids[0]);
            tsmapping.add(inOTS);
            fieldArray.add(inOctsFld);
        }

        if(inUCB.isSelected()){
            oidStr.add(oids[1]);
            tsmapping.add(inUTS);
            fieldArray.add(inUFld);
        }
        if(inMCB.isSelected()){
            oidStr.add(oids[2]);
            tsmapping.add(inMTS);
            fieldArray.add(inMFld);
        }
        if(inBCB.isSelected()){
            oidStr.add(oids[3]);
            tsmapping.add(inBTS);
            fieldArray.add(inBFld);
        }
        if(inDCB.isSelected()){
            oidStr.add(oids[4]);
            tsmapping.add(inDTS);
            fieldArray.add(inDFld);
        }
        if(outOCB.isSelected()){
            oidStr.add(oids[5]);
            tsmapping.add(outOTS);
            fieldArray.add(outOctsFld);
        }
        if(outUCB.isSelected()){
            oidStr.add(oids[6]);
            tsmapping.add(outUTS);
            fieldArray.add(outUFld);
        }

        if(outMCB.isSelected()){
            oidStr.add(oids[7]);
            tsmapping.add(outMTS);
            fieldArray.add(outMFld);
        }
        if(outBCB.isSelected()){
            oidStr.add(oids[8]);
            tsmapping.add(outBTS);
            fieldArray.add(outBFld);
        }
        if(outDCB.isSelected()){
            oidStr.add(oids[9]);
            tsmapping.add(outDTS);
            fieldArray.add(outDFld);
        }
        // The array is empty when no box is checked; startpolling reports that case.
        pollOids = new String[oidStr.size()];
        for(int index = 0; index < pollOids.length; index++){
            pollOids[index] = (String)oidStr.elementAt(index);
        }    
    }
   /**
    * Does nothing unless polling. firstpolling is left alone because startpolling and reset set it
    * before the next baseline.
    */
   final void stoppolling(){
        if(polling){
            polling=false;
            pollBtn.setText("Start polling");
             snmpPoller.stopPolling();

        }
    }

    /**
     * The buttons stay disabled and the cursor busy until reset fails or
     * setResult(ConfigResultEvent) handles the SET outcome.
     */
    public void resetBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        disableButton(); 
        reset();           
    }

    
    
   private void disableButton(){
        refreshBtn.setEnabled(false);
        pollBtn.setEnabled(false);
        resetBtn.setEnabled(false);
    }
   
   /**
    * Also called from the refresh worker thread and from the config result callback.
    */
   final void enableButton(){
        refreshBtn.setEnabled(true);
        pollBtn.setEnabled(true);
        resetBtn.setEnabled(true);
    }
   
    /**
     * Pauses polling and marks the next poll as a baseline, so the first result after the SET is
     * plotted as 0 instead of compared with counters read before it.
     */
    private void reset() {
         if(polling){
             snmpPoller.stopPolling();
             firstpolling=true;
         }
         // Writes the integer 1 to this enterprise object for the current interface, for example
         // with suffix 21 for GE1.
         String oid=new StringBuffer().append(".1.3.6.1.4.1.4900.1.2.10.6.5.1.2.").append(currentIfIndex).toString();
                        SnmpInt snmpInt=new SnmpInt(1);
                        try{
                             miniDslamUtil.setValues(oid,snmpInt,"PortBridgePerfReset");      
                                             
                        }catch(Exception e ){                              
                            // When setValues throws, the paused poller resumes and the buttons
                            // re-enable here; otherwise they wait for
                            // setResult(ConfigResultEvent).
                            e.printStackTrace();     
                             if(polling)
                                snmpPoller.restartPolling();
                             enableButton();
                        }
   }

    final void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }
    
    final void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Ignored; polled values are read from the whole PDU in setResult(ResultEvent).
     */
    public void setNumericResult(long result) {
     
    }

    /**
     * Called by snmpPoller for each poll. Varbinds after any skipped remote id line up with
     * fieldArray and tsmapping by index, and each value must be an SnmpCounter, or the cast below
     * throws.
     */
    public void setResult(ResultEvent resultevent) {
        // remote polls carry the remote id varbind first; skip it
        int skiplength=0;
        if(props.getProperty("IS_REMOTE").equalsIgnoreCase("true"))
            skiplength=1;
        if(debug)
            System.out.println("Result Return");
        SnmpPDU response = (SnmpPDU)resultevent.getResponse();
        Vector snmpvbs = response.getVariableBindings();
                
        // With no varbinds only the error string is printed, and firstpolling is left unchanged,
        // so if no baseline was recorded yet, the next good result still becomes one.
        if(snmpvbs == null) {
            System.out.println(resultevent.getErrorString());
        }else {
        	SnmpVarBind snmpvb = null;
        	SnmpVar snmpvar = null;
        
        	// A fresh vector on the first result, so the baselines are appended from index 0.
        	if(firstpolling)
        	    prevaluemapping =new Vector();
            
        	// For a remote unit polling two counters, for example, three varbinds arrive, the loop
        	// runs for index 0 and 1, and it reads varbinds 1 and 2.
        	for(int index=0;index<snmpvbs.size()-skiplength;index++){
            	    snmpvb = (SnmpVarBind)snmpvbs.elementAt(index+skiplength);
            	    snmpvar=snmpvb.getVariable();
            	    SnmpCounter tempSnmpCounter=(SnmpCounter)snmpvar;
            	    ((JTextField)fieldArray.get(index)).setText(snmpvar.toString());
			
                    // The first result plots 0 for every counter, because there is no previous
                    // value to subtract.
                    if(firstpolling){
                        prevaluemapping.addElement(tempSnmpCounter);
                        if(debug)
                            System.out.print(" "+tempSnmpCounter.longValue());
                         ((TimeSeries)tsmapping.elementAt(index)).add(new Millisecond(),0.0);
                    }else {
                        // The plotted value is the change since the previous poll, not a
                        // per-second rate: readings of 1000 and then 1500 plot 500 whether the
                        // interval is 1 or 5 seconds.
                        double delta = tempSnmpCounter.getIncrement((SnmpCounter)prevaluemapping.elementAt(index));
                        // The newest reading becomes the base for the next delta.
                        prevaluemapping.setElementAt(tempSnmpCounter,index);
                        if(debug){
                            System.out.print(" "+tempSnmpCounter.longValue()+"   ");
                            System.out.println("delta: " + delta);
                        }
                         ((TimeSeries)tsmapping.elementAt(index)).add(new Millisecond(), delta);
                    }
            	}
               // Reached only when varbinds arrived, so a failed poll never ends the baseline
               // phase.
               firstpolling=false;
               if(debug)
                    System.out.print("\n");
                
            }
            
        }

    /**
     * Ignored; polled values are read from the PDU in setResult(ResultEvent).
     */
    public void setStringResult(String s) {
    }

    /**
     * Resumes the poller with its current OID list and interval; snmpPoller must not yet have been
     * released by destroy.
     */
    public void restartPoll() {
        snmpPoller.restartPolling();
    }

    /**
     * JComboBox fires DESELECTED for the old item and SELECTED for the new one, so only SELECTED
     * is handled. An item other than GE1 or GE2 keeps the previous index.
     */
    public void portIdxCmb_itemStateChanged(ItemEvent e) {
        if(e.getStateChange()==ItemEvent.SELECTED){
          Object obj=e.getItem();          
          if(obj.toString().equals("GE1"))
              currentIfIndex=21;
          else if(obj.toString().equals("GE2"))
              currentIfIndex=22;
          // Polling stops and the charts are cleared so samples from different ports are not
          // mixed. The user must start polling again, while the refresh fills the fields for the
          // new port.
          stoppolling();
          initPanel();
          refresh();
        }
    }
    
    /**
     * Handles the outcome of the SET issued by reset, delivered through the listener that jbInit
     * registered on miniDslamUtil.
     */
    public void setResult(ConfigResultEvent e) {

        System.out.println("Config Result Return");
        Vector configResult = miniDslamUtil.getConfigResult(e);
        // On timeout the handler returns early; a failure of any other kind is shown and then
        // handled like success below.
        if(!miniDslamUtil.isConfigSuccess(configResult)){
            if(miniDslamUtil.isTimeOut(configResult)) {
                miniDslamUtil.showStatus(UIUtil.getWindow(this),"Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                pollBtn.setEnabled(false);
                resetBtn.setEnabled(false);
                // As after a timed-out refresh, only Refresh is usable and polling is stopped.
                setNormalCursor();
                refreshBtn.setEnabled(true);
                stoppolling();
                return;
           }         
           else    
                miniDslamUtil.showSingleConfigResult(UIUtil.getWindow(this),configResult);
        }
	 // Refreshes the fields, then blocks this callback's thread for up to 5000 ms waiting for that
	 // worker before resuming polling. An interrupt ends the wait early and is ignored.
	 refresh();
        try{
            refreshThread.join(5000);
        }
        catch(InterruptedException ie){
        }
        // Resumes the poller that reset paused. firstpolling was set there, so the next result is
        // a new baseline.
        if(polling){
            snmpPoller.restartPolling();
          
        }
        // Enables all buttons here, whichever branch the refresh took.
        enableButton();
    }

    /**
     * JPanel's constructor calls updateUI before this class's fields are set, and a look-and-feel
     * change calls it again; the null check skips the first case. The charts then take the panel
     * background, replacing the gradient.
     */
    public void updateUI() {
        super.updateUI();
         if(inchart!=null){
            inchart.setBackgroundPaint(getBackground());
            outchart.setBackgroundPaint(getBackground());
        }
    }

    /**
     * Enter on a focused, enabled button clicks it through doClick, which runs the same action
     * listener as a mouse click.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    /**
     * Same Enter handling for the poll button, so Enter toggles polling.
     */
    void pollBtn_keyReleased(KeyEvent e) {
         if(e.getKeyCode()==KeyEvent.VK_ENTER){
             if(pollBtn.isEnabled())
                pollBtn.doClick();
        }
    }

    /**
     * Same Enter handling for the hidden reset button, which only applies if the button is made
     * visible and focusable.
     */
    void resetBtn_keyReleased(KeyEvent e) {
         if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(resetBtn.isEnabled())
                resetBtn.doClick();
        }
    }
    
}
