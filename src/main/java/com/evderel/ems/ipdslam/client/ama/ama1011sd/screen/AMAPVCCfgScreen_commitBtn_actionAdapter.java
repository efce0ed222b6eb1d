/*
 * Forwards each action event, unchanged, to commitBtn_actionPerformed on the PvcMgmt given at
 * construction, so the click is handled there.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_commitBtn_actionAdapter implements ActionListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_commitBtn_actionAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.commitBtn_actionPerformed( e );
    }
}
