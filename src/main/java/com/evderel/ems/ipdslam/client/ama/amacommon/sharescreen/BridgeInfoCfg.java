/*
 * Shows a Swing form for reading and writing one device's bridge settings over SNMP: three aging
 * times, five Enable/Disable switches, a full-bridging mode and two read-only status values. A
 * background Query thread clears the form, reads eleven values in one multi-get through snmpUtil,
 * fills the widgets and keeps the nine writable values in oldValue. Submit validates the aging
 * fields, compares every writable widget against oldValue and, if anything differs, sends all nine
 * values in one multi-set; a successful set result triggers a fresh read. Commit is delegated to
 * CommitDialog, and a "powerOn" property event on the card re-reads the form or disables the write
 * buttons.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Bridge Configuration
 */
public class BridgeInfoCfg extends javax.swing.JPanel implements
        CustomInterface, ConfigResultListener, ParameterChangeListener,
        PropertyChangeListener {
    /**
     * Set once init has run, so a second call to init leaves the already-built components
     * untouched.
     */
    private boolean initialized = false;

    private java.applet.Applet applet = null;

    /**
     * Toggled only by start and stop; no other shown code reads it.
     */
    private boolean running = false;

    JPanel Top = null;

    javax.swing.JPanel JPanel3 = null;

    javax.swing.JButton RefreshBtn = null;

    javax.swing.JButton CommitBtn = null;

    javax.swing.JButton ConfigureBtn = null;

    javax.swing.JPanel JPanel2 = null;

    javax.swing.JLabel JLabel13 = null;

    javax.swing.JComboBox fullBridgingOfBridgeCB = null;

    javax.swing.JPanel JPanel1 = null;

    javax.swing.JLabel JLabel1 = null;

    javax.swing.JLabel JLabel2 = null;

    javax.swing.JLabel JLabel3 = null;

    javax.swing.JLabel JLabel4 = null;

    javax.swing.JLabel JLabel5 = null;

    javax.swing.JLabel JLabel6 = null;

    javax.swing.JLabel JLabel7 = null;

    javax.swing.JLabel JLabel8 = null;

    javax.swing.JLabel JLabel9 = null;

    javax.swing.JLabel JLabel10 = null;

    javax.swing.JLabel JLabel11 = null;

    javax.swing.JLabel JLabel12 = null;

    javax.swing.JTextField agingTimeTF = null;

    javax.swing.JTextField slaveAgingTimeTF = null;

    javax.swing.JTextField netAgingTimeTF = null;

    javax.swing.JTextField fullBridgingStatusTF = null;

    JTextField residenttialTF = null;

    javax.swing.JComboBox floodSupportCB = null;

    javax.swing.JComboBox bcastSupportCB = null;

    javax.swing.JComboBox mcastSupportCB = null;

    javax.swing.JComboBox mcastDropCB = null;

    javax.swing.JComboBox dropIfFullCB = null;

    /**
     * Shared by every GridBagLayout add in setUpGUI; setConstraints overwrites all its fields
     * before each add, and GridBagLayout keeps its own copy of the constraints passed in, so
     * reusing one object does not make components share a layout.
     */
    GridBagConstraints cons = new GridBagConstraints();

    /**
     * Reassigned before each add in setUpGUI; the top inset of 15 spaces out the rows, and the
     * left inset of 50 separates the second label column from the first field column.
     */
    Insets inset;

    /**
     * Device values from the last successful read, in the same order as the nine OIDs written by
     * CfgBridgeValue: aging, slave aging, net aging, flood, broadcast, multicast, multicast drop,
     * drop-if-full, full bridging on the bridge. Combo values are kept as their raw numbers, such
     * as "1" or "2", not as labels.
     */
    String oldValue[] = new String[9];

    /**
     * Parameter source checked first by getParameter; it is also passed to CommitDialog and
     * snmpUtil, and this panel listens to it for changes.
     */
    private ParameterObject po = null;

    /**
     * Rebuilt on every commit, so it holds only the dialog from the most recent commit.
     */
    private CommitDialog commitDialog = null;

    /**
     * Created in setupDefaultValue; the refresh paths dereference it, so they work only after init
     * has reached setUpProperties.
     */
    private Query query = null;

    /**
     * Created in setupDefaultValue with this panel as its config-result listener, so set results
     * come back through setResult.
     */
    private SNMPUtil snmpUtil = null;

    /**
     * Ensures customInit adds the "powerOn" listener to the card only once, however often it is
     * called.
     */
    private boolean registered = false;

    /**
     * When true, the card's "powerOn" listener is neither added nor removed, so the panel can run
     * in a bare frame, as main does.
     */
    private boolean debug = false;

    public void stop() {
        if (!running)
            return;
        running = false;

    }

    public void start() {
        if (running)
            return;
        running = true;
    }

    /**
     * Builds the panel once. The order matters: initVariables creates every component, setUpGUI
     * places them, setUpProperties styles them and creates snmpUtil and query, and
     * setUpConnections wires the buttons. Any exception in these steps is only printed, and
     * initialized is still set to true, so init never retries a partly built panel.
     */
    public void init() {
        if (initialized) {
            return;
        }

        // Sets a fixed 800x500 preferred size, which f.pack in main uses to size its frame.
        this.setPreferredSize(new java.awt.Dimension(800, 500));
        this.setSize(this.getPreferredSize());

        java.awt.Container cpane = this;
        cpane.setLayout(new BorderLayout());
        try {
            initVariables();
            setUpGUI(cpane);
            setUpProperties();
            setUpConnections();
        } catch (Exception ex) {
            showStatus("Error in init method", ex);
        }
        initialized = true;
    }

    /**
     * Resolves a parameter in three steps: first the ParameterObject, then the applet when one was
     * given, otherwise Utility. If all three return null, a fixed default is used for the host,
     * port, transport and URL-prefix keys. Any other key with no value returns null.
     */
    public String getParameter(String key) {
        // A key present in po wins even when an applet is set.
        if (po != null && po.getParameter(key) != null) {
            return (String) po.getParameter(key);
        }

        String value = null;

        if (applet != null)
            value = applet.getParameter(key);
        else
            value = (String) Utility.getParameter(key);

        // Defaults apply only when no source supplied a value; an explicit empty string is
        // returned as is.
        if (value == null) {

            if (key.equals("HOST")) {

                value = "localhost";
            }

            if (key.equals("MS_HOST")) {
                value = "localhost";
            }
            if (key.equals("MS_MODE")) {
                value = "3";
            }
            if (key.equals("PORT")) {
                value = "161";
            }
            if (key.equals("MS_PORT")) {
                value = "9001";
            }
            if (key.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (key.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (key.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
        }

        return value;
    }

    /**
     * Fills the combos, creates snmpUtil and query, and then styles each component. Each component
     * is styled in its own try block, so one failure is printed and the remaining components are
     * still styled. Numeric arguments 2 and 4 are the SwingConstants LEFT and RIGHT alignments.
     */
    public void setUpProperties() {

        // Must run before anything calls query or snmpUtil, because this call creates both of
        // them.
        setupDefaultValue();
        try {
            JPanel3
                    .setBorder(new TitledBorder(new EtchedBorder(
                            EtchedBorder.RAISED), "",
                            javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                            javax.swing.border.TitledBorder.DEFAULT_POSITION,
                            new java.awt.Font("Dialog", Font.PLAIN, 12),
                            new java.awt.Color(-10066279)));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JPanel3, ex);
        }
        try {
            RefreshBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            RefreshBtn.setHorizontalTextPosition(4);
            RefreshBtn.setText(" Refresh ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + RefreshBtn, ex);
        }
        try {
            CommitBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            CommitBtn.setHorizontalTextPosition(4);
            CommitBtn.setText(" Commit ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + CommitBtn, ex);
        }
        try {
            ConfigureBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            ConfigureBtn.setHorizontalTextPosition(4);
            ConfigureBtn.setText(" Submit ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + ConfigureBtn, ex);
        }
        try {
            JPanel2
                    .setBorder(new TitledBorder(new EtchedBorder(
                            EtchedBorder.RAISED), "",
                            javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                            javax.swing.border.TitledBorder.DEFAULT_POSITION,
                            new java.awt.Font("Dialog", Font.PLAIN, 12),
                            new java.awt.Color(-10066279)));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JPanel2, ex);
        }
        // The tooltip notes that the full-bridging choice takes effect only after a commit and
        // reboot.
        try {
            JLabel13.setHorizontalAlignment(2);
            JLabel13.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel13.setForeground(new java.awt.Color(-16777216));
            JLabel13.setHorizontalTextPosition(4);
            JLabel13
                    .setText("Status of full bridging on the bridge:                                                                        ");
            JLabel13
                    .setToolTipText("This option will work after \"commit and reboot\" action.");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel13, ex);
        }
        try {
            fullBridgingOfBridgeCB.setFont(new java.awt.Font("SansSerif",
                    Font.PLAIN, 12));
            fullBridgingOfBridgeCB.setMinimumSize(new java.awt.Dimension(80,
                    27));
            fullBridgingOfBridgeCB
                    .setPreferredSize(new java.awt.Dimension(80, 27));
            fullBridgingOfBridgeCB
                    .setToolTipText("This option will work after \"commit and reboot\" action.");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + fullBridgingOfBridgeCB, ex);
        }
        try {
            JPanel1
                    .setBorder(new TitledBorder(new EtchedBorder(
                            EtchedBorder.RAISED), "",
                            javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                            javax.swing.border.TitledBorder.DEFAULT_POSITION,
                            new java.awt.Font("Dialog", Font.PLAIN, 12),
                            new java.awt.Color(-10066279)));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JPanel1, ex);
        }
        try {
            JLabel1.setHorizontalAlignment(2);
            JLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel1.setForeground(new java.awt.Color(-16777216));
            JLabel1.setHorizontalTextPosition(4);
            // The 10..1000000 range stated in these labels is the same range that FocusLost clamps
            // to and islegalInt enforces for the three aging fields.
            JLabel1.setText("Aging Time (10..1000000 seconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel1, ex);
        }
        try {
            JLabel2.setHorizontalAlignment(2);
            JLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel2.setForeground(new java.awt.Color(-16777216));
            JLabel2.setHorizontalTextPosition(4);
            JLabel2.setText("Slave Aging Time (10..1000000 seconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel2, ex);
        }
        try {
            JLabel3.setHorizontalAlignment(2);
            JLabel3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel3.setForeground(new java.awt.Color(-16777216));
            JLabel3.setHorizontalTextPosition(4);
            JLabel3.setText("Net Aging Time (10..1000000 seconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel3, ex);
        }
        try {
            JLabel4.setHorizontalAlignment(2);
            JLabel4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel4.setForeground(new java.awt.Color(-16777216));
            JLabel4.setHorizontalTextPosition(4);
            JLabel4.setText("Full Bridging Status: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel4, ex);
        }
        try {
            JLabel5.setHorizontalAlignment(2);
            JLabel5.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel5.setForeground(new java.awt.Color(-16777216));
            JLabel5.setHorizontalTextPosition(4);
            JLabel5.setText("Throttling Rate (0..65535): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel5, ex);
        }
        try {
            JLabel6.setHorizontalAlignment(2);
            JLabel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel6.setForeground(new java.awt.Color(-16777216));
            JLabel6.setHorizontalTextPosition(4);
            JLabel6
                    .setText("Polling Frequence (100..1000 milliseconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel6, ex);
        }
        try {
            JLabel7.setHorizontalAlignment(2);
            JLabel7.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel7.setForeground(new java.awt.Color(-16777216));
            JLabel7.setHorizontalTextPosition(4);
            JLabel7.setText("Flood Support: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel7, ex);
        }
        try {
            JLabel8.setHorizontalAlignment(2);
            JLabel8.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel8.setForeground(new java.awt.Color(-16777216));
            JLabel8.setHorizontalTextPosition(4);
            JLabel8.setText("Broadcast Support: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel8, ex);
        }
        try {
            JLabel9.setHorizontalAlignment(2);
            JLabel9.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel9.setForeground(new java.awt.Color(-16777216));
            JLabel9.setHorizontalTextPosition(4);
            JLabel9.setText("Multicast Support: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel9, ex);
        }
        try {
            JLabel10.setHorizontalAlignment(2);
            JLabel10.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel10.setForeground(new java.awt.Color(-16777216));
            JLabel10.setHorizontalTextPosition(4);
            JLabel10.setText("Multicast Drop: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel10, ex);
        }
        try {
            JLabel11.setHorizontalAlignment(2);
            JLabel11.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel11.setForeground(new java.awt.Color(-16777216));
            JLabel11.setHorizontalTextPosition(4);
            JLabel11.setText("Drop If  Fdb Full: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel11, ex);
        }
        try {
            JLabel12.setHorizontalAlignment(2);
            JLabel12.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            JLabel12.setForeground(new java.awt.Color(-16777216));
            JLabel12.setHorizontalTextPosition(4);
            JLabel12.setText("Residential Net Learning: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + JLabel12, ex);
        }
        try {
            agingTimeTF.setHorizontalAlignment(2);
            agingTimeTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + agingTimeTF, ex);
        }
        try {
            slaveAgingTimeTF.setHorizontalAlignment(2);
            slaveAgingTimeTF.setFont(new java.awt.Font("SansSerif",
                    Font.PLAIN, 12));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + slaveAgingTimeTF, ex);
        }
        try {
            netAgingTimeTF.setHorizontalAlignment(2);
            netAgingTimeTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN,
                    12));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + netAgingTimeTF, ex);
        }
        // Full bridging status is display-only; refreshBridgeValue fills it from the device and
        // CfgBridgeValue never writes it.
        try {
            fullBridgingStatusTF.setHorizontalAlignment(2);
            fullBridgingStatusTF.setFont(new java.awt.Font("SansSerif",
                    Font.PLAIN, 12));
            fullBridgingStatusTF.setEditable(false);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + fullBridgingStatusTF, ex);
        }
        // Residential learning is also display-only: it is read at position 9 of the query and
        // never sent back.
        try {
            residenttialTF.setHorizontalAlignment(2);
            residenttialTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN,
                    12));
            residenttialTF.setPreferredSize(new java.awt.Dimension(80, 22));
            residenttialTF.setMinimumSize(new java.awt.Dimension(80, 22));
            residenttialTF.setEditable(false);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + residenttialTF, ex);
        }
        try {
            floodSupportCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN,
                    12));
            floodSupportCB.setMinimumSize(new java.awt.Dimension(80, 27));
            floodSupportCB.setPreferredSize(new java.awt.Dimension(80, 27));
            floodSupportCB.setMaximumSize(new java.awt.Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + floodSupportCB, ex);
        }
        try {
            bcastSupportCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN,
                    12));
            bcastSupportCB.setMinimumSize(new java.awt.Dimension(80, 27));
            bcastSupportCB.setPreferredSize(new java.awt.Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + bcastSupportCB, ex);
        }
        try {
            mcastSupportCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN,
                    12));
            mcastSupportCB.setMinimumSize(new java.awt.Dimension(80, 27));
            mcastSupportCB.setPreferredSize(new java.awt.Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + mcastSupportCB, ex);
        }
        try {
            mcastDropCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            mcastDropCB.setMinimumSize(new java.awt.Dimension(80, 27));
            mcastDropCB.setPreferredSize(new java.awt.Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + mcastDropCB, ex);
        }
        try {
            dropIfFullCB.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            dropIfFullCB.setPreferredSize(new java.awt.Dimension(80, 27));
            dropIfFullCB.setMinimumSize(new java.awt.Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean "
                    + dropIfFullCB, ex);
        }
        // Fixes the heights of the three stacked panels: 370 for the field grid, 70 for the
        // bridging row and 60 for the buttons.
        JPanel1.setPreferredSize(new java.awt.Dimension(780, 370));
        JPanel3.setPreferredSize(new java.awt.Dimension(780, 60));
        JPanel2.setPreferredSize(new java.awt.Dimension(780, 70));
    }

    /**
     * Creates a ParameterObject only if none was supplied earlier, then creates every widget.
     * Every later init step dereferences these fields, so this must run first.
     */
    public void initVariables() {
        if (po == null) {
            po = new ParameterObject();
        }

        Top = new javax.swing.JPanel();
        JPanel3 = new javax.swing.JPanel();
        RefreshBtn = new javax.swing.JButton();
        CommitBtn = new javax.swing.JButton();
        ConfigureBtn = new javax.swing.JButton();
        JPanel2 = new javax.swing.JPanel();
        JLabel13 = new javax.swing.JLabel();
        fullBridgingOfBridgeCB = new javax.swing.JComboBox();
        JPanel1 = new javax.swing.JPanel();
        JLabel1 = new javax.swing.JLabel();
        JLabel2 = new javax.swing.JLabel();
        JLabel3 = new javax.swing.JLabel();
        JLabel4 = new javax.swing.JLabel();
        JLabel5 = new javax.swing.JLabel();
        JLabel6 = new javax.swing.JLabel();
        JLabel7 = new javax.swing.JLabel();
        JLabel8 = new javax.swing.JLabel();
        JLabel9 = new javax.swing.JLabel();
        JLabel10 = new javax.swing.JLabel();
        JLabel11 = new javax.swing.JLabel();
        JLabel12 = new javax.swing.JLabel();
        agingTimeTF = new javax.swing.JTextField();
        slaveAgingTimeTF = new javax.swing.JTextField();
        netAgingTimeTF = new javax.swing.JTextField();
        fullBridgingStatusTF = new javax.swing.JTextField();
        residenttialTF = new javax.swing.JTextField();
        floodSupportCB = new javax.swing.JComboBox();
        bcastSupportCB = new javax.swing.JComboBox();
        mcastSupportCB = new javax.swing.JComboBox();
        mcastDropCB = new javax.swing.JComboBox();
        dropIfFullCB = new javax.swing.JComboBox();

        // Registers this panel as a listener on po; parameterChanged does nothing, so the
        // registration has no visible effect yet.
        initializeParameters();

    }

    /**
     * Builds a BorderLayout with the field grid at the top (North), the full-bridging row in the
     * middle (Center) and the buttons at the bottom (South). The field grid has four columns:
     * aging labels, text fields, switch labels and switch combos, over rows 0 to 4.
     */
    public void setUpGUI(java.awt.Container cpane) {
        cpane.add(Top, "Center");
        Top.setLayout(new BorderLayout(5, 5));
        Top.add(JPanel3, "South");
        // FlowLayout alignment 1 is CENTER, so the three buttons are centred in a row.
        JPanel3.setLayout(new FlowLayout(1, 5, 5));

        JPanel3.add(RefreshBtn);

        JPanel3.add(ConfigureBtn);
        JPanel3.add(CommitBtn);

        Top.add(JPanel2, "Center");
        JPanel2.setLayout(new GridBagLayout());
        inset = new Insets(5, 5, 5, 5);
        setConstraints(0, 0, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel2.add(JLabel13, cons);

        inset = new Insets(5, 5, 5, 5);
        setConstraints(1, 0, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel2.add(fullBridgingOfBridgeCB, cons);

        Top.add(JPanel1, "North");
        JPanel1.setLayout(new GridBagLayout());

        inset = new Insets(15, 5, 5, 5);
        setConstraints(0, 0, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel1, cons);

        inset = new Insets(15, 5, 5, 5);
        setConstraints(0, 1, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel2, cons);

        inset = new Insets(15, 5, 5, 5);
        setConstraints(0, 2, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel3, cons);

        inset = new Insets(15, 5, 5, 5);
        setConstraints(0, 3, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel4, cons);

        inset = new Insets(15, 5, 5, 5);
        setConstraints(0, 4, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel12, cons);

        inset = new Insets(15, 50, 5, 5);
        setConstraints(2, 0, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel7, cons);

        inset = new Insets(15, 50, 5, 5);
        setConstraints(2, 1, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel8, cons);

        inset = new Insets(15, 50, 5, 5);
        setConstraints(2, 2, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel9, cons);

        inset = new Insets(15, 50, 5, 5);
        setConstraints(2, 3, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel10, cons);

        inset = new Insets(15, 50, 5, 5);
        setConstraints(2, 4, 1, 1, 0.00, 0.00, GridBagConstraints.WEST,
                GridBagConstraints.NONE, inset, 0, 0);
        JPanel1.add(JLabel11, cons);

        // The text fields and combos get weightx 0.10 with horizontal fill, so they absorb extra
        // width while the labels keep their natural size.
        inset = new Insets(15, 0, 5, 5);
        setConstraints(1, 0, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(agingTimeTF, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(1, 1, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(slaveAgingTimeTF, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(1, 2, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(netAgingTimeTF, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(1, 3, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(fullBridgingStatusTF, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(1, 4, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(residenttialTF, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(3, 0, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(floodSupportCB, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(3, 1, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(bcastSupportCB, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(3, 2, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(mcastSupportCB, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(3, 3, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(mcastDropCB, cons);

        inset = new Insets(15, 0, 5, 5);
        setConstraints(3, 4, 1, 1, 0.10, 0.00, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(dropIfFullCB, cons);

        // On focus loss each aging field is clamped to 10..1000000, so leaving a field blank or
        // out of range rewrites it instead of leaving bad text for Submit to reject.
        agingTimeTF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent event) {
                agingTimeTF_focusLost(event);
            }
        });

        slaveAgingTimeTF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent event) {
                slaveAgingTimeTF_focusLost(event);
            }
        });

        netAgingTimeTF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent event) {
                netAgingTimeTF_focusLost(event);
            }
        });

        // Each aging field also gets its own key adapter, created with this panel.
        netAgingTimeTF.addKeyListener(new netAgingTimeTF_keyAdapter(this));

        agingTimeTF.addKeyListener(new agingTimeTF_keyAdapter(this));

        slaveAgingTimeTF.addKeyListener(new slaveAgingTimeTF_keyAdapter(this));
    }

    /**
     * Clamps the aging field to 10..1000000 whenever it loses focus.
     */
    public void agingTimeTF_focusLost(java.awt.event.FocusEvent event) {
        FocusLost(agingTimeTF, 10, 1000000);

    }

    public void slaveAgingTimeTF_focusLost(java.awt.event.FocusEvent event) {
        FocusLost(slaveAgingTimeTF, 10, 1000000);

    }

    public void netAgingTimeTF_focusLost(java.awt.event.FocusEvent event) {
        FocusLost(netAgingTimeTF, 10, 1000000);

    }

    /**
     * Key filter: backspace passes, and any other character outside '0'..'9' is consumed so it
     * never reaches the field. For example, typing 'a' or '-' is dropped, while '7' is kept.
     */
    public void Consume(KeyEvent kl) {

        char ch = kl.getKeyChar();

        if (ch == '\b') {
            return;
        }

        if (ch > '9' || ch < '0') {
            kl.consume();
        }

    }

    /**
     * Rewrites the field with its value clamped to [Min, Max]. It parses as a long, so long digit
     * strings are clamped instead of failing. Examples with 10..1000000: "5" becomes "10",
     * "2000000" becomes "1000000", and "", "abc" or " 50" (leading space) fail to parse and become
     * "10".
     */
    public void FocusLost(javax.swing.JTextField tf, int Min, int Max) {

        javax.swing.JTextField j = tf;
        int min = Min;
        int max = Max;
        long v;
        String text;

        try {
            text = j.getText();
            v = Long.parseLong(text);
            if (v < min) {
                v = min;
            }
            if (v > max) {
                v = max;
            }
        } catch (NumberFormatException ex) {

            v = min;
        }
        text = "" + v;

        j.setText(text);
    }

    /**
     * Each button gets an action listener and an Enter-key listener that run the same work, so
     * mouse clicks and the keyboard behave alike.
     */
    public void setUpConnections() {

        RefreshBtn_RefreshBtn_conn c11;
        c11 = new RefreshBtn_RefreshBtn_conn();
        RefreshBtn.addActionListener(c11);

        ConfigureBtn_ConfigureBtn_conn c12;
        c12 = new ConfigureBtn_ConfigureBtn_conn();
        ConfigureBtn.addActionListener(c12);

        CommitBtn_CommitBtn_conn c13;
        c13 = new CommitBtn_CommitBtn_conn();
        CommitBtn.addActionListener(c13);

        BridgeInfoCfg_CommitBtn_keyAdapter c14;
        c14 = new BridgeInfoCfg_CommitBtn_keyAdapter(this);
        CommitBtn.addKeyListener(c14);

        ConfigureBtn_ConfigureBtn_keyAdapter c15;
        c15 = new ConfigureBtn_ConfigureBtn_keyAdapter(this);
        ConfigureBtn.addKeyListener(c15);

        RefreshBtn_RefreshBtn_keyAdapter c16;
        c16 = new RefreshBtn_RefreshBtn_keyAdapter(this);
        RefreshBtn.addKeyListener(c16);
    }

    /**
     * Re-reads the device; query.refresh only starts the background thread, so this cursor change
     * lasts just until the thread is launched, and Query.run sets its own busy cursor.
     */
    class RefreshBtn_RefreshBtn_conn implements java.awt.event.ActionListener,
            java.io.Serializable {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            setBusyCursor();
            query.refresh();
            setNormalCursor();
        }
    }

    /**
     * Runs validation, change detection and the SNMP set on the event thread, with a busy cursor
     * shown while it runs.
     */
    class ConfigureBtn_ConfigureBtn_conn implements
            java.awt.event.ActionListener, java.io.Serializable {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            setBusyCursor();
            CfgBridgeValue();
            setNormalCursor();
        }
    }

    /**
     * Reports only to standard output; nothing is shown to the user.
     */
    public void showStatus(String msg) {
        System.out.println("Internal Error :" + msg);
    }

    public void showStatus(String msg, Exception e) {
        System.out.println("Internal Error :" + msg);
        e.printStackTrace();
    }

    /**
     * Fires a refresh on Enter only when the Refresh button has focus and is enabled. Because
     * setDefaultValue4All disables the button during a read, Enter is ignored until
     * refreshBridgeValue enables it again.
     */
    static class RefreshBtn_RefreshBtn_keyAdapter extends
            java.awt.event.KeyAdapter {
        private BridgeInfoCfg cfg;

        RefreshBtn_RefreshBtn_keyAdapter(BridgeInfoCfg cfg) {
            this.cfg = cfg;
        }

        public void keyPressed(java.awt.event.KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER
                    && cfg.RefreshBtn.hasFocus() && cfg.RefreshBtn.isEnabled()) {
                cfg.setBusyCursor();
                cfg.query.refresh();
                cfg.setNormalCursor();
            }

        }
    }

    /**
     * Enter runs a submit only while Submit is focused and enabled, so it does nothing before a
     * read has succeeded.
     */
    static class ConfigureBtn_ConfigureBtn_keyAdapter extends
            java.awt.event.KeyAdapter {
        private BridgeInfoCfg cfg;

        ConfigureBtn_ConfigureBtn_keyAdapter(BridgeInfoCfg cfg) {
            this.cfg = cfg;
        }

        public void keyPressed(java.awt.event.KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER
                    && cfg.ConfigureBtn.hasFocus() && cfg.ConfigureBtn.isEnabled()) {
                cfg.setBusyCursor();
                cfg.CfgBridgeValue();
                cfg.setNormalCursor();
            }

        }
    }

    /**
     * Enter runs a commit only while Commit is focused and enabled, matching the button's click
     * behaviour.
     */
    static class BridgeInfoCfg_CommitBtn_keyAdapter extends
            java.awt.event.KeyAdapter {
        private BridgeInfoCfg cfg;

        BridgeInfoCfg_CommitBtn_keyAdapter(BridgeInfoCfg cfg) {
            this.cfg = cfg;
        }

        public void keyPressed(java.awt.event.KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER
                    && cfg.CommitBtn.hasFocus() && cfg.CommitBtn.isEnabled()) {
                cfg.setBusyCursor();
                cfg.commit();
                cfg.setNormalCursor();
            }

        }
    }

    /**
     * The click handler and commit itself both set the busy cursor; commit resets it before this
     * handler does the same.
     */
    class CommitBtn_CommitBtn_conn implements java.awt.event.ActionListener,
            java.io.Serializable {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            setBusyCursor();
            commit();
            setNormalCursor();
        }
    }

    // constructor for no-args, required constructor.
    public BridgeInfoCfg() {
        // Builds the components but does not query the device; a read starts only through
        // customInit, customizeInit, the Refresh button or a powerOn event.
        init();
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // constructor with an applet specified to support services.
    public BridgeInfoCfg(java.applet.Applet applet) {
        // The applet is stored before init, so setupDefaultValue builds snmpUtil with this applet
        // and getParameter consults it. Unlike the no-argument constructor, this one does not call
        // jbInit.
        this.applet = applet;
        init();
    }

    // use this method to set properties
    public void setProperties(Properties properties) {
        // Properties are ignored until po exists; po is created during init, so after construction
        // this normally has an effect.
        if (po != null) {
            po.setParameters(properties);
        }
    }


    /**
     * Overwrites every field of the shared cons in one call, so no value from a previous add
     * carries over.
     */
    public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
        this.cons.gridx = gridx;
        this.cons.gridy = gridy;
        this.cons.gridwidth = gridwidth;
        this.cons.gridheight = gridheight;
        this.cons.weightx = weightx;
        this.cons.weighty = weighty;
        this.cons.anchor = anchor;
        this.cons.fill = fill;
        this.cons.insets = insets;
        this.cons.ipadx = ipadx;
        this.cons.ipady = ipady;
    }

    /**
     * Does nothing when po is null, so setParameterObject(null) just clears the reference.
     */
    private void initializeParameters() {
        if (po == null) {
            return;
        }
        po.addParameterChangeListener(this);
    }

    /**
     * Builds a new CommitDialog around the current ParameterObject for each commit and returns
     * whatever its commit reports.
     */
    public boolean commit() {
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        boolean result = commitDialog.commit();
        setNormalCursor();
        return result;
    }

    /**
     * Changes to the ParameterObject are accepted without any effect on the form.
     */
    public void parameterChanged(ParameterObject po) {
    }

    /**
     * Reverses the listener registrations: the ParameterObject listener always, and the card's
     * "powerOn" listener only outside debug mode. The card is looked up again here, so if none is
     * found, nothing is removed.
     */
    public void destroy() {

        if (po != null) {
            po.removeParameterChangeListener(this);
        }
        if (!debug) {
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
        }
    }

    /**
     * Replaces the parameter source and registers on the new one; the old object keeps this panel
     * as a listener.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    /**
     * Standalone test harness: builds the panel, turns on debug so no card listener is used, shows
     * it in a frame that exits on close, and hands the panel to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        BridgeInfoCfg p = new BridgeInfoCfg();


        // Debug is set after construction, which works because init never reads the debug flag.
        p.setDebug(true);
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Container panel = f.getContentPane();

        panel.add(p, "Center");
        f.pack();
        f.setVisible(true);
        SNMPUtil.initForTest(p);

    }

    /**
     * Empty; the no-argument constructor calls it after init and prints anything it throws.
     */
    private void jbInit() throws Exception {
    }

    /**
     * Entry point for a live read. Outside debug mode it first subscribes once to the card's
     * "powerOn" changes; then it gives snmpUtil the current ParameterObject and starts a
     * background read. The applet argument is not used.
     */
    public void customInit(java.applet.Applet applet) {

        if (!this.debug) {
            if (!registered) {
                if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
                registered = true;
            }
        }
        // snmpUtil and query exist only after init, so calling this on a panel whose init failed
        // early throws a NullPointerException.
        this.snmpUtil.setParameterObject(this.po);
        this.query.refresh();
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Runs each read on a fresh thread so the SNMP round trip does not block the Swing event
     * thread. refresh and queryValue both just call start.
     */
    class Query implements Runnable {
        /**
         * The last read thread started; start replaces it on every call.
         */
        private Thread thisThread = null;

        public void refresh() {
            start();
        }

        public void queryValue() {

            start();
        }

        /**
         * Only one read runs at a time: a read still in progress is stopped before a new thread is
         * started for the latest request.
         */
        public void start() {
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Clears the form and disables the buttons before reading, so stale values are never shown
         * next to a failed read.
         */
        public void run() {

            setBusyCursor();

            setDefaultValue4All();
            refreshBridgeValue();

            setNormalCursor();
        }
    }

    /**
     * Handles the result of the multi-set sent by CfgBridgeValue. A failure shows a timeout hint
     * or the per-OID result. On success the form is re-read, so the fields and oldValue hold what
     * the device now reports.
     */
    public void setResult(com.adventnet.management.config.ConfigResultEvent event) {
        Vector v = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(v)) {
            if (SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
            }

        } else {
            this.query.refresh();

        }
    }

    /**
     * Also switches SNMPUtil's static debug mode, so the setting reaches every SNMPUtil user, not
     * just this panel.
     */
    public void setDebug(boolean debug) {

        this.debug = debug;
        com.evderel.ems.ipdslam.client.common.util.SNMPUtil.setDebug(debug);
    }

    /**
     * The order of the combo items is the encoding of the values written to the device: index plus
     * one is sent. So Enable is 1 and Disable is 2, while Restricted is 1, Unrestricted is 2 and
     * Residential is 3. Reordering or inserting items changes what is written.
     */
    public void setupDefaultValue() {


        this.floodSupportCB.addItem("Enable");
        this.floodSupportCB.addItem("Disable");
        this.bcastSupportCB.addItem("Enable");
        this.bcastSupportCB.addItem("Disable");
        this.mcastSupportCB.addItem("Enable");
        this.mcastSupportCB.addItem("Disable");
        this.mcastDropCB.addItem("Enable");
        this.mcastDropCB.addItem("Disable");
        this.dropIfFullCB.addItem("Enable");
        this.dropIfFullCB.addItem("Disable");


        this.fullBridgingOfBridgeCB.addItem("Restricted");
        this.fullBridgingOfBridgeCB.addItem("Unrestricted");
        this.fullBridgingOfBridgeCB.addItem("Residential");
        // Leaves every combo with no selection and all three buttons disabled until the first read
        // succeeds.
        this.setDefaultValue4All();


        // In the no-argument constructor the applet is null here, so snmpUtil is built without
        // one.
        this.snmpUtil = new SNMPUtil(this.applet);
        this.snmpUtil.setConfigResultListener(this);

        this.query = new Query();
    }

    /**
     * Starts a background read with no card registration, unlike customInit.
     */
    public void customizeInit() {
        this.query.refresh();
    }

    /**
     * Runs on the Query thread. It reads eleven scalars in one multi-get and fills the form by
     * position, so the order of oidsArr and the order of reads below must stay in step. On success
     * it stores the nine writable values in oldValue, and on failure it shows a timeout hint or
     * the last SNMP error.
     */
    public void refreshBridgeValue() {

        String oidsArr[] = {".1.3.6.1.4.1.4900.1.2.10.3.5.1.0",// agingTime 0
            ".1.3.6.1.4.1.4900.1.2.10.3.5.2.0",// slaveAgingTime  1
            ".1.3.6.1.4.1.4900.1.2.10.3.5.3.0",// netAgingTime    2
            ".1.3.6.1.4.1.4900.1.2.10.3.5.4.0",// floodSupport    3
            ".1.3.6.1.4.1.4900.1.2.10.3.5.5.0",// bcastSupport    4
            ".1.3.6.1.4.1.4900.1.2.10.3.5.6.0",// mcastSupport    5
            ".1.3.6.1.4.1.4900.1.2.10.3.5.7.0",// mcastDrop    6
            ".1.3.6.1.4.1.4900.1.2.10.3.5.8.0",// FullBridgingStatus    7
            ".1.3.6.1.4.1.4900.1.2.10.3.5.9.0",// DropIfFull    8
            ".1.3.6.1.4.1.4900.1.2.10.3.5.10.0",// residenttional Net Learning 9
            ".1.3.6.1.4.1.4900.1.2.10.6.2.15.0"// Full Bridging on the bridge 10
        };

        Object result;
        // Returns either an array of values in the order of oidsArr, or null or SnmpNull on
        // failure.
        result = this.snmpUtil.queryValues(oidsArr, SNMPUtil.QUERY_TYPE_MULTI);

        boolean queryOk = false;

        if (result == null || result instanceof SnmpNull) {
            queryOk = false;
        } else {
            queryOk = true;
        }

        if (queryOk) {
            int c = 0;
            // Write buttons are enabled only after a read succeeds, so CfgBridgeValue always has
            // oldValue to compare with.
            this.ConfigureBtn.setEnabled(true);
            this.CommitBtn.setEnabled(true);
            SnmpVar vt[] = (SnmpVar[]) result;

            c = 0;
            this.agingTimeTF.setText(vt[c].toString());
            oldValue[c] = vt[c].toString();
            c++;

            this.slaveAgingTimeTF.setText(vt[c].toString());
            oldValue[c] = vt[c].toString();
            c++;

            this.netAgingTimeTF.setText(vt[c].toString());
            oldValue[c] = vt[c].toString();
            c++;

            // Flood support is selected by its translated text rather than by index, so the
            // "Status" translation must match an item label exactly ("Enable" or "Disable") for a
            // selection to appear.
            this.floodSupportCB.setSelectedItem(MibParams.translate("Status", Integer.parseInt(vt[c].toString())));
            oldValue[c] = vt[c].toString();
            c++;

            // Maps the device number to a combo index: 1 becomes index 0 (Enable) and 2 becomes
            // index 1 (Disable).
            this.bcastSupportCB.setSelectedIndex(Integer.parseInt(vt[c].toString()) - 1);
            oldValue[c] = vt[c].toString();
            c++;

            this.mcastSupportCB.setSelectedIndex(Integer.parseInt(vt[c].toString()) - 1);
            oldValue[c] = vt[c].toString();
            c++;

            this.mcastDropCB.setSelectedIndex(Integer.parseInt(vt[c].toString()) - 1);
            oldValue[c] = vt[c].toString();
            c++;

            // read-only value, not kept in oldValue
            this.fullBridgingStatusTF.setText(MibParams.translate("FullBridgingStatus", Integer.parseInt(vt[c].toString())));
            // Position 7 is skipped in oldValue, so from here on, the read index and the oldValue
            // index differ.
            c++;

            this.dropIfFullCB.setSelectedItem(MibParams.translate("Status", Integer.parseInt(vt[c].toString())));
            // Read position 8 (drop if full) goes to oldValue[7], which is the slot CfgBridgeValue
            // compares against dropIfFullCB.
            oldValue[c - 1] = vt[c].toString();
            c++;

            // Position 9 is display-only too, so oldValue is not advanced.
            this.residenttialTF.setText(MibParams.translate("Status", Integer.parseInt(vt[c].toString())));
            c++;

            // Read position 10 goes to oldValue[c - 2] = oldValue[8], the last of the nine
            // writable slots, which is where CfgBridgeValue looks for the full-bridging value.
            this.fullBridgingOfBridgeCB.setSelectedItem(MibParams.translate("FullBridgingStatus", Integer.parseInt(vt[c].toString())));
            oldValue[c - 2] = vt[c].toString();


        } else {
            // A timeout gets a fixed message suggesting the device is unreachable or the community
            // is read-only; any other error shows snmpUtil's own error text.
            if (this.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", this.snmpUtil.getLastErrorString(), 0);
            }
        }
        // Refresh is re-enabled whether the read succeeded or failed, so the user can always
        // retry.
        this.RefreshBtn.setEnabled(true);
    }

    /**
     * Clears every field and combo selection and disables all three buttons. The flow that turns
     * them back on is: read success enables Submit and Commit, and any finished read enables
     * Refresh.
     */
    public void setDefaultValue4All() {
        this.agingTimeTF.setText("");
        this.slaveAgingTimeTF.setText("");
        this.netAgingTimeTF.setText("");
        this.fullBridgingStatusTF.setText("");
        this.residenttialTF.setText("");
        this.floodSupportCB.setSelectedItem(null);
        this.bcastSupportCB.setSelectedItem(null);
        this.mcastSupportCB.setSelectedItem(null);
        this.mcastDropCB.setSelectedItem(null);
        this.dropIfFullCB.setSelectedItem(null);
        this.fullBridgingOfBridgeCB.setSelectedItem(null);
        this.ConfigureBtn.setEnabled(false);
        this.CommitBtn.setEnabled(false);
        this.RefreshBtn.setEnabled(false);
    }

    /**
     * Parses the text and rounds it down to a multiple of 100, for example "250" gives 200 and
     * "99" gives 0. Non-numeric text throws NumberFormatException.
     */
    public int getCfgPollingInterval(String text) {
        int result = 100;
        result = Integer.parseInt(text);
        result = result / 100;
        result = result * 100;
        return result;
    }

    /**
     * Checks the three aging fields against 10..1000000, stopping at the first bad one, which
     * reports its own dialog. If all nine writable values equal oldValue it reports that nothing
     * changed; otherwise it sends all nine in one set, not only the changed ones.
     */
    public void CfgBridgeValue() {


        // This list is nine OIDs, in the same order as oldValue and as vt below; the two read-only
        // scalars from refreshBridgeValue are left out.
        String oidsArr[] = {".1.3.6.1.4.1.4900.1.2.10.3.5.1.0",// agingTime 0
            ".1.3.6.1.4.1.4900.1.2.10.3.5.2.0",// slaveAgingTime  1
            ".1.3.6.1.4.1.4900.1.2.10.3.5.3.0",// netAgingTime    2
            ".1.3.6.1.4.1.4900.1.2.10.3.5.4.0",// floodSupport    3
            ".1.3.6.1.4.1.4900.1.2.10.3.5.5.0",// bcastSupport    4
            ".1.3.6.1.4.1.4900.1.2.10.3.5.6.0",// mcastSupport    5
            ".1.3.6.1.4.1.4900.1.2.10.3.5.7.0",// mcastDrop       6
            ".1.3.6.1.4.1.4900.1.2.10.3.5.9.0",// DropIfFull      7
            ".1.3.6.1.4.1.4900.1.2.10.6.2.15.0", //  Full Bridging on bridge 8
        };


        if (!islegalInt("AgingTime", this.agingTimeTF.getText(), 10, 1000000)) {
            return;
        }
        if (!islegalInt("slaveAgingTime", this.slaveAgingTimeTF.getText(), 10, 1000000)) {
            return;
        }
        if (!islegalInt("Net AgingTime", this.netAgingTimeTF.getText(), 10, 1000000)) {
            return;
        }

        // Combo values are compared as index plus one, written as a string. A combo with no
        // selection gives "0", which never equals a value from the device, so it counts as a
        // change.
        if (this.agingTimeTF.getText().equals(oldValue[0]) && this.slaveAgingTimeTF.getText().equals(oldValue[1]) && this.netAgingTimeTF.getText().equals(oldValue[2])) {
            if (("" + (this.floodSupportCB.getSelectedIndex() + 1)).equals(oldValue[3])) {
                if (("" + (this.bcastSupportCB.getSelectedIndex() + 1)).equals(oldValue[4])) {
                    if (("" + (this.mcastSupportCB.getSelectedIndex() + 1)).equals(oldValue[5])) {
                        if (("" + (this.mcastDropCB.getSelectedIndex() + 1)).equals(oldValue[6])) {
                            if (("" + (this.dropIfFullCB.getSelectedIndex() + 1)).equals(oldValue[7])) {
                                if (("" + (this.fullBridgingOfBridgeCB.getSelectedIndex() + 1)).equals(oldValue[8])) {
                                    // Returning here leaves the device untouched and sends no set.
                                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

        }

        // The aging texts have already passed islegalInt, so parseInt cannot fail and the values
        // fit in an int.
        SnmpVar vt[] = {new SnmpInt(Integer.parseInt(this.agingTimeTF.getText())),
            new SnmpInt(Integer.parseInt(this.slaveAgingTimeTF.getText())),
            new SnmpInt(Integer.parseInt(this.netAgingTimeTF.getText())),
            new SnmpInt(this.floodSupportCB.getSelectedIndex() + 1),
            new SnmpInt(this.bcastSupportCB.getSelectedIndex() + 1),
            new SnmpInt(this.mcastSupportCB.getSelectedIndex() + 1),
            new SnmpInt(this.mcastDropCB.getSelectedIndex() + 1),
            new SnmpInt(this.dropIfFullCB.getSelectedIndex() + 1),
            new SnmpInt(this.fullBridgingOfBridgeCB.getSelectedIndex() + 1)
        };
        // Any exception from the set only resets the cursor, and no message is shown.
        try {
            this.snmpUtil.setValues(oidsArr, vt, SNMPUtil.SET_MULTIPLE_VALUE, "BridgeInfoConfiguration");
        } catch (Exception e) {
            setNormalCursor();
        }

    }

    /**
     * Accepts the text only if every character is a digit, it parses as an int, and it lies in
     * [min, max]; each failure shows its own dialog naming the attribute. An empty string or a
     * digit string longer than int allows passes the digit check but fails parsing, so it is
     * reported as "Out Of Range".
     */
    public boolean islegalInt(String text, String ipa, int min, int max) {
        char chr[] = ipa.toCharArray();
        boolean isLegal = true;
        int i;
        // Character.isDigit also accepts Unicode digits outside ASCII; Integer.parseInt accepts
        // them as well.
        for (i = 0; i < chr.length; i++) {
            if (!Character.isDigit(chr[i])) {
                isLegal = false;
            }
        }
        int myInt = 0;
        if (isLegal) {
            try {
                Integer di = Integer.parseInt(ipa.trim());
                myInt = di.intValue();
            } catch (NumberFormatException ne) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error: Out Of Range", "Please check the input value of the attribute: " + text, "");
                return false;
            }

            if (myInt < min || myInt > max) {
                isLegal = false;
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error: Out Of Range", "Please check the input value of the attribute: " + text, "");
            }
        } else {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error: Illegal Char", "Please check the input value of the attribute: " + text, "");
        }
        return isLegal;

    }

    /**
     * Toggles only Commit and Submit; Refresh keeps its state.
     */
    public void setBtnState(boolean enabled) {
        this.CommitBtn.setEnabled(enabled);
        this.ConfigureBtn.setEnabled(enabled);
    }

    /**
     * Reacts to the card's "powerOn" change: power on triggers customInit, which runs a full
     * re-read, and power off disables the write buttons so nothing is sent to a card that is off.
     * The new value must be a Boolean.
     */
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        boolean newvalue = ((Boolean) evt.getNewValue()).booleanValue();
        if (newvalue) {
            this.customInit(null);
        } else {
            // The fields keep their last values, but Submit and Commit stay disabled until a later
            // power-on read succeeds.
            this.setBtnState(false);
        }
    }
}
