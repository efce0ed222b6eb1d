/*
 * Passes every key release it receives to okBtn_keyReleased on the XDSLPMThresholdProfile passed
 * to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLPMThresholdProfile_okBtn_keyAdapter extends KeyAdapter
{
   XDSLPMThresholdProfile adaptee;

   XDSLPMThresholdProfile_okBtn_keyAdapter(XDSLPMThresholdProfile adaptee)
   {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e)
   {
      adaptee.okBtn_keyReleased(e);
   }

}
