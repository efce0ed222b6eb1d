/*
 * Forwards each action event unchanged to deleteBtn_actionPerformed on the ADSLProfileList_Screen
 * given when the adapter was built.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_deleteBtn_actionAdapter
    implements ActionListener
{

    ADSLProfileList_Screen_deleteBtn_actionAdapter(ADSLProfileList_Screen profilelistscreen)
    {
        adaptee = profilelistscreen;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.deleteBtn_actionPerformed(actionevent);
    }

    /**
     * Assigned once in the constructor and never reassigned, so every event goes to that same
     * screen.
     */
    private ADSLProfileList_Screen adaptee;
}
