/*
 * Passes every key press it receives to restoreBtn_keyPressed on the RestoreFactoryScreen given to
 * its constructor; key releases and typed keys fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RestoreFactoryScreen_restoreBtn_keyAdapter extends KeyAdapter {
    private RestoreFactoryScreen adaptee;
    RestoreFactoryScreen_restoreBtn_keyAdapter(RestoreFactoryScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.restoreBtn_keyPressed(e);
    }
}
