/*
 * Forwards action events from the Clear button to PingFromClient_Screen.clearBtn_actionPerformed,
 * which empties the ping output text area.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class PingFromClient_Screen_clearBtn_actionAdapter implements java.awt.event.ActionListener {
  private PingFromClient_Screen adaptee;
  PingFromClient_Screen_clearBtn_actionAdapter(PingFromClient_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.clearBtn_actionPerformed(e);
  }
}
