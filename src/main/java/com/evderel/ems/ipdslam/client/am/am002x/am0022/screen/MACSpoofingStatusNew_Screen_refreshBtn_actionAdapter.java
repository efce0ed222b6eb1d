/*
 * Action listener that hands each refreshBtn event unchanged to refreshBtn_actionPerformed on the
 * MACSpoofingStatusNew_Screen passed to its constructor, so the handling stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener 
{
  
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
