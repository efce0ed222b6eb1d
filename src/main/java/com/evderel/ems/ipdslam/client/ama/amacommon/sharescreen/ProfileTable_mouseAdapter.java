/*
 * Forwards mouse clicks to LocalProfileManagementScreen.mouseClickedProfileTable; presses,
 * releases, and movement keep MouseAdapter's empty handlers, so only full clicks are delivered.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProfileTable_mouseAdapter extends MouseAdapter
  {
    LocalProfileManagementScreen adaptee;
    ProfileTable_mouseAdapter(LocalProfileManagementScreen adaptee)
    {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e)
    {
      adaptee.mouseClickedProfileTable(e);
    }
  }
