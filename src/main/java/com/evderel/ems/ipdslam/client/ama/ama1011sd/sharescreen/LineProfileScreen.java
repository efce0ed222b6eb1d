/*
 * Swing panel that reads and edits one DSL port's line profile and administrative status over
 * SNMP. Choosing one of 48 ports, or pressing Refresh, clears the fields and calls getValue.
 * getValue fetches 30 values in three synchronous batches, and setQueryResult fills the widgets
 * and stores the device values in oldLineProfile. Submit checks the fields with inRange,
 * getConfigOIDAndValue diffs them against oldLineProfile, and haveAndSavedConfigParameter queues
 * the changed groups in snmpUtil, bracketing them with a port disable and re-enable when the port
 * is up. setResult receives the write outcome and, on success, re-reads the port so oldLineProfile
 * again mirrors the device.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own listener in three ways. ParameterInit registers it with snmpUtil, so SNMP set
 * outcomes arrive in setResult. setParameterObject registers it with the parameter object. A
 * Boolean property change either reloads the port through customInit or disables the three action
 * buttons. The host drives it through setProperties, setParameterObject, customInit and destroy.
 */
public class LineProfileScreen extends JPanel implements CustomInterface, PropertyChangeListener, ParameterChangeListener, ConfigResultListener{
    
    /**
     * Debug flag handed to CommitScreen.showCommitDialog; setDebug also forwards it to the query
     * object.
     */
    private boolean isDebug = false;
    private boolean registered = false;
    /**
     * First source consulted by getParameter and handed to snmpUtil and query in customInit.
     * setParameterObject replaces it and destroy sets it to null. getParameter skips it when null,
     * but customInit dereferences it without a check, so customInit must not run after destroy.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Both helpers are created in ParameterInit, which jbInit calls last, so they are null only
     * while the constructor is running. snmpUtil does the batched reads in getValue and collects
     * grouped sets. query does the synchronous port-status read and feeds QueryAdapter.
     */
    private SNMPUtil snmpUtil = null;
    private AskeyDataQuery query = null;
    
    /**
     * Stays null with the no-argument constructor, as in main. getParameter then falls back to
     * Utility.getParameter instead of applet parameters.
     */
    private Applet applet = null;
    /**
     * Baseline of the device's current profile, used so that only changed values are sent.
     * setQueryResult and QueryAdapter fill slots 0-27: 0 line type, 1 coding type, 2 PSD mask, 3
     * rate mode, 4-10 ATUC margins and shift times, 11-14 ATUC fast min, fast max, interleaved min
     * and interleaved max in bps, 15 ATUC delay, 16-22 ATUR margins and times, 23-26 ATUR rates in
     * the same order, 27 ATUR delay. Slots 28 and 29 are not written.
     */
    private int[] oldLineProfile = new int[30];
    /**
     * The two trailing index parts of the ATM PVC OID, which setQueryOIDs appends after the ATM
     * interface index when gotEncapType is true.
     */
    private int[] pvc = new int[2];
    private boolean gotEncapType = false;
    private boolean timeout = false;
    /**
     * True when the last submit found the port up or the last cfgStatus call enabled it.
     * cfgAnnexType and cfgAtucCfgAndStartBin then append a re-enable (value 1) of the port's admin
     * status to their set.
     */
    private boolean portAdminStatus = false;
    private static final boolean DISABLE = false;
    private static final boolean ENABLE = true;
    private boolean standardChanged = false;
    /**
     * Five OID/value vector pairs, index-aligned within each pair. getConfigOIDAndValue clears and
     * refills them on every call and returns them by reference in slots 2-9. Pair 2 holds the
     * coding type, pair 3 holds rate columns sent apart from the main group, and pair 4 holds the
     * per-ATM-interface rate in Kbps. Because they are fields, cfgAnnexType and
     * cfgAtucCfgAndStartBin see whatever the last build left in pair 2.
     */
    private Vector oid2Vec = new Vector();
    private Vector var2Vec = new Vector(); 
    private Vector oid3Vec = new Vector();
    private Vector var3Vec = new Vector(); 
    private Vector oid4Vec = new Vector();
    private Vector var4Vec = new Vector(); 
    private Vector oid5Vec = new Vector();
    private Vector var5Vec = new Vector();    
    
    //current device type
    private int deviceType = 3;
    
    //options and values for the combo boxes
    private String[] standardOption = {"adsl", "adsl2", "adsl2Plus", "readsl2", "adsl2Auto",
    "adsl2PlusAuto"};
    /**
     * Parallel to standardOption: option i has device value standerdValue[i]. getTransAtucConfig
     * and the coding-type choice in getConfigOIDAndValue compare against entries by position, so
     * reordering either array changes their results.
     */
    private int[] standerdValue = {4, 26, 27, 28, 29, 30}; 
    
    /**
     * Each option array pairs by position with the value array after it. ParameterInit adds
     * options to the combo boxes in array order, so a combo index is also the index into the value
     * array. getCbxIndexByValue and getValueByCbxIndex rely on that.
     */
    private String[] lineTypeOption = {"fastOnly", "interleavedOnly"};
	private int[] lineTypeValue = {2, 3};
    
    private String[] codingTypeOption = {"other", "dmt", "cap", "qam"};
	private int[] codingTypeValue = {1, 2, 3, 4};
    
    private String[] psdMskTypeOption = {"adsl", "hsadslM1", "hsadslM2", "msk2Rfi", "flatMskRfi",
    "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1", "adsl2NonovlpM2", "adsl2NonovlpFalt"};
	/**
	 * Example of the pairing: a device value of 32771 is found at index 4, so setQueryResult
	 * selects flatMskRfi, and selecting flatMskRfi sends 32771 back.
	 */
	private int[] psdMskTypeValue = {0, 3, 4, 32768, 32771, 32772, 49152, 275, 291, 259};
    
    private String[] rateModeOption = {"fixed", "adaptAtStartup", "adaptAtRuntime"};
	private int[] rateModeValue = {1, 2, 3};
    
    private String[] dmtConfModeOption = {"ecMode", "fdmMode"};
	private int[] dmtConfModeValue = {0, 1};
    
    private String[] dmtOperationOption = {"on", "off"};
	private int[] dmtOperationValue = {0, 1};	
    
    /**
     * Used only to turn the device's admin status into the text shown in portStatusTF; a value
     * outside 1-3 shows an empty field.
     */
    private String[] adminStatusOption = {"enabled", "disabled", "testing"};
	private int[] adminStatusValue = {1, 2, 3};
    
    private String[] encapsOption = {"vcMultiplexRoutedProtocol", "vcMultiplexBridgedProtocol8023", 
    "vcMultiplexBridgedProtocol8025", "vcMultiplexBridgedProtocol8026", "vcMultiplexLANemulation8023", 
    "vcMultiplexLANemulation8025", "llcEncapsulation", "multiprotocolFrameRelaySscs", "other", 
    "unknown"};
	private int[] encapsValue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox portComb = new JComboBox();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border3 = new TitledBorder(border2,"Line Interface");
    Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border5 = new TitledBorder(border4,"ATUR");
    Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border7 = new TitledBorder(border6,"ATUC");
    JLabel jLabel4 = new JLabel();
    JTextField portStatusTF = new JTextField();
    JLabel jLabel6 = new JLabel();
    JComboBox lineTypeCombx = new JComboBox();
    JLabel jLabel7 = new JLabel();
    JComboBox psdTypeCombx = new JComboBox();
    JPanel jPanel8 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
    
	JLabel jLabel8 = new JLabel();
    JComboBox rateModeCombx = new JComboBox();
    JComboBox dmtModeCombx = new JComboBox();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
	
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border9 = new TitledBorder(border8,"SNR Margin(dB/10)");
    Border border10 = BorderFactory.createEmptyBorder();
    Border border11 = new TitledBorder(border10,"Min Time(sec)");
    Border border12 = BorderFactory.createEmptyBorder();
    Border border13 = new TitledBorder(border12,"Tx Rate(Kbps) and Delay(ms)");
    
    JLabel jLabel11 = new JLabel();
    JTextField atucTargetMarginTF = new JTextField();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JTextField atucMaxMarginTF = new JTextField();
    JTextField atucMinMarginTF = new JTextField();
    JTextField atucUpMarginTF = new JTextField();
	JTextField atucDnMarginTF = new JTextField();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    
	JTextField atucUpTimeTF = new JTextField();
    JTextField atucDnTimeTF = new JTextField();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    
	/**
	 * Spinners hold rates in Kbps. getConfigOIDAndValue multiplies by 1000 to compare with and
	 * write the device's bps values, and setQueryResult divides the stored bps by 1000 to display
	 * them. Example: 640000 on the device shows as 640.
	 */
	NumberJSpinner atucMinRateSP = new NumberJSpinner(32, 32, 28000, 32, "");
	NumberJSpinner atucMaxRateSP = new NumberJSpinner(32, 32, 28000, 32, "");
	JTextField atucMaxDelayTF = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border15 = new TitledBorder(border14,"Min Time(sec)");
    Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border17 = new TitledBorder(border16,"Tx Rate(Kbps) and Delay(ms)");
    
    JPanel jPanel12 = new JPanel();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border19 = new TitledBorder(border18,"SNR Magin(dB/10)");
    Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border21 = new TitledBorder(border20,"Min Time(sec)");
    Border border22 = BorderFactory.createEmptyBorder();
    Border border23 = new TitledBorder(border22, "Tx Rate(Kbps) and Delay(ms)");
    
	JLabel jLabel21 = new JLabel();
    JTextField aturTargetMarginTF = new JTextField();
    JLabel jLabel22 = new JLabel();
    JTextField aturMaxMarginTF = new JTextField();
    JLabel jLabel23 = new JLabel();
    JTextField aturMinMarginTF = new JTextField();
    JLabel jLabel24 = new JLabel();
    JTextField aturUpMarginTF = new JTextField();
    JLabel jLabel25 = new JLabel();
    JTextField aturDnMarginTF = new JTextField();
    
	JLabel jLabel26 = new JLabel();
    JLabel jLabel27 = new JLabel();
    JTextField aturUpTimeTF = new JTextField();
    JTextField aturDnTimeTF = new JTextField();
    JLabel jLabel28 = new JLabel();
    JLabel jLabel29 = new JLabel();
    JLabel jLabel30 = new JLabel();
    
	/**
	 * The ATUR spinners share the 2784 upper limit that inRange checks for the ATUR rates.
	 */
	NumberJSpinner aturMinRateSP = new NumberJSpinner(32, 32, 2784, 32, "");
	NumberJSpinner aturMaxRateSP = new NumberJSpinner(32, 32, 2784, 32, "");
	JTextField aturMaxDelayTF = new JTextField();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    Border border24 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border25 = new TitledBorder(border24,"TX Rate(Kbps) and Delay(ms)");
    Border border26 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border27 = new TitledBorder(border26,"TX Rate(Kbps) and Delay(ms)");
    
    /**
     * Refresh, Submit and Commit are disabled by clearScreen and customInit. They are turned back
     * on by setQueryResult, by QueryAdapter, and by the failure paths of setResult and
     * submitBtn_actionPerformed.
     */
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    Border border28 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border29 = new TitledBorder(border28,"ATUC");
    Border border30 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border31 = new TitledBorder(border30,"ATUR");
    /**
     * Start disabled; setQueryResult enables them according to the admin status read from the
     * device.
     */
    JButton disableBtn = new JButton();
    JButton enableBtn = new JButton();
    BorderLayout borderLayout4 = new BorderLayout();
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Leaves applet null, so parameters come from the parameter object or from Utility. An
     * exception from jbInit is only printed, which leaves a partly built panel.
     */
    public LineProfileScreen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Keeps the applet for getParameter and hands it to SNMPUtil, AskeyDataQuery and CommitScreen.
     */
    public LineProfileScreen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Standalone test launcher. setDebug must follow construction, because query is created by
     * ParameterInit inside jbInit. SNMPUtil.initForTest is given the panel before the frame is
     * shown.
     */
    public static void main(String args[]) {
        LineProfileScreen ls = new LineProfileScreen();
        ls.setDebug(true);
        SNMPUtil.initForTest(ls);
        
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(ls, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Builds the widget tree: a top row for port selection and status, a center holding line-type
     * settings plus the ATUC and ATUR groups, and a bottom button bar. Each numeric text field
     * gets a key handler that drops non-digits and a focus handler that clamps to the range in its
     * tooltip. ParameterInit is called last, after every widget exists.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        // setScreenSize runs right after this and replaces the 780x460 preferred size with
        // 790x560, so the later call wins.
        this.setPreferredSize(new Dimension(780, 460));
		setScreenSize();
        jLabel1.setText("Port: ");
        jPanel2.setLayout(borderLayout2);
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setBorder(border1);
        jPanel4.setBorder(border29);
        jPanel4.setLayout(borderLayout3);
        jPanel5.setBorder(border31);
        jPanel5.setPreferredSize(new Dimension(678, 200));
        jPanel5.setLayout(gridLayout3);
        jPanel6.setBorder(border3);
        jPanel6.setPreferredSize(new Dimension(608, 59));
        jPanel6.setLayout(gridBagLayout1);
        jLabel4.setText("Port Status: ");
        jLabel6.setText("Line Type: ");
        jLabel7.setText("Psd Mask Type: ");
        jLabel8.setText("Rate Mode: ");
        
		jPanel8.setLayout(gridLayout2);
        jPanel9.setBorder(border9);
        jPanel9.setLayout(gridBagLayout3);
        jPanel10.setBorder(border15);
		jPanel10.setLayout(gridBagLayout4);
        jPanel11.setBorder(border25);
		jPanel11.setLayout(gridBagLayout5);
        jLabel11.setText("Target SNR Margin: ");
        jLabel12.setText("Max SNR Margin: ");
        jLabel13.setText("Min SNR Margin:");
        jLabel14.setText("UpShift SNR Margin: ");
        jLabel15.setText("DnShift SNR Margin: ");
        // Each tooltip states the range that the field's focusLost handler clamps to and that
        // inRange checks on submit; keep all three in step when changing a limit.
        atucDnMarginTF.setToolTipText("0~310");
        atucDnMarginTF.setText("");
        atucDnMarginTF.addKeyListener(new LineProfileScreen_atucDnMarginTF_keyAdapter(this));
        atucDnMarginTF.addFocusListener(new LineProfileScreen_atucDnMarginTF_focusAdapter(this));
        jLabel16.setText("UpShift Time: ");
        jLabel17.setText("DnShift Time: ");
        jLabel18.setToolTipText("");
        jLabel18.setText("Min TX Rate: ");
        jLabel19.setText("Max TX Rate: ");
        jLabel20.setText("Max Interleave Delay: ");
        jPanel12.setBorder(border19);
		jPanel12.setLayout(gridBagLayout6);
        jPanel13.setBorder(border21);
		jPanel13.setLayout(gridBagLayout7);
        jPanel14.setBorder(border27);
		jPanel14.setLayout(gridBagLayout8);
        jLabel21.setText("Target SNR Margin:");
        jLabel22.setText("Max SNR Margin: ");
        jLabel23.setText("Min SNR Margin:");
        jLabel24.setText("UpShift SNR Margin: ");
        jLabel25.setText("DnShift SNR Margin: ");
        jLabel26.setText("UpShift Time: ");
        jLabel27.setText("DnShift Time: ");
        jLabel28.setText("Min TX Rate: ");
        jLabel29.setText("Max TX Rate: ");
        jLabel30.setText("Max Interleave Delay: ");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new LineProfileScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LineProfileScreen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new LineProfileScreen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new LineProfileScreen_submitBtn_actionAdapter(this));
        
		commitBtn.setText("Commit");
        commitBtn.addKeyListener(new LineProfileScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new LineProfileScreen_commitBtn_actionAdapter(this));
        atucTargetMarginTF.setToolTipText("0~310");
        atucTargetMarginTF.addKeyListener(new LineProfileScreen_atucTargetMarginTF_keyAdapter(this));
        atucTargetMarginTF.addFocusListener(new LineProfileScreen_atucTargetMarginTF_focusAdapter(this));
        atucMaxMarginTF.setToolTipText("0~310");
        atucMaxMarginTF.addKeyListener(new LineProfileScreen_atucMaxMarginTF_keyAdapter(this));
        atucMaxMarginTF.addFocusListener(new LineProfileScreen_atucMaxMarginTF_focusAdapter(this));
        atucMinMarginTF.setToolTipText("0~310");
        atucMinMarginTF.addKeyListener(new LineProfileScreen_atucMinMarginTF_keyAdapter(this));
        atucMinMarginTF.addFocusListener(new LineProfileScreen_atucMinMarginTF_focusAdapter(this));
        atucUpMarginTF.setToolTipText("0~310");
        atucUpMarginTF.addKeyListener(new LineProfileScreen_atucUpMarginTF_keyAdapter(this));
        atucUpMarginTF.addFocusListener(new LineProfileScreen_atucUpMarginTF_focusAdapter(this));
        aturTargetMarginTF.setToolTipText("0~310");
        aturTargetMarginTF.addKeyListener(new LineProfileScreen_aturTargetMarginTF_keyAdapter(this));
        aturTargetMarginTF.addFocusListener(new LineProfileScreen_aturTargetMarginTF_focusAdapter(this));
        aturMaxMarginTF.setToolTipText("0~310");
        aturMaxMarginTF.addKeyListener(new LineProfileScreen_aturMaxMarginTF_keyAdapter(this));
        aturMaxMarginTF.addFocusListener(new LineProfileScreen_aturMaxMarginTF_focusAdapter(this));
        aturMinMarginTF.setToolTipText("0~310");
        aturMinMarginTF.setText("");
        aturMinMarginTF.addKeyListener(new LineProfileScreen_aturMinMarginTF_keyAdapter(this));
        aturMinMarginTF.addFocusListener(new LineProfileScreen_aturMinMarginTF_focusAdapter(this));
        aturUpMarginTF.setToolTipText("0~310");
        aturUpMarginTF.setText("");
        aturUpMarginTF.addKeyListener(new LineProfileScreen_aturUpMarginTF_keyAdapter(this));
        aturUpMarginTF.addFocusListener(new LineProfileScreen_aturUpMarginTF_focusAdapter(this));
        aturDnMarginTF.setToolTipText("0~310");
        aturDnMarginTF.addKeyListener(new LineProfileScreen_aturDnMarginTF_keyAdapter(this));
        aturDnMarginTF.addFocusListener(new LineProfileScreen_aturDnMarginTF_focusAdapter(this));
        atucUpTimeTF.setToolTipText("0~16383");
        atucUpTimeTF.addKeyListener(new LineProfileScreen_atucUpTimeTF_keyAdapter(this));
        atucUpTimeTF.addFocusListener(new LineProfileScreen_atucUpTimeTF_focusAdapter(this));
        atucDnTimeTF.setToolTipText("0~16383");
        atucDnTimeTF.addKeyListener(new LineProfileScreen_atucDnTimeTF_keyAdapter(this));
        atucDnTimeTF.addFocusListener(new LineProfileScreen_atucDnTimeTF_focusAdapter(this));
        aturUpTimeTF.setToolTipText("0~16383");
        aturUpTimeTF.addKeyListener(new LineProfileScreen_aturUpTimeTF_keyAdapter(this));
        aturUpTimeTF.addFocusListener(new LineProfileScreen_aturUpTimeTF_focusAdapter(this));
        aturDnTimeTF.setToolTipText("0~16383");
        aturDnTimeTF.addKeyListener(new LineProfileScreen_aturDnTimeTF_keyAdapter(this));
        aturDnTimeTF.addFocusListener(new LineProfileScreen_aturDnTimeTF_focusAdapter(this));
        atucMaxDelayTF.setToolTipText("0~255");
        atucMaxDelayTF.addKeyListener(new LineProfileScreen_atucMaxDelayTF_keyAdapter(this));
        atucMaxDelayTF.addFocusListener(new LineProfileScreen_atucMaxDelayTF_focusAdapter(this));
        aturMaxDelayTF.setToolTipText("0~255");
        aturMaxDelayTF.addKeyListener(new LineProfileScreen_aturMaxDelayTF_keyAdapter(this));
        aturMaxDelayTF.addFocusListener(new LineProfileScreen_aturMaxDelayTF_focusAdapter(this));
        // These ranges match the bounds inRange uses for the min rates; the max-rate check there
        // starts at 64 instead of 32.
        atucMinRateSP.setToolTipText("32~28000, multiple of 32");
        atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
        aturMinRateSP.setToolTipText("32~2784, multiple of 32");
        aturMaxRateSP.setToolTipText("32~2784, multiple of 32");
        // Read-only; setQueryResult and QueryAdapter fill it with the admin status text.
        portStatusTF.setEditable(false);
        jPanel1.setLayout(gridBagLayout9);
        disableBtn.setText("Disable Port");
        disableBtn.setEnabled(false);
        // Disable Port goes through jButton1_actionPerformed and Enable Port through
        // jButton2_actionPerformed, which send admin status 2 and 1 respectively.
        disableBtn.addActionListener(new LineProfileScreen_jButton1_actionAdapter(this));
        
		enableBtn.setText("Enable Port");
        enableBtn.setEnabled(false);
        enableBtn.addActionListener(new LineProfileScreen_jButton2_actionAdapter(this));
        // The panel uses BorderLayout: port row NORTH, buttons SOUTH, settings CENTER.
        this.add(jPanel1, java.awt.BorderLayout.NORTH);
        this.add(jPanel3, java.awt.BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(submitBtn);
        jPanel3.add(commitBtn);
        this.add(jPanel2, java.awt.BorderLayout.CENTER);
        jPanel2.add(jPanel6, java.awt.BorderLayout.NORTH);
        jPanel4.add(jPanel8, java.awt.BorderLayout.CENTER);
        jPanel8.add(jPanel9, null);
        jPanel8.add(jPanel10, null);
        jPanel8.add(jPanel11, null);
        // ATUC shift-time grid. Labels sit in column 0 with no stretch, and fields sit in column 1
        // with weightx 1.0 so they take the extra width. The other grids below follow the same
        // pattern.
        jPanel10.add(jLabel16, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(jLabel17, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(atucUpTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(atucDnTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // Row 0 (min rate label and spinner) is removed and re-added by the rate-mode listener in
        // ParameterInit with the same constraints, so changes here must be mirrored there.
        jPanel11.add(jLabel18, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel19, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(atucMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(atucMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jPanel12, null);
        jPanel5.add(jPanel13, null);
        jPanel5.add(jPanel14, null);
        jPanel13.add(jLabel26, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(jLabel27, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(aturUpTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(aturDnTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // ATUR rate grid; its row 0 is also removed and re-added by the rate-mode listener.
        jPanel14.add(jLabel28, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel29, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel30, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(aturMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel21, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel22, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel23, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel24, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel25, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(aturTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(aturMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(aturUpMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(aturDnMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel12, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel13, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel14, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel15, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(atucMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(atucMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(atucUpMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(atucDnMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        // ATUR groups sit SOUTH and ATUC groups CENTER of jPanel2, below the line settings row at
        // NORTH.
        jPanel2.add(jPanel5, java.awt.BorderLayout.SOUTH);
        jPanel2.add(jPanel4, java.awt.BorderLayout.CENTER);
        // Top row by gridx: port label 0, port combo 1, status label 2, status field 3, Disable 4,
        // Enable 5. Only gridx sets the position, not the order of the add calls.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
        jPanel1.add(portComb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 30), 0, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
        jPanel1.add(disableBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
        jPanel1.add(portStatusTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 50), 106, 0));
        jPanel1.add(enableBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 25), 0, 0));
		// Line settings row by gridx: rate-mode label and combo at 0 and 1, PSD mask label and
		// combo at 2 and 3, line type label and combo at 4 and 5.
		jPanel6.add(psdTypeCombx, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 6, 8, 0), -6, 0));
        jPanel6.add(lineTypeCombx, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 8, 4), 6, 0));
        jPanel6.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 8, 0), 17, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 11, 8, 0), 10, 0));
        jPanel6.add(rateModeCombx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 8, 0), 2, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 16, 8, 0), 8, 0));
        
		// Runs last so the SNMP helpers and combo listeners attach to widgets that already exist.
		this.ParameterInit();
    }
    
	/**
	 * Blanks every field and disables all five buttons. Nothing can be submitted until a read
	 * succeeds and setQueryResult re-enables them.
	 */
	private void clearScreen()
	{
		//Line
		portStatusTF.setText("");
 		// Index -1 deselects. The rate-mode listener returns at once for a negative index, so
 		// clearing does not rearrange the rate rows.
 		lineTypeCombx.setSelectedIndex(-1);
 		psdTypeCombx.setSelectedIndex(-1);
 		rateModeCombx.setSelectedIndex(-1);
 		dmtModeCombx.setSelectedIndex(-1);
		
		aturDnMarginTF.setText("");
		aturDnTimeTF.setText("");
		aturMaxDelayTF.setText("");
		aturMaxMarginTF.setText("");
		aturMinMarginTF.setText("");
		aturTargetMarginTF.setText("");
		aturUpMarginTF.setText("");
		aturUpTimeTF.setText("");
		// Spinners are zeroed rather than blanked; a later read overwrites them only for line
		// types 2 and 3.
		atucMaxRateSP.setValue(new Integer(0));
		atucMinRateSP.setValue(new Integer(0));
		atucDnMarginTF.setText("");
		atucDnTimeTF.setText("");
		atucMaxDelayTF.setText("");
		atucMaxMarginTF.setText("");
		atucMinMarginTF.setText("");
		atucTargetMarginTF.setText("");
		atucUpMarginTF.setText("");
		atucUpTimeTF.setText("");
		aturMaxRateSP.setValue(new Integer(0));
		aturMinRateSP.setValue(new Integer(0));
        enableBtn.setEnabled(false);
        disableBtn.setEnabled(false);
		
		//Button
		refreshBtn.setEnabled(false);
		submitBtn.setEnabled(false);
		commitBtn.setEnabled(false);
	}
	
	/**
 	 * required by : setQueryResult()
 	 */
	private int getCbxIndexByValue(int[] optionInt, int id)
	{
    	int index = 0;
    	for(int i=0;i<optionInt.length;i++)
    	{
        	if(optionInt[i]==id)
        	{
            	index = i;
				return index;
        	}
    	}
    	return index;
	}
	
	/**
	 * required by : getConfigOIDAndValue()
	 */
	private int getValueByCbxIndex(int[] optionValue, int index)
	{
		int value = optionValue[index];
		return value;
	}
	
	/**
 	 * required by : setQueryResult()
 	 */
	private String getStringByValue(String[] optionString, int[] optionInt, int id)
	{
		String option = "";
		for(int i=0;i<optionInt.length;i++)
		{
        	if(optionInt[i]==id)
        	{
            	option = optionString[i];
				return option;
        	}
    	}
    	return option;
	}
	
	/**
	 * Reverse lookup by exact, case-sensitive text that returns 0 when no option matches. A 0
	 * result is therefore ambiguous for arrays that contain 0, such as dmtConfModeValue.
	 */
	private int getValueByString(String[] optionString, int[] optionValue, String option)
	{
		int value = 0;
 		for(int i=0;i<optionString.length;i++)
		{
        	if(optionString[i].equals(option))
        	{
            	value=optionValue[i];
				return value;
        	}
    	}
    	return value;
	}
    
    /**
     * Sets up the OID list for the asynchronous query whose results reach
     * QueryAdapter.setQueryResultSet. It derives the profile, ATM and DSL indexes from the
     * selected port and deviceType, resets any earlier list, and registers the whole list in one
     * addOIDList call.
     */
    private void setQueryOIDs() {
        query.resetOIDs();
        // Combo index 0 is port 1; the AMAIndexUtil mappings take this 1-based port number.
        int portIndex = portComb.getSelectedIndex() + 1;
     	String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);
		String oidPrefix = ".1.3.6.1.2.1.10.94.1.1.14.1.";
		int atmPortIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(portIndex, deviceType);
		int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
     
            Vector oids = new Vector();
        	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3."+profileIndex);	//LINE_TYPE
        	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12."+profileIndex);  //CODING_TYPE  
			oids.add(".1.3.6.1.2.1.10.94.1.1.1.1.1." + dslIndex);	 	//ATUC_ANNEX_TYPE
        	// The fourth OID depends on gotEncapType. When true, it is the ATM PVC encapsulation
        	// entry indexed by atmPortIndex, pvc[0] and pvc[1]. Otherwise the annex OID is listed
        	// a second time, so the later OIDs keep the same positions in both cases.
        	if(gotEncapType)
          	{
			 oids.add(".1.3.6.1.2.1.37.1.7.1.11."+atmPortIndex+"."+pvc[0]+"."+pvc[1]); //ATMPvcEncapsulationType
          }
          else
          {
			 oids.add(".1.3.6.1.2.1.10.94.1.1.1.1.1." + dslIndex);
		  }
		 
			oids.add(".1.3.6.1.2.1.2.2.1.7." + dslIndex);  //portAdministrastive
			oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32."+profileIndex); //PSD_MASK

			oids.add(oidPrefix+2+"."+profileIndex);	//TX_RATE_MODE
			
			oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33."+profileIndex);  //DMT_CONFIG_MODE
			oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38."+profileIndex);  //DMT_ADAPTIVE_MODULATION

			oids.add(oidPrefix+4+"."+profileIndex); //ATUC_TARTGET_MARGIN	
			oids.add(oidPrefix+5+"."+profileIndex); //ATUC_MAX_MARGIN	
			oids.add(oidPrefix+6+"."+profileIndex); //ATUC_MIN_MARGIN 
			oids.add(oidPrefix+7+"."+profileIndex); //ATUC_DNSHIFT_MARGIN 
			oids.add(oidPrefix+8+"."+profileIndex); //ATUC_UPSHIFT_MARGIN 
			oids.add(oidPrefix+9+"."+profileIndex); //ATUC_UPSHIFT_TIME	
			oids.add(oidPrefix+10+"."+profileIndex);//ATUC_DNSHIFT_TIME
			oids.add(oidPrefix+11+"."+profileIndex);//ATUC_FAST_TX_RATE_MIN
			oids.add(oidPrefix+13+"."+profileIndex);//ATUC_FAST_TX_RATE_MAX
			oids.add(oidPrefix+12+"."+profileIndex);//ATUC_INTELEAVED_TX_RATE_MIN
			oids.add(oidPrefix+14+"."+profileIndex);//ATUC_INTELEAVED_TX_RATE_MAX
			oids.add(oidPrefix+15+"."+profileIndex);//ATUC_INTELEAVED_MAX_DELAY
			oids.add(oidPrefix+18+"."+profileIndex);//ATUR_TARTGET_MARGIN
			oids.add(oidPrefix+19+"."+profileIndex);//ATUR_MAX_MARGIN
			oids.add(oidPrefix+20+"."+profileIndex);//ATUR_MIN_MARGIN
			oids.add(oidPrefix+21+"."+profileIndex);//ATUR_DNSHIFT_MARGIN
			oids.add(oidPrefix+22+"."+profileIndex);//ATUR_UPSHIFT_MARGIN
			oids.add(oidPrefix+23+"."+profileIndex);//ATUR_UPSHIFT_TIME
			oids.add(oidPrefix+24+"."+profileIndex);//ATUR_DNSHIFT_TIME
			oids.add(oidPrefix+25+"."+profileIndex);//ATUR_FAST_TX_RATE_MIN
			oids.add(oidPrefix+27+"."+profileIndex);//ATUR_FAST_TX_RATE_MAX
			oids.add(oidPrefix+26+"."+profileIndex);//ATUR_INTELEAVED_TX_RATE_MIN
			oids.add(oidPrefix+28+"."+profileIndex);//ATUR_INTELEAVED_TX_RATE_MAX
			oids.add(oidPrefix+29+"."+profileIndex);//ATUR_INTELEAVED_MAX_DELAY 
           	
          query.addOIDList(oids,1);
    }
    
    private void setScreenSize(){
        this.setMinimumSize(new Dimension(790, 560));
        this.setPreferredSize(new Dimension(790, 560));
    }
    
    /**
     * Looks a key up in order: the parameter object first, then the applet's parameters when an
     * applet was given, otherwise Utility.getParameter. A built-in default applies only when that
     * lookup gives null, and a key without a default returns null.
     */
    public String getParameter(String key) {
        if (po != null && po.getParameter(key) != null) {
            return (String)po.getParameter(key);
        } else {
            String value = null;
              if(applet != null){
                value = applet.getParameter(key);
            }
            else{
                value = (String) Utility.getParameter(key);
            }
            // Defaults for running without a host, as main does. DEVICE_TYPE falls back to 5,
            // which customInit parses into deviceType.
            if (value == null) {
                if (key.equals("MS_HOST")) {
                    value = "localhost";
                }
                if (key.equals("WriteCommunity")) {
                    value = "YOUR_WRITE_COMMUNITY";
                }
                if (key.equals("ManagedObjectName")) {
                    value = "sample-device";
                }
                if (key.equals("ReadCommunity")) {
                    value = "YOUR_READ_COMMUNITY";
                }
                if (key.equals("URLPREFIX")) {
                    value = "./projects/MiniDslamChassis/xml";
                }
                if (key.equals("CLIENT_CLASS_NAME")) {
                    value = "com.adventnet.management.transport.TcpClientTransportImpl";
                }
                if (key.equals("CLIENT_SERVER")) {
                    value = "TCP";
                }
                if (key.equals("MS_MODE")) {
                    value = "3";
                }
                if (key.equals("HOST")) {
                    value = "localhost";
                }
                if (key.equals("PORT")) {
                    value = "161";
                }
                if (key.equals("MS_PORT")) {
                    value = "9001";
                }
                if (key.equals("DEVICE_TYPE")) {
                    value = String.valueOf(5);
                }
            }
            return value;
        }
    }
    
    /**
     * Builds the changes for a submit by comparing each field with oldLineProfile. It returns ten
     * vectors in fixed slots: 0/1 main OIDs and values, 2/3 the coding-type pair, 4/5 rate columns
     * sent apart, 6/7 the ATM interface rate, and 8/9 the fifth pair. Text fields are parsed with
     * Integer.parseInt, so inRange must have accepted them first.
     */
    private Vector getConfigOIDAndValue(){
    	int i =0;
       	String oidPrefix= ".1.3.6.1.2.1.10.94.1.1.14.1.";
		
		int portIndex = portComb.getSelectedIndex() + 1;
     	String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);
		int pvcIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(portIndex, deviceType);
		int oldPort = -1;
		int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
		
		standardChanged = false;
		Vector oidVector = new Vector();
		Vector varVector = new Vector();
		Vector configVector = new Vector();
        //First cfg Line Type
		int lineType=0;
		// The line type decides which rate columns go to which group below. Compared with
		// standerdValue[0], it also picks the coding value.
		int newLineType = getValueByCbxIndex(lineTypeValue,lineTypeCombx.getSelectedIndex());
		lineType = newLineType;
		// Each field below follows one rule: an OID/value pair is added only when the new value
		// differs from its oldLineProfile slot, so unchanged fields are not written.
		if(oldLineProfile[0]!=lineType)
        {
            oidVector.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3."+profileIndex);
            varVector.add(new SnmpInt(lineType));
        }
		       
		// The shared pair vectors are emptied first so that values from an earlier submit,
		// including one that was rejected, do not carry over.
		if(!oid2Vec.isEmpty()){            	
			oid2Vec.removeAllElements();
		}
		if(!var2Vec.isEmpty()){
			var2Vec.removeAllElements();
		}
		if(!oid5Vec.isEmpty()){
			oid5Vec.removeAllElements();
		}
		if(!var5Vec.isEmpty()){
			var5Vec.removeAllElements();
		}
		  
		// The coding-type pair is queued in pair 2 on every build, whether or not anything
		// changed, with the value 6 or 32 chosen from lineType.
		oid2Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.5."+profileIndex);
		int oldCodingType = -1;
        //only adsl can be set to 32, the other standards only to 6
        int atucCodingType = 6;
		if(lineType == standerdValue[0])
		{
			atucCodingType = 32;
		}
        var2Vec.add(new SnmpInt(atucCodingType));
		
      	int psd = 0;
		// The PSD mask is compared with slot 2 and written to OID column 29, the same column
		// getValue reads it from.
		int newPSD = getValueByCbxIndex(psdMskTypeValue,psdTypeCombx.getSelectedIndex());
		psd = newPSD;
       	if(oldLineProfile[2]!=psd)
        {
            oidVector.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29."+profileIndex);
            varVector.add(new SnmpInt(psd));
        }
		  
		int txRateMode = 0;
       	// Rate mode 1 (fixed) changes how the min rates are taken below.
       	int newTxRateMode = getValueByCbxIndex(rateModeValue,rateModeCombx.getSelectedIndex());
		txRateMode = newTxRateMode;
     	if(oldLineProfile[3]!=txRateMode)
        {
        	oidVector.add(oidPrefix+2+"."+profileIndex);
        	varVector.add(new SnmpInt(txRateMode));
        }      
		       
        // trim lets surrounding spaces pass. This text already parsed in inRange, so the same
        // parse does not throw here.
        int newAtucTargetMargin = Integer.parseInt(atucTargetMarginTF.getText().trim());
		if(oldLineProfile[4]!=newAtucTargetMargin)   
      	{
           	oidVector.add(oidPrefix+4+"."+profileIndex);
        	varVector.add(new SnmpInt(newAtucTargetMargin));
      	}
		       
      	int newAtucMaxMargin = Integer.parseInt(atucMaxMarginTF.getText().trim());
       	if(oldLineProfile[5]!=newAtucMaxMargin)
		{         
 	    	oidVector.add(oidPrefix+5+"."+profileIndex);
         	varVector.add(new SnmpInt(newAtucMaxMargin));
 		}

 		int newAtucMinMargin = Integer.parseInt(atucMinMarginTF.getText().trim());
     	if(oldLineProfile[6]!=newAtucMinMargin)
        {
            oidVector.add(oidPrefix+6+"."+profileIndex);
       		 varVector.add(new SnmpInt(newAtucMinMargin));
      	}
		       
      	int newAtucDnMargin = Integer.parseInt(atucDnMarginTF.getText().trim());
        if(oldLineProfile[7]!=newAtucDnMargin)
      	{
           	oidVector.add(oidPrefix+7+"."+profileIndex);
            varVector.add(new SnmpInt(newAtucDnMargin));
      	}
		      
       	int newAtucUpMargin = Integer.parseInt(atucUpMarginTF.getText().trim());
        if(oldLineProfile[8]!=newAtucUpMargin)
        {
            oidVector.add(oidPrefix+8+"."+profileIndex);
            varVector.add(new SnmpInt(newAtucUpMargin));
        }
		
		int newAtucUpTime = Integer.parseInt(atucUpTimeTF.getText().trim());
        if(oldLineProfile[9]!=newAtucUpTime)
        {
            oidVector.add(oidPrefix+9+"."+profileIndex);
            varVector.add(new SnmpInt(newAtucUpTime));
        }
		 
		int newAtucDnTime = Integer.parseInt(atucDnTimeTF.getText().trim());
        if(oldLineProfile[10]!=newAtucDnTime)
        {
            oidVector.add(oidPrefix+10+"."+profileIndex);
            varVector.add(new SnmpInt(newAtucDnTime));
        }
		      
        // Pairs 3 and 4 are cleared before the rate logic, which is the only code that fills them.
        if(!oid3Vec.isEmpty()){            	  
			oid3Vec.removeAllElements();
		}
        if(!var3Vec.isEmpty()){            	
            var3Vec.removeAllElements();
		}
		if(!oid4Vec.isEmpty()){            	
			oid4Vec.removeAllElements();
		}
		if(!var4Vec.isEmpty()){            	
			var4Vec.removeAllElements();
		}
              
 		int newAtucMinTxMin = 0;
    	int newAtucMinTxMax = 0;
      	// For interleaved-only (3), the fast-path columns 11 and 13 go to pair 3 and the
      	// interleaved columns 12 and 14 go to the main group, all from the same spinners. Example
      	// in adaptive mode with spinners 256 and 2048: the min columns get 256000 and the max
      	// columns get 2048000. Each is written only if it differs from its slot in 11-14.
      	if(lineType==3)
		{
    		//check the transmitting rate range state here depends on the TxRateMode
        	if(txRateMode==1){
			   // In fixed mode the min column takes the max spinner, because the min spinner is
			   // hidden. For example, spinner 1024 gives 1024000 for both min and max.
			   newAtucMinTxMin = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
			   if(oldLineProfile[11]!=newAtucMinTxMin)
        	   {
				  oid3Vec.add(oidPrefix+11+"."+profileIndex);
           		  var3Vec.add(new SnmpUnsignedInt(newAtucMinTxMin));
				}
			}
       		else{
   			   newAtucMinTxMin = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
			   if(oldLineProfile[11]!=newAtucMinTxMin)
        	   {
				  oid3Vec.add(oidPrefix+11+"."+profileIndex);
           		  var3Vec.add(new SnmpUnsignedInt(newAtucMinTxMin));
				}
			}
          	// A max-rate change also queues the per-ATM-interface rate in pair 4, indexed by
          	// pvcIfIndex and converted back to Kbps: 2048000/1000 = 2048.
          	int  newAtucMaxTxMin = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
       		if(oldLineProfile[12]!=newAtucMaxTxMin)
        	{
				oid3Vec.add(oidPrefix+13+"."+profileIndex);
       			var3Vec.add(new SnmpUnsignedInt(newAtucMaxTxMin));
       		
			    oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3." + pvcIfIndex);
	   			var4Vec.add(new SnmpInt(newAtucMaxTxMin/1000));
			}
          	//check the transmitting rate range state here depending on the txRateMode
          	if(txRateMode==1){
      		   // The variable is reused for the interleaved minimum, slot 13, which goes to the
      		   // main group.
      		   newAtucMinTxMin = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
			   if(oldLineProfile[13]!=newAtucMinTxMin)
        	   {
				  oidVector.add(oidPrefix+12+"."+profileIndex);
           		  varVector.add(new SnmpUnsignedInt(newAtucMinTxMin));
			   }
			}
       		else{
      			newAtucMinTxMin = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
			   	if(oldLineProfile[13]!=newAtucMinTxMin)
        	   	{
					oidVector.add(oidPrefix+12+"."+profileIndex);
           			varVector.add(new SnmpUnsignedInt(newAtucMinTxMin));
				}
			}
          	// Interleaved max is slot 14, the slot that haveAndSavedConfigParameter compares the
          	// max spinner against to order the rate groups.
          	newAtucMinTxMax = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
       		if(oldLineProfile[14]!=newAtucMinTxMax)
        	{
				oidVector.add(oidPrefix+14+"."+profileIndex);
       			varVector.add(new SnmpUnsignedInt(newAtucMinTxMax));
			}
		}
        else if(lineType==2)
        {
          	//check the transmitting rate range state here depends on the TxRateMode
      		if(txRateMode==1){
         		// For fast-only (2) the roles swap. The interleaved columns 12 and 14 go to pair
         		// 3, with the ATM interface rate in pair 4 when the interleaved max changes. The
         		// fast columns 11 and 13 go to the main group.
         		int newAtucInterMin = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
			 	if(oldLineProfile[13]!=newAtucInterMin)
        	 	{
				    oid3Vec.add(oidPrefix+12+"."+profileIndex);
           		   	var3Vec.add(new SnmpUnsignedInt(newAtucInterMin));
			 	}
          	 }
       		 else{
   				int newAtucInterMin = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
				if(oldLineProfile[13]!=newAtucInterMin)
        	 	{
					oid3Vec.add(oidPrefix+12+"."+profileIndex);
           		 	var3Vec.add(new SnmpUnsignedInt(newAtucInterMin));
			 	}
          	}
          	int newAtucInterMax = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
       	  	if(oldLineProfile[14]!=newAtucInterMax)
        	{
				oid3Vec.add(oidPrefix+14+"."+profileIndex);
           		var3Vec.add(new SnmpUnsignedInt(newAtucInterMax));
			    oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3." + pvcIfIndex);
	  			var4Vec.add(new SnmpInt(newAtucInterMax/1000));
			}
	
			//check the transmitting rate range state here ,depends on the TxRateMode
          	if(txRateMode==1){
  		  		int newAtucFastMin = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
			   	if(oldLineProfile[11]!=newAtucFastMin)
        	   	{
				    oidVector.add(oidPrefix+11+"."+profileIndex);
           			varVector.add(new SnmpUnsignedInt(newAtucFastMin));
			   	}
			}
       		else{
   		 		int newAtucFastMin = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
			   	if(oldLineProfile[11]!=newAtucFastMin)
        	   	{
					oidVector.add(oidPrefix+11+"."+profileIndex);
           			varVector.add(new SnmpUnsignedInt(newAtucFastMin));
				}
			}
          	int newAtucFastMax = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
       	  	if(oldLineProfile[12]!=newAtucFastMax)
        	{
				oidVector.add(oidPrefix+13+"."+profileIndex);
           		varVector.add(new SnmpUnsignedInt(newAtucFastMax));
			}
       	}
		
		// Delay and the ATUR fields map slots to OID columns as in getValue: slot 15 to column 15,
		// slots 16-22 to columns 18-24, and slot 27 to column 29.
		int newAtucMaxDelay = Integer.parseInt(atucMaxDelayTF.getText().trim());
        if(oldLineProfile[15]!=newAtucMaxDelay)
        {
            oidVector.add(oidPrefix+15+"."+profileIndex);
            varVector.add(new SnmpInt(newAtucMaxDelay));
      	}
				
		int newAturTargetMargin = Integer.parseInt(aturTargetMarginTF.getText().trim());
        if(oldLineProfile[16]!=newAturTargetMargin)
        {
            oidVector.add(oidPrefix+18+"."+profileIndex);
            varVector.add(new SnmpInt(newAturTargetMargin));
      	}
              
		int newAturMaxMargin= Integer.parseInt(aturMaxMarginTF.getText().trim());
        if(oldLineProfile[17]!=newAturMaxMargin)
        {
            oidVector.add(oidPrefix+19+"."+profileIndex);
            varVector.add(new SnmpInt(newAturMaxMargin));
      	}
      
		int newAturMinMargin = Integer.parseInt(aturMinMarginTF.getText().trim());
        if(oldLineProfile[18]!=newAturMinMargin)
        {
            oidVector.add(oidPrefix+20+"."+profileIndex);
            varVector.add(new SnmpInt(newAturMinMargin));
      	}
				
		int newAturDnMargin = Integer.parseInt(aturDnMarginTF.getText().trim());
        if(oldLineProfile[19]!=newAturDnMargin)
        {
            oidVector.add(oidPrefix+21+"."+profileIndex);
            varVector.add(new SnmpInt(newAturDnMargin));
      	}
		
		int newAturUpMargin = Integer.parseInt(aturUpMarginTF.getText().trim());
        if(oldLineProfile[20]!=newAturUpMargin)
        {
            oidVector.add(oidPrefix+22+"."+profileIndex);
            varVector.add(new SnmpInt(newAturUpMargin));
      	}
				
		int newAturUpTime = Integer.parseInt(aturUpTimeTF.getText().trim());
        if(oldLineProfile[21]!=newAturUpTime)
        {
            oidVector.add(oidPrefix+23+"."+profileIndex);
            varVector.add(new SnmpInt(newAturUpTime));
      	}
				
		int newAturDnTime = Integer.parseInt(aturDnTimeTF.getText().trim());
        if(oldLineProfile[22]!=newAturDnTime)
        {
            oidVector.add(oidPrefix+24+"."+profileIndex);
            varVector.add(new SnmpInt(newAturDnTime));
      	}
		    
        int newAturMinTxMin = 0;
		int newAturMinTxMax = 0;
            // ATUR rates follow the ATUC split: fast columns 25/27 go to pair 3 and interleaved
            // columns 26/28 to the main group for line type 3, swapped for line type 2. There is
            // no pair 4 entry. Slots 23-26 hold fast min, fast max, interleaved min and
            // interleaved max.
            if(lineType==3)
            {
                //check the transmitting rate range state here depends on the TxRateMode
                if(txRateMode==1){
                    newAturMinTxMin = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
     		        if(oldLineProfile[23]!=newAturMinTxMin)
        	        {
				        oid3Vec.add(oidPrefix+25+"."+profileIndex);
           	            var3Vec.add(new SnmpUnsignedInt(newAturMinTxMin));
			        }
                }
                else{
    		 		newAturMinTxMin = ((Integer)aturMinRateSP.getValue()).intValue()*1000; 
		 			if(oldLineProfile[23]!=newAturMinTxMin)
        	        {
				        oid3Vec.add(oidPrefix+25+"."+profileIndex);
           	            var3Vec.add(new SnmpUnsignedInt(newAturMinTxMin));
			        } 
                }
     
      			// newAturMinTxMax is reused for three values in turn: fast max, then interleaved
      			// min, then interleaved max.
      			newAturMinTxMax = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
     	        if(oldLineProfile[24]!=newAturMinTxMax)
        	    {
			        oid3Vec.add(oidPrefix+27+"."+profileIndex);
           		    var3Vec.add(new SnmpUnsignedInt(newAturMinTxMax));
			    }
           //check the transmitting rate range state here depends on the TxRateMode
                if(txRateMode==1){
                    newAturMinTxMax = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
     		        if(oldLineProfile[25]!=newAturMinTxMax)
        	        {
				        oidVector.add(oidPrefix+26+"."+profileIndex);
           	            varVector.add(new SnmpUnsignedInt(newAturMinTxMax));
			        }
                }
                else{
     		 	 	newAturMinTxMax = ((Integer)aturMinRateSP.getValue()).intValue()*1000;
			 	    if(oldLineProfile[25]!=newAturMinTxMax)
        	 	    {
				        oidVector.add(oidPrefix+26+"."+profileIndex);
           	 		    varVector.add(new SnmpUnsignedInt(newAturMinTxMax));
			        }
                }
     			newAturMinTxMax = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
       	  	    if(oldLineProfile[26]!=newAturMinTxMax)
        	    {
			        oidVector.add(oidPrefix+28+"."+profileIndex);
           	        varVector.add(new SnmpUnsignedInt(newAturMinTxMax));
			    }
            }
        else if(lineType==2)
        {
         	//check the transmitting rate range state here depends on the TxRateMode
     		if(txRateMode==1){
         		// Fast-only ATUR: the interleaved columns 26/28 go to pair 3 and the fast columns
         		// 25/27 to the main group. In fixed mode the min again comes from the max spinner.
         		int newAturInterMin = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
			 	if(oldLineProfile[25]!=newAturInterMin)
        	 	{
				    oid3Vec.add(oidPrefix+26+"."+profileIndex);
           		   	var3Vec.add(new SnmpUnsignedInt(newAturInterMin));
			 	}
          	 }
       		 else{
   				int newAturInterMin = ((Integer)aturMinRateSP.getValue()).intValue()*1000;
				if(oldLineProfile[25]!=newAturInterMin)
        	 	{
					oid3Vec.add(oidPrefix+26+"."+profileIndex);
           		 	var3Vec.add(new SnmpUnsignedInt(newAturInterMin));
			 	}
          	}
         	int newAturInterMax = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
       	  	if(oldLineProfile[26]!=newAturInterMax)
        	{
				oid3Vec.add(oidPrefix+28+"."+profileIndex);
           		var3Vec.add(new SnmpUnsignedInt(newAturInterMax));
			}
      
			//check the transmitting rate range state here ,depends on the TxRateMode
        	if(txRateMode==1){
  		  		int newAturFastMin = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
			   	if(oldLineProfile[23]!=newAturFastMin)
        	   	{
				    oidVector.add(oidPrefix+25+"."+profileIndex);
           			varVector.add(new SnmpUnsignedInt(newAturFastMin));
			   	}
			}
       		else{
   		 		int newAturFastMin = ((Integer)aturMinRateSP.getValue()).intValue()*1000;
			   	if(oldLineProfile[23]!=newAturFastMin)
        	   	{
					oidVector.add(oidPrefix+25+"."+profileIndex);
           			varVector.add(new SnmpUnsignedInt(newAturFastMin));
				}
			}
         	int newAturFastMax = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
       	  	if(oldLineProfile[24]!=newAturFastMax)
        	{
				oidVector.add(oidPrefix+27+"."+profileIndex);
           		varVector.add(new SnmpUnsignedInt(newAturFastMax));
			}
      	}
		
		int newAturMaxDelay = Integer.parseInt(aturMaxDelayTF.getText().trim());
        if(oldLineProfile[27]!=newAturMaxDelay)
        {
            oidVector.add(oidPrefix+29+"."+profileIndex);
            varVector.add(new SnmpInt(newAturMaxDelay));
      	}
		
		// Slot order is fixed because haveAndSavedConfigParameter reads the vectors by position;
		// reordering would send vectors under the wrong role.
		configVector.add(oidVector);			   	
		configVector.add(varVector);
		configVector.add(oid2Vec);
		configVector.add(var2Vec);
		configVector.add(oid3Vec);
		configVector.add(var3Vec);
		configVector.add(oid4Vec);
		configVector.add(var4Vec);	
		configVector.add(oid5Vec);
		configVector.add(var5Vec);
		
		return configVector;
	} 
      
    /**
     * Maps a standard value and operational mode to a 32-bit constant and formats it as four
     * colon-separated hex pairs. Only adsl and adsl2Plus look at the mode. A standard not in
     * standerdValue leaves the value 0.
     */
    private String getTransAtucConfig(int standard,int operationalMode){
		int value = 0x00;
		if (standard==standerdValue[0])
		{
			if(operationalMode==dmtConfModeValue[0])
			{
				value=0x10000000;
			}
			else
			{
				value=0xA0000000;
			}	
		}
		else if (standard==standerdValue[1])
		{
			value = 0x20000008;
		}
		else if (standard==standerdValue[2])
		{
			if(operationalMode==dmtConfModeValue[0])
			{
				value=0x10000010;
			}
			else
			{
				value=0x20000020;
			}	
		}
		else if (standard==standerdValue[3])
		{
			value = 0x20000100;
		}
		else if (standard==standerdValue[4])
		{
			value = 0x20000108;
		}
		else if (standard==standerdValue[5])
		{
			value = 0x20000128;
		}
	  
		//format as xx:xx:xx:xx, fails for values with fewer than 8 hex digits
		String hexValue = String.valueOf(Integer.toHexString(value));
        // Example: standard 26 gives 0x20000008, hex text 20000008, and result 20:00:00:08.
        // Integer.toHexString writes lowercase, so 0xA0000000 becomes a0:00:00:00.
        try
        {
			String bValue = "";
	    	bValue += hexValue.charAt(0);
            bValue += hexValue.charAt(1);
            bValue += ":";
	    	bValue += hexValue.charAt(2);
	   		bValue += hexValue.charAt(3);
	    	bValue += ":";
	    	bValue += hexValue.charAt(4);
            bValue += hexValue.charAt(5);
            bValue += ":";
	        bValue += hexValue.charAt(6);
    	    bValue += hexValue.charAt(7);
			return bValue;
		}
		catch(Exception e)
     	{
			e.printStackTrace();
      	}
        // Reached only when a charAt call fails. For the value 0, the hex text is a single digit,
        // charAt(1) throws, and the method returns null.
        return null;
	}
      
    /**
     * Checks every numeric field against its range and gathers the names of those out of range
     * into one warning. Any text that does not parse as an int ends the check at once with a
     * general error dialog and returns false, without naming the field. Rate spinners are checked
     * in Kbps.
     */
    private boolean inRange() {
        boolean flag = true;
        int index =-1;
        String warningString = "";
       
      	try{
            int atucTargetSNRMargin = Integer.parseInt(atucTargetMarginTF.getText().trim());	
	       	// Margins allow 0-310, shift times 0-16383 and delays 0-255, the same limits the
	       	// focusLost handlers clamp to.
	       	if(atucTargetSNRMargin < 0 || atucTargetSNRMargin >310){
		       warningString += "ATUC Target SNR Margin, ";
	       	}
			
            int atucMaxSNRMargin = Integer.parseInt(atucMaxMarginTF.getText().trim());
	       	if(atucMaxSNRMargin < 0 || atucMaxSNRMargin > 310){
		       	warningString += "ATUC Max SNR Margin, ";
	       	}
			
            int atucMinSNRMargin = Integer.parseInt(atucMinMarginTF.getText().trim());
	       	if(atucMinSNRMargin < 0 || atucMinSNRMargin > 310){
		       	warningString += "ATUC Min SNR Margin, ";
	       	}
			
			int atucDnshiftSNRMargin = Integer.parseInt(atucDnMarginTF.getText().trim());
	       	if(atucDnshiftSNRMargin < 0 || atucDnshiftSNRMargin > 310){
		       	warningString += "ATUC Dnshift SNR Margin, ";
	       	}
			
        	int atucUpshiftSNRMargin = Integer.parseInt(atucUpMarginTF.getText().trim());
	       	if(atucUpshiftSNRMargin < 0 || atucUpshiftSNRMargin > 310){
        		warningString += "ATUC Upshift SNR Margin, ";
	       	}
			
   		    int atucMinTxUpshift = Integer.parseInt(atucUpTimeTF.getText().trim());
	       	if(atucMinTxUpshift < 0 || atucMinTxUpshift >16383){
	       	 	warningString += "ATUC Min Upshift Time, ";
	       	}
			
            int atucMinTxDnshift = Integer.parseInt(atucDnTimeTF.getText().trim());
	       	if(atucMinTxDnshift < 0 || atucMinTxDnshift >16383){
	       		warningString += "ATUC Min DnShift Time, ";
	       	}
			
   			int atucMinTxRate = ((Integer)atucMinRateSP.getValue()).intValue();
	       	if(atucMinTxRate < 32 || atucMinTxRate > 28000){
	       		warningString += "ATUC Min TX Rate, ";
	       	}
			
		    int atucMaxTxRate = ((Integer)atucMaxRateSP.getValue()).intValue();
	       	// Max rates must be at least 64, one step above the 32 allowed for min rates, so a max
	       	// spinner left at 32 fails here.
	       	if(atucMaxTxRate < 64 || atucMaxTxRate > 28000){
	       		warningString += "ATUC Max TX Rate, ";
	       	}
			
            int atucMaxDelay = Integer.parseInt(atucMaxDelayTF.getText().trim());
	       	if(atucMaxDelay < 0 || atucMaxDelay > 255){
	       		warningString += "ATUC Max Interleave Delay, ";
	       	}
					 
			int aturTargetSNRMargin = Integer.parseInt(aturTargetMarginTF.getText().trim());
	       	if(aturTargetSNRMargin < 0 || aturTargetSNRMargin > 310){
            	warningString += "ATUR Target SNR Margin, ";
	        }
			
		    int aturMaxSNRMargin = Integer.parseInt(aturMaxMarginTF.getText().trim());
	        if(aturMaxSNRMargin < 0 || aturMaxSNRMargin > 310){
            	warningString += "ATUR Max SNR Margin, ";
	        }
			
		    int aturMinSNRMargin = Integer.parseInt(aturMinMarginTF.getText().trim());
	         if(aturMinSNRMargin < 0 || aturMinSNRMargin > 310){
            	warningString += "ATUR Min SNR Margin, ";
	         }
			
		      int aturDnshiftSNRMargin = Integer.parseInt(aturDnMarginTF.getText().trim());
	        if(aturDnshiftSNRMargin < 0 || aturDnshiftSNRMargin > 310){
            	warningString += "ATUR Dnshift SNR Margin, ";
	        }
			
			 int aturUpshiftSNRMargin = Integer.parseInt(aturUpMarginTF.getText().trim());
	        if(aturUpshiftSNRMargin < 0 || aturUpshiftSNRMargin > 310){
            	warningString += "ATUR Upshift SNR Margin, ";
	        }
			
			int aturMinTxUpshift = Integer.parseInt(aturUpTimeTF.getText().trim());
	         	if(aturMinTxUpshift < 0 || aturMinTxUpshift >16383){
            	    warningString += "ATUR Min Upshift Time, ";
	        	}
			
		   	int aturMinTxDnshift = Integer.parseInt(aturDnTimeTF.getText().trim());
	        if(aturMinTxDnshift < 0 || aturMinTxDnshift >16383){
            	warningString += "ATUR Min DnShift Time, ";
	        }
			
		    int aturMinTxRate = ((Integer)aturMinRateSP.getValue()).intValue();
	        if(aturMinTxRate < 32 || aturMinTxRate > 2784){
            	warningString += "ATUR Min TX Rate, ";
	        }
			
		  	int aturMaxTxRate = ((Integer)aturMaxRateSP.getValue()).intValue();
	        if(aturMaxTxRate < 64 || aturMaxTxRate > 2784){
            	warningString += "ATUR Max TX Rate, ";
	        }

			int aturMaxDelay = Integer.parseInt(aturMaxDelayTF.getText().trim());  
		    if(aturMaxDelay < 0 || aturMaxDelay > 255){
            	warningString += "ATUR Max Interleave Delay, ";
	        }
		}
      	catch(Exception e){
       		SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","Some parameters' value is uncorrect, please check it!", JOptionPane.INFORMATION_MESSAGE);
            return false;
     	}
		
		// Any appended name makes the warning non-empty, and the trailing comma and space are cut
		// before display. Example: "ATUC Max TX Rate, " becomes "ATUC Max TX Rate".
		if(warningString != "")
      	{
	    	warningString = warningString.substring(0,warningString.length()-2);
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","Some Parameters\' Value is out of Range!",
			    new StringBuffer().append("Please check the values of parameter below:\n").append(warningString).toString(), JOptionPane.INFORMATION_MESSAGE);
        	flag = false;
      	}
		return flag;
    }
    
    /**
     * Validates, builds the changes, reads the port's admin status and queues the groups in
     * snmpUtil. It returns true only when groups were queued, and the caller then sends them. It
     * also updates portAdminStatus from the status read.
     */
    private boolean haveAndSavedConfigParameter(){
       	int portIndex = portComb.getSelectedIndex() + 1;
		// Clearing first keeps groups left by an earlier failed or rejected submit out of this
		// one.
		snmpUtil.resetGroupAttributes();  
		
       	if (!inRange()){
			return false;
		}
		
		Vector configVector = getConfigOIDAndValue();
		Vector oidVector = (Vector)configVector.get(0);
		Vector varVector = (Vector)configVector.get(1);
		// Only the main group decides. A build whose only changes are in pairs 2-9 (the separately
		// sent rate columns or the ATM rate) counts as no change, and nothing is sent.
		if (oidVector.size() == 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		
		// Synchronous read of the port's admin status. When the result is null, isGetDsl shows the
		// query's error and this method returns false.
		Object dslStatus = getDslStatus();
		if (isGetDsl(dslStatus)) {
			// Status 1 counts as up, so the queued set starts with admin status 2 and ends with
			// admin status 1 around the profile groups.
			if (isDslUp(dslStatus)) {
				portAdminStatus = true;
				String statusOid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.")
							.append(AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType)).toString();
				//disable the port while the profile is changed
				snmpUtil.addGroupAttribute(statusOid, new SnmpInt(2));
				// The order of the two rate groups depends on the direction of the change. When
				// the new max rate in bps is below the stored oldLineProfile[14], the pvc rate
				// group (slots 6/7) goes first and the profile rate group (slots 4/5) second. When
				// it is above, or the two are equal, the order is reversed, so changes to the
				// other rate fields are still sent. Example: spinner 512 gives 512000; with a
				// stored value of 640000, slots 6/7 are queued before slots 4/5.
				if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 < oldLineProfile[14]) {
					snmpUtil.addGroupAttribute((Vector)configVector.get(6), (Vector)configVector.get(7));
					snmpUtil.addGroupAttribute((Vector)configVector.get(4), (Vector)configVector.get(5));
				}
				if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 >= oldLineProfile[14]) {
					snmpUtil.addGroupAttribute((Vector)configVector.get(4), (Vector)configVector.get(5));
					snmpUtil.addGroupAttribute((Vector)configVector.get(6), (Vector)configVector.get(7));
				}
				// After the rate groups come pair 5, then the main group, then the coding pair,
				// with the re-enable last.
				snmpUtil.addGroupAttribute((Vector)configVector.get(8), (Vector)configVector.get(9));
				snmpUtil.addGroupAttribute(oidVector, varVector);
				snmpUtil.addGroupAttribute((Vector)configVector.get(2), (Vector)configVector.get(3));
				snmpUtil.addGroupAttribute(statusOid, new SnmpInt(1));
			}
			else {
				portAdminStatus = false;
				if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 < oldLineProfile[14]) {
					snmpUtil.addGroupAttribute((Vector)configVector.get(6), (Vector)configVector.get(7));
					snmpUtil.addGroupAttribute((Vector)configVector.get(4), (Vector)configVector.get(5));
				}
				if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 >= oldLineProfile[14]) {
					snmpUtil.addGroupAttribute((Vector)configVector.get(4), (Vector)configVector.get(5));
					snmpUtil.addGroupAttribute((Vector)configVector.get(6), (Vector)configVector.get(7));
				}
				snmpUtil.addGroupAttribute((Vector)configVector.get(8), (Vector)configVector.get(9));
				snmpUtil.addGroupAttribute(oidVector, varVector);
				snmpUtil.addGroupAttribute((Vector)configVector.get(2), (Vector)configVector.get(3));
			}
			return true;
		}
		// Reached when the status read returned null; nothing was queued.
		return false;
	}
    
    /**
     * Sends only the first queued entry of pair 2 as its own set, adding a port re-enable when
     * portAdminStatus is true. It then drops that entry so a later call sees the next one. The
     * result arrives in setResult; a failure while sending prints the error, restores the cursor
     * and clears the screen.
     */
    private void cfgAnnexType(){
		int portIndex = portComb.getSelectedIndex() + 1;
		String statusOid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.")
					.append(AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType)).toString();
 		snmpUtil.resetGroupAttributes();
  		
		// elementAt(0) runs before the try, so an empty pair 2 makes
		// ArrayIndexOutOfBoundsException reach the caller.
		snmpUtil.addGroupAttribute(oid2Vec.elementAt(0).toString(),(SnmpVar)var2Vec.elementAt(0)); 
  		if (portAdminStatus) {			
      		snmpUtil.addGroupAttribute(statusOid,new SnmpInt(1)); 
    	}
                   
		oid2Vec.remove(0);
		var2Vec.remove(0);
      	//set config
      	try {
		 	// Sends everything queued since resetGroupAttributes under this label; the reply
		 	// reaches setResult.
		 	snmpUtil.setValues("LineProfileConfiguration");
       	} 
       	catch(Exception e) {
	    	e.printStackTrace();
         	setNormalCursor();
	     	clearScreen();
        }
	}
	
    /**
     * Sends all of pair 2 at once, with the same optional re-enable as cfgAnnexType. Unlike
     * cfgAnnexType, it leaves the vectors as they are.
     */
    private void cfgAtucCfgAndStartBin(){
        int portIndex = portComb.getSelectedIndex() + 1;
		String statusOid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.")
					.append(AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType)).toString();
		snmpUtil.resetGroupAttributes();

        snmpUtil.addGroupAttribute(oid2Vec,var2Vec); 
		
		if (portAdminStatus) {			
      		snmpUtil.addGroupAttribute(statusOid,new SnmpInt(1)); 
      	}
      	
		//set config
	  	try {
		 	snmpUtil.setValues("LineProfileConfiguration");
       	} 
       	catch(Exception e){
	    	e.printStackTrace();
         	setNormalCursor();
	     	clearScreen();
        }
	}
       
    /**
     * Writes the admin status value (1 enable, 2 disable) to the port's DSL interface as a
     * GeneralConfiguration set, and records whether the port is now meant to be enabled. The busy
     * cursor stays until setResult, whose re-read then re-enables the matching button.
     */
    private void cfgStatus(int value){
        setBusyCursor();
     	int portIndex = portComb.getSelectedIndex() + 1;
     	int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
      
      	if (value == 1) {
          	portAdminStatus=true;
        } 
        else {
	   		portAdminStatus=false;
      	}
		//set config
	  	try {
         	// Sent as a single-OID set. If sending fails, the cursor is restored and the clicked
         	// button stays disabled until the next read.
         	snmpUtil.setValues(new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(dslIndex).toString(), new SnmpInt(value), "GeneralConfiguration");
       	} 
       	catch(Exception e){
			setNormalCursor();
		}
	}
	
    /**
     * Reads the admin status of the selected port's DSL interface synchronously through query.
     */
    private Object getDslStatus(){
		int portIndex = portComb.getSelectedIndex() + 1;      
 		String statusOid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.")
					.append(AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType)).toString();
 		return query.queryValuesSynch(statusOid);
	} 
      
    /**
     * A null result counts as failure: the query's error text is shown and the cursor restored.
     * Any other result is then taken as an SnmpInt by isDslUp.
     */
    private boolean isGetDsl(Object res){
     	if ((SnmpInt)res == null){
      		SNMPUtil.showStatus(UIUtil.getWindow(this),query.getErrorString());
          	setNormalCursor();
	    	return false;
    	}
		return true;
	}
    
    /**
     * Only admin status 1 counts as up; 2 (disabled), 3 (testing) or any other value counts as
     * down.
     */
    private boolean isDslUp(Object res){
		if (((SnmpInt)res).intValue() == 1) {
          	return true;
        }
       	else {
           	return false;
      	}
	}
	
    /**
     * Creates the SNMP helpers, applies the common font, fills the combo boxes, and attaches the
     * port and rate-mode listeners. Items are added before the listeners, so filling does not
     * trigger reads or layout changes.
     */
    private void ParameterInit(){
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);  
  		// QueryAdapter handles results of the asynchronous query that setQueryOIDs sets up.
  		query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);
        
        // Routes the results of every snmpUtil set, from submit and from the port buttons, to
        // setResult.
        snmpUtil.setConfigResultListener(this);  
    
      // Init the combox 
      	for(int i=0;i<48;i++){
	    	// Item i is port i+1, so the combo index plus one is the port number used everywhere.
	    	portComb.addItem("Port "+(i+1));
      	}
	  	// Each selection, including setSelectedIndex in customInit, clears the screen and runs the
	  	// blocking getValue read for the new port.
	  	portComb.addActionListener(new ActionListener(){
         	public void actionPerformed(ActionEvent e){
	    		setBusyCursor();
		    	clearScreen();
				getValue();
       		}
      	});
      
       	// Filled in array order, because getCbxIndexByValue and getValueByCbxIndex depend on the
       	// combo index matching the array index.
       	for(int i=0;i<lineTypeOption.length;i++){
            lineTypeCombx.addItem(lineTypeOption[i]);
  		}
		
	    for(int i=0;i<psdMskTypeOption.length;i++){
     		psdTypeCombx.addItem(psdMskTypeOption[i]);
		}
		
      	for(int i=0;i<rateModeOption.length;i++){
	    	rateModeCombx.addItem(rateModeOption[i]);
	  	}
     	for(int i=0;i<dmtConfModeOption.length;i++){
	  		dmtModeCombx.addItem(dmtConfModeOption[i]);
		}
		for(int i=0;i<dmtOperationOption.length;i++){
	  	
		}
      	
		//fixed rate mode shows a single TX rate, the other modes show min and max
		rateModeCombx.addActionListener(new ActionListener()
        {
            // Fixed mode takes out the min-rate rows and relabels the max rows as TX Rate. Other
            // modes put the rows back and reset both min spinners to 32. setQueryResult selects
            // the mode before loading the spinners, so that reset does not overwrite values just
            // read.
            public void actionPerformed(ActionEvent e){
       			// clearScreen selects -1, and returning here leaves the rate rows as they were.
       			if(rateModeCombx.getSelectedIndex() < 0) return;
	       		if(rateModeCombx.getSelectedItem().toString().equals(rateModeOption[0])){	
	    		    jPanel11.remove(jLabel18);
 	     		    jLabel19.setText("TX Rate: ");
				    jPanel11.remove(atucMinRateSP);
       				jPanel14.remove(jLabel28);
	  			    jLabel29.setText("TX Rate: ");
	 	  			jPanel14.remove(aturMinRateSP);
     			}
  		    	else
	    		{
	    			jPanel11.add(jLabel18,new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            		   		    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
   		    		jLabel19.setText("Max TX Rate: ");
   		    		jPanel11.add(atucMinRateSP, new GridBagConstraints(1,0,1,1,1.0,0.0,10,2,new Insets(5,5,5,5),0,0));
					 jPanel14.add(jLabel28,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            		   		          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
           		 	jLabel29.setText("Max TX Rate: ");
    			  	jPanel14.add(aturMinRateSP, new GridBagConstraints(1,0,1,1,1.0,0.0,10,2,new Insets(5,5,5,5),0,0));
   			    	// The reset also happens when a user switches from fixed to an adaptive mode,
   			    	// so the min rates then start at 32 rather than at the old values.
   			    	atucMinRateSP.setValue(new Integer(32));
	    			aturMinRateSP.setValue(new Integer(32));	  
	   		 	}

         		// updateUI makes the removed or re-added rows show at once.
         		jPanel11.updateUI();
             	jPanel14.updateUI();
       		} 
      	});
    }

    /**
     * Registers this screen with the current parameter object; setParameterObject calls it.
     */
    private void initializeParameters(){
        if (po!=null)
			po.addParameterChangeListener(this);
	}
	
    /**
     * Needs query, which exists only once construction has finished.
     */
    public void setDebug(boolean isDebug) {
        this.query.setDebug(isDebug);
        this.isDebug = isDebug;
    }

	private void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
	}
	
    private void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
	}

	//receives the configuration results
    public void setResult(ConfigResultEvent event) {
        // Handles the result of any set sent through snmpUtil. On failure it shows a timeout note
        // or the per-OID result and re-enables the action buttons, keeping the typed values for
        // another try. On success it clears the screen and reads the port again, refreshing
        // oldLineProfile so the next submit diffs against the new device state.
        setNormalCursor();
        Vector cR = SNMPUtil.getConfigResult(event);
        
        if (!SNMPUtil.isConfigSuccess(cR)) {		
			if (SNMPUtil.isTimeOut(cR)){
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			}
			else{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cR);
			}
            setNormalCursor(); //let cursor back to normal status
			refreshBtn.setEnabled(true);
			submitBtn.setEnabled(true);
			commitBtn.setEnabled(true);
            return;
		}
		setNormalCursor(); //let cursor back to normal status
		clearScreen();
		getValue();
     }

	/**
	 * Ignored after destroy, when po is null.
	 */
	public void setProperties(Properties properties) {
		if (po != null)
			po.setParameters(properties);
	}
	
    /**
     * Synchronous read of the selected port. It builds 30 OIDs and queries them in three batches
     * of ten, stopping at the first batch that fails. The OID order must match the read order in
     * setQueryResult.
     */
    public void getValue(){
        int portIndex = portComb.getSelectedIndex() + 1;
		String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);
		String oidPrefix = ".1.3.6.1.2.1.10.94.1.1.14.1.";
		int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
		Vector oids = new Vector();
        	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3."+profileIndex);   	//line type
        	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12."+profileIndex);  //coding type	
			oids.add(".1.3.6.1.2.1.10.94.1.1.1.1.1." + dslIndex);	 	//ATUC_ANNEX_TYPE
		 	 // Admin status is the fourth OID here; setQueryResult reads it as value 3.
		 	 oids.add(".1.3.6.1.2.1.2.2.1.7." + dslIndex);  	//portAdminStatus
			oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29."+profileIndex);	//PSD_MASK
			oids.add(oidPrefix+2+"."+profileIndex);	  			 //tx rate mode
        	oids.add(oidPrefix+4+"."+profileIndex);  				 //ATUC_TARTGET_MARGIN
 	    	oids.add(oidPrefix+5+"."+profileIndex);    				 //ATUC_MAX_MARGIN
 	    	oids.add(oidPrefix+6+"."+profileIndex);    				 //ATUC_MIN_MARGIN 
 	    	oids.add(oidPrefix+7+"."+profileIndex);    				 //ATUC_DNSHIFT_MARGIN 
 	    	oids.add(oidPrefix+8+"."+profileIndex);   				 //ATUC_UPSHIFT_MARGIN 
 	    	oids.add(oidPrefix+9+"."+profileIndex); 			 	 //ATUC_UPSHIFT_TIME
       	    oids.add(oidPrefix+10+"."+profileIndex);   			     //ATUC_DNSHIFT_TIME
       		// Rate columns are listed 11, 13, 12, 14 (and 25, 27, 26, 28 for ATUR). The values
       		// therefore arrive as fast min, fast max, interleaved min, interleaved max, the order
       		// oldLineProfile stores them in.
       		oids.add(oidPrefix+11+"."+profileIndex);   			 	 //ATUC_FAST_TX_RATE_MIN
       		oids.add(oidPrefix+13+"."+profileIndex);    			 //ATUC_FAST_TX_RATE_MAX
       		oids.add(oidPrefix+12+"."+profileIndex);  			 	 //ATUC_INTELEAVED_TX_RATE_MIN
       		oids.add(oidPrefix+14+"."+profileIndex);   			 	 //ATUC_INTELEAVED_TX_RATE_MAX
       		oids.add(oidPrefix+15+"."+profileIndex);   				 //ATUC_INTELEAVED_MAX_DELAY		  
 	    	oids.add(oidPrefix+18+"."+profileIndex);  				 //ATUR_TARTGET_MARGIN
 	   		oids.add(oidPrefix+19+"."+profileIndex);   				 //ATUR_MAX_MARGIN
 	    	oids.add(oidPrefix+20+"."+profileIndex);   				 //ATUR_MIN_MARGIN
 	    	oids.add(oidPrefix+21+"."+profileIndex);   				 //ATUR_DNSHIFT_MARGIN
 	    	oids.add(oidPrefix+22+"."+profileIndex);   				 //ATUR_UPSHIFT_MARGIN
 	    	oids.add(oidPrefix+23+"."+profileIndex);   				 //ATUR_UPSHIFT_TIME
       	   	oids.add(oidPrefix+24+"."+profileIndex);   				 //ATUR_DNSHIFT_TIME
       		oids.add(oidPrefix+25+"."+profileIndex);   				 //ATUR_FAST_TX_RATE_MIN
       		oids.add(oidPrefix+27+"."+profileIndex);   				 //ATUR_FAST_TX_RATE_MAX
       		oids.add(oidPrefix+26+"."+profileIndex);   				 //ATUR_INTELEAVED_TX_RATE_MIN
       		oids.add(oidPrefix+28+"."+profileIndex);   				 //ATUR_INTELEAVED_TX_RATE_MAX
			oids.add(oidPrefix+29+"."+profileIndex);  				 //ATUR_INTELEAVED_MAX_DELAY
           
        Object res = null;
		//query the 30 values in three requests of 10
        SnmpVar[] values = new SnmpVar[30];
		// oidPart is reused for each batch; batch j takes OIDs 10*j to 10*j+9.
		String oidPart[] = new String[10];
	
		for(int j=0; j < 3; j++) {
			for(int i = 0; i < 10; i++){
				// Example: j=2 and i=3 take OID 23, the ATUR_UPSHIFT_TIME column, and its result
				// lands in values[23].
				oidPart[i] = oids.get(10 * j + i) + "";
			}
        	res = snmpUtil.queryValues(oidPart,SNMPUtil.QUERY_TYPE_MULTI);
			// A null or SnmpNull result aborts the read with a timeout or error message. Only
			// Refresh is re-enabled, so Submit and Commit stay off with the cleared screen.
			if (res==null || res instanceof SnmpNull){
            	if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                	SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
	       	    }
		 		else{
            		SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",snmpUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
            	refreshBtn.setEnabled(true);
              	setNormalCursor();
            	return;
        	}	
			else{
				// Assumes the multi-get returns at least ten values in request order.
				SnmpVar[] runVV = (SnmpVar[])res;
				for (int i = 0; i < 10; i++)
	       	    {
					values[i+ 10 * j] = runVV[i];
				}
			}
        }
	    // Reached only when all three batches succeeded.
	    setQueryResult(values);
    }

    /**
     * Reads values in getValue's order with cursor i and writes the profile baseline with cursor
     * k. Values 2 and 3 (the annex OID and admin status) are not stored, so from then on k runs
     * two behind i: values[4] goes to oldLineProfile[2]. Settings are cast to SnmpInt and rates to
     * SnmpGauge, and any other type throws ClassCastException.
     */
    public void setQueryResult(SnmpVar[] values){
       int i = 0;
       int k = 0;
         
       int lineType = ((SnmpInt)values[i++]).intValue();
       lineTypeCombx.setSelectedIndex(getCbxIndexByValue(lineTypeValue,lineType));
       oldLineProfile[k++]=lineType;
	   
       int codingType = ((SnmpInt)values[i++]).intValue();
       oldLineProfile[k++]=codingType;
        
       int encapsulationType = ((SnmpInt)values[i++]).intValue();
       
	   int adminStatus = ((SnmpInt)values[i++]).intValue();
       portStatusTF.setText(getStringByValue(adminStatusOption,adminStatusValue,adminStatus));		
	   // Status 1 allows only Disable, 2 only Enable, and 3 both. Any other status leaves the
	   // buttons disabled, as clearScreen set them.
	   if(adminStatus == 1)// enabled
       {  
            disableBtn.setEnabled(true);
			enableBtn.setEnabled(false);
       }
       else if(adminStatus == 2)//disable
       {      	
			disableBtn.setEnabled(false);
			enableBtn.setEnabled(true);
       }
       else if(adminStatus == 3)//testing
       {  
			disableBtn.setEnabled(true);
			enableBtn.setEnabled(true);
       }
	  
	   int psdMaskType = ((SnmpInt)values[i++]).intValue();
       psdTypeCombx.setSelectedIndex(getCbxIndexByValue(psdMskTypeValue,psdMaskType));
       oldLineProfile[k++]=psdMaskType;
  
       int txRateMode = ((SnmpInt)values[i++]).intValue();
       // The rate mode is selected before the spinners are set, because its listener resets the
       // min spinners to 32 in the adaptive modes.
       rateModeCombx.setSelectedIndex(getCbxIndexByValue(rateModeValue,txRateMode));
	   oldLineProfile[k++]=txRateMode;

       int atucTargetSNRMargin= ((SnmpInt)values[i++]).intValue();
       atucTargetMarginTF.setText(String.valueOf(atucTargetSNRMargin));
	   oldLineProfile[k++]=atucTargetSNRMargin;
               
       int atucMaxSNRMargin= ((SnmpInt)values[i++]).intValue();
       atucMaxMarginTF.setText(String.valueOf(atucMaxSNRMargin));
  	   oldLineProfile[k++]=atucMaxSNRMargin;
         
       int atucMinSNRMargin = ((SnmpInt)values[i++]).intValue();
       atucMinMarginTF.setText(String.valueOf(atucMinSNRMargin));
	   oldLineProfile[k++]=atucMinSNRMargin;
        
       int atucDnshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
       atucDnMarginTF.setText(String.valueOf(atucDnshiftSNRMargin));
	   oldLineProfile[k++]=atucDnshiftSNRMargin;
               
       int atucUpshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
       atucUpMarginTF.setText(String.valueOf(atucUpshiftSNRMargin));
	   oldLineProfile[k++]=atucUpshiftSNRMargin;
        
       int atucMinTxUpshift = ((SnmpInt)values[i++]).intValue();
       atucUpTimeTF.setText(String.valueOf(atucMinTxUpshift));
	   oldLineProfile[k++]=atucMinTxUpshift;
		 
       int atucMinTxDnShift = ((SnmpInt)values[i++]).intValue();
       atucDnTimeTF.setText(String.valueOf(atucMinTxDnShift));
	   oldLineProfile[k++]=atucMinTxDnShift; 
       
       // Rates arrive as SnmpGauge and are narrowed to int, so a gauge above Integer.MAX_VALUE
       // would turn negative.
       int newATUCFastMin =(int)((SnmpGauge)values[i++]).longValue();	 
	   oldLineProfile[k++]=newATUCFastMin;	
       int newATUCFastMax =(int)((SnmpGauge)values[i++]).longValue();	 
	   oldLineProfile[k++]=newATUCFastMax;
       int newATUCInterMin =(int)((SnmpGauge)values[i++]).longValue();	
	   oldLineProfile[k++]=newATUCInterMin;
       int newATUCInterMax =(int)((SnmpGauge)values[i++]).longValue();	
	   oldLineProfile[k++]=newATUCInterMax; 
	   
       // Spinners show the fast-path pair for line type 2 and the interleaved pair for line type
       // 3, in Kbps; for example, slot 14 = 2048000 shows 2048. Any other line type leaves the
       // spinners untouched while the combo shows its first option.
       if(lineType==2)
       {
       	   atucMinRateSP.setValue(new Integer(oldLineProfile[11]/1000));
       	   atucMaxRateSP.setValue(new Integer(oldLineProfile[12]/1000));
       }
	   else if(lineType==3)
	   {
		   atucMinRateSP.setValue(new Integer(oldLineProfile[13]/1000));
       	   atucMaxRateSP.setValue(new Integer(oldLineProfile[14]/1000));
	   }
  
      int atucMaxDelay =((SnmpInt)values[i++]).intValue();
	  atucMaxDelayTF.setText(String.valueOf(atucMaxDelay));
	  oldLineProfile[k++]=atucMaxDelay;
	
      int aturTargetSNRMargin = ((SnmpInt)values[i++]).intValue();
      aturTargetMarginTF.setText(String.valueOf(aturTargetSNRMargin));
	  oldLineProfile[k++]=aturTargetSNRMargin;
    
      int aturMaxSNRMargin = ((SnmpInt)values[i++]).intValue();
      aturMaxMarginTF.setText(String.valueOf(aturMaxSNRMargin));
	  oldLineProfile[k++]=aturMaxSNRMargin;
      
	  int aturMinSNRMargin = ((SnmpInt)values[i++]).intValue();
      aturMinMarginTF.setText(String.valueOf(aturMinSNRMargin));
	  oldLineProfile[k++]=aturMinSNRMargin;
        
	  int aturDnshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
      aturDnMarginTF.setText(String.valueOf(aturDnshiftSNRMargin));
	  oldLineProfile[k++]=aturDnshiftSNRMargin;
        
	  int aturUpshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
      aturUpMarginTF.setText(String.valueOf(aturUpshiftSNRMargin));
	  oldLineProfile[k++]=aturUpshiftSNRMargin;
        
	  int aturMinTxUpshift = ((SnmpInt)values[i++]).intValue();
      aturUpTimeTF.setText(String.valueOf(aturMinTxUpshift));
	  oldLineProfile[k++]=aturMinTxUpshift;
        
  	   int aturMinTxDnshift = ((SnmpInt)values[i++]).intValue();
      aturDnTimeTF.setText(String.valueOf(aturMinTxDnshift));
	  oldLineProfile[k++]=aturMinTxDnshift;

      int newAturFastMin = (int)((SnmpGauge)values[i++]).longValue();	 
  	  oldLineProfile[k++]=newAturFastMin;
	  int newAturFastMax = (int)((SnmpGauge)values[i++]).longValue();	 
	  oldLineProfile[k++]=newAturFastMax;
	  int newAturInterMin = (int)((SnmpGauge)values[i++]).longValue();	
	  oldLineProfile[k++]=newAturInterMin;
	  int newAturInterMax = (int)((SnmpGauge)values[i++]).longValue();	
	  oldLineProfile[k++]=newAturInterMax; 
       
      if(lineType==2)
      {
       	  aturMinRateSP.setValue(new Integer(oldLineProfile[23]/1000));
      	  aturMaxRateSP.setValue(new Integer(oldLineProfile[24]/1000));
      }
	  else if(lineType==3)
	  {
		  aturMinRateSP.setValue(new Integer(oldLineProfile[25]/1000));
       	  aturMaxRateSP.setValue(new Integer(oldLineProfile[26]/1000));
	  }
  
      int aturMaxDelay = ((SnmpInt)values[i++]).intValue();
	  aturMaxDelayTF.setText(String.valueOf(aturMaxDelay));
	  // k is 27 here and is not incremented, since this is the last slot written.
	  oldLineProfile[k]=aturMaxDelay;
		 	  
   	  // The buttons come back only after a full read, so a submit diffs against a complete
   	  // baseline.
   	  setNormalCursor();
      
	  refreshBtn.setEnabled(true);
	  submitBtn.setEnabled(true);
   	  commitBtn.setEnabled(true);
	}
    
	/**
	 * Hands the parameter object to both helpers, disables the action buttons, reads DEVICE_TYPE
	 * into deviceType, and selects the port. Selecting the port triggers the first read through
	 * the port listener. Until this runs, deviceType keeps its initial value 3 for all index
	 * mappings.
	 */
	public void customInit(Applet applet) {
        this.snmpUtil.setParameterObject(po);
		this.query.setParameterObject(po);
		
		this.refreshBtn.setEnabled(false);
		this.submitBtn.setEnabled(false);
		this.commitBtn.setEnabled(false);  					  
        
        this.deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        
        int portIndex = 1;
        if (po.getParameter("PortIndex") != null) {
        	// PortIndex is a DSL interface index. Subtracting the device's lowest DSL interface
        	// index and adding one gives the 1-based port. Example: a PortIndex equal to that
        	// lowest index gives port 1, combo index 0. A non-numeric value throws
        	// NumberFormatException.
        	portIndex = Integer.parseInt((String)po.getParameter("PortIndex")) - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        }

        // Port 0 gives index -1, which clears the selection. A port below 0 or above 48 makes
        // setSelectedIndex throw IllegalArgumentException.
        portComb.setSelectedIndex(portIndex - 1);
    }
    
	/**
	 * Key-typed filter shared by every numeric field. Backspace (char 8) passes and any other
	 * character outside '0'-'9' is consumed, so a minus sign cannot be typed.
	 */
	public void Consume(KeyEvent evt) {
    	char value = evt.getKeyChar();
     	if (value == 8) return;
      	if (value > '9' || value < '0') evt.consume(); 
	}
	
	/**
	 * Clamps the field on focus loss. The text is parsed as a long and raised to min or lowered to
	 * max; text that does not parse becomes min. Examples for 0-310: 400 becomes 310, 0123 becomes
	 * 123, and an empty field becomes 0.
	 */
	public void FocusLost(JTextField fld, int MIN, int MAX) {
		long min = MIN;
      	long max = MAX;
      	long val;
      	try {
	    	val = Long.parseLong(fld.getText());
	     	if (val < min) val = min;
         	if (val > max) val = max;
      	}
      	catch(NumberFormatException ex){
	    	val = min;
	  	}
      	fld.setText(new StringBuffer().append(val).append("").toString());
	}
  
	/**
	 * Detaches from the parameter object and drops it.
	 */
	public void destroy() {
		if (po!=null)
			po.removeParameterChangeListener(this);
		po = null;
        if (query != null) {
        }
        if (snmpUtil != null) {
        }
    }
  
	/**
	 * The new value must be a Boolean. True runs customInit, reloading the port; false disables
	 * Submit, Commit and Refresh. customInit is passed null, and its body does not use that
	 * argument.
	 */
	public void propertyChange(PropertyChangeEvent p1) {
		boolean b =((Boolean)p1.getNewValue()).booleanValue();
      	if (b){
	    	customInit(null);
      	}
      	else{
	    	submitBtn.setEnabled(false);
         	commitBtn.setEnabled(false);
	     	refreshBtn.setEnabled(false);
      }
	}

	public void parameterChanged(ParameterObject p1) {}

	/**
	 * Registers this screen with the new object; nothing is removed from the previous one here.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		this.initializeParameters();
	}
    
   	/**
   	 * Same path as choosing a port: busy cursor, cleared screen, blocking read.
   	 */
   	public void refreshBtn_actionPerformed(ActionEvent e) {
    	setBusyCursor();
    	this.clearScreen();
        this.getValue();
	}
    
	/**
	 * The cursor returns to normal once showCommitDialog returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e)
	{		
		setBusyCursor();
		CommitScreen.showCommitDialog(this, applet, po, isDebug);
		setNormalCursor();
	}
    
	/**
	 * Disables the action buttons, then sends the groups queued by haveAndSavedConfigParameter.
	 * When nothing is queued (invalid input, no change, or a failed status read) or an exception
	 * occurs, the buttons and cursor are restored here. Otherwise they stay off until setResult
	 * handles the reply.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		try {
			setBusyCursor();
			refreshBtn.setEnabled(false);
			submitBtn.setEnabled(false);
			commitBtn.setEnabled(false);
			if(haveAndSavedConfigParameter()){
				// Sends the queued groups in one labelled set; the outcome arrives in setResult.
				snmpUtil.setValues("LineProfileConfiguration");
			}
            else{
				setNormalCursor();
				refreshBtn.setEnabled(true);
				submitBtn.setEnabled(true);
				commitBtn.setEnabled(true);
		    }	
       	} 
       	catch(Exception ex) {
		 	ex.printStackTrace();
			setNormalCursor();
			refreshBtn.setEnabled(true);
			submitBtn.setEnabled(true);
			commitBtn.setEnabled(true);
        }
	}
      
    /**
     * Disable Port: the button turns off at once and is re-enabled by the read that follows a
     * successful set.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        disableBtn.setEnabled(false);
		cfgStatus(2);
	}
      
    /**
     * Enable Port, mirroring jButton1_actionPerformed with status 1.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        enableBtn.setEnabled(false);
		cfgStatus(1);
	}
    
    /**
     * Listener for the asynchronous query. It fills the same widgets and oldLineProfile as
     * setQueryResult, with the same cursor scheme, but reads rates as SnmpUnsignedInt. On a null
     * result it reports the query's error and stops the query.
     */
    class QueryAdapter extends AskeyQueryAdapter{
       LineProfileScreen adaptee = null;

       public QueryAdapter(LineProfileScreen adaptee){
           this.adaptee = adaptee;
       }

       /**
        * Values are read by position: value 3 is taken as the admin status, and k runs two behind
        * i from the PSD mask on, as in setQueryResult.
        */
       public void setQueryResultSet(SnmpVar[] values, int pollOid) {
           if (values != null) {
         		int i = 0;
         		int k = 0;
         
        		int lineType = ((SnmpInt)values[i++]).intValue();
        		lineTypeCombx.setSelectedIndex(getCbxIndexByValue(lineTypeValue,lineType));
        		oldLineProfile[k++]=lineType;
	   
        		int codingType = ((SnmpInt)values[i++]).intValue();
        		oldLineProfile[k++]=codingType;
        
        		int encapsulationType = ((SnmpInt)values[i++]).intValue();

				int adminStatus = ((SnmpInt)values[i++]).intValue();
        		portStatusTF.setText(getStringByValue(adminStatusOption,adminStatusValue,adminStatus));		
	   			if(adminStatus == 1)// enabled
        		{  
        			disableBtn.setEnabled(true);
					enableBtn.setEnabled(false);
        		}
        		else if(adminStatus == 2)//disable
        		{      	
					disableBtn.setEnabled(false);
					enableBtn.setEnabled(true);
        		}
        		else if(adminStatus == 3)//testing
        		{  
					disableBtn.setEnabled(true);
					enableBtn.setEnabled(true);
        		}
	  
	   			int psdMaskType = ((SnmpInt)values[i++]).intValue();
        		psdTypeCombx.setSelectedIndex(getCbxIndexByValue(psdMskTypeValue,psdMaskType));
        		oldLineProfile[k++]=psdMaskType;
  
        		int txRateMode = ((SnmpInt)values[i++]).intValue();
        		rateModeCombx.setSelectedIndex(getCbxIndexByValue(rateModeValue,txRateMode));
	   			oldLineProfile[k++]=txRateMode;
		
        		int atucTargetSNRMargin= ((SnmpInt)values[i++]).intValue();
        		atucTargetMarginTF.setText(String.valueOf(atucTargetSNRMargin));
	   			oldLineProfile[k++]=atucTargetSNRMargin;
               
        		int atucMaxSNRMargin= ((SnmpInt)values[i++]).intValue();
        		atucMaxMarginTF.setText(String.valueOf(atucMaxSNRMargin));
  	   			oldLineProfile[k++]=atucMaxSNRMargin;
         
        		int atucMinSNRMargin = ((SnmpInt)values[i++]).intValue();
        		atucMinMarginTF.setText(String.valueOf(atucMinSNRMargin));
	   			oldLineProfile[k++]=atucMinSNRMargin;
        
        		int atucDnshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
        		atucDnMarginTF.setText(String.valueOf(atucDnshiftSNRMargin));
	   			oldLineProfile[k++]=atucDnshiftSNRMargin;
               
       			int atucUpshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
        		atucUpMarginTF.setText(String.valueOf(atucUpshiftSNRMargin));
	   			oldLineProfile[k++]=atucUpshiftSNRMargin;
        
        		int atucMinTxUpshift = ((SnmpInt)values[i++]).intValue();
        		atucUpTimeTF.setText(String.valueOf(atucMinTxUpshift));
	   			oldLineProfile[k++]=atucMinTxUpshift;
		 
       			int atucMinTxDnShift = ((SnmpInt)values[i++]).intValue();
				atucDnTimeTF.setText(String.valueOf(atucMinTxDnShift));
	   			oldLineProfile[k++]=atucMinTxDnShift; 
       
       			// Rates here must be SnmpUnsignedInt, unlike the SnmpGauge casts in
       			// setQueryResult; the long is narrowed to int.
       			int newATUCFastMin =(int)((SnmpUnsignedInt)values[i++]).longValue();	 
	   			oldLineProfile[k++]=newATUCFastMin;	
       			int newATUCFastMax =(int)((SnmpUnsignedInt)values[i++]).longValue();	 
	   			oldLineProfile[k++]=newATUCFastMax;
       			int newATUCInterMin =(int)((SnmpUnsignedInt)values[i++]).longValue();	
	   			oldLineProfile[k++]=newATUCInterMin;
       			int newATUCInterMax =(int)((SnmpUnsignedInt)values[i++]).longValue();	
	   			oldLineProfile[k++]=newATUCInterMax; 
	   
       			// Same spinner choice by line type as in setQueryResult.
       			if(lineType==2)
       			{
       	   			atucMinRateSP.setValue(new Integer(oldLineProfile[11]/1000));
       	   			atucMaxRateSP.setValue(new Integer(oldLineProfile[12]/1000));
       			}
	   			else if(lineType==3)
	   			{
		   			atucMinRateSP.setValue(new Integer(oldLineProfile[13]/1000));
       	   			atucMaxRateSP.setValue(new Integer(oldLineProfile[14]/1000));
	   			}
  
      			int atucMaxDelay =((SnmpInt)values[i++]).intValue();
	  			atucMaxDelayTF.setText(String.valueOf(atucMaxDelay));
	  			oldLineProfile[k++]=atucMaxDelay;
	
      			int aturTargetSNRMargin = ((SnmpInt)values[i++]).intValue();
      			aturTargetMarginTF.setText(String.valueOf(aturTargetSNRMargin));
	  			oldLineProfile[k++]=aturTargetSNRMargin;
    
      			int aturMaxSNRMargin = ((SnmpInt)values[i++]).intValue();
      			aturMaxMarginTF.setText(String.valueOf(aturMaxSNRMargin));
	  			oldLineProfile[k++]=aturMaxSNRMargin;
      
	  			int aturMinSNRMargin = ((SnmpInt)values[i++]).intValue();
      			aturMinMarginTF.setText(String.valueOf(aturMinSNRMargin));
	  			oldLineProfile[k++]=aturMinSNRMargin;
        
	  			int aturDnshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
      			aturDnMarginTF.setText(String.valueOf(aturDnshiftSNRMargin));
	  			oldLineProfile[k++]=aturDnshiftSNRMargin;
        
	  			int aturUpshiftSNRMargin = ((SnmpInt)values[i++]).intValue();
      			aturUpMarginTF.setText(String.valueOf(aturUpshiftSNRMargin));
	  			oldLineProfile[k++]=aturUpshiftSNRMargin;
        
	  			int aturMinTxUpshift = ((SnmpInt)values[i++]).intValue();
      			aturUpTimeTF.setText(String.valueOf(aturMinTxUpshift));
	  			oldLineProfile[k++]=aturMinTxUpshift;
        
  	   			int aturMinTxDnshift = ((SnmpInt)values[i++]).intValue();
      			aturDnTimeTF.setText(String.valueOf(aturMinTxDnshift));
	  			oldLineProfile[k++]=aturMinTxDnshift;

      			int newAturFastMin = (int)((SnmpUnsignedInt)values[i++]).longValue();	 
  	  			oldLineProfile[k++]=newAturFastMin;
	  			int newAturFastMax = (int)((SnmpUnsignedInt)values[i++]).longValue();	 
	  			oldLineProfile[k++]=newAturFastMax;
	  			int newAturInterMin = (int)((SnmpUnsignedInt)values[i++]).longValue();	
	  			oldLineProfile[k++]=newAturInterMin;
	  			int newAturInterMax = (int)((SnmpUnsignedInt)values[i++]).longValue();	
	  			oldLineProfile[k++]=newAturInterMax; 
       
      			if(lineType==2)
      			{
       	  			aturMinRateSP.setValue(new Integer(oldLineProfile[23]/1000));
      	  			aturMaxRateSP.setValue(new Integer(oldLineProfile[24]/1000));
      			}
	  			else if(lineType==3)
	  			{
		  			aturMinRateSP.setValue(new Integer(oldLineProfile[25]/1000));
       	  			aturMaxRateSP.setValue(new Integer(oldLineProfile[26]/1000));
	  			}
  
      			int aturMaxDelay = ((SnmpInt)values[i++]).intValue();
	  			aturMaxDelayTF.setText(String.valueOf(aturMaxDelay));
	  			oldLineProfile[k]=aturMaxDelay;
		 	  
   	  			setNormalCursor();

				// Refresh is not re-enabled here because the line after the if/else enables it on
				// both success and failure.
				submitBtn.setEnabled(true);
   	  			commitBtn.setEnabled(true);
            } 
            else {
                setNormalCursor();
                // Error code 22 gets the timeout message; any other code shows the query's own
                // error text.
                if (query.getErrorCode()== 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"QUERY Result","Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
	       	    }
                else{	       	    
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),query.getErrorString());
                }
                // breakQuery stops the query after a failed result.
                query.breakQuery();
            }
			refreshBtn.setEnabled(true);
       }
    }   

	/**
	 * Enter on the focused, enabled button runs its action with a null event, which the action
	 * methods do not read.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.hasFocus())
				if (refreshBtn.isEnabled())
					refreshBtn_actionPerformed(null);
		}
	}

	public void submitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (submitBtn.hasFocus())
				if (submitBtn.isEnabled())
					submitBtn_actionPerformed(null);
		}
	}
    
	public void commitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (commitBtn.hasFocus())
				if (commitBtn.isEnabled())
					commitBtn_actionPerformed(null);
		}
	}

	/**
	 * Each numeric field has a focusLost handler that clamps with FocusLost and a keyTyped handler
	 * that filters with Consume. Margins use 0-310, shift times 0-16383 and delays 0-255, matching
	 * the tooltips and inRange.
	 */
	public void atucTargetMarginTF_focusLost(FocusEvent e) {
		FocusLost(atucTargetMarginTF, 0, 310);
	}
  
	public void atucTargetMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
	}
	
    public void atucMaxMarginTF_focusLost(FocusEvent e) {
		FocusLost(atucMaxMarginTF, 0, 310);
      }
  
	public void atucMaxMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    } 
    
    public void atucMinMarginTF_focusLost(FocusEvent e) {
		FocusLost(atucMinMarginTF, 0, 310);
      }
  
	public void atucMinMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
	
   	public void atucUpMarginTF_focusLost(FocusEvent e) {
		FocusLost(atucUpMarginTF, 0, 310);
      }
  
	public void atucUpMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
	
	public void atucDnMarginTF_focusLost(FocusEvent e) {
		FocusLost(atucDnMarginTF, 0, 310);
      }
  
	public void atucDnMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    } 
     
	public void atucUpTimeTF_focusLost(FocusEvent e) {
		FocusLost(atucUpTimeTF, 0, 16383);
      }
  
	public void atucUpTimeTF_keyTyped(KeyEvent e) {
		Consume(e);
    }  
    
    public void atucDnTimeTF_focusLost(FocusEvent e) {
		FocusLost(atucDnTimeTF, 0, 16383);
      }
  
	public void atucDnTimeTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
	
    public void atucMaxDelayTF_focusLost(FocusEvent e) {
		FocusLost(atucMaxDelayTF, 0, 255);
      }
  
	public void atucMaxDelayTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
	
	public void aturTargetMarginTF_focusLost(FocusEvent e) {
		FocusLost(aturTargetMarginTF, 0, 310);
      }
  
	public void aturTargetMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
     
	public void aturMaxMarginTF_focusLost(FocusEvent e) {
		FocusLost(aturMaxMarginTF, 0, 310);
      }
  
	public void aturMaxMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    } 
    
    public void aturMinMarginTF_focusLost(FocusEvent e) {
		FocusLost(aturMinMarginTF, 0, 310);
      }
  
	public void aturMinMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
	
   	public void aturUpMarginTF_focusLost(FocusEvent e) {
		FocusLost(aturUpMarginTF, 0, 310);
      }
  
	public void aturUpMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
	
	public void aturDnMarginTF_focusLost(FocusEvent e) {
		FocusLost(aturDnMarginTF, 0, 310);
      }
  
	public void aturDnMarginTF_keyTyped(KeyEvent e) {
		Consume(e);
    } 
     
	public void aturUpTimeTF_focusLost(FocusEvent e) {
		FocusLost(aturUpTimeTF, 0, 16383);
      }
  
	public void aturUpTimeTF_keyTyped(KeyEvent e) {
		Consume(e);
    }  
    
    public void aturDnTimeTF_focusLost(FocusEvent e) {
		FocusLost(aturDnTimeTF, 0, 16383);
      }
  
	public void aturDnTimeTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
	
    public void aturMaxDelayTF_focusLost(FocusEvent e) {
		FocusLost(aturMaxDelayTF, 0, 255);
      }
  
	public void aturMaxDelayTF_keyTyped(KeyEvent e) {
		Consume(e);
    }
}
