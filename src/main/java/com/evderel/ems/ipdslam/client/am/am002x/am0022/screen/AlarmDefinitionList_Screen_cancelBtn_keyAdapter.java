/*
 * Overrides only keyReleased, passing each released-key event to cancelBtn_keyReleased on the
 * AlarmDefinitionList_Screen it holds.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_cancelBtn_keyAdapter extends KeyAdapter {
    AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_cancelBtn_keyAdapter(
            AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
