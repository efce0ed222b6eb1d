/*
 * Forwards Start button clicks to startBtn_actionPerformed, which starts the background test
 * thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLoopSELT_Screen_startBtn_actionAdapter implements ActionListener {
  private XDSLLoopSELT_Screen adaptee;
  /**
   * Keeps the screen that receives each click.
   */
  XDSLLoopSELT_Screen_startBtn_actionAdapter(XDSLLoopSELT_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.startBtn_actionPerformed(e);
  }
}
