/*
 * Swing panel that reads the MAC aging time (dot1dTpAgingTime) from a device over SNMP into a
 * spinner and writes the spinner value back. A host calls setProperties and then customInit, which
 * gives the shared ParameterObject to the SNMP util and starts a background query; destroy stops
 * that query and releases the util. Each query runs on a new Thread through run(). Submit goes
 * through configure(), and the SET result comes back asynchronously to setResult, which re-queries
 * on success. Button, radio and key events reach this class through small adapter classes that
 * call its *_actionPerformed and *_keyReleased methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class MacAging_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {
  /**
   * Connection parameters filled by setProperties; the same object is handed to the SNMP util in
   * customInit and to the commit dialog in commitBtn_actionPerformed.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;

  /**
   * Does both the query and the set; jbInit registers this screen as its config result listener,
   * so SET outcomes arrive in setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread; run checks it after the blocking query returns so that a reply
   * arriving after a stop does not touch the widgets.
   */
  private boolean isThreadStop = false;
  /**
   * A single OID serves both the read in run and the write in configure, so the order of the
   * SnmpVar arrays must match it: index 0 is the aging time.
   */
  private String queryOIDList[] = {
                                   ".1.3.6.1.2.1.17.4.2.0"  /*dot1dTpAgingTime */
                                  };
  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,"MAC Aging Setting");
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JPanel jPanel2 = new JPanel();
  Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3,"MAC Aging Setting");
  JLabel jLabel1 = new JLabel();
  NumberJSpinner jSpinner1 = new NumberJSpinner(10,10,1000,1,"Aging Time");
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel3 = new JPanel();
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton commitBtn = new JButton();
  Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6,"MAC Aging Setting");
  BorderLayout borderLayout1 = new BorderLayout();

  /**
   * The no-arg form leaves applet null, so the SNMPUtil built in jbInit gets a null applet; main
   * uses this form together with SNMPUtil.initForTest.
   */
  public MacAging_Screen() {
    try {
      // Any exception while building the UI is only printed, so the panel may be left partly
      // built.
      jbInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit runs so that the SNMPUtil created there is built with it.
   */
  public MacAging_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String args[]) {
      JFrame frame = new JFrame();
      frame.setTitle("MAC Aging Test");
      frame.setSize(600,480);

      MacAging_Screen screen = new MacAging_Screen();
      frame.getContentPane().add(screen);

      frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
      frame.pack();
      frame.setVisible(true);

      SNMPUtil.initForTest(screen);
  }

  /**
   * Radio buttons and the spinner panel sit in jPanel1, the button bar jPanel3 sits at the bottom
   * of jPanel4, and jPanel4 is the only child of this panel; the SNMP util is created last, from
   * whatever applet the constructor stored.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout3);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout1);
    jRadioButton1.setText("Disable MAC Aging");
    jRadioButton1.addActionListener(new MacAging_Screen_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Enable MAC Aging");
    jRadioButton2.addActionListener(new MacAging_Screen_jRadioButton2_actionAdapter(this));
    jPanel2.setBorder(border4);
    jPanel2.setLayout(gridBagLayout2);
    jLabel1.setText("Aging Time (sec): ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new MacAging_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new MacAging_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new MacAging_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new MacAging_Screen_submitBtn_actionAdapter(this));
    jPanel3.setBorder(border5);
    jSpinner1.setMinimumSize(new Dimension(200, 22));
    jSpinner1.setPreferredSize(new Dimension(200, 22));
    jPanel4.setBorder(border1);
    jPanel4.setMinimumSize(new Dimension(457, 340));
    jPanel4.setPreferredSize(new Dimension(457, 340));
    jPanel4.setLayout(borderLayout2);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new MacAging_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new MacAging_Screen_commitBtn_actionAdapter(this));
    jPanel3.add(refreshBtn);
    jPanel3.add(submitBtn);
    jPanel3.add(commitBtn);
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    jPanel2.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 30, 0, 15), 0, 0));
    jPanel4.add(jPanel3, BorderLayout.SOUTH);
    this.add(jPanel4,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jRadioButton1, BorderLayout.NORTH);
    jPanel1.add(jRadioButton2, BorderLayout.WEST);
    jPanel1.add(jPanel2, BorderLayout.CENTER);

    UIUtil.setAllComponentFont(this);

    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);

    miniDslamUtil.setConfigResultListener(this);
  }


  //for CustomInterface
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Only Refresh and Submit are toggled; Commit stays enabled during queries and sets.
   */
  public void setBtnState(boolean val) {
    refreshBtn.setEnabled(val);
    submitBtn.setEnabled(val);
  }

  /**
   * Called at the start of every query but resets nothing, so the spinner keeps its last value
   * until the new one arrives.
   */
  public void clearScreen() {

  }

  //for CustomInterface
  public void setProperties(Properties p) {
    // Only stores the properties; they reach the SNMP util through po, which customInit hands
    // over.
    po.setParameters(p);
  }

  //for CustomInterface
  public void customInit(Applet applet) {
      // With both radio buttons hidden, their handlers cannot fire, so the spinner stays enabled.
      this.jRadioButton1.setVisible(false);
      this.jRadioButton2.setVisible(false);
      // The query thread started next uses this object, so setProperties has to be called before
      // customInit.
      miniDslamUtil.setParameterObject(po);
      startQueryThread();
  }

  //for CustomInterface
  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call clears the stop flag and starts a new Thread that runs run(); customInit, Refresh
   * and a successful set all come here.
   */
  public void startQueryThread() {
      isThreadStop = false;
      queryThread = null;
      queryThread = new Thread(this);
      queryThread.start();
  }

  public void stopQueryThread() {
      // The flag is set before the interrupt so that run, when its query returns, sees the stop
      // and leaves the widgets alone.
      isThreadStop = true;
      if (queryThread != null) {
        queryThread.interrupt();
      }
      queryThread = null;
  }

  //for Runnable
  public void run() {
      // The busy cursor and disabled buttons mark a query in progress; both are restored at the
      // end of run.
      setBusyCursor();
      setBtnState(false);
      clearScreen();
      try{
          Object obj = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);

          if (isThreadStop) return;

          // A null or SnmpNull result means the query failed. A timeout gets a fixed hint about
          // reachability or a read-only community, and any other error shows the util's last error
          // text.
          if( obj == null || obj instanceof SnmpNull ) {
              if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
              } else {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
              }
              // Only Refresh is re-enabled so the user can retry; Submit stays disabled until a
              // query succeeds.
              refreshBtn.setEnabled(true);
              return;
          }

          SnmpVar[] vars = (SnmpVar[])obj;
          int i = 0;
          // The first returned var is the aging time. A reply that is not an SnmpInt throws
          // ClassCastException, which is caught and printed before the buttons are restored below.
          int status = ((SnmpInt)vars[i++]).intValue();
          jSpinner1.getModel().setValue(new Integer(status));
      }catch(Exception e) {
        e.printStackTrace();
      }

      setBtnState(true);
      setNormalCursor();
  }

  /**
   * Asks for confirmation, then sends the spinner value as an SnmpInt SET on the aging time OID;
   * the answer arrives later in setResult.
   */
  public void configure() {
      //confirm to ask the user
      int i = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to submit the data?", "Submit",
              JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
      if (i != JOptionPane.YES_OPTION) {
          return;
      }

      //begin to occurr the configuration
      setBusyCursor();
      setBtnState(false);

      int val =1;
      if(jRadioButton2.isSelected()) {
        val =1;
      } else {
        val =2;
      }
      // The spinner model holds an Integer; a value of 300, for example, becomes new SnmpInt(300)
      // in vars below.
      val = ((Integer)jSpinner1.getModel().getValue()).intValue();

      SnmpVar[] vars = new SnmpVar[]{
          new SnmpInt(val) /*dot1dTpAgingTime*/};
      try {
          // Nonblocking; buttons and cursor are restored in setResult unless the call throws.
          miniDslamUtil.setValues(queryOIDList, vars,
          SNMPUtil.SET_MULTIPLE_VALUE, "MACandIGMPConfiguration");
      }catch(Exception e) {
         // If the request cannot be sent, the error is shown and the buttons and cursor restored.
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), 0);
         setBtnState(true);
         setNormalCursor();
      }
  }

  //for ConfigResultListener
  public void setResult(ConfigResultEvent event) {
      // Runs when the SET started in configure completes; both buttons are re-enabled first,
      // whatever the outcome.
      setBtnState(true);
      Vector result = SNMPUtil.getConfigResult(event);
      if (!SNMPUtil.isConfigSuccess(result)) {
          if (SNMPUtil.isTimeOut(result)) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            // After a timeout Submit is disabled again, which leaves Refresh as the way to
            // re-check the device.
            submitBtn.setEnabled(false);
          } else {
              SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
          }
          setNormalCursor();
      } else {
        // On success the value is read back from the device; that query restores the cursor when
        // it ends.
        startQueryThread();
      }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e) {
    configure();
  }

  public void jRadioButton1_actionPerformed(ActionEvent e) {
    jSpinner1.setEnabled(false);
  }

  public void jRadioButton2_actionPerformed(ActionEvent e) {
    jSpinner1.setEnabled(true);
  }

  /**
   * Builds a CommitDialog on the same ParameterObject, commits through it and destroys it, all
   * within this one handler.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
   CommitDialog dialog = new CommitDialog(
          UIUtil.getFrame(MacAging_Screen.this), applet);
   dialog.setParameterObject(po);
   dialog.commit();
   dialog.destroy();
  }

  /**
   * Enter on a focused button clicks it only while the button is enabled, so a query or set in
   * progress cannot be started again from the keyboard.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
     if (e.getKeyCode() == KeyEvent.VK_ENTER &&
         refreshBtn.isEnabled()) {
            refreshBtn.doClick();
     }
  }


  void submitBtn_keyReleased(KeyEvent e) {
     if (e.getKeyCode() == KeyEvent.VK_ENTER &&
         submitBtn.isEnabled()) {
            submitBtn.doClick();
     }
  }

  void commitBtn_keyReleased(KeyEvent e) {
     if (e.getKeyCode() == KeyEvent.VK_ENTER &&
         commitBtn.isEnabled()) {
            commitBtn.doClick();
     }
  }

}
