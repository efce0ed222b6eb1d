/*
 * Passes only key-pressed events, unchanged, to refreshBtn_keyPressed on the given
 * LineProfileScreen; typed and released keys keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LineProfileScreen_refreshBtn_keyAdapter extends KeyAdapter
{
    private LineProfileScreen adaptee;
    /**
     * A null adaptee is accepted here and fails on the first key press.
     */
    LineProfileScreen_refreshBtn_keyAdapter(LineProfileScreen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.refreshBtn_keyPressed(e);
    }
}
