/*
 * Passes every key-release event it receives to exportBtn_keyReleased on the
 * BridgeFilteringDatabase_Screen given at construction; the other key callbacks stay empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BridgeFilteringDatabase_Screen_exportBtn_keyAdapter extends KeyAdapter
{
    BridgeFilteringDatabase_Screen adaptee;

    BridgeFilteringDatabase_Screen_exportBtn_keyAdapter(BridgeFilteringDatabase_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }

}
