/*
 * Swing panel that reads and writes a device's DHCP relay settings, and the remote ID of each PVC,
 * over SNMP. customInit starts a background Query. The Query reads five relay scalars, caches them
 * in oldValue and sets the radio buttons, checkboxes and fields from them. It then loads the PVC
 * list from user storage into pvcBox, with the matching remote-ID OIDs in pvcOIDs, and reads the
 * selected PVC's remote ID. A relay submit compares the widgets against oldValue and builds
 * ordered groups of OID/value pairs, covering the filter rule, UDP subrule and interface-map rows
 * keyed by RULE_ID. covertResultVector reshapes those groups for snmpUtil, which reports back
 * through setResult. setResult shows any error and reruns the Query, which reloads the state and
 * re-enables the buttons, so customInit must run before the buttons, setResult or destroy are
 * used.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * The listener interfaces let snmpUtil call setResult and let a ParameterObject call
 * parameterChanged; propertyChange and parameterChanged have empty bodies.
 */
public class DHCPRelayMgmt extends JPanel implements CustomInterface, ConfigResultListener,ParameterChangeListener, PropertyChangeListener
{
    /**
     * Background reader created in customInit; the Refresh button, setResult and destroy all go
     * through it, so it is null until customInit runs.
     */
    private Query newquery=null;
   /**
    * Guards setBoxAction so the pvcBox action listener is attached only once, after the first full
    * load.
    */
   boolean pvcBoxAction=false;
   /**
    * Set by getDataFromDB after it fills pvcBox; once it is true, Query.getValue skips reloading
    * the PVC list.
    */
   boolean refreshFromDB=false;
   /**
    * Fixed filter rule index used as the last OID component of the rule rows; the sub-rule and
    * stage indexes are added where a table needs a longer index.
    */
   private static final int RULE_ID = 301;
   private static final int SUB_RULE_ID = 1;
   private static final int STAGE_ID = 1;
   /**
    * Interface index used in the interface-map row OID, which is built as the map row status
    * prefix + MAP_INTERFACE + "." + STAGE_ID + "." + RULE_ID.
    */
   private static final String MAP_INTERFACE = "4294967294";
   /**
    * The five relay scalars end in .0; refresh and Query read them in this order, and oldValue
    * keeps the same order.
    */
   private static final String dhcpRelayGroupRelayEnableOid =".1.3.6.1.4.1.3646.1300.8.2.1.1.1.0";       //dhcp enable
   private static final String dhcpRelayGroupOption82Oid=".1.3.6.1.4.1.3646.1300.8.2.1.1.2.0";
   private static final String dhcpRelayGroupDHCPServerOid= ".1.3.6.1.4.1.3646.1300.8.2.1.1.3.0";
   private static final String dhcpRelayGroupDHCPAgentOid= ".1.3.6.1.4.1.3646.1300.8.2.1.1.4.0";
   private static final String dhcpRelayGroupCircuitID= ".1.3.6.1.4.1.3646.1300.8.2.1.1.5.0";
   /**
    * Table column prefixes end in a dot so an index can be added directly, e.g.
    * gsvGfltrRuleActionOid + RULE_ID ends in ...10.1.1.2.301.
    */
   private static final String gsvGfltrRuleActionOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2.";
   private static final String gsvGfltrRuleDescriptionOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.";
   private static final String gsvGfltrRuleStatsStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.";
   private static final String gsvGfltrRuleRowStatusOid= ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.12.";
   private static final String gsvGfltrUdpSubruleDstPortFromOid=".1.3.6.1.4.1.3646.1300.8.1.10.7.1.5.";
   private static final String gsvGfltrUdpSubruleDstPortCmpTypeOid=".1.3.6.1.4.1.3646.1300.8.1.10.7.1.8.";
   private static final String gsvGfltrUdpSubruleRowStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11.";
   private static final String gsvGfltrRuleStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.";
   private static final String gsvGfltrIntfMapRowStatusOid=".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.";
   /**
    * Prefix of the per-PVC remote ID; getDataFromDB adds each PVC's bridge index to it to form the
    * entries of pvcOIDs.
    */
   private static final String remoteIdOid = ".1.3.6.1.4.1.3646.1300.8.2.1.2.1.2.";

   BorderLayout borderLayout1 = new BorderLayout();
   JPanel jPanel1 = new JPanel();
   JPanel jPanel2 = new JPanel();
   JPanel jPanel3 = new JPanel();
   BorderLayout borderLayout2 = new BorderLayout();
   ButtonGroup dhcpGroup = new ButtonGroup();
   JRadioButton disableRB = new JRadioButton();
   JRadioButton enableRB = new JRadioButton();
   JCheckBox optionCB = new JCheckBox();
   JCheckBox serverCB = new JCheckBox();
   JCheckBox agentCB = new JCheckBox();
   JLabel jLabel1 = new JLabel();
   /**
    * Composite IP widgets; customInit collects their inner text fields into ipAddressFieldVec1 and
    * ipAddressFieldVec2 so a typed period can move the focus from one octet to the next.
    */
   IpAddressField serverIP = new IpAddressField();
   IpAddressField agentIP = new IpAddressField();

    private boolean pvcresult;

    private Logger logger = AskeyLogger.getLogger(DHCPRelayMgmt.class.getName());
    private ParameterObject po = new ParameterObject();
    /**
     * Static, so all instances share one storage handle; each ParameterInit call overwrites it.
     */
    private static UserStorageAPI userDbApi = null;
    private SNMPUtil snmpUtil = null;
    /**
     * Read from the ManagedObjectName parameter in customInit and used as the neName filter when
     * PVCs are loaded.
     */
    private String currentManagedObject = null;
    private AskeyDataQuery query = null;
    private Applet applet = null;
    Properties props = null;
    /**
     * Last values read from the device, as strings: index 0 relay enable, 1 option 82, 2 server
     * IP, 3 agent IP, 4 circuit ID. The submit builders compare the widget contents against these
     * to detect changes.
     */
    String[] oldValue = new String[5];
    /**
     * Compared with remoteText in remoteApplyBtn_actionPerformed to decide whether anything
     * changed.
     */
    String oldRemoteID = null;
    private boolean isDebug = false;
    private boolean registered = false;
    /**
     * Octet text fields of serverIP (vec1) and agentIP (vec2) in component order; the key
     * listeners look up the next field by index in these lists.
     */
    private java.util.Vector ipAddressFieldVec1 = new java.util.Vector();
    private java.util.Vector ipAddressFieldVec2 = new java.util.Vector();
    /**
     * Remote-ID OIDs parallel to the pvcBox items: the OID at index i belongs to the label at
     * index i.
     */
    private Vector pvcOIDs = null;


    /**
     * Synchronous counterpart of Query.getValue: reads the five relay scalars through query,
     * caches them in oldValue and sets the widgets, then reloads the PVC list and the selected
     * remote ID. A NullPointerException during the read or the fill is logged, and the PVC steps
     * still run.
     */
    public void refresh(){
        try{
            String[] oids = new String[]{dhcpRelayGroupRelayEnableOid,dhcpRelayGroupOption82Oid,
                     dhcpRelayGroupDHCPServerOid,dhcpRelayGroupDHCPAgentOid,dhcpRelayGroupCircuitID };
            SnmpVar[] values = query.queryValuesSynch(oids);
            // On a failed read, error code 2 returns without a message and 22 shows the timeout
            // text; in either case nothing is cached or changed.
            if(values==null){
                 setNormalCursor();
                 if (query.getErrorCode() == 2)
                     return;
                 if (query.getErrorCode() == 22)
                     SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         0);
                else
                     SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
                return;
            }
            // Cached before the widgets change, so a later submit compares against the device
            // state and not against what the user has typed.
            oldValue[0] = ((SnmpInt)values[0]).toString();
            oldValue[1] = ((SnmpInt)values[1]).toString();
            oldValue[2] = ((SnmpString)values[2]).toString();
            oldValue[3] = ((SnmpString)values[3]).toString();
            oldValue[4] = ((SnmpString)values[4]).toString();

            int relayEnable=((SnmpInt)values[0]).intValue();
            int option82Enable=((SnmpInt)values[1]).intValue();
            String serverValue=((SnmpString)values[2]).toString();
            String gatewayValue=((SnmpString)values[3]).toString();
            String circuitValue=((SnmpString)values[4]).toString();
            // Relay off: every relay control is cleared and locked, as disableRB_actionPerformed
            // does, so the form matches what a disable submit leaves on the device.
            if(relayEnable==0){
                disableRB.setSelected(true);
                optionCB.setEnabled(false);
                optionCB.setSelected(false);
                serverCB.setEnabled(false);
                serverCB.setSelected(false);
                agentCB.setEnabled(false);
                agentCB.setSelected(false);
                serverIP.setEditable(false);
                agentIP.setEditable(false);
                circuitText.setEditable(false);

                serverIP.setText("0.0.0.0");
                agentIP.setText("0.0.0.0");
                circuitText.setText("");

            }
            else{
                enableRB.setSelected(true);

                serverCB.setEnabled(true);
                agentCB.setEnabled(true);
                optionCB.setEnabled(true);

                // The option 82 box follows the cached value exactly: 1 checks it, and any other
                // value clears it.
                optionCB.setSelected(option82Enable==1);
                // A present server or agent value checks its box and unlocks its field, so the
                // submit builders treat that address as set.
                if(serverValue!=null){
                    serverIP.setText(serverValue);
                    serverCB.setSelected(true);
                    serverIP.setEditable(true);
                }
                if(gatewayValue!=null){
                    agentIP.setText(gatewayValue);
                    agentCB.setSelected(true);
                    agentIP.setEditable(true);
                }
                circuitText.setText(circuitValue);
                circuitText.setEditable(true);
            }
        }catch(NullPointerException ex){
            logger.fatal(ex);
        }

        // Unlike Query.getValue, this path reloads the PVC list every time, and it stops before
        // reading a remote ID if storage returns no PVCs.
        if(getDataFromDB()==false)
            return;
        refreshRemote();
    }
    /**
     * Depth-first walk that adds every JTextField under jp to ipVec and recurses into nested
     * panels; the resulting order is the component order, which the octet listeners use to find
     * the next field.
     */
    public void getIPAddressField(JPanel jp, java.util.Vector ipVec)
    {
        for (int i = 0; i < jp.getComponentCount(); i++)
        {
            Component comp = jp.getComponent(i);
            if (comp instanceof JTextField)
                ipVec.add((JTextField)comp);
            else if (comp instanceof JPanel)
                getIPAddressField((JPanel)comp, ipVec);
        }
    }

    /**
     * Builds the widgets and then the SNMP helpers; any exception is printed and the panel is left
     * partly set up. customInit must still be called before the panel is used.
     */
    public DHCPRelayMgmt()
    {
        try
        {
            jbInit();
            ParameterInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same as the no-argument constructor but keeps the applet, which getParameter consults and
     * which SNMPUtil and AskeyDataQuery receive.
     */
    public DHCPRelayMgmt(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
            ParameterInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void propertyChange(PropertyChangeEvent e) {}

     /**
      * Stops the background reader and detaches from the parameter object; newquery is
      * dereferenced first, so customInit must have run.
      */
     public void destroy() {
         newquery.stop();
         if (po != null) {
             po.removeParameterChangeListener(this);
             po = null;
         }

         if (query != null) {
         }
         if (snmpUtil != null) {
         }
     }
     public void parameterChanged(ParameterObject params) {}
     /**
      * Replaces the parameter object and registers this panel as its listener; call it before
      * customInit so that snmpUtil, query and getParameter see it.
      */
     public void setParameterObject(ParameterObject params) {
         po = params;
         initializeParameters();
     }
     private void initializeParameters() {
         if (po != null) {
            po.addParameterChangeListener(this);
         }
     }
     private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
  /**
   * Callback from snmpUtil after a submit. A failure shows either the timeout message or the
   * per-attribute result, and success is silent. In both cases the Query rereads the device, which
   * refreshes oldValue and re-enables the buttons the submit handlers disabled.
   */
  public void setResult(ConfigResultEvent event) {
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result)) {
        if (SNMPUtil.isTimeOut(result)) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
        }
        else {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
    }
    newquery.refresh();
}

    /**
     * Forwarded to the parameter object only; with no po the properties are dropped.
     */
    public void setProperties(Properties props) {
        if (po != null)
            po.setParameters(props);
    }


   /**
    * Enables or disables all four buttons together, so no second action can start while a read or
    * write is running.
    */
   public void setBtnState(boolean btnsEnabled)
   {
       dhcpApplyBtn.setEnabled(btnsEnabled);
       remoteApplyBtn.setEnabled(btnsEnabled);
       commitBtn.setEnabled(btnsEnabled);
       refreshBtn.setEnabled(btnsEnabled);
   }
   /**
    * Attaches the pvcBox listener only after the first load, so the selection changes made in
    * getDataFromDB do not trigger pvcBox_actionPerformed; the flag keeps later loads from adding a
    * second listener.
    */
   public void setBoxAction()
   {
       if(pvcBoxAction)
           return;

       pvcBox.addActionListener(new DHCPRelayMgmt_pvcBox_actionAdapter(this));
       pvcBoxAction=true;
   }
    /**
     * Second setup step, after construction and setParameterObject: wires the octet listeners,
     * passes po to snmpUtil and query, reads the managed object name, then starts the first
     * background read. The name must be set before the Query starts, because the Query's first run
     * loads the PVC list filtered on it.
     */
    public void customInit(Applet applet) {
        getIPAddressField(serverIP, ipAddressFieldVec1);
        for (int i=0;i<ipAddressFieldVec1.size();i++) {
            JTextField f=(JTextField) ipAddressFieldVec1.get(i);
            // Each octet field gets a listener carrying its index i, so a period typed in field i
            // moves the focus to field i+1.
            IPAddressField_IPAddressField_conn val=new IPAddressField_IPAddressField_conn(this,f,i);
            f.addMouseListener(val);
            f.addFocusListener(val);
            f.addKeyListener(val);
            }
        getIPAddressField(agentIP, ipAddressFieldVec2);
        for (int i=0;i<ipAddressFieldVec2.size();i++) {
            JTextField f=(JTextField) ipAddressFieldVec2.get(i);
            sIPAddressField_IPAddressField_conn val=new sIPAddressField_IPAddressField_conn(this,f,i);
            f.addMouseListener(val);
            f.addFocusListener(val);
            f.addKeyListener(val);
            }

        snmpUtil.setParameterObject(po);
        currentManagedObject = getParameter("ManagedObjectName");
        query.setParameterObject(po);

        newquery=new Query();

        newquery.refresh();
    }
     /**
      * Loads the PVC records for the current managed object and cascade port from user storage,
      * builds one label and one remote-ID OID per record, sorts both by port, and fills pvcBox and
      * pvcOIDs. Returns false with a message when no records come back.
      */
     public boolean getDataFromDB()
     {
       Vector pvcList = new Vector();

       Properties props=new Properties();
       props.setProperty("neName", currentManagedObject);
       props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
       try
       {
        // If getObjects throws, pvcList keeps the empty Vector created above, so the failure ends
        // in the 'refresh pvc first' branch rather than at a null dereference.
        pvcList = userDbApi.getObjects("CCAMAPVC", props);
       }
       catch (Exception e)
       {
        e.printStackTrace();
       }

       if(pvcList == null || pvcList.size() == 0)
       {
           SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
           return false;
       }
       int port=-1;
       int bri=-1;
       int vpi=-1;
       int vci=-1;
       int tmp = -1;
       String oid = null;
       String date;
       int tmpPort[] = new int[pvcList.size()];
       String tmpOid[] = new String[pvcList.size()];
       String value[] = new String[pvcList.size()];
       for(int i=0 ; i<pvcList.size() ; i++)
       {
        CCAMAPVC pvc = (CCAMAPVC)pvcList.elementAt(i);
        port = pvc.getPortIndex();
        bri = pvc.getBridgeIndex();
        vpi= pvc.getVpi();
        vci = pvc.getVci();
        // Label shown in the combo box: for example port 3, vpi 0, vci 35 gives "port 3 (0/35)".
        date="port "+port+" ("+vpi+"/"+vci+")";
        tmpPort[i]=port;
        // The OID index is the bridge index, not the port: bridge index 12 gives remoteIdOid
        // followed by 12.
        tmpOid[i]=remoteIdOid+bri;
        value[i]=date;
       }


       // Bubble sort by port that swaps the OID and label arrays at the same time, so all three
       // stay aligned. The strict > keeps equal ports in storage order. Example: ports [3,1,2]
       // become [1,3,2] after the first swap and [1,2,3] after the second.
       for(int i = 0; i < tmpPort.length - 1; i++) {
                for(int j = 0; j < (tmpPort.length - 1) - i; j++) {
                        if(tmpPort[j] > tmpPort[j+1])
                                {
                                tmp = tmpPort[j];
                                tmpPort[j] = tmpPort[j+1];
                                tmpPort[j+1] = tmp;
                                oid = tmpOid[j];
                                tmpOid[j] = tmpOid[j+1];
                                tmpOid[j+1] = oid;
                                date = value[j];
                                value[j]=value[j+1];
                                value[j+1]=date;
                                }
                }
        }
       pvcOIDs=new Vector();
       for(int i=0;i<tmpPort.length;i++)
       {
           pvcBox.addItem(value[i]);
           pvcOIDs.add(tmpOid[i]);
       }

       // Selects the first, lowest-port PVC; refreshRemote reads the remote ID for whatever index
       // is selected.
       pvcBox.setSelectedIndex(0);
       refreshFromDB=true;
        return true;
     }
   /**
    * Looks a key up in the parameter object, then in the applet or Utility, then in built-in
    * defaults for known keys. Example: PORT found nowhere returns "161", while an unknown key
    * found nowhere returns null.
    */
   public String getParameter(String key) {
        if (po != null && po.getParameter(key) != null) {
            return (String) po.getParameter(key);
        }
        String value = null;
        if (applet != null)
            value = applet.getParameter(key);
        else
            value = (String) Utility.getParameter(key);
        if (value == null) {
            if (key.equals("HOST"))
                value = "localhost";
            if (key.equals("MS_HOST"))
                value = "localhost";
            if (key.equals("MS_MODE"))
                value = "3";
            if (key.equals("PORT"))
                value = "161"; //SNMP port
            if (key.equals("MS_PORT"))
                value = "9001"; //Client server port
            if (key.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (key.equals("CLIENT_SERVER"))
                value = "TCP";
            if (key.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
        }
        return value;
    }
    /**
     * Creates the SNMP helpers for the applet and registers this panel for config results; it runs
     * after jbInit, so this snmpUtil replaces the one jbInit created.
     */
    private void ParameterInit() {
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        userDbApi =ClientAPIUtil.getUserStorageAPI();
        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
    }
    /**
     * Passes the flag to query and keeps it for the commit dialog.
     */
    public void setDebug(boolean isDebug) {
    	query.setDebug(isDebug);
        this.isDebug = isDebug;
    }

   /**
    * Standalone test harness: runs the same bubble sort as getDataFromDB on a descending array,
    * then builds a debug panel, calls SNMPUtil.initForTest and shows the panel in a 600x450 frame.
    */
   public static void main(String args[])
   {
       int tmp = -1;
        int tmpPort[] = {10,9,8,7,6,5,4,3,2,1};
                // Each outer pass moves the largest remaining value to the end: after the first
                // pass 10 is in the last slot, and after nine passes the array reads 1 to 10.
                for(int i = 0; i < tmpPort.length - 1; i++) {
                        for(int j = 0; j < (tmpPort.length - 1) - i; j++) {
                                if(tmpPort[j] > tmpPort[j+1])
                                        {
                                        tmp = tmpPort[j];
                                        tmpPort[j] = tmpPort[j+1];
                                        tmpPort[j+1] = tmp;}
                }
                }


       DHCPRelayMgmt relay = new DHCPRelayMgmt();
       relay.setDebug(true);
       SNMPUtil.initForTest(relay);

       JFrame f = new JFrame();
       f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       f.getContentPane().add(relay, BorderLayout.CENTER);
       f.pack();
       f.setSize(600, 450);
       f.setVisible(true);
   }

   /**
    * Builds the layout: jPanel2 (north) holds the relay controls, jPanel3 (center) the PVC
    * selector and remote ID, and jPanel4 (south) Refresh and Commit. Each button gets both an
    * action adapter and a key adapter so that Enter triggers it too.
    */
   private void jbInit() throws Exception
   {
       this.setLayout(borderLayout1);
       jPanel2.setBorder(titleborder1);
       jPanel3.setBorder(titleborder2);
       optionCB.setText("Enable Option 82");
       serverCB.setText("Server IP Address");
       serverCB.addActionListener(new DHCPRelayMgmt_serverCB_actionAdapter(this));
       agentCB.setText("Agent IP Address");
       agentCB.addActionListener(new DHCPRelayMgmt_agentCB_actionAdapter(this));
       jLabel1.setText("Circuit ID:");
       dhcpApplyBtn.setText("Submit");
       dhcpApplyBtn.addKeyListener(new DHCPRelayMgmt_dhcpApplyBtn_keyAdapter(this));
       dhcpApplyBtn.addActionListener(new DHCPRelayMgmt_dhcpApplyBtn_actionAdapter(this));
       jPanel4.setPreferredSize(new Dimension(10, 40));
       jPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), "",
           TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
           new Font("Dialog", Font.PLAIN, 12), new Color( -10066279)));
       refreshBtn.setText("Refresh");
       refreshBtn.addKeyListener(new DHCPRelayMgmt_refreshBtn_keyAdapter(this));
       refreshBtn.addActionListener(new DHCPRelayMgmt_refreshBtn_actionAdapter(this));
       commitBtn.setText("Commit");
       commitBtn.addKeyListener(new DHCPRelayMgmt_commitBtn_keyAdapter(this));
       commitBtn.addActionListener(new DHCPRelayMgmt_commitBtn_actionAdapter(this));
       jLabel2.setText("Remote ID:");
       remoteApplyBtn.setText("Submit");
       remoteApplyBtn.addKeyListener(new DHCPRelayMgmt_remoteApplyBtn_keyAdapter(this));
       remoteApplyBtn.addActionListener(new DHCPRelayMgmt_remoteApplyBtn_actionAdapter(this));
       enableRB.addActionListener(new DHCPRelayMgmt_enableRB_actionAdapter(this));
       disableRB.addActionListener(new DHCPRelayMgmt_disableRB_actionAdapter(this));
       dhcpGroup.add(disableRB);
       dhcpGroup.add(enableRB);
       jPanel1.setLayout(borderLayout2);
       jPanel2.setPreferredSize(new Dimension(10, 240));
       jPanel2.setLayout(gridBagLayout2);
       jPanel3.setLayout(gridBagLayout1);
       disableRB.setText("DHCP Relay disable");
       enableRB.setText("DHCP Relay enable");
       add(jPanel1,  BorderLayout.CENTER);
       jPanel1.add(jPanel4,  BorderLayout.SOUTH);
       jPanel4.add(refreshBtn, null);
       jPanel4.add(commitBtn, null);
       jPanel1.add(jPanel3,  BorderLayout.CENTER);
       jPanel1.add(jPanel2,  BorderLayout.NORTH);
       jPanel3.add(remoteApplyBtn, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 29, 41, 28), 10, -4));
       jPanel2.add(dhcpApplyBtn, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 29, 19, 28), 10, -4));
       // The tooltip describes the four-part, dash-separated format that circuitIDVerifier checks.
       circuitText.setToolTipText("Format : ipdslam-port-vpi-vci");
       jPanel2.add(agentIP, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 0, 10), -98, -26));
       jPanel2.add(serverIP, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH, 
            new Insets(9, 10, 0, 10), -98, -26));
       jPanel2.add(optionCB, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 85, 0, 0), 20, -11));
       jPanel2.add(serverCB, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 85, 0, 0), 16, -11));
       jPanel2.add(agentCB, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 85, 0, 0), 20, -11));
       jPanel2.add(enableRB, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 42, 0, 26), 19, -11));
       jPanel2.add(disableRB, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-1, 42, 0, 26), 15, -11));
       jPanel2.add(jLabel1, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(13, 105, 19, 14), 55, -2));
       jPanel2.add(circuitText, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 19, 10), 112, -1));
       jPanel3.add(pvcBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 60, 0, 50), 90, -1));
       jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 108, 41, 14), 58, 5));
       jPanel3.add(remoteText, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, -10, 39, 10), 320, 1));
       // Registers this panel as the config-result listener so that submits report back through
       // setResult.
       snmpUtil = new SNMPUtil(applet);
       snmpUtil.setConfigResultListener(this);
   }

   /**
    * Unlocks the option and IP checkboxes and the circuit field without changing what is selected;
    * the IP fields become enabled, but whether they can be edited still depends on the serverCB
    * and agentCB handlers.
    */
   public void enableRB_actionPerformed(ActionEvent e)
   {
    if(enableRB.isSelected())
    {
        optionCB.setEnabled(true);
        serverCB.setEnabled(true);
        agentCB.setEnabled(true);
        serverIP.setEnabled(true);
        agentIP.setEnabled(true);
        circuitText.setEditable(true);
    }
   }
   public void serverCB_actionPerformed(ActionEvent e)
   {
        if(serverCB.isSelected())
            serverIP.setEditable(true);
        else{
            serverIP.setEditable(false);
            serverIP.setText("0.0.0.0");
        }
   }
   public void agentCB_actionPerformed(ActionEvent e)
   {
        if(agentCB.isSelected())
            agentIP.setEditable(true);
        else{
            agentIP.setEditable(false);
            agentIP.setText("0.0.0.0");
        }
   }
   /**
    * Clears and locks the relay controls so the panel shows what a disable submit leaves on the
    * device.
    */
   public void disableRB_actionPerformed(ActionEvent e)
   {
    if(disableRB.isSelected())
    {
        optionCB.setEnabled(false);
        optionCB.setSelected(false);
        serverCB.setEnabled(false);
        agentCB.setEnabled(false);
        serverIP.setEditable(false);
        serverCB.setSelected(false);
        agentIP.setEditable(false);
        agentCB.setSelected(false);
        circuitText.setEditable(false);

        serverIP.setText("0.0.0.0");
        agentIP.setText("0.0.0.0");
        circuitText.setText("");
    }
   }

   /**
    * The read runs in the background; the Query thread disables and restores the buttons itself.
    */
   public void refreshBtn_actionPerformed(ActionEvent e) {
        newquery.refresh();
   }

   /**
    * Disables the buttons and shows a busy cursor while the commit dialog call runs, and restores
    * both when it returns.
    */
   public void commitBtn_actionPerformed(ActionEvent e) {
       setBtnState(false);
       setBusyCursor();
       CommitScreen.showCommitDialog(this, applet, po, isDebug);
       setNormalCursor();
       setBtnState(true);
   }

   /**
    * Returns true only for text of exactly four dash-separated tokens whose last three are all
    * digits and that does not end with a dash. Example: "ipdslam-3-0-35" passes, "ipdslam-3-0"
    * fails with three tokens, and "a-1-2-3-4" fails when the fifth token appears. StringTokenizer
    * skips empty tokens, so "a--1-2-3" also passes.
    */
   public boolean circuitIDVerifier()
   {
    String s = circuitText.getText();
    if(s.endsWith("-"))
        return false;
    StringTokenizer st=new StringTokenizer(s,"-");
    String[] str=new String[4];
    int i=0;
    while(st.hasMoreTokens())
    {
        // A fifth token would overflow str, so it ends the check at once.
        if(i==4)
            return false;

        str[i]=st.nextToken();
        i++;
    }
    if(i<4)
        return false;
    else{
        // Token 0 can be any text; only tokens 1 to 3 must be numeric.
        for(int k=1;k<4;k++)
        {
            if(!isInteger(str[k]))
                return false;
        }

    }
    return true;
   }
   /**
    * Digits-only check with no sign and no length limit; an empty string returns true because the
    * loop never runs.
    */
   public boolean isInteger(String str)
   {
   int strLength = str.length();
       for(int i = 0; i < strLength; i++)
       {
        char ch = str.charAt(i);
        if(ch < '0' || ch > '9')
                return false;
       }
       return true;
   }

   /**
    * Builds the relay change set from the radio choice, refuses mismatched server and agent boxes,
    * and passes the groups to snmpUtil as the DHCPTask. After a send the buttons stay disabled
    * until setResult starts the reread; only the early returns and the exception path restore them
    * here.
    */
   public void dhcpApplyBtn_actionPerformed(ActionEvent e)
   {
        setBusyCursor();
        setBtnState(false);

        Vector data=new Vector();
        if(disableRB.isSelected())
        {
            data=getDisableDHCPOIDs();
        }
        else{
            // When enabling, the server and agent boxes must both be checked or both unchecked;
            // for example, server checked with agent unchecked is refused before anything is
            // built.
            if(agentCB.isSelected()!=serverCB.isSelected())
            {
                 SNMPUtil.showStatus(UIUtil.getWindow(this),"Information",
                   "Server IP and agent IP must be set to [x.x.x.x] both or none of them.",
                          "",2);
                 setNormalCursor();
                 setBtnState(true);
                 return;
            }

            data=getEnableDHCPOIDs();
        }
        // Both builders return null when the device already matches the form.
        if(data==null)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Information", "No any Change!",
                                      "", 2);
            setNormalCursor();
            setBtnState(true);
            return;
        }
        // Converts each group's list of {OID, value} pairs into the {OID[], value[]} arrays that
        // snmpUtil is given.
        data=covertResultVector(data);
        try
        {
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttributes(data);
            snmpUtil.setValues("DHCPTask");
        }catch(Exception ex){ex.printStackTrace();snmpUtil.resetGroupAttributes();setNormalCursor();setBtnState(true);}
   }

   /**
    * Writes the remote ID text to the OID of the PVC selected in pvcBox, as a single group sent as
    * the RemoteTask; the buttons come back through the reread that setResult starts.
    */
   public void remoteApplyBtn_actionPerformed(ActionEvent e)
   {
    // oldRemoteID is set only by a successful refreshRemote. While it is still null, any text
    // counts as a change.
    if(remoteText.getText().equals(oldRemoteID))
    {
         SNMPUtil.showStatus(UIUtil.getWindow(this),"Information", "No any Change!",
                               "", 2);
         return;
    }

     setBusyCursor();
     setBtnState(false);
     // This index picks the matching OID because pvcOIDs was filled in the same order as pvcBox.
     int index=pvcBox.getSelectedIndex();
     Vector data=new Vector();
     Vector remoteOIDs=new Vector();
     Object[] r=new Object[2];
     r[0]=new SnmpOID(pvcOIDs.get(index).toString());
     r[1]=new SnmpString(remoteText.getText());
     remoteOIDs.add(r);
     data.add(remoteOIDs);

     data=covertResultVector(data);

     try{
         snmpUtil.resetGroupAttributes();
         snmpUtil.addGroupAttributes(data);
         snmpUtil.setValues("RemoteTask");
     }catch(Exception ex){ex.printStackTrace();snmpUtil.resetGroupAttributes();setNormalCursor();setBtnState(true);}
   }

   /**
    * Returns null when the cached relay state is 0, so a relay that is already disabled reports no
    * change. Otherwise it returns five single-pair groups in this order: interface-map row status,
    * rule status (disable), UDP subrule row status, rule row status, and last the relay enable
    * scalar set to 0.
    */
   public Vector getDisableDHCPOIDs()
   {
    if(Integer.parseInt(oldValue[0])==0)
        return null;
    Vector result=new Vector();
    Vector group=null;
    group=new Vector();
    Object[] change=new Object[2];
    // The OID is the map row status prefix followed by 4294967294.1.301, built from MAP_INTERFACE,
    // STAGE_ID and RULE_ID.
    change[0]=new SnmpOID(gsvGfltrIntfMapRowStatusOid+MAP_INTERFACE+"."+STAGE_ID+"."+RULE_ID);
    change[1]=new SnmpInt(6);
    group.add(change);
    result.add(group);

    group=new Vector();
    change=new Object[2];
    change[0]=new SnmpOID(gsvGfltrRuleStatusOid+RULE_ID);
    change[1]=new SnmpInt(2);           // disable
    group.add(change);
    result.add(group);

    group=new Vector();
    change=new Object[2];
    change[0]=new SnmpOID(gsvGfltrUdpSubruleRowStatusOid+RULE_ID+"."+SUB_RULE_ID);
    change[1]=new SnmpInt(6);
    group.add(change);
    result.add(group);

    group=new Vector();
    change=new Object[2];
    change[0]=new SnmpOID(gsvGfltrRuleRowStatusOid+RULE_ID);
    change[1]=new SnmpInt(6);
    group.add(change);
    result.add(group);

    group=new Vector();
    change=new Object[2];
    change[0]=new SnmpOID(dhcpRelayGroupRelayEnableOid);
    change[1]=new SnmpInt(0);
    group.add(change);
    result.add(group);

    return result;
   }

   /**
    * Chooses between two paths by the cached relay state. Already enabled ("1"): one group with
    * option 82 and circuit ID, plus server and agent IPs only when checked and changed, or null if
    * nothing differs. Any other state: groups for the rule row, UDP subrule, rule status,
    * interface map and relay enable, followed by the same parameter group.
    */
   private Vector getEnableDHCPOIDs()
   {
    if(Integer.parseInt(oldValue[0])==1)
    {
        boolean isRelayChange=false;
        Vector result=new Vector();
        Vector group=null;

        group=new Vector();
        int option82=0;
        if(optionCB.isSelected())
            option82=1;
        // Change detection works on strings: for example, a cached "0" with the box now checked
        // gives "1", which differs, so the group is sent.
        if(!oldValue[1].equals(option82+""))
            isRelayChange=true;

        Object[] change=new Object[2];
        change[0]=new SnmpOID(dhcpRelayGroupOption82Oid);
        change[1]=new SnmpInt(option82);
        group.add(change);

        if(serverCB.isSelected())
        {
            if(!oldValue[2].equals(serverIP.getText()))
            {
                change=new Object[2];
                change[0]=new SnmpOID(dhcpRelayGroupDHCPServerOid);
                change[1]=new SnmpIpAddress(serverIP.getText());
                group.add(change);
                isRelayChange=true;
            }
        }
        if(agentCB.isSelected())
        {
            if(!oldValue[3].equals(agentIP.getText()))
            {
                change=new Object[2];
                change[0]=new SnmpOID(dhcpRelayGroupDHCPAgentOid);
                change[1]=new SnmpIpAddress(agentIP.getText());
                group.add(change);
                isRelayChange=true;
            }
        }

        // The circuit ID is always in the group but counts as a change only when its text differs.
        if(!oldValue[4].equals(circuitText.getText()))
            isRelayChange=true;

        change=new Object[2];
        change[0]=new SnmpOID(dhcpRelayGroupCircuitID);
        change[1]=new SnmpString(circuitText.getText());
        group.add(change);

        result.add(group);

        // The whole group is dropped when nothing changed, even though option 82 and the circuit
        // ID were added above.
        if(!isRelayChange)
            return null;
        return result;
    }
    else{
        Vector result=new Vector();
        Vector group=null;

        boolean isEnableDHCP=false;

        // The first group sets the RULE_ID rule row: action, description "dhcp", stats status and
        // row status together.
        group=new Vector();
        Object[] change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrRuleActionOid+RULE_ID);
        change[1]=new SnmpInt(4);
        group.add(change);

        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrRuleDescriptionOid+RULE_ID);
        change[1]=new SnmpString("dhcp");
        group.add(change);

        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrRuleStatsStatusOid+RULE_ID);
        change[1]=new SnmpInt(1);
        group.add(change);

        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrRuleRowStatusOid+RULE_ID);
        change[1]=new SnmpInt(4);
        group.add(change);
        result.add(group);

        // The second group sets the UDP subrule RULE_ID.SUB_RULE_ID: destination port, comparison
        // type and row status.
        group=new Vector();
        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrUdpSubruleDstPortFromOid+RULE_ID+"."+SUB_RULE_ID);
        change[1]=new SnmpInt(67);
        group.add(change);

        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrUdpSubruleDstPortCmpTypeOid+RULE_ID+"."+SUB_RULE_ID);
        change[1]=new SnmpInt(1);
        group.add(change);

        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrUdpSubruleRowStatusOid+RULE_ID+"."+SUB_RULE_ID);
        change[1]=new SnmpInt(4);
        group.add(change);
        result.add(group);

        group=new Vector();
        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrRuleStatusOid+RULE_ID);
        change[1]=new SnmpInt(1);           // enable
        group.add(change);
        result.add(group);

        group=new Vector();
        change=new Object[2];
        change[0]=new SnmpOID(gsvGfltrIntfMapRowStatusOid+MAP_INTERFACE+"."+STAGE_ID+"."+RULE_ID);
        change[1]=new SnmpInt(4);
        group.add(change);
        result.add(group);


        group=new Vector();
        // A cached state of 0 always counts as a change, so enabling a disabled relay always
        // returns the full list.
        if(Integer.parseInt(oldValue[0])==0)
            isEnableDHCP=true;
        change=new Object[2];
        change[0]=new SnmpOID(dhcpRelayGroupRelayEnableOid);
        change[1]=new SnmpInt(1);
        group.add(change);
        result.add(group);

        group=new Vector();
        int option82=0;
        if(optionCB.isSelected())
            option82=1;
        if(!oldValue[1].equals(option82+""))
            isEnableDHCP=true;
        change=new Object[2];
        change[0]=new SnmpOID(dhcpRelayGroupOption82Oid);
        change[1]=new SnmpInt(option82);
        group.add(change);

        if(serverCB.isSelected())
        {
            if(!oldValue[2].equals(serverIP.getText()))
            {
                change=new Object[2];
                change[0]=new SnmpOID(dhcpRelayGroupDHCPServerOid);
                change[1]=new SnmpIpAddress(serverIP.getText());
                group.add(change);
                isEnableDHCP=true;
            }
        }
        if(agentCB.isSelected())
        {
            if(!oldValue[3].equals(agentIP.getText()))
            {
                change=new Object[2];
                change[0]=new SnmpOID(dhcpRelayGroupDHCPAgentOid);
                change[1]=new SnmpIpAddress(agentIP.getText());
                group.add(change);
                isEnableDHCP=true;
            }
        }
        if(!oldValue[4].equals(circuitText.getText()))
            isEnableDHCP=true;
        change=new Object[2];
        change[0]=new SnmpOID(dhcpRelayGroupCircuitID);
        change[1]=new SnmpString(circuitText.getText());
        group.add(change);
        result.add(group);

        // This returns null only when the cached state was neither 0 nor 1 and no relay parameter
        // differs.
        if(!isEnableDHCP)
            return null;


    return result;
    }
   }
    /**
     * Reshapes each group, a Vector of {SnmpOID, SnmpVar} pairs, into an Object[2][] holding
     * parallel SnmpOID[] and SnmpVar[] arrays, keeping the order of groups and pairs. Example: a
     * group with two pairs becomes {[oid1, oid2], [val1, val2]}.
     */
    private static Vector covertResultVector(Vector dataVec)
    {
    Vector result=new Vector();
    for(int k=0;k<dataVec.size();k++)
    {
        Vector vec=(Vector)dataVec.elementAt(k);
        int size=vec.size();
        SnmpOID[] objName = new SnmpOID[size];
        SnmpVar[] objValue = new SnmpVar[size];
        Object[] oidValue=null;
        for(int i = 0; i < size; i++)
        {
            oidValue = (Object[])vec.elementAt(i);
            objName[i] = (SnmpOID)oidValue[0];
            objValue[i] = (SnmpVar)oidValue[1];
        }
        Object[][] nameValue = new Object[2][];
        nameValue[0] = objName;
        nameValue[1] = objValue;
        result.add(nameValue);
    }

    return result;
    }
   /**
    * These fields are declared after the methods, but as instance initializers they are built
    * before any constructor body runs, so jbInit can use them.
    */
   JTextField circuitText = new JTextField();
   JButton dhcpApplyBtn = new JButton();
   JPanel jPanel4 = new JPanel();
   JButton refreshBtn = new JButton();
   JButton commitBtn = new JButton();
   JComboBox pvcBox = new JComboBox();
   JLabel jLabel2 = new JLabel();
   JTextField remoteText = new JTextField();
   JButton remoteApplyBtn = new JButton();
   TitledBorder titleborder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(44, 44, 44)),"DHCP Realy");
   TitledBorder titleborder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(44, 44, 44)),"Remote ID");
   GridBagLayout gridBagLayout1 = new GridBagLayout();
   GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Runs when the selection changes once setBoxAction has attached the listener; reads the newly
     * selected PVC's remote ID synchronously while the buttons are blocked.
     */
    public void pvcBox_actionPerformed(ActionEvent e) {
        setBtnState(false);
        setBusyCursor();
        refreshRemote();
        setNormalCursor();
        setBtnState(true);
    }
    /**
     * Reads the remote-ID OID at the selected pvcBox index and stores the value in both remoteText
     * and oldRemoteID. Any failure, such as no selection, an empty pvcOIDs or a failed read, shows
     * 'Please refresh pvc first.' and leaves both as they were.
     */
    public void refreshRemote()
    {
        try{
            int index=pvcBox.getSelectedIndex();
            String[] oids = new String[]{pvcOIDs.get(index).toString()};
            SnmpVar[] values = query.queryValuesSynch(oids);
            remoteText.setText(values[0].toString());
            oldRemoteID=values[0].toString();
        }catch(Exception ex){
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
            ex.printStackTrace();logger.fatal(ex);
        }
    }
    /**
     * Key code 10 is KeyEvent.VK_ENTER. Enter triggers the button only while it has focus and is
     * enabled, as a click would, and the handler is called with a null event, which it does not
     * read.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == 10)
        {
            if(refreshBtn.hasFocus() && refreshBtn.isEnabled())
               refreshBtn_actionPerformed(null);
        }
    }
    public void commitBtn_keyPressed(KeyEvent e) {

        if(e.getKeyCode() == 10){
            if(commitBtn.hasFocus() && commitBtn.isEnabled())
               commitBtn_actionPerformed(null);
        }
    }
    public void remoteApplyBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == 10){
            if(remoteApplyBtn.hasFocus() && remoteApplyBtn.isEnabled())
              remoteApplyBtn_actionPerformed(null);
        }
    }
    public void dhcpApplyBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == 10){
            if(dhcpApplyBtn.hasFocus() && dhcpApplyBtn.isEnabled())
               dhcpApplyBtn_actionPerformed(null);
        }
    }
   /**
    * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError with the
    * same message.
    */
   static Class class$(String className)
    {
     try
     {
      return Class.forName(className);
     }
     catch(ClassNotFoundException ex)
     {
       throw new NoClassDefFoundError(ex.getMessage());
     }
    }


    /**
     * Background reader for the relay scalars. start() replaces any running thread, so only the
     * latest read updates the widgets, and stop() lets a query that is finishing return without
     * touching them.
     */
    class Query implements Runnable{
        private Thread thisThread = null;
        private String[] oidList = new String[]{dhcpRelayGroupRelayEnableOid,dhcpRelayGroupOption82Oid,
                     dhcpRelayGroupDHCPServerOid,dhcpRelayGroupDHCPAgentOid,dhcpRelayGroupCircuitID };
        boolean isStop=false;

        /**
         * refresh and queryValue both simply start a fresh read.
         */
        public void refresh(){
            start();
        }
        public void queryValue(){
            start();
        }
        public void stop(){
            if(thisThread!=null)
            {
                isStop=true;
                thisThread.interrupt();
            }
        }
        /**
         * A thread that is still alive is stopped before the new one starts, and isStop is reset
         * so the new run is not treated as cancelled.
         */
        public void start(){
            if(thisThread!=null){
                if(thisThread.isAlive()){
                    thisThread.stop();
                }
            }
            thisThread =null;
            isStop=false;
            thisThread =new Thread(this);
            thisThread.start();
        }
        /**
         * Runs on the background thread: blocks the buttons, reads and fills, then restores the
         * cursor; getValue decides which buttons are enabled again.
         */
        public void run(){
            setBusyCursor();
            setBtnState(false);
            getValue();
            setNormalCursor();
        }
        /**
         * Reads the five scalars through snmpUtil. If stop() was called in the meantime, or the
         * read fails, only Refresh is enabled again. On success all buttons return, oldValue and
         * the widgets are set as in refresh(), the PVC list loads on the first successful run, and
         * the selected remote ID is read.
         */
        public void getValue(){
            Object result = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            if(isStop)
            {
                refreshBtn.setEnabled(true);
                return;
            }
            if(result==null || result instanceof SnmpNull){
                if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                   "Time out. Maybe device is unreachable or SNMP community is read only.",
                                   0);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                    snmpUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                return;
            }
            setBtnState(true);
            SnmpVar[] tempResults = (SnmpVar[])result;
            // Cached first, as in refresh(), for the change checks in the submit builders.
            oldValue[0] = ((SnmpInt)tempResults[0]).toString();
            oldValue[1] = ((SnmpInt)tempResults[1]).toString();
            oldValue[2] = ((SnmpString)tempResults[2]).toString();
            oldValue[3] = ((SnmpString)tempResults[3]).toString();
            oldValue[4] = ((SnmpString)tempResults[4]).toString();
            int relayEnable=((SnmpInt)tempResults[0]).intValue();
            int option82Enable=((SnmpInt)tempResults[1]).intValue();
            String serverValue=((SnmpString)tempResults[2]).toString();
            String gatewayValue=((SnmpString)tempResults[3]).toString();
            String circuitValue=((SnmpString)tempResults[4]).toString();
            if(relayEnable==0){
                disableRB.setSelected(true);
                optionCB.setEnabled(false);
                optionCB.setSelected(false);
                serverCB.setEnabled(false);
                serverCB.setSelected(false);
                agentCB.setEnabled(false);
                agentCB.setSelected(false);
                serverIP.setEditable(false);
                agentIP.setEditable(false);
                circuitText.setEditable(false);

                serverIP.setText("0.0.0.0");
                agentIP.setText("0.0.0.0");
                circuitText.setText("");

            }
            else{
                enableRB.setSelected(true);

                serverCB.setEnabled(true);
                agentCB.setEnabled(true);
                optionCB.setEnabled(true);

                optionCB.setSelected(option82Enable==1);
                if(serverValue!=null){
                    serverIP.setText(serverValue);
                    serverCB.setSelected(true);
                    serverIP.setEditable(true);
                }
                if(gatewayValue!=null){
                    agentIP.setText(gatewayValue);
                    agentCB.setSelected(true);
                    agentIP.setEditable(true);
                }
                circuitText.setText(circuitValue);
                circuitText.setEditable(true);
            }

            // The PVC list loads only once per panel here; if storage has none, everything except
            // Refresh stays disabled so the user can try again.
            if(refreshFromDB==false)
                if(getDataFromDB()==false)
                {
                    setBtnState(false);
                    refreshBtn.setEnabled(true);
                    return;
                }
            refreshRemote();
            // The pvcBox listener is attached only after the list and the first remote ID are in
            // place.
            setBoxAction();
        }
    }
    /**
     * Focus helper for the agentIP octet fields in ipAddressFieldVec2: gaining focus or a double
     * click selects the field's text, and a period moves to the next octet.
     */
    static class sIPAddressField_IPAddressField_conn extends MouseAdapter
    implements FocusListener, Serializable,KeyListener{
    private JTextField textField ;
    /**
     * Index of this field within ipAddressFieldVec2, set by customInit.
     */
    private int order=0;
    private final DHCPRelayMgmt outer;
    public sIPAddressField_IPAddressField_conn(DHCPRelayMgmt owner,JTextField ip,int num)
    {
        outer=owner;
        textField = null;
        order=0;
        this.textField = ip;
        this.order=num;
    }

    public void focusLost(FocusEvent focusevent)
    {
    }

    public void focusGained(FocusEvent focusevent)
    {
        textField.selectAll();
    }

    public void mousePressed(MouseEvent mouseevent)
    {
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
        if(mouseevent.getClickCount() >= 2)
            textField.selectAll();
    }

    public void mouseExited(MouseEvent mouseevent){}
     public void keyPressed(KeyEvent keyevent)
     {
     }
     // a typed period moves the focus to the next octet field
     public void keyReleased(final KeyEvent keyevent)
     {
        // Only the key release is handled; index 3 is treated as the last octet, so a period typed
        // there does nothing.
        if(keyevent.getKeyCode()==KeyEvent.VK_DECIMAL || keyevent.getKeyCode()== KeyEvent.VK_PERIOD)
            if(((JTextField)outer.ipAddressFieldVec2.get(order)).hasFocus() && order!=3)
                ((JTextField)outer.ipAddressFieldVec2.get(order+1)).requestFocus();


    }
     public void keyTyped(KeyEvent keyevent){}
    }
    /**
     * Same behaviour for the serverIP octet fields, which it looks up in ipAddressFieldVec1.
     */
    static class IPAddressField_IPAddressField_conn extends MouseAdapter
    implements FocusListener, Serializable,KeyListener{
        private JTextField textField ;
        private boolean isSelectAll;
        private int order=0;
        private final DHCPRelayMgmt outer;
        public IPAddressField_IPAddressField_conn(DHCPRelayMgmt owner,JTextField ip,int num)
            {
        outer=owner;
        textField = null;
        isSelectAll = true;
        order=0;
        this.textField = ip;
        this.order=num;
    }

    public void focusLost(FocusEvent focusevent)
    {
    }

    public void focusGained(FocusEvent focusevent)
    {
        textField.selectAll();
    }

    public void mousePressed(MouseEvent mouseevent)
    {
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
        if(mouseevent.getClickCount() >= 2)
            textField.selectAll();
    }

    public void mouseExited(MouseEvent mouseevent){}
     public void keyPressed(KeyEvent keyevent){
     }
     // a typed period moves the focus to the next octet field
     public void keyReleased(final KeyEvent keyevent)
     {
          // Moves on only if the field at this index still has focus, so a release after the focus
          // has left the field is ignored.
          if(keyevent.getKeyCode()==KeyEvent.VK_DECIMAL || keyevent.getKeyCode()== KeyEvent.VK_PERIOD )
            if(((JTextField)outer.ipAddressFieldVec1.get(order)).hasFocus() && order!=3)
                ((JTextField)outer.ipAddressFieldVec1.get(order+1)).requestFocus();

     }
     public void keyTyped(KeyEvent keyevent){}
    }
}

