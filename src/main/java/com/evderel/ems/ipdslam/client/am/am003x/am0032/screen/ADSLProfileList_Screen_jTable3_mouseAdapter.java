/*
 * Relays mouse clicks to the list screen's jTable3_mouseClicked, holding nothing but the screen
 * reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

  /** ADSL Profile List列表中元素被点击时予以响应的监听器*/
  class ADSLProfileList_Screen_jTable3_mouseAdapter extends MouseAdapter {
    private ADSLProfileList_Screen adaptee;
    ADSLProfileList_Screen_jTable3_mouseAdapter(ADSLProfileList_Screen adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * Only clicks are overridden; other mouse events keep MouseAdapter's empty defaults.
     */
    public void mouseClicked(MouseEvent e) {
      adaptee.jTable3_mouseClicked(e);
    }
  }
