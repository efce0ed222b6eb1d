package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	boolean template = true;

	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

	private int actionType = 1;

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JPanel jPanel3 = new JPanel();

	JTable jTable1 = new JTable();

	JTable jTable2 = new JTable();

	JTable jTable3 = new JTable();

	JDialog profileDlg0 = null;

	JDialog profileDlg1 = null;

	JDialog profileDlg2 = null;

	JDialog profileDlg3 = null;

	JDialog profileDlg4 = null;

	JDialog profileDlg6 = null;

	XDSLLineProfile profilePanel0 = new XDSLLineProfile();

	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();

	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();

	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

	JTable jTable4 = new JTable();

	JTable jTable5 = new JTable();

	JTable jTable6 = new JTable();

	/**
	 * Tab indexes map to panels out of numeric order. Tab 2 uses profileDlg6 and jTable6, tab 3
	 * uses profileDlg4 and jTable5, and tab 4 uses profileDlg3 and jTable4. Keep that mapping in
	 * step with addBtn and deleteBtn.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		// The value 1 marks an add and 2 marks a modify. It is set before the dialog opens so that
		// later handling can tell the two apart.
		actionType = 2;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);

			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			// The profile name is the key used to store and delete the object, so it cannot be
			// changed while modifying.
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			// Loading runs on its own thread and is started before setVisible. If the dialog is
			// modal, setVisible does not return until the dialog closes, so loading after it would
			// come too late.
			new Thread(new Runnable() {
				public void run() {
					refreshdlg0();
				}
			}).start();
			profileDlg0.setVisible(true);
		}

		else if (jTabbedPane1.getSelectedIndex() == 1) {

			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("xDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);

		} 
		else if (jTabbedPane1.getSelectedIndex() == 2) {

			profilePanel6.okBtn.setVisible(true);
			profilePanel6.cancelBtn.setText("Cancel");
			profilePanel6.jTextField1.setEditable(false);
			profileDlg6.setTitle("ADSL Traffic Policing Profile");
			UIUtil.centerWindow(profileDlg6);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg5();
				}
			}).start();
			profileDlg6.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 4) {
			// Rebuilding the model with a Boolean first column lets the member checkboxes render
			// and edit. refreshtable4 then reloads jTable5 before the dialog fills the list.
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

		}

		else if (jTabbedPane1.getSelectedIndex() == 3) {
			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			// The channel ID spinner is the storage key for this profile type, so it stays fixed
			// while modifying.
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

	/**
	 * Replaces the model of the member table in the multicast service panel, so any rows already
	 * in it are lost. When enableMoveColumn is true, column 0 is Boolean and shows as a checkbox.
	 * Otherwise every column is String. Only column 0 is ever editable.
	 */
	void initTableHeader(boolean enableMoveColumn) {
		int i;
		JTable table = profilePanel3.jTable1;
		if (enableMoveColumn) {
			table.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int col) {
					boolean flag = false;
					if (col == 0)
						flag = true;
					return flag;
				}

				public Class getColumnClass(int columnIndex) {
					if (columnIndex == 0)
						return Boolean.class;
					return String.class;

				}
			});
		} else {
			table.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int col) {
					boolean flag = false;
					if (col == 0)
						flag = true;
					return flag;
				}

				public Class getColumnClass(int columnIndex) {
					if (columnIndex == 0)
						return String.class;
					return String.class;
				}
			});
		}
		DefaultTableModel tabeldetails = (DefaultTableModel) table.getModel();
		tabeldetails.addColumn("");
		tabeldetails.addColumn("ID");
		tabeldetails.addColumn("Group Profile Name");
		tabeldetails.addColumn("Multicast Channel IP Address");

		table.getColumnModel().getColumn(0).setCellRenderer(
				new CheckBoxRender(2));
		table.getColumnModel().getColumn(0).setCellEditor(
				new CheckBoxCellEditor());

		// Column 0 already has the checkbox renderer, so the loop starts at 1.
		for (i = 1; i < table.getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setCellRenderer(
					new FastProvisionTableRender(2));
		}

		// Columns are looked up by header text, so renaming the "" or "ID" header makes getColumn
		// throw IllegalArgumentException.
		table.getColumn("").setMaxWidth(20);
		table.getColumn("").setPreferredWidth(20);

		table.getColumn("ID").setMaxWidth(60);
		table.getColumn("ID").setPreferredWidth(60);

	}

	public void addBtn_actionPerformed(ActionEvent e) {
		actionType = 1;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);

			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			profilePanel0.profileNameTF.setEditable(true);
			profilePanel0.profileNameTF.setText("");
			// Adding resets every field to its default, so nothing carries over from a previous
			// add or modify in this shared panel.
			profilePanel0.jComboBox1.setSelectedIndex(0);
			profilePanel0.jComboBox2.setSelectedIndex(0);

			profilePanel0.jRadioButton1.setSelected(true);
			// Calling the handler directly applies the side effects of the radio selection,
			// because setSelected does not fire action events.
			profilePanel0.jRadioButton1_actionPerformed(null);

			profilePanel0.jRadioButton4.setSelected(true);
			profilePanel0.jRadioButton4_actionPerformed(null);
			// default values
			profilePanel0.jSpinner1.setValue(new Integer(64));
			profilePanel0.jSpinner2.setValue(new Integer(2976));
			profilePanel0.jSpinner3.setValue(new Integer(6));
			profilePanel0.jSpinner4.setValue(new Integer(64));
			profilePanel0.jSpinner5.setValue(new Integer(29984));
			profilePanel0.jSpinner6.setValue(new Integer(6));
			profilePanel0.jSpinner7.setValue(new Integer(0));
			profilePanel0.jSpinner8.setValue(new Integer(0));
			profilePanel0.jSpinner9.setValue(new Integer(310));
			profilePanel0.jSpinner10.setValue(new Integer(0));
			profilePanel0.jSpinner11.setValue(new Integer(60));
			profilePanel0.jSpinner12.setValue(new Integer(0));
			profilePanel0.jSpinner13.setValue(new Integer(0));
			profilePanel0.jSpinner14.setValue(new Integer(0));
			profilePanel0.jSpinner15.setValue(new Integer(0));
			profilePanel0.jSpinner16.setValue(new Integer(310));
			profilePanel0.jSpinner17.setValue(new Integer(0));
			profilePanel0.jSpinner18.setValue(new Integer(60));
			profilePanel0.jSpinner19.setValue(new Integer(0));
			profilePanel0.jSpinner20.setValue(new Integer(0));
			profilePanel0.jSpinner21.setValue(new Integer(0));
			profilePanel0.jSpinner22.setValue(new Integer(0));
			profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
			profilePanel0.jCheckBox1.setSelected(true);
			profilePanel0.jCheckBox2.setSelected(true);
			profilePanel0.jCheckBox3.setSelected(true);
			profilePanel0.jCheckBox4.setSelected(true);
			profilePanel0.jCheckBox5.setSelected(true);
			profilePanel0.jCheckBox6.setSelected(true);
			profilePanel0.jCheckBox7.setSelected(true);
			profilePanel0.jCheckBox8.setSelected(true);
			profileDlg0.setVisible(true);
		}

		else if (jTabbedPane1.getSelectedIndex() == 1) {
			profileDlg1.setTitle("xDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(true);
			profilePanel1.clear();
			profileDlg1.setVisible(true);
		
		} 
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			profileDlg6.setTitle("ADSL Traffic Policing Profile");
			UIUtil.centerWindow(profileDlg6);
			profilePanel6.okBtn.setVisible(true);
			profilePanel6.cancelBtn.setText("Cancel");
			profilePanel6.jTextField1.setEditable(true);
			profilePanel6.clear();
			profileDlg6.setVisible(true);

		} 
		else if (jTabbedPane1.getSelectedIndex() == 4) {
			// The model must be rebuilt with the Boolean first column before rows are added,
			// because setModel discards any rows already present.
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			
			String session[][] = new String[jTable5.getRowCount()][4] ;
			
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				for (int col = 0; col < 3; col++) {
					session[i][col+1] = jTable5.getValueAt(i, col).toString();
				}
				session[i][0] = "false";
				((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(session[i]);
			}
			
			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(true);
			profilePanel3.jTextField1.setText("");
			profileDlg3.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 3) {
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
	 * Refreshes the tables after the chosen delete runs, even when the user answered No or the
	 * delete failed.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		if (jTabbedPane1.getSelectedIndex() == 0) {
			delete0();
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			delete1();
		}
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			delete5();
		} else if (jTabbedPane1.getSelectedIndex() == 4) {
			delete3();
		} else if (jTabbedPane1.getSelectedIndex() == 3) {
			delete4();
		}
		
		startQueryThread();
		setNormalCursor();
	}
	
	/**
	 * Deletes the selected traffic policing profile, keyed by column 1 of the selected row. With
	 * no row selected, getSelectedRow returns -1 and getValueAt throws. The catch then restores
	 * the cursor and returns without deleting.
	 */
	public void delete5() {
		String deleteProfileDes = "Are you sure to delete?";
		// showConfirmDialog returns 0 (YES_OPTION) only for Yes. No, or closing the dialog, leaves
		// everything untouched.
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable6.getValueAt(jTable6.getSelectedRow(), 1)
				.toString();
				Object infoObj = storageAPI.getObject(profileName,
				"TrafficPolicingProfileTemplate");
				// A key with no stored object is skipped quietly instead of being an error.
				if (infoObj != null) {
				storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	public void delete4() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileID = jTable5.getValueAt(jTable5.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileID,
						"MulticastProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileID);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	public void delete3() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable4.getValueAt(jTable4.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileName,
						"MulticastServiceProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	public void delete2() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable3.getValueAt(jTable3.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileName,
						"IPTrafficProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	public void delete1() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileName,
						"PMProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	public void delete0() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileID = jTable1.getValueAt(jTable1.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileID,
						"LineProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileID);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	/**
	 * The checks run in order: the row limit of 60, a blank name, a name over 32 characters, then
	 * a name already listed in column 0. Each one warns and returns with the dialog still open.
	 */
	public void add5() {
		if(jTable6.getRowCount()>=60){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
					"Failed to add Traffic Profile. Maybe there are too many Traffic Profiles in system.",
					"XDSL Profile", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel6.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel6), "Data is blank!",
					"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel6.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Traffic Profile name is too long! Its proper length must be no more than 32.",
					"Invalid Traffic Profile name",
					JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;	
			
		}
		if(jTable6.getRowCount() > 0){
			for (int i = 0; i < jTable6.getRowCount(); i++) {
				if(profilePanel6.jTextField1.getText().equals(
						jTable6.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel6), "The name has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
			}
		}
		

		try {
			Object infoObj = (TrafficPolicingProfileTemplate) storageAPI.getObject(profilePanel6.jTextField1
					.getText(), "TrafficPolicingProfileTemplate");
			// A profile already in storage under this name makes the method return quietly, and
			// the dialog stays open.
			if (infoObj != null) {
				return;
			}

			TrafficPolicingProfileTemplate traffic = new TrafficPolicingProfileTemplate();
			traffic.setProfileName(profilePanel6.jTextField1
					.getText());
			traffic.setCIR(Integer.parseInt(((Object) profilePanel6.jSpinner1
					.getValue()).toString()));
			traffic.setCIR(0);
			traffic.setAction(profilePanel6.jComboBox1
					.getSelectedIndex());
			
			storageAPI.addObject(traffic, profilePanel6.jTextField1
					.getText());	
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The dialog is hidden after any attempt that reaches storage, including one whose
		// exception was only printed.
		profileDlg6.setVisible(false);

	}
	
	/**
	 * Both the ID in column 0 and the name in column 1 must be unique among the listed channel
	 * profiles.
	 */
	public void add4() {
		if(profilePanel4.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel4), "Data is blank!",
					"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(jTable5.getRowCount() > 0){
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				if(profilePanel4.jSpinner1.getValue().toString().equals(
						jTable5.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel4), "The ID has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
				if(profilePanel4.jTextField1.getText().equals(
						jTable5.getValueAt(i, 1).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel4), "The name has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
			}
		}
		

		try {
			// For an Integer spinner value, hashCode() returns the int itself, so a spinner value
			// of 5 becomes the storage key "5". The same expression is used for the lookup, for
			// setProfileID and for addObject, so the three always agree.
			Object infoObj = (MulticastProfileTemplate) storageAPI.getObject(""
					+ profilePanel4.jSpinner1.getValue().hashCode(),
					"MulticastProfileTemplate");
			if (infoObj != null) {
				return;
			}

			MulticastProfileTemplate tvc = new MulticastProfileTemplate();
			tvc.setProfileID(profilePanel4.jSpinner1.getValue()
					.hashCode());
			tvc.setProfileName(profilePanel4.jTextField1
					.getText());
			tvc.setProfileIPAddress(profilePanel4.ipAddressField1
					.getText());
			tvc.setProfileRate(
					(int) profilePanel4.jSpinner2.getValue()
							.hashCode());
			tvc.setProfilePriority(profilePanel4.jComboBox1
					.getSelectedIndex());

			storageAPI.addObject(tvc, ""
					+ profilePanel4.jSpinner1.getValue().hashCode());
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		profileDlg4.setVisible(false);

	}

	/**
	 * Uniqueness is checked only against names in column 0 of jTable4, and then against storage
	 * under the same name.
	 */
	public void add3() {
		if(profilePanel3.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel3), "Data is blank!",
					"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(jTable4.getRowCount() > 0){
			for (int i = 0; i < jTable4.getRowCount(); i++) {
				if(profilePanel3.jTextField1.getText().equals(
						jTable4.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel3), "The name has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
			}
		}
		

		try {
			Object infoObj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1
					.getText(), "MulticastServiceProfileTemplate");
			if (infoObj != null) {
				return;
			}

			MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
			template.setProfileName(profilePanel3.jTextField1
					.getText());
			
			// Commits any checkbox still being edited, so the bitmap reads the user's last toggle
			// and not the value before it.
			if (profilePanel3.jTable1.isEditing())
				profilePanel3.jTable1.getCellEditor()
						.stopCellEditing();
			// Takes the 300 characters after the first one, so an input of length 301 or more
			// keeps indices 1 to 300. A shorter bitmap string throws
			// StringIndexOutOfBoundsException, which the catch below only prints before the dialog
			// closes.
			template.setProfileBitMap(ProfileListBitmap
					.getProfileListBitmap0(profilePanel3.jTable1)
					.toString().substring(1, 300 + 1));
			storageAPI.addObject(template, profilePanel3.jTextField1
					.getText());
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The table is cleared of edits and fully selected after saving, so the next open starts
		// from a known state. The dialog closes even if the save failed.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}

}
