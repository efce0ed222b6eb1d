/*
 * Relays each action event it receives to one handler method on a screen object, which it holds as
 * its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosis_Screen_startBtn_actionAdapter implements ActionListener
{
    private xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_startBtn_actionAdapter(xDSLLoopDiagnosis_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * The event object is passed on as received, without inspection or filtering.
     */
    public void actionPerformed(ActionEvent e)
    {
        adaptee.startBtn_actionPerformed(e);
    }

}
