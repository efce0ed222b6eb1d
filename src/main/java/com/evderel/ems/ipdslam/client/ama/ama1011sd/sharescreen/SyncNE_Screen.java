/*
 * A panel with a read-only explanation, a progress bar and a Sync NE button that asks the server
 * to rediscover one device. setProperties derives the device name and customInit passes the
 * ParameterObject to the SNMPUtil instance. Pressing the button disables it and starts two
 * threads, one doing the topology lookup and rediscovery and one stepping the progress bar. The
 * shared end flag stops the progress thread, and the worker then shows either a finished dialog
 * through showMesage or a failed dialog, after which the button is enabled again.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
 *  SyncNE_Screen
 */
public class SyncNE_Screen extends JPanel implements CustomInterface   {
    private Properties props = null;
    private String devicename;
    ParameterObject po = new ParameterObject();
    SNMPUtil miniDslamUtil = new SNMPUtil();
    Applet applet = null;
    /**
     * Set by the worker thread when the sync finishes or fails; the progress thread checks it
     * every half second to know when to stop.
     */
    boolean end = false;

    JPanel jPanel1 = new JPanel();
    /**
     * Shared by the three outer panels; the editor pane gets the lighter grey border2 instead.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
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
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public SyncNE_Screen() {
        try {
            jbInit();

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public SyncNE_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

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
        // jPanel1 places children at fixed positions: the 346 by 230 content panel sits at the top
        // and the button panel starts right below it at y 230, with the same width.
        jPanel1.add(jPanel3, new XYConstraints(0, 230, 346, -1));
        jPanel3.add(syncBtn, null);
        jPanel1.add(jPanel2, new XYConstraints(0, 0, 346, 230));
        this.add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 28, 8, 22), 0, 0));
        // The top and bottom insets of 83 and 81 keep the explanation text near the vertical
        // middle of the content area, and BOTH lets it fill the space that remains.
        jPanel4.add(jEditorPane1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(83, 32, 81, 32), 0, 2));

        UIUtil.setAllComponentFont(this);
    }

    public static void main(String[] args) {
        JFrame jFrame = new JFrame();
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SyncNE_Screen simpleString = new SyncNE_Screen ();
        jFrame.getContentPane().add(simpleString, BorderLayout.CENTER);
        jFrame.pack();
        jFrame.setSize(400,300);
        jFrame.setVisible(true);
        SNMPUtil.initForTest(simpleString);
    }
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
        // Built from ManagedObjectName, an underscore and PORT, so dslam1 and 161 give dslam1_161;
        // the sync thread reads this field, so setProperties must run before a sync.
        devicename = props.getProperty("ManagedObjectName")+"_"+
                     props.getProperty("PORT");
    }

    public void customInit(Applet applet) {
        // Gives the non-editable text pane the panel's background so it reads as a label rather
        // than an input box.
        jEditorPane1.setBackground(this.getBackground());
        miniDslamUtil.setParameterObject(po);
    }

    public void destroy() {
    }
    void showMesage()
    {
        // Fills the bar before the modal dialog, which blocks until dismissed; only then is the
        // button re-enabled and the bar cleared for the next run.
        jProgressBar1.setValue(100);
        JOptionPane.showMessageDialog(this,"Sync NE finished!");
        syncBtn.setEnabled(true);
        jProgressBar1.setValue(0);

    }
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }
    public void syncBtn_actionPerformed(ActionEvent e) {
        end = false;
        setBusyCursor();
        // Disabled to stop a second sync starting; it is re-enabled through showMesage or a failure.
        syncBtn.setEnabled(false);
        final Thread getData = new Thread(new Runnable(){
            public void run(){
                try
                {
                    AMSDiscoveryAPI disc = ClientAPIUtil.getAMSDiscoveryAPI();
                    TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
                    System.out.println("Sync devicename:"+devicename);
                    IPDSLAMDevice miniHostPort = (IPDSLAMDevice)topoAPI.getByName(devicename);
                    // A name with no matching device skips the rediscovery but still takes the
                    // success path and shows the finished dialog.
                    if (miniHostPort != null){
                        disc.rediscover(miniHostPort);
                    }else{
                        System.out.println("device is null");
                    }
                    // Set before the dialog so the progress thread stops at its next half-second
                    // check.
                    end = true;
                    setNormalCursor();
                    showMesage();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    // The failure path mirrors the success path: it stops the progress thread,
                    // restores the cursor, clears the bar and re-enables the button once the
                    // dialog is closed.
                    end = true;
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                    JOptionPane.showMessageDialog(SyncNE_Screen.this,"Sync NE failed!");
                    syncBtn.setEnabled(true);
                }
               }
        });
        // Advances the progress bar until the sync ends or it reaches 98
        new Thread(new Runnable(){
            public void run(){
                int i = 0;
                // i runs from 0 to 97 with a 500 ms pause per step, so if the sync takes longer
                // than about 49 seconds the bar stays at 97 until showMesage sets it to 100.
                while(!end && i!=98){
                    jProgressBar1.setValue(i);
                    ++i;
                    try{
                        Thread.sleep(500);
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // The worker starts after the progress thread, which starts from 0 because end was cleared
        // at the top of this method.
        getData.start();
    }
}
