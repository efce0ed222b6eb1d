/*
 * Shows, as a check-box tree, the MAC addresses allowed through each bridge of one managed network
 * element, and lets the user add or delete them. Entries are read over SNMP or from user storage,
 * and changes are written both to the device and to storage. A refresh runs as a chain of
 * callbacks: EthPortTable walks one device column and adds bridge nodes, LineEoaPortTable adds
 * bridges from stored PVC records and fills bridgeIndexMapBridge, then PvcAclTable places the MAC
 * nodes from storage or from a device walk that is afterwards written back to storage. Add and
 * Delete build SNMP sets grouped under a key in a ConfigHelper, keep the matching tree nodes in
 * configGroup, send one group at a time through setResult, and finally apply the remaining nodes
 * to the tree and storage. setParameterObject must be called before customInit.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ACLTreeModel;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ConfigHelper;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.MacAddress;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultDialog;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAACL;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Swing panel that also receives its own configuration results, parameter changes, the card's
 * powerOn property and check-box clicks. Its fields hold the state of one refresh or one
 * configuration run at a time. The buttons are disabled while a run or walk is in progress,
 * because running Add or Delete again before a run ends would replace configGroup and helper.
 */
public class ACLPVCMgmt extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener {
	/**
	 * Source of HOST, ManagedObjectName and DEVICE_TYPE; replaced by setParameterObject and set to
	 * null by destroy.
	 */
	private ParameterObject po = new ParameterObject();
    /**
     * True while this panel listens to the card's powerOn property; keeps customInit from adding
     * the listener twice and keeps destroy from removing a listener that was never added.
     */
    private boolean registered = false;
	private static boolean isDebug = false;
	private Applet applet = null;
	private LineEoaPortTable lineEoaPortTable = null;
	private EthPortTable ethPortTable = null;
	private PvcAclTable pvcAclTable = null;
	private SNMPUtil snmpUtil = null;
	private String TREEROOTLABEL = "MAC Address List";
	/**
	 * Starting value only, since customInit replaces it with the parsed DEVICE_TYPE; used as
	 * neType in refresh-flag lookups and stored in every AMAACL record.
	 */
	private int deviceType=3;
	private static final Logger logger = AskeyLogger.getLogger(ACLPVCMgmt.class.getName());
	/**
	 * Bridge index to Bridge for bridges loaded from stored PVC records. PvcAclTable looks up
	 * bridges at or below 384 here, so this map must be filled before ACL rows are placed.
	 */
	private HashMap bridgeIndexMapBridge=new HashMap();
    private static final int ADD_ACTION=0;
    private static final int DEL_ACTION=1;
    /**
     * Tells addResultToTree whether the nodes in configGroup are bridge nodes that get a new MAC
     * child or MAC nodes to remove.
     */
    private int actionType=ADD_ACTION;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    CheckTree checkTree = new CheckTree();
    JButton commitBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton addBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    MacAddressField macAddrField = new MacAddressField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
	private ConfigResultDialog resultDialog=null;
	UserStorageAPI userStorageAPI=null;
	/**
	 * Element name from ManagedObjectName, used as the search key for every user-storage lookup
	 * and stored in every record.
	 */
	private String currentManagedObject;
    private static final int REFRESH_FROM_DEVICE = 0;
    private static final int REFRESH_FROM_DB = 1;	
    /**
     * Set by customInit and the refresh button; PvcAclTable reads it to choose storage or device,
     * and only a device read ends with syncDataBase.
     */
    private int refreshType;	
	private ACLTreeModel treeModel;
	private CheckTreeNode rootNode;
	/**
	 * When true, MAC nodes loaded from storage are shown checked.
	 */
	private boolean checkNewNode=false;
	/**
	 * Maps a key node's user object to the Vector of tree nodes whose SNMP attributes were added
	 * under the same key in helper, kept in the same order.
	 */
	private Hashtable configGroup;	
	/**
	 * MAC being added in the current Add run; addResultToTree inserts it under each bridge node
	 * that survives.
	 */
	private MacAddress configAddress;	
	private ConfigHelper  helper;
	/**
	 * Key returned by the last helper.configNext call, so it names the group whose result
	 * setResult receives next.
	 */
	private Object currentConfigIndex;	
	/**
	 * Keys of the groups that got a result in this run; on timeout, configGroup is cut down to
	 * these.
	 */
	private Vector sentConfigIndices=new Vector();
	/**
	 * Cleared by any failed group; decides whether the summary line says Success or Fail.
	 */
	private boolean configSuccess=true;
	/**
	 * Upper bound on MAC entries across the whole tree, checked by Add before anything is sent.
	 */
	private static final int maxEntries = 1024;
    
    /**
     * Leaves applet null, so SNMPUtil and both AskeySnmpTable helpers are built without an applet
     * and getParameter falls back to Utility.
     */
    public ACLPVCMgmt() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }    
	public ACLPVCMgmt(Applet applet){
		// Must be set before jbInit, because setupDefaultValue passes it to SNMPUtil and to the
		// table helpers.
		this.applet=applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }		
	}
	
	/**
	 * Builds the layout: the tree, inside a scroll pane, fills the upper panel and takes all extra
	 * space. A single lower row holds the label, the MAC field and the four buttons from left to
	 * right.
	 */
	void jbInit() throws Exception {
		this.setLayout(gridBagLayout3);
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setLayout(gridBagLayout2);
        commitBtn.setMaximumSize(new Dimension(80, 25));
        commitBtn.setMinimumSize(new Dimension(80, 25));
        commitBtn.setPreferredSize(new Dimension(80, 25));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ACLPVC_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new ACLPVC_Screen_commitBtn_actionAdapter(this));
        refreshBtn.setMaximumSize(new Dimension(80, 25));
        refreshBtn.setMinimumSize(new Dimension(80, 25));
        refreshBtn.setPreferredSize(new Dimension(80, 25));
        refreshBtn.setActionCommand("Refresh");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ACLPVC_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ACLPVC_Screen_refreshBtn_actionAdapter(this));
        delBtn.setMaximumSize(new Dimension(80, 25));
        delBtn.setMinimumSize(new Dimension(80, 25));
        delBtn.setPreferredSize(new Dimension(80, 25));
        delBtn.setToolTipText("");
        delBtn.setSelectedIcon(null);
        delBtn.setText("Delete");
        delBtn.addKeyListener(new ACLPVC_Screen_delBtn_keyAdapter(this));
        delBtn.addActionListener(new ACLPVC_Screen_delBtn_actionAdapter(this));
        addBtn.setMaximumSize(new Dimension(80, 25));
        addBtn.setMinimumSize(new Dimension(80, 25));
        addBtn.setPreferredSize(new Dimension(80, 25));
        addBtn.setText("Add");
        addBtn.addKeyListener(new ACLPVC_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ACLPVC_Screen_addBtn_actionAdapter(this));
        jLabel1.setText("MAC Address: ");
        macAddrField.setMinimumSize(new Dimension(120, 22));
        macAddrField.setPreferredSize(new Dimension(120, 22));
        macAddrField.setText("");
        this.add(jPanel1,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                        , GridBagConstraints.CENTER,
											GridBagConstraints.BOTH,
											new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jScrollPane1,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
											GridBagConstraints.BOTH,
											new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(checkTree, null);
        this.add(jPanel2,
		         new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
										GridBagConstraints.CENTER,
										GridBagConstraints.HORIZONTAL,
										new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
											GridBagConstraints.NONE,
											new Insets(10, 0, 11, 0), 0, 0));
        jPanel2.add(macAddrField,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
											GridBagConstraints.NONE,
											new Insets(10, 0, 11, 0), 0, 0));
        jPanel2.add(addBtn,
                    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(10, 5, 11, 0), 0, 0));
        jPanel2.add(delBtn,
                    new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(10, 5, 11, 0), 0, 0));
        jPanel2.add(refreshBtn,
                    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(10, 5, 11, 0), 0, 0));
        jPanel2.add(commitBtn,
		            new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
										   , GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(10, 5, 11, 0), 0, 0));

		// Runs last, so that setAllComponentFont inside it reaches every component already added.
		setupDefaultValue();
		userStorageAPI=ClientAPIUtil.getUserStorageAPI();
	}

	/**
	 * Passes the properties to the current ParameterObject; does nothing once destroy has set po
	 * to null.
	 */
	public void setProperties(Properties p) {
		if (po != null) {			
			po.setParameters(p); 
		}
	}
	
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}
	
	/**
	 * Detaches from the parameters and from the card's powerOn property. After this the panel
	 * needs setParameterObject again before customInit can run.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
        // Debug runs never register for powerOn, so they skip removal as well.
        if (!isDebug && registered) {
            registered = false;
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
        }

		if (ethPortTable != null) {
				
		}

		if (pvcAclTable != null) {				
			
		}
		
		if (snmpUtil != null) {							
		}
		
	}
	
	/**
	 * Must come before customInit, which reads ManagedObjectName and HOST from this object; HOST
	 * must be present, because toString is called on it.
	 */
	public void setParameterObject(ParameterObject po) {

		this.po = po;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject po) {
	}
	
	/**
	 * Refresh is left out on purpose; the walks enable and disable refreshBtn themselves.
	 */
	public void setButtonState(boolean enabled) {
		addBtn.setEnabled(enabled);
		delBtn.setEnabled(enabled);
		commitBtn.setEnabled(enabled);
	}

	public void setBusyCursor() {
		checkTree.setCursor(UIUtil.getBusyCursor());
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		checkTree.setCursor(UIUtil.getNormalCursor());
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * snmpUtil exists from construction on, because both constructors create it in
	 * setupDefaultValue.
	 */
	public void setDebug(boolean flag) {
		snmpUtil.setDebug(flag);
		isDebug = flag;
	}

	
	/**
	 * Stand-alone run: isDebug is set before construction, so any later customInit skips the
	 * powerOn registration. SNMPUtil.initForTest is given the screen.
	 */
	public static void main(String[] args) {
		
		SNMPUtil.setDebug(true);
		JFrame jFrame = new JFrame();
		jFrame.setIconImage(UIUtil.getFrameIcon());
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		isDebug = true;
		ACLPVCMgmt screen = new ACLPVCMgmt();		
		jFrame.getContentPane().add(screen,BorderLayout.CENTER);

		screen.setDebug(true);
		SNMPUtil.initForTest(screen);

		jFrame.pack();	
		jFrame.setVisible(true);
	}
	
	public void setScreenSize(){
		this.setMinimumSize(new Dimension(500,300));
		this.setPreferredSize(new Dimension(500,300));		
	}
		
	/**
	 * Called once from jbInit. Creates the SNMP helper, with this panel as the receiver of
	 * configuration results, and the three table helpers that the refresh chain uses.
	 */
	public void setupDefaultValue() {
		setScreenSize();
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);
		
		UIUtil.setAllComponentFont(this);

		checkTree.setRootVisible(true);   		
		checkTree.addTreeSelectionListener(new ACLPVC_Screen_treeSelectionAdapter(this));   
		
		((CheckTreeCellEditor)checkTree.getCellEditor()).addCellSelectListner(this);   
		
		lineEoaPortTable 	= new LineEoaPortTable();				
		ethPortTable 	= new EthPortTable();
		pvcAclTable  	= new PvcAclTable();				
	}

	/**
	 * Rebuilds the tree with a fresh root, chooses where the ACL entries come from and starts the
	 * refresh chain at EthPortTable. The applet argument is not read, and propertyChange passes
	 * null.
	 */
	public void customInit(Applet applet) {
        if (!isDebug && !registered) {
            registered = true;
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
        }
		this.setBusyCursor();	
		this.currentManagedObject=(String)po.getParameter("ManagedObjectName");
		// Integer.parseInt throws NumberFormatException on a non-numeric value; if no value is
		// found anywhere, getParameter returns "5".
		this.deviceType=Integer.parseInt(getParameter("DEVICE_TYPE"));
		resultDialog=new ConfigResultDialog(UIUtil.getFrame(this),"Configuring "+this.currentManagedObject);

		// The root text is the label followed by HOST in parentheses, for example MAC Address List
		// (host1).
		rootNode=new CheckTreeNode("" + TREEROOTLABEL + " (" + po.getParameter("HOST").toString() + ")", true);	

		treeModel=new ACLTreeModel(rootNode);
		checkTree.setModel(treeModel);

		// Storage is the default source; a pending refresh flag for AMAACL switches this run to
		// the device.
		this.refreshType = REFRESH_FROM_DB;
		
		snmpUtil.setParameterObject(po);
			
		// Only the two SNMP helpers need the parameters, because LineEoaPortTable reads from
		// storage only.
		ethPortTable.setParameterObject(po);
		
		pvcAclTable.setParameterObject(po);

		checkNewNode=false;
		if (this.needRefresh()) {
			this.refreshType = REFRESH_FROM_DEVICE;
		}
		ethPortTable.refresh();
	}

	/**
	 * Looks up the AMAPVCRefresh records for this element name and device type. The last record
	 * whose table name is AMAACL decides the result; no match or any exception gives false, which
	 * means a load from storage.
	 */
	public boolean needRefresh(){
		boolean needRefresh=false;
		try {
			Properties searchTerm=new Properties();
            searchTerm.setProperty("neName", this.currentManagedObject);
            searchTerm.setProperty("neType", String.valueOf(this.deviceType));

            Vector results = this.userStorageAPI.getObjects("AMAPVCRefresh", searchTerm);
			Enumeration en=results.elements();			
			while(en.hasMoreElements()){
				AMAPVCRefresh pvcRefresh=(AMAPVCRefresh)en.nextElement();
				if(pvcRefresh.getTableName().equals("AMAACL")){
					needRefresh=(pvcRefresh.getNeedRefresh()==1);
				}
			}
		}catch (Exception e) {e.printStackTrace();}		
		return needRefresh;
	}
	
	/**
	 * Lookup order is the ParameterObject first, then the applet if there is one, otherwise
	 * Utility, then a fixed default for known names. Any other name with no value returns null.
	 * For example, a DEVICE_TYPE missing everywhere yields "5".
	 */
	public String getParameter(String argName) {

		String value = null;
		if (po != null && po.getParameter(argName) != null) {
			value = (String) po.getParameter(argName);
		} else {
			value = null;

			if (applet != null) {
				value = applet.getParameter(argName);				
			} else {
				value = (String)Utility.getParameter(argName);
			}

			if (value == null) {
				if (argName.equals("HOST")) {
					value = "localhost";
				}

				if (argName.equals("MS_HOST")) {
					value = "localhost";
				}

				if (argName.equals("MS_MODE")) {
					value = "3";
				}

				if (argName.equals("PORT")) {
					value = "161";
				}

				if (argName.equals("MS_PORT")) {
					value = "9001";
				}
				
				if (argName.equals("DEVICE_TYPE")) {
					value = String.valueOf(5);
				}

				if (argName.equals("CLIENT_CLASS_NAME")) {
					value = "com.adventnet.management.transport.TcpClientTransportImpl";
				}

				if (argName.equals("CLIENT_SERVER")) {
					value = "TCP";
				}

				if (argName.equals("URLPREFIX")) {
					value = "./projects/MiniDslamChassis/xml";
				}
			}
		}
		return value;
	}

	/**
	 * Called once for each group sent, with that group's result. The key is recorded before the
	 * outcome is checked, so the timeout branch can keep every group that was answered, the
	 * current one included. A failure removes the failed entries from the group and moves on; a
	 * success moves on with the group unchanged.
	 */
	public void setResult(ConfigResultEvent event)
	{
		Vector result=SNMPUtil.getConfigResult(event);
		sentConfigIndices.add(currentConfigIndex);
		  
		if(!SNMPUtil.isConfigSuccess(result))
		{
			if(SNMPUtil.isTimeOut(result))
			{
				resultDialog.appendResult(" Timeout\n");				  
				resultDialog.appendResult("\n");				
				resultDialog.appendResult(" Configuration Result: Timeout");
				resultDialog.appendResult("\r\n");
				resultDialog.setFinish(true);
				this.setButtonState(false);
				// On timeout the failed entries are pruned and the nodes that were left in the
				// groups already sent are applied. The remaining groups are never sent, and the
				// buttons stay disabled until the next refresh.
				processConfigResult(result);
				// retainAll on the key set removes the unsent groups from the Hashtable itself, so
				// addResultToTree below does not touch them.
				configGroup.keySet().retainAll(sentConfigIndices);
				setNormalCursor();
				setButtonState(false);
				addResultToTree();
			}else
			{
				resultDialog.appendResult(" Fail\n");				  
				resultDialog.appendResultDetails(SNMPUtil.getDetailMessage(result));
				resultDialog.appendResultDetails("\n");	
				processConfigResult(result);
				// Marks the run as failed but keeps going, so later groups are still sent and the
				// entries of this group that succeeded are still applied at the end.
				configSuccess=false;
				configNext();				
			}
		}
		else{			
			 resultDialog.appendResult(" Success\n");				  
			 configNext();	
		}
	}	

	//expand and scroll to every MAC address node below the given node
	private void expandTree(CheckTreeNode rootNode) {
		// depthFirstEnumeration visits each node's children before the node itself. Every node
		// whose user object is a MacAddress is expanded and scrolled to, so the view ends on the
		// last one visited.
		Enumeration rootChildren = rootNode.depthFirstEnumeration();
			
		while (rootChildren.hasMoreElements()) {
			CheckTreeNode childNode = (CheckTreeNode) rootChildren.nextElement();
			if (childNode.getUserObject() instanceof MacAddress)
			{
				checkTree.expandPath(new TreePath(childNode.getPath()));
				checkTree.scrollPathToVisible(new TreePath(childNode.getPath()));
			}
								
		}
	}
		
	/**
	 * Either finishes the run or sends the next group. The answer arrives later in setResult,
	 * which calls back here, so the groups go out strictly one after another.
	 */
	private void configNext()
	{		
		// The tree and storage are updated only here, from whatever nodes remain in configGroup
		// after the failed entries were removed.
		if(helper.finished()){
			resultDialog.appendResult("\r\n");				  						
			resultDialog.appendResult("Configuration Result: "+(configSuccess?"Success":"Fail"));
			resultDialog.appendResult("\r\n");				  						
			resultDialog.setFinish(true);				
            setNormalCursor();
            this.setButtonState(true);
			this.addResultToTree();
		}else
		{
			try{
				// helper returns the key of the group it just sent; setResult later uses this key
				// to find the group to prune.
				currentConfigIndex=helper.configNext(snmpUtil);
				resultDialog.appendResult("Configuring "+this.currentConfigIndex+":");
			}catch(Exception e){
				e.printStackTrace();
				resultDialog.appendResult(" Exception");
				resultDialog.appendResult("\r\n");
				resultDialog.appendResult("Configuration Result: Exception");
				resultDialog.appendResult("\r\n");
				setNormalCursor();
				this.setButtonState(true);				
				resultDialog.setFinish(true);				
			}
		}
	}
	
	//remove the failed attributes from the current config group
	private  void processConfigResult(Vector result)
	{	
		if(SNMPUtil.getFailCount(result)!=0){
			Hashtable failedPVC=new Hashtable();
			Hashtable failedAttributes=SNMPUtil.getFailAttributes(result);

			Vector vAttr=(Vector) failedAttributes.get(po.getParameter("HOST"));												
			int size=vAttr.size();
			for(int i=0;i<size;i++){	
				Hashtable objectIndexAndAttribute=(Hashtable)vAttr.elementAt(i);
				Integer macIndex=(Integer)objectIndexAndAttribute.get("index");
				//get Attibute list
				Vector aclIndexs=new Vector();
				failedPVC.put(macIndex,aclIndexs);
				Vector attrs=(Vector)objectIndexAndAttribute.get("group");
				for(int j=0;j<attrs.size();j++)
				{
					Hashtable	attr=(Hashtable)attrs.elementAt(j);
					Integer aclIndex=(Integer)attr.get("index");	
					aclIndexs.add(aclIndex);
			
				}
			}
			removeFailedAttribute(failedPVC);
		}	
	}	

	/**
	 * Removes, from the current group's node Vector, the nodes at the failed attribute positions.
	 * This lines up only because addConfigGroup and helper.addAttribute were called together under
	 * the same key, so node i matches attribute i.
	 */
	private void removeFailedAttribute(Hashtable failedPVC)
	{
		Vector commands=(Vector)configGroup.get(currentConfigIndex);
		Enumeration enum2 = failedPVC.elements();
		Vector failedIndexes=null;
		while(enum2.hasMoreElements()){					
			failedIndexes=(Vector)enum2.nextElement();
			break;
		}
		if(failedIndexes!=null)
			Collections.sort(failedIndexes);

		for(int i=failedIndexes.size()-1;i>=0;i--){
			commands.remove(((Integer)failedIndexes.elementAt(i)).intValue());
		}
	}
	
	/**
	 * Applies the outcome of a finished run to both the tree and user storage, group by group. For
	 * Add, each node is a bridge that gets a child for configAddress and a matching AMAACL record.
	 * For Delete, each node is a MAC node; its record is deleted before the node is removed,
	 * because the bridge index comes from the node's parent, which removeNodeFromParent detaches.
	 * An exception stops the loop and leaves the later nodes unapplied.
	 */
	private void addResultToTree(){
		try{
			// Stops any open check-box edit and clears the selection before nodes are inserted or
			// removed.
			checkTree.cancelEditing();
			checkTree.removeSelectionPaths(checkTree.getSelectionPaths());
			Enumeration en=configGroup.elements();
			while(en.hasMoreElements()){
				Vector nodes=(Vector)en.nextElement();
				for(int i=0;i<nodes.size();i++){
					CheckTreeNode node=(CheckTreeNode)nodes.elementAt(i);
					if(actionType==ADD_ACTION){
						treeModel.insertNode(node,configAddress,true);
	
						AMAACL amaBridge = new AMAACL();
						amaBridge.setDeviceType(this.deviceType);
						amaBridge.setName(this.currentManagedObject);						
						amaBridge.setBridgeId(((Bridge)node.getUserObject()).getBridgeIndex());
						amaBridge.setMacAddress(configAddress.toString());
	
		            	this.userStorageAPI.addObject(amaBridge,amaBridge.getKey());								
					}else{
						AMAACL amaBridge = new AMAACL();
						CheckTreeNode parent=(CheckTreeNode)node.getParent();	
						amaBridge.setName(this.currentManagedObject);	
						amaBridge.setDeviceType(deviceType);
						amaBridge.setBridgeId( ((Bridge)parent.getUserObject()).getBridgeIndex());
						amaBridge.setMacAddress( ((MacAddress)node.getUserObject()).toString());	
						this.userStorageAPI.deleteObject(amaBridge,amaBridge.getKey());
						treeModel.removeNodeFromParent(node);
					}
				}
			}
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Listens to the card's powerOn property. true restarts the whole screen through customInit;
	 * false only disables Add, Delete and Commit.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Boolean flag = (Boolean)evt.getNewValue();
		if( flag.booleanValue() == true ) {
			customInit(null);
		}else {
			this.setButtonState(false);
		}
	}

	public void treeSelection_valueChanged(TreeSelectionEvent e)
	{
	}	
		
	/**
	 * Passes the check or uncheck of a node on to its parent through the node's own methods.
	 */
	public void cellSelected(CheckTreeNode node){
		if(node.isChecked()) 
			node.setParentNodeChecked();
		else node.setParentNodeNoChecked();
	}
	
	/**
	 * Checks the MAC text, then builds one SNMP set for each selected bridge that is not full and
	 * does not already hold this MAC, grouped by the bridge node's parent. After confirmation it
	 * sends the first group, and setResult drives the rest.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		String oidPrefix=".1.3.6.1.4.1.4900.1.2.10.13.2.1.3.";
		String macAddrStr = this.macAddrField.getText();
		try{
			if ( !SnmpMACAddress.isMACAddress(macAddrStr)) {
				JOptionPane.showMessageDialog(this, "Error:The format of MAC address " + macAddrStr +" is wrong!", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
   			}
			
   			// Rejects addresses whose first octet has its lowest bit set; IEEE 802 uses that bit
   			// to mark group (multicast) addresses.
   			if ( (SnmpMACAddress.toByte(macAddrStr)[0] & 1) != 0) {
   				JOptionPane.showMessageDialog(this, "Error:The MAC address " + macAddrStr +" is invalid!", "Warning", JOptionPane.WARNING_MESSAGE);
   				return;
   			}		
			
			//IF ANY NODE SELECTED
			Vector selectedBridges=this.treeModel.getCheckedNodes(2);
			if(selectedBridges.size()==0) {
				JOptionPane.showMessageDialog(this, "Error:Please select at least one bridge.", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			// Starts with a fresh configGroup and cleared SNMP group attributes before any
			// attribute is added, so nothing from an earlier run is sent again.
			this.beginConfig();		
			configAddress =new MacAddress(macAddrStr);
			
			int count=0;
			// Count of MAC nodes already in the tree, which is the starting point of the size
			// check.
			int currentCount=treeModel.getTotalCount(3);
			int bridgeIndex;
			
			helper=new ConfigHelper();
			
			//pre check.
			int autWillAddNum=selectedBridges.size();
			int disabledBridgeNum=0;
			StringBuffer disabledBridgeMessage=new StringBuffer();
            for(int k=0;k<selectedBridges.size();k++){
                    CheckTreeNode node=(CheckTreeNode)selectedBridges.elementAt(k);
                    CheckTreeNode parentNode=(CheckTreeNode)node.getParent();
                    if(node.getChildCount()>=8){
                            disabledBridgeNum++;
                            disabledBridgeMessage.append(parentNode.getText());
                            disabledBridgeMessage.append(' ');
                            disabledBridgeMessage.append(node.getText());
                            disabledBridgeMessage.append("\r\n");
                    }
			}
			// Each selected bridge that is not full counts as one new entry. Example: 1020 entries
			// and 6 selected bridges, 1 of which already has 8 MACs, give 1020 + 6 - 1 = 1025,
			// which is above 1024, so the add is refused.
			if(currentCount+autWillAddNum-disabledBridgeNum>maxEntries){
				JOptionPane.showMessageDialog(this, "Error:The total number has exceded max entry number(1024)\r\nPlease deselect some bridges.",
                        "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			
			if(disabledBridgeNum!=0){
				// showConfirmDialog returns 0 for Yes; any other answer, including closing the
				// dialog, aborts.
				if(JOptionPane.showConfirmDialog(this, "Error:The max configurable entry number(8) of the following bridges have reached  \r\n"+disabledBridgeMessage.toString()+"If continue, these bridges will be excluded.\r\nContinue?",
						 "Warning", JOptionPane.YES_NO_OPTION)!=0)
					return;
			}
			
			for(int k=0;k<selectedBridges.size();k++){
				CheckTreeNode node=(CheckTreeNode)selectedBridges.elementAt(k);
				CheckTreeNode parentNode=(CheckTreeNode)node.getParent();
				bridgeIndex = ((Bridge)node.getUserObject()).getBridgeIndex();
				
                //only configure bridges with number of mac less than 8 and MAC not already exits.
                if(node.getChildCount()<8){
                    // A bridge that already holds this MAC is skipped without a message.
                    if(treeModel.getNodeByUserObject(node,configAddress)==null){
                        String oidSuffix=SnmpMACAddress.toDecString(macAddrStr, '.');					
                        // The row to set is the column OID, then the bridge index, then the MAC as
                        // dotted numbers from toDecString; PvcAclTable.tableChanged reads rows
                        // back in the same layout.
                        String aclOid=oidPrefix+bridgeIndex+"."+oidSuffix;
                        // This path writes the value 4 to the row, while Delete writes 6 to the
                        // same kind of row.
                        SnmpVar[] attr={new SnmpOID(aclOid),new SnmpInt(4)};
                        //addAttribute
                        helper.addAttribute(parentNode.getUserObject(), attr);
                        // Must stay paired with the addAttribute call above under the same key, so
                        // that node positions match attribute positions.
                        addConfigGroup(parentNode.getUserObject(),node);							
                    }
				}
            }
			
			int confirm=-1;
			// If every selected bridge was skipped, configGroup is empty and the method returns
			// with no dialog and no change.
			if(configGroup.size()>0){
				confirm = JOptionPane.showConfirmDialog(this,"This action will allow the packages from " +configAddress.toString()+"  passing through these selected bridge.\r\nAre you sure to do so?", "Warning", JOptionPane.OK_CANCEL_OPTION);		
			
				if(confirm==0){
					actionType=ADD_ACTION;
					this.setBusyCursor();
					this.setButtonState(false);
					snmpUtil.setTaskName("ACL Configuration");	
					// Sends the first group; its key is shown in the result dialog.
					currentConfigIndex=helper.configNext(snmpUtil);
					resultDialog.reset();
					UIUtil.centerWindow(resultDialog);
					this.configSuccess=true;
					resultDialog.appendResult("Configuring "+this.currentConfigIndex+":");
					resultDialog.setVisible(true);
				}
			}
		}catch(Exception e1){
			e1.printStackTrace();
			this.setNormalCursor();
			// After an exception the buttons stay disabled until a refresh enables them again.
			this.setButtonState(false);
		}		
	}
	
	/**
	 * Starts a run with no groups, no answered keys and no pending SNMP attributes.
	 */
	private void beginConfig(){
		configGroup=new Hashtable();
		sentConfigIndices.clear();
		snmpUtil.resetGroupAttributes();
	}
			
	/**
	 * Appends the node to the Vector kept for the key, creating that Vector on first use; nodes
	 * keep the order of the calls.
	 */
	private void addConfigGroup(Object key,CheckTreeNode value){
		Vector v=(Vector)configGroup.get(key);
		if(v==null){
			v=new Vector();			
			configGroup.put(key,v);
		}
		v.add(value);
	}
	
	/**
	 * Builds one set per checked MAC node, writing 6 to the row of that MAC under its bridge, and
	 * groups them by the node's grandparent. Each node is walked from MAC node to parent bridge
	 * node to grandparent key node. After a Yes it sends the first group.
	 */
	void delBtn_actionPerformed(ActionEvent e) {
		String oidPrefix=".1.3.6.1.4.1.4900.1.2.10.13.2.1.3.";
		
		try{
			// Clears pending SNMP attributes before building, as beginConfig does for Add.
			snmpUtil.resetGroupAttributes();
			Vector checkedNodes = this.treeModel.getCheckedNodes(3);
			if (checkedNodes.size() == 0) {				
	            SNMPUtil.showStatus(UIUtil.getWindow(this), "", "Error:At least one MAC Address must be selected", 0);
	            this.setNormalCursor();
	            return;
			}
			configGroup=new Hashtable();		
			sentConfigIndices.clear();
			
			helper=new ConfigHelper();
			
			for(int i=0;i<checkedNodes.size();i++){			
				CheckTreeNode node = (CheckTreeNode)checkedNodes.elementAt(i);
				MacAddress macAddr=(MacAddress) node.getUserObject();
				CheckTreeNode macTreeNode=(CheckTreeNode)node.getParent();
				CheckTreeNode bridgeNode=(CheckTreeNode)macTreeNode.getParent();
				Bridge configuredBridge=(Bridge) macTreeNode.getUserObject();
				String oidSuffix=SnmpMACAddress.toDecString(macAddr.byteValues(), '.');		
				String aclOid=oidPrefix+configuredBridge.getBridgeIndex()+"."+oidSuffix;
				SnmpVar[] attr={new SnmpOID(aclOid),new SnmpInt(6)};	
					
				//addAttribute
				helper.addAttribute(bridgeNode.getUserObject(), attr);			
				addConfigGroup(bridgeNode.getUserObject(), node);			
			}
			
			if(checkedNodes.size()==0){
				return;
			}
			// Set before the dialog, so it holds DEL_ACTION even when the user answers No; Add
			// sets its own value again before sending.
			actionType=DEL_ACTION;
			int confirm = JOptionPane.showConfirmDialog(this, "This action will block the package from the selected MAC addresses passing.\r\nAre you sure to do so?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
			if (confirm == 0) {

				this.setBusyCursor();
				this.setButtonState(false);
				this.configSuccess=true;
				snmpUtil.setTaskName("ACL Configuration");
				resultDialog.reset();
				resultDialog.pack();
				UIUtil.centerWindow(resultDialog);
				currentConfigIndex=helper.configNext(snmpUtil);
				resultDialog.appendResult("Configuring "+this.currentConfigIndex+":");
				resultDialog.setVisible(true);				
	    	}		
		}catch(Exception e1){
			e1.printStackTrace();
			this.setNormalCursor();
		}
	}

	/**
	 * Empties the existing tree instead of building a new model as customInit does. It also forces
	 * the ACL entries to be read from the device, which ends with storage being rewritten from the
	 * tree.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		CheckTreeNode checkTreeRootNode = (CheckTreeNode)checkTree.getModel().getRoot();
		CheckTreeModel model=(CheckTreeModel)checkTree.getModel();
		checkTreeRootNode.removeAllChildren();
		model.reload(checkTreeRootNode);
		checkNewNode=false;
		this.refreshType = REFRESH_FROM_DEVICE;
		ethPortTable.refresh();
	}

	/**
	 * Hands this panel, the applet and the parameters to CommitDialog; the normal cursor returns
	 * as soon as commit() returns.
	 */
	void commitBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		CommitDialog commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		this.setNormalCursor();
	}	
		
	/**
	 * Enter on the focused, enabled button runs the same action. The action methods do not read
	 * their event, so passing null is enough; the other three key handlers work the same way.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER) {
			if(addBtn.hasFocus() && addBtn.isEnabled()) {
				addBtn_actionPerformed(null);
			}
		}
	}	

	public void delBtn_keyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER) {
			if(delBtn.hasFocus() && delBtn.isEnabled()) {
				delBtn_actionPerformed(null);
			}
		}
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER) {
			if(refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
				refreshBtn_actionPerformed(null);
			}
		}
	}
	
	public void commitBtn_keyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER) {
			if(commitBtn.hasFocus() && commitBtn.isEnabled()) {
				commitBtn_actionPerformed(null);
			}
		}
	}
	
 	/**
 	 * Second step of a refresh: adds a bridge node for each stored PVC record of this element,
 	 * fills bridgeIndexMapBridge, then starts PvcAclTable.
 	 */
 	class LineEoaPortTable{
   		public void refresh(){
   			if (bridgeIndexMapBridge == null) {
   				bridgeIndexMapBridge = new HashMap();
   			}
   			// Cleared each time, so bridges from an earlier refresh do not remain.
   			bridgeIndexMapBridge.clear();

			try{
				//load the bridges of the stored PVCs of this element
				Properties searchTerm=new Properties();
            	searchTerm.setProperty("neName", currentManagedObject);
				Vector results=userStorageAPI.getObjects("AMAPVC", searchTerm);

				if(results!=null&&results.size()>0){
					int bridgeIndex=0;        
					int vpi=0;
					int vci=0;

					// Walks the records from last to first and skips those with status above 2.
					// Where two records share a bridge index, the map keeps the one nearer the
					// front, because it is put last. Example: records at positions 0 and 3 for
					// bridge 7 leave the Bridge from position 0 in the map.
					for(int i=results.size()-1;i>=0;i--){
						AMAPVC pvc=(AMAPVC)results.elementAt(i);
						if(pvc.getStatus()>2) continue;
						bridgeIndex = pvc.getBridgeIndex();
						int portIndex= pvc.getPortIndex();
							
						vpi = pvc.getVpi();
						vci = pvc.getVci();
							
						Bridge bridge = new Bridge(portIndex, bridgeIndex, vpi, vci);			
						treeModel.addBridgeNode(bridge);
						bridgeIndexMapBridge.put(new Integer(bridgeIndex), bridge);	
					}				
				}
				expandTree(rootNode);
				// Runs only after the map is filled, because ACL rows for bridges at or below 384
				// are placed through it.
				pvcAclTable.refresh();
			}catch(Exception e){e.printStackTrace();}    
   		}    
   	} 
    
	/**
	 * First step of a refresh: walks one device column, adds one bridge node per row, and on a
	 * clean end starts LineEoaPortTable.
	 */
	class EthPortTable implements AskeySnmpTableListener {
  		private String[] ethPortOIDList = {".1.3.6.1.4.1.4900.1.2.10.4.2.1.16"};
    	private AskeySnmpTable table = null;
      
    	public EthPortTable() {
      		table = new AskeySnmpTable(applet);
      		table.setOIDList(ethPortOIDList, ethPortOIDList[0]);
	  		table.addTableListener(EthPortTable.this);
    	}
      
    	public void setParameterObject(ParameterObject po) {
      		table.setParameterObject(po);
    	}
      
    	/**
    	 * Disables every button, Refresh included, until the walk ends in tableChanged.
    	 */
    	public void refresh() {
      		setButtonState(false);
			refreshBtn.setEnabled(false);			
      		table.refreshTable();
    	}
    
    	/**
    	 * Called once per row with its varbinds, then once with null when the walk ends, with the
    	 * outcome held in the table's error code.
    	 */
    	public void tableChanged(SnmpVarBind[] varBinds) {
			
      		if (varBinds!=null) {										
				// The column OID has 14 arcs, so element 14 is the first row index, offset by 384.
				// Example: row index 1 gives bridge 385 and type 49; row index 2 gives bridge 386
				// and type 50.
				int bridgeIndex = varBinds[0].getObjectID().toIntArray()[14] + 384;
				//trunk bridge 385 is port 49, any other is port 50
				int type = bridgeIndex == 385 ? 49 : 50;
				treeModel.addBridgeNode(new Bridge(type, bridgeIndex, 0, 0));
        		expandTree(rootNode);
				setButtonState(true);
				refreshBtn.setEnabled(true);
      		} else {				
        		checkTree.expandPath(new TreePath(rootNode));
				// Error code 0 continues the chain; 22 disables Add, Delete and Commit and shows
				// the table's error text; any other code re-enables the buttons without loading
				// stored bridges or ACL entries.
				if (table.getErrorCode() == 0) {
	    			lineEoaPortTable.refresh();
				} else if (table.getErrorCode() == 22) {
	    			setNormalCursor();
					setButtonState(false);
					refreshBtn.setEnabled(true);
	    			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), table.getErrorString());
				} else {
					refreshBtn.setEnabled(true);
					setButtonState(true);						
				}
      		}
    	}
      
    	public void releaseResource() {
      		table.releaseResources();
    	}
	}    
    
    /**
     * Last step of a refresh: places MAC nodes under their bridges, either from stored AMAACL
     * records or from a device walk of the ACL column.
     */
    class PvcAclTable implements AskeySnmpTableListener { 	
    	private String[] aclOIDList = {".1.3.6.1.4.1.4900.1.2.10.13.2.1.3"};	
		private AskeySnmpTable table = null;
    
		public PvcAclTable() {
	 		table = new AskeySnmpTable(applet);
			table.setOIDList(aclOIDList, aclOIDList[0]);
	 		table.addTableListener(PvcAclTable.this);
		}
    
		public void setParameterObject(ParameterObject po) {
			table.setParameterObject(po);
		}

		public void refresh()
		{
			try{
				// From storage, each record's bridge is rebuilt the same way as in tableChanged:
				// above 384 a new Bridge with type 49 or 50, otherwise the entry from
				// bridgeIndexMapBridge.
				if (refreshType == REFRESH_FROM_DB){
					Properties searchTerm=new Properties();
            		searchTerm.setProperty("name", currentManagedObject);
                    Vector results=userStorageAPI.getObjects("AMAACL", searchTerm);

					if(results!=null&&results.size()>0){	
						int bridgeIndex = 0;
						String macAddress = null;
						CheckTreeNode aNode = null;
						for (int i = 0; i < results.size(); i++) {		
							AMAACL amaBridge = (AMAACL)results.elementAt(i);
							bridgeIndex=amaBridge.getBridgeId();
							Bridge bridge=null;						
							if ( bridgeIndex > 384) {
								int type = 0;
								if (bridgeIndex == 385) {
									type = 49;
								} else {
									type = 50;
								}
								bridge = new Bridge(type, bridgeIndex, 0, 0);
							}else{
								bridge = (Bridge)bridgeIndexMapBridge.get(new Integer(bridgeIndex));	
							}
							//append the MAC address node under its bridge
							macAddress=amaBridge.getMacAddress();
							aNode = treeModel.addMACNode(bridge, macAddress);
			
							if (checkNewNode) {
								aNode.setChecked(true);
								treeModel.nodeChanged(aNode);
							}		
						}
						expandTree(rootNode);
						setButtonState(true);
						setNormalCursor();
					}else{
						//nothing stored yet, so read the table from the device
						refreshType=REFRESH_FROM_DEVICE;
						table.refreshTable();
					}
				}else{
					// Starts the walk, then clears the pending refresh flag for AMAACL in storage,
					// so the next customInit loads from storage.
					table.refreshTable();		
					Properties searchTerm=new Properties();
		            searchTerm.setProperty("neName", currentManagedObject);
		            searchTerm.setProperty("neType",String.valueOf(deviceType));
		            Enumeration en = userStorageAPI.getObjects("AMAPVCRefresh", searchTerm).elements();		
          			while(en.hasMoreElements()){
              			AMAPVCRefresh pvcRefresh=(AMAPVCRefresh)en.nextElement();
              			if(pvcRefresh.getTableName().equals("AMAACL")){
              				pvcRefresh.setNeedRefresh(0);
              				userStorageAPI.updateObject(pvcRefresh,pvcRefresh.getKey());		
              			}
          			}
				}
			}catch(Exception e){
				e.printStackTrace();
				setButtonState(true);
				setNormalCursor();	
			}						
		}
							
		/**
		 * Makes storage mirror the tree: deletes every AMAACL record with this element name, then
		 * adds one record per MAC-level node, taking the bridge index from the node's parent.
		 */
		private  void syncDataBase(){
			try {
				Properties searchTerm=new Properties();
            	searchTerm.setProperty("name", currentManagedObject);
            	Enumeration en=userStorageAPI.getObjects("AMAACL", searchTerm).elements();
				while(en.hasMoreElements()){
					AMAACL amaBridge = (AMAACL)en.nextElement();
            		userStorageAPI.deleteObject(amaBridge,amaBridge.getKey());	
				}
							
				CheckTreeNode node;					
				// All nodes at this level, whatever their check state; each one's parent carries a
				// Bridge user object.
				Vector allNodes=treeModel.getAllNodes(3);			
				int size=allNodes.size();
				for(int i=0;i<size;i++)
				{						
					node=(CheckTreeNode) allNodes.elementAt(i);
					int bridgeIndex=((Bridge)((CheckTreeNode)node.getParent()).getUserObject()).getBridgeIndex();				
					String macAddress=node.getUserObject().toString();
					AMAACL amaAcl = new AMAACL();
	            	amaAcl.setName(currentManagedObject);
					amaAcl.setBridgeId(bridgeIndex);
					amaAcl.setMacAddress(macAddress);
					amaAcl.setDeviceType(deviceType);
					
					logger.debug(amaAcl);
					
            		userStorageAPI.addObject(amaAcl,amaAcl.getKey());
				}							
			}catch(Exception e){e.printStackTrace();}
		}
    
		/**
		 * Each row adds one MAC node; the final null call sets the buttons and cursor from the
		 * error code.
		 */
		public void tableChanged(SnmpVarBind[] varBinds) {    	
			try{			
				if (varBinds!=null) {				
		    		int[] varBindArray = varBinds[0].getObjectID().toIntArray();
		    		// Element 14 follows the 14-arc column OID and holds the bridge index;
		    		// elements 15 to 20 are the six MAC octets. Example: a row ending in
		    		// .12.0.17.34.51.68.85 gives bridge 12 and octets 0, 17, 34, 51, 68, 85, which
		    		// are passed to toHexString with ':'.
		    		int bridgeIndex = varBindArray[14];
		    		int[] macIndex = new int[6];
		    		for (int i = 0; i < macIndex.length; i++) {
						macIndex[i] = varBindArray[15+i];
		    		}
		    		Bridge bridge=null;
					
					if ( bridgeIndex > 384) {
						int type = 0;
						if (bridgeIndex == 385) {
							type = 49;
						} else {
							type = 50;
						}
						bridge = new Bridge(type, bridgeIndex, 0, 0);
					}else{
						bridge = (Bridge)bridgeIndexMapBridge.get(new Integer(bridgeIndex));	
					}
							
					treeModel.addMACNode(bridge, SnmpMACAddress.toHexString(macIndex, ':'));
					
				} else {
					if (table.getErrorCode() == 0) {
						setButtonState(true);
						setNormalCursor();
					} else if (table.getErrorCode() == 22) {
						setNormalCursor();
						setButtonState(false);
						SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), table.getErrorString());
					} else {
						setButtonState(true);
						setNormalCursor();
					}
					
					// Only a read from the device that ended without error rewrites the database.
					// A load from the database never writes back.
					if(refreshType==REFRESH_FROM_DEVICE && table.getErrorCode()==0){
						syncDataBase();
						// Expands from the model's current root, which is the node built by
						// customInit.
						expandTree((CheckTreeNode)(checkTree.getModel()).getRoot());
					}
				} 
			}catch (Exception  e) {	
				e.printStackTrace();
				setButtonState(true);
				setNormalCursor();
		    }  	
		}

		public void releaseResource() {
			table.releaseResources();
		}
    }
}
