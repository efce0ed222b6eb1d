/*
 * Forwards each action event to closeBtn_actionPerformed on the ServiceManagement_Screen given at
 * construction; that target never changes afterwards.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceManagement_Screen_closeBtn_actionAdapter implements ActionListener {
    private ServiceManagement_Screen adaptee;

    ServiceManagement_Screen_closeBtn_actionAdapter(ServiceManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.closeBtn_actionPerformed(e);
    }
}
