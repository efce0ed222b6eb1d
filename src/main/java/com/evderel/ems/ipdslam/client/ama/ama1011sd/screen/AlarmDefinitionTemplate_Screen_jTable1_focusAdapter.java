/*
 * Routes both focus transitions to the held template screen: gaining focus calls
 * jTable1_focusGained and losing it calls jTable1_focusLost, each receiving the original event
 * unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AlarmDefinitionTemplate_Screen_jTable1_focusAdapter extends FocusAdapter {
    private AlarmDefinitionTemplate_Screen adaptee;
    AlarmDefinitionTemplate_Screen_jTable1_focusAdapter(AlarmDefinitionTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }
}
