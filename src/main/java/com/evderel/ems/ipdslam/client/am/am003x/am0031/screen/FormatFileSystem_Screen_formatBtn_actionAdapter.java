/*
 * Adapter that forwards each action event from the format button to the screen's
 * formatBtn_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormatFileSystem_Screen_formatBtn_actionAdapter implements ActionListener{
  private FormatFileSystem_Screen adaptee;
  FormatFileSystem_Screen_formatBtn_actionAdapter(FormatFileSystem_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.formatBtn_actionPerformed(e);
  }
}
