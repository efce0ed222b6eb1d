/*
 * Inherits only MouseAdapter's empty methods, so it reacts to no mouse event.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;

/**
 * 類別說明 : MouseListener Adapter
 */
class AMAPVCCfgScreen_confPanelVpiFld_mouseAdapter extends MouseAdapter
{
	PvcMgmt adaptee;
}
