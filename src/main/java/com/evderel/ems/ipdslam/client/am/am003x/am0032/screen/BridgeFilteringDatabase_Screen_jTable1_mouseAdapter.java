/*
 * Sends mouse clicks on jTable1 to BridgeFilteringDatabase_Screen.jTable1_mouseClicked. Other
 * mouse events use MouseAdapter's empty defaults, so press and release are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BridgeFilteringDatabase_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private BridgeFilteringDatabase_Screen adaptee;

    BridgeFilteringDatabase_Screen_jTable1_mouseAdapter(BridgeFilteringDatabase_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }

}
