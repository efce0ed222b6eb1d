package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeListener;
import javax.swing.event.ChangeEvent;

/**
 * Forwards state changes of jSpinner6 to the jSpinner6_stateChanged handler of RSTPSetting_Screen.
 */
class RSTPSetting_Screen_jSpinner6_changeAdapter implements ChangeListener {
    private RSTPSetting_Screen adaptee;
    /**
     * The listener keeps this screen reachable for as long as it stays registered on jSpinner6.
     */
    RSTPSetting_Screen_jSpinner6_changeAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Spinner change events also fire when the value is set in code, not only on user edits.
     */
    public void stateChanged(ChangeEvent e) {
        adaptee.jSpinner6_stateChanged(e);
    }
}
