/*
 * Forwards each ActionEvent, unchanged, to RelayInputList_Screen.exportBtn_actionPerformed on the
 * screen passed to the constructor, keeping the handling logic in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelayInputList_Screen_exportBtn_actionAdapter
    implements ActionListener
{
    private RelayInputList_Screen adaptee;
    RelayInputList_Screen_exportBtn_actionAdapter(RelayInputList_Screen
        adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.exportBtn_actionPerformed(e);
    }
}
