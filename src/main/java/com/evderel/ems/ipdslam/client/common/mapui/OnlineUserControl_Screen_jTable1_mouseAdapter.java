/*
 * Passes table mouse clicks to jTable1_mouseClicked, where a single left click enables logout and
 * a single right click opens the popup.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OnlineUserControl_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private OnlineUserControl_Screen adaptee;

    OnlineUserControl_Screen_jTable1_mouseAdapter(OnlineUserControl_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
