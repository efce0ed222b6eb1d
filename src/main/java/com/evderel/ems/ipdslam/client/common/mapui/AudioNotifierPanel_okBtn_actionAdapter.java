/*
 * Passes OK button actions to AudioNotifierPanel.okBtn_actionPerformed, which saves the chosen
 * settings and hides the window.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioNotifierPanel_okBtn_actionAdapter implements ActionListener
{
    private AudioNotifierPanel adaptee;

    AudioNotifierPanel_okBtn_actionAdapter(AudioNotifierPanel adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.okBtn_actionPerformed(e);
    }
}
