/*
 * Forwards each action event from the jComboBox2 combo box to jComboBox2_actionPerformed on the
 * AlarmDefinitionList_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_jComboBox2_actionAdapter implements
        ActionListener {
    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_jComboBox2_actionAdapter(
            AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox2_actionPerformed(e);
    }
}
