package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class VLANProfileTemplate_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private SNMPUtil miniDslamUtil = null;
	private int panel = 2;

	JDialog profileDlg0 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	JProgressBar jProgressBar1 = new JProgressBar();

	public void modify0() {
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(
					UIUtil.getWindow(profilePanel0),
					"Data is blank!",
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		} else if (!profilePanel0.jRadioButton3.isSelected()) {
			// Unless jRadioButton3 is selected, the minimum must be strictly below the maximum for
			// both spinner pairs (1 under 2, 4 under 5). Equal values are rejected. For an Integer
			// value, hashCode() returns the int itself, so these compare the numbers shown in the
			// spinners.
			if ((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2
					.getValue().hashCode())
					|| (profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		// With jRadioButton5 the margins must fall strictly in the order 9 > 10 > 11 > 12 > 13,
		// and likewise 16 > 17 > 18 > 19 > 20. Only the first broken link is reported, and tab 1
		// is brought forward so the user sees the fields.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			// Without jRadioButton5 the shift spinners are not checked. Only the order max >
			// target > min is enforced, on 9/11/13 and 16/18/20.
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}

		try {
			// only an already stored template may be modified
			if ((LineProfileTemplate) this.storageAPI
					.getObject(profilePanel0.profileNameTF.getText(),
							"LineProfileTemplate") == null) {
				return;
			}

			// A fresh object replaces the stored one. Every field not set below keeps
			// LineProfileTemplate's default, not the stored value.
			LineProfileTemplate profileToChange = new LineProfileTemplate();

			// If no radio button in a group is selected, type or mode stays 0 and is saved as 0.
			int type = 0;
			int mode = 0;
			if (profilePanel0.jRadioButton1.isSelected()) {
				type = 3;
			} else if (profilePanel0.jRadioButton2.isSelected()) {
				type = 2;
			}

			if (profilePanel0.jRadioButton3.isSelected()) {
				mode = 1;
			} else if (profilePanel0.jRadioButton4.isSelected()) {
				mode = 2;
			} else if (profilePanel0.jRadioButton5.isSelected()) {
				mode = 3;
			}

			profileToChange.setConfProfileLineType(type);
			profileToChange
					.setProfileName(profilePanel0.profileNameTF.getText());
			profileToChange.setAtucConfRateMode(mode);
			profileToChange.setAtucConfRateChanRatio(0);

			profileToChange.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11
					.getValue().hashCode());
			profileToChange.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
					.getValue().hashCode());
			profileToChange.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
					.getValue().hashCode());
			profileToChange
					.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12
							.getValue().hashCode());
			profileToChange.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
					.getValue().hashCode());
			profileToChange.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
					.getValue().hashCode());
			profileToChange.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8
					.getValue().hashCode());
			// This delay is set again below. For jRadioButton2 it ends up 0, so this line only
			// matters when neither line-type button is selected.
			profileToChange.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
					.getValue().hashCode());

			profileToChange.setAturConfRateMode(mode);
			profileToChange.setAturConfRateChanRatio(0);

			profileToChange.setAturConfTargetSnrMgn(profilePanel0.jSpinner18
					.getValue().hashCode());
			profileToChange.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
					.getValue().hashCode());
			profileToChange.setAturConfMinSnrMgn(profilePanel0.jSpinner20
					.getValue().hashCode());
			profileToChange
					.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19
							.getValue().hashCode());
			profileToChange.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
					.getValue().hashCode());
			profileToChange.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
					.getValue().hashCode());
			profileToChange.setAturConfMinDownshiftTime(profilePanel0.jSpinner15
					.getValue().hashCode());
			profileToChange.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
					.getValue().hashCode());

			profileToChange.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
					.getValue().hashCode());
			profileToChange.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
					.getValue().hashCode());

			// Rate spinners are scaled by 1000 before storing. For example, 512 becomes 512000.
			// Spinner values above 2147483 would overflow int.
			profileToChange
					.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4
							.getValue().hashCode() * 1000);
			profileToChange
					.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4
							.getValue().hashCode() * 1000);

			profileToChange
					.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1
							.getValue().hashCode() * 1000);
			profileToChange
					.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1
							.getValue().hashCode() * 1000);

			if (profilePanel0.jRadioButton1.isSelected()) {
				profileToChange
						.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
								.getValue().hashCode());
				profileToChange
						.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
								.getValue().hashCode());
			} else if (profilePanel0.jRadioButton2.isSelected()) {
				profileToChange.setAtucChanConfMaxInterleaveDelay(0);
				profileToChange.setAturChanConfMaxInterleaveDelay(0);
			}

			// jRadioButton3 (mode 1) stores no shift margins or shift times, and sets max rate
			// equal to min rate. Both come from spinner4 (atuc) and spinner1 (atur), so spinner5
			// and spinner2 are ignored.
			if (profilePanel0.jRadioButton3.isSelected()) {
				profileToChange.setAtucConfDownshiftSnrMgn(0);
				profileToChange.setAtucConfUpshiftSnrMgn(0);
				profileToChange.setAtucConfMinDownshiftTime(0);
				profileToChange.setAtucConfMinUpshiftTime(0);
				profileToChange.setAturConfDownshiftSnrMgn(0);
				profileToChange.setAturConfUpshiftSnrMgn(0);
				profileToChange.setAturConfMinDownshiftTime(0);
				profileToChange.setAturConfMinUpshiftTime(0);
				
				profileToChange
						.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4
								.getValue().hashCode() * 1000);
				profileToChange
						.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4
								.getValue().hashCode() * 1000);

				profileToChange
						.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1
								.getValue().hashCode() * 1000);
				profileToChange
						.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1
								.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton4.isSelected()) {
				// jRadioButton4 (mode 2) also zeroes the shift fields. It takes the max rates from
				// spinner5 and spinner2.
				profileToChange.setAtucConfDownshiftSnrMgn(0);
				profileToChange.setAtucConfUpshiftSnrMgn(0);
				profileToChange.setAtucConfMinDownshiftTime(0);
				profileToChange.setAtucConfMinUpshiftTime(0);
				profileToChange.setAturConfDownshiftSnrMgn(0);
				profileToChange.setAturConfUpshiftSnrMgn(0);
				profileToChange.setAturConfMinDownshiftTime(0);
				profileToChange.setAturConfMinUpshiftTime(0);
				
				profileToChange
						.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);
				profileToChange
						.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);

				profileToChange
						.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
				profileToChange
						.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton5.isSelected()) {
				// jRadioButton5 (mode 3) keeps the shift margins and times set above. It uses the
				// same max-rate spinners as mode 2.
				profileToChange
						.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);
				profileToChange
						.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);

				profileToChange
						.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
				profileToChange
						.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
			}

			// The template is stored under its profile name. Any exception is only printed, and
			// the dialog below is still hidden.
			this.storageAPI.updateObject(profileToChange,
					profilePanel0.profileNameTF.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached after a save or a caught exception. The validation returns above leave the
		// dialog open so the user can correct the input.
		profileDlg0.setVisible(false);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * The _panel argument is not read; the table is chosen by the panel field. Column 0 must hold
	 * a Boolean checkbox value and column 1 the template name. Only checked rows are returned, in
	 * table order, and an empty table gives an empty Vector.
	 */
	public Vector getSelectedProfile(int _panel) {
		Vector vect = new Vector();
		if (this.panel == 2) {
			DefaultTableModel model = (DefaultTableModel) this.jTable3
					.getModel();
			if (model.getRowCount() != 0) {
				for (int t = 0; t < model.getRowCount(); ++t) {
					if (((Boolean) model.getValueAt(t, 0)).booleanValue()) {
						vect.add(model.getValueAt(t, 1).toString());
					}
				}
			}
		} else if (this.panel == 4) {
			DefaultTableModel model = (DefaultTableModel) this.jTable5
					.getModel();
			if (model.getRowCount() != 0) {
				for (int t = 0; t < model.getRowCount(); ++t) {
					if (((Boolean) model.getValueAt(t, 0)).booleanValue()) {
						vect.add(model.getValueAt(t, 1).toString());
					}
				}
			}
		} else if (this.panel == 3) {
			DefaultTableModel model = (DefaultTableModel) this.jTable4
					.getModel();
			if (model.getRowCount() != 0) {
				for (int t = 0; t < model.getRowCount(); ++t) {
					if (((Boolean) model.getValueAt(t, 0)).booleanValue()) {
						vect.add(model.getValueAt(t, 1).toString());
					}
				}
			}
		}

		return vect;
	}

	public void templateBtn_actionPerformed(ActionEvent e) {
		// If panel is not 2, 3 or 4, confirmed stays NO_OPTION and nothing is sent.
		int confirmed = JOptionPane.NO_OPTION;
		if (this.panel == 3) {
			confirmed = JOptionPane
					.showConfirmDialog(UIUtil.getFrame(this),
							"Please make sure there is no Multicast Service porfiles in the profile list!\n"
									+ "Are you sure to download selected templates to NE?",
							"Template Information", JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null);
		} else if (this.panel == 4) {
			confirmed = JOptionPane
					.showConfirmDialog(UIUtil.getFrame(this),
							"Please make sure there is no Multicast Channel porfiles in the profile list!\n"
									+ "Are you sure to download selected templates to NE?",
							"Template Information", JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null);
		} else if (this.panel == 2) {
			confirmed = JOptionPane.showConfirmDialog(
					UIUtil.getFrame(this),
					"Please make sure there is no IP Traffic porfiles in the profile list!\n"
							+ "Are you sure to download selected templates to NE?",
					"Template Information", JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null);
		}

		if (confirmed == JOptionPane.YES_OPTION) {
			// The SNMP query and download run off the calling thread, so the confirm dialog
			// returns at once. Every branch below re-enables the buttons and restores the cursor.
			new Thread(new Runnable() {
				@Override
				public void run() {
					int hasProfile = 0;
					setBusyCursor();
					setBtnState(false);
					Vector vect = getSelectedProfile(panel);
					// An empty selection is reported before any SNMP query is made.
					if ((vect == null) || (vect.size() == 0)) {
						showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue(0);
						return;
					}
					// The progress bar counts selected templates. Every outcome below fills it to
					// the maximum.
					jProgressBar1.setMaximum(vect.size());

					if (panel == 3) {
						hasProfile = hasMulticastServiceProfile();
						// -1 means the query failed. The error was already shown inside
						// hasMulticastServiceProfile, so nothing more is reported here.
						if (hasProfile == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 1) {
							showDialog("Please delete all Multicast Service profiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 0) {
							if (!addNewProfile3(vect)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							}
						}
					} else if (panel == 4) {
						hasProfile = hasMulticastChannelProfile();
						if (hasProfile == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 1) {
							showDialog("Please delete all Multicast Channel profiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 0) {
							if (!addNewProfile4(vect)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							}
						}
					} else if (panel == 2) {
						hasProfile = hasIpTrafficProfile();
						if (hasProfile == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 1) {
							showDialog("Please delete all IP Traffic porfiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 0) {
							if (!addNewProfile2(vect)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							}
						}
					}
				}
			}).start();
		}
	}

	public void showDialog(String text) {
		JOptionPane.showMessageDialog(UIUtil.getFrame(this), text);
	}

	MultiColorTable jTable3 = new MultiColorTable();
	MultiColorTable jTable4 = new MultiColorTable();
	MultiColorTable jTable5 = new MultiColorTable();

	/**
	 * Returns -1 if the query fails, 1 if the returned variable lies under this column (a row
	 * exists), and 0 otherwise.
	 */
	public int hasMulticastServiceProfile() {
		int result = -1;
		String _oid = ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3";
		Object varBind = this.miniDslamUtil.queryValues(_oid, 3);
		if ((varBind == null) || (varBind instanceof SnmpNull)) {
			// Error code 22 gets a fixed time-out message. Other errors show the utility's own
			// text, if any.
			if (this.miniDslamUtil.getLastErrorCode() == 22) {
				SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else if (this.miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						this.miniDslamUtil.getLastErrorString(), 0);
			}
			return result;
		} else {
			String _sql = ((SnmpVarBind) varBind).getObjectID().toString();
			// The trailing dot keeps a sibling column from matching. For example, ".…1.3.5"
			// matches, but ".…1.30" does not.
			if (_sql.startsWith(_oid + "."))
				result = 1;
			else
				result = 0;

			return result;
		}
	}

	/**
	 * Same contract as hasMulticastServiceProfile, but for a different column: -1 on a failed
	 * query, 1 if any row exists, 0 if none.
	 */
	public int hasMulticastChannelProfile() {
		int result = -1;
		String _oid = ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6";
		Object varBind = this.miniDslamUtil.queryValues(_oid, 3);
		if (varBind == null || varBind instanceof SnmpNull) {
			if (this.miniDslamUtil.getLastErrorCode() == 22) {
				SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else if (this.miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						this.miniDslamUtil.getLastErrorString(), 0);
			}
			return result;
		} else {
			String _sql = ((SnmpVarBind) varBind).getObjectID().toString();
			// As above, the trailing dot requires the returned OID to be inside this column, not
			// merely sharing its leading digits.
			if (_sql.startsWith(_oid + "."))
				result = 1;
			else
				result = 0;

			return result;
		}
	}

}
