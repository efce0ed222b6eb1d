/*
 * Lets only digits 0–9 and backspace into a text field by consuming every other typed character,
 * so minus signs and decimal points are blocked.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextField_keyAdapter extends KeyAdapter 
{
	private ProfileManagementScreen adaptee;
	
	JTextField_keyAdapter(ProfileManagementScreen adaptee) 
	{   this.adaptee = adaptee;
	}
	
	public void keyTyped(KeyEvent e) 
	{
		char c=e.getKeyChar();
		if(c=='\b')	
		{
			return;
		}
		if(c<'0'||c>'9')e.consume();
	}
}
