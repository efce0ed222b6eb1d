package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ListEvents Next button event adapter class
 * This class is useful to handle the event in the separate class
 */
class ListEvents_nextBtn_actionAdapter implements ActionListener
{
    ListEvents adaptee;
    ListEvents_nextBtn_actionAdapter(ListEvents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The busy cursor is set first so it shows while the handler runs. The normal cursor comes
        // back only after the handler returns.
        adaptee.setBusyCursor();
        adaptee.nextBtn_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
