/*
 * Sends mouse clicks on the jTable1 control to jTable1_mouseClicked; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ARPBroadcastList_Screen_jTable1_mouseAdapter extends MouseAdapter {
    
    private ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_jTable1_mouseAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The click count and position reach the handler unchanged inside the event.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
