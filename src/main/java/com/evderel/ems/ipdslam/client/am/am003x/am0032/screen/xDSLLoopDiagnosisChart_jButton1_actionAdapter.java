/*
 * Passes each action event from the Close button to jButton1_actionPerformed on the chart panel
 * given at construction, which hides that panel's window.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jButton1_actionAdapter implements ActionListener {
	private xDSLLoopDiagnosisChart adaptee;

	xDSLLoopDiagnosisChart_jButton1_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
