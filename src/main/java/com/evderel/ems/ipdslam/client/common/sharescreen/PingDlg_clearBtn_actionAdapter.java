/*
 * Routes Clear button clicks to PingDlg.clearBtn_actionPerformed, which empties the ping output
 * area of the dialog given at construction.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingDlg_clearBtn_actionAdapter implements ActionListener{
    PingDlg adaptee;

    PingDlg_clearBtn_actionAdapter(PingDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.clearBtn_actionPerformed(e);
    }
}
