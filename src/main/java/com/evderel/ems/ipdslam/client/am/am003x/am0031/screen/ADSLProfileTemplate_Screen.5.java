package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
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

	/**
	 * Adds an IP traffic profile template from profilePanel2. This path has no row limit and no
	 * name-length check.
	 */
	public void add2() {
		if (profilePanel2.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel2), "Data is blank!",
					"XDSL Profile Template",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// The duplicate check is an exact, case-sensitive match against column 0 of the table. It
		// calls toString() on each cell, so a null cell would throw.
		if (jTable3.getRowCount() > 0) {
			for (int i = 0; i < jTable3.getRowCount(); i++) {
				if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel2), "The name has existed!",
							"XDSL Profile Template",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		try {
			IPTrafficProfileTemplate ipProfileTemplate = (IPTrafficProfileTemplate) storageAPI
					.getObject(profilePanel2.jTextField1.getText(),
							"IPTrafficProfileTemplate");
			// If storage already holds this name, the method returns without a message and the
			// dialog stays open. This can happen even when the table check above passed.
			if (null != ipProfileTemplate) {
				return;
			} else {
				ipProfileTemplate = new IPTrafficProfileTemplate();

				ipProfileTemplate.setProfileName(profilePanel2.jTextField1.getText());
				// Priority and upstream limit are stored as combo box indexes, so reordering the
				// combo items changes the stored values.
				ipProfileTemplate.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
				// The max downstream rate is stored as the spinner's hashCode(), which is the
				// plain int for an Integer value. Unlike the line profile rates, it is not
				// multiplied by 1000.
				ipProfileTemplate.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
				ipProfileTemplate.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());

				storageAPI.addObject(ipProfileTemplate,profilePanel2.jTextField1.getText());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg2.setVisible(false);
	}

	/**
	 * Adds a PM threshold profile template from profilePanel1. The checks run in order: row limit,
	 * blank name, length, duplicate name in the table, then the same name in storage.
	 */
	public void add1() {
		// The limit of 60 is counted from the rows shown in jTable2, not from storage.
		if (jTable2.getRowCount() >= 60){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(jPanel3), "Failed to add PM Profile. Maybe there"
							+ " are too many PM Profiles in system.", "XDSL Profile",
							JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		if (profilePanel1.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel1), "Data is blank!",
					"XDSL Profile Template",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Names of up to 32 characters are accepted, and 33 is rejected.
		if(profilePanel1.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil
					.getFrame(this),"PM Profile name is too long! "
							+ "Its proper length must be no more than 32.",
							"Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (jTable2.getRowCount() > 0) {
			for (int i = 0; i < jTable2.getRowCount(); i++) {
				if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel1), "The name has existed!",
							"XDSL Profile Template",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		try {
			PMProfileTemplate pmProfileTemplate = (PMProfileTemplate) storageAPI
					.getObject(profilePanel1.jTextField1.getText(),
							"PMProfileTemplate");
			if (null != pmProfileTemplate) {
				return;
			} else {
				pmProfileTemplate = new PMProfileTemplate();

				pmProfileTemplate
						.setProfileName(profilePanel1.jTextField1.getText());

				// Each threshold is stored only if its check box is selected, otherwise 0 is
				// stored. Selected values are parsed from toString(), so a non-integer value
				// throws and is caught below. When that happens, nothing is added, but the dialog
				// still closes.
				if (profilePanel1.jCheckBox1.isSelected()){
					pmProfileTemplate
							.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc15MinES(0);
				}
				if (profilePanel1.jCheckBox2.isSelected()){
					pmProfileTemplate
							.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc15MinSES(0);
				}
				if (profilePanel1.jCheckBox3.isSelected()) {
					pmProfileTemplate
							.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc15MinUAS(0);
				}
				if (profilePanel1.jCheckBox7.isSelected()) {
					pmProfileTemplate
							.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur15MinES(0);
				}
				if (profilePanel1.jCheckBox8.isSelected()) {
					pmProfileTemplate
							.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur15MinSES(0);
				}
				if (profilePanel1.jCheckBox9.isSelected()) {
					pmProfileTemplate
							.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur15MinUAS(0);
				}
				if (profilePanel1.jCheckBox4.isSelected()) {
					pmProfileTemplate
							.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc1DayES(0);
				}
				if (profilePanel1.jCheckBox5.isSelected()) {
					pmProfileTemplate
							.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc1DaySES(0);
				}
				if (profilePanel1.jCheckBox6.isSelected()) {
					pmProfileTemplate
							.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc1DayUAS(0);
				}
				if (profilePanel1.jCheckBox10.isSelected()) {
					pmProfileTemplate
							.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur1DayES(0);
				}
				if (profilePanel1.jCheckBox11.isSelected()) {
					pmProfileTemplate
							.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur1DaySES(0);
				}
				if (profilePanel1.jCheckBox12.isSelected()) {
					pmProfileTemplate
							.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur1DayUAS(0);
				}
				storageAPI.addObject(pmProfileTemplate,profilePanel1.jTextField1.getText());
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}

	
	/**
	 * Adds a line profile template from profilePanel0. All checks must pass before storage is
	 * read, and each failure returns with the dialog still open.
	 */
	public void add0() {

		// The limit of 60 is counted from the rows in jTable1.
		if (jTable1.getRowCount() >= 60){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(jPanel3), "Failed to add Line Profile. Maybe there"
							+ " are too many Line Profiles in system.","XDSL Profile",
							JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel0), "Data is blank!",
					"XDSL Profile",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel0.profileNameTF.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(this), "Line Profile name is too long!d"
							+ "Its proper length must be no more than 32.",
							"Invalid Line Profile name",
		        			 JOptionPane.DEFAULT_OPTION,
		        			 JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// at least one line standard check box has to be selected
		if (!profilePanel0.jCheckBox1.isSelected() && !profilePanel0.jCheckBox2.isSelected()
				&& !profilePanel0.jCheckBox3.isSelected() && !profilePanel0.jCheckBox4.isSelected()
				&& !profilePanel0.jCheckBox5.isSelected() && !profilePanel0.jCheckBox6.isSelected()
				&& !profilePanel0.jCheckBox7.isSelected() && !profilePanel0.jCheckBox8.isSelected()) {
			this.showMessage("you must select one or more items from Line Standard!");
			return;
		}
		// The L2 max rate is compared against the downstream maximum spinner (jSpinner5), and tab
		// 4 is selected on failure. The values are parsed with toString(), so a non-numeric value
		// would throw here, outside the try block.
		if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(this),
					"L2 State Max Rate value shouldn't be "
							+ "greater than Downstream Max Rate.",
					"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (jTable1.getRowCount() > 0) {
			for (int i = 0; i < jTable1.getRowCount(); i++) {
				if (profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel0), "The name has existed!",
							"XDSL Profile",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		if (!profilePanel0.jRadioButton3.isSelected()) {
			// For every mode except jRadioButton3, each minimum must be strictly below its
			// maximum. jSpinner1/2 are one pair and jSpinner4/5 the other. A failure switches to
			// tab 0.
			if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
					|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				this.showMessage("Maximum value should be greater than "
						+ "Minimum value!");
				return;
			}
		}
		// When jRadioButton5 is selected, each side needs a strictly falling chain: max > up-shift
		// > target > down-shift > min. For example, 30 > 25 > 20 > 15 > 10 passes, but an up-shift
		// equal to the target fails. Each failure selects tab 1 so the user sees the fields
		// involved.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Maximum value should be "
						+ "greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
							.getValue().hashCode()
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Up-shift value should be "
						+ "greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
							.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Target value should be "
						+ "greater than Down-shift value!");
				return;
			} else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
							.getValue().hashCode()
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Down-shift value should be "
						+ "greater than Minimum value!");
				return;
			}
		} else {
			// In every other mode only max > target > min is required, because the shift fields
			// are not used.
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Maximum value should be "
						+ "greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
							.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Traget value should be "
						+ "greater than Minimum value!");
				return;
			}

		}
		try {
			LineProfileTemplate lineProfileTemplate = (LineProfileTemplate) storageAPI
					.getObject(profilePanel0.profileNameTF.getText(),
							"LineProfileTemplate");
			// If a stored template already has this name, the method returns quietly and the reset
			// of v2 and the dialog hide below are skipped.
			if (null != lineProfileTemplate) {
				return;
			} else {
				lineProfileTemplate = new LineProfileTemplate();
				// lineType stays 0 when neither jRadioButton1 nor jRadioButton2 is selected.
				// rateMode stays 0 when none of jRadioButton3 to jRadioButton5 is selected.
				int lineType = 0;
				int rateMode = 0;
				if (profilePanel0.jRadioButton1.isSelected())
					lineType = 3;
				else if (profilePanel0.jRadioButton2.isSelected())
					lineType = 2;
				if (profilePanel0.jRadioButton3.isSelected())
					rateMode = 1;
				else if (profilePanel0.jRadioButton4.isSelected())
					rateMode = 2;
				else if (profilePanel0.jRadioButton5.isSelected())
					rateMode = 3;
				lineProfileTemplate.setConfProfileLineType(lineType);
				lineProfileTemplate
						.setProfileName(profilePanel0.profileNameTF.getText());
				lineProfileTemplate.setAtucConfRateMode(rateMode);
				// The rate channel ratio is always stored as 0 for both sides.
				lineProfileTemplate.setAtucConfRateChanRatio(0);
				lineProfileTemplate.setAtucConfTargetSnrMgn(profilePanel0
						.jSpinner11.getValue().hashCode());
				lineProfileTemplate.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfDownshiftSnrMgn(profilePanel0
						.jSpinner12.getValue().hashCode());
				lineProfileTemplate.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfMinDownshiftTime(profilePanel0
						.jSpinner8.getValue().hashCode());
				lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0
						.jSpinner6.getValue().hashCode());

				lineProfileTemplate.setAturConfRateMode(rateMode);
				lineProfileTemplate.setAturConfRateChanRatio(0);
				lineProfileTemplate.setAturConfTargetSnrMgn(profilePanel0
						.jSpinner18.getValue().hashCode());
				lineProfileTemplate.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMinSnrMgn(profilePanel0.jSpinner20
						.getValue().hashCode());
				lineProfileTemplate.setAturConfDownshiftSnrMgn(profilePanel0
						.jSpinner19.getValue().hashCode());
				lineProfileTemplate.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMinDownshiftTime(profilePanel0
						.jSpinner15.getValue().hashCode());
				lineProfileTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0
						.jSpinner3.getValue().hashCode());
				lineProfileTemplate.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
						.getValue().hashCode());
				
				// Rates are entered in thousands and stored multiplied by 1000, so a spinner value
				// of 512 is stored as 512000. For an Integer spinner value, hashCode() returns the
				// int itself. The minimum rate goes to both the fast and the interleaved channel.
				// jSpinner4 feeds the atuc side and jSpinner1 the atur side.
				lineProfileTemplate.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfileTemplate.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfileTemplate.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
				lineProfileTemplate.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
				
				// This block runs after the interleave delays were already set above, so it
				// decides their final value. jRadioButton1 keeps the spinner delays and
				// jRadioButton2 forces both to 0. If neither button is selected, the values set
				// earlier stay in place.
				if(profilePanel0.jRadioButton1.isSelected()){
					lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
					lineProfileTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
				}else if(profilePanel0.jRadioButton2.isSelected()){
					lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(0);
					lineProfileTemplate.setAturChanConfMaxInterleaveDelay(0);
				}
				// In the rate mode stored as 1 (jRadioButton3), the max rates are taken from the
				// minimum spinners, so max equals min. All shift margins and shift times are
				// zeroed. The min/max check before this is skipped for this mode, which is why it
				// cannot reject equal values here.
				if(profilePanel0.jRadioButton3.isSelected()){
					lineProfileTemplate.setAtucConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfMinDownshiftTime(0);
					lineProfileTemplate.setAtucConfMinUpshiftTime(0);
					lineProfileTemplate.setAturConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAturConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAturConfMinDownshiftTime(0);
					lineProfileTemplate.setAturConfMinUpshiftTime(0);
					
					lineProfileTemplate.setAtucChanConfFastMaxTxRate(
							profilePanel0.jSpinner4.getValue().hashCode()*1000);
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner4.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfFastMaxTxRate(
							profilePanel0.jSpinner1.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner1.getValue().hashCode()*1000);
				}else if(profilePanel0.jRadioButton4.isSelected()){
					lineProfileTemplate.setAtucConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfMinDownshiftTime(0);
					lineProfileTemplate.setAtucConfMinUpshiftTime(0);
					lineProfileTemplate.setAturConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAturConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAturConfMinDownshiftTime(0);
					lineProfileTemplate.setAturConfMinUpshiftTime(0);
					
					lineProfileTemplate.setAtucChanConfFastMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfFastMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
				}else if(profilePanel0.jRadioButton5.isSelected()){
					lineProfileTemplate.setAtucChanConfFastMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfFastMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
				}
				// powerMode is 1 only when jRadioButton6 is selected. Every other case stores 0.
				int powerMode = 0;
				if (profilePanel0.jRadioButton6.isSelected())
					powerMode = 1;
				else if (profilePanel0.jRadioButton7.isSelected())
					powerMode = 0;
				lineProfileTemplate.setPowerMode(powerMode);
				lineProfileTemplate.setPowerL2MinRate(Integer.parseInt(
						profilePanel0.jSpinner23.getValue().toString()));
				lineProfileTemplate.setPowerL2MaxRate(Integer.parseInt(
						profilePanel0.jSpinner24.getValue().toString()));
				lineProfileTemplate.setPowerL0Time(Integer.parseInt(
						profilePanel0.jSpinner25.getValue().toString()));
				lineProfileTemplate.setPowerL2Time(Integer.parseInt(
						profilePanel0.jSpinner26.getValue().toString()));
				// cpeL3State is 1 only when accept is selected, otherwise 0.
				int cpeL3State = 0;
				if(profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()){
					cpeL3State = 1;
				}
				lineProfileTemplate.setCpeL3State(cpeL3State);
				// The minimum INP values are stored as combo box indexes, not as the values shown
				// in the combo boxes.
				lineProfileTemplate.setAtucMinINP(
						profilePanel0.jComboBox2.getSelectedIndex());
				lineProfileTemplate.setAturMinINP(
						profilePanel0.jComboBox1.getSelectedIndex());
				lineProfileTemplate
						.setLineStandard(this.lineStandardDataAcces());
				storageAPI.addObject(lineProfileTemplate,profilePanel0.profileNameTF.getText());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// v2 is reset after a successful add, and also after a caught exception, but not on any of
		// the early returns.
		v2 = 0;
		profileDlg0.setVisible(false);
	}
	
	/**
	 * Writes the policing profile shown in profilePanel6 over the stored one with the same name.
	 */
	public void modify5() {
		try {
			TrafficPolicingProfileTemplate trafficPolicingProfile = (TrafficPolicingProfileTemplate) storageAPI
					.getObject(profilePanel6.jTextField1.getText(),
							"TrafficPolicingProfileTemplate");
			// An update happens only when a stored profile with this name already exists. A fresh
			// object is built instead of editing the fetched one, so any field not set below keeps
			// whatever a new instance holds. PIR is always stored as 0. When no profile exists,
			// the method returns and the dialog stays open.
			if (null != trafficPolicingProfile) {
				trafficPolicingProfile = new TrafficPolicingProfileTemplate();

				trafficPolicingProfile.setProfileName(profilePanel6.jTextField1.getText());
				
				trafficPolicingProfile.setCIR(
						Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));
				trafficPolicingProfile.setPIR(0);
				trafficPolicingProfile.setAction(
						profilePanel6.jComboBox1.getSelectedIndex());
				
				storageAPI.updateObject(trafficPolicingProfile,
						profilePanel6.jTextField1.getText());
			} else {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg6.setVisible(false);
	}
}
