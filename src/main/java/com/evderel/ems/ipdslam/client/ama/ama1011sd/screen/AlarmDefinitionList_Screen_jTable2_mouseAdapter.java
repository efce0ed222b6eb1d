/*
 * Sends each mouse-click event to the held screen's jTable2_mouseClicked method; presses, releases
 * and movement use MouseAdapter's empty defaults and do nothing here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
