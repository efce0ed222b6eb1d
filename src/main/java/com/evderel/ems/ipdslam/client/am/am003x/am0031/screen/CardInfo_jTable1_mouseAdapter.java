/*
 * Passes each mouse click to jTable1_mouseClicked on the CardInfo it was built with. Presses,
 * releases, moves and other mouse events fall to MouseAdapter's empty defaults, so only clicks
 * ever reach CardInfo.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// =======================================================================
class CardInfo_jTable1_mouseAdapter extends MouseAdapter {

    private CardInfo adaptee;

    // ------------------------------------------------------------------------
    CardInfo_jTable1_mouseAdapter(CardInfo adaptee) {
        this.adaptee = adaptee;
    }

    // ------------------------------------------------------------------------
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
