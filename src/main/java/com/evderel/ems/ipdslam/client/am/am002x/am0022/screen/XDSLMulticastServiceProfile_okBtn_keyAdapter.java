/*
 * Passes every key release on okBtn to okBtn_keyReleased of the XDSLMulticastServiceProfile given
 * at construction; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLMulticastServiceProfile_okBtn_keyAdapter extends KeyAdapter
{
   XDSLMulticastServiceProfile adaptee;

   XDSLMulticastServiceProfile_okBtn_keyAdapter(XDSLMulticastServiceProfile adaptee)
   {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e)
   {
      adaptee.okBtn_keyReleased(e);
   }

}
