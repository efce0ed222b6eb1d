/*
 * Holds a CascadedManagementSetting_Screen from construction and, on each actionPerformed, calls
 * its jRadioButton5_actionPerformed with the same event, adding no checks or state of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jRadioButton5 to CascadedManagementSetting_Screen.
 */
class CascadedManagementSetting_Screen_jRadioButton5_actionAdapter implements java.awt.event.ActionListener {
    private CascadedManagementSetting_Screen adaptee;

    CascadedManagementSetting_Screen_jRadioButton5_actionAdapter(CascadedManagementSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jRadioButton5_actionPerformed(e);
    }
}
