/*
 * Forwards each ActionEvent to RSTPStatus_Screen.refreshBtn_actionPerformed on the screen given at
 * construction, so the button's handling lives in that screen class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTPStatus_Screen_refreshBtn_actionAdapter implements ActionListener
{
   private RSTPStatus_Screen adaptee;
   RSTPStatus_Screen_refreshBtn_actionAdapter(RSTPStatus_Screen adaptee)
   {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e)
   {
      adaptee.refreshBtn_actionPerformed(e);
   }
}
