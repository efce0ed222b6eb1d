/*
 * Implements ActionListener by relaying each event unchanged to jRadioButton4_actionPerformed on
 * the XDSLLineProfile instance held from construction; it keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLineProfile_jRadioButton4_actionAdapter implements
        ActionListener {

	private XDSLLineProfile adaptee;
    
	XDSLLineProfile_jRadioButton4_actionAdapter(XDSLLineProfile adaptee) {
		
		this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        
    	adaptee.jRadioButton4_actionPerformed(e);
    }

}
