/*
 * Dialog that hosts the automatic-backup schedule screen. Construction only places an empty panel
 * in the content pane. The screen appears after init(JApplet) builds a DatabaseBackup_Screen, runs
 * its customInit to load the server setting, adds it to the center and sizes, titles and centers
 * the window. So init must run before the dialog is shown.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class DatabaseBackupDialog extends JDialog implements NmsFrame {
    DatabaseBackup_Screen screen = null;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    public DatabaseBackupDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            // Closing through the window frame disposes the dialog, unlike the screen's Close
            // button, which only hides it.
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public DatabaseBackupDialog() {
        this(new Frame(), "DatabaseBackupDialog", false);
    }

    /**
     * This is the constructor DatabaseBackupFrame uses. It makes the dialog modal but does not set
     * the close operation or call pack.
     */
    public DatabaseBackupDialog(JFrame frame){
        super(frame, true);

        try {
            jbInit();
        }
            catch(Exception ex) {
            ex.printStackTrace();
            }
    }

    private void jbInit() throws Exception {


        panel1.setLayout(borderLayout1);

        // The content pane keeps its default BorderLayout, so this panel goes to CENTER, the same
        // region that init later gives the screen.
        this.getContentPane().add(panel1);

    }
    public void init(JApplet japplet) {
        screen = new DatabaseBackup_Screen(japplet);
        screen.customInit(null);

        getContentPane().add(screen, BorderLayout.CENTER);
        pack();
        // The fixed 450 by 300 size replaces whatever size pack just computed.
        this.setSize(450, 300);
        this.setTitle("Auto Database Backup");

        UIUtil.centerWindow(this);


    }

}
