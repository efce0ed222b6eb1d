/*
 * Relays key-released events to VCToVLANFastProvision2_Screen.jButton7_keyReleased; pressed and
 * typed keys go to KeyAdapter's no-op defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VCToVLANFastProvision2_Screen_jButton7_keyAdapter
  extends KeyAdapter
{
  /**
   * Private, so the target screen cannot be changed after construction from outside this class.
   */
  private VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_jButton7_keyAdapter(
    VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.jButton7_keyReleased(e);
  }
}
