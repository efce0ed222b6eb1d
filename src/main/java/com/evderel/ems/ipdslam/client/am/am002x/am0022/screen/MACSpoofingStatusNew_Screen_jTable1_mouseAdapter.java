/*
 * Mouse listener that passes each click event unchanged to jTable1_mouseClicked on the
 * MACSpoofingStatusNew_Screen given to its constructor, so the handling stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseEvent;

class MACSpoofingStatusNew_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter 
{
  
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
