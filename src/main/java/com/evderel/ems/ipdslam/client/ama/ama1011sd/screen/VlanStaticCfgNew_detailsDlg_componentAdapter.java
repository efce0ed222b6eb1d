/*
 * Sends resize events to dlg_componentResized on the held VlanStaticMgmt, sharing that handler
 * with the config-dialog adapter; move, show and hide events keep ComponentAdapter's empty
 * defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_detailsDlg_componentAdapter extends java.awt.event.ComponentAdapter
	    {
	        VlanStaticMgmt adaptee;
	        VlanStaticCfgNew_detailsDlg_componentAdapter(VlanStaticMgmt adaptee)
	        {
	            this.adaptee = adaptee;
	            
	        }
	        public void componentResized(ComponentEvent e)
	        {
	            adaptee.dlg_componentResized(e);
	        }
	    }
