/*
 * Forwards each action event to PortDSLCurrentPMPanel.jButton1_actionPerformed without reading it,
 * so all decisions stay in the panel and this class only routes events.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortDSLCurrentPMPanel_jButton1_actionAdapter implements java.awt.event.ActionListener {
    PortDSLCurrentPMPanel adaptee;
    
    PortDSLCurrentPMPanel_jButton1_actionAdapter(PortDSLCurrentPMPanel adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
