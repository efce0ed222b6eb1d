/*
 * Relays mouse clicks to jTable1_mouseClicked on the held screen; presses, releases, enters and
 * exits use MouseAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DHCPOption82_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private DHCPOption82_Screen adaptee;
    DHCPOption82_Screen_jTable1_mouseAdapter(DHCPOption82_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
