/*
 * Forwards only key releases to okBtn_keyReleased on the stored AlarmDefinitionTemplate_Screen;
 * keyPressed and keyTyped keep KeyAdapter's empty inherited bodies.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_okBtn_keyAdapter extends KeyAdapter {

    AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_okBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }

}
