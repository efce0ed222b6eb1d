/*
 * Passes action events from the Magnitude UpStream checkbox to the chart panel, whose handler
 * rebuilds the Magnitude chart from both boxes' current states.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//------------------------------------------------------------------------------------------------------------------------------
class xDSLLoopDiagnosisChart_jCheckBox2_actionAdapter implements ActionListener
{
    private xDSLLoopDiagnosisChart adaptee;

    xDSLLoopDiagnosisChart_jCheckBox2_actionAdapter(xDSLLoopDiagnosisChart adaptee)
    {
        this.adaptee = adaptee;
    }

    //-----------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        // Fires on every toggle; the same rebuild runs whichever box of the Magnitude pair
        // changed.
        adaptee.jCheckBox2_actionPerformed(e);
    }

    //-----------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------
