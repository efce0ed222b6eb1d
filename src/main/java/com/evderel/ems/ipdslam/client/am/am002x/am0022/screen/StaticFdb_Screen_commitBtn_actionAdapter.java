/*
 * Relays action events from commitBtn to StaticFdb_Screen.commitBtn_actionPerformed; the private
 * adaptee is set once in the constructor and the event is passed through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticFdb_Screen_commitBtn_actionAdapter implements 
    ActionListener {
    private StaticFdb_Screen adaptee;

    StaticFdb_Screen_commitBtn_actionAdapter(StaticFdb_Screen 
                                             staticFdb_Screen) {
        this.adaptee = staticFdb_Screen;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
