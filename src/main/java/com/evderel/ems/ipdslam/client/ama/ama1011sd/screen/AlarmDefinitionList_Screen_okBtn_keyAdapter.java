/*
 * Forwards each key-release event unchanged to the held screen's okBtn_keyReleased method; other
 * key events fall through to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_okBtn_keyAdapter extends KeyAdapter {
    AlarmDefinitionList_Screen adaptee;
    AlarmDefinitionList_Screen_okBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }
}
