/*
 * Forwards only key releases to commitBtn_keyReleased on the stored AlarmOutputList_Screen;
 * keyPressed and keyTyped keep KeyAdapter's empty inherited bodies.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_commitBtn_keyAdapter extends KeyAdapter {

    AlarmOutputList_Screen adaptee;

    AlarmOutputList_Screen_commitBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }

}
