/*
 * Forwards only key presses to remoteApplyBtn_keyPressed on the stored DHCPRelayMgmt screen;
 * released and typed keys use KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_remoteApplyBtn_keyAdapter extends KeyAdapter {

    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_remoteApplyBtn_keyAdapter(DHCPRelayMgmt screen) {
        adaptee = screen;
    }

    public void keyPressed(KeyEvent event) {
        adaptee.remoteApplyBtn_keyPressed(event);
    }

}
