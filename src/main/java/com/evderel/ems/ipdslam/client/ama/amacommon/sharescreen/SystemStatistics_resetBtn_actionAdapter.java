/*
 * Implements ActionListener by passing each action event to
 * SystemStatistics.resetBtn_actionPerformed. The package-visible adaptee reference is set in the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemStatistics_resetBtn_actionAdapter implements ActionListener {

	SystemStatistics_resetBtn_actionAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.resetBtn_actionPerformed(e);
	}

	SystemStatistics adaptee;
}
