/*
 * Swing panel that lists the trap destinations held in a device's SNMP table and lets the user
 * add, modify, delete and commit them. A worker thread in the nested table model walks the
 * community table and then the trap host table with repeated multi-column GET-NEXT queries. It
 * appends rows on the event thread and counts them into currHostNum, which keeps the Add button
 * within the limit of eight hosts. Add and Modify share one modal dialog, and the editability of
 * its host field decides which SNMP set OK sends; Delete writes a status value to each selected
 * row. Set outcomes come back through setResult, which reports an error or starts a fresh walk,
 * and customInit must run after construction before any data is loaded.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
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
import javax.swing.JOptionPane;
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
 * The panel is its own listener for parameter changes, set results, the card's powerOn property
 * and table selection. The SNMP helper, the table model and the dialog widgets are fields shared
 * by those callbacks, the button handlers and the model's worker thread.
 */
public class SnmpTrapCfg extends JPanel implements CustomInterface, ParameterChangeListener, ConfigResultListener, PropertyChangeListener, ListSelectionListener{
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

  /**
   * Used only through its null check, which marks whether the dialog's combo boxes and default
   * port have been filled, so their items are added once and not again on each opening.
   */
  JFrame cfgFrame = null;
  /**
   * Built on first use and then reused; it is modal, so opening it blocks the caller until OK or
   * Cancel hides it.
   */
  JDialog cfgDlg = null;
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel2 = new JLabel();

  /**
   * Handed to the SNMP helper in customInit and to each CommitDialog; setParameterObject replaces
   * it.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Created in setDefaultValue; the worker thread queries through it while button handlers send
   * sets through it.
   */
  private SNMPUtil miniDslamUtil = null;
  private CommitDialog commitDialog = null;

  private SnmpTrapTableModel tableModel = null;
  private boolean registered = false;
  private boolean debug = false;
  JLabel jLabel1 = new JLabel();
  JComboBox trapCommCb = new JComboBox();
  JButton modifyBtn = new JButton();
  IpAddressField trapHostAf = new IpAddressField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JComboBox trapVersionCb = new JComboBox();
  JComboBox trapSeverityCb = new JComboBox();
  JTextField trapPortTf = new JTextField();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Refilled by getSnmpCommunities on every refresh and copied into the community combo box each
   * time the dialog opens.
   */
  Vector communities = new Vector();

  /**
   * Holds the numeric fields inside trapHostAf in the order they were found; each adapter's order
   * index points into this vector.
   */
  Vector numericTextFieldAll = null;
  /**
   * Host part of the applet's document base, or the debug IP; delTrapHost refuses to delete any
   * row whose host column equals it.
   */
  private String serverName;

  private static final int MAX_HOST_NUMBER = 8; //max trap host num restriction by device.
  /**
   * Set to zero and then counted up by the worker thread on each walk; read by setBtnState and the
   * Add handler to enforce MAX_HOST_NUMBER.
   */
  private int    currHostNum = 0;

  private static int   CREATE_TRAP_HOST = 1;
  private static int   MODIFY_TRAP_HOST = 2;
  /**
   * Used by main; the SNMP helper is then built with a null applet.
   */
  public SnmpTrapCfg() {
    try {
      init();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public SnmpTrapCfg(Applet applet) {
    this.applet = applet;
    try {
      init();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   *initialize the UI components.
   */
  public void init() {
    // jbInit must run first because setDefaultValue replaces the table it placed in the scroll
    // pane and sets fonts on the components it built; a jbInit failure is printed and
    // setDefaultValue still runs.
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
    setDefaultValue();
  }
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    // Every action button starts disabled and is only enabled by setBtnState(true) after a walk
    // succeeds, or by a row selection for Modify and Delete.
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
    // Resets the port to 162 when focus leaves with text that cannot be parsed as a number.
    trapPortTf.addFocusListener(
                    new java.awt.event.FocusAdapter() {
                              public void focusLost(FocusEvent event) {
                      trapPortTf_focusLost(event);
                      }
                            }
                );

    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    // This first table is swapped out by setDefaultValue for one bound to the trap table model.
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(commitBtn, null);
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn, null);
    jPanel5.add(cancelBtn, null);
    jPanel4.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel1,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapHostAf,
                new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel3,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel4,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel5,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapCommCb,
                new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapVersionCb,
                new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapSeverityCb,
                new GridBagConstraints(1, 4, 1, 1, 0.1, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(trapPortTf,
                new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 5, 5), 0, 0));
    // Together with Consume, this lets only digits and backspace be typed into the port field.
    trapPortTf.addKeyListener(
                    new KeyAdapter() {
                    public void keyTyped(KeyEvent event) {
                      Consume(event);
                      }
                            }
                      );
    // Registers this panel on the parameter object created with the field, before any
    // setParameterObject call.
    initializeParameters();
  }

  /**
   * Undoes the listener registrations made by initializeParameters and customInit; the card lookup
   * is skipped in debug mode, where customInit never registered.
   */
  public void destroy() {
    if(po != null) po.removeParameterChangeListener(this);
    if(!debug)
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
  }
  public void parameterChanged(ParameterObject object) {
  }

  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  /**
   * Called with the outcome of an add, modify or delete set. On failure a time-out gets its own
   * message, and any other error is shown per result; on success the table is walked again so it
   * mirrors the device.
   */
  public void setResult(ConfigResultEvent event) {
    Vector result = SNMPUtil.getConfigResult(event);
    if(!SNMPUtil.isConfigSuccess(result)){
      if(SNMPUtil.isTimeOut(result))
        SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
    } else {
      jTable1.revalidate();
      this.tableModel.refresh();
    }
    // The set methods leave the cursor busy after a successful send, so it is restored here in
    // every branch.
    setNormalCursor();
  }

  /**
   * Must run before the first data load. It registers once for the card's powerOn property, picks
   * the server name, binds the helper to the parameter object, disables the buttons and starts a
   * walk.
   */
  public void customInit(Applet applet){
    // The registered flag stops repeated calls, for example from propertyChange, from adding the
    // listener twice.
    if(!debug && !registered){
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
      registered = true;
    }
    if(debug)
      serverName = SNMPUtil.debugServerIP;
    else
      serverName = NmsClientUtil.applet.getDocumentBase().getHost();
    miniDslamUtil.setParameterObject(po);
    jTable1.revalidate();
    setBtnState(false);
    tableModel.refresh();
  }

  public void setProperties(Properties props) {
    if(po != null) po.setParameters(props);
  }
	/**property change event **/
  public void propertyChange(PropertyChangeEvent event) {
    // The new value must be a Boolean, or unboxing fails; null throws a NullPointerException. True
    // reloads through customInit, and false only disables the buttons.
    if(((Boolean)event.getNewValue()).booleanValue())
      customInit(null);
    else
      setBtnState(false);
  }

  /**
   * Standalone test harness: debug mode must be set before SNMPUtil.initForTest so that customInit
   * uses the debug server IP and skips card registration.
   */
  public static void main(String[] args) {
    SnmpTrapCfg miniDslamCfg = new SnmpTrapCfg();
    miniDslamCfg.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(miniDslamCfg, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(miniDslamCfg);
  }

  /**
   * Adds this panel as listener on whichever parameter object is current; called from jbInit and
   * from setParameterObject.
   */
  private void initializeParameters() {
    if(po != null) po.addParameterChangeListener(this);
  }
  /**
   * Builds the SNMP helper and the table model. It must follow jbInit, since it replaces the table
   * and adds it to the viewport; a viewport holds a single view, so the earlier table is
   * displaced.
   */
  public void setDefaultValue() {

    miniDslamUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    // Any previous listener is removed before this panel becomes the one that receives set results
    // through setResult.
    miniDslamUtil.removeConfigResultListener();
    miniDslamUtil.setConfigResultListener(this);
    tableModel = new SnmpTrapTableModel(this);
    this.jTable1 = new JTable(tableModel);
    this.jTable1.getSelectionModel().addListSelectionListener(this);
    this.jScrollPane1.getViewport().add(jTable1);

    numericTextFieldAll = getNumericTextField(trapHostAf);
    for(int i=0;i<numericTextFieldAll.size();i++){
      NumericTextField numTmp = ((NumericTextField)numericTextFieldAll.elementAt(i));
      // One adapter instance handles focus and a second handles keys for the same field; both
      // carry the field's position so that a period can move focus on to the next field.
      numTmp.addFocusListener(new SnmpTrapCfg.NumericTextField_actionAdapter(this,numTmp,i));
      numTmp.addKeyListener(new SnmpTrapCfg.NumericTextField_actionAdapter(this,numTmp,i));
    }

    // Renderers are set per column after the table is bound to the model, because the column count
    // comes from the model's five names.
    for(int i = 0; i<this.jTable1.getColumnCount();i++){
      this.jTable1.getColumnModel().getColumn(i).setCellRenderer((TableCellRenderer)new MultiColorTableCellRenderer());
    }
  }

  public void setDebug(boolean tag){
    debug = tag;
    SNMPUtil.setDebug(tag);
  }

  /**
   * Enabling turns on Refresh and Commit, and Add only while fewer than eight hosts are listed.
   * Disabling also turns off Modify and Delete, which are otherwise enabled only by valueChanged
   * when a row is selected.
   */
  public void setBtnState(boolean enabled){
    refreshBtn.setEnabled(enabled);
    commitBtn.setEnabled(enabled);
    if(enabled){
      // With eight hosts, for example, Add stays in whatever state it was in, which is disabled
      // after the earlier setBtnState(false) of a refresh.
      if(currHostNum < MAX_HOST_NUMBER)
        addBtn.setEnabled(true);
    }else{
      addBtn.setEnabled(false);
    }
    if(!enabled){
      modifyBtn.setEnabled(enabled);
      deleteBtn.setEnabled(enabled);
    }
  }
  public void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
    this.jTable1.setCursor(UIUtil.getNormalCursor());
  }

  public void setDefaultAndShowCfgDialog(int row){
    // The combo box items and the default port are added once; without this guard every opening
    // would append duplicate versions and severities.
    if(cfgFrame==null){
      cfgFrame = new JFrame("Add Trap Host");
      Image icon = UIUtil.getFrameIcon();
      cfgFrame.setIconImage(icon);
      trapVersionCb.addItem("V1");
      trapVersionCb.addItem("V2C");
      trapSeverityCb.addItem("Critical");
      trapSeverityCb.addItem("Major");
      trapSeverityCb.addItem("Minor");
      trapSeverityCb.addItem("Info");
      // 162 is the standard SNMP trap port.
      trapPortTf.setText("162");
    }

    if(cfgDlg==null){
      cfgDlg = new JDialog(UIUtil.getFrame(this));
      cfgDlg.setSize(600,420);
      cfgDlg.setTitle("Add Trap Host");
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres the 600x420 dialog; on a 1280x1024 screen the location is (640-300, 512-210) =
      // (340, 302).
      cfgDlg.setLocation(new Point(screenSize.width/2 - cfgDlg.getSize().width/2,screenSize.height/2 - cfgDlg.getSize().height/2));
      cfgDlg.setModal(true);
      cfgDlg.getContentPane().add(cfgPanel,BorderLayout.CENTER);
    }
    // The community list may have changed since the last refresh, so the combo box is rebuilt from
    // it on every opening.
    trapCommCb.removeAllItems();

    Iterator iterator =  communities.iterator();
    while(iterator.hasNext()){
      trapCommCb.addItem(iterator.next());
    }

    // Values must be set before setVisible, because the modal dialog blocks here until OK or
    // Cancel hides it.
    setDefaultCfgValue(row);
    cfgDlg.setVisible(true);
  }

  /**
   * A row index of zero or more fills the dialog from that table row for modification; -1 loads
   * defaults for a new host. okBtn_actionPerformed reads the host field's editability to choose
   * between the two.
   */
  public void setDefaultCfgValue(int row){
    if(row>=0){
      // Host and port form the row's index in the device table, so they are locked during
      // modification and only the other three columns can change.
      trapHostAf.setEditable(false);
      trapPortTf.setEditable(false);
      trapHostAf.setText(jTable1.getValueAt(row,0).toString());
      trapPortTf.setText(jTable1.getValueAt(row,1).toString());
      trapCommCb.setSelectedItem(jTable1.getValueAt(row,2));
      trapVersionCb.setSelectedItem(jTable1.getValueAt(row, 3));
      // The number of comma-separated entries in the severity cell picks the combo index; for
      // example a cell with three entries selects index 2, "Minor".
      int hostNum = jTable1.getValueAt(row,4).toString().split(",").length;
      trapSeverityCb.setSelectedIndex(hostNum-1);
    }else{
      trapHostAf.setEditable(true);
      trapPortTf.setEditable(true);
      trapHostAf.setText("0.0.0.0");
      trapPortTf.setText("162");
      // Needs at least one community in the combo box; with an empty list, selecting index 0
      // throws an IllegalArgumentException.
      trapCommCb.setSelectedIndex(0);
      // Index 1 is "V2C" and index 3 is "Info" in the items added above.
      trapVersionCb.setSelectedIndex(1);
      trapSeverityCb.setSelectedIndex(3);
    }
  }
  /**
   * Searches the panel's children, and recursively any nested JPanel, for NumericTextField
   * components and returns them in the order they are met.
   */
  public Vector getNumericTextField(JPanel jPanel){
    Vector objVec = new Vector();
    for(int i = 0; i < jPanel.getComponentCount(); i++){
      Component tmp = jPanel.getComponent(i);
      if(tmp instanceof NumericTextField)
        objVec.add((NumericTextField) tmp);
      else if(tmp instanceof JPanel)
        objVec = getNumericTextField((JPanel) tmp);
    }
    return objVec;
  }
  /**
   * Walks the community table with GET-NEXT from its column prefix, turning each returned OID
   * suffix into a name through DataConverter. It stops when an OID leaves the prefix and returns
   * false only when a query gets no response.
   */
  public boolean getSnmpCommunities(){
    int flag = 0;
    if(communities.size()>0)
      communities.removeAllElements();
    String oidMonitor = ".1.3.6.1.4.1.4900.1.2.10.7.9.1.3.";
    SnmpOID[] monitorOids = new SnmpOID[1];
    monitorOids[0] = new SnmpOID(oidMonitor);
    // Each pass sends one GET-NEXT from the last OID seen, so entries come back one per round trip
    // in OID order.
    while(flag == 0){//iteration querying all community entries
      SnmpVarBind varBinds[] = (SnmpVarBind[])miniDslamUtil.queryValues(monitorOids,
                                    SNMPUtil.QUERY_TYPE_MULTI_NEXT);
      if(varBinds == null) return false;
      // The first OID outside the prefix means the column is exhausted; its value is ignored and
      // the loop ends.
      if(varBinds[0].getObjectID().toString().startsWith(oidMonitor)){
        String oidTmp = varBinds[0].getObjectID().toString();
        monitorOids[0] = new SnmpOID(oidTmp);
        String community = DataConverter.getCommunityName(
                              oidTmp.replaceFirst(oidMonitor,""));
        communities.add(community);
      }else{
        flag = 1;
      }
    }
    return true;
  }
  /**
   * Swallows any typed character outside '0' to '9' so the field holds digits only; backspace is
   * let through.
   */
  public void Consume(KeyEvent event) {
    char key;
    key = event.getKeyChar();
    if (key == KeyEvent.VK_BACK_SPACE) {
         return;
    }
    else {
          if ((key > '9') || (key < '0')) {
             event.consume();
          }
    }
  }

  /**
   * Sends a multi-value set that creates a row indexed by host and port. Community, version index,
   * severity bits and the value 4 go to the four columns. On a failed send the cursor is restored
   * here; otherwise setResult restores it.
   */
  public void addTrapHost(){
    setBusyCursor();
    String hostPort = trapHostAf.getText();
    String trapPort = trapPortTf.getText().trim();
    hostPort = hostPort + "." + trapPort;
    String community = trapCommCb.getSelectedItem().toString();

    String oidOne = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.3." + hostPort;//indexed by trap host and port
    String oidTwo = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.4." + hostPort;
    String oidThree = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.5." + hostPort;
    String oidFour = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.6." + hostPort;

    String[] oids = {oidOne,oidTwo,oidThree,oidFour};
    SnmpVar[] vars = new SnmpVar[4];
    vars[0] = new SnmpString(community);
    // The version is written as the combo index, 0 for V1 and 1 for V2C.
    vars[1] = new SnmpInt(trapVersionCb.getSelectedIndex());
    vars[2] = SnmpAskeyBits.getSnmpAskeyBits(DataConverter.getTrapSeverityBits(trapSeverityCb.getSelectedIndex()));
    // The fourth column receives 4 on add, whereas modify writes 2 and then 1 and delete writes 6.
    vars[3] = new SnmpInt(4);
    try {
      miniDslamUtil.setValues(oids,
                            vars,
                            SNMPUtil.SET_MULTIPLE_VALUE,
                            "AddSnmpTrapHostTask");
    } catch(Exception e) {
      e.printStackTrace();
      this.setNormalCursor();
    }
  }

  /**
   * Sends one grouped set: the row status column gets 2, then all four columns are written with
   * status 1. Host and port are locked in the dialog, so they still name the existing row.
   */
  public void modifyTrapHost(){
    setBusyCursor();
    String hostPort = trapHostAf.getText();
    String trapPort = trapPortTf.getText().trim();
    hostPort = hostPort + "." + trapPort;

    //set the row status first, then write the row values back with it.
    miniDslamUtil.resetGroupAttributes();
    miniDslamUtil.addGroupAttribute(".1.3.6.1.4.1.4900.1.2.10.7.10.1.6." + hostPort, new SnmpInt(2));//row status column

    String community = trapCommCb.getSelectedItem().toString();
    String oidOne = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.3." + hostPort;//indexed by trap host and port
    String oidTwo = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.4." + hostPort;
    String oidThree = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.5." + hostPort;
    String oidFour = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.6." + hostPort;
    String[] oids = {oidOne,oidTwo,oidThree,oidFour};
    SnmpVar[] vars = new SnmpVar[4];
    vars[0] = new SnmpString(community);
    vars[1] = new SnmpInt(trapVersionCb.getSelectedIndex());
    vars[2] = SnmpAskeyBits.getSnmpAskeyBits(DataConverter.getTrapSeverityBits(trapSeverityCb.getSelectedIndex()));
    vars[3] = new SnmpInt(1);
    // These four values are appended to the group after the status entry, so the first status
    // write comes before them in the group.
    miniDslamUtil.addGroupAttribute(oids,vars);
    try{
      // On an exception the group is cleared, so no pending attributes carry over into the next
      // grouped set.
      miniDslamUtil.setValues("ModifySnmpTrapTask");
    }catch(Exception e){
      e.printStackTrace();
      // delete entry from the group if any exception occurs
      miniDslamUtil.resetGroupAttributes();
      this.setNormalCursor();
    }
  }

  /**
   * Writes 6 to the status column of every selected row in one set. If any selected host equals
   * the EMS server name, nothing is sent at all and the cursor is restored.
   */
  public void delTrapHost(){
    setBusyCursor();
    String init_name = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.6.";
    int[] rows = jTable1.getSelectedRows();
    String[] oids = new String[rows.length];
    SnmpVar[] vars = new SnmpVar[rows.length];
    for(int i=0; i<rows.length; i++){
      // The check runs inside the loop before any set is sent, so one protected row cancels the
      // whole deletion.
      if(jTable1.getValueAt(rows[i],0).toString().equals(serverName)){
        SNMPUtil.showStatus(UIUtil.getWindow(this),"Action Failed","The EMS server must be trap host for device,we cann't delete it!",JOptionPane.ERROR_MESSAGE);
        this.setNormalCursor();
        return;
      }
      String hostPort = jTable1.getValueAt(rows[i],0) + "." + jTable1.getValueAt(rows[i],1);
      oids[i] = init_name + hostPort;
      vars[i] = new SnmpInt(6);//the last mib-> delete entry.
    }
    try {
      miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"DeleteSnmpTrapHostTask");
    } catch(Exception e) {
      e.printStackTrace();
      this.setNormalCursor();
    }
  }

  void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    // Disabling the buttons first stops edits while the worker thread reloads; its run method
    // enables them again.
    setBtnState(false);
    tableModel.refresh();
  }

  void addBtn_actionPerformed(ActionEvent e) {
    // currHostNum comes from the last walk, so this check only knows about rows the device
    // reported then.
    if(currHostNum >= MAX_HOST_NUMBER){//for device limited,currHostNum must less than 8.
      SNMPUtil.showStatus(UIUtil.getWindow(this),"Action Failed","The trap host number has reached maximum!",JOptionPane.ERROR_MESSAGE);
      addBtn.setEnabled(false);
      return;
    }
    setDefaultAndShowCfgDialog(-1);
  }
  //okBtn & cancelBtn below used for dialog
  void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * The dialog is hidden before the set starts, so the modal call in setDefaultAndShowCfgDialog
   * has already returned by then.
   */
  void okBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
    if(trapHostAf.isEditable())
      addTrapHost();
    else
      modifyTrapHost();
  }
  void deleteBtn_actionPerformed(ActionEvent e) {
    delTrapHost();
  }

  void modifyBtn_actionPerformed(ActionEvent e) {
    // Modify is enabled only when a row is selected, so the row index here is zero or more and the
    // dialog opens in modify mode.
    setDefaultAndShowCfgDialog(jTable1.getSelectedRow());
  }

  /**
   * Builds a new CommitDialog on each press with the current parameter object, and restores the
   * cursor once commit returns.
   */
  void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    CommitDialog dlg = new CommitDialog(this,applet);
    dlg.setParameterObject(po);
    dlg.commit();
    this.setNormalCursor();
  }

  /**
   * The only place Modify and Delete are enabled: both follow whether any row is selected.
   */
  public void valueChanged(ListSelectionEvent e) {
    if(jTable1.getSelectedRow()<0){
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
    }else{
      modifyBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
    }
  }

  /**
   * Enter on a focused, enabled button runs the same handler as a click; the handlers ignore their
   * event, so null is passed.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
        refreshBtn_actionPerformed(null);
      }
    }
  }

  public void addBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(addBtn.hasFocus() && addBtn.isEnabled()) {
        addBtn_actionPerformed(null);
      }
    }
  }

  public void modifyBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(modifyBtn.hasFocus() && modifyBtn.isEnabled()) {
        modifyBtn_actionPerformed(null);
      }
    }
  }

  public void deleteBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(deleteBtn.hasFocus() && deleteBtn.isEnabled()) {
        deleteBtn_actionPerformed(null);
      }
    }
  }

  public void commitBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(commitBtn.hasFocus() && commitBtn.isEnabled()) {
        commitBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Table model for the trap host table. Its run method walks the device on a separate thread, and
   * rows reach the backing vector through invokeLater.
   */
  static class SnmpTrapTableModel extends AbstractTableModel implements Runnable{
    private String[] columnName;
    private String[] oidGroup;
    private String rootOid;
    /**
     * Rows are Vectors of five cells: host, port, community, version and severity strings. It is
     * read under its own lock and appended to on the event thread.
     */
    private Vector db;
    private Thread thisThread;
    private String[] columnTipText;
    private SnmpTrapCfg trapCfg;
    public SnmpTrapTableModel(SnmpTrapCfg trapCfg) {
      this.trapCfg = trapCfg;

      columnName = new String[]{"Trap Host","Trap Port","Community","Trap Version","Trap Severity"};
      oidGroup = null;
      rootOid = ".1.3.6.1.4.1.4900.1.2.10.7.10.1.3";
      db = new Vector();
      thisThread = null;
      columnTipText = new String[] {"This object indicates the TRAP Destination.",
                                    "This object indicates the Port used at the Manager for receiving the traps.",
                                    "This object specifies the Community name used in the trap.",
                                    "This object indicates the Trap version to be sent to the manager.",
                                    "This object indicates the Trap severity which is used for trap classification." +
                                    "The given trap severity will be used for filtering of traps on per manager basis i.e." +
                                    " manager will receive traps on the basis of configured severity."};
      // Three columns are walked together, and each reply returns one cell per column for the same
      // host and port index.
      oidGroup = new String[] {".1.3.6.1.4.1.4900.1.2.10.7.10.1.3.", //HostIP
                               ".1.3.6.1.4.1.4900.1.2.10.7.10.1.4.", //TrapVersion
                               ".1.3.6.1.4.1.4900.1.2.10.7.10.1.5."};//TrapSeverity
    }

    public String getColumnTipText(int column){
      return columnTipText[column];
    }

    /**
     * Rows are added and cleared on the event thread; the getters lock db as the writers do.
     */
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
        return ((Vector)db.get(rowIndex)).get(columnIndex);
      }
    }

    /**
     * Unlike the getters it takes no lock; AbstractTableModel cells are not editable by default,
     * so the table does not call it for edits.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      ((Vector)db.get(rowIndex)).set(columnIndex,aValue);
    }

    /**
     * Every column name is a String, so every column reports String as its class.
     */
    public Class getColumnClass(int columnIndex) {
      return columnName[columnIndex].getClass();
    }

    public String getColumnName(int columnIndex) {
      return columnName[columnIndex];
    }

    public void refresh(){
      // The old walk is stopped first; clearing then happens on the event thread under the db
      // lock, the same lock the getters use, and the table is told, before the new walk's rows
      // are added there.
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

    public void start() {
      // A walk still in progress is stopped before a new thread starts, so two walks never append
      // rows at once.
      if(thisThread != null && thisThread.isAlive())
        thisThread.stop();
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Loads communities and then trap hosts on the worker thread. The full button set comes back
     * only when the host walk ends normally, but Refresh is always re-enabled so the user can
     * retry.
     */
    public void run() {
      trapCfg.setBusyCursor();
      // A community failure is only logged; the host walk still runs, but the dialog's community
      // list may then be empty.
      if(!trapCfg.getSnmpCommunities())
        System.out.println("Getting "+trapCfg.po.getParameter("MangedObjectName")+" SNMP communities failed!");
      if(this.getDataFromDevice())
        trapCfg.setBtnState(true);
      trapCfg.refreshBtn.setEnabled(true);
      // Clearing the selection also disables Modify and Delete through valueChanged.
      trapCfg.jTable1.clearSelection();
      trapCfg.setNormalCursor();
    }

    /**
     * Returns true only when the walk runs past the table; it returns false on a failed query,
     * after an error dialog, and on any exception, which is printed.
     */
    public boolean getDataFromDevice(){
      // The count restarts on each walk and goes up once per row found, which lets the Add limit
      // follow the device.
      trapCfg.currHostNum = 0;
      int state = 0;
      int osp = 0;
      boolean flag = false;//used to control read row iteration.
      try{
        // The three column prefixes are the starting OIDs; after each reply they are replaced by
        // the returned OIDs so the next GET-NEXT continues from there.
        SnmpOID[] trapOids = new SnmpOID[oidGroup.length];
        for(int i = 0; i<oidGroup.length; i++){
          trapOids[i] = new SnmpOID(oidGroup[i]);
        }
        /**
         *here we use iteration which means read data each value of
         *each row respectively, with @queryValues,issued above 3(oidgroup'length)
         *get operations each time, resultes below.
         *.1.3.6.1.4.1.4900.1.2.10.7.10.1.3.A.B
         *.1.3.6.1.4.1.4900.1.2.10.7.10.1.4.A.B
         *.1.3.6.1.4.1.4900.1.2.10.7.10.1.5.A.B
         *stop while condition:
         *.1.3.6.1.4.1.4900.1.2.10.7.10.1.3.A1.B1
         *.1.3.6.1.4.1.4900.1.2.10.7.10.1.4.A1.B1
         *.1.3.6.1.4.1.4900.1.2.10.7.10.1.5.A1.B1
         *.1.3.6.1.4.1.4900.1.2.10.7.10.2.x
         */

        while(!flag){
          SnmpVarBind varBinds[] = (SnmpVarBind[])trapCfg.miniDslamUtil.queryValues(trapOids,
                                        SNMPUtil.QUERY_TYPE_MULTI_NEXT);
          if(varBinds!=null){
            // Only the first varbind is tested; once its OID leaves the first column, the walk
            // ends.
            if(varBinds[0].getObjectID().toString().startsWith(rootOid)){
              final Vector v = new Vector();

              String hostPort = varBinds[0].getObjectID().toString().replaceFirst(".1.3.6.1.4.1.4900.1.2.10.7.10.1.3.","");
              String host = hostPort.substring(0,hostPort.lastIndexOf("."));
              String port = hostPort.substring(hostPort.lastIndexOf(".")+1);

              v.add(host);
              v.add(port);

              trapCfg.currHostNum = trapCfg.currHostNum + 1;
              for(int i = 0; i < varBinds.length; i++) {
                 // Each column's next query starts from the OID just returned for that column.
                 trapOids[i] = varBinds[i].getObjectID();
                 if(varBinds[i] != null &&
                    !(varBinds[i].getVariable() instanceof SnmpNull)) {
                       String data = "";
                       // Cell order follows the varbinds: the first value fills the Community
                       // column, the second the version and the third the severity.
                       if(i==0){
                         data = varBinds[0].getVariable().toString();
                       }
                       else if(i==1){
                          // The integer from the device indexes MibParams.trapVersion directly.
                          data = MibParams.trapVersion[Integer.parseInt(varBinds[1].getVariable().toString())];
                       }else if(i==2){
                          data = DataConverter.getTrapSeverityString(varBinds[2].getVariable().toBytes());
                       }
                       v.add(data);
                    } else {
                       v.add("");
                    }
               }

               // A short reply is padded with nulls so the row still has one cell per queried
               // column.
               if(varBinds.length < trapOids.length){//try to get complete row,if not complete here we give append them(at the end).
                  for(int i = varBinds.length; i < trapOids.length; i++){
                    v.add(null);
                  }
               }
               // Adding on the event thread keeps db changes and table notifications on the thread
               // that paints the table; refresh's clearing is queued earlier and runs first.
               SwingUtilities.invokeLater(new Runnable() {
                 public void run() {
                   db.add(v);
                   fireTableRowsInserted(db.size() - 1, db.size() - 1);
                   trapCfg.jTable1.revalidate();
                 }
               });
            }else{//when query out of bound-> return mibs other than 1.3.6.1.4.1.4900.1.2.10.7.10.1 OID points
              flag = true;
            }
          }else{//TimeOut or server Error
            // A null reply ends the walk with an error dialog, which tells a time-out apart from
            // other SNMP errors.
            if(trapCfg.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){// response timeout
              SNMPUtil.showStatus(UIUtil.getWindow(trapCfg.jPanel1),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
              SNMPUtil.showStatus(UIUtil.getWindow(trapCfg.jPanel1),"Query Result",trapCfg.miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            // flag is still false here, so run leaves the buttons disabled.
            return flag;
          }
        }
      }catch(Exception e){
        System.err.println("Snmp Get Failed!");
        e.printStackTrace();
      }
      return flag;
    }
  }

  /**
   * Header renderer that shows each column name centred, with a tooltip taken from
   * SnmpTrapTableModel.getColumnTipText when the model is of that type.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
    AbstractTableModel tableModel;
    private SnmpTrapCfg trapCfg;
    public TipHeaderCellRenderer(SnmpTrapCfg trapCfg,AbstractTableModel tableModel) {
      this.trapCfg = trapCfg;
      this.tableModel = null;
      this.tableModel = tableModel;
    }
    /**
     * Renders a header cell showing the column tip text as tooltip.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                    boolean isSelected,boolean hasFocus, int row, int column) {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new Font("SansSerif", Font.PLAIN, 12));
      setText(value.toString());
      setHorizontalAlignment(SwingConstants.CENTER);
      // A different model type gets no tooltip; the text and border are still set.
      if(tableModel instanceof SnmpTrapTableModel)
        setToolTipText(((SnmpTrapTableModel)tableModel).getColumnTipText(column));
      return this;
    }
  }

  /**
   * Only checks that the text parses as a long; empty text, or digits beyond the long range, reset
   * the port to 162.
   */
  public void trapPortTf_focusLost(FocusEvent event) {
    try{
      long port = Long.parseLong(trapPortTf.getText());
    }catch(NumberFormatException nfe){
      trapPortTf.setText("162");
    }
  }

  /**
   * **********************************************************************************************
   * helper classes.
   * **********************************************************************************************
   */
  static class NumericTextField_actionAdapter extends MouseAdapter implements FocusListener,Serializable, KeyListener{
    /**
     * Listener for one numeric field of the host address. Focus selects all of its text, and a
     * period moves focus to the next field in numericTextFieldAll.
     */
    private SnmpTrapCfg trapCfg;
    private int order = 0;
    private NumericTextField ipField = null;
    public NumericTextField_actionAdapter(SnmpTrapCfg  trapCfg,NumericTextField ipField,int order) {
      this.trapCfg = trapCfg;
      this.ipField = ipField;
      this.order = order;
    }
    public void mousePressed(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {
    }

    public void focusLost(FocusEvent event) {
    }

    /**
     * Selecting everything on focus lets newly typed digits replace the old value.
     */
    public void focusGained(FocusEvent event) {
       ipField.selectAll();
    }
    public void keyPressed(KeyEvent event) {}
    public void keyReleased(KeyEvent event) {
      // Reacts to the main or keypad period only while this adapter's field holds focus; index 3
      // is treated as the last field, so it has no successor.
      if((event.getKeyCode() == KeyEvent.VK_PERIOD
         || event.getKeyCode() == KeyEvent.VK_DECIMAL)
         && ((NumericTextField)trapCfg.numericTextFieldAll.elementAt(order)).hasFocus())
      {
         if(order!=3)
           ((NumericTextField)trapCfg.numericTextFieldAll.elementAt(order+1)).requestFocus();
      }
    }
    public void keyTyped(KeyEvent event) {

    }
    /**
     * Parses the field's text and shows an error dialog when it is not a number or is outside 0 to
     * 255; the field's text is left unchanged.
     */
    public void checkInput() {
      try {
          String content = ipField.getText();
          int value = Integer.parseInt(content);
          if(value<0||value>255){
            SNMPUtil.showStatus(UIUtil.getWindow(trapCfg.jPanel1),"Input Error",
                                  "The number input is out of range,please input another one.",
                                  JOptionPane.ERROR_MESSAGE);
          }
      }
      catch(NumberFormatException ex) {
       SNMPUtil.showStatus(UIUtil.getWindow(trapCfg.jPanel1),"Input Error",
          "Illegal input, please input an number.",
          JOptionPane.ERROR_MESSAGE);
      }
    }
  }

}
