/*
 * Forwards only mouse clicks on jTable1 to TrunkPortSetting_Screen.jTable1_mouseClicked; extending
 * MouseAdapter leaves presses, releases, enter, exit and motion as empty no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TrunkPortSetting_Screen_jTable1_mouseAdapter extends MouseAdapter
{
    private TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_jTable1_mouseAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTable1_mouseClicked(e);
    }
}
