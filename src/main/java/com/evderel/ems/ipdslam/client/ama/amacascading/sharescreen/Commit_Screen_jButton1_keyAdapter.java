/*
 * Forwards each key press on CommitScreen's Commit button to its jButton1_keyPressed, which
 * commits only on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Commit_Screen_jButton1_keyAdapter extends KeyAdapter {
    private CommitScreen adaptee;
    Commit_Screen_jButton1_keyAdapter(CommitScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }
}
