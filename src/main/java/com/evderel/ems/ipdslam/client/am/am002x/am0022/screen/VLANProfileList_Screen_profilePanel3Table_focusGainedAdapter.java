/*
 * Enables jButton1 of the screen's profilePanel3 each time the component this adapter listens to
 * gains keyboard focus.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter
{

    private final VLANProfileList_Screen screen;

    public void focusGained(FocusEvent event)
    {
        // This only enables the button; nothing here disables it when focus leaves.
        screen.profilePanel3.jButton1.setEnabled(true);
    }

    VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter(VLANProfileList_Screen owner)
    {
        super();
        screen = owner;
    }
}
