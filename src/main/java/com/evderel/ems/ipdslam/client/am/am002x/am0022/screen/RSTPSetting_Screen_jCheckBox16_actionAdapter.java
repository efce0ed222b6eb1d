/*
 * Ties jCheckBox16 to its screen handler: built with the owning screen and, once registered as a
 * listener, forwards each action one for one with the original event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jCheckBox16 to the jCheckBox16_actionPerformed handler of RSTPSetting_Screen.
 */
class RSTPSetting_Screen_jCheckBox16_actionAdapter implements ActionListener {
    private RSTPSetting_Screen adaptee;
    RSTPSetting_Screen_jCheckBox16_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox16_actionPerformed(e);
    }
}
