/*
 * Passes Cancel key releases to AudioNotifierPanel.cancelBtn_keyReleased, which clicks Cancel when
 * Enter is released.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AudioNotifierPanel_cancelBtn_keyAdapter extends KeyAdapter
{
    AudioNotifierPanel adaptee;

    AudioNotifierPanel_cancelBtn_keyAdapter(AudioNotifierPanel adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent ke)
    {
	adaptee.cancelBtn_keyReleased(ke);
    }
}
