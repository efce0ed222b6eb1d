/*
 * Passes every key release it receives to cancelBtn_keyReleased on the XDSLPMThresholdProfile
 * passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLPMThresholdProfile_cancelBtn_keyAdapter extends KeyAdapter
{
   XDSLPMThresholdProfile adaptee;

   XDSLPMThresholdProfile_cancelBtn_keyAdapter(XDSLPMThresholdProfile adaptee)
   {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e)
   {
      adaptee.cancelBtn_keyReleased(e);
   }

}
