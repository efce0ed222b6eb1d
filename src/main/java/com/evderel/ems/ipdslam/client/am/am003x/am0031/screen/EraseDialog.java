/*
 * Runs an "erase changes" request on a device over SNMP and shows its progress in a modal dialog.
 * After the user confirms, startThread launches run on a worker thread, which sends one SNMP set
 * through the SNMPUtil helper and then animates a progress bar and an elapsed-seconds label for
 * about nine seconds. The helper reports the outcome to setResult, which sets the shared
 * isEraseEnd flag so the worker loop stops, shows success or failure text and hides the dialog.
 * The OK button stays disabled while the worker runs and closes the dialog through stopShowDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class EraseDialog extends JDialog implements CustomInterface, Runnable, ConfigResultListener{
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread eraseThread = null;
  private String eraseOID = new String(".1.3.6.1.4.1.3646.1300.6.1.10.0");
  /**
   * Shared by the worker thread, setResult and stopThread; once it is true, the loop in run fills
   * the bar to 100 and breaks on its next pass.
   */
  private boolean isEraseEnd = false;
  private boolean isTimeout = false;
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton okBtn = new JButton();
  Border border1 =BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JProgressBar jProgressBar1 = new JProgressBar();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public EraseDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds a non-modal dialog owned by a new Frame for main to use; initDlg makes it modal later.
   */
  public EraseDialog() {
    this(new Frame(), "EraseDialog", false);
  }

  /**
   * The helper is rebuilt with the given applet and wired to setResult with a 4000 ms config
   * timeout.
   */
  public EraseDialog(Applet applet){
    this(new Frame(), "EraseDialog", false);
    this.applet = applet;
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.resetConfigtaskTimeout(4000);
    miniDslamUtil.setConfigResultListener(this);
  }


  public EraseDialog(Frame fmFrame) {
    this(fmFrame, "EraseDialog", false);
  }

  public EraseDialog(Frame fmFrame, Applet applet) {
    this(fmFrame, "EraseDialog", false);
    this.applet = applet;
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.resetConfigtaskTimeout(4000);
    miniDslamUtil.setConfigResultListener(this);
  }

  public static void main(String[] args){
    EraseDialog eraseDialog = new EraseDialog();
    eraseDialog.pack();
    eraseDialog.setSize(400,300);
    SNMPUtil.initForTest(eraseDialog);
  }

  /**
   * The SNMP helper is built here while the applet field is still null; the constructors that take
   * an applet build it again once the applet is set.
   */
  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    okBtn.setText("OK");
    okBtn.addKeyListener(new EraseDialog_okBtn_keyAdapter(this));
    okBtn.addActionListener(new EraseDialog_okBtn_actionAdapter(this));
    jPanel2.setBorder(border1);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
    jLabel1.setMaximumSize(new Dimension(206, 50));
    jLabel1.setMinimumSize(new Dimension(206, 50));
    jLabel1.setPreferredSize(new Dimension(206, 50));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Erasing changes, please wait .....");
    jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
    jLabel2.setMaximumSize(new Dimension(80, 22));
    jLabel2.setMinimumSize(new Dimension(80, 22));
    jLabel2.setPreferredSize(new Dimension(80, 22));
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("0.0");
    jPanel1.setBorder(border1);
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.CENTER);
    panel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(okBtn);
    jPanel1.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 20), 0, 0));
    setVisible(false);
    UIUtil.setAllComponentFont(panel1);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    //设定 ConfigTask 超时时间为 4 秒，超过 4 秒会收到 Time out 错误
    miniDslamUtil.resetConfigtaskTimeout(4000);
    //设定本类对象取回 SNMP 查询结果。
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Makes the dialog modal, sizes it to 400 by 300 and centers it; on a 1024 by 768 screen it
   * lands at (512 - 200, 384 - 150) = (312, 234). It must run before setVisible(true), because
   * modality decides whether that call blocks.
   */
  public void initDlg(JDialog dlg){
    dlg.setModal(true);
    dlg.setTitle("Erasing...");
    dlg.pack();
    dlg.setSize(400,300);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    dlg.setLocation(new Point(d.width / 2 - dlg.getSize().width / 2, d.height / 2 - dlg.getSize().height / 2));
  }

  /**
   * 取 Cursor 到繁忙状态。
   */
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   * 取回 Cursor 到正常状态。
   */
  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  public void setBtnState(boolean state) {
    okBtn.setEnabled(state);
  }

  public void setProperties(Properties uiDefaults){
    po.setParameters(uiDefaults);
  }

  /**
   * Passes the parameters collected by setProperties to the helper, then asks for confirmation;
   * showConfirmDialog returns 0 for Yes, so No or closing the prompt disposes the dialog without
   * erasing.
   */
  public void customInit(Applet applet){
    miniDslamUtil.setParameterObject(po);
    initDlg(this);

    if(0 == JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to erase change?", "Confirm Dialog", JOptionPane.YES_NO_OPTION)){
      // The worker is started before setVisible because setVisible(true) on a modal dialog blocks
      // this thread until setResult or stopShowDialog hides the dialog.
      startThread();
      // The close box is ignored while erasing, and setResult switches it back to
      // DISPOSE_ON_CLOSE.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      setVisible(true);
    }else{
      stopShowDialog();
    }
  }

  public void destroy(){
    stopShowDialog();
  }

  public void setParameterObject(ParameterObject po){
    this.po = po;
  }

  public void startThread(){
    isEraseEnd = false;
    isTimeout = false;
    eraseThread = null;
    eraseThread = new Thread(this);
    eraseThread.start();
  }

  /**
   * Setting isEraseEnd makes the loop break at its next check, and the interrupt wakes it from its
   * 100 ms sleep, which also breaks it.
   */
  public void stopThread(){
    isEraseEnd = true;
    if (eraseThread != null) {
      eraseThread.interrupt();
    }
    eraseThread = null;
  }

  public void stopShowDialog(){
    stopThread();
    dispose();
  }

  /**
   * Follows the same confirm-and-run flow as customInit and returns true whether or not the user
   * confirmed.
   */
  public boolean erase() {
    miniDslamUtil.setParameterObject(po);
    initDlg(this);

    if(0 == JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to erase change?", "Confirm Dialog", JOptionPane.YES_NO_OPTION)){
      startThread();
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      setVisible(true);
    }else{
      stopShowDialog();
    }
    return true;
  }

  /**
   * Runs on the worker thread: it sends the integer 2 to eraseOID once, then checks the shared
   * flag every 100 ms. If the set throws, the exception is printed and the loop is skipped, but
   * the button and cursor are still restored.
   */
  public void run(){
    //启动进度表
    setBusyCursor();
    setBtnState(false);
    SnmpInt value = new SnmpInt(2);
    try{
      miniDslamUtil.setValues(eraseOID, value, "Erase");

      //每次迭代间隔为 100 毫秒，共 90 次，
      //约 9 秒后超时退出
      int i = 0;
      int L = 90;
      // Makes 91 passes, i = 0..90; at i = 45 the bar shows 100*45/90 = 50 percent and the label
      // shows 45/10 = 4 and 45 - 40 = 5, giving "4.5".
      for (;i<=90;i++){
        //100*i/L 换算成百分比
        int value1 = 100*i/L;
        int i1 = i;
        if(!isEraseEnd){
          jProgressBar1.setValue(value1);
          jLabel2.setText(String.valueOf(i1/10) + "." + String.valueOf(i1-10*(i1/10)));
        }else {
          jProgressBar1.setValue(100); //负责执行 100%
        }
        if (isEraseEnd){
          //当 setResult 收到结果，isEraseEnd 被置为 true，进度表退出
          break;
        }
        // On the last pass the flags are set, the loop sleeps once more and ends when i becomes
        // 91, and the dialog stays open with OK enabled.
        if (i==L){
          //当时间超过 L ，isEraseEnd 被置为 true， 进度表退出
          isTimeout = true;
          isEraseEnd = true;
        }
        try{
          Thread.sleep(100);
        }catch(InterruptedException e){
          break;
        }
      }
    }catch (Exception exception) {
      exception.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Called by the helper with the outcome of the set. A timeout gets a fixed message and other
   * failures go to SNMPUtil.showSingleConfigResult. In every case the label is updated and the
   * dialog hidden, which lets the blocked setVisible call return.
   */
  public void setResult(ConfigResultEvent configResultEvent){
    //Erase Finished
    setBtnState(true);
    isEraseEnd = true;

    Vector result = SNMPUtil.getConfigResult(configResultEvent);
    boolean isSuccess = SNMPUtil.isConfigSuccess(result);
    if (!isSuccess){
      if(SNMPUtil.isTimeOut(result)){
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Erase Timeout", "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
      jLabel1.setText("Erase Failed");
    }else{
      jLabel1.setText("Erase Successfully");
    }

    //返回后隐藏 Dialog
    setNormalCursor();
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.setVisible(false);
  }

  public void okBtn_actionPerformed(ActionEvent e){
    stopShowDialog();
  }

  /**
   * Enter clicks the button only while it is enabled, so pressing Enter during an erase does
   * nothing.
   */
  void okBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) okBtn.doClick();
  }
}
