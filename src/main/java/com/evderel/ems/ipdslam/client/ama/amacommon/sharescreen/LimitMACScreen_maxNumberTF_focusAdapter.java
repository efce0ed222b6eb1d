/*
 * Forwards focus loss on the limit text field to the screen, which clamps the typed number to the
 * selected entry's range.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LimitMACScreen_maxNumberTF_focusAdapter extends FocusAdapter {
    private LimitMACScreen adaptee;

    LimitMACScreen_maxNumberTF_focusAdapter(LimitMACScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        adaptee.maxNumberTF_focusLost(e);
    }
}
