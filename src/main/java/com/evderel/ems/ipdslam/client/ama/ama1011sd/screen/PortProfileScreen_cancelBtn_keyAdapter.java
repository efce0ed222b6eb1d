/*
 * Passes each key press to cancelBtn_keyPressed on the PortProfileScreen supplied at construction;
 * all other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_cancelBtn_keyAdapter extends KeyAdapter 
{

    private PortProfileScreen adaptee;

    PortProfileScreen_cancelBtn_keyAdapter(PortProfileScreen adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent keyEvent) 
    {
        adaptee.cancelBtn_keyPressed(keyEvent);
    }
}
