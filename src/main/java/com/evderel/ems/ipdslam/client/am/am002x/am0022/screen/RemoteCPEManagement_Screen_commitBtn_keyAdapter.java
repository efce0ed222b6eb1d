/*
 * Passes key releases on the Commit button to commitBtn_keyReleased, which clicks the button when
 * Enter is released and the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RemoteCPEManagement_Screen_commitBtn_keyAdapter extends KeyAdapter
{
    private RemoteCPEManagement_Screen adaptee;

    RemoteCPEManagement_Screen_commitBtn_keyAdapter(RemoteCPEManagement_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.commitBtn_keyReleased(e);
    }
}
