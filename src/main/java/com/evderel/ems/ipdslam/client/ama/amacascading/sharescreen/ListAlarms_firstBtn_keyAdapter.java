package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * First button key adapter class
 * Forwards key presses on the first button to ListAlarms
 *
 */
class ListAlarms_firstBtn_keyAdapter extends KeyAdapter
{
    /**
     * Every key on the first button reaches the handler. This adapter sets no busy cursor, unlike
     * the action adapter.
     */
    private ListAlarms adaptee;
    ListAlarms_firstBtn_keyAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.firstBtn_keyPressed(e);
    }
}
