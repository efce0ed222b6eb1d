package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel
    implements Runnable, ConfigResultListener, CustomInterface
{

    private boolean wait = false;
    private boolean error = false;
    private String CONFIG_ACTION = "";
    private boolean[] v1 = {false, false, false, false, false, false, false, false};

    private int v2 = 0;

    private SNMPUtil miniDslamUtil = null;
    boolean isThreadStop = false;

    private int panel = 0;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    SortTable jTable1 = new SortTable();
    SortTable jTable5 = new SortTable();
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    JButton commitBtn = new JButton();

  /**
   * Only values 0 to 255 map fully; bits above 128 change the first division result from 1 and are
   * then ignored by every later test.
   */
  private void lineStandardDataAccess(int dataAccess)
  {
      // Peels bits from the top down: each step tests whether the remaining value holds that power
      // of two and subtracts it. Example: 133 = 128 + 4 + 1 sets v1[0], v1[5] and v1[7]. Flags are
      // never cleared here; the caller resets v1.
      int dataBits = dataAccess;

      if((dataBits / 128) == 1)
      {
          v1[0] = true;
          dataBits = dataBits - 128;
      }
      if((dataBits / 64) == 1)
      {
          v1[1] = true;
          dataBits = dataBits - 64;
      }
      if((dataBits / 32) == 1)
      {
          v1[2] = true;
          dataBits = dataBits - 32;
      }
      if((dataBits / 16) == 1)
      {
          v1[3] = true;
          dataBits = dataBits - 16;
      }
      if((dataBits / 8) == 1)
      {
          v1[4] = true;
          dataBits = dataBits - 8;
      }
      if((dataBits / 4) == 1)
      {
          v1[5] = true;
          dataBits = dataBits - 4;
      }
      if((dataBits / 2) == 1)
      {
          v1[6] = true;
          dataBits = dataBits - 2;
      }
      if((dataBits / 1) == 1)
      {
          v1[7] = true;
          dataBits = dataBits - 1;
      }
  }

  public void refreshtable4()
  {
      boolean queryFailed = false;
      String errMsg = null;
      try
      {
          Object resultSet = miniDslamUtil.queryValues(queryOIDList5, null, 6);

          // A null or SnmpNull result means the query failed. If the utility reports an error
          // string the method returns right away with only Refresh re-enabled; otherwise
          // queryFailed is set and the cast below still runs.
          if( (resultSet == null) || (resultSet instanceof SnmpNull) )
          {
              // 22: no response from the device
              if(miniDslamUtil.getLastErrorCode() == 22)
                  errMsg = "Time out. Maybe device is unreachable or SNMP community is read only.";
              else //Other Errors
                  errMsg = miniDslamUtil.getLastErrorString();
              if(errMsg != null)
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", errMsg, JOptionPane.ERROR_MESSAGE);
              refreshBtn.setEnabled(true);
              if(miniDslamUtil.getLastErrorString() != null)
                  return;
              queryFailed = true;
          }

          SnmpVarBind resultData[][] = (SnmpVarBind[][]) resultSet;
          Object[][] tableData = null;
          if( !(resultData == null || resultData.length <= 0) )
          {
              tableData = new Object[resultData.length][6];
              for (int i = 0; i < tableData.length; i++) {
                // Column 5 shows "Enable" only for the value "1"; every other value, including
                // "0", shows "Disable".
                if(resultData[i][5].getVariable().toString().equals("1")) {
                    tableData[i][5] = "Enable";
                }
                else {
                    tableData[i][5] = "Disable";
                }
                tableData[i][0] = resultData[i][0].getVariable().toString();
                tableData[i][1] = resultData[i][1].getVariable().toString();
                tableData[i][2] = resultData[i][2].getVariable().toString();
                // Column 3 maps 0 to 3 onto low, medium, high and highest; any other value leaves
                // the cell null.
                if(resultData[i][3].getVariable().toString().equals("0"))
                      tableData[i][3] =  "low";
                if(resultData[i][3].getVariable().toString().equals("1"))
                      tableData[i][3] = "medium";
                if(resultData[i][3].getVariable().toString().equals("2"))
                      tableData[i][3] = "high";
                if(resultData[i][3].getVariable().toString().equals("3"))
                      tableData[i][3] = "highest";
                tableData[i][4] = resultData[i][4].getVariable().toString();
                // Rows are appended, so the table must be emptied beforehand, which run does
                // through clearScreen, or repeated refreshes would duplicate rows.
                if(tableData!=null) ((DefaultTableModel)jTable5.getModel()).addRow(tableData[i]);

              }
          }
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }

      // On failure only Add and Refresh come back; Export, Template and Commit stay disabled.
      if(queryFailed)
      {
          refreshBtn.setEnabled(true);
          addBtn.setEnabled(true);
      }
      else
      {
          addBtn.setEnabled(true);
          refreshBtn.setEnabled(true);
          exportBtn.setEnabled(true);
          templateBtn.setEnabled(true);
          commitBtn.setEnabled(true);
      }
  }

  public void run()
  {
      // Buttons and tabs are disabled for the whole refresh and re-enabled afterwards even if the
      // refresh threw, so the user can always retry.
      setBusyCursor();
      setBtnState(false);
      jTabbedPane1.setEnabled(false);
      clearScreen();
      try
      {
          if(isThreadStop)
              return;
          // panel picks which tab to reload; tab 2 maps to refreshtable5 rather than
          // refreshtable2.
          if(panel == 4)
              refreshtable4();
          else if(panel == 3)
              refreshtable3();
          else if(panel == 2)
              refreshtable5();
          else if(panel == 1)
              refreshtable1();
          else if(panel == 0)
              refreshtable0();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }

      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      templateBtn.setEnabled(true);
      commitBtn.setEnabled(true);
      jTabbedPane1.setEnabled(true);
      jTabbedPane1.requestFocus();
      setNormalCursor();

  }



  /**
   * Polls every 250 ms until setResult clears wait (success) or sets error (failure). Gives up
   * once the elapsed count passes SNMPUtil.CONFIGTASK_TIME_OUT, which is read in milliseconds.
   * wait must be set true before the request is sent or this returns true right away.
   */
  boolean waitForResponce() throws InterruptedException {
      int timecount = 0;
      while(true) {
          Thread.sleep(250);
          if(error) {
              return false;
          }
          else if (wait==false) {
              return true;
          }
          if(timecount > SNMPUtil.CONFIGTASK_TIME_OUT) {
              return false;
          }
          timecount = timecount + 250;
      }

  }

  /**
   * Callback for a finished configuration task. CONFIG_ACTION names the request and is reset to ""
   * once handled, so one result is never processed twice.
   */
  public void setResult(ConfigResultEvent configresult) {
      Vector configResult = SNMPUtil.getConfigResult(configresult);
      // A "Check PVC" result only signals the thread blocked in waitForResponce and does not
      // requery. On failure wait is left unchanged and error ends the wait.
      if(CONFIG_ACTION.equals("Check PVC")) {
          if(!SNMPUtil.isConfigSuccess(configResult)) {
              error = true;
              if(SNMPUtil.isTimeOut(configResult)) {
                  SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
              }
              else {
                  SNMPUtil.showSingleConfigResult(UIUtil.getWindow(ADSLProfileList_Screen.this), configResult);
              }
          }
          else {
              wait = false;
          }
          CONFIG_ACTION = "";
          return;
      }
      else {
      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      templateBtn.setEnabled(true);
      commitBtn.setEnabled(true);

      // Success is reported only for a delete; other actions report only failures. Every action
      // other than "Check PVC" ends by requerying the table.
      if(CONFIG_ACTION.equals("DELETE PROFILE")) {
          CONFIG_ACTION = "";
          if(SNMPUtil.isConfigSuccess(configResult)) {
              showMessage("Delete Profile Successed!");
          }
      }

      if(!SNMPUtil.isConfigSuccess(configResult)) {
          if(SNMPUtil.isTimeOut(configResult)) {
              SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
          }
          else {
              SNMPUtil.showSingleConfigResult(UIUtil.getWindow(ADSLProfileList_Screen.this), configResult);
          }
      }
      startQueryThread();
      }
      setNormalCursor();
  }

  public static void main(String args[]) {
    JFrame frame = new JFrame();
    frame.setTitle("ADSL Profile List Test");
    frame.setSize(600, 480);
    ADSLProfileList_Screen screen = new ADSLProfileList_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * Sums the eight checkboxes into a bitmap, jCheckBox1 as 1 through jCheckBox8 as 128. v2 is a
   * field and is not reset here, so each call adds onto the previous total; it must be zeroed
   * before calling again.
   */
  private int lineStandardDataAcces(){
      if(profilePanel0.jCheckBox1.isSelected()) v2 = v2 + 1;
      if(profilePanel0.jCheckBox2.isSelected()) v2 = v2 + 2;
      if(profilePanel0.jCheckBox3.isSelected()) v2 = v2 + 4;
      if(profilePanel0.jCheckBox4.isSelected()) v2 = v2 + 8;
      if(profilePanel0.jCheckBox5.isSelected()) v2 = v2 + 16;
      if(profilePanel0.jCheckBox6.isSelected()) v2 = v2 + 32;
      if(profilePanel0.jCheckBox7.isSelected()) v2 = v2 + 64;
      if(profilePanel0.jCheckBox8.isSelected()) v2 = v2 + 128;
      return v2;
  }

  public void refreshdlg0(){
    int row = jTable1.getSelectedRow();
    profilePanel0.profileNameTF.setText(jTable1.getValueAt(row,0).toString());
    String rowname = jTable1.getValueAt(row,0).toString();
    // The .15 and .29 columns appear twice in this list; both copies are fetched and indices below
    // count each copy.
    String oids[] = { ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(rowname),

    };
    SnmpVar[] vars = (SnmpVar[])miniDslamUtil.queryValues(oids, 2);
    // These compare with ==, so a match depends on the table cell holding the same String instance
    // as the literal, not just equal text.
    if (jTable1.getValueAt(row,3).toString() == "Fixed") {
        profilePanel0.jRadioButton3.setSelected(true);
        profilePanel0.jRadioButton3_actionPerformed(null);
    }
    else if (jTable1.getValueAt(row,3).toString() == "Adaptive/Startup") {
        profilePanel0.jRadioButton4.setSelected(true);
        profilePanel0.jRadioButton4_actionPerformed(null);
    }
    else if (jTable1.getValueAt(row,3).toString() == "Adaptive/Runtime") {
        profilePanel0.jRadioButton5.setSelected(true);
        profilePanel0.jRadioButton5_actionPerformed(null);
    }
    // vars holds one value per entry of oids in the same order, so indices here are positions in
    // that array: vars[21] is the .25 column and vars[23] the .27 column; inserting or removing an
    // OID shifts every later index.
    profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(vars[21].toString())/1000));
    profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(vars[23].toString())/1000));
    profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(vars[16].toString())/1000));
    profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(vars[18].toString())/1000));

    profilePanel0.jSpinner9.setValue(new Integer(vars[2].toString()));
    profilePanel0.jSpinner10.setValue(new Integer(vars[3].toString()));
    profilePanel0.jSpinner11.setValue(new Integer(vars[4].toString()));
    profilePanel0.jSpinner12.setValue(new Integer(vars[5].toString()));
    profilePanel0.jSpinner13.setValue(new Integer(vars[6].toString()));
    profilePanel0.jSpinner16.setValue(new Integer(vars[7].toString()));
    profilePanel0.jSpinner17.setValue(new Integer(vars[8].toString()));
    profilePanel0.jSpinner18.setValue(new Integer(vars[9].toString()));
    profilePanel0.jSpinner19.setValue(new Integer(vars[10].toString()));
    profilePanel0.jSpinner20.setValue(new Integer(vars[11].toString()));
    profilePanel0.jSpinner7.setValue(new Integer(vars[12].toString()));
    profilePanel0.jSpinner8.setValue(new Integer(vars[13].toString()));
    profilePanel0.jSpinner14.setValue(new Integer(vars[14].toString()));
    profilePanel0.jSpinner15.setValue(new Integer(vars[15].toString()));
    profilePanel0.jSpinner22.setValue(new Integer(vars[26].toString()));
    profilePanel0.jSpinner21.setValue(new Integer(vars[27].toString()));

    // Only "Interleave" and "Fast" load jSpinner6 and jSpinner3; any other value leaves both
    // spinners unchanged.
    if (jTable1.getValueAt(row,2).toString() == "Interleave") {
        profilePanel0.jRadioButton1.setSelected(true);
        profilePanel0.jRadioButton1_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(vars[20].toString()));
        profilePanel0.jSpinner3.setValue(new Integer(vars[25].toString()));
    }
    else if (jTable1.getValueAt(row,2).toString() == "Fast") {
        profilePanel0.jRadioButton2.setSelected(true);
        profilePanel0.jRadioButton2_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(vars[20].toString()));
        profilePanel0.jSpinner3.setValue(new Integer(vars[25].toString()));
    }

    // Values other than "0" or "1" leave both radio buttons as they were.
    if(vars[28].toString().equals("0")) {
        profilePanel0.jRadioButton7.setSelected(true);
        profilePanel0.jRadioButton7_actionPerformed(null);
    }
    else if(vars[28].toString().equals("1")) {
        profilePanel0.jRadioButton6.setSelected(true);
        profilePanel0.jRadioButton6_actionPerformed(null);
    }
    profilePanel0.jSpinner23.setValue(new Integer(Integer.parseInt(vars[29].toString())/1000));
    profilePanel0.jSpinner24.setValue(new Integer(Integer.parseInt(vars[30].toString())/1000));
    profilePanel0.jSpinner25.setValue(new Integer(vars[32].toString()));
    profilePanel0.jSpinner26.setValue(new Integer(vars[31].toString()));
    // 0 selects Reject; any other value selects Accept.
    if(Integer.parseInt(vars[33].toString()) == 0)
        profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
  else profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

    // The device value is used directly as the combo index, so it must lie within the combo's item
    // range.
    profilePanel0.jComboBox2.setSelectedIndex(Integer.parseInt(vars[34].toString()));
    profilePanel0.jComboBox1.setSelectedIndex(Integer.parseInt(vars[35].toString()));
    // Decodes the standards bitmap into v1, where v1[0] is bit 128 and v1[7] is bit 1, so the
    // checkbox order below is reversed: 1 + 4 = 5 ticks jCheckBox1 and jCheckBox3.
    lineStandardDataAccess(Integer.parseInt(vars[36].toString()));
    profilePanel0.jCheckBox1.setSelected(v1[7]);//1
    profilePanel0.jCheckBox2.setSelected(v1[6]);//2
    profilePanel0.jCheckBox3.setSelected(v1[5]);//4
    profilePanel0.jCheckBox4.setSelected(v1[4]);//8
    profilePanel0.jCheckBox5.setSelected(v1[3]);//16
    profilePanel0.jCheckBox6.setSelected(v1[2]);//32
    profilePanel0.jCheckBox7.setSelected(v1[1]);//64
    profilePanel0.jCheckBox8.setSelected(v1[0]);//128
    // lineStandardDataAccess only ever sets flags to true, so v1 must be cleared after each use or
    // bits from a previously shown profile would stay ticked.
    for(int i=0; i<v1.length; i++)
          v1[i] = false;//reset all bits
  }

}
