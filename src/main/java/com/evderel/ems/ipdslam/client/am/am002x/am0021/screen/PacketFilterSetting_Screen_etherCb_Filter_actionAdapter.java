/*
 * Action listener that stores the PacketFilterSetting_Screen given at construction and passes
 * every action event, unchanged, to its etherCb_Filter_actionPerformed() method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_etherCb_Filter_actionAdapter implements ActionListener {
	private PacketFilterSetting_Screen adaptee;

	PacketFilterSetting_Screen_etherCb_Filter_actionAdapter(PacketFilterSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.etherCb_Filter_actionPerformed(e);
	}
}
