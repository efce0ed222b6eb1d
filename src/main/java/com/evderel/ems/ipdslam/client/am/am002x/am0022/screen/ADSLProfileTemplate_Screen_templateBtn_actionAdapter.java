/*
 * Passes action events from the template control to templateBtn_actionPerformed on the
 * ADSLProfileTemplate_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_templateBtn_actionAdapter implements ActionListener {
    private ADSLProfileTemplate_Screen adaptee;
    
    ADSLProfileTemplate_Screen_templateBtn_actionAdapter(ADSLProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * Nothing is filtered or buffered, so the screen handles every action event, one call per
     * event.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.templateBtn_actionPerformed(e);
    }
}
