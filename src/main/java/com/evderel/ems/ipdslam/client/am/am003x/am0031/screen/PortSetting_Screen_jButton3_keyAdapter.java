/*
 * Forwards each key release unchanged to the settings screen's jButton3_keyReleased; key presses
 * and typed keys reach KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class PortSetting_Screen_jButton3_keyAdapter extends java.awt.event.KeyAdapter {
	PortSetting_Screen adaptee;

	PortSetting_Screen_jButton3_keyAdapter(PortSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}
        public void keyReleased(final KeyEvent e){
            adaptee.jButton3_keyReleased(e);
        }
}
