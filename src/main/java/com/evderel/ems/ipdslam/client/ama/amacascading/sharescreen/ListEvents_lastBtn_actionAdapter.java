package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ListEvents Last button actionListener class
 * This class is useful to handle the event in the separate class
 */
class ListEvents_lastBtn_actionAdapter implements ActionListener
{
    ListEvents adaptee;
    ListEvents_lastBtn_actionAdapter(ListEvents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The busy cursor is set first so it shows while the handler runs. The normal cursor comes
        // back only after the handler returns.
        adaptee.setBusyCursor();
        adaptee.lastBtn_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
