package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    private String CONFIG_ACTION = ""; 

	private SNMPUtil miniDslamUtil = null;

	// 1 = add, 2 = modify
	private int actionType = 1;

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JButton exportBtn = new JButton();

	JButton templateBtn = new JButton();

	JButton refreshBtn = new JButton();

	JButton addBtn = new JButton();


	JButton commitBtn = new JButton();


	SortTable jTable2 = new SortTable();

	SortTable jTable3 = new SortTable();

	SortTable jTable4 = new SortTable();

	SortTable jTable5 = new SortTable();


	JDialog profileDlg2 = null;

	JDialog profileDlg3 = null;

	JDialog profileDlg4 = null;


	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();

	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();

	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();


	public void refreshdlg2() {
		// Needs a selected row; with none, getSelectedRow returns -1 and getValueAt throws.
		int rowid = jTable3.getSelectedRow();
		profilePanel2.jTextField1.setText(jTable3.getValueAt(rowid, 0).toString());
		String name = jTable3.getValueAt(rowid, 0).toString();
		String[] oid = {
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6." + SNMPUtil.strToOid(name)};
		// Results come back in the same order as the oid array, so rtvars[0] is column 4,
		// rtvars[1] column 3, rtvars[2] column 2 and rtvars[3] column 6 of the row keyed by the
		// profile name.
		SnmpVar[] rtvars = (SnmpVar[]) miniDslamUtil.queryValues(oid, 2);
		// The device value is used directly as a combo index, so the combo items must be ordered
		// to match the values the query returns; a value outside the item range throws.
		profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(rtvars[0].toString()));
		profilePanel2.jSpinner1.setValue(new Integer(rtvars[1].toString()));
		profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(rtvars[2].toString()));
		// Only the value 3 selects the second combo entry; every other returned value shows as the
		// first entry.
		if (rtvars[3].toString().equals("3")) {
			profilePanel2.jComboBox3.setSelectedIndex(1);
		} else {
			profilePanel2.jComboBox3.setSelectedIndex(0);
		}
	}

	public void refreshdlg3() {
		int rowId = jTable4.getSelectedRow();
		profilePanel3.jTextField1.setText(jTable4.getValueAt(rowId, 0).toString());
		((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
		// One row per channel in jTable5, so this dialog always lists every channel and only the
		// checkbox column reflects the selected profile.
		String[][] value = new String[jTable5.getRowCount()][4]; // 4 columns per row
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			// Column 0 of each row is left for the checkbox flag; columns 1 to 3 copy jTable5
			// columns 0 to 2, so jTable5 must have at least three columns.
			for (int j = 1; j < 4; j++) {
				value[i][j] = jTable5.getValueAt(i, j - 1).toString();
			}
		}
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			String str = jTable4.getValueAt(rowId, 1).toString() + ",";
			// The selected profile's channel list is matched as a whole comma-separated token so
			// that, for example, channel 1 is not taken as present in "10,11"; the trailing comma
			// appended to str lets the last entry match the startsWith and indexOf checks.
			if (str.startsWith(value[i][1] + ",") || str.endsWith("," + value[i][1]) || str.indexOf("," + value[i][1] + ",") != -1) {
				value[i][0] = "true";
			} else {
				value[i][0] = "false";
			}
		}

		for (int i = 0; i < jTable5.getRowCount(); i++) {
			((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(value[i]);
		}

	}

	public void refreshdlg4() {
		int rowid = jTable5.getSelectedRow();
		profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(rowid, 0).toString()));
		// The channel number in column 0 is both the spinner value and the table index appended to
		// each oid, so it must parse as an integer.
		int index = Integer.parseInt(jTable5.getValueAt(rowid, 0).toString());

		String[] oid = {
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." + index};
		// rtvars follows the oid array order, so rtvars[3] is column 5 and rtvars[4] is column 4;
		// the value of column 1 in rtvars[0] is not used.
		SnmpVar[] rtvars = (SnmpVar[]) miniDslamUtil.queryValues(oid, 2);
		profilePanel4.jTextField1.setText(rtvars[1].toString());
		profilePanel4.ipAddressField1.setText(rtvars[2].toString());
		profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(rtvars[3].toString()));
		profilePanel4.jSpinner2.setValue(new Integer(rtvars[4].toString()));
	}

	public void showBtn_actionPerformed(ActionEvent e) {
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel2.jTextField1.setEditable(false);
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);

			// The device query runs on its own thread so setVisible below, which blocks for a
			// modal dialog, can show the dialog while the fields are still being filled.
			new Thread(new Runnable() {
				public void run() {
					refreshdlg2();
				}
			}).start();

			profileDlg2.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			// false makes every cell read-only, so the checkboxes only display membership in show
			// mode.
			initTableHeader(false);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();

			profilePanel3.jTextField1.setEditable(false);
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			profilePanel3.cancelBtn.requestFocus();
			new Thread(new Runnable() {
				public void run() {
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profilePanel4.jSpinner1.setEnabled(false);
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);
		}
	}

	public void modifyBtn_actionPerformed(ActionEvent e) {
		// Sets modify mode before the dialog opens so the OK handler knows to update an existing
		// row.
		actionType = 2;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel2.okBtn.setVisible(true);
			profilePanel2.cancelBtn.setText("Cancel");
			profilePanel2.jTextField1.setEditable(false);
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg2();
				}
			}).start();
			profileDlg2.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			// true makes only the checkbox column editable so the channel selection can be
			// changed.
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();

			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);
		}
	}

	public void addBtn_actionPerformed(ActionEvent e) {
		// Sets add mode before the dialog opens so the OK handler creates a new row.
		actionType = 1;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);

			profilePanel2.okBtn.setVisible(true);
			profilePanel2.cancelBtn.setText("Cancel");
			profilePanel2.jTextField1.setEditable(true);

			profilePanel2.clear();
			profileDlg2.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();
			UIUtil.centerWindow(profileDlg3);
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			String[][] value = new String[jTable5.getRowCount()][4];
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				for (int j = 1; j < 4; j++) {
					value[i][j] = jTable5.getValueAt(i, j - 1).toString();
				}
				// A new profile starts with no channel selected.
				value[i][0] = "false";
				((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(value[i]);
			}

			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(true);
			profilePanel3.jTextField1.setText("");
			profileDlg3.setVisible(true);
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);

			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			profilePanel4.jSpinner1.setEnabled(true);
			profilePanel4.clear();
			profileDlg4.setVisible(true);
		}
	}

	/**
	 * Installs a fresh model each time, which discards any rows and listeners of the previous one;
	 * the column names added below are the keys used by getColumn, so renaming a column breaks the
	 * width settings.
	 */
	void initTableHeader(boolean flag) {
		JTable jTabelX = profilePanel3.jTable1;
		if (flag) {
			jTabelX.setModel(new DefaultTableModel() {

				// One flag per column, in the same order as the four columns added below.
				boolean[] canEdit = new boolean[]{
						true, false, false, false};

				public boolean isCellEditable(int row, int col) {
					return canEdit[col];
				}
			});
		} else {
			jTabelX.setModel(new DefaultTableModel() {

				boolean[] canEdit = new boolean[]{
						false, false, false, false};

				public boolean isCellEditable(int row, int col) {
					return canEdit[col];
				}
			});
		}
		DefaultTableModel model_endpoint = (DefaultTableModel) jTabelX.getModel();

		model_endpoint.addColumn("");
		model_endpoint.addColumn("ID");
		model_endpoint.addColumn("Group Profile Name");
		model_endpoint.addColumn("Multicast Channel IP Address");

		jTabelX.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(DefaultTableCellRenderer.LEFT));
		jTabelX.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		for (int i = 1; i < jTabelX.getColumnCount(); i++) {
			jTabelX.getColumnModel().getColumn(i).setCellRenderer(
					new FastProvisionTableRender(DefaultTableCellRenderer.LEFT));
		}
		jTabelX.getColumn("").setMaxWidth(20);
		jTabelX.getColumn("").setPreferredWidth(20);
		jTabelX.getColumn("ID").setMaxWidth(60);
		jTabelX.getColumn("ID").setPreferredWidth(60);
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		// The tab pane stays disabled while the delete thread runs so the selected tab, read
		// inside the thread, cannot change; every path that ends the delete must enable it again.
		jTabbedPane1.setEnabled(false);
		// Runs off the event thread because the delete methods make blocking SNMP calls.
		new Thread(new Runnable() {
			public void run() {
				if (jTabbedPane1.getSelectedIndex() == 0) {
					delete2();
				} else if (jTabbedPane1.getSelectedIndex() == 2) {
					delete3();
				} else if (jTabbedPane1.getSelectedIndex() == 1) {
					delete4();
				}
			}
		}).start();
	}

	public void delete4() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable5.getSelectedRow();
			int index = Integer.parseInt(jTable5.getValueAt(rowid, 0).toString());
			// 6 is written to the row status column of the selected channel, which asks the device
			// to remove the row.
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] values = {
					".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + index
			};
			try {
				String profileName = jTable5.getValueAt(rowid, 0).toString();
				// Reads the channel bitmap of every multicast service profile to refuse deleting a
				// channel still in use.
				Object profileNameVector = miniDslamUtil.queryValues(
						".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2", 6);
				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					// Error code 22 is reported as a time-out; only then does the method stop
					// before deleting, and an empty result with another code goes on to delete.
					if (miniDslamUtil.getLastErrorCode() == 22) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {
							// channel bitmap of a multicast service profile, as a comma separated list
							String datatestString = MulticastServiceProfileBitMap.BitMaptoChannel0(varBind[i][0].getVariable().toString());
							// Both sides are wrapped in commas so the channel number matches only
							// a whole list entry, as in refreshdlg3.
							String profile4 = "," + datatestString + ",";
							String profile5 = "," + profileName + ",";
							if (profile4.indexOf(profile5) != -1) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on Multicast Service.");
								jTabbedPane1.setEnabled(true);
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}

				// Records the action before setValues so the config result callback can tell which
				// operation completed.
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(values, vars, 2, "Profile Delete");
			} catch (Exception ex) {
				setNormalCursor();
			}
		}
	}

	public void delete3() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable4.getSelectedRow();
			String profilename = jTable4.getValueAt(rowid, 0).toString();
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] values = {
				".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(profilename)
			};
			try {
				// Reads the service profile assigned to each port; a match with the selected name
				// blocks the delete.
				Object profileNameVector = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.2.1.5", 6);
				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == 22) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {

							// Only the first variable of each returned row is compared, and the
							// match is exact and case-sensitive.
							if (varBind[i][0].getVariable().toString().equals(profilename)) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
								jTabbedPane1.setEnabled(true);
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(values, vars, 2, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}

	public void delete2() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable3.getSelectedRow();
			String profilename = jTable3.getValueAt(rowid, 0).toString();
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] oids = {
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(profilename)
			};
			try {
				// Reads the traffic profile name used by each PVC; the delete is refused while any
				// PVC still refers to the selected profile.
				Object profileNameVector = miniDslamUtil.queryValues(
						".1.3.6.1.4.1.3646.1300.101.11.1.1.8", 6);

				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == 22) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {

							if (varBind[i][0].getVariable().toString().equals(profilename)) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
								jTabbedPane1.setEnabled(true);
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(oids, vars, 2, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}

	public void delete1() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable2.getSelectedRow();
			String profilename = jTable2.getValueAt(rowid, 0).toString();
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] values = {
				".1.3.6.1.2.1.10.94.1.1.15.1.20."
						+ SNMPUtil.strToOid(profilename)
			};
			try {
				// Reads the line profile name assigned to each line; a match blocks the delete.
				Object profileNameVector = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", 6);
				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == 22) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {

							if (varBind[i][0].getVariable().toString().equals(profilename)) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this),
										"Failed to delete data. It is still used on PVC.");
								// Unlike the other delete paths, this one does not enable the tab
								// pane again.
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}

				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(values, vars, 2, "Profile Delete");
			} catch (Exception occur) {
				setNormalCursor();
			}
		}
	}

}
