/*
 * Hands each key release to submitBtn_keyReleased, which clicks the Submit button programmatically
 * when Enter is released and the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticLinkAggregation_Screen_submitBtn_keyAdapter extends KeyAdapter {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_submitBtn_keyAdapter(StaticLinkAggregation_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
