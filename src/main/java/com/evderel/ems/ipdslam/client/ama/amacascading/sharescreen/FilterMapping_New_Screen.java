/*
 * Shows and edits which interfaces an access-control filter rule is mapped to on a device reached
 * over SNMP. customInit builds the check tree and the SNMP helper, then starts run on a worker
 * thread. run fills the rule-ID combo box from one SNMP table and reads the mapping table. It then
 * sets the three "All" check boxes and rebuilds the port tree from fixed Ethernet entries plus EoA
 * entries kept in user storage, checking the nodes already mapped to the rule. Picking another
 * rule repeats those steps without reloading the rule list. Submit deletes the rule's mappings and
 * writes new ones, each SNMP set waiting on the wait and error flags that setResult updates;
 * setProperties must come before customInit.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.TreePath;

public class FilterMapping_New_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener,CheckCellSelectedListener{

    private String CONFIG_ACTION = "";
    /**
     * wait and error carry the outcome of one SNMP set from setResult, called back by the SNMP
     * helper, to waitForResponce on the submitting thread; each set first resets them to true and
     * false.
     */
    boolean wait=true,error=false;
    CheckTree checkTree1 = new CheckTree();
    CheckTreeNode rootNode;
    SecurityTreeModel checkTreeModel;
    
    /**
     * True means the tree includes that group: showGe for the two fixed Ethernet entries, showEoa
     * for the EoA entries from storage. Checking "All Ethernet" or "All EOA" sets the matching
     * flag false.
     */
    boolean showEoa=true,showGe=true;
    
    /**
     * Held in a field so refreshRuleId can detach and reattach this same listener while it refills
     * the combo box.
     */
    FilterMapping_New_Screen_ruleId_CB_actionAdapter ruleCb_action = new FilterMapping_New_Screen_ruleId_CB_actionAdapter(this);
    
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    AMAChassis chassis;
    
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
     * Only lays out the components; the tree model and SNMP helper are built later in customInit.
     * This form leaves applet and chassis null, and getEoaBridge reads chassis.
     */
    public FilterMapping_New_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
        
    }
    
    
    
    public FilterMapping_New_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The only constructor that sets chassis, whose current cascade port getEoaBridge uses in its
     * storage lookup.
     */
    public FilterMapping_New_Screen(Applet applet,AMAChassis chassis) {
      this.chassis = chassis;
      this.applet = applet;
      try {
          jbInit();
      } catch(Exception e) {
          e.printStackTrace();
      }
   }
    /**
     * Called by the tree's cell editor once initCheckTree registers this screen; checking a node
     * calls setParentNodeChecked on it and unchecking calls setParentNodeNoChecked.
     */
    public void cellSelected(CheckTreeNode theNode) {
      if (theNode.isChecked()) {
          theNode.setParentNodeChecked();
      }
      else {
          theNode.setParentNodeNoChecked();
      }
  }
    
    /**
     * Opens the panel alone in a frame without calling customInit, then passes it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args){
        JFrame t = new JFrame();
        t.setTitle("Access Control List");
        t.setSize(400, 360);
        FilterMapping_New_Screen window = new FilterMapping_New_Screen();
        t.getContentPane().add(window);
        t.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        t.setVisible(true);
        t.show();
        SNMPUtil.initForTest(window);
    }
    
    /**
     * Lays out three bands: the rule-ID label and combo box on top, the three "All" check boxes
     * above the scrolling check tree in the middle, and Refresh and Submit at the bottom. Each
     * control registers an adapter built with this screen.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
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
        interface_CB.addActionListener(new FilterMapping_New_Screen_interface_CB_actionAdapter(this));
        ethernet_CB.setText("All Ethernet");
        ethernet_CB.addActionListener(new FilterMapping_New_Screen_ethernet_CB_actionAdapter(this));
        eoa_CB.setText("All EOA");
        eoa_CB.addActionListener(new FilterMapping_New_Screen_eoa_CB_actionAdapter(this));
        jPanel2.setBorder(border1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FilterMapping_New_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new FilterMapping_New_Screen_submitBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel1.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(checkTree1, null);
        jPanel1.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(interface_CB, null);
        jPanel5.add(ethernet_CB, null);
        jPanel5.add(eoa_CB, null);
        jPanel3.add(jLabel1, null);
        jPanel3.add(ruleId_CB, null);
        this.add(jPanel3, BorderLayout.NORTH);
    }
    
    /**
     * Reads the rule table column and puts rule IDs into the combo box. Returns false on a failed
     * query, after showing the timeout message for error code 22 or else the helper's last error
     * string if any, and on an exception. Returns true otherwise, including for an empty table,
     * where the box keeps its old items.
     */
    public boolean refreshRuleId() {
        String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2"};
        try {
            Object result = miniDslamUtil.queryValues(oids, null, 6);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                return false;
            }
            SnmpVarBind[][] ruleIdTable = (SnmpVarBind[][]) result;
            if (ruleIdTable != null && ruleIdTable.length > 0) {
                // Detaching the listener stops removeAllItems and the first addItem, which change
                // the selection, from firing ruleId_CB_actionPerformed and starting a second load
                // while run is still working.
                ruleId_CB.removeActionListener(ruleCb_action);
                ruleId_CB.removeAllItems();
                for(int i=0;i<ruleIdTable.length;i++) {
                    // The rule ID is the last OID sub-identifier, and rows whose second-to-last
                    // sub-identifier is 1 are skipped: an OID ending in .2.7 adds "7", one ending
                    // in .1.7 adds nothing.
                    int[] tmp = (ruleIdTable[i][0].getObjectID()).toIntArray();
                    int get = tmp[tmp.length-2];
                    if(get!=1) {
                        ruleId_CB.addItem("" + tmp[tmp.length-1]);
                    }
                }
                ruleId_CB.addActionListener(ruleCb_action);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Reads the mapping table into InterfaceMapping objects. Returns an empty array when the table
     * is empty or the query fails with no error string. Returns null when the query fails with an
     * error string or anything throws, so callers treat null as abort and empty as no mappings.
     */
    private InterfaceMapping[] getMappingValue(){
        
        InterfaceMapping[] mapping=new InterfaceMapping[0];
        
        String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"};
        try {
            Object result = miniDslamUtil.queryValues(oids, null, 6);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                if (miniDslamUtil.getLastErrorString() != null) {
                    return null;
                } else {
                    return mapping;
                }
            }
            SnmpVarBind[][] pvcIDTable = (SnmpVarBind[][]) result;
            if (pvcIDTable != null && pvcIDTable.length > 0) {
                mapping=new InterfaceMapping[pvcIDTable.length];
                for(int i=0;i<pvcIDTable.length;i++){
                    int[] tmp = (pvcIDTable[i][0].getObjectID()).toIntArray();
                    // Each row is built from the last three sub-identifiers of its OID, in OID
                    // order, and its value parsed as an int; a non-numeric value throws and the
                    // whole read returns null.
                    mapping[i]=new InterfaceMapping(tmp[tmp.length-3],tmp[tmp.length-2],tmp[tmp.length-1],Integer.parseInt(pvcIDTable[i][0].getVariable().toString()));
                }
            }
            return mapping;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Full reload: clears the three boxes, refills rule IDs, reads the mappings for the selected
     * rule, sets the boxes, rebuilds the tree and checks mapped nodes. Every exit path re-enables
     * the buttons and restores the cursor. It is synchronized on the screen, as is the rule-change
     * task, so the two loads never interleave.
     */
    public synchronized void run(){
      setBtnState(false);
      setBusyCursor();
      interface_CB.setSelected(false);
      eoa_CB.setSelected(false);
      ethernet_CB.setSelected(false);
      if(!refreshRuleId()) {
         setBtnState(true);
         setNormalCursor();
         return;
      }
      if(ruleId_CB.getSelectedItem() == null) {
         setBtnState(true);
         setNormalCursor();
         return;
      }
      // The box was cleared and refilled just before, so a JComboBox selection here is the first
      // rule ID added.
      int ruleId = Integer.parseInt(ruleId_CB.getSelectedItem().toString());
      InterfaceMapping[] mapping =getMappingValue();
      if(mapping == null) {
          setBtnState(true);
          setNormalCursor();
          return;
      }
      // Both flags start true and are cleared by special indices. -1 checks "All Interface" and
      // hides both groups, -2 checks "All EOA" and hides EoA entries, and -3 checks "All Ethernet"
      // and hides the fixed Ethernet entries. For a rule mapped only to -2, the tree is rebuilt
      // with just the two Ethernet entries.
      boolean geFlag = true,eoaFlag = true;
      for(int i=0;i<mapping.length;i++){
          if(mapping[i].getRuleId()==ruleId) {
              if(mapping[i].getIndex()==-1) {
                  interface_CB.setSelected(true);
                  geFlag = false;
                  eoaFlag = false;
              }
              
              if(mapping[i].getIndex() == -2) {
                  eoa_CB.setSelected(true);
                  eoaFlag = false;
              }
              
              if(mapping[i].getIndex() == -3) {
                  ethernet_CB.setSelected(true);
                  geFlag = false;
              }
          }
      }
      // False means EoA entries were wanted but storage returned none or failed; the tree has
      // already been cleared by then.
      if(!rebuildTree(eoaFlag,geFlag)) {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Please refresh pvc first!", JOptionPane.ERROR_MESSAGE);
          setBtnState(true);
          setNormalCursor();
          return;
      }
      // reload makes the tree redraw from the model after rebuildTree added nodes straight to it.
      rootNode=(CheckTreeNode)checkTree1.getModel().getRoot();
      checkTreeModel.reload(rootNode);

      CheckTreeNode node2=null;
      CheckTreeNode node=(CheckTreeNode)checkTree1.getModel().getRoot();
      
      // Only indices 582 to 965 inclusive, or 1 and 2, are looked up; 1 and 2 are the EoA indices
      // rebuildTree gives the two fixed Ethernet entries. Each hit is checked, every node on its
      // path from the root is marked with setCheckedNoAffectChild, and the path is expanded and
      // scrolled into view. Indices with no node in the tree are skipped.
      for(int i=0;i<mapping.length;i++){
          if(mapping[i].getRuleId()==ruleId&&((mapping[i].getIndex()<=965&&mapping[i].getIndex()>=582)||mapping[i].getIndex()==1||mapping[i].getIndex()==2)){
            node2=findNode(node,mapping[i].getIndex());
              if(node2!=null){
                  node2.setChecked(true);   
                  TreePath p=new TreePath(node2.getPath());
                  for(int n=0;n<p.getPathCount();n++){
                      CheckTreeNode node_a=(CheckTreeNode)p.getPathComponent(n);
                      node_a.setCheckedNoAffectChild(true);
                  }
                  checkTree1.expandPath(p);
                  checkTree1.scrollPathToVisible(p);           
              }
          }
      }
      
    setBtnState(true);
    setNormalCursor();
    
    }
    
    /**
     * Called by the SNMP helper with each set's outcome. On failure it sets error, shows either
     * the timeout message or the per-result message, and re-enables the buttons. On success it
     * clears wait, which waitForResponce is polling.
     */
    public void setResult(ConfigResultEvent event) {
        Vector vResult = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(vResult)) {
            error = true;
            if (SNMPUtil.isTimeOut(vResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", JOptionPane.ERROR_MESSAGE);
            }else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vResult);
            }
            setBtnState(true);
            setNormalCursor();
        } else {
            wait=false;
        }
    }
    
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }
    
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Each call starts a fresh thread on run without stopping an earlier one; run's lock keeps
     * them from overlapping.
     */
    public void startQueryThread(){
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    
    }
    
    public void stopQueryThread(){
        if(queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }
    
    public void setBtnState(boolean btnState){
        refreshBtn.setEnabled(btnState);
        submitBtn.setEnabled(btnState);
    }
    
    /**
     * Empties the root of whatever model the tree holds, so each rebuild starts from the root
     * alone.
     */
    public void clearTree(){
        CheckTreeNode root=(CheckTreeNode)checkTree1.getModel().getRoot();
        if(root.getChildCount()>0){
            root.removeAllChildren();
        }
    }
    
    /**
     * Both flags true gives the two fixed Ethernet entries followed by the EoA entries from
     * storage; both false leaves only the root. Only Bridge instances are added, through the
     * model's addBridgeNode. Returns false only when EoA entries were asked for and getEoaBridge
     * returned null.
     */
    private boolean rebuildTree(boolean eoa,boolean ethernet){
        clearTree();
        Vector userObj = new Vector();
        if(ethernet) {
            // Arguments follow the order getSelectedNode copies: port index, bridge index, VPI,
            // VCI and EoA index, so these two entries carry EoA indices 1 and 2.
            userObj.add(new EoaBridge(49,385,-1,-1,1));
            userObj.add(new EoaBridge(50,386,-1,-1,2));
        }
        if(eoa) {
            Vector temp = getEoaBridge();
            if(temp==null) {
                return false;
            } else {
                for(int i=0;i<temp.size();i++) {
                    userObj.add(temp.get(i));
                }
            }
        }
        
        
        for(int k = 0; k < userObj.size(); ++k) {
            Object obj = userObj.elementAt(k);
            if(obj instanceof Bridge) {
                Bridge bridge = (Bridge)obj;
                checkTreeModel.addBridgeNode(bridge);
            }
        }
        return true;
    }
    /**
     * Looks up stored CCAMAPVC records for this device name, the chassis' current cascade port and
     * type EOA, turning each into an EoaBridge with the same five fields. Returns null when none
     * are found or the lookup throws, which rebuildTree's callers turn into the "refresh pvc
     * first" message.
     */
    private Vector getEoaBridge() {
      Properties p = new Properties();
      p.setProperty("neName",po.getParameter("ManagedObjectName").toString());
      p.setProperty("amaCascadPort",chassis.currentPagePort + "");
      p.setProperty("type","EOA");
      UserStorageAPI api = ClientAPIUtil.getUserStorageAPI();
      Vector pvcV=null;
      try {
          pvcV = api.getObjects("CCAMAPVC",p);
          Vector bridgeV=new Vector();
          if((pvcV!=null)&&(pvcV.size()>0)) {
              for(int i=0;i<pvcV.size();i++) {
                  //创建EoaBridge对象
                  bridgeV.add(new EoaBridge(((CCAMAPVC)pvcV.get(i)).getPortIndex(),((CCAMAPVC)pvcV.get(i)).getBridgeIndex(),((CCAMAPVC)pvcV.get(i)).getVpi(),((CCAMAPVC)pvcV.get(i)).getVci(),((CCAMAPVC)pvcV.get(i)).getEoaIfIndex()));
              }
          }else {
              return null;
          }
          return bridgeV;
      } catch(Exception e) {
          e.printStackTrace();
      }
      return null;
  }
    /**
     * Installs a model rooted at "Port List" and registers this screen with the cell editor so
     * cellSelected sees clicks; it must run before anything uses checkTreeModel.
     */
    private void initCheckTree() {
        rootNode = new CheckTreeNode("Port List",true,false);
        checkTreeModel = new SecurityTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        CheckTreeCellEditor editor = (CheckTreeCellEditor)checkTree1.getCellEditor();
        editor.addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);
    }
    /**
     * Builds the tree model, applies the shared font, and creates the SNMP helper with this screen
     * as result listener, so setResult receives each set's outcome.
     */
    private void init() {
        initCheckTree();
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Copies the properties into the parameter object; customInit later hands it to the SNMP
     * helper, and getEoaBridge reads ManagedObjectName from it.
     */
    public void setProperties(Properties p) {
        props = p;	
        po.setParameters(props);
    }
    
    /**
     * The applet argument is not used; the helper is built with the applet given to a constructor.
     * Ends by starting the first load on a background thread.
     */
    public void customInit(Applet a) {
        init();
        miniDslamUtil.setParameterObject(po);
    
        this.startQueryThread();
    }

    
    /**
     * Depth-first search below aNode, aNode included, for the first node whose user object is an
     * EoaBridge with the given EoA index; returns null if none matches.
     */
    public CheckTreeNode findNode(CheckTreeNode aNode,int index) {
        Enumeration e = aNode.depthFirstEnumeration();
        CheckTreeNode curr;
        while(e.hasMoreElements()) {
            curr = (CheckTreeNode)e.nextElement();
            if(curr.getUserObject() instanceof EoaBridge&&((EoaBridge)curr.getUserObject()).getEoaIndex()==index) {
                return curr;
            }
        }
        return null;
    }
    

    public void destroy() {
        stopQueryThread();
    }
    
    /**
     * Checking "All Interface" clears the other two boxes and rebuilds the tree with neither
     * group; unchecking it rebuilds with both. Tree checks are lost either way, and since this
     * runs on the event thread, an EoA rebuild queries storage there.
     */
    public void interface_CB_actionPerformed(ActionEvent e) {
        
        if(interface_CB.isSelected()) {
            ethernet_CB.setSelected(false);
            eoa_CB.setSelected(false);
            showGe = false;
            showEoa = false;
        }else {
            showGe = true;
            showEoa = true;
        }
        
        rebuildTree(showEoa,showGe);
        rootNode=(CheckTreeNode)checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);


    }

    /**
     * Checking "All Ethernet" clears "All Interface". The tree then leaves out the fixed Ethernet
     * entries while this box is checked and the EoA entries while "All EOA" is checked. The device
     * is not changed until Submit.
     */
    public void ethernet_CB_actionPerformed(ActionEvent e) {
        
        if(ethernet_CB.isSelected()) {
            interface_CB.setSelected(false);
            showGe = false;
        }else {
            showGe = true;
        }
        
        if(eoa_CB.isSelected()) {
            showEoa = false;
        }else {
            showEoa = true;
        }
        
        rebuildTree(showEoa,showGe);
        rootNode=(CheckTreeNode)checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);

    }

    /**
     * Mirrors the Ethernet handler with the roles swapped: checking "All EOA" clears "All
     * Interface", and each group is left out while its box is checked.
     */
    public void eoa_CB_actionPerformed(ActionEvent e) {
        
        if(eoa_CB.isSelected()) {
            interface_CB.setSelected(false);
            showEoa = false;
        }else {
            showEoa = true;
        }
        
        if(ethernet_CB.isSelected()) {
            showGe = false;
        }else {
            showGe = true;
        }
        
        rebuildTree(showEoa,showGe);
        rootNode=(CheckTreeNode)checkTree1.getModel().getRoot();
        checkTreeModel.reload(rootNode);

    }
    
    /**
     * Reloads the mappings for the newly selected rule on a new thread, following run's steps
     * except that the rule list is not queried again. The submit task also calls it, with null, to
     * show the result of a submit. Holding the screen's lock keeps it from overlapping run or
     * another rule change.
     */
    public void ruleId_CB_actionPerformed(ActionEvent e) {
        
        Runnable runnable = new Runnable() {
        public void run() {
          synchronized(FilterMapping_New_Screen.this) {
            setBtnState(false);
            setBusyCursor();
            interface_CB.setSelected(false);
            eoa_CB.setSelected(false);
            ethernet_CB.setSelected(false);
            if(ruleId_CB.getSelectedItem() == null) {
                setBtnState(true);
                setNormalCursor();
                return;
            }
            int ruleId=Integer.parseInt(ruleId_CB.getSelectedItem().toString());
            InterfaceMapping[] mapping=getMappingValue();
            if(mapping == null) {
                setBtnState(true);
                setNormalCursor();
                return;
            }
            boolean geFlag = true,eoaFlag = true;
            for(int i=0;i<mapping.length;i++){
                if(mapping[i].getRuleId()==ruleId){
                   if((mapping[i]).getIndex()==-1){
                       interface_CB.setSelected(true);
                       geFlag = false;
                       eoaFlag = false;
                   }
                                      
                   if(mapping[i].getIndex() == -2) {
                       eoa_CB.setSelected(true);
                       eoaFlag = false;
                   }
                   
                   if(mapping[i].getIndex() == -3) {
                       ethernet_CB.setSelected(true);
                       geFlag = false;
                   }
                }
            }
            if(!rebuildTree(eoaFlag,geFlag)) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first!", JOptionPane.ERROR_MESSAGE);
                setBtnState(true);
                setNormalCursor();
                return;
            }
            rootNode=(CheckTreeNode)checkTree1.getModel().getRoot();
            checkTreeModel.reload(rootNode);

            CheckTreeNode node2=null;
            CheckTreeNode node=(CheckTreeNode)checkTree1.getModel().getRoot();
            
            for(int i=0;i<mapping.length;i++){
                // Same index filter as in run: only 582 to 965, 1 and 2 are looked up and checked
                // in the tree.
                if(mapping[i].getRuleId()==ruleId&&((mapping[i].getIndex()<=965&&mapping[i].getIndex()>=582)||mapping[i].getIndex()==1||mapping[i].getIndex()==2)){
                  node2=findNode(node,mapping[i].getIndex());
                    if(node2!=null){
                        node2.setChecked(true);   
                        TreePath p=new TreePath(node2.getPath());
                        for(int n=0;n<p.getPathCount();n++){
                            CheckTreeNode node_a=(CheckTreeNode)p.getPathComponent(n);
                            node_a.setCheckedNoAffectChild(true);
                        }
                        checkTree1.expandPath(p);
                        checkTree1.scrollPathToVisible(p);           
                    }
                }
            }
            
            setBtnState(true);
            setNormalCursor();
          }
        }};
        new Thread(runnable).start();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    
    /**
     * Returns a copy of each checked EoaBridge found depth-first below r, covering both the fixed
     * Ethernet entries and the stored EoA entries; checked nodes holding other user objects are
     * ignored.
     */
    public Vector getSelectedNode(CheckTreeNode r){
        Vector selectedNodeV = new Vector();
        Object obj;
        Enumeration treeEnum = r.depthFirstEnumeration();
        while(treeEnum.hasMoreElements()==true){ 
            CheckTreeNode temp=(CheckTreeNode)treeEnum.nextElement(); 
            if (temp.isChecked()){ 
                obj=temp.getUserObject(); 
                if(obj instanceof EoaBridge){ 
                    EoaBridge tempBrg=(EoaBridge)obj;
                    //创建EoaBridge对象
                    EoaBridge newEoaBrg=new EoaBridge(tempBrg.getPortIndex(),tempBrg.getBridgeIndex(),tempBrg.getVpi(),tempBrg.getVci(),tempBrg.getEoaIndex());
                    selectedNodeV.add(newEoaBrg);
                } 
            } 
        }
        return selectedNodeV;
    }
    
    /**
     * Polls every 250 ms. Returns false as soon as setResult reports an error, true once it clears
     * wait, and false when loopCount passes SNMPUtil.CONFIGTASK_TIME_OUT. loopCount grows by 250
     * per pass, so a limit of 1000 returns after the sixth sleep, about 1.5 s.
     */
    boolean waitForResponce() throws InterruptedException {
        int loopCount = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (loopCount > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            loopCount += 250;
        }
    }
    
    /**
     * Writes the rule's mapping row for one index in two sets to the same OID, first 5 and then 1,
     * each as type 2 and each waited on. The second set is sent only after the first succeeds.
     * Returns false on any failed or timed-out set or exception.
     */
    private boolean addMapping(String ruleId,int index) {
        SnmpVar[] sv = new SnmpVar[] {
            new SnmpInt(5)
        };
        SnmpVar[] sv_2 = new SnmpVar[] {
            new SnmpInt(1)
        };
        // The OID ends in the index, then 1, then the rule ID: rule "7" with index 600 gives a
        // suffix of .600.1.7.
        String[] oids = new String[] {
            ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ index +".1."+ruleId
        };
        
        // SNMP defines OID sub-identifiers as unsigned 32-bit, so -1, -2 and -3 are written as
        // 2^32 minus 1, 2 and 3.
        if(index==-1) {
            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ "4294967295" +".1."+ruleId;
        } else if(index==-2) {
            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ "4294967294" +".1."+ruleId;
        } else if(index==-3) {
            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ "4294967293" +".1."+ruleId;
        }
        
        try {
            CONFIG_ACTION = "Add Filter Rule Mapping";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, sv, 2, "Add Filter Rule Mapping ("+ruleId+"-"+index+")"+" step1");
            if(!waitForResponce()) return false;
            
            CONFIG_ACTION = "Add Filter Rule Mapping";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, sv_2, 2, "Add Filter Rule Mapping ("+ruleId+"-"+index+")"+" step2");
            if(!waitForResponce()) return false;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Removes one mapping row with a single set of 6 on the same OID form as addMapping, unsigned
     * forms of -1 to -3 included, and waits for its result.
     */
    private boolean deleteMapping(String ruleId,int index) {
        SnmpVar[] sv = new SnmpVar[] {new SnmpInt(6)};
     
        String[] oids = new String[] {
            ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ index +".1."+ruleId
        };
        
        if(index==-1) {
            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ "4294967295" +".1."+ruleId;
        } else if(index==-2) {
            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ "4294967294" +".1."+ruleId;
        } else if(index==-3) {
            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+ "4294967293" +".1."+ruleId;
        }
        
        try {
            CONFIG_ACTION = "Delete Filter Rule Mapping";
            wait = true;
            error = false;
            miniDslamUtil.setValues(oids, sv, 2, "Delete Filter Rule Mapping ("+ruleId+"-"+index+")");
            if(!waitForResponce()) return false;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * On a new thread, reads the selected rule and the checked tree entries and deletes every
     * mapping the device holds for the rule. It then adds the new set and reloads the rule through
     * ruleId_CB_actionPerformed. It stops at the first failed set, leaving the deletions and adds
     * done so far on the device. Unlike run and the rule-change task, it takes no lock.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        Runnable runnable = new Runnable() {
        public void run() {
            
            setBtnState(false);
            setBusyCursor();
            
            if(ruleId_CB.getSelectedItem() == null) {
                setBtnState(true);
                setNormalCursor();
                return;
            }
            String ruleId = ruleId_CB.getSelectedItem().toString();
            CheckTreeNode node=(CheckTreeNode)checkTree1.getModel().getRoot();
            // getSelectedNode returns copies taken before any SNMP work, so tree changes during
            // the submit do not alter what is written.
            Vector vector = getSelectedNode(node);
            InterfaceMapping[] mapping = getMappingValue();
            if(mapping==null) {
                setBtnState(true);
                setNormalCursor();
                return;
            }
            for(int i=0;i<mapping.length;i++){
                if(mapping[i].getRuleId()==Integer.parseInt(ruleId)){
                    if(!deleteMapping(ruleId,mapping[i].getIndex())) {
                        //error
                        setBtnState(true);
                        setNormalCursor();
                        return;
                    }
                }
            }
            // "All Interface" replaces everything else, so only index -1 is written. Otherwise -3
            // and -2 are written for their checked boxes, followed by each checked tree entry's
            // EoA index.
            if(interface_CB.isSelected()){
                if(!addMapping(ruleId,-1)) {
                    //error
                    setBtnState(true);
                    setNormalCursor();
                    return;
                }
            }else{
                if(ethernet_CB.isSelected()) {
                    if(!addMapping(ruleId,-3)) {
                        //error
                        setBtnState(true);
                        setNormalCursor();
                        return;
                    }
                }
                
                if(eoa_CB.isSelected()) {
                    if(!addMapping(ruleId,-2)) {
                        //error
                        setBtnState(true);
                        setNormalCursor();
                        return;
                    }
                    
                }
                
                for(int i=0;i<vector.size();i++) {
                        if(!addMapping(ruleId,((EoaBridge)vector.get(i)).getEoaIndex())){
                            //error
                            setBtnState(true);
                            setNormalCursor();
                            return;
                        }
                }
            }
            ruleId_CB_actionPerformed(null);
            setBtnState(true);
            setNormalCursor();
        }};
        new Thread(runnable).start();
    }

}
