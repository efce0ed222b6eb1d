/*
 * A window where the user types free-text notes for one alert and sends them to the server as an
 * AlertAnnotation through an AlertAPI. jbInit builds a three-row layout: a label, a scrolling text
 * area and a button row. Pressing Update, by mouse or by Enter, tags the notes with the client
 * user name. It then sends them, fetches the alert again by entity and hands the result to the
 * owning AlertDetailsFrame's init. Close hides and disposes the window.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertAnnotation;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * The frame listens to both of its own buttons and tells them apart by action command in
 * actionPerformed.
 */
public class AlertNotesFrame extends JFrame implements ActionListener{

    /**
     * May stay null; Update then sends nothing but still refreshes the detail frame.
     */
    private AlertAPI alertAPI;
    private Alert alert;

    JLabel jLabel1 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea notesArea = new JTextArea();
    JPanel jPanel2 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    Border border1;
    Border border2;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * The detail window whose init receives the alert after an update; when null, no refresh
     * happens.
     */
    private AlertDetailsFrame needRefreshFrame;
    Border border3;

    public AlertNotesFrame() throws HeadlessException {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields are set before jbInit runs, so jbInit can already put the entity into the title.
     */
    public AlertNotesFrame(AlertAPI api, Alert a, AlertDetailsFrame alertDetailsFrame) throws HeadlessException{
        this.alertAPI = api;
        this.alert = a;
        this.needRefreshFrame = alertDetailsFrame;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws HeadlessException {
        new AlertNotesFrame();
    }

    private void jbInit() throws Exception {
         border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel1.setForeground(Color.black);
        jLabel1.setText("Add notes and click update to update alarm on server");
        getContentPane().setLayout(gridBagLayout1);
        jPanel1.setLayout(borderLayout1);
        // A fixed preferred size on the scroll pane keeps the window from growing with the text,
        // while the text area grows freely so the scroll pane scrolls instead.
        jScrollPane1.setPreferredSize(new Dimension(400, 200));
        notesArea.setText("");
        jButton1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jButton1.setMinimumSize(new Dimension(70, 23));
        jButton1.setPreferredSize(new Dimension(80, 23));
        jButton1.setText("Update");
        // The key listener lets Enter trigger the button as well as a mouse click; see
        // jButton1_keyPressed.
        jButton1.addKeyListener(new AlertNotesFrame_jButton1_keyAdapter(this));
        jButton1.addActionListener(this);
        jButton2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jButton2.setPreferredSize(new Dimension(80, 27));
        jButton2.setText("Close");
        jButton2.addKeyListener(new AlertNotesFrame_jButton2_keyAdapter(this));
        jButton2.addActionListener(this);
        jPanel2.setBorder(border3);
        // Closing from the title bar only hides the window, while the Close button also disposes
        // it.
        this.setDefaultCloseOperation(HIDE_ON_CLOSE);

        // Row 1 has weighty 1.0 and fills both ways, so all extra height goes to the notes area;
        // the label in row 0 keeps its size and the button row in row 2 stretches only
        // horizontally.
        this.getContentPane().add(jPanel1,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(notesArea, null);
        this.getContentPane().add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        this.getContentPane().add(jPanel2,  new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2, null);

        // The icon is looked up next to this class in its package.
        URL iconurl = this.getClass().getResource("alarm.png");
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(iconurl));
        if(alert != null) {
            this.setTitle("Add notes for " + alert.getEntity());
        }
    }

    /**
     * A null argument is ignored, so the previous alert and title stay in place.
     */
    public void setAlert(Alert a) {
        if(a != null) {
            this.alert = a;
            this.setTitle("Add notes for " + alert.getEntity());
        }
    }

    public void setAlertAPI(AlertAPI api) {
        this.alertAPI = api;
    }

    public void actionPerformed(ActionEvent e) {
        // No action command is set on the buttons, so Swing uses their text; renaming "Update" or
        // "Close" would stop this dispatch from matching.
        if(e.getActionCommand().equals("Update")) {
            try {
                String user = NmsClientUtil.getUserName();
                // A null or empty client user name is recorded as "root".
                if(user == null || user.length()==0) {
                    user = "root";
                }
                AlertAnnotation annotation = new AlertAnnotation();
                annotation.setEntity(alert.getEntity());
                annotation.setWho(user);
                annotation.setNotes(notesArea.getText());
                if(alertAPI != null) {
                    alertAPI.addAnnotation(annotation);
                    // The alert is fetched again by entity; only a non-null result replaces the
                    // held alert, and that result is then passed to unlock.
                    Alert reloaded = alertAPI.checkOutIfAvailable(alert.getEntity());
                    if(reloaded != null) {
                        alert = reloaded;
                        alertAPI.unlock(alert);
                    }
                }
                // The detail frame gets the reloaded alert when one came back, otherwise the alert
                // held before.
                if(needRefreshFrame != null) {
                    needRefreshFrame.init(alert);
                }
            }
            catch(Exception ee) {
                ee.printStackTrace();
            }
        }
        else if(e.getActionCommand().equals("Close")) {
            this.setVisible(false);
            this.dispose();
        }

    }

    /**
     * Repeats the Update branch of actionPerformed for the Enter key, and only while this button
     * has focus and is enabled; any change to the update steps must be made in both places.
     */
    public void jButton1_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            if(jButton1.hasFocus() && jButton1.isEnabled()) {
                try {
                    String user = NmsClientUtil.getUserName();
                    if(user == null || user.length()==0) {
                        user = "root";
                    }
                    AlertAnnotation annotation = new AlertAnnotation();
                    annotation.setEntity(alert.getEntity());
                    annotation.setWho(user);
                    annotation.setNotes(notesArea.getText());
                    if(alertAPI != null) {
                        alertAPI.addAnnotation(annotation);
                        Alert reloaded = alertAPI.checkOutIfAvailable(alert.getEntity());
                        if(reloaded != null) {
                            alert = reloaded;
                            alertAPI.unlock(alert);
                        }
                    }
                    if(needRefreshFrame != null) {
                        needRefreshFrame.init(alert);
                    }
                }
                catch(Exception ee) {
                    ee.printStackTrace();
                }
            }

        }
    }

    /**
     * Enter on a focused, enabled Close button hides and disposes the window, as a click does.
     */
    public void jButton2_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            if(jButton2.hasFocus() && jButton2.isEnabled()){
                this.setVisible(false);
                this.dispose();
            }
        }
    }
}
