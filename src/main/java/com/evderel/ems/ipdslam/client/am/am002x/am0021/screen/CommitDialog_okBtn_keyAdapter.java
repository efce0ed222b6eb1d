/*
 * Forwards key releases on the dialog's OK button to CommitDialog.okBtn_keyReleased, where Enter
 * clicks the button when enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CommitDialog_okBtn_keyAdapter extends KeyAdapter
{
    CommitDialog adaptee;

    CommitDialog_okBtn_keyAdapter(CommitDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.okBtn_keyReleased(e);
    }
}
