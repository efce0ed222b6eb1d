/*
 * Forwards each change event to the list screen's jTabbedPane1_stateChanged, keeping only the
 * screen reference given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

  /** ADSL Profile List页签切换时予以响应的监听器*/
  class ADSLProfileList_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
    private ADSLProfileList_Screen adaptee;
    ADSLProfileList_Screen_jTabbedPane1_changeAdapter(ADSLProfileList_Screen adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * The event is passed on unchanged; a null screen would throw NullPointerException here on the
     * first change.
     */
    public void stateChanged(ChangeEvent e) {
      adaptee.jTabbedPane1_stateChanged(e);
    }
  }
