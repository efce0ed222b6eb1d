/*
 * Forwards action events from the dialog's OK button to CommitDialog.okBtn_actionPerformed, which
 * disposes the dialog and stops the commit thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitDialog_okBtn_actionAdapter implements ActionListener
{
    private CommitDialog adaptee;
    CommitDialog_okBtn_actionAdapter(CommitDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.okBtn_actionPerformed(e);
    }
}
