/*
 * Routes every action event from the component it listens to, as received, into
 * refreshBtn_actionPerformed on the DSLBinInformationScreen bound once in the constructor, so that
 * screen does the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBinInfomationScreen_refreshBtn_actionAdapter implements ActionListener {
    private DSLBinInformationScreen adaptee;

    DSLBinInfomationScreen_refreshBtn_actionAdapter(DSLBinInformationScreen adapt) {
        this.adaptee = adapt;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
