/*
 * Hands every keyReleased event to the adaptee dialog's jButton3_keyReleased. Pressed and typed
 * events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocationOperationDialog_jButton3_keyAdapter extends KeyAdapter
{
    LocationOperationDialog adaptee;

    LocationOperationDialog_jButton3_keyAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton3_keyReleased(e);
    }
}
