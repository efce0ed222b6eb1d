/*
 * Relays every action event, without inspecting it, to the held template screen's
 * modifyBtn_actionPerformed method, so all handling logic and state stay inside that screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter implements ActionListener {
    private AlarmDefinitionTemplate_Screen adaptee;
    AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
