/*
 * Relays each mouse click it receives to jTable2_mouseClicked on the AlarmDefinitionList_Screen
 * held from construction, passing the MouseEvent unchanged and ignoring presses, releases and
 * movement.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionList_Screen_jTable2_mouseAdapter extends MouseAdapter {

    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_jTable2_mouseAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable2_mouseClicked(e);
    }

}
