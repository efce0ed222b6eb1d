/*
 * Forwards mouse clicks on the component it is registered with to jTable1_mouseClicked on the
 * given RouteSetting_Screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseEvent;

class RouteSetting_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
        private RouteSetting_Screen adaptee;

        RouteSetting_Screen_jTable1_mouseAdapter(RouteSetting_Screen adaptee) {
                this.adaptee = adaptee;
        }

        /**
         * Other mouse events keep MouseAdapter's empty defaults, so only clicks are forwarded.
         */
        public void mouseClicked(MouseEvent e) {
                adaptee.jTable1_mouseClicked(e);
        }
}
