/*
 * Shows the MAC addresses of a device's global access control list as a check tree and lets the
 * user add, delete, refresh and commit them over SNMP. customInit, which propertyChange also calls
 * when the card's powerOn value turns true, builds an AskeySnmpTable over rootOID. Each row
 * reaches tableChanged, which decodes the MAC from the OID index and calls addNode to add a tree
 * node and a macMap entry; a null row ends the load and re-enables the buttons. Add and Delete
 * send SETs through snmpUtil on OIDs with the same prefix ending in .5 instead of .2, and
 * setResult reloads the tree after a successful SET. table exists only after customInit, so
 * Refresh and refreshTree need that call first.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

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
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;

/**
 * One instance receives table rows (tableChanged), configuration results (setResult), parameter
 * changes, the powerOn property change and check-cell clicks.
 */
public class ACLGlobalMgmt
    extends JPanel implements CustomInterface, AskeySnmpTableListener,
              ConfigResultListener, ParameterChangeListener,
              PropertyChangeListener, CheckCellSelectedListener {

  /**
   * Holds the connection parameters, including HOST, which customInit reads; setProperties fills
   * it, setParameterObject replaces it, and destroy sets it to null.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * True while this panel listens to the card's powerOn property; it stops customInit from adding
   * the listener twice and lets destroy remove it only once.
   */
  private boolean registered = false;
  /**
   * When true, as main sets it through setDebug, the powerOn listener is neither added nor
   * removed.
   */
  private boolean isDebug = false;
  /**
   * Created anew by each customInit; refreshTree and tableChanged read it, so both depend on
   * customInit having run.
   */
  private AskeySnmpTable table = null;
  private SNMPUtil snmpUtil = null;

  private Applet applet = null;

  /**
   * Base OID of the column read at load time; it has 14 components, which is why tableChanged
   * starts reading the MAC index at position 14.
   */
  private String rootOID = ".1.3.6.1.4.1.4900.1.2.10.13.1.1.2";
  /**
   * The only OID handed, together with rootOID, to AskeySnmpTable.setOIDList.
   */
  private String[] oidList = {
      ".1.3.6.1.4.1.4900.1.2.10.13.1.1.2.0"};

  /**
   * key: macAddressLongType<br>
   * value: CheckTreeNode
   * <br>
   */
  private Map macMap = Collections.synchronizedMap(new TreeMap());

  /**
   * customInit appends the HOST parameter to this text in parentheses when it sets the root label.
   */
  public String TREEROOTLABEL = "MAC Address List";
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * The root's direct children are the MAC nodes; delBtn_actionPerformed reads their check state.
   */
  CheckTree checkTree = new CheckTree();
  JButton refreshBtn = new JButton();
  JButton delBtn = new JButton();
  JButton addBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  MacAddressField macAddrField = new MacAddressField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton commitBtn = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /**
   * Used by main for standalone testing; applet stays null, so SNMPUtil is built with null.
   */
  public ACLGlobalMgmt() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * applet is assigned before jbInit because jbInit calls setupDefaultValue, which passes this
   * field to the SNMPUtil constructor.
   */
  public ACLGlobalMgmt(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Lays out two rows. Row 0 holds the scrollable check tree and takes all extra space (weights
   * 1.0, fill BOTH). Row 1 holds the label, the MAC field and the Add, Delete, Refresh and Commit
   * buttons in columns 0 to 5, and keeps its height because weighty is 0. Each button has a fixed
   * 80x25 size and gets both a key adapter and an action adapter.
   */
  void jbInit() throws Exception {
    this.setLayout(gridBagLayout2);
    jPanel1.setLayout(gridBagLayout1);
    refreshBtn.setMaximumSize(new Dimension(80, 25));
    refreshBtn.setMinimumSize(new Dimension(80, 25));
    refreshBtn.setPreferredSize(new Dimension(80, 25));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(
        new ACLGlobal_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ACLGlobal_Screen_refreshBtn_actionAdapter(this));
    delBtn.setMaximumSize(new Dimension(80, 25));
    delBtn.setMinimumSize(new Dimension(80, 25));
    delBtn.setPreferredSize(new Dimension(80, 25));
    delBtn.setText("Delete");
    delBtn.addKeyListener(new ACLGlobal_Screen_delBtn_keyAdapter(this));
    delBtn.addActionListener(new ACLGlobal_Screen_delBtn_actionAdapter(this));
    addBtn.setMaximumSize(new Dimension(80, 25));
    addBtn.setMinimumSize(new Dimension(80, 25));
    addBtn.setPreferredSize(new Dimension(80, 25));
    addBtn.setText("Add");
    addBtn.addKeyListener(new ACLGlobal_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new ACLGlobal_Screen_addBtn_actionAdapter(this));
    jLabel1.setText("MAC Address: ");
    macAddrField.setMinimumSize(new Dimension(120, 22));
    macAddrField.setPreferredSize(new Dimension(120, 22));
    macAddrField.setText("");
    commitBtn.setMaximumSize(new Dimension(80, 25));
    commitBtn.setMinimumSize(new Dimension(80, 25));
    commitBtn.setPreferredSize(new Dimension(80, 25));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(
        new ACLGlobal_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new ACLGlobal_Screen_commitBtn_actionAdapter(this));
    jPanel2.setLayout(gridBagLayout3);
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
             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                    , GridBagConstraints.CENTER,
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

    // Runs last, so fonts, tree model and listeners are applied to components that are already
    // added.
    setupDefaultValue();
  }

  /**
   * Does nothing once destroy has set po to null.
   */
  public void setProperties(Properties prop) {
    if (po != null) {
      po.setParameters(prop);
    }
  }

  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * Undoes customInit: it drops the parameter listener, removes the powerOn listener only if it
   * was added outside debug mode, and stops any running table query. po is null afterwards, so
   * customInit, which reads po, needs setParameterObject first.
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
      po = null;
    }
    if (!isDebug && registered) {
      registered = false;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
    }
    if (table != null) {
      table.stop();
    }
    if (snmpUtil != null) {
    }
  }

  /**
   * Replaces po and subscribes this panel to the new object.
   */
  public void setParameterObject(ParameterObject object) {
    po = object;
    initializeParameters();
  }

  public void parameterChanged(ParameterObject parameterobject) {
  }

  /**
   * refreshBtn is left out; callers enable it separately, so after a timeout Refresh can stay
   * usable while edits stay blocked.
   */
  public void setButtonState(boolean b) {
    addBtn.setEnabled(b);
    delBtn.setEnabled(b);
    commitBtn.setEnabled(b);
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
   * SNMPUtil.setDebug is static, so that flag is not tied to this panel, unlike isDebug.
   */
  public void setDebug(boolean b) {
    SNMPUtil.setDebug(b);
    isDebug = b;
  }

  /**
   * Opens the panel in a frame in debug mode, so customInit and destroy skip the powerOn listener.
   */
  public static void main(String[] args) {
    ACLGlobalMgmt gui = new ACLGlobalMgmt();
    gui.setDebug(true);
    SNMPUtil.initForTest(gui);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(gui, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Sets a 500x300 minimum and preferred size, which frame.pack in main uses.
   */
  public void setScreenSize() {
    this.setMinimumSize(new Dimension(500, 300));
    this.setPreferredSize(new Dimension(500, 300));
  }

  /**
   * Set GUI contents at the very first created time.
   * If we need to add some listeners, add these listeners here.
   */
  public void setupDefaultValue() {
    setScreenSize();
    // Created once and reused by every Add and Delete; configuration results come back to
    // setResult.
    snmpUtil = new SNMPUtil(applet);
    snmpUtil.setConfigResultListener(this);
    UIUtil.setAllComponentFont(this);
    CheckTreeNode rootNode = new CheckTreeNode(TREEROOTLABEL, true, false);
    CheckTreeModel treeModel = new CheckTreeModel(rootNode);
    checkTree.setRootVisible(true);
    checkTree.addTreeSelectionListener(new ACLGlobal_Screen_treeSelectionAdapter(this));
    ( (CheckTreeCellEditor) checkTree.getCellEditor()).addCellSelectListner(this);
    checkTree.setModel(treeModel);
  }

  /**
   * Use to load some data or tasks, when it is both load and powerOn
   */
  public void customInit(Applet applet) {
    // The listener is registered only on the first call outside debug mode; later calls, including
    // those from propertyChange, only reload.
    if (!isDebug && !registered) {
      registered = true;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
    }
    // Gives snmpUtil the current po, so Add and Delete use the same parameters as the table query.
    snmpUtil.setParameterObject(po);
    // Clearing first keeps rows from an earlier load out of both the tree and macMap.
    clearTree(); //remove all existing nodes

    //set tree root label
    CheckTreeNode rootNode = (CheckTreeNode) checkTree.getModel().getRoot();
    // Expects po to carry a HOST parameter, whose value is shown in the root label.
    rootNode.setText(TREEROOTLABEL + " (" + po.getParameter("HOST").toString() + ")");
    ( (CheckTreeModel) checkTree.getModel()).reload(rootNode);
    //start to make a connection to agent,
    //and get data from agent.
    if (table != null) {
      table.stop();
    }
    table = new AskeySnmpTable(po, applet);
    table.addTableListener(this); //add data listener
    table.setOIDList(oidList, rootOID);
    // Edits and refresh stay disabled until tableChanged receives the closing null row.
    setBusyCursor();
    setButtonState(false);
    refreshBtn.setEnabled(false);
    table.refreshTable();

  }

  /**
   * Keys macMap by the MAC's long value as a decimal string, the same key form
   * addBtn_actionPerformed checks for duplicates. This method does not check for duplicates
   * itself; a reload relies on clearTree having run first.
   */
  public void addNode(String macAddress) {
    long macAddrLong = SnmpMACAddress.toLong(macAddress);
    CheckTreeNode rootNode = (CheckTreeNode) checkTree.getModel().getRoot();
    CheckTreeModel ctmodel = (CheckTreeModel) checkTree.getModel();
    CheckTreeNode rChild0 = new CheckTreeNode(macAddress, true, false);
    rootNode.add(rChild0);
    ctmodel.reload(rootNode);
    macMap.put("" + macAddrLong, rChild0);
  }

  /**
   * Empties the tree and macMap together, so the duplicate check in addBtn_actionPerformed matches
   * what the tree shows.
   */
  public void clearTree() {
    CheckTreeNode rootNode = (CheckTreeNode) checkTree.getModel().getRoot();
    rootNode.removeAllChildren();
    ( (CheckTreeModel) checkTree.getModel()).reload(rootNode);
    macMap.clear();
  }

  /**
   * Reload path for the Refresh button and for a successful SET; table must already exist from
   * customInit.
   */
  public void refreshTree() {
    clearTree();
    table.refreshTable();
  }

  /**
   * Called with one row's varbinds per call; a null array is handled as the end of the query, and
   * the table's error code then decides which buttons come back.
   */
  public void tableChanged(SnmpVarBind[] vbs) {
    if (vbs != null) {
      //get the index part of this variable.
      int oid[] = vbs[0].getObjectID().toIntArray();
      int[] macAddr = new int[6];
      for (int i = 0; i < macAddr.length; i++) {
        macAddr[i] = oid[i + macAddr.length + 8];
      }
      String strAddress = SnmpMACAddress.toHexString(macAddr, ':');
      addNode(strAddress);
    }
    else {
      // On code 22, Add, Delete and Commit stay disabled while Refresh is re-enabled, so the load
      // can be retried.
      if (table.getErrorCode() == 22) {
        //the query timed out, show a warning message here.
        setButtonState(false);
        SNMPUtil.showStatus(UIUtil.getWindow(this), "QUERY Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
      else {
        // Any other end-of-query state, including other error codes, enables every button.
        refreshBtn.setEnabled(true);
        setButtonState(true);
        setNormalCursor();
      }
    }
    // Reached for each data row, so Refresh becomes usable at the first row while the other
    // buttons wait for the end.
    refreshBtn.setEnabled(true);
  }

  /**
   * Called when an SNMP configuration result arrives; shows the result
   * and refreshes the tree on success.
   */
  public void setResult(ConfigResultEvent evt) {
    // Restores the cursor that addBtn_actionPerformed and delBtn_actionPerformed left busy, before
    // any dialog opens.
    setNormalCursor();
    Vector resultList = null;
    resultList = SNMPUtil.getConfigResult(evt);
    if (!SNMPUtil.isConfigSuccess(resultList)) {
      // A timeout gets a fixed message; any other failure shows the result list through
      // showSingleConfigResult.
      if (SNMPUtil.isTimeOut(resultList)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", "");
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultList);
      }
    }
    else {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                          "Success",
                          JOptionPane.WARNING_MESSAGE);
      // The tree is not edited locally after a SET; the reload shows what the device now holds.
      refreshTree();
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // The event is the powerOn property and its new value is cast to Boolean. True reloads with a
    // null applet; false only disables Add, Delete and Commit.
    boolean b = ( (Boolean) evt.getNewValue()).booleanValue();
    if (b) {
      customInit(null);
    }
    else {
      setButtonState(false);
    }
  }

  /**
   * Enters the same busy, disabled state as customInit; tableChanged lifts it when the reload
   * ends.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    setButtonState(false);
    refreshBtn.setEnabled(false);
    refreshTree();
  }

  /**
   * Deletes every checked MAC among the root's direct children in one grouped SET.
   */
  void delBtn_actionPerformed(ActionEvent e) {
    Enumeration children = null;
    Enumeration grandChildren = null;
    try {
      if (!isDebug) {
        ImageIcon imageIcon = new ImageIcon(UIUtil.getFrameIcon());
      }
      int result = JOptionPane.showConfirmDialog(
          this,
          "Are you sure to delete this MAC address?",
          "Delete MAC Address In Global Access Control List.",
          javax.swing.JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
          null);
      // 0 is JOptionPane.YES_OPTION; choosing No or closing the dialog does nothing.
      if ( (result == 0)) {
        setBusyCursor();
        // Clears the previous group, so only OIDs from this click are sent.
        snmpUtil.resetGroupAttributes();
        children = ( (CheckTreeNode) (checkTree.getModel().getRoot())).
            children();
        // The error dialog appears only when the tree has no MAC nodes at all, not when nodes
        // exist but none is checked.
        if (children.hasMoreElements()) {
          while (children.hasMoreElements()) {
            CheckTreeNode child = (CheckTreeNode) children.nextElement();
            if (child.isChecked()) {
              // Uses the same OID prefix as addBtn_actionPerformed with the MAC as the index; the
              // value here is 6, while addBtn_actionPerformed sends 4.
              String sOID = ".1.3.6.1.4.1.4900.1.2.10.13.1.1.5." +
                  SnmpMACAddress.toDecString(child.toString(), '.');
              snmpUtil.addGroupAttribute(sOID, new SnmpInt(6));
            }
          }
          snmpUtil.setValues("GlobalAccessControlList");
        }
        else {
          //the list has no nodes.
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration",
                              "Error:At least one MAC adddress must be selected.",
                              javax.swing.JOptionPane.ERROR_MESSAGE);
        }
      }
    }
    catch (Exception ex) {
      // Any exception is printed and the cursor is restored.
      ex.printStackTrace();
      setNormalCursor();
    }
  }

  /**
   * The address will be added when get OK; otherwise,
   * Show notice dialog.
   * @param e ActionEvent
   */
  void addBtn_actionPerformed(ActionEvent e) {
    String oid = ".1.3.6.1.4.1.4900.1.2.10.13.1.1.5.";
    String addrWithoutDot = "";
    String addrWithDot = macAddrField.getText();
    long macAddr = 0L;
    try {
      setBusyCursor();
      // Format check first; each early return below resets the busy cursor set just before.
      if (!SnmpMACAddress.isMACAddress(addrWithDot)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Verify",
                            "Error:MAC Address Error, please input again.",
                            javax.swing.JOptionPane.INFORMATION_MESSAGE);
        setNormalCursor();
        return;
      }
      //reject group (multicast/broadcast) MAC addresses.
      byte[] x = SnmpMACAddress.toByte(addrWithDot);
      // Example: a first octet of 0x01 or 0xFF gives a nonzero AND with 0x01 and is refused, while
      // 0x00 or 0x02 gives 0 and passes.
      if ( (x[0] & 0x01) != 0) {
        JOptionPane.showMessageDialog(this,
                                      "Error:The MAC address " + addrWithDot +
                                      " is invalid!",
                                      "Warning",
                                      JOptionPane.WARNING_MESSAGE);
        setNormalCursor();
        return;
      }

      macAddr = SnmpMACAddress.toLong(addrWithDot);
      String sKey = "" + macAddr;
      // Only addresses loaded since the last clearTree count as duplicates.
      if (macMap.get(sKey) == null) {
        addrWithoutDot = SnmpMACAddress.toDecString(addrWithDot, '.');
        String sOID = oid + addrWithoutDot;
        SnmpInt intVal = new SnmpInt(4);
        // Only the device is written here; the tree gains the node when setResult reloads after
        // success, and setResult also clears the busy cursor.
        snmpUtil.setValues(sOID, intVal,
                           "GlobalAccessControlList");
      }
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Add MAC Address",
                            "Error:This MAC address have existed in the Global Accesss " +
                            "\r\nControl List!",
                            javax.swing.JOptionPane.ERROR_MESSAGE);
        setNormalCursor();
      }
    }
    catch (Exception ex) {
      // Any exception only restores the cursor; no message is shown.
      setNormalCursor();
    }
  }

  void commitBtn_actionPerformed(ActionEvent e) {
    // The busy cursor covers only the time commit() takes to return.
    setBusyCursor();
    CommitDialog commitdlg = new CommitDialog(this, applet);
    commitdlg.setParameterObject(po);
    commitdlg.commit();
    setNormalCursor();
  }

  void treeSelection_valueChanged(TreeSelectionEvent e) {
  }

  /**
   * Checking a node also checks its parents; unchecking it unchecks them.
   */
  public void cellSelected(CheckTreeNode node) {
    if (node.isChecked()) {
      node.setParentNodeChecked(); //make parents checked.
    }
    else {
      node.setParentNodeNoChecked(); //make the parents un-checked.
    }
  }

  /**
   * Enter acts as a click only when the button has focus and is enabled; the handler gets a null
   * event, which it does not read.
   */
  public void addBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if ( (addBtn.hasFocus()) && (addBtn.isEnabled())) {
        addBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Same Enter handling as addBtn_keyPressed, for the Delete button.
   */
  public void delBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if ( (delBtn.hasFocus()) && (delBtn.isEnabled())) {
        delBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Same Enter handling as addBtn_keyPressed, for the Refresh button.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if ( (refreshBtn.hasFocus()) && (refreshBtn.isEnabled())) {
        refreshBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Same Enter handling as addBtn_keyPressed, for the Commit button.
   */
  public void commitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if ( (commitBtn.hasFocus()) && (commitBtn.isEnabled())) {
        commitBtn_actionPerformed(null);
      }
    }
  }
}
