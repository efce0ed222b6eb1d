/*
 * Swing panel for viewing and editing two schedules per NE on the server: one for the
 * AUTO_BACKUP_CONFIGURATION module and one for AUTO_WRITEFLASH, each set by a weekday, an hour and
 * a minute. The host passes the NE name in through setProperties and then calls customInit, which
 * fetches that NE's schedules through AMSAutoBackupAPI and ticks the matching checkbox and combo
 * boxes. Refresh repeats the load after clearing both checkboxes. Submit handles each module in
 * turn: it adds or updates the schedule when its checkbox is ticked and deletes it when not. Each
 * checkbox enables or disables its own row of combos, and small adapter classes route Swing events
 * to the handler methods here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class AutoBackSave_Screen extends JPanel implements CustomInterface{

    /**
     * Holds the properties given to setProperties; every server call takes the NE name from its
     * ManagedObjectName entry.
     */
    ParameterObject po = new ParameterObject();

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * Submit button; it and Refresh are disabled while a server call runs and re-enabled
     * afterwards.
     */
    JButton jButton2 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * Ticks the auto-backup row (combos 1, 2 and 3) and decides whether Submit keeps or deletes
     * the AUTO_BACKUP_CONFIGURATION schedule.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    /**
     * Ticks the write-flash row (combos 4, 5 and 6), labelled NE auto-commit, and decides whether
     * Submit keeps or deletes the AUTO_WRITEFLASH schedule.
     */
    JCheckBox jCheckBox3 = new JCheckBox();
    /**
     * Weekday choice for the auto-backup row; index 0 is Everyday and 1 to 7 are Monday to Sunday,
     * and the index itself is stored as the schedule's weekday.
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * Minute choice (0 to 59) for the auto-backup row; jbInit hides it, so its value comes only
     * from a loaded schedule or from its starting index 0.
     */
    JComboBox jComboBox3 = new JComboBox();
    /**
     * Hour choice (0 to 23) for the write-flash row; the stored hour is the selected index.
     */
    JComboBox jComboBox5 = new JComboBox();
    /**
     * Hidden minute choice (0 to 59) for the write-flash row, set only by a loaded schedule or
     * left at index 0.
     */
    JComboBox jComboBox6 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Hour choice (0 to 23) for the auto-backup row; the stored hour is the selected index.
     */
    JComboBox jComboBox2 = new JComboBox();
    /**
     * Weekday choice for the write-flash row, with the same Everyday-then-Monday-to-Sunday indices
     * as jComboBox1.
     */
    JComboBox jComboBox4 = new JComboBox();
    /**
     * Refresh button, which reloads both rows from the server.
     */
    JButton jButton1 = new JButton();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border1;
    JPanel jPanel4 = new JPanel();
    /**
     * Read-only text that describes the backup and shows the server path for this NE, filled in by
     * customInit.
     */
    JTextArea jTextArea1 = new JTextArea();

    /**
     * Builds the components only, and nothing is loaded until setProperties and customInit are
     * called. Any exception from jbInit is printed rather than thrown, so a partly built panel can
     * still be returned.
     */
    public AutoBackSave_Screen() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the no-argument constructor; the applet argument is not used.
     */
    public AutoBackSave_Screen(Applet applet) {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the panel in a 500 by 350 frame for a standalone view. It never calls setProperties or
     * customInit, so nothing is loaded from the server.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Auto-Backup/Save");
        frame.setSize(500,350);
        frame.getContentPane().add(new AutoBackSave_Screen());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }


    /**
     * Must run before customInit, Refresh or Submit, since each of them reads ManagedObjectName
     * from these properties.
     */
    public void setProperties(Properties p_props){
        po.setParameters(p_props);
    }

    /**
     * Loads the NE's current schedules into the form. Both buttons are disabled during the load
     * and re-enabled after the try/catch, so they come back even when the call fails. Any
     * exception, including an out-of-range index passed to setSelectedIndex, stops the loop and is
     * shown in a warning dialog.
     */
    public void customInit(Applet applet){
        try{
            // Matches the panel's background so the read-only text area looks like a label.
            jTextArea1.setBackground(getBackground());
            // The path includes the NE name; for an NE named NE1 it reads .\NEBackup\NE1\cfg.
            jTextArea1.setText("Check the NE auto-backup, it will backup NE configuration files to\n \".\\NEBackup\\"+po.getParameter("ManagedObjectName").toString()+"\\cfg\" on the server on the schedule time.");
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);

            AMSAutoBackupAPI api = ClientAPIUtil.getAMSAutoBackupAPI();

            Vector autoSchedules = null;

            Properties params = new Properties();
            // The query filters by NE name only, so the result can hold rows for both modules.
            params.setProperty("NEName",po.getParameter("ManagedObjectName").toString());

            AutoSchedule dbObject = null;

            autoSchedules = api.getAutoSchedules(params);
            if (autoSchedules != null){
                for(int i=0;i<autoSchedules.size();i+=1){
                    dbObject = (AutoSchedule) autoSchedules.get(i);
                    System.out.println(dbObject.toString());
                    // Rows whose module matches neither name are ignored; if two rows share a
                    // module, the later row's values are the ones left on screen.
                    if (dbObject.getModule().equals("AUTO_BACKUP_CONFIGURATION")){
                        jCheckBox1.setSelected(true);
                        // setSelected fires no action event, so the handler is called directly to
                        // enable this row's combos.
                        jCheckBox1_actionPerformed(null);
                        // Stored values are used directly as combo indices; for example weekday 3
                        // selects Wednesday and hours 14 selects 14.
                        jComboBox1.setSelectedIndex(dbObject.getWeekday());
                        jComboBox2.setSelectedIndex(dbObject.getHours());
                        jComboBox3.setSelectedIndex(dbObject.getMinute());
                    }else if (dbObject.getModule().equals("AUTO_WRITEFLASH")){
                        jCheckBox3.setSelected(true);
                        jCheckBox3_actionPerformed(null);
                        jComboBox4.setSelectedIndex(dbObject.getWeekday());
                        jComboBox5.setSelectedIndex(dbObject.getHours());
                        jComboBox6.setSelectedIndex(dbObject.getMinute());
                    }
                }
            }

        }catch(Exception ex){
             JOptionPane.showMessageDialog(this,ex.getMessage(),"Auto Backup",JOptionPane.WARNING_MESSAGE);
             ex.printStackTrace();
        }

        jButton1.setEnabled(true);
        jButton2.setEnabled(true);
    }

    public void destroy(){

    }

    /**
     * Creates and lays out all components: the description text on top, then a grid with a header
     * row (Weekday, Hour, Minute) and one row per schedule type, then the Refresh and Submit
     * buttons. Every combo starts disabled and at index 0 until a checkbox enables its row.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        jCheckBox1.setSelected(false);
        jCheckBox3.setActionCommand("NE auto-write flash");
        jCheckBox3.setSelected(false);
        jComboBox1.setEnabled(false);
        jComboBox2.setEnabled(false);
        jComboBox3.setEnabled(false);
        jComboBox4.setEnabled(false);
        jComboBox5.setEnabled(false);
        jComboBox6.setEnabled(false);

        // Item order matters, because the selected index, not the text, is what is saved and
        // loaded.
        jComboBox1.addItem("Everyday");
        jComboBox1.addItem("Monday");
        jComboBox1.addItem("Tuesday");
        jComboBox1.addItem("Wednesday");
        jComboBox1.addItem("Thursday");
        jComboBox1.addItem("Friday");
        jComboBox1.addItem("Saturday");
        jComboBox1.addItem("Sunday");
        jComboBox4.addItem("Everyday");
        jComboBox4.addItem("Monday");
        jComboBox4.addItem("Tuesday");
        jComboBox4.addItem("Wednesday");
        jComboBox4.addItem("Thursday");
        jComboBox4.addItem("Friday");
        jComboBox4.addItem("Saturday");
        jComboBox4.addItem("Sunday");
        // Hours 0 to 23 and minutes 0 to 59 are added in order, so each selected index equals the
        // number it shows.
        for(int i=0;i<24;i+=1){
            jComboBox2.addItem("" + i);
            jComboBox5.addItem("" + i);
        }
        for(int i=0;i<60;i+=1){
            jComboBox3.addItem("" + i);
            jComboBox6.addItem("" + i);
        }
        jComboBox1.setSelectedIndex(0);
        jComboBox2.setSelectedIndex(0);
        jComboBox3.setSelectedIndex(0);
        jComboBox4.setSelectedIndex(0);
        jComboBox5.setSelectedIndex(0);
        jComboBox6.setSelectedIndex(0);
        // The minute header and both minute combos are hidden, but their indices are still saved
        // on Submit and set on load.
        jLabel3.setVisible(false);
        jComboBox3.setVisible(false);
        jComboBox6.setVisible(false);
        this.setLayout(gridBagLayout2);
        jPanel1.setLayout(gridBagLayout1);
        jButton2.setMaximumSize(new Dimension(73, 27));
        jButton2.setMinimumSize(new Dimension(73, 27));
        jButton2.setPreferredSize(new Dimension(73, 27));
        jButton2.setText("Submit");
        // Lets Enter pressed on the focused button trigger it; see jButton2_keyReleased.
        jButton2.addKeyListener(new AutoBackSave_Screen_jButton2_keyAdapter(this));
        jButton2.addActionListener(new AutoBackSave_Screen_jButton2_actionAdapter(this));
        jLabel1.setText("Weekday");
        jLabel2.setText("Hour");
        jLabel3.setText("Minute");
        jCheckBox1.setText("NE auto-backup");
        jCheckBox1.addActionListener(new AutoBackSave_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox3.setText("NE auto-commit");
        jCheckBox3.addActionListener(new AutoBackSave_Screen_jCheckBox3_actionAdapter(this));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jComboBox1.setMinimumSize(new Dimension(100, 24));
        jComboBox1.setPreferredSize(new Dimension(100, 24));
        jComboBox1.addActionListener(new AutoBackSave_Screen_jComboBox1_actionAdapter(this));
        jComboBox3.setMinimumSize(new Dimension(80, 24));
        jComboBox3.setPreferredSize(new Dimension(80, 24));
        jComboBox3.addActionListener(new AutoBackSave_Screen_jComboBox3_actionAdapter(this));
        jComboBox5.setMinimumSize(new Dimension(80, 24));
        jComboBox5.setPreferredSize(new Dimension(80, 24));
        jComboBox5.addActionListener(new AutoBackSave_Screen_jComboBox5_actionAdapter(this));
        jComboBox6.setMinimumSize(new Dimension(80, 24));
        jComboBox6.setPreferredSize(new Dimension(80, 24));
        jComboBox6.addActionListener(new AutoBackSave_Screen_jComboBox6_actionAdapter(this));
        jComboBox2.setMinimumSize(new Dimension(80, 24));
        jComboBox2.setPreferredSize(new Dimension(80, 24));
        jComboBox2.addActionListener(new AutoBackSave_Screen_jComboBox2_actionAdapter(this));
        jComboBox4.setMinimumSize(new Dimension(100, 24));
        jComboBox4.setPreferredSize(new Dimension(100, 24));
        jComboBox4.setActionCommand("comboBoxChanged");
        jComboBox4.addActionListener(new AutoBackSave_Screen_jComboBox4_actionAdapter(this));
        jButton1.setText("Refresh");
        jButton1.addKeyListener(new AutoBackSave_Screen_jButton1_keyAdapter(this));
        jButton1.addActionListener(new AutoBackSave_Screen_jButton1_actionAdapter(this));
        jPanel3.setLayout(gridBagLayout3);
        jPanel2.setBorder(null);
        jPanel3.setBorder(border1);
        jTextArea1.setCaretColor(Color.black);
        jTextArea1.setDisabledTextColor(UIManager.getColor("control"));
        jTextArea1.setEditable(false);
        jTextArea1.setSelectedTextColor(Color.white);
        jTextArea1.setText("");
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2);
        // jPanel1 grid columns: 0 holds the checkboxes, 1 weekday, 2 hour and 3 minute. Row 0
        // holds the headers, row 1 the auto-backup row and row 2 the write-flash row.
        jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 10, 0), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 10, 0), 0, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        jPanel1.add(jCheckBox1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel1.add(jCheckBox3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 20, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 10, 0), 0, 0));
        jPanel1.add(jComboBox2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 20), 0, 0));
        jPanel1.add(jComboBox4, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 20, 10), 0, 0));
        jPanel1.add(jComboBox6, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 20, 0), 0, 0));
        jPanel1.add(jComboBox5, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 20, 20), 0, 0));
        jPanel1.add(jComboBox3, new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
        // jPanel3 stacks the text in row 0, the schedule grid in row 1 and the buttons in row 2;
        // the grid and the buttons take up all extra space.
        jPanel3.add(jPanel4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jTextArea1, null);
        this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel2, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0, 0));
        jPanel3.add(jPanel1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Submit handler that saves both rows to the server, the backup module first and then
     * write-flash. A ticked row updates the schedule it finds or adds a new one. An unticked row
     * deletes the schedule it finds and does nothing if none exists. Any exception stops
     * everything after it, so a failure in the backup step skips the write-flash step; the error
     * is shown in a warning dialog.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        try{
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);
            AutoSchedule dbObject = null;

            AMSAutoBackupAPI api = ClientAPIUtil.getAMSAutoBackupAPI();

            StringBuffer key = new StringBuffer();

            // The lookup key is the NE name, a tab, then the module name, for example NE1 followed
            // by a tab and AUTO_BACKUP_CONFIGURATION.
            key.append(po.getParameter("ManagedObjectName").toString()).append("\t").append("AUTO_BACKUP_CONFIGURATION");
            if (jCheckBox1.isSelected()){
                //Add or update
                dbObject = api.getAutoSchedule(key.toString());
                if (dbObject != null){
                    AutoSchedule autoSchedule = dbObject;
                    autoSchedule.setWeekday(jComboBox1.getSelectedIndex());
                    autoSchedule.setHours(jComboBox2.getSelectedIndex());
                    autoSchedule.setMinute(jComboBox3.getSelectedIndex());
                    // The latest backup time is set to 0 on every save, whether the schedule is
                    // updated or new.
                    autoSchedule.setLatestBackupTime(0);
                    api.updateAutoSchedule(autoSchedule);
                }else{
                    AutoSchedule autoSchedule = new AutoSchedule();
                    // A new schedule needs its NE name and module set here; an updated one keeps
                    // them from the fetched object.
                    autoSchedule.setNeName(po.getParameter("ManagedObjectName").toString());
                    autoSchedule.setModule("AUTO_BACKUP_CONFIGURATION");
                    autoSchedule.setWeekday(jComboBox1.getSelectedIndex());
                    autoSchedule.setHours(jComboBox2.getSelectedIndex());
                    autoSchedule.setMinute(jComboBox3.getSelectedIndex());
                    autoSchedule.setLatestBackupTime(0);
                    api.addAutoSchedule(autoSchedule);
                }
            }else{
                //Delete
                dbObject = api.getAutoSchedule(key.toString());
                if (dbObject != null){
                    // Deleting takes the fetched object, so when no schedule exists there is
                    // nothing to delete.
                    api.deleteAutoSchedule(dbObject);
                }
            }

            // A fresh buffer is needed, because appending to the old one would join both keys.
            key = new StringBuffer();

            key.append(po.getParameter("ManagedObjectName").toString()).append("\t").append("AUTO_WRITEFLASH");
            if (jCheckBox3.isSelected()){
                //Add or update
                dbObject = api.getAutoSchedule(key.toString());
                if (dbObject != null){
                    AutoSchedule autoSchedule = dbObject;
                    autoSchedule.setWeekday(jComboBox4.getSelectedIndex());
                    autoSchedule.setHours(jComboBox5.getSelectedIndex());
                    autoSchedule.setMinute(jComboBox6.getSelectedIndex());
                    autoSchedule.setLatestBackupTime(0);
                    api.updateAutoSchedule(autoSchedule);
                }else{
                    AutoSchedule autoSchedule = new AutoSchedule();
                    autoSchedule.setNeName(po.getParameter("ManagedObjectName").toString());
                    autoSchedule.setModule("AUTO_WRITEFLASH");
                    autoSchedule.setWeekday(jComboBox4.getSelectedIndex());
                    autoSchedule.setHours(jComboBox5.getSelectedIndex());
                    autoSchedule.setMinute(jComboBox6.getSelectedIndex());
                    autoSchedule.setLatestBackupTime(0);
                    api.addAutoSchedule(autoSchedule);
                }
            }else{
                //Delete
                dbObject = api.getAutoSchedule(key.toString());
                if (dbObject != null){
                    api.deleteAutoSchedule(dbObject);
                }
            }
        }catch(Exception ex){
             JOptionPane.showMessageDialog(this,ex.getMessage(),"Auto Backup",JOptionPane.WARNING_MESSAGE);
             ex.printStackTrace();
        }
        // Re-enabled after the try/catch so the buttons come back even after a failed save.
        jButton1.setEnabled(true);
        jButton2.setEnabled(true);
    }

    /**
     * Enables the auto-backup row's three combos when its box is ticked and disables them when
     * not. It is also called directly after setSelected, which fires no action event.
     */
    void jCheckBox1_actionPerformed(ActionEvent e) {
        if (jCheckBox1.isSelected()){
            jComboBox1.setEnabled(true);
            jComboBox2.setEnabled(true);
            jComboBox3.setEnabled(true);
        }else{
            jComboBox1.setEnabled(false);
            jComboBox2.setEnabled(false);
            jComboBox3.setEnabled(false);
        }
    }

    /**
     * Enables or disables the write-flash row's three combos to match its checkbox, in the same
     * way as jCheckBox1_actionPerformed.
     */
    void jCheckBox3_actionPerformed(ActionEvent e) {
        if (jCheckBox3.isSelected()){
            jComboBox4.setEnabled(true);
            jComboBox5.setEnabled(true);
            jComboBox6.setEnabled(true);
        }else{
            jComboBox4.setEnabled(false);
            jComboBox5.setEnabled(false);
            jComboBox6.setEnabled(false);
        }
    }

    void jComboBox1_actionPerformed(ActionEvent e) {
    }

    void jComboBox2_actionPerformed(ActionEvent e) {
    }

    void jComboBox3_actionPerformed(ActionEvent e) {
    }

    void jComboBox4_actionPerformed(ActionEvent e) {
    }

    void jComboBox5_actionPerformed(ActionEvent e) {
    }

    void jComboBox6_actionPerformed(ActionEvent e) {
    }

    /**
     * Refresh handler. It first clears both checkboxes and disables their rows, so a schedule the
     * server no longer returns ends up unticked; combo values are left as they were. It then
     * reloads as customInit does, but sets the indices before ticking each box.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        try{
            jCheckBox1.setSelected(false);
            jCheckBox3.setSelected(false);
            jCheckBox1_actionPerformed(null);
            jCheckBox3_actionPerformed(null);

            jButton1.setEnabled(false);
            jButton2.setEnabled(false);

            AMSAutoBackupAPI api = ClientAPIUtil.getAMSAutoBackupAPI();

            Vector autoSchedules = null;

            Properties params = new Properties();
            params.setProperty("NEName",po.getParameter("ManagedObjectName").toString());

            AutoSchedule dbObject = null;

            autoSchedules = api.getAutoSchedules(params);
            if (autoSchedules != null){
                for(int i=0;i<autoSchedules.size();i+=1){
                    dbObject = (AutoSchedule) autoSchedules.get(i);
                    if (dbObject.getModule().equals("AUTO_BACKUP_CONFIGURATION")){
                        jComboBox1.setSelectedIndex(dbObject.getWeekday());
                        jComboBox2.setSelectedIndex(dbObject.getHours());
                        jComboBox3.setSelectedIndex(dbObject.getMinute());
                        jCheckBox1.setSelected(true);
                        jCheckBox1_actionPerformed(null);
                    }else if (dbObject.getModule().equals("AUTO_WRITEFLASH")){
                        jComboBox4.setSelectedIndex(dbObject.getWeekday());
                        jComboBox5.setSelectedIndex(dbObject.getHours());
                        jComboBox6.setSelectedIndex(dbObject.getMinute());
                        jCheckBox3.setSelected(true);
                        jCheckBox3_actionPerformed(null);
                    }
                }
            }
        }catch(Exception ex){
             JOptionPane.showMessageDialog(this,ex.getMessage(),"Auto Backup",JOptionPane.WARNING_MESSAGE);
             ex.printStackTrace();
        }
        jButton1.setEnabled(true);
        jButton2.setEnabled(true);
    }

    /**
     * Releasing Enter on the focused Refresh button clicks it, but only while the button is
     * enabled.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if((e.getKeyCode() == KeyEvent.VK_ENTER) && (jButton1.isEnabled()))
            jButton1.doClick();
    }

    /**
     * Releasing Enter on the focused Submit button clicks it, but only while the button is
     * enabled.
     */
    void jButton2_keyReleased(KeyEvent e) {
        if((e.getKeyCode() == KeyEvent.VK_ENTER) && (jButton2.isEnabled()))
            jButton2.doClick();
    }

}
