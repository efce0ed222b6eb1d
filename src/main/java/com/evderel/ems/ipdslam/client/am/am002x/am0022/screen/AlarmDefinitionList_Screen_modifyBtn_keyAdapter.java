/*
 * Forwards only key releases to modifyBtn_keyReleased on the stored AlarmDefinitionList_Screen;
 * keyPressed and keyTyped stay as KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_modifyBtn_keyAdapter extends KeyAdapter {

    AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_modifyBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.modifyBtn_keyReleased(e);
    }

}
