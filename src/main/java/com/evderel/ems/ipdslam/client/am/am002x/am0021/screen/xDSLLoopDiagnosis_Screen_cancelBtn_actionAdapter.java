/*
 * Forwards action events from the screen's cancel button to its cancel handler, so the screen owns
 * what cancelling does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter implements java.awt.event.ActionListener
{
    private xDSLLoopDiagnosis_Screen adaptee;
    
    xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter(xDSLLoopDiagnosis_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // The same event object is passed on unchanged, so the handler can read its source and
        // modifiers.
        adaptee.cancelBtn_actionPerformed(e);
    }
}
