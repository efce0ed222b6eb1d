/*
 * Key listener whose keyReleased hands the event to commitBtn_keyReleased, where releasing Enter
 * on an enabled Commit button becomes a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticLinkAggregation_Screen_commitBtn_keyAdapter extends KeyAdapter {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_commitBtn_keyAdapter(StaticLinkAggregation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
