/*
 * Hands key presses on the reset button to SystemStatistics.resetBtn_keyPressed; key releases and
 * typed keys use KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemStatistics_resetBtn_keyAdapter extends KeyAdapter{
    private SystemStatistics adaptee;
    SystemStatistics_resetBtn_keyAdapter(SystemStatistics adaptee){
        this.adaptee = adaptee;
    }
    
    public void keyPressed(KeyEvent e){
        adaptee.resetBtn_keyPressed(e);
    }
}
