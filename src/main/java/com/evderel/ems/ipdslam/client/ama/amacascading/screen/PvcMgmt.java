package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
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

public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener,
		ParameterChangeListener,

		PropertyChangeListener, ConfigResultListener {
	private static final Logger logger = AskeyLogger.getLogger(PvcMgmt.class.getName());

	/**
	 * Both flags start false, so no MAC-profile creation and no PVC configuration is in progress
	 * when the panel is built.
	 */
	private boolean isCreateMacProfile = false;
	private boolean isConfigPvc = false;
	private boolean wait = true;
	public String vlantype = "";
	/**
	 * Default port range 1..48 matches TOTAL_ADSL, one entry per ADSL port; keep vlanend no larger
	 * than TOTAL_ADSL.
	 */
	public int vlanstart = 1;
	public int vlanend = 48;
	public Vector vlanbridgeV = new Vector();
	public Vector vlaneoaV = new Vector();
	/**
	 * These CONFIG_ defaults are static, so every PvcMgmt instance reads and writes the same
	 * values; a change made through one panel is seen by all others in the same class loader.
	 */
	public static int CONFIG_cvlan = 1;
	public static int CONFIG_svlan = 1;
	public static int CONFIG_priority = 1;
	public static int CONFIG_maclimit = 1;
	public static String CONFIG_vlantag = "False";
	public static String CONFIG_ipoaip = "";
	public static String CONFIG_ipoamac = "";
	public static String CONFIG_eoatype = "";
	public static String vlanmode = "";
	/**
	 * Static counter shared by all instances, not reset per panel; clear it explicitly before
	 * counting a new batch.
	 */
	public static int createCountInEOA = 0;
	public static String ipaddress = "0.0.0.0";
	Vector eoaconfigVec = new Vector();
	Vector bridgeconfigVec = new Vector();
	private static String pppoaMAC = "";

	private Applet applet = null;
	private UserStorageAPI userStorageAPI = null;
	private boolean running = false;

	private CommitDialog commitDialog = null;
	private boolean registered = false;

	/**
	 * Port count of the card; 48 ports gives valid port numbers 1..48.
	 */
	public final int TOTAL_ADSL = 48;

	/**
	 * Action codes 1..3 are distinct so they can be told apart in a switch; LINK_UP is 1,
	 * LINK_DOWN 2 and LINK_TEST 3.
	 */
	public static final int LINK_UP = 1;// this is for perform link up action
	public static final int LINK_DOWN = 2;
	public static final int LINK_TEST = 3;

	// This is storage table name for PVC in User Level.
	private static final String storageTableName = "CCAMAPVC";
	// This oid to get VPI/VCI
	private static final String[] OIDS_VPIVCI = {
			".1.3.6.1.4.1.3646.1300.8.1.1.5.1.2.", // vpi oid
			".1.3.6.1.4.1.3646.1300.8.1.1.5.1.3." }; // vci oid

	/**
	 * Thirteen column headers; any table model that indexes columns by position depends on this
	 * order and count, so add or remove a header only together with the matching column data.
	 */
	private static final String columnNames[] = { "Port", "VPI", "VCI",
			"Status", "AAL5IfIndex", "EoaIfIndex", "BridgeIndex", "Type",
			"Priority", "c/sVLAN ID", "VLAN Tag", "Other", "PPPr/IPOA Index" };

	/**
	 * Entries are read by position, so the order ifAdminStatus, encapsulation type, VCC status,
	 * MAC limit, service IP address must stay fixed; inserting an OID in the middle shifts every
	 * later index.
	 */
	private static final String[] OIDS_STATUS = {
			".1.3.6.1.2.1.2.2.1.7.", // ifAdminStatus
			".1.3.6.1.2.1.37.1.7.1.11.", // atmVccAal5EncapsTyp
			".1.3.6.1.2.1.37.1.7.1.13.", // atmVccStatus
			".1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.", // gsvEoaConfigMaxUniMacAddressLimit 
			".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
			// gsvPpprServiceIPAddress
	};

	// This oid to get aal5 Index through AAL5 VPI VCI
	private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
	// This oid to get EoA/PPPr-IPoA through VCI Index
	private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
	private String gsvIPoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2.";
	private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";

	// This oid ( to enable and disable the atm interface by PVC number)
	private String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7.";
	// This oid ( to get the Encapsation Type(ENCAPS TYPE:ETHERNET BRIDGE(3),
	// ETHERNET ROUTER(6) FCS appended) )
	private String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";

	/*
	 * indexs map Aal5ToEoa, Aal5ToPppr and EoaToAal5 is AM, read only.
	 * Aal5ToBridge is AMA, read only. BridgeToMacLimit, BridgeToPriority,
	 * BridgeToCvlanID, BridgeToCvlanID and BridgeToSvlanID is AMA, read/write.
	 */
	private int[] aal5ToEoa = null;// AAL5 index to EoA/IPoA/PPPoA index
	/**
	 * Each map array is indexed by the source interface index and holds the target index; null
	 * until it is filled.
	 */
	private int[] aal5ToPppr = null;// AAL5 index to PPPr index
	private int[] aal5ToBridge = null;// AAL5 index to bridge index
	private int[] eoaToAal5 = null;// EoA/IPoA/PPPoA index to AAL5 index

	private int[] bridgeToMacLimit = null;
	private int[] bridgeToPriority = null;
	private int[] bridgeToCvlanID = null;
	private int[] bridgeToSvlanID = null;
	private int[] bridgeTovlanTag = null;
	

	/**
	 * Index sets are held as char arrays, so each entry is an unsigned 16-bit value from 0 to
	 * 65535.
	 */
	private char[] aal5IfIndexs = null;// saved the indexs of AAL5 interface,
										// associated with table shown PVC port
										// and port
	private char[] eoaIfIndexs = null; // EoA and bridge interface indexs are
										// not same
	private char[] ppprIfIndexs = null;// indexs of PPPr interface
	private char[] eoaIfIndexsIPOA = null;
	private char[] eoaIfIndexsPPPOA = null;
	private char[] bridgeIndexs = null;// bridge index, that mean bridge

	private Vector createdPVCs = null;// Vector to save PVC info showed in
										// mangement panel

	private Vector pvcsNeed2Delete = null;

	/**
	 * Unlike the other PVC vectors this one is created eagerly, so it is never null after
	 * construction.
	 */
	private Vector pvcsNeed2Add = new Vector();

	private Vector pvcSuccessAdded = null;

	private Vector pvcSuccessDelete = null;

	private Vector pvcFailed = null;

	private CCAMAIndexEntry amaIndexEntry = null;

	private int encapsType = -1;

	/**
	 * Request kinds ADD, DELETE and SETMAC take distinct values 1, 2 and 3; OtherConfig is 0, so a
	 * zero configAction means none of these.
	 */
	private final int ADD = 1;

	private final int DELETE = 2;

	private final int SETMAC = 3;

	public static final String CONFIGURE_TASK_NAME = "PVCConfiguration";

	public static final String CFG_FRAME_TITLE = "PVC Configuration";

	public static final String CONFIGURE_RESULT_TITLE = "PVC Configuration Result";

	public static final String VPI_INPUT_ERROR = "Error:VPI Input Error (0...255)";

	public static final String VCI_INPUT_ERROR = "Error:VCI Inpur Error (1...65535)";

	/**
	 * Initial value of configAction, meaning no add, delete or MAC-set action is pending.
	 */
	private final int OtherConfig = 0;

	// for configAction
	private int configAction = OtherConfig;

	// Snmp Request Type
	private int neType = 4;

	JDialog pppoamacDlg;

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

	private Hashtable portRefreshList = new Hashtable();

	private Hashtable portMapCfgOidsList = new Hashtable();

	private Vector configPorts = new Vector();

	private int currentConfIndex;

	/**
	 * Limit of one: timeoutcount is meant to be compared with this, so a single timeout reaches
	 * the limit.
	 */
	private static final int TIMEOUTCOUNT = 1;

	private int timeoutcount = 0;

	private int failcount = 0;

	FlowLayout flowLayout3 = new FlowLayout();

	BorderLayout borderLayout8 = new BorderLayout();

	Border border1;

	private String currentManagedObject;

	private ConfigResultPanel resultPanel;

	BorderLayout borderLayout6 = new BorderLayout();

	/**
	 * Set of bridge indexes that are already members of a VLAN; it is kept only in memory and not
	 * stored.
	 */
	private HashSet bridgeInVLAN;// the bridgeIndex that already in a

	// VLAN(*********did not need persistent)
	private int BAR_MAX_VALUE = 1920;

	// progress bar ranging from 1 to BAR_MAX_VALUE
	JProgressBar statusProgressBar = new JProgressBar(1,
			BAR_MAX_VALUE);

	/**
	 * Amount added to the progress bar per completed step; with the default of 1, a full bar needs
	 * 1920 steps.
	 */
	private int progressStep = 1;

	JLabel batchPanelEncapLbl = new JLabel();

	JComboBox batMuxCB = new JComboBox();

	JLabel jLabel1 = new JLabel();

	/**
	 * C-VLAN and S-VLAN spinners accept 1..4095 and start at 1; this matches the static
	 * CONFIG_cvlan and CONFIG_svlan defaults of 1.
	 */
	NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");

	JLabel jLabel2 = new JLabel();

	NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");

	JLabel jLabel3 = new JLabel();

	/**
	 * Priority spinner allows 0..7, eight levels.
	 */
	NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 7, 1, "");

	JLabel jLabel4 = new JLabel();

	/**
	 * MAC limit spinner allows 0..16 and starts at 0, while the static CONFIG_maclimit default is
	 * 1, so the two initial values differ.
	 */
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
	 * Idempotent: calling stop() while already stopped returns at once, so callers need not track
	 * state; it only clears the flag and releases nothing else.
	 */
	public void stop() {
		if (!running) {
			return;
		}
		running = false;
	}

	/**
	 * Idempotent counterpart of stop(): a second start() while running is a no-op, so repeated
	 * calls cannot double any start-up effect.
	 */
	public void start() {
		if (running) {
			return;
		}
		running = true;
	}
}
