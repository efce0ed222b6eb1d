package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of okBtn to the okBtn_keyReleased handler of SHDSLPMThresholdProfile.
 */
class SHDSLPMThresholdProfile_okBtn_keyAdapter extends KeyAdapter {
    private SHDSLPMThresholdProfile adaptee;
    SHDSLPMThresholdProfile_okBtn_keyAdapter(SHDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only key release is forwarded; keyPressed and keyTyped keep KeyAdapter's empty bodies, so
     * presses alone do nothing.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }
}
