/*
 * Routes action events from jRadioButton11 to the LACP screen's matching handler and passes the
 * event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPSetting_Screen_jRadioButton11_actionAdapter implements ActionListener {

    /**
     * Screen whose handler receives each event, assigned only in the constructor.
     */
    private LACPSetting_Screen adaptee;

    LACPSetting_Screen_jRadioButton11_actionAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton11_actionPerformed(e);
    }

}
