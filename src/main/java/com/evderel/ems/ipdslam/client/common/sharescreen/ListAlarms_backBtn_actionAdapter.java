package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/********************\
* Event Adapter *
* For backBtn *
\********************/
class ListAlarms_backBtn_actionAdapter implements ActionListener
{
    ListAlarms adaptee;

    ListAlarms_backBtn_actionAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.setBusyCursor();
        adaptee.backBtn_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
