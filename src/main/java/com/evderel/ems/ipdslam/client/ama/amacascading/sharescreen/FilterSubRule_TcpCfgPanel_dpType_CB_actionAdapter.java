/*
 * jbInit registers this on dpType_CB of FilterSubRule_TcpCfgPanel; it forwards every action event
 * to dpType_CB_actionPerformed, which sets and zeroes the destination spinners.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_TcpCfgPanel_dpType_CB_actionAdapter implements ActionListener {
	private FilterSubRule_TcpCfgPanel adaptee;

	FilterSubRule_TcpCfgPanel_dpType_CB_actionAdapter(FilterSubRule_TcpCfgPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.dpType_CB_actionPerformed(e);
	}
}
