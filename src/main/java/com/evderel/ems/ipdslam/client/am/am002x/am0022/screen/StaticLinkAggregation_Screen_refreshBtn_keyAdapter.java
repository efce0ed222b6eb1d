/*
 * Key listener that passes key releases on Refresh to refreshBtn_keyReleased, so Enter acts as a
 * click while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticLinkAggregation_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_refreshBtn_keyAdapter(StaticLinkAggregation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
