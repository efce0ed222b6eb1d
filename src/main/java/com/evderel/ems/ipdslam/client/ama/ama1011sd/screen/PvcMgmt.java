/*
 * Lists, adds and deletes the ATM PVCs of a device's 48 line ports over SNMP, shows them in a
 * table and mirrors them into the user storage database. customInit reads the VLAN mode and calls
 * refresh, which loads stored CCAMAPVC records or starts VpiVciTableModel's background thread to
 * walk the device tables and rebuild the rows, later written back by sync2DataBase. Add and delete
 * first call beginConfig, then build one SNMP attribute group per port into configPorts and
 * portMapCfgOidsList. configNextPort sends one port at a time and waits on the wait flag.
 * setResult, called back as the ConfigResultListener, clears that flag, advances currentConfIndex
 * and finishes with refreshAfterConfig or endConfig. The static CONFIG_ fields carry the last
 * dialog choices into the bridge, MAC limit, priority and VLAN writes that follow a run.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultPanel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import javax.swing.JOptionPane;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import java.util.Collections;
import javax.swing.table.DefaultTableModel;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.management.config.ConfigResultEvent;
import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import java.awt.Point;
import java.awt.Toolkit;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import java.util.StringTokenizer;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import java.util.Iterator;
import javax.swing.InputVerifier;
import javax.swing.JComponent;

public final class PvcMgmt extends JPanel implements 
CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener
{

    private static final Logger logger = AskeyLogger.getLogger(PvcMgmt.class.getName());	
    /**
     * Set true by setIPOAMAC around its MAC profile write, so that setResult only clears wait and
     * skips the per-port result handling for that event.
     */
    private boolean isCreateMacProfile = false;
    /**
     * True while configNextPort waits for a port's write result; setResult then clears wait so
     * waitForResponce can return.
     */
    private boolean isConfigPvc = false;
    /**
     * Polled every 250 ms by waitForResponce. It is set true just before an SNMP write through
     * snmpUtil and cleared by setResult when the result event for that write arrives.
     */
    private boolean wait = true;
    /**
     * Batch settings saved by batchPanelOkBtn_actionPerformed once the first port has started;
     * createBridge, setvlanTh and VLANThread read them to find each port's bridge and EoA lists by
     * its offset from vlanstart.
     */
    public String vlantype = "";
    public int vlanstart = 1;
    public int vlanend = 48;
    /**
     * One Vector per port of the batch range, in port order. Each holds the bridge index strings
     * that processConfPort generated for that port, and vlaneoaV holds the matching EoA ifIndex
     * strings at the same positions.
     */
    public Vector vlanbridgeV = new Vector();
    public Vector vlaneoaV = new Vector();
    /**
     * Static copies of the last add dialog's choices. setMACLimitandPriority, setVlanTagInSingle,
     * setVlanTagInDouble and the batch writers read these instead of the widgets, so the OK
     * handlers set them before any of those run. Being static, they are shared by every PvcMgmt
     * instance in the JVM.
     */
    public static int CONFIG_cvlan = 1;
    public static int CONFIG_svlan = 1;
    public static int CONFIG_priority = 1;
    public static int CONFIG_maclimit = 1;
    /**
     * Only the first letter is tested: a value starting with 'T' keeps the bridges out of the
     * second member list of the VLAN writes.
     */
    public static String CONFIG_vlantag = "False";
    public static String CONFIG_ipoaip = "";
    public static String CONFIG_ipoamac = "";
    public static String CONFIG_eoatype = "";
    /**
     * 'SINGLE' when the device's VLAN mode scalar reads 1, otherwise 'DOUBLE'; set by getVLANMode
     * and addBtn_actionPerformed and used to choose between the single and double VLAN writers and
     * tag readers.
     */
    public static String vlanmode = "";
    /**
     * Set by initConfPanel to 8 minus the number of PVCs already on the chosen port.
     */
    public static int createCountInEOA = 0;
    /**
     * IPoA address from the last add dialog; setMACLimitandPriorityForBatch and
     * setMACLimitandPriority append it to the route OIDs as the dotted instance suffix.
     */
    public static String ipaddress = "0.0.0.0";
    /**
     * Rebuilt by each processConfPort call with the EoA ifIndex of every PVC added to that port,
     * in the same order as bridgeconfigVec. The bridge and VLAN writers read both lists by
     * position, so entry i of one belongs with entry i of the other.
     */
    Vector eoaconfigVec = new Vector();
    Vector bridgeconfigVec = new Vector();
    /**
     * Last MAC text read by either getPPPOAMAC. It fills the PPPOA MAC fields and becomes the
     * Other text of new PPPOA PVCs in processConfPort.
     */
    private static String pppoaMAC = "";

    private Applet applet = null;

    private UserStorageAPI userStorageAPI = null;

    /** Whether the panel has been started. */
    private boolean running = false;

    private CommitDialog commitDialog = null;

    private boolean registered = false;
    public final int TOTAL_ADSL = 48;
    public static final int LINK_UP = 1;

    public static final int LINK_DOWN = 2;

    public static final int LINK_TEST = 3;

    private static final String storageTableName = "CCAMAPVC";
    /**
     * Two column prefixes that getRowFromDevice completes with an AAL5 ifIndex; the first reply is
     * read as the VPI and the second as the VCI.
     */
    private static final String OIDS_VPIVCI[] =
    {
	    ".1.3.6.1.4.1.3646.1300.8.1.1.5.1.2.", ".1.3.6.1.4.1.3646.1300.8.1.1.5.1.3."
    };
    /**
     * Column order that the table model and every row builder follow. Indexes 4 to 6 and 12 hold
     * interface indexes and are hidden outside debug mode, 9 holds 'cvlan/svlan' text, 10 the tag
     * text and 11 the free Other text.
     */
    private static final String columnNames[] =
    {
	    "Port", "VPI", "VCI", "Status", "AAL5IfIndex", "EoaIfIndex", "BridgeIndex", "Type", "Priority", "c/sVLAN ID", "VLAN Tag", "Other", 
	    "PPPr/IPOA Index"
    };
    /**
     * Prefixes used by queryStatus. The first is completed with the DSL ifIndex, the second and
     * third with atmIfIndex.vpi.vci, the fourth with the EoA ifIndex and the fifth with the bridge
     * index.
     */
    private static final String OIDS_STATUS[] =
    {
	    ".1.3.6.1.2.1.2.2.1.7.", ".1.3.6.1.2.1.37.1.7.1.11.", ".1.3.6.1.2.1.37.1.7.1.13.", ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.", ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
    };
    /**
     * Column prefixes read by the refresh thread; each ends with a dot so that an index can be
     * appended directly, and the walks compare replies against them to detect the end of the
     * subtree.
     */
    private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
    private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
    private String gsvIPoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2.";
    private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";
    private String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7.";
    private String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";
    /**
     * Lookup arrays filled during a full refresh. The aal5To arrays are indexed by AAL5 ifIndex
     * minus AMAIndexUtil.getMinAal5IfIndex, the bridgeTo arrays by bridge index minus 1 with 384
     * slots each, and eoaToAal5 has 1152 slots split into three 384-slot blocks by EoA ifIndex
     * range.
     */
    private int aal5ToEoa[] = null;
    private int aal5ToPppr[] = null;
    private int aal5ToBridge[] = null;
    private int eoaToAal5[] = null;
    private int bridgeToMacLimit[] = null;
    private int bridgeToPriority[] = null;
    private int bridgeToCvlanID[] = null;
    private int bridgeToSvlanID[] = null;
    private int bridgeTovlanTag[] = null;
    /**
     * Occupancy strings, one character per index with '1' for taken and '0' for free. They are
     * rebuilt by each full refresh and copied into amaIndexEntry by getAdminStatusAndEncapsType.
     */
    private char aal5IfIndexs[] = null;
    private char eoaIfIndexs[] = null;
    private char ppprIfIndexs[] = null;
    private char eoaIfIndexsIPOA[] = null;
    private char eoaIfIndexsPPPOA[] = null;
    private char bridgeIndexs[] = null;
    /**
     * PVCs found by the AAL5 walk in walk order. Later steps of a full refresh complete their
     * indexes, status and mux, and show turns each into a row.
     */
    private Vector createdPVCs = null;
    /**
     * Snapshots of the rows being deleted. pvcsNeed2Add holds the PVCs planned for an add;
     * getFailedPVC searches one or the other depending on configAction.
     */
    private Vector pvcsNeed2Delete = null;
    private Vector pvcsNeed2Add = new Vector();

    private Vector pvcSuccessAdded = null;
    private Vector pvcSuccessDelete = null;
    private Vector pvcFailed = null;

    /**
     * Tracks which AAL5, EoA, PPPR and bridge indexes are taken; processConfPort takes the lowest
     * free ones from it for each new PVC, and sync2DataBase rebuilds and stores it.
     */
    private CCAMAIndexEntry amaIndexEntry = null;
    /**
     * Mux code of the current add, copied from the mux combo before processConfPort so that every
     * new PVC and the port's attribute group use it.
     */
    private int encapsType = -1;
    private final int ADD = 1;

    private final int DELETE = 2;

    private final int SETMAC = 3;
    public static final String CONFIGURE_TASK_NAME = "PVCConfiguration";

    public static final String CFG_FRAME_TITLE = "PVC Configuration";

    public static final String CONFIGURE_RESULT_TITLE = "PVC Configuration Result";

    public static final String VPI_INPUT_ERROR = "Error:VPI Input Error (0...255)";

    public static final String VCI_INPUT_ERROR = "Error:VCI Inpur Error (1...65535)";

    private final int OtherConfig = 0;
    /**
     * 1 while adding, 2 while deleting and 3 after setting the PPPOA MAC; setResult,
     * refreshPartial and getFailedPVC branch on it.
     */
    private int configAction = 0;
    /**
     * Device type used in every index conversion and storage key; customInit replaces it with the
     * DEVICE_TYPE parameter.
     */
    private int neType = 4;
    JDialog pppoamacDlg = null;
    JPanel setPPPOAMACPanel = new JPanel();
    JPanel JPanel1 = new JPanel();
    JScrollPane JScrollPane1 = new JScrollPane();
    JTable JTable1 = new JTable();
    JPanel JPanel2 = new JPanel();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();
    JPanel addPanel = new JPanel();
    JPanel JPanel4 = new JPanel();
    JComboBox confPanelPortCmb = new JComboBox();
    JTextField vpiText = new JTextField();
    JLabel confPanelPortLbl = new JLabel();
    JLabel confPanelVpiLbl = new JLabel();
    JTextField vciText = new JTextField();
    JLabel confPanelVciLbl = new JLabel();
    JLabel confPanelEncapLbl = new JLabel();
    JPanel JPanel5 = new JPanel();
    JButton confPanelOkBtn = new JButton();
    JButton confPanelCancelBtn = new JButton();
    JButton confPanelBatchBtn = new JButton();
    JPanel multiAddPanel = new JPanel();
    JPanel JPanel6 = new JPanel();
    JLabel batchPanelFromLbl = new JLabel();
    JComboBox batchPanelFromCmb = new JComboBox();
    JLabel batchPanelToLbl = new JLabel();
    JComboBox batchPanelToCmb = new JComboBox();
    JLabel batchPanelVpiLbl = new JLabel();
    JTextField batchPanelVpiFld = new JTextField();
    JComboBox batchPanelVpiCmb = new JComboBox();
    JLabel batchPanelVciLbl = new JLabel();
    JTextField batchPanelVciFld = new JTextField();
    JComboBox batchPanelVciCmb = new JComboBox();
    JPanel JPanel7 = new JPanel();
    JButton batchPanelOkBtn = new JButton();
    JButton batchPanelCancelBtn = new JButton();
    JButton batchPanelReturnBtn = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JComboBox batchPanelPvcCmb = new JComboBox();
    JPanel jPanel1 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JTable confPanelPvcTable = new JTable();
    BorderLayout borderLayout4 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel confPanelPvcLbl = new JLabel();
    JComboBox confPanelVpiCmb = new JComboBox();
    JComboBox confPanelVciCmb = new JComboBox();
    JComboBox confPanelPvcCmb = new JComboBox();
    JComboBox eoaMUXCB = new JComboBox();
    JLabel batchPanelPvcLbl = new JLabel();
    BorderLayout borderLayout5 = new BorderLayout();
    private ParameterObject po = null;
    private VpiVciTableModel tableModel = null;
    private SNMPUtil snmpUtil = null;
    private SNMPUtil snmpUtil1 = null;
    private JDialog configDlg = null;
    private JDialog actionDlg = null;
    private boolean confPanelVpiIsSelectAll = true;
    private boolean confPanelVciIsSelectAll;
    private boolean batchPanelVpiIsSelectAll = true;
    private boolean batchPanelVciIsSelectAll;
    AMADslamCard dslamCard;
    /**
     * Port number to Vector: during an add, the AAL5 ifIndexes planned for that port; during a
     * delete, the table rows being removed. configNextPort hands each port's entry to the model's
     * refreshList.
     */
    private Hashtable portRefreshList = new Hashtable();
    /**
     * Port number to the attribute group Vector that configNextPort sends to the device in a
     * single SNMP set.
     */
    private Hashtable portMapCfgOidsList = new Hashtable();
    /**
     * Ports in the order they are configured; currentConfIndex points at the one in progress.
     */
    private Vector configPorts = new Vector();
    private int currentConfIndex;
    private static final int TIMEOUTCOUNT = 1;
    /**
     * Counters for the current run; a run stops at the first timeout it counts, and a non-zero
     * failcount turns the final verdict into Fail.
     */
    private int timeoutcount = 0;
    private int failcount = 0;
    FlowLayout flowLayout3 = new FlowLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    Border border1;
    private String currentManagedObject;
    private ConfigResultPanel resultPanel;
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Bridge indexes taken from the stored static VLANs. The first isInVlan call after beginConfig
     * resets it to null builds it, and later calls reuse it.
     */
    private HashSet bridgeInVLAN;
    /**
     * Progress bar maximum; the refresh steps add progressStep per reply and jump to the maximum
     * on failure or once rows are shown.
     */
    private int BAR_MAX_VALUE = 1920;
    JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);
    private int progressStep = 1;
    JLabel batchPanelEncapLbl = new JLabel();
    JComboBox batMuxCB = new JComboBox();
    JLabel jLabel1 = new JLabel();
    /**
     * Spinner ranges: VLAN IDs 1 to 4095, priority 0 to 7 and MAC limit 0 to 16.
     */
    NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel2 = new JLabel();
    NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel3 = new JLabel();
    NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 7, 1, "");
    JLabel jLabel4 = new JLabel();
    NumberJSpinner eoaMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
    JRadioButton eoaRB = new JRadioButton();
    JRadioButton ipoaRB = new JRadioButton();
    JRadioButton pppoaRB = new JRadioButton();
    ButtonGroup bg = new ButtonGroup();
    JLabel jLabel5 = new JLabel();
    CustomIPAddressField ipoaIPText = new CustomIPAddressField();
    JLabel jLabel6 = new JLabel();
    JTextField pppoaMACText = new JTextField();
    JLabel jLabel7 = new JLabel();
    MacAddressField ipoaMACText = new MacAddressField();
    JTextField setPPPOAMACText = new JTextField();
    NumberJSpinner ipoaMACSP = new NumberJSpinner(0, 0, 16, 1, "");
    JLabel jLabel8 = new JLabel();
    JComboBox vlanTagCB = new JComboBox();
    JLabel jLabel9 = new JLabel();
    NumberJSpinner batPrioritySP = new NumberJSpinner(0, 0, 7, 1, "");
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    NumberJSpinner batCVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
    NumberJSpinner batSVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel12 = new JLabel();
    JComboBox batVLANTagCB = new JComboBox();
    ButtonGroup batBG = new ButtonGroup();
    JRadioButton batEOARB = new JRadioButton();
    JRadioButton batIPOARB = new JRadioButton();
    JRadioButton batPPPOARB = new JRadioButton();
    JLabel jLabel13 = new JLabel();
    NumberJSpinner batEOAMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
    JLabel jLabel14 = new JLabel();
    CustomIPAddressField batIPOAIPText = new CustomIPAddressField();
    JLabel jLabel15 = new JLabel();
    MacAddressField batIPOAMACText = new MacAddressField();
    JTextField batPPPOAMACText = new JTextField();
    JLabel jLabel16 = new JLabel();
    JButton pppoaMACBtn = new JButton();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JButton OK_PPPOAMAC = new JButton();
    JButton Cancel_PPPOAMAC = new JButton();
    JLabel jLabel17 = new JLabel();


    /**
     * @see #start
     */
    public void stop(){
	if (!running){
	    return;
	}
	// Only the flag changes here; no refresh thread or SNMP session is touched.
	running = false;
    }

    /**
     * @see #stop
     */
    public void start(){
	if (running) {
	    return;
	}
	running = true;
    }
    /**
     * Builds the panel contents: the main table with its button row, the single-port add panel,
     * the batch add panel and the PPPOA MAC panel. It also adds listeners and fixed bounds and
     * creates the add and result dialogs. setupDefaultValue runs early in it and creates the SNMP
     * helpers and the table model that later steps use. The user storage handle is fetched last.
     * Both constructors call it once.
     */
    public void jbInit() {
        batEOARB.addActionListener(new PvcMgmt_batEOARB_actionAdapter(this));
        batIPOARB.addActionListener(new PvcMgmt_batIPOARB_actionAdapter(this));
        batPPPOARB.addActionListener(new PvcMgmt_batPPPOARB_actionAdapter(this));
        pppoaMACBtn.setText("Set PPPOA MAC");
        pppoaMACBtn.addActionListener(new PvcMgmt_pppoaMACBtn_actionAdapter(this));
        setPPPOAMACPanel.setLayout(borderLayout7);
        jPanel3.setPreferredSize(new Dimension(10, 49));
        OK_PPPOAMAC.setText("OK");
        OK_PPPOAMAC.addActionListener(new
                                      PvcMgmt_OK_PPPOAMAC_actionAdapter(this));
        Cancel_PPPOAMAC.setText("Cancel");
        Cancel_PPPOAMAC.addActionListener(new
                                          PvcMgmt_Cancel_PPPOAMAC_actionAdapter(this));
        jPanel2.setLayout(null);
        setPPPOAMACText.setBounds(new Rectangle(205, 100, 152, 24));
        jLabel17.setText("PPPOA MAC:");
        jLabel17.setBounds(new Rectangle(90, 104, 101, 17));
batBG.add(batEOARB);
        batBG.add(batIPOARB);
        batBG.add(batPPPOARB);
        bg.add(eoaRB);
        bg.add(ipoaRB);
        bg.add(pppoaRB);
        // Created here only when none was set earlier, so that getParameter, customInit and
        // initializeParameters have an object to work with.
        if (po == null) {
            po = new ParameterObject();
        }

	  border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));

      this.setLayout(borderLayout2);
        // Runs before the combos and buttons below are set up: it fills the port and count combos,
        // creates snmpUtil, snmpUtil1 and tableModel, and installs the model in the main table.
        setupDefaultValue();
       // In both tag combos index 0 is 'True' and index 1 is 'False'; the OK handlers treat index
       // 1 as untagged and processConfPort turns index 0 into the stored flag 1.
       vlanTagCB.addItem("True");
       vlanTagCB.setFont(new java.awt.Font("SansSerif", 0, 12));
       vlanTagCB.addItem("False");
       batVLANTagCB.addItem("True");
       batVLANTagCB.addItem("False");
       batVLANTagCB.setFont(new java.awt.Font("SansSerif", 0, 12));
       // Starts both dialogs with EOA chosen, which decides the type of PVC an unchanged dialog
       // creates.
       eoaRB.doClick();
       batEOARB.doClick();
       // The IPoA address and MAC fields stay read-only until an IPOA radio button enables them.
       ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelVciFld.setBounds(new Rectangle(127, 157, 145, 28));
        batchPanelVciLbl.setBounds(new Rectangle(25, 163, 60, 16));
        batchPanelVpiFld.setBounds(new Rectangle(127, 116, 145, 28));
        batchPanelVpiLbl.setBounds(new Rectangle(25, 122, 60, 16));
        batMuxCB.setBounds(new Rectangle(166, 281, 106, 28));
        batchPanelEncapLbl.setBounds(new Rectangle(127, 287, 36, 16));
        batchPanelPvcCmb.setBounds(new Rectangle(127, 75, 145, 28));
        batchPanelPvcLbl.setBounds(new Rectangle(25, 81, 85, 16));
        batchPanelFromLbl.setBounds(new Rectangle(25, 40, 87, 16));
        batchPanelToLbl.setBounds(new Rectangle(312, 40, 35, 16));
        jLabel9.setText("Priority:");
        jLabel9.setBounds(new Rectangle(312, 246, 69, 16));
        batPrioritySP.setBounds(new Rectangle(387, 240, 145, 28));
        jLabel10.setText("cVLAN ID:");
        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel10.setBounds(new Rectangle(25, 205, 87, 16));
        jLabel11.setText("sVLAN ID:");
        jLabel11.setBounds(new Rectangle(312, 205, 67, 16));
        batCVLANSP.setBounds(new Rectangle(127, 199, 145, 28));
        batSVLANSP.setBounds(new Rectangle(387, 199, 145, 28));
        jLabel12.setText("VLAN tag:");
        jLabel12.setBounds(new Rectangle(25, 246, 81, 16));
        batVLANTagCB.setBounds(new Rectangle(127, 240, 145, 28));
        batEOARB.setText("EOA");
        batEOARB.setBounds(new Rectangle(25, 287, 93, 16));
        batIPOARB.setText("IPOA");
        batIPOARB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batEOARB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batIPOARB.setBounds(new Rectangle(25, 328, 91, 16));
        batPPPOARB.setText("PPPOA");
        batPPPOARB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batPPPOARB.setBounds(new Rectangle(25, 369, 73, 16));
        jLabel13.setText("MAC Limit:");
        jLabel13.setBounds(new Rectangle(312, 287, 59, 16));
        batEOAMACLSP.setBounds(new Rectangle(387, 281, 145, 28));
        jLabel14.setText("IP:");
        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel15.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel14.setBounds(new Rectangle(127, 328, 29, 16));
        batIPOAIPText.setText("");
        batIPOAIPText.setBounds(new Rectangle(166, 322, 106, 28));
        jLabel15.setText("MAC:");
        jLabel15.setBounds(new Rectangle(312, 328, 40, 16));
        batIPOAMACText.setText("");
        batIPOAMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        batIPOAMACText.setBounds(new Rectangle(387, 322, 145, 28));
        batPPPOAMACText.setEditable(false);
        batPPPOAMACText.setText("");
        batPPPOAMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        batPPPOAMACText.setBounds(new Rectangle(166, 363, 106, 28));
        jLabel16.setText("MAC:");
        jLabel16.setBounds(new Rectangle(127, 369, 31, 16));
        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 12));
        JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
jLabel5.setText("MAC limit:");
        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel5.setBounds(new Rectangle(299, 218, 57, 18));
        ipoaIPText.setText("");
        ipoaIPText.setFont(new java.awt.Font("SansSerif", 0, 12));
        ipoaIPText.setBounds(new Rectangle(154, 255, 109, 25));
        jLabel6.setText("IP:");
        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel6.setBounds(new Rectangle(117, 259, 34, 16));
        pppoaMACText.setEditable(false);
        pppoaMACText.setText("");
        pppoaMACText.setBounds(new Rectangle(154, 294, 109, 25));
        jLabel7.setText("MAC:");
        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel7.setBounds(new Rectangle(299, 259, 34, 16));
        ipoaMACText.setBounds(new Rectangle(360, 255, 166, 25));
        ipoaMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel8.setText("MAC:");
        jLabel8.setBounds(new Rectangle(117, 298, 34, 16));
        svlanSP.setBounds(new Rectangle(360, 139, 166, 25));
        svlanSP.setFont(new java.awt.Font("SansSerif", 0, 12));
        vlanTagCB.setBounds(new Rectangle(97, 177, 166, 25));
        vlanTagCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        eoaRB.addActionListener(new PvcMgmt_eoaRB_actionAdapter(this));
        eoaRB.setFont(new java.awt.Font("SansSerif", 0, 12));
        ipoaRB.addActionListener(new PvcMgmt_ipoaRB_actionAdapter(this));
        ipoaRB.setFont(new java.awt.Font("SansSerif", 0, 12));
        pppoaRB.addActionListener(new PvcMgmt_pppoaRB_actionAdapter(this));
        pppoaRB.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        addBtn.setText("Add");
        // Each button gets a key adapter that forwards Enter to the same handler as a click; see
        // the *_keyPressed methods.
        addBtn.addKeyListener(new AMAPVCCfgScreen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new AMAPVCCfgScreen_addBtn_actionAdapter(this));
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new AMAPVCCfgScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new AMAPVCCfgScreen_refreshBtn_actionAdapter(this));
        delBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        delBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        delBtn.setText("Delete");
        delBtn.addKeyListener(new AMAPVCCfgScreen_delBtn_keyAdapter(this));
        delBtn.addActionListener(new AMAPVCCfgScreen_delBtn_actionAdapter(this));
        delBtn.setEnabled(false);
        commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new AMAPVCCfgScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new AMAPVCCfgScreen_commitBtn_actionAdapter(this));
        addPanel.setMinimumSize(new Dimension(400, 300));
        addPanel.setPreferredSize(new Dimension(400, 300));
        confPanelPortCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPortCmb.setBounds(new Rectangle(97, 21, 166, 25));
        confPanelPortCmb.addItemListener(new
            AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(this));
        vpiText.setHorizontalAlignment(SwingConstants.LEFT);
        vpiText.setBounds(new Rectangle(97, 60, 166, 25));
        // Typing is filtered to digits by Consume, and on focus loss FocusLost clamps the text
        // into 0..255.
        vpiText.addKeyListener(new PvcMgmt_confPanelVpiFld_keyAdapter(this));
        vpiText.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    confPanelVpiFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });
        vpiText.setFont(new java.awt.Font("SansSerif", 0, 12));
        vpiText.setToolTipText("0..255");
        confPanelPortLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelPortLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPortLbl.setForeground(Color.black);
        confPanelPortLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelPortLbl.setText("Port: ");
        confPanelPortLbl.setBounds(new Rectangle(29, 24, 62, 18));
        confPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVpiLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVpiLbl.setForeground(Color.black);
        confPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVpiLbl.setText("VPI: ");
        confPanelVpiLbl.setBounds(new Rectangle(29, 63, 62, 18));
        vciText.setHorizontalAlignment(SwingConstants.LEFT);
        vciText.setBounds(new Rectangle(97, 100, 166, 25));
        // Same pairing for the VCI field, clamped into 1..65535.
        vciText.addKeyListener(new PvcMgmt_confPanelVciFld_keyAdapter(this));
        vciText.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    confPanelVciFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });
        vciText.setFont(new java.awt.Font("SansSerif", 0, 12));
        vciText.setToolTipText("1..65535");

        confPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVciLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        pppoaMACBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        OK_PPPOAMAC.setFont(new java.awt.Font("SansSerif", 0, 12));
        Cancel_PPPOAMAC.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVciLbl.setForeground(Color.black);
        confPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVciLbl.setText("VCI: ");
        confPanelVciLbl.setBounds(new Rectangle(29, 103, 62, 18));
        confPanelEncapLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelEncapLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelEncapLbl.setForeground(Color.black);
        confPanelEncapLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelEncapLbl.setText("Mux:");
        confPanelEncapLbl.setBounds(new Rectangle(117, 218, 35, 18));
        confPanelOkBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelOkBtn.setText("OK");
        confPanelOkBtn.addKeyListener(new
                                      AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(this));
        confPanelOkBtn.addActionListener(new
                                         AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(this));
        confPanelCancelBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelCancelBtn.setText("Cancel");
        confPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_confPanelCancelBtn_keyAdapter(this));
        confPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_confPanelCancelBtn_actionAdapter(this));
        confPanelBatchBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelBatchBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelBatchBtn.setText(">>>");
        confPanelBatchBtn.addKeyListener(new AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(this));
        confPanelBatchBtn.addActionListener(new AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(this));
        multiAddPanel.setMaximumSize(new Dimension(335, 220));
        multiAddPanel.setPreferredSize(new Dimension(335, 220));
        batchPanelFromLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelFromLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelFromLbl.setForeground(Color.black);
        batchPanelFromLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelFromLbl.setText("Port    From:");
        batchPanelFromCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batMuxCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelEncapLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelToLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelToLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelToLbl.setForeground(Color.black);
        batchPanelToLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelToLbl.setText("To:");
        batchPanelToCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVpiLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setForeground(Color.black);
        batchPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVpiLbl.setText("VPI: ");
        batchPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
        // The batch VPI and VCI fields get the same digit filter and clamping as the single-port
        // fields.
        batchPanelVpiFld.addKeyListener(new PvcMgmt_batchPanelVpiFld_keyAdapter(this));
batchPanelVpiFld.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    batchPanelVpiFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });

        batchPanelVpiFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVpiFld.setToolTipText("0..255");
        batchPanelVpiCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVciLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVciLbl.setForeground(Color.black);
        batchPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVciLbl.setText("VCI: ");
        batchPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVciFld.addKeyListener(new PvcMgmt_batchPanelVciFld_keyAdapter(this));
batchPanelVciFld.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    batchPanelVciFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });

        batchPanelVciFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVciFld.setToolTipText("1..65535");
        batchPanelVciCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelOkBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelOkBtn.setMaximumSize(new Dimension(51, 25));
        batchPanelOkBtn.setMinimumSize(new Dimension(51, 25));
        batchPanelOkBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelOkBtn.setText("OK");
        batchPanelOkBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter(this));
        batchPanelOkBtn.addActionListener(new AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter(this));
        batchPanelCancelBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelCancelBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelCancelBtn.setText("Cancel");
        batchPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter(this));
        batchPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter(this));
        batchPanelReturnBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelReturnBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelReturnBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelReturnBtn.setText("<<<");
        batchPanelReturnBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(this));
        batchPanelReturnBtn.addActionListener(new AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(this));

        JPanel1.setLayout(borderLayout1);
        batchPanelPvcLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelPvcLbl.setText("PVC Number:");
        batchPanelPvcCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setLayout(borderLayout3);
        confPanelPvcLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPvcLbl.setText("Number:");
        confPanelPvcLbl.setBounds(new Rectangle(299, 24, 66, 18));
        confPanelVpiCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVpiCmb.setBounds(new Rectangle(360, 60, 166, 25));
        confPanelVciCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVciCmb.setBounds(new Rectangle(360, 100, 166, 25));
        eoaMUXCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        eoaMUXCB.setBounds(new Rectangle(154, 215, 109, 25));
        confPanelPvcCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPvcCmb.setBounds(new Rectangle(360, 21, 166, 25));
        this.setFont(new java.awt.Font("SansSerif", 0, 12));
        JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        batchPanelEncapLbl.setText("Mux: ");
        JPanel4.setPreferredSize(new Dimension(434, 330));
        jLabel1.setText("cVLAN ID:");
        jLabel1.setBounds(new Rectangle(29, 142, 62, 18));
        cvlanSP.setBounds(new Rectangle(97, 139, 166, 25));
        jLabel2.setText("sVLAN ID:");
        jLabel2.setBounds(new Rectangle(299, 142, 64, 18));
        jLabel3.setText("VLAN tag:");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setBounds(new Rectangle(29, 181, 62, 16));
        prioritySP.setBounds(new Rectangle(360, 177, 166, 25));
        jLabel4.setText("Priority:");
        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        setPPPOAMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel17.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel4.setBounds(new Rectangle(299, 180, 58, 18));
        eoaMACLSP.setBounds(new Rectangle(360, 215, 166, 25));
        eoaRB.setText("EOA");
        eoaRB.setBounds(new Rectangle(29, 218, 62, 18));
        ipoaRB.setText("IPOA");
        ipoaRB.setBounds(new Rectangle(29, 258, 62, 18));
        pppoaRB.setText("PPPOA");
        pppoaRB.setBounds(new Rectangle(29, 297, 79, 18));
        JPanel2.add(refreshBtn);
        JPanel2.add(addBtn);
        JPanel2.add(delBtn);
        JPanel2.add(commitBtn);
        JPanel2.add(pppoaMACBtn);

        this.add(JPanel1, BorderLayout.CENTER);
        this.add(JPanel2, BorderLayout.SOUTH);

        addPanel.setLayout(borderLayout5);
        JPanel4.setLayout(null);
        addPanel.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(confPanelPvcTable);
        // The PVC list inside the add dialog is for display only.
        confPanelPvcTable.setEnabled(false);
        addPanel.add(JPanel5, BorderLayout.SOUTH);
        addPanel.add(JPanel4, BorderLayout.NORTH);
        JPanel5.setLayout(flowLayout1);
        JPanel5.add(confPanelOkBtn);
        JPanel5.add(confPanelCancelBtn);
        JPanel5.add(confPanelBatchBtn);

        multiAddPanel.setLayout(borderLayout8);
        multiAddPanel.add(JPanel6, BorderLayout.CENTER);
        JPanel6.setLayout(null);
        batchPanelFromCmb.setBounds(new Rectangle(127, 34, 145, 28));
        batchPanelToCmb.setBounds(new Rectangle(387, 34, 145, 28));
        batchPanelVpiCmb.setBounds(new Rectangle(387, 116, 145, 28));
        batchPanelVciCmb.setBounds(new Rectangle(387, 157, 145, 28));
        multiAddPanel.add(JPanel7, BorderLayout.SOUTH);
        JPanel7.add(batchPanelOkBtn, null);
        JPanel7.add(batchPanelCancelBtn, null);
        JPanel7.add(batchPanelReturnBtn, null);
        JPanel7.setLayout(flowLayout3);
        new JFrame("PVC Configuration").setIconImage(UIUtil.getFrameIcon());
        // This dialog only holds addPanel until the first Add; addBtn_actionPerformed,
        // confPanelBatchBtn_actionPerformed and batchPanelReturnBtn_actionPerformed replace
        // configDlg with a new modal dialog each time.
        configDlg = new JDialog(UIUtil.getFrame(this), "", true);
        configDlg.setModal(true);
        configDlg.getContentPane().setLayout(borderLayout4);
        configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
        // Non-modal dialog holding the ConfigResultPanel where every add or delete run writes its
        // progress lines; beginConfig shows it.
        actionDlg = new JDialog(UIUtil.getFrame(this));
        actionDlg.getContentPane().setLayout(borderLayout6);
        resultPanel = new ConfigResultPanel();
        actionDlg.getContentPane().add(resultPanel, BorderLayout.CENTER);
        // The progress bar sits under the table and is advanced by the refresh thread.
        JPanel1.add(statusProgressBar,BorderLayout.SOUTH);
        JPanel1.add(JScrollPane1, BorderLayout.CENTER);
        JScrollPane1.getViewport().add(JTable1);
        JPanel4.add(confPanelVpiLbl, null);
        JPanel4.add(confPanelVpiCmb, null);
        JPanel4.add(confPanelVciCmb, null);
        JPanel4.add(confPanelVciLbl, null);
        JPanel4.add(confPanelPvcLbl, null);
        JPanel4.add(confPanelPvcCmb, null);
        JPanel4.add(jLabel1);
        JPanel4.add(svlanSP);
        JPanel4.add(confPanelPortLbl, null);
        JPanel4.add(confPanelPortCmb, null);
        JPanel4.add(vpiText, null);
        JPanel4.add(cvlanSP);
        JPanel4.add(jLabel2);
        JPanel4.add(jLabel3);
        JPanel4.add(jLabel4);
        JPanel4.add(eoaRB);
        JPanel4.add(ipoaRB);
        JPanel4.add(pppoaRB);
        JPanel4.add(jLabel6);
        JPanel4.add(jLabel7);
        JPanel4.add(ipoaMACText);
        JPanel4.add(jLabel8);
        JPanel4.add(pppoaMACText);
        JPanel4.add(ipoaIPText);
        JPanel4.add(prioritySP);
        JPanel4.add(vciText, null);
        JPanel4.add(vlanTagCB);
        JPanel4.add(confPanelEncapLbl, null);
        JPanel4.add(eoaMACLSP);
        JPanel4.add(jLabel5);
        JPanel4.add(eoaMUXCB, null);
        JPanel6.add(batchPanelFromCmb, null);
        JPanel6.add(batchPanelFromLbl, null);
        JPanel6.add(batchPanelVpiLbl, null);
        JPanel6.add(batchPanelVciLbl, null);
        JPanel6.add(batchPanelVciCmb, null);
        JPanel6.add(batchPanelVpiCmb, null);
        JPanel6.add(batchPanelVciFld, null);
        JPanel6.add(batchPanelVpiFld, null);
        JPanel6.add(batchPanelPvcCmb, null);
        JPanel6.add(batchPanelToCmb, null);
        JPanel6.add(batchPanelToLbl, null);
        JPanel6.add(jLabel11);
        JPanel6.add(batCVLANSP);
        JPanel6.add(batSVLANSP);
        JPanel6.add(jLabel10);
        JPanel6.add(batPrioritySP);
        JPanel6.add(jLabel9);
        JPanel6.add(jLabel12);
        JPanel6.add(batVLANTagCB);
        JPanel6.add(batPPPOARB);
        JPanel6.add(batchPanelEncapLbl, null);
        JPanel6.add(batMuxCB, null);
        JPanel6.add(jLabel13);
        JPanel6.add(batEOAMACLSP);
        JPanel6.add(jLabel14);
        JPanel6.add(jLabel15);
        JPanel6.add(batIPOAMACText);
        JPanel6.add(batIPOAIPText);
        JPanel6.add(batPPPOAMACText);
        JPanel6.add(jLabel16);
        JPanel6.add(batIPOARB);
        JPanel6.add(batEOARB);
        JPanel6.add(batchPanelPvcLbl, null);
       setPPPOAMACPanel.add(jPanel2, BorderLayout.CENTER);
       jPanel2.add(setPPPOAMACText);
       jPanel2.add(jLabel17);
       setPPPOAMACPanel.add(jPanel3, BorderLayout.SOUTH);
       jPanel3.add(OK_PPPOAMAC);
       jPanel3.add(Cancel_PPPOAMAC);
       actionDlg.pack();
       UIUtil.centerWindow(actionDlg);
       jPanel2.setBorder(border1);
       jPanel3.setBorder(border1);
       // Registers this panel for parameter changes on the object created above.
       initializeParameters();
userStorageAPI = ClientAPIUtil.getUserStorageAPI();
}

    /**
     * Looks a parameter up in the parameter object first, then in the applet, or in Utility when
     * there is no applet. When neither source has it, the fixed defaults below cover the known
     * names, and any other name returns null.
     */
    public String getParameter(String name)
    {
        if(po != null && po.getParameter(name) != null)
        {
            return (String)po.getParameter(name);
        }
        String value;
        if(applet != null)
        {
            value = applet.getParameter(name);
        }
        else
        {
            value = (String)Utility.getParameter(name);
        }
        // fall back to defaults when running without parameters
        if(value == null)
        {
            if(name.equals("MS_HOST"))
                value = "localhost";
            if(name.equals("WriteCommunity"))
                value = "<write-community>";
            if(name.equals("ManagedObjectName"))
                value = "demo-node";
            if(name.equals("ReadCommunity"))
                value = "<read-community>";
            if(name.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
            if(name.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(name.equals("CLIENT_SERVER"))
                value = "TCP";
            if(name.equals("MS_MODE"))
                value = "3";
            if(name.equals("HOST"))
                value = "localhost";
            if(name.equals("PORT"))
                value = "161";
            if(name.equals("MS_PORT"))
                value = "9001";
            if(name.equals("DEVICE_TYPE"))
                value = String.valueOf(5);
        }
        return value;
    }

    /**
     * Writes to standard output only; nothing appears in the UI.
     */
    private void showStatus(String message)
    {
        System.out.println("Internal Error :" + message);
    }

    private void showStatus(String message, Exception ex)
    {
        System.out.println("Internal Error :" + message);
        ex.printStackTrace();
    }

	/**
	 * Exceptions from jbInit are printed and swallowed, so construction succeeds even if the panel
	 * was only partly built.
	 */
	public PvcMgmt()
	{
		try {
			this.jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}		
	}
	
    public PvcMgmt(Applet appl)
    {
        // Stored before jbInit so that the SNMP helpers created there and getParameter can use the
        // applet.
        applet = appl;
        try
        {
            this.jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setProperties(Properties props)
    {
        if(po != null)
        {
            po.setParameters(props);
        }
    }

    private void initializeParameters()
    {
        if(po != null)
        {
            po.addParameterChangeListener(this);
        }
    }

    public void parameterChanged(ParameterObject po)
    {
    }

    /**
     * Stops any running refresh thread before detaching from parameter changes.
     */
    public void destroy()
    {
        tableModel.stop();

        if(po != null)
        {
            po.removeParameterChangeListener(this);
        }
    }

    public void setParameterObject(ParameterObject po)
    {
        this.po = po;
        initializeParameters();
    }

    /**
     * Only enables Delete; clearing the selection leaves it enabled.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        if(JTable1.getSelectedRow() >= 0)
        	delBtn.setEnabled(true);
    }

    /**
     * Prepares the panel for the managed object named by the parameters and reloads it. It stops a
     * running refresh, forces SNMP version 1 on both helpers, clears the table, re-enables the
     * buttons, reads DEVICE_TYPE and the VLAN mode, then calls refresh.
     */
    public void customInit(Applet applet)
    {
        tableModel.stop();
        currentManagedObject=getParameter("ManagedObjectName");
        actionDlg.setTitle("Configuring "+getParameter("HOST"));
        po.setParameter("SNMPVERSION", "1"); // this setting will affects the snmpUtil.
        snmpUtil.setParameterObject(po);
        snmpUtil1.setParameterObject(po);
        tableModel.setRowCount(0);

        refreshBtn.setEnabled(true);
		
		addBtn.setEnabled(true);
		delBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		pppoaMACBtn.setEnabled(true);
        
        // Integer.parseInt throws if DEVICE_TYPE is not a number; without any parameter source
        // getParameter supplies '5'.
        neType = Integer.parseInt(getParameter("DEVICE_TYPE"));

        JTable1.revalidate();
        // Read before refresh because the full refresh's VLAN tag step and the later VLAN writes
        // branch on vlanmode.
        getVLANMode();
        refresh();
    }
    
    /**
     * Reads the device's VLAN mode scalar. A reply of 1 gives 'SINGLE' and any other value
     * 'DOUBLE'. A null or SnmpNull reply shows the same failure message for timeouts and other
     * errors and leaves vlanmode as it was.
     */
    public void getVLANMode()
    {
        Object vlanModeInfo = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", SNMPUtil.QUERY_TYPE_MULTI);

        if(vlanModeInfo == null || vlanModeInfo instanceof SnmpNull)
        {
            if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
            }
            else
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
            }
            this.refreshBtn.setEnabled(true);

            return;
        }
        // The reply is cast to SnmpInt without a type check, so a reply of another type throws.
        if( ((SnmpInt)((SnmpVar[])vlanModeInfo)[0]).intValue()==1)
            vlanmode="SINGLE";
        else
            vlanmode="DOUBLE";


    }


    /**
     * Fills the port, count and step combos and adds the listeners that keep them consistent. It
     * then creates the two SNMP helpers and the table model and sets up the main table's
     * renderers, hidden columns and selection.
     */
    public void setupDefaultValue()
    {
        // Ports are listed as 'Port 1' to 'Port 48', so a combo index is always the port number
        // minus 1.
        for(int i = 1; i <= 48; i++)
        {
            confPanelPortCmb.addItem("Port "+i);

            batchPanelFromCmb.addItem("Port "+i);
            batchPanelToCmb.addItem("Port "+i);
        }

        // Mux choices. EncapsType wraps the numeric code that is later sent to the device and
        // stored with each PVC.
        batMuxCB.addItem(new EncapsType(7));
        batMuxCB.addItem(new EncapsType(1));
        // Batch runs create between 1 and 8 PVCs per port.
        for(int i=1;i<=8;i++)
            batchPanelPvcCmb.addItem(new Integer(i));
        // Keeps From below To. From may not be the last port, and To is pushed to one past From
        // when needed; for example choosing Port 10 in From while To shows Port 5 moves To to Port
        // 11.
        batchPanelFromCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                if(batchPanelFromCmb.getSelectedIndex()==47)
                    batchPanelFromCmb.setSelectedIndex(46);
                if(batchPanelToCmb.getSelectedIndex()<=batchPanelFromCmb.getSelectedIndex())
                    batchPanelToCmb.setSelectedIndex(batchPanelFromCmb.getSelectedIndex()+1);
            }
        });
        // Mirror rule for To: it may not be Port 1, and From is pulled down to the port just below
        // To when needed.
        batchPanelToCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                if(batchPanelToCmb.getSelectedIndex()==0)
                    batchPanelToCmb.setSelectedIndex(1);
                if(batchPanelToCmb.getSelectedIndex()<=batchPanelFromCmb.getSelectedIndex())
                    batchPanelFromCmb.setSelectedIndex(batchPanelToCmb.getSelectedIndex()-1);
            }
        });
        batchPanelVpiCmb.addItem("No Change");
        batchPanelVpiCmb.addItem("Increase");
        batchPanelVpiCmb.addItem("Decrease");

        batchPanelVciCmb.addItem("No Change");
        batchPanelVciCmb.addItem("Increase");
        batchPanelVciCmb.addItem("Decrease");

        confPanelVpiCmb.addItem("No Change");
        confPanelVpiCmb.addItem("Increase");
        confPanelVpiCmb.addItem("Decrease");

        confPanelVciCmb.addItem("No Change");
        confPanelVciCmb.addItem("Increase");
        confPanelVciCmb.addItem("Decrease");

        // With more than one PVC, VPI and VCI must not both stay unchanged, or every PVC would get
        // the same pair. Leaving VPI at 'No Change' turns an unchanged VCI to 'Increase', and
        // choosing a VPI step resets VCI to 'No Change', so only one field steps. With a single
        // PVC both are forced to 'No Change'.
        batchPanelVpiCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                Object selectedItem     = batchPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)batchPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)batchPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    if(pvcCnt > 1)
                    {
                        if (vpiValue.equals("No Change") || vpiValue == "No Change")
                        {
                            if (vciValue.equals("No Change") || vciValue == "No Change")
                            {
                                batchPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            batchPanelVciCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        batchPanelVpiCmb.setSelectedItem("No Change");
                        batchPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        // Same rule with the roles swapped: a VCI step resets VPI, and leaving VCI unchanged makes
        // an unchanged VPI increase.
        batchPanelVciCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                Object selectedItem     = batchPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)batchPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)batchPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    if(pvcCnt > 1)
                    {
                        if (vciValue.equals("No Change") || vciValue == "No Change")
                        {
                            if (vpiValue.equals("No Change") || vpiValue == "No Change")
                            {
                                batchPanelVpiCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            batchPanelVpiCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        batchPanelVpiCmb.setSelectedItem("No Change");
                        batchPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        // The same two rules for the single-port panel's step combos.
        confPanelVpiCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                Object selectedItem     = confPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)confPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)confPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    if(pvcCnt > 1)
                    {
                        if (vpiValue.equals("No Change") || vpiValue == "No Change")
                        {
                            if (vciValue.equals("No Change") || vciValue == "No Change")
                            {
                                confPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            confPanelVciCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        confPanelVpiCmb.setSelectedItem("No Change");
                        confPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        confPanelVciCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                Object selectedItem     = confPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)confPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)confPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    if(pvcCnt > 1)
                    {
                        if (vciValue.equals("No Change") || vciValue == "No Change")
                        {
                            if (vpiValue.equals("No Change") || vpiValue == "No Change")
                            {
                                confPanelVpiCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            confPanelVpiCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        confPanelVpiCmb.setSelectedItem("No Change");
                        confPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        // Changing the count applies the same rule. A count of 0, which initConfPanel leaves on a
        // full port, also forces both combos to 'No Change'. Exceptions while a combo is only
        // partly filled are ignored.
        confPanelPvcCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    Object selectedItem     = confPanelPvcCmb.getSelectedItem();
                    int pvcCnt              = -1;
                    if(selectedItem        != null)
                    {
                        pvcCnt = ((Integer)selectedItem).intValue();
                        if(pvcCnt > 1)
                        {
                            if (confPanelVpiCmb.getSelectedItem().equals("No Change") &&
                                    confPanelVciCmb.getSelectedItem().equals("No Change"))
                            {
                                confPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                        {
                            confPanelVpiCmb.setSelectedItem("No Change");
                            confPanelVciCmb.setSelectedItem("No Change");
                        }
                    }
                }
                catch(Exception ex)
                { }
            }
        });
        // Same count rule for the batch panel.
        batchPanelPvcCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    Object selectedItem     = batchPanelPvcCmb.getSelectedItem();
                    int pvcCnt              = -1;
                    if(selectedItem        != null)
                    {
                        pvcCnt = ((Integer)selectedItem).intValue();
                        if(pvcCnt > 1)
                        {
                            if (batchPanelVpiCmb.getSelectedItem().equals("No Change") &&
                                    batchPanelVciCmb.getSelectedItem().equals("No Change"))
                            {
                                batchPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                        {
                            batchPanelVpiCmb.setSelectedItem("No Change");
                            batchPanelVciCmb.setSelectedItem("No Change");
                        }
                    }
                }
                catch(Exception ex)
                { }
            }
        });

        eoaMUXCB.addItem(new EncapsType(7));
        eoaMUXCB.addItem(new EncapsType(1));

        // VCI starts at 'Increase' so that a default multi-PVC add steps the VCI.
        batchPanelVciCmb.setSelectedIndex(1);
        confPanelVciCmb.setSelectedIndex(1);

        // snmpUtil reports its write results to this panel through setResult. snmpUtil1 carries
        // the direct queries and the follow-up bridge and VLAN writes.
        snmpUtil                               = new SNMPUtil(applet);
        snmpUtil1                              = new SNMPUtil(applet);
        snmpUtil.setConfigResultListener(this);
        // Created after the helpers because its refresh thread queries the device through them.
        tableModel                             = new VpiVciTableModel(this);

        JTable1.setModel(tableModel);

        // Columns 4 to 6 and 12 are collapsed to zero width unless IPDSLAMConstants.debug is set;
        // they still hold the index values the code reads back.
        for(int i=0; i<JTable1.getColumnCount(); i++)
        {
            JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            JTable1.getColumnModel().getColumn(11).setPreferredWidth(100);
            if (i>3 && i<7)//hidden unless in debug mode
            {
                if(!IPDSLAMConstants.debug)
                {
                    JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                    JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                    JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
                }
            }
            if ((i==12))//hidden unless in debug mode
            {
                if(!IPDSLAMConstants.debug)
                {
                    JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                    JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                    JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
                }
            }            
        }
        
        // Several rows can be selected and then deleted in one run.
        JTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        ListSelectionModel rowSM               = JTable1.getSelectionModel();
		JTable1.setFocusable(false);
        rowSM.addListSelectionListener(this);

        JScrollPane1.getViewport().add(JTable1);
    }

	
	/**
	 * Standalone test entry: builds the panel, lets SNMPUtil.initForTest prepare it and shows it
	 * in a frame that ends the JVM on close.
	 */
	public static void main(String[] args) {
		PvcMgmt config = new PvcMgmt();
		SNMPUtil.initForTest(config);
		
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(config, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

    private void setBusyCursor()
    {
        JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());		
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor()
    {
        JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Tells whether a bridge index is a forbidden port of any stored static VLAN, or an egress
     * port of any VLAN other than VLAN 1, while skipping the VLAN whose index equals vlanIndex.
     * The set is built on first use and reused until beginConfig resets it, so the vlanIndex of
     * that first call decides which VLAN was skipped. Errors are printed and count as not in a
     * VLAN.
     */
    private boolean isInVlan(int port, int vlanIndex){
    	try{
    		if(bridgeInVLAN == null){
    			bridgeInVLAN = new HashSet();
    			Properties property = new Properties();
    			property.setProperty("deviceName",currentManagedObject);
    			property.setProperty("amaCascadPort",AMA1011SDChassis.currentPagePort + "");
    			Vector staticVlans = userStorageAPI.getObjects("CCAMAStaticVlan", property);
    			if (staticVlans != null){
    				for (int i = 0; i < staticVlans.size(); i ++){
    					CCAMAStaticVlan vlan = (CCAMAStaticVlan)staticVlans.elementAt(i);
        				if (vlanIndex == vlan.getVlanIndex()){
        					continue;
        				}
        				
        				Vector tempVector = vlan.forbiddenPorts();
        				for (int j = 0; j < tempVector.size(); j++){
        					bridgeInVLAN.add(tempVector.elementAt(j));
        				}
        				
        				if (vlan.getVlanIndex() != 1){
        					tempVector = vlan.egressPorts();
        					for (int j = 0; j < tempVector.size(); j++){
        						bridgeInVLAN.add(tempVector.elementAt(j));
        					}
        				}    					
        			}    				
    			}
    		}
    		
    		// The set holds the port objects as stored, so the bridge number is wrapped in an
    		// Integer before the lookup.
    		if (!bridgeInVLAN.contains(new Integer(port))){
    			return false;
    		}else{
    			return true;
    		}
    	}catch(Exception e){
			e.printStackTrace();
		}
		return false;
    }
    
    /**
     * Same lookup without skipping any VLAN. It shares the cached set with the other overload, so
     * whichever of the two runs first after a reset fills it.
     */
    private boolean isInVlan(int port){
    	try{
    		if(bridgeInVLAN == null){
    			bridgeInVLAN = new HashSet();
    			Properties property = new Properties();
    			property.setProperty("deviceName",currentManagedObject);
    			property.setProperty("amaCascadPort",AMA1011SDChassis.currentPagePort + "");
    			Vector staticVlans = userStorageAPI.getObjects("CCAMAStaticVlan", property);
    			if (staticVlans != null){
    				for (int i = 0; i < staticVlans.size(); i ++){
    					CCAMAStaticVlan vlan = (CCAMAStaticVlan)staticVlans.elementAt(i);
        				
        				Vector tempVector = vlan.forbiddenPorts();
        				for (int j = 0; j < tempVector.size(); j++){
        					bridgeInVLAN.add(tempVector.elementAt(j));
        				}
        				
        				if (vlan.getVlanIndex() != 1){
        					tempVector = vlan.egressPorts();
        					for (int j = 0; j < tempVector.size(); j++){
        						bridgeInVLAN.add(tempVector.elementAt(j));
        					}
        				}    					
        			}    				
    			}
    		}
    		
    		if (!bridgeInVLAN.contains(new Integer(port))){
    			return false;
    		}else{
    			return true;
    		}
    	}catch(Exception e){
			e.printStackTrace();
		}
		return false;
    }

	/**
	 * True when user storage holds any CCAMAACL entry for this managed object, the current page
	 * port and the given bridge index; failures are printed and count as not in use.
	 */
	private boolean isInAcl(int index) {
		try {
			Properties conditions = new Properties();
			conditions.setProperty("name", currentManagedObject);
			conditions.setProperty("amaCascadPort",
					AMA1011SDChassis.currentPagePort+"");
			conditions.setProperty("bridgeId", String.valueOf(index));
			Vector aclList = userStorageAPI.getObjects("CCAMAACL",
					conditions);

			if (aclList != null && aclList.size() > 0) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Copies the identifying and index columns of each given row into a new CCAMAPVC. The delete
	 * path keeps these as pvcsNeed2Delete, so PVCConfAttrGenerator and getFailedPVC can still see
	 * the values while rows move.
	 */
	private Vector mappingRowsToPvcs(int[] rows) {
		Vector pvcs = new Vector();
		CCAMAPVC pvc = null;
		for (int i = 0; i < rows.length; i++) {
			pvc = new CCAMAPVC();
			pvc.setNeName(currentManagedObject);
			pvc.setNeType(neType);
			pvc.setType(tableModel.getEoaType(rows[i]));
			pvc.setPortIndex(tableModel.getPortIndex(rows[i]));
			pvc.setVpi(tableModel.getVpi(rows[i]));
			pvc.setVci(tableModel.getVci(rows[i]));
			pvc.setAal5IfIndex(tableModel.getAal5IfIndex(rows[i]));
			pvc.setEoaIfIndex(tableModel.getEoaIfIndex(rows[i]));
			pvc.setPpprIfIndex(tableModel.getPpprIfIndex(rows[i]));
			pvc.setBridgeIndex(tableModel.getBridgeIndex(rows[i]));
			pvc.setEncapType(tableModel.getEncapsType(rows[i]));
			pvc.setStatus(tableModel.getStatus(rows[i]).intValue());
			pvcs.add(pvc);
		}
		return pvcs;
	}

	/**
	 * Groups row numbers by port and skips entries whose port is 0 or below; the delete path sets
	 * a rejected row's port to -1 so it drops out here. For example ports {3, -1, 3, 5} with rows
	 * {7, 8, 9, 12} give 3 -> [7, 9] and 5 -> [12].
	 */
	private Hashtable mappintPortToRow(int[] ports, int[] rows) {
		Hashtable portToRowMap = new Hashtable();
		Vector rowsInPort = null;
		Integer port = null;
		for (int i = 0; i < ports.length; i++) {
			if (ports[i] > 0) {
				port = new Integer(ports[i]);
				rowsInPort = (Vector) portToRowMap.get(port);
				if (rowsInPort == null) {
					rowsInPort = new Vector();
					portToRowMap.put(port, rowsInPort);
				}
				rowsInPort.add(new Integer(rows[i]));
			}
		}
		return portToRowMap;
	}

	/**
	 * Runs a CommitDialog for this panel while the busy cursor is shown and returns its result.
	 */
	public boolean commit() {
		setBusyCursor();
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		boolean commitResult = commitDialog.commit();
		setNormalCursor();
		return commitResult;
	}

	/**
	 * Key filter for the numeric fields: backspace passes, and any other character outside
	 * '0'..'9' is consumed before it reaches the field.
	 */
	public void Consume(KeyEvent e) {
		char ch = e.getKeyChar();
		if (ch == KeyEvent.VK_BACK_SPACE) {
			return;
		}
		if ((ch > '9') || (ch < '0')) {
			e.consume();
		}
	}

	/**
	 * Clamps the field into min..max on focus loss. Parsing as a long lets digit strings beyond
	 * the int range clamp instead of failing, and any text that is not a number becomes min. For
	 * example '300' in a VPI field becomes 255, and an empty field becomes 0.
	 */
	public void FocusLost(JTextField text, int min, int max) {
		long k;
		try {
			k = Long.parseLong(text.getText());
			if (k < (long) min) {
				k = min;
			}
			if (k > (long) max) {
				k = max;
			}
		} catch (NumberFormatException nfe) {
			k = min;
		}
		text.setText(k + "");
	}

	/**
	 * Expects a Boolean new value. True reloads through customInit, but only when the cursor is
	 * the default one, that is when no run or refresh is in progress. False disables the editing
	 * buttons and leaves Refresh as it was.
	 */
	public void propertyChange(PropertyChangeEvent pce) {
		if (((Boolean) pce.getNewValue()).booleanValue()) {
			if (getCursor().getType() == Cursor.DEFAULT_CURSOR) {
				customInit(null);
			}
		} else {
			addBtn.setEnabled(false);
			delBtn.setEnabled(false);
			commitBtn.setEnabled(false);
			pppoaMACBtn.setEnabled(false);
		}
	}

	/**
	 * Goes from the batch panel back to the single-port panel by disposing the dialog and building
	 * a new modal one around addPanel.
	 */
	void batchPanelReturnBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(580, 560);
		configDlg.setResizable(false);
		// setVisible blocks here until the modal dialog is closed.
		configDlg.setVisible(true);
	}

	void commitBtn_actionPerformed(ActionEvent e) {
		commit();
	}

	/**
	 * Walks the MAC profile table and returns the first profile number missing from the sequence
	 * 1, 2, 3, …, read from the last arc of each returned OID. For example existing profiles 1, 2
	 * and 4 give 3, profiles 1, 2 and 3 give 4, and an empty or failed walk gives 1.
	 */
	public int getMinMACID() {

		int index = 1;
		String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2" };
		SnmpVarBind[][] mac_profile = (SnmpVarBind[][]) snmpUtil
				.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

		if (mac_profile != null) {
			for (int i = 0; i < mac_profile.length; i++) {
				for (int j = 0; j < mac_profile[i].length; j++) {
					String s = "";
					int[] temp = mac_profile[i][j].getObjectID().toIntArray();
					s = s + temp[temp.length - 1];
					int m = Integer.parseInt(s);

					// first gap in the existing profile ids
					if (m != index) {
						return index;
					}
					index++;
				}
			} // end for
		}
		return index;
	}

	/**
	 * Creates a MAC profile with the given MAC at the lowest free number and returns that number.
	 * It returns 0 when the MAC cannot be read back afterwards. The write goes through snmpUtil,
	 * so it waits up to SNMPUtil.CONFIGTASK_TIME_OUT for setResult, and isCreateMacProfile makes
	 * that callback do nothing but clear wait.
	 */
	public int setIPOAMAC(String mac) {
		int MACID = 0;
		MACID = getMinMACID();

		try {
			String oid_1 = new String(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."
					+ MACID);// MAC
			String oid_2 = new String(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3."
					+ MACID);// status
			String[] oids = { oid_1, oid_2 };

			SnmpVar[] snmpvalue = { new SnmpAskeyBits(mac), new SnmpInt(4) };

			isCreateMacProfile = true;
			wait = true;
			snmpUtil.setValues(oids, snmpvalue, SNMPUtil.SET_MULTIPLE_VALUE,
					"create mac profile");
			waitForResponce();
			isCreateMacProfile = false;

			Object value = null;
			// The read-back goes through snmpUtil1, whose queries do not pass through setResult.
			value = snmpUtil1.queryValues(oid_1);

			if (value == null || value instanceof SnmpNull) {

				MACID = 0;
			} // end if - recover value is null
		} catch (Exception e) {

		}

		return MACID;
	}

	/**
	 * Polls the wait flag every 250 ms. It returns true once setResult clears the flag, or false
	 * once the counted milliseconds pass SNMPUtil.CONFIGTASK_TIME_OUT. The sleeping happens on
	 * whichever thread calls it.
	 */
	boolean waitForResponce() throws InterruptedException {
		int i = 0;
		while (true) { // break by return
			Thread.sleep(250);
			if (!wait) {
				return true;
			} // end if - no need to wait

			if (i > SNMPUtil.CONFIGTASK_TIME_OUT) {
				return false;
			}
			i += 250;
		} // end while
	}

	/**
	 * Adds PVCs to a range of ports with one set of settings. After checking VPI and VCI and, for
	 * IPoA, creating the MAC profile, it stores the dialog values in the static CONFIG_ fields and
	 * opens the result dialog with beginConfig. It then builds each port's attribute group with
	 * processConfPort and starts the port-by-port run with configNextPort. The refresh records are
	 * flagged at the end even when the check failed.
	 */
	void batchPanelOkBtn_actionPerformed(ActionEvent e) {

		configAction = 1;

		try {
			if (verifyBatchPanelInput()) {
				int ref_mac_profile = 0;

				if (batIPOARB.isSelected()) {
					// The IPoA MAC profile is created first because every new PVC stores its
					// number. A result of 0 shows an error and returns before the dialog is closed
					// or any refresh record is flagged.
					ref_mac_profile = setIPOAMAC(batIPOAMACText.getText());
					if (ref_mac_profile == 0) {
						JOptionPane.showMessageDialog(this, "Add MAC failed.",
								"Failed", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				int priority = Integer.parseInt(batPrioritySP.getValue() + "");
				int cvlan = Integer.parseInt(batCVLANSP.getValue() + "");
				int svlan = Integer.parseInt(batSVLANSP.getValue() + "");

				int vlanTagIndex = batVLANTagCB.getSelectedIndex();

				int macLimit = Integer.parseInt(batEOAMACLSP.getValue() + "");

				String ipoaip = batIPOAIPText.getText();
				ipaddress = ipoaip;
				String ipoamac = batIPOAMACText.getText();

				String type = "PPPOA";
				if (batEOARB.isSelected())
					type = "EOA";
				else if (batIPOARB.isSelected()) {
					type = "IPOA";
				}

				// The static copies are what the bridge and VLAN writers read later, after the
				// dialog has gone.
				CONFIG_cvlan = cvlan;
				CONFIG_svlan = svlan;
				CONFIG_vlantag = "True";
				// Index 1 of the tag combo is 'False'.
				if (vlanTagIndex == 1)
					CONFIG_vlantag = "False";

				CONFIG_priority = priority;
				CONFIG_maclimit = macLimit;
				CONFIG_ipoaip = ipoaip;
				CONFIG_ipoamac = ipoamac;
				CONFIG_eoatype = type;

				// Hidden before beginConfig so that the modal add dialog no longer blocks;
				// beginConfig then shows the result dialog.
				configDlg.setVisible(false);
				beginConfig();

				// Read before processConfPort, which stamps every new PVC and the attribute group
				// with it.
				encapsType = ((EncapsType) batMuxCB.getSelectedItem())
						.getEncapsType();

				configAction = 1;

				int fromPort = batchPanelFromCmb.getSelectedIndex() + 1;
				int toPort = batchPanelToCmb.getSelectedIndex() + 1;
				if (fromPort > toPort) { // swap them
					int temp = fromPort;
					fromPort = toPort;
					toPort = temp;
				}
				int vpi = Integer.parseInt(batchPanelVpiFld.getText());
				int vci = Integer.parseInt(batchPanelVciFld.getText());
				int type_vpi = batchPanelVpiCmb.getSelectedIndex();
				int type_vci = batchPanelVciCmb.getSelectedIndex();
				// Auto-unboxes the chosen count. IPoA creates exactly one PVC per port, whatever
				// the combo shows.
				int pvc = (Integer) batchPanelPvcCmb.getSelectedItem();
				if (type.equals("IPOA"))
					pvc = 1;

				// One entry per port, in range order. Each is the bridge or EoA list that
				// processConfPort has just rebuilt for that port; the field gets a new Vector on
				// every call, so the earlier lists stay intact here.
				Vector all_bridgeconfigVec = new Vector();
				Vector all_eoaconfigVec = new Vector();
				int vlanstartTemp = fromPort;

				// For example ports 3 to 5 call processConfPort three times and leave configPorts
				// as 3, 4, 5. pvcsNeed2Add keeps growing across the calls, and each call hands the
				// whole list with its port number to PVCConfAttrGenerator.
				for (int i = fromPort; i <= toPort; i++) {
					processConfPort(i, vpi, vci, type_vpi, type_vci, pvc, type,
							cvlan, svlan, priority, vlanTagIndex, macLimit, ipoaip, ipoamac,
							ref_mac_profile);
					all_bridgeconfigVec.add(bridgeconfigVec);
					all_eoaconfigVec.add(eoaconfigVec);
				}
				// Only the first port is sent here; setResult sends each following port when the
				// previous result arrives.
				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");
				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				} else {
					// Saved for createBridge, setvlanTh and VLANThread, which find each port's
					// bridge and EoA lists by its offset from vlanstart.
					vlantype = type;
					vlanstart = vlanstartTemp;
					vlanend = toPort;
					vlanbridgeV = all_bridgeconfigVec;
					vlaneoaV = all_eoaconfigVec;
				}
			}

			configDlg.dispose();

		} catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}

		// Sets needRefresh to 1 on every stored CCAMAPVCRefresh record of this device, type and
		// page port. These are the records refresh creates for the ACL, IGMP snooping, VLAN GVRP,
		// VLAN port and static VLAN tables. A null result from storage lands in the catch.
		try {
			Properties Conditions = new Properties();
			Conditions.setProperty("amaNEName", getParameter("ManagedObjectName"));
			Conditions.setProperty("neType", String.valueOf(neType));
			Conditions.setProperty("amaCascadPort",
					AMA1011SDChassis.currentPagePort+"");
			Vector tmpV = userStorageAPI.getObjects("CCAMAPVCRefresh",
					Conditions);
			Enumeration tm = tmpV.elements();
			while (tm.hasMoreElements()) {
				CCAMAPVCRefresh pvcrefresh1 = (CCAMAPVCRefresh) tm
						.nextElement();
				pvcrefresh1.setNeedRefresh(1);

				userStorageAPI.updateObject(pvcrefresh1, pvcrefresh1.getKey());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Applies the bridge, MAC limit, priority and VLAN settings to a whole batch range after
	 * sleeping long enough for the PVC run to finish. It reads the saved batch fields once and
	 * sets the VLAN membership for all bridges. It then configures each port's bridges with a 1200
	 * ms pause between ports and sets the VLAN membership again. Errors are swallowed.
	 */
	public void setvlanTh() {
		try {
			int vlanstart = 1;

			vlanstart = this.vlanstart;
			int vlanend = this.vlanend;
			String vlantype = this.vlantype;
			Vector temp_vlanbridgeV = this.vlanbridgeV;
			Vector temp_vlaneoaV = this.vlaneoaV;
			// wait pvc config finished
			int waitTime = (vlanend - vlanstart + 1);
			// Waits for the batch PVC configuration to finish before VLAN and MAC limit settings
			// are applied: 1300 ms per port plus 5000 ms. For example, ports 1 to 48 give
			// 48*1300+5000 = 67400 ms. It blocks the calling thread.
			Thread.sleep(waitTime * 1300 + 5000);

			// Flattens the per-port bridge lists so that a single VLAN write covers the whole
			// range.
			Vector allpvc = new Vector();
			for (int a = 0; a < temp_vlanbridgeV.size(); a++) {
				Vector v = (Vector) temp_vlanbridgeV.get(a);
				for (int b = 0; b < v.size(); b++) {
					allpvc.add(v.get(b));
				}
			}
			setVlanTagInSingle(allpvc);

			// waitTime equals the number of ports, so i walks the per-port vectors in range order.
			// bridgeconfigVec and eoaconfigVec are overwritten because
			// setMACLimitandPriorityForBatch reads those fields.
			for (int i = 0; i < waitTime; i++) {
				bridgeconfigVec = (Vector) temp_vlanbridgeV.get(i);
				eoaconfigVec = (Vector) temp_vlaneoaV.get(i);
				setMACLimitandPriorityForBatch(vlantype, vlanstart + i,
						vlanstart + i);
				Thread.sleep(1200);
			}

			setVlanTagInSingle(allpvc);
		} catch (Exception ex) {
		}

	}

	/**
	 * Returns the panel to idle after a run that ends without a partial refresh. It re-enables
	 * every button, clears the per-run maps, counters and pending lists of the panel and the
	 * model, and restores the normal cursor.
	 */
	private void endConfig() {
		refreshBtn.setEnabled(true);
		delBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		pppoaMACBtn.setEnabled(true);
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		timeoutcount = 0;
		failcount = 0;
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		currentConfIndex = 0;
		pvcsNeed2Add.clear();
		setNormalCursor();
	}

	/**
	 * Reads the admin status of the port's DSL interface, using the same prefix as
	 * ifAdminStatusOid. It returns true only for the value 1; a null reply counts as false.
	 */
	private boolean getAdminStatus(int port) {
		String oids = ".1.3.6.1.2.1.2.2.1.7."
				+ AMAIndexUtil.getDslIfIndexByLinePortIndex(port, neType);
		Object result = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_SCALAR);

		if (result == null) {
			return false;
		}
		if (((SnmpInt) result).intValue() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Queries the ATM interface of the given line port with the same admin status prefix; any
	 * non-null reply counts as existing.
	 */
	private boolean isAtmLayerExist(int ifIndex) {
		String oids = ".1.3.6.1.2.1.2.2.1.7."
				+ AMAIndexUtil.getAtmIfIndexByLinePortIndex(ifIndex, neType);
		Object result = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_SCALAR);
		if (result == null)
			return false;
		return true;
	}

	/**
	 * Creates a VLAN at the next free index and returns that index, or 0 when the walk fails or
	 * anything throws. The walk counts rows while their last arcs run 1, 2, 3, …; at the first gap
	 * the index stops at the missing number, otherwise it is one past the last row. For example
	 * rows 1, 2 and 5 give 3, and rows 1, 2 and 3 give 4.
	 */
	private int createVLAN(String mac, String vlantag) {
		try {
			String[] oid = { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3" };
			Object result = snmpUtil1.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result == null) {
				return 0;
			}
			if (result instanceof SnmpNull) {
				return 0;
			}

			SnmpVarBind[][] value = (SnmpVarBind[][]) result;

			int index = 0;
			int ret = 1;

			for (int i = 0; i < value.length; i++) {
				for (int j = 0; j < value[i].length; j++) {
					if (ret == 1) {
						// only query when it's consectuive
						String s = "";
						int[] temp = value[i][j].getObjectID().toIntArray();
						s = s + temp[temp.length - 1];
						int m = Integer.parseInt(s);
						if (m != index + 1)
							ret = 0;
						index++;
					}
				}
			}
			if (ret == 1)
				index = index + 1;

			String oid_alias = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + index;// Alias
			String oid_mac = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + index;
			String oid_tag = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + index;
			String oid_untag = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + index;
			String oid_status = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + index;
			String[] oids = { oid_alias, oid_mac, oid_tag, oid_untag,
					oid_status };
			// The first argument is written to the column after the alias and the second to the
			// column after the empty list. Both are comma separated bridge numbers turned into bit
			// strings by VlanCurrentState.translate.
			byte[] allTaggedPorts = VlanCurrentState.translate(mac);
			byte[] allUntaggedPorts = VlanCurrentState.translate("");
			byte[] allForbiddenPorts = VlanCurrentState.translate(vlantag);

			SnmpVar[] values = { new SnmpString("vlan-" + index),
					SnmpAskeyBits.getSnmpAskeyBits(allTaggedPorts),
					SnmpAskeyBits.getSnmpAskeyBits(allUntaggedPorts),
					SnmpAskeyBits.getSnmpAskeyBits(allForbiddenPorts),
					new SnmpInt(4) };

			// Written through snmpUtil1, and the index is returned without waiting for the write's
			// result.
			snmpUtil1.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
			return index;
		} catch (Exception e) {
			return 0;
		}
	}

    private boolean verifyBatchPanelInput() {
        return verifyPVCInput(batchPanelVpiFld.getText(),
                batchPanelVciFld.getText());
    }

    /**
     * Plans the PVCs to add on one port and queues that port's SNMP attribute group. It picks up
     * to aInNum free VPI/VCI pairs with createPvcArray and takes the lowest free AAL5, EoA, PPPR
     * and bridge indexes from amaIndexEntry for each pair. Each new CCAMAPVC goes into
     * pvcsNeed2Add and into the model's add map under its AAL5 ifIndex. eoaconfigVec and
     * bridgeconfigVec are refilled for the follow-up writes. The port's AAL5 list, attribute group
     * and position in configPorts are recorded last.
     */
    private void processConfPort(int aInPortIndex, int aInVpiStart,
            int aInVciStart, int aInVpiStep, int aInVciStep,
            int aInNum, String aInType, int aInCVlan,
            int aInSVlan, int aInPriority,
            int aInTag, int aInEoaMacLimit,
            String aInIPOAIP, String aInIPOAMAC, int aInIpoaMacId) {

        int[][] pvcArray = createPvcArray(aInPortIndex, aInVpiStart,
                aInVciStart,
                aInVpiStep,
                aInVciStep,
                aInNum);


        // aInTag is the tag combo index, where 0 is 'True', so it is turned into the stored flag:
        // 1 for tagged, 0 for untagged.
        int tag = 0;
        if (aInTag == 0) {
            tag = 1;
        }

        Vector aal5List = new Vector();

        eoaconfigVec = new Vector();
        bridgeconfigVec = new Vector();

        // Read before the loop: the port's admin state decides each new PVC's stored status and
        // goes into the attribute group.
        boolean isPortAdminUp = tableModel.isPortAdminUp(aInPortIndex);


        CCAMAPVC newPVC = null;
        Integer aal5 = null;
        // createPvcArray leaves unused rows at 0/0. A VCI of 0 lies outside the accepted 1..65535
        // range, so it marks a row with nothing to add.
        for (int i = 0; i < 8; i++) {
            if (pvcArray[i][1] == 0) {
                continue;
            }

            // Each getAndOccupy call marks its index as taken at once, so the next PVC in this
            // loop, or on a later port, gets a different one.
            aal5 = new Integer(amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex());
            aal5List.add(aal5);
            newPVC = new CCAMAPVC();

            newPVC.setType(aInType);
            newPVC.setEoamaclimit(aInEoaMacLimit);
            newPVC.setCvlan(aInCVlan);
            newPVC.setSvlan(aInSVlan);
            newPVC.setPriority(aInPriority);
            newPVC.setTag(tag);
            newPVC.setIpoaIP(aInIPOAIP);
            newPVC.setIpoaMAC("" + aInIpoaMacId);


            newPVC.setNeName(currentManagedObject);
            newPVC.setNeType(neType);

            // 1 = enabled, 2 = disabled
            newPVC.setStatus(isPortAdminUp ? 1 : 2);

            newPVC.setEncapType(encapsType);
            newPVC.setVpi(pvcArray[i][0]);
            newPVC.setVci(pvcArray[i][1]);
            newPVC.setPortIndex(aInPortIndex);
            newPVC.setAal5IfIndex(aal5);


            // The EoA and PPPR picks depend on the PVC type, since the types use separate index
            // ranges.
            newPVC.setEoaIfIndex(amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex(aInType));

            newPVC.setPpprIfIndex(amaIndexEntry.getAndOccupyMinEmptyPpprIfIndex(aInType));

            newPVC.setBridgeIndex(amaIndexEntry.getAndOccupyMinEmptyBridgeIndex());

            pvcsNeed2Add.add(newPVC);
            if (aInType.equals("EOA")) {
                newPVC.setOther("MUX:" + encapsType + ",maclimit" + aInEoaMacLimit);
            } else if (aInType.equals("IPOA")) {
                newPVC.setOther("ip:" + aInIPOAIP + ",mac:" + aInIPOAMAC);
            } else {
                newPVC.setOther("mac:" + pppoaMAC);
            }

            // Kept as strings. The writers append the bridge value to OIDs and parse the EoA value
            // back with Integer.parseInt.
            eoaconfigVec.add(newPVC.getEoaIfIndex() + "");
            bridgeconfigVec.add(newPVC.getBridgeIndex() + "");
            System.out.println("__________________aal5:" + newPVC.getAal5IfIndex() + "eoa:" + newPVC.getEoaIfIndex() + "bridge:" + newPVC.getBridgeIndex() + "pppr:" + newPVC.getPpprIfIndex());
            // addRows later finds this CCAMAPVC by its AAL5 ifIndex and builds the new table row
            // from it.
            tableModel.aal5IndexMapRowsDataAddList.put(aal5, newPVC);
        }

        portRefreshList.put(new Integer(aInPortIndex), aal5List);

        // Counted from portTable before the new PVCs exist, so 0 means the port has had no PVCs
        // until now.
        int count = tableModel.getRowCountByPortIndex(aInPortIndex);

        // 1 asks the generator to include the ATM layer setup. It is set only when the port has no
        // PVCs and the ATM interface query returns nothing.
        int isAtmTbaleCfg = 0;
        if (count == 0) {
            if (!isAtmLayerExist(aInPortIndex)) {
                isAtmTbaleCfg = 1;
            }
        }


        // The generator gets the port number together with every PVC planned so far in this run.
        Vector cfgAttributes = PVCConfAttrGenerator.getAddGroupAttributes(neType,
                isAtmTbaleCfg, aInPortIndex, encapsType, isPortAdminUp, pvcsNeed2Add);

        portMapCfgOidsList.put(new Integer(aInPortIndex), cfgAttributes);
        configPorts.add(new Integer(aInPortIndex));


    }

    void batchPanelCancelBtn_actionPerformed(ActionEvent e) {
        configDlg.dispose();
    }

    /**
     * Resets the progress bar and starts a full reload from the device on the model's thread.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        statusProgressBar.setValue(0);
        refreshFromDevice();
    }
    
    /**
     * Opens the single-port add dialog. It first reads the device's VLAN mode: single mode shows
     * one VLAN ID field, double mode both cVLAN and sVLAN. It then reads the PPPOA MAC, preselects
     * the port of the selected row, or of the first row, and fills the dialog's PVC list for that
     * port. A failed mode read shows the error and returns without opening the dialog.
     */
    void addBtn_actionPerformed(ActionEvent e) {

        // Index 1 is Port 2; the From and To listeners then keep the batch range consistent.
        batchPanelToCmb.setSelectedIndex(1);

        eoaRB.doClick();
        batEOARB.doClick();


        Object result = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", SNMPUtil.QUERY_TYPE_MULTI);
        if (result == null || result instanceof SnmpNull) {
            // 22 = timeout
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        javax.swing.JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                        "Query Result", snmpUtil.getLastErrorString(),
                        javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            return;
        }

        // Unchecked cast of the first reply value; a reply of another type throws.
        int vlanmodetemp = ((SnmpInt) ((SnmpVar[]) result)[0]).intValue();
        // Also refreshes the MAC dialog's text field as a side effect.
        getPPPOAMAC();

        if (vlanmodetemp == 1) {
            this.vlanmode = "SINGLE";

            jLabel1.setText("VLAN ID:");

            jLabel2.setVisible(false);
            svlanSP.setVisible(false);
//MUX 
            jLabel10.setText("VLAN ID:");

            jLabel11.setVisible(false);
            batSVLANSP.setVisible(false);



        } else {
            this.vlanmode = "DOUBLE";
            jLabel1.setText("cVLAN ID:");

            jLabel2.setVisible(true);
            svlanSP.setVisible(true);
//MUX 
            jLabel10.setText("cVLAN ID:");
            jLabel11.setVisible(true);
            batSVLANSP.setVisible(true);

        }

        pppoaMACText.setText(pppoaMAC);
        batPPPOAMACText.setText(pppoaMAC);
        




        // Without a selection the first row is used; with an empty table the port stays at the
        // default 1.
        int rowIndex = JTable1.getSelectedRow();
        if (rowIndex == -1) {
            rowIndex = 0;
        }

        int selectPortIndex = 1;
        if (JTable1.getRowCount() > 0) {
            selectPortIndex = tableModel.getPortIndex(rowIndex);
        }

        initConfPanel(selectPortIndex);
        // When this changes the selection, the item listener rebuilds the panel for the same port
        // a second time.
        confPanelPortCmb.setSelectedIndex(selectPortIndex - 1);

        // A new modal dialog every time; setVisible blocks until OK, Cancel or the batch button
        // closes it.
        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(addPanel, java.awt.BorderLayout.CENTER);
        configDlg.setTitle("Add VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        configDlg.setSize(580, 560);
        configDlg.setResizable(false);
        configDlg.setVisible(true);
    }

    /**
     * Shows the port's existing PVCs in the dialog's own table and limits the count combo to what
     * still fits in the port's 8 slots. The switch falls through: with rowcnt existing PVCs it
     * removes the counts 8 down to 9 - rowcnt, and it removes 0 unless the port is full. For
     * example 3 existing PVCs leave the choices 1 to 5, and a full port leaves only 0, which
     * verifyConfigPanelInput rejects.
     */
    private void initConfPanel(int aInPortIndex) {
        Vector rowsIndex = tableModel.getRowsIndexByPortIndex(aInPortIndex);
        DefaultTableModel dft = new DefaultTableModel(columnNames, 0);

        for (int i = 0; i < rowsIndex.size(); i++) {
            dft.addRow(tableModel.getRowData(((Integer) rowsIndex.elementAt(i)).intValue()));
        }

        confPanelPvcCmb.removeAllItems();


        for (int i = 0; i < 9; i++) {
            confPanelPvcCmb.addItem(new Integer(i));
        }
        int rowcnt = dft.getRowCount();
        this.createCountInEOA = 8 - rowcnt;
        switch (rowcnt) {
            case 8:
                confPanelPvcCmb.removeItem(new Integer(1));
            case 7:
                confPanelPvcCmb.removeItem(new Integer(2));
            case 6:
                confPanelPvcCmb.removeItem(new Integer(3));
            case 5:
                confPanelPvcCmb.removeItem(new Integer(4));
            case 4:
                confPanelPvcCmb.removeItem(new Integer(5));

            case 3:
                confPanelPvcCmb.removeItem(new Integer(6));
            case 2:
                confPanelPvcCmb.removeItem(new Integer(7));
            case 1:
                confPanelPvcCmb.removeItem(new Integer(8));
            case 0:
                if (rowcnt != 8) {
                    confPanelPvcCmb.removeItem(new Integer(0));
                }
        }


        confPanelPvcTable.setModel(dft);

        // Only Port, VPI, VCI, Status and the AAL5 column stay visible here; every column after
        // index 4 is collapsed.
        for (int i = 0; i < confPanelPvcTable.getColumnCount(); i++) {
            confPanelPvcTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            if (i > 4) {
                confPanelPvcTable.getColumnModel().getColumn(i).setMinWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setPreferredWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setMaxWidth(0);
            }
        }

    }

    /**
     * Swaps the single-port dialog for a new modal one holding the batch panel.
     */
    void confPanelBatchBtn_actionPerformed(ActionEvent e) {
        configDlg.dispose();
        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(multiAddPanel, java.awt.BorderLayout.CENTER);
        configDlg.setTitle("Add Multi VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        configDlg.setSize(580, 560);
        configDlg.setResizable(false);
        configDlg.setVisible(true);
    }

    void confPanelCancelBtn_actionPerformed(ActionEvent e) {
        configDlg.dispose();
    }

    /**
     * Removes the given bridges from the untagged and tagged member lists of
     * their VLANs on the device.
     */
    public void deleteBrdigeFormVLAN(int[] bridgeidtemp, int vlanidtemp[]) {
        try {
            Vector vlanidList = new Vector();
            int count = 0;
            // Handles each distinct VLAN once, in first-seen order; vlanidList holds the VLANs
            // already handled, as strings.
            for (int i = 0; i < vlanidtemp.length; i++) {
                boolean isinlist = false;
                for (int j = 0; j < vlanidList.size(); j++) {
                    if (vlanidtemp[i] == Integer.parseInt(vlanidList.get(j) + "")) {
                        isinlist = true;
                    }
                }
                if (!isinlist) {
                    int vlanid = vlanidtemp[i];
                    vlanidList.add(vlanid + "");
                    String[] oids =
                    {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanid
                    };
                    String uGroupBridges = "";
                    String tGroupBridges = "";
                    // Reads the whole VLAN row. The two member lists come from the second and
                    // fourth values, the same columns written first and third below.
                    SnmpVar[] varse = (SnmpVar[]) snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                    uGroupBridges = new VlanBridges(varse[1]).getBridgesString();
                    tGroupBridges = new VlanBridges(varse[3]).getBridgesString();

                    // Removes every bridge paired with this VLAN from both lists. Wrapping a list
                    // in commas lets only whole numbers match, so removing 1 from '1,12' leaves
                    // 12, and the doubled commas are collapsed afterwards. For example ',3,7,9,'
                    // without 7 becomes ',3,9,'.
                    for (int j = 0; j < vlanidtemp.length; j++) {
                        if (vlanidtemp[i] == vlanidtemp[j]) {
                            String bridgeidinfo = bridgeidtemp[j] + "";
                            String ugroup = "," + uGroupBridges + ",";
                            String tgroup = "," + tGroupBridges + ",";
                            ugroup = ugroup.replaceAll("," + bridgeidinfo + ",", ",");
                            tgroup = tgroup.replaceAll("," + bridgeidinfo + ",", ",");
                            uGroupBridges = ugroup.replaceAll(",,", ",");
                            tGroupBridges = tgroup.replaceAll(",,", ",");
                        }
                    }
                    oids = new String[]
                    {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanid
                    };
                    SnmpVar[] values = null;
                    values = new SnmpVar[]
                    {
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(uGroupBridges)),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(tGroupBridges)),
                        new SnmpInt(1)
                    };

                    snmpUtil1.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "modify vlan Config");
                    // This pauses the calling thread for 400 ms after
                    // each VLAN write before the next VLAN is handled.
                    Thread.sleep(400);
                }

            }
        } catch (Exception e) {
        }


    }

    /**
     * Deletes the selected PVCs. A pre-check rejects rows whose bridge is a stored VLAN member or
     * used by an ACL. The bridges of the remaining rows are removed from their VLANs on the
     * device. Then one delete attribute group per port is queued and sent port by port through
     * configNextPort and setResult. The stored refresh records are flagged at the end whether or
     * not rows were selected.
     */
    void delBtn_actionPerformed(ActionEvent e) {
        configAction = 2;

        if (pvcsNeed2Delete == null) {
            pvcsNeed2Delete = new Vector();
        } else {
            pvcsNeed2Delete.clear();
        }

        int[] z = JTable1.getSelectedRows();

        if (z.length != 0) {

            beginConfig();

            int rowIndex = 1;

            // Parallel arrays: entry i of each belongs to selected row i.
            int[] portIndexList = tableModel.getPortIndex(z);
            int[] aal5IfIndexList = tableModel.getAal5IfIndex(z);
            int[] bridgeIndexList = tableModel.getBridgeIndex(z);
            // A row's VLAN is its cVLAN, the number before the '/' in column 9.
            int[] vlanIndexList = tableModel.getVLANIndex(z);

            appendResultLine("Pre-Configuration Check : ");

            for (int i = 0; i < bridgeIndexList.length; i++) {
                if (isInVlan(bridgeIndexList[i], vlanIndexList[i])) {

                    appendResultLine("Port " + portIndexList[i] + " with bridge id "
                            + bridgeIndexList[i] + " is in VLAN table. Please remove it" + " first from the table.");

                    // A port of -1 marks the row as rejected; mappintPortToRow and the kept arrays
                    // below both skip it.
                    portIndexList[i] = -1;

                    continue;
                }
                if (isInAcl(bridgeIndexList[i])) {
                    appendResultLine("Port " + portIndexList[i] + " with bridge id "
                            + bridgeIndexList[i] + " is in ACL table. Please remove it" + " first from the table.");
                    portIndexList[i] = -1;
                }

            }

            appendResultLine("Pre-Configuration Check Finish.");

            // Only the rows that passed the pre-check are taken out of their VLANs on the device
            // and deleted.
            int keptCount = 0;
            // Compacts the rows that passed, keeping their bridges and VLANs aligned; keptCount
            // entries of each array are valid.
            int[] keptRows = new int[portIndexList.length];
            int[] keptBridges = new int[portIndexList.length];
            int[] keptVlans = new int[portIndexList.length];
            for (int i = 0; i < portIndexList.length; i++) {
                if (portIndexList[i] > 0) {
                    keptRows[keptCount] = z[i];
                    keptBridges[keptCount] = bridgeIndexList[i];
                    keptVlans[keptCount] = vlanIndexList[i];
                    keptCount++;
                }
            }
            deleteBrdigeFormVLAN(Arrays.copyOf(keptBridges, keptCount), Arrays.copyOf(keptVlans, keptCount));

            // Rejected rows are left out, so a port whose rows were all rejected gets no entry.
            portRefreshList = mappintPortToRow(portIndexList, z);
            pvcsNeed2Delete = mappingRowsToPvcs(Arrays.copyOf(keptRows, keptCount));


            // With nothing left to delete the run ends at once with a success verdict.
            if (portRefreshList.size() == 0) {
                appendSuccessResult();
                endConfig();
            } else {

                configAction = 2;

                snmpUtil.resetGroupAttributes();

                Enumeration portKeys = portRefreshList.keys();
                // Ports are sorted so that they are sent in ascending order.
                Enumeration sortportKeys = portRefreshList.keys();
        
                Vector portVec = new Vector();
                while(sortportKeys.hasMoreElements()){
                    portVec.add(sortportKeys.nextElement());
                }
        
                Collections.sort(portVec);
              
                for (int i = 0; i < portVec.size(); i++) {
                    Integer portIndex = (Integer) portVec.elementAt(i);
                    int port = portIndex.intValue();
                    Vector rowsIndexList = (Vector) portRefreshList.get(portIndex);

                    // The port's first row stands for the admin state of the whole port.
                    boolean isPortAdminUp =
                            tableModel.getStatus((Integer) rowsIndexList.elementAt(0)).isAdminUp();


                    Vector cfgAttributes =
                            PVCConfAttrGenerator.getDeleteGroupAttributes(neType,
                            port, isPortAdminUp, pvcsNeed2Delete);

                    portMapCfgOidsList.put(new Integer(port), cfgAttributes);
                    configPorts.add(new Integer(port));
                }



                currentConfIndex = 0;
                appendResultLine("Begin Configuration : ");

                if (!configNextPort()) {
                    appendExceptionResult();
                    endConfig();
                }
            }
        }


        try {
            Properties conditions = new Properties();
            conditions.setProperty("amaNEName", getParameter("ManagedObjectName"));
            conditions.setProperty("neType", String.valueOf(neType));
            conditions.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");

            Vector result = userStorageAPI.getObjects(
                    "CCAMAPVCRefresh", conditions);
            Enumeration e1 = result.elements();
            while (e1.hasMoreElements()) {
                CCAMAPVCRefresh needRefresh = (CCAMAPVCRefresh) e1.nextElement();
                needRefresh.setNeedRefresh(1);
                userStorageAPI.updateObject(needRefresh, needRefresh.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

	/**
	 * Adds PVCs to one port from the single-port dialog. It checks the input, creates an IPoA MAC
	 * profile when needed and stores the settings in the CONFIG_ fields. It then plans the PVCs
	 * with processConfPort, sends the port with configNextPort and writes bridges, MAC limit,
	 * priority and VLAN settings with setMACLimitandPriority. Outside debug mode the stored
	 * refresh records are flagged afterwards.
	 */
	void confPanelOkBtn_actionPerformed(ActionEvent e) {
		configAction = 1;
		try {
			if (this.verifyConfigPanelInput()) {
				int ipoaMacId = 0;
				if (ipoaRB.isSelected()) {
					ipoaMacId = setIPOAMAC(ipoaMACText.getText());
					if (ipoaMacId == 0) {
						JOptionPane.showMessageDialog(this,
								"Add IPOA MAC failed.", "Failed",
								JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				int priority = Integer.parseInt(prioritySP.getValue() + "");
				int cvlan = Integer.parseInt(cvlanSP.getValue() + "");
				int svlan = Integer.parseInt(svlanSP.getValue() + "");
				int vlanTagIndex = vlanTagCB.getSelectedIndex();

				eoaMUXCB.getSelectedIndex();
				int maclimit = Integer.parseInt(eoaMACLSP.getValue() + "");
				String ipaddr = ipoaIPText.getText();
				ipaddress = ipaddr;
				String ipoaMac = ipoaMACText.getText();
				String type = "PPPOA";
				if (eoaRB.isSelected()) {
					type = "EOA";
				} else if (ipoaRB.isSelected()) {
					type = "IPOA";
				}
				CONFIG_cvlan = cvlan;
				CONFIG_svlan = svlan;
				CONFIG_vlantag = "True";
				if (vlanTagIndex == 1) {
					CONFIG_vlantag = "False";
				}
				CONFIG_priority = priority;
				CONFIG_maclimit = maclimit;
				CONFIG_ipoaip = ipaddr;
				CONFIG_ipoamac = ipoaMac;
				CONFIG_eoatype = type;

				// Hidden before beginConfig so the modal dialog stops blocking while the result
				// dialog is shown.
				configDlg.setVisible(false);
				beginConfig();
				configAction = 1;

				encapsType = ((EncapsType) eoaMUXCB.getSelectedItem())
						.getEncapsType();

				int port = 1 + confPanelPortCmb.getSelectedIndex();
				int vpi = Integer.parseInt(vpiText.getText());
				int vci = Integer.parseInt(vciText.getText());
				int vpiIndex = confPanelVpiCmb.getSelectedIndex();
				int vciIndex = confPanelVciCmb.getSelectedIndex();
				// A count of 0 appears only on a full port, and verifyConfigPanelInput has already
				// rejected it.
				int pvc = ((Integer) confPanelPvcCmb.getSelectedItem()).intValue();
				if (type.equals("IPOA"))
					pvc = 1;
				processConfPort(port, vpi, vci, vpiIndex, vciIndex, pvc, type,
						cvlan, svlan, priority, vlanTagIndex, maclimit, ipaddr,
						ipoaMac, ipoaMacId);
				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");

				// configNextPort returns after the port's write result arrives or its wait times
				// out, so the follow-up writes start only after the PVC write has finished.
				if ((configNextPort())) {
					setMACLimitandPriority(type, port, port);
				} else {
					appendExceptionResult();
					endConfig();
				}

			}
		} catch (Exception ee) {
			appendExceptionResultDetails(ee);
			appendExceptionResult();
			endConfig();
		}
		if (!IPDSLAMConstants.debug) {
			// flag the stored PVC refresh records of this NE and cascade port
			try {
				Properties propsCon = new Properties();
				propsCon.setProperty("amaNEName", getParameter("ManagedObjectName"));
				propsCon.setProperty("neType", String.valueOf(neType));
				propsCon.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
				Vector vtemp = userStorageAPI.getObjects("CCAMAPVCRefresh", propsCon);

				Enumeration en = vtemp.elements();
				while (en.hasMoreElements()) {
					CCAMAPVCRefresh dynamicCE = (CCAMAPVCRefresh) en.nextElement();
					dynamicCE.setNeedRefresh(1);
					userStorageAPI.updateObject(dynamicCE, dynamicCE.getKey());
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
		configDlg.dispose();
	}

	/**
	 * Writes the settings of the bridges in bridgeconfigVec. Each bridge row is created, bound to
	 * its EoA ifIndex with the cVLAN and sVLAN, and the admin status of admin-up ports
	 * portFrom..portTo is set to 1. The bridges are then disabled, given their priority and, for
	 * EOA only, their MAC limit, and enabled again. IPoA also gets a route entry per bridge, keyed
	 * by the cVLAN in single mode or by the VLAN from setVlanTagInDouble in double mode.
	 * Exceptions are printed.
	 */
	void setMACLimitandPriorityForBatch(String type, int portFrom, int portTo) {
		try {
			int cvlan = CONFIG_cvlan;
			int svlan = CONFIG_svlan;
			int maclimit = CONFIG_maclimit;
			int priority = CONFIG_priority;
			int size = bridgeconfigVec.size();
			for (int i = 0; i < size; i++) {
				System.out.println("_______Bridge: "+bridgeconfigVec.get(i));
				// Five columns of the bridge row are set in one request: the EoA ifIndex at the
				// same list position, the values 1 and 4, and then the cVLAN and sVLAN as gauges.
				String tempOID[] = {
						".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2."
								+ bridgeconfigVec.get(i) };
				SnmpVar sv[] = {
						new SnmpInt( Integer.parseInt( eoaconfigVec.get( i) + "")),
						new SnmpInt( 1),
						new SnmpInt( 4),
						new SnmpGauge( cvlan),
						new SnmpGauge( svlan) };
				snmpUtil1.setValues(tempOID, sv, SNMPUtil.SET_MULTIPLE_VALUE,"create bridge "+bridgeconfigVec.get(i));
			}

			for (int i = portFrom; i <= portTo; i++) {
				if (tableModel.isPortAdminUp(i)) {
					int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i,neType);
					snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex, new SnmpInt(1),"enable status " + i);
				}
			}

			// Four parallel OID/value arrays with one slot per bridge, so each setting is a single
			// multi-value set covering all bridges.
			String tempOID[] = new String[size];
			SnmpVar sv[] = new SnmpVar[size];
			String tempOID1[] = new String[size];
			SnmpVar sv1[] = new SnmpVar[size];
			String tempOID2[] = new String[size];
			SnmpVar sv2[] = new SnmpVar[size];
			String tempOID3[] = new String[size];
			SnmpVar sv3[] = new SnmpVar[size];
			String bridge = "";
			for (int i = 0; i < size; i++) {
				bridge = "" + bridgeconfigVec.get(i);
				tempOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridge;
				sv[i] = new SnmpInt(2);
				tempOID1[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + bridge;
				sv1[i] = new SnmpGauge(maclimit);
				tempOID2[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridge;
				sv2[i] = new SnmpInt(priority);
				tempOID3[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridge;
				sv3[i] = new SnmpInt(1);
			}

			// The writes go in the order disable, priority, MAC limit and enable, matching their
			// labels.
			snmpUtil1.setValues(tempOID, sv, SNMPUtil.SET_MULTIPLE_VALUE,"disable bridge status for " + bridge);
			snmpUtil1.setValues(tempOID2, sv2, SNMPUtil.SET_MULTIPLE_VALUE, "set priority for " + bridge);
			if (type.equals("EOA"))
				snmpUtil1.setValues(tempOID1, sv1, SNMPUtil.SET_MULTIPLE_VALUE,"set maclimit for " + bridge);
			snmpUtil1.setValues(tempOID3, sv3, SNMPUtil.SET_MULTIPLE_VALUE, "enable bridge status for "+ bridge);

			// The local copy holds the static field's value. It is appended as the dotted instance
			// suffix of the route OIDs, followed by .255.255.255.255.
			String ipaddress = PvcMgmt.ipaddress;
			if (vlanmode.equals("SINGLE")) {
				if (type.equals("IPOA")) {
					for (int i = 0; i < size; i++) {
						// The same route row is written once per bridge, each time with that
						// bridge's EoA ifIndex as the second value.
						String tbl = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ cvlan;
						SnmpInt si = new SnmpInt(4);

						snmpUtil1.setValues(tbl, si,
								"add rid Configuration for IPOA: "
										+ this.eoaconfigVec.get(i));

						String temp[] = {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan  + "."+ ipaddress + ".255.255.255.255" };
						SnmpVar svv[] = {
								new SnmpIpAddress(ipaddress),
								new SnmpInt(Integer.parseInt(this.eoaconfigVec.get(i) + "")),
								new SnmpInt(1) };
						snmpUtil1.setValues(temp, svv, SNMPUtil.SET_MULTIPLE_VALUE,"Route Setting Config/for ipoa: "+ this.eoaconfigVec.get(i));
					}
				}
			} else {
				// In double mode the route is keyed by the VLAN index that setVlanTagInDouble
				// created or found, or 0 if that failed.
				int vlanTag = this.setVlanTagInDouble();
				if (type.equals("IPOA")) {
					for (int i = 0; i < size; i++) {
						String tbl = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ vlanTag;
						SnmpInt si = new SnmpInt(4);

						snmpUtil1.setValues(tbl, si,
								"add rid Configuration for IPOA: "
										+ this.eoaconfigVec.get(i));

						String temp[] = {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + vlanTag
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + vlanTag
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + vlanTag  + "."+ ipaddress + ".255.255.255.255" };
						SnmpVar svv[] = {
								new SnmpIpAddress(ipaddress),
								new SnmpInt(Integer.parseInt(this.eoaconfigVec.get(i) + "")),
								new SnmpInt(1) };
						snmpUtil1.setValues(temp, svv, SNMPUtil.SET_MULTIPLE_VALUE,"Route Setting Config/for ipoa: "+ this.eoaconfigVec.get(i));

					}

				}
			}

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Single-port version of the batch writer, with the same bridge creation, admin status,
	 * priority, MAC limit and enable steps. Here single mode also sets the VLAN membership through
	 * setVlanTagInSingle. The IPoA routes follow the dialog's IPOA radio button rather than the
	 * type argument.
	 */
	void setMACLimitandPriority(String portType, int fromPort, int toPort) {
		try {
			int cvlan = CONFIG_cvlan;
			int svlan = CONFIG_svlan;
			int maclimit = CONFIG_maclimit;
			int priority = CONFIG_priority;
			int totalbridgecount = bridgeconfigVec.size();
			System.out.println("_______Bridge's count" + totalbridgecount);
			String otherBridgeId = "";
			for (int i = 0; i < totalbridgecount; i++) {
				System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
				String oids[] = {
						".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2."
								+ bridgeconfigVec.get(i) };
				SnmpVar values[] = {
						new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
						new SnmpInt(1), new SnmpInt(4), new SnmpGauge(cvlan),
						new SnmpGauge(svlan) };

				snmpUtil1.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "create bridge "
						+ bridgeconfigVec.get(i));
			}

			int dslIfIndex_PVM;
			for (int portNum = fromPort; portNum <= toPort; portNum++) {
				if (tableModel.isPortAdminUp(portNum)) {
					dslIfIndex_PVM = AMAIndexUtil.getDslIfIndexByLinePortIndex(
							portNum, neType);
					snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7."
							+ dslIfIndex_PVM, new SnmpInt(1), "enable status "
							+ portNum);
				}
			}

			String oids1[] = new String[totalbridgecount];
			SnmpVar values1[] = new SnmpVar[totalbridgecount];
			String oids[] = new String[totalbridgecount];
			SnmpVar values[] = new SnmpVar[totalbridgecount];
			String oids2[];
			SnmpVar values2[];
			oids2 = new String[totalbridgecount];
			values2 = new SnmpVar[totalbridgecount];
			String oids3[];
			SnmpVar values3[];
			oids3 = new String[totalbridgecount];
			values3 = new SnmpVar[totalbridgecount];
			for (int i = 0; i < totalbridgecount; i++) {
				// After the loop otherBridgeId holds the last bridge, the one named in the log
				// labels below.
				otherBridgeId = bridgeconfigVec.get(i) + "";
				oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + otherBridgeId;
				values[i] = new SnmpInt(2);

				oids1[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + otherBridgeId;
				values1[i] = new SnmpGauge(maclimit);

				oids3[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + otherBridgeId;
				values3[i] = new SnmpInt(priority);

				oids2[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + otherBridgeId;
				values2[i] = new SnmpInt(1);
			}
			snmpUtil1
					.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "disable bridge status for "
							+ otherBridgeId);
			snmpUtil1.setValues(oids3, values3, SNMPUtil.SET_MULTIPLE_VALUE, "set priority for "
					+ otherBridgeId);

			if (portType.equals("EOA"))
				snmpUtil1.setValues(oids1, values1, SNMPUtil.SET_MULTIPLE_VALUE, "set maclimit for "
						+ otherBridgeId);
			snmpUtil1.setValues(oids2, values2, SNMPUtil.SET_MULTIPLE_VALUE, "enable bridge status for "
					+ otherBridgeId);

			String ipaddr = ipaddress;
			if (vlanmode.equals("SINGLE")) {
				setVlanTagInSingle();
				if (ipoaRB.isSelected()) {
					String ridOID;
					SnmpInt ridValue;
					String ipoaOID[];
					SnmpVar ipoaValue[];
					for (int index = 0; index < totalbridgecount; index++) {
						ridOID = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ cvlan;
						ridValue = new SnmpInt(4);
						snmpUtil1.setValues(ridOID, ridValue,
								"add rid Configuration for IPOA: "
										+ eoaconfigVec.get(index));

						ipoaOID = new String[] {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan
										+ "." + ipaddr + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan
										+ "." + ipaddr + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan
										+ "." + ipaddr + ".255.255.255.255" };
						ipoaValue = new SnmpVar[] {
								new SnmpIpAddress(ipaddr),
								new SnmpInt(Integer.parseInt(eoaconfigVec
										.get(index)
										+ "")), new SnmpInt(1) };
						snmpUtil1.setValues(
								ipoaOID,
								ipoaValue,
								SNMPUtil.SET_MULTIPLE_VALUE,
								"Route Setting Config/for ipoa: "
										+ eoaconfigVec.get(index));
					}
				}
			} else {
				int cvlanIIName = setVlanTagInDouble();
				String ridOID;
				SnmpInt ridValue;
				String ipoaOID[];
				SnmpVar ipoaValue[];
				if (ipoaRB.isSelected()) {
					for (int index = 0; index < totalbridgecount; index++) {
						ridOID = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ cvlanIIName;
						ridValue = new SnmpInt(4);
						snmpUtil1.setValues(ridOID, ridValue,
								"add rid Configuration for IPOA: "
										+ eoaconfigVec.get(index));

						ipoaOID = new String[] {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."
										+ cvlanIIName + "." + ipaddr
										+ ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."
										+ cvlanIIName + "." + ipaddr
										+ ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."
										+ cvlanIIName + "." + ipaddr
										+ ".255.255.255.255" };
						ipoaValue = new SnmpVar[] {
								new SnmpIpAddress(ipaddr),
								new SnmpInt(Integer.parseInt(eoaconfigVec
										.get(index)
										+ "")), new SnmpInt(1) };
						snmpUtil1.setValues(
								ipoaOID,
								ipoaValue,
								SNMPUtil.SET_MULTIPLE_VALUE,
								"Route Setting Config/for ipoa: "
										+ eoaconfigVec.get(index));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the given bridges to the VLAN whose index is CONFIG_cvlan. A null reply to the alias
	 * query means the row is missing: it is created with the bridges in the egress list and,
	 * unless tagged, in the unegress list. An SnmpNull reply ends without writing. Otherwise both
	 * lists are read, each bridge is added to egress if absent and added to or removed from
	 * unegress by the tag choice, and the row is rewritten with status 1. Exceptions are
	 * swallowed.
	 */
	private void setVlanTagInSingle(Vector vlantag) {
		try {
			int cvlan = CONFIG_cvlan;
			vlantag.size();
			boolean isUnegress = false;
			// A 'T' value keeps the bridges out of the unegress list; otherwise they are added to
			// it.
			if (CONFIG_vlantag.startsWith("T")) {
				isUnegress = true;
			}
			String vlanOid[] = new String[] {
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
			Object vlanEgress;
			vlanEgress = snmpUtil1
					.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan);
			if (vlanEgress instanceof SnmpNull) {
				return;
			}
			if (vlanEgress == null) {
				String temp = "";
				for (int i = 0; i < vlantag.size(); i++) {
					temp = temp + vlantag.get(i) + ",";
				}
				String egress = temp;
				String unegress = "";
				if (isUnegress == false) {
					unegress = temp;
				}
				SnmpVar values[] = {
						new SnmpString("vlan-" + cvlan),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(4) };
				snmpUtil1.setValues(vlanOid, values, SNMPUtil.SET_MULTIPLE_VALUE, "create vlan config");
			} else {
				String oids[] = {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				SnmpVar values[] = (SnmpVar[]) snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				VlanBridges vlanTemp = new VlanBridges(values[1]);
				String egreesTemp = vlanTemp.getBridgesString();
				String unegressTemp = new VlanBridges(values[3])
						.getBridgesString();
				String tempOid = "";
				for (int i = 0; i < vlantag.size(); i++) {
					tempOid = vlantag.get(i) + "";
					// The lists are wrapped in commas again on every pass so that indexOf matches
					// whole bridge numbers; the doubled commas this builds up are collapsed after
					// the loop. For example egress '3,5' plus bridge 7 becomes ',3,5,,7' and
					// finally ',3,5,7'.
					egreesTemp = "," + egreesTemp + ",";
					unegressTemp = "," + unegressTemp + ",";
					System.out.println("begin bridge: " + tempOid + ",   vlantag: "
							+ isUnegress);
					System.out.println("egress: " + egreesTemp + ",   unegress: "
							+ unegressTemp);
					if (egreesTemp.indexOf("," + tempOid + ",") < 0) {
						egreesTemp = egreesTemp + "," + vlantag.get(i);
					}
					if (isUnegress == false) {
						if (unegressTemp.indexOf("," + tempOid + ",") < 0) {
							unegressTemp = unegressTemp + "," + vlantag.get(i);
						}
					} else {
						if (unegressTemp.indexOf("," + tempOid + ",") >= 0) {
							unegressTemp = unegressTemp.replaceAll("," + tempOid
									+ ",", ",");
						}
					}
					System.out.println("end bridge" + tempOid + "egress"
							+ egreesTemp + "  unegress" + unegressTemp);
				}

				// Applied twice because one pass over three or more commas in a row can leave a
				// pair behind; for example ',,,' becomes ',,' and then ','.
				String egress = egreesTemp.replaceAll(",,", ",");
				String unegress = unegressTemp.replaceAll(",,", ",");
				egress = egress.replaceAll(",,", ",");
				unegress = unegress.replaceAll(",,", ",");

				oids = new String[] {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				values = new SnmpVar[] {
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(1) };
				System.out.println("all: egress: " + egress + ",   unegress: "
						+ unegress);
				snmpUtil1.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "modify vlan Config");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same as the overload above, but the bridges come from bridgeconfigVec, the lists of the port
	 * just configured.
	 */
	private void setVlanTagInSingle() {
		try {
			int cvlan = CONFIG_cvlan;
			bridgeconfigVec.size();
			boolean isUnegress = false;
			if (CONFIG_vlantag.startsWith("T")) {
				isUnegress = true;
			}
			String vlanOid[] = new String[] {
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
			Object vlanEgress;
			vlanEgress = snmpUtil1
					.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan);
			if (vlanEgress instanceof SnmpNull) {
				return;
			}
			if (vlanEgress == null) {
				String temp = "";
				for (int i = 0; i < bridgeconfigVec.size(); i++) {
					temp = temp + bridgeconfigVec.get(i) + ",";
				}
				String egress = temp;
				String unegress = "";
				if (isUnegress == false) {
					unegress = temp;
				}
				SnmpVar values[] = {
						new SnmpString("vlan-" + cvlan),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(4) };
				snmpUtil1.setValues(vlanOid, values, SNMPUtil.SET_MULTIPLE_VALUE, "create vlan config");
			} else {
				String oids[] = {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				SnmpVar values[] = (SnmpVar[]) snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				VlanBridges vlanTemp = new VlanBridges(values[1]);
				String egreesTemp = vlanTemp.getBridgesString();
				String unegressTemp = new VlanBridges(values[3])
						.getBridgesString();
				System.out.println("egress: " + egreesTemp + ",   unegress: "
						+ unegressTemp);
				String tempBridgeOid = "";
				for (int i = 0; i < bridgeconfigVec.size(); i++) {
					tempBridgeOid = bridgeconfigVec.get(i) + "";
					egreesTemp = "," + egreesTemp + ",";
					unegressTemp = "," + unegressTemp + ",";
					System.out.println("bridge: " + tempBridgeOid
							+ ",   vlantag: " + isUnegress);
					if (egreesTemp.indexOf("," + tempBridgeOid + ",") < 0) {
						egreesTemp = egreesTemp + "," + bridgeconfigVec.get(i);
					}
					if (isUnegress == false) {
						if (unegressTemp.indexOf("," + tempBridgeOid + ",") < 0) {
							unegressTemp = unegressTemp + ","
									+ bridgeconfigVec.get(i);
						}
					} else {
						if (unegressTemp.indexOf("," + tempBridgeOid + ",") >= 0) {
							unegressTemp = unegressTemp.replaceAll("," + tempBridgeOid + ",", ",");
						}
					}
					System.out.println("" + tempBridgeOid + "egress" + egreesTemp
							+ "  unegress" + unegressTemp);
				}

				String egress = egreesTemp.replaceAll(",,", ",");
				String unegress = unegressTemp.replaceAll(",,", ",");
				egress = egress.replaceAll(",,", ",");
				unegress = unegress.replaceAll(",,", ",");

				oids = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				values = new SnmpVar[] {
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(1) };
				System.out.println("egress: " + egress + ",   unegress: "
						+ unegress);
				snmpUtil1.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "modify vlan Config");
			}
		} catch (Exception e) {
		}
	}
    
    /**
     * Shows a dialog. start calls run directly, so setVisible runs on the caller's thread;
     * actionDlg is not modal, so the call returns at once.
     */
    class DlgThread implements Runnable {
        JDialog dlg;
        public void run() {
            dlg.setVisible(true);
        }

        void start() {
            run();
        }

        public DlgThread(JDialog dlg) {
            this.dlg = dlg;
        }
    }
   
    /**
     * Puts the bridges in bridgeconfigVec into the VLAN that CONFIG_svlan maps to for CONFIG_cvlan
     * and returns that VLAN's index, or 0 on failure. A null reply to the mapping query creates a
     * new VLAN with createVLAN, creates the sVLAN row and stores the mapping. A value means the
     * VLAN exists, so its lists are read, the new bridges added and the lists rewritten. An
     * SnmpNull reply does nothing, and exceptions are swallowed.
     */
    private int setVlanTagInDouble() {
    	int retVlan = 0;
    	try {    		
			int vlan_cvlan = CONFIG_cvlan;
			int vlan_svlan = CONFIG_svlan;
			int vlanCount = bridgeconfigVec.size();					

			int vlantag = 0;
			if(CONFIG_vlantag.startsWith("T"))
				vlantag = 1;
			Object obj = snmpUtil1.queryValues(new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3.").append(vlan_svlan).append(".").append(vlan_cvlan).toString());

			
			//check C-vlan exist within S-Vlan or not
			if(!(obj instanceof SnmpNull)){				
				if(obj==null){		//C-vlan not exist,create
					String bridgeList = "";					
					for (int row = 0; row < vlanCount ; row++) {
						bridgeList = bridgeList + bridgeconfigVec.get(row)+",";						
					}
					String taggedBridgeList = bridgeList;
					String untaggedBridgeList = "";
					// Without tagging the bridges also go into the second list passed to
					// createVLAN.
					if(vlantag==0){
						untaggedBridgeList = bridgeList;						
					}
					
					int newCreate = createVLAN(taggedBridgeList,untaggedBridgeList);
					retVlan = newCreate;					
					String[] vlanOids = new String[4];
					vlanOids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2.").append(vlan_svlan).toString();
					vlanOids[1] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3.").append(vlan_svlan).toString();
					vlanOids[2] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4.").append(vlan_svlan).toString();
					vlanOids[3] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5.").append(vlan_svlan).toString();

					SnmpVar[] varss = new SnmpVar[4];
					varss[0] = new SnmpInt(2);
					varss[1] = new SnmpInt(1);
					varss[2] = new SnmpInt(2);
					varss[3] = new SnmpInt(4); 
					snmpUtil1.setValues(vlanOids, varss, SNMPUtil.SET_MULTIPLE_VALUE , "create svlan config");
					
					String[] vlanInInterfaceOid = { new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3.").append(vlan_svlan).append(".").append(vlan_cvlan).toString(),			
							new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4.").append(vlan_svlan).append(".").append(vlan_cvlan).toString()};
					SnmpVar[] vlanInInterfaceVar = new SnmpVar[2];
					vlanInInterfaceVar[0]= new SnmpGauge(newCreate);
					vlanInInterfaceVar[1]= new SnmpInt(4);
					// The mapping entry stores the new VLAN's index as a gauge, which the other
					// branch reads back on later calls.
					snmpUtil1.setValues(vlanInInterfaceOid, vlanInInterfaceVar,SNMPUtil.SET_MULTIPLE_VALUE,"create virtual vlan Config");
				}else{		//C-vlan exist ,just add		

					int sVlanGauge = (int) ((SnmpGauge) obj).longValue();
					retVlan = sVlanGauge;
					String[] vlanOids = new String[4];
					vlanOids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3.").append(sVlanGauge).toString();
					vlanOids[1] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4.").append(sVlanGauge).toString();
					vlanOids[2] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5.").append(sVlanGauge).toString();
					vlanOids[3] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20.").append(sVlanGauge).toString();
					SnmpVar[] obj1 = (SnmpVar[]) snmpUtil1.queryValues(vlanOids,SNMPUtil.QUERY_TYPE_MULTI);
					String tagInterfaces = new VlanBridges(obj1[0]).getBridgesString();
					String untagInterfaces = new VlanBridges(obj1[2]).getBridgesString();
					
					for(int row = 0; row < vlanCount ; row++) {						
						String newBridge = bridgeconfigVec.get(row)+"";				
						// The lists are wrapped in commas so that only whole bridge ids match;
						// bridge 1 is not seen as present when only 12 is in the list.
						if((","+tagInterfaces+",").indexOf(","+newBridge+",")<0){
							tagInterfaces = tagInterfaces + ","+bridgeconfigVec.get(row);
						}
						if(vlantag == 0){
							if((","+untagInterfaces+",").indexOf(","+newBridge+",")<0){
								untagInterfaces = untagInterfaces + ","+bridgeconfigVec.get(row);
							}
						}						
					}

					//modify vlan
					SnmpVar[] vlanVars = new SnmpVar[4];
					vlanVars[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(tagInterfaces));
					vlanVars[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(""));
					vlanVars[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untagInterfaces));
					vlanVars[3] =  new SnmpInt(1);
					snmpUtil1.setValues(vlanOids, vlanVars, SNMPUtil.SET_MULTIPLE_VALUE, "modify vlan Config");
				}
		     }
		} catch (Exception ex) {
		}
		return retVlan;
	}
    
	/**
	 * Starts a configuration run. It shows the busy cursor, disables every button, clears the
	 * per-run maps and counters, the model's pending lists and the cached VLAN membership, resets
	 * the result panel and shows the result dialog. Callers fill configPorts and the maps only
	 * after calling it, since it clears them.
	 */
	private void beginConfig() {
		setBusyCursor();
		refreshBtn.setEnabled(false);
		delBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		pppoaMACBtn.setEnabled(false);

		portRefreshList.clear();
		portMapCfgOidsList.clear();
		configPorts.clear();
		timeoutcount = 0;
		failcount = 0;

		tableModel.refreshList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.portMapAal5IndexAddList.clear();
		pvcsNeed2Add.clear();
		bridgeInVLAN = null;
		resultPanel.reset();
		actionDlg.pack();
		(new DlgThread(actionDlg)).start();
	}

	/**
	 * Sends the attribute group of the port at currentConfIndex as one SNMP set and waits for
	 * setResult to clear wait. Before sending it moves the port's pending list into the model's
	 * refreshList, where setResult later promotes or keeps it. It returns false only when sending
	 * throws, after logging the exception; an index past the end returns true without sending.
	 */
	private boolean configNextPort() {
		if (currentConfIndex < configPorts.size()) {
			Integer port = (Integer) configPorts.elementAt(currentConfIndex);
			String s = configAction == 1 ? "Creating" : "Deleting";
			s = new StringBuffer().append(s).append(" port ").append(port.intValue()).append(" PVCs:").toString();
			appendResult(s);
			tableModel.refreshList.put(port, ((Vector) portRefreshList.get(port)));

			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttributes((Vector) portMapCfgOidsList.get(port));

			try {				
	            	isConfigPvc = true;
	            	wait = true;
			    snmpUtil.setValues("PVCConfiguration(port=" + port + ")");					
	            waitForResponce();	            
	            isConfigPvc = false;

			} catch (Exception ex) {
				failcount++;
				appendResult(" Exception\n");
				appendResultDetails(new StringBuffer().append(s).append("Exception\n").toString());
				appendExceptionResultDetails(ex);
				appendResultDetails("\n");
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes the exception's stack trace into the result details.
	 */
	private void appendExceptionResultDetails(Exception e) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(bos);
		e.printStackTrace(pw);
		pw.flush();
		appendResultDetails(bos.toString());
	}


	/**
	 * Chooses up to pvcCount VPI/VCI pairs for a port, one per free slot of its 8 slots in
	 * portTable, and returns 8 rows of {vpi, vci} with unused rows left at 0/0. The VCI steps
	 * unless only the VPI is set to step. A mode of 0 keeps the field, 1 increases it and 2
	 * decreases it; VPI wraps within 0..255 and VCI within 1..65535. When the port already has
	 * PVCs, getUniqueVpiVci moves each candidate past pairs in use; otherwise only 1/36 is
	 * skipped.
	 */
	private int[][] createPvcArray(int portIndex, int defaultVPI, int defaultVCI, int vpiMode, int vciMode, int pvcCount) {
		int[][] ret = new int[8][2];
		boolean isVciPrimary = true;
		int posMode = vciMode;
		// isVciPrimary becomes false only when VCI is unchanged and VPI steps; posMode is the step
		// direction of the primary field.
		if (vciMode == 0 && vpiMode != 0) {
			isVciPrimary = false;
			posMode = vpiMode;
		}

		int vpi = defaultVPI;
		int vci = defaultVCI;

		int[] vpis = null;
		int[] vcis = null;
		Vector vpiVec = null;
		Hashtable vciVec = null;
		// Builds the existing pairs into a sorted list of distinct primary values, vpiVec, and a
		// map from each primary value to the secondary values seen with it, vciVec. For example
		// existing 0/35 and 0/36 with VCI primary give vpiVec [35, 36] and the map 35 -> [0], 36
		// -> [0].
		Vector validRows = tableModel.getRowsIndexByPortIndex(portIndex);

		if (validRows != null && validRows.size() > 0) {
			vciVec = new Hashtable();
			vpis = new int[validRows.size()];
			vcis = new int[vpis.length];
			for (int i = 0; i < vpis.length; i++) {
				int rowIndex = ((Integer) validRows.elementAt(i)).intValue();
				vpis[i] = tableModel.getVpi(rowIndex);
				vcis[i] = tableModel.getVci(rowIndex);
			}

			int[] sortArray = null;
			int[] vecArray = null;
			if (isVciPrimary) {
				sortArray = vcis;
				vecArray = vpis;
			} else {
				sortArray = vpis;
				vecArray = vcis;
			}

			for (int i = 0; i < vcis.length; i++) {
				Vector v = (Vector) vciVec.get(new Integer(sortArray[i]));
				if (v == null) {
					v = new Vector();
					vciVec.put(new Integer(sortArray[i]), v);
				}
				v.add(new Integer(vecArray[i]));
			}

			// Sorting sortArray also reorders vcis or vpis, since it is the same array; the map
			// was filled before the sort, so the pairs in it are unaffected.
			Arrays.sort(sortArray);
			vpiVec = new Vector();
			for (int i = 0; i < sortArray.length; i++) {
				Integer int1 = new Integer(sortArray[i]);
				if (!vpiVec.contains(int1)) {
					vpiVec.add(int1);
				}
			}
		}

		int arrayIndex = 0;
		// Only free slots, marked 0, take a pair; occupied slots are passed over without changing
		// the candidate.
		int[] tempArray = tableModel.portTable[portIndex - 1];

		for (int i = 0; i < 8; i++) {
			if (tempArray[i] == 0) {
				if (vpiVec != null) {
					int[] temp = getUniqueVpiVci(vpi, vci, vpiVec, vciVec, isVciPrimary, posMode);
					vpi = temp[0];
					vci = temp[1];
				} else if (vpi == 1 && vci == 36) {
					// the device reserves 1/36, so the stepped field moves past it
					if (isVciPrimary) {
						vci = (posMode == 2) ? vci - 1 : vci + 1;
					} else {
						vpi = (posMode == 2) ? vpi - 1 : vpi + 1;
					}
				}
				ret[i][0] = vpi;
				ret[i][1] = vci;

				arrayIndex++;
				// Stops as soon as pvcCount pairs are made; if more are requested than there are
				// free slots, the loop ends after the last free slot.
				if (arrayIndex == pvcCount) {
					return ret;
				}

				// Steps the candidate for the next slot. For example 0/35 with VCI increasing and
				// 3 PVCs on an empty port gives 0/35, 0/36 and 0/37.
				if (vpiMode == 1) {
					vpi++;
					try {
						if (vpi > 255) {
							vpi = 0;
						}
					} catch (Exception e) {
					}
				} else if (vpiMode == 2) {
					vpi--;
					if (vpi < 0) {
						vpi = 255;
					}
				}

				// Reads as (vciMode == 1) || (vciMode == 0 && vpiMode == 0), so with both fields
				// at 'No Change' the VCI still increases.
				if (vciMode == 1 || vciMode == 0 && vpiMode == 0) {
					vci++;
					if (vci > 65535) {
						vci = 1;
					}
				} else if (vciMode == 2) {
					vci--;
					if (vci < 1) {
						vci = 65535;
					}
				}
			}
		}
		return ret;
	}

    /**
     * Moves the candidate's primary, or varying, value past values already used with the same
     * secondary, or fixed, value and returns {vpi, vci}. It first adds the reserved pair 1/36 to
     * the lookup when the fixed value could meet it. It searches only when the varying value lies
     * within the range of used primary values, scanning in the step direction, bumping by one on
     * each match and rescanning after a wrap. For example used VCIs 35 and 36 with VPI 0 turn an
     * increasing candidate 35 into 37.
     */
    private int[] getUniqueVpiVci(int vpi, int vci, Vector vpiVec, Hashtable vciVec, boolean isVciPrimary, int mode) {
        if (isVciPrimary && vpi == 1) {
	        if (!vpiVec.contains(new Integer(36))) {
		        vpiVec.add(new Integer(36));
		        Collections.sort(vpiVec);
	        }
	        Vector v = (Vector) vciVec.get(new Integer(36));
	        if (v == null) {
		        v = new Vector();
		        vciVec.put(new Integer(36), v);
	        }
	        v.add(new Integer(1));
        } else if (!isVciPrimary && vci == 36) {
	        if (!vpiVec.contains(new Integer(1))) {
		        vpiVec.add(new Integer(1));
		        Collections.sort(vpiVec);
	        }
	        Vector v = (Vector) vciVec.get(new Integer(1));
	        if (v == null) {
		        v = new Vector();
		        vciVec.put(new Integer(1), v);
	        }
	        v.add(new Integer(36));
        }

        int[] ret = new int[2];
        int max = vpiVec.size() - 1;

        int varying = isVciPrimary ? vci : vpi;
        int fixed = isVciPrimary ? vpi : vci;

        // A value outside the used range cannot collide and is returned unchanged.
        if (varying <= ((Integer) vpiVec.elementAt(max)).intValue() &&
	        varying >= ((Integer) vpiVec.elementAt(0)).intValue()) {
	        // rescan from the start whenever the value wraps around its range
	        boolean wrapped;
	        do {
		        wrapped = false;
		        for (int i = 0; i <= max; i++) {
			        // With mode 2 the list is walked from the top down, so the value only meets
			        // entries at or below it.
			        int entry = ((Integer) vpiVec.elementAt(mode == 2 ? max - i : i)).intValue();
			        if (mode == 2) {
				        if (varying > entry) {
					        break;
				        } else if (varying == entry) {
					        Vector v = (Vector) vciVec.get(new Integer(entry));
					        for (int j = 0; j < v.size(); j++) {
						        if (fixed == ((Integer) v.elementAt(j)).intValue()) {
							        varying--;
							        if (isVciPrimary && varying < 1) {
								        varying = 65535;
								        wrapped = true;
								        break;
							        }
							        if (!isVciPrimary && varying < 0) {
								        varying = 255;
								        wrapped = true;
							        }
							        break;
						        }
					        }
				        }
			        } else {
				        if (varying < entry) {
					        break;
				        } else if (varying == entry) {
					        Vector v = (Vector) vciVec.get(new Integer(entry));
					        for (int j = 0; j < v.size(); j++) {
						        if (fixed == ((Integer) v.elementAt(j)).intValue()) {
							        varying++;
							        if (isVciPrimary && varying > 65535) {
								        varying = 1;
								        wrapped = true;
								        break;
							        }
							        if (!isVciPrimary && varying > 255) {
								        varying = 0;
								        wrapped = true;
							        }
							        break;
						        }
					        }
				        }
			        }
		        }
	        } while (wrapped);
        }
        ret[0] = isVciPrimary ? fixed : varying;
        ret[1] = isVciPrimary ? varying : fixed;

        return ret;
    }


	/**
	 * Checks VPI in 0..255 and VCI in 1..65535 and rejects the pair 1/36. The first error found is
	 * shown in a status dialog. Text that is not a number fails at parsing with the same range
	 * message.
	 */
	private boolean verifyPVCInput(String vpiString, String vciString) {
		int vpi = 0;
		int vci = 0;
		try {
			vpi = Integer.parseInt(vpiString);
		} catch (Exception ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VPI Input Error (0...255)", "");
			return false;
		}
		try {
			vci = Integer.parseInt(vciString);
		} catch (Exception ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VCI Inpur Error (1...65535)", "");
			return false;
		}
		if (vpi < 0 || vpi > 255) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VPI Input Error (0...255)", "");
			return false;
		}
		if (vci < 1 || vci > 65535) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VCI Inpur Error (1...65535)", "");
			return false;
		}
		if (vpi == 1 && vci == 36) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "1/36 is reserved by device!", "");
			return false;
		}
		return true;
	}

	/**
	 * Also rejects a PVC count of 0, the only choice initConfPanel leaves on a full port.
	 */
	private boolean verifyConfigPanelInput() {
		boolean ret = true;
		if (verifyPVCInput(vpiText.getText(), vciText.getText())) {
			if (((Integer) confPanelPvcCmb.getSelectedItem()).intValue() == 0) {
				ret = false;
			}
		} else {
			ret = false;
		}
		return ret;
	}

	
	/**
	 * Value 1 is ItemEvent.SELECTED; the deselect event of the old item is ignored, so the panel
	 * is rebuilt once per change.
	 */
	void confPanelPortCmb_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == 1) {
			initConfPanel(confPanelPortCmb.getSelectedIndex() + 1);
		}
	}

	/**
	 * Called back by snmpUtil for each finished SNMP set. For the PPPOA MAC action it shows
	 * failure or timeout messages. For a MAC profile write it only releases waitForResponce. For
	 * port runs it releases the wait, records the port's result and then sends the next port or,
	 * after the last, finishes through refreshAfterConfig; the first timeout ends the run through
	 * resetTimeout. Exceptions end the run through endConfig.
	 */
	public void setResult(ConfigResultEvent cre) {
		try {
			Vector resultVec = SNMPUtil.getConfigResult(cre);
			if (configAction == 3) {
				if (!SNMPUtil.isConfigSuccess(resultVec)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result-Modify PPPOA MAC failed", "May be you create a PPPOA PVC, if you want to modify PPPOA MAC, please delete PPPOA PVC!", 0);
				}
				if (SNMPUtil.isTimeOut(resultVec))
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			if (isCreateMacProfile) {
				wait = false;
				return;
			}
			if(isConfigPvc){
				wait = false;
			}
			// currentConfIndex is a position in configPorts and is turned into the port number on
			// the next line.
			Integer port = new Integer(currentConfIndex);
			port = (Integer) configPorts.elementAt(port);			
			if (configAction == 1) {
				if (SNMPUtil.isConfigSuccess(resultVec)) {
					appendResultLine(" Success");					
					// On success the port's new AAL5 ifIndexes move to the add list that addRows
					// reads directly. After a failure they stay in refreshList, and refreshPartial
					// checks them against the device.
					tableModel.portMapAal5IndexAddList.put(port, (Vector) tableModel.refreshList.get(port));
					tableModel.refreshList.remove(port);
				} else if (SNMPUtil.isTimeOut(resultVec)) {
					appendResultLine(" Time Out");
					timeoutcount++;
					if (timeoutcount == 1) {
						appendTimeOutResult();
						resetTimeout();
						return;
					}
				} else {
					failcount++;
					appendResultLine(" Fail");
					appendResultDetails(new StringBuffer().append("Creating port ").append(port).append(" PVCs: Fail\n").toString());
					appendResultDetails(SNMPUtil.getDetailMessage(resultVec));
					appendResultDetails("\n");
				}
				
				// Last port. For a batch of more than one port it writes the last port's bridges
				// and runs VLANThread on this thread before the partial refresh.
				if (currentConfIndex == configPorts.size() - 1) {
					appendResultLine("Configuration Finish. ");
					int bridgeSize = configPorts.size();
					if(bridgeSize>1){
						createBridge(bridgeSize-1);
						new VLANThread().run();
					}
					refreshAfterConfig();
					return;
				} else {
					// Otherwise the next port is sent, and a send that throws finishes the run
					// here. The bridges of the port that has just completed are then written with
					// createBridge.
					currentConfIndex++;
					if (!configNextPort()) {
						appendResultLine("Configuration Finish. ");
						refreshAfterConfig();
					}
					createBridge(currentConfIndex-1);
					return;
				}
			} else if (configAction == 2) {
				if (SNMPUtil.isConfigSuccess(resultVec)) {
					appendResultLine(" Success");
					// On a delete success the port's rows are queued for removal, which
					// refreshPartial carries out.
					tableModel.rowIndexsNeedDelList.addAll((Vector) tableModel.refreshList.get(port));
					tableModel.refreshList.remove(port);
				} else if (SNMPUtil.isTimeOut(resultVec)) {
					appendResultLine(" Time Out");
					timeoutcount++;
					if (timeoutcount == 1) {
						appendTimeOutResult();
						resetTimeout();
						return;
					}
				} else {
					failcount++;
					appendResultLine(" Fail, may be it used in VLAN or ACL table, please check it.");
					appendResultDetails(new StringBuffer().append("Deleting port ").append(port).append(" PVCs: Fail\r\n").toString());
					appendResultDetails(SNMPUtil.getDetailMessage(resultVec));
					appendResultDetails("\n");
				}

				// The delete branch does the same advancing as the add branch, without any bridge
				// writes.
				if (currentConfIndex == configPorts.size() - 1) {
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
					return;
				} else {
					currentConfIndex++;
					if (!configNextPort()) {
						appendResultLine("Configuration Finish. ");
						refreshAfterConfig();
						return;
					}
				}
			}
		} catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			appendResultLine("Configuration Finish. ");
			endConfig();
			return;
		}
	}

    /**
     * Writes the bridge rows of one port of a batch, taking its lists from vlanbridgeV and
     * vlaneoaV at the given port offset and the cVLAN and sVLAN from the batch spinners. It also
     * leaves bridgeconfigVec and eoaconfigVec pointing at those lists. Exceptions are swallowed.
     */
    public void createBridge(int finishport) {
        try {
            int cvlanid = Integer.parseInt(batCVLANSP.getValue() + "");
            int svlanid = Integer.parseInt(batSVLANSP.getValue() + "");
            bridgeconfigVec = (Vector) vlanbridgeV.get(finishport);
            eoaconfigVec = (Vector) vlaneoaV.get(finishport);

            for (int i = 0; i < bridgeconfigVec.size(); i++) {
                String[] oids = new String[5];
                SnmpVar[] vars = new SnmpVar[5];
                oids[0] = ".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i);
                oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeconfigVec.get(i);
                oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeconfigVec.get(i);
                oids[3] = ".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i);
                oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2." + bridgeconfigVec.get(i);

                vars[0] = new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + ""));
                vars[1] = new SnmpInt(1);
                vars[2] = new SnmpInt(4);
                vars[3] = new SnmpGauge(cvlanid);
                vars[4] = new SnmpGauge(svlanid);

                snmpUtil1.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "create bridge " + bridgeconfigVec.get(i));
            }
        } catch (Exception e1) {
        }
    }

    /**
     * Ends a run after a timeout and clears all per-run state. Only Refresh is re-enabled;
     * executeTask re-enables the other buttons after a successful reload.
     */
    private void resetTimeout() {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(false);
        delBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        pppoaMACBtn.setEnabled(false);

        timeoutcount = 0;
        failcount = 0;
        portMapCfgOidsList.clear();
        portRefreshList.clear();
        configPorts.clear();
        currentConfIndex = 0;
        tableModel.portMapAal5IndexAddList.clear();
        tableModel.aal5IndexMapRowsDataAddList.clear();
        tableModel.rowIndexsNeedDelList.clear();
        tableModel.refreshList.clear();

        setNormalCursor();
    }

    private void appendResultDetails(String s) {
        resultPanel.appendResultDetails(s);
    }

    private void appendResult(String s) {
        resultPanel.appendResult(s);
    }

    private void appendResultLine(String s) {
        appendResult(s);
        appendResult("\n");
    }

    /**
     * Each verdict helper adds a blank line and the verdict line, then marks the result panel
     * finished.
     */
    private void appendTimeOutResult() {
        appendResultLine("");
        appendResultLine("Configuration Result: Time Out.");
        resultPanel.setFinish(true);
    }

    private void appendSuccessResult() {
        appendResultLine("");
        appendResultLine("Configuration Result: Success.");
        resultPanel.setFinish(true);
    }

    private void appendFailResult() {
        appendResultLine("");
        appendResultLine("Configuration Result: Fail.");
        resultPanel.setFinish(true);
    }

    private void appendExceptionResult() {
        appendResultLine("");
        appendResultLine("Configuration Result: Exception.");
        resultPanel.setFinish(true);
    }

    /**
     * Reloads only the ports of the finished run. The partial refresh appends the final result
     * and re-enables the buttons when it ends.
     */
    private void refreshAfterConfig() {
        portMapCfgOidsList.clear();
        portRefreshList.clear();
        configPorts.clear();
        // The model's refreshList and its add and delete lists are left in place because
        // refreshPartial works from them.
        tableModel.refreshType = VpiVciTableModel.REFRESH_TYPE_PARTIAL;
        tableModel.refresh();
    }

    /**
     * Loads stored PVCs for the managed object and the current page port. If nothing is stored, it
     * marks the dependent tables for refresh and queries the device instead.
     */
    public void refresh() {
        try {
            // init clears portTable and the index occupancy arrays; rows added below rebuild
            // portTable through insertRow, which DefaultTableModel.addRow calls.
            tableModel.init();
            int pagePort = AMA1011SDChassis.currentPagePort;

            Properties p = new Properties();
            p.setProperty("neName", getParameter("ManagedObjectName"));
            p.setProperty("neType", String.valueOf(neType));
            p.setProperty("amaCascadPort", pagePort + "");
            Vector vPVC = userStorageAPI.getObjects("CCAMAPVC", p);

            Properties p1 = new Properties();
            p1.setProperty("amaNEName", getParameter("ManagedObjectName"));
            p1.setProperty("neType", String.valueOf(neType));
            p1.setProperty("amaCascadPort", pagePort + "");
            Vector vector_PvcRefresh = userStorageAPI.getObjects("CCAMAPVCRefresh", p1);

            // No stored PVCs: refresh records for the dependent tables are created if there are
            // none yet, and the list is read from the device instead.
            if (vPVC == null || vPVC.size() == 0) {
                if (vector_PvcRefresh == null || vector_PvcRefresh.size() == 0) {
                    String[] tables = {"AMAACL", "AMAIGMPSnooping", "AMAVlanGvrp", "AMAVlanPorts", "AMAStaticVlan"};
                    for (int i = 0; i < tables.length; i++) {
                        CCAMAPVCRefresh temp = new CCAMAPVCRefresh();
                        temp.setAmaNEName(currentManagedObject);
                        temp.setNeType(neType);
                        temp.setNeedRefresh(1);
                        temp.setAmaCascadPort(pagePort);
                        temp.setTableName(tables[i]);
                        userStorageAPI.addObject(temp, temp.getKey());
                    }
                }
                refreshFromDevice();
            } else {
                tableModel.setRowCount(0);
                Enumeration e = vPVC.elements();
                while (e.hasMoreElements()) {
                    CCAMAPVC pvc = (CCAMAPVC) e.nextElement();
                    Vector vec = new Vector();
                    // The type follows the EOA if-index ranges: above 2169 is IPOA, 1701..2169 is
                    // PPPOA, anything else is EOA.
                    String type = "EOA";
                    if (pvc.getEoaIfIndex() > 2169)
                        type = "IPOA";
                    else if (pvc.getEoaIfIndex() > 1700)
                        type = "PPPOA";
                    // A stored tag of 0 shows as 'False'.
                    String tagstr = "True";
                    if (pvc.getTag() == 0)
                        tagstr = "False";
                    vec.addElement(new Port(pvc.getPortIndex()));
                    vec.addElement(new Integer(pvc.getVpi()));
                    vec.addElement(new Integer(pvc.getVci()));
                    vec.addElement(new Status(tableModel.getCurStatus(pvc)));
                    vec.addElement(new Integer(pvc.getAal5IfIndex()));
                    vec.addElement(new Integer(pvc.getEoaIfIndex()));
                    vec.addElement(new Integer(pvc.getBridgeIndex()));
                    vec.addElement(type);
                    vec.addElement(new Integer(pvc.getPriority()));
                    vec.addElement(pvc.getCvlan() + "/" + pvc.getSvlan());
                    vec.addElement(tagstr);
                    // Only EOA rows rebuild the Other text from the mux and MAC limit; the other
                    // types show the stored text.
                    if (pvc.getType().equals("EOA")) {
                        vec.addElement("MUX=" + new EncapsType(pvc.getEncapType()) + "; MAC limit=" + pvc.getEoamaclimit());
                    } else {
                        vec.addElement(pvc.getOther());
                    }
                    vec.addElement(new Integer(pvc.getPpprIfIndex()));
                    tableModel.addRow(vec);
                }
                // Sorted by port and then AAL5 ifIndex, the order that the binary searches over
                // rows rely on.
                tableModel.sort(new int[] {0, 4}, true);

                // The key is neType, NE name and page port, separated by tabs.
                String group_key = neType + "\t" + getParameter("ManagedObjectName") + "\t" + pagePort;
                logger.debug("key: " + group_key);
                amaIndexEntry = (CCAMAIndexEntry) userStorageAPI.getObject(group_key, "CCAMAIndexEntry");

                // Without a stored index entry the free-index bookkeeping is unknown, so a device
                // reload rebuilds it.
                if (amaIndexEntry == null) {
                    logger.fatal("Get AMAIndexEntry from db failed");
                    refreshFromDevice();
                } else {
                    amaIndexEntry.setAal5AllIndex(getIndexByChar(amaIndexEntry.getAal5AllIndex()));
                    amaIndexEntry.setEoaAllIndex(getIndexByChar(amaIndexEntry.getEoaAllIndex()));
                    amaIndexEntry.setBridgeAllIndex(getIndexByChar(amaIndexEntry.getBridgeAllIndex()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Form of an index occupancy string kept in the database; sync2DataBase stores this form and
     * refresh turns it back with getIndexByChar. The string is kept as it is.
     */
    public String getCharByIndex(String index) {
        return index;
    }

    /**
     * Returns its argument unchanged, like getCharByIndex.
     */
    public String getIndexByChar(String str) {
        return str;
    }

    /**
     * All action buttons are disabled during the device reload. REFRESH_TYPE_ALL marks a full
     * device load rather than a post-configuration reload.
     */
    private void refreshFromDevice() {
        refreshBtn.setEnabled(false);
        addBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        pppoaMACBtn.setEnabled(false);
        delBtn.setEnabled(false);

        tableModel.refreshType = VpiVciTableModel.REFRESH_TYPE_ALL;
        tableModel.refresh();
    }

    /**
     * Enter acts as a click only when the button has focus and is enabled.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void addBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus() && addBtn.isEnabled()) {
            addBtn_actionPerformed(null);
        }
    }

    public void delBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && delBtn.hasFocus() && delBtn.isEnabled()) {
            delBtn_actionPerformed(null);
        }
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    public void batchPanelOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && batchPanelOkBtn.hasFocus() && batchPanelOkBtn.isEnabled()) {
            batchPanelOkBtn_actionPerformed(null);
        }
    }

    public void batchPanelCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && batchPanelCancelBtn.hasFocus() && batchPanelCancelBtn.isEnabled()) {
            batchPanelCancelBtn_actionPerformed(null);
        }
    }

    public void batchPanelReturnBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && batchPanelReturnBtn.hasFocus() && batchPanelReturnBtn.isEnabled()) {
            batchPanelReturnBtn_actionPerformed(null);
        }
    }

    public void confPanelOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && confPanelOkBtn.hasFocus() && confPanelOkBtn.isEnabled()) {
            confPanelOkBtn_actionPerformed(null);
        }
    }

    public void confPanelCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && confPanelCancelBtn.hasFocus() && confPanelCancelBtn.isEnabled()) {
            confPanelCancelBtn_actionPerformed(null);
        }
    }

    public void confPanelBatchBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && confPanelBatchBtn.hasFocus() && confPanelBatchBtn.isEnabled()) {
            confPanelBatchBtn_actionPerformed(null);
        }
    }

    /**
     * A VPI must be between 0 and 255, a VCI between 1 and 65535.
     */
    public void confPanelVpiFld_focusLost(FocusEvent e) {
        FocusLost(vpiText, 0, 255);
    }

    public void confPanelVpiFld_keyTyped(KeyEvent e) {
        Consume(e);
    }

    public void confPanelVciFld_focusLost(FocusEvent e) {
        FocusLost(vciText, 1, 65535);
    }

    public void confPanelVciFld_keyTyped(KeyEvent e) {
        Consume(e);
    }

    public void batchPanelVpiFld_focusLost(FocusEvent e) {
        FocusLost(batchPanelVpiFld, 0, 255);
    }

    public void batchPanelVpiFld_keyTyped(KeyEvent e) {
        Consume(e);
    }

    public void batchPanelVciFld_focusLost(FocusEvent e) {
        FocusLost(batchPanelVciFld, 1, 65535);
    }

    public void batchPanelVciFld_keyTyped(KeyEvent e) {
        Consume(e);
    }

    /**
     * EOA enables the mux and MAC limit controls and makes the IPoA fields read-only.
     */
    public void eoaRB_actionPerformed(ActionEvent e) {
        eoaMUXCB.setEnabled(true);
        eoaMACLSP.setEnabled(true);
        ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        confPanelPvcCmb.setEnabled(true);
    }

    /**
     * Choosing IPOA disables the PVC combo and resets it to its first entry.
     */
    public void ipoaRB_actionPerformed(ActionEvent e) {
        ipoaIPText.setEditable(true);
        ipoaMACText.setEditable(true);
        eoaMUXCB.setEnabled(false);
        eoaMACLSP.setEnabled(false);
        confPanelPvcCmb.setEnabled(false);
        confPanelPvcCmb.setSelectedIndex(0);
    }

    /**
     * PPPOA disables the EOA controls and the IPoA fields but keeps the count combo enabled.
     */
    public void pppoaRB_actionPerformed(ActionEvent e) {
        ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        eoaMUXCB.setEnabled(false);
        eoaMACLSP.setEnabled(false);
        confPanelPvcCmb.setEnabled(true);
    }

    /**
     * Batch counterparts of the single-port radio handlers.
     */
    public void batEOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(true);
        batEOAMACLSP.setEnabled(true);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelPvcCmb.setEnabled(true);
    }

    /**
     * IPOA disables the batch count combo because IPoA creates one PVC per port.
     */
    public void batIPOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(false);
        batEOAMACLSP.setEnabled(false);
        batIPOAIPText.setEditable(true);
        batIPOAMACText.setEditable(true);
        batchPanelPvcCmb.setEnabled(false);
    }

    /**
     * Table model of the PVC rows that also runs device reloads on its own thread. Rows stay
     * sorted by port and AAL5 ifIndex, and portTable[port-1] records the AAL5 ifIndex held in each
     * of the port's 8 slots, kept in step by insertRow and removeRow. A full refresh walks the
     * device tables into the owner's lookup arrays and rebuilds all rows. A partial refresh
     * applies the result of an add or delete run from refreshList and the add and delete lists,
     * then writes the verdict.
     */
    private class VpiVciTableModel extends DefaultTableModel implements Runnable, SortInterface {

        /**
         * 48 ports by 8 slots; each slot holds an AAL5 ifIndex, or 0 when free.
         */
        private int portTable[][];
        int currSortColumn[];
        private Thread thread;
        private final Object syncLock = new Object();
        private static final int REFRESH_TYPE_ALL = 0;
        private static final int REFRESH_TYPE_PARTIAL = 1;
        private int refreshType;
        private boolean go_on;
        private Object lock;
        //key: Integer (port index) value: Vector (a vector of PVC index)
        private Hashtable refreshList;
        private Vector rowIndexsNeedDelList;
        private final static int MaxOidsCount = 4;

        /**
         * Port to the AAL5 ifIndexes to insert as rows; aal5IndexMapRowsDataAddList maps each of
         * those ifIndexes to a CCAMAPVC or a ready row Vector.
         */
        private Hashtable portMapAal5IndexAddList;
        private Hashtable aal5IndexMapRowsDataAddList;
        

        private final PvcMgmt owner;

        /**
         * Starts with no thread and a full refresh as the refresh type.
         */
        private VpiVciTableModel(PvcMgmt owner) {

            super(columnNames, 0);
            this.owner = owner;
            this.pvcMgmt = owner;
            thread = null;
            refreshType = REFRESH_TYPE_ALL;
            go_on = false;
            refreshList = new Hashtable();
            rowIndexsNeedDelList = new Vector();
            portMapAal5IndexAddList = new Hashtable();
            aal5IndexMapRowsDataAddList = new Hashtable();
        }

        private void refresh() {

            start();
        }

        private void start() {

            // Any running refresh thread is stopped before a new one starts, so only one refresh
            // touches the model at a time. It is not stopped while it syncs the database, which
            // it does holding syncLock.
            if (thread != null) {

                if (thread.isAlive()) {

                    synchronized (syncLock) {
                        thread.stop();
                    }
                }
            }
            thread = new Thread(this);
            thread.start();
        }

        public void run() {
            executeTask();
        }

        public void stop() {

            if (thread != null) {

                if (thread.isAlive()) {

                    synchronized (syncLock) {
                        thread.stop();
                    }
                }
            }
        }
        
        /**
         * Runs one refresh of the current type with the busy cursor shown. On success it
         * re-enables the editing buttons and, outside debug mode, writes the rows to the database
         * under syncLock. Refresh is re-enabled either way. Any exception re-enables every button.
         */
        public void executeTask(){
        	try{
        		boolean timeoutflag;
	        	owner.setBusyCursor();
	            if (refreshType == REFRESH_TYPE_ALL) {

	                timeoutflag=refreshAll();

	            } else {

	                timeoutflag=refreshPartial();
	            }
				if(timeoutflag){
					owner.addBtn.setEnabled(true);
					owner.delBtn.setEnabled(true);
					owner.commitBtn.setEnabled(true);
					owner.pppoaMACBtn.setEnabled(true);
				}
				
				owner.refreshBtn.setEnabled(true);
				owner.setNormalCursor();
				// The result of a successful refresh is written to the database only outside debug
				// mode; in debug mode it is only logged.
				if (!IPDSLAMConstants.debug) {
					if (timeoutflag) {
						synchronized (syncLock) {
							sync2DataBase();
						}
					}
				} else {
					logger.debug("sync2DataBase");
				}
			}catch(Exception ex){
				ex.printStackTrace();
			 	owner.refreshBtn.setEnabled(true);
			 	owner.addBtn.setEnabled(true);
			 	owner.pppoaMACBtn.setEnabled(true);
			 	owner.delBtn.setEnabled(true);
			    owner.commitBtn.setEnabled(true);
			    owner.setNormalCursor();
			}
        }
        
        
        /**
         * Inserts the rows of the add list in port order and AAL5 order, each at the position
         * findInsertPosition gives so the table stays sorted, then scrolls to it and selects it. A
         * CCAMAPVC entry is turned into a row here; a Vector entry was read from the device and is
         * inserted as it is.
         */
        private void addRows(){
            Enumeration rit = portMapAal5IndexAddList.keys();
            Vector portIndexs = new Vector();
            while (rit.hasMoreElements()) {
                portIndexs.add(rit.nextElement());
            }
            Collections.sort(portIndexs);
            for (int i = 0; i < portIndexs.size(); i++) {
                Integer portIndex = (Integer) portIndexs.elementAt(i);
                Vector aal5IfIndexs = (Vector) portMapAal5IndexAddList.get(portIndex);
                Collections.sort(aal5IfIndexs);
                for (int j = 0; j < aal5IfIndexs.size(); j++) {
                    Integer aal5IfIndex = (Integer) aal5IfIndexs.elementAt(j);
                    logger.debug("aal5IfIndex: " + aal5IfIndex.intValue());

                    // -1 means a row with this AAL5 ifIndex already exists on the port.
                    int insertPos = findInsertPosition(portIndex.intValue(), aal5IfIndex.intValue());
                    if (insertPos != -1) {
                        Object rowData = aal5IndexMapRowsDataAddList.get(aal5IfIndex);
                        if (rowData instanceof Vector) {
                            insertRow(insertPos, (Vector) rowData);
                        } else {
                        	CCAMAPVC pvc = (CCAMAPVC) rowData;
                            Vector vec = new Vector();
                            String tagstr = "True";
                            if(pvc.getTag() == 0)
                            	tagstr = "False";
                            vec.addElement(new Port(pvc.getPortIndex()));
                            vec.addElement(new Integer(pvc.getVpi()));
                            vec.addElement(new Integer(pvc.getVci()));
                            vec.addElement(new Status(owner.tableModel.getCurStatus(pvc)));
                            vec.addElement(new Integer(pvc.getAal5IfIndex()));
                            vec.addElement(new Integer(pvc.getEoaIfIndex()));
                            vec.addElement(new Integer(pvc.getBridgeIndex()));
                            vec.addElement(pvc.getType());
                            vec.addElement(new Integer(pvc.getPriority()));
                            vec.addElement(pvc.getCvlan() + "/" + pvc.getSvlan());
                            vec.addElement(tagstr);
                            if (pvc.getType().equals("EOA")) {
                                vec.addElement("Mux=" + new EncapsType(pvc.getEncapType()) 
                                                      + "; MAC limit=" + pvc.getEoamaclimit());
                            } else if (pvc.getType().equals("IPOA")) {
                            	vec.addElement(pvc.getOther());
                            } else {
                                vec.addElement("MAC=" + pvc.getOther());
                            }
                            vec.addElement(new Integer(pvc.getPpprIfIndex()));
                            insertRow(insertPos, vec);
                        }
                        Rectangle rect = owner.JTable1.getCellRect(insertPos, 0, false);
                        owner.JTable1.scrollRectToVisible(rect);
                        owner.JTable1.addRowSelectionInterval(insertPos, insertPos);
                    } else {
                        owner.showStatus("The row with aal5 interface index " + aal5IfIndex + " already exists");
                    }
                }
            }
        }
        
        /**
         * Binary search over rows ordered by port, then AAL5 ifIndex; an empty table gives 0.
         */
        private int findInsertPosition(int portIndex, int aal5IfIndex){
            return findInsertPosition(0, getRowCount() - 1, portIndex, aal5IfIndex);
        }

        /**
         * Returns the row index to insert at, or -1 for an existing row. Within one port the
         * search narrows to 7 rows either side of the middle, since a port holds at most 8 rows.
         * For example rows for ports 1, 1 and 3 and a new port 2 row give position 2.
         */
        private int findInsertPosition(int start, int end, int portIndex, int aal5IfIndex){
            if (start > end) {
                return 0;
            }

            int middle = (start + end) / 2;
            int midAal5IfIndex = getAal5IfIndex(middle);
            int midPortIndex = getPortIndex(middle);

            if (midPortIndex < portIndex) {
                if (middle == end) {
                    return middle + 1;
                } else {
                    return findInsertPosition(middle+1, end, portIndex, aal5IfIndex);
                }
            } else if (midPortIndex > portIndex) {
                if (middle == start) {
                    return middle;
                } else {
                    return findInsertPosition(start, middle - 1, portIndex, aal5IfIndex);
                }
            } else {
                if (midAal5IfIndex < aal5IfIndex) {
                    if (middle == end) {
                        return middle + 1;
                    } else {
                        return findInsertPosition(middle + 1, Math.min(end, middle + 7), portIndex, aal5IfIndex);
                    }
                } else if (midAal5IfIndex > aal5IfIndex) {
                    if (middle == start) {
                        return middle;
                    } else {
                        return findInsertPosition(Math.max(start, middle - 7), middle - 1, portIndex, aal5IfIndex);
                    }
                } else {
                    //row already exists
                    return -1;
                }
            }
        }
        
        /**
         * Finishes an add or delete run from the model's lists. For each port in refreshList,
         * walked in reverse port order during a delete, it reads the listed PVCs from the device,
         * collects found rows for insertion or queues missing ones for removal, and after an add
         * refreshes the admin state on the port's rows. It then inserts or removes rows, clears
         * the lists and writes the verdict. It returns false only when the first timeout ends it.
         */
        private boolean refreshPartial() {
            logger.debug("refreshPartial now...");
            Enumeration rit = refreshList.keys();
            Vector portIndexs = new Vector();
            while (rit.hasMoreElements()) {
                portIndexs.add(rit.nextElement());
            }
            Collections.sort(portIndexs);

            int lastIndex = portIndexs.size() - 1;
            boolean reverseOrder = (owner.configAction == 2);
            for (int i = 0; i <= lastIndex; i++) {
                int index = reverseOrder ? (lastIndex - i) : i;
                Integer portIndex = (Integer) portIndexs.elementAt(index);
                boolean needRefreshLineInfo = false;
                // During an add, a port that already had PVCs needs its admin status refreshed on
                // its rows.
                if (owner.configAction == 1) {
                    int[] table = portTable[portIndex.intValue() - 1];
                    for (int k = 0; k < table.length; k++) {
                        if (table[k] != 0) {
                            needRefreshLineInfo = true;
                            break;
                        }
                    }
                }
                Enumeration en = ((Vector) refreshList.get(portIndex)).elements();
                while (en.hasMoreElements()) {
                    int row = ((Integer) en.nextElement()).intValue();
                    // During an add the list holds AAL5 ifIndexes; during a delete it holds row
                    // numbers, from which the ifIndex is read.
                    int aal5IfIndex = reverseOrder ? getAal5IfIndex(row) : row;
                    Vector rowData = getRowFromDevice(aal5IfIndex);
                    // A null row means the query failed; the PVC's VPI and VCI are looked up only
                    // for the message.
                    if (rowData == null) {
                        int vpi = -1;
                        int vci = -1;
                        if (owner.configAction == 1) {
                            Object rowElData = aal5IndexMapRowsDataAddList.get(new Integer(aal5IfIndex));
                            if (!(rowElData instanceof Vector)) {
                                if (rowElData instanceof CCAMAPVC){
                                    vpi = ((CCAMAPVC)rowElData).getVpi();
                                    vci = ((CCAMAPVC)rowElData).getVci();
                                }
                            }
                        } else {
                            vpi = getVpi(row);
                            vci = getVci(row);
                        }
                        String repeatDiaStr = "Refreshing Port " + portIndex.intValue()
                                   + " (" + vpi + "/" + vci + ") :";
                        if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                            String msg ="Time Out";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.timeoutcount++;
                            if(owner.timeoutcount == 1){
                                owner.appendTimeOutResult();
                                return false;
                            }else{
                                continue;
                            }
                        }else{
                            owner.failcount++;
                        }
                            String msg = "Fail";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(owner.snmpUtil.getLastErrorString()+"\n");
                    } else if (rowData.size() > 0) {
                        if (owner.configAction == 1) {
                            Integer portIndexInt = portIndex;
                            Vector current = (Vector) portMapAal5IndexAddList.get(portIndexInt);
                            if (current == null) {
                                current = new Vector();
                                portMapAal5IndexAddList.put(portIndexInt, current);
                            }
                            current.add(new Integer(aal5IfIndex));
                            aal5IndexMapRowsDataAddList.put(new Integer(aal5IfIndex), rowData);
                            if (needRefreshLineInfo) {
                                needRefreshLineInfo = false;
                                Vector rowInds = getRowsIndexByPortIndex(portIndex);
                                for (int k = 0; k < rowInds.size(); k++) {
                                    Status status = (Status) getValueAt(((Integer) rowInds.elementAt(k)).intValue(), 3);
                                    status.setAdminUp(((Status) rowData.elementAt(3)).isAdminUp());
                                }
                            }
                        } else {
                            modifyRow(row, rowData);
                        }
                    } else {
                        // An empty row means the device answered without a VPI integer, which
                        // counts as gone; during a delete that row is queued for removal.
                        if (owner.configAction == 2) {
                            rowIndexsNeedDelList.add(new Integer(row));
                        }
                    }
                }
                // After an add to a port that already had PVCs, the admin status of the port's DSL
                // interface sets the admin flag of every row on the port.
                if (owner.configAction == 1 && needRefreshLineInfo) {
                    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex.intValue(), owner.neType);
                    int adminStatus = queryAdminStatusFromDevice(dslIfIndex);

                    //refresh status
                    if (adminStatus == -1) {
                        String repeatDiaStr = "Refreshing Port " + portIndex.intValue() + ":";
                        if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                            String msg ="Time Out";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.timeoutcount++;
                            if(owner.timeoutcount == 1){
                                owner.appendTimeOutResult();
                                return false;
                            }
                        }else{
                            owner.failcount++;
                            String msg = "Fail";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(owner.snmpUtil.getLastErrorString()+"\n");
                        }
                    } else {
                        Vector rowInds = getRowsIndexByPortIndex(portIndex);
                        for (int k = 0; k < rowInds.size(); k++) {
                            Status status = getStatus(((Integer) rowInds.elementAt(k)).intValue());
                            if (adminStatus == 1) {
                                //adminup
                                status.setAdminUp(true);
                            } else {
                                status.setAdminUp(false);
                            }
                        }
                    }
                }
            }
            if (owner.configAction == 1) {
                addRows();
            } else {
                deleteRows();
            }

            portMapAal5IndexAddList.clear();
            rowIndexsNeedDelList.clear();
            aal5IndexMapRowsDataAddList.clear();
            refreshList.clear();

            if(owner.failcount!=0){
                owner.appendFailResult();
            }else{
                owner.appendSuccessResult();
            }
            return true;
        }

        /**
         * Returns the integer reply. It returns -1 when the query failed with an error code and 0
         * when it returned nothing without one.
         */
        private int queryAdminStatusFromDevice(int ifIndex) {
            int adminStatus = -1;
            String oid = ".1.3.6.1.2.1.2.2.1.7" + "." + ifIndex;
            Object obj = owner.snmpUtil.queryValues(oid);
            if (obj != null) {
                SnmpVar value = (SnmpVar) obj;
                adminStatus = ((SnmpInt) value).intValue();
            } else {
                if (owner.snmpUtil.getLastErrorCode() != 0) {
                    //failed
                    adminStatus = -1;
                } else {
                    adminStatus = 0;
                }
            }
            return adminStatus;
        }

        /**
         * Removes queued rows from the highest number down, so that earlier removals do not shift
         * the rows still waiting.
         */
        private synchronized void deleteRows() {
            Collections.sort(rowIndexsNeedDelList);
            if (IPDSLAMConstants.debug) {
                int rowIndex;
                for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
                    rowIndex = ( (Integer)rowIndexsNeedDelList.elementAt(i)).intValue();
                }
            }

            for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
                // The Integer is unboxed to call removeRow(int), the override that also frees the
                // portTable slot.
                removeRow( (Integer)rowIndexsNeedDelList.elementAt(i));
            }

        }

        private void modifyRow(int row, Vector v) {
            for (int col = 0; col < getColumnCount(); col++) {
                setValueAt(v.elementAt(col), row, col);
            }
        }

        /**
         * Finds the planned PVC with the given AAL5 ifIndex in pvcsNeed2Add during an add, or in
         * pvcsNeed2Delete otherwise; returns null when none matches.
         */
        private CCAMAPVC getFailedPVC(int aal5IfIndex) {
            Enumeration e = (configAction == 1 ? pvcsNeed2Add : pvcsNeed2Delete).
                    elements();
            CCAMAPVC pvc = null;
            while (e.hasMoreElements()) {
                pvc = (CCAMAPVC)e.nextElement();
                if (pvc.getAal5IfIndex() == aal5IfIndex) {
                    return pvc;
                }
            }
            return null;
        }

        
        /**
         * Reads the VPI and VCI columns for the AAL5 ifIndex. Null means the query failed and an
         * empty Vector means the PVC is absent. When it is present, the row is built from the
         * planned PVC with its status refreshed by queryStatus; the device's VPI and VCI are only
         * compared and logged.
         */
        private Vector getRowFromDevice(int aal5IfIndex) {
            Vector v = null;
            String[] oids = new String[OIDS_VPIVCI.length];
            for (int i = 0; i < oids.length; i++) {
                oids[i] = OIDS_VPIVCI[i] + aal5IfIndex;
            }
            SnmpVar[] vars =
                    (SnmpVar[])
                    snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            if (vars != null) {
                v = new Vector();
                if (vars[0] instanceof SnmpInt) {
                    int vpi = ( (SnmpInt)vars[0]).intValue();
                    int vci = ( (SnmpInt)vars[1]).intValue();
                    CCAMAPVC pvc = getFailedPVC(aal5IfIndex);
                    if ( (vpi != pvc.getVpi()) || (vci != pvc.getVci())) {
                        logger.fatal("(vpi!=pvc.getVpi())||(vci!=pvc.getVci())");
                    }
                    pvc = queryStatus(pvc);
                    v.add(new Port(pvc.getPortIndex())); //0 Port    
                    v.add(new Integer(pvc.getVpi())); //1 Integer
                    v.add(new Integer(pvc.getVci())); //2 Integer
                    v.add(new Status(pvc.getStatus())); //3 Status
                    v.add(new Integer(pvc.getAal5IfIndex()));//4 Integer
                    v.add(new Integer(pvc.getEoaIfIndex()));//5 Integer
                    v.add(new Integer(pvc.getBridgeIndex()));//6 Integer
                    v.add(pvc.getType()); //7 String
                    v.add(new Integer(pvc.getPriority()));
                    v.add(pvc.getCvlan() + "/" + pvc.getSvlan());
                    v.add(pvc.getTag() != 0 ? "True" : "False");
                    // EoA ifIndexes above 1700 keep the planned Other text; lower ones show the
                    // mux and MAC limit.
                    if (pvc.getEoaIfIndex() > 2100) {
                        v.add(pvc.getOther());
                    }
                    else if (pvc.getEoaIfIndex() > 1700) {
                        v.add(pvc.getOther());
                    }
                    else {
                        v.add("MUX=" + new EncapsType(pvc.getEncapType()) + "; MAC limit=" +
                              pvc.getEoamaclimit());
                    }
                    v.add(new Integer(pvc.getPpprIfIndex()));
                }
            }
            return v;
        }

        /**
         * Returns a copy of the PVC with its status and mux refreshed from the device. Status is
         * -1 when the DSL interface has no value, 1 when it reads 2 and 0 for any other reading,
         * plus 8, 4 or 2 for the first missing layer. The missing layer's index is set to -1. For
         * example a reading of 2 with no EoA entry gives 1 + 4 = 5. A failed query leaves the
         * copy's status unchanged.
         */
        private CCAMAPVC queryStatus(CCAMAPVC pvc) {
            CCAMAPVC returnPVC = (CCAMAPVC)pvc.clone();
            int portIndex = pvc.getPortIndex();
            int vpi = pvc.getVpi();
            int vci = pvc.getVci();
            int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, neType);
            int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(portIndex, neType);
            String[] oids = {
                    OIDS_STATUS[0] + dslIfIndex, OIDS_STATUS[1] + atmIfIndex + "." + vpi + "." + vci,
                    OIDS_STATUS[2] + atmIfIndex + "." + vpi + "." + vci,
                    OIDS_STATUS[3] + pvc.getEoaIfIndex(),
                    OIDS_STATUS[4] + pvc.getBridgeIndex(),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + pvc.getBridgeIndex()
            };
            SnmpVar[] vars = (SnmpVar[])snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            int status = -1;
            if (vars != null) {
                if (! (vars[0] instanceof SnmpNull)) {
                    status = ( ( (SnmpInt)vars[0]).intValue() == 2) ? 1 : 0;
                }
                if (! (vars[1] instanceof SnmpNull)) {
                    returnPVC.setEncapType( ( (SnmpInt)vars[1]).intValue());
                }
                // flag the first missing layer: AAL5, then EoA, then bridge
                if (vars[2] instanceof SnmpNull) {
                    status += 1 << 3;
                    returnPVC.setAal5IfIndex( -1);
                }
                else if (vars[3] instanceof SnmpNull) {
                    status += 1 << 2;
                    returnPVC.setEoaIfIndex( -1);
                }
                else if (vars[4] instanceof SnmpNull) {
                    status += 1 << 1;
                    returnPVC.setBridgeIndex( -1);
                }
                returnPVC.setStatus(status);
            }
            return returnPVC;
        }

        /**
         * Prepares a new load. portTable and the occupancy strings are cleared, while the lookup
         * arrays are only allocated on first use. amaIndexEntry is created only if missing, and
         * the progress bar moves one step.
         */
        private void init() {
            if (portTable == null) {
                portTable = new int[48][8];
            } else {
                for (int i = 0; i < 48; i++) {
                    Arrays.fill(portTable[i], 0);
                }
            }
            if (aal5ToEoa == null) {
                aal5ToEoa = new int[384];
            }
            if (aal5ToPppr == null) {
                aal5ToPppr = new int[384];
            }
            if (aal5ToBridge == null) {
                aal5ToBridge = new int[384];
            }
            if (eoaToAal5 == null) {
                eoaToAal5 = new int[1152];
            }
            if (bridgeToMacLimit == null) {
                bridgeToMacLimit = new int[384];
            }
            if (bridgeToPriority == null) {
                bridgeToPriority = new int[384];
            }
            if (bridgeToCvlanID == null) {
                bridgeToCvlanID = new int[384];
            }
             if (bridgeToSvlanID == null) {
                bridgeToSvlanID = new int[384];
            }
            if (bridgeTovlanTag == null) {
                bridgeTovlanTag = new int[384];
            }
            if (createdPVCs == null) {
                createdPVCs = new Vector();
            }  
            else {
                createdPVCs.removeAllElements();
            }
            if (amaIndexEntry == null) {
                amaIndexEntry = new CCAMAIndexEntry(neType);
            }
            if (aal5IfIndexs == null) {
                aal5IfIndexs = new char[384];
            }
            Arrays.fill(aal5IfIndexs, '0');
            if (eoaIfIndexs == null) {
                eoaIfIndexs = new char[1152];
            }
            Arrays.fill(eoaIfIndexs, '0');
            if (ppprIfIndexs == null) {
                // Two 384-slot blocks: the IPoA read fills the first, where PPPR index 968 is slot
                // 0, and the PPPoA read the second, where 1401 is slot 384.
                ppprIfIndexs = new char[384*2];
            }
            Arrays.fill(ppprIfIndexs, '0');            
            if(eoaIfIndexsIPOA == null){
                eoaIfIndexsIPOA = new char[384];
            }
            Arrays.fill(eoaIfIndexsIPOA, '0');
            if(eoaIfIndexsPPPOA == null){
                eoaIfIndexsPPPOA = new char[384];
            }
            Arrays.fill(eoaIfIndexsPPPOA, '0');
            if (bridgeIndexs == null) {
                bridgeIndexs = new char[384];
            }
            Arrays.fill(bridgeIndexs, '0');
            progressStep = 1;
            statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        }

        
        /**
         * Full reload. It clears the rows and arrays and reads per-bridge priority, MAC limit,
         * cVLAN and sVLAN. It then chains the AAL5 walk, the EoA, IPoA and PPPoA mappings, the
         * bridges and VLAN tags, and the per-PVC admin status and mux, skipping the remaining
         * chained steps once one fails. Rows are shown only if every step succeeded; otherwise the
         * last SNMP error is displayed. The result decides whether executeTask writes the
         * database.
         */
        private boolean refreshAll() {
            setRowCount(0);
            go_on = true;
            init();
            getPriority();
            getMACLimit();
            getCVLAN();
            getSVLAN();
            if (go_on) {
                go_on = getAAL5IfIndex();
            }
            if (go_on) {
                go_on = getEOAIfIndex();
                getEOAIfIndexInIPOA();
                getEOAIfIndexInPPPOA();
            }
            if (go_on) {
                go_on = getBridgeIndex();
                getVLANTag();
            }
            if (go_on) {
                go_on = getAdminStatusAndEncapsType();
            }
            // The PPPOA MAC is read even after a failure, so the MAC field stays current.
            getPPPOAMAC();            
            if (go_on) {
                show();
            }
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(JPanel1),
                                    "Query Result",
                                    snmpUtil.getLastErrorString(), 0);
            }
            // Sorting restores the port and AAL5 order that the searches rely on.
            sort(new int[] {0, 4}, true);
            statusProgressBar.setValue(0);
            return go_on;
        }

        private int getAal5IfIndex(int row) {
            return ( (Integer)getValueAt(row, 4)).intValue();
        }

        private String getEoaType(int row) {
            return getValueAt(row, 7) + "";
        }

        private String getOther(int row) {
            return getValueAt(row, 11) + "";
        }

        /**
         * Column 8 holds a String in rows from a full refresh and an Integer in other rows. The
         * parse handles the first and the cast the second; a failed cast leaves the parsed value.
         */
        private int getPriority(int row) {
            int priority = 0;
            try {
                priority = Integer.parseInt(getValueAt(row, 8) + "");
                priority = ( (Integer)getValueAt(row, 8)).intValue();
            }
            catch (Exception e) {
            }
            return priority;
        }
		
        /**
         * Parses the 'cvlan/svlan' text of column 9, treating text shorter than 2 characters as
         * '1/1'; for example '100/200' gives 100.
         */
        private int getCVLAN(int row) {
            String vlanStr = getValueAt(row, 9) + "";
            if (vlanStr.length()<2)
                vlanStr = "1/1"; 
			StringTokenizer st = new StringTokenizer(vlanStr,"/");		
            return (Integer.parseInt(st.nextToken()));
        }

        /**
         * Second part of the same text; '100/200' gives 200.
         */
        private int getSVLAN(int row) {
            String vlanStr = getValueAt(row, 9) + "";
            if (vlanStr.length()<2)
                vlanStr = "1/1"; 
			StringTokenizer st = new StringTokenizer(vlanStr,"/");		
			st.nextToken();
            return (Integer.parseInt(st.nextToken()));
        }

        /**
         * 1 when the tag text starts with 'T', else 0.
         */
        private int getVLANTag(int row) {
            int vlanTag = 0;
			String tagStr = getValueAt(row, 10) + "";
			if (tagStr.startsWith("T"))
				vlanTag = 1;
			return vlanTag;
        }

        private int getEoaIfIndex(int row) {
            return ( ( (Integer)getValueAt(row, 5)).intValue());
        }

        private int getPpprIfIndex(int row) {
            return ( ( (Integer)getValueAt(row, 12)).intValue());
        }
        
        /**
         * Derives the mux code from the Other text: 7 when 'llcmux' occurs after its first
         * character, else 1.
         */
        private int getEncapsType(int row) {
            int encapsType = 1;
            if (getValueAt(row, 11).toString().indexOf("llcmux") > 0) {
                encapsType = 7;
            }
            return encapsType;
        }
        
        private int getBridgeIndex(int row) {
            return ( ( (Integer)getValueAt(row, 6)).intValue());
        }

        private int getPortIndex(int row) {
            return ( (Port)getValueAt(row, 0)).getIndex();
        }

        /**
         * 1-based number of the port's first free slot, or -1 when all 8 are used.
         */
        private int getEmptyPVCIndex(int portIndex) { //index of portTable not dslIfIndex
            int[] aal5IfIndexs = portTable[portIndex - 1];
            for (int i = 0; i < 8; i++) {
                if (aal5IfIndexs[i] < 1) {
                    return i + 1;
                }
            }
            return -1;
        }

        /**
         * 1-based slot holding the given AAL5 ifIndex, or -1.
         */
        private int getPVCIndex(int portIndex, int aal5IfIndex) { //index of portTable not dslIfIndex
            int[] aal5IfIndexs = portTable[portIndex - 1];
            for (int i = 0; i < 8; i++) {
                if (aal5IfIndexs[i] == aal5IfIndex) {
                    return i + 1;
                }
            }
            return -1;
        }

        /**
         * A negative row reads row 0.
         */
        private Vector getRowData(int row) {
            return (Vector) ( (Vector)getDataVector()).get(row < 0 ? 0 : row);
        }

        /**
         * Row numbers of the port's PVCs in slot order, each found through the binary search by
         * AAL5 ifIndex.
         */
        private Vector getRowsIndexByPortIndex(int portIndex) {
            Vector vector = new Vector();
            int[] aal5IfIndexs = portTable[portIndex - 1];
            int rowIndex, aal5IfIndex;
            int j = 0, cnt = 0;
            for (int i = 0; i < 8; i++) {
                if (aal5IfIndexs[i] > 0) {
                    aal5IfIndex = aal5IfIndexs[i];
                    rowIndex = findRowIndexByAAL5IfIndex(portIndex, aal5IfIndex);
                    logger.debug("portIndex: " + portIndex + "; row:" + rowIndex +
                                 "; aal5IfIndex" + aal5IfIndex);
                    vector.add(new Integer(rowIndex));
                }
            }
            return vector;
        }

        public int findRowIndexByAAL5IfIndex(int portIndex, int aal5IfIndex) {
            return findRowByAAL5IfIndex(0, getRowCount() - 1, portIndex, aal5IfIndex);
        }

        /**
         * Binary search by port, then AAL5 ifIndex, returning -1 when absent. For example with
         * rows 1/10, 1/11 and 2/20 a search for 2/20 checks row 1, moves right and finds row 2.
         */
        public int findRowByAAL5IfIndex(int start, int end, int portIndex, int aal5IfIndex) {
            if (start > end) {
                return -1;
            }
            int index = (start + end) / 2;
            int index_aal5IfIndex = getAal5IfIndex(index);
            int index_portIndex = getPortIndex(index);

            if (index_portIndex < portIndex) {
                return findRowByAAL5IfIndex(index + 1, end, portIndex, aal5IfIndex);
            }
            if (index_portIndex > portIndex) {
                return findRowByAAL5IfIndex(start, index - 1, portIndex, aal5IfIndex);
            }
            if (index_aal5IfIndex == aal5IfIndex) {
                return index;
            }
            // a port holds at most 8 rows, so the match lies within 7 rows of this one
            if (index_aal5IfIndex > aal5IfIndex) {
                start = Math.max(start, index - 7);
                end = index - 1;
            }
            else {
                start = index + 1;
                end = Math.min(end, index + 7);
            }
            return findRowByAAL5IfIndex(start, end, portIndex, aal5IfIndex);
        }

        /**
         * Counts the port's occupied slots; new rows must be in portTable to be counted.
         */
        private int getRowCountByPortIndex(int portIndex) {
            int[] aal5IfIndexs = portTable[portIndex - 1];
            int rows = 0;
            for (int i = 0; i < aal5IfIndexs.length; i++) {
                if (aal5IfIndexs[i] != 0) {
                    rows++;
                }
            }
            return rows;
        }

        /**
         * Takes the admin flag from the port's first row when the port has PVCs. Otherwise debug
         * mode asks the device through getAdminStatus, and normal mode asks dslamCard with
         * portIndex + 1, counting codes 1 and 5 as up.
         */
        private boolean isPortAdminUp(int portIndex) {
            int[] aal5IfIndexs = portTable[portIndex - 1];
            for (int i = 0; i < aal5IfIndexs.length; i++) {
                if (aal5IfIndexs[i] > 0) {
                    return getStatus(findRowIndexByAAL5IfIndex(portIndex, aal5IfIndexs[i])).
                            isAdminUp();
                }
            }
            if (IPDSLAMConstants.debug) {
                return getAdminStatus(portIndex);
            }
            else {
                int dslPortStatus = dslamCard.getPortStatus(portIndex + 1);
                if ( (dslPortStatus == 1) ||
                    (dslPortStatus == 5)) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }

        private Status getStatus(int row) {
            return (Status) (getValueAt(row, 3));
        }

        /**
         * Stored status: 1 when the status code is 0 or below, else 2.
         */
        private int getIntfStatus(int row) {
            int statusCode = getStatus(row).intValue();
            return (statusCode >= 1 ? 2 : 1);
        }

        private int[] getPortIndex(int[] rows) {
            int[] portIndexs = new int[rows.length];
            for (int i = 0; i < portIndexs.length; i++) {
                portIndexs[i] = getPortIndex(rows[i]);
            }
            return portIndexs;
        }

        private int[] getAal5IfIndex(int[] rows) {
            int[] aal5IfIndexs = new int[rows.length];
            for (int i = 0; i < aal5IfIndexs.length; i++) {
                aal5IfIndexs[i] = getAal5IfIndex(rows[i]);
            }
            return aal5IfIndexs;
        }

        private int[] getEoaIfIndex(int[] rows) {
            int[] eoaIfIndexs = new int[rows.length];
            for (int i = 0; i < eoaIfIndexs.length; i++) {
                eoaIfIndexs[i] = getEoaIfIndex(rows[i]);
            }
            return eoaIfIndexs;
        }

        private int[] getBridgeIndex(int[] rows) {
            int[] bridgeIndexs = new int[rows.length];
            for (int i = 0; i < bridgeIndexs.length; i++) {
                bridgeIndexs[i] = getBridgeIndex(rows[i]);
            }
            return bridgeIndexs;
        }

        private int[] getVLANIndex(int[] rows) {
            int[] vlanIndexs = new int[rows.length];
            for (int i = 0; i < vlanIndexs.length; i++) {
                vlanIndexs[i] = getCVLAN(rows[i]);
            }
            return vlanIndexs;
        }

        private int getVpi(int row) {
            return ( ( (Integer)getValueAt(row, 1)).intValue());
        }

        private int getVci(int row) {
            return ( ( (Integer)getValueAt(row, 2)).intValue());
        }

        /**
         * Sort works on row numbers as elements; lt compares the values of two rows column by
         * column in currSortColumn.
         */
        public Object elementAt(int index) {
            return new Integer(index);
        }

        /**
         * Returns true when the left row sorts strictly before the right one on the first column
         * that differs.
         */
        public boolean lt(Object left, Object right) {
            if (currSortColumn != null) {
                int cmp;
                for (int i = 0; i < currSortColumn.length; i++) {
                    cmp = ( (Comparable)getValueAt( ( (Integer)left).intValue(),
                                                   currSortColumn[i])).
                        compareTo( ( (Comparable)getValueAt( ( (Integer)right).intValue(),
                                                            currSortColumn[i])));
                    if (cmp > 0) {
                        return false;
                    }
                    else if (cmp < 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Quick sort over all rows by the given columns; whole rows move through swap.
         */
        public void sort(int[] columns, boolean ascend) {
            currSortColumn = columns;
            Sort.quickSort(this, 0, getRowCount() - 1);
        }

        public void sort(int column, boolean ascend) {
        }

        /**
         * Swaps row vectors directly in the data vector. portTable stays valid because it maps
         * slots to ifIndexes, not to row numbers.
         */
        public void swap(int i, int j) {
            Vector vector = getDataVector();
            Object obj = vector.get(i);
            vector.set(i, vector.get(j));
            vector.set(j, obj);
            fireTableRowsUpdated(i, i);
            fireTableRowsUpdated(j, j);
        }

        public void setLock(Object lock) {
            this.lock = lock;
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * Frees the row's portTable slot before removing the row, so insertRow can reuse it.
         */
        public synchronized void removeRow(int row) {
            int portIndex = getPortIndex(row);
            int pvcIndex = getPVCIndex(portIndex, getAal5IfIndex(row));
            portTable[portIndex - 1][pvcIndex - 1] = 0;            
            super.removeRow(row);
        }

        public synchronized Object getValueAt(int row, int column) {
            return super.getValueAt(row, column);
        }

        /**
         * Inserts first, then reads the port and ifIndex back from the new row and records them in
         * the port's first free slot. addRow also ends up here, so every added row takes a slot.
         */
        public void insertRow(int row, Vector rowData) {
            super.insertRow(row, rowData);
            int portIndex = getPortIndex(row);
            int aal5IfIndex = getAal5IfIndex(row);
            int pvcIndex = getEmptyPVCIndex(portIndex);
            portTable[portIndex - 1][pvcIndex - 1] = aal5IfIndex;
        }

        public synchronized int getRowCount() {
            return super.getRowCount();
        }
		
		/**
		 * 获取AAL5IfIndex
		 */
		private boolean getAAL5IfIndex() {
			// Walks the AAL5 column with bulk requests of 4 repetitions until an OID leaves the
			// subtree or a reply is short. Each entry becomes a CCAMAPVC whose port, VPI and VCI
			// come from the last three arcs of the OID, and its AAL5 slot is marked taken. Returns
			// false only when a request fails.
			int queryCnt = 0;
			SnmpOID oid = null;
			int aal5IfIndex = -1;
			CCAMAPVC pvcInfo = null;
			SnmpVarBind[][] result = null;
			
			oid = new SnmpOID(gsvAtmVclExtnVciIfIndexOid);
			int tempInfos[];
			boolean end = false;
			int complete = 1;
			
			SnmpOID[] oids = {oid};
			Properties prop = new Properties(); 
			prop.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			
			while (true) {
				if (complete == 1) {
					complete = 0;
					result = (SnmpVarBind[][])snmpUtil.queryValues(oids, prop, SNMPUtil.QUERY_TYPE_BULK);
				} else {
					result = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
				}
				
				if (result != null) {
					int length = result[0].length;
					if (length < 4) {
						logger.debug("length < MaxOidsCount");
						end = true;
					}
					for (int i = 0; i < length; i++) {
						// 把返回的OID与请求的Root OID比较，如不在同一子树内，则查询结束
						if (SnmpTarget.isInSubTree(oid, result[0][i].getObjectID())) {
							queryCnt++;
							statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
							tempInfos = result[0][i].getObjectID().toIntArray();
							aal5IfIndex = ((SnmpInt) result[0][i].getVariable()).intValue();
							
							pvcInfo = new CCAMAPVC();
							pvcInfo.setAal5IfIndex(aal5IfIndex);
							pvcInfo.setNeType(neType);
							pvcInfo.setNeName(currentManagedObject);
							pvcInfo.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(tempInfos[tempInfos.length - 3], neType));
							pvcInfo.setVpi(tempInfos[tempInfos.length - 2]);
							pvcInfo.setVci(tempInfos[tempInfos.length - 1]);
							pvcInfo.setPpprIfIndex(1);
	
							logger.debug(pvcInfo);
							aal5IfIndexs[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = '1';
							
							createdPVCs.add(pvcInfo);
						} else {
							end = true;
							break;
						}
					}
					
					if (end) {
						statusProgressBar.setValue(statusProgressBar.getValue() + 5);
						if (queryCnt != 0) {
							// progressStep is rescaled to spread 384 units over the PVCs found;
							// for example 96 PVCs give a step of 4.
							progressStep = 384 / queryCnt;
						} else {
							progressStep = 384;
						}
						
						return true;
					} else {
						continue;
					}					
				} 
				else{ 
					result = null;
					logger.fatal("result==null, " + snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
 					return false;
				}
			}
		}
		
		/**
		 * 获取aal5IfIndex和eoaIfIndex的对应关系
		 */
		private boolean getEOAIfIndex() {
			// Walks the EoA lower-layer column. The OID's last arc is the EoA ifIndex and the
			// value the AAL5 ifIndex under it. The pair is recorded in aal5ToEoa and eoaToAal5 and
			// the EoA slot marked taken, using the block for that ifIndex range. Returns false
			// only when a request fails.
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;
			CCAMAPVC pvcInfo = null;
			SnmpVarBind[][] result = null;
			 
			SnmpOID oid = new SnmpOID(gsvEoaConfigLowerIfIndexOid);
			int tempInfos[] = null;
			boolean end = false;
			int complete = 1;
			
			SnmpOID[] oids = {oid};
			Properties prop = new Properties(); 
			prop.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			
			while (true) {
				if (complete == 1) {
					complete = 0;
					result = (SnmpVarBind[][])snmpUtil.queryValues(oids, prop, SNMPUtil.QUERY_TYPE_BULK);
				} else {
					result = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
				}
				
				if (result != null) {
					int length = result[0].length;
					if (length < 4) {
						logger.debug("length < MaxOidsCount");
						end = true;
					}
					for (int i = 0; i < length; i++) {
						// 把返回的OID与请求的Root OID比较，如不在同一子树内，则查询结束
						if (SnmpTarget.isInSubTree(oid, result[0][i].getObjectID())) {
							statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
							tempInfos = result[0][i].getObjectID().toIntArray();
							aal5IfIndex = (int)((SnmpUnsignedInt)result[0][i].getVariable()).longValue();
							eoaIfIndex = tempInfos[tempInfos.length - 1];
							
							logger.debug("eoaIfIndex:" + eoaIfIndex + ";  aal5IfIndex:" + aal5IfIndex);
							aal5ToEoa[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = eoaIfIndex;
							if (eoaIfIndex > 2169) {
								// Eoa ifIndexes above 2169 fall in a block that starts at 2170 and
								// is stored from slot 384, so 2170 maps to slot 384 and 2171 to
								// slot 385.
								eoaIfIndexs[eoaIfIndex - 2170 + 384] = '1';
								eoaToAal5[eoaIfIndex - 2170 + 384]   = aal5IfIndex;
							} else if (eoaIfIndex > 1700) {
								// Eoa ifIndexes from 1701 to 2169 fall in a block that starts at
								// 1785 and is stored from slot 768, so 1785 maps to slot 768. Any
								// value in this range below 1785 lands in the earlier slots
								// instead.
								eoaIfIndexs[eoaIfIndex - 1785 + 768] = '1';
								eoaToAal5[eoaIfIndex - 1785 + 768]   = aal5IfIndex;
							 } else {
								 eoaIfIndexs[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(neType)] = '1';
								 eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(neType)] 	   = aal5IfIndex;
							 }
						} else {
							end = true;
							break;
						}
					}
	
					if (end) {
						return true;
					} else {
						continue;
					}
				} 
				else {
					result = null;
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
				}
			}
		}
		
		private static final String IPOA_TABLE_1_OID = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2";
		private static final String IPOA_TABLE_2_OID = ".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2";
		
		/**
		 * 获取aal5IfIndex和eoaIfIndex、ppprindex的对应关系
		 */
		private boolean getEOAIfIndexInIPOA() {
			// Links IPoA PVCs without a walk. The first table maps each EoA ifIndex, its last arc,
			// to a PPPR index, and the second maps a PPPR index to an AAL5 ifIndex. Chaining them
			// gives EoA, AAL5 and PPPR for each PVC, stored in the lookup arrays with IPoA EoA
			// ifIndexes in the block where 2170 is slot 384. It returns true whenever it
			// completes.
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;

			Vector pppIndexList = new Vector<Object>();  // 存放table1返回的PPPR值，顺序与eOAIndex一致

			SnmpVarBind[][] result = null;

			SnmpOID oid = new SnmpOID(IPOA_TABLE_1_OID);
			int tempInfos[] = null;

			SnmpOID[] reqOids = {oid};
			Properties prop1 = new Properties(); 
			prop1.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取eoaIndex
			Vector eOAIndex = new Vector();
			Hashtable eoaToPpprIndex = new Hashtable(); //只是暂时借用这个中间变量
			Hashtable eoaIfIndexStaticNHop = new Hashtable();
			if(result != null) {
				for(int m = 0; m < result.length; m++) {
		        	for(int n = 0; n < result[m].length; n++) {
		        		tempInfos = result[m][n].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[m][n].getVariable()).longValue();
		        		eOAIndex.add(s1);
		        		eoaToPpprIndex.put(s1, k+"");
		        		pppIndexList.add(k+"");
		            }
		        }
			}
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取download down stream对应的aal5IfIndex
			reqOids[0] = new SnmpOID(IPOA_TABLE_2_OID);
			result = null;
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result != null) {
				for(int r = 0; r < result.length; r++) {
		        	for(int t = 0; t < result[r].length; t++) {
		        		tempInfos = result[r][t].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[r][t].getVariable()).longValue();
		                eoaIfIndexStaticNHop.put(s1, k+"");
		            }
		        }
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			for (int jj = 0; jj < eOAIndex.size(); jj++) {
				//1 获取downstream
				Object temp1 = eoaIfIndexStaticNHop.get(eoaToPpprIndex.get(eOAIndex.get(jj)));
				// Integer.parseInt throws when the second table has no entry for the PPPR index,
				// and the exception ends the whole refresh in executeTask.
				int m = Integer.parseInt(temp1+"");
				
				int eoaIfIndexTem = Integer.parseInt(eOAIndex.get(jj)+"");
				aal5ToEoa[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = eoaIfIndexTem;
				eoaToAal5[eoaIfIndexTem - 2170 + 384]   = m;
				eoaIfIndexs[eoaIfIndexTem - 2170 + 384] = '1';
				//2 pppr
				int n = Integer.parseInt(pppIndexList.get(jj)+"");
				// PPPR indexes of this block start at 968, so 968 marks slot 0.
				ppprIfIndexs[n - 968] = '1';
				aal5ToPppr[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = n;
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			return true;
		}
		
		private static final String PPPOA_TABLE_1_OID = ".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2";
		private static final String PPPOA_TABLE_2_OID = ".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2";
		
		/**
		 * 获取aal5IfIndex和eoaIfIndex、ppprindex的对应关系
		 */
		private boolean getEOAIfIndexInPPPOA() {
			// Same chaining for PPPoA with its own pair of tables. EoA ifIndexes go to the block
			// where 1785 is slot 768, and PPPR indexes to the block where 1401 is slot 384.
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;

			Vector pppIndexList = new Vector<Object>();  // 存放table1返回的PPPR值，顺序与eOAIndex一致

			SnmpVarBind[][] result = null;

			SnmpOID oid = new SnmpOID(PPPOA_TABLE_1_OID);
			int tempInfos[] = null;

			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			SnmpOID[] reqOids = {oid};
			Properties prop1 = new Properties(); 
			prop1.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取eoaIndex
			Vector eOAIndex = new Vector();
			Hashtable eoaToPpprIndex = new Hashtable(); //只是暂时借用这个中间变量
			Hashtable eoaIfIndexStaticNHop = new Hashtable();
			if(result != null) {
				for(int m = 0; m < result.length; m++) {
		        	for(int n = 0; n < result[m].length; n++) {
		        		tempInfos = result[m][n].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[m][n].getVariable()).longValue();
		        		eOAIndex.add(s1);
		        		eoaToPpprIndex.put(s1, k+"");
		        		pppIndexList.add(k+"");
		            }
		        }
			}
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取download down stream对应的aal5IfIndex
			reqOids[0] = new SnmpOID(PPPOA_TABLE_2_OID);
			result = null;
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result != null) {
				for(int r = 0; r < result.length; r++) {
		        	for(int t = 0; t < result[r].length; t++) {
		        		tempInfos = result[r][t].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[r][t].getVariable()).longValue();
		                eoaIfIndexStaticNHop.put(s1, k+"");
		            }
		        }
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			for (int jj = 0; jj < eOAIndex.size(); jj++) {
				//1 获取downstream
				Object temp1 = eoaIfIndexStaticNHop.get(eoaToPpprIndex.get(eOAIndex.get(jj)));
				int m = Integer.parseInt(temp1+"");
				
				int eoaIfIndexTem = Integer.parseInt(eOAIndex.get(jj)+"");
				aal5ToEoa[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = eoaIfIndexTem;
				eoaToAal5[eoaIfIndexTem - 1785 + 768]   = m;
				
				eoaIfIndexs[eoaIfIndexTem - 1785 + 768] = '1';
				//2 pppr
				int n = Integer.parseInt(pppIndexList.get(jj)+"");
				ppprIfIndexs[n - 1401 + 384] = '1';
				aal5ToPppr[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = n;
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			return true;
		}
		
		/**
		 * 获取bridgeIndex与aal5IfIndex的对应关系
		 */
		private boolean getBridgeIndex() {
			// Walks the bridge-port-to-ifIndex column one entry per request. The last arc is the
			// bridge index and the value its EoA ifIndex, traced back through eoaToAal5 to fill
			// aal5ToBridge and mark the bridge slot. A bridge index above 384, the size of the
			// bridge arrays, ends the walk as a success.
			int bridgeIndex = -1;
			int eoaIfIndex	= -1;
			int aal5IfIndex = -1;
			SnmpVarBind[][] result = null;
			
			SnmpOID oid = new SnmpOID(dot1dBasePortIfIndexOid);
			boolean end = false;
			int complete = 1;
			
			SnmpOID[] oids = {oid};
			Properties prop = new Properties(); 
			prop.setProperty("MaxRepetitions", String.valueOf(1));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			
			while (true) {
				if (complete == 1) {
					complete = 0;
					result = (SnmpVarBind[][])snmpUtil.queryValues(oids, prop, SNMPUtil.QUERY_TYPE_BULK);
				} else {
					result = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
				}
				
				if (result != null) {
					int length = result[0].length;
					if (length < 1) {
						logger.debug("length < MaxOidsCount");
						end = true;
					}
					for (int i = 0; i < length; i++) {
						if (SnmpTarget.isInSubTree(oid, result[0][i].getObjectID())) {
							statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
							int[] tempInfos = result[0][i].getObjectID().toIntArray();
							eoaIfIndex	= ((SnmpInt) result[0][i].getVariable()).intValue();
							bridgeIndex	= tempInfos[tempInfos.length - 1];
							
							if (bridgeIndex > 384) {
								return true;
							}
							bridgeIndexs[bridgeIndex - 1] = '1';
							if (eoaIfIndex > 2169) {
								// The same split as where eoaToAal5 is filled, so each eoa ifIndex
								// is read from the slot it was written to.
								aal5IfIndex = eoaToAal5[eoaIfIndex - 2170 + 384];
								
								logger.debug("bridgeIndex:" + bridgeIndex + "; aal5IfIndex:" + aal5IfIndex + ", eoaIfIndex:" + eoaIfIndex);
								aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = bridgeIndex;
							} else if (eoaIfIndex > 1700) {
								aal5IfIndex = eoaToAal5[eoaIfIndex - 1785 + 768];
								
								logger.debug("bridgeIndex:" + bridgeIndex + "; aal5IfIndex:" + aal5IfIndex + ", eoaIfIndex:" + eoaIfIndex);
								aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = bridgeIndex;
							 } else {
								 aal5IfIndex = eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(neType)];
								 
								 logger.debug("bridgeIndex:" + bridgeIndex + "; aal5IfIndex:" + aal5IfIndex + ", eoaIfIndex:" + eoaIfIndex);
								 aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = bridgeIndex;
							 }
						} else {
							end = true;
							break;
						}
					}
	
					if (end) {
						return true;
					} else {
						continue;
					}
				} 
				else {
					result = null;
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
 					return false;
				}
			}
		}
		
		private static final String bridgeToMacLimit_OID = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1";
		
		/**
		 * 获取各bridgeIndex的MAC限制数
		 */
		private boolean getMACLimit() { 
			// Reads each bridge's MAC limit into bridgeToMacLimit by bridge index. It stops at the
			// first index above 384 and ignores a failed query.
			int bridgeIndex = -1;
			SnmpVarBind[][] result = null;
			
			SnmpOID oid = new SnmpOID(bridgeToMacLimit_OID);
			
			SnmpOID[] oids = {oid};
			
			result = (SnmpVarBind[][])snmpUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result != null) {
				for(int r = 0; r < result.length; r++) {
		        	for(int t = 0; t < result[r].length; t++) {
		        		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
		        		int[] tempInfos = result[r][t].getObjectID().toIntArray();
		        		String s1 		= ""+tempInfos[tempInfos.length - 1];
		        		int macLimitV 	= (int)((SnmpUnsignedInt) result[r][t].getVariable()).longValue();
		        		
		        		bridgeIndex = Integer.parseInt(s1);
						
						if (bridgeIndex > 384) {
							return true;
						}
						bridgeToMacLimit[bridgeIndex - 1] = macLimitV;
		            }
		        }
			}
			
			return true;
		}
      
        /**
         * The same object as owner; the methods below reach the panel through either.
         */
        private final PvcMgmt pvcMgmt;

        /**
         * Sets the progress bar to ten steps, then reads each bridge's priority into
         * bridgeToPriority at the last OID arc minus 1; an index above 384 ends the read.
         */
        private boolean getPriority() {
            pvcMgmt.statusProgressBar.setValue(10*pvcMgmt.progressStep);
            SnmpVarBind[][] rtvs = null;
            SnmpOID oid1 = new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1");

            SnmpOID[] oids = { oid1 };
            rtvs =(SnmpVarBind [][]) pvcMgmt.snmpUtil.queryValues(oids, null,
                  SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (rtvs != null) {
                for (int i = 0; i < rtvs.length; i++) {
                    for (int j = 0; j < rtvs[i].length; j++) {
                        pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);
                        int oid2[] = rtvs[i][j].getObjectID().toIntArray();
                        String lastArc = ""+oid2[oid2.length-1];
                        int value = (int) ((SnmpInt)rtvs[i][j].getVariable()).longValue();
                        int oidvalue = Integer.parseInt(lastArc);
                        if (oidvalue > 384) return true;
                        pvcMgmt.bridgeToPriority[oidvalue-1] = value; 
                    }
                }
            }

            return true;
        }
        
		/**
		 * Reads MAC profile 1 as the PPPOA MAC, stores it in the shared pppoaMAC field and shows
		 * it in the MAC dialog; with no reply the MAC is empty.
		 */
		public String getPPPOAMAC() {		
			String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
			String mac = "";
			SnmpVar[] response_MAC = (SnmpVar[]) pvcMgmt.snmpUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);
			if (response_MAC != null)
				mac = Ten216(response_MAC[0]);
			pppoaMAC = mac;
			pvcMgmt.setPPPOAMACText.setText(mac);
			return mac;
		}
		
		/**
		 * Formats the bytes as lowercase hex pairs separated by colons; for example the bytes 0,
		 * 26 and 255 give '00:1a:ff'. Adding 256 before the modulo maps Java's signed bytes to
		 * 0..255. An empty value makes the final substring throw.
		 */
		public String Ten216(SnmpVar OctetString) {
			byte[] b = OctetString.toBytes();
			String pppoaMAC = "";

			for (int i = 0, j = 0; i < b.length; i++) {
				int ten = (Integer.parseInt(b[i] + "") + 256) % 256;
				String str;
				int front = ten / 16;
				int back = ten % 16;
				if (front == 10)
					str = pppoaMAC + "a";
				else if (front == 11)
					str = pppoaMAC + "b";
				else if (front == 12)
					str = pppoaMAC + "c";
				else if (front == 13)
					str = pppoaMAC + "d";
				else if (front == 14)
					str = pppoaMAC + "e";
				else if (front == 15)
					str = pppoaMAC + "f";
				else
					str = pppoaMAC + front;
				if (back == 10)
					pppoaMAC = str + "a";
				else if (back == 11)
					pppoaMAC = str + "b";
				else if (back == 12)
					pppoaMAC = str + "c";
				else if (back == 13)
					pppoaMAC = str + "d";
				else if (back == 14)
					pppoaMAC = str + "e";
				else if (back == 15)
					pppoaMAC = str + "f";
				else
					pppoaMAC = str + back;

				pppoaMAC = pppoaMAC + ":";
			}
			return pppoaMAC.substring(0, pppoaMAC.length() - 1);
		}

        /**
         * Reads the port's DSL admin status and the PVC's mux code in one request and returns
         * {admin, mux}, with -1 for a missing reply. A failed request clears go_on, which stops
         * the caller's loop.
         */
        private int[] getAdminStatusAndEncapsType(int neType, int portIndex,
                int vpi, int vci) {
            int[] value = new int[]{-1, -1};
            String[] oid = new String[]{pvcMgmt.ifAdminStatusOid
                    + AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex,
                            neType),
                    pvcMgmt.atmVccAal5EncapsTypeOid
                            + AMAIndexUtil
                                    .getAtmIfIndexByLinePortIndex(portIndex,
                                            neType) + "." + vpi + "." + vci};

            Object objOut = pvcMgmt.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
            if (objOut == null || objOut instanceof SnmpNull) {
                go_on = false;
                return value;
            }

            SnmpVar[] reply = (SnmpVar[]) objOut;
            if (reply[0] != null) {
                value[0] = ((SnmpInt) reply[0]).intValue();
            }
            if (reply[1] != null) {
                value[1] = ((SnmpInt) reply[1]).intValue();
            }
            oid = null;
            reply = null;
            return value;
        }

        /**
         * Copies the occupancy strings into amaIndexEntry. It then completes every PVC from the
         * AAL5 walk with its bridge, EoA and PPPR indexes from the lookup arrays and its admin
         * status and mux from the device. One failed query ends the loop and returns false.
         */
        private boolean getAdminStatusAndEncapsType() {
			if (pvcMgmt.amaIndexEntry==null){
				pvcMgmt.amaIndexEntry = new CCAMAIndexEntry(pvcMgmt.neType);
			}
			pvcMgmt.amaIndexEntry.setNeType(pvcMgmt.neType);
			pvcMgmt.amaIndexEntry.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
			pvcMgmt.amaIndexEntry.setNeName(pvcMgmt.currentManagedObject);
			pvcMgmt.amaIndexEntry.setAal5AllIndex(String.valueOf(pvcMgmt.aal5IfIndexs));
			pvcMgmt.amaIndexEntry.setEoaAllIndex(String.valueOf(pvcMgmt.eoaIfIndexs));
			pvcMgmt.amaIndexEntry.setPpprAllIndex(String.valueOf(pvcMgmt.ppprIfIndexs));
			pvcMgmt.amaIndexEntry.setBridgeAllIndex(String.valueOf(pvcMgmt.bridgeIndexs));
           
        
            int[] value;
            
            for (Iterator iter = pvcMgmt.createdPVCs.iterator(); iter
                    .hasNext();) {

                CCAMAPVC pvc = (CCAMAPVC) iter.next();
                pvc.setBridgeIndex(pvcMgmt.aal5ToBridge[pvc.getAal5IfIndex()
                        - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);
                pvc.setEoaIfIndex(pvcMgmt.aal5ToEoa[pvc.getAal5IfIndex()
                        - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);
                pvc.setPpprIfIndex(pvcMgmt.aal5ToPppr[pvc.getAal5IfIndex()
                        - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);
                value = getAdminStatusAndEncapsType(pvcMgmt.neType,
                        pvc.getPortIndex(), pvc.getVpi(), pvc.getVci());
                
                pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);
                if (!go_on) {
                    pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());
                    return false;
                }
                pvc.setStatus(value[0]);
                pvc.setEncapType(value[1]);
                logger.debug("PVC: " + pvc);

            }
            return true;
        }

        /**
         * Status code of a PVC: 1 when its status is not 1, plus 4 without an EoA ifIndex, 8
         * without an AAL5 ifIndex and 2 without a bridge. For example status 2 with a bridge index
         * of 0 gives 3.
         */
        private int getCurStatus(CCAMAPVC pvc) {
            int statusValue = 0;
            if (pvc.getStatus() == 1) {
                statusValue += 0;
            } else {
                statusValue += 1;
            }
            if (pvc.getEoaIfIndex() == 0) {
                statusValue += 4;
            }
            if(pvc.getAal5IfIndex() == 0)
            {
                statusValue += 8;
			}
            if(pvc.getBridgeIndex() == 0)
            {
                statusValue += 2;
            }

            return statusValue;
        }

        /**
         * Deletes the stored CCAMAPVC records and index entries of this device and page port
         * before sync2DataBase writes new ones; errors are printed and logged.
         */
        private void clearDatabase() {
            try {
                Properties key = new Properties();
                key.setProperty("neName", pvcMgmt.currentManagedObject);
                key.setProperty("neType", String
                        .valueOf(pvcMgmt.neType));
                key.setProperty("amaCascadPort",
                        AMA1011SDChassis.currentPagePort + "");

                Vector vPvcs = pvcMgmt.userStorageAPI
                        .getObjects("CCAMAPVC", key);
                Enumeration enumerator = null;
                if (vPvcs != null && !vPvcs.isEmpty()) {
                    enumerator = vPvcs.elements();

                    CCAMAPVC pvc = null;
                    while (enumerator.hasMoreElements()) {
                        pvc = (CCAMAPVC) enumerator.nextElement();
                        pvcMgmt.userStorageAPI.deleteObject(pvc, pvc.getKey());
                    }

                  
                }

                Vector vIndexEntry = pvcMgmt.userStorageAPI.getObjects(
                        "CCAMAIndexEntry", key);
                if (vIndexEntry != null && !vIndexEntry.isEmpty()) {
                    enumerator = vIndexEntry.elements();

                    CCAMAIndexEntry indexEntry = null;
                    while (enumerator.hasMoreElements()) {
                        indexEntry = (CCAMAIndexEntry) enumerator.nextElement();
                        pvcMgmt.userStorageAPI.deleteObject(indexEntry, indexEntry
                                .getKey());
                    }
                   
                }
               
            } catch (Exception ex) {
                ex.printStackTrace();
                logger.fatal(ex);
            }
        }

        /**
         * Rewrites the database from the table. It starts a new index entry with every index free,
         * stores one CCAMAPVC per row and marks each row's indexes taken in the entry, then stores
         * the entry itself. The entry's strings pass through getCharByIndex for storage and are
         * restored afterwards.
         */
        private void sync2DataBase() {
            clearDatabase();

            try {
                char[] eoaIfIndex = new char[384];
                char[] aal5IfIndex = new char[1152];
                char[] ppprIfIndex = new char[384];
                char[] bridgeIndex = new char[768];

                Arrays.fill(eoaIfIndex, '0');
                Arrays.fill(aal5IfIndex, '0');
                Arrays.fill(ppprIfIndex, '0');
                Arrays.fill(bridgeIndex, '0');

                pvcMgmt.amaIndexEntry = null;
                pvcMgmt.amaIndexEntry = new CCAMAIndexEntry(pvcMgmt.neType,
                		pvcMgmt.currentManagedObject, String.valueOf(ppprIfIndex), String
                                .valueOf(eoaIfIndex), String
                                .valueOf(aal5IfIndex), String
                                .valueOf(bridgeIndex));

                int pvcArraySize = pvcMgmt.tableModel.getRowCount();
                for (int i = 0; i < pvcArraySize; i++) {
                    int aal5IfIndexValue = pvcMgmt.tableModel.getAal5IfIndex(i);

                    CCAMAPVC pvc = new CCAMAPVC();
                    pvc.setAmaCascadPort(AMA1011SDChassis.currentPagePort);

                    pvc.setNeType(pvcMgmt.neType);
                    pvc.setNeName(pvcMgmt.currentManagedObject);
                    pvc.setPortIndex(getPortIndex(i));
                    pvc.setVpi(getVpi(i));
                    pvc.setType(getEoaType(i));
                    pvc.setCvlan(getCVLAN(i));
                    pvc.setSvlan(getSVLAN(i));
                    pvc.setTag(getVLANTag(i));
                    pvc.setPriority(getPriority(i));
                    pvc.setOther(getOther(i));
                    pvc.setVci(getVci(i));
                    pvc.setAal5IfIndex(aal5IfIndexValue);
                    
                    
                    pvc.setEncapType(getEncapsType(i));
                    pvc.setEoaIfIndex(getEoaIfIndex(i));
                    pvc.setPpprIfIndex(getPpprIfIndex(i));
                    pvc.setBridgeIndex(getBridgeIndex(i));                   

                    // The stored status comes from the row's status code through getIntfStatus.
                    pvc.setStatus(getIntfStatus(i));
                    String key = pvc.getKey();
                    pvcMgmt.userStorageAPI.addObject(pvc, key);

                    pvcMgmt.amaIndexEntry.occupyIndexs(aal5IfIndexValue, getEoaIfIndex(i), getPpprIfIndex(i), getBridgeIndex(i));

              }

                String store1 = pvcMgmt.amaIndexEntry.getAal5AllIndex();
                String store2 = pvcMgmt.amaIndexEntry.getEoaAllIndex();
                String store3 = pvcMgmt.amaIndexEntry.getBridgeAllIndex();
               
                pvcMgmt.amaIndexEntry.setAal5AllIndex(pvcMgmt.getCharByIndex(pvcMgmt.amaIndexEntry
                        .getAal5AllIndex()));
                pvcMgmt.amaIndexEntry.setEoaAllIndex(pvcMgmt.getCharByIndex(pvcMgmt.amaIndexEntry
                        .getEoaAllIndex()));
                pvcMgmt.amaIndexEntry.setBridgeAllIndex(pvcMgmt.getCharByIndex(pvcMgmt.amaIndexEntry
                        .getBridgeAllIndex()));
                
                pvcMgmt.amaIndexEntry.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
                pvcMgmt.userStorageAPI.addObject(pvcMgmt.amaIndexEntry, pvcMgmt.amaIndexEntry
                        .getKey());
                pvcMgmt.amaIndexEntry.setAal5AllIndex(store1);
                pvcMgmt.amaIndexEntry.setEoaAllIndex(store2);
                pvcMgmt.amaIndexEntry.setBridgeAllIndex(store3);
                
           
            } catch (Exception ex) {
                ex.printStackTrace();
                logger.fatal(ex);
            }

            
        }
        
        /**
         * Turns each PVC from the AAL5 walk into a row. Priority, VLANs, tag and MAC limit come
         * from the per-bridge arrays when the PVC has a bridge, else 0. The Other text depends on
         * the type: IPoA rows show the IP for their EoA ifIndex and their MAC profile. Priority is
         * stored as text in these rows.
         */
        private void show() {
            String pppoaMAC = getPPPOAMAC();
            Hashtable ipoa = getIP();
            setRowCount(0);
            int priority;
            int cvlanID;
            int svlanID;
            int tag;
            int macLimit;
            String tag1;
           
            
            Iterator pvcIter = pvcMgmt.createdPVCs.iterator();
            Vector row = null;
            CCAMAPVC pvc = null;
            while (pvcIter.hasNext()) {
                row = new Vector();
               
                pvc = (CCAMAPVC) pvcIter.next();
                row.addElement(new Port(pvc.getPortIndex()));
                row.addElement(new Integer(pvc.getVpi()));
                row.addElement(new Integer(pvc.getVci()));
                row.addElement(new Status(pvcMgmt.tableModel.getCurStatus(pvc)));
                row.addElement(new Integer(pvc.getAal5IfIndex()));
                row.addElement(new Integer(pvc.getEoaIfIndex()));
                row.addElement(new Integer(pvc.getBridgeIndex()));
                
                priority = 0;
                cvlanID = 0;
                svlanID = 0;
                macLimit = 0;
                tag = 0;
                tag1="";
                if (pvc.getBridgeIndex()> 0)
                {
                	priority = pvcMgmt.bridgeToPriority[pvc.getBridgeIndex()-1];
                	cvlanID = pvcMgmt.bridgeToCvlanID[pvc.getBridgeIndex()-1];
                	svlanID = pvcMgmt.bridgeToSvlanID[pvc.getBridgeIndex()-1];
                	macLimit = pvcMgmt.bridgeToMacLimit[pvc.getBridgeIndex()-1];
                	tag = pvcMgmt.bridgeTovlanTag[pvc.getBridgeIndex()-1];
                }
                tag1 = "True";
                if (tag==0)
                {tag1 = "False";
                }
				
                // The EoA ifIndex range picks the row type. Above 2169 is IPoA, 1701 to 2169 is
                // PPPoA, and everything else is EoA.
                if (pvc.getEoaIfIndex() > 2169)/*IPOA*/
                {
                	row.addElement("IPOA");
                	row.addElement(priority+"");
                	row.addElement(cvlanID+"/"+svlanID);
                	row.addElement(tag1);
                	String ipoaMAC = getIPOAMAC(pvc.getEoaIfIndex());
                	row.addElement("IP:"+ipoa.get(new Integer(pvc.getEoaIfIndex()))+"; "+ipoaMAC);
                }
                else if (pvc.getEoaIfIndex() > 1700) /*PPPOA*/
                {
                	row.addElement("PPPOA");
                	row.addElement(priority+"");
                	row.addElement(cvlanID+"/"+svlanID);
                	row.addElement(tag1);
                	row.addElement("MAC="+pppoaMAC);
                		
                }
                else
                {	
	                row.addElement("EOA");
	                row.addElement(priority+"");
	            	row.addElement(cvlanID+"/"+svlanID);
	            	row.addElement(tag1);
	                row.addElement("Mux="+new EncapsType(pvc.getEncapType())+"; MAC limit="+macLimit);
                }
                row.addElement(new Integer(pvc.getPpprIfIndex()));
                
                addRow(row);
            }
            pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());
        }
        
        
        
        /**
         * Reads the MAC profile number for the IPoA EoA ifIndex, then that profile's MAC. It
         * returns 'MAC=' and the hex text, or an empty string when either read gives nothing.
         */
        private String getIPOAMAC(int ifIndex)  
        {
        	String EOA_ATMVCC_ALLOC = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3."+ifIndex;
        	String IPOA_MAC = "";
        	
        	
        	SnmpVar[] response_IPOA = (SnmpVar[]) pvcMgmt.snmpUtil.queryValues(EOA_ATMVCC_ALLOC, null,
                    SNMPUtil.QUERY_TYPE_MULTI);
        	int Spppoa = 0;
        	if (response_IPOA != null)
        	{
        		Spppoa = ((SnmpInt)response_IPOA[0]).intValue();    
        		EOA_ATMVCC_ALLOC = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+Spppoa;
                SnmpVar[] response_MAC_I = (SnmpVar[]) pvcMgmt.snmpUtil.queryValues(EOA_ATMVCC_ALLOC, null,
                        SNMPUtil.QUERY_TYPE_MULTI);
                if (response_MAC_I!=null)
                	IPOA_MAC = "MAC="+Ten216(response_MAC_I[0]);
        	}
        	return IPOA_MAC;
        }
        
        /*
         * Get the IP
         */      
        private Hashtable getIP()
        {
        	// Maps each route entry's second value, when above 2100, to the IP in its first value,
        	// so show can find an IPoA row's address by EoA ifIndex.
        	Hashtable HT_IPOA= new Hashtable();
        	String[] oid = { ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4", ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5" };
        	Object temp = pvcMgmt.snmpUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	if ((temp != null) && !(temp instanceof SnmpNull))
        	{
            SnmpVarBind[][] temparr = (SnmpVarBind[][]) temp;
            int sp=0;
            String IP="";
        	for (int i = 0; i < temparr.length; i++) {
        		if (i%5==0) 
        			pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);        		
        		sp = ((SnmpInt)temparr[i][1].getVariable()).intValue();
        		IP = ((SnmpIpAddress)temparr[i][0].getVariable()).toString(); 
        		if(sp>2100)
        			HT_IPOA.put(new Integer(sp), IP);
        	}
        	}
        	pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);
        	return HT_IPOA;
        }
        
        
     /**
      * Reads each bridge's cVLAN into bridgeToCvlanID by bridge index; like the other per-bridge
      * reads it stops at an index above 384.
      */
     private boolean getCVLAN() {//得到所有bridge對應的cvlan表格
         SnmpVarBind tmpVB[][]=null;
         SnmpOID oid = new SnmpOID(".1.3.6.1.2.1.17.7.1.4.5.1.1");
         SnmpOID[] tmpOI={oid};
              tmpVB=(SnmpVarBind[][])owner.snmpUtil.queryValues(tmpOI,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
              if (tmpVB != null){                  
                  for (int i = 0;i<tmpVB.length ; i++) {
                      for (int j=0;j<tmpVB[i].length ;j++ ) {
                          owner.statusProgressBar.setValue(owner.statusProgressBar.getValue() + owner.progressStep);
                          String prefix ="";
                          int[] tmpint = tmpVB[i][j].getObjectID().toIntArray(); 
                          prefix+=tmpint[tmpint.length-1];                          
                          String t= prefix;
                          SnmpGauge value1 = (SnmpGauge)tmpVB[i][j].getVariable();                          
                          int tag=(int)value1.longValue();                        
                          int index = Integer.parseInt(t);
                          if(index>384) return true;
                          owner.bridgeToCvlanID[index-1] = tag;                                                 
                      }
                  }
              }
          return true;
     }
     /**
      * Same read for the sVLAN into bridgeToSvlanID.
      */
     private boolean getSVLAN() {//得到所有bridge對應的svlan表格
         SnmpVarBind tmpVB[][]=null;
         SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2");
         SnmpOID[] tmpOI={oid};
             tmpVB=(SnmpVarBind[][])owner.snmpUtil.queryValues(tmpOI,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (tmpVB != null){                
                for (int i = 0;i<tmpVB.length ; i++) {
                    for (int j=0;j<tmpVB[i].length ;j++ ) {
                        owner.statusProgressBar.setValue(owner.statusProgressBar.getValue() + owner.progressStep);
                        String prefix ="";
                        int[] tmpint = tmpVB[i][j].getObjectID().toIntArray();
                        prefix+=tmpint[tmpint.length-1];
                        String t= prefix;
                        SnmpGauge value1 = (SnmpGauge)tmpVB[i][j].getVariable();
                        int tag=(int)value1.longValue();
                        int index = Integer.parseInt(t);
                        if(index>384) return true;
                        owner.bridgeToSvlanID[index-1] = tag;
                    }
                }
            }
         return true;
    }
     /**
      * Reads the two member lists of every VLAN into a map from VLAN index to 'tag,|untag,'. It
      * then sets each bridge's tag flag with the single or double mode helper.
      */
     private void getVLANTag() {
      //存儲先分別獲得每種VLAN對應的tagbridge和untabridge，然後再根據這個table來分別得到每個bridge屬於的vlanTag tagged|untag
         Hashtable vlanTag2tagBridge = new Hashtable();
         String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"};
          SnmpVarBind[][] tmpVB2 = (SnmpVarBind[][]) owner.snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_ROWS);          
              for (int i = 0; tmpVB2 != null && i < tmpVB2.length; i++) {
                  if(i%5==0) {
                      owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                                   + owner.progressStep);
                  }                  
                  int[] tmpint = tmpVB2[i][0].getObjectID().toIntArray();
                  String t = "";
                  t += tmpint[tmpint.length - 1];
                  int vlantag = Integer.parseInt(t);
                  String tag = new VlanBridges(tmpVB2[i][0]).getBridgesString();
                  String untag = new VlanBridges(tmpVB2[i][1]).getBridgesString();
                  vlanTag2tagBridge.put(new Integer(vlantag), tag+",|"+untag+",");               
        
              }
              owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                                   + owner.progressStep);
        if(vlanmode.equals("SINGLE")){
            getVLANTagInSingle(vlanTag2tagBridge);
        }else{
            getVLANTagInDouble(vlanTag2tagBridge);
            }
        owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                    + owner.progressStep);
     }
     
     /**
      * For each bridge in use, looks up its cVLAN's lists. The flag is 1 when the bridge is in the
      * tag list but not in the untag list, else 0, and a VLAN missing from the map gives empty
      * lists. For example tag '3,5' and untag '5' give bridge 3 the flag 1 and bridge 5 the flag
      * 0.
      */
     private void getVLANTagInSingle(Hashtable vlanTag2tagBridge) {
                    for (int i=1;i<385;i++ ) {
                        if(owner.bridgeIndexs[i-1]=='1'){
                           int cvlan =owner.bridgeToCvlanID[i-1];                       
                           String tmpstr=",|,"; 
                           try {
                              tmpstr=vlanTag2tagBridge.get(new Integer(cvlan)).toString();
                           }
                           catch (Exception ex) {                           
                           }                        
                           StringTokenizer st = new StringTokenizer(tmpstr,"|");
                           String tag=st.nextToken();
                           String untag= st.nextToken();
                           tag=","+tag+",";
                           untag=","+untag+",";
                           int a = 0;                           
                           if(tag.indexOf(","+i+",")>=0&&untag.indexOf(","+i+",")<0){
                               a=1;
                           }
                          
                           owner.bridgeTovlanTag[i-1]=a;
                        }
                    } 
     }
     /**
      * Same test, but each bridge's VLAN is first read from the sVLAN/cVLAN mapping entry, one
      * query per bridge; any failure for a bridge sets its flag to 0.
      */
     private void getVLANTagInDouble(Hashtable vlanTag2tagBridge) { 
                  Vector tmpoi = new Vector(); 
                  Vector index = new Vector();
                  for (int i=1;i<385;i++ ) {
                      if(owner.bridgeIndexs[i-1]=='1'){
                          int cvlan =owner.bridgeToCvlanID[i-1]; 
                          int svlan =owner.bridgeToSvlanID[i-1]; 
                          tmpoi.add(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan);    
                          index.add(i+"");
                      }
                 }      
                    
        owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                               + owner.progressStep); 
        String[] soi = new String[tmpoi.size()];        
        for (int i=0;i<tmpoi.size();i++) {
            soi[i] = tmpoi.get(i)+""; 
        }             
    SnmpVar[] tmp = queryDataInSometimes(soi);
    for (int i=0;i<tmp.length ;i++ ) {
        if(i%5==0) {
            owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                         + owner.progressStep);
        }
        int n = Integer.parseInt(index.get(i)+"");
        try { 
        int cvlan = (int)((SnmpGauge)tmp[i]).longValue();
        String tmpstr=vlanTag2tagBridge.get(new Integer(cvlan)).toString();
        StringTokenizer st = new StringTokenizer(tmpstr,"|");
        String tag=st.nextToken();
        String untag= st.nextToken();
        tag=","+tag+",";
        untag=","+untag+",";
        int a = 0;                   
        if(tag.indexOf(","+n+",")>=0&&untag.indexOf(","+n+",")<0){
            a=1;
        } 
        owner.bridgeTovlanTag[n-1]=a;
        }catch (Exception e) {
             owner.bridgeTovlanTag[n-1]=0;
        } 
    } 
     }  
      /**
       * Queries each OID on its own through snmpUtil1 and returns the replies in the same order as
       * the OIDs.
       */
      private SnmpVar[] queryDataInSometimes(String[] oid) {
          int n=oid.length;
           int count=n;
           SnmpVar[] ret = new SnmpVar[count];
          int rest=n/ 10;   
          if(n% 10!=0) {
              rest++;
              }               
          for (int i = 0; i < count; i++) {
              if(i%5==0) {
                  owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                                 + owner.progressStep);
              }
              ret[i] = (SnmpVar) owner.snmpUtil1.queryValues(oid[i]);
                         
          }
               
          return ret;
      }

    }

    public void batPPPOARB_actionPerformed(ActionEvent ae) {
        batMuxCB.setEnabled(false);
        batEOAMACLSP.setEnabled(false);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelPvcCmb.setEnabled(true);
    }

    /**
     * Builds the MAC dialog once and reuses it; each opening first reads the current MAC from the
     * device into the text field.
     */
    public void pppoaMACBtn_actionPerformed(ActionEvent ae) {
        if (pppoamacDlg == null) {
            pppoamacDlg = new JDialog(UIUtil.getFrame(this), "Set PPPOA MAC", true);
            Dimension scdim = Toolkit.getDefaultToolkit().getScreenSize();
            pppoamacDlg.setLocation(new Point((scdim.width / 2 - pppoamacDlg.getSize().width) / 2,
                                              (scdim.height / 2 - pppoamacDlg.getSize().height) / 2));
            pppoamacDlg.setSize(400, 300);
            pppoamacDlg.setModal(true);
            pppoamacDlg.getContentPane().add(setPPPOAMACPanel, BorderLayout.CENTER);
            pppoamacDlg.setResizable(false);
            UIUtil.setAllComponentFont(setPPPOAMACPanel);
        }

        String mac = getPPPOAMAC();
        setPPPOAMACText.setText(mac);
        pppoamacDlg.setVisible(true);
    }
    
    /**
     * Panel version of the MAC read. It reads MAC profile 1 through snmpUtil, keeps 'abcd' when
     * there is no reply, and stores and shows the result like the model's version.
     */
    public String getPPPOAMAC() {
        String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
        String mac = "abcd";
        SnmpVar[] value = (SnmpVar[]) snmpUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);
        if (value != null) {
        	mac = Ten216(value[0]);
        }
        pppoaMAC = mac;
        setPPPOAMACText.setText(mac);
        return mac;
    }
    
    /**
     * Same hex formatting as the model's Ten216, appending to the string directly.
     */
    public String Ten216(SnmpVar var){
    	byte[] b=var.toBytes();
    	String s="";
    	for(int i=0;i<b.length;i++){
    		byte c=b[i];
    		int d=Integer.parseInt(c+"");
    		int f=(d+256)%256;
    		int x=f/16;
    		int y=f%16;
    		if(x==10)
    			s+="a";
    		else if(x==11)
    			s+="b";
    		else if(x==12)
    			s+="c";
    		else if(x==13)
    			s+="d";
    		else if(x==14)
    			s+="e";
    		else if(x==15)
    			s+="f";
    		else
    			s+=x;
    		if(y==10)
    			s+="a";
    		else if(y==11)
    			s+="b";
    		else if(y==12)
    			s+="c";
    		else if(y==13)
    			s+="d";
    		else if(y==14)
    			s+="e";
    		else if(y==15)
    			s+="f";
    		else
    			s+=y;
    		s+=":";
    	}
    	return s.substring(0, s.length()-1);
    }

    /**
     * Replaces the PPPOA MAC. configAction 3 makes setResult report the outcome. Through snmpUtil1
     * it writes 6 to profile 1's status, the step labeled 'delete pppoa mac', then through
     * snmpUtil it writes the new MAC with status 4. The dialog closes without waiting for the
     * result.
     */
    public void OK_PPPOAMAC_actionPerformed(ActionEvent ae) {
        try {
            configAction = 3;
            String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1";
            snmpUtil1.setValues(oid, new SnmpInt(6), "delete pppoa mac");
            String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1",
                                          ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1"};
            SnmpVar[] vars = new SnmpVar[] {new SnmpAskeyBits(setPPPOAMACText.getText()),
                                            new SnmpInt(4)};
            snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "set pppoa mac");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pppoamacDlg.setVisible(false);
    }

    public void Cancel_PPPOAMAC_actionPerformed(ActionEvent ae) {
        pppoamacDlg.setVisible(false);
    }
    
    //內部類：針對vpi文本框的校驗檢查
    private static class VpiInputVerifier extends InputVerifier {
        private final PvcMgmt owner;
        private VpiInputVerifier(PvcMgmt owner) {
    		this.owner = owner;
    	}
        /**
         * Accepts only whole numbers from 0 to 255; empty or non-numeric text fails.
         */
        public boolean verify(JComponent input) {
            String str = ((JTextField) input).getText();
            if(str == null || str.length() == 0) return false;
            int num = -1;
            try {
                num = Integer.parseInt(str);
            }
            catch (NumberFormatException ex) {
                return false;
            }
            if (num < 0 || num > 255) return false;
            return true;
        }
    }
    
    private static class VciInputVerifier extends InputVerifier {
        private final PvcMgmt owner;
        private VciInputVerifier(PvcMgmt owner) {
            this.owner = owner;
        }
        /**
         * Accepts only whole numbers from 1 to 65535; empty or non-numeric text fails.
         */
        public boolean verify(JComponent input) {
            String str = ((JTextField) input).getText();
            if(str == null || str.length() == 0) return false;
            int num = -1;
            try {
                num = Integer.parseInt(str);
            }
            catch (NumberFormatException ex) {
                return false;
            }
            if (num < 1 || num > 65535) return false;
            return true;
        }
    }
    /**
     * Applies the batch bridge, MAC limit and priority settings port by port from the saved batch
     * fields, then adds all batch bridges to the cVLAN with setVlanTagInSingle. setResult calls
     * run directly, so it runs on the caller's thread. Errors are swallowed.
     */
    class VLANThread implements Runnable {
        public void run() {            
            try{
                    int start = vlanstart;
                    int end = vlanend; 
                    String mode = vlantype;
                    Vector vlanbridges = vlanbridgeV;//獲取批量Vlan中每個vlan對應的綁定的vlan-bridge對象                                       
                    Vector vlaneoas = vlaneoaV;
                    int counts = end - start + 1;  //獲取所要配置的vlan的總數
                    Vector singletagBridgeIndex = new Vector(); 
                    //獲取所有配置的vlan中獲取單vlan Config時所需的TagBridge,Untagbridge
                    int m=0;
                    for ( ; m < vlanbridges.size(); m++) {//獲得所有要配置的vlan中得到打tag的Bridge號
                        Vector vector=(Vector)vlanbridges.get(m);
                        for (int j=0; j < vector.size(); j++) {
                            singletagBridgeIndex.add(vector.get(j));
                        }
                    }                  
                    // counts covers vlanstart to vlanend, so entry m1 of the saved lists belongs
                    // to port vlanstart + m1.
                    for (int m1=0; m1 < counts ; m1++) {
                        bridgeconfigVec = (Vector)vlanbridges.get(m1);
                        eoaconfigVec =(Vector)vlaneoas.get(m1);
                        setMACLimitandPriorityForBatch(mode,m1+start,m1+start);
                    }                    
                    setVlanTagInSingle(singletagBridgeIndex);                    
                }
                catch(Exception ex){
                            }                   
                             
           }
      }
 }
