/*
 * Shows and changes one SNMP scalar, an administrative state, through Enable and Disable radio
 * buttons in a fixed-size panel with Refresh, Submit and Commit buttons. Queries run on a new
 * thread, started by customInit, by Refresh or after a successful configuration. The thread reads
 * the scalar through miniDslamUtil and selects Enable for 1 and Disable for anything else. Submit
 * asks for confirmation, then writes 1 or 2 with setValues. The configuration outcome arrives in
 * setResult, since this panel is registered as the ConfigResultListener, and a success starts a
 * fresh query. Commit hands the shared ParameterObject to a CommitDialog, and small adapter
 * classes route button actions and Enter key releases to the handlers here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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

/**
 *  DHCP Broadcast 設定畫面類別
 */
public class DHCPBroadcastSetting_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
   /**
    * Holds the connection parameters filled by setProperties; the same object goes to
    * miniDslamUtil in customInit and to each CommitDialog in commitBtn_actionPerformed.
    */
   private ParameterObject po = new ParameterObject();
   /**
    * Null when the screen is built with the no-argument constructor, as main does; it is passed as
    * is to SNMPUtil and CommitDialog.
    */
   private Applet applet = null;
   /**
    * Created in jbInit with this panel registered as its ConfigResultListener.
    */
   private SNMPUtil miniDslamUtil = null;
   /**
    * Holds the most recently started query thread; every start creates a new thread object.
    */
   private Thread queryThread = null;

   JPanel jPanel1 = new JPanel();
   JPanel jPanel2 = new JPanel();
   Border border1;
   JButton commitBtn = new JButton();
   JButton submitBtn = new JButton();
   JButton refreshBtn = new JButton();
   Border border2;
   Border border3;
   JLabel jLabel1 = new JLabel();
   JPanel jPanel3 = new JPanel();
   BorderLayout borderLayout2 = new BorderLayout();
   GridBagLayout gridBagLayout2 = new GridBagLayout();
   Border border4;
   Border border5;
   /**
    * Enable; run selects it when the queried value is 1, and configure writes 1 while it is
    * selected.
    */
   JRadioButton jRadioButton1 = new JRadioButton();
   /**
    * Disable; run selects it for any queried value other than 1, and configure writes 2 for it.
    */
   JRadioButton jRadioButton2 = new JRadioButton();
   /**
    * Keeps the two radios mutually exclusive; before the first successful query neither is
    * selected.
    */
   ButtonGroup buttonGroup1 = new ButtonGroup();
   XYLayout xYLayout1 = new XYLayout();
   Border border6;
   Border border7;
   Border border8;
   Border border9;
   Border border10;
   Border border11;
   Border border12;
   Border border13;
   Border border14;
   Border border15;
   Border border16;
   Border border17;
   Border border18;
   Border border19;

   // 建構子
   public DHCPBroadcastSetting_Screen() {
      try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
   }

   // 建構子
   public DHCPBroadcastSetting_Screen(Applet applet) {
      this.applet = applet;
      try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
   }

   // 主程式，開發時用於測試
   public static void main(String[] args) {
      // Stand-alone test window; SNMPUtil.initForTest is called only after the panel is visible.
      JFrame jf = new JFrame();
      jf.setTitle("ARP Broadcast Control Setting Test");
      jf.setSize(800,600);
      DHCPBroadcastSetting_Screen s = new DHCPBroadcastSetting_Screen();
      jf.getContentPane().add(s);
      jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      jf.setVisible(true);
      jf.show();
      SNMPUtil.initForTest(s);
   }

   // 初始化 UI
   private void jbInit() throws Exception {
       border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
       border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
       border3 = new TitledBorder(border2,"Boot Partition");
       border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
       border5 = new TitledBorder(border4,"ARP Proxy Setting");
       border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
       border7 = new TitledBorder(border6,"ARP Broadcast Control Setting");
       border8 = BorderFactory.createEtchedBorder(Color.white,Color.blue);
       border9 = new TitledBorder(border8,"ARP Broadcast Control Setting");
       border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,Color.blue);
       border11 = new TitledBorder(border10,"ARP Broadcast Control Setting");
       border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(226,226,226));
       border13 = new TitledBorder(border12,"ARP Broadcast Control Setting");
       border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
       border15 = new TitledBorder(border14,"ARP Broadcast Control Setting");
       border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158,158,158));
       border17 = new TitledBorder(border16,"ARP Broadcast Control Setting");
       border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158,158,158));
       border19 = new TitledBorder(border18,"DHCP Broadcast Control Setting");
       // The whole screen is jPanel3, placed in this panel by the GridBag constraints at the end
       // of jbInit.
       this.setLayout(gridBagLayout2);
       commitBtn.setText("Commit");
       commitBtn.addKeyListener(new DHCPBroadcastSetting_Screen_commitBtn_keyAdapter(this));
       commitBtn.addActionListener(new DHCPBroadcastSetting_Screen_commitBtn_actionAdapter(this));
       submitBtn.setText("Submit");
       submitBtn.addKeyListener(new DHCPBroadcastSetting_Screen_submitBtn_keyAdapter(this));
       submitBtn.addActionListener(new DHCPBroadcastSetting_Screen_submitBtn_actionAdapter(this));
       refreshBtn.setText("Refresh");
       refreshBtn.addKeyListener(new DHCPBroadcastSetting_Screen_refreshBtn_keyAdapter(this));
       refreshBtn.addActionListener(new DHCPBroadcastSetting_Screen_refreshBtn_actionAdapter(this));
       // Absolute positions for the label and radios come from the XYConstraints added further
       // down.
       jPanel1.setLayout(xYLayout1);
       jLabel1.setText("Administrative State:");
       jPanel3.setLayout(borderLayout2);
       jPanel3.setBorder(border1);
       // Fixed 400x300 size; because the fill below is NONE, jPanel3 keeps this size whatever the
       // window size.
       jPanel3.setMinimumSize(new Dimension(400, 300));
       jPanel3.setPreferredSize(new Dimension(400, 300));
       jRadioButton1.setText("Enable");
       jRadioButton2.setText("Disable");
       jPanel1.setBorder(border19);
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
       buttonGroup1.add(jRadioButton1);
       buttonGroup1.add(jRadioButton2);
       jPanel1.add(jLabel1, new XYConstraints(23, 103, -1, -1));
       jPanel1.add(jRadioButton1, new XYConstraints(182, 99, -1, -1));
       jPanel1.add(jRadioButton2, new XYConstraints(272, 99, -1, -1));
       // Cell 0,0 with weights 1.0 takes all spare space, and CENTER with fill NONE keeps jPanel3
       // centred at its preferred size, 3 pixels below the top.
       this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(3, 0, 0, 0), 0, 0));
      UIUtil.setAllComponentFont(this);
      miniDslamUtil = new SNMPUtil(applet);
      SNMPUtil.setDebug(IPDSLAMConstants.debug);
      miniDslamUtil.setConfigResultListener(this);
   }

   // 更改滑鼠為忙碌的圖示
   public void setBusyCursor(){
      setCursor(UIUtil.getBusyCursor());
   }

   // 更改滑鼠為一般的圖示
   public void setNormalCursor(){
      setCursor(UIUtil.getNormalCursor());
   }

   // 設定 Refresh 及 Submit 按鈕的可用狀態
   public void setBtnState(boolean enable) {
      refreshBtn.setEnabled(enable);
      submitBtn.setEnabled(enable);
   }

   // 清除畫面上的資料（此畫面無需清除）
   public void clearScreen() {

   }

   // 設定 ParameterObject
   public void setProperties(Properties props) {
      po.setParameters(props);
   }

   // 做一些初始化的動作
   public void customInit(Applet applet) {
      // Passes po to miniDslamUtil and at once starts a query, so properties given to
      // setProperties before this call are in po when the query runs.
      miniDslamUtil.setParameterObject(po);
      startQueryThread();
   }

   // 做一些釋放資源的動作
   public void destroy() {
      stopQueryThread();
   }

   // 開啟查詢的執行緒
   public void startQueryThread() {
      // Each call creates and starts a fresh thread that executes run().
      queryThread = new Thread(this);
      queryThread.start();
   }

   // 關閉查詢的執行緒
   public void stopQueryThread() {
      // Only drops the reference; a thread already inside run() continues to its end.
      queryThread = null;
   }

   // 查詢的執行緒
   public void run() {
      // Refresh and Submit are disabled while the query runs, so neither button can start more
      // work meanwhile.
      setBusyCursor();
      setBtnState(false);
      clearScreen();
      /**
       * 執行 query 的 Operation
       */
      try {
        Object value;
        value =  miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.7.5.1.0", SNMPUtil.QUERY_TYPE_SCALAR);
        // Null or SnmpNull means the read failed: a timeout shows a fixed message, other errors
        // show SNMPUtil's last error text. Only Refresh is re-enabled, so Submit stays disabled
        // until a query succeeds.
        if(value == null || value instanceof SnmpNull){
           if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
              SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
           else
              SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
           refreshBtn.setEnabled(true);
           setNormalCursor();
           return;
        }
        /**
         *  顯示到畫面
         */
        if(((SnmpInt)((SnmpVar)value)).intValue() == 1){
           jRadioButton1.setSelected(true);
        }else{
           jRadioButton2.setSelected(true);
        }
      }
      catch(Exception e) {
        // Exceptions, including a failed cast, are only printed; control then falls through, so
        // the buttons and the cursor are still restored.
        e.printStackTrace();
      }
      /**
       *  移除忙碌畫面
       */
      setBtnState(true);
      setNormalCursor();
   }

   // 設定
   public void configure() {
      /**
       *  確認作業
       */
      String title="Submit";
      String message="Are you sure to submit the data?";
      // Blocks until the user answers the confirmation dialog.
      int result=JOptionPane.showConfirmDialog(this,message,title,JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
      // Any answer other than YES_OPTION, including closing the dialog, cancels the submit.
      if(result!=JOptionPane.YES_OPTION)return;
      /**
       *  設定忙碌畫面
       */
      setBusyCursor();
      // Refresh and Submit stay disabled until setResult re-enables them.
      setBtnState(false);
      /**
       * 取得管理狀態
       */
      int oper;
      // Enable maps to 1; Disable, or no selection at all, maps to 2.
      if(jRadioButton1.isSelected())oper = 1;
      else oper = 2;

      /**
       * 執行 configure 的 Operation
       */
      try{
        // Writes to the same OID that run reads, labelled with the screen's title.
        miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.100.7.5.1.0", new SnmpInt(oper),
           "DHCP Broadcast Control Setting");
      } catch(Exception e){
         // Only the cursor is restored here.
         setNormalCursor();
      }
   }

   /**
    * Handles a configuration outcome. Refresh and Submit are re-enabled first. On a failure an
    * error is shown and the cursor is restored, and on a timeout Submit is disabled again, leaving
    * only Refresh. On success a new query reads the value back, and that query thread restores the
    * cursor when it ends.
    */
   public void setResult(ConfigResultEvent event){
      setBtnState(true);
      Vector configResult=SNMPUtil.getConfigResult(event);
      if(!SNMPUtil.isConfigSuccess(configResult)){
         if(SNMPUtil.isTimeOut(configResult)){
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            submitBtn.setEnabled(false);
         }else{
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),configResult);
         }
         setNormalCursor();
         return;
      }
      startQueryThread();
   }

   // 處理按下 Refresh 按鈕時要執行的動作
   public void refreshBtn_actionPerformed(ActionEvent e) {
      // Runs the same query that customInit starts.
      startQueryThread();
   }

   // 處理按下 Submit 按鈕時要執行的動作
   public void submitBtn_actionPerformed(ActionEvent e) {
      configure();
   }

   /**
    * Commit does not use the query thread: it builds a CommitDialog on the enclosing frame, gives
    * it the shared po, then calls commit and destroy in turn.
    */
   public void commitBtn_actionPerformed(ActionEvent e) {
      CommitDialog d = new CommitDialog(UIUtil.getFrame(this),this.applet);
      d.setParameterObject(po);
      d.commit();
      d.destroy();
   }

   /**
    * Releasing Enter on the focused Refresh button acts as a click, but only while the button is
    * enabled; doClick fires the action adapter, so the same handler runs as for a mouse click.
    */
   void refreshBtn_keyReleased(KeyEvent e) {
      if (e.getKeyCode()==KeyEvent.VK_ENTER) {
         if (refreshBtn.isEnabled())
            refreshBtn.doClick();
      }
   }

   /**
    * Same Enter-to-click rule for Submit; while setBtnState keeps it disabled, Enter cannot start
    * a second submit.
    */
   void submitBtn_keyReleased(KeyEvent e) {
      if (e.getKeyCode()==KeyEvent.VK_ENTER) {
         if (submitBtn.isEnabled())
            submitBtn.doClick();
      }
   }

   /**
    * Same rule for Commit, which setBtnState never disables, so Enter triggers it whenever the
    * button has focus.
    */
   void commitBtn_keyReleased(KeyEvent e) {
      if (e.getKeyCode()==KeyEvent.VK_ENTER) {
         if (commitBtn.isEnabled())
            commitBtn.doClick();
      }
   }


}
