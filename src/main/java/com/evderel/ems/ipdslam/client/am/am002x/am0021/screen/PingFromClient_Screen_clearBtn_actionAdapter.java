/*
 * Forwards each Clear button action to PingFromClient_Screen.clearBtn_actionPerformed, which
 * empties the ping output area.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingFromClient_Screen_clearBtn_actionAdapter implements ActionListener{
    private PingFromClient_Screen adaptee;
    PingFromClient_Screen_clearBtn_actionAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.clearBtn_actionPerformed(e);
    }
}
