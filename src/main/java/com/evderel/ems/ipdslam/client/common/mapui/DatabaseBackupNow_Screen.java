/*
 * Panel with a short message and Backup and Close buttons. Backup asks the user to confirm,
 * disables both buttons, shows a busy cursor and sends the backup request to the server. It then
 * pauses ten seconds, restores the controls and reports success. Any exception instead restores
 * the controls and shows a failure message. Close hides the enclosing window, and customInit,
 * destroy and setProperties do nothing.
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
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Screen that starts an immediate database backup on the server.
 */
public class DatabaseBackupNow_Screen extends JPanel implements CustomInterface {

	/**
	 * The remote interface is fetched once, when the field initializer runs at construction. Every
	 * server call on this screen uses it.
	 */
	RemoteAPIInterface remoteAPI = ClientAPIUtil.getRemoteAPIInterface();

    /**
     * One border instance decorates all three panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton backupBtn = new JButton();
    JButton closeBtn = new JButton();

    /**
     * Constructs a DatabaseBackupNow_Screen.
     */
    public DatabaseBackupNow_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructs a DatabaseBackupNow_Screen.
     */
    public DatabaseBackupNow_Screen(Applet applet) {

        // The applet argument is not used, so this constructor builds the same panel as the
        // no-argument one.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception{
        this.setLayout(borderLayout1);
        this.setBorder(null);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(borderLayout2);
        jLabel1.setText("      The backup action will backup the database.");
        backupBtn.setText("Backup");
        backupBtn.addActionListener(new
                                    DatabaseBackupNow_Screen_backupBtn_actionAdapter(this));
        closeBtn.setText("Close");
        closeBtn.addActionListener(new DatabaseBackupNow_Screen_closeBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(backupBtn);
        jPanel2.add(closeBtn);
        jPanel3.add(jLabel1, BorderLayout.CENTER);
        // The message panel sits centered with fill NONE. It keeps its preferred size plus 27
        // pixels of width and 103 of height padding, inside insets of 75, 52, 82 and 53.
        jPanel1.add(jPanel3,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(75, 52, 82, 53), 27, 103));
        UIUtil.setAllComponentFont(this);
    }

    /**
     * called after the screen is created.
     */
    public void customInit(Applet applet) {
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

    /**
     * The backup button's action adapter calls this method.
     */
    public void backupBtn_actionPerformed(ActionEvent e) {
       	backup();
    }

    public void backup() {
        // The method returns without contacting the server for any answer other than Yes,
        // including No and closing the prompt.
        int result=JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to backup?", "Database Backup", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null);
	if (result!=JOptionPane.YES_OPTION)
            return;
        try{
            // Both buttons are disabled before the remote call, so Close cannot be pressed while a
            // backup request is pending.
            setBusyCursor();
            setBtn(false);
            // If this call throws, the sleep and success message are skipped and control goes to
            // the catch below.
            remoteAPI.databaseBackup();
            try{
                // 10 times 1000 gives a 10,000 ms pause after the request returns. An interrupt
                // ends the pause early, and the success path continues anyway.
                Thread.sleep(10*1000);
            }catch(InterruptedException ie ){}
            setBtn(true);
            setNormalCursor();
    		// DEFAULT_OPTION gives this confirm dialog a single OK button.
    		JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Backup Success!","Database Backup",JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null);
     	}
    	catch(Exception ex){
            ex.printStackTrace();
            // The failure path restores the buttons and cursor just as the success path does, then
            // shows an error message.
            setBtn(true);
            setNormalCursor();
            JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Backup Failed!", "Database Backup", JOptionPane.ERROR_MESSAGE);
        }

    }

    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Both buttons are always switched together.
     */
    public void setBtn(boolean isEnabled){
        backupBtn.setEnabled(isEnabled);
        closeBtn.setEnabled(isEnabled);
    }


    public void closeBtn_actionPerformed(ActionEvent e) {
        // This hides the window without disposing it, so showing it again brings back the same
        // screen.
        UIUtil.getWindow(this).setVisible(false);
    }
}
