/*
 * Passes every action event it receives to restoreBtn_actionPerformed on the RestoreFactoryScreen
 * given to its constructor, so the screen's own method does all the work.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestoreFactoryScreen_restoreBtn_actionAdapter implements ActionListener {
    private RestoreFactoryScreen adaptee;
    RestoreFactoryScreen_restoreBtn_actionAdapter(RestoreFactoryScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.restoreBtn_actionPerformed(e);
    }
}
