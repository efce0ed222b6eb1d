package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeListener;
import javax.swing.event.ChangeEvent;

/**
 * Forwards state changes of jSpinner1 to the jSpinner1_stateChanged handler of RSTPSetting_Screen.
 */
class RSTPSetting_Screen_jSpinner1_changeAdapter implements ChangeListener {
    private RSTPSetting_Screen adaptee;
    /**
     * No null check here; a null screen would only fail later, when jSpinner1 changes.
     */
    RSTPSetting_Screen_jSpinner1_changeAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Spinner change events also fire when the value is set in code, not only on user edits.
     */
    public void stateChanged(ChangeEvent e) {
        adaptee.jSpinner1_stateChanged(e);
    }
}
