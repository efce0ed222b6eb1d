/*
 * Shows and edits a device's cascaded management settings over SNMP: administrative state, NE
 * role, root IP, subnet mask and root SNTP service. jbInit builds the panel and an SNMPUtil that
 * reports set outcomes to setResult. customInit hands that SNMPUtil the parameters stored by
 * setProperties, sets default selections and starts a background query. run reads five values into
 * the radios, the IP field and a prefix-length spinner. Submit runs config, which checks the
 * entered IP against three queried values and then sets all five; setResult re-queries on success,
 * and destroy stops querying and releases SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CascadedManagementSetting_Screen extends JPanel implements
        CustomInterface, Runnable, ConfigResultListener {
    /**
     * startQueryThread sets this to false and stopQueryThread sets it to true. run and config each
     * check it once before querying, and return without contacting the device when it is set.
     */
    boolean              isThreadStop       = false;
    /**
     * Connection parameters filled in by setProperties. The same object is given to miniDslamUtil
     * in customInit and to each CommitDialog, so both use one set of parameters.
     */
    private ParameterObject po              = new ParameterObject();
    /**
     * Stays null with the no-argument constructor, as in main; it is passed unchanged to SNMPUtil
     * and CommitDialog.
     */
    private Applet          applet          = null;
    /**
     * Created at the end of jbInit with this panel as its result listener. Every query and set on
     * this screen goes through it, and destroy releases it.
     */
    private SNMPUtil        miniDslamUtil   = null;

    /**
     * Holds only the most recently started thread, so stopQueryThread can interrupt only that one.
     */
    private Thread          queryThread     = null;
    JPanel jPanel1 = new JPanel();
    Border border1;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border2;
    Border border3;
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    /**
     * Root IP as text; config validates it and parses each octet before comparing it with the
     * queried values.
     */
    CustomIPAddressField customIpAddressField1 = new CustomIPAddressField();
    /**
     * Holds the subnet mask as a prefix length: run stores getSubnetMask's result here, and config
     * turns it back into a dotted mask with getNetmask.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(0,0,32,1,"");
    JLabel jLabel5 = new JLabel();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    // ------------------------------------------------------------------------
    public CascadedManagementSetting_Screen() {
        // An exception from jbInit is only printed, so the panel can be left partly built,
        // possibly without miniDslamUtil.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------
    public CascadedManagementSetting_Screen(Applet applet) {
        try {
            // applet is stored before jbInit runs, because jbInit passes it to the SNMPUtil
            // constructor.
            this.applet = applet;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------
    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);

        // jPanel1 and jPanel3 share this one etched border instance; jPanel2 gets its own etched
        // border wrapped in a title.
        border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));

        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(150, 100));
        jPanel1.setPreferredSize(new Dimension(150, 100));
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border1);

        // Create Title Border
        border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
        border3 = new TitledBorder(border2, "Cascaded Management");

        jPanel2.setBorder(border3);
        jPanel2.setLayout(gridBagLayout2);
        refreshBtn.setText("Refresh");
        // Each button reaches its handler here through its own small adapter class: Refresh starts
        // a query thread, Submit runs config, and Commit opens a CommitDialog.
        refreshBtn.addActionListener(new CascadedManagementSetting_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new CascadedManagementSetting_Screen_submitBtn_actionAdapter(
                this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new CascadedManagementSetting_Screen_commitBtn_actionAdapter(
                this));
        jLabel1.setText("Administrative State:");
        jLabel2.setText("NE Role:");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jRadioButton3.setText("Root");
        jRadioButton3.addActionListener(new CascadedManagementSetting_Screen_jRadioButton3_actionAdapter(this));
        jRadioButton4.setText("Remote");
        jLabel3.setText("Root IP:");
        jLabel4.setText("Subnet Mask:");
        jLabel5.setText("Root SNTP Service:");
        jRadioButton5.setText("Enable");
        jRadioButton6.setText("Disable");
        // jPanel1 is centred with fixed insets and internal padding of 305 by 211. It holds the
        // settings grid in its centre and the button row at the bottom.
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, 40, 46, 41), 305, 211));
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);
        // Each ButtonGroup lets at most one radio of its pair be selected. config sends 1 when the
        // first radio of a pair is selected and 2 otherwise.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
        buttonGroup3.add(jRadioButton5);
        buttonGroup3.add(jRadioButton6);
        // Rows in jPanel2: row 0 holds the administrative state radios, row 1 the role radios and
        // row 2 the SNTP radios. Rows 3 and 4 hold the IP field and the spinner, which span
        // columns 1 and 2 and stretch with the panel.
        jPanel2.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 14, 0, 102), 0, 0));
        jPanel2.add(jRadioButton6, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 14, 0, 95), 7, 0));
        jPanel2.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 14, 0, 102), 0, 0));
        jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 14, 0, 0), 16, 2));
        jPanel2.add(jRadioButton5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 0, 0, 0), 11, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 14, 0, 80), 0, 2));
        jPanel2.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 0, 0, 25), 0, 0));
        jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER       , GridBagConstraints.NONE, new Insets(19, 0, 0, 11), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 14, 0, 12), 0, 2));
        jPanel2.add(customIpAddressField1, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0
        		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(22, 0, 0, 95), -101, -29));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 14, 0, 74), 0, -5));
        jPanel2.add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 14, 45, 49), 0, -5));
        jPanel2.add(jSpinner1, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0
        		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(22, 0, 39, 95), 125, -1));

        // Built last so that applet is already set. Registering this panel as the
        // ConfigResultListener is what routes each setValues outcome to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);

        miniDslamUtil.setConfigResultListener(this);

        UIUtil.setAllComponentFont(this);
    }

    // ------------------------------------------------------------------------
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    // ------------------------------------------------------------------------
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    // ------------------------------------------------------------------------
    public void setProperties(Properties props) {
        // Call this before customInit, because customInit starts a query at once and that query
        // uses po through miniDslamUtil.
        po.setParameters(props);
    }

    // ------------------------------------------------------------------------
    public void customInit(Applet applet) {
        // Needs the miniDslamUtil created by jbInit. po is attached before the thread starts so
        // that the first query has its parameters.
        miniDslamUtil.setParameterObject(po);

        // These defaults give each radio pair a selection even when the first query fails; a
        // successful query overwrites them.
        jRadioButton1.setSelected(true);
        jRadioButton3.setSelected(true);
        jRadioButton5.setSelected(true);
        
        startQueryThread();
    }

    // ------------------------------------------------------------------------
    public void destroy() {
        /** Remove all listener--------------------------- */
        RemoveListener.removeAllListener(this);
        // Stopping first sets isThreadStop. A run or config call that has not yet reached its flag
        // check then returns there instead of querying.
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    // ---Threaded Methods / Query Method-----------------------------------------------
    public void startQueryThread() {
        // Each call starts a new thread. An earlier thread is not interrupted; its reference is
        // only replaced, so two quick refreshes can run two queries at once.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start(); // Start working
    }

    // ------------------------------------------------------------------------
    public void stopQueryThread() {
        // run checks isThreadStop only once, before its query, so the interrupt has an effect only
        // if the query call responds to it.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    // ------------------------------------------------------------------------
    public void setBtnState(boolean isEnabled) {
        // All three buttons are switched together; run and config disable them while they talk to
        // the device.
        submitBtn.setEnabled(isEnabled);
        commitBtn.setEnabled(isEnabled);
        refreshBtn.setEnabled(isEnabled);
    }

    // ------------------------------------------------------------------------
    // It is a ConfigResultListener
    public void setResult(ConfigResultEvent cre) {
        // The buttons are re-enabled before anything else, whatever the outcome, because config
        // left them disabled while waiting for this callback.
        setBtnState(true);
        Vector results = SNMPUtil.getConfigResult(cre);

        // A timeout gets a fixed message, and other failures are shown result by result. On
        // success a fresh query re-reads the five values, so the screen shows what the device now
        // holds.
        if (!SNMPUtil.isConfigSuccess(results)) {
            if (SNMPUtil.isTimeOut(results)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or"
                                + " SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
            }
        } else {
            // Configuration is successful.
            startQueryThread();
        }
        setNormalCursor();
    }

    //	------------------------------------------------------------------------
    // It is the method of Runnable(Thread)
    // Get several information from server and show these to UI
    public void run() {
        // Runs on queryThread. The busy cursor and disabled buttons mark the query; both are
        // restored at the end, except that only Refresh is re-enabled when the query returns
        // nothing.
        setBusyCursor();
        setBtnState(false);
        // The values below are read by position, so indexes 0 to 4 must follow the order of this
        // array.
        String[] oids =
            new String[] { ".1.3.6.1.4.1.3646.1300.7.1.26.2.0",  // Administrative State
                           ".1.3.6.1.4.1.3646.1300.7.1.26.3.0",  // NE Role
                           ".1.3.6.1.4.1.3646.1300.7.1.26.5.0",  // Root IP
                           ".1.3.6.1.4.1.3646.1300.7.1.26.6.0",  // Subnet Mask
                           ".1.3.6.1.4.1.3646.1300.7.1.26.7.0"   // Root SNTP Service
            };

        Object obj = null;
        SnmpVar[] values = null;

        try {
            // Checked once, before the query; a stop requested after this point does not cancel
            // the query here.
            if (isThreadStop)
                return;

            // ============================================
            // This is the main SNMP query peed.
            // Query the result of OIDS to obj(object)
            obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // ============================================
          
            if(obj==null||obj instanceof SnmpNull)
            {
                // A null or SnmpNull result means the query failed. The last error code decides
                // between the fixed timeout text and the utility's own error string.
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result",
                        "Time out. Maybe device is unreachable or"
                                + " SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                else
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                // Only Refresh is re-enabled so the user can retry. Submit and Commit stay
                // disabled until a later query completes.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            
            // A non-null result is cast to SnmpVar[]. A different type, or fewer than five
            // entries, throws, and the catch below prints the error before the buttons are
            // restored.
            values = (SnmpVar[]) obj;
            
            // A value whose text is "1" selects the first radio of its pair; any other text, such
            // as "2", selects the second.
            if (values[0].toString().equals("1"))
                jRadioButton1.setSelected(true);
            else
                jRadioButton2.setSelected(true);
            
            if (values[1].toString().equals("1"))
                jRadioButton3.setSelected(true);
            else
                jRadioButton4.setSelected(true);
           
            if (values[4].toString().equals("1"))
                jRadioButton5.setSelected(true);
            else
                jRadioButton6.setSelected(true);
            
            customIpAddressField1.setText(values[2].toString());
            jSpinner1.setValue(new Integer(getSubnetMask(values[3].toString())));
            
        } catch (Exception e) {
            // Any failure while filling the fields is printed and the method carries on, so the
            // buttons and cursor are still restored.
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    // Counts the leading one bits of each octet to get the prefix length
    public static String getSubnetMask(String subnetMask)
    {
        String[] tokens = subnetMask.split("\\.");
        int cidr=0;
        for (int i = 0; i < 4; i++)
        {
            int target = Integer.parseInt(tokens[i]);
            int[] array = {128,64,32,16,8,4,2,1};
            for (int j = 0; j < array.length; j++)
            {
                // (target & bit) / bit is 1 when that bit is set and 0 otherwise.
                int value = (target & array[j]) / array[j];
                if(value == 1)
                {
                    cidr++;
                }
                else
                {
                    break;
                }
            }
        }
         // Returned as a string; run parses it back into an Integer for the spinner.
         return cidr+"";
    }
    /** ---- Standalone main testing method -------------- */
    // ------------------------------------------------------------------------
    public static void main(String[] args)
    {
        // Just a simple testing for panel
        JFrame f = new JFrame();
        // Built with the no-argument constructor, so applet stays null; main itself does not call
        // customInit.
        f.setSize(800, 600);
        CascadedManagementSetting_Screen panel = new CascadedManagementSetting_Screen();
        f.getContentPane().add(panel);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(panel);
    }

    // ------------------------------------------------------------------------
    public void submitBtn_actionPerformed(ActionEvent e)
    {
        // Runs on the thread that delivered the button event, so config's check query blocks that
        // thread until it returns.
        config();
    }

    // ------------------------------------------------------------------------
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        // The dialog shares po, so it commits with the same connection parameters. It is destroyed
        // as soon as commit() returns.
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();

        commitDialog.destroy();
    }

    // ------------------------------------------------------------------------
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    // ------------------------------------------------------------------------
    public void jRadioButton3_actionPerformed(ActionEvent e) {

    }

    // Builds a dotted netmask from a prefix length
    public static String getNetmask(String cidr)
    {
      System.out.println(cidr);
      int cidr2 = Integer.parseInt(cidr);
      String mask = "00000000000000000000000000000000";
      for (int i = 0; i < cidr2; i++)
      {
         mask = mask.replaceFirst("0", "1");  
      }
      System.out.println(mask);
      
      String[] tokens = new String[4];
      for (int i = 0; i < 4; i++)
      {
         // The slices cover bits 0-7, 8-15, 16-23 and 24-31 for octets 0 to 3.
         tokens[i] = Integer.parseInt(mask.substring(i*8, (i+1)*8),2)+"";
      }
      String netmask = tokens[0]+"."+tokens[1]+"."+tokens[2]+"."+tokens[3];
      System.out.println(netmask);
      return netmask;
    }

    // ------------------------------------------------------------------------
    // Configuration
    // ------------------------------------------------------------------------
    public void config()
    {
        // The entry is checked before any SNMP traffic, and nothing is disabled yet, so returning
        // leaves the screen as it was.
        if (!CustomIPAddressField.isIpAddressValid(customIpAddressField1.getText())) {
            JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Incorrect IP Address!");
            return;
        }
        
        // The root IP may not be one of this NE's own addresses (inband IP, gateway, outband IP);
        // the root IP already set is no conflict, so re-submitting it is allowed.
        String[] oids2 = new String[] {
        		".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0",
        		".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0",
        		".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0"
        };

        Object obj2 = null;
        SnmpVar[] values2 = null;

        try {
            // Once destroy has stopped the query thread, config returns here without querying or
            // setting anything.
            if (isThreadStop)
                return;

            // ============================================
            // This is the main SNMP query peed.
            // Query the result of OIDS to obj(object)
            obj2 = miniDslamUtil.queryValues(oids2, SNMPUtil.QUERY_TYPE_MULTI);
            // ============================================
          
            if(obj2==null||obj2 instanceof SnmpNull)
            {
                // If the check query returns nothing, the error is shown and the submit is
                // abandoned, so no set is sent.
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result",
                        "Time out. Maybe device is unreachable or"
                                + " SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                else
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);
                return;
            }
            
            values2 = (SnmpVar[]) obj2;
            
            for(int i=0;i<values2.length;i++){
            	String[] ipStringArray = customIpAddressField1.getText().split("\\.");
            	int[] ipIntArray = {0,0,0,0};
            	for(int j=0;j<ipStringArray.length;j++){
            		ipIntArray[j] = new Integer(ipStringArray[j]);
            	}
            	String ip = ipIntArray[0]+"."+ipIntArray[1]+"."+ipIntArray[2]+"."+ipIntArray[3];
            	// reject an address already in use or with a zero first or last octet
	            if(ip.equals(values2[i].toString()) || ipIntArray[0]==0 || ipIntArray[3]==0){
	            	JOptionPane.showMessageDialog(UIUtil.getFrame(this), "IP Address is reserved!");
	                return;
	            }
            }
        } catch (Exception e) {
            // An exception during the check is only printed and does not stop the submit; the set
            // below still runs.
            e.printStackTrace();
        }
        
        // The buttons stay disabled until setResult runs. If setValues throws, the buttons and
        // cursor are restored and the error shown.
        setBusyCursor();
        setBtnState(false);

        // Same OIDs in the same order as run, so the five values below line up by index with what
        // run reads.
        String[] oids =
            new String[] { ".1.3.6.1.4.1.3646.1300.7.1.26.2.0",  // Administrative State
                           ".1.3.6.1.4.1.3646.1300.7.1.26.3.0",  // NE Role
                           ".1.3.6.1.4.1.3646.1300.7.1.26.5.0",  // Root IP
                           ".1.3.6.1.4.1.3646.1300.7.1.26.6.0",  // Subnet Mask
                           ".1.3.6.1.4.1.3646.1300.7.1.26.7.0"   // Root SNTP Service
            };

        // Each radio pair maps to 1 when its first radio is selected and 2 otherwise. The
        // spinner's prefix length is turned back into a dotted mask; for example 24 becomes
        // 255.255.255.0.
        SnmpVar[] values = new SnmpVar[] { 
        			new SnmpInt(jRadioButton1.isSelected() ? 1 : 2),
        			new SnmpInt(jRadioButton3.isSelected() ? 1 : 2),
        			new SnmpIpAddress(customIpAddressField1.getText()),
        			new SnmpIpAddress(getNetmask(jSpinner1.getValue().toString())),
        			new SnmpInt(jRadioButton5.isSelected() ? 1 : 2),
        	       };

        try {
            // The outcome is delivered later to setResult through the listener registered in
            // jbInit.
            miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE, "Cascaded Management Setting");
        } catch (Exception ex) {
            ex.printStackTrace();
            setBtnState(true);
            setNormalCursor();
            miniDslamUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), JOptionPane.ERROR_MESSAGE);
        }
    }


}
