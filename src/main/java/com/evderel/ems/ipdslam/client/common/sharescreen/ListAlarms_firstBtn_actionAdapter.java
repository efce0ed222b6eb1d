package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/********************\
* Event Adapter *
* For firstBtn *
\********************/

class ListAlarms_firstBtn_actionAdapter implements ActionListener
{
    ListAlarms adaptee;

    ListAlarms_firstBtn_actionAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.setBusyCursor();
        adaptee.firstBtn_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
