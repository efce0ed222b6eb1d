/*
 * Forwards keyTyped and keyReleased events to the adaptee dialog's matching jButton2 handlers.
 * keyPressed keeps KeyAdapter's empty default and does nothing.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocationOperationFrame_jButton2_keyAdapter extends KeyAdapter
{
    LocationOperationDialog adaptee;

    LocationOperationFrame_jButton2_keyAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
        adaptee.jButton2_keyTyped(e);
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton2_keyReleased(e);
    }
}
