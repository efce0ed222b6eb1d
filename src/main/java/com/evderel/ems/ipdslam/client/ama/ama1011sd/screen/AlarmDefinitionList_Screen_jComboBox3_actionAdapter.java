/*
 * Relays every action event, without inspecting it, to the held screen's
 * jComboBox3_actionPerformed method, so all handling logic and state stay inside that screen
 * object.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_jComboBox3_actionAdapter implements ActionListener {
    private AlarmDefinitionList_Screen adaptee;
    AlarmDefinitionList_Screen_jComboBox3_actionAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox3_actionPerformed(e);
    }
}
