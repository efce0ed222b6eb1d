/*
 * Forwards Clear button action events to the screen given at construction, which empties the
 * output area.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingFromServer_Screen_clearBtn_actionAdapter implements ActionListener {
	private PingFromServer_Screen adaptee;
	PingFromServer_Screen_clearBtn_actionAdapter(PingFromServer_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.clearBtn_actionPerformed(e);
	}
}
