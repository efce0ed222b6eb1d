/*
 * Panel that reads the automatic backup schedule from the server, shows it as on/off radio buttons
 * with weekday and hour choices, and sends the edited schedule back. The schedule travels as a
 * String array: null means off. Otherwise element 0 is a day code ("*" for every day, "MON" to
 * "SUN") and element 1 is the hour text. The constructors only lay out the controls. customInit
 * must run afterwards to fill both combo boxes and load the current setting. OK saves the setting
 * and hides the window on success, and Close hides it without saving.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Screen for turning the automatic database backup on or off and choosing its schedule.
 */
public class DatabaseBackup_Screen extends JPanel implements CustomInterface {

	/**
	 * Fetched once, when the screen is constructed. Both the load in customInit and the save in
	 * setting use it.
	 */
	RemoteAPIInterface remoteAPI = ClientAPIUtil.getRemoteAPIInterface();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));

    /**
     * The weekday choice. Its item order must match the index-to-code mapping in customInit and
     * setting.
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * The hour choice, holding the strings "1" to "24".
     */
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    /**
     * Border4 wraps border3 with the title and frames the panel of choices.
     */
    Border border4 = new TitledBorder(border3,"Database Auto Backup");
    JButton okBtn = new JButton();
    JButton closeBtn = new JButton();
    /**
     * "Turn on" and "Turn off". Their handlers enable or disable both combo boxes.
     */
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();

    /**
     * Constructs a DatabaseBackup_Screen.
     */
    public DatabaseBackup_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructs a DatabaseBackup_Screen.
     */
    public DatabaseBackup_Screen(Applet applet) {

        // The applet argument is ignored, and the result matches the no-argument constructor.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception{
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border4);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Weekday: ");
        jLabel2.setText("Hour: ");
        okBtn.setText("OK");
        okBtn.addActionListener(new DatabaseBackup_Screen_okBtn_actionAdapter(this));
        closeBtn.setText("Close");
        closeBtn.addActionListener(new DatabaseBackup_Screen_closeBtn_actionAdapter(this));
        jRadioButton1.setText("Turn on");
        jRadioButton1.addActionListener(new DatabaseBackup_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Turn off");
        jRadioButton2.addActionListener(new DatabaseBackup_Screen_jRadioButton2_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(okBtn);
        jPanel2.add(closeBtn);
        // Grid layout: row 0 holds the two radio buttons in columns 1 and 2. Rows 1 and 2 put the
        // weekday and hour labels in column 0, with their combo boxes spanning columns 1 and 2.
        jPanel1.add(jComboBox2, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(33, 49, 67, 91), 116, 0));
        jPanel1.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(23, 55, 0, 91), 0, 0));
        jPanel1.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(23, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 47, 0, 0), 0, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(36, 49, 0, 91), 116, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 47, 67, 23), 0, 0));
        UIUtil.setAllComponentFont(this);
        // The group keeps at most one radio button selected, but nothing is selected until
        // customInit or the user picks one.
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton1);
    }

    /**
     * called after the screen is created.
     */
    public void customInit(Applet applet) {
        // Index 0 is Everyday and indexes 1 to 7 run Monday to Sunday. The first item added
        // becomes the default selection.
        jComboBox1.addItem("Everyday");
        jComboBox1.addItem("Monday");
        jComboBox1.addItem("Tuesday");
        jComboBox1.addItem("Wednesday");
        jComboBox1.addItem("Thursday");
        jComboBox1.addItem("Friday");
        jComboBox1.addItem("Saturday");
        jComboBox1.addItem("Sunday");

        // The loop runs i from 1 to 24 inclusive, giving 24 items. Each is stored as text, for
        // example "7".
        for (int i=1;i<=24;i++){
            jComboBox2.addItem(i+"");
        }

        // Only RemoteException is caught, and it is ignored. In that case neither radio button is
        // selected and both combos stay enabled at their first items.
        try{
            // A null result means automatic backup is off. Otherwise element 0 holds the day code
            // and element 1 the hour.
            String[] results =remoteAPI.getDatabaseBackupSetting();
            if (results==null){
                jRadioButton2.setSelected(true);
                // setSelected does not fire an ActionEvent, so the handler is called directly to
                // disable the combos. The handlers ignore their event argument, so null is fine.
                jRadioButton2_actionPerformed(null);
            }
            else {
                jRadioButton1.setSelected(true);
                jRadioButton1_actionPerformed(null);
                // Matching is exact and case-sensitive. An unknown code such as "mon" leaves the
                // combo on Everyday, the first item added.
                if (results[0].equals("*"))
                    jComboBox1.setSelectedIndex(0);
                else if(results[0].equals("MON"))
                    jComboBox1.setSelectedIndex(1);
                else if(results[0].equals("TUE"))
                    jComboBox1.setSelectedIndex(2);
                else if(results[0].equals("WED"))
                    jComboBox1.setSelectedIndex(3);
                else if(results[0].equals("THU"))
                    jComboBox1.setSelectedIndex(4);
                else if(results[0].equals("FRI"))
                    jComboBox1.setSelectedIndex(5);
                else if(results[0].equals("SAT"))
                    jComboBox1.setSelectedIndex(6);
                else if(results[0].equals("SUN"))
                    jComboBox1.setSelectedIndex(7);

                 // The selection changes only if the text equals an item. For example, "9" selects
                 // the ninth hour, while "09" leaves the current selection.
                 jComboBox2.setSelectedItem(results[1]);
            }

        }
        catch(RemoteException re){
        }

    }

    /**
     * called before the screen is destroyed.
     */
    public void destroy() {
    }

    //
    // optional methods
    //

    /**
     * called to set some properties of the screen.
     */
    public void setProperties(Properties properties) {
    }

    public void okBtn_actionPerformed(ActionEvent e) {

        // The OK button's adapter calls this method, which does all the work.
        setting();

    }
     
    /**
     * Builds the schedule array from the controls and sends it to the server. On success it shows
     * a message and then hides the window. On any exception it restores the controls, shows an
     * error and leaves the window open.
     */
    public void setting() {
        try{
            setBusyCursor();
            setBtn(false);
            // With "Turn on" selected, this becomes the day code and hour. With "Turn off", it is
            // replaced by null. If neither button is selected, it stays a two-element array of
            // nulls and is sent as is.
            String[] parms = new String[2];
            if (jRadioButton1.isSelected()){

                // The selected index maps to the code the server returned in customInit. For
                // example, index 3 (Wednesday) gives "WED".
                if (jComboBox1.getSelectedIndex()==0)
                    parms[0]="*";
                else if (jComboBox1.getSelectedIndex()==1)
                    parms[0]="MON";
                else if (jComboBox1.getSelectedIndex()==2)
                    parms[0]="TUE";
                else if (jComboBox1.getSelectedIndex()==3)
                    parms[0]="WED";
                else if (jComboBox1.getSelectedIndex()==4)
                    parms[0]="THU";
                else if (jComboBox1.getSelectedIndex()==5)
                    parms[0]="FRI";
                else if (jComboBox1.getSelectedIndex()==6)
                    parms[0]="SAT";
                else if (jComboBox1.getSelectedIndex()==7)
                    parms[0]="SUN";

                // This is the hour text from jComboBox2, for example "13".
                parms[1]= jComboBox2.getSelectedItem().toString();

            }
            else if (jRadioButton2.isSelected()){
                // A null array is how the server is told that automatic backup is off.
                parms = null;
            }
            // If this throws, the catch below runs and the success message is not shown.
            remoteAPI.setDatabaseBackupSetting(parms);
            setBtn(true);
            setNormalCursor();

            // The message dialog is modal, so the window is hidden only after the user dismisses
            // it.
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Auto Backup Setting Success!" +
                                          "You should reset Server to let the setting take effect!"
                                          , "Auto Database Backup",JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null);


        }

        catch(Exception ex){
            ex.printStackTrace();
            setBtn(true);
            setNormalCursor();
            JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Auto Backup Setting Failed!",
                                          "Auto Database Backup", JOptionPane.ERROR_MESSAGE);
            // Returning here skips the hide below, so the dialog stays open with the user's
            // choices intact.
            return;
        }
        // Runs only when the save succeeded.
        UIUtil.getWindow(this).setVisible(false);
    }


    public void closeBtn_actionPerformed(ActionEvent e) {
        // Hides the window without sending the current choices to the server.
        UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * Both buttons are always enabled or disabled together.
     */
    public void setBtn(boolean isEnabled){
        closeBtn.setEnabled(isEnabled);
        okBtn.setEnabled(isEnabled);
    }


    /**
     * Asks for confirmation, requests an immediate backup and pauses ten seconds before reporting
     * success. On an exception it only prints the stack trace.
     */
    public void backup() {
        int result=JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to backup?", "Database Backup", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null);
        if (result!=JOptionPane.YES_OPTION)
            return;
        try{
            setBusyCursor();
            setBtn(false);
            remoteAPI.databaseBackup();
            try{
                // 10 times 1000 is a 10,000 ms pause, and an interrupt ends it early.
                Thread.sleep(10*1000);
            }catch(InterruptedException ie ){}
            setBtn(true);
            setNormalCursor();
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Backup Success!","Database Backup",JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Disables both combos when "Turn off" is chosen. Their selections are kept, but setting sends
     * null while this button is selected.
     */
    public void jRadioButton2_actionPerformed(ActionEvent e) {
        jComboBox1.setEnabled(false);
        jComboBox2.setEnabled(false);
    }

    /**
     * Enables both combos, so a day and an hour can be chosen for the schedule.
     */
    public void jRadioButton1_actionPerformed(ActionEvent e) {
        jComboBox1.setEnabled(true);
        jComboBox2.setEnabled(true);
    }

}
