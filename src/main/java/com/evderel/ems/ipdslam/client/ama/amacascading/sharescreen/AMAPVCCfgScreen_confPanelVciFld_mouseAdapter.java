/*
 * Extends MouseAdapter, carrying only a PvcMgmt field and no overridden handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;

class AMAPVCCfgScreen_confPanelVciFld_mouseAdapter extends MouseAdapter {
	PvcMgmt adaptee;
}
