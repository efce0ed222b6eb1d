/*
 * Relays every action event to the screen's templateBtn_actionPerformed method, with no state
 * beyond the screen given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileTemplate_Screen_templateBtn_actionAdapter implements ActionListener {
    private VLANProfileTemplate_Screen adaptee;

    VLANProfileTemplate_Screen_templateBtn_actionAdapter(final VLANProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * No null check on adaptee; a null screen makes this throw NullPointerException.
     */
    public void actionPerformed(final ActionEvent e) {
        this.adaptee.templateBtn_actionPerformed(e);
    }
}
