package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.table.DefaultTableModel;

/**
 * Panel of profile-template tables, one per tab. Tab 0 shows IP traffic profiles (jTable3,
 * profileDlg2), tab 1 multicast channel profiles (jTable5, profileDlg4) and tab 2 multicast
 * service profiles (jTable4, profileDlg3). Every button handler relies on this tab-to-table
 * mapping.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface,
        Runnable, ConfigResultListener {
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    /**
     * Set by setResult when a configuration request succeeds; waitForResponce polls it. A caller
     * must set it to true before sending a request, or the wait returns at once.
     */
    private boolean wait = false;

    /**
     * Set by setResult on any failed result and never reset here. A caller must clear it before
     * each request, or waitForResponce keeps returning false.
     */
    private boolean error = false;

    /**
     * 1 means add and 2 means modify. The add and modify handlers set it before opening a profile
     * dialog.
     */
    private int actionType = 1;
    /**
     * Chooses which table run() reloads: 2 gives refreshtable2 (jTable3), 3 gives refreshtable3
     * (jTable4) and 4 gives refreshtable4 (jTable5). Other values reload nothing.
     */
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

    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;

    JDialog profileDlg4 = null;
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();

    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();

    /**
     * Appends one row to jTable2 per stored PMProfileTemplate and does not clear the table first.
     * An empty or null store adds no rows. Any exception is printed and ends the loop, so earlier
     * rows stay.
     */
    public void refreshtable1() {
        try {
            Vector pmDataObjects = storageAPI.getObjects("PMProfileTemplate",null);
            if (pmDataObjects == null || pmDataObjects.size() == 0) {
                return;
            }

            PMProfileTemplate pmData = null;
            for (Iterator pmDataIterator = pmDataObjects.iterator(); pmDataIterator.hasNext();) {
                Object rowData[] = new Object[6];
                String pmArray[] = new String[12];
                pmData = (PMProfileTemplate)pmDataIterator.next();

                // Column 0 is the selection checkbox and always starts unchecked.
                rowData[0] = false;
                rowData[1] = "" +pmData.getProfileName();
                pmArray[0] = "" +pmData.getAtuc15MinES();
                pmArray[1] = "" +pmData.getAtuc15MinSES();
                pmArray[2] = "" +pmData.getAtuc15MinUAS();
                pmArray[3] = "" +pmData.getAtuc1DayES();
                pmArray[4] = "" +pmData.getAtuc1DaySES();
                pmArray[5] = "" +pmData.getAtuc1DayUAS();
                pmArray[6] = "" +pmData.getAtur15MinES();
                pmArray[7] = "" +pmData.getAtur15MinSES();
                pmArray[8] = "" +pmData.getAtur15MinUAS();
                pmArray[9] = "" +pmData.getAtur1DayES();
                pmArray[10] = "" +pmData.getAtur1DaySES();
                pmArray[11] = "" +pmData.getAtur1DayUAS();
                // zero counters are shown as "---"
                for (int i = 0; i < pmArray.length; i++) {
                    // Only the exact string "0" is replaced, so a counter such as "00" or "0.0" is
                    // shown as it is. For example ES=0, SES=5, UAS=0 becomes "--- / 5 / ---".
                    if (pmArray[i].equals("0")) {
                        pmArray[i] = "---";
                    }
                }
                // Each cell groups three counters as ES / SES / UAS: ATU-C 15-minute, ATU-C 1-day,
                // ATU-R 15-minute, then ATU-R 1-day.
                rowData[2] = pmArray[0] + " / " + pmArray[1] + " / " + pmArray[2];
                rowData[3] = pmArray[3] + " / " + pmArray[4] + " / " + pmArray[5];
                rowData[4] = pmArray[6] + " / " + pmArray[7] + " / " + pmArray[8];
                rowData[5] = pmArray[9] + " / " + pmArray[10] + " / " + pmArray[11];
                ( (DefaultTableModel) this.jTable2.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends rows to jTable3 without clearing it; run() clears the screen first, which keeps rows
     * from doubling.
     */
    public void refreshtable2() {
        try {
            Vector ipTrdataObjects = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (ipTrdataObjects == null || ipTrdataObjects.size() == 0) {
                return;
            }

            IPTrafficProfileTemplate ipTrData = null;
            for (Iterator ipTrDataIterator = ipTrdataObjects.iterator(); ipTrDataIterator.hasNext();) {
                Object rowData[] = new Object[5];
                ipTrData = (IPTrafficProfileTemplate)ipTrDataIterator.next();

                rowData[0] = false;
                rowData[1] = "" +ipTrData.getProfileName();
                // Priority codes 0 to 3 map to low through highest. Any other code leaves the cell
                // null.
                if (ipTrData.getProfileDsPriority() == 0) {
                    rowData[2] = "low";
                } else if (ipTrData.getProfileDsPriority() == 1) {
                    rowData[2] = "medium";
                } else if (ipTrData.getProfileDsPriority() == 2) {
                    rowData[2] = "high";
                } else if (ipTrData.getProfileDsPriority() == 3) {
                    rowData[2] = "highest";
                }
                rowData[3] = "" + ipTrData.getProfileMaxDsRate();
                // Upstream limit codes 0 to 7 map to no limit or to the listed rates; code 3, for
                // example, shows "128". Codes outside 0 to 7 leave the cell null.
                if (ipTrData.getProfileUsRateLimit() == 0) {
                    rowData[4] = "<no limit>";
                } else if (ipTrData.getProfileUsRateLimit() == 1) {
                    rowData[4] = "32";
                } else if (ipTrData.getProfileUsRateLimit() == 2) {
                    rowData[4] = "64";
                } else if (ipTrData.getProfileUsRateLimit() == 3) {
                    rowData[4] = "128";
                } else if (ipTrData.getProfileUsRateLimit() == 4) {
                    rowData[4] = "256";
                }else if (ipTrData.getProfileUsRateLimit() == 5) {
                    rowData[4] = "384";
                }
                else if (ipTrData.getProfileUsRateLimit() == 6) {
                    rowData[4] = "512";
                }
                else if (ipTrData.getProfileUsRateLimit() == 7) {
                    rowData[4] = "768";
                }

                ( (DefaultTableModel) this.jTable3.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends rows to jTable4 without clearing it.
     */
    public void refreshtable3() {
        try {
            Vector mulSerrdataObjects = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (mulSerrdataObjects == null || mulSerrdataObjects.size() == 0) {
                return;
            }

            MulticastServiceProfileTemplate mulSerData = null;
            for (Iterator mulSerDataIterator = mulSerrdataObjects.iterator(); mulSerDataIterator.hasNext();) {
                Object rowData[] = new Object[3];
                mulSerData = (MulticastServiceProfileTemplate)mulSerDataIterator.next();

                rowData[0] = false;
                rowData[1] = "" +mulSerData.getProfileName();
                // The stored bitmap is wrapped in single quotes before it is passed to SnmpString.
                // The resulting string is then decoded into the channel text shown in the cell.
                rowData[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(new SnmpString("'" +mulSerData.getProfileBitMap() +"'").toString());
                ( (DefaultTableModel) this.jTable4.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends rows to jTable5 without clearing it, so callers outside run() clear jTable5 first.
     * Column 1 holds the profile ID and column 2 the name.
     */
    public void refreshtable4() {
        try {
            Vector mulSerrdataObjects = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (mulSerrdataObjects == null || mulSerrdataObjects.size() == 0) {
                return;
            }

            MulticastProfileTemplate mulSerData = null;
            for (Iterator mulSerDataIterator = mulSerrdataObjects.iterator(); mulSerDataIterator.hasNext();) {
                Object rowData[] = new Object[6];
                mulSerData = (MulticastProfileTemplate)mulSerDataIterator.next();

                rowData[0] = false;
                rowData[1] = "" + mulSerData.getProfileID();
                rowData[2] = mulSerData.getProfileName();
                rowData[3] = mulSerData.getProfileIPAddress();
                if (mulSerData.getProfilePriority() == 0) {
                    rowData[4] = "low";
                } else if (mulSerData.getProfilePriority() == 1) {
                    rowData[4] = "medium";
                } else if (mulSerData.getProfilePriority() == 2) {
                    rowData[4] = "high";
                } else if (mulSerData.getProfilePriority() == 3) {
                    rowData[4] = "highest";
                }
                rowData[5] = "" + mulSerData.getProfileRate();
                ( (DefaultTableModel) this.jTable5.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Background reload of the table chosen by panel. Buttons and tabs are disabled while it runs
     * so no second action starts against a half-filled table.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();
        try {
            // Returning here skips the re-enabling below, so the buttons, the tabs and the busy
            // cursor stay as set above.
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
        // Re-enables the buttons one by one; no delete or modify button is touched here.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * Callback for a configuration result. Success only clears wait. Any failure sets error and
     * reports either the timeout or the device's answer.
     */
    public void setResult(ConfigResultEvent event) {
        Vector result = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(result)) {
            wait = false;
        } else {
            error = true;
            if (SNMPUtil.isTimeOut(result))
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }

    }

    /**
     * Polls every 250 ms. error is checked before wait, so a failure wins even if wait was also
     * cleared. The loop gives up once time exceeds CONFIGTASK_TIME_OUT, which adds up to one extra
     * 250 ms step. With a limit of 1000, for example, it ends after about 1500 ms.
     */
    boolean waitForResponce() throws InterruptedException {
        int time = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (time > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            time += 250;
        }
    }


    /**
     * Stand-alone test frame for this panel; SNMPUtil.initForTest is given the panel as its
     * target.
     */
    public static void main(String[] args) {

        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(600, 480);
        VLANProfileTemplate_Screen ipPoint = new VLANProfileTemplate_Screen();
        frame.getContentPane().add(ipPoint);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(ipPoint);


    }

    /**
     * Opens the selected tab's profile read-only: OK is hidden, Cancel becomes Close and the key
     * field cannot be edited.
     */
    public void showBtn_actionPerformed(ActionEvent ae) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle(
                    "xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            // The loader thread starts before setVisible. If the dialog is modal, setVisible
            // blocks, and a load started after it would not run until the dialog closed.
            new Thread(new Runnable() {

                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // The read-only model is installed before jTable5 is refilled. jTable5 is cleared
            // first because refreshtable4 only appends rows.
            initTableHeader(false);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle(
                    "xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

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
            profileDlg4.setTitle(
                    "xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {

                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Same as the show handler, but OK stays visible so the dialog can save. Sets actionType to 2
     * first so the save is treated as a modify.
     */
    public void modifyBtn_actionPerformed(ActionEvent ae) {
        actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle(
                    "xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread(new Runnable() {

                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // The editable model allows only the checkbox column to change.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle(
                    "xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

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
            profileDlg4.setTitle(
                    "xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {

                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }
    /**
     * Replaces the service dialog's table model, which drops all of its rows and columns. Columns
     * and renderers are rebuilt in the order the add handler's copy expects: checkbox, ID, name,
     * IP address.
     */
    void initTableHeader(boolean isTableEnabled) {
        JTable table = profilePanel3.jTable1;
        if(isTableEnabled)
            table.setModel(new DefaultTableModel() {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return column == 0;
                }
            });
        else
            table.setModel(new DefaultTableModel() {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            });
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        tableModel.addColumn("");
        tableModel.addColumn("ID");
        tableModel.addColumn("Group Profile Name");
        tableModel.addColumn("Multicast Channel IP Address");
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }
        // The checkbox column is looked up by its empty header, so the header text added above
        // must stay "".
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);

    }
    /**
     * Opens an empty dialog for a new profile with an editable key field. Sets actionType to 1
     * first so the save is treated as an add.
     */
    public void addBtn_actionPerformed(ActionEvent ae) {
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profileDlg2.setTitle(
                    "xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profileDlg3.setTitle(
                    "xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
                        // Each row copies jTable5 columns 1 to 3 (ID, name, IP) into columns 1 to
                        // 3 of the dialog table. Column 0 is the string "false". Two channel rows,
                        // for example, give a 2 x 4 array.
                        String[][] columnData = new String[jTable5.getRowCount()][4];
                        for (int i = 0; i < jTable5.getRowCount(); i++) {
                            for (int j = 0; j < 3; j++) {
                                columnData[i][j + 1] = jTable5.getValueAt(i, j + 1).
                                        toString();
                            }
                            columnData[i][0] = "false";
                            ( (DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(columnData[i]);
                        }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }

    }

    /**
     * Runs the delete for the selected tab, then starts a query thread, presumably to refresh the
     * tables.
     */
    public void deleteBtn_actionPerformed(ActionEvent ae) {
        setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            this.delete2();
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            this.delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            this.delete4();
        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Deletes the stored template whose name equals column 1 of the selected jTable5 row. Message
     * type 3 is JOptionPane.QUESTION_MESSAGE.
     */
    public void delete4() {
        String type = "MulticastProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                // With no row selected, getSelectedRow returns -1 and getValueAt throws. The catch
                // below then only restores the cursor.
                String objectName = jTable5.getValueAt(jTable5.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                // A name with no stored object deletes nothing and reports nothing.
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }
    /**
     * Deletes the multicast service template named in column 1 of the selected jTable4 row.
     */
    public void delete3() {
        String type = "MulticastServiceProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable4.getValueAt(jTable4.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }
    /**
     * Deletes the IP traffic template named in column 1 of the selected jTable3 row.
     */
    public void delete2() {
        String type = "IPTrafficProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable3.getValueAt(jTable3.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    /**
     * Deletes the PM template named in column 1 of the selected jTable2 row; no tab handler here
     * calls it.
     */
    public void delete1() {
        String type = "PMProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable2.getValueAt(jTable2.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    /**
     * Deletes the line template named in column 1 of the selected jTable1 row; no tab handler here
     * calls it.
     */
    public void delete0() {
        String type = "LineProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable1.getValueAt(jTable1.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }
}
