/*
 * Routes action events from jButton1 to SystemSizeInfo.jButton1_actionPerformed, passing the event
 * through so the panel handles the click itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemSizeInfo_jButton1_actionAdapter implements ActionListener{
	SystemSizeInfo adaptee;
	SystemSizeInfo_jButton1_actionAdapter(SystemSizeInfo  adaptee){
		this.adaptee=adaptee;
	}
	
	public void  actionPerformed(ActionEvent e){
		adaptee.jButton1_actionPerformed(e);
	}
}
