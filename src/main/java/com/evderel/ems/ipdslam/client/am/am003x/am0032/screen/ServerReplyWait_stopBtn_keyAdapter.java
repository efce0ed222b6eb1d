/*
 * Passes each key release on ServerReplyWait's Stop button to stopBtn_keyReleased; key presses and
 * typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ServerReplyWait_stopBtn_keyAdapter extends KeyAdapter
{
    ServerReplyWait adaptee;

    ServerReplyWait_stopBtn_keyAdapter(ServerReplyWait adaptee)
    {
        this.adaptee = adaptee;
    }

    
    public void keyReleased(KeyEvent e)
    {
        adaptee.stopBtn_keyReleased(e);
    }
     
}
