package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/********************\
* Event Adapter *
* For firstBtn *
\********************/

class ListEvents_firstBtn_actionAdapter implements ActionListener
{
    ListEvents adaptee;

    ListEvents_firstBtn_actionAdapter(ListEvents adaptee)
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
