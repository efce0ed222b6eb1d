/*
 * Builds a modal DatabaseBackupNowDialog on the client's parent frame, then hands init and
 * setVisible straight to it. init must come before setVisible(true).
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class DatabaseBackupNowFrame implements NmsFrame  {

    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Because this field is static, creating another instance replaces the dialog that all
     * instances share.
     */
    static DatabaseBackupNowDialog dlg = null;


    public DatabaseBackupNowFrame() {
        JFrame pFrame = NmsClientUtil.getParentFrame();
        this.dlg = new DatabaseBackupNowDialog(pFrame);

    }

    public void init(JApplet japplet) {
        this.dlg.init(japplet);

    }

    public void setVisible(boolean visible){
        this.dlg.setVisible(visible);

    }

}
