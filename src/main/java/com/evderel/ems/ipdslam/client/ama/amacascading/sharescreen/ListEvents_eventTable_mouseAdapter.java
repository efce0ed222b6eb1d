package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * ListEvents event table mouse click adapter class
 * This class is useful to handle the event in the separate class
 */
class ListEvents_eventTable_mouseAdapter extends MouseAdapter
{
    ListEvents adaptee;
    ListEvents_eventTable_mouseAdapter(ListEvents adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e)
    {
        // Every click goes through, single or double. The handler reads the click count from the
        // event if it needs to.
        adaptee.setBusyCursor();
        adaptee.eventTable_mouseClicked(e);
        adaptee.setNormalCursor();
    }
}
