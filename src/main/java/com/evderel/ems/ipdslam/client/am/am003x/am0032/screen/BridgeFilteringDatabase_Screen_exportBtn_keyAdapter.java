/*
 * Passes key releases on the export button to
 * BridgeFilteringDatabase_Screen.exportBtn_keyReleased. Presses and typed keys fall through to
 * KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BridgeFilteringDatabase_Screen_exportBtn_keyAdapter extends KeyAdapter {
    BridgeFilteringDatabase_Screen adaptee;

    BridgeFilteringDatabase_Screen_exportBtn_keyAdapter(BridgeFilteringDatabase_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
