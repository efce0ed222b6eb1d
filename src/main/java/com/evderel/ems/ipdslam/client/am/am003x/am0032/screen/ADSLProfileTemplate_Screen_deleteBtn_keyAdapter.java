/*
 * Relays key releases to the template screen's deleteBtn_keyReleased; pressed and typed keys stay
 * no-ops from KeyAdapter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**. 修改ADSL Profile 模板删除按钮释放键盘时所需要的监听器*/
class ADSLProfileTemplate_Screen_deleteBtn_keyAdapter extends KeyAdapter {
      /**
       * Package-visible rather than private, so classes in this package can read or replace the
       * target screen.
       */
      ADSLProfileTemplate_Screen adaptee;  
      ADSLProfileTemplate_Screen_deleteBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {        
        this.adaptee = adaptee;       
        }       
      public void keyReleased(KeyEvent e) {        
        adaptee.deleteBtn_keyReleased(e);        
      }      
    }
