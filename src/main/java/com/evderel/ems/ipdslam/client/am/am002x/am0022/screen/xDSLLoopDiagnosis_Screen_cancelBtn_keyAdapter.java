/*
 * Forwards key releases on the cancel button to the diagnosis screen; presses and typed keys fall
 * through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosis_Screen_cancelBtn_keyAdapter extends KeyAdapter {
    xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_cancelBtn_keyAdapter(xDSLLoopDiagnosis_Screen adaptee){
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e){
        adaptee.cancelBtn_keyReleased(e);
    }
}
