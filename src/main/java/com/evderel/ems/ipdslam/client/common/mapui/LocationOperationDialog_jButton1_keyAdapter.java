/*
 * Hands every keyReleased event to the adaptee dialog's jButton1_keyReleased. Pressed and typed
 * events hit KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocationOperationDialog_jButton1_keyAdapter extends KeyAdapter
{
    LocationOperationDialog adaptee;

    LocationOperationDialog_jButton1_keyAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton1_keyReleased(e);
    }
}
