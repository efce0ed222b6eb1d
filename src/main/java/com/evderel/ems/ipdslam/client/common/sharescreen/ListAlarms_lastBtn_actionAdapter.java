package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/********************\
* Event Adapter *
* For lastBtn *
\********************/
class ListAlarms_lastBtn_actionAdapter implements ActionListener
{
    ListAlarms adaptee;

    ListAlarms_lastBtn_actionAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.setBusyCursor();
        adaptee.lastBtn_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
