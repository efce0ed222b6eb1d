/*
 * Focus listener for the template screen. Every focus-gained event enables jButton1 on the
 * screen's profilePanel3. Focus loss is ignored, so nothing here turns the button off again.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {
     ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter(final ADSLProfileTemplate_Screen screen) {
     
     this.screen = screen;
    }
    
         private final ADSLProfileTemplate_Screen screen;
          
         public void focusGained(FocusEvent e) {
           screen.profilePanel3.jButton1.setEnabled(true);
    }
}
