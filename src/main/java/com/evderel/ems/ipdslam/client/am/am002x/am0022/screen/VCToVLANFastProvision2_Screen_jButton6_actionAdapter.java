/*
 * Routes ActionEvents to VCToVLANFastProvision2_Screen.jButton6_actionPerformed, so one adapter
 * ties one source to one handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCToVLANFastProvision2_Screen_jButton6_actionAdapter implements ActionListener
{
  /**
   * Set once at construction and never null-checked before use.
   */
  VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_jButton6_actionAdapter(
    VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    this.adaptee.jButton6_actionPerformed(e);
  }
}
