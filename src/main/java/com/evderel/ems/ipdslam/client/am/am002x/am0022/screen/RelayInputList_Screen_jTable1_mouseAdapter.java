/*
 * Passes each mouse click to RelayInputList_Screen.jTable1_mouseClicked; presses, releases and
 * other mouse events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RelayInputList_Screen_jTable1_mouseAdapter extends MouseAdapter
{
   private RelayInputList_Screen adaptee;
   RelayInputList_Screen_jTable1_mouseAdapter(RelayInputList_Screen adaptee)
   {
      this.adaptee = adaptee;
   }
   public void mouseClicked(MouseEvent e)
   {
      adaptee.jTable1_mouseClicked(e);
   }
}
