/*
 * Passes key presses to delBtn_keyPressed on the held ACLPVCMgmt; key release and key typed events
 * fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLPVC_Screen_delBtn_keyAdapter extends KeyAdapter{
    private ACLPVCMgmt adaptee;


    ACLPVC_Screen_delBtn_keyAdapter(ACLPVCMgmt adaptee) {
      this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e) {
    	adaptee.delBtn_keyPressed(e);
    }

}
