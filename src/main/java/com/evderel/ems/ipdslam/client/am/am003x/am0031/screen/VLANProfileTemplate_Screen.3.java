package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    private boolean wait = false;
    private boolean error = false;
    private int actionType = 1;
    private int panel = 2;

    boolean isThreadStop = false;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();

    // ************************ Profile Dialog **************************

    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;

    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();

    /**
     * Rows are appended to the existing model, so callers must clear the table first or rows will
     * repeat. A null or empty store leaves the table as it is.
     */
    public void refreshtable1() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("PMProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            PMProfileTemplate pmobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[6];
                String[] tmp = new String[12];
                pmobj = (PMProfileTemplate)it.next();

                tdata[0] = false;
                tdata[1] = "" + pmobj.getProfileName();
                tmp[0] = "" + pmobj.getAtuc15MinES();
                tmp[1] = "" + pmobj.getAtuc15MinSES();
                tmp[2] = "" + pmobj.getAtuc15MinUAS();
                tmp[3] = "" + pmobj.getAtuc1DayES();
                tmp[4] = "" + pmobj.getAtuc1DaySES();
                tmp[5] = "" + pmobj.getAtuc1DayUAS();
                tmp[6] = "" + pmobj.getAtur15MinES();
                tmp[7] = "" + pmobj.getAtur15MinSES();
                tmp[8] = "" + pmobj.getAtur15MinUAS();
                tmp[9] = "" + pmobj.getAtur1DayES();
                tmp[10] = "" + pmobj.getAtur1DaySES();
                tmp[11] = "" + pmobj.getAtur1DayUAS();
                // A zero counter is shown as "---". For example, ES 5, SES 0 and UAS 3 become "5 /
                // --- / 3".
                for (int i = 0; i < tmp.length; i++) {
                    if (tmp[i].equals("0")) tmp[i] = "---";
                }
                // Each cell joins three counters in ES / SES / UAS order; the near-end (Atuc)
                // cells come before the far-end (Atur) cells, and 15-minute cells before 1-day
                // cells.
                tdata[2] = "" + tmp[0] + " / " + tmp[1] + " / " + tmp[2];
                tdata[3] = "" + tmp[3] + " / " + tmp[4] + " / " + tmp[5];
                tdata[4] = "" + tmp[6] + " / " + tmp[7] + " / " + tmp[8];
                tdata[5] = "" + tmp[9] + " / " + tmp[10] + " / " + tmp[11];
                model = (DefaultTableModel)jTable2.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one row per IP traffic template to jTable3; rows already in the model are kept.
     */
    public void refreshtable2() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            IPTrafficProfileTemplate ipobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[5];
                ipobj = (IPTrafficProfileTemplate)it.next();

                tdata[0] = false;
                tdata[1] = "" + ipobj.getProfileName();
                // Priority codes 0 to 3 map to names; any other code leaves the cell null.
                if (ipobj.getProfileDsPriority() == 0) {
                    tdata[2] = "low";
                } else if (ipobj.getProfileDsPriority() == 1) {
                    tdata[2] = "medium";
                } else if (ipobj.getProfileDsPriority() == 2) {
                    tdata[2] = "high";
                } else if (ipobj.getProfileDsPriority() == 3) {
                    tdata[2] = "highest";
                }
                tdata[3] = "" + ipobj.getProfileMaxDsRate();
                // Upstream limit code 0 means no limit and codes 1 to 7 map to the listed rates;
                // any other code leaves the cell null.
                if (ipobj.getProfileUsRateLimit() == 0) {
                    tdata[4] = "<no limit>";
                } else if (ipobj.getProfileUsRateLimit() == 1) {
                    tdata[4] = "32";
                } else if (ipobj.getProfileUsRateLimit() == 2) {
                    tdata[4] = "64";
                } else if (ipobj.getProfileUsRateLimit() == 3) {
                    tdata[4] = "128";
                } else if (ipobj.getProfileUsRateLimit() == 4) {
                    tdata[4] = "256";
                } else if (ipobj.getProfileUsRateLimit() == 5) {
                    tdata[4] = "384";
                } else if (ipobj.getProfileUsRateLimit() == 6) {
                    tdata[4] = "512";
                } else if (ipobj.getProfileUsRateLimit() == 7) {
                    tdata[4] = "768";
                }
                model = (DefaultTableModel)jTable3.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one row per multicast service template to jTable4.
     */
    public void refreshtable3() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            MulticastServiceProfileTemplate mspobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[3];
                mspobj = (MulticastServiceProfileTemplate)it.next();

                tdata[0] = false;
                tdata[1] = "" + mspobj.getProfileName();
                // The stored bitmap is wrapped in single quotes before it becomes an SnmpString,
                // and the string form of that value is what the channel conversion gets.
                SnmpString ssbit = new SnmpString("'"+mspobj.getProfileBitMap()+"'");
                tdata[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(ssbit.toString());
                model = (DefaultTableModel)jTable4.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills jTable5 from the multicast templates. Column 1 holds the ID, and columns 1 to 3 are
     * later copied into the service dialog by addBtn_actionPerformed.
     */
    public void refreshtable4() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            MulticastProfileTemplate mpobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[6];
                mpobj = (MulticastProfileTemplate)it.next();

                tdata[0] = false;
                tdata[1] = "" + mpobj.getProfileID();
                tdata[2] = mpobj.getProfileName();
                tdata[3] = mpobj.getProfileIPAddress();
                if (mpobj.getProfilePriority() == 0) {
                    tdata[4] = "low";
                } else if (mpobj.getProfilePriority() == 1) {
                    tdata[4] = "medium";
                } else if (mpobj.getProfilePriority() == 2) {
                    tdata[4] = "high";
                } else if (mpobj.getProfilePriority() == 3) {
                    tdata[4] = "highest";
                }
                tdata[5] = "" + mpobj.getProfileRate();
                model = (DefaultTableModel)jTable5.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Rebuilds the table for the current value of panel (2, 3 or 4; it starts at 2). Buttons and
     * tabs are disabled before loading and always re-enabled at the end, even if the stop flag
     * returns early or a refresh throws, so a failed load never leaves the screen locked.
     */
    public void run() {
        setBusyCursor();

        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();

        try {
            // The stop flag is checked only after clearScreen, so a stopped query still leaves the
            // screen cleared and the controls enabled again.
            if (isThreadStop) {
                return;
            }
            if (panel == 4) {
                refreshtable4();
            } else if (panel == 3) {
                refreshtable3();
            } else if (panel == 2) {
                refreshtable2();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    // ************************* Config Result Listener ******************************

    public void setResult(ConfigResultEvent cre) {
        // Success clears the wait flag and failure sets the error flag, which are the two exits
        // waitForResponce watches. A timeout is shown as its own message; any other failure shows
        // the device result.
        Vector resultVec = SNMPUtil.getConfigResult(cre);
        if (SNMPUtil.isConfigSuccess(resultVec)) {
            wait = false;
        } else {
            error = true;
            if (SNMPUtil.isTimeOut(resultVec)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVec);
            }
        }
    }

    /**
     * Polls every 250 ms until setResult reports a result. The error flag is checked before the
     * wait flag, so a failure wins even if both changed. The caller must set wait to true and
     * error to false before sending, or this returns on the first poll. timePeriod is checked
     * before it is increased, so one extra sleep happens. With a timeout of 1000 the checks see 0,
     * 250, 500, 750 and 1000, and only the sixth sleep sees 1250, so it gives up after about 1.5
     * s.
     */
    boolean waitForResponce() throws InterruptedException {
        int timePeriod = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (timePeriod > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            timePeriod += 250;
        }
    }

    /**
     * Standalone harness that shows the screen in a frame and sets up SNMP for testing.
     */
    public static void main(String[] args) {
        JFrame mainFrame = new JFrame();
        mainFrame.setTitle("xDSL Profile Template Test");
        mainFrame.setSize(600, 480);

        VLANProfileTemplate_Screen sc = new VLANProfileTemplate_Screen();

        mainFrame.getContentPane().add(sc);
        mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainFrame.setVisible(true);
        mainFrame.show();
        SNMPUtil.initForTest(sc);
    }

    /**
     * Tab index maps to dialog: 0 is IP traffic (profileDlg2), 1 is multicast channel
     * (profileDlg4), and 2 is multicast service (profileDlg3). The OK button is hidden and the key
     * field locked, so the dialog is read-only.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2); // Show window on center
            // The fill thread is started before setVisible, so the fill still runs if setVisible
            // blocks until the dialog closes.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // The service dialog table is rebuilt read-only and jTable5 is reloaded from storage.
            // The row count is reset first because refreshtable4 only appends.
            initTableHeader(false);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        } 
    }

    /**
     * Same layout as showBtn_actionPerformed, but with OK shown and actionType set to 2. The name
     * field and spinner stay locked because they identify the template being changed.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        actionType = 2;

        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Here the dialog table is rebuilt with an editable checkbox column, so channels can
            // be selected.
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }
    /**
     * Replaces the model of the service dialog table. With flag true, only column 0 is editable
     * and it reports Boolean so it draws as a checkbox; with flag false, every cell is read-only.
     * Column widths are looked up by header text, so the header names added below must stay
     * unique.
     */
    void initTableHeader(boolean flag) {
        // Table headers
        JTable tbl = profilePanel3.jTable1;
        if (flag) {
        tbl.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                if (col == 0) return true;
                else return false;
            }
            public Class getColumnClass(int column) {
                if (column == 0) return Boolean.class;
                else return super.getColumnClass(column);
            }
        });
        }
        else {
            tbl.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                    return false;
            }
            public Class getColumnClass(int column) {
                    return super.getColumnClass(column);
            }
        });
        }
        DefaultTableModel model = (DefaultTableModel)tbl.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");
        // set TableRender Rules
        tbl.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        tbl.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        for (int i = 1; i< tbl.getColumnCount();i++) {
            tbl.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        }
        // set Column Width
        tbl.getColumn("").setMaxWidth(20);
        tbl.getColumn("").setPreferredWidth(20);
        tbl.getColumn("ID").setMaxWidth(60);
        tbl.getColumn("ID").setPreferredWidth(60);
    }
    /**
     * Sets actionType to 1 and opens an empty dialog for the selected tab, with the key field or
     * spinner editable.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = 1;

        if (jTabbedPane1.getSelectedIndex() == 0) {
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2); // Show window on center
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Rebuilds the channel list from storage before copying it, so the dialog offers every
            // stored multicast template.
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3); // Show window on center
            ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
            // Copies ID, name and IP address (jTable5 columns 1 to 3) into dialog columns 1 to 3.
            // Column 0 starts as "false", so no channel is preselected.
            String[][] rowdata = new String [jTable5.getRowCount()][4];
            for (int i=0 ; i < jTable5.getRowCount() ; i++) {
                for (int j=0 ; j < 3 ; j++) {
                    rowdata[i][j+1] = jTable5.getValueAt(i,j+1).toString();
                }
                rowdata[i][0] = "false";
                ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(rowdata[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4); // Show window on center
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        } 
    }

    /**
     * Deletes from the store for the selected tab, using the same tab-to-table mapping as
     * showBtn_actionPerformed, then starts a refresh whether or not anything was deleted.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete2();
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete4();
        } 
        startQueryThread();
        setNormalCursor();
    }

    // Delete the selected template from user storage
    public void delete4() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                profile = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "MulticastProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }


    // Delete the selected template from user storage
    public void delete3() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                profile = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "MulticastServiceProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    // Delete the selected template from user storage
    public void delete2() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                profile = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "IPTrafficProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    // Delete the selected template from user storage
    public void delete1() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                profile = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "PMProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    // Delete the selected template from user storage
    public void delete0() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                profile = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "LineProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }
}
