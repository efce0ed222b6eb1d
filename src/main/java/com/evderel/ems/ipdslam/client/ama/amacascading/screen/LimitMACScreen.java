/*
 * Builds a Swing panel that reads and writes a per-bridge limit on learned MAC addresses over
 * SNMP. customInit loads PVC records from user storage for the managed object and cascade port. It
 * fills the combo box with two fixed bridges plus the sorted PVC bridges, then preselects one from
 * the PortIndex parameter. Choosing an entry or pressing Refresh queries the limit into
 * limitMACNumber and shows it. Submit validates the field and sends one grouped SNMP set, whose
 * outcome is reported to setResult, which re-reads the value. Buttons are disabled before each
 * request and restored when it finishes or fails.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

/**
 * Acts as its own listener: parameter changes update po, property changes re-run customInit or
 * disable editing, and config results finish a submit.
 */
public class LimitMACScreen extends JPanel implements ParameterChangeListener, CustomInterface, ConfigResultListener, PropertyChangeListener
{
  /**
   * Holds the tag of the pending set request so setResult knows to re-read the limit; it is
   * cleared once that result succeeds.
   */
  private String actionType = "";
  private Applet applet = null;
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  private boolean debug = false;
  private CommitDialog commitDialog = null;
  private boolean registered = false;

  /**
   * PVC records loaded by getPVCsFromDB; initCombx runs only when these are non-null and
   * non-empty.
   */
  private Vector pvcs = null;
  /**
   * -1 means the last query got no reply, and showValue then prints a "doesn't exist" message
   * instead of a number.
   */
  private long limitMACNumber = -1;
  /**
   * Bridge index of the selected combo entry, refreshed on each query or set; it also picks the 16
   * or 2048 range.
   */
  private int bridgeIndex = -1;
  private String currentManagedObject = null;
  private int deviceType = 3;
  /**
   * Text of the last value read, used by setLimitMac to skip a set when the field is unchanged.
   */
  String oldValue = null;
  /**
   * Static, so every instance shares the storage API assigned in the latest paraInit call.
   */
  private static UserStorageAPI userDbApi = null;
  private Logger logger = AskeyLogger.getLogger(LimitMACScreen.class.getName());


  JPanel jPanel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JComboBox portIndexCbx = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JTextField maxNumberTF = new JTextField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  public LimitMACScreen()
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
  public LimitMACScreen(Applet applet)
  {
     this.applet=applet;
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
   * Lays out the label, combo and field grid above a button row; Submit and Commit start disabled
   * until a value has been read. Ends by calling paraInit for SNMP and storage setup.
   */
  private void jbInit() throws Exception
  {
    this.setPreferredSize(new Dimension(400, 300));
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border2);
    jPanel2.setLayout(gridBagLayout2);
    jPanel3.setBorder(border3);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new LimitMACScreen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new LimitMACScreen_refreshBtn_actionAdapter(this));
    submitBtn.setEnabled(false);
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new LimitMACScreen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new LimitMACScreen_submitBtn_actionAdapter(this));
    commitBtn.setEnabled(false);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new LimitMACScreen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new LimitMACScreen_commitBtn_actionAdapter(this));
    jLabel1.setText("Select Index: ");
    jLabel2.setText("Limit MAC Number (0..16): ");
    jPanel1.setLayout(borderLayout1);
    jPanel1.setMinimumSize(new Dimension(400, 280));
    jPanel1.setPreferredSize(new Dimension(400, 280));
    this.setLayout(gridBagLayout1);
    maxNumberTF.addKeyListener(new LimitMACScreen_maxNumberTF_keyAdapter(this));
    maxNumberTF.addFocusListener(new LimitMACScreen_maxNumberTF_focusAdapter(this));
    this.add(jPanel1);
    jPanel1.add(jPanel2, BorderLayout.CENTER);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(submitBtn, null);
    jPanel3.add(commitBtn, null);
    jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(portIndexCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(maxNumberTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    maxNumberTF.setToolTipText("ADSL port's Limit MAC number is 0..16, Ethernet port's Limit MAC number is 0..2048.");
    paraInit();
  }
  /**
   * Queries CCAMAPVC records matching the managed object name and the chassis's current page port.
   * A storage exception is only printed, leaving pvcs unchanged; null or empty shows an error
   * asking to refresh PVCs and returns false.
   */
  private boolean getPVCsFromDB(){
    Properties keys = new Properties();
    keys.setProperty("neName",currentManagedObject);
    keys.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort + "");
    try
    {
      pvcs=userDbApi.getObjects("CCAMAPVC",keys);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if(pvcs == null || pvcs.size() == 0){
      SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Information","Please refresh pvc first.",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }
  /**
   * Rebuilds the list so positions 0 and 1 always hold bridges 385 and 386, and PVC bridges follow
   * from position 2 in Arrays.sort order, which needs Bridge to be Comparable.
   */
  private void initCombx(){
    if(portIndexCbx.getItemCount() > 0)
      portIndexCbx.removeAllItems();
    // the two fixed entries come first, followed by the sorted PVC bridges
    portIndexCbx.addItem(new Bridge(49,385,0,0));
    portIndexCbx.addItem(new Bridge(50,386,0,0));
    Bridge[] pvcsTemp = new Bridge[pvcs.size()];
    int k = 0;
    Object obj = null;
    for(Enumeration pvcEnum = pvcs.elements();pvcEnum.hasMoreElements();){
      CCAMAPVC pvc = (CCAMAPVC)pvcEnum.nextElement();
      Bridge bridgeTemp = new Bridge(pvc.getPortIndex(),pvc.getBridgeIndex(),pvc.getVpi(),pvc.getVci());
      pvcsTemp[k++] = bridgeTemp;
    }
    Arrays.sort(pvcsTemp);
    for(int k1 = 0;k1<pvcsTemp.length;k1++){
      portIndexCbx.addItem(pvcsTemp[k1]);
    }
  }
  /**
   * Returns -1 when nothing is selected, which callers treat as nothing to query or set.
   */
  private int getBridgeIndex(){
    if(portIndexCbx.getSelectedIndex() < 0){
        return -1;
    }
    return ((Bridge)portIndexCbx.getSelectedItem()).getBridgeIndex();
  }
  /**
   * Appends the bridge index to the limit column OID and queries it. A null reply sets
   * limitMACNumber to -1 and returns false without touching the buttons. Otherwise it enables the
   * buttons and stores the value in both forms, e.g. a reply of 8 gives 8 and "8".
   */
  private boolean getLimitMac(){
    String OIDCmd = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
    bridgeIndex = getBridgeIndex();
    if(bridgeIndex < 0)
      return false;
    OIDCmd += bridgeIndex;
    Object mac = snmpUtil.queryValues(OIDCmd);
    if(mac == null){
      limitMACNumber = -1;
      return false;
    }
    else{
      setBtnState(true);
      limitMACNumber = ((SnmpUnsignedInt)mac).longValue();
      oldValue = "" + limitMACNumber;
    }
    return true;
  }

  /**
   * Reads the port status column for the selected bridge; -1 means no reply came back.
   */
  private int getBasePortAdminStatus(){
    String OIDCmd = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";
    bridgeIndex = getBridgeIndex();
    OIDCmd += bridgeIndex;
    Object obj = snmpUtil.queryValues(OIDCmd);
    if(obj == null)
      return -1;
    return ((SnmpInt)obj).intValue();
  }
  /**
   * Validates the field and, if it differs from oldValue and fits the range, queues one grouped
   * set. The caller has already disabled the buttons, so every early return restores cursor and
   * buttons itself; after a send, setResult restores them.
   */
  private void setLimitMac(){
    String OIDCmd = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
    String PortStatusCmd = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";
    int channelNumber = 0;
    bridgeIndex = getBridgeIndex();
    if(bridgeIndex < 0)
      return;
    try{
      // Parsing first sends non-numeric text to the catch; the unchanged check compares trimmed
      // text with oldValue, so "8" against "8" stops here.
      channelNumber = Integer.parseInt(maxNumberTF.getText().trim());
      if(maxNumberTF.getText().trim().equals(oldValue)){
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", JOptionPane.WARNING_MESSAGE);
        setNormalCursor();
        setBtnState(true);
        return;
      }
    }catch(NumberFormatException ex){
      SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Input Error");
      setNormalCursor();
      setBtnState(true);
      return;
    }
    // bridge indexes above 384 are Ethernet ports (0..2048), the rest ADSL ports (0..16)
    if(channelNumber > (bridgeIndex > 384?2048:16) || channelNumber < 0){
      SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Input Error");
      setNormalCursor();
      setBtnState(true);
      return;
    }
    // A failed status read aborts before anything is queued.
    int adminStatus = getBasePortAdminStatus();
    if(adminStatus == -1){
      setNormalCursor();
      setBtnState(true);
      return;
    }
    // Clears attributes left from an earlier set so only this request's values are sent.
    snmpUtil.resetGroupAttributes();
    SnmpUnsignedInt num = new SnmpUnsignedInt(channelNumber);
    // Status 1 queues three attributes in one request, writing the limit between setting status 2
    // and status 1; any other status queues only the limit.
    if(adminStatus == 1){
      // an enabled port is disabled while the limit is set and enabled again afterwards
      snmpUtil.addGroupAttribute(PortStatusCmd + bridgeIndex,new SnmpInt(2));
      snmpUtil.addGroupAttribute(OIDCmd + bridgeIndex,num);
      snmpUtil.addGroupAttribute(PortStatusCmd + bridgeIndex,new SnmpInt(1));
    }
    else
      snmpUtil.addGroupAttribute(OIDCmd + bridgeIndex,num);
    // actionType is set before sending so setResult can match the reply; a thrown exception
    // restores the cursor and buttons here.
    try{
      actionType = "LimitMACConfigration";
      snmpUtil.setValues("LimitMACConfigration");
    }
    catch(Exception ex){
      setNormalCursor();
      setBtnState(true);
      ex.printStackTrace();
    }
  }
  /**
   * Picks the range label from bridgeIndex, then shows the limit, or the selected item's text plus
   * "doesn't exist" when limitMACNumber is -1.
   */
  private void showValue(){
    if(bridgeIndex > 384)
      jLabel2.setText("Limit MAC Number (0..2048): ");
    else
      jLabel2.setText("Limit MAC Number (0.. 16): ");
    if(limitMACNumber > -1)
      maxNumberTF.setText(String.valueOf(limitMACNumber));
    else
      maxNumberTF.setText(portIndexCbx.getSelectedItem() + " doesn't exist");
  }

  /**
   * Standalone harness: shows the panel in a frame with debug on and passes it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    LimitMACScreen limitMacScreen = new LimitMACScreen();
    limitMacScreen.setDebug(true);
    JFrame jf = new JFrame();
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.getContentPane().add(limitMacScreen,BorderLayout.CENTER);
    jf.pack();
    jf.setVisible(true);
    SNMPUtil.setDebug(true);
    SNMPUtil.initForTest(limitMacScreen);
  }

  /**
   * Values below 4 map straight to combo positions, e.g. 2 selects position 1 and 3 selects
   * position 2. Larger values search from position 2 for a bridge with that port index, so 7 picks
   * the first PVC on port 7. No match leaves the selection unchanged.
   */
  private void setDefaultIndex(int defaultPortIndex){
    logger.debug("portIndex: " + defaultPortIndex);
    if(defaultPortIndex < 4)
      portIndexCbx.setSelectedIndex(defaultPortIndex - 1);
    else{
      for(int i=2;i<portIndexCbx.getItemCount();i++){
        if(((Bridge)portIndexCbx.getItemAt(i)).getPortIndex() == defaultPortIndex){
          portIndexCbx.setSelectedIndex(i);
          break;
        }
      }
    }
  }

  /**
   * Creates SNMPUtil with the applet, which is null for the no-argument constructor. It registers
   * this panel for config results, fetches the storage API and hooks listeners for the combo and
   * the field.
   */
  private void paraInit(){
    this.setPreferredSize(new Dimension(576, 385));
    this.setSize(new Dimension(576, 385));
    this.setBorder(BorderFactory.createEtchedBorder());
    snmpUtil = new SNMPUtil(applet);

    UIUtil.setAllComponentFont(this);
    snmpUtil.setConfigResultListener(this);
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    // Every selection change re-queries the limit for the new bridge and shows it; Refresh is
    // re-enabled even when the query fails.
    portIndexCbx.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent ev){
              setBusyCursor();
              setBtnState(false);
              getLimitMac();
              showValue();
              refreshBtn.setEnabled(true);
              setNormalCursor();
          }
    });
    // A second focus listener beside the adapter from jbInit; selecting all text on focus lets a
    // new number replace the old one.
    maxNumberTF.addFocusListener(
        new FocusListener(){
        public void focusGained(FocusEvent evt){
          maxNumberTF.selectAll();

        }
        public void focusLost(FocusEvent evt){
        }
	    });
  }

  public void setBtnState(boolean state)
  {
    submitBtn.setEnabled(state);
    commitBtn.setEnabled(state);
    refreshBtn.setEnabled(state);
  }

  private void setDebug(boolean b)
  {
    this.debug = b;
  }

  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Lookup order is the parameter object, then the applet or global Utility parameters, then fixed
   * defaults for known names. Any other missing name returns null; e.g. DEVICE_TYPE with nothing
   * set yields "5".
   */
  public String getParameter(String name)
  {
    if(po != null && po.getParameter(name) != null)
    {
      return (String)po.getParameter(name);
    }
    String tempStr = null;
    if(applet != null)
    {
      tempStr = applet.getParameter(name);
    }
    else
    {
      tempStr = (String)Utility.getParameter(name);
    }
    if(tempStr == null)
    {
      if(name.equals("HOST"))
      {
        tempStr = "localhost";
      }
      if(name.equals("MS_HOST"))
      {
        tempStr = "localhost";
      }
      if(name.equals("MS_MODE"))
      {
        tempStr = "3";
      }
      if(name.equals("PORT"))
      {
        tempStr = "161";
      }
      if(name.equals("MS_PORT"))
      {
        tempStr = "9001";
      }
      if(name.equals("CLIENT_CLASS_NAME"))
      {
        tempStr = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if(name.equals("CLIENT_SERVER"))
      {
        tempStr = "TCP";
      }
      if(name.equals("URLPREFIX"))
      {
        tempStr = "./projects/MiniDslamChassis/xml";
      }
      if(name.equals("DEVICE_TYPE"))
      {
        tempStr = String.valueOf(5);
      }
    }
    return tempStr;
  }

  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Expects a Boolean new value: true reloads through customInit, false disables Submit and Commit
   * but leaves Refresh as it is.
   */
  public void propertyChange(PropertyChangeEvent ev)
  {
    boolean newValue = ((Boolean)ev.getNewValue()).booleanValue();
    if(newValue)
    {
      customInit(null);
    }
    else
    {
      submitBtn.setEnabled(false);
      commitBtn.setEnabled(false);
    }
  }

  /**
   * Detaches this panel from po and drops the reference, so later parameter changes no longer
   * reach it.
   */
  public void destroy()
  {
    if(po != null)
    {
      po.removeParameterChangeListener(this);
      po = null;
    }
  }

  /**
   * Keeps snmpUtil on the same parameter object as this panel.
   */
  public void parameterChanged(ParameterObject po)
  {
    this.po = po;
    snmpUtil.setParameterObject(po);
  }

  /**
   * Registering here is what lets later changes reach parameterChanged.
   */
  public void setParameterObject(ParameterObject po)
  {
    this.po = po;
    initializeParameters();
  }

  private void initializeParameters()
  {
    if(po != null)
    {
      po.addParameterChangeListener(this);
    }
  }

  public void setProperties(Properties props)
  {
    if(po != null)
    {
      po.setParameters(props);
    }
  }

  /**
   * po must be set before this runs, since PortIndex is read from it without a null check. The
   * default index is selected after initCombx rebuilds the list.
   */
  public void customInit(Applet applet)
  {
    // Buttons stay disabled until a successful query re-enables them.
    if(snmpUtil != null){
      snmpUtil.setParameterObject(po);
    }
    setBtnState(false);
    // DEVICE_TYPE must parse as an integer, otherwise parseInt throws a NumberFormatException.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    currentManagedObject = getParameter("ManagedObjectName");
    if(getPVCsFromDB()){
      initCombx();
      if(po.getParameter("PortIndex") != null){
        setDefaultIndex(Integer.parseInt((String)po.getParameter("PortIndex")));
      }
    }
  }

  /**
   * On success after a limit set, re-reads and shows the new value, then enables all buttons. On
   * failure it shows the result and re-enables only Refresh, leaving Submit and Commit as they
   * were.
   */
  public void setResult(ConfigResultEvent event)
  {
    if(SNMPUtil.isConfigSuccess(event))
    {
      if(actionType.equals("LimitMACConfigration")){
        actionType = "";
        getLimitMac();
        showValue();
      }
      setBtnState(true);
    }
    else
    {
      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
    }
    refreshBtn.setEnabled(true);
    setNormalCursor();
  }

  /**
   * Disables all buttons, queries, then re-enables Refresh; Submit and Commit come back only if
   * getLimitMac got a value.
   */
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
  	setBusyCursor();
    setBtnState(false);
    getLimitMac();
    showValue();
    refreshBtn.setEnabled(true);
    setNormalCursor();
  }

  /**
   * Buttons are disabled before setLimitMac, which restores them on each early exit.
   */
  public void submitBtn_actionPerformed(ActionEvent e)
  {
	setBtnState(false);
	setBusyCursor();
	setLimitMac();
  }

  /**
   * Hands the current parameter object to a new CommitDialog and runs its commit.
   */
  public void commitBtn_actionPerformed(ActionEvent e)
  {
  	setBusyCursor();
    commitDialog = new CommitDialog(this,applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    setNormalCursor();
  }

  /**
   * Lets Enter run the focused, enabled button the same way a click does; the two methods below
   * follow the same rule.
   */
  public void refreshBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if(refreshBtn.hasFocus() && refreshBtn.isEnabled())
      {
        refreshBtn_actionPerformed(null);
      }
    }
  }

  public void submitBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if(submitBtn.hasFocus() && submitBtn.isEnabled())
      {
        submitBtn_actionPerformed(null);
      }
    }
  }

  public void commitBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if(commitBtn.hasFocus() && commitBtn.isEnabled())
      {
        commitBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Consumes any typed character other than a digit or backspace; setLimitMac still parses
   * defensively.
   */
  public void maxNumberTF_keyTyped(KeyEvent e)
  {
    char c = e.getKeyChar();
    if(c == KeyEvent.VK_BACK_SPACE)      //let backspace through, only digits otherwise
      return;
    if(c > '9' || c < '0')
      e.consume();
  }

  /**
   * Clamps the text into 0..max when focus leaves: positions 0 and 1 get max 2048, later entries
   * 16. E.g. 3000 on position 0 becomes 2048, 20 on a PVC becomes 16, and empty or unparsable text
   * becomes 0.
   */
  public void maxNumberTF_focusLost(FocusEvent e)
  {
    int max = (portIndexCbx.getSelectedIndex() > 1) ? 16 : 2048;
    int min = 0;
    long n = 0;
    try{
      n = Long.parseLong(maxNumberTF.getText());
      if(n < min)
        n = min;
      if(n > max)
        n = max;
    }
    catch(NumberFormatException ex){
      n = min;
    }
    maxNumberTF.setText(n + "");
  }
}
