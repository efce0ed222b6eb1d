package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Properties;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  private boolean wait = false;
  private boolean error = false;

  private String CONFIG_ACTION = "";

  Properties props = null;
  private SNMPUtil miniDslamUtil = null;

  SortTable jTable2 = new SortTable();
  SortTable jTable3 = new SortTable();


  JDialog profileDlg1 = null;

  JDialog profileDlg2 = null;
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();

  public void modify2() {

    // With no selected row, getSelectedRow gives -1 and getValueAt throws before any request is
    // made.
    int row = jTable3.getSelectedRow();
    String row_data1 = jTable3.getValueAt(row, 0).toString();
    int downUpStream = 0;
    // Combo index 0 maps to 2 and every other index to 1, so the stored value is not the combo
    // index.
    if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
      downUpStream = 2;
    } else {
      downUpStream = 1;
    }
    // The five values pair by position with the five OIDs below, which are not in column order (4,
    // 3, 2, 6, 5); reorder both arrays together or values land in the wrong columns.
    SnmpVar values[] = new SnmpVar[]{
            new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
            new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
            new SnmpInt(downUpStream),
            new SnmpInt(1)};
    String oids[] = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(row_data1)
    };
    try {
      wait = true;
      error = false;
      CONFIG_ACTION = "Check PVC";
      // The PVC check must finish before anything is written; waitForResponce returning false ends
      // the method without setting values, and the dialog stays open.
      PvcCheck.checkIpTraffic(miniDslamUtil, row_data1, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
      if (!waitForResponce()) {
        return;
      }
      // A result of -999 means the check itself failed, and no profile values are sent.
      int result = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
      if (result == -999) {
        JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
        return;
      } else {
        // Any "14" in the parsed result blocks the change, since some PVC using this profile is
        // DHCP/PPPoE.
        if (PvcCheck.parseResult(result).contains("14")) {
          JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
          return;
        }
      }
      // The busy cursor and disabled buttons are only set once the checks pass, so an early return
      // leaves the screen usable.
      setBusyCursor();
      setBtnState(false);
      miniDslamUtil.setValues(oids, values, 2, "Profile Configuration");
    } catch (Exception e) {
      setNormalCursor();
    }
    profileDlg2.setVisible(false);

  }


  /**
   * Writes the selected threshold profile; unlike modify2 it runs no PVC check and disables the
   * buttons before reading the form.
   */
  public void modify1() {

    setBusyCursor();
    setBtnState(false);

    int row = jTable2.getSelectedRow();
    String row_data1 = jTable2.getValueAt(row, 0).toString();
    // An unchecked box sends 0 for its field; a checked box with non-numeric text makes parseInt
    // throw, leaving the cursor busy and the buttons disabled.
    int section1 = 0;
    if (profilePanel1.jCheckBox1.isSelected()) {
      section1 = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
    }
    int section2 = 0;
    if (profilePanel1.jCheckBox2.isSelected()) {
      section2 = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
    }
    int section3 = 0;
    if (profilePanel1.jCheckBox3.isSelected()) {
      section3 = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
    }
    int section4 = 0;
    if (profilePanel1.jCheckBox7.isSelected()) {
      section4 = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
    }
    int section5 = 0;
    if (profilePanel1.jCheckBox8.isSelected()) {
      section5 = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
    }
    int section6 = 0;
    if (profilePanel1.jCheckBox9.isSelected()) {
      section6 = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
    }
    int ATURsection1 = 0;
    if (profilePanel1.jCheckBox4.isSelected()) {
      ATURsection1 = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
    }
    int ATURsection2 = 0;
    if (profilePanel1.jCheckBox5.isSelected()) {
      ATURsection2 = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
    }
    int ATURsection3 = 0;
    if (profilePanel1.jCheckBox6.isSelected()) {
      ATURsection3 = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
    }
    int ATURsection4 = 0;
    if (profilePanel1.jCheckBox10.isSelected()) {
      ATURsection4 = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
    }
    int ATURsection5 = 0;
    if (profilePanel1.jCheckBox11.isSelected()) {
      ATURsection5 = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
    }
    int ATURsection6 = 0;
    if (profilePanel1.jCheckBox12.isSelected()) {
      ATURsection6 = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
    }
    // Position matters: each value goes to the OID at the same index, so ATURsection2 goes to
    // column 2 and ATURsection1 to column 1, and the section values are spread over two different
    // standard tables.
    SnmpVar values[] = new SnmpVar[]{
            new SnmpInt(ATURsection2),
            new SnmpInt(ATURsection1),
            new SnmpInt(ATURsection3),
            new SnmpInt(ATURsection4),
            new SnmpInt(ATURsection5),
            new SnmpInt(ATURsection6),
            new SnmpInt(section2),
            new SnmpInt(section3),
            new SnmpInt(section5),
            new SnmpInt(section6),
            new SnmpInt(section1),
            new SnmpInt(section4),
            new SnmpInt(1)
    };
    // The row key is turned into OID suffix form by strToOid and appended to every column OID, so
    // all thirteen writes address the same profile row.
    String oids[] = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(row_data1)
    };
    try {
      miniDslamUtil.setValues(oids, values, 2, "Profile Configuration");
    } catch (Exception e) {
      setNormalCursor();
    }
    profileDlg1.setVisible(false);
  }
  /**
   * Uses a confirm dialog with only the default option, so it works as a warning box whose answer
   * is ignored.
   */
  public void showMessage(String msg) {
    JOptionPane.showConfirmDialog(
      UIUtil.getFrame(this),
      msg,
       "XDSL Profile",
      JOptionPane.DEFAULT_OPTION,
      JOptionPane.WARNING_MESSAGE,
      null);
  }
}
