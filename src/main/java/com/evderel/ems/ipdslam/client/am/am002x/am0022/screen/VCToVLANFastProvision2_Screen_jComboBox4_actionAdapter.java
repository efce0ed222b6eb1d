/*
 * Hands every ActionEvent to VCToVLANFastProvision2_Screen.jComboBox4_actionPerformed, so all
 * selection handling lives in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter
  implements ActionListener
{
  /**
   * Must be non-null before the first action, since no check guards the call.
   */
  VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter(
    VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    this.adaptee.jComboBox4_actionPerformed(e);
  }
}
