/*
 * Forwards each action event from the Submit button to the screen's jButton2_actionPerformed,
 * which saves or deletes both schedules on the server.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoBackSave_Screen_jButton2_actionAdapter implements ActionListener{
    AutoBackSave_Screen adaptee;
    AutoBackSave_Screen_jButton2_actionAdapter(AutoBackSave_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
