package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	private int oldMacCount = 0;

	int oldAdminState = 0;

	private SNMPUtil miniDslamUtil = null;

	private boolean isOAMTest = false;

	private int actionType = 1;

	SortTable jTable1 = new SortTable();

	MultiColorTable jTable2 = new MultiColorTable();

	JButton deleteBtn = new JButton();

	JButton modifyBtn = new JButton();

	JButton showBtn = new JButton();

	JPanel cfgPanel = new JPanel();

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JButton cancelBtn = new JButton();

	JButton okCfgBtn = new JButton();

	JComboBox slotCb = new JComboBox();

	JComboBox portCb = new JComboBox();

	JComboBox rfc2684modeCb = new JComboBox();

	JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");

	JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");

	JComboBox pqCb = new JComboBox();

	JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1,
		"VLAN ID");

	JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1,
		"User Priority");

	JComboBox macCountCB = new JComboBox();

	JDialog cfgDlg = null;

	JDialog ispDlg = null;

	JDialog profileDlg = null;

	JDialog oamDlg = null;

	XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();

	JComboBox jComboBox1 = new JComboBox();

	JComboBox jComboBox2 = new JComboBox();

	JComboBox jComboBox3 = new JComboBox();

	JComboBox ispCb = new JComboBox();

	JSpinner jSpinner1 = new NumberJSpinner(1, 0, 4094, 1,
		"VLAN ID");

	CustomIPAddressField ipAddressField1 = new CustomIPAddressField();

	JTextField jTextField1 = new JTextField();

	JTextField jTextField2 = new JTextField();

	JTextField jTextField3 = new JTextField();

	JRadioButton jRadioButton1 = new JRadioButton();

	JRadioButton jRadioButton2 = new JRadioButton();

	JRadioButton jRadioButton3 = new JRadioButton();

	JButton testBtn = new JButton();

	JButton jButton6 = new JButton();

	JButton oamTestBtn = new JButton();

	JButton aclBtn = new JButton();

	JComboBox jComboBox4 = new JComboBox();

	JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Limit");

	JRadioButton jRadioButton4 = new JRadioButton();

	JRadioButton jRadioButton5 = new JRadioButton();

	JRadioButton jRadioButton6 = new JRadioButton();

	JRadioButton jRadioButton7 = new JRadioButton();

	JButton jButton2 = new JButton();

	JButton jButton5 = new JButton();

	JButton jButton7 = new JButton();

	public void jComboBox3_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void jComboBox2_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void jButton1_actionPerformed(ActionEvent e) {
		profilePanel.jTextField1.setEditable(false);

		// The query runs on its own thread so that the modal setVisible below does not block it.
		// The dialog may therefore open before the fields are filled.
		new Thread(new Runnable() {
			public void run() {
				String profileIndex = pqCb.getSelectedItem().toString();
				profilePanel.jTextField1.setText(profileIndex);
				String[] oid = {
					".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."
					+ SNMPUtil.strToOid(profileIndex),
							".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."
					+ SNMPUtil.strToOid(profileIndex),
							".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."
					+ SNMPUtil.strToOid(profileIndex),
							".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6."
					+ SNMPUtil.strToOid(profileIndex)};
				SnmpVar var[] = (SnmpVar[]) miniDslamUtil.queryValues(oid,
					2);
				// The array indices follow the oid array order above: columns 4, 3, 2 and 6.
				profilePanel.jComboBox1.setSelectedIndex(Integer
					.parseInt(var[0].toString()));
				profilePanel.jSpinner1
					.setValue(new Integer(var[1].toString()));
				profilePanel.jComboBox2.setSelectedIndex(Integer
					.parseInt(var[2].toString()));
				// Device values start at 2 for this combo, so value 2 selects index 0.
				profilePanel.jComboBox3.setSelectedIndex(Integer
					.parseInt(var[3].toString()) - 2);
			}
		}
		).start();

		profileDlg.setTitle("xDSL IP Traffic Profile");
		UIUtil.centerWindow(profileDlg);
		profileDlg.setVisible(true);
	}

	public void jButton3_actionPerformed(ActionEvent e) {
		ispDlg.setVisible(false);
	}

	public void jButton4_actionPerformed(ActionEvent e) {
		// This works the same way as the profile dialog: the fetch thread starts first because the
		// modal setVisible call blocks until the dialog closes.
		new Thread(new Runnable() {
			public void run() {
				String isp = ispCb.getSelectedItem().toString();
				jTextField1.setText(isp);
				String temp = SNMPUtil.strToOid(isp);
				String[] oid = {
					".1.3.6.1.4.1.3646.1300.101.6.1.1.2." + temp,
						".1.3.6.1.4.1.3646.1300.101.6.1.1.4." + temp};
				SnmpVar var[] = (SnmpVar[]) miniDslamUtil.queryValues(oid,
					2);
				ipAddressField1.setText(var[0].toString());
				jSpinner1.setValue(new Integer(var[1].toString()));
			}
		}
		).start();
		ispDlg.setTitle("Next-hop Information");
		UIUtil.centerWindow(ispDlg);
		ispDlg.setVisible(true);
	}

	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			showBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
			oamTestBtn.setEnabled(true);
			aclBtn.setEnabled(true);
		}
	}

	public void jTable1_focusLost(FocusEvent e) {
		if (jTable1.getSelectedRow() == -1) {
			showBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
			oamTestBtn.setEnabled(false);
			aclBtn.setEnabled(false);
		}
	}

	public void refreshOAMDlg() {
		int row = jTable1.getSelectedRow();
		jTextField2.setText(jTable1.getValueAt(row, 2).toString());
		jTextField3.setText(jTable1.getValueAt(row, 3).toString());
		jRadioButton1.setSelected(true);

		oamDlg.setTitle("OAM Cell Test");
	}

	public void oamTestBtn_actionPerformed(ActionEvent e) {
		refreshOAMDlg();
		UIUtil.centerWindow(oamDlg);

		oamDlg.setVisible(true);
	}

	public void jButton6_actionPerformed(ActionEvent e) {
		oamDlg.setVisible(false);
	}

	public void oamTest() {
		oamDlg.setCursor(UIUtil.getBusyCursor());
		testBtn.setEnabled(false);
		jButton6.setEnabled(false);
		jRadioButton1.setEnabled(false);
		jRadioButton2.setEnabled(false);
		jRadioButton3.setEnabled(false);

		isOAMTest = true;

		int row = jTable1.getSelectedRow();

		// The "1-" prefix is joined to the table's slot-port text to make the string that IfIndex
		// converts to an ifIndex.
		int ifIndex = Integer.parseInt(IfIndex.S_S_PtoIfIndex("1-"
			+ jTable1.getValueAt(row, 1).toString()));
		int vpi = Integer.parseInt(jTable1.getValueAt(row, 2).toString());
		int vci = Integer.parseInt(jTable1.getValueAt(row, 3).toString());
		// The default of 2 matches jRadioButton1, which refreshOAMDlg always selects.
		int flow = 2;

		if (jRadioButton1.isSelected()) {
			flow = 2;
		} else if (jRadioButton2.isSelected()) {
			flow = 1;
		} else if (jRadioButton3.isSelected()) {
			flow = 3;
		}

		// These four values are written in one set, in the same order as the oids array. Index 0
		// of each table column carries the test parameters.
		SnmpVar[] setVar = new SnmpVar[] {
			new SnmpInt(ifIndex),
			new SnmpInt(vpi),
			new SnmpInt(vci),
			new SnmpInt(flow)
		};
		String[] oids = new String[] {
			".1.3.6.1.4.1.3646.1300.101.1.15.1.1.0",
			".1.3.6.1.4.1.3646.1300.101.1.15.1.2.0",
			".1.3.6.1.4.1.3646.1300.101.1.15.1.3.0",
			".1.3.6.1.4.1.3646.1300.101.1.15.1.4.0"
		};

		try {
			miniDslamUtil.setValues(oids, setVar, 2,
				"OAMTest");
		} catch (Exception ex) {
			oamDlg.setCursor(UIUtil.getNormalCursor());
		}
		// The controls disabled above are re-enabled only through paths outside this method. When
		// there is no error it returns with the dialog still busy.
		if (miniDslamUtil.getLastErrorCode() != 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), miniDslamUtil.
				getLastErrorString());

			oamDlg.setCursor(UIUtil.getNormalCursor());
			setNormalCursor();
			return;
		}
	}

	public void testBtn_actionPerformed(ActionEvent e) {
		oamTest();
	}

	public void jTable2_mouseClicked(MouseEvent e) {
		int x = e.getClickCount();
		// A double-click triggers jButton2 and then disables both row buttons. A single click
		// enables them only while rows are selected.
		if (x >= 2) {
			jButton2.doClick();
			jButton2.setEnabled(false);
			jButton7.setEnabled(false);
			setNormalCursor();
		} else {
			if (jTable2.getSelectedRowCount() > 0) {
				jButton2.setEnabled(true);
				jButton7.setEnabled(true);
			} else {
				jButton2.setEnabled(false);
				jButton7.setEnabled(false);
			}
		}
	}

	public void jTable1_mouseClicked(MouseEvent e) {
		int x = e.getClickCount();

		if (x >= 2) {
			okCfgBtn.setVisible(false);
			cancelBtn.setText("Close");
			cancelBtn.setEnabled(true);
			slotCb.setEnabled(false);
			portCb.setEnabled(false);
			vpiSpin.setEnabled(false);
			vciSpin.setEnabled(false);

			DefaultTableModel tmodel = (DefaultTableModel) jTable2.getModel();
			// Old multicast rows are cleared before refreshdlg appends the rows for the newly
			// selected PVC.
			tmodel.setRowCount(0);

			new Thread(new Runnable() {
				public void run() {
					refreshdlg();
				}
			}
			).start();

			// An actionType of 2 marks the config dialog as open in show mode, which is why the OK
			// button is hidden and the key fields are locked above.
			actionType = 2;

			cfgDlg.setTitle("Show VC-to-VLAN Configuration");

			UIUtil.centerWindow(cfgDlg);

			cfgDlg.setVisible(true);

		}
	}

	/**
	 * This runs on a worker thread started from the double-click handler, so it fills the dialog
	 * while the dialog is already open. It expects a row to be selected in jTable1.
	 */
	public void refreshdlg() {
		jButton5.setEnabled(false);
		cfgPanel.setCursor(UIUtil.getBusyCursor());
		jTabbedPane1.setSelectedIndex(0);
		int row = jTable1.getSelectedRow();

		IfIndex.S_S_PtoSSP("1-" + jTable1.getValueAt(row, 1).
			toString());

		slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
		portCb.setSelectedIndex(jComboBox3.getSelectedIndex());

		String vpi = jTable1.getValueAt(row, 2).toString();
		String vci = jTable1.getValueAt(row, 3).toString();
		String rfc = jTable1.getValueAt(row, 4).toString();

		//  Set Selection
		vpiSpin.setValue(new Integer(vpi));
		vciSpin.setValue(new Integer(vci));
		rfc2684modeCb.setSelectedItem(rfc);

		pqCb.removeAllItems();
		//  Refresh profileCB
		String[] oids = {".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2"};
		String[] tableCols = new String[oids.length];
		for (int i = 0; i < tableCols.length; i++) {
			tableCols[i] = oids[i];
		}
		SnmpVarBind[][] binds = (SnmpVarBind[][]) miniDslamUtil.queryValues(
			oids, null, 6);
		if (binds != null && binds.length > 0) {
			for (int i = 0; i < binds.length; i++) {
				// the profile name is encoded in the OID suffix, one character per sub-identifier
				int[] s1 = binds[i][0].getObjectID().toIntArray();
				String temp = "";
				// Starting at 14 skips exactly the sub-identifiers of the walked column prefix; if
				// that prefix gains or loses a sub-identifier, the names come out shifted.
				for (int h = 14; h < s1.length; h++) {
					temp += String.valueOf((char) (byte) (s1[h]));
				}

				pqCb.addItem(temp);
				tableCols[0] = binds[i][0].getObjectID().toString();
			}
		}

		//  Refresh next-hop server list
		ispCb.removeAllItems();
		String[] oids2 = {".1.3.6.1.4.1.3646.1300.101.6.1.1.1"};
		String[] tableCols2 = new String[oids2.length];
		for (int i = 0; i < tableCols2.length; i++) {
			tableCols2[i] = oids2[i];
		}
		SnmpVarBind[][] binds2 = (SnmpVarBind[][]) miniDslamUtil.
			queryValues(oids2, null, 6);
		if (binds2 != null && binds2.length > 0) {
			for (int i = 0; i < binds2.length; i++) {

				ispCb.addItem(binds2[i][0].getVariable().toString());
				tableCols2[0] = binds2[i][0].getObjectID().toString();
			}
		}

		pqCb.setSelectedItem(jTable1.getValueAt(row, 6));

		String ifType = IfIndex.S_S_PtoIfIndex("1-"
			+ jTable1.getValueAt(row, 1).toString());

		String[] oid = {
			".1.3.6.1.4.1.3646.1300.101.11.1.1.3." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.4." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.5." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.7." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.9." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.10." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.11." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.13." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.101.11.1.1.14." + ifType + "."
			+ vpi + "." + vci};

		SnmpVar[] resutlt = (SnmpVar[]) miniDslamUtil.queryValues(oid, 2);

		// The results are read by position in the oid array above, so index 0 is column 3, 1 is
		// column 4, 2 is column 5, 3 is column 7, 4 is column 9, 6 is column 11, 7 is column 13
		// and 8 is column 14. Index 5, column 10, is queried but not read here. Reordering the
		// array breaks this mapping.
		vlanidSpin.setValue(new Integer(resutlt[0].toString()));
		userprSpin.setValue(new Integer(resutlt[1].toString()));
		// The device values start at 1 while the combo indices start at 0, so value 1 selects
		// index 0.
		jComboBox4.setSelectedIndex(Integer.parseInt(resutlt[4].toString()) -
			1);
		jSpinner2.setValue(new Integer(resutlt[6].toString()));
		macCountCB.setSelectedItem(resutlt[2].toString());

		// Only a routed PVC shows a next-hop. A bridged PVC clears the selection.
		if ("bridged".equals(rfc)) {
			ispCb.setSelectedItem("");
		} else if ("routed".equals(rfc)) {
			ispCb.setSelectedItem(resutlt[3].toString());
		}

		// The MAC count and admin state read here are kept so that a later modify can be compared
		// with them.
		oldMacCount = Integer.parseInt(macCountCB.getSelectedItem().toString());

		if (resutlt[7].toString().equals("1")) {
			jRadioButton4.setSelected(true);
			oldAdminState = 1;
		} else if (resutlt[7].toString().equals("2")) {
			jRadioButton5.setSelected(true);
			oldAdminState = 2;
		}
		// A value of 2 selects jRadioButton6, and any other value selects jRadioButton7.
		if (resutlt[8].toString().equals("2")) {
			jRadioButton6.setSelected(true);
		} else {
			jRadioButton7.setSelected(true);
		}

		//  Walk the multicast IP entries of this PVC
		String[] oids3 = {
			".1.3.6.1.4.1.3646.1300.101.11.4.1.2." + ifType + "." + vpi + "."
			+ vci + ".0.0.0.0"};
		String moidStr = ".1.3.6.1.4.1.3646.1300.101.11.4.1.2." + ifType + "." + vpi + "."
			+ vci;
		String address = "";
		String col = "";
		int count = 0;

		// This walk steps through the multicast column one entry at a time, feeding each returned
		// OID back in as the next start. It stops once the returned OID leaves this PVC's prefix,
		// or once an address that was already seen comes round again.
		do {
			count++;
			SnmpVarBind[] binds3 = (SnmpVarBind[]) miniDslamUtil.queryValues(
				oids3, null, 4);

			col = binds3[0].getObjectID().toString();
			oids3[0] = col;
			int[] s1 = binds3[0].getObjectID().toIntArray();
			String ip = binds3[0].getVariable().toString();
			// The last four sub-identifiers of the row OID are the multicast IP address index. The
			// three before them are VCI, VPI and ifIndex, and they are checked below so that rows
			// of a neighbouring PVC are not added.
			String oid3 = s1[s1.length - 4] + "." + s1[s1.length - 3] + "."
				+ s1[s1.length - 2] + "." + s1[s1.length - 1];

			// The first matching address is remembered so that meeting it again on a later step
			// ends the loop, even when the walk would otherwise wrap round.
			if (count == 1
				&& vci.equals("" + s1[s1.length - 5])
				&& vpi.equals("" + s1[s1
					.length - 6])
				&& ifType.equals("" + s1[s1.length - 7])) {
				address = oid3;
				String[] mulRow = new String[] {address, ip};
				((DefaultTableModel) jTable2.getModel()).addRow(mulRow);
			}

			if (count > 1
				&& vci.equals("" + s1[s1.length - 5])
				&& vpi.equals("" + s1[s1.length - 6])
				&& ifType.equals("" + s1[s1.length - 7])) {
				if (oid3.equals(address)) {
					break;
				} else {
					String[] mulRow = new String[] {oid3, ip};
					((DefaultTableModel) jTable2.getModel()).addRow(mulRow);
				}
			}
		} while (col.startsWith(moidStr));

		// When there are no multicast rows and the mode index is above 2, the admin state is
		// forced to the second option and both choices are locked.
		if (jTable2.getRowCount() <= 0
			&& jComboBox4.getSelectedIndex() != 0
			&& jComboBox4.getSelectedIndex() != 1
			&& jComboBox4.getSelectedIndex() != 2) {
			jRadioButton4.setEnabled(false);
			jRadioButton5.setEnabled(false);
			jRadioButton5.setSelected(true);
		} else {
			jRadioButton4.setEnabled(true);
			jRadioButton5.setEnabled(true);
		}
		// Only mode indices above 2 enable jButton5.
		if (jComboBox4.getSelectedIndex() > 2) {
			jButton5.setEnabled(true);
		}
		setNormalCursor();
	}
}
