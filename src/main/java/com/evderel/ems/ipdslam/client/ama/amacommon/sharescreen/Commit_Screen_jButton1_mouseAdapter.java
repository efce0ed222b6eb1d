/*
 * Forwards mouse clicks on CommitScreen's Commit button to jButton1_mouseClicked, which starts a
 * commit only while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
