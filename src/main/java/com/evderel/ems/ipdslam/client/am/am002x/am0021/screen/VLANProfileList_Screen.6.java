package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Handlers that validate the profile dialogs and send add and modify
 * requests over SNMP.
 */
public class VLANProfileList_Screen
  extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener
{
  SortTable jTable1 = new SortTable();
  SortTable jTable4 = new SortTable();
  SortTable jTable5 = new SortTable();


  JDialog profileDlg0 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;

  private SNMPUtil miniDslamUtil = null;

  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

  public void add0() {
    // An empty name stops the add before any other check runs.
    if (profilePanel0.profileNameTF.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", -1, 2, null);
      return;
    }
    // Names longer than 32 characters are rejected.
    if (profilePanel0.profileNameTF.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", -1, 2, null);
      return;
    }
    // The match is exact and case-sensitive against column 0 of every row, so a name differing
    // only in case is accepted.
    if (this.jTable1.getRowCount() > 0) {
      for (int i = 0; i < this.jTable1.getRowCount(); i++) {
        if (this.profilePanel0.profileNameTF.getText().equals(this.jTable1.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel0), "The name has existed!", "XDSL Profile", -1, 2, null);
          return;
        }
      }
    }

    if (!this.profilePanel0.jRadioButton3.isSelected())
    {
      // Unless jRadioButton3 is chosen, each Minimum must be strictly below its Maximum for both
      // spinner pairs (1 and 2, 4 and 5). Equal values are rejected as well. On failure, the first
      // tab is brought to the front so the offending field is visible.
      if ((this.profilePanel0.jSpinner1.getValue().hashCode() >= this.profilePanel0.jSpinner2.getValue().hashCode()) || (this.profilePanel0.jSpinner4.getValue().hashCode() >= this.profilePanel0.jSpinner5.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
        showMessage("Maximum value should be greater than Minimum value!");
        return;
      }
    }
    // With jRadioButton5, both directions must keep a strict order: Maximum above Up-shift, above
    // Target, above Down-shift, above Minimum. The spinners are 9 to 13 in one direction and 16 to
    // 20 in the other. Each failed step shows the second tab and stops.
    if (this.profilePanel0.jRadioButton5.isSelected())
    {
      if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner10.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner17.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Up-shift value!");
        return;
      }
      if ((this.profilePanel0.jSpinner10.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner17.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Up-shift value should be greater than Target value!");
        return;
      }
      if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner12.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner19.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Target value should be greater than Down-shift value!");
        return;
      }
      if ((this.profilePanel0.jSpinner12.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner19.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Down-shift value should be greater than Minimum value!");
        return;
      }

    }
    else {
      // Without jRadioButton5, only Maximum above Target above Minimum is checked, and the shift
      // spinners are ignored.
      if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Traget value!");
        return;
      }

      if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Traget value should be greater than Minimum value!");
        return;
      }
    }

    // The cursor and buttons are changed only after every check has passed, so an early return
    // leaves the dialog usable.
    setBusyCursor();
    setBtnState(false);
    String profileName = this.profilePanel0.profileNameTF.getText();
    // Both stay 0 if none of their radio buttons is selected, and 0 is sent as is.
    int fecDown = 0, fecUp = 0;
    if (this.profilePanel0.jRadioButton1.isSelected()) {
      fecDown = 3;
    }
    else if (this.profilePanel0.jRadioButton2.isSelected()) {
      fecDown = 2;
    }

    if (this.profilePanel0.jRadioButton3.isSelected()) {
      fecUp = 1;
    }
    else if (this.profilePanel0.jRadioButton4.isSelected()) {
      fecUp = 2;
    }
    else if (this.profilePanel0.jRadioButton5.isSelected()) {
      fecUp = 3;
    }

    // Each OID here pairs with the entry at the same index in vals, so both arrays must stay 32
    // long and in the same order. Every OID ends in the profile name turned into an OID suffix, so
    // all 32 values land in the row for that one profile.
    String[] sets = {
      ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName)
    };
    // Where a spinner holds an Integer, hashCode() is the int value itself, so these entries carry
    // the numbers shown in the dialog. Indices 17 and 31 may be replaced below according to
    // jRadioButton1 and jRadioButton2. Indices 9 to 16 and 23 to 30 may be replaced according to
    // jRadioButton3, 4 or 5.
    SnmpVar[] vals = {
      new SnmpInt(fecDown),
      new SnmpInt(this.profilePanel0.jSpinner22.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner21.getValue().hashCode()),
      new SnmpInt(fecUp),
      new SnmpInt(0),
      new SnmpInt(this.profilePanel0.jSpinner11.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner9.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner13.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner12.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner10.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner7.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner8.getValue().hashCode()),
      new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)),
      new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000))),
      new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode()),
      new SnmpInt(fecUp),
      new SnmpInt(0),
      new SnmpInt(this.profilePanel0.jSpinner18.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner16.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner20.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner19.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner17.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner14.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner15.getValue().hashCode()),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode()),
      new SnmpInt(1)

    };
    // When jRadioButton2 is chosen, these two entries are forced to 0 instead of the spinner
    // values.
    if (this.profilePanel0.jRadioButton1.isSelected()) {
      vals[17] = new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode());
      vals[31] = new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode());
    }
    else if (this.profilePanel0.jRadioButton2.isSelected()) {
      vals[17] = new SnmpInt(0);
      vals[31] = new SnmpInt(0);
    }

    // For jRadioButton3 and jRadioButton4, the shift-related entries are zeroed. Gauges at 13 to
    // 16 and 27 to 30 are rebuilt, but jRadioButton3 uses only the Minimum-side spinners 4 and 1.
    // The other two modes split them into two values from the Minimum spinner and two from the
    // Maximum spinner.
    if (this.profilePanel0.jRadioButton3.isSelected()) {
      vals[9] = new SnmpInt(0);
      vals[10] = new SnmpInt(0);
      vals[11] = new SnmpInt(0);
      vals[12] = new SnmpInt(0);
      vals[23] = new SnmpInt(0);
      vals[24] = new SnmpInt(0);
      vals[25] = new SnmpInt(0);
      vals[26] = new SnmpInt(0);
      vals[13] = new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000));
      vals[14] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[15] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[16] = new SnmpGauge(((this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[27] = new SnmpGauge( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000));
      vals[28] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[29] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[30] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
    }
    else if (this.profilePanel0.jRadioButton4.isSelected()) {
      vals[9] = new SnmpInt(0);
      vals[10] = new SnmpInt(0);
      vals[11] = new SnmpInt(0);
      vals[12] = new SnmpInt(0);
      vals[23] = new SnmpInt(0);
      vals[24] = new SnmpInt(0);
      vals[25] = new SnmpInt(0);
      vals[26] = new SnmpInt(0);
      vals[13] = new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000));
      vals[14] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[15] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[16] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[27] = new SnmpGauge( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000));
      vals[28] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[29] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
      vals[30] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
    }
    else if (this.profilePanel0.jRadioButton5.isSelected()) {
      vals[13] = new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000));
      vals[14] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[15] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[16] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[27] = new SnmpGauge( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000));
      vals[28] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[29] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
      vals[30] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
    }
    // If sending throws, only the cursor is restored. The dialog below is hidden in either case,
    // and the busy state set earlier is not otherwise undone here.
    try {
      this.miniDslamUtil.setValues(sets, vals, 2, "Line Profile Add");
    }
    catch (Exception ex) {
      setNormalCursor();
    }
    this.profileDlg0.setVisible(false);
  }


  /**
   * This method requires a row to be selected in jTable5, and column 0 of that row must hold an
   * integer index. It also requires the address text to have four dot-separated numeric parts.
   * Otherwise the split or the parse throws before any message is shown.
   */
  public void modify4() {
    String multicastIP = this.profilePanel4.ipAddressField1.getText();

    String[] field = multicastIP.split("\\.");

    int field1 = Integer.parseInt(field[0]);
    int field2 = Integer.parseInt(field[1]);
    int field3 = Integer.parseInt(field[2]);
    int field4 = Integer.parseInt(field[3]);

    if ( (field1 >= 224 && field1 < 240 && (field1 != 224 || field2 != 0 || field3 != 0))) {
      if (field4 == 0) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The IP Address is invalid!", "XDSL Profile", -1, 2, null);
        return;
      }
      setBusyCursor();
      setBtnState(false);
      int row = this.jTable5.getSelectedRow();

      int index = Integer.parseInt(this.jTable5.getValueAt(row, 0).toString());

      // The order of values matches sets, not the column numbers. The combo index goes to column
      // 5, the spinner to column 4, and the final 1 goes to column 6.
      SnmpVar[] vals = {
        new SnmpString(this.profilePanel4.jTextField1.getText()),
        new SnmpIpAddress(this.profilePanel4.ipAddressField1.getText()),
        new SnmpInt(this.profilePanel4.jComboBox1.getSelectedIndex()),
        new SnmpInt(this.profilePanel4.jSpinner2.getValue().hashCode()),
        new SnmpInt(1)
      };
      String[] sets =
        new String[] {
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6." + index};
      // On failure only the cursor is reset, and the dialog is closed regardless.
      try {
        this.miniDslamUtil.setValues(sets, vals, 2, "Profile Configuration");
      }
      catch (Exception ex) {
        setNormalCursor();
      }
      this.profileDlg4.setVisible(false);
    }
    else {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", -1, 2, null);
    }
  }

  /**
   * This method requires a selected row in jTable4, whose column 0 holds the profile name used as
   * the OID suffix.
   */
  public void modify3() {
    // An edit in progress is committed first so the check below and the bitmap read the latest
    // cell value.
    if (this.profilePanel3.jTable1.isEditing()) {
      this.profilePanel3.jTable1.getCellEditor().stopCellEditing();
    }
    // An empty channel selection is refused before anything is sent.
    if (!isSelectTVChannel(profilePanel3.jTable1)) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "At least one Multicast Channel must be selected!", "XDSL Profile", -1, 2, null);

      return;
    }
    setBusyCursor();
    setBtnState(false);
    int row = this.jTable4.getSelectedRow();

    String profileName = this.jTable4.getValueAt(row, 0).toString();

    // The bitmap built from the channel table goes to column 2, and 1 goes to column 3 of the same
    // profile row.
    SnmpVar[] vals = {
      ProfileListBitmap.getProfileListBitmap(this.profilePanel3.jTable1),
      new SnmpInt(1)
    };
    String[] sets = {
      ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(profileName)
    };
    try {
      this.miniDslamUtil.setValues(sets, vals, 2, "Profile Configuration");
    }
    catch (Exception ex) {
      setNormalCursor();
    }
    // After the request, the button is disabled and every table row is selected before the dialog
    // is hidden.
    this.profilePanel3.jButton1.setEnabled(false);
    this.profilePanel3.jTable1.selectAll();
    this.profileDlg3.setVisible(false);
  }

}
