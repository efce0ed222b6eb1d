package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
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

/**
 * Panel that checks input from four profile dialogs and stores each one as a template object
 * through the user storage API. Each add method runs its checks in this order: field rules, then a
 * duplicate check against the matching table, then a lookup in storage.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();

    /**
     * Adds a multicast channel template. The address is checked before the name, so a bad address
     * is reported even when the name is also bad.
     */
    public void add4() {
        // The address text must hold at least four dot-separated integers. Fewer parts, or a part
        // that is not a number, throws before any dialog is shown.
        String[] ipAddressOct = profilePanel4.ipAddressField1.getText().split("\\.");
        int first = Integer.parseInt(ipAddressOct[0]);
        int second = Integer.parseInt(ipAddressOct[1]);
        int third = Integer.parseInt(ipAddressOct[2]);
        int fourth = Integer.parseInt(ipAddressOct[3]);
        // Multicast range 224.0.0.0 - 239.255.255.255, excluding 224.0.0.x
        if (!(first >= 224 && first < 240) || (first == 224 && second == 0 && third == 0)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (fourth == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else {
            if (profilePanel4.jTextField1.getText().equals("")) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!", "Multicast Channel Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            } else if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Invalid Profile name!", "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            } else if (profilePanel4.jTextField1.getText().length() > 32) {
                JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            } else {
                // Column 1 of jTable5 holds the ID and column 2 holds the name. A clash on either
                // stops the add. The ID is compared first.
                if (jTable5.getRowCount() > 0) {
                    for (int i = 0; i < jTable5.getRowCount(); i++) {
                        if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 1).toString())) {
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                            return;
                        } else if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 2).toString())) {
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                            return;
                        }
                    }
                }
                try {
                    MulticastProfileTemplate obj = null;
                    // The spinner value's hashCode() serves as the numeric ID and, as a string, as
                    // the storage key. For an Integer value of 12 this gives ID 12 and key "12".
                    obj = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode() + "", "MulticastProfileTemplate");
                    // An object already stored under this key ends the method without a message,
                    // and the dialog stays open.
                    if (obj != null) {
                        return;
                    }
                    MulticastProfileTemplate newProfile = new MulticastProfileTemplate();
                    newProfile.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
                    newProfile.setProfileName(profilePanel4.jTextField1.getText());
                    newProfile.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
                    // The rate is taken the same way, through hashCode() of the spinner value.
                    newProfile.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
                    newProfile.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
                    storageAPI.addObject(newProfile, profilePanel4.jSpinner1.getValue().hashCode() + "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // This runs after a failed store as well, because the catch only prints the stack
                // trace.
                profileDlg4.setVisible(false);
            }
        }
    }

    /**
     * Adds a multicast service template stored under its name. The limit is at most 32 characters,
     * and a blank name is caught first.
     */
    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Invalid Profile name!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else {
            // Names are in column 1 of jTable4. The match is exact and case-sensitive.
            if (jTable4.getRowCount() > 0) {
                for (int i = 0; i < jTable4.getRowCount(); i++) {
                    if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 1).toString())) {
                        JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                        return;
                    }
                }
            }
            try {
                MulticastServiceProfileTemplate obj = null;
                obj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
                if (obj != null) {
                    return;
                }
                MulticastServiceProfileTemplate newProfile = new MulticastServiceProfileTemplate();
                newProfile.setProfileName(profilePanel3.jTextField1.getText());
                // An edit still open in the table is committed first, so the bitmap below includes
                // the value the user is typing.
                if (profilePanel3.jTable1.isEditing()) {
                    profilePanel3.jTable1.getCellEditor().stopCellEditing();
                }
                // Drops the first character of the bitmap string and keeps the next 300, which are
                // characters 1 to 300. A string shorter than 301 characters throws, and nothing is
                // stored.
                newProfile.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
                storageAPI.addObject(newProfile, profilePanel3.jTextField1.getText());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // After a successful add, the panel is reset for reuse: the button is disabled and
            // every row is selected. This also happens when the store throws.
            profilePanel3.jButton1.setEnabled(false);
            profilePanel3.jTable1.selectAll();
            profileDlg3.setVisible(false);
        }
    }

    /**
     * Adds an IP traffic template stored under its name. It uses the same name rules as the other
     * dialogs.
     */
    public void add2() {
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!", "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Invalid Profile name!", "IP Traffic Profile Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "IP Traffic Profile name is too long! Its proper length must be no more than 32.", "Invalid IP Traffic Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else {
            // Names are in column 1 of jTable3.
            if (jTable3.getRowCount() > 0) {
                for (int i = 0; i < jTable3.getRowCount(); i++) {
                    if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 1).toString())) {
                        JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!", "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                        return;
                    }
                }
            }
            try {
                int bcastFilter = 0;
                IPTrafficProfileTemplate obj = null;
                obj = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
                if (obj != null) {
                    return;
                }
                IPTrafficProfileTemplate newProfile = new IPTrafficProfileTemplate();
                // Combo index 0 is stored as 2, and every other index is stored as 1. The stored
                // value is not the combo index itself.
                if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                    bcastFilter = 2;
                } else {
                    bcastFilter = 1;
                }
                newProfile.setProfileName(profilePanel2.jTextField1.getText());
                // These two fields store the combo index as is, so reordering the combo items
                // changes what is saved.
                newProfile.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                // The maximum rate comes from hashCode() of the spinner value, which equals the
                // number for an Integer.
                newProfile.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                newProfile.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                newProfile.setProfileDsBcastFilter(bcastFilter);
                storageAPI.addObject(newProfile, profilePanel2.jTextField1.getText());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            profileDlg2.setVisible(false);
        }
    }

    /**
     * Adds a PM threshold template stored under its name. Each threshold is saved only when its
     * checkbox is ticked; otherwise 0 is stored.
     */
    public void add1() {
		if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
        } else if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Invalid Profile name!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
        } else if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "PM Profile name is too long! Its proper length must be no more than 32.", "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Unlike the other tables, jTable2 keeps the name in column 0.
		if (jTable2.getRowCount() > 0) {
			for (int i = 0; i < jTable2.getRowCount(); i++) {
				if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!", "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		try {
			PMProfileTemplate obj = null;
			// A template already stored under this name returns without a message and leaves the
			// dialog open.
			obj = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
			if (obj != null) {
				return;
			}
			PMProfileTemplate pf1 = new PMProfileTemplate();
			pf1.setProfileName(profilePanel1.jTextField1.getText());
			// Checkboxes and text fields pair up as follows: 1 to 3 map to fields 2 to 4 (ATUC
			// 15-minute), 7 to 9 map to fields 8 to 10 (ATUR 15-minute), 4 to 6 map to fields 5 to
			// 7 (ATUC 1-day), and 10 to 12 map to fields 11 to 13 (ATUR 1-day).
			if (profilePanel1.jCheckBox1.isSelected()) {
				// A value whose text is not an integer throws here. Everything from this point is
				// skipped and no template is stored.
				pf1.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
			} else {
				pf1.setAtuc15MinES(0);
			}
			if (profilePanel1.jCheckBox2.isSelected()) {
				pf1.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
			} else {
				pf1.setAtuc15MinSES(0);
			}
			if (profilePanel1.jCheckBox3.isSelected()) {
				pf1.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
			} else {
				pf1.setAtuc15MinUAS(0);
			}
			if (profilePanel1.jCheckBox7.isSelected()) {
				pf1.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
			} else {
				pf1.setAtur15MinES(0);
			}
			if (profilePanel1.jCheckBox8.isSelected()) {
				pf1.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
			} else {
				pf1.setAtur15MinSES(0);
			}
			if (profilePanel1.jCheckBox9.isSelected()) {
				pf1.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
			} else {
				pf1.setAtur15MinUAS(0);
			}
			if (profilePanel1.jCheckBox4.isSelected()) {
				pf1.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
			} else {
				pf1.setAtuc1DayES(0);
			}
			if (profilePanel1.jCheckBox5.isSelected()) {
				pf1.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
			} else {
				pf1.setAtuc1DaySES(0);
			}
			if (profilePanel1.jCheckBox6.isSelected()) {
				pf1.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
			} else {
				pf1.setAtuc1DayUAS(0);
			}
			if (profilePanel1.jCheckBox10.isSelected()) {
				pf1.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
			} else {
				pf1.setAtur1DayES(0);
			}
			if (profilePanel1.jCheckBox11.isSelected()) {
				pf1.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
			} else {
				pf1.setAtur1DaySES(0);
			}
			if (profilePanel1.jCheckBox12.isSelected()) {
				pf1.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
			} else {
				pf1.setAtur1DayUAS(0);
			}
			storageAPI.addObject(pf1, profilePanel1.jTextField1.getText());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The dialog is hidden even if storing threw, since the exception is only printed.
		profileDlg1.setVisible(false);
	}
}
