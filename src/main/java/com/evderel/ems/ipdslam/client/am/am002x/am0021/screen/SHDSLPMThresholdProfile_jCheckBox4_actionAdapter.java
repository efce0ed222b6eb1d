/*
 * Action listener that forwards each event to jCheckBox4_actionPerformed on its
 * SHDSLPMThresholdProfile, which rebuilds the SES spinner jSpinner4 as enabled or disabled from
 * the checkbox state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLPMThresholdProfile_jCheckBox4_actionAdapter implements
		ActionListener {
	private SHDSLPMThresholdProfile adaptee;

	SHDSLPMThresholdProfile_jCheckBox4_actionAdapter(
			SHDSLPMThresholdProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox4_actionPerformed(e);
	}
}
