/*
 * Hands every action event it gets to refreshBtn_actionPerformed of the LinePerformanceScreen
 * given to its constructor, adding no checks or state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LinePerformanceScreen_refreshBtn_actionAdapter implements ActionListener {
  private LinePerformanceScreen adaptee;

  LinePerformanceScreen_refreshBtn_actionAdapter(LinePerformanceScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
