/*
 * Delivers key-released events to VCToVLANFastProvision2_Screen.jButton2_keyReleased and ignores
 * all other key events.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VCToVLANFastProvision2_Screen_jButton2_keyAdapter
  extends KeyAdapter
{
  /**
   * Left package-visible and non-final, so it could be replaced after construction.
   */
  VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_jButton2_keyAdapter(
    VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.jButton2_keyReleased(e);
  }
}
