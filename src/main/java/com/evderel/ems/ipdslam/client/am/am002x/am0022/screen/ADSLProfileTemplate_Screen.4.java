package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * <p>Description: ADSL Profile Template </p>
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    boolean template = true;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private int actionType = 1; // Add
    private boolean wait = false;
    private boolean error = false;
    private int panel=0;
    boolean isThreadStop = false;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg6 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();

    /**
     * Appends one row per stored multicast service template to jTable4. It does not clear the
     * table first, and callers do that.
     */
    public void refreshtable3() {
        try {
            Vector profileV = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            // With no stored templates the method returns without adding rows, so the table keeps
            // whatever it held before.
            if (profileV == null || profileV.size() == 0) {
                return;
            }
            Iterator it = profileV.iterator();

            Object[] values = null;
            MulticastServiceProfileTemplate multicastServiceProfile = null;
            while (it.hasNext()) { // - Call adds one row to the table model
                values = new Object[3];
                multicastServiceProfile = (MulticastServiceProfileTemplate) it.next();
                // Column 0 holds the check box state, and every row starts unchecked.
                values[0] = false;
                values[1] = ""+multicastServiceProfile.getProfileName();
                // The bitmap is wrapped in single quotes before it is built into an SnmpString,
                // and BitMaptoChannel0 receives the resulting text.
                SnmpString ss = new SnmpString("'" + multicastServiceProfile.getProfileBitMap() + "'");
                values[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(ss.toString());
                ((DefaultTableModel) jTable4.getModel()).addRow(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows from this method go into jTable6, not jTable5. It is called for tab 2.
     */
    public void refreshtable5() {
        try {
            Vector profileV = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
            if (profileV == null || profileV.size() == 0) {
                return;

            }
            Iterator it = profileV.iterator();

            Object[] values = null;

            TrafficPolicingProfile00x2Template trafficPolicingProfile0 = null;
            while (it.hasNext()) { // - Call adds one row to the table model
                values = new Object[8];
                trafficPolicingProfile0 = (TrafficPolicingProfile00x2Template) it.next();
                values[0] = false;
                values[1] = "" + trafficPolicingProfile0.getProfileName();
                values[2] = "" + trafficPolicingProfile0.getCIR();
                values[3] = "" + trafficPolicingProfile0.getCBS();
                values[4] = "" + trafficPolicingProfile0.getPIR();
                values[5] = "" + trafficPolicingProfile0.getPBS();
                // The action code is turned into its decimal text and matched against 0 to 5. Any
                // other code leaves column 6 null, so the cell shows empty.
                if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("0")) {
                    values[6] = "no action";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("1")) {
                    values[6] = "drop";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("2")) {
                    values[6] = "change DSCP as AF1";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("3")) {
                    values[6] = "change DSCP as AF2";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("4")) {
                    values[6] = "change DSCP as AF3";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("5")) {
                    values[6] = "change DSCP as AF4";
                }

                // Same mapping as column 6, for the PIR/PBS action. Codes outside 0 to 5 leave
                // column 7 null.
                if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("0")) {
                    values[7] = "no action";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("1")) {
                    values[7] = "drop";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("2")) {
                    values[7] = "change DSCP as AF1";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("3")) {
                    values[7] = "change DSCP as AF2";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("4")) {
                    values[7] = "change DSCP as AF3";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("5")) {
                    values[7] = "change DSCP as AF4";
                }
                ( (DefaultTableModel) jTable6.getModel()).addRow(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one row per stored multicast profile template to jTable5. Existing rows are not
     * removed.
     */
    public void refreshtable4() {
        try {
            Vector profileV = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (profileV == null || profileV.size() == 0) {
                return;
            }
            Iterator it = profileV.iterator();
            Object[] values = null;
            MulticastProfileTemplate multicastProfile = null;
            while (it.hasNext()) { // - Call adds one row to the table model
                values = new Object[6];
                multicastProfile = (MulticastProfileTemplate) it.next();
                values[0] = false;
                // The string concatenation makes the ID text, so the table shows it as a string
                // rather than a number.
                values[1] = "" + multicastProfile.getProfileID();
                values[2] = multicastProfile.getProfileName();
                values[3] = multicastProfile.getProfileIPAddress();
                // Priority 0 to 3 maps to low through highest. Any other value leaves column 4
                // null.
                if (multicastProfile.getProfilePriority() == 0) {
                    values[4] = "low";
                } else if (multicastProfile.getProfilePriority() == 1) {
                    values[4] = "medium";
                } else if (multicastProfile.getProfilePriority() == 2) {
                    values[4] = "high";
                } else if (multicastProfile.getProfilePriority() == 3) {
                    values[4] = "highest";
                }
                values[5] = "" + multicastProfile.getProfileRate();
                ((DefaultTableModel) jTable5.getModel()).addRow(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void run() {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        // The table is cleared before reloading, because the refreshtable methods only append rows
        // with addRow.
        clearScreen();
        try {
            // Returning here skips the re-enable steps after the try block, so the buttons and
            // tabs stay disabled and the busy cursor stays on.
            if (isThreadStop) {
                return;
            }
            // The panel number does not follow the refresh method number: 2 loads the traffic
            // policing table through refreshtable5, and 3 and 4 use refreshtable3 and
            // refreshtable4.
            if (panel==4) {
                refreshtable4();
            }
            else if (panel==3) {
            	refreshtable3();
            }
            else if (panel==2) {
            	refreshtable5();
            }
            else if (panel==1) {
            	refreshtable1();
            }
            else if (panel==0) {
                refreshtable0();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The controls are re-enabled even when a refresh threw, because the exception is caught
        // above.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * On success only wait is cleared. Any other result sets error, which ends waitForResponce
     * with false, and also clears template.
     */
    public void setResult(ConfigResultEvent event) {
        Vector results = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(results)) {
            wait = false;
        } else {
            template = false;
            error = true;
            // A timeout gets a fixed message, and other failures show the per-item results from
            // the device.
            if (SNMPUtil.isTimeOut(results)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
            }
        }
    }

    /**
     * Polls every 250 ms for the outcome that setResult records in wait and error. It returns true
     * on success and false on error or timeout. Callers must set wait to true and error to false
     * before sending, or it returns on the first check.
     */
    boolean waitForResponce() throws InterruptedException {
        int time = 0;
        while (true) {
            Thread.sleep(250);
            // error is checked before wait, so a failure reported by setResult wins even if wait
            // was also cleared.
            if (error) {
                return false;
            }

            if (!wait) {
                return true;
            }

            // The limit is compared before time is increased, so the loop sleeps one interval past
            // it. For example, a limit of 1000 returns false after the sixth 250 ms sleep, about
            // 1.5 s.
            if (time > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            time += 250;
        }
    }

    /**
     * Stand-alone test frame. initForTest runs after the panel is shown.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(600, 480);
        ADSLProfileTemplate_Screen xDSLProfileTemplatePanel = new ADSLProfileTemplate_Screen();
        frame.getContentPane().add(xDSLProfileTemplatePanel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(xDSLProfileTemplatePanel);
    }

     /**
      * Opens the selected profile in read-only form: OK is hidden, Cancel becomes Close and the
      * name field is locked. Tab 2 uses profileDlg6, tab 3 uses profileDlg4, and tab 4 uses
      * profileDlg3.
      */
     public void showBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            // The dialog data loads on a separate thread that starts before the dialog is shown.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg1();
                }
            }).start();
            profileDlg1.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2) {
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
        else if (jTabbedPane1.getSelectedIndex() == 4) {
        	// The group table model is rebuilt as fully read-only before jTable5 is emptied and
        	// refilled.
        	initTableHeader(false);
        	((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        	refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                	refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 3) {
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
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
      * Same dialogs as showBtn_actionPerformed, but editable apart from the profile name or
      * channel spinner, with OK shown.
      */
     public void modifyBtn_actionPerformed(ActionEvent e) {
        actionType = 2; // Modify
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable() {
                public void run() {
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
        else if (jTabbedPane1.getSelectedIndex() == 4) {
        	// Rebuilding with true lets only the check box column be edited, so groups can be
        	// ticked while modifying.
        	initTableHeader(true);
        	((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        	refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 3) {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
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
	 * Replaces the model of the group table in profilePanel3, which drops any rows and columns it
	 * held, then adds the four columns again.
	 */
	void initTableHeader(boolean enable) {
		JTable groupTable=profilePanel3.jTable1;
		if(enable) {
			// only the check box column can be edited
			groupTable.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int column) {
					if(column==0)
						return true;
					return false;
				}
			});
		}
		else {
			groupTable.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			});
		}
		DefaultTableModel groupModel=(DefaultTableModel)groupTable.getModel();
        // The check box column has an empty header. The width settings below find it by that empty
        // name, so renaming it would break those lookups.
        groupModel.addColumn("");
        groupModel.addColumn("ID");
        groupModel.addColumn("Group Profile Name");
        groupModel.addColumn("Multicast Channel IP Address");
        groupTable.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        groupTable.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        // Every column after the check box uses the same left-aligned renderer.
        for(int i=1;i<groupTable.getColumnCount();i++)
			groupTable.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        groupTable.getColumn("").setMaxWidth(20);
        groupTable.getColumn("").setPreferredWidth(20);
        groupTable.getColumn("ID").setMaxWidth(60);
        groupTable.getColumn("ID").setPreferredWidth(60);
	}



}
