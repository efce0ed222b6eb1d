/*
 * Routes each action event of the modify panel's cancel button to
 * PvcMgmt.modifyPanelCancelBtn_actionPerformed, keeping the handling logic and its state inside
 * the wrapped PvcMgmt screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_modifyPanelCancelBtn_actionAdapter implements ActionListener
{
    private PvcMgmt adaptee;

    PvcMgmt_modifyPanelCancelBtn_actionAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.modifyPanelCancelBtn_actionPerformed(e);
    }
}
