/*
 * Forwards key presses to the rebootBtn_keyPressed handler of one RebootScreen instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011RebootScreen_rebootBtn_keyAdapter extends KeyAdapter {
    private RebootScreen adaptee;

    AMA1011RebootScreen_rebootBtn_keyAdapter(RebootScreen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * Key releases and typed keys keep KeyAdapter's empty defaults and are dropped.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.rebootBtn_keyPressed(e);
    }
}
