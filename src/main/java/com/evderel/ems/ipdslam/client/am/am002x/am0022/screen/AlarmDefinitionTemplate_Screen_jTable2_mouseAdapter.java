/*
 * Relays each mouse click it receives to jTable2_mouseClicked on the
 * AlarmDefinitionTemplate_Screen passed to its constructor; presses, releases and movement use
 * MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter extends MouseAdapter {

    private AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter(AlarmDefinitionTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable2_mouseClicked(e);
    }

}
