/*
 * Routes the popup menu item's action to jMenuItem1_actionPerformed, so Logout Client in the
 * right-click menu runs logoutClient.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OnlineUserControl_Screen_jMenuItem1_actionAdapter implements ActionListener {
    private OnlineUserControl_Screen adaptee;

    OnlineUserControl_Screen_jMenuItem1_actionAdapter(OnlineUserControl_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem1_actionPerformed(e);
    }
}
