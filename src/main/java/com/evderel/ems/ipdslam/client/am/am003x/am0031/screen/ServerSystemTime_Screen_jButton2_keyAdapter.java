/*
 * Forwards key-release events to jButton2_keyReleased on the ServerSystemTime_Screen given at
 * construction, where Enter triggers a click of that button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ServerSystemTime_Screen_jButton2_keyAdapter extends KeyAdapter
{
    ServerSystemTime_Screen adaptee;
    ServerSystemTime_Screen_jButton2_keyAdapter(ServerSystemTime_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton2_keyReleased(e);
    }
}
