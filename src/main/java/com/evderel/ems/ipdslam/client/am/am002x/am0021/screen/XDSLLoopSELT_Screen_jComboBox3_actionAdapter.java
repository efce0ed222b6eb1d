/*
 * Forwards action events from the port combo box to the screen's jComboBox3_actionPerformed, which
 * sets the progress bar back to zero.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLoopSELT_Screen_jComboBox3_actionAdapter implements ActionListener
{
	private XDSLLoopSELT_Screen adaptee;

	XDSLLoopSELT_Screen_jComboBox3_actionAdapter(XDSLLoopSELT_Screen adaptee)
	{
		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBox3_actionPerformed(e);

	}

}
