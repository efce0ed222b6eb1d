/*
 * Forwards each action event to exportBtn_actionPerformed on the ADSLProfileList_Screen passed in,
 * adding no checks or filtering.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_exportBtn_actionAdapter
    implements ActionListener
{

    ADSLProfileList_Screen_exportBtn_actionAdapter(ADSLProfileList_Screen profilelistscreen)
    {
        adaptee = profilelistscreen;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.exportBtn_actionPerformed(actionevent);
    }

    /**
     * Set only by the constructor, so the target screen stays fixed for the adapter's whole
     * lifetime.
     */
    private ADSLProfileList_Screen adaptee;
}
