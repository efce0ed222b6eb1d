/*
 * Shows one DSLAM device's system information, read over SNMP, in a Swing panel, and lets the user
 * change four writable values: contact, name, location and vendor info. Construction runs init,
 * which creates the widgets, lays them out, styles them, creates the SNMPUtil and Query helpers,
 * and wires the buttons. customInit (called by the host, or again whenever the card's "powerOn"
 * property turns true) resolves the device type, completes the OID list and starts a background
 * Query. That query fills every field, records the writable values in oldValue and enables the
 * buttons. Submit sends changed values through snmpUtil, and setResult receives the outcome and
 * re-queries on success.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel is its own listener in four roles: it is registered with po for parameter changes,
 * with snmpUtil for SNMP set results, and with the DSLAM card for the "powerOn" property. The
 * CustomInterface methods (customInit, setBtnState, setDebug and the cursor methods) are how the
 * host drives it.
 */
public class SysGeneralInfo extends JPanel implements ParameterChangeListener, CustomInterface, ConfigResultListener, PropertyChangeListener {
    /**
     * Makes init run only once. Both constructors call it, and it is set even when a setup step
     * threw, so a failed init is not retried.
     */
    private boolean initialized = false;
    /**
     * Stays null when the no-argument constructor is used. getParameter then falls back to
     * Utility.getParameter, and SNMPUtil is built with null.
     */
    private Applet applet = null;
    /**
     * When true, customInit and destroy skip the card "powerOn" listener, so the panel can run in
     * a bare frame as main does.
     */
    private boolean debug = false;
    /**
     * Only start and stop read or write this flag. It does not control the query thread, which
     * Query.stop ends.
     */
    private boolean running = false;
    /**
     * Outer panel: JPanel2 holds the three buttons at the south, and JPanel1 holds the label and
     * field grid in the center.
     */
    JPanel Top = null;
    JPanel JPanel2 = null;
    JButton RefreshBtn = null;
    JButton CfgBtn = null;
    JButton commitBtn = null;
    JPanel JPanel1 = null;
    JLabel JLabel1 = null;
    JLabel JLabel3 = null;
    JLabel JLabel4 = null;
    JLabel JLabel5 = null;
    JLabel JLabel6 = null;
    JLabel JLabel7 = null;
    JLabel JLabel9 = null;
    JLabel JLabel10 = null;
    JLabel JLabel11 = null;
    JLabel JLabel13 = null;
    JLabel JLabel15 = null;
    JLabel JLabel16 = null;
    JLabel JLabel17 = null;
    JLabel JLabel18 = null;
    /**
     * Of these fields, only contactTF, nameTF, locationTF and vendorInfoTF stay editable. They are
     * the four values configure writes back. setUpProperties makes every other field read-only.
     */
    JTextField descrTF = null;
    JTextField upTimeTF = null;
    JTextField contactTF = null;
    JTextField nameTF = null;
    JTextField locationTF = null;
    JTextField servicesTF = null;
    JTextField firewareVerTF = null;
    JTextField vendorInfoTF = null;
    JTextField cpSwVerTF = null;
    JTextField bridgeModeTF = null;
    JTextField dslTypeTF = null;
    JTextField siliconVerTF = null;
    JTextField lineCodingTypeTF = null;
    JTextField capabilityTF = null;
    /**
     * One shared constraints object, overwritten by setConstraints before each add. GridBagLayout
     * copies the constraints when a component is added, so reusing it does not change components
     * that are already placed.
     */
    GridBagConstraints cons = new GridBagConstraints();
    /**
     * Replaced with a new Insets before each setConstraints call and stored by reference in cons.
     */
    Insets inset;
    /**
     * First source consulted by getParameter. setParameterObject may replace it, and customInit
     * passes it to snmpUtil.
     */
    private ParameterObject po = null;
    /**
     * Created in setupDefaultValue during init. refresh, customInit and destroy dereference it, so
     * they depend on init having reached setUpProperties.
     */
    private Query query = null;
    private SNMPUtil snmpUtil = null;
    private CommitDialog commitDialog = null;
    /**
     * The device's contact, name, location and vendor info as last read by a successful getValue,
     * in configOidList order. configure compares the current field text with these values to
     * detect a change.
     */
    String[] oldValue = new String[4];
    /**
     * Targets of the multi-value set in configure, index-aligned with its SnmpVar table and with
     * oldValue. The same four OIDs are entries 2, 3, 4 and 6 of Query.oidList, so a successful
     * refresh reads back exactly what was written.
     */
    private String[] configOidList = {".1.3.6.1.2.1.1.4.0",
                                      ".1.3.6.1.2.1.1.5.0",
                                      ".1.3.6.1.2.1.1.6.0",
                                      ".1.3.6.1.4.1.4900.1.2.10.6.1.1.0"};
    /**
     * customInit runs again on every power-on event. This flag keeps the card listener from being
     * added more than once.
     */
    private boolean registered = false;
    /**
     * -1 until customInit parses DEVICE_TYPE. Query.resetOidForDeviceType uses it to choose the
     * DSL interface index.
     */
    private int deviceType = -1;

    /**
     * Clears the running flag only. A query thread already in flight keeps going.
     */
    public void stop() {
        if (!running) return;
        running = false;
    }

    ;

    public void start() {
        if (running) return;
        running = true;
    }

    ;

    /**
     * The steps depend on their order. initVariables creates the components that setUpGUI adds.
     * setUpProperties creates snmpUtil and query, through setupDefaultValue, before
     * setUpConnections attaches listeners that call query. An exception in one step is printed,
     * and the steps after it in the same try are skipped.
     */
    public void init() {
        if (initialized) return;
        // The fixed 800x460 preferred size becomes the initial size before any layout happens.
        setPreferredSize(new Dimension(800, 460));
        setSize(getPreferredSize());
        Container container = this;
        container.setLayout(new BorderLayout());
        try {
            initVariables();
            setUpGUI(container);
            setUpProperties();
            setUpConnections();
        } catch(Exception e) {
            showStatus("Error in init method", e);
        }
        initialized = true;
    }

    /**
     * Looks a key up in po first, then in the applet or, without an applet, in Utility, and
     * finally in nine hard-coded defaults. Any other key with no value returns null. For example,
     * if DEVICE_TYPE is set nowhere, "5" comes back and customInit parses it to 5.
     */
    public String getParameter(String s) {
        if ((po != null) && (po.getParameter(s) != null))
            return (String) po.getParameter(s);
        String s1 = null;
        if (applet != null)
            s1 = applet.getParameter(s);
        else
            s1 = (String) Utility.getParameter(s);
        if (s1 != null)
            return s1;
        else {
            // These are separate ifs rather than else-ifs, but each compares against a different
            // key, so at most one of them assigns s1.
            if (s.equals("HOST")) s1 = "localhost";
            if (s.equals("MS_HOST")) s1 = "localhost";
            if (s.equals("MS_MODE")) s1 = "3";
            if (s.equals("PORT")) s1 = "161";
            if (s.equals("MS_PORT")) s1 = "9001";
            if (s.equals("CLIENT_SERVER")) s1 = "TCP";
            if (s.equals("CLIENT_CLASS_NAME")) s1 = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (s.equals("URLPREFIX")) s1 = "./projects/MiniDslamChassis/xml";
            if (s.equals("DEVICE_TYPE")) s1 = String.valueOf(5);
        }
        return s1;
    }

    /**
     * setupDefaultValue runs first so snmpUtil and query exist before anything can trigger a
     * query. Each component is styled in its own try, so one failure is reported and the rest are
     * still styled.
     */
    public void setUpProperties() {
        setupDefaultValue();
        try {
            JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(-10066279)));
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel2, e);
        }
        try {
            RefreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            RefreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            RefreshBtn.setText(" Refresh ");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + RefreshBtn, e);
        }
        try {
            CfgBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            CfgBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            CfgBtn.setText(" Submit ");
            // Submit and Commit start disabled. setBtnState(true) turns them on only after
            // getValue has filled the fields and oldValue.
            CfgBtn.setEnabled(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + CfgBtn, e);
        }
        try {
            commitBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            commitBtn.setText(" Commit ");
            commitBtn.setEnabled(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + commitBtn, e);
        }
        try {
            JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(-10066279)));
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel1, e);
        }
        try {
            JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel1.setForeground(new Color(-16777216));
            JLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel1.setText("System Description:");
            JLabel1.setToolTipText("A textual description of the entity");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel1, e);
        }
        try {
            JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel3.setForeground(new Color(-16777216));
            JLabel3.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel3.setText("System Up Time:");
            JLabel3.setToolTipText("The time (in hundredths of a second) since the network management portion of the system was last re-initialized");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel3, e);
        }
        try {
            JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel4.setForeground(new Color(-16777216));
            JLabel4.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel4.setText("System Contact:");
            JLabel4.setToolTipText("The textual identification of the contact person for this managed node, together with information on how to contact this person");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel4, e);
        }
        try {
            JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel5.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel5.setForeground(new Color(-16777216));
            JLabel5.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel5.setText("System Name:");
            JLabel5.setToolTipText("An administratively-assigned name for this managed node");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel5, e);
        }
        try {
            JLabel6.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel6.setForeground(new Color(-16777216));
            JLabel6.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel6.setText("System Location:");
            JLabel6.setToolTipText("The physical location of this node");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel6, e);
        }
        try {
            JLabel7.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel7.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel7.setForeground(new Color(-16777216));
            JLabel7.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel7.setText("System Services:");
            JLabel7.setToolTipText("A value which indicates the set of services that this entity primarily offers");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel7, e);
        }
        try {
            JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel9.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel9.setForeground(new Color(-16777216));
            JLabel9.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel9.setText("DSLAM Fireware Version:");
            JLabel9.setToolTipText("The firmware version of system");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel9, e);
        }
        try {
            JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel10.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel10.setForeground(new Color(-16777216));
            JLabel10.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel10.setText("System Vendor Information:");
            JLabel10.setToolTipText("Vendor-specific information");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel10, e);
        }
        try {
            JLabel11.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel11.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel11.setForeground(new Color(-16777216));
            JLabel11.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel11.setText("System Hardware Version:");
            JLabel11.setToolTipText("Hardware version of system");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel11, e);
        }
        try {
            JLabel13.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel13.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel13.setForeground(new Color(-16777216));
            JLabel13.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel13.setText("Control Plane Software Version:");
            JLabel13.setToolTipText("This specifies the version of the Control plane software");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel13, e);
        }
        try {
            JLabel15.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel15.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel15.setForeground(new Color(-16777216));
            JLabel15.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel15.setText("System Bridge Mode:");
            JLabel15.setToolTipText("This specifies whether bridging would be enabled or disabled");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel15, e);
        }
        try {
            JLabel16.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel16.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel16.setForeground(new Color(-16777216));
            JLabel16.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel16.setText("System DSL Type:");
            JLabel16.setToolTipText("This object identifies the firmware to be downloaded");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel16, e);
        }
        try {
            JLabel17.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel17.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel17.setForeground(new Color(-16777216));
            JLabel17.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel17.setText("System Line Coding Type:");
            JLabel17.setToolTipText("This object indicates ADSL line code type");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel17, e);
        }
        try {
            JLabel18.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel18.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel18.setForeground(new Color(-16777216));
            JLabel18.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel18.setText("Transmission capabilities of DSL system:");
            JLabel18.setToolTipText("This object indicates DSL transmission capabilities.");
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel17, e);
        }
        try {
            descrTF.setHorizontalAlignment(SwingConstants.LEFT);
            descrTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // Read-only fields receive setEditable(false). The four writable ones in this block
            // skip that call.
            descrTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + descrTF, e);
        }
        try {
            upTimeTF.setHorizontalAlignment(SwingConstants.LEFT);
            upTimeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            upTimeTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + upTimeTF, e);
        }
        // contactTF stays editable because configure sends its text to the first entry of
        // configOidList.
        try {
            contactTF.setHorizontalAlignment(SwingConstants.LEFT);
            contactTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + contactTF, e);
        }
        try {
            nameTF.setHorizontalAlignment(SwingConstants.LEFT);
            nameTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + nameTF, e);
        }
        try {
            locationTF.setHorizontalAlignment(SwingConstants.LEFT);
            locationTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + locationTF, e);
        }
        try {
            servicesTF.setHorizontalAlignment(SwingConstants.LEFT);
            servicesTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            servicesTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + servicesTF, e);
        }
        try {
            firewareVerTF.setHorizontalAlignment(SwingConstants.LEFT);
            firewareVerTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            firewareVerTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + firewareVerTF, e);
        }
        try {
            vendorInfoTF.setHorizontalAlignment(SwingConstants.LEFT);
            vendorInfoTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + vendorInfoTF, e);
        }
        try {
            cpSwVerTF.setHorizontalAlignment(SwingConstants.LEFT);
            cpSwVerTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            cpSwVerTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + cpSwVerTF, e);
        }
        try {
            bridgeModeTF.setHorizontalAlignment(SwingConstants.LEFT);
            bridgeModeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            bridgeModeTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + bridgeModeTF, e);
        }
        try {
            dslTypeTF.setHorizontalAlignment(SwingConstants.LEFT);
            dslTypeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            dslTypeTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + dslTypeTF, e);
        }
        try {
            siliconVerTF.setHorizontalAlignment(SwingConstants.LEFT);
            siliconVerTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            siliconVerTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + siliconVerTF, e);
        }
        try {
            lineCodingTypeTF.setHorizontalAlignment(SwingConstants.LEFT);
            lineCodingTypeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            lineCodingTypeTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + lineCodingTypeTF, e);
        }
        try {
            capabilityTF.setHorizontalAlignment(SwingConstants.LEFT);
            capabilityTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            capabilityTF.setEditable(false);
        } catch(Exception e) {
            showStatus("Exception while setting properties for bean " + capabilityTF, e);
        }
        // Runs after setUpGUI has added the grid's children and after labels and fields have their
        // text and fonts, so the base size reflects them. The panel is then widened by 190 and
        // heightened by 85 pixels.
        JPanel1.setPreferredSize(new Dimension(JPanel1.getPreferredSize().width + 190, JPanel1.getPreferredSize().height + 85));
    }

    /**
     * Builds every component in a fresh state and creates po only if none exists. It then
     * registers this panel as po's listener. setUpGUI must not run before this method.
     */
    public void initVariables() {
        if (po == null)
            po = new ParameterObject();
        Top = new JPanel();
        JPanel2 = new JPanel();
        RefreshBtn = new JButton();
        CfgBtn = new JButton();
        commitBtn = new JButton();
        JPanel1 = new JPanel();
        JLabel1 = new JLabel();
        JLabel3 = new JLabel();
        JLabel4 = new JLabel();
        JLabel5 = new JLabel();
        JLabel6 = new JLabel();
        JLabel7 = new JLabel();
        JLabel9 = new JLabel();
        JLabel10 = new JLabel();
        JLabel11 = new JLabel();
        JLabel13 = new JLabel();
        JLabel15 = new JLabel();
        JLabel16 = new JLabel();
        JLabel17 = new JLabel();
        JLabel18 = new JLabel();
        descrTF = new JTextField();
        upTimeTF = new JTextField();
        contactTF = new JTextField();
        nameTF = new JTextField();
        locationTF = new JTextField();
        servicesTF = new JTextField();
        firewareVerTF = new JTextField();
        vendorInfoTF = new JTextField();
        cpSwVerTF = new JTextField();
        bridgeModeTF = new JTextField();
        dslTypeTF = new JTextField();
        siliconVerTF = new JTextField();
        lineCodingTypeTF = new JTextField();
        capabilityTF = new JTextField();
        initializeParameters();
    }

    /**
     * Lays JPanel1 out as a seven-row, four-column grid. Column 0 holds the left labels for rows 0
     * to 6 and column 1 their fields. Column 2 holds the right labels and column 3 their fields.
     * Pairing is by row, so siliconVerTF at column 3, row 1 sits beside the "System Hardware
     * Version" label.
     */
    public void setUpGUI(Container container) {
        container.add(Top, BorderLayout.CENTER);
        Top.setLayout(new BorderLayout(5, 5));
        Top.add(JPanel2, BorderLayout.SOUTH);
        JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        JPanel2.add(RefreshBtn);
        JPanel2.add(CfgBtn);
        JPanel2.add(commitBtn);
        Top.add(JPanel1, BorderLayout.CENTER);
        JPanel1.setLayout(new GridBagLayout());
        inset = new Insets(5, 5, 5, 5);
        // The assignments inside the argument list write cons fields, and setConstraints then
        // overwrites all eleven fields with the same argument values. The result is exactly the
        // literal values passed.
        setConstraints(0, 0, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel1, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(0, 1, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel3, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(0, 2, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel4, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(0, 3, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel5, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(0, 4, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel6, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(0, 5, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel7, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(0, 6, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel9, cons);
        // Fields get weightx 0.1 and horizontal fill, and labels get 0 with no fill, so extra
        // width goes to the fields while labels keep their natural size.
        inset = new Insets(5, 0, 5, 5);
        setConstraints(1, 6, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(firewareVerTF, cons);
        // The left inset of 30 on column 2 separates the right label column from the left fields.
        inset = new Insets(5, 30, 5, 5);
        setConstraints(2, 0, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel10, cons);
        inset = new Insets(5, 30, 5, 5);
        setConstraints(2, 1, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel11, cons);
        inset = new Insets(5, 30, 5, 5);
        setConstraints(2, 2, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel13, cons);
        inset = new Insets(5, 30, 5, 5);
        setConstraints(2, 3, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel15, cons);
        inset = new Insets(5, 30, 5, 5);
        setConstraints(2, 4, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel16, cons);
        inset = new Insets(5, 30, 5, 5);
        setConstraints(2, 5, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel17, cons);
        inset = new Insets(5, 30, 5, 5);
        setConstraints(2, 6, 1, 1, cons.weightx = 0.0D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.WEST, cons.fill = GridBagConstraints.NONE, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(JLabel18, cons);
        inset = new Insets(5, 0, 5, 5);
        setConstraints(1, 0, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(descrTF, cons);
        inset = new Insets(5, 0, 5, 5);
        setConstraints(1, 1, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(upTimeTF, cons);
        inset = new Insets(5, 0, 5, 5);
        setConstraints(1, 2, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(contactTF, cons);
        inset = new Insets(5, 0, 5, 5);
        setConstraints(1, 3, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(nameTF, cons);
        inset = new Insets(5, 0, 5, 5);
        setConstraints(1, 4, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(locationTF, cons);
        inset = new Insets(5, 0, 5, 5);
        setConstraints(1, 5, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(servicesTF, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(3, 6, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(capabilityTF, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(3, 0, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(vendorInfoTF, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(3, 2, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(cpSwVerTF, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(3, 3, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(bridgeModeTF, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(3, 4, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(dslTypeTF, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(3, 1, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(siliconVerTF, cons);
        inset = new Insets(5, 5, 5, 5);
        setConstraints(3, 5, 1, 1, cons.weightx = 0.1D, cons.weighty = 0.0D, cons.anchor = GridBagConstraints.CENTER, cons.fill = GridBagConstraints.HORIZONTAL, inset, cons.ipadx = 0, cons.ipady = 0);
        JPanel1.add(lineCodingTypeTF, cons);
    }

    /**
     * Each button gets an ActionListener for clicks and a KeyListener that runs the same action on
     * Enter while that button has focus and is enabled.
     */
    public void setUpConnections() {
        RefreshBtn_RefreshBtn_conn rbrbc = new RefreshBtn_RefreshBtn_conn();
        RefreshBtn.addActionListener(rbrbc);
        CfgBtn_CfgBtn_conn cbcbc = new CfgBtn_CfgBtn_conn();
        CfgBtn.addActionListener(cbcbc);
        commitBtn.addActionListener(new commitBtn_commitBtn_conn());
        commitBtn_commitBtn_keyAdapter cbckaKA = new commitBtn_commitBtn_keyAdapter(this);
        commitBtn.addKeyListener(cbckaKA);
        RefreshBtn_RefreshBtn_keyAdapter rbrbcka = new RefreshBtn_RefreshBtn_keyAdapter(this);
        RefreshBtn.addKeyListener(rbrbcka);
        CfgBtn_CfgBtn_keyAdapter cbcbcka = new CfgBtn_CfgBtn_keyAdapter(this);
        CfgBtn.addKeyListener(cbcbcka);
    }

    /**
     * Reports only to standard output. The user sees no dialog.
     */
    public void showStatus(String s) {
        System.out.println("Internal Error :" + s);
    }

    public void showStatus(String s, Exception e) {
        System.out.println("Internal Error :" + s);
        e.printStackTrace();
    }

    /**
     * No applet, so parameters come from po, Utility or the built-in defaults.
     */
    public SysGeneralInfo() {
        init();
    }

    /**
     * The applet is stored before init so that setupDefaultValue builds SNMPUtil with it and
     * getParameter can use it.
     */
    public SysGeneralInfo(Applet applet) {
        this.applet = applet;
        init();
    }

    /**
     * Copies the properties into po. Does nothing if po is null.
     */
    public void setProperties(Properties properties) {
        if (po != null) po.setParameters(properties);
    }

    /**
     * Writes all eleven fields of the shared cons. The next JPanel1.add call uses these values.
     */
    public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
        cons.gridx = gridx;
        cons.gridy = gridy;
        cons.gridwidth = gridwidth;
        cons.gridheight = gridheight;
        cons.weightx = weightx;
        cons.weighty = weighty;
        cons.anchor = anchor;
        cons.fill = fill;
        cons.insets = insets;
        cons.ipadx = ipadx;
        cons.ipady = ipady;
    }

    /**
     * Called from initVariables and from setParameterObject, so whichever ParameterObject is
     * current has this panel as a listener.
     */
    private void initializeParameters() {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    /**
     * Parameter changes cause no update here. New values take effect the next time customInit
     * reads them.
     */
    public void parameterChanged(ParameterObject parameterobject) {
    }

    /**
     * Interrupts any running query, then unregisters from po and, outside debug mode, from the
     * card's "powerOn" property. It dereferences query, so init must have created it.
     */
    public void destroy() {
        query.stop();
        if (po != null) po.removeParameterChangeListener(this);
        if((!debug)&&(UIUtil.getDslamCard(this) != null))
        {
            UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
        }
    }

    /**
     * snmpUtil receives the new object only at the next customInit, so a query started before then
     * still uses the previous parameters.
     */
    public void setParameterObject(ParameterObject parameterObject) {
        this.po = parameterObject;
        initializeParameters();
    }

    /**
     * The order matters. The card listener is added at most once. po goes to snmpUtil so the query
     * uses its connection parameters. DEVICE_TYPE is parsed, and a non-numeric value throws
     * NumberFormatException here. The OID list is completed before any query runs. The buttons are
     * disabled until the query returns.
     */
    public void customInit(Applet applet) {
        if((!debug) && (!registered))
        {
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
            registered = true;
        }
        snmpUtil.setParameterObject(po);
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        if(deviceType == 5){
        	
        }
        query.resetOidForDeviceType(deviceType);
        setBtnState(false);
        query.refresh();
    }

    /**
     * Switches all three buttons together. setResult and propertyChange instead disable only
     * Submit and Commit, leaving Refresh usable.
     */
    public void setBtnState(boolean state) {
        CfgBtn.setEnabled(state);
        commitBtn.setEnabled(state);
        RefreshBtn.setEnabled(state);
    }

    /**
     * Called from setUpProperties. It builds the SNMP helper, which is null-applet when the
     * no-argument constructor is used, and routes its set results to setResult. It then creates
     * the query runner that the buttons use.
     */
    public void setupDefaultValue() {
        snmpUtil = new SNMPUtil(applet);
        snmpUtil.setConfigResultListener(this);
        query = new Query();
    }

    /**
     * Runs the panel in its own frame with debug on, so no card listener is involved. It then
     * passes the panel to SNMPUtil.initForTest.
     */
    public static void main(String args[]) {
        SysGeneralInfo p = new SysGeneralInfo();
        p.setDebug(true);
        JFrame fr = new JFrame();
        fr.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        fr.getContentPane().add(p, BorderLayout.CENTER);
        fr.pack();
        fr.setVisible(true);
        SNMPUtil.initForTest(p);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * SNMPUtil.setDebug is called as a static method, so the flag is set at class level rather
     * than only for this panel's snmpUtil.
     */
    public void setDebug(boolean d) {
        this.debug = d;
        SNMPUtil.setDebug(debug);
    }

    /**
     * Sends a change only when at least one of the four writable fields differs from oldValue and
     * none is longer than 127 characters. All four values are sent in one multi-value set, even if
     * only one changed. The device's answer arrives in setResult. An exception from setValues only
     * resets the cursor.
     */
    public void configure() {
        // If all four equal the last values read, a warning is shown and nothing is sent. For
        // example, if only the name is edited, this check fails and the length check runs next.
        if (oldValue[0].equals(contactTF.getText()) && oldValue[1].equals(nameTF.getText()) && oldValue[2].equals(locationTF.getText()) && oldValue[3].equals(vendorInfoTF.getText())) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The limit is counted in Java characters. A 128-character location is rejected with a
        // warning, and nothing is sent.
        if (contactTF.getText().length() > 127 || nameTF.getText().length() > 127 || locationTF.getText().length() > 127 || vendorInfoTF.getText().length() > 127) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "The input length can not be greater than 127!", "", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Slots 0 to 3 must stay in the same order as configOidList: contact, name, location,
        // vendor info.
        SnmpVar[] table = new SnmpVar[4];
        table[0] = new SnmpString(contactTF.getText());
        table[1] = new SnmpString(nameTF.getText());
        table[2] = new SnmpString(locationTF.getText());
        table[3] = new SnmpString(vendorInfoTF.getText());
        try {
            snmpUtil.setValues(configOidList, table, SNMPUtil.SET_MULTIPLE_VALUE, "GeneralConfiguration");
        } catch(Exception e) {
            setNormalCursor();
        }
    }

    /**
     * Decodes the outcome of configure's set. A time-out disables Submit and Commit but leaves
     * Refresh. Any other failure shows the per-variable result. Success re-queries, which reloads
     * oldValue, so the next configure compares against the values now on the device.
     */
    public void setResult(ConfigResultEvent event) {
        Vector v = SNMPUtil.getConfigResult(event);
        boolean result = SNMPUtil.isConfigSuccess(v);
        if (!result) {
            if (SNMPUtil.isTimeOut(v)) {
                CfgBtn.setEnabled(false);
                commitBtn.setEnabled(false);
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
        } else {
            query.refresh();
        }
    }

    /**
     * Runs on the event thread, so the UI waits while commit and its dialog work.
     */
    class commitBtn_commitBtn_conn implements ActionListener, java.io.Serializable {
        public void actionPerformed(ActionEvent actionEvent) {
           setBusyCursor();
           commit();
           setNormalCursor();
        }
    }

    /**
     * configure runs on the event thread between the busy and normal cursor calls.
     */
    class CfgBtn_CfgBtn_conn implements ActionListener, java.io.Serializable {
        public void actionPerformed(ActionEvent actionEvent) {
            setBusyCursor();
            configure();
            setNormalCursor();
        }
    }

    /**
     * Starts a new query thread. Query.start describes how a query that is still running is
     * handled.
     */
    class RefreshBtn_RefreshBtn_conn implements ActionListener, java.io.Serializable {
        public void actionPerformed(ActionEvent actionEvent) {
            query.refresh();
        }
    }

    /**
     * Creates a new CommitDialog on each call, gives it this panel's parameters and returns the
     * dialog's result. The button listeners ignore that result.
     */
    public boolean commit() {
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        boolean result =  commitDialog.commit();
        setNormalCursor();
        return result;
    }

    /**
     * Static class holding an explicit owner reference. It acts only on Enter, and only while the
     * Commit button has focus and is enabled, which matches what a click would allow.
     */
    static class commitBtn_commitBtn_keyAdapter extends KeyAdapter {
        private final SysGeneralInfo owner;

        commitBtn_commitBtn_keyAdapter(SysGeneralInfo owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent keyEvent) {
           if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && owner.commitBtn.hasFocus() && owner.commitBtn.isEnabled()) {
                owner.setBusyCursor();
                owner.commit();
                owner.setNormalCursor();
              }
        }
    }

    /**
     * Same rule as the commit adapter, for Submit: Enter on the focused, enabled button runs
     * configure.
     */
    static class CfgBtn_CfgBtn_keyAdapter extends KeyAdapter {
        private final SysGeneralInfo owner;

        CfgBtn_CfgBtn_keyAdapter(SysGeneralInfo owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && owner.CfgBtn.hasFocus() && owner.CfgBtn.isEnabled()) {
                owner.setBusyCursor();
                owner.configure();
                owner.setNormalCursor();
            }
        }
    }

    /**
     * No cursor calls here, because Query.run sets the busy cursor itself.
     */
    static class RefreshBtn_RefreshBtn_keyAdapter extends KeyAdapter {
        private final SysGeneralInfo owner;

        RefreshBtn_RefreshBtn_keyAdapter(SysGeneralInfo owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && owner.RefreshBtn.hasFocus() && owner.RefreshBtn.isEnabled()) {
                owner.query.refresh();
            }
        }
    }

    /**
     * Reads all displayed values on a background thread. thisThread marks the run whose results
     * may reach the fields, so every start supersedes earlier runs, and their late results are
     * discarded.
     */
    class Query implements Runnable {
        /**
         * Volatile so that an older thread, finishing its blocking query, sees that start has
         * replaced it.
         */
        private volatile Thread thisThread = null;
        /**
         * Fourteen OIDs in the order getValue reads them: vars[i] comes from entry i. The first
         * seven feed the general fields and oldValue, and the rest feed the version, mode and
         * capability fields.
         */
        private String oidList[] = {
            ".1.3.6.1.2.1.1.1.0",
            ".1.3.6.1.2.1.1.3.0",
            ".1.3.6.1.2.1.1.4.0",
            ".1.3.6.1.2.1.1.5.0",
            ".1.3.6.1.2.1.1.6.0",
            ".1.3.6.1.2.1.1.7.0",
            ".1.3.6.1.4.1.4900.1.2.10.6.1.1.0", // vendor info
            ".1.3.6.1.4.1.4900.1.2.10.6.1.2.0",
            ".1.3.6.1.4.1.4900.1.2.10.6.1.4.0",
            ".1.3.6.1.4.1.4900.1.2.10.6.1.6.0",
            ".1.3.6.1.4.1.4900.1.2.10.2.1.1.0",
            ".1.3.6.1.4.1.4900.1.2.10.2.1.2.0",
            ".1.3.6.1.2.1.10.94.1.1.2.1.3.",    // index appended in resetOidForDeviceType
            ".1.3.6.1.4.1.4900.1.2.10.2.1.3.0"
        };
        /**
         * Set by stop and cleared by start. getValue checks it only after the blocking query
         * returns.
         */
        boolean isStop = false;

        /**
         * refresh and queryValue both just start a new run.
         */
        public void refresh() {
            start();
        }

        public void queryValue() {
            start();
        }

        /**
         * Does nothing if no run has ever started. Otherwise it flags the current run as cancelled
         * and interrupts its thread.
         */
        public void stop() {
            if (thisThread != null) {
                isStop = true;
                thisThread.interrupt();
            }
        }

        /**
         * Only one query thread fills the fields at a time. A thread that is still alive is
         * replaced and left to end its query; getValue drops its result. Interrupting it would end
         * its query with a time-out on the SnmpTarget that the new query shares. isStop is cleared
         * so the new run is not treated as cancelled.
         */
        public void start() {
            thisThread = null;
            isStop = false;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Order of a run: busy cursor, clear (which disables the buttons and blanks the fields),
         * then the query. A RuntimeException re-enables only Refresh. Only the run that is still
         * current restores the cursor, so a superseded run finishing late does not drop the busy
         * cursor of a newer one.
         */
        public void run() {
            setBusyCursor();
            clear();
            try {
                getValue();
            } catch (RuntimeException e) {
                showStatus("Exception while reading values", e);
                RefreshBtn.setEnabled(true);
            }
            if (Thread.currentThread() == thisThread)
                setNormalCursor();
        }

        public void resetOidForDeviceType(int deviceType) {
            // Appends the DSL interface index of line port 1 for this device type to the entry at
            // position length-2 (index 12). That entry is stored without its instance suffix, so
            // this call must run before the first query. customInit does that. The entry is first
            // cut back to its 29-character base, so a second customInit (the card powering on)
            // replaces the suffix instead of adding another.
            oidList[oidList.length - 2] = oidList[oidList.length - 2].substring(0, 29);
            oidList[oidList.length - 2] = oidList[oidList.length - 2] + AMAIndexUtil.getDslIfIndexByLinePortIndex(1, deviceType);
        }

        public void getValue() {
            // Blocks this thread until the multi-OID request finishes. On success it yields an
            // SnmpVar array matching oidList, and on failure null or SnmpNull.
            Object obj = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            // A superseded run returns without touching the fields or buttons, which now belong to
            // the newer run.
            if (Thread.currentThread() != thisThread)
                return;
            // A stopped run fills nothing and re-enables Refresh, so the user can try again.
            if (isStop) {
                RefreshBtn.setEnabled(true);
                return;
            }
            // A time-out gets a fixed message. Any other failure shows snmpUtil's last error text.
            // In both cases only Refresh is re-enabled, and Submit stays off.
            if (obj == null || obj instanceof SnmpNull) {
                int state = snmpUtil.getLastErrorCode();
                if (state == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getWindow(Top), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(Top), "Query Result", snmpUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                RefreshBtn.setEnabled(true);
                return;
            }
            // Index positions follow oidList. For example, vars[2] fills contactTF and
            // oldValue[0], and vars[6] fills vendorInfoTF and oldValue[3].
            SnmpVar[] vars = (SnmpVar[]) obj;
            descrTF.setText(getSystemDescr(vars[0].toString()));
            upTimeTF.setText(vars[1].toString());
            contactTF.setText(vars[2].toString());
            // oldValue stores the same string the field shows, so a field the user leaves alone
            // compares equal in configure.
            oldValue[0] = vars[2].toString();
            nameTF.setText(vars[3].toString());
            oldValue[1] = vars[3].toString();
            locationTF.setText(vars[4].toString());
            oldValue[2] = vars[4].toString();
            // Services arrive as bytes, and getServices turns their last byte into names.
            servicesTF.setText(getServices(vars[5].toBytes()));
            vendorInfoTF.setText(vars[6].toString());
            oldValue[3] = vars[6].toString();
            siliconVerTF.setText(vars[7].toString());
            cpSwVerTF.setText(vars[8].toString());
            // Bridge mode, DSL type and line coding are numeric enums, translated to display text
            // through MibParams. A value that is not an integer throws NumberFormatException, and
            // run then re-enables only Refresh.
            bridgeModeTF.setText(MibParams.translate("Status", Integer.parseInt(vars[9].toString())));
            dslTypeTF.setText(MibParams.translate("DslType", Integer.parseInt(vars[10].toString())));
            lineCodingTypeTF.setText(MibParams.translate("LineCodingType", Integer.parseInt(vars[11].toString())));
            firewareVerTF.setText(vars[12].toString());
            // Entry 13 is cast to SnmpString, and its raw bytes, not its text, go to
            // getCapabilities.
            SnmpString str = (SnmpString) vars[13];
            capabilityTF.setText(getCapabilities(str.toBytes()));
            // Buttons are enabled only after every field has been filled, so Submit never sees
            // half-loaded values.
            setBtnState(true);
            // Each tooltip repeats its field's full text, so values too long for the field can
            // still be read.
            descrTF.setToolTipText(descrTF.getText());
            upTimeTF.setToolTipText(upTimeTF.getText());
            contactTF.setToolTipText(contactTF.getText());
            nameTF.setToolTipText(nameTF.getText());
            locationTF.setToolTipText(locationTF.getText());
            servicesTF.setToolTipText(servicesTF.getText());
            vendorInfoTF.setToolTipText(vendorInfoTF.getText());
            siliconVerTF.setToolTipText(siliconVerTF.getText());
            cpSwVerTF.setToolTipText(cpSwVerTF.getText());
            bridgeModeTF.setToolTipText(bridgeModeTF.getText());
            capabilityTF.setToolTipText(capabilityTF.getText());
            dslTypeTF.setToolTipText(dslTypeTF.getText());
            lineCodingTypeTF.setToolTipText(lineCodingTypeTF.getText());
            firewareVerTF.setToolTipText(firewareVerTF.getText());
        }

        /**
         * Disables all buttons first, then blanks every field and tooltip, so values from an
         * earlier read are never shown beside a new result.
         */
        public void clear() {
            setBtnState(false);
            descrTF.setText("");
            upTimeTF.setText("");
            contactTF.setText("");
            nameTF.setText("");
            locationTF.setText("");
            servicesTF.setText("");
            vendorInfoTF.setText("");
            siliconVerTF.setText("");
            cpSwVerTF.setText("");
            bridgeModeTF.setText("");
            dslTypeTF.setText("");
            lineCodingTypeTF.setText("");
            capabilityTF.setText("");
            firewareVerTF.setText("");
            descrTF.setToolTipText("");
            upTimeTF.setToolTipText("");
            contactTF.setToolTipText("");
            nameTF.setToolTipText("");
            locationTF.setToolTipText("");
            servicesTF.setToolTipText("");
            vendorInfoTF.setToolTipText("");
            siliconVerTF.setToolTipText("");
            cpSwVerTF.setToolTipText("");
            bridgeModeTF.setToolTipText("");
            dslTypeTF.setToolTipText("");
            lineCodingTypeTF.setToolTipText("");
            capabilityTF.setToolTipText("");
            firewareVerTF.setToolTipText("");
        }

        /**
         * Accepts exactly four bytes and returns "" for any other length. Each bit from the top
         * bit of byte 0 down to the low bit of byte 3 is tested in turn. A set bit appends its
         * name followed by ", ", while some bits add an empty string. For example, bytes C0 00 00
         * 00 give "ansit1413, etsi, ", which is trimmed to "ansit1413, etsi".
         */
        public String getCapabilities(byte[] val) {
            String res = "";
            if (val.length != 4)
                return "";
            if ((val[0] & 0x80) > 0)
                res = res + "ansit1413, ";
            if ((val[0] & 0x40) > 0)
                res = res + "etsi, ";
            if ((val[0] & 0x20) > 0)
                res = res + "q9921PotsNonOverlapped, ";
            if ((val[0] & 0x10) > 0)
                res = res + "q9921PotsOverlapped, ";
            if ((val[0] & 0x08) > 0)
                res = res + "q9921IsdnNonOverlapped, ";
            if ((val[0] & 0x04) > 0)
                res = res + "q9921IsdnOverlapped, ";
            if ((val[0] & 0x02) > 0)
                res = res + "q9921TcmIsdnNonOverlapped, ";
            if ((val[0] & 0x01) > 0)
                res = res + "q9921TcmIsdnOverlapped, ";
            if ((val[1] & 0x80) > 0)
                res = res + "q9922PotsNonOverlapped, ";
            if ((val[1] & 0x40) > 0)
                res = res + "q9922PotsOverlapped, ";
            if ((val[1] & 0x20) > 0)
                res = res + "q9922TcmIsdnNonOverlapped, ";
            if ((val[1] & 0x10) > 0)
                res = res + "q9922TcmIsdnOverlapped, ";
            if ((val[1] & 0x08) > 0)
                res = res + "q9921TcmIsdnSymmetric, ";
            if ((val[1] & 0x04) > 0)
                res = res + "adslPlusPotsNonOverlapped, ";
            if ((val[1] & 0x02) > 0)
                res = res + "";
            if ((val[1] & 0x01) > 0)
                res = res + "";
            if ((val[2] & 0x80) > 0)
                res = res + "";
            if ((val[2] & 0x40) > 0)
                res = res + "";
            if ((val[2] & 0x20) > 0)
                res = res + "adslPlusPotsOverlapped, ";
            if ((val[2] & 0x10) > 0)
                res = res + "";
            if ((val[2] & 0x08) > 0)
                res = res + "";
            if ((val[2] & 0x04) > 0)
                res = res + "";
            if ((val[2] & 0x02) > 0)
                res = res + "q9923Readsl2PotsOverlapped, ";
            if ((val[2] & 0x01) > 0)
                res = res + "q9923Readsl2PotsNonOverlapped, ";
            if ((val[3] & 0x80) > 0)
                res = res + "";
            if ((val[3] & 0x40) > 0)
                res = res + "";
            if ((val[3] & 0x20) > 0)
                res = res + "q9925Adsl2PlusPotsNonOverlapped, ";
            if ((val[3] & 0x10) > 0)
                res = res + "q9925Adsl2PlusPotsOverlapped, ";
            if ((val[3] & 0x08) > 0)
                res = res + "q9923Adsl2PotsNonOverlapped, ";
            if ((val[3] & 0x04) > 0)
                res = res + "q9923Adsl2PotsOverlapped, ";
            if ((val[3] & 0x02) > 0)
                res = res + "q9921GspanPlusPotsOverlapped, ";
            if ((val[3] & 0x01) > 0)
                res = res + "q9921GspanPlusPotsNonOverlapped, ";
            // Any non-empty result ends with ", ", so two characters are cut. A result with no
            // names stays "".
            if (res.length() > 1)
                res = res.substring(0, res.length() - 2);
            return res;
        }

        /**
         * Only the last byte is examined. Bits 0x01, 0x02, 0x04, 0x08 and 0x40 each add a name
         * with a comma, and bits 0x10, 0x20 and 0x80 add nothing. For example, 0x48 gives
         * "End-to-end,Applications,". An empty array throws ArrayIndexOutOfBoundsException, which
         * run catches.
         */
        public String getServices(byte[] b) {
            String s = "";
            byte service = b[b.length - 1];
            if ((service & 0x01) != 0)
                s += "Physical,";
            if ((service & 0x02) != 0)
                s += "Datalink,";
            if ((service & 0x04) != 0)
                s += "Internet,";
            if ((service & 0x08) != 0)
                s += "End-to-end,";
            if ((service & 0x40) != 0)
                s += "Applications,";
            // Strips the one trailing comma. If no bit matched, the empty string is returned
            // unchanged.
            if (!s.equals(""))
                s = s.substring(0, s.length() - 1);
            return s;
        }

        /**
         * Every occurrence is replaced. replaceAll takes a regular expression, and this pattern
         * has no special characters, so it matches literally.
         */
        public String getSystemDescr(String descr) {
            return descr.replaceAll("IPDSLAM", "IP DSLAM");
        }

        /**
         * Only the exact string "1" maps to "Enable". Any other value, including "", maps to
         * "Disable".
         */
        public String getBridgeMode(String mode) {
            String name = "";
            if (mode.equals("1"))
                name = "Enable";
            else
                name = "Disable";
            return name;
        }
    }

    /**
     * Registered only for the card's "powerOn" property. The new value is unboxed as a Boolean, so
     * a null value would throw. On true, customInit re-reads DEVICE_TYPE and starts a fresh query.
     * On false, Submit and Commit are disabled, while Refresh and the last values shown stay as
     * they were.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if((Boolean)evt.getNewValue())
            customInit(null);
        else
        {
            CfgBtn.setEnabled(false);
            commitBtn.setEnabled(false);
        }
    }

}
