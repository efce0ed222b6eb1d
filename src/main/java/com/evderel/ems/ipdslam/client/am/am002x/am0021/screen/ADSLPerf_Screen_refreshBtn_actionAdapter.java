/*
 * Forwards every action event to refreshBtn_actionPerformed on the wrapped object. Both the field
 * and the constructor take a PortDSLCurrentPM2_Screen, so that is the only screen type this
 * adapter can call.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLPerf_Screen_refreshBtn_actionAdapter implements ActionListener
{
    private PortDSLCurrentPM2_Screen adaptee;
    ADSLPerf_Screen_refreshBtn_actionAdapter( PortDSLCurrentPM2_Screen adaptee ) {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e ) {
        adaptee.refreshBtn_actionPerformed( e );
    }
}
