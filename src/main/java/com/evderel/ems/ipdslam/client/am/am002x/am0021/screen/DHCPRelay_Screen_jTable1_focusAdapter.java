/*
 * Forwards focus gains to the screen's jTable1_focusGained, while focus losses fall to
 * FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DHCPRelay_Screen_jTable1_focusAdapter extends FocusAdapter{
    
        private DHCPRelay_Screen adaptee;
        
        DHCPRelay_Screen_jTable1_focusAdapter(DHCPRelay_Screen adaptee) {
            this.adaptee = adaptee;
        }
    
        /**
         * Only gaining focus reaches the screen, so nothing reacts when the component loses focus.
         */
        public void focusGained(FocusEvent e) {
            adaptee.jTable1_focusGained(e);
        }   

}
