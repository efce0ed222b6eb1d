/*
 * Shows and edits the upstream (USG) and downstream (DSG) packet filter groups of one slot over
 * SNMP, in a panel that has a tab for each direction. A query thread runs `run`, which reads each
 * group's name, filter bitmask and admin state, plus the name and admin state of every filter, in
 * one multi-OID GET. It then fills the read-only fields and ticks the check boxes from the
 * bitmask. Submit validates the two group names, packs the check boxes back into bitmasks and
 * sends a multi-value SET; the result comes back asynchronously through `setResult`, which
 * re-queries on success. The host must call `setProperties` before `customInit`, and `destroy`
 * when the panel is discarded.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class PacketFilterGroup_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    /**
     * Slot number taken from the `cardIndex` property in `customInit`; values 1 to 4 pick that
     * slot in `slotCb`, anything else falls back to the first entry.
     */
    private int cardIndex;
    /**
     * Host-supplied properties, stored by `setProperties` and also loaded into `po`; `customInit`
     * reads `cardIndex` from here, so it is null until `setProperties` runs.
     */
    Properties props = null;
    boolean isThreadStop = false;
    /**
     * Parameter holder shared by the SNMP helper (set in `customInit`) and by the commit dialog,
     * so both act on the parameters from `setProperties`.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, as `main` does, and is then passed as
     * null to `SNMPUtil` and `CommitDialog`.
     */
    private Applet applet = null;
    /**
     * SNMP helper created in `jbInit` with this panel registered as its config result listener, so
     * SET outcomes arrive in `setResult`.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Thread currently or last running `run`; `startQueryThread` replaces it and `stopQueryThread`
     * interrupts, joins and clears it.
     */
    private Thread queryThread = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox slotCb = new JComboBox();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel usgPanel = new JPanel();
    JPanel dsgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    JLabel jLabel2 = new JLabel();
    JComboBox usgCb = new JComboBox();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JRadioButton usgRb_Enable = new JRadioButton();
    JRadioButton usgRb_Disable = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JTextField usgTf_Name = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Upstream Packet Filters");
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Upstream filter check boxes; in the bitmask, f1, f2, e1 and e2 are bits 0 to 3 and k1 to k5
     * are bits 4 to 8, both when reading (`parseUsgFilters`) and when writing (`getUsgFilters`).
     */
    JCheckBox usgCheckBox_e1 = new JCheckBox();
    JCheckBox usgCheckBox_e2 = new JCheckBox();
    JCheckBox usgCheckBox_f1 = new JCheckBox();
    JCheckBox usgCheckBox_f2 = new JCheckBox();
    JCheckBox usgCheckBox_k1 = new JCheckBox();
    JCheckBox usgCheckBox_k2 = new JCheckBox();
    JCheckBox usgCheckBox_k3 = new JCheckBox();
    JCheckBox usgCheckBox_k4 = new JCheckBox();
    JCheckBox usgCheckBox_k5 = new JCheckBox();
    /**
     * Admin and name fields for each upstream filter are display-only (made non-editable in
     * `jbInit`) and are filled only by `run`; Submit never sends them.
     */
    JTextField usgTf_eAdmin1 = new JTextField();
    JTextField usgTf_eAdmin2 = new JTextField();
    JTextField usgTf_fAdmin1 = new JTextField();
    JTextField usgTf_fAdmin2 = new JTextField();
    JTextField usgTf_kAdmin1 = new JTextField();
    JTextField usgTf_kAdmin2 = new JTextField();
    JTextField usgTf_kAdmin3 = new JTextField();
    JTextField usgTf_kAdmin4 = new JTextField();
    JTextField usgTf_kAdmin5 = new JTextField();
    JTextField usgTf_eName1 = new JTextField();
    JTextField usgTf_eName2 = new JTextField();
    JTextField usgTf_fName1 = new JTextField();
    JTextField usgTf_fName2 = new JTextField();
    JTextField usgTf_kName1 = new JTextField();
    JTextField usgTf_kName2 = new JTextField();
    JTextField usgTf_kName3 = new JTextField();
    JTextField usgTf_kName4 = new JTextField();
    JTextField usgTf_kName5 = new JTextField();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    JLabel jLabel8 = new JLabel();
    JComboBox dsgCb = new JComboBox();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JRadioButton dsgRb_Enable = new JRadioButton();
    JRadioButton dsgRb_Disable = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JTextField dsgTf_Name = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Downstream Packet Filters");
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    /**
     * Downstream filter check boxes and fields, declared out of order; only four downstream
     * filters exist, with f1, f2, e1 and e2 at bits 0 to 3.
     */
    JCheckBox dsgCheckBox_f1 = new JCheckBox();
    JTextField dsgTf_eName2 = new JTextField();
    JTextField dsgTf_fName2 = new JTextField();
    JCheckBox dsgCheckBox_f2 = new JCheckBox();
    JTextField dsgTf_eName1 = new JTextField();
    JTextField dsgTf_fName1 = new JTextField();
    JCheckBox dsgCheckBox_e2 = new JCheckBox();
    JTextField dsgTf_eAdmin1 = new JTextField();
    JCheckBox dsgCheckBox_e1 = new JCheckBox();
    JTextField dsgTf_eAdmin2 = new JTextField();
    JTextField dsgTf_fAdmin1 = new JTextField();
    JTextField dsgTf_fAdmin2 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();

    /**
     * Used by the `main` test harness; `applet` stays null. Any exception from building the UI is
     * only printed, leaving a partly built panel.
     */
    public PacketFilterGroup_Screen()
    {
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Constructor for the applet host; the applet is kept so `jbInit` can hand it to `SNMPUtil`
     * and `commitBtn_actionPerformed` to `CommitDialog`.
     */
    public PacketFilterGroup_Screen(Applet applet1)
    {
        applet = applet1;
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the layout, fills the selectors and creates the SNMP helper. Slot selection is at the
     * top, Refresh/Submit/Commit at the bottom, and a USG and a DSG tab in the middle, each with a
     * group selector, group admin state and name, and a grid of filter rows.
     */
    private void jbInit()
        throws Exception
    {
        // `border1` is one border instance shared by several panels; changing it affects all of
        // them.
        setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Slot:");
        slotCb.setPreferredSize(new Dimension(120, 24));
        refreshBtn.setText("Refresh");
        // The three buttons forward to the matching `*_actionPerformed` methods through small
        // adapter classes.
        refreshBtn.addActionListener(new PacketFilterGroup_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new PacketFilterGroup_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new PacketFilterGroup_Screen_commitBtn_actionAdapter(this));
        usgPanel.setLayout(borderLayout3);
        dsgPanel.setLayout(borderLayout4);
        jPanel4.setBorder(null);
        jPanel4.setLayout(flowLayout2);
        usgPanel.setBorder(border1);
        dsgPanel.setBorder(border1);
        jLabel2.setText("Upstream Filter Group:");
        flowLayout2.setAlignment(FlowLayout.LEFT);
        usgCb.setPreferredSize(new Dimension(150, 24));
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(gridBagLayout4);
        jPanel7.setBorder(null);
        jPanel7.setPreferredSize(new Dimension(10, 60));
        jPanel7.setLayout(gridBagLayout1);
        jLabel3.setText("Administrative State:");
        jLabel4.setText("Name:");
        usgRb_Enable.setText("Enable");
        usgRb_Disable.setText("Disable");
        jPanel5.setBorder(border1);
        usgTf_Name.setText("");
        jLabel5.setText("Filter");
        jLabel6.setText("Administrative State");
        jLabel7.setText("Name");
        usgCheckBox_e1.setText("Ether-Type-Only Filter 1");
        usgCheckBox_e2.setText("Ether-Type-Only Filter 2");
        usgCheckBox_f1.setText("Fully Configured Filter 1");
        usgCheckBox_f2.setText("Fully Configured Filter 2");
        usgCheckBox_k1.setText("Known Filter 1");
        usgCheckBox_k2.setText("Known Filter 2");
        usgCheckBox_k3.setText("Known Filter 3");
        usgCheckBox_k4.setText("Known Filter 4");
        usgCheckBox_k5.setText("Known Filter 5");
        // Only the check boxes and the group name/admin controls are user-editable; per-filter
        // admin and name fields show device values.
        usgTf_eAdmin1.setEnabled(true);
        usgTf_eAdmin1.setEditable(false);
        usgTf_eAdmin1.setText("");
        usgTf_eAdmin2.setEditable(false);
        usgTf_eAdmin2.setText("");
        usgTf_fAdmin1.setEditable(false);
        usgTf_fAdmin1.setText("");
        usgTf_fAdmin2.setEditable(false);
        usgTf_fAdmin2.setText("");
        usgTf_kAdmin1.setEditable(false);
        usgTf_kAdmin1.setText("");
        usgTf_kAdmin2.setEditable(false);
        usgTf_kAdmin2.setText("");
        usgTf_kAdmin3.setEditable(false);
        usgTf_kAdmin3.setText("");
        usgTf_kAdmin4.setEditable(false);
        usgTf_kAdmin4.setText("");
        usgTf_kAdmin5.setEditable(false);
        usgTf_kAdmin5.setText("");
        usgTf_eName1.setEditable(false);
        usgTf_eName1.setText("");
        usgTf_eName2.setEditable(false);
        usgTf_eName2.setText("");
        usgTf_fName1.setEditable(false);
        usgTf_fName1.setText("");
        usgTf_fName2.setEditable(false);
        usgTf_fName2.setText("");
        usgTf_kName1.setEditable(false);
        usgTf_kName1.setText("");
        usgTf_kName2.setEditable(false);
        usgTf_kName2.setText("");
        usgTf_kName3.setEditable(false);
        usgTf_kName3.setText("");
        usgTf_kName4.setEditable(false);
        usgTf_kName4.setText("");
        usgTf_kName5.setEditable(false);
        usgTf_kName5.setText("");
        jPanel8.setBorder(border1);
        jPanel8.setLayout(borderLayout6);
        jPanel9.setLayout(flowLayout3);
        jLabel8.setText("Downstream Filter Group:");
        flowLayout3.setAlignment(FlowLayout.LEFT);
        dsgCb.setPreferredSize(new Dimension(150, 24));
        jPanel10.setBorder(border5);
        jPanel10.setLayout(gridBagLayout2);
        jPanel11.setLayout(gridBagLayout3);
        jPanel11.setPreferredSize(new Dimension(0, 60));
        jLabel9.setText("Administrative State:");
        jLabel10.setText("Name:");
        dsgRb_Enable.setText("Enable");
        dsgRb_Disable.setText("Disable");
        jPanel6.setBorder(border3);
        jLabel11.setText("Name");
        jLabel12.setText("Administrative State");
        jLabel13.setText("Filter");
        dsgCheckBox_f1.setText("Fully Configured Filter 1");
        dsgTf_eName2.setEditable(false);
        dsgTf_fName2.setEditable(false);
        dsgCheckBox_f2.setText("Fully Configured Filter 2");
        dsgTf_eName1.setEditable(false);
        dsgTf_fName1.setEditable(false);
        dsgCheckBox_e2.setText("Ether-Type-Only Filter 2");
        dsgTf_eAdmin1.setEditable(false);
        dsgCheckBox_e1.setText("Ether-Type-Only Filter 1");
        dsgTf_eAdmin2.setEditable(false);
        dsgTf_fAdmin1.setEditable(false);
        dsgTf_fAdmin2.setEditable(false);
        // The button bar goes south and the slot selector north, with the tabbed pane filling the
        // centre.
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
        add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
        jPanel3.add(slotCb, null);
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(usgPanel, "USG");
        jPanel4.add(jLabel2, null);
        jPanel4.add(usgCb, null);
        jTabbedPane1.add(dsgPanel, "DSG");
        usgPanel.add(jPanel4, BorderLayout.NORTH);
        usgPanel.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jPanel6, BorderLayout.CENTER);
        jPanel5.add(jPanel7, BorderLayout.NORTH);
        buttonGroup1.add(usgRb_Enable);
        buttonGroup1.add(usgRb_Disable);
        // Group header grid: row 0 holds the admin state label and the Enable/Disable radios, and
        // row 1 holds the name label and a text field spanning both radio columns.
        jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 0, 0), 0, 0));
        jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 16, 3, 74), 0, 0));
        jPanel7.add(usgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 39, 0, 0), 0, 0));
        jPanel7.add(usgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 103, 0, 122), 0, 0));
        jPanel7.add(usgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 39, 3, 122), 231, 0));
        dsgPanel.add(jPanel8, BorderLayout.CENTER);
        dsgPanel.add(jPanel9, BorderLayout.NORTH);
        jPanel9.add(jLabel8, null);
        jPanel9.add(dsgCb, null);
        jPanel8.add(jPanel10, BorderLayout.CENTER);
        jPanel8.add(jPanel11, BorderLayout.NORTH);
        buttonGroup2.add(dsgRb_Enable);
        buttonGroup2.add(dsgRb_Disable);
        jPanel11.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 23, 0, 0), 0, 0));
        jPanel11.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 23, 3, 74), 0, 0));
        jPanel11.add(dsgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 35, 0, 0), 0, 0));
        jPanel11.add(dsgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 97, 0, 125), 0, 0));
        jPanel11.add(dsgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 35, 3, 125), 225, 0));
        // Downstream filter grid: column 0 holds the check box, column 1 the admin state and
        // column 2 the name, with rows 1 to 4 for e1, e2, f1 and f2. The large bottom inset on row
        // 4 pads the shorter list.
        jPanel10.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 83, 0, 63), 0, 0));
        jPanel10.add(dsgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 20, 0, 0), 0, 0));
        jPanel10.add(dsgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 30, 0, 23), 124, 0));
        jPanel10.add(dsgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 27, 167, 0), 124, 0));
        jPanel10.add(dsgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel10.add(dsgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel10.add(dsgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel10.add(dsgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 30, 0, 23), 124, 0));
        jPanel10.add(dsgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 167, 0), 0, 0));
        jPanel10.add(dsgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 30, 167, 23), 124, 0));
        // Upstream filter grid uses the same three columns with nine rows, e1, e2, f1, f2 and then
        // k1 to k5, under the header labels in row 0.
        jPanel6.add(usgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_k1, new GridBagConstraints(0, 5, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k2, new GridBagConstraints(0, 6, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k3, new GridBagConstraints(0, 7, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k4, new GridBagConstraints(0, 8, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k5, new GridBagConstraints(0, 9, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 17, 50), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 83, 0, 63), 0, 0));
        jPanel6.add(usgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin1, new GridBagConstraints(1, 5, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin2, new GridBagConstraints(1, 6, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin3, new GridBagConstraints(1, 7, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin4, new GridBagConstraints(1, 8, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin5, new GridBagConstraints(1, 9, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 17, 0), 124, 0));
        jPanel6.add(usgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName1, new GridBagConstraints(2, 5, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName2, new GridBagConstraints(2, 6, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName3, new GridBagConstraints(2, 7, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName4, new GridBagConstraints(2, 8, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName5, new GridBagConstraints(2, 9, 1, 1, 1.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 17, 23), 124, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 78, 0, 62), 0, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 0, 11), 4, 0));
        jPanel10.add(jLabel12, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 0, 11), 4, 0));
        jPanel10.add(jLabel11, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 78, 0, 62), 0, 0));
        // Four slot entries; index 0 maps to slot 1, so `selectedIndex + 1` is the slot used in
        // every OID.
        for(int i = 1; i <= 4; i++)
            slotCb.addItem(new Card(i));

        // Three upstream and four downstream groups; selection index plus one becomes the group
        // index at the end of the group OIDs.
        usgCb.addItem("USG1");
        usgCb.addItem("USG2");
        usgCb.addItem("USG3");
        dsgCb.addItem("DSG1");
        dsgCb.addItem("DSG2");
        dsgCb.addItem("DSG3");
        dsgCb.addItem("DSG4");
        // The listeners are attached after the items are added. Adding the first item to an empty
        // `JComboBox` selects it and fires an action event, so attaching them earlier would start
        // queries during construction.
        dsgCb.addActionListener(new PacketFilterGroup_Screen_dsgCb_actionAdapter(this));
        usgCb.addActionListener(new PacketFilterGroup_Screen_usgCb_actionAdapter(this));
        // A null `applet` reaches `SNMPUtil` here when the no-argument constructor was used.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        // Runs last so the common font reaches every component already added above.
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Busy cursor is set at the start of a query or submit; `setNormalCursor` restores it on every
     * exit path of `run`, `config` and `setResult`.
     */
    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Must be called before `customInit`, which dereferences `props`; the same properties also
     * configure `po`.
     */
    public void setProperties(Properties properties)
    {
        props = properties;
        po.setParameters(props);
    }

    /**
     * Wires `po` into the SNMP helper, selects the slot from `cardIndex` and runs the first query.
     * A missing or non-numeric `cardIndex` makes `parseInt` throw before any query starts.
     */
    public void customInit(Applet applet1)
    {
        miniDslamUtil.setParameterObject(po);
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));

        if(cardIndex >= 1 && cardIndex <= 4)
            slotCb.setSelectedIndex(cardIndex - 1);
        else
            slotCb.setSelectedIndex(0);

        // The slot listener is attached only after the initial selection, so `setSelectedIndex`
        // above fires no query and the single `startQueryThread` call below does the first load.
        slotCb.addActionListener(new PacketFilterGroup_Screen_slotCb_actionAdapter(this));
        startQueryThread();
    }

    /**
     * Teardown order matters: listeners are removed first, then the query thread is stopped and
     * joined, then SNMP resources are released, so a running query does not use a released helper.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call starts a fresh thread running `run`, triggered by Refresh, by any selector change
     * and after a successful submit.
     */
    public void startQueryThread()
    {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupts the query thread and waits for `run` to return through `join`; any exception,
     * such as an interrupt while joining, is swallowed and the thread reference is still cleared
     * only if no exception occurred before it.
     */
    public void stopQueryThread()
    {try
        {
            isThreadStop = true;
            if(queryThread != null)
            {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        }
        catch(Exception exception) { }
    }

    /**
     * Runs on the query thread. It disables the controls, blanks the screen, issues one GET for 32
     * OIDs and fills the fields from the answer by position. On any failure it shows an error and
     * returns with the fields left blank.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        String s = "Enable";
        String s1 = "Disable";

        // All three are read once up front, so the GET uses one consistent slot/USG/DSG triple
        // even if selections change while it runs.
        int slot = slotCb.getSelectedIndex() + 1;
        int usgIndex = usgCb.getSelectedIndex() + 1;
        int dsgIndex = dsgCb.getSelectedIndex() + 1;

        // Group name, filter bitmask and admin state of the USG and DSG,
        // then name and admin state of each upstream and downstream filter
        String oids[] = {
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + slot + ".1." + usgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.5." + slot + ".1." + usgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.6." + slot + ".1." + usgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + slot + ".2." + dsgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.5." + slot + ".2." + dsgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.6." + slot + ".2." + dsgIndex,

            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.1",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.2",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.3",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.4",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.5",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.6",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.7",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.8",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".1.9",

            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.1",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.2",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.3",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.4",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.5",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.6",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.7",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.8",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".1.9",

            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".2.1",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".2.2",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".2.3",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.4." + slot + ".2.4",

            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".2.1",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".2.2",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".2.3",
            ".1.3.6.1.4.1.3646.1300.6.16.4.1.1.12." + slot + ".2.4"
        };

        // The OIDs are fetched as a single multi-value request; the returned `SnmpVar` array is
        // read in the same order as `oids`.
        Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
        // On failure a timeout gets its own message, another error shows the helper's last error
        // string, and with no error string nothing is shown. Controls and cursor are restored
        // before returning.
        if(obj == null || obj instanceof SnmpNull)
        {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.",
                    JOptionPane.ERROR_MESSAGE);
            else if(miniDslamUtil.getLastErrorString() != null)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                    JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        SnmpVar snmpvar[] = (SnmpVar[])obj;
        // Indices 0 to 2 are the USG name, bitmask and admin state, and 3 to 5 the same for the
        // DSG. An admin value of "1" selects Enable; any other value selects Disable.
        usgTf_Name.setText(snmpvar[0].toString());
        // The bitmask arrives as text and is parsed to an int; a value of 17, for example, ticks
        // f1 and k1 (see `parseUsgFilters`).
        parseUsgFilters(Integer.parseInt(snmpvar[1].toString()));
        if(snmpvar[2].toString().equals("1"))
            usgRb_Enable.setSelected(true);
        else
            usgRb_Disable.setSelected(true);

        dsgTf_Name.setText(snmpvar[3].toString());
        parseDsgFilters(Integer.parseInt(snmpvar[4].toString()));
        if(snmpvar[5].toString().equals("1"))
            dsgRb_Enable.setSelected(true);
        else
            dsgRb_Disable.setSelected(true);

        // Indices 6 to 14 are upstream filters 1 to 9 in OID order, which this panel shows as f1,
        // f2, e1, e2 and then k1 to k5. This is the same order as bits 0 to 8 of the group
        // bitmask.
        usgTf_fName1.setText(snmpvar[6].toString());
        usgTf_fName2.setText(snmpvar[7].toString());
        usgTf_eName1.setText(snmpvar[8].toString());
        usgTf_eName2.setText(snmpvar[9].toString());
        usgTf_kName1.setText(snmpvar[10].toString());
        usgTf_kName2.setText(snmpvar[11].toString());
        usgTf_kName3.setText(snmpvar[12].toString());
        usgTf_kName4.setText(snmpvar[13].toString());
        usgTf_kName5.setText(snmpvar[14].toString());

        // Indices 15 to 23 are the upstream filters' admin states in the same f, e, k order, shown
        // as text: "1" becomes Enable, everything else Disable.
        usgTf_fAdmin1.setText(snmpvar[15].toString().equals("1") ? s : s1);
        usgTf_fAdmin2.setText(snmpvar[16].toString().equals("1") ? s : s1);
        usgTf_eAdmin1.setText(snmpvar[17].toString().equals("1") ? s : s1);
        usgTf_eAdmin2.setText(snmpvar[18].toString().equals("1") ? s : s1);
        usgTf_kAdmin1.setText(snmpvar[19].toString().equals("1") ? s : s1);
        usgTf_kAdmin2.setText(snmpvar[20].toString().equals("1") ? s : s1);
        usgTf_kAdmin3.setText(snmpvar[21].toString().equals("1") ? s : s1);
        usgTf_kAdmin4.setText(snmpvar[22].toString().equals("1") ? s : s1);
        usgTf_kAdmin5.setText(snmpvar[23].toString().equals("1") ? s : s1);

        // Indices 24 to 27 are downstream filters 1 to 4 (f1, f2, e1, e2), and 28 to 31 their
        // admin states.
        dsgTf_fName1.setText(snmpvar[24].toString());
        dsgTf_fName2.setText(snmpvar[25].toString());
        dsgTf_eName1.setText(snmpvar[26].toString());
        dsgTf_eName2.setText(snmpvar[27].toString());

        dsgTf_fAdmin1.setText(snmpvar[28].toString().equals("1") ? s : s1);
        dsgTf_fAdmin2.setText(snmpvar[29].toString().equals("1") ? s : s1);
        dsgTf_eAdmin1.setText(snmpvar[30].toString().equals("1") ? s : s1);
        dsgTf_eAdmin2.setText(snmpvar[31].toString().equals("1") ? s : s1);
        // Controls are only re-enabled here on the success path, after every field is filled.
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Blanks everything a query fills so stale values from the previous slot or group never remain
     * visible while the new query runs or after it fails.
     */
    private void clearScreen()
    {
        usgCheckBox_e1.setSelected(false);
        usgCheckBox_e2.setSelected(false);
        usgCheckBox_f1.setSelected(false);
        usgCheckBox_f2.setSelected(false);
        usgCheckBox_k1.setSelected(false);
        usgCheckBox_k2.setSelected(false);
        usgCheckBox_k3.setSelected(false);
        usgCheckBox_k4.setSelected(false);
        usgCheckBox_k5.setSelected(false);
        usgRb_Enable.setSelected(false);
        usgRb_Disable.setSelected(false);
        // `setSelected(false)` cannot deselect a radio inside a `ButtonGroup`, so `clearSelection`
        // is what leaves both Enable and Disable unselected.
        buttonGroup1.clearSelection();
        usgTf_Name.setText("");
        usgTf_eAdmin1.setText("");
        usgTf_eAdmin2.setText("");
        usgTf_fAdmin1.setText("");
        usgTf_fAdmin2.setText("");
        usgTf_kAdmin1.setText("");
        usgTf_kAdmin2.setText("");
        usgTf_kAdmin3.setText("");
        usgTf_kAdmin4.setText("");
        usgTf_kAdmin5.setText("");
        usgTf_eName1.setText("");
        usgTf_eName2.setText("");
        usgTf_fName1.setText("");
        usgTf_fName2.setText("");
        usgTf_kName1.setText("");
        usgTf_kName2.setText("");
        usgTf_kName3.setText("");
        usgTf_kName4.setText("");
        usgTf_kName5.setText("");

        dsgCheckBox_e1.setSelected(false);
        dsgCheckBox_e2.setSelected(false);
        dsgCheckBox_f1.setSelected(false);
        dsgCheckBox_f2.setSelected(false);

        dsgRb_Enable.setSelected(false);
        dsgRb_Disable.setSelected(false);
        buttonGroup2.clearSelection();
        dsgTf_Name.setText("");
        dsgTf_eAdmin1.setText("");
        dsgTf_eAdmin2.setText("");
        dsgTf_fAdmin1.setText("");
        dsgTf_fAdmin2.setText("");
        dsgTf_eName1.setText("");
        dsgTf_eName2.setText("");
        dsgTf_fName1.setText("");
        dsgTf_fName2.setText("");
    }

    /**
     * Turns the nine-bit upstream bitmask into check box ticks. It only sets ticks, relying on
     * `clearScreen` having cleared them first. The binary string is left-padded to nine
     * characters, so character 8 is bit 0.
     */
    private void parseUsgFilters(int i)
    {
        String s = Integer.toBinaryString(i);
        // Padding example: 17 gives "10001", padded to "000010001"; character 8 ('1') ticks f1 and
        // character 4 ('1') ticks k1.
        for(int j = s.length(); j < 9; j++)
            s = (new StringBuffer()).append("0").append(s).toString();

        if(s.charAt(8) == '1')
            usgCheckBox_f1.setSelected(true);
        if(s.charAt(7) == '1')
            usgCheckBox_f2.setSelected(true);
        if(s.charAt(6) == '1')
            usgCheckBox_e1.setSelected(true);
        if(s.charAt(5) == '1')
            usgCheckBox_e2.setSelected(true);
        if(s.charAt(4) == '1')
            usgCheckBox_k1.setSelected(true);
        if(s.charAt(3) == '1')
            usgCheckBox_k2.setSelected(true);
        if(s.charAt(2) == '1')
            usgCheckBox_k3.setSelected(true);
        if(s.charAt(1) == '1')
            usgCheckBox_k4.setSelected(true);
        if(s.charAt(0) == '1')
            usgCheckBox_k5.setSelected(true);
    }

    /**
     * Downstream version of the same decoding with four bits. For example, 5 gives "101", padded
     * to "0101", so character 3 ticks f1 and character 1 ticks e1.
     */
    private void parseDsgFilters(int i)
    {
        String s = Integer.toBinaryString(i);
        for(int j = s.length(); j < 4; j++)
            s = (new StringBuffer()).append("0").append(s).toString();

        if(s.charAt(3) == '1')
            dsgCheckBox_f1.setSelected(true);
        if(s.charAt(2) == '1')
            dsgCheckBox_f2.setSelected(true);
        if(s.charAt(1) == '1')
            dsgCheckBox_e1.setSelected(true);
        if(s.charAt(0) == '1')
            dsgCheckBox_e2.setSelected(true);
    }

    /**
     * Disables or enables every control that could start another query or a SET, so the user
     * cannot trigger one while a request is outstanding.
     */
    public void setBtnState(boolean flag)
    {
        refreshBtn.setEnabled(flag);
        submitBtn.setEnabled(flag);
        commitBtn.setEnabled(flag);
        slotCb.setEnabled(flag);
        usgCb.setEnabled(flag);
        dsgCb.setEnabled(flag);
    }

    /**
     * Called by `SNMPUtil` when the SET from `config` completes. It always re-enables the
     * controls. On failure it reports a timeout or the per-variable result; on success it
     * re-queries so the screen shows what the device now holds.
     */
    public void setResult(ConfigResultEvent configresultevent)
    {
        setBtnState(true);
        Vector vector = SNMPUtil.getConfigResult(configresultevent);
        if(!SNMPUtil.isConfigSuccess(vector))
        {
            if(SNMPUtil.isTimeOut(vector))
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                    JOptionPane.ERROR_MESSAGE);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
        }
        else
        {
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Standalone test harness that shows the panel in an 800x600 frame, where close code 3 is
     * `JFrame.EXIT_ON_CLOSE`. `setProperties` and `customInit` are not called here, so no initial
     * query is made.
     */
    public static void main(String[] s)
    {
        JFrame jframe = new JFrame();
        jframe.setSize(800, 600);
        PacketFilterGroup_Screen packetfiltergroup = new PacketFilterGroup_Screen();
        jframe.getContentPane().add(packetfiltergroup);
        jframe.setDefaultCloseOperation(3);
        jframe.setVisible(true);
        jframe.show();
        SNMPUtil.initForTest(packetfiltergroup);
    }

    /**
     * Refresh, and a change of slot, USG or DSG selection, each start a new query for the current
     * selections.
     */
    public void refreshBtn_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    public void usgCb_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    public void slotCb_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    public void dsgCb_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    /**
     * Runs the commit dialog synchronously with the same parameter object, then releases the
     * dialog. Only the dialog's own behaviour decides what commit does.
     */
    public void commitBtn_actionPerformed(ActionEvent actionevent)
    {
        CommitDialog commitdialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitdialog.setParameterObject(po);
        commitdialog.commit();
        commitdialog.destroy();
    }

    /**
     * Submit only sends the two group rows; per-filter names and admin states are never written
     * from this panel.
     */
    public void submitBtn_actionPerformed(ActionEvent actionevent)
    {
        config();
    }

    /**
     * Packs the upstream check boxes into the group bitmask using the same bit order
     * `parseUsgFilters` reads. For example, f1 plus k1 gives 1 + 16 = 17, and all nine ticked
     * gives 511.
     */
    private int getUsgFilters()
    {
        int i = 0;
        if(usgCheckBox_f1.isSelected())
            i++;
        if(usgCheckBox_f2.isSelected())
            i += 2;
        if(usgCheckBox_e1.isSelected())
            i += 4;
        if(usgCheckBox_e2.isSelected())
            i += 8;
        if(usgCheckBox_k1.isSelected())
            i += 16;
        if(usgCheckBox_k2.isSelected())
            i += 32;
        if(usgCheckBox_k3.isSelected())
            i += 64;
        if(usgCheckBox_k4.isSelected())
            i += 128;
        if(usgCheckBox_k5.isSelected())
            i += 256;
        return i;
    }

    /**
     * Downstream counterpart with four bits; for example, f2 plus e2 gives 2 + 8 = 10, and all
     * four ticked gives 15.
     */
    private int getDsgFilters()
    {
        int i = 0;
        if(dsgCheckBox_f1.isSelected())
            i++;
        if(dsgCheckBox_f2.isSelected())
            i += 2;
        if(dsgCheckBox_e1.isSelected())
            i += 4;
        if(dsgCheckBox_e2.isSelected())
            i += 8;
        return i;
    }

    /**
     * Validates both group names, then sends the name, bitmask and admin state of the selected USG
     * and DSG in one SET. The outcome is reported asynchronously through `setResult`, not by this
     * method.
     */
    private void config()
    {
        // Both names are checked together, so a blank or bad name in either tab blocks the whole
        // submit; the checks are empty, then longer than 20 characters, then invalid characters.
        if(usgTf_Name.getText().length() == 0 || dsgTf_Name.getText().length() == 0)
        {
            JOptionPane.showMessageDialog(this, "Data is blank.");
            return;
        }
        else if(usgTf_Name.getText().length() > 20 || dsgTf_Name.getText().length() > 20)
        {
            JOptionPane.showMessageDialog(this, "A wrong length error occured.");
            return;
        }
        else if(NameCheck.isInvalidName(usgTf_Name.getText()) || NameCheck.isInvalidName(dsgTf_Name.getText()))
        {
            JOptionPane.showMessageDialog(this, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
            return;
        }

        // Controls stay disabled from here until `setResult` or the catch block below re-enables
        // them.
        setBusyCursor();
        setBtnState(false);
        // Indices are read at submit time, so the SET targets whatever slot and groups are
        // selected now, which matches the displayed values only if the selection was not changed
        // since the last query finished.
        int slot = slotCb.getSelectedIndex() + 1;
        int usgIndex = usgCb.getSelectedIndex() + 1;
        int dsgIndex = dsgCb.getSelectedIndex() + 1;

        // Values must line up one-to-one with `oids` below. Admin state is sent as 1 for Enable
        // and 2 otherwise, so when neither radio is selected, as after a failed query, 2 is sent.
        SnmpVar snmpvar[] ={ 
            new SnmpString(usgTf_Name.getText()), new SnmpInt(getUsgFilters()), 
            new SnmpInt(usgRb_Enable.isSelected() ? 1 : 2),
            new SnmpString(dsgTf_Name.getText()), new SnmpInt(getDsgFilters()),
            new SnmpInt(dsgRb_Enable.isSelected() ? 1 : 2) 
        };
        // These are the same six group OIDs that `run` reads at indices 0 to 5, so a successful
        // SET followed by the re-query shows the written values.
        String oids[] = { 
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + slot + ".1." + usgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.5." + slot + ".1." + usgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.6." + slot + ".1." + usgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + slot + ".2." + dsgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.5." + slot + ".2." + dsgIndex,
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.6." + slot + ".2." + dsgIndex
        };
        // If setValues throws, the error is shown and the buttons and cursor are restored here;
        // otherwise the buttons are re-enabled through setResult.
        try
        {
            // The label string is passed to the helper along with the OIDs and values.
            miniDslamUtil.setValues(oids, snmpvar, SNMPUtil.SET_MULTIPLE_VALUE, "Config Packet Filter Group");
        }
        catch(Exception exception)
        {
            setBtnState(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                String.valueOf(exception.getMessage()), JOptionPane.ERROR_MESSAGE);
        }
    }
}
