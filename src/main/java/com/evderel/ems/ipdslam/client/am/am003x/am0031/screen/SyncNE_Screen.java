/*
 * Builds a panel whose button asks the discovery service to rediscover the device named in the
 * screen's properties, then reports success or failure in a dialog. setProperties stores the
 * properties that the worker thread later reads, and customInit hands the parsed parameters to the
 * SNMP helper. Pressing the button starts two threads. One advances the progress bar every half
 * second. The other makes the remote call. The shared end flag tells the progress loop to stop
 * once the call returns or fails.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Panel that triggers a rediscovery of the managed NE and shows its progress.
 */

public class SyncNE_Screen
    extends JPanel
    implements CustomInterface {

  /**
   * Set by setProperties and read by the worker for IS_REMOTE and ManagedObjectName; while it is
   * null, a sync ends in the failure branch.
   */
  Properties props;
  /**
   * Filled from props in setProperties and passed to miniDslamUtil in customInit.
   */
  ParameterObject po = new ParameterObject();
  SNMPUtil miniDslamUtil = new SNMPUtil();
  Applet applet = null;
  /**
   * Written by the worker on both success and failure and polled by the progress loop, which exits
   * at its next check after it turns true.
   */
  boolean end = false;

  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                    Color.white,
                                                    new Color(148, 145, 140));
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton syncBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();
  XYLayout xYLayout2 = new XYLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JEditorPane jEditorPane1 = new JEditorPane();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                    Color.white,
                                                    new Color(178, 178, 178));
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Used by main; applet stays null. Exceptions from jbInit are printed, not rethrown, so
   * construction still returns a panel.
   */
  public SyncNE_Screen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public SyncNE_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out a 346-pixel-wide XY panel with the text and progress bar in a 230-pixel block on top
   * and the button strip beneath it at y=230.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(xYLayout2);
    jPanel3.setBorder(border1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    syncBtn.setText("Sync NE");
    syncBtn.addActionListener(new SyncNE_Screen_syncBtn_actionAdapter(this));
    jPanel5.setBorder(border1);
    jPanel5.setLayout(borderLayout3);
    jPanel4.setLayout(gridBagLayout2);
    jEditorPane1.setBorder(border2);
    jEditorPane1.setToolTipText("");
    jEditorPane1.setEditable(false);
    jEditorPane1.setText(
        "  This \"Sync NE\" button is used to sync the  alarms on the NE. This action will take several secs.");
    jPanel2.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(jProgressBar1, BorderLayout.CENTER);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel1.add(jPanel3, new XYConstraints(0, 230, 346, -1));
    jPanel3.add(syncBtn);
    jPanel1.add(jPanel2, new XYConstraints(0, 0, 346, 230));
    this.add(jPanel1,
             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(17, 28, 8, 22), 0, 0));
    jPanel4.add(jEditorPane1,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(83, 32, 81, 32), 0, 2));
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Shows the panel alone in a frame that exits the JVM on close; setSize runs after pack, so the
   * frame ends up 400x300 regardless of preferred size.
   */
  public static void main(String[] args) {
    JFrame jFrame1 = new JFrame();
    jFrame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    SyncNE_Screen ss = new SyncNE_Screen();
    jFrame1.getContentPane().add(ss, BorderLayout.CENTER);
    jFrame1.pack();
    jFrame1.setSize(400, 300);
    jFrame1.setVisible(true);
    SNMPUtil.initForTest(ss);

  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * The applet argument is unused; matching the editor's background to the panel's makes the
   * read-only text look like part of the panel.
   */
  public void customInit(Applet applet) {
    jEditorPane1.setBackground(this.getBackground());
    miniDslamUtil.setParameterObject(po);
  }

  public void destroy() {}

  /**
   * Called from the worker thread; the modal dialog blocks that thread, so the button is
   * re-enabled and the bar reset to 0 only after the user dismisses it.
   */
  void showMesage() {
    jProgressBar1.setValue(100);
    JOptionPane.showMessageDialog(this, "Sync NE finished!");
    syncBtn.setEnabled(true);
    jProgressBar1.setValue(0);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * end is cleared first so a true value left by an earlier run does not stop the new progress
   * loop at once; the button stays disabled until the worker re-enables it in either branch.
   */
  public void syncBtn_actionPerformed(ActionEvent e) {
    end = false;
    setBusyCursor();
    syncBtn.setEnabled(false);

    Thread syncThread = new Thread(new Runnable() {
      public void run() {
        try {
          AMSDiscoveryAPI amsDiscoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI();
          TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
          // a remote object is rediscovered through its parent device
          if (props.getProperty("IS_REMOTE").equals("true")) {
            // Looks up the named object, takes its parent key and looks that up; a lookup result
            // that is not an IPDSLAMDevice throws ClassCastException and lands in the catch block.
            amsDiscoveryAPI.rediscover( (IPDSLAMDevice)
                                       topoAPI.
                                       getByName(topoAPI.getByName( props.
                getProperty("ManagedObjectName")).getParentKey()));
          }
          else {
            amsDiscoveryAPI.rediscover( (IPDSLAMDevice)
                                       topoAPI.
                                       getByName( props.getProperty(
                "ManagedObjectName")));
          }
          // end is set before the dialog opens so the progress loop stops while the user reads the
          // message.
          end = true;
          setNormalCursor();
          showMesage();
        }
        catch (Exception ex) {
          ex.printStackTrace();
          end = true;
          setNormalCursor();
          jProgressBar1.setValue(0);
          JOptionPane.showMessageDialog(SyncNE_Screen.this,"Sync NE failed!");
          syncBtn.setEnabled(true);
        }
      }
    });

    Runnable progress = new Runnable() {
      public void run() {
        // With 500 ms per step, the bar shows 0 through 97 over about 48.5 s. When cnt reaches 98
        // the loop exits without setting 98, so a long sync leaves the bar at 97 of the default
        // 100 until the worker finishes.
        int cnt = 0;
        while (true) {
          if (end || cnt == 98) {
            break;
          }
          jProgressBar1.setValue(cnt);
          cnt++;
          try {
            // An interrupted sleep is swallowed and the loop simply continues to its next check.
            Thread.sleep(500);
          }
          catch (Exception ex) {}
        }
      }
    };
    Thread p = new Thread(progress);

    p.start();
    syncThread.start();
  }
}
