/*
 * Passes every action event it receives to jButton2_actionPerformed on the
 * BridgeFilteringDatabase_Screen given at construction, so that screen method handles the click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BridgeFilteringDatabase_Screen_jButton2_actionAdapter implements ActionListener
{
    private BridgeFilteringDatabase_Screen adaptee;

    BridgeFilteringDatabase_Screen_jButton2_actionAdapter(BridgeFilteringDatabase_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }

}
