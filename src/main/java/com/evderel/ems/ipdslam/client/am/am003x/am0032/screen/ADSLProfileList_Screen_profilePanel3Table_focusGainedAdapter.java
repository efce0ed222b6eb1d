/*
 * Focus listener for the profile list screen. Each time a component it is registered on gains
 * focus, it enables jButton1 on the screen's profilePanel3. Focus loss is not handled, so the
 * button is never disabled here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {

    ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter(ADSLProfileList_Screen profilelistscreen) {
        screen = profilelistscreen;
    }

    public void focusGained(FocusEvent focusevent) {
        screen.profilePanel3.jButton1.setEnabled(true);
    }

    private final ADSLProfileList_Screen screen;

}
