/*
 * Relays each action event, without looking at it, to
 * PortDSLCurrentPMPanel.jComboBox2_actionPerformed, so the panel given to the constructor handles
 * it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortDSLCurrentPMPanel_jComboBox2_actionAdapter implements java.awt.event.ActionListener {
    PortDSLCurrentPMPanel adaptee;
    
    PortDSLCurrentPMPanel_jComboBox2_actionAdapter(PortDSLCurrentPMPanel adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox2_actionPerformed(e);
    }
}
