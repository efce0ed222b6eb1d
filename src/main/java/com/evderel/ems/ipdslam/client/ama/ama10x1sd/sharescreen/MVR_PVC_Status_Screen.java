/*
 * Shows a check tree of bridges for the current network element and cascade port, lets the user
 * tick each one, and writes the ticks back to the device over SNMP. customInit builds the tree and
 * the SNMP helper, then starts run on a background thread. run rebuilds the nodes from stored EOA
 * PVC records plus two fixed bridges, and checks those whose queried status is 1. The Submit
 * button starts another thread that walks the tree and calls modify for each bridge. modify blocks
 * in waitForResponce until setResult, called back by the SNMP helper, clears wait or sets error,
 * so these flags are shared between the submit thread and the callback.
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
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.TreePath;

public class MVR_PVC_Status_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener, CheckCellSelectedListener{
  CheckTree checkTree1 = new CheckTree();
  CheckTreeNode rootNode;
  SecurityTreeModel checkTreeModel;
  /**
   * Cleared by setResult on failure or when waitForResponce gives up; submit sets it true before
   * its loop and stops at the first false.
   */
  boolean modifySuccess = true;
  /**
   * Set true by modify before each send and cleared by setResult on success; waitForResponce polls
   * it.
   */
  boolean wait = true;
  /**
   * Set by setResult on a failed result so waitForResponce returns false without waiting for the
   * time-out.
   */
  boolean error=false;
  Properties props=null;
  
  /**
   * Filled by setProperties; its ManagedObjectName parameter names the network element used to
   * look up stored PVC records.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();

  public MVR_PVC_Status_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public MVR_PVC_Status_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Standalone harness: shows the panel in a frame and hands it to SNMPUtil.initForTest instead of
   * going through customInit.
   */
  public static void main(String[] arg){
	  JFrame f=new JFrame();
	  f.setSize(400,360);
	  MVR_PVC_Status_Screen pp=new MVR_PVC_Status_Screen();
	  f.getContentPane().add(pp);
	  f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	  f.setVisible(true);
	  f.show();
	  SNMPUtil.initForTest(pp);
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(null);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new MVR_PVC_Status_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new MVR_PVC_Status_Screen_submitBtn_actionAdapter(this));
    jScrollPane1.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    jLabel1.setText("Selected: Enable        Unselected: Disable");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(checkTree1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jLabel1, null);
  }
  
  /**
   * Called by the cell editor after a click; checking a node checks its parents and unchecking
   * passes the change up to them, so parents follow their children.
   */
  public void cellSelected(CheckTreeNode node){
	    if (node.isChecked()) {
	      node.setParentNodeChecked();
	    }
	    else {
	      node.setParentNodeNoChecked();
	    }
	  } 
  
  /**
   * Steps run in order: disable buttons, rebuild and reload the tree, then query status and check
   * matching nodes. Each early return re-enables the buttons and restores the cursor so the screen
   * stays usable after a failure.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    boolean con=rebuildTree();
    if(!con){
    	setBtnState(true);
    	setNormalCursor();
    	return;
    }
    // The root is read back from the tree, and reload makes the view show the children rebuildTree
    // just added.
    rootNode = (CheckTreeNode) (checkTree1.getModel().getRoot());
    checkTreeModel.reload(rootNode);
    
    
    SnmpVarBind[][] vbaRst = getPortMcastVlanStatus();
    if(vbaRst == null) {
    	setBtnState(true);
    	setNormalCursor(); 
        return ;
    }
    // Only the first column of each row is read; a value of "1" means enabled, and any other value
    // leaves the freshly built node unchecked.
    for (int i = 0; i < vbaRst.length; i++) {   
      if (vbaRst[i][0].getVariable().toString().equals("1")) { 
        // the last OID component is the bridge index
        int[] vi = vbaRst[i][0].getObjectID().toIntArray();
        int brgIndex = vi[vi.length-1];

        // For example, a row whose OID ends in .385 checks the node for bridge index 385; indexes
        // with no node in the tree are skipped.
        CheckTreeNode node = findNode(rootNode,brgIndex );
        if (node == null) {                    //no need show
          continue;
        }
        node.setChecked(true);
        TreePath tpath = new TreePath(node.getPath());
        // Every node on the path, from the root down, is marked checked without touching its
        // children, so an enabled bridge shows its parents ticked and is visible once expanded.
        for(int t = 0; t<tpath.getPathCount(); t++) {
        	CheckTreeNode ttnode = (CheckTreeNode) tpath.getPathComponent(t);
            ttnode.setCheckedNoAffectChild(true);
        }
        checkTree1.expandPath(tpath);
        checkTree1.scrollPathToVisible(tpath);
      }
    }
    setBtnState(true);
	setNormalCursor();
  }
  
 
  /**
   * Depth-first search for the first node holding an EoaBridge with the given index; nodes with
   * other user objects are ignored, and null means no match.
   */
  public CheckTreeNode findNode(CheckTreeNode rootNode,int id) {
    Enumeration e = rootNode.depthFirstEnumeration();
    while (e.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) e.nextElement();
      if (node.getUserObject() instanceof EoaBridge) {
        EoaBridge bridge = (EoaBridge) node.getUserObject();
        if (bridge.getBridgeIndex() == id) {
          return node;
        }
      }
    }
    return null;
  }
  
  /**
   * Queries the status column through SNMPUtil, passing 6 as given. Returns the rows on success,
   * or null after showing a time-out or error message or after an exception, so run can stop
   * early.
   */
  private SnmpVarBind[][] getPortMcastVlanStatus() {
    String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7";
    try {
      Object object = miniDslamUtil.queryValues(new String[] {nodeOID}, null, 6);
      if (object != null && !(object instanceof SnmpNull)) {
        return (SnmpVarBind[][]) object;
      } else {
      	// Error code 22 is reported with the time-out text; other failures show the helper's own
      	// error string, if it has one.
      	if (miniDslamUtil.getLastErrorCode() == 22) {
      		SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",0);        		
      	}else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);    		
      	}
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
  /**
   * Only detaches children from the root; callers must reload the model for the view to change.
   */
  public void clearTree() {
	    CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
	    if (root.getChildCount() > 0) {
	      root.removeAllChildren();      
	    }
  }
  /**
   * Loads stored CCAMAPVC records of type EOA for this element and the current cascade port, and
   * turns each into an EoaBridge. Returns null when none are stored or the lookup throws, which
   * rebuildTree reports as needing a PVC refresh.
   */
  private Vector getEoaBridge(){
	  
	  Properties prop1 = new Properties();
      prop1.setProperty("neName", po.getParameter("ManagedObjectName").toString());
      prop1.setProperty("amaCascadPort", AMA10x1SD_ChassicConstants.currentPagePort+"");
      prop1.setProperty("type", "EOA");
      UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
      try {
      	Vector vect = userStorageAPI.getObjects("CCAMAPVC",prop1);
      	Vector eoaBridges = new Vector();
      	if (vect != null && vect.size() > 0) {
      		
      		for(int i = 0; i < vect.size(); i++) {
      			eoaBridges.add(new EoaBridge(((CCAMAPVC)vect.get(i)).getPortIndex(),
      					((CCAMAPVC)vect.get(i)).getBridgeIndex(),((CCAMAPVC)vect.get(i)).getVpi(), 
      					((CCAMAPVC)vect.get(i)).getVci(),((CCAMAPVC)vect.get(i)).getEoaIfIndex()));
      		}
      	}else{
      		return null;
      	}
      	return eoaBridges;
      } catch (Exception e) {
    	  e.printStackTrace();
    	  return null;
      }
  }
  /**
   * Returns false, leaving the tree empty, when no stored PVC records exist. Otherwise it adds the
   * two fixed bridges first, then one node per stored record, skipping any element that is not a
   * Bridge.
   */
  private boolean rebuildTree() {
    clearTree();    
    Vector vector = getEoaBridge();
    Vector bridgeList=new Vector();
    bridgeList.add(new EoaBridge(49,385,-1,-1,1));
    bridgeList.add(new EoaBridge(50,386,-1,-1,2));
    if(vector==null){
    	SNMPUtil.showStatus(UIUtil.getWindow(this),"Information","Please refresh pvc first!",0);
    	return false;
    }
    for(int i=0;i<vector.size();i++){
    	bridgeList.add(vector.get(i));
    }
    int size = bridgeList.size();
    for (int i = 0; i < size; i++) {
      Object o = bridgeList.elementAt(i);
      if (o instanceof Bridge) {
        checkTreeModel.addBridgeNode( (Bridge) o );        
      }
    }    
    return true;
  }
  
  /**
   * SNMP helper callback for each set: success clears wait; failure sets error and modifySuccess
   * and shows a time-out or a detailed message. Either way, waitForResponce in the submitting
   * thread sees the change on its next poll.
   */
  public void setResult(ConfigResultEvent ev){
	  Vector result = SNMPUtil.getConfigResult(ev);
	  if (!SNMPUtil.isConfigSuccess(result)) {
	        error = true;
	        modifySuccess = false;
	        if (SNMPUtil.isTimeOut(result)) {
	          SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",0);        
	        }else{
	          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
	        }
	        return;
	    }
	  wait = false;    
  }

  /**
   * Must be called before customInit starts the query thread, since getEoaBridge reads
   * ManagedObjectName from po.
   */
  public void setProperties(Properties props) {
	  this.props=props;
	  this.po.setParameters(props);
  }
  /**
   * The SNMP helper is created here, so setParameterObject and any query must come after this.
   */
  private void init(){
	  initCheckTree();
	  UIUtil.setAllComponentFont(this);
	  miniDslamUtil = new SNMPUtil(applet);
	  SNMPUtil.setDebug(IPDSLAMConstants.debug);
	  miniDslamUtil.setConfigResultListener(this);
  }
  
  private void initCheckTree() {
	    rootNode = new CheckTreeNode("Port List", true, false);
	    checkTreeModel = new SecurityTreeModel(rootNode);
	    checkTree1.setRootVisible(true);
	    ( (CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
	    checkTree1.setModel(checkTreeModel);
  }
  /**
   * init runs first because it creates miniDslamUtil, which setParameterObject and the query
   * thread need.
   */
  public void customInit(Applet applet){
	  init();
	  miniDslamUtil.setParameterObject(po);
	  startQueryThread();
  }
  
  public void destroy(){
	  stopQueryThread();
  }
  public void setBusyCursor(){
	  setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor(){
	  setCursor(UIUtil.getNormalCursor());
  }
  /**
   * Each call starts a fresh run thread; the field keeps only the newest one.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  /**
   * Interrupts the tracked thread, which takes effect only if it is blocked in an interruptible
   * call, and then forgets it.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }
  public void setBtnState(boolean state){
	  refreshBtn.setEnabled(state);
	  submitBtn.setEnabled(state);
  }
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
  
  /**
   * Polls every 250 ms, and error is checked before success. count adds up the slept milliseconds,
   * so with a time-out of 1000 it returns false after the sixth sleep, once count reaches 1250. An
   * interrupt ends it with InterruptedException.
   */
  boolean waitForResponce() throws InterruptedException {
    long count = 0;
    long interval = 250;
    while ( (true)) {
      Thread.sleep(interval);
      if (error) {
        return false;
      }
      if (wait == false) {
        return true;
      }
      if (count > SNMPUtil.CONFIGTASK_TIME_OUT) {        
        return false;
      }
      else{
        count += interval;
      }
    }
  }

  /**
   * Sends one synchronous set of status value (1 or 2) to the given bridge row. wait and error
   * must be reset before setValues, because the result callback may arrive before waitForResponce
   * starts polling. A false result, such as a timeout with no callback, clears modifySuccess.
   */
  private void modify(int brgIndex,int value) {
    try {
        SnmpVar[] snmpVars = new SnmpVar[1];

        snmpVars[0] = new SnmpInt(value);

        String[] snmpOIDs = new String[1];
        String nodeOID = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7.";
        // The bridge index becomes the last OID component, matching how run reads it; bridge 385
        // gives the status OID plus .385.
        snmpOIDs[0] = nodeOID + brgIndex;
        wait = true;
        error = false;
        String message="Modify Bridge:"+brgIndex+" Status:"+value;
        // The int 2 is passed as given; the message labels this set for the helper.
        miniDslamUtil.setValues(snmpOIDs, snmpVars, 2,message);
        if (!waitForResponce()) {
          modifySuccess = false;
        }

      }
      catch (Exception ex) {
        ex.printStackTrace();        
      }

  }
  
  public void submitBtn_actionPerformed(ActionEvent e) {
    // Runs on its own thread so the blocking waits in modify do not freeze the Swing event thread.
    Thread thread = new Thread(new Runnable() {
        public void run() {     
          setBusyCursor();
          setBtnState(false);
          
          modifySuccess = true;
          

          // Depth-first, so bridges are written one at a time in tree order, and the loop stops
          // before the next node once a set fails.
          Enumeration enu = ( (CheckTreeNode) checkTree1.getModel().getRoot()).
              depthFirstEnumeration();

          while (enu.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode) enu.nextElement();
            if (modifySuccess == false) {
              break;
            }
            if (node.getUserObject() instanceof Bridge) {
            	Bridge bridge = (Bridge) node.getUserObject();
              // Checked writes 1 and unchecked writes 2, matching the Enable/Disable legend label.
              if (node.isChecked()) {                
                modify(bridge.getBridgeIndex(), 1);
              }else {
                modify(bridge.getBridgeIndex(), 2);
              }
            }            
          }        
          if (modifySuccess) {
            showMessage("Config Success!",jPanel1);
          }
          else {
            showMessage("Config Failed!",jPanel1);
          }
     	 setBtnState(true);
    	 setNormalCursor();
    	stopQueryThread();
        }
      });
      thread.start();
  }
  /**
   * showConfirmDialog with DEFAULT_OPTION shows a single OK button; the answer is ignored.
   */
  public void showMessage(String message,JPanel panel) {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), message, "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,null);
    
  }
}
