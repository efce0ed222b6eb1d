package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Routes keyTyped events from the event table to ListEvents; other key events keep KeyAdapter's
 * empty handlers.
 */
class ListEvents_eventTable_keyAdapter extends KeyAdapter {
    private ListEvents adaptee;

    ListEvents_eventTable_keyAdapter(ListEvents adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only keyTyped is forwarded; key presses and releases reach ListEvents through no path here.
     */
    public void keyTyped(KeyEvent e) {
        adaptee.eventTable_keyTyped(e);
    }
}
