/*
 * Window for attaching free-text notes to an alert: the user types into notesArea, and Update, by
 * click or by Enter on the focused button, builds an AlertAnnotation for the alert's entity,
 * stores it through AlertAPI, re-reads the alert and asks the linked AlertDetailsFrame to
 * redisplay it. Close hides and disposes the window. The alert and API come from the
 * three-argument constructor or later from setAlert and setAlertAPI. An alert must be set before
 * Update, because its entity is read unconditionally.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertAnnotation;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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

public class AlertNotesFrame extends JFrame implements ActionListener{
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
     * The alert being annotated; after a successful Update it is replaced by the reloaded copy.
     */
    private Alert alert;
    private AlertAPI alertAPI;

    /**
     * Receives init with the current alert after each Update; when null, no other view is
     * refreshed.
     */
    private AlertDetailsFrame needRefreshFrame ;
    /**
     * Builds the layout with no alert or API, so the title stays empty until setAlert is called.
     */
    public AlertNotesFrame() throws HeadlessException {
        try{
            jbInit();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     *
     * @param alertAPI AlertAPI
     * @param alert Alert the alert object associate with this frame
     */
    public AlertNotesFrame(AlertAPI alertAPI,Alert alert,AlertDetailsFrame needRefreshFrame) throws HeadlessException {
        // These fields must be assigned before jbInit runs, because jbInit reads alert to set the
        // window title.
        this.alertAPI = alertAPI;
        this.alert = alert;
        this.needRefreshFrame = needRefreshFrame;
        try{
            jbInit();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Only constructs the frame; it is not made visible and has no alert attached.
     */
    public static void main(String[] args) throws HeadlessException {
        AlertNotesFrame frame = new AlertNotesFrame();
    }
   /**
    * Field initializers run before any constructor body, so this border already exists when jbInit
    * applies it to the button panel.
    */
   Border border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,
                                   new Color(148, 145, 140));
    /**
     * Lays out three grid rows: the instruction label, the scrollable notes area, and the button
     * panel. Only the notes row has vertical weight, so it absorbs any resizing.
     */
    private void jbInit() throws Exception {
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setForeground(Color.black);
        jLabel1.setText("Add notes and click update to update alarm on server");
        this.getContentPane().setLayout(gridBagLayout1);
        jPanel1.setLayout(borderLayout1);
        jScrollPane1.setPreferredSize(new Dimension(400, 200));
        notesArea.setText("");
        jButton1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jButton1.setMinimumSize(new Dimension(70, 23));
        jButton1.setPreferredSize(new Dimension(80, 23));
        jButton1.setText("Update");
        jButton1.addKeyListener(new AlertNotesFrame_jButton1_keyAdapter(this));
        // Both buttons share this frame as their action listener, and actionPerformed tells them
        // apart by action command, which defaults to the button text; renaming "Update" or "Close"
        // needs a matching change there.
        jButton1.addActionListener(this);
        jButton2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jButton2.setPreferredSize(new Dimension(80, 27));
        jButton2.setText("Close");
        jButton2.addKeyListener(new AlertNotesFrame_jButton2_keyAdapter(this));
        jButton2.addActionListener(this);
        jPanel2.setBorder(border3);
        // Closing through the title bar only hides the window and does not exit the application.
        this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        this.getContentPane().add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(notesArea, null);
        this.getContentPane().add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        this.getContentPane().add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2, null);
        // The icon is looked up relative to this class's package on the classpath.
        URL url = this.getClass().getResource("alarm.png");
        setIconImage(Toolkit.getDefaultToolkit().getImage(url));
        if(alert!=null)
        {
            this.setTitle("Add notes for "+alert.getEntity());
        }
    }
    /**
     * A null argument is ignored, so the previous alert and title are kept.
     */
    public void setAlert(Alert alert){
        if(alert!= null)
        {
            this.alert = alert;
            this.setTitle("Add notes for "+ alert.getEntity());
        }
    }
    public void setAlertAPI(AlertAPI alertAPI){
        this.alertAPI = alertAPI;
    }
    public void actionPerformed(ActionEvent e) {
        if(e.getActionCommand().equals("Update"))
        {
            try{
                String userName = NmsClientUtil.getUserName();
                if(userName==null || userName.length()==0)
                {
                    // Falls back to "root" when no client user name is available, so the
                    // annotation always has an author.
                    userName = "root";
                }
                AlertAnnotation annotation = new AlertAnnotation();
                annotation.setEntity(alert.getEntity());
                annotation.setWho(userName);
                annotation.setNotes(notesArea.getText());
                // With no API set, the annotation is built but never stored, and the refresh below
                // still runs with the current alert.
                if(alertAPI != null)
                {
                    alertAPI.addAnnotation(annotation);
                        // Re-reads the alert so the refreshed view shows the new annotation; a
                        // null result keeps the old object. Each successful checkout is paired
                        // with an unlock because the alert is only read here.
                        Alert reloaded = alertAPI.checkOutIfAvailable(alert.getEntity());
                    if(reloaded != null)
                    {
                        alert = reloaded;
                        alertAPI.unlock(alert);
                    }
                }
                if(needRefreshFrame!=null)
                {
                    needRefreshFrame.init(alert);
                }
            }catch(Exception ex)
            {
                // Any failure, including a missing alert, is only printed; the frame stays open
                // with its notes intact.
                ex.printStackTrace();
            }

        }
        else if(e.getActionCommand().equals("Close"))
        {
            this.setVisible(false);
            // Closing drops the typed notes without storing them.
            this.dispose();
        }
    }

    /**
     * Repeats the Update steps of actionPerformed for Enter, so any change to that sequence must
     * be made in both places. The focus and enabled checks keep Enter from acting unless this
     * button is the active, usable control.
     */
    public void jButton1_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER &&jButton1.hasFocus() && jButton1.isEnabled() )
        {
            try{
                String userName = NmsClientUtil.getUserName();
                if(userName==null || userName.length()==0)
                {
                    userName = "root";
                }
                AlertAnnotation annotation = new AlertAnnotation();
                annotation.setEntity(alert.getEntity());
                annotation.setWho(userName);
                annotation.setNotes(notesArea.getText());
                if(alertAPI != null)
                {
                    alertAPI.addAnnotation(annotation);
                    Alert reloaded = alertAPI.checkOutIfAvailable(alert.getEntity());
                    if(reloaded != null)
                    {
                        alert = reloaded;
                        alertAPI.unlock(alert);
                    }
                }
                if(needRefreshFrame!=null)
                {
                    needRefreshFrame.init(alert);
                }
            }catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Enter on the focused, enabled Close button closes the frame the same way a click does.
     */
    public void jButton2_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER &&jButton2.hasFocus() && jButton2.isEnabled() )
        {
            this.setVisible(false);
            this.dispose();
        }

    }
}
