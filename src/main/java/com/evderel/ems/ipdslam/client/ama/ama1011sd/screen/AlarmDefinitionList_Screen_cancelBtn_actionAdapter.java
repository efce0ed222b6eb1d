/*
 * Forwards each action event, unchanged, to cancelBtn_actionPerformed on the
 * AlarmDefinitionList_Screen passed to the constructor, which does all the handling of the click.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_cancelBtn_actionAdapter implements
        ActionListener
{
    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_cancelBtn_actionAdapter(
            AlarmDefinitionList_Screen adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.cancelBtn_actionPerformed( e );
    }
}
