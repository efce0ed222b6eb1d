/*
 * Passes every key release on cancelBtn to cancelBtn_keyReleased of the
 * XDSLMulticastServiceProfile given at construction; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLMulticastServiceProfile_cancelBtn_keyAdapter extends KeyAdapter
{
   XDSLMulticastServiceProfile adaptee;

   XDSLMulticastServiceProfile_cancelBtn_keyAdapter(XDSLMulticastServiceProfile adaptee)
   {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e)
   {
      adaptee.cancelBtn_keyReleased(e);
   }

}
