/*
 * Passes each mouse click on the mapping table to jTable1_mouseClicked on the panel given to the
 * constructor; other mouse events keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MulticastProfileMapping_Screen_jTable1_mouseAdapter extends MouseAdapter{
    private MulticastProfileMapping_Screen adaptee;
    MulticastProfileMapping_Screen_jTable1_mouseAdapter(MulticastProfileMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }

}
