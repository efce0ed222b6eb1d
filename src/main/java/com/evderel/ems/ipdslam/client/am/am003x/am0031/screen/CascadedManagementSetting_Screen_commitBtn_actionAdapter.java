/*
 * Holds a CascadedManagementSetting_Screen from construction and, on each actionPerformed, calls
 * its commitBtn_actionPerformed with the same event, adding no checks or state of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of commitBtn to CascadedManagementSetting_Screen.
 */
class CascadedManagementSetting_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    private CascadedManagementSetting_Screen adaptee;

    CascadedManagementSetting_Screen_commitBtn_actionAdapter(CascadedManagementSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
