/*
 * Forwards each ActionEvent it receives to cancelBtn_actionPerformed on the PortProfileScreen
 * given at construction, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_cancelBtn_actionAdapter implements ActionListener 
{

    private PortProfileScreen adaptee;

    PortProfileScreen_cancelBtn_actionAdapter(PortProfileScreen adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
