/*
 * Delivers each ActionEvent to VCToVLANFastProvision2_Screen.jComboBox3_actionPerformed and
 * performs no filtering of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter
  implements ActionListener
{
  /**
   * Private, so only the constructor chooses which screen is called.
   */
  private VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter(
    VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    this.adaptee.jComboBox3_actionPerformed(e);
  }
}
