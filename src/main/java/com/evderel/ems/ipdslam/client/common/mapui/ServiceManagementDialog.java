/*
 * Dialog that hosts a ServiceManagement_Screen. Each constructor adds only an empty content panel.
 * init then builds the screen from the applet, runs its customInit, adds it to the content pane,
 * and sizes and centers the window. Showing the dialog before init shows just the empty panel.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ServiceManagementDialog
    extends JDialog implements NmsFrame {

  ServiceManagement_Screen screen = null;
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();

  public ServiceManagementDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public ServiceManagementDialog() {
    this(new Frame(), "ServiceManagementDialog", false);
  }

  /**
   * Unlike the three-argument constructor, this one is modal, keeps the default close operation
   * and does not pack; init sets the size instead.
   */
  public ServiceManagementDialog(JFrame frame) {
    super(frame,true);
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    getContentPane().add(panel1);
  }
  
  public void init(JApplet applet) {
    // Clears a shared static debug flag, which affects all code that reads IPDSLAMConstants.debug.
    IPDSLAMConstants.debug = false;
    screen = new ServiceManagement_Screen(applet);
    screen.customInit(null);
    getContentPane().add(screen,BorderLayout.CENTER);
    this.setSize(500, 500);
    this.setTitle("Service Management"); // NO I18N
    UIUtil.centerWindow(this);
  }//init
  
}
