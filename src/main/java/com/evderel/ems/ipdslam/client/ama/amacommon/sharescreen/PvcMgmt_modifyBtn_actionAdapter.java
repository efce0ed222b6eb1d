/*
 * Routes each action event of the modify button to PvcMgmt.modifyBtn_actionPerformed, so all
 * handling logic and state stay inside the PvcMgmt screen it wraps.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_modifyBtn_actionAdapter implements ActionListener
{
    private PvcMgmt adaptee;

    PvcMgmt_modifyBtn_actionAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
