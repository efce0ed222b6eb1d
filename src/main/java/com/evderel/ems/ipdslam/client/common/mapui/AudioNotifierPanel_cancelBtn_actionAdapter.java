/*
 * Passes a Cancel button action to AudioNotifierPanel.cancelBtn_actionPerformed, which re-enables
 * sound and hides the window.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioNotifierPanel_cancelBtn_actionAdapter implements ActionListener
{
    private AudioNotifierPanel adaptee;

    AudioNotifierPanel_cancelBtn_actionAdapter(AudioNotifierPanel adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.cancelBtn_actionPerformed(e);
    }
}
