/*
 * Sends every action event to commitBtn_actionPerformed on the ADSLProfileList_Screen supplied at
 * construction, without inspecting the event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_commitBtn_actionAdapter
    implements ActionListener
{

    ADSLProfileList_Screen_commitBtn_actionAdapter(ADSLProfileList_Screen profilelistscreen)
    {
        adaptee = profilelistscreen;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.commitBtn_actionPerformed(actionevent);
    }

    /**
     * Field placement after the methods has no effect; the constructor sets it before the adapter
     * can receive events.
     */
    private ADSLProfileList_Screen adaptee;
}
