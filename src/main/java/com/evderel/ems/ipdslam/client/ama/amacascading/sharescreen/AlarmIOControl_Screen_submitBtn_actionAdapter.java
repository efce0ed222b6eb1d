/*
 * Sends Submit button clicks to submitBtn_actionPerformed, which encodes the combo selections and
 * sends them in one SNMP set.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmIOControl_Screen_submitBtn_actionAdapter implements ActionListener {
    private AlarmIOControl_Screen adaptee;

    AlarmIOControl_Screen_submitBtn_actionAdapter(AlarmIOControl_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
