/*
 * Forwards every action event from the Clear button to clearBtn_actionPerformed on the screen it
 * was built with, which empties the output area.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class PingFromServer_Screen_clearBtn_actionAdapter implements java.awt.event.ActionListener {
    private PingFromServer_Screen adaptee;

    PingFromServer_Screen_clearBtn_actionAdapter(PingFromServer_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.clearBtn_actionPerformed(e);
    }
}
