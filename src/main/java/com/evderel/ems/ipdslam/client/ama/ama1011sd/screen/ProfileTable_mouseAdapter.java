/*
 * Mouse listener that passes only click events to mouseClickedProfileTable on the given
 * LocalProfileManagementScreen; other mouse events keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProfileTable_mouseAdapter extends MouseAdapter {
    LocalProfileManagementScreen adaptee;
    ProfileTable_mouseAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.mouseClickedProfileTable(e);
    }
}
