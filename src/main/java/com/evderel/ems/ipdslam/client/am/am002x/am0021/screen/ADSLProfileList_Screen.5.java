package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

/**
 * Panel listing device profiles in tabs; each tab's Show and Modify buttons open a shared dialog
 * that is filled over SNMP on a worker thread while the dialog is shown.
 */
public class ADSLProfileList_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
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

    /**
     * Fills the PM threshold dialog from the row selected in jTable2. Assumes a row is selected;
     * with none, getSelectedRow returns -1 and getValueAt fails.
     */
    public void refreshdlg1() {
        int i = this.jTable2.getSelectedRow();
        this.profilePanel1.jTextField1.setText(this.jTable2.getValueAt(i, 0).toString());
        String str = this.jTable2.getValueAt(i, 0).toString();
        String[] oid = new String[12];

        // Every OID is suffixed with the profile name converted by strToOid, so all twelve values
        // are read from the same table row.
        oid[0] = (".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(str));
        oid[1] = (".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(str));
        oid[2] = (".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(str));
        oid[3] = (".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(str));
        oid[4] = (".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(str));
        oid[5] = (".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(str));
        oid[6] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(str));
        oid[7] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(str));
        oid[8] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(str));
        oid[9] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(str));
        oid[10] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(str));
        oid[11] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(str));

        // The vararr indexes below follow the order of the oid array. Changing either without the
        // other moves values into the wrong fields.
        SnmpVar[] vararr = (SnmpVar[])this.miniDslamUtil.queryValues(oid, 2);
        String minnoiseturbo = vararr[0].toString();
        String minnoiseinterleave = vararr[1].toString();
        String maxdelayturbo = vararr[2].toString();
        String minnoiseturbo_us = vararr[3].toString();
        String minnoiseinterleave_us = vararr[4].toString();
        String maxdelayinterleave_us = vararr[5].toString();
        String thresholdloss = vararr[6].toString();
        String thresholdloss_us = vararr[7].toString();
        String thresholdssas = vararr[8].toString();
        String thresholdssas_us = vararr[9].toString();
        String thresholddasreq = vararr[10].toString();
        String thresholddasreq_us = vararr[11].toString();

        // A value of "0" means the threshold is unused: its checkbox is cleared and the field is
        // disabled and shown as 0. Any other value enables the field and must parse as an integer,
        // or new Integer throws NumberFormatException.
        if (minnoiseturbo.equals("0")) {
            this.profilePanel1.jCheckBox1.setSelected(false);
            // The checkbox handler runs first so that the explicit setEnabled and setValue after
            // it decide the field's final state.
            this.profilePanel1.jCheckBox1_actionPerformed(null);
            this.profilePanel1.jTextField2.setEnabled(false);
            this.profilePanel1.jTextField2.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox1.setSelected(true);
            this.profilePanel1.jCheckBox1_actionPerformed(null);
            this.profilePanel1.jTextField2.setEnabled(true);
            this.profilePanel1.jTextField2.setValue(new Integer(minnoiseturbo));
        }

        if (minnoiseinterleave.equals("0")) {
            this.profilePanel1.jCheckBox2.setSelected(false);
            this.profilePanel1.jCheckBox2_actionPerformed(null);
            this.profilePanel1.jTextField3.setEnabled(false);
            this.profilePanel1.jTextField3.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox2.setSelected(true);
            this.profilePanel1.jCheckBox2_actionPerformed(null);
            this.profilePanel1.jTextField3.setEnabled(true);
            this.profilePanel1.jTextField3.setValue(new Integer(minnoiseinterleave));
        }

        if (maxdelayturbo.equals("0")) {
            this.profilePanel1.jCheckBox3.setSelected(false);
            this.profilePanel1.jCheckBox3_actionPerformed(null);
            this.profilePanel1.jTextField4.setEnabled(false);
            this.profilePanel1.jTextField4.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox3.setSelected(true);
            this.profilePanel1.jCheckBox3_actionPerformed(null);
            this.profilePanel1.jTextField4.setEnabled(true);
            this.profilePanel1.jTextField4.setValue(new Integer(maxdelayturbo));
        }

        // The checkbox and field numbering does not follow the oid order: the upstream noise and
        // delay values use jCheckBox7 to 9, placed before the threshold group that uses jCheckBox4
        // to 6.
        if (minnoiseturbo_us.equals("0")) {
            this.profilePanel1.jCheckBox7.setSelected(false);
            this.profilePanel1.jCheckBox7_actionPerformed(null);
            this.profilePanel1.jTextField8.setEnabled(false);
            this.profilePanel1.jTextField8.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox7.setSelected(true);
            this.profilePanel1.jCheckBox7_actionPerformed(null);
            this.profilePanel1.jTextField8.setEnabled(true);
            this.profilePanel1.jTextField8.setValue(new Integer(minnoiseturbo_us));
        }

        if (minnoiseinterleave_us.equals("0")) {
            this.profilePanel1.jCheckBox8.setSelected(false);
            this.profilePanel1.jCheckBox8_actionPerformed(null);
            this.profilePanel1.jTextField9.setEnabled(false);
            this.profilePanel1.jTextField9.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox8.setSelected(true);
            this.profilePanel1.jCheckBox8_actionPerformed(null);
            this.profilePanel1.jTextField9.setEnabled(true);
            this.profilePanel1.jTextField9.setValue(new Integer(minnoiseinterleave_us));
        }

        if (maxdelayinterleave_us.equals("0")) {
            this.profilePanel1.jCheckBox9.setSelected(false);
            this.profilePanel1.jCheckBox9_actionPerformed(null);
            this.profilePanel1.jTextField10.setEnabled(false);
            this.profilePanel1.jTextField10.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox9.setSelected(true);
            this.profilePanel1.jCheckBox9_actionPerformed(null);
            this.profilePanel1.jTextField10.setEnabled(true);
            this.profilePanel1.jTextField10.setValue(new Integer(maxdelayinterleave_us));
        }

        if (thresholdloss.equals("0")) {
            this.profilePanel1.jCheckBox4.setSelected(false);
            this.profilePanel1.jCheckBox4_actionPerformed(null);
            this.profilePanel1.jTextField5.setEnabled(false);
            this.profilePanel1.jTextField5.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox4.setSelected(true);
            this.profilePanel1.jCheckBox4_actionPerformed(null);
            this.profilePanel1.jTextField5.setEnabled(true);
            this.profilePanel1.jTextField5.setValue(new Integer(thresholdloss));
        }

        if (thresholdloss_us.equals("0")) {
            this.profilePanel1.jCheckBox5.setSelected(false);
            this.profilePanel1.jCheckBox5_actionPerformed(null);
            this.profilePanel1.jTextField6.setEnabled(false);
            this.profilePanel1.jTextField6.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox5.setSelected(true);
            this.profilePanel1.jCheckBox5_actionPerformed(null);
            this.profilePanel1.jTextField6.setEnabled(true);
            this.profilePanel1.jTextField6.setValue(new Integer(thresholdloss_us));
        }

        if (thresholdssas.equals("0")) {
            this.profilePanel1.jCheckBox6.setSelected(false);
            this.profilePanel1.jCheckBox6_actionPerformed(null);
            this.profilePanel1.jTextField7.setEnabled(false);
            this.profilePanel1.jTextField7.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox6.setSelected(true);
            this.profilePanel1.jCheckBox6_actionPerformed(null);
            this.profilePanel1.jTextField7.setEnabled(true);
            this.profilePanel1.jTextField7.setValue(new Integer(thresholdssas));
        }

        if (thresholdssas_us.equals("0")) {
            this.profilePanel1.jCheckBox10.setSelected(false);
            this.profilePanel1.jCheckBox10_actionPerformed(null);
            this.profilePanel1.jTextField11.setEnabled(false);
            this.profilePanel1.jTextField11.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox10.setSelected(true);
            this.profilePanel1.jCheckBox10_actionPerformed(null);
            this.profilePanel1.jTextField11.setEnabled(true);
            this.profilePanel1.jTextField11.setValue(new Integer(thresholdssas_us));
        }

        if (thresholddasreq.equals("0")) {
            this.profilePanel1.jCheckBox11.setSelected(false);
            this.profilePanel1.jCheckBox11_actionPerformed(null);
            this.profilePanel1.jTextField12.setEnabled(false);
            this.profilePanel1.jTextField12.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox11.setSelected(true);
            this.profilePanel1.jCheckBox11_actionPerformed(null);
            this.profilePanel1.jTextField12.setEnabled(true);
            this.profilePanel1.jTextField12.setValue(new Integer(thresholddasreq));
        }

        if (thresholddasreq_us.equals("0")) {
            this.profilePanel1.jCheckBox12.setSelected(false);
            this.profilePanel1.jCheckBox12_actionPerformed(null);
            this.profilePanel1.jTextField13.setEnabled(false);
            this.profilePanel1.jTextField13.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox12.setSelected(true);
            this.profilePanel1.jCheckBox12_actionPerformed(null);
            this.profilePanel1.jTextField13.setEnabled(true);
            this.profilePanel1.jTextField13.setValue(new Integer(thresholddasreq_us));
        }
    }

    /**
     * Fills the IP traffic profile dialog from the row selected in jTable3.
     */
    public void refreshdlg2()
    {
        int i = this.jTable3.getSelectedRow();
        this.profilePanel2.jTextField1.setText(this.jTable3.getValueAt(i, 0).toString());
        String str = this.jTable3.getValueAt(i, 0).toString();
        String[] oid = new String[3];
        oid[0] = (".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(str));
        oid[1] = (".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(str));
        oid[2] = (".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(str));
        SnmpVar[] vararr = (SnmpVar[])this.miniDslamUtil.queryValues(oid, 2);

        String vlanpriority = vararr[0].toString();
        String vlanid = vararr[1].toString();
        String profile_Type = vararr[2].toString();

        // The VLAN priority and profile type values are used directly as combo box indexes, so the
        // combo items must be listed in the device's numeric order. A value outside the item range
        // throws IllegalArgumentException.
        this.profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(vlanpriority));
        this.profilePanel2.jSpinner1.setValue(new Integer(vlanid));
        this.profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(profile_Type));
    }

    /**
     * Fills the multicast service dialog. jTable5, the channel list, must already be loaded; the
     * show and modify handlers call refreshtable4 first for that reason.
     */
    public void refreshdlg3()
    {
        int i = this.jTable4.getSelectedRow();
        this.profilePanel3.jTextField1.setText(this.jTable4.getValueAt(i, 0).toString());
        ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).setRowCount(0);
        // Column 0 of each row holds the membership flag. Columns 1 to 3 are copied from jTable5
        // columns 0 to 2.
        String[][] temp = new String[this.jTable5.getRowCount()][4];
        for (int j = 0; j < this.jTable5.getRowCount(); j++)
            for (int k = 1; k < 4; k++)
                temp[j][k] = this.jTable5.getValueAt(j, k - 1).toString();
        for (int j = 0; j < this.jTable5.getRowCount(); j++) {
            // Column 1 of the profile row is a comma-separated channel list. A trailing comma is
            // appended so that a match on the last item is found by startsWith or indexOf. For
            // example, with "5,12" the text becomes "5,12,": channel 12 matches ",12," and channel
            // 1 does not match "1,".
            String str = this.jTable4.getValueAt(i, 1).toString() + ",";
            if ((!str.startsWith(temp[j][1] + ","))
                    && (!str.endsWith("," + temp[j][1])) && 
                    (str.indexOf("," + temp[j][1] + ",") == -1)) temp[j][0] = "false"; else {
                temp[j][0] = "true";
            }
        }
        for (int j = 0; j < this.jTable5.getRowCount(); j++)
            ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).addRow(temp[j]);
    }

    /**
     * Fills the traffic policing dialog straight from the jTable6 row without querying the device.
     * Column 1 must be an integer string, and column 2 must equal a combo item or the selection is
     * left unchanged.
     */
    public void refreshdlg5()
    {
        int i = this.jTable6.getSelectedRow();
        this.profilePanel6.jTextField1.setText(this.jTable6.getValueAt(i, 0).toString());
        this.profilePanel6.jSpinner1.setValue(new Integer(this.jTable6.getValueAt(i, 1).toString()));
        this.profilePanel6.jComboBox1.setSelectedItem(this.jTable6.getValueAt(i, 2).toString());
    }

    /**
     * Fills the multicast channel dialog. The channel number in jTable5 column 0 is used directly
     * as the OID index.
     */
    public void refreshdlg4()
    {
        int i = this.jTable5.getSelectedRow();
        this.profilePanel4.jSpinner1.setValue(new Integer(this.jTable5.getValueAt(i, 0).toString()));
        int j = Integer.parseInt(this.jTable5.getValueAt(i, 0).toString());
        String[] oid = new String[5];
        // oid[3] and oid[4] request columns 5 and 4, so vararr[3] holds the address type and
        // vararr[4] holds the port. vararr[0] is fetched but not read.
        oid[0] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1." + j);
        oid[1] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + j);
        oid[2] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + j);
        oid[3] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + j);
        oid[4] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + j);

        SnmpVar[] vararr = (SnmpVar[])this.miniDslamUtil.queryValues(oid, 2);

        String channelname = vararr[1].toString();
        String multicastip = vararr[2].toString();
        String dest_irmpmapAddressType = vararr[3].toString();
        String multicastport = vararr[4].toString();

        this.profilePanel4.jTextField1.setText(channelname);
        this.profilePanel4.ipAddressField1.setText(multicastip);
        // The address type is used as a combo index, so the combo items must follow the device's
        // numeric order.
        this.profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(dest_irmpmapAddressType));
        this.profilePanel4.jSpinner2.setValue(new Integer(multicastport));
    }

    /**
     * Opens the selected tab's profile in read-only mode: the OK button is hidden and Cancel
     * becomes Close. The checks are by tab index, where tab 3 is the channel list and tab 4 is the
     * multicast service list.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        if (this.jTabbedPane1.getSelectedIndex() == 0)
        {
            this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
            this.profilePanel0.profileNameTF.setEditable(false);
            this.profilePanel0.okBtn.setVisible(false);
            this.profilePanel0.cancelBtn.setText("Close");

            this.profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(this.profileDlg0);
            // The SNMP query runs off the calling thread. If the dialog is modal, setVisible below
            // would block, so the refresh has to be started first. The dialog can therefore appear
            // before its fields are filled.
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg0();
                }
            })
            .start();
            UIUtil.centerWindow(this.profileDlg0);
            this.profileDlg0.setVisible(true);

        }
        else if (this.jTabbedPane1.getSelectedIndex() == 1)
        {
            this.profilePanel1.jTextField1.setEditable(false);
            this.profilePanel1.okBtn.setVisible(false);
            this.profilePanel1.cancelBtn.setText("Close");
            this.profileDlg1.setTitle("ADSL PM Threshold Profile");
            UIUtil.centerWindow(this.profileDlg1);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg1();
                }
            })
            .start();
            this.profileDlg1.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 2)
        {
            this.profilePanel6.jTextField1.setEditable(false);
            this.profilePanel6.okBtn.setVisible(false);
            this.profilePanel6.cancelBtn.setText("Close");
            this.profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(this.profileDlg6);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg5();
                }
            })
            .start();
            this.profileDlg6.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 4)
        {
            // The channel table is rebuilt before the dialog is filled, because refreshdlg3 reads
            // jTable5's rows to mark channel membership. The false argument selects the read-only
            // header.
            initTableHeader(false);
            ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
            // This runs on the calling thread, so jTable5 is filled before the worker thread reads
            // it.
            refreshtable4();
            this.profilePanel3.jTextField1.setEditable(false);
            this.profilePanel3.okBtn.setVisible(false);
            this.profilePanel3.cancelBtn.setText("Close");
            this.profileDlg3.setTitle("ADSL Multicast Service Profile");
            UIUtil.centerWindow(this.profileDlg3);
            this.profilePanel3.cancelBtn.requestFocus();
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg3();
                }
            })
            .start();
            this.profileDlg3.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 3)
        {
            this.profilePanel4.jSpinner1.setEnabled(false);
            this.profilePanel4.okBtn.setVisible(false);
            this.profilePanel4.cancelBtn.setText("Close");
            this.profileDlg4.setTitle("ADSL Multicast Channel Profile");
            UIUtil.centerWindow(this.profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg4();
                }
            })
            .start();
            this.profileDlg4.setVisible(true);
        }
    }

    /**
     * Opens the selected tab's profile for editing. actionType is set to 2 first, so whatever
     * handles OK can tell a modify apart from other actions. The profile name field stays
     * read-only, so the key cannot change.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        this.actionType = 2;
        if (this.jTabbedPane1.getSelectedIndex() == 0)
        {
            this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
            this.profilePanel0.okBtn.setVisible(true);
            this.profilePanel0.cancelBtn.setText("Cancel");
            this.profilePanel0.profileNameTF.setEditable(false);

            this.profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(this.profileDlg0);
            // As in the show handler, the refresh starts before setVisible, because a modal dialog
            // would block this thread.
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg0();
                }
            })
            .start();
            this.profileDlg0.setVisible(true);

        }
        else if (this.jTabbedPane1.getSelectedIndex() == 1)
        {
            this.profilePanel1.okBtn.setVisible(true);
            this.profilePanel1.cancelBtn.setText("Cancel");
            this.profilePanel1.jTextField1.setEditable(false);
            this.profileDlg1.setTitle("ADSL PM Threshold Profile");
            UIUtil.centerWindow(this.profileDlg1);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg1();
                }
            })
            .start();
            this.profileDlg1.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 2)
        {
            this.profilePanel6.okBtn.setVisible(true);
            this.profilePanel6.cancelBtn.setText("Cancel");
            this.profilePanel6.jTextField1.setEditable(false);
            this.profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(this.profileDlg6);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg5();
                }
            })
            .start();
            this.profileDlg6.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 4)
        {
            // The true argument selects the editable header, so channel membership can be changed
            // before refreshdlg3 fills the rows.
            initTableHeader(true);
            ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
            refreshtable4();
            this.profilePanel3.okBtn.setVisible(true);
            this.profilePanel3.cancelBtn.setText("Cancel");
            this.profilePanel3.jTextField1.setEditable(false);
            this.profileDlg3.setTitle("ADSL Multicast Service Profile");
            UIUtil.centerWindow(this.profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg3();
                }
            })
            .start();
            this.profileDlg3.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 3)
        {
            this.profilePanel4.okBtn.setVisible(true);
            this.profilePanel4.cancelBtn.setText("Cancel");
            this.profilePanel4.jSpinner1.setEnabled(false);
            this.profileDlg4.setTitle("ADSL Multicast Channel Profile");
            UIUtil.centerWindow(this.profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg4();
                }
            })
            .start();
            this.profileDlg4.setVisible(true);
        }
    }
}
