/*
 * Passes key releases on the Submit button to submitBtn_keyReleased, which clicks the button when
 * Enter is released and the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RemoteCPEManagement_Screen_submitBtn_keyAdapter extends KeyAdapter
{
    private RemoteCPEManagement_Screen adaptee;

    RemoteCPEManagement_Screen_submitBtn_keyAdapter(RemoteCPEManagement_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.submitBtn_keyReleased(e);
    }
}
