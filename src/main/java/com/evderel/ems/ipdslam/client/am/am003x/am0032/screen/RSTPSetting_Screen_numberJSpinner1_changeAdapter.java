/*
 * Each stateChanged call goes unchanged to numberJSpinner1_stateChanged on the RSTPSetting_Screen
 * stored at construction; value handling is done there, not in this adapter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the state changes of numberJSpinner1 to RSTPSetting_Screen.
 */
class RSTPSetting_Screen_numberJSpinner1_changeAdapter implements javax.swing.event.ChangeListener {
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_numberJSpinner1_changeAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(javax.swing.event.ChangeEvent e) {
        adaptee.numberJSpinner1_stateChanged(e);
    }
}
