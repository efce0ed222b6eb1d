/*
 * Passes each ActionEvent it receives, unchanged, to exportBtn_actionPerformed on the
 * TrunkPortSetting_Screen instance handed to its constructor, and does no work of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_exportBtn_actionAdapter implements ActionListener
{
    private TrunkPortSetting_Screen adaptee;
    
    TrunkPortSetting_Screen_exportBtn_actionAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.exportBtn_actionPerformed(e);
    }
}
