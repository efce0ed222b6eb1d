package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
	private SNMPUtil miniDslamUtil = null;
	private int actionType = 1;
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
    JDialog profileDlg6 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
	SortTable jTable6 = new SortTable();

	public void refreshdlg1(){
		// A row must be selected in jTable2; with none, getSelectedRow returns -1 and the
		// getValueAt calls below fail. The profile name in column 0 becomes the row index, encoded
		// by SNMPUtil.strToOid and appended to every OID.
		int currRow=jTable2.getSelectedRow();
		profilePanel1.jTextField1.setText(jTable2.getValueAt(currRow,0).toString());
		String profileName=jTable2.getValueAt(currRow,0).toString();
		String oid[]=new String[12];
		oid[0]=".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(profileName);
		oid[1]=".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(profileName);
		oid[2]=".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(profileName);
		oid[3]=".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(profileName);
		oid[4]=".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(profileName);
		oid[5]=".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(profileName);
		oid[6]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+SNMPUtil.strToOid(profileName);
		oid[7]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+SNMPUtil.strToOid(profileName);
		oid[8]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+SNMPUtil.strToOid(profileName);
		oid[9]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+SNMPUtil.strToOid(profileName);
		oid[10]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+SNMPUtil.strToOid(profileName);
		oid[11]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+SNMPUtil.strToOid(profileName);
		// paramObj[i] answers oid[i], so these twelve OIDs and the paramObj indexes below must be
		// reordered together.
		SnmpVar[] paramObj=(SnmpVar[])miniDslamUtil.queryValues(oid,2);
		// A value of "0" means the threshold is off: the box is cleared, the field disabled and
		// reset to 0. Any other value turns the box on and loads the number.
		if(paramObj[0].toString().equals("0")){
			profilePanel1.jCheckBox1.setSelected(false);
			// setSelected on a check box raises no action event, so the panel's handler is called
			// directly to apply the checked state to its dependent controls.
			profilePanel1.jCheckBox1_actionPerformed(null);
			profilePanel1.jTextField2.setEnabled(false);
			profilePanel1.jTextField2.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox1.setSelected(true);
			profilePanel1.jCheckBox1_actionPerformed(null);
			profilePanel1.jTextField2.setEnabled(true);
			profilePanel1.jTextField2.setValue(new Integer(paramObj[0].toString()));
		}
		if(paramObj[1].toString().equals("0")){
			profilePanel1.jCheckBox2.setSelected(false);
			profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(false);
			profilePanel1.jTextField3.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox2.setSelected(true);
			profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(true);
			profilePanel1.jTextField3.setValue(new Integer(paramObj[1].toString()));
		}
		if(paramObj[2].toString().equals("0")){
			profilePanel1.jCheckBox3.setSelected(false);
			profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(false);
			profilePanel1.jTextField4.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox3.setSelected(true);
			profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(true);
			profilePanel1.jTextField4.setValue(new Integer(paramObj[2].toString()));
		}
		if(paramObj[3].toString().equals("0")){
			profilePanel1.jCheckBox7.setSelected(false);
			profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(false);
			profilePanel1.jTextField8.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox7.setSelected(true);
			profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(true);
			profilePanel1.jTextField8.setValue(new Integer(paramObj[3].toString()));
		}
		if(paramObj[4].toString().equals("0")){
			profilePanel1.jCheckBox8.setSelected(false);
			profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(false);
			profilePanel1.jTextField9.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox8.setSelected(true);
			profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(true);
			profilePanel1.jTextField9.setValue(new Integer(paramObj[4].toString()));
		}
		if(paramObj[5].toString().equals("0")){
			profilePanel1.jCheckBox9.setSelected(false);
			profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(false);
			profilePanel1.jTextField10.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox9.setSelected(true);
			profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(true);
			profilePanel1.jTextField10.setValue(new Integer(paramObj[5].toString()));
		}
		// The panel's widget numbers do not follow the OID order. Results 3 to 5 fill check boxes
		// 7 to 9, and results 6 to 8 fill check boxes 4 to 6.
		if(paramObj[6].toString().equals("0")){
			profilePanel1.jCheckBox4.setSelected(false);
			profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(false);
			profilePanel1.jTextField5.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox4.setSelected(true);
			profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(true);
			profilePanel1.jTextField5.setValue(new Integer(paramObj[6].toString()));
		}
		if(paramObj[7].toString().equals("0")){
			profilePanel1.jCheckBox5.setSelected(false);
			profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(false);
			profilePanel1.jTextField6.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox5.setSelected(true);
			profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(true);
			profilePanel1.jTextField6.setValue(new Integer(paramObj[7].toString()));
		}
		if(paramObj[8].toString().equals("0")){
			profilePanel1.jCheckBox6.setSelected(false);
			profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(false);
			profilePanel1.jTextField7.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox6.setSelected(true);
			profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(true);
			profilePanel1.jTextField7.setValue(new Integer(paramObj[8].toString()));
		}
		if(paramObj[9].toString().equals("0")){
			profilePanel1.jCheckBox10.setSelected(false);
			profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(false);
			profilePanel1.jTextField11.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox10.setSelected(true);
			profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(true);
			profilePanel1.jTextField11.setValue(new Integer(paramObj[9].toString()));
		}
		if(paramObj[10].toString().equals("0")){
			profilePanel1.jCheckBox11.setSelected(false);
			profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(false);
			profilePanel1.jTextField12.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox11.setSelected(true);
			profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(true);
			profilePanel1.jTextField12.setValue(new Integer(paramObj[10].toString()));
		}
		if(paramObj[11].toString().equals("0")){
			profilePanel1.jCheckBox12.setSelected(false);
			profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(false);
			profilePanel1.jTextField13.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox12.setSelected(true);
			profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(true);
			profilePanel1.jTextField13.setValue(new Integer(paramObj[11].toString()));
		}
	}
	/**
	 * A row must be selected in jTable3; its column 0 names the profile queried here.
	 */
	public void refreshdlg2(){
		int currRow=jTable3.getSelectedRow();
		profilePanel2.jTextField1.setText(jTable3.getValueAt(currRow,0).toString());
		String profileName=jTable3.getValueAt(currRow,0).toString();
		String oid[]=new String[3];
		oid[0]=".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."+SNMPUtil.strToOid(profileName);
		oid[1]=".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."+SNMPUtil.strToOid(profileName);
		oid[2]=".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."+SNMPUtil.strToOid(profileName);
		// The OIDs are in descending column order (4, 3, 2), so paramObj[0] fills jComboBox1 and
		// paramObj[2] fills jComboBox2.
		SnmpVar[] paramObj=(SnmpVar[])miniDslamUtil.queryValues(oid,2);
		// The returned number is used directly as the combo box index, so the item order in each
		// box must match the device's value numbering.
		profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(paramObj[0].toString()));
		profilePanel2.jSpinner1.setValue(new Integer(paramObj[1].toString()));
		profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(paramObj[2].toString()));
	}
	/**
	 * jTable5 must already hold the channel list and a row must be selected in jTable4. Nothing is
	 * queried here; the dialog table is rebuilt from those two tables.
	 */
	public void refreshdlg3(){
		int currRow=jTable4.getSelectedRow();
		profilePanel3.jTextField1.setText(jTable4.getValueAt(currRow,0).toString());
		DefaultTableModel model=(DefaultTableModel)profilePanel3.jTable1.getModel();
		model.setRowCount(0);
		// Column 0 holds the "true"/"false" membership flag and columns 1 to 3 copy jTable5
		// columns 0 to 2.
		String [][] channelstring=new String[jTable5.getRowCount()][4];
		for(int i=0;i<jTable5.getRowCount();i++) {
			for(int j=1;j<4; j++) {
				channelstring[i][j]=jTable5.getValueAt(i,j-1).toString();
			}
		}
		String channelList =null;
		for(int i=0;i<jTable5.getRowCount();i++) {
			// A comma is appended so every entry, the last one included, is followed by a comma.
			// For "3,12" the text becomes "3,12,"; channel 3 matches by prefix "3,", channel 12
			// matches by ",12,", and channel 1 matches neither, so partial numbers are not
			// counted.
			channelList=jTable4.getValueAt(currRow,1).toString()+",";

			if((channelList.startsWith(channelstring[i][1]+","))||(channelList.endsWith(","+channelstring[i][1]))||(channelList.indexOf(","+channelstring[i][1]+",")!=-1))
				channelstring[i][0]="true";
			else channelstring[i][0]="false";
		}
		for(int i=0;i<jTable5.getRowCount();i++) {
			((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(channelstring[i]);
		}

	}

    /**
     * Unlike the other refresh methods this makes no SNMP query. It copies the selected jTable6
     * row, columns 0 to 6, straight into the panel, so those columns must hold numbers for the
     * spinners and exact combo box items.
     */
    public void refreshdlg5(){
		int currRow=jTable6.getSelectedRow();
		profilePanel6.jTextField1.setText(jTable6.getValueAt(currRow,0).toString());
		profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(currRow,1).toString()));
		profilePanel6.jSpinner2.setValue(new Integer(jTable6.getValueAt(currRow,2).toString()));
		profilePanel6.jSpinner3.setValue(new Integer(jTable6.getValueAt(currRow,3).toString()));
		profilePanel6.jSpinner4.setValue(new Integer(jTable6.getValueAt(currRow,4).toString()));
		profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(currRow,5).toString());
		profilePanel6.jComboBox2.setSelectedItem(jTable6.getValueAt(currRow,6).toString());
	}

	/**
	 * A row must be selected in jTable5; its column 0 is the numeric channel index appended to
	 * each OID.
	 */
	public void refreshdlg4(){
		int currRow=jTable5.getSelectedRow();
		profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(currRow,0).toString()));
		int key=Integer.parseInt(jTable5.getValueAt(currRow,0).toString());
		String oid[]=new String[5];
		oid[0]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1."+key;
		oid[1]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+key;
		oid[2]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+key;
		oid[3]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+key;
		oid[4]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+key;
		// OID columns 5 and 4 are requested in reverse order, so paramObj[3] (column 5) sets
		// jComboBox1 and paramObj[4] (column 4) sets jSpinner2.
		SnmpVar[] paramObj=(SnmpVar[])miniDslamUtil.queryValues(oid,2);
		profilePanel4.jTextField1.setText(paramObj[1].toString());
		profilePanel4.ipAddressField1.setText(paramObj[2].toString());
		profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(paramObj[3].toString()));
		profilePanel4.jSpinner2.setValue(new Integer(paramObj[4].toString()));
	}

	/**
	 * Tab indexes select the profile kind: 0 line, 1 alarm, 2 traffic policing (profileDlg6 with
	 * refreshdlg5), 3 multicast channel (profileDlg4 with refreshdlg4), 4 multicast service
	 * (profileDlg3 with refreshdlg3). This opens the dialog in view mode: OK hidden, Cancel
	 * relabelled Close, name not editable.
	 */
	public void showBtn_actionPerformed(ActionEvent e){
		if(jTabbedPane1.getSelectedIndex() == 0){
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.profileNameTF.setEditable(false);
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profileDlg0.setTitle("ADSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			// The refresh runs on its own thread started before setVisible, so loading does not
			// wait for the dialog to close when the dialog is modal.
			new Thread(new Runnable(){
				public void run(){
					refreshdlg0();
				}
			}).start();

			UIUtil.centerWindow(profileDlg0);
			profileDlg0.setVisible(true);
		}else if(jTabbedPane1.getSelectedIndex() == 1){
			profilePanel1.jTextField1.setEditable(false);
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profileDlg1.setTitle("ADSL Alarm Profile");
			UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);

		}else if (jTabbedPane1.getSelectedIndex() == 2) {
            profilePanel6.jTextField1.setEditable(false);
            profilePanel6.okBtn.setVisible(false);
            profilePanel6.cancelBtn.setText("Close");
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg5();
                }
            }).start();
            profileDlg6.setVisible(true);
        }

        else if(jTabbedPane1.getSelectedIndex() == 4){
			// This tab passes false to initTableHeader; the modify path passes true.
			initTableHeader(false);

			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			// jTable5 is cleared and reloaded before refreshdlg3 starts, because refreshdlg3
			// builds its channel rows from jTable5.
			refreshtable4();
			profilePanel3.jTextField1.setEditable(false);
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profileDlg3.setTitle("ADSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			profilePanel3.cancelBtn.requestFocus();
			new Thread(new Runnable(){
				public void run(){
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		}else if(jTabbedPane1.getSelectedIndex() == 3){
			// Channel profiles are keyed by the spinner number rather than a name, so the spinner
			// is disabled instead of a text field being made read-only.
			profilePanel4.jSpinner1.setEnabled(false);
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			profileDlg4.setTitle("ADSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);

		}


	}
	/**
	 * This sets actionType to 2 for editing. The show path never resets it, so it stays 2
	 * afterwards. The tab mapping matches showBtn_actionPerformed, but OK is shown and the close
	 * button reads Cancel.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e){
		actionType = 2;
		if(jTabbedPane1.getSelectedIndex() == 0){
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("ADSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg0();
				}
			}).start();
			profileDlg0.setVisible(true);
		}else if(jTabbedPane1.getSelectedIndex() == 1){
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("ADSL Alarm Profile");
			UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable(){
				public void run(){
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
    }
        else if(jTabbedPane1.getSelectedIndex() == 4){
			// true is passed here where the view path passes false. jTable5 must again be reloaded
			// before refreshdlg3 reads it.
			initTableHeader(true);
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			refreshtable4();
			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("ADSL Multicast Service Profile");

			UIUtil.centerWindow(profileDlg3);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		}else if(jTabbedPane1.getSelectedIndex() == 3){
			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("ADSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);
		}
	}

}
