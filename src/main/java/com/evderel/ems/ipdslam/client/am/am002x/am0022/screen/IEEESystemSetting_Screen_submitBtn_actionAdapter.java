/*
 * Forwards Submit button action events to the screen, whose handler validates input, asks for
 * confirmation and sends the values by SNMP set.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEESystemSetting_Screen_submitBtn_actionAdapter implements ActionListener {
    private IEEESystemSetting_Screen adaptee;

    IEEESystemSetting_Screen_submitBtn_actionAdapter( IEEESystemSetting_Screen adaptee ){
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
