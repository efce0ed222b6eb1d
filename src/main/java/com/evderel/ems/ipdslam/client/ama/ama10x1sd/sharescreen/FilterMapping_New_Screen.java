/*
 * Lets a user view and edit the mappings of a filter rule on a device reached over SNMP. A query
 * thread loads the rule IDs into a combo box and reads the mapping table. It ticks the "All"
 * checkboxes for the sentinel indices -1, -2 and -3, fills a check tree with two fixed bridges
 * plus EOA bridges from user storage, and checks the nodes mapped to the chosen rule. Submitting
 * deletes every mapping row of the rule, adds rows for the current selections, then reloads the
 * rule. Each config write arms the shared wait and error flags, sends the request, and polls until
 * setResult flips one of them; setProperties must come before customInit, which builds the SNMP
 * helper and starts the first query.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.EoaBridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.TreePath;

/**
 * Panel that receives config results for its own writes and cell-select events from its tree; run
 * and the rule-change worker both lock this instance, so only one reload runs at a time.
 */
public class FilterMapping_New_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener,
CheckCellSelectedListener
{
	/**
	 * Label of the config step in progress; each add or delete sets it before sending a request.
	 */
	private String CONFIG_ACTION = "";
	/**
	 * Cleared by setResult on a successful write; waitForResponce polls it, and each write sets it
	 * back to true before sending.
	 */
	boolean wait = true;
	/**
	 * Set by setResult on a failed write so waitForResponce stops early; reset to false before
	 * every write.
	 */
	boolean error = false;
	CheckTree checkTree1 = new CheckTree();
	CheckTreeNode rootNode;
	SecurityTreeModel checkTreeModel;
	/**
	 * Flags computed by the three "All" checkbox handlers before each tree rebuild; run and the
	 * rule worker use their own local flags instead.
	 */
	boolean showEoa = true;
	boolean showGe = true;
	/**
	 * Kept in a field so refreshRuleId can detach and reattach the same listener around refilling
	 * the combo box.
	 */
	FilterMapping_New_Screen_ruleId_CB_actionAdapter ruleCb_action = new FilterMapping_New_Screen_ruleId_CB_actionAdapter(this);
	
	Properties props = null;
	/**
	 * Holds the properties passed to setProperties; getEoaBridge reads its ManagedObjectName
	 * parameter and customInit hands it to the SNMP helper.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Created only in init, so every query and write needs customInit to have run first.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Last thread started by startQueryThread; stopQueryThread interrupts it.
	 */
	private Thread queryThread = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox ruleId_CB = new JComboBox();
	JCheckBox interface_CB = new JCheckBox();
	JCheckBox ethernet_CB = new JCheckBox();
	JCheckBox eoa_CB = new JCheckBox();
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * Builds only the layout; the tree model and SNMP helper stay unset until customInit.
	 */
	public FilterMapping_New_Screen()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public FilterMapping_New_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Called by the tree's cell editor after a click, pushing the node's new checked state up to
	 * its parent.
	 */
	public void cellSelected(CheckTreeNode node)
	{
		if(node.isChecked())
			node.setParentNodeChecked();
		else
			node.setParentNodeNoChecked();
	}

	/**
	 * Stand-alone harness that shows the panel in a 400 by 360 window.
	 */
	public static void main(String args[])
	{
		JFrame frame = new JFrame();
		frame.setTitle("Access Control List");
		frame.setSize(400, 360);
		FilterMapping_New_Screen screen = new FilterMapping_New_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screen);
	}

	/**
	 * Places the rule selector at the north, the three "All" checkboxes above a scrolled check
	 * tree in the center, and Refresh and Submit at the south; border1 is shared by four panels.
	 */
	private void jbInit() throws Exception
	{
		setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel5.setBorder(border1);
		jPanel5.setLayout(flowLayout2);
		jPanel4.setBorder(border1);
		jPanel4.setLayout(borderLayout3);
		jPanel1.setBorder(null);
		jLabel1.setText("Rule ID:");
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		ruleId_CB.setPreferredSize(new Dimension(100, 24));
		ruleId_CB.addActionListener(ruleCb_action);
		interface_CB.setText("All Interface");
		interface_CB.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen_interface_CB_actionAdapter(
			this));
		ethernet_CB.setText("All Ethernet");
		ethernet_CB.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen_ethernet_CB_actionAdapter(
			this));
		eoa_CB.setText("All EOA");
		eoa_CB.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen_eoa_CB_actionAdapter(this));
		jPanel2.setBorder(border1);
		refreshBtn.setText("Refresh");
		refreshBtn
			.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen_refreshBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn
			.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen_submitBtn_actionAdapter(this));
		add(jPanel1, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(submitBtn);
		jPanel1.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(checkTree1, null);
		jPanel1.add(jPanel5, BorderLayout.NORTH);
		jPanel5.add(interface_CB);
		jPanel5.add(ethernet_CB);
		jPanel5.add(eoa_CB);
		jPanel3.add(jLabel1);
		jPanel3.add(ruleId_CB);
		add(jPanel3, BorderLayout.NORTH);
	}

	/**
	 * Walks the rule table column and refills the combo box with one entry per row, taking the
	 * rule ID from the last OID arc; returns false when the query fails so run stops before
	 * reading mappings.
	 */
	public boolean refreshRuleId()
	{
		String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2" };
		try
		{
			Object result = miniDslamUtil.queryValues(oids, null, 6);
			if(result == null || result instanceof SnmpNull)
			{
				// Error code 22 gets the fixed timeout text; any other failure shows the helper's
				// own error string if there is one.
				if(miniDslamUtil.getLastErrorCode() == 22)
				{
					SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
						0);
					return false;
				}
				else if(miniDslamUtil.getLastErrorString() != null)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				return false;
			}
			SnmpVarBind binds[][] = (SnmpVarBind[][])result;
			if(binds != null && binds.length > 0)
			{
				// The listener is detached while items change, since removing and adding items can
				// fire action events that would each start a rule reload.
				ruleId_CB.removeActionListener(ruleCb_action);
				ruleId_CB.removeAllItems();
				for(int i = 0; i < binds.length; i++)
				{
					int[] objectId = binds[i][0].getObjectID().toIntArray();
					// Rows whose second-to-last arc is 1 are skipped; an OID ending .2.7 adds "7",
					// one ending .1.7 adds nothing.
					if(objectId[objectId.length - 2] != 1)
					{
						ruleId_CB.addItem("" + objectId[objectId.length - 1]);
					}
				}
				ruleId_CB.addActionListener(ruleCb_action);
			}
			return true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads the mapping table column and builds one InterfaceMapping per row from the last three
	 * OID arcs and the row's value parsed as an int. Returns an empty array when there are no
	 * rows, and null on a query error that carries an error string or on any exception; callers
	 * treat null as a reason to stop.
	 */
	private InterfaceMapping[] getMappingValue()
	{
		InterfaceMapping[] mappings = new InterfaceMapping[0];
		String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4" };
		try
		{
			Object result = miniDslamUtil.queryValues(oids, null, 6);
			if(result == null || result instanceof SnmpNull)
			{
				if(miniDslamUtil.getLastErrorCode() == 22)
				{
					SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
						0);
				}
				else if(miniDslamUtil.getLastErrorString() != null)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}

				// A failed query with no error string is treated like an empty table, so the
				// caller goes on with no mappings.
				if(miniDslamUtil.getLastErrorString() == null)
					return mappings;
				else
					return null;
			}

			SnmpVarBind binds[][] = (SnmpVarBind[][])result;
			if(binds != null && binds.length > 0)
			{
				mappings = new InterfaceMapping[binds.length];
				for(int i = 0; i < binds.length; i++)
				{
					int[] objectId = binds[i][0].getObjectID().toIntArray();
					// A non-numeric value makes Integer.parseInt throw, which lands in the catch
					// and yields null.
					mappings[i] = new InterfaceMapping(
						objectId[objectId.length - 3],
						objectId[objectId.length - 2],
						objectId[objectId.length - 1],
						Integer.parseInt(binds[i][0].getVariable().toString()));
				}
			}
			return mappings;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Full reload on the thread from startQueryThread: rule IDs, then the mappings of the selected
	 * rule, then the tree. Synchronized so it cannot interleave with the rule-change worker, which
	 * locks the same object. Each early exit re-enables the buttons and resets the cursor.
	 */
	public synchronized void run()
	{
		setBtnState(false);
		setBusyCursor();
		// The checkboxes are cleared first so only the mappings read below can tick them.
		interface_CB.setSelected(false);
		eoa_CB.setSelected(false);
		ethernet_CB.setSelected(false);
		if(!refreshRuleId() || ruleId_CB.getSelectedItem() == null)
		{
			setBtnState(true);
			setNormalCursor();
			return;
		}
		int ruleId = Integer.parseInt(ruleId_CB.getSelectedItem().toString());
		InterfaceMapping[] mappingValue = getMappingValue();
		if(mappingValue == null)
		{
			setBtnState(true);
			setNormalCursor();
			return;
		}
		boolean showEoaBridges = true;
		boolean showFixedBridges = true;
		// Sentinel indices decide which bridge groups are shown: -1 ticks "All Interface" and
		// hides both groups, -2 ticks "All EOA" and hides the fixed bridges, -3 ticks "All
		// Ethernet" and hides the EOA bridges. Rows -2 and -3 for the same rule tick both boxes
		// and hide both groups.
		for(int i = 0; i < mappingValue.length; i++)
		{
			if(mappingValue[i].getRuleId() == ruleId)
			{
				if(mappingValue[i].getIndex() == -1)
				{
					interface_CB.setSelected(true);
					showEoaBridges = false;
					showFixedBridges = false;
				}

				if(mappingValue[i].getIndex() == -2)
				{
					eoa_CB.setSelected(true);
					showFixedBridges = false;
				}

				if(mappingValue[i].getIndex() == -3)
				{
					ethernet_CB.setSelected(true);
					showEoaBridges = false;
				}
			}
		}
		// rebuildTree fails only when EOA bridges are wanted and user storage returned none.
		if(!rebuildTree(showFixedBridges, showEoaBridges))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Please refresh pvc first!", 0);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
		checkTreeModel.reload(rootNode);
		CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
		// Only indices 1 and 2 (the fixed bridges) and 582 to 965 are looked up; the sentinels and
		// all others are skipped. A found node is checked, every node on its path is marked
		// checked without touching its other children, and the path is expanded and scrolled into
		// view.
		for(int i = 0; i < mappingValue.length; i++)
		{
			if(mappingValue[i].getRuleId() == ruleId)
				if(mappingValue[i].getIndex() >= 582 && mappingValue[i].getIndex() <= 965 || mappingValue[i].getIndex() == 1
					|| mappingValue[i].getIndex() == 2)
				{
					CheckTreeNode node = findNode(root, mappingValue[i].getIndex());
					if(node != null)
					{
						node.setChecked(true);
						TreePath path = new TreePath(node.getPath());
						for(int pathIndex = 0; pathIndex < path.getPathCount(); pathIndex++)
							((CheckTreeNode)path.getPathComponent(pathIndex)).setCheckedNoAffectChild(true);

						checkTree1.expandPath(path);
						checkTree1.scrollPathToVisible(path);
					}
				}
		}
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Config-result callback from the SNMP helper for setValues requests. On failure it sets
	 * error, shows a timeout or the detailed result, and restores the buttons; on success it only
	 * clears wait, letting waitForResponce return true.
	 */
	public void setResult(ConfigResultEvent result)
	{
		Vector configResult = SNMPUtil.getConfigResult(result);
		if(!SNMPUtil.isConfigSuccess(configResult))
		{
			error = true;
			if(SNMPUtil.isTimeOut(configResult))
				SNMPUtil.showStatus(
					UIUtil.getFrame(this),
					"Configuration Result",
					"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
					0);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
			setBtnState(true);
			setNormalCursor();
		}
		else
		{
			wait = false;
		}
	}

	public void setBusyCursor()
	{
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Starts a new thread running run; the previous thread reference is dropped, not stopped.
	 */
	public void startQueryThread()
	{
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupts the last query thread if there is one; destroy calls this.
	 */
	public void stopQueryThread()
	{
		if(queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	public void setBtnState(boolean e)
	{
		refreshBtn.setEnabled(e);
		submitBtn.setEnabled(e);
	}

	/**
	 * Empties the root; the caller must reload the model for the tree to show the change.
	 */
	public void clearTree()
	{
		CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
		if(root.getChildCount() > 0)
			root.removeAllChildren();
	}

	/**
	 * Rebuilds the root's children: the two fixed bridges with EOA indices 1 and 2 when
	 * showFixedBridges is set, then EOA bridges from user storage when showEoaBridges is set.
	 * Returns false, with the tree already cleared, when EOA bridges are wanted but none come
	 * back; with both flags false the tree is left empty and true is returned.
	 */
	private boolean rebuildTree(boolean showFixedBridges, boolean showEoaBridges)
	{
		clearTree();
		Vector vector = new Vector();
		if(showFixedBridges)
		{
			vector.add(new EoaBridge(49, 385, -1, -1, 1));
			vector.add(new EoaBridge(50, 386, -1, -1, 2));
		}
		if(showEoaBridges)
		{
			Vector eoaBridges = getEoaBridge();
			if(eoaBridges == null)
				return false;
			for(int i = 0; i < eoaBridges.size(); i++)
				vector.add(eoaBridges.get(i));

		}
		// Only Bridge items become nodes; the model's addBridgeNode places them.
		for(int i = 0; i < vector.size(); i++)
		{
			Object item = vector.elementAt(i);
			if(item instanceof Bridge)
				checkTreeModel.addBridgeNode((Bridge)item);
		}

		return true;
	}

	/**
	 * Reads CCAMAPVC records for this network element, the current page port and type EOA from
	 * user storage, and turns each into an EoaBridge. Returns null both for no records and on an
	 * exception inside the try, so callers cannot tell the two apart.
	 */
	private Vector getEoaBridge()
	{
		Properties properties = new Properties();

		properties.setProperty("neName", po.getParameter("ManagedObjectName").toString());
		properties.setProperty("amaCascadPort", AMA10x1SD_ChassicConstants.currentPagePort + "");
		properties.setProperty("type", "EOA");

		UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
		try
		{
			Vector objects = userStorageAPI.getObjects("CCAMAPVC", properties);
			Vector vector = new Vector();
			if(objects != null && objects.size() > 0)
			{
				for(int i = 0; i < objects.size(); i++)
				{
					vector.add(
						new EoaBridge(((CCAMAPVC)objects.get(i)).getPortIndex(), 
							((CCAMAPVC)objects.get(i)).getBridgeIndex(), 
							((CCAMAPVC)objects.get(i)).getVpi(), 
							((CCAMAPVC)objects.get(i)).getVci(), 
							((CCAMAPVC)objects.get(i)).getEoaIfIndex()));
				}
			}
			else
			{
				return null;
			}
			return vector;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Creates the "Port List" root and its model, and registers this panel with the tree's cell
	 * editor so cellSelected runs on each click.
	 */
	private void initCheckTree()
	{
		rootNode = new CheckTreeNode("Port List", true, false);
		checkTreeModel = new SecurityTreeModel(rootNode);
		checkTree1.setRootVisible(true);
		((CheckTreeCellEditor)checkTree1.getCellEditor()).addCellSelectListner(this);
		checkTree1.setModel(checkTreeModel);
	}

	/**
	 * Must run before any query: it builds the tree model and the SNMP helper and registers this
	 * panel for config results.
	 */
	private void init()
	{
		initCheckTree();
		UIUtil.setAllComponentFont(this);
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	public void setProperties(Properties props)
	{
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Entry point after setProperties: builds the helpers, hands over the parameters, then starts
	 * the first full reload.
	 */
	public void customInit(Applet applet)
	{
		init();
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * Returns the first node in depth-first order whose EoaBridge has the given EOA index, or
	 * null; nodes with other user objects are ignored.
	 */
	public CheckTreeNode findNode(CheckTreeNode node, int index)
	{
		Enumeration enumeration = node.depthFirstEnumeration();
		do
		{
			if(!enumeration.hasMoreElements())
				break;
			CheckTreeNode node1 = (CheckTreeNode)enumeration.nextElement();
			if(node1.getUserObject() instanceof EoaBridge && ((EoaBridge)node1.getUserObject()).getEoaIndex() == index)
				return node1;
		}
		while(true);
		return null;
	}

	public void destroy()
	{
		stopQueryThread();
	}

	/**
	 * Ticking "All Interface" unticks the other two boxes; the tree is then rebuilt from the show
	 * flags and reloaded so the view updates.
	 */
	public void interface_CB_actionPerformed(ActionEvent e)
	{
		if(interface_CB.isSelected())
		{
			ethernet_CB.setSelected(false);
			eoa_CB.setSelected(false);
			showGe = false;
			showEoa = false;
		}
		else
		{
			showGe = true;
			showEoa = true;
		}
		rebuildTree(showEoa, showGe);
		rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
		checkTreeModel.reload(rootNode);
	}
	
	/**
	 * Ticking "All Ethernet" unticks "All Interface"; both flags are then recomputed from the
	 * ethernet and EOA boxes before the rebuild.
	 */
	public void ethernet_CB_actionPerformed(ActionEvent e)
	{
		if(ethernet_CB.isSelected())
		{
			interface_CB.setSelected(false);
			showGe = false;
		}
		else
		{
			showGe = true;
		}

		if(eoa_CB.isSelected())
		{
			showEoa = false;
		}
		else
		{
			showEoa = true;
		}
		
		rebuildTree(showEoa, showGe);
		rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
		checkTreeModel.reload(rootNode);
	}

	/**
	 * Same pattern as the ethernet handler, with the EOA box as the one toggled.
	 */
	public void eoa_CB_actionPerformed(ActionEvent e)
	{
		if(eoa_CB.isSelected())
		{
			interface_CB.setSelected(false);
			showEoa = false;
		}else
		{
			showEoa = true;
		}

		if(ethernet_CB.isSelected())
		{
			showGe = false;
		}
		else
		{
			showGe = true;
		}

		rebuildTree(showEoa, showGe);
		rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
		checkTreeModel.reload(rootNode);
	}

	/**
	 * Reloads the mappings for the newly chosen rule on a new thread, as run does but without
	 * refreshing the rule list. Locking the panel makes it wait for any running reload to finish.
	 * Submit calls it with null to show the result of its writes.
	 */
	public void ruleId_CB_actionPerformed(ActionEvent e)
	{
		(new Thread(new Runnable()
			{
				public void run()
				{
				  synchronized(FilterMapping_New_Screen.this)
				  {
					setBtnState(false);
					setBusyCursor();
					interface_CB.setSelected(false);
					eoa_CB.setSelected(false);
					ethernet_CB.setSelected(false);
					if(ruleId_CB.getSelectedItem() == null)
					{
						setBtnState(true);
						setNormalCursor();
						return;
					}
					int ruleId = Integer.parseInt(ruleId_CB.getSelectedItem().toString());
					InterfaceMapping[] mappingValue = getMappingValue();
					if(mappingValue == null)
					{
						setBtnState(true);
						setNormalCursor();
						return;
					}
					boolean showEoaBridges = true;
					boolean showFixedBridges = true;
					for(int i = 0; i < mappingValue.length; i++)
					{
						if(mappingValue[i].getRuleId() == ruleId)
						{
							if(mappingValue[i].getIndex() == -1)
							{
								interface_CB.setSelected(true);
								showEoaBridges = false;
								showFixedBridges = false;
							}

							if(mappingValue[i].getIndex() == -2)
							{
								eoa_CB.setSelected(true);
								showFixedBridges = false;
							}

							if(mappingValue[i].getIndex() == -3)
							{
								ethernet_CB.setSelected(true);
								showEoaBridges = false;
							}
						}
					}
					if(!rebuildTree(showFixedBridges, showEoaBridges))
					{
						SNMPUtil.showStatus(
							UIUtil.getWindow(jPanel1),
							"Information",
							"Please refresh pvc first!",
							0);
						setBtnState(true);
						setNormalCursor();
						return;
					}
					rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
					checkTreeModel.reload(rootNode);
					CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
					for(int i = 0; i < mappingValue.length; i++)
					{
						if(mappingValue[i].getRuleId() == ruleId)
							if(mappingValue[i].getIndex() >= 582 && mappingValue[i].getIndex() <= 965
								|| mappingValue[i].getIndex() == 1 || mappingValue[i].getIndex() == 2)
							{
								CheckTreeNode node = findNode(root, mappingValue[i].getIndex());
								if(node != null)
								{
									node.setChecked(true);
									TreePath path = new TreePath(node.getPath());
									for(int pathIndex = 0; pathIndex < path.getPathCount(); pathIndex++)
										((CheckTreeNode)path.getPathComponent(pathIndex)).setCheckedNoAffectChild(true);

									checkTree1.expandPath(path);
									checkTree1.scrollPathToVisible(path);
								}
							}
					}
					setBtnState(true);
					setNormalCursor();
				  }
				}
			})).start();
	}

	/**
	 * Starts a full reload, including the rule list.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	/**
	 * Collects a copy of each checked node's EoaBridge in depth-first order, built as a new
	 * EoaBridge from the same five fields.
	 */
	public Vector getSelectedNode(CheckTreeNode node)
	{
		Vector vector = new Vector();
		Enumeration enumeration = node.depthFirstEnumeration();
		do
		{
			if(!enumeration.hasMoreElements())
				break;
			CheckTreeNode element = (CheckTreeNode)enumeration.nextElement();
			if(element.isChecked())
			{
				Object userObject = element.getUserObject();
				if(userObject instanceof EoaBridge)
				{
					EoaBridge bridge = (EoaBridge)userObject;
					vector.add(
						new EoaBridge(
							bridge.getPortIndex(),
							bridge.getBridgeIndex(),
							bridge.getVpi(),
							bridge.getVci(),
							bridge.getEoaIndex()));
				}
			}
		}
		while(true);
		return vector;
	}

	/**
	 * Polls every 250 ms until setResult clears wait (true) or sets error (false), or until the
	 * elapsed time passes SNMPUtil.CONFIGTASK_TIME_OUT (false); error is checked before wait. Were
	 * that limit 1000, the check first fails at 1250, so the call returns after six sleeps, about
	 * 1.5 s.
	 */
	boolean waitForResponce() throws InterruptedException
	{
		int elapsedTime = 0;
		while(true)
		{
			Thread.sleep(250);
			if(error)
				return false;
			if(!wait)
				break;
			if(elapsedTime > SNMPUtil.CONFIGTASK_TIME_OUT)
				return false;
			elapsedTime += 250;
		}
		return true;
	}

	/**
	 * Adds one mapping row with two set requests on the same OID, step1's value then step2's, each
	 * waited for in turn; returns false as soon as either fails or times out.
	 */
	private boolean addMapping(String ruleId, int index)
	{
		SnmpVar[] step1Values = { new SnmpInt(5)};
		SnmpVar[] step2Values = { new SnmpInt(1)};
		// The OID suffix is index, then 1, then the rule ID; index 600 with rule "3" gives
		// ...10.1.5.600.1.3.
		String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5." + index + ".1." + ruleId};
		// The sentinels are written as 32-bit unsigned values: -1, -2 and -3 become 4294967295,
		// 4294967294 and 4294967293, that is 2^32 minus 1, 2 and 3.
		if(index == -1)
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.4294967295.1." + ruleId;
		else if(index == -2)
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.4294967294.1." + ruleId;
		else if(index == -3)
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.4294967293.1." + ruleId;
		try
		{
			CONFIG_ACTION = "Add Filter Rule Mapping";
			// The flags are armed before setValues so a result delivered for this request is not
			// overwritten by the reset.
			wait = true;
			error = false;
			miniDslamUtil.setValues(
				oids,
				step1Values,
				2,
				"Add Filter Rule Mapping (" + ruleId + "-" + index + ") step1");
			if(!waitForResponce())
				return false;
			CONFIG_ACTION = "Add Filter Rule Mapping";
			wait = true;
			error = false;
			miniDslamUtil.setValues(
				oids,
				step2Values,
				2,
				"Add Filter Rule Mapping (" + ruleId + "-" + index + ") step2");
			if(!waitForResponce())
				return false;
			else
				return true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Removes one mapping row with a single set request on the same OID form as addMapping, then
	 * waits for the result.
	 */
	private boolean deleteMapping(String ruleId, int index)
	{
		SnmpVar[] values = { new SnmpInt(6)};
		String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5." + index + ".1." + ruleId};
		if(index == -1)
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.4294967295.1." + ruleId;
		else if(index == -2)
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.4294967294.1." + ruleId;
		else if(index == -3)
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.4294967293.1." + ruleId;
		try
		{
			CONFIG_ACTION = "Delete Filter Rule Mapping";
			wait = true;
			error = false;
			miniDslamUtil.setValues(
				oids,
				values,
				2,
				"Delete Filter Rule Mapping (" + ruleId + "-" + index + ")");
			if(!waitForResponce())
				return false;
			return true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Replaces the rule's mappings on a worker thread. The checked bridges are read before any
	 * write and every existing row of the rule is deleted. It then adds either the -1 row alone,
	 * or the -3 and -2 rows as their boxes say plus one row per checked bridge. The first failure
	 * stops the run, so deletions done so far stay on the device; full success reloads the rule
	 * view.
	 */
	public void submitBtn_actionPerformed(ActionEvent e)
	{
		(new Thread(new Runnable()
			{
				public void run()
				{
					setBtnState(false);
					setBusyCursor();
					if(ruleId_CB.getSelectedItem() == null)
					{
						setBtnState(true);
						setNormalCursor();
						return;
					}
					String ruleId = ruleId_CB.getSelectedItem().toString();
					CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
					Vector selectedNode = getSelectedNode(root);
					InterfaceMapping[] mappingValue = getMappingValue();
					if(mappingValue == null)
					{
						setBtnState(true);
						setNormalCursor();
						return;
					}
					// Mappings are re-read from the device rather than taken from the last load,
					// so rows added elsewhere for this rule are deleted too.
					for(int i = 0; i < mappingValue.length; i++)
					{
						if(mappingValue[i].getRuleId() == Integer.parseInt(ruleId) && !deleteMapping(ruleId, mappingValue[i].getIndex()))
						{
							setBtnState(true);
							setNormalCursor();
							return;
						}
					}

					// "All Interface" overrides every other selection: when it is ticked, no
					// checked bridge is written.
					if(interface_CB.isSelected())
					{
						if(!addMapping(ruleId, -1))
						{
							setBtnState(true);
							setNormalCursor();
							return;
						}
					}
					else
					{
						if(ethernet_CB.isSelected() && !addMapping(ruleId, -3))
						{
							setBtnState(true);
							setNormalCursor();
							return;
						}
						if(eoa_CB.isSelected() && !addMapping(ruleId, -2))
						{
							setBtnState(true);
							setNormalCursor();
							return;
						}
						for(int i = 0; i < selectedNode.size(); i++)
						{
							if(!addMapping(ruleId, ((EoaBridge)selectedNode.get(i)).getEoaIndex()))
							{
								setBtnState(true);
								setNormalCursor();
								return;
							}
						}
					}
					// Passing null is fine since the handler ignores its event; it starts another
					// thread, so the buttons re-enabled below may be disabled again by that
					// reload.
					ruleId_CB_actionPerformed(null);
					setBtnState(true);
					setNormalCursor();
				}
			})).start();
	}
}
