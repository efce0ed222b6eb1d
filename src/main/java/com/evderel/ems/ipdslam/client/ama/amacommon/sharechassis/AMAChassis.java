/*
 * Empty chassis panel whose getDslamCard always returns null, so callers never receive a card from
 * it.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis;

import javax.swing.JPanel;

public class AMAChassis extends JPanel {

	/**
	 * 
	 * AMAChassis() constructor with no param.
	 */
	public AMAChassis() {
	}

	public AMADslamCard getDslamCard() {
		return null;
	}

}
