/*
 * Key listener for the submit button of RemoteCPEManagement_Screen; on each key release it hands
 * the event to that screen's submitBtn_keyReleased method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RemoteCPEManagement_Screen_submitBtn_keyAdapter extends KeyAdapter{
    private RemoteCPEManagement_Screen adaptee;
    RemoteCPEManagement_Screen_submitBtn_keyAdapter(RemoteCPEManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
