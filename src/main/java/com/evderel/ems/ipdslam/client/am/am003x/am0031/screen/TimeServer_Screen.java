/*
 * Swing panel that reads and writes a device's time-server settings over SNMP. Refresh runs run()
 * on a fresh background thread. It queries eight objects, caches the first five as strings in
 * valueList and fills the widgets. Submit compares the widgets with that cache and sends only the
 * changed fields. setResult receives the outcome and, on success, queries again so the cache
 * follows the device. setProperties must come before customInit, which passes the parameter object
 * to SNMPUtil and starts the first query. setBtnState disables the buttons while a request is in
 * flight and enables them again when it ends.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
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

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class TimeServer_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Set by stopQueryThread and cleared by startQueryThread; run() reads it only once, before it
   * sends its query.
   */
  boolean isThreadStop = false;
  /**
   * Filled by setProperties; customInit passes it to SNMPUtil, and the commit dialog receives the
   * same object.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Last device values of the five writable fields, in getInputValues order. Until a query
   * succeeds every entry is null, so equals returns false and all five count as changed.
   */
  private String valueList[] = new String[5];

  /**
   * Indexed directly by each server's integer status from run(); valid codes are 0 to 4.
   */
  public static String[] timeServerStatus =
      new String[]
      { "Not Set", "Network Time", "Backup Mode", "Fail to Resolve Domain Name",
      "No Response from Server" };

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();

  JLabel jLabel1 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JComboBox netTPCmb = new JComboBox();
  JLabel jLabel2 = new JLabel();
  /**
   * Hours 0 to 23; together with the 0 to 59 minute spinner it is flattened into one minute count
   * by getInputValues.
   */
  NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 23, 1, "hour");
  JLabel jLabel3 = new JLabel();
  NumberJSpinner jSpinner2 = new NumberJSpinner(0, 0, 59, 1, "minute");
  JLabel jLabel4 = new JLabel();

  JPanel jPanel4 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JTextField firstServerStatusTF = new JTextField();
  JTextField secondServerStatusTF = new JTextField();
  JTextField thirdServerStatusTF = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  Border border3;
  JTextField firstServerTF = new JTextField();
  JTextField secondServerTF = new JTextField();
  JTextField thirdServerTF = new JTextField();
  JButton adjustBtn = new JButton();

  /**
   * Used by main; applet stays null and is passed to SNMPUtil as null.
   */
  public TimeServer_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The applet must be stored before jbInit, because jbInit builds SNMPUtil from it.
   */
  public TimeServer_Screen(Applet _applet)
  {
    try
    {
      applet = _applet;
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Builds the layout and wires the button adapters. It then creates SNMPUtil and registers this
   * panel as its config result listener, so outcomes of setValues arrive in setResult.
   */
  void jbInit()
      throws Exception
  {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
        148, 145, 140));
    titledBorder1 = new TitledBorder(border1, "Time Server Information");
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
        148, 145, 140));
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
        148, 145, 140));
    this.setLayout(borderLayout1);
    jPanel1.setLayout(gridBagLayout3);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new TimeServer_Screen_refreshBtn_keyAdapter(
        this));
    refreshBtn
        .addActionListener(new TimeServer_Screen_refreshBtn_actionAdapter(
        this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new TimeServer_Screen_submitBtn_keyAdapter(this));
    submitBtn
        .addActionListener(new TimeServer_Screen_submitBtn_actionAdapter(
        this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new TimeServer_Screen_commitBtn_keyAdapter(this));
    commitBtn
        .addActionListener(new TimeServer_Screen_commitBtn_actionAdapter(
        this));
    jLabel1.setText("Network Timing Protocol: ");
    jPanel2.setLayout(gridBagLayout1);
    jLabel2.setText("Update Period: ");
    jLabel3.setOpaque(false);
    jLabel3.setText("hour");
    jLabel4.setText("minute");
    jPanel4.setLayout(gridBagLayout2);
    jSpinner1.setMinimumSize(new Dimension(80, 22));
    jSpinner1.setPreferredSize(new Dimension(80, 22));
    jSpinner2.setMinimumSize(new Dimension(80, 22));
    jSpinner2.setPreferredSize(new Dimension(80, 22));
    jLabel5.setAlignmentX((float) 0.0);
    jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel5.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabel5.setText("Status");
    jLabel6.setText("The First Server: ");
    jLabel7.setText("The Second Server: ");
    jLabel8.setText("The Third Server: ");
    firstServerStatusTF.setEditable(false);
    firstServerStatusTF.setText("");
    secondServerStatusTF.setEditable(false);
    secondServerStatusTF.setText("");
    thirdServerStatusTF.setEnabled(true);
    thirdServerStatusTF.setEditable(false);
    thirdServerStatusTF.setText("");
    jPanel1.setBorder(titledBorder1);
    jPanel2.setBorder(border2);
    jPanel3.setBorder(border3);
    thirdServerTF.setSelectionStart(11);
    thirdServerTF.setText("");
    secondServerTF.setText("");
    firstServerTF.setText("");
    adjustBtn.setText("Adjust Time");
    adjustBtn
        .addActionListener(new TimeServer_Screen_adjustBtn_actionAdapter(
        this));
    this.add(jPanel1, java.awt.BorderLayout.CENTER);

    // south
    jPanel1.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(refreshBtn, null);
    jPanel3.add(submitBtn, null);
    jPanel3.add(adjustBtn, null);
    jPanel3.add(commitBtn, null);

    jPanel2
        .add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(
        10, 0, 10, 0), 0, 0));
    jPanel2
        .add(netTPCmb, new GridBagConstraints(1, 0, 4, 1, 0.0, 0.0
        , GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
        new Insets(
        10, 0, 10, 0), 0, 0));
    jPanel2
        .add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(
        10, 0, 10, 0), 0, 0));
    jPanel2.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(10, 0
        , 10, 0), 0, 0));
    jPanel2.add(jSpinner2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0
        , 0), 0, 0));
    jPanel2.add(jLabel4, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0
        , 0), 0, 0));
    // The negative internal padding makes jPanel4 smaller than its preferred size inside the
    // titled panel.
    jPanel1.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0
        , 0), -99, -62));
    jPanel4
        .add(jPanel2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0
        , 0), 0, 0));
    jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0
        , 10), 0, -2));
    jPanel2.add(jLabel5, new GridBagConstraints(3, 2, 2, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(
        10, 0, 10, 0), 0, 0));
    jPanel2
        .add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(
        10, 0, 10, 0), 0, 0));
    jPanel2
        .add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(
        10, 0, 10, 0), 0, 0));
    jPanel2
        .add(jLabel8, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(
        10, 0, 10, 0), 0, 0));
    jPanel2.add(firstServerStatusTF, new GridBagConstraints(3, 3, 2, 1, 0.0
        , 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(
        10, 10, 10, 0), 0, 0));
    jPanel2.add(secondServerStatusTF, new GridBagConstraints(3, 4, 2, 1, 0.0
        , 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(
        10, 10, 10, 0), 0, 0));
    jPanel2.add(thirdServerStatusTF, new GridBagConstraints(3, 5, 2, 1, 0.0
        , 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(
        10, 10, 10, 0), 0, 0));
    jPanel2.add(firstServerTF, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0
        , 0), 0, 0));
    jPanel2.add(secondServerTF, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0
        , 0), 0, 0));
    jPanel2.add(thirdServerTF, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0
        , 0), 0, 0));

    // add items to combobox
    netTPCmb.addItem("none");
    // Item order is the protocol value: index 0 ("none") and 1 ("SNTP") are the integers sent in
    // field 0 and selected from the device's reply.
    netTPCmb.addItem("SNTP");

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
    // Runs after every component has been added, so the font reaches all of them.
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

  /**
   * Must run before customInit, which passes this parameter object to SNMPUtil.
   */
  public void setProperties(Properties props)
  {
    po.setParameters(props);
  }

  /**
   * Gives SNMPUtil its parameters and then starts the first query, so the widgets and the cache
   * are filled before any submit.
   */
  public void customInit(Applet applet)
  {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Removes the listeners, stops the query thread and releases SNMPUtil; the panel cannot query
   * after this.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a new thread running run(). Any earlier thread reference is replaced, not
   * interrupted.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The interrupt only reaches a query already in progress if queryValues responds to it; run()
   * checks the flag just before querying.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Builds the five fields in OID order: protocol index, total minutes, then the three server
   * names. For example, 1 h 30 min becomes "90".
   */
  public String[] getInputValues()
  {
    String[] inputValueList = new String[5];
    inputValueList[0] = "" + netTPCmb.getSelectedIndex();
    int hour = ( (Integer) jSpinner1.getValue()).intValue();
    int minute = ( (Integer) jSpinner2.getValue()).intValue();
    inputValueList[1] = "" + (hour * 60 + minute);
    inputValueList[2] = firstServerTF.getText();
    inputValueList[3] = secondServerTF.getText();
    inputValueList[4] = thirdServerTF.getText();
    return inputValueList;
  }

  /**
   * Compares the inputs with the cache position by position; both arrays hold five entries. For
   * example, if only the period and the second server differ, the result is 2.
   */
  public int getChangedCount(String _valueList[])
  {
    int retCount = 0;
    for (int i = 0; i < _valueList.length; i++)
    {
      if (!_valueList[i].equals(valueList[i]))
      {
        retCount++;
      } // end of if
    } // end of for
    return retCount;
  }

  /**
   * Returns the OIDs of the changed fields in index order. Its length equals getChangedCount, so
   * it lines up entry by entry with getConfigVar. With period and second server changed, it
   * returns the second and fourth OIDs.
   */
  public String[] getConfigOIDs(String _valueList[])
  {
    final String oidList[] =
        new String[]
        { ".1.3.6.1.4.1.3646.1300.6.1.22.1.0", ".1.3.6.1.4.1.3646.1300.6.1.22.2.0",
        ".1.3.6.1.4.1.3646.1300.6.1.22.3.0", ".1.3.6.1.4.1.3646.1300.6.1.22.4.0",
        ".1.3.6.1.4.1.3646.1300.6.1.22.5.0" };
    String retOidList[] = null;
    retOidList = new String[getChangedCount(_valueList)];
    int retOidIndex = 0;

    for (int i = 0; i < _valueList.length; i++)
    {
      if (!_valueList[i].equals(valueList[i]))
      {
        retOidList[retOidIndex] = oidList[i];
        retOidIndex++;
      } // end of if
    } // end of for
    return retOidList;
  }

  /**
   * Builds one typed value per changed field, in the same order as getConfigOIDs. Index 0 becomes
   * an SnmpInt, index 1 an SnmpUnsignedInt, and the server names SnmpStrings. Indexes 0 and 1
   * always come from the combo and spinners, so parseInt gets digits.
   */
  public SnmpVar[] getConfigVar(String _valueList[])
  {
    SnmpVar retValueList[] = null;
    retValueList = new SnmpVar[getChangedCount(_valueList)];
    int retValueListIndex = 0;

    for (int i = 0; i < _valueList.length; i++)
    {
      if (!_valueList[i].equals(valueList[i]))
      {
        if (i == 0)
        {
          retValueList[retValueListIndex] = new SnmpInt(Integer.parseInt(
              _valueList[i]));
        } // end of if
        else if (i == 1)
        {
          retValueList[retValueListIndex] = new SnmpUnsignedInt(Integer.
              parseInt(_valueList[i]));
        } // end of else if
        else
        {
          retValueList[retValueListIndex] = new SnmpString(_valueList[i]);
        } // end of else
        retValueListIndex++;
      } // end of if
    } // end of for
    return retValueList;
  }

  /**
   * When nothing has changed, the buttons come back at once. Otherwise it sends one multi-value
   * set, and the buttons stay disabled until setResult handles the reply.
   */
  public void config()
  {
    setBusyCursor();
    setBtnState(false);
    String inputValueList[] = getInputValues();
    int iCount = getChangedCount(inputValueList);

    if (iCount == 0)
    {
      setBtnState(true);
      setNormalCursor();
      return;
    }

    String oidList[] = getConfigOIDs(inputValueList);
    // This local valueList shadows the cached field and holds the typed values to send.
    SnmpVar valueList[] = getConfigVar(inputValueList);

    try
    {
      miniDslamUtil.setValues(oidList, valueList,
                              SNMPUtil.SET_MULTIPLE_VALUE,
                              "TimeServerSetting");
    }
    catch (Exception e)
    {
      // setValues threw, so no result event will come; the buttons are enabled again here.
      setBtnState(true);
      setNormalCursor();
    }
  }

  /**
   * Queries the five writable fields, then three per-server status codes at indexes 5 to 7.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    String oidList[] = new String[]
        {
        ".1.3.6.1.4.1.3646.1300.6.1.22.1.0", ".1.3.6.1.4.1.3646.1300.6.1.22.2.0",
        ".1.3.6.1.4.1.3646.1300.6.1.22.3.0", ".1.3.6.1.4.1.3646.1300.6.1.22.4.0",
        ".1.3.6.1.4.1.3646.1300.6.1.22.5.0", ".1.3.6.1.4.1.3646.1300.6.1.22.6.0",
        ".1.3.6.1.4.1.3646.1300.6.1.22.7.0", ".1.3.6.1.4.1.3646.1300.6.1.22.8.0"
    };
    try
    {
      if (isThreadStop)
      {
        setBtnState(true);
        return;
      }
      Object queryResult = miniDslamUtil.queryValues(oidList,
          SNMPUtil.QUERY_TYPE_MULTI);

      // A null or SnmpNull reply means the query failed. The else branch reports the error and
      // enables only Refresh, so nothing is submitted against a stale cache.
      if (queryResult != null && !(queryResult instanceof SnmpNull))
      {
        SnmpVar result[] = (SnmpVar[]) queryResult;
        // With eight results this copies indexes 0 to 4 into the cache; the status codes are not
        // cached.
        for (int i = 0; i < result.length - 3; i++)
        {
          valueList[i] = result[i].toString();
        } // end of for

        SnmpInt snmpInt = (SnmpInt) result[0];
        netTPCmb.setSelectedIndex(snmpInt.intValue());

        SnmpUnsignedInt snmpUnsignedInt = (SnmpUnsignedInt) result[1];
        // Splits the stored minute count back into spinner values: 90 gives hour 1 and minute 30.
        int hour = (int) (snmpUnsignedInt.longValue() / 60);
        int minute = (int) (snmpUnsignedInt.longValue() % 60);
        jSpinner1.setValue(new Integer(hour));
        jSpinner2.setValue(new Integer(minute));

        firstServerTF.setText(valueList[2]);
        secondServerTF.setText(valueList[3]);
        thirdServerTF.setText(valueList[4]);

        // Each status code selects a label; for example, 1 shows "Network Time".
        snmpInt = (SnmpInt) result[5];
        firstServerStatusTF.setText(timeServerStatus[snmpInt.intValue()]);
        snmpInt = (SnmpInt) result[6];
        secondServerStatusTF.setText(timeServerStatus[snmpInt.intValue()]);
        snmpInt = (SnmpInt) result[7];
        thirdServerStatusTF.setText(timeServerStatus[snmpInt.intValue()]);

        // after query, enable button
        setBtnState(true);

        // setBtnState(true) has just enabled Adjust; it is turned off again while the protocol is
        // "none".
        if (netTPCmb.getSelectedIndex() == 0)
        { // get none selected.
          adjustBtn.setEnabled(false);
        } // end of if.
        setNormalCursor();
      } // end of if
      else
      {
        // error code 22 means the request timed out
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        } // end of if
        else
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
                              .getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        }
        // after query, enable button
        refreshBtn.setEnabled(true);
      } // end of else
    }
    catch (Exception e)
    {
      // For example, a cast failure on an unexpected reply type ends here; only Refresh is enabled
      // again.
      e.printStackTrace();
      refreshBtn.setEnabled(true);
      setNormalCursor();
    }

  }

  /**
   * The four buttons always change together, so no action can start while another request is
   * pending.
   */
  public void setBtnState(boolean enabledBool)
  {
    // enable or disable buttons
    submitBtn.setEnabled(enabledBool);
    commitBtn.setEnabled(enabledBool);
    refreshBtn.setEnabled(enabledBool);
    adjustBtn.setEnabled(enabledBool);
  }

  /**
   * Called back for sets from config and from adjust. A success starts a fresh query, so later
   * submits compare against the device's new values.
   */
  public void setResult(ConfigResultEvent event)
  {
    setBtnState(true);
    Vector resultVector = SNMPUtil.getConfigResult(event);
    if (SNMPUtil.isConfigSuccess(resultVector) == false)
    {

      if (SNMPUtil.isTimeOut(resultVector))
      {
        // not success, show error messasge
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      } // end of if
      else
      {
        // not success, show error messasge
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVector);
      } // end of else

    } // end of if
    else
    {
      // success, refresh
      startQueryThread();
    } //end of else
    setNormalCursor();
  }

  /**
   * Test entry point: shows the panel in an 800x600 frame and lets SNMPUtil prepare it for
   * testing.
   */
  public static void main(String[] as)
  {
    JFrame frame = new JFrame();
    frame.setTitle("Time Server");
    frame.setSize(800, 600);
    TimeServer_Screen configPanel = new TimeServer_Screen();
    frame.getContentPane().add(configPanel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(configPanel);
  }

  public void submitBtn_actionPerformed(ActionEvent e)
  {
    config();
  }

  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    // refresh values
    startQueryThread();
  }

  /**
   * Commits through a dialog that shares this panel's parameter object; the dialog is destroyed
   * right after commit returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e)
  {
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();
  }

  /**
   * Enter acts only while the button is enabled, so the keyboard cannot bypass the busy state.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
    {
      refreshBtn.doClick();
    }
  }

  void submitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
    {
      submitBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
    {
      commitBtn.doClick();
    }
  }

  /**
   * Writes 1 (the same value the "SNTP" combo entry sends) to the first object. The outcome
   * arrives through setResult, which enables the buttons again.
   */
  public void adjustBtn_actionPerformed(ActionEvent e)
  {
    setBusyCursor();
    setBtnState(false);
    try
    {
      miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.6.1.22.1.0",
                              new SnmpInt(1), "AdjustTime");
    }
    catch (Exception ex)
    {
      setBtnState(true);
      setNormalCursor();
    }
  }
}
