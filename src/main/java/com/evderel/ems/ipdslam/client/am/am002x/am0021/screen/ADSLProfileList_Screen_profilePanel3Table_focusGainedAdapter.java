/*
 * Focus listener that enables jButton1 of the given screen's profilePanel3 each time the watched
 * component gains focus; focus loss is not handled, so the button stays enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter
{
    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter( ADSLProfileList_Screen screen )
    {
        super();
        this.screen = screen;
    }

    public void focusGained( FocusEvent e )
    {
        screen.profilePanel3.jButton1.setEnabled( true );
    }
}
