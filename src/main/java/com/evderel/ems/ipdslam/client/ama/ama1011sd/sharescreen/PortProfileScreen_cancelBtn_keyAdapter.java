/*
 * Relays each keyPressed event to the PortProfileScreen given at construction, through its
 * cancelBtn_keyPressed method, and leaves other key events to KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_cancelBtn_keyAdapter extends KeyAdapter {
    private PortProfileScreen adaptee;

    PortProfileScreen_cancelBtn_keyAdapter(PortProfileScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.cancelBtn_keyPressed(e);
    }
}
