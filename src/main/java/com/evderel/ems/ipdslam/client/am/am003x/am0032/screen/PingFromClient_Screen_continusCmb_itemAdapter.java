/*
 * Passes state changes of the continual checkbox to the screen's handler, which does nothing with
 * them.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PingFromClient_Screen_continusCmb_itemAdapter
   implements ItemListener
{
   private PingFromClient_Screen adaptee;
   PingFromClient_Screen_continusCmb_itemAdapter(PingFromClient_Screen adaptee)
   {
      this.adaptee = adaptee;
   }

   public void itemStateChanged(ItemEvent e)
   {
      adaptee.continusCmb_itemStateChanged(e);
   }
}
