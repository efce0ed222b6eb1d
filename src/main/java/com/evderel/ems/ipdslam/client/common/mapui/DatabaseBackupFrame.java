/*
 * Wraps a modal DatabaseBackupDialog whose parent is the client's parent frame, and forwards init
 * and setVisible to it. Call init before setVisible(true), or the dialog is empty.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class DatabaseBackupFrame implements NmsFrame  {

    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * This field is static, so each new instance replaces the one dialog that every instance
     * shares.
     */
    static DatabaseBackupDialog dlg = null;


    public DatabaseBackupFrame() {
        JFrame pFrame = NmsClientUtil.getParentFrame();
        this.dlg = new DatabaseBackupDialog(pFrame);

    }

    public void init(JApplet japplet) {
        this.dlg.init(japplet);

    }

    public void setVisible(boolean visible){
        this.dlg.setVisible(visible);

    }

}
