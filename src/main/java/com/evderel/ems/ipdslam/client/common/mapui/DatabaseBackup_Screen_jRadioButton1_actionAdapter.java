/*
 * Forwards each action event from the "Turn on" button it is attached to into
 * jRadioButton1_actionPerformed on its screen.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseBackup_Screen_jRadioButton1_actionAdapter implements ActionListener {
    private DatabaseBackup_Screen adaptee;

    DatabaseBackup_Screen_jRadioButton1_actionAdapter(
            DatabaseBackup_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton1_actionPerformed(e);
    }
}
