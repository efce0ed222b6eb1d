package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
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

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();


    /**
     * Validates the multicast channel form in profilePanel4 and stores a MulticastProfileTemplate
     * keyed by its channel ID. The order is: address range, last octet, blank name, name syntax,
     * name length, then duplicates against the table. The first failure shows a warning and
     * returns.
     */
    public void add4() {

        String ip = profilePanel4.ipAddressField1.getText();
        String _strings[] = ip.split("\\.");
        int _ip1 = Integer.parseInt(_strings[0]);
        int _ip2 = Integer.parseInt(_strings[1]);
        int _ip3 = Integer.parseInt(_strings[2]);
        // Parsing assumes a dotted string with at least four numeric parts. A shorter or
        // non-numeric value throws before any check runs, and no dialog is shown.
        int _ip4 = Integer.parseInt(_strings[3]);
        // only multicast addresses outside 224.0.0.x are accepted
        if (_ip1 < 224 || _ip1 >= 240
                || (_ip1 == 224 && _ip2 == 0 && _ip3 == 0)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
                    "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (_ip4 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!",
                    "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!",
                    "Multicast Channel Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Invalid Profile name!",
                    "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel4.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Service Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        	return;
        }

        // The duplicate scan compares against rows already shown in jTable5: column 1 holds the
        // channel ID and column 2 holds the name. The ID is checked first, so a row matching both
        // reports only the ID.
        if (jTable5.getRowCount() > 0) {
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!",
                            "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                } else if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            // The store key is the spinner value's hashCode as a decimal string. For an Integer
            // value that is the number itself, so ID 5 is stored under "5". The ID and the key
            // must stay derived the same way, or lookups miss.
            MulticastProfileTemplate pm = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode() + "", "MulticastProfileTemplate");
            // An existing stored object ends the add silently. The dialog stays open and no
            // message is shown.
            if (pm != null) {
                return;
            }

            pm = new MulticastProfileTemplate();
            pm.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            pm.setProfileName(profilePanel4.jTextField1.getText());
            pm.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            // The rate also comes from hashCode, which equals the value only while the spinner
            // holds an Integer.
            pm.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            pm.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            storageAPI.addObject(pm, profilePanel4.jSpinner1.getValue().hashCode() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is hidden even when the store call threw, because the exception is only
        // printed.
        profileDlg4.setVisible(false);
    }

    /**
     * Validates the multicast service form in profilePanel3 and stores a
     * MulticastServiceProfileTemplate keyed by its name. Uniqueness is by name only, checked
     * against column 1 of jTable4.
     */
    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!",
                    "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Invalid Profile name!",
                    "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel3.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Service Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	    return;
        }

        if (jTable4.getRowCount() > 0) {
            for (int i = 0; i < jTable4.getRowCount(); i++) {
                if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!",
                            "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            MulticastServiceProfileTemplate pm = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (pm != null) {
                return;
            }

            pm = new MulticastServiceProfileTemplate();
            pm.setProfileName(profilePanel3.jTextField1.getText());
            // Committing an open cell edit first makes the value being typed part of the bitmap.
            // Without it, the last edited cell would be read with its old value.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap's string form is cut to characters 1 through 300, dropping the first
            // character. The string must be at least 301 characters long, or substring throws and
            // nothing is stored.
            pm.setProfileBitMap((ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString()).substring(1, 301));

            storageAPI.addObject(pm, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These three steps run even when the lookup found an existing object or the store threw.
        // They disable jButton1 and select every row before hiding the dialog.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    JDialog profileDlg2 = null;
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    MultiColorTable jTable3 = new MultiColorTable();

    /**
     * Validates the IP traffic form in profilePanel2 and stores an IPTrafficProfileTemplate keyed
     * by its name. Duplicates are checked against column 1 of jTable3.
     */
    public void add2() {
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!",
                    "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Invalid Profile name!",
                    "IP Traffic Profile Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel2.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"IP Traffic Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid IP Traffic Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        	return;
        }

        if (jTable3.getRowCount() > 0) {
            for (int i = 0; i < jTable3.getRowCount(); i++) {
                if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!",
                            "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            IPTrafficProfileTemplate pm = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (pm != null) {
                return;
            }

            pm = new IPTrafficProfileTemplate();
            // The broadcast filter is mapped from the combo index: index 0 stores 2, and any other
            // index stores 1.
            int filter = 2;
            if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                filter = 2;
            } else {
                filter = 1;
            }
            pm.setProfileName(profilePanel2.jTextField1.getText());
            pm.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            // The maximum downstream rate is taken from the spinner value's hashCode, which is the
            // number itself for an Integer value.
            pm.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            pm.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            pm.setProfileDsBcastFilter(filter);

            storageAPI.addObject(pm, profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);

    }

    JDialog profileDlg1 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    MultiColorTable jTable2 = new MultiColorTable();

    /**
     * Validates the PM threshold form in profilePanel1 and stores a PMProfileTemplate keyed by its
     * name. Here the name sits in column 0 of jTable2, unlike the other tables.
     */
    public void add1() {
        if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Invalid Profile name!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel1.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"PM Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	        return;
        }

        if (jTable2.getRowCount() > 0) {
            for (int i = 0; i < jTable2.getRowCount(); i++) {
                if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        try {
            PMProfileTemplate pm = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if (pm != null) {
                return;
            }
            pm = new PMProfileTemplate();
            pm.setProfileName(profilePanel1.jTextField1.getText());
            // Each threshold is stored only when its checkbox is selected, and 0 otherwise. A
            // selected field whose value is not an integer throws, and the whole profile is left
            // unstored while the dialog still closes.
            if (profilePanel1.jCheckBox1.isSelected()) {
                pm.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
            } else {
                pm.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                pm.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
            } else {
                pm.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                pm.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
            } else {
                pm.setAtuc15MinUAS(0);
            }
            if (profilePanel1.jCheckBox7.isSelected()) {
                pm.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
            } else {
                pm.setAtur15MinES(0);
            }

            if (profilePanel1.jCheckBox8.isSelected()) {
                pm.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
            } else {
                pm.setAtur15MinSES(0);
            }

            if (profilePanel1.jCheckBox9.isSelected()) {
                pm.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
            } else {
                pm.setAtur15MinUAS(0);
            }
            // The checkbox-to-field pairing is not sequential. jCheckBox4 to 6 go with jTextField5
            // to 7 for the ATU-C daily counters, and jCheckBox7 to 9 go with jTextField8 to 10 for
            // the ATU-R 15-minute counters.
            if (profilePanel1.jCheckBox4.isSelected()) {
                pm.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
            } else {
                pm.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                pm.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
            } else {
                pm.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                pm.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
            } else {
                pm.setAtuc1DayUAS(0);
            }

            if (profilePanel1.jCheckBox10.isSelected()) {
                pm.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
            } else {
                pm.setAtur1DayES(0);
            }

            if (profilePanel1.jCheckBox11.isSelected()) {
                pm.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
            } else {
                pm.setAtur1DaySES(0);
            }

            if (profilePanel1.jCheckBox12.isSelected()) {
                pm.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
            } else {
                pm.setAtur1DayUAS(0);
            }

            storageAPI.addObject(pm, profilePanel1.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }
}
