/*
 * Passes key releases on the Close button to jButton1_keyReleased on the chart panel, where Enter
 * clicks the button; other key callbacks stay empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosisChart_jButton1_keyAdapter extends KeyAdapter
{
    xDSLLoopDiagnosisChart adaptee;

    xDSLLoopDiagnosisChart_jButton1_keyAdapter(xDSLLoopDiagnosisChart adaptee)
    {
        this.adaptee = adaptee;
    }

    //-----------------------------------------------
    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton1_keyReleased(e);
    }
}
