/*
 * Forwards each action event to commitBtn_actionPerformed on the VLANProfileList_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileList_Screen_commitBtn_actionAdapter
    implements ActionListener
{

    private VLANProfileList_Screen adaptee;

    VLANProfileList_Screen_commitBtn_actionAdapter(VLANProfileList_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent event)
    {
        // The event is handed on unchanged, so the handler sees its original source and command.
        adaptee.commitBtn_actionPerformed(event);
    }
}
