/*
 * Forwards action events to the template screen's modifyBtn_actionPerformed, keeping only the
 * screen reference set in the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**. 修改ADSL Profile 模板修改按钮点击时所需要的监听器*/
class ADSLProfileTemplate_Screen_modifyBtn_actionAdapter implements ActionListener {
      private ADSLProfileTemplate_Screen adaptee;    
      ADSLProfileTemplate_Screen_modifyBtn_actionAdapter(ADSLProfileTemplate_Screen adaptee) {        
        this.adaptee = adaptee;       
        }       
      /**
       * Any editing logic lives in the screen; this method only delegates the unchanged event.
       */
      public void actionPerformed(ActionEvent e) {        
        adaptee.modifyBtn_actionPerformed(e);        
      }      
    }
