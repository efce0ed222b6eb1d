/*
 * Forwards key releases to detailsBtn_keyReleased on the stored ADSLProfileTemplate_Screen. Key
 * presses and typed characters fall through to KeyAdapter's no-op bodies.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_detailsBtn_keyAdapter extends KeyAdapter {
	ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_detailsBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.detailsBtn_keyReleased(e);
	}
}
