package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the frame's package-private handler.
 */
class EventDetailsFrame_okBtn_actionAdapter implements ActionListener
{
    EventDetailsFrame adaptee;

    EventDetailsFrame_okBtn_actionAdapter(EventDetailsFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.okBtn_actionPerformed(e);
    }
}
