/*
 * Enables jButton1 of the screen's profilePanel3 each time the watched component gains focus;
 * losing focus leaves the button as it is.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {

    final private VLANProfileList_Screen screen;

    VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter(VLANProfileList_Screen screen) {
        this.screen = screen;
    }

    public void focusGained(FocusEvent focusevent) {
        screen.profilePanel3.jButton1.setEnabled(true);
    }
}
