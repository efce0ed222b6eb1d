/*
 * Passes OK button clicks to ResetNEDialog.okBtn_actionPerformed, which stops the reset threads
 * and disposes the dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetNEDialog_okBtn_actionAdapter implements ActionListener
{
	private ResetNEDialog adaptee;
	ResetNEDialog_okBtn_actionAdapter(ResetNEDialog adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.okBtn_actionPerformed(e);
	}
}
