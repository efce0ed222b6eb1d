/*
 * Stacks a requested number of empty child panels inside a scroll pane, exposing them through a
 * public array for callers to fill. jbInit runs first to set up the layouts; the counting
 * constructor then sizes the inner panel and places each child by absolute bounds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.chassis;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AMA1021SDAllDevicePanel extends JPanel {

  public JPanel[] devicePanels = null;
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();

   /**
    * Leaves devicePanels null, since only the counting form creates slots.
    */
   public AMA1021SDAllDevicePanel()
  {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AMA1021SDAllDevicePanel(int deviceCount)
  {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // A count of zero gives an empty array and a height of 6, while a negative count throws.
    devicePanels = new JPanel[deviceCount];
    int devicePanelWidth = this.getPreferredSize().width + 810;
    int devicePanelHeight = this.getPreferredSize().height + 104;
    this.setPreferredSize(new Dimension(devicePanelWidth,
                                (devicePanelHeight + 3) * deviceCount + 6));
    // The inner panel has no layout manager, so the scroll pane relies on this size to scroll.
    jPanel1.setPreferredSize(new Dimension(devicePanelWidth,
                                (devicePanelHeight + 3) * deviceCount + 6));
    for(int indexDevice=0;indexDevice<deviceCount;indexDevice++)
    {
      devicePanels[indexDevice] = new JPanel();
      jPanel1.add(devicePanels[indexDevice]);
      // For height h, child 2 starts at y = 6 + 2(h + 2).
      devicePanels[indexDevice].setBounds(0, 6+(devicePanelHeight + 2) * indexDevice,
                                   devicePanelWidth, devicePanelHeight);
    }
  }

  /**
   * Uses the no-argument form, so the frame shows an empty scroll area.
   */
  public static void main(String[] args)
  {
    AMA1021SDAllDevicePanel jpGroupSetting = new AMA1021SDAllDevicePanel();
    JFrame jfMainFrame = new JFrame();
    jfMainFrame.setTitle("Multi Device Panel Test");
    jfMainFrame.setSize(866, 600);
    jfMainFrame.getContentPane().add(jpGroupSetting);
    jfMainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jfMainFrame.setVisible(true);
    jfMainFrame.show();
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(null);
    jScrollPane1.getViewport().add(jPanel1);
    this.add(jScrollPane1, BorderLayout.CENTER);
  }
}
