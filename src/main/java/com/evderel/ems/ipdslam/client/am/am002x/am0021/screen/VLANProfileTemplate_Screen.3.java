package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class VLANProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private int actionType = 1;
    private int panel = 2;

    private boolean wait = false;
    private boolean error = false;

    boolean isThreadStop = false;

    JTabbedPane jTabbedPane1 = new JTabbedPane();

    JButton exportBtn   = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn  = new JButton();
    JButton addBtn      = new JButton();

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
     * Fills jTable2 with one row per PM profile template. The 12 thresholds are grouped as ATU-C
     * 15-min, ATU-C 1-day, ATU-R 15-min and ATU-R 1-day, each shown as ES / SES / UAS.
     */
    public void refreshtable1()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("PMProfileTemplate",null);
            // An empty or absent store leaves the table unchanged; rows are only appended, never
            // cleared here.
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            String args[] = null;

            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[] values = new Object[6];
                args = new String[12];
                int col = 0;
                profileTemplate = itr.next();
                values[0] = Boolean.valueOf(false);
                values[1] = "" + ((PMProfileTemplate)profileTemplate).getProfileName();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc15MinES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc15MinSES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc15MinUAS();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc1DayES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc1DaySES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc1DayUAS();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur15MinES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur15MinSES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur15MinUAS();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur1DayES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur1DaySES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur1DayUAS();
                // A threshold of 0 is shown as "---". For example, ES=5, SES=0, UAS=2 becomes "5 /
                // --- / 2".
                for(int i = 0; i < 12; i++) {
                    if(args[i].equals("0")) {
                        args[i] = "---";
                    }
                }
                values[2] = args[0] + " / " + args[1] + " / " + args[2];
                values[3] = args[3] + " / " + args[4] + " / " + args[5];
                values[4] = args[6] + " / " + args[7] + " / " + args[8];
                values[5] = args[9] + " / " + args[10] + " / " + args[11];
                args = null;

                ((DefaultTableModel)jTable2.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills jTable3 with IP traffic profile templates: name, downstream priority, max downstream
     * rate and upstream rate limit.
     */
    public void refreshtable2()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[] values = new Object[5];
                profileTemplate = itr.next();
                values[0] = Boolean.valueOf(false);
                values[1] = "" + ((IPTrafficProfileTemplate)profileTemplate).getProfileName();
                // Priority codes 0 to 3 map to low through highest. Any other code leaves the cell
                // null.
                if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==0)
                    values[2] = "low";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==1)
                    values[2] = "medium";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==2)
                    values[2] = "high";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==3)
                    values[2] = "highest";

                values[3] = "" + ((IPTrafficProfileTemplate)profileTemplate).getProfileMaxDsRate();
                // The upstream limit is stored as an index 0 to 7. 0 means no limit, and 1 to 7
                // select 32 to 768. An index outside that range leaves the cell null.
                if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==0)
                    values[4] = "<no limit>";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==1)
                    values[4] = "32";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==2)
                    values[4] = "64";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==3)
                    values[4] = "128";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==4)
                    values[4] = "256";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==5)
                    values[4] = "384";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==6)
                    values[4] = "512";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==7)
                    values[4] = "768";

                ((DefaultTableModel)jTable3.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills jTable4 with multicast service profile templates. The channel bitmap is turned into a
     * channel list for display.
     */
    public void refreshtable3()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[]        values = new Object[3];
                SnmpString      string = null;
                profileTemplate        = itr.next();
                values[0]              = Boolean.valueOf(false);
                values[1]              = "" + ((MulticastServiceProfileTemplate)profileTemplate).getProfileName();
                // The stored bitmap is wrapped in single quotes before being built into an
                // SnmpString, and its string form is what BitMaptoChannel0 decodes.
                string                 = new SnmpString("'" + ((MulticastServiceProfileTemplate)profileTemplate).getProfileBitMap() + "'");
                values[2]              = MulticastServiceProfileBitMap.BitMaptoChannel0(string.toString());

                ((DefaultTableModel)jTable4.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills jTable5 with multicast channel profile templates. Column 1 holds the ID, which the
     * delete and add paths below rely on.
     */
    public void refreshtable4()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("MulticastProfileTemplate",null);
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[] values = new Object[6];
                profileTemplate = itr.next();
                values[0] = Boolean.valueOf(false);
                values[1] = "" + ((MulticastProfileTemplate)profileTemplate).getProfileID();
                values[2] = ((MulticastProfileTemplate)profileTemplate).getProfileName();
                values[3] = ((MulticastProfileTemplate)profileTemplate).getProfileIPAddress();
                // Same 0 to 3 priority mapping as the IP traffic table. Other codes leave the cell
                // null.
                if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==0)
                    values[4] = "low";
                else if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==1)
                    values[4] = "medium";
                else if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==2)
                    values[4] = "high";
                else if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==3)
                    values[4] = "highest";

                values[5] = "" + ((MulticastProfileTemplate)profileTemplate).getProfileRate();

                ((DefaultTableModel)jTable5.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    public void run()
    {
        // The buttons and tabs stay disabled while the table reloads, so no second action can
        // start against a half-filled model. They are all re-enabled at the end, even if the
        // refresh failed.
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();

        try
        {
            // If a stop was requested, this returns early, but the finally-style re-enable below
            // is skipped, so the buttons and tabs stay disabled.
            if (isThreadStop == true) return;
            // panel picks which store type is reloaded. Only 2, 3 and 4 are handled; any other
            // value just clears the screen.
            if (panel == 4)
                refreshtable4();
            else if (panel == 3)
                refreshtable3();
            else if (panel == 2)
                refreshtable2();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Buttons are re-enabled here and not through setBtnState(true), so only these four come
        // back.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);

        jTabbedPane1.requestFocus();
        setNormalCursor();
    }


    /**
     * Callback for an SNMP set. On success, only wait is cleared, which lets waitForResponce
     * return true. Any failure sets error first, so the waiting loop stops even when a dialog is
     * still being shown.
     */
    public void setResult(com.adventnet.management.config.ConfigResultEvent event)
    {
        Vector configResult = SNMPUtil.getConfigResult(event);
        if(SNMPUtil.isConfigSuccess(configResult))
        {
            wait = false;
            return;
        }

        error = true;

        // A timeout gets its own message instead of the per-variable result list.
        if(SNMPUtil.isTimeOut(configResult))
        {
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            return;
        }
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),configResult);
    }


    /**
     * Polls every 250 ms, and i counts elapsed milliseconds. A recorded error is checked before
     * wait, so a failure wins over a late success. Returns false once i passes
     * SNMPUtil.CONFIGTASK_TIME_OUT. For example, with a limit of 1000 it gives up after about 1250
     * ms, on the sixth sleep.
     */
    boolean waitForResponce() throws InterruptedException
    {
        int i=0;

        while (true)
        {
            Thread.sleep(250);
            if (error)
                return false;
            if (!wait)
                return true;
            if (i > SNMPUtil.CONFIGTASK_TIME_OUT )
                return false;
            else
                i = i+250;
        }
    }

    /**
     * Stand-alone test harness. SNMPUtil.initForTest is called only after the panel is visible.
     */
    public static void main(String[] args)
    {
        int width = 600;
        int height = 480;

        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(width, height);
        VLANProfileTemplate_Screen panel = new VLANProfileTemplate_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }


    /**
     * Tab index 0 is IP traffic (dialog 2), 1 is multicast channel (dialog 4) and 2 is multicast
     * service (dialog 3). The tab order does not match the dialog numbering. This opens the chosen
     * profile read-only.
     */
    public void showBtn_actionPerformed(ActionEvent event)
    {
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            // Loading runs on its own thread, started before the dialog is shown, so the dialog
            // can open while the data is fetched.
            new Thread() {
                public void run() {
                     refreshdlg2();
                }
            }.start();

            profileDlg2.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            // The service dialog's table is rebuilt read-only, and the channel list in jTable5 is
            // reloaded so the dialog sees current channels.
            initTableHeader(false);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread() {
                public void run() {
                     refreshdlg3();
                }
            }.start();

            profileDlg3.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread() {
                public void run() {
                     refreshdlg4();
                }
            }.start();

            profileDlg4.setVisible(true);
        }
    }


    /**
     * Same as show, but actionType=2 marks a modify. OK is visible, yet the key field (text field
     * or spinner) stays locked so the profile identity cannot change.
     */
    public void modifyBtn_actionPerformed(ActionEvent event)
    {
        actionType = 2;
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread() {
                public void run() {
                     refreshdlg2();
                }
            }.start();

            profileDlg2.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread() {
                public void run() {
                     refreshdlg3();
                }
            }.start();

            profileDlg3.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread() {
                public void run() {
                     refreshdlg4();
                }
            }.start();

            profileDlg4.setVisible(true);
        }
    }

    /**
     * Replacing the model drops every column, so the header is rebuilt on each call. Column 0 is a
     * Boolean checkbox; in modify mode it is the only editable cell, and otherwise nothing is
     * editable.
     */
    void initTableHeader(boolean modify)
    {
        JTable table = profilePanel3.jTable1;
        if(modify)
        {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    return column == 0;
                }
                public Class getColumnClass(int columnIndex) {
                    return columnIndex == 0 ? Boolean.class : String.class;
                }
            });
        }
        else
        {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
                public Class getColumnClass(int columnIndex) {
                    return columnIndex == 0 ? Boolean.class : String.class;
                }
            });
        }

        // Header
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for(int i=1;i<table.getColumnCount();i++)
        {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }

        // Columns are looked up by header text, so the "" and "ID" headers must stay unique.
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);

        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * actionType=1 marks an add. The key field is editable and the form starts cleared.
     */
    public void addBtn_actionPerformed(ActionEvent event)
    {
        actionType = 1;
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
            // Copies ID, name and IP (jTable5 columns 1 to 3) into dialog columns 1 to 3. Column 0
            // starts as "false", meaning unselected. The width of 4 must match the header built by
            // initTableHeader.
            String[][] data = new String[jTable5.getRowCount()][4];
            for(int i=0; i<jTable5.getRowCount(); i++)
            {
                for(int j=0; j<3; j++)
                {
                    data[i][j+1] = jTable5.getValueAt(i,j+1).toString();
                }
                data[i][0] = "false";
                ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(data[i]);
            }


            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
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
     * Deletes from the selected tab's table, then always reloads through the query thread, even
     * when the user answered No.
     */
    public void deleteBtn_actionPerformed(ActionEvent event)
    {
        setBusyCursor();

        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            delete2();
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            delete3();
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            delete4();
        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * The key is column 1 of the selected row (the ID here). With no selection, getSelectedRow
     * returns -1 and getValueAt throws; the catch then only restores the cursor. On success the
     * buttons stay disabled until the reload thread re-enables them.
     */
    public void delete4()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
                    Object multicastProfileTemplate   = storageAPI.getObject(key,"MulticastProfileTemplate");
                    if(multicastProfileTemplate != null) {
                        storageAPI.deleteObject(multicastProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
    }

    public void delete3()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    // For the service table, column 1 is the profile name, which serves as the
                    // store key.
                    String key = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
                    Object multicastServiceProfileTemplate   = storageAPI.getObject(key,"MulticastServiceProfileTemplate");
                    if(multicastServiceProfileTemplate != null) {
                        storageAPI.deleteObject(multicastServiceProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

    public void delete2()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
                    Object ipTrafficProfileTemplate   = storageAPI.getObject(key,"IPTrafficProfileTemplate");
                    if(ipTrafficProfileTemplate != null) {
                        storageAPI.deleteObject(ipTrafficProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

    /**
     * Works on the PM profile table, jTable2. No tab in deleteBtn_actionPerformed routes here.
     */
    public void delete1()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
                    Object pmProfileTemplate   = storageAPI.getObject(key,"PMProfileTemplate");
                    if(pmProfileTemplate != null) {
                        storageAPI.deleteObject(pmProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

    /**
     * Works on jTable1 with the LineProfileTemplate store type. No tab in
     * deleteBtn_actionPerformed routes here.
     */
    public void delete0()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
                    Object lineProfileTemplate   = storageAPI.getObject(key,"LineProfileTemplate");
                    if(lineProfileTemplate != null) {
                        storageAPI.deleteObject(lineProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

}
