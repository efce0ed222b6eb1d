/*
 * Forwards key releases on the export button to the screen, while press and typed events keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    xDSLLoopDiagnosis_Screen adaptee;
    
    xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter(xDSLLoopDiagnosis_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e)
    {
        // No key code is checked here, so every released key reaches the handler, which must
        // filter keys itself.
        adaptee.exportBtn_keyReleased(e);
    }
}
