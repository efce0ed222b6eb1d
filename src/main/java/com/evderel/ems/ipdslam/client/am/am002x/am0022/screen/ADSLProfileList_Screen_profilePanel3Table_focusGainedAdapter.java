/*
 * Focus listener for ADSLProfileList_Screen that enables jButton1 on the screen's profilePanel3
 * each time the component it is attached to gains focus, reaching the button through the screen
 * passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {

    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter(final ADSLProfileList_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void focusGained(final FocusEvent e) {
        screen.profilePanel3.jButton1.setEnabled(true);
    }
}
