/*
 * Forwards key releases to VCToVLANFastProvision2_Screen.jButton1_keyReleased, while keyPressed
 * and keyTyped stay KeyAdapter no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VCToVLANFastProvision2_Screen_jButton1_keyAdapter
  extends KeyAdapter
{
  /**
   * Package-visible, so any class in this package could change the target screen.
   */
  VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_jButton1_keyAdapter(
    VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.jButton1_keyReleased(e);
  }
}
