/*
 * Swing panel that reads and writes the packet filter groups of one slot of the device over SNMP,
 * with an upstream (USG) tab and a downstream (DSG) tab. The host must call setProperties, then
 * customInit, which selects the slot and starts the first query; destroy stops the query thread
 * and releases the SNMP helper. A background run() fetches 32 values for the chosen slot, upstream
 * group and downstream group and fills both tabs, and any Refresh or change of slot or group
 * restarts it. Submit validates the two group names and writes six values: name, filter bitmask
 * and admin state per direction. The write result comes back through setResult, which queries
 * again on success so the screen shows what the device now holds.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Acts as the visible panel, as the Runnable body of the query thread and as the listener that
 * receives SNMP set results from miniDslamUtil.
 */
public class PacketFilterGroup_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    
    /**
     * Set by setProperties and read in customInit for "cardIndex"; it stays null until
     * setProperties runs, so customInit must not be called first.
     */
    Properties	 props = null;
    boolean		isThreadStop = false;
    /**
     * Filled from props in setProperties, then handed to the SNMP helper in customInit and to the
     * commit dialog, so both see the same connection parameters.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Null when the no-argument constructor is used, as main does; it is passed unchanged to
     * SNMPUtil and to CommitDialog.
     */
    private Applet applet = null;
    
    /**
     * Created once in jbInit and shared by the query thread (queryValues) and by config
     * (setValues); this screen is registered as its result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Replaced on every startQueryThread call, so stopQueryThread can interrupt and join only the
     * most recently started thread.
     */
    private Thread queryThread = null;
    /**
     * Slot number taken from props in customInit, used only there to pick the initial slot
     * selection.
     */
    private int cardIndex;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    /**
     * Holds one entry per slot 1 to 4; selected index + 1 is the slot number placed in every OID
     * in run and config.
     */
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
    /**
     * Three upstream groups; selected index + 1 is the group number that ends the upstream group
     * OIDs.
     */
    JComboBox usgCb = new JComboBox();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    /**
     * Paired in buttonGroup1; config writes 1 when Enable is selected and 2 otherwise, and run
     * selects Enable only when the device returns "1".
     */
    JRadioButton usgRb_Enable = new JRadioButton();
    JRadioButton usgRb_Disable = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    /**
     * The only upstream text field the user edits; config rejects it when empty, longer than 20
     * characters, or refused by NameCheck.
     */
    JTextField usgTf_Name = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border2 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Upstream Packet Filters");
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Each checkbox stands for one bit of the upstream group filter value: f1 bit 0, f2 bit 1, e1
     * bit 2, e2 bit 3, k1 to k5 bits 4 to 8, as used by parseUsgFilters and getUsgFilters.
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
     * Read-only display of each filter's admin state as the text Enable or Disable; nothing here
     * is written back to the device.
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
    /**
     * Four downstream groups; selected index + 1 is the group number that ends the downstream
     * group OIDs.
     */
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
    Border border4 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "Downstream Packet Filters");
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    /**
     * The downstream side has only four filters, so its bitmask uses bits 0 to 3: f1, f2, e1, e2.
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
     * Leaves applet null; used by main for standalone display.
     */
    public PacketFilterGroup_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit because jbInit builds the SNMP helper from it.
     */
    public PacketFilterGroup_Screen(Applet applet) {
       this.applet = applet;

       try {
           jbInit();
       } catch (Exception e) {
           e.printStackTrace();
       }
   }    

    /**
     * Builds the layout, fills the combo boxes, wires listeners and creates the SNMP helper; any
     * exception is caught and printed by the constructors.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);

        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Slot:");
        slotCb.setPreferredSize(new Dimension(120, 24));

        refreshBtn.setText("Refresh");
        // Each action adapter is constructed with this screen; the matching *_actionPerformed
        // methods below restart the query or run submit and commit.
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

        // Per-filter admin and name fields are made read-only because only the checkboxes, radio
        // buttons and group names feed the values that config writes.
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
        // jPanel6 is the upstream filter grid and jPanel10 the downstream one; each gets a titled
        // etched border.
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

        // Assembles the screen: button bar south, slot chooser north, and the tabbed pane in the
        // center.
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
        jPanel3.add(slotCb, null);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
        // USG is added first, so it is the tab shown first.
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
        // Header row of each tab: column 0 holds the labels, columns 1 and 2 the Enable and
        // Disable radios, and the name field spans both radio columns on row 1.
        jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 0, 0), 0, 0));
        jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 16, 3, 74), 0, 0));
        jPanel7.add(usgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 39, 0, 0), 0, 0));
        jPanel7.add(usgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 103, 0, 122), 0, 0));
        jPanel7.add(usgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 39, 3, 122), 231, 0));
        dsgPanel.add(jPanel8, BorderLayout.CENTER);
        dsgPanel.add(jPanel9, BorderLayout.NORTH);
        jPanel9.add(jLabel8, null);
        jPanel9.add(dsgCb, null);
        jPanel8.add(jPanel10, BorderLayout.CENTER);
        jPanel8.add(jPanel11, BorderLayout.NORTH);

        buttonGroup2.add(dsgRb_Enable);
        buttonGroup2.add(dsgRb_Disable);
        jPanel11.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 23, 0, 0), 0, 0));
        jPanel11.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 23, 3, 74), 0, 0));
        jPanel11.add(dsgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 35, 0, 0), 0, 0));
        jPanel11.add(dsgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 97, 0, 125), 0, 0));
        jPanel11.add(dsgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 35, 3, 125), 225, 0));
        // Downstream grid: row 0 headers, then rows 1 to 4 for e1, e2, f1, f2, with checkbox in
        // column 0, admin text in column 1 and name in column 2.
        jPanel10.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 83, 0, 63), 0, 0));
        jPanel10.add(dsgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 20, 0, 0), 0, 0));
        jPanel10.add(dsgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 30, 0, 23), 124, 0));
        jPanel10.add(dsgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 27, 167, 0), 124, 0));
        jPanel10.add(dsgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel10.add(dsgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel10.add(dsgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel10.add(dsgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 30, 0, 23), 124, 0));
        // The bottom inset of 167 on row 4 of the downstream grid keeps its four rows near the top
        // of the panel, leaving the space below them blank.
        jPanel10.add(dsgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 167, 0), 0, 0));
        jPanel10.add(dsgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 30, 167, 23), 124, 0));
        // Upstream grid rows list e1, e2, f1, f2, then k1 to k5; this display order differs from
        // the bit order, where f1 and f2 come before e1 and e2.
        jPanel6.add(usgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel6.add(usgCheckBox_k1, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k2, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k3, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k4, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k5, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 17, 50), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 83, 0, 63), 0, 0));
        jPanel6.add(usgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin1, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin2, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin3, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin4, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin5, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 27, 17, 0), 124, 0));
        jPanel6.add(usgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName1, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName2, new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName3, new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName4, new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName5, new GridBagConstraints(2, 9, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 17, 23), 124, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 78, 0, 62), 0, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 0, 11), 4, 0));
        jPanel10.add(jLabel12, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38, 0, 11), 4, 0));
        jPanel10.add(jLabel11, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 78, 0, 62), 0, 0));

        // Slot entries are created for 1 to 4, matching the range customInit accepts for
        // cardIndex.
        for (int i = 1; i <= 4; i++)
            slotCb.addItem(new Card(i));
            
        // Items are added before the action listeners below, so the selection change caused by
        // adding the first item to an empty combo box does not start a query during construction.
        usgCb.addItem("USG1");
        usgCb.addItem("USG2");
        usgCb.addItem("USG3");

        dsgCb.addItem("DSG1");
        dsgCb.addItem("DSG2");
        dsgCb.addItem("DSG3");
        dsgCb.addItem("DSG4");
        // From here on, choosing a different downstream or upstream group restarts the query for
        // the new group.
        dsgCb.addActionListener(new PacketFilterGroup_Screen_dsgCb_actionAdapter(this));
        usgCb.addActionListener(new PacketFilterGroup_Screen_usgCb_actionAdapter(this));

        // Built with the stored applet, which is null on the no-argument path.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this screen so setResult receives the outcome of the setValues call made in
        // config.
        miniDslamUtil.setConfigResultListener(this);
        
        //set font
        UIUtil.setAllComponentFont(this);   
    }
    
    /**
     * Used around the query and the set so the user sees that work is in progress.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor()); 
    }
    
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

	/**
	 * Must run before customInit: it supplies the props that customInit reads and fills po for the
	 * SNMP helper.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Second step of initialization; it connects po to the helper, selects the slot and launches
	 * the first query.
	 */
	public void customInit(Applet applet) {

       miniDslamUtil.setParameterObject(po);
       // A missing or non-numeric "cardIndex" makes parseInt throw, and a null props throws before
       // that, so setProperties with that key must come first.
       cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
       
       // Only 1 to 4 select that slot; for example cardIndex 3 selects index 2, while 0 or 7 fall
       // back to index 0, slot 1.
       if ( (cardIndex >= 1) && (cardIndex <= 4) )
           slotCb.setSelectedIndex(cardIndex - 1);
       else
           slotCb.setSelectedIndex(0);
       
       // The slot listener is added only after the initial selection, so setSelectedIndex above
       // does not start a query and startQueryThread below runs just one.
       slotCb.addActionListener(new PacketFilterGroup_Screen_slotCb_actionAdapter(this));
       
       startQueryThread();
	}
	
	/**
	 * Teardown order matters: listeners go first, then the query thread is joined, and only then
	 * are the helper's resources released.
	 */
	public void destroy() {
        
        //remove listener
        RemoveListener.removeAllListener(this);
        
        // Waiting for the thread here ensures run() is no longer using miniDslamUtil when
        // releaseResources is called next.
        stopQueryThread();
        miniDslamUtil.releaseResources();  // release resources allocated by Applet
	}
	
    /**
     * Starts a new query thread each call; the previous reference is simply replaced.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    
    /**
     * Sets the stop flag, interrupts the current thread and waits for it to end; any exception,
     * including an interrupt during join, is swallowed, and queryThread is then left as it was.
     */
    public void stopQueryThread() {
        try {
            isThreadStop = true;
            if (queryThread != null) {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        } catch (Exception e) {
            //ignore
        }        
    }    	

	/**
	 * Query body: disables the controls, clears every field, reads 32 values in one request and
	 * maps them back into the two tabs by array index.
	 */
	public void run() {
        setBusyCursor();
        // Disabling the combo boxes and buttons keeps slot, group, Submit and Commit from being
        // used while the query runs.
        setBtnState(false);
        // Clearing first means a failed query leaves blank fields rather than values from the
        // previously shown slot or group.
        clearScreen();

        String enable = "Enable";
        String disable = "Disable";
        
        // Read once up front so every OID below uses the same slot and group numbers; each is
        // 1-based, for example the second upstream group gives usg 2.
        int selectedCard = slotCb.getSelectedIndex() + 1;
        int usg = usgCb.getSelectedIndex() + 1;
        int dsg = dsgCb.getSelectedIndex() + 1;

        // Index layout: 0 to 5 group values, 6 to 14 upstream filter names, 15 to 23 upstream
        // filter admin states, 24 to 27 downstream filter names, 28 to 31 downstream filter admin
        // states; the res handling below depends on this order.
        String oid[] = new String[32];
        // Group OIDs end with slot, then 1 for upstream or 2 for downstream, then the group
        // number; for slot 2 and USG3 the suffix is .2.1.3.
        oid[0] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.4."+selectedCard+".1."+usg;     // Upstream Filter Group Name
        oid[1] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.5."+selectedCard+".1."+usg;     // Upstream Filter Group Filter
        oid[2] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.6."+selectedCard+".1."+usg;     // Upstream Filter Group Administrative State
        oid[3] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.4."+selectedCard+".2."+dsg;     // Downstream Filter Group Name
        oid[4] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.5."+selectedCard+".2."+dsg;     // Downstream Filter Group Filter
        oid[5] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.6."+selectedCard+".2."+dsg;     // Downstream Filter Group Administrative State

        // Filter OIDs end with slot, direction and filter number 1 to 9, and filter number n
        // matches bit n-1 of the group filter bitmask, so filter 1 (f1) is bit 0.
        oid[6] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.1";        // Fully Configured Filter 1 Name
        oid[7] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.2";        // Fully Configured Filter 2 Name
        oid[8] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.3";        // Ether-Type-Only Filter 1 Name
        oid[9] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.4";        // Ether-Type-Only Filter 2 Name
        oid[10] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.5";        // Known Filter 1 Name
        oid[11] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.6";        // Known Filter 2 Name
        oid[12] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.7";        // Known Filter 3 Name
        oid[13] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.8";        // Known Filter 4 Name
        oid[14] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".1.9";        // Known Filter 5 Name

        // Same slot, direction and filter numbering as the names above, read from the admin state
        // column instead.
        oid[15] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.1";     // Fully Configured Filter 1 Administrative State 
        oid[16] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.2";     // Fully Configured Filter 2 Administrative State 
        oid[17] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.3";     // Ether-Type-Only Filter 1 Administrative State 
        oid[18] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.4";     // Ether-Type-Only Filter 2 Administrative State 
        oid[19] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.5";     // Known Filter 1 Administrative State 
        oid[20] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.6";     // Known Filter 2 Administrative State 
        oid[21] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.7";     // Known Filter 3 Administrative State 
        oid[22] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.8";     // Known Filter 4 Administrative State 
        oid[23] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".1.9";     // Known Filter 5 Administrative State 

        // Downstream uses only filter numbers 1 to 4, matching its four checkboxes and four mask
        // bits.
        oid[24] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".2.1";     // Fully Configured Filter 1 Name 
        oid[25] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".2.2";     // Fully Configured Filter 2 Name
        oid[26] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".2.3";     // Ether-Type-Only Filter 1 Name
        oid[27] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.4."+selectedCard+".2.4";     // Ether-Type-Only Filter 2 Name

        oid[28] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".2.1";     // Fully Configured Filter 1 Administrative State 
        oid[29] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".2.2";     // Fully Configured Filter 2 Administrative State 
        oid[30] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".2.3";     // Ether-Type-Only Filter 1 Administrative State 
        oid[31] = ".1.3.6.1.4.1.3646.1300.100.16.4.1.1.12."+selectedCard+".2.4";     // Ether-Type-Only Filter 2 Administrative State 

        // One multi-value request; on success the result is treated as an SnmpVar array in the
        // same order as oid.
        Object obj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);
        
        // On failure a timeout gets its own message and any other error shows the helper's last
        // error string; with neither, nothing is shown.
        if (obj == null || obj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", 0);
            else if (miniDslamUtil.getLastErrorString() != null)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
            
            // Controls are restored before returning, so the screen stays usable with cleared
            // fields.
            setBtnState(true);
            setNormalCursor();
            return ;
        }

        // From here res[i] is the value read from oid[i].
        SnmpVar[] res = (SnmpVar[]) obj;

        // handle Upstream Filter Group Name
        usgTf_Name.setText(res[0].toString());
        
        // handle Upstream Filter Group Filter
        int usgFilters = Integer.parseInt(res[1].toString());
        // parseUsgFilters only ever checks boxes, so it relies on clearScreen having unchecked
        // them all first.
        parseUsgFilters(usgFilters);
        
        // handle Upstream, Downstream Filter Group Administrative State
        if (res[2].toString().equals("1"))
            usgRb_Enable.setSelected(true);
        else
            usgRb_Disable.setSelected(true);
        
        // The downstream group name is read from index 3, the downstream name OID.
        dsgTf_Name.setText(res[3].toString());

        // handle Downstream Filter Group Filter
        int dsgFilters = Integer.parseInt(res[4].toString());
        // Decodes the downstream mask into the four downstream checkboxes, again relying on
        // clearScreen.
        parseDsgFilters(dsgFilters);

        if (res[5].toString().equals("1"))
            dsgRb_Enable.setSelected(true);
        else
            dsgRb_Disable.setSelected(true);
        
        // handle Upstream Filter Group [x] Filter Admin State, Name
        usgTf_fName1.setText(res[6].toString()); // U Fully Configured Filter 1 Name
        usgTf_fName2.setText(res[7].toString()); // U Fully Configured Filter 2 Name
        usgTf_eName1.setText(res[8].toString()); // U Ether-Type-Only Filter 1 Name
        usgTf_eName2.setText(res[9].toString()); // U Ether-Type-Only Filter 2 Name
        usgTf_kName1.setText(res[10].toString()); // U Known Filter 1 Name
        usgTf_kName2.setText(res[11].toString()); // U Known Filter 2 Name
        usgTf_kName3.setText(res[12].toString()); // U Known Filter 3 Name
        usgTf_kName4.setText(res[13].toString()); // U Known Filter 4 Name
        usgTf_kName5.setText(res[14].toString()); // U Known Filter 5 Name

        // Only "1" shows as Enable; any other returned value shows as Disable.
        usgTf_fAdmin1.setText((res[15].toString().equals("1") ? enable : disable)); // U Fully Configured Filter 1 Administrative State
        usgTf_fAdmin2.setText((res[16].toString().equals("1") ? enable : disable)); // U Fully Configured Filter 2 Administrative State
        usgTf_eAdmin1.setText((res[17].toString().equals("1") ? enable : disable)); // U Ether-Type-Only Filter 1 Administrative State
        usgTf_eAdmin2.setText((res[18].toString().equals("1") ? enable : disable)); // U Ether-Type-Only Filter 2 Administrative State
        usgTf_kAdmin1.setText((res[19].toString().equals("1") ? enable : disable)); // U Known Filter 1 Administrative State
        usgTf_kAdmin2.setText((res[20].toString().equals("1") ? enable : disable)); // U Known Filter 2 Administrative State
        usgTf_kAdmin3.setText((res[21].toString().equals("1") ? enable : disable)); // U Known Filter 3 Administrative State
        usgTf_kAdmin4.setText((res[22].toString().equals("1") ? enable : disable)); // U Known Filter 4 Administrative State
        usgTf_kAdmin5.setText((res[23].toString().equals("1") ? enable : disable)); // U Known Filter 5 Administrative State

        // handle Downstream Filter Group [x] Filter Admin State, Name
        dsgTf_fName1.setText(res[24].toString()); // D Fully Configured Filter 1 Name
        dsgTf_fName2.setText(res[25].toString()); // D Fully Configured Filter 2 Name
        dsgTf_eName1.setText(res[26].toString()); // D Ether-Type-Only Filter 1 Name
        dsgTf_eName2.setText(res[27].toString()); // D Ether-Type-Only Filter 2 Name

        // Same "1" means Enable rule for the four downstream filters.
        dsgTf_fAdmin1.setText((res[28].toString().equals("1") ? enable : disable)); // D Fully Configured Filter 1 Administrative State
        dsgTf_fAdmin2.setText((res[29].toString().equals("1") ? enable : disable)); // D Fully Configured Filter 2 Administrative State
        dsgTf_eAdmin1.setText((res[30].toString().equals("1") ? enable : disable)); // D Ether-Type-Only Filter 1 Administrative State
        dsgTf_eAdmin2.setText((res[31].toString().equals("1") ? enable : disable)); // D Ether-Type-Only Filter 2 Administrative State

        // Success path: controls are turned back on only after every field has been filled.
        setBtnState(true);
        setNormalCursor();
    }
    
    /**
     * Resets every checkbox, radio pair and text field on both tabs before a query fills them
     * again.
     */
    private void clearScreen() {
        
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
        // clearSelection is what actually leaves both radios unselected; setSelected(false) on a
        // member of a ButtonGroup does not deselect it.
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
     * Turns the upstream filter bitmask into checkbox states by reading its binary digits; for
     * example 21 gives "10101", padded to "000010101", which checks f1, e1 and k1 (1 + 4 + 16).
     */
    private void parseUsgFilters(int usgFilters) {
        String s = Integer.toBinaryString(usgFilters);
        // Left-pads to nine digits so index 8 is always bit 0 and index 0 is bit 8.
        for (int i = s.length(); i < 9; i++)
            s = "0" + s;

        // String index 8 - b holds bit b, so f1 reads index 8 (bit 0) and k5 reads index 0 (bit
        // 8), the inverse of getUsgFilters.
        if (s.charAt(8) == '1')
            usgCheckBox_f1.setSelected(true);
        if (s.charAt(7) == '1')
            usgCheckBox_f2.setSelected(true);
        if (s.charAt(6) == '1')
            usgCheckBox_e1.setSelected(true);
        if (s.charAt(5) == '1')
            usgCheckBox_e2.setSelected(true);
        if (s.charAt(4) == '1')
            usgCheckBox_k1.setSelected(true);
        if (s.charAt(3) == '1')
            usgCheckBox_k2.setSelected(true);
        if (s.charAt(2) == '1')
            usgCheckBox_k3.setSelected(true);
        if (s.charAt(1) == '1')
            usgCheckBox_k4.setSelected(true);
        if (s.charAt(0) == '1')
            usgCheckBox_k5.setSelected(true);
    }
    
    /**
     * Same decoding for the four downstream bits; for example 6 gives "110", padded to "0110",
     * which checks f2 and e1.
     */
    private void parseDsgFilters(int dsgFilters) {
        String s = Integer.toBinaryString(dsgFilters);
        for (int i = s.length(); i < 4; i++)
            s = "0" + s;

        if (s.charAt(3) == '1')
            dsgCheckBox_f1.setSelected(true);
        if (s.charAt(2) == '1')
            dsgCheckBox_f2.setSelected(true);
        if (s.charAt(1) == '1')
            dsgCheckBox_e1.setSelected(true);
        if (s.charAt(0) == '1')
            dsgCheckBox_e2.setSelected(true);
    }    
    
    /**
     * Enables or disables every control that can start a query, a submit or a commit, together.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
        commitBtn.setEnabled(state);
        slotCb.setEnabled(state);
        usgCb.setEnabled(state);
        dsgCb.setEnabled(state);
    }
    
    /**
     * Called with the outcome of the set started in config; it re-enables the controls and then
     * either queries again or reports the failure.
     */
    public void setResult(ConfigResultEvent event) {
        setBtnState(true);
        Vector v = SNMPUtil.getConfigResult(event);
        // On success a new query reloads the screen from the device; that query disables the
        // controls again until it finishes.
        if (SNMPUtil.isConfigSuccess(v))
            startQueryThread();
        else {
            // A timeout gets a message that also mentions a read-only community; other failures
            // are shown through the helper's result dialog.
            if (SNMPUtil.isTimeOut(v))
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
        }
        setNormalCursor();
    }    
    
   /**
    * Standalone harness: shows the screen in an 800 by 600 frame with a null applet and never
    * calls setProperties or customInit itself.
    */
   public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(800, 600);
        
        PacketFilterGroup_Screen screen = new PacketFilterGroup_Screen();
        frame.getContentPane().add(screen);
        
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        frame.setVisible(true);
        frame.show();
        
        // Hands the screen to the helper's test setup after the frame is visible.
        SNMPUtil.initForTest(screen);
    }
    
   /**
    * Refresh, like each combo box handler below, just starts a fresh query for the current slot
    * and groups.
    */
   public void refreshBtn_actionPerformed(ActionEvent e) {
       startQueryThread();
   }

   public void usgCb_actionPerformed(ActionEvent e) {
       startQueryThread();
   }

   public void slotCb_actionPerformed(ActionEvent e) {
       startQueryThread();
   }

   public void dsgCb_actionPerformed(ActionEvent e) {
       startQueryThread();
   }
   
    /**
     * Builds a CommitDialog with this screen's frame, the applet and the shared po, runs commit
     * and then destroys the dialog; this is separate from the set that Submit performs.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }   
    
    /**
     * Submit delegates to config, which validates and writes the current group values.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        config();
    }    
    
    /**
     * Builds the upstream bitmask from the checkboxes; for example f1, e1 and k1 checked give 1 +
     * 4 + 16 = 21, which parseUsgFilters turns back into the same three boxes.
     */
    private int getUsgFilters() {
        
        int filters = 0;
        
        // Math.pow returns a double, and the int cast is exact for these small powers of two.
        if (usgCheckBox_f1.isSelected())
            filters += (int)Math.pow(2, 0);
        if (usgCheckBox_f2.isSelected())
            filters += (int)Math.pow(2, 1);
        if (usgCheckBox_e1.isSelected())
            filters += (int)Math.pow(2, 2);
        if (usgCheckBox_e2.isSelected())
            filters += (int)Math.pow(2, 3);
        if (usgCheckBox_k1.isSelected())
            filters += (int)Math.pow(2, 4);
        if (usgCheckBox_k2.isSelected())
            filters += (int)Math.pow(2, 5);
        if (usgCheckBox_k3.isSelected())
            filters += (int)Math.pow(2, 6);
        if (usgCheckBox_k4.isSelected())
            filters += (int)Math.pow(2, 7);
        if (usgCheckBox_k5.isSelected())
            filters += (int)Math.pow(2, 8);
        
        return filters; 
    }
    
    /**
     * Downstream counterpart using bits 0 to 3; for example f2 and e1 checked give 2 + 4 = 6.
     */
    private int getDsgFilters() {
        
        int filters = 0;
        
        if (dsgCheckBox_f1.isSelected())
            filters += (int)Math.pow(2, 0);
        if (dsgCheckBox_f2.isSelected())
            filters += (int)Math.pow(2, 1);
        if (dsgCheckBox_e1.isSelected())
            filters += (int)Math.pow(2, 2);
        if (dsgCheckBox_e2.isSelected())
            filters += (int)Math.pow(2, 3);
        
        return filters; 
    }    

    /**
     * Validates both group names, then writes name, filter mask and admin state for the selected
     * upstream and downstream groups in one set request.
     */
    private void config() {
        // Checks run in order, empty, then longer than 20, then NameCheck, and each applies to
        // both names; the first failure shows a message and nothing is sent.
        if ( (usgTf_Name.getText().length() == 0) || (dsgTf_Name.getText().length() == 0) ) {
            JOptionPane.showMessageDialog(this, "Data is blank.");
            return ;
        }
        if ( (usgTf_Name.getText().length() > 20) || (dsgTf_Name.getText().length() > 20) ) {
            JOptionPane.showMessageDialog(this, "A wrong length error occured.");
            return ;
        }
        if ( (NameCheck.isInvalidName(usgTf_Name.getText())) || (NameCheck.isInvalidName(dsgTf_Name.getText())) ) {
            JOptionPane.showMessageDialog(this, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
            return ;
        }
        
        // On the normal path the controls stay disabled here; setResult, the listener callback
        // registered in jbInit, is where they are re-enabled.
        setBusyCursor();
        setBtnState(false);

        // Same 1-based slot and group numbers as run, so the set targets the rows that were last
        // shown.
        int selectedCard = slotCb.getSelectedIndex() + 1;
        int usg = usgCb.getSelectedIndex() + 1;
        int dsg = dsgCb.getSelectedIndex() + 1;

        // These six OIDs equal oid[0] to oid[5] in run, and vars below follows the same order.
        String[] oid = new String[6];
        oid[0] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.4."+selectedCard+".1."+usg;     // Upstream Filter Group Name
        oid[1] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.5."+selectedCard+".1."+usg;     // Upstream Filter Group Filter
        oid[2] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.6."+selectedCard+".1."+usg;     // Upstream Filter Group Administrative State
        oid[3] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.4."+selectedCard+".2."+dsg;     // Downstream Filter Group Name
        oid[4] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.5."+selectedCard+".2."+dsg;     // Downstream Filter Group Filter
        oid[5] = ".1.3.6.1.4.1.3646.1300.100.16.4.2.1.6."+selectedCard+".2."+dsg;     // Downstream Filter Group Administrative State

        SnmpVar[] vars = new SnmpVar[6];
        vars[0] = new SnmpString(usgTf_Name.getText());
        vars[1] = new SnmpInt(getUsgFilters());
        // Writes 2 whenever Enable is not selected, including when neither radio is selected after
        // a failed query.
        vars[2] = new SnmpInt(usgRb_Enable.isSelected() ? 1 : 2);
        vars[3] = new SnmpString(dsgTf_Name.getText());
        vars[4] = new SnmpInt(getDsgFilters());
        vars[5] = new SnmpInt(dsgRb_Enable.isSelected() ? 1 : 2);

        try {
            // Sends all six values in one multiple-value set labelled "Config Packet Filter
            // Group".
            miniDslamUtil.setValues(oid, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Config Packet Filter Group");
        }
        catch(Exception ex) {
            setBtnState(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                    ex.toString(), JOptionPane.ERROR_MESSAGE);
        }
    }	    

} //end class
