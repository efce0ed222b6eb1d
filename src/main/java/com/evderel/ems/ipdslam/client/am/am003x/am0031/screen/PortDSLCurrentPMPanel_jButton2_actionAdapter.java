/*
 * Relays every action event, as received, to PortDSLCurrentPMPanel.jButton2_actionPerformed, so
 * the panel given to the constructor does all the handling.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortDSLCurrentPMPanel_jButton2_actionAdapter implements java.awt.event.ActionListener {
    PortDSLCurrentPMPanel adaptee;
    
    PortDSLCurrentPMPanel_jButton2_actionAdapter(PortDSLCurrentPMPanel adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
