/*
 * Hands key presses on the refresh button to SystemStatistics.refreshBtn_keyPressed; key releases
 * and typed keys use KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemStatistics_refreshBtn_keyAdapter extends KeyAdapter{
    private SystemStatistics adaptee;
    SystemStatistics_refreshBtn_keyAdapter(SystemStatistics adaptee){
        this.adaptee = adaptee;
    }
    
    public void keyPressed(KeyEvent e){
        adaptee.refreshBtn_keyPressed(e);  
    }
}
