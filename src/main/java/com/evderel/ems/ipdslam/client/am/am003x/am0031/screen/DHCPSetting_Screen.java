/*
 * Swing panel that reads five device settings over SNMP, shows them as radio buttons, a rate
 * spinner and an action combo box, and writes back only the ones the user changed. setProperties
 * must come before customInit, which hands the parameter object to the SNMP helper and starts a
 * background query in run(). run() fills the controls and caches the read values in valueList.
 * Submit calls config(), which compares the inputs with valueList and sends only the differing
 * entries in one multi-value set; the helper reports back through setResult, which queries again
 * on success. destroy removes listeners, stops the query thread and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class DHCPSetting_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
  /**
   * Cleared by startQueryThread and set by stopQueryThread; run() reads it only once, before its
   * first query.
   */
  boolean isThreadStop = false;
  /**
   * Filled by setProperties, then shared with the SNMP helper in customInit and with CommitDialog
   * on Commit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Last values read from the device, in the same index order as the OID arrays and
   * getInputValues; config diffs against it. Entries stay null until the first successful query,
   * and String.equals(null) is false, so before then all five inputs count as changed.
   */
  private String [] valueList = new String[5];

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,"Administrative State");
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  JButton okBtn = new JButton();
  JButton refreshBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JButton commitBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel6 = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel jPanel7 = new JPanel();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  Border border4;
  TitledBorder titledBorder1;
  Border border5;
  TitledBorder titledBorder2;
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,100000,1,"action");
  JLabel jLabel6 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  ButtonGroup buttonGroup3 = new ButtonGroup();

  /**
   * Used by main; applet stays null and is passed to the SNMP helper as null.
   */
  public DHCPSetting_Screen()
  {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public DHCPSetting_Screen(Applet sApplet)
  {
    try {
      // Must be assigned before jbInit, because jbInit passes applet to the SNMPUtil constructor.
      applet = sApplet;
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border4,"Administrative State");
    // Replaces the border2 built in the field initializer before jPanel1 uses it, so the outer
    // panel is titled DHCP Setting.
    border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"DHCP Setting");
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border5,"DHCP Broadcast Control");
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border2);
    jPanel1.setLayout(borderLayout3);
    jPanel2.setBorder(border3);
    jLabel1.setText("DHCP Relay: ");
    jLabel2.setText("DHCP Option 82: ");
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jRadioButton3.setText("Enable");
    jRadioButton4.setText("Disable");
    okBtn.setMnemonic('0');
    okBtn.setText("Submit");
    okBtn.addKeyListener(new DHCPSetting_Screen_okBtn_keyAdapter(this));
    okBtn.addActionListener(new DHCPSetting_Screen_okBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new DHCPSetting_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new DHCPSetting_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setLayout(borderLayout2);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout2);
    jPanel5.setLayout(gridBagLayout1);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new DHCPSetting_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new DHCPSetting_Screen_commitBtn_actionAdapter(this));
    jPanel5.setBorder(titledBorder1);
    jPanel5.setMinimumSize(new Dimension(372, 200));
    jPanel5.setPreferredSize(new Dimension(372, 200));
    jPanel6.setLayout(gridBagLayout3);
    jPanel7.setLayout(gridBagLayout4);
    jPanel7.setBorder(titledBorder2);
    jLabel3.setText("Admin State: ");
    jLabel4.setText("Rate Limit: ");
    jLabel5.setText("Action to Vialoation:");
    jRadioButton5.setText("Enable");
    jRadioButton6.setText("Disable");
    jLabel6.setText("Packets / sec");
    jPanel2.add(refreshBtn, null);
    jPanel2.add(okBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel1.add(jPanel6, BorderLayout.CENTER);
    jPanel6.add(jPanel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Each group makes its Enable/Disable pair mutually exclusive, so getInputValues always sees
    // exactly one state per row once a value is loaded.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);
    this.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jPanel4, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel5.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 50), 0, 0));
    jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
    jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 0), 0, 0));
    jPanel5.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
    jPanel5.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(jPanel7, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 50), 0, 0));
    jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 0), 0, 0));
    jPanel7.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 0), 0, 0));
    jPanel7.add(jRadioButton5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
    jPanel7.add(jRadioButton6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jComboBox1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, 8, 0, 4), 0, 0));
    buttonGroup3.add(jRadioButton5);
    buttonGroup3.add(jRadioButton6);
    // Item order is significant: the selected index is sent as the value and run() selects by the
    // device value, so the order must match the device numbering.
    jComboBox1.addItem("no action");
    jComboBox1.addItem("drop packet");
    jComboBox1.addItem("send alarm");
    jComboBox1.addItem("drop packet and send alarm");
    
    // The helper is created last and this panel is registered as its config result listener, so
    // replies to setValues arrive in setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
    UIUtil.setAllComponentFont(this);
  }
  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }
  public void setProperties(Properties property)
  {
    po.setParameters(property);
  }
  /**
   * The parameter object must already be filled by setProperties, since it is handed to the helper
   * before the first query runs.
   */
  public void customInit(Applet sApplet)
  {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }
  /**
   * Listeners go first so no button can start new SNMP work while the thread is stopped and the
   * helper released.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Starts a fresh thread running run(); called at init, by Refresh and after a successful set.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  /**
   * Interrupting does not end run() by itself; run() only checks isThreadStop before its first
   * query.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null){
      queryThread.interrupt();
    }
    queryThread = null;
  }
  /**
   * Builds five strings in OID order: "1" when Enable is selected, "2" otherwise, then the spinner
   * value and the combo index as text. For example relay Enable, option 82 Disable, broadcast
   * Enable, rate 50 and "send alarm" give {"1","2","1","50","2"}.
   */
  public String [] getInputValues()
  {
    String [] retList = new String[5];

    if (jRadioButton1.isSelected()) {
      retList[0] = "1";
    } else {
      retList[0] = "2";
    }
    if (jRadioButton3.isSelected()) {
      retList[1] = "1";
    } else {
      retList[1] = "2";
    }
    if (jRadioButton5.isSelected()) {
      retList[2] = "1";
    } else {
      retList[2] = "2";
    }

    retList[3] = jSpinner1.getValue().toString();
    retList[4] = ""+jComboBox1.getSelectedIndex();

    return retList;
  }
  /**
   * Counts positions whose input text differs from the cached device value. With valueList
   * {"1","1","1","50","0"} and input {"1","2","1","50","2"}, positions 1 and 4 differ, so the
   * count is 2.
   */
  public int getChangedCount(String [] sValueList)
  {
    int count =0;
    for (int i =0;i<sValueList.length;i++){
      if (!sValueList[i].equals(valueList[i])){
        count++;
      }
    }
    return count;
  }
  /**
   * Sizes the result by getChangedCount and keeps the OIDs at changed positions in order; it uses
   * the same test as getConfigVar, so entry k of both arrays forms one pair.
   */
  public String [] getConfigOIDs(String [] sValueList)
  {
    String [] OIDs = new String[] {
        ".1.3.6.1.4.1.3646.1300.6.7.1.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.2.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.5.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.6.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.7.0"
      };
    String [] retList = null;

    retList = new String[getChangedCount(sValueList)];
    int count = 0;
    for (int i=0;i<sValueList.length;i++){
      if (!sValueList[i].equals(valueList[i])){
        retList[count] = OIDs[i];
        count++;
      }
    }
    return retList;
  }
  /**
   * Each changed string is parsed as an int and wrapped in SnmpInt; with the example above this
   * yields SnmpInt 2 and SnmpInt 2. A non-numeric string makes parseInt throw
   * NumberFormatException.
   */
  public SnmpVar[] getConfigVar(String [] sValueList)
  {
    SnmpVar [] retList = null;

    retList = new SnmpVar[getChangedCount(sValueList)];
    int count = 0;
    for (int i=0;i<sValueList.length;i++){
      if (!sValueList[i].equals(valueList[i])){
        retList[count] = new SnmpInt(Integer.parseInt(sValueList[i]));
        count++;
      }
    }
    return retList;
  }
  public void config()
  {
    // Buttons stay disabled from here until setResult, or the error path below, enables them
    // again.
    setBusyCursor();
    setBtnState(false);

    String [] sValueList = getInputValues();
    // Nothing differs from the last read, so no SNMP set is sent and the UI is restored at once.
    if (getChangedCount(sValueList)==0){
      setNormalCursor();
      setBtnState(true);
      return;
    }

    // Both arrays come from the same input and the same valueList, so their lengths and orders
    // match.
    String [] OIDs = getConfigOIDs(sValueList);
    SnmpVar [] vars = getConfigVar(sValueList);
    try {
      miniDslamUtil.setValues(OIDs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Setting");
    }
    catch (Exception ex) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), 0);
      setBtnState(true);
      setNormalCursor();
    }
  }
  /**
   * Runs on the query thread: reads the five objects in the same order as getConfigOIDs, caches
   * them and updates the controls.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    String [] OIDs = new String[] {
        ".1.3.6.1.4.1.3646.1300.6.7.1.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.2.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.5.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.6.0"
        ,".1.3.6.1.4.1.3646.1300.6.7.7.0"
      };
    try {
      if (isThreadStop) return;
      Object result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);

      // A null or SnmpNull result means the query failed; a timeout gets a fixed message, anything
      // else shows the helper's last error text.
      if (result==null || (result instanceof SnmpNull)){
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }else{
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(), 0);
        }
        // Only Refresh is re-enabled on this path, so Submit and Commit stay off until a query
        // succeeds.
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }

      SnmpVar [] vars = (SnmpVar [])result;

      // Caching the raw text lets config later detect which inputs differ from the device.
      for (int i =0;i<vars.length;i++){
        valueList[i] = vars[i].toString();
      }
      // "2" selects Disable and "1" selects Enable; any other value leaves the relay buttons as
      // they were.
      if (vars[0].toString().equals("2")){
        jRadioButton2.setSelected(true);
      } else if (vars[0].toString().equals("1")){
        jRadioButton1.setSelected(true);
      }
      if (vars[1].toString().equals("2")){
        jRadioButton4.setSelected(true);
      } else if (vars[1].toString().equals("1")){
        jRadioButton3.setSelected(true);
      }
      // Unlike the rows above, any value other than "1" selects Disable.
      if (vars[2].toString().equals("1")) {
        jRadioButton5.setSelected(true);
      } else {
        jRadioButton6.setSelected(true);
      }
      // The spinner value is parsed from the variable's text, for example "50" becomes Integer 50.
      jSpinner1.setValue(new Integer(vars[3].toString()));
      // The fifth variable is cast to SnmpInt and used directly as the combo index; a value
      // outside 0 to 3 makes setSelectedIndex throw, which skips the relay table check below.
      jComboBox1.setSelectedIndex(((SnmpInt)vars[4]).intValue());

      // DHCP relay can only be chosen when this table query returns something
      String [] newOIDs = new String[] {
          ".1.3.6.1.4.1.3646.1300.6.7.3.1.2"
        };
      // When relay is disabled here, Disable is also selected and the stored value set to match, so
      // the next Submit does not send relay as a change.
      if (miniDslamUtil.queryValues(newOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS) == null){
        jRadioButton1.setEnabled(false);
        jRadioButton2.setEnabled(false);
        jRadioButton2.setSelected(true);
        valueList[0] = "2";
      } else {
        jRadioButton1.setEnabled(true);
        jRadioButton2.setEnabled(true);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }
  /**
   * Toggles all three buttons together so the user cannot start a set, commit or refresh while one
   * is running.
   */
  public void setBtnState(boolean isEn)
  {
    okBtn.setEnabled(isEn);
    commitBtn.setEnabled(isEn);
    refreshBtn.setEnabled(isEn);
  }

  /**
   * Called by the SNMP helper with the outcome of setValues. A timeout shows a fixed message and
   * other failures show the per-object results; success queries again, so valueList and the
   * controls reflect what the device now holds.
   */
  public void setResult(ConfigResultEvent e)
  {
    setBtnState(true);
    Vector v=SNMPUtil.getConfigResult(e);
    if (!SNMPUtil.isConfigSuccess(v)){
      if(SNMPUtil.isTimeOut(v)){
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }else{
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
      }
    }else{
      startQueryThread();
    }
    setNormalCursor();
  }

  /**
   * Stand-alone run in a plain frame with no applet, which makes the helper get a null applet.
   */
  public static void main(String [] args)
  {
    JFrame jframe = new JFrame();
    jframe.setTitle("DHCP Setting");
    jframe.setSize(800, 600);
    DHCPSetting_Screen dlg = new DHCPSetting_Screen();
    jframe.getContentPane().add(dlg);
    jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jframe.setVisible(true);
    jframe.show();
    SNMPUtil.initForTest(dlg);
  }
  public void okBtn_actionPerformed(ActionEvent e)
  {
    // Sends only the changed settings; see config for the no-change shortcut.
    config();
  }
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    // Reloads every control and refreshes valueList from the device.
    startQueryThread();
  }
  public void commitBtn_actionPerformed(ActionEvent e)
  {
    // The commit dialog gets the same parameter object as the helper, so it addresses the same
    // device, and is destroyed right after commit returns.
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this),applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }
  void refreshBtn_keyReleased(KeyEvent e)
  {
    // Enter clicks the button only while it is enabled, so the keyboard follows the same busy
    // state as the mouse.
    if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()){
      refreshBtn.doClick();
    }
  }
  void okBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == KeyEvent.VK_ENTER) && okBtn.isEnabled()){
      okBtn.doClick();
    }
  }
  void commitBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()){
      commitBtn.doClick();
    }
  }
}
