/*
 * Forwards every action event unchanged to the wrapped ADSLProfileList_Screen's
 * exportBtn_actionPerformed and adds no logic of its own. The screen reference is set once, in the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_exportBtn_actionAdapter implements ActionListener
{
    private ADSLProfileList_Screen adaptee;
    ADSLProfileList_Screen_exportBtn_actionAdapter( ADSLProfileList_Screen adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.exportBtn_actionPerformed( e );
    }
}
