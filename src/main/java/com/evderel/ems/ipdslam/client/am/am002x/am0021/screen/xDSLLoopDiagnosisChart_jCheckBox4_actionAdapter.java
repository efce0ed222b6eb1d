/*
 * Forwards action events from the fourth chart check box to a matching handler on the chart, which
 * holds all the response logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter implements java.awt.event.ActionListener
{
    private xDSLLoopDiagnosisChart adaptee;
    
    xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter(xDSLLoopDiagnosisChart adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // The same event object is passed on unchanged, so the handler can read its source and
        // modifiers.
        adaptee.jCheckBox4_actionPerformed(e);
    }
}
