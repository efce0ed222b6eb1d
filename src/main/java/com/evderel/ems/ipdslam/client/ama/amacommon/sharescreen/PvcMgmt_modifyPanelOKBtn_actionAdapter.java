/*
 * Routes each action event of the modify panel's OK button to
 * PvcMgmt.modifyPanelOKBtn_actionPerformed, keeping the handling logic and its state inside the
 * wrapped PvcMgmt screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_modifyPanelOKBtn_actionAdapter implements ActionListener
{
    private PvcMgmt adaptee;

    PvcMgmt_modifyPanelOKBtn_actionAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.modifyPanelOKBtn_actionPerformed(e);
    }
}
