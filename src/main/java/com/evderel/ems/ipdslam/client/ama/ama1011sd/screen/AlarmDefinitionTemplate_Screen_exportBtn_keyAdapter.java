/*
 * Passes key-release events straight to the held template screen's exportBtn_keyReleased method;
 * key presses and typed keys use KeyAdapter's empty defaults, so nothing happens.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter extends KeyAdapter {
    AlarmDefinitionTemplate_Screen adaptee;
    AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
