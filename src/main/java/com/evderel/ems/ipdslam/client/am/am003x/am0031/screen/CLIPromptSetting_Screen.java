/*
 * Swing panel that reads one SNMP string value, the CLI prompt name, from a device into a text
 * field and writes an edited value back. Construction builds the layout and an SNMPUtil that
 * reports set results to this panel. setProperties fills the ParameterObject that customInit hands
 * to SNMPUtil before starting a background query thread. Submit validates the text and sends an
 * SNMP set whose outcome arrives later in setResult, which then queries the device again. Commit
 * passes the same parameters to a CommitDialog, and the three buttons are disabled while a query
 * or set is in flight.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class CLIPromptSetting_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

  Properties props = null;

  boolean isThreadStop = false;

  /**
   * Connection parameters loaded by setProperties; the same object is given to SNMPUtil in
   * customInit and to each CommitDialog.
   */
  private ParameterObject po = new ParameterObject();

  /**
   * Stays null when the no-argument constructor is used, as in main; it is passed on to SNMPUtil
   * and CommitDialog.
   */
  private Applet applet = null;

  private SNMPUtil miniDslamUtil = null;

  /**
   * Holds the most recently started query thread; it is replaced on every start and cleared on
   * stop.
   */
  private Thread queryThread = null;
  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "CLI Prompt");
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  /**
   * Titled border applied to jPanel3, the panel holding the label and text field.
   */
  Border border5 = new TitledBorder(border4, "CLI  Prompt Name");

  public CLIPromptSetting_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public CLIPromptSetting_Screen(Applet applet) {
    this.applet = applet;

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the component tree and then creates the SNMPUtil with this panel as its
   * ConfigResultListener, so the listener is in place before any set can be sent.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout2);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout1);
    jPanel3.setBorder(border5);
    jPanel3.setLayout(gridBagLayout1);
    jPanel2.setBorder(border1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 CLIPromptSetting_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setToolTipText("");
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new
                                CLIPromptSetting_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new
                                CLIPromptSetting_Screen_commitBtn_actionAdapter(this));
    jLabel1.setText("Name:");
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(81, 33, 80, 0), 0, 0));
    jPanel3.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(81, 19, 80, 42), 98, 0));
    this.add(jPanel1,
             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(18, 27, 26, 30), 0, 0));
    // Uses whatever applet was passed to the constructor, which may be null.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
    UIUtil.setAllComponentFont(jPanel3);
    UIUtil.setAllComponentFont(this);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  public void setProperties(Properties props) {
    this.props = props;
    this.po.setParameters(props);
  }

  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  /**
   * Each call creates and starts a new thread over run; an earlier thread that is still running is
   * not interrupted here.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the flag and interrupts the current thread, then drops the reference so the next start
   * creates a new one.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Runs on the query thread. It disables all buttons, reads the prompt OID, and shows the first
   * returned variable in the text field. Exceptions thrown inside the try are only printed, and
   * the buttons are re-enabled afterwards.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    try {
      Object result = miniDslamUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.6.1.16.8.0", SNMPUtil.QUERY_TYPE_MULTI);
      // A null or SnmpNull result means the query failed. A timeout gets a fixed hint about
      // reachability or community; any other error shows SNMPUtil's last error text.
      if ( (result == null) || (result instanceof SnmpNull)) {
        // error code 22: the request timed out
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                              0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        // Only Refresh is re-enabled, so Submit and Commit stay disabled until a query succeeds.
        this.refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
      // One OID was queried, so the value read is element 0 of the returned array.
      SnmpVar[] values = (SnmpVar[]) result;
      this.jTextField1.setText(values[0].toString());
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Enables or disables Commit, Refresh and Submit together.
   */
  public void setBtnState(boolean enable) {
    commitBtn.setEnabled(enable);
    refreshBtn.setEnabled(enable);
    submitBtn.setEnabled(enable);
  }

  /**
   * Handles the result of a configuration request.
   * @param event the ConfigResultEvent to be handled
   */
  public void setResult(ConfigResultEvent event) {
    // Called by SNMPUtil when a set sent from submitBtn_actionPerformed completes. It undoes the
    // disabled state set there, reports failures as either a timeout hint or SNMPUtil's
    // per-variable result, and then re-queries whether the set succeeded or failed, so the field
    // shows the device's current value.
    setBtnState(true);
    Vector vec = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(vec)) {

      if (SNMPUtil.isTimeOut(vec)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vec);
      }
    }
    // The new query thread disables the buttons again until its read finishes.
    startQueryThread();
    setNormalCursor();
  }

  /**
   * Standalone test entry point. It builds the panel without an applet and hands it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] argv) {

    JFrame frame = new JFrame();
    frame.setSize(800, 600);
    CLIPromptSetting_Screen jpnl = new CLIPromptSetting_Screen();
    frame.getContentPane().add(jpnl);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(jpnl);
  }

  /**
   * Re-reads the prompt from the device on a new query thread.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * The text is checked in two steps: first the characters through NameCheck, then the length. For
   * example, a 9-character name passes the length check, while a 12-character name is rejected
   * with a warning and nothing is sent.
   */
  public void submitBtn_actionPerformed(ActionEvent event) {
    if (NameCheck.isInvalidName(this.jTextField1.getText().toString())) {
      javax.swing.JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                                                            "Vaild characters are in '0'\u2026'9'\uff0c'a'\u2026'z'\uff0c'A'\u2026'Z'\uff0cor '-_.@'");
      return;
    }
    else if (this.jTextField1.getText().length() > 10) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "CLI prompt name is too long! Its proper length must be no more than 10.",
                                    "Invalid CLI prompt name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    setBusyCursor();
    setBtnState(false);
    // Same OID that run reads, so after the set, setResult's re-query shows the value just
    // written.
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.6.1.16.8.0"
    };
    // The field text is sent unchanged as an SNMP OCTET STRING.
    SnmpVar[] vars = {
        (SnmpVar) new SnmpString(this.jTextField1.getText().toString())
    };
    // On success the buttons stay disabled and the busy cursor stays on until setResult runs; if
    // setValues throws, they are restored and the error shown.
    try {
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                              "CLI Prompt Setting");
    }
    catch (Exception e) {
      setBtnState(true);
      setNormalCursor();
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), 0);
    }
  }

  /**
   * Builds a CommitDialog over this panel's frame with the shared ParameterObject, calls commit,
   * then destroy, all on the event thread.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();

  }

}

/**
 * Forwards Refresh button clicks to the screen's handler. The two adapters below do the same for
 * Submit and Commit.
 */
class CLIPromptSetting_Screen_refreshBtn_actionAdapter
    implements ActionListener {
  private CLIPromptSetting_Screen adaptee;
  CLIPromptSetting_Screen_refreshBtn_actionAdapter(CLIPromptSetting_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

/**
 * Routes Submit clicks to submitBtn_actionPerformed, which validates the text before any set is
 * sent.
 */
class CLIPromptSetting_Screen_submitBtn_actionAdapter
    implements ActionListener {
  private CLIPromptSetting_Screen adaptee;
  CLIPromptSetting_Screen_submitBtn_actionAdapter(CLIPromptSetting_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}

/**
 * Routes Commit clicks to commitBtn_actionPerformed.
 */
class CLIPromptSetting_Screen_commitBtn_actionAdapter
    implements ActionListener {
  private CLIPromptSetting_Screen adaptee;
  CLIPromptSetting_Screen_commitBtn_actionAdapter(CLIPromptSetting_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
