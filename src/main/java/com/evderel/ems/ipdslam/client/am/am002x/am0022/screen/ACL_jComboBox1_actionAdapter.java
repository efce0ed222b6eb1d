/*
 * Routes action events to ACL.jComboBox1_actionPerformed, so ACL reacts whenever the registered
 * component fires an action.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_jComboBox1_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_jComboBox1_actionAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// The adapter holds no state beyond its target, so each event it receives is forwarded
		// exactly once.
		adaptee.jComboBox1_actionPerformed(e);
	}
}
