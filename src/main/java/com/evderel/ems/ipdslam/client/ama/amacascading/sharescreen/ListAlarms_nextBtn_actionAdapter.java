package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ListAlarm Next button actionListener class
 * This class is useful to handle the event in the separate class
 */
class ListAlarms_nextBtn_actionAdapter implements ActionListener
{
    ListAlarms adaptee;
    ListAlarms_nextBtn_actionAdapter(ListAlarms adaptee)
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
