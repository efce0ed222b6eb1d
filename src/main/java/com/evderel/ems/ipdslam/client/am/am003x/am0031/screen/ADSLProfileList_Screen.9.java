package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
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

// This file is an excerpt of a larger class. It holds the methods that write edited
// profile settings from the profile dialogs to the device over SNMP, and a helper that
// shows a message. Members used here but declared elsewhere in the class:
//   public void setBusyCursor()
//   public void setNormalCursor()
//   public void setBtnState(boolean z)
//   boolean waitForResponce() throws InterruptedException
public class ADSLProfileList_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {

	private boolean wait = false;
	private boolean error = false;
	private String CONFIG_ACTION = "";

	Properties props = null;

	private SNMPUtil miniDslamUtil = null;

	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();

	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg6 = null;

	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

	SortTable jTable6 = new SortTable();

	/**
	 * Writes the traffic policing profile named in the selected row of jTable6. A row must be
	 * selected, since row -1 cannot be read by getValueAt. The three values pair by position with
	 * the three OIDs. The fixed 1 goes to column 5.
	 */
	public void modify5() {
		int selectedRow = jTable6.getSelectedRow();
		String prof = jTable6.getValueAt(selectedRow, 0).toString();

		SnmpVar[] vars = new SnmpVar[] {

		new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1.getValue()
				.toString())), new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
				new SnmpInt(1)

		};

		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2." + SNMPUtil.strToOid(prof),
				".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4." + SNMPUtil.strToOid(prof),
				".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(prof) };

		try {
			
			// Only the DSCP modes need the PVC check before writing
			If:
			{

			if ((profilePanel6.jComboBox1.getSelectedIndex() == 0)||(profilePanel6.jComboBox1.getSelectedIndex() == 1) )
				{break If;}
			
			// The flags and action name are reset before the check is sent, so waitForResponce
			// sees only this request's outcome.
			wait = true;
			error = false;
			CONFIG_ACTION = "Check PVC";
			PvcCheck.checkMetering(miniDslamUtil, prof, Integer
					.parseInt(props.getProperty("DEVICE_TYPE").toString()));

			// If the wait fails, the method returns before hiding the dialog, so the user's edits
			// stay open.
			if (!waitForResponce())
				return;
			int checkRet = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer
					.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// -999 is the result that means the check itself failed, so nothing is written.
			if (checkRet == -999) {
				JOptionPane.showMessageDialog(UIUtil
						.getWindow(profilePanel2), "Check Profile Failed!");
				return;
			}

			String checkMsg = PvcCheck.parseResult(checkRet);

			// Any parsed result containing "25" blocks the write. The dialog stays open so the
			// mode can be changed.
			if (checkMsg.contains("25")) {
				JOptionPane.showMessageDialog(UIUtil
						.getWindow(profilePanel2),
						"Some PVCs using this profile is PPPoE. Can't set DSCP!");
				return;

			}
			}
			setBusyCursor();
			setBtnState(false);
			miniDslamUtil.setValues(oids, vars, 2,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg6.setVisible(false);
	}

	/**
	 * Writes the TV channel entry whose numeric index is in column 0 of the selected jTable5 row.
	 * That cell must parse as an int.
	 */
	public void modify4() {
		setBusyCursor();
		setBtnState(false);

		int selectedrow = jTable5.getSelectedRow();
		Object obj = jTable5.getValueAt(selectedrow, 0);
		int servidx = Integer.parseInt(obj.toString());

		SnmpVar[] vars = new SnmpVar[] {

		new SnmpString(profilePanel4.jTextField1.getText()),
				new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
				new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
				new SnmpInt(1)

		};
		String s = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.";

		// The column order 2, 3, 5, 4, 6 matches the vars order: name, IP address, combo index,
		// spinner value, then 1. Reordering one array without the other writes values to the wrong
		// columns.
		String[] oids = new String[] { s + "2." + servidx, s + "3." + servidx,
				s + "5." + servidx, s + "4." + servidx, s + "6." + servidx };

		try {
			miniDslamUtil.setValues(oids, vars, 2,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg4.setVisible(false);
	}

	/**
	 * Writes the multicast service profile's channel bitmap, built from profilePanel3.jTable1, for
	 * the row selected in jTable4.
	 */
	public void modify3() {
		setBusyCursor();
		setBtnState(false);

		// Commits a cell still being edited, so its value is in the table model before the bitmap
		// is built.
		if (profilePanel3.jTable1.isEditing()) {
			profilePanel3.jTable1.getCellEditor().stopCellEditing();

		}

		int selectedRow = jTable4.getSelectedRow();
		String name = jTable4.getValueAt(selectedRow, 0).toString();

		SnmpVar[] vars = new SnmpVar[] {

		ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
				new SnmpInt(1)

		};

		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(name) };

		try {
			miniDslamUtil.setValues(oids, vars, 2,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}
		// Resets the editor for its next use: the button is disabled and all rows are selected
		// again.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}

	/**
	 * Writes the IP traffic profile for the row selected in jTable3.
	 */
	public void modify2() {
		setBusyCursor();
		setBtnState(false);

		int selectedrow = jTable3.getSelectedRow();
		String profilename = jTable3.getValueAt(selectedrow, 0).toString();

		SnmpVar[] vars = new SnmpVar[] {

		new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
				new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
				new SnmpInt(1)

		};

		// Columns go 4, 3, 2, 5 to match vars: combo1 index, spinner value, combo2 index, then 1.
		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profilename),

		};

		try {
			miniDslamUtil.setValues(oids, vars, 2,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg2.setVisible(false);
	}

	/**
	 * Writes the PM threshold profile for the row selected in jTable2. Each threshold whose
	 * checkbox is cleared is sent as 0. A checked field must hold an integer, or parseInt throws
	 * before anything is sent.
	 */
	public void modify1() {
		setBusyCursor();
		setBtnState(false);
		int selectedrow = jTable2.getSelectedRow();
		String profilename = jTable2.getValueAt(selectedrow, 0).toString();

		int inmpPer = 0;
		if (profilePanel1.jCheckBox1.isSelected()) {
			inmpPer = Integer.parseInt(profilePanel1.jTextField2.getValue()
					.toString());
		}
		int ndr = 0;
		if (profilePanel1.jCheckBox2.isSelected()) {
			ndr = Integer.parseInt(profilePanel1.jTextField3.getValue()
					.toString());
		}
		int snrm = 0;
		if (profilePanel1.jCheckBox3.isSelected()) {
			snrm = Integer.parseInt(profilePanel1.jTextField4.getValue()
					.toString());
		}

		int larr = 0;
		if (profilePanel1.jCheckBox7.isSelected()) {
			larr = Integer.parseInt(profilePanel1.jTextField8.getValue()
					.toString());
		}
		int oldstdn = 0;
		if (profilePanel1.jCheckBox8.isSelected()) {

			oldstdn = Integer.parseInt(profilePanel1.jTextField9.getValue()
					.toString());
		}
		int path = 0;
		if (profilePanel1.jCheckBox9.isSelected()) {
			path = Integer.parseInt(profilePanel1.jTextField10.getValue()
					.toString());
		}

		int inmpup = 0;
		if (profilePanel1.jCheckBox4.isSelected()) {

			inmpup = Integer.parseInt(profilePanel1.jTextField5.getValue()
					.toString());
		}
		int ndrup = 0;
		if (profilePanel1.jCheckBox5.isSelected()) {

			ndrup = Integer.parseInt(profilePanel1.jTextField6.getValue()
					.toString());
		}
		int snrmup = 0;
		if (profilePanel1.jCheckBox6.isSelected()) {

			snrmup = Integer.parseInt(profilePanel1.jTextField7.getValue()
					.toString());
		}
		int larrup = 0;
		if (profilePanel1.jCheckBox10.isSelected()) {

			larrup = Integer.parseInt(profilePanel1.jTextField11.getValue()
					.toString());
		}
		int oldstup = 0;
		if (profilePanel1.jCheckBox11.isSelected()) {
			oldstup = Integer.parseInt(profilePanel1.jTextField12.getValue()
					.toString());
		}
		int pathup = 0;
		if (profilePanel1.jCheckBox12.isSelected()) {

			pathup = Integer.parseInt(profilePanel1.jTextField13.getValue()
					.toString());
		}

		// Paired by position with oids. For example, vars[0] (ndrup) goes to column .2 and vars[1]
		// (inmpup) to column .1. The six upstream values go to the 1300.6.2 table, the six
		// downstream values go to the 10.94 tables, and the final 1 goes to column .20.
		SnmpVar[] vars = new SnmpVar[] {

		new SnmpInt(ndrup), new SnmpInt(inmpup), new SnmpInt(snrmup),
				new SnmpInt(larrup), new SnmpInt(oldstup), new SnmpInt(pathup),
				new SnmpInt(ndr), new SnmpInt(snrm), new SnmpInt(oldstdn),
				new SnmpInt(path), new SnmpInt(inmpPer), new SnmpInt(larr),
				new SnmpInt(1)

		};

		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profilename)

		};

		try {
			miniDslamUtil.setValues(oids, vars, 2,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg1.setVisible(false);
	}

	/**
	 * DEFAULT_OPTION gives a single button. The value returned is ignored, so this only informs
	 * the user.
	 */
	public void showMessage(String msg) {
		String title = "XDSL Profile";
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this), msg,
				title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
	}


}
