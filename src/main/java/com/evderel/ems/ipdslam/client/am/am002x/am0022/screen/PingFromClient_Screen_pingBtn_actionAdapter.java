package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

/**
 * Action listener forwarding pingBtn events to PingFromClient_Screen
 *
 */
class PingFromClient_Screen_pingBtn_actionAdapter implements java.awt.event.ActionListener {
  private PingFromClient_Screen adaptee;

/**
 * Set pingBtn action adaptee
 * @param adaptee  the adaptee of PingFromClient_Screen
 */
  PingFromClient_Screen_pingBtn_actionAdapter(PingFromClient_Screen adaptee) {
    this.adaptee = adaptee;
  }

/**
 * Handle the event of pingBtn action performed
 * @param e the event to handle
 */
  public void actionPerformed(ActionEvent e) {
    adaptee.pingBtn_actionPerformed(e);
  }
}
