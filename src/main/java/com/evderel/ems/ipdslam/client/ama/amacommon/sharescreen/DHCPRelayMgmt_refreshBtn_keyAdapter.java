/*
 * Forwards only key presses to refreshBtn_keyPressed on the stored DHCPRelayMgmt; released and
 * typed keys use KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_refreshBtn_keyAdapter extends KeyAdapter {

    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_refreshBtn_keyAdapter(DHCPRelayMgmt screen) {
        adaptee = screen;
    }

    public void keyPressed(KeyEvent event) {
        adaptee.refreshBtn_keyPressed(event);
    }

}
