/*
 * Swing panel that lists MAC addresses read from an SNMP table as checkable nodes in a tree, and
 * lets the user add a MAC, delete checked MACs, re-read the list and commit. Activation through
 * propertyChange calls customInit, which starts an AskeySnmpTable query; tableChanged turns each
 * returned row into a tree node plus a macMap entry, and a null callback ends the query and
 * re-enables the buttons. Add and delete send SNMP sets through snmpUtil, whose result comes back
 * in setResult, which re-reads the tree on success. snmpUtil and the tree model are created by
 * setupDefaultValue during construction, and the ParameterObject must hold HOST before customInit
 * runs.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;

public class ACLGlobalMgmt
    extends JPanel
    implements CustomInterface, AskeySnmpTableListener, ConfigResultListener,
    ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener {
  /**
   * Connection parameters shared with snmpUtil, the table and the commit dialog; customInit reads
   * HOST from it, and destroy sets it to null.
   */
  private ParameterObject po = new ParameterObject();
  private boolean isDebug = false;
  /**
   * Null until the first customInit, which stops any previous table before creating a new one;
   * refreshTree relies on it being set.
   */
  private AskeySnmpTable table = null;
  private SNMPUtil snmpUtil = null;
  private Applet applet = null;
  /**
   * Passed with oidList to AskeySnmpTable.setOIDList; tableChanged takes the MAC from the last six
   * sub-identifiers of each returned OID.
   */
  private String rootOID = ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.2";
  private String[] oidList = new String[] {
      ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.2"
  };
  /**
   * Maps the string form of SnmpMACAddress.toLong of each listed MAC to its tree node;
   * addBtn_actionPerformed checks it for duplicates, and clearTree empties it together with the
   * tree.
   */
  private Map macMap = Collections.synchronizedMap(new TreeMap());
  /**
   * customInit appends the host in parentheses to this label on the root node.
   */
  public String TREEROOTLABEL = "MAC Address List";
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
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
   * Used by main; applet stays null and is handed to SNMPUtil and CommitDialog as is.
   */
  public ACLGlobalMgmt() {
    try {
      jbInit();
    }
    catch (Exception e) {
      // A failure is only printed, so the panel may be left partly built.
      e.printStackTrace();
    }
  }

  /**
   * Construction method with Applet paramter.
   * @param applet parent container.
   */
  public ACLGlobalMgmt(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Initial function for all component.
   * @throws Exception
   */
  void jbInit() throws Exception {
    // Row 0 holds the tree's scroll pane and takes all extra space in both directions; row 1
    // stretches only horizontally and holds the label, MAC field and four buttons in columns 0 to
    // 5.
    this.setLayout(gridBagLayout2);
    jPanel1.setLayout(gridBagLayout1);
    refreshBtn.setMaximumSize(new Dimension(80, 25));
    refreshBtn.setMinimumSize(new Dimension(80, 25));
    refreshBtn.setPreferredSize(new Dimension(80, 25));
    refreshBtn.setText("Refresh");
    // Each button also gets a key adapter, so Enter on a focused, enabled button runs the same
    // action as a click.
    refreshBtn.addKeyListener(new
                              ACLGlobal_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
                                 ACLGlobal_Screen_refreshBtn_actionAdapter(this));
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
    commitBtn.addKeyListener(new ACLGlobal_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new
                                ACLGlobal_Screen_commitBtn_actionAdapter(this));
    jPanel2.setLayout(gridBagLayout3);
    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.BOTH
                                             , new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER
        , GridBagConstraints.BOTH
        , new Insets(0, 0, 0, 0), 0, 0));
    jScrollPane1.getViewport().add(checkTree, null);
    this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.HORIZONTAL
                                             , new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST
                                                , GridBagConstraints.NONE
                                                , new Insets(10, 0, 11, 0), 0,
                                                0));
    jPanel2.add(macAddrField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                     , GridBagConstraints.WEST
                                                     , GridBagConstraints.NONE
                                                     , new Insets(10, 0, 11, 0),
                                                     0, 0));
    jPanel2.add(addBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER
                                               , GridBagConstraints.NONE
                                               , new Insets(10, 5, 11, 0), 0,
                                               0));
    jPanel2.add(delBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER
                                               , GridBagConstraints.NONE
                                               , new Insets(10, 5, 11, 0), 0,
                                               0));
    jPanel2.add(refreshBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER
                                                   , GridBagConstraints.NONE
                                                   , new Insets(10, 5, 11, 0),
                                                   0, 0));
    jPanel2.add(commitBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.CENTER
                                                  , GridBagConstraints.NONE
                                                  , new Insets(10, 5, 11, 0), 0,
                                                  0));
    // Creates snmpUtil and the tree model, which customInit and every SNMP action rely on.
    setupDefaultValue();
  }

  /**
   * set parameter.
   * @param properties Properties
   */
  public void setProperties(Properties properties) {
    // Guards against po having been set to null by destroy.
    if (po != null) {
      po.setParameters(properties);
    }
  }

  /**
   * Initialize parameters.
   */
  private void initializeParameters() {
    if (po != null) {
      // Called from setParameterObject so the newly supplied object reports changes to this panel.
      po.addParameterChangeListener(this);
    }
  }

  /**
   * End this component and free resource.
   */
  public void destroy() {
    // Detaches from and drops po, then stops any running table query.
    if (po != null) {
      po.removeParameterChangeListener(this);
      po = null;
    }
    if (table != null) {
      table.stop();
    }

    if (snmpUtil != null) {
    }
  }

  /**
   * set parameter.
   * @param po ParameterObject
   */
  public void setParameterObject(ParameterObject po) {
    // Replaces the ParameterObject created at field initialization; customInit later hands it to
    // snmpUtil and to the table.
    this.po = po;
    initializeParameters();
  }

  /**
   * Callback by parente panel.
   * @param object ParameterObject
   */
  public void parameterChanged(ParameterObject object) {
  }

  /**
   * Set the status of button.
   * @param enabled boolean
   */
  public void setButtonState(boolean enabled) {
    // The refresh button is left out; callers switch it separately, so it can stay usable after a
    // query timeout while the others are off.
    addBtn.setEnabled(enabled);
    delBtn.setEnabled(enabled);
    commitBtn.setEnabled(enabled);
  }

  /**
   * Set the cursor to busy.
   */
  public void setBusyCursor() {
    checkTree.setCursor(UIUtil.getBusyCursor());
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Set the cursor to normal.
   */
  public void setNormalCursor() {
    checkTree.setCursor(UIUtil.getNormalCursor());
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Set debug mode.
   * @param isDebug boolean
   */
  public void setDebug(boolean isDebug) {
    // Also switches SNMPUtil's debug flag through its static setter, not just this panel's own
    // field.
    SNMPUtil.setDebug(isDebug);
    this.isDebug = isDebug;
  }

  public static void main(String[] args) {
    ACLGlobalMgmt screen = new ACLGlobalMgmt();
    screen.setDebug(true);
    // Standalone test entry point: prepares SNMPUtil for test use with this screen and shows it in
    // an exiting frame.
    SNMPUtil.initForTest(screen);

    // Default page
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(screen, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);

  }

  /**
   * Set the size of this panel.
   */
  public void setScreenSize() {
    this.setMinimumSize(new Dimension(500, 300));
    this.setPreferredSize(new Dimension(500, 300));
  }

  /**
   * Initialize defualt vlaue.
   */
  public void setupDefaultValue() {
    setScreenSize();
    // Built with the applet, which is null for the no-argument constructor; set results are
    // reported back to setResult.
    snmpUtil = new SNMPUtil(applet);
    snmpUtil.setConfigResultListener(this);
    UIUtil.setAllComponentFont(this);

    CheckTreeNode root = new CheckTreeNode(TREEROOTLABEL, true, false);
    CheckTreeModel model = new CheckTreeModel(root);
    checkTree.setRootVisible(true);
    checkTree.addTreeSelectionListener(new ACLGlobal_Screen_treeSelectionAdapter(this));
    ( (CheckTreeCellEditor) checkTree.getCellEditor()).addCellSelectListner(this);
    checkTree.setModel(model);
  }

  /**
   * Connect to device, and initialize table.
   * @param applet Applet
   */
  public void customInit(Applet applet) {
    // Order matters: snmpUtil gets po, the old rows are cleared, the root is relabelled, then the
    // old table is stopped before a new one is started.
    snmpUtil.setParameterObject(po);
    clearTree();
    CheckTreeNode root = (CheckTreeNode) checkTree.getModel().getRoot();
    // The HOST parameter must be present, since toString is called on it directly.
    root.setText(TREEROOTLABEL + " (" + po.getParameter("HOST").toString() +
                 ")");
    ( (CheckTreeModel) checkTree.getModel()).reload(root);
    if (table != null) {
      table.stop();
    }
    table = new AskeySnmpTable(po, applet);
    table.addTableListener(this);
    table.setOIDList(oidList, rootOID);
    // All buttons stay disabled under a busy cursor until tableChanged receives the final null
    // callback.
    setBusyCursor();
    setButtonState(false);
    refreshBtn.setEnabled(false);
    table.refreshTable();
  }

  /**
   * Add MAC address to tree.
   * @param macStr String
   */
  public void addNode(String macStr) {
    // addBtn_actionPerformed derives its lookup key with the same toLong call, so both sides
    // compare keys in the same form.
    long longMacStr = SnmpMACAddress.toLong(macStr);
    CheckTreeNode root = (CheckTreeNode) checkTree.getModel().getRoot();
    CheckTreeModel model = (CheckTreeModel) checkTree.getModel();
    CheckTreeNode macNode = new CheckTreeNode(macStr, true, false);
    root.add(macNode);
    // The model is reloaded after every added row so the tree shows it at once.
    model.reload(root);
    macMap.put(longMacStr + "", macNode);
  }

  /**
   * Clear the tree
   */
  public void clearTree() {
    // Tree and map are cleared together so the duplicate check never sees MACs that are no longer
    // shown.
    CheckTreeNode root = (CheckTreeNode) checkTree.getModel().getRoot();
    root.removeAllChildren();
    ( (CheckTreeModel) checkTree.getModel()).reload(root);
    macMap.clear();
  }

  /**
   * Refresh the tree.
   */
  public void refreshTree() {
    // Clears first so a re-read does not duplicate rows; the buttons are disabled by
    // refreshBtn_actionPerformed, not here.
    clearTree();
    table.refreshTable();
  }

  /**
   * The function be called by AskeySnmpTable.
   * @param varBind SnmpVarBind[]
   */
  public void tableChanged(SnmpVarBind[] varBind) {
    // A null array ends the query: error code 22 shows the timeout dialog and leaves add, delete
    // and commit disabled, any other outcome enables all buttons; both paths restore the cursor.
    if (varBind == null) {
      if (table.getErrorCode() == 22) {
        setButtonState(false);
        SNMPUtil.showStatus(
            UIUtil.getWindow(this),
            "QUERY Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            JOptionPane.ERROR_MESSAGE);
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
      refreshBtn.setEnabled(true);
      setButtonState(true);
      setNormalCursor();
    }
    else {
      //figure mac address
      int[] id = varBind[0].getObjectID().toIntArray();
      int[] macBytes = new int[6];
      for (int i = 0; i < macBytes.length; i++) {
        macBytes[i] = id[id.length - 6 + i];
      }
      String macStr = SnmpMACAddress.toHexString(macBytes, ':');
      addNode(macStr);
    }
    // Runs for every row too, so refresh becomes clickable while rows are still arriving.
    refreshBtn.setEnabled(true);
  }

  /**
   * The function be called by SNMPUtil.
   * @param event ConfigResultEvent
   */
  public void setResult(ConfigResultEvent event) {
    // Callback for the sets sent by add and delete; on failure a timeout gets its own message,
    // otherwise the per-varbind result is shown, and on success the tree is re-read so the change
    // appears.
    setNormalCursor();
    Vector configResult = SNMPUtil.getConfigResult(event);
    if (SNMPUtil.isConfigSuccess(configResult) == false) {
      if (SNMPUtil.isTimeOut(configResult)) {
        SNMPUtil.showStatus(
            UIUtil.getWindow(this),
            "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            "");
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
      }
    }
    else {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Configuration Result",
                          "Success",
                          JOptionPane.WARNING_MESSAGE);
      refreshTree();
    }
  }

  /**
   * The function be called by parent container.
   * @param event PropertyChangeEvent
   */
  public void propertyChange(PropertyChangeEvent event) {
    // The new value must be a Boolean: true runs customInit with a null applet, false disables
    // add, delete and commit.
    boolean isActive = ((Boolean)event.getNewValue()).booleanValue();
    if(isActive){
      customInit(null);
    }
    else{
      setButtonState(false);
    }
  }

  void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    setButtonState(false);
    refreshBtn.setEnabled(false);
    refreshTree();
  }

  void delBtn_actionPerformed(ActionEvent e) {
    CheckTreeNode deleteNode = null;
    try {
      Enumeration children = null;
      if (isDebug == false) {
      }
      else {}

      // Nothing is sent unless the user picks Yes.
      int option = JOptionPane.showConfirmDialog(this,
          "Are you sure to delete this MAC address?",
          "Delete MAC Address In Global Access Control List.",
          JOptionPane.YES_NO_OPTION,
          JOptionPane.QUESTION_MESSAGE,
          null);
      if (option != JOptionPane.YES_OPTION) {
        return;
      }
      setBusyCursor();
      // Clears any earlier batch so only this deletion's attributes are sent.
      snmpUtil.resetGroupAttributes();
      String oid = null;
      children = ( (CheckTreeNode) checkTree.getModel().getRoot()).children();
      // Returns with the error only when the tree has no MAC nodes at all; unchecked nodes are
      // skipped in the loop below.
      if (children.hasMoreElements() == false) {
        SNMPUtil.showStatus(
            UIUtil.getWindow(this),
            "Configuration",
            "Error:At least one MAC adddress must be selected.",
            JOptionPane.
            ERROR_MESSAGE);
        setNormalCursor();
        return;
      }
      while (children.hasMoreElements()) {
        deleteNode = (CheckTreeNode) children.nextElement();
        if (deleteNode.isChecked() == false) {
          continue;
        }
        // Each checked node adds one attribute with value 6, its OID being this prefix plus the
        // node text converted by toDecString with '.' separators.
        oid = ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.5." +
                      SnmpMACAddress.toDecString(deleteNode.toString(), '.');
        snmpUtil.addGroupAttribute(oid, new SnmpInt(6));
      }
      // All collected attributes go out in one set; the cursor is restored in setResult.
      snmpUtil.setValues("GlobalAccessControlList");
    }
    catch (Exception ex) {
      // Restores the cursor, since setResult will not be called after an exception.
      ex.printStackTrace();
      setNormalCursor();
    }
  }

  void addBtn_actionPerformed(ActionEvent e) {
    String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.5.";
    String macAddressStr = macAddrField.getText();
    long longMacAddr = 0;
    try {
      setBusyCursor();
      // e.g. a first byte of 0x01 gives 0x01 & 0x01 = 1 and is rejected below, while 0x02 gives 0
      // and is accepted.
      if (SnmpMACAddress.isMACAddress(macAddressStr) == false) {
        SNMPUtil.showStatus(
            UIUtil.getWindow(this),
            "Input Verify",
            "Error:MAC Address Error, please input again.",
            JOptionPane.INFORMATION_MESSAGE);
        setNormalCursor();
        return;
      }
      byte check = SnmpMACAddress.toByte(macAddressStr)[0];
      check &= 0x01;
      if (check != 0) {
        JOptionPane.showMessageDialog(this,
                                      "Error:The MAC address " +
                                      macAddressStr + " is invalid!",
                                      "Warning",
                                      JOptionPane.WARNING_MESSAGE);
        setNormalCursor();
        return;
      }
      longMacAddr = SnmpMACAddress.toLong(macAddressStr);
      // Duplicates are judged against the list as of the last read, not the device's current
      // table.
      if (macMap.get(longMacAddr + "") == null) {
        String oid = rootOid + SnmpMACAddress.toDecString(macAddressStr, '.');
        // A single set with value 4; the busy cursor stays until setResult, which re-reads the
        // tree on success.
        SnmpInt type = new SnmpInt(4);
        snmpUtil.setValues(oid, type, "GlobalAccessControlList");
      }
      else {
        SNMPUtil.showStatus(
            UIUtil.getWindow(this),
            "Add MAC Address",
            "Error:This MAC address have existed in the Global Accesss \r\nControl List!",
            JOptionPane.ERROR_MESSAGE);
        setNormalCursor();
        return;
      }
    }
    catch (Exception ex) {
      // Any exception is dropped silently after the cursor is restored.
      setNormalCursor();
      return;
    }
  }

  void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    commit();
    setNormalCursor();
  }

  /**
   * Show commitDialog.
   * @return boolean
   */
  public boolean commit() {
    setBusyCursor();
    // The dialog gets this panel, the applet and po, and commit returns its result.
    CommitDialog save = new CommitDialog(this, applet);
    save.setParameterObject(po);
    boolean result = save.commit();
    setNormalCursor();
    return result;
  }

  void treeSelection_valueChanged(TreeSelectionEvent e) {

  }

  public void cellSelected(CheckTreeNode n) {
    // Propagates the node's new check state to its parent through the CheckTreeNode helpers.
    if (n.isChecked()) {
      n.setParentNodeChecked();
    }
    else {
      n.setParentNodeNoChecked();
    }
  }

  public void addBtn_keyPressed(KeyEvent e) {
    // The Enter handlers pass a null event, which is fine because none of the action handlers read
    // their event argument.
    if(e.getKeyCode() == KeyEvent.VK_ENTER){
      if(addBtn.hasFocus() && addBtn.isEnabled()){
        addBtn_actionPerformed(null);
      }
    }
  }

  public void delBtn_keyPressed(KeyEvent e){
    if(e.getKeyCode() == KeyEvent.VK_ENTER){
      if(delBtn.hasFocus() && delBtn.isEnabled()){
        delBtn_actionPerformed(null);
      }
    }
  }

  public void refreshBtn_keyPressed(KeyEvent e){
    if(e.getKeyCode() == KeyEvent.VK_ENTER){
      if(refreshBtn.hasFocus() && refreshBtn.isEnabled()){
        refreshBtn_actionPerformed(null);
      }
    }
  }

  public void commitBtn_keyPressed(KeyEvent e){
    if(e.getKeyCode() == KeyEvent.VK_ENTER){
      if(commitBtn.hasFocus() && commitBtn.isEnabled()){
        commitBtn_actionPerformed(null);
      }
    }
  }
}
