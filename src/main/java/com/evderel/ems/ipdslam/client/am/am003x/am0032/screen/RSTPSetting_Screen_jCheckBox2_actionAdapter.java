/*
 * Keeps the RSTPSetting_Screen given at construction and calls its jCheckBox2_actionPerformed with
 * each event unchanged; all handling of the event lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of jCheckBox2 to RSTPSetting_Screen.
 */
class RSTPSetting_Screen_jCheckBox2_actionAdapter implements java.awt.event.ActionListener {
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_jCheckBox2_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jCheckBox2_actionPerformed(e);
    }
}
