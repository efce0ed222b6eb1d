/*
 * Passes "Once each time" selections to AudioNotifierPanel.jRadioButton2_actionPerformed, whose
 * body is empty.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioNotifierPanel_jRadioButton2_actionAdapter implements ActionListener
{
    private AudioNotifierPanel adaptee;

    AudioNotifierPanel_jRadioButton2_actionAdapter(AudioNotifierPanel adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jRadioButton2_actionPerformed(e);
    }
}
