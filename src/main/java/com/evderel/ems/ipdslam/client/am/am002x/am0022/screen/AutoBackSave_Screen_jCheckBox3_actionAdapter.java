/*
 * Adapts ActionListener for the AutoBackSave_Screen given to its constructor: each action event it
 * receives is passed unchanged to that screen's jCheckBox3_actionPerformed method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoBackSave_Screen_jCheckBox3_actionAdapter implements ActionListener{
    	AutoBackSave_Screen adaptee;
    	AutoBackSave_Screen_jCheckBox3_actionAdapter(AutoBackSave_Screen adaptee) {
    		this.adaptee = adaptee;
    	}

    	public void actionPerformed(ActionEvent e) {
    		adaptee.jCheckBox3_actionPerformed(e);
    	}
    }
