/*
 * Focus listener for the template screen that enables profilePanel3.jButton1 each time the watched
 * component gains focus; losing focus leaves the button as it is.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {
  private final ADSLProfileTemplate_Screen screen;
  ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter(ADSLProfileTemplate_Screen screen) {
    this.screen = screen;
    
  }
  public void focusGained(FocusEvent e) {
    screen.profilePanel3.jButton1.setEnabled(true);
  }
}
