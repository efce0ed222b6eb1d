/*
 * A Swing panel that reads the SNMP trap destinations configured on a device and lists them in a
 * table. Through a modal form, it writes new, changed or deleted destinations back to the device.
 * Loading runs on a background thread owned by the table model: it first walks the community
 * table, then the trap host table, and queues each row onto the event thread. Add, modify and
 * delete send SNMP sets through one shared SNMPUtil instance, and setResult reloads the table when
 * a set succeeds. setDefaultValue, run from init, must create miniDslamUtil and tableModel before
 * customInit or a refresh is called, because both use those fields.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Iterator;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The panel is its own listener: SNMP set results arrive in setResult, table selection changes
 * arrive in valueChanged, and an enable or disable signal arrives in propertyChange.
 */
public class SnmpTrapCfg extends JPanel implements CustomInterface, ParameterChangeListener, ConfigResultListener, PropertyChangeListener, ListSelectionListener {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JTable jTable1 = new JTable();
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  Border border1;
  JButton deleteBtn = new JButton();
  JButton commitBtn = new JButton();

  JPanel cfgPanel = new JPanel();
  JFrame cfgFrame = null;
  JDialog cfgDlg = null;
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel2 = new JLabel();

  /**
   * Starts as a fresh ParameterObject that initializeParameters registers with; setParameterObject
   * replaces it, and customInit and commit hand the current one on.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Null until setDefaultValue runs; every query and set in this panel, including the background
   * load, goes through this single instance.
   */
  private SNMPUtil miniDslamUtil = null;
  private CommitDialog commitDialog = null;
  private SnmpTrapTableModel tableModel = null;
  private boolean registered = false;
  private boolean debug = false;
  JLabel jLabel1 = new JLabel();
  JComboBox trapCommCb = new JComboBox();
  JButton modifyBtn = new JButton();
  CustomIPAddressField trapHostAf = new CustomIPAddressField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JComboBox trapVersionCb = new JComboBox();
  JComboBox trapSeverityCb = new JComboBox();
  JTextField trapPortTf = new JTextField();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();

  /**
   * Refilled by getSnmpCommunities on each load, then copied into the community combo each time
   * the form opens, so the form offers the names from the latest load.
   */
  Vector communities = new Vector();
  /**
   * Octet fields of trapHostAf in component order; a field's index here equals the order given to
   * its NumericTextField_actionAdapter, which uses it to move focus.
   */
  Vector numericTextFieldAll = null;
  /**
   * Host name that delTrapHost compares against the first table column, so the row for this server
   * cannot be deleted.
   */
  private String serverName;

  /**
   * The table may hold at most this many hosts; with 8 rows loaded, setBtnState(true) leaves Add
   * disabled and addBtn_actionPerformed refuses.
   */
  private static final int MAX_HOST_NUMBER = 8;
  /**
   * Reset to zero and counted up by getDataFromDevice, one per row read from the device.
   */
  private int currHostNum = 0;

  private static int CREATE_TRAP_HOST =1;
  private static int MODIFY_TRAP_HOST =2;

  public SnmpTrapCfg() {
    try {
      init();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public SnmpTrapCfg(Applet applet){
    this.applet = applet;

    try {
      init();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * If jbInit throws, the error is only printed and setDefaultValue still runs, so the table model
   * and SNMP helper exist even when the layout failed.
   */
  public void init(){
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    setDefaultValue();
  }

  /**
   * Builds both the main panel (table plus five buttons) and the separate cfgPanel form used by
   * the add/modify dialog; every action button starts disabled until a load succeeds.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    refreshBtn.setEnabled(false);
    refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SnmpTrapCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SnmpTrapCfg_refreshBtn_actionAdapter(this));
    addBtn.setEnabled(false);
    addBtn.setDoubleBuffered(false);
    addBtn.setText("Add");
        addBtn.addKeyListener(new SnmpTrapCfg_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SnmpTrapCfg_addBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel1.setDebugGraphicsOptions(0);
    jPanel1.setLayout(borderLayout3);
    jPanel2.setBorder(border1);
    deleteBtn.setEnabled(false);
    deleteBtn.setToolTipText("");
    deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SnmpTrapCfg_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SnmpTrapCfg_deleteBtn_actionAdapter(this));
    commitBtn.setEnabled(false);
    commitBtn.setFont(new java.awt.Font("MS Sans Serif", 0, 11));
    commitBtn.setDoubleBuffered(false);
    commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SnmpTrapCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SnmpTrapCfg_commitBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout2);
    okBtn.setText("OK");
    okBtn.addActionListener(new SnmpTrapCfg_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new SnmpTrapCfg_cancelBtn_actionAdapter(this));
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout1);
    jPanel5.setBorder(border1);
    jLabel2.setText("Trap Host: ");
    jLabel1.setText("Trap Port: ");
    modifyBtn.setEnabled(false);
    modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new SnmpTrapCfg_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new SnmpTrapCfg_modifyBtn_actionAdapter(this));
    trapHostAf.setMinimumSize(new Dimension(25, 20));
    trapHostAf.setPreferredSize(new Dimension(25, 20));
    jLabel3.setText("Community: ");
    jLabel4.setText("Trap Version: ");
    jLabel5.setText("Trap Severity: ");
    trapPortTf.setText("");
    // Leaving the port field with a value that does not parse puts the default port back.
    trapPortTf.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent event) {
        trapPortTf_focusLost(event);
      }
    });
    this.add(jPanel1,  BorderLayout.CENTER);
    jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
    // The table placed here is replaced in setDefaultValue by a new JTable bound to the model.
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(commitBtn, null);
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn, null);
    jPanel5.add(cancelBtn, null);
    jPanel4.add(jLabel2,                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel1,                  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapHostAf,                  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel3,                  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel4,                      new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel5,                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapCommCb,                  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapVersionCb,                      new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapSeverityCb,                    new GridBagConstraints(1, 4, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapPortTf,                  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // The key filter drops any typed character other than a digit or backspace before it reaches
    // the port field.
    trapPortTf.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent event) {
        Consume(event);
      }
    });
    initializeParameters();
  }

  /**
   * Unregisters from the parameter object; the reverse of initializeParameters.
   */
  public void destroy() {
    if(po != null) {
      po.removeParameterChangeListener(this);
    }
  }

  public void parameterChanged(ParameterObject o){
  }

  /**
   * Registers this panel with the new object; customInit later passes it to the SNMP helper.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  /**
   * Called back by the SNMP helper when an add, modify or delete task finishes. On failure, a
   * time-out gets its own message and any other error shows the per-variable result. On success,
   * the table is reloaded so it matches the device. The busy cursor set by the task is cleared in
   * both cases.
   */
  public void setResult(ConfigResultEvent event) {
    Vector configResult = SNMPUtil.getConfigResult(event);
    if(!SNMPUtil.isConfigSuccess(configResult)){
      if(SNMPUtil.isTimeOut(configResult)){
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }else{
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
      }
    }
    else{
        jTable1.revalidate();
        tableModel.refresh();
    }
    setNormalCursor();
  }

  /**
   * The applet argument is not read here. The server name comes from the debug address or from the
   * host of the applet's document base. Buttons are disabled before the reload, and the load
   * thread re-enables them when it ends.
   */
  public void customInit(Applet applet) {
    if(debug){
      serverName = SNMPUtil.debugServerIP;
    }else{
      serverName = NmsClientUtil.applet.getDocumentBase().getHost();
    }
    miniDslamUtil.setParameterObject(po);
    jTable1.revalidate();
    setBtnState(false);
    tableModel.refresh();
  }

  public void setProperties(Properties props){
    if(po != null)
      po.setParameters(props);
  }

  /**
   * The event's new value must be a Boolean, since the cast fails otherwise. True means a full
   * reload through customInit, and false disables all buttons.
   */
  public void propertyChange(PropertyChangeEvent e) {
    boolean status =  ((Boolean)e.getNewValue()).booleanValue();
    if(status) {
      customInit(null);
    }else {
      setBtnState(false);
    }
  }

  /**
   * Runs the panel alone in a frame with debug on, so SNMPUtil uses its test server address.
   */
  public static void main(String[] args) {
    SnmpTrapCfg bpgCfg = new SnmpTrapCfg();
    bpgCfg.setDebug(true);

    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(bpgCfg, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(bpgCfg);
  }

  private void initializeParameters() {
    if(po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * The SNMP helper must exist before the table model, because the model's load thread reads
   * cfg.miniDslamUtil. Any earlier result listener is removed before this panel is registered, so
   * results are delivered to this panel.
   */
  public void setDefaultValue(){
    miniDslamUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil.removeConfigResultListener();
    miniDslamUtil.setConfigResultListener(this);

    tableModel = new SnmpTrapTableModel(this);
    // This replaces the jbInit table; it gets the selection listener that drives the Modify and
    // Delete buttons, and then becomes the scroll pane's view.
    jTable1 = new JTable(tableModel);
    jTable1.getSelectionModel().addListSelectionListener(this);
    jScrollPane1.getViewport().add(jTable1);
    // Each octet field gets one adapter as both focus and key listener, built with its index so a
    // typed dot can move focus to the field after it.
    numericTextFieldAll = getNumericTextField(trapHostAf);
    NumericTextField numfield = null;
    for(int i=0;i<numericTextFieldAll.size();i++){
       numfield = (NumericTextField)numericTextFieldAll.elementAt(i);
       numfield.addFocusListener(new NumericTextField_actionAdapter(this, numfield,i));
       numfield.addKeyListener(new NumericTextField_actionAdapter(this, numfield,i));
    }

    // The same renderer is set on every column, one new instance per column.
    for(int i=0;i<jTable1.getColumnCount();i++){
       jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
    SNMPUtil.setDebug(debug);
  }

  /**
   * True enables Refresh and Commit, and enables Add only while fewer than MAX_HOST_NUMBER hosts
   * are loaded. Modify and Delete are left to valueChanged, which follows the selection. False
   * disables all five buttons.
   */
  public void setBtnState(boolean flag) {
    refreshBtn.setEnabled(flag);
    commitBtn.setEnabled(flag);
    if(flag){
      if(currHostNum < MAX_HOST_NUMBER){
        addBtn.setEnabled(true);
      }
    }else{
      addBtn.setEnabled(false);
    }
    if(!flag){
      modifyBtn.setEnabled(flag);
      deleteBtn.setEnabled(flag);
    }
  }

  public void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
    jTable1.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * On the first call, the version and severity combos are filled and the port default is set.
   * cfgFrame is non-null afterwards, so the items are not added twice. The dialog is created once,
   * centred on the screen and modal, so setVisible(true) blocks until OK or Cancel hides it.
   */
  public void setDefaultAndShowCfgDialog(int row){
    if(cfgFrame == null) {
      cfgFrame = new JFrame("Add Trap Host");
      Image icon = UIUtil.getFrameIcon();
      cfgFrame.setIconImage(icon);
      trapVersionCb.addItem("V1");
      trapVersionCb.addItem("V2C");
      trapSeverityCb.addItem("Critical");
      trapSeverityCb.addItem("Major");
      trapSeverityCb.addItem("Minor");
      trapSeverityCb.addItem("Info");
      trapPortTf.setText("162");
    }

    if(cfgDlg == null){
      cfgDlg = new JDialog(UIUtil.getFrame(this));
      cfgDlg.setSize(600, 420);
      cfgDlg.setTitle("Add Trap Host");
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      cfgDlg.setLocation(new Point(dim.width/2 - cfgDlg.getSize().width/2, dim.height/2 - cfgDlg.getSize().height/2));
      cfgDlg.setModal(true);
      cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
    }

    // The community list is rebuilt each time the form opens, so a reload's changes show up.
    trapCommCb.removeAllItems();
    for(Iterator it = communities.iterator();it.hasNext();){
        trapCommCb.addItem(it.next());
    }
    setDefaultCfgValue(row);
    cfgDlg.setVisible(true);
  }

  /**
   * A row index of 0 or more fills the form from that table row and locks host and port, because
   * together they form the device's row index. okBtn_actionPerformed then reads the locked host
   * field as modify mode. A negative row gives the add defaults, which need at least one community
   * loaded, since a JComboBox rejects index 0 when empty.
   */
  public void setDefaultCfgValue(int row){
    if(row >= 0){
      trapHostAf.setEditable(false);
      trapPortTf.setEditable(false);
      trapHostAf.setText(jTable1.getValueAt(row,0).toString());
      trapPortTf.setText(jTable1.getValueAt(row,1).toString());
      trapCommCb.setSelectedItem(jTable1.getValueAt(row,2));
      trapVersionCb.setSelectedItem(jTable1.getValueAt(row,3));

      // the severity text lists every included level, so its item count gives the combo index
      int index = jTable1.getValueAt(row,4).toString().split(",").length -1;
      // Example: the text "Critical,Major,Minor" splits into 3 items, giving index 2, which is the
      // third combo entry, "Minor".
      trapSeverityCb.setSelectedIndex(index);
    }else{
      trapHostAf.setEditable(true);
      trapPortTf.setEditable(true);
      trapHostAf.setText("0.0.0.0");
      trapPortTf.setText("162");
      trapCommCb.setSelectedIndex(0);
      // Version index 1 is "V2C" and severity index 3 is "Info", following the item order added in
      // setDefaultAndShowCfgDialog.
      trapVersionCb.setSelectedIndex(1);
      trapSeverityCb.setSelectedIndex(3);
    }
  }

  /**
   * Walks the panel's children in order, collecting NumericTextField instances. When a child is
   * itself a JPanel, the vector is replaced by that panel's own result, not merged with it. The
   * order of the returned fields is what the adapters' order indexes refer to.
   */
  public Vector getNumericTextField(JPanel panel){
      Vector v=new Vector();
      Component c;
      for(int i=0;i < panel.getComponentCount();i++){
        c = panel.getComponent(i);
        if(c instanceof NumericTextField){
           v.add((NumericTextField)c);
        }else if(c instanceof JPanel){
           v = getNumericTextField((JPanel)c);
        }
      }
      return v;
  }

  /**
   * Clears the list, then walks one community column with repeated GETNEXT requests until the
   * returned OID leaves that column. The index part of each returned OID, after the root is
   * removed, is turned into a name by DataConverter. A null response returns false and leaves
   * whatever names were already collected.
   */
  public boolean getSnmpCommunities(){
    if(communities.size()>0){
      communities.removeAllElements();
    }
    String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.2.";
    SnmpOID[] snmpOIDs = {new SnmpOID(rootOid)};
    boolean finished = false;
    SnmpVarBind[] snmpVarBind = null;

    while(!finished) {
      snmpVarBind = (SnmpVarBind[])miniDslamUtil.queryValues(snmpOIDs, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
      if(snmpVarBind == null){
        return false;
      }
      if(snmpVarBind[0].getObjectID().toString().startsWith(rootOid)) {
         String returnOID = snmpVarBind[0].getObjectID().toString();
         // The next request continues from the OID just returned, which moves the walk forward one
         // row each pass.
         snmpOIDs[0] = new SnmpOID(returnOID);
         String communityStr = DataConverter.getCommunityName(returnOID.replaceFirst(rootOid,""));
         communities.add(communityStr);
      } else {
        finished = true;
      }
    }
    return true;
  }

  /**
   * Consuming the event keeps the character out of the field; for example, typing "a" is dropped,
   * while "7" and backspace pass through.
   */
  public void Consume(KeyEvent e) {
    char key = e.getKeyChar();
    if(key == KeyEvent.VK_BACK_SPACE)
      return;
    if((key > '9') || (key < '0')) {
      e.consume();
    }
  }

  public void addTrapHost(){
    setBusyCursor();
    String addr = trapHostAf.getText();
    String port = trapPortTf.getText().trim();
    String trapHostOid = new StringBuffer().append(addr).append(".").append(port).toString();
    String commStr = trapCommCb.getSelectedItem().toString();

    String[] oidStr = {".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3."+trapHostOid,
                       ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.4."+trapHostOid,
                       ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.5."+trapHostOid,
                       ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6."+trapHostOid};
    SnmpVar[] value = {new SnmpString(commStr),
                       new SnmpInt(trapVersionCb.getSelectedIndex()),
                       SnmpAskeyBits.getSnmpAskeyBits(DataConverter.getTrapSeverityBits(trapSeverityCb.getSelectedIndex())),
                       new SnmpInt(4)};
    try {
      miniDslamUtil.setValues(oidStr, value, SNMPUtil.SET_MULTIPLE_VALUE, "AddSnmpTrapHostTask");
    }catch(Exception e) {
      e.printStackTrace();
      // setResult will not run when the request throws, so the busy cursor is cleared here.
      setNormalCursor();
    }
  }

  /**
   * Host and port are locked in modify mode, so the suffix matches the selected row. A group is
   * built with 2 in the last column first, then the same four columns as in add with 1 in the last
   * column, and the whole group is sent as one task.
   */
  public void modifyTrapHost(){
      setBusyCursor();
      String addr = trapHostAf.getText();
      String port = trapPortTf.getText().trim();
      String trapHostOid = new StringBuffer().append(addr).append(".").append(port).toString();
      // Clears anything left in the group, so only this modify's values are sent.
      miniDslamUtil.resetGroupAttributes();
      miniDslamUtil.addGroupAttribute(".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6."+trapHostOid,
                                      new SnmpInt(2));
      String commStr = trapCommCb.getSelectedItem().toString();

      String[] oidStr = {".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3."+trapHostOid,
                         ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.4."+trapHostOid,
                         ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.5."+trapHostOid,
                         ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6."+trapHostOid};
      SnmpVar[] value = {new SnmpString(commStr),
                         new SnmpInt(trapVersionCb.getSelectedIndex()),
                         SnmpAskeyBits.getSnmpAskeyBits(DataConverter.getTrapSeverityBits(trapSeverityCb.getSelectedIndex())),
                         new SnmpInt(1)};

     miniDslamUtil.addGroupAttribute(oidStr,value);
     try {
        miniDslamUtil.setValues("ModifySnmpTrapTask");
     }catch(Exception e) {
        e.printStackTrace();
        // After a failure the queued group is cleared, so it is not sent with a later task.
        miniDslamUtil.resetGroupAttributes();
        setNormalCursor();
     }
  }

  /**
   * Builds one OID per selected row from that row's host and port, and writes 6 to each row's last
   * column in a single request. For example, two selected rows give two OIDs. If any selected
   * row's host equals serverName, a message is shown and nothing is sent for any row.
   */
  public void delTrapHost(){
    setBusyCursor();
    String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6.";
    int[] rows = jTable1.getSelectedRows();
    String[] oidArr = new String[rows.length];
    SnmpVar[] vars = new SnmpVar[rows.length];
    for(int i=0;i<rows.length;i++){
       if((jTable1.getValueAt(rows[i], 0)).toString().equals(serverName)){
         SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The EMS server must be trap host for device, we cann't delete it!", 0);
         setNormalCursor();
         return;
       }
       String trapHostOid = new StringBuffer().append(jTable1.getValueAt(rows[i], 0)).append(".")
                                              .append(jTable1.getValueAt(rows[i], 1)).toString();
       oidArr[i] = new StringBuffer().append(rootOid).append(trapHostOid).toString();
       vars[i] = new SnmpInt(6);
    }
    try {
      miniDslamUtil.setValues(oidArr, vars, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteSnmpTrapHostTask");
    }catch(Exception e) {
      e.printStackTrace();
      setNormalCursor();
    }
 }

  /**
   * Buttons stay disabled until the load thread finishes and re-enables them.
   */
  void refreshBtn_actionPerformed(ActionEvent e){
    setBusyCursor();
    setBtnState(false);
    tableModel.refresh();
  }

  /**
   * Repeats the host cap check, because the button may still be enabled when the count reaches the
   * maximum.
   */
  void addBtn_actionPerformed(ActionEvent e){
    if(currHostNum >= MAX_HOST_NUMBER){
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The trap host number has reached maximum!", 0);
      addBtn.setEnabled(false);
    }else{
      setDefaultAndShowCfgDialog(-1);
    }
  }

  void cancelBtn_actionPerformed(ActionEvent e){
    cfgDlg.setVisible(false);
  }

  /**
   * An editable host field means the form was opened for adding. An invalid address shows a
   * message and keeps the dialog open, while a valid request closes it once the set has been
   * queued.
   */
  void okBtn_actionPerformed(ActionEvent e){
    if(trapHostAf.isEditable()){
      if(!com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField.isIpAddressValid(trapHostAf.getText())){
         SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "Please input a correct IP address.", 0);
         setNormalCursor();
         return ;
      }
      addTrapHost();
    }
    else
      modifyTrapHost();
    cfgDlg.setVisible(false);
  }

  /**
   * Builds a new CommitDialog for each commit, using the current parameter object, and returns its
   * result.
   */
  public boolean commit(){
    setBusyCursor();
    CommitDialog commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    boolean result = commitDialog.commit();
    setNormalCursor();
    return result;
  }

  void deleteBtn_actionPerformed(ActionEvent e) {
    delTrapHost();
  }

  /**
   * Modify and Delete are enabled only while at least one table row is selected.
   */
  public void valueChanged(ListSelectionEvent e){
    if(jTable1.getSelectedRow() < 0)
    {
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
    }else{
      modifyBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
    }
  }

  void modifyBtn_actionPerformed(ActionEvent e){
    this.setDefaultAndShowCfgDialog(jTable1.getSelectedRow());
  }

  /**
   * commit also sets and clears the cursor, so this outer pair covers the same span.
   */
  void commitBtn_actionPerformed(ActionEvent e) {
     setBusyCursor();
     commit();
     setNormalCursor();
   }

  /**
   * Header renderer that centres the column name and, when the table model is a
   * SnmpTrapTableModel, shows that column's tip text as its tooltip.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
      AbstractTableModel tableModel = null;
      private final SnmpTrapCfg cfg;

      public TipHeaderCellRenderer(SnmpTrapCfg cfg, AbstractTableModel tableModel){
         super();
         this.cfg = cfg;
         this.tableModel = tableModel;
      }

      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                     boolean hasFocus, int row, int column) {

         setBorder(UIManager.getBorder("TableHeader.cellBorder"));
         setFont(new Font("SansSerif", Font.PLAIN, 12));
         setText(value.toString());
         setHorizontalAlignment(SwingConstants.CENTER);
         if(tableModel instanceof SnmpTrapTableModel){
           SnmpTrapTableModel model = (SnmpTrapTableModel)tableModel;
           this.setToolTipText(model.getColumnTipText(column));
         }
         return this;
      }
  }

  /**
   * Each row in db is a Vector of five display strings: host, port, community, version and
   * severity. Rows are added on the event thread while a background thread does the SNMP walk, and
   * reads are synchronized on db.
   */
  static class SnmpTrapTableModel extends AbstractTableModel implements Runnable{
    private String[] columnName;
    private String[] oidGroup = null;
    private String rootOid;
    private Vector db;
    private Thread thisThread = null;
    private String[] columnTipText;
    private final SnmpTrapCfg cfg;

    public SnmpTrapTableModel(SnmpTrapCfg cfg) {
      this.cfg = cfg;
      columnName = new String[] {"Trap Host", "Trap Port", "Community",
                                 "Trap Version", "Trap Severity"};
    oidGroup = null;
    // Has no trailing dot, and serves only to tell when a walk has moved past the first column.
    rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3";
    db = new Vector();
    thisThread = null;
    columnTipText = new String[]{"This object indicates the TRAP Destination.",
                                 "This object indicates the Port used at the Manager for receiving the traps.",
                                 "This object specifies the Community name used in the trap.",
                                 "This object indicates the Trap version to be sent to the manager.",
                                 "This object indicates the Trap severity which is used for trap classification.The given trap severity will be used for filtering of traps on per manager basis i.e. manager will receive traps on the basis of configured severity."
    };

    // Only three columns are queried; host and port are not values in the response but are parsed
    // from the row index of each returned OID.
    oidGroup = new String[]{".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3.",
                            ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.4.",
                            ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.5."
    };

    }

    public String getColumnTipText(int columnIndex){
      return columnTipText[columnIndex];
    }

    public int getRowCount() {
      synchronized(db) {
        return db.size();
      }
    }

    public int getColumnCount() {
      return columnName.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        synchronized(db) {
          return((Vector)db.get(rowIndex)).get(columnIndex);
        }
    }

    /**
     * AbstractTableModel reports no cell as editable, so the table itself does not call this to
     * edit cells.
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
      ((Vector)db.get(rowIndex)).set(columnIndex, value);
    }

    /**
     * Each column name is a String, so every column reports String.class.
     */
    public Class getColumnClass(int columnIndex) {
      return columnName[columnIndex].getClass();
    }

    public String getColumnName(int column) {
      return columnName[column];
    }

    /**
     * The previous load is stopped first, and db is cleared on the event thread, queued ahead of the
     * reload's rows, so rows from a previous load are never mixed with new ones.
     */
    public void refresh() {
      start();
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          synchronized(db) {
            db.clear();
          }
          fireTableDataChanged();
        }
      });
    }

    /**
     * A load still running is stopped before a new thread begins, so only one load adds rows to
     * db.
     */
    public void start(){
      if(thisThread != null && thisThread.isAlive())
      {
       thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Communities are read before the table, so the form's combo has names by the time the buttons
     * turn on. The action buttons are enabled only if the table walk finished, but Refresh is
     * always enabled again so the user can retry.
     */
    public void run(){
      cfg.setBusyCursor();
      if(!cfg.getSnmpCommunities()){
        System.out.println("Getting " + cfg.po.getParameter("MangedObjectName")+" SNMP communities failed!");
      }
      if(getDataFromDevice()){
        cfg.setBtnState(true);
      }
      cfg.refreshBtn.setEnabled(true);
      cfg.jTable1.clearSelection();
      cfg.setNormalCursor();
    }

    public boolean getDataFromDevice(){
      cfg.currHostNum = 0;
      int errIndex = 0;
      int errStatus = 0;
      boolean finished = false;
      SnmpVarBind snmpVarBind[] = null;
      try{
        SnmpOID [] snmpOID = new SnmpOID[oidGroup.length];
        for(int i=0;i<oidGroup.length;i++){
          snmpOID[i] = new SnmpOID(oidGroup[i]);
        }
        while(!finished) {
          snmpVarBind = (SnmpVarBind[])cfg.miniDslamUtil.queryValues(snmpOID, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
          if(snmpVarBind != null) {
            if(snmpVarBind[0].getObjectID().toString().startsWith(rootOid)) {
              final Vector rowVector=new Vector();
              // the row index is the trap host address followed by the port
              String trapHost = snmpVarBind[0].getObjectID().toString().replaceFirst(".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3.","");
              String host = trapHost.substring(0, trapHost.lastIndexOf("."));
              String portStr = trapHost.substring(trapHost.lastIndexOf(".")+1);
              rowVector.add(host);
              rowVector.add(portStr);
              cfg.currHostNum++;
              for(int i=0;i<snmpVarBind.length;i++) {
                // Each column's next request starts from the OID just returned for it.
                snmpOID[i] = snmpVarBind[i].getObjectID();
                if((snmpVarBind[i] == null) || (snmpVarBind[i].getVariable() instanceof SnmpNull)) {
                  rowVector.add("");
                  continue;
                }
                String columnStr="";
                if(i == 0){
                  columnStr = snmpVarBind[0].getVariable().toString();
                }else if(i == 1){
                  // The version integer from the device is used directly as an index into
                  // MibParams.trapVersion.
                  columnStr =MibParams.trapVersion[Integer.parseInt(snmpVarBind[1].getVariable().toString())];
                }else if(i == 2){
                  columnStr = DataConverter.getTrapSeverityString(snmpVarBind[2].getVariable().toBytes());        //trap severity
                }
                rowVector.add(columnStr);
              }
              // Short responses are padded with nulls so that each row still has a cell for every
              // queried column.
              if(snmpVarBind.length < oidGroup.length){
                for(int i = snmpVarBind.length;i < oidGroup.length;i++){
                  rowVector.add(null);
                }
              }
              // Each row is added on the event thread, after the clear that refresh queued, so
              // rows from this load land in an empty table.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  db.add(rowVector);
                  fireTableRowsInserted(db.size() - 1, db.size() - 1);
                  cfg.jTable1.revalidate();
                }
              });
            } else {
              finished = true;
            }
          } else {
            if(cfg.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
              SNMPUtil.showStatus(UIUtil.getWindow(cfg.jPanel1), "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else
              SNMPUtil.showStatus(UIUtil.getWindow(cfg.jPanel1), "Query Result", cfg.miniDslamUtil.getLastErrorString(), 0);
            return finished;
          }
        }
      }catch(Exception ex){
        System.err.println("Snmp Get Failed!");
        ex.printStackTrace();
      }
      return finished;
    }
  }

  /**
   * One instance is attached to each octet field of the host address field. It selects the whole
   * octet on focus, and on a typed dot it moves focus to the next octet. checkInput reports a
   * value outside 0 to 255, such as 300, or text that is not a number.
   */
  static class NumericTextField_actionAdapter extends MouseAdapter implements FocusListener, java.io.Serializable, KeyListener {
    private int order = 0;
    private NumericTextField ipField = null;
    private final SnmpTrapCfg cfg;
    public NumericTextField_actionAdapter(SnmpTrapCfg cfg, NumericTextField ipField,int order) {
      this.cfg = cfg;
      this.ipField = ipField;
      this.order = order;
    }

    public void focusLost(FocusEvent e) {
    }

    public void focusGained(FocusEvent e) {
      ipField.selectAll();
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void keyPressed(KeyEvent e) {

    }

    public void keyReleased(KeyEvent e) {
        // a typed dot moves the focus on to the next address field
        if((e.getKeyCode() == KeyEvent.VK_DECIMAL)||(e.getKeyCode() == KeyEvent.VK_PERIOD)){
          // Index 3 is taken as the last octet, so a dot typed there leaves focus where it is.
          if(((NumericTextField)cfg.numericTextFieldAll.elementAt(order)).hasFocus()){
             if(order!=3)
                ((NumericTextField)cfg.numericTextFieldAll.elementAt(order+1)).requestFocus();
          }
        }
    }

    public void keyTyped(KeyEvent e) {

    }

    public void checkInput() {
      int value=0;
      try {
        value = Integer.parseInt(ipField.getText());
        if(value <0 || value >255){
          SNMPUtil.showStatus(UIUtil.getWindow(cfg.jPanel1), "Input Error",
                              "The number input is out of range,please input another one.", 0);
        }
      }
     catch (NumberFormatException ee) {
       SNMPUtil.showStatus(UIUtil.getWindow(cfg.jPanel1), "Input Error",
                            "Illegal input, please input an number.", 0);
     }
    }
  }

  /**
   * Only whether the text parses as a number is checked: text that does not parse, including an
   * empty field, becomes 162, while a number such as 99999 is kept.
   */
  public void trapPortTf_focusLost(FocusEvent e) {
    try{
       long trapport = Long.parseLong(trapPortTf.getText());
    }catch(NumberFormatException ex){
       trapPortTf.setText("162");
    }
  }

  /**
   * Enter on a focused, enabled button runs the same handler as a click; the handlers do not read
   * their event, so passing null is enough.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
     if( e.getKeyCode()== KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()){
      refreshBtn_actionPerformed(null);
    }
  }

  public void addBtn_keyPressed(KeyEvent e) {
    if( e.getKeyCode()== KeyEvent.VK_ENTER && addBtn.hasFocus() && addBtn.isEnabled()){
      addBtn_actionPerformed(null);
    }
  }

  public void modifyBtn_keyPressed(KeyEvent e) {
    if( e.getKeyCode()== KeyEvent.VK_ENTER && modifyBtn.hasFocus() && modifyBtn.isEnabled()){
      modifyBtn_actionPerformed(null);
    }
  }

  public void deleteBtn_keyPressed(KeyEvent e) {
    if( e.getKeyCode()== KeyEvent.VK_ENTER && deleteBtn.hasFocus() && deleteBtn.isEnabled()){
      deleteBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent e) {
    if( e.getKeyCode()== KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled()){
      commitBtn_actionPerformed(null);
    }
  }

}
