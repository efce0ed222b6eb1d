/*
 * Forwards action events from the Commit button to Commit_Screen.jButton1_actionPerformed, which
 * runs a CommitDialog and re-enables the button.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Commit_Screen_jButton1_actionAdapter implements ActionListener
{
    private Commit_Screen adaptee;
    Commit_Screen_jButton1_actionAdapter(Commit_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }
}
