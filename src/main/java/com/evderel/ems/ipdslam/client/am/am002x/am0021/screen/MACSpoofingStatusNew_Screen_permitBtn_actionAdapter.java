/*
 * Turns action events into calls on a screen, passing each event unchanged to its
 * permitBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_permitBtn_actionAdapter implements
    ActionListener {

    /**
     * Set once by the constructor; a null screen fails only when an event arrives.
     */
    private MACSpoofingStatusNew_Screen adaptee;

    MACSpoofingStatusNew_Screen_permitBtn_actionAdapter(
        MACSpoofingStatusNew_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.permitBtn_actionPerformed(e);
    }
}
