/*
 * Passes each focus-lost event unchanged to aturUpTimeTF_focusLost on the given LineProfileScreen;
 * focus-gained keeps FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LineProfileScreen_aturUpTimeTF_focusAdapter extends FocusAdapter
{
  private LineProfileScreen adaptee;
  /**
   * The adaptee is not null-checked here, so a null one fails on the first focus loss.
   */
  LineProfileScreen_aturUpTimeTF_focusAdapter(LineProfileScreen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e)
  {
    adaptee.aturUpTimeTF_focusLost(e);
  }
}
