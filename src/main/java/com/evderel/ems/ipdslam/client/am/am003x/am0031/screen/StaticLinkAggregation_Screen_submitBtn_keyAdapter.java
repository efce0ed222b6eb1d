/*
 * Key listener that passes each key release to submitBtn_keyReleased, where Enter clicks the
 * Submit button only while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticLinkAggregation_Screen_submitBtn_keyAdapter extends KeyAdapter {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_submitBtn_keyAdapter(
        StaticLinkAggregation_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
