/*
 * Routes each action event from the show button to PortSetting_Screen.showBtn_actionPerformed,
 * passing the event through unchanged, so the screen does all the handling.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *     
 *    File Name:PortSetting_Screen_showBtn_actionAdapter.java. <br/>
 *    Function: showBtn click action event.
 */

class PortSetting_Screen_showBtn_actionAdapter implements ActionListener {
    private PortSetting_Screen adaptee;

    /**
     * The screen must be non-null, because every later event is sent straight to it.
     */
    PortSetting_Screen_showBtn_actionAdapter(PortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
    	adaptee.showBtn_actionPerformed(e);
    }
}
