package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Routes keyPressed events from the event table to ListEvents; other key events keep KeyAdapter's
 * empty handlers.
 */
class ListEvents_eventTable_keyAdapter extends KeyAdapter {
    private ListEvents adaptee;

    ListEvents_eventTable_keyAdapter(ListEvents adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only keyPressed is forwarded: the table's key listeners see it before its Enter binding does.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.eventTable_keyPressed(e);
    }
}
