package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of addBtn to the addBtn_actionPerformed handler of StaticFdb_Screen.
 */
class StaticFdb_Screen_addBtn_actionAdapter implements ActionListener {
    private StaticFdb_Screen adaptee;
    StaticFdb_Screen_addBtn_actionAdapter(StaticFdb_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs on the event dispatch thread; the screen stays frozen until the add handler
        // returns.
        adaptee.addBtn_actionPerformed(e);
    }
}
