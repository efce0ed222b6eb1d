/*
 * Forwards each action event from the button it is registered on to
 * SecuredHosts_Screen.refreshBtn_actionPerformed on the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_refreshBtn_actionAdapter implements ActionListener {
    private SecuredHosts_Screen adaptee;

    SecuredHosts_Screen_refreshBtn_actionAdapter(SecuredHosts_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
