/*
 * Implements ActionListener by handing every ActionEvent straight to exportBtn_actionPerformed on
 * the AlarmDefinitionTemplate_Screen given at construction, so the screen holds all the export
 * behaviour.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter implements ActionListener {

    private AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }

}
