package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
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
 * VLAN profile template screen. Among others, it holds the handlers that check
 * the user's input and save new PM, IP traffic, multicast channel and multicast
 * service profile templates to the user storage.
 */
public class VLANProfileTemplate_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    JPanel jPanel3 = new JPanel();

    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();

    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 =
            new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();

    /**
     * Validates the multicast channel form and stores it as a MulticastProfileTemplate. The
     * spinner value's hashCode is used both as the profile ID and as the storage key, so the ID
     * and the key always match.
     */
    public void add4() {
        // The text is split on literal dots. A value with fewer than four parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        // Neither is caught here, because the try block starts further down.
        String[] ipaddr = profilePanel4.ipAddressField1.getText().split(
                "\\.");
        int numip1;
        int numip2;
        int numip3;
        int numip4;
        numip1 = Integer.parseInt(ipaddr[0]);
        numip2 = Integer.parseInt(ipaddr[1]);
        numip3 = Integer.parseInt(ipaddr[2]);
        numip4 = Integer.parseInt(ipaddr[3]);

        //check multicast ip address is valid or not
        if (!(numip1 >= 224 && numip1 < 240) ||
                (numip1 == 224 && numip2 == 0 && numip3 == 0)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(
                    profilePanel4),
                                          "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
                                          "XDSL Profile",
                                          -1, 2, null);
            return;
        } else if (numip4 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "The IP Address is invalid!",
                                          "XDSL Profile", -1, 2, null);
            return;
        }
        // The row count of jTable5 caps this profile type at 60 entries. The limit is checked
        // against the table, not against storage.
        if (jTable5.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add Multicast Service Profile. " +
                                          "Maybe there are too many Multicast Service " +
                                          "Profiles in system.", "VLAN Profile", -1,
                                          2, null);
            return;
        }

        //verify the data is whether is blank.
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        if (profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Service Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid Multicast Service Profile name",
                                          -1, 2, null);
            return;
        }

        //check the iD and name whether are existed.
        if (jTable5.getRowCount() > 0) {
            // This loop checks the ID in column 0 and the name in column 1. An ID match is
            // reported before a name match, and the first matching row ends the method.
            int i;
            for (i = 0; i < jTable5.getRowCount(); i++) {
                if (profilePanel4.jSpinner1.getValue().toString().equals(
                        jTable5.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel4),
                                                  "The ID has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                } else if (profilePanel4.jTextField1.getText().equals(
                        jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel4),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {

            // The lookup key is the ID hash as a string. If an object already exists under it, the
            // method returns silently with no dialog, even though the table check above passed.
            MulticastProfileTemplate dbobject = (MulticastProfileTemplate)
                    storageAPI.getObject(
                            "" +
                            profilePanel4.jSpinner1.getValue().hashCode(),
                            "MulticastProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            MulticastProfileTemplate multicastObj = new MulticastProfileTemplate();

            //set properties
            multicastObj.setProfileID(profilePanel4.jSpinner1.getValue().
                                      hashCode());
            multicastObj.setProfileName(profilePanel4.jTextField1.getText());
            multicastObj.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            // The rate and ID are stored as the hashCode of the spinner values. This equals the
            // number itself only when the spinner holds an Integer.
            multicastObj.setProfileRate(profilePanel4.jSpinner2.getValue().
                                        hashCode());
            // Priority is saved as the combo box index, so reordering the combo items changes the
            // stored values.
            multicastObj.setProfilePriority(profilePanel4.jComboBox1.
                                            getSelectedIndex());

            //addto database
            storageAPI.addObject(
                    multicastObj,
                    "" +
                    profilePanel4.jSpinner1.getValue().
                    hashCode()); //store into database
        } catch (Exception e) {
            // Storage failures are only printed. Unlike the other add methods, this one never
            // hides a dialog on success or failure.
            e.printStackTrace();
        }

    }

    /**
     * Validates the multicast service form and saves a MulticastServiceProfileTemplate keyed by
     * its name. jTable4 allows at most 800 rows.
     */
    public void add3() {

        if (jTable4.getRowCount() >= 800) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add Multicast Channel Profile. " +
                                          "Maybe there are too many Multicast Channel " +
                                          "Profiles in system.", "VLAN Profile", -1,
                                          2, null);
            return;
        }

        //verify the data is whether is blank.
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Channel Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid Multicast Channel Profile name",
                                          -1, 2, null);
            return;
        }

        //check the name whether is existed.
        if (jTable4.getRowCount() > 0) {
            int i;
            for (i = 0; i < jTable4.getRowCount(); i++) {
                // Names are compared case-sensitively against column 0 only.
                if (profilePanel3.jTextField1.getText().equals(jTable4.
                        getValueAt(i, 0).
                        toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel3),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {
            // A name already in storage but missing from jTable4 makes the method return here
            // without hiding profileDlg3 or resetting the form.
            MulticastServiceProfileTemplate dbobject =
                    (MulticastServiceProfileTemplate)
                    storageAPI.getObject(profilePanel3.jTextField1.getText(),
                                         "MulticastServiceProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            MulticastServiceProfileTemplate multicastObj = new
                    MulticastServiceProfileTemplate();

            //set properties
            multicastObj.setProfileName(profilePanel3.jTextField1.getText());

            // Any in-progress cell edit is committed first, so the bitmap below reads the value
            // the user just typed and not the previous one.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // Characters 1 to 300 of the bitmap string are kept, which drops the first character.
            // If the string is shorter than 301 characters, substring throws and the exception is
            // caught below, so nothing is stored.
            multicastObj.setProfileBitMap(ProfileListBitmap.
                                          getProfileListBitmap0(profilePanel3.
                    jTable1).toString()
                                          .substring(1, 301));

            //addto repository
            storageAPI.addObject(multicastObj, profilePanel3.jTextField1.getText()); //store into database
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These steps run even when storing failed, because the catch only prints. The dialog then
        // closes as if the save had succeeded.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        // profileDlg3 starts as null. It must be assigned before this method runs, or this line
        // throws NullPointerException outside the try.
        profileDlg3.setVisible(false);

    }

    /**
     * Validates the IP traffic form and saves an IPTrafficProfileTemplate keyed by its name.
     * jTable3 allows at most 60 rows.
     */
    public void add2() {

        if (jTable3.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add IP Traffic Profile. " +
                                          "Maybe there are too many IP Traffic Profiles in system.",
                                          "VLAN Profile", -1, 2, null);
            return;
        }

        //verify the data is whether is blank.
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "IP Traffic Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid IP Traffic Profile name",
                                          -1, 2, null);
            return;
        }

        //check the name whether is existed.
        if (jTable3.getRowCount() > 0) {
            int i;
            for (i = 0; i < jTable3.getRowCount(); i++) {
                if (profilePanel2.jTextField1.getText().equals(jTable3.
                        getValueAt(i, 0).
                        toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel2),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {

            // An existing stored name returns early with no message and leaves profileDlg2 open.
            IPTrafficProfileTemplate dbobject = (IPTrafficProfileTemplate)
                    storageAPI.getObject(profilePanel2.jTextField1.getText(),
                                         "IPTrafficProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            IPTrafficProfileTemplate ipObj = new IPTrafficProfileTemplate();

            //downstream broadcast filter: first combo box entry maps to 2, any other to 1
            int dsBcastFilter;
            // The mapping is inverted relative to the index: index 0 stores 2, and every other
            // index stores 1.
            if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                dsBcastFilter = 2;
            } else {
                dsBcastFilter = 1;
            }

            //set properties
            ipObj.setProfileName(profilePanel2.jTextField1.getText());
            // The downstream priority and the upstream rate-limit choice are stored as raw combo
            // indexes.
            ipObj.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            // The maximum downstream rate is the hashCode of the spinner value. For an Integer
            // value this is the value itself.
            ipObj.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().
                                      hashCode());
            ipObj.setProfileUsRateLimit(profilePanel2.jComboBox2.
                                        getSelectedIndex());
            ipObj.setProfileDsBcastFilter(dsBcastFilter);

            //addto repository
            storageAPI.addObject(ipObj, profilePanel2.jTextField1.getText()); //store into database
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is hidden even if addObject threw. profileDlg2 must be non-null by this
        // point.
        profileDlg2.setVisible(false);

    }

    /**
     * Validates the PM threshold form and saves a PMProfileTemplate keyed by its name. Unlike the
     * other add methods, no row limit is checked here.
     */
    public void add1() {

        //verify the data is blank.
        if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "PM Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          -1, 2, null);
            return;
        }

        //check the name whether is existed.
        if (jTable2.getRowCount() > 0) {
            int i;
            for (i = 0; i < jTable2.getRowCount(); i++) {
                if (profilePanel1.jTextField1.getText().equals(jTable2.
                        getValueAt(i, 0).
                        toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel1),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {
            // If the name already exists in storage, the method returns quietly and profileDlg1
            // stays open.
            PMProfileTemplate dbobject = (PMProfileTemplate)
                                         storageAPI.getObject(profilePanel1.
                    jTextField1.
                    getText(),
                    "PMProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            PMProfileTemplate pmObj = new PMProfileTemplate();

            //set properties
            pmObj.setProfileName(profilePanel1.jTextField1.getText());
            // Each threshold follows the same rule: if its check box is ticked, the field value is
            // parsed; otherwise 0 is stored. The check-box and field numbers do not line up
            // one-to-one; for example, jCheckBox7 pairs with jTextField8.
            if (profilePanel1.jCheckBox1.isSelected()) {
                // A field value that does not parse as an int throws NumberFormatException. The
                // catch below then skips storing, but profileDlg1 is still hidden.
                pmObj.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.
                        getValue().toString()));
            } else {
                pmObj.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                pmObj.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.
                        getValue().toString()));
            } else {
                pmObj.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                pmObj.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.
                        getValue().toString()));
            } else {
                pmObj.setAtuc15MinUAS(0);
            }
            // The 15-minute ATU-R thresholds use check boxes 7 to 9 with fields 8 to 10.
            if (profilePanel1.jCheckBox7.isSelected()) {
                pmObj.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.
                                                      getValue().toString()));
            } else {
                pmObj.setAtur15MinES(0);
            }
            if (profilePanel1.jCheckBox8.isSelected()) {
                pmObj.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.
                        getValue().toString()));
            } else {
                pmObj.setAtur15MinSES(0);
            }
            if (profilePanel1.jCheckBox9.isSelected()) {
                pmObj.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.
                        getValue().toString()));
            } else {
                pmObj.setAtur15MinUAS(0);
            }

            // The 1-day ATU-C thresholds use check boxes 4 to 6 with fields 5 to 7.
            if (profilePanel1.jCheckBox4.isSelected()) {
                pmObj.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.
                                                     getValue().toString()));
            } else {
                pmObj.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                pmObj.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.
                        getValue().toString()));
            } else {
                pmObj.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                pmObj.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.
                        getValue().toString()));
            } else {
                pmObj.setAtuc1DayUAS(0);
            }

            // The 1-day ATU-R thresholds use check boxes 10 to 12 with fields 11 to 13.
            if (profilePanel1.jCheckBox10.isSelected()) {
                pmObj.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.
                                                     getValue().toString()));
            } else {
                pmObj.setAtur1DayES(0);
            }
            if (profilePanel1.jCheckBox11.isSelected()) {
                pmObj.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.
                        getValue().toString()));
            } else {
                pmObj.setAtur1DaySES(0);
            }
            if (profilePanel1.jCheckBox12.isSelected()) {
                pmObj.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.
                        getValue().toString()));
            } else {
                pmObj.setAtur1DayUAS(0);
            }

            //addto repository
            storageAPI.addObject(pmObj, profilePanel1.jTextField1.getText()); //store into database
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This hides the dialog whether or not the save succeeded, because exceptions are only
        // printed.
        profileDlg1.setVisible(false);

    }

}
