/*
 * Reads the device's DHCP relay settings over SNMP, shows them in radio buttons, check boxes and
 * IP fields, and writes edits back as ordered groups of SNMP sets. It also lists PVCs from user
 * storage and reads or sets a remote ID for the chosen one. The constructor builds the layout and
 * the SNMP helpers, and customInit wires the IP octet fields and starts a background Query. The
 * Query's getValue fills the widgets and stores the five values read in oldValue, then loads the
 * PVC list once and reads the remote ID. The Submit handlers compare the widgets with oldValue,
 * send only real changes, and rely on setResult to start a fresh read.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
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

public class DHCPRelayMgmt
        extends JPanel
        implements CustomInterface, ConfigResultListener,
            ParameterChangeListener, PropertyChangeListener {
    /**
     * Created in customInit; destroy, setResult and the Refresh button all call it, so customInit
     * must run before any of them.
     */
    private Query newquery = null;
    /**
     * Guards setBoxAction so the PVC box gets its action listener only once.
     */
    boolean pvcBoxAction = false;
    /**
     * Set true after the first successful getDataFromDB; Query.getValue then skips the database
     * and only re-reads the remote ID.
     */
    boolean refreshFromDB = false;

    /**
     * Appended to the filter table column OIDs as index parts, e.g. gsvGfltrRuleStatusOid +
     * RULE_ID gives "...1.10.1.1.5.301".
     */
    private static final int RULE_ID = 301;
    private static final int SUB_RULE_ID = 1;
    private static final int STAGE_ID = 1;
    /**
     * First part of the interface map row index, which the code builds as MAP_INTERFACE + "." +
     * STAGE_ID + "." + RULE_ID.
     */
    private static final String MAP_INTERFACE = "4294967294";

    /**
     * The five relay scalars, read in this order by refresh and Query, so vars[0..4] and
     * oldValue[0..4] keep this order: enable, option 82, server, agent, circuit ID.
     */
    private static final String dhcpRelayGroupRelayEnableOid =
            ".1.3.6.1.4.1.3646.1300.8.2.1.1.1.0";
    private static final String dhcpRelayGroupOption82Oid =
            ".1.3.6.1.4.1.3646.1300.8.2.1.1.2.0";
    private static final String dhcpRelayGroupDHCPServerOid =
            ".1.3.6.1.4.1.3646.1300.8.2.1.1.3.0";
    private static final String dhcpRelayGroupDHCPAgentOid =
            ".1.3.6.1.4.1.3646.1300.8.2.1.1.4.0";
    private static final String dhcpRelayGroupCircuitID =
            ".1.3.6.1.4.1.3646.1300.8.2.1.1.5.0";

    /**
     * Column prefixes end in a dot so a row index can be appended directly.
     */
    private static final String gsvGfltrRuleActionOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2.";
    private static final String gsvGfltrRuleDescriptionOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3.";
    private static final String gsvGfltrRuleStatsStatusOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6.";
    private static final String gsvGfltrRuleRowStatusOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.12.";

    private static final String gsvGfltrUdpSubruleDstPortFromOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.5.";
    private static final String gsvGfltrUdpSubruleDstPortCmpTypeOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.8.";
    private static final String gsvGfltrUdpSubruleRowStatusOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11.";
    private static final String gsvGfltrRuleStatusOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5.";
    private static final String gsvGfltrIntfMapRowStatusOid =
            ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5.";
    /**
     * getDataFromDB appends each PVC's bridge index to this prefix to make one remote ID OID per
     * PVC.
     */
    private static final String remoteIdOid =
            ".1.3.6.1.4.1.3646.1300.8.2.1.2.1.2.";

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
     * customInit walks the text fields inside these two address fields to add per-octet listeners.
     */
    IpAddressField serverIP = new IpAddressField();
    IpAddressField agentIP = new IpAddressField();
    private boolean pvcresult;

    private Logger logger = AskeyLogger.getLogger(DHCPRelayMgmt.class.getName());
    private ParameterObject po = new ParameterObject();

    private static UserStorageAPI userDbApi = null;
    private SNMPUtil snmpUtil = null;
    private String currentManagedObject = null;
    private AskeyDataQuery query = null;
    private Applet applet = null;
    Properties props = null;
    /**
     * Snapshot of the five relay values as text from the last successful read, in oid order; the
     * submit builders compare against it and parse index 0 as an int, so a read must have
     * completed first.
     */
    String[] oldValue = new String[5];
    /**
     * Remote ID last read for the selected PVC; remoteApplyBtn_actionPerformed skips the set when
     * the text still equals it.
     */
    String oldRemoteID = null;

    private boolean isDebug = false;
    private boolean registered = false;

    /**
     * Octet text fields of serverIP and agentIP, in component order; the key listeners use a
     * field's index to move focus to the next one.
     */
    private Vector ipAddressFieldVec1 = new Vector();
    private Vector ipAddressFieldVec2 = new Vector();
    /**
     * Runs parallel to pvcBox: item i in the box is the PVC whose remote ID OID is at index i.
     */
    private Vector pvcOIDs = null;
    JTextField circuitText = new JTextField();
    JButton dhcpApplyBtn = new JButton();
    JPanel jPanel4 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton commitBtn = new JButton();
    JComboBox pvcBox = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JTextField remoteText = new JTextField();
    JButton remoteApplyBtn = new JButton();
    TitledBorder titleborder1 = new TitledBorder(BorderFactory.
            createEtchedBorder(Color.white, new Color(44, 44, 44)), "DHCP Realy");
    TitledBorder titleborder2 = new TitledBorder(BorderFactory.
            createEtchedBorder(Color.white, new Color(44, 44, 44)), "Remote ID");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Synchronous form of Query.getValue that uses the AskeyDataQuery helper on the calling
     * thread. It fills the widgets and oldValue, then calls getDataFromDB on every run before
     * reading the remote ID.
     */
    public void refresh() {
        try {
            String[] oids = {
                    dhcpRelayGroupRelayEnableOid,
                    dhcpRelayGroupOption82Oid,
                    dhcpRelayGroupDHCPServerOid,
                    dhcpRelayGroupDHCPAgentOid,
                    dhcpRelayGroupCircuitID};

            // A null result means the read failed; the error code then picks the reaction: code 2
            // returns silently, code 22 shows the timeout text, and any other code shows the
            // helper's error string.
            SnmpVar[] vars = query.queryValuesSynch(oids);
            if (vars == null) {
                setNormalCursor();
                if (query.getErrorCode() == 2) {
                    return;
                } else if (query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                    return;
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        query.getErrorString());
                    return;
                }
            }

            // The casts assume the oid order above: two integers, then three strings. Only a
            // NullPointerException is caught below.
            oldValue[0] = ( (SnmpInt) vars[0]).toString();
            oldValue[1] = ( (SnmpInt) vars[1]).toString();
            oldValue[2] = ( (SnmpString) vars[2]).toString();
            oldValue[3] = ( (SnmpString) vars[3]).toString();
            oldValue[4] = ( (SnmpString) vars[4]).toString();

            int relayEnable = ( (SnmpInt) vars[0]).intValue();
            int option82 = ( (SnmpInt) vars[1]).intValue();
            String serverAddress = ( (SnmpString) vars[2]).toString();
            String agentAddress = ( (SnmpString) vars[3]).toString();
            String circuitId = ( (SnmpString) vars[4]).toString();
            // Only 0 counts as disabled; any other value is shown as enabled. The disabled branch
            // clears and locks every field, as disableRB_actionPerformed does.
            if (relayEnable == 0) {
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
            } else {
                enableRB.setSelected(true);
                serverCB.setEnabled(true);
                agentCB.setEnabled(true);
                optionCB.setEnabled(true);

                // Option 82 is ticked only when the device reports exactly 1.
                optionCB.setSelected(option82 == 1);
                // A non-null address fills the field, ticks its box and makes it editable; with
                // null the box stays as it was.
                if (serverAddress != null) {
                    serverIP.setText(serverAddress);
                    serverCB.setSelected(true);
                    serverIP.setEditable(true);
                }
                if (agentAddress != null) {
                    agentIP.setText(agentAddress);
                    agentCB.setSelected(true);
                    agentIP.setEditable(true);
                }
                circuitText.setText(circuitId);
                circuitText.setEditable(true);
            }
        }
        catch (NullPointerException ex) {
            logger.fatal(ex);
        }

        // The remote ID read indexes pvcOIDs, so it is skipped when no PVC rows could be loaded.
        if (!getDataFromDB())
            return;
        refreshRemote();
    }

    /**
     * Collects text fields depth-first: direct JTextField children are appended in component
     * order, nested JPanels are searched recursively, and other components are skipped. The
     * caller's vector is appended to, not cleared.
     */
    public void getIPAddressField(JPanel IPAddressField, Vector ipAddJPanelVec) {
        for (int i = 0; i < IPAddressField.getComponentCount(); i++) {
            Component c = IPAddressField.getComponent(i);
            if (c instanceof JTextField) {
                ipAddJPanelVec.add( (JTextField) c);
            } else if (c instanceof JPanel) {
                getIPAddressField( (JPanel) c, ipAddJPanelVec);
            }
        }
    }

    /**
     * jbInit lays out the widgets, then ParameterInit makes the SNMP and storage helpers. An
     * exception is only printed, so the panel may be half-built. customInit is still needed before
     * any query.
     */
    public DHCPRelayMgmt() {
        try {
            jbInit();
            ParameterInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored applet is passed to SNMPUtil, AskeyDataQuery and the commit dialog, and
     * getParameter asks it for values.
     */
    public DHCPRelayMgmt(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
            ParameterInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void propertyChange(PropertyChangeEvent pce) {

    }

    /**
     * Stops the background query and detaches from the parameter object. It calls newquery
     * directly, so customInit must have run.
     */
    public void destroy() {
        newquery.stop();
        if(po != null) {
        	po.removeParameterChangeListener(this);
        	po = null;
        }
        if(query != null) {
        }
        if(snmpUtil != null) {
        }
    }

    public void parameterChanged(ParameterObject parameterobject) {
    }

    /**
     * Call before customInit, which hands po on to snmpUtil and query.
     */
    public void setParameterObject(ParameterObject parameterobject) {
    	po = parameterobject;
    	initializeParameters();
    }
    private void initializeParameters() {
    	if(po != null)
    		po.addParameterChangeListener(this);
    }

    private void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Called back by snmpUtil after setValues, since this panel registers as its result listener.
     * Failures show either the timeout text or the per-item result. Either way a fresh Query runs,
     * so the widgets and oldValue show what the device now holds, and a successful read turns the
     * buttons on again.
     */
    public void setResult(ConfigResultEvent event) {
        Vector resultvec = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(resultvec)) {
            if (SNMPUtil.isTimeOut(resultvec)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                                resultvec);
            }
        }
        newquery.refresh();
    }

    /**
     * Forwarded to the parameter object; ignored when there is none.
     */
    public void setProperties(Properties props) {
    	if(po != null) {
    		po.setParameters(props);
    	}
    }
    /**
     * The four action buttons are switched together so no second request can start while one is in
     * flight.
     */
    public void setBtnState(boolean enabled) {
        dhcpApplyBtn.setEnabled(enabled);
        remoteApplyBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
    }
    /**
     * Called after the box is first filled, so that fill does not reach pvcBox_actionPerformed.
     * The flag stops a second listener, which would read the remote ID twice per selection.
     */
    public void setBoxAction() {
        if (pvcBoxAction) {
            return;
        }
        pvcBox.addActionListener(new DHCPRelayMgmt_pvcBox_actionAdapter(this));
        pvcBoxAction = true;
    }

    public void customInit(Applet applet) {
        // Each listener gets the field's index so the period key can jump to the next octet of the
        // same address.
        getIPAddressField(serverIP, ipAddressFieldVec1);
        for (int i = 0; i < ipAddressFieldVec1.size(); i++) {
            JTextField ipAddressField = (JTextField) ipAddressFieldVec1.get(i);
            IPAddressField_IPAddressField_conn ip = new
                    IPAddressField_IPAddressField_conn(this, ipAddressField, i);
            ipAddressField.addMouseListener(ip);
            ipAddressField.addFocusListener(ip);
            ipAddressField.addKeyListener(ip);
        }
        getIPAddressField(agentIP, ipAddressFieldVec2);
        for (int i = 0; i < ipAddressFieldVec2.size(); i++) {
            JTextField ipAddressField = (JTextField) ipAddressFieldVec2.get(i);
            sIPAddressField_IPAddressField_conn ip = new
                    sIPAddressField_IPAddressField_conn(this, ipAddressField,
                    i);
            ipAddressField.addMouseListener(ip);
            ipAddressField.addFocusListener(ip);
            ipAddressField.addKeyListener(ip);
        }
        // Hands po to both SNMP helpers before the first read, then reads the managed object name
        // that getDataFromDB uses as the neName key.
        snmpUtil.setParameterObject(po);
        currentManagedObject = getParameter("ManagedObjectName");
        query.setParameterObject(po);
        newquery = new Query();
        newquery.refresh();
    }

    /**
     * Loads this node's PVC rows for the port currently shown by AMA1021SDChassis, labels each as
     * "port P (vpi/vci)", sorts them by port, and appends them to pvcBox with pvcOIDs built
     * alongside. Example: rows (port 3, bridge 7, 0/35) and (port 1, bridge 5, 8/35) give items
     * "port 1 (8/35)" and "port 3 (0/35)" with OIDs remoteIdOid+"5" and remoteIdOid+"7". Returns
     * false when no rows exist.
     */
    public boolean getDataFromDB() {
       Vector ccampvcVec = new Vector();
       Properties pro = new Properties();
       pro.setProperty("neName", currentManagedObject);
       pro.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");
       try {
           // A lookup exception is only printed; the vector stays empty and is handled as "no
           // rows" below.
           ccampvcVec = userDbApi.getObjects("CCAMAPVC", pro);

                } catch (Exception ex) {
                    ex.printStackTrace();
       }
       // With no rows the user is told to refresh the PVCs first; Query.getValue then leaves only
       // Refresh enabled.
       if ( (ccampvcVec == null) || (ccampvcVec.size() == 0)) {
           SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information",
                               "Please refresh pvc first.",
                               0);
       return false;
       }

       int i = -1;
       int portIndex = -1;
       int bridgeIndex = -1;
       int port = -1;
       String oidName = null;
       int vpi = 0;
       int vci = 0;

       // Three parallel arrays, kept aligned by swapping all three at the same index.
       int[] portIndexto = new int[ccampvcVec.size()];

       String[] oidNameto = new String[ccampvcVec.size()];
       String[] boxNameto = new String[ccampvcVec.size()];
       CCAMAPVC ccampvc = null;
       String boxName = null;
       for (i = 0; i < ccampvcVec.size(); i++) {
           ccampvc = (CCAMAPVC) ccampvcVec.elementAt(i);
           portIndex = ccampvc.getPortIndex();
           bridgeIndex = ccampvc.getBridgeIndex();
           vpi = ccampvc.getVpi();
           vci = ccampvc.getVci();
           boxName = "port " + portIndex + " (" + vpi + "/" + vci + ")";
           portIndexto[i] = portIndex;
           oidName = remoteIdOid + bridgeIndex;
           oidNameto[i] = oidName;
           boxNameto[i] = boxName;
       }
       // sort the PVC entries by port index
       int b = ccampvcVec.size();
       // Bubble sort in ascending order; the strict comparison leaves rows with equal ports in
       // storage order.
       for (int j = 0; j < b - 1; j++) {
           for (int k = 0; k < b - 1 - j; k++) {
               if (portIndexto[k] > portIndexto[k+1]) {
                   port = portIndexto[k];
                   portIndexto[k] = portIndexto[k+1];
                   portIndexto[k+1] = port;

                   oidName = oidNameto[k];
                   oidNameto[k] = oidNameto[k+1];
                   oidNameto[k+1] = oidName;

                   boxName = boxNameto[k];
                   boxNameto[k] = boxNameto[k+1];
                   boxNameto[k+1] = boxName;
               }
           }
       }

       // pvcOIDs is rebuilt in the same sorted order as the items added to the box, so the two
       // indexes match.
       pvcOIDs = new Vector();
       for (int h = 0; h < b; h++) {
           pvcBox.addItem(boxNameto[h]);
           pvcOIDs.add(oidNameto[h]);
       }
       // refreshRemote reads the selected index, so the first entry is selected before any remote
       // ID read.
       pvcBox.setSelectedIndex(0);
       // Stops Query.getValue from loading the rows again on later reads.
       refreshFromDB = true;
       return true;
   }

/**
 * Looks a name up in the parameter object first, then in the applet or, without one, in Utility,
 * and last falls back to fixed defaults for eight known names; any other name gives null. Example:
 * "PORT" found nowhere returns "161".
 */
public String getParameter(String s) {
    if (po != null && po.getParameter(s) != null) {
        return (String) po.getParameter(s);
    }
    String s1 = null;
    if (applet != null) {
        s1 = applet.getParameter(s);
    }
    else {
        s1 = (String) Utility.getParameter(s);
    }
    if (s1 == null) {
        if (s.equals("HOST")) {
            s1 = "localhost";
        }
        if (s.equals("MS_HOST")) {
            s1 = "localhost";
        }
        if (s.equals("MS_MODE")) {
            s1 = "3";
        }
        if (s.equals("PORT")) {
            s1 = "161";
        }
        if (s.equals("MS_PORT")) {
            s1 = "9001";
        }
        if (s.equals("CLIENT_CLASS_NAME")) {
            s1 = "com.adventnet.management.transport.TcpClientTransportImpl";
        }
        if (s.equals("CLIENT_SERVER")) {
            s1 = "TCP";
        }
        if (s.equals("URLPREFIX")) {
            s1 = "./projects/MiniDslamChassis/xml";
        }

    }
    return s1;
}

/**
 * Runs after jbInit and replaces the SNMPUtil made there. userDbApi is static, so every instance
 * shares it and each construction assigns it again.
 */
private void ParameterInit() {
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    UIUtil.setAllComponentFont(this);
    snmpUtil.setConfigResultListener(this);

}

/**
 * Needs query, so call it only after construction.
 */
public void setDebug(boolean flag) {
    query.setDebug(flag);
    isDebug = flag;
}

/**
 * Stand-alone test harness. The nested loop is the same bubble sort as in getDataFromDB: on the
 * ten descending values it makes nine passes and leaves 1 through 10. The panel is then put into a
 * frame whose close operation, 3, exits the JVM.
 */
public static void main(String[] args) {

    int[] a = new int[] {
            10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
    for (int i = 0; i <
         9; i++) {
        for (int j = 0; j <
             9 - i; j++) {
            if (a[j] > a[j + 1]) {
                int temp = a[j];
                a[j] = a[j + 1];
                a[j + 1] = temp;
            }
        }
    }
    DHCPRelayMgmt dhcprelaymgmt = new DHCPRelayMgmt();
    dhcprelaymgmt.setDebug(true);
    SNMPUtil.initForTest(dhcprelaymgmt);
    JFrame jframe = new JFrame();
    jframe.setDefaultCloseOperation(3);
    jframe.getContentPane().add(dhcprelaymgmt, "Center");
    jframe.pack();
    jframe.setSize(600, 450);
    jframe.setVisible(true);
}

/**
 * Builds the layout: jPanel1 fills the panel and holds jPanel2 (relay settings) at the top,
 * jPanel3 (PVC and remote ID) in the centre, and jPanel4 (Refresh, Commit) at the bottom. Each
 * button gets an action adapter and an Enter-key adapter. It ends by making an SNMPUtil, which
 * ParameterInit then replaces.
 */
private void jbInit() throws Exception {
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
    jPanel4.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                                       "", TitledBorder.DEFAULT_JUSTIFICATION,
                                       TitledBorder.DEFAULT_POSITION,
                                       new Font("Dialog", Font.PLAIN, 12),
                                       new Color(-10066279)));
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
    // Grouped so that exactly one of disable and enable is selected at a time.
    dhcpGroup.add(disableRB);
    dhcpGroup.add(enableRB);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setPreferredSize(new Dimension(10, 240));
    jPanel2.setLayout(gridBagLayout2);
    jPanel3.setLayout(gridBagLayout1);
    disableRB.setText("DHCP Relay disable");
    enableRB.setText("DHCP Relay enable");

    this.add(jPanel1, "Center");
    jPanel1.add(jPanel4, "South");
    jPanel4.add(refreshBtn);
    jPanel4.add(commitBtn);
    jPanel1.add(jPanel3, "Center");
    jPanel1.add(jPanel2, "North");
    // In the grid, column 0 holds the labels, radio buttons and check boxes, column 1 the input
    // fields, and column 2 the Submit buttons; jPanel2 uses rows 0 to 5 from top to bottom.
    jPanel3.add(remoteApplyBtn,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(16, 29, 41, 28), 10, -4));

    jPanel2.add(dhcpApplyBtn,
                new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 29, 19, 28), 10, -4));

    // The hint matches the four-part form that circuitIDVerifier accepts.
    circuitText.setToolTipText("Format : ipdslam-port-vpi-vci");
    jPanel2.add(agentIP,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.BOTH,
                                       new Insets(10, 10, 0, 10), -98, -26));
    jPanel2.add(serverIP,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.BOTH,
                                       new Insets(9, 10, 0, 10), -98, -26));
    jPanel2.add(optionCB,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(13, 85, 0, 0), 20, -11));
    jPanel2.add(serverCB,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(12, 85, 0, 0), 16, -11));
    jPanel2.add(agentCB,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(13, 85, 0, 0), 20, -11));
    jPanel2.add(enableRB,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(13, 42, 0, 26), 19, -11));
    jPanel2.add(disableRB,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets( -1, 42, 0, 26), 15, -11));
    jPanel2.add(jLabel1,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.BOTH,
                                       new Insets(13, 105, 19, 14), 55, -2));
    jPanel2.add(circuitText,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.BOTH,
                                       new Insets(10, 10, 19, 10), 112, -1));
    jPanel3.add(pvcBox,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 60, 0, 50), 90, -1));
    jPanel3.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(16, 108, 41, 14), 58, 5));
    jPanel3.add(remoteText,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(16, -10, 39, 10), 320, 1));
    snmpUtil = new SNMPUtil(applet);
    snmpUtil.setConfigResultListener(this);

}

/**
 * Unlocks the controls but does not tick the IP check boxes; the IP fields stay non-editable until
 * their box is ticked.
 */
public void enableRB_actionPerformed(ActionEvent actionevent) {
    if (enableRB.isSelected()) {
        optionCB.setEnabled(true);
        serverCB.setEnabled(true);
        agentCB.setEnabled(true);
        serverIP.setEnabled(true);
        agentIP.setEnabled(true);
        circuitText.setEditable(true);
    }
}

public void serverCB_actionPerformed(ActionEvent actionevent) {

    if (serverCB.isSelected()) {
        serverIP.setEditable(true);
    }
    else {
        serverIP.setEditable(false);
        serverIP.setText("0.0.0.0");
    }

}

/**
 * Same rule as serverCB_actionPerformed, for the agent address.
 */
public void agentCB_actionPerformed(ActionEvent actionevent) {

    if (agentCB.isSelected()) {
        agentIP.setEditable(true);
    }
    else {
        agentIP.setEditable(false);
        agentIP.setText("0.0.0.0");
    }

}

/**
 * Puts the form in the same state refresh shows for a disabled device. Nothing is sent until
 * Submit.
 */
public void disableRB_actionPerformed(ActionEvent actionevent) {
    if (disableRB.isSelected()) {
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
 * Starts a background re-read of the relay values.
 */
public void refreshBtn_actionPerformed(ActionEvent actionevent) {
    newquery.refresh();
}

/**
 * Buttons stay off and the cursor busy until showCommitDialog returns, then both are restored.
 */
public void commitBtn_actionPerformed(ActionEvent actionevent) {
    setBtnState(false);
    setBusyCursor();
    CommitScreen.showCommitDialog(this, applet, po,isDebug);
    setNormalCursor();
    setBtnState(true);
}

/**
 * Accepts exactly four dash-separated parts, with the last three made of digits only and the first
 * free. StringTokenizer skips empty tokens, so a trailing dash is rejected up front, while doubled
 * or leading dashes are absorbed. Examples: "dslam-3-8-35" is true, "dslam-3-8" is false (three
 * parts), "dslam-3-x-35" is false, and "a-1-2-3-4" is false at the fifth part.
 */
public boolean circuitIDVerifier() {
    String text = circuitText.getText();
    if (text.endsWith("-")) {
        return false;
    }
    StringTokenizer token = new StringTokenizer(text, "-");
    int i = 0;
    String[] format = new String[4];
    while (token.hasMoreTokens()) {
        if (i == 4) {
            return false;
        }
        format[i] = token.nextToken();
        i++;
    }
    if (i < 4) {
        return false;
    }
    for (int j = 1; j < 4; j++) {
        if (!isInteger(format[j])) {
            return false;
        }
    }

    return true;
}

/**
 * True when every character is an ASCII digit (codes 48 to 57); there is no sign or length check,
 * and an empty string gives true.
 */
public boolean isInteger(String str) {
    int chk;
    for (int i = 0, j = str.length(); i < j; i++) {
        chk = (int) str.charAt(i);
        if (chk < 48 || chk > 57) {
            return false;
        }
    }
    return true;
}

/**
 * Builds a disable or enable request, converts it and sends it as the "DHCPTask" group set. On a
 * send, the buttons stay off until setResult's re-read turns them on; only an exception here
 * restores them at once.
 */
public void dhcpApplyBtn_actionPerformed(ActionEvent actionevent) {
    setBusyCursor();
    setBtnState(false);
    Vector vec = new Vector();
    if (disableRB.isSelected()) {
        vec = getDisableDHCPOIDs();
    }
    else {
        // The two address boxes must be both ticked or both unticked, or nothing is sent.
        if (agentCB.isSelected() != serverCB.isSelected()) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                                "Server IP and agent IP must be set to [x.x.x.x] both or none of them.",
                                "", 2);
            setNormalCursor();
            setBtnState(true);
            return;
        }
        if ( (vec = getEnableDHCPOIDs()) == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                                "No any Change!", "",
                                2);
            setNormalCursor();
            setBtnState(true);
            return;
        }
    }

    // Reached with null only from the disable branch, when the device was already disabled.
    if (vec == null) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                            "No any Change!", "", 2);
        setNormalCursor();
        setBtnState(true);
        return;
    }
    Vector transVec = covertResultVector(vec);
    try {
        // Clears earlier groups so only this request's groups go out.
        snmpUtil.resetGroupAttributes();
        snmpUtil.addGroupAttributes(transVec);
        snmpUtil.setValues("DHCPTask");
    }
    catch (Exception ex) {
        ex.printStackTrace();
        snmpUtil.resetGroupAttributes();
        setNormalCursor();
        setBtnState(true);
    }
}

/**
 * Sends one set: the selected PVC's remote ID OID with the text as a string, labelled
 * "RemoteTask". Unchanged text is refused before the buttons are touched.
 */
public void remoteApplyBtn_actionPerformed(ActionEvent actionevent) {
    if (remoteText.getText().equals(oldRemoteID)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                            "No any Change!", "", 2);
        return;
    }
    setBusyCursor();
    setBtnState(false);
    int boxIndex = pvcBox.getSelectedIndex();
    Vector vec = new Vector();
    Vector snmpApiVec = new Vector();
    Object[] objs = new Object[2];
    // A varbind is an Object[2] of OID and value; the inner vector is one group and the outer
    // vector a list of groups, the shape that covertResultVector expects.
    objs[0] = new SnmpOID(pvcOIDs.get(boxIndex).toString());
    objs[1] = new SnmpString(remoteText.getText());
    snmpApiVec.add(objs);
    vec.add(snmpApiVec);
    Vector transVec = covertResultVector(vec);
    try {
        snmpUtil.resetGroupAttributes();
        snmpUtil.addGroupAttributes(transVec);
        snmpUtil.setValues("RemoteTask");
    }
    catch (Exception ex) {
        ex.printStackTrace();
        snmpUtil.resetGroupAttributes();
        setNormalCursor();
        setBtnState(true);
    }
}

/**
 * Returns null when the device already reports 0. Otherwise it returns five single-item groups in
 * this order: interface map row, rule status, UDP subrule row, rule row, and finally relay enable
 * set to 0, the reverse of the build order in getEnableDHCPOIDs. oldValue[0] must hold a number
 * from a completed read, or parseInt throws.
 */
public Vector getDisableDHCPOIDs() {
    if (Integer.parseInt(oldValue[0]) == 0) {
        return null;
    }
    Vector snmpAllTaskVec = new Vector();
    Vector snmpApiVec = null;

    // /filter/intfMap/row
    Vector mapVec = new Vector();
    Object[] mapObjs = new Object[2];
    // Index is map interface, stage and rule, e.g. gsvGfltrIntfMapRowStatusOid +
    // "4294967294.1.301".
    mapObjs[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid +
                             MAP_INTERFACE + "." + STAGE_ID +
                             "." + RULE_ID);
    mapObjs[1] = new SnmpInt(6);
    mapVec.add(mapObjs);
    snmpAllTaskVec.add(mapVec);

    // /filter/rule/rule/row
    Vector ruleStatusRowVec = new Vector();
    Object[] ruleStatusRowObjs = new Object[2];
    ruleStatusRowObjs[0] = new SnmpOID(gsvGfltrRuleStatusOid + RULE_ID);
    ruleStatusRowObjs[1] = new SnmpInt(2);
    ruleStatusRowVec.add(ruleStatusRowObjs);
    snmpAllTaskVec.add(ruleStatusRowVec);

    // ///filter/subrule/row
    Vector udpSubruleStatusRowVec = new Vector();
    Object[] udpSubruleStatusRowObjs = new Object[2];
    // Subrule rows are indexed by rule then subrule, giving "...10.7.1.11.301.1".
    udpSubruleStatusRowObjs[0] = new SnmpOID(gsvGfltrUdpSubruleRowStatusOid +
                                         RULE_ID + "." + SUB_RULE_ID);
    udpSubruleStatusRowObjs[1] = new SnmpInt(6);
    udpSubruleStatusRowVec.add(udpSubruleStatusRowObjs);
    snmpAllTaskVec.add(udpSubruleStatusRowVec);

    // /filter/rule/row
    Vector ruleRowVec = new Vector();
    Object[] ruleRowObjs = new Object[2];
    ruleRowObjs[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + RULE_ID);
    ruleRowObjs[1] = new SnmpInt(6);
    ruleRowVec.add(ruleRowObjs);
    snmpAllTaskVec.add(ruleRowVec);

    // dhcp relay fuction
    snmpApiVec = new Vector();
    Object[] snmpObjs = new Object[2];
    snmpObjs[0] = new SnmpOID(dhcpRelayGroupRelayEnableOid);
    snmpObjs[1] = new SnmpInt(0);

    snmpApiVec.add(snmpObjs);
    snmpAllTaskVec.add(snmpApiVec);

    return snmpAllTaskVec;
}

/**
 * Has two paths keyed on oldValue[0]. If the device reports 1, it returns one settings group, or
 * null when nothing differs from oldValue. Any other value first creates the filter rows and sets
 * relay enable to 1, then sends the settings group.
 */
private Vector getEnableDHCPOIDs() {
    if (Integer.parseInt(oldValue[0]) == 1) {
        boolean changed = false;
        Vector snmpAllTaskVec = new Vector();
        Vector snmpApiVec = null;

        // get option, server IP, agent IP, circuit ID
        snmpApiVec = new Vector();

        // Option 82 and the circuit ID are always in the group, even when unchanged; the addresses
        // go in only when ticked and different from the value read back.
        int option = (optionCB.isSelected()) ? 1 : 0;
        if (!oldValue[1].equals(option + "")) {
            changed = true;
        }
        Object[] o1 = new Object[2];
        o1[0] = new SnmpOID(dhcpRelayGroupOption82Oid);
        o1[1] = new SnmpInt(option);

        snmpApiVec.add(o1);

        if (serverCB.isSelected() && !oldValue[2].equals(serverIP.getText())) {
            Object[] o2 = new Object[2];
            o2[0] = new SnmpOID(dhcpRelayGroupDHCPServerOid);
            o2[1] = new SnmpIpAddress(serverIP.getText());

            snmpApiVec.add(o2);
            changed = true;
        }
        if (agentCB.isSelected() && !oldValue[3].equals(agentIP.getText())) {
            Object[] o3 = new Object[2];
            o3[0] = new SnmpOID(dhcpRelayGroupDHCPAgentOid);
            o3[1] = new SnmpIpAddress(agentIP.getText());
            snmpApiVec.add(o3);
            changed = true;
        }
        if (!oldValue[4].equals(circuitText.getText())) {
            changed = true;
        }
        Object[] o4 = new Object[2];
        o4[0] = new SnmpOID(dhcpRelayGroupCircuitID);
        o4[1] = new SnmpString(circuitText.getText());
        snmpApiVec.add(o4);

        snmpAllTaskVec.add(snmpApiVec);
        // Null tells dhcpApplyBtn_actionPerformed to show "No any Change!" and send nothing.
        if (!changed) {
            return null;
        }
        else {
            return snmpAllTaskVec;
        }
    }
//After enable action from disable action, create three row for gveGfltrNode
    boolean changed = false;
    Vector snmpAllTaskVec = new Vector();

    // /filter/rule/row
    Vector ruleRowVec = new Vector();

    Object[] ruleRowObjs = new Object[2];
    ruleRowObjs[0] = new SnmpOID(gsvGfltrRuleActionOid + RULE_ID);
    ruleRowObjs[1] = new SnmpInt(4);
    ruleRowVec.add(ruleRowObjs);

    ruleRowObjs = new Object[2];
    ruleRowObjs[0] = new SnmpOID(gsvGfltrRuleDescriptionOid + RULE_ID);
    ruleRowObjs[1] = new SnmpString("dhcp");
    ruleRowVec.add(ruleRowObjs);

    ruleRowObjs = new Object[2];
    ruleRowObjs[0] = new SnmpOID(gsvGfltrRuleStatsStatusOid + RULE_ID);
    ruleRowObjs[1] = new SnmpInt(1);
    ruleRowVec.add(ruleRowObjs);
    ruleRowObjs = new Object[2];
    ruleRowObjs[0] = new SnmpOID(gsvGfltrRuleRowStatusOid + RULE_ID);
    ruleRowObjs[1] = new SnmpInt(4);
    ruleRowVec.add(ruleRowObjs);
    snmpAllTaskVec.add(ruleRowVec);

    //filter/subrule/row
    Vector udpSubruleStatusRowVec = new Vector();

    Object[] udpSubruleStatusRowObjs = new Object[2];
    // The subrule takes its destination port, compare type and row status in one group, all
    // indexed by rule and subrule.
    udpSubruleStatusRowObjs[0] = new SnmpOID(gsvGfltrUdpSubruleDstPortFromOid +
                                             RULE_ID + "." + SUB_RULE_ID);
    udpSubruleStatusRowObjs[1] = new SnmpInt(67);
    udpSubruleStatusRowVec.add(udpSubruleStatusRowObjs);

    udpSubruleStatusRowObjs = new Object[2];
    udpSubruleStatusRowObjs[0] = new SnmpOID(gsvGfltrUdpSubruleDstPortCmpTypeOid +
                                             RULE_ID + "." + SUB_RULE_ID);
    udpSubruleStatusRowObjs[1] = new SnmpInt(1);
    udpSubruleStatusRowVec.add(udpSubruleStatusRowObjs);

    udpSubruleStatusRowObjs = new Object[2];
    udpSubruleStatusRowObjs[0] = new SnmpOID(gsvGfltrUdpSubruleRowStatusOid +
                                             RULE_ID + "." + SUB_RULE_ID);
    udpSubruleStatusRowObjs[1] = new SnmpInt(4);
    udpSubruleStatusRowVec.add(udpSubruleStatusRowObjs);
    snmpAllTaskVec.add(udpSubruleStatusRowVec);

    //filter/rule
    Vector ruleStatusRowVec = new Vector();
    Object[] ruleStatusRowObjs = new Object[2];
    ruleStatusRowObjs[0] = new SnmpOID(gsvGfltrRuleStatusOid + RULE_ID);
    ruleStatusRowObjs[1] = new SnmpInt(1);
    ruleStatusRowVec.add(ruleStatusRowObjs);
    snmpAllTaskVec.add(ruleStatusRowVec);

    //filter/intfMap/row
    Vector mapVec = new Vector();
    Object[] mapObjs = new Object[2];
    mapObjs[0] = new SnmpOID(gsvGfltrIntfMapRowStatusOid +
                             MAP_INTERFACE + "." + STAGE_ID +
                             "." + RULE_ID);
    mapObjs[1] = new SnmpInt(4);
    mapVec.add(mapObjs);
    snmpAllTaskVec.add(mapVec);

    // dhcp relay
    Vector enableTaskVec = new Vector();
    // Coming from a disabled device always counts as a change, so the rows and the enable flag go
    // out even when every field matches.
    if (Integer.parseInt(oldValue[0]) == 0) {
        changed = true;
    }
    Object[] dhcpRelayObjs = new Object[2];

    dhcpRelayObjs[0] = new SnmpOID(dhcpRelayGroupRelayEnableOid);
    dhcpRelayObjs[1] = new SnmpInt(1);
    enableTaskVec.add(dhcpRelayObjs);

    snmpAllTaskVec.add(enableTaskVec);

    enableTaskVec = new Vector();
    // From here the settings group follows the same rules as the already-enabled path above.
    int option = (optionCB.isSelected()) ? 1 : 0;
    if (!oldValue[1].equals(option + "")) {
        changed = true;
    }
    Object[] o1 = new Object[2];
    o1[0] = new SnmpOID(dhcpRelayGroupOption82Oid);
    o1[1] = new SnmpInt(option);

    enableTaskVec.add(o1);
    if (serverCB.isSelected() && !oldValue[2].equals(serverIP.getText())) {
        Object[] o2 = new Object[2];
        o2[0] = new SnmpOID(dhcpRelayGroupDHCPServerOid);
        o2[1] = new SnmpIpAddress(serverIP.getText());
        enableTaskVec.add(o2);
        changed = true;
    }
    if (agentCB.isSelected() && !oldValue[3].equals(agentIP.getText())) {
        Object[] o3 = new Object[2];
        o3[0] = new SnmpOID(dhcpRelayGroupDHCPAgentOid);
        o3[1] = new SnmpIpAddress(agentIP.getText());
        enableTaskVec.add(o3);
        changed = true;
    }

    if (!oldValue[4].equals(circuitText.getText())) {
        changed = true;
    }
    Object[] o4 = new Object[2];
    o4[0] = new SnmpOID(dhcpRelayGroupCircuitID);
    o4[1] = new SnmpString(circuitText.getText());
    enableTaskVec.add(o4);

    snmpAllTaskVec.add(enableTaskVec);

    if (!changed) {
        return null;
    }
    else {
        return snmpAllTaskVec;
    }
}

/**
 * Turns each group of Object[2] pairs into an Object[2][] holding parallel arrays, OIDs in slot 0
 * and values in slot 1, keeping group and item order. Example: a group of three pairs becomes an
 * SnmpOID[3] and an SnmpVar[3]. An element of any other shape throws ClassCastException.
 */
private static Vector covertResultVector(Vector resultvec) {
    Vector newvec = new Vector();
    for (int j = 0; j < resultvec.size(); j++) {
        Vector resultvector = (Vector) resultvec.elementAt(j);
        int resultsize = resultvector.size();
        Object[][] vts = new Object[2][];
        vts[0] = new SnmpOID[resultsize];
        vts[1] = new SnmpVar[resultsize];
        for (int k = 0; k < resultsize; k++) {
            Object[] objs = (Object[]) resultvector.elementAt(k);
            vts[0][k] = (SnmpOID) objs[0];
            vts[1][k] = (SnmpVar) objs[1];
        }
        newvec.add(vts);
    }
    return newvec;
}

/**
 * Reads the remote ID of the newly chosen PVC on the event thread, with the buttons off meanwhile.
 */
public void pvcBox_actionPerformed(ActionEvent actionevent) {
    setBtnState(false);
    setBusyCursor();
    refreshRemote();
    setNormalCursor();
    setBtnState(true);
}

/**
 * Synchronously reads the selected PVC's remote ID and stores it in the text field and in
 * oldRemoteID. Any failure, such as no selection (index -1), no pvcOIDs yet or a null query
 * result, shows the "refresh pvc first" message and is logged.
 */
public void refreshRemote() {
    try {
        int boxIndex = pvcBox.getSelectedIndex();
        String[] str = {
                pvcOIDs.get(boxIndex).toString()};
        SnmpVar[] vars = query.queryValuesSynch(str);
        remoteText.setText(vars[0].toString());
        oldRemoteID = vars[0].toString();
    }
    catch (Exception ex) {
        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information",
                            "Please refresh pvc first.",
                            0);
        ex.printStackTrace();
        logger.fatal(ex);
    }
}

/**
 * Runs the five-value read on its own thread through snmpUtil. start replaces a live earlier run,
 * and stop sets isStop so a read that finishes afterwards drops its result.
 */
class Query
        implements Runnable {
    private Thread thisThread = null;
    /**
     * Same order as refresh, so vars and oldValue indexes line up with the scalar OIDs.
     */
    private String[] oidList = {
            dhcpRelayGroupRelayEnableOid, dhcpRelayGroupOption82Oid,
            dhcpRelayGroupDHCPServerOid,
            dhcpRelayGroupDHCPAgentOid, dhcpRelayGroupCircuitID};

    boolean isStop = false;
    public void refresh() {
        this.start();
    }

    public void queryValue() {
        this.start();
    }

    /**
     * The flag is checked only after queryValues returns, so an interrupted read still ends
     * quietly.
     */
    public void stop() {
        if (thisThread != null) {
            isStop = true;
            thisThread.interrupt();
        }
    }

    /**
     * A live earlier run is halted with Thread.stop, and isStop is cleared so the new run's result
     * is kept.
     */
    public void start() {
        if ( (thisThread != null) && (thisThread.isAlive())) {
            thisThread.stop();
        }
        thisThread = null;
        isStop = false;
        thisThread = new Thread(this);
        thisThread.start();
    }

    /**
     * Buttons go off for the whole read; getValue decides which come back on.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        getValue();
        setNormalCursor();
    }

    public void getValue() {
        // Reads all five OIDs in one multi-value request; null or an SnmpNull result means
        // failure.
        Object obj = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
        if(isStop) {
        	refreshBtn.setEnabled(true);
        	return;
        }
        if (obj == null || (obj instanceof SnmpNull)) {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            }
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                    snmpUtil.getLastErrorString(),
                                    0);
            }
                // After a failed read only Refresh comes back, so Submit cannot compare against
                // values this read failed to get.
                refreshBtn.setEnabled(true);
            return;
        }

        // Buttons are turned on before the widgets are filled from the new values.
        setBtnState(true);
        SnmpVar[] vars = (SnmpVar[]) obj;

        oldValue[0] = ( (SnmpInt) vars[0]).toString();
        oldValue[1] = ( (SnmpInt) vars[1]).toString();
        oldValue[2] = ( (SnmpString) vars[2]).toString();
        oldValue[3] = ( (SnmpString) vars[3]).toString();
        oldValue[4] = ( (SnmpString) vars[4]).toString();

        int relayEnable = ( (SnmpInt) vars[0]).intValue();
        int option82 = ( (SnmpInt) vars[1]).intValue();
        String serverAddress = ( (SnmpString) vars[2]).toString();
        String agentAddress = ( (SnmpString) vars[3]).toString();
        String circuitId = ( (SnmpString) vars[4]).toString();
        if (relayEnable == 0) {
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
        else {
            enableRB.setSelected(true);
            serverCB.setEnabled(true);
            agentCB.setEnabled(true);
            optionCB.setEnabled(true);
            optionCB.setSelected(option82 == 1);
            if (serverAddress != null) {
                serverIP.setText(serverAddress);
                serverCB.setSelected(true);
                serverIP.setEditable(true);
            }
            if (agentAddress != null) {
                agentIP.setText(agentAddress);
                agentCB.setSelected(true);
                agentIP.setEditable(true);
            }
            circuitText.setText(circuitId);
            circuitText.setEditable(true);
        }

        // The database is read only until it first succeeds; after that only the remote ID is
        // re-read and the box listener is ensured. With no PVC rows everything but Refresh stays
        // off.
        if (refreshFromDB || getDataFromDB()) {
            refreshRemote();
            setBoxAction();
        }
        else {
            setBtnState(false);
            refreshBtn.setEnabled(true);
        }
    }
}

/**
 * Enter runs the button's action only while it has focus and is enabled; the handler is passed
 * null and does not read the event.
 */
public void refreshBtn_keyPressed(KeyEvent keyevent) {
    if (keyevent.getKeyCode() == KeyEvent.VK_ENTER &&
        refreshBtn.hasFocus() &&
        refreshBtn.isEnabled()) {
        refreshBtn_actionPerformed(null);
    }
}

public void commitBtn_keyPressed(KeyEvent keyevent) {
    if (keyevent.getKeyCode() == KeyEvent.VK_ENTER &&
        commitBtn.hasFocus() &&
        commitBtn.isEnabled()) {
        commitBtn_actionPerformed(null);
    }
}

public void remoteApplyBtn_keyPressed(KeyEvent keyevent) {
    if (keyevent.getKeyCode() == KeyEvent.VK_ENTER &&
        remoteApplyBtn.hasFocus() &&
        remoteApplyBtn.isEnabled()) {
        remoteApplyBtn_actionPerformed(null);
    }
}

public void dhcpApplyBtn_keyPressed(KeyEvent keyevent) {
    if (keyevent.getKeyCode() == KeyEvent.VK_ENTER &&
        dhcpApplyBtn.hasFocus() &&
        dhcpApplyBtn.isEnabled()) {
        dhcpApplyBtn_actionPerformed(null);
    }
}

/**
 * Per-octet listener for serverIP: selects all text on focus or a double click, and moves to the
 * next octet in ipAddressFieldVec1 on a period or keypad decimal key.
 */
static class IPAddressField_IPAddressField_conn
        extends MouseAdapter
        implements FocusListener, Serializable, KeyListener {
    private JTextField textField;
    private boolean isSelectAll;
    private int order;
    private final DHCPRelayMgmt owner;

    public IPAddressField_IPAddressField_conn(DHCPRelayMgmt
                                              dhcprelaymgmt, JTextField
                                              jtextfield, int i) {
        owner = dhcprelaymgmt;
        textField = null;
        isSelectAll = true;
        order = 0;
        textField = jtextfield;
        order = i;
    }

    public void focusLost(FocusEvent focusevent) {
    }

    public void focusGained(FocusEvent focusevent) {
       this.textField.selectAll();
    }
    public void mousePressed(MouseEvent mouseevent) {
    }
    public void mouseClicked(MouseEvent mouseevent) {
        if (mouseevent.getClickCount() >= 2) {
            this.textField.selectAll();
        }
    }
    public void mouseExited(MouseEvent mouseevent) {
    }
    public void keyPressed(KeyEvent keyevent) {
    }

    public void keyReleased(KeyEvent keyevent) {
        // Moves only while this index's field still has focus and the index is not 3, which the
        // code treats as the last octet.
        if ((keyevent.getKeyCode() == KeyEvent.VK_DECIMAL ||
             keyevent.getKeyCode() == KeyEvent.VK_PERIOD) &&
            ( ( (JTextField) owner.ipAddressFieldVec1.get(order)).hasFocus() &&
             (order != 3))) {
            ( (JTextField) owner.ipAddressFieldVec1.get(order + 1)).
                    requestFocus();
        }
    }

    public void keyTyped(KeyEvent keyevent) {
    }
}

/**
 * Same behaviour as IPAddressField_IPAddressField_conn, but for agentIP through
 * ipAddressFieldVec2.
 */
static class sIPAddressField_IPAddressField_conn
        extends MouseAdapter
        implements FocusListener, Serializable, KeyListener {
    private JTextField textField;
    private int order;
    private final DHCPRelayMgmt owner;

    public sIPAddressField_IPAddressField_conn(DHCPRelayMgmt
                                              dhcprelaymgmt, JTextField
                                              jtextfield, int i) {
        owner = dhcprelaymgmt;
        textField = null;
        order = 0;
        textField = jtextfield;
        order = i;
    }

    public void focusLost(FocusEvent focusevent) {
    }

    public void focusGained(FocusEvent focusevent) {
        this.textField.selectAll();
    }
    public void mousePressed(MouseEvent mouseevent) {
    }
    public void mouseClicked(MouseEvent mouseevent) {
        if (mouseevent.getClickCount() >= 2) {
            this.textField.selectAll();
        }
    }
    public void mouseExited(MouseEvent mouseevent) {
    }
    public void keyPressed(KeyEvent keyevent) {
    }

    public void keyReleased(KeyEvent keyevent) {
        // Index 3 is treated as the last octet, so a period there keeps the focus in place.
        if ((keyevent.getKeyCode() == KeyEvent.VK_DECIMAL ||
             keyevent.getKeyCode() == KeyEvent.VK_PERIOD) &&
            ( ( (JTextField) owner.ipAddressFieldVec2.get(order)).hasFocus() &&
             (order != 3))) {
            ( (JTextField) owner.ipAddressFieldVec2.get(order + 1)).
                    requestFocus();
        }
    }

    public void keyTyped(KeyEvent keyevent) {
    }

}
}
