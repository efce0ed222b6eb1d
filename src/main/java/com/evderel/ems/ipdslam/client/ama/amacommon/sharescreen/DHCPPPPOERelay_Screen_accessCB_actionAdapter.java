/*
 * Routes every action event from the component it listens to, as received, into
 * accessCB_actionPerformed on the DHCPPPPOERelay_Screen bound once in the constructor, so that
 * screen does the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPPPOERelay_Screen_accessCB_actionAdapter implements ActionListener {

    private DHCPPPPOERelay_Screen adaptee;

    DHCPPPPOERelay_Screen_accessCB_actionAdapter(DHCPPPPOERelay_Screen screen) {
        adaptee = screen;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.accessCB_actionPerformed(e);
    }

}
