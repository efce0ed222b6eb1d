package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ListEvents First button adapter class
 * This class is useful to handle the event in the separate class
 */
class ListEvents_firstBtn_actionAdapter implements ActionListener
{
    ListEvents adaptee;
    ListEvents_firstBtn_actionAdapter(ListEvents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The busy cursor is set first so it shows while the handler runs. The normal cursor comes
        // back only after the handler returns.
        adaptee.setBusyCursor();
        adaptee.firstBtn_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
