/*
 * Builds a five-step Swing wizard that creates a packet filter rule on a device over SNMP. The
 * steps are a rule form, a sub-rule chooser, an Ethernet sub-rule form, an IP sub-rule form and an
 * interface mapping step. Only one step panel sits in this panel's center at a time. Each button
 * handler validates its form, queries the device to refuse an existing row, sends one multi-value
 * set through the shared SNMPUtil, then swaps in the next panel. The rule ID captured in the first
 * step is kept in a field and indexes every later OID, so the rule step must run first. customInit
 * must be called after construction to fill the combos, wire the IP octet listeners and show the
 * first step; set results come back through setResult.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Acts as its own ConfigResultListener, so the outcome of every setValues call made through
 * miniDslamUtil arrives in setResult. The Runnable side is what startQueryThread runs.
 */
public class FilterWizard_Screen extends JPanel implements CustomInterface, Runnable,
        ConfigResultListener {

    /**
     * Rule ID captured by addRule. The Ethernet, IP and mapping steps show it read-only and append
     * it to every row OID, so it must be set before any sub-rule or mapping is sent. It starts
     * empty.
     */
    private String ruleID = "";

    /**
     * Last properties passed to setProperties; their values are also copied into po.
     */
    Properties props = null;
    /**
     * Handed to miniDslamUtil in customInit, so properties set through setProperties reach the
     * SNMP utility through this object.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Set to false when startQueryThread runs and to true when stopQueryThread runs.
     */
    boolean isThreadStop = false;

    // -- applet
    private Applet applet = null;

    // -- NMS
    private SNMPUtil miniDslamUtil = null;

    /**
     * Most recent thread started by startQueryThread. It is null before the first start and after
     * stopQueryThread.
     */
    private Thread queryThread = null;
    /**
     * Octet text fields of the four IP address fields, filled by customInit: vector 1 holds
     * source-from (jTextField15), 2 destination-from (jTextField16), 3 source-to (jTextField17)
     * and 4 destination-to (jTextField18). The index in each vector is the octet position that
     * ipOctetsValue and the key listener rely on.
     */
    private Vector ipAddressFieldVec1 = new Vector();
    private Vector ipAddressFieldVec2 = new Vector();
    private Vector ipAddressFieldVec3 = new Vector();
    private Vector ipAddressFieldVec4 = new Vector();

    /**
     * Kept as fields so jComboBox3_actionPerformed can detach and reattach the same listener
     * instance while it rebuilds the action list. action3 is attached only in initRulePanel, after
     * the direction items exist.
     */
    FilterWizard_Screen_jComboBox1_actionAdapter action1 = new FilterWizard_Screen_jComboBox1_actionAdapter(this);
    FilterWizard_Screen_jComboBox3_actionAdapter action3 = new FilterWizard_Screen_jComboBox3_actionAdapter(this);

    /**
     * Walks pane's children depth-first and appends every JTextField it finds to
     * ipAddressFieldVec, recursing into nested JPanels and skipping other component types. Entries
     * are appended, never replaced, so a second call with the same vector doubles its contents.
     * The append order follows component order, and ipOctetsValue reads the first four entries in
     * that order as octets.
     */
    public void getIPAddressField(JPanel pane, Vector ipAddressFieldVec) {
        for (int i = 0; i < pane.getComponentCount(); i++) {
            java.awt.Component tmp = pane.getComponent(i);
            if (tmp instanceof JTextField) {
                ipAddressFieldVec.add(((JTextField) tmp));
            } else if (tmp instanceof JPanel) {
                getIPAddressField((JPanel) tmp, ipAddressFieldVec);
            }
        }
    }

    /**
     * Used without an applet, so the SNMPUtil built in jbInit receives a null applet. An exception
     * during layout is printed and the panel is left partly built.
     */
    public FilterWizard_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit passes it to the SNMPUtil constructor.
     */
    public FilterWizard_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Component initialization
    private void jbInit() throws Exception {
        // Builds all five step panels and their layouts but adds none of them to this panel;
        // customInit adds rulePanel. Combo boxes stay empty here, so the listeners attached below
        // first fire when the init methods add items.
        this.setLayout(borderLayout1);
        rulePanel.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        jButton1.setText("Next");
        jButton1.addActionListener(new FilterWizard_Screen_jButton1_actionAdapter(this));
        jLabel1.setText("Rule ID: ");
        jLabel2.setText("Rule Description: ");
        jLabel3.setText("Rule Action: ");
        jLabel4.setText("Rule Statistics Status: ");
        jLabel5.setText("Rule Direction: ");
        jLabel6.setText("Set Priority: ");
        jLabel7.setText("Packet Type: ");
        subPanel.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout2);
        jPanel4.setBorder(border1);
        jButton2.setText("Next");
        jButton2.addActionListener(new FilterWizard_Screen_jButton2_actionAdapter(this));
        jRadioButton1.setText("Add Ethernet Sub Rule");
        jRadioButton2.setText("Add IP Sub Rule");
        jRadioButton3.setText("Finish");
        ethernetPanel.setLayout(borderLayout4);
        ipPanel.setInputVerifier(null);
        ipPanel.setLayout(borderLayout5);
        jPanel5.setBorder(border1);
        jPanel5.setLayout(gridBagLayout5);
        jPanel6.setBorder(border1);
        jButton3.setText("Next");
        jButton3.addActionListener(new FilterWizard_Screen_jButton3_actionAdapter(this));
        jLabel8.setText("Rule ID: ");
        jLabel9.setText("Sub Rule ID: ");
        jLabel10.setText("SA Range: ");
        jLabel11.setText("DA Range: ");
        jLabel12.setText("VID Range: ");
        jLabel13.setText("Priority Tag Range: ");

        // Rule ID display on the Ethernet step. jButton2 fills it from ruleID and the user can't
        // edit it.
        jTextField3.setEditable(false);

        jTextField5.setText("");
        jTextField6.setText("");
        // These defaults match what the clear method and the VID and priority handlers reset to:
        // VID 1, priority 0.
        jTextField7.setValue(new Integer("1"));
        jTextField8.setValue(new Integer("0"));
        jTextField9.setText("");
        jTextField10.setText("");
        jTextField11.setValue(new Integer("1"));
        jTextField12.setValue(new Integer("0"));

        jLabel14.setText("~");
        jLabel15.setText("~");
        jLabel16.setToolTipText("");
        jLabel16.setText("~");
        jLabel17.setText("~");
        // Each match combo controls its own pair of range fields; the handlers further down decide
        // which fields take input.
        jComboBox6.addActionListener(new FilterWizard_Screen_jComboBox6_actionAdapter(this));
        jComboBox7.addActionListener(new FilterWizard_Screen_jComboBox7_actionAdapter(this));
        jComboBox8.addActionListener(new FilterWizard_Screen_jComboBox8_actionAdapter(this));
        jComboBox9.addActionListener(new FilterWizard_Screen_jComboBox9_actionAdapter(this));
        jPanel8.setBorder(border1);
        jPanel7.setBorder(border1);
        jPanel7.setLayout(gridBagLayout3);
        jButton4.setText("Next");
        jButton4.addActionListener(new FilterWizard_Screen_jButton4_actionAdapter(this));
        jLabel18.setText("Rule ID: ");
        jLabel19.setText("Sub Rule ID: ");
        jLabel20.setText("SA Range: ");
        jLabel21.setText("DA Range: ");
        jTextField13.setEditable(false);

        jLabel22.setText("~");
        jLabel23.setText("~");
        jComboBox10.addActionListener(new FilterWizard_Screen_jComboBox10_actionAdapter(this));
        jComboBox11.addActionListener(new FilterWizard_Screen_jComboBox11_actionAdapter(this));
        mappingPanel.setLayout(borderLayout6);
        jPanel10.setBorder(border1);
        jPanel9.setBorder(border1);
        jPanel9.setLayout(gridBagLayout4);
        jButton5.setText("Finish");
        jButton5.addActionListener(new FilterWizard_Screen_jButton5_actionAdapter(this));
        jLabel24.setText("Rule ID: ");
        jLabel25.setText("Mapping to: ");
        jTextField19.setEditable(false);
        jRadioButton4.setText("All interfaces");
        jRadioButton5.setText("All Ethernet interfaces");
        jRadioButton6.setText("All PPPoE interfaces");
        jRadioButton7.setText("All CPE interfaces");
        // Rule step: the form is in the center and the Next button at the bottom. Grid rows hold a
        // label in column 0 and an editor in column 1: row 0 ID, 1 description, 2 action
        // (jComboBox1), 3 priority (jComboBox4), 4 statistics status (jComboBox2), 5 direction
        // (jComboBox3), 6 packet type (jComboBox5).
        rulePanel.add(jPanel1, java.awt.BorderLayout.CENTER);
        rulePanel.add(jPanel2, java.awt.BorderLayout.SOUTH);
        jPanel2.add(jButton1, null);
        jPanel1.add(jLabel5, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(18, 30, 0, 39), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(14, 30, 0, 25), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(18, 30, 0, 55), 0, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(19, 30, 0, 0), 0, 0));
        jPanel1.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 9, 0, 29), 299, 0));
        jPanel1.add(jTextField2,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 9, 0, 29), 299, 0));
        jPanel1.add(jComboBox1,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(14, 9, 0, 29), 198, 0));
        jPanel1.add(jComboBox3,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(14, 9, 0, 29), 260, 0));
        jPanel1.add(jComboBox5,
                new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(15, 9, 4, 29), 96, 0));
        jPanel1.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(19, 30, 0, 59), 0, 0));
        jPanel1.add(jComboBox4,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(15, 9, 0, 29), 272, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 30, 0, 76), 0, 0));
        jPanel1.add(jLabel7, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(19, 30, 4, 51), 0, 0));
        jPanel1.add(jComboBox2,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(15, 9, 0, 29), 238, 0));
        // Sub-rule chooser: three radio buttons in one group, so at most one of Ethernet, IP and
        // Finish is selected. clearSubPanel preselects Ethernet, so one is always set when Next is
        // pressed.
        subPanel.add(jPanel3, java.awt.BorderLayout.CENTER);
        subPanel.add(jPanel4, java.awt.BorderLayout.SOUTH);
        jPanel4.add(jButton2, null);
        buttonGroup1.add(jRadioButton1);
        jPanel3.add(jRadioButton1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(63, 167, 0, 180), 0, 0));
        jPanel3.add(jRadioButton2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(22, 167, 0, 214), 0, 0));
        jPanel3.add(jRadioButton3,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(22, 167, 67, 270), 0, 0));
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        // Ethernet step: the form is in the center, with Next at the bottom.
        ethernetPanel.add(jPanel6, java.awt.BorderLayout.SOUTH);
        jPanel6.add(jButton3, null);
        ethernetPanel.add(jPanel5, java.awt.BorderLayout.CENTER);
        ipPanel.add(jPanel7, java.awt.BorderLayout.CENTER);
        ipPanel.add(jPanel8, java.awt.BorderLayout.SOUTH);
        jPanel8.add(jButton4, null);
        mappingPanel.add(jPanel9, java.awt.BorderLayout.CENTER);
        mappingPanel.add(jPanel10, java.awt.BorderLayout.SOUTH);
        jPanel10.add(jButton5, null);
        // The four mapping radios share buttonGroup2, so exactly one interface group is chosen
        // once the init method preselects the first.
        buttonGroup2.add(jRadioButton4);
        jPanel9.add(jLabel24, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(48, 157, 0, 19), 0, 0));
        jPanel9.add(jLabel25, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(18, 157, 0, 0), 0, 0));
        jPanel9.add(jTextField19,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(48, 33, 0, 265), 118, 0));
        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        buttonGroup2.add(jRadioButton7);
        // Ethernet grid rows 0 to 5 hold rule ID, sub-rule ID, SA, DA, VID and priority tag. Each
        // range row has its match combo in column 1, the from field in column 2, a '~' label in
        // column 3 and the to field in column 4.
        jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(17, 30, 0, 60), 0, 0));
        jPanel5.add(jLabel13, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 30, 14, 0), 0, 0));
        jPanel5.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 30, 0, 35), 0, 0));
        jPanel5.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 30, 0, 46), 0, 0));
        jPanel5.add(jLabel11, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 30, 0, 45), 0, 0));
        jPanel5.add(jLabel12, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 30, 0, 42), 0, 0));
        jPanel5.add(jComboBox9,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 7, 14, 0), 86, 0));
        jPanel5.add(jComboBox8,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 7, 0, 0), 86, 0));
        jPanel5.add(jComboBox7,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 7, 0, 0), 86, 0));
        jPanel5.add(jComboBox6,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 7, 0, 0), 86, 0));
        jPanel5.add(jTextField4,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 7, 0, 0), 109, 0));
        jPanel5.add(jTextField3,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(17, 7, 0, 0), 109, 0));
        jPanel5.add(jTextField5,
                new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 17, 0, 0), 135, 0));
        jPanel5.add(jTextField6,
                new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 17, 0, 0), 135, 0));
        jPanel5.add(jTextField7,
                new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 17, 0, 0), 135, 0));
        jPanel5.add(jTextField8,
                new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 17, 14, 0), 135, 0));
        jPanel5.add(jTextField9,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 24, 0, 34), 135, 0));
        jPanel5.add(jTextField10,
                new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 24, 0, 34), 135, 0));
        jPanel5.add(jTextField11,
                new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 24, 0, 34), 135, 0));
        jPanel5.add(jTextField12,
                new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(19, 24, 14, 34), 135, 0));
        jPanel5.add(jLabel14, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));
        jPanel5.add(jLabel15, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));
        jPanel5.add(jLabel16, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));
        jPanel5.add(jLabel17, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(22, 22, 14, 0), 0, 0));
        jPanel9.add(jRadioButton4,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(14, 33, 0, 294), 0, 0));
        jPanel9.add(jRadioButton5,
                new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(12, 33, 0, 244), 0, 0));
        jPanel9.add(jRadioButton6,
                new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(11, 33, 0, 252), 0, 0));
        jPanel9.add(jRadioButton7,
                new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(11, 33, 30, 266), 0, 0));
        // IP grid: row 0 rule ID (jTextField13), row 1 sub-rule ID (jTextField14), row 2 source
        // match jComboBox10 with from jTextField15 and to jTextField17, row 3 destination match
        // jComboBox11 with from jTextField16 and to jTextField18.
        jPanel7.add(jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(32, 30, 0, 0), 0, 0));
        jPanel7.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(31, 30, 0, 11), 0, 0));
        jPanel7.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(32, 30, 45, 10), 0, 0));
        jPanel7.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(49, 30, 0, 25), 0, 0));
        jPanel7.add(jComboBox10,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(27, 17, 0, 0), 9, 0));
        jPanel7.add(jComboBox11,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(28, 17, 45, 0), 9, 0));
        jPanel7.add(jTextField13,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(49, 17, 0, 0), 32, 0));
        jPanel7.add(jLabel22, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(31, 17, 0, 0), 0, 0));
        jPanel7.add(jLabel23, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(32, 17, 45, 0), 0, 0));
        // The negative internal padding shrinks the IP address fields below their preferred size
        // so that both range columns fit in the row.
        jPanel7.add(jTextField15,
                new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(27, 26, 0, 0), -170, -25));
        jPanel7.add(jTextField16,
                new GridBagConstraints(2, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(28, 26, 45, 0), -170, -25));
        jPanel7.add(jTextField17,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(27, 18, 0, 42), -170, -25));
        jPanel7.add(jTextField18,
                new GridBagConstraints(4, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(28, 18, 45, 42), -170, -25));
        jPanel7.add(jTextField14,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(29, 17, 0, 0), 11, 0));

        // for customize font if necessary
        UIUtil.setAllComponentFont(this);

        // Fonts were applied to this panel only; the step panels are not yet children, which is
        // why customInit sets their fonts separately. The utility is built with the stored applet
        // and reports set results to this object's setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Resets the rule step after addMapping. Selecting direction index 0 fires the direction
     * handler, which rebuilds the action list for In and locks packet type. Choosing the first
     * action, drop, then disables the priority combo.
     */
    public void clearRulePanel() {
        jTextField1.setValue(new Integer("2"));
        jTextField2.setText("");
        jComboBox3.setSelectedIndex(0);
        jComboBox1.setSelectedIndex(0);
        jComboBox2.setSelectedIndex(0);
    }

    /**
     * Fills the rule step's combos; calling it twice would append duplicate items. Priority items
     * are '0' to '7', and addRule sends index plus one, so the values sent range from 1 to 8. The
     * packet type item order must match the bitmap table in addRule.
     */
    public void initRulePanel() {
        jTextField1.setValue(new Integer("2"));
        jTextField2.setText("");
        for (int i = 0; i <= 7; i++) {
            jComboBox4.addItem(Integer.toString(i) + "");
        }
        jComboBox5.addItem("MultiCast");
        jComboBox5.addItem("BroadCast");
        jComboBox5.addItem("UniCast");
        jComboBox5.addItem("MultiCast & BroadCast");
        jComboBox5.addItem("BroadCast & UniCast");
        jComboBox5.addItem("MultiCast & UniCast");
        jComboBox5.addItem("MultiCast & BroadCast & UniCast");

        jComboBox2.addItem("enable");
        jComboBox2.addItem("disable");
        jComboBox3.addItem("In");
        jComboBox3.addItem("Out");
        // The listener is attached only after both direction items exist, so adding them fires
        // nothing here. The explicit selection of index 0 then fires it once, because JComboBox
        // fires an action event even when the same item is reselected. That call builds the action
        // list for In.
        jComboBox3.addActionListener(action3);
        jComboBox3.setSelectedIndex(0);
    }

    /**
     * Preselects the Ethernet option so jButton2 always finds a selected radio.
     */
    public void clearSubPanel() {
        jRadioButton1.setSelected(true);
    }

    /**
     * Same preselection as clearSubPanel, used once by customInit.
     */
    public void initSubPanel() {
        jRadioButton1.setSelected(true);
    }

    /**
     * Selecting 'any' (index 2) in each match combo runs its handler. The handler locks both
     * fields of that range and resets them. The explicit resets after it leave the same defaults.
     */
    public void clearEthernetPanel() {
        jTextField3.setText("");
        jTextField4.setValue(new Integer("1"));
        jComboBox6.setSelectedIndex(2);
        jComboBox7.setSelectedIndex(2);
        jComboBox8.setSelectedIndex(2);
        jComboBox9.setSelectedIndex(2);
        jTextField5.setText("");
        jTextField6.setText("");

        jTextField9.setText("");
        jTextField10.setText("");

        jTextField7.setValue(new Integer("1"));
        jTextField11.setValue(new Integer("1"));
        jTextField8.setValue(new Integer("0"));
        jTextField12.setValue(new Integer("0"));
    }

    /**
     * Adding the first item to an empty combo selects it and fires the handler with index 0, which
     * briefly opens the from field. The final setSelectedIndex(2) fires again and leaves each
     * range at 'any' with both fields locked. Items must keep the order equal, unequal, any, in
     * range, out range, because the handlers and addEthernetSub switch on these indices.
     */
    public void initEthernetPanel() {
        jTextField3.setText("");
        jTextField4.setValue(new Integer("1"));

        jComboBox6.addItem("equal");
        jComboBox6.addItem("unequal");
        jComboBox6.addItem("any");
        jComboBox6.addItem("in range");
        jComboBox6.addItem("out range");
        jComboBox6.setSelectedIndex(2);

        jComboBox7.addItem("equal");
        jComboBox7.addItem("unequal");
        jComboBox7.addItem("any");
        jComboBox7.addItem("in range");
        jComboBox7.addItem("out range");
        jComboBox7.setSelectedIndex(2);

        jComboBox8.addItem("equal");
        jComboBox8.addItem("unequal");
        jComboBox8.addItem("any");
        jComboBox8.addItem("in range");
        jComboBox8.addItem("out range");
        jComboBox8.setSelectedIndex(2);

        jComboBox9.addItem("equal");
        jComboBox9.addItem("unequal");
        jComboBox9.addItem("any");
        jComboBox9.addItem("in range");
        jComboBox9.addItem("out range");
        jComboBox9.setSelectedIndex(2);
    }

    /**
     * Resets the IP step before it is shown. Selecting 'any' in both combos locks the four address
     * fields, and their text returns to 0.0.0.0.
     */
    public void clearIPPanel() {
        jTextField13.setText("");
        jTextField14.setValue(new Integer("1"));
        jComboBox10.setSelectedIndex(2);
        jComboBox11.setSelectedIndex(2);
        jTextField15.setText("0.0.0.0");
        jTextField16.setText("0.0.0.0");
        jTextField17.setText("0.0.0.0");
        jTextField18.setText("0.0.0.0");
    }

    /**
     * Same item order and 'any' default as the Ethernet combos, because addIPSub maps these
     * indices to the same match codes.
     */
    public void initIPPanel() {
        jTextField14.setValue(new Integer("1"));
        jTextField13.setText("");

        jComboBox10.addItem("equal");
        jComboBox10.addItem("unequal");
        jComboBox10.addItem("any");
        jComboBox10.addItem("in range");
        jComboBox10.addItem("out range");
        jComboBox10.setSelectedIndex(2);

        jComboBox11.addItem("equal");
        jComboBox11.addItem("unequal");
        jComboBox11.addItem("any");
        jComboBox11.addItem("in range");
        jComboBox11.addItem("out range");
        jComboBox11.setSelectedIndex(2);
    }

    /**
     * Must run once after construction. It gives po to miniDslamUtil, fills every combo, collects
     * the octet fields and shows the rule step. A second call would add combo items, listeners and
     * rulePanel again.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);

        // The step panels are not children of this panel yet, so each one gets its font set
        // directly.
        UIUtil.setAllComponentFont(rulePanel);
        UIUtil.setAllComponentFont(subPanel);
        UIUtil.setAllComponentFont(ethernetPanel);
        UIUtil.setAllComponentFont(ipPanel);
        UIUtil.setAllComponentFont(mappingPanel);

        // initRulePanel also builds the action list through the direction handler, so the rule
        // step is complete before it is shown below.
        initRulePanel();
        initEthernetPanel();
        initIPPanel();
        initMappingPanel();
        initSubPanel();

        // Each IpAddressField is searched for its octet text fields, and each field's vector index
        // becomes its octet position.
        getIPAddressField(jTextField15, ipAddressFieldVec1);

        getIPAddressField(jTextField16, ipAddressFieldVec2);

        getIPAddressField(jTextField17, ipAddressFieldVec3);

        getIPAddressField(jTextField18, ipAddressFieldVec4);

        // Each octet gets its own listener, which knows its index and its sibling list, so the
        // keypad decimal key can move focus to the next octet of the same address.
        for (int i = 0; i < ipAddressFieldVec1.size(); i++) {
            JTextField textField = (JTextField) ipAddressFieldVec1.get(i);
            IPAddressField_IPAddressField_conn iPAddressField_IPAddressField_conn =
                    new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec1);
            textField.addMouseListener(iPAddressField_IPAddressField_conn);
            textField.addFocusListener(iPAddressField_IPAddressField_conn);
            textField.addKeyListener(iPAddressField_IPAddressField_conn);
        }

        for (int i = 0; i < ipAddressFieldVec2.size(); i++) {
            JTextField textField = (JTextField) ipAddressFieldVec2.get(i);
            IPAddressField_IPAddressField_conn iPAddressField_IPAddressField_conn =
                    new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec2);
            textField.addMouseListener(iPAddressField_IPAddressField_conn);
            textField.addFocusListener(iPAddressField_IPAddressField_conn);
            textField.addKeyListener(iPAddressField_IPAddressField_conn);
        }

        for (int i = 0; i < ipAddressFieldVec3.size(); i++) {
            JTextField textField = (JTextField) ipAddressFieldVec3.get(i);
            IPAddressField_IPAddressField_conn iPAddressField_IPAddressField_conn =
                    new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec3);
            textField.addMouseListener(iPAddressField_IPAddressField_conn);
            textField.addFocusListener(iPAddressField_IPAddressField_conn);
            textField.addKeyListener(iPAddressField_IPAddressField_conn);
        }

        for (int i = 0; i < ipAddressFieldVec4.size(); i++) {
            JTextField textField = (JTextField) ipAddressFieldVec4.get(i);
            IPAddressField_IPAddressField_conn iPAddressField_IPAddressField_conn =
                    new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec4);
            textField.addMouseListener(iPAddressField_IPAddressField_conn);
            textField.addFocusListener(iPAddressField_IPAddressField_conn);
            textField.addKeyListener(iPAddressField_IPAddressField_conn);
        }

        // Added without a constraint, BorderLayout puts the panel in the center. Every step swap
        // removes the current panel and adds the next one the same way, and updateUI refreshes the
        // display.
        this.add(rulePanel, null);
        this.updateUI();
    }

    /**
     * Stops the query thread when the screen is torn down.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Stores the properties and copies them into po, which customInit hands to miniDslamUtil.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * This is the body of the thread that startQueryThread starts, and it returns at once.
     */
    @Override
    public void run() {
    }

    @Override
    public void setResult(ConfigResultEvent event) {
        // Called with the outcome of a setValues request. Buttons are re-enabled first in every
        // case. A failed result shows a timeout notice when the utility reports a timeout,
        // otherwise the per-item result. A successful result starts the query thread, and the
        // cursor is reset on both paths.
        setButton(true);
        Vector resultVec = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(resultVec)) {

            if (SNMPUtil.isTimeOut(resultVec)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVec);
            }

            setNormalCursor();
            return;
        } else {
            startQueryThread();
        }
        setNormalCursor();
    }

    // for test
    public static void main(String[] args) {
        // Test harness: shows the screen in a frame without an applet, then hands it to
        // SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setTitle("Access Control List");
        frame.setSize(400, 360);

        FilterWizard_Screen s = new FilterWizard_Screen();
        frame.getContentPane().add(s);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(s);
    }

    /**
     * Busy cursor shown while a set is in flight; setResult and the add methods restore the normal
     * one.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables or disables all five wizard buttons together. Each add method disables them before
     * sending, and setResult or the add method itself enables them again.
     */
    public void setButton(boolean b) {
        jButton1.setEnabled(b);
        jButton2.setEnabled(b);
        jButton3.setEnabled(b);
        jButton4.setEnabled(b);
        jButton5.setEnabled(b);
    }

    /**
     * Clears the stop flag before starting, so the new thread does not start with a stop request
     * already set. The previous thread reference is dropped, not joined.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The null check allows this to run when no thread was ever started; the flag and reference
     * are reset either way.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }

    /**
     * Preselects 'All interfaces' so addMapping always finds a selected radio and builds a full
     * OID.
     */
    public void clearMappingPanel() {
        jTextField19.setText("");
        jRadioButton4.setSelected(true);
    }

    /**
     * Same defaults as clearMappingPanel, used once by customInit.
     */
    public void initMappingPanel() {
        jTextField19.setText("");
        jRadioButton4.setSelected(true);
    }

    // =========================================
    // Components
    // =========================================
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel rulePanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * One border instance is shared by the form and button panels of every step.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton jButton1 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Rule ID spinner read by addRule. Its value becomes ruleID for every later step.
     */
    NumberJSpinner jTextField1 = new NumberJSpinner(2, 2, 300, 1, "Rule ID");
    JTextField jTextField2 = new JTextField();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JComboBox jComboBox4 = new JComboBox();
    JComboBox jComboBox5 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel subPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton jButton2 = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel ethernetPanel = new JPanel();
    JPanel ipPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JButton jButton3 = new JButton();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JTextField jTextField3 = new JTextField();
    /**
     * Sub-rule ID for the Ethernet step. Together with ruleID it forms the index of each Ethernet
     * sub-rule OID.
     */
    NumberJSpinner jTextField4 = new NumberJSpinner(1, 1, 1000000, 1, "Sub Rule ID");
    JComboBox jComboBox6 = new JComboBox();
    JComboBox jComboBox7 = new JComboBox();
    JComboBox jComboBox8 = new JComboBox();
    JComboBox jComboBox9 = new JComboBox();
    /**
     * MAC range fields: 5 and 9 are source from and to, 6 and 10 destination from and to.
     */
    MacAddressField jTextField5 = new MacAddressField();
    MacAddressField jTextField6 = new MacAddressField();
    /**
     * VID range spinners are 7 (from) and 11 (to); priority tag spinners are 8 (from) and 12 (to).
     */
    NumberJSpinner jTextField7 = new NumberJSpinner(1, 1, 4095, 1, "VID Vaule");
    NumberJSpinner jTextField8 = new NumberJSpinner(0, 0, 7, 1, "Priority Vaule");
    MacAddressField jTextField9 = new MacAddressField();
    MacAddressField jTextField10 = new MacAddressField();
    NumberJSpinner jTextField11 = new NumberJSpinner(1, 1, 4095, 1, "VID Vaule");
    NumberJSpinner jTextField12 = new NumberJSpinner(0, 0, 7, 1, "Priority Vaule");
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JButton jButton4 = new JButton();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JTextField jTextField13 = new JTextField();
    /**
     * Sub-rule ID for the IP step, used with ruleID to index the IP sub-rule row.
     */
    NumberJSpinner jTextField14 = new NumberJSpinner(1, 1, 1000000, 1, "Sub Rule ID");
    JComboBox jComboBox10 = new JComboBox();
    JComboBox jComboBox11 = new JComboBox();
    /**
     * IP range fields: 15 and 17 are source from and to, 16 and 18 destination from and to.
     * customInit reads their octet fields into ipAddressFieldVec1 to 4.
     */
    IpAddressField jTextField15 = new IpAddressField();
    IpAddressField jTextField16 = new IpAddressField();
    IpAddressField jTextField17 = new IpAddressField();
    IpAddressField jTextField18 = new IpAddressField();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel23 = new JLabel();
    JPanel mappingPanel = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JButton jButton5 = new JButton();
    JLabel jLabel24 = new JLabel();
    JLabel jLabel25 = new JLabel();
    /**
     * Read-only rule ID display on the mapping step.
     */
    JTextField jTextField19 = new JTextField();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JRadioButton jRadioButton7 = new JRadioButton();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();

    // =========================================
    // ActionPerformed
    // =========================================
    public void jComboBox1_actionPerformed(ActionEvent e) {
        // The priority combo is enabled only for the two priority actions. addRule reads this
        // enabled state to decide whether the priority OID is sent at all.
        if (jComboBox1.getSelectedItem().toString().equals("set priority") ||
                jComboBox1.getSelectedItem().toString().equals("retag priority")) {
            jComboBox4.setEnabled(true);
        } else {
            jComboBox4.setEnabled(false);
        }
    }

    /**
     * Rebuilds the action list for the chosen direction. In (index 0) offers eight actions and
     * forces packet type to index 2, UniCast, with its combo disabled. Out (index 1) offers four
     * actions and enables packet type, starting at MultiCast.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
        if (jComboBox3.getSelectedIndex() == 0) {
            jComboBox5.setEnabled(false);
            jComboBox5.setSelectedIndex(2);
            // action1 is detached during the rebuild because removing and adding items changes the
            // selection, which would run the priority handler at each step. The final
            // setSelectedIndex(0) runs after reattaching, so it fires once for 'drop' and disables
            // the priority combo.
            jComboBox1.removeActionListener(action1);
            jComboBox1.removeAllItems();
            jComboBox1.addItem("drop");
            jComboBox1.addItem("allow");
            jComboBox1.addItem("set priority");
            jComboBox1.addItem("send to control");
            jComboBox1.addItem("retag priority");
            jComboBox1.addItem("copy to control");
            jComboBox1.addItem("go to next rule");
            jComboBox1.addItem("forward exit");
            jComboBox1.addActionListener(action1);
            jComboBox1.setSelectedIndex(0);
        } else if (jComboBox3.getSelectedIndex() == 1) {
            jComboBox5.setEnabled(true);
            jComboBox5.setSelectedIndex(0);
            jComboBox1.removeActionListener(action1);
            jComboBox1.removeAllItems();
            jComboBox1.addItem("drop");
            jComboBox1.addItem("allow");
            jComboBox1.addItem("go to next rule");
            jComboBox1.addItem("forward exit");
            jComboBox1.addActionListener(action1);
            jComboBox1.setSelectedIndex(0);
        }

    }

    /**
     * Maps the source MAC match mode to the fields that take input: equal or unequal (0, 1) use
     * only the from field, any (2) uses none, and in or out range (3, 4) use both. Every change
     * clears both fields. addEthernetSub sends a MAC only for editable fields, so this editability
     * also decides which OIDs go to the device.
     */
    public void jComboBox6_actionPerformed(ActionEvent e) {
        if (jComboBox6.getSelectedIndex() == 0 ||
                jComboBox6.getSelectedIndex() == 1) {
            jTextField5.setEditable(true);
            jTextField9.setEditable(false);
            jTextField5.setText("");
            jTextField9.setText("");
        } else if (jComboBox6.getSelectedIndex() == 2) {
            jTextField5.setEditable(false);
            jTextField9.setEditable(false);
            jTextField5.setText("");
            jTextField9.setText("");
        } else if (jComboBox6.getSelectedIndex() == 3 || jComboBox6.getSelectedIndex() == 4) {
            jTextField5.setEditable(true);
            jTextField9.setEditable(true);
            jTextField5.setText("");
            jTextField9.setText("");
        }
    }

    /**
     * Same mapping for the destination MAC pair, fields 6 and 10.
     */
    public void jComboBox7_actionPerformed(ActionEvent e) {
        if (jComboBox7.getSelectedIndex() == 0 ||
                jComboBox7.getSelectedIndex() == 1) {
            jTextField6.setEditable(true);
            jTextField10.setEditable(false);
            jTextField6.setText("");
            jTextField10.setText("");
        } else if (jComboBox7.getSelectedIndex() == 2) {
            jTextField6.setEditable(false);
            jTextField10.setEditable(false);
            jTextField6.setText("");
            jTextField10.setText("");
        } else if (jComboBox7.getSelectedIndex() == 3 || jComboBox7.getSelectedIndex() == 4) {
            jTextField6.setEditable(true);
            jTextField10.setEditable(true);
            jTextField6.setText("");
            jTextField10.setText("");
        }
    }

    /**
     * The VID pair uses setEnabled rather than setEditable, and every mode resets both values to
     * 1. addEthernetSub checks isEnabled on these spinners to decide what to validate and send.
     */
    public void jComboBox8_actionPerformed(ActionEvent e) {
        if (jComboBox8.getSelectedIndex() == 0 ||
                jComboBox8.getSelectedIndex() == 1) {
            jTextField7.setEnabled(true);
            jTextField11.setEnabled(false);

            jTextField7.setValue(new Integer("1"));
            jTextField11.setValue(new Integer("1"));
        } else if (jComboBox8.getSelectedIndex() == 2) {
            jTextField7.setEnabled(false);
            jTextField11.setEnabled(false);
            jTextField7.setValue(new Integer("1"));
            jTextField11.setValue(new Integer("1"));
        } else if (jComboBox8.getSelectedIndex() == 3 || jComboBox8.getSelectedIndex() == 4) {
            jTextField7.setEnabled(true);
            jTextField11.setEnabled(true);
            jTextField7.setValue(new Integer("1"));
            jTextField11.setValue(new Integer("1"));
        }
    }

    /**
     * Same scheme for the priority tag pair; both values reset to 0, the lower bound of their
     * spinners.
     */
    public void jComboBox9_actionPerformed(ActionEvent e) {
        if (jComboBox9.getSelectedIndex() == 0 ||
                jComboBox9.getSelectedIndex() == 1) {
            jTextField8.setEnabled(true);
            jTextField12.setEnabled(false);
            jTextField8.setValue(new Integer("0"));
            jTextField12.setValue(new Integer("0"));
        } else if (jComboBox9.getSelectedIndex() == 2) {
            jTextField8.setEnabled(false);
            jTextField12.setEnabled(false);
            jTextField8.setValue(new Integer("0"));
            jTextField12.setValue(new Integer("0"));
        } else if (jComboBox9.getSelectedIndex() == 3 || jComboBox9.getSelectedIndex() == 4) {
            jTextField8.setEnabled(true);
            jTextField12.setEnabled(true);
            jTextField8.setValue(new Integer("0"));
            jTextField12.setValue(new Integer("0"));
        }
    }

    public void jComboBox10_actionPerformed(ActionEvent e) {
        if (jComboBox10.getSelectedIndex() == 0 ||
                jComboBox10.getSelectedIndex() == 1) {
            jTextField15.setEditable(true);
            jTextField17.setEditable(false);
            jTextField15.setText("0.0.0.0");
            jTextField17.setText("0.0.0.0");
        } else if (jComboBox10.getSelectedIndex() == 2) {
            jTextField15.setEditable(false);
            jTextField17.setEditable(false);
            jTextField15.setText("0.0.0.0");
            jTextField17.setText("0.0.0.0");
        } else if (jComboBox10.getSelectedIndex() == 3 || jComboBox10.getSelectedIndex() == 4) {
            jTextField15.setEditable(true);
            jTextField17.setEditable(true);
            jTextField15.setText("0.0.0.0");
            jTextField17.setText("0.0.0.0");
        }
    }

    /**
     * Destination IP pair 16 and 18 follow the same mode rules as the source pair.
     */
    public void jComboBox11_actionPerformed(ActionEvent e) {
        if (jComboBox11.getSelectedIndex() == 0 ||
                jComboBox11.getSelectedIndex() == 1) {
            jTextField16.setEditable(true);
            jTextField18.setEditable(false);
            jTextField16.setText("0.0.0.0");
            jTextField18.setText("0.0.0.0");
        } else if (jComboBox11.getSelectedIndex() == 2) {
            jTextField16.setEditable(false);
            jTextField18.setEditable(false);
            jTextField16.setText("0.0.0.0");
            jTextField18.setText("0.0.0.0");
        } else if (jComboBox11.getSelectedIndex() == 3 || jComboBox11.getSelectedIndex() == 4) {
            jTextField16.setEditable(true);
            jTextField18.setEditable(true);
            jTextField16.setText("0.0.0.0");
            jTextField18.setText("0.0.0.0");
        }
    }

    /**
     * Next on the rule step creates the rule and moves to the chooser.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        addRule();
    }

    /**
     * Swaps the chooser for the chosen form, resets it and shows ruleID in its read-only ID field.
     * The chooser is removed before the form is added, so only one step occupies the center. With
     * no radio selected only the chooser is removed.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        this.remove(subPanel);
        if (jRadioButton1.isSelected()) {
            clearEthernetPanel();
            jTextField3.setText(ruleID);
            this.add(ethernetPanel);
        } else if (jRadioButton2.isSelected()) {
            clearIPPanel();
            jTextField13.setText(ruleID);
            this.add(ipPanel);
        } else if (jRadioButton3.isSelected()) {
            clearMappingPanel();
            jTextField19.setText(ruleID);
            this.add(mappingPanel);
        }
        this.updateUI();
    }

    /**
     * Next on the Ethernet step sends the sub-rule and returns to the chooser, so more sub-rules
     * can be added.
     */
    public void jButton3_actionPerformed(ActionEvent e) {
        addEthernetSub();
    }

    /**
     * Next on the IP step sends the sub-rule and returns to the chooser.
     */
    public void jButton4_actionPerformed(ActionEvent e) {
        addIPSub();
    }

    /**
     * Finish sends the mapping, enables the rule and restarts the wizard.
     */
    public void jButton5_actionPerformed(ActionEvent e) {
        addMapping();

    }

    /**
     * Writes 1 to one column of the rule row indexed by ruleID; addMapping calls it as the last
     * device write. A thrown exception only resets the cursor.
     */
    public void enableRule() {
        SnmpInt snmpVaule1 = new SnmpInt(1);
        SnmpVar[] value = {snmpVaule1};
        String[] oids = {".1.3.6.1.4.1.4900.1.2.10.10.1.1.5." + ruleID};

        try {
            miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Enable Filter Rule");
        } catch (Exception ex) {
            setNormalCursor();
        }
    }

    /**
     * Shows a warning dialog over the window that holds jpanel. The dialog has only the default
     * option and its return value is ignored, so it just blocks until it is closed.
     */
    public void showMessage(String message, JPanel jpanel) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(jpanel), message,
                "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                null);
    }

    /**
     * Reads the rule ID and checks the device for that row. It then validates the description,
     * maps the form to device codes, sends one multi-value set and moves to the sub-rule chooser.
     */
    public void addRule() {
        // Stored in the field so every later step targets the same rule row.
        ruleID = jTextField1.getValue().toString();
        // Any non-null answer, SnmpNull included, stops at the 'existed' message below; only a
        // null answer lets the add continue.
        Object tmp = miniDslamUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + ruleID);
        // On an empty answer the timeout notice appears only when the last error code is a
        // timeout. Buttons and cursor are restored either way.
        if (tmp == null || tmp instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { // time out
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            setButton(true);
            setNormalCursor();
        }
        if (tmp != null) { // If the rule is exsited
            showMessage("This Rule ID is existed!", rulePanel);
            return;
        } else if (jTextField1.getValue().toString().equals("1")) {
            showMessage("The value of Rule ID should be between 2~300!", rulePanel);
            return;
        } else if (jTextField2.getText().length() == 0) {
            showMessage("The value of Rule Description is empty!", rulePanel);
            return;
        } else if (jTextField2.getText().length() > 64) {
            showMessage("The value of Rule Description is too long!", rulePanel);
            return;
        }
        // Buttons stay disabled until setResult runs or this method reaches its final steps.
        setButton(false);
        setBusyCursor();

        // Maps action text to a device code: drop 1, allow 2, set priority 3, send to control 4,
        // retag priority 5, copy to control 6, go to next rule 8, forward exit 9. Text matching
        // none of them leaves 0.
        int rulecode = 0;
        if (jComboBox1.getSelectedItem().toString().equals("drop")) {
            rulecode = 1;
        }
        if (jComboBox1.getSelectedItem().toString().equals("allow")) {
            rulecode = 2;
        }
        if (jComboBox1.getSelectedItem().toString().equals("set priority")) {
            rulecode = 3;
        }
        if (jComboBox1.getSelectedItem().toString().equals("send to control")) {
            rulecode = 4;
        }
        if (jComboBox1.getSelectedItem().toString().equals("retag priority")) {
            rulecode = 5;
        }
        if (jComboBox1.getSelectedItem().toString().equals("copy to control")) {
            rulecode = 6;
        }
        if (jComboBox1.getSelectedItem().toString().equals("go to next rule")) {
            rulecode = 8;
        }
        if (jComboBox1.getSelectedItem().toString().equals("forward exit")) {
            rulecode = 9;
        }
        String desc = jTextField2.getText();
        int priority = 0;
        // Priority is read only while its combo is enabled; selecting item '3' gives index 3,
        // which is sent as 4. While the combo is disabled the value stays 0 and the branch below
        // leaves its OID out.
        if (jComboBox4.isEnabled() == true) {
            priority = jComboBox4.getSelectedIndex() + 1;
        }
        // Statistics status enable is sent as 1 and disable as 2; direction In is sent as 1 and
        // Out as 2.
        int status = 0;
        if (jComboBox2.getSelectedIndex() == 0) {
            status = 1;
        } else if (jComboBox2.getSelectedIndex() == 1) {
            status = 2;
        }

        int direction = 0;
        if (jComboBox3.getSelectedIndex() == 0) {
            direction = 1;
        } else if (jComboBox3.getSelectedIndex() == 1) {
            direction = 2;
        }

        // Packet type bitmap text: the single types are 80, 40 and 20, and each combination is
        // their hex sum, so MultiCast & BroadCast is 80 + 40 = C0 and all three give E0.
        // ProfileListBitmap receives the text as is.
        String ptype = "";
        if (jComboBox5.getSelectedIndex() == 0) {
            ptype = "80:";
        } else if (jComboBox5.getSelectedIndex() == 1) {
            ptype = "40:";
        } else if (jComboBox5.getSelectedIndex() == 2) {
            ptype = "20:";
        } else if (jComboBox5.getSelectedIndex() == 3) {
            ptype = "C0:";
        } else if (jComboBox5.getSelectedIndex() == 4) {
            ptype = "60:";
        } else if (jComboBox5.getSelectedIndex() == 5) {
            ptype = "A0:";
        } else if (jComboBox5.getSelectedIndex() == 6) {
            ptype = "E0:";
        }

        try {
            // The branches differ only in optional columns: priority (.4) is added when priority
            // is enabled, and packet type (.10) when packet type is enabled. Priority actions
            // exist only for In, which disables packet type, so the handlers don't leave both
            // enabled. That combination would send nothing.
            if (jComboBox4.isEnabled() == false && jComboBox5.isEnabled() == false) {
                SnmpInt snmpVaule1 = new SnmpInt(4);
                SnmpString snmpVaule2 = new SnmpString(desc);
                SnmpInt snmpVaule3 = new SnmpInt(rulecode);
                SnmpInt snmpVaule4 = new SnmpInt(status);
                SnmpInt snmpVaule5 = new SnmpInt(direction);
                // Value i pairs with OID i, so both arrays must keep the same order and length.
                SnmpVar[] value = {snmpVaule1, snmpVaule2, snmpVaule3, snmpVaule4,
                        snmpVaule5};
                String[] oids = {".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.8." + ruleID};
                miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
            } else if (jComboBox4.isEnabled() == true && jComboBox5.isEnabled() == false) {
                SnmpInt snmpVaule1 = new SnmpInt(4);
                SnmpString snmpVaule2 = new SnmpString(desc);
                SnmpInt snmpVaule3 = new SnmpInt(priority);
                SnmpInt snmpVaule4 = new SnmpInt(rulecode);
                SnmpInt snmpVaule5 = new SnmpInt(status);
                SnmpInt snmpVaule6 = new SnmpInt(direction);
                SnmpVar[] value = {snmpVaule1, snmpVaule2, snmpVaule3, snmpVaule4,
                        snmpVaule5, snmpVaule6};
                String[] oids = {".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.4." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.8." + ruleID};
                miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
            } else if (jComboBox4.isEnabled() == false && jComboBox5.isEnabled() == true) {
                SnmpInt snmpVaule1 = new SnmpInt(4);
                SnmpString snmpVaule2 = new SnmpString(desc);
                SnmpInt snmpVaule3 = new SnmpInt(rulecode);
                SnmpInt snmpVaule4 = new SnmpInt(status);
                SnmpInt snmpVaule5 = new SnmpInt(direction);
                ProfileListBitmap snmpVaule6 = new ProfileListBitmap(ptype);
                SnmpVar[] value = {snmpVaule1, snmpVaule2, snmpVaule3, snmpVaule4,
                        snmpVaule5, snmpVaule6};
                String[] oids = {".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.8." + ruleID,
                        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.10." + ruleID};
                miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
            }
        } catch (Exception ex) {
            setNormalCursor();
        }

        // Moves to the chooser whatever the outcome of the set, which is reported later through
        // setResult.
        this.remove(this.rulePanel);
        clearSubPanel();
        setButton(true);
        this.add(subPanel);
        this.updateUI();
    }

    /**
     * Adds an Ethernet sub-rule under ruleID. It checks the sub-rule row, validates each active
     * range and maps the match modes to codes. It then sends only the columns whose fields take
     * input.
     */
    public void addEthernetSub() {
        String subID = jTextField4.getValue().toString();
        // Any non-null answer stops at the 'existed' message; a null answer continues, after a
        // timeout notice if the last error was a timeout.
        Object tmp = miniDslamUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.10.2.1.25." + ruleID + "." + subID);
        if (tmp == null || tmp instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { // time out
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            setButton(true);
            setNormalCursor();
        }
        if (tmp != null) {
            showMessage("This Sub Rule ID is existed!", ethernetPanel);
            return;
        } else if (((jTextField5.getText().length() != 17) && (jTextField5.isEditable())) || ((jTextField9.getText().length() != 17) && (jTextField9.isEditable()))) {
            showMessage("The value of SA Range is invalid !", ethernetPanel);
            return;
        } else if ((jTextField9.isEditable()) && (jTextField5.getText().compareTo(jTextField9.getText().toString()) >= 0)) {
            showMessage("The value of SA Range is invalid !", ethernetPanel);
            return;
        } else if (((jTextField6.getText().length() != 17) && (jTextField6.isEditable())) || ((jTextField10.getText().length() != 17) && (jTextField10.isEditable()))) {
            showMessage("The value of DA Range is invalid !", ethernetPanel);
            return;
        } else if ((jTextField10.isEditable()) && (jTextField6.getText().compareTo(jTextField10.getText().toString()) >= 0)) {
            showMessage("The value of DA Range is invalid !", ethernetPanel);
            return;
        } else if ((jTextField11.isEnabled() == true) &&
                (Integer.parseInt(jTextField7.getValue().toString()) >= Integer.parseInt(jTextField11.getValue().toString()))) {
            showMessage("The value of VID Range is invalid !", ethernetPanel);
            return;
        } else if ((jTextField12.isEnabled() == true) &&
                (Integer.parseInt(jTextField8.getValue().toString()) >= Integer.parseInt(jTextField12.getValue().toString()))) {
            showMessage("The value of Priority Tag Range is invalid !", ethernetPanel);
            return;
        }
        setButton(false);
        setBusyCursor();
        // Match mode index to code, the same table for all four combos and in addIPSub: equal 1,
        // unequal 2, any 7, in range 8, out range 9.
        int match = 0;
        if (jComboBox6.getSelectedIndex() == 0) {
            match = 1;
        } else if (jComboBox6.getSelectedIndex() == 1) {
            match = 2;
        } else if (jComboBox6.getSelectedIndex() == 2) {
            match = 7;
        } else if (jComboBox6.getSelectedIndex() == 3) {
            match = 8;
        } else if (jComboBox6.getSelectedIndex() == 4) {
            match = 9;
        }
        int vlanmatch = 0;
        if (jComboBox7.getSelectedIndex() == 0) {
            vlanmatch = 1;
        } else if (jComboBox7.getSelectedIndex() == 1) {
            vlanmatch = 2;
        } else if (jComboBox7.getSelectedIndex() == 2) {
            vlanmatch = 7;
        } else if (jComboBox7.getSelectedIndex() == 3) {
            vlanmatch = 8;
        } else if (jComboBox7.getSelectedIndex() == 4) {
            vlanmatch = 9;
        }
        int idmatch = 0;
        if (jComboBox8.getSelectedIndex() == 0) {
            idmatch = 1;
        } else if (jComboBox8.getSelectedIndex() == 1) {
            idmatch = 2;
        } else if (jComboBox8.getSelectedIndex() == 2) {
            idmatch = 7;
        } else if (jComboBox8.getSelectedIndex() == 3) {
            idmatch = 8;
        } else if (jComboBox8.getSelectedIndex() == 4) {
            idmatch = 9;
        }
        int prioritymatch = 0;
        if (jComboBox9.getSelectedIndex() == 0) {
            prioritymatch = 1;
        } else if (jComboBox9.getSelectedIndex() == 1) {
            prioritymatch = 2;
        } else if (jComboBox9.getSelectedIndex() == 2) {
            prioritymatch = 7;
        } else if (jComboBox9.getSelectedIndex() == 3) {
            prioritymatch = 8;
        } else if (jComboBox9.getSelectedIndex() == 4) {
            prioritymatch = 9;
        }
        // These are parallel lists: entry i of oids is the OID for entry i of smiValue. Every
        // add below must push onto both lists, or the later conversion pairs values with the wrong
        // columns.
        Vector smiValue = new Vector();
        Vector oids = new Vector();

        // The row's status column is always the first pair sent.
        SnmpInt rowStatus = new SnmpInt(5);
        smiValue.add(rowStatus);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.25." + ruleID + "." + subID);
        // Optional columns follow, each present only when its field takes input. For source MAC
        // 'equal' only column .3 is sent, and for 'in range' both .3 and .4.
        if (jTextField5.isEditable() == true) {
            SnmpMACAddress imac1 = new SnmpMACAddress(jTextField5.getText());
            smiValue.add(imac1);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.3." + ruleID + "." + subID);
        }
        if (jTextField9.isEditable() == true) {
            SnmpMACAddress imac2 = new SnmpMACAddress(jTextField9.getText());
            smiValue.add(imac2);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.4." + ruleID + "." + subID);
        }
        if (jTextField6.isEditable() == true) {
            SnmpMACAddress emac1 = new SnmpMACAddress(jTextField6.getText());
            smiValue.add(emac1);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.5." + ruleID + "." + subID);
        }
        if (jTextField10.isEditable() == true) {
            SnmpMACAddress emac2 = new SnmpMACAddress(jTextField10.getText());
            smiValue.add(emac2);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.6." + ruleID + "." + subID);
        }
        if (jTextField7.isEnabled() == true) {
            SnmpInt vid1 = new SnmpInt(Integer.parseInt(jTextField7.getValue().toString()));
            smiValue.add(vid1);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.9." + ruleID + "." + subID);
        }
        if (jTextField11.isEnabled() == true) {
            SnmpInt vid2 = new SnmpInt(Integer.parseInt(jTextField11.getValue().toString()));
            smiValue.add(vid2);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.10." + ruleID + "." + subID);
        }
        if (jTextField8.isEnabled() == true) {
            SnmpInt priority1 = new SnmpInt(Integer.parseInt(jTextField8.getValue().toString()));
            smiValue.add(priority1);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.11." + ruleID + "." + subID);
        }
        if (jTextField12.isEnabled() == true) {
            SnmpInt priority2 = new SnmpInt(Integer.parseInt(jTextField12.getValue().toString()));
            smiValue.add(priority2);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.12." + ruleID + "." + subID);
        }
        // All four match codes are always sent, including 'any' as 7.
        SnmpInt macmatch = new SnmpInt(match);
        smiValue.add(macmatch);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.17." + ruleID + "." + subID);

        SnmpInt vidmatch = new SnmpInt(vlanmatch);
        smiValue.add(vidmatch);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.18." + ruleID + "." + subID);

        SnmpInt proID = new SnmpInt(idmatch);
        smiValue.add(proID);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.20." + ruleID + "." + subID);

        SnmpInt priorityValue = new SnmpInt(prioritymatch);
        smiValue.add(priorityValue);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.21." + ruleID + "." + subID);

        // Copies both vectors into arrays for setValues. The arrays are sized from oids and
        // smiValue separately, so both must hold the same count or the loop indexes past one of
        // them.
        String[] oidArray = new String[oids.toArray().length];
        SnmpVar[] smiv = new SnmpVar[smiValue.toArray().length];
        for (int i = 0; i < oids.toArray().length; i++) {
            oidArray[i] = (String) oids.toArray()[i];
            smiv[i] = (SnmpVar) smiValue.toArray()[i];
        }
        // A failed send is only printed. Buttons re-enable below and the wizard returns to the
        // chooser, so another sub-rule can be added to the same rule.
        try {
            miniDslamUtil.setValues(oidArray, smiv, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.remove(this.ethernetPanel);
        clearSubPanel();
        setButton(true);
        this.add(subPanel);
        this.updateUI();
    }

    private long ipOctetsValue(Vector octets) {
        long value = 0;
        for (int i = 0; i < 4; i++)
            value = value * 256 + Integer.parseInt(((JTextField) octets.get(i)).getText());
        return value;
    }

    /**
     * Adds an IP sub-rule under ruleID. It checks the row and validates the active ranges
     * numerically, then sends only the addresses whose fields take input, plus both match codes.
     */
    public void addIPSub() {
        String subID = jTextField14.getValue().toString();
        // Same existence rule as the Ethernet step: only a null answer continues.
        Object tmp = miniDslamUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.10.3.1.16." + ruleID + "." + subID);
        if (tmp == null || tmp instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { // time out
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            setButton(true);
            setNormalCursor();
        }
        if (tmp != null) {
            showMessage("This Sub Rule ID is existed!", ipPanel);
            return;
        } else if ((jTextField17.isEditable() == true) &&
                ipOctetsValue(ipAddressFieldVec1) >= ipOctetsValue(ipAddressFieldVec3)) {
            showMessage("The value of SA Range is invalid!", ipPanel);
            return;
        } else if ((jTextField18.isEditable() == true) &&
                ipOctetsValue(ipAddressFieldVec2) >= ipOctetsValue(ipAddressFieldVec4)) {
            showMessage("The value of DA Range is invalid!", ipPanel);
            return;
        }
        setButton(false);
        setBusyCursor();
        int match = 0;
        String S1 = "";
        String S2 = "";
        int match2 = 0;
        String D1 = "";
        String D2 = "";
        // Text of all four address fields is read here, but it reaches SnmpIpAddress only for
        // fields that take input.
        String saFrom = jTextField15.getText();
        String saTo = jTextField17.getText();
        String daFrom = jTextField16.getText();
        String daTo = jTextField18.getText();

        // Same match code table as the Ethernet step, applied to source and destination.
        if (jComboBox10.getSelectedIndex() == 0) {
            match = 1;
        } else if (jComboBox10.getSelectedIndex() == 1) {
            match = 2;
        } else if (jComboBox10.getSelectedIndex() == 2) {
            match = 7;
        } else if (jComboBox10.getSelectedIndex() == 3) {
            match = 8;
        } else if (jComboBox10.getSelectedIndex() == 4) {
            match = 9;
        }
        if (jComboBox11.getSelectedIndex() == 0) {
            match2 = 1;
        } else if (jComboBox11.getSelectedIndex() == 1) {
            match2 = 2;
        } else if (jComboBox11.getSelectedIndex() == 2) {
            match2 = 7;
        } else if (jComboBox11.getSelectedIndex() == 3) {
            match2 = 8;
        } else if (jComboBox11.getSelectedIndex() == 4) {
            match2 = 9;
        }
        Vector smiValue = new Vector();
        Vector oids = new Vector();

        // The status column leads the request and the optional address columns follow, so value i
        // always pairs with OID i.
        SnmpInt rowStatus = new SnmpInt(5);
        smiValue.add(rowStatus);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.16." + ruleID + "." + subID);
        if (jTextField15.isEditable() == true) {
            SnmpIpAddress ip1 = new SnmpIpAddress(saFrom);
            smiValue.add(ip1);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.3." + ruleID + "." + subID);
        }
        if (jTextField17.isEditable() == true) {
            SnmpIpAddress ip2 = new SnmpIpAddress(saTo);
            smiValue.add(ip2);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.4." + ruleID + "." + subID);
        }
        if (jTextField16.isEditable() == true) {
            SnmpIpAddress ip3 = new SnmpIpAddress(daFrom);
            smiValue.add(ip3);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.5." + ruleID + "." + subID);
        }
        if (jTextField18.isEditable() == true) {
            SnmpIpAddress ip4 = new SnmpIpAddress(daTo);
            smiValue.add(ip4);
            oids.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.6." + ruleID + "." + subID);
        }
        // Both match codes are always sent, including 'any' as 7.
        SnmpInt macmatch = new SnmpInt(match);
        smiValue.add(macmatch);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.9." + ruleID + "." + subID);
        SnmpInt macmatch2 = new SnmpInt(match2);
        smiValue.add(macmatch2);
        oids.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.10." + ruleID + "." + subID);

        // Copies the parallel vectors into the arrays setValues takes; both vectors gain entries
        // together above, so their lengths match.
        String[] oidArray = new String[oids.toArray().length];
        SnmpVar[] smiv = new SnmpVar[smiValue.toArray().length];
        for (int i = 0; i < oids.toArray().length; i++) {
            oidArray[i] = (String) oids.toArray()[i];
            smiv[i] = (SnmpVar) smiValue.toArray()[i];
        }
        try {
            miniDslamUtil.setValues(oidArray, smiv, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns to the chooser whatever the outcome of the set, so another sub-rule can follow.
        this.remove(this.ipPanel);
        clearSubPanel();
        setButton(true);
        this.add(subPanel);
        this.updateUI();
    }

    /**
     * Final step: binds ruleID to one interface group, enables the rule and restarts the wizard at
     * a cleared rule step. No existence check or validation happens here.
     */
    public void addMapping() {
        setButton(false);
        setBusyCursor();
        // Each radio picks a fixed interface index for the row OID. If none were selected the
        // index part would be empty; the init and clear methods prevent that by preselecting 'All
        // interfaces'.
        String sysifindex = "";
        if (jRadioButton4.isSelected() == true) {
            sysifindex = "4294967291";
        } else if (jRadioButton5.isSelected() == true) {
            sysifindex = "4294967293";
        } else if (jRadioButton6.isSelected() == true) {
            sysifindex = "4294967294";
        } else if (jRadioButton7.isSelected() == true) {
            sysifindex = "4294967295";
        }

        // Row OIDs are built as column, interface index, 1, rule ID. The rule ID is also sent as
        // the integer value of column .4 and parses because it came from the numeric spinner.
        SnmpInt snmpVaule1 = new SnmpInt(4);
        SnmpInt snmpVaule2 = new SnmpInt(Integer.parseInt(ruleID));
        SnmpVar[] value = {snmpVaule1, snmpVaule2};
        String[] oids = {
                ".1.3.6.1.4.1.4900.1.2.10.10.10.1.5." + sysifindex + ".1." + ruleID,
                ".1.3.6.1.4.1.4900.1.2.10.10.10.1.4." + sysifindex + ".1." + ruleID};
        try {
            miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Mapping Add");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // enableRule runs even when the mapping set throws, because that exception is only
        // printed.
        enableRule();
        this.remove(this.mappingPanel);
        clearRulePanel();
        setButton(true);
        this.add(rulePanel);
        this.updateUI();
    }

    /**
     * Per-octet listener for the IP fields: it selects the octet text on focus or double-click and
     * moves focus on the keypad decimal key. order is the octet's index in ipAddressFieldVec, the
     * vector it came from.
     */
    static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener {
        private JTextField textField = null;
        private Vector ipAddressFieldVec = new Vector();
        private int order = 0;
        private final FilterWizard_Screen filterWizard;

        public IPAddressField_IPAddressField_conn(FilterWizard_Screen filterWizard, JTextField textField, int order,
                                                  Vector ipAddressFieldVec) {
            this.filterWizard = filterWizard;
            // Keeps a reference to the shared octet vector of its address, so the listener can
            // reach its sibling octets.
            this.ipAddressFieldVec = ipAddressFieldVec;
            this.textField = textField;
            this.order = order;
        }

        public void focusLost(FocusEvent e) {
        }

        public void focusGained(FocusEvent e) {
            // Selecting all on focus means typing replaces the octet instead of appending to it.
            textField.selectAll();
        }

        public void keyTyped(KeyEvent e) {
        }

        public void keyPressed(KeyEvent e) {
        }

        /**
         * 110 is KeyEvent.VK_DECIMAL. Focus moves only while this octet still has focus, and order
         * 3 is excluded so order + 1 stays within the four octets that ipOctetsValue reads.
         */
        public void keyReleased(KeyEvent e) {
            // the keypad decimal key jumps to the next octet
            if (e.getKeyCode() == 110 && (((JTextField) ipAddressFieldVec.get(order)).hasFocus()) && order != 3) {
                ((JTextField) ipAddressFieldVec.get(order + 1)).requestFocus();
            }
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        /**
         * A double click or more selects the whole octet, the same as gaining focus.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() >= 2)
                textField.selectAll();
        }
    }
}
