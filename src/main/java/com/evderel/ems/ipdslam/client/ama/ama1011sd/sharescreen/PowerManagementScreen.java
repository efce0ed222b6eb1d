/*
 * Swing panel that reads and writes the power-management settings of one DSL port over SNMP,
 * chosen from a 48-entry port list. A refresh, a port change, customInit and a successful set all
 * clear the form, build the OID list in setQueryOids and start a query whose result array
 * setQueryResult unpacks in that same order. setQueryResult stores what it shows in oldValues, and
 * getCfgOidAndValues sends only the fields that differ from that snapshot, so a Submit must follow
 * a completed read of the same port. Sets and forced state changes go through snmpUtil, which has
 * this panel registered as its config result listener (setResult). Buttons stay disabled while a
 * request is pending and are re-enabled by the result handlers or on error paths.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.OverlayLayout2;
import com.borland.jbcl.layout.PaneLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * The screen for Power management for Ama1011sd.
 * 
 */
public class PowerManagementScreen extends JPanel implements CustomInterface, ConfigResultListener, 
        ParameterChangeListener, PropertyChangeListener {
    
    /**
     * Passed to CommitScreen when the commit dialog opens; changed through setDebug.
     */
    private boolean isDebug = false;
    
    private boolean registered = false;
    
    /**
     * Parameter source consulted first by getParameter and handed to snmpUtil and query in
     * customInit; it starts non-null, which the null checks in setParameterObject and
     * parameterChanged need before they accept a replacement.
     */
    private ParameterObject po = new ParameterObject();
    
    /**
     * Sends SNMP sets and the synchronous admin-status read; created in paraInit, which also
     * registers this panel as its config result listener.
     */
    private SNMPUtil snmpUtil = null;
    
    /**
     * Device model code passed to every AMAIndexUtil mapping; customInit replaces this initial
     * value with the DEVICE_TYPE parameter, which defaults to 5 when no source supplies it.
     */
    private int deviceType = 3;
    
    /**
     * Reader that fetches the OIDs prepared by setQueryOids; it is created in paraInit, so
     * setDebug only works after construction.
     */
    private AskeyDataQuery query = null;
    
    /**
     * Host applet; null with the no-argument constructor, in which case getParameter falls back to
     * Utility.
     */
    private Applet applet = null;
    
    /**
     * Column prefix for the forced power-management state, completed with the selected port's DSL
     * interface index; it is queried first and written by forceState.
     */
    String forcePMOid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.9.";
    
    // index 0: allowed PM states; 4: L2 min rate; 5: L2 entry rate; 6: L2 exit rate; 7: L2 entry time
    String[] cfgOid = {".1.3.6.1.4.1.3646.1300.8.1.2.11.1.37.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.39.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.40.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.48.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.49.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.50."};
    
    /**
     * Order matches the bitmap first bytes used in both directions: index 0 is 00, 1 is 40, 2 is
     * 80 and 3 is C0, so reordering breaks both reads and writes.
     */
    String[] pmState = {"Disable", "L2 Enable", "L3 Enable", "L2&L3 Enable"};
    
    /**
     * Combo order maps to written values 0, 2, 3 and 4 in forceState; setQueryResult maps a read
     * value back by subtracting one from anything above 1.
     */
    String[] forcePMState = {"L3 To L0 State", "L0 To L2 State", "To L3 State", "L2 To L0 State"};
     
    /**
     * Snapshot of the last values read, in the same slots getCfgOidAndValues uses: 0 force state,
     * 1 allowed-state combo index, 5 to 8 min rate, entry rate, exit rate (Kbit/s) and entry time
     * (s); slots 2 to 4 stay 0.
     */
    int[] oldValues = new int[9];
    
    /*--Control Area--*/
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * jPanel1 holds the port chooser at the top, jPanel2 holds the form (jPanel5) with the force
     * row (jPanel4) below it, and jPanel3 holds the button bar.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox portCbx = new JComboBox();
    JButton cfgBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border3 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
    Border border4 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    /**
     * Read-only display of the current state; the three fields after it are hidden in jbInit, and
     * setQueryResult does not set them.
     */
    JTextField currentPMStateTF = new JTextField();
    JTextField l0TimeTF = new JTextField();
    JTextField l2TimeTF = new JTextField();
    JTextField l2AtprTF = new JTextField();
    JTextField l2MinRateTF = new JTextField();
    JTextField l2ExitRateTF = new JTextField();
    JTextField l2EntryRateTF = new JTextField();
    JTextField l2EntryTimeTF = new JTextField();
    JComboBox pmStateCbx = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel11 = new JLabel();
    JComboBox forcePMStateCbx = new JComboBox();
    JButton forceBtn = new JButton();
    OverlayLayout2 overlayLayout21 = new OverlayLayout2();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    PaneLayout paneLayout1 = new PaneLayout();
    XYLayout xYLayout1 = new XYLayout();
    JButton commitBtn = new JButton();
    
    /**
     * Builds the panel without an applet, so parameters come from po, Utility or the built-in
     * defaults; an exception during setup is printed and leaves the panel partly built.
     */
    public PowerManagementScreen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the default constructor but keeps the applet, which getParameter consults and which
     * SNMPUtil and AskeyDataQuery receive in paraInit.
     */
    public PowerManagementScreen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the layout, wires the key, action and focus adapters, and ends with all buttons
     * disabled before calling paraInit. The port combo's action listener is not added here;
     * customInit adds it after making its own selection.
     */
    private void jbInit() throws Exception {
        // The L0 time, L2 time and ATPR rows are hidden; setQueryResult does not fill them and
        // getCfgOidAndValues does not send them.
        jLabel4.setVisible(false);
        jLabel5.setVisible(false);
        jLabel6.setVisible(false);
        
        l0TimeTF.setVisible(false);
        l2TimeTF.setVisible(false);
        l2AtprTF.setVisible(false);
        
        this.setLayout(borderLayout1);

        jLabel1.setText("Port Index: ");
        
        cfgBtn.setText("Submit");
        cfgBtn.addKeyListener(new PowerManagementScreen_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new PowerManagementScreen_cfgBtn_actionAdapter(this));
        
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new PowerManagementScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new PowerManagementScreen_refreshBtn_actionAdapter(this));
        
        jPanel2.setLayout(borderLayout2);
        
        jPanel3.setBorder(border2);
        
        jPanel5.setBorder(border3);
        jPanel5.setLayout(gridBagLayout1);
        
        jPanel4.setBorder(border4);
        jPanel4.setLayout(gridBagLayout2);
        
        jLabel2.setText("Power Management State Now: ");
        
        jLabel3.setText("Power Management State Be Configured To: "); 
        
        jLabel4.setText("Power Management Mode L0 Time (0..255 sec): ");
        
        jLabel5.setText("Power Management Mode L2 Time (0..255 sec): ");
        
        jLabel6.setText("Power Management Mode L2 ATPR (0..310 db): ");
        
        jLabel7.setText("Power Management Mode L2 Min Rate (8..1024 Kbit/s): ");
        
        jLabel8.setToolTipText("0 .. 30000");
        jLabel8.setText("Power Management Mode L2 Exit Threshold Rate (Kbit/s): ");
        
        jLabel9.setToolTipText("0 .. 30000");
        jLabel9.setText("Power Management Mode L2 Entry Threshold Rate (Kbit/s): ");
        
        jLabel10.setToolTipText("900 .. 65535");
        jLabel10.setText("Power Management Mode L2 Entry Rate Min Time (sec): ");
        
        currentPMStateTF.setEditable(false);
        
        jLabel11.setText("Force Power Management State To: ");
        
        forcePMStateCbx.setToolTipText("Used by the ATU-C to force a change in the line state");
        
        currentPMStateTF.setToolTipText("Available for ADSL2 and ADSL2+");
        pmStateCbx.setToolTipText("Used by the ATU-C to set the allowed link states");
        l0TimeTF.setToolTipText("the minimum time between an exit from the L2 state and the next entry into the L2 state");
        l2TimeTF.setToolTipText("the minimum time between an Entry into the L2 state and the first Power Trim in the L2 state and between two consecutive Power Trims in the L2 State");
        l2AtprTF.setToolTipText("the maximum aggregate transmit power reduction (in dB) that can be performed through a single Power Trim in the L2 state");
        l2MinRateTF.setToolTipText("the minimum net data rate during the low power state (L2)");
        // Each editable rate field gets a key filter that admits only digits and backspace, and a
        // focus handler that clamps the value to the bounds given in its focusLost method.
        l2MinRateTF.addKeyListener(new PowerManagementScreen_l2MinRateTF_keyAdapter(this));
        l2MinRateTF.addFocusListener(new PowerManagementScreen_l2MinRateTF_focusAdapter(this));
        
        l2ExitRateTF.setToolTipText("(0..30000) the downstream data rate threshold that triggers autonomous entry into low power state (L2). Supported for ADSL2/ADSL2plus ONLY");
        l2ExitRateTF.addKeyListener(new PowerManagementScreen_l2ExitRateTF_keyAdapter(this));
        l2ExitRateTF.addFocusListener(new PowerManagementScreen_l2ExitRateTF_focusAdapter(this));
        
        l2EntryRateTF.setToolTipText("(0..30000) the downstream data rate threshold that triggers autonomous exit from low power state (L2)");
        l2EntryRateTF.addKeyListener(new PowerManagementScreen_l2EntryRateTF_keyAdapter(this));
        l2EntryRateTF.addFocusListener(new PowerManagementScreen_l2EntryRateTF_focusAdapter(this));

        l2EntryTimeTF.setToolTipText("(900..65535) the minimum interval of time that the net data rate for the bearer channel should stay below Entry Threshold Rate before autonomous entry into low power state (L2)");
        l2EntryTimeTF.addKeyListener(new PowerManagementScreen_l2EntryTimeTF_keyAdapter(this));
        l2EntryTimeTF.addFocusListener(new PowerManagementScreen_l2EntryTimeTF_focusAdapter(this));
        
        forceBtn.setText("Force State");
        forceBtn.addKeyListener(new PowerManagementScreen_forceBtn_keyAdapter(this));
        forceBtn.addActionListener(new PowerManagementScreen_forceBtn_actionAdapter(this));
        
        jPanel1.setLayout(xYLayout1);
        
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new PowerManagementScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new PowerManagementScreen_commitBtn_actionAdapter(this));
        
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(cfgBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel3, BorderLayout.SOUTH);
        
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        // Grid rows: 0 current state, 1 allowed states, 2 to 4 hidden fields, 5 min rate, 6 entry
        // rate, 7 exit rate, 8 entry time; labels sit in column 0 and inputs in column 1.
        jPanel5.add(jLabel8, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel9, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(currentPMStateTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l0TimeTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2TimeTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2AtprTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2MinRateTF, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2ExitRateTF, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2EntryRateTF, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2EntryTimeTF, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel10, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(pmStateCbx, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        
        jPanel2.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(forceBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        // Absolute pixel positions for the port label and combo inside the XYLayout top panel.
        jPanel1.add(jLabel1, new XYConstraints(5, 7, -1, -1));
        jPanel1.add(portCbx, new XYConstraints(75, 5, 107, -1));
        jPanel4.add(forcePMStateCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 40), 0, 0));
        
        // Buttons stay disabled until a successful result arrives in setQueryResult.
        setAllBtnEnabled(false);
        
        // Must run last: it creates snmpUtil and query, which later calls depend on, and fills the
        // three combos.
        paraInit();
    }
    
    /**
     * Shows the panel in a frame for standalone testing with debug turned on; SNMPUtil.initForTest
     * receives the panel after the frame is visible.
     */
    public static void main(String[] args) {
        PowerManagementScreen panel = new PowerManagementScreen();

        panel.setDebug(true);
        
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

        SNMPUtil.initForTest(panel);
    }
    

    /**
     * Resolves a parameter from po first, then from the applet or, when there is none, from
     * Utility. If the value is still null, a fixed default is used for a few known keys, and any
     * other key yields null. For example, a DEVICE_TYPE unset everywhere gives "5", which
     * customInit parses as the device type.
     */
    public String getParameter(String key) {
        String value = null;
        if ((po != null) && (po.getParameter(key) != null)) {
            value = (String) po.getParameter(key);
            return value;
        }

        if (applet != null) {
            value = applet.getParameter(key);
        } else {
            value = (String) Utility.getParameter(key);
        }

        // Defaults apply only when no source had the key; a value found earlier is returned
        // unchanged.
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
            if (key.equals("DEVICE_TYPE")) {
                value = String.valueOf(5); 

            }
        }
        return value;
    }  
    
    /**
     * Forwards the flag to query first, so query must already exist, which paraInit ensures during
     * construction.
     */
    public void setDebug(boolean isDebug) {
        query.setDebug(isDebug);  
        this.isDebug = isDebug;
    }
    
    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }
    
    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Creates the SNMP helpers with the applet, which may be null, and registers a QueryAdapter on
     * query and this panel on snmpUtil. Filling the port combo with 48 entries means combo index i
     * is port i + 1 everywhere else in the panel.
     */
    private void paraInit() {
        snmpUtil = new  SNMPUtil(applet);
        query = new  AskeyDataQuery(applet);
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);
        
        snmpUtil.setConfigResultListener(this);
        
        for (int i = 1; i <= 48; i++) {
            portCbx.addItem("Port " + i);
        }
        
        for (int i = 0; i < forcePMState.length; i++) {
            forcePMStateCbx.addItem(forcePMState[i]);
        }

        for (int i = 0; i < pmState.length; i++) {
            pmStateCbx.addItem(pmState[i]);
        }

    }
    
    /**
     * Toggles the three buttons that change the device or commit, leaving refresh alone;
     * propertyChange calls it on its own to lock only these.
     */
    private void setCfgBtnEnabled(boolean isEnabled) {
        cfgBtn.setEnabled(isEnabled);
        forceBtn.setEnabled(isEnabled);
        commitBtn.setEnabled(isEnabled);
    }
    
    /**
     * Refresh plus the configuration buttons; every request start disables all of them.
     */
    private void setAllBtnEnabled(boolean isEnabled) {
        refreshBtn.setEnabled(isEnabled);
        setCfgBtnEnabled(isEnabled);
    }
    
    /**
     * Selection index -1 empties both combos. After this, a bitmap value that setQueryResult does
     * not recognise leaves pmStateCbx at -1, and that -1 is stored in oldValues.
     */
    private void cleanScreen() {
        forcePMStateCbx.setSelectedIndex(-1);
        currentPMStateTF.setText("");
        pmStateCbx.setSelectedIndex(-1);
        l0TimeTF.setText("");
        l2TimeTF.setText("");
        l2AtprTF.setText("");
        l2MinRateTF.setText("");
        l2ExitRateTF.setText("");
        l2EntryRateTF.setText("");
        l2EntryTimeTF.setText("");
    }
    
    /**
     * Builds the read list for the selected port in a fixed order that setQueryResult depends on:
     * force state and current state by DSL interface index, then the eight cfgOid columns by
     * profile index, ten OIDs in all. Changing this order or count requires the same change in
     * setQueryResult.
     */
    private void setQueryOids() {
        query.resetOIDs();
        int portIndex = portCbx.getSelectedIndex() + 1;
        
        int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
        String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);
        
        // Clears the group attributes staged in snmpUtil before the read starts.
        snmpUtil.resetGroupAttributes();
        Vector queryOids = new Vector();
        
        queryOids.add(forcePMOid + dslIndex);
        queryOids.add(".1.3.6.1.4.1.3646.1300.8.1.2.9.1.32." + dslIndex);
        
        for (int i = 0; i < cfgOid.length; i++) {
            queryOids.add(cfgOid[i] + profileIndex);
        }
        
        query.addOIDList(queryOids, 1);
    }
    
    /**
     * Validates the four editable fields before a set, showing a dialog and returning false on
     * failure. Empty or non-numeric text ends in the NumberFormatException branch. Range failures
     * are gathered into one message that names each bad field.
     */
    private boolean inRange() {
        int originalLength = 1;
        
        String errorInfo = "Please check the value of attributes blow: ";
        int l2MinRate = 0;
                
        int l2EntryTime = 0;
        
        long l2EntryRate = 0;
        
        long l2ExitRate = 0;
                
        try {
            // The base length lets the later check tell whether any field name was appended.
            originalLength = errorInfo.length();
            l2MinRate = Integer.parseInt(l2MinRateTF.getText());
            
            l2EntryTime = Integer.parseInt(l2EntryTimeTF.getText());
            
            l2EntryRate = Long.parseLong(l2EntryRateTF.getText());
            
            l2ExitRate = Long.parseLong(l2ExitRateTF.getText());
            
            // Bounds match the labels and the clamps in the focus handlers: 8..1024 for min rate
            // and 900..65535 for entry time.
            if ((l2MinRate < 8) || (l2MinRate > 1024)) {
                errorInfo += "L2MinRate ,";
            }
            
            if ((l2EntryTime < 900) || (l2EntryTime > 65535)) {
                errorInfo += "L2EntryTime, ";
            }
            
            if ((l2EntryRate < 0) || (l2EntryRate > Long.MAX_VALUE)) {
                errorInfo += "L2EntryThresholdRate, ";
            }
            
            if ((l2ExitRate < 0) || (l2ExitRate > Long.MAX_VALUE)) {
                errorInfo += "L2ExitThresholdRate, ";
            }
            
            if (errorInfo.length() != originalLength) {
                // Drops the last two characters, which are the separator after the final name,
                // such as the comma and space after "L2EntryTime".
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "The input value is out of range!", errorInfo.substring(0, errorInfo.length() - 2));
                return false;
            }
            
            // The entry threshold must be strictly below the exit threshold: entry 300 with exit
            // 300 is rejected.
            if (l2EntryRate >= l2ExitRate) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "L2 Entry Threshold Rate must be small than Exit Threshold Rate.", "L2 Entry Threshold Rate must be small than Exit Threshold Rate.");
                return false;
            }
        } catch (NumberFormatException numberFormatException) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "The input value is uncorrect!", "Maybe input the illegal char");
            return false;
        }
        return true;
    }
    
    /**
     * Builds the set for the selected port's profile from the fields that differ from oldValues.
     * It returns a two-element Vector of parallel lists, with the OIDs at 0 and the SNMP values at
     * 1. It parses with Integer.parseInt, so it relies on inRange having passed first; empty lists
     * mean nothing changed.
     */
    private Vector getCfgOidAndValues() {
        Vector oidsAndValues = new Vector();
        Vector cfgOids = new Vector();
        Vector cfgValues = new Vector();
        
        // values uses the same slots as oldValues so that each field is compared with what was
        // last read.
        int[] values = new int[9];
        int index = 0;
        
        int portIndex = portCbx.getSelectedIndex() + 1;
        
        AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
        String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);
        
        snmpUtil.resetGroupAttributes();
        
        index = 1;
        
        int state = -1;
        
        // A selection of -1 equals a stored -1 and sends nothing; otherwise the index picks the
        // first bitmap byte, e.g. index 3 sends C0 for both L2 and L3.
        values[index] = pmStateCbx.getSelectedIndex();
        if (oldValues[index] != values[index]) {
            cfgOids.addElement(cfgOid[index - 1] + profileIndex);
            if (pmStateCbx.getSelectedIndex() == 0) {
                cfgValues.addElement(new ProfileListBitmap("00:00:00:00:"));
            } else if (pmStateCbx.getSelectedIndex() == 1) {
                cfgValues.addElement(new ProfileListBitmap("40:00:00:00:"));
            } else if (pmStateCbx.getSelectedIndex() == 2) {
                cfgValues.addElement(new ProfileListBitmap("80:00:00:00:"));
            } else if (pmStateCbx.getSelectedIndex() == 3) {
                cfgValues.addElement(new ProfileListBitmap("C0:00:00:00:"));
            }
        }
        
        // Rate fields are in Kbit/s on screen and are scaled by 1000 on write, the reverse of the
        // division in setQueryResult: 512 is sent as 512000.
        index = 5;
        //l2MinRate(8..1024)
        values[index] = Integer.parseInt(l2MinRateTF.getText());
        if (oldValues[index] != values[index]) {
            cfgOids.addElement(cfgOid[index - 1] + profileIndex);
            cfgValues.addElement(new SnmpInt(values[index] * 1000));
        }
        
        index = 6;
        //entry threshold rate (Kbit/s)
        values[index] = Integer.parseInt(l2EntryRateTF.getText());
        if (oldValues[index] != values[index]) {
            cfgOids.addElement(cfgOid[index - 1] + profileIndex);
            cfgValues.addElement(new SnmpInt(values[index] * 1000));
        }
        
        index = 7;
        //exit threshold rate (Kbit/s)
        values[index] = Integer.parseInt(l2ExitRateTF.getText());
        if (oldValues[index] != values[index]) {
            cfgOids.addElement(cfgOid[index - 1] + profileIndex);
            cfgValues.addElement(new SnmpInt(values[index] * 1000));
        }
        
        // Entry time is sent as typed, with no scaling.
        index = 8;
        //EntryTime 900-65535
        values[index] = Integer.parseInt(l2EntryTimeTF.getText());
        if (oldValues[index] != values[index]) {
            cfgOids.addElement(cfgOid[index - 1] + profileIndex);
            cfgValues.addElement(new SnmpInt(values[index]));
        }
        
        oidsAndValues.addElement(cfgOids);
        oidsAndValues.addElement(cfgValues);
        
        return oidsAndValues;
    }
    
    /**
     * Reads the port's IF-MIB ifAdminStatus synchronously and returns it as an int, where the
     * standard uses 1 for up and 2 for down. When the query yields nothing, it prints snmpUtil's
     * last error and returns -1.
     */
    public int getDslStatus(int portIndex) {
        Object objs = null;
        int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
        objs = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7." + dslIndex, SNMPUtil.QUERY_TYPE_SCALAR);
        
        if (objs == null) {
            System.out.println(snmpUtil.getLastErrorString());
            return -1;
        }
        
        SnmpInt status = (SnmpInt) objs;
        
        return status.intValue();
    }
    
    /**
     * Runs a Submit: validate, collect changed values, then send one group set. If the port is
     * administratively up, the set takes it down, applies the profile changes and brings it up
     * again. Each early return restores the cursor and buttons itself; on the normal path they
     * stay busy and disabled until setResult handles the reply.
     */
    private void setValues() {
        
        int dslIndex = -1;
        
        if (inRange() == false) {
            setNormalCursor();
            setAllBtnEnabled(true);
            return;
        }
        
        Vector oidsAndValues = getCfgOidAndValues();
        Vector oids = (Vector) oidsAndValues.elementAt(0);
        Vector values = (Vector) oidsAndValues.elementAt(1);
        
        // Nothing differs from the last read, so no set is sent and the user is told.
        if (oids.isEmpty()) {
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", 
                    "", JOptionPane.WARNING_MESSAGE);            
            setAllBtnEnabled(true);
            return;
        }
        
        snmpUtil.resetGroupAttributes();
        
        int portIndex = portCbx.getSelectedIndex() + 1;
        
        dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
        
        // A failed status read aborts the whole set, so no profile change is sent without knowing
        // whether to cycle the port.
        int dslInitialStatus = getDslStatus(portIndex);
        if (dslInitialStatus == -1) {
            setNormalCursor();
            setAllBtnEnabled(true);
            return;            
        }
        
        if (dslInitialStatus == 1) {
            //  take the working port down before changing its profile
            snmpUtil.addGroupAttribute(".1.3.6.1.2.1.2.2.1.7." + dslIndex, new SnmpInt(2));
        }

        // Order within the group matters: down, then the changed columns, then up.
        snmpUtil.addGroupAttribute(oids, values);
        if (dslInitialStatus == 1) {
            //  bring the port up again
            snmpUtil.addGroupAttribute(".1.3.6.1.2.1.2.2.1.7." + dslIndex, new SnmpInt(1));
        }

        // Only a thrown exception restores the cursor and buttons here.
        try {
            snmpUtil.setValues("PowerManagementConfigure");
        } catch (Exception ex) {
            ex.printStackTrace();
            
            setNormalCursor();
            setAllBtnEnabled(true);
        }
    }
    
    /**
     * Writes the chosen forced state to the selected port's DSL interface. The combo index maps to
     * the written value by adding one to anything above 0: index 0 sends 0, index 1 sends 2 and
     * index 3 sends 4. An empty selection (-1) is sent as -1.
     */
    private void forceState () {
        int dslIndex = 0;
        int operType = -1;
        
        int portIndex = portCbx.getSelectedIndex() + 1;
        
        dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
        
        operType = forcePMStateCbx.getSelectedIndex();
        
        if (operType > 0) {
            operType += 1;
        }
        
        // Clears the staged group attributes before this single-OID set.
        snmpUtil.resetGroupAttributes();
        
        try {
            snmpUtil.setValues(forcePMOid + dslIndex, new SnmpInt(operType), "PowerManagementForceState");
        } catch (Exception ex) {
            ex.printStackTrace();
            
            setAllBtnEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Buttons are disabled before the set; setValues or setResult re-enables them.
     */
    public void cfgBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setAllBtnEnabled(false);
        setValues();
    }

    /**
     * Clears the form first so that fields a failed read leaves unset show empty rather than the
     * previous values.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        cleanScreen();
        setAllBtnEnabled(false);
        setQueryOids();
        query.queryValues();
    }

    public void forceBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setAllBtnEnabled(false);
        
        forceState();
    }

    /**
     * Selecting another port discards the previous port's values and reads the new one, which also
     * refreshes oldValues for the next Submit.
     */
    public void portCbx_actionPerformed(ActionEvent e) {
        setBusyCursor();
        cleanScreen();
        setAllBtnEnabled(false);
        
        setQueryOids();
        query.queryValues();
    }

    /**
     * Unpacks the array in setQueryOids order and records each shown value in oldValues. vars[0]
     * is the force state, vars[1] the current state and vars[2] the allowed-state bitmap; vars[6]
     * to vars[9] are min rate, entry rate, exit rate and entry time, and vars[3] to vars[5] are
     * skipped. A null array means the query failed: an error is shown and only refresh is
     * re-enabled.
     */
    public void setQueryResult(SnmpVar[] vars) {
        if (vars != null) {
            int index = 0;
            
            oldValues[index] = Integer.parseInt(vars[0].toString());
            // The read value is mapped back to a combo index: 3 becomes 2 and 4 becomes 3, while 0
            // and 1 stay as they are.
            int forceIndex = oldValues[index++];
            if (forceIndex > 1) {
                forceIndex -= 1;
            }
            
            forcePMStateCbx.setSelectedIndex(forceIndex);
            
            //Port entry State      
            currentPMStateTF.setText(MibParams.translate("PMState", Integer.parseInt(vars[1].toString())));
            // translate returns this text for a value it cannot map, and that text is replaced
            // with a clearer message.
            if (currentPMStateTF.getText().equals("error input value")) {                
                currentPMStateTF.setText("Disconnect or other state");
            }
            
            //allowed link states of the port's line profile
            byte[] pmByte = vars[2].toBytes();
            // Only the first byte is examined. It is a signed Java byte, so 80 compares as -128
            // and C0 as -64, hence the casts; any other value leaves the combo unchanged.
            if (Integer.parseInt("" + pmByte[0]) == 0) {
                pmStateCbx.setSelectedIndex(0);
            } else if (Integer.parseInt("" + pmByte[0]) == 64) {
                pmStateCbx.setSelectedIndex(1);
            } else if (Integer.parseInt("" + pmByte[0]) == (byte) (128)) {
                pmStateCbx.setSelectedIndex(2);
            } else if (Integer.parseInt("" + pmByte[0]) == (byte) (192)) {
                pmStateCbx.setSelectedIndex(3);
            }
            
            oldValues[index] = pmStateCbx.getSelectedIndex();
            index++;
            
            // Moves from slot 2 to slot 5, skipping the three hidden columns, so vars[index + 1]
            // lines up with cfgOid[4] onward.
            index += 3;
            
            //L2 Min Rate  0x00000008(8) .. 0x00000400(1024)
                
            oldValues[index] = Integer.parseInt(vars[index + 1].toString()) / 1000;
            // The device value is divided by 1000 for display in Kbit/s; integer division drops
            // the remainder, so 512999 shows as 512.
            l2MinRateTF.setText(oldValues[index++] + "");
            
            //Kbit/s Entry Threshold Rate
            oldValues[index] = Integer.parseInt(vars[index + 1].toString()) / 1000;
            l2EntryRateTF.setText(oldValues[index++] + "");
                
            //Kbit/s Exit Threshold Rate
            oldValues[index] = Integer.parseInt(vars[index + 1].toString()) / 1000;
            l2ExitRateTF.setText(oldValues[index++] + "");
            
            //l2 entry time 900-65535
            oldValues[index] = Integer.parseInt(vars[index + 1].toString());
            // Entry time is shown unscaled, and index is not advanced because this is the last
            // slot.
            l2EntryTimeTF.setText(oldValues[index] + "");
            
            // A successful read re-enables every button, including Submit and Force State.
            setAllBtnEnabled(true);
        } else {
            setNormalCursor();
            // Error code 22 is reported as a timeout; any other error shows the query's own error
            // text.
            if (query.getErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
            }
            refreshBtn.setEnabled(true);
        }
        setNormalCursor();
    }

    /**
     * A true new value reruns customInit with the current po, while false locks the configuration
     * buttons but leaves refresh usable; the new value must be a Boolean.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (((Boolean)evt.getNewValue()).booleanValue() == true) {
            this.customInit(null);
        } else {
            this.setCfgBtnEnabled(false);
        }
    }

    /**
     * Detaches from po so that later changes no longer reach parameterChanged on this panel.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }
    
    /**
     * Takes the new parameter object and passes it to every other listener registered on it. The new
     * object is adopted only while a current one exists.
     */
    public void parameterChanged(ParameterObject po) {
        if (this.po != null) {
            this.po = po;
            ParameterChangeListener[] l = this.po.getListenerList();
            for (int i = 0; i < l.length; i++) {
                // Skips itself so the call does not loop back into this method.
                if (l[i] != this) {
                    l[i].parameterChanged(po);
                }
            }
        }
    }
    
    /**
     * Adopts the object only while a current one exists, which holds from construction since po
     * starts non-null, and registers this panel for its changes.
     */
    public void setParameterObject(ParameterObject po) {
        if (this.po != null) {
            this.po = po;
            this.po.addParameterChangeListener(this);
        }
    }
    
    /**
     * Copies the properties into the current po, where getParameter looks first.
     */
    public void setProperties(Properties prop) {
        if (po != null) {
            po.setParameters(prop);
        }
    }
    
    /**
     * Starts the screen: shares po with the SNMP helpers, reads DEVICE_TYPE, selects the port from
     * the PortIndex parameter and starts the first read. PortIndex is an interface index converted
     * to a 1-based port: with a minimum index of 10, PortIndex 12 gives port 3, which is combo
     * index 2. The port listener is added after the selection so that this selection does not
     * start a second query.
     */
    public void customInit(Applet applet) {
        int portIndex = 1;
        
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));  
        setBusyCursor();
        
        setAllBtnEnabled(false);
        if (po.getParameter("PortIndex") != null) {
            portIndex = Integer.parseInt((String) po.getParameter("PortIndex"));
            portIndex -= AMAIndexUtil.getMinDslIfIndex(deviceType);
            portIndex++;
        }
        portCbx.setSelectedIndex(portIndex - 1);
        portCbx.addActionListener(new PowerManagementScreen_portCbx_actionAdapter(this));
        cleanScreen();
        setAllBtnEnabled(false);
        setQueryOids();
        query.queryValues();
    }
    
    /**
     * Key filter for the numeric fields: backspace (0x8) passes, and any other character outside
     * '0' to '9' is consumed and not inserted.
     */
    public void Consume(KeyEvent e) {
        char ctrlKey = e.getKeyChar();
        if (ctrlKey == 0x8) {
            return;
        }
        if (((ctrlKey > '9') || (ctrlKey < '0'))) {
            e.consume();
        }
    }
    
    /**
     * Clamps a field's text to [min, max] when focus leaves, and text that does not parse,
     * including empty text, becomes min. For example, l2EntryTimeTF holding 70000 becomes 65535,
     * and empty becomes 900. Parsing as long lets digit strings beyond int range still reach the
     * clamp.
     */
    public void FocusLost(JTextField textField, int min, int max) {
        JTextField tParamTF = textField;
        int tParamMin = min;
        int tParamMax = max;
        
        long minLong = tParamMin;
        long maxLong = tParamMax;
        long tmpValue = minLong;
        try {
            tmpValue = Long.parseLong(tParamTF.getText());
            
            if (tmpValue < minLong) {
                tmpValue = minLong;
            }
            if (tmpValue > maxLong) {
                tmpValue = maxLong;
            }
        } catch (NumberFormatException numberFormatException) {
            tmpValue = minLong;
        }
        
        tParamTF.setText(tmpValue + "");
        return;
    }

    /**
     * Handles a config result from snmpUtil. On failure it shows a timeout or per-OID result
     * dialog and re-enables only refresh, so Submit stays off until a fresh read. On success it
     * re-reads the port, which refreshes oldValues and re-enables every button.
     */
    public void setResult(ConfigResultEvent event) {
        setNormalCursor();

        Vector result = SNMPUtil.getConfigResult(event);
        
        if (SNMPUtil.isConfigSuccess(result) == false) {
            if (SNMPUtil.isTimeOut(result) == true) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result); 
            }
            refreshBtn.setEnabled(true);
        } else {
            setBusyCursor();
            cleanScreen();
            setAllBtnEnabled(false);
            setQueryOids();
            query.queryValues();
        }
    }

    /**
     * Opens the commit dialog with the current po and debug flag; the cursor is reset once
     * showCommitDialog returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        CommitScreen.showCommitDialog(this, applet, po, isDebug);
        setNormalCursor();
    }

    /**
     * Enter on the focused, enabled button runs the same action as a click; the null event is
     * harmless because the action methods do not read it.
     */
    public void forceBtn_keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (forceBtn.hasFocus()) && forceBtn.isEnabled()) {
            forceBtn_actionPerformed(null);
        }
        
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (refreshBtn.hasFocus()) && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
        
    }

    public void cfgBtn_keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (cfgBtn.hasFocus()) && cfgBtn.isEnabled()) {
            cfgBtn_actionPerformed(null);
        }
        
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (commitBtn.hasFocus()) && commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
        
    }

    /**
     * Bounds 8..1024 match inRange, so a value clamped here passes its min-rate range check.
     */
    public void l2MinRateTF_focusLost(FocusEvent e) {
        FocusLost(l2MinRateTF, 8, 1024);
    }

    public void l2MinRateTF_keyTyped(KeyEvent e) {
        Consume(e);
    }

    /**
     * Entry and exit rates are clamped to 0..30000 Kbit/s, and inRange separately requires the
     * entry rate to be below the exit rate.
     */
    public void l2EntryRateTF_focusLost(FocusEvent e) {
        FocusLost(l2EntryRateTF, 0, 30000);
    }

    public void l2EntryRateTF_keyTyped(KeyEvent e) {
        Consume(e);
    }

    public void l2ExitRateTF_focusLost(FocusEvent e) {
        FocusLost(l2ExitRateTF, 0, 30000);
    }

    public void l2ExitRateTF_keyTyped(KeyEvent e) {
        Consume(e);
    }

    /**
     * Entry time is clamped to 900..65535 seconds, the same range inRange enforces.
     */
    public void l2EntryTimeTF_focusLost(FocusEvent e) {
        FocusLost(l2EntryTimeTF, 900, 65535);
    }

    public void l2EntryTimeTF_keyTyped(KeyEvent e) {
        Consume(e);
    }
}
