/*
 * Keeps the AutoBackSave_Screen given at construction and hands each ActionEvent, unchanged, to
 * its jComboBox2_actionPerformed, so all handling logic stays in the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of jComboBox2 to AutoBackSave_Screen.
 */
class AutoBackSave_Screen_jComboBox2_actionAdapter implements java.awt.event.ActionListener {
    private AutoBackSave_Screen adaptee;

    AutoBackSave_Screen_jComboBox2_actionAdapter(AutoBackSave_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jComboBox2_actionPerformed(e);
    }
}
