/*
 * Keeps the single screen reference from its constructor and forwards every ChangeEvent unchanged
 * to that one screen; a null screen makes each event throw NullPointerException.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeListener;
import javax.swing.event.ChangeEvent;

/**
 * Forwards state changes of numberJSpinner1 to the numberJSpinner1_stateChanged handler of RSTPSetting_Screen.
 */
class RSTPSetting_Screen_numberJSpinner1_changeAdapter implements ChangeListener {
    private RSTPSetting_Screen adaptee;
    RSTPSetting_Screen_numberJSpinner1_changeAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.numberJSpinner1_stateChanged(e);
    }
}
