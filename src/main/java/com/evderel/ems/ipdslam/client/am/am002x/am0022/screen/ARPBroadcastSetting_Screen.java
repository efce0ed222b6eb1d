/*
 * Shows and edits one device setting over SNMP, a single integer scalar displayed as an
 * Enable/Disable radio pair, inside a Swing panel. The host calls setProperties to fill the shared
 * parameter object, then customInit, which hands that object to SNMPUtil and starts a background
 * query. run() reads the scalar and selects the matching radio button. Submit asks for
 * confirmation and writes 1 or 2 through SNMPUtil; the outcome arrives later in setResult, which
 * on success starts a fresh query so the panel shows what the device now holds. Commit passes the
 * same parameter object to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class ARPBroadcastSetting_Screen  extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener  {
  /**
   * Connection parameters taken from setProperties; the same object is handed to SNMPUtil in
   * customInit and to CommitDialog on commit, so setProperties must come first.
   */
  private ParameterObject po = new ParameterObject();

  /**
   * Stays null when the no-argument constructor is used, as main does; it is passed on to SNMPUtil
   * and CommitDialog as given.
   */
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * Holds the most recently started query thread; each refresh or successful submit replaces it
   * with a new one.
   */
  private Thread queryThread = null;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton commitBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"Boot Partition");
  JLabel jLabel1 = new JLabel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4,"ARP Proxy Setting");
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  XYLayout xYLayout1 = new XYLayout();
  Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6,"ARP Broadcast Control Setting");
  Border border8 = BorderFactory.createEtchedBorder(Color.white,Color.blue);
  Border border9 = new TitledBorder(border8,"ARP Broadcast Control Setting");
  Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,Color.blue);
  Border border11 = new TitledBorder(border10,"ARP Broadcast Control Setting");
  Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(226, 226, 226));
  Border border13 = new TitledBorder(border12,"ARP Broadcast Control Setting");
  Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border15 = new TitledBorder(border14,"ARP Broadcast Control Setting");
  Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border17 = new TitledBorder(border16,"ARP Broadcast Control Setting");

  /**
   * Used by the standalone main harness, so applet stays null; a failure while building the UI is
   * only printed and the panel is still returned.
   */
  public ARPBroadcastSetting_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public ARPBroadcastSetting_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the panel in its own 800x600 window for testing; SNMPUtil.initForTest receives the
   * screen only after the frame is shown.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("ARP Broadcast Control Setting Test");
    f.setSize(800, 600);
    ARPBroadcastSetting_Screen screen = new ARPBroadcastSetting_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(screen);
  }
  /**
   * Builds the panel: jPanel3 has the settings area jPanel1 in the centre and the button bar
   * jPanel2 at the bottom. jPanel1 places the label and both radio buttons at fixed XY positions.
   * It also creates the SNMPUtil and registers this panel as its config result listener, which is
   * how submit results reach setResult.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout2);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new ARPBroadcastSetting_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new ARPBroadcastSetting_Screen_commitBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new ARPBroadcastSetting_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new ARPBroadcastSetting_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ARPBroadcastSetting_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ARPBroadcastSetting_Screen_refreshBtn_actionAdapter(this));
    jPanel1.setLayout(xYLayout1);
    jLabel1.setText("Administrative State:");
    jPanel3.setLayout(borderLayout2);
    jPanel3.setBorder(border1);
    jPanel3.setMinimumSize(new Dimension(400, 300));
    jPanel3.setPreferredSize(new Dimension(400, 300));
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jPanel1.setBorder(border17);
    jPanel2.setBorder(BorderFactory.createEtchedBorder());
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel3.add(jPanel1, BorderLayout.CENTER);
    jPanel3.add(jPanel2, BorderLayout.SOUTH);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
    // The group keeps the two choices mutually exclusive, so selecting one in run() clears the
    // other.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel1.add(jLabel1, new XYConstraints(23, 103, -1, -1));
    jPanel1.add(jRadioButton1, new XYConstraints(182, 99, -1, -1));
    jPanel1.add(jRadioButton2, new XYConstraints(272, 99, -1, -1));
    // Weights of 1.0 with fill NONE keep jPanel3 at its 400x300 size, centred in whatever space
    // the panel gets.
    this.add(jPanel3,       new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

//相应Cursor
public void setBusyCursor(){this.setCursor(UIUtil.getBusyCursor());}

public void setNormalCursor(){this.setCursor(UIUtil.getNormalCursor());}

/**
 * Only refresh and submit are toggled; commit stays usable while a query or submit is pending.
 */
public void setBtnState(boolean state){
  refreshBtn.setEnabled(state);
  submitBtn.setEnabled(state);
}

//清屏
public void clearScreen() {

}

/**
 * Must be called before customInit, which passes po to SNMPUtil.
 */
public void setProperties(Properties p) {
  po.setParameters(p);
}

/**
 * Connects SNMPUtil to the parameter object and performs the first read; the applet argument is
 * not used here.
 */
public void customInit(Applet applet) {
  miniDslamUtil.setParameterObject(po);
  startQueryThread();
}

public void destroy() {
  stopQueryThread();
}

//启动查询线程
public void startQueryThread() {
  // Every call starts a new thread running run(), so the SNMP query never blocks the caller.
  queryThread = new Thread(this);
  queryThread.start();
}

//停止查询线程
public void stopQueryThread() {
  // Only drops the reference; a run() already in progress still finishes its query.
  queryThread = null;
}

//在线程内查询数据，显示数据
public void run() {
  // Busy cursor and disabled buttons are set before the blocking SNMP read so the user cannot
  // start another request while waiting.
  setBusyCursor();
  setBtnState(false);
  clearScreen();
  Object result = null;
  try {
//----------------- Query ARP Broadcast Control -----------------
result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.17.3.1.0", SNMPUtil.QUERY_TYPE_SCALAR);

  // A null or SnmpNull result means the read failed; a timeout error code gets a fixed message,
  // any other failure shows SNMPUtil's last error text. Only refresh is re-enabled so the user can
  // retry, while submit stays off because the radio buttons do not reflect the device.
  if (result == null || (result instanceof SnmpNull)) {
  if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
  else
    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
  refreshBtn.setEnabled(true);
  return;
}

// A value of 1 selects Enable; any other value, for example 2, selects Disable. A result that is
// not an SnmpInt throws here and is caught below.
int value = ( (SnmpInt) result).intValue();
if (value == 1)
  jRadioButton1.setSelected(true);
else
  jRadioButton2.setSelected(true);
}
  catch (Exception ex) {
    ex.printStackTrace();
  }

  // Reached after a successful read or a caught exception, restoring both buttons and the cursor.
  setBtnState(true);
  setNormalCursor();
}

/*******************Submit button ***************************/
public void configure(){
 // Nothing is sent unless the user answers Yes.
 int result = JOptionPane.showConfirmDialog(this,"Are you sure to submit the data?", "Submit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
  if (result != JOptionPane.YES_OPTION) {
    return;
  }
  setBusyCursor();
  setBtnState(false);
  // 1 = enable, 2 = disable
  int value = 2;
  // Value stays 2 unless Enable is selected, so Disable, or neither button selected, both send 2.
  if (jRadioButton1.isSelected()) {
    value = 1;
  }


  try {
   // The outcome of the write is delivered later to setResult, so buttons stay disabled until
   // then; if setValues itself throws, the error is shown and the UI is restored here instead.
   miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.101.17.3.1.0", new SnmpInt(value), "ARP Broadcast Control Setting");
  } catch (Exception ex) {
    SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", ex.toString(), JOptionPane.ERROR_MESSAGE);
    setBtnState(true);
    setNormalCursor();
  }
}

//在线程内显示结果
public void setResult(ConfigResultEvent event) {
  // Buttons are re-enabled first; on a timeout submit is switched off again, leaving only refresh
  // until a later successful read. On success the cursor is not reset here because the new query
  // thread's run() does that when it finishes.
  setBtnState(true);
  Vector result = SNMPUtil.getConfigResult(event);
  if (!SNMPUtil.isConfigSuccess(result)) {
    if (SNMPUtil.isTimeOut(result)) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
      "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      submitBtn.setEnabled(false);
    }
    else {
      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
    }
    setNormalCursor();
  }
  else {
   // Re-reads the setting so the radio buttons show the value the device now reports.
   startQueryThread();
  }
}

//action
public void refreshBtn_actionPerformed(ActionEvent e) {
  startQueryThread();
}

public void submitBtn_actionPerformed(ActionEvent e) {
  configure();
}

public void commitBtn_actionPerformed(ActionEvent e) {
  // The dialog gets the same parameter object as this panel; commit() and destroy() run in
  // sequence on the event thread.
  CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
  dlg.setParameterObject(po);
  dlg.commit();
  dlg.destroy();
}

void refreshBtn_keyReleased(KeyEvent e) {
  // Enter on a focused button acts like a click only while the button is enabled, so keyboard use
  // respects the busy state set by setBtnState.
  if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
    refreshBtn.doClick();
  }
}

void submitBtn_keyReleased(KeyEvent e) {
  // Same Enter-key rule as refresh, routed through doClick so configure() runs via the normal
  // action listener.
  if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
    submitBtn.doClick();
  }
}

void commitBtn_keyReleased(KeyEvent e) {
  // Same Enter-key rule for commit, which setBtnState never disables.
  if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
    commitBtn.doClick();
  }
}

}
