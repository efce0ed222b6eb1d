/*
 * Forwards each mouse click to jTable1_mouseClicked on the IEEEPortControl_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseEvent;

class IEEEPortControl_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private IEEEPortControl_Screen adaptee;
    IEEEPortControl_Screen_jTable1_mouseAdapter(IEEEPortControl_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only this callback is overridden, so press, release, enter and exit events stay as
     * MouseAdapter's empty defaults.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
