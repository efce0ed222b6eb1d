/*
 * Forwards every action event from the format button to
 * FormatFileSystem_Screen.formatBtn_actionPerformed, so all handling stays on the screen this
 * listener was built with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
