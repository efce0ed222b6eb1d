package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ListAlarm Length Combo ItemListener class
 * Forwards item state changes of the length combo box to ListAlarms
 */
class ListAlarms_lengthCmb_itemAdapter implements ItemListener
{
    ListAlarms adaptee;
    ListAlarms_lengthCmb_itemAdapter(ListAlarms adaptee)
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
