/*
 * Forwards action events from the first radio button to the screen, which then disables the aging
 * time spinner.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacAging_Screen_jRadioButton1_actionAdapter implements ActionListener {
    private MacAging_Screen adaptee;
    MacAging_Screen_jRadioButton1_actionAdapter(MacAging_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton1_actionPerformed(e);
    }
}
