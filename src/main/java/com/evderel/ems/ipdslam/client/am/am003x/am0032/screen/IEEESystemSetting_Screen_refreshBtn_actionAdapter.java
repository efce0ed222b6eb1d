/*
 * Passes each action event to the screen's refreshBtn_actionPerformed method unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEESystemSetting_Screen_refreshBtn_actionAdapter implements ActionListener {
   /**
    * Set only by the constructor, so a null screen here makes every actionPerformed call throw.
    */
   private IEEESystemSetting_Screen adaptee;
   IEEESystemSetting_Screen_refreshBtn_actionAdapter(IEEESystemSetting_Screen adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.refreshBtn_actionPerformed(e);
   }
}
