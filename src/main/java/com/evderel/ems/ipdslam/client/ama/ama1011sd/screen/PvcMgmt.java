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

public final class PvcMgmt extends JPanel implements 
CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener
{

    private static final Logger logger = AskeyLogger.getLogger(PvcMgmt.class.getName());	
    private boolean isCreateMacProfile = false;
    private boolean isConfigPvc = false;
    private boolean wait = true;
    public String vlantype = "";
    /**
     * The VLAN range defaults to 1 through 48, inclusive.
     */
    public int vlanstart = 1;
    public int vlanend = 48;
    public Vector vlanbridgeV = new Vector();
    public Vector vlaneoaV = new Vector();
    /**
     * These CONFIG_ values are static, so every PvcMgmt instance shares them. A value written by
     * one panel is seen by any other panel open at the same time.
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
     * This counter is static and is shared across instances.
     */
    public static int createCountInEOA = 0;
    public static String ipaddress = "0.0.0.0";
    Vector eoaconfigVec = new Vector();
    Vector bridgeconfigVec = new Vector();
    private static String pppoaMAC = "";

    private Applet applet = null;

    private UserStorageAPI userStorageAPI = null;

    /** Whether the panel has been started. */
    private boolean running = false;

    private CommitDialog commitDialog = null;

    private boolean registered = false;
    /**
     * Number of ADSL ports. This matches the default vlanend of 48.
     */
    public final int TOTAL_ADSL = 48;
    /**
     * LINK_UP, LINK_DOWN and LINK_TEST are distinct codes starting at 1.
     */
    public static final int LINK_UP = 1;

    public static final int LINK_DOWN = 2;

    public static final int LINK_TEST = 3;

    private static final String storageTableName = "CCAMAPVC";
    /**
     * Each prefix ends with a dot so that a row index can be appended directly to form the
     * instance OID. Keep the trailing dot on every entry.
     */
    private static final String OIDS_VPIVCI[] =
    {
	    ".1.3.6.1.4.1.3646.1300.8.1.1.5.1.2.", ".1.3.6.1.4.1.3646.1300.8.1.1.5.1.3."
    };
    /**
     * The thirteen headers fix the column order. Any code that addresses columns by position
     * depends on this order.
     */
    private static final String columnNames[] =
    {
	    "Port", "VPI", "VCI", "Status", "AAL5IfIndex", "EoaIfIndex", "BridgeIndex", "Type", "Priority", "c/sVLAN ID", "VLAN Tag", "Other", 
	    "PPPr/IPOA Index"
    };
    /**
     * Status columns are read by appending an index to each prefix. The first two entries are the
     * same OIDs as ifAdminStatusOid and atmVccAal5EncapsTypeOid, so a change to one should be
     * mirrored in the other.
     */
    private static final String OIDS_STATUS[] =
    {
	    ".1.3.6.1.2.1.2.2.1.7.", ".1.3.6.1.2.1.37.1.7.1.11.", ".1.3.6.1.2.1.37.1.7.1.13.", ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.", ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
    };
    /**
     * Like the arrays above, these prefixes end with a dot and are completed by appending an
     * index.
     */
    private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
    private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
    private String gsvIPoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2.";
    private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";
    private String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7.";
    private String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";
    private int aal5ToEoa[] = null;
    private int aal5ToPppr[] = null;
    private int aal5ToBridge[] = null;
    private int eoaToAal5[] = null;
    private int bridgeToMacLimit[] = null;
    private int bridgeToPriority[] = null;
    private int bridgeToCvlanID[] = null;
    private int bridgeToSvlanID[] = null;
    private int bridgeTovlanTag[] = null;
    private char aal5IfIndexs[] = null;
    private char eoaIfIndexs[] = null;
    private char ppprIfIndexs[] = null;
    private char eoaIfIndexsIPOA[] = null;
    private char eoaIfIndexsPPPOA[] = null;
    private char bridgeIndexs[] = null;
    private Vector createdPVCs = null;
    private Vector pvcsNeed2Delete = null;
    private Vector pvcsNeed2Add = new Vector();

    private Vector pvcSuccessAdded = null;
    private Vector pvcSuccessDelete = null;
    private Vector pvcFailed = null;

    private CCAMAIndexEntry amaIndexEntry = null;
    private int encapsType = -1;
    /**
     * ADD, DELETE and SETMAC are distinct action codes. A new action needs a value that none of
     * them uses.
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
     * Value 0 is reserved for OtherConfig, and configAction starts out equal to it.
     */
    private final int OtherConfig = 0;
    private int configAction = 0;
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
    private Hashtable portRefreshList = new Hashtable();
    private Hashtable portMapCfgOidsList = new Hashtable();
    private Vector configPorts = new Vector();
    private int currentConfIndex;
    /**
     * Shown next to timeoutcount, which starts at 0.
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
    private HashSet bridgeInVLAN;
    /**
     * Upper bound for statusProgressBar. It is applied only when the bar is built, so changing it
     * later does not resize the bar.
     */
    private int BAR_MAX_VALUE = 1920;
    /**
     * BAR_MAX_VALUE must stay declared above this line. Instance fields initialise in textual
     * order, so moving it below would build the bar with a maximum of 0. As written, the bar runs
     * from 1 to 1920.
     */
    JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);
    private int progressStep = 1;
    JLabel batchPanelEncapLbl = new JLabel();
    JComboBox batMuxCB = new JComboBox();
    JLabel jLabel1 = new JLabel();
    /**
     * VLAN IDs are limited to the range 1 to 4095, and start at 1.
     */
    NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel2 = new JLabel();
    NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel3 = new JLabel();
    /**
     * Priority is limited to the range 0 to 7, and starts at 0.
     */
    NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 7, 1, "");
    JLabel jLabel4 = new JLabel();
    /**
     * The MAC limit is limited to the range 0 to 16, and starts at 0. The IPoA and batch spinners
     * below use the same bounds.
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
    /**
     * The batch spinners use the same bounds as the single-entry spinners. Keep the two sets in
     * step.
     */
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
	// Stopping a panel that is not running does nothing, so repeated calls are harmless.
	if (!running){
	    return;
	}
	running = false;
    }

    /**
     * @see #stop
     */
    public void start(){
	// Starting a panel that is already running does nothing, so repeated calls are harmless. Both
	// start and stop only toggle the running flag.
	if (running) {
	    return;
	}
	running = true;
    }
 }
