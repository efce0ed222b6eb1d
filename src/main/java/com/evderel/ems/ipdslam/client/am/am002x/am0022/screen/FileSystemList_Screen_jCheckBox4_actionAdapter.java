package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events from jCheckBox4 unchanged to
 * FileSystemList_Screen.jCheckBox4_actionPerformed, the screen that owns the checkbox.
 */
class FileSystemList_Screen_jCheckBox4_actionAdapter implements
		ActionListener
{
	/**
	 * Set only by the constructor and never reassigned.
	 */
	private FileSystemList_Screen adaptee;

	/**
	 * Class Constructor
	 *
	 * @param adaptee
	 */
	FileSystemList_Screen_jCheckBox4_actionAdapter(
			FileSystemList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	/**
	 * This method is formed to call its method known as jCheckBox4_actionPerformed method and passing ActionEvent to that method.
	 *
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e)
	{
		// The event is passed on as received. A null adaptee makes every action throw
		// NullPointerException here.
		adaptee.jCheckBox4_actionPerformed(e);
	}
}
