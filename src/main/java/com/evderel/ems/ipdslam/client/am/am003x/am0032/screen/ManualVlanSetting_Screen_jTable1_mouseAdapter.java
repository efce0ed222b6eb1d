/*
 * Relays mouse clicks to jTable1_mouseClicked on the ManualVlanSetting_Screen given to its
 * constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ManualVlanSetting_Screen_jTable1_mouseAdapter extends MouseAdapter {
    ManualVlanSetting_Screen adaptee;

    ManualVlanSetting_Screen_jTable1_mouseAdapter(ManualVlanSetting_Screen adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * Only clicks are forwarded; press, release, enter and exit keep MouseAdapter's empty
     * handlers.
     */
    public void mouseClicked(MouseEvent e) {
      adaptee.jTable1_mouseClicked(e);
    }
}
