/*
 * Swing panel that reads one SNMP scalar from the device, shows it as a Forward/Drop radio pair
 * labelled NetBIOS / NetBEUI, and writes the chosen value back. Refresh starts a background thread
 * whose run method queries the value through SNMPUtil and selects the matching radio. Submit calls
 * config, which sends an SnmpInt set, and the outcome arrives in setResult, which queries again on
 * success. Commit hands the shared ParameterObject to CommitDialog. While a query or set is
 * outstanding, the three buttons are disabled and the cursor is busy.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class PacketFilter_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{
    
    /**
     * Stop request checked by run before it queries; set by stopQueryThread and cleared by
     * startQueryThread.
     */
    boolean isThreadStop = false;
    
    /**
     * Connection parameters filled by setProperties and shared with the SNMP helper in customInit
     * and with CommitDialog on commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet=null;
    /**
     * SNMP helper for every query and set on this panel; created in jbInit with this panel as its
     * config result listener.
     */
    private SNMPUtil miniDslamUtil=null;
    
    /**
     * Thread currently running run; replaced on each start and cleared on stop.
     */
    private Thread queryThread =null;
    
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Packet Filter Setting");
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    
    public PacketFilter_Screen() {
        
        try {
            jbInit();
            
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * The applet is stored before jbInit so the SNMP helper created there receives it; the no-arg
     * constructor leaves it null.
     */
    public PacketFilter_Screen(Applet applet) {
        
        try {
            
            this.applet=applet;
            
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds the layout, wires the button adapters, groups the radios so at most one is selected
     * with Forward as the default, and creates the SNMP helper.
     */
    private void jbInit() throws Exception {
        
      this.setLayout(gridBagLayout1);
      jPanel1.setBorder(border1);
      jPanel1.setMinimumSize(new Dimension(150, 150));
      jPanel1.setPreferredSize(new Dimension(150, 150));
      jPanel1.setLayout(borderLayout1);
      jPanel3.setBorder(border1);
      jPanel2.setBorder(border3);
      jPanel2.setLayout(gridBagLayout2);
      refreshBtn.setText("Refresh");
      refreshBtn.addKeyListener(new PacketFilter_Screen_refreshBtn_keyAdapter(this));
      refreshBtn.addActionListener(new PacketFilter_Screen_refreshBtn_actionAdapter(this));
      submitBtn.setText("Submit");
      submitBtn.addKeyListener(new PacketFilter_Screen_submitBtn_keyAdapter(this));
      submitBtn.addActionListener(new PacketFilter_Screen_submitBtn_actionAdapter(this));
      commitBtn.setText("Commit");
      commitBtn.addKeyListener(new PacketFilter_Screen_commitBtn_keyAdapter(this));
      commitBtn.addActionListener(new PacketFilter_Screen_commitBtn_actionAdapter(this));
      jRadioButton1.setText("Forward");
      jRadioButton2.setText("Drop");
      jLabel1.setText("NetBIOS / NetBEUI : ");
      this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 64, 45, 67), 265, 216));
      jPanel1.add(jPanel2,  BorderLayout.CENTER);
      jPanel1.add(jPanel3, BorderLayout.SOUTH);
      jPanel3.add(refreshBtn, null);
      jPanel3.add(submitBtn, null);
      jPanel3.add(commitBtn, null);
      jPanel2.add(jRadioButton2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 26, 47, 49), 0, 0));
      jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 13, 0, 0), 0, 0));
      jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(34, 26, 0, 31), 0, 0));
      // Putting both radios in one ButtonGroup makes selecting one deselect the other, so config
      // and run only ever see a single choice.
      buttonGroup1.add(jRadioButton1);
      buttonGroup1.add(jRadioButton2);
      jRadioButton1.setSelected(true);
      // The helper must exist before customInit or destroy are called, because both use it without
      // a null check.
      miniDslamUtil = new SNMPUtil(applet);
      SNMPUtil.setDebug(IPDSLAMConstants.debug);
      // Registers this panel so that the results of sets sent through the helper are delivered to
      // setResult.
      miniDslamUtil.setConfigResultListener(this);
      
      UIUtil.setAllComponentFont(this);
    }
    
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
    
    public void setProperties(Properties prop) {
        po.setParameters(prop) ;
    }
    
    /**
     * Entry point after setProperties: it passes po to the helper and then starts the first query,
     * so the radios show the device value on open.
     */
    public void customInit(Applet applet) {
        
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }
    
    /**
     * Listeners are removed and the query thread is stopped before the helper releases its
     * resources, so no running query keeps using a released helper.
     */
    public void destroy() {
        
        RemoveListener.removeAllListener(this);
        
        stopQueryThread();
        
        miniDslamUtil.releaseResources();
    }
    
    /**
     * Each call clears the stop flag and starts a new thread running run; the previous thread
     * reference is simply replaced.
     */
    public void startQueryThread() {
        
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    
    /**
     * Only sets the flag and interrupts; run checks the flag once, before the query, so a query
     * already in flight still completes.
     */
    public void stopQueryThread() {
        
        isThreadStop = true;
        if(queryThread!=null)
            queryThread.interrupt();
        queryThread = null;
    }
    
    /**
     * Runs on the query thread: it disables the buttons, reads the single OID, and maps the value
     * onto the radios.
     */
    public void run() {
        
        setBusyCursor();
        
        setBtnState(false);
        
        String[] oids = new String[1];
        oids[0] = ".1.3.6.1.4.1.3646.1300.100.1.25.1.0";
        
        try {
            
            // A stop requested before the query makes run return here without re-enabling the
            // buttons or restoring the cursor.
            if(isThreadStop) return;
            
            Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            
            // Failure path: on a timeout the caller gets a fixed message, otherwise the helper's
            // last error text.
            if(result == null || result instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString() , 0);
                }
                
                // Only refresh is re-enabled so the user can retry; returning here skips the final
                // restore, so submit and commit stay disabled.
                refreshBtn.setEnabled(true);
                
                return;
            }
            
            
            // The multi-query result is cast to an SnmpVar array with one entry per requested OID,
            // here exactly one.
            SnmpVar[] values = (SnmpVar[]) result;
            
           
            // The value is compared as text: "2" selects Forward and "1" selects Drop, the inverse
            // of the mapping in config; any other value leaves the current selection unchanged.
            if(values[0].toString().equals("2"))
                jRadioButton1.setSelected(true);
                
            else if(values[0].toString().equals("1"))
                jRadioButton2.setSelected(true);
            
        }
        catch(Exception ex) {
            
            ex.printStackTrace();
        }
        
        // Reached after success or after a caught exception, so the buttons and cursor are
        // restored in both cases.
        setBtnState(true);
        
        setNormalCursor();
        
    }
    
    /**
     * Enables or disables all three buttons together; the Enter-key handlers check isEnabled, so
     * this also blocks the keyboard.
     */
    public void setBtnState(boolean flag){
        submitBtn.setEnabled(flag);
        commitBtn.setEnabled(flag);
        refreshBtn.setEnabled(flag);
    }
    
    /**
     * Callback for the listener registered in jbInit; it re-enables the buttons, reports any
     * failure, and re-queries on success.
     */
    public void setResult(ConfigResultEvent event) {
        
        setBtnState(true);
        
        Vector result = SNMPUtil.getConfigResult(event);
        
        if(!SNMPUtil.isConfigSuccess(result)) {
            
            // A timeout gets the fixed unreachable or read-only message; other failures go to the
            // helper's per-item result dialog.
            if(SNMPUtil.isTimeOut(result))
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
        else {
            
            // Re-reading after a successful set makes the radios show the value the device now
            // holds.
            startQueryThread();
        }
        
        setNormalCursor();
    }
    
    /**
     * Standalone test harness: a frame holding a panel built without an applet, then
     * SNMPUtil.initForTest on that panel.
     */
    public static void main(String args[]) {
        
        JFrame f=new JFrame();
        
        f.setTitle("Packet Filter");

        f.setSize(800,600);
        
        PacketFilter_Screen adsl_Conf= new PacketFilter_Screen();

        f.getContentPane().add(adsl_Conf);

        f.setDefaultCloseOperation(f.EXIT_ON_CLOSE);
        
        f.setVisible(true);
        
        f.show();
        
        SNMPUtil.initForTest(adsl_Conf);
    }
    
    /**
     * Sends the selected radio as an integer to the same OID that run reads; buttons stay disabled
     * until setResult re-enables them.
     */
    public void config() {
        
        setBusyCursor();
        
        setBtnState(false);
        
        String[] oids = new String[1];
        oids[0] = ".1.3.6.1.4.1.3646.1300.100.1.25.1.0";
        
        // Forward maps to 2 and Drop to 1; 0 is sent only if neither radio is selected.
        int flag = 0;
        if(jRadioButton1.isSelected()) {
            
            flag = 2;
        }
        else if(jRadioButton2.isSelected()) {
            
            flag = 1;
        }
        
        SnmpVar[] values = new SnmpVar[1];
        values[0] = new SnmpInt(flag);
        
        try {
            
            // The last argument is the label that the helper passes along with this set.
            miniDslamUtil.setValues(
                oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Packet Filter Setting");
        }
        catch(Exception ex) {
            
            // If the set throws before sending, setResult will never run, so the buttons and
            // cursor are restored here instead.
            setBtnState(true);
            setNormalCursor();
        }
        
    }
    
    public void refreshBtn_actionPerformed(ActionEvent e) {
        
        startQueryThread();
    }
    
    public void submitBtn_actionPerformed(ActionEvent e) {
        
        config();
    }
    
    /**
     * Commits synchronously with the same po used for queries, then destroys the dialog at once.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        
        CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDlg.setParameterObject(po);
        commitDlg.commit();
        commitDlg.destroy();
    }
    
    /**
     * On Enter release this clicks the button only while it is enabled, so the keyboard follows
     * the same disabled state as the mouse.
     */
    public void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
            if(refreshBtn.isEnabled()) refreshBtn.doClick();
    }
    
    public void submitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
            if(submitBtn.isEnabled()) submitBtn.doClick();
    }
    
    public void commitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
            if(commitBtn.isEnabled()) commitBtn.doClick();
    }
}
