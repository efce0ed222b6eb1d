/*
 * Overrides only keyReleased from KeyAdapter, passing each released-key event on to
 * exportBtn_keyReleased of the AlarmDefinitionList_Screen it holds.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_exportBtn_keyAdapter extends KeyAdapter {
    AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_exportBtn_keyAdapter(
            AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
