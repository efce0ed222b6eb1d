/*
 * Passes every mouse click it receives to jTable1_mouseClicked on the
 * BridgeFilteringDatabase_Screen given at construction; other mouse callbacks stay empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BridgeFilteringDatabase_Screen_jTable1_mouseAdapter extends MouseAdapter
{
    private BridgeFilteringDatabase_Screen adaptee;

    BridgeFilteringDatabase_Screen_jTable1_mouseAdapter(BridgeFilteringDatabase_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }

}
