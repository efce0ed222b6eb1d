/*
 * Forwards only key presses to batchPanelCancelBtn_keyPressed on the given PvcMgmt; key typed and
 * released events keep KeyAdapter's empty default handlers.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.batchPanelCancelBtn_keyPressed( e );
    }
}
