/*
 * Forwards every keyReleased event it receives to the adaptee dialog's
 * BrowserImageOkBtn_keyReleased. Pressed and typed events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocationOperationDialog_BrowserImageOkBtn_keyAdapter extends KeyAdapter
{
    LocationOperationDialog adaptee;

    LocationOperationDialog_BrowserImageOkBtn_keyAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.BrowserImageOkBtn_keyReleased(e);
    }
}
