/*
 * Routes every action event from the component it listens to, as received, into
 * pvcCB_actionPerformed on the DHCPPPPOERelay_Screen bound once in the constructor, so the screen
 * handles it.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPPPPOERelay_Screen_pvcCB_actionAdapter implements ActionListener {

    private DHCPPPPOERelay_Screen adaptee;

    DHCPPPPOERelay_Screen_pvcCB_actionAdapter(DHCPPPPOERelay_Screen screen) {
        adaptee = screen;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.pvcCB_actionPerformed(e);
    }

}
