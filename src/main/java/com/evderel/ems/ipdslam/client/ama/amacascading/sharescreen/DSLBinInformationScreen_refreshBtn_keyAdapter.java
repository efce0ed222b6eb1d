/*
 * Forwards every key press on the button it is attached to into
 * DSLBinInformationScreen.refreshBtn_keyPressed, which starts a refresh on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DSLBinInformationScreen_refreshBtn_keyAdapter extends KeyAdapter {
    private DSLBinInformationScreen adaptee;
    DSLBinInformationScreen_refreshBtn_keyAdapter(DSLBinInformationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
