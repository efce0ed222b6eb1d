/*
 * Forwards action events to the list screen's modifyBtn_actionPerformed, storing nothing except
 * the screen passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  /**. 修改ADSL Profile List修改按钮点击时所需要的监听器* */
  class ADSLProfileList_Screen_modifyBtn_actionAdapter implements ActionListener {
    private ADSLProfileList_Screen adaptee;
    ADSLProfileList_Screen_modifyBtn_actionAdapter(ADSLProfileList_Screen adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * All handling of the event happens in the screen; this method only delegates it unchanged.
     */
    public void actionPerformed(ActionEvent e) {
      adaptee.modifyBtn_actionPerformed(e);
    }
  }
