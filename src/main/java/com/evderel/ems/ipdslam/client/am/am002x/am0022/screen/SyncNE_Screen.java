/*
 * Builds a panel whose single button asks the server to rediscover one managed device, with a
 * progress bar shown while it runs. setProperties must be called before a sync, because the worker
 * thread reads ManagedObjectName and IS_REMOTE from props; customInit then hands the same
 * ParameterObject to the SNMP helper. A click starts two threads that share the end flag: one
 * calls rediscover through the AMSDiscoveryAPI and TopoAPI objects from ClientAPIUtil, and the
 * other steps the progress bar every half second. The worker sets end, restores the cursor and
 * button, and reports success or failure in a dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class SyncNE_Screen extends JPanel implements CustomInterface{
  /**
   * Null until setProperties runs; a sync started before then throws inside the worker's try, and
   * the failure is reported as a failed sync.
   */
  Properties props;
  /**
   * Filled from props in setProperties and given to miniDslamUtil in customInit.
   */
  ParameterObject po = new ParameterObject();
  SNMPUtil miniDslamUtil = new SNMPUtil();
  Applet applet = null;
  /**
   * Written by the worker thread and read by the progress thread; true stops the progress loop,
   * and each click sets it back to false.
   */
  boolean end = false;
  JPanel jPanel1 = new JPanel();
  /**
   * Shared etched border used by jPanel1, jPanel2, jPanel3 and jPanel5.
   */
  Border border1 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(148, 145, 140));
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
  Border border2 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(178, 178, 178));
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Used by main; applet stays null. An exception from jbInit is only printed, so the panel may be
   * left partly built.
   */
  public SyncNE_Screen() {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public SyncNE_Screen(Applet applet) {
    this.applet = applet;
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Places jPanel2, which holds the description in its centre and the progress bar along its south
   * edge, at the top of jPanel1 at 346 by 230. jPanel3, holding the button, sits directly below it
   * at y 230.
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
    jEditorPane1.setText("  This \"Sync NE\" button is used to sync the  alarms on the NE. This action will take several secs.");
    jPanel2.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(jProgressBar1, BorderLayout.CENTER);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel1.add(jPanel3,    new XYConstraints(0, 230, 346, -1));
    jPanel3.add(syncBtn);
    jPanel1.add(jPanel2,   new XYConstraints(0, 0, 346, 230));
    // Keeps jPanel1 at its own size and centred in the panel (fill NONE) rather than stretching it
    // with the window.
    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 28, 8, 22), 0, 0));
    // The description fills jPanel4, with large top and bottom insets of 83 and 81 that leave it
    // as a narrow band in the middle.
    jPanel4.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(83, 32, 81, 32), 0, 2));

    // Runs after every child has been added, so the whole component tree exists when the shared
    // font is applied.
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Standalone test harness that shows the panel in a 400 by 300 frame before handing it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
     JFrame frame = new JFrame();
     frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     SyncNE_Screen app = new SyncNE_Screen();
     frame.getContentPane().add(app,BorderLayout.CENTER);
     frame.pack();
     frame.setSize(400, 300);
     frame.setVisible(true);
     SNMPUtil.initForTest(app);
  }

  public void setProperties(Properties props) {
    this.props = props;
    // Copies the same properties into po, which customInit later passes to miniDslamUtil.
    po.setParameters(props);
  }

  public void customInit(Applet applet) {
    // Gives the read-only description the panel's background so it reads as a label rather than an
    // input field.
    jEditorPane1.setBackground(this.getBackground());
    miniDslamUtil.setParameterObject(po);
  }

  public void destroy() {

  }

  void showMesage() {
    // Success path. The bar is set to 100 before the modal dialog opens, and the button is enabled
    // again and the bar reset to 0 only after the dialog is dismissed.
    jProgressBar1.setValue(100);
    JOptionPane.showMessageDialog(this,"Sync NE finished!");
    syncBtn.setEnabled(true);
    jProgressBar1.setValue(0);
  }

  public void setBusyCursor(){
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor(){
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Disables the button while one sync runs; it is enabled again by showMesage, or by the catch
   * when the sync fails.
   */
  public void syncBtn_actionPerformed(ActionEvent e) {
    // Must be reset before the progress thread starts, or a true value left from the previous sync
    // would end the loop at once.
    end = false;
    setBusyCursor();
    syncBtn.setEnabled(false);
    // The remote rediscovery runs on its own thread, so the click handler returns immediately.
    Thread thread= new Thread(new Runnable(){
      public void run(){
        try{
           // Any exception from here on goes to the catch below and is shown as a failed sync,
           // including a missing IS_REMOTE property, a failed lookup, or a result that is not an
           // IPDSLAMDevice.
           AMSDiscoveryAPI amsDiscoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI();
           TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
           // A remote object is rediscovered through its parent device
           if (props.getProperty("IS_REMOTE").equals("true")) {
              // Finds the object by name, takes its parent key, and looks that key up again to get
              // the device that is actually rediscovered.
              amsDiscoveryAPI.rediscover((IPDSLAMDevice)topoAPI.getByName(
                  topoAPI.getByName(props.getProperty("ManagedObjectName")).getParentKey()));
           }
           else {
              amsDiscoveryAPI.rediscover((IPDSLAMDevice)topoAPI.getByName(props.getProperty("ManagedObjectName")));
           }
           // Set before the dialog opens, so the progress loop stops instead of running on behind
           // it.
           end = true;
           // Only reached on success; after an exception the catch restores the cursor, button
           // and end flag.
           setNormalCursor();
           showMesage();
        }catch(Exception e){
           e.printStackTrace();
           // Stops the progress loop, as on the success path, so the bar can be reset to 0 without
           // the loop moving it again.
           end = true;
           setNormalCursor();
           jProgressBar1.setValue(0);
           JOptionPane.showMessageDialog(SyncNE_Screen.this,"Sync NE failed!");
           syncBtn.setEnabled(true);
        }
      }
    });
    // Advances the progress bar until the sync ends or it reaches 98
    Thread thread1 = new Thread(new Runnable(){
      public void run(){
        int i = 0;
        // At 500 ms per step, i=97 is set after 48.5 s, and the loop ends when i reaches 98, so
        // the bar never passes 97 on its own. If end turns true first, the bar stays where it is
        // until showMesage or the catch sets it.
        while(!end && i != 98){
          jProgressBar1.setValue(i);
          i++;
          // An interrupted sleep is ignored and the loop simply moves on to the next step.
          try{Thread.sleep(500);}catch(Exception e){}
        }
      }
    });
    thread1.start();
    // Neither thread is joined. The handler returns while both run, and the busy cursor and
    // disabled button are what signal a sync in progress.
    thread.start();
  }

}
