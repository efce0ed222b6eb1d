/*
 * Forwards only focus gain on jTable1 to TrunkPortSetting_Screen.jTable1_focusGained; extending
 * FocusAdapter leaves focus loss as an empty no-op.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TrunkPortSetting_Screen_jTable1_focusAdapter extends FocusAdapter
{
    private TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_jTable1_focusAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e)
    {
        adaptee.jTable1_focusGained(e);
    }
}
