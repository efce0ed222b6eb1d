/*
 * Action listener that passes each action event it receives to
 * PortProfileScreen.cancelBtn_actionPerformed, unchanged, and adds no handling of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_cancelBtn_actionAdapter implements ActionListener
  {
    private PortProfileScreen adaptee;

    PortProfileScreen_cancelBtn_actionAdapter(PortProfileScreen adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.cancelBtn_actionPerformed(e);
    }
  }
