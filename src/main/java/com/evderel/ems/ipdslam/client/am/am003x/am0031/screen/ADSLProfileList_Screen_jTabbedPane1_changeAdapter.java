/*
 * Forwards each tab-change event from the component it listens to into
 * ADSLProfileList_Screen.jTabbedPane1_stateChanged, passing the event unchanged to the screen
 * fixed at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ADSLProfileList_Screen_jTabbedPane1_changeAdapter
    implements ChangeListener {
    private ADSLProfileList_Screen adaptee;

    ADSLProfileList_Screen_jTabbedPane1_changeAdapter(ADSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.jTabbedPane1_stateChanged(e);

    }

}
