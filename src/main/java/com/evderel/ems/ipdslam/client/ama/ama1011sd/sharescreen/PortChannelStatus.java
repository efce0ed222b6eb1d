/*
 * Shows eleven read-only status values for the ATUC and ATUR channels of one selected DSL port,
 * fetched from the device over SNMP. Construction runs init, which creates the widgets, nests them
 * in GridBag panels, styles them, fills the port list, creates the SNMP helper and the Query
 * worker, and then wires the Refresh button. customInit must come after that, since it needs the
 * helper, the worker and the parameter object; it picks the port from the parameters and starts
 * the first query. Each refresh, whether from the combo box, the button or customInit, starts a
 * new Query thread, and only the newest thread fills the fields with query values.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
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
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel is a self-contained widget and also a listener on the ParameterObject that supplies
 * connection and port parameters. It runs standalone through main, or inside a host applet passed
 * to the constructor.
 */
public class PortChannelStatus extends JPanel implements CustomInterface,
        ParameterChangeListener {
    /**
     * Guards init so the widget tree is built only once, even if init is called again after the
     * constructor.
     */
    private boolean initialized = false;

    private Applet applet = null;

    /**
     * Set by start and cleared by stop. Nothing else in this class reads it, so it does not gate
     * queries.
     */
    private boolean running = false;

    JPanel Top = null;

    JPanel JPanel6 = null;

    JPanel JPanel2 = null;

    JButton refreshBtn = null;

    JPanel JPanel1 = null;

    JPanel JPanel5 = null;

    JLabel JLabel4 = null;

    JTextField aturCRC = null;

    JTextField aturPreTxRate = null;

    JTextField aturCurrentTxRate = null;

    JTextField aturInterleaveDelay = null;

    JLabel JLabel3 = null;

    JLabel JLabel2 = null;

    JLabel JLabel1 = null;

    JPanel JPanel3 = null;

    /**
     * Port selector whose zero-based index plus one is portId. Its listener, added in
     * setupDefaultValue, starts a refresh on each selection.
     */
    JComboBox portIndexComb = null;

    JLabel portIndexlbl = null;

    JPanel JPanel4 = null;

    JTextField atucPreTxRate = null;

    JTextField atucCRC = null;

    JTextField atucCurrentTxRate = null;

    JTextField atucInterleaveDelay = null;

    JLabel atucCRClbl = null;

    JLabel atucPreTxRatelbl = null;

    JLabel AtucCurrentTxRatelbl = null;

    JLabel atucinterleavedelaylbl = null;

    JLabel atmstatuslbl = null;

    JLabel rsSymbolslbl = null;

    JLabel rsredundancylbl = null;

    JTextField atmStatus = null;

    JTextField rsSymbols = null;

    JTextField rsRedundancy = null;

    /**
     * One constraint object is reused for every add in setUpGUI. Reuse works because GridBagLayout
     * takes its own copy when each component is added. Each block must therefore reset every field
     * it relies on, or values left by the previous block carry over.
     */
    GridBagConstraints cons = new GridBagConstraints();

    Insets inset;

    /**
     * The first source getParameter checks. It is created empty in initVariables and can be
     * replaced by setParameterObject.
     */
    private ParameterObject po = null;

    /**
     * One-based port number, equal to the combo box index plus one. Query turns it into an
     * interface index, so it must be set before a refresh starts.
     */
    private int portId = 1;

    /**
     * Created in setupDefaultValue during init and null before that, so nothing may call refresh
     * earlier.
     */
    private Query query = null;

    /**
     * Created with the applet field, which is null for the no-argument constructor. customInit
     * later hands it po.
     */
    private SNMPUtil snmpUtil = null;

    /**
     * Text fields in the same order as the Query OID list, so the n-th returned value lands in the
     * n-th field. Built in setupDefaultValue.
     */
    private JTextField[] fields = null;

    /**
     * Passed to every AMAIndexUtil call. customInit replaces it from the DEVICE_TYPE parameter, so
     * a refresh started before customInit uses this initial value.
     */
    private int deviceType = 3;

    /**
     * stop and start only flip the running flag, returning early when it already holds the
     * requested state. No query thread is started or stopped here.
     */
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

    public void init() {
        if (initialized)
            return;
        // The size grows by 612 by 400 on top of whatever the still-empty panel reports as its
        // preferred size. The panel is then sized to match before any layout happens.
        setPreferredSize(new Dimension(getPreferredSize().width + 612,
                getPreferredSize().height + 400));
        setSize(getPreferredSize());

        Container container = this;
        container.setLayout(new BorderLayout());
        // The order matters. Widgets must exist before setUpGUI adds them. setUpProperties styles
        // them and, through setupDefaultValue, builds the fields array, the SNMP helper and Query.
        // Only then does setUpConnections attach button listeners that call Query.
        try {
            initVariables();
            setUpGUI(container);
            setUpProperties();
            setUpConnections();
        } catch (Exception e) {
            // A failure is only printed. initialized is still set below, so a later init call will
            // not retry a half-built panel.
            showStatus("Error in init method", e);
        }
        initialized = true;
    }

    /**
     * Resolves a key in a fixed order: the ParameterObject, then the host applet if one was given,
     * else the Utility parameter store, and last a built-in default for a known set of connection
     * keys. An unknown key found in no source yields null.
     */
    public String getParameter(String key) {
        // The empty then-branch falls through when po is absent or has no value for this key.
        if (po == null || po.getParameter(key) == null) {
        } else {
            return (String) po.getParameter(key);
        }

        String parameter = null;
        if (applet != null) {
            parameter = applet.getParameter(key);
        } else {
            parameter = (String) Utility.getParameter(key);
        }

        // Defaults apply only when the applet or Utility lookup returned null. A value found there
        // is returned unchanged.
        if (parameter == null) {
            if (key.equals("MS_HOST"))
                parameter = "localhost";
            if (key.equals("WriteCommunity"))
                parameter = "COMMUNITY_PLACEHOLDER";
            if (key.equals("ManagedObjectName"))
                parameter = "testnode";
            if (key.equals("ReadCommunity"))
                parameter = "COMMUNITY_PLACEHOLDER";
            if (key.equals("URLPREFIX"))
                parameter = "./projects/MiniDslamChassis/xml";
            if (key.equals("CLIENT_CLASS_NAME"))
                parameter = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (key.equals("CLIENT_SERVER"))
                parameter = "TCP";
            if (key.equals("MS_MODE"))
                parameter = "3";
            if (key.equals("HOST"))
                parameter = "localhost";
            if (key.equals("PORT"))
                parameter = "161";
            if (key.equals("MS_PORT"))
                parameter = "9001";
            // DEVICE_TYPE falls back to a number in string form, so customInit can parse it with
            // Integer.parseInt.
            if (key.equals("DEVICE_TYPE"))
                parameter = String.valueOf(5);
        }

        return parameter;

    }


    /**
     * Styles every label, field and border, each in its own try block so that one failing widget
     * does not stop the rest. setupDefaultValue runs here, right after the button, because it
     * creates snmpUtil and query, which every later refresh depends on.
     */
    public void setUpProperties() {
        try {
            refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            refreshBtn
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            refreshBtn.setText("Refresh");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + refreshBtn, e);
        }
        setupDefaultValue();
        try {
            JPanel5
                    .setBorder(new TitledBorder(new EtchedBorder(
                            EtchedBorder.RAISED), "ATUR",
                            TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION, new Font("Dialog",
                                    Font.PLAIN, 12), new Color(0, 0, 0)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + JPanel5, e);
        }
        try {
            JLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel4.setForeground(new Color(0, 0, 0));
            JLabel4
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel4.setText("CRC Block Length (byte): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel4,
                    e);
        }
        try {
            aturCRC.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            aturCRC.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // Every value field is made non-editable; it only shows what Query writes.
            aturCRC.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + aturCRC,
                    e);
        }
        try {
            aturPreTxRate.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            aturPreTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
            aturPreTxRate.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + aturPreTxRate, e);
        }
        try {
            aturCurrentTxRate.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            aturCurrentTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
            aturCurrentTxRate.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + aturCurrentTxRate, e);
        }
        try {
            aturInterleaveDelay.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            aturInterleaveDelay.setFont(new Font("SansSerif", Font.PLAIN, 12));
            aturInterleaveDelay.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + aturInterleaveDelay, e);
        }
        try {
            JLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel3.setForeground(new Color(0, 0, 0));
            JLabel3
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel3.setText("Previous TX Rate (bps): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel3,
                    e);
        }
        try {
            JLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel2.setForeground(new Color(0, 0, 0));
            JLabel2
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel2.setText("Current Tx Rate (bps): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel2,
                    e);
        }
        try {
            JLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel1.setForeground(new Color(0, 0, 0));
            JLabel1
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel1.setText("Interleave Delay (ms): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JLabel1,
                    e);
        }
        try {
            portIndexComb.setFont(new Font("SanSerif", Font.PLAIN, 12));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + portIndexComb, e);
        }
        try {
            portIndexlbl
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            portIndexlbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            portIndexlbl.setForeground(new Color(0, 0, 0));
            portIndexlbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            portIndexlbl.setText("Port: ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + portIndexlbl, e);
        }
        try {
            JPanel4.setBorder(new TitledBorder(
                    new EtchedBorder(EtchedBorder.RAISED), "ATUC",
                    TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, new Font("Dialog",
                            Font.PLAIN, 12), new Color(0, 0, 0)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel4,
                    e);
        }
        try {
            atucPreTxRate.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atucPreTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atucPreTxRate.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atucPreTxRate, e);
        }
        try {
            atucCRC.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atucCRC.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atucCRC.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + atucCRC,
                    e);
        }
        try {
            atucCurrentTxRate.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atucCurrentTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atucCurrentTxRate.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atucCurrentTxRate, e);
        }
        try {
            atucInterleaveDelay.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atucInterleaveDelay.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atucInterleaveDelay.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atucInterleaveDelay, e);
        }
        try {
            atucCRClbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atucCRClbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atucCRClbl.setForeground(new Color(0, 0, 0));
            atucCRClbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            atucCRClbl.setText("CRC Block Length (byte): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atucCRClbl, e);
        }
        try {
            atucPreTxRatelbl
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atucPreTxRatelbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atucPreTxRatelbl.setForeground(new Color(0, 0, 0));
            atucPreTxRatelbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            atucPreTxRatelbl.setText("Previous TX Rate (bps): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atucPreTxRatelbl, e);
        }
        try {
            AtucCurrentTxRatelbl
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            AtucCurrentTxRatelbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            AtucCurrentTxRatelbl.setForeground(new Color(0, 0, 0));
            AtucCurrentTxRatelbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            AtucCurrentTxRatelbl.setText("Current TX Rate (bps): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + AtucCurrentTxRatelbl, e);
        }
        try {
            atucinterleavedelaylbl
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atucinterleavedelaylbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atucinterleavedelaylbl.setForeground(new Color(0, 0, 0));
            atucinterleavedelaylbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            atucinterleavedelaylbl.setText("Interleave Delay (ms): ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atucinterleavedelaylbl, e);
        }
        try {
            atmstatuslbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atmstatuslbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atmstatuslbl.setForeground(new Color(0, 0, 0));
            atmstatuslbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            atmstatuslbl.setText("ATM Status :");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atmstatuslbl, e);
        }
        try {
            rsSymbolslbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            rsSymbolslbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            rsSymbolslbl.setForeground(new Color(0, 0, 0));
            rsSymbolslbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            rsSymbolslbl.setText("RsSymbols: ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + rsSymbolslbl, e);
        }
        try {
            rsredundancylbl
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            rsredundancylbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            rsredundancylbl.setForeground(new Color(0, 0, 0));
            rsredundancylbl
                    .setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            rsredundancylbl.setText("RsRedundancy: ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + rsredundancylbl, e);
        }
        try {
            atmStatus.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            atmStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
            atmStatus.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + atmStatus, e);
        }
        try {
            rsSymbols.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            rsSymbols.setFont(new Font("SansSerif", Font.PLAIN, 12));
            rsSymbols.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + rsSymbols, e);
        }
        try {
            rsRedundancy.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            rsRedundancy.setFont(new Font("SansSerif", Font.PLAIN, 12));
            rsRedundancy.setEditable(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + rsRedundancy, e);
        }
    }

    /**
     * Creates a fresh instance of every widget, replacing any earlier ones, and ends by
     * registering the panel as a listener on po. It must run before setUpGUI and setUpProperties,
     * which assume non-null widgets.
     */
    public void initVariables() {
        if (po == null)
            po = new ParameterObject();
        Top = new JPanel();
        JPanel6 = new JPanel();
        JPanel2 = new JPanel();
        refreshBtn = new JButton();
        JPanel1 = new JPanel();
        JPanel5 = new JPanel();
        JLabel4 = new JLabel();
        aturCRC = new JTextField();
        aturPreTxRate = new JTextField();
        aturCurrentTxRate = new JTextField();
        aturInterleaveDelay = new JTextField();
        JLabel3 = new JLabel();
        JLabel2 = new JLabel();
        JLabel1 = new JLabel();
        JPanel3 = new JPanel();
        portIndexComb = new JComboBox();
        portIndexlbl = new JLabel();
        JPanel4 = new JPanel();
        atucPreTxRate = new JTextField();
        atucCRC = new JTextField();
        atucCurrentTxRate = new JTextField();
        atucInterleaveDelay = new JTextField();
        atucCRClbl = new JLabel();
        atucPreTxRatelbl = new JLabel();
        AtucCurrentTxRatelbl = new JLabel();
        atucinterleavedelaylbl = new JLabel();
        atmstatuslbl = new JLabel();
        rsSymbolslbl = new JLabel();
        rsredundancylbl = new JLabel();
        atmStatus = new JTextField();
        rsSymbols = new JTextField();
        rsRedundancy = new JTextField();
        initializeParameters();
    }

    /**
     * Builds the nesting: Top holds JPanel6, which holds JPanel1 in row 0 and JPanel2 (the Refresh
     * button) in row 1. JPanel1 holds JPanel3 (port selector) in row 0, JPanel4 (ATUC) in row 1
     * and JPanel5 (ATUR) in row 2. Every block sets all eleven fields of the shared cons before
     * its add.
     */
    public void setUpGUI(Container container) {

        container.add(Top, BorderLayout.CENTER);
        Top.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.1;
        cons.anchor = cons.NORTH;
        cons.fill = cons.BOTH;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        Top.add(JPanel6, cons);
        JPanel6.setLayout(new GridBagLayout());
        // The Refresh row gets 10 pixels above and 11 below, with zero vertical weight, so extra
        // height goes to the status panels rather than the button row.
        inset = new Insets(10, 0, 11, 0);
        cons.gridx = 0;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel6.add(JPanel2, cons);
        JPanel2.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.NONE;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel2.add(refreshBtn, cons);
        inset = new Insets(0, 0, 0, 0);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.1;
        cons.anchor = cons.CENTER;
        cons.fill = cons.BOTH;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel6.add(JPanel1, cons);
        JPanel1.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        cons.gridx = 0;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.1;
        cons.anchor = cons.CENTER;
        cons.fill = cons.BOTH;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel1.add(JPanel5, cons);
        JPanel5.setLayout(new GridBagLayout());
        // In each channel panel, labels sit in column 0 with no horizontal weight and fields in
        // column 1 with weight 0.1, so only the fields widen. Rows 0 to 3 hold interleave delay,
        // current rate, previous rate and CRC length.
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(JLabel4, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(aturCRC, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(aturPreTxRate, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(aturCurrentTxRate, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(aturInterleaveDelay, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(JLabel3, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(JLabel2, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel5.add(JLabel1, cons);
        inset = new Insets(0, 0, 0, 0);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel1.add(JPanel3, cons);
        JPanel3.setLayout(new GridBagLayout());
        // The port selector takes an 85-pixel left inset and a 25-pixel right inset and absorbs
        // extra width. Its label in column 0 keeps its natural width.
        inset = new Insets(0, 85, 0, 25);
        cons.gridx = 1;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel3.add(portIndexComb, cons);
        inset = new Insets(0, 10, 0, 0);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel3.add(portIndexlbl, cons);
        inset = new Insets(0, 0, 0, 0);
        cons.gridx = 0;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.1;
        cons.anchor = cons.CENTER;
        cons.fill = cons.BOTH;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel1.add(JPanel4, cons);
        JPanel4.setLayout(new GridBagLayout());
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atucPreTxRate, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atucCRC, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atucCurrentTxRate, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atucInterleaveDelay, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 3;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atucCRClbl, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atucPreTxRatelbl, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(AtucCurrentTxRatelbl, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atucinterleavedelaylbl, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 4;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        // The three extra ATUC rows use rows 4, 5 and 7. Row 6 holds no component, so it takes no
        // height in the grid.
        JPanel4.add(atmstatuslbl, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 5;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(rsSymbolslbl, cons);
        inset = new Insets(5, 5, 0, 0);
        cons.gridx = 0;
        cons.gridy = 7;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(rsredundancylbl, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 4;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(atmStatus, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 5;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(rsSymbols, cons);
        inset = new Insets(5, 40, 0, 20);
        cons.gridx = 1;
        cons.gridy = 7;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.1;
        cons.weighty = 0.0;
        cons.anchor = cons.CENTER;
        cons.fill = cons.HORIZONTAL;
        cons.insets = inset;
        cons.ipadx = 0;
        cons.ipady = 0;
        JPanel4.add(rsRedundancy, cons);
    }

    /**
     * The button is wired through a mouse listener and a key listener, not an action listener. A
     * mouse click, or Enter while the button has focus, starts a refresh.
     */
    public void setUpConnections() {
        refreshBtn_refreshBtn_conn btnConn = new refreshBtn_refreshBtn_conn(
                this);
        refreshBtn.addMouseListener(btnConn);

        refreshBtn_refreshBtn_keyAdapter keyAdapter = new refreshBtn_refreshBtn_keyAdapter(
                this);
        refreshBtn.addKeyListener(keyAdapter);
    }

    /**
     * Errors go only to standard output; nothing is shown to the user.
     */
    public void showStatus(String s) {
        System.out.println("Internal Error :" + s);
    }

    /**
     * The message goes to standard output and the stack trace to standard error.
     */
    public void showStatus(String s, Exception e) {
        System.out.println("Internal Error :" + s);
        e.printStackTrace();
    }

    /**
     * Both constructors build the full widget tree at once through init. customInit must still be
     * called afterward to query the device.
     */
    public PortChannelStatus() {
        init();
    }

    /**
     * When given, the applet becomes the second parameter source in getParameter and is handed to
     * the SNMP helper.
     */
    public PortChannelStatus(Applet applet) {
        this.applet = applet;
        init();
    }

    /**
     * Has no effect when po is null, which after init happens only if setParameterObject was given
     * null.
     */
    public void setProperties(Properties props) {
        if (po != null) {
            po.setParameters(props);
        }
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Detaches this panel from po so that po no longer notifies it. Call it when the panel is
     * discarded.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }

    /**
     * Replaces po and registers this panel on the new one. customInit reads PortIndex from, and
     * hands to the SNMP helper, whichever po is current when it runs.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    /**
     * Parameter changes trigger nothing here. Values are read only when getParameter or customInit
     * run.
     */
    public void parameterChanged(ParameterObject po) {

    }

    /**
     * Overwrites all eleven fields of the shared cons. It affects only components added afterward,
     * since each add takes its own copy.
     */
    public void setConstraints(int gridx, int gridy, int gridwidth,
            int gridheight, double weightx, double weighty, int anchor,
            int fill, Insets inset, int ipadx, int ipady) {
        this.cons.gridx = gridx;
        this.cons.gridy = gridy;
        this.cons.gridwidth = gridwidth;
        this.cons.gridheight = gridheight;
        this.cons.weightx = weightx;
        this.cons.weighty = weighty;
        this.cons.anchor = anchor;
        this.cons.fill = fill;
        this.cons.insets = inset;
        this.cons.ipadx = ipadx;
        this.cons.ipady = ipady;
    }

    /**
     * Sets the one-based port without refreshing or moving the combo box. The next refresh from
     * the button or combo box replaces it with the selected entry.
     */
    public void setPortIndex(int portIndex) {
        this.portId = portIndex;
    }

    public void customInit(Applet applet) {

        // Requires init to have run, since snmpUtil, query and the combo box must already exist.
        snmpUtil.setParameterObject(po);

        // Throws NumberFormatException if the parameter is not numeric. getParameter supplies a
        // numeric default when the key is absent.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

        if (po.getParameter("PortIndex") != null) {
            // PortIndex is treated as an interface index. If m is the smallest DSL interface index
            // for this device type, PortIndex m+4 gives portId 5 and selects combo entry 4,
            // labelled "Port 5".
            portId = Integer.parseInt((String) po.getParameter("PortIndex"))
                    - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
            // If this selection fires the combo box listener, that refresh is superseded by the
            // one below, because only the newest Query thread writes results.
            portIndexComb.setSelectedIndex(portId - 1);
        }

        // Starts the first query on a background thread and returns at once.
        query.refresh();

    }

    public void setupDefaultValue() {

        // Fills the selector with 48 entries, "Port 1" through "Port 48", so entry i stands for
        // portId i+1.
        for (int i = 1; i <= 48; i++) {
            portIndexComb.addItem("Port " + i);
        }
        // The listener is added only after the items, so filling the list cannot call
        // query.refresh while query is still null.
        portIndexComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // A selection made with the mouse or by code sets the port and starts a new query
                // thread.
                portId = portIndexComb.getSelectedIndex() + 1;
                query.refresh();
            }
        });

        atucCRClbl.setToolTipText("Length of the ATUC channel data-block on which the CRC operates(byte)");
        atucPreTxRatelbl.setToolTipText("The rate at the time of the last ATUC rate change trap event(bps)");
        AtucCurrentTxRatelbl.setToolTipText("Actual transmit rate on this ATUC channel(bps)");
        atucinterleavedelaylbl.setToolTipText("Interleave delay for this ATUC channel(milli-seconds)");

        atmstatuslbl.setToolTipText("Current ATM Status");
        rsSymbolslbl.setToolTipText("Number of DMT symbols per Reed-solomon code word");
        rsredundancylbl.setToolTipText("Number of Redundant bytes per Reed-solomon code");

        JLabel4.setToolTipText("Length of the ATUR channel data-block on which the CRC operates(byte)");
        JLabel3.setToolTipText("The rate at the time of the last ATUR rate change trap event(bps)");
        JLabel2.setToolTipText("Actual transmit rate on this ATUR channel(bps)");
        JLabel1.setToolTipText("Interleave delay for this ATUR channel(milli-seconds)");

        // This order must stay in step with rootOidList in Query. getValue writes the n-th
        // returned value into fields[n] and treats fields[0] specially.
        fields = new JTextField[] { atmStatus, rsSymbols, rsRedundancy,
                atucInterleaveDelay, atucCurrentTxRate, atucPreTxRate,
                atucCRC, aturInterleaveDelay, aturCurrentTxRate, aturPreTxRate,
                aturCRC };
        
        // The helper and Query are created last. A refresh needs both, so nothing may trigger one
        // before this point.
        snmpUtil = new SNMPUtil(applet);
        query = new Query();
    }

    public static void main(String[] args) {
        PortChannelStatus panel = new PortChannelStatus();

        // The panel is fully built before it is passed to SNMPUtil.initForTest and then shown in
        // the frame.
        com.evderel.ems.ipdslam.client.common.util.SNMPUtil.initForTest(panel);

        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(panel, "Center");
        frame.pack();
        frame.setVisible(true);
    }

    public void setBusyCursor() {
        // Both cursor methods are called from the Query thread around each query.
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Click handler for Refresh. It reads the combo selection into portId before refreshing, so a
     * port set only through setPortIndex is replaced by the selected one.
     */
    static class refreshBtn_refreshBtn_conn extends MouseAdapter implements
            Serializable {
        private final PortChannelStatus owner;

        refreshBtn_refreshBtn_conn(PortChannelStatus owner) {
            this.owner = owner;
        }

        public void mouseClicked(MouseEvent e) {
            // The current combo selection, not the earlier portId, decides which port is queried.
            owner.portId = owner.portIndexComb.getSelectedIndex() + 1;
            owner.query.refresh();
        }
    }

    /**
     * Enter-key handler. It acts only when the button has focus and is enabled, then refreshes the
     * same way a click does.
     */
    static class refreshBtn_refreshBtn_keyAdapter extends KeyAdapter {
        private final PortChannelStatus owner;

        refreshBtn_refreshBtn_keyAdapter(PortChannelStatus owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent e) {
            if ((e.getKeyCode()) == KeyEvent.VK_ENTER
                    && ((owner.refreshBtn).hasFocus() && (owner.refreshBtn)
                            .isEnabled())) {
                owner.portId = owner.portIndexComb.getSelectedIndex() + 1;
                owner.query.refresh();
            }
        }
    }

    /**
     * Background worker holding the per-port OID list. Each refresh starts a fresh thread over
     * this same object, and thisThread marks the newest one, so older threads return before
     * writing query values.
     */
    class Query implements Runnable {
        /**
         * Volatile so that a running thread sees at once when a newer start has replaced it.
         */
        private volatile Thread thisThread = null;

        // Same order as fields: ATUC ATM status, RS symbols, RS redundancy,
        // then ATUC and ATUR interleave delay, current rate, previous rate, CRC block length
        private String[] rootOidList = { ".1.3.6.1.4.1.3646.1300.8.1.2.6.1.1.",
        	".1.3.6.1.4.1.3646.1300.8.1.2.6.1.2.",
        	".1.3.6.1.4.1.3646.1300.8.1.2.6.1.4.",
        	".1.3.6.1.2.1.10.94.1.1.4.1.1.",
        	".1.3.6.1.2.1.10.94.1.1.4.1.2.",
        	".1.3.6.1.2.1.10.94.1.1.4.1.3.",
        	".1.3.6.1.2.1.10.94.1.1.4.1.4.",
        	".1.3.6.1.2.1.10.94.1.1.5.1.1.",
	".1.3.6.1.2.1.10.94.1.1.5.1.2.",
	".1.3.6.1.2.1.10.94.1.1.5.1.3.",
	".1.3.6.1.2.1.10.94.1.1.5.1.4." };

        /**
         * Filled by refreshOidList. Each entry is null until a line type lookup succeeds, and is
         * reset to null when a lookup fails.
         */
        private String[] oidList = new String[rootOidList.length];

        public Query() {

        }

        /**
         * Every column OID gets the same instance suffix, the interface index returned by
         * getLineType. A return of 0 means the lookup failed, and the list is then cleared.
         */
        public void refreshOidList() {
            // A blocking SNMP request. The thread check right after it drops the result if a newer
            // refresh started in the meantime.
            int lineType = getLineType(portId);
            if (Thread.currentThread() != thisThread)
                return;
            if (lineType == 0) {
                Arrays.fill(oidList, null);
                return;
            }
            // With an index of k, entry 0 becomes rootOidList[0] followed by k, so all eleven OIDs
            // address the same table row.
            for (int i = 0; i < oidList.length; i++) {
                oidList[i] = rootOidList[i] + lineType;
            }
        }

        /**
         * refresh and queryValue both just start a new thread; neither waits for results.
         */
        public void refresh() {
            start();
        }

        public void queryValue() {
            start();
        }

        public void start() {
            // An unfinished query is left to end on its own; only the newest thread writes
            // results, so stale results cannot overwrite the newly selected port's fields.
            thisThread = null;
            // Each call makes a new Thread over this same Runnable, so all threads share oidList.
            // The currentThread checks make a superseded thread return at its next check.
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void run() {
            // Runs on the new thread: busy cursor, empty fields, then the query. Only the newest
            // thread restores the normal cursor, so an older thread finishing late cannot reset a
            // busy cursor that a newer query set.
            setBusyCursor();
            clear();
            getValue();
            // getValue also restores the cursor after a successful read. This covers its
            // early-return paths.
            if (Thread.currentThread() == thisThread)
                setNormalCursor();
        }

        public void getValue() {
            // If the line type lookup fails, refreshOidList clears oidList and no query is made,
            // so the fields stay empty.
            refreshOidList();
            // oidList[0] stands for the whole list, since refreshOidList either fills every entry
            // or clears every entry.
            if (Thread.currentThread() != thisThread || oidList[0] == null)
                return;
            // One multi-value request covers all eleven OIDs. A null result means it failed, and
            // the helper's last error code says why.
            Object result = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            if (Thread.currentThread() != thisThread)
                return;
            if (result == null) {
                // Only a timeout produces a dialog. Other failures return silently, leaving the
                // fields empty from clear.
                if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getWindow(Top),
                                    "QUERY Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                }
                return;
            }
            SnmpVar[] vars = (SnmpVar[]) result;
            // Values are matched to fields by position, in the order of oidList.
            for (int i = 0; i < vars.length; i++) {
               // The first value, ATM status, is parsed as an integer and used as an index into
               // the MibParams status-name table, so it appears as text rather than a raw number.
               // It must parse and fall within that table.
               if (i == 0)
        		   fields[i].setText(MibParams.gsvAdslAtucChanExtnCurrAtmStatus[Integer.parseInt(vars[i].toString())]);
               else
        		   fields[i].setText(vars[i].toString());
            }
            // Reached only by the thread that passed the last check; it restores the cursor set in
            // run.
            setNormalCursor();
        }

        public void clear() {

            // Runs at the start of every query, so values from the previous port do not linger
            // while the new one loads or after a failed read.
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText("");
            }
        }

		//get Port linetype
        public int getLineType(int linePortIndex) {

        	// Returns an interface index rather than the value it reads. It reads a per-line value
        	// at the port's DSL interface index, then picks the AMAIndexUtil mapping that supplies
        	// the index for the status query.
        	int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, deviceType);
        	
            String oid = ".1.3.6.1.2.1.10.94.1.1.1.1.2." + dslIfIndex;
            // A null result from the scalar request makes the method return 0, which
            // refreshOidList treats as failure.
            Object result = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
            if (result == null) {
                return 0;
            }

            SnmpVar var = (SnmpVar) result;
            // The reply is compared as text. For example, a reply of 2 for port 5 makes every OID
            // end in the index that getDslfIfIndexByLinePortIndex(5, deviceType) gives, while
            // replies of 1 or 3 use the Dsli mapping instead.
            if (var.toString().equals("3")) {
                return AMAIndexUtil.getDsliIfIndexByLinePortIndex(linePortIndex, deviceType);
            } else if (var.toString().equals("2")) {
                 return AMAIndexUtil.getDslfIfIndexByLinePortIndex(linePortIndex, deviceType);
            } else if (var.toString().equals("1")) {
                 return AMAIndexUtil.getDsliIfIndexByLinePortIndex(linePortIndex, deviceType);
            } else {
                return 0;
            }
            
        }

    }

}
