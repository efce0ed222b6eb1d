/*
 * Implements ActionListener by passing each action event to
 * SystemStatistics.refreshBtn_actionPerformed. The package-visible adaptee reference is set in the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemStatistics_refreshBtn_actionAdapter implements ActionListener {

	SystemStatistics_refreshBtn_actionAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}

	SystemStatistics adaptee;
}
