/*
 * Passes action events from the Quiet Line PSD DownStream checkbox to the chart panel, whose
 * handler rebuilds the Quiet Line PSD chart from both boxes of that pair.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//------------------------------------------------------------------------------------------------------------------------------
class xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter implements ActionListener
{
    private xDSLLoopDiagnosisChart adaptee;

    xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter(xDSLLoopDiagnosisChart adaptee)
    {
        this.adaptee = adaptee;
    }

    //-----------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        // Fires on every toggle; the rebuild reads the stored data2 rows, so paintChart must have
        // run first.
        adaptee.jCheckBox3_actionPerformed(e);
    }

    //-----------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------
