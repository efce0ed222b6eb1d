/*
 * Forwards action events from the Cancel button to
 * FilterSubRule_Cfg_Screen.cancelBtn_actionPerformed, using the screen it was given; jbInit
 * registers it on cancelBtn.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_Cfg_Screen_cancelBtn_actionAdapter implements ActionListener {
    private FilterSubRule_Cfg_Screen adaptee;
    FilterSubRule_Cfg_Screen_cancelBtn_actionAdapter(FilterSubRule_Cfg_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
