/*
 * Passes key releases on the "Reset NE" button to ResetNE_Screen.jButton1_keyReleased, so Enter
 * starts a reset while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResetNE_Screen_jButton1_keyAdapter  extends KeyAdapter
{
	ResetNE_Screen adaptee;
	ResetNE_Screen_jButton1_keyAdapter(ResetNE_Screen adaptee)
    {
		this.adaptee = adaptee;
    }
	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent event)
    {
		adaptee.jButton1_keyReleased(event);
    }
}
