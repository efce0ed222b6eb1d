/*
 * Attached to a text field, it consumes keyTyped events for characters outside '0' to '9', so they
 * are never inserted.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextField_keyAdapter extends KeyAdapter
{
    private ProfileManagementScreen adaptee;


    JTextField_keyAdapter(ProfileManagementScreen adaptee)
    {
        this.adaptee = adaptee;
    }


    // Lets only digits and backspace through.
    public void keyTyped(KeyEvent event)
    {
        char keyChar = event.getKeyChar();

        if ((keyChar > '9') || (keyChar < '0'))
        {
            if (keyChar != '\b')
            {
                // Consuming the event stops the field from inserting the character. A minus sign
                // is blocked too, so a negative value cannot be typed.
                event.consume();
            }
        }
    }
}
