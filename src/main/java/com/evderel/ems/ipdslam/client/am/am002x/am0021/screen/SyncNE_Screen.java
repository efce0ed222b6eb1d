/*
 * Builds a panel with a read-only description, a progress bar and a Sync NE button, and on a click
 * asks the discovery service to rediscover the managed device named in the supplied properties.
 * setProperties must run before a click, because the worker thread reads IS_REMOTE and
 * ManagedObjectName from props. A click starts two threads that share the end flag: one performs
 * the rediscovery and sets end on success or failure, the other advances the progress bar every
 * half second until end is set or its count runs out. The button stays disabled from the click
 * until the worker reports the outcome in a dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class SyncNE_Screen extends JPanel implements CustomInterface {
  /**
   * Set by setProperties and read by the sync worker, so it is null until that call has been made.
   */
  Properties props;
  /**
   * Filled from props in setProperties and then handed to miniDslamUtil in customInit.
   */
  ParameterObject po = new ParameterObject();
  SNMPUtil miniDslamUtil = new SNMPUtil();
  Applet applet = null;
  /**
   * Written by the worker thread when rediscovery ends either way and polled by the progress
   * thread's loop.
   */
  boolean end = false;

  JPanel jPanel1 = new JPanel();
  /**
   * One etched border instance is shared by jPanel1, jPanel2, jPanel3 and jPanel5.
   */
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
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
  Border border2 = BorderFactory.createEtchedBorder(0,Color.white,new Color(178, 178, 178));
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**Default Constructor*/
  public SyncNE_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**Used when the component is on an applet*/
  public SyncNE_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**Component initialization*/
  private void jbInit() throws Exception  {
    this.setLayout(gridBagLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(xYLayout2);
    jPanel3.setBorder(border1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    syncBtn.setText("Sync NE");
    // The adapter routes each click to syncBtn_actionPerformed.
    syncBtn.addActionListener(new SyncNE_Screen_syncBtn_actionAdapter(this));
    jPanel5.setBorder(border1);
    jPanel5.setLayout(borderLayout3);
    jPanel4.setLayout(gridBagLayout2);
    jEditorPane1.setBorder(border2);
    jEditorPane1.setToolTipText("");
    // Read-only, so the pane serves only as a description label.
    jEditorPane1.setEditable(false);
    jEditorPane1.setText("  This \"Sync NE\" button is used to sync the  alarms on the NE. This action will take several secs.");
    // Nesting: jPanel2 holds the text pane through jPanel4 in its centre and the progress bar
    // through jPanel5 at the bottom; jPanel1 places jPanel2 at 346 by 230 on top and the button
    // panel at y 230 below it.
    jPanel2.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(jProgressBar1, BorderLayout.CENTER);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel1.add(jPanel3, new XYConstraints(0, 230, 346, -1));
    jPanel3.add(syncBtn);
    jPanel1.add(jPanel2,new XYConstraints(0, 0, 346, 230));
    // NONE fill keeps jPanel1 at its preferred size inside this panel instead of stretching it.
    this.add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 28, 8, 22), 0, 0));
    jPanel4.add(jEditorPane1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(83, 32, 81, 32), 0, 2));
    // Called last so the font reaches every child added above.
    UIUtil.setAllComponentFont(this);
  }

  /**start SyncNE_Screen frame*/
  public static void main(String[] args) {
    // Standalone test harness: shows the panel in a 400 by 300 frame, then passes it to
    // SNMPUtil.initForTest.
    JFrame frame = new JFrame();
    //EXIT_ON_CLOSE == 3
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    SyncNE_Screen panel = new SyncNE_Screen();
    frame.getContentPane().add(panel, BorderLayout.CENTER);
    frame.pack();
    frame.setSize(400,300);
    frame.setVisible(true);

    SNMPUtil.initForTest(panel);

  }

  /**
   * Keeps the raw properties for the sync worker and copies them into po.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet) {
    // Matches the text pane background to the panel so it reads as plain text.
    jEditorPane1.setBackground(this.getBackground());
    miniDslamUtil.setParameterObject(po);
  }
  //Clean up resources
  public void destroy() {}

  /**
   * Success path of the worker: fills the bar, shows a modal notice, then re-enables the button
   * and resets the bar to 0 for the next run.
   */
  void showMesage(){
    jProgressBar1.setValue(100);
    JOptionPane.showMessageDialog(this,"Sync NE finished!");
    syncBtn.setEnabled(true);
    jProgressBar1.setValue(0);
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  public void syncBtn_actionPerformed(ActionEvent e) {

    // Reset before the threads start, so a true left over from a previous run does not stop the
    // new progress loop at once.
    end = false;
    setBusyCursor();
    // Blocks further clicks while a sync is running; both the success path and the catch re-enable
    // it.
    syncBtn.setEnabled(false);
    Thread t1 = new Thread(new Runnable(){
      public void run() {
        try{
          // Both remote handles are fetched inside the try, so failing to obtain them takes the
          // failure path too.
          AMSDiscoveryAPI remoteDiscoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI();
          TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
          // IS_REMOTE must be present; a missing property makes this throw, which the catch
          // reports before re-enabling the button.
          if ((props.getProperty("IS_REMOTE")).equals("true")){
            // a remote device is rediscovered through its parent
            IPDSLAMDevice device = (IPDSLAMDevice)topoAPI.getByName(topoAPI.getByName(props.getProperty("ManagedObjectName")).getParentKey());
            remoteDiscoveryAPI.rediscover(device);
          }else{
            // A local device is looked up by its own name and rediscovered directly.
            remoteDiscoveryAPI.rediscover((IPDSLAMDevice) topoAPI.getByName(props.getProperty("ManagedObjectName")));
          }
          // Reached only after rediscovery returns normally; on an exception the catch restores
          // the cursor, button and end flag.
          end = true;
          setNormalCursor();
          showMesage();
        }
        catch(Exception e1){
          e1.printStackTrace();
          end = true;
          setNormalCursor();
          jProgressBar1.setValue(0);
          // SyncNE_Screen.this names the panel, since this here is the Runnable.
          JOptionPane.showMessageDialog(SyncNE_Screen.this,"Sync NE failed!");
          syncBtn.setEnabled(true);
        }
      }
    });
    Thread t2 = new Thread(new Runnable(){
      public void run() {
        // Counts 0 to 97 at one step per 500 ms, so if rediscovery is still running the bar stops
        // at 97 after about 49 seconds; at i of 98 the loop exits and the bar holds until
        // showMesage or the catch sets it.
        int i = 0;
        while(!end) {
          if(i != 98){
            jProgressBar1.setValue(i);
            i++;
            try{
              Thread.sleep(500);
            }catch(Exception e){}
          } else {
            break;
          }
        }
      }
    });
    // The progress thread is started before the worker; the click handler then returns at once
    // while both run on their own threads.
    t2.start();
    t1.start();
  }

}
