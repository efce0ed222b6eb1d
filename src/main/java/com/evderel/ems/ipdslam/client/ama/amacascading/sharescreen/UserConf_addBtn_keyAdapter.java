/*
 * Hands each key press to addBtn_keyPressed of the stored UserConf; released and typed keys fall
 * through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserConf_addBtn_keyAdapter extends KeyAdapter{
	private UserConf adaptee;	  
	UserConf_addBtn_keyAdapter(UserConf adaptee) {
		this.adaptee = adaptee;
	    }
	public void keyPressed(KeyEvent e)
	{
    		adaptee.addBtn_keyPressed(e);
	}
}
