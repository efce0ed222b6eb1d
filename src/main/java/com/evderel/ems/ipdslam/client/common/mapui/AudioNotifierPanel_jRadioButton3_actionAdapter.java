/*
 * Passes "Remain till acknowledged" selections to
 * AudioNotifierPanel.jRadioButton3_actionPerformed, whose body is empty.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioNotifierPanel_jRadioButton3_actionAdapter implements ActionListener
{
    private AudioNotifierPanel adaptee;

    AudioNotifierPanel_jRadioButton3_actionAdapter(AudioNotifierPanel adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jRadioButton3_actionPerformed(e);
    }
}
