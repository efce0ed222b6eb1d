/*
 * Forwards action events from the screen's show button to its show handler; no key adapter exists
 * for this button.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class xDSLLoopDiagnosis_Screen_showBtn_actionAdapter implements java.awt.event.ActionListener
{
    private xDSLLoopDiagnosis_Screen adaptee;
    
    xDSLLoopDiagnosis_Screen_showBtn_actionAdapter(xDSLLoopDiagnosis_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // The same event object is passed on unchanged, so the handler can read its source and
        // modifiers.
        adaptee.showBtn_actionPerformed(e);
    }
}
