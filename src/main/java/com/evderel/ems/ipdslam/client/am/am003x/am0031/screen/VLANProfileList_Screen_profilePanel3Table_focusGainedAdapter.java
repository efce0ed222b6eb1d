/*
 * Focus listener that enables jButton1 on the screen's profilePanel3 whenever the component it is
 * attached to gains focus. Losing focus leaves the button as it is.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {
  VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter(VLANProfileList_Screen screen) {
    this.screen = screen;
  }

  public void focusGained(FocusEvent e) {
    screen.profilePanel3.jButton1.setEnabled(true);
  }

  private final VLANProfileList_Screen screen;
}
