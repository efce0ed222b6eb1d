/*
 * Forwards each key press from the Refresh button, where jbInit attaches it, to
 * refreshBtn_keyPressed, which reacts only to Enter while the button is focused and enabled.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
