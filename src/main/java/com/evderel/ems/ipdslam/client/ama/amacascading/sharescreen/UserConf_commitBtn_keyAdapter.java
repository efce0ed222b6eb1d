/*
 * Sends each key press to commitBtn_keyPressed of the stored UserConf; other key events reach
 * KeyAdapter's do-nothing methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserConf_commitBtn_keyAdapter extends KeyAdapter{
	private UserConf adaptee;	  
	UserConf_commitBtn_keyAdapter(UserConf adaptee) {
		this.adaptee = adaptee;
	    }
	public void keyPressed(KeyEvent e)
	{
    		adaptee.commitBtn_keyPressed(e);
	}
}
