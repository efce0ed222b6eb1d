package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/********************\
* Event Adapter *
* For nextBtn *
\********************/
class ListAlarms_nextBtn_actionAdapter implements ActionListener
{
    ListAlarms adaptee;

    ListAlarms_nextBtn_actionAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.setBusyCursor();
        adaptee.nextBtn_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
