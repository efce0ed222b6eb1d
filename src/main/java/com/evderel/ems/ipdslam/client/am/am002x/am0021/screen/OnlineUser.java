package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.mapui.OnlineUserControl_Screen;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

/**
 * Security > Online User of the AM chassis: the clients logged in to the manager, with the
 * Logout Client action, as the map's Online User Control shows them. The screen is shown inside
 * the chassis panel, not in a window of its own, so the Close button of the control (which hides
 * the window around it) is left out.
 */
public class OnlineUser extends OnlineUserControl_Screen {

  public OnlineUser() {
    super();
    hideCloseButton(this);
  }

  public OnlineUser(Applet applet) {
    super(applet);
    hideCloseButton(this);
  }

  private static boolean hideCloseButton(Container container) {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof AbstractButton && "Close".equals(((AbstractButton) children[i]).getText())) {
        children[i].setVisible(false);
        return true;
      }
      if (children[i] instanceof Container && hideCloseButton((Container) children[i])) {
        return true;
      }
    }
    return false;
  }
}
