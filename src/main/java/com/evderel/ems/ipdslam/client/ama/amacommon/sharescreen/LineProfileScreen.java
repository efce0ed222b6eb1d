/*
 * Builds a Swing panel that reads and edits the line profile of one DSL port over SNMP. Choosing a
 * port in portComb makes setQueryOIDs list 33 OIDs in a fixed order, and
 * QueryAdapter.setQueryResultSet reads the answers back in that same order into the widgets and
 * into oldLineProfile. On Submit, inRange checks the text fields, getConfigOIDAndValue compares
 * each widget with oldLineProfile and returns only the changed OIDs in five groups, and
 * haveAndSavedConfigParameter queues those groups on snmpUtil before a single setValues call. Set
 * results arrive in setResult, which on success clears the screen and queries again so that
 * oldLineProfile is reloaded from the device. The OID order in setQueryOIDs, the read order in
 * setQueryResultSet and the slot numbers of oldLineProfile have to be changed together.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Besides being the panel, the class listens in three ways: as a ConfigResultListener it gets the
 * outcome of every SNMP set through setResult, as a PropertyChangeListener it reacts to the
 * "powerOn" property of the dslam card, and as a ParameterChangeListener it is registered on po,
 * although parameterChanged does nothing.
 */
public class LineProfileScreen extends JPanel implements CustomInterface,PropertyChangeListener,ParameterChangeListener, ConfigResultListener{

    /**
     * Number of DSL ports for the device type. customInit fills portComb with that many entries,
     * "Port 1" up to "Port n", and the 1-based entry number is the port index handed to
     * AMAIndexUtil.
     */
    private int ports ;
    
    private final static boolean DISABLE = false;
    private final static boolean ENABLE = true;
    /**
     * When true (set through setDebug, as main does), customInit does not register with the dslam
     * card and destroy does not unregister.
     */
    private boolean isDebug = false;
    /**
     * Set when the "powerOn" listener is added in customInit, so a second customInit call does not
     * add it again and destroy removes it only once.
     */
    private boolean registered = false;

    /**
     * Parameter source that getParameter checks before the applet and the built-in defaults.
     * customInit reads DEVICE_TYPE and PortIndex from it directly, and setParameterObject replaces
     * it.
     */
    private ParameterObject po = new ParameterObject();
    private SNMPUtil snmpUtil = null;
    private AskeyDataQuery query = null;
    private Applet applet = null;
    /**
     * Values last read from the device, 30 slots: 0 line type, 1 standard, 2 psd mask, 3 rate
     * mode, 4 DMT configure mode, 5 DMT trellis, 6 to 12 ATUC margins and times, 13 to 16 ATUC
     * rates in bps, 17 ATUC delay, 18 to 24 ATUR margins and times, 25 to 28 ATUR rates, 29 ATUR
     * delay. getConfigOIDAndValue sends a field only when it differs from its slot.
     */
    private int[] oldLineProfile = new int[30]; //saved the Screen information
    /**
     * The two numbers appended after the ATM interface index to build the fourth query OID, used
     * only when gotEncapType is true.
     */
    private int[] pvc = new int[2];
    /**
     * Chooses the fourth OID in setQueryOIDs: the encapsulation OID built from pvc when true,
     * otherwise a second copy of the line coding OID. Both choices keep the list at 33 entries.
     */
    private boolean gotEncapType = false;
    private boolean timeout = false;
    /**
     * Records whether the port was found enabled before a profile write, or which state cfgStatus
     * last requested. cfgAnnexType and cfgAtucCfgAndStartBin append a write of 1 to the port
     * status OID only when this is true.
     */
    private boolean portAdminStatus = false; //false:disable true: enable
    /**
     * Set by getConfigOIDAndValue when the chosen standard differs from oldLineProfile[1], and
     * reset to false at the start of each call.
     */
    private boolean standardChanged = false; //false:standard not changed true: standard changed
    /**
     * The numbered OID and value vectors are filled by each getConfigOIDAndValue call and also
     * returned at positions 2 to 9 of its result. oid2Vec and var2Vec stay as fields because
     * cfgAnnexType and cfgAtucCfgAndStartBin read them later.
     */
    private Vector oid2Vec = new Vector();
    private Vector var2Vec = new Vector();
    private Vector oid3Vec = new Vector();
    private Vector var3Vec = new Vector();
    private Vector oid4Vec = new Vector();
    private Vector var4Vec = new Vector();
    private Vector oid5Vec = new Vector();
    private Vector var5Vec = new Vector();

    /**
     * Device type handed to every AMAIndexUtil call. customInit replaces it from the DEVICE_TYPE
     * parameter before it selects the first port, so the first query already uses the real type.
     */
    private int deviceType = 3;

    /**
     * Each option array runs parallel to its value array, so option i is sent as value i.
     * ParameterInit adds the options to the combos in array order, which lets a combo's selected
     * index be used directly as an index into the value array.
     */
    private String[] standardOption = {"adsl","adsl2","adsl2Plus",
                                       "readsl2","adsl2Auto","adsl2PlusAuto"};
    /**
     * getTransAtucConfig and getConfigOIDAndValue compare against these values by position, with
     * slot 0 (4) meaning plain adsl. Reordering them changes which standard gets which config
     * bitmap, PMD mode and cap mask.
     */
    private int[] standerdValue = {4,26,27,28,29,30};

    private String[] lineTypeOption = {"fastOnly","interleavedOnly"};
    private int[] lineTypeValue = {2,3};

    private String[] codingTypeOption = {"other","dmt","cap","qam"};
    private int[] codingTypeValue = {1,2,3,4};

    private String[] psdMskTypeOption = {"adsl","hsadslM1","hsadslM2",
                                         "msk2Rfi","flatMskRfi","cabMsk2Rfi",
                                         "coMsk2Rfi0","adsl2NonovlpM1","adsl2NonovlpM2",
                                         "adsl2NonovlpFalt"};
    /**
     * The standard listener in ParameterInit picks psd index 0 for adsl and index 9 for every
     * other standard, so those two positions must keep their meaning.
     */
    private int[] psdMskTypeValue = {0,3,4,32768,32771,32772,49152,275,291,259};

    /**
     * Index 0 is the fixed mode. The rate mode listener and submitBtn_actionPerformed test for it
     * by position, and getConfigOIDAndValue tests for value 1.
     */
    private String[] rateModeOption = {"fixed","adaptAtStartup","adaptAtRuntime"};
    private int[] rateModeValue = {1,2,3};

    private String[] dmtConfModeOption = {"ecMode","fdmMode"};
    private int[] dmtConfModeValue = {1,2};

    private String[] dmtOperationOption = {"on","off"};
    private int[] dmtOperationValue = {1,2};

    /**
     * Used only to turn the port status value into text for portStatusTF. For example, 3 is shown
     * as "testing".
     */
    private String[] adminStatusOption = {"enabled","disabled","testing"};
    private int[] adminStatusValue = {1,2,3};

    private String[] encapsOption = {"vcMultiplexRoutedProtocol","vcMultiplexBridgedProtocol8023",
                                     "vcMultiplexBridgedProtocol8025","vcMultiplexBridgedProtocol8026",
                                     "vcMultiplexLANemulation8023","vcMultiplexLANemulation8025","llcEncapsulation",
                                     "multiprotocolFrameRelaySscs","other","unknown"};
    private int[] encapsValue = {1,2,3,4,5,6,7,8,9,10};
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
    JLabel jLabel5 = new JLabel();
    JComboBox standardCombx = new JComboBox();
    JLabel jLabel6 = new JLabel();
    JComboBox lineTypeCombx = new JComboBox();
    JLabel jLabel7 = new JLabel();
    JComboBox psdTypeCombx = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel8 = new JLabel();
    JComboBox rateModeCombx = new JComboBox();
    JLabel jLabel9 = new JLabel();
    JComboBox dmtModeCombx = new JComboBox();
    JLabel jLabel10 = new JLabel();
    JComboBox dmtOpCombx = new JComboBox();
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
     * The ATUC rate spinners work in Kbps from 32 to 28000 in steps of 32. getConfigOIDAndValue
     * multiplies by 1000 to compare with and write the bps values in oldLineProfile.
     */
    JSpinner atucMinRateSP = new JSpinner(new SpinnerNumberModel(32,32,28000,32));
    JSpinner atucMaxRateSP = new JSpinner(new SpinnerNumberModel(32,32,28000,32));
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
    Border border23 = new TitledBorder(border22,"Tx Rate(Kbps) and Delay(ms)");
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
     * The ATUR rate spinners use the same 32~2800 limits that their tooltips show and that inRange
     * enforces.
     */
    JSpinner aturMinRateSP = new NumberJSpinner(32,32,2800,32,"");
    JSpinner aturMaxRateSP = new NumberJSpinner(32,32,2800,32,"");
    JTextField aturMaxDelayTF = new JTextField();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    Border border24 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border25 = new TitledBorder(border24,"TX Rate(Kbps) and Delay(ms)");
    Border border26 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border27 = new TitledBorder(border26,"TX Rate(Kbps) and Delay(ms)");
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    Border border28 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border29 = new TitledBorder(border28,"ATUC");
    Border border30 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border31 = new TitledBorder(border30,"ATUR");
    JButton disableBtn = new JButton();
    JButton enableBtn = new JButton();
    BorderLayout borderLayout4 = new BorderLayout();
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    JPanel jPanel15 = new JPanel();
    JPanel jPanel16 = new JPanel();
    JPanel jPanel17 = new JPanel();
    GridLayout gridLayout4 = new GridLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout10 = new GridBagLayout();
    GridBagLayout gridBagLayout11 = new GridBagLayout();
    /**
     * Without an applet, the SNMPUtil and AskeyDataQuery created in ParameterInit get a null
     * applet, and getParameter falls back to Utility.getParameter.
     */
    public LineProfileScreen() {
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public LineProfileScreen(Applet applet){
        this.applet = applet;
        try{
            jbInit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the panel standalone in a frame in debug mode, so customInit skips the dslam card
     * registration. SNMPUtil.initForTest receives the panel before the frame is shown.
     */
    public static void main(String[] args) {
        LineProfileScreen lpScrn  = new LineProfileScreen();
        lpScrn.setDebug(true);

        SNMPUtil.initForTest(lpScrn);

        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(lpScrn, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }
    /**
     * Builds the layout and wires the listeners. ParameterInit runs last, after every component
     * has been added, and it creates snmpUtil and query, so no SNMP helper exists before jbInit
     * finishes.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.setPreferredSize(new Dimension(780, 460));

        // setScreenSize overrides the 780x460 size set just above with 790x560 for both the
        // minimum and the preferred size.
        setScreenSize();

        jLabel1.setText("Port: ");
        jPanel2.setLayout(borderLayout2);
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setBorder(border1);
        jPanel4.setBorder(border29);
        jPanel4.setLayout(borderLayout3);
        jPanel5.setBorder(border31);
        jPanel5.setLayout(gridLayout3);
        jPanel6.setBorder(border3);
        jPanel6.setLayout(gridBagLayout1);
        jLabel4.setText("Port Status: ");
        jLabel5.setText("Standard: ");
        jLabel6.setText("Line Type: ");
        jLabel7.setText("Psd Mask Type: ");
        jPanel7.setLayout(gridLayout4);
        jLabel8.setText("Rate Mode: ");
        jLabel9.setText("DMT Configure Mode: ");
        jLabel10.setText("DMT Trellis Operation: ");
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
        // Each margin field's 0~310 tooltip matches the limits its focusLost handler passes to
        // FocusLost and the limits inRange checks. The same holds for the 0~16383 time fields and
        // the 0~255 delay fields.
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
        atucMinRateSP.setToolTipText("32~28000, multiple of 32");
        atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
        aturMinRateSP.setToolTipText("32~2800, multiple of 32");
        aturMaxRateSP.setToolTipText("32~2800, multiple of 32");
        // Status is read-only text, filled from the port status value in setQueryResultSet.
        portStatusTF.setEditable(false);
        jPanel1.setLayout(gridBagLayout9);
        disableBtn.setText("Disable Port");
        // Both port buttons start disabled. setQueryResultSet enables them according to the port
        // status it reads, and clearScreen disables them again before each query.
        disableBtn.setEnabled(false);
        disableBtn.addActionListener(new LineProfileScreen_jButton1_actionAdapter(this));
        enableBtn.setText("Enable Port");
        enableBtn.setEnabled(false);
        enableBtn.addActionListener(new LineProfileScreen_jButton2_actionAdapter(this));
        jPanel17.setLayout(gridBagLayout2);
        jPanel16.setLayout(gridBagLayout10);
        jPanel15.setLayout(gridBagLayout11);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel6, BorderLayout.NORTH);
        jPanel4.add(jPanel8, BorderLayout.CENTER);
        jPanel4.add(jPanel7, BorderLayout.NORTH);
        jPanel8.add(jPanel9, null);
        jPanel8.add(jPanel10, null);
        jPanel8.add(jPanel11, null);
        jPanel10.add(jLabel16, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(jLabel17, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(atucUpTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(atucDnTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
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
        jPanel13.add(jLabel26,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(jLabel27,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(aturUpTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(aturDnTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel28,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel29,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel30,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(aturMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel21,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel22, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel23,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel24,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel12.add(jLabel25,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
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
        jPanel9.add(jLabel11,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel12,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel13,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel14,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel9.add(jLabel15,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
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
        jPanel2.add(jPanel5, BorderLayout.SOUTH);
        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
        jPanel1.add(portComb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 30), 0, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
        // Grid columns, not the order of the add calls, set the visual order: label, port combo,
        // status label, status field (column 3), disable button (4), enable button (5).
        jPanel1.add(disableBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
        jPanel1.add(portStatusTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 50), 106, 0));

        jPanel1.add(enableBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 25), 0, 0));
        jPanel7.add(jPanel17, null);
        jPanel7.add(jPanel16, null);
        jPanel7.add(jPanel15, null);
        jPanel17.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1,15,1,5), 0, 0));
        jPanel17.add(rateModeCombx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1,5,1,10), 0, 0));
         jPanel16.add(dmtModeCombx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1,5,1,10), 0, 0));
        jPanel15.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1,10,1,5), 0, 0));
        jPanel15.add(dmtOpCombx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1,5,1,10), 0, 0));
         jPanel16.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1,10,1,5), 0, 0));

        jPanel6.add(jLabel5,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel6.add(standardCombx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
        jPanel6.add(jLabel7,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        jPanel6.add(psdTypeCombx, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
       jPanel6.add(jLabel6, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
       jPanel6.add(lineTypeCombx, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));

      //Insert dynamic parameters
      ParameterInit();

    }

    /**
     * Resets every widget and disables all five buttons while a query is pending. Setting the
     * combos to index -1 also fires their action listeners, which is why the standard and rate
     * mode listeners return early on a negative index.
     */
    private void clearScreen(){
        portStatusTF.setText("");
        standardCombx.setSelectedIndex(-1);
        lineTypeCombx.setSelectedIndex(-1);
        psdTypeCombx.setSelectedIndex(-1);
        rateModeCombx.setSelectedIndex(-1);
        dmtModeCombx.setSelectedIndex(-1);
        dmtOpCombx.setSelectedIndex(-1);
        aturDnMarginTF.setText("");
        aturDnTimeTF.setText("");
        aturMaxDelayTF.setText("");
        aturMaxMarginTF.setText("");
        aturMinMarginTF.setText("");
        aturTargetMarginTF.setText("");
        aturUpMarginTF.setText("");
        aturUpTimeTF.setText("");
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
        refreshBtn.setEnabled(false);
        submitBtn.setEnabled(false);
        commitBtn.setEnabled(false);

    }

    /**
     * Linear search that returns the first matching position. A value not in the table falls back
     * to 0, so an unknown psd value such as 5 selects "adsl" without any warning.
     */
    private int getCbxIndexByValue(int values[], int value){
        for (int i=0; i<values.length; i++){
            if (values[i] == value) return i;
        }
        return 0;
    }

    /**
     * There is no bounds check, so a combo with nothing selected (index -1) throws
     * ArrayIndexOutOfBoundsException here.
     */
    private int getValueByCbxIndex(int values[], int index){
        return values[index];
    }

    /**
     * Returns the option label for a value, or "" when it is not listed. For example, admin status
     * 2 becomes "disabled".
     */
    private String getStringByValue(String strings[], int values[], int value){
         for (int i=0; i<values.length; i++){
             if (values[i] == value) return strings[i];
         }
         return "";
    }

    /**
     * Reverse lookup by label, with 0 returned for an unknown label.
     */
    private int getValueByString(String strings[], int values[], String str){
        for (int i=0; i<strings.length; i++){
            if (strings[i].equals(str)) return values[i];
        }
        return 0;
    }

      /**
       * Rebuilds the query list for the selected port. Entry k of this list is entry k of the vars
       * array in setQueryResultSet, so adding, removing or reordering an OID here means changing
       * that method's reads too.
       */
      private void setQueryOIDs(){
           query.resetOIDs();
           // Combo indices start at 0, but AMAIndexUtil expects a 1-based line port index: "Port
           // 1" is index 0, which becomes 1.
           int portIndex = portComb.getSelectedIndex() + 1;
           String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex,deviceType);
           String prefix = new String(".1.3.6.1.2.1.10.94.1.1.14.1.");
           int atm = AMAIndexUtil.getAtmIfIndexByLinePortIndex(portIndex,deviceType);
           int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex,deviceType);
           Vector oidVec = new Vector();
           oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.3"+"."+profileIndex);//line type
           oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.12"+"."+profileIndex);//standard
           oidVec.add(".1.3.6.1.2.1.10.94.1.1.1.1.1"+"."+ifIndex);//adsl line coding
           // The fourth slot is filled in both branches so that the entries after it keep the same
           // positions whether or not the encapsulation OID is used.
           if (gotEncapType)
               oidVec.add(".1.3.6.1.2.1.37.1.7.1.11"+"."+atm+"."+pvc[0]+"."+pvc[1]);
           else oidVec.add(".1.3.6.1.2.1.10.94.1.1.1.1.1"+"."+ifIndex);
           oidVec.add(".1.3.6.1.2.1.2.2.1.7"+"."+ifIndex);//port status
           oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.32"+"."+profileIndex);//psd Mask Type
           // The profile table columns are built as prefix + column + "." + profileIndex. For
           // example, column 2 and profile "5" give .1.3.6.1.2.1.10.94.1.1.14.1.2.5.
           oidVec.add(prefix+2+"."+profileIndex);//rate Mode
           oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.33"+"."+profileIndex);//dmtConfigure Mode
           oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.38"+"."+profileIndex);//dmtTrelliss Operation
           oidVec.add(prefix+4+"."+profileIndex);//snrMargTarget
           oidVec.add(prefix+5+"."+profileIndex);//snrMargMax
           oidVec.add(prefix+6+"."+profileIndex);//snrMargMin
           oidVec.add(prefix+7+"."+profileIndex);//snrMargDnshift
           oidVec.add(prefix+8+"."+profileIndex);//snrMargUpshift
           oidVec.add(prefix+9+"."+profileIndex);//minUpshiftTime
           oidVec.add(prefix+10+"."+profileIndex);//minDnshiftTime
           // Columns 11 and 13 come before 12 and 14 here, so setQueryResultSet fills
           // oldLineProfile slots 13 to 16 with columns 11, 13, 12, 14 in that order.
           // getConfigOIDAndValue relies on that slot mapping.
           oidVec.add(prefix+11+"."+profileIndex);//minTxRateA
           oidVec.add(prefix+13+"."+profileIndex);//maxTxRateA
           oidVec.add(prefix+12+"."+profileIndex);//minTxRateB
           oidVec.add(prefix+14+"."+profileIndex);//maxTxRateB
           oidVec.add(prefix+15+"."+profileIndex);//maxInterDelay
           oidVec.add(prefix+18+"."+profileIndex);//snrMargTargetaturr
           oidVec.add(prefix+19+"."+profileIndex);//snrMargMaxAtuR
            oidVec.add(prefix+20+"."+profileIndex);//snrMargMinatuR
           oidVec.add(prefix+21+"."+profileIndex);//snrMargDnsatuR
           oidVec.add(prefix+22+"."+profileIndex);//snrMargUpsatuR
           oidVec.add(prefix+23+"."+profileIndex);//miUpshiftupAtuR
           oidVec.add(prefix+24+"."+profileIndex);//minDnshiftAtuR
           oidVec.add(prefix+25+"."+profileIndex);//minTxRateAaturr
           oidVec.add(prefix+27+"."+profileIndex);//maxTxRateAatuR
           oidVec.add(prefix+26+"."+profileIndex);//minTxRateBaturr
           oidVec.add(prefix+28+"."+profileIndex);//maxTxRateBatuR
           oidVec.add(prefix+29+"."+profileIndex);//maxDelAtuR


           // This only registers the list. A query runs when query.queryValues is called, as the
           // port listener, refresh, setResult and the cfg error paths do.
           query.addOIDList(oidVec,1);
  }

   /**
    * Both sizes are set, so the layout does not shrink the panel below 790x560.
    */
   private void setScreenSize(){
       setMinimumSize(new Dimension(790,560));
       setPreferredSize(new Dimension(790,560));
   }

    /**
     * Lookup order: po first, then the applet or, without an applet, Utility.getParameter, and
     * last the built-in defaults below. A name with no default returns null.
     */
    public String getParameter(String name) {
          if (po != null && po.getParameter(name) != null){
            return (String)po.getParameter(name);
        }
        String value = null;
        if (applet != null)
              value = applet.getParameter(name);
          else
             value = (String)Utility.getParameter(name);
         // These defaults apply only when neither po nor the applet nor Utility gives a value.
         // DEVICE_TYPE falls back to 5 here, which differs from the field's initial deviceType of
         // 3.
         if ((value == null) ) {
            if (name.equals("MS_HOST"))
                value = "localhost";
            if (name.equals("WriteCommunity"))
                 value = "COMMUNITY_PLACEHOLDER";
            if (name.equals("ManagedObjectName"))
                  value = "dslam-node";
            if (name.equals("ReadCommunity"))
                value = "COMMUNITY_PLACEHOLDER";
            if (name.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
            if (name.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (name.equals("CLIENT_SERVER"))
                value = "TCP";
            if (name.equals("MS_MODE"))
                value = "3";
            if (name.equals("HOST"))
                value = "localhost";
            if (name.equals("PORT"))
                value = "161";
            if (name.equals("MS_PORT"))
                value = "9001";
            if(name.equals("DEVICE_TYPE"))
                value = String.valueOf(5);
                        }
      return value;
     }

     /**
      * Builds the write request from the widgets. It returns ten vectors in OID/value pairs: 0/1
      * the main group, 2/3 the config bitmap and cap mask, 4/5 the rate rows, 6/7 the baud rate,
      * 8/9 the PMD mode. The main and rate groups hold only values that differ from
      * oldLineProfile. Every combo needs a selection and every text field a number, so inRange
      * must run first.
      */
     private Vector getConfigOIDAndValue(){
         int pvc = 0;
         String prefix = new String(".1.3.6.1.2.1.10.94.1.1.14.1.");
         int index = portComb.getSelectedIndex() + 1;
         String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(index,deviceType);
         int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(index,deviceType);
         int atm = -1;
         int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
         // Cleared on each call, so it reflects only the comparison made by this call.
         standardChanged = false;
          Vector oidVec = new Vector();
         Vector valueVec = new Vector();
         Vector vector = new Vector();
          int str;
         // Combo index to device value, for example "interleavedOnly" at index 1 becomes 3. The
         // local lineType then decides which rate columns go in which group.
         str = lineTypeValue[lineTypeCombx.getSelectedIndex()];
         int lineType;lineType = str;

         if (oldLineProfile[0] != str){
             oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.3"+"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }


         str = standerdValue[standardCombx.getSelectedIndex()];
         int standard;
         standard = str;
         if (oldLineProfile[1] != str){
             oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.12"+"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
             standardChanged = true;
         }
         ProfileListBitmap profileListBitmap ;
         // The numbered vectors are fields that are reused, so they are emptied first. Otherwise
         // entries from an earlier submit would be sent again.
         if (!oid2Vec.isEmpty())
             oid2Vec.removeAllElements();
         if (!var2Vec.isEmpty())
             var2Vec.removeAllElements();
        //clear the oid and var vectors
         if (!oid5Vec.isEmpty())
             oid5Vec.removeAllElements();
         if (!var5Vec.isEmpty())
             var5Vec.removeAllElements();
         // The PMD mode is written every time, whether or not the standard changed, so vector 8/9
         // always holds exactly one pair.
         oid5Vec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.25"+"."+profileIndex);
        int Pmd = -1;
        // Plain adsl (value 4, position 0) gets PMD mode 0, and every other standard gets 5.
        if (standard==standerdValue[0])
            Pmd = 0;
        else Pmd = 5;
        var5Vec.add(new com.adventnet.snmp.snmp2.SnmpInt(Pmd));//PmdMode
         // The config bitmap goes to a per-interface OID indexed by dslIfIndex rather than by
         // profileIndex, and is always sent, computed from the selected standard and DMT configure
         // mode.
         oid2Vec.add(".1.3.6.1.4.1.4900.1.2.10.2.10.1.11"+"."+dslIfIndex);
         int dmtConfMode;
         dmtConfMode = getValueByCbxIndex(dmtConfModeValue, dmtModeCombx.getSelectedIndex());
         String transAtucConfig = new String();

         // The DMT configure mode matters only for adsl and adsl2Plus; getTransAtucConfig ignores
         // it for the other standards.
         transAtucConfig = getTransAtucConfig(standard, dmtConfMode);
         profileListBitmap = new ProfileListBitmap(transAtucConfig);
         var2Vec.add(profileListBitmap);
         oid2Vec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.5"+"."+profileIndex);//adsl2AtucCapByteMask
         int atucCapByteMask = -1;
         // The cap mask follows the same split as Pmd: 32 for plain adsl and 6 otherwise. It is
         // the second pair of oid2Vec, and cfgAnnexType relies on that when it removes the first
         // pair.
         if (standard==standerdValue[0])
             atucCapByteMask = 32;
        else atucCapByteMask = 6;
        var2Vec.add(new com.adventnet.snmp.snmp2.SnmpInt(atucCapByteMask));//adsl2AtucCapBytMask

         str = psdMskTypeValue[psdTypeCombx.getSelectedIndex()];
         if (oldLineProfile[2] != str){
             oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.32"+"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str =rateModeValue[rateModeCombx.getSelectedIndex()];
         int rateMode;
         rateMode = str;
         if (oldLineProfile[3] != str){
             oidVec.add(prefix+2+"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = dmtConfModeValue[dmtModeCombx.getSelectedIndex()];
         if (oldLineProfile[4] != str){
             oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.33"+"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }


         str = dmtOperationValue[dmtOpCombx.getSelectedIndex()];
         if (oldLineProfile[5] != str){
             oidVec.add(".1.3.6.1.4.1.4900.1.2.10.2.11.1.38"+"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         //ATUC
         str = Integer.parseInt(atucTargetMarginTF.getText().trim());
         // Text fields are compared by parsed value, so "050" and a stored 50 count as unchanged
         // and produce no write.
         if (oldLineProfile[6] != str){
             oidVec.add(prefix + 4 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(atucMaxMarginTF.getText().trim());
         if (oldLineProfile[7] != str){
             oidVec.add(prefix + 5 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(atucMinMarginTF.getText().trim());
         if (oldLineProfile[8] != str){
             oidVec.add(prefix + 6 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(atucDnMarginTF.getText().trim());
         if (oldLineProfile[9] != str){
             oidVec.add(prefix + 7 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(atucUpMarginTF.getText().trim());
         if (oldLineProfile[10] != str){
             oidVec.add(prefix + 8 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(atucUpTimeTF.getText().trim());
         if (oldLineProfile[11] != str){
             oidVec.add(prefix + 9 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(atucDnTimeTF.getText().trim());
         if (oldLineProfile[12] != str){
             oidVec.add(prefix + 10 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         // The rate group (oid3Vec) and the baud rate group (oid4Vec) are rebuilt below.
         // haveAndSavedConfigParameter queues them separately so their order relative to each
         // other can be chosen.
         if (!oid3Vec.isEmpty())
             oid3Vec.removeAllElements();
         if (!var3Vec.isEmpty())
             var3Vec.removeAllElements();
         if (!oid4Vec.isEmpty())
             oid4Vec.removeAllElements();
         if (!var4Vec.isEmpty())
             var4Vec.removeAllElements();

         // Interleaved lines put columns 11 and 13 (slots 13, 14) in the rate group and columns 12
         // and 14 (slots 15, 16) in the main group. The fast branch swaps the two.
         if (lineType == 3){
             //interleaved line type
             int strA;

             if (rateMode == 1){//fixed Type
                 // In fixed mode the min spinner is hidden, so the min column also takes the max
                 // spinner value. For example, 64 Kbps gives 64000 for both min and max.
                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[13] != strA){
                     oid3Vec.add(prefix + 11 +"."+profileIndex);
                     var3Vec.add(new SnmpUnsignedInt(strA));
                 }
             }
             else{//other type
                 strA = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[13] != strA){
                     oid3Vec.add(prefix + 11 +"."+profileIndex);
                     var3Vec.add(new SnmpUnsignedInt(strA));
                 }
             }

                 // A change in max rate also queues the baud rate write for the ATM interface in
                 // Kbps. For example, spinner 1088 becomes 1088000 bps and then 1088 for the baud
                 // rate.
                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[14] != strA){
                     oid3Vec.add(prefix + 13 +"."+profileIndex);
                     var3Vec.add(new SnmpUnsignedInt(strA));
         // adsl2LnicBaudRate
                     oid4Vec.add(".1.3.6.1.4.1.4900.1.2.10.1.2.1.3"+"."+atmIfIndex);
                     var4Vec.add(new SnmpInt(strA/1000));
                 }

             // The same spinner values go to the other pair of columns, compared against slots 15
             // and 16, so both column pairs end up equal after a submit.
             if (rateMode==1){//fixed type
                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[15] != strA){
                     oidVec.add(prefix + 12 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }
             else{//other type
                 strA = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[15] != strA){
                     oidVec.add(prefix + 12 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }

                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[16] != strA){
                     oidVec.add(prefix +14 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
         }
         else if (lineType == 2){
             //fast line type
             int strA;

             // In the fast branch the baud rate is triggered by a change against slot 16 (column
             // 14), while in the interleaved branch it is triggered by slot 14 (column 13).
             if (rateMode == 1){//fixed Type
                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[15] != strA){
                     oid3Vec.add(prefix + 12 +"."+profileIndex);
                     var3Vec.add(new SnmpUnsignedInt(strA));
                 }
             }
             else{//other type
                 strA = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[15] != strA){
                     oid3Vec.add(prefix + 12 +"."+profileIndex);
                     var3Vec.add(new SnmpUnsignedInt(strA));
                 }
             }

                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[16] != strA){
                     oid3Vec.add(prefix + 14 +"."+profileIndex);
                     var3Vec.add(new SnmpUnsignedInt(strA));
         // adsl2LnicBaudRate

                     oid4Vec.add(".1.3.6.1.4.1.4900.1.2.10.1.2.1.3"+"."+atmIfIndex);
                     var4Vec.add(new SnmpInt(strA/1000));
                 }

             // Here columns 11 and 13 go into the main group and are compared against slots 13 and
             // 14.
             if (rateMode==1){//fixed type
                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[13] != strA){
                     oidVec.add(prefix + 11 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }
             else{//other type
                 strA = ((Integer)atucMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[13] != strA){
                     oidVec.add(prefix + 11 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }

                 strA = ((Integer)atucMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[14] != strA){
                     oidVec.add(prefix +13 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }

         }

         //ATUC
         str = Integer.parseInt(atucMaxDelayTF.getText().trim());
         // The delay field is sent as a signed SnmpInt, unlike the rates, which are sent as
         // SnmpUnsignedInt values in bps.
         if (oldLineProfile[17] != str){
             oidVec.add(prefix + 15 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         //ATUR
         str = Integer.parseInt(aturTargetMarginTF.getText().trim());
         if (oldLineProfile[18] != str){
             oidVec.add(prefix + 18 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(aturMaxMarginTF.getText().trim());
         if (oldLineProfile[19] != str){
             oidVec.add(prefix + 19 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(aturMinMarginTF.getText().trim());
         if (oldLineProfile[20] != str){
             oidVec.add(prefix + 20 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(aturDnMarginTF.getText().trim());
         if (oldLineProfile[21] != str){
             oidVec.add(prefix + 21 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(aturUpMarginTF.getText().trim());
         if (oldLineProfile[22] != str){
             oidVec.add(prefix + 22 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(aturUpTimeTF.getText().trim());
         if (oldLineProfile[23] != str){
             oidVec.add(prefix + 23 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         str = Integer.parseInt(aturDnTimeTF.getText().trim());
         if (oldLineProfile[24] != str){
             oidVec.add(prefix + 24 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }

         // ATUR rates follow the ATUC pattern: interleaved puts columns 25 and 27 (slots 25, 26)
         // in the rate group and 26 and 28 (slots 27, 28) in the main group, and fast swaps them.
         // No baud rate entry is made for the ATUR side.
         if (lineType == 3){
             //if define interleave type

             int strA;
             if (rateMode == 1){//fixed type
                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[25] != strA){
                     oid3Vec.add(prefix + 25 +"."+profileIndex);
                     var3Vec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }
             else {//other type
                 strA = ((Integer)aturMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[25] != strA){
                     oid3Vec.add(prefix + 25 +"."+profileIndex);
                     var3Vec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }

                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[26] != strA){
                     oid3Vec.add(prefix + 27 +"."+profileIndex);
                     var3Vec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }


             if (rateMode == 1){//fixed type
                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[27] != strA){
                     oidVec.add(prefix + 26 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }
             else{//other type
                 strA = ((Integer)aturMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[27] != strA){
                     oidVec.add(prefix + 26 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }

                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[28] != strA){
                     oidVec.add(prefix + 28 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
         }
         else if (lineType == 2){
             //if define type is fastLine
             int strA;

             // In the fast branch the rate group carries columns 26 and 28, compared against slots
             // 27 and 28.
             if (rateMode == 1){//fixed type
                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[27] != strA){
                     oid3Vec.add(prefix + 26 +"."+profileIndex);
                     var3Vec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }
             else {//other type
                 strA = ((Integer)aturMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[27] != strA){
                     oid3Vec.add(prefix + 26 +"."+profileIndex);
                     var3Vec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }

                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[28] != strA){
                     oid3Vec.add(prefix + 28 +"."+profileIndex);
                     var3Vec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }


             // Columns 25 and 27 go into the main group here, so in both line types all four ATUR
             // columns are written with the same spinner values once they differ.
             if (rateMode == 1){//fixed type
                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[25] != strA){
                     oidVec.add(prefix + 25 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }
             else{//other type
                 strA = ((Integer)aturMinRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[25] != strA){
                     oidVec.add(prefix + 25 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
             }

                 strA = ((Integer)aturMaxRateSP.getValue()).intValue()*1000;
                 if (oldLineProfile[26] != strA){
                     oidVec.add(prefix + 27 +"."+profileIndex);
                     valueVec.add(new com.adventnet.snmp.snmp2.SnmpUnsignedInt(strA));
                 }
         }

         //ATUR
         str = Integer.parseInt(aturMaxDelayTF.getText().trim());
         if (oldLineProfile[29] != str){
             oidVec.add(prefix + 29 +"."+profileIndex);
             valueVec.add(new com.adventnet.snmp.snmp2.SnmpInt(str));
         }
         // The position of each vector is relied on by index in haveAndSavedConfigParameter, so
         // the add order must not change.
         vector.add(oidVec);
         vector.add(valueVec);

         vector.add(oid2Vec);
         vector.add(var2Vec);

         vector.add(oid3Vec);
         vector.add(var3Vec);

         vector.add(oid4Vec);
         vector.add(var4Vec);

         vector.add(oid5Vec);
         vector.add(var5Vec);
         return vector;
     }
     /**
      * Returns the two 32-bit config words as eight colon-separated hex bytes, which become the
      * ProfileListBitmap value. A standard outside standerdValue leaves both words at 0.
      */
     private String getTransAtucConfig(int standard, int dmtConfMode){
         int config1, config2;
         config1 = 0;
         config2 = 0;
         String prefix1 = new String();
         String prefix2 = new String();

         if (standard==standerdValue[0]){
             //adsl
             if (dmtConfMode == dmtConfModeValue[0]){//ec mode
                 config1 = 0x10000000;
             }
             else {
                 // This literal is a negative int. Integer.toHexString prints it as the unsigned
                 // "a0000000", still eight characters, so the padding below is not needed for it.
                 config1 = 0xa0000000;
             }
         }
         else if (standard == standerdValue[1]){//adsl2
             config1 = 0x20000008;
         }
         else if (standard == standerdValue[2]){
             //adsl2Plus
             if (dmtConfMode == dmtConfModeValue[0]){//ec mode
                 config1 = 0x10000010;
             }
             else{
                 config1 = 0x20000020;
             }
         }
         else if (standard == standerdValue[3]){
             //adsl2 readsl
             config1 = 0x20000100;
         }
         else if (standard == standerdValue[4]){
             //adsl2 auto
             config1 = 0x20000108;
             // Only the two auto standards set the second word. All other standards send it as
             // zero bytes.
             config2 = 0x00000080;
         }
         else if (standard == standerdValue[5]){
             //adsl2Plus auto
             config1 = 0x20000128;
             config2 = 0x00000088;
         }
         // toHexString drops leading zeros, so each word is left-padded to eight digits. For
         // example, 0x80 becomes "80" and then "00000080".
         prefix1 = Integer.toHexString(config1);
         prefix2 = Integer.toHexString(config2);
         while (prefix1.length() != 8){
             prefix1 =  "0"+prefix1;
         }

         while (prefix2.length() != 8){
             prefix2 =  "0"+prefix2;
         }

         try {
             // For adsl2Auto, "20000108" and "00000080" give "20:00:01:08:00:00:00:80".
             return new String("")+prefix1.charAt(0)+prefix1.charAt(1)+":"+prefix1.charAt(2)+prefix1.charAt(3)
                     +":"+prefix1.charAt(4)+prefix1.charAt(5)+":"+prefix1.charAt(6)+prefix1.charAt(7)
                     +":"+prefix2.charAt(0)+prefix2.charAt(1)+":"+prefix2.charAt(2)+prefix2.charAt(3)
                     +":"+prefix2.charAt(4)+prefix2.charAt(5)+":"+prefix2.charAt(6)+prefix2.charAt(7);
         }catch (Exception  ex){
            ex.printStackTrace();
            return null;
         }
     }

     /**
      * Checks every numeric field against its range and gathers all out-of-range names into one
      * message. A field that does not parse, for example an empty one, stops the check with a
      * generic error instead. Returns true only when nothing is out of range and nothing failed to
      * parse.
      */
     private boolean inRange(){
         boolean out = true;
         int str = -1;
         String message = "";
         try{
            str = Integer.parseInt(atucTargetMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUC Target SNR Margin, ";
            }

            str = Integer.parseInt(atucMaxMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUC Max SNR Margin, ";
            }

            str = Integer.parseInt(atucMinMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUC Min SNR Margin, ";
            }

            str = Integer.parseInt(atucDnMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUC Dnshift SNR Margin, ";
            }

            str = Integer.parseInt(atucUpMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUC Upshift SNR Margin, ";
            }

         str = Integer.parseInt(atucUpTimeTF.getText().trim());
         if (str <0 || str>16383) {
                message = message + "ATUC Min Upshift Time, ";
            }

         str = Integer.parseInt(atucDnTimeTF.getText().trim());
         if (str <0 || str>16383) {
                message = message + "ATUC Min DnShift Time, ";
            }

         // Spinner values are in Kbps here, so the limits are 32~28000 for ATUC and 32~2800 for
         // ATUR, not the bps values that are written.
         str = ((Integer)atucMinRateSP.getValue()).intValue();
         if (str <32 || str>28000) {
             message = message + "ATUC Min TX Rate, ";
            }

         str = ((Integer)atucMaxRateSP.getValue()).intValue();
         if (str <32 || str>28000) {
             message = message + "ATUC Max TX Rate, ";
            }

         str = Integer.parseInt(atucMaxDelayTF.getText().trim());
         if (str <0 || str>255) {
                message = message + "ATUC Max Interleave Delay, ";
            }

            str = Integer.parseInt(aturTargetMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUR Target SNR Margin, ";
            }

            str = Integer.parseInt(aturMaxMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUR Max SNR Margin, ";
            }

            str = Integer.parseInt(aturMinMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUR Min SNR Margin, ";
            }

            str = Integer.parseInt(aturDnMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUR Dnshift SNR Margin, ";
            }

            str = Integer.parseInt(aturUpMarginTF.getText().trim());
            if (str <0 || str>310) {
                message = message + "ATUR Upshift SNR Margin, ";
            }

         str = Integer.parseInt(aturUpTimeTF.getText().trim());
         if (str <0 || str>16383) {
                message = message + "ATUR Min Upshift Time, ";
            }

         str = Integer.parseInt(aturDnTimeTF.getText().trim());
         if (str <0 || str>16383) {
                message = message + "ATUR Min DnShift Time, ";
            }

         str = ((Integer)aturMinRateSP.getValue()).intValue();
         if (str <32 || str>2800) {
            message = message + "ATUR Min TX Rate, ";
            }

         str = ((Integer)aturMaxRateSP.getValue()).intValue();
         if (str <32 || str>2800) {
            message = message + "ATUR Max TX Rate, ";
            }

         str = Integer.parseInt(aturMaxDelayTF.getText().trim());
         if (str <0 || str>255) {
                message = message + "ATUR Max Interleave Delay, ";
            }
        }
        catch (Exception ex){
            // Reached on the first field that fails to parse, before the remaining fields are
            // checked, so no list of names is shown in that case.
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","Some parameters' value is uncorrect, please check it!",1);
            return false;
        }
        // Each name is appended with ", ", and the last two characters are cut before display. For
        // example, an ATUC target of 400 and an ATUR delay of 300 give "ATUC Target SNR Margin,
        // ATUR Max Interleave Delay".
        if (message!=""){
            message = message.substring(0,message.length()-2);
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","Some Parameters' Value is out of Range!",
                                 "Please check the values of parameter below:\n"+ message,
                                 1);
            return false;
        }
        return out;
    }


    /**
     * Validates, builds the change vectors and queues every group on snmpUtil, without sending
     * them; submitBtn_actionPerformed calls setValues only when this returns true. Returns false
     * when a field is invalid, when the main group (vector 0) is empty, or when the port status
     * cannot be read.
     */
    private boolean haveAndSavedConfigParameter(){
          int index = portComb.getSelectedIndex()+ 1;

          // Queued attributes from an earlier attempt are cleared first, since a false return
          // leaves the queue as it is.
          snmpUtil.resetGroupAttributes();
          if (!inRange()) return false;
          Vector vector = getConfigOIDAndValue();
          Vector oidVec = (Vector)vector.get(0);
          Vector valueVec = (Vector)vector.get(1);
         // Only vector 0 is checked here. The rate, baud and config groups are not considered when
         // deciding that nothing changed.
         if (oidVec.size() == 0){
             SNMPUtil.showStatus(UIUtil.getWindow(this),"Information","No any Change!","",2);
             return false;
         }
         else {
             // Port status is read synchronously so that the queue can be wrapped in a disable and
             // re-enable of the port when its status is 1.
             Object dslObj = getDslStatus();
                    if (isGetDsl(dslObj)){
                        if (isDslUp(dslObj)){
                            portAdminStatus = true;
                            // The first queued write sets the port status to 2 and the last one
                            // sets it back to 1, so the profile changes are applied between them
                            // in the same request.
                            String str = ".1.3.6.1.2.1.2.2.1.7" + "."+ AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
                            snmpUtil.addGroupAttribute(str,new  SnmpInt(2));
                            // When the new ATUC max rate is lower than the old max rate A, the
                            // rate group goes out before the baud rate group; when it is higher
                            // the order is reversed. When equal, the order is as when it is higher,
                            // so changes to the other rate fields are still sent.
                            if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 < oldLineProfile[14]){
                                // Vectors 6/7 are the baud rate entries (oid4Vec) and 4/5 the rate
                                // rows (oid3Vec). As the code is written, a lower max rate queues
                                // the baud rate first and a higher or equal one queues the rate
                                // rows first.
                                snmpUtil.addGroupAttribute((Vector)vector.get(6),(Vector)vector.get(7));
                                snmpUtil.addGroupAttribute((Vector)vector.get(4),(Vector)vector.get(5));
                            }
                            if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 >= oldLineProfile[14]){
                                //add adsl2LnicBaudRate
                                snmpUtil.addGroupAttribute((Vector)vector.get(4),(Vector)vector.get(5));
                                snmpUtil.addGroupAttribute((Vector)vector.get(6),(Vector)vector.get(7));
                            }
                            // After the rate groups come the PMD mode, then the main group, then
                            // the config bitmap and cap mask.
                            snmpUtil.addGroupAttribute((Vector)vector.get(8),(Vector)vector.get(9));
                            snmpUtil.addGroupAttribute((Vector)vector.get(0),(Vector)vector.get(1));
                            snmpUtil.addGroupAttribute((Vector)vector.get(2),(Vector)vector.get(3));
                            str = ".1.3.6.1.2.1.2.2.1.7" + "."+ AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
                            snmpUtil.addGroupAttribute(str,new  SnmpInt(1));
                        }
                        else {
                            // The same group order without the surrounding disable and enable
                            // writes, because the port was not found with status 1.
                            portAdminStatus = false;
                            if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 < oldLineProfile[14]){
                                snmpUtil.addGroupAttribute((Vector)vector.get(6),(Vector)vector.get(7));
                                snmpUtil.addGroupAttribute((Vector)vector.get(4),(Vector)vector.get(5));
                            }
                            if (((Integer)atucMaxRateSP.getValue()).intValue()*1000 >= oldLineProfile[14]){
                                //add adsl2LnicBaudRate
                                snmpUtil.addGroupAttribute((Vector)vector.get(4),(Vector)vector.get(5));
                                snmpUtil.addGroupAttribute((Vector)vector.get(6),(Vector)vector.get(7));
                            }
                            snmpUtil.addGroupAttribute((Vector)vector.get(8),(Vector)vector.get(9));
                            snmpUtil.addGroupAttribute((Vector)vector.get(0),(Vector)vector.get(1));
                            snmpUtil.addGroupAttribute((Vector)vector.get(2),(Vector)vector.get(3));
                        }
                        // True means the queue is ready; the caller still has to call setValues.
                        return true;
                    }
                    // isGetDsl has already shown the query error and reset the cursor.
                    return false;
        }
    }

   /**
    * Sends only the first pair of oid2Vec/var2Vec, which getConfigOIDAndValue makes the config
    * bitmap, plus a port enable when portAdminStatus is set. The pair is then removed, so the cap
    * mask pair becomes the first element for later use.
    */
   private void cfgAnnexType(){
       int index = portComb.getSelectedIndex()+ 1;
       String str = ".1.3.6.1.2.1.2.2.1.7" + "."+ AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
       snmpUtil.resetGroupAttributes();

       snmpUtil.addGroupAttribute(oid2Vec.elementAt(0).toString(),(com.adventnet.snmp.snmp2.SnmpVar)var2Vec.elementAt(0));
       if (portAdminStatus)
           snmpUtil.addGroupAttribute(str,new  SnmpInt(1));
       // These removals happen whether or not setValues succeeds, so calling this twice without a
       // new getConfigOIDAndValue would send the cap mask pair as if it were the bitmap.
       oid2Vec.remove(0);
       var2Vec.remove(0);
       try {
          snmpUtil.setValues("LineProfileConfiguration");
       }
       catch (Exception ex){
           // On a failed send, the screen is reloaded from the device so the widgets and
           // oldLineProfile do not keep values that were never written.
           ex.printStackTrace();
           setNormalCursor();
           clearScreen();
           setQueryOIDs();
            query.queryValues();
       }
}

     /**
      * Sends whatever pairs are left in oid2Vec/var2Vec, which is both pairs unless cfgAnnexType
      * removed the first, and re-enables the port when portAdminStatus is set.
      */
     private void cfgAtucCfgAndStartBin(){
         int index = portComb.getSelectedIndex()+ 1;
         String str = ".1.3.6.1.2.1.2.2.1.7" + "."+ AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
          snmpUtil.resetGroupAttributes();
          snmpUtil.addGroupAttribute(oid2Vec,var2Vec);
         if (portAdminStatus)//add enable admin status
           snmpUtil.addGroupAttribute(str,new  SnmpInt(1));
          try {
              snmpUtil.setValues("LineProfileConfiguration");
          }
          catch (Exception ex){
              ex.printStackTrace();
              setNormalCursor();
              clearScreen();
              setQueryOIDs();
              query.queryValues();
          }
    }

    /**
     * Writes the port status alone under the "GeneralConfiguration" label. The outcome goes to the
     * config result listener, setResult, which on success re-queries and resets the enable and
     * disable buttons.
     */
    private void cfgStatus(int value){
        setBusyCursor();
        int index = portComb.getSelectedIndex()+ 1;

        String prefix = new String(".1.3.6.1.2.1.2.2.1.7");

        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
        // Any value other than 1 counts as not enabled, so both 2 and 3 clear portAdminStatus.
        if (value == 1)
            portAdminStatus = true;
        else portAdminStatus = false;
          try {
             // The busy cursor is reset here only on an exception. Otherwise it stays until
             // setResult runs.
             snmpUtil.setValues(prefix+"."+ifIndex,
                                new  com.adventnet.snmp.snmp2.SnmpInt(value),"GeneralConfiguration");
          }
          catch (Exception e){
                  setNormalCursor();
          }
    }

    /**
     * Synchronous single-OID read of the selected port's status. It returns the raw object, which
     * is null when the query failed.
     */
    private Object getDslStatus(){
        int index = portComb.getSelectedIndex()+ 1;
        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
        String prefix = new String(".1.3.6.1.2.1.2.2.1.7");
        String oid = prefix+"."+ifIndex;
        Object dslObj = null;
        dslObj = query.queryValuesSynch(oid);
        return dslObj;
    }

    /**
     * A null result shows the query's error text and resets the cursor. The cast does not fail on
     * null.
     */
    private boolean isGetDsl(Object obj){
          if ((SnmpInt)obj == null){
              SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
              setNormalCursor();
              return false;

          }
          return true;
      }

    /**
     * Only the value 1 counts as up. The caller must have checked for null with isGetDsl first,
     * because the cast would throw on a non-SnmpInt object.
     */
    private boolean isDslUp(Object obj){

       int value = ((com.adventnet.snmp.snmp2.SnmpInt)obj).intValue();
       if (value == 1)
           return true;//up
       else return false;//down
    }

    /**
     * Creates the SNMP helpers, registers this panel as the query and config result listener,
     * fills the combos in array order and adds the two listeners that keep dependent fields
     * consistent. It runs at the end of jbInit, so widgets exist but po and the device type are
     * not yet set.
     */
    private void ParameterInit() {
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
        for(int i=0;i<lineTypeOption.length;i++)
            lineTypeCombx.addItem(lineTypeOption[i]);
        for (int j=0;j<standardOption.length;j++)
            standardCombx.addItem(standardOption[j]);
        for (int k=0;k<psdMskTypeOption.length;k++)
            psdTypeCombx.addItem(this.psdMskTypeOption[k]);
        for (int l=0;l<rateModeOption.length;l++)
            rateModeCombx.addItem(this.rateModeOption[l]);
        for (int m=0;m<dmtConfModeOption.length;m++)
            dmtModeCombx.addItem(this.dmtConfModeOption[m]);
        for (int n=0;n<dmtOperationOption.length;n++)
            dmtOpCombx.addItem(this.dmtOperationOption[n]);
        // Changing the standard forces dependent fields: adsl2, readsl2, adsl2Auto and
        // adsl2PlusAuto lock the DMT configure mode to fdmMode, and the psd mask is set to "adsl"
        // for adsl and "adsl2NonovlpFalt" for every other standard.
        standardCombx.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                // clearScreen sets index -1, which fires this listener too. The early return keeps
                // getSelectedItem from being called on a null selection.
                if (standardCombx.getSelectedIndex()<0)
                    return;
            String str = standardCombx.getSelectedItem().toString();
               if (str.equals(standardOption[1])||str.equals(standardOption[3])
                   ||str.equals(standardOption[4])||str.equals(standardOption[5])){
                  dmtModeCombx.setSelectedIndex(1);
                  dmtModeCombx.setEnabled(false);
              } else dmtModeCombx.setEnabled(true);
                // This also runs when setQueryResultSet sets the standard, but that method sets
                // the psd and DMT mode combos afterwards, so the device values replace these
                // defaults.
                if (str.equals(standardOption[0])) {
                    psdTypeCombx.setSelectedIndex(0) ;
                } else psdTypeCombx.setSelectedIndex(9);
            }
        });
        // Fixed mode hides both min-rate rows and relabels the max rows "TX Rate", because
        // getConfigOIDAndValue then writes the max value into the min columns as well. Other modes
        // restore the rows.
        rateModeCombx.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                if (rateModeCombx.getSelectedIndex()<0)
                    return;
            if(rateModeCombx.getSelectedItem().toString().equals(rateModeOption[0])) {
               jPanel11.remove(jLabel18);
               jLabel19.setText("TX Rate: ");
               jPanel11.remove(atucMinRateSP);
               jPanel14.remove(jLabel28);
               jLabel29.setText("TX Rate: ");
               jPanel14.remove(aturMinRateSP);
               // Defaults applied on each switch into fixed mode. setQueryResultSet sets the rate
               // mode before the spinners, so for line types 2 and 3 the device rates replace
               // them.
               aturMaxRateSP.setValue(new Integer(64));
               atucMaxRateSP.setValue(new Integer(64));
            }
            else {
               // Re-adding uses the same constraints as jbInit, so the min row returns to row 0
               // above the max row.
               jPanel11.add(jLabel18, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
               jLabel19.setText("Max TX Rate: ");
               jPanel11.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                       ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
               jPanel14.add(jLabel28,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
               jLabel29.setText("Max TX Rate: ");
               jPanel14.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                       ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
               // Defaults for the adaptive modes: min 32 on both sides, max 28000 for ATUC and
               // 1088 for ATUR.
               atucMinRateSP.setValue(new Integer(32));
               aturMinRateSP.setValue(new Integer(32));
               aturMaxRateSP.setValue(new Integer(1088));
               atucMaxRateSP.setValue(new Integer(28000));
            }
             // The panels are refreshed after components are removed or added, so the change shows
             // without a full relayout of the screen.
             jPanel11.updateUI();
             jPanel14.updateUI();
            }
        });

    }


    /**
     * Registers this panel as a listener on the current po. It is called from setParameterObject
     * each time po is replaced.
     */
    private void initializeParameters(){
        if (po!=null){
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Needs query, so it may be called only after construction. It also turns off the power-on
     * registration in customInit.
     */
    public void setDebug(boolean debug) {
        query.setDebug(debug);
        isDebug = debug;
    }

    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Handles every config set result. A failure shows either a time-out notice or the per-OID
     * result and re-enables the three action buttons while leaving the widgets as edited. A
     * success discards the edits and reloads the port from the device.
     */
    public void setResult(ConfigResultEvent evt) {
        setNormalCursor();
        Vector vector = SNMPUtil.getConfigResult(evt);

        if (!SNMPUtil.isConfigSuccess(vector)) {
            if (SNMPUtil.isTimeOut(vector)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or " +
                                    "SNMP community is read only.",
                                    0);
            }
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
            setNormalCursor();
            refreshBtn.setEnabled(true);
            submitBtn.setEnabled(true);
            commitBtn.setEnabled(true);
          return;
          }
            // The reload refreshes oldLineProfile, so the next submit compares against what the
            // device now holds.
            setNormalCursor();
            clearScreen();
            setQueryOIDs();
            query.queryValues();
    }

  /**
   * Has no effect when po is null, for example after destroy.
   */
  public void setProperties(Properties properties) {
     if (po != null)
        po.setParameters(properties);
  }

  /**
   * Completes setup once po is available: fills portComb, wires the port listener, registers for
   * power changes, passes po to the SNMP helpers, sets deviceType and finally selects the start
   * port, which fires the first query. The applet argument is not used.
   */
  public void customInit(Applet applet){

     // fill the port list
        ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));
     for(int i=0; i<ports; i++)
         portComb.addItem("Port " + (i + 1));

        // Added after the items, so filling the list does not start queries. The setSelectedIndex
        // at the end of this method is what triggers the first load.
        portComb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt){
                   setBusyCursor();
                   clearScreen();
                   setQueryOIDs();
                   query.queryValues();
                }
              });
              // Skipped in debug mode, and guarded by registered so a repeated customInit from
              // propertyChange does not add a second listener.
              if (!isDebug && !registered) {
                 registered = true;
                 if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn",this);
              }
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        refreshBtn.setEnabled(false);
        submitBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        	// deviceType must be set before the port is selected below, because the resulting
        	// query builds OIDs through AMAIndexUtil with it.
        	String sDeviceType = getParameter("DEVICE_TYPE");
			deviceType = Integer.parseInt(sDeviceType);
            int index = 1;
            // PortIndex is an interface index, converted to a 1-based port number relative to the
            // device's minimum DSL interface index. For example, with a minimum of 10, PortIndex
            // 12 gives port 3, that is combo index 2.
            if (po.getParameter("PortIndex") != null)
                index = Integer.parseInt((String)po.getParameter("PortIndex")) - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
            portComb.setSelectedIndex(index - 1);
  }

  //accept only digits and backspace
	 public void Consume(KeyEvent e) {
		 // Called from keyTyped handlers. Character 8 is backspace and is let through; any other
		 // key outside '0' to '9' is consumed. Pasted text is not filtered here, so inRange still
		 // checks for non-numbers.
		 char head = e.getKeyChar();
		 if (head == 8){
			 return ;
		 }
		 if ((head > '9') || (head < '0')){
			  e.consume();
		 }
	 }

	//clamp the field value to the given range when focus is lost
	 public void FocusLost(JTextField tf,int minRange,int maxRange){
		 JTextField text = tf;
		 int min = minRange;
		 int max = maxRange;
		 long value;
		 try{
			 // Parsing as long lets values above the int range still be clamped to max. Text that
			 // does not parse at all, for example an empty field, is replaced by min.
			 value = Long.parseLong(text.getText());
			 if(value < min)
				 value = (long)min;
			 if(value > max)
				 value = (long)max;
		 }catch (NumberFormatException ex){
			 // For example, with 0..310, "400" becomes "310" and "" becomes "0".
			 value = (long)min;
		 }
		 text.setText(value+"");
	     }

  /**
   * Detaches from po and from the dslam card. After this po is null, so setProperties does nothing
   * and customInit would throw.
   */
  public void destroy() {
    if (po != null) {
        po.removeParameterChangeListener(this);
        po = null;
    }
    if (query != null) {
    }
    if (snmpUtil != null) {
    }
    // Removal mirrors the condition used for adding in customInit, so in debug mode nothing is
    // removed.
    if (!isDebug && registered) {
        registered = false;
        if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn",this);
    }

  }

  public void propertyChange(PropertyChangeEvent evt){
     // Power on re-reads the selected port, or runs customInit if the port list is still empty;
     // power off only disables the action buttons.
     if(((Boolean)evt.getNewValue()).booleanValue()){
        if (portComb.getItemCount() > 0){
           // Reuses the refresh path, which clears the widgets and re-queries the selected port.
           refreshBtn_actionPerformed(null);
        }
        else customInit(null);
     }
     else{
        submitBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        refreshBtn.setEnabled(false);
    }
  }

    public void parameterChanged(ParameterObject parob){
    }

    /**
     * Registration is added to the new po, but nothing is removed from the previous one.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }
    /**
     * Receives the asynchronous results of query.queryValues for the current port and writes them
     * into the widgets and oldLineProfile.
     */
    class  QueryAdapter extends AskeyQueryAdapter{
        LineProfileScreen adaptee = null;
        public QueryAdapter(LineProfileScreen adaptee){
            this.adaptee = adaptee;
        }
        /**
         * vars is read strictly in the order of setQueryOIDs: line type, standard, coding, the
         * fourth entry, port status, psd, rate mode, DMT mode, trellis, seven ATUC values, four
         * ATUC rates, ATUC delay, seven ATUR values, four ATUR rates and ATUR delay. The casts
         * throw if the device returns a different type.
         */
        public void setQueryResultSet(SnmpVar[] vars,int len){
                      if (vars==null){
                          setNormalCursor();
                          // Error code 22 gets the same time-out wording as setResult; any other
                          // failure shows the query's own error text.
                          if (query.getErrorCode() == 22){
                                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                                    "QUERY Result",
                                                    "Time out. Maybe device is unreachable or " +
                                                    "SNMP community is read only.",
                                                    0);
                           }
                          else {
                            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),query.getErrorString());
                          }

                          query.breakQuery();
                      }
                      else {
                          int i=0;
                          // position in oldLineProfile, which keeps no slots for the coding, encapsulation and status values
                          int j=0;
                          int result;

                          // i walks vars and j walks oldLineProfile, so after the coding, fourth
                          // and status entries j falls three behind i.
                          result =((SnmpInt)vars[i++]).intValue();
                          int lineType = result;

                          lineTypeCombx.setSelectedIndex(getCbxIndexByValue(lineTypeValue,result));
                          oldLineProfile[j++] = result;
                                // Setting the standard fires its listener, which changes the psd
                                // and DMT mode combos. Those two are set from the device further
                                // down, so the device values win.
                                standardCombx.setSelectedIndex(getCbxIndexByValue(standerdValue,result=((SnmpInt)vars[i++]).intValue()));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();//line coding
                                if (gotEncapType)
                                    result = ((SnmpInt)vars[i]).intValue();
                                // The fourth entry is skipped past so that i stays aligned with
                                // the OID list.
                                i++;
                                result = ((SnmpInt)vars[i++]).intValue();
                                  adaptee.portStatusTF.setText(adaptee.getStringByValue(adaptee.adminStatusOption,adaptee.adminStatusValue,result));
                                  // Status 1 allows only disabling, 2 only enabling, and 3 allows
                                  // both. Any other value leaves both buttons disabled, as
                                  // clearScreen left them.
                                  if (result==1){
                                     adaptee.disableBtn.setEnabled(true);
                                     adaptee.enableBtn.setEnabled(false);
                                  } else
                                      if (result==2) {
                                          adaptee.disableBtn.setEnabled(false);
                                          adaptee.enableBtn.setEnabled(true);
                                      } else
                                          if (result==3)
                                              {
                                                  adaptee.disableBtn.setEnabled(true);
                                                  adaptee.enableBtn.setEnabled(true);
                                              }
                                 // Read after the standard so that the listener's default psd
                                 // selection is replaced.
                                 result = ((SnmpInt)vars[i++]).intValue();
                                psdTypeCombx.setSelectedIndex(getCbxIndexByValue(psdMskTypeValue,result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                // Setting the rate mode fires its listener, which shows or hides
                                // the min rows and sets default spinner values. The device rates
                                // are applied after it.
                                rateModeCombx.setSelectedIndex(getCbxIndexByValue(rateModeValue,result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                dmtModeCombx.setSelectedIndex(getCbxIndexByValue(dmtConfModeValue,result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                dmtOpCombx.setSelectedIndex(getCbxIndexByValue(dmtOperationValue,result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucTargetMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucMaxMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucMinMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucDnMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucUpMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucUpTimeTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucDnTimeTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                // The four ATUC rates are stored as columns 11, 13, 12, 14 into
                                // slots 13 to 16. Unsigned values are cast to int, so a rate above
                                // Integer.MAX_VALUE bps would be stored as a negative number.
                                long resultR = ((SnmpUnsignedInt)vars[i++]).longValue();

                                oldLineProfile[j++] =(int) resultR;
                                resultR = ((SnmpUnsignedInt)vars[i++]).longValue();

                                oldLineProfile[j++] =(int) resultR;
                                resultR = ((SnmpUnsignedInt)vars[i++]).longValue();

                                oldLineProfile[j++] =(int) resultR;
                                resultR = ((SnmpUnsignedInt)vars[i++]).longValue();

                                oldLineProfile[j++] =(int) resultR;
                                // Fast lines show slots 13 and 14 and interleaved lines show slots
                                // 15 and 16, divided by 1000 for the Kbps spinners. For example,
                                // 1088000 shows as 1088. Other line types keep the listener's
                                // defaults.
                                if(lineType == 2){
                                    atucMinRateSP.setValue(new Integer(oldLineProfile[13]/1000));
                                    atucMaxRateSP.setValue(new Integer(oldLineProfile[14]/1000));
                                } else
                                    if(lineType == 3)
                                    {
                                        atucMinRateSP.setValue(new Integer(oldLineProfile[15]/1000));
                                        atucMaxRateSP.setValue(new Integer(oldLineProfile[16]/1000));
                                    }

                                result = ((SnmpInt)vars[i++]).intValue();

                                atucMaxDelayTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                aturTargetMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                aturMaxMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                aturMinMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                aturDnMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                aturUpMarginTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                aturUpTimeTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                result = ((SnmpInt)vars[i++]).intValue();

                                aturDnTimeTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;

                                resultR = ((SnmpUnsignedInt)vars[i++]).longValue();

                                oldLineProfile[j++] = (int)resultR;
                                resultR = ((SnmpUnsignedInt)vars[i++]).longValue();

                                oldLineProfile[j++] = (int)resultR;
                                resultR = ((SnmpUnsignedInt)vars[i++]).longValue();
                                oldLineProfile[j++] = (int)resultR;
                                resultR = ((SnmpUnsignedInt)vars[i++]).longValue();
                                oldLineProfile[j++] = (int)resultR;
                                // The ATUR display follows the same rule: fast uses slots 25 and
                                // 26 and interleaved uses 27 and 28.
                                if(lineType == 2){
                                    aturMinRateSP.setValue(new Integer(oldLineProfile[25]/1000));
                                    aturMaxRateSP.setValue(new Integer(oldLineProfile[26]/1000));
                                }
                                else if(lineType == 3){
                                        aturMinRateSP.setValue(new Integer(oldLineProfile[27]/1000));
                                        aturMaxRateSP.setValue(new Integer(oldLineProfile[28]/1000));
                                    }

                                result = ((SnmpInt)vars[i++]).intValue();
                                aturMaxDelayTF.setText(String.valueOf(result));
                                oldLineProfile[j++] = result;
                                  // Submit and commit are enabled only after a complete read, so a
                                  // submit always compares against a fully loaded oldLineProfile.
                                  setNormalCursor();
                                  submitBtn.setEnabled(true);
                                  commitBtn.setEnabled(true);
                      }
                      // Refresh is enabled after both success and failure, so the user can retry a
                      // failed read.
                      refreshBtn.setEnabled(true);
    }
        }

   /**
    * Each numeric field has a focusLost handler that clamps to the range shown in its tooltip and
    * a keyTyped handler that blocks non-digit keys. The clamp limits must match those in inRange.
    */
   public void atucTargetMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucTargetMarginTF,0,310);
    }

   public void atucTargetMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void atucMaxMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucMaxMarginTF,0,310);
   }

   public void atucMaxMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void atucMinMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucMinMarginTF,0,310);
   }

   public void atucMinMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void atucUpMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucUpMarginTF,0,310);
   }

   public void atucUpMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void atucDnMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucDnMarginTF,0,310);
   }

   public void atucDnMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void atucUpTimeTF_focusLost(FocusEvent e) {
    FocusLost(atucUpTimeTF,0,16383);
   }

   public void atucUpTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void atucDnTimeTF_focusLost(FocusEvent e) {
    FocusLost(atucDnTimeTF,0,16383);
   }

   public void atucDnTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void atucMaxDelayTF_focusLost(FocusEvent e) {
    FocusLost(atucMaxDelayTF,0,255);
   }

   public void atucMaxDelayTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturTargetMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturTargetMarginTF,0,310);
   }

   public void aturTargetMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturMaxMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturMaxMarginTF,0,310);
   }

   public void aturMaxMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturMinMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturMinMarginTF,0,310);
   }

   public void aturMinMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturUpMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturUpMarginTF,0,310);
   }

   public void aturUpMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturDnMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturDnMarginTF,0,310);
   }

   public void aturDnMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturUpTimeTF_focusLost(FocusEvent e) {
    FocusLost(aturUpTimeTF,0,16383);
   }

   public void aturUpTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturDnTimeTF_focusLost(FocusEvent e) {
    FocusLost(aturDnTimeTF,0,16383);
   }

   public void aturDnTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

   public void aturMaxDelayTF_focusLost(FocusEvent e) {
    FocusLost(aturMaxDelayTF,0,255);
   }

   public void aturMaxDelayTF_keyTyped(KeyEvent e) {
    Consume(e);
   }

    /**
     * The cursor is reset as soon as commit returns. The action buttons are not disabled during
     * the commit, unlike during submit.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
       setBusyCursor();
       CommitDialog c = new CommitDialog(this,applet);
       c.setParameterObject(po);
       c.commit();
       setNormalCursor();
    }

   /**
    * In adaptive modes the max rate must be strictly greater than the min on both sides. For
    * example, ATUC min 64 and max 64 is rejected before any field is read. Fixed mode skips this
    * check because its min rows are hidden.
    */
   public void submitBtn_actionPerformed(ActionEvent e) {
    if(rateModeCombx.getSelectedIndex() != 0){
        if(Integer.parseInt(atucMaxRateSP.getValue().toString()) <= Integer.parseInt(atucMinRateSP.getValue().toString()) ||
           Integer.parseInt(aturMaxRateSP.getValue().toString()) <= Integer.parseInt(aturMinRateSP.getValue().toString())){
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","The Max Rate should be greater than the Min Rate!",1);
            return;
        }
     }
    // Buttons are disabled for the whole send. They are re-enabled either here on failure or when
    // no set was made, or later in setResult or by the reload it starts.
    try {
        setBusyCursor();
        refreshBtn.setEnabled(false);
        submitBtn.setEnabled(false);
        commitBtn.setEnabled(false);
       // A false result covers invalid fields, "No any Change" and a failed status read; each has
       // already shown its own message.
       if (haveAndSavedConfigParameter()){
            snmpUtil.setValues("LineProfileConfiguration");
          }
          else {
              setNormalCursor();
              refreshBtn.setEnabled(true);
              submitBtn.setEnabled(true);
              commitBtn.setEnabled(true);
          }
   }catch (Exception ex){
     // Any exception from building or sending the request, for example from a combo with nothing
     // selected, restores the buttons so the user can retry.
     ex.printStackTrace();
     setNormalCursor();
     refreshBtn.setEnabled(true);
     submitBtn.setEnabled(true);
     commitBtn.setEnabled(true);
     return;
     }

   }

   /**
    * Discards any unsent edits and reloads the selected port. Buttons stay disabled until
    * setQueryResultSet re-enables them.
    */
   public void refreshBtn_actionPerformed(ActionEvent e) {
      setBusyCursor();
      clearScreen();
      setQueryOIDs();
      query.queryValues();

    }

    /**
     * Disables the port by writing status 2. The button is disabled first so it cannot be pressed
     * twice before the result arrives; after a failed set it stays disabled until the next query.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        disableBtn.setEnabled(false);
        cfgStatus(2);
    }

    /**
     * Enables the port by writing status 1, with the same guard against a second press.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        enableBtn.setEnabled(false);
        cfgStatus(1);

    }

    /**
     * Enter on a focused, enabled button runs the same action as a click. The isEnabled check
     * keeps Enter from bypassing a disabled button.
     */
    public void commitBtn_keyPressed(KeyEvent e) {

        if((e.getKeyCode() == KeyEvent.VK_ENTER) &&
           (commitBtn.hasFocus()) && (commitBtn.isEnabled()))
            commitBtn_actionPerformed(null);
    }

    public void refreshBtn_keyPressed(KeyEvent e) {


        if((e.getKeyCode() == KeyEvent.VK_ENTER) &&
           (refreshBtn.hasFocus()) && (refreshBtn.isEnabled()))
            refreshBtn_actionPerformed(null);
    }

    /**
     * The same Enter handling for Submit, which goes through the rate check in
     * submitBtn_actionPerformed.
     */
    public void submitBtn_keyPressed(KeyEvent e) {


        if((e.getKeyCode() == KeyEvent.VK_ENTER) &&
           (submitBtn.hasFocus()) && (submitBtn.isEnabled()))
            submitBtn_actionPerformed(null);

    }
}
