/*
 * Keeps the one screen reference from its constructor; each ActionEvent, which a JTextField fires
 * when Enter is pressed in it, goes unchanged to that screen's handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jTextField4 to the jTextField4_actionPerformed handler of RSTPSetting_Screen.
 */
class RSTPSetting_Screen_jTextField4_actionAdapter implements ActionListener {
    private RSTPSetting_Screen adaptee;
    RSTPSetting_Screen_jTextField4_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jTextField4_actionPerformed(e);
    }
}
