/*
 * Forwards each action event it receives to confPanelOkBtn_actionPerformed on the PvcMgmt object
 * given at construction, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 類別說明 : ActionListener Adapter.
 */
class AMAPVCCfgScreen_confPanelOkBtn_actionAdapter implements ActionListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.confPanelOkBtn_actionPerformed(e);
    }
}
