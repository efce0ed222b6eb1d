/*
 * A Swing window where a user types free-text notes for one alert and sends them to the alert
 * server as an annotation. jbInit builds a label, a scrolling text area and Update/Close buttons,
 * and the frame itself listens to both buttons. Pressing Update wraps the typed text in an
 * AlertAnnotation for the held alert's entity and hands it to the AlertAPI. It then refetches the
 * alert and, if a details frame was supplied, re-initialises that frame with it. Update needs the
 * alert to be set to do anything, and it sends nothing unless the AlertAPI is set.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertAnnotation;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlertDetailsFrame;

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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class AlertNotesFrame extends JFrame implements ActionListener
{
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

    public AlertNotesFrame() throws HeadlessException
    {
        try
        {
            jbInit();
        }
        catch (Exception exp)
        {
            exp.printStackTrace();
        }
    }
    /**
     * The fields are assigned before jbInit runs so that jbInit can put the alert's entity into
     * the title; the no-argument constructor leaves alert null, so no title is set.
     */
    public AlertNotesFrame(AlertAPI alertAPI,Alert alert,AlertDetailsFrame frame) throws HeadlessException
    {
        this.alertAPI=alertAPI;
        this.alert=alert;
        this.needRefreshFrame=frame;
        try
        {
            jbInit();
        }
        catch (Exception exp)
        {
            exp.printStackTrace();
        }
    }
    /**
     * Only constructs the frame and never makes it visible, so running it shows nothing.
     */
    public static void main(String[] args) throws HeadlessException
    {
        new AlertNotesFrame();
    }

    private void jbInit() throws Exception
    {
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setForeground(Color.black);
        jLabel1.setText("Add notes and click update to update alarm on server");
        getContentPane().setLayout(gridBagLayout1);
        jPanel1.setLayout(borderLayout1);
        jScrollPane1.setPreferredSize(new Dimension(400, 200));
        notesArea.setText("");
        jButton1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jButton1.setMinimumSize(new Dimension(70, 23));
        jButton1.setPreferredSize(new Dimension(80, 23));
        jButton1.setText("Update");
        // Both buttons share this listener, and actionPerformed tells them apart by action
        // command, which for a JButton defaults to its text; changing the text "Update" or "Close"
        // means changing the matching strings there too.
        jButton1.addActionListener(this);
        jButton2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jButton2.setPreferredSize(new Dimension(80, 27));
        jButton2.setText("Close");
        jButton2.addActionListener(this);
        jPanel2.setBorder(border3);
        // The window's close box only hides the frame, while the Close button also disposes it.
        this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        // Single-column grid: the label is in row 0, the notes panel in row 1 with both weights
        // 1.0 so it takes all extra space, and the button panel in row 2 stretches horizontally
        // only.
        getContentPane().add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0,1.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(notesArea, null);
        getContentPane().add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        getContentPane().add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0,0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2, null);
        // The icon resource is looked up relative to this class's package.
        java.net.URL imgURL = getClass().getResource("alarm.png");
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(imgURL));
        if(alert != null)
            this.setTitle("Add notes for"+alert.getEntity());
    }
    /**
     * A null argument is ignored, so the previous alert and title stay.
     */
    public void setAlert(Alert alert)
    {
        if(alert != null)
        {
            this.alert=alert;
            this.setTitle("Add notes for "+alert.getEntity());
        }
    }
    public void setAlertAPI(AlertAPI alertAPI)
    {
        this.alertAPI=alertAPI;
    }

    public void actionPerformed(ActionEvent e)
    {
        if(e.getActionCommand().equals("Update"))
        {
            try{
                // Falls back to "root" when the client reports no user name, whether it is null or
                // empty.
                String user=NmsClientUtil.getUserName();
                if((user == null) || (user.length()==0))
                {
                    user="root";
                }
                AlertAnnotation an = new AlertAnnotation();
                an.setEntity(alert.getEntity());
                an.setWho(user);
                an.setNotes(notesArea.getText());
                // Without an AlertAPI the annotation is built but not sent, yet the details frame
                // below is still refreshed with the held alert.
                if(alertAPI != null)
                {
                    alertAPI.addAnnotation(an);
                    // The alert is fetched again by entity; a returned copy replaces the held
                    // alert for later updates and the details frame, and is then passed to unlock.
                    // A null result keeps the old alert.
                    Alert reloaded = alertAPI.checkOutIfAvailable(alert.getEntity());
                    if(reloaded != null)
                    {
                        this.alert = reloaded;
                        alertAPI.unlock(alert);
                    }
                }
                if(needRefreshFrame != null)
                {
                    needRefreshFrame.init(this.alert);
                }
            }
            catch(Exception ex)
            {
                // Any failure, including one from a null alert, is only printed; the frame stays
                // open and the typed text is kept.
                ex.printStackTrace();
            }

        }
        else if(e.getActionCommand().equals("Close"))
        {
            this.setVisible(false);
            this.dispose();
        }
    }
    /**
     * The details frame that is re-initialised after each Update; it is null when the frame was
     * built without one.
     */
    private AlertDetailsFrame needRefreshFrame;
    Border border3;
}
