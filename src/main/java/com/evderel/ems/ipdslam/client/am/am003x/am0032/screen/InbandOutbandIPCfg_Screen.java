/*
 * Shows a device's inband and outband IP settings, read over SNMP, and can write them back.
 * setProperties fills po, and customInit then needs its "ManagedObjectName" entry to show the
 * device name before it starts the background query. run reads eight values in a single
 * multi-query and places them in the fields by position in queryOIDList. configure checks the
 * field texts with isAddressValid, asks for confirmation and sends six values to configOIDList in
 * one multi-set. The outcome arrives in setResult, which queries again on success. While a query
 * or set is under way the buttons are disabled and the cursor is busy.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class InbandOutbandIPCfg_Screen extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Holds the screen's parameters from setProperties; customInit hands it to the SNMP helper, and
   * commitBtn_actionPerformed hands it to the commit dialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and checked by run once the query returns, so a stopped query leaves
   * the fields untouched.
   */
  private boolean isThreadStop = false;
  /**
   * run reads results by index, so the order here fixes which field each value lands in;
   * reordering entries means changing run as well.
   */
  private String[] queryOIDList = { ".1.3.6.1.4.1.3646.1300.100.1.1.1.1.0", ".1.3.6.1.4.1.3646.1300.100.1.1.1.2.0", ".1.3.6.1.4.1.3646.1300.100.1.1.1.3.0", ".1.3.6.1.4.1.3646.1300.100.1.16.1.0", ".1.3.6.1.4.1.3646.1300.100.1.1.2.1.0", ".1.3.6.1.4.1.3646.1300.100.1.1.2.2.0", ".1.3.6.1.4.1.3646.1300.100.1.1.2.3.0", ".1.3.6.1.4.1.3646.1300.100.1.1.1.4.0" };
  /**
   * Paired by index with the six values built in configure; these are queryOIDList entries 0, 1,
   * 3, 4, 5 and 7, so the two values shown through bytesToMacAddress are only read.
   */
  private String[] configOIDList = { ".1.3.6.1.4.1.3646.1300.100.1.1.1.1.0", ".1.3.6.1.4.1.3646.1300.100.1.1.1.2.0", ".1.3.6.1.4.1.3646.1300.100.1.16.1.0", ".1.3.6.1.4.1.3646.1300.100.1.1.2.1.0", ".1.3.6.1.4.1.3646.1300.100.1.1.2.2.0", ".1.3.6.1.4.1.3646.1300.100.1.1.1.4.0" };
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton commitBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));

  Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

  Border border3 = new TitledBorder(this.border2, "NE Information");

  Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

  Border border5 = new TitledBorder(this.border4, "Inband / Outband IP Management");

  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  NumberJSpinner jSpinner1 = new NumberJSpinner(1, 
    1, 4093, 
    1, "Inband VLAN ID");
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField6 = new JTextField();
  JTextField jTextField7 = new JTextField();
  JTextField jTextField8 = new JTextField();
  JTextField jTextField9 = new JTextField();
  JTextField jTextField10 = new JTextField();

  /**
   * Leaves applet null, so the SNMP helper created in jbInit gets a null applet; main uses this
   * form for standalone testing.
   */
  public InbandOutbandIPCfg_Screen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public InbandOutbandIPCfg_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void main(String[] args)
  {
    JFrame frame = new JFrame();

    frame.setTitle("Inband / Outband IP Setting Test");
    frame.setSize(800, 600);
    InbandOutbandIPCfg_Screen screen = 
      new InbandOutbandIPCfg_Screen();
    frame.getContentPane().add(screen);
    // 3 is JFrame.EXIT_ON_CLOSE, so closing the test window ends the process.
    frame.setDefaultCloseOperation(3);
    frame.setVisible(true);
    frame.show();

    SNMPUtil.initForTest(screen);
  }

  private void jbInit() throws Exception {
    this.commitBtn.setVisible(false);
    setLayout(this.gridBagLayout1);
    this.commitBtn.setText("Commit");
    this.commitBtn.addActionListener(new InbandOutbandIPCfg_Screen_commit_actionAdapter(this));

    this.submitBtn.setToolTipText("");
    this.submitBtn.setText("Submit");
    this.submitBtn.setVisible(false);
    this.submitBtn.addActionListener(new InbandOutbandIPCfg_Screen_submitBtn_actionAdapter(this));

    this.refreshBtn.setText("Refresh");
    this.refreshBtn.addKeyListener(new InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(this));
    this.refreshBtn.addActionListener(new InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter(this));

    this.jPanel3.setBorder(this.border1);
    this.jPanel1.setBorder(this.border3);
    this.jPanel1.setLayout(this.gridBagLayout2);
    this.jPanel2.setBorder(this.border5);
    this.jPanel2.setLayout(this.gridBagLayout3);
    this.jLabel1.setText("Name: ");
    this.jLabel2.setText("IP Address: ");
    this.jTextField1.setEditable(false);
    this.jTextField1.setText("");
    this.jTextField2.setEditable(false);
    this.jTextField2.setText("");
    this.jLabel3.setText("Inband IP: ");
    this.jLabel4.setText("Inband Subnet Mask: ");
    this.jLabel5.setText("Inband MAC: ");
    this.jLabel6.setToolTipText("");
    this.jLabel6.setText("Inband VLAN ID: ");
    this.jLabel7.setText("Outband IP: ");
    this.jLabel8.setText("Outband Subnet Mask: ");
    this.jLabel9.setText("Outband MAC: ");
    this.jLabel10.setText("Default Gateway: ");

    this.jSpinner1.setMinimumSize(new Dimension(200, 24));
    this.jSpinner1.setPreferredSize(new Dimension(200, 24));
    this.jSpinner1.setVisible(false);
    this.jTextField3.setEditable(false);
    this.jTextField3.setText("");
    this.jTextField4.setEditable(false);
    this.jTextField4.setText("");
    this.jTextField5.setEditable(false);
    this.jTextField5.setText("");
    this.jTextField6.setEditable(false);
    this.jTextField6.setText("");
    this.jTextField7.setEditable(false);
    this.jTextField7.setText("");
    this.jTextField8.setEditable(false);
    this.jTextField8.setText("");
    this.jTextField9.setEditable(false);
    this.jTextField9.setText("");
    this.jTextField10.setEditable(false);
    this.jTextField10.setText("");

    this.jPanel3.add(this.refreshBtn, null);
    this.jPanel3.add(this.submitBtn, null);
    this.jPanel3.add(this.commitBtn, null);
    // In these constraints anchor 17 is WEST and 10 is CENTER, and fill 0 is NONE, 1 is BOTH and 2
    // is HORIZONTAL.
    this.jPanel1.add(this.jLabel1, 
      new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, 0));

    this.jPanel1.add(this.jLabel2, 
      new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 10, 30), 0, 0));

    add(this.jPanel1, new GridBagConstraints(0, 0, 
      1, 1, 1.0D, 0.5D, 
      10, 
      1, new Insets(0, 0, 0, 0), 0, 0));

    add(this.jPanel2, new GridBagConstraints(0, 1, 
      1, 1, 1.0D, 1.0D, 
      10, 
      1, new Insets(0, 0, 0, 0), 0, 0));

    add(this.jPanel3, new GridBagConstraints(0, 2, 
      1, 1, 1.0D, 0.0D, 
      10, 
      1, new Insets(0, 0, 0, 0), 0, 0));

    this.jPanel1.add(this.jTextField1, 
      new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    this.jPanel1.add(this.jTextField2, 
      new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 10, 20), 51, -2));

    this.jPanel2.add(this.jLabel3, 
      new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, 0));

    this.jPanel2.add(this.jLabel4, 
      new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, 0));

    this.jPanel2.add(this.jLabel5, 
      new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, 0));

    this.jPanel2.add(this.jLabel6, 
      new GridBagConstraints(0, 3, 1, 2, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, 0));

    this.jPanel2.add(this.jLabel7, 
      new GridBagConstraints(0, 5, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, -2));

    this.jPanel2.add(this.jLabel8, 
      new GridBagConstraints(0, 6, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, 0));

    this.jPanel2.add(this.jLabel9, 
      new GridBagConstraints(0, 7, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 0, 30), 0, 0));

    this.jPanel2.add(this.jLabel10, 
      new GridBagConstraints(0, 8, 1, 1, 0.0D, 0.0D, 
      17, 
      0, new Insets(10, 20, 10, 30), 0, 0));

    this.jPanel2.add(this.jSpinner1, 
      new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, 
      17, 
      0, new Insets(10, 0, 0, 0), 0, 0));

    this.jPanel2.add(this.jTextField3, 
      new GridBagConstraints(1, 0, 2, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    this.jPanel2.add(this.jTextField4, 
      new GridBagConstraints(1, 1, 2, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    this.jPanel2.add(this.jTextField5, 
      new GridBagConstraints(1, 2, 2, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    this.jPanel2.add(this.jTextField6, 
      new GridBagConstraints(1, 5, 2, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    this.jPanel2.add(this.jTextField7, 
      new GridBagConstraints(1, 6, 2, 1, 1.0D, 0.0D, 
      10, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    this.jPanel2.add(this.jTextField8, 
      new GridBagConstraints(1, 7, 2, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    this.jPanel2.add(this.jTextField9, 
      new GridBagConstraints(1, 8, 2, 1, 1.0D, 0.0D, 
      17, 
      2, new Insets(10, 0, 10, 20), 0, 0));

    this.jPanel2.add(this.jTextField10, 
      new GridBagConstraints(2, 4, 2, 1, 1.0D, 0.0D, 
      10, 
      2, new Insets(10, 0, 0, 20), 0, 0));

    UIUtil.setAllComponentFont(this);
    // The helper is built from this.applet, which is why the applet constructor assigns the field
    // before calling jbInit; registering this screen as listener is what routes set outcomes to
    // setResult.
    this.miniDslamUtil = new SNMPUtil(this.applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    this.miniDslamUtil.setConfigResultListener(this);
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * All three buttons always switch together, so no action can start while another is in flight.
   */
  public void setBtnState(boolean state) {
    this.refreshBtn.setEnabled(state);
    this.submitBtn.setEnabled(state);
    this.commitBtn.setEnabled(state);
  }

  public void clearScreen()
  {
  }

  public void setProperties(Properties properties) {
    this.po.setParameters(properties);
  }

  /**
   * Needs setProperties to have run first, because the helper and the device-name lookup both read
   * po.
   */
  public void customInit(Applet applet) {
    this.miniDslamUtil.setParameterObject(this.po);

    String deviceName = null;
    try {
      setBusyCursor();
      setBtnState(false);
      // Any failure here is only printed: the name field keeps its old text and the query thread
      // still starts.
      ManagedObject object = ClientAPIUtil.getTopoAPI().getByName(this.po.getParameter("ManagedObjectName").toString());
      deviceName = object.getDisplayName();
      this.jTextField1.setText(deviceName);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  /**
   * Clears the stop flag before starting, so a refresh after stopQueryThread runs to completion;
   * each call creates a new thread.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    this.queryThread = null;
    this.queryThread = new Thread(this);
    this.queryThread.start();
  }

  /**
   * The interrupt does not break out of run; run only checks the flag after queryValues returns,
   * so a stop takes effect at that point.
   */
  public void stopQueryThread() {
    this.isThreadStop = true;
    if (this.queryThread != null) {
      this.queryThread.interrupt();
    }
    this.queryThread = null;
  }

  /**
   * Each byte becomes two lowercase hex digits, with colons between bytes; for example {0, 26,
   * -85} gives "00:1a:ab", and an empty array gives "".
   */
  public String bytesToMacAddress(byte[] bMac) {
    String sMac = "";
    for (int i = 0; i < bMac.length; i++) {
      // Byte.toString gives the signed value -128..127, and adding 256 maps negatives to 128..255,
      // so -85 becomes 171, and 171/16 = 10 ("a") and 171 - 160 = 11 ("b").
      int n = Integer.parseInt(Byte.toString(bMac[i]));
      if (n < 0) {
        n += 256;
      }
      sMac = sMac + Integer.toHexString(n / 16) + 
        Integer.toHexString(n - n / 16 * 16);
      if (i != bMac.length - 1) {
        sMac = sMac + ":";
      }
    }
    return sMac;
  }

  /**
   * Runs on the query thread started by startQueryThread; it fills the fields from one multi-query
   * and then re-enables all buttons.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      Object returnValue = 
        this.miniDslamUtil.queryValues(this.queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
      // A stop requested during the query drops the result and leaves the buttons and cursor as
      // they are.
      if (this.isThreadStop) {
        return;
      }

      // A null or SnmpNull result means the query failed; the message distinguishes a timeout, and
      // only Refresh is re-enabled before returning.
      if ((returnValue == null) || (
        ((returnValue instanceof SnmpNull)))) {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(
            UIUtil.getFrame(this), 
            "Query Result", 
            "Time out. Maybe device is unreachable or SNMP community is read only.", 
            0);
        }
        else {
          SNMPUtil.showStatus(
            UIUtil.getFrame(this), 
            "Query Result", 
            this.miniDslamUtil.getLastErrorString(), 0);
        }
        this.refreshBtn.setEnabled(true);
        return;
      }

      // Values are taken by index in queryOIDList order; a cast that does not match throws, the
      // catch prints it, the remaining fields keep their old text and the buttons are still
      // restored.
      SnmpVar[] paramSnmpVars = (SnmpVar[])returnValue;
      int i = 0;
      this.jTextField3.setText(((SnmpIpAddress)paramSnmpVars[(i++)]).toString());
      this.jTextField4.setText(paramSnmpVars[(i++)].toString());
      this.jTextField5.setText(
        bytesToMacAddress(paramSnmpVars[(i++)].toBytes()));
      // The fourth value goes both to the hidden spinner and to jTextField10, and configure sends
      // jTextField10's text back as an integer.
      int value = ((SnmpInt)paramSnmpVars[(i++)]).intValue();
      this.jSpinner1.getModel().setValue(new Integer(value));
      this.jTextField10.setText(String.valueOf(value));
      this.jTextField2.setText(((SnmpIpAddress)paramSnmpVars[(i++)]).toString());
      // i - 1 reads the fifth value again, the one just shown in jTextField2, so both fields show
      // the same text.
      this.jTextField6.setText(paramSnmpVars[(i - 1)].toString());
      this.jTextField7.setText(paramSnmpVars[(i++)].toString());
      this.jTextField8.setText(
        bytesToMacAddress(paramSnmpVars[(i++)].toBytes()));
      this.jTextField9.setText(paramSnmpVars[(i++)].toString());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Runs on the event thread from Submit; each validation failure shows a warning, restores the
   * buttons and cursor, and sends nothing.
   */
  public void configure()
  {
    setBusyCursor();
    setBtnState(false);

    // Indexes match configOIDList: inband IP, inband mask, VLAN, outband IP, outband mask,
    // gateway.
    String[] configStr = new String[6];
    configStr[0] = this.jTextField3.getText();
    if (!isAddressValid(configStr[0], 1)) {
      // -1 is DEFAULT_OPTION and 2 is WARNING_MESSAGE, so this shows a one-button warning.
      JOptionPane.showConfirmDialog(
        this, 
        "Inband IP Address is invalid!", 
        "Invalid Address", 
        -1, 2, null);

      setBtnState(true);
      setNormalCursor();
      return;
    }
    configStr[1] = this.jTextField4.getText();
    if (!isAddressValid(configStr[1], 2)) {
      JOptionPane.showConfirmDialog(
        this, 
        "Inband Net Mask is invalid!", 
        "Invalid Address", 
        -1, 2, null);

      setBtnState(true);
      setNormalCursor();
      return;
    }
    // This text is not validated here; it reaches Integer.parseInt when the value array is built.
    configStr[2] = this.jTextField10.getText();

    configStr[3] = this.jTextField6.getText();
    if (!isAddressValid(configStr[3], 1)) {
      JOptionPane.showConfirmDialog(
        this, 
        "Outband IP Address is invalid!", 
        "Invalid Address", 
        -1, 2, null);

      setBtnState(true);
      setNormalCursor();
      return;
    }
    configStr[4] = this.jTextField7.getText();
    if (!isAddressValid(configStr[4], 2)) {
      JOptionPane.showConfirmDialog(
        this, 
        "Outnband Net Mask is invalid!", 
        "Invalid Address", 
        -1, 2, null);

      setBtnState(true);
      setNormalCursor();
      return;
    }
    configStr[5] = this.jTextField9.getText();
    if (!isAddressValid(configStr[5], 1)) {
      JOptionPane.showConfirmDialog(
        this, 
        "Getway IP Address is invalid!", 
        "Invalid Address", 
        -1, 2, null);

      setBtnState(true);
      setNormalCursor();
      return;
    }

    // 0 is YES_NO_OPTION and 3 is QUESTION_MESSAGE.
    int confirm = 
      JOptionPane.showConfirmDialog(
      UIUtil.getFrame(this), 
      "Are you sure to submit the data?", 
      "Submit", 
      0, 3, 
      null);

    // 0 is JOptionPane.YES_OPTION, so choosing No or closing the dialog restores the buttons and
    // cursor and sends nothing.
    if (confirm != 0) {
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // Filled in configStr order so each value matches its OID in configOIDList.
    SnmpVar[] valueArray = new SnmpVar[6];
    int i = 0;
    valueArray[(i++)] = new SnmpIpAddress(configStr[0]);
    valueArray[(i++)] = new SnmpIpAddress(configStr[1]);
    valueArray[(i++)] = new SnmpInt(Integer.parseInt(configStr[2]));
    valueArray[(i++)] = new SnmpIpAddress(configStr[3]);
    valueArray[(i++)] = new SnmpIpAddress(configStr[4]);
    valueArray[(i++)] = new SnmpIpAddress(configStr[5]);
    try
    {
      // Buttons stay disabled here; setResult re-enables them when the outcome arrives, while an
      // exception only resets the cursor.
      this.miniDslamUtil.setValues(this.configOIDList, valueArray, 
        SNMPUtil.SET_MULTIPLE_VALUE, "InbandOutbandIPConfiguration");
    }
    catch (Exception e) {
      setNormalCursor();
    }
  }

  // sort 1 checks a host address, any other value checks a subnet mask
  public boolean isAddressValid(String sAddress, int sort)
  {
    boolean result = true;
    int dotNumber = 0;
    int[] dotPosition = new int[3];
    String[] temp = new String[4];

    for (int i = 0; i < sAddress.length(); i++) {
      if (sAddress.charAt(i) == '.') {
        if (dotNumber < 3) {
          dotPosition[dotNumber] = i;
        }
        dotNumber++;
      }
      else if ((sAddress.charAt(i) < '0') || (sAddress.charAt(i) > '9')) {
        return false;
      }
    }
    if (dotNumber != 3) {
      return false;
    }
    temp[0] = sAddress.substring(0, dotPosition[0]);
    temp[1] = sAddress.substring(dotPosition[0] + 1, 
      dotPosition[1]);
    temp[2] = sAddress.substring(dotPosition[1] + 1, 
      dotPosition[2]);
    temp[3] = sAddress.substring(dotPosition[2] + 1);
    // Empty octets such as in "10..0.1" fail, and so do octets of more than three digits, which
    // also keeps Integer.parseInt within int range.
    for (int i = 0; i < temp.length; i++) {
      if (temp[i].length() == 0) {
        return false;
      }
    }
    for (int i = 0; i < temp.length; i++) {
      if (temp[i].length() > 3) {
        return false;
      }
    }
    int[] b = { Integer.parseInt(temp[0]), 
      Integer.parseInt(temp[1]), 
      Integer.parseInt(temp[2]), 
      Integer.parseInt(temp[3]) };
    if (sort == 1)
    {
      if ((b[0] < 1) || (b[0] > 223))
      {
        return false;
      }
      if ((b[1] < 0) || (b[1] > 255)) {
        return false;
      }
      if ((b[2] < 0) || (b[2] > 255)) {
        return false;
      }
      if ((b[3] < 0) || (b[3] > 255))
      {
        return false;
      }
    }
    else
    {
      // For a mask every octet must be 0..255 and the first at least 1, before the contiguity
      // check below.
      if ((b[0] < 1) || (b[0] > 255)) {
        return false;
      }
      if ((b[1] < 0) || (b[1] > 255)) {
        return false;
      }
      if ((b[2] < 0) || (b[2] > 255)) {
        return false;
      }
      if ((b[3] < 0) || (b[3] > 255))
      {
        return false;
      }
      switch (b[0])
      {
      case 255:
        if (b[1] == 255) {
          if (b[2] == 255) {
            if ((b[3] != 255) && (b[3] != 254) && (b[3] != 252) && (b[3] != 248) && (b[3] != 240) && (b[3] != 224) && (b[3] != 192) && (b[3] != 128) && (b[3] != 0)) {
              return false;
            }
          }
          else if (b[3] == 0) {
            if ((b[2] != 255) && (b[2] != 254) && (b[2] != 252) && (b[2] != 248) && (b[2] != 240) && (b[2] != 224) && (b[2] != 192) && (b[2] != 128) && (b[2] != 0)) {
              return false;
            }
          }
          else {
            return false;
          }
        } else if ((b[2] == 0) && (b[3] == 0)) {
          if ((b[1] != 255) && (b[1] != 254) && (b[1] != 252) && (b[1] != 248) && (b[1] != 240) && (b[1] != 224) && (b[1] != 192) && (b[1] != 128) && (b[1] != 0)) {
            return false;
          }
        }
        else {
          return false;
        }
        break;
      case 254:
      case 252:
      case 248:
      case 240:
      case 224:
      case 192:
      case 128:
      case 0:
        if ((b[1] != 0) || (b[2] != 0) || (b[3] != 0)) {
          return false;
        }
        break;
      // A first octet that is not a prefix value, such as 253, fails.
      default:
        return false;
      }
    }
    return result;
  }

  /**
   * Gets the outcome of the multi-set started in configure; it re-enables the buttons first, and a
   * failure then shows a message and restores the cursor.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result))
    {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(
          UIUtil.getFrame(this), 
          "Configuration Result", 
          "Time out. Maybe device is unreachable or SNMP community is read only.", 
          0);

        // After a timeout Submit is disabled again, overriding the setBtnState(true) above, while
        // Refresh stays usable.
        this.submitBtn.setEnabled(false);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(
          UIUtil.getFrame(this), 
          result);
      }

      setNormalCursor();
    } else {
      // On success the fields are re-read from the device, and that query's run resets the cursor
      // when it finishes.
      startQueryThread();
    }
  }
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e) {
    configure();
  }

  /**
   * The dialog gets the same parameters; commit and destroy run one after the other on the event
   * thread.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dialog = 
      new CommitDialog(UIUtil.getFrame(this), this.applet);
    dialog.setParameterObject(this.po);
    dialog.commit();
    dialog.destroy();
  }

  /**
   * Key code 10 is VK_ENTER, so releasing Enter on the focused Refresh button clicks it, but only
   * while it is enabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if ((e.getKeyCode() == 10) && (this.refreshBtn.isEnabled()))
      this.refreshBtn.doClick();
  }
}
