/*
 * Forwards each action event to the screen's showBtn_actionPerformed method, so the screen can use
 * this object as an ActionListener on that control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileTemplate_Screen_showBtn_actionAdapter implements ActionListener {
    private VLANProfileTemplate_Screen adaptee;

    VLANProfileTemplate_Screen_showBtn_actionAdapter(final VLANProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The screen reference is final after construction only by convention, since the field is
     * never reassigned here.
     */
    public void actionPerformed(final ActionEvent e) {
        this.adaptee.showBtn_actionPerformed(e);
    }
}
