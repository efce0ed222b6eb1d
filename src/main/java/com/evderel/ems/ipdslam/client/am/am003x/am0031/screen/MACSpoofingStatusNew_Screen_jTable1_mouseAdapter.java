/*
 * Forwards each mouse click on the table of MACSpoofingStatusNew_Screen to its
 * jTable1_mouseClicked method, passing the event through unchanged to the screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MACSpoofingStatusNew_Screen_jTable1_mouseAdapter extends MouseAdapter {

  private MACSpoofingStatusNew_Screen adaptee;

  MACSpoofingStatusNew_Screen_jTable1_mouseAdapter(MACSpoofingStatusNew_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable1_mouseClicked(e);
  }
}
