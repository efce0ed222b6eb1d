/*
 * Forwards the Format button's action events to the formatBtn_actionPerformed method of the
 * FormatFileSystem_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormatFileSystem_Screen_formatBtn_actionAdapter implements ActionListener {
    private FormatFileSystem_Screen adaptee;

    FormatFileSystem_Screen_formatBtn_actionAdapter(FormatFileSystem_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.formatBtn_actionPerformed(e);
    }
}
