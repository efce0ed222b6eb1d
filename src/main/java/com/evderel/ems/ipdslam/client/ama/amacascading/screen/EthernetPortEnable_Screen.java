/*
 * Panel that reads and sets the admin status of one of three Ethernet ports over SNMP. A selection
 * in the combo box, the Refresh button, customInit or a config result starts a background thread
 * that reads ifAdminStatus for index selected-plus-one and shows Enable, Disable or Testing, then
 * turns off the button matching that state. Enable and Disable write 1 or 2 through SNMPUtil; the
 * outcome comes back to setResult, which reports failures and queries again. The queryThread field
 * marks the only query whose result may still reach the panel. Callers must call setProperties
 * before customInit, and destroy stops any running query.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class EthernetPortEnable_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * Filled from props in setProperties and handed to miniDslamUtil in customInit, so it holds
     * its parameters before the first query runs.
     */
    private ParameterObject po = new ParameterObject();
    private Properties props;
    private Applet applet = null;
    private SNMPUtil miniDslamUtil=null;
    private boolean isThreadStop=false;
    /**
     * Volatile so a query thread sees the latest assignment when it compares itself against this
     * field after its query returns; a mismatch means it was replaced or stopped, and its result
     * is dropped.
     */
    private volatile Thread queryThread=null;

    Border border1;
    Border border2;
    Border border3;
    JPanel jPanel1 = new JPanel();
    JButton refreshBtn = new JButton();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JButton enableBtn = new JButton();
    JButton disableBtn = new JButton();
    JTextField jTextField1 = new JTextField();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white, new Color(158, 158, 158));
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white, new Color(165, 163, 151));
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white, new Color(158, 158, 158));
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Leaves applet null; jbInit passes that null on to the SNMPUtil it creates, which is how the
     * harness in main builds the panel.
     */
    public EthernetPortEnable_Screen(){
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    public EthernetPortEnable_Screen(Applet applet){
            this.applet=applet;
            try
            {
                jbInit();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

    /**
     * Standalone harness that shows the panel in a 600 by 480 frame, exits the JVM when the frame
     * closes, and hands the panel to SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
            JFrame jf = new JFrame();
            jf.setTitle( "EthernetPortEnable Test" );
            jf.setSize(600,480);
            EthernetPortEnable_Screen ipPort = new EthernetPortEnable_Screen();
            jf.getContentPane().add(ipPort);
            jf.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
            jf.setVisible(true);
            jf.show();
            IPDSLAMConstants.debug=true;

            SNMPUtil.initForTest(ipPort);
        }

    /**
     * Builds the layout, then creates the SNMPUtil and registers this panel as its config result
     * listener, so results of set requests arrive in setResult.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151));
        border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151));
        border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151));
        this.setLayout(gridBagLayout2);
        jPanel1.setLayout(gridBagLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new EthernetPortEnable_Screen_refreshBtn_actionAdapter(this));
        jLabel2.setBorder(null);
        jLabel2.setText("Admin status:");
        // The three items map to interface indexes 1, 2 and 3 in the ifAdminStatus OID; they are
        // added before the combo listener is registered, so filling the list starts no query.
        jComboBox1.addItem("GbE 1");
        jComboBox1.addItem("GbE 2");
        jComboBox1.addItem("Mgmt Port");
        jComboBox1.addActionListener(new EthernetPortEnable_Screen_jComboBox1_actionAdapter(this));
        jPanel2.setLayout(flowLayout1);
        jPanel2.setBorder(border2);
        jPanel2.setBorder(border5);
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border4);
        jPanel3.setPreferredSize(new Dimension(180, 150));
        jLabel3.setText("Port:");
        enableBtn.setText("Enable");
        enableBtn.addActionListener(new EthernetPortEnable_Screen_enableBtn_actionAdapter(this));
        disableBtn.setText("Disable");
        disableBtn.addActionListener(new EthernetPortEnable_Screen_disableBtn_actionAdapter(this));
        jTextField1.setEditable(false);
        jPanel1.setBorder(border6);
        jPanel2.add(refreshBtn);
        jPanel2.add(enableBtn);
        jPanel2.add(disableBtn);
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel3, new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 304, 200));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(112, 38, 0, 52), 165, 2));
        jPanel1.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(37, 38, 105, 52), 233, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(112, 67, 0, 0), 50, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 67, 105, 0), 0, 6));

        UIUtil.setAllComponentFont(this);

        miniDslamUtil=new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void run(){
            this.setBusyCursor();
            this.setBtnState(false);
            try{
                Object o=null;
                SnmpVar var;
                // Index plus one gives the interface number: Mgmt Port is index 2, so i is 3 and
                // the OID ends in .7.3.
                int i=jComboBox1.getSelectedIndex()+1;
                // ifAdminStatus of the selected port
                var=(SnmpVar)miniDslamUtil.queryValues(".1.3.6.1.2.1.2.2.1.7."+i,
                                                                        null,SNMPUtil.QUERY_TYPE_SCALAR);
                // A newer query has replaced this one, so this result is discarded.
                if(Thread.currentThread()!=queryThread) return;
                // A null reply is treated as a timeout: the combo and Refresh come back, but
                // Enable and Disable stay off because the current state is unknown.
                if(var==null){
                    setNormalCursor();
                    jComboBox1.setEnabled(true);
                    this.setBtnState(false);
                    refreshBtn.setEnabled(true);
                    SNMPUtil.showStatus(UIUtil.getFrame(this)
                                                ,"Query Result"
                                                    ,"Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    return;
                }

                // The standard ifAdminStatus values 1, 2 and 3 become Enable, Disable and Testing;
                // any other value leaves the previous text in the field.
                if(var.toString().equals("1")){
                   jTextField1.setText("Enable");
               }
               else if(var.toString().equals("2")){
                   jTextField1.setText("Disable");
               }
               else if(var.toString().equals("3")){
                   jTextField1.setText("Testing");
               }
            }
            catch(Exception ex){ex.printStackTrace();}

            // Reached after a read or a caught exception: all controls come back, then the button
            // that would set the state already shown is turned off, e.g. a reply of 1 shows Enable
            // and disables enableBtn; Testing leaves both on.
            this.setNormalCursor();
            jComboBox1.setEnabled(true);
            this.setBtnState(true);
            if(jTextField1.getText().equals("Enable")){
                enableBtn.setEnabled(false);
            }else if(jTextField1.getText().equals("Disable")){
                disableBtn.setEnabled(false);
            }
        }

        /**
         * Each call starts a fresh thread; the previous one is dropped but not stopped, and run
         * discards its result.
         */
        public void startQueryThread() {
            isThreadStop=false;
            queryThread=null;
            queryThread=new Thread(this);
            queryThread.start();
        }

        /**
         * Interrupts the current query and clears the field, so when that thread's query returns,
         * its identity check in run fails and the result is not shown.
         */
        public void stopQueryThread(){
            isThreadStop=true;
            if(queryThread!=null) queryThread.interrupt();
            queryThread=null;
        }

        /**
         * Must run before customInit, which reads PortIndex from props and passes po, filled here,
         * to miniDslamUtil.
         */
        public void setProperties(Properties ps){
            props = ps;
            po.setParameters(props);
        }

        /**
         * PortIndex 2 or 3 selects GbE 2 or Mgmt Port and lets the combo listener start the query;
         * any other value keeps GbE 1, the first item, and starts the query directly.
         */
        public void customInit(Applet applet){
            // The parameter object must be set before the first query; a selection change fires
            // the combo listener, which starts that query.
            miniDslamUtil.setParameterObject(po);
            String index=props.getProperty("PortIndex");
            if(index.equals("3")){
                jComboBox1.setSelectedIndex(2);
            }
            else if(index.equals("2")){
                jComboBox1.setSelectedIndex(1);
            }
            else startQueryThread();
        }

        /**
         * Stopping the query on teardown makes a late reply fail the identity check in run instead
         * of being written into the panel.
         */
        public void destroy(){
            stopQueryThread();
        }
    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }
    /**
     * Fires on every selection, including the setSelectedIndex calls in customInit, and reads the
     * status of the newly chosen port.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }
    public void applyBtn_actionPerformed(ActionEvent e) {
    }
    /**
     * Toggles the three buttons together; callers enable or disable the combo box separately.
     */
    public void setBtnState(boolean b){
        refreshBtn.setEnabled(b);
        enableBtn.setEnabled(b);
        disableBtn.setEnabled(b);
    }
    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Writes status 1 or 2 to ifAdminStatus of the selected port, e.g. Disable on GbE 2 sends 2 to
     * the OID ending in .7.2. Controls stay locked after the call; only a later query thread
     * re-enables them, and setResult starts one.
     */
    private void cfgStatus(int status){
        this.setBtnState(false);
        jComboBox1.setEnabled(false);
        this.setBusyCursor();
       int i=jComboBox1.getSelectedIndex()+1;
        try{
            miniDslamUtil.setValues(".1.3.6.1.2.1.2.2.1.7."+i,
                                    new SnmpInt(status),
                                    "Ethernet Port Status Config");
        }catch(Exception e){
            // When the set throws, the failure is shown and a fresh query restores the controls
            // and the displayed state.
            e.printStackTrace();
            this.setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                                "Configuration failed: "+e.getMessage(),0);
            this.startQueryThread();
        }
    }
    @Override
    public void setResult(ConfigResultEvent cre) {
        this.setBusyCursor();
        Vector seRes=SNMPUtil.getConfigResult(cre);
        if(!SNMPUtil.isConfigSuccess(seRes)){
            if(SNMPUtil.isTimeOut(seRes))
            SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
            else
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                            seRes);
        }
        this.startQueryThread();

    }

    /**
     * Value 1 is the reply that run shows as Enable.
     */
    public void enableBtn_actionPerformed(ActionEvent e) {
        cfgStatus(1);
    }

    /**
     * Value 2 is the reply that run shows as Disable.
     */
    public void disableBtn_actionPerformed(ActionEvent e) {
        cfgStatus(2);
    }
}
