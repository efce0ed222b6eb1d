/*
 * Forwards each action event, unchanged, to jButton1_actionPerformed on the VlanCurrentState given
 * at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CurrentVLAN_jButton1_actionAdapter implements ActionListener
{

    VlanCurrentState adaptee;

    CurrentVLAN_jButton1_actionAdapter(VlanCurrentState adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }
}
