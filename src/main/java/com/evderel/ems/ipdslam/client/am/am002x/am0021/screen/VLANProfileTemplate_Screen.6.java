package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

/**
 * Screen that lists profile templates per panel and downloads the checked ones to the NE over
 * SNMP, off the event thread.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	// Data members
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Selects which table and which NE check are used; values other than 2, 3 and 4 make the
	 * download button do nothing.
	 */
	private int panel = 2; // 2: IP Traffic, 3: Multicast Service, 4: Multicast Channel

	MultiColorTable jTable3 = new MultiColorTable();
	JDialog profileDlg0 = null;
	MultiColorTable jTable4 = new MultiColorTable();
	MultiColorTable jTable5 = new MultiColorTable();
	JProgressBar jProgressBar1 = new JProgressBar();

	// ----------------------
	// Local Method
	// ----------------------
	public void modify0() {
		// Check the validation of input
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// Spinner values are compared through hashCode(); for an Integer this is the int value
		// itself, so these comparisons are numeric. Min/max rate ordering is skipped when
		// jRadioButton3 is selected, because that mode stores a single rate as both min and max.
		if (!profilePanel0.jRadioButton3.isSelected()) {
			if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		// With jRadioButton5 each direction needs a strict chain: max > up-shift > target >
		// down-shift > min, e.g. 12 > 9 > 6 > 3 > 0. Otherwise only max > target > min is checked,
		// because the shift margins are zeroed below.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}

		try {
			// The lookup only confirms that a template with this name exists; if none does, the
			// method returns without saving or closing the dialog.
			LineProfileTemplate templ = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");

			if (templ == null)
				return;

			// A fresh object replaces the stored one, so any field not set here is not carried
			// over from templ.
			LineProfileTemplate t = new LineProfileTemplate();

			// line type
			int type = 0;
			// Both stay 0 when no radio button in their group is selected, and 0 is then stored as
			// is.
			int mode = 0;

			if (profilePanel0.jRadioButton1.isSelected())
				type = 3;
			else if (profilePanel0.jRadioButton2.isSelected())
				type = 2;

			// adsl rate mode
			if (profilePanel0.jRadioButton3.isSelected())
				mode = 1;
			else if (profilePanel0.jRadioButton4.isSelected())
				mode = 2;
			else if (profilePanel0.jRadioButton5.isSelected())
				mode = 3;

			t.setConfProfileLineType(type);
			t.setProfileName(profilePanel0.profileNameTF.getText());
			t.setAtucConfRateMode(mode);
			t.setAtucConfRateChanRatio(0);
			t.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
			t.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
			t.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
			t.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
			t.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
			t.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
			t.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
			t.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
			t.setAturConfRateMode(mode);
			t.setAturConfRateChanRatio(0);
			t.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
			t.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
			t.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
			t.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
			t.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
			t.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
			t.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
			t.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			t.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
			t.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
			// Spinner rates are multiplied by 1000 before storing, e.g. 512 becomes 512000. Min
			// rates for the fast and interleaved channels share one spinner per direction.
			t.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			t.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			t.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			t.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

			// Type 2 clears both interleave delays. Type 3 rewrites the values already set above.
			// If neither is selected, those values stay.
			if (profilePanel0.jRadioButton1.isSelected()) {
				t.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
				t.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			} else if (profilePanel0.jRadioButton2.isSelected()) {
				t.setAtucChanConfMaxInterleaveDelay(0);
				t.setAturChanConfMaxInterleaveDelay(0);
			}

			// jRadioButton3 and jRadioButton4 zero every shift margin and shift time.
			// jRadioButton3 also makes the max rate equal to the min rate (jSpinner4/jSpinner1).
			// jRadioButton4 takes the max rate from jSpinner5/jSpinner2.
			if (profilePanel0.jRadioButton3.isSelected()) {
				t.setAtucConfDownshiftSnrMgn(0);
				t.setAtucConfUpshiftSnrMgn(0);
				t.setAtucConfMinDownshiftTime(0);
				t.setAtucConfMinUpshiftTime(0);
				t.setAturConfDownshiftSnrMgn(0);
				t.setAturConfUpshiftSnrMgn(0);
				t.setAturConfMinDownshiftTime(0);
				t.setAturConfMinUpshiftTime(0);
				t.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				t.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				t.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				t.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton4.isSelected()) {
				t.setAtucConfDownshiftSnrMgn(0);
				t.setAtucConfUpshiftSnrMgn(0);
				t.setAtucConfMinDownshiftTime(0);
				t.setAtucConfMinUpshiftTime(0);
				t.setAturConfDownshiftSnrMgn(0);
				t.setAturConfUpshiftSnrMgn(0);
				t.setAturConfMinDownshiftTime(0);
				t.setAturConfMinUpshiftTime(0);
				t.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				t.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton5.isSelected()) {
				t.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				t.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			}

			// Stored under the profile name, which replaces the template that was looked up.
			storageAPI.updateObject(t, profilePanel0.profileNameTF.getText());
		}

		catch (Exception e) {
			// Failures are only printed; the dialog below still closes, so the user gets no
			// message.
			e.printStackTrace();
		}

		// Close dialog
		profileDlg0.setVisible(false);
	}

	
	// ---------------------
	// Trigger Event
	// ---------------------
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	// Collects the names of the checked rows in the table of the current panel
	public Vector getSelectedProfile(int panelType) {
		// Get the table
		DefaultTableModel model;
		Vector selectedProfile = new Vector();

		if (panel == 2) {
			model = (DefaultTableModel) jTable3.getModel();
			// Check input data
			if (model.getRowCount() != 0) {
				// Get the selected template name
				for (int i = 0; i < model.getRowCount(); i++) {
					if (((Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
						selectedProfile.add(model.getValueAt(i, 1).toString());
					}
				}
			}
		} else if (panel == 4) {
			model = (DefaultTableModel) jTable5.getModel();
			// Check input data
			if (model.getRowCount() != 0) {
				// Get the selected template name
				for (int i = 0; i < model.getRowCount(); i++) {
					if (((Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
						selectedProfile.add(model.getValueAt(i, 1).toString());
					}
				}
			}
		} else if (panel == 3) {
			model = (DefaultTableModel) jTable4.getModel();
			// Check input data
			if (model.getRowCount() != 0) {
				// Get the selected template name
				for (int i = 0; i < model.getRowCount(); i++) {
					if (((Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
						selectedProfile.add(model.getValueAt(i, 1).toString());
					}
				}
			}
		}
		System.out.println("selectedProfile.size(): " + selectedProfile.size());
		System.out.println("selectedProfile: " + selectedProfile);
		return selectedProfile;
	}

	/**
	 * Asks for confirmation, then runs the download on a new thread so the SNMP calls do not block
	 * the UI. Any answer other than YES, including closing the dialog, aborts.
	 */
	public void templateBtn_actionPerformed(ActionEvent e) {
		int answer = JOptionPane.NO_OPTION;
		if (panel == 3) {
			answer = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Multicast Service porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		} else if (panel == 4) {
			answer = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Multicast Channel porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		} else if (panel == 2) {
			answer = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no IP Traffic porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		}

		if (answer != JOptionPane.YES_OPTION) {
			return;
		}

		// Every exit path below restores the buttons and the cursor. Without that, the screen
		// stays disabled after an early return.
		Thread thr = new Thread(new Runnable() {
			public void run() {
				VLANProfileTemplate_Screen.this.setBusyCursor();
				VLANProfileTemplate_Screen.this.setBtnState(false);
				Vector selectedProfile = getSelectedProfile(VLANProfileTemplate_Screen.this.panel);
				if (selectedProfile == null || selectedProfile.size() == 0) {
					// Write message to message box
					showMessage("No profile template in table is selected.\n" + "Please secleted some profile templates first!");
					VLANProfileTemplate_Screen.this.setBtnState(true);
					VLANProfileTemplate_Screen.this.setNormalCursor();
					// Nothing was sent, so the bar goes back to 0. Other exits fill the bar to its
					// maximum instead.
					jProgressBar1.setValue(0);
					return;
				}
				// Set the maximum of progress bar
				jProgressBar1.setMaximum(selectedProfile.size());
				// Check if there are external tables existed
				if (panel == 3) {
					int state = hasMulticastServiceProfile();
					// If the query is failed? Response timeout
					if (state == -1) {
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 1) {
						showDialog("Please delete all Line profiles in profile list at first!");
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 0) {
						if (!addNewProfile3(selectedProfile)) {
							showDialog("Download to NE failed!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else {
							showDialog("Download to NE finished!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						}
					}
				} else if (panel == 4) {
					int state = hasMulticastChannelProfile();
					// If the query is failed? Response timeout
					if (state == -1) {
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 1) {
						showDialog("Please delete all Line profiles in profile list at first!");
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 0) {
						if (!addNewProfile4(selectedProfile)) {
							showDialog("Download to NE failed!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else {
							showDialog("Download to NE finished!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						}
					}
				} else if (panel == 2) {
					int state = hasIpTrafficProfile();
					// If the query is failed? Response timeout
					if (state == -1) {
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 1) {
						showDialog("Please delete all Line profiles in profile list at first!");
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 0) {
						if (!addNewProfile2(selectedProfile)) {
							showDialog("Download to NE failed!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else {
							showDialog("Download to NE finished!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						}
					}
				}
			}
		});
		thr.start();
	}

	/**
	 * Modal message box owned by the frame that contains this panel.
	 */
	public void showDialog(String message) {
		JOptionPane.showMessageDialog(UIUtil.getFrame(this), message);
	}

	// Check if there are external tables existed
	public int hasMulticastServiceProfile() {
		
		String oid = ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6";
		// A returned binding counts as a row only if its OID lies under the column OID.
		Object result = miniDslamUtil.queryValues(oid, 3);
		// Query is failed
		if (result == null || result instanceof SnmpNull) {
			// If error code is 22? Response time out
			if (miniDslamUtil.getLastErrorCode() == 22) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else if (miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
			}
			return -1;
		}
		SnmpVarBind rs = (SnmpVarBind) result;
		String currentOID = rs.getObjectID().toString();
		// The trailing "." prevents a sibling column from matching. For example, the prefix ".6."
		// matches ".6.1" but not ".61.1".
		if (currentOID.startsWith(oid + ".")) { // contains content
			return 1;
		}
		return 0; // empty
	}

	/**
	 * Same check as hasMulticastServiceProfile, run on a different column OID. It returns the same
	 * -1/1/0 codes.
	 */
	public int hasMulticastChannelProfile() {
		
		// Only instances under this column OID count as rows.
		String oid = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3";
		Object result = miniDslamUtil.queryValues(oid, 3);
		// Query is failed
		if (result == null || result instanceof SnmpNull) {
			// If error code is 22? Response time out
			if (miniDslamUtil.getLastErrorCode() == 22) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else if (miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
			}
			return -1;
		}
		SnmpVarBind rs = (SnmpVarBind) result;
		String currentOID = rs.getObjectID().toString();
		// The "." keeps sibling columns whose number merely starts with the same digits from
		// counting as rows.
		if (currentOID.startsWith(oid + ".")) { // contains content
			return 1;
		}
		return 0; // empty
	}

}
