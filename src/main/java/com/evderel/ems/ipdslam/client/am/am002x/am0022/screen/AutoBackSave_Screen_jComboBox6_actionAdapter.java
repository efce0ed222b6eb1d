/*
 * Adapts ActionListener for the AutoBackSave_Screen given to its constructor, passing each action
 * event unchanged to that screen's jComboBox6_actionPerformed method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoBackSave_Screen_jComboBox6_actionAdapter implements ActionListener{
		AutoBackSave_Screen adaptee;
		AutoBackSave_Screen_jComboBox6_actionAdapter(AutoBackSave_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBox6_actionPerformed(e);
		}
    }
