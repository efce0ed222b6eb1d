/*
 * Forwards only keyPressed events to the adaptee dialog's jTextArea1_keyPressed. Released and
 * typed events use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocationOperationFrame_jTextArea1_keyAdapter extends KeyAdapter
{
    LocationOperationDialog adaptee;

    LocationOperationFrame_jTextArea1_keyAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.jTextArea1_keyPressed(e);
    }
}
