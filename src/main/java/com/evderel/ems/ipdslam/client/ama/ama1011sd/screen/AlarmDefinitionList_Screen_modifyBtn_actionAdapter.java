/*
 * Delegates each action event directly to the held screen's modifyBtn_actionPerformed method; the
 * adapter keeps no state beyond the screen reference given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_modifyBtn_actionAdapter implements ActionListener {
    private AlarmDefinitionList_Screen adaptee;
    AlarmDefinitionList_Screen_modifyBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
