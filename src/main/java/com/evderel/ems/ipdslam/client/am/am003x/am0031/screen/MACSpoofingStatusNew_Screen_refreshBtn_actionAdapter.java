/*
 * Forwards each refreshBtn action to MACSpoofingStatusNew_Screen.refreshBtn_actionPerformed,
 * holding the screen given at construction and passing every event through unchanged to it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter implements ActionListener{

     private MACSpoofingStatusNew_Screen adaptee;

  MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter(MACSpoofingStatusNew_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
