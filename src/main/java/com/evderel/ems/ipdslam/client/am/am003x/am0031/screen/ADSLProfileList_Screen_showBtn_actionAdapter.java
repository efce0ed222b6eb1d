/*
 * Hands each action event from the component it is registered on to
 * ADSLProfileList_Screen.showBtn_actionPerformed, keeping no state beyond the screen given to the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_showBtn_actionAdapter implements ActionListener {
    private ADSLProfileList_Screen adaptee;
    ADSLProfileList_Screen_showBtn_actionAdapter(ADSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.showBtn_actionPerformed(e);
    }
}
