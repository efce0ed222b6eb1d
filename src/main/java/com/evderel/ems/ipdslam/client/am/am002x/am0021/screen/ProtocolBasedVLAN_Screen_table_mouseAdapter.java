/*
 * Forwards only mouse clicks on the table to ProtocolBasedVLAN_Screen.table_mouseClicked; presses,
 * releases and moves use MouseAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *     
 *    File Name:ProtocolBasedVLAN_Screen_table_mouseAdapter.java. <br/>
 *    Function: table mouse action event.
 */
class ProtocolBasedVLAN_Screen_table_mouseAdapter extends MouseAdapter {
	private ProtocolBasedVLAN_Screen adaptee;
	
	ProtocolBasedVLAN_Screen_table_mouseAdapter(ProtocolBasedVLAN_Screen adaptee) {
		this.adaptee = adaptee;
	}	
	
	public void mouseClicked(MouseEvent me) {
		adaptee.table_mouseClicked(me);
	}
}
