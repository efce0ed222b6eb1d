/*
 * A MouseAdapter subclass that overrides no callbacks, so every mouse event does nothing here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;

class AMAPVCCfgScreen_confPanelVciFld_mouseAdapter extends MouseAdapter {
	/**
	 * Never assigned in this class, so it stays null.
	 */
	PvcMgmt adaptee;
}
