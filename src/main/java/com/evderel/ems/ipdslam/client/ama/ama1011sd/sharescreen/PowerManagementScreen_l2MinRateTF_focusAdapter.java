/*
 * Calls PowerManagementScreen.l2MinRateTF_focusLost on the stored screen when focus leaves;
 * focusGained stays FocusAdapter's empty method, so gaining focus does nothing here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PowerManagementScreen_l2MinRateTF_focusAdapter extends FocusAdapter {

    private PowerManagementScreen adaptee;

    PowerManagementScreen_l2MinRateTF_focusAdapter( PowerManagementScreen adaptee )
    {
        this.adaptee = adaptee;
    }

    public void focusLost( FocusEvent e )
    {
        adaptee.l2MinRateTF_focusLost( e );
    }
}
