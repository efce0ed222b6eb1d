/*
 * Collects a backup file name and an FTP login, then asks a remote API to back up the managed
 * object named in its properties, optionally writing flash first. Pressing OK validates the fields
 * on the event thread. It then starts a ProgressThread that ticks a progress bar and a
 * BackupThread that runs ftpDownload, while the event thread blocks in a modal progress dialog.
 * When ftpDownload returns, BackupThread stops the ticker, which hides the progress dialog, and
 * then hides this dialog. setProperties must be called before OK, and setListener before a backup
 * can succeed, since ftpDownload reads the managed object name from the properties and notifies
 * the listener on success.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Not modal itself; the only modal window is the progress dialog built on the first OK.
 */
public class NEBackup extends JDialog {

    /**
     * Receives customInit(null) after a successful backup, so it must be set through setListener
     * before then.
     */
    private CustomInterface ci = null;
    /**
     * The nine characters legalFileName rejects in a file name; the error text it shows lists the
     * same set.
     */
    private char[] errorChar = new char[]{'\\', '/', ':', '"', '*', '?', '<', '>', '|'};
    /**
     * Built on the first OK and reused afterwards; it is modal and uses jPanel4 as its content.
     */
    JDialog progressDlg = null;
    /**
     * Replaced by a new thread on every OK; BackupThread reaches it through its owner to stop the
     * ticking.
     */
    ProgressThread progressThread = null;
    /**
     * Must hold ManagedObjectName before ftpDownload runs; otherwise ftpDownload fails inside its
     * try block and shows the exception message.
     */
    Properties props = null;
    /**
     * Copied from the file name field just before legalFileName runs, so it is non-null there.
     */
    String filename = null;

    /**
     * Construct the dialog
     */
    public NEBackup() {
        // Owned by a fresh Frame, titled NE Backup, and not modal.
        this(new Frame(), "NE Backup", false);
    }

    /**
     * Constructor
     *
     * @param parent
     */
    public NEBackup(JFrame parent) {
        this(parent, "NE Backup", false);
    }

    /**
     * Errors from building the components are printed, not thrown, so the dialog is still created.
     */
    public NEBackup(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            pack();

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void destory() {
        RemoveListener.removeAllListener(this);
    }

    public void setListener(CustomInterface ci) {
        this.ci = ci;
    }

    /**
     * Clears the file name, user name and password so a reused dialog starts empty; Cancel only
     * hides the dialog and leaves them filled.
     */
    public void init() {
        jTextField1.setText("");
        jTextField2.setText("");
        jPasswordField1.setText("");
    }

    /**
     * Components
     */
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    Border border1 = BorderFactory.
            createEtchedBorder(EtchedBorder.RAISED,
                               Color.white,
                               new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "Backup File");
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel3 = new JPanel();
    Border border3;
    TitledBorder titledBorder1;
    JLabel jLabel2 = new JLabel();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JPasswordField jPasswordField1 = new JPasswordField();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel4 = new JLabel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Its range of 0 to 20 is set in jbInit. It sits in jPanel4, so it shows only in the progress
     * dialog.
     */
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Puts the buttons in the south row. The centre holds the FTP login panel, on grid row 0
     * spanning both columns, above the file name row. jPanel4, with the status label and progress
     * bar, is not added here; jButton1_actionPerformed makes it the progress dialog's content.
     */
    private void jbInit() throws Exception {
        border3 = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border3, "FTP Login");
        panel1.setLayout(borderLayout1);
        jButton1.setText("OK");
        jButton1.addKeyListener(new NEBackup_jButton1_keyAdapter(this));

        jButton1.addActionListener(new NEBackup_jButton1_actionAdapter(this));
        jButton2.setText("Cancel");
        jButton2.addKeyListener(new NEBackup_jButton2_keyAdapter(this));

        jButton2.addActionListener(new NEBackup_jButton2_actionAdapter(this));
        jPanel2.setBorder(border2);
        jPanel2.setLayout(gridBagLayout1);
        jLabel1.setText("File Name: ");
        jTextField1.setMaximumSize(new Dimension(2147483647, 2147483647));
        jTextField1.setMinimumSize(new Dimension(200, 22));
        jTextField1.setPreferredSize(new Dimension(200, 22));
        jTextField1.setHorizontalAlignment(SwingConstants.LEADING);
        jPanel3.setBorder(titledBorder1);
        jPanel3.setLayout(gridBagLayout2);
        jLabel2.setText("User Name: ");
        jTextField2.setMinimumSize(new Dimension(200, 22));
        jTextField2.setPreferredSize(new Dimension(200, 22));
        jTextField2.setText("");
        jLabel3.setText("Password: ");
        jPasswordField1.setMinimumSize(new Dimension(200, 22));
        jPasswordField1.setPreferredSize(new Dimension(200, 22));
        jPasswordField1.setText("");
        jLabel4.setText("Backuping ...");
        jPanel4.setLayout(gridBagLayout3);
        jProgressBar1.setMaximumSize(new Dimension(32767, 26));
        jProgressBar1.setMinimumSize(new Dimension(10, 26));
        jProgressBar1.setPreferredSize(new Dimension(150, 26));
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButton1);
        jPanel1.add(jButton2);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextField1,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel1,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.NORTHEAST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 6, 0, 0), 0, 0));
        jPanel2.add(jPanel3,
                    new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 10, 0), 0, 0));
        jPanel3.add(jLabel2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jTextField2,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 0, 5, 0), 0, 0));
        jPanel3.add(jLabel3,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPasswordField1,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 0, 5, 0), 0, 0));
       UIUtil.setAllComponentFont(panel1);
        jPanel4.add(jLabel4,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(jProgressBar1,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 10, 10, 10), 0, 0));
        jProgressBar1.setMinimum(0);
        // ProgressThread advances one step per 300 ms and holds at 19 until the backup ends.
        jProgressBar1.setMaximum(20);
        UIUtil.setAllComponentFont(panel1);
        UIUtil.setAllComponentFont(jPanel4);
    }

    public void setProperties(Properties props) {
        this.props = props;
    }

    /**
     * Runs on BackupThread rather than the event thread, so the remote calls and the three-second
     * pause do not block the UI. Every exit path restores the normal cursor before showing a
     * warning or returning.
     */
    private void ftpDownload(boolean need_wf) {
        try {
            RemoteAPIInterface api = ClientAPIUtil.getRemoteAPIInterface();
            String mo = props.getProperty("ManagedObjectName");
            String fileName = jTextField1.getText();
            String usrName = jTextField2.getText();
            // getPassword returns a char array, which is turned into a String for the remote call.
            String password = String.valueOf(jPasswordField1.getPassword());
            if (need_wf) {
                        boolean wf = api.writeFlash(mo);
                        // A failed flash write skips the backup entirely; BackupThread still stops
                        // the progress display and hides the dialog once this returns.
                        if (!wf) {
                                setNormalCursor();
                                JOptionPane.showMessageDialog(this,
                                        mo + "Write Flash Fail!",
                                        "NE Backup",
                                        JOptionPane.WARNING_MESSAGE);
                                return;
                        }
                // wait three seconds after writing flash before starting the backup
        Thread.sleep(3000);
            }
        // A true result means success, and the listener then gets customInit(null); false shows a
        // warning naming the managed object.
        boolean result = api.backup(mo, fileName, usrName, password, "HANDLE");
           setNormalCursor();
                if (result)
        {
            ci.customInit(null);
        }
        else{

                JOptionPane.showMessageDialog(this,
                            "Backup " + mo + "Fail!", "NE Backup",
                            JOptionPane.WARNING_MESSAGE);
                setNormalCursor();
         }

        }
          catch (Exception e) {
                // Remote or sleep failures, including a missing properties object, end here and
                // show the exception message.
                setNormalCursor();
                JOptionPane.showMessageDialog(this, e.getMessage(),
                                                "NE Backup", JOptionPane.WARNING_MESSAGE);
                e.printStackTrace();
        }

    }

    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
     }

     public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
     }

    /**
     * Returns false for an empty name or one containing any char in errorChar, showing a status
     * error and restoring the cursor first; for example, "cfg/01" fails on '/'. filename must be
     * set beforehand, since equals is called on it.
     */
    private boolean legalFileName() {
        boolean legal = true;

        if (filename.equals("")) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                    "Please input the file name first.", 0);
                setNormalCursor();
            return false;
        }
        for (int i = 0; i < errorChar.length; i++) {
            // indexOf with a one-char string finds that character anywhere in the name.
            if (filename.indexOf("" + errorChar[i]) >= 0) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                                    "File name cann't include any char below: \\ / : * ? \" < > |",
                                    0);
                setNormalCursor();
                return false;
            }
        }

        return legal;
    }

    /**
     * Runs on the event thread. The checks go in order: user name, password, file name, each
     * limited to 16 characters. The first overlong field shows a warning and returns before the
     * cursor changes; for example, a 17-character user name stops here even if the other fields
     * are fine.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        if(jTextField2.getText().length() > 16)
        {
       JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "FTP User Name is too long! Its proper length must be no more than 16.","Invalid FTP User name",
                                                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                                        return;

        }
        else if(String.valueOf(jPasswordField1.getPassword()).length() > 16)
        {
               JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                        "FTP Password is too long! Its proper length must be no more than 16.","Invalid FTP Password",
                                                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                                                return;
        }
        else if(jTextField1.getText().length() > 16)
         {
               JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                        "File Name is too long! Its proper length must be no more than 16.","Invalid File name",
                                                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                                                return;
        }


        // Busy cursor from here on; legalFileName and ftpDownload restore it on their exits.
        setBusyCursor();
        filename = jTextField1.getText();
        if (!legalFileName()) {
            return;
        }
            boolean ifWriteFlash = false;

            // Any answer other than Yes, including closing the box, leaves writing flash off.
            if(JOptionPane.showConfirmDialog(this,"Do you want to write flash before backup configuration files","Backup & Restore",JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
            {
                ifWriteFlash = true;
            }

        // create the progress dialog only once
        if (progressDlg == null) {
            progressDlg = new JDialog(this);
            progressDlg.setContentPane(jPanel4);
            progressDlg.setModal(true);
            progressDlg.pack();
            progressDlg.setSize(500, 200);
            UIUtil.centerWindow(progressDlg);
        }
        // Restarts at 0 so a second backup does not begin from the previous run's full bar.
        jProgressBar1.setValue(jProgressBar1.getMinimum());

        // Both threads are set going before the modal dialog is shown, because setVisible(true)
        // blocks this event handler until the dialog is hidden.
        progressThread = new ProgressThread(this,progressDlg);
        progressThread.start();
        // owner and screen are both this dialog, so BackupThread hides this dialog once the backup
        // finishes.
        final BackupThread bt = new BackupThread(this, this,ifWriteFlash);
        // Started from the modal loop, once the dialog shows, so its hide cannot come first.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                bt.start();
            }
        });
        // Blocks here until stopRun or ProgressThread.run hides the progress dialog.
        progressDlg.setVisible(true);
    }

    /**
     * Hides without disposing, so the fields keep their text until init clears them.
     */
    void jButton2_actionPerformed(ActionEvent e) {
           this.setVisible(false);
    }

    /**
     * Runs one backup off the event thread, then tears down the display in order: it stops the
     * ticker, which hides the progress dialog, and then hides the main dialog.
     */
    static class BackupThread extends Thread {
        NEBackup screen = null;
                boolean writeFlash = false;
        private final NEBackup owner;
        public BackupThread(NEBackup owner, NEBackup screen,boolean ifWriteFlash) {
                this.owner = owner;
            this.screen = screen;
            this.writeFlash = ifWriteFlash;
        }

        public void run() {
            owner.ftpDownload(writeFlash);

            // Waits for the ticker to finish, so the progress dialog is down before the main
            // dialog is hidden.
            owner.progressThread.stopRun();
            this.screen.setVisible(false);

        }
    }

   /**
    * Advances the progress bar every 300 ms until stopped, then hides the dialog it was given.
    */
   static class ProgressThread extends Thread {
        private boolean isStop = false;
        private JDialog dlg = null;
        private final NEBackup owner;

        public ProgressThread(NEBackup owner, JDialog dlg) {
                this.owner = owner;
            isStop = false;
            this.dlg = dlg;
        }

        /**
         * Called from BackupThread. The flag ends the loop at its next test, and the interrupt
         * cuts a sleep short. join waits for run to exit before the dialog is hidden again here.
         */
        public void stopRun() {
          try {
            isStop = true;

            interrupt();
            join();
            dlg.setVisible(false);
          }
          catch (Exception e) {
        e.printStackTrace();
          }
        }

        public void run() {
          // With the 0 to 20 range, 19 ticks of 300 ms take about 5.7 seconds to reach 19, where
          // the bar then holds.
          while (!isStop) {
            try {
          Thread.sleep(300);
            }
            catch (Exception e) {
          // Within this class only stopRun interrupts the thread, so an interrupted sleep means
          // the backup is over: fill the bar to 20 and leave the loop.
          owner.jProgressBar1.setValue(owner.jProgressBar1.getMaximum());
          owner.setNormalCursor();
          break;
        }


          // Stops advancing at maximum minus one, so the bar does not show complete while the
          // backup is still running.
          if (owner.jProgressBar1.getValue() != (owner.jProgressBar1.getMaximum() -1)) {
            owner.jProgressBar1.setValue(owner.jProgressBar1.getValue() + 1);
          }

          }
          isStop = false;
          this.dlg.setVisible(false);
        }
    }

    /**
     * Lets Enter on the focused OK button act as a click, but only while the button is enabled;
     * doClick fires the same action listener as a mouse click.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == e.VK_ENTER && jButton1.isEnabled()) {
            jButton1.doClick();
        }
    }

    /**
     * Gives Cancel the same Enter-as-click behaviour, also only while enabled.
     */
    void jButton2_keyReleased(KeyEvent e) {

        if (e.getKeyCode() == e.VK_ENTER && jButton2.isEnabled()) {
            jButton2.doClick();
        }
   }


}
