package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/*******************\
* Event Adapter *
* For lengthCmb *
\*******************/

class ListAlarms_lengthCmb_itemAdapter implements ItemListener
{
    ListAlarms adaptee;

    ListAlarms_lengthCmb_itemAdapter(ListAlarms adaptee)
    {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e)
    {
        adaptee.setBusyCursor();
        adaptee.lengthCmb_itemStateChanged(e);
        adaptee.setNormalCursor();
    }
}
