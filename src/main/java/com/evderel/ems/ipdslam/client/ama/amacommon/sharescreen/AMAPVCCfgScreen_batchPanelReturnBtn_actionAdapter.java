/*
 * Forwards each action event it receives, unchanged, to batchPanelReturnBtn_actionPerformed on the
 * PvcMgmt object passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 類別說明 : ActionListener Adapter.
 */
class AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter implements ActionListener
{
    /**
     * Must be non-null before any event arrives, since actionPerformed calls it directly.
     */
    PvcMgmt     adaptee;

    AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.batchPanelReturnBtn_actionPerformed(e);
    }
}
