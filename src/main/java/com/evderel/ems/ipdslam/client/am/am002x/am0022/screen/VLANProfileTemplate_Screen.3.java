package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
 * Panel with tabs that list profile templates kept in user storage. Tab 0 shows IP traffic
 * profiles (jTable3, profileDlg2), tab 1 shows multicast channel profiles (jTable5, profileDlg4)
 * and tab 2 shows multicast service profiles (jTable4, profileDlg3).
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Cleared by setResult on a successful configuration result; waitForResponce treats false as
     * success.
     */
    private boolean wait = false;
    /**
     * Set by setResult on a failed result and checked first by waitForResponce. Nothing shown here
     * sets it back to false.
     */
    private boolean error = false;
    /**
     * 1 means add and 2 means modify. The add and modify button handlers set it.
     */
    private int actionType = 1;
    /**
     * Chooses which refreshtableN run() calls: 2, 3 or 4. Any other value reloads nothing.
     */
    private int panel = 2;
    /**
     * Checked by run() after the controls are disabled. A stopped run still re-enables the
     * controls.
     */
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

    //flush table
    public void refreshtable1()
    {
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("PMProfileTemplate", null);
            // An empty or missing store returns quietly and adds no rows.
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[6];
                String[] buf = new String[12];
                PMProfileTemplate profile = (PMProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileName() + "";
                buf[0] = profile.getAtuc15MinES() + "";
                buf[1] = profile.getAtuc15MinSES() + "";
                buf[2] = profile.getAtuc15MinUAS() + "";
                buf[3] = profile.getAtuc1DayES() + "";
                buf[4] = profile.getAtuc1DaySES() + "";
                buf[5] = profile.getAtuc1DayUAS() + "";
                buf[6] = profile.getAtur15MinES() + "";
                buf[7] = profile.getAtur15MinSES() + "";
                buf[8] = profile.getAtur15MinUAS() + "";
                buf[9] = profile.getAtur1DayES() + "";
                buf[10] = profile.getAtur1DaySES() + "";
                buf[11] = profile.getAtur1DayUAS() + "";
                // A zero counter is shown as "---". For example, ES=5, SES=0, UAS=2 becomes "5 /
                // --- / 2". The match is on the string "0", so only an exact zero is replaced.
                for (int i = 0; i < 12; i++)
                {
                    if (buf[i].equals("0"))
                    {
                        buf[i] = "---";
                    }
                }
                dataRaw[2] = buf[0] + " / " + buf[1] + " / " + buf[2];
                dataRaw[3] = buf[3] + " / " + buf[4] + " / " + buf[5];
                dataRaw[4] = buf[6] + " / " + buf[7] + " / " + buf[8];
                dataRaw[5] = buf[9] + " / " + buf[10] + " / " + buf[11];
                ((DefaultTableModel) jTable2.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adds IP traffic templates to jTable3 with the columns checkbox, name, downstream priority,
     * max downstream rate and upstream rate limit.
     */
    public void refreshtable2()
    {
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[5];
                IPTrafficProfileTemplate profile = (IPTrafficProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileName() + "";
                // Priority codes 0 to 3 map to low, medium, high and highest. Any other code
                // leaves the cell null.
                if (profile.getProfileDsPriority() == 0)
                    dataRaw[2] = "low";
                else if (profile.getProfileDsPriority() == 1)
                    dataRaw[2] = "medium";
                else if (profile.getProfileDsPriority() == 2)
                    dataRaw[2] = "high";
                else if (profile.getProfileDsPriority() == 3)
                    dataRaw[2] = "highest";
                dataRaw[3] = profile.getProfileMaxDsRate() + "";
                // The upstream limit is stored as a code, not as a rate. Code 0 means no limit,
                // and codes 1 to 7 are shown as 32, 64, 128, 256, 384, 512 and 768. Codes outside
                // 0 to 7 leave the cell null.
                if (profile.getProfileUsRateLimit() == 0)
                    dataRaw[4] = "<no limit>";
                else if (profile.getProfileUsRateLimit() == 1)
                    dataRaw[4] = "32";
                else if (profile.getProfileUsRateLimit() == 2)
                    dataRaw[4] = "64";
                else if (profile.getProfileUsRateLimit() == 3)
                    dataRaw[4] = "128";
                else if (profile.getProfileUsRateLimit() == 4)
                    dataRaw[4] = "256";
                else if (profile.getProfileUsRateLimit() == 5)
                    dataRaw[4] = "384";
                else if (profile.getProfileUsRateLimit() == 6)
                    dataRaw[4] = "512";
                else if (profile.getProfileUsRateLimit() == 7)
                    dataRaw[4] = "768";
                ((DefaultTableModel) jTable3.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adds multicast service templates to jTable4 with the columns checkbox, name and channel
     * list.
     */
    public void refreshtable3()
    {
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[3];
                MulticastServiceProfileTemplate profile = (MulticastServiceProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileName() + "";
                // The stored bitmap is wrapped in single quotes before it is passed to SnmpString.
                // The resulting string is then converted to the channel text shown in column 2.
                String bitmap = new SnmpString("'" + profile.getProfileBitMap() + "'").toString();
                dataRaw[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(bitmap);
                ((DefaultTableModel) jTable4.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adds multicast channel templates to jTable5 with the columns checkbox, ID, name, IP address,
     * priority and rate. The add handler for tab 2 copies columns 1 to 3 of this table, so their
     * order matters.
     */
    public void refreshtable4()
    {
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[6];
                MulticastProfileTemplate profile = (MulticastProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileID() + "";
                dataRaw[2] = profile.getProfileName();
                dataRaw[3] = profile.getProfileIPAddress();
                // Uses the same priority codes as refreshtable2. Unknown codes leave the cell
                // null.
                if (profile.getProfilePriority() == 0)
                    dataRaw[4] = "low";
                else if (profile.getProfilePriority() == 1)
                    dataRaw[4] = "medium";
                else if (profile.getProfilePriority() == 2)
                    dataRaw[4] = "high";
                else if (profile.getProfilePriority() == 3)
                    dataRaw[4] = "highest";
                dataRaw[5] = profile.getProfileRate() + "";
                ((DefaultTableModel) jTable5.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on a worker thread. It disables the buttons and tabs, clears the tables, reloads the
     * table chosen by panel, and then re-enables the controls. The controls are re-enabled even
     * when the reload throws, because the exception is caught inside.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();
        try
        {
            if(isThreadStop)
                return;
            if (panel == 4)
                this.refreshtable4();
            else if (panel == 3)
                this.refreshtable3();
            else if (panel == 2)
                this.refreshtable2();            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // The buttons are re-enabled one by one rather than with setBtnState(true).
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();        
        setNormalCursor();

    }

    /**
     * Callback for configuration results. Success clears wait. Any failure sets error and shows
     * either a timeout message or the detailed result.
     */
    public void setResult(ConfigResultEvent event)
    {
        Vector configResult = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(configResult))
        {
            wait = false;
        }
        else
        {
            error = true;
            if (SNMPUtil.isTimeOut(configResult))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(VLANProfileTemplate_Screen.this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(VLANProfileTemplate_Screen.this), configResult);
            }
        }
    }

    /**
     * Polls every 250 ms and returns true on success and false on error or timeout. count holds
     * elapsed milliseconds and is compared with SNMPUtil.CONFIGTASK_TIME_OUT. error is checked
     * before wait, so a failure wins when both have been set. The first check happens only after
     * the first sleep.
     */
    boolean waitForResponce() throws InterruptedException
    {
        int count = 0;
        while (true)
        {
            Thread.sleep(250);
            if (error)
            {
                return false;//error
            }
            else if (wait == false)
            {
                return true;//success
            }
            if (count > SNMPUtil.CONFIGTASK_TIME_OUT)
            {
                return false;//time out
            }
            count += 250;
        }
    }

    //for test
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(600, 480);

        VLANProfileTemplate_Screen panel = new VLANProfileTemplate_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Opens the dialog for the selected tab in read-only mode: OK is hidden, Cancel becomes Close,
     * and the key field is locked. The dialog data loads on its own thread, which starts before
     * setVisible so the load still runs if the dialog blocks.
     */
    public void showBtn_actionPerformed(ActionEvent e)
    {
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            //dialog settings
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg2();
                }
            }).start();

            profileDlg2.setVisible(true);
        }
        
        
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            // Sets up the service dialog table as non-editable, then reloads jTable5 so the
            // channel list is current before the dialog reads it.
            initTableHeader(false);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();

            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            //dialog settings
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg3();
                }
            }).start();

            profileDlg3.setVisible(true);

        }
        
        
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            //dialog settings
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg4();
                }
            }).start();

            profileDlg4.setVisible(true);

        }
        
    }

    /**
     * Same as the show handler, but with OK visible. actionType 2 tells the dialog to modify. The
     * key field stays locked, so the profile name or ID cannot be changed.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            //dialog settings
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg2();
                }
            }).start();

            profileDlg2.setVisible(true);
        }
        
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            // Passing true leaves only the checkbox column editable, so channels can be picked.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();

            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            //dialog settings
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg3();
                }
            }).start();

            profileDlg3.setVisible(true);

        }
        
        
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            //dialog settings
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg4();
                }
            }).start();

            profileDlg4.setVisible(true);

        }
        
    }
    
    
     /**
      * Installs a new model on the service dialog table every time it is called. The four columns
      * are added again each call, so they are never added twice. With flag true only column 0 (the
      * checkbox) is editable; with flag false no column is editable.
      */
     void initTableHeader(boolean flag)
    {
        JTable table = profilePanel3.jTable1;
        if (flag)
        {
            table.setModel(new DefaultTableModel()
            {

                public boolean isCellEditable(int row, int column)
                {
                    switch (column)
                    {
                        case 0:
                            return true;
                        case 1:
                            return false;
                        case 2:
                            return false;
                        case 3:
                            return false;
                        default:
                            return false;
                    }
                }
            });
        }
        else
        {
            table.setModel(new DefaultTableModel()
            {

                public boolean isCellEditable(int row, int column)
                {
                    return false;
                }
            });
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        // The renderers are set after the columns exist, because the column model is rebuilt along
        // with the new model.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        for (int i = 1; i < table.getColumnCount(); i++)
        {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }

        // getColumn looks up columns by header text, so the headers "" and "ID" must stay unique.
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);

        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Opens an empty dialog in add mode with the key field editable. actionType 1 tells the dialog
     * to create a new profile.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            //dialog settings
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            // Reloads jTable5 so the new service profile offers the current set of channels.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            // Copies each channel row's ID, name and IP address (jTable5 columns 1 to 3) into
            // dialog columns 1 to 3. Column 0 starts as the string "false", so no channel is
            // pre-selected.
            String[][] data = new String[jTable5.getRowCount()][4];
            for (int l = 0; l < jTable5.getRowCount(); l++)
            {
                for (int j = 0; j < 3; j++)
                {
                    data[l][j + 1] = jTable5.getValueAt(l, j + 1).toString();
                }
                data[l][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[l]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);

        }
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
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
     * Deletes the selected row on the current tab and then starts a query to reload the tables.
     * The query starts even when the delete was cancelled or failed.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            delete2();
        }        
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            delete3();
        }
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            delete4();
        }        
        this.startQueryThread();
        setNormalCursor();
    }
    
    
    /**
     * Deletes the multicast channel template named in column 1 of the selected jTable5 row. With
     * no row selected, getSelectedRow returns -1, getValueAt throws, and the catch returns without
     * deleting anything.
     */
    public void delete4()
    {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try
        {
            String name = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
            // The lookup is by name and type. A template that no longer exists is skipped without
            // a message.
            Object Obj = storageAPI.getObject(name, "MulticastProfileTemplate");
            if (Obj != null)
            {
                storageAPI.deleteObject(Obj, name);
            }
        }
        catch (Exception ex)
        {
            setNormalCursor();
            return;
        }
    }
    
    
    /**
     * Does the same as delete4, but for multicast service templates in jTable4.
     */
    public void delete3()
    {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try
        {
            String name = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
            Object Obj = storageAPI.getObject(name, "MulticastServiceProfileTemplate");
            if (Obj != null)
            {
                storageAPI.deleteObject(Obj, name);
            }
        }
        catch (Exception ex)
        {
            setNormalCursor();
            return;
        }
    }
    
    /**
     * Does the same as delete4, but for IP traffic templates in jTable3.
     */
    public void delete2()
    {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try
        {
            String name = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
            Object Obj = storageAPI.getObject(name, "IPTrafficProfileTemplate");
            if (Obj != null)
            {
                storageAPI.deleteObject(Obj, name);
            }
        }
        catch (Exception ex)
        {
            setNormalCursor();
            return;
        }
    }

    /**
     * Does the same as delete4, but for PM templates in jTable2. The tab handlers shown here never
     * call it.
     */
    public void delete1()
    {        
            int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
            if (result != JOptionPane.YES_OPTION)
            {
                return;
            }
            setBusyCursor();
            setBtnState(false);
            try
            {
                String name = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
                Object Obj = storageAPI.getObject(name, "PMProfileTemplate");
                if (Obj != null)
                {
                    storageAPI.deleteObject(Obj, name);
                }
            }
            catch (Exception ex)
            {
                setNormalCursor();
                return;
            }
    }
    
    
    /**
     * Does the same as delete4, but for line templates in jTable1, under the storage type
     * "LineProfileTemplate". The tab handlers shown here never call it.
     */
    public void delete0()
    {
            int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
            if (result != JOptionPane.YES_OPTION)
            {
                return;
            }
            
            setBusyCursor();
            setBtnState(false);
            try
            {
                String name = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
                Object Obj = storageAPI.getObject(name, "LineProfileTemplate");
                if (Obj != null)
                {
                    storageAPI.deleteObject(Obj, name);
                }
            }
            catch (Exception ex)
            {
                setNormalCursor();
                return;
            }
    }
}
