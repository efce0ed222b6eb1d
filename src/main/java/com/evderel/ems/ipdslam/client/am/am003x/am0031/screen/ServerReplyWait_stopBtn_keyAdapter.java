/*
 * Forwards key-release events to stopBtn_keyReleased on the given ServerReplyWait, where Enter
 * becomes a click; key presses and typed keys keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
