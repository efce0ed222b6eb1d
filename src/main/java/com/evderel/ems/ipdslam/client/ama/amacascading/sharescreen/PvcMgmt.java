/*
 * A Swing panel that lists the ATM PVCs of up to 48 DSL line ports on one managed device, lets the
 * user add PVCs singly or in batches and delete selected ones, and keeps a copy of the list in
 * user storage. The nested table model fills the table in one of two ways. A full refresh walks
 * the device over SNMP and joins AAL5, EoA and bridge indexes into rows. A partial refresh
 * re-reads only the ports touched by the last configuration. Both run on the model's own thread. A
 * configuration run goes through beginConfig, planning in processConfPort or the delete checks,
 * configNextPort for each port's write, setResult for each outcome, and finally
 * refreshAfterConfig. Rows stay sorted by port and then AAL5 ifIndex, and portTable records which
 * of each port's eight slots hold an AAL5 ifIndex; the binary searches and the slot logic depend
 * on both.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.EncapsType;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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

public final class PvcMgmt extends JPanel implements CustomInterface, 
	ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener
{
	private static final Logger logger = AskeyLogger.getLogger(PvcMgmt.class.getName());
	
    /**
     * Applet whose parameters getParameter reads when po lacks a key; null when the panel is built
     * by the no-argument constructor, in which case Utility.getParameter is asked instead.
     */
    private Applet applet = null;
    private UserStorageAPI userStorageAPI = null;
    /**
     * Set by start and cleared by stop; each returns early when the flag already has the wanted
     * value.
     */
    private boolean runningFlag = false;
    /**
     * Recreated on every commit call and kept until the next one.
     */
    private CommitDialog commitDialog=null;
    private boolean registered=false;
    
    /**
     * Number of line ports. It fills the three port combo boxes with Port 1 to Port 48 and sizes
     * the first dimension of portTable, so combo index i maps to port i+1.
     */
    public final int TOTAL_ADSL = 48;

    public static final int LINK_UP = 1;
    public static final int LINK_DOWN = 2;
    public static final int LINK_TEST = 3;

	private static final String storageTableName="AMAPVC";
	/**
	 * Column prefixes that getRowFromDevice completes with an AAL5 ifIndex. The two answers are
	 * read as VPI and VCI, and a first answer that is not an integer means the PVC is gone.
	 */
	private static final String[] OIDS_VPIVCI = { 
		".1.3.6.1.4.1.3646.1300.8.1.1.5.1.2.",
		".1.3.6.1.4.1.3646.1300.8.1.1.5.1.3." 
	};
	
	/**
	 * Prefixes that queryStatus uses in this order: the first is completed with the DSL ifIndex,
	 * the second and third with atmIfIndex.vpi.vci, the fourth with the EoA ifIndex and the fifth
	 * with the bridge index.
	 */
	private static final String[] OIDS_STATUS = { 
		".1.3.6.1.2.1.2.2.1.7.", 
		".1.3.6.1.2.1.37.1.7.1.11.", 
		".1.3.6.1.2.1.37.1.7.1.13.", 
		".1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.", 
		".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." 
	};
	
	/**
	 * Column order of both tables. The model's getters read by position (0 port, 1 VPI, 2 VCI, 3
	 * encapsulation, 4 status, 5 AAL5, 6 EoA, 7 bridge), so changing this order breaks every
	 * getter. Columns 5 to 7 are hidden outside debug mode.
	 */
	private static final String[] columnNames =
		{ "Port", "VPI", "VCI", "Encapsulation Type", "Status", "AAL5IfIndex", "EoaIfIndex", "BridgeIndex"};
	
	/**
	 * Walk root for the AAL5 query. In each binding the last three OID parts are the ATM ifIndex,
	 * VPI and VCI, and the value is the AAL5 ifIndex.
	 */
	private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
	/**
	 * Walk root for the EoA query. The last OID part is the EoA ifIndex, and the unsigned value is
	 * the AAL5 ifIndex beneath it.
	 */
	private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
	/**
	 * Walk root for the bridge query. The last OID part is the bridge index, and the value is the
	 * EoA ifIndex it maps to.
	 */
	private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";
	/**
	 * Completed with a DSL ifIndex to read a port's admin state; the answer is compared with 1 for
	 * up.
	 */
	private String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7.";
	/**
	 * Completed with atmIfIndex.vpi.vci to read the encapsulation type of one PVC.
	 */
	private String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";
	
	/**
	 * EoA ifIndex for each AAL5 ifIndex, stored at offset aal5IfIndex minus
	 * getMinAal5IfIndex(neType). getEOAIfIndex writes it and getAdminStatusAndEncapsType copies it
	 * into each PVC; zero means no mapping was seen.
	 */
	private int[] aal5ToEoa= null;
	/**
	 * Bridge index per AAL5 offset. getBridgeIndex writes it by going through eoaToAal5; it stays
	 * zero when the walk reported no bridge port for that PVC.
	 */
	private int[] aal5ToBridge=null;
	/**
	 * Reverse of aal5ToEoa, indexed by EoA ifIndex minus getMinEoaIfIndex(neType). The bridge walk
	 * only sees EoA ifIndexes and uses this to find the AAL5 ifIndex.
	 */
	private int[] eoaToAal5=null;
	/**
	 * Occupancy flags, one char per index offset: '1' for used, '0' for free. The bridge array is
	 * indexed by bridge index minus 1. getAdminStatusAndEncapsType turns all three arrays into
	 * strings for amaIndexEntry.
	 */
	private char[] aal5IfIndexs=null;
	private char[] eoaIfIndexs=null;
	private char[] bridgeIndexs=null;

	/**
	 * PVCs built by the AAL5 walk in walk order. The later walks complete them, and show turns
	 * them into rows.
	 */
	private Vector createdPVCs=null;

	/**
	 * PVCs picked for deletion. Rebuilt by each delete and searched by getFailedPVC during the
	 * partial refresh that follows.
	 */
	private Vector pvcsNeed2Delete=null;
	/**
	 * PVCs planned by processConfPort. Cleared by beginConfig and endConfig; within one batch run
	 * it accumulates across ports.
	 */
	private Vector pvcsNeed2Add=new Vector();
	private Vector pvcSuccessAdded=null;
	private Vector pvcSuccessDelete=null;
	private Vector pvcFailed=null;
	/**
	 * Index occupancy record for this device. refresh loads it from storage, sync2DataBase
	 * rebuilds it, and processConfPort takes the lowest free AAL5, EoA and bridge indexes from it.
	 */
	private AMAIndexEntry amaIndexEntry=null;
	/**
	 * Encapsulation type chosen in the dialog for the current add run; processConfPort stamps it
	 * on every planned PVC.
	 */
	private int encapsType=-1;
	
	/**
	 * Values of configAction. refreshPartial, setResult and getFailedPVC read them to tell whether
	 * the running configuration adds or deletes.
	 */
	private final int ADD=1;
	private final int DELETE=2;

	public static final String CONFIGURE_TASK_NAME= "PVCConfiguration";
	public static final String CFG_FRAME_TITLE= "PVC Configuration";
	public static final String CONFIGURE_RESULT_TITLE= "PVC Configuration Result";
	public static final String VPI_INPUT_ERROR= "Error:VPI Input Error (0...255)";
	public static final String VCI_INPUT_ERROR= "Error:VCI Inpur Error (1...65535)";

	/**
	 * configAction holds OtherConfig until the first add or delete sets it.
	 */
	private final int OtherConfig=0;
	private int configAction=OtherConfig;
	
	/**
	 * Device type passed to every AMAIndexUtil mapping; customInit replaces it with the
	 * DEVICE_TYPE parameter.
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
	
	/**
	 * Parameter source that getParameter consults first; customInit hands it to both SNMP helpers.
	 */
	private ParameterObject po=null;
    /**
     * Model of the main table. It is created in setupDefaultValue, so jbInit must have run before
     * anything touches it.
     */
    private VpiVciTableModel tableModel=null;
    /**
     * Used for the walks, the admin status queries and the configuration writes. This panel is
     * registered as its ConfigResultListener, so the outcome of each setValues call reaches
     * setResult.
     */
    private SNMPUtil snmpUtil = null;
    /**
     * Second SNMP helper, used only by queryStatus; customInit gives it the same po as snmpUtil.
     */
    private SNMPUtil snmpUtil1 = null;
    /**
     * Modal dialog for single or batch add; it is recreated each time one of the two panels is
     * shown.
     */
    private JDialog configDlg = null;
    /**
     * Result dialog hosting resultPanel, where each configuration run writes its progress and
     * summary.
     */
    private JDialog actionDlg = null;
    private boolean confPanelVpiIsSelectAll=true;
    private boolean confPanelVciIsSelectAll=false;
    private boolean batchPanelVpiIsSelectAll=true;
    private boolean batchPanelVciIsSelectAll=false;
    AMADslamCard dslamCard;
    /**
     * For one configuration run, maps a port number to the Vector that configNextPort hands to the
     * model's refreshList. The Vector holds new AAL5 ifIndexes on add and table row numbers on
     * delete.
     */
    private Hashtable portRefreshList=new Hashtable();
    /**
     * Maps a port number to the attribute list that configNextPort writes for that port.
     */
    private Hashtable portMapCfgOidsList=new Hashtable();
    /**
     * Ports to configure, in the order configNextPort walks them using currentConfIndex.
     */
    private Vector configPorts=new Vector();
    /**
     * Position in configPorts of the port whose result setResult expects next.
     */
    private int currentConfIndex;
    /**
     * Timeouts allowed per run; with a value of 1 the first timeout ends the run.
     */
    private static final int TIMEOUTCOUNT = 1;
    /**
     * Reset at the start and end of each run. A non-zero failcount makes refreshPartial write the
     * Fail summary instead of Success.
     */
    private int timeoutcount=0;
    private int failcount=0;
    FlowLayout flowLayout3 = new FlowLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    Border border1;
    /**
     * Name from the ManagedObjectName parameter. It is stored on each AMAPVC and used as the
     * device filter in storage queries.
     */
    private String currentManagedObject;
    private ConfigResultPanel resultPanel;
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Bridge indexes found in stored VLANs. isInVlan builds it lazily, and beginConfig drops it so
     * each run reloads it.
     */
    private HashSet bridgeInVLAN;
    /**
     * Maximum of the progress bar. The walks add progressStep per item, and getAAL5IfIndex moves
     * the bar to 384 and recomputes the step once the PVC count is known.
     */
    private int BAR_MAX_VALUE=240*8;
    JProgressBar statusProgressBar = new JProgressBar(1,BAR_MAX_VALUE);
	/**
	 * Progress added per walked item: 1 until the AAL5 walk ends, then 384 divided by the number
	 * of PVCs found, or 384 if none were found.
	 */
	private int progressStep=1;
    JLabel batchPanelEncapLbl = new JLabel();
    JComboBox batchPanelEncapCmb = new JComboBox();
	
    /**
     * Only toggles runningFlag. It does not touch the model's refresh thread; destroy and
     * customInit stop that thread.
     */
    public void stop()
    {
        if (!runningFlag)
            return;
        runningFlag = false;
    }

    public void start()
    {
        if (runningFlag)
            return;
        runningFlag = true;
    }

    /**
     * Builds the panel without an applet, so getParameter falls back to Utility.getParameter. A
     * construction error is printed and swallowed, leaving a partly built panel.
     */
    public PvcMgmt()
    {       
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as the no-argument constructor, but keeps the applet for parameter lookup.
     */
    public PvcMgmt(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds and wires every widget. setupDefaultValue runs early because it creates snmpUtil,
     * snmpUtil1 and tableModel. userStorageAPI is fetched last, so nothing in here may use
     * storage.
     */
    public void jbInit()
    {
        // Keeps a ParameterObject set before jbInit; otherwise an empty one is made so
        // getParameter and customInit have one to use.
        if (po == null)
        {
            po = new ParameterObject();
        }
        
        border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,
			Color.white,new Color(103,101,98),new Color(148,145,140));
        
        setLayout(borderLayout2);
        setupDefaultValue();
        
        JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        addBtn.setFont(new Font("SansSerif", 0, 12));
        addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        addBtn.setText("Add");
        // Each button gets a key adapter as well as an action adapter, so Enter on a focused
        // button reaches the same handler through the matching keyPressed method.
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
        // Delete stays disabled until valueChanged sees a selected row or a refresh or customInit
        // enables it.
        delBtn.setEnabled(false);
        
        commitBtn.setFont(new Font("SansSerif", 0, 12));
        commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new AMAPVCCfgScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new AMAPVCCfgScreen_commitBtn_actionAdapter(this));
        
        addPanel.setMinimumSize(new Dimension(400, 300));
        addPanel.setPreferredSize(new Dimension(400, 300));
        
        confPanelPortCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelPortCmb.addItemListener(new AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(this));
        
        confPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVpiFld.addKeyListener(new PvcMgmt_confPanelVpiFld_keyAdapter(this));
        // Leaving the field clamps its number into range through FocusLost; the VCI and batch
        // fields below do the same with their own limits.
        confPanelVpiFld.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                confPanelVpiFld_focusLost(e);
            }
        });
        confPanelVpiFld.setFont(new Font("SansSerif", 0, 12));
        confPanelVpiFld.setToolTipText("0..255");
        
        confPanelPortLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelPortLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelPortLbl.setForeground(new Color(0, 0, 0));
        confPanelPortLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelPortLbl.setText("Port: ");
        confPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVpiLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelVpiLbl.setForeground(new Color(0, 0, 0));
        confPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVpiLbl.setText("VPI: ");
        confPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVciFld.addKeyListener(new PvcMgmt_confPanelVciFld_keyAdapter(this));
        confPanelVciFld.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                confPanelVciFld_focusLost(e);
            }
        });
        confPanelVciFld.setFont(new Font("SansSerif", 0, 12));
        confPanelVciFld.setToolTipText("1..65535");
        confPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVciLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelVciLbl.setForeground(new Color(0, 0, 0));
        confPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVciLbl.setText("VCI: ");
        confPanelEncapLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelEncapLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelEncapLbl.setForeground(new Color(0, 0, 0));
        confPanelEncapLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelEncapLbl.setText("Encap Type: : ");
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
        confPanelBatchBtn.setText(">>>");
        confPanelBatchBtn.addKeyListener(new AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(this));
        confPanelBatchBtn.addActionListener(new AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(this));
        multiAddPanel.setMaximumSize(new Dimension(335, 220));
        multiAddPanel.setPreferredSize(new Dimension(335, 220));
        batchPanelFromLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelFromLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelFromLbl.setForeground(new Color(0, 0, 0));
        batchPanelFromLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelFromLbl.setText("Port    From:");
        batchPanelFromCmb.setFont(new Font("SansSerif", 0, 12));
        batchPanelEncapCmb.setFont(new Font("SansSerif", 0, 12));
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
        batchPanelVpiFld.addKeyListener(new PvcMgmt_batchPanelVpiFld_keyAdapter(this));
        batchPanelVpiFld.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                batchPanelVpiFld_focusLost(e);
            }
        });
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
        batchPanelVciFld.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                batchPanelVciFld_focusLost(e);
            }
        });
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
        batchPanelReturnBtn.setText("<<<");
        batchPanelReturnBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(this));
        batchPanelReturnBtn.addActionListener(new AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(this));
        JPanel1.setLayout(borderLayout1);
        batchPanelPvcLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelPvcLbl.setText("PVC Number:");
        batchPanelPvcCmb.setFont(new Font("SansSerif", 0, 12));
        jPanel1.setLayout(borderLayout3);
        confPanelPvcLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelPvcLbl.setText("PVC Number:");
        confPanelVpiCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelVciCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelEncapCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelPvcCmb.setFont(new Font("SansSerif", 0, 12));
        this.setFont(new Font("SansSerif", 0, 12));
        JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
        batchPanelEncapLbl.setText("Encap Type: ");
        
        JPanel2.add(refreshBtn, null);
        JPanel2.add(addBtn, null);
        JPanel2.add(delBtn, null);
        JPanel2.add(commitBtn, null);
        this.add(JPanel1, BorderLayout.CENTER);

        this.add(JPanel2, BorderLayout.SOUTH);
        addPanel.setLayout(borderLayout5);
        JPanel4.setLayout(gridBagLayout1);
        JPanel4.add(confPanelPortLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 8, 0, 0), 0, 14));
        JPanel4.add(confPanelVpiLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 8, 0, 0), 0, 13));
        JPanel4.add(confPanelPortCmb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 3));
        addPanel.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(confPanelPvcTable, null);
        // The port's existing PVCs are shown read-only in the add dialog.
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
        JPanel6.add(batchPanelToLbl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 18, 6, 0), 18, 6));
        batchPanelToCmb.setBounds(new Rectangle(233, 1, 86, 30));
        batchPanelVpiCmb.setBounds(new Rectangle(202, 85, 117, 30));
        batchPanelVciCmb.setBounds(new Rectangle(202, 127, 117, 30));
        JPanel6.add(batchPanelVpiLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 11, 0, 25), 36, 12));
        JPanel6.add(batchPanelVciLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 11, 5, 25), 35, 12));
        JPanel6.add(batchPanelPvcLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 11, 0, 0), 10, 12));
        JPanel6.add(batchPanelVciFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 0, 5, 0), 80, 6));
        JPanel6.add(batchPanelVpiFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 0, 0, 0), 80, 6));
        JPanel6.add(batchPanelVpiCmb, new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 18, 0, 13), 88, 6));
        JPanel6.add(batchPanelPvcCmb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 0, 0, 0), 57, 6));
        JPanel6.add(batchPanelVciCmb, new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 18, 5, 13), 88, 6));
        JPanel6.add(batchPanelFromLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 11, 0, 0), 21, 12));
        JPanel6.add(batchPanelFromCmb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 57, 6));
        JPanel6.add(batchPanelToCmb, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 13), 57, 6));
        multiAddPanel.add(JPanel7, BorderLayout.SOUTH);
        JPanel7.add(batchPanelOkBtn, null);
        JPanel7.add(batchPanelCancelBtn, null);
        JPanel7.add(batchPanelReturnBtn, null);
        JPanel4.add(confPanelVpiCmb, new GridBagConstraints(2, 1, 2, 1, 1.0, 0.0
 				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 0, 20), 0, 3));
        JPanel4.add(confPanelVciCmb, new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 0, 20), 0, 3));
        JPanel4.add(confPanelVpiFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 7));
        JPanel4.add(confPanelVciFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 7));
        JPanel4.add(confPanelVciLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 8, 5, 0), 0, 13));
        JPanel4.add(confPanelEncapLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 8, 5, 0), 0, 13));
        JPanel4.add(confPanelPvcLbl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 16, 0, 3), 0, 13));
        
        JPanel7.setLayout(flowLayout3);
        
        JFrame f = new JFrame(CFG_FRAME_TITLE);
        f.setIconImage(UIUtil.getFrameIcon());
        
        // Created here for the frame that holds this panel. The add handlers replace it with a
        // fresh dialog each time it is opened.
        configDlg = new JDialog(UIUtil.getFrame(this),"",true);
        configDlg.setModal(true);
        configDlg.getContentPane().setLayout(borderLayout4);
        configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
        
        // The JDialog(Frame) constructor makes a non-modal dialog, so showing it from beginConfig
        // returns at once and the run carries on.
        actionDlg = new JDialog(UIUtil.getFrame(this));
        
        actionDlg.getContentPane().setLayout(borderLayout6);
        resultPanel=new ConfigResultPanel();
        actionDlg.getContentPane().add(resultPanel,BorderLayout.CENTER);
        JPanel1.add(statusProgressBar, java.awt.BorderLayout.SOUTH);
        JPanel1.add(JScrollPane1, BorderLayout.CENTER);
        JScrollPane1.getViewport().add(JTable1, null);
        JPanel4.add(confPanelPvcCmb, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 20), 0, 3));
        JPanel4.add(confPanelEncapCmb, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 7));
        JPanel6.add(batchPanelEncapCmb, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 0, 0, 13), 57, 6));
        JPanel6.add(batchPanelEncapLbl, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 18, 0, 0), 18, 12));
		
		actionDlg.pack();
		UIUtil.centerWindow(actionDlg);
		
        // Registers this panel with po. The storage API is taken only after every widget exists.
        initializeParameters();
        userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    }

	/**
	 * Looks a key up in po first, then in the applet or, without one, in Utility.getParameter.
	 * Only when that lookup also returns null does it fall back to built-in defaults for a fixed
	 * set of keys; any other key returns null. A value found in po is cast to String.
	 */
	public String getParameter(String paramKey)
	{
		if (po!=null && po.getParameter(paramKey)!=null) {
			return (String)po.getParameter(paramKey);
		}
		String paramValue=null;
		if (applet != null)
			paramValue=applet.getParameter(paramKey);
		else
			paramValue=(String )Utility.getParameter(paramKey);
		if (paramValue==null)
		{
			if(paramKey.equals("MS_HOST"))
				paramValue = "localhost";
			if(paramKey.equals("WriteCommunity"))
				paramValue = "<community>";
			if(paramKey.equals("ManagedObjectName"))
				paramValue = "sample-ne";
			if(paramKey.equals("ReadCommunity"))
				paramValue="<community>";
			if(paramKey.equals("URLPREFIX"))
				paramValue="./projects/MiniDslamChassis/xml";
			if(paramKey.equals("CLIENT_CLASS_NAME"))
				paramValue="com.adventnet.management.transport.TcpClientTransportImpl";
			if(paramKey.equals("CLIENT_SERVER"))
				paramValue="TCP";
			if(paramKey.equals("MS_MODE"))
				paramValue="3";
			if(paramKey.equals("HOST"))
				paramValue="localhost";
			if(paramKey.equals("PORT"))
				paramValue="161";
			if(paramKey.equals("MS_PORT"))
				paramValue="9001"; 
			if(paramKey.equals("DEVICE_TYPE"))
				paramValue=String.valueOf(5);
		}
		return paramValue;
	}
	
	/**
	 * Both overloads write to standard output; nothing is shown to the user.
	 */
	private void showStatus(String msg)
	{
		System.out.println("Internal Error :"+msg);
	}
	
	private void showStatus(String msg,Exception e)
	{
		System.out.println("Internal Error :"+msg);
		e.printStackTrace();
	}
	
	/**
	 * Registers this panel for parameter changes on the current po, if there is one.
	 */
	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	/**
	 * Empty: parameter changes take effect only through customInit.
	 */
	public void parameterChanged(ParameterObject p) {
	}

	/**
	 * Stops any running refresh thread and unregisters from po. tableModel must exist, so jbInit
	 * must have run.
	 */
	public void destroy() {
		tableModel.stop();
		if (po!= null)
			po.removeParameterChangeListener(this);
	}

	/**
	 * Replaces po and registers with it. The SNMP helpers pick up the new object only at the next
	 * customInit.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	/**
	 * Copies the properties into the current po; ignored while po is null.
	 */
	public void setProperties(Properties prop) {
		if (po != null)
			po.setParameters(prop);
	}

	/**
	 * Enables Delete as soon as a row is selected; clearing the selection does not disable it
	 * again.
	 */
	public void valueChanged(ListSelectionEvent e) {

		if((JTable1.getSelectedRow() >= 0) ){
			delBtn.setEnabled(true);
		}

	}

	/**
	 * Re-initialises the panel for the current device. It stops any running refresh first, reads
	 * the name, host and DEVICE_TYPE through getParameter, forces SNMP version 1 on both helpers,
	 * empties the table and reloads it through refresh. DEVICE_TYPE must parse as an integer, or
	 * parseInt throws.
	 */
	public void customInit(Applet a)
	{
		// stop any running table refresh
		tableModel.stop();
		
		currentManagedObject = getParameter("ManagedObjectName");
		actionDlg.setTitle("Configuring "
							+getParameter("HOST"));
		// Set before the helpers receive po, so both of them see version 1.
		po.setParameter("SNMPVERSION", "1");
		snmpUtil.setParameterObject(po);
		snmpUtil1.setParameterObject(po);
		tableModel.setRowCount(0);
		
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(true);
		delBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		// neType has to be set before refresh, because tableModel.init creates amaIndexEntry with
		// it when none exists yet.
		neType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
		JTable1.revalidate();
		refresh();
	}

	/**
	 * Fills the combo boxes, couples the VPI/VCI step modes to the PVC count, creates both SNMP
	 * helpers and the table model, and hides the index columns outside debug mode. Item order
	 * matters: index 0 is No Change, 1 is Increase and 2 is Decrease, and createPvcArray reads
	 * these indexes as mode numbers.
	 */
	public void setupDefaultValue()
	{
		int n = TOTAL_ADSL;
		for(int i=1;i<=n;i++)
		{
			String port = "Port "+i;
			confPanelPortCmb.addItem(port);
			batchPanelFromCmb.addItem(port);
			batchPanelToCmb.addItem(port);
		}
		// Encapsulation choices are the EncapsType codes 7 and 1, in this order, so code 7 is the
		// default.
		batchPanelEncapCmb.addItem(new EncapsType(7));
		batchPanelEncapCmb.addItem(new EncapsType(1));
		// Batch PVC counts run from 1 to 8, one for each slot of a port.
		for(int i=1;i<=8;i++)batchPanelPvcCmb.addItem(new Integer(i));
		
		// This listener and the next keep From at or before To: moving either past the other drags
		// the other along. For example, choosing From = Port 10 while To is Port 5 moves To to
		// Port 10.
		batchPanelFromCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(batchPanelToCmb.getSelectedIndex() < batchPanelFromCmb.getSelectedIndex())
					batchPanelToCmb.setSelectedIndex(batchPanelFromCmb.getSelectedIndex());
			}
		});
		
		batchPanelToCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(batchPanelToCmb.getSelectedIndex() < batchPanelFromCmb.getSelectedIndex())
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
		
		// For a count above 1, exactly one of VPI and VCI should step. Choosing a step on VPI
		// resets VCI to No Change, and setting VPI to No Change while VCI is also No Change makes
		// VCI Increase. For a count of 1, both fields go back to No Change. The VCI and count
		// listeners below apply the same rule.
		batchPanelVpiCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{				
				Object obj = batchPanelPvcCmb.getSelectedItem();
				String str_vci = (String)batchPanelVciCmb.getSelectedItem();
				String str_vpi = (String)batchPanelVpiCmb.getSelectedItem();
				int n = -1;
				if(obj != null)
				{
					n = ((Integer)obj).intValue();
					if(n > 1)
					{
						// Setting the other combo fires its own listener, but that listener finds
						// the rule already met and changes nothing more.
						if(str_vpi.equals("No Change")||str_vpi=="No Change")
						{
							if(str_vci.equals("No Change")||str_vci=="No Change")
								batchPanelVciCmb.setSelectedItem("Increase");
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
		
		batchPanelVciCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{				
				Object obj = batchPanelPvcCmb.getSelectedItem();
				String str_vci = (String)batchPanelVciCmb.getSelectedItem();
				String str_vpi = (String)batchPanelVpiCmb.getSelectedItem();
				
				int n = -1;
				if(obj != null)
				{
					n = ((Integer)obj).intValue();
					if(n > 1)
					{
						if(str_vci.equals("No Change")||str_vci=="No Change")
						{
							if(str_vpi.equals("No Change")||str_vpi=="No Change")
								batchPanelVpiCmb.setSelectedItem("Increase");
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
		
		confPanelVpiCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{				
				Object obj = confPanelPvcCmb.getSelectedItem();
				String str_vci = (String)confPanelVciCmb.getSelectedItem();
				String str_vpi = (String)confPanelVpiCmb.getSelectedItem();
				int n = -1;
				if(obj != null)
				{
					n = ((Integer)obj).intValue();
					if(n > 1)
					{
						if(str_vpi.equals("No Change")||str_vpi=="No Change")
						{
							if(str_vci.equals("No Change")||str_vci=="No Change")
								confPanelVciCmb.setSelectedItem("Increase");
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
		
		confPanelVciCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{				
				Object obj = confPanelPvcCmb.getSelectedItem();
				String str_vci = (String)confPanelVciCmb.getSelectedItem();
				String str_vpi = (String)confPanelVpiCmb.getSelectedItem();
				
				int n = -1;
				if(obj != null)
				{
					n = ((Integer)obj).intValue();
					if(n > 1)
					{
						if(str_vci.equals("No Change")||str_vci=="No Change")
						{
							if(str_vpi.equals("No Change")||str_vpi=="No Change")
								confPanelVpiCmb.setSelectedItem("Increase");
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
		
		// Changing the count re-applies the rule. With more than one PVC and neither field
		// stepping, VCI switches to Increase; with 0 or 1 PVC, both reset. The combo stays empty,
		// and this does nothing, until initConfPanel fills it.
		confPanelPvcCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{				
				Object obj = confPanelPvcCmb.getSelectedItem();
				int n = -1;
				if(obj != null)
				{
					n = ((Integer)obj).intValue();
					if(n > 1)
					{
						if(confPanelVpiCmb.getSelectedItem().equals("No Change")&&
					   	   confPanelVciCmb.getSelectedItem().equals("No Change"))
					   		confPanelVciCmb.setSelectedItem("Increase");
					}
					else
					{
						confPanelVpiCmb.setSelectedItem("No Change");
						confPanelVciCmb.setSelectedItem("No Change");
					}
				}
			}
		});
		
		batchPanelPvcCmb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{				
				Object obj = batchPanelPvcCmb.getSelectedItem();
				int n = -1;
				if(obj != null)
				{
					n = ((Integer)obj).intValue();
					if(n > 1)
					{
						if(batchPanelVpiCmb.getSelectedItem().equals("No Change")&&
					   	   batchPanelVciCmb.getSelectedItem().equals("No Change"))
					   		batchPanelVciCmb.setSelectedItem("Increase");
					}
					else
					{
						batchPanelVpiCmb.setSelectedItem("No Change");
						batchPanelVciCmb.setSelectedItem("No Change");
					}
				}
			}
		});
		
		confPanelEncapCmb.addItem(new EncapsType(7));
		confPanelEncapCmb.addItem(new EncapsType(1));
		
		// The default step mode is VCI Increase, which the listeners then adjust.
		batchPanelVciCmb.setSelectedIndex(1);
		confPanelVciCmb.setSelectedIndex(1);
		
        // Created here, before any parameters are known; customInit gives both helpers po later.
        // Only snmpUtil reports configuration results to this panel.
        snmpUtil = new SNMPUtil(applet);
        snmpUtil1 = new SNMPUtil(applet);
    	snmpUtil.setConfigResultListener(this);
		
		// The model must exist before the column loop below, which takes the column count from it.
		tableModel = new VpiVciTableModel(this);
		JTable1.setModel(tableModel);
		
		for(int i = 0;i < JTable1.getColumnCount();i ++)
		{
			JTable1.getColumnModel().getColumn(i).setCellRenderer
				(new MultiColorTableCellRenderer());
				// Columns 5 to 7 (the AAL5, EoA and bridge indexes) are squeezed to zero width
				// unless IPDSLAMConstants.debug is set; the model still carries them.
				if(i > 4&&!IPDSLAMConstants.debug)
					{
						JTable1.getColumnModel().getColumn(i).setMinWidth(0);
						JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
						JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
					}
		}
		
		JTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		ListSelectionModel lsm1=JTable1.getSelectionModel();
		// The table never takes focus; mouse selection still works and feeds valueChanged.
		JTable1.setFocusable(false);
		lsm1.addListSelectionListener(this);
		JScrollPane1.getViewport().add(JTable1, null);
		
	}

	/**
	 * Stand-alone launcher: builds the panel, hands it to SNMPUtil.initForTest and shows it in a
	 * frame that exits on close.
	 */
	public static void main(String args[])
	{
		PvcMgmt s=new PvcMgmt();
		SNMPUtil.initForTest(s);
		JFrame f=new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.getContentPane().add(s,BorderLayout.CENTER);
		
		f.pack();
		f.setVisible(true);
	}
	
	/**
	 * Table model for the PVC rows. It is also the Runnable for the refresh thread and the
	 * SortInterface for Sort.quickSort. Beside the rows it keeps portTable, which insertRow and
	 * removeRow keep in step with the rows, and the lists a partial refresh consumes. getValueAt,
	 * getRowCount and removeRow are synchronized on the model because the refresh thread and the
	 * Swing thread both use it.
	 */
	private static class VpiVciTableModel extends DefaultTableModel implements Runnable, SortInterface
	{
		private final PvcMgmt owner;
		/**
		 * portTable[port-1][slot] holds the AAL5 ifIndex occupying that slot, or 0 when the slot
		 * is free. It stores indexes rather than row numbers, so sorting or swapping rows leaves
		 * it valid.
		 */
		private int[][] portTable;
		/**
		 * Current refresh thread; start replaces it and stop halts it.
		 */
		private Thread thread;
		/**
		 * Held around sync2DataBase and around every thread stop, so a refresh is never stopped
		 * while it rewrites storage.
		 */
		private final Object syncLock = new Object();
		/**
		 * Column indexes that lt compares in order; set by sort.
		 */
		int currSortColumn[];
		private static final int REFRESH_TYPE_ALL=0;
		private static final int REFRESH_TYPE_PARTIAL=1;
		/**
		 * Chooses between refreshAll and refreshPartial in executeTask; the owner sets it just
		 * before calling refresh.
		 */
		private int refreshType; 
		/**
		 * Chain flag for refreshAll: each walk runs only if the previous one succeeded.
		 * getAdminStatusAndEncapsType(int,int,int,int) clears it when a query fails.
		 */
		private boolean go_on;
		/**
		 * Repetitions per bulk request for the AAL5 and EoA walks; a reply shorter than this ends
		 * the walk.
		 */
		private static final int MaxOidsCount = 4;
		private Object lock;
		/**
		 * Maps a port number to its Vector of items still to re-read after configuration.
		 * setResult removes ports whose write succeeded, so refreshPartial only re-reads ports
		 * that failed, timed out or threw.
		 */
		private Hashtable refreshList;
		/**
		 * Row numbers to remove at the end of a partial refresh after a delete.
		 */
		private Vector rowIndexsNeedDelList;
		/**
		 * Maps a port number to the new AAL5 ifIndexes whose rows addRows must insert.
		 */
		private Hashtable portMapAal5IndexAddList;
		/**
		 * Maps an AAL5 ifIndex to the source of its new row: either the AMAPVC planned by
		 * processConfPort or a Vector of values read back from the device.
		 */
		private Hashtable aal5IndexMapRowsDataAddList;

		private VpiVciTableModel(PvcMgmt owner)
		{
			super(PvcMgmt.columnNames,0);
			this.owner=owner;
			thread=null;
			refreshType=REFRESH_TYPE_ALL;
			go_on=false;
			refreshList=new Hashtable();
			rowIndexsNeedDelList=new Vector();
			portMapAal5IndexAddList=new Hashtable();
			aal5IndexMapRowsDataAddList=new Hashtable();
		}
		
		/**
		 * Starts a refresh of the type held in refreshType on a new thread.
		 */
		private void refresh()
		{
			start();
		}
		
		private void start()
		{
			// Any running refresh is stopped before a new one starts, so only one refresh thread
			// updates the model at a time. It is not stopped while it syncs the database, which
			// it does holding syncLock.
			if(thread != null && thread.isAlive())
				synchronized(syncLock) {
					thread.stop();
				}
			// A new Thread is made on each call, since a stopped or finished Thread cannot be
			// restarted.
			thread = new Thread(this);
			thread.start();
		}
		
	    public void run()
	    {
			executeTask();
			
	    }
	    
	    /**
	     * Stops the refresh thread, waiting on syncLock so a storage sync already in progress
	     * finishes first.
	     */
	    public void stop()
	    {
	    	if(thread != null && thread.isAlive())
	    		synchronized(syncLock) {
	    			thread.stop();
	    		}
	    }
	    
	    /**
	     * Body of the refresh thread. It shows the busy cursor, runs the chosen refresh,
	     * re-enables the buttons and, on success, rewrites storage from the table unless debug
	     * mode is on. Add, Delete and Commit come back only on success, while Refresh always does.
	     * An exception turns all four buttons back on.
	     */
	    public void executeTask()
	    {
				boolean ret=false;
				try{
				owner.setBusyCursor();
				
				if(refreshType == REFRESH_TYPE_ALL)
					ret = refreshAll();
				else
					ret = refreshPartial();
				
				if(ret)
				{
					owner.addBtn.setEnabled(true);
					owner.delBtn.setEnabled(true);
					owner.commitBtn.setEnabled(true);
				}
				
				owner.refreshBtn.setEnabled(true);
				owner.setNormalCursor();
				// After every successful refresh the database copy is rebuilt from the table, so the
				// stored PVCs follow what is shown.
				if(!IPDSLAMConstants.debug)
				{
					if(ret)
						synchronized(syncLock) {
							sync2DataBase();
						}
				}
				else
					PvcMgmt.logger.debug("sync2DataBase");
				}
				catch(Exception e)
				{
					e.printStackTrace();
					owner.refreshBtn.setEnabled(true);
					owner.addBtn.setEnabled(true);
					owner.delBtn.setEnabled(true);
					owner.commitBtn.setEnabled(true);
					owner.setNormalCursor();
				}
	    }
	    
	    /**
	     * Inserts the rows collected for an add, port by port and AAL5 ifIndex by AAL5 ifIndex in
	     * ascending order, each at the position findInsertPosition gives, so the port-then-AAL5
	     * order holds. A Vector source is inserted as it is; an AMAPVC is first turned into row
	     * values, with its status from getCurStatus. Each new row is scrolled into view and added
	     * to the selection; an index already present is reported instead.
	     */
	    private void addRows()
	    {
	    	Enumeration enu=portMapAal5IndexAddList.keys();
	    	Vector v=new Vector();
	    	while(enu.hasMoreElements())
	    		v.add(enu.nextElement());
	    	// Keys are Integer port numbers, so sorting them makes the new rows appear in port
	    	// order.
	    	Collections.sort(v);
	    	for(int i=0;i<v.size();i++)
	    	{
	    		Integer port=(Integer)v.elementAt(i);
	    		Vector v_aal5IfIndex=(Vector)portMapAal5IndexAddList.get(port);
	    		Collections.sort(v_aal5IfIndex);
	    		for(int j=0;j<v_aal5IfIndex.size();j++)
	    		{
	    			Integer aal5IfIndex=(Integer)v_aal5IfIndex.elementAt(j);
	    			logger.debug("aal5IfIndex: "+aal5IfIndex.intValue());
	    			int row = findInsertPosition(port.intValue(),aal5IfIndex.intValue());
	    			if(row!=-1)
	    			{
						Object insertValues=aal5IndexMapRowsDataAddList.get(aal5IfIndex);
						if(insertValues instanceof Vector)
							insertRow(row,(Vector)insertValues);
						else
						{
							AMAPVC pvc=(AMAPVC)insertValues;
							Vector tmpv=new Vector();
				    		tmpv.addElement(new Port(pvc.getPortIndex()));
				    		tmpv.addElement(new Integer(pvc.getVpi()));
				    		tmpv.addElement(new Integer(pvc.getVci()));
				    		tmpv.addElement(new EncapsType(pvc.getEncapType()));
				    		tmpv.addElement(new Status(owner.tableModel.getCurStatus(pvc)));
				    		tmpv.addElement(new Integer(pvc.getAal5IfIndex()));
				    		tmpv.addElement(new Integer(pvc.getEoaIfIndex()));
				    		tmpv.addElement(new Integer(pvc.getBridgeIndex()));
				    		insertRow(row,tmpv);
						}
						Rectangle rect=owner.JTable1.getCellRect(row,0,false);
						owner.JTable1.scrollRectToVisible(rect);
						owner.JTable1.addRowSelectionInterval(row,row);
	    			}
	    			else
	    				owner.showStatus("The row with aal5 interface index "+aal5IfIndex+" already exists");
	    		}
	    	}
	    }

		/**
		 * Binary search over rows sorted by port and then AAL5 ifIndex. It returns the row at
		 * which the pair should be inserted, or -1 when that pair is already in the table. An
		 * empty table gives 0.
		 */
		private int findInsertPosition(int port, int aal5IfIndex)
		{
			return findInsertPosition(0,getRowCount()-1, port, aal5IfIndex);
		}
		
		/**
		 * Inside the matching port the range is narrowed to 7 rows on either side, because a port
		 * holds at most eight rows. Example with rows (1,100), (1,101), (2,200) and a new (1,102):
		 * row 1 has port 1 and 101<102, so the search moves to rows 2..2. Row 2 has port 2>1 and
		 * index==start, so the result is 2.
		 */
		private int findInsertPosition(int start, int end, int port, int aal5IfIndex)
		{
			// Each recursive call keeps a non-empty range, so an empty range only arises from an
			// empty table, where 0 is the only insertion point.
			if(start>end)
				return 0;
			else
			{
				int index=(start+end)/2;
				int mAal5IfIndex=getAal5IfIndex(index);
				int mPortIndex=getPortIndex(index);
				if(mPortIndex<port)
				{
					if(index==end)
						return index+1;
					return findInsertPosition(index+1,end, port, aal5IfIndex);
				}
				else
				{
					if(mPortIndex>port)
					{
						if(index==start)
							return index;
						return findInsertPosition(start,index-1, port, aal5IfIndex);
					}
					else
					{
						if(mAal5IfIndex<aal5IfIndex)
						{
							if(index==end)
								return index+1;
							return findInsertPosition(index+1,Math.min(end,index+7), port, aal5IfIndex);
						}
						else
						{
							if(mAal5IfIndex>aal5IfIndex)
							{
								if(index==start)
									return index;
								return findInsertPosition(Math.max(start,index-7),index-1, port, aal5IfIndex);
							}
							else
								return -1;
						}
					}
				}
			}
		}
	    
	    /**
	     * Re-reads from the device only the ports left in refreshList after a configuration run,
	     * then applies the outcome. For an add, rows are inserted; for a delete, rows are removed.
	     * Afterwards the lists are cleared and the run's summary is written. It returns false only
	     * when a timeout reaches TIMEOUTCOUNT.
	     */
	    private boolean refreshPartial()
		{
	    	logger.debug("refreshPartial now...");
			Enumeration enu=refreshList.keys();
			Vector ports=new Vector();
			while(enu.hasMoreElements())ports.add(enu.nextElement());
			Collections.sort(ports);
			int portsSize=ports.size()-1;
			// isDel sets the port order, descending for a delete and ascending for an add. It also
			// decides whether the refreshList values are row numbers (delete) or AAL5 ifIndexes
			// (add).
			boolean isDel=owner.configAction==owner.DELETE;
			for(int i=0;i<=portsSize;i++)
			{
				Integer portIndex=(Integer)ports.elementAt(isDel?portsSize-i:i);
				// set when the port already had PVCs whose admin status has to follow the device
				boolean syncAdminStatus=false;
				// On add, a port that already has an occupied slot needs the admin state of its
				// existing rows brought in line with the device.
				if(owner.configAction==owner.ADD)
				{
					int[] aal5IfIndexsOfPort=portTable[portIndex.intValue()-1];
					for(int j=0;j<aal5IfIndexsOfPort.length;j++)
					{
						if(aal5IfIndexsOfPort[j]!=0)
						{
							syncAdminStatus=true;
							break;
						}
					}
				}
				Vector rowIndexs=(Vector)refreshList.get(portIndex);
				Enumeration rowIndexsEnu=rowIndexs.elements();

				while(rowIndexsEnu.hasMoreElements())
				{
					// For a delete this is a table row, whose AAL5 ifIndex is read from the model;
					// for an add the stored value already is the AAL5 ifIndex.
					int row=((Integer)rowIndexsEnu.nextElement()).intValue();
					int aal5IfIndex=0;
					if(isDel)
						aal5IfIndex=getAal5IfIndex(row);
					else
						aal5IfIndex=row;
					// null means the query failed, an empty Vector means the device no longer has
					// this PVC, and a filled Vector is the fresh row.
					Vector rowValues=getRowFromDevice(aal5IfIndex);
					if(rowValues != null)
					{
						if(rowValues.size() > 0)
						{
							// On add, a PVC found on the device is queued for addRows even though
							// its write was not reported as a success. The first row found on a
							// port also copies its admin state onto the port's existing rows.
							if(owner.configAction==owner.ADD)
							{
					    		Vector myv_aal5IfIndex=(Vector)portMapAal5IndexAddList.get(portIndex);
								if(myv_aal5IfIndex==null)
								{
									myv_aal5IfIndex=new Vector();
									portMapAal5IndexAddList.put(portIndex,myv_aal5IfIndex);									
								}
								myv_aal5IfIndex.add(new Integer(aal5IfIndex));
								aal5IndexMapRowsDataAddList.put(new Integer(aal5IfIndex),rowValues);
								if(syncAdminStatus)
								{
									syncAdminStatus=false;
									Vector rowsOfPort=getRowsIndexByPortIndex(portIndex);
									for(int j=0;j<rowsOfPort.size();j++)
									{
										Status status=(Status)getValueAt
											((Integer)rowsOfPort.elementAt(j),4);
										status.setAdminUp(((Status)rowValues.elementAt(4)).isAdminUp());
									}
								}
							}
							else
							{
								// On delete, a PVC that is still present is refreshed in place.
								modifyRow(row,rowValues);
							}
						}
						else
						{
							// The PVC is gone from the device, so its row is queued for removal.
							if(owner.configAction==owner.DELETE)
								rowIndexsNeedDelList.add(new Integer(row));
						}
					}
					else
					{
						// The query failed. The message names the PVC, taking VPI/VCI from the
						// planned AMAPVC on add or from the row on delete, and the failure is
						// counted either as a timeout or as a failure.
						int vpi=-1,vci=-1;
						if(owner.configAction==owner.ADD)
						{
							Object obj=aal5IndexMapRowsDataAddList.get(new Integer(aal5IfIndex));
							if(!(obj instanceof Vector))
							{
								if(obj instanceof AMAPVC)
								{
									vpi = ((AMAPVC)obj).getVpi();
									vci = ((AMAPVC)obj).getVci();
								}
							}
						}
						else
						{
							vpi = getVpi(row);
							vci = getVci(row);
						}
						String m = "Refreshing Port "+portIndex.intValue()+" ("+
							vpi+"/"+vci+") :";
						if(owner.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
						{
							m += " Time Out";
							owner.appendResultLine(m);
							owner.timeoutcount++;
							// With TIMEOUTCOUNT at 1, the first timeout ends the refresh and the
							// summary says Time Out.
							if(owner.timeoutcount==PvcMgmt.TIMEOUTCOUNT)
							{
								owner.appendTimeOutResult();
								return false;
							}
						}
						else
						{
							owner.failcount++;
							m += (" Fail");
							owner.appendResultLine(m);
							owner.appendResultDetails(m);
							
							owner.appendResultDetails(
							(owner.snmpUtil.getLastErrorString()+"\n"));
						}
					}
				}
				// No fresh row supplied the admin state, so the port itself is queried: an answer
				// of 1 marks every row of the port up, any other answer marks them down, and -1 is
				// handled as a failed query.
				if(owner.configAction==owner.ADD&&syncAdminStatus)
				{
					int adminStatus=queryAdminStatusFromDevice(
							AMAIndexUtil.getDslIfIndexByLinePortIndex(
									portIndex.intValue(), owner.neType));
					if(adminStatus == -1)
					{
							String m = "Refreshing Port "+portIndex.intValue()+":";
							if(owner.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
							{
								m += " Time Out";
								owner.appendResultLine(m);
								owner.timeoutcount++;
								if(owner.timeoutcount==PvcMgmt.TIMEOUTCOUNT)
								{
									owner.appendTimeOutResult();
									return false;
								}
							}
							else
							{
								owner.failcount++;
								m += (" Fail");
								owner.appendResultLine(m);
								owner.appendResultDetails(m);
								
								owner.appendResultDetails(
								(owner.snmpUtil.getLastErrorString()+"\n"));
							}
					}
					else
					{
						Vector rowsOfPort=getRowsIndexByPortIndex(portIndex);
						for(int j=0;j<rowsOfPort.size();j++)
						{
							Status status=getStatus((Integer)rowsOfPort.elementAt(j));
							if(adminStatus == 1)
								status.setAdminUp(true);
							else
								status.setAdminUp(false);
						}
					}
				}
			}
			// Rows are inserted or removed only after every port has been read, so the row numbers
			// held in refreshList stay valid during the loop.
			if (owner.configAction==owner.ADD)
	    		addRows();
			else
	    		deleteRows();
			portMapAal5IndexAddList.clear();
			rowIndexsNeedDelList.clear();
			aal5IndexMapRowsDataAddList.clear();
			refreshList.clear();
			// Any failure counted in setResult or here leads to the Fail summary.
			if(owner.failcount!=0)
				owner.appendFailResult();
			else
				owner.appendSuccessResult();
			return true;
		}
		
	    /**
	     * Returns the integer read for the port's DSL ifIndex. It returns -1 when the query fails
	     * with an error code, and 0 when the query returns nothing but reports no error.
	     */
	    private int queryAdminStatusFromDevice(int dslIfIdx)
	    {
	    	String adminStatusOid=this.owner.ifAdminStatusOid+dslIfIdx;
	    	Object obj=this.owner.snmpUtil.queryValues(adminStatusOid);
	    	if(obj != null)
	    		return ((SnmpInt)obj).intValue();
	    	else
	    		if(this.owner.snmpUtil.getLastErrorCode()!=0)
	    			return -1;
	    		else
	    			return 0;
	    }
	    
	    /**
	     * Removes the queued rows from the highest row number down, so each removal leaves the
	     * lower numbers still pointing at their rows. removeRow also frees each row's slot in
	     * portTable.
	     */
	    private synchronized void deleteRows()
	    {
			Collections.sort(rowIndexsNeedDelList);
			if(IPDSLAMConstants.debug)
			{
				for(int j = rowIndexsNeedDelList.size() - 1;j >= 0;j --)
				{
					int i = ((Integer)rowIndexsNeedDelList.elementAt(j)).intValue();
				}
			}
			for(int j = rowIndexsNeedDelList.size() - 1;j >= 0;j --)
			{
				removeRow(
				((Integer)rowIndexsNeedDelList.elementAt(j)).intValue());
			}	
	    }
		
	    /**
	     * Overwrites every column of the row with the given values, in column order.
	     */
	    private void modifyRow(int row,Vector rowValues)
	    {
	    	for( int i=0;i<getColumnCount();i++)
	    		setValueAt( rowValues.elementAt(i), row, i);
	    }
	    
	    /**
	     * Finds the planned PVC with this AAL5 ifIndex, searching pvcsNeed2Add on add and
	     * pvcsNeed2Delete otherwise; returns null if none matches.
	     */
	    private AMAPVC getFailedPVC(int aal5IfIndex)
		{
	    	Enumeration enu=(owner.configAction==owner.ADD?
					owner.pvcsNeed2Add:owner.pvcsNeed2Delete).elements();
			AMAPVC pvc=null;
			while(enu.hasMoreElements())
			{
				pvc=(AMAPVC)enu.nextElement();
				if(pvc.getAal5IfIndex()==aal5IfIndex)
				{
					return pvc;
				}
			}
			return null;
		}
		
		/**
		 * Reads VPI and VCI for one AAL5 ifIndex and, if the PVC exists, rebuilds the whole row
		 * from the matching planned PVC, with its status refreshed by queryStatus. It returns null
		 * when the query fails, an empty Vector when the first answer is not an integer, and an
		 * eight-value row otherwise.
		 */
		private Vector getRowFromDevice(int aal5IfIndex)
		{
			Vector rowValues=null;
			
			String[] oids = new String[OIDS_VPIVCI.length];
			for (int i = 0; i < oids.length; i++)
				oids[i] = OIDS_VPIVCI[i] +aal5IfIndex;

			SnmpVar[] values = (SnmpVar[])owner.snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
			if(values != null)
			{
				rowValues=new Vector();
				if (values[0] instanceof SnmpInt)
				{
					int vpi = ((SnmpInt)values[0]).intValue();
					int vci = ((SnmpInt)values[1]).intValue();
					
					AMAPVC pvc=getFailedPVC(aal5IfIndex);
					
					// A mismatch with the planned PVC is only logged; the row still carries the
					// planned VPI and VCI.
					if((vpi!=pvc.getVpi())||(vci!=pvc.getVci()))
						logger.fatal("(vpi!=pvc.getVpi())||(vci!=pvc.getVci())");
					AMAPVC newPvc=queryStatus(pvc);
		    		rowValues.add(new Port(newPvc.getPortIndex()));
		    		rowValues.add(new Integer(newPvc.getVpi()));
		    		rowValues.add(new Integer(newPvc.getVci()));
		    		rowValues.add(new EncapsType(newPvc.getEncapType()));
		    		rowValues.add(new Status(newPvc.getStatus()));
		    		rowValues.add(new Integer(newPvc.getAal5IfIndex()));
		    		rowValues.add(new Integer(newPvc.getEoaIfIndex()));
		    		rowValues.add(new Integer(newPvc.getBridgeIndex()));
				}
			}
			return rowValues;
		}
		
		/**
		 * Returns a copy of the PVC with encapsulation and a status code read from the device; the
		 * original object is not changed. Status is 1 when the first value is 2, 0 for any other
		 * value, and -1 when that value is missing. Then 8, 4 or 2 is added for the first missing
		 * AAL5, EoA or bridge value, and that index is set to -1. Example: a first value of 2 with
		 * the EoA missing gives 1+4=5. If the query fails, the copy keeps the original status.
		 */
		private AMAPVC queryStatus(AMAPVC pvc)
		{
			AMAPVC newPvc=(AMAPVC)pvc.clone();
			int linePortIndex=pvc.getPortIndex();
			int vpi=pvc.getVpi();
			int vci=pvc.getVci();
			// Both ifIndexes are derived from the line port and the device type.
			int dslIfIndex=AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, this.owner.neType);
			int atmIfIndex=AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, this.owner.neType);
				
			String oids[]={OIDS_STATUS[0]+dslIfIndex, OIDS_STATUS[1]+atmIfIndex+"."+vpi+"."+vci,
						OIDS_STATUS[2]+atmIfIndex+"."+vpi+"."+vci, OIDS_STATUS[3]+pvc.getEoaIfIndex(),
						OIDS_STATUS[4]+pvc.getBridgeIndex()};
			Object obj = this.owner.snmpUtil1.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			int status=-1;
			if(obj != null)
			{
				SnmpVar[] values = (SnmpVar[])obj;
				if(!(values[0] instanceof SnmpNull))
					if(((SnmpInt)values[0]).intValue() == 2)
						status=1;
					else
						status=0;
				if(!(values[1] instanceof SnmpNull))
					newPvc.setEncapType(((SnmpInt)values[1]).intValue());
				// only the first missing layer (AAL5, EoA, bridge) is flagged
				if(values[2] instanceof SnmpNull)
				{
					status+=8;
					newPvc.setAal5IfIndex(-1);
				}
				else if(values[3] instanceof SnmpNull)
				{
					status+=4;
					newPvc.setEoaIfIndex(-1);
				}
				else if(values[4] instanceof SnmpNull)
				{
					status+=2;
					newPvc.setBridgeIndex(-1);
				}
				newPvc.setStatus(status);
			}
			
			return newPvc;
		}
		
	    /**
	     * Resets per-refresh state: zeroes portTable, clears createdPVCs, marks every index offset
	     * free with '0' and resets progressStep to 1. The arrays are allocated on first use and
	     * reused afterwards; amaIndexEntry is created only if none exists yet.
	     */
	    private void init()
	    {
	    	if(portTable == null)
	    		portTable = new int[owner.TOTAL_ADSL][8];
	    	else
	    		for(int i = 0;i < owner.TOTAL_ADSL;i ++) 
	    			Arrays.fill(portTable[i],0);
	    	if (owner.aal5ToEoa == null)
				owner.aal5ToEoa= new int[384];
	    	if (owner.aal5ToBridge == null)
				owner.aal5ToBridge= new int[384];
	    	if (owner.eoaToAal5 == null)
				owner.eoaToAal5= new int[384];
			if(owner.createdPVCs == null)
				owner.createdPVCs=new Vector();
			else
				owner.createdPVCs.removeAllElements();
			if(owner.amaIndexEntry==null)
				owner.amaIndexEntry=new AMAIndexEntry(owner.neType);
			if(owner.aal5IfIndexs==null)
				owner.aal5IfIndexs=new char[384];
			Arrays.fill(owner.aal5IfIndexs,'0');
			if(owner.eoaIfIndexs==null)
				owner.eoaIfIndexs=new char[384];
			Arrays.fill(owner.eoaIfIndexs,'0');
			if(owner.bridgeIndexs==null)
				owner.bridgeIndexs=new char[384];
			Arrays.fill(owner.bridgeIndexs,'0');
			owner.progressStep=1;
	    }
		
		/**
		 * Rebuilds the table from the device, and the walk order is required. The AAL5 walk
		 * creates the PVCs with their port, VPI and VCI. The EoA walk fills aal5ToEoa and
		 * eoaToAal5. The bridge walk needs eoaToAal5 to map bridge ports back to AAL5. The last
		 * pass copies both maps into each PVC and reads status and encapsulation. On failure the
		 * table stays empty and a dialog shows the last SNMP error.
		 */
		private boolean refreshAll()
		{
			setRowCount(0);
			go_on=true;
			init();
			
			if(go_on)
				go_on = getAAL5IfIndex();
			
			if(go_on)
				go_on = getEOAIfIndex();
			
			if(go_on)
				go_on = getBridgeIndex();
			
			if(go_on)
				go_on = getAdminStatusAndEncapsType();
			
			if(go_on)
				show();
			else
				SNMPUtil.showStatus(UIUtil.getWindow(owner.JPanel1),"Query Result",
							owner.snmpUtil.getLastErrorString(),0);
			// Sorts by port and then AAL5 ifIndex, the order that findInsertPosition and
			// findRowByAAL5IfIndex rely on.
			sort(new int[]{0,5},true);
			owner.statusProgressBar.setValue(0);

			return go_on;
		}

	    /**
	     * Typed readers over the column layout in columnNames. Each casts its cell, so a row must
	     * hold the types that show, refresh and addRows put there.
	     */
	    private int getAal5IfIndex(int row)
	    {
	    	return ((Integer)getValueAt(row, 5)).intValue();
	    }
	    
	    private int getEoaIfIndex(int row)
	    {
	    	return ((Integer)getValueAt(row, 6)).intValue();
	    }
	    
	    private int getEncapsType(int row)
	    {
	    	return ((EncapsType)getValueAt(row, 3)).getEncapsType();
	    }
	    
	    private int getBridgeIndex(int row)
	    {
	    	return ((Integer)getValueAt(row, 7)).intValue();
	    }
	    
	    private int getPortIndex(int row)
	    {
	    	return ((Port)getValueAt(row, 0)).getIndex();
	    }
		
		/**
		 * Returns the first free slot of the port (a value below 1), numbered from 1, or -1 when
		 * all eight slots are taken.
		 */
		private int getEmptyPVCIndex(int portIndex)
		{
			int[] aal5IfIndex=portTable[portIndex-1];
			for(int i=0;i<8;i++)
				if(aal5IfIndex[i]<1)
					return i+1;
			return -1;
		}
		
		/**
		 * Returns the slot holding this AAL5 ifIndex on the port, numbered from 1, or -1 if no
		 * slot holds it.
		 */
		private int getPVCIndex(int portIndex,int aal5IfIndex)
		{
			int[] aal5IfIndex1=portTable[portIndex-1];
			for(int i=0;i<8;i++)
				if(aal5IfIndex1[i]==aal5IfIndex)
					return i+1;
			return -1;
		}
	    
		/**
		 * A negative row falls back to row 0.
		 */
		private Vector getRowData(int row)
		{
			return getDataVector().get(row<0?0:row);
		}
		
		/**
		 * Maps each occupied slot of the port to its table row through findRowIndexByAAL5IfIndex,
		 * in slot order rather than row order; an index that is not in the table yields -1.
		 */
		private Vector getRowsIndexByPortIndex(int portIndex)	
		{
			Vector rows=new Vector();
			int[] aal5IfIndex=portTable[portIndex-1];
			for(int i=0;i<8;i++)
			{
				if(aal5IfIndex[i] > 0)
				{
					int row = findRowIndexByAAL5IfIndex(portIndex,aal5IfIndex[i]);
					logger.debug("portIndex: "+portIndex+"; row:"+row);
					rows.add(new Integer(row));
				}
			}
			return rows;
		}
		
	    /**
	     * Binary search for the row holding this port and AAL5 ifIndex in the sorted table;
	     * returns -1 if the pair is absent. Within the port it keeps to 7 rows on either side, as
	     * findInsertPosition does.
	     */
	    public int findRowIndexByAAL5IfIndex(int portIndex,int aal5IfIndex)
	    {
	    	return findRowByAAL5IfIndex(0,getRowCount()-1, portIndex, aal5IfIndex);
	    }
	    
	    public int findRowByAAL5IfIndex(int start,int end, int port, int aal5IfIndex)
	    {
	    	if(start>end)
				return -1;
			else
			{
				int index=(start+end)/2;
				int mAal5IfIndex=getAal5IfIndex(index);
				int mPortIndex=getPortIndex(index);
				if(mPortIndex<port)
				{
					return findRowByAAL5IfIndex(index+1,end, port, aal5IfIndex);
				}
				else
				{
					if(mPortIndex>port)
					{
						return findRowByAAL5IfIndex(start,index-1, port, aal5IfIndex);
					}
					else
					{
						if(mAal5IfIndex==aal5IfIndex)
						{
							return index;						
						}
						else
						{
							if(mAal5IfIndex>aal5IfIndex)
								return findRowByAAL5IfIndex(Math.max(start,index-7),index-1, port, aal5IfIndex);
							else
								return findRowByAAL5IfIndex(index+1,Math.min(end,index+7), port, aal5IfIndex);
						}
					}
				}
			}	    	
	    }
	    
		/**
		 * Counts the occupied slots of a port, which equals the number of its PVCs in the table.
		 */
		private int getRowCountByPortIndex(int portIndex)	
		{
			int count = 0;
			int[] aal5IfIndex=portTable[portIndex-1];
			for(int i=0;i<aal5IfIndex.length;i++)
				if(aal5IfIndex[i]!=0)
					count++;
			return count;
		}
	    
	    /**
	     * Takes the admin state from the status of the port's first occupied slot. For a port with
	     * no PVCs, debug mode asks the device, and otherwise dslamCard is asked at portIndex+1,
	     * where a status of 1 or 5 counts as up.
	     */
	    private boolean isPortAdminUp(int portIndex)
	    {
			int[] aal5IfIndex=portTable[portIndex-1];
			for(int i=0;i<aal5IfIndex.length;i++)
				if(aal5IfIndex[i]>0)
				{
					int row = findRowIndexByAAL5IfIndex(portIndex,aal5IfIndex[i]);
					return getStatus(row).isAdminUp();
				}
			if(IPDSLAMConstants.debug){
				return owner.getAdminStatus(portIndex);
			}else{
				int portstatus = owner.dslamCard.getPortStatus(portIndex+1);
				if (portstatus == 1 || 
						portstatus == 5) 
					return true;
				else
					return false;
			}
	    }
	    
	    private Status getStatus(int row)
	    {
	    	return (Status)getValueAt(row, 4);
	    }
	    
	    /**
	     * Maps the row's status code to 1 when it is below 1 and to 2 otherwise; sync2DataBase
	     * stores this value.
	     */
	    private int getIntfStatus(int row)
	    {
	    	if(getStatus(row).intValue()<1)
	    		return 1;
	    	else
	    		return 2;
	    }
	    
	    /**
	     * Array forms of the per-row getters, returned in the order of the given rows.
	     */
	    private int[] getPortIndex(int[] rows)
	    {
			int[] index=new int[rows.length];
			for(int i=0;i<index.length;i++)
				index[i]=getPortIndex(rows[i]);
			
				return index;
	    }
	    
	    private int[] getAal5IfIndex(int[] rows)
	    {
			int[] index=new int[rows.length];
			for(int i=0;i<index.length;i++)
				index[i]=getAal5IfIndex(rows[i]);
			
				return index;
	    }
	    
	    private int[] getEoaIfIndex(int[] rows)
	    {
			int[] index=new int[rows.length];
			for(int i=0;i<index.length;i++)
				index[i]=getEoaIfIndex(rows[i]);
			
				return index;
	    }
	    
	    private int[] getBridgeIndex(int[] rows)
	    {
			int[] index=new int[rows.length];
			for(int i=0;i<index.length;i++)
				index[i]=getBridgeIndex(rows[i]);
			
				return index;
	    }
	    
	    private int getVpi(int row)
	    {
	    	return ((Integer)getValueAt(row, 1)).intValue();
	    }
	    
	    private int getVci(int row)
	    {
	    	return ((Integer)getValueAt(row, 2)).intValue();
	    }

	    // SortInterface implementation
	    public Object elementAt(int index)
	    {
	    	// Sort works on row numbers boxed as Integer; lt and swap turn them back into rows.
	    	return new Integer(index);
	    }
	    
	    /**
	     * Returns true when row a sorts before row b. The columns in currSortColumn are compared
	     * in turn with compareTo, and the first difference decides. Equal rows, or no sort
	     * columns, give false. Cell values must be Comparable.
	     */
	    public boolean lt(Object a,Object b)
	    {
	    	if(currSortColumn != null)
			{
				for(int i = 0;i < currSortColumn.length;i++)
				{
					Comparable c1 = (Comparable)getValueAt((
							(Integer)a).intValue(),currSortColumn[i]);
					Comparable c2 = (Comparable)getValueAt((
							(Integer)b).intValue(),currSortColumn[i]);
				
					if(c1.compareTo(c2) > 0)
						return false;
					else if(c1.compareTo(c2) < 0)
						return true;
				}
			}
			return false;
	    }

	    /**
	     * Sorts all rows in ascending order by the given columns with Sort.quickSort.
	     */
	    public void sort(int[] indicator, boolean desc)
		{
			currSortColumn = indicator;
			Sort.quickSort(this,0,getRowCount() - 1);
		}
		
		public void sort(int indicator, boolean desc)
		{
			
		}

	    /**
	     * Exchanges the two row Vectors in the data vector and fires an update for each row.
	     * portTable needs no change because it stores AAL5 ifIndexes, not row numbers.
	     */
	    public void swap(int i1,int i2)
	    {
	    	Vector v = getDataVector();
	    	Object o = v.get(i1);
	    	v.set(i1,v.get(i2));	    	
	    	v.set(i2,o);
	    	fireTableRowsUpdated(i1,i1);
	    	fireTableRowsUpdated(i2,i2);
	    }
		
		public void setLock(Object lock)
		{
			this.lock=lock;		
		}
		
		/* we can not edit anything in the table */
		public boolean isCellEditable(int row, int column)
		{
			return false;
		}
		
		/**
		 * Frees the row's slot in portTable before removing the row, so slot counts and
		 * getEmptyPVCIndex stay in step with the rows. The row must still be present when its port
		 * and AAL5 ifIndex are read.
		 */
		public synchronized void removeRow(int row)
		{
			int portIndex=getPortIndex(row);
			int aal5IfIndex=getAal5IfIndex(row);
			int pvcIndex=getPVCIndex(portIndex, aal5IfIndex);
			portTable[portIndex-1][pvcIndex-1]=0;
			super.removeRow(row);
		}
		
		public synchronized Object getValueAt(int row, int column)
		{
			return super.getValueAt(row,column);
		}
		 
		/**
		 * Inserts the row, then writes its AAL5 ifIndex into the port's first free slot.
		 * DefaultTableModel.addRow goes through insertRow, so rows added by show and refresh fill
		 * portTable too.
		 */
		public void insertRow(int row,Vector insertedRow)
		{
			super.insertRow(row,insertedRow);
			int portIndex=getPortIndex(row);
			int aal5IfIndex=getAal5IfIndex(row);
			int pvcIndex=getEmptyPVCIndex(portIndex);
			portTable[portIndex-1][pvcIndex-1]=aal5IfIndex;
		}
		
		public synchronized int getRowCount()
		{
			return super.getRowCount();
		}
		
		/**
		 * Walks the AAL5 column with bulk requests of MaxOidsCount repetitions and creates one
		 * AMAPVC per binding, flagging its AAL5 ifIndex in aal5IfIndexs. The first request carries
		 * the root OID and the properties; later requests pass null for both. The walk ends on a
		 * short reply or at the first binding outside the subtree. A null reply fills the progress
		 * bar and returns false.
		 */
		private boolean getAAL5IfIndex()
		{
			int many=0;
			Object result=null;
			int totalAAL5IfIndex=-1;
			SnmpVarBind[][] values = null;
			
	        SnmpOID oid = new SnmpOID(owner.gsvAtmVclExtnVciIfIndexOid);
	        int endOfMibView=0;
			boolean once=true;
			SnmpOID[] baseOid={oid};
			Properties p=new Properties();
	        p.setProperty("MaxRepetitions",String.valueOf(MaxOidsCount));
	        Properties p2=new Properties();
	        p2.setProperty("AttemptComplete","true");
	        p2.setProperty("VarBindCount","10");
	        do{
	        	if(once)
	        	{
	        		once=false;
	        		values = null;
	        		values = (SnmpVarBind[][])owner.snmpUtil.queryValues(baseOid,p,SNMPUtil.QUERY_TYPE_BULK);
        		}
	        	else
        		{
	        		values = null;
	        		values = (SnmpVarBind[][])owner.snmpUtil.queryValues((SnmpOID[])null,null,SNMPUtil.QUERY_TYPE_BULK);	        		
        		}
		        if (values == null)
		        {
		            logger.fatal("result==null, "+owner.snmpUtil.getLastErrorString());
		            owner.statusProgressBar.setValue(owner.statusProgressBar.getMaximum());
		            return false;
		        }
		        int len=values[0].length;
		        if(len<MaxOidsCount)
				{
					logger.debug("length < MaxOidsCount");
		        	endOfMibView=1;
		        }
		        for(int i=0;i<len;i++)
		        {
		        	if (!SnmpTarget.isInSubTree(oid, (values)[0][i].getObjectID()))
					{
						endOfMibView=1;
						break;
					}
		        	many++;
		        	owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()+owner.progressStep);
		        	int[] partsOfOid=values[0][i].getObjectID().toIntArray();
		        	// Example: a binding whose OID ends in .X.8.35 with value 20 becomes a PVC
		        	// with VPI 8, VCI 35 and AAL5 ifIndex 20, on the port that
		        	// getLinePortIndexByAtmIfIndex gives for X.
		        	totalAAL5IfIndex = ((SnmpInt)values[0][i].getVariable()).intValue();
		        	AMAPVC pvc=new AMAPVC();
		        	pvc.setAal5IfIndex(totalAAL5IfIndex);
			        pvc.setNeType(this.owner.neType);
		        	pvc.setNeName(this.owner.currentManagedObject);
		        	pvc.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(
							partsOfOid[partsOfOid.length-3], this.owner.neType));
		        	pvc.setVpi(partsOfOid[partsOfOid.length-2]);
		        	pvc.setVci(partsOfOid[partsOfOid.length-1]);
		        	logger.debug(pvc);
		        	this.owner.aal5IfIndexs[
		        	         totalAAL5IfIndex-AMAIndexUtil.getMinAal5IfIndex(this.owner.neType)]='1';
		        	this.owner.createdPVCs.add(pvc);
		        }

				if(endOfMibView==1)
				{
					// Once the number of PVCs is known, the bar jumps to 384 and the step is
					// spread over them; 48 PVCs give a step of 8 for each later item.
					owner.statusProgressBar.setValue(384);
					if(many!=0)
						owner.progressStep=384/many;
					else
						owner.progressStep=384;
					return true;
				}
			}while(true);
		}

		/**
		 * Walks the EoA column the same way. Each binding's last OID part is the EoA ifIndex and
		 * its unsigned value is the AAL5 ifIndex beneath it. Both directions are recorded, and the
		 * EoA ifIndex is flagged in eoaIfIndexs.
		 */
		private boolean getEOAIfIndex()
		{
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;
			SnmpVarBind[][] values = null;
			Object result = null;
				
			SnmpOID oid = new SnmpOID(owner.gsvEoaConfigLowerIfIndexOid);
			int endOfMibView=0;
			boolean once=true;
			SnmpOID[] baseOid={oid};
			Properties p=new Properties();
	        p.setProperty("MaxRepetitions",String.valueOf(MaxOidsCount));
	        Properties p2=new Properties();
	        p2.setProperty("AttemptComplete","true");
	        p2.setProperty("VarBindCount","10");
	        do{
	        	if(once)
	        	{
	        		once=false;
	        		values = null;
	        		values = (SnmpVarBind[][])owner.snmpUtil.queryValues(baseOid,p,SNMPUtil.QUERY_TYPE_BULK);
        		}
	        	else
        		{
	        		values = null;
	        		values = (SnmpVarBind[][])owner.snmpUtil.queryValues((SnmpOID[])null,null,SNMPUtil.QUERY_TYPE_BULK);	        		
        		}
		        if (values == null)
		        {
		            logger.fatal(owner.snmpUtil.getLastErrorString());
		            owner.statusProgressBar.setValue(owner.statusProgressBar.getMaximum());
		            return false;
		        }
		        int len=values[0].length;
		        if(len<MaxOidsCount)
				{
					logger.debug("length < MaxOidsCount");
		        	endOfMibView=1;
		        }
		        for(int i=0;i<len;i++)
		        {
		        	if (!SnmpTarget.isInSubTree(oid, (values)[0][i].getObjectID()))
					{
						endOfMibView=1;
						break;
					}
		        	owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()+owner.progressStep);
		        	int[] partsOfOid=values[0][i].getObjectID().toIntArray();
		        	aal5IfIndex = (int)((SnmpUnsignedInt)values[0][i].getVariable()).longValue();
		        	eoaIfIndex=partsOfOid[partsOfOid.length-1];
		        	logger.debug("eoaIfIndex:"+eoaIfIndex+";  aal5IfIndex:"+aal5IfIndex);
		        	this.owner.aal5ToEoa[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(this.owner.neType)]=eoaIfIndex;
		        	this.owner.eoaToAal5[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(this.owner.neType)]=aal5IfIndex;
		        	this.owner.eoaIfIndexs[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(this.owner.neType)]='1';
				}
				if(endOfMibView==1)
		        {
					return true;
		        }
			}while(true);
		}
		
		/**
		 * Walks the bridge column one binding per request. The last OID part is the bridge index
		 * and the value is the EoA ifIndex. The bridge index is flagged and, through eoaToAal5,
		 * stored against the AAL5 ifIndex. The walk ends with success at the first bridge index
		 * above 384.
		 */
		private boolean getBridgeIndex()
		{
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;
			int mappingIfIndex=-1;
			SnmpVarBind[][] values = null;
			Object result = null;
				
			SnmpOID oid = new SnmpOID(owner.dot1dBasePortIfIndexOid);
			int endOfMibView=0;
			boolean once=true;
			SnmpOID[] baseOid={oid};
			Properties p=new Properties();
	        p.setProperty("MaxRepetitions","1");
	        Properties p2=new Properties();
	        p2.setProperty("AttemptComplete","true");
	        p2.setProperty("VarBindCount","10");
	        do{
	        	if(once)
	        	{
	        		once=false;
	        		values = null;
	        		values = (SnmpVarBind[][])owner.snmpUtil.queryValues(baseOid,p,SNMPUtil.QUERY_TYPE_BULK);
        		}
	        	else
        		{
	        		values = null;
	        		values = (SnmpVarBind[][])owner.snmpUtil.queryValues((SnmpOID[])null,null,SNMPUtil.QUERY_TYPE_BULK);	        		
        		}
		        if (values == null)
		        {
		            logger.fatal(owner.snmpUtil.getLastErrorString());
		            owner.statusProgressBar.setValue(owner.statusProgressBar.getMaximum());
		            return false;
		        }
		        int len=values[0].length;
		        // With one repetition per request, an empty reply ends the walk.
		        if(len<1)
				{
					logger.debug("length < MaxOidsCount");
		        	endOfMibView=1;
		        }
		        for(int i=0;i<len;i++)
		        {
		        	if (!SnmpTarget.isInSubTree(oid, (values)[0][i].getObjectID()))
					{
						endOfMibView=1;
						break;
					}
		        	owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()+owner.progressStep);
		        	int[] partsOfOid=values[0][i].getObjectID().toIntArray();
		        	eoaIfIndex = ((SnmpInt)values[0][i].getVariable()).intValue();
		        	mappingIfIndex=partsOfOid[partsOfOid.length-1];
		        	if(mappingIfIndex>384)
		        		return true;
		        	this.owner.bridgeIndexs[mappingIfIndex-1]='1';
		        	// eoaToAal5 must already have been filled by getEOAIfIndex; an EoA ifIndex
		        	// that walk never saw maps to AAL5 ifIndex 0.
		        	aal5IfIndex=this.owner.eoaToAal5[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(this.owner.neType)];
		        	logger.debug("bridgeIndex:"+mappingIfIndex+"; aal5IfIndex:"+aal5IfIndex);
		        	this.owner.aal5ToBridge[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(this.owner.neType)]=mappingIfIndex;
				}
				if(endOfMibView==1)
		        	return true;
			}while(true);
		}
		
		/**
		 * Reads the admin state and encapsulation type of one PVC in a single request. Each entry
		 * stays -1 when its value is null. A null or SnmpNull reply clears go_on, which makes the
		 * caller stop.
		 */
		private int[] getAdminStatusAndEncapsType(int neType, int linePortIndex, int vpi, int vci)
		{
			int[] statusAndEncapsType={-1,-1};
			String oids[]={owner.ifAdminStatusOid+
					AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, neType), 
					owner.atmVccAal5EncapsTypeOid+
					AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, neType)+"."+
					vpi+"."+vci};
			Object obj = owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if(obj != null&&!(obj instanceof SnmpNull))
			{
				SnmpVar[] values = (SnmpVar[])obj;
				if(values[0]!=null)
					statusAndEncapsType[0] = ((SnmpInt)values[0]).intValue();
				if(values[1]!=null)
					statusAndEncapsType[1] = ((SnmpInt)values[1]).intValue();
			}
			else
			{
				go_on=false;
			}
			
			return statusAndEncapsType;
		}
		
		/**
		 * Final pass of a full refresh. It stores the occupancy flag strings in amaIndexEntry,
		 * then for each PVC copies the EoA and bridge index from the maps and reads its status and
		 * encapsulation. It returns false at the first failed query.
		 */
		private boolean getAdminStatusAndEncapsType()
		{
			if(owner.amaIndexEntry==null)
				owner.amaIndexEntry=new AMAIndexEntry(owner.neType);
			owner.amaIndexEntry.setNeType(owner.neType);
			owner.amaIndexEntry.setNeName(owner.currentManagedObject);
			owner.amaIndexEntry.setAal5AllIndex(String.valueOf(this.owner.aal5IfIndexs));
			owner.amaIndexEntry.setEoaAllIndex(String.valueOf(this.owner.eoaIfIndexs));
			owner.amaIndexEntry.setBridgeAllIndex(String.valueOf(this.owner.bridgeIndexs));
			
			Vector createdPVCs = owner.createdPVCs;
			int indexMinus=AMAIndexUtil.getMinAal5IfIndex(this.owner.neType);
			
			for(Iterator pvcIt=createdPVCs.iterator();pvcIt.hasNext();)
			{
				AMAPVC pvc = (AMAPVC)pvcIt.next();
				// Zero here means the EoA or bridge walk found no mapping, which getCurStatus
				// later flags.
				pvc.setBridgeIndex(this.owner.aal5ToBridge[pvc.getAal5IfIndex()-indexMinus]);
				pvc.setEoaIfIndex(this.owner.aal5ToEoa[pvc.getAal5IfIndex()-indexMinus]);
				
				int[] adminAndEncaps=getAdminStatusAndEncapsType(this.owner.neType,
							pvc.getPortIndex(),pvc.getVpi(),pvc.getVci());
				this.owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()+owner.progressStep);
				if(!go_on)
				{
					owner.statusProgressBar.setValue(owner.statusProgressBar.getMaximum());
					return false;
				}
				pvc.setStatus(adminAndEncaps[0]);
				pvc.setEncapType(adminAndEncaps[1]);
				logger.debug("PVC: "+pvc);
			}
			
			return true;
		}

		/**
		 * Turns a PVC into the table's status code: 0 when its status is 1, else 1, plus 4 if the
		 * EoA index is 0, 8 if the AAL5 index is 0 and 2 if the bridge index is 0. Unlike
		 * queryStatus, every missing index adds its value. Example: status 2 with no bridge index
		 * gives 1+2=3.
		 */
		private int getCurStatus(AMAPVC pvc)
		{
			int curStatus;
			curStatus=(pvc.getStatus()==1?0:1);
			if(pvc.getEoaIfIndex()==0)
			{
				curStatus+=4;
			}
			if(pvc.getAal5IfIndex()==0)
			{
				curStatus+=8;
			}
			if(pvc.getBridgeIndex()==0)
			{
				curStatus+=2;
			}
			
			return curStatus;
		}
		
		/**
		 * Deletes every stored AMAPVC and AMAIndexEntry for this device name and type. Errors are
		 * logged and the sync goes on.
		 */
		private void clearDatabase()
		{
			try{
				Properties p1=new Properties();
				p1.setProperty("neName",this.owner.currentManagedObject);
				p1.setProperty("neType",String.valueOf(this.owner.neType));
				Vector objArray=owner.userStorageAPI.getObjects("AMAPVC", p1);
				Enumeration enu;
				if(objArray != null&&!objArray.isEmpty())
				{
					enu=objArray.elements();
					AMAPVC pvc=null;
					while(enu.hasMoreElements())
					{
						pvc=(AMAPVC)enu.nextElement();
						owner.userStorageAPI.deleteObject(pvc,pvc.getKey());
					}
				}
				objArray=owner.userStorageAPI.getObjects("AMAIndexEntry", p1);
				if(objArray != null&&!objArray.isEmpty())
				{
					enu=objArray.elements();
					AMAIndexEntry entry=null;
					while(enu.hasMoreElements())
					{
						entry=(AMAIndexEntry)enu.nextElement();
						owner.userStorageAPI.deleteObject(entry,entry.getKey());
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				logger.fatal(e);
				}
		}
		
	    /**
	     * Replaces the stored copy with the table. It clears the device's records, starts a fresh
	     * AMAIndexEntry whose three flag strings are all '0', adds one AMAPVC per row while
	     * marking that row's indexes occupied, and stores the entry last. executeTask runs it
	     * under syncLock.
	     */
	    private void sync2DataBase()
	    {
	    	clearDatabase();
			try {
				char[] aal5All=new char[192];
				char[] eoaAll=new char[192];
				char[] bridgeAll=new char[192];
				Arrays.fill(aal5All, '0');
				Arrays.fill(eoaAll, '0');
				Arrays.fill(bridgeAll, '0');
				owner.amaIndexEntry=null;
				owner.amaIndexEntry=new AMAIndexEntry(this.owner.neType,
						this.owner.currentManagedObject,String.valueOf(bridgeAll), String.valueOf(aal5All), String.valueOf(eoaAll));
				int rows=owner.tableModel.getRowCount();
				AMAPVC pvc=null;
				for(int i=0;i<rows;i++)
				{
					int aal5IfIndex=this.owner.tableModel.getAal5IfIndex(i);
					pvc=new AMAPVC();
					pvc.setNeType(this.owner.neType);
					pvc.setNeName(this.owner.currentManagedObject);
					pvc.setPortIndex(getPortIndex(i));
					pvc.setVpi(getVpi(i));
					pvc.setVci(getVci(i));
					pvc.setAal5IfIndex(aal5IfIndex);
					pvc.setEncapType(getEncapsType(i));
					pvc.setEoaIfIndex(getEoaIfIndex(i));
					pvc.setBridgeIndex(getBridgeIndex(i));
					// The stored status is getIntfStatus's 1 or 2, not the table's status code.
					pvc.setStatus(getIntfStatus(i));
					owner.userStorageAPI.addObject(pvc, pvc.getKey());
					this.owner.amaIndexEntry.occupyIndexs(aal5IfIndex, 
							getEoaIfIndex(i), getBridgeIndex(i));
				}
				owner.userStorageAPI.addObject(this.owner.amaIndexEntry,
						this.owner.amaIndexEntry.getKey());
			}catch (Exception ex) {
				ex.printStackTrace();
				logger.fatal(ex);
			}
	    }
	    
	    /**
	     * Replaces all rows with one row per PVC in createdPVCs, in walk order; refreshAll sorts
	     * them afterwards.
	     */
	    private void show()
		{
			setRowCount(0);
			Vector v;
	   		Iterator it=owner.createdPVCs.iterator();
	   		AMAPVC pvc=null;
			while(it.hasNext())
			{
				v=new Vector();
				pvc=(AMAPVC)it.next();
				v.addElement(new Port(pvc.getPortIndex()));
				v.addElement(new Integer(pvc.getVpi()));
				v.addElement(new Integer(pvc.getVci()));
				v.addElement(new EncapsType(pvc.getEncapType()));
				v.addElement(new Status(owner.tableModel.getCurStatus(pvc)));
				v.addElement(new Integer(pvc.getAal5IfIndex()));
				v.addElement(new Integer(pvc.getEoaIfIndex()));
				v.addElement(new Integer(pvc.getBridgeIndex()));
				addRow(v);
			}
			owner.statusProgressBar.setValue(owner.statusProgressBar.getMaximum());
		}
	} // TableModel inner class
	
	/**
	 * Runs a CommitDialog built for this panel and applet with the current po, showing the busy
	 * cursor meanwhile, and returns its result.
	 */
	public boolean commit()
	{
			setBusyCursor();
			commitDialog=new CommitDialog(this,applet);
			commitDialog.setParameterObject(po);
			boolean result = commitDialog.commit();
		
			setNormalCursor();
		
			return result;
	}
	
	/**
	 * Sets the busy cursor on the table header and the panel; propertyChange treats any cursor
	 * other than the default as a run in progress.
	 */
	private void setBusyCursor()
	{
		JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
		setCursor(UIUtil.getBusyCursor());
	}
	
	private void setNormalCursor()
	{
		JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Reports whether a bridge index is a forbidden port of any stored VLAN of this device, or an
	 * egress port of any VLAN other than index 1. The set is built on the first call of a run and
	 * reused; a storage error gives false.
	 */
	private boolean isInVlan(int bridgeIndex)
	{
		try{
		if(bridgeInVLAN==null)
		{
			Vector objects=null;
			bridgeInVLAN=new HashSet();
			Properties properties = new Properties();
			properties.setProperty("deviceName",this.currentManagedObject);
			objects=userStorageAPI.getObjects("AMAStaticVlan", properties);
			if(objects!= null)
			{
				int vlanCount=objects.size();
				for(int i=0;i<vlanCount;i++)
				{
					AMAStaticVlan vlan = (AMAStaticVlan)objects.elementAt(i);
					Vector forbiddenPorts=vlan.forbiddenPorts();
					for(int c=0;c<forbiddenPorts.size();c++)
						bridgeInVLAN.add(forbiddenPorts.elementAt(c));
					if(vlan.getVlanIndex() != 1) 
					{
						Vector egressPorts=vlan.egressPorts();
						for(int c=0;c<egressPorts.size();c++)
							bridgeInVLAN.add(egressPorts.elementAt(c));
					}
				}
			}
		}
		if(!bridgeInVLAN.contains(new Integer(bridgeIndex)))
			return false;
		return true;
		}catch(Exception e){e.printStackTrace();}
		return false;
	}
	
	/**
	 * True when storage has any AMAACL record for this device with this bridge id; an error gives
	 * false.
	 */
	private boolean isInAcl(int bridgeIndex)
	{
		try{
			Properties properties = new Properties();
			properties.setProperty("name",this.currentManagedObject);
			properties.setProperty("bridgeId",String.valueOf(bridgeIndex));
			Vector objects=userStorageAPI.getObjects("AMAACL", properties);
			if(objects != null&&objects.size()>0)
				return true;
		}catch(Exception e){e.printStackTrace();}
		return false;
	}
	
	/**
	 * Builds one AMAPVC per given row from the table's columns; its status takes the row's status
	 * code.
	 */
	private Vector mappingRowsToPvcs(int[] selectRows)
	{
		Vector selectPvcs=new Vector();
		int row=0;
		AMAPVC pvc=null;
		
		for(int i=0;i<selectRows.length;i++)
		{
			row=selectRows[i];
			pvc=new AMAPVC();
	    	pvc.setNeName(this.currentManagedObject);
	    	pvc.setNeType(this.neType);
	    	pvc.setPortIndex(this.tableModel.getPortIndex(row));
	    	pvc.setVpi(this.tableModel.getVpi(row));
	    	pvc.setVci(this.tableModel.getVci(row));
	    	pvc.setAal5IfIndex(this.tableModel.getAal5IfIndex(row));
	    	pvc.setEoaIfIndex(this.tableModel.getEoaIfIndex(row));
	    	pvc.setBridgeIndex(this.tableModel.getBridgeIndex(row));
	    	pvc.setEncapType(this.tableModel.getEncapsType(row));
			pvc.setStatus(this.tableModel.getStatus(row).intValue());
			selectPvcs.add(pvc);
		}
		
		return selectPvcs;
	}
	
	/**
	 * Groups row numbers by port, keeping the given order; entries whose port is 0 or less are
	 * skipped.
	 */
	private Hashtable mappintPortToRow(int[] portIndexs, int[] rows)
	{
		Hashtable portMapRows=new Hashtable();
		for(int i=0;i<portIndexs.length;i++)
		{
			if(portIndexs[i]>0){
				Integer pIndex=new Integer(portIndexs[i]);
				Vector aal5RowIndex=(Vector)portMapRows.get(pIndex);
				if(aal5RowIndex==null)
				{
					aal5RowIndex=new Vector();
					portMapRows.put(pIndex,aal5RowIndex);
				}
				aal5RowIndex.add(new Integer(rows[i]));
			}
		}
		return portMapRows;
	}
	
	/**
	 * Key filter for the numeric fields: backspace passes, and any other character outside '0' to
	 * '9' is consumed.
	 */
	public void Consume(KeyEvent e)
	{
		char ch = e.getKeyChar();
		if (ch == e.VK_BACK_SPACE)
			return;
		if ((ch > e.VK_9) ||(ch < e.VK_0))
		{
			e.consume();
		}
	}

	/**
	 * Clamps the field's number into [min,max] and writes it back; text that does not parse
	 * becomes min. Example with 1..65535: 70000 becomes 65535, 0 becomes 1, and abc becomes 1.
	 */
	public void FocusLost(JTextField TF,int min,int max)
	{
		JTextField textField=TF;
		int minValue=min;
		int maxValue=max;
		long ll=minValue;
		try{
		ll=Long.parseLong(textField.getText());
		if(ll<minValue)ll=minValue;
		if(ll>maxValue)ll=maxValue;
		}catch(NumberFormatException nfe)
		{
		}
		textField.setText(ll+"");
	}
	
	/**
	 * Expects a Boolean new value. True re-runs customInit, but only while the panel shows the
	 * default cursor. False disables Add, Delete and Commit and leaves Refresh usable.
	 */
	public void propertyChange(PropertyChangeEvent evp)
	{
		boolean canEnter = ((Boolean)evp.getNewValue()).booleanValue();
		if (canEnter)
		{
			if (getCursor().getType() == Cursor.DEFAULT_CURSOR)
			{
				customInit(null);
			}
		}
		else
		{
			addBtn.setEnabled(false);
			delBtn.setEnabled(false);
			commitBtn.setEnabled(false);
		}
	}
	
	/**
	 * Switches from the batch panel back to the single-add panel by replacing the modal dialog;
	 * setVisible blocks until that dialog closes.
	 */
	void batchPanelReturnBtn_actionPerformed(ActionEvent e)
	{
		configDlg.dispose();
		configDlg=new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add VPI/VCI");
		
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(500, 380);
		configDlg.setVisible(true);
	}

	void commitBtn_actionPerformed(ActionEvent e)
	{
	    commit();
	}

	/**
	 * Starts a batch add. After validation it hides the dialog, resets run state through
	 * beginConfig and plans every port from From to To with the same start VPI/VCI, step modes and
	 * count. It then hands the first port to configNextPort, and setResult sends the rest.
	 * Afterwards, in every case, each stored AMAPVCRefresh record of this device is marked for
	 * refresh.
	 */
	void batchPanelOkBtn_actionPerformed(ActionEvent e)
	{
		try
		{
			if(verifyBatchPanelInput())
			{
				configDlg.setVisible(false);
				
				beginConfig();
				// encapsType must be set before processConfPort, which stamps it on each planned
				// PVC.
				encapsType=((EncapsType)batchPanelEncapCmb.getSelectedItem()).getEncapsType();
				configAction=ADD;
				int startPort = batchPanelFromCmb.getSelectedIndex()+1;
				int endPort   = batchPanelToCmb.getSelectedIndex()+1;
				if(startPort > endPort)
				{
					int temp = startPort;
					startPort = endPort;
					endPort = temp;
				}
				int vpi = Integer.parseInt(batchPanelVpiFld.getText());
				int vci = Integer.parseInt(batchPanelVciFld.getText());
				int vpiChangeMode = batchPanelVpiCmb.getSelectedIndex();
				int vciChangeMode = batchPanelVciCmb.getSelectedIndex();
				int pvcNum = ((Integer)batchPanelPvcCmb.getSelectedItem()).intValue();

				for(int i = startPort;i <= endPort;i ++)
				{
					processConfPort(i,vpi,vci,vpiChangeMode,vciChangeMode, pvcNum);
				}
	
				currentConfIndex=0;
				appendResultLine("Begin Configuration : ");
				// false means the first write threw, and the run ends with an Exception summary;
				// on true, the next step comes from setResult.
				if(!configNextPort())
				{
					appendExceptionResult();
					endConfig();
				}
			}
			configDlg.dispose();
		}catch(Exception ex){
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}
		
		try{
			Properties properties = new Properties();
			properties.setProperty("neName",this.getParameter("ManagedObjectName"));
			properties.setProperty("neType",String.valueOf(this.neType));
			// Sets needRefresh to 1 on each refresh record; a storage error is only printed.
			Vector vector = userStorageAPI.getObjects("AMAPVCRefresh", properties);
			Enumeration enuRefresh=vector.elements();
			while(enuRefresh.hasMoreElements())
			{
				AMAPVCRefresh refresh=(AMAPVCRefresh)enuRefresh.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh,refresh.getKey());
			}
		}catch(Exception e1){e1.printStackTrace();}
		
	}

	/**
	 * Finishes a run normally: re-enables all four buttons, clears the per-run maps, counters and
	 * the model's add and delete lists, and restores the cursor.
	 */
	private void endConfig()
	{
		refreshBtn.setEnabled(true);
		delBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		timeoutcount=0;
		failcount=0;
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		currentConfIndex=0;
		pvcsNeed2Add.clear();
		setNormalCursor();
	}
    
	/**
	 * True only when the port's DSL ifIndex answers 1 under the same prefix as ifAdminStatusOid; a
	 * failed query counts as down.
	 */
	private boolean getAdminStatus(int linePortIndex)
	{
		Object value = this.snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7."+
					AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, neType), SNMPUtil.QUERY_TYPE_SCALAR);
		if (value==null)
			return false;
		else
			if (((SnmpInt)value).intValue()==1)
				return true;
			else
				return false;
	}

	/**
	 * Asks the same column for the port's ATM ifIndex: any answer means the ATM layer exists, and
	 * null means it does not.
	 */
	private boolean isAtmLayerExist(int linePortIndex)
	{
		Object value = this.snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7."+
			AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, neType), SNMPUtil.QUERY_TYPE_SCALAR);
		if (value==null)
			return false;
		else
			return true;
	}
	
	/**
	 * Plans the additions for one port. createPvcArray picks the VPI/VCI pairs, and each filled
	 * slot gets the lowest free AAL5, EoA and bridge indexes from amaIndexEntry and becomes an
	 * AMAPVC in pvcsNeed2Add and aal5IndexMapRowsDataAddList. The new AAL5 indexes go to
	 * portRefreshList, and PVCConfAttrGenerator turns the plan into the port's attribute list. The
	 * port joins configPorts in call order.
	 */
	private void processConfPort(final int port,final int vpi,final int vci,
		final int vpiChangeMode,final int vciChangeMode,final int pvcNum)
	{
		int[][] pvcArray = createPvcArray(port,vpi,vci, vpiChangeMode,
			vciChangeMode,pvcNum);
		
		Vector aal5IfIndexs=new Vector();
		
		boolean portAdminIsUp=tableModel.isPortAdminUp(port);		
		AMAPVC pvc=null;
		Integer aal5IfIndexI=null;
		for(int i=0;i<8;i++)
		{
			// A filled slot has a VCI of at least 1, so 0 marks an entry of pvcArray that was left
			// out.
			if(pvcArray[i][1]!=0)
			{
				aal5IfIndexI=new Integer(amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex());
				aal5IfIndexs.add(aal5IfIndexI);
				pvc=new AMAPVC();
				pvc.setNeName(this.currentManagedObject);
				pvc.setNeType(this.neType);
				// New PVCs take the port's current admin state: 1 for up, 2 for down.
				pvc.setStatus(portAdminIsUp?1:2);
				pvc.setEncapType(encapsType);
				pvc.setVpi(pvcArray[i][0]);
				pvc.setVci(pvcArray[i][1]);
				pvc.setPortIndex(port);
				pvc.setAal5IfIndex(aal5IfIndexI.intValue());
				pvc.setEoaIfIndex(amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex());
				pvc.setBridgeIndex(amaIndexEntry.getAndOccupyMinEmptyBridgeIndex());
				pvcsNeed2Add.add(pvc);
				tableModel.aal5IndexMapRowsDataAddList.put(aal5IfIndexI,pvc);
			}
		}
		
		portRefreshList.put(new Integer(port),aal5IfIndexs);

		boolean needAtmLayer = false;
		// The ATM layer is requested only for a port that has no PVCs in the table and no answer
		// for its ATM ifIndex.
		if((tableModel.getRowCountByPortIndex(port)==0)&&!isAtmLayerExist(port))
			needAtmLayer = true;
		// Receives the whole pvcsNeed2Add, which in a batch also holds the PVCs planned for
		// earlier ports.
		Vector oidsList = PVCConfAttrGenerator.getAddGroupAttributes(this.neType, needAtmLayer?1:0,port,encapsType,
				portAdminIsUp,this.pvcsNeed2Add);
				
		portMapCfgOidsList.put(new Integer(port),oidsList);
		configPorts.add(new Integer(port));
	}
	
	/**
	 * Checks only the batch panel's VPI and VCI; the batch count combo holds 1 to 8.
	 */
	private boolean verifyBatchPanelInput()
	{
		String vpi = batchPanelVpiFld.getText();
		String vci = batchPanelVciFld.getText();
	
		return verifyPVCInput(vpi,vci);
	}
	
	void batchPanelCancelBtn_actionPerformed(ActionEvent e)
	{
		configDlg.dispose();
	}

	void refreshBtn_actionPerformed(ActionEvent e)
	{
		refreshFromDevice();
	}
	
	/**
	 * Opens the single-add dialog on the port of the selected row, on row 0's port when nothing is
	 * selected, or on port 1 when the table is empty.
	 */
	void addBtn_actionPerformed(ActionEvent e)
	{
		int row = JTable1.getSelectedRow();
		if(row == -1)row = 0;
		int port = 1;
			
		if(JTable1.getRowCount() > 0)
			port = tableModel.getPortIndex(row);
		
		initConfPanel(port);
 		// Changing the selection fires confPanelPortCmb_itemStateChanged, which rebuilds the panel
 		// for the newly selected port.
 		confPanelPortCmb.setSelectedIndex(port-1);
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
	 * Prepares the single-add panel for a port: copies the port's rows into a read-only table and
	 * limits the PVC count combo to the slots still free.
	 */
	private void initConfPanel(int port){		
		Vector rows=tableModel.getRowsIndexByPortIndex(port);
		final DefaultTableModel model = new DefaultTableModel(columnNames,0);
        
		for(int i=0;i<rows.size();i++)
		{
			Vector v=tableModel.getRowData(((Integer)rows.elementAt(i)).intValue());
			model.addRow(v);
		}
        
		confPanelPvcCmb.removeAllItems();
        
		// Items 0 to 8 are added first; the switch below removes the counts that do not fit.
		for(int i = 0;i < 9;i ++) confPanelPvcCmb.addItem(new Integer(i));

		// Example: 3 rows fall through cases 3, 2, 1 and 0, removing 6, 7, 8 and 0 and leaving 1
		// to 5. With 8 rows only 0 is left, which verifyConfigPanelInput rejects; with no rows, 1
		// to 8 remain.
		final int n = model.getRowCount();
	
		// leave only the PVC counts that still fit into the port's 8 slots
		switch(n)
		{
			case 8: confPanelPvcCmb.removeItem(new Integer(1));
			case 7: confPanelPvcCmb.removeItem(new Integer(2));
			case 6: confPanelPvcCmb.removeItem(new Integer(3));
			case 5: confPanelPvcCmb.removeItem(new Integer(4));
			case 4: confPanelPvcCmb.removeItem(new Integer(5));
			case 3: confPanelPvcCmb.removeItem(new Integer(6));
			case 2: confPanelPvcCmb.removeItem(new Integer(7));
			case 1: confPanelPvcCmb.removeItem(new Integer(8));
			case 0: 
				if( n!= 8)
					confPanelPvcCmb.removeItem(new Integer(0));
		}
		
		confPanelPvcTable.setModel(model);
		
		for(int i = 0;i < confPanelPvcTable.getColumnCount();i ++)
		{
			confPanelPvcTable.getColumnModel().getColumn(i).setCellRenderer
				(new MultiColorTableCellRenderer());
				if(i > 4)
					{
						confPanelPvcTable.getColumnModel().getColumn(i).setMinWidth(0);
						confPanelPvcTable.getColumnModel().getColumn(i).setPreferredWidth(0);
						confPanelPvcTable.getColumnModel().getColumn(i).setMaxWidth(0);
					}
		}
	}
	
	/**
	 * Replaces the single-add dialog with a modal one holding the batch panel.
	 */
	void confPanelBatchBtn_actionPerformed(ActionEvent e)
	{
		configDlg.dispose();
		configDlg=new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(multiAddPanel, BorderLayout.CENTER);
		
		configDlg.setTitle("Add Multi VPI/VCI");
		
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(500, 380);
		configDlg.setVisible(true);
	}

	void confPanelCancelBtn_actionPerformed(ActionEvent e)
	{
		configDlg.dispose();
	}

	/**
	 * Deletes the selected rows. A pre-check drops rows whose bridge index is in a VLAN or an ACL.
	 * The rest are grouped by port, the PVCs to delete are built, each port gets a delete
	 * attribute list, and configNextPort starts the run. If no row survives the check, the run
	 * ends as a success. The stored refresh records are flagged afterwards, as for adds.
	 */
	void delBtn_actionPerformed(ActionEvent e)
	{
		if(pvcsNeed2Delete==null)
			pvcsNeed2Delete=new Vector();
		else
			pvcsNeed2Delete.clear();
		int[] rows = JTable1.getSelectedRows();
		// With no selection nothing is configured; only the refresh records are flagged.
		if(rows.length != 0)
		{
			beginConfig();
			
			boolean pass=true;
			// These row numbers stay valid because the table does not change until refreshPartial
			// runs after the last port.
			int[] portNums = tableModel.getPortIndex(rows);
			int[] aal5p = tableModel.getAal5IfIndex(rows);
			int[] bridgePorts=tableModel.getBridgeIndex(rows);
			
			appendResultLine("Pre-Configuration Check : ");
			for(int i = 0;i < bridgePorts.length;i ++)
			{
				if(this.isInVlan(bridgePorts[i]))
				{
					appendResultLine("Port "+portNums[i]+" with "+
						"bridge id "+bridgePorts[i]+" is in "+
						"VLAN table. Please remove it first "+
						"from the table.");
					// Port -1 marks the row as rejected.
					portNums[i]=-1;
				}
				else if(this.isInAcl(bridgePorts[i]))
				{
					appendResultLine("Port "+portNums[i]+" with "+
						"bridge id "+bridgePorts[i]+" is in "+
						"ACL table. Please remove it first "+
						"from the table.");
					portNums[i]=-1;
				}
				
			}
			appendResultLine("Pre-Configuration Check Finish.");
			
			// Rows rejected by the VLAN or ACL check carry port -1, which mappintPortToRow skips,
			// and they are left out of the PVCs to delete, so those rows are never deleted.
			portRefreshList=mappintPortToRow(portNums,rows);
			
			int kept=0;
			int[] keptRows=new int[rows.length];
			for(int i=0;i<rows.length;i++)
			{
				if(portNums[i]>0)
					keptRows[kept++]=rows[i];
			}
			pvcsNeed2Delete = mappingRowsToPvcs(Arrays.copyOf(keptRows,kept));
			if(portRefreshList.size() != 0)
			{
				configAction=DELETE;
				snmpUtil.resetGroupAttributes();
				
				Enumeration enu=portRefreshList.keys();
				
				Vector v=new Vector();
				while(enu.hasMoreElements())
				   v.add(enu.nextElement());
				Collections.sort(v);
				for(int i=0;i<v.size();i++)
				{
					Object key=v.elementAt(i);
					int portIndex=((Integer)key).intValue();
					
					Vector rowIndexs=(Vector)portRefreshList.get(key);
					// The port's admin state is taken from its first selected row.
					boolean portAdminIsUp=tableModel.
							getStatus((Integer)rowIndexs.elementAt(0)).isAdminUp();
					Vector oidsList=PVCConfAttrGenerator.getDeleteGroupAttributes
						(this.neType, portIndex,portAdminIsUp,pvcsNeed2Delete);
						
					portMapCfgOidsList.put(new Integer(portIndex),oidsList);
					configPorts.add(new Integer(portIndex));
				}
	
				currentConfIndex=0;
				appendResultLine("Begin Configuration : ");
				if(!configNextPort())
				{
					appendExceptionResult();
					endConfig();
				}
				
			}
			else
			{
				appendSuccessResult();
				endConfig();
			}
		}
		try{
			Properties properties = new Properties();
			properties.setProperty("neName",this.getParameter("ManagedObjectName"));
			properties.setProperty("neType",String.valueOf(this.neType));
			Vector vector = userStorageAPI.getObjects("AMAPVCRefresh", properties);
			Enumeration enuRefresh=vector.elements();
			while(enuRefresh.hasMoreElements())
			{
				AMAPVCRefresh refresh=(AMAPVCRefresh)enuRefresh.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh,refresh.getKey());
			}
		}catch(Exception e1){e1.printStackTrace();}
	}

	/**
	 * Starts a single-port add with the values from the add panel, handled like a batch of one
	 * port. The dialog is disposed at the end whether or not the input passed.
	 */
	void confPanelOkBtn_actionPerformed(ActionEvent e)
	{
		try
		{
			if(verifyConfigPanelInput())
			{
				configDlg.setVisible(false);
				beginConfig();
				configAction=ADD;
				
				encapsType=((EncapsType)confPanelEncapCmb.getSelectedItem()).getEncapsType();
            
				processConfPort(confPanelPortCmb.getSelectedIndex()+1,
							Integer.parseInt(confPanelVpiFld.getText()),
							Integer.parseInt(confPanelVciFld.getText()),
							confPanelVpiCmb.getSelectedIndex(),
							confPanelVciCmb.getSelectedIndex(),
							((Integer)confPanelPvcCmb.getSelectedItem()).intValue());
        
				currentConfIndex=0;
				appendResultLine("Begin Configuration : ");
				if(!configNextPort())
				{
					appendExceptionResult();
					endConfig();
				}
			}
		}catch(Exception ex){
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}		
		try{
		Properties properties = new Properties();
		properties.setProperty("neName",this.getParameter("ManagedObjectName"));
		properties.setProperty("neType",String.valueOf(this.neType));
		Vector vector = userStorageAPI.getObjects("AMAPVCRefresh", properties);
		Enumeration enuRefresh=vector.elements();
		while(enuRefresh.hasMoreElements())
		{
			AMAPVCRefresh refresh=(AMAPVCRefresh)enuRefresh.nextElement();
			refresh.setNeedRefresh(1);
			userStorageAPI.updateObject(refresh,refresh.getKey());
		}
		}catch(Exception e1){e1.printStackTrace();}
		configDlg.dispose();
	}

	/**
	 * Prepares a run: sets the busy cursor, disables all buttons, clears every per-run map,
	 * counter and model list, drops the VLAN cache, resets the result panel and shows the result
	 * dialog. It must come before planning, because it clears pvcsNeed2Add and portRefreshList.
	 */
	private void beginConfig()
	{
		setBusyCursor();
		refreshBtn.setEnabled(false);
		delBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		portRefreshList.clear();
		portMapCfgOidsList.clear();
		configPorts.clear();
		timeoutcount=0;
		failcount=0;
		tableModel.refreshList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.portMapAal5IndexAddList.clear();
		pvcsNeed2Add.clear();
		bridgeInVLAN=null;
		resultPanel.reset();
		actionDlg.pack();
		(new DlgThread(actionDlg)).start();
	}
	
	/**
	 * Sends the port at currentConfIndex: announces it, copies its Vector from portRefreshList
	 * into the model's refreshList, loads its attribute list into snmpUtil and calls setValues.
	 * The outcome arrives in setResult. It returns false only when setValues throws; an index past
	 * the end does nothing and returns true.
	 */
	private boolean configNextPort()
	{
		if(currentConfIndex<configPorts.size())
		{
			Integer configPort=(Integer)configPorts.elementAt(currentConfIndex);
			int port = configPort.intValue();
			String m= ((configAction==ADD)?"Creating":"Deleting")+" port "+port+" PVCs:";
			appendResult(m);
			// refreshList gets the entry before the write, so setResult and refreshPartial can
			// find the port whatever the outcome.
			tableModel.refreshList.put(configPort,
								portRefreshList.get(configPort));
			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttributes((Vector)portMapCfgOidsList.get(
						configPort));
			try{
				snmpUtil.setValues(CONFIGURE_TASK_NAME+"(port="+
						port+")");
			}catch(Exception e)
			{
				failcount++;
				appendResult(" Exception\n");
				appendResultDetails(m+"Exception\n");
				appendExceptionResultDetails(e);
				appendResultDetails("\n");
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Appends the exception's stack trace to the details pane.
	 */
	private void appendExceptionResultDetails(Exception ex)
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintWriter pw=new PrintWriter(baos);
		ex.printStackTrace(pw);
		pw.flush();
		appendResultDetails(baos.toString());
	}
	
	/**
	 * Plans up to pvcNum VPI/VCI pairs for a port's free slots, returned as an 8×2 array indexed
	 * by slot, with VPI in [0] and VCI in [1]; slots left out stay zero. Modes are 0 No Change, 1
	 * Increase and 2 Decrease. VCI is the stepped field unless it is No Change while VPI changes.
	 * When both are No Change, VCI still increases.
	 */
	private int[][] createPvcArray(int portIndex,int vpi, int vci,
			int vpiChangeMode, int vciChangeMode, int pvcNum)
	{	
		int[][] pvcs = new int[8][2];
		
		boolean isFirstChange=true;
		int changeMode=vciChangeMode;
		// isFirstChange true means VCI steps; changeMode is the mode of whichever field steps.
		if(vciChangeMode==0&&vpiChangeMode!=0)
		{
			isFirstChange=false;
			changeMode=vpiChangeMode;
		}
		Vector uniqueNumbers=null;
    		Hashtable uniqueNumbersMapAnother=null;
		
		// When the port already has PVCs, their values are collected so new pairs avoid clashes.
		Vector configuredPVC = tableModel.getRowsIndexByPortIndex(portIndex);
		
		if(configuredPVC != null&&configuredPVC.size()>0)
		{
			uniqueNumbersMapAnother=new Hashtable();
			int[] vpis=new int[configuredPVC.size()];
			int[] vcis=new int[vpis.length];
			for(int i=0;i<vpis.length;i++)
			{
				int row=((Integer)configuredPVC.elementAt(i)).intValue();
				vpis[i]=tableModel.getVpi(row);
				vcis[i]=tableModel.getVci(row);
			}
			int[] primaryChooseOne=null, secondaryChooseOne=null;
			if(isFirstChange)
			{
				primaryChooseOne=vcis;
				secondaryChooseOne=vpis;
			}
			else
			{
				primaryChooseOne=vpis;
				secondaryChooseOne=vcis;
			}
			// Maps each existing stepped value to the partner values used with it; for example,
			// VCIs 35 and 36 both with VPI 0 give 35→[0] and 36→[0]. The map is built before the
			// sort below, because that sort reorders the array in place and would break the
			// pairing.
			for(int i=0;i<vcis.length;i++)
			{
				Vector tmpVector=(Vector)uniqueNumbersMapAnother.get(new Integer(primaryChooseOne[i]));
				if(tmpVector==null)
				{
					tmpVector=new Vector();
					uniqueNumbersMapAnother.put(new Integer(primaryChooseOne[i]),tmpVector);
				}
				tmpVector.add(new Integer(secondaryChooseOne[i]));
			}
			
			// The sorted, distinct stepped values are passed to getUniqueVpiVci.
			Arrays.sort(primaryChooseOne);
			uniqueNumbers=new Vector();
			for(int i=0;i<primaryChooseOne.length;i++)
			{
				Integer one=new Integer(primaryChooseOne[i]);
				if(!uniqueNumbers.contains(one))
					uniqueNumbers.add(one);
			}
		}

		// Only slots with no AAL5 ifIndex get a pair, so existing PVCs keep their slots.
		int[] portTablePVC=this.tableModel.portTable[portIndex-1];
		int count = 0;
		for(int i=0;i<8;i++)
		{
			if(portTablePVC[i]==0)
			{
				// Example on an empty port starting at 0/35 with VCI Increase and a count of 3:
				// the slots get 0/35, 0/36 and 0/37. Starting at 1/35 instead, the second pair
				// would be 1/36, so it becomes 1/37 and the third is 1/38.
				if(uniqueNumbers!=null)
				{
					int[] row=getUniqueVpiVci(vpi,vci,uniqueNumbers,uniqueNumbersMapAnother,isFirstChange,changeMode);
					vpi=row[0];
					vci=row[1];
				}
				else if(vpi==1&&vci==36)
				{
					// the device reserves 1/36, so the stepped field moves past it
					if(isFirstChange)
						vci=changeMode==2?vci-1:vci+1;
					else
						vpi=changeMode==2?vpi-1:vpi+1;
				}
				pvcs[i][0] = vpi;
				pvcs[i][1] = vci;
				
				// The count is checked before stepping, so the last pair placed is not advanced.
				if(++count == pvcNum)
					break;
				
				// VPI wraps between 255 and 0, and VCI between 65535 and 1.
				if(vpiChangeMode == 1) 
				{
					vpi = vpi + 1;
                    try{
                        if (vpi > 255)
                            vpi = 0;
                    }catch (Exception ee) {;}
				}
				else if(vpiChangeMode == 2)
				{
					vpi = vpi - 1;
					if(vpi < 0)
						vpi = 255;
				}
                
				if((vciChangeMode == 1) || 
				((vciChangeMode == 0) &&(vpiChangeMode == 0)))
				{
					vci = vci + 1;
					if (vci > 65535)
						vci = 1;
				}
				else if(vciChangeMode == 2)
				{
					vci = vci - 1;
					if(vci < 1) 
						vci = 65535;
				}
			}
		}

		return pvcs;
	}
	
	// Steps the changing value past VPI/VCI pairs already used on the port (and the reserved 1/36).
	private int[] getUniqueVpiVci(int vpi, int vci, Vector uniqueNumbers,
		Hashtable uniqueNumbersMapAnother, boolean isVciFirst, int changeMode)
	{
		// When VCI steps with VPI 1, the reserved pair is entered as VCI 36 used with VPI 1; when
		// VPI steps with VCI 36, it is entered as VPI 1 used with VCI 36. The search below then
		// steps past it like any used pair.
		if(isVciFirst&&vpi==1)
		{
			if(!uniqueNumbers.contains(new Integer(36)))
			{
				uniqueNumbers.add(new Integer(36));
				Collections.sort(uniqueNumbers);
			}
			Vector tmpVector=(Vector)uniqueNumbersMapAnother.get(new Integer(36));
			if(tmpVector==null)
			{
				tmpVector=new Vector();
				uniqueNumbersMapAnother.put(new Integer(36),tmpVector);
			}
			tmpVector.add(new Integer(1));			
		}
		else if(!isVciFirst&&vci==36)
		{
			if(!uniqueNumbers.contains(new Integer(1)))
			{
				uniqueNumbers.add(new Integer(1));
				Collections.sort(uniqueNumbers);
			}
			Vector tmpVector=(Vector)uniqueNumbersMapAnother.get(new Integer(1));
			if(tmpVector==null)
			{
				tmpVector=new Vector();
				uniqueNumbersMapAnother.put(new Integer(1),tmpVector);
			}
			tmpVector.add(new Integer(36));
		}
		int[] result=new int[2];
		int size=uniqueNumbers.size()-1;
		int value=isVciFirst?vci:vpi;
		int pairedValue=isVciFirst?vpi:vci;
	// A value outside the range of used values cannot clash, so it is returned unchanged.
	if(value>((Integer)uniqueNumbers.elementAt(size)).intValue()||
			value<((Integer)uniqueNumbers.elementAt(0)).intValue())
			;
	else{
		boolean changeFlag=false;
		// Walks the used values in the step direction while they do not pass value. When value
		// equals a used value paired with the same partner, it steps by one and the walk goes on,
		// so a run of used values is skipped in one pass. Example: used VCIs 35 and 36 with VPI 0
		// and a request of 0/35 Increase: 35 clashes and becomes 36, 36 clashes and becomes 37, so
		// 0/37 is returned. A wrap sets changeFlag and the whole walk repeats.
		do{
			changeFlag=false;
			for(int i=0;i<=size;i++)
			{
				int sequence=changeMode==2?size-i:i;
				int v=((Integer)uniqueNumbers.elementAt(sequence)).intValue();
				if(changeMode==2)
				{
					if(value<=v);
					else break;
				}
				else
				{
					if(value>=v);
					else break;
				}
				if(value==v)
				{
					Vector tmpVpis=(Vector)uniqueNumbersMapAnother.get(new Integer(v));
					search:
					for(int j=0;j<tmpVpis.size();j++)
					{
						if(pairedValue==((Integer)tmpVpis.elementAt(j)).intValue())
						{
							if(changeMode==2)
							{
								value--;
								if(isVciFirst&&value<1)
								{
									value=65535;
									changeFlag=true;
									break;
								}
								else if(!isVciFirst&&value<0)
								{
									value=255;
									changeFlag=true;
								}
							}
            				else
							{				
            					value++;
            					if(isVciFirst&&value>65535)
            					{
            						value=1;
            						changeFlag=true;
            						break;
            					}
            					else if(!isVciFirst&&value>255)
            					{
            						value=0;
            						changeFlag=true;
            					}
							}
							break search;
						}
					}
				}
			}
		}while(changeFlag);
	}
		// The stepped value goes back to its position: VCI in [1], or VPI in [0].
		result[0]=isVciFirst?pairedValue:value;
		result[1]=isVciFirst?value:pairedValue;
		
		return result;
	}
	
	/**
	 * Checks that VPI parses and lies in 0..255, that VCI parses and lies in 1..65535, and that
	 * the pair is not 1/36. The first failure shows a message and returns false.
	 */
	private boolean verifyPVCInput(String vpi, String vci)
	{
		int vpi_value = 0;
		int vci_value = 0;
    
		try{
			vpi_value = Integer.parseInt(vpi);
		}catch(Exception e){
			SNMPUtil.showStatus(UIUtil.getWindow(this),
			CONFIGURE_RESULT_TITLE,
			VPI_INPUT_ERROR,"");
			return false;
		} 

		try{
			vci_value = Integer.parseInt(vci);
		}catch(Exception e){
			SNMPUtil.showStatus(UIUtil.getWindow(this),
			CONFIGURE_RESULT_TITLE,VCI_INPUT_ERROR,
				"");
			return false;
		} 
    
		if(vpi_value < 0 || vpi_value > 255){
			SNMPUtil.showStatus(UIUtil.getWindow(this),
			CONFIGURE_RESULT_TITLE,VPI_INPUT_ERROR,
				"");
			return false;
		}	
    	if(vci_value < 1 || vci_value > 65535){
			SNMPUtil.showStatus(UIUtil.getWindow(this),
			CONFIGURE_RESULT_TITLE,VCI_INPUT_ERROR,
				"");
			return false;
		}

		if(vpi_value == 1 && vci_value == 36)
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this),"PVC Configuration Result",
			"1/36 is reserved by device!","");
				return false;
		}  
		
    	return true;
	}
	
	/**
	 * Also rejects a PVC count of 0, which is the only count the combo offers for a full port.
	 */
	private boolean verifyConfigPanelInput()
	{
		String vpi = confPanelVpiFld.getText();
		String vci = confPanelVciFld.getText();
		
		boolean flag = true;
	
		if(verifyPVCInput(vpi,vci))
		{
			int pvcNum = ((Integer)confPanelPvcCmb.getSelectedItem()).intValue();
			if(pvcNum == 0) flag = false;
		}
		else flag = false;
    
		return flag;
	}
	
	/**
	 * Rebuilds the add panel only for the newly selected item, not for the one being deselected.
	 */
	void confPanelPortCmb_itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == e.SELECTED)
			initConfPanel(confPanelPortCmb.getSelectedIndex()+1);
	}
	
	/**
	 * Handles the outcome of each port's write. On success, the port's Vector moves from
	 * refreshList to the add list on add, or to the rows to delete on delete. A timeout that
	 * reaches TIMEOUTCOUNT ends the run through resetTimeout, and any other failure is counted and
	 * detailed. Then the next port is sent; after the last one, refreshAfterConfig starts the
	 * partial refresh. An exception ends the run through endConfig.
	 */
	public void setResult(ConfigResultEvent evt)
	{
		try{
		Vector m=SNMPUtil.getConfigResult(evt);
		Integer index=new Integer(currentConfIndex);
		Integer configPortI=(Integer)configPorts.elementAt(index);
    	if(configAction==ADD)
    	{    		
    		if(SNMPUtil.isConfigSuccess(m))
    		{
    			appendResultLine(" Success");
				tableModel.portMapAal5IndexAddList.put(configPortI
					,tableModel.refreshList.get(configPortI));
				tableModel.refreshList.remove(configPortI);
    		}
    		else
    		{
    			if(SNMPUtil.isTimeOut(m))
    			{
    				appendResultLine(" Time Out");
    				timeoutcount++;
    				if(timeoutcount==TIMEOUTCOUNT)
    				{
	    				appendTimeOutResult();
						resetTimeout();
						return;
    				}
    			}
    			else
    			{
    				failcount++;
    				appendResultLine(" Fail");
					appendResultDetails("Creating port "+configPortI+" PVCs: Fail\n");
					appendResultDetails(SNMPUtil.getDetailMessage(m));
					appendResultDetails("\n");
    			}
    		}
    		// After the last port, or when sending the next port throws, the run finishes with a
    		// partial refresh, which also writes the summary.
    		if(currentConfIndex==configPorts.size()-1){
				appendResultLine("Configuration Finish. ");
				refreshAfterConfig();
			}
			else{
    			currentConfIndex++;
    			if(!configNextPort()){
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
				}
    		}
    	}
    	else{
    		if(SNMPUtil.isConfigSuccess(m))
    		{
    			appendResultLine(" Success");
				Vector eachPortRows=(Vector)tableModel.refreshList.
					get(configPortI);
				// Deleted rows are only queued here; refreshPartial removes them after every port
				// is done.
				tableModel.rowIndexsNeedDelList.addAll(eachPortRows);
				tableModel.refreshList.remove(configPortI);
    		}
    		else
    		{
    			if(SNMPUtil.isTimeOut(m))
    			{
    				appendResultLine(" Time Out");
    				timeoutcount++;
    				if(timeoutcount==TIMEOUTCOUNT)
    				{
						appendTimeOutResult();
						resetTimeout();
						return;
    				}
    			}
    			else
    			{
    				failcount++;
    				appendResultLine(" Fail, may be it used in VLAN or "+
						"ACL table, please check it.");
					appendResultDetails(
						"Deleting port "+configPortI+" PVCs: Fail\r\n");
					appendResultDetails(SNMPUtil.getDetailMessage(m));
					appendResultDetails("\n");
    			}
    		}
    		if(currentConfIndex==configPorts.size()-1){
				appendResultLine("Configuration Finish. ");
				refreshAfterConfig();
			}
			else{
    			currentConfIndex++;
    			if(!configNextPort()){
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
				}
    		}
    	}
		}catch(Exception e){
			appendExceptionResultDetails(e);
			appendExceptionResult();
			appendResultLine("Configuration Finish. ");
			endConfig();
		}
	}
	
	/**
	 * Ends a timed-out run. Only Refresh is re-enabled, so the user has to reload before changing
	 * anything, and all per-run state, including refreshList, is cleared.
	 */
	private void resetTimeout()
	{
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(false);
		delBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		timeoutcount=0;
		failcount=0;
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		currentConfIndex=0;
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		tableModel.refreshList.clear();
		setNormalCursor();
	}
	
	private void appendResultDetails(String m)
	{
		resultPanel.appendResultDetails(m);
	}
	
	private void appendResult(String m)
	{
		resultPanel.appendResult(m);
	}
	
	/**
	 * Appends the text followed by a newline.
	 */
	private void appendResultLine(String m)
	{
		appendResult(m);
		appendResult("\n");
	}
	
	/**
	 * Summary writers: each adds a blank line and a result line and marks the result panel
	 * finished.
	 */
	private void appendTimeOutResult()
	{
		appendResultLine("");
		appendResultLine("Configuration Result: Time Out.");
		resultPanel.setFinish(true);
	}
	
	private void appendSuccessResult()
	{
		appendResultLine("");
		appendResultLine("Configuration Result: Success.");
		resultPanel.setFinish(true);
	}
	
	private void appendFailResult()
	{
		appendResultLine("");
		appendResultLine("Configuration Result: Fail.");
		resultPanel.setFinish(true);
	}
	
	private void appendExceptionResult()
	{
		appendResultLine("");
		appendResultLine("Configuration Result: Exception.");
		resultPanel.setFinish(true);
	}

	/**
	 * Drops the per-port configuration maps and starts a partial refresh on the model thread.
	 * Outside debug mode it also starts a thread that only sleeps for one second.
	 */
	private void refreshAfterConfig()
	{
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		tableModel.refreshType=tableModel.REFRESH_TYPE_PARTIAL;
		tableModel.refresh();
		if(!IPDSLAMConstants.debug)
		(new Thread()
		{
			public void run()
			{
				try{
				Thread.sleep(1000);
				}catch(Exception e){e.printStackTrace();}
			}
		}).start();
	}
	
	/**
	 * Loads the table from storage rather than from the device. With stored PVCs, the rows are
	 * rebuilt and sorted by port and AAL5 ifIndex, and amaIndexEntry is read under the key made of
	 * neType, a tab and the managed object name; a missing entry triggers a full device refresh.
	 * With no stored PVCs, one AMAPVCRefresh record is created for each of five table names if
	 * none exist yet, and then the device is read.
	 */
	public void refresh()
	{
		try{
			// init clears portTable first, so the addRow calls below fill the slots afresh.
			tableModel.init();
			Properties p1=new Properties();
			p1.setProperty("neName",this.getParameter("ManagedObjectName"));
			p1.setProperty("neType",String.valueOf(this.neType));
			Vector sortedVector = this.userStorageAPI.getObjects("AMAPVC", p1);
			Vector vectorRefresh=this.userStorageAPI.getObjects("AMAPVCRefresh", p1);
			if(sortedVector != null&&sortedVector.size()!=0)
			{
				tableModel.setRowCount(0);
				Enumeration enu=sortedVector.elements();
				AMAPVC pvc=null;
				while(enu.hasMoreElements())
				{
					pvc=(AMAPVC)enu.nextElement();
					Vector v=new Vector();
		    		v.add(new Port(pvc.getPortIndex()));
		    		v.add(new Integer(pvc.getVpi()));
		    		v.add(new Integer(pvc.getVci()));
		    		v.add(new EncapsType(pvc.getEncapType()));
		    		v.add(new Status(tableModel.getCurStatus(pvc)));
		    		v.add(new Integer(pvc.getAal5IfIndex()));
		    		v.add(new Integer(pvc.getEoaIfIndex()));
		    		v.add(new Integer(pvc.getBridgeIndex()));
		    		tableModel.addRow(v);
				}
				this.tableModel.sort(new int[]{0,5},true);
				java.util.Properties properties=new Properties();
				String key=this.neType+"\t"+this.getParameter("ManagedObjectName");
				logger.debug("key: "+key);
				this.amaIndexEntry=(AMAIndexEntry)this.userStorageAPI.
					getObject(key, "AMAIndexEntry");
				if(amaIndexEntry==null)
				{
					logger.fatal("Get AMAIndexEntry from db failed");
					refreshFromDevice();
				}
			}
			else
			{
				if(vectorRefresh==null||vectorRefresh.size()==0)
				{
					AMAPVCRefresh refresh=new AMAPVCRefresh();
					refresh.setNeName(this.currentManagedObject);
					refresh.setNeType(this.neType);
					refresh.setNeedRefresh(1);
					refresh.setTableName("AMAACL");
					this.userStorageAPI.addObject(refresh, refresh.getKey());
					refresh=new AMAPVCRefresh();
					refresh.setNeName(this.currentManagedObject);
					refresh.setNeType(this.neType);
					refresh.setNeedRefresh(1);
					refresh.setTableName("AMAIGMPSnooping");
					this.userStorageAPI.addObject(refresh, refresh.getKey());
					refresh=new AMAPVCRefresh();
					refresh.setNeName(this.currentManagedObject);
					refresh.setNeType(this.neType);
					refresh.setNeedRefresh(1);
					refresh.setTableName("AMAVlanGvrp");
					this.userStorageAPI.addObject(refresh, refresh.getKey());
					refresh=new AMAPVCRefresh();
					refresh.setNeName(this.currentManagedObject);
					refresh.setNeType(this.neType);
					refresh.setNeedRefresh(1);
					refresh.setTableName("AMAVlanPorts");
					this.userStorageAPI.addObject(refresh, refresh.getKey());
					refresh=new AMAPVCRefresh();
					refresh.setNeName(this.currentManagedObject);
					refresh.setNeType(this.neType);
					refresh.setNeedRefresh(1);
					refresh.setTableName("AMAStaticVlan");
					this.userStorageAPI.addObject(refresh, refresh.getKey());
				}
				refreshFromDevice();
			}
		}catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * Disables all four buttons and starts a full refresh on the model thread; executeTask
	 * re-enables the buttons when it finishes.
	 */
	private void refreshFromDevice()
	{
		refreshBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		delBtn.setEnabled(false);
		tableModel.refreshType=tableModel.REFRESH_TYPE_ALL;
		tableModel.refresh();
	}
	
	/**
	 * Enter on the focused, enabled button runs the same handler as a click, with a null event;
	 * the key handlers below follow the same pattern.
	 */
	public void refreshBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&refreshBtn.hasFocus()&&refreshBtn.isEnabled()){
			refreshBtn_actionPerformed(null);
		}
	}

	public void addBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&addBtn.hasFocus()&&addBtn.isEnabled()){
			addBtn_actionPerformed(null);
		}
	}

	public void delBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&delBtn.hasFocus()&&delBtn.isEnabled()){
			delBtn_actionPerformed(null);
		}
	}

	public void commitBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&commitBtn.hasFocus()&&commitBtn.isEnabled()){
			commitBtn_actionPerformed(null);
		}
	}

	public void batchPanelOkBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&batchPanelOkBtn.hasFocus()&&batchPanelOkBtn.isEnabled()){
			batchPanelOkBtn_actionPerformed(null);
		}

	}

	public void batchPanelCancelBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&batchPanelCancelBtn.hasFocus()&&batchPanelCancelBtn.isEnabled()){
			batchPanelCancelBtn_actionPerformed(null);
		}

	}
	public void batchPanelReturnBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&batchPanelReturnBtn.hasFocus()&&batchPanelReturnBtn.isEnabled()){
			batchPanelReturnBtn_actionPerformed(null);
		}

	}
	public void confPanelOkBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&confPanelOkBtn.hasFocus()&&confPanelOkBtn.isEnabled()){
			confPanelOkBtn_actionPerformed(null);
		}
	}

	public void confPanelCancelBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&confPanelCancelBtn.hasFocus()&&confPanelCancelBtn.isEnabled()){
			confPanelCancelBtn_actionPerformed(null);
		}

	}

	public void confPanelBatchBtn_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == e.VK_ENTER&&confPanelBatchBtn.hasFocus()&&confPanelBatchBtn.isEnabled()){
			confPanelBatchBtn_actionPerformed(null);
		}
	}

	/**
	 * Focus-lost and key-typed hooks for the four numeric fields: VPI is clamped to 0..255, VCI to
	 * 1..65535, and typing keeps digits only.
	 */
	public void confPanelVpiFld_focusLost(FocusEvent e)
	{
		FocusLost(confPanelVpiFld,0,255);
	}

	public void confPanelVpiFld_keyTyped(KeyEvent e)
	{
		Consume(e);
	}

	public void confPanelVciFld_focusLost(FocusEvent e)
	{
		FocusLost(confPanelVciFld,1,65535);
	}

	public void confPanelVciFld_keyTyped(KeyEvent e)
	{
		Consume(e);
	}

	public void batchPanelVpiFld_focusLost(FocusEvent e)
	{
		FocusLost(batchPanelVpiFld,0,255);
	}

	public void batchPanelVpiFld_keyTyped(KeyEvent e)
	{
		Consume(e);
	}

	public void batchPanelVciFld_focusLost(FocusEvent e)
	{
		FocusLost(batchPanelVciFld,1,65535);
	}

	public void batchPanelVciFld_keyTyped(KeyEvent e)
	{
		Consume(e);
	}
	
	/**
	 * Accepts a text field holding an integer from 0 to 255; empty or unparsable text fails.
	 */
	private static class VpiInputVerifier extends InputVerifier
	{
		private final PvcMgmt owner;
		
		private VpiInputVerifier(PvcMgmt owner)
		{
			this.owner=owner;
		}
		
		public boolean verify(JComponent input)
		{
			String vpi = ((JTextField)input).getText();
			
			if(vpi == null||vpi.length() == 0) return false;
			int v = -1;
			try{
				v = Integer.parseInt(vpi);
			}catch(NumberFormatException ee)
			{
				return false;
			}
			
			if(v < 0 || v > 255) return false;
			else return true;
		}
	} // VpiInputVerifier inner class
	
	/**
	 * Accepts an integer from 1 to 65535 in the same way.
	 */
	private static class VciInputVerifier extends InputVerifier
	{
		private final PvcMgmt owner;
		
		private VciInputVerifier(PvcMgmt owner)
		{
			this.owner=owner;
		}
		
		public boolean verify(JComponent input)
		{
			String vci = ((JTextField)input).getText();
			
			if(vci == null||vci.length() == 0) return false;
			int v = -1;
			try{
			v = Integer.parseInt(vci);
			}catch(NumberFormatException ee)
			{
				return false;
			}
			
			if(v < 1 || v > 65535) return false;
			else return true;
		}
	} // VciInputVerifier inner class 
	
	/**
	 * Shows the given dialog by calling run on the current thread; it is a Runnable, not a Thread.
	 * The result dialog is non-modal, so this call returns at once.
	 */
	class DlgThread implements Runnable
	{
		JDialog dlg;
		
		public DlgThread(JDialog dlg)
		{
			this.dlg = dlg;
		}
		
		void start()
		{
			run();
		}
		
		public void run()
		{
			dlg.setVisible(true);
		}
	} 

}
