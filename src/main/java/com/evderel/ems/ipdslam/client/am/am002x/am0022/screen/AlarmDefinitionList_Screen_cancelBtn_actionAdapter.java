/*
 * Relays action events from the cancel button to cancelBtn_actionPerformed on the
 * AlarmDefinitionList_Screen passed to its constructor, keeping the handling in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_cancelBtn_actionAdapter
        implements ActionListener {
    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_cancelBtn_actionAdapter(
            AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
