package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ListEvents Length Combo ItemListener class
 * This class is useful to handle the event in the separate class
 */
class ListEvents_lengthCmb_itemAdapter implements ItemListener
{
    ListEvents adaptee;
    ListEvents_lengthCmb_itemAdapter(ListEvents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Each state change goes through unfiltered, deselect and select alike, and sets the busy
        // cursor each time.
        adaptee.setBusyCursor();
        adaptee.lengthCmb_itemStateChanged(e);
        adaptee.setNormalCursor();
    }
}
