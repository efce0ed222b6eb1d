/*
 * Keeps the AutoBackSave_Screen given at construction and hands each ActionEvent, unchanged, to
 * its jComboBox4_actionPerformed, so all handling logic stays in the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of jComboBox4 to AutoBackSave_Screen.
 */
class AutoBackSave_Screen_jComboBox4_actionAdapter implements java.awt.event.ActionListener {
    private AutoBackSave_Screen adaptee;

    AutoBackSave_Screen_jComboBox4_actionAdapter(AutoBackSave_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jComboBox4_actionPerformed(e);
    }
}
