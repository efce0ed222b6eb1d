/*
 * Passes focus loss on the limit field to LimitMACScreen.maxNumberTF_focusLost, which clamps the
 * typed number into the allowed range.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LimitMACScreen_maxNumberTF_focusAdapter extends FocusAdapter
{
  private LimitMACScreen adaptee;
  LimitMACScreen_maxNumberTF_focusAdapter(LimitMACScreen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e)
  {
    adaptee.maxNumberTF_focusLost(e);
  }
}
