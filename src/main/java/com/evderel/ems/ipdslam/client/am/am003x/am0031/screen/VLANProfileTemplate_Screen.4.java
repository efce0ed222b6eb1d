package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panel that adds four kinds of profile templates to user storage, each after checking the name
 * length, a row limit where one applies, and duplicates in the matching table.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    JPanel jPanel3 = new JPanel();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();

    /**
     * Adds a multicast profile from profilePanel4: validates the channel address, row limit, name
     * and uniqueness of ID and name before storing under the ID.
     */
    public void add4() {
        // The address must split into at least four dot-separated numeric parts, otherwise the
        // index or parse below throws out of this method before any dialog is shown.
        String[] ipAddress = this.profilePanel4.ipAddressField1.getText().split("\\.");
        int ip1 = Integer.parseInt(ipAddress[0]);
        int ip2 = Integer.parseInt(ipAddress[1]);
        int ip3 = Integer.parseInt(ipAddress[2]);
        int ip4 = Integer.parseInt(ipAddress[3]);
        // multicast range 224.0.1.0 - 239.255.255.255
        if (ip1 < 224 || ip1 >= 240 || (ip1 == 224 && ip2 == 0 && ip3 == 0)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", -1, 2, null);
            return;
        }
        // A last octet of 0 is refused even inside the multicast range.
        if (ip4 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The IP Address is invalid!", "XDSL Profile", -1, 2, null);
            return;
        }
        // jTable5 holds at most 60 rows; the 61st add is refused.
        if (this.jTable5.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3), "Failed to add Multicast Service Profile. Maybe there are too many Multicast Service Profiles in system.", "VLAN Profile", -1, 2, null);
            return;
        }
        if (this.profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        if (this.profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", -1, 2, null);
            return;
        }
        // Column 0 holds the ID and column 1 the name; both must be unique across existing rows,
        // compared as strings.
        if (this.jTable5.getRowCount() > 0) {
            for (int i = 0; i < this.jTable5.getRowCount(); i++) {
                if (this.profilePanel4.jSpinner1.getValue().toString().equals(this.jTable5.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The ID has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
                if (this.profilePanel4.jTextField1.getText().equals(this.jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            // The storage key is the decimal text of the spinner value's hashCode, so for an
            // Integer value the key is the ID itself (ID 5 gives key "5"); if an object already
            // exists under that key the method returns with no message and leaves the dialog open.
            MulticastProfileTemplate object = (MulticastProfileTemplate) this.storageAPI.getObject("" + this.profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            if (object != null) {
                return;
            }
            MulticastProfileTemplate tvc = new MulticastProfileTemplate();
            // hashCode of an Integer spinner value is the value itself, so ID, key and rate here
            // all carry the numeric spinner values.
            tvc.setProfileID(this.profilePanel4.jSpinner1.getValue().hashCode());
            tvc.setProfileName(this.profilePanel4.jTextField1.getText());
            tvc.setProfileIPAddress(this.profilePanel4.ipAddressField1.getText());
            tvc.setProfileRate(this.profilePanel4.jSpinner2.getValue().hashCode());
            tvc.setProfilePriority(this.profilePanel4.jComboBox1.getSelectedIndex());
            this.storageAPI.addObject(tvc, "" + this.profilePanel4.jSpinner1.getValue().hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a multicast service profile from profilePanel3, keyed by its name, then clears the add
     * button, reselects all table rows and hides dialog 3.
     */
    public void add3() {
        // jTable4 holds at most 800 rows.
        if (this.jTable4.getRowCount() >= 800) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3), "Failed to add Multicast Channel Profile. Maybe there are too many Multicast Channel Profiles in system.", "VLAN Profile", -1, 2, null);
            return;
        }
        if (this.profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        if (this.profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Channel Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Channel Profile name", -1, 2, null);
            return;
        }
        if (this.jTable4.getRowCount() > 0) {
            for (int i = 0; i < this.jTable4.getRowCount(); i++) {
                if (this.profilePanel3.jTextField1.getText().equals(this.jTable4.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            // An existing stored object under this name ends the method silently, leaving the
            // dialog visible and the table state unchanged.
            MulticastServiceProfileTemplate object = (MulticastServiceProfileTemplate) this.storageAPI.getObject(this.profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (object != null) {
                return;
            }
            MulticastServiceProfileTemplate tvc = new MulticastServiceProfileTemplate();
            tvc.setProfileName(this.profilePanel3.jTextField1.getText());
            // An open cell edit is committed first so the bitmap built from the table includes the
            // value still being typed.
            if (this.profilePanel3.jTable1.isEditing()) {
                this.profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap's toString() is cut to characters 1 through 300, dropping the first
            // character; a string shorter than 301 characters makes substring throw, and the catch
            // then only prints the stack trace before the dialog closes.
            tvc.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(this.profilePanel3.jTable1).toString().substring(1, 301));
            this.storageAPI.addObject(tvc, this.profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These steps also run after a failed store, since the catch above does not return.
        this.profilePanel3.jButton1.setEnabled(false);
        this.profilePanel3.jTable1.selectAll();
        this.profileDlg3.setVisible(false);
    }

    /**
     * Adds an IP traffic profile from profilePanel2, keyed by its name, and hides dialog 2
     * afterwards even if storing threw.
     */
    public void add2() {
        // jTable3 holds at most 60 rows.
        if (this.jTable3.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3), "Failed to add IP Traffic Profile. Maybe there are too many IP Traffic Profiles in system.", "VLAN Profile", -1, 2, null);
            return;
        }
        if (this.profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        if (this.profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "IP Traffic Profile name is too long! Its proper length must be no more than 32.", "Invalid IP Traffic Profile name", -1, 2, null);
            return;
        }
        // Duplicate names are checked against column 0 only; storage is checked again below under
        // the same name.
        if (this.jTable3.getRowCount() > 0) {
            for (int i = 0; i < this.jTable3.getRowCount(); i++) {
                if (this.profilePanel2.jTextField1.getText().equals(this.jTable3.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            IPTrafficProfileTemplate object = (IPTrafficProfileTemplate) this.storageAPI.getObject(this.profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (object != null) {
                return;
            }
            IPTrafficProfileTemplate tvc = new IPTrafficProfileTemplate();
            int dsBcastFilter;
            // Combo index 0 maps to filter value 2 and every other index maps to 1; the order of
            // combo entries therefore decides the stored value.
            if (this.profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                dsBcastFilter = 2;
            } else {
                dsBcastFilter = 1;
            }
            tvc.setProfileName(this.profilePanel2.jTextField1.getText());
            tvc.setProfileDsPriority(this.profilePanel2.jComboBox1.getSelectedIndex());
            tvc.setProfileMaxDsRate(this.profilePanel2.jSpinner1.getValue().hashCode());
            tvc.setProfileUsRateLimit(this.profilePanel2.jComboBox2.getSelectedIndex());
            tvc.setProfileDsBcastFilter(dsBcastFilter);
            this.storageAPI.addObject(tvc, this.profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.profileDlg2.setVisible(false);
    }

    /**
     * Adds a PM threshold profile from profilePanel1, keyed by its name; unlike the other adds
     * there is no row limit.
     */
    public void add1() {
        if (this.profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        if (this.profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "PM Profile name is too long! Its proper length must be no more than 32.", "Invalid PM Profile name", -1, 2, null);
            return;
        }
        // The name is read once here for the storage lookup, while later steps read the field
        // again.
        String profileName = this.profilePanel1.jTextField1.getText();
        if (this.jTable2.getRowCount() > 0) {
            for (int i = 0; i < this.jTable2.getRowCount(); i++) {
                if (this.profilePanel1.jTextField1.getText().equals(this.jTable2.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            PMProfileTemplate object = (PMProfileTemplate) this.storageAPI.getObject(profileName, "PMProfileTemplate");
            if (object != null) {
                return;
            }
            PMProfileTemplate tvc = new PMProfileTemplate();
            tvc.setProfileName(this.profilePanel1.jTextField1.getText());
            // Each threshold is stored only when its checkbox is ticked; an unticked one stores 0.
            // A value that does not parse as an int throws, skips the store and still closes the
            // dialog.
            if (this.profilePanel1.jCheckBox1.isSelected()) {
                tvc.setAtuc15MinES(Integer.parseInt(this.profilePanel1.jTextField2.getValue().toString()));
            } else {
                tvc.setAtuc15MinES(0);
            }
            if (this.profilePanel1.jCheckBox2.isSelected()) {
                tvc.setAtuc15MinSES(Integer.parseInt(this.profilePanel1.jTextField3.getValue().toString()));
            } else {
                tvc.setAtuc15MinSES(0);
            }
            if (this.profilePanel1.jCheckBox3.isSelected()) {
                tvc.setAtuc15MinUAS(Integer.parseInt(this.profilePanel1.jTextField4.getValue().toString()));
            } else {
                tvc.setAtuc15MinUAS(0);
            }
            if (this.profilePanel1.jCheckBox7.isSelected()) {
                tvc.setAtur15MinES(Integer.parseInt(this.profilePanel1.jTextField8.getValue().toString()));
            } else {
                tvc.setAtur15MinES(0);
            }
            if (this.profilePanel1.jCheckBox8.isSelected()) {
                tvc.setAtur15MinSES(Integer.parseInt(this.profilePanel1.jTextField9.getValue().toString()));
            } else {
                tvc.setAtur15MinSES(0);
            }
            if (this.profilePanel1.jCheckBox9.isSelected()) {
                tvc.setAtur15MinUAS(Integer.parseInt(this.profilePanel1.jTextField10.getValue().toString()));
            } else {
                tvc.setAtur15MinUAS(0);
            }
            if (this.profilePanel1.jCheckBox4.isSelected()) {
                tvc.setAtuc1DayES(Integer.parseInt(this.profilePanel1.jTextField5.getValue().toString()));
            } else {
                tvc.setAtuc1DayES(0);
            }
            if (this.profilePanel1.jCheckBox5.isSelected()) {
                tvc.setAtuc1DaySES(Integer.parseInt(this.profilePanel1.jTextField6.getValue().toString()));
            } else {
                tvc.setAtuc1DaySES(0);
            }
            if (this.profilePanel1.jCheckBox6.isSelected()) {
                tvc.setAtuc1DayUAS(Integer.parseInt(this.profilePanel1.jTextField7.getValue().toString()));
            } else {
                tvc.setAtuc1DayUAS(0);
            }
            if (this.profilePanel1.jCheckBox10.isSelected()) {
                tvc.setAtur1DayES(Integer.parseInt(this.profilePanel1.jTextField11.getValue().toString()));
            } else {
                tvc.setAtur1DayES(0);
            }
            if (this.profilePanel1.jCheckBox11.isSelected()) {
                tvc.setAtur1DaySES(Integer.parseInt(this.profilePanel1.jTextField12.getValue().toString()));
            } else {
                tvc.setAtur1DaySES(0);
            }
            if (this.profilePanel1.jCheckBox12.isSelected()) {
                tvc.setAtur1DayUAS(Integer.parseInt(this.profilePanel1.jTextField13.getValue().toString()));
            } else {
                tvc.setAtur1DayUAS(0);
            }
            this.storageAPI.addObject(tvc, this.profilePanel1.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after any exception from the block above, so the dialog closes whether or not the
        // profile was stored.
        this.profileDlg1.setVisible(false);
    }
}
