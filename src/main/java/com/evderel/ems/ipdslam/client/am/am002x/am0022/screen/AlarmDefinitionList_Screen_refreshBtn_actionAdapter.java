/*
 * Implements ActionListener by handing every ActionEvent straight to refreshBtn_actionPerformed on
 * the AlarmDefinitionList_Screen given at construction, so the screen holds all the refresh
 * behaviour.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_refreshBtn_actionAdapter implements ActionListener {

    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_refreshBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

}
