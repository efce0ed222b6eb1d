/*
 * Forwards each action event, unchanged, to batchPanelReturnBtn_actionPerformed on the PvcMgmt
 * given at construction, so that object does all the handling of the click.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter implements
        ActionListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.batchPanelReturnBtn_actionPerformed( e );
    }
}
