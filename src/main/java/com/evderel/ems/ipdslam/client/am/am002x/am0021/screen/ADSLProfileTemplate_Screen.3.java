package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

  /**
   * Cleared by setResult on any failed config result.
   */
  boolean template = true;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private boolean wait = false;
  private boolean error = false;
  /**
   * Tab index that run uses to pick which table to reload.
   */
  private int panel = 0;

  /**
   * Fills the multicast service dialog from the selected jTable4 row, building a checklist from
   * the rows currently in jTable5. It reads jTable5, so that table must already be loaded.
   */
  public void refreshdlg3()
  {
    try
    {
      String name = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
      profilePanel3.jTextField1.setText(name);

      // With no stored template the name is shown but the checklist keeps its old rows.
      if (storageAPI.getObject(name,"MulticastServiceProfileTemplate")== null)
      {
        return;
      }
      ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
      String data[][];
      // Column 0 of each row is left for the checked flag; columns 1 to 3 take jTable5 columns 0
      // to 2.
      data = new String[jTable5.getRowCount()][4];
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        for (int j = 0; j < 3; j++)
        {
          data[i][j + 1] = (jTable5.getValueAt(i, j)).toString();
        }

      }

      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        // Appending a comma lets the token test also match the last item. For example, "a,b,"
        // contains ",b,", so a row whose column 1 is "b" is marked "true".
        String k =
            (((jTable4.getValueAt(jTable4.getSelectedRow(), 1)).toString()) + "," );
        if (k.startsWith(data[i][1] + ",")
            || k.endsWith("," + data[i][1])
            || (k.indexOf("," + data[i][1] + ",") != -1))
        {
          data[i][0] = "true";
        }
        else
        {
          data[i][0] = "false";
        }
      }
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Fills the traffic policing dialog from the selected jTable6 row. There is no try here, so with
   * no selection (row -1), or a column 2 value that is not an integer, the exception ends the
   * thread that calls this.
   */
  public void refreshdlg5()
  {
    int selectedRow = jTable6.getSelectedRow();
    profilePanel6.jTextField1.setText(
        (jTable6.getValueAt(selectedRow, 1)).toString());
    profilePanel6.jSpinner1.setValue(
        new Integer((jTable6.getValueAt(selectedRow, 2).toString())));
    profilePanel6.jComboBox1.setSelectedItem(
        (jTable6.getValueAt(selectedRow, 3)).toString());
  }

  /**
   * Fills the channel dialog from the selected jTable5 row. Column 1 holds the profile ID, which
   * must parse as an integer and is also the storage key.
   */
  public void refreshdlg4()
  {
    try
    {
      String name = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
      profilePanel4.jSpinner1.setValue(new Integer(name));

      Object multicastProfile = storageAPI.getObject(name,"MulticastProfileTemplate");
      if( multicastProfile == null)
      {
       return;
      }

      MulticastProfileTemplate mTemplate =
          (MulticastProfileTemplate) multicastProfile;
      profilePanel4.jTextField1.setText(mTemplate.getProfileName());
      profilePanel4.ipAddressField1.setText(mTemplate.getProfileIPAddress());
      // Priority 0 to 3 is used directly as the combo index, in the same order as the
      // low/medium/high/highest labels in refreshtable4.
      profilePanel4.jComboBox1.setSelectedIndex(mTemplate.getProfilePriority());
      profilePanel4.jSpinner2.setValue(new Integer(mTemplate.getProfileRate()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Adds one jTable1 row per stored line profile. It does not clear the table first; clearScreen
   * in run does that.
   */
  public void refreshtable0()
  {

    try
    {
      Vector v = storageAPI.getObjects("LineProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        rowData = new Object[7];
        LineProfileTemplate model = (LineProfileTemplate) e.next();
        rowData[0] = false;
        rowData[1] = "" + model.getProfileName();
        rowData[2] = "ADSL";
        // Only line types 2 and 3 are labeled. Any other value leaves column 3 null, and then the
        // rate columns stay null too.
        if (model.getConfProfileLineType() == 2)
        {
          rowData[3] = "Fast";
        }
        else if (model.getConfProfileLineType() == 3)
        {
          rowData[3] = "Interleave";
        }
        if (model.getAtucConfRateMode()==1)
        {
          rowData[4] = "Fixed";
        }
        else if (model.getAtucConfRateMode()== 2)
        {
          rowData[4] = "Adaptive/Startup";
        }
        else if (model.getAtucConfRateMode()== 3)
        {
          rowData[4] = "Adaptive/Runtime";
        }
        // This compares references, which works only because column 3 is set from these same
        // string literals just above.
        if (rowData[3] == "Fast")
        {
          // Rates are integer-divided by 1000, so 8032000 shows as 8032 and 999 shows as 0. Each
          // cell is "max / min", upstream (atur) then downstream (atuc).
          rowData[5] = "" + (model.getAturChanConfFastMaxTxRate() / 1000) + " / " +
              (model.getAturChanConfFastMinTxRate() / 1000);
          rowData[6] = "" + (model.getAtucChanConfFastMaxTxRate() / 1000) + " / " +
              (model.getAtucChanConfFastMinTxRate() / 1000);
        }
        else if (rowData[3] == "Interleave")
        {

          rowData[5] = "" + (model.getAturChanConfInterleaveMaxTxRate() / 1000) +
              " / " +
              (model.getAturChanConfInterleaveMinTxRate() / 1000);
          rowData[6] = "" + (model.getAtucChanConfInterleaveMaxTxRate() / 1000) +
              " / " +
              (model.getAtucChanConfInterleaveMinTxRate() / 1000);
        }
        ((DefaultTableModel) jTable1.getModel()).addRow(rowData);

      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Adds one jTable2 row per PM threshold profile. Each cell holds three thresholds, ES / SES /
   * UAS, for one of atuc 15-min, atuc 1-day, atur 15-min and atur 1-day.
   */
  public void refreshtable1()
  {
    try
    {
      Vector v = storageAPI.getObjects("PMProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        rowData = new Object[6];
        String[] rowData1 = new String[12];
        PMProfileTemplate model1 = (PMProfileTemplate) e.next();

        rowData[0] = false;
        rowData[1] = "" + model1.getProfileName();
        rowData1[0] = "" + model1.getAtuc15MinES();
        rowData1[1] = "" + model1.getAtuc15MinSES();
        rowData1[2] = "" + model1.getAtuc15MinUAS();

        rowData1[3] = "" + model1.getAtuc1DayES();
        rowData1[4] = "" + model1.getAtuc1DaySES();
        rowData1[5] = "" + model1.getAtuc1DayUAS();

        rowData1[6] = "" + model1.getAtur15MinES();
        rowData1[7] = "" + model1.getAtur15MinSES();
        rowData1[8] = "" + model1.getAtur15MinUAS();

        rowData1[9] = "" + model1.getAtur1DayES();
        rowData1[10] = "" + model1.getAtur1DaySES();
        rowData1[11] = "" + model1.getAtur1DayUAS();
        for (int i = 0; i < 12; i++)
        {
          // A zero threshold is shown as "---", so ES 0, SES 5, UAS 0 displays "--- / 5 / ---".
          if (rowData1[i].equals("0"))
          {
            rowData1[i] = "---";
          }
        }

        rowData[2] = rowData1[0] + " / " + rowData1[1] + " / " + rowData1[2];
        rowData[3] = rowData1[3] + " / " + rowData1[4] + " / " + rowData1[5];

        rowData[4] = rowData1[6] + " / " + rowData1[7] + " / " + rowData1[8];
        rowData[5] = rowData1[9] + " / " + rowData1[10] + " / " +  rowData1[11];
        ((DefaultTableModel) jTable2.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }
  /**
   * Fills jTable3. run never selects this loader.
   */
  public void refreshtable2()
  {
    try
    {
      Vector v = storageAPI.getObjects("IPTrafficProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        rowData = new Object[5];
        IPTrafficProfileTemplate model111 = (IPTrafficProfileTemplate) e.next();

        rowData[0] = false;
        rowData[1] = "" + model111.getProfileName();
        // Priority codes 0 to 3 map to labels; any other value leaves the cell null.
        if (model111.getProfileDsPriority() == 0)
        {
          rowData[2] = "low";
        }
        else if (model111.getProfileDsPriority() == 1)
        {
          rowData[2] = "medium";
        }
        else if (model111.getProfileDsPriority() ==2)
        {
          rowData[2] = "high";
        }
        else if (model111.getProfileDsPriority() ==3)
        {
          rowData[2] = "highest";
        }
        rowData[3] = "" + model111.getProfileMaxDsRate();
        // Codes 1 to 7 map to fixed upstream rate labels and 0 means no limit; other codes leave
        // the cell null.
        if (model111.getProfileUsRateLimit() == 0)
        {
          rowData[4] = "<no limit>";
        }
        else if (model111.getProfileUsRateLimit() == 1)
        {
          rowData[4] = "32";
        }
        else if (model111.getProfileUsRateLimit() ==2)
        {
          rowData[4] = "64";
        }
        else if (model111.getProfileUsRateLimit() ==3)
        {
          rowData[4] = "128";
        }
        else if (model111.getProfileUsRateLimit() ==4)
        {
          rowData[4] = "256";
        }
        else if (model111.getProfileUsRateLimit() ==5)
        {
          rowData[4] = "384";
        }
        else if (model111.getProfileUsRateLimit() ==6)
        {
          rowData[4] = "512";
        }
        else if (model111.getProfileUsRateLimit() ==7)
        {
          rowData[4] = "768";
        }
        ((DefaultTableModel) jTable3.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Fills jTable4. The stored bitmap goes through SnmpString and is then turned into the channel
   * text shown in column 2.
   */
  public void refreshtable3()
  {
    try
    {
      Vector v = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();

      while (e.hasNext())
      {
        rowData = new Object[3];
        MulticastServiceProfileTemplate model11 = (MulticastServiceProfileTemplate) e.next();
        rowData[0] = false;
        rowData[1] = "" + model11.getProfileName();
        SnmpString profileBitMap = new SnmpString("'"+
            String.valueOf(model11.getProfileBitMap())+ "'");
        rowData[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(
            profileBitMap.toString());
        ((DefaultTableModel) jTable4.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Fills jTable6 with traffic policing profiles.
   */
  public void refreshtable5()
  {
    try
    {
      Vector v = storageAPI.getObjects("TrafficPolicingProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        rowData = new Object[5];
        TrafficPolicingProfileTemplate model22 = (TrafficPolicingProfileTemplate) e.next();
        rowData[0] = false;
        rowData[1] = "" + model22.getProfileName();
        rowData[2] = "" + model22.getCIR();
        // The action code is compared as its decimal string. Codes 0 to 15 have labels; any other
        // code leaves column 3 null.
        if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
            equals("0"))
        {
          rowData[3] = "no action";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("1"))
        {
          rowData[3] = "drop";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("2"))
        {
          rowData[3] = "change DSCP as Best Effort";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("3"))
        {
          rowData[3] = "change DSCP as AF11";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("4"))
        {
          rowData[3] = "change DSCP as AF12";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("5"))
        {
          rowData[3] = "change DSCP as AF13";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("6"))
        {
          rowData[3] = "change DSCP as AF21";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("7"))
        {
          rowData[3] = "change DSCP as AF22";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("8"))
        {
          rowData[3] = "change DSCP as AF23";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("9"))
        {
          rowData[3] = "change DSCP as AF31";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("10"))
        {
          rowData[3] = "change DSCP as AF32";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("11"))
        {
          rowData[3] = "change DSCP as AF33";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("12"))
        {
          rowData[3] = "change DSCP as AF41";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("13"))
        {
          rowData[3] = "change DSCP as AF42";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("14"))
        {
          rowData[3] = "change DSCP as AF43";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("15"))
        {
          rowData[3] = "change DSCP as Expedited Forwarding";
        }
        ((DefaultTableModel) jTable6.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Fills jTable5 with multicast channel profiles. Column 1 is the profile ID, which refreshdlg4
   * parses back to an integer.
   */
  public void refreshtable4()
  {
    try
    {
      Vector v = storageAPI.getObjects("MulticastProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();

      while (e.hasNext() )
      {
        rowData = new Object[6];
        MulticastProfileTemplate MPT = (MulticastProfileTemplate) e.next();
        rowData[0] = false;
        rowData[1] = "" + MPT.getProfileID();
        rowData[2] = MPT.getProfileName();
        rowData[3] = MPT.getProfileIPAddress();
        if (MPT.getProfilePriority() == 0)
        {
          rowData[4] = "low";
        }
        else if (MPT.getProfilePriority() == 1)
        {
          rowData[4] = "medium";
        }
        else if (MPT.getProfilePriority() ==2)
        {
          rowData[4] = "high";
        }
        else if (MPT.getProfilePriority() ==3)
        {
          rowData[4] = "highest";
        }
        rowData[5] = "" + MPT.getProfileRate();
        ((DefaultTableModel) jTable5.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  boolean isThreadStop = false;

  public void run()
  {

    // Controls are disabled before loading so no second refresh or dialog can start while the
    // tables are being cleared and refilled.
    setBusyCursor();
    setBtnState(false);
    jTabbedPane1.setEnabled(false);
    clearScreen();
    try
    {
      // Returning here skips the re-enable steps after the try, so the buttons, the tab pane and
      // the busy cursor stay as set above.
      if (isThreadStop)
      {
        return;
      }
      // Tab index to loader: 0 line, 1 PM threshold, 2 traffic policing (refreshtable5), 3
      // multicast service (refreshtable3), 4 multicast channel (refreshtable4). Any other index
      // only clears the screen.
      switch (panel)
      {
        case 0:
          refreshtable0();
          break;
        case 1:
          refreshtable1();
          break;
        case 2:
          refreshtable5();
          break;
        case 3:
          refreshtable3();
          break;
        case 4:
          refreshtable4();
          break;
        default:
          break;
      }
    }

    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Reached whether or not the loader threw, because the loaders and the switch catch their own
    // exceptions.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    jTabbedPane1.setEnabled(true);
    jTabbedPane1.requestFocus();
    setNormalCursor();
  }

  /**
   * Config callback. Success clears wait and releases waitForResponce; failure sets error and
   * clears template, and shows either the timeout message or the device result.
   */
  public void setResult(ConfigResultEvent event)
  {
    Vector result = SNMPUtil.getConfigResult(event);
    if (SNMPUtil.isConfigSuccess(result))
    { // success
      wait = false;
    }
    else
    { // failure
      template = false;
      error = true;
      if (SNMPUtil.isTimeOut(result))
      {
        SNMPUtil.showStatus(
            UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
  }

  /**
   * Polls every 250 ms. count is in milliseconds and is compared with
   * SNMPUtil.CONFIGTASK_TIME_OUT. Error is checked before wait, so a failure wins over a success
   * seen on the same pass. wait must already be true and error false before the request, or this
   * returns on the first pass.
   */
  boolean waitForResponce() throws InterruptedException
  {
    int count = 0;
    while (true)
    {
      Thread.sleep(250);
      if (error)
      {
        return false;
      }
      if (wait == false)
      {
        return true;
      }
      // The limit is checked before count grows, so the wait lasts up to one extra 250 ms step
      // past the limit.
      if (count > SNMPUtil.CONFIGTASK_TIME_OUT)
      {
        return false;
      }
      count += 250;
    }
  }

  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton addBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();

  /**
   * Stand-alone test frame; SNMPUtil.initForTest is called after the frame is shown.
   */
  public static void main(String[] args)
  {
    JFrame f = new JFrame();
    f.setTitle("xDSL Profile Template Test");
    f.setSize(600, 480);
    ADSLProfileTemplate_Screen profile = new ADSLProfileTemplate_Screen();

    f.getContentPane().add(profile);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(profile);
  }

  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable3 = new JTable();
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg6 = null;

  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLMulticastServiceProfile profilePanel3 = new
      XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

  XDSLTrafficPolicingProfile profilePanel6 = new
      XDSLTrafficPolicingProfile();

  JTable jTable4 = new JTable();
  JTable jTable5 = new JTable();
  JTable jTable6 = new JTable();

  /**
   * Opens the selected tab's dialog read-only: OK is hidden, Cancel becomes Close and the key
   * field cannot be edited.
   */
  public void showBtn_actionPerformed(ActionEvent e)
  {
    //ADSL Line profile
    if (jTabbedPane1.getSelectedIndex() == 0)
    {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      // The dialog is filled on a separate thread started before setVisible, because setVisible
      // can block until a modal dialog closes.
      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg0();
        }

      });
      autoCreate.start();
      profileDlg0.setVisible(true);

    }
    //PM Threshold Profile
    else if (jTabbedPane1.getSelectedIndex() == 1)
    {
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg1();
        }
      });
      autoCreate.start();
      profileDlg1.setVisible(true);
    }

    // Traffic Policing profile
    else if (jTabbedPane1.getSelectedIndex() == 2)
    {
      profilePanel6.jTextField1.setEditable(false);
      profilePanel6.okBtn.setVisible(false);
      profilePanel6.cancelBtn.setText("Close");
      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
       Thread autoCreate = new Thread(new Runnable()
       {
        public void run()
        {
          refreshdlg5();
        }
      });
      autoCreate.start();
       profileDlg6.setVisible(true);
    }
    // Multicast Service profile
    else if (jTabbedPane1.getSelectedIndex() == 4)
    {
      // Tab 4 reloads jTable5 before opening, since refreshdlg3 builds its checklist from
      // jTable5's rows.
      initTableHeader(false);
      ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg3();
        }

      });
      autoCreate.start();
      profileDlg3.setVisible(true);

    }
    // Multicast Channel Profile
    else if (jTabbedPane1.getSelectedIndex() == 3)
    {
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);

      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg4();
        }

      });
      autoCreate.start();
      profileDlg4.setVisible(true);

    }

  }

}
