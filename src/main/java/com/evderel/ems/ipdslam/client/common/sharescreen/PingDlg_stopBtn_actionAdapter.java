package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingDlg_stopBtn_actionAdapter implements ActionListener {
    PingDlg adaptee;

    /**
     * 
     * @param adaptee reference for the PingDlg.
    **/
    PingDlg_stopBtn_actionAdapter(PingDlg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * stop the current ping process.
     * @param e the action event of the stop button.
    **/
    public void actionPerformed(ActionEvent e) {
        // Only asks the worker to stop; the worker exits after its next read.
        adaptee.stopBtn_actionPerformed(e);
    }
}
