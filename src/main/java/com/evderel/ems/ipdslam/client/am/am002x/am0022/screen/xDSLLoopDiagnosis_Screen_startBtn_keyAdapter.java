/*
 * Forwards key releases on the start button to the diagnosis screen; other key events use
 * KeyAdapter's empty implementations and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosis_Screen_startBtn_keyAdapter extends KeyAdapter {
    xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_startBtn_keyAdapter(xDSLLoopDiagnosis_Screen adaptee){
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e){
        adaptee.startBtn_keyReleased(e);
    }
}
