/*
 * Relays key releases to the list screen's templateBtn_keyReleased, holding only the screen
 * reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

  /**. 修改ADSL Profile List模板按钮释放键盘时所需要的监听器*/
  class ADSLProfileList_Screen_templateBtn_keyAdapter extends KeyAdapter {
    private ADSLProfileList_Screen adaptee;
    ADSLProfileList_Screen_templateBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * Only releases are handled; key presses and typed keys stay no-ops inherited from KeyAdapter.
     */
    public void keyReleased(KeyEvent e) {
      adaptee.templateBtn_keyReleased(e);
    }
  }
