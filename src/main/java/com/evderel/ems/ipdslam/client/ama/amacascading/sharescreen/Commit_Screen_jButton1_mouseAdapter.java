/*
 * Forwards each mouse click on CommitScreen's Commit button to its jButton1_mouseClicked, which
 * commits only if the button is enabled.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Commit_Screen_jButton1_mouseAdapter extends MouseAdapter {
  CommitScreen adaptee;

  Commit_Screen_jButton1_mouseAdapter(CommitScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton1_mouseClicked(e);
  }
}
