/*
 * Lets an operator view and edit two weekly schedules for one network element, an auto-backup
 * schedule and an auto-write-flash schedule, each stored on the server as a weekday, hour and
 * minute. setProperties must run first to supply ManagedObjectName, because every server call
 * builds its query from it. customInit then reads the element's schedules through AMSAutoBackupAPI
 * and copies them into the check boxes and combo boxes. Refresh repeats that read, and Submit
 * turns each row's check box into an add, update or delete on the server. The check box handlers
 * keep each row's combo boxes enabled only while its box is checked.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class AutoBackSave_Screen extends  JPanel  implements CustomInterface{

    /**
     * Holds the properties given to setProperties; customInit, Refresh and Submit all read
     * ManagedObjectName from it, so it must be filled before any of them runs.
     */
    ParameterObject po = new ParameterObject();

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * Submit button; its action handler writes both rows to the server.
     */
    JButton jButton2 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * Auto-backup row (module AUTO_BACKUP_CONFIGURATION): this check box with weekday jComboBox1,
     * hour jComboBox2 and minute jComboBox3.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    /**
     * Write-flash row (module AUTO_WRITEFLASH): this check box with weekday jComboBox4, hour
     * jComboBox5 and minute jComboBox6.
     */
    JCheckBox jCheckBox3 = new JCheckBox();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JComboBox jComboBox5 = new JComboBox();
    JComboBox jComboBox6 = new JComboBox();

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox4 = new JComboBox();
    /**
     * Refresh button; its action handler reloads both rows from the server.
     */
    JButton jButton1 = new JButton();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border1;
    JPanel jPanel4 = new JPanel();
    /**
     * Read-only description whose text, including the element name, is set in customInit.
     */
    JTextArea jTextArea1 = new JTextArea();

    /**
     * Builds the widgets only; nothing is read from the server until customInit runs.
     */
    public AutoBackSave_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same widgets as the no-argument constructor.
     */
    public AutoBackSave_Screen(Applet par) {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the panel in a standalone 500x350 window; setProperties and customInit are not called,
     * so nothing is loaded and the combo boxes stay disabled.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("Auto-Backup/Save");
        f.setSize(500, 350);
        f.getContentPane().add(new AutoBackSave_Screen());
        f.setDefaultCloseOperation(f.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
    }

    /**
     * 用来设置该UI的参数.
     * @param p : 参数中必须包含key="ManagedObjectName". 否则初始化该UI会报错.
     */
    public void setProperties(Properties p) {
        po.setParameters(p);
    }

    /**
     * 初始化界面内容, 并从服务器读取该NE的自动备份计划.
     * @param p Applet
     */
    public void customInit(Applet p) {
        // Both buttons are disabled during the server read and re-enabled after the try/catch,
        // whether the read succeeded or failed.
        try {
            // Giving the text area the panel's background makes it blend in like a label.
            jTextArea1.setBackground(getBackground());
            // If getParameter returns null for ManagedObjectName, toString throws here and the
            // catch shows the message in a warning dialog.
            jTextArea1.setText("Check the NE auto-backup, it will backup NE configuration files to\n \".\\NEBackup\\"+po.getParameter("ManagedObjectName").toString()+"\\cfg\" on the server on the schedule time.");
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);

            AMSAutoBackupAPI ams =
                ( ClientAPIUtil.
                 getAMSAutoBackupAPI());
            Properties para = new Properties();
            // Schedules are requested by NEName, so only this element's entries come back; a null
            // result leaves both rows unchecked and disabled.
            para.setProperty("NEName", po.getParameter("ManagedObjectName").toString());
            Vector vc = ams.getAutoSchedules(para);
            if (vc != null) {
                for (int i=0;i<vc.size();i++)
                {
                    AutoSchedule as = (AutoSchedule) vc.get(i);
                    System.out.println(as.toString()) ;
                    // An entry whose module matches neither name is only printed. If two entries
                    // share a module, the later one wins, because both write to the same widgets.
                    if (as.getModule().equals("AUTO_BACKUP_CONFIGURATION"))
                    {
                        jCheckBox1.setSelected(true);
                        // setSelected fires no ActionEvent, so the handler is called directly to
                        // enable this row's combo boxes.
                        jCheckBox1_actionPerformed(null);
                        // Stored values are used as combo indices. Weekday 0 is Everyday and 1 to
                        // 7 are Monday to Sunday, while hour and minute indices equal their
                        // numbers. For example, weekday 3, hours 14 and minute 30 select
                        // Wednesday, 14 and 30. A value outside a box's range makes
                        // setSelectedIndex throw IllegalArgumentException, which stops the loop
                        // and goes to the catch.
                        jComboBox1.setSelectedIndex(as.getWeekday());
                        jComboBox2.setSelectedIndex(as.getHours());
                        jComboBox3.setSelectedIndex(as.getMinute());
                    }
                    else if (as.getModule().equals("AUTO_WRITEFLASH"))
                    {
                        jCheckBox3.setSelected(true);
                        jCheckBox3_actionPerformed(null);
                        jComboBox4.setSelectedIndex(as.getWeekday());
                        jComboBox5.setSelectedIndex(as.getHours());
                        jComboBox6.setSelectedIndex(as.getMinute());
                    }
                }
            }
        } catch (Exception ex) {

            // Server errors and bad stored values are reported but not rethrown; rows filled
            // before the failure keep what they were given.
            JOptionPane.showMessageDialog(this, ex.getMessage(),"Auto Backup",JOptionPane.WARNING_MESSAGE);
            ex.printStackTrace();
        }
        jButton1.setEnabled(true);
        jButton2.setEnabled(true);
    }

    public void destroy() {

    }


    private void jbInit() throws Exception {
        // All six combo boxes start disabled at index 0; only the check box handlers enable them.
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
        // Hour boxes get 24 items and minute boxes 60, all starting at 0, so each item's index
        // equals the number it shows and can be stored as is.
        for (int i=0;i<24;i++)
        {
            jComboBox2.addItem("" + i) ;
            jComboBox5.addItem("" + i) ;
        }
        for (int i=0;i<60;i++)
        {
            jComboBox3.addItem("" + i) ;
            jComboBox6.addItem("" + i) ;
        }
        jComboBox1.setSelectedIndex(0);
        jComboBox2.setSelectedIndex(0);
        jComboBox3.setSelectedIndex(0);
        jComboBox4.setSelectedIndex(0);
        jComboBox5.setSelectedIndex(0);
        jComboBox6.setSelectedIndex(0);
        // The Minute label and both minute boxes are hidden, so only weekday and hour are visible.
        // Submit still sends their selected index, which is 0 unless a loaded schedule set another
        // value.
        jLabel3.setVisible(false);
        jComboBox3.setVisible(false);
        jComboBox6.setVisible(false);
        this.setLayout(gridBagLayout2);
        jPanel1.setLayout(gridBagLayout1);
        jButton2.setMaximumSize(new Dimension(73, 27));
        jButton2.setMinimumSize(new Dimension(73, 27));
        jButton2.setPreferredSize(new Dimension(73, 27));
        jButton2.setText("Submit");
        // The key adapter makes Enter click the focused button, alongside the normal action
        // listener.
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
        // The combo box listeners lead to empty handlers; a selection is only read when Submit
        // runs.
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
        // jPanel1 grid: row 0 holds the Weekday, Hour and Minute headers in columns 1 to 3, row 1
        // the backup check box and its boxes, and row 2 the write-flash check box and its boxes,
        // with the check boxes in column 0.
        jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(20, 0, 10, 0),
                                                     0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(20, 0, 10, 0),
                                                     0, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(0, 10, 0, 10),
                                                     0, 0));
        jPanel1.add(jCheckBox1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(0, 20, 0, 0),
                                                     0, 0));
        jPanel1.add(jCheckBox3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(10, 20, 20, 0),
                                                     0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(20, 0, 10, 0),
                                                     0, 0));
        jPanel1.add(jComboBox2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(0, 10, 0, 20),
                                                     0, 0));
        jPanel1.add(jComboBox4, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(10, 10, 20, 10),
                                                     0, 0));
        jPanel1.add(jComboBox6, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.EAST, GridBagConstraints.NONE,
                                                    new Insets(10, 0, 20, 0),
                                                     0, 0));
        jPanel1.add(jComboBox5, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(10, 10, 20, 20),
                                                     0, 0));
        jPanel1.add(jComboBox3, new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 20),
                                                     0, 0));

        // jPanel3 stacks the description (row 0), the schedule grid (row 1) and the button bar
        // (row 2) inside the etched border. It is added to this panel with no fill, so it keeps
        // its preferred size and stays centred.
        jPanel3.add(jPanel4,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jTextArea1, null);
        this.add(jPanel3,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel2,  new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0, 0));
        jPanel3.add(jPanel1,  new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        /** 设置界面上的字体 */
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Each module's current schedule is fetched by a key made of the element name, a tab and the
     * module name, for example "NE1\tAUTO_BACKUP_CONFIGURATION". Checked and stored means update,
     * checked and absent means add, unchecked and stored means delete, and unchecked and absent
     * means no call. The backup row is handled before the write-flash row, so an exception in the
     * first skips the second. The remote calls run on the event thread, so the window waits for
     * each reply.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        try
        {
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);
            AutoSchedule as = null;
            AutoSchedule as0 = null;
            AMSAutoBackupAPI ams =
                ( ClientAPIUtil.
                 getAMSAutoBackupAPI());
            as = ams.getAutoSchedule(po.getParameter("ManagedObjectName").toString() +
                                              "\t" +
                                              "AUTO_BACKUP_CONFIGURATION");
            if (jCheckBox1.isSelected())
            {
                if (as != null)
                {
                    // as0 refers to the same object as as, so the fetched schedule is changed in
                    // place and sent back to the server.
                    as0 = as;
                    as0.setWeekday(jComboBox1.getSelectedIndex());
                    as0.setHours(jComboBox2.getSelectedIndex());
                    as0.setMinute(jComboBox3.getSelectedIndex());
                    // The latest backup time is set to 0 on every save, both for an updated
                    // schedule and for a new one.
                    as0.setLatestBackupTime(0L);
                    ams.updateAutoSchedule(as0);
                }
                else {
                    as = new AutoSchedule();
                    as.setNeName(po.getParameter("ManagedObjectName").toString());
                    as.setModule("AUTO_BACKUP_CONFIGURATION");
                    as.setWeekday(jComboBox1.getSelectedIndex());
                    as.setHours(jComboBox2.getSelectedIndex());
                    as.setMinute(jComboBox3.getSelectedIndex());
                    as.setLatestBackupTime(0L);
                    ams.addAutoSchedule(as);
                }
            }
            else
            {
                if (as != null)
                {
                    as0 = as;
                    ams.deleteAutoSchedule(as0);
                }
            }
            as = ams.getAutoSchedule(po.getParameter("ManagedObjectName").toString() +
                                              "\t" +
                                              "AUTO_WRITEFLASH");
            if (jCheckBox3.isSelected())
            {
                if (as != null)
                {
                    as0 = as;
                    as0.setWeekday(jComboBox4.getSelectedIndex());
                    as0.setHours(jComboBox5.getSelectedIndex());
                    as0.setMinute(jComboBox6.getSelectedIndex());
                    as0.setLatestBackupTime(0L);
                    ams.updateAutoSchedule(as0);
                }
                else {
                    as = new AutoSchedule();
                    as.setNeName(po.getParameter("ManagedObjectName").toString());
                    as.setModule("AUTO_WRITEFLASH");
                    as.setWeekday(jComboBox4.getSelectedIndex());
                    as.setHours(jComboBox5.getSelectedIndex());
                    as.setMinute(jComboBox6.getSelectedIndex());
                    as.setLatestBackupTime(0L);
                    ams.addAutoSchedule(as);
                }
            }
            else
            {
                if (as != null)
                {
                    as0 = as;
                    ams.deleteAutoSchedule(as0);
                }
            }
        }
        catch (Exception ex)
        {
            // The error is shown as a warning. Calls that already finished are not undone, and the
            // buttons below are re-enabled in every case.
            JOptionPane.showMessageDialog(this, ex.getMessage(),"Auto Backup",JOptionPane.WARNING_MESSAGE);
            ex.printStackTrace();
        }
        jButton1.setEnabled(true);
        jButton2.setEnabled(true);
    }

    /**
     * Makes the backup row's three combo boxes enabled exactly while jCheckBox1 is checked.
     * customInit and Refresh call it with null after changing the check box in code, since that
     * fires no event.
     */
    void jCheckBox1_actionPerformed(ActionEvent e) {
       if (jCheckBox1.isSelected()) {
           jComboBox1.setEnabled(true);
           jComboBox2.setEnabled(true);
           jComboBox3.setEnabled(true);
       }
       else {
           jComboBox1.setEnabled(false);
           jComboBox2.setEnabled(false);
           jComboBox3.setEnabled(false);
       }
    }

    /**
     * Does the same for the write-flash row, following jCheckBox3.
     */
    void jCheckBox3_actionPerformed(ActionEvent e) {
        if (jCheckBox3.isSelected()) {
            jComboBox4.setEnabled(true);
            jComboBox5.setEnabled(true);
            jComboBox6.setEnabled(true);
        }
        else {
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
     * Unchecks and disables both rows before reading, so a module with no stored schedule ends up
     * unchecked; its combo boxes keep their earlier indices. The schedules are then reloaded as in
     * customInit, except that entries are not printed and values are set before the check box.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        try
        {
            jCheckBox1.setSelected(false);
            jCheckBox3.setSelected(false);
            jCheckBox1_actionPerformed(null);
            jCheckBox3_actionPerformed(null);
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);

            AMSAutoBackupAPI ams = ClientAPIUtil.getAMSAutoBackupAPI();
            Properties para = new Properties();
            para.setProperty("NEName", po.getParameter("ManagedObjectName").toString());
            Vector vc = ams.getAutoSchedules(para);
            if (vc != null) {
                for (int i=0;i<vc.size();i++) {

                    AutoSchedule as = (AutoSchedule) vc.get(i);

                    if (as.getModule().equals("AUTO_BACKUP_CONFIGURATION"))
                    {
                        jComboBox1.setSelectedIndex(as.getWeekday());
                        jComboBox2.setSelectedIndex(as.getHours());
                        jComboBox3.setSelectedIndex(as.getMinute());
                        jCheckBox1.setSelected(true);
                        jCheckBox1_actionPerformed(null);
                    }
                    else if(as.getModule().equals("AUTO_WRITEFLASH"))
                    {
                        jComboBox4.setSelectedIndex(as.getWeekday());
                        jComboBox5.setSelectedIndex(as.getHours());
                        jComboBox6.setSelectedIndex(as.getMinute());
                        jCheckBox3.setSelected(true);
                        jCheckBox3_actionPerformed(null);
                    }
                }
            }
        }
        catch (Exception ex)
        {

            JOptionPane.showMessageDialog(this, ex.getMessage(),"Auto Backup",JOptionPane.WARNING_MESSAGE);
            ex.printStackTrace();
        }
        jButton1.setEnabled(true);
        jButton2.setEnabled(true);
    }

    /**
     * Enter clicks Refresh only while the button is enabled; a release while it is disabled does
     * nothing.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == e.VK_ENTER && jButton1.isEnabled()) {
                jButton1.doClick();
        }
    }

    /**
     * Enter clicks Submit only while the button is enabled; a release while it is disabled does
     * nothing.
     */
    void jButton2_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == e.VK_ENTER && jButton2.isEnabled()) {
            jButton2.doClick();
        }
    }
}
