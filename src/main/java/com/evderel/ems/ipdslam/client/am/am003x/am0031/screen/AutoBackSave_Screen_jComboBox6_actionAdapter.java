/*
 * Action listener that keeps a reference to the screen and passes each event to a single handler
 * method on it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jComboBox6 to AutoBackSave_Screen.
 */
class AutoBackSave_Screen_jComboBox6_actionAdapter implements java.awt.event.ActionListener {
    private AutoBackSave_Screen adaptee;

    AutoBackSave_Screen_jComboBox6_actionAdapter(AutoBackSave_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        // The event is passed on unchanged; any checks happen in the screen's handler.
        adaptee.jComboBox6_actionPerformed(e);
    }
}
