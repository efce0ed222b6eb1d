/*
 * Swing panel that reads and writes a device's LACP configuration over SNMP through an SNMPUtil
 * helper. jbInit builds the layout once, and customInit hands the stored parameters to the helper
 * and starts a background thread. That thread's run() fetches 18 OIDs in one multi-value query and
 * maps each answer onto the mode buttons, the system priority, four groups' activity and timeout
 * buttons, and four ports' group and port-priority fields. Submit reads the same widgets back into
 * 18 SnmpInt values for the same OID list in the same order, and the device's answer arrives later
 * in setResult. The mode choice gates everything else, because only LACP mode leaves the other
 * parameter widgets enabled; destroy stops the thread and frees the helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable supplies the query body for the background thread. ConfigResultListener lets the
 * SNMPUtil helper deliver set results to setResult, because jbInit registers this panel as the
 * helper's listener.
 */
public class LACPSetting_Screen extends JPanel implements CustomInterface,
Runnable, ConfigResultListener {
    /**
     * Connection parameters filled by setProperties. The same object goes to the SNMP helper in
     * customInit and to CommitDialog in commitBtn_actionPerformed, so query, set and commit all
     * work from one set of parameters.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, as main does. It is passed to the
     * SNMPUtil constructor in jbInit and to CommitDialog.
     */
    private Applet applet = null;
    /**
     * Created near the end of jbInit, so it exists after either constructor. Its resources are
     * released in destroy.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds the most recently started query thread. startQueryThread replaces it on each call, and
     * stopQueryThread clears it.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked by run() once queryValues returns, so a result that
     * arrives after a stop is dropped without touching any widget.
     */
    private boolean isThreadStop = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton okBtn = new JButton();
    Border border1;
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    Border border8;
    Border border9;
    Border border10;
    Border border11;
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    Border border12;
    Border border13;
    Border border14;
    Border border15;
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    /**
     * System priority field. run() fills it from values[1], config() sends it as the second
     * SnmpInt, and setState(false) disables it.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 65535, 1,
    "System Priority");
    /**
     * buttonGroup1 makes LACP, Disable and Static mutually exclusive. Groups 2 to 5 pair
     * Active/Passive and Long/Short for LACP groups 1 and 2, and groups 6 to 9 do the same for
     * groups 3 and 4 at the end of jbInit.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    ButtonGroup buttonGroup4 = new ButtonGroup();
    ButtonGroup buttonGroup5 = new ButtonGroup();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    JLabel jLabel5 = new JLabel();
    JRadioButton jRadioButton8 = new JRadioButton();
    JRadioButton jRadioButton10 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    JRadioButton jRadioButton9 = new JRadioButton();
    JLabel jLabel6 = new JLabel();
    /**
     * Port priority for GE1, which sits in jPanel9. It is read from values[11] and written as the
     * twelfth value.
     */
    JSpinner jSpinner2 = new NumberJSpinner(0,0,65535,1,"LACP Group");
    JLabel jLabel9 = new JLabel();
    /**
     * Group choice for GE2, holding Group1 and Group2. It is read from values[12].
     */
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel10 = new JLabel();
    /**
     * Port priority for GE2, shown in jPanel8. It is read from values[13].
     */
    JSpinner jSpinner3 = new NumberJSpinner(0,0,65535,1,"LACP Group");
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel13 = new JLabel();
    /**
     * Group choice for GE1. It holds only Group1, so GE1 can join only that group.
     */
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel14 = new JLabel();
    GridLayout gridLayout5 = new GridLayout();
    /**
     * Commit is left out of setBtnState, so it stays enabled while a query or a set is running.
     */
    JButton commitBtn = new JButton();
    JRadioButton jRadioButton11 = new JRadioButton();
    JPanel jPanel10 = new JPanel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JPanel jPanel11 = new JPanel();
    JLabel jLabel8 = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    Border border16;
    Border border17;
    Border border18;
    Border border19;
    Border border20;
    Border border21;
    GridLayout gridLayout6 = new GridLayout();
    JPanel jPanel12 = new JPanel();
    Border border22;
    Border border23;
    Border border24;
    Border border25;
    Border border26;
    Border border27;
    TitledBorder titledBorder1 = new TitledBorder("");
    Border border28;
    Border border29;
    Border border30;
    Border border31;

    Border border32;
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    JPanel jPanel15 = new JPanel();
    Border border33;
    Border border34;
    Border border35;
    Border border36;
    Border border37;
    GridLayout gridLayout7 = new GridLayout();
    GridLayout gridLayout8 = new GridLayout();
    /**
     * Port priority for the port in jPanel12, whose border reads GE3. It is read from values[15].
     */
    JSpinner jSpinner4 = new NumberJSpinner(0,0,65535,1,"LACP Group");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Group choice for the jPanel12 port, holding Group1 to Group3. It is read from values[14].
     */
    JComboBox jComboBox3 = new JComboBox();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel15 = new JLabel();
    /**
     * Group choice for GE4, holding Group1 to Group4. It is read from values[16].
     */
    JComboBox jComboBox4 = new JComboBox();
    /**
     * Port priority for GE4. It is read from values[17] and sent as the last value.
     */
    JSpinner jSpinner5 = new NumberJSpinner(0,0,65535,1,"LACP Group");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridLayout gridLayout9 = new GridLayout();
    GridLayout gridLayout10 = new GridLayout();
    JRadioButton jRadioButton12 = new JRadioButton();
    JLabel jLabel16 = new JLabel();
    JRadioButton jRadioButton13 = new JRadioButton();
    JRadioButton jRadioButton14 = new JRadioButton();
    JLabel jLabel17 = new JLabel();
    JRadioButton jRadioButton15 = new JRadioButton();
    JRadioButton jRadioButton16 = new JRadioButton();
    JLabel jLabel18 = new JLabel();
    JRadioButton jRadioButton17 = new JRadioButton();
    JRadioButton jRadioButton18 = new JRadioButton();
    JRadioButton jRadioButton19 = new JRadioButton();
    JLabel jLabel19 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * These four groups pair Active/Passive and Long/Short for LACP groups 3 and 4. Members are
     * added at the end of jbInit.
     */
    ButtonGroup buttonGroup6 = new ButtonGroup();
    ButtonGroup buttonGroup7 = new ButtonGroup();
    ButtonGroup buttonGroup8 = new ButtonGroup();
    ButtonGroup buttonGroup9 = new ButtonGroup();

    /**
     * Used by main for standalone testing, so applet stays null. An exception from jbInit is only
     * printed, which can leave the panel partly built.
     */
    public LACPSetting_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs, because jbInit passes this field to the SNMPUtil
     * constructor; swapping the two steps would hand the helper null.
     */
    public LACPSetting_Screen(Applet applet) {
        this.applet=applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Each titled border wraps its own etched border. Only the titled ones, plus border1 on
        // the button bar, are set on panels.
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border3 = new TitledBorder(border2,"LACP Parameter");
        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border5 = new TitledBorder(border4,"LACP Group Setting");
        border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border7 = new TitledBorder(border6,"LACP Link Setting");
        border8 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border9 = new TitledBorder(border8,"Group 1 Actor Admin State");
        border10 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border11 = new TitledBorder(border10,"Group 2 Actor Admin State");
        border12 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border13 = new TitledBorder(border12,"GE1");
        border14 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border15 = new TitledBorder(border14,"GE2");


        border16 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border17 = new TitledBorder(border16,"LACP Settings");
        border18 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border19 = new TitledBorder(border18,"Link Aggregation Type");


        border20=BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border21=new TitledBorder(border20,"GE3");
        border22=BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border23=new TitledBorder(border22,"GE3");
        border24=BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border25=new TitledBorder(border24,"GE3");
        border26=BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border27=new TitledBorder(border26,"GE3");
        border28=BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border29=new TitledBorder(border28,"GE3");

        border30=BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border31=new TitledBorder(border30,"GE3");


        border32 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border33 = new TitledBorder(border32,"GE4");
        border34 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border35 = new TitledBorder(border34,"Group 3 Actor Admin State");
        border36 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
        border37 = new TitledBorder(border36,"Group 4 Actoe Admin State");
        // Top level: jPanel1, in the centre, stacks the mode panel and the settings panel
        // vertically, and jPanel2, at the bottom, holds the three buttons.
        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        // The key adapters forward key releases to the *_keyReleased handlers, which press the
        // focused button on Enter.
        refreshBtn.addKeyListener(new LACPSetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LACPSetting_Screen_refreshBtn_actionAdapter(this));
        okBtn.setText("Submit");
        okBtn.addKeyListener(new LACPSetting_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new LACPSetting_Screen_okBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel1.setLayout(verticalFlowLayout1);
        jPanel5.setBorder(border19);
        jPanel5.setLayout(gridLayout6);
        jPanel4.setBorder(border5);
        jPanel4.setMinimumSize(new Dimension(241, 225));
        jPanel4.setPreferredSize(new Dimension(390, 225));
        jPanel4.setLayout(gridBagLayout2);
        jPanel3.setBorder(border7);
        jPanel3.setMinimumSize(new Dimension(274, 220));
        jPanel3.setPreferredSize(new Dimension(390, 220));
        jPanel3.setLayout(gridBagLayout1);
        jPanel7.setBorder(border9);
        jPanel7.setLayout(gridLayout2);
        jPanel6.setBorder(border11);
        jPanel6.setLayout(gridLayout3);
        jPanel9.setLayout(gridLayout4);
        jPanel9.setBorder(border13);
        jPanel8.setBorder(border15);
        jPanel8.setLayout(gridLayout5);
        jLabel2.setText("System Priority: ");
        jRadioButton1.setText("LACP");
        // Choosing LACP, Disable or Static calls setState at once, so the enabled state of the
        // parameter widgets follows the mode without a query.
        jRadioButton1.addActionListener(new LACPSetting_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Disable");
        jRadioButton2.addActionListener(new LACPSetting_Screen_jRadioButton2_actionAdapter(this));
        jLabel3.setText("  Activity: ");
        jLabel4.setText("  Timeout: ");
        jRadioButton3.setText("Active");
        jRadioButton4.setText("Passive");
        jRadioButton5.setText("Long");
        jRadioButton6.setText("Short");
        jLabel5.setText("  Timeout: ");
        jRadioButton8.setText("Passive");
        jRadioButton10.setText("Short");
        jRadioButton7.setText("Active");
        jRadioButton9.setText("Long");
        jLabel6.setText("  Activity: ");

        jLabel9.setText(" LACP Group: ");
        jLabel10.setText(" Port Priority: ");
        // Each group's state panel uses 2 rows by 3 columns: a label and two radio buttons for
        // Activity, then the same for Timeout. The add order below fills those cells row by row.
        gridLayout2.setColumns(3);
        gridLayout2.setRows(2);
        gridLayout3.setColumns(3);
        gridLayout3.setRows(2);
        // The GE1 panel uses a 2 by 2 grid: group label and combo on the first row, priority label
        // and spinner on the second.
        gridLayout4.setColumns(2);
        gridLayout4.setRows(2);
        jLabel11.setText("jLabel11");
        jLabel13.setText("  LACP Group: ");
        jLabel14.setText("  Port Priority: ");
        gridLayout5.setColumns(3);
        gridLayout5.setRows(2);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new LACPSetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new LACPSetting_Screen_commitBtn_actionAdapter(this));
        jRadioButton11.setText("Static");
        jRadioButton11.addActionListener(new LACPSetting_Screen_jRadioButton11_actionAdapter(this));
        jPanel10.setLayout(verticalFlowLayout2);
        jPanel11.setLayout(gridLayout1);


        jPanel11.setMinimumSize(new Dimension(261, 28));
        jPanel11.setPreferredSize(new Dimension(557, 28));

        jPanel10.setBorder(border17);
        jPanel12.setBorder(border31);
        jPanel12.setLayout(gridLayout7);
        jPanel13.setBorder(border33);
        jPanel13.setLayout(gridLayout8);
        jPanel14.setBorder(border35);
        jPanel14.setLayout(gridLayout9);
        jPanel15.setBorder(border37);
        jPanel15.setLayout(gridLayout10);
        gridLayout7.setColumns(2);
        gridLayout7.setRows(2);
        jLabel1.setText(" LACP Group: ");
        jLabel7.setText(" Port Priority: ");
        gridLayout8.setColumns(2);
        gridLayout8.setRows(2);
        jLabel12.setText("LACP Group: ");
        jLabel15.setText(" Port Priority: ");
        gridLayout10.setColumns(3);
        gridLayout10.setRows(2);
        gridLayout9.setColumns(3);
        gridLayout9.setRows(2);
        jRadioButton12.setText("Active");
        jLabel16.setText("  Activity: ");
        jRadioButton13.setText("Passive");
        jRadioButton14.setText("Long");
        jLabel17.setText("  Timeout: ");
        jRadioButton15.setText("Short");
        jRadioButton16.setText("Active");
        jLabel18.setText("  Activity: ");
        jRadioButton17.setText("Passive");
        jRadioButton18.setText("Long");
        jRadioButton19.setText("Short");
        jLabel19.setText("  Timeout: ");
        // jPanel10 stacks the system-priority row (jPanel11), the per-port panel (jPanel3) and the
        // per-group panel (jPanel4), all under the "LACP Settings" border.
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel5, null);

        jPanel1.add(jPanel10, null);
        jPanel10.add(jPanel11, null);
        jPanel10.add(jPanel3, null);
        jPanel10.add(jPanel4, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(okBtn, null);
        jPanel2.add(commitBtn, null);
        // All three mode buttons share buttonGroup1, so selecting one in run() or by hand clears
        // the others.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton11);
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
        buttonGroup3.add(jRadioButton5);
        buttonGroup3.add(jRadioButton6);
        buttonGroup4.add(jRadioButton7);
        buttonGroup4.add(jRadioButton8);
        buttonGroup5.add(jRadioButton9);
        buttonGroup5.add(jRadioButton10);

        // jPanel8 uses GridLayout, which places children in the order they are added and ignores
        // the constraint object. The cells therefore run group label, combo, priority label,
        // spinner, which matches the other port panels.
        jPanel8.add(jLabel9, new XYConstraints(15, 34, -1, -1));
        jPanel8.add(jComboBox2, new XYConstraints(177, 0, 93, -1));
        jPanel8.add(jLabel10, new XYConstraints(15, 0, 110, -1));
        jPanel8.add(jSpinner3, new XYConstraints(177, 33, 93, -1));
        jPanel7.add(jLabel3, null);
        jPanel7.add(jRadioButton3, null);
        jPanel7.add(jRadioButton4, null);
        jPanel7.add(jLabel4, null);
        jPanel7.add(jRadioButton5, null);
        jPanel7.add(jRadioButton6, null);
        jPanel6.add(jLabel6, null);
        jPanel6.add(jRadioButton7, null);
        jPanel6.add(jRadioButton8, null);
        jPanel6.add(jLabel5, null);
        jPanel6.add(jRadioButton9, null);
        jPanel6.add(jRadioButton10, null);
        jPanel9.add(jLabel13);
        jPanel9.add(jComboBox1);
        jPanel9.add(jLabel14);
        jPanel9.add(jSpinner2, null);
        jSpinner2.add(jLabel11);
        jPanel11.add(jLabel2, null);
        jPanel11.add(jSpinner1, null);
        jPanel11.add(jLabel8, null);
        jPanel5.add(jRadioButton1, null);
        jPanel5.add(jRadioButton11, null);
        jPanel5.add(jRadioButton2, null);
        jPanel12.add(jLabel1);
        jPanel12.add(jComboBox3);
        jPanel12.add(jLabel7);
        jPanel12.add(jSpinner4);
        jPanel13.add(jLabel12);
        jPanel13.add(jComboBox4);
        jPanel13.add(jLabel15);
        jPanel13.add(jSpinner5);
        jPanel14.add(jLabel16);
        jPanel14.add(jRadioButton12);
        jPanel14.add(jRadioButton13);
        jPanel14.add(jLabel17);
        jPanel14.add(jRadioButton14);
        jPanel14.add(jRadioButton15);
        jPanel15.add(jLabel18);
        jPanel15.add(jRadioButton16);
        jPanel15.add(jRadioButton17);
        jPanel15.add(jLabel19);
        jPanel15.add(jRadioButton18);
        jPanel15.add(jRadioButton19);
        // jPanel3 lays out the four port panels in a 2 by 2 grid: GE1 at (0,0), GE2 at (1,0), the
        // jPanel12 port at (0,1) and GE4 at (1,1).
        jPanel3.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 87, 5));
        jPanel3.add(jPanel12, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 0, 26, 0), 101, 5));
        jPanel3.add(jPanel13, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 16, 26, 0), 107, 5));
        jPanel3.add(jPanel8, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 16, 0, 0), 87, 5));
        // jPanel4 lays out the four group-state panels the same way: group 1 at (0,0), group 2 at
        // (1,0), group 3 at (0,1) and group 4 at (1,1).
        jPanel4.add(jPanel15, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(21, 16, 13, 0), 46, -1));
        jPanel4.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 2, 0, 0), 46, -1));
        jPanel4.add(jPanel14, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(21, 2, 13, 0), 46, -1));
        jPanel4.add(jPanel6, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 16, 0, 0), 46, -1));
        // Entry i is always "Group"+(i+1). run() selects entries by that text, and config() turns
        // the index back into a number with getSelectedIndex()+1, so the two directions agree only
        // while the list keeps this order.
        jComboBox1.addItem("Group1");

        jComboBox2.addItem("Group1");
        jComboBox2.addItem("Group2");

        jComboBox3.addItem("Group1");
        jComboBox3.addItem("Group2");
        jComboBox3.addItem("Group3");
        jComboBox4.addItem("Group1");
        jComboBox4.addItem("Group2");
        jComboBox4.addItem("Group3");
        jComboBox4.addItem("Group4");
        //初始化SNMPUtil类
        miniDslamUtil = new SNMPUtil(applet);
        //设置debug标志
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        //设置配置结果监听器
        miniDslamUtil.setConfigResultListener(this);
        //修改字体
        UIUtil.setAllComponentFont(jPanel3);
        // Fonts are applied after the whole tree is built, so every component added above,
        // including the jPanel3 children set just before, gets the font.
        UIUtil.setAllComponentFont(this);
        // Group membership for groups 3 and 4 is set here, still before any query can select these
        // buttons.
        buttonGroup6.add(jRadioButton12);
        buttonGroup6.add(jRadioButton13);
        buttonGroup7.add(jRadioButton14);
        buttonGroup7.add(jRadioButton15);
        buttonGroup8.add(jRadioButton16);
        buttonGroup8.add(jRadioButton17);
        buttonGroup9.add(jRadioButton18);
        buttonGroup9.add(jRadioButton19);

    }

    /** 设置光标为Busy */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /** 设置光标为Normal */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Must run before customInit, because customInit hands po to the helper just before the first
     * query.
     */
    public void setProperties(Properties prop) {
        po.setParameters(prop);
    }

    /**
     * Gives the helper the parameter object and starts the first query, so the screen fills itself
     * when it opens.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Listeners are removed first and the query thread is stopped next. The helper is released
     * last, after nothing else can call into it.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /** 启动查询线程 */
    public void startQueryThread() {

        // The flag is cleared before the new thread starts, so run() does not treat the new query
        // as stopped. The earlier thread reference is simply replaced.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /** 停止查询线程 */
    public void stopQueryThread() {
        // The interrupt is sent to the running thread. The flag is what run() actually checks,
        // after queryValues returns.
        isThreadStop = true;
        if(queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /** 查询线程 */
    public void run() {
        // Submit and Refresh stay disabled for the length of the query, so neither can be pressed
        // while widgets are being filled.
        setBusyCursor();
        setBtnState(false);
        // Result index map: 0 is the mode, 1 the system priority, 2 to 9 the activity/timeout
        // pairs for groups 1 to 4, and 10 to 17 the group/port-priority pairs for the four ports.
        // config() sends the same list in the same order.
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.101.13.3.0",
            ".1.3.6.1.4.1.3646.1300.101.13.4.0",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.1",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.1",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.2",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.2",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.3",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.3",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.4",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.4",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.1",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.1",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.2",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.2",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.3",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.3",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.4",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.4"
        };
        try {
            // A failed query returns null or an SnmpNull, and on success this result is cast to
            // SnmpVar[] below.
            Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // Returning here leaves the buttons disabled and the cursor busy, because the panel is
            // being stopped.
            if(isThreadStop) {
                return;
            }
            // On failure, only Refresh is re-enabled before returning. The setBtnState(true) and
            // the cursor reset at the end of run() are not reached on this path.
            if(result == null || (result instanceof SnmpNull)) {

                // 解析SNMP查询错误
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                    "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                    0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                    "Query Result",
                    miniDslamUtil.getLastErrorString(),
                    0);
                }
                refreshBtn.setEnabled(true);
                return;
            }
            SnmpVar[] values = (SnmpVar[])result;
            // Mode "1" selects LACP and enables the parameter widgets, "3" selects Static and "2"
            // Disable, and both of those disable them. Any other value changes neither the
            // selection nor the enabled state.
            if (values[0].toString().equals("1")) {
                jRadioButton1.setSelected(true);
                setState(true);
            } else if (values[0].toString().equals("3")) {
                jRadioButton11.setSelected(true);
                setState(false);
            } else if (values[0].toString().equals("2")) {
                jRadioButton2.setSelected(true);
                setState(false);
            }
            // A value that is not a number throws NumberFormatException, which the catch below
            // handles. Every widget after this point then keeps its previous content.
            jSpinner1.setValue(new Integer(values[1].toString()));
            // For each group, activity "1" means Active and "0" Passive, while timeout "0" means
            // Long and "1" Short. Groups 2 to 4 repeat this at indices 4/5, 6/7 and 8/9, and
            // config() encodes in the opposite direction.
            if (values[2].toString().equals("0")) {
                jRadioButton4.setSelected(true);
            } else if (values[2].toString().equals("1")) {
                jRadioButton3.setSelected(true);
            }
            if (values[3].toString().equals("0")) {
                jRadioButton5.setSelected(true);
            } else if (values[3].toString().equals("1")) {
                jRadioButton6.setSelected(true);
            }
            if (values[4].toString().equals("0")) {
                jRadioButton8.setSelected(true);
            } else if (values[4].toString().equals("1")) {
                jRadioButton7.setSelected(true);

            }

            if (values[5].toString().equals("0")) {
                jRadioButton9.setSelected(true);
            } else if (values[5].toString().equals("1")) {
                jRadioButton10.setSelected(true);
            }


            if(values[6].toString().equals("0")){
                jRadioButton13.setSelected(true);
            }else if(values[6].toString().equals("1")){
                jRadioButton12.setSelected(true);
            }
            if(values[7].toString().equals("0")){
                jRadioButton14.setSelected(true);
            }else if(values[7].toString().equals("1")){
                jRadioButton15.setSelected(true);
            }
            if(values[8].toString().equals("0")){
                jRadioButton17.setSelected(true);
            }else if(values[8].toString().equals("1")){
                jRadioButton16.setSelected(true);
            }
            if(values[9].toString().equals("0")){
                jRadioButton18.setSelected(true);
            }else if(values[9].toString().equals("1")){
                jRadioButton19.setSelected(true);
            }

            // The combo entry is picked by name, so a value of 2 selects "Group2". A value the
            // list lacks, such as 3 on jComboBox2 with two entries, leaves a non-editable
            // JComboBox on its current selection.
            jComboBox1.setSelectedItem("Group"+values[10].toString());
            jSpinner2.setValue(new Integer(values[11].toString()));
            jComboBox2.setSelectedItem("Group"+values[12].toString());
            jSpinner3.setValue(new Integer(values[13].toString()));
            jComboBox3.setSelectedItem("Group"+values[14].toString());
            jSpinner4.setValue(new Integer(values[15].toString()));
            jComboBox4.setSelectedItem("Group"+values[16].toString());
            jSpinner5.setValue(new Integer(values[17].toString()));

        } catch(Exception e) {
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Only Submit and Refresh are toggled; Commit is never disabled here.
     */
    public void setBtnState(boolean enabled) {
        okBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
    }

    /** 实现配置结果接口，处理配置的结果信息 */
    public void setResult(ConfigResultEvent e) {
        // Buttons are re-enabled before the result is examined. A successful set shows no dialog,
        // and only failures reach the messages below.
        setBtnState(true);
        Vector status = SNMPUtil.getConfigResult(e);

        if(!SNMPUtil.isConfigSuccess(status)) {
            if(SNMPUtil.isTimeOut(status)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                "Configuration Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                0);
            } else {
                // Non-timeout failures use the helper's per-variable result dialog on the
                // enclosing window.
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), status);
            }
        }
        setNormalCursor();
    }

    /** Main函数，用于单独测试 */
    public static void main(String[] args) {
        // Standalone test frame. The panel is built with no applet, and closing the window ends
        // the process.
        JFrame jf = new JFrame();
        jf.setTitle("LACP Setting");
        jf.setSize(800,600);
        LACPSetting_Screen screen = new LACPSetting_Screen();
        jf.getContentPane().add(screen);
        jf.setDefaultCloseOperation(jf.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();
        // initForTest is called after the frame is shown, with the panel as its argument.
        SNMPUtil.initForTest(screen);
    }

    public void jRadioButton1_actionPerformed(ActionEvent e) {
        setState(true);
    }

    /**
     * Covers every parameter widget but not the three mode buttons, so the user can always switch
     * mode back to LACP.
     */
    public void setState(boolean b){
        jSpinner1.setEnabled(b);
        jRadioButton3.setEnabled(b);
        jRadioButton4.setEnabled(b);
        jRadioButton5.setEnabled(b);
        jRadioButton6.setEnabled(b);
        jRadioButton8.setEnabled(b);
        jRadioButton10.setEnabled(b);
        jRadioButton7.setEnabled(b);
        jRadioButton9.setEnabled(b);
        jRadioButton12.setEnabled(b);
        jRadioButton13.setEnabled(b);
        jRadioButton14.setEnabled(b);
        jRadioButton15.setEnabled(b);
        jRadioButton16.setEnabled(b);
        jRadioButton17.setEnabled(b);
        jRadioButton18.setEnabled(b);
        jRadioButton19.setEnabled(b);
        jComboBox1.setEnabled(b);
        jComboBox2.setEnabled(b);
        jComboBox3.setEnabled(b);
        jComboBox4.setEnabled(b);
        jSpinner2.setEnabled(b);
        jSpinner3.setEnabled(b);
        jSpinner4.setEnabled(b);
        jSpinner5.setEnabled(b);
    }


    public void jRadioButton2_actionPerformed(ActionEvent e) {
        setState(false);
    }

    /** 将界面上的LACP设置提交到设备 */
    public void config() {

        // The cursor is set back by setResult once the device answers, or by the catch below if
        // setValues throws.
        setBusyCursor();
        setBtnState(false);
        // Stays -1 when no mode button is selected, and -1 is then sent as is.
        int lacpmode=-1;
        if(jRadioButton1.isSelected()){
            lacpmode=1;
        }else if(jRadioButton11.isSelected()){
            lacpmode=3;
        }else if(jRadioButton2.isSelected()){
            lacpmode=2;
        }
        // For an Integer, hashCode() returns the int value itself, so a spinner holding 32768
        // yields 32768. run() stores Integer objects in these spinners.
        int systempriority=jSpinner1.getValue().hashCode();
        int groupActivity1 ;
        // Active gives 1 and anything else 0, including when neither button is selected. This
        // matches run(), where "1" selects Active.
        if(jRadioButton3.isSelected()){
            groupActivity1=1;
        }else{
            groupActivity1=0;
        }
        int groupTimeout1 ;
        // Long gives 0 and anything else 1, mirroring run(), where "0" selects Long.
        if(jRadioButton5.isSelected()){
            groupTimeout1=0;
        }else{
            groupTimeout1=1;
        }
        int groupActivity2 ;
        if(jRadioButton7.isSelected()){
            groupActivity2=1;
        }else{
            groupActivity2=0;
        }
        int groupTimeout2 ;
        if(jRadioButton9.isSelected()){
            groupTimeout2=0;
        }else{
            groupTimeout2=1;
        }
        int groupActivity3 ;
        if(jRadioButton12.isSelected()){
            groupActivity3=1;
        }else{
            groupActivity3=0;
        }
        int groupTimeout3 ;
        if(jRadioButton14.isSelected()){
            groupTimeout3=0;
        }else{
            groupTimeout3=1;
        }
        int groupActivity4 ;
        if(jRadioButton16.isSelected()){
            groupActivity4=1;
        }else{
            groupActivity4=0;
        }
        int groupTimeout4 ;
        if(jRadioButton18.isSelected()){
            groupTimeout4=0;
        }else{
            groupTimeout4=1;
        }
        // Index plus one gives the group number; for example "Group3" at index 2 on jComboBox3
        // gives 3. With no selection the index is -1, so 0 is sent.
        int group1=jComboBox1.getSelectedIndex()+1;
        int portpriority1=jSpinner2.getValue().hashCode();
        int group2=jComboBox2.getSelectedIndex()+1;
        int portpriority2=jSpinner3.getValue().hashCode();
        int group3=jComboBox3.getSelectedIndex()+1;
        int portpriority3=jSpinner4.getValue().hashCode();
        int group4=jComboBox4.getSelectedIndex()+1;
        int portpriority4=jSpinner5.getValue().hashCode();

        // The order must match the oids array below entry for entry, since the helper pairs them
        // by position.
        SnmpVar[] values = {
                new SnmpInt(lacpmode),
                new SnmpInt(systempriority),
                new SnmpInt(groupActivity1),
                new SnmpInt(groupTimeout1),
                new SnmpInt(groupActivity2),
                new SnmpInt(groupTimeout2),
                new SnmpInt(groupActivity3),
                new SnmpInt(groupTimeout3),
                new SnmpInt(groupActivity4),
                new SnmpInt(groupTimeout4),
                new SnmpInt(group1),
                new SnmpInt(portpriority1),
                new SnmpInt(group2),
                new SnmpInt(portpriority2),
                new SnmpInt(group3),
                new SnmpInt(portpriority3),
                new SnmpInt(group4),
                new SnmpInt(portpriority4)
        };
        // Same list and order as run(), so one screen state round-trips through query and set.
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.101.13.3.0",
            ".1.3.6.1.4.1.3646.1300.101.13.4.0",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.1",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.1",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.2",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.2",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.3",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.3",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.2.4",
            ".1.3.6.1.4.1.3646.1300.101.13.1.1.3.4",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.1",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.1",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.2",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.2",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.3",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.3",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.2.4",
            ".1.3.6.1.4.1.3646.1300.101.13.2.1.3.4"
        };
        // The result arrives later through setResult, which re-enables the buttons. If setValues
        // throws, an error is shown, the buttons are enabled again and the cursor is reset.
        try {
            // The final argument is the label for this operation; the outcome is reported
            // asynchronously to setResult.
            miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"LACP Setting");
        } catch(Exception e) {
            e.printStackTrace();
            setBtnState(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                    "Configuration failed: " + e,
                    0);
        }
    }

    /**
     * Submit writes the current widget values to the device.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        config();
    }

    /**
     * Refresh starts a new query thread that refills every widget.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // The dialog gets the same parameter object, runs commit() and is destroyed as soon as
        // commit() returns; no busy cursor is shown for this step.
        CommitDialog commit=new CommitDialog(UIUtil.getFrame(this),applet);
        commit.setParameterObject(po);
        commit.commit();
        commit.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter on a focused button clicks it only while it is enabled, so key presses do nothing
        // during a query.
        if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void okBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && okBtn.isEnabled()) {
            okBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }

    /**
     * Static mode disables the parameter widgets, just as Disable does.
     */
    public void jRadioButton11_actionPerformed(ActionEvent e) {
        setState(false);
    }


}
