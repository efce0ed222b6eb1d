/*
 * Sends each action event from the show control to showBtn_actionPerformed on the screen it was
 * built with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_showBtn_actionAdapter implements ActionListener {
    private ADSLProfileTemplate_Screen adaptee;
    
    ADSLProfileTemplate_Screen_showBtn_actionAdapter(ADSLProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The event object goes through as it is, so the handler sees the original source and command.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.showBtn_actionPerformed(e);
    }
}
