/*
 * Forwards each action event unchanged to ADSLProfileList_Screen.addBtn_actionPerformed on the
 * screen passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_addBtn_actionAdapter
    implements ActionListener
{

    ADSLProfileList_Screen_addBtn_actionAdapter(ADSLProfileList_Screen profilelistscreen)
    {
        adaptee = profilelistscreen;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.addBtn_actionPerformed(actionevent);
    }

    /**
     * Although declared after the methods, it is assigned in the constructor, so it is set before
     * any event can be delivered.
     */
    private ADSLProfileList_Screen adaptee;
}
