/*
 * Sends Logout Client button actions to logoutBtn_actionPerformed, which runs the permission
 * check, confirmation and forced-logout broadcast in logoutClient.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OnlineUserControl_Screen_logoutBtn_actionAdapter implements ActionListener {
    private OnlineUserControl_Screen adaptee;

    OnlineUserControl_Screen_logoutBtn_actionAdapter(OnlineUserControl_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.logoutBtn_actionPerformed(e);
    }
}
