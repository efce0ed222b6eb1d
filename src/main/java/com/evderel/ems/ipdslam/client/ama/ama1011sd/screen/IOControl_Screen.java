/*
 * Swing panel that reads and writes a device's IO control output over SNMP through an SNMPUtil
 * helper. The host passes connection settings through setProperties, then customInit gives them to
 * the helper and starts a background query, and the Refresh button runs that query again. Submit
 * writes the selected output index through configure. The helper then reports back asynchronously
 * through setResult, which runs the query again on success or shows the error. Commit opens a
 * CommitDialog with the same parameters, and the buttons stay disabled while a query or a set is
 * in progress.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class IOControl_Screen
    extends JPanel implements CustomInterface, Runnable,
    ConfigResultListener {

  /**
   * Holds the connection settings given to setProperties. The same object goes to the SNMP helper
   * in customInit and to CommitDialog in commitBtn_actionPerformed, so all three work against one
   * device configuration.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the panel is built with the no-argument constructor, and is passed as it is to
   * SNMPUtil and CommitDialog.
   */
  private Applet applet= null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * Points to the most recent thread running run(). Each call to startQueryThread replaces it, and
   * stopQueryThread clears it.
   */
  private Thread queryThread = null;
  /**
   * Set to false by startQueryThread and to true by stopQueryThread.
   */
  private boolean isThreadStop = false;

  private String queryOIDList[] =
          {
          ".1.3.6.1.4.1.3646.1300.8.2.2.1.1.0",
          ".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0",
          };
  
  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  /**
   * inputCB is disabled in jbInit, so the user can only change outputCB. configure sends the
   * position of the selected output entry, not its text.
   */
  JComboBox inputCB = new JComboBox();
  JComboBox outputCB = new JComboBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel2 = new JPanel();
  JButton commitBtn = new JButton();

  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();

  /**
   * Only the int constructor, setA and getA use this field.
   */
  public int a = 0;

  /**
   * Skips jbInit, so no components are laid out and miniDslamUtil stays null; this constructor
   * only stores a.
   */
  public IOControl_Screen(int value)
  {
    this.a = value;
  }

  public IOControl_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public IOControl_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Standalone test harness: shows the panel in an 800x600 frame that exits the program when
   * closed, then passes the panel to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame testFrame = new JFrame();
    testFrame.setTitle("IO Control Test");
    testFrame.setSize(800, 600);
    IOControl_Screen c = new IOControl_Screen();
    testFrame.getContentPane().add(c);
    testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    testFrame.setVisible(true);
    testFrame.show();
    SNMPUtil.initForTest(c);
  }

  public void setA(int value)
  {
    this.a =value;
  }

  /**
   * Returns a as decimal text; for example, a = 12 gives "12".
   */
  public String getA()
  {
    return a+"";
  }

  /**
   * Component initialization.
   */
  private void jbInit() throws Exception {
    inputCB.setEnabled(false);
    // Four nested binary loops add 16 entries to each combo box, named by the digits i, j, k and
    // l. The list position is i*8+j*4+k*2+l, so "IOControlGroup1010" is at index 10 and
    // "IOControlGroup1111" is at index 15.
    for(int i=0;i<2;i++) {
      for(int j=0;j<2;j++) {
        for(int k=0;k<2;k++) {
          for(int l=0;l<2;l++) {
             inputCB.addItem("IOControlGroup"+i+j+k+l);
             outputCB.addItem("IOControlGroup"+i+j+k+l);
          }
        }
      }
    }


    jPanel2.setBorder(border1);
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(gridBagLayout2);
    jLabel1.setText("IO Control input: ");

    jLabel2.setMaximumSize(new Dimension(121, 18));
    jLabel2.setMinimumSize(new Dimension(121, 18));
    jLabel2.setPreferredSize(new Dimension(121, 18));
    jLabel2.setText("IO Control output: ");

    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new IOControl_Screen_commitBtn_keyAdapter(this));

    commitBtn.addActionListener(new IOControl_Screen_commitBtn_actionAdapter(this));

    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new IOControl_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new IOControl_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");

    refreshBtn.addKeyListener(new IOControl_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new IOControl_Screen_refreshBtn_actionAdapter(this));
    jPanel2.add(refreshBtn);
    jPanel2.add(submitBtn);
    jPanel2.add(commitBtn);

    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 0, 30), 0, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 30), 0, 0));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel1.add(inputCB, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(5, 0, 5, 0), 80, 0));
    jPanel1.add(outputCB, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(5, 0, 5, 0), 80, 0));
    UIUtil.setAllComponentFont(this);
    // The helper is created only after the layout is built, using applet, which may be null.
    // Registering this panel as the config result listener sends the outcome of every setValues
    // call to setResult.
    miniDslamUtil = new SNMPUtil(applet);

    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }
  //  Cursor Releated Stuffs
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turns all three buttons on or off together, so a second query, set or commit cannot start
   * while one is in progress.
   */
  public void setBtnState(boolean enabled)
  {
        this.refreshBtn.setEnabled(enabled);
    this.submitBtn.setEnabled(enabled);
    this.commitBtn.setEnabled(enabled);
  }

  //  Interface Method Implementation
  public void setProperties(Properties prop) {
    po.setParameters(prop);
  }

  /**
   * setProperties must run before this method, because po is handed to the helper here before the
   * first query starts.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  //  Thread
  public void startQueryThread() {
    // Each call starts a new Thread on run(); the old reference is simply replaced.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    isThreadStop = true;
    // Interrupts the running query thread if there is one; run itself has no interrupt check, so
    // any effect depends on the SNMP call it is blocked in.
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  public void run() {
    setBusyCursor();

    setBtnState(false);
    try{
    // Queries these two column OIDs as a multi-row table; a successful result is cast to a
    // two-dimensional SnmpVarBind array below.
    String[] vbList = {".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2",".1.3.6.1.4.1.3646.1300.8.1.3.9.1.3"};
    Object rst = miniDslamUtil.queryValues(vbList, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

    // A null or SnmpNull result means the query failed. A timeout shows a fixed message; any other
    // failure shows the helper's last error text.
    if (rst == null || rst instanceof SnmpNull) {
        if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
            SNMPUtil.showStatus(UIUtil.getFrame(this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only."
                                , 0);
        }
        else
        {
            SNMPUtil.showStatus(UIUtil.getFrame(this),
                                "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                0);
        }
        // Only Refresh is re-enabled on this path, so the user can retry while Submit and Commit
        // stay disabled.
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
    }

    SnmpVarBind var[][] = (SnmpVarBind[][])  rst;
    
      System.out.println("var.length" + var.length);

      for (int i = 0; i < var.length; i++) {
        String alarmIOPort  = "";
        String alarmIOValue = "";
     if(alarmIOPort.indexOf("385")>0&&alarmIOValue.indexOf("385")>0)
     {
     }
     if(alarmIOPort.indexOf("386")>0&&alarmIOValue.indexOf("386")>0)
     {
     }
    }
    }
    catch(Exception ex) {ex.printStackTrace();}
    // Runs after the loop finishes or after an exception is caught and printed, restoring the
    // buttons and the cursor in both cases.
    setBtnState(true);
    setNormalCursor();
  }

  public void configure() {
    setBusyCursor();
    setBtnState(false);
    // Writes the scalar instance of the output OID. For example, selecting "IOControlGroup0101" in
    // outputCB sends SnmpInt 5.
    String oidStr[] = { ".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0" };
    // the selected output index is written as the new value
    SnmpVar values[] = { new SnmpInt(outputCB.getSelectedIndex()) };
  try {
    // The result does not come back here; setResult receives it later through the listener
    // registered in jbInit, and that method re-enables the buttons.
    miniDslamUtil.setValues(oidStr,values,SNMPUtil.SET_MULTIPLE_VALUE,"IO control output setting");
      }catch(Exception ex){setNormalCursor();}
  }

  public void setResult(ConfigResultEvent event) {
    // The buttons are re-enabled before the result is checked, so every path through this method
    // leaves them enabled, except that a timeout then disables Submit.
    setBtnState(true);

    Vector result = SNMPUtil.getConfigResult(event);
    if(!SNMPUtil.isConfigSuccess(result))
    {
      if( SNMPUtil.isTimeOut(result) ) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            , 0);
          // After a timeout, Refresh and Commit are enabled again, but Submit stays disabled.
          submitBtn.setEnabled(false);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
      }
      setNormalCursor();
    }else {
      // On success the cursor is not reset here; the new query in run() restores it when it ends.
      startQueryThread();
    }
  }

  //  Button Pressed Event Handler
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e) {
    configure();
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // Hands the dialog the same parameter object, so the commit goes to the device this panel has
    // been querying and configuring.
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this),applet);
    cd.setParameterObject(po);
    cd.commit();
  }

  /**
   * Enter clicks the button only while it is enabled, so the keyboard follows the same locks that
   * setBtnState applies to the mouse.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

  void submitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (submitBtn.isEnabled()) {
        submitBtn.doClick();
      }
    }
  }

  void commitBtn_keyReleased(KeyEvent e) {
if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.isEnabled()) {
        commitBtn.doClick();
      }
    }
  }
}
