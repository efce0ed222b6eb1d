package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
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

/**
 * Swing panel for editing PM-threshold and IP-traffic profiles over SNMP; wait and error are set
 * before a device check so waitForResponce can track its outcome.
 */
public class VLANProfileList_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {
    private boolean wait = false;
    private boolean error = false;
    private SNMPUtil miniDslamUtil = null;
    Properties props = null;
    private String CONFIG_ACTION = "";
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();

    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    JDialog profileDlg1 = null;
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    JDialog profileDlg2 = null;

/*xDSL Profile*/
    public void modify2() {
        SnmpVar[] var = new SnmpVar[5];
        String[] oid = new String[5];
        int type;
        int selRow = jTable3.getSelectedRow();
        String modName = jTable3.getValueAt(selRow, 0).toString();
        var[0] = new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex());
        // The spinner value's hashCode is sent as the integer; for an Integer value that equals
        // the number itself, e.g. 512 gives 512.
        var[1] = new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode());
        var[2] = new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex());
        // Combo index 0 maps to 2 and every other index maps to 1, so the device code is not the
        // index.
        if (profilePanel2.jComboBox3.getSelectedIndex() == 0)
            type = 2;
        else
            type = 1;
        var[3] = new SnmpInt(type);
        // The fifth varbind always writes 1 to column 5 of the row, sent together with the edited
        // columns.
        var[4] = new SnmpInt(1);
        // Every OID ends with the profile name encoded by strToOid, so all five varbinds address
        // the same table row.
        oid[0] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(modName);
        oid[1] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(modName);
        oid[2] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(modName);
        oid[3] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." + SNMPUtil.strToOid(modName);
        oid[4] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." + SNMPUtil.strToOid(modName);
        try {
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            // The profile is checked against PVCs that use it before anything is written;
            // DEVICE_TYPE must hold an integer or parseInt throws and the catch below runs.
            PvcCheck.checkIpTraffic(miniDslamUtil, modName, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // If no response arrives the method returns without writing and without hiding the
            // dialog.
            if (!waitForResponce()) {
                return;
            }
            int chk = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // -999 is the failure value from getCheckPvcResult; the set is skipped and the dialog
            // stays open.
            if (chk == -999) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
                return;
            }
            // A parsed result containing "14" blocks the change, as the message explains for
            // DHCP/PPPoE PVCs.
            if ((PvcCheck.parseResult(chk)).contains("14")) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
                return;
            }
            
            // The busy cursor and disabled buttons are set only once the checks pass, so the early
            // returns leave the screen usable.
            setBusyCursor();
            setBtnState(false);
            miniDslamUtil.setValues(oid, var, 2, "Profile Configuration");
        } catch (Exception e) {
            // On any exception only the cursor is restored; buttons stay disabled and the dialog
            // is still hidden below.
            setNormalCursor();
        }
        profileDlg2.setVisible(false);
    }
/*PM Profile*/
    public void modify1() {
        // Unlike modify2, the busy state is set before parsing, so a NumberFormatException from
        // any field leaves the cursor busy and buttons disabled.
        setBusyCursor();
        setBtnState(false);
        int val[] = new int[12];
        int selRow = jTable2.getSelectedRow();
        String modName = jTable2.getValueAt(selRow, 0).toString();
        // An unchecked box sends 0 for that threshold; a checked box requires the field to hold an
        // integer.
        if (profilePanel1.jCheckBox1.isSelected()) {
            val[0] = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
        } else {
            val[0] = 0;
        }    
        if (profilePanel1.jCheckBox2.isSelected()) {
            val[1] = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
        } else {
            val[1] = 0;
        }    
        if (profilePanel1.jCheckBox3.isSelected()) {
            val[2] = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
        } else {
            val[2] = 0;
        }    
        if (profilePanel1.jCheckBox7.isSelected()) {
            val[3] = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
        } else {
            val[3] = 0;
        }    
        if (profilePanel1.jCheckBox8.isSelected()) {
            val[4] = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
        } else {
            val[4] = 0;
        }    
        if (profilePanel1.jCheckBox9.isSelected()) {
            val[5] = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
        } else {
            val[5] = 0;
        }    
        if (profilePanel1.jCheckBox4.isSelected()) {
            val[6] = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
        } else {
            val[6] = 0;
        }    
        if (profilePanel1.jCheckBox5.isSelected()) {
            val[7] = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
        } else {
            val[7] = 0;
        }    
        if (profilePanel1.jCheckBox6.isSelected()) {
            val[8] = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
        } else {
            val[8] = 0;
        }
        if (profilePanel1.jCheckBox10.isSelected()) {
            val[9] = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
        } else {
            val[9] = 0;
        }
        if (profilePanel1.jCheckBox11.isSelected()) {
            val[10] = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
        } else {
            val[10] = 0;
        }
        if (profilePanel1.jCheckBox12.isSelected()) {
            val[11] = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
        } else {
            val[11] = 0;
        }
        // var and oid must stay index-aligned: val is filled in checkbox order but written in OID
        // order, e.g. val[7] goes to column 2 and val[6] to column 1.
        SnmpVar[] var = new SnmpVar[13];
        String[] oid = new String[13];
        var[0] = new SnmpInt(val[7]);
        var[1] = new SnmpInt(val[6]);
        var[2] = new SnmpInt(val[8]);
        var[3] = new SnmpInt(val[9]);        
        var[4] = new SnmpInt(val[10]);        
        var[5] = new SnmpInt(val[11]);        
        var[6] = new SnmpInt(val[1]);        
        var[7] = new SnmpInt(val[2]);
        var[8] = new SnmpInt(val[4]);        
        var[9] = new SnmpInt(val[5]);        
        var[10] = new SnmpInt(val[0]);
        var[11] = new SnmpInt(val[3]);
        // The last varbind always writes 1 to column 20 of the same row.
        var[12] = new SnmpInt(1);
        oid[0] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(modName);
        oid[1] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(modName);
        oid[2] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(modName);
        oid[3] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(modName);
        oid[4] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(modName);
        oid[5] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(modName);
        // Indexes 6 to 12 address the standard ADSL line MIB profile tables rather than the vendor
        // table, keyed by the same profile name.
        oid[6] = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(modName);
        oid[7] = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(modName);
        oid[8] = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(modName);
        oid[9] = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(modName);
        oid[10] = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(modName);
        oid[11] = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(modName);
        oid[12] = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(modName);
        try {
            miniDslamUtil.setValues(oid, var, 2, "Profile Configuration");
        } catch (Exception e) {
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }

/*Common*/    
    public void showMessage(String message) {
        // Shown as a warning with a single default button; the user's choice is not read.
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message,
                "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null);
    }
}
