/*
 * Forwards key presses on the Commit button to the screen, which treats Enter on the focused,
 * enabled button as a click.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_commitBtn_keyAdapter extends KeyAdapter {
    private LimitMACScreen adaptee;

    LimitMACScreen_commitBtn_keyAdapter(LimitMACScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}
