/*
 * Enables jButton1 of the template screen's profilePanel3 whenever the watched component gains
 * focus; focus loss is left to FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {
    private final VLANProfileTemplate_Screen screen;

    VLANProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter(final VLANProfileTemplate_Screen screen) {
        super();
        this.screen = screen;
    }

    public void focusGained(final FocusEvent e) {
        this.screen.profilePanel3.jButton1.setEnabled(true);
    }
}
