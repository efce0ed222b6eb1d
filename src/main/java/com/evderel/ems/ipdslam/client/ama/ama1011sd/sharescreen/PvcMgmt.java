/*
 * Manages the ATM PVCs on the 48 line ports of one device from a Swing panel. A table lists each
 * PVC with its port, VPI/VCI, encapsulation, status and three interface indexes, filled from the
 * user storage database or by walking SNMP tables on the device. The add dialogs (one port or a
 * port range) compute VPI/VCI pairs and free indexes, and the delete button first checks VLAN and
 * ACL use; both build per-port SNMP attribute groups held in portMapCfgOidsList and configPorts.
 * configNextPort sends one port at a time, and setResult handles each reply, moves on to the next
 * port and, after the last, starts a partial refresh on the nested model's own thread. beginConfig
 * and endConfig (or resetTimeout after a time out) bracket every run by clearing the shared lists
 * and toggling the buttons.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EncapsType;
import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultPanel;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public final class PvcMgmt
	extends JPanel
	implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener,
	ConfigResultListener {
	/**
	 * Logger for debug traces of walked indexes and for fatal errors from refresh and the database
	 * sync.
	 */
	private static final Logger logger;
	static {
		logger = AskeyLogger.getLogger(PvcMgmt.class.getName());
	}

	private Applet applet = null;
	private UserStorageAPI userStorageAPI = null;

	private boolean running = false;
	private CommitDialog commitDialog = null;
	private boolean registered = false;

	/**
	 * Number of line ports. It sizes portTable as 48 ports of 8 PVC slots and matches the 48
	 * entries put into the port combos.
	 */
	public final int TOTAL_ADSL = 48;

	public static final int LINK_UP = 1, LINK_DOWN = 2, LINK_TEST = 3;

	private static final String storageTableName = "AMAPVC";

	/**
	 * Column prefixes for the VPI and VCI of a VCL. getRowFromDevice appends an AAL5 interface
	 * index to each and reads both in one request to learn whether that PVC exists.
	 */
	private static final String[] OIDS_VPIVCI = {
		".1.3.6.1.4.1.3646.1300.8.1.1.5.1.2.",	//gsvAtmVclVpi
		".1.3.6.1.4.1.3646.1300.8.1.1.5.1.3.",	//gsvAtmVclVci
	};

	/**
	 * Column order of both tables. The model getters read by position (0 port, 1 VPI, 2 VCI, 3
	 * encapsulation, 4 status, 5 to 7 the indexes), so inserting a column here shifts all of them.
	 */
	private static final String[] columnNames = new String[] {"Port", "VPI", "VCI", 
		"Encapsulation Type", "Status", "AAL5IfIndex", "EoaIfIndex", "BridgeIndex"
	};

	/**
	 * Status prefixes that queryStatus reads together in this exact order. The first takes a DSL
	 * ifIndex, the next two take <atmIfIndex>.<vpi>.<vci>, the fourth an EoA ifIndex and the last
	 * a bridge index. The first two equal ifAdminStatusOid and atmVccAal5EncapsTypeOid.
	 */
	private static final String[] OIDS_STATUS = {
		".1.3.6.1.2.1.2.2.1.7.", ".1.3.6.1.2.1.37.1.7.1.11.", ".1.3.6.1.2.1.37.1.7.1.13.", ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.",
			".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
	};

	/**
	 * Column walked by getAAL5IfIndex. Each instance ends in ATM ifIndex, VPI and VCI, and the
	 * value is the AAL5 interface index.
	 */
	private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
	/**
	 * Column walked by getEOAIfIndex. The instance ends in the EoA ifIndex, and the value is the
	 * AAL5 ifIndex below it.
	 */
	private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
	/**
	 * Column walked by getBridgeIndex. The instance ends in the bridge port number, and the value
	 * is the EoA ifIndex on that port.
	 */
	private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";

	//IF-MIB
	private String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7.";

	private String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";

	/**
	 * Lookup tables filled during a full refresh, indexed by offset from the device type's lowest
	 * AAL5 (or EoA) index. getAdminStatusAndEncapsType joins them to give each walked PVC its EoA
	 * and bridge index.
	 */
	private int[] aal5ToEoa = null;
	private int[] aal5ToBridge = null;
	private int[] eoaToAal5 = null;

	/**
	 * PVCs found by the AAL5 walk. The later walk phases complete them, and show then turns them
	 * into table rows.
	 */
	private Vector createdPVCs = null;
	/**
	 * Used-index maps of 384 characters each, with '1' at the offset of an index seen on the
	 * device and '0' elsewhere. They are copied into amaIndexEntry as strings.
	 */
	private char[] aal5IfIndexs = null;
	private char[] eoaIfIndexs = null;
	private char[] bridgeIndexs = null;

	/**
	 * PVCs being deleted or added in the current run. getFailedPVC picks the list by configAction
	 * to rebuild a row read back from the device, and pvcsNeed2Add collects the PVCs of every port
	 * in a batch.
	 */
	private Vector pvcsNeed2Delete = null, pvcsNeed2Add = new Vector();
	private Vector pvcSuccessAdded = null, pvcSuccessDelete = null, pvcFailed = null;
	/**
	 * Tracks which AAL5, EoA and bridge indexes are taken, and processConfPort draws the indexes
	 * of each new PVC from it. It is loaded from storage by refresh, filled from a full walk, or
	 * rebuilt in sync2DataBase.
	 */
	private AMAIndexEntry amaIndexEntry = null;

	/**
	 * Encapsulation chosen in an add dialog. It is read before processConfPort, which copies it
	 * into each new PVC and its attributes.
	 */
	private int encapsType = -1;
	/**
	 * configAction holds ADD or DELETE during a run. It decides how setResult, configNextPort and
	 * refreshPartial treat the per-port lists.
	 */
	private final int ADD = 1;
	private final int DELETE = 2;

	public static final String CONFIGURE_TASK_NAME = "PVCConfiguration";
	public static final String CFG_FRAME_TITLE = "PVC Configuration";
	public static final String CONFIGURE_RESULT_TITLE = "PVC Configuration Result";
	public static final String VPI_INPUT_ERROR = "Error:VPI Input Error (0...255)";
	public static final String VCI_INPUT_ERROR = "Error:VCI Inpur Error (1...65535)";

	private final int OtherConfig = 0;
	private int configAction = OtherConfig;

	/**
	 * Device type used in every index calculation and storage query. customInit replaces this
	 * initial value with the DEVICE_TYPE parameter.
	 */
	private int neType = 4;

	JPanel JPanel1 = new JPanel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JTable JTable1 = new JTable();
	JPanel JPanel2 = new JPanel();
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton delBtn = new JButton();
	JButton commitBtn = new JButton();
	//------------------------------------------------------
	JPanel addPanel = new JPanel();

	JPanel JPanel4 = new JPanel();
	JComboBox confPanelPortCmb = new JComboBox();
	JTextField confPanelVpiFld = new JTextField();
	JLabel confPanelPortLbl = new JLabel();
	JLabel confPanelVpiLbl = new JLabel();
	JTextField confPanelVciFld = new JTextField();
	JLabel confPanelVciLbl = new JLabel();
	JLabel confPanelEncapLbl = new JLabel();

	JPanel JPanel5 = new JPanel();
	JButton confPanelOkBtn = new JButton();
	JButton confPanelCancelBtn = new JButton();
	JButton confPanelBatchBtn = new JButton();
	//---------------------------------------------------------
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
	JComboBox confPanelEncapCmb = new JComboBox();
	JLabel batchPanelPvcLbl = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout5 = new BorderLayout();

	private ParameterObject po = null;
	private VpiVciTableModel tableModel = null;
	private SNMPUtil snmpUtil = null;
	private SNMPUtil snmpUtil1 = null;
	private JDialog configDlg = null;
	private JDialog actionDlg = null;

	private boolean confPanelVpiIsSelectAll = true;
	private boolean confPanelVciIsSelectAll = false;

	private boolean batchPanelVpiIsSelectAll = true;
	private boolean batchPanelVciIsSelectAll = false;

	AMADslamCard dslamCard;

	/**
	 * Per run, maps a port to the Vector that refreshPartial may later re-read. For an add it
	 * holds the new AAL5 indexes; for a delete it holds the table row numbers of the selected
	 * PVCs.
	 */
	private Hashtable portRefreshList = new Hashtable();
	/**
	 * Maps a port to the SNMP attribute group to set for it, filled before configNextPort starts
	 * sending.
	 */
	private Hashtable portMapCfgOidsList = new Hashtable();
	/**
	 * Ports in the order they are configured. currentConfIndex points at the port whose reply
	 * setResult is waiting for.
	 */
	private Vector configPorts = new Vector();
	private int currentConfIndex;

	/**
	 * With a limit of 1, the first time out, whether in setResult or in refreshPartial, ends the
	 * run.
	 */
	private static final int TIMEOUTCOUNT = 1;
	private int timeoutcount = 0, failcount = 0;
	FlowLayout flowLayout3 = new FlowLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	Border border1;

	private String currentManagedObject;
	private ConfigResultPanel resultPanel;
	BorderLayout borderLayout6 = new BorderLayout();

	/**
	 * Bridge ports used by static VLANs, loaded once per run by isInVlan. beginConfig sets this
	 * back to null, so the next run reads storage again.
	 */
	private HashSet bridgeInVLAN;
	/**
	 * 384 * 5 = 1920. The bar starts at 1, the AAL5 walk ends by setting it to 384, and show fills
	 * it to the maximum.
	 */
	private int BAR_MAX_VALUE = 384 * 5;

	JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);
	private int progressStep = 1;
	JLabel batchPanelEncapLbl = new JLabel();
	JComboBox batchPanelEncapCmb = new JComboBox();

	/**
	 * Only clears the running flag. The refresh thread is stopped elsewhere, by destroy and
	 * customInit through tableModel.stop.
	 */
	public void stop() {
		if (!running) {
			return;
		}
		running = false;
	}

	public void start() {
		if (running)
			return;

		running = true;
	}

	/**
	 * Builds the main panel and the panels of both add dialogs. setupDefaultValue runs early
	 * because it creates tableModel and the SNMPUtil instances. userStorageAPI is fetched last,
	 * after the parameter listener is registered.
	 */
	public void jbInit() {
		// Creates the ParameterObject that getParameter consults first and that customInit later
		// hands to both SNMPUtil instances.
		if (po == null) {
			po = new ParameterObject();
		}

		border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white,
				new Color(103, 101, 98), new Color(148, 145, 140));
		this.setLayout(borderLayout2);
		setupDefaultValue();

		JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		addBtn.setText("Add");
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

		//-----------------------------------------------------------
		addPanel.setMinimumSize(new Dimension(400, 300));
		addPanel.setPreferredSize(new Dimension(400, 300));
		confPanelPortCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelPortCmb.addItemListener(new AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(this));
		confPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVpiFld.addKeyListener(new PvcMgmt_confPanelVpiFld_keyAdapter(this));
		// Each VPI and VCI field clamps its text to the field's range when it loses focus, so a
		// digit string such as 300 in a VPI field becomes 255.
		confPanelVpiFld.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					FocusLost(confPanelVpiFld, 0, 255);
				}
			});

		confPanelVpiFld.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelVpiFld.setToolTipText("0..255");
		confPanelPortLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelPortLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelPortLbl.setForeground(new Color(0, 0, 0));
		confPanelPortLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelPortLbl.setText("Port: ");
		confPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVpiLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelVpiLbl.setForeground(new Color(0, 0, 0));
		confPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelVpiLbl.setText("VPI: ");
		confPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVciFld.addKeyListener(new PvcMgmt_confPanelVciFld_keyAdapter(this));
		confPanelVciFld.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					FocusLost(confPanelVciFld, 1, 65535);
				}
			});

		confPanelVciFld.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelVciFld.setToolTipText("1..65535");
		confPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVciLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelVciLbl.setForeground(new Color(0, 0, 0));
		confPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelVciLbl.setText("VCI: ");
		confPanelEncapLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelEncapLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelEncapLbl.setForeground(new Color(0, 0, 0));
		confPanelEncapLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelEncapLbl.setText("Encap Type: : ");

		confPanelOkBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelOkBtn.setText("OK");
		confPanelOkBtn.addKeyListener(new AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(this));
		confPanelOkBtn.addActionListener(new AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(this));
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

		//---------------------------------------------------------------
		multiAddPanel.setMaximumSize(new Dimension(335, 220));
		multiAddPanel.setPreferredSize(new Dimension(335, 220));
		batchPanelFromLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelFromLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelFromLbl.setForeground(new Color(0, 0, 0));
		batchPanelFromLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelFromLbl.setText("Port    From:");
		batchPanelFromCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelEncapCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelEncapLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelToLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelToLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelToLbl.setForeground(new Color(0, 0, 0));
		batchPanelToLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelToLbl.setText("To:");
		batchPanelToCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVpiLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelVpiLbl.setForeground(new Color(0, 0, 0));
		batchPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelVpiLbl.setText("VPI: ");
		batchPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVpiFld.addKeyListener(new PvcMgmt_batchPanelVpiFld_keyAdapter(this));
		batchPanelVpiFld.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					FocusLost(batchPanelVpiFld, 0, 255);
				}
			});

		batchPanelVpiFld.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelVpiFld.setToolTipText("0..255");
		batchPanelVpiCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVciLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		batchPanelVciLbl.setForeground(new Color(0, 0, 0));
		batchPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelVciLbl.setText("VCI: ");
		batchPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVciFld.addKeyListener(new PvcMgmt_batchPanelVciFld_keyAdapter(this));
		batchPanelVciFld.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					FocusLost(batchPanelVciFld, 1, 65535);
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
		confPanelPvcLbl.setText("PVC Number:");
		confPanelVpiCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelVciCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		confPanelEncapCmb.setFont(new java.awt.Font("SansSerif", 0, 12));

		confPanelPvcCmb.setFont(new java.awt.Font("SansSerif", 0, 12));

		this.setFont(new java.awt.Font("SansSerif", 0, 12));

		JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		batchPanelEncapLbl.setText("Encap Type: ");

		JPanel2.add(refreshBtn);
		JPanel2.add(addBtn);
		JPanel2.add(delBtn);
		JPanel2.add(commitBtn);

		this.add(JPanel1, BorderLayout.CENTER);
		this.add(JPanel2, BorderLayout.SOUTH);
		addPanel.setLayout(borderLayout5);
		JPanel4.setLayout(gridBagLayout1);
		JPanel4.add(confPanelPortLbl,
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(9, 8, 0, 0), 0, 14));
		JPanel4.add(confPanelVpiLbl,
			new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 8, 0, 0), 0, 13));
		JPanel4.add(confPanelPortCmb,
			new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 3));
		addPanel.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(confPanelPvcTable, null);
		confPanelPvcTable.setEnabled(false);
		addPanel.add(JPanel5, BorderLayout.SOUTH);
		addPanel.add(JPanel4, BorderLayout.NORTH);
		JPanel5.setLayout(flowLayout1);
		JPanel5.add(confPanelOkBtn, null);
		JPanel5.add(confPanelCancelBtn, null);
		JPanel5.add(confPanelBatchBtn, null);
		multiAddPanel.setLayout(borderLayout8);
		multiAddPanel.add(JPanel6, BorderLayout.CENTER);
		JPanel6.setLayout(gridBagLayout3);
		batchPanelFromCmb.setBounds(new Rectangle(98, 1, 86, 30));
		JPanel6.add(batchPanelToLbl,
			new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 18, 6, 0), 18, 6));
		batchPanelToCmb.setBounds(new Rectangle(233, 1, 86, 30));
		batchPanelVpiCmb.setBounds(new Rectangle(202, 85, 117, 30));
		batchPanelVciCmb.setBounds(new Rectangle(202, 127, 117, 30));
		JPanel6.add(batchPanelVpiLbl,
			new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(12, 11, 0, 25), 36, 12));
		JPanel6.add(batchPanelVciLbl,
			new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(12, 11, 5, 25), 35, 12));
		JPanel6.add(batchPanelPvcLbl,
			new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(12, 11, 0, 0), 10, 12));
		JPanel6.add(batchPanelVciFld,
			new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(13, 0, 5, 0), 80, 6));
		JPanel6.add(batchPanelVpiFld,
			new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(13, 0, 0, 0), 80, 6));
		JPanel6.add(batchPanelVpiCmb,
			new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(13, 18, 0, 13), 88, 6));
		JPanel6.add(batchPanelPvcCmb,
			new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(13, 0, 0, 0), 57, 6));
		JPanel6.add(batchPanelVciCmb,
			new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(13, 18, 5, 13), 88, 6));
		JPanel6.add(batchPanelFromLbl,
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 11, 0, 0), 21, 12));
		JPanel6.add(batchPanelFromCmb,
			new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 57, 6));
		JPanel6.add(batchPanelToCmb,
			new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 13), 57, 6));
		multiAddPanel.add(JPanel7, BorderLayout.SOUTH);
		JPanel7.add(batchPanelOkBtn, null);
		JPanel7.add(batchPanelCancelBtn, null);
		JPanel7.add(batchPanelReturnBtn, null);
		JPanel4.add(confPanelVpiCmb,
			new GridBagConstraints(2, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 16, 0, 20), 0, 3));
		JPanel4.add(confPanelVciCmb,
			new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 16, 0, 20), 0, 3));
		JPanel4.add(confPanelVpiFld,
			new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 7));
		JPanel4.add(confPanelVciFld,
			new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 7));
		JPanel4.add(confPanelVciLbl,
			new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 8, 5, 0), 0, 13));
		JPanel4.add(confPanelEncapLbl,
			new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 8, 5, 0), 0, 13));
		JPanel4.add(confPanelPvcLbl,
			new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 16, 0, 3), 0, 13));
		JPanel7.setLayout(flowLayout3);
		JFrame configFrame = new JFrame(CFG_FRAME_TITLE);
		configFrame.setIconImage(UIUtil.getFrameIcon());

		// configDlg starts as a modal dialog holding the single-add panel. addBtn and the batch
		// buttons replace it with a fresh dialog each time.
		configDlg = new JDialog(UIUtil.getFrame(this), "", true);
		configDlg.setModal(true);
		configDlg.getContentPane().setLayout(borderLayout4);
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);

		// actionDlg shows the log of a configuration run in resultPanel. It is built without the
		// modal flag, so beginConfig can show it and carry on.
		actionDlg = new JDialog(UIUtil.getFrame(this));
		actionDlg.getContentPane().setLayout(borderLayout6);
		resultPanel = new ConfigResultPanel();
		actionDlg.getContentPane().add(resultPanel, BorderLayout.CENTER);

		JPanel1.add(statusProgressBar, BorderLayout.SOUTH);

		JPanel1.add(JScrollPane1, BorderLayout.CENTER);
		JScrollPane1.getViewport().add(JTable1);
		JPanel4.add(confPanelPvcCmb,
			new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 20), 0, 3));
		JPanel4.add(confPanelEncapCmb,
			new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 7));
		JPanel6.add(batchPanelEncapCmb,
			new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(13, 0, 0, 13), 57, 6));
		JPanel6.add(batchPanelEncapLbl,
			new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(13, 18, 0, 0), 18, 12));
		actionDlg.pack();
		UIUtil.centerWindow(actionDlg);

		// Registers this panel as a listener on po. userStorageAPI, fetched next, is used by
		// refresh and by the button handlers afterwards.
		initializeParameters();

		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
	}

	/**
	 * Looks a parameter up in po first, then in the applet's parameters (or Utility when there is
	 * no applet), and only then in a fixed set of fallback values. A key with no fallback yields
	 * null. customInit relies on DEVICE_TYPE resolving to a number, whose fallback is 5.
	 */
	public String getParameter(String param) {
		if ((po != null) && (po.getParameter(param) != null)) {
			return (String)po.getParameter(param);
		}

		Object retObj = null;
		String check = null;

		if (applet != null) {
			check = applet.getParameter(param);
		}
		else {
			check = (String)Utility.getParameter(param);
		}

		if (check == null) {
			if (param.equals("MS_HOST")) {
				check = "localhost";
			}

			if (param.equals("WriteCommunity")) {
				check = "community-placeholder";
			}

			if (param.equals("ManagedObjectName")) {
				check = "sample-device";
			}

			if (param.equals("ReadCommunity")) {
				check = "community-placeholder";
			}

			if (param.equals("URLPREFIX")) {
				check = "./projects/MiniDslamChassis/xml";
			}

			if (param.equals("CLIENT_CLASS_NAME")) {
				check = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (param.equals("CLIENT_SERVER")) {
				check = "TCP";
			}

			if (param.equals("MS_MODE")) {
				check = "3";
			}

			if (param.equals("HOST")) {
				check = "localhost";
			}

			if (param.equals("PORT")) {
				check = "161";
			}

			if (param.equals("MS_PORT")) {
				check = "9001";
			}

			if (param.equals("DEVICE_TYPE")) {
				check = String.valueOf(5);
			}
		}

		retObj = check;

		return (String)retObj;
	}

	/**
	 * Prints to standard output. Only addRows uses it, to report an AAL5 index that is already in
	 * the table.
	 */
	private void showStatus(String message) {
		System.out.println("Internal Error :" + message);
	}

	private void showStatus(String message, Exception exception) {
		System.out.println("Internal Error :" + message);
		exception.printStackTrace();
	}

	/**
	 * Construction runs jbInit. Any exception there is printed, and the panel is left partly
	 * built.
	 */
	public PvcMgmt() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PvcMgmt(Applet applet) {
		this.applet = applet;

		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the parameters held by po. customInit reads them the next time the panel becomes
	 * visible.
	 */
	public void setProperties(Properties parameters) {
		if (po != null) {
			po.setParameters(parameters);
		}
	}

	private void initializeParameters() {
		if (po == null)
			return;

		po.addParameterChangeListener(this);
	}

	public void parameterChanged(ParameterObject para) {
	}

	/**
	 * Stops a refresh thread that may still be running and detaches this panel from po.
	 */
	public void destroy() {
		tableModel.stop();

		if (po != null) {
			po.removeParameterChangeListener(this);
		}
	}

	/**
	 * Swaps in another ParameterObject and listens to it. The SNMPUtil instances only pick it up
	 * in customInit.
	 */
	public void setParameterObject(ParameterObject para) {
		this.po = para;
		initializeParameters();
	}

	/**
	 * Enables Delete once any row is selected. Nothing here disables it on deselection, so
	 * delBtn_actionPerformed checks for an empty selection itself.
	 */
	public void valueChanged(ListSelectionEvent listEvent) {
		if (JTable1.getSelectedRow() >= 0) {
			delBtn.setEnabled(true);
		}
	}

	/**
	 * Resets the panel for the current device. It stops any refresh, reads the device name and
	 * type, forces SNMP version 1 into po and shares po with both SNMPUtil instances; refresh then
	 * loads the table from storage or from the device. The applet argument is not used, and
	 * propertyChange passes null.
	 */
	public void customInit(Applet applet) {
		tableModel.stop();

		currentManagedObject = getParameter("ManagedObjectName");
		actionDlg.setTitle("Configuring " + (getParameter("HOST")));
		po.setParameter("SNMPVERSION", "1");
		snmpUtil.setParameterObject(po);
		snmpUtil1.setParameterObject(po);

		tableModel.setRowCount(0);
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(true);
		delBtn.setEnabled(true);
		commitBtn.setEnabled(true);

		// parseInt throws on a non-numeric DEVICE_TYPE, and then refresh below is not reached.
		neType = Integer.parseInt(getParameter("DEVICE_TYPE"));

		JTable1.revalidate();
		refresh();
	}

	/**
	 * Fills the combos, wires the rules between them, then creates the two SNMPUtil instances, the
	 * table model and the selection listener. Only snmpUtil reports configuration results to
	 * setResult; snmpUtil1 carries the status reads of queryStatus.
	 */
	public void setupDefaultValue() {
		int i = 1;

		// Port entries are 1-based labels at 0-based positions, so callers add 1 to a selected
		// index to get the port number.
		for (; i <= 48; i++) {
			confPanelPortCmb.addItem("Port " + i);
			batchPanelFromCmb.addItem("Port " + i);
			batchPanelToCmb.addItem("Port " + i);
		}

		// Both encapsulation combos offer the same two EncapsType values, and the add handlers
		// read getEncapsType from the selected item.
		batchPanelEncapCmb.addItem(new EncapsType(7));
		batchPanelEncapCmb.addItem(new EncapsType(1));

		for (i = 1; i <= 8; i++) {
			batchPanelPvcCmb.addItem(new Integer(i));
		}

		// These two listeners keep From at or below To. Choosing a From beyond To moves To up to
		// it, and choosing a To below From moves From down to it.
		batchPanelFromCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent l_evt) {
					if (batchPanelToCmb.getSelectedIndex() < batchPanelFromCmb.getSelectedIndex())
						batchPanelToCmb.setSelectedIndex(batchPanelFromCmb.getSelectedIndex());
				}
			});

		batchPanelToCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent l_evt) {
					if (batchPanelToCmb.getSelectedIndex() < batchPanelFromCmb.getSelectedIndex())
						batchPanelFromCmb.setSelectedIndex(batchPanelToCmb.getSelectedIndex());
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

		// with more than one PVC exactly one of VPI/VCI must change
		batchPanelVpiCmb.addActionListener(new ActionListener() {
				// Example with a PVC count of 3: choosing Increase for VPI sets VCI to No Change,
				// and choosing No Change for VPI while VCI is also No Change turns VCI to
				// Increase. With a count of 1, both are forced back to No Change.
				public void actionPerformed(ActionEvent l_evt) {
					Object pvcIndex = batchPanelPvcCmb.getSelectedItem();
					String vciAction = (String)batchPanelVciCmb.getSelectedItem();
					String vpiAction = (String)batchPanelVpiCmb.getSelectedItem();
					int count = -1;

					if (pvcIndex != null) {
						if (((Integer)pvcIndex).intValue() > 1) {
							if (vpiAction.equals("No Change") || vpiAction == "No Change") {
								if (vciAction.equals("No Change") || vciAction == "No Change") {
									batchPanelVciCmb.setSelectedItem("Increase");
								}
							}
							else {
								batchPanelVciCmb.setSelectedItem("No Change");
							}
						}
						else {
							batchPanelVpiCmb.setSelectedItem("No Change");
							batchPanelVciCmb.setSelectedItem("No Change");
						}
					}
				}
			});

		// Mirror of the VPI rule. Moving VCI away from No Change clears VPI, and leaving both at
		// No Change with more than one PVC turns VPI to Increase.
		batchPanelVciCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent l_evt) {
					Object pvcIndex = batchPanelPvcCmb.getSelectedItem();
					String vciAction = (String)batchPanelVciCmb.getSelectedItem();
					String vpiAction = (String)batchPanelVpiCmb.getSelectedItem();
					int count = -1;

					if (pvcIndex != null) {
						if (((Integer)pvcIndex).intValue() > 1) {
							if (vciAction.equals("No Change") || vciAction == "No Change") {
								if (vpiAction.equals("No Change") || vpiAction == "No Change") {
									batchPanelVpiCmb.setSelectedItem("Increase");
								}
							}
							else {
								batchPanelVpiCmb.setSelectedItem("No Change");
							}
						}
						else {
							batchPanelVpiCmb.setSelectedItem("No Change");
							batchPanelVciCmb.setSelectedItem("No Change");
						}
					}
				}
			});

		// The single-add dialog applies the same two rules, keyed on its own PVC count combo.
		confPanelVpiCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent l_evt) {
					Object pvcIndex = confPanelPvcCmb.getSelectedItem();
					String vciAction = (String)confPanelVciCmb.getSelectedItem();
					String vpiAction = (String)confPanelVpiCmb.getSelectedItem();
					int count = -1;

					if (pvcIndex != null) {
						if (((Integer)pvcIndex).intValue() > 1) {
							if (vpiAction.equals("No Change") || vpiAction == "No Change") {
								if (vciAction.equals("No Change") || vciAction == "No Change") {
									confPanelVciCmb.setSelectedItem("Increase");
								}
							}
							else {
								confPanelVciCmb.setSelectedItem("No Change");
							}
						}
						else {
							confPanelVpiCmb.setSelectedItem("No Change");
							confPanelVciCmb.setSelectedItem("No Change");
						}
					}
				}
			});

		confPanelVciCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent l_evt) {
					Object pvcIndex = confPanelPvcCmb.getSelectedItem();
					String vciAction = (String)confPanelVciCmb.getSelectedItem();
					String vpiAction = (String)confPanelVpiCmb.getSelectedItem();
					int count = -1;

					if (pvcIndex != null) {
						if (((Integer)pvcIndex).intValue() > 1) {
							if (vciAction.equals("No Change") || vciAction == "No Change") {
								if (vpiAction.equals("No Change") || vpiAction == "No Change") {
									confPanelVpiCmb.setSelectedItem("Increase");
								}
							}
							else {
								confPanelVpiCmb.setSelectedItem("No Change");
							}
						}
						else {
							confPanelVpiCmb.setSelectedItem("No Change");
							confPanelVciCmb.setSelectedItem("No Change");
						}
					}
				}
			});

		// Changing the count re-checks the pair. Above 1 with both at No Change, VCI becomes
		// Increase; a count of 0 or 1 resets both to No Change.
		confPanelPvcCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent l_evt) {
					Object pvcIndex = confPanelPvcCmb.getSelectedItem();
					int count = -1;

					if (pvcIndex != null) {
						if (((Integer)pvcIndex).intValue() > 1) {
							String vpiAction = (String)confPanelVpiCmb.getSelectedItem();
							String vciAction = (String)confPanelVciCmb.getSelectedItem();

							if (vpiAction.equals("No Change") && vciAction.equals("No Change")) {
								confPanelVciCmb.setSelectedItem("Increase");
							}
						}
						else {
							confPanelVpiCmb.setSelectedItem("No Change");
							confPanelVciCmb.setSelectedItem("No Change");
						}
					}
				}
			});

		// Same check for the batch dialog, whose counts run from 1 to 8.
		batchPanelPvcCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent l_evt) {
					Object pvcIndex = batchPanelPvcCmb.getSelectedItem();
					int count = -1;

					if (pvcIndex != null) {
						count = ((Integer)(pvcIndex)).intValue();

						if (((Integer)pvcIndex).intValue() > 1) {
							String vpiAction = (String)batchPanelVpiCmb.getSelectedItem();
							String vciAction = (String)batchPanelVciCmb.getSelectedItem();

							if (vpiAction.equals("No Change") && vciAction.equals("No Change")) {
								batchPanelVciCmb.setSelectedItem("Increase");
							}
						}
						else {
							batchPanelVpiCmb.setSelectedItem("No Change");
							batchPanelVciCmb.setSelectedItem("No Change");
						}
					}
				}
			});

		confPanelEncapCmb.addItem(new EncapsType(7));
		confPanelEncapCmb.addItem(new EncapsType(1));

		batchPanelVciCmb.setSelectedIndex(1);
		confPanelVciCmb.setSelectedIndex(1);

		snmpUtil = new SNMPUtil(applet);
		snmpUtil1 = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);

		// The model keeps a back reference to this panel and uses its buttons, lists, progress bar
		// and SNMPUtil instances directly.
		tableModel = new VpiVciTableModel(this);
		JTable1.setModel(tableModel);

		for (i = 0; i < JTable1.getColumnCount(); i++) {
			JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

			// index columns are only visible in debug mode
			if (i > 4) {
				if (!IPDSLAMConstants.debug) {
					JTable1.getColumnModel().getColumn(i).setMinWidth(0);
					JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
					JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
				}
			}
		}

		JTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		ListSelectionModel rowSM = JTable1.getSelectionModel();
		JTable1.setFocusable(false);
		rowSM.addListSelectionListener(this);

		JScrollPane1.getViewport().add(JTable1);
	}

	/**
	 * Shows the panel on its own in a frame, after SNMPUtil.initForTest has been given it.
	 */
	public static void main(String args[]) {
		PvcMgmt pvcMgmt = new PvcMgmt();
		SNMPUtil.initForTest(pvcMgmt);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(pvcMgmt, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * The cursor also acts as a busy flag: propertyChange skips customInit while the cursor is not
	 * the default one.
	 */
	private void setBusyCursor() {
		JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
		setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Checks whether the bridge port is used by a static VLAN.
	 * @param bridgeId int
	 * @return boolean
	 */
	private boolean isInVlan(int bridgeId) {
		try {
			// The VLAN set is built on the first call of a run from every AMAStaticVlan of this
			// device. It takes the forbidden ports of all VLANs and the egress ports of every VLAN
			// except index 1; later calls in the same run only look up the set.
			if (bridgeInVLAN == null) {
				bridgeInVLAN = new HashSet();

				Properties condition = new Properties();
				condition.setProperty("deviceName", currentManagedObject);

				Vector vlans = userStorageAPI.getObjects("AMAStaticVlan", condition);

				if (vlans != null) {
					for (int vlanRow = 0; vlanRow < vlans.size(); vlanRow++) {
						AMAStaticVlan vlan = (AMAStaticVlan)vlans.elementAt(vlanRow);
						Vector forbiddenPorts = vlan.forbiddenPorts();

						for (int portIndex = 0; portIndex < forbiddenPorts.size(); portIndex++) {
							bridgeInVLAN.add(forbiddenPorts.elementAt(portIndex));
						}

						if (vlan.getVlanIndex() != 1) {
							Vector egressPorts = vlan.egressPorts();

							for (int portIndex = 0; portIndex < egressPorts.size(); portIndex++) {
								bridgeInVLAN.add(egressPorts.elementAt(portIndex));
							}
						}
					}
				}
			}

			if (!bridgeInVLAN.contains(new Integer(bridgeId))) {
				return false;
			}

			return true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * Checks whether the bridge port is referenced by an ACL entry.
	 * @param bridgeId int
	 * @return boolean
	 */
	private boolean isInAcl(int bridgeId) {
		// Unlike the VLAN check, this queries storage for each bridge id. A storage error also
		// answers false.
		try {
			Properties condition = new Properties();
			condition.setProperty("name", currentManagedObject);
			condition.setProperty("bridgeId", String.valueOf(bridgeId));

			Vector aclEntries = userStorageAPI.getObjects("AMAACL", condition);

			if ((aclEntries != null) && (aclEntries.size() > 0)) {
				return true;
			}

			return false;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * Copies the selected rows into AMAPVC objects while the rows are still in place, so
	 * getFailedPVC can later find them by AAL5 index without row numbers.
	 */
	private Vector mappingRowsToPvcs(int[] selectedRows) {
		Vector pvcs = new Vector();
		AMAPVC temp = null;

		for (int row = 0; row < selectedRows.length; row++) {
			temp = new AMAPVC();
			temp.setNeName(currentManagedObject);
			temp.setNeType(neType);
			temp.setPortIndex(tableModel.getPortIndex(selectedRows[row]));
			temp.setVpi(tableModel.getVpi(selectedRows[row]));
			temp.setVci(tableModel.getVci(selectedRows[row]));
			temp.setAal5IfIndex(tableModel.getAal5IfIndex(selectedRows[row]));
			temp.setEoaIfIndex(tableModel.getEoaIfIndex(selectedRows[row]));
			temp.setBridgeIndex(tableModel.getBridgeIndex(selectedRows[row]));
			temp.setEncapType(tableModel.getEncapsType(selectedRows[row]));
			temp.setStatus(tableModel.getStatus(selectedRows[row]).intValue());
			pvcs.add(temp);
		}

		return pvcs;
	}

	/**
	 * Groups row numbers by port, keeping selection order. ports and rows are parallel arrays, so
	 * ports {3, 3, -1, 5} with rows {2, 4, 7, 9} give 3 → [2, 4] and 5 → [9].
	 */
	private Hashtable mappintPortToRow(int[] ports, int[] rows) {
		Hashtable portRows = new Hashtable();
		Integer port = null;
		Vector temp = null;

		for (int portIndex = 0; portIndex < ports.length; portIndex++) {
			// ports rejected by the pre-configuration check are marked with -1
			if (ports[portIndex] <= 0)
				continue;

			port = new Integer(ports[portIndex]);
			temp = (Vector)portRows.get(port);

			if (temp == null) {
				temp = new Vector();
				portRows.put(port, temp);
			}

			temp.add(new Integer(rows[portIndex]));
		}

		return portRows;
	}

	/**
	 * Hands the commit to a new CommitDialog that shares po. The cursor stays busy until its
	 * commit call returns, and that call's result is passed back.
	 */
	public boolean commit() {
		setBusyCursor();

		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);

		boolean commitSuccess = commitDialog.commit();
		setNormalCursor();

		return commitSuccess;
	}

	/**
	 * Swallows any typed character other than a digit or backspace, so the VPI/VCI fields only
	 * receive digits from the keyboard. The range itself is enforced later by FocusLost and
	 * verifyPVCInput.
	 */
	public void Consume(KeyEvent e) {
		char c = e.getKeyChar();
		if (c == '\b')
		{			
			return;
		}
		if (c > '9' || c < '0') {
			e.consume();
		}
	}

	/**
	 * Rewrites the field with its value clamped to min..max. With 0..255, "300" becomes 255, and
	 * "abc" or an empty field becomes 0. Parsing as a long lets a string such as 9999999999 clamp
	 * to max instead of falling back to min.
	 */
	public void FocusLost(JTextField textField,int min,int max) {
		JTextField src = textField;
		long result;
		try {
			result = Long.parseLong(src.getText());
			int myMin=min;
			int myMax=max;
			if (result < myMin) {
				result = myMin;
			}
			if (result > myMax) {
				result = myMax;
			}
		}
		catch (NumberFormatException ex) {
			result = min;
		}
		src.setText("" + result);
	}

	/**
	 * Treats the event's new value as a Boolean visibility flag. When shown, the panel
	 * reinitialises only if the cursor is the default one, meaning no refresh or run has set it
	 * busy. When hidden, Add, Delete and Commit are disabled and Refresh is left as it is.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		boolean visible = ((Boolean)event.getNewValue()).booleanValue();

		if (visible == true) {
			if (getCursor().getType() == Cursor.DEFAULT_CURSOR) {
				customInit(null);
			}
		}
		else {
			addBtn.setEnabled(false);
			delBtn.setEnabled(false);
			commitBtn.setEnabled(false);
		}
	}

	/**
	 * Goes back from the batch dialog to the single-add panel by disposing the current dialog and
	 * showing a new modal one. setVisible blocks here until that dialog closes.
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
		configDlg.setSize(500, 380);
		configDlg.setVisible(true);
	}

	void commitBtn_actionPerformed(ActionEvent e) {
		commit();
	}

	/**
	 * Validates the typed VPI/VCI, computes the new PVCs and their attribute group for every port
	 * from From to To, and starts the per-port chain with configNextPort. setResult sends the
	 * later ports.
	 */
	void batchPanelOkBtn_actionPerformed(ActionEvent e) {
		try {
			if (verifyBatchPanelInput()) {
				configDlg.setVisible(false);
				// beginConfig empties the lists that processConfPort fills, so it must run before
				// the loop below.
				beginConfig();

				// encapsType must be set before processConfPort, which copies it into each new PVC
				// and its attributes.
				encapsType = ((EncapsType)batchPanelEncapCmb.getSelectedItem()).getEncapsType();

				configAction = ADD;

				// Combo positions are 0-based and ports are 1-based, so positions 0 and 3 mean
				// ports 1 to 4.
				int from = batchPanelFromCmb.getSelectedIndex() + 1;
				int to = batchPanelToCmb.getSelectedIndex() + 1;

				if (from > to) {
					int temp = from;
					from = to;
					to = temp;
				}

				// verifyBatchPanelInput has already parsed both texts, so parseInt cannot fail
				// here.
				int vpi = Integer.parseInt(batchPanelVpiFld.getText());
				int vci = Integer.parseInt(batchPanelVciFld.getText());
				int vpiAction = batchPanelVpiCmb.getSelectedIndex();
				int vciAction = batchPanelVciCmb.getSelectedIndex();
				int batchPanelPvc = ((Integer)batchPanelPvcCmb.getSelectedItem()).intValue();

				// Ports are taken from the lower number to the higher, so configPorts ends up in
				// ascending order.
				for (; from <= to; from++) {
					processConfPort(from, vpi, vci, vpiAction, vciAction, batchPanelPvc);
				}

				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");

				// configNextPort returns false only when sending the first port throws. The reply
				// to a successful send is handled in setResult.
				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				}
			}

			configDlg.dispose();
		}
		catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}

		// Whatever the outcome, even when validation failed, each AMAPVCRefresh record stored for
		// this device is flagged with needRefresh 1.
		try {
			Properties pro = new Properties();
			pro.setProperty("neName", getParameter("ManagedObjectName"));
			pro.setProperty("neType", String.valueOf(neType));

			Vector refreshes = userStorageAPI.getObjects("AMAPVCRefresh", pro);

			for (Enumeration refreshEnum = refreshes.elements(); refreshEnum.hasMoreElements();) {
				AMAPVCRefresh refresh = (AMAPVCRefresh)refreshEnum.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh, refresh.getKey());
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Ends a run normally. It re-enables all buttons and clears the per-run lists in this panel
	 * and the model; the model's refreshList is left to refreshPartial and to the next
	 * beginConfig.
	 */
	private void endConfig() {
		refreshBtn.setEnabled(true);
		delBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);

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
	 * Reads the port's ifAdminStatus (OIDS_STATUS[0]) at its DSL ifIndex. Only a value of 1 counts
	 * as up, and no answer counts as down.
	 */
	private boolean getAdminStatus(int linePortIndex) {
		String oid = OIDS_STATUS[0] + (AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, neType));
		Object adminStatus = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

		if (adminStatus == null)
			return false;

		if (((SnmpInt)adminStatus).intValue() == 1)
			return true;

		return false;
	}

	/**
	 * Asks for the same column at the port's ATM ifIndex. Any non-null answer means the ATM
	 * interface exists.
	 */
	private boolean isAtmLayerExist(int linePortIndex) {
		String oid = OIDS_STATUS[0] + (AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, neType));
		Object adminStatus = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

		if (adminStatus == null)
			return false;

		return true;
	}

	/**
	 * Prepares one port for an add. It turns the requested pairs into AMAPVC objects with newly
	 * taken indexes, records them for the later table update, and builds the port's SNMP attribute
	 * group.
	 */
	private void processConfPort(int from, int vpi, int vci, int vpiAction, int vciAction, int batchPanelPvc) {
		int[][] vpiVciPairs = createPvcArray(from, vpi, vci, vpiAction, vciAction, batchPanelPvc);
		Vector aal5IndexList = new Vector();
		// All new PVCs on the port take the admin state of the port's existing PVCs, or of the
		// port itself when it has none.
		boolean adminUp = tableModel.isPortAdminUp(from);
		Vector cfgAttrOidsList = null;
		AMAPVC pvc = null;

		Integer aal5IfIndex = null;

		// Rows of vpiVciPairs follow the port's 8 slots. A VCI of 0 marks a slot with nothing to
		// add, since a valid VCI is at least 1.
		for (int row = 0; row < 8; row++) {
			if (vpiVciPairs[row][1] != 0) {
				aal5IfIndex = new Integer(amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex());
				aal5IndexList.add(aal5IfIndex);
				pvc = new AMAPVC();
				pvc.setNeName(currentManagedObject);

				pvc.setNeType(neType);
				pvc.setStatus(adminUp ? 1 : 2);
				pvc.setEncapType(encapsType);
				pvc.setVpi(vpiVciPairs[row][0]);
				pvc.setVci(vpiVciPairs[row][1]);
				pvc.setPortIndex(from);
				pvc.setAal5IfIndex(aal5IfIndex.intValue());
				pvc.setEoaIfIndex(amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex());
				pvc.setBridgeIndex(amaIndexEntry.getAndOccupyMinEmptyBridgeIndex());
				pvcsNeed2Add.add(pvc);
				// Keyed by AAL5 index, so addRows can insert a row for this PVC once the port's
				// set succeeds.
				tableModel.aal5IndexMapRowsDataAddList.put(aal5IfIndex, pvc);
			}
		}

		portRefreshList.put(new Integer(from), aal5IndexList);

		// The ATM interface goes into the attributes (FULL) only when the port has no PVC in the
		// table and the device gives no answer for its ATM ifIndex; otherwise PARTIAL is used.
		int portCurConPVC = tableModel.getRowCountByPortIndex(from);

		boolean addAtmInterFace = false;

		if (portCurConPVC == 0) {
			if (!isAtmLayerExist(from)) {
				addAtmInterFace = true;
			}
		}

		// pvcsNeed2Add is passed whole, so in a batch it also holds the PVCs of ports prepared
		// earlier.
		cfgAttrOidsList = PVCConfAttrGenerator.getAddGroupAttributes(neType, addAtmInterFace ? PVCConfAttrGenerator.FULL : PVCConfAttrGenerator.PARTIAL, from,
				encapsType, adminUp, pvcsNeed2Add);
		portMapCfgOidsList.put(new Integer(from), cfgAttrOidsList);
		configPorts.add(new Integer(from));
	}

	private boolean verifyBatchPanelInput() {
		return verifyPVCInput(batchPanelVpiFld.getText(), batchPanelVciFld.getText());
	}

	void batchPanelCancelBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
	}

	void refreshBtn_actionPerformed(ActionEvent e) {
		refreshFromDevice();
	}

	/**
	 * Opens the single-add dialog on the port of the selected row. It uses the first row when none
	 * is selected, and port 1 when the table is empty.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		int selectRow = JTable1.getSelectedRow();

		if (selectRow == -1) {
			selectRow = 0;
		}

		int port = 1;

		if (JTable1.getRowCount() > 0) {
			port = tableModel.getPortIndex(selectRow);
		}

		initConfPanel(port);

		// Selecting the port fires the item listener, which rebuilds the panel again when the
		// selection actually changes.
		confPanelPortCmb.setSelectedIndex(port - 1);

		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(500, 380);
		configDlg.setVisible(true);
	}

	/**
	 * Shows the port's current PVCs in the dialog's read-only table and limits the PVC count combo
	 * to the free slots.
	 */
	private void initConfPanel(int portIndex) {
		Vector configuredPvcTableRows = tableModel.getRowsIndexByPortIndex(portIndex);
		DefaultTableModel dtmConfiguredPvc = new DefaultTableModel(columnNames, 0);

		for (int i = 0; i < configuredPvcTableRows.size(); i++) {
			dtmConfiguredPvc.addRow(tableModel.getRowData(((Integer)(configuredPvcTableRows.elementAt(i))).intValue()));
		}

		confPanelPvcCmb.removeAllItems();

		for (int i = 0; i < 9; i++) {
			confPanelPvcCmb.addItem(new Integer(i));
		}

		int curSize = dtmConfiguredPvc.getRowCount();

		// offer only as many new PVCs as free slots remain on the port
		switch (curSize) {
		// The cases fall through. With 6 PVCs, counts 3 to 8 are removed and then 0, leaving 1 and
		// 2. With 8, counts 1 to 8 go and only 0 stays, which verifyConfigPanelInput then rejects.
		case 8: confPanelPvcCmb.removeItem(new Integer(1));
		case 7: confPanelPvcCmb.removeItem(new Integer(2));
		case 6: confPanelPvcCmb.removeItem(new Integer(3));
		case 5: confPanelPvcCmb.removeItem(new Integer(4));
		case 4: confPanelPvcCmb.removeItem(new Integer(5));
		case 3: confPanelPvcCmb.removeItem(new Integer(6));
		case 2: confPanelPvcCmb.removeItem(new Integer(7));
		case 1: confPanelPvcCmb.removeItem(new Integer(8));
		case 0: if (curSize != 8) {
				confPanelPvcCmb.removeItem(new Integer(0));
			}

			break;
		}

		confPanelPvcTable.setModel(dtmConfiguredPvc);

		for (int i = 0; i < confPanelPvcTable.getColumnCount(); i++) {
			confPanelPvcTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

			// The index columns are always hidden in the dialog, even in debug mode.
			if (i > 4) {
				confPanelPvcTable.getColumnModel().getColumn(i).setMinWidth(0);
				confPanelPvcTable.getColumnModel().getColumn(i).setPreferredWidth(0);
				confPanelPvcTable.getColumnModel().getColumn(i).setMaxWidth(0);
			}
		}
	}

	/**
	 * Replaces the single-add dialog with a new modal dialog holding the range panel.
	 */
	void confPanelBatchBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();

		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(multiAddPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add Multi VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(500, 380);
		configDlg.setVisible(true);
	}

	void confPanelCancelBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
	}

	/**
	 * Deletes the selected PVCs. Rows whose bridge port is in a static VLAN or an ACL are reported
	 * and dropped, and the rest are grouped by port. Each port gets its own delete attribute
	 * group, sent in ascending port order.
	 */
	void delBtn_actionPerformed(ActionEvent e) {
		if (pvcsNeed2Delete == null) {
			pvcsNeed2Delete = new Vector();
		}
		else {
			pvcsNeed2Delete.clear();
		}

		int[] selectRows = JTable1.getSelectedRows();

		if (selectRows.length != 0) {
			beginConfig();

			int action = -1;
			int[] ports = tableModel.getPortIndex(selectRows);
			int[] aal5s = tableModel.getAal5IfIndex(selectRows);
			int[] bridges = tableModel.getBridgeIndex(selectRows);
			appendResultLine("Pre-Configuration Check : ");

			// Marking ports[i] with -1 drops the row both from the port grouping and from the PVC
			// list below.
			for (int i = 0; i < bridges.length; i++) {
				if (isInVlan(bridges[i])) {
					appendResultLine("Port " + ports[i] + " with bridge id " + bridges[i] +
						" is in VLAN table. Please remove it first from the table.");

					ports[i] = -1;
				}
				else if (isInAcl(bridges[i])) {
					appendResultLine("Port " + ports[i] + " with bridge id " + bridges[i] +
						" is in ACL table. Please remove it first from the table.");

					ports[i] = -1;
				}
			}

			appendResultLine("Pre-Configuration Check Finish.");
			portRefreshList = mappintPortToRow(ports, selectRows);
			// Only the rows that passed the check are deleted.
			int kept = 0;
			// Compacts the rows that passed the check: rows {2, 4, 7} with row 4 rejected give {2,
			// 7}.
			int[] keptRows = new int[selectRows.length];
			for (int i = 0; i < selectRows.length; i++) {
				if (ports[i] > 0)
					keptRows[kept++] = selectRows[i];
			}
			pvcsNeed2Delete = mappingRowsToPvcs(Arrays.copyOf(keptRows, kept));

			// When every row was rejected, nothing is sent and the run is reported as a success.
			if (portRefreshList.size() != 0) {
				configAction = DELETE;

				snmpUtil.resetGroupAttributes();

				portRefreshList.keys();

				Enumeration portRefreshListItor = portRefreshList.keys();
				Vector sortPorts = new Vector();

				while (portRefreshListItor.hasMoreElements()) {
					sortPorts.add(portRefreshListItor.nextElement());
				}

				// The sorted port order decides both configPorts and the order of the SNMP sets.
				Collections.sort(sortPorts);

				for (int i = 0; i < sortPorts.size(); i++) {
					Object sortPort = sortPorts.elementAt(i);
					int linePortIndex = ((Integer)sortPort).intValue();
					Vector rowsList = (Vector)portRefreshList.get(sortPort);

					// The admin state used for the port's attributes comes from the first selected
					// row of that port.
					boolean adminUp = tableModel.getStatus(((Integer)rowsList.elementAt(0))).isAdminUp();
					Vector oidsAttr = PVCConfAttrGenerator.getDeleteGroupAttributes(neType, linePortIndex,
							adminUp, pvcsNeed2Delete);
					portMapCfgOidsList.put(new Integer(linePortIndex), oidsAttr);
					configPorts.add(new Integer(linePortIndex));
				}

				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");

				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				}
			}
			else {
				appendSuccessResult();
				endConfig();
			}
		}

		try {
			Properties pro = new Properties();

			pro.setProperty("neName", getParameter("ManagedObjectName"));
			pro.setProperty("neType", String.valueOf(neType));

			Vector refreshes = userStorageAPI.getObjects("AMAPVCRefresh", pro);

			for (Enumeration refreshEnum = refreshes.elements(); refreshEnum.hasMoreElements();) {
				AMAPVCRefresh refresh = (AMAPVCRefresh)refreshEnum.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh, refresh.getKey());
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Single-port add. It follows the same flow as the batch OK, but for the selected port, with
	 * the count taken from the PVC combo.
	 */
	void confPanelOkBtn_actionPerformed(ActionEvent e) {
		try {
			if (verifyConfigPanelInput()) {
				configDlg.setVisible(false);
				beginConfig();

				configAction = ADD;

				encapsType = ((EncapsType)confPanelEncapCmb.getSelectedItem()).getEncapsType();
				// Port combos are 0-based, so index 0 is port 1.
				int linePortIndex = confPanelPortCmb.getSelectedIndex() + 1;
				processConfPort(linePortIndex, Integer.parseInt(confPanelVpiFld.getText()), Integer.parseInt(confPanelVciFld.getText()),
					confPanelVpiCmb.getSelectedIndex(), confPanelVciCmb.getSelectedIndex(), ((Integer)confPanelPvcCmb.getSelectedItem()).intValue());

				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");

				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				}
			}
		}
		catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}

		try {
			Properties pro = new Properties();

			pro.setProperty("neName", getParameter("ManagedObjectName"));
			pro.setProperty("neType", String.valueOf(neType));

			Vector refreshes = userStorageAPI.getObjects("AMAPVCRefresh", pro);

			for (Enumeration refreshEnum = refreshes.elements(); refreshEnum.hasMoreElements();) {
				AMAPVCRefresh refresh = (AMAPVCRefresh)refreshEnum.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh, refresh.getKey());
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		configDlg.dispose();
	}

	/**
	 * Starts a run. It sets the busy cursor, turns all buttons off, empties every per-run list in
	 * the panel and the model, drops the VLAN cache and resets the result log, then shows the log
	 * dialog.
	 */
	private void beginConfig() {
		setBusyCursor();
		refreshBtn.setEnabled(false);
		delBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);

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
	 * start calls run directly instead of starting a thread, so the dialog is made visible on the
	 * calling thread. Because actionDlg was built without the modal flag, the call returns at
	 * once.
	 */
	class DlgThread implements Runnable {
		JDialog dlg = null;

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
	 * Sends the attribute group of the port at currentConfIndex and registers that port's list in
	 * the model's refreshList first. An index past the end sends nothing and returns true; only an
	 * exception from setValues returns false.
	 */
	private boolean configNextPort() {
		if (currentConfIndex < configPorts.size()) {
			Integer currentPort = (Integer)configPorts.elementAt(currentConfIndex);
			String title = ((configAction == ADD) ? "Creating" : "Deleting") + " port " + currentPort.intValue() + " PVCs:";
			appendResult(title);
			// setResult relies on this entry to move the port's list to the add or delete lists,
			// and ports left here are read back by refreshPartial.
			tableModel.refreshList.put(currentPort, portRefreshList.get(currentPort));
			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttributes((Vector)portMapCfgOidsList.get(currentPort));

			try {
				snmpUtil.setValues(CONFIGURE_TASK_NAME + "(port=" + currentPort + ")");
			}
			catch (Exception ex) {
				failcount++;
				appendResult(" Exception\n");
				appendResultDetails(title + "Exception\n");
				appendExceptionResultDetails(ex);
				appendResultDetails("\n");

				return false;
			}
		}

		return true;
	}

	/**
	 * Turns the stack trace into text for the details area of the result panel.
	 */
	private void appendExceptionResultDetails(Exception ex) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintWriter writer = new PrintWriter(output);
		ex.printStackTrace(writer);
		writer.flush();
		appendResultDetails(output.toString());
	}

	/**
	 * Builds up to batchPanelPvc VPI/VCI pairs for the free slots of a port, stepping one field
	 * from the typed pair. When the port already has PVCs, getUniqueVpiVci moves each candidate
	 * past pairs in use; otherwise only the reserved pair 1/36 is skipped.
	 */
	private int[][] createPvcArray(int from, int vpi, int vci, int vpiAction, int vciAction, int batchPanelPvc) {
		int[][] vpiVci = new int[8][2];

		// action and vciStartHigh say which field is stepped and in which direction. VCI is
		// stepped unless VCI is No Change and VPI is not.
		int action = vciAction;
		boolean vciStartHigh = true;

		// action 0 = no change, 1 = increase, 2 = decrease
		if (vciAction == 0 && vpiAction != 0) {
			vciStartHigh = false;
			action = vpiAction;
		}

		Hashtable startMap = null;
		Vector startIndexes = null;
		Vector existVciVpi = tableModel.getRowsIndexByPortIndex(from);

		// startMap maps each value of the stepped field in use on the port to the values of the
		// other field paired with it; startIndexes lists the used stepped values, sorted and
		// without repeats. Existing pairs 0/35, 0/36 and 1/35 with VCI stepped give 35 → [0, 1],
		// 36 → [0] and [35, 36].
		if (existVciVpi != null && existVciVpi.size() > 0) {
			startMap = new Hashtable();

			int vpiTemp[] = new int[existVciVpi.size()];
			int vciTemp[] = new int[vpiTemp.length];

			for (int i = 0; i < vpiTemp.length; i++) {
				int j = ((Integer)(existVciVpi.elementAt(i))).intValue();

				vpiTemp[i] = tableModel.getVpi(j);
				vciTemp[i] = tableModel.getVci(j);
			}

			int vTemp[] = null;
			int vvTemp[] = null;

			if (vciStartHigh) {
				vTemp = vciTemp;
				vvTemp = vpiTemp;
			}
			else {
				vTemp = vpiTemp;
				vvTemp = vciTemp;
			}

			for (int i = 0; i < vciTemp.length; i++) {
				Vector vt = (Vector)startMap.get(new Integer(vTemp[i]));

				if (vt == null) {
					vt = new Vector();
					startMap.put(new Integer(vTemp[i]), vt);
				}

				vt.add(new Integer(vvTemp[i]));
			}

			// vTemp is sorted only after startMap is built, because the map pairs vTemp and vvTemp
			// by position.
			Arrays.sort(vTemp);

			startIndexes = new Vector();

			for (int i = 0; i < vTemp.length; i++) {
				Integer ii = new Integer(vTemp[i]);

				if (!startIndexes.contains(ii)) {
					startIndexes.add(ii);
				}
			}
		}

		int count = 0;
		int[] currentExistPort = tableModel.portTable[from - 1];

		// i is the slot number, so pairs land in the rows of free slots and occupied slots keep
		// 0/0. Trace with no existing PVCs, 1/35, VCI Increase and a count of 3: slot 0 gets 1/35;
		// slot 1 would get 1/36 and moves to 1/37; slot 2 gets 1/38.
		for (int i = 0; i < 8; i++) {
			if (currentExistPort[i] == 0) {
				if (startIndexes != null) {
					int[] newVpiVci = getUniqueVpiVci(vpi, vci, startIndexes, startMap, vciStartHigh, action);
					vpi = newVpiVci[0];
					vci = newVpiVci[1];
				}
				else if (vpi == 1 && vci == 36) {
					// the device reserves 1/36, so the stepped field moves past it
					if (vciStartHigh)
						vci = (action == 2) ? vci - 1 : vci + 1;
					else
						vpi = (action == 2) ? vpi - 1 : vpi + 1;
				}

				vpiVci[i][0] = vpi;
				vpiVci[i][1] = vci;
				count++;

				// Stopping here skips the step below after the last pair, so the values only
				// advance between pairs.
				if (count == batchPanelPvc)
					break;

				// VPI wraps within 0..255 and VCI within 1..65535, so decreasing a VCI of 1 gives
				// 65535.
				if (vpiAction == 1) {
					vpi++;

					try {
						if (vpi > 255)
							vpi = 0;
					}
					catch (Exception ex) {
					}
				}
				else if (vpiAction == 2) {
					vpi--;

					if (vpi < 0)
						vpi = 255;
				}

				if (vciAction == 1 ||
						(vciAction == 0 && vpiAction == 0)
					) {
					vci++;

					if (vci > 65535)
						vci = 1;
				}
				else if (vciAction == 2) {
					vci--;

					if (vci < 1)
						vci = 65535;
				}
			}
		}

		return vpiVci;
	}

	/**
	 * Moves the stepped value past every used pair whose other field matches the candidate's,
	 * walking startIndexes in the step's direction. With used VCIs 35 and 36, both on VPI 0, and
	 * candidate 0/35 increasing: 35 collides and becomes 36, which collides and becomes 37, so
	 * 0/37 is returned.
	 */
	private int[] getUniqueVpiVci(int vpi, int vci, Vector startIndexes, Hashtable vciVpis, boolean vciStartHigh, int action) {
		// 1/36 is reserved by the device, treat it as already used
		if (vciStartHigh) {
			if (vpi == 1) {
				if (!startIndexes.contains(new Integer(36))) {
					startIndexes.add(new Integer(36));
					Collections.sort(startIndexes);
				}

				Vector subIndexes = (Vector)vciVpis.get(new Integer(36));

				if (subIndexes == null) {
					subIndexes = new Vector();
					vciVpis.put(new Integer(36), subIndexes);
				}

				subIndexes.add(new Integer(1));
			}
		}
		else {
			if (vci == 36) {
				if (!startIndexes.contains(new Integer(1))) {
					startIndexes.add(new Integer(1));
					Collections.sort(startIndexes);
				}

				Vector subIndexes = (Vector)vciVpis.get(new Integer(1));

				if (subIndexes == null) {
					subIndexes = new Vector();
					vciVpis.put(new Integer(1), subIndexes);
				}

				subIndexes.add(new Integer(36));
			}
		}

		int[] vpiVci = new int[2];

		int maxStartIndexPos = startIndexes.size() - 1;
		int startIndex = (vciStartHigh) ? vci : vpi;
		int indexTemp = 0;

		int subIndex = (vciStartHigh) ? vpi : vci;

		// A candidate outside the range of used values cannot collide, so it is returned
		// unchanged.
		if (startIndex <= ((Integer)startIndexes.elementAt(maxStartIndexPos)).intValue() &&
				startIndex >= ((Integer)startIndexes.elementAt(0)).intValue()) {
			boolean startChanged = false;

			// The walk restarts only after a wrap to the other end of the range (VCI 65535 to 1,
			// or VPI 255 to 0), since the used values must then be checked again from the start.
			do {
				startChanged = false;

				for (int i = 0; i <= maxStartIndexPos; i++) {
					int temp = ((Integer)startIndexes.elementAt((action == 2) ? 
							(maxStartIndexPos - i) : i)).intValue();

					// When decreasing, the list is read from the largest value down, and the walk
					// stops at the first used value below the candidate.
					if (action == 2) {
						if (startIndex > temp) {
							break;
						}
						else if (startIndex == temp) {
							Vector keys = (Vector)vciVpis.get(new Integer(temp));

							for (int j = 0; j < keys.size(); j++) {
								if (subIndex == ((Integer)keys.elementAt(j)).intValue()) {
									startIndex = startIndex - 1;

									if (vciStartHigh && (startIndex < 1)) {
										startIndex = 65535;
										startChanged = true;

										break;
									}
									else if ((!vciStartHigh) && (startIndex < 0)) {
										startIndex = 255;
										startChanged = true;
									}

									break;
								}
							}
						}
					}
					else {
						if (startIndex < temp) {
							break;
						}
						else if (startIndex == temp) {
							Vector keys = (Vector)vciVpis.get(new Integer(temp));

							for (int j = 0; j < keys.size(); j++) {
								if (subIndex == ((Integer)keys.elementAt(j)).intValue()) {
									startIndex = startIndex + 1;

									if (vciStartHigh && (startIndex > 65535)) {
										startIndex = 1;
										startChanged = true;

										break;
									}
									else if ((!vciStartHigh) && (startIndex > 255)) {
										startIndex = 0;
										startChanged = true;
									}

									break;
								}
							}
						}
					}
				}
			}
			while (startChanged);
		}

		if (vciStartHigh) {
			vpiVci[0] = subIndex;
			vpiVci[1] = startIndex;
		}
		else {
			vpiVci[0] = startIndex;
			vpiVci[1] = subIndex;
		}

		return vpiVci;
	}

	/**
	 * Shows an error dialog and returns false for a value that does not parse, a VPI outside
	 * 0..255, a VCI outside 1..65535, or the pair 1/36. Only the first problem found is reported.
	 */
	private boolean verifyPVCInput(String vpi, String vci) {
		int vpiTemp = 0;
		int vciTemp = -1;

		try {
			vpiTemp = Integer.parseInt(vpi);
		}
		catch (Exception ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), CONFIGURE_RESULT_TITLE, VPI_INPUT_ERROR, "");

			return false;
		}

		try {
			vciTemp = Integer.parseInt(vci);
		}
		catch (Exception ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), CONFIGURE_RESULT_TITLE, VCI_INPUT_ERROR, "");

			return false;
		}

		if (vpiTemp < 0 || vpiTemp > 255) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), CONFIGURE_RESULT_TITLE, VPI_INPUT_ERROR, "");

			return false;
		}

		if (vciTemp < 1 || vciTemp > 65535) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), CONFIGURE_RESULT_TITLE, VCI_INPUT_ERROR, "");

			return false;
		}

		if (vpiTemp == 1 && vciTemp == 36) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), CONFIGURE_RESULT_TITLE, "1/36 is reserved by device!", "");

			return false;
		}

		return true;
	}

	/**
	 * Also refuses a PVC count of 0, the only choice left on a full port, but shows no message for
	 * it.
	 */
	private boolean verifyConfigPanelInput() {
		boolean verifyResult = true;

		if (verifyPVCInput(confPanelVpiFld.getText(), confPanelVciFld.getText())) {
			if (((Integer)confPanelPvcCmb.getSelectedItem()).intValue() == 0) {
				verifyResult = false;
			}
		}
		else {
			verifyResult = false;
		}

		return verifyResult;
	}

	/**
	 * Handles the reply for the port at currentConfIndex. A success moves the port's list out of
	 * refreshList (into the add list, or onto the rows to remove), so the partial refresh re-reads
	 * only ports that failed. The first time out ends the run through resetTimeout; otherwise the
	 * next port is sent, and refreshAfterConfig runs after the last one.
	 */
	public void setResult(ConfigResultEvent confRes) {
		try {
			Vector result = SNMPUtil.getConfigResult(confRes);
			Integer currentIndex = new Integer(currentConfIndex);
			Integer currentPort = (Integer)(configPorts.elementAt(currentIndex));

			if (configAction == ADD) {
				if (SNMPUtil.isConfigSuccess(result)) {
					appendResultLine(" Success");
					tableModel.portMapAal5IndexAddList.put(currentPort, tableModel.refreshList.get(currentPort));
					tableModel.refreshList.remove(currentPort);
				}
				else if (SNMPUtil.isTimeOut(result)) {
					appendResultLine(" Time Out");
					timeoutcount++;

					if (timeoutcount == TIMEOUTCOUNT) {
						appendTimeOutResult();
						resetTimeout();

						return;
					}
				}
				else {
					failcount++;
					appendResultLine(" Fail");
					appendResultDetails("Creating port " + currentPort + " PVCs: Fail\n");
					appendResultDetails(SNMPUtil.getDetailMessage(result));
					appendResultDetails("\n");
				}

				if (currentConfIndex == configPorts.size() - 1) {
					appendResultLine("Configuration Finish. ");

					refreshAfterConfig();
				}
				else {
					currentConfIndex++;

					// If sending the next port throws, the run still finishes and refreshes,
					// covering the ports registered so far.
					if (!configNextPort()) {
						appendResultLine("Configuration Finish. ");
						refreshAfterConfig();
					}
				}
			}
			else {
				if (SNMPUtil.isConfigSuccess(result)) {
					appendResultLine(" Success");
					// On a successful delete, the port's row numbers are queued for removal
					// directly, with no read-back.
					tableModel.rowIndexsNeedDelList.addAll((Vector)tableModel.refreshList.get(currentPort));
					tableModel.refreshList.remove(currentPort);
				}
				else if (SNMPUtil.isTimeOut(result)) {
					appendResultLine(" Time Out");
					timeoutcount++;

					if (timeoutcount == TIMEOUTCOUNT) {
						appendTimeOutResult();
						resetTimeout();

						return;
					}
				}
				else {
					failcount++;

					appendResultLine(" Fail, may be it used in VLAN or ACL table, please check it.");
					appendResultDetails("Deleting port " + currentPort + " PVCs: Fail\r\n");
					appendResultDetails(SNMPUtil.getDetailMessage(result));
					appendResultDetails("\n");
				}

				if (currentConfIndex == configPorts.size() - 1) {
					appendResultLine("Configuration Finish. ");

					refreshAfterConfig();
				}
				else {
					currentConfIndex++;

					if (!configNextPort()) {
						appendResultLine("Configuration Finish. ");
						refreshAfterConfig();
					}
				}
			}
		}
		catch (Exception ex) {
			// Any exception while handling a reply ends the run through endConfig, without a
			// refresh.
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			appendResultLine("Configuration Finish. ");
			endConfig();

			return;
		}
	}

	/**
	 * Ends a timed-out run. Unlike endConfig, it leaves only Refresh enabled; Add, Delete and
	 * Commit come back only after a successful refresh.
	 */
	private void resetTimeout() {
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(false);
		delBtn.setEnabled(false);
		commitBtn.setEnabled(false);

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

	private void appendResultDetails(String resultDetails) {
		resultPanel.appendResultDetails(resultDetails);
	}

	private void appendResult(String result) {
		resultPanel.appendResult(result);
	}

	private void appendResultLine(String result) {
		appendResult(result);
		appendResult("\n");
	}

	/**
	 * Each of these result helpers adds a closing line and marks the result panel finished.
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
	 * After a run, the table is refreshed only for the ports touched. The database copy is
	 * rewritten once that refresh has ended, outside debug mode.
	 */
	private void refreshAfterConfig() {
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		// The partial refresh reads only the ports left in refreshList, then applies the add or
		// delete lists that setResult built.
		tableModel.refreshType = VpiVciTableModel.REFRESH_TYPE_PARTIAL;
		tableModel.refresh();

		if (!IPDSLAMConstants.debug) {
			(new Thread() {
					public void run() {
						try {
							// This is read right after refresh() started the model's thread, so
							// joining it makes sync2DataBase wait for the partial refresh to
							// finish.
							Thread refreshThread = tableModel.thread;
							if (refreshThread != null) {
								refreshThread.join();
							}
						}
						catch (Exception ex) {
						}

						tableModel.sync2DataBase();
					}
				}).start();
		}
	}

	/**
	 * Loads the table from stored AMAPVC records when there are any, then needs the stored
	 * AMAIndexEntry and walks the device when it is missing. With no stored PVCs, it adds five
	 * AMAPVCRefresh records flagged for refresh (only when this device has none yet) and reads the
	 * table from the device.
	 */
	public void refresh() {
		try {
			// init clears the port slot table and the index maps before rows are added, because
			// each added row claims a slot.
			tableModel.init();

			Vector result = null;
			Properties pro = new Properties();
			pro.setProperty("neName", getParameter("ManagedObjectName"));
			pro.setProperty("neType", String.valueOf(neType));
			result = userStorageAPI.getObjects("AMAPVC", pro);

			Vector refresh = userStorageAPI.getObjects("AMAPVCRefresh", pro);

			if ((result != null) && (result.size() != 0)) {
				tableModel.setRowCount(0);

				for (Enumeration pvcs = result.elements(); pvcs.hasMoreElements();) {
					AMAPVC pvc = (AMAPVC)pvcs.nextElement();
					Vector rowData = new Vector();

					rowData.add(new Port(pvc.getPortIndex()));
					rowData.add(new Integer(pvc.getVpi()));
					rowData.add(new Integer(pvc.getVci()));
					rowData.add(new EncapsType(pvc.getEncapType()));
					rowData.add(new Status(tableModel.getCurStatus(pvc)));
					rowData.add(new Integer(pvc.getAal5IfIndex()));
					rowData.add(new Integer(pvc.getEoaIfIndex()));
					rowData.add(new Integer(pvc.getBridgeIndex()));
					tableModel.addRow(rowData);
				}

				// Rows must be sorted by port, then AAL5 index, before any of the model's binary
				// searches run on them.
				tableModel.sort(new int[] {0, 5}, true);

				Properties keyPro = new Properties();
				// The key is the device type, a tab, then the device name: type 4 and name dslam-a
				// give "4\tdslam-a".
				String key = neType + "\t" + getParameter("ManagedObjectName");
				logger.debug("key: " + key);
				amaIndexEntry = (AMAIndexEntry)userStorageAPI.getObject(key, "AMAIndexEntry");

				if (amaIndexEntry == null) {
					logger.fatal("Get AMAIndexEntry from db failed");
					refreshFromDevice();
				}
			}
			else {
				if ((refresh == null) || (refresh.size() == 0)) {
					AMAPVCRefresh pvcRefresh = new AMAPVCRefresh();
					pvcRefresh.setNeName(currentManagedObject);
					pvcRefresh.setNeType(neType);
					pvcRefresh.setNeedRefresh(1);
					pvcRefresh.setTableName("AMAACL");
					userStorageAPI.addObject(pvcRefresh, pvcRefresh.getKey());

					AMAPVCRefresh pvcRefresh1 = new AMAPVCRefresh();
					pvcRefresh1.setNeName(currentManagedObject);
					pvcRefresh1.setNeType(neType);
					pvcRefresh1.setNeedRefresh(1);
					pvcRefresh1.setTableName("AMAIGMPSnooping");
					userStorageAPI.addObject(pvcRefresh1, pvcRefresh1.getKey());

					AMAPVCRefresh pvcRefresh2 = new AMAPVCRefresh();
					pvcRefresh2.setNeName(currentManagedObject);
					pvcRefresh2.setNeType(neType);
					pvcRefresh2.setNeedRefresh(1);
					pvcRefresh2.setTableName("AMAVlanGvrp");
					userStorageAPI.addObject(pvcRefresh2, pvcRefresh2.getKey());

					AMAPVCRefresh pvcRefresh3 = new AMAPVCRefresh();
					pvcRefresh3.setNeName(currentManagedObject);
					pvcRefresh3.setNeType(neType);
					pvcRefresh3.setNeedRefresh(1);
					pvcRefresh3.setTableName("AMAVlanPorts");
					userStorageAPI.addObject(pvcRefresh3, pvcRefresh3.getKey());

					AMAPVCRefresh pvcRefresh4 = new AMAPVCRefresh();
					pvcRefresh4.setNeName(currentManagedObject);
					pvcRefresh4.setNeType(neType);
					pvcRefresh4.setNeedRefresh(1);
					pvcRefresh4.setTableName("AMAStaticVlan");
					userStorageAPI.addObject(pvcRefresh4, pvcRefresh4.getKey());
				}

				refreshFromDevice();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Disables every button and starts a full walk on the model's thread. executeTask re-enables
	 * the buttons when the walk ends.
	 */
	private void refreshFromDevice() {
		refreshBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		delBtn.setEnabled(false);
		tableModel.refreshType = VpiVciTableModel.REFRESH_TYPE_ALL;
		tableModel.refresh();
	}

	//deal with key event
	public void refreshBtn_keyPressed(KeyEvent e) {
		// Enter on a focused, enabled button runs the same handler as a click, with a null event.
		// The key handlers below all follow this pattern.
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

	/**
	 * Same clamp as the focus listener installed in jbInit.
	 */
	public void confPanelVpiFld_focusLost(FocusEvent e) {
		FocusLost(confPanelVpiFld, 0, 255);
	}

	/**
	 * Table model that also runs device refreshes on its own thread. Rows stay sorted by port,
	 * then AAL5 index, which the binary searches rely on. portTable records the AAL5 index of each
	 * of a port's up to 8 PVCs and is kept in step by insertRow and removeRow.
	 */
	private static class VpiVciTableModel
		extends DefaultTableModel
		implements Runnable, SortInterface {
		/**
		 * portTable[port - 1][slot] holds an AAL5 index, or 0 for a free slot.
		 */
		private int[][] portTable;
		private Thread thread;
		/**
		 * Columns that lt compares, in order, set by the multi-column sort.
		 */
		int[] currSortColumn;
		private static final int REFRESH_TYPE_ALL = 0;
		private static final int REFRESH_TYPE_PARTIAL = 1;
		/**
		 * Max repetitions for the AAL5 and EoA walks; a page shorter than this ends the walk.
		 */
		private static final int MaxOidsCount = 4;

		private int refreshType;
		/**
		 * Cleared by any failed phase of refreshAll, including inside getAdminStatusAndEncapsType,
		 * which stops the later phases.
		 */
		private boolean go_on;

		private Object lock;
		/**
		 * Maps a port to a Vector of AAL5 indexes (add) or row numbers (delete). Ports still here
		 * when refreshPartial runs are read back from the device.
		 */
		private Hashtable refreshList;
		/**
		 * Row numbers that deleteRows removes at the end of a partial refresh.
		 */
		private Vector rowIndexsNeedDelList;
		/**
		 * Maps a port to the AAL5 indexes whose rows addRows inserts.
		 */
		private Hashtable portMapAal5IndexAddList;
		/**
		 * Maps an AAL5 index to either the AMAPVC made by processConfPort or a row Vector read
		 * from the device; addRows accepts both forms.
		 */
		private Hashtable aal5IndexMapRowsDataAddList;

		private final PvcMgmt pvcMgmt;

		private VpiVciTableModel(PvcMgmt pvcMgmt) {
			super(columnNames, 0);
			this.pvcMgmt = pvcMgmt;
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
		 * Any refresh still running is stopped before a new one starts, so only one thread uses
		 * the model at a time. It is not stopped inside sync2DataBase, which holds the same lock.
		 */
		private void start() {
			stop();

			thread = new Thread(this);
			thread.start();
		}

		public void run()
			{
			executeTask();
		}

		/**
		 * Thread.stop is issued while holding the model's monitor, which deleteRows, removeRow,
		 * getValueAt and getRowCount also take. A refresh thread therefore cannot be stopped while
		 * it is inside one of those calls.
		 */
		public void stop() {
			if ((thread != null) && (thread.isAlive())) {
				synchronized (this) {
					thread.stop();
				}
			}
		}

		/**
		 * Runs a full or a partial refresh, as refreshType selects. Only a successful refresh
		 * enables Add, Delete and Commit, while Refresh is enabled either way; an exception
		 * re-enables all four.
		 */
		public void executeTask() {
			try {
				pvcMgmt.setBusyCursor();

				boolean refreshSuccess = false;

				if (refreshType == REFRESH_TYPE_ALL) {
					refreshSuccess = refreshAll();
				}
				else {
					refreshSuccess = refreshPartial();
				}

				if (refreshSuccess) {
					pvcMgmt.addBtn.setEnabled(true);
					pvcMgmt.delBtn.setEnabled(true);
					pvcMgmt.commitBtn.setEnabled(true);
				}

				pvcMgmt.refreshBtn.setEnabled(true);

				pvcMgmt.setNormalCursor();

				// Only a successful refresh rewrites the database.
				if (!IPDSLAMConstants.debug) {
					if (refreshSuccess) {
						sync2DataBase();
					}
				}
				else {
					logger.debug("sync2DataBase");
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				pvcMgmt.refreshBtn.setEnabled(true);
				pvcMgmt.addBtn.setEnabled(true);
				pvcMgmt.delBtn.setEnabled(true);
				pvcMgmt.commitBtn.setEnabled(true);
				pvcMgmt.setNormalCursor();
			}
		}

		/**
		 * Inserts the rows of every port in portMapAal5IndexAddList, taking ports and AAL5 indexes
		 * in ascending order. Each row goes where findInsertPosition says, so the sort order
		 * holds, and is scrolled to and added to the selection. An AAL5 index already in the table
		 * is reported instead.
		 */
		private void addRows() {
			Enumeration portMapA5IndexItor = portMapAal5IndexAddList.keys();
			Vector sortPorts = new Vector();

			while (portMapA5IndexItor.hasMoreElements()) {
				sortPorts.add(portMapA5IndexItor.nextElement());
			}

			Collections.sort(sortPorts);

			for (int i = 0; i < sortPorts.size(); i++) {
				Integer key = (Integer)sortPorts.elementAt(i);
				Vector aal5Indexs = (Vector)portMapAal5IndexAddList.get(key);
				Collections.sort(aal5Indexs);

				for (int j = 0; j < aal5Indexs.size(); j++) {
					Integer aal5Index = (Integer)aal5Indexs.elementAt(j);
					logger.debug("aal5IfIndex: " + aal5Index.intValue());

					int needAddIndex = findInsertPosition(key.intValue(), aal5Index.intValue());

					if (needAddIndex != -1) {
						Object temp = aal5IndexMapRowsDataAddList.get(aal5Index);

						if (temp instanceof Vector) {
							insertRow(needAddIndex, (Vector)temp);
						}
						else {
							AMAPVC pvc = (AMAPVC)temp;
							Vector rowData = new Vector();
							rowData.addElement(new Port(pvc.getPortIndex()));
							rowData.addElement(new Integer(pvc.getVpi()));
							rowData.addElement(new Integer(pvc.getVci()));
							rowData.addElement(new EncapsType(pvc.getEncapType()));
							rowData.addElement(new Status(pvcMgmt.tableModel.getCurStatus(pvc)));
							rowData.addElement(new Integer(pvc.getAal5IfIndex()));
							rowData.addElement(new Integer(pvc.getEoaIfIndex()));
							rowData.addElement(new Integer(pvc.getBridgeIndex()));
							insertRow(needAddIndex, rowData);
						}

						Rectangle temp1 = pvcMgmt.JTable1.getCellRect(needAddIndex, 0, false);

						pvcMgmt.JTable1.scrollRectToVisible(temp1);
						pvcMgmt.JTable1.addRowSelectionInterval(needAddIndex, needAddIndex);
					}
					else {
						pvcMgmt.showStatus("The row with aal5 interface index " + aal5Index +
							" already exists");
					}
				}
			}
		}

		/**
		 * Binary search for where a port/AAL5 pair belongs among the sorted rows: -1 if the pair
		 * already exists, 0 for an empty table. Rows 1/10, 1/12 and 2/20 with a new 1/11 give
		 * position 1.
		 */
		private int findInsertPosition(int portIndex, int aal5Index) {
			return findInsertPosition(0, getRowCount() - 1, portIndex, aal5Index);
		}

		private int findInsertPosition(int start, int end, int portIndex, int aal5Index) {
			if (start > end)
				return 0;

			int middle = (start + end) / 2;

			int middleAal5Index = getAal5IfIndex(middle);
			int middlePortIndex = getPortIndex(middle);

			if (middlePortIndex < portIndex) {
				if (middle == end) {
					return middle + 1;
				}

				return findInsertPosition(middle + 1, end, portIndex, aal5Index);
			}
			else if (middlePortIndex > portIndex) {
				if (middle == start) {
					return middle;
				}

				return findInsertPosition(start, middle - 1, portIndex, aal5Index);
			}
			else {
				// a port has at most 8 PVCs, so its rows lie within 7 of the middle
				if (middleAal5Index < aal5Index) {
					if (middle == end) {
						return middle + 1;
					}

					return findInsertPosition(middle + 1, Math.min(end, middle + 7),
						portIndex, aal5Index);
				}
				else if (middleAal5Index > aal5Index) {
					if (middle == start) {
						return middle;
					}

					return findInsertPosition(Math.max(start, middle - 7), middle - 1,
						portIndex, aal5Index);
				}
				else {
					return -1;
				}
			}
		}

		/**
		 * Reads back from the device every PVC of the ports left in refreshList, then applies the
		 * add or delete lists and reports the run's final result. It returns false only when a
		 * read times out.
		 */
		private boolean refreshPartial() {
			logger.debug("refreshPartial now...");

			Enumeration portAdded = refreshList.keys();
			Vector sortPorts = new Vector();

			while (portAdded.hasMoreElements()) {
				sortPorts.add(portAdded.nextElement());
			}

			Collections.sort(sortPorts);

			Vector rowsData = null;
			Integer port = null;
			Integer rowIndex = null;
			Vector rowsIndex = null;
			Object temp;
			int sortPortSize = sortPorts.size();
			// Which kind of list refreshList holds depends on configAction, which was fixed when
			// the run started.
			boolean isDelete = (pvcMgmt.configAction == pvcMgmt.DELETE);
			Vector rowIndexsOfPort = null;

			for (int i = 0; i < sortPortSize; i++) {
				// ports are processed from the highest down when deleting
				port = (Integer)sortPorts.elementAt(isDelete ? (sortPortSize - 1 - i) : i);

				int j;
				boolean isConfToPort = false;

				// isConfToPort is true when the port already had PVCs before this run, since
				// addRows has not yet inserted the new ones.
				if (pvcMgmt.configAction == pvcMgmt.ADD) {
					int[] rows = portTable[port.intValue() - 1];

					for (j = 0; j < rows.length; j++) {
						if (rows[j] != 0) {
							isConfToPort = true;

							break;
						}
					}
				}

				rowsIndex = (Vector)refreshList.get(port);
				Enumeration aal5IfIndexItor = rowsIndex.elements();

				while (aal5IfIndexItor.hasMoreElements()) {
					rowIndex = (Integer)aal5IfIndexItor.nextElement();

					int aal5Index;

					// For a delete, the list holds row numbers; for an add, it holds AAL5 indexes.
					if (isDelete) {
						aal5Index = getAal5IfIndex(rowIndex.intValue());
					}
					else {
						aal5Index = rowIndex.intValue();
					}

					rowsData = getRowFromDevice(aal5Index);

					// Three outcomes: a row (the PVC exists), an empty Vector (it does not) or
					// null (the read failed).
					if (rowsData != null) {
						if (rowsData.size() > 0) {
							if (pvcMgmt.configAction == pvcMgmt.ADD) {
								rowIndexsOfPort = (Vector)portMapAal5IndexAddList.get(port);

								if (rowIndexsOfPort == null) {
									rowIndexsOfPort = new Vector();
									portMapAal5IndexAddList.put(port, rowIndexsOfPort);
								}

								rowIndexsOfPort.add(new Integer(aal5Index));
								aal5IndexMapRowsDataAddList.put(new Integer(aal5Index), rowsData);

								// The first PVC read back on a port that already had PVCs passes
								// its admin state to that port's existing rows.
								if (isConfToPort) {
									isConfToPort = false;

									Vector rowsIndex1 = getRowsIndexByPortIndex(port);

									for (int m = 0; m < rowsIndex1.size(); m++) {
										((Status)(getValueAt(((Integer)(rowsIndex1.elementAt(m))).intValue(), 4))).setAdminUp(((Status)(rowsData.elementAt(4))).isAdminUp());
									}
								}
							}
							else {
								// A PVC that still exists after a failed delete keeps its row,
								// refreshed with the device values.
								modifyRow(rowIndex.intValue(), rowsData);
							}
						}
						else {
							// A PVC the device no longer has is removed from the table even though
							// its delete was reported as failed.
							if (pvcMgmt.configAction == pvcMgmt.DELETE) {
								rowIndexsNeedDelList.add(rowIndex);
							}
						}
					}
					else {
						// The title shows the pair from the PVC being added, or from the table row
						// when deleting, and -1/-1 when neither is found.
						int vpiVpi = -1;
						int vciVci = -1;

						if (pvcMgmt.configAction == pvcMgmt.ADD) {
							temp = aal5IndexMapRowsDataAddList.get(new Integer(aal5Index));

							if (!(temp instanceof Vector) && temp instanceof AMAPVC) {
								vpiVpi = ((AMAPVC)temp).getVpi();
								vciVci = ((AMAPVC)temp).getVci();
							}
						}
						else {
							vpiVpi = getVpi(rowIndex.intValue());
							vciVci = getVci(rowIndex.intValue());
						}

						String lastErrTitle = "Refreshing Port " + port.intValue() +
							" (" + vpiVpi + "/" + vciVci + ") :";

						// error code 22 is an SNMP time out
						if (pvcMgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							pvcMgmt.appendResultLine(lastErrTitle + " Time Out");
							pvcMgmt.timeoutcount++;

							if (pvcMgmt.timeoutcount == TIMEOUTCOUNT) {
								pvcMgmt.appendTimeOutResult();

								return false;
							}
						}
						else {
							pvcMgmt.failcount++;

							String message = lastErrTitle + " Fail";
							pvcMgmt.appendResultLine(message);
							pvcMgmt.appendResultDetails(message);
							pvcMgmt.appendResultDetails(pvcMgmt.snmpUtil.getLastErrorString() +
								"\n");
						}
					}
				}

				// If no new PVC was read back for a port that had existing PVCs, the port's admin
				// state is read directly and applied to its rows.
				if ((pvcMgmt.configAction == pvcMgmt.ADD) && isConfToPort) {
					int adminStatus = queryAdminStatusFromDevice(AMAIndexUtil.getDslIfIndexByLinePortIndex(port.intValue(),
							pvcMgmt.neType));

					if (adminStatus == -1) {
						String lastErrTitle = "Refreshing Port " + port.intValue() + ":";

						if (pvcMgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							pvcMgmt.appendResultLine(lastErrTitle + " Time Out");
							pvcMgmt.timeoutcount++;

							if (pvcMgmt.timeoutcount == TIMEOUTCOUNT) {
								pvcMgmt.appendTimeOutResult();

								return false;
							}
						}
						else {
							pvcMgmt.failcount++;

							String message = lastErrTitle + " Fail";
							pvcMgmt.appendResultLine(message);
							pvcMgmt.appendResultDetails(message);
							pvcMgmt.appendResultDetails(pvcMgmt.snmpUtil.getLastErrorString() +
								"\n");
						}
					}
					else {
						Vector rowsIndex1 = getRowsIndexByPortIndex(port);

						for (int m = 0; m < rowsIndex1.size(); m++) {
							Status temp1 = getStatus(((Integer)(rowsIndex1.elementAt(m))).intValue());

							if (adminStatus == 1) {
								temp1.setAdminUp(true);
							}
							else {
								temp1.setAdminUp(false);
							}
						}
					}
				}
			}

			// Rows are inserted or removed only after all reads, so the row numbers used while
			// reading stay valid.
			if (pvcMgmt.configAction == pvcMgmt.ADD) {
				addRows();
			}
			else {
				deleteRows();
			}

			portMapAal5IndexAddList.clear();
			rowIndexsNeedDelList.clear();
			aal5IndexMapRowsDataAddList.clear();
			refreshList.clear();

			// failcount also counts failed sets from setResult, so a run with one failed port ends
			// as Fail even when every read succeeds.
			if (pvcMgmt.failcount != 0) {
				pvcMgmt.appendFailResult();
			}
			else {
				pvcMgmt.appendSuccessResult();
			}

			return true;
		}

		/**
		 * Returns the ifAdminStatus value; -1 when the read failed with an error code; and 0 when
		 * nothing came back without an error.
		 */
		private int queryAdminStatusFromDevice(int dslIfIndex) {
			String oid = OIDS_STATUS[0] + dslIfIndex;
			Object adminStatus = pvcMgmt.snmpUtil.queryValues(oid);

			if (adminStatus != null) {
				return ((SnmpInt)adminStatus).intValue();
			}
			else {
				if (pvcMgmt.snmpUtil.getLastErrorCode() != 0) {
					return -1;
				}
			}

			return 0;
		}

		private synchronized void deleteRows() {
			// Sorting first lets the reverse loop remove higher rows before lower ones, so rows 3
			// and 7 are removed as 7, then 3.
			Collections.sort(rowIndexsNeedDelList);

			if (IPDSLAMConstants.debug) {
				for (int j = rowIndexsNeedDelList.size() - 1; j >= 0; j--) {
					int rowIndex = ((Integer)rowIndexsNeedDelList.elementAt(j)).intValue();
				}
			}

			// remove from the bottom so the remaining row indexes stay valid
			for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
				removeRow((Integer)rowIndexsNeedDelList.elementAt(i));
			}
		}

		private void modifyRow(int rowIndex, Vector rowData) {
			for (int i = 0; i < getColumnCount(); i++) {
				setValueAt(rowData.elementAt(i), rowIndex, i);
			}
		}

		/**
		 * Finds the run's PVC by AAL5 index in the add or delete list, chosen by configAction, and
		 * returns null when it is not there.
		 */
		private AMAPVC getFailedPVC(int aal5IfIndex) {
			Vector pvcsNeed2Refresh = (pvcMgmt.configAction == pvcMgmt.ADD) ? pvcMgmt.pvcsNeed2Add : pvcMgmt.pvcsNeed2Delete;
			AMAPVC temp = null;

			for (Enumeration pvcsItor = pvcsNeed2Refresh.elements(); pvcsItor.hasMoreElements();) {
				temp = (AMAPVC)pvcsItor.nextElement();

				if (temp.getAal5IfIndex() == aal5IfIndex) {
					return temp;
				}
			}

			return null;
		}

		/**
		 * Reads a PVC back from the device.
		 * @param currentAal5IfIndex int
		 * @return the row data, an empty Vector if the PVC does not exist, or null on error
		 */
		private Vector getRowFromDevice(int currentAal5IfIndex) {
			Vector rowData = null;

			String[] oids = new String[OIDS_VPIVCI.length];

			for (int i = 0; i < oids.length; i++) {
				oids[i] = OIDS_VPIVCI[i] + (currentAal5IfIndex);
			}

			SnmpVar[] results = (SnmpVar[])pvcMgmt.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

			if (results != null) {
				rowData = new Vector();

				// A VPI that comes back as an integer means the PVC exists. Any other type, such
				// as SnmpNull for a missing instance, leaves the Vector empty.
				if (results[0] instanceof SnmpInt) {
					int vpi = ((SnmpInt)results[0]).intValue();
					int vci = ((SnmpInt)results[1]).intValue();

					AMAPVC pvc = getFailedPVC(currentAal5IfIndex);

					// The row is built from the expected PVC rather than from the VPI/VCI just
					// read; a mismatch is only logged.
					if ((vpi != pvc.getVpi()) || (vci != pvc.getVci())) {
						logger.fatal("(vpi!=pvc.getVpi())||(vci!=pvc.getVci())");
					}

					// queryStatus supplies the status code, the encapsulation and any missing
					// index from the device.
					pvc = queryStatus(pvc);

					rowData.add(new Port(pvc.getPortIndex()));
					rowData.add(new Integer(pvc.getVpi()));
					rowData.add(new Integer(pvc.getVci()));
					rowData.add(new EncapsType(pvc.getEncapType()));
					rowData.add(new Status(pvc.getStatus()));
					rowData.add(new Integer(pvc.getAal5IfIndex()));
					rowData.add(new Integer(pvc.getEoaIfIndex()));
					rowData.add(new Integer(pvc.getBridgeIndex()));
				}
			}

			return rowData;
		}

		/**
		 * Reads five values in one request and sets the status code: 1 when the admin status is 2,
		 * 0 for any other value, and -1 when it is missing. Only the first missing AAL5, EoA or
		 * bridge value counts, adding 8, 4 or 2 and setting that index to -1. Admin status 2 with
		 * no EoA entry gives 1 + 4 = 5.
		 */
		private AMAPVC queryStatus(AMAPVC pvc) {
			AMAPVC result = (AMAPVC)(pvc.clone());

			int linePort = pvc.getPortIndex();
			int vpi = pvc.getVpi();
			int vci = pvc.getVci();

			int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePort,
					pvcMgmt.neType);
			int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePort,
					pvcMgmt.neType);

			String[] oids = new String[] { OIDS_STATUS[0] + dslIfIndex,
				OIDS_STATUS[1] + atmIfIndex + "." + vpi + "." + vci,
				OIDS_STATUS[2] + atmIfIndex + "." + vpi + "." + vci,
				OIDS_STATUS[3] + pvc.getEoaIfIndex(), OIDS_STATUS[4] + pvc.getBridgeIndex() };

			SnmpVar[] statusOids =
				(SnmpVar[])pvcMgmt.snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

			int temp = -1;

			if (statusOids != null) {
				if (!(statusOids[0] instanceof SnmpNull)) {
					if (((SnmpInt)statusOids[0]).intValue() == 2) {
						temp = 1;
					}
					else {
						temp = 0;
					}
				}

				if (!(statusOids[1] instanceof SnmpNull)) {
					result.setEncapType(((SnmpInt)statusOids[1]).intValue());
				}

				if (statusOids[2] instanceof SnmpNull) {
					temp += 8;
					result.setAal5IfIndex(-1);
				}
				else if (statusOids[3] instanceof SnmpNull) {
					temp += 4;
					result.setEoaIfIndex(-1);
				}
				else if (statusOids[4] instanceof SnmpNull) {
					temp += 2;
					result.setBridgeIndex(-1);
				}

				result.setStatus(temp);
			}

			return result;
		}

		/**
		 * Resets per-refresh state before rows are added. It empties portTable, allocates the
		 * 384-entry arrays on first use, fills the three index maps with '0', empties createdPVCs
		 * and sets progressStep back to 1; an existing amaIndexEntry is kept.
		 */
		private void init() {
			if (portTable == null) {
				portTable = new int[pvcMgmt.TOTAL_ADSL][8];
			}
			else {
				for (int i = 0; i < pvcMgmt.TOTAL_ADSL; i++) {
					Arrays.fill(portTable[i], 0);
				}
			}

			if (pvcMgmt.aal5ToEoa == null) {
				pvcMgmt.aal5ToEoa = new int[384];
			}

			if (pvcMgmt.aal5ToBridge == null) {
				pvcMgmt.aal5ToBridge = new int[384];
			}

			if (pvcMgmt.eoaToAal5 == null) {
				pvcMgmt.eoaToAal5 = new int[384];
			}

			if (pvcMgmt.createdPVCs == null) {
				pvcMgmt.createdPVCs = new Vector();
			}
			else {
				pvcMgmt.createdPVCs.removeAllElements();
			}

			if (pvcMgmt.amaIndexEntry == null) {
				pvcMgmt.amaIndexEntry = new AMAIndexEntry(pvcMgmt.neType);
			}

			if (pvcMgmt.aal5IfIndexs == null) {
				pvcMgmt.aal5IfIndexs = new char[384];
			}

			Arrays.fill(pvcMgmt.aal5IfIndexs, '0');

			if (pvcMgmt.eoaIfIndexs == null) {
				pvcMgmt.eoaIfIndexs = new char[384];
			}

			Arrays.fill(pvcMgmt.eoaIfIndexs, '0');

			if (pvcMgmt.bridgeIndexs == null) {
				pvcMgmt.bridgeIndexs = new char[384];
			}

			Arrays.fill(pvcMgmt.bridgeIndexs, '0');

			pvcMgmt.progressStep = 1;
		}

		/**
		 * Full walk in a fixed order, each phase using the previous one: AAL5 indexes and PVCs,
		 * then EoA-to-AAL5, then bridge-to-EoA, then admin state and encapsulation per PVC. Rows
		 * are shown only if every phase succeeds, and the bar is reset either way.
		 */
		private boolean refreshAll() {
			setRowCount(0);

			go_on = true;
			init();

			if (go_on) {
				go_on = getAAL5IfIndex();
			}

			if (go_on) {
				go_on = getEOAIfIndex();
			}

			if (go_on) {
				go_on = getBridgeIndex();
			}

			if (go_on) {
				go_on = getAdminStatusAndEncapsType();
			}

			if (go_on) {
				show();
			}
			else {
				// On failure, the last SNMP error is shown in a dialog and the table stays empty.
				SNMPUtil.showStatus(
					UIUtil.getWindow(pvcMgmt.JPanel1),
					"Query Result",
					pvcMgmt.snmpUtil.getLastErrorString(), 0);
			}

			sort(new int[] {0, 5}, true);
			pvcMgmt.statusProgressBar.setValue(0);

			return go_on;
		}

		/**
		 * The column getters assume the types the row builders put in: Port in column 0, Integer
		 * in columns 1, 2 and 5 to 7, EncapsType in column 3 and Status in column 4.
		 */
		private int getAal5IfIndex(int rowIndex) {
			return ((Integer)getValueAt(rowIndex, 5)).intValue();
		}

		private int getEoaIfIndex(int rowIndex) {
			return ((Integer)getValueAt(rowIndex, 6)).intValue();
		}

		private int getEncapsType(int rowIndex) {
			return ((EncapsType)getValueAt(rowIndex, 3)).getEncapsType();
		}

		private int getBridgeIndex(int rowIndex) {
			return ((Integer)getValueAt(rowIndex, 7)).intValue();
		}

		private int getPortIndex(int rowIndex) {
			return ((Port)getValueAt(rowIndex, 0)).getIndex();
		}

		/**
		 * Returns the 1-based number of the first free PVC slot of the port, or -1.
		 *
		 * @param portIndex int
		 * @return int
		 */
		private int getEmptyPVCIndex(int portIndex) {
			int[] pvcs = portTable[portIndex - 1];

			for (int i = 0; i < 8; i++) {
				if (pvcs[i] < 1)
					return i + 1;
			}

			return -1;
		}

		/**
		 * Returns the 1-based PVC slot of the port holding the AAL5 interface index, or -1.
		 *
		 * @param portIndex int
		 * @param aal5IfIndex int
		 * @return int
		 */
		private int getPVCIndex(int portIndex, int aal5IfIndex) {
			int[] pvcs = portTable[portIndex - 1];

			for (int i = 0; i < 8; i++) {
				if (pvcs[i] == aal5IfIndex) {
					return i + 1;
				}
			}

			return -1;
		}

		/**
		 * A negative row number, such as -1 from a failed search, falls back to the first row.
		 */
		private Vector getRowData(int currentIndex) {
			if (currentIndex < 0) {
				currentIndex = 0;
			}

			return getDataVector().get(currentIndex);
		}

		/**
		 * Maps each used slot of the port to its row through the binary search, so the rows must
		 * be sorted; a slot whose index is not in the table yields -1.
		 */
		private Vector getRowsIndexByPortIndex(int portIndex) {
			Vector rowsIndex = new Vector();

			int[] aal5IfIndexOfCurrentPort = portTable[portIndex - 1];

			int returnRowIndex = 0;
			int aal5IfIndex = 0;

			for (int i = 0; i < 8; i++) {
				if (aal5IfIndexOfCurrentPort[i] > 0) {
					returnRowIndex = findRowIndexByAAL5IfIndex(portIndex,
						aal5IfIndexOfCurrentPort[i]);
					logger.debug("portIndex: " + portIndex + "; row:" + returnRowIndex);
					rowsIndex.add(new Integer(returnRowIndex));
				}
			}

			return rowsIndex;
		}

		public int findRowIndexByAAL5IfIndex(int portIndex, int aal5IfIndex) {
			return findRowByAAL5IfIndex(0, getRowCount() - 1, portIndex, aal5IfIndex);
		}

		/**
		 * Binary search on rows sorted by port, then AAL5 index. Once the port matches, the range
		 * narrows to the 7 rows on the searched side, the most a port's 8 PVCs can span. Returns
		 * -1 when the pair is not found.
		 */
		public int findRowByAAL5IfIndex(int start, int end, int portIndex,
			int aal5IfIndex) {
			if (start > end)
				return -1;

			int middle = (start + end) / 2;

			int aal5Index = getAal5IfIndex(middle);

			int pPort = getPortIndex(middle);

			if (pPort < portIndex) {
				return findRowByAAL5IfIndex(middle + 1, end, portIndex, aal5IfIndex);
			}
			else if (pPort > portIndex) {
				return findRowByAAL5IfIndex(start, middle - 1, portIndex, aal5IfIndex);
			}
			else {
				if (aal5Index == aal5IfIndex)
					return middle;

				if (aal5Index > aal5IfIndex) {
					return findRowByAAL5IfIndex(Math.max(start, middle - 7), middle - 1,
						portIndex, aal5IfIndex);
				}
				else {
					return findRowByAAL5IfIndex(middle + 1, Math.min(end, middle + 7),
						portIndex, aal5IfIndex);
				}
			}
		}

		/**
		 * Returns the number of PVCs configured on the port.
		 *
		 * @param portIndex int
		 * @return int
		 */
		private int getRowCountByPortIndex(int portIndex) {
			int row = 0;

			int[] pvcs = portTable[portIndex - 1];

			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] != 0)
					row++;
			}

			return row;
		}

		/**
		 * Uses the admin state of the row in the port's first used slot. A port without PVCs asks
		 * the device in debug mode; otherwise it asks the card about position portIndex + 1, where
		 * a status of 1 or 5 counts as up.
		 */
		private boolean isPortAdminUp(int portIndex) {
			int[] pvcs = portTable[portIndex - 1];

			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] > 0) {
					return getStatus(findRowIndexByAAL5IfIndex(portIndex, pvcs[i])).isAdminUp();
				}
			}

			if (IPDSLAMConstants.debug) {
				return (pvcMgmt.getAdminStatus(portIndex));
			}

			int portStatus = pvcMgmt.dslamCard.getPortStatus(portIndex + 1);

			if ((portStatus == 1) || (portStatus == 5)) {
				return true;
			}
			else {
				return false;
			}
		}

		private Status getStatus(int rowIndex) {
			return (Status)getValueAt(rowIndex, 4);
		}

		/**
		 * Maps the status code back to the stored form: 0 becomes 1 and any other value becomes 2,
		 * so a stored 1 round-trips through getCurStatus as 0 and back to 1.
		 */
		private int getIntfStatus(int rowIndex) {
			return (getStatus(rowIndex).intValue() < 1) ? 1 : 2;
		}

		private int[] getPortIndex(int[] rows) {
			int[] ports = new int[rows.length];

			for (int i = 0; i < ports.length; i++) {
				ports[i] = getPortIndex(rows[i]);
			}

			return ports;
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

		private int getVpi(int rowIndex) {
			return ((Integer)(getValueAt(rowIndex, 1))).intValue();
		}

		private int getVci(int rowIndex) {
			return ((Integer)(getValueAt(rowIndex, 2))).intValue();
		}

		/**
		 * The sorter works on row numbers. elementAt hands back the number itself, and lt compares
		 * the rows it names.
		 */
		public Object elementAt(int index) {
			return new Integer(index);
		}

		/**
		 * Compares two rows column by column through currSortColumn until they differ; rows equal
		 * in every sort column are not less than each other.
		 */
		public boolean lt(Object operateObj, Object valueObj) {
			int result = 1;

			if (currSortColumn != null) {
				for (int i = 0; i < currSortColumn.length; i++) {
					Comparable co = (Comparable)(getValueAt((Integer)operateObj,
								currSortColumn[i]));
					result = co.compareTo(getValueAt((Integer)valueObj,
								currSortColumn[i]));

					if (result > 0) {
						return false;
					}
					else if (result < 0) {
						return true;
					}
				}
			}

			return false;
		}

		public void sort(int columnIndex, boolean ascending) {
		}

		public void sort(int[] columnIndexes, boolean ascending) {
			currSortColumn = columnIndexes;
			Sort.quickSort(this, 0, getRowCount() - 1);
		}

		/**
		 * Swaps whole row Vectors. portTable stores AAL5 indexes, not row numbers, so it stays
		 * valid while rows move.
		 */
		public void swap(int x, int y) {
			Vector datavector = getDataVector();

			Object temp = datavector.get(x);
			datavector.set(x, datavector.get(y));
			datavector.set(y, temp);

			this.fireTableRowsUpdated(x, x);
			this.fireTableRowsUpdated(y, y);
		}

		public void setLock(Object lockObj) {
			lock = lockObj;
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		/**
		 * Frees the row's slot in portTable before dropping the row, keeping the two in step.
		 */
		public synchronized void removeRow(int row) {
			int portIndex = getPortIndex(row);

			int aal5Index = getAal5IfIndex(row);
			int pvcIndex = getPVCIndex(portIndex, aal5Index);
			portTable[portIndex - 1][pvcIndex - 1] = 0;
			super.removeRow(row);
		}

		public synchronized Object getValueAt(int row, int column) {
			return super.getValueAt(row, column);
		}

		/**
		 * DefaultTableModel.addRow also goes through here, so every added row claims the first
		 * free slot of its port.
		 */
		public void insertRow(int row, Vector rowData) {
			super.insertRow(row, rowData);

			int portIndex = getPortIndex(row);
			int aal5IfIndex = getAal5IfIndex(row);

			int index = getEmptyPVCIndex(portIndex);
			portTable[portIndex - 1][index - 1] = aal5IfIndex;
		}

		public synchronized int getRowCount() {
			return super.getRowCount();
		}

		/**
		 * Walks the VCL extension column in bulk pages of 4. Each entry adds a PVC with its port
		 * (from the ATM ifIndex), VPI, VCI and AAL5 index, and marks that index used. A short page
		 * or the first entry outside the column ends the walk, and a null page fails the refresh.
		 */
		private boolean getAAL5IfIndex()
			{
			int currentRowCount = 0;
			int portIndex = -1;
			SnmpVarBind[][] results = null;

			boolean walkDone = false;

			SnmpOID coid = new SnmpOID(pvcMgmt.gsvAtmVclExtnVciIfIndexOid);
			int subTreeIndex = 0;

			boolean firstQuery = true;
			SnmpOID[] oids = new SnmpOID[] {coid};
			Properties twoProperties = new Properties();
			twoProperties.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
			Properties attemptProperties = new Properties();
			attemptProperties.setProperty("AttemptComplete", "true");
			attemptProperties.setProperty("VarBindCount", "10");

			do {
				if (firstQuery) {
					firstQuery = false;
					results = (SnmpVarBind[][])pvcMgmt.snmpUtil.queryValues(
						oids, twoProperties, SNMPUtil.QUERY_TYPE_BULK);
				}
				else {
					results = (SnmpVarBind[][])pvcMgmt.snmpUtil.queryValues(
						(SnmpOID[])null, null, SNMPUtil.QUERY_TYPE_BULK);
				}

				if (results == null) {
					logger.fatal("result==null, " + pvcMgmt.snmpUtil.getLastErrorString());
					// A failed page fills the bar and returns false, which stops refreshAll.
					pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());

					return false;
				}

				int length = results[0].length;

				if (length < MaxOidsCount) {
					logger.debug("length < MaxOidsCount");
					walkDone = true;
				}

				for (int j = 0; j < length; j++) {
					if (!SnmpTarget.isInSubTree(coid, results[0][j].getObjectID())) {
						subTreeIndex = j;
						walkDone = true;

						break;
					}

					currentRowCount++;
					pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue() +
						pvcMgmt.progressStep);

					// the instance is <atmIfIndex>.<vpi>.<vci>
					int[] subId = results[0][j].getObjectID().toIntArray();
					int aal5IfIndex = ((SnmpInt)(results[0][j].getVariable())).intValue();

					AMAPVC pvc = new AMAPVC();
					pvc.setAal5IfIndex(aal5IfIndex);

					pvc.setNeType(pvcMgmt.neType);
					pvc.setNeName(pvcMgmt.currentManagedObject);

					pvc.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(subId[subId.length - 3],
							pvcMgmt.neType));

					pvc.setVpi(subId[subId.length - 2]);
					pvc.setVci(subId[subId.length - 1]);

					logger.debug(pvc);
					// The offset is from the device type's lowest AAL5 index: with a minimum of m,
					// index m + 5 marks position 5.
					pvcMgmt.aal5IfIndexs[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.
						neType)] = '1';

					pvcMgmt.createdPVCs.add(pvc);
				}

				// The bar is set to 384, and the step for the later phases becomes 384 / PVCs
				// found, so 12 PVCs give a step of 32.
				if (walkDone) {
					pvcMgmt.statusProgressBar.setValue(384);

					if (currentRowCount != 0) {
						pvcMgmt.progressStep = 384 / currentRowCount;
					}
					else {
						pvcMgmt.progressStep = 384;
					}

					return true;
				}
			}
			while (!walkDone);

			return walkDone;
		}

		/**
		 * Fills aal5ToEoa and eoaToAal5 in both directions and marks each EoA index used. The
		 * value is read as unsigned and narrowed to int.
		 */
		private boolean getEOAIfIndex() {
			int currentRowCount = 0;
			int portIndex = -1;
			SnmpVarBind[][] results = null;

			boolean walkDone = false;

			SnmpOID coid = new SnmpOID(pvcMgmt.gsvEoaConfigLowerIfIndexOid);
			int subTreeIndex = 0;
			boolean firstQuery = true;
			SnmpOID[] oids = new SnmpOID[] {coid};
			Properties twoProperties = new Properties();
			twoProperties.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
			Properties attemptProperties = new Properties();
			attemptProperties.setProperty("AttemptComplete", "true");
			attemptProperties.setProperty("VarBindCount", "10");

			do {
				if (firstQuery) {
					firstQuery = false;
					results = (SnmpVarBind[][])pvcMgmt.snmpUtil.queryValues(
						oids, twoProperties, SNMPUtil.QUERY_TYPE_BULK);
				}
				else {
					results = (SnmpVarBind[][])pvcMgmt.snmpUtil.queryValues(
						(SnmpOID[])null, null, SNMPUtil.QUERY_TYPE_BULK);
				}

				if (results == null) {
					logger.fatal(pvcMgmt.snmpUtil.getLastErrorString());
					pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());

					return false;
				}

				int length = results[0].length;

				if (length < MaxOidsCount) {
					logger.debug("length < MaxOidsCount");
					walkDone = true;
				}

				for (int j = 0; j < length; j++) {
					if (!SnmpTarget.isInSubTree(coid, results[0][j].getObjectID())) {
						subTreeIndex = j;
						walkDone = true;

						break;
					}

					pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue() +
						pvcMgmt.progressStep);

					int[] subId = results[0][j].getObjectID().toIntArray();

					int aal5IfIndex = (int)((SnmpUnsignedInt)(results[0][j].getVariable())).
						longValue();
					int eoaIfIndex = subId[subId.length - 1];

					logger.debug("eoaIfIndex:" + eoaIfIndex + ";  aal5IfIndex:" + aal5IfIndex);
					pvcMgmt.aal5ToEoa[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)] =
						eoaIfIndex;
					pvcMgmt.eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(pvcMgmt.neType)] =
						aal5IfIndex;
					pvcMgmt.eoaIfIndexs[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(pvcMgmt.neType)] =
						'1';
				}

				if (walkDone) {
					return true;
				}
			}
			while (!walkDone);

			return true;
		}

		/**
		 * Walks one entry per request. Each bridge port number up to 384 is marked used at
		 * position number - 1, and its EoA value is turned into an AAL5 index through eoaToAal5 to
		 * fill aal5ToBridge, so getEOAIfIndex must run first.
		 */
		private boolean getBridgeIndex() {
			int currentRowCount = 0;
			int portIndex = -1;
			int eoaIfIndex = -1;
			SnmpVarBind[][] results = null;

			boolean walkDone = false;

			SnmpOID coid = new SnmpOID(pvcMgmt.dot1dBasePortIfIndexOid);
			int subTreeIndex = 0;

			boolean firstQuery = true;
			SnmpOID[] oids = new SnmpOID[] {coid};
			Properties twoProperties = new Properties();
			twoProperties.setProperty("MaxRepetitions", String.valueOf(1));
			Properties attemptProperties = new Properties();
			attemptProperties.setProperty("AttemptComplete", "true");
			attemptProperties.setProperty("VarBindCount", "10");

			do {
				if (firstQuery) {
					firstQuery = false;
					results = (SnmpVarBind[][])pvcMgmt.snmpUtil.queryValues(
						oids, twoProperties, SNMPUtil.QUERY_TYPE_BULK);
				}
				else {
					results = (SnmpVarBind[][])pvcMgmt.snmpUtil.queryValues(
						(SnmpOID[])null, null, SNMPUtil.QUERY_TYPE_BULK);
				}

				if (results == null) {
					logger.fatal(pvcMgmt.snmpUtil.getLastErrorString());
					pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());

					return false;
				}

				int length = results[0].length;

				if (length < 1) {
					logger.debug("length < MaxOidsCount");
					walkDone = true;
				}

				for (int j = 0; j < length; j++) {
					if (!SnmpTarget.isInSubTree(coid, results[0][j].getObjectID())) {
						subTreeIndex = j;
						walkDone = true;

						break;
					}

					pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue() +
						pvcMgmt.progressStep);

					int[] subId = results[0][j].getObjectID().toIntArray();
					eoaIfIndex = ((SnmpInt)(results[0][j].getVariable())).intValue();
					int bridgePortIndex = subId[subId.length - 1];

					// bridge ports above 384 are not PVC bridge ports
					if (bridgePortIndex > 384) {
						return true;
					}

					pvcMgmt.bridgeIndexs[bridgePortIndex - 1] =
						'1';
					int aal5IfIndex = pvcMgmt.eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(pvcMgmt.
						neType)];

					logger.debug("bridgeIndex:" + bridgePortIndex + "; aal5IfIndex:" + aal5IfIndex);
					pvcMgmt.aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.
						neType)] = bridgePortIndex;
				}

				if (walkDone) {
					return true;
				}
			}
			while (!walkDone);

			return true;
		}

		/**
		 * Returns {admin status, encapsulation}, with -1 for a value that did not come back. A
		 * failed request clears go_on.
		 */
		private int[] getAdminStatusAndEncapsType(int neType, int linePortIndex,
			int vpi, int vci) {
			int[] os = new int[] {-1, -1};

			String[] oids = new String[2];

			oids[0] = pvcMgmt.ifAdminStatusOid +
				(AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, neType));
			oids[1] = pvcMgmt.atmVccAal5EncapsTypeOid +
				(AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, neType)) + "." +
				vpi + "." + vci;

			Object temp = pvcMgmt.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

			if (temp == null || temp instanceof SnmpNull) {
				go_on = false;
			}
			else {
				SnmpVar[] values = (SnmpVar[])temp;

				if (values[0] != null) {
					os[0] = ((SnmpInt)(values[0])).intValue();
				}

				if (values[1] != null) {
					os[1] = ((SnmpInt)(values[1])).intValue();
				}

				temp = null;
				values = null;
			}

			return os;
		}

		/**
		 * Stores the three index maps in amaIndexEntry. It then gives each walked PVC its EoA and
		 * bridge index from the lookup tables and reads its admin status and encapsulation, one
		 * request per PVC.
		 */
		private boolean getAdminStatusAndEncapsType() {
			if (pvcMgmt.amaIndexEntry == null) {
				pvcMgmt.amaIndexEntry = new AMAIndexEntry(pvcMgmt.neType);
			}

			pvcMgmt.amaIndexEntry.setNeType(pvcMgmt.neType);
			pvcMgmt.amaIndexEntry.setNeName(pvcMgmt.currentManagedObject);
			pvcMgmt.amaIndexEntry.setAal5AllIndex(String.valueOf(pvcMgmt.aal5IfIndexs));
			pvcMgmt.amaIndexEntry.setEoaAllIndex(String.valueOf(pvcMgmt.eoaIfIndexs));
			pvcMgmt.amaIndexEntry.setBridgeAllIndex(String.valueOf(pvcMgmt.bridgeIndexs));

			AMAPVC temp;
			int[] adminStatusAndEncaps;

			for (Iterator pvcItor = pvcMgmt.createdPVCs.iterator(); pvcItor.hasNext(); ) {
				temp = (AMAPVC)pvcItor.next();

				temp.setBridgeIndex(pvcMgmt.aal5ToBridge[temp.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);
				temp.setEoaIfIndex(pvcMgmt.aal5ToEoa[temp.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);

				adminStatusAndEncaps = getAdminStatusAndEncapsType(pvcMgmt.neType, temp.getPortIndex(),
						temp.getVpi(), temp.getVci());

				pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue() +
					pvcMgmt.progressStep);

				if (!go_on) {
					pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.
						getMaximum());

					return false;
				}

				// The stored status is the raw admin status; getCurStatus later turns it into the
				// status code shown in the table.
				temp.setStatus(adminStatusAndEncaps[0]);
				temp.setEncapType(adminStatusAndEncaps[1]);
				logger.debug("PVC: " + temp);
			}

			return true;
		}

		/**
		 * Status code for a row: 0 when the stored status is 1, else 1, plus 4, 8 and 2 for each
		 * of the EoA, AAL5 and bridge indexes that is 0. Status 2 with no bridge index gives 1 + 2
		 * = 3.
		 */
		private int getCurStatus(AMAPVC pvc) {
			int tempStatus = 0;
			tempStatus = (pvc.getStatus() == 1) ? 0 : 1;

			if (pvc.getEoaIfIndex() == 0) {
				tempStatus += 4;
			}

			if (pvc.getAal5IfIndex() == 0) {
				tempStatus += 8;
			}

			if (pvc.getBridgeIndex() == 0) {
				tempStatus += 2;
			}

			return tempStatus;
		}

		/**
		 * Deletes every stored AMAPVC and AMAIndexEntry of this device. Errors are printed and
		 * logged, and sync2DataBase carries on.
		 */
		private void clearDatabase() {
			try {
				Properties pro = new Properties();
				pro.setProperty("neName", pvcMgmt.currentManagedObject);
				pro.setProperty("neType", String.valueOf(pvcMgmt.neType));

				Vector result = pvcMgmt.userStorageAPI.getObjects("AMAPVC",
						pro);

				if ((result != null) && (!result.isEmpty())) {
					Enumeration resultItor = result.elements();
					AMAPVC temp = null;

					while (resultItor.hasMoreElements()) {
						temp = (AMAPVC)resultItor.nextElement();
						pvcMgmt.userStorageAPI.deleteObject(temp, temp.getKey());
					}
				}

				result = pvcMgmt.userStorageAPI.getObjects("AMAIndexEntry",
						pro);

				if ((result != null) && (!result.isEmpty())) {
					Enumeration resultItor = result.elements();
					AMAIndexEntry temp = null;

					while (resultItor.hasMoreElements()) {
						temp = (AMAIndexEntry)resultItor.nextElement();

						pvcMgmt.userStorageAPI.deleteObject(temp, temp.getKey());
					}
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				logger.fatal(ex);
			}
		}

		/**
		 * Replaces the stored copy with the table. It clears the device's records and starts a new
		 * AMAIndexEntry with '0' maps of 192 characters. It then stores one AMAPVC per row with
		 * its status mapped by getIntfStatus, marks each row's three indexes used, and stores the
		 * index entry last.
		 */
		private synchronized void sync2DataBase() {
			clearDatabase();

			try {
				char[] aal5IfIndexs = new char[192];
				char[] eoaIfIndexs = new char[192];
				char[] bridgeIndexs = new char[192];
				Arrays.fill(aal5IfIndexs, '0');
				Arrays.fill(eoaIfIndexs, '0');
				Arrays.fill(bridgeIndexs, '0');

				pvcMgmt.amaIndexEntry = null;
				pvcMgmt.amaIndexEntry = new AMAIndexEntry(
					pvcMgmt.neType,
					pvcMgmt.currentManagedObject,
					String.valueOf(aal5IfIndexs),
					String.valueOf(eoaIfIndexs),
					String.valueOf(bridgeIndexs));

				String dbKey;

				int currentAal5IfIndex;

				int rowCount = pvcMgmt.tableModel.getRowCount();

				for (int i = 0; i < rowCount; i++) {
					currentAal5IfIndex = pvcMgmt.tableModel.getAal5IfIndex(i);

					AMAPVC pvc = new AMAPVC();
					pvc.setNeType(pvcMgmt.neType);
					pvc.setNeName(pvcMgmt.currentManagedObject);
					pvc.setPortIndex(getPortIndex(i));
					pvc.setVpi(getVpi(i));
					pvc.setVci(getVci(i));
					pvc.setAal5IfIndex(currentAal5IfIndex);
					pvc.setEncapType(getEncapsType(i));
					pvc.setEoaIfIndex(getEoaIfIndex(i));
					pvc.setBridgeIndex(getBridgeIndex(i));
					pvc.setStatus(getIntfStatus(i));

					dbKey = pvc.getKey();
					pvcMgmt.userStorageAPI.addObject(pvc, dbKey);

					pvcMgmt.amaIndexEntry.occupyIndexs(currentAal5IfIndex,
						getEoaIfIndex(i),
						getBridgeIndex(i));
				}

				pvcMgmt.userStorageAPI.addObject(pvcMgmt.amaIndexEntry,
					pvcMgmt.amaIndexEntry.getKey());
			}
			catch (Exception e) {
				e.printStackTrace();
				logger.fatal(e);
			}
		}

		/**
		 * Turns createdPVCs into rows in walk order; refreshAll sorts them afterwards.
		 */
		private void show() {
			setRowCount(0);

			Iterator pvcItor = pvcMgmt.createdPVCs.iterator();
			Vector rowData = null;
			AMAPVC temp = null;

			while (pvcItor.hasNext()) {
				rowData = new Vector();
				temp = (AMAPVC)pvcItor.next();

				rowData.addElement(new Port(temp.getPortIndex()));
				rowData.addElement(new Integer(temp.getVpi()));
				rowData.addElement(new Integer(temp.getVci()));
				rowData.addElement(new EncapsType(temp.getEncapType()));
				rowData.addElement(new Status(pvcMgmt.tableModel.getCurStatus(temp)));
				rowData.addElement(new Integer(temp.getAal5IfIndex()));
				rowData.addElement(new Integer(temp.getEoaIfIndex()));
				rowData.addElement(new Integer(temp.getBridgeIndex()));

				addRow(rowData);
			}

			pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());
		}
	}

	/**
	 * Accepts only a non-empty integer in 1..65535, the same range that FocusLost and
	 * verifyPVCInput use for VCI.
	 */
	private static class VciInputVerifier
		extends InputVerifier {
		private final PvcMgmt pvcMgmt;

		private VciInputVerifier(PvcMgmt pvcMgmt) {
			this.pvcMgmt = pvcMgmt;
		}

		public boolean verify(JComponent input) {
			String data = ((JTextField)input).getText();
			int vciIndex = -1;

			if ((data == null) || (data.length() == 0))
				return false;

			try {
				vciIndex = Integer.parseInt(data);
			}
			catch (NumberFormatException nif) {
				return false;
			}

			if (vciIndex < 1 || vciIndex > 65535) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Accepts only a non-empty integer in 0..255, the VPI range used by FocusLost and
	 * verifyPVCInput.
	 */
	private static class VpiInputVerifier
		extends InputVerifier {
		private final PvcMgmt pvcMgmt;

		private VpiInputVerifier(PvcMgmt pvcMgmt) {
			this.pvcMgmt = pvcMgmt;
		}

		public boolean verify(JComponent input) {
			String data = ((JTextField)input).getText();
			int vpiIndex = -1;

			if ((data == null) || (data.length() == 0))
				return false;

			try {
				vpiIndex = Integer.parseInt(data);
			}
			catch (NumberFormatException nif) {
				return false;
			}

			if (vpiIndex < 0 || vpiIndex > 255) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Rebuilds the dialog's PVC table and count choices when another port is selected; deselection
	 * events are ignored.
	 */
	void confPanelPortCmb_itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			initConfPanel(confPanelPortCmb.getSelectedIndex() + 1);
		}
	}

	/**
	 * The key filters of all four VPI/VCI fields go through Consume.
	 */
	public void confPanelVpiFld_keyTyped(KeyEvent keyevent) {
		Consume(keyevent);
		}

	public void confPanelVciFld_keyTyped(KeyEvent keyevent) {
		Consume(keyevent);
		}

	public void confPanelVciFld_focusLost(FocusEvent event) {
		FocusLost(confPanelVciFld, 1, 65535);
	}

	public void batchPanelVpiFld_focusLost(FocusEvent event) {
		FocusLost(batchPanelVpiFld, 0, 255);
	}

	public void batchPanelVpiFld_keyTyped(KeyEvent keyevent) {
		Consume(keyevent);
	}

	public void batchPanelVciFld_focusLost(FocusEvent event) {
		FocusLost(batchPanelVciFld, 1, 65535);
	}

	public void batchPanelVciFld_keyTyped(KeyEvent keyevent) {
		Consume(keyevent);
	}
}

