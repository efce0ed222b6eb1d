/*
 * Forwards action events to jButton1_actionPerformed on the SystemSizeInfo screen passed to the
 * constructor, which must be non-null before any event fires.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemSizeInfo_jButton1_actionAdapter implements ActionListener {
	SystemSizeInfo adaptee;
	SystemSizeInfo_jButton1_actionAdapter(SystemSizeInfo adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
