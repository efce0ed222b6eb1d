/*
 * Builds a Swing panel that reads a DSL device's SNMP system group and vendor system objects, and
 * lets the user change four of them: contact, name, location and vendor info. init creates the
 * widgets, lays them out in a four-column grid, creates the SNMPUtil and the Query worker, and
 * wires the buttons. customInit, or propertyChange with true, rebuilds the device-version OID for
 * the current device type and starts Query on a background thread, which fills every field and
 * records the editable values in oldValue. Submit sends the edited values through configure, and
 * setResult receives the outcome and re-queries on success. Commit hands off to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomTextField;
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
 * System Information.
 */

public class SysGeneralInfo extends JPanel implements ParameterChangeListener, CustomInterface, ConfigResultListener, PropertyChangeListener {

    /**
     * Guards init so that a second call, such as one from a container after the constructor
     * already ran, does not build a second set of components.
     */
    private boolean initialized = false;
    /**
     * Host applet, or null for the no-argument constructor. It must be set before init runs,
     * because setupDefaultValue passes it to SNMPUtil and getParameter reads parameters from it.
     */
    private Applet applet = null;
    /**
     * Set only through setDebug. That method also sets the SNMPUtil debug flag.
     */
    private boolean debug = false;

    /**
     * Read and written only by start and stop, which use it to make repeated calls do nothing.
     */
    private boolean running = false;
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
    JTextField descrTF = null;
    JTextField upTimeTF = null;
    /**
     * The four CustomTextField fields (contact, name, location, vendor info) are the only ones
     * left editable, and they match configOidList entry for entry. Every plain JTextField is made
     * read-only in setUpProperties.
     */
    CustomTextField contactTF = null;
    CustomTextField nameTF = null;
    CustomTextField locationTF = null;
    JTextField servicesTF = null;
    JTextField firewareVerTF = null;
    CustomTextField vendorInfoTF = null;
    JTextField cpSwVerTF = null;
    JTextField  bridgeModeTF = null;
    JTextField dslTypeTF = null;
    JTextField siliconVerTF = null;
    JTextField lineCodingTypeTF = null;
    JTextField capabilityTF = null;
    //Layout
    GridBagConstraints cons = new GridBagConstraints();
    /**
     * Rebuilt before each add in setUpGUI and then assigned to cons.insets.
     */
    java.awt.Insets inset;

    /**
     * Supplies parameters ahead of the applet and the global Utility lookup. initVariables creates
     * an empty one if none was set, and setParameterObject can replace it.
     */
    private ParameterObject po = null;
    /**
     * Background reader created in setupDefaultValue. Every refresh, whether from customInit, the
     * Refresh button or a successful set, goes through it.
     */
    private Query query = null;
    /**
     * Created in setupDefaultValue with this panel as its config-result listener. Set results
     * therefore arrive in setResult.
     */
    private SNMPUtil snmpUtil = null;
    /**
     * Replaced with a new dialog on every commit call.
     */
    private CommitDialog commitDialog = null;

    /**
     * Snapshot of contact, name, location and vendor info as last read from the device, in
     * configOidList order. getValue writes it and configure compares the text fields against it to
     * detect edits.
     */
    String[] oldValue = new String[4];

    /**
     * The four values that configure writes. The order must match both the SnmpString array built
     * in configure and the oldValue indices, because SNMPUtil pairs OIDs with values by position.
     */
    private String[] configOidList = {
        ".1.3.6.1.2.1.1.4.0",           //SysContact
        ".1.3.6.1.2.1.1.5.0",           //SysName
        ".1.3.6.1.2.1.1.6.0",           //SysLocation
        ".1.3.6.1.4.1.3646.1300.8.1.6.1.1.0"         //SysVendorInfo
    };


    private boolean registered = false;

    /**
     * Stays -1 until customInit parses DEVICE_TYPE. Every refresh passes it to
     * resetOidForDeviceType to choose the index used in the device-version OID.
     */
    private int deviceType = -1;
    /**
     * Clears the running flag. A second call while stopped returns at once. The query thread is
     * not touched here; destroy stops it.
     */
    public void stop() {
        if (!running) return;
        running = false;

    }

    /**
     * Sets the running flag. Calling it while already running does nothing.
     */
    public void start() {
        if (running) return;
        running = true;

 }

    /**
     * The order of steps matters. Components must exist before setUpGUI adds them. setUpProperties
     * runs after layout so that JPanel1's preferred size already reflects its children, and it
     * also creates snmpUtil and query. Listeners are attached last.
     */
    public void init() {
        if (initialized) return;

        // Fixes the panel at 800 by 460 so a parent layout that honours preferred sizes gets a
        // stable size, even before any data arrives.
        this.setPreferredSize(new Dimension(800,460));
        this.setSize(getPreferredSize());

        Container parent = this;
        parent.setLayout(new BorderLayout());
        // A failure in any step is only logged. initialized is still set afterwards, so a later
        // init call does not retry.
        try {
            initVariables();
            setUpGUI(parent);
            setUpProperties();
            setUpConnections();

        } catch (Exception e) {
            showStatus("Error in init method", e);
        }

        initialized = true;

    }

    /**
     * Resolves a parameter in three stages. The ParameterObject is checked first, then the applet
     * or the global Utility store, and last the built-in defaults. A name that none of these know
     * returns null.
     */
    public String getParameter(String param) {

        // A non-null value in the ParameterObject wins. The cast assumes it holds a String and
        // throws ClassCastException otherwise.
        if (po != null && po.getParameter(param) != null) {
            return (String) po.getParameter(param);
        }
        // With no applet, for example in the frame built by main, the value comes from the static
        // Utility store.
        String value = null;
        if (applet != null)
            value = this.applet.getParameter(param);
        else
            value =  (String) Utility.getParameter(param);

        // By-default passing the parameter
        if (value == null) {
            // Defaults apply only when both earlier lookups gave null. For example, DEVICE_TYPE
            // then becomes "5", which customInit parses to deviceType 5.
            if (param.equals("HOST")) value = "localhost";
            if (param.equals("MS_HOST")) value = "localhost";
            if (param.equals("MS_MODE")) value = "3";
            if (param.equals("PORT")) value = "161";
            if (param.equals("MS_PORT")) value = "9001";
            if (param.equals("CLIENT_SERVER")) value = "TCP";
            if (param.equals("CLIENT_CLASS_NAME")) value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (param.equals("URLPREFIX")) value = "./projects/MiniDslamChassis/xml";
            if (param.equals("DEVICE_TYPE")) value = String.valueOf(5);
        }

        // May be null for a name without a default. Callers such as customInit pass it straight to
        // Integer.parseInt, which then throws.
        return value;
    }

    /**
     * Styles every component. Each one sits in its own try, so a failure on one is logged and the
     * rest are still styled.
     */
    public void setUpProperties() {

        // Must run first, because it creates snmpUtil and query, and other code reaches those
        // through the buttons once setUpConnections wires them.
        setupDefaultValue();

        try {
            JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(-10066279)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JPanel2, e);
        }

        try {
            RefreshBtn.setFont(new Font("SansSerif", 0, 12));
            RefreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            RefreshBtn.setText(" Refresh ");

        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+RefreshBtn, e);
        }

        try {
            CfgBtn.setFont(new Font("SansSerif", 0, 12));
            CfgBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            CfgBtn.setText(" Submit ");
            // Submit starts disabled and is enabled only by setBtnState(true) after a query has
            // filled every field and oldValue.
            CfgBtn.setEnabled(false);

        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+CfgBtn, e);
        }
        try {
            commitBtn.setFont(new Font("SansSerif", 0, 12));
            commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            commitBtn.setText(" Commit ");
            // Commit follows the same rule as Submit. It is also disabled again after a set
            // time-out and when propertyChange receives false.
            commitBtn.setEnabled(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+commitBtn, e);
        }

        try {
            JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(-10066279)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JPanel1, e);
        }
        try {
            JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel1.setFont(new Font("SansSerif", 0, 12));
            JLabel1.setForeground(new Color(-16777216));
            JLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel1.setText("System Description:");
            JLabel1.setToolTipText("A textual description of the entity");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel1, e);
        }
        try {
            JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel3.setFont(new Font("SansSerif", 0, 12));
            JLabel3.setForeground(new Color(-16777216));
            JLabel3.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel3.setText("System Up Time:");
            JLabel3.setToolTipText("The time (in hundredths of a second) since the network management portion of the system was last re-initialized");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel3, e);
        }
        try {
            JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel4.setFont(new Font("SansSerif", 0, 12));
            JLabel4.setForeground(new Color(-16777216));
            JLabel4.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel4.setText("System Contact:");
            JLabel4.setToolTipText("The textual identification of the contact person for this managed node, together with information on how to contact this person");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel4, e);
        }
        try {
            JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel5.setFont(new Font("SansSerif", 0, 12));
            JLabel5.setForeground(new Color(-16777216));
            JLabel5.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel5.setText("System Name:");
            JLabel5.setToolTipText("An administratively-assigned name for this managed node");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel5, e);
        }
        try {
            JLabel6.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel6.setFont(new Font("SansSerif", 0, 12));
            JLabel6.setForeground(new Color(-16777216));
            JLabel6.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel6.setText("System Location:");
            JLabel6.setToolTipText("The physical location of this node");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel6, e);
        }
        try {
            JLabel7.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel7.setFont(new Font("SansSerif", 0, 12));
            JLabel7.setForeground(new Color(-16777216));
            JLabel7.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel7.setText("System Services:");
            JLabel7.setToolTipText("A value which indicates the set of services that this entity primarily offers");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel7, e);
        }
        try {
            JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel9.setFont(new Font("SansSerif", 0, 12));
            JLabel9.setForeground(new Color(-16777216));
            JLabel9.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel9.setText("DSLAM Fireware Version:");
            JLabel9.setToolTipText("The firmware version of system");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel9, e);
        }
        try {

            JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel10.setFont(new Font("SansSerif", 0, 12));
            JLabel10.setForeground(new Color(-16777216));
            JLabel10.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel10.setText("System Vendor Information:");
            JLabel10.setToolTipText("Vendor-specific information");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel10, e);
        }
        try {

            JLabel11.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel11.setFont(new Font("SansSerif", 0, 12));
            JLabel11.setForeground(new Color(-16777216));
            JLabel11.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel11.setText("System Hardware Version:");
            JLabel11.setToolTipText("Hardware version of system");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel11, e);
        }
        try {

            JLabel13.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel13.setFont(new Font("SansSerif", 0, 12));
            JLabel13.setForeground(new Color(-16777216));
            JLabel13.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel13.setText("Control Plane Software Version:");
            JLabel13.setToolTipText("This specifies the version of the Control plane software");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel13, e);
        }
         try {
            JLabel15.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel15.setFont(new Font("SansSerif", 0, 12));
            JLabel15.setForeground(new Color(-16777216));
            JLabel15.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel15.setText("System Bridge Mode:");
            JLabel15.setToolTipText("This specifies whether bridging would be enabled or disabled");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel15, e);
        }
         try {
            JLabel16.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel16.setFont(new Font("SansSerif", 0, 12));
            JLabel16.setForeground(new Color(-16777216));
            JLabel16.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel16.setText("System DSL Type:");
            JLabel16.setToolTipText("This object identifies the firmware to be downloaded");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel16, e);
        }
         try {
            JLabel17.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel17.setFont(new Font("SansSerif", 0, 12));
            JLabel17.setForeground(new Color(-16777216));
            JLabel17.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel17.setText("System Line Coding Type:");
            JLabel17.setToolTipText("This object indicates ADSL line code type");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel17, e);
        }
         try {
            JLabel18.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel18.setFont(new Font("SansSerif", 0, 12));
            JLabel18.setForeground(new Color(-16777216));
            JLabel18.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel18.setText("Transmission capabilities of DSL system:");
            JLabel18.setToolTipText("This object indicates DSL transmission capabilities.");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+JLabel17, e);
        }
        try {
            descrTF.setHorizontalAlignment(SwingConstants.LEFT);
            descrTF.setFont(new Font("SansSerif", 0, 12));
            // The read-only fields only show device values. Only the four CustomTextField fields
            // below are left editable, and those are the values configure sends.
            descrTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+descrTF, e);
        }
        try {
            upTimeTF.setHorizontalAlignment(SwingConstants.LEFT);
            upTimeTF.setFont(new Font("SansSerif", 0, 12));
            upTimeTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+upTimeTF, e);
        }
        try {
            // Left editable because configure writes this field to the device.
            contactTF.setHorizontalAlignment(SwingConstants.LEFT);
            contactTF.setFont(new Font("SansSerif", 0, 12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+contactTF, e);
        }
        try {
            nameTF.setHorizontalAlignment(SwingConstants.LEFT);
            nameTF.setFont(new Font("SansSerif", 0, 12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+nameTF, e);
        }
        try {
            locationTF.setHorizontalAlignment(SwingConstants.LEFT);
            locationTF.setFont(new Font("SansSerif", 0, 12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+locationTF, e);
        }
        try {
            servicesTF.setHorizontalAlignment(SwingConstants.LEFT);
            servicesTF.setFont(new Font("SansSerif", 0, 12));
            servicesTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+servicesTF, e);
        }
        try {
            firewareVerTF.setHorizontalAlignment(SwingConstants.LEFT);
            firewareVerTF.setFont(new Font("SansSerif", 0, 12));
            firewareVerTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+firewareVerTF, e);
        }
        try {
            vendorInfoTF.setHorizontalAlignment(SwingConstants.LEFT);
            vendorInfoTF.setFont(new Font("SansSerif", 0, 12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+vendorInfoTF, e);
        }
        try {
            cpSwVerTF.setHorizontalAlignment(SwingConstants.LEFT);
            cpSwVerTF.setFont(new Font("SansSerif", 0, 12));
            cpSwVerTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+cpSwVerTF, e);
        }
        try {
            bridgeModeTF.setHorizontalAlignment(SwingConstants.LEFT);
            bridgeModeTF.setFont(new Font("SansSerif", 0, 12));
            bridgeModeTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+bridgeModeTF, e);
        }
        try {
            dslTypeTF.setHorizontalAlignment(SwingConstants.LEFT);
            dslTypeTF.setFont(new Font("SansSerif", 0, 12));
            dslTypeTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+dslTypeTF, e);
        }
        try {
            siliconVerTF.setHorizontalAlignment(SwingConstants.LEFT);
            siliconVerTF.setFont(new Font("SansSerif", 0, 12));
            siliconVerTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+siliconVerTF, e);
        }
        try {
            lineCodingTypeTF.setHorizontalAlignment(SwingConstants.LEFT);
            lineCodingTypeTF.setFont(new Font("SansSerif", 0, 12));
            lineCodingTypeTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+lineCodingTypeTF, e);
        }
        try {
            capabilityTF.setHorizontalAlignment(SwingConstants.LEFT);
            capabilityTF.setFont(new Font("SansSerif", 0, 12));
            capabilityTF.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "+capabilityTF, e);
        }
        // Grows the field grid beyond what its children need. For example, a computed preferred
        // size of 500 by 300 becomes 690 by 385. It runs after setUpGUI, so the base size already
        // includes every label and field.
        JPanel1.setPreferredSize(new Dimension(JPanel1.getPreferredSize().width+190,JPanel1.getPreferredSize().height+85));

    }


    /**
     * initVariables
     */
    public void initVariables() {
        // Keeps a ParameterObject that was supplied earlier rather than replacing it.
        if (po == null) {
            po = new ParameterObject();
        }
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
        contactTF = new CustomTextField(63);
        nameTF = new CustomTextField(63);
        locationTF = new CustomTextField(63);
        servicesTF = new JTextField();
        firewareVerTF = new JTextField();
        vendorInfoTF = new CustomTextField(63);
        cpSwVerTF = new JTextField();
        bridgeModeTF = new JTextField();
        dslTypeTF = new JTextField();
        siliconVerTF = new JTextField();
        lineCodingTypeTF = new JTextField();
        capabilityTF = new JTextField();
        // Registers this panel as a listener on the ParameterObject that now exists. It must come
        // after the null check above.
        initializeParameters();
    }

    /**
     * Sets up GUI for the bean
     */
    public void setUpGUI(Container parent) {
        // Top fills the panel, with the buttons in JPanel2 at the bottom and the field grid
        // JPanel1 in the centre.
        parent.add(Top, BorderLayout.CENTER);
        Top.setLayout(new BorderLayout(5,5));
        Top.add(JPanel2, BorderLayout.SOUTH);
        // The first argument is FlowLayout's centre alignment, with 5-pixel gaps between buttons.
        JPanel2.setLayout(new FlowLayout(1,5,5));
        JPanel2.add(RefreshBtn);
        JPanel2.add(CfgBtn);
        JPanel2.add(commitBtn);
        Top.add(JPanel1, BorderLayout.CENTER);
        // JPanel1 is a 7-row, 4-column grid. Column 0 holds labels, column 1 their fields, column
        // 2 more labels and column 3 their fields. Each label shares its row with the field it
        // names.
        JPanel1.setLayout(new GridBagLayout());
        inset = new Insets(5,5,5,5);
        // The one shared cons object is reused for every component, which works because
        // GridBagLayout keeps its own copy on each add. Each block resets every field so that no
        // setting carries over from the previous component.
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel1, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 0;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel3, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 0;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =  0;
        cons.ipady =0;
        JPanel1.add(JLabel4, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 0;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel5, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 0;
        cons.gridy = 4;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady =0;
        JPanel1.add(JLabel6, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 0;
        cons.gridy = 5;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady =0;
        JPanel1.add(JLabel7, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 0;
        cons.gridy = 6;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel9, cons);

        // Fields use a zero left inset to sit close to their label. weightx 0.1 with horizontal
        // fill makes the field columns, not the label columns, take extra width.
        inset = new Insets(5,0,5,5);
        cons.gridx = 1;
        cons.gridy = 6;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(firewareVerTF, cons);

        // The 30-pixel left inset on column 2 labels separates the right half of the grid from the
        // left.
        inset = new Insets(5,30,5,5);
        cons.gridx = 2;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel10, cons);

        inset = new Insets(5,30,5,5);
        cons.gridx = 2;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel11, cons);

        inset = new Insets(5,30,5,5);
        cons.gridx = 2;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel13, cons);

        inset = new Insets(5,30,5,5);
        cons.gridx = 2;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel15, cons);

        inset = new Insets(5,30,5,5);
        cons.gridx = 2;
        cons.gridy = 4;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel16, cons);

        inset = new Insets(5,30,5,5);
        cons.gridx = 2;
        cons.gridy = 5;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel17, cons);

        inset = new Insets(5,30,5,5);
        cons.gridx = 2;
        cons.gridy = 6;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(JLabel18, cons);

        inset = new Insets(5,0,5,5);
        cons.gridx = 1;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(descrTF, cons);

        inset = new Insets(5,0,5,5);
        cons.gridx = 1;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(upTimeTF, cons);

        inset = new Insets(5,0,5,5);
        cons.gridx = 1;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(contactTF, cons);

        inset = new Insets(5,0,5,5);
        cons.gridx = 1;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(nameTF, cons);

        inset = new Insets(5,0,5,5);
        cons.gridx = 1;
        cons.gridy = 4;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(locationTF, cons);

        inset = new Insets(5,0,5,5);
        cons.gridx = 1;
        cons.gridy = 5;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady =0;
        JPanel1.add(servicesTF, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 3;
        cons.gridy = 6;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(capabilityTF, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 3;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(vendorInfoTF, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 3;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(cpSwVerTF, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 3;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(bridgeModeTF, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 3;
        cons.gridy = 4;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(dslTypeTF, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 3;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(siliconVerTF, cons);

        inset = new Insets(5,5,5,5);
        cons.gridx = 3;
        cons.gridy = 5;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx =0;
        cons.ipady =0;
        JPanel1.add(lineCodingTypeTF, cons);

    }

    /**
     * Sets up Event Connections to GUI Components
     * Component firing event is decided by event generated  and the object source in the event
     */
    public void setUpConnections() {
        // Each button gets an ActionListener for clicks and a KeyAdapter that also acts on Enter
        // while the button has focus.
        RefreshBtn_RefreshBtn_conn btn_conn = new RefreshBtn_RefreshBtn_conn();
        RefreshBtn.addActionListener(btn_conn);
        CfgBtn_CfgBtn_conn btn_conn1 = new CfgBtn_CfgBtn_conn();
        CfgBtn.addActionListener(btn_conn1);
        commitBtn.addActionListener(new commitBtn_commitBtn_conn());
        // The key adapters are static nested classes, so they receive this panel explicitly
        // instead of reaching it as an enclosing instance.
        commitBtn_commitBtn_keyAdapter adapter = new commitBtn_commitBtn_keyAdapter(this);
        commitBtn.addKeyListener(adapter);
        RefreshBtn_RefreshBtn_keyAdapter adapter1 = new RefreshBtn_RefreshBtn_keyAdapter(this);
        RefreshBtn.addKeyListener(adapter1);
        CfgBtn_CfgBtn_keyAdapter adapter2 = new CfgBtn_CfgBtn_keyAdapter(this);
        CfgBtn.addKeyListener(adapter2);
    }

    // Debug method.
    public void showStatus(String statusMessage) {
        // Writes to standard output only and shows nothing in the UI.
        System.out.println("Internal Error :"+statusMessage);
    }

    /**
     * Prints Extended Error Message
     */
    public void showStatus(String statusMessage, Exception e) {
        // Also prints the stack trace. Every setUp step and Query.run report failures through this
        // method.
        System.out.println("Internal Error :"+statusMessage);
        e.printStackTrace();
    }

    /**
     * Builds the complete panel at once. With no applet, parameters come from the ParameterObject,
     * Utility or the defaults.
     */
    public SysGeneralInfo() {
        init();
    }

    /**
     * The applet is stored before init so that SNMPUtil and getParameter can use it during
     * construction.
     */
    public SysGeneralInfo(Applet applet) {
        this.applet = applet;
        init();
    }

    /**
     * Sets the parameters in ParameterObject to type Properties
     */
    public void setProperties(Properties params) {
        // Does nothing while po is null. Within the shown code po is null only until initVariables
        // runs.
        if (po != null) {
            po.setParameters(params);
        }
    }

   /**
    * setConstraints
    */
    public void setConstraints (int gx, int gy, int gw, int gh, double wx, double wy, int anchor ,int fill, java.awt.Insets insets, int ipx, int ipy) {
            // Writes all eleven fields of the shared cons in one call, in the same order as the
            // blocks in setUpGUI.
            cons.gridx = gx;
            cons.gridy = gy;
            cons.gridwidth = gw;
            cons.gridheight = gh;
            cons.weightx = wx;
            cons.weighty = wy;
            cons.anchor  = anchor;
            cons.fill = fill;
            cons.insets = insets;
            cons.ipadx = ipx;
            cons.ipady = ipy;
    }
    /**
     * Registers this panel once per call. setParameterObject calls it again for each new object.
     */
    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * This method will be invoked when parameter is changed
     */
    public void parameterChanged (ParameterObject po) {
    }

    /**
     * destroy
     */
    public void destroy() {
        // Stops the query worker first and then unregisters from the ParameterObject.
        query.stop();
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }
    /**
     * Sets the parameter object for this view
     */
    public void setParameterObject(ParameterObject po) {
        // Registers this panel on the new object so that it receives its change notifications.
        this.po = po;
        initializeParameters();
    }

    /**
     * Starts the first query for a device. The ParameterObject goes to snmpUtil first, and
     * deviceType is read before the OID is rebuilt. Buttons stay disabled until the query
     * finishes. The applet argument is not read.
     */
    public void customInit(Applet applet) {
         snmpUtil.setParameterObject(po);
         // Throws NumberFormatException if DEVICE_TYPE resolves to null or to text that is not a
         // number. Without any setting it resolves to "5".
         deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
         if(deviceType == 5){
         }
         // Rebuilds the device-version OID for this device type before the query runs, so the
         // query reads the right port's entry.
         query.resetOidForDeviceType(deviceType);
         setBtnState(false);
         query.refresh();
    }


    /**
     * Enables or disables all three buttons together. Disabling Refresh as well prevents a second
     * query from starting while one is being set up.
     */
    public void setBtnState(boolean b) {
        CfgBtn.setEnabled(b);
        commitBtn.setEnabled(b);
        RefreshBtn.setEnabled(b);
    }
    /**
     * Called from setUpProperties during init, so snmpUtil and query exist before any button
     * listener can run.
     */
    public void setupDefaultValue() {
        snmpUtil = new SNMPUtil(applet);
        // Directs set results from snmpUtil into setResult.
        snmpUtil.setConfigResultListener(this);
        query = new Query();

    }

    /**
     * Shows the panel in a standalone frame that closes the process on exit. Parameters then come
     * from Utility or the defaults because no applet is given.
     */
    public static void main(String[] args) {
        SysGeneralInfo bean = new SysGeneralInfo();
        bean.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(bean, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(bean);

    }

    /**
     * The busy and normal cursors come from UIUtil and apply to this whole panel.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * SNMPUtil.setDebug is called on the class, not on this panel's snmpUtil instance.
     */
    public void setDebug(boolean b) {
        this.debug = b;
        SNMPUtil.setDebug(b);
    }

    /**
     * Shows the busy cursor around commit. commit sets and resets the same cursor itself, so the
     * normal cursor returns when the dialog's commit call returns.
     */
    class commitBtn_commitBtn_conn implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent arg) {
            setBusyCursor();
            commit();
            setNormalCursor();
        }
    }

    /**
     * Lets Enter trigger commit while the Commit button has focus. The isEnabled check keeps this
     * as strict as a mouse click, which a disabled button would ignore.
     */
    static class commitBtn_commitBtn_keyAdapter extends KeyAdapter {
        commitBtn_commitBtn_keyAdapter(SysGeneralInfo adaptee) {
            this.owner = adaptee;
        }
        public void keyPressed(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER && owner.commitBtn.hasFocus() && owner.commitBtn.isEnabled()) {
                owner.setBusyCursor();
                owner.commit();
                owner.setNormalCursor();
            }
        }
        /**
         * The panel whose button and commit method this adapter uses.
         */
        private final SysGeneralInfo owner;
    }

    /**
     * Shows the busy cursor only while configure sends the set. The result arrives later through
     * setResult.
     */
    class CfgBtn_CfgBtn_conn implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent arg) {
            setBusyCursor();
            configure();
            setNormalCursor();
        }
    }

    /**
     * Lets Enter trigger configure under the same focus and enabled checks as the Commit key
     * adapter.
     */
    static class CfgBtn_CfgBtn_keyAdapter extends KeyAdapter {
        CfgBtn_CfgBtn_keyAdapter(SysGeneralInfo adaptee) {
            this.owner = adaptee;
        }
        public void keyPressed(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER && owner.CfgBtn.hasFocus() && owner.CfgBtn.isEnabled()) {
                owner.setBusyCursor();
                owner.configure();
                owner.setNormalCursor();
            }
        }
        private final SysGeneralInfo owner;
    }

    /**
     * No busy cursor here, because Query.run sets it on the worker thread and resets it when done.
     */
    class RefreshBtn_RefreshBtn_conn implements ActionListener, Serializable {
        public void actionPerformed(ActionEvent arg) {
            // Rebuilding the OID before every refresh keeps the device-version OID in step with
            // deviceType, since the stored OID is always trimmed back to its prefix first.
            query.resetOidForDeviceType(deviceType);
            query.refresh();
        }
    }

    /**
     * Repeats the Refresh click path on Enter, through the owner reference.
     */
    static class RefreshBtn_RefreshBtn_keyAdapter extends KeyAdapter {
        RefreshBtn_RefreshBtn_keyAdapter(SysGeneralInfo adaptee) {
            this.owner = adaptee;
        }
        public void keyPressed(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER && owner.RefreshBtn.hasFocus() && owner.RefreshBtn.isEnabled()) {
                owner.query.resetOidForDeviceType(owner.deviceType);
                owner.query.refresh();
            }
        }
        private final SysGeneralInfo owner;
    }

    /**
     * Sends the four editable fields to the device only if at least one differs from the last
     * values read. Reached through Submit, oldValue is already filled, because Submit is enabled
     * only after a successful getValue.
     */
    public void configure() {
        try {
            // A field counts as changed only if its text differs exactly, including case and
            // whitespace, from the value last read.
            if(oldValue[0].equals(contactTF.getText()) &&
               oldValue[1].equals(nameTF.getText()) &&
               oldValue[2].equals(locationTF.getText()) &&
               oldValue[3].equals(vendorInfoTF.getText())){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Built in configOidList order: contact, name, location, vendor info. Each is sent as
            // an SNMP string.
            SnmpVar[] values = {
                new SnmpString(contactTF.getText()),
                new SnmpString(nameTF.getText()),
                new SnmpString(locationTF.getText()),                
                new SnmpString(vendorInfoTF.getText())
            };
            // Sends all four values in one multi-value set. The outcome is not returned here but
            // delivered to setResult.
            snmpUtil.setValues(configOidList, values, SNMPUtil.SET_MULTIPLE_VALUE, "GeneralConfiguration");
        }
        catch(Exception e) {
          // Any exception from building or sending the set only resets the cursor. No message is
          // shown.
          setNormalCursor();
        }
    }

    /**
     * Handles the outcome of the set started by configure. A time-out disables Submit and Commit
     * and reports it. Any other failure shows per-variable results. Success re-reads the device.
     */
    public void setResult(ConfigResultEvent event) {
        Vector resList = SNMPUtil.getConfigResult(event);
        // Checks success over the whole result list before looking at the time-out case.
        if (!SNMPUtil.isConfigSuccess(resList)) {
            //Time out
            if (SNMPUtil.isTimeOut(resList)) {
                // Refresh stays enabled after a time-out so the user can retry a read. Submit and
                // Commit stay off until a later query succeeds.
                this.CfgBtn.setEnabled(false);
                this.commitBtn.setEnabled(false);
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else {
                //partial ok and fail
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resList);
            }
        }
        else {
            // query table
            query.resetOidForDeviceType(deviceType);
            // Re-reading after a successful set shows what the device now holds and refreshes
            // oldValue, so an unchanged second Submit is reported as having no changes.
            query.refresh();
        }
    }


    /**
     * Each call builds a fresh CommitDialog that shares this panel's ParameterObject. It returns
     * whatever that dialog's commit returns.
     */
    public boolean commit() {
        setBusyCursor();
        // The dialog is kept in commitDialog, replacing any earlier one.
        commitDialog = new CommitDialog(this, applet);        
        commitDialog.setParameterObject(po);
        boolean ret = commitDialog.commit();
        setNormalCursor();
        return ret;
    }

    /**
     * Expects the event's new value to be a Boolean. true triggers a full customInit, and false
     * disables Submit and Commit. A null or non-Boolean value throws.
     */
    public void propertyChange(PropertyChangeEvent event)   {
        // Unboxing a null new value throws NullPointerException here.
        boolean newValue = ((Boolean)event.getNewValue()).booleanValue();
        if (newValue) {
            this.customInit(null);
        }
        else {
            // Refresh is left as it was, so reads are still possible when this event reports
            // false.
            this.CfgBtn.setEnabled(false);
            this.commitBtn.setEnabled(false);
        }
    }

    /**
     * Reads every displayed object on a new background thread. thisThread identifies the current
     * query, so any earlier thread still waiting on the network throws away its result when it
     * returns.
     */
    class Query implements Runnable{

        /**
         * Volatile so that a worker sees, without locking, that start has replaced it with a newer
         * thread.
         */
        private volatile Thread thisThread = null;

        /**
         * The positions in this list are the indices getValue reads from the result array. Entry
         * 12 is the device-version OID, which is rewritten per device type, and entry 13 is parsed
         * as a four-byte capability mask.
         */
        private String[] oidList = {
            ".1.3.6.1.2.1.1.1.0",   //SysDescr
            ".1.3.6.1.2.1.1.3.0",   //SysUpTime
            ".1.3.6.1.2.1.1.4.0",   //SysContact
            ".1.3.6.1.2.1.1.5.0",   //SysName
            ".1.3.6.1.2.1.1.6.0",   //SysLocation
            ".1.3.6.1.2.1.1.7.0",   //SysServices
            ".1.3.6.1.4.1.3646.1300.8.1.6.1.1.0",   //SysVendorInfo
            ".1.3.6.1.4.1.3646.1300.8.1.6.1.2.0",   //SysSftwrVersion
            ".1.3.6.1.4.1.3646.1300.8.1.6.1.4.0",   //SysCpSoftwareVersion
            ".1.3.6.1.4.1.3646.1300.8.1.6.1.6.0",   //SysBridgingEnable,
            ".1.3.6.1.4.1.3646.1300.8.1.2.1.1.0",   //DslType
            ".1.3.6.1.4.1.3646.1300.8.1.2.1.2.0",   //LineCodingType
            ".1.3.6.1.2.1.10.94.1.1.2.1.3.",   //Device Version
            ".1.3.6.1.4.1.3646.1300.8.1.2.1.3.0"   //TransCap
        };

        /**
         * Set by stop so that a worker waking from its query returns without filling fields. start
         * clears it.
         */
        boolean isStop = false;

        public Query() {

        }

        /**
         * Both refresh and queryValue simply start a new worker thread.
         */
        public void refresh() {
            start();
        }
        public void queryValue() {

            start();
        }
        /**
         * Interrupts only the current worker. Does nothing if no query has started yet.
         */
        public void stop() {
            if (thisThread != null) {
                isStop = true;
                thisThread.interrupt();
            }

        }

        /**
         * Any query still running is left to end when a new one starts, and getValue drops its
         * result, so at most one worker fills the fields at a time. Interrupting it would end its
         * query with a time-out on the SnmpTarget that the new query shares. The isStop flag is
         * reset so the new run is not discarded.
         */
        public void start() {
            thisThread = null;
            isStop = false;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Runs on the worker thread. It clears the display, reads the values, and re-enables only
         * Refresh if reading fails with a RuntimeException.
         */
        public void run() {
            setBusyCursor();
            // Clearing first disables all buttons, so nothing can be submitted while the fields
            // are blank or only partly filled.
            this.clear();
            try {
                this.getValue();
            } catch (RuntimeException e) {
                showStatus("Exception while reading values", e);
                RefreshBtn.setEnabled(true);
            }
            // Only the current worker restores the cursor. A stale thread finishing late would
            // otherwise drop the busy cursor while a newer query is still running.
            if (Thread.currentThread() == thisThread)
                setNormalCursor();
        }
        /**
         * Always trims entry 12 back to its first 29 characters, the prefix up to and including
         * the final dot, and then appends the index. Repeated calls therefore replace the suffix
         * instead of adding to it. For example, if the index were 7, the entry would become the
         * prefix followed by "7" on every call.
         */
        public void resetOidForDeviceType(int deviceType) {
            // the device version OID ends with the DSL ifIndex of line port 1
            this.oidList[oidList.length-2] = this.oidList[oidList.length-2].substring(0, 29);
            this.oidList[oidList.length-2] = this.oidList[oidList.length-2] + AMAIndexUtil.getDslIfIndexByLinePortIndex(1, deviceType);
        }

        /**
         * Blocks on the multi-value query and then writes each result into its field by list
         * position. It fills oldValue for configure and enables the buttons only once every field
         * is set.
         */
        public void getValue() {
            Object obj = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            // A worker replaced by a newer start returns here without touching fields, buttons or
            // the cursor.
            if (Thread.currentThread() != thisThread)
                return;

            // After stop, only Refresh is re-enabled, so the user can start another read.
            if (isStop) {

                RefreshBtn.setEnabled(true);
                return;
            }

            // A null or SnmpNull result means the whole query failed. The time-out case gets its
            // own message, and any other error shows snmpUtil's last error text.
            if ((obj == null) || (obj instanceof SnmpNull)) {
                if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getWindow(Top), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getWindow(Top), "Query Result", snmpUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                // Submit and Commit stay disabled, as clear left them, because the fields and
                // oldValue were not refreshed.
                RefreshBtn.setEnabled(true);
                return;
            }

            // Assumes one SnmpVar per OID in oidList order. A shorter array throws
            // ArrayIndexOutOfBoundsException, which run catches.
            SnmpVar[] values = (SnmpVar[]) obj;
            descrTF.setText(getSystemDescr(values[0].toString()));
            upTimeTF.setText(values[1].toString());
            contactTF.setText(values[2].toString());
            // Each editable field's text is also stored in oldValue at the same index used in
            // configOidList.
            oldValue[0] = values[2].toString();
            nameTF.setText(values[3].toString());
            oldValue[1] = values[3].toString();
            locationTF.setText(values[4].toString());
            oldValue[2] = values[4].toString();
            // Decodes the services value from its raw bytes rather than from its text.
            servicesTF.setText(getServices(values[5].toBytes()));
            vendorInfoTF.setText(values[6].toString());
            oldValue[3] = values[6].toString();
            siliconVerTF.setText(values[7].toString());
            cpSwVerTF.setText(values[8].toString());
            // Integer.parseInt throws on a non-numeric value before setBtnState(true). run then
            // re-enables only Refresh.
            bridgeModeTF.setText(MibParams.translate("Status",Integer.parseInt(values[9].toString())));
            dslTypeTF.setText(MibParams.translate("DslType",Integer.parseInt(values[10].toString())));
            lineCodingTypeTF.setText(MibParams.translate("LineCodingType",Integer.parseInt(values[11].toString())));
            firewareVerTF.setText(values[12].toString());
            // The capability value must be an SnmpString. Any other type throws
            // ClassCastException, which run catches, leaving only Refresh enabled.
            SnmpString deviceVer = (SnmpString)values[13];
            capabilityTF.setText(this.getCapabilities(deviceVer.toBytes()));
            // Reached only after every field has been set, so Submit can rely on oldValue being
            // filled.
            setBtnState(true);
            // Tool tips repeat each field's text so that values too long for the field can still
            // be read in full.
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
         * Empties every field and tool tip and disables all buttons. oldValue keeps its previous
         * values.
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
         * Returns "" unless the array is exactly four bytes. Bits are read from the most
         * significant bit of byte 0 to the least significant bit of byte 3, and each set bit
         * appends a name followed by ", ". Some bits append nothing.
         */
        public String getCapabilities(byte[] capBytes) {
            String str  = "";
            // Any length other than four returns an empty string and skips all bit checks.
            if (capBytes.length != 4) return "";
            // Each mask keeps a single bit, so the sign extension that happens when a negative
            // byte is widened to int cannot make the test false. A set bit always gives a positive
            // result.
            if ((capBytes[0] & 0x80) > 0) str   += "ansit1413, ";
            if ((capBytes[0] & 0x40) > 0) str   += "etsi, ";
            if ((capBytes[0] & 0x20) > 0) str   += "q9921PotsNonOverlapped, ";
            if ((capBytes[0] & 0x10) > 0) str   += "q9921PotsOverlapped, ";
            if ((capBytes[0] & 0x08) > 0) str   += "q9921IsdnNonOverlapped, ";
            if ((capBytes[0] & 0x04) > 0) str   += "q9921IsdnOverlapped, ";
            if ((capBytes[0] & 0x02) > 0) str   += "q9921TcmIsdnNonOverlapped, ";
            if ((capBytes[0] & 0x01) > 0) str   += "q9921TcmIsdnOverlapped, ";
            if ((capBytes[1] & 0x80) > 0) str   += "q9922PotsNonOverlapped, ";
            if ((capBytes[1] & 0x40) > 0) str   += "q9922PotsOverlapped, ";
            if ((capBytes[1] & 0x20) > 0) str   += "q9922TcmIsdnNonOverlapped, ";
            if ((capBytes[1] & 0x10) > 0) str   += "q9922TcmIsdnOverlapped, ";
            if ((capBytes[1] & 0x08) > 0) str   += "q9921TcmIsdnSymmetric, ";
            if ((capBytes[1] & 0x04) > 0) str   += "adslPlusPotsNonOverlapped, ";
            // These bits add an empty string, so when set they leave no trace in the output.
            if ((capBytes[1] & 0x02) > 0) str   += "";
            if ((capBytes[1] & 0x01) > 0) str   += "";
            if ((capBytes[2] & 0x80) > 0) str   += "";
            if ((capBytes[2] & 0x40) > 0) str   += "";
            if ((capBytes[2] & 0x20) > 0) str   += "adslPlusPotsOverlapped, ";
            if ((capBytes[2] & 0x10) > 0) str   += "";
            if ((capBytes[2] & 0x08) > 0) str   += "";
            if ((capBytes[2] & 0x04) > 0) str   += "";
            if ((capBytes[2] & 0x02) > 0) str   += "q9923Readsl2PotsOverlapped, ";
            if ((capBytes[2] & 0x01) > 0) str   += "q9923Readsl2PotsNonOverlapped, ";
            if ((capBytes[3] & 0x80) > 0) str   += "";
            if ((capBytes[3] & 0x40) > 0) str   += "";
            if ((capBytes[3] & 0x20) > 0) str   += "q9925Adsl2PlusPotsNonOverlapped, ";
            if ((capBytes[3] & 0x10) > 0) str   += "q9925Adsl2PlusPotsOverlapped, ";
            if ((capBytes[3] & 0x08) > 0) str   += "q9923Adsl2PotsNonOverlapped, ";
            if ((capBytes[3] & 0x04) > 0) str   += "q9923Adsl2PotsOverlapped, ";
            if ((capBytes[3] & 0x02) > 0) str   += "q9921GspanPlusPotsOverlapped, ";
            if ((capBytes[3] & 0x01) > 0) str   += "q9921GspanPlusPotsNonOverlapped, ";
            // Removes the trailing ", ". For example, bytes 0xC0,0,0,0 give "ansit1413, etsi, ",
            // which becomes "ansit1413, etsi". An empty string is returned unchanged.
            if (str.length() > 1) str   = str.substring(0, str.length() - 2);
            return str;
        }
        /**
         * Uses only the last byte of the value. Bits 0x01, 0x02, 0x04, 0x08 and 0x40 map to names,
         * and any other bits are ignored. An empty array throws ArrayIndexOutOfBoundsException,
         * which run catches.
         */
        public String getServices(byte[] services) {
            String str = "";
            // For a multi-byte value, only the lowest byte is read. For example, a last byte of
            // 0x48 gives "End-to-end,Applications".
            byte service = services[services.length - 1];
            if ((service & 0x01) !=0)str += "Physical,";
            if ((service & 0x02) !=0)str += "Datalink,";
            if ((service & 0x04) !=0)str += "Internet,";
            if ((service & 0x08) !=0)str += "End-to-end,";
            if ((service & 0x40) != 0)str += "Applications,";
            // Drops the final comma only when at least one bit matched.
            if(!str.equals("")){
               str = str.substring(0, str.length() -1);
            }
            return str;
        }
        /**
         * Every occurrence is replaced. replaceAll treats the pattern as a regular expression, but
         * this one has no special characters, so it matches literally.
         */
        public String getSystemDescr(String str ) {
            return str.replaceAll("IPDSLAM", "IP DSLAM");
        }
      /**
       * Returns "Enable" only for exactly "1". Any other text, including null-free values such as
       * "2" or "", returns "Disable". A null argument throws.
       */
      public String getBridgeMode(String str) {
        if (str.equals("1")) return "Enable";
        else return "Disable";
      }

    }
}
