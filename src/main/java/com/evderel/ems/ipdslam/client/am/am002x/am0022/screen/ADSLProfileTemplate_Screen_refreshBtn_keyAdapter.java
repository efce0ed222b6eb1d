/*
 * Forwards key-release events to the screen's refresh handler; key presses and typed keys keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    /**
     * This field has package access, so other classes in this package can swap the screen that
     * events reach.
     */
    ADSLProfileTemplate_Screen adaptee;
    
    ADSLProfileTemplate_Screen_refreshBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
