/*
 * Forwards each action event, unchanged, to batchPanelCancelBtn_actionPerformed on the PvcMgmt
 * given at construction, so that object does all the handling of the click.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter implements ActionListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.batchPanelCancelBtn_actionPerformed( e );
    }
}
