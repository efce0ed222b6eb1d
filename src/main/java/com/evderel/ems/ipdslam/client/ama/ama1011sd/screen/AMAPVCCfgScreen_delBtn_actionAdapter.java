/*
 * Forwards each action event, unchanged, to delBtn_actionPerformed on the PvcMgmt given at
 * construction, so the click is handled there.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_delBtn_actionAdapter implements ActionListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_delBtn_actionAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.delBtn_actionPerformed( e );
    }
}
