package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Each modifyN method writes one profile row from its dialog panel. vars[i] is sent to oid[i], so
 * both arrays must stay the same length and in matching order.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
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

	public void modify5() {
		// A row must be selected. getSelectedRow returns -1 otherwise, and getValueAt then throws
		// before anything is sent.
		int row=jTable6.getSelectedRow();
		String pid=jTable6.getValueAt(row,0).toString();

		// Spinner values go through toString and parseInt, so a non-integer spinner model makes
		// this throw before the cursor or buttons change.
		SnmpVar[] vars=new SnmpVar[]{
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner2.getValue().toString())),
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner3.getValue().toString())),
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner4.getValue().toString())),
			new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel6.jComboBox2.getSelectedIndex()),
			new SnmpInt(1)};

		// The profile name from column 0 is turned into OID index sub-identifiers by strToOid and
		// appended to every column OID.
		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8."+SNMPUtil.strToOid(pid)
		};
		// Unlike the other modify methods, the busy cursor and disabled buttons are set inside the
		// try, after the values are built. A parse failure above therefore leaves the UI
		// untouched.
		try{
			setBusyCursor();
			setBtnState(false);
			// The normal cursor is restored here only when setValues throws. Otherwise it stays
			// busy and the buttons stay disabled until the result arrives through this class's
			// ConfigResultListener role.
			miniDslamUtil.setValues(oid,vars,2,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		// The dialog closes whether or not the set was sent.
		profileDlg6.setVisible(false);
	}

	public void modify4() {
		setBusyCursor();
		setBtnState(false);
		int row=jTable5.getSelectedRow();
		// This table's index is numeric, so it is appended as a plain integer instead of going
		// through strToOid. A non-numeric first column throws NumberFormatException after the
		// cursor is already busy.
		int pid=Integer.parseInt(jTable5.getValueAt(row,0).toString());

		SnmpVar[] vars=new SnmpVar[]{
			new SnmpString(profilePanel4.jTextField1.getText()),
			new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
			new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
			new SnmpInt(1)};

		// Column order here is 2, 3, 5, 4, 6. It must keep matching vars: the combo index goes to
		// .5 and the spinner value to .4.
		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6."+pid
		};
		try{
			miniDslamUtil.setValues(oid,vars,2,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profileDlg4.setVisible(false);
	}

	public void modify3() {
		setBusyCursor();
		setBtnState(false);
		// Ending an active cell edit commits the typed value to the table model, so the bitmap
		// below includes it.
		if(profilePanel3.jTable1.isEditing()){
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}
		int row=jTable4.getSelectedRow();
		String pid=jTable4.getValueAt(row,0).toString();

		SnmpVar[] vars=new SnmpVar[]{
			ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
			new SnmpInt(1)};

		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3."+SNMPUtil.strToOid(pid)
		};

		try{
			miniDslamUtil.setValues(oid,vars,2,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		// This resets the panel for its next use, whatever the outcome of the set.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();

		profileDlg3.setVisible(false);
	}

	public void modify2() {
		setBusyCursor();
		setBtnState(false);
		int row=jTable3.getSelectedRow();
		String pid=jTable3.getValueAt(row,0).toString();

		SnmpVar[] vars=new SnmpVar[]{
			new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
			new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
			new SnmpInt(1)};

		// The OID columns run 4, 3, 2, 5, so jComboBox1 goes to .4 and jComboBox2 to .2.
		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5."+SNMPUtil.strToOid(pid)
		};
		try{
			miniDslamUtil.setValues(oid,vars,2,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profileDlg2.setVisible(false);
	}

	public void modify1() {
		setBusyCursor();
		setBtnState(false);
		int row=jTable2.getSelectedRow();
		String netMgmRowStatus=jTable2.getValueAt(row,0).toString();
		// an unchecked threshold is sent as 0
		Integer t1=(profilePanel1.jCheckBox1.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField2.getValue().toString())):new Integer(0);
		// The checkbox-to-field pairing is not sequential. For example, jCheckBox7 gates
		// jTextField8 and jCheckBox4 gates jTextField5.
		Integer t3=(profilePanel1.jCheckBox2.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField3.getValue().toString())):new Integer(0);
		Integer t5=(profilePanel1.jCheckBox3.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField4.getValue().toString())):new Integer(0);
		Integer t7=(profilePanel1.jCheckBox7.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField8.getValue().toString())):new Integer(0);
		Integer t9=(profilePanel1.jCheckBox8.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField9.getValue().toString())):new Integer(0);
		Integer t11=(profilePanel1.jCheckBox9.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField10.getValue().toString())):new Integer(0);
		Integer t2=(profilePanel1.jCheckBox4.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField5.getValue().toString())):new Integer(0);
		Integer t4=(profilePanel1.jCheckBox5.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField6.getValue().toString())):new Integer(0);
		Integer t6=(profilePanel1.jCheckBox6.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField7.getValue().toString())):new Integer(0);
		Integer t8=(profilePanel1.jCheckBox10.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField11.getValue().toString())):new Integer(0);
		Integer t10=(profilePanel1.jCheckBox11.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField12.getValue().toString())):new Integer(0);
		Integer t12=(profilePanel1.jCheckBox12.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField13.getValue().toString())):new Integer(0);

		// The tN variables are listed out of numeric order on purpose. Each one lines up with the
		// OID at the same index, e.g. t4 goes to column .2 and t1 goes to 10.94.1.1.15.1.6.
		// Integer.hashCode returns the value itself, so 0 stays 0.
		SnmpVar[] vars=new SnmpVar[]{
			new SnmpInt(t4.hashCode()),
			new SnmpInt(t2.hashCode()),
			new SnmpInt(t6.hashCode()),
			new SnmpInt(t8.hashCode()),
			new SnmpInt(t10.hashCode()),
			new SnmpInt(t12.hashCode()),
			new SnmpInt(t3.hashCode()),
			new SnmpInt(t5.hashCode()),
			new SnmpInt(t9.hashCode()),
			new SnmpInt(t11.hashCode()),
			new SnmpInt(t1.hashCode()),
			new SnmpInt(t7.hashCode()),
			new SnmpInt(1)};

		// The first six OIDs are in the 3646 enterprise subtree and the rest are under
		// 1.3.6.1.2.1.10.94. All of them share the same row index, and they go out in a single
		// setValues call.
		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(netMgmRowStatus)
		};
		try{
			miniDslamUtil.setValues(oid,vars,2,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profileDlg1.setVisible(false);
	}

	public void showMessage(String message) {
		// DEFAULT_OPTION shows only an OK button, so the returned choice is not used.
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),message,
		"XDSL Profile",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
	}

}
