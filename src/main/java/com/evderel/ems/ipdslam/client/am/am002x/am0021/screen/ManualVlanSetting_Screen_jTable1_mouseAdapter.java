/*
 * Mouse listener that jbInit attaches to the VLAN grid; it passes only clicks to
 * jTable1_mouseClicked, where a left click toggles the selected cell.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ManualVlanSetting_Screen_jTable1_mouseAdapter extends MouseAdapter
{
    ManualVlanSetting_Screen adaptee;

    ManualVlanSetting_Screen_jTable1_mouseAdapter(ManualVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
