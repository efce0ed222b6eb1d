/*
 * Passes each action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * DSLBinInformationScreen given at construction, keeping no state beyond that reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBinInfomationScreen_refreshBtn_actionAdapter implements ActionListener {
	private DSLBinInformationScreen adaptee;

	DSLBinInfomationScreen_refreshBtn_actionAdapter(DSLBinInformationScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}

}
