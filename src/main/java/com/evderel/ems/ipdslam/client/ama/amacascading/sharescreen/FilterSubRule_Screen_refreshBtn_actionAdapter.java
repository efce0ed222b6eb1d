/*
 * Hands every ActionEvent it gets to refreshBtn_actionPerformed of the FilterSubRule_Screen given
 * at construction, which decides what happens.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_Screen_refreshBtn_actionAdapter implements ActionListener {
    private FilterSubRule_Screen adaptee;
    FilterSubRule_Screen_refreshBtn_actionAdapter(FilterSubRule_Screen adaptee) {
this.adaptee = adaptee;
  }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

}
