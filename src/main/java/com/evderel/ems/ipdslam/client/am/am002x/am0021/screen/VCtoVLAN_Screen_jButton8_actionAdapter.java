/*
 * Passes each action event straight to jButton8_actionPerformed on the held VCtoVLAN_Screen, which
 * holds all the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCtoVLAN_Screen_jButton8_actionAdapter implements ActionListener {
    private VCtoVLAN_Screen adaptee;
    
    VCtoVLAN_Screen_jButton8_actionAdapter(VCtoVLAN_Screen screen) {
        adaptee = screen;
    }
    
    public void actionPerformed(ActionEvent event) {
        adaptee.jButton8_actionPerformed(event);
    }
}
