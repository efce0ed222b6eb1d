/*
 * Relays every action event, without inspecting it, to the held screen's syncBtn_actionPerformed
 * method, so all handling logic and state stay in that screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_syncBtn_actionAdapter implements ActionListener {
    private AlarmDefinitionList_Screen adaptee;
    AlarmDefinitionList_Screen_syncBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.syncBtn_actionPerformed(e);
    }
}
