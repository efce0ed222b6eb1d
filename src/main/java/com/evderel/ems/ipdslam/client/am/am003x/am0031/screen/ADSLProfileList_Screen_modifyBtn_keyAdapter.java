/*
 * Passes only key-release events to ADSLProfileList_Screen.modifyBtn_keyReleased; key presses and
 * typed characters reach KeyAdapter's empty methods and do nothing here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
    private ADSLProfileList_Screen adaptee;
    ADSLProfileList_Screen_modifyBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e){
    	adaptee.modifyBtn_keyReleased(e);
    }

}
