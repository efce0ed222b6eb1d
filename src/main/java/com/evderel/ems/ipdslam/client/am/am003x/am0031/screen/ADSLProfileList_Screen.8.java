package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  private int v2 = 0;
  private SNMPUtil miniDslamUtil = null;
  JPanel jPanel3 = new JPanel();
  SortTable jTable1 = new SortTable();
  JDialog profileDlg0 = null;
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();

  // Validates the entered line profile, then sends it to the device by SNMP.
  public void add0() {
    // A table that already shows 60 rows rejects the add before any field is checked, so a full
    // table reports that limit even when the form is also invalid.
    if (jTable1.getRowCount() >=60) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
          "Failed to add Line Profile. Maybe there are too many Line Profiles in system.",
          "XDSL Profile", -1, 2, null);
      return;
    }

    // Checks run in order and stop at the first failure, so the user sees one message per attempt.
    if (profilePanel0.profileNameTF.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!",
          "XDSL Profile", -1, 2, null);
      return;
    } else if(profilePanel0.profileNameTF.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
          "Line Profile name is too long!dIts proper length must be no more than 32.",
          "Invalid Line Profile name", -1, 2, null);
          return;
    } else if ((!profilePanel0.jCheckBox1.isSelected()) &
               (!profilePanel0.jCheckBox2.isSelected()) &
               (!profilePanel0.jCheckBox3.isSelected()) &
               (!profilePanel0.jCheckBox4.isSelected()) &
               (!profilePanel0.jCheckBox5.isSelected()) &
               (!profilePanel0.jCheckBox6.isSelected()) &
               (!profilePanel0.jCheckBox7.isSelected()) &
               (!profilePanel0.jCheckBox8.isSelected())) {
      showMessage("you must select one or more items from Line Standard!");
          return;
    } else if(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())){
      // Index 4 switches to the tab holding these spinners so the user sees the field in question.
      profilePanel0.jTabbedPane1.setSelectedIndex(4);
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
          "L2 State Max Rate value shouldn\'t be greater than Downstream Max Rate.",
          "Invalid Line Profile name", -1, 2, null);
          return;
          }else if(jTable1.getRowCount()>0) {
            // Duplicate names are matched exactly against column 0, so names differing only in
            // case pass.
            for (int i = 0; i < jTable1.getRowCount(); i++) {
              if (profilePanel0.profileNameTF.getText().equals(
                  jTable1.getValueAt(i, 0).toString())) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),"The name has existed!", "XDSL Profile", -1, 2, null);
                return;
              }
            }
          }
          // The spinner values are compared by hashCode(); for Integer values that is the number
          // itself, so these are plain numeric comparisons. Min/max checks are skipped only when
          // jRadioButton3 is selected, since that mode sends no minimum.
          if(!profilePanel0.jRadioButton3.isSelected() &&
        (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() ||
        profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      showMessage("Maximum value should be greater than Minimum value!");
          return;
        }else if (profilePanel0.jRadioButton5.isSelected()) {
          // With jRadioButton5 each direction needs strictly Max > Up-shift > Target > Down-shift
          // > Min, e.g. 12, 9, 6, 3, 0 passes and equal neighbours fail.
          if (profilePanel0.jSpinner9.getValue().hashCode() <=
              profilePanel0.jSpinner10.getValue().hashCode() ||
              profilePanel0.jSpinner16.getValue().hashCode() <=
              profilePanel0.jSpinner17.getValue().hashCode()) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);

            showMessage("Maximum value should be greater than Up-shift value!");
                return;
              } else if (profilePanel0.jSpinner10.getValue().hashCode() <=
                         profilePanel0.jSpinner11.getValue().hashCode() ||
                         profilePanel0.jSpinner17.getValue().hashCode() <=
                         profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);

                showMessage("Up-shift value should be greater than Target value!");
                    return;
                  } else if (profilePanel0.jSpinner11.getValue().hashCode() <=
                             profilePanel0.jSpinner12.getValue().hashCode() ||
                             profilePanel0.jSpinner18.getValue().hashCode() <=
                             profilePanel0.jSpinner19.getValue().hashCode()) {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);

                    showMessage("Target value should be greater than Down-shift value!");
                        return;
                      } else if (profilePanel0.jSpinner12.getValue().hashCode() <=
                                 profilePanel0.jSpinner13.getValue().hashCode() ||
                                 profilePanel0.jSpinner19.getValue().hashCode() <=
                                 profilePanel0.jSpinner20.getValue().hashCode()) {
                        profilePanel0.jTabbedPane1.setSelectedIndex(1);

                        showMessage("Down-shift value should be greater than Minimum value!");
                            return;
                          }
                        }else if (profilePanel0.jSpinner9.getValue().hashCode() <=
                          profilePanel0.jSpinner11.getValue().hashCode() ||
                          profilePanel0.jSpinner16.getValue().hashCode() <=
                          profilePanel0.jSpinner18.getValue().hashCode()) {
                        profilePanel0.jTabbedPane1.setSelectedIndex(1);
              showMessage("Maximum value should be greater than Traget value!");
            return;
          } else if(profilePanel0.jSpinner11.getValue().hashCode() <=
                    profilePanel0.jSpinner13.getValue().hashCode() ||
                    profilePanel0.jSpinner18.getValue().hashCode() <=
                    profilePanel0.jSpinner20.getValue().hashCode()) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("Traget value should be greater than Minimum value!");
                return;
              }

    // Validation is finished here; from this point the cursor is busy and the buttons are disabled
    // until the set completes or fails.
    setBusyCursor();
    setBtnState(false);

    String name = profilePanel0.profileNameTF.getText();

    // lineModeMaxAStable stays 0 when neither jRadioButton1 nor jRadioButton2 is selected.
    int lineModeMaxAStable = 0;
    if (profilePanel0.jRadioButton1.isSelected())
      lineModeMaxAStable = 3;
    else if (profilePanel0.jRadioButton2.isSelected())
      lineModeMaxAStable = 2;

    int lineModeMaxBStable = 0;
    if (profilePanel0.jRadioButton3.isSelected())
      lineModeMaxBStable = 1;
    else if (profilePanel0.jRadioButton4.isSelected())
      lineModeMaxBStable = 2;
    else if (profilePanel0.jRadioButton5.isSelected())
      lineModeMaxBStable = 3;

    int lineModeL2State = 0;
    if (profilePanel0.jRadioButton6.isSelected())
      lineModeL2State = 1;
    else if (profilePanel0.jRadioButton7.isSelected())
      lineModeL2State = 0;

    int CPEL3StateRequestAccept = 0;
    // Sent as 1 when the accept radio is selected, otherwise 0.
    if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
      CPEL3StateRequestAccept = 1;

    // Every OID is indexed by the profile name converted with SNMPUtil.strToOid, so one name
    // addresses one row across both table groups in a single set request.
    String[] bdAddOid = new String[] {
        ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11."+SNMPUtil.strToOid(name),

        ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + SNMPUtil.strToOid(name)
    };

    // Each entry pairs by position with bdAddOid: index i here is written to bdAddOid[i]. Both
    // arrays must keep 41 entries in the same order, and the overrides below address slots 16-24,
    // 30-38 by index, so inserting an entry shifts them all.
    SnmpVar[] bdAddVar = {
        new SnmpInt(lineModeMaxAStable),
        new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
        new SnmpInt(lineModeL2State),
        new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())*1000),
        new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())*1000),
        new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
        new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
        new SnmpInt(CPEL3StateRequestAccept),
        new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
        new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
        new SnmpInt(lineModeMaxBStable),
        new SnmpInt(0),
        new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
        new SnmpInt(lineModeMaxBStable),
        new SnmpInt(0),
        new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
        new SnmpInt(1),
        new SnmpInt(lineStandardDataAcces())
    };

    // Slots 24 and 38 start from jSpinner6 and jSpinner3; jRadioButton2 forces both to 0, and
    // jRadioButton1 leaves the spinner values in place.
    if (profilePanel0.jRadioButton1.isSelected()) {
      bdAddVar[24] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
      bdAddVar[38] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
    }
    else if (profilePanel0.jRadioButton2.isSelected()) {
      bdAddVar[24] = new SnmpInt(0);
      bdAddVar[38] = new SnmpInt(0);
    }
    //加设置Minimum rate值的設定
    if (profilePanel0.jRadioButton3.isSelected()) {
      bdAddVar[16] = new SnmpInt(0);
      bdAddVar[17] = new SnmpInt(0);
      bdAddVar[18] = new SnmpInt(0);
      bdAddVar[19] = new SnmpInt(0);
      bdAddVar[30] = new SnmpInt(0);
      bdAddVar[31] = new SnmpInt(0);
      bdAddVar[32] = new SnmpInt(0);
      bdAddVar[33] = new SnmpInt(0);
      // With jRadioButton3 all four downstream gauges take jSpinner4 and all four upstream gauges
      // take jSpinner1, so minimum and maximum are sent equal.
      bdAddVar[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
      bdAddVar[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *1000);
      bdAddVar[22] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() 	* 1000);
      bdAddVar[23] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
      bdAddVar[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[36] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[37] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
    }
    else if (profilePanel0.jRadioButton4.isSelected()) {
      bdAddVar[16] = new SnmpInt(0);
      bdAddVar[17] = new SnmpInt(0);
      bdAddVar[18] = new SnmpInt(0);
      bdAddVar[19] = new SnmpInt(0);
      bdAddVar[30] = new SnmpInt(0);
      bdAddVar[31] = new SnmpInt(0);
      bdAddVar[32] = new SnmpInt(0);
      bdAddVar[33] = new SnmpInt(0);
      bdAddVar[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *1000);
      bdAddVar[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *1000);
      bdAddVar[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
      bdAddVar[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
    }
    else if (profilePanel0.jRadioButton5.isSelected()) {
      bdAddVar[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() 	* 1000);
      bdAddVar[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() 	* 1000);
      bdAddVar[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
      bdAddVar[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
    }
    try {
      (miniDslamUtil).setValues(bdAddOid, bdAddVar, 2, "Line Profile Add");
    } catch (Exception ex) {
      setNormalCursor();
    }

    v2 = 0;

    profileDlg0.setVisible(false);
    return;
  }
}
