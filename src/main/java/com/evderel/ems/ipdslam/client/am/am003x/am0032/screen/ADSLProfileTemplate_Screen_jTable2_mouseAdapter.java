/*
 * Relays mouse clicks to the template screen's jTable2_mouseClicked, holding nothing but the
 * screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**. 修改ADSL Profile 模板列表中元素被点击时予以响应的监听器*/
class ADSLProfileTemplate_Screen_jTable2_mouseAdapter extends MouseAdapter {
	private ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_jTable2_mouseAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Only clicks are overridden; other mouse events keep MouseAdapter's empty defaults.
	 */
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable2_mouseClicked(e);
	}
}
