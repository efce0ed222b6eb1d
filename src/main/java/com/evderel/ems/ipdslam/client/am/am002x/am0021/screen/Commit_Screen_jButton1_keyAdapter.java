/*
 * Forwards key releases on the Commit button to Commit_Screen.jButton1_keyReleased, where Enter
 * clicks the button when enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Commit_Screen_jButton1_keyAdapter extends KeyAdapter
{
    Commit_Screen adaptee;

    Commit_Screen_jButton1_keyAdapter(Commit_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton1_keyReleased(e);
    }
}
