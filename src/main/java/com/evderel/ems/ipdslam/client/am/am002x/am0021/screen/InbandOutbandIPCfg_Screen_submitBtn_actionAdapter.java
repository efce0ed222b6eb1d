/*
 * Passes each action event, unchanged, to InbandOutbandIPCfg_Screen.submitBtn_actionPerformed, so
 * the screen holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class InbandOutbandIPCfg_Screen_submitBtn_actionAdapter implements java.awt.event.ActionListener {
    private InbandOutbandIPCfg_Screen adaptee;

    InbandOutbandIPCfg_Screen_submitBtn_actionAdapter(InbandOutbandIPCfg_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The screen reference is fixed at construction; a null screen would surface here as a
     * NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }

}
