/*
 * Relays each ActionEvent, unchanged, to cancelBtn_actionPerformed on the IEEEPortControl_Screen
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class IEEEPortControl_Screen_cancelBtn_actionAdapter implements java.awt.event.ActionListener {
    /**
     * Assigned once; a null screen only causes a failure when an event arrives.
     */
    private IEEEPortControl_Screen adaptee;
    IEEEPortControl_Screen_cancelBtn_actionAdapter(IEEEPortControl_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
