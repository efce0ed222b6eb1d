/*
 * Shows and edits packet filter groups on one slot of an SNMP-managed device: one upstream group
 * chosen from three and one downstream group chosen from four, each with a name, an administrative
 * state and a membership bit mask over its filters. A background thread started by
 * startQueryThread reads both groups plus the names and states of nine upstream and four
 * downstream filters in one multi-OID query and fills the form. Submit checks the two group names
 * and writes name, mask and state for both groups through SNMPUtil. The outcome arrives later in
 * setResult, which queries again on success. The host must call setProperties before customInit,
 * and destroy when the screen is removed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

/**
 * Implements Runnable so this same instance is the body of every query thread, and
 * ConfigResultListener so SNMPUtil can report the outcome of writes started in config back through
 * setResult.
 */
public class PacketFilterGroup_Screen
    extends JPanel implements CustomInterface, Runnable,ConfigResultListener
{

    /**
     * Slot number read from the cardIndex property in customInit and used only to preselect the
     * slot combo; run and config compute their own slot from the combo.
     */
    private int cardIndex;

    /**
     * Set by setProperties; customInit reads cardIndex from it, so setProperties must be called
     * first.
     */
    Properties props = null;

    boolean isThreadStop = false;

    /**
     * Loaded with the same properties and handed to SNMPUtil in customInit and to each
     * CommitDialog.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;

    /**
     * SNMP helper used both for the read in run and for the write in config.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * startQueryThread overwrites this reference on each call, so stopQueryThread interrupts and
     * joins only the newest thread.
     */
    private Thread queryThread = null;

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel3 = new JPanel();

    /**
     * One raised etched border shared by the outer, button, slot and tab panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
        148, 145, 140));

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

    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
        148, 145, 140));

    /**
     * Titled frame drawn around the upstream filter grid.
     */
    Border border3 = new TitledBorder(border2, "Upstream Packet Filters");

    JLabel jLabel5 = new JLabel(), jLabel6 = new JLabel(), jLabel7 = new JLabel();

    /**
     * Nine upstream membership checkboxes; by their labels f, e and k are the fully configured,
     * ether-type-only and known filters, and they map to bits 0-1, 2-3 and 4-8 of the upstream
     * membership mask.
     */
    JCheckBox usgCheckBox_e1 = new JCheckBox(), usgCheckBox_e2 = new JCheckBox(),
        usgCheckBox_f1 = new JCheckBox(), usgCheckBox_f2 = new JCheckBox(),
        usgCheckBox_k1 = new JCheckBox(), usgCheckBox_k2 = new JCheckBox(),
        usgCheckBox_k3 = new JCheckBox(), usgCheckBox_k4 = new JCheckBox(),
        usgCheckBox_k5 = new JCheckBox();

    /**
     * Text fields that display each upstream filter's queried administrative state and name;
     * jbInit makes them read-only and config never writes them back.
     */
    JTextField usgTf_eAdmin1 = new JTextField(), usgTf_eAdmin2 = new JTextField(),
        usgTf_fAdmin1 = new JTextField(), usgTf_fAdmin2 = new JTextField(),
        usgTf_kAdmin1 = new JTextField(), usgTf_kAdmin2 = new JTextField(),
        usgTf_kAdmin3 = new JTextField(), usgTf_kAdmin4 = new JTextField(),
        usgTf_kAdmin5 = new JTextField(), usgTf_eName1 = new JTextField(),
        usgTf_eName2 = new JTextField(), usgTf_fName1 = new JTextField(),
        usgTf_fName2 = new JTextField(), usgTf_kName1 = new JTextField(),
        usgTf_kName2 = new JTextField(), usgTf_kName3 = new JTextField(),
        usgTf_kName4 = new JTextField(), usgTf_kName5 = new JTextField();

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

    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
        148, 145, 140));

    Border border5 = new TitledBorder(border4, "Downstream Packet Filters");

    JLabel jLabel11 = new JLabel(), jLabel12 = new JLabel(), jLabel13 = new JLabel();

    /**
     * Downstream membership checkboxes; f1, f2, e1 and e2 map to mask bits 0, 1, 2 and 3.
     */
    JCheckBox dsgCheckBox_f1 = new JCheckBox(), dsgCheckBox_f2 = new JCheckBox(),
        dsgCheckBox_e1 = new JCheckBox(), dsgCheckBox_e2 = new JCheckBox();

    JTextField dsgTf_fAdmin1 = new JTextField(), dsgTf_fAdmin2 = new JTextField(),
        dsgTf_eAdmin1 = new JTextField(), dsgTf_eAdmin2 = new JTextField(),
        dsgTf_fName1 = new JTextField(), dsgTf_fName2 = new JTextField(),
        dsgTf_eName1 = new JTextField(), dsgTf_eName2 = new JTextField();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    GridBagLayout gridBagLayout4 = new GridBagLayout();

    /**
     * Builds the form without an applet, as main does; SNMPUtil is then created with a null
     * applet.
     */
    public PacketFilterGroup_Screen()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit passes it to the SNMPUtil constructor.
     */
    public PacketFilterGroup_Screen(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the widget tree: slot selector north, a tabbed pane with USG and DSG tabs in the
     * center, and Refresh, Submit and Commit south. Each tab has a group chooser, a header with
     * Enable/Disable radio buttons and a name field, and a filter grid whose row 0 holds headings
     * and whose later rows hold checkbox, state and name in columns 0, 1 and 2.
     */
    private void jbInit()
        throws Exception
    {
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
        refreshBtn.addActionListener(new PacketFilterGroup_Screen_refreshBtn_actionAdapter(
            this));
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new PacketFilterGroup_Screen_submitBtn_actionAdapter(
            this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new PacketFilterGroup_Screen_commitBtn_actionAdapter(
            this));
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
        // Filter state and name fields are set non-editable, so only the checkboxes, radio buttons
        // and the two group name fields accept input.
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

        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(submitBtn);
        jPanel2.add(commitBtn);

        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1);
        

        jPanel3.add(slotCb);

        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jTabbedPane1, BorderLayout.CENTER);

        jTabbedPane1.add(usgPanel, "USG");
        jPanel4.add(jLabel2);
        jPanel4.add(usgCb);

        jTabbedPane1.add(dsgPanel, "DSG");

        usgPanel.add(jPanel4, BorderLayout.NORTH);
        usgPanel.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jPanel6, BorderLayout.CENTER);
        jPanel5.add(jPanel7, BorderLayout.NORTH);

        // Grouping makes Enable and Disable mutually exclusive; clearScreen clears the group so
        // neither shows selected until a query answers.
        buttonGroup1.add(usgRb_Enable);
        buttonGroup1.add(usgRb_Disable);
        jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16,
                0, 0), 0, 0));
        jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 16,
                3, 74), 0, 0));
        jPanel7.add(usgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6,
                39, 0, 0), 0, 0));
        jPanel7.add(usgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6,
                103, 0, 122), 0, 0));
        // The group name field spans columns 1 and 2 and stretches horizontally, with 231 pixels
        // of internal width padding.
        jPanel7.add(usgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                39, 3, 122), 231, 0));

        dsgPanel.add(jPanel8, BorderLayout.CENTER);
        dsgPanel.add(jPanel9, BorderLayout.NORTH);
        jPanel9.add(jLabel8);
        jPanel9.add(dsgCb);
        jPanel8.add(jPanel10, BorderLayout.CENTER);
        jPanel8.add(jPanel11, BorderLayout.NORTH);

        buttonGroup2.add(dsgRb_Enable);
        buttonGroup2.add(dsgRb_Disable);
        jPanel11.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 23,
                0, 0), 0, 0));
        jPanel11.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 23, 3, 74), 0, 0));
        jPanel11.add(dsgRb_Enable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6,
                35, 0, 0), 0, 0));
        jPanel11.add(dsgRb_Disable, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6,
                97, 0, 125), 0, 0));
        jPanel11.add(dsgTf_Name, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                35, 3, 125), 225, 0));

        jPanel10.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 83,
                0, 63), 0, 0));
        jPanel10.add(dsgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 20,
                0, 0), 0, 0));
        jPanel10.add(dsgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7,
                27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7,
                30, 0, 23), 124, 0));
        jPanel10.add(dsgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel10.add(dsgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6,
                27, 0, 0), 124, 0));
        // The 167-pixel bottom inset on row 4, used in all three columns, leaves empty space below
        // the last downstream row so the four rows sit at the top of the panel.
        jPanel10.add(dsgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6,
                27, 167, 0), 124, 0));
        jPanel10.add(dsgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 0), 0, 0));
        jPanel10.add(dsgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel10.add(dsgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 0), 0, 0));
        jPanel10.add(dsgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6,
                30, 0, 23), 124, 0));
        jPanel10.add(dsgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                167, 0), 0, 0));
        jPanel10.add(dsgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6,
                30, 167, 23), 124, 0));

        jPanel6.add(usgCheckBox_e1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 20,
                0, 0), 0, 0));
        jPanel6.add(usgCheckBox_e2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 0), 0, 0));
        jPanel6.add(usgCheckBox_f1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 0), 0, 0));
        jPanel6.add(usgCheckBox_f2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 0), 0, 0));
        jPanel6.add(usgCheckBox_k1, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k2, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k3, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 50), 0, 0));
        jPanel6.add(usgCheckBox_k4, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                0, 50), 0, 0));
        // The last upstream row gets a 17-pixel bottom inset in each column, leaving a margin
        // under the grid.
        jPanel6.add(usgCheckBox_k5, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20,
                17, 50), 0, 0));

        jPanel6.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 83,
                0, 63), 0, 0));
        jPanel6.add(usgTf_eAdmin1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_eAdmin2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_fAdmin1, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_fAdmin2, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin1, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin2, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin3, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin4, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 0, 0), 124, 0));
        jPanel6.add(usgTf_kAdmin5, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                27, 17, 0), 124, 0));
        jPanel6.add(usgTf_eName1, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_eName2, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_fName1, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_fName2, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName1, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName2, new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName3, new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName4, new GridBagConstraints(2, 8, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 0, 23), 124, 0));
        jPanel6.add(usgTf_kName5, new GridBagConstraints(2, 9, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                30, 17, 23), 124, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 78,
                0, 62), 0, 0));

        jPanel6.add(jLabel6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38,
                0, 11), 4, 0));
        jPanel10.add(jLabel12, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 38,
                0, 11), 4, 0));
        jPanel10.add(jLabel11, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 78,
                0, 62), 0, 0));

        // Combo index i-1 holds slot i for slots 1 to 14; run and config add 1 to the selected
        // index to get the slot used in each OID.
        for (int i = 1; i <= 14; i++)
        {
            slotCb.addItem(new Card(i));
        }

        // The group combos use the same offset: index 0 is group 1.
        usgCb.addItem("USG1");
        usgCb.addItem("USG2");
        usgCb.addItem("USG3");

        dsgCb.addItem("DSG1");
        dsgCb.addItem("DSG2");
        dsgCb.addItem("DSG3");
        dsgCb.addItem("DSG4");
        
        // These listeners are attached only after the items are added, so filling the combos does
        // not start queries; the slot listener is attached later in customInit for the same
        // reason.
        dsgCb.addActionListener(new PacketFilterGroup_Screen_dsgCb_actionAdapter(this));
        usgCb.addActionListener(new PacketFilterGroup_Screen_usgCb_actionAdapter(this));

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Routes the outcome of setValues calls made in config to setResult.
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Busy and normal cursors bracket every query and write; run calls these from its own thread.
     */
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Keeps the properties for customInit and loads them into the parameter object that SNMPUtil
     * and CommitDialog use.
     */
    public void setProperties(Properties props)
    {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Finishes setup once properties exist: gives SNMPUtil the parameter object, preselects the
     * slot and starts the first query. Integer.parseInt throws NumberFormatException if cardIndex
     * is missing or not a number; a value outside 1-14 falls back to slot 1, so cardIndex 15
     * selects index 0.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);

        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));

        if (cardIndex >= 1 && cardIndex <= 14)
        {
            slotCb.setSelectedIndex(cardIndex - 1);
        }
        else
        {
            slotCb.setSelectedIndex(0);
        }
        
        // Added after setSelectedIndex so preselecting the slot fires no query; startQueryThread
        // below issues the single initial query.
        slotCb.addActionListener(new PacketFilterGroup_Screen_slotCb_actionAdapter(this));

        startQueryThread();
    }

    /**
     * Stops the running query and waits for it before SNMPUtil releases its resources, so the
     * query does not use them after release.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Starts query thread
     */
    public void startQueryThread()
    {
        // A Thread can be started only once, so each refresh wraps this same Runnable in a new
        // Thread.
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        try
        {
            // join blocks the caller until run returns. Any exception is ignored, and when join
            // throws, the reference is left in place rather than cleared.
            isThreadStop = true;
            if (queryThread != null)
            {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Body of every query thread: disables the controls, clears the form, reads 32 values for the
     * selected slot, USG and DSG, and fills the form. The controls and cursor are restored on both
     * the success path and the failure path.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        // Clearing first means a failed query leaves the fields blank instead of showing values
        // from the previous selection.
        clearScreen();

        String enable = "Enable", disable = "Disable";

        // This local shadows the cardIndex field and comes from the combo; for example, index 2
        // gives slot 3.
        int cardIndex = slotCb.getSelectedIndex() + 1;
        int usgIndex = usgCb.getSelectedIndex() + 1;
        int dsgIndex = dsgCb.getSelectedIndex() + 1;

        // Results come back in this order: 0-5 the two groups' name, membership and state, 6-14
        // upstream filter names for filters 1-9, 15-23 their states, 24-27 downstream names for
        // filters 1-4, and 28-31 their states. The suffix is slot, then 1 for upstream or 2 for
        // downstream, then group or filter number; with slot 3 and USG 2 the first OID ends in
        // .3.1.2.
        String allOIDs[] =
        {
            // indexID: package filter group number.
            // .4: package filter group name.
            // .5: Package filter group membership.
            // .6: Package filter group administrative state.

            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + cardIndex + ".1." + usgIndex, // USG name
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.5." + cardIndex + ".1." + usgIndex, // USG
                                                                                   // membership
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.6." + cardIndex + ".1." + usgIndex, // USG
                                                                                   // adminState
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + cardIndex + ".2." + dsgIndex, // DSG name
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.5." + cardIndex + ".2." + dsgIndex, // DSG
                                                                                   // membership
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.6." + cardIndex + ".2." + dsgIndex, // DSG
                                                                                   // adminState

            // upstream filters.
            // .4: filter name.
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.1",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.2",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.3",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.4",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.5",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.6",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.7",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.8",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".1.9",
            // .12: filter administrative state.
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.1",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.2",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.3",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.4",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.5",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.6",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.7",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.8",
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".1.9",

            // downstream filters.
            // .4: filter name.
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".2.1", ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".2.2", ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4."
                + cardIndex + ".2" + ".3", ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.4." + cardIndex + ".2.4", // .12:
                                                                                                         // filter administrative state.
            ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".2.1", ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".2.2", ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12."
                + cardIndex + ".2" + ".3", ".1.3.6.1.4.1.3646.1300.7.16.4.1.1.12." + cardIndex + ".2" + ".4"

        };

        // One multi-value request covers all 32 OIDs; a null or SnmpNull result is treated as
        // failure of the whole query.
        Object resultObj = miniDslamUtil.queryValues(allOIDs, null, SNMPUtil.QUERY_TYPE_MULTI);

        if (resultObj == null || resultObj instanceof SnmpNull)
        {
            // 22: time-out error code
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            {
                SNMPUtil
                    .showStatus(
                        UIUtil.getFrame(this),
                        "Query Result",
                        "Time out. Maybe device is unreachable. if not, please try it again.",
                        JOptionPane.ERROR_MESSAGE);
            }
            else if (miniDslamUtil.getLastErrorString() != null)
            {
                // Reached only when an error string exists; with neither a timeout nor a string,
                // no dialog appears and the form simply stays blank.
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                    miniDslamUtil.getLastErrorString(),
                    JOptionPane.ERROR_MESSAGE);
            }
        }
        else
        {
            // Any other result is cast to one SnmpVar per OID, in request order.
            SnmpVar[] resultVars = (SnmpVar[]) resultObj;

            usgTf_Name.setText(resultVars[0].toString());
            // Membership arrives as a decimal bit mask; parseUsgFilters ticks one checkbox per set
            // bit.
            parseUsgFilters(Integer.parseInt(resultVars[1].toString()));
            // A state of 1 selects Enable; any other value selects Disable.
            if (resultVars[2].toString().equals("1"))
            {
                usgRb_Enable.setSelected(true);
            }
            else
            {
                usgRb_Disable.setSelected(true);
            }

            dsgTf_Name.setText(resultVars[3].toString());
            parseDsgFilters(Integer.parseInt(resultVars[4].toString()));
            if (resultVars[5].toString().equals("1"))
            {
                dsgRb_Enable.setSelected(true);
            }
            else
            {
                dsgRb_Disable.setSelected(true);
            }

            // Filter n's name lands in the row for mask bit n-1: filters 1-2 fill the fully
            // configured rows, 3-4 the ether-type-only rows and 5-9 the known rows.
            usgTf_fName1.setText(resultVars[6].toString());
            usgTf_fName2.setText(resultVars[7].toString());
            usgTf_eName1.setText(resultVars[8].toString());
            usgTf_eName2.setText(resultVars[9].toString());
            usgTf_kName1.setText(resultVars[10].toString());
            usgTf_kName2.setText(resultVars[11].toString());
            usgTf_kName3.setText(resultVars[12].toString());
            usgTf_kName4.setText(resultVars[13].toString());
            usgTf_kName5.setText(resultVars[14].toString());

            // Each state field shows Enable for 1 and Disable for any other value, in the same
            // filter order as the names above.
            usgTf_fAdmin1
                .setText(resultVars[15].toString().equals("1") ? enable : disable);
            usgTf_fAdmin2
                .setText(resultVars[16].toString().equals("1") ? enable : disable);
            usgTf_eAdmin1
                .setText(resultVars[17].toString().equals("1") ? enable : disable);
            usgTf_eAdmin2
                .setText(resultVars[18].toString().equals("1") ? enable : disable);
            usgTf_kAdmin1
                .setText(resultVars[19].toString().equals("1") ? enable : disable);
            usgTf_kAdmin2
                .setText(resultVars[20].toString().equals("1") ? enable : disable);
            usgTf_kAdmin3
                .setText(resultVars[21].toString().equals("1") ? enable : disable);
            usgTf_kAdmin4
                .setText(resultVars[22].toString().equals("1") ? enable : disable);
            usgTf_kAdmin5
                .setText(resultVars[23].toString().equals("1") ? enable : disable);

            // Downstream uses the same pattern: filters 1-2 are fully configured and 3-4 are
            // ether-type-only.
            dsgTf_fName1.setText(resultVars[24].toString());
            dsgTf_fName2.setText(resultVars[25].toString());
            dsgTf_eName1.setText(resultVars[26].toString());
            dsgTf_eName2.setText(resultVars[27].toString());

            dsgTf_fAdmin1
                .setText(resultVars[28].toString().equals("1") ? enable : disable);
            dsgTf_fAdmin2
                .setText(resultVars[29].toString().equals("1") ? enable : disable);
            dsgTf_eAdmin1
                .setText(resultVars[30].toString().equals("1") ? enable : disable);
            dsgTf_eAdmin2
                .setText(resultVars[31].toString().equals("1") ? enable : disable);
            
            // The success path restores the controls here and returns; the failure path reaches
            // the same two calls below after showing its message.
            setBtnState(true);
            setNormalCursor();
            return;
        }

        setBtnState(true);
        setNormalCursor();

    }

    /**
     * Resets every control on both tabs to blank and unselected. The clearSelection calls are what
     * leave both radio buttons unselected, because setSelected(false) on a button in a ButtonGroup
     * does not deselect it.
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
     * Ticks upstream checkboxes from the membership mask. The binary string is left-padded to 9
     * characters so charAt(8) is bit 0 and charAt(0) is bit 8. For example, 5 becomes 000000101
     * and ticks f1 (bit 0) and e1 (bit 2). The loop pads but never trims, so the fixed positions
     * assume a mask below 512. The method only sets boxes and relies on clearScreen having cleared
     * them.
     */
    private void parseUsgFilters(int value)
    {
        String filters = Integer.toBinaryString(value);
        for (int i = filters.length(); i < 9; i++)
        {
            filters = "0" + filters;
        }

        if (filters.charAt(8) == '1')
        {
            usgCheckBox_f1.setSelected(true);
        }
        if (filters.charAt(7) == '1')
        {
            usgCheckBox_f2.setSelected(true);
        }
        if (filters.charAt(6) == '1')
        {
            usgCheckBox_e1.setSelected(true);
        }
        if (filters.charAt(5) == '1')
        {
            usgCheckBox_e2.setSelected(true);
        }
        if (filters.charAt(4) == '1')
        {
            usgCheckBox_k1.setSelected(true);
        }
        if (filters.charAt(3) == '1')
        {
            usgCheckBox_k2.setSelected(true);
        }
        if (filters.charAt(2) == '1')
        {
            usgCheckBox_k3.setSelected(true);
        }
        if (filters.charAt(1) == '1')
        {
            usgCheckBox_k4.setSelected(true);
        }
        if (filters.charAt(0) == '1')
        {
            usgCheckBox_k5.setSelected(true);
        }
    }

    /**
     * Downstream counterpart padded to 4 characters, so charAt(3) is bit 0. For example, 10
     * becomes 1010 and ticks f2 (bit 1) and e2 (bit 3). The fixed positions assume a mask below
     * 16.
     */
    private void parseDsgFilters(int value)
    {
        String filters = Integer.toBinaryString(value);
        for (int i = filters.length(); i < 4; i++)
        {
            filters = "0" + filters;
        }

        if (filters.charAt(3) == '1')
        {
            dsgCheckBox_f1.setSelected(true);
        }
        if (filters.charAt(2) == '1')
        {
            dsgCheckBox_f2.setSelected(true);
        }
        if (filters.charAt(1) == '1')
        {
            dsgCheckBox_e1.setSelected(true);
        }
        if (filters.charAt(0) == '1')
        {
            dsgCheckBox_e2.setSelected(true);
        }
    }

    /**
     * Enables or disables all three buttons and all three combos together, so the UI cannot start
     * another query or write while one is pending.
     */
    public void setBtnState(boolean state)
    {
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
        commitBtn.setEnabled(state);
        
        slotCb.setEnabled(state);
        usgCb.setEnabled(state);
        dsgCb.setEnabled(state);

    }

    /**
     * Called through SNMPUtil with the outcome of the write started in config. Controls are
     * re-enabled first. On success a new query reloads the form with device values. On failure it
     * shows either the timeout message or the result vector via showSingleConfigResult, and leaves
     * the edited form as it was.
     */
    public void setResult(final ConfigResultEvent e)
    {

        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(e);

        if (!SNMPUtil.isConfigSuccess(result))
        {
            if (SNMPUtil.isTimeOut(result))
            {
                SNMPUtil
                    .showStatus(
                        UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
            
        } else {
            startQueryThread();
        }
        setNormalCursor();
    }
    
    /**
     * Standalone harness: builds the screen without an applet or properties and passes it to
     * SNMPUtil.initForTest; customInit is not called here.
     */
    public static void main(String args[]) {
        JFrame aFrame = new JFrame();
        aFrame.setSize(800,600);
        PacketFilterGroup_Screen screen = new PacketFilterGroup_Screen();
        aFrame.getContentPane().add(screen);
        aFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        aFrame.setVisible(true);
        aFrame.show();
        
        SNMPUtil.initForTest(screen);

    }

    /**
     * Refresh and every combo change each just start a new query for the current slot and group
     * selections.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }
    
    public void usgCb_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    public void slotCb_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }
    
    public void dsgCb_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }
    
    /**
     * The dialog is created, given the shared parameter object, told to commit and destroyed, all
     * within this one handler.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }
    
    /**
     * Submit performs no write when validation in config fails.
     */
    public void submitBtn_actionPerformed(ActionEvent e)
    {
        config();
    }
    
    /**
     * Inverse of parseUsgFilters: each ticked box adds its bit weight, with f1=1, f2=2, e1=4, e2=8
     * and k1 to k5=16 to 256. Ticking f2, e1 and k5 gives 2+4+256=262, and with nothing ticked the
     * result is 0.
     */
    private int getUsgFilters() {
        int sum = 0;

        if (usgCheckBox_f1.isSelected()) {
            sum += 1;
        }

        if (usgCheckBox_f2.isSelected()) {
            sum += 2;
        }

        if (usgCheckBox_e1.isSelected()) {
            sum += 4;
        }

        if (usgCheckBox_e2.isSelected()) {
            sum += 8;
        }

        if (usgCheckBox_k1.isSelected()) {
            sum += 16;
        }

        if (usgCheckBox_k2.isSelected()) {
            sum += 32;
        }

        if (usgCheckBox_k3.isSelected()) {
            sum += 64;
        }

        if (usgCheckBox_k4.isSelected()) {
            sum += 128;
        }

        if (usgCheckBox_k5.isSelected()) {
            sum += 256;
        }

        return sum;
    }

    /**
     * Inverse of parseDsgFilters, with weights 1, 2, 4 and 8 for f1, f2, e1 and e2. Ticking f1 and
     * e2 gives 9, and the maximum is 15.
     */
    private int getDsgFilters() {
        int sum = 0;

        if (dsgCheckBox_f1.isSelected()) {
            sum += 1;
        }

        if (dsgCheckBox_f2.isSelected()) {
            sum += 2;
        }

        if (dsgCheckBox_e1.isSelected()) {
            sum += 4;
        }

        if (dsgCheckBox_e2.isSelected()) {
            sum += 8;
        }

        return sum;
    }
    
    /**
     * Checks both group names and writes both groups of the current selection in one SNMP set. The
     * first failing check shows a message and nothing is sent. Only group name, membership and
     * state are written; filter names and states are display-only here.
     */
    private void config() {
        
        if (usgTf_Name.getText().length() == 0 ||dsgTf_Name.getText().length() == 0) {
            JOptionPane.showMessageDialog(this, "Data is blank.");
            return;
        }
        
        // Length is counted in chars: 20 is accepted and 21 is rejected, for either name.
        if (usgTf_Name.getText().length() > 20 || dsgTf_Name.getText().length() > 20) {
            JOptionPane.showMessageDialog(this, "A wrong length error occured.");
            return;
        }
        
        if(NameCheck.isInvalidName(usgTf_Name.getText())||NameCheck.isInvalidName(dsgTf_Name.getText())){
            JOptionPane.showMessageDialog(this, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or" +
                     "'-_@./'.");
            return;
        }
        
        // Controls stay disabled until setResult runs. If setValues throws, the controls and the
        // cursor are restored here.
        setBusyCursor();
        setBtnState(false);
        
        // Same offsets as run, combo index plus one, so the write targets the rows the form was
        // loaded from.
        int cardIndex = slotCb.getSelectedIndex() + 1;
        int usgIndex = usgCb.getSelectedIndex() + 1;
        int dsgIndex = dsgCb.getSelectedIndex() + 1;
        
        // These are the first six OIDs of run in the same order, and each must line up position by
        // position with the value at the same index in vars.
        String allOIDs[] =
        {
            // indexID: package filter group number.
            // .4: package filter group name.
            // .5: Package filter group membership.
            // .6: Package filter group administrative state.

            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + cardIndex + ".1." + usgIndex, // USG name
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.5." + cardIndex + ".1." + usgIndex, // USG
                                                                                   // membership
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.6." + cardIndex + ".1." + usgIndex, // USG
                                                                                   // adminState
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + cardIndex + ".2." + dsgIndex, // DSG name
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.5." + cardIndex + ".2." + dsgIndex, // DSG
                                                                                   // membership
            ".1.3.6.1.4.1.3646.1300.7.16.4.2.1.6." + cardIndex + ".2." + dsgIndex, // DSG
                                                                                   // adminState
        };
        
        // State is written as 1 for Enable and 2 otherwise, so a form with neither radio button
        // selected writes 2.
        SnmpVar vars [] = { 
                new SnmpString(usgTf_Name.getText()),
                new SnmpInt(getUsgFilters()),
                new SnmpInt(usgRb_Enable.isSelected()?1:2),
                
                new SnmpString(dsgTf_Name.getText()),
                new SnmpInt(getDsgFilters()),
                new SnmpInt(dsgRb_Enable.isSelected()?1:2),
        };
        
        try {
            miniDslamUtil.setValues(allOIDs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Config Packet Filter Group");
        } catch (Exception e) {
            setBtnState(true);
            setNormalCursor();
            // String.valueOf turns a null exception message into the text "null" instead of
            // failing.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                String.valueOf(e.getMessage()), JOptionPane.ERROR_MESSAGE);
        }

    }
}
