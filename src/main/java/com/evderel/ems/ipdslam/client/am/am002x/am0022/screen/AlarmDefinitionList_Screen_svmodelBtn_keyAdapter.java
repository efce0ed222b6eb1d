/*
 * Forwards only key releases to svmodelBtn_keyReleased on the stored AlarmDefinitionList_Screen,
 * leaving key presses and typed characters to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_svmodelBtn_keyAdapter extends KeyAdapter {

    AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.svmodelBtn_keyReleased(e);
    }

}
