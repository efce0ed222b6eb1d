/*
 * Dialog that hosts the screen for an immediate backup. Construction only adds an empty panel.
 * init(JApplet) then creates a DatabaseBackupNow_Screen, calls its customInit, puts it in the
 * center, fixes the size at 400 by 300, sets the title and centers the window. Call init before
 * showing the dialog, or nothing but the empty panel is displayed.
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

public class DatabaseBackupNowDialog extends JDialog implements NmsFrame {
    DatabaseBackupNow_Screen screen = null;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    public DatabaseBackupNowDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            // Closing through the window frame disposes the dialog. The screen's Close button only
            // hides it.
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public DatabaseBackupNowDialog() {
        this(new Frame(), "DatabaseBackupNowDialog", false);
    }

    /**
     * DatabaseBackupNowFrame uses this modal constructor. Unlike the three-argument one, it
     * neither packs nor sets the close operation.
     */
    public DatabaseBackupNowDialog(JFrame frame){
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

        // With the default BorderLayout this lands in CENTER, the region init later fills with the
        // screen.
        this.getContentPane().add(panel1);

    }
    public void init(JApplet japplet) {
        screen = new DatabaseBackupNow_Screen(japplet);
        screen.customInit(null);

        getContentPane().add(screen, BorderLayout.CENTER);
        pack();
        this.setSize(400, 300);
        this.setTitle("Database Backup");

        UIUtil.centerWindow(this);


    }

}
