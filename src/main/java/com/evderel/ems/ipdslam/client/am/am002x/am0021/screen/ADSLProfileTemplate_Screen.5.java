package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * This panel collects xDSL line, PM threshold, IP traffic and traffic policing profile templates
 * from dialogs and writes them to user storage keyed by profile name.
 */
@SuppressWarnings({"unused", "checkstyle:OverloadMethodsDeclarationOrder"})
public class ADSLProfileTemplate_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

  boolean template = true;
  private int v2 = 0;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  JPanel jPanel3 = new JPanel();

  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable3 = new JTable();

  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;

  JDialog profileDlg2 = null;
  JDialog profileDlg6 = null;
  
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

  public void add2() {
    // add2 has no row limit and no name length check, unlike add1 and add0.
    if (profilePanel2.jTextField1.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!",
          "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (jTable3.getRowCount() > 0) {
      for (int i = 0; i < jTable3.getRowCount(); i++) {
        // Duplicate detection is an exact, case-sensitive match against column 0 of the table.
        // "abc" and "ABC" both pass.
        if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
              "The name has existed!", "XDSL Profile Template",
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
          return;
        }
      }
    }

    try {
      IPTrafficProfileTemplate ipTrafficProfile = null;
      // If storage already holds an object under this name, the method returns quietly. No message
      // is shown and the dialog stays open. This catches names that are not yet listed in jTable3.
      ipTrafficProfile =
          (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(),
              "IPTrafficProfileTemplate");
      if (ipTrafficProfile != null) {
        return;
      }

      IPTrafficProfileTemplate ipTrafficProfileTemplate = new IPTrafficProfileTemplate();
      ipTrafficProfileTemplate.setProfileName(profilePanel2.jTextField1.getText());
      // Combo box selections are stored as their zero-based indexes.
      ipTrafficProfileTemplate.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
      // For an Integer value, hashCode() returns the int itself, so this stores the spinner's
      // number unchanged; a spinner showing 512 stores 512. The same holds for every hashCode()
      // read of a spinner below.
      ipTrafficProfileTemplate
          .setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
      ipTrafficProfileTemplate.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
      storageAPI.addObject(ipTrafficProfileTemplate, profilePanel2.jTextField1.getText());

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg2.setVisible(false);
  }

  public void add1() {
    // The 60-row limit is checked before the name, so a full table reports the limit even for a
    // blank name.
    if (jTable2.getRowCount() >= 60) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
          "Failed to add PM Profile. Maybe there are too many PM Profiles in system.",
          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel1.jTextField1.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!",
          "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel1.jTextField1.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
          "PM Profile name is too long! Its proper length must be no more than 32.",
          "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (jTable2.getRowCount() > 0) {
      for (int i = 0; i < jTable2.getRowCount(); i++) {
        if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
              "The name has existed!", "XDSL Profile Template",
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
          return;
        }
      }
    }

    try {
      PMProfileTemplate pmProfile = null;
      // Same as in add2. An existing stored PM profile with this name ends the method silently and
      // leaves profileDlg1 open.
      pmProfile =
          (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(),
              "PMProfileTemplate");
      if (pmProfile != null) {
        return;
      }

      PMProfileTemplate pmprofiletemplate = new PMProfileTemplate();
      pmprofiletemplate.setProfileName(profilePanel1.jTextField1.getText());

      // An unchecked threshold is stored as 0, whatever its field shows. The same rule applies to
      // each of the twelve thresholds below.
      if (profilePanel1.jCheckBox1.isSelected()) {
        pmprofiletemplate
            .setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc15MinES(0);
      }
      if (profilePanel1.jCheckBox2.isSelected()) {
        pmprofiletemplate
            .setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc15MinSES(0);
      }
      if (profilePanel1.jCheckBox3.isSelected()) {
        pmprofiletemplate
            .setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc15MinUAS(0);
      }
      if (profilePanel1.jCheckBox7.isSelected()) {
        pmprofiletemplate
            .setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur15MinES(0);
      }
      if (profilePanel1.jCheckBox8.isSelected()) {
        pmprofiletemplate
            .setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur15MinSES(0);
      }
      if (profilePanel1.jCheckBox9.isSelected()) {
        pmprofiletemplate
            .setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur15MinUAS(0);
      }
      if (profilePanel1.jCheckBox4.isSelected()) {
        pmprofiletemplate
            .setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc1DayES(0);
      }
      if (profilePanel1.jCheckBox5.isSelected()) {
        pmprofiletemplate
            .setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc1DaySES(0);
      }
      if (profilePanel1.jCheckBox6.isSelected()) {
        pmprofiletemplate
            .setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc1DayUAS(0);
      }
      if (profilePanel1.jCheckBox10.isSelected()) {
        pmprofiletemplate
            .setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur1DayES(0);
      }
      if (profilePanel1.jCheckBox11.isSelected()) {
        pmprofiletemplate
            .setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur1DaySES(0);
      }
      if (profilePanel1.jCheckBox12.isSelected()) {
        pmprofiletemplate
            .setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur1DayUAS(0);
      }
      storageAPI.addObject(pmprofiletemplate, profilePanel1.jTextField1.getText());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg1.setVisible(false);
  }

  public void add0() {
    if (jTable1.getRowCount() >= 60) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
          "Failed to add Line Profile. Maybe there are too many Line Profiles in system.",
          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel0.profileNameTF.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!",
          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel0.profileNameTF.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Line Profile name is too long!"
          + "dIts proper length must be no more than 32.",
          "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    }

    // At least one line standard has to be chosen
    if (!profilePanel0.jCheckBox1.isSelected() & !profilePanel0.jCheckBox2.isSelected()
        & !profilePanel0.jCheckBox3.isSelected()
        & !profilePanel0.jCheckBox4.isSelected()
        & !profilePanel0.jCheckBox5.isSelected()
        & !profilePanel0.jCheckBox6.isSelected()
        & !profilePanel0.jCheckBox7.isSelected()
        & !profilePanel0.jCheckBox8.isSelected()) {

      showMessage("you must select one or more items from Line Standard!");
      return;
    }
    // The L2 maximum rate must not exceed the downstream max rate in jSpinner5, and equal values
    // pass. Tab 4 is selected so the offending field is visible. This check runs before the
    // duplicate-name check, so a duplicate name with a bad L2 rate reports only the rate.
    if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer
        .parseInt(profilePanel0.jSpinner5.getValue().toString())) {
      profilePanel0.jTabbedPane1.setSelectedIndex(4);

      JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
          "L2 State Max Rate value shouldn't be "
              + "greater than Downstream Max Rate.",
          "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (jTable1.getRowCount() > 0) {
      for (int i = 0; i < jTable1.getRowCount(); i++) {
        if (profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
              "The name has existed!", "XDSL Profile",
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
          return;
        }
      }
    }

    // The min < max rate check is skipped in fixed-rate mode, because the max spinners are not
    // stored in that mode. The comparison is strict, so min equal to max is rejected in the other
    // modes.
    if (!profilePanel0.jRadioButton3.isSelected()) {
      if (profilePanel0.jSpinner1.getValue().hashCode()
          >= (profilePanel0.jSpinner2.getValue().hashCode()) || (profilePanel0.jSpinner4
              .getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(0);
        showMessage("Maximum value should be greater than Minimum value!");
        return;
      }
    }

    // With jRadioButton5 (rateMode 3) each direction must satisfy max > upshift > target >
    // downshift > min, strictly. Those are jSpinner9..13 and jSpinner16..20. The checks run in
    // that order, and only the first failure is reported.
    if (profilePanel0.jRadioButton5.isSelected()) {
      if (profilePanel0.jSpinner9.getValue().hashCode()
          <= (profilePanel0.jSpinner10.getValue().hashCode())
          || (profilePanel0.jSpinner16.getValue().hashCode()
          <= profilePanel0.jSpinner17.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Up-shift value!");
        return;
      } else if (profilePanel0.jSpinner10.getValue().hashCode()
          <= (profilePanel0.jSpinner11.getValue().hashCode())
          || (profilePanel0.jSpinner17.getValue().hashCode()
          <= profilePanel0.jSpinner18.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Up-shift value should be greater than Target value!");
        return;
      } else if (profilePanel0.jSpinner11.getValue().hashCode()
          <= (profilePanel0.jSpinner12.getValue().hashCode())
          || (profilePanel0.jSpinner18.getValue().hashCode()
          <= profilePanel0.jSpinner19.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Target value should be greater than Down-shift value!");
        return;
      } else if (profilePanel0.jSpinner12.getValue().hashCode()
          <= (profilePanel0.jSpinner13.getValue().hashCode())
          || (profilePanel0.jSpinner19.getValue().hashCode()
          <= profilePanel0.jSpinner20.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Down-shift value should be greater than Minimum value!");
        return;
      }
    } else {
      // In the other modes only max > target > min is enforced, because upshift and downshift are
      // stored as 0 there.
      if (profilePanel0.jSpinner9.getValue().hashCode()
          <= (profilePanel0.jSpinner11.getValue().hashCode())
          || (profilePanel0.jSpinner16.getValue().hashCode()
          <= profilePanel0.jSpinner18.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Traget value!");
        return;
      } else if (profilePanel0.jSpinner11.getValue().hashCode()
          <= (profilePanel0.jSpinner13.getValue().hashCode())
          || (profilePanel0.jSpinner18.getValue().hashCode()
          <= profilePanel0.jSpinner20.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Traget value should be greater than Minimum value!");
        return;
      }
    }

    try {
      LineProfileTemplate lineProfile = null;
      // An existing stored line profile with this name returns without a message and without
      // hiding profileDlg0. v2 is left unchanged as well.
      lineProfile =
          (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(),
              "LineProfileTemplate");
      if (lineProfile != null) {
        return;
      }
      LineProfileTemplate pmprofiletemplate = new LineProfileTemplate();
      int lineType = 0;
      int rateMode = 0;
      // lineType is 3 for jRadioButton1, 2 for jRadioButton2, and 0 if neither is selected.
      if (profilePanel0.jRadioButton1.isSelected()) {
        lineType = 3;
      } else if (profilePanel0.jRadioButton2.isSelected()) {
        lineType = 2;
      }

      // rateMode is 1, 2 or 3 for jRadioButton3/4/5, and 0 if none is selected. The same mode is
      // written for both directions.
      if (profilePanel0.jRadioButton3.isSelected()) {
        rateMode = 1;
      } else if (profilePanel0.jRadioButton4.isSelected()) {
        rateMode = 2;
      } else if (profilePanel0.jRadioButton5.isSelected()) {
        rateMode = 3;
      }

      pmprofiletemplate.setConfProfileLineType(lineType);
      pmprofiletemplate.setProfileName(profilePanel0.profileNameTF.getText());

      pmprofiletemplate.setAtucConfRateMode(rateMode);
      // The rate channel ratio is always stored as 0 for both directions.
      pmprofiletemplate.setAtucConfRateChanRatio(0);

      pmprofiletemplate.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
      pmprofiletemplate.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
      pmprofiletemplate.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
      pmprofiletemplate.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
      pmprofiletemplate.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
      pmprofiletemplate.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
      pmprofiletemplate
          .setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
      pmprofiletemplate
          .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

      pmprofiletemplate.setAturConfRateMode(rateMode);
      pmprofiletemplate.setAturConfRateChanRatio(0);

      pmprofiletemplate.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
      pmprofiletemplate.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
      pmprofiletemplate.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
      pmprofiletemplate.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
      pmprofiletemplate.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
      pmprofiletemplate.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
      pmprofiletemplate
          .setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
      pmprofiletemplate
          .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

      pmprofiletemplate
          .setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
      pmprofiletemplate
          .setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());

      // The spinner value is multiplied by 1000 before storing, so 2048 becomes 2048000. Fast and
      // interleave minimum rates get the same number for each direction.
      pmprofiletemplate
          .setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
      pmprofiletemplate
          .setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()
              * 1000);
      pmprofiletemplate
          .setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      pmprofiletemplate
          .setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()
              * 1000);

      // This overwrites the interleave delays written earlier. jRadioButton2 (lineType 2) stores 0
      // for both directions. If neither line type button is selected, the earlier values stay as
      // they are.
      if (profilePanel0.jRadioButton1.isSelected()) {
        pmprofiletemplate
            .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
        pmprofiletemplate
            .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
      } else if (profilePanel0.jRadioButton2.isSelected()) {
        pmprofiletemplate.setAtucChanConfMaxInterleaveDelay(0);
        pmprofiletemplate.setAturChanConfMaxInterleaveDelay(0);
      }

      // rateMode 1 (jRadioButton3) stores a fixed rate. Each direction's maximum rates come from
      // the same spinner as its minimum (jSpinner4 or jSpinner1), so min equals max, and every
      // shift margin and shift time is forced to 0.
      if (profilePanel0.jRadioButton3.isSelected()) {
        pmprofiletemplate.setAtucConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfMinDownshiftTime(0);
        pmprofiletemplate.setAtucConfMinUpshiftTime(0);
        pmprofiletemplate.setAturConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAturConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAturConfMinDownshiftTime(0);
        pmprofiletemplate.setAturConfMinUpshiftTime(0);

        pmprofiletemplate
            .setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
        pmprofiletemplate
            .setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()
                * 1000);

      } else if (profilePanel0.jRadioButton4.isSelected()) {
        pmprofiletemplate.setAtucConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfMinDownshiftTime(0);
        pmprofiletemplate.setAtucConfMinUpshiftTime(0);
        pmprofiletemplate.setAturConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAturConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAturConfMinDownshiftTime(0);
        pmprofiletemplate.setAturConfMinUpshiftTime(0);
        pmprofiletemplate
            .setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
        pmprofiletemplate
            .setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);

      } else if (profilePanel0.jRadioButton5.isSelected()) {
        pmprofiletemplate
            .setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
        pmprofiletemplate
            .setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);

      }

      // PowerMode is 1 only when jRadioButton6 is selected. Every other case, including neither
      // button selected, stores 0.
      int PowerMode = 0;
      if (profilePanel0.jRadioButton6.isSelected()) {
        PowerMode = 1;
      } else if (profilePanel0.jRadioButton7.isSelected()) {
        PowerMode = 0;
      }

      pmprofiletemplate.setPowerMode(PowerMode);
      // These four L2/L0 values are parsed from text rather than read via hashCode(). A
      // non-integer text throws and is caught below.
      pmprofiletemplate.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
      pmprofiletemplate.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
      pmprofiletemplate.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
      pmprofiletemplate.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));
      
      // CpeL3State is 1 only when the accept radio is selected, and 0 otherwise.
      int CpeRequest = 0;
      if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
        CpeRequest = 1;
      }
      pmprofiletemplate.setCpeL3State(CpeRequest);

      // The combo box index is stored, not its label, so reordering the items changes the stored
      // values.
      pmprofiletemplate.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
      pmprofiletemplate.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());

      //#Line Stardard#
      pmprofiletemplate.setLineStandard(lineStandardDataAcces()); 
      // The profile name is both a field of the object and its storage key. The same applies in
      // add1, add2 and modify5.
      storageAPI.addObject(pmprofiletemplate, profilePanel0.profileNameTF.getText());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    v2 = 0;
    profileDlg0.setVisible(false);
  }

  public void modify5() {
    try {
      TrafficPolicingProfileTemplate trafficpolicingprofiletemplate = null;
      trafficpolicingprofiletemplate = (TrafficPolicingProfileTemplate) storageAPI.
          getObject(profilePanel6.jTextField1.getText(), "TrafficPolicingProfileTemplate");
      // modify5 only updates a template that already exists. For an unknown name it returns
      // without closing profileDlg6.
      if (trafficpolicingprofiletemplate == null) {
        return;
      }
      // A fresh object is built rather than editing the fetched one, so only name, CIR, PIR and
      // action are written by this update.
      TrafficPolicingProfileTemplate pmprofiletemplate = new TrafficPolicingProfileTemplate();
      pmprofiletemplate.setProfileName(profilePanel6.jTextField1.getText());
      pmprofiletemplate
          .setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));

      // PIR is always stored as 0 here, regardless of any panel input.
      pmprofiletemplate.setPIR(0);

      pmprofiletemplate.setAction((profilePanel6.jComboBox1.getSelectedIndex()));
      storageAPI.updateObject(pmprofiletemplate, profilePanel6.jTextField1.getText());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg6.setVisible(false);
  }

}
