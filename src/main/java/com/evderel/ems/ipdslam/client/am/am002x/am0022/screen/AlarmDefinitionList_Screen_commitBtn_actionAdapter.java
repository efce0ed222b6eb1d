/*
 * Relays action events from the commit button to commitBtn_actionPerformed on the
 * AlarmDefinitionList_Screen passed to its constructor, keeping the handling in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_commitBtn_actionAdapter implements
        ActionListener {
    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_commitBtn_actionAdapter(
            AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
