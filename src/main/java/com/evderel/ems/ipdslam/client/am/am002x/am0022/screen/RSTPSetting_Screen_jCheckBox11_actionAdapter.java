/*
 * Keeps a single screen reference and passes each ActionEvent from the box straight through; a
 * null screen would make every forwarded call throw NullPointerException.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jCheckBox11 to the jCheckBox11_actionPerformed handler of RSTPSetting_Screen.
 */
class RSTPSetting_Screen_jCheckBox11_actionAdapter implements ActionListener {
    private RSTPSetting_Screen adaptee;
    RSTPSetting_Screen_jCheckBox11_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox11_actionPerformed(e);
    }
}
