/*
 * Forwards every action event it receives to modifyBtn_actionPerformed on the SecuredHosts_Screen
 * stored by its constructor, without inspecting or altering the event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_modifyBtn_actionAdapter implements ActionListener
{
    private SecuredHosts_Screen adaptee;
    SecuredHosts_Screen_modifyBtn_actionAdapter(SecuredHosts_Screen adaptee) {
    this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
