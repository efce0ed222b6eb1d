/*
 * Forwards each action event from the jComboBox3 combo box to jComboBox3_actionPerformed on the
 * AlarmDefinitionList_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_jComboBox3_actionAdapter implements
        ActionListener {
    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_jComboBox3_actionAdapter(
            AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox3_actionPerformed(e);
    }
}
