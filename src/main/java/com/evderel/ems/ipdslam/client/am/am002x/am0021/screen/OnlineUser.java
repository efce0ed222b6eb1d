package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.mapui.OnlineUserControl_Screen;

import java.applet.Applet;

/**
 * Security > Online User of the AM chassis: the clients logged in to the manager, with the
 * Logout Client action, as the map's Online User Control shows them. The screen is shown inside
 * the chassis panel, not in a window of its own, so the Close button of the control (which hides
 * the window around it) is left out.
 */
public class OnlineUser extends OnlineUserControl_Screen {

  /**
   * closeBtn comes from the parent and exists before this body runs. Both constructors hide it, so
   * any new constructor must do the same.
   */
  public OnlineUser() {
    super();
    closeBtn.setVisible(false);
  }

  public OnlineUser(Applet applet) {
    super(applet);
    closeBtn.setVisible(false);
  }
}
