/*
 * Passes key presses to addBtn_keyPressed on the held PvcMgmt; key release and key typed events
 * fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_addBtn_keyAdapter extends KeyAdapter{
    private PvcMgmt adaptee;


    AMAPVCCfgScreen_addBtn_keyAdapter(PvcMgmt adaptee) {
      this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e) {
    	adaptee.addBtn_keyPressed(e);
    }

}
