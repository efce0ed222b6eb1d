/*
 * Passes each key press to refreshBtn_keyPressed on the PortProfileScreen supplied at
 * construction; all other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_refreshBtn_keyAdapter extends KeyAdapter 
{

    private PortProfileScreen adaptee;

    PortProfileScreen_refreshBtn_keyAdapter(PortProfileScreen adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent keyEvent) 
    {
        adaptee.refreshBtn_keyPressed(keyEvent);
    }
}
