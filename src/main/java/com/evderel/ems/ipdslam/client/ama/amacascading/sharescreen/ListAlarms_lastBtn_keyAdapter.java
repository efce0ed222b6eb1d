package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Last button key adapter class
 * Forwards key presses on the last button to ListAlarms
 *
 */
class ListAlarms_lastBtn_keyAdapter extends KeyAdapter
{
    /**
     * Every key on the last button reaches the handler. This adapter sets no busy cursor, unlike
     * the action adapter.
     */
    private ListAlarms adaptee;
    ListAlarms_lastBtn_keyAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.lastBtn_keyPressed(e);
    }
}
