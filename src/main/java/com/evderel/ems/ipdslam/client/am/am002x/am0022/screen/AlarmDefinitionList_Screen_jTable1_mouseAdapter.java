/*
 * Relays each mouse click it receives to jTable1_mouseClicked on the AlarmDefinitionList_Screen
 * passed to its constructor; the other MouseAdapter callbacks keep their empty inherited bodies.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionList_Screen_jTable1_mouseAdapter extends MouseAdapter {

    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_jTable1_mouseAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }

}
