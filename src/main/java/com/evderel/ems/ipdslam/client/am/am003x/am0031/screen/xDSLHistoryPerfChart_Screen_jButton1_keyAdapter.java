/*
 * Extending KeyAdapter means only keyReleased is overridden. Each key release goes to
 * jButton1_keyReleased on the screen, while key presses and typed keys fall to the inherited empty
 * methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLHistoryPerfChart_Screen_jButton1_keyAdapter extends KeyAdapter {
    xDSLHistoryPerfChart_Screen adaptee;

    xDSLHistoryPerfChart_Screen_jButton1_keyAdapter(
            xDSLHistoryPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
