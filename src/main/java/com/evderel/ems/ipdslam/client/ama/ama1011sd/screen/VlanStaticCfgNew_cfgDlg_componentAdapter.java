/*
 * Sends resize events to dlg_componentResized on the held VlanStaticMgmt, the same method the
 * details-dialog adapter calls, so one handler receives both registrations' resizes; move, show
 * and hide events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_cfgDlg_componentAdapter extends java.awt.event.ComponentAdapter
	    {
	        VlanStaticMgmt adaptee;
	        VlanStaticCfgNew_cfgDlg_componentAdapter(VlanStaticMgmt adaptee)
	        {
	            this.adaptee = adaptee;
	            
	        }
	        public void componentResized(ComponentEvent e)
	        {
	            adaptee.dlg_componentResized(e);
	        }
	    }
