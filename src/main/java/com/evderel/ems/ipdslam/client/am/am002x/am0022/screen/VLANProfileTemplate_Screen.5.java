package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class VLANProfileTemplate_Screen extends JPanel implements
		CustomInterface, Runnable,ConfigResultListener {

	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	MultiColorTable jTable1 = new MultiColorTable();
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	MultiColorTable jTable5 = new MultiColorTable();
	/**
	 * -1 means no row has been recorded yet.
	 */
	private static int selectRow = -1;

	/**
	 * Validates the line-profile form in order: non-blank name, allowed characters, length of 32
	 * or less, no duplicate in jTable1, then the rate and SNR ordering. It stores a new
	 * LineProfileTemplate under the profile name and hides profileDlg0. Any failed check returns
	 * early with the dialog still open.
	 */
	public void add0() {
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}		
        if(NameCheck.isInvalidName(profilePanel0.profileNameTF.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Invalid Profile name!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}	
        
        if(profilePanel0.profileNameTF.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
		MultiColorTable jTbl1_2 = jTable1;
		// Column 0 of jTable1 holds profile names. The comparison is exact and case-sensitive.
		if (jTbl1_2.getRowCount() > 0) {
			MultiColorTable jTbl1_3 = jTable1;
			int i = 0;
			do {
				if (i >= jTbl1_3.getRowCount())
					break;
				if (profilePanel0.profileNameTF.getText().equals(
						jTbl1_3.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel0),
							"The name has existed!", "XDSL Profile",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
				i++;
			} while (true);
		}
		// Spinner values are compared through hashCode(), which for an Integer is its int value,
		// so this ordering check is numeric only while the spinners hold Integer values.
		if (!profilePanel0.jRadioButton3.isSelected()
				&& (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2
						.getValue().hashCode()
				|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5
						.getValue().hashCode())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		// In rate mode 3 both directions must keep Maximum > Up-shift > Target > Down-shift >
		// Minimum, for example 16 > 12 > 8 > 6 > 4. Each failing step switches to tab 1 before
		// warning, so the user sees the offending spinners.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
			try {
				LineProfileTemplate template = (LineProfileTemplate) storageAPI
						.getObject(profilePanel0.profileNameTF.getText(),
								"LineProfileTemplate");
				// An existing template with this name ends the method without saving or closing
				// the dialog.
				if (template != null)
					return;
				template = new LineProfileTemplate();
				// A line type of 0 or a rate mode of 0 is stored when none of the radio buttons in
				// a group is selected.
				int line = 0;
				int rate = 0;
				if (profilePanel0.jRadioButton1.isSelected())
					line = 3;
				else
				if (profilePanel0.jRadioButton2.isSelected())
					line = 2;
				if (profilePanel0.jRadioButton3.isSelected())
					rate = 1;
				else
				if (profilePanel0.jRadioButton4.isSelected())
					rate = 2;
				else
				if (profilePanel0.jRadioButton5.isSelected())
					rate = 3;
				template.setConfProfileLineType(line);
				template.setProfileName(profilePanel0.profileNameTF.getText());
				template.setAtucConfRateMode(rate);
				template.setAtucConfRateChanRatio(0);
				template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11
						.getValue().hashCode());
				template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
						.getValue().hashCode());
				template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
						.getValue().hashCode());
				template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12
						.getValue().hashCode());
				template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
						.getValue().hashCode());
				template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
						.getValue().hashCode());
				template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8
						.getValue().hashCode());
				template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
						.getValue().hashCode());
				template.setAturConfRateMode(rate);
				template.setAturConfRateChanRatio(0);
				template.setAturConfTargetSnrMgn(profilePanel0.jSpinner18
						.getValue().hashCode());
				template.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
						.getValue().hashCode());
				template.setAturConfMinSnrMgn(profilePanel0.jSpinner20
						.getValue().hashCode());
				template.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19
						.getValue().hashCode());
				template.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
						.getValue().hashCode());
				template.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
						.getValue().hashCode());
				template.setAturConfMinDownshiftTime(profilePanel0.jSpinner15
						.getValue().hashCode());
				template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
						.getValue().hashCode());
				template.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
						.getValue().hashCode());
				template.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
						.getValue().hashCode());
				// Spinner values are multiplied by 1000 before storing, so a spinner showing 512
				// stores a minimum rate of 512000. Fast and interleave minimum rates always get
				// the same value.
				template.setAtucChanConfFastMinTxRate((profilePanel0.jSpinner4
						.getValue().hashCode() * 1000));
				template.setAtucChanConfInterleaveMinTxRate((profilePanel0.jSpinner4
						.getValue().hashCode() * 1000));
				template.setAturChanConfFastMinTxRate((profilePanel0.jSpinner1
						.getValue().hashCode() * 1000));
				template.setAturChanConfInterleaveMinTxRate((profilePanel0.jSpinner1
						.getValue().hashCode() * 1000));						
				// This repeats the interleave delays already set above. Choosing jRadioButton2
				// clears both delays to 0 afterwards.
				if (profilePanel0.jRadioButton1.isSelected()) {
					template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
							.getValue().hashCode());
					template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
							.getValue().hashCode());
				} else
				if (profilePanel0.jRadioButton2.isSelected()) {
					template.setAtucChanConfMaxInterleaveDelay(0);
					template.setAturChanConfMaxInterleaveDelay(0);
				}
				// Rate modes 1 and 2 zero every up-shift and down-shift margin and time,
				// overwriting the spinner values set above. Only rate mode 3 keeps them.
				if (profilePanel0.jRadioButton3.isSelected()) {
					template.setAtucConfDownshiftSnrMgn(0);
					template.setAtucConfUpshiftSnrMgn(0);
					template.setAtucConfMinDownshiftTime(0);
					template.setAtucConfMinUpshiftTime(0);
					template.setAturConfDownshiftSnrMgn(0);
					template.setAturConfUpshiftSnrMgn(0);
					template.setAturConfMinDownshiftTime(0);
					template.setAturConfMinUpshiftTime(0);										
					// In rate mode 1 the maximum rate is taken from the same spinners as the
					// minimum rate, so maximum equals minimum. That is why the min/max ordering
					// check above is skipped when jRadioButton3 is selected.
					template.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner4
							.getValue().hashCode() * 1000));
					template.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner4
							.getValue().hashCode() * 1000));
					template.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner1
							.getValue().hashCode() * 1000));
					template.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner1
							.getValue().hashCode() * 1000));					
				} else
				if (profilePanel0.jRadioButton4.isSelected()) {
					template.setAtucConfDownshiftSnrMgn(0);
					template.setAtucConfUpshiftSnrMgn(0);
					template.setAtucConfMinDownshiftTime(0);
					template.setAtucConfMinUpshiftTime(0);
					template.setAturConfDownshiftSnrMgn(0);
					template.setAturConfUpshiftSnrMgn(0);
					template.setAturConfMinDownshiftTime(0);
					template.setAturConfMinUpshiftTime(0);					
					template.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));
					template.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));					
				} else
				if (profilePanel0.jRadioButton5.isSelected()) {
					template.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));
					template.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));
				}				
				storageAPI.addObject(template,
						profilePanel0.profileNameTF.getText());
			} catch (Exception e) {
				e.printStackTrace();
			}
			profileDlg0.setVisible(false);			
	}	
	
	/**
	 * The address is split on dots, and each of the first four parts is parsed as an int. Fewer
	 * than four parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
	 * NumberFormatException, before any warning is shown.
	 */
	public void modify4() {
		String[] s = profilePanel4.ipAddressField1.getText().split("\\.");
		int first = Integer.parseInt(s[0]);
		int sceond = Integer.parseInt(s[1]);
		int third = Integer.parseInt(s[2]);
		int fourth = Integer.parseInt(s[3]);
		if ((first < 224 || first >= 240)
				|| (first == 224 && sceond == 0 && third == 0)) {
			JOptionPane
					.showConfirmDialog(
							UIUtil.getWindow(profilePanel4),
							"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
							"Multicast Channel Profile",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
			return;
		} else if (fourth == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"The IP Address is invalid!", "Multicast Channel Profile",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
			return;
		}
		MultiColorTable jTbl4 = jTable5;
		if (jTbl4.getRowCount() > 0) {
			// selectRow is static, so it is shared by every instance of this screen. It keeps its
			// previous value when no row is selected, which lets the row being edited skip the
			// duplicate check against itself.
			if (jTbl4.getSelectedRow() != -1)
				selectRow = jTbl4.getSelectedRow();
			MultiColorTable jTbl5 = jTable5;
			int i = 0;
			do {
				if (i >= jTbl5.getRowCount())
					break;
				// Column 2 of jTable5 is compared with the channel name typed in jTextField1.
				if (profilePanel4.jTextField1.getText().equals(
						jTbl5.getValueAt(i, 2).toString())
						&& i != selectRow) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel4),
							"The name has existed!",
							"XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;					
				}
				i++;
			} while (true);
		}
		try {
			// Multicast templates are stored under the decimal text of the profile ID from
			// jSpinner1, for example "7", not under the channel name.
			MulticastProfileTemplate template = (MulticastProfileTemplate) storageAPI
					.getObject(
							(new StringBuffer()).append("")
									.append(profilePanel4.jSpinner1.getValue().hashCode())
									.toString(), "MulticastProfileTemplate");
			// When no stored template has this ID, the method returns with the dialog still open.
			// Otherwise a fresh template built from the form replaces it under the same key.
			if (template == null)
				return;
			template = new MulticastProfileTemplate();
			template.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
			template.setProfileName(profilePanel4.jTextField1.getText());
			template.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
			template.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
			template.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
			storageAPI.updateObject(template, new StringBuffer().append("")
					.append(profilePanel4.jSpinner1.getValue().hashCode())
					.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		profileDlg4.setVisible(false);
	}	
	
	public void modify3() {
		try {
			MulticastServiceProfileTemplate template = (MulticastServiceProfileTemplate) storageAPI
					.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
			if (template == null)
				return;				
			template = new MulticastServiceProfileTemplate();
			template.setProfileName(profilePanel3.jTextField1.getText());
			// Ends any in-progress cell edit so the value being typed reaches the table model
			// before the bitmap is built. This throws NullPointerException when no cell is being
			// edited, which skips the update.
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
			String bitmap = ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1)
					.toString();
			// Keeps characters 1 through 300 of the bitmap string, dropping the first character. A
			// bitmap shorter than 301 characters throws StringIndexOutOfBoundsException and
			// nothing is saved.
			template.setProfileBitMap(bitmap.substring(1, 301));
			storageAPI.updateObject(template, profilePanel3.jTextField1.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These run even when saving failed, because the catch block only prints the trace.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}		

	public void modify2() {
		try {
			// The existing template is only checked for presence. The stored value is replaced
			// entirely by one built from the form, keyed by the name in jTextField1.
			IPTrafficProfileTemplate template = (IPTrafficProfileTemplate) storageAPI
					.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
			if (template == null)
				return;
			template = new IPTrafficProfileTemplate();
			int i = 0;
			// Combo index 0 maps to broadcast filter value 2, and every other index maps to 1.
			if (profilePanel2.jComboBox3.getSelectedIndex() == 0)
				i = 2;
			else
				i = 1;
			template.setProfileName(profilePanel2.jTextField1.getText());
			template.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
			template.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
			template.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
			template.setProfileDsBcastFilter(i);
			storageAPI.updateObject(template, profilePanel2.jTextField1.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}	
		profileDlg2.setVisible(false);
	}

	public void modify1() {
		try {
			PMProfileTemplate template = (PMProfileTemplate) storageAPI
					.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
			if (template == null)
				return;
			template = new PMProfileTemplate();
			template.setProfileName(profilePanel1.jTextField1.getText());
			// Each threshold is saved only when its checkbox is ticked. Unticked thresholds are
			// stored as 0. A non-integer field value throws inside the try, so no threshold is
			// saved and the dialog still closes.
			if (profilePanel1.jCheckBox1.isSelected())
				template.setAtuc15MinES(Integer
						.parseInt(profilePanel1.jTextField2.getValue().toString()));
			else
				template.setAtuc15MinES(0);
			if (profilePanel1.jCheckBox2.isSelected())
				template.setAtuc15MinSES(Integer
						.parseInt(profilePanel1.jTextField3.getValue().toString()));
			else
				template.setAtuc15MinSES(0);
			if (profilePanel1.jCheckBox3.isSelected())
				template.setAtuc15MinUAS(Integer
						.parseInt(profilePanel1.jTextField4.getValue().toString()));
			else
				template.setAtuc15MinUAS(0);
			if (profilePanel1.jCheckBox7.isSelected())
				template.setAtur15MinES(Integer
						.parseInt(profilePanel1.jTextField8.getValue().toString()));
			else
				template.setAtur15MinES(0);
			if (profilePanel1.jCheckBox8.isSelected())
				template.setAtur15MinSES(Integer
						.parseInt(profilePanel1.jTextField9.getValue().toString()));
			else
				template.setAtur15MinSES(0);
			if (profilePanel1.jCheckBox9.isSelected())
				template.setAtur15MinUAS(Integer
						.parseInt(profilePanel1.jTextField10.getValue().toString()));
			else
				template.setAtur15MinUAS(0);
			if (profilePanel1.jCheckBox4.isSelected())
				template.setAtuc1DayES(Integer
						.parseInt(profilePanel1.jTextField5.getValue().toString()));
			else
				template.setAtuc1DayES(0);
			if (profilePanel1.jCheckBox5.isSelected())
				template.setAtuc1DaySES(Integer
						.parseInt(profilePanel1.jTextField6.getValue().toString()));
			else
				template.setAtuc1DaySES(0);
			if (profilePanel1.jCheckBox6.isSelected())
				template.setAtuc1DayUAS(Integer
						.parseInt(profilePanel1.jTextField7.getValue().toString()));
			else
				template.setAtuc1DayUAS(0);
			if (profilePanel1.jCheckBox10.isSelected())
				template.setAtur1DayES(Integer
						.parseInt(profilePanel1.jTextField11.getValue().toString()));
			else
				template.setAtur1DayES(0);
			if (profilePanel1.jCheckBox11.isSelected())
				template.setAtur1DaySES(Integer
						.parseInt(profilePanel1.jTextField12.getValue().toString()));
			else
				template.setAtur1DaySES(0);
			if (profilePanel1.jCheckBox12.isSelected())
				template.setAtur1DayUAS(Integer
						.parseInt(profilePanel1.jTextField13.getValue().toString()));
			else
				template.setAtur1DayUAS(0);
			storageAPI.updateObject(template, profilePanel1.jTextField1.getText());
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}	
	
	
    /**
     * Shows a single-button warning on the enclosing frame. The answer is ignored.
     */
    public void showMessage(String msg)
    {
    	JOptionPane.showConfirmDialog(UIUtil
				.getFrame(this), msg,
				"XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
    }	
}
