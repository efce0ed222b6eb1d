/*
 * Forwards each action event from the button it is registered on to
 * SecuredHosts_Screen.jButton2_actionPerformed on the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_jButton2_actionAdapter implements ActionListener {
    private SecuredHosts_Screen adaptee;

    SecuredHosts_Screen_jButton2_actionAdapter(SecuredHosts_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
