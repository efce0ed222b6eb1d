package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Next button key adapter class
 * Forwards key presses on the next button to ListAlarms
 *
 */
class ListAlarms_nextBtn_keyAdapter extends KeyAdapter
{
    /**
     * Every key on the next button reaches the handler. This adapter sets no busy cursor, unlike
     * the action adapter.
     */
    private ListAlarms adaptee;
    ListAlarms_nextBtn_keyAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.nextBtn_keyPressed(e);
    }
}
