/*
 * Forwards only key releases on the export button to the diagnosis screen; other key events hit
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter extends KeyAdapter {
    xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter(xDSLLoopDiagnosis_Screen adaptee){
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e){
        adaptee.exportBtn_keyReleased(e);
    }
}
