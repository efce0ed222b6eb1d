/*
 * Shows a DSLAM's inband and outband IP settings, reads them over SNMP and can write the editable
 * ones back. customInit reads the "ManagedObjectName" parameter that setProperties stored and
 * looks up the node name. It then starts a background thread whose run method fetches eight
 * objects in one multi-value query and fills the display fields. configure checks the six writable
 * values, asks the user to confirm, and sends them in one multi-value set through the shared
 * SNMPUtil. setResult receives that outcome and starts a fresh query on success. Each query and
 * each submit first shows a busy cursor and disables the buttons.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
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
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Serves as the CustomInterface screen, as the Runnable for its own query thread, and as the
 * ConfigResultListener that receives set outcomes from miniDslamUtil.
 */
public class InbandOutbandIPCfg_Screen extends JPanel 
           implements CustomInterface, Runnable, ConfigResultListener{

    /**
     * Holds the properties passed to setProperties. customInit gives it to miniDslamUtil and reads
     * "ManagedObjectName" from it, and the commit dialog receives it too.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, as in main.
     */
    private Applet applet = null;
    /**
     * Created in jbInit with the applet, and used both by the query in run and by the set in
     * configure.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * startQueryThread replaces this reference without joining the old thread; stopQueryThread
     * interrupts the thread and clears the reference.
     */
    private Thread queryThread = null;
    /**
     * run checks this right after its query returns, so a query that finishes after
     * stopQueryThread writes nothing to the fields.
     */
    private boolean isThreadStop = false;//for thread control
    /**
     * run reads the response array by these positions. For example, rsps[3] must be the VLAN
     * integer, and rsps[2] and rsps[6] must be the MAC byte strings.
     */
    private String[] queryOIDList = {
           ".1.3.6.1.4.1.3646.1300.101.1.1.1.1.0",    //0 inband IP
           ".1.3.6.1.4.1.3646.1300.101.1.1.1.2.0",    //1 inband mask
           ".1.3.6.1.4.1.3646.1300.101.1.1.1.3.0",    //2 inband mac
           ".1.3.6.1.4.1.3646.1300.101.1.16.1.0",     //3 inband vlan
           ".1.3.6.1.4.1.3646.1300.101.1.1.2.1.0",    //4 outband IP
           ".1.3.6.1.4.1.3646.1300.101.1.1.2.2.0",    //5 outband mask
           ".1.3.6.1.4.1.3646.1300.101.1.1.2.3.0",    //6 outband mac
           ".1.3.6.1.4.1.3646.1300.101.1.1.1.4.0"     //7 default gateway
    };
    /**
     * Same as queryOIDList minus the two MAC entries. configure builds configValues in exactly
     * this order, so index 2 must stay the VLAN (sent as SnmpInt) and every other index must be an
     * IP address.
     */
    private String[] configOIDList = {
           ".1.3.6.1.4.1.3646.1300.101.1.1.1.1.0",    //0 inband IP
           ".1.3.6.1.4.1.3646.1300.101.1.1.1.2.0",    //1 inband mask
           ".1.3.6.1.4.1.3646.1300.101.1.16.1.0",     //2 inband vlan
           ".1.3.6.1.4.1.3646.1300.101.1.1.2.1.0",    //3 outband IP
           ".1.3.6.1.4.1.3646.1300.101.1.1.2.2.0",    //4 outband mask
           ".1.3.6.1.4.1.3646.1300.101.1.1.1.4.0"     //5 default gateway
    };

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"NE Information");
    Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Inband / Outband IP Management");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * Shows the managed object's display name, filled by customInit.
     */
    JTextField jTextField1 = new JTextField();
    /**
     * run fills this NE information IP field with the outband IP.
     */
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Hidden in jbInit. run copies the queried VLAN into its model, but jTextField10 is the field
     * that is shown and submitted.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,4093,1,"Inband VLAN ID");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * jTextField3 to jTextField10 hold, in order: inband IP, inband mask, inband MAC, outband IP,
     * outband mask, outband MAC, default gateway and inband VLAN. This matches where run writes
     * each value.
     */
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JTextField jTextField7 = new JTextField();
    JTextField jTextField8 = new JTextField();
    JTextField jTextField9 = new JTextField();
    JTextField jTextField10 = new JTextField();

    /**
     * Builds the layout with no applet, so SNMPUtil is created with a null applet. Any exception
     * from jbInit is only printed.
     */
    public InbandOutbandIPCfg_Screen() {
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the no-argument form, but keeps the applet for SNMPUtil and CommitDialog.
     */
    public InbandOutbandIPCfg_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Test harness: shows the screen in an 800 by 600 frame, then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main (String args[]) {
        JFrame f = new JFrame();
        f.setTitle("Inband / Outband IP Setting Test");
        f.setSize(800,600);
        InbandOutbandIPCfg_Screen screen = new InbandOutbandIPCfg_Screen();
        f.getContentPane().add(screen);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(screen);
    }

    //============= Initial Screen =====================================>>
    private void jbInit() throws Exception {
       // Commit and Submit start hidden, leaving Refresh as the only visible button.
       commitBtn.setVisible(false);
       this.setLayout(gridBagLayout1);
       commitBtn.setText("Commit");
       commitBtn.addActionListener(new InbandOutbandIPCfg_Screen_commit_actionAdapter(this));
       submitBtn.setToolTipText("");
       submitBtn.setText("Submit");
       submitBtn.setVisible(false);
       submitBtn.addActionListener(new InbandOutbandIPCfg_Screen_submitBtn_actionAdapter(this));
       refreshBtn.setText("Refresh");
       refreshBtn.addKeyListener(new InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(this));
       refreshBtn.addActionListener(new InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter(this));
       jPanel3.setBorder(border1);
       jPanel1.setBorder(border3);
       jPanel1.setLayout(gridBagLayout2);
       jPanel2.setBorder(border5);
       jPanel2.setLayout(gridBagLayout3);
       jLabel1.setText("Name: ");
       jLabel2.setText("IP Address: ");
       // The name and IP fields, like every value field set up below, are display-only.
       jTextField1.setEditable(false);
       jTextField1.setText("");
       jTextField2.setEditable(false);
       jTextField2.setText("");
       jLabel3.setText("Inband IP: ");
       jLabel4.setText("Inband Subnet Mask: ");
       jLabel5.setText("Inband MAC: ");
       jLabel6.setToolTipText("");
       jLabel6.setText("Inband VLAN ID: ");
       jLabel7.setText("Outband IP: ");
       jLabel8.setText("Outband Subnet Mask: ");
       jLabel9.setText("Outband MAC: ");
       jLabel10.setText("Default Gateway: ");
       jSpinner1.setMinimumSize(new Dimension(200, 24));
       jSpinner1.setPreferredSize(new Dimension(200, 24));
       jSpinner1.setVisible(false);
       jTextField3.setEditable(false);
       jTextField3.setText("");
       jTextField4.setEditable(false);
       jTextField4.setText("");
       jTextField5.setEditable(false);
       jTextField5.setText("");
       jTextField6.setEditable(false);
       jTextField6.setText("");
       jTextField7.setEditable(false);
       jTextField7.setText("");
       jTextField8.setEditable(false);
       jTextField8.setText("");
       jTextField9.setEditable(false);
       jTextField9.setText("");
       jTextField10.setEditable(false);
       jTextField10.setText("");
       jPanel3.add(refreshBtn, null);
       jPanel3.add(submitBtn, null);
       jPanel3.add(commitBtn, null);
       jPanel1.add(jLabel1,
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
       jPanel1.add(jLabel2,
                   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 30), 0, 0));
       // jPanel1 (NE information) takes row 0. jPanel2 (the IP settings) takes row 1 with the
       // larger vertical weight. The button bar jPanel3 takes row 2 with no vertical weight, so it
       // keeps its height.
       this.add(jPanel1,
                   new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5
                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       this.add(jPanel2,
                   new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       this.add(jPanel3,
                   new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       jPanel1.add(jTextField1,
                   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       // ipadx 51 and ipady -2 make the IP field wider and slightly shorter than the name field.
       jPanel1.add(jTextField2,
                   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 20), 51, -2));
       jPanel2.add(jLabel3,
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
       jPanel2.add(jLabel4,
                   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
       jPanel2.add(jLabel5,
                   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
       // The VLAN label spans rows 3 and 4, so the hidden spinner (row 3) and jTextField10 (row 4,
       // column 2) both sit beside it.
       jPanel2.add(jLabel6,
                   new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
       jPanel2.add(jLabel7,
                   new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, -2));
       jPanel2.add(jLabel8,
                   new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
       jPanel2.add(jLabel9,
                   new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
       jPanel2.add(jLabel10,
                   new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 30), 0, 0));
       jPanel2.add(jSpinner1,
                   new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
       jPanel2.add(jTextField3,
                   new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       jPanel2.add(jTextField4,
                   new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       jPanel2.add(jTextField5,
                   new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       jPanel2.add(jTextField6,
                   new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       jPanel2.add(jTextField7,
                   new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       jPanel2.add(jTextField8,
                   new GridBagConstraints(1, 7, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       jPanel2.add(jTextField9,
                   new GridBagConstraints(1, 8, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 20), 0, 0));
       jPanel2.add(jTextField10,
                   new GridBagConstraints(2, 4, 2, 1, 1.0, 0.0
                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
       UIUtil.setAllComponentFont(this);
       //Common Setting>>
       miniDslamUtil = new SNMPUtil(applet);
       SNMPUtil.setDebug(IPDSLAMConstants.debug);
       miniDslamUtil.setConfigResultListener(this);
    }
    //<< Initial Screen ===================================================


    //===================== Screen Cursor Control Function =============>>
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    //<< ==================== Screen Cursor Control Function =============


    //=================== Set All Button State When Querying/Oconfiguring =>>
    public void setBtnState(boolean bln) {
        // All three buttons switch together. run's timeout path re-enables only refreshBtn instead
        // of calling this.
        refreshBtn.setEnabled(bln);
        submitBtn.setEnabled(bln);
        commitBtn.setEnabled(bln);
    }
    //<<================= Set All Button State When Querying/Oconfiguring ==


    //======================= Include CustomInterface ======================>>
    public void clearScreen() {
    }

    public void setProperties(Properties prop) {
        // Must be called before customInit, which reads the "ManagedObjectName" parameter from po.
        po.setParameters(prop);
    }

    /**
     * Installs the parameter object on miniDslamUtil before the query starts. If the name lookup
     * fails, the error is printed and the query thread still starts.
     */
    public void customInit(java.applet.Applet applet) {
      //Common Setting>>
      miniDslamUtil.setParameterObject(po);
        try {
            setBusyCursor();
            setBtnState(false);
            
            //Get Node Name>>
            ManagedObject mObj = ClientAPIUtil.getTopoAPI().getByName(po.getParameter("ManagedObjectName").toString());
            // If the lookup throws, jTextField1 is left unchanged and the exception is only
            // printed below.
            jTextField1.setText(mObj.getDisplayName());
        }catch(Exception exc) {
            exc.printStackTrace();
        }
        startQueryThread();
    }

    /**
     * Stops the query thread so a query in progress does not update the fields after the screen is
     * released.
     */
    public void destroy() {
        //Release All Resource>>
        stopQueryThread();
    }
    //<< ===================== Include CustomInterface =====================
    public void startQueryThread() {
        // Clearing the flag lets the new thread's result be applied. An older query thread is not
        // stopped here; only the reference is replaced.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // Once the flag is set, run discards the result when the query returns, whether or not the
        // interrupt ends the query early.
        isThreadStop = true;
        if(queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Formats each byte as two lowercase hex digits joined by colons; an empty array gives "".
     * Example: bytes {0x00, 0x1A, -1} become 0, 26 and 255, giving "00:1a:ff".
     */
    public String bytesToMacAddress(byte[] portMacBytes) {

        String result = "";
        int temp = 0;
        for (int index = 0; index < portMacBytes.length; index++) {
            // Byte.toString then parseInt gives the signed value -128 to 127. Adding 256 maps
            // negatives to 128 to 255; for example, -1 becomes 255.
            temp = Integer.parseInt(Byte.toString(portMacBytes[index]));
            if (temp < 0){
                temp = temp + 256;
            }
            // temp/16 is the high nibble and temp-(temp/16)*16 the low nibble; for 26 these are 1
            // and 10, giving "1a". Printing both nibbles keeps the leading zero, so 10 gives "0a"
            // rather than "a".
            result = result + Integer.toHexString(temp/16) 
                         + Integer.toHexString(temp -(temp/16)*16);
            // No separator is added after the last byte.
            if (index != portMacBytes.length-1) {
                result = result + ":";
            }
        }
        return(result);
    }

    /**
     * Runs on queryThread, not on the Swing event thread. It shows the busy state, performs one
     * multi-value query and fills the fields.
     */
    public void run() {
        //Set Busy Cursor>>
        setBusyCursor();
        setBtnState(false);

        //Clear All Components Content>>
        clearScreen();

        //Query from DSLAM Device>>
        try {
            // QUERY_TYPE_MULTI fetches all eight OIDs in one request. The result is an SnmpVar
            // array indexed like queryOIDList.
            Object obj = miniDslamUtil.queryValues(queryOIDList,
                                                    SNMPUtil.QUERY_TYPE_MULTI);
            // A stop request drops the results, and this return skips restoring the cursor and
            // buttons.
            if(isThreadStop) return;

            // A null or SnmpNull result means the query failed. The last error code decides
            // between the timeout message and SNMPUtil's error text.
            if (obj == null || obj instanceof SnmpNull) {
                //Time out...
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.YES_NO_OPTION);
                }else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.YES_NO_OPTION);
                }
                // Only Refresh is re-enabled, so the user can retry; the return skips the final
                // restore below.
                refreshBtn.setEnabled(true);
                return;
            } else {
                // The casts expect an IpAddress at positions 0 and 4 and an Integer at 3. A
                // different type throws ClassCastException, which the catch below prints before
                // the buttons are restored.
                SnmpVar[] rsps = (SnmpVar[])obj;

                //inband IP
                jTextField3.setText(((SnmpIpAddress)rsps[0]).toString());
                //inband mask
                jTextField4.setText(rsps[1].toString());
                //inband mac
                jTextField5.setText(bytesToMacAddress(rsps[2].toBytes()));
                //inband vlan
                int m = ((SnmpInt)rsps[3]).intValue();
                // The spinner is hidden; jTextField10 carries the same VLAN number for display and
                // for configure.
                jSpinner1.getModel().setValue(new Integer(m));
                jTextField10.setText(String.valueOf(m));
                //outband IP
                jTextField2.setText(((SnmpIpAddress)rsps[4]).toString());
                // The outband IP is shown both here and in the NE information IP field above.
                jTextField6.setText(rsps[4].toString());
                //outband mask
                jTextField7.setText(rsps[5].toString());
                //outband mac
                jTextField8.setText(bytesToMacAddress(rsps[6].toBytes()));
                //default gateway
                jTextField9.setText(rsps[7].toString());
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        // Reached after success or after any caught exception, but not after the early returns
        // above.
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Reads the six writable values into strValue in configOIDList order and checks each address
     * and mask. Any failure shows a warning, restores the buttons and cursor, and returns before
     * anything is sent.
     */
    public void configure() {
        setBusyCursor();
        setBtnState(false);
        String[] strValue = new String[6];
        
        strValue[0] = jTextField3.getText();
        if (!isAddressValid(strValue[0],1)) {
            JOptionPane.showConfirmDialog(this, "Inband IP Address is invalid!",  "Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        strValue[1] = jTextField4.getText();
        if (!isAddressValid(strValue[1],2)) {
            JOptionPane.showConfirmDialog(this, "Inband Net Mask is invalid!",  "Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // The VLAN text from jTextField10 is not checked by isAddressValid; it is parsed into an
        // SnmpInt below.
        strValue[2] = jTextField10.getText();
        strValue[3] = jTextField6.getText();
        if (!isAddressValid(strValue[3],1)) {
            JOptionPane.showConfirmDialog(this, "Outband IP Address is invalid!",  "Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        strValue[4] = jTextField7.getText();
        if (!isAddressValid(strValue[4],2)) {
            JOptionPane.showConfirmDialog(this, "Outnband Net Mask is invalid!",  "Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        strValue[5] = jTextField9.getText();
        if (!isAddressValid(strValue[5],1)) {
            JOptionPane.showConfirmDialog(this, "Getway IP Address is invalid!",  "Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Declining or closing the dialog gives a result other than YES_OPTION. The screen is then
        // restored without sending anything.
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to submit the data?", "Submit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if(res != JOptionPane.YES_OPTION) {
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // Indexes match configOIDList: IP addresses at 0, 1, 3, 4 and 5, and the VLAN integer at
        // 2.
        SnmpVar[] configValues = new SnmpVar[6];
        configValues[0] = new SnmpIpAddress(strValue[0]);
        configValues[1] = new SnmpIpAddress(strValue[1]);
        configValues[2] = new SnmpInt(Integer.parseInt(strValue[2]));
        configValues[3] = new SnmpIpAddress(strValue[3]);
        configValues[4] = new SnmpIpAddress(strValue[4]);
        configValues[5] = new SnmpIpAddress(strValue[5]);
        try {
            // Sends one multi-value set tagged "InbandOutbandIPConfiguration". setResult, reached
            // through the listener registered in jbInit, re-enables the buttons. If setValues
            // throws, only the cursor is reset.
            miniDslamUtil.setValues(configOIDList, configValues, SNMPUtil.SET_MULTIPLE_VALUE, "InbandOutbandIPConfiguration");
        } catch (Exception e) {
            setNormalCursor();
        }
    }

    /**
     * First checks the dotted-quad syntax, then the ranges. iptype 1 accepts host addresses whose
     * first octet is 1 to 223; any other iptype accepts only contiguous subnet masks. Null input
     * throws NullPointerException, and empty input fails the dot count.
     */
    public boolean isAddressValid(String addr, int iptype) {
        int i, k, DotPos[], len;
        int[] IpaValue;
        String[] strIpa;
        DotPos = new int[3];
        k = 0;
        strIpa = new String[4];
        len = addr.length();
        // Only digits and dots may appear. DotPos records the first three dot positions and k
        // counts every dot, so "1.2.3.4.5" gives k = 4 and fails below.
        for ( i = 0; i < len; i++) {
          if (addr.charAt(i) == '.') {
            if (k < 3) DotPos[k] = i;
            k++;
          }else if((addr.charAt(i) < 0x30) || (addr.charAt(i) > 0x39)) {
            return false;
          }
        }
        if (k != 3) return false;
        strIpa[0] = addr.substring(0, DotPos[0]);
        strIpa[1] = addr.substring(DotPos[0] + 1, DotPos[1]);
        strIpa[2] = addr.substring(DotPos[1] + 1, DotPos[2]);
        strIpa[3] = addr.substring(DotPos[2] + 1);
        // Rejects empty octets, as in "1..2.3" or "1.2.3.".
        if(strIpa[0].length() == 0 || strIpa[1].length() == 0
              || strIpa[2].length() == 0 || strIpa[3].length() == 0 ) {
            return false;
        } else if (strIpa[0].length() > 3 || strIpa[1].length() > 3
                      || strIpa[2].length() > 3 || strIpa[3].length() > 3) {
            return false;
        }else {
            // Each octet has at most three digits, so parseInt cannot overflow. Leading zeros are
            // accepted; for example, "010" parses as 10.
            IpaValue = new int[4];
            IpaValue[0] = Integer.parseInt(strIpa[0]);
            IpaValue[1] = Integer.parseInt(strIpa[1]);
            IpaValue[2] = Integer.parseInt(strIpa[2]);
            IpaValue[3] = Integer.parseInt(strIpa[3]);
        }
        if (iptype == 1) {/*IP Address*/
          if ((IpaValue[0] <= 0) || (IpaValue[0] > 223)  ||
             (IpaValue[1] < 0) || (IpaValue[1] > 255)    ||
             (IpaValue[2] < 0) || (IpaValue[2] > 255)    ||
             (IpaValue[3] < 0) || (IpaValue[3] > 255)) {
            return false;
          }
        }
        else {/*subnetmask*/
            if ((IpaValue[0] <= 0) || (IpaValue[0] > 255) || (IpaValue[1] < 0)  ||
                      (IpaValue[1] > 255)  ||  (IpaValue[2] < 0) ||
                      (IpaValue[2] > 255)  || (IpaValue[3] < 0) ||
                      (IpaValue[3] > 255) ) {
                return false;
            }
            else if( IpaValue[0] != 255 ) {
                // The sum is 0 only when all three later octets are 0, because each one was
                // already checked to be non-negative.
                if( (IpaValue[1] + IpaValue[2] + IpaValue[3]) != 0 ) {
                    return false;
                }
                else if( (IpaValue[0] != 254) && (IpaValue[0] != 252) &&
                             (IpaValue[0] != 248) && (IpaValue[0] != 240) &&
                           (IpaValue[0] != 224) && (IpaValue[0] != 192) &&
                             (IpaValue[0] != 128)  && (IpaValue[0] != 0) ) {
                    return false;
                }
            }
            else if( IpaValue[1] != 255 ) {
                if( (IpaValue[2] + IpaValue[3]) != 0 ) {
                    return false;
                }
                else if( (IpaValue[1] != 254) && (IpaValue[1] != 252) &&
                             (IpaValue[1] != 248) && (IpaValue[1] != 240) &&
                           (IpaValue[1] != 224) && (IpaValue[1] != 192) &&
                             (IpaValue[1] != 128) && (IpaValue[1] != 0) ) {
                    return false;
                }
            }
            else if( IpaValue[2] != 255 ) {
                if( IpaValue[3] != 0 ) {
                    return false;
                }
                else if( (IpaValue[2] !=254) && (IpaValue[2] != 252) &&
                             (IpaValue[2] != 248) && (IpaValue[2] != 240) &&
                           (IpaValue[2] != 224) && (IpaValue[2] != 192) &&
                             (IpaValue[2] != 128) && (IpaValue[2] != 0) ) {
                    return false;
                }
            }
            else if( IpaValue[3] != 255 ) {
                // The last octet only needs to be one of the listed values; for example, 0 here
                // gives 255.255.255.0.
                if( (IpaValue[3] != 254) && (IpaValue[3] !=252) &&
                      (IpaValue[3]  != 248) && (IpaValue[3] != 240) &&
                    (IpaValue[3]  != 224) && (IpaValue[3] != 192) &&
                      (IpaValue[3] !=  128) && (IpaValue[3] !=  0) ) {
                   return false;
                }
            }
        }
        return (true);
    }

    /**
     * Receives the outcome of the set started in configure and re-enables the buttons first. On a
     * timeout, Submit is then disabled. On success the screen re-queries, and that query restores
     * the cursor when it completes.
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        setBtnState(true);
        Vector vec = SNMPUtil.getConfigResult(configResultEvent);

        if (!SNMPUtil.isConfigSuccess(vec)) {
            if(SNMPUtil.isTimeOut(vec)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.YES_NO_OPTION);
                submitBtn.setEnabled(false);
            }else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), vec);
            }
            setNormalCursor();
            return;
        }else {
            startQueryThread();
        }
    }

    //============================= Event ==================================>>
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Both a click and an Enter key release (through refreshBtn_keyReleased and doClick)
        // arrive here.
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // The dialog gets this screen's parameter object and is destroyed as soon as commit
        // returns.
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }
    //<< ============================= Event ==================================


    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter is handled only while Refresh is enabled, so the keyboard cannot start a second
        // query while one is running.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }
}
