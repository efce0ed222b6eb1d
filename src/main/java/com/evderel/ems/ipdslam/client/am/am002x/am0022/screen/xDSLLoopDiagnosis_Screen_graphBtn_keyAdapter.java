/*
 * Forwards key releases on the graph button to the diagnosis screen; key presses and typed
 * characters are left to KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosis_Screen_graphBtn_keyAdapter extends KeyAdapter {
    xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_graphBtn_keyAdapter(xDSLLoopDiagnosis_Screen adaptee){
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e){
        adaptee.graphBtn_keyReleased(e);
    }
}
