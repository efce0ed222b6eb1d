/*
 * Passes the Close button's action events to the chart panel given at construction; its
 * jButton1_actionPerformed hides the window that contains the panel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//------------------------------------------------------------------------------------------------------------------------------
class xDSLLoopDiagnosisChart_jButton1_actionAdapter implements ActionListener
{
    private xDSLLoopDiagnosisChart adaptee;

    xDSLLoopDiagnosisChart_jButton1_actionAdapter(xDSLLoopDiagnosisChart adaptee)
    {
        this.adaptee = adaptee;
    }

    //-----------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        // The event is passed through unchanged; the adapter keeps no state of its own beyond the
        // target panel.
        adaptee.jButton1_actionPerformed(e);
    }

    //-----------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------
