/*
 * Reads a device's date, time, up time and the value shown beside the "TimeZone(GMT):" label over
 * SNMP, and lets the user set the date, time and that value through a modal dialog. customInit()
 * starts a background thread that runs run(). run() queries three OIDs once a second through the
 * SNMPUtil built in jbInit() and writes the replies into read-only fields. Modify copies the shown
 * values into the dialog, and OK checks the text before configure() sends two values with
 * setValues; the outcome arrives later in setResult(), which also asks for a rediscovery of the
 * device. isThreadStop is shared by the poll thread and the start and stop methods, and destroy()
 * stops polling and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class SystemTime_Screen extends JPanel
   implements CustomInterface, Runnable, ConfigResultListener{
  Properties props = null;
  /**
   * Loop flag read by run(). stopQueryThread() sets it, while startQueryThread() and the OK and
   * Cancel handlers clear it.
   */
  boolean isThreadStop = false;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Null until customInit() creates it, so the Modify, OK and Cancel handlers depend on that call
   * having happened.
   */
  JDialog cfgDlg = null;
  /**
   * Queried in this order, and run() reads the reply by index: 0 as date-time text, 1 as up time
   * and 2 as an integer. Entries 0 and 2 are the same OIDs that configure() writes.
   */
  private String[] queryOIDList = new String[] {
      ".1.3.6.1.4.1.3646.1300.101.1.2.1.0",
      ".1.3.6.1.2.1.1.3.0",
      ".1.3.6.1.4.1.3646.1300.101.1.2.2.0"
  };
  /**
   * Filled only by run() and disabled in jbInit(). modifyBtn_actionPerformed copies its value into
   * sp2, which sits in the dialog and is read by configure().
   */
  NumberJSpinner sp = new NumberJSpinner(0, -12, 13, 1, "TimeZone");
  NumberJSpinner sp2 = new NumberJSpinner(0, -12, 13, 1, "TimeZone");
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      new Color(255, 255, 255), new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JButton refreshBtn = new JButton();
  JButton modifyBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel cfgPanel = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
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
    } 
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public SystemTime_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } 
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    sp.setEnabled(false);

    this.setLayout(gridBagLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setMinimumSize(new Dimension(350, 205));
    jPanel1.setPreferredSize(new Dimension(350, 205));
    jPanel1.setLayout(gridBagLayout2);
    jLabel1.setText("Date: ");
    jLabel2.setText("Time: ");
    jLabel3.setText("Up Time: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(
        new SystemTime_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(
        new SystemTime_Screen_refreshBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new SystemTime_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(
        new SystemTime_Screen_modifyBtn_actionAdapter(this));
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
    // With a null layout, the setBounds rectangles below are absolute pixel positions inside the
    // dialog.
    jPanel4.setLayout(null);
    okBtn.setText("OK");
    okBtn.addActionListener(new SystemTime_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(
        new SystemTime_Screen_cancelBtn_actionAdapter(this));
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
    jPanel5.add(okBtn);
    jPanel5.add(cancelBtn);
    jPanel3.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.NONE,
                                             new Insets(10, 16, 13, 15), 0, 0));
    // A negative ipadx takes 343 pixels off the 500-pixel size set on these fields, so layout
    // starts from 500 - 343 = 157 pixels, while jTextField1 keeps 500.
    jPanel1.add(jTextField3, 
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, 
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(24, 10, 0, 42), -343, 0));
    jPanel1.add(jTextField2, 
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, 
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(27, 10, 0, 42), -343, 0));
    jPanel1.add(jLabel1, 
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(38, 49, 0, 0), 71, 0));
    jPanel1.add(jLabel8, 
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(27, 49, 22, 0), 11, 0));
    jPanel1.add(jLabel3, 
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(27, 49, 0, 0), 50, 0));
    jPanel1.add(jLabel2, 
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(30, 49, 0, 0), 69, 0));
    jPanel1.add(jTextField1, 
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, 
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(38, 10, 0, 42), 0, 0));
    jPanel4.add(jTextField5, null);
    jPanel4.add(jTextField4, null);
    jPanel4.add(sp2);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jLabel9);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jLabel7, null);
    jPanel4.add(jLabel6, null);
    jPanel1.add(sp, 
                new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, 
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(24, 10, 22, 42), 106, 4));

    UIUtil.setAllComponentFont(this);
    // cfgPanel is shown in cfgDlg rather than inside this panel, so it needs its own font pass.
    UIUtil.setAllComponentFont(cfgPanel);

    // applet is null when the no-argument constructor was used. Registering this as the listener
    // sends setValues outcomes to setResult().
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * syncNE() reads HOST from props, and customInit() hands po to the SNMP helper.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * pack() lays out cfgPanel first, then setSize replaces the packed size with a fixed 400 by 350.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(400, 350);
  }

  /**
   * Order matters here: the parameter object is set before any query runs, and cfgDlg must exist
   * before initCfgDialog() adds cfgPanel to it.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    // Refresh stays hidden, so the fields change only through the poll loop started next.
    refreshBtn.setVisible(false);
    initCfgDialog();
    startQueryThread();
  }

  /**
   * Listeners are removed and the poll thread is interrupted before the SNMP helper is released;
   * nothing here waits for the thread to finish.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Polls until isThreadStop is set; every exception is swallowed, so a malformed reply just skips
   * that cycle and the loop continues after one second unless it has been stopped.
   */
  public void run() {
    while (!isThreadStop) {
      try {
        // Returns an SnmpVar array in queryOIDList order, or null or SnmpNull on failure, with the
        // details in getLastErrorCode() and getLastErrorString().
        Object result = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
        if(result == null || result instanceof SnmpNull) {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
          }
          else {
            // Errors whose text starts with "Response" are retried after one second without
            // opening a status dialog.
            if (miniDslamUtil.getLastErrorString().startsWith("Response")) {
              Thread.sleep(Long.parseLong("1000"));
              continue;
            }
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                                miniDslamUtil.getLastErrorString(), 0);
          }
          // After a reported error the next query waits one second.
          Thread.sleep(Long.parseLong("1000"));
          continue;
        }
        
        SnmpVar[] vbs = (SnmpVar[])result;
        
        // Splits the first value in the layout configure() sends. A text shaped like yyyy-mm-dd
        // hh:mm:ss gives its first 10 characters as the date and everything after index 10 as the
        // time. A reply shorter than 11 characters throws, and the cycle is skipped.
        jTextField1.setText(vbs[0].toString().substring(0, 10));
        jTextField2.setText(vbs[0].toString().substring(11));
        // Drops the last character of the up-time text. An empty value throws and skips the cycle.
        jTextField3.setText(vbs[1].toString().substring(0, 
            vbs[1].toString().length() - 1));
        // A non-numeric third value throws NumberFormatException, which the catch below absorbs.
        sp.setValue(new Integer((vbs[2].toString())));
        
        Thread.sleep(Long.parseLong("1000"));
      }
      catch (Exception e) {
        // stopQueryThread() interrupts the sleep, which lands here with isThreadStop true, so the
        // loop ends without a further sleep.
        if (!isThreadStop) {
          try {
            Thread.sleep(Long.parseLong("1000"));
          }
          catch (InterruptedException ie) {
          }
        }
      }
    }
  }
  
  /**
   * Finds the device by the HOST property in the topology and asks for a rediscovery. Any failure,
   * including props not yet set, is only printed.
   */
  public void syncNE( ) {
	  try {
		  ClientAPIUtil.getAMSDiscoveryAPI().rediscover((IPDSLAMDevice) ClientAPIUtil.getTopoAPI().getByName(props.getProperty("HOST")));
	  } catch ( Exception e) {
		  e.printStackTrace();
	  }

  }

  /**
   * Runs for each setValues outcome. Rediscovery is requested before the result is checked,
   * whether or not the set worked. Only failures open a dialog: a timeout gets a fixed message,
   * and other failures show the per-value result.
   */
  public void setResult(ConfigResultEvent event) {
	syncNE();
    refreshBtn.setEnabled(true);
    Vector vec = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(vec)) {
      if (SNMPUtil.isTimeOut(vec)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vec);
      }
    }
  }

  /**
   * Clears the flag before starting, so a thread started after an earlier stop does not exit at
   * once.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The interrupt wakes a sleeping run() so it sees the flag without waiting out the second.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Standalone harness: shows the panel in a frame that exits on close, then passes it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("System Time");
    frame.setSize(400, 360);
    SystemTime_Screen com = new SystemTime_Screen();
    frame.getContentPane().add(com);

    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(com);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {

  }

  /**
   * Seeds the dialog with the values last polled, so OK without edits writes those values back.
   * setVisible blocks until OK or Cancel hides the modal dialog.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    jTextField4.setText(jTextField1.getText());
    jTextField5.setText(jTextField2.getText());
    sp2.setValue(sp.getValue());
    cfgDlg.setTitle("System Time");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Hides the dialog without sending anything, and the poll loop keeps running.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    isThreadStop = false;
    cfgDlg.setVisible(false);
  }

  public void okBtn_actionPerformed(ActionEvent e) {
    cfgPanel.setCursor(UIUtil.getBusyCursor());
    String dateTmp = jTextField4.getText();
    String timeTmp = jTextField5.getText();
    try {
      // The calendar is set to day 1 of the entered month, so getActualMaximum gives that month's
      // length: February in a leap year gives 29, so day 30 fails. This parsing runs before the
      // format checks, so a date that is too short or not numeric throws and reaches the catch
      // below.
      Calendar calendar = new GregorianCalendar();
      calendar.set(Integer.parseInt(dateTmp.substring(0, 4)), 
                   Integer.parseInt(dateTmp.substring(0, 7).substring(5)) - 1, 
                   1);
      // Accepts only the exact form yyyy-mm-dd, with the year in 1990..2099, the month in 1..12
      // and a day that exists in that month.
      if (dateTmp.length() != 10 || dateTmp.charAt(4) != '-' || 
          dateTmp.charAt(7) != '-' || 
          Integer.parseInt(dateTmp.substring(0, 4)) < 1990 || 
          Integer.parseInt(dateTmp.substring(0, 4)) > 2099 || 
          Integer.parseInt(dateTmp.substring(0, 7).substring(5)) <= 0 || 
          Integer.parseInt(dateTmp.substring(0, 7).substring(5)) > 12 || 
          Integer.parseInt(dateTmp.substring(8)) > 
          calendar.getActualMaximum(Calendar.DAY_OF_MONTH) || 
          Integer.parseInt(dateTmp.substring(8)) <= 0) {
        cfgPanel.setCursor(UIUtil.getNormalCursor());
        JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), 
                                      "The value is invalid!", 
                                      "System Time", 
                                      JOptionPane.DEFAULT_OPTION, 
                                      JOptionPane.WARNING_MESSAGE, 
                                      null);
        return;
      }

      // Accepts only the exact form hh:mm:ss, with hours 0..23 and minutes and seconds 0..59.
      // substring(0, 5).substring(3) picks the minute digits at indexes 3 and 4.
      if (timeTmp.length() != 8 || timeTmp.charAt(2) != ':' || 
          timeTmp.charAt(5) != ':' || 
          Integer.parseInt(timeTmp.substring(0, 2)) > 23 || 
          Integer.parseInt(timeTmp.substring(0, 2)) < 0 || 
          Integer.parseInt(timeTmp.substring(0, 5).substring(3)) < 0 || 
          Integer.parseInt(timeTmp.substring(0, 5).substring(3)) > 59 || 
          Integer.parseInt(timeTmp.substring(6)) < 0 || 
          Integer.parseInt(timeTmp.substring(6)) > 59) {
        cfgPanel.setCursor(UIUtil.getNormalCursor());
        JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), 
                                      "The value is invalid!", 
                                      "System Time", 
                                      JOptionPane.DEFAULT_OPTION, 
                                      JOptionPane.WARNING_MESSAGE, 
                                      null);
        return;
      }
    } 
    catch (Exception oe) {
      cfgPanel.setCursor(UIUtil.getNormalCursor());
      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), 
                                    "The value is invalid!", 
                                    "System Time", 
                                    JOptionPane.DEFAULT_OPTION, 
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    // configure() swallows its own exceptions, so the dialog closes here even if nothing was sent.
    // The outcome is reported later through setResult().
    configure();
    isThreadStop = false;
    cfgDlg.setVisible(false);
    cfgPanel.setCursor(UIUtil.getNormalCursor());
  }

  public void configure() {
    // Values pair with cfgOIDList by index. The first is the date and time joined by one space,
    // the layout run() splits; the second is the integer from sp2.
    SnmpVar[] vbs = new SnmpVar[] {
                    new SnmpString(jTextField4.getText() + " " + 
                                   jTextField5.getText()),
                    new SnmpInt(Integer.parseInt(sp2.getValue().toString()))                    };
    String cfgOIDList[] = new String[] {
                          ".1.3.6.1.4.1.3646.1300.101.1.2.1.0",
						  ".1.3.6.1.4.1.3646.1300.101.1.2.2.0"
    };

    try {
      miniDslamUtil.setValues(cfgOIDList, vbs, SNMPUtil.SET_MULTIPLE_VALUE, 
                              "System Time Modify");
    } 
    catch (Exception e) {
    }
  }

  /**
   * Pressing Enter on the focused button acts as a click, but only while the button is enabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }
  }

}
