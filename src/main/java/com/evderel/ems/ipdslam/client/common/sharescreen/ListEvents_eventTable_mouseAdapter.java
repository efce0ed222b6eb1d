package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/******************\
* Mouse Event *
\******************/
class ListEvents_eventTable_mouseAdapter extends MouseAdapter
{
    ListEvents adaptee;
    ListEvents_eventTable_mouseAdapter(ListEvents adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e)
    {
        adaptee.setBusyCursor();
        adaptee.eventTable_mouseClicked(e);
        adaptee.setNormalCursor();
    }
}
