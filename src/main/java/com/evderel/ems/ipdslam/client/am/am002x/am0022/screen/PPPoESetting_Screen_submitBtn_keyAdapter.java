/*
 * Forwards key releases on the PPPoE Submit button to submitBtn_keyReleased, so Enter clicks the
 * button when it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PPPoESetting_Screen_submitBtn_keyAdapter extends KeyAdapter
{
    PPPoESetting_Screen adaptee;

    PPPoESetting_Screen_submitBtn_keyAdapter(PPPoESetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.submitBtn_keyReleased(e);
    }
}
