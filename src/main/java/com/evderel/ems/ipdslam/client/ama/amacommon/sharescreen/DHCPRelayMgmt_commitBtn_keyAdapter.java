/*
 * Forwards only key presses to commitBtn_keyPressed on the stored DHCPRelayMgmt; released and
 * typed keys use KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_commitBtn_keyAdapter extends KeyAdapter {

    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_commitBtn_keyAdapter(DHCPRelayMgmt screen) {
        adaptee = screen;
    }

    public void keyPressed(KeyEvent event) {
        adaptee.commitBtn_keyPressed(event);
    }

}
