/*
 * Shows the GVRP state of every bridge port of one managed device in a table, loading it either
 * from stored user-storage rows or by SNMP queries to the device, and lets the user change
 * bridge-port and system GVRP status through a modal dialog that holds a check tree of bridges.
 * customInit, run when propertyChange reports the panel attached, picks the data source with
 * needRefresh and calls the table model's refresh, which loads rows on a background thread, sorts
 * them, rebuilds the check tree from bridgesCreated and enables the buttons only after the system
 * status query returns a positive value. OK in the dialog runs cfgVlanGvrp, which queues SNMP sets
 * and records cfgBridges, cfgValue, sysGvrpCfgValue and cfgSysGvrpOnly. The result listener reads
 * those fields to update the status field, the table and the stored rows. Commit hands the work to
 * a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.PVC;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAVlanGvrp;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * The list-selection, parameter-change and tree-selection callbacks implemented here have empty
 * bodies; the behaviour is driven by the button adapters, propertyChange and cellSelected.
 */
public class VlanGvrpMgmt extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener
{
	BorderLayout borderLayout1 = new BorderLayout();
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil snmpUtil = null;
	private CommitDialog commitDialog = null;
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanel1 = new JPanel();
	Border border1;
	JTable jTable1 = new JTable();
	/**
	 * Filled by the table model on each load, alongside the rows, and read by initTree to rebuild
	 * the check tree, so tree nodes and table rows come from the same load.
	 */
	Vector bridgesCreated = new Vector(); //List of Bridge instances.
	private VLANGvrpTableModel tableModel = null;
	JButton RefreshBtn = new JButton();
	JButton cfgBtn = new JButton();
	JPanel cfgPanel = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	JLabel jLabel3 = new JLabel();
	JComboBox portGvrpCb = new JComboBox();
	Border border2;
	Border border3;
	private JDialog cfgDlg = null;
	private JFrame cfgFrame = null;
	JPanel jPanel4 = new JPanel();
	JLabel jLabel6 = new JLabel();
	JComboBox sysGvrpCb = new JComboBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel5 = new JPanel();
	JLabel jLabel5 = new JLabel();
	JButton commitBtn = new JButton();
	Border border4;
	Border border5;
	Border border6;
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Set true at the start of cfgVlanGvrp and set false only when at least one bridge port is
	 * being written; the result listeners skip the per-row update while it stays true.
	 */
	boolean cfgSysGvrpOnly = false;
	JTextField deviceGvrpTF = new JTextField();
	private boolean registered = false;
	private boolean debug = false;
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	CheckTree checkTree1 = new CheckTree();
	CheckTreeNode rootNode;
	SecurityTreeModel checkTreeModel;
	/**
	 * The system status chosen in the dialog; the result listener shows it in deviceGvrpTF once
	 * the set succeeds.
	 */
	private int sysGvrpCfgValue = 0;
	/**
	 * Bridge indexes kept as strings, holding only the checked bridges whose status differs from
	 * the chosen one; refreshTable matches rows with contains(bridgeIndex + ""), so entries must
	 * stay strings.
	 */
	private Vector cfgBridges = null;
	/**
	 * The port status chosen in the dialog, or -1 when none was chosen; refreshTable writes it
	 * into the matching rows and stored objects.
	 */
	private int cfgValue = -1;
	/**
	 * Static, so every instance and the static table model share the handle set in
	 * setupDefaultValue.
	 */
	private static UserStorageAPI userDbApi = null;

	private String currentManagedObject = null;
	/**
	 * Replaced in customInit by the parsed DEVICE_TYPE parameter before any load runs.
	 */
	private int deviceType = 3;
	private String tableName = "AMAVlanGvrp";

	//OID
	private String dot1qPortGvrpStatus = ".1.3.6.1.2.1.17.7.1.4.5.1.4.";
	/**
	 * Each table prefix ends with a dot so that appending a bridge index gives the instance OID,
	 * for example bridge 12 gives the status OID ending in ".4.12". The scalar system status OID
	 * already ends in ".0" and is used as is.
	 */
	private String dot1qPortGvrpFailedRegistrations = ".1.3.6.1.2.1.17.7.1.4.5.1.5.";
	private String dot1qPortGvrpLastPduOrigin = ".1.3.6.1.2.1.17.7.1.4.5.1.6.";
	private String dot1qGvrpStatus = ".1.3.6.1.2.1.17.7.1.1.5.0";


  private Logger logger = AskeyLogger.getLogger(VlanGvrpMgmt.class.getName());

	//Component initialization
	void jbInit() throws Exception
	{
    // Builds two separate component trees: the main panel (status field on top, table in the
    // centre, buttons below) and cfgPanel for the dialog. cfgPanel is not added here;
    // showCfgDialog places it in the dialog. Modify and Commit start disabled until a load
    // succeeds.
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		RefreshBtn.setToolTipText("");
		RefreshBtn.setText("Refresh");
		RefreshBtn.addKeyListener(new VlanGvrpCfgNew_RefreshBtn_keyAdapter(this));
        RefreshBtn.addActionListener(new VlanGvrpCfgNew_RefreshBtn_actionAdapter(this));
		cfgBtn.setEnabled(false);
		cfgBtn.setText(" Modify ");
		cfgBtn.addKeyListener(new VlanGvrpCfgNew_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new VlanGvrpCfgNew_cfgBtn_actionAdapter(this));
		jPanel3.setBorder(border3);
		jPanel3.setDebugGraphicsOptions(0);
		jPanel3.setLayout(gridBagLayout1);
		cfgPanel.setLayout(borderLayout2);
		okBtn.setText(" OK ");
		okBtn.addKeyListener(new VlanGvrpCfgNew_okBtn_keyAdapter(this));
        okBtn.addActionListener(new VlanGvrpCfgNew_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new VlanGvrpCfgNew_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new VlanGvrpCfgNew_cancelBtn_actionAdapter(this));
		jPanel2.setLayout(borderLayout3);
		jLabel3.setMinimumSize(new Dimension(130, 16));
		jLabel3.setPreferredSize(new Dimension(130, 16));
		jLabel3.setRequestFocusEnabled(true);
		jLabel3.setText("Bridge GVRP Status: ");
		jPanel2.setBorder(border2);
		jLabel6.setBorder(null);
		jLabel6.setMinimumSize(new Dimension(130, 20));
		jLabel6.setPreferredSize(new Dimension(130, 40));
		jLabel6.setText("System GVRP Status: ");
		jPanel4.setLayout(gridBagLayout2);
		jLabel5.setMaximumSize(new Dimension(105, 25));
		jLabel5.setMinimumSize(new Dimension(105, 25));
		jLabel5.setText("System GVRP Status:");
		commitBtn.setEnabled(false);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new VlanGvrpCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new VlanGvrpCfgNew_commitBtn_actionAdapter(this));
		jPanel4.setBorder(border5);
		jPanel5.setBorder(border6);
		jPanel5.setMinimumSize(new Dimension(356, 50));
		jPanel5.setPreferredSize(new Dimension(356, 50));
		jPanel5.setLayout(gridBagLayout3);
		deviceGvrpTF.setPreferredSize(new Dimension(111, 21));
		deviceGvrpTF.setEditable(false);
		deviceGvrpTF.setText("");
		jPanel7.setLayout(gridBagLayout4);
		this.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(RefreshBtn, null);
		jPanel1.add(cfgBtn, null);
		cfgPanel.add(jPanel2, BorderLayout.CENTER);
		cfgPanel.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(okBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 158, 5, 0), 0, 0));
		jPanel3.add(cancelBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 159), 0, 0));
		cfgPanel.add(jPanel4, BorderLayout.NORTH);
		jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
		jPanel4.add(sysGvrpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 5), 0, 0));
		jPanel2.add(jPanel7, BorderLayout.SOUTH);
		jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
		jPanel7.add(portGvrpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(checkTree1, null);
		this.add(jPanel5, BorderLayout.NORTH);
		jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel5.add(deviceGvrpTF, new GridBagConstraints(1, 0, 1, 1, 0.2, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel1.add(commitBtn, null);
        this.setPreferredSize(new Dimension(800, 460));
		// Registers this panel as listener on the current parameter object; setParameterObject
		// calls it again for a replacement object.
		initializeParameters();
	}

	public VlanGvrpMgmt()
	{
		try
		{
			// init runs jbInit first so that setupDefaultValue finds the layout already built when
			// it installs the real table and tree model.
			init();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public VlanGvrpMgmt(Applet applet)
	{
		this.applet = applet;
		try
		{
			init();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void init()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Runs even when jbInit threw, because that exception is only printed.
		setupDefaultValue();
	}

	/**
	 * Looks a key up in the parameter object first, then in the applet or, without one, in
	 * Utility. Only when both give null does it fall back to fixed defaults for a handful of keys;
	 * for example, "PORT" with nothing set returns "161", "DEVICE_TYPE" returns "5", and any other
	 * unknown key returns null.
	 */
	public String getParameter(String key)
	{
		if(po != null && po.getParameter(key) != null)
			return (String)po.getParameter(key);
		String retVal = null;
		if(applet != null)
			retVal = applet.getParameter(key);
		else
			retVal = (String) Utility.getParameter(key);
		if(retVal == null)
		{
			if(key.equals("HOST"))
			{
				retVal = "localhost";
			}
			if(key.equals("MS_HOST"))
			{
				retVal = "localhost";
			}
			if(key.equals("MS_MODE"))
			{
				retVal = "3";
			}
			if(key.equals("PORT"))
			{
				retVal = "161";
			}
			if(key.equals("MS_PORT"))
			{
				retVal = "9001";
			}
			if(key.equals("CLIENT_CLASS_NAME"))
			{
				retVal = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if(key.equals("CLIENT_SERVER"))
			{
				retVal = "TCP";
			}
			if(key.equals("URLPREFIX"))
			{
				retVal = "./projects/MiniDslamChassis/xml";
			}
			if(key.equals("DEVICE_TYPE"))
			{
				retVal = String.valueOf(5);
			}
		}
		return retVal;
	}

	public void setResult(ConfigResultEvent event)
	{
		// On failure it shows either a timeout message or the error list. On success it reloads
		// the table, unless only the system status was written.
		Vector errorVector = SNMPUtil.getConfigResult(event);
		if(!SNMPUtil.isConfigSuccess(errorVector))
		{
			if(SNMPUtil.isTimeOut(errorVector))
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. " + "\r\nMaybe device is unreachable " + "\r\nor SNMP community is read only.","");
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),errorVector);
		}
		else
		{
			if(!cfgSysGvrpOnly)
				tableModel.refresh();
		}
	}

	public void setProperties(Properties props)
	{
		// The new properties go into the parameter object, and getParameter checks that object
		// before any other source.
		if(po != null)
			po.setParameters(props);
	}

	private void initializeParameters()
	{
		if(po != null)
			po.addParameterChangeListener(this);
	}

	public void setDebug(boolean state)
	{
		this.debug = state;
		SNMPUtil.setDebug(state);
	}

	public void setParameterObject(ParameterObject pObject)
	{
		// The listener is added to the new object, so parameter changes on it reach this panel.
		po = pObject;
		initializeParameters();
	}

	public void customInit(Applet applet)
	{
		// The argument is not used; everything comes from the parameter object. Buttons stay
		// disabled until the load thread reports that the system status was read.
		snmpUtil.setParameterObject(po);
		currentManagedObject = getParameter("ManagedObjectName");
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		jTable1.revalidate();
		deviceGvrpTF.setText("");
		setBtnState(false);//If sysGvrp is not getted,buttons are disabled.
		// The stored rows are the default source, and the device is read instead only when
		// needRefresh finds the refresh flag set.
		tableModel.setDataSourceIsDB(true);
        jTable1.revalidate();
		if(needRefresh())
			tableModel.setDataSourceIsDB(false);
        // Starts the background load, which clears the table first.
        tableModel.refresh();

	}

	/**
	 * Reads the refresh-flag rows stored for this device and takes the flag of the last one whose
	 * table name is AMAVlanGvrp, where a value of 1 means true. Any exception, including a missing
	 * storage handle, is printed and the method returns false, so the stored rows are used.
	 */
	public boolean needRefresh()
	{
		boolean needRefresh = false;
		try
		{
			Properties prop = new Properties();
			prop.setProperty("neName",currentManagedObject );
			prop.setProperty("neType",String.valueOf(deviceType));
			Vector refreshs = userDbApi.getObjects("AMAPVCRefresh",prop);
			for(Enumeration enu = refreshs.elements(); enu.hasMoreElements();)
			{
				AMAPVCRefresh refresh = (AMAPVCRefresh)enu.nextElement();
				if(refresh.getTableName().equals("AMAVlanGvrp"))
					needRefresh = refresh.getNeedRefresh() ==1 ? true:false ;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return needRefresh;
	}

	public void setBtnState(boolean flag)
	{
		// All three buttons switch together; the load and failure paths enable Refresh again by
		// itself when needed.
		commitBtn.setEnabled(flag);
		cfgBtn.setEnabled(flag);
		RefreshBtn.setEnabled(flag);
	}

	public void destroy()
	{
		// Undoes the registration made by initializeParameters.
		if (po != null) po.removeParameterChangeListener(this);
	}

	public void configPerformed(ConfigEvent ce)
	{
	}

	public void parameterChanged(ParameterObject pObject)
	{
	}

	public void valueChanged(ListSelectionEvent e){
	}

	//Main method
	public static void main(String[] args)
	{
		// Standalone test entry that shows the panel in a frame, then initialises SNMPUtil for
		// tests once the frame is visible.
		VlanGvrpMgmt applet = new VlanGvrpMgmt();
		applet.setDebug(true);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		//EXIT_ON_CLOSE == 3
		frame.getContentPane().add(applet, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(applet);
	}

	public void setupDefaultValue()
	{
		// The storage handle is assigned here to the static field, so a later instance replaces it
		// for all instances.
		userDbApi = ClientAPIUtil.getUserStorageAPI();
		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		// Removing the previous listener first leaves only the VlanGvrpCfgNewResultListener
		// attached to snmpUtil.
		snmpUtil.removeConfigResultListener();
		snmpUtil.setConfigResultListener(new VlanGvrpCfgNewResultListener());
		tableModel = new VLANGvrpTableModel(this);
		// Replaces the table built as a field initialiser with one bound to the model, and adds it
		// to the scroll pane; the earlier table in that viewport is no longer used.
		jTable1 = new JTable(tableModel);
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTable1.getSelectionModel().addListSelectionListener(this);
		jTable1.addMouseListener(new VlanGvrpCfgNewTable_mouseAdapter(this));
		jScrollPane1.getViewport().add(jTable1);
		//Set headerRenderer
		for(int i = 0; i<jTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
		{
			// Every header gets a renderer that takes its tooltip from the model's per-column tip
			// text.
			jTable1.getTableHeader().getColumnModel().getColumn(i)
				.setHeaderRenderer(new TipHeaderCellRenderer(this,tableModel));
		}
		// Sets renderer for each column
		for (int i=0; i < jTable1.getColumnCount(); i++)
		{
		  // Columns are visited by index, and the sixth column (index 5) is the only one above 4.
		  jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		  if (i > 4 && !IPDSLAMConstants.debug) // bridge index column is only shown when debugging
		  {
            jTable1.getColumnModel().getColumn(i).setMinWidth(0);
		    jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
            jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
		  }
		}
		// The tree starts with only this root; clearTree and initTree replace its children after
		// each load.
		rootNode = new CheckTreeNode("Port List", true, false);
		checkTreeModel = new SecurityTreeModel(rootNode);
		checkTree1.setRootVisible(true);
		checkTree1.addTreeSelectionListener(new VlanGvrpCfgNew_treeSelectionAdapter(this));
		((CheckTreeCellEditor)checkTree1.getCellEditor()).addCellSelectListner(this);
		checkTree1.setModel(checkTreeModel);
	}

	public void setBusyCursor()
	{
		// Called both from the Swing thread and from the model's load thread.
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
		// The header keeps its own cursor, so it is reset as well.
		jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
	}

	public boolean commit()
	{
		// The result comes from CommitDialog.commit, run with the busy cursor shown.
		setBusyCursor();
		commitDialog = new CommitDialog(this,applet);
		commitDialog.setParameterObject(po);
		boolean rwStatus = commitDialog.commit();
		setNormalCursor();
		return rwStatus;
	}
	/**
	 * Walks the whole tree depth first and returns the first node whose user object is a Bridge
	 * with that index, or null if none matches.
	 */
	public CheckTreeNode findNode(CheckTreeNode root,int bridgeIndex)
	{
		Enumeration eumu = root.depthFirstEnumeration();
		while(eumu.hasMoreElements())
		{
			CheckTreeNode node = (CheckTreeNode)eumu.nextElement();
			if(node.getUserObject() instanceof Bridge)
			{
				if (((Bridge)node.getUserObject()).getBridgeIndex() == bridgeIndex)
					return node;
			}
		}
		return null;
	}

	public void showCfgDialog(int row)
	{
		// The first call also fills both combo boxes with statuses 1 and 2; cfgFrame being
		// non-null afterwards stops the items from being added again.
		if(cfgFrame == null)
		{
			cfgFrame = new JFrame("Modify VLAN GVRP");
			Image logo = UIUtil.getFrameIcon();
			cfgFrame.setIconImage(logo);
			portGvrpCb.addItem(new GvrpStatus(1));
			portGvrpCb.addItem(new GvrpStatus(2));
			sysGvrpCb.addItem(new GvrpStatus(1));
			sysGvrpCb.addItem(new GvrpStatus(2));
		}
		if(cfgDlg == null)
		{
			cfgDlg = new JDialog(UIUtil.getFrame(this));
			cfgDlg.addComponentListener(new VlanGvrpCfgNew_cfgDlg_componentAdapter(this));
			cfgDlg.setSize(600,420);
			cfgDlg.setTitle("Modify GVRP Status");
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// Centres the dialog on screen; for example, a 1280x1024 screen and a 600x420 dialog
			// give the location (340, 302).
			cfgDlg.setLocation(new Point((dim.width/2)-(cfgDlg.getSize().width/2),(dim.height/2)-(cfgDlg.getSize().height/2)));
			// Being modal, setVisible(true) below blocks until OK or Cancel hides the dialog.
			cfgDlg.setModal(true);
			cfgDlg.getContentPane().add(cfgPanel,BorderLayout.CENTER);
		}
		if(jTable1.getRowCount()>0)
		{
			setDefaultSelect4Tree();
			// Preselects the port status read from column 2 of the given row; with an empty table
			// the combo is cleared instead, and cfgVlanGvrp then drops every checked bridge.
			portGvrpCb.setSelectedItem(tableModel.getValueAt(row,2)); // GVRP status column
		}
		else
			portGvrpCb.setSelectedIndex(-1);

		GvrpStatus selectStatus;
		// A status field reading "Disable" preselects status 2; any other text, including an empty
		// field, preselects status 1.
		if(deviceGvrpTF.getText().equals("Disable"))
			selectStatus = new GvrpStatus(2);
		else
			selectStatus = new GvrpStatus(1);
		sysGvrpCb.setSelectedItem(selectStatus);
		cfgDlg.setVisible(true);
	}

	public void clearTreeSelection(CheckTree tree)
	{
		if(tree == null)
			return;
		// Does nothing unless the root reports itself checked. Otherwise it unchecks every node
		// and reloads the model so the tree repaints.
		CheckTreeNode root  = (CheckTreeNode)tree.getModel().getRoot();
		if(root != null && root.isChecked())
		{
			Enumeration eumu = root.depthFirstEnumeration();
			while(eumu.hasMoreElements())
			{
				CheckTreeNode node2 = (CheckTreeNode)eumu.nextElement();
				if(node2.isChecked())
					node2.setChecked(false);
			}
			((SecurityTreeModel)tree.getModel()).reload();
		}
	}

	public void setDefaultSelect4Tree()
	{
		// Starts from a cleared tree and then checks the bridge of each selected row; the table
		// allows a single selection, so at most one bridge is checked.
		clearTreeSelection(checkTree1);
		TreePath selectionPath = null;
		CheckTreeNode rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
		int rows[] = jTable1.getSelectedRows();
		for(int i = 0; i < rows.length ; i++)
		{
			// column 5 holds the bridge index
			CheckTreeNode node = findNode(rootNode,Integer.parseInt(jTable1.getValueAt(rows[i],5).toString()));
			// The bridge index is read from the hidden column 5, which stays in the model even
			// when its width is zero.
			if(node != null)
			{
				node.setChecked(true);
				Object nodes[] = node.getPath();
				selectionPath = new TreePath(nodes);
				for(int k = 0; k < selectionPath.getPathCount(); k++)
				{
					CheckTreeNode treeNode = (CheckTreeNode)selectionPath.getPathComponent(k);
					// Ancestors are also marked checked through setCheckedNoAffectChild, so the
					// path shows as checked while the parents' other children keep their state.
					treeNode.setCheckedNoAffectChild(true);
				}
        		checkTree1.addSelectionPath(selectionPath);
				checkTree1.expandPath(selectionPath);
				checkTree1.scrollPathToVisible(selectionPath);
			}
		}
	}

	public int getSysGvrpStatus()
	{
		// A null or SnmpNull reply is logged and returns -1. Callers treat any value at or below
		// zero as a failed read.
		Object result = snmpUtil.queryValues(dot1qGvrpStatus,SNMPUtil.QUERY_TYPE_SCALAR);
		if(result != null && !(result instanceof SnmpNull))
			return ((SnmpInt)result).intValue();
		else
		{
			logger.error("Get System GVRP Failed");
			return -1;
		}
	}

	public Vector getSelectedBridges()
	{
		// Collects every checked node holding a Bridge, in depth-first order, including bridges
		// checked through a parent.
		Vector selectedBridges = new Vector();
		CheckTreeNode rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
		Enumeration em = rootNode.depthFirstEnumeration();
		CheckTreeNode node = null;
		Bridge bridge;
		while(em.hasMoreElements())
		{
			node = (CheckTreeNode)em.nextElement();
			if(node.getUserObject() instanceof Bridge)
			{
				if(node.isChecked())
				{
					bridge = (Bridge)node.getUserObject();
					selectedBridges.add(bridge);
					logger.debug("selected bridge: " + bridge.getBridgeIndex() + ": " + bridge.getPortPVC());
				}
			}
		}
		return selectedBridges;
	}

	/**
	 * Order matters: the changed bridges are worked out first, then pending sets are cleared, then
	 * the current system status is read. If that read fails, the method returns without sending
	 * anything, although cfgBridges is already filled. Example: bridges 100 (status 1) and 101
	 * (status 2) checked, status 2 chosen, system status unchanged: count is 1, cfgBridges is
	 * ["101"], one set goes to the port status OID ending in ".101", and cfgSysGvrpOnly becomes
	 * false.
	 */
	public void cfgVlanGvrp()
	{
		setBusyCursor();
		cfgSysGvrpOnly = true;
		Vector selectedBridges = getSelectedBridges();
		GvrpStatus portGvrpSelected = (GvrpStatus)portGvrpCb.getSelectedItem();
		if(portGvrpSelected == null)
			selectedBridges.clear();
		int portGvrpSelectedStatus = portGvrpSelected != null ? portGvrpSelected.getStatus() : -1;
		cfgValue = portGvrpSelectedStatus;
		int count = 0;
		Bridge bridge = null;
		int bridgeIndex;
		int selectedIndex = -1;
		cfgBridges = new Vector();

		for(int i = 0; i < selectedBridges.size(); i++)
		{
			bridge = (Bridge)selectedBridges.get(i);
			bridgeIndex = bridge.getBridgeIndex();
			int portIndex = bridge.getPortIndex();
			// The row is found by port and bridge index; every tree bridge has a row because both
			// come from the same load.
			selectedIndex = tableModel.findRowByBridgeIndex(portIndex,bridgeIndex);
			if(tableModel.getGvrpStatus(selectedIndex) != portGvrpSelectedStatus)
			{
				count++;
				cfgBridges.addElement(bridgeIndex + "");
			}
		}
		// Clears any attributes queued by an earlier call, so only this call's sets go out.
		snmpUtil.resetGroupAttributes();
		int sysGvrpCurrentStatus = getSysGvrpStatus();
		int sysGvrpSelectedStatus= ((GvrpStatus)sysGvrpCb.getSelectedItem()).getStatus();
		if(sysGvrpCurrentStatus <= 0) //Failed to get current System GVRP Status
		{
			setNormalCursor();
			return;
		}
		sysGvrpCfgValue = sysGvrpSelectedStatus;
		if(sysGvrpSelectedStatus != sysGvrpCurrentStatus)
		{
			count++;
			String removes1[] = new String[1];
			removes1[0] = dot1qGvrpStatus;
			SnmpVar newVar = new SnmpInt(sysGvrpSelectedStatus);
			SnmpVar newVars[] = new SnmpVar[1];
			newVars[0] = newVar;
			// The system status set is queued only when the choice differs from the value just
			// read from the device.
			snmpUtil.addGroupAttribute( removes1, newVars);
		}
		for(int j = 0;j<cfgBridges.size();j++)
		{
			int cfgBridgeIndex = Integer.parseInt("" + cfgBridges.elementAt(j));
			String[] removes = new String[1];
			removes[0] = dot1qPortGvrpStatus + cfgBridgeIndex;
			SnmpVar[] newVars = new SnmpVar[1];
			newVars[0] = new SnmpInt(portGvrpSelectedStatus);
			snmpUtil.addGroupAttribute(removes,newVars);
		}
		// Nothing is sent when count is zero. Otherwise the result listener restores the cursor,
		// and only an exception from setValues restores it here after clearing the queue.
		if(count > 0)
		{
			if(cfgBridges.size() > 0)
				cfgSysGvrpOnly = false;
			try
			{
				snmpUtil.setValues("ConfigureVLANGVRP");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				snmpUtil.resetGroupAttributes();
				setNormalCursor();
			}
		}
		else
			setNormalCursor();
	}

	/**
	 * Runs after a successful set: every row whose bridge index is in cfgBridges gets cfgValue in
	 * column 2, and its stored object is updated too. The storage key is deviceType, device name
	 * and bridge index joined by tabs, for example "5\tne1\t101". A failed update is logged and
	 * the next row is still processed.
	 */
	private void refreshTable()
	{
		int tmpId;
		String condition;
		AMAVlanGvrp aVlanGvrp;
		for(int k = 0; k<jTable1.getRowCount();k++)
		{
			int bridgeIndex = tableModel.getBridgeIndex(k);
			if(cfgBridges.contains(bridgeIndex + ""))
			{
				tableModel.setValueAt(new GvrpStatus(cfgValue),k,2); // GVRP status column
				try
				{
                    tmpId = bridgeIndex;
					condition = deviceType + "\t" + currentManagedObject + "\t" +  tmpId;
					aVlanGvrp = (AMAVlanGvrp)userDbApi.getObject(condition,tableName);
					if(aVlanGvrp != null)
					{
						aVlanGvrp.setGvrpState(cfgValue);
						userDbApi.updateObject(aVlanGvrp,condition);
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					logger.fatal(ex);
				}
			}
		}
		// One change event at the end repaints all the rows changed above.
		tableModel.fireTableDataChanged();
	}

	//User defined method
	void RefreshBtn_actionPerformed(ActionEvent e)
	{
		// Always reads the device rather than the stored rows, and keeps the buttons disabled
		// until that load finishes.
		jTable1.revalidate();
		jTable1.clearSelection();
		deviceGvrpTF.setText("");
		setBtnState(false);
		tableModel.setDataSourceIsDB(false);
        tableModel.refresh();
	}

	void cfgBtn_actionPerformed(ActionEvent e)
	{
		//Bridge setup.
		int selectedRow =  jTable1.getSelectedRow();
		// With no row selected the dialog opens using row 0.
		showCfgDialog(selectedRow >=0 ? selectedRow:0);
	}

	void JTableDoubleClicked(MouseEvent e)
	{
		// An enabled Commit button serves as the sign that a load has finished; before then clicks
		// are ignored. A single click enables Modify, and a double click opens the dialog.
		int currentrow =jTable1.getSelectedRow();
		if(currentrow < 0 || !commitBtn.isEnabled())
			return;
		cfgBtn.setEnabled(true);
		if(e.getClickCount() >= 2)
			showCfgDialog(currentrow);
	}

	void cancelBtn_actionPerformed(ActionEvent e)
	{
		// Unchecks the tree before hiding, so the next opening starts from the table selection
		// again.
		clearTreeSelection(checkTree1);
		cfgDlg.setVisible(false);
	}

	void okBtn_actionPerformed(ActionEvent e)
	{
		setBusyCursor();
		// Hiding the modal dialog releases showCfgDialog. cfgVlanGvrp reads the tree checks, not
		// the table selection, so clearing the selection first does not change what is written.
		cfgDlg.setVisible(false);
		jTable1.clearSelection();
		cfgVlanGvrp();
	}

	void commitBtn_actionPerformed(ActionEvent e)
	{
		commit();
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		// The new value must be a Boolean: true reloads through customInit, and false only
		// disables the buttons.
		boolean isAttached = ((Boolean)evt.getNewValue()).booleanValue();
		if(isAttached)
		{
			customInit(null);
		}
		else
		{
			setBtnState(false);
		}
	}

	void cfgDlg_componentResized(ComponentEvent e)
	{
		// Enforces a minimum size of 600x420; for example, a resize to 500x450 becomes 600x450,
		// while 700x500 is left as is.
		Component cfgDlg  = e.getComponent();
		Dimension dim = cfgDlg.getSize();
		cfgDlg.setSize(new Dimension(dim.width < 600 ? 600 : dim.width,dim.height < 420? 420 : dim.height));
	}

	void treeSelection_valueChanged(TreeSelectionEvent e) {
	}

	public void cellSelected(CheckTreeNode node)
	{
      	// Keeps parent check marks in step with the clicked node.
      	if(node.isChecked())
        	node.setParentNodeChecked();
      	else
        	node.setParentNodeNoChecked();
	}

	/**
	 * Each key handler runs the same action as a click when Enter is pressed on its focused,
	 * enabled button, passing a null event that the action methods do not read.
	 */
	public void RefreshBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(RefreshBtn.hasFocus() && RefreshBtn.isEnabled())
				RefreshBtn_actionPerformed(null);
		}
	}

	public void cfgBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(cfgBtn.hasFocus() && cfgBtn.isEnabled())
				cfgBtn_actionPerformed(null);
		}
	}

	public void commitBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(commitBtn.hasFocus() && commitBtn.isEnabled())
				commitBtn_actionPerformed(null);
		}
	}

	public void okBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(okBtn.hasFocus() && okBtn.isEnabled())
				okBtn_actionPerformed(null);
		}
	}

	public void cancelBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(cancelBtn.hasFocus()  && cancelBtn.isEnabled())
				cancelBtn_actionPerformed(null);
		}
	}
	/**
	 * Inner class, so it reads the outer fields that cfgVlanGvrp set before calling setValues.
	 */
	class VlanGvrpCfgNewResultListener implements ConfigResultListener
		{
			public void setResult(ConfigResultEvent event)
			{
				Vector errorVector = SNMPUtil.getConfigResult(event);
				if(!SNMPUtil.isConfigSuccess(errorVector))
				{
					// A timeout only shows a message. Other errors reload the table from the
					// source readDB currently names, then list the errors.
					if(SNMPUtil.isTimeOut(errorVector))
            			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else
					{
						tableModel.refresh();
						jTable1.revalidate();
						SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1),errorVector);
					}
				}
				else
				{
					// On success the status field shows sysGvrpCfgValue, which equals the device
					// value when only bridge ports changed.
					deviceGvrpTF.setText(new GvrpStatus(sysGvrpCfgValue).toString());
					if(!cfgSysGvrpOnly)
						refreshTable();
				}
				// Restores the cursor on every outcome, ending the busy state begun by
				// okBtn_actionPerformed.
				setNormalCursor();
			}
	}
	/**
	 * Each row is a Vector of six cells: Port, PVC, GvrpStatus, failed registrations as Integer,
	 * last PDU origin translated to MAC text, and bridge index as Integer. The accessors, sort and
	 * search all depend on that order. Rows are filled by a background thread, and the model sorts
	 * itself through the lt, swap and elementAt methods it implements.
	 */
	static class VLANGvrpTableModel extends AbstractTableModel implements Runnable,SortInterface
	{
		private String[] columnName;
		private String[] oidGroup;	// it will be used to store OIDs array
		private String rootOid;
		private Vector db;
		/**
		 * The load thread; start replaces it so that only one load fills the rows at a time.
		 */
		private Thread thisThread;
		/**
		 * True selects the stored rows; false, or an empty or failed stored read, makes run query
		 * the device.
		 */
		private boolean readDB;
		/**
		 * Columns compared by lt, in priority order, set by sort.
		 */
		int[] currSortColumn;

        private String[] columnTipText;

        private final VlanGvrpMgmt owner;

		public void setDataSourceIsDB(boolean flag)
		{
			readDB = flag;
		}


		public VLANGvrpTableModel(VlanGvrpMgmt vlangvrpcfg)
		{
      owner = vlangvrpcfg;
			columnName = new String[]{"Port ID","VPI/VCI","GVRP Status","Failed Registrations","Last PDU","Bridge Index"};
			oidGroup = null;
			rootOid = vlangvrpcfg.dot1qPortGvrpStatus;
			db = new Vector();
			thisThread = null;
			readDB = true;
      columnTipText = new String[]{
          "The port index","The PVC","The state of GVRP operation on this port",
          "Failed Registrations","The Source MAC Address of the last GVRP message received on this port",
          "The bridge index"};
			// The order of these prefixes fixes the reply order, so vars[0], vars[1] and vars[2]
			// in getDataFromDevice are the status, failed registrations and last PDU origin.
			oidGroup = new String[]{vlangvrpcfg.dot1qPortGvrpStatus,
									vlangvrpcfg.dot1qPortGvrpFailedRegistrations,
									vlangvrpcfg.dot1qPortGvrpLastPduOrigin};
		}

		public String getColumnTipText(int column)
		{
      return columnTipText[column];
		}

		public int getRowCount()
		{
			int count = 0;
			// Reads lock on db because the load thread adds rows while the table repaints.
			synchronized(db)
			{
				count = db.size();
			}
			return count;
		}

		public int getColumnCount()
		{
			return columnName.length;
		}

		public Object getValueAt(int row,int column)
		{
			Object value = null;
			synchronized(db)
			{
				value = ((Vector)db.get(row)).get(column);
			}
			return value;
		}

		/**
		 * Replaces one cell in place; refreshTable uses it for column 2 and then fires a change
		 * event itself.
		 */
		public void setValueAt(Object value,int row,int column)
		{
			((Vector)db.get(row)).set(column,value);
		}

		/**
		 * Returns the class of the column name, which is String for every column.
		 */
		public Class getColumnClass(int column)
   		{
			return columnName[column].getClass();
    	}

		public String getColumnName(int i)
		{
			return columnName[i];
		}

		public int getPortIndex(int row)
		{
			// These accessors cast cells by position and so depend on the six-cell row layout.
			return ((Port)(((Vector)db.get(row)).get(0))).getIndex();
		}

		public int getBridgeIndex(int row)
		{
			return ((Integer)(((Vector)db.get(row)).get(5))).intValue();
		}

		public int getVpi(int row)
		{
			Vector list = (Vector)db.get(row);
			return ((PVC)list.get(1)).getVpi();
		}

		public int getVci(int row)
		{
			Vector list = (Vector)db.get(row);
			return ((PVC)list.get(1)).getVci();
		}

		public int getGvrpStatus(int row)
		{
			Vector list = (Vector)db.get(row);
			return ((GvrpStatus)list.get(2)).getStatus();
		}

		/**
		 * The table shows no rows until the new load thread refills them.
		 */
		public void refresh()
		{
			synchronized(db)
			{
				db.clear();
			}
			start();
		}

		public void start()
		{
			// Stops a load still running so that two threads never fill db at once.
			if(thisThread != null && thisThread.isAlive())
				thisThread.stop();
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		/**
		 * Returns false when the storage handle is missing, no rows are stored for the device, or
		 * the read throws; run then falls back to querying the device. A Bridge already in
		 * bridgesCreated, judged by its equals, is not added twice.
		 */
		public boolean getDataFromDB()
		{
			if(userDbApi == null)
			{
				System.out.println("userDbAPI is null");
				return false;
			}
			if (owner.bridgesCreated.size() > 0)
				owner.bridgesCreated.removeAllElements();
			Vector dbData = new Vector();

			Properties prop = new Properties();
			// Stored GVRP rows are keyed by deviceName and deviceType, while the refresh and PVC
			// tables use neName and neType.
			prop.setProperty("deviceName", owner.currentManagedObject);
			prop.setProperty("deviceType", String.valueOf(owner.deviceType));
			try
			{
				dbData = userDbApi.getObjects(owner.tableName, prop);

				if(dbData == null || dbData.size()==0)
					return false;
				AMAVlanGvrp vlangvrp;
				Vector row = null;
        Bridge bridge = null;
				for(int k = 0; k < dbData.size();k++)
				{
					vlangvrp = (AMAVlanGvrp)dbData.elementAt(k);
					row = new Vector();
					row.addElement(new Port(vlangvrp.getPortId()));
					row.addElement(new PVC(vlangvrp.getVpi(),vlangvrp.getVci()));
					row.addElement(new GvrpStatus(vlangvrp.getGvrpState()));
					row.addElement(new Integer(vlangvrp.getFailedRegistrations()));
					row.addElement(MibParams.translate("MAC",vlangvrp.getLastPduOrigin()));
					row.addElement(new Integer(vlangvrp.getBridgeId()));
					db.addElement(row);
					owner.jTable1.revalidate();

					bridge = new Bridge(vlangvrp.getPortId(),vlangvrp.getBridgeId(),vlangvrp.getVpi(),vlangvrp.getVci());
					if(!owner.bridgesCreated.contains(bridge))
						owner.bridgesCreated.addElement(bridge); //Current PVC
				}
				return true;
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return false;
			}
		}

		/**
		 * Both branches sort by port and then bridge index and rebuild the tree from
		 * bridgesCreated before enabling the buttons. In the stored-data branch, a failed system
		 * status read shows a timeout or the last SNMP error and leaves only Refresh enabled, so
		 * the user can retry with a device read.
		 */
		public void run()
		{
			owner.setBusyCursor();
			if(readDB && getDataFromDB())
			{
				owner.tableModel.sort(new int[]{0,5},true); // by port, then bridge index
                owner.jTable1.revalidate();
				clearTree();
				initTree();
                owner.checkTree1.updateUI();
				// The field shows this first reading, while the test below issues a second query
				// of its own.
				int _sysGvrp = owner.getSysGvrpStatus();
				if(owner.getSysGvrpStatus()>0)
				{
					owner.deviceGvrpTF.setText(new GvrpStatus(_sysGvrp).toString());
					owner.setBtnState(true);
					owner.setNormalCursor();
					return;
				}
				else if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) //if you got time out
            		SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else
					SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", owner.snmpUtil.getLastErrorString(), 0);
				owner.deviceGvrpTF.setText("");
				owner.setBtnState(false);//If sysGvrp is not getted, buttons are disabled.
				owner.RefreshBtn.setEnabled(true);
				owner.setNormalCursor();
			}
			else
			{
				boolean success = getAllDatasFromDevice();
				if(success)
				{
					owner.setBtnState(true);
					owner.tableModel.sort(new int[]{0,5},true); // by port, then bridge index
                    owner.jTable1.revalidate();
					clearTree();
					initTree();
                    owner.checkTree1.updateUI();
					owner.setNormalCursor();
				}
				else //if the action of getting data from switch is not successful, buttons are disabled.
				{
					owner.deviceGvrpTF.setText("");
					owner.setBtnState(false);
					owner.RefreshBtn.setEnabled(true);
					owner.setNormalCursor();
				}
			}
		}

		/**
		 * Clears the stored refresh flag for AMAVlanGvrp before querying, so the next customInit
		 * uses the stored rows whether or not this query succeeds. The device rows are read only
		 * when the system status query returns a positive value; otherwise the error is shown and
		 * the method returns false.
		 */
		public boolean getAllDatasFromDevice()
		{
			try
			{
				Properties prop = new Properties();
				prop.setProperty("neName",owner.currentManagedObject );
				prop.setProperty("neType",String.valueOf(owner.deviceType));
				Vector refreshs = userDbApi.getObjects("AMAPVCRefresh",prop);
				for(Enumeration enu = refreshs.elements(); enu.hasMoreElements();)
				{
					AMAPVCRefresh refresh = (AMAPVCRefresh)enu.nextElement();
					if(refresh.getTableName().equals("AMAVlanGvrp"))
					{
						refresh.setNeedRefresh(0);
						userDbApi.updateObject(refresh,refresh.getKey());
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			owner.setBusyCursor();
			int sysGvrpStatus  = owner.getSysGvrpStatus();
			if(owner.getSysGvrpStatus()>0)
			{
				owner.deviceGvrpTF.setText(new GvrpStatus(sysGvrpStatus).toString());
				return getDataFromDevice();
			}
			else
			{
				if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) //if you got time out
            		SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else
					SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", owner.snmpUtil.getLastErrorString(), 0);
			}
			return false;
		}


		/**
		 * Deletes every stored row for this device, so the rows saved by getDataFromDevice replace
		 * rather than add to the old ones. Failures are logged and the load continues.
		 */
		public void clearDbTable()
		{
			try
			{
				//prepare the query restrictions
				Properties prop = new Properties();
				prop.setProperty("deviceName", owner.currentManagedObject);
				prop.setProperty("deviceType", String.valueOf(owner.deviceType));
				Vector dbData = new Vector();
				//get the data from database
				dbData = userDbApi.getObjects(owner.tableName, prop);
				if(dbData == null || dbData.size() == 0)
					return;
				AMAVlanGvrp dbObj = null;
				String key = null;
				for(int i =0; i<dbData.size();i++)
				{
					dbObj = (AMAVlanGvrp)dbData.elementAt(i);
					key = dbObj.getKey();
					userDbApi.deleteObject(dbObj,key);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				owner.logger.fatal(ex);
			}
		}

		/**
		 * Builds rows from the stored PVC list: each PVC's bridge index is appended to the three
		 * prefixes and queried in one request. With no stored PVCs it shows a hint and returns
		 * true, so the buttons are enabled over an empty table. A null reply that is a timeout
		 * aborts the load with false, keeping the rows added so far; any other failed reply skips
		 * only that PVC.
		 */
		public boolean getDataFromDevice()
		{
			//Clear database table first
			clearDbTable();
			if(owner.bridgesCreated.size() > 0)
				owner.bridgesCreated.removeAllElements();
			Vector dbData = new Vector();

			Properties prop = new Properties();
			prop.setProperty("neName",owner.currentManagedObject);
			prop.setProperty("neType",String.valueOf(owner.deviceType));
			AMAPVC dbObj = null;
			try
			{
				dbData = userDbApi.getObjects("AMAPVC", prop);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				owner.logger.fatal(ex);
			}
			if(dbData == null || dbData.size()==0)
			{
				SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
									"Information",
									"Please refresh pvc first.",
									0);
				return true;
			}
			int port = -1;
			int vpi = -1 ;
			int vci = -1;
			int bridge = -1;
			int state = -1;
			int fail = -1;
			String pdu = null;
			Vector row=null;
			Bridge newbridge ;
			SnmpVar[] vars;
			for(int k = 0; k < dbData.size();k++)
			{
				dbObj = (AMAPVC)dbData.elementAt(k);
				port = dbObj.getPortIndex();// ifIndex
				bridge = dbObj.getBridgeIndex();//dot1dPortIndex
				vpi = dbObj.getVpi();
				vci = dbObj.getVci();
				SnmpOID[] requestOIDs = new SnmpOID[oidGroup.length];
				for(int i = 0;i< oidGroup.length; i++)
					requestOIDs[i] = new SnmpOID(oidGroup[i] + bridge);
				vars = (SnmpVar[])owner.snmpUtil.queryValues(requestOIDs, SNMPUtil.QUERY_TYPE_MULTI);
				if(vars != null)
				{
					state = ((SnmpInt)vars[0]).intValue();//gvrpStatus
					// The unsigned failed-registration counter is narrowed from long to int.
					fail = (int)((SnmpUnsignedInt)vars[1]).longValue();
					pdu = ((SnmpString)vars[2]).toString();
					row = new Vector();
					row.add(new Port(port));
					row.add(new PVC(vpi,vci));
					row.add(new GvrpStatus(state));
					row.add(new Integer(fail));
					row.add(MibParams.translate("MAC",pdu));
					row.add(new Integer(bridge));
					db.add(row);
					owner.jTable1.revalidate();
					newbridge = new Bridge(port,bridge,vpi,vci);
					// Rows and bridges are appended unsorted; run sorts them once the whole load
					// returns.
					owner.bridgesCreated.addElement(newbridge);
					saveGVRPStatus2DB(owner.deviceType,
									  owner.currentManagedObject,
									  port,
									  vpi,
									  vci,
									  bridge,
									  state,
									  fail,
									  pdu);//save the data into database
				}
				else
				{
					if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) //Time Out
					{
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						return false;
					}
				}
			}
			// bridges 385 and 386 belong to ports 49 and 50, which have no PVC
			for(int pg = 385; pg < 387; pg++)
			{
				// pg 385 maps to port 49 and pg 386 to port 50; these rows use VPI/VCI 0/0 because
				// no PVC exists for them.
				int pgIndex = 49;
				if(pg == 385)
					pgIndex = 49;
				else
					pgIndex = 50;
				bridge = pg;
				port = pgIndex;
				vpi = 0;
				vci = 0;
				SnmpOID[] requestOIDs = new SnmpOID[oidGroup.length];
				for (int i = 0;i< oidGroup.length; i++)
					requestOIDs[i] = new SnmpOID(oidGroup[i] + bridge);
				vars = (SnmpVar[])owner.snmpUtil.queryValues(requestOIDs,SNMPUtil.QUERY_TYPE_MULTI);
				if (vars != null)
				{
					state = ((SnmpInt)vars[0]).intValue();//gvrpStatus
					fail = (int)((SnmpUnsignedInt)vars[1]).longValue();
					pdu = ((SnmpString)vars[2]).toString();
					row = new Vector();
					row.add(new Port(port));
					row.add(new PVC(vpi,vci));
					row.add(new GvrpStatus(state));
					row.add(new Integer(fail));
					row.add(MibParams.translate("MAC",pdu));
					row.add(new Integer(bridge));
					db.add(row);
					owner.jTable1.revalidate();
					newbridge = new Bridge(port, bridge, vpi, vci);
					owner.bridgesCreated.addElement(newbridge);
					saveGVRPStatus2DB(owner.deviceType,
									  owner.currentManagedObject,
									  port,
									  vpi,
									  vci,
									  bridge,
									  state,
									  fail,
									  pdu);//save the data into database
				}
				else
				{
					if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) //Time out
					{
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						return false;
					}
				}
			}
			return true;
		}

		//save gvrp status into database
		private void saveGVRPStatus2DB(int dType,
									   String dName,
									   int portId,
									   int vpi,
									   int vci,
									   int bridge,
									   int state,
									   int fail,
									   String pdu)
		{
			//set the datatype
			AMAVlanGvrp gvrp = new AMAVlanGvrp();
			// The storage key comes from getKey on the filled object; a failed add is only
			// printed, so the table row still shows.
			gvrp.setDeviceType(dType);
			gvrp.setDeviceName(dName);
			gvrp.setPortId(portId);
			gvrp.setVpi(vpi);
			gvrp.setVci(vci);
			gvrp.setBridgeId(bridge);
			gvrp.setGvrpState(state);
			gvrp.setFailedRegistrations(fail);
			gvrp.setLastPduOrigin(pdu);

			String key = gvrp.getKey();
			try
			{
				userDbApi.addObject(gvrp, key);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}

		/**
		 * Removes every bridge node under the root. run calls updateUI after initTree so the tree
		 * repaints.
		 */
		public void clearTree()
		{
			((CheckTreeNode)(owner.checkTree1.getModel()).getRoot()).removeAllChildren();
		}

		/**
		 * Adds one node per bridgesCreated entry, in list order, through the tree model's
		 * addBridgeNode.
		 */
		public void initTree()
		{
			Bridge bridge;
			for(int i = 0; i < owner.bridgesCreated.size(); i++)
			{
				bridge = (Bridge)owner.bridgesCreated.elementAt(i);
				owner.checkTreeModel.addBridgeNode(bridge);
			}
		}

		/**
		 * Wraps a row index as an Integer; lt unboxes the same kind of object back into a row
		 * index.
		 */
		public Object elementAt(int index)
		{
			return new Integer(index);
		}

		/**
		 * Ports above 48 are scanned linearly over all rows. Lower ports use the binary search,
		 * which needs the rows sorted by port as run leaves them. Either path returns -1 when no
		 * row matches.
		 */
		public int findRowByBridgeIndex(int portid,int bridgeid)
		{
			// Ports above 48 are looked up by a linear scan of all rows, so their position after
			// sorting does not matter.
			if(portid > 48)
				return findRowWhenSamePortIndex(0,getRowCount()-1,portid,bridgeid);
			else
				return findRowByBridgeIndex(0,getRowCount()-1,portid,bridgeid);
		}

		/**
		 * using binary search algorithm
		 */
		public int findRowByBridgeIndex(int start,int end,int pid,int bid)
		{
			// Bisects on the port index. When the port matches but the bridge does not, it scans
			// at most seven rows either side of the probe, clamped to [start, end], so a row of
			// that port lying further away is not found. Example: 20 rows, probe 9 has port 3,
			// sought port 5: the search continues on rows 10..19.
			if (start > end)
				return -1;
			int middle = (start + end)/2;
			int currBridgeId = getBridgeIndex(middle);
			int currPortId = getPortIndex(middle);
			if (currPortId < pid)
			{
				return findRowByBridgeIndex(middle+1,end,pid,bid);
			}
			else if (currPortId > pid)
			{
				return findRowByBridgeIndex(start,middle-1,pid,bid);
			}
			else // equal
			{
				if (currBridgeId == bid)
					return middle;
				else
				{
					int lower = Math.max(start,middle-7);
					int upper = Math.min(end,middle+7);
					return findRowWhenSamePortIndex(lower,upper, pid, bid);
				}
			}
		}

		private int findRowWhenSamePortIndex(int start, int end,
			int pid,int bid)
		{
			// Inclusive range; returns the first row matching both port and bridge, or -1.
			for(int i=start; i<=end; i++)
			{
				int bridgeIndex = getBridgeIndex(i);
				int portIndex = getPortIndex(i);
				if(portIndex == pid && bridgeIndex == bid)
					return i;
			}
			return -1;
		}

		public boolean lt(Object a,Object b){
			// Compares the two rows column by column in currSortColumn order, and the first column
			// that differs decides. Example: port 3/bridge 20 against port 3/bridge 12 ties on
			// column 0, then 20 > 12 gives false. Fully equal rows, or no sort columns, also give
			// false. Every compared cell must implement Comparable.
			if(currSortColumn != null)
			{
				for(int i=0; i<currSortColumn.length; i++)
				{
					int ret = ((Comparable)getValueAt((Integer)a,currSortColumn[i])).compareTo(
								(Comparable)getValueAt((Integer)b,currSortColumn[i]));
					if(ret >0)
					{
						return false;
					}
					else if(ret < 0)
					{
						return true;
					}
				}
			}
			return false;
		}
		public void sort(int[] columns,boolean ascending)
		{
			// The ascending flag is not read; the order comes from lt alone.
			currSortColumn = columns;
			Sort.quickSort(this,0,getRowCount()-1);
		}

		/**
		 * Single-column sorting does nothing.
		 */
		public void sort(int column,boolean ascending){
		}

		public void swap(int a,int b){
			// Swaps whole row vectors, so the cells of each row stay together, and fires an update
			// for both rows.
			Vector dbTable = db;
			Object m =  dbTable.get(a);
			dbTable.set(a,dbTable.get(b));
			dbTable.set(b, m);
			fireTableRowsUpdated(a, a);
			fireTableRowsUpdated(b, b);
		}
	}
	/**
	 * One label is reused to paint every header cell, taking its tooltip from the model's tip text
	 * when the model is a VLANGvrpTableModel.
	 */
	static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer
    {
		private final VlanGvrpMgmt owner;
        AbstractTableModel tableModel = null;

		public TipHeaderCellRenderer(VlanGvrpMgmt vgcn,AbstractTableModel model)
		{
			owner = vgcn;
            tableModel = model;
		}

		public Component getTableCellRendererComponent(JTable table,
							Object value,
							boolean isSelected,
							boolean hasFocus,
							int row,
							int column)
		{
			// Border, font and alignment are reset on each call because the same label paints
			// every column.
			this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			this.setFont(new Font("SansSerif", Font.PLAIN, 12));
			this.setText(value.toString());
			this.setHorizontalAlignment(JLabel.CENTER);
            if(tableModel instanceof VLANGvrpTableModel)
            {
    			setToolTipText(((VLANGvrpTableModel)tableModel).getColumnTipText(column));
            }
			return this;
		}
	}

}
