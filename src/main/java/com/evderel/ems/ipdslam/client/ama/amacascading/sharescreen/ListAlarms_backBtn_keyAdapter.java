package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Back button key adapter class
 * Forwards key presses on the back button to ListAlarms
 *
 */
class ListAlarms_backBtn_keyAdapter extends KeyAdapter
{
    /**
     * Every key on the back button reaches the handler. This adapter sets no busy cursor, unlike
     * the action adapter.
     */
    private ListAlarms adaptee;
    ListAlarms_backBtn_keyAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.backBtn_keyPressed(e);
    }
}
