/*
 * Passes "Turn off" audio-mode selections to AudioNotifierPanel.jRadioButton1_actionPerformed,
 * whose body is empty.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioNotifierPanel_jRadioButton1_actionAdapter implements ActionListener
{
    private AudioNotifierPanel adaptee;

    AudioNotifierPanel_jRadioButton1_actionAdapter(AudioNotifierPanel adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jRadioButton1_actionPerformed(e);
    }
}
