/*
 * Implements ActionListener by passing each ActionEvent unchanged to jComboBox3_actionPerformed on
 * the AlarmDefinitionTemplate_Screen given at construction, so that screen method handles the
 * event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter implements ActionListener {

    private AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox3_actionPerformed(e);
    }

}
