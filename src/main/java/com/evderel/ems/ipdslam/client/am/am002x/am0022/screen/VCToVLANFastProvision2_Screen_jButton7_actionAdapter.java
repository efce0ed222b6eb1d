/*
 * Delegates each ActionEvent to VCToVLANFastProvision2_Screen.jButton7_actionPerformed without
 * reading or changing the event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCToVLANFastProvision2_Screen_jButton7_actionAdapter
  implements ActionListener
{
  /**
   * Private and set only here, so only the constructor decides which screen receives the actions.
   */
  private VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_jButton7_actionAdapter(
    VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    this.adaptee.jButton7_actionPerformed(e);
  }
}
