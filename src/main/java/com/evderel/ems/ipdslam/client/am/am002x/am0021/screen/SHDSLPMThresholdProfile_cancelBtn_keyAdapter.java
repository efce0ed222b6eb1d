/*
 * Forwards each key release to cancelBtn_keyReleased on its SHDSLPMThresholdProfile, where a
 * released Enter clicks the enabled Cancel button; presses and typed keys do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SHDSLPMThresholdProfile_cancelBtn_keyAdapter extends KeyAdapter
{
    SHDSLPMThresholdProfile adaptee;
    SHDSLPMThresholdProfile_cancelBtn_keyAdapter(SHDSLPMThresholdProfile adaptee)
    {
	this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
	adaptee.cancelBtn_keyReleased(e);
    }
}
