/*
 * Relays each action event from the component this listener is registered on to the screen's
 * showBtn_actionPerformed method, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortSetting_Screen_showBtn_actionAdapter implements ActionListener {
  private PortSetting_Screen adaptee;
  PortSetting_Screen_showBtn_actionAdapter(PortSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.showBtn_actionPerformed(e);
  }
}
