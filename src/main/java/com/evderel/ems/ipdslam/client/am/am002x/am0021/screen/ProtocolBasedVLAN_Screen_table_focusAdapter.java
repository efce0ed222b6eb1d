/*
 * Forwards both focus gains and focus losses on the table to the matching ProtocolBasedVLAN_Screen
 * methods, so the screen sees every change in the table's focus, in the order they occur.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 *     
 *    File Name:ProtocolBasedVLAN_Screen_table_focusAdapter.java. <br/>
 *    Function: table focus action event.
 */
class ProtocolBasedVLAN_Screen_table_focusAdapter extends FocusAdapter {
	private ProtocolBasedVLAN_Screen adaptee;
	
	ProtocolBasedVLAN_Screen_table_focusAdapter(ProtocolBasedVLAN_Screen adaptee) {
		this.adaptee = adaptee;
	}	
	
	@Override
	public void focusGained(FocusEvent e) {
		adaptee.table_focusGained(e);
	}

	@Override
	public void focusLost(FocusEvent e) {
		adaptee.table_focusLost(e);
	}

	
}
