/*
 * Shows a device's system date, time, up time and GMT time-zone offset, and lets the user set the
 * date, time and offset over SNMP. customInit hands the parameter object to the SNMP helper,
 * builds the modal dialog and starts a background thread. That thread's run loop queries three
 * OIDs about once a second and writes the answers into read-only fields and a disabled spinner.
 * Modify copies the shown values into the dialog, and OK checks the date and time before configure
 * sends them with the offset in one multi-set. The helper reports the set through setResult, which
 * asks for a rediscovery and shows any failure; destroy stops polling and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class SystemTime_Screen extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener {

  /**
   * Set by setProperties; syncNE reads its HOST entry to find the device in the topology.
   */
  Properties props = null;

  /**
   * Loop condition for run, checked on every pass; stopQueryThread sets it and startQueryThread
   * clears it before starting a thread.
   */
  boolean isThreadStop = false;

  /**
   * Filled from props in setProperties and given to the SNMP helper in customInit.
   */
  private ParameterObject po = new ParameterObject();

  /**
   * Passed to SNMPUtil in jbInit; it stays null with the no-argument constructor, as used by main.
   */
  private Applet applet = null;

  /**
   * Created at the end of jbInit; it runs the queries for run and the sets for configure, and it
   * reports set results to setResult.
   */
  private SNMPUtil miniDslamUtil = null;

  /**
   * Thread running this object's run; startQueryThread replaces it and stopQueryThread interrupts
   * and clears it.
   */
  private Thread queryThread = null;

  /**
   * Created and filled in customInit, so the Modify, OK and Cancel handlers depend on customInit
   * having run.
   */
  JDialog cfgDlg = null;

  /**
   * Queried together; run reads the answers by position: index 0 as a "date time" string, index 1
   * as up time, index 2 as an integer offset. configure writes the first and third of these OIDs.
   */
  private String[] queryOIDList = { ".1.3.6.1.4.1.3646.1300.100.1.2.1.0",
      ".1.3.6.1.2.1.1.3.0", ".1.3.6.1.4.1.3646.1300.100.1.2.2.0" };

  /**
   * sp is the disabled display of the offset read by run; sp2 is the editable copy in the dialog
   * whose value configure sends.
   */
  NumberJSpinner sp = new NumberJSpinner(0, -12, 13, 1, "TimeZone");
  NumberJSpinner sp2 = new NumberJSpinner(0, -12, 13, 1, "TimeZone");

  JPanel jPanel1 = new JPanel();

  JPanel jPanel2 = new JPanel();

  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
      148, 145, 140));

  JLabel jLabel1 = new JLabel();

  JLabel jLabel2 = new JLabel();

  JLabel jLabel3 = new JLabel();

  /**
   * Read-only display fields filled by run: jTextField1 date, jTextField2 time, jTextField3 up
   * time. Modify copies the first two into the dialog.
   */
  JTextField jTextField1 = new JTextField();

  JTextField jTextField2 = new JTextField();

  JTextField jTextField3 = new JTextField();

  JButton refreshBtn = new JButton();

  JButton modifyBtn = new JButton();

  JPanel jPanel3 = new JPanel();

  BorderLayout borderLayout1 = new BorderLayout();

  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Dialog content: jPanel4 with the entry fields above jPanel5 with the OK and Cancel buttons.
   */
  JPanel cfgPanel = new JPanel();

  JPanel jPanel4 = new JPanel();

  BorderLayout borderLayout2 = new BorderLayout();

  JPanel jPanel5 = new JPanel();

  JButton okBtn = new JButton();

  JButton cancelBtn = new JButton();

  JLabel jLabel4 = new JLabel();

  JLabel jLabel5 = new JLabel();

  /**
   * Dialog entries for date (yyyy-mm-dd) and time (hh:mm:ss); okBtn_actionPerformed checks them
   * and configure joins them with one space.
   */
  JTextField jTextField4 = new JTextField();

  JTextField jTextField5 = new JTextField();

  JLabel jLabel6 = new JLabel();

  JLabel jLabel7 = new JLabel();

  JLabel jLabel8 = new JLabel();

  GridBagLayout gridBagLayout2 = new GridBagLayout();

  JLabel jLabel9 = new JLabel();

  public SystemTime_Screen() {

    try {

      jbInit();

    } catch (Exception e) {

      e.printStackTrace();

    }

  }

  /**
   * Builds the UI through jbInit; any exception there is printed and the constructor still
   * returns.
   */
  public SystemTime_Screen(Applet applet) {

    this.applet = applet;

    try {

      jbInit();

    } catch (Exception e) {

      e.printStackTrace();

    }

  }

  /**
   * Lays out the display panel with GridBag and the dialog panel with fixed bounds. It also hooks
   * the buttons to the adapter classes and creates the SNMP helper with this panel as its result
   * listener.
   */
  private void jbInit() throws Exception {

    // The offset is display-only here; edits go through sp2 in the dialog.
    sp.setEnabled(false);

    setLayout(gridBagLayout1);

    jPanel2.setBorder(border1);

    jPanel1.setBorder(border1);

    jPanel1.setMinimumSize(new Dimension(350, 205));

    jPanel1.setPreferredSize(new Dimension(350, 205));

    jPanel1.setLayout(gridBagLayout2);

    jLabel1.setText("Date: ");

    jLabel2.setText("Time: ");

    jLabel3.setText("Up Time: ");

    refreshBtn.setText("Refresh");

    refreshBtn.addKeyListener(new SystemTime_Screen_refreshBtn_keyAdapter(this));

    refreshBtn.addActionListener(new SystemTime_Screen_refreshBtn_actionAdapter(this));

    modifyBtn.setText("Modify");

    modifyBtn.addKeyListener(new SystemTime_Screen_modifyBtn_keyAdapter(this));

    modifyBtn.addActionListener(new SystemTime_Screen_modifyBtn_actionAdapter(this));

    jPanel3.setLayout(borderLayout1);

    jPanel3.setBorder(border1);

    jPanel3.setMinimumSize(new Dimension(500, 300));

    jPanel3.setPreferredSize(new Dimension(500, 300));

    jTextField1.setMinimumSize(new Dimension(500, 24));

    jTextField1.setPreferredSize(new Dimension(500, 24));

    jTextField1.setEditable(false);

    jTextField2.setMinimumSize(new Dimension(500, 24));

    jTextField2.setPreferredSize(new Dimension(500, 24));

    jTextField2.setEditable(false);

    jTextField3.setMinimumSize(new Dimension(500, 24));

    jTextField3.setPreferredSize(new Dimension(500, 24));

    jTextField3.setEditable(false);

    cfgPanel.setLayout(borderLayout2);

    jPanel5.setBorder(border1);

    jPanel4.setBorder(border1);

    // No layout manager, so the setBounds rectangles below fix every position in the dialog.
    jPanel4.setLayout(null);

    okBtn.setText("OK");

    okBtn.addActionListener(new SystemTime_Screen_okBtn_actionAdapter(this));

    cancelBtn.setText("Cancel");

    cancelBtn.addActionListener(new SystemTime_Screen_cancelBtn_actionAdapter(this));

    jLabel4.setText("Date: ");

    jLabel4.setBounds(new Rectangle(42, 63, 113, 18));

    jLabel5.setText("Time: ");

    jLabel5.setBounds(new Rectangle(42, 134, 113, 18));

    jTextField4.setText("");

    jTextField4.setBounds(new Rectangle(168, 61, 172, 23));

    jTextField5.setText("");

    jTextField5.setBounds(new Rectangle(168, 132, 172, 23));

    jLabel6.setText("(yyyy-mm-dd)");

    jLabel6.setBounds(new Rectangle(168, 90, 72, 24));

    jLabel7.setText("(hh:mm:ss)");

    jLabel7.setBounds(new Rectangle(168, 160, 64, 24));

    jLabel8.setText("TimeZone(GMT):");

    sp2.setBounds(new Rectangle(168, 202, 172, 23));

    jLabel9.setText("TimeZone(GMT):");

    jLabel9.setBounds(new Rectangle(42, 204, 113, 18));

    jPanel2.add(refreshBtn);

    jPanel2.add(modifyBtn);

    jPanel3.add(jPanel1, BorderLayout.CENTER);

    cfgPanel.add(jPanel4, BorderLayout.CENTER);

    cfgPanel.add(jPanel5, BorderLayout.SOUTH);

    jPanel5.add(okBtn, null);

    jPanel5.add(cancelBtn, null);

    jPanel3.add(jPanel2, BorderLayout.SOUTH);

    this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(10, 16, 13, 15), 0, 0));

    // The -343 internal padding is added to the field's 500-pixel preferred width, so GridBag
    // plans 157 pixels for it before the horizontal fill.
    jPanel1.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(24, 10, 0, 42), -343, 0));

    jPanel1.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(27, 10, 0, 42), -343, 0));

    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(38, 49, 0, 0), 71, 0));

    jPanel1.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(27, 49, 22, 0), 11, 0));

    jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(27, 49, 0, 0), 50, 0));

    jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(30, 49, 0, 0), 69, 0));

    jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(38, 10, 0, 42), 0, 0));

    jPanel4.add(jTextField5, null);
    jPanel4.add(jTextField4, null);
    jPanel4.add(sp2, null);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jLabel9, null);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jLabel7, null);
    jPanel4.add(jLabel6, null);

    jPanel1.add(sp, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(24, 10, 22, 42), 106, 4));

    UIUtil.setAllComponentFont(this);

    UIUtil.setAllComponentFont(cfgPanel);

    this.miniDslamUtil = new SNMPUtil(applet);

    SNMPUtil.setDebug(IPDSLAMConstants.debug);

    // Registering this panel routes the outcome of each set to setResult.
    miniDslamUtil.setConfigResultListener(this);

  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());

  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());

  }

  /**
   * props are kept for syncNE, and the same entries are loaded into po, which customInit passes to
   * the SNMP helper.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Needs cfgDlg to exist, so customInit calls it after creating the dialog. The fixed 400x350
   * size replaces the size that pack computed.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(400, 350);
  }

  /**
   * Refresh is hidden; the poll thread started last keeps the fields current.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    refreshBtn.setVisible(false);
    this.initCfgDialog();
    startQueryThread();
  }

  /**
   * Removes the listeners from this panel and the dialog content, stops polling, and then releases
   * the SNMP helper.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Polling loop that runs until isThreadStop is set. Any exception, including an interrupt from
   * stopQueryThread, is swallowed and the loop re-checks the flag after one second unless it has
   * been stopped.
   */
  public void run() {
    Object result = null;
    while (!isThreadStop) {
      try {
        // A multi query gives an SnmpVar array, or null or SnmpNull when it fails.
        result = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
        if (result == null || result instanceof SnmpNull) {
          // A timeout is shown as a message; the loop then waits one second and queries again.
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil
                .showStatus(
                    UIUtil.getFrame(this),
                    "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                    0);
          } else if (miniDslamUtil.getLastErrorString().startsWith("Response")) {
            // Errors whose text starts with "Response" are retried after one second without a
            // message.
            Thread.sleep(Long.parseLong("1000"));
            continue;
          } else {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
                .getLastErrorString(), 0);
          }
          // After a reported error the next query waits one second.
          Thread.sleep(Long.parseLong("1000"));
          continue;
        }

        // The cast relies on the multi query returning one SnmpVar per OID in queryOIDList order.
        SnmpVar[] smvArr = (SnmpVar[]) result;

        // First value holds "date time"; the up time has its last character dropped
        jTextField1.setText(smvArr[0].toString().substring(0, 10));
        jTextField2.setText(smvArr[0].toString().substring(11));
        jTextField3.setText(smvArr[1].toString().substring(0, smvArr[1].toString().length() - 1));

        // The third value must parse as an integer; otherwise the exception lands in the catch
        // below, which waits one second before the next pass.
        sp.setValue(new Integer(smvArr[2].toString()));

        Thread.sleep(Long.parseLong("1000"));
      } catch (Exception ex) {
        // After stopQueryThread the flag is set, so the catch skips its sleep and the loop ends at
        // once.
        if (!isThreadStop) {
          try {
            Thread.sleep(Long.parseLong("1000"));
          } catch (InterruptedException ie) {
          }
        }
      }
    }
  }

  /**
   * Finds the device named by the HOST property in the topology and requests its rediscovery; a
   * failure is only printed.
   */
  public void syncNE() {
    try {
      IPDSLAMDevice ESRIdevice = (IPDSLAMDevice) ClientAPIUtil.getTopoAPI().getByName(
          props.getProperty("HOST"));
      ClientAPIUtil.getAMSDiscoveryAPI().rediscover(ESRIdevice);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Rediscovery is requested before the result is checked, so it happens whether or not the set
   * succeeded. A timeout gets its own message and returns; other failures are shown from the
   * result vector, and success shows nothing.
   */
  public void setResult(ConfigResultEvent cEvent) {
    syncNE();
    refreshBtn.setEnabled(true);
    Vector v = null;
    v = SNMPUtil.getConfigResult(cEvent);
    if (!SNMPUtil.isConfigSuccess(v)) {
      if (SNMPUtil.isTimeOut(v)) {
        SNMPUtil
            .showStatus(
                UIUtil.getFrame(this),
                "Configuration Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                0);
        return;
      }
      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
    }
  }

  public void startQueryThread() {
    // Cleared first so the new thread's loop runs even after an earlier stop.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      // Wakes the thread from its one-second sleep so it sees the flag without waiting.
      queryThread.interrupt();
    }

    queryThread = null;
  }

  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("System Time");
    f.setSize(400, 360);
    SystemTime_Screen m = new SystemTime_Screen();
    f.getContentPane().add(m);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(m);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
  }

  /**
   * The dialog is modal, so setVisible blocks until OK or Cancel hides it.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    jTextField4.setText(jTextField1.getText());
    jTextField5.setText(jTextField2.getText());
    sp2.setValue(sp.getValue());
    cfgDlg.setTitle("System Time");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    isThreadStop = false;
    // Closes the dialog without sending anything to the device.
    cfgDlg.setVisible(false);
  }

  /**
   * Checks the date and then the time, and shows one warning for any bad value while leaving the
   * dialog open. If both pass, it sends them through configure and hides the dialog.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    cfgPanel.setCursor(UIUtil.getBusyCursor());

    String str1 = jTextField4.getText();
    String str2 = jTextField5.getText();
    try {
      // Calendar set to the entered month, used to find its number of days
      Calendar currentTime = new GregorianCalendar();
      // substring(0, 7).substring(5) takes the two month characters; "02" gives 2, minus 1 gives
      // Calendar month 1, February, because Calendar months start at 0.
      currentTime.set(Integer.parseInt(str1.substring(0, 4)), Integer.parseInt(str1.substring(0, 7)
          .substring(5)) - 1, 1);
      // The day limit comes from getActualMaximum, so February allows 29 days in a leap year and
      // 28 otherwise. The year must be between 1990 and 2099, and both dashes must be in place.
      if (((str1.length() != 10) || (str1.charAt(4) != '-') || (str1.charAt(7) != '-')
          || (Integer.parseInt(str1.substring(0, 4)) < 1990)
          || (Integer.parseInt(str1.substring(0, 4)) > 2099)
          || (Integer.parseInt(str1.substring(0, 7).substring(5)) <= 0)
          || (Integer.parseInt(str1.substring(0, 7).substring(5)) > 12)
          || (Integer.parseInt(str1.substring(8)) > currentTime.getActualMaximum(Calendar.DATE)) || (Integer
          .parseInt(str1.substring(8)) <= 0))) {

        cfgPanel.setCursor(UIUtil.getNormalCursor());
        JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The value is invalid!",
            "System Time", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        return;
      }

      // The time must be exactly eight characters, with colons at positions 2 and 5, hours 0-23,
      // and minutes and seconds 0-59.
      if ((str2.length() != 8) || (str2.charAt(2) != ':') || (str2.charAt(5) != ':')
          || (Integer.parseInt(str2.substring(0, 2)) > 23)
          || (Integer.parseInt(str2.substring(0, 2)) < 0)
          || (Integer.parseInt(str2.substring(0, 5).substring(3)) < 0)
          || (Integer.parseInt(str2.substring(0, 5).substring(3)) > 59)
          || (Integer.parseInt(str2.substring(6)) < 0) || (Integer.parseInt(str2.substring(6)) > 59)) {
        cfgPanel.setCursor(UIUtil.getNormalCursor());
        JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The value is invalid!",
            "System Time", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        return;
      }
    } catch (Exception ex) {
      cfgPanel.setCursor(UIUtil.getNormalCursor());
      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The value is invalid!",
          "System Time", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    // The outcome of the set is reported through setResult, not here.
    configure();
    isThreadStop = false;
    cfgDlg.setVisible(false);
    cfgPanel.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * The date and time are joined with one space, the same "date time" form that run splits. The
   * offset is sent as an SnmpInt, and both go in one multi-value set.
   */
  public void configure() {
    SnmpVar[] smvList = null;
    smvList = new SnmpVar[] { new SnmpString(jTextField4.getText() + " " + jTextField5.getText()),
        new SnmpInt(Integer.parseInt(sp2.getValue().toString())) };
    String[] vbList = new String[] { ".1.3.6.1.4.1.3646.1300.100.1.2.1.0",
        ".1.3.6.1.4.1.3646.1300.100.1.2.2.0" };

    try {
      miniDslamUtil.setValues(vbList, smvList, SNMPUtil.SET_MULTIPLE_VALUE, "System Time Modify");
    } catch (Exception e) {}
  }

  /**
   * Enter on the focused button clicks it, but only while the button is enabled;
   * modifyBtn_keyReleased does the same for Modify.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if ((e.getKeyCode() == KeyEvent.VK_ENTER) && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }
  }
}
