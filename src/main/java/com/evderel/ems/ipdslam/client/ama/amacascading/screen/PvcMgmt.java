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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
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
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import javax.swing.JOptionPane;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
import java.util.Collections;
import javax.swing.table.DefaultTableModel;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import com.adventnet.management.config.ConfigResultEvent;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import javax.swing.SwingUtilities;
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

/**
 * Implements the listener interfaces so that one instance receives table row selection
 * (valueChanged), parameter changes, the boolean property that switches the screen on or off
 * (propertyChange) and SNMP configuration results for snmpUtil (setResult).
 */
public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener,
		ParameterChangeListener,

		PropertyChangeListener, ConfigResultListener {
	private static final Logger logger = AskeyLogger.getLogger(PvcMgmt.class.getName());

	/**
	 * True only while setIPOAMAC waits for its MAC profile SET; setResult then just clears wait
	 * and returns, so that result is never counted as a port step of a running add or delete.
	 */
	private boolean isCreateMacProfile = false;
	/**
	 * True around the SET that configNextPort sends for one port, so that setResult releases the
	 * waiting loop for that port before it does its bookkeeping.
	 */
	private boolean isConfigPvc = false;
	/**
	 * Handshake flag polled every 250 ms by waitForResponce. Callers set it to true right before a
	 * SET, and setResult sets it to false when the answer arrives; if no answer comes the wait
	 * ends at SNMPUtil.CONFIGTASK_TIME_OUT.
	 */
	private boolean wait = true;
	/**
	 * Type ("EOA", "IPOA" or "PPPOA") of the last batch add whose first port was sent without an
	 * exception; VLANThread and setvlanTh read it together with vlanstart and vlanend.
	 */
	public String vlantype = "";
	/**
	 * First and last port of that batch; the defaults cover all 48 ports until a batch add
	 * replaces them.
	 */
	public int vlanstart = 1;
	public int vlanend = 48;
	/**
	 * One element per configured port of the last batch, in port order: each element is the vector
	 * of bridge indexes (as strings) that processConfPort collected for that port. createBridge
	 * and VLANThread pick a port's vector by its position in configPorts.
	 */
	public Vector vlanbridgeV = new Vector();
	/**
	 * Parallel to vlanbridgeV: for each port, the EoA if-indexes in the same order as its bridges,
	 * so element i of a bridge vector and element i of the matching EoA vector belong to the same
	 * PVC.
	 */
	public Vector vlaneoaV = new Vector();
	/**
	 * The CONFIG_* values are copied from the add dialogs by the OK handlers and read later by
	 * setMACLimitandPriority, setMACLimitandPriorityForBatch and the VLAN helpers. They are
	 * static, so every instance of this screen shares them.
	 */
	public static int CONFIG_cvlan = 1;
	public static int CONFIG_svlan = 1;
	public static int CONFIG_priority = 1;
	public static int CONFIG_maclimit = 1;
	/**
	 * Holds "True" or "False"; the VLAN helpers only test whether it starts with "T".
	 */
	public static String CONFIG_vlantag = "False";
	public static String CONFIG_ipoaip = "";
	public static String CONFIG_ipoamac = "";
	public static String CONFIG_eoatype = "";
	// 区分是SINGLE 还是 DOUBLE
	public static String vlanmode = "";
	/**
	 * Free PVC slots on the port last shown by initConfPanel, computed as 8 minus the number of
	 * PVCs already on that port; for example 5 existing PVCs give 3.
	 */
	public static int createCountInEOA = 0;
	public static String ipaddress = "0.0.0.0";
	/**
	 * Rebuilt by each processConfPort call for one port: the EoA if-index of each new PVC as a
	 * string. The bridge and VLAN steps later load a stored per-port vector into this field before
	 * they run, so it always has to be read together with bridgeconfigVec.
	 */
	Vector eoaconfigVec = new Vector();
	/**
	 * Bridge indexes of the same PVCs as eoaconfigVec, in the same order; setVlanTagInSingle(),
	 * setVlanTagInDouble and the bridge SETs all walk this vector.
	 */
	Vector bridgeconfigVec = new Vector();
	/* PPPoA MAC address shown in the add dialogs.*/
	private static String pppoaMAC = "";

	/**
	 * Null when the screen runs as an application; getParameter then uses Utility.getParameter and
	 * finally the built-in defaults.
	 */
	private Applet applet = null;
	private UserStorageAPI userStorageAPI = null;
	private boolean running = false;

	/**
	 * A new CommitDialog is created on every commit call and kept here.
	 */
	private CommitDialog commitDialog = null;
	private boolean registered = false;

	/**
	 * Matches the 48 ports used for the port combos and for the rows of portTable.
	 */
	public final int TOTAL_ADSL = 48;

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
	 * Column order of the main table; the model getters read cells by position: 0 Port, 1 VPI, 2
	 * VCI, 3 Status, 4 AAL5 if-index, 5 EoA if-index, 6 bridge index, 7 type, 8 priority, 9 the
	 * "cvlan/svlan" text, 10 tag text, 11 Other text and 12 PPPr index. Changing the order
	 * requires changing every getter in VpiVciTableModel.
	 */
	private static final String columnNames[] = { "Port", "VPI", "VCI",
			"Status", "AAL5IfIndex", "EoaIfIndex", "BridgeIndex", "Type",
			"Priority", "c/sVLAN ID", "VLAN Tag", "Other", "PPPr/IPOA Index" };

	/**
	 * Read by queryStatus: entry 0 gets the DSL if-index appended, entries 1 and 2 get
	 * atmIfIndex.vpi.vci, entry 3 gets the EoA if-index and entry 4 the bridge index, and all five
	 * are fetched in one request.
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
	/**
	 * Same column that getEOAIfIndexInIPOA walks through a literal OID string without the trailing
	 * dot.
	 */
	private String gsvIPoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2.";
	/**
	 * Walked by getBridgeIndex: the last OID part is the bridge index and the value is the EoA
	 * if-index attached to that bridge port.
	 */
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
	 * Every AAL5-keyed array is indexed by the AAL5 if-index minus
	 * AMAIndexUtil.getMinAal5IfIndex(neType), and init sizes them 384.
	 */
	private int[] aal5ToPppr = null;// AAL5 index to PPPr index
	private int[] aal5ToBridge = null;// AAL5 index to bridge index
	/**
	 * Sized 1152 in init, as three blocks of 384: plain EoA indexes from the device minimum, IPoA
	 * indexes from slot 384 (offset 2170) and PPPoA indexes from slot 768 (offset 1785).
	 * getEOAIfIndex, the IPoA and PPPoA walkers and getBridgeIndex must all use the same offsets.
	 */
	private int[] eoaToAal5 = null;// EoA/IPoA/PPPoA index to AAL5 index

	/**
	 * The bridgeTo* arrays hold per-bridge values read by refreshAll, indexed by bridge index
	 * minus 1 for bridges 1 to 384; show reads them to fill the priority, VLAN id, MAC limit and
	 * tag columns, and uses 0 for PVCs without a bridge.
	 */
	private int[] bridgeToMacLimit = null;
	private int[] bridgeToPriority = null;
	private int[] bridgeToCvlanID = null;
	private int[] bridgeToSvlanID = null;
	/**
	 * 1 when the bridge is a tagged member of its VLAN, 0 otherwise; set by getVLANTagInSingle or
	 * getVLANTagInDouble, depending on vlanmode.
	 */
	private int[] bridgeTovlanTag = null;
	

	/**
	 * Filled with '0' by init and set to '1' for each AAL5 if-index found by getAAL5IfIndex;
	 * getAdminStatusAndEncapsType copies it into amaIndexEntry as a string.
	 */
	private char[] aal5IfIndexs = null;// saved the indexs of AAL5 interface,
										// associated with table shown PVC port
										// and port
	private char[] eoaIfIndexs = null; // EoA and bridge interface indexs are
										// not same
	private char[] ppprIfIndexs = null;// indexs of PPPr interface
	private char[] eoaIfIndexsIPOA = null;
	private char[] eoaIfIndexsPPPOA = null;
	/**
	 * '1' at bridge index minus 1 for every bridge port read by getBridgeIndex; getVLANTagInSingle
	 * and getVLANTagInDouble only look at bridges marked here.
	 */
	private char[] bridgeIndexs = null;// bridge index, that mean bridge

	/**
	 * Filled with one CCAMAPVC per AAL5 row by getAAL5IfIndex during refreshAll, completed with
	 * indexes, status and encapsulation by getAdminStatusAndEncapsType and turned into table rows
	 * by show.
	 */
	private Vector createdPVCs = null;// Vector to save PVC info showed in
										// mangement panel

	private Vector pvcsNeed2Delete = null;

	/**
	 * Every CCAMAPVC built by processConfPort for the current add; getFailedPVC looks entries up
	 * here by AAL5 if-index during the partial refresh, and endConfig and beginConfig clear it.
	 */
	private Vector pvcsNeed2Add = new Vector();

	private Vector pvcSuccessAdded = null;

	private Vector pvcSuccessDelete = null;

	private Vector pvcFailed = null;

	/**
	 * Keeps the used AAL5, EoA, PPPr and bridge indexes of this device. processConfPort takes new
	 * indexes from it, refresh loads it from storage, getAdminStatusAndEncapsType fills it after a
	 * device walk, and sync2DataBase rebuilds it from the table.
	 */
	private CCAMAIndexEntry amaIndexEntry = null;

	/**
	 * Encapsulation chosen in the Mux combo of the last add; processConfPort copies it into each
	 * new CCAMAPVC and into the port's SET group. Stays -1 until the first add.
	 */
	private int encapsType = -1;

	/**
	 * Same numbers as the configAction values used as literals elsewhere in this class: 1 add, 2
	 * delete, 3 PPPoA MAC change.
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
	 * configAction value meaning no add, delete or PPPoA MAC change is in progress.
	 */
	private final int OtherConfig = 0;

	// for configAction
	private int configAction = OtherConfig;

	// Snmp Request Type
	private int neType = 4;

	/**
	 * Built on first use by pppoaMACBtn_actionPerformed and reused after that.
	 */
	JDialog pppoamacDlg;

	JPanel setPPPOAMACPanel = new JPanel();

	JPanel JPanel1 = new JPanel();

	JScrollPane JScrollPane1 = new JScrollPane();

	// initialize all components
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

	/**
	 * Parameter source for getParameter and both SNMPUtil instances; jbInit creates an empty one
	 * when none was supplied, and setParameterObject replaces it.
	 */
	private ParameterObject po = null;

	/**
	 * Created in setupDefaultValue; it is both the data of JTable1 and the owner of the refresh
	 * thread.
	 */
	private VpiVciTableModel tableModel = null;

	/**
	 * Sends the per-port configuration SETs whose results reach setResult, and runs the walks of
	 * the refresh.
	 */
	private SNMPUtil snmpUtil = null;

	/**
	 * Second SNMP helper used for follow-up bridge, VLAN and MAC profile sets and for read-back
	 * queries; no result listener is attached to it in this class.
	 */
	private SNMPUtil snmpUtil1 = null;

	/**
	 * Modal dialog for single and batch add; the add, batch and return handlers each replace it
	 * with a new dialog.
	 */
	private JDialog configDlg = null;

	private JDialog actionDlg = null;

	private boolean confPanelVpiIsSelectAll = true;

	private boolean confPanelVciIsSelectAll;

	private boolean batchPanelVpiIsSelectAll = true;

	private boolean batchPanelVciIsSelectAll;

	/**
	 * isPortAdminUp reads its port status outside debug mode, when a port has no PVC row to take
	 * the admin state from.
	 */
	AMADslamCard dslamCard;

	/**
	 * Per port (Integer port number): for an add, the vector of new AAL5 if-indexes; for a delete,
	 * the vector of table row indexes. configNextPort copies the entry into tableModel.refreshList
	 * just before the port is sent.
	 */
	private Hashtable portRefreshList = new Hashtable();

	/**
	 * Per port: the OID/value group built by PVCConfAttrGenerator that configNextPort sends in one
	 * SET.
	 */
	private Hashtable portMapCfgOidsList = new Hashtable();

	/**
	 * Ports to configure, in send order; currentConfIndex points at the one whose result setResult
	 * is expecting.
	 */
	private Vector configPorts = new Vector();

	/**
	 * Position in configPorts of the port being sent; starts at 0 for each run and is moved on by
	 * setResult.
	 */
	private int currentConfIndex;

	private static final int TIMEOUTCOUNT = 1;

	/**
	 * Timeouts in the current run; setResult and refreshPartial stop the run when it reaches 1.
	 */
	private int timeoutcount = 0;

	/**
	 * Failed ports or failed refresh rows in the current run; refreshPartial reports Fail instead
	 * of Success when it is not zero.
	 */
	private int failcount = 0;

	FlowLayout flowLayout3 = new FlowLayout();

	BorderLayout borderLayout8 = new BorderLayout();

	Border border1;

	/**
	 * Device name from the ManagedObjectName parameter, set by customInit; stored objects and
	 * storage queries use it as a key part.
	 */
	private String currentManagedObject;

	/**
	 * Text area of actionDlg that shows the steps of a configuration run; beginConfig resets it.
	 */
	private ConfigResultPanel resultPanel;

	BorderLayout borderLayout6 = new BorderLayout();

	/**
	 * Built lazily by the first isInVlan call after beginConfig sets it to null, so one delete run
	 * reads the stored VLANs only once.
	 */
	private HashSet bridgeInVLAN;// the bridgeIndex that already in a

	// VLAN(*********did not need persistent)
	private int BAR_MAX_VALUE = 1920;

	// progress bar ranging from 1 to BAR_MAX_VALUE
	JProgressBar statusProgressBar = new JProgressBar(1,
			BAR_MAX_VALUE);

	/**
	 * Progress bar increment; init resets it to 1 and getAAL5IfIndex sets it to 384 divided by the
	 * number of PVCs found, for example 8 for 48 PVCs.
	 */
	private int progressStep = 1;

	JLabel batchPanelEncapLbl = new JLabel();

	JComboBox batMuxCB = new JComboBox();

	// all components for add pvc
	JLabel jLabel1 = new JLabel();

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

	// all components for multi add pvc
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

	public void stop() {
		if (!running) {
			return;
		}
		running = false;
	}

	public void start() {
		if (running) {
			return;
		}
		running = true;
	}

    // Wires the listeners, fonts, bounds and panel layout of the PVC management screen
    // and creates its dialogs.
    public void jbInit() 
    {       
        // The batch radio listeners are attached before doClick is called further down, so that
        // click already runs the handlers that set the initial enabled state of the batch fields.
        batEOARB.addActionListener(new PvcMgmt_batEOARB_actionAdapter(this));
        
        batIPOARB.addActionListener(new PvcMgmt_batIPOARB_actionAdapter(this));
        
        batPPPOARB.addActionListener(new PvcMgmt_batPPPOARB_actionAdapter(this));	
        
        pppoaMACBtn.setText("Set PPPOA MAC");
        
        pppoaMACBtn.addActionListener(new PvcMgmt_pppoaMACBtn_actionAdapter(this));
        setPPPOAMACPanel.setLayout(borderLayout7);
        
        jPanel3.setPreferredSize(new Dimension(10, 49));
        OK_PPPOAMAC.setText("OK");
        
        OK_PPPOAMAC.addActionListener(new PvcMgmt_OK_PPPOAMAC_actionAdapter(this));
        Cancel_PPPOAMAC.setText("Cancel");
        
        Cancel_PPPOAMAC.addActionListener(new PvcMgmt_Cancel_PPPOAMAC_actionAdapter(this));
        jPanel2.setLayout(null);
        
        setPPPOAMACText.setBounds(new Rectangle(205, 100, 152, 24));
        jLabel17.setText("PPPOA MAC:");
        jLabel17.setBounds(new Rectangle(90, 104, 101, 17));
        
        // Each button group makes its three type radio buttons mutually exclusive: one group for
        // the single-add dialog and one for the batch dialog.
        batBG.add(batEOARB);
        batBG.add(batIPOARB);
        batBG.add(batPPPOARB);        
        bg.add(eoaRB);
        bg.add(ipoaRB);
        bg.add(pppoaRB);
        
        // Keeps a ParameterObject even when none was supplied, because getParameter, customInit
        // and initializeParameters all use po.
        if(po == null)
            po = new ParameterObject();
        
        border1 = 
BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
        this.setLayout(borderLayout2);
        
        // setupDefaultValue also creates snmpUtil, snmpUtil1 and tableModel, which destroy,
        // customInit and the refresh code depend on, so it has to run early in jbInit.
        setupDefaultValue();  
        
        // Index 0 is "True" and index 1 is "False"; the OK handlers treat index 1 as untagged, and
        // processConfPort turns index 0 into tag status 1.
        vlanTagCB.addItem("True");
        
        vlanTagCB.setFont(new Font("SansSerif", 0, 12));
        vlanTagCB.addItem("False");
        batVLANTagCB.addItem("True");
        batVLANTagCB.addItem("False");
        batVLANTagCB.setFont(new Font("SansSerif", 0, 12));
        
        // Clicking EOA runs eoaRB_actionPerformed, which enables the Mux, MAC limit and PVC count
        // controls and makes the IPoA fields read-only; the next line does the same for the batch
        // dialog.
        this.eoaRB.doClick();
        
        this.batEOARB.doClick();
        
        // The IPoA fields start read-only; only the IPOA radio handlers make them editable.
        ipoaIPText.setEditable(false);
        
        ipoaMACText.setEditable(false);
        
        batIPOAIPText.setEditable(false);
        
        batIPOAMACText.setEditable(false);
        
        // JPanel4 and JPanel6 get a null layout further down, so every child placed in them needs
        // explicit bounds like these.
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
        jLabel10.setFont(new Font("SansSerif", 0, 12));
        jLabel12.setFont(new Font("SansSerif", 0, 12));
        jLabel9.setFont(new Font("SansSerif", 0, 12));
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
        batIPOARB.setFont(new Font("SansSerif", 0, 12));
        batEOARB.setFont(new Font("SansSerif", 0, 12));
        batIPOARB.setBounds(new Rectangle(25, 328, 91, 16));
        
        batPPPOARB.setText("PPPOA");
        batPPPOARB.setFont(new Font("SansSerif", 0, 12));
        batPPPOARB.setBounds(new Rectangle(25, 369, 73, 16));
        jLabel13.setText("MAC Limit:");
        jLabel13.setBounds(new Rectangle(312, 287, 59, 16));
        
        batEOAMACLSP.setBounds(new Rectangle(387, 281, 145, 28));
        
        jLabel14.setText("IP:");
        jLabel14.setFont(new Font("SansSerif", 0, 12));
        jLabel13.setFont(new Font("SansSerif", 0, 12));
        jLabel15.setFont(new Font("SansSerif", 0, 12));
        jLabel14.setBounds(new Rectangle(127, 328, 29, 16));
        
        batIPOAIPText.setText("");
        batIPOAIPText.setBounds(new Rectangle(166, 322, 106, 28));
        
        jLabel15.setText("MAC:");
        jLabel15.setBounds(new Rectangle(312, 328, 40, 16));
        
        batIPOAMACText.setText("");
        batIPOAMACText.setFont(new Font("SansSerif", 0, 12));
        batIPOAMACText.setBounds(new Rectangle(387, 322, 145, 28));
        
        batPPPOAMACText.setEditable(false);
        batPPPOAMACText.setText("");
        batPPPOAMACText.setFont(new Font("SansSerif", 0, 12));
        batPPPOAMACText.setBounds(new Rectangle(166, 363, 106, 28));
        
        jLabel16.setText("MAC:");
        jLabel16.setBounds(new Rectangle(127, 369, 31, 16));
        
        jLabel16.setFont(new Font("SansSerif", 0, 12));
        
        // Resizing changes only the columns to the right of the one dragged; the hidden index
        // columns keep zero width.
        this.JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        jLabel5.setText("MAC limit:");
        jLabel5.setFont(new Font("SansSerif", 0, 12));
        jLabel5.setBounds(new Rectangle(299, 218, 57, 18));
        
        ipoaIPText.setText("");
        ipoaIPText.setFont(new Font("SansSerif", 0, 12));
        ipoaIPText.setBounds(new Rectangle(154, 255, 109, 25));
        
        jLabel6.setText("IP:");
        jLabel6.setFont(new Font("SansSerif", 0, 12));
        jLabel6.setBounds(new Rectangle(117, 259, 34, 16));
        
        pppoaMACText.setEditable(false);
        pppoaMACText.setText("");
        pppoaMACText.setBounds(new Rectangle(154, 294, 109, 25));
        jLabel7.setText("MAC:");
        jLabel7.setFont(new Font("SansSerif", 0, 12));
        jLabel8.setFont(new Font("SansSerif", 0, 12));
        
        jLabel7.setBounds(new Rectangle(299, 259, 34, 16));        
        
        ipoaMACText.setBounds(new Rectangle(360, 255, 166, 25));
        ipoaMACText.setFont(new Font("SansSerif", 0, 12));
        
        jLabel8.setText("MAC:");
        jLabel8.setBounds(new Rectangle(117, 298, 34, 16));
        
        svlanSP.setBounds(new Rectangle(360, 139, 166, 25));
        svlanSP.setFont(new Font("SansSerif", 0, 12));
        
        vlanTagCB.setBounds(new Rectangle(97, 177, 166, 25));
        vlanTagCB.setFont(new Font("SansSerif", 0, 12));
        
        eoaRB.addActionListener(new PvcMgmt_eoaRB_actionAdapter(this));
        eoaRB.setFont(new Font("SansSerif", 0, 12));
        
        ipoaRB.addActionListener(new PvcMgmt_ipoaRB_actionAdapter(this));
        ipoaRB.setFont(new Font("SansSerif", 0, 12));
        
        pppoaRB.addActionListener(new PvcMgmt_pppoaRB_actionAdapter(this));
        pppoaRB.setFont(new Font("SansSerif", 0, 12));
        addBtn.setFont(new Font("SansSerif", 0, 12));
        addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        addBtn.setText("Add");
        // Each button gets a key adapter as well as an action adapter; the *_keyPressed methods
        // run the action only when Enter is pressed while the button has focus and is enabled.
        addBtn.addKeyListener(new AMAPVCCfgScreen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new AMAPVCCfgScreen_addBtn_actionAdapter(this));
        refreshBtn.setFont(new Font("SansSerif", 0, 12));
        refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new AMAPVCCfgScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new AMAPVCCfgScreen_refreshBtn_actionAdapter(this));
        delBtn.setFont(new Font("SansSerif", 0, 12));
        delBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        delBtn.setText("Delete");
        delBtn.addKeyListener(new AMAPVCCfgScreen_delBtn_keyAdapter(this));
        delBtn.addActionListener(new AMAPVCCfgScreen_delBtn_actionAdapter(this));
        // Delete starts disabled; valueChanged enables it once a row is selected.
        delBtn.setEnabled(false);
        commitBtn.setFont(new Font("SansSerif", 0, 12));
        commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new AMAPVCCfgScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new AMAPVCCfgScreen_commitBtn_actionAdapter(this));
        addPanel.setMinimumSize(new Dimension(400,300));
        addPanel.setPreferredSize(new Dimension(400,300));
        confPanelPortCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelPortCmb.setBounds(new Rectangle(97, 21, 166, 25));
        // Changing the port in the add dialog reloads the existing PVCs and free slot choices
        // through confPanelPortCmb_itemStateChanged.
        confPanelPortCmb.addItemListener(new AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(this));
        vpiText.setHorizontalAlignment(SwingConstants.LEFT);
        vpiText.setBounds(new Rectangle(97, 60, 166, 25));
        // The key adapter passes typed characters to Consume, which lets only digits and backspace
        // through.
        vpiText.addKeyListener(new PvcMgmt_confPanelVpiFld_keyAdapter(this));
        // First of two focus listeners on the VPI field; this one only switches between the field
        // and its step combo, and the adapter added after it handles clamping.
        vpiText.addFocusListener(new FocusListener() 
        {

            // Once a value is in the field, the step combo at the same spot is hidden and disabled
            // and the text field stays visible and active.
            public void focusLost(FocusEvent e) 
            {
                if(vpiText.getText()!=null && !vpiText.getText().equals(""))        
                {
                    confPanelVpiCmb.setVisible(false);
                    confPanelVpiCmb.setEnabled(false);
                    vpiText.setVisible(true);
                    vpiText.setEnabled(true);                  
                }
            }

            // The batch button keeps the label ">>>" set further down, so in practice every focus
            // gain clears the field, shows it and hides the combo.
            public void focusGained(FocusEvent e) 
            {
                if(confPanelBatchBtn.getLabel().equals(">>>"))
                {
                    vpiText.setText(null);
                    vpiText.setVisible(true);
                    vpiText.setEnabled(true);
                    confPanelVpiCmb.setVisible(false);
                    confPanelVpiCmb.setEnabled(false);
                }
            }
        }
        );		
        vpiText.addFocusListener(new PvcMgmtConfPanelVpiFocusAdapter(this));
        vpiText.setFont(new Font("SansSerif", 0, 12));
        // The tooltip shows the range; confPanelVpiFld_focusLost clamps the value to it when the
        // field loses focus.
        vpiText.setToolTipText("0..255");		
        confPanelPortLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelPortLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelPortLbl.setForeground(new Color(0, 0, 0));
        confPanelPortLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelPortLbl.setText("Port: ");
        confPanelPortLbl.setBounds(new Rectangle(29, 24, 62, 18));
        confPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVpiLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelVpiLbl.setForeground(new Color(0, 0, 0));
        confPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVpiLbl.setText("VPI: ");
        confPanelVpiLbl.setBounds(new Rectangle(29, 63, 62, 18));
        vciText.setHorizontalAlignment(SwingConstants.LEFT);
        vciText.setBounds(new Rectangle(97, 100, 166, 25));
        vciText.addKeyListener(new PvcMgmt_confPanelVciFld_keyAdapter(this));
        // Same show and hide handling as for the VPI field, applied to the VCI field and its step
        // combo.
        vciText.addFocusListener(new FocusListener() 
        {
            public void focusLost(FocusEvent e) 
            {
                if(vciText.getText()!=null && !vciText.getText().equals(""))        
                {
                    confPanelVciCmb.setVisible(false);
                    confPanelVciCmb.setEnabled(false);
                    vciText.setVisible(true);
                    vciText.setEnabled(true);    
                }
            }
            public void focusGained(FocusEvent e) 
            {
                if(confPanelBatchBtn.getLabel().equals(">>>"))
                {
                    vciText.setText(null);
                    vciText.setVisible(true);
                    vciText.setEnabled(true);
                    confPanelVciCmb.setVisible(false);
                    confPanelVciCmb.setEnabled(false);
                }
            }	
        }
        );		
        vciText.setFont(new Font("SansSerif", 0, 12));
        
        // The range shown here is the one confPanelVciFld_focusLost clamps to and verifyPVCInput
        // checks.
        vciText.setToolTipText("1..65535");		
        confPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVciLbl.setFont(new Font("SansSerif", 0, 12));
        
        pppoaMACBtn.setFont(new Font("SansSerif", 0, 12));
        
        OK_PPPOAMAC.setFont(new Font("SansSerif", 0, 12));
        Cancel_PPPOAMAC.setFont(new Font("SansSerif", 0, 12));
        confPanelVciLbl.setForeground(new Color(0, 0, 0));
        confPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVciLbl.setText("VCI: ");
        confPanelVciLbl.setBounds(new Rectangle(29, 103, 62, 18));
        confPanelEncapLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelEncapLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelEncapLbl.setForeground(new Color(0, 0, 0));
        confPanelEncapLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelEncapLbl.setText("Mux:");
        confPanelEncapLbl.setBounds(new Rectangle(117, 218, 35, 18));
        confPanelOkBtn.setFont(new Font("SansSerif", 0, 12));
        confPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelOkBtn.setText("OK");
        confPanelOkBtn.addKeyListener(new AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(this));
        confPanelOkBtn.addActionListener(new AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(this));
        confPanelCancelBtn.setFont(new Font("SansSerif", 0, 12));
        confPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelCancelBtn.setText("Cancel");
        confPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_confPanelCancelBtn_keyAdapter(this));
        confPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_confPanelCancelBtn_actionAdapter(this));
        confPanelBatchBtn.setFont(new Font("SansSerif", 0, 12));
        confPanelBatchBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        // The focus listeners on all four VPI/VCI fields test for this exact label before they
        // clear a field.
        confPanelBatchBtn.setText(">>>");
        confPanelBatchBtn.addKeyListener(new AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(this));
        confPanelBatchBtn.addActionListener(new AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(this));
        multiAddPanel.setMaximumSize(new Dimension(335,220));
        multiAddPanel.setPreferredSize(new Dimension(335,220));
        
        batchPanelFromLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelFromLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelFromLbl.setForeground(new Color(0, 0, 0));
        batchPanelFromLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelFromLbl.setText("Port    From:");
        
        batchPanelFromCmb.setFont(new Font("SansSerif", 0, 12));
        
        batMuxCB.setFont(new Font("SansSerif", 0, 12));
        
        batchPanelEncapLbl.setFont(new Font("SansSerif", 0, 12));
        
        batchPanelToLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelToLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelToLbl.setForeground(new Color(0, 0, 0));
        batchPanelToLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelToLbl.setText("To:");
        batchPanelToCmb.setFont(new Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVpiLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setForeground(new Color(0, 0, 0));
        batchPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVpiLbl.setText("VPI: ");
        batchPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
        // Digit-only filtering through Consume, as in the single-add dialog.
        batchPanelVpiFld.addKeyListener(new PvcMgmt_batchPanelVpiFld_keyAdapter(this));
        // Same show and hide handling for the batch VPI field; it tests the label of the
        // single-add dialog's batch button, not a button of its own dialog.
        batchPanelVpiFld.addFocusListener(new FocusListener() 
        {
            public void focusLost(FocusEvent e) 
            {
                if(batchPanelVpiFld.getText()!=null && !batchPanelVpiFld.getText().equals(""))        
                {
                    batchPanelVpiCmb.setVisible(false);
                    batchPanelVpiCmb.setEnabled(false);
                    batchPanelVpiFld.setVisible(true);
                    batchPanelVpiFld.setEnabled(true);                  
                }
            }

            public void focusGained(FocusEvent e) 
            {
                if(confPanelBatchBtn.getLabel().equals(">>>"))
                {
                    batchPanelVpiFld.setText(null);
                    batchPanelVpiFld.setVisible(true);
                    batchPanelVpiFld.setEnabled(true);
                    batchPanelVpiCmb.setVisible(false);
                    batchPanelVpiCmb.setEnabled(false);
                }
            }

	
        }
        );	
        
        batchPanelVpiFld.setFont(new Font("SansSerif", 0, 12));
        batchPanelVpiFld.setToolTipText("0..255");		
        batchPanelVpiCmb.setFont(new Font("SansSerif", 0, 12));
        batchPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVciLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelVciLbl.setForeground(new Color(0, 0, 0));
        batchPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVciLbl.setText("VCI: ");
        batchPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
        
        batchPanelVciFld.addKeyListener(new PvcMgmt_batchPanelVciFld_keyAdapter(this));
        // Same handling for the batch VCI field and its combo.
        batchPanelVciFld.addFocusListener(new FocusListener() 
        {	
            public void focusLost(FocusEvent e) 
            {
                if(batchPanelVciFld.getText()!=null && !batchPanelVciFld.getText().equals(""))        
                {
                    batchPanelVciCmb.setVisible(false);
                    batchPanelVciCmb.setEnabled(false);
                    batchPanelVciFld.setVisible(true);
                    batchPanelVciFld.setEnabled(true);    
                }
            }

            public void focusGained(FocusEvent e) 
            {
            if(confPanelBatchBtn.getLabel().equals(">>>"))
            {
                batchPanelVciFld.setText(null);
                batchPanelVciFld.setVisible(true);
                batchPanelVciFld.setEnabled(true);
                batchPanelVciCmb.setVisible(false);
                batchPanelVciCmb.setEnabled(false);
            }
            }
	
	
        }
        );	
        
        batchPanelVciFld.setFont(new Font("SansSerif", 0, 12));
        batchPanelVciFld.setToolTipText("1..65535");			
        batchPanelVciCmb.setFont(new Font("SansSerif", 0, 12));
        batchPanelOkBtn.setFont(new Font("SansSerif", 0, 12));
        batchPanelOkBtn.setMaximumSize(new Dimension(51, 25));
        batchPanelOkBtn.setMinimumSize(new Dimension(51, 25));
        batchPanelOkBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelOkBtn.setText("OK");
        batchPanelOkBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter(this));
        batchPanelOkBtn.addActionListener(new AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter(this));
        batchPanelCancelBtn.setFont(new Font("SansSerif", 0, 12));
        batchPanelCancelBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelCancelBtn.setText("Cancel");
        batchPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter(this));
        batchPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter(this));
        batchPanelReturnBtn.setFont(new Font("SansSerif", 0, 12));
        batchPanelReturnBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelReturnBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        // "<<<" leads back from the batch dialog to the single-add dialog through
        // batchPanelReturnBtn_actionPerformed.
        batchPanelReturnBtn.setText("<<<");
        batchPanelReturnBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(this));
        batchPanelReturnBtn.addActionListener(new AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(this));
        JPanel1.setLayout(borderLayout1);
        
        batchPanelPvcLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelPvcLbl.setText("PVC Number:");
        
        batchPanelPvcCmb.setFont(new Font("SansSerif", 0, 12));
        
        jPanel1.setLayout(borderLayout3);
        
        confPanelPvcLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelPvcLbl.setText("Number:");
        confPanelPvcLbl.setBounds(new Rectangle(299, 24, 66, 18));
        
        confPanelVpiCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelVpiCmb.setBounds(new Rectangle(360, 60, 166, 25));
        
        confPanelVciCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelVciCmb.setBounds(new Rectangle(360, 100, 166, 25));
        
        eoaMUXCB.setFont(new Font("SansSerif", 0, 12));
        eoaMUXCB.setBounds(new Rectangle(154, 215, 109, 25));
        confPanelPvcCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelPvcCmb.setBounds(new Rectangle(360, 21, 166, 25));
        this.setFont(new Font("SansSerif", 0, 12));
        this.JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        batchPanelEncapLbl.setText("Mux: ");
        JPanel4.setPreferredSize(new Dimension(434, 330));
        jLabel1.setText("cVLAN ID:");
        jLabel1.setBounds(new Rectangle(29, 142, 62, 18));
        
        cvlanSP.setBounds(new Rectangle(97, 139, 166, 25));
        
        jLabel2.setText("sVLAN ID:");
        jLabel2.setBounds(new Rectangle(299, 142, 64, 18));
        jLabel3.setText("VLAN tag:");
        jLabel3.setFont(new Font("SansSerif", 0, 12));
        jLabel3.setBounds(new Rectangle(29, 181, 62, 16));
        
        prioritySP.setBounds(new Rectangle(360, 177, 166, 25));
        
        jLabel4.setText("Priority:");
        jLabel4.setFont(new Font("SansSerif", 0, 12));
        setPPPOAMACText.setFont(new Font("SansSerif", 0, 12));
        jLabel17.setFont(new Font("SansSerif", 0, 12));
        jLabel2.setFont(new Font("SansSerif", 0, 12));
        jLabel11.setFont(new Font("SansSerif", 0, 12));
        jLabel1.setFont(new Font("SansSerif", 0, 12));
        jLabel4.setBounds(new Rectangle(299, 180, 58, 18));
        
        eoaMACLSP.setBounds(new Rectangle(360, 215, 166, 25));
        
        eoaRB.setText("EOA");
        eoaRB.setBounds(new Rectangle(29, 218, 62, 18));
        ipoaRB.setText("IPOA");
        ipoaRB.setBounds(new Rectangle(29, 258, 62, 18));
        pppoaRB.setText("PPPOA");
        pppoaRB.setBounds(new Rectangle(29, 297, 79, 18));
        this.JPanel2.add(this.refreshBtn);
        this.JPanel2.add(this.addBtn);
        this.JPanel2.add(this.delBtn);
        this.JPanel2.add(this.commitBtn);
        this.JPanel2.add(this.pppoaMACBtn);
        this.add(this.JPanel1, BorderLayout.CENTER);
        this.add(this.JPanel2, BorderLayout.SOUTH);
        addPanel.setLayout(borderLayout5);
        JPanel4.setLayout(null);
        // addPanel layout: the fields on top, a read-only table of the port's existing PVCs in the
        // middle, and OK, Cancel and ">>>" at the bottom.
        addPanel.add(jPanel1,  "Center");
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(confPanelPvcTable);
        // Disabled so the PVC list in the add dialog can be read but not selected or edited.
        confPanelPvcTable.setEnabled(false);
        addPanel.add(JPanel5, BorderLayout.SOUTH);
        addPanel.add(JPanel4,  "North");
        JPanel5.setLayout(flowLayout1);
        JPanel5.add(confPanelOkBtn);
        JPanel5.add(confPanelCancelBtn);
        JPanel5.add(confPanelBatchBtn);
        multiAddPanel.setLayout(borderLayout8);
        multiAddPanel.add(JPanel6,  "Center");
        JPanel6.setLayout(null);
        batchPanelFromCmb.setBounds(new Rectangle(127, 34, 145, 28));
        batchPanelToCmb.setBounds(new Rectangle(387, 34, 145, 28));
        batchPanelVpiCmb.setBounds(new Rectangle(387, 116, 145, 28));
        batchPanelVciCmb.setBounds(new Rectangle(387, 157, 145, 28));
        multiAddPanel.add(JPanel7,  "South");
        JPanel7.add(batchPanelOkBtn, null);
        JPanel7.add(batchPanelCancelBtn, null);
        JPanel7.add(batchPanelReturnBtn, null);
        JPanel7.setLayout(flowLayout3);
        
        JFrame configFrame = new JFrame("PVC Configuration");
        configFrame.setIconImage(UIUtil.getFrameIcon());		
        // This first dialog is only a placeholder; addBtn_actionPerformed and the batch and return
        // handlers each build a new modal dialog around addPanel or multiAddPanel.
        configDlg  = new JDialog(UIUtil.getFrame(this), "",true);
        configDlg.setModal(true);
        configDlg.getContentPane().setLayout(borderLayout4);
        configDlg.getContentPane().add(addPanel,  "Center");
        
        // Non-modal dialog that shows resultPanel with the steps and results of each add or
        // delete; beginConfig resets and shows it.
        actionDlg  = new JDialog(UIUtil.getFrame(this));
        actionDlg.getContentPane().setLayout(borderLayout6);
        resultPanel = new ConfigResultPanel();
        actionDlg.getContentPane().add(resultPanel,  "Center");
        // The progress bar sits under the main table and follows the steps of refreshAll.
        this.JPanel1.add(statusProgressBar, BorderLayout.SOUTH);	
        this.JPanel1.add(JScrollPane1, BorderLayout.CENTER);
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
        this.actionDlg.pack();
 UIUtil.centerWindow(this.actionDlg);

        this.jPanel2.setBorder(this.border1);
        this.jPanel3.setBorder(this.border1);
        // Registers this panel as listener on po; userStorageAPI is fetched last, and refresh,
        // isInVlan, isInAcl and the database sync all need it.
        initializeParameters();
        userStorageAPI = ClientAPIUtil.getUserStorageAPI();	
    }

    /**
     * Writes to standard output only, with an "Internal Error" prefix; the table model uses it
     * when a row to add already exists.
     */
    private void showStatus(String msg) {
        System.out.println(new StringBuffer().append("Internal Error :").append(msg).toString());

    }

    private void showStatus(String msg, Exception ex) {
        System.out.println(new StringBuffer().append("Internal Error :").append(msg).toString());
        ex.printStackTrace();
    }

    /**
     * Exceptions from jbInit are printed and swallowed, so the constructor can return a panel that
     * is only partly built.
     */
    public PvcMgmt() {
        try {
            jbInit();

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the no-argument constructor, but getParameter then reads from this applet and both
     * SNMPUtil instances are created with it.
     */
    public PvcMgmt(Applet applet) {
        this.applet = applet;
        try {

            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    public void setProperties(Properties prop) {
        if(po != null)
            po.setParameters(prop);
    }

    /**
     * Lookup order: a value set in po, then the applet parameter or Utility.getParameter for
     * application use, then fixed defaults for a few names; any other unknown name gives null.
     */
    public String getParameter(String name) {

        if((po != null) && (po.getParameter(name) != null)) {
            return (String)po.getParameter(name);
        }

        String retVal = null;
        if(applet != null) {
            retVal = applet.getParameter(name);
        }
        else { // application usage
            retVal = (String)Utility.getParameter(name);
        }

        // Defaults apply only when neither source has the name; for example DEVICE_TYPE falls back
        // to "5", which customInit parses into neType.
        if(retVal == null) { // defaults for the application usage

            if(name.equals("MS_HOST"))
                retVal = "localhost";
            if(name.equals("WriteCommunity"))
                retVal = "music";
            if(name.equals("ManagedObjectName"))
                retVal = "jancker";
            if(name.equals("ReadCommunity"))
                retVal = "music";
            if(name.equals("URLPREFIX"))
                retVal = "./projects/MiniDslamChassis/xml";
            if(name.equals("CLIENT_CLASS_NAME"))
                retVal = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(name.equals("CLIENT_SERVER"))
                retVal = "TCP";
            if(name.equals("MS_MODE"))
                retVal = "3";
            if(name.equals("HOST"))
                retVal = "localhost";
            if(name.equals("PORT"))
                retVal = "161";
            if(name.equals("MS_PORT"))
                retVal = "9001";
            if(name.equals("DEVICE_TYPE"))
                retVal = String.valueOf(5);
        }

        return retVal;
    }

    private void initializeParameters() {
        if(po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Parameter changes are ignored here; customInit rereads the parameters each time the screen
     * is switched on.
     */
    public void parameterChanged(ParameterObject po) {
    }

    /**
     * Stops the refresh thread before detaching from po; tableModel must exist, so jbInit has to
     * have reached setupDefaultValue.
     */
    public void destroy() {
        tableModel.stop();
        if(po != null) {
            po.removeParameterChangeListener(this);
        }
    }
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    /**
     * Any selected row enables Delete; the selection itself is read again in
     * delBtn_actionPerformed.
     */
    public void valueChanged(ListSelectionEvent evt) {
        if(JTable1.getSelectedRow() >= 0)
            delBtn.setEnabled(true);
    }

    /**
     * Entry point when the screen is switched on: stops any running refresh, rereads device name
     * and host, forces SNMP version 1 for both SNMPUtil instances, empties the table, enables the
     * buttons, reads neType and the VLAN mode and then loads the PVCs through refresh. The applet
     * argument is not used.
     */
    public void customInit(Applet applet) {

        tableModel.stop();

        currentManagedObject = getParameter("ManagedObjectName");
	    actionDlg.setTitle("Configuring " + getParameter("HOST"));

        // Both SNMP helpers share po, so the version set here applies to every query and set on
        // this screen.
        po.setParameter("SNMPVERSION", "1");
	    snmpUtil.setParameterObject(po);
        snmpUtil1.setParameterObject(po);

        tableModel.setRowCount(0);
        this.refreshBtn.setEnabled(true);
        this.addBtn.setEnabled(true);
        this.delBtn.setEnabled(true);
        this.commitBtn.setEnabled(true);
        pppoaMACBtn.setEnabled(true);
        // neType drives the index conversions in AMAIndexUtil and is part of the stored keys; a
        // DEVICE_TYPE that is not a number throws NumberFormatException here and stops customInit
        // before refresh.
        this.neType=Integer.parseInt(getParameter("DEVICE_TYPE"));
        JTable1.revalidate();
        getVLANMode();
        refresh();
	}
    /**
     * Reads the device VLAN mode into the static vlanmode: 1 gives "SINGLE" and any other value
     * "DOUBLE". When the query fails, vlanmode keeps its previous value and a failure message is
     * shown.
     */
    public void getVLANMode(){
         //1 single 2double
      Object obj2 = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", SNMPUtil.QUERY_TYPE_MULTI);
      if (obj2!=null&&!(obj2 instanceof com.adventnet.snmp.snmp2.SnmpNull))
      {
        SnmpVar[] vals = (SnmpVar[])obj2;
        int VlanMode = ((SnmpInt) vals[0]).intValue();
        if (VlanMode==1)
        {
          vlanmode="SINGLE";
        }else
        {
          vlanmode="DOUBLE";
        }
      }
      else
      {
         if (snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
             SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
	     else
             SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
         refreshBtn.setEnabled(true);
      }
    }

    /**
     * Fills the combos with fixed choices and adds the listeners that keep the batch port range
     * and the VPI/VCI step choices consistent; at the end it creates the two SNMPUtil instances
     * and the table model, which everything else depends on.
     */
    public void setupDefaultValue(){
          for(int i=1;i<=48 ;i++)
          {
            confPanelPortCmb.addItem("Port "+i);
            batchPanelFromCmb.addItem("Port "+i);
            batchPanelToCmb.addItem("Port "+i);
          }
          // Both Mux combos offer EncapsType 7 first and 1 second, in the same order in both
          // dialogs.
          batMuxCB.addItem(new EncapsType(7));
          batMuxCB.addItem(new EncapsType(1));
          // Batch count choices 1 to 8, matching the eight PVC slots of a port.
          for (int i=1;i<=8 ;i++)
          {
             batchPanelPvcCmb.addItem(new Integer(i)) ;
          }
          // Keeps From strictly before To: From may not be the last port, and To is pushed to From
          // + 1 when it is not after From. Example: From = Port 10 (index 9) with To = Port 5
          // (index 4) sets To to Port 11 (index 10).
          batchPanelFromCmb.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  if (batchPanelFromCmb.getSelectedIndex()==47)
                      batchPanelFromCmb.setSelectedIndex(46);
                  if (batchPanelToCmb.getSelectedIndex()<= batchPanelFromCmb.getSelectedIndex() )
                      batchPanelToCmb.setSelectedIndex( batchPanelFromCmb.getSelectedIndex() + 1 );
               }
            });
        // Mirror rule for To: it may not be Port 1, and From is pulled back to To - 1 when To is
        // not after From. Example: To = Port 3 with From = Port 7 sets From to Port 2.
        batchPanelToCmb.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     if (batchPanelToCmb.getSelectedIndex()==0)
                        batchPanelToCmb.setSelectedIndex(1);
                    if(batchPanelToCmb.getSelectedIndex()<= batchPanelFromCmb.getSelectedIndex() )
                       batchPanelFromCmb.setSelectedIndex( batchPanelToCmb.getSelectedIndex() - 1);
                 }
               });


           // Index 0 "No Change", 1 "Increase", 2 "Decrease"; the OK handlers pass these indexes
           // to createPvcArray as step directions.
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

           // With more than one PVC exactly one of VPI and VCI steps: choosing a VPI step sets VCI
           // to No Change, and setting VPI back to No Change makes VCI Increase when it was also
           // unchanged. With a count of one both are forced to No Change, since a single PVC needs
           // no step.
           batchPanelVpiCmb.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                     Object obj=batchPanelPvcCmb.getSelectedItem();
                     String vci=(String)batchPanelVciCmb.getSelectedItem();
                     String vpi=(String)batchPanelVpiCmb.getSelectedItem() ;
                     int pvcnum=-1;
                     if (obj!=null)
                     {
                         pvcnum=((Integer)obj).intValue() ;
                         if(pvcnum>1)
                         {
                            if (vpi.equals("No Change")||vpi=="No Change")
                            {
                                 if(vci.equals("No Change")||vci=="No Change")
                                     batchPanelVciCmb.setSelectedItem("Increase");

                             }else
                             {
                                 batchPanelVciCmb.setSelectedItem("No Change");
                             }

                        }else
                        {
                             batchPanelVpiCmb.setSelectedItem("No Change");
                             batchPanelVciCmb.setSelectedItem("No Change");
                        }
                     }
              }
           });
           // Same rule seen from the VCI side: a VCI step sets VPI to No Change, and VCI No Change
           // makes VPI Increase when VPI is also unchanged.
           batchPanelVciCmb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                      Object obj=batchPanelPvcCmb.getSelectedItem();
                      String vci=(String)batchPanelVciCmb.getSelectedItem();
                      String vpi=(String)batchPanelVpiCmb.getSelectedItem() ;
                      int pvcnum=-1;
                      if (obj!=null)
                      {
                          pvcnum=((Integer)obj).intValue() ;
                          if(pvcnum>1)
                          {

                             if (vci.equals("No Change")||vci=="No Change")
                             {
                                 if(vpi.equals("No Change")||vpi=="No Change")
                                     batchPanelVpiCmb.setSelectedItem("Increase");

                             }else
                             {
                                  batchPanelVpiCmb.setSelectedItem("No Change");
                             }

                          }else
                          {
                              batchPanelVpiCmb.setSelectedItem("No Change");
                              batchPanelVciCmb.setSelectedItem("No Change");
                          }
                      }
               }
            });
           // Same pair of rules for the single-add dialog, driven by confPanelPvcCmb; while that
           // combo is empty (before initConfPanel fills it) the listener does nothing.
           confPanelVpiCmb.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                       Object obj=confPanelPvcCmb.getSelectedItem();
                       String vci=(String)confPanelVciCmb.getSelectedItem();
                       String vpi=(String)confPanelVpiCmb.getSelectedItem() ;
                       int pvcnum=-1;
                       if (obj!=null )
                       {
                           pvcnum=((Integer)obj).intValue() ;
                           if(pvcnum>1)
                           {
                              if (vpi.equals("No Change")||vpi=="No Change")
                              {
                                  if(vci.equals("No Change")||vci=="No Change")
                                      confPanelVciCmb.setSelectedItem("Increase");

                              }else
                              {
                                  confPanelVciCmb.setSelectedItem("No Change");
                              }

                           }else
                           {
                              confPanelVpiCmb.setSelectedItem("No Change");
                              confPanelVciCmb.setSelectedItem("No Change");
                           }
                       }
                }
             });
             // VCI side of the single-add rule.
             confPanelVciCmb.addActionListener(new ActionListener() {
                   public void actionPerformed(ActionEvent e) {
                         Object obj=confPanelPvcCmb.getSelectedItem();
                         String vci=(String)confPanelVciCmb.getSelectedItem();
                         String vpi=(String)confPanelVpiCmb.getSelectedItem() ;
                         int pvcnum=-1;
                         if (obj!=null)
                         {
                             pvcnum=((Integer)obj).intValue() ;
                             if(pvcnum>1)
                             {

                                 if (vci.equals("No Change")||vci=="No Change")
                                 {
                                     if(vpi.equals("No Change")||vpi=="No Change")
                                         confPanelVpiCmb.setSelectedItem("Increase");

                                 }else
                                 {
                                     confPanelVpiCmb.setSelectedItem("No Change");
                                 }
                             }else
                             {

                                confPanelVpiCmb.setSelectedItem("No Change");
                                confPanelVciCmb.setSelectedItem("No Change");

                             }
                         }
                  }
              });

             // A new PVC count re-applies the rule: above one, VCI becomes Increase when neither
             // field steps; at 0 or 1 both become No Change. Any exception raised during these
             // updates is ignored.
             confPanelPvcCmb.addActionListener(new ActionListener() {
                   public void actionPerformed(ActionEvent e) {
                     try
                     {
                          Object obj=confPanelPvcCmb.getSelectedItem();
                          int pvcnum=-1;
                          if (obj!=null)
                          {
                              pvcnum=((Integer)obj).intValue() ;
                              if(pvcnum>1)
                              {

                                 if(confPanelVpiCmb.getSelectedItem().equals("No Change")&&
                                    confPanelVciCmb.getSelectedItem().equals("No Change"))

                                     confPanelVciCmb.setSelectedItem("Increase");

                              }else
                              {

                                 confPanelVpiCmb.setSelectedItem("No Change");
                                 confPanelVciCmb.setSelectedItem("No Change");

                              }
                          }
                     }catch(Exception e1)
                     {
                     }
                  }
                });


          // Same rule for the batch count combo.
          batchPanelPvcCmb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                   try
                   {
                      Object obj=batchPanelPvcCmb.getSelectedItem();
                      int pvcnum=-1;
                      if (obj!=null)
                      {
                          pvcnum=((Integer)obj).intValue() ;
                          if(pvcnum>1)
                          {

                             if(batchPanelVpiCmb.getSelectedItem().equals("No Change")&&
                                batchPanelVciCmb.getSelectedItem().equals("No Change"))

                                 batchPanelVciCmb.setSelectedItem("Increase");

                          }else
                          {

                             batchPanelVpiCmb.setSelectedItem("No Change");
                             batchPanelVciCmb.setSelectedItem("No Change");

                          }
                      }
                   }catch(Exception e1)
                   {
                   }
               }
             });

            // Mux choices of the single-add dialog, in the same order as batMuxCB.
            eoaMUXCB.addItem(new EncapsType(7));
            eoaMUXCB.addItem(new EncapsType(1));

            // Default step VCI Increase. For the batch dialog the count combo already shows 1
            // here, so its VCI listener puts both step combos back to No Change; the single-add
            // count combo is still empty, so its VCI combo keeps Increase.
            this.batchPanelVciCmb.setSelectedIndex(1);
            this.confPanelVciCmb.setSelectedIndex(1) ;
            // snmpUtil sends the configuration SETs whose results come back to setResult;
            // snmpUtil1 is used for the follow-up bridge and VLAN sets and for read-back queries.
            snmpUtil = new SNMPUtil(this.applet);
            snmpUtil1 = new SNMPUtil(this.applet);
            snmpUtil.setConfigResultListener(this);
            // The model's constructor does not start a refresh; refresh or customInit does.
            tableModel= new VpiVciTableModel(this);
            JTable1.setModel(tableModel);
            // Every column gets the multi-color renderer; outside debug mode columns 4 to 6 (the
            // AAL5, EoA and bridge indexes) and column 12 (PPPr index) are collapsed to zero width
            // but stay in the model.
            for(int i=0; i<JTable1.getColumnCount(); i++) {
                JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
               JTable1.getColumnModel().getColumn(11).setPreferredWidth(100);
               // hidden columns unless in debug mode
               if(i>3 && i<7 && !IPDSLAMConstants.debug){
                 JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                 JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                 JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
               }

               if(i==12 && !IPDSLAMConstants.debug){
                 JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                 JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                 JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
               }

            }
            // Several rows can be selected, and delBtn_actionPerformed deletes all of them; this
            // panel listens to the selection through valueChanged.
            JTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            ListSelectionModel rowSM = JTable1.getSelectionModel();
            JTable1.setFocusable(false);
            rowSM.addListSelectionListener(this);
            JScrollPane1.getViewport().add(JTable1);

     }

    /**
     * Stand-alone start for testing: SNMPUtil.initForTest gets the screen before it is placed in a
     * frame and shown.
     */
    public static void main(String[] args){
          PvcMgmt screen = new PvcMgmt();
          SNMPUtil.initForTest(screen);

          JFrame frame = new JFrame();
          frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
          frame.getContentPane().add(screen, BorderLayout.CENTER);
          frame.pack();
          frame.setVisible(true);
  }

    private void setBusyCursor() {
      JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
      JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Tells whether a bridge port is listed in any stored static VLAN other than vlanIfIndex:
     * forbidden ports count for every VLAN and egress ports only for VLANs other than 1. The set
     * is cached in bridgeInVLAN and built only on the first call after beginConfig clears it, so
     * the vlanIfIndex of that first call decides which VLAN is left out for the rest of the run.
     */
    private boolean isInVlan(int bridgePortIndex,int vlanIfIndex){
        //check the bridge port index is or not in vlan exclude vlanIfIndex
        //first,check the table is or not in memory.
        try{
            if (bridgeInVLAN==null){
                bridgeInVLAN=new HashSet();
                Properties prop=new Properties();
                prop.setProperty("deviceName",currentManagedObject);
                prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
                Vector vector=userStorageAPI.getObjects("CCAMAStaticVlan",prop);
                if(vector !=null){
                    for(int i=0;i<vector.size();i++){
                        CCAMAStaticVlan vlan=(CCAMAStaticVlan)vector.elementAt(i);
                        if(vlanIfIndex!=vlan.getVlanIndex()){
                            Vector forbiddenTmp=vlan.forbiddenPorts();
                            for(int j=0;j<forbiddenTmp.size();j++)
                                bridgeInVLAN.add(forbiddenTmp.elementAt(j));
                            if ( vlan.getVlanIndex()!= 1 ) {
                              Vector egressTmp=vlan.egressPorts();
                              for(int j=0;j<egressTmp.size();j++)
                                  bridgeInVLAN.add(egressTmp.elementAt(j));
                            }
                        }
                    }
                }
            }
            if(bridgeInVLAN.contains(new Integer(bridgePortIndex)))
                return true;
            else
                return false;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * Same check without leaving out a VLAN; it shares the bridgeInVLAN cache with the
     * two-argument variant, so whichever runs first after beginConfig fills it.
     */
    private boolean isInVlan(int bridgePortIndex){
        //check the bridge port index is or not in vlan
        //first , check the table is or not in memory
        try{
            if(bridgeInVLAN==null){
                bridgeInVLAN=new HashSet();
                Properties prop=new Properties();
                prop.setProperty("deviceName",currentManagedObject);
                prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
                Vector vector=userStorageAPI.getObjects("CCAMAStaticVlan",prop);
                if(vector !=null){
                    for(int i=0;i<vector.size();i++){
                        CCAMAStaticVlan vlan=(CCAMAStaticVlan)vector.elementAt(i);
                        Vector forbiddenTmp=vlan.forbiddenPorts();
                        for(int j=0;j<forbiddenTmp.size();j++)
                            bridgeInVLAN.add(forbiddenTmp.elementAt(j));
                        if ( vlan.getVlanIndex()!= 1 ) {
                          Vector egressTmp=vlan.egressPorts();
                          for(int j=0;j<egressTmp.size();j++)
                              bridgeInVLAN.add(egressTmp.elementAt(j));
                        }
                    }
                }
            }
            if(bridgeInVLAN.contains(new Integer(bridgePortIndex)))
                return true;
            else
                return false;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * True when storage holds at least one CCAMAACL entry for this device, cascade port and bridge
     * id. The result is not cached, and a storage error gives false.
     */
    private boolean isInAcl(int bridgePortIndex){
        //check the bridge port index is or not in acl
        try{
            Properties prop=new Properties();
            prop.setProperty("name",currentManagedObject);
            prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
            prop.setProperty("bridgeId",String.valueOf(bridgePortIndex));

            Vector vector=userStorageAPI.getObjects("CCAMAACL",prop);
            if(vector !=null && vector.size()>0)
                return true;
            else
                return false;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * Builds one CCAMAPVC per given row index from the row's cells; delBtn_actionPerformed passes
     * the rows that passed the pre-check, and getFailedPVC later finds them by AAL5 if-index.
     */
    private Vector mappingRowsToPvcs(int[] indexes) {
        CCAMAPVC pvcObj =null;
        Vector pvcs=new Vector();
        for (int i=0;i<indexes.length;i++){
            pvcObj=new CCAMAPVC();
            pvcObj.setNeName(currentManagedObject);
            pvcObj.setNeType(neType);
            pvcObj.setType(tableModel.getEoaType(indexes[i]));
            pvcObj.setPortIndex(tableModel.getPortIndex(indexes[i]));
            pvcObj.setVpi(tableModel.getVpi(indexes[i]));
            pvcObj.setVci(tableModel.getVci(indexes[i]));
            pvcObj.setAal5IfIndex(tableModel.getAal5IfIndex(indexes[i]));
            pvcObj.setEoaIfIndex(tableModel.getEoaIfIndex(indexes[i]));
            pvcObj.setPpprIfIndex(tableModel.getPpprIfIndex(indexes[i]));
            pvcObj.setBridgeIndex(tableModel.getBridgeIndex(indexes[i]));
            pvcObj.setEncapType(tableModel.getEncapsType(indexes[i]));
            pvcObj.setStatus(tableModel.getStatus(indexes[i]).intValue());

            pvcs.add(pvcObj);

        }
        return pvcs;
    }

    
	/**
	 * Groups row numbers by port and skips entries whose port is 0 or negative, which is how
	 * delete marks rejected rows. Example: ports {3, -1, 3, 5} with rows {0, 1, 2, 7} give 3 ->
	 * [0, 2] and 5 -> [7].
	 */
	private Hashtable mappintPortToRow(int[] signalPorts,int[] rowNums)  
	{
		Hashtable hash = new Hashtable();
		for(int i=0;i<signalPorts.length;i++)
		{
			if(signalPorts[i]>0)
			{
				Integer port=new Integer(signalPorts[i]);
				Vector vec=(Vector)hash.get(port);
				if(vec==null)
				{
					vec=new Vector();
					hash.put(port,vec);
				}
				vec.add(new Integer(rowNums[i]));
			}
		}
		return hash;
	}

	/**
	 * Hands the commit to a new CommitDialog while the busy cursor is shown; the result is
	 * whatever CommitDialog.commit returns.
	 */
	public boolean commit()
    {
    	setBusyCursor();
    	commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		boolean commit=commitDialog.commit();
    	setNormalCursor();
		return commit;
    }
    
    /**
     * Key filter for the VPI/VCI fields: backspace and the digits 0 to 9 pass, and any other typed
     * character is consumed, so '-' or letters never reach the field.
     */
    public void Consume(KeyEvent e) {
		char c = e.getKeyChar();
		if (c == KeyEvent.VK_BACK_SPACE)
			return;
		if ((c > '9') || (c < '0')) {
			e.consume();
		}
	}
    
    /**
     * Parses the field and clamps it into [min, max]; text that does not parse becomes min.
     * Example for 0..255: "300" becomes "255" and "" becomes "0".
     */
    public void FocusLost(JTextField fld,int min,int max)
    {
		JTextField temp = fld;
		
    	int  currentMin=min;
    	int  currentMax=max;
		long current = currentMin;
		try {
			// Parsing as long lets digit strings beyond the int range (up to 19 digits) clamp to
			// max instead of falling back to min.
			current = Long.parseLong(temp.getText());
			
			if (current < currentMin) {
				current = currentMin;
			}
			if (current > currentMax) {
				current = currentMax;
			}
		} catch (NumberFormatException ex) {
			current = currentMin;
		}
		temp.setText("" + current);
    	
    }
    /**
     * The new value must be a Boolean, otherwise the cast throws. True reinitializes the screen
     * through customInit, but only while the cursor is the default one, so no refresh or
     * configuration is running; false disables the add, delete, commit and PPPoA MAC buttons.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
		Boolean tmpboolean = (Boolean)e.getNewValue();
		if (tmpboolean.booleanValue()) {
			if (this.getCursor().getType() == Cursor.DEFAULT_CURSOR) {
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
	 * Closes the batch dialog and opens a fresh modal dialog holding addPanel; setVisible blocks
	 * here until that dialog is closed.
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
		configDlg.setVisible(true);
	}

	void commitBtn_actionPerformed(ActionEvent e)
    {
    	commit();
    }
	        
	/**
	 * Walks the MAC profile id column and returns the lowest id not in use, assuming ids come back
	 * in ascending order. Example: ids 1, 2, 4 give 3; ids 1, 2, 3 give 4; an empty or failed walk
	 * gives 1.
	 */
	public int getMinMACID()
	{
		int rst=1;
		
	   	String[] querys =
    	{ 
    		  ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2"
    	 };
		
    	 SnmpVarBind[][] vbs = (SnmpVarBind[][])snmpUtil.queryValues(querys,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	 
    	 // stop at the first gap in the MAC profile ids
    	 check:
    	if(vbs!=null)
    	{
    		for(int i=0;i<vbs.length;i++)
    		{
    			for(int j=0;j<vbs[i].length;j++)
    			{
    				SnmpVarBind   vb=vbs[i][j];
    				int[]         oid=vb.getObjectID().toIntArray();
    				// The profile id is the last part of each returned OID.
    				String  profileIdStr=""+oid[oid.length-1];
    				
    				if(Integer.parseInt(profileIdStr)!=rst)
    					break check;
    				
    				rst++;
    			}
    		}
    	}
		
		return rst;
	}

	/**
	 * Creates a MAC profile at the id from getMinMACID with the given MAC and waits through the
	 * wait flag until setResult answers or the timeout passes, then reads the entry back. Returns
	 * the id, or 0 when the read-back finds nothing; if an exception occurs the id is still
	 * returned.
	 */
	public int setIPOAMAC(String mac)
	{
		int    id=getMinMACID();
		
		try
		{
			 String[] oids ={ ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+id, ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3."+id};	
			 SnmpVar[] vs={new SnmpAskeyBits(mac),new SnmpInt(4)};
			 
		    // isCreateMacProfile tells setResult to release the wait without touching the port
		    // bookkeeping of an add or delete.
		    isCreateMacProfile=true;
			wait=true;
			snmpUtil.setValues(oids, vs,SNMPUtil.SET_MULTIPLE_VALUE, "create mac profile");		
			 
			waitForResponce();
			
			isCreateMacProfile=false;
			
			 // Read back through snmpUtil1; a null or SnmpNull answer means the profile does not
			 // exist, and the caller then stops the add.
			 Object rst=snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+id);
			 
			 if(rst==null||rst instanceof SnmpNull)
				 id=0;
		}
		catch(Exception e)
		{
		}
		
		return id;
	}
	
	/**
	 * Sleeps in 250 ms steps until setResult clears wait, or until more than
	 * SNMPUtil.CONFIGTASK_TIME_OUT ms have passed; returns false only on timeout. It blocks the
	 * calling thread, so the wait can end early only if setResult arrives on another thread.
	 */
	boolean waitForResponce() throws InterruptedException
	{
		boolean flag=true;
		
	   int  total=0;
		
		for(;;)
		{
			Thread.sleep(250);
			
			if(!wait)
			   break;
			else if(total>SNMPUtil.CONFIGTASK_TIME_OUT)
			{
				flag=false;
				break;
			}
			total+=250;
		}
		
		return flag;
	}

	       
	/**
	 * Batch add: checks VPI/VCI, creates the IPoA MAC profile first when IPOA is chosen, stores
	 * the dialog values in the CONFIG_* statics, builds one SET group per port in the range with
	 * processConfPort and sends the first port through configNextPort; setResult drives the
	 * remaining ports. The range and per-port vectors are saved for the bridge and VLAN steps only
	 * when the first send returns true.
	 */
	void batchPanelOkBtn_actionPerformed(ActionEvent e) {
		configAction = 1;	
		try {
			if (verifyBatchPanelInput()) {
			
			int cvlan=0;
		    int svlan=0;
		    int priority=0;
		    int vlantag=0;
		    int macLimit=0;
		    int  macprofileid=0;
		    String  otherinfoStr="";
		    String ipoaip="";
		    String ipoamac="";
			      
		   // IPOA needs a MAC profile to be created first
		   if(batIPOARB.isSelected())
		   {
		 	   // A profile id of 0 means the MAC profile could not be created; no port has been
		 	   // touched yet, so the handler just stops, leaving the dialog open and skipping the
		 	   // refresh marking at the end.
		 	   macprofileid=setIPOAMAC(batIPOAMACText.getText());
			   if(macprofileid==0)
			   {
				   JOptionPane.showMessageDialog(this,"Add MAC failed.","Failed",JOptionPane.ERROR_MESSAGE);
			       return;
			   }
		   }
		   priority=Integer.parseInt(""+batPrioritySP.getValue());
		   cvlan=Integer.parseInt(""+batCVLANSP.getValue());
		   svlan=Integer.parseInt(""+batSVLANSP.getValue());
		   // Index 0 of the tag combo is "True"; index 1 becomes CONFIG_vlantag "False" below and
		   // tag status 0 in processConfPort.
		   vlantag=batVLANTagCB.getSelectedIndex();
		   macLimit=Integer.parseInt(""+batEOAMACLSP.getValue());
		   ipoaip =batIPOAIPText.getText();
		   ipaddress=ipoaip;
		   ipoamac=batIPOAMACText.getText();
            
            // The type defaults to "PPPOA" and is overridden when the EOA or IPOA radio button is
            // selected.
            otherinfoStr="PPPOA";
            
            if(batEOARB.isSelected())
             otherinfoStr="EOA";
            else if(batIPOARB.isSelected())
            	 otherinfoStr="IPOA";
            CONFIG_cvlan = cvlan;
            CONFIG_svlan = svlan;
             CONFIG_vlantag = "True";
            if(vlantag == 1){
            	CONFIG_vlantag = "False";
            }
            CONFIG_priority = priority;
            CONFIG_maclimit = macLimit;
            CONFIG_ipoaip = ipoaip;
            CONFIG_ipoamac = ipoamac;
            CONFIG_eoatype = otherinfoStr;
            
			// Hidden first so the non-modal progress dialog that beginConfig shows is not behind a
			// modal one; the dispose further down closes it for good.
			configDlg.setVisible(false);
			beginConfig();
	    	   
	    	   // The chosen Mux value is read after beginConfig and before processConfPort, which
	    	   // copies encapsType into every new PVC and SET group.
	    	   encapsType=((EncapsType)batMuxCB.getSelectedItem()).getEncapsType();
            configAction = 1; 
            // Combo indexes are 0-based and ports 1-based; the swap only matters if the combo
            // listeners were bypassed.
            int startPort = batchPanelFromCmb.getSelectedIndex() + 1;
            int endPort = batchPanelToCmb.getSelectedIndex() + 1;
            if (startPort > endPort)
            {
              int temp = startPort;
              startPort = endPort;
              endPort = temp;
            }
            int vpi = Integer.parseInt(batchPanelVpiFld.getText());
            int vci = Integer.parseInt(batchPanelVciFld.getText());
            // Step directions are the combo indexes: 0 no change, 1 increase, 2 decrease.
            int vpi2vci = batchPanelVpiCmb.getSelectedIndex();
            int vci2VPI = batchPanelVciCmb.getSelectedIndex();
            int pvcs = ((Integer)batchPanelPvcCmb.getSelectedItem()).intValue();
            
            //if IPOA only 1 pvc allowed.
            if(otherinfoStr.equals("IPOA")) 
             pvcs=1;
            
            // These local vectors shadow the fields of the same names; they are copied into the
            // fields only after the first port was sent.
            Vector  vlanbridgeV = new Vector();
            Vector  vlaneoaV = new Vector();
            int     isnil = 1;
            int     firststartport = startPort;
            
			// processConfPort replaces eoaconfigVec and bridgeconfigVec for every port, so adding
			// the current field values after each call collects exactly one vector per port, in
			// port order.
			for (; startPort <= endPort; startPort++) {
					processConfPort(startPort, vpi, vci, vpi2vci, vci2VPI,pvcs,otherinfoStr,cvlan,svlan,priority,vlantag,macLimit,ipoaip,ipoamac,macprofileid);
					vlanbridgeV.add(bridgeconfigVec);
					vlaneoaV.add(eoaconfigVec);
			}
			// Sending starts with the first port in configPorts; each setResult call moves
			// currentConfIndex on.
			currentConfIndex = 0;
			appendResultLine("Begin Configuration : ");
			// false means the first port's send threw an exception; the run is then reported as an
			// exception and closed.
			if (!configNextPort()) {
				appendExceptionResult();
				endConfig();
			} else{
				
	             this.vlantype = otherinfoStr;
	             this.vlanstart =firststartport;
	             this.vlanend   =endPort;
	             this.vlanbridgeV = vlanbridgeV;
	             this.vlaneoaV = vlaneoaV;
	             
			}
			}
			
			configDlg.dispose();

		} catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}
	            
	  // Marks every stored CCAMAPVCRefresh entry of this device and cascade port as needing a
	  // refresh; this runs on every path except the early return after an IPoA profile failure.
	  try{
	            	Properties env = new Properties();
	            	env.setProperty("amaNEName",getParameter("ManagedObjectName"));
		            env.setProperty("neType",String.valueOf(neType));
		            env.setProperty("amaCascadPort",""+AMA1021SDChassis.currentPagePort);
		            
		            Enumeration e1=userStorageAPI.getObjects("CCAMAPVCRefresh",env).elements();
	        		while(e1.hasMoreElements())
	        		{
	        			CCAMAPVCRefresh     ccamapvc=(CCAMAPVCRefresh)(e1.nextElement());
	        			ccamapvc.setNeedRefresh(1);
	        			userStorageAPI.updateObject(ccamapvc,ccamapvc.getKey());
	        		}
	  }catch(Exception  esec)
	  {esec.printStackTrace();}     

		
		
	}
	
	/**
	 * Runs the batch bridge and VLAN setup for the saved range: waits 1.3 s per port plus 5 s,
	 * adds all new bridges to the cVLAN, sets bridges, MAC limit and priority port by port with
	 * 1.2 s pauses, and then repeats the VLAN step. Example: ports 3 to 6 give a first wait of 4 *
	 * 1300 + 5000 = 10200 ms. Exceptions are ignored.
	 */
	public void setvlanTh() {
		
		try {
			
	          
			   int startPort = this.vlanstart;
			   int endPort = this.vlanend;
			   String epiEOAType = this.vlantype;
			   Vector vlanbridgeV = this.vlanbridgeV;
			   Vector vlaneoaV = this.vlaneoaV;
               int ProfileInt = endPort - startPort+1;
	           Thread.sleep((ProfileInt)*1300+5000);
		           
			    // Flattens the per-port bridge vectors into one list so the VLAN update is done in
			    // a single pass.
			    Vector snmpvB = new Vector();
			    for(int i=0;i<vlanbridgeV.size();i++){
			    	Vector vB = (Vector)vlanbridgeV.get(i);
			    	for(int j=0;j<vB.size();j++){
			    		snmpvB.add(vB.get(j));
			    	}
			    }
			    setVlanTagInSingle(snmpvB);
			    for(int i=0;i<ProfileInt;i++){
			    	// Each pass loads one port's bridge and EoA vectors into the fields that
			    	// setMACLimitandPriorityForBatch reads.
			    	bridgeconfigVec = (Vector)vlanbridgeV.get(i);
			        eoaconfigVec    = (Vector)vlaneoaV.get(i);
			    	setMACLimitandPriorityForBatch(epiEOAType,startPort+i,startPort+i);
			    	Thread.sleep(1200);
			    }
			    setVlanTagInSingle(snmpvB);

		} catch (Exception ex) {
			
		}
	}
	
	/**
	 * Returns the screen to idle after a run that ends without the partial refresh: buttons on
	 * again, per-run maps, lists and counters cleared, normal cursor.
	 */
	private void endConfig()
	{
		refreshBtn.setEnabled(true);
		delBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		pppoaMACBtn.setEnabled(true);
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		this.timeoutcount=0;
    	this.failcount=0;
		
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		currentConfIndex = 0;
		pvcsNeed2Add.clear();
		setNormalCursor();
	}

    /**
     * Reads ifAdminStatus of the port's DSL interface; only the value 1 counts as up, and a failed
     * query counts as down. isPortAdminUp uses it in debug mode.
     */
    private boolean getAdminStatus(int linePortIndex)
	{
		boolean adminStatus=false;
		String  oidstr=".1.3.6.1.2.1.2.2.1.7."+AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,neType);
		
		Object rst=snmpUtil.queryValues(oidstr,SNMPUtil.QUERY_TYPE_SCALAR);
		
		if(rst==null)
			adminStatus=false;
		else if(((SnmpInt)rst).intValue()==1) 
			adminStatus=true;
		else
			adminStatus=false;
		
		return adminStatus;
	}
	
	/**
	 * Reads ifAdminStatus of the port's ATM interface and takes any non-null answer as proof that
	 * the interface exists; the value itself is ignored.
	 */
	private boolean isAtmLayerExist(int linePortIndex)
	{
		boolean exist=false;
		
		String  oidstr;
		oidstr=".1.3.6.1.2.1.2.2.1.7."+AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex,neType);
		Object rst=snmpUtil.queryValues(oidstr,SNMPUtil.QUERY_TYPE_SCALAR);

		if(rst!=null)
			exist=true;
		
		return exist;
	}
	
	/**
	 * Finds the first unused row index in the VLAN table, creates a row there named "vlan-<index>"
	 * with the first argument as the second column's list and the second argument as the fourth
	 * column's list, and returns that index. Returns 0 when the table cannot be read or any
	 * exception occurs.
	 */
	private int createVLAN(String trunkStatus,String svlan)
	{
		try{
		String[]  oids={".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3"};
		Object  ret=snmpUtil1.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		
		
		if(ret==null||ret instanceof SnmpNull)
			return 0;
		
		SnmpVarBind[][]   svb=(SnmpVarBind[][])ret;
		
		int  indx=0;
		boolean flag=true;
		
		// find the first free vlan index
		for(int i=0;i<svb.length;i++)
		{
			for(int j=0;j<svb[i].length;j++)
			{
			    // flag stays true while the returned indexes run 1, 2, 3 and so on; at the first
			    // gap indx stops one past the last match, which is the free index. Example: rows
			    // 1, 2, 4 leave indx at 3 with flag false; rows 1, 2, 3 leave indx 3 with flag
			    // true, and the step below makes it 4. An empty table gives 1.
			    if(flag==true)
			    {
				  int[] ins=svb[i][j].getObjectID().toIntArray();
				  String  id=""+ins[ins.length-1];
				flag=Integer.parseInt(id)==(indx+1);
				indx++;
			    }
			}
		}
		
		if(flag==true)
			indx++;
		
		
		String[] soid={".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+indx					
		};
		
		SnmpVar[] svar={new SnmpString("vlan-"+indx),
				                   SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(trunkStatus)),
				                   SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
				                   SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(svlan)),
				                   new SnmpInt(4)
		};
		snmpUtil1.setValues(soid, svar,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan config");	
		
		return indx;
		}
		catch(Exception e)
		{
			return 0;
		}
		
	}
	
	/**
	 * Prepares one port's share of an add without sending anything: picks up to eight VPI/VCI
	 * pairs with createPvcArray, takes AAL5, EoA, PPPr and bridge indexes for each pair from
	 * amaIndexEntry, records a CCAMAPVC per PVC, and stores the port's SET group in
	 * portMapCfgOidsList and its new AAL5 if-indexes in portRefreshList. configNextPort sends the
	 * group later.
	 */
	private void processConfPort(int clickedPort, int vpi, int vci, int vpi2vci,
			int vci2vpi,int listproV, String epiEOAType,int cvlan,int svlan,int priority,int vlantag,int macLimit,String ipoaip,String ipoamac,int macprofileid)
	{
		int[][] pvcs = createPvcArray(clickedPort, vpi, vci, vpi2vci, vci2vpi,listproV);
		
		//Vlan Tag: index 0 of the tag combo means tagged
		int           tagStatus=0;
		
		// Example: vlantag 0 (the "True" entry) gives tag status 1; 1 ("False") gives 0.
		if (vlantag == 0){
			tagStatus = 1;
		}
		
		Vector aal5If = new Vector();
		// New vectors rather than cleared ones, because the batch handler has already added the
		// previous port's vectors to its own lists.
		eoaconfigVec =new Vector();
		bridgeconfigVec = new Vector();
		
	    int  linePortIndex=clickedPort;
		// The new PVCs take the port's current admin state: status 1 when up, 2 otherwise.
		boolean       adminUp=tableModel.isPortAdminUp(clickedPort);
		
		Integer atmLayer=null;
		
		for (int k = 0; k < 8; k++)
		{		    			
			// Slots that createPvcArray did not fill keep VCI 0, which is below the valid range
			// 1..65535, and are skipped.
			if(pvcs[k][1]!=0)
		    {
				// The AAL5 if-index keys this PVC in portRefreshList, in
				// aal5IndexMapRowsDataAddList and later in the partial refresh.
				Integer  aal5IfIndex=new Integer(amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex());
				aal5If.add(aal5IfIndex);
				
				CCAMAPVC ccamapvc=new CCAMAPVC();
		    	
				ccamapvc.setType(epiEOAType);
				ccamapvc.setEoamaclimit(macLimit);
				ccamapvc.setCvlan(cvlan);
				ccamapvc.setSvlan(svlan);
				ccamapvc.setPriority(priority);
				ccamapvc.setTag(tagStatus);
				ccamapvc.setIpoaIP(ipoaip);
				// For IPoA this field holds the MAC profile id from setIPOAMAC, not the MAC text;
				// for the other types it is "0".
				ccamapvc.setIpoaMAC(macprofileid+"");
				
				ccamapvc.setNeName(currentManagedObject);
		    	ccamapvc.setNeType(neType);
		        ccamapvc.setStatus(adminUp?1:2);	

		    	ccamapvc.setEncapType(encapsType);
		        ccamapvc.setVpi(pvcs[k][0]);
		    	ccamapvc.setVci(pvcs[k][1]);
		    	
		    	ccamapvc.setPortIndex(linePortIndex);
		    	
		    	ccamapvc.setAal5IfIndex(aal5IfIndex);
		    	// EoA and PPPr indexes are taken according to the PVC type, the bridge index is
		    	// taken the same way for every type.
		    	ccamapvc.setEoaIfIndex(amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex(epiEOAType));
		    	ccamapvc.setPpprIfIndex(amaIndexEntry.getAndOccupyMinEmptyPpprIfIndex(epiEOAType));
		    	ccamapvc.setBridgeIndex(amaIndexEntry.getAndOccupyMinEmptyBridgeIndex());
		    	// pvcsNeed2Add collects the PVCs of every port in a batch, and the whole vector is
		    	// passed to PVCConfAttrGenerator below for each port.
		    	pvcsNeed2Add.add(ccamapvc);
		    	// The Other text depends on the type: EOA gets Mux and MAC limit, IPOA gets IP and
		    	// MAC text, anything else the PPPoA MAC last read by getPPPOAMAC.
		    	if(epiEOAType.equals("EOA"))
		    	ccamapvc.setOther("MUX:"+encapsType+",maclimit"+macLimit);
		    	else if(epiEOAType.equals("IPOA"))
		    	ccamapvc.setOther("ip:"+ipoaip+",mac:"+ipoamac);
		    	else
		    	ccamapvc.setOther("mac:"+pppoaMAC);
		    	
		    	// The EoA and bridge vectors are filled in the same order, so the same position
		    	// refers to the same PVC in both.
		    	eoaconfigVec.add(ccamapvc.getEoaIfIndex()+"");
		    	bridgeconfigVec.add(ccamapvc.getBridgeIndex()+"");
		    	
		    	System.out.println("__________________"+"aal5:"+ccamapvc.getAal5IfIndex()+"eoa:"+ccamapvc.getEoaIfIndex()+"bridge:"+ccamapvc.getBridgeIndex()+"pppr:"+ccamapvc.getPpprIfIndex());
		    	
		    	// Keyed by AAL5 if-index so that addRows can still build the row from this object
		    	// when the device read-back fails.
		    	tableModel.aal5IndexMapRowsDataAddList.put(aal5IfIndex,ccamapvc);
	    	}		    
		 }
		
		portRefreshList.put(new Integer(clickedPort),aal5If);
		
		// An ATM layer is requested only for a port that has no PVC in the table and whose ATM
		// interface does not answer.
		int pvcCount = tableModel.getRowCountByPortIndex(clickedPort);	
		boolean atmLayerFlag=false;
		
		if(pvcCount==0)
			if(!isAtmLayerExist(linePortIndex))
		       atmLayerFlag=true;
		
		Vector  allVecs=PVCConfAttrGenerator.getAddGroupAttributes(neType,atmLayerFlag?1:0,clickedPort,encapsType,adminUp,pvcsNeed2Add);
		portMapCfgOidsList.put(new Integer(clickedPort),allVecs);
		configPorts.add(new Integer(clickedPort));
	}    	
	
	/**
	 * Only VPI and VCI are checked; the port range and PVC count come from combos whose listeners
	 * keep them valid.
	 */
	private boolean verifyBatchPanelInput()
	{
		return verifyPVCInput(batchPanelVpiFld.getText(),batchPanelVciFld.getText());
	}
	
	void batchPanelCancelBtn_actionPerformed(ActionEvent e){
		configDlg.dispose();
	}

    /**
     * Resets the progress bar and reloads all PVCs from the device, ignoring what is stored.
     */
    void refreshBtn_actionPerformed( ActionEvent e )
    {
		statusProgressBar.setValue(0);
		refreshFromDevice();
    }

    /**
     * Opens the single-add dialog: selects EOA in both dialogs, reads the VLAN mode (and stops
     * with a message if the device does not answer), shows or hides the sVLAN controls, fills the
     * PPPoA MAC fields and preloads the dialog with the port of the selected row, or port 1 when
     * the table is empty.
     */
    void addBtn_actionPerformed(ActionEvent e) {
        // To = Port 2 fits the From = Port 1 default, so the batch range starts valid.
        batchPanelToCmb.setSelectedIndex(1);
        eoaRB.doClick();
        batEOARB.doClick();

        String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
        Object vlanModeObject = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
        if(vlanModeObject == null  || vlanModeObject instanceof SnmpNull) {
            if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
            }
            this.refreshBtn.setEnabled(true);
            return;
        }
        // if vlan mode is one vlan 1into1, then svlan comboboox is invisible.
        int aOne = ((SnmpInt)((SnmpVar[])vlanModeObject)[0]).intValue();
        // getPPPOAMAC refreshes the static pppoaMAC that fills the MAC fields below and the Other
        // text of new PPPoA PVCs.
        getPPPOAMAC();
       // In SINGLE mode only one VLAN id is used, so both dialogs label the cVLAN spinner "VLAN
       // ID" and hide the sVLAN label and spinner; DOUBLE mode shows them again.
       if(aOne == 1) {
           vlanmode = "SINGLE";
           jLabel1.setText("VLAN ID:");
           jLabel2.setVisible(false);
           svlanSP.setVisible(false);
          
           jLabel10.setText("VLAN ID:");
           jLabel11.setVisible(false);
           batSVLANSP.setVisible(false);
       }
       else {
           vlanmode = "DOUBLE";
           jLabel1.setText("cVLAN ID:");
           jLabel2.setVisible(true);
           svlanSP.setVisible(true);
          
           jLabel10.setText("cVLAN ID:");
           jLabel11.setVisible(true);
           batSVLANSP.setVisible(true);
       }
       
        pppoaMACText.setText(pppoaMAC);
        batPPPOAMACText.setText(pppoaMAC);
        
        
       // initialize all components in dialog
        int selectedRow = JTable1.getSelectedRow();  // view row index
        if ( selectedRow == -1 )
        {
            selectedRow = 0; // select 1st row when nothing selected
        }
        // Without any row the dialog starts at port 1.
        int port = 1; // if no record in table ; added from 1st port
        if ( JTable1.getRowCount() > 0 )
        {
            port = tableModel.getPortIndex(selectedRow);
        }

        // initConfPanel is called directly because setSelectedIndex below fires the item listener
        // only when the selection actually changes.
        initConfPanel( port );
        confPanelPortCmb.setSelectedIndex( port - 1 );

        // open config dialog
        int dialogWidth_Add = 580;
        int dialogHeight_Add = 560;

        // A new modal dialog each time; setVisible blocks until OK, Cancel or ">>>" closes it.
        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
        configDlg.setTitle("Add VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        configDlg.setSize(dialogWidth_Add,dialogHeight_Add);
        configDlg.setResizable(false);

        configDlg.setVisible(true);
    }

    // fills the add dialog with the PVCs of one port and the free PVC index choices
    private void initConfPanel( int portIndex )
    {
        // Rows come in portTable slot order, each found by a binary search on port and AAL5 index.
        Vector confPanelPvcPorts = tableModel.getRowsIndexByPortIndex(portIndex);
        DefaultTableModel model = new DefaultTableModel(columnNames, 0);
        for(int i = 0; i < confPanelPvcPorts.size(); i++)
        {
            model.addRow(tableModel.getRowData(((Integer)confPanelPvcPorts.elementAt(i)).intValue()));
        }
        
        // Count choices start as 0 to 8 and are trimmed by the switch below to what fits into the
        // port.
        confPanelPvcCmb.removeAllItems();
        for ( int i = 0 ; i < 9 ; i++ )
            confPanelPvcCmb.addItem( new Integer(i) );
        
        int modelSize = model.getRowCount();
        // Example: 5 existing PVCs give 3 free slots.
        createCountInEOA = 8 - modelSize;
       //  keep indexes 1 up to the number of free PVCs; index 0 stays only when all 8 are used
        switch(modelSize){
        // Each case falls through to the ones below it. Example: 6 existing PVCs remove 3 to 8,
        // and case 0 removes 0, leaving the choices 1 and 2. With 8 existing PVCs, 1 to 8 are
        // removed and only 0 stays, which verifyConfigPanelInput rejects.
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
            if (modelSize != 8 ) {
            confPanelPvcCmb.removeItem(new Integer(0));
            }
        default:
        }

    
       
        
        // The preview table shows only port, VPI, VCI, status and AAL5 index; every later column
        // is collapsed to zero width.
        confPanelPvcTable.setModel( model );
        for (int i=0; i<confPanelPvcTable.getColumnCount(); i++)
        {
            confPanelPvcTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

            if (i > 4)
            {
                confPanelPvcTable.getColumnModel().getColumn(i).setMinWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setPreferredWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setMaxWidth(0);
            }
        }
    }

    /**
     * Swaps the single-add dialog for the batch dialog; setVisible blocks until the batch dialog
     * is closed.
     */
    void confPanelBatchBtn_actionPerformed( ActionEvent e )
    {
        configDlg.dispose();
        // open multi add config dialog
        int dialogWidth_Add = 580;
        int dialogHeight_Add = 560;

        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(multiAddPanel, BorderLayout.CENTER);
        configDlg.setTitle("Add Multi VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        configDlg.setSize(dialogWidth_Add,dialogHeight_Add);
        configDlg.setResizable(false);

        configDlg.setVisible(true);

    }

    void confPanelCancelBtn_actionPerformed( ActionEvent e )
    {
        configDlg.dispose();
    }
 // This function is used to delete brdige Id from its associate vlan Id.
    public void deleteBrdigeFormVLAN(int[] BridgeIndex,int[] VLANIndex)
    {
    	// VLAN ids already handled, kept as strings, so each VLAN is read and written once however
    	// many of its bridges are removed.
    	Vector vlanIndex = new Vector();
    	boolean cmp = false;
    	int deleteindex = 0;
    	try {
	    	for(int i=0;i<VLANIndex.length;i++)
	    	{
	    		cmp = false;
	    		for(int x =0;x<vlanIndex.size();x++){
	    		if(VLANIndex[i] == Integer.parseInt(vlanIndex.get(x)+""))
	    			cmp = true;
	    		}
	    		if(cmp == false){
	    			int operatevlanIndex = VLANIndex[i];
	    			vlanIndex.add(operatevlanIndex+"");
		    		String oids[] = new String[5], vlanOids[] = new String[4];
				 	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+operatevlanIndex; //Vid
				 	oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+operatevlanIndex;// vlanFirstBridgeIndex
				 	oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+operatevlanIndex; //vlanSecondBridgeIndex
				 	oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+operatevlanIndex;//vlanUntagBridgeIndex
				 	oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+operatevlanIndex ;//vlanArp
				 	
				 	// Reads the VLAN row; entries 1 and 3 hold the bridge lists that VlanBridges
				 	// turns into comma separated text.
				 	SnmpVar[] vlanQueryValue = (SnmpVar[])snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				 	
				 	VlanBridges vb = new VlanBridges(vlanQueryValue[1]);
				 	String primarybridges = vb.getBridgesString();
				 	vb = new VlanBridges(vlanQueryValue[3]);
				 	String untaggedBridges = vb.getBridgesString();
				 	
				 	// Removes every bridge paired with this VLAN from both lists, padding with
				 	// commas so only whole ids match: removing 5 from ",3,5,15," gives ",3,15,".
				 	for(int j=0;j<VLANIndex.length;j++)
					{
						if(VLANIndex[i] == VLANIndex[j])
						{
						 	deleteindex = BridgeIndex[j];
						 	String str ="";
						 	str = "" + deleteindex;
				    		String pbridgePatchString = ","+primarybridges+",";
				    		String ubridgePatchString = ","+untaggedBridges+",";
				    		pbridgePatchString = pbridgePatchString.replaceAll(","+str+",", ",");
				    		ubridgePatchString = ubridgePatchString.replaceAll(","+str+",", ",");
				    		// Collapses the doubled commas that padding leaves, e.g. an empty list
				    		// becomes ",," and then ",".
				    		pbridgePatchString = pbridgePatchString.replaceAll(",,", ",");
				    		ubridgePatchString = ubridgePatchString.replaceAll(",,", ",");
				    		
				    		primarybridges = pbridgePatchString;
				    		untaggedBridges = ubridgePatchString;
						}
					}

				 	vlanOids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+operatevlanIndex;// vlanFirstBridgeIndex
				 	vlanOids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+operatevlanIndex; //vlanSecondBridgeIndex
				 	vlanOids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+operatevlanIndex;//vlanUntagBridgeIndex
				 	vlanOids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+operatevlanIndex;//vlanArp
					SnmpVar[] vlanEntryTable = new SnmpVar[vlanOids.length];
					
					SnmpAskeyBits value2 = null;
					SnmpAskeyBits value3 = null;
					
					int arpValue=1;
					// The row is written back with the edited first and untagged lists, an empty
					// second list and 1 in the last column.
					value2 = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(primarybridges));
					value3 = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedBridges));
					vlanEntryTable[0] = value2;
					vlanEntryTable[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(""));
					vlanEntryTable[2] = value3;
					vlanEntryTable[3] = new SnmpInt(arpValue);
					snmpUtil1.setValues(vlanOids, vlanEntryTable, SNMPUtil.SET_MULTIPLE_VALUE, "modify vlan Config");
					// This pauses the current thread for 400 ms between per-VLAN SETs.
					Thread.sleep(400);
	    	 }
	    }
    	} catch(Exception e){
    		
    	}
    }
    /**
     * Deletes the selected rows: a row whose bridge is in a stored VLAN other than its own cVLAN,
     * or in a stored ACL, is reported and skipped; the rest are first taken out of their VLAN
     * member lists, then one delete group per port is sent through configNextPort and setResult.
     * The stored refresh markers are set at the end in every case.
     */
    void delBtn_actionPerformed( ActionEvent ae )
    {
    	configAction = 2;

        // pvcsNeed2Delete is replaced by mappingRowsToPvcs further down; clearing it here only
        // matters if the selection is empty.
        if(pvcsNeed2Delete == null)
            pvcsNeed2Delete = new Vector();
        else
            pvcsNeed2Delete.clear();

        // With no selection nothing is configured, but the refresh marking below still runs.
        int[] rows = JTable1.getSelectedRows();
        
        if(rows.length != 0)
        {
        beginConfig();

        int[] port = tableModel.getPortIndex(rows);
        tableModel.getAal5IfIndex(rows);
        int[] bridgeIndex = tableModel.getBridgeIndex(rows);
        // The row's cVLAN id serves as the VLAN index to leave out in isInVlan and as the VLAN to
        // edit in deleteBrdigeFormVLAN.
        int[] vlanIndex = tableModel.getVLANIndex(rows);
        // first step to pre-config check.
        appendResultLine("Pre-Configuration Check : ");
        for (int i=0; i<bridgeIndex.length; i++)
        {
            if(isInVlan(bridgeIndex[i], vlanIndex[i]))
            {
                appendResultLine("Port " + port[i] +
                             " with bridge id " + bridgeIndex[i] +
                             " is in VLAN table. Please remove it first from the table.");
                // -1 marks the row as rejected; mappintPortToRow and the filtering below skip it.
                port[i] = -1;
            }
            else if (isInAcl(bridgeIndex[i]))
            {
                appendResultLine("Port " + port[i] +
                                 " with bridge id " + bridgeIndex[i] +
                                 " is in ACL table. Please remove it first from the table.");
                port[i] = -1;
            }
        }
        appendResultLine("Pre-Configuration Check Finish.");

        // Only the rows that passed the checks are taken out of their VLANs and deleted.
        int kept = 0;
        // Counts the accepted rows first so the three filtered arrays can be sized exactly.
        for (int i=0; i<port.length; i++)
        {
            if (port[i] > 0)
                kept++;
        }
        int[] keptRows = new int[kept];
        int[] keptBridges = new int[kept];
        int[] keptVlans = new int[kept];
        kept = 0;
        for (int i=0; i<port.length; i++)
        {
            if (port[i] > 0)
            {
                keptRows[kept] = rows[i];
                keptBridges[kept] = bridgeIndex[i];
                keptVlans[kept] = vlanIndex[i];
                kept++;
            }
        }
        deleteBrdigeFormVLAN(keptBridges, keptVlans);

        // Built from all selected rows, but rejected ones carry port -1 and are dropped, so only
        // accepted row indexes remain per port.
        portRefreshList = mappintPortToRow(port, rows);
        pvcsNeed2Delete = mappingRowsToPvcs(keptRows);

        if(portRefreshList.size() == 0)
        {
            // it means all ports'(selected rows) bridge IDs are in VLAN table or ACL table.
            appendSuccessResult();
            endConfig();
        }
        else //if there is one.
        {
            //second.  enter asynchronous  call back model.
            configAction = 2;

            // Cleared here and again for each port inside configNextPort.
            snmpUtil.resetGroupAttributes();

            //compose portMapCfgOidsList
            Enumeration enu = portRefreshList.keys();
            Vector temp = new Vector();
            while(enu.hasMoreElements())
            {
                temp.add(enu.nextElement());
            }
            // Ports are sent in ascending order.
            Collections.sort(temp);
            for(int k = 0; k < temp.size(); k++)
            {
                Object key = temp.elementAt(k);
                int currentPort = ((Integer)key).intValue();
                Vector currentRows = (Vector)portRefreshList.get(key);
                // The admin state of the port's first selected row stands for the whole port in
                // the delete group.
                boolean isAdminUp = tableModel.getStatus((Integer)currentRows.elementAt(0)).isAdminUp();

                Vector oidsValuesToDelete =
                    PVCConfAttrGenerator.getDeleteGroupAttributes(
                        neType,
                        currentPort,
                        isAdminUp,
                        pvcsNeed2Delete);

                portMapCfgOidsList.put(new Integer(currentPort), oidsValuesToDelete);
                configPorts.add(new Integer(currentPort));
            }
            // Sending starts at the first port; setResult moves on to the next ones.
            currentConfIndex = 0;  //first configIndex

            appendResultLine("Begin Configuration : ");
            if(!configNextPort())
            {
                appendExceptionResult();
                endConfig();
            }
        }//else
        }
       
      // mark the stored PVC view of this cascading port for refresh
        try{
       	 Properties cascadProp =  new Properties();
       	 cascadProp.setProperty("amaNEName", getParameter("ManagedObjectName"));
            cascadProp.setProperty("neType", String.valueOf(neType));
            cascadProp.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
            Enumeration enu = userStorageAPI.getObjects("CCAMAPVCRefresh",cascadProp).elements();
            while(enu.hasMoreElements()){
           	 CCAMAPVCRefresh refreshObj = (CCAMAPVCRefresh)enu.nextElement();
           	 refreshObj.setNeedRefresh(1);
           	 userStorageAPI.updateObject(refreshObj, refreshObj.getKey());
            }
       } catch(Exception e){
        	e.printStackTrace();
       }
        
        return;
    }

    
    
    /**
     * Single add: checks the input (which also rejects a count of 0), creates the IPoA MAC profile
     * when needed, copies the settings into the CONFIG_* statics, builds the port's group and
     * sends it. When the send returns true, the bridge, priority, MAC limit and VLAN steps follow
     * at once through setMACLimitandPriority. Outside debug mode the stored refresh markers are
     * set, except after an IPoA profile failure, which returns early.
     */
    void confPanelOkBtn_actionPerformed( ActionEvent ae )
    {
        configAction = 1;
        
        try
        {        

        if (verifyConfigPanelInput())
        {
        /* set ip address MAC on the NE */
        int status = 0;
            // status becomes the MAC profile id; it is passed to processConfPort as macprofileid
            // and stays 0 for EOA and PPPOA.
            if (ipoaRB.isSelected()){
             status = setIPOAMAC(ipoaMACText.getText());
                if ( status == 0)
                {
                    JOptionPane.showMessageDialog(this, "Add IPOA MAC failed.", "Failed", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                
            }            
            int priority = Integer.parseInt( prioritySP.getValue() +"");
            int cvlanIndex = Integer.parseInt( cvlanSP.getValue() + "");
            int svlanIndex = Integer.parseInt( svlanSP.getValue() + "");
            // Index 1 of the tag combo means "False", i.e. untagged.
            int untagValue = vlanTagCB.getSelectedIndex();
            eoaMUXCB.getSelectedIndex();
            int eoaMACLimit = Integer.parseInt( eoaMACLSP.getValue() + "");
            String ipoaIP = ipoaIPText.getText();
            //save ipoaIPText to static variable
            ipaddress = ipoaIP;
            String ipoamac = ipoaMACText.getText();
        	// The type defaults to "PPPOA" and is overridden by the EOA or IPOA radio button.
        	String eoaConfigType = "PPPOA";
            if (eoaRB.isSelected())
               eoaConfigType = "EOA";
            else if(ipoaRB.isSelected())
               eoaConfigType = "IPOA";
            CONFIG_cvlan = cvlanIndex;
            CONFIG_svlan = svlanIndex;
            CONFIG_vlantag="True";
            if(untagValue == 1){
            	CONFIG_vlantag="False";
            }
            CONFIG_priority = priority;
            CONFIG_maclimit = eoaMACLimit;
            CONFIG_ipoaip = ipoaIP;
            CONFIG_ipoamac = ipoamac;
            CONFIG_eoatype = eoaConfigType;
            configDlg.setVisible(false);
            
            // beginConfig clears the per-run maps, so processConfPort has to run after it.
            beginConfig();
            configAction = 1;

            // Read after beginConfig and before processConfPort, which copies it into the new
            // PVCs.
            encapsType = ((EncapsType)eoaMUXCB.getSelectedItem()).getEncapsType();
            int port = confPanelPortCmb.getSelectedIndex() + 1;

            int vpiIndex = Integer.parseInt( vpiText.getText() );
            int vciIndex = Integer.parseInt( vciText.getText() );
            int vpi = confPanelVpiCmb.getSelectedIndex();
            int vci = confPanelVciCmb.getSelectedIndex();
            int pvcIndex = ((Integer)confPanelPvcCmb.getSelectedItem()).intValue();
            // IPoA is limited to one PVC, whatever the count combo shows.
            if(eoaConfigType.equals("IPOA"))
            	pvcIndex = 1;
            processConfPort(port,vpiIndex,vciIndex,vpi,vci,pvcIndex,eoaConfigType,cvlanIndex,svlanIndex,priority,untagValue,eoaMACLimit,ipoaIP,ipoamac,status); 
            currentConfIndex = 0;
            
            //config add
            appendResultLine("Begin Configuration : ");
            if(!configNextPort())
            {
                appendExceptionResult();
                endConfig();
            } else
            {
              /* setting MAC limit and priority for the configured port.*/
              setMACLimitandPriority(eoaConfigType,port,port);                
            }
        }
        }
        catch (Exception e)
        {
            appendExceptionResultDetails( e );
            appendExceptionResult();
            endConfig();
            
        }
      // mark the stored PVC view of this cascading port for refresh
        
       if(!(IPDSLAMConstants.debug)){
       try{
      	 Properties cascadProp =  new Properties();
      	 cascadProp.setProperty("amaNEName", getParameter("ManagedObjectName"));
           cascadProp.setProperty("neType", String.valueOf(neType));
           cascadProp.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
           Enumeration enu = userStorageAPI.getObjects("CCAMAPVCRefresh",cascadProp).elements();
           while(enu.hasMoreElements()){
          	 CCAMAPVCRefresh refreshObj = (CCAMAPVCRefresh)enu.nextElement();
          	 refreshObj.setNeedRefresh(1);
          	 userStorageAPI.updateObject(refreshObj, refreshObj.getKey());
           }
      } catch(Exception e){
       	e.printStackTrace();
      }
     
       }
        configDlg.dispose();
    }

    /**
     * Post-add steps for one batch port, using the vectors currently in bridgeconfigVec and
     * eoaconfigVec and the CONFIG_* values: one five-value SET per bridge, ifAdminStatus 1 for
     * ports that are up, then bridges disabled, priority set, MAC limit set (EOA only) and bridges
     * enabled again, each as one multi-value SET, and for IPoA a route entry. It follows the
     * pvcType argument and, in SINGLE mode, leaves VLAN membership to its callers.
     */
    void setMACLimitandPriorityForBatch(String pvcType, int startPortIndex, int endPortIndex) {
        try {
            int cvlan = PvcMgmt.CONFIG_cvlan;
            int svlan = PvcMgmt.CONFIG_svlan;
            int maclimit = PvcMgmt.CONFIG_maclimit;
            int priority = PvcMgmt.CONFIG_priority;
            int count = bridgeconfigVec.size();
            for (int i = 0; i < count; i++) {
                System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
                // All five columns are indexed by the bridge index; the values are the EoA
                // if-index, 1, 4, the cVLAN id and the sVLAN id.
                String[] OidString = {".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2." + bridgeconfigVec.get(i)};
                // eoaconfigVec.get(i) belongs to bridge i, because processConfPort fills both
                // vectors in step.
                SnmpVar[] ValVar1 = {new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                    new SnmpInt(1),
                    new SnmpInt(4),
                    new SnmpGauge(cvlan),
                    new SnmpGauge(svlan)
                };
                snmpUtil1.setValues(OidString, ValVar1, SNMPUtil.SET_MULTIPLE_VALUE, "create bridge " + bridgeconfigVec.get(i));
            }
            // Only ports whose table status is admin up get ifAdminStatus 1 on their DSL
            // interface.
            for (int i = startPortIndex; i <= endPortIndex; i++) {
                if (tableModel.isPortAdminUp(i)) {
                    int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i, neType);
                    snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(1), "enable status " + i);
                }
            }
            String[] oids = new String[count];
            SnmpVar[] vars = new SnmpVar[count];
            String[] EoaMacLimitListOID = new String[count];
            SnmpVar[] EoaMacLimitListVar = new SnmpVar[count];
            String[] EoaDisableOID = new String[count];
            SnmpVar[] EoaDisableVAR = new SnmpVar[count];
            String[] EoaPriorityOID = new String[count];
            SnmpVar[] EoaPriorityVAR = new SnmpVar[count];
            String bridgeid = "";
            for (int i = 0; i < count; i++) {
                bridgeid = bridgeconfigVec.get(i) + "";
                oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                vars[i] = new SnmpInt(2);
                EoaMacLimitListOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + bridgeid;
                EoaMacLimitListVar[i] = new SnmpGauge(maclimit);
                EoaPriorityOID[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeid;
                EoaPriorityVAR[i] = new SnmpInt(priority);
                EoaDisableOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                EoaDisableVAR[i] = new SnmpInt(1);
            }
            // The SET descriptions use bridgeid, which after the loop holds the last bridge of the
            // port.
            snmpUtil1.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "disable bridge status for " + bridgeid);
            snmpUtil1.setValues(EoaPriorityOID, EoaPriorityVAR, SNMPUtil.SET_MULTIPLE_VALUE, "set priority for " + bridgeid);
            if (pvcType.equals("EOA")) {
                snmpUtil1.setValues(EoaMacLimitListOID, EoaMacLimitListVar, SNMPUtil.SET_MULTIPLE_VALUE, "set maclimit for " + bridgeid);
            }
            snmpUtil1.setValues(EoaDisableOID, EoaDisableVAR, SNMPUtil.SET_MULTIPLE_VALUE, "enable bridge status for " + bridgeid);
            String v_ipaddress = PvcMgmt.ipaddress;
            // Route entries are indexed by VLAN id, address and a 32-bit mask: the cVLAN in SINGLE
            // mode, the index returned by setVlanTagInDouble otherwise. Example: cVLAN 100 and
            // address a.b.c.d give the suffix 100.a.b.c.d.255.255.255.255.
            if (vlanmode.equals("SINGLE")) {
                if (pvcType.equals("IPOA")) {
                    for (int i = 0; i < count; i++) {
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + cvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            } else {
                // In DOUBLE mode VLAN membership is updated here, and the returned index (0 on
                // failure) keys the IPoA entries.
                int dsvlan = setVlanTagInDouble();
                if (pvcType.equals("IPOA")) {
                    for (int i = 0; i < count; i++) {
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + dsvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + dsvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            }
        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    /**
     * Single-add version of the post-add steps: the same bridge SETs as the batch version, but in
     * SINGLE mode it also adds the bridges to the cVLAN itself, and the IPoA branch follows the
     * ipoaRB radio button rather than the type argument.
     */
    void setMACLimitandPriority(String pvcType, int startPortIndex, int endPortIndex) {

        try {

            int cvlan = PvcMgmt.CONFIG_cvlan;
            int svlan = CONFIG_svlan;
            int maclimit = CONFIG_maclimit;
            int priority = CONFIG_priority;
            int count = bridgeconfigVec.size();

            System.out.println("_______Bridge's count" + count);
            for (int i = 0; i < count; i++) {
                System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
                String[] OidString = {".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2." + bridgeconfigVec.get(i)};
                SnmpVar[] ValVar1 = {
                    new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                    new SnmpInt(1),
                    new SnmpInt(4),
                    new SnmpGauge(cvlan),
                    new SnmpGauge(svlan)
                };
                snmpUtil1.setValues(OidString, ValVar1, SNMPUtil.SET_MULTIPLE_VALUE, "create bridge " + bridgeconfigVec.get(i));
            }

            for (int i = startPortIndex; i <= endPortIndex; i++) {

                if (tableModel.isPortAdminUp(i)) {
                    int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i, neType);
                    snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(1), "enable status " + i);
                }
            }

            String[] oids = new String[count];
            SnmpVar[] vars = new SnmpVar[count];
            String[] EoaMacLimitListOID = new String[count];
            SnmpVar[] EoaMacLimitListVar = new SnmpVar[count];
            String[] EoaDisableOID = new String[count];
            SnmpVar[] EoaDisableVAR = new SnmpVar[count];
            String[] EoaPriorityOID = new String[count];
            SnmpVar[] EoaPriorityVAR = new SnmpVar[count];
            String bridgeid = "";

            for (int i = 0; i < count; i++) {
                bridgeid = bridgeconfigVec.get(i) + "";
                oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                vars[i] = new SnmpInt(2);
                EoaMacLimitListOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + bridgeid;
                EoaMacLimitListVar[i] = new SnmpGauge(maclimit);
                EoaPriorityOID[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeid;
                EoaPriorityVAR[i] = new SnmpInt(priority);
                EoaDisableOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                EoaDisableVAR[i] = new SnmpInt(1);
            }

            snmpUtil1.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "disable bridge status for " + bridgeid);
            snmpUtil1.setValues(EoaPriorityOID, EoaPriorityVAR, SNMPUtil.SET_MULTIPLE_VALUE, "set priority for " + bridgeid);
            if (pvcType.equals("EOA")) {
                snmpUtil1.setValues(EoaMacLimitListOID, EoaMacLimitListVar, SNMPUtil.SET_MULTIPLE_VALUE, "set maclimit for " + bridgeid);
            }
            snmpUtil1.setValues(EoaDisableOID, EoaDisableVAR, SNMPUtil.SET_MULTIPLE_VALUE, "enable bridge status for " + bridgeid);

            String v_ipaddress = PvcMgmt.ipaddress;
            if (vlanmode.equals("SINGLE")) {
                // SINGLE mode adds this port's bridges to the cVLAN before the IPoA routes are
                // written.
                setVlanTagInSingle();
                if (ipoaRB.isSelected()) {
                    for (int i = 0; i < count; i++) {
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + cvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            } else {
                int dsvlan = setVlanTagInDouble();
                if (ipoaRB.isSelected()) {
                    for (int i = 0; i < count; i++) {
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + dsvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + dsvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, SNMPUtil.SET_MULTIPLE_VALUE, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Adds the given bridges to the VLAN of CONFIG_cvlan, creating the VLAN row when none exists yet;
    // bridges go to the untagged list only when VLAN tagging is off.
    private void setVlanTagInSingle(Vector toBridge) {

        try {

            int cvlan = CONFIG_cvlan;
            toBridge.size();
            boolean ctvlan = false;
            // Only the first letter of CONFIG_vlantag is tested, so "True" means tagged.
            if (CONFIG_vlantag.startsWith("T")) {
                ctvlan = true;
            }
            String vlanconfigmodOID[] = {
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan
            };
            // Probes the VLAN name column: SnmpNull stops without any change, null is taken as
            // "row missing" and leads to creating it, and anything else means the row exists and
            // is merged into.
            Object obj = snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan);
            if (obj instanceof SnmpNull) {
                return;
            }
            // New row: every given bridge goes into the member list, and into the untagged list
            // too only when tagging is off; the lists end with a comma, e.g. bridges 5 and 9 give
            // "5,9,".
            if (obj == null) {
                String egressbridge = "";

                for (int j = 0; j < toBridge.size(); j++) {
                    egressbridge = egressbridge + toBridge.get(j) + ",";
                }
                String unegressbridge = "";
                if (!ctvlan) {
                    unegressbridge = egressbridge;
                }

                SnmpVar modRowStatus[] = {
                    new SnmpString("vlan-" + cvlan),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egressbridge)),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(unegressbridge)),
                    new SnmpInt(4)
                };
                snmpUtil1.setValues(vlanconfigmodOID, modRowStatus, SNMPUtil.SET_MULTIPLE_VALUE, "create vlan config");

            } else {
                String vlanconfigsetOID[] = {
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan
                };
                // Existing row: the current lists are read and each bridge is added when missing;
                // with tagging on it is taken out of the untagged list instead.
                SnmpVar setvars[] = (SnmpVar[]) snmpUtil1.queryValues(vlanconfigsetOID, SNMPUtil.QUERY_TYPE_MULTI);
                String egress = new VlanBridges(setvars[1]).getBridgesString();
                String unegress = new VlanBridges(setvars[3]).getBridgesString();
                String egressSplit = "";
                String unegressSplit = "";
                String bridgeId = "";
                for (int j = 0; j < toBridge.size(); j++) {
                    bridgeId = toBridge.get(j) + "";
                    // The lists are re-wrapped in commas on every pass so only whole ids match,
                    // e.g. ",5,9," contains ",9," but not ",19,"; the doubled commas this builds
                    // up are collapsed after the loop.
                    egress = "," + egress + ",";
                    unegress = "," + unegress + ",";
                    System.out.println("begin bridge: " + bridgeId + ",   vlantag: " + ctvlan);
                    System.out.println("egress: " + egress + ",   unegress: " + unegress);
                    if (egress.indexOf("," + bridgeId + ",") < 0) {
                        egress = egress + "," + toBridge.get(j);
                    }
                    if (!ctvlan) {
                        if (unegress.indexOf("," + bridgeId + ",") < 0) {
                            unegress = unegress + "," + toBridge.get(j);
                        }
                    } else if (unegress.indexOf("," + bridgeId + ",") >= 0) {
                        unegress = unegress.replaceAll("," + bridgeId + ",", ",");
                    }
                    System.out.println("end bridge" + bridgeId + "egress" + egress + "  unegress" + unegress);
                }
                egressSplit = egress;
                unegressSplit = unegress;
                // Two passes, because one replaceAll over ",,," leaves ",,".
                egressSplit = egressSplit.replaceAll(",,", ",");
                unegressSplit = unegressSplit.replaceAll(",,", ",");
                egressSplit = egressSplit.replaceAll(",,", ",");
                unegressSplit = unegressSplit.replaceAll(",,", ",");

                String vlanconfigmodOID1[] = {
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan
                };
                // The update writes 1 to the last column, where the creation path writes 4.
                SnmpVar modRowStatus1[] = {
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egressSplit)),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(unegressSplit)),
                    new SnmpInt(1)
                };
                System.out.println("all: egress: " + egressSplit + ",   unegress: " + unegressSplit);
                snmpUtil1.setValues(vlanconfigmodOID1, modRowStatus1, SNMPUtil.SET_MULTIPLE_VALUE, "modify vlan Config");
            }
        } catch (Exception exception) {
        }
    }


  /**
   * Run on the calling thread: start calls run directly, so the dialog is shown by the caller; for
   * the non-modal actionDlg that returns at once.
   */
  class DlgThread implements Runnable {
    JDialog dlg;
    public void run(){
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
 * Same merge as the Vector variant, for the bridges in bridgeconfigVec: creates the cVLAN row with
 * them when the probe returns null, otherwise adds missing bridges to the member list and adds or
 * removes them in the untagged list according to the tag setting. Exceptions are ignored.
 */
private void setVlanTagInSingle() {
    try {
        int cvlan = CONFIG_cvlan;
		// The field is read once, so later changes to bridgeconfigVec do not affect this call.
		int bridgesize=bridgeconfigVec.size();
        boolean vlantag =false;
        if(CONFIG_vlantag.startsWith("T")){
            vlantag =true;
        }
		String[] oidStr;
         Object   obj;
        oidStr = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."
                               + cvlan,
                               ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                               + cvlan,
                               ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                               + cvlan,
                               ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                               + cvlan,
							   ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
							   + cvlan
                              };
        //查询vlan是否存在
    obj = snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." +
                                     cvlan);
					if (obj instanceof SnmpNull)
                                             return;
			if (obj == null) {
				String cvlanbreach ="";
				for (int i = 0; i < bridgesize; i++){
				cvlanbreach+= bridgeconfigVec.get(i)+",";
				}
				String vlanxDSLports = cvlanbreach;//接口
				String vlanEthPorts = "";//ethernet口
				if(!vlantag){//非TAG
				vlanEthPorts = cvlanbreach;//ethernet口
				}
                // create to cvlan
                SnmpVar values[] = new SnmpVar[] {
                                       new SnmpString("vlan-" + cvlan), //VlanCName
                                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
					    translate(vlanxDSLports)), //VlanCPorts
                                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
					    translate("")), //VlanCAdds
                                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
					    translate(vlanEthPorts)), //VlanCAddEth
                                       new SnmpInt(4) //vlaRowStatus
                                   };
			snmpUtil1.setValues(oidStr, values, SNMPUtil.SET_MULTIPLE_VALUE, "create vlan config");
        } else { // Modify to cvlan
                oidStr = new String[]
                         {
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
                         + cvlan
                         };

                SnmpVar[] tmpObj = (SnmpVar[]) snmpUtil1.queryValues(oidStr,
                        SNMPUtil.QUERY_TYPE_MULTI);

                String vlanxDSLports = (new VlanBridges(tmpObj[1])).
                                       getBridgesString();//接口原来端口
				String vlanEthPorts = (new VlanBridges(tmpObj[3])).
									getBridgesString();//ethernet原来端口
					System.out.println("egress: " + vlanxDSLports + ",   unegress: "+vlanEthPorts);
                // Each bridge is matched with commas on both sides, as in the Vector variant.
                for(int i=0;i<bridgesize;i++){
						String cvlanbreach = ""+bridgeconfigVec.get(i);
						vlanxDSLports ="," +vlanxDSLports +",";
						vlanEthPorts ="," +vlanEthPorts +",";
				System.out.println("bridge: " + cvlanbreach + ",   vlantag: "+vlantag);
					if (vlanxDSLports.indexOf("," + cvlanbreach + ",") < 0)//vlanxDSLports 端口已存在则不改变
						{
						//没找到
						vlanxDSLports = vlanxDSLports + "," + bridgeconfigVec.get(i);
						}
					if(!vlantag){
					  if(vlanEthPorts.indexOf(","+ cvlanbreach + ",") < 0)//vlanEthPorts 端口已存在则不改变
						{
						//没找到
						vlanEthPorts = vlanEthPorts + "," + bridgeconfigVec.get(i);
						}
					}else{
						if(vlanEthPorts.indexOf(","+ cvlanbreach + ",") >= 0)//TAG时从ethernet口中移除
						{
						vlanEthPorts = vlanEthPorts.replaceAll(","+ cvlanbreach + ",",",");
						}
					}
		System.out.println("" + cvlanbreach + "egress" + vlanxDSLports + "  unegress" + vlanEthPorts);
				}
				// Two collapsing passes, for the same reason as in the Vector variant.
				vlanxDSLports = vlanxDSLports.replaceAll(",,", ",");
				vlanEthPorts = vlanEthPorts.replaceAll(",,", ",");
				vlanxDSLports = vlanxDSLports.replaceAll(",,", ",");
				vlanEthPorts = vlanEthPorts.replaceAll(",,", ",");

                oidStr = new String[] {
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
                         + cvlan
                         };

                SnmpVar[] Values = new SnmpVar[]
                                    {
                                    SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate(vlanxDSLports)), //VlanCPorts
                    SnmpAskeyBits.getSnmpAskeyBits(
					VlanCurrentState.translate("")),           //VlanCAdds
					SnmpAskeyBits.getSnmpAskeyBits(
					VlanCurrentState.translate(vlanEthPorts)),  //VlanCAddEth
					new SnmpInt(1)};                  //vlaRowStatus

                System.out.println("egress: " + vlanxDSLports + ",   unegress: "+vlanEthPorts);
				snmpUtil1.setValues(oidStr, Values, SNMPUtil.SET_MULTIPLE_VALUE, "modify vlan Config");
			}
    }catch (Exception e) {}
}

	/**
	 * DOUBLE mode: looks up the VLAN index mapped to this sVLAN/cVLAN pair. When there is none, it
	 * creates a VLAN row through createVLAN, an sVLAN row and the pair mapping; otherwise it adds
	 * the bridges to the mapped VLAN's lists. Returns the VLAN index, or 0 when the lookup gives
	 * SnmpNull or an exception occurs.
	 */
	private int setVlanTagInDouble() {
        int vlanIndex = 0;
	    try {
	        int cvlan = CONFIG_cvlan;
          int svlan = CONFIG_svlan;
		  int bridgesize = bridgeconfigVec.size();
          boolean vlantag = false;
          if (CONFIG_vlantag.startsWith("T")) {
            vlantag = true;
          }
		  String[] oidStr;
          Object obj;
            //查询stag是否被占用
		  obj = snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan);
		  if(obj instanceof SnmpNull)
            return vlanIndex;

		  	// A null answer to the pair lookup is treated as "no mapping yet".
		  	if (obj == null) {
                String cvlanbreach = "";
				for (int i = 0; i < bridgesize; i++) {
                    cvlanbreach += bridgeconfigVec.get(i) + ",";
                }
				String vlanxDSLports = cvlanbreach; //接口
				String vlanEthPorts = ""; //ethernet口
					if(!vlantag){ //非TAG
						vlanEthPorts = cvlanbreach; //ethernet口
					}
                // The untagged list passed here is empty when tagging is on, so tagged bridges are
                // only members.
                vlanIndex = createVLAN(vlanxDSLports, vlanEthPorts);
                // create S VLAN
                oidStr = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2."
                                       + svlan,
                                       ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3."
                                       + svlan,
                                       ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4."
                                       + svlan,
                                       ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5."
                                       + svlan
                              };

                SnmpVar values[] = new SnmpVar[] {
                                   new SnmpInt(2),
                                   new SnmpInt(1),
                                   new SnmpInt(2),
                                   new SnmpInt(4) //RowStatus  CreateAndGo
                };
                snmpUtil1.setValues(oidStr, values, SNMPUtil.SET_MULTIPLE_VALUE,
                          "create svlan config");
                // create virtual vlan
                oidStr = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."
                         + svlan + "." + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."
                         + svlan + "." + cvlan
                        };
                // The mapping row stores the new VLAN index as a Gauge.
                SnmpVar[] Values = new SnmpVar[]
                                   {
                                   new SnmpGauge(vlanIndex),
                                   new SnmpInt(4)
                                   };
                snmpUtil1.setValues(oidStr, Values, SNMPUtil.SET_MULTIPLE_VALUE,
                          "create virtual vlan Config");
            } else {//已存在
				// The mapping value is a Gauge holding the VLAN index.
				vlanIndex = (int) ((SnmpGauge)((SnmpVar)obj)).longValue();
                // Modify to vlan
                oidStr = new String[] {
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                         + vlanIndex,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                         + vlanIndex,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                         + vlanIndex,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
                         + vlanIndex
                         };

                SnmpVar[] tmpObj = (SnmpVar[]) snmpUtil1.queryValues(oidStr,
                        SNMPUtil.QUERY_TYPE_MULTI);

				String vlanxDSLports = (new VlanBridges(tmpObj[0])).
					getBridgesString(); //接口原来端口
				String vlanEthPorts = (new VlanBridges(tmpObj[2])).
					getBridgesString(); //ethernet原来端口
                for (int i = 0; i < bridgesize; i++) {
					String cvlanbreach = "" + bridgeconfigVec.get(i);
					// The lists are wrapped in commas so that only whole bridge ids match; the
					// tagged case does not remove ports from the Eth list.
					if (("," + vlanxDSLports + ",").indexOf("," + cvlanbreach + ",") < 0) { //vlanxDSLports 端口已存在则不改变
						//没找到
						vlanxDSLports = vlanxDSLports + "," +
							bridgeconfigVec.get(i);
					}
					if (!vlantag) {
						if (("," + vlanEthPorts + ",").indexOf("," + cvlanbreach + ",") < 0) { //vlanEthPorts 端口已存在则不改变
							//没找到
							vlanEthPorts = vlanEthPorts + "," +
								bridgeconfigVec.get(i);
						}
					}
				}
                SnmpVar[] Values = new SnmpVar[]
                                    {
                                    SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate(vlanxDSLports)), //VlanCPorts
                    SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate("")), //VlanCAdds
					SnmpAskeyBits.getSnmpAskeyBits(
					        VlanCurrentState.translate(vlanEthPorts)), //VlanCAddEth
                        new SnmpInt(1)}; //vlaRowStatus

				snmpUtil1.setValues(oidStr, Values, SNMPUtil.SET_MULTIPLE_VALUE,
                          "modify vlan Config");

            }

        } catch (Exception e) {

        }
		return vlanIndex;
    }

    /**
     * Starts a run: busy cursor, action buttons off, every per-run map, list and counter cleared,
     * the VLAN cache dropped so isInVlan reads storage again, and the result dialog reset and
     * shown. Callers fill configPorts and the maps only after this call, because it clears them.
     */
    private void beginConfig()
    {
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
        new DlgThread(actionDlg).start();
    }

    /**
     * Sends the SET group of configPorts[currentConfIndex] through snmpUtil and waits for
     * setResult up to the task timeout. Returns false only when an exception is thrown; past the
     * end of the list it does nothing and returns true. When setResult calls it for the next port,
     * that wait happens inside the callback.
     */
    private boolean configNextPort()
    {
        if (currentConfIndex < configPorts.size()) {
            Integer currentConfigPort = (Integer) configPorts.
                                        elementAt(currentConfIndex);
            String msg = (configAction == 1 ? "Creating" :
                          "Deleting") + " port " + currentConfigPort.intValue() +
                         " PVCs:";
            appendResult(msg);
            // The port's refresh entry is copied into the model first, so setResult and
            // refreshPartial know which AAL5 indexes or rows belong to it.
            tableModel.refreshList.put(currentConfigPort,
                                       (Vector) portRefreshList.
                                       get(currentConfigPort));
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttributes((Vector) portMapCfgOidsList.
                                        get(currentConfigPort));
            try {
                // isConfigPvc and wait are set before the SET, so an answer that arrives quickly
                // is not missed.
                isConfigPvc = true;
                wait = true;
                snmpUtil.setValues("PVCConfiguration(port=" + currentConfigPort +
                                   ")");
                waitForResponce();
                isConfigPvc = false;
            } catch (Exception e) {
                failcount++;
                appendResult(" Exception\n");
                appendResultDetails(msg + "Exception\n");
                appendExceptionResultDetails(e);
                appendResultDetails("\n");
                return false;
            }
        } //end if
        return true;
    }

    /**
     * Prints the stack trace into the details area of resultPanel.
     */
    private void appendExceptionResultDetails(Exception e)
    {
        ByteArrayOutputStream ost = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(ost);
        e.printStackTrace(pw);
        pw.flush();
        appendResultDetails(ost.toString());
    }

    /**
     * Picks VPI/VCI pairs for the free slots of a port: row i of the 8x2 result is filled only
     * when portTable slot i is empty, until quantity pairs are placed; other rows stay 0/0. Pairs
     * start at vpi/vci and step by the directions (0 none, 1 up, 2 down), wrapping VPI in 0..255
     * and VCI in 1..65535; with both directions 0 the VCI still increases. When the port already
     * has PVCs, getUniqueVpiVci moves each candidate past the existing pairs.
     */
    private int[][] createPvcArray(int portIndex, int vpi, int vci,
                                    int startVpiDirection, int startVciDirection,
                                    int quantity)
    {
        int[][] ret = new int[8][2];
        int[] tmpVpiVci=null;
   
        // The stepped field is VCI unless only VPI steps; sortDirection is the direction of the
        // stepped field.
        boolean sortByVciFlag = true;
        int sortDirection = startVciDirection;
        if (startVciDirection == 0 &&
            startVpiDirection != 0) {
            sortByVciFlag = false;
            sortDirection = startVpiDirection;
        }

        int n = 0;

        Vector exsitVciVpiV = null;
        Hashtable exsitVciVpiH = null; //将vci与vpi的对应表存入

        // Existing pairs are indexed by the stepped field: the hashtable maps each stepped value
        // to the list of partner values, and exsitVciVpiV holds the distinct stepped values in
        // ascending order. Example when stepping VCI with pairs 0/35 and 0/40: map 35 -> [0], 40
        // -> [0], vector [35, 40].
        Vector rows = tableModel.getRowsIndexByPortIndex(portIndex);
        if (rows != null && rows.size() > 0) {
            exsitVciVpiH = new Hashtable();

            int[] existVpis = new int[rows.size()];
            int[] existVcis = new int[existVpis.length];

            for (int i = 0; i < existVpis.length; i++) {
                int rowindex = ( ( Integer) rows.elementAt(i)).intValue();
                existVpis[i] = tableModel.getVpi(rowindex);
                existVcis[i] = tableModel.getVci(rowindex);
            }

            int[] unsortA = sortByVciFlag ? existVcis : existVpis;
            int[] unsortB = (unsortA == existVcis) ? existVpis : existVcis;

            for (int i = 0; i < existVcis.length; i++) {
                Vector aV = ( (Vector) exsitVciVpiH.get(new Integer(unsortA[i])));
                if (aV == null) {
                    aV = new Vector();
                    exsitVciVpiH.put(new Integer(unsortA[i]), aV);
                }
                aV.add(new Integer(unsortB[i]));
            }
            Arrays.sort(unsortA);
            exsitVciVpiV = new Vector();
            for (int i = 0; i < unsortA.length; i++) {
                Integer elem = new Integer(unsortA[i]);
                if (!exsitVciVpiV.contains(elem)) {
                    exsitVciVpiV.add(elem);
                }
            }
        }

        // Row portIndex - 1 holds the AAL5 if-indexes of the port's eight slots, 0 for a free
        // slot.
        int[][] indexArr = tableModel.portTable;
        int[] arr = indexArr[portIndex - 1];
        for (int i = 0; i < 8; i++) {
            if (arr[i] == 0) {
                //用来改变vi,vp
                if (exsitVciVpiV != null) {
                    tmpVpiVci=getUniqueVpiVci(vpi, vci,                                          
                                                exsitVciVpiV, exsitVciVpiH,
                                                sortByVciFlag, sortDirection);
												   vpi=tmpVpiVci[0];
													vci=tmpVpiVci[1];
                } else if (vpi == 1 && vci == 36) {
                    // the device reserves 1/36, so the stepped field moves past it
                    if (sortByVciFlag) {
                        vci = (sortDirection == 2) ? vci - 1 : vci + 1;
                    } else {
                        vpi = (sortDirection == 2) ? vpi - 1 : vpi + 1;
                    }
                }
                // Example on a port without PVCs: start 0/35, VCI increasing, quantity 3 and all
                // slots free give 0/35, 0/36 and 0/37 in slots 0 to 2.
                ret[i][0] = vpi;
                ret[i][1] = vci;
                // Returns as soon as quantity pairs are placed; with fewer free slots the array
                // comes back only partly filled.
                if ( (++n) == quantity) {
                    return ret;
                }

                // Steps are applied after the pair is stored, so the first slot always gets the
                // starting pair (unless it clashes).
                if (startVpiDirection == 1) {
                    vpi++;
                    try{
                    if (vpi > 255) {
                        vpi = 0;
                    }
                } catch (Exception e) {
                }
                }
                else if (startVpiDirection == 2) {
                    vpi--;
                    if (vpi < 0) {
                        vpi = 255;
                    }
                }

                // With both directions 0 the VCI is still increased, so two slots filled one after
                // the other do not get the same pair.
                if (startVciDirection == 1 ||
                    (startVciDirection == 0 &&
                     startVpiDirection == 0)) {
                    vci++;
                    if (vci > 65535) {
                        vci = 1;
                    }
                }
                else if (startVciDirection == 2) {
                    vci--;
                    if (vci < 1) {
                        vci = 65535;
                    }
                }
            } //end if

        } //end for
        return ret;
    }
    /**
     * Moves the stepped value (curVci, which holds the VPI when stepping VPI) past every existing
     * pair with the same partner value, in the step direction; values outside the range of
     * existing stepped values come back unchanged. Example stepping VCI up with existing 0/35 and
     * 0/36 and candidate 0/35: 35 clashes and becomes 36, 36 clashes and becomes 37, result 0/37.
     */
    private int[] getUniqueVpiVci(int vpi, int vci,
                              Vector existsVciOrVpi, Hashtable map,
                              boolean sortByVci, int sortDirection) {
       // The reserved 1/36 is added to the caller's vector and map, so it is treated as an
       // existing pair from now on, also for later slots.
       if (sortByVci && vpi == 1 ) { //存在 1/36 skip
             if (!existsVciOrVpi.contains(new Integer(36))) {
                 existsVciOrVpi.add(new Integer(36));
                 Collections.sort(existsVciOrVpi);
             }
			 Vector vpis=(Vector)map.get(new Integer(36));
			 if(vpis==null){
				 vpis=new Vector();
				 map.put(new Integer(36),vpis);
			 }
			 if (!vpis.contains(new Integer(1)))
				 vpis.add(new Integer(1));
		} else if(!sortByVci&& vci==36) { //存在 1/36 skip
			if (!existsVciOrVpi.contains(new Integer(1))) {
				existsVciOrVpi.add(new Integer(1));
				Collections.sort(existsVciOrVpi);
			}
			Vector vcis=(Vector)map.get(new Integer(1));
			if(vcis==null){
				vcis=new Vector();
				 map.put(new Integer(1),vcis);
			}
			if (!vcis.contains(new Integer(36)))
				vcis.add(new Integer(36));
		}		
		 int[] vcipvpi = new int[2];  
		 // Last position in the sorted vector of stepped values.
		 int maxVcinVpi  = existsVciOrVpi.size()-1;
         int curVpi,curVci;
		 if (sortByVci) {
			curVci = vci;
			curVpi = vpi;
        }
		else {            
			curVci = vpi;
			curVpi = vci;
		}
		//不在已有范围内时直接使用vci,vpi不用修改
		if(curVci<=((Integer)existsVciOrVpi.elementAt(maxVcinVpi)).intValue()&&
			curVci>=((Integer)existsVciOrVpi.elementAt(0)).intValue()){              
		// Set after a wrap-around so the scan runs once more over the whole range from the other
		// end.
		boolean xitong=false;
        //在已有的vci-vpi中继续找.....
		do{
			xitong=false;
			for(int s=0;s<=maxVcinVpi;s++){
				int existsVcicurPort = ((Integer) 
						 existsVciOrVpi.elementAt(sortDirection==
						 2 ? maxVcinVpi-s : s)).intValue();
				// The ascending scan stops at the first existing value above curVci, since no
				// later value can clash.
				if (sortDirection != 2) {
                if (curVci < existsVcicurPort) {
                    break;
                } else if (curVci == existsVcicurPort){
					Vector curVpis=(Vector)map.get(new Integer(existsVcicurPort));
					for(int k=0;k<curVpis.size();k++){                    
					 if(curVpi==((Integer)curVpis.elementAt(k)).intValue()){
                        curVci++;                     
							if (sortByVci&&curVci > 65535) {
								curVci = 1;
								xitong=true;
								break;
								}
							else if(!sortByVci&&curVci > 255){
								curVci = 0;
								xitong=true;
							}
						break;
					 }
					}					
                }                
                }else {
                // The descending scan mirrors this from the largest value down.
                if(curVci > existsVcicurPort){
					break;
				}else   
						if (curVci == existsVcicurPort){
							Vector curVpis=(Vector)map.get(new Integer(existsVcicurPort));
							for(int k=0;k<curVpis.size();k++){
								if(curVpi==((Integer)curVpis.elementAt(k)).intValue()){
									curVci--; 
									if (sortByVci&&curVci < 1) {
										curVci = 65535;
										xitong=true;
										break;
									}else if(!sortByVci&&curVci<0) {
										curVci = 255;
										xitong=true;
									}
								break;
								}
							}
                }
                
            }
		}
		}while(xitong);
		}
			
		// The pair is swapped back into VPI, VCI order.
		if (sortByVci) {
			vcipvpi[0] = curVpi;
			vcipvpi[1] = curVci;
		}
		else {            
			vcipvpi[0] = curVci;
			vcipvpi[1] = curVpi;
		}        
        return vcipvpi;
    }
    /**
     * Accepts VPI 0..255 and VCI 1..65535 except the pair 1/36; shows one message for the first
     * problem found and returns false. Text that is not a number fails the parse and reports the
     * field's range.
     */
    private boolean verifyPVCInput(String vpistr, String vcistr) {
        boolean ret = true;
        int vpi = 0;
        int vci = 0;
        try {
            vpi = Integer.parseInt(vpistr);
        } catch (Exception e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VPI Input Error (0...255)", "");
            ret = false;
            return ret;
        }
        try {
            vci = Integer.parseInt(vcistr);
        } catch (Exception e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VCI Inpur Error (1...65535)", "");
            ret = false;
            return ret;
        }
        if (vpi < 0 || vpi > 255) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VPI Input Error (0...255)", "");
            ret = false;
        } else if (vci < 1 || vci > 65535) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VCI Inpur Error (1...65535)", "");
            ret = false;
        }else if (vpi == 1 && vci == 36){
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                "1/36 is reserved by device!", "");
            ret = false;
        }
        return ret;
    }

    /**
     * Also rejects a PVC count of 0, which is the only choice left when the port already has eight
     * PVCs; that case shows no message.
     */
    private boolean verifyConfigPanelInput() {
        boolean ret = true;
        if (!verifyPVCInput(vpiText.getText(), vciText.getText())) ret = false;
        else {
            int n = ( (Integer) confPanelPvcCmb.getSelectedItem()).intValue();
            if (n == 0) ret = false;
        }
        return ret;
    }
    /**
     * Reloads the add dialog for the newly selected port; the DESELECTED event of the old port is
     * ignored.
     */
    void confPanelPortCmb_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
            initConfPanel(confPanelPortCmb.getSelectedIndex() + 1);
    }
    
    /**
     * SNMP result callback for snmpUtil. For a PPPoA MAC change (configAction 3) it first shows
     * failure or timeout messages. A MAC profile result just releases setIPOAMAC's wait. Otherwise
     * the result belongs to configPorts[currentConfIndex]: success moves the port's refresh list
     * into the add list or the delete list, the first timeout abandons the run through
     * resetTimeout, and failures are logged; the next port is then sent, or after the last one the
     * partial refresh starts.
     */
    public void setResult(ConfigResultEvent event) {
        try {
        	Vector result = SNMPUtil.getConfigResult(event);
			if (this.configAction ==3){
				if (!SNMPUtil.isConfigSuccess(result)){
		        	SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result-Modify PPPOA MAC failed","May be you create a PPPOA PVC, if you want to modify PPPOA MAC, please delete PPPOA PVC!", JOptionPane.ERROR_MESSAGE);
		        						
				}
				
				if (SNMPUtil.isTimeOut(result)){
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}
			}
            if (isCreateMacProfile) {
                wait = false;
                return;
            }
            // Releases waitForResponce in configNextPort; the bookkeeping below continues on this
            // thread.
            if (isConfigPvc){
            	wait = false;
            }
            // currentConfIndex still points at the port whose SET just finished.
            Integer configfinishport = new Integer(this.currentConfIndex);
            Integer finishport = (Integer) configPorts.elementAt(configfinishport);
            
            if (configAction == 1) {
				
				
                if (SNMPUtil.isConfigSuccess(result)) {
                    appendResultLine(" Success");
                    tableModel.portMapAal5IndexAddList.put(finishport, tableModel.refreshList.get(finishport));
                    tableModel.refreshList.remove(finishport);
                } else if (SNMPUtil.isTimeOut(result)) {
                    appendResultLine(" Time Out");
                    timeoutcount++;
                    // The first timeout ends the whole run; ports not yet sent are dropped by
                    // resetTimeout.
                    if (timeoutcount == 1) {
                        appendTimeOutResult();
                        resetTimeout();
                        return;
                    }
                } else {
                    failcount++;
                    appendResultLine(" Fail");
                    appendResultDetails("Creating port " + finishport + " PVCs: Fail\n");
                    appendResultDetails(SNMPUtil.getDetailMessage(result));
                    appendResultDetails("\n");
                }
                // After the last port: for a batch of several ports the bridges of the last port
                // are set and VLANThread runs on this thread (run, not start) for the whole range;
                // then the partial refresh starts.
                if (currentConfIndex == configPorts.size() - 1) {
                    appendResultLine("Configuration Finish. ");
                    int totalConfiguredPort = configPorts.size();

                    if (totalConfiguredPort > 1) {
                        createBridge(totalConfiguredPort - 1);
                        new VLANThread().run();
                    }
                    refreshAfterConfig();
                    return;
                }
                // The next port is sent from inside this callback.
                currentConfIndex++;
                if (!configNextPort()) {
                    appendResultLine("Configuration Finish. ");
                    refreshAfterConfig();
                }
				// After the next port was sent, createBridge gets currentConfIndex - 1 as read at
				// that moment, a position in the batch vectors vlanbridgeV and vlaneoaV.
				createBridge(currentConfIndex-1);
				return;
				
                
            } else if (configAction == 2) {
                if (SNMPUtil.isConfigSuccess(result)) {
                    appendResultLine(" Success");
                    tableModel.rowIndexsNeedDelList.addAll((Vector) tableModel.refreshList.get(finishport));
                    tableModel.refreshList.remove(finishport);
                } else if (SNMPUtil.isTimeOut(result)) {
                    appendResultLine(" Time Out");
                    timeoutcount++;
                    if (timeoutcount == 1) {
                        appendTimeOutResult();
                        resetTimeout();
                        return;
                    }
                }  else {
                    failcount++;
                    appendResultLine(" Fail, may be it used in VLAN or ACL table, please check it.");
                    appendResultDetails("Deleting port " + finishport + " PVCs: Fail\r\n");
                    appendResultDetails(SNMPUtil.getDetailMessage(result));
                    appendResultDetails("\n");
                    
                }
                if (currentConfIndex == configPorts.size() - 1) {
                    appendResultLine("Configuration Finish. ");
                    refreshAfterConfig();
                    return;
                }
                currentConfIndex++;
                if (!configNextPort()) {
                    appendResultLine("Configuration Finish. ");
                    refreshAfterConfig();
                    return;
                }
            }
        } catch (Exception e) {
            appendExceptionResultDetails(e);
            appendExceptionResult();
            appendResultLine("Configuration Finish. ");
            endConfig();
        }
    }
    
    /**
     * Sends the five-value bridge SET for every bridge of one batch port, found by its position in
     * vlanbridgeV and vlaneoaV, using the VLAN ids currently in the batch spinners. It also
     * replaces bridgeconfigVec and eoaconfigVec with that port's vectors. Every error, including a
     * position outside the vectors, is ignored.
     */
    public void createBridge(int finishport) {
        System.out.println("_______create Bridge:" + finishport);
        try {
            int cvlanid = Integer.parseInt(batCVLANSP.getValue()+""); 
            int svlanid = Integer.parseInt(batSVLANSP.getValue()+""); 
            bridgeconfigVec = (Vector) vlanbridgeV.get(finishport);
            eoaconfigVec = (Vector) vlaneoaV.get(finishport);         // eoa if-index 
            
            
            for (int i = 0; i < bridgeconfigVec.size(); i++) { 

                System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
                String[] oids = new String[5];
                SnmpVar[] vars = new SnmpVar[5];
                oids[0] = ".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i);
                oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeconfigVec.get(i);
                oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeconfigVec.get(i);
                oids[3] = ".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i);
                oids[4]=".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2."+bridgeconfigVec.get(i);

                vars[0] = new SnmpInt(Integer.parseInt(eoaconfigVec.get(i)+""));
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
     * Abandons the run after a timeout: only Refresh is enabled again, so the user has to reload
     * before adding or deleting; all per-run state is cleared and the cursor restored.
     */
    private void resetTimeout() {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(false);
        delBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        this.pppoaMACBtn.setEnabled(false);
        
        timeoutcount = 0;
        failcount = 0;
        this.portMapCfgOidsList.clear();
        this.portRefreshList.clear();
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
    
    /**
     * Appends the text and a line break to the result area.
     */
    private void appendResultLine(String s) {
        appendResult(s);
        appendResult("\n");
    }
    
    /**
     * Each final-result helper adds a blank line and the verdict line and marks resultPanel
     * finished.
     */
    private void appendTimeOutResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Time Out.");
        resultPanel.setFinish(true);
    }
    
    private void appendSuccessResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Success.");
        resultPanel.setFinish(true);
    }
    
    private void appendFailResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Fail.");
        resultPanel.setFinish(true);
    }
    
    private void appendExceptionResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Exception.");
        resultPanel.setFinish(true);
    }

    private void setFinishState() {
        resultPanel.setFinish(true);
        setNormalCursor();
    }

    /**
     * Starts the partial refresh of the touched ports on the model's thread; outside debug mode
     * resultPanel is marked finished five seconds later on the event thread, whether or not the
     * refresh has ended.
     */
    private void refreshAfterConfig() {
        this.portMapCfgOidsList.clear();
        this.portRefreshList.clear();
        configPorts.clear();
        // The refresh type must be set before tableModel.refresh, which starts the thread that
        // reads it.
        this.tableModel.refreshType = 1;
        tableModel.refresh();
        if (!IPDSLAMConstants.debug) {
            Thread waitRefresh = new Thread() {

                public void run() {
                    try {
                        Thread.sleep(5000);
                    } catch (Exception e) {
                    }
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                           setFinishState();

                        }
                    });

                }
            };
            waitRefresh.start();
        }
    }

    /**
     * Loads the table from stored CCAMAPVC objects of this device and cascade port, sorts them by
     * port and AAL5 index and loads the matching index entry. Without stored PVCs, or without a
     * stored index entry, it reloads everything from the device instead. Exceptions are printed
     * and leave the table as it is.
     */
    public void refresh() {
        try {
            // init clears portTable and the index bitmaps before any row is added.
            tableModel.init();
            Vector vPVC = null;
            
            int pagePort = AMA1021SDChassis.currentPagePort;
            
            Properties p = new Properties();
            p.setProperty("neName", this.getParameter("ManagedObjectName"));
            p.setProperty("neType", String.valueOf(neType));
            p.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");
            
            vPVC = userStorageAPI.getObjects("CCAMAPVC", p);
            
            Properties p1 = new Properties();
            p1.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
            p1.setProperty("neType", String.valueOf(neType));
            p1.setProperty("amaCascadPort", pagePort+"");
            Vector vector_PvcRefresh = this.userStorageAPI.getObjects("CCAMAPVCRefresh", p1);
            
            // With neither stored PVCs nor refresh markers, five markers (ACL, IGMP snooping, VLAN
            // GVRP, VLAN ports and static VLAN) are created first, flagging those tables for
            // reload.
            if (vPVC == null || vPVC.size() == 0) {
                // nothing stored yet: mark the dependent tables for refresh and reload from the device
                if (vector_PvcRefresh == null || vector_PvcRefresh.size() == 0) {
                    CCAMAPVCRefresh temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAACL");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAIGMPSnooping");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAVlanGvrp");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAVlanPorts");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAStaticVlan");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                }
                this.refreshFromDevice();
            } else {
                // addRow goes through the overridden insertRow, so each stored row also takes a
                // slot in portTable.
                tableModel.setRowCount(0);
                Enumeration e = vPVC.elements();
                while (e.hasMoreElements()) {
                    String desc = "";
                    Vector vectorItem = new Vector();
                    
                    CCAMAPVC tempVPIVCI = (CCAMAPVC)e.nextElement();
                    
                    String type="EOA";
                    // The type follows the EOA if-index ranges: above 2169 is IPOA, 1701..2169 is
                    // PPPOA, anything else is EOA. For example, 1800 gives PPPOA.
                    if (tempVPIVCI.getEoaIfIndex()>2169)
                    	type = "IPOA";
                    else if(tempVPIVCI.getEoaIfIndex()>1700)
                    	type = "PPPOA";
                    	
                    // A stored tag of 0 shows as "False", any other value as "True".
                    String cur_tag = "True";
                    if (tempVPIVCI.getTag()==0)	
                    	cur_tag = "False";
                    // The Other text follows the stored type field, while the Type column follows
                    // the EoA index range above.
                    if (tempVPIVCI.getType().equals("EOA")){
                        desc = "MUX=" + new EncapsType(tempVPIVCI.getEncapType()) + "; MAC limit=" + tempVPIVCI.getEoamaclimit() ;
                    }
                    else if (tempVPIVCI.getType().equals("IPOA")){
                        desc = tempVPIVCI.getOther();
                    }
                    else{
                        desc = tempVPIVCI.getOther();
                    }
                    vectorItem.addElement(new Port(tempVPIVCI.getPortIndex()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getVpi()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getVci()));
                    vectorItem.addElement(new Status(tableModel.getCurStatus(tempVPIVCI)));
                    vectorItem.addElement(new Integer(tempVPIVCI.getAal5IfIndex()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getEoaIfIndex()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getBridgeIndex()));
					vectorItem.addElement(type);
                    vectorItem.addElement(new Integer(tempVPIVCI.getPriority()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getCvlan())+"/"+new Integer(tempVPIVCI.getSvlan()));
                    vectorItem.addElement(cur_tag);
                    vectorItem.addElement(desc);
                    vectorItem.addElement(new Integer(tempVPIVCI.getPpprIfIndex()));
                    tableModel.addRow(vectorItem);
                }
                // Port first, then AAL5 if-index; findRowByAAL5IfIndex and findInsertPosition
                // depend on this order.
                tableModel.sort(new int[]{0,4}, true);

                Properties p_aat5index = new Properties();
                // The index entry key is neType, device name and cascade port joined by tabs.
                String group_key = neType + "\t" + getParameter("ManagedObjectName") + "\t" + AMA1021SDChassis.currentPagePort;
                logger.debug(new StringBuffer().append("key: ").append(group_key).toString());
                amaIndexEntry = (CCAMAIndexEntry) userStorageAPI.getObject(group_key,"CCAMAIndexEntry");
                
                if (amaIndexEntry == null){
                    logger.fatal("Get AMAIndexEntry from db failed");
                    this.refreshFromDevice();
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
     * Reads the string in groups of eight '0'/'1' characters and sums each group's bits into a
     * char in returnStr, highest bit first; for example "01000001" gives 65.
     */
    public String getCharByIndex(String index){
    	String returnStr="";
    	String orgIndex = index;
    	int int_StrLength = index.length()/8;
    	char[] charIndexArray = new char[int_StrLength];
    	for (int i=0;i<int_StrLength;i++){
    		char tempChar =0;
    		int intStartPos = i * 8;
    		String io_8Str = index.substring(intStartPos, intStartPos + 8);
    		
    		int temp_256=256;
    		for (int j=0;j<8;j++){
	    		String oneValue=io_8Str.substring(j,j+1);
	    		temp_256 = temp_256/2;
	    		tempChar+=Integer.parseInt(oneValue)*temp_256;
    		}
    		returnStr +=tempChar;
    	}    	
    	return index;
    }
    
    
    /**
     * Expands each char into eight '0'/'1' characters in returnStr, highest bit first; for example
     * 'A' (65) gives "01000001".
     */
    public String getIndexByChar(String str){
        String returnStr="";
        String orgStr=str;
        int int_StrLength = str.length();
        char[] charStrArray = new char[int_StrLength];
        for (int i=0;i<int_StrLength;i++){
            charStrArray[i] = str.charAt(i);
        }
        
        for (int i=0;i<int_StrLength;i++){
            int oneChar = charStrArray[i];	
            int temp_256=256;
            for (int j=0;j<8;j++){
                temp_256/=2;
                if (oneChar/temp_256==1){
                    returnStr +="1";
                }
                else{
                    returnStr +="0";	
                }
                oneChar=oneChar%temp_256;
            }
        }
        return str;
    }


    /**
     * Full device reload on the model's thread: the buttons are disabled here and executeTask
     * enables them again when it ends.
     */
    private void refreshFromDevice() {
        refreshBtn.setEnabled(false);
        addBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        pppoaMACBtn.setEnabled(false);
        delBtn.setEnabled(false);
        
        // The type has to be set before refresh starts the thread.
        tableModel.refreshType = 0;
        tableModel.refresh();
        
    }
    
    /**
     * Enter on a focused, enabled button runs its action handler with a null event; every key
     * handler below follows the same rule.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                refreshBtn_actionPerformed(null);
            }
        }
    }
    
    public void addBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addBtn.hasFocus() && addBtn.isEnabled()) {
                addBtn_actionPerformed(null);
            }
        }
    }
    
    public void delBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (delBtn.hasFocus() && delBtn.isEnabled()) {
                delBtn_actionPerformed(null);
            }
        }
    }
    
    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
                commitBtn_actionPerformed(null);
            }
        }
    }
    
    public void batchPanelOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (batchPanelOkBtn.hasFocus() && batchPanelOkBtn.isEnabled()) {
                batchPanelOkBtn_actionPerformed(null);
            }
        }
    }
    
    public void batchPanelCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (batchPanelCancelBtn.hasFocus() && batchPanelCancelBtn.isEnabled()) {
                batchPanelCancelBtn_actionPerformed(null);
            }
        }
    }
    
    public void batchPanelReturnBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (batchPanelReturnBtn.hasFocus() && batchPanelReturnBtn.isEnabled()) {
                batchPanelReturnBtn_actionPerformed(null);
            }
        }
    }
    
    public void confPanelOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (confPanelOkBtn.hasFocus() && confPanelOkBtn.isEnabled()) {
                confPanelOkBtn_actionPerformed(null);
            }
        }
    }
    
    public void confPanelCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (confPanelCancelBtn.hasFocus() && confPanelCancelBtn.isEnabled()) {
                confPanelCancelBtn_actionPerformed(null);
            }
        }
    }
    
    public void confPanelBatchBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (confPanelBatchBtn.hasFocus() && confPanelBatchBtn.isEnabled()) {
                confPanelBatchBtn_actionPerformed(null);
            }
        }
    }
    
    public void confPanelVpiFld_focusLost(FocusEvent e) {
        FocusLost(this.vpiText, 0, 255);
    }
    
    public void confPanelVpiFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }
    
    public void confPanelVciFld_focusLost(FocusEvent e) {
        FocusLost(this.vciText, 1, 65535);
    }
    
    public void confPanelVciFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }
    
    public void batchPanelVpiFld_focusLost(FocusEvent e) {
        FocusLost(this.batchPanelVpiFld, 0, 255);
    }
    
    public void batchPanelVpiFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }
    
    public void batchPanelVciFld_focusLost(FocusEvent e) {
        FocusLost(this.batchPanelVciFld, 1, 65535);
    }
    
    public void batchPanelVciFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }

    /**
     * EOA enables Mux, MAC limit and the PVC count and makes the IPoA fields read-only.
     */
    public void eoaRB_actionPerformed(ActionEvent e) {
        eoaMUXCB.setEnabled(true);
        eoaMACLSP.setEnabled(true);
        ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        confPanelPvcCmb.setEnabled(true);
    }

    /**
     * IPOA allows only one PVC: the count combo is disabled and set to its first entry, and
     * confPanelOkBtn_actionPerformed forces a count of 1 as well.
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
     * PPPOA uses neither Mux nor MAC limit nor the IPoA fields, but keeps the PVC count.
     */
    public void pppoaRB_actionPerformed(ActionEvent e) {
        ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        eoaMUXCB.setEnabled(false);
        eoaMACLSP.setEnabled(false);
        confPanelPvcCmb.setEnabled(true);
    }

    /**
     * The batch handlers below mirror the single-add ones; for IPOA,
     * batchPanelOkBtn_actionPerformed forces a count of 1.
     */
    public void batEOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(true);
        batEOAMACLSP.setEnabled(true);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelPvcCmb.setEnabled(true);
    }

    public void batIPOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(false);
        batEOAMACLSP.setEnabled(false);
        batIPOAIPText.setEditable(true);
        batIPOAMACText.setEditable(true);
        batchPanelPvcCmb.setEnabled(false);
    }

    public void batPPPOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(false);
        batEOAMACLSP.setEnabled(false);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelPvcCmb.setEnabled(true);
    }

    /**
     * Builds the PPPoA MAC dialog once, then each time reloads the current MAC from the device and
     * shows it modally; setVisible blocks until OK or Cancel hides it.
     */
    public void pppoaMACBtn_actionPerformed(ActionEvent e) {
        if (pppoamacDlg == null) {
            pppoamacDlg = new JDialog(UIUtil.getFrame(this), "Set PPPOA MAC", true);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            pppoamacDlg.setLocation(new Point(
                    (screenSize.width / 2 - pppoamacDlg.getSize().width) / 2,
                    (screenSize.height / 2 - pppoamacDlg.getSize().height) / 2));
            pppoamacDlg.setSize(400, 300);
            pppoamacDlg.setModal(true);
            pppoamacDlg.getContentPane().add(setPPPOAMACPanel, "Center");
            pppoamacDlg.setResizable(false);
            UIUtil.setAllComponentFont(setPPPOAMACPanel);
        }
        String mac = getPPPOAMAC();
        setPPPOAMACText.setText(mac);
        pppoamacDlg.setVisible(true);
    }

    /**
     * Reads the MAC of profile 1 as the PPPoA MAC, formats it with Ten216 and stores it in the
     * static pppoaMAC and in the dialog field; when the query fails the text "abcd" is used
     * instead.
     */
    public String getPPPOAMAC() {
        String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
        String mac = "abcd";
        SnmpVar[] values = (SnmpVar[]) snmpUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);
        if (values != null) {
            mac = Ten216(values[0]);
        }
        pppoaMAC = mac;
        setPPPOAMACText.setText(mac);
        return mac;
    }

    // converts the octets to lower-case hex pairs separated by ':'
    public String Ten216(SnmpVar var) {
        // Example: bytes 0x00, 0x1A and 0xFF give "00:1a:ff"; the last ':' is cut off. An empty
        // value makes substring throw StringIndexOutOfBoundsException.
        byte[] bytes = var.toBytes();
        String hexDigits = "0123456789abcdef";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            sb.append(hexDigits.charAt(value / 16));
            sb.append(hexDigits.charAt(value % 16));
            sb.append(':');
        }
        String s = sb.toString();
        return s.substring(0, s.length() - 1);
    }

    /**
     * configAction 3 makes setResult show the MAC-change messages. Profile 1 is first written with
     * 6 through snmpUtil1, then written again with the new MAC and 4 through snmpUtil, whose
     * result reaches setResult.
     */
    public void OK_PPPOAMAC_actionPerformed(ActionEvent e) {
        try {
            configAction = 3;
            // remove the current entry before creating the new one
            snmpUtil1.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1",
                    new SnmpInt(6), "delete pppoa mac");
            String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1",
                             ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1"};
            SnmpVar[] values = {new SnmpAskeyBits(setPPPOAMACText.getText()),
                                new SnmpInt(4)};
            snmpUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "set pppoa mac");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pppoamacDlg.setVisible(false);
    }

    public void Cancel_PPPOAMAC_actionPerformed(ActionEvent e) {
        pppoamacDlg.setVisible(false);
    }

	/**
	 * Table model that also runs the device refresh: refreshAll or refreshPartial on its own
	 * thread, portTable with the eight AAL5 if-indexes per port behind the rows, rows kept sorted
	 * by port and AAL5 index for its binary searches, and the add and delete lists that setResult
	 * and refreshPartial fill.
	 */
	private class VpiVciTableModel extends DefaultTableModel implements
			Runnable, SortInterface {
        /**
         * 48 ports by 8 slots of AAL5 if-indexes, 0 for free; insertRow and removeRow keep it in
         * step with the rows.
         */
        private int[][] portTable;

        private Thread thread;
        /**
         * Held by stop and by the database sync, so a running sync finishes before the thread is
         * stopped.
         */
        private final Object syncLock = new Object();

        /**
         * Columns compared in order by lt; set by sort(int[], boolean).
         */
        int[] currSortColumn;

        private static final int REFRESH_TYPE_ALL = 0;

        private static final int REFRESH_TYPE_PARTIAL = 1;

        private static final int MaxOidsCount = 4;

        /**
         * 0 selects refreshAll and 1 refreshPartial; the outer class sets it before calling
         * refresh.
         */
        private int refreshType;

        /**
         * Cleared by a failed query step in refreshAll, so the later steps are skipped.
         */
        private boolean go_on;

        private Object lock;

        /**
         * Per port: the AAL5 if-indexes (add) or row indexes (delete) sent in that port's SET,
         * filled by configNextPort and read by refreshPartial.
         */
        private Hashtable refreshList;

        /**
         * Row indexes to remove; deleteRows removes them from the highest index down.
         */
        private Vector rowIndexsNeedDelList;

        //key is the real port index, not table index
        private Hashtable portMapAal5IndexAddList;

        //key is the aal5 index, value holds the row data or the related ccamapvc
        private Hashtable aal5IndexMapRowsDataAddList;

        private final PvcMgmt pvcMgmt;

        private VpiVciTableModel(PvcMgmt pvcMgmt) {
            super(columnNames, 0);
            this.pvcMgmt = pvcMgmt;
            this.outer = pvcMgmt;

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

        /**
         * Stops any refresh that is still running before a new one starts, so only one refresh
         * thread works on the model at a time. It is not stopped while it syncs the database,
         * which it does holding syncLock.
         */
        private void start() {
            stop();
            thread = new Thread(this);
            thread.start();
        }

        public void run() {
            executeTask();
        }

        public void stop() {
            if (thread != null && thread.isAlive()) {
                synchronized (syncLock) {
                    thread.stop();
                }
            }
        }

        /**
         * Runs one refresh on the model thread. On success the action buttons come back, and
         * Refresh always does. Outside debug mode the database is rewritten from the table only
         * after a successful refresh; on an exception every button is enabled again.
         */
        public void executeTask() {
            try {
                pvcMgmt.setBusyCursor();
                boolean allFinished = false;
                if (refreshType == REFRESH_TYPE_ALL) {
                    allFinished = refreshAll();
                } else {
                    allFinished = refreshPartial();
                }
                if (allFinished) {
                    pvcMgmt.addBtn.setEnabled(true);
                    pvcMgmt.delBtn.setEnabled(true);
                    pvcMgmt.commitBtn.setEnabled(true);
                    pvcMgmt.pppoaMACBtn.setEnabled(true);
                }
                pvcMgmt.refreshBtn.setEnabled(true);
                pvcMgmt.setNormalCursor();
                // The database sync is skipped in debug mode and only logged, and after a failed
                // refresh.
                if (!IPDSLAMConstants.debug) {
                    if (allFinished) {
                        synchronized (syncLock) {
                            sync2DataBase();
                        }
                    }
                } else {
                    logger.debug("sync2DataBase");
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                pvcMgmt.refreshBtn.setEnabled(true);
                pvcMgmt.addBtn.setEnabled(true);
                pvcMgmt.pppoaMACBtn.setEnabled(true);
                pvcMgmt.delBtn.setEnabled(true);
                pvcMgmt.commitBtn.setEnabled(true);
                pvcMgmt.setNormalCursor();
            }
        }

        /**
         * Inserts the rows of successfully added PVCs: ports in ascending order and AAL5 indexes
         * ascending within a port, each at the position findInsertPosition gives, so the table
         * stays sorted. The data comes from the device read-back (a Vector) or, when that failed,
         * from the stored CCAMAPVC. Each new row is scrolled into view and added to the selection.
         */
        private void addRows() {

            //put all rows added into new vector ordered by "portIndex, aal5IfIndex"
            Enumeration e = portMapAal5IndexAddList.keys();
            Vector p = new Vector();
            while (e.hasMoreElements()) {
                p.add(e.nextElement());
            }
            //the key in hashtable is the real port index, not table index
            Collections.sort(p);
            Vector v;
            Integer vo;
            Integer aal5IfIndexInteger;
            int aal5IfIndex;
            int portIndex;
            int insertPosition;
            CCAMAPVC ccamapvc;
            Vector rowsValue;
            String tagSt;

            for (int i = 0; i < p.size(); i++) {

                vo = (Integer) p.elementAt(i);
                v = (Vector) portMapAal5IndexAddList.get(vo);

                //the key in hashtable is the real port index, not table index
                portIndex = vo.intValue();

                // Sorting the AAL5 indexes keeps the insert positions of one port in ascending
                // order.
                Collections.sort(v);

                for (int j = 0; j < v.size(); j++) {

                    aal5IfIndexInteger = (Integer) v.elementAt(j);
                    aal5IfIndex = aal5IfIndexInteger.intValue();

                    logger.debug("aal5IfIndex: " + aal5IfIndex);

                    insertPosition = findInsertPosition(portIndex,
                            aal5IfIndex);
                    // -1 means a row with this port and AAL5 index already exists; it is reported
                    // on standard output and skipped.
                    if (insertPosition == -1) {
                        pvcMgmt.showStatus("The row with aal5 interface index " +
                                aal5IfIndex + " already exists");
                        continue;
                    }
                    Object obj = aal5IndexMapRowsDataAddList.get(new
                            Integer(aal5IfIndex));
                    if (obj instanceof Vector) {
                        insertRow(insertPosition, (Vector) obj);
                    } else {
                        ccamapvc = (CCAMAPVC) obj;
                        rowsValue = new Vector();
                        // Tag 0 shows as "False"; PPPoA and any other non-EOA, non-IPOA type get
                        // "MAC=" before the Other text.
                        tagSt = (ccamapvc.getTag() != 0) ? "True" : "False";
                        rowsValue.addElement(new Port(ccamapvc.getPortIndex()));
                        rowsValue.addElement(new Integer(ccamapvc.getVpi()));
                        rowsValue.addElement(new Integer(ccamapvc.getVci()));
                        rowsValue.addElement(new Status(pvcMgmt.tableModel.
                                getCurStatus(ccamapvc)));
                        rowsValue.addElement(new Integer(ccamapvc.getAal5IfIndex()));
                        rowsValue.addElement(new Integer(ccamapvc.getEoaIfIndex()));
                        rowsValue.addElement(new Integer(ccamapvc.getBridgeIndex()));
                        rowsValue.addElement(ccamapvc.getType());
                        rowsValue.addElement(new Integer(ccamapvc.getPriority()));
                        rowsValue.addElement(new StringBuffer().append(ccamapvc.
                                getCvlan()).append("/").
                                append(ccamapvc.getSvlan()).toString());
                        rowsValue.addElement(tagSt);
                        if (ccamapvc.getType().equals("EOA")) {
                            rowsValue.addElement(new StringBuffer().append("Mux=").
                                    append(new EncapsType(ccamapvc.
                                    getEncapType())).
                                    append(
                                    "; MAC limit=").append(ccamapvc.getEoamaclimit()).
                                    toString());
                        } else if (ccamapvc.getType().equals("IPOA")) {
                            rowsValue.addElement(ccamapvc.getOther());
                        } else {
                            rowsValue.addElement(new StringBuffer().append("MAC=").
                                    append(ccamapvc.
                                    getOther()).
                                    toString());
                        }

                        rowsValue.addElement(new Integer(ccamapvc.getPpprIfIndex()));
                        insertRow(insertPosition, rowsValue);
                    }

                    Rectangle cellRect = pvcMgmt.JTable1.getCellRect(insertPosition, 0,
                            false);
                    pvcMgmt.JTable1.scrollRectToVisible(cellRect);
                    pvcMgmt.JTable1.addRowSelectionInterval(insertPosition,
                            insertPosition);
                }

            }

        }

        /**
         * using half search to get the right position to add the row
         * @param portIndex int
         * @param aal5IfIndex int
         * @return int
         */
        private int findInsertPosition(int portIndex, int aal5IfIndex) {

            // Searches the whole table; an empty table gives position 0.
            return findInsertPosition(0, getRowCount() - 1, portIndex, aal5IfIndex);
        }

        /**
         * Binary search on (port, AAL5 index); within a port the window shrinks to seven rows on
         * either side, since a port has at most eight rows. Example: rows with ports 1, 1, 2, 3
         * and a new port-2 row with a higher AAL5 index: mid row 1 (port 1) moves right, row 2
         * (port 2, lower index) moves right again, row 3 (port 3) is larger, so the result is 3.
         */
        private int findInsertPosition(int topIndex, int tailIndex,
                                       int portIndex, int aal5IfIndex) {
            if (topIndex > tailIndex) {
                return 0;
            }
            int midIndex = (topIndex + tailIndex) / 2;
            int findingAal5IfIndex = getAal5IfIndex(midIndex);
            int findingPortIndex = getPortIndex(midIndex);

            if (findingPortIndex < portIndex) {
                if (midIndex == tailIndex) {
                    return midIndex + 1;
                } else {
                    return findInsertPosition(midIndex + 1, tailIndex, portIndex,
                            aal5IfIndex);
                }
            } else if (findingPortIndex > portIndex) {
                if (midIndex == topIndex) {
                    return midIndex;
                } else {
                    return findInsertPosition(topIndex, midIndex - 1, portIndex,
                            aal5IfIndex);
                }
            } else {
                if (findingAal5IfIndex < aal5IfIndex) {
                    if (midIndex == tailIndex) {
                        return midIndex + 1;
                    } else {
                        int startIndex = midIndex + 1;
                        int endIndex = Math.min(tailIndex, midIndex + 7);
                        return findInsertPosition(startIndex, endIndex, portIndex,
                                aal5IfIndex);
                    }
                } else if (findingAal5IfIndex > aal5IfIndex) {
                    if (midIndex == topIndex) {
                        return midIndex;
                    } else {
                        int startIndex = Math.max(topIndex, midIndex - 7);
                        int endIndex = midIndex - 1;
                        return findInsertPosition(startIndex, endIndex, portIndex,
                                aal5IfIndex);
                    }
                } else {
                    return -1;
                }
            }
        }

        /**
         * if get back from device correctly, the row exists already, we should
         * modify the row in table, not add the row again
         * when delete row, delete the latest row firstly
         * @return boolean if all rows refreshed
         */
        private boolean refreshPartial() {

            // For an add, each new AAL5 index is read back and queued for addRows; for a delete,
            // each row is read back and queued for deleteRows when the device no longer has it.
            // The first timeout stops the refresh and returns false.
            logger.debug("refreshPartial now...");
            Enumeration e = refreshList.keys();
            Integer portIndexInteger;
            Vector v = new Vector();
            //the key in hashtable is the real port index, not table index
            while (e.hasMoreElements()) {
                v.add(e.nextElement());
            }
            Collections.sort(v);

            Vector aal5IndexVector;
            int deleteIndex;
            int aal5IfIndex;
            int last = v.size() - 1;
            // when deleting, walk the ports from the last one backwards
            boolean isDesc = (pvcMgmt.configAction == 2);
            // Ports are visited in ascending order for an add and in descending order for a
            // delete.
            for (int i = 0; i <= last; i++) {
                portIndexInteger = (Integer) v.elementAt(isDesc ? last - i : i);

                // isOwp is set when the port already had PVCs before the add, so the admin state
                // of those rows can be brought up to date.
                boolean isOwp = false;
                if (pvcMgmt.configAction == 1) {
                    int[] portTableChildren = portTable[portIndexInteger.intValue() - 1];
                    for (int m = 0; m < portTableChildren.length; m++)
                        if (portTableChildren[m] != 0) {
                            isOwp = true;
                            break;
                        }
                }

                // For a delete this vector holds row indexes, which getAal5IfIndex turns into AAL5
                // indexes below.
                aal5IndexVector = (Vector) refreshList.get(portIndexInteger);

                //modify all already exists rows, and add those rows needed to be added
                for (Enumeration e1 = aal5IndexVector.elements();
                     e1.hasMoreElements();) {

                    // when deleting, the list holds table row indexes, otherwise aal5 ifindexes
                    deleteIndex = ( (Integer) e1.nextElement()).intValue();
                    int tmpIndex = ( (isDesc) ?
                                    getAal5IfIndex(deleteIndex) : deleteIndex);
                    aal5IfIndex = tmpIndex;

                    // null means the query failed; an empty vector means the device has no PVC at
                    // this AAL5 index.
                    Vector rowFromDevice = getRowFromDevice(aal5IfIndex);
                    int vpi = -1;
                    int vci = -1;
                    if (rowFromDevice != null) //got the row from device correctly
                    {
                        if (rowFromDevice.size() > 0) {

                            if (pvcMgmt.configAction == 1) {
                                //when add rows, we hold the index and values

                                //the key in hashtable is the real port index, not table index
                                Vector rowsList = (Vector)
                                        portMapAal5IndexAddList.get(
                                                portIndexInteger);
                                if (rowsList == null) {
                                    rowsList = new Vector();
                                    //the key in hashtable is the real port index, not table index
                                    portMapAal5IndexAddList.put(
                                            portIndexInteger, rowsList);
                                }
                                rowsList.add(new Integer(aal5IfIndex));
                                aal5IndexMapRowsDataAddList.put(new Integer(
                                        aal5IfIndex),
                                        rowFromDevice);

                                // The first successful read-back on the port copies its admin
                                // state to all existing rows of the port; later ones skip this.
                                if (isOwp) {
                                    isOwp = false;
                                    Vector v2 = getRowsIndexByPortIndex(
                                            portIndexInteger);
                                    Status s;
                                    for (int k = 0; k < v2.size(); k++) {
                                        deleteIndex = ( (Integer) v2.
                                                        elementAt(k)).
                                                intValue();
                                        s = (Status) getValueAt(deleteIndex,
                                                3);
                                        //is admin up
                                        s.setAdminUp(( (Status) rowFromDevice.
                                                elementAt(3)).
                                                isAdminUp());
                                    }

                                }

                            } else {
                                // During a delete, a row that still exists on the device is
                                // updated in place instead of being removed.
                                modifyRow(deleteIndex, rowFromDevice);
                            }
                        } else //the cross dosen't exists
                        {
                            // Gone from the device, so the row is queued for removal.
                            if (pvcMgmt.configAction == 2) {
                                rowIndexsNeedDelList.add(new Integer(
                                        deleteIndex));
                            }
                        }
                    } else {
                        //when add rows, we hold the index and values
                        //so get back the data according to aal5IfIndex
                        if (pvcMgmt.configAction == 1) {
                            // On a failed read-back the VPI/VCI for the message come from the
                            // stored add data or from the row itself.
                            Object obj = aal5IndexMapRowsDataAddList.get(new
                                    Integer(aal5IfIndex));
                            if (!(obj instanceof Vector) && obj instanceof CCAMAPVC) {
                                vpi = ( (CCAMAPVC) obj).getVpi();
                                vci = ( (CCAMAPVC) obj).getVci();
                            }
                        } else {
                            vpi = getVpi(deleteIndex);
                            vci = getVci(deleteIndex);
                        }
                        String clueMsg = "Refreshing Port " +
                                         portIndexInteger.intValue() +
                                         " (" +
                                         vpi + "/" + vci + ") :";
                        if (pvcMgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            pvcMgmt.appendResultLine(clueMsg + " Time Out");
                            pvcMgmt.timeoutcount++;
                            if (pvcMgmt.timeoutcount == 1) {
                                pvcMgmt.appendTimeOutResult();
                                return false;
                            }
                        } else {
                            pvcMgmt.failcount++;
                            clueMsg += " Fail";
                            pvcMgmt.appendResultLine(clueMsg);
                            pvcMgmt.appendResultDetails(clueMsg);
                            pvcMgmt.appendResultDetails(
                                    pvcMgmt.snmpUtil.
                                    getLastErrorString() +
                                    "\n");
                        }
                        continue;
                    }
                }
                // isOwp is still true here only if no read-back on a port with PVCs succeeded; the
                // DSL admin status is then read directly and copied to all rows of the port.
                if (pvcMgmt.configAction == 1) {
                    if (isOwp) {
                        // refresh the dsl port admin status of this port
                        //the key in hashtable is the real port index, not table index
                        int adminStatus = queryAdminStatusFromDevice(
                                AMAIndexUtil.getDslIfIndexByLinePortIndex(
                                        portIndexInteger, pvcMgmt.neType));
                        if (adminStatus == -1) {
                            String clueMsg = "Refreshing Port " +
                                             portIndexInteger.intValue() +
                                             ":";
                            if (pvcMgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                pvcMgmt.appendResultLine(clueMsg + " Time Out");
                                pvcMgmt.timeoutcount++;
                                if (pvcMgmt.timeoutcount == 1) {
                                    pvcMgmt.appendTimeOutResult();
                                    return false;
                                }
                            } else {
                                pvcMgmt.failcount++;
                                clueMsg += " Fail";
                                pvcMgmt.appendResultLine(clueMsg);
                                pvcMgmt.appendResultDetails(clueMsg);
                                pvcMgmt.appendResultDetails(
                                        pvcMgmt.snmpUtil.
                                        getLastErrorString() +
                                        "\n");
                            }
                        } else { //OK
                            Status s = null;
                            Vector v2 = getRowsIndexByPortIndex(portIndexInteger);
                            for (int x = 0; x < v2.size(); x++) {
                                deleteIndex = ( (Integer) v2.
                                               elementAt(x)).intValue();
                                s = getStatus(deleteIndex);
                                if (adminStatus == 1) {
                                    s.setAdminUp(true);
                                } else {
                                    s.setAdminUp(false);
                                }
                            }
                        }
                    }
                }
            } //END LOOP
            // Rows change only here, after all ports were checked, so the row indexes used above
            // stay valid.
            if (pvcMgmt.configAction == 1) {
                addRows();
            } else {
                deleteRows();
            }

            //clear contents
            portMapAal5IndexAddList.clear();
            // The model's add and delete lists are cleared once the rows are applied.
            rowIndexsNeedDelList.clear();
            aal5IndexMapRowsDataAddList.clear();
            refreshList.clear();
            if (pvcMgmt.failcount != 0) {
                pvcMgmt.appendFailResult();
            } else {
                pvcMgmt.appendSuccessResult();
            }
            return true;
        }

        /**
         * Returns the ifAdminStatus value, -1 when the query failed with an error code, and 0 when
         * it returned nothing without an error.
         */
        private int queryAdminStatusFromDevice(int ifIndex) {
            int adminStatus = -1;

            // ifAdminStatus
            Object obj = pvcMgmt.snmpUtil.queryValues(
                    ".1.3.6.1.2.1.2.2.1.7." + ifIndex);
            if (obj != null)
                adminStatus = ( (SnmpInt) obj).intValue();
            else if (pvcMgmt.snmpUtil.getLastErrorCode() != 0) {
                adminStatus = -1;
            } else
                adminStatus = 0;

            return adminStatus;
        }

		/**
		 * Removes queued rows from the largest index down, so removing one does not shift the
		 * indexes still waiting; the debug loop only reads the entries.
		 */
		private synchronized void deleteRows() {
			Collections.sort(rowIndexsNeedDelList);
			if (IPDSLAMConstants.debug) {
				Integer delRow = null;
				for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
					 delRow = (Integer) rowIndexsNeedDelList.elementAt(i);
				}
			}
			for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
				removeRow((Integer) rowIndexsNeedDelList.elementAt(i));
			}
		}

		/**
		 * Overwrites every cell of the row; the vector needs one value per column.
		 */
		private void modifyRow(int modifyRowIndex, Vector oldRowData) {
			for (int i = 0; i < getColumnCount(); i++) {
				setValueAt(oldRowData.elementAt(i), modifyRowIndex, i);
			}
		}

		/**
		 * Returns the CCAMAPVC with this AAL5 if-index from pvcsNeed2Add (add) or pvcsNeed2Delete
		 * (delete), or null when none matches.
		 */
		private CCAMAPVC getFailedPVC(int aal5IfIndex) {
			Vector failedPvcs = PvcMgmt.this.configAction == 1 ? PvcMgmt.this.pvcsNeed2Add
					: PvcMgmt.this.pvcsNeed2Delete;
			CCAMAPVC pvc = null;
			for (Enumeration e = failedPvcs.elements(); e.hasMoreElements();) {
				pvc = (CCAMAPVC) e.nextElement();
				if (pvc.getAal5IfIndex() == aal5IfIndex) {
					return pvc;
				}
			}
			return null;
		}

		/**
		 * Reads VPI and VCI at the AAL5 if-index; when they exist, builds a full row from the
		 * run's CCAMAPVC as refreshed by queryStatus. A mismatch with the expected VPI/VCI is only
		 * logged. An EoA index above 1700 shows the stored Other text, a lower one shows Mux and
		 * MAC limit.
		 */
		private Vector getRowFromDevice(int aal5IfIndex) {
			StringBuffer oid = null;
			String[] oids = new String[OIDS_VPIVCI.length];
			for (int i = 0; i < oids.length; i++) {
				oid = new StringBuffer();
				oid.append(OIDS_VPIVCI[i]).append(aal5IfIndex);
				oids[i] = oid.toString();
			}

			SnmpVar[] values = (SnmpVar[]) PvcMgmt.this.snmpUtil.queryValues(oids,
					SNMPUtil.QUERY_TYPE_MULTI);

			Vector rv = null;
			if (values != null) {
				rv = new Vector();
				// Anything other than an integer VPI, such as SnmpNull, leaves the row vector
				// empty, which callers read as "PVC not on the device".
				if (values[0] instanceof SnmpInt) {
					int vpi = ((SnmpInt) values[0]).intValue();
					int vci = ((SnmpInt) values[1]).intValue();
					CCAMAPVC failedPVC = getFailedPVC(aal5IfIndex);
					if (vpi != failedPVC.getVpi()
							|| vci != failedPVC.getVci()) {
						logger
								.fatal("(vpi!=pvc.getVpi())||(vci!=pvc.getVci())");
					}

					CCAMAPVC pvc = queryStatus(failedPVC); // need update many
							// values
					rv.add(new Port(pvc.getPortIndex()));
					rv.add(new Integer(pvc.getVpi()));
					rv.add(new Integer(pvc.getVci()));
					rv.add(new Status(pvc.getStatus()));

					rv.add(new Integer(pvc.getAal5IfIndex()));
					rv.add(new Integer(pvc.getEoaIfIndex()));
					rv.add(new Integer(pvc.getBridgeIndex()));
					rv.add(pvc.getType());
					rv.add(new Integer(pvc.getPriority()));
					rv.add(pvc.getCvlan() + "/" + pvc.getSvlan());
					rv.add(pvc.getTag() != 0 ? "True" : "False");

					if(pvc.getEoaIfIndex()>1700){
							rv.add(pvc.getOther());
					}else{
						rv.add("MUX=" + new EncapsType(pvc.getEncapType())
								+ "; MAC limit=" + pvc.getEoamaclimit());
					}
					rv.add(new Integer(pvc.getPpprIfIndex()));
				}
			}
			return rv;
		}

		/**
		 * Returns a copy of the PVC with status and encapsulation taken from one multi-get. Then 8
		 * is added when the VCC entry is missing, else 4 when the EoA-keyed entry is missing, else
		 * 2 when the bridge-keyed entry is missing, and the matching index is set to -1. Example:
		 * admin value 1 (status 0) and a missing bridge-keyed entry give 0 + 2 = 2.
		 */
		private CCAMAPVC queryStatus(CCAMAPVC pvc) {

			// Working on a clone leaves the PVC in pvcsNeed2Add or pvcsNeed2Delete unchanged.
			CCAMAPVC rv = (CCAMAPVC) pvc.clone();

			int portIndex = pvc.getPortIndex();
			int vpi = pvc.getVpi();
			int vci = pvc.getVci();

			int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
					portIndex, PvcMgmt.this.neType);
			int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(
					portIndex, PvcMgmt.this.neType);

			StringBuffer ifAdminStatusOID = new StringBuffer();
			ifAdminStatusOID.append(OIDS_STATUS[0]).append(dslIfIndex);

			StringBuffer atmVclLowIfIndexOID = new StringBuffer();
			atmVclLowIfIndexOID.append(OIDS_STATUS[1]).append(atmIfIndex)
					.append(".").append(vpi).append(".").append(vci);

			StringBuffer atmVclOperStatusOID = new StringBuffer();
			atmVclOperStatusOID.append(OIDS_STATUS[2]).append(atmIfIndex)
					.append(".").append(vpi).append(".").append(vci);

			StringBuffer bridgeDot1dBasePortIfIndexOID = new StringBuffer();
			bridgeDot1dBasePortIfIndexOID.append(OIDS_STATUS[3]).append(
					pvc.getEoaIfIndex());

			StringBuffer dot1dBasePortCircuitOID = new StringBuffer();
			dot1dBasePortCircuitOID.append(OIDS_STATUS[4]).append(
					pvc.getBridgeIndex());

			StringBuffer dot1qVlanStaticName = new StringBuffer();
			dot1qVlanStaticName.append(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.").append(
					pvc.getBridgeIndex());

			String[] oids = new String[] { ifAdminStatusOID.toString(),
					atmVclLowIfIndexOID.toString(),
					atmVclOperStatusOID.toString(),
					bridgeDot1dBasePortIfIndexOID.toString(),
					dot1dBasePortCircuitOID.toString(),
					dot1qVlanStaticName.toString() };

			SnmpVar[] values = (SnmpVar[]) PvcMgmt.this.snmpUtil1.queryValues(oids,
					SNMPUtil.QUERY_TYPE_MULTI);
			int status = -1;
			if (values != null) {
				// admin status 2 maps to 1, any other value to 0; stays -1 when missing
				if (!(values[0] instanceof SnmpNull)) {
					if (((SnmpInt) values[0]).intValue() == 2) {
						status = 1;
					} else {
						status = 0;
					}
				}

				if (!(values[1] instanceof SnmpNull)) {
					rv.setEncapType(((SnmpInt) values[1]).intValue());
				}

				if (values[2] instanceof SnmpNull) {
					status += 8;
					rv.setAal5IfIndex(-1);
				} else if (values[3] instanceof SnmpNull) {
					status += 4;
					rv.setEoaIfIndex(-1);
				} else if (values[4] instanceof SnmpNull) {
					status += 2;
					rv.setBridgeIndex(-1);
				}

				rv.setStatus(status);
			}

			return rv;
		}
		
		/**
		 * Clears portTable and allocates the shared index arrays once, then fills the '0'/'1'
		 * bitmaps with '0' so a refresh starts empty. The int mapping arrays are not cleared, so
		 * values from an earlier refresh stay until overwritten.
		 */
		private void init() {
			if (portTable == null){
				portTable = new int[48][8];
			}else{
				for (int i = 0; i < 48; i++) {
					Arrays.fill(portTable[i], 0);
				}
			}
			
			if(PvcMgmt.this.aal5ToEoa==null){
				PvcMgmt.this.aal5ToEoa = new int[384];
			}
			if(PvcMgmt.this.aal5ToPppr==null){
				PvcMgmt.this.aal5ToPppr = new int[384];
			}
			if(PvcMgmt.this.aal5ToBridge==null){
				PvcMgmt.this.aal5ToBridge = new int[384];
			}
			
			if(PvcMgmt.this.eoaToAal5==null)
				PvcMgmt.this.eoaToAal5 = new int[1152];
			
			if(PvcMgmt.this.bridgeToMacLimit==null)
				PvcMgmt.this.bridgeToMacLimit = new int[384];
			
			if(PvcMgmt.this.bridgeToPriority==null)
				PvcMgmt.this.bridgeToPriority = new int[384];
			
			if(PvcMgmt.this.bridgeToCvlanID==null)
				PvcMgmt.this.bridgeToCvlanID = new int[384];
			
			if(PvcMgmt.this.bridgeToSvlanID==null)
				PvcMgmt.this.bridgeToSvlanID = new int[384];
			
			if(PvcMgmt.this.bridgeTovlanTag==null)
				PvcMgmt.this.bridgeTovlanTag = new int[384];

			if(PvcMgmt.this.createdPVCs==null)
				PvcMgmt.this.createdPVCs = new Vector();
			else
				PvcMgmt.this.createdPVCs.removeAllElements();

			// An existing index entry is kept; getAdminStatusAndEncapsType refills its bitmaps
			// after a device walk.
			if (PvcMgmt.this.amaIndexEntry == null) {
				PvcMgmt.this.amaIndexEntry = new CCAMAIndexEntry(PvcMgmt.this.neType);
			} 
			
			if(PvcMgmt.this.aal5IfIndexs==null)		
				PvcMgmt.this.aal5IfIndexs = new char[384];
			Arrays.fill(PvcMgmt.this.aal5IfIndexs, '0');

			
			if(PvcMgmt.this.eoaIfIndexs==null)
				PvcMgmt.this.eoaIfIndexs = new char[1152];
			Arrays.fill(PvcMgmt.this.eoaIfIndexs, '0');

			if(PvcMgmt.this.ppprIfIndexs==null)
				PvcMgmt.this.ppprIfIndexs =new char[768];
			//initial ppprIfIndexs
			Arrays.fill(PvcMgmt.this.ppprIfIndexs, '0');
				
			//for ipoa 
			if(PvcMgmt.this.eoaIfIndexsIPOA==null)
				PvcMgmt.this.eoaIfIndexsIPOA = new char[384];
			Arrays.fill(PvcMgmt.this.eoaIfIndexsIPOA, '0'); 

			if(PvcMgmt.this.eoaIfIndexsPPPOA==null)
				PvcMgmt.this.eoaIfIndexsPPPOA = new char[384];
			Arrays.fill(PvcMgmt.this.eoaIfIndexsPPPOA, '0');

			if(PvcMgmt.this.bridgeIndexs==null)
				PvcMgmt.this.bridgeIndexs= new char[384];

			Arrays.fill(PvcMgmt.this.bridgeIndexs, '0'); 	
			
	
			// progressStep returns to 1 and the bar moves one step.
			PvcMgmt.this.progressStep = 1;
			PvcMgmt.this.statusProgressBar.setValue(PvcMgmt.this.statusProgressBar
					.getValue()
					+ PvcMgmt.this.progressStep);			
		}

		/**
		 * Full reload: per-bridge priority, MAC limit and VLAN ids first, then AAL5,
		 * EoA/IPoA/PPPoA and bridge indexes with the VLAN tags, then admin status and
		 * encapsulation per PVC; each go_on step runs only if the earlier ones succeeded.
		 * getBridgeIndex needs eoaToAal5 from the EoA steps, and getVLANTag needs bridgeIndexs and
		 * the VLAN id arrays. Rows are rebuilt by show only on success; otherwise the last SNMP
		 * error is shown.
		 */
		private boolean refreshAll() {
			setRowCount(0); // clear the previous results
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
				
				// The IPoA and PPPoA steps do not change go_on.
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
			
			// Runs even after a failed step, so the PPPoA MAC fields are updated in every case.
			PvcMgmt.this.getPPPOAMAC();

			if (go_on) {
				show();
			} else {
				SNMPUtil.showStatus(UIUtil.getWindow(PvcMgmt.this.JPanel1),
						"Query Result", PvcMgmt.this.snmpUtil.getLastErrorString(),
						0);
			}
			// Sorted by port and AAL5 index, which findRowByAAL5IfIndex and findInsertPosition
			// rely on.
			sort(new int[] { 0, 4 }, true);
			PvcMgmt.this.statusProgressBar.setValue(0);
			return go_on;
		}

		private int getAal5IfIndex(int row) {
			return ((Integer) getValueAt(row, 4)).intValue();
		}

		/**
		 * Column 7 holds the type text ("EOA", "IPOA" or "PPPOA").
		 */
		private String getEoaType(int row) {
			return getValueAt(row, 7) + "";
		}

		private String getOther(int row) {
			return getValueAt(row, 11) + "";
		}

		/**
		 * Reads column 8 as text first; rows built by show hold a String there, so the parse gives
		 * the value and the Integer cast that follows throws and is ignored.
		 */
		private int getPriority(int row) {
			int rv = 0;
			try {
				rv = Integer.parseInt(getValueAt(row, 8) + "");
				rv =((Integer)getValueAt(row, 8)).intValue();
			} catch (Exception e) {
			}

			return rv;
		}

		/**
		 * Column 9 holds "cvlan/svlan"; text shorter than two characters is read as "1/1".
		 * Example: "100/200" gives 100 here and 200 in getSVLAN.
		 */
		private int getCVLAN(int row) {
			String str = getValueAt(row, 9) + "";
			if (str.length() < 2) {
				str = "1/1";
			}
			return Integer
					.parseInt((new StringTokenizer(str, "/")).nextToken());
		}

		private int getSVLAN(int row) {
			String str = getValueAt(row, 9) + "";
			if (str.length() < 2) {
				str = "1/1";
			}
			StringTokenizer st = new StringTokenizer(str, "/");
			st.nextToken();
			return Integer.parseInt(st.nextToken());
		}

		/**
		 * 1 when column 10 starts with "T", otherwise 0.
		 */
		private int getVLANTag(int row) {
			int rv = 0;
			String v = getValueAt(row, 10) + "";
			if (v.startsWith("T")) {
				rv = 1;
			}
			return rv;
		}

		private int getEoaIfIndex(int row) {
			return ((Integer) getValueAt(row, 5)).intValue();
		}

		private int getPpprIfIndex(int row) {
			return ((Integer) getValueAt(row, 12)).intValue();
		}

		/**
		 * Derives the encapsulation from the Other text: 7 when "llcmux" appears after its first
		 * character, otherwise 1.
		 */
		private int getEncapsType(int row) {

			int rv = 1;
			String str = getValueAt(row, 11).toString();
			if (str.indexOf("llcmux") > 0) {
				rv = 7;
			} 
			
			return rv;
		}

		private int getBridgeIndex(int row) {
			return ((Integer) getValueAt(row, 6)).intValue();
		}

		private int getPortIndex(int row) {
			return ((Port) getValueAt(row, 0)).getIndex();
		}

		/**
		 * First free slot of the port as 1..8, -1 when all eight are used; insertRow would then
		 * index slot -2 and throw.
		 */
		private int getEmptyPVCIndex(int portIndex) {
			int[] pvcs = portTable[portIndex - 1];
			int pvcIndex = -1;
			for (int i = 0; i < 8; i++) {
				if (pvcs[i] < 1) {
					pvcIndex = i + 1; // pvcIndex:1-8
					return pvcIndex;
				}
			}

			return pvcIndex;
		}

		private int getPVCIndex(int portIndex, int aal5IfIndex) {
			int[] pvcs = portTable[portIndex - 1];
			int pvcIndex = -1;
			for (int i = 0; i < 8; i++) {
				if (pvcs[i] == aal5IfIndex) {// pvcIndex:1-8
					pvcIndex = i + 1;
					break;
				}
			}
			return pvcIndex;
		}

		/**
		 * A negative row is read as row 0.
		 */
		private Vector getRowData(int row) {
			row = row < 0 ? 0 : row;
			return getDataVector().get(row);
		}

		/**
		 * get the row indexes of all PVCs of a port
		 */
		private Vector getRowsIndexByPortIndex(int portIndex) {
			// Row indexes follow slot order, not row order; -1 appears for a slot whose AAL5 index
			// has no row.
			Vector ret = new Vector();
			int[] pvcs = portTable[portIndex - 1];
			int row, aal5IfIndex;
			for (int i = 0; i < 8; i++) {
				if (pvcs[i] > 0) {
					aal5IfIndex = pvcs[i];
					row = findRowIndexByAAL5IfIndex(portIndex, aal5IfIndex);
					logger.debug("portIndex: " + portIndex + "; row:" + row
							+ "; aal5IfIndex" + aal5IfIndex);
					ret.add(new Integer(row));
				}
			}
			return ret;
		}

		public int findRowIndexByAAL5IfIndex(int portIndex, int aal5IfIndex) {
			int row = findRowByAAL5IfIndex(0, getRowCount() - 1, portIndex,
					aal5IfIndex);
			return row;
		}

		/**
		 * binary search over rows sorted by port index and aal5IfIndex
		 */
		public int findRowByAAL5IfIndex(int startRow, int endRow,
				int portIndex, int aal5IfIndex) {

			// Assumes rows sorted by port, then AAL5 index; within a port the window is limited to
			// seven rows on either side, since a port has at most eight rows.
			if (startRow > endRow)
				return -1;
			int middle = (startRow + endRow) / 2;
			int middleRowAAL5IfIndex = getAal5IfIndex(middle);
			int middleRowPortIndex = getPortIndex(middle);

			if (middleRowPortIndex < portIndex) {
				return findRowByAAL5IfIndex(middle + 1, endRow, portIndex,
						aal5IfIndex);
			} else if (middleRowPortIndex > portIndex) {
				return findRowByAAL5IfIndex(startRow, middle - 1, portIndex,
						aal5IfIndex);
			} else {
				if (middleRowAAL5IfIndex == aal5IfIndex) {
					return middle;
				} else if (middleRowAAL5IfIndex > aal5IfIndex) {
					return findRowByAAL5IfIndex(Math.max(startRow, middle
							- 7), middle - 1,
							portIndex, aal5IfIndex);
				} else {
					return findRowByAAL5IfIndex(middle + 1, Math.min(endRow,
							middle + 7),
							portIndex, aal5IfIndex);
				}

			}
		}

		/**
		 * get rows count by port index
		 */
		private int getRowCountByPortIndex(int portIndex) {
			int count = 0;
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] != 0) {
					count++;
				}
			}
			return count;
		}

		/**
		 * whether the port is administratively up
		 */
		private boolean isPortAdminUp(int portIndex) {
			// Uses the status of the port's first PVC row. With no PVC it asks the device in debug
			// mode, or otherwise the card status for portIndex + 1, where 1 and 5 count as up.
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] > 0) {
					int row = findRowIndexByAAL5IfIndex(portIndex, pvcs[i]);
					return getStatus(row).isAdminUp();
				}
			}
			if (IPDSLAMConstants.debug)
				return PvcMgmt.this.getAdminStatus(portIndex);
			else{
				int oper = PvcMgmt.this.dslamCard.getPortStatus(portIndex+1);
				return oper==1||oper==5;
			}
		}

		private Status getStatus(int row) {
			return (Status) getValueAt(row, 3);
		}

		/**
		 * A status value below 1 gives 1, anything else 2; sync2DataBase stores this value.
		 */
		private int getIntfStatus(int row) {
			if (getStatus(row).intValue() < 1) {
				return 1;
			} else {
				return 2;
			}
		}

		private int[] getPortIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getPortIndex(rows[i]);
			}
			return ret;
		}

		private int[] getAal5IfIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getAal5IfIndex(rows[i]);
			}
			return ret;
		}

		private int[] getEoaIfIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getEoaIfIndex(rows[i]);
			}
			return ret;
		}

		private int[] getBridgeIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getBridgeIndex(rows[i]);
			}
			return ret;
		}

		/**
		 * Each row's cVLAN id serves as its VLAN index.
		 */
		private int[] getVLANIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getCVLAN(rows[i]);
			}
			return ret;
		}

		private int getVpi(int row) {
			return ((Integer) getValueAt(row, 1)).intValue();
		}

		private int getVci(int row) {
			return ((Integer) getValueAt(row, 2)).intValue();
		}

		/**
		 * Sort.quickSort works on row numbers: elementAt wraps the index, lt compares two rows by
		 * currSortColumn, and swap exchanges the row vectors.
		 */
		public Object elementAt(int index) {
			return new Integer(index);
		}

		/**
		 * Compares column by column; the first unequal column decides, and equal rows are not
		 * "less". Cells in the sort columns must be Comparable.
		 */
		public boolean lt(Object a, Object b) {
			int temp;
			if (currSortColumn != null) {
				for (int i = 0; i < currSortColumn.length; i++) {
					temp = ((Comparable) getValueAt(((Integer) a).intValue(),
							currSortColumn[i])).compareTo((Comparable) getValueAt(
							((Integer) b).intValue(), currSortColumn[i]));
					if (temp > 0) {
						return false;
					} else if (temp < 0) {
						return true;
					}
				}
			}

			return false;
		}

		/**
		 * The flag is ignored; the order is always ascending.
		 */
		public void sort(int[] columns, boolean b) {
			currSortColumn = columns;
			Sort.quickSort(this, 0, getRowCount() - 1);
		}

		public void sort(int column, boolean b) {
		}

		/**
		 * Swapping rows leaves portTable alone, since it is keyed by port and slot, not by row.
		 */
		public void swap(int a, int b) {

			Vector v = getDataVector();
			Object tmp = v.get(a);

			v.set(a, v.get(b));
			v.set(b, tmp);

			fireTableRowsUpdated(a, a);
			fireTableRowsUpdated(b, b);
		}

		public void setLock(Object lock) {
			this.lock = lock;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return false;
		}

		/**
		 * Frees the row's portTable slot first, while its cells can still be read.
		 */
		public synchronized void removeRow(int row) {
			int portIndex = getPortIndex(row);
			int aal5IfIndex = getAal5IfIndex(row);
			int pvcIndex = getPVCIndex(portIndex, aal5IfIndex);
			portTable[portIndex - 1][pvcIndex - 1] = 0;
			super.removeRow(row);
		}

		public synchronized Object getValueAt(int row, int column) {
			return super.getValueAt(row, column);
		}

		/**
		 * Takes the first free slot of the row's port for its AAL5 index; DefaultTableModel.addRow
		 * also ends here, so every added row takes a slot.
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
		 * Bulk-walks the VCI if-index column four rows per request. Each OID ends in
		 * atmIfIndex.vpi.vci and its value is the AAL5 if-index; one CCAMAPVC is made per row and
		 * the AAL5 bitmap marked. The walk ends when a reply is shorter than four or leaves the
		 * column, and a failed request returns false. progressStep then becomes 384 divided by the
		 * count, e.g. 8 for 48 PVCs.
		 */
		private boolean getAAL5IfIndex(){
			int result=0;
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(gsvAtmVclExtnVciIfIndexOid);
        	int lastPassFlag  = 0;
        	boolean firstBulk=true;
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	int maxlen = 4;
			while (true) {
				if(firstBulk){
					firstBulk=false;
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray, defaultProperties, SNMPUtil.QUERY_TYPE_BULK);
				}else{
					
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[])null, null, SNMPUtil.QUERY_TYPE_BULK);
				}
				if (resultgetNextValues == null){
					logger.fatal("result==null, "+snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
				}
            	int len = resultgetNextValues[0].length;
           	 	if (len < maxlen) {
           	 		logger.debug("length < MaxOidsCount");
               	 	lastPassFlag = 1;
				}
            
            	for(int i = 0 ; i < len; i++) {
                	if (SnmpTarget.isInSubTree(base,resultgetNextValues[0][i].getObjectID())) {
    					result++;
                    	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
                    	int [] tempOid=resultgetNextValues[0][i].getObjectID().toIntArray();
                    	int aal5IfIndex = ((SnmpInt)resultgetNextValues[0][i].getVariable()).intValue();
                    	CCAMAPVC pvc=new CCAMAPVC();
                    	pvc.setAal5IfIndex(aal5IfIndex);
                    	pvc.setNeType(neType);
                    	pvc.setNeName(currentManagedObject);
                    	// The port comes from the ATM if-index, the third-last OID part; VPI and
                    	// VCI are the last two.
                    	pvc.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(tempOid[tempOid.length - 3],neType));
                    	pvc.setVpi(tempOid[tempOid.length - 2]);
                    	pvc.setVci(tempOid[tempOid.length - 1]);
                    	pvc.setPpprIfIndex(1);
                    	logger.debug(pvc);
                    	aal5IfIndexs[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]='1';
                    	createdPVCs.add(pvc);
                    	
                	} else {
                    	lastPassFlag = 1;
                    	break;
                	}
            	}
            	if (lastPassFlag == 1) {
                	/* end of loop. */
                	statusProgressBar.setValue(statusProgressBar.getValue() + 5);
                	if(result!=0)
                		progressStep=384/result;
                	else
                		progressStep=384;
                	return true;
            	}
			}
		}
		
		/**
		 * Bulk-walks the EoA lower if-index column: each OID ends in the EoA if-index and the
		 * value is the AAL5 if-index. Fills aal5ToEoa and, by index range, the EoA bitmap and
		 * eoaToAal5; a failed request returns false.
		 */
		private boolean getEOAIfIndex(){
			int eoaIfIndex=-1;
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(gsvEoaConfigLowerIfIndexOid);
        	int lastPassFlag  = 0;
        	boolean firstBulk=true;
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	int maxlen = 4;
			while (true) {
				if(firstBulk){
					firstBulk=false;
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray, defaultProperties, SNMPUtil.QUERY_TYPE_BULK);
				}else{
					
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[])null, null, SNMPUtil.QUERY_TYPE_BULK);
				}
				if (resultgetNextValues == null){
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
        		}
            	int len = resultgetNextValues[0].length;
           	 	if (len < maxlen) {
           	 		logger.debug("length < MaxOidsCount");
               	 	lastPassFlag = 1;
				}
            
            	for(int i = 0 ; i < len; i++) {
                	if (SnmpTarget.isInSubTree(base,resultgetNextValues[0][i].getObjectID())) {
                    	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
                    	int [] tempOid=resultgetNextValues[0][i].getObjectID().toIntArray();
                    	int aal5IfIndex = (int)((SnmpUnsignedInt)resultgetNextValues[0][i].getVariable()).longValue();
                    	eoaIfIndex=tempOid[tempOid.length - 1];
                    	logger.debug("eoaIfIndex:"+eoaIfIndex+";  aal5IfIndex:"+aal5IfIndex);
                    	aal5ToEoa[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=eoaIfIndex;
                    	if(eoaIfIndex>2169){
                    		// Indexes above 2169 go into the slot range that starts at 384; for
                    		// example, eoaIfIndex 2171 lands in slot 2171 - 2170 + 384 = 385.
                    		// eoaIfIndexs and eoaToAal5 must share this offset so the two arrays
                    		// stay aligned slot for slot.
                    		eoaIfIndexs[eoaIfIndex-2170+384]='1';
                    		eoaToAal5[eoaIfIndex-2170+384]=aal5IfIndex;
                    	}else if(eoaIfIndex>1700){
                    		// Indexes from 1701 to 2169 go into the range that starts at 768; for
                    		// example, eoaIfIndex 1786 lands in slot 1786 - 1785 + 768 = 769.
                    		// getBridgeIndex and getEOAIfIndexInPPPOA use the same offset to read
                    		// these slots back.
                    		eoaIfIndexs[eoaIfIndex-1785+768]='1';
                    		eoaToAal5[eoaIfIndex-1785+768]=aal5IfIndex;
                    	}else{
                    		eoaIfIndexs[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(neType)]='1';
                    		eoaToAal5[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(neType)]=aal5IfIndex;
                    	}
                    	
                	} else {
                    	lastPassFlag = 1;
                    	break;
                	}
            	}
            	if (lastPassFlag == 1) {
                	/* end of loop. */
                	
                	return true;
            	}
			}
		}
		/**
		 * Joins two tables: the first maps each IPoA if-index to a PPPr index, the second maps
		 * that PPPr index to an AAL5 if-index. Example: IPoA 2171 -> PPPr 970 -> AAL5 a sets
		 * aal5ToEoa[a - min] to 2171, slot 385 of eoaToAal5 and PPPr bit 970 - 968 = 2. An IPoA
		 * index whose PPPr value is missing from the second table makes parseInt("null") throw.
		 */
		private boolean getEOAIfIndexInIPOA(){
			Vector pppr = new Vector();
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2");
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
		
			Vector indexs = new Vector();
		Hashtable table1 = new Hashtable();
		Hashtable table2 = new Hashtable();
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
						indexs.add(key);
						table1.put(key,  val + "");
						pppr.add(val + "");
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	
        	baseOidarray = new SnmpOID[1];
        	baseOidarray[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2");
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
			
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
						
						table2.put(key,  val + "");
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);

        	for(int y=0;y<indexs.size();y++)
	    	{
				int aal5=Integer.parseInt((table2.get(table1.get(indexs.get(y)))) + "");
			
				int eoaif=Integer.parseInt(indexs.get(y) + "" );
				aal5ToEoa[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=eoaif;
			
				// Uses the same 2170/384 offset that getEOAIfIndex applies to indexes above 2169,
				// so getBridgeIndex can read the mapping back.
				eoaToAal5[eoaif-2170+384]=aal5;
				
	    		eoaIfIndexs[eoaif-2170+384]='1';
				int ir=Integer.parseInt(pppr.get(y) +"" );
				
				// IPoA PPPr indexes go into the first block of ppprIfIndexs, counted from 968.
				ppprIfIndexs[ir-968]='1';
				aal5ToPppr[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=ir;
	   		}
				statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	return true;
		}
		
		/**
		 * Same join for PPPoA, with the 1785/768 EoA offset. Example: PPPoA 1786 goes to slot 769,
		 * and PPPr 1402 sets bit 1402 - 1401 + 384 = 385 of ppprIfIndexs.
		 */
		private boolean getEOAIfIndexInPPPOA(){
			Vector pppr = new Vector();
			SnmpVarBind[][] resultgetNextValues = null;
    		
    		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	SnmpOID base = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2");
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        
        	Vector indexs = new Vector();
        	Hashtable table1 = new Hashtable();
        	Hashtable table2 = new Hashtable();
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
			
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
						indexs.add(key);
						table1.put(key,  val + "");
						pppr.add(val + "");
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	
        	baseOidarray = new SnmpOID[1];
        	baseOidarray[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2");
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];

						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
	    				
						table2.put(key,  val + "");
	
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);

        	for(int y=0;y<indexs.size();y++)
	    	{
				int aal5=Integer.parseInt((table2.get(table1.get(indexs.get(y)))) + "");
			
				int eoaif=Integer.parseInt(indexs.get(y) + "" );
				aal5ToEoa[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=eoaif;
			
				// Uses the same 1785/768 offset that getEOAIfIndex applies to indexes from 1701 to
				// 2169.
				eoaToAal5[eoaif-1785+768]=aal5;
				
	    		eoaIfIndexs[eoaif-1785+768]='1';
				int ir=Integer.parseInt(pppr.get(y) +"" );
				
				ppprIfIndexs[ir-1401+384]='1';
				aal5ToPppr[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=ir;
				
	   		}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	return true;
		}
		/**
		 * Walks dot1dBasePortIfIndex one row per request: each OID ends in the bridge index and
		 * the value is the EoA if-index. The first bridge above 384 ends the walk. Each bridge is
		 * marked in bridgeIndexs and linked to its AAL5 index through eoaToAal5 and aal5ToBridge.
		 */
		private boolean getBridgeIndex() {
			int bridgeIndex=-1;
			int aal5IfIndex=-1;
			int eoaIfIndex=-1;
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(dot1dBasePortIfIndexOid);
        	int lastPassFlag  = 0;
        	boolean firstBulk=true;
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(1));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	int maxlen = 1;
			while (true) {
				if(firstBulk){
					firstBulk=false;
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray, defaultProperties, SNMPUtil.QUERY_TYPE_BULK);
				}else{
					
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[])null, null, SNMPUtil.QUERY_TYPE_BULK);
				}
				if (resultgetNextValues == null){
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
        		}
            	int len = resultgetNextValues[0].length;
           	 	if (len < maxlen) {
           	 		logger.debug("length < MaxOidsCount");
               	 	lastPassFlag = 1;
				}
            	for(int i = 0 ; i < len; i++) {
                	if (SnmpTarget.isInSubTree(base,resultgetNextValues[0][i].getObjectID())) {
                    	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
                    	int [] tempOid=resultgetNextValues[0][i].getObjectID().toIntArray();
                    	eoaIfIndex=((SnmpInt)resultgetNextValues[0][i].getVariable()).intValue();
                    	bridgeIndex=tempOid[tempOid.length - 1];
                    	if(bridgeIndex>384){
                    		return true;
                    	}
                    	bridgeIndexs[bridgeIndex-1]='1';
                    	
                    	// The thresholds here (2169, 1700) must pick the same eoaToAal5 slot that
                    	// getEOAIfIndex wrote.
                    	if(eoaIfIndex>2169){
                    		aal5IfIndex=eoaToAal5[eoaIfIndex-2170+384];
                    		logger.debug("bridgeIndex:"+bridgeIndex+"; aal5IfIndex:"+aal5IfIndex+", eoaIfIndex:"+eoaIfIndex);
                    		aal5ToBridge[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=bridgeIndex;
                    	}else if(eoaIfIndex>1700){
                    		aal5IfIndex=eoaToAal5[eoaIfIndex-1785+768];
                    		logger.debug("bridgeIndex:"+bridgeIndex+"; aal5IfIndex:"+aal5IfIndex+", eoaIfIndex:"+eoaIfIndex);
                    		aal5ToBridge[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=bridgeIndex;
                    	}else{
                    		aal5IfIndex=eoaToAal5[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(neType)];
                    		logger.debug("bridgeIndex:"+bridgeIndex+"; aal5IfIndex:"+aal5IfIndex+", eoaIfIndex:"+eoaIfIndex);
                    		aal5ToBridge[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=bridgeIndex;
                    	}
                    	
                	} else {
                    	lastPassFlag = 1;
                    	break;
                	}
            	}
            	if (lastPassFlag == 1) {
                	/* end of loop. */
                	
                	return true;
            	}
			}
		}
		/**
		 * get bridge mac address limit.
		 * @return boolean always true
		 */
		private boolean getMACLimit(){
			// Entries are indexed by bridge; the first bridge above 384 ends the read.
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1");
        	SnmpOID[] baseOidarray = {base};
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
            		for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
	    				statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
	    				int p=Integer.parseInt(key);
	    				if(p>384){
		                	return true;
	                	}
	    				bridgeToMacLimit[p-1]=val;
	    				
	    			}
            	}
        	}
        	return true;
		}
		/**
		 * get bridge port priority.
		 * @return boolean always true
		 */
		private boolean getPriority(){
			// Puts the bar at ten steps at the start of a refresh, when progressStep is still 1.
			statusProgressBar.setValue(progressStep*10);
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1");
        	SnmpOID[] baseOidarray = {base};
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
	    				statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
						int val=(int)((SnmpInt)resultgetNextValues[i][j].getVariable()).longValue();
	    				int p=Integer.parseInt(key);
	    				if(p>384){
		                	return true;
	                	}
	    				bridgeToPriority[p-1]=val;
	    				
	    			}
            	}
        	}
        	return true;
		}

		/**
		 * Model-side copy of the outer reader; a failed query gives an empty string instead of
		 * "abcd".
		 */
		public String getPPPOAMAC() {
			String OidString = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
			String retData = "";
			SnmpVar[]  data  = (SnmpVar[])
                    snmpUtil.queryValues(OidString,null,
                    		SNMPUtil.QUERY_TYPE_MULTI);
			if (data != null) {
				retData = Ten216(data[0]);
			}
			pppoaMAC = retData;
			setPPPOAMACText.setText(retData);
			return retData;
		}

		/**
		 * Formats the bytes of the value as colon separated hex pairs.
		 */
		public String Ten216(SnmpVar cp) {

			// Example: the byte -1 becomes (-1 + 256) % 256 = 255 and gives "ff"; 10 gives "0a".
			byte[] sa = cp.toBytes();
			String smac = "";
			for (int k = 0; k < sa.length; k++) {
				Byte b = new Byte(sa[k]);
				int c = (Integer.parseInt(b.toString()) + 256) % 256;
				int ih1 = c / 16;
				int il1 = c % 16;
				if (ih1 == 10) {
					smac += "a";
				} else if (ih1 == 11) {
					smac += "b";
				} else if (ih1 == 12) {
					smac += "c";
				} else if (ih1 == 13) {
					smac += "d";
				} else if (ih1 == 14) {
					smac += "e";
				} else if (ih1 == 15) {
					smac += "f";
				} else {
					smac += ih1;
				}
				if (il1 == 10) {
					smac += "a";
				} else if (il1 == 11) {
					smac += "b";
				} else if (il1 == 12) {
					smac += "c";
				} else if (il1 == 13) {
					smac += "d";
				} else if (il1 == 14) {
					smac += "e";
				} else if (il1 == 15) {
					smac += "f";
				} else {
					smac += il1;
				}
				smac += ":";
			}

			return smac.substring(0, smac.length() - 1);
		}

		/**
		 * Gets the DSL ifAdminStatus and the VCC encapsulation in one request; a null or SnmpNull
		 * reply clears go_on and leaves both values at -1.
		 */
		private int[] getAdminStatusAndEncapsType(final int neType,
				final int portIndex, final int vpi, final int vci) {
			int[] statusAndEncapsType = { -1, -1 };

			String[] objectIds = {
					ifAdminStatusOid
							+ AMAIndexUtil.getDslIfIndexByLinePortIndex(
									portIndex, neType),
					atmVccAal5EncapsTypeOid
							+ AMAIndexUtil.getAtmIfIndexByLinePortIndex(
									portIndex, neType) + "." + vpi + "." + vci };

			Object obj = snmpUtil.queryValues(objectIds, SNMPUtil.QUERY_TYPE_MULTI);
			if (obj != null && !(obj instanceof SnmpNull)) {
				SnmpVar[] result = (SnmpVar[]) obj;
				if (result[0] != null) {
					statusAndEncapsType[0] = ((SnmpInt) result[0]).intValue();
				}
				if (result[1] != null) {
					statusAndEncapsType[1] = ((SnmpInt) result[1]).intValue();
				}
				result = null;
				obj = null;
			} else {
				go_on = false;
			}
			return statusAndEncapsType;
		}

		/**
		 * Fills in the indexes, admin status and encapsulation type of the
		 * created PVCs; returns false when a query fails.
		 */
		private boolean getAdminStatusAndEncapsType() {

			// The bitmaps filled during this refresh are copied into amaIndexEntry before the
			// per-PVC queries.
			if (amaIndexEntry == null) {
				amaIndexEntry = new CCAMAIndexEntry(neType);
			}
			amaIndexEntry.setNeType(neType);
			amaIndexEntry.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
			amaIndexEntry.setNeName(currentManagedObject);
			amaIndexEntry.setAal5AllIndex(String.valueOf(aal5IfIndexs));
			amaIndexEntry.setEoaAllIndex(String.valueOf(eoaIfIndexs));
			amaIndexEntry.setPpprAllIndex(String.valueOf(ppprIfIndexs));
			amaIndexEntry.setBridgeAllIndex(String.valueOf(bridgeIndexs));

			int[] temp = null;
			// Each PVC takes its bridge, EoA and PPPr indexes from the AAL5-keyed arrays; a PVC
			// without a mapping gets whatever the array holds, 0 after the first allocation.
			for (CCAMAPVC apvc : (Vector<CCAMAPVC>) createdPVCs) {
				apvc.setBridgeIndex(aal5ToBridge[apvc.getAal5IfIndex()
						- AMAIndexUtil.getMinAal5IfIndex(neType)]);
				apvc.setEoaIfIndex(aal5ToEoa[apvc.getAal5IfIndex()
						- AMAIndexUtil.getMinAal5IfIndex(neType)]);
				apvc.setPpprIfIndex(aal5ToPppr[apvc.getAal5IfIndex()
						- AMAIndexUtil.getMinAal5IfIndex(neType)]);
				temp = getAdminStatusAndEncapsType(neType,
						apvc.getPortIndex(), apvc.getVpi(),
						apvc.getVci());

				statusProgressBar.setValue(statusProgressBar.getValue()
						+ progressStep);
				if (!go_on) {
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
				}
				apvc.setStatus(temp[0]);
				apvc.setEncapType(temp[1]);
				logger.debug("PVC: " + apvc);
			}
			temp = null;
			return true;
		}

		/**
		 * Status bits: 0 when the stored status is 1, else 1; plus 4 without an EoA index, 8
		 * without an AAL5 index and 2 without a bridge index. Example: stored status 2 and no
		 * bridge give 1 + 2 = 3.
		 */
		private int getCurStatus(CCAMAPVC pvc) {
			int tmp = 0;
			if (pvc.getStatus() == 1) {
				tmp = 0;
			} else {
				tmp = 1;
			}
			if (pvc.getEoaIfIndex() == 0) {
				tmp += 0x4;
			}
			if (pvc.getAal5IfIndex() == 0) {
				tmp += 0x8;
			}
			if (pvc.getBridgeIndex() == 0) {
				tmp += 0x2;
			}
			return tmp;
		}

		/**
		 * Deletes every stored CCAMAPVC and CCAMAIndexEntry of this device and cascade port;
		 * errors are printed and logged.
		 */
		private void clearDatabase() {
			try {
				Properties pro = new Properties();
				pro.setProperty("neName", currentManagedObject);
				pro.setProperty("neType", String.valueOf(neType));
				pro.setProperty("amaCascadPort",
						AMA1021SDChassis.currentPagePort + "");
				// clear table: pvc entry
				CCAMAPVC pvc = null;
				Enumeration e = null;
				Vector useCount = userStorageAPI.getObjects("CCAMAPVC", pro);
				if (useCount != null && !useCount.isEmpty()) {
					e = useCount.elements();
					while (e.hasMoreElements()) {
						pvc = (CCAMAPVC) e.nextElement();
						userStorageAPI.deleteObject(pvc, pvc.getKey());
					}
				}

				// clear table: index entry
				CCAMAIndexEntry amaIndexEntry = null;
				useCount = userStorageAPI.getObjects("CCAMAIndexEntry", pro);
				if (useCount != null && !useCount.isEmpty()) {
					e = useCount.elements();
					while (e.hasMoreElements()) {
						amaIndexEntry = (CCAMAIndexEntry) e.nextElement();
						userStorageAPI.deleteObject(amaIndexEntry,
								amaIndexEntry.getKey());
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				logger.fatal(ex);
			}
		}


		/**
		 * 把当前数据COPY 到数据库
		 */
		private void sync2DataBase() {

			// Rewrites storage from the table: old entries are deleted, each row is stored as a
			// CCAMAPVC and its indexes marked in a fresh index entry, and that entry is stored
			// last.
			clearDatabase();
			// init data base.
			try {
				// Blank bitmaps of 384, 1152, 384 and 768 characters, passed to the new index
				// entry in the order its constructor takes them.
				char[] temp1 = new char[384];
				char[] temp2 = new char[1152];
				char[] temp3 = new char[384];
				char[] temp4 = new char[768];
				Arrays.fill(temp1, '0');
				Arrays.fill(temp2, '0');
				Arrays.fill(temp3, '0');
				Arrays.fill(temp4, '0');

				amaIndexEntry = null;
				amaIndexEntry = new CCAMAIndexEntry(neType,
						currentManagedObject, String.valueOf(temp3), String
								.valueOf(temp1), String.valueOf(temp2), String
								.valueOf(temp4));
				temp1 = null;
				temp2 = null;
				temp3 = null;
				temp4 = null;
				CCAMAPVC apvc = null;
				int rowCount = tableModel.getRowCount();
				for (int i = 0; i < rowCount; i++) {
					final int aal5IfIndex = tableModel.getAal5IfIndex(i);
					apvc = new CCAMAPVC();
					apvc.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
					apvc.setNeType(neType);
					apvc.setNeName(currentManagedObject);
					apvc.setPortIndex(this.getPortIndex(i));
					apvc.setVpi(this.getVpi(i));
					apvc.setType(this.getEoaType(i));
					apvc.setCvlan(this.getCVLAN(i));
					apvc.setSvlan(this.getSVLAN(i));
					apvc.setTag(this.getVLANTag(i));
					apvc.setPriority(this.getPriority(i));
					apvc.setOther(this.getOther(i));
					apvc.setVci(this.getVci(i));
					apvc.setAal5IfIndex(aal5IfIndex);
					apvc.setEncapType(this.getEncapsType(i));
					apvc.setEoaIfIndex(this.getEoaIfIndex(i));
					apvc.setPpprIfIndex(this.getPpprIfIndex(i));
					apvc.setBridgeIndex(this.getBridgeIndex(i));
					// The stored status is getIntfStatus (1 or 2), not the bit value shown in the
					// table.
					apvc.setStatus(this.getIntfStatus(i));
					String key = apvc.getKey();
					userStorageAPI.addObject(apvc, key);
					amaIndexEntry.occupyIndexs(aal5IfIndex, this
							.getEoaIfIndex(i), this.getPpprIfIndex(i), this
							.getBridgeIndex(i));
				}

				String a5 = amaIndexEntry.getAal5AllIndex();
				String eoa = amaIndexEntry.getEoaAllIndex();
				String bridge = amaIndexEntry.getBridgeAllIndex();

				// The stored entry gets the getCharByIndex form of the bitmaps; the lines after
				// the store put the in-memory strings back.
				amaIndexEntry.setAal5AllIndex((getCharByIndex(amaIndexEntry
						.getAal5AllIndex())));
				amaIndexEntry.setEoaAllIndex(getCharByIndex(amaIndexEntry
						.getEoaAllIndex()));
				amaIndexEntry.setBridgeAllIndex(getCharByIndex(amaIndexEntry
						.getBridgeAllIndex()));

				amaIndexEntry.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
				userStorageAPI.addObject(amaIndexEntry, amaIndexEntry.getKey());

				// 某些操作会引用到他们
				amaIndexEntry.setAal5AllIndex(a5);
				amaIndexEntry.setEoaAllIndex(eoa);
				amaIndexEntry.setBridgeAllIndex(bridge);
				a5 = null;
				eoa = null;
				bridge = null;
				apvc = null;
			} catch (Exception ex) {
				ex.printStackTrace();
				logger.fatal(ex);
			}
		}

		/**
		 * Turns createdPVCs into table rows. IPoA rows show the IP from the route table and the
		 * MAC from the profile named by the IPoA entry, PPPoA rows the shared PPPoA MAC, and EoA
		 * rows Mux and MAC limit. Priority, VLAN ids, MAC limit and tag come from the bridge
		 * arrays, or 0 for a PVC without a bridge.
		 */
		private void show() {
			String pppoamac = getPPPOAMAC();
			Hashtable ipoaList = getIP();

			setRowCount(0);
			Iterator ite = createdPVCs.iterator();
			String mac1 = null;
			Vector newRow = null;
			while (ite.hasNext()) {
				newRow = new Vector();
				CCAMAPVC pvc = (CCAMAPVC) ite.next();
				newRow.addElement(new Port(pvc.getPortIndex()));
				newRow.addElement(new Integer(pvc.getVpi()));
				newRow.addElement(new Integer(pvc.getVci()));
				newRow.addElement(new Status(tableModel.getCurStatus(pvc)));
				newRow.addElement(new Integer(pvc.getAal5IfIndex()));
				newRow.addElement(new Integer(pvc.getEoaIfIndex()));
				newRow.addElement(new Integer(pvc.getBridgeIndex()));
				int prio = 0;
				int cvlan = 0;
				int svlan = 0;
				int macLimit = 0;
				int vlanTag = 0;
				if (pvc.getBridgeIndex() > 0) {
					prio = bridgeToPriority[pvc.getBridgeIndex() - 1];
					cvlan = bridgeToCvlanID[pvc.getBridgeIndex() - 1];
					svlan = bridgeToSvlanID[pvc.getBridgeIndex() - 1];
					macLimit = bridgeToMacLimit[pvc.getBridgeIndex() - 1];
					vlanTag = bridgeTovlanTag[pvc.getBridgeIndex() - 1];
				}
				// A tag of 0, including the no-bridge case, shows as "False".
				String tag = "True";
				if (vlanTag == 0) {
					tag = "False";
				}
				// The PVC type comes from the EoA ifIndex range: above 2169 is IPOA, 1701 to 2169
				// is PPPOA, and anything lower is EOA.
				if (pvc.getEoaIfIndex() > 2169) {
					// PVC Type
					newRow.addElement("IPOA");
					// Priority is stored as text here, which getPriority handles.
					newRow.addElement(prio + "");
					newRow.addElement(cvlan + "/" + svlan);
					newRow.addElement(tag);
					mac1 = ipoaList.get(new Integer(pvc.getEoaIfIndex()))
							+ "; ";
					String tem = this.getIPOAMAC(pvc.getEoaIfIndex());
					newRow.addElement("IP:" + mac1 + tem);
				} else if (pvc.getEoaIfIndex() > 1700) {
					newRow.addElement("PPPOA");
					newRow.addElement(prio + "");
					newRow.addElement(cvlan + "/" + svlan);
					newRow.addElement(tag);
					newRow.addElement("MAC=" + pppoamac);
				} else {
					newRow.addElement("EOA");
					newRow.addElement(prio + "");
					newRow.addElement(cvlan + "/" + svlan);
					newRow.addElement(tag);
					newRow.addElement("Mux="
							+ new EncapsType(pvc.getEncapType())
							+ "; MAC limit=" + macLimit);
				}
				// Column 12 keeps the PPPr index for sync2DataBase and the delete pre-check.
				newRow.addElement(new Integer(pvc.getPpprIfIndex()));
				addRow(newRow);
			}
			statusProgressBar.setValue(statusProgressBar.getMaximum());
		}

		/**
		 * Two lookups: the IPoA entry gives a MAC profile id, whose MAC is then formatted as
		 * "MAC=..."; an empty string when either lookup fails.
		 */
		private String getIPOAMAC(int eoaIfIndex) {
			String atmip = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3." + eoaIfIndex;
			String ipec = "";
			String macadr = "";
			SnmpVar[] temp = (SnmpVar[]) snmpUtil.queryValues(atmip, null, SNMPUtil.QUERY_TYPE_MULTI);
			if (temp != null) {
				int st = ((SnmpInt) temp[0]).intValue();
				ipec = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2." + st;
				temp = (SnmpVar[]) snmpUtil.queryValues(ipec, null, SNMPUtil.QUERY_TYPE_MULTI);
				if (temp != null) {
					macadr = "MAC=" + Ten216(temp[0]);
				}
			}
			return macadr;
		}

		/**
		 * Reads the route table's IP and if-index columns row by row and keeps the entries whose
		 * if-index is above 2100, keyed by that if-index.
		 */
		private Hashtable getIP() {
			Hashtable ipl = new Hashtable();
			SnmpVarBind temp[][] = null;
			String[] oid = {
					".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4",
					".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5" };
			Object obj = snmpUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (obj != null && !(obj instanceof SnmpNull)) {
				temp = (SnmpVarBind[][]) obj;
				String ip = "";
				for (int i = 0; i < temp.length; i++) {
					if (i % 5 == 0) {
						statusProgressBar.setValue(statusProgressBar.getValue()
								+ progressStep);
					}
					int eoaIfIndex = ((SnmpInt) temp[i][1].getVariable())
							.intValue();
					ip = ((SnmpIpAddress) (temp[i][0].getVariable())).toString();
					if (eoaIfIndex > 2100) {
						ipl.put(new Integer(eoaIfIndex), ip);
					}
				}
			}
			statusProgressBar.setValue(statusProgressBar.getValue()
					+ progressStep);
			return ipl;
		}


		/**
		 * Fills bridgeToCvlanID from the queried VLAN table.
		 */
		private boolean getCVLAN() {
			// Each OID ends in the bridge index and the value is its VLAN id; the first bridge
			// above 384 ends the read.
			SnmpVarBind temp[][] = null;
			SnmpOID oid = new SnmpOID(".1.3.6.1.2.1.17.7.1.4.5.1.1");
			SnmpOID[] oids = new SnmpOID[1];
			oids[0] = oid;
			temp = (SnmpVarBind[][]) snmpUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (temp != null) {
				for (int i = 0; i < temp.length; i++) {
					for (int j = 0; j < temp[i].length; j++) {
						statusProgressBar.setValue(statusProgressBar.getValue()
								+ progressStep);
						int[] id = temp[i][j].getObjectID().toIntArray();
						String eoa = "" + id[id.length - 1];
						int bridge = (int) ((SnmpGauge) temp[i][j]
								.getVariable()).longValue();
						int te = Integer.parseInt(eoa);
						if (te > 384) {
							return true;
						}
						bridgeToCvlanID[te - 1] = bridge;
					}
				}

			}
			return true;
		}

		/**
		 * Same pattern for the sVLAN ids of the bridges.
		 */
		private boolean getSVLAN() {
			SnmpVarBind temp[][] = null;
			SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2");
			SnmpOID[] oids = new SnmpOID[1];
			oids[0] = oid;
			temp = (SnmpVarBind[][]) snmpUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (temp != null) {
				for (int i = 0; i < temp.length; i++) {
					for (int j = 0; j < temp[i].length; j++) {
						statusProgressBar.setValue(statusProgressBar.getValue()
								+ progressStep);
						int[] id = temp[i][j].getObjectID().toIntArray();
						String sv = "" + id[id.length - 1];
						int bridge = (int) ((SnmpGauge) temp[i][j]
								.getVariable()).longValue();
						int te = Integer.parseInt(sv);
						if (te > 384) {
							return true;
						}
						bridgeToSvlanID[te - 1] = bridge;
					}
				}

			}
			return true;
		}

		/**
		 * Builds, per VLAN id, the text "<members>,|<untagged>," from the VLAN table, then sets
		 * each bridge's tag flag through the SINGLE or DOUBLE variant.
		 */
		private void getVLANTag() {
			/**
			 * get vlantag information
			 */
			Hashtable vList = new Hashtable();
			SnmpVarBind temp[][] = null;
			String[] oid = {
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5" };

			// A failed query gives null, and then no tag is read.
			temp = (SnmpVarBind[][]) snmpUtil1.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			for (int i = 0; temp != null && i < temp.length; i++) {
				if (i % 5 == 0) {
					statusProgressBar.setValue(statusProgressBar.getValue()
							+ progressStep);
				}
				int[] id = temp[i][0].getObjectID().toIntArray();
				String vid = "" + id[id.length - 1];
				int vl = Integer.parseInt(vid);
				String dot1q = new VlanBridges(temp[i][0]).getBridgesString();
				String untag = new VlanBridges(temp[i][1]).getBridgesString();
				// Example: members 3,5 and untagged 5 give "3,5,|5,".
				vList.put(new Integer(vl), dot1q + ",|" + untag + ",");
			}

			statusProgressBar.setValue(statusProgressBar.getValue()
					+ progressStep);
			if (vlanmode.equals("SINGLE")) {
				this.getVLANTagInSingle(vList);
			} else {
				this.getVLANTagInDouble(vList);
			}
			statusProgressBar.setValue(statusProgressBar.getValue()
					+ progressStep);
		}
		private final PvcMgmt outer;

		/**
		 * Sets the VLAN tag flag of each active bridge from the two
		 * "|"-separated member lists stored for its cvlan.
		 *
		 * @param vlaneoaHt
		 *            Hashtable
		 */
		private void getVLANTagInSingle(Hashtable vlaneoaHt) {
			int cvlanid = 0;
			String data = "";
			String uptagdata = "";
			String downtagdata = "";
			StringTokenizer tokenizer = null;
			// Bridge i is tagged when it is a member of its cVLAN and not untagged there; a cVLAN
			// missing from the table keeps ",|," and counts as untagged. Example with "3,5,|5,":
			// bridge 3 gets 1 and bridge 5 gets 0.
			for (int i = 1; i < 385; i++) {
				if (outer.bridgeIndexs[i - 1] == '1') {
					cvlanid = outer.bridgeToCvlanID[i - 1];
					data = ",|,";
					try {
						data = vlaneoaHt.get(new Integer(cvlanid))
								.toString();
					} catch (Exception ex) {
					}
					tokenizer = new StringTokenizer(data, "|");
					uptagdata = tokenizer.nextToken();
					downtagdata = tokenizer.nextToken();
					uptagdata = "," + uptagdata + ",";
					downtagdata = "," + downtagdata + ",";
					if (uptagdata.indexOf("," + i + ",") < 0
							|| downtagdata.indexOf("," + i + ",") >= 0) {
						outer.bridgeTovlanTag[i - 1] = 0;
					} else {
						outer.bridgeTovlanTag[i - 1] = 1;
					}
				}
			}
		}

		/**
		 * Queries the vlan of each active bridge by svlan and cvlan, then
		 * sets its VLAN tag flag from the two "|"-separated member lists
		 * stored for that vlan.
		 *
		 * @param vlaneoaHt
		 *            Hashtable
		 */
		private void getVLANTagInDouble(Hashtable vlaneoaHt) {
			int cvlanid = 0;
			int svlanid = 0;
			String data = "";
			String uptagdata = "";
			String downtagdata = "";
			StringTokenizer tokenizer = null;

			Vector vlantagOidV = new Vector();
			Vector vlantagindexV = new Vector();
			int vlanID = 0;
			// One pair lookup per active bridge gives the VLAN index whose lists are checked; the
			// membership test uses the bridge index. Any failure, such as a missing VLAN, sets the
			// flag to 0.
			for (int i = 1; i < 385; i++) {
				if (outer.bridgeIndexs[i - 1] == '1') {
					cvlanid = outer.bridgeToCvlanID[i - 1];
					svlanid = outer.bridgeToSvlanID[i - 1];
					vlantagOidV
							.add(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."
									+ svlanid + "." + cvlanid);
					vlantagindexV.add(i + "");
				}
			}
		     outer.statusProgressBar
		        .setValue(outer.statusProgressBar.getValue() + outer.progressStep);

			String[] oids = new String[vlantagOidV.size()];
			for (int i = 0; i < vlantagOidV.size(); i++) {
				oids[i] = vlantagOidV.get(i) + "";
			}
			SnmpVar[] vars = queryDataInSometimes(oids);
			for (int j = 0; j < vars.length; j++) {
				if (j % 5 == 0){
		            outer.statusProgressBar
		                .setValue(outer.statusProgressBar.getValue() + outer.progressStep);
				}
				vlanID = Integer.parseInt(vlantagindexV.get(j) + "");
				try {
					cvlanid = (int) ((SnmpGauge) vars[j]).longValue();
					data = vlaneoaHt.get(new Integer(cvlanid))
							.toString();
					tokenizer = new StringTokenizer(data, "|");
					uptagdata = tokenizer.nextToken();
					downtagdata = tokenizer.nextToken();
					uptagdata = "," + uptagdata + ",";
					downtagdata = "," + downtagdata + ",";
					if (uptagdata.indexOf("," + vlanID + ",") < 0
							|| downtagdata.indexOf("," + vlanID + ",") >= 0) {
						outer.bridgeTovlanTag[Integer.parseInt(vlantagindexV
								.get(j) + "") - 1] = 0;
					} else {
						outer.bridgeTovlanTag[Integer.parseInt(vlantagindexV
								.get(j) + "") - 1] = 1;
					}
				} catch (Exception ex) {
					outer.bridgeTovlanTag[Integer.parseInt(vlantagindexV
							.get(j) + "") - 1] = 0;
				}
			}
		}

		/**
		 * Queries each OID on its own with snmpUtil1 and returns one value per OID in the same
		 * order, null where a query gives nothing; the bar moves every five OIDs.
		 */
		private SnmpVar[] queryDataInSometimes(String[] oids) {
			int ivar = 0;
			int every = 0;
			int loops = 0;
			ivar = oids.length;
			SnmpVar[] vars = new SnmpVar[ivar];
			every = ivar / 10;
			loops = ((ivar % 10) == 0) ? every : every + 1;
			for (int j = 0; j < ivar; j++) {
				if (j % 5 == 0){
		            outer.statusProgressBar
		                .setValue(outer.statusProgressBar.getValue() + outer.progressStep);
				}
			    vars[j] = (SnmpVar) outer.snmpUtil1.queryValues(oids[j]);
			}

			return vars;
		}

    }

	/**
	 * 为VLAN业务而设置的线程
	 */
	class VLANThread implements Runnable {

		/**
		 * Runs on the caller's thread when setResult calls run directly. Sets bridges, priority
		 * and MAC limit port by port for the saved batch, then adds all new bridges to the cVLAN
		 * in one VLAN update; exceptions are ignored.
		 */
		public void run() {
			try {
				int start = vlanstart;
				int end = vlanend;
				String vlanmodel = vlantype;
				Vector bridgeV = vlanbridgeV;
				Vector eoaV = vlaneoaV;
				int sum = end - start + 1;

				Vector cvlanIdV = new Vector();

				for (int loop = 0; loop < bridgeV.size(); loop++) {
					Vector bridgesubV = (Vector) bridgeV.get(loop);
					for (int i = 0; i < bridgesubV.size(); i++) {
						cvlanIdV.add(bridgesubV.get(i));
					}
				}

				// Each pass loads one port's vectors into the fields read by
				// setMACLimitandPriorityForBatch.
				for (int j = 0; j < sum; j++) { //逐个配置
					bridgeconfigVec = (Vector) bridgeV.get(j);
					eoaconfigVec = (Vector) eoaV.get(j);
					setMACLimitandPriorityForBatch(vlanmodel,
						start + j, start + j);
				}

				setVlanTagInSingle(cvlanIdV);

			} catch (Exception ex) {
			}
		}
	}

	private static class VpiInputVerifier extends InputVerifier {
		private final PvcMgmt outer;

		private VpiInputVerifier(final PvcMgmt outer) {
			this.outer = outer;
		}

		/**
		 * Accepts a non-empty VPI text that parses to 0..255.
		 */
		public boolean verify(JComponent comp) {
			String vpitext = ((JTextField) comp).getText();
			if (vpitext == null || vpitext.length() == 0) {
				return false;
			}
			int vpi = -1;
			try {
				vpi = Integer.parseInt(vpitext);
			} catch (NumberFormatException e) {
				return false;
			}
			if (vpi < 0 || vpi > 255) {
				return false;
			}
			return true;
		}
	}

	private static class VciInputVerifier extends InputVerifier {
		private final PvcMgmt outer;

		private VciInputVerifier(final PvcMgmt outer) {
			this.outer = outer;
		}

		/**
		 * Accepts a non-empty VCI text that parses to 1..65535.
		 */
		public boolean verify(JComponent comp) {
			String vcitext = ((JTextField) comp).getText();
			if (vcitext == null || vcitext.length() == 0) {
				return false;
			}
			int vci = -1;
			try {
				vci = Integer.parseInt(vcitext);
			} catch (NumberFormatException e) {
				return false;
			}
			if (vci < 1 || vci > 65535) {
				return false;
			}
			return true;
		}
	}
}
