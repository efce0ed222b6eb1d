package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.table.DefaultTableModel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	JTabbedPane	jTabbedPane1	= new JTabbedPane();
	JButton		exportBtn		= new JButton();
	JButton		templateBtn		= new JButton();
	JButton		refreshBtn		= new JButton();
	JButton		addBtn			= new JButton();
	SortTable	jTable2			= new SortTable();
	SortTable	jTable3			= new SortTable();
	SortTable	jTable4			= new SortTable();
	SortTable	jTable5			= new SortTable();
	JDialog		profileDlg2		= null;								// IP Traffic Descriptor
	JDialog		profileDlg3		= null;								// IGMP profile
	JDialog		profileDlg4		= null;								// IGMP Channel Profile

	// Profile Dialog
	XDSLIPTrafficProfile				profilePanel2	= new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile			profilePanel3	= new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile				profilePanel4	= new XDSLTVChannelProfile();

	JButton		commitBtn		= new JButton();

	private String		CONFIG_ACTION	= "";
	private SNMPUtil	miniDslamUtil	= null;
	/**
	 * 1 means add and 2 means modify, as set by the add and modify handlers.
	 */
	private int actionType = 1;


	public void refreshdlg2() {
		int row = jTable3.getSelectedRow();
		profilePanel2.jTextField1.setText(jTable3.getValueAt(row, 0).toString());
		String bridgeID = jTable3.getValueAt(row, 0).toString();
		// The profile name from column 0 is turned into an OID suffix, so the table index is the
		// encoded name.
		String[] strList = new String[] {
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(bridgeID),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(bridgeID),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(bridgeID),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6." + SNMPUtil.strToOid(bridgeID)};
		SnmpVar values[];	
		// Results come back in the same order as strList, so values[0..3] line up with columns 4,
		// 3, 2 and 6.
		values = (SnmpVar[])miniDslamUtil.queryValues(strList, 2);

		// The device value is used directly as the combo index. A value outside the combo's range
		// makes setSelectedIndex throw.
		profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(values[0].toString()));
		profilePanel2.jSpinner1.setValue(new Integer(values[1].toString()));
		profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(values[2].toString()));
		// Only the value "3" selects the second entry. Every other value selects the first.
		if (values[3].toString().equals("3"))
		{
			profilePanel2.jComboBox3.setSelectedIndex(1);
		}
		else
		{
			profilePanel2.jComboBox3.setSelectedIndex(0);
		}
	}

	public void refreshdlg3() {
		int row = jTable4.getSelectedRow();
		profilePanel3.jTextField1.setText(jTable4.getValueAt(row, 0).toString());
		((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
		// Column 0 stays empty here and is filled with the checkbox state below. Columns 1 to 3
		// copy columns 0 to 2 of jTable5.
		String[][] data = new String[jTable5.getRowCount()][4];
		for(int i = 0; i < jTable5.getRowCount(); i++)
		{
			for(int j = 1; j < 4; j ++ )
			{
				data[i][j] = jTable5.getValueAt(i, j-1).toString();
			}
		}
		// Check each channel whose ID is in the profile's comma-separated channel list
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			// Append a trailing comma so each channel ID can be matched as a whole entry, not as a
			// substring. For the list "1,12" the test string is "1,12,". Channel "1" matches
			// through startsWith("1,"), channel "12" through indexOf(",12,"), and channel "2"
			// matches nothing.
			String IndexString = jTable4.getValueAt(row, 1).toString() + ",";
			if(IndexString.startsWith(data[i][1]+",") || IndexString.endsWith(","+data[i][1])|| IndexString.indexOf(","+data[i][1]+",") !=-1)
			{
				data[i][0] = "true";
			}
			else			
			{	
				data[i][0] = "false";
			}
		}
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			
			DefaultTableModel IndexModel = (DefaultTableModel) profilePanel3.jTable1.getModel();
			IndexModel.addRow(data[i]);
		}
	}

	public void refreshdlg4() {
		int row = jTable5.getSelectedRow();
		profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(row, 0).toString()));
		// The channel ID must be numeric. Otherwise parseInt throws and the dialog is left
		// unfilled.
		int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
		String[] strList = new String[] {
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + id};
		SnmpVar values[];	
		// values[1..4] are read below in the order of strList.
		values = (SnmpVar[])miniDslamUtil.queryValues(strList, 2);
		profilePanel4.jTextField1.setText(values[1].toString());
		profilePanel4.ipAddressField1.setText(values[2].toString());

		profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(values[3].toString()));
		profilePanel4.jSpinner2.setValue(new Integer(values[4].toString()));
	}

	/**
	 * The show button action.
	 */
	public void showBtn_actionPerformed(ActionEvent event) {
		// Tab 0 holds IP traffic profiles, tab 1 multicast channels in jTable5, and tab 2
		// multicast service profiles in jTable4.
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel2.jTextField1.setEditable(false);
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
			// The SNMP read runs on its own thread so the event thread is free to show the dialog.
			// The fields may still be empty when the dialog first appears.
			new Thread(new Runnable() {

				public void run() {
					refreshdlg2();
				}
			}).start();
			profileDlg2.setVisible(true);
		}
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			// Rebuild a read-only model for view mode before jTable5 is reloaded and copied into
			// the dialog.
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
		}
		else if (jTabbedPane1.getSelectedIndex() == 1) {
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

	public void modifyBtn_actionPerformed(ActionEvent event) {
		// Marks the dialog's OK as a modify. Add sets 1.
		actionType = 2;
		
		if(jTabbedPane1.getSelectedIndex() == 0)
		{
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
		}
		else if (jTabbedPane1.getSelectedIndex() == 2)

		{
			// Modify mode uses a model whose checkbox column can be edited.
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

	public void addBtn_actionPerformed(ActionEvent event) {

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
			// The channel list is reloaded so a new service profile offers every current channel,
			// all unchecked.
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();
			UIUtil.centerWindow(profileDlg3);
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			String[][] data = new String[jTable5.getRowCount()][4];
			for(int i = 0; i < jTable5.getRowCount(); i++)
			{
				for(int j = 1; j < 4; j ++ )
				{
					data[i][j] = jTable5.getValueAt(i, j-1).toString();
				}
				data[i][0] = "false";
				DefaultTableModel IndexModel = (DefaultTableModel) profilePanel3.jTable1.getModel();
				IndexModel.addRow(data[i]);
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
	 * Replaces the model on every call, which drops any earlier rows and columns. The getColumn
	 * lookups below depend on the exact header strings added here.
	 */
	void initTableHeader(boolean isEdit) {
		JTable table = profilePanel3.jTable1;
		
		if(isEdit)
		{	
			table.setModel(new DefaultTableModel(){
				public Class getColumnClass(int columnIndex) {
					return (columnIndex == 0) ? Boolean.class : String.class;
				}
				
				public boolean isCellEditable(int rowIndex, int columnIndex) {
					
					// Only the checkbox column can be edited. The channel details stay fixed.
					if(columnIndex == 0)
						return true;
						else
						return false;
				}
				
			});
		}
		else
	{
		table.setModel(new DefaultTableModel() {
			public Class getColumnClass(int columnIndex) {
				return (columnIndex == 0) ? Boolean.class : String.class;
			}
			
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
			
		});
	}
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		
		model.addColumn("");
		model.addColumn("ID");
		model.addColumn("Group Profile Name");
		model.addColumn("Multicast Channel IP Address");
		
		table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
		table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		for (int i = 1; i < table.getColumnCount(); i++) {
		table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
		}
		
			// The checkbox column has an empty header, and it is looked up by that empty name.
			table.getColumn("").setMaxWidth(20);
			table.getColumn("").setPreferredWidth(20);
			table.getColumn("ID").setMaxWidth(60);
			table.getColumn("ID").setPreferredWidth(60);
	}

	public void deleteBtn_actionPerformed(ActionEvent event) {
		// Disable the tabs so the selected index cannot change while the worker thread reads it to
		// choose which delete to run.
		jTabbedPane1.setEnabled(false);
		// The delete runs off the event thread because it does blocking SNMP queries before the
		// set.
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

	/**
	 * Deletes the selected multicast channel. It refuses while any multicast service profile's
	 * channel bitmap still contains this channel's ID.
	 */
	public void delete4() {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable5.getSelectedRow();
			int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
			// Row status 6 removes the row
			SnmpVar values[] = { new SnmpInt(6) };
			String varNames[] = { ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + id };
			
			try {
				String index = jTable5.getValueAt(row,0).toString();
				Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2", 6);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							// The channel list is wrapped in commas on both sides so the lookup
							// only hits whole IDs. For example, "1,12" becomes ",1,12,", so ID "2"
							// does not match but ID "12" does.
							String IndexString = "," + MulticastServiceProfileBitMap.BitMaptoChannel0(vb[i][0].getVariable().toString()) + ","; 
							if (IndexString.indexOf("," + index + ",") !=-1) {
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
					} else if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				// The action name is recorded before the set is sent, so it is in place when the
				// result comes back.
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, 2, "Profile Delete");
			} catch (Exception ex) {
				setNormalCursor();
			}
		}
	}

	/**
	 * Deletes the selected multicast service profile. It refuses while any port entry in the
	 * queried column still names this profile.
	 */
	public void delete3() {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable4.getSelectedRow();
			String bridgeID = jTable4.getValueAt(row, 0).toString();
			SnmpVar values[] = { new SnmpInt(6) };
			String varNames[] = { ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(bridgeID) };
			try {
				Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.2.1.5", 6);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							if (vb[i][0].getVariable().toString().equals(bridgeID)) 
							{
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
				} else if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, 2, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}

	/**
	 * Deletes the selected IP traffic profile. It refuses while any PVC entry in the queried
	 * column still names this profile.
	 */
	public void delete2() {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable3.getSelectedRow();
			String bridgeID = jTable3.getValueAt(row, 0).toString();
			SnmpVar values[] = { new SnmpInt(6) };
			String varNames[] = { ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(bridgeID) };
			try {
				Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.8", 6);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							if (vb[i][0].getVariable().toString().equals(bridgeID)) {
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
				} else if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, 2, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}

	/**
	 * Same delete flow, but for profiles listed in jTable2. On a refusal, this path does not touch
	 * the tab pane.
	 */
	public void delete1() {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable2.getSelectedRow();
			String bridgeID = jTable2.getValueAt(row, 0).toString();
			SnmpVar values[] = { new SnmpInt(6) };
			String varNames[] = { ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(bridgeID) };
			try {
				Object result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", 6);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							if (vb[i][0].getVariable().toString().equals(bridgeID)) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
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
				} else if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, 2, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}
}
