/*
 * Relays mouse clicks on the table it is attached to into
 * SecuredHosts_Screen.jTable1_mouseClicked; other mouse events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SecuredHosts_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private SecuredHosts_Screen adaptee;

    SecuredHosts_Screen_jTable1_mouseAdapter(SecuredHosts_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
