/*
 * Swing panel that reads the RSTP bridge settings and the settings of two ports, GE1 and GE2, from
 * a device over SNMP through SNMPUtil, lets the user edit them, and writes them back. customInit
 * starts a background thread whose run method makes one bridge query and one query per port, fills
 * the controls, and records in gb1State and gb2State which ports answered. Submit calls configure,
 * which checks the bridge timers and then sends the bridge values and the values of each port that
 * answered the last query. Set results come back through setResult, which on success waits a
 * second and queries again. setScreenComponetStatus and the setActionJCheckBox methods keep the
 * enabled state of the controls consistent, driven by the Enable/Disable radio buttons and the
 * per-port check boxes.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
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
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Runnable lets the panel itself be the body of the query thread, and ConfigResultListener lets
 * SNMPUtil hand set results to setResult; the CustomInterface section below supplies clearScreen,
 * setProperties, customInit and destroy.
 */
public class RSTP_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * True only when the last run got an answer for the instances ending in .1 (GE1); configure
     * sends GE1 values only then. setActionJCheckBox1 disables GE1's Enable box while it is false,
     * and setScreenComponetStatus then leaves that box alone.
     */
    private boolean gb1State = false;
    private boolean gb2State = false;

    /**
     * Filled by setProperties, handed to miniDslamUtil in customInit and to each CommitDialog
     * created by Commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in jbInit; every query and set goes through it, and it is given this panel as its
     * config result listener.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * The thread running run, or null after stopQueryThread.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked by run after the bridge query and after the GE1 query, so
     * a stopped thread drops its results instead of writing them into the controls.
     */
    private boolean isThreadStop = false;
    /**
     * Bridge instances read by run; the order fixes the result index: 0 administrative status, 1
     * protocol version, 2 bridge priority, 3 max age, 4 hello time, 5 forward delay. configure
     * writes the same six OIDs in the same order.
     */
    private String queryOIDList1[] = 
    {
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0",
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0",
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0",
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0",
        ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0"
    };
    /**
     * Per-port prefixes with no instance suffix; run appends .1 for GE1 and .2 for GE2. Result
     * order: 0 port enable, 1 port priority, 2 path cost, 3 edge, 4 the protocol migration Check
     * box.
     */
    private String queryOIDList2[] = 
    {
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5",
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3",
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6",
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11",
        ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12"
    };

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "RSTP Administrative Status");
    Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "RSTP Bridge Parameter");
    Border border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border6 = new TitledBorder(border5, "RSTP Port Setting");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * Enable and Disable for administrative status; buttonGroup1 keeps them exclusive, and each
     * one's action reruns setScreenComponetStatus.
     */
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    /**
     * Version choice: index 0 "STP Compatible" stands for device value 0 and index 1 "RSTP" for
     * value 2, in both run and configure.
     */
    JComboBox jComboBox1 = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Bridge spinners. run fills jSpinner1 to jSpinner4 and configure reads them; jSpinner5 (Tx
     * Hold Count) is hidden by customInit and appears in neither OID list.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(10, 0, 61440, 4096, "Bridge Priority");
    NumberJSpinner jSpinner2 = new NumberJSpinner(10, 6, 40, 1, "Max Age");
    NumberJSpinner jSpinner3 = new NumberJSpinner(10, 1, 10, 1, "Hello Time");
    NumberJSpinner jSpinner4 = new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
    NumberJSpinner jSpinner5 = new NumberJSpinner(10, 0, 10, 1, "Tx Hold Count");
    /**
     * Empty labels placed in column 2 of the bridge panel, beside max age, hello time and forward
     * delay.
     */
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    /**
     * Per-port Enable boxes for GE1 and GE2; their state decides whether the rest of that port's
     * controls can be used.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    /**
     * Port priority spinners, filled from result index 1 of each port query.
     */
    NumberJSpinner jSpinner6 = new NumberJSpinner(0, 0, 240, 16, "GE1 Port Priority");
    NumberJSpinner jSpinner7 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
    /**
     * Default boxes for GE1 and GE2: when checked they disable the matching path-cost spinner.
     * customInit hides them and nothing in this class selects them, so they stay unchecked.
     */
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    /**
     * Path cost spinners, filled from result index 2 of each port query.
     */
    NumberJSpinner jSpinner8 = new NumberJSpinner(10, 1, 200000000, 1, "GE1 Path Cost");
    NumberJSpinner jSpinner9 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
    /**
     * Edge boxes, filled from result index 3; checked stands for device value 1.
     */
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    /**
     * Point-to-point choices (Yes, No, Auto) for GE1 and GE2, hidden by customInit.
     */
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    /**
     * Protocol migration Check boxes, filled from result index 4; checked stands for device value
     * 1.
     */
    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    /**
     * Refresh restarts the query thread, Submit calls configure and Commit opens a CommitDialog;
     * setBtnState disables all three together while a query or set is pending.
     */
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border7 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
    ButtonGroup buttonGroup1 = new ButtonGroup();

    /**
     * Construct the panel
     */
    public RSTP_Screen()
    {
        try
        {
            // A failure in jbInit is only printed, which leaves a partly built panel.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Construct the panel
     */
    public RSTP_Screen(Applet applet)
    {
        // Stored before jbInit runs, because jbInit passes it to the SNMPUtil constructor; with
        // the no-argument constructor it is still null there.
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
     * Main Function
     *
     * @param args String[]
     */
    public static void main(String[] args)
    {
        // Stand-alone test harness: shows the panel in an 800 by 600 frame using the no-argument
        // constructor, so applet is null, then passes the panel to SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setTitle("RSTP Setting Screen Test");
        frame.setSize(800, 600);

        RSTP_Screen panel = new RSTP_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(panel);
    }

    /**
     * Component initialization
     */
    private void jbInit() throws Exception
    {
        // The panel and each of its three sections get their own GridBagLayout.
        this.setLayout(gridBagLayout1);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(gridBagLayout2);
        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout3);
        jPanel3.setBorder(border6);
        jPanel3.setLayout(gridBagLayout4);
        jLabel1.setText("Administrative Status: ");
        jLabel2.setMaximumSize(new Dimension(121, 18));
        jLabel2.setMinimumSize(new Dimension(121, 18));
        jLabel2.setPreferredSize(new Dimension(121, 18));
        jLabel2.setText("Version: ");
        jRadioButton1.setText("Enable");
        // Each adapter forwards its event to the matching _actionPerformed or _keyReleased method
        // of this class.
        jRadioButton1.addActionListener(new RSTP_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Disable");
        jRadioButton2.addActionListener(new RSTP_Screen_jRadioButton2_actionAdapter(this));
        jLabel3.setMaximumSize(new Dimension(121, 18));
        jLabel3.setMinimumSize(new Dimension(121, 18));
        jLabel3.setPreferredSize(new Dimension(121, 18));
        jLabel3.setText("Bridge Priority: ");
        jLabel4.setText("Max Age (sec): ");
        jLabel5.setText("Hello time (sec): ");
        jLabel6.setText("Forward Delay (sec): ");
        jLabel7.setText("Tx Hold Count: ");
        jLabel8.setText("");
        jLabel9.setText("");
        jLabel10.setText("");
        jLabel11.setMaximumSize(new Dimension(121, 18));
        jLabel11.setMinimumSize(new Dimension(121, 18));
        jLabel11.setPreferredSize(new Dimension(121, 18));
        jLabel11.setText("Port Enable: ");
        jLabel12.setMaximumSize(new Dimension(121, 18));
        jLabel12.setMinimumSize(new Dimension(121, 18));
        jLabel12.setPreferredSize(new Dimension(121, 18));
        jLabel12.setText("Port Priority: ");
        jLabel13.setMaximumSize(new Dimension(121, 18));
        jLabel13.setMinimumSize(new Dimension(121, 18));
        jLabel13.setPreferredSize(new Dimension(121, 18));
        jLabel13.setText("Path Cost: ");
        jLabel14.setMaximumSize(new Dimension(121, 18));
        jLabel14.setMinimumSize(new Dimension(121, 18));
        jLabel14.setPreferredSize(new Dimension(121, 18));
        jLabel14.setText("Edge Port: ");
        jLabel15.setMaximumSize(new Dimension(121, 18));
        jLabel15.setMinimumSize(new Dimension(121, 18));
        jLabel15.setPreferredSize(new Dimension(121, 18));
        jLabel15.setText("Point-to-Point Link: ");
        jLabel16.setMaximumSize(new Dimension(121, 18));
        jLabel16.setMinimumSize(new Dimension(121, 18));
        jLabel16.setPreferredSize(new Dimension(121, 18));
        jLabel16.setText("Protocol Migration: ");
        jLabel17.setText("GE1");
        jLabel18.setToolTipText("");
        jLabel18.setText("GE2");
        jCheckBox1.setText("Enable");
        jCheckBox1.addActionListener(new RSTP_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("Enable");
        jCheckBox2.addActionListener(new RSTP_Screen_jCheckBox2_actionAdapter(this));
        jCheckBox3.setText("Default");
        jCheckBox3.addActionListener(new RSTP_Screen_jCheckBox3_actionAdapter(this));
        jCheckBox4.setText("Default");
        jCheckBox4.addActionListener(new RSTP_Screen_jCheckBox4_actionAdapter(this));
        jCheckBox5.setText("Edge");
        jCheckBox6.setText("Edge");
        jCheckBox7.setText("Check");
        jCheckBox8.setText("Check");
        jSpinner1.setPreferredSize(new Dimension(27, 24));
        jSpinner2.setPreferredSize(new Dimension(27, 24));
        jSpinner3.setPreferredSize(new Dimension(27, 24));
        jSpinner4.setPreferredSize(new Dimension(27, 24));
        jSpinner5.setPreferredSize(new Dimension(27, 24));
        jSpinner6.setPreferredSize(new Dimension(27, 24));
        jSpinner7.setPreferredSize(new Dimension(27, 24));
        jSpinner8.setPreferredSize(new Dimension(27, 24));
        jSpinner9.setPreferredSize(new Dimension(27, 24));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new RSTP_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new RSTP_Screen_commitBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new RSTP_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new RSTP_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RSTP_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new RSTP_Screen_refreshBtn_actionAdapter(this));
        jPanel4.setBorder(border7);
        jPanel4.add(refreshBtn, null);
        jPanel4.add(submitBtn, null);
        jPanel4.add(commitBtn, null);
        // Sections stack in rows 0 to 2 (administrative status, bridge parameters, port settings)
        // and the button bar sits in row 3; the bar has no vertical weight, so only the sections
        // stretch.
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel4, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
        jPanel1.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        jPanel1.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 10), 0, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel2.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel2.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel8, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 3), 0, 0));
        jPanel2.add(jSpinner3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel9, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel2.add(jSpinner4, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel10, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel2.add(jSpinner5, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        jPanel2.add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
        // Port panel columns: labels in column 0, GE1 controls from column 1 and GE2 controls from
        // column 3; the GE1 and GE2 headers span two columns each.
        jPanel3.add(jLabel17, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 16, -2));
        jPanel3.add(jLabel18, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 5, 10), 0, 0));
        jPanel3.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel3.add(jCheckBox1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        jPanel3.add(jCheckBox2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        jPanel3.add(jLabel12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel3.add(jSpinner6, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        jPanel3.add(jSpinner7, new GridBagConstraints(3, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));
        jPanel3.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel3.add(jSpinner8, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        jPanel3.add(jSpinner9, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));
        jPanel3.add(jCheckBox5, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        jPanel3.add(jLabel14, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel3.add(jCheckBox6, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        jPanel3.add(jLabel15, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel3.add(jComboBox2, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        jPanel3.add(jComboBox3, new GridBagConstraints(3, 5, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 20, 0, 10), 0, 0));
        jPanel3.add(jCheckBox7, new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel3.add(jLabel16, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
        // The Default boxes are placed in the same grid cells, (1,3) and (3,3), as the path-cost
        // spinners jSpinner8 and jSpinner9.
        jPanel3.add(jCheckBox3, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
        jPanel3.add(jCheckBox4, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 5), 0, 0));
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel2.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 7), 0, 0));
        jPanel3.add(jCheckBox8, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 5, 0), 0, 0));
        jSpinner1.setEditable(false);
        jSpinner6.setEditable(false);
        jSpinner7.setEditable(false);
        // Item order matters: run and configure map the selected index to the device's version
        // value.
        jComboBox1.addItem("STP Compatible");
        jComboBox1.addItem("RSTP");
        jComboBox2.addItem("Yes");
        jComboBox2.addItem("No");
        jComboBox2.addItem("Auto");
        jComboBox3.addItem("Yes");
        jComboBox3.addItem("No");
        jComboBox3.addItem("Auto");
        // Starts in Disable with every configurable control greyed out; run switches this once the
        // device's status has been read.
        jRadioButton2.setSelected(true);
        setScreenComponetStatus(false);
        UIUtil.setAllComponentFont(this);

        // initialize the utility class for communication with Mini-Dslam
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Makes setResult the receiver of set results, so configure's outcome is reported there.
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Blocks or releases Refresh, Submit and Commit together.
     */
    public void setBtnState(boolean enable)
    {
        refreshBtn.setEnabled(enable);
        submitBtn.setEnabled(enable);
        commitBtn.setEnabled(enable);
    }

    ////////////////////////////////////////////////////////
    // Implements CustomInterface
    ////////////////////////////////////////////////////////

    /**
     * clearScreen
     *
     * @see com.evderel.ems.ipdslam.client.common.util.CustomInterface#clearScreen()
     */
    public void clearScreen()
    {
        // We have no screen elements to clear
    }

    public void setProperties(Properties props)
    {
        // po is later passed to miniDslamUtil by customInit and to the CommitDialog on Commit.
        po.setParameters(props);
    }

    /**
     * Set the state of gb1.
     *
     * @param gb1State boolean
     */
    public void setGB1State(boolean gb1State)
    {
        // Touches only GE1's priority, path cost, edge and Check controls; the Enable box and the
        // gb1State field are handled elsewhere, and run assigns the field just before calling
        // this.
        jSpinner6.setEnabled(gb1State);
        jSpinner8.setEnabled(gb1State);
        jCheckBox5.setEnabled(gb1State);
        jCheckBox7.setEnabled(gb1State);
    }

    /**
     * Set the state of gb2.
     *
     * @param gb2State boolean
     */
    public void setGB2State(boolean gb2State)
    {
        // Same as setGB1State for the GE2 controls.
        jSpinner7.setEnabled(gb2State);
        jSpinner9.setEnabled(gb2State);
        jCheckBox6.setEnabled(gb2State);
        jCheckBox8.setEnabled(gb2State);
    }

    /**
     * Hides the Tx Hold Count, point-to-point and Default controls, hands po to miniDslamUtil, and
     * only then starts the first query, so the query already runs with po in place.
     */
    public void customInit(Applet a)
    {
        // hide the controls that are not used on this screen
        jSpinner5.setVisible(false);
        jLabel7.setVisible(false);
        jLabel15.setVisible(false);
        jComboBox2.setVisible(false);
        jComboBox3.setVisible(false);
        jCheckBox3.setVisible(false);
        jCheckBox4.setVisible(false);

        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy()
    {
        // Stops the query thread when the screen goes away.
        stopQueryThread();
    }

    /**
     * Start a new thread to query the values for this screen.
     */
    public void startQueryThread()
    {
        // Clearing the stop flag keeps the new run from quitting at its checkpoints because of an
        // earlier stopQueryThread. An earlier thread is not stopped here.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Stop the current query thread. This method should be called if the
     * screen is exiting, or a new query is about to be executed.
     */
    public void stopQueryThread()
    {
        // run reads this flag at its checkpoints; the interrupt also reaches the thread if it is
        // blocked in a call that answers interrupts.
        isThreadStop = true;
        if (queryThread!= null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Queries the bridge and the GE1/GE2 port values from the device and
     * fills the screen fields with them.
     */
    public void run()
    {
        // Buttons stay disabled and the cursor busy until the end of run, except on the early
        // exits below.
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        try
        {
            // Bridge query; a null or SnmpNull result means the whole query failed.
            Object valueObj = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
            // Stop checkpoint: returns without touching the controls and leaves buttons and cursor
            // as set above.
            if (isThreadStop)
            {
                return;
            }

            if (valueObj == null || (valueObj instanceof SnmpNull))
            {
                // A timeout gets a fixed hint message; any other failure shows SNMPUtil's last
                // error text.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                // Only Refresh is re-enabled, so Submit and Commit stay disabled until a query
                // succeeds.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            // Each entry is cast to SnmpInt in the order of queryOIDList1.
            SnmpVar data[] = (SnmpVar[]) valueObj;

            // Device value 1 selects Enable and enables the screen, and any other value selects
            // Disable. At this point the per-port Enable boxes follow the gb1State and gb2State of
            // the previous run; setActionJCheckBox1 and setActionJCheckBox2 below bring them in
            // line with this run's port results.
            if (((SnmpInt)data[0]).intValue() == 1)
            {
                jRadioButton1.setSelected(true);
                setScreenComponetStatus(true);
            }
            else
            {
                jRadioButton2.setSelected(true);
                setScreenComponetStatus(false);
            }

            int protocolVersion = ((SnmpInt)data[1]).intValue();
            // Version 0 selects STP Compatible and 2 selects RSTP; any other value leaves the
            // combo as it was.
            if (protocolVersion == 0)
            {
                jComboBox1.setSelectedIndex(0);
            }
            if (protocolVersion == 2)
            {
                jComboBox1.setSelectedIndex(1);
            }

            int bridgePriority = ((SnmpInt)data[2]).intValue();
            jSpinner1.getModel().setValue(new Integer(bridgePriority));

            int maxAge = ((SnmpInt)data[3]).intValue();
            jSpinner2.getModel().setValue(new Integer(maxAge));

            int helloTime = ((SnmpInt)data[4]).intValue();
            jSpinner3.getModel().setValue(new Integer(helloTime));

            int forwardDelay = ((SnmpInt)data[5]).intValue();
            jSpinner4.getModel().setValue(new Integer(forwardDelay));

            // Builds the per-port instances: the prefix ...2.1.5 becomes ...2.1.5.1 for GE1 and
            // ...2.1.5.2 for GE2. These match gb1OIDList and gb2OIDList in configure.
            String gb1QueryOIDList[] = new String[queryOIDList2.length];
            String gb2QueryOIDList[] = new String[queryOIDList2.length];
            for (int i = 0; i < gb1QueryOIDList.length; i++)
            {
                gb1QueryOIDList[i] = queryOIDList2[i] + ".1";
                gb2QueryOIDList[i] = queryOIDList2[i] + ".2";
            }

            // A failed port query is not reported: the port is treated as absent, its controls are
            // disabled, and configure skips it.
            Object gb1V = miniDslamUtil.queryValues(gb1QueryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
            if (isThreadStop)
            {
                return;
            }
            if ((gb1V == null) || (gb1V instanceof SnmpNull))
            {
                this.gb1State = false;
                setGB1State(false);
            }
            else
            {
                this.gb1State = true;
                setGB1State(true);

                SnmpVar data1[] = (SnmpVar[]) gb1V;

                if (((SnmpInt)data1[0]).intValue() == 1)
                {
                    jCheckBox1.setSelected(true);
                }
                else
                {
                    jCheckBox1.setSelected(false);
                }
                // Reapplies GE1's enable rules now that jCheckBox1 and gb1State reflect this run.
                setActionJCheckBox1();

                int portPriority = ((SnmpInt)data1[1]).intValue();
                jSpinner6.getModel().setValue(new Integer(portPriority));

                int pathCost = ((SnmpInt)data1[2]).intValue();
                jSpinner8.getModel().setValue(new Integer(pathCost));

                // Value 1 checks the edge box and any other value unchecks it; the Check box below
                // follows the same rule.
                if (((SnmpInt)data1[3]).intValue() == 1)
                {
                    jCheckBox5.setSelected(true);
                }
                else
                {
                    jCheckBox5.setSelected(false);
                }

                if (((SnmpInt)data1[4]).intValue() == 1)
                {
                    jCheckBox7.setSelected(true);
                }
                else
                {
                    jCheckBox7.setSelected(false);
                }
            }

            // GE2 is handled like GE1, with the .2 instances, gb2State and the GE2 controls.
            Object gb2V = miniDslamUtil.queryValues(gb2QueryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
            if ((gb2V == null) || (gb2V instanceof SnmpNull))
            {
                this.gb2State = false;
                setGB2State(false);
            }
            else
            {
                this.gb2State = true;
                setGB2State(true);

                SnmpVar data2[] = (SnmpVar[]) gb2V;

                if (((SnmpInt)data2[0]).intValue() == 1)
                {
                    jCheckBox2.setSelected(true);
                }
                else
                {
                    jCheckBox2.setSelected(false);
                }
                // Reapplies GE2's enable rules now that jCheckBox2 and gb2State reflect this run.
                setActionJCheckBox2();

                int portPriority = ((SnmpInt)data2[1]).intValue();
                jSpinner7.getModel().setValue(new Integer(portPriority));

                int pathCost = ((SnmpInt)data2[2]).intValue();
                jSpinner9.getModel().setValue(new Integer(pathCost));

                if (((SnmpInt)data2[3]).intValue() == 1)
                {
                    jCheckBox6.setSelected(true);
                }
                else
                {
                    jCheckBox6.setSelected(false);
                }

                if (((SnmpInt)data2[4]).intValue() == 1)
                {
                    jCheckBox8.setSelected(true);
                }
                else
                {
                    jCheckBox8.setSelected(false);
                }
            }
        }
        catch (Exception e)
        {
            // Any failure here, such as a result that is not an SnmpInt, keeps whatever was
            // already filled in; the buttons are still re-enabled below.
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Function to load the user's changes in this screen to the device.
     * The bridge timers are checked against the RSTP timer rules first;
     * the GE1/GE2 port values are only sent for ports found by the last query.
     */
    public void configure()
    {
        // This method releases the buttons and cursor only when a timer rule fails or an exception
        // is thrown; otherwise setResult re-enables the buttons.
        setBusyCursor();
        setBtnState(false);

        // make sure you use the correct OIDs relative to these values
        String setOIDList[] =
            {
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0", ".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0", ".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0",
                ".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0", ".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0"
            };
        // The queryOIDList2 prefixes with .1 for GE1 and .2 for GE2, in the same result order that
        // run reads.
        String gb1OIDList[] =
            {
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.1", ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.1", ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.1",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.1"
            };
        String gb2OIDList[] =
            {
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.2", ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.2", ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.2",
                ".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.2"
            };

        // Values taken from the controls, indexed like the OID lists they are sent with.
        int values[] = new int[6];
        int gb1Values[] = new int[5];
        int gb2Values[] = new int[5];

        // Enable is sent as 1 and Disable as 0.
        if (jRadioButton1.isSelected())
        {
            values[0] = 1;
        }
        else
        {
            values[0] = 0;
        }

        // Index 0 goes back to version 0 and anything else to 2, the reverse of run's mapping.
        if (jComboBox1.getSelectedIndex() == 0)
        {
            values[1] = 0;
        }
        else
        {
            values[1] = 2;
        }

        // The casts assume the spinner models hold Integer values.
        values[2] = ((Integer)(jSpinner1.getModel().getValue())).intValue();
        values[3] = ((Integer)(jSpinner2.getModel().getValue())).intValue();
        values[4] = ((Integer)(jSpinner3.getModel().getValue())).intValue();
        values[5] = ((Integer)(jSpinner4.getModel().getValue())).intValue();

        // First timer rule: max age must be at least 2 * (hello time + 1). With hello time 2 the
        // floor is 6, so max age 5 is rejected and nothing is sent.
        if(values[3]< 2*(values[4]+1))
        {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!",
                              "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // Second timer rule: max age must be at most 2 * (forward delay - 1). Forward delay 10
        // allows at most 18, so max age 20 is rejected; forward delay 15 allows up to 28.
        if(2*(values[5]-1)<values[3])
        {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!",
                              "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        SnmpVar[] data = new SnmpVar[6];
        data[0] = new SnmpInt(values[0]);
        data[1] = new SnmpInt(values[1]);
        data[2] = new SnmpInt(values[2]);
        data[3] = new SnmpInt(values[3]);
        data[4] = new SnmpInt(values[4]);
        data[5] = new SnmpInt(values[5]);

        try
        {
            // The bridge values go first as one multi-value set tagged RSTPSetting; if this
            // throws, neither port set is attempted.
            miniDslamUtil.setValues(setOIDList, data, SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");

            // GE1 values are sent only when the last query found the port, so a port that did not
            // answer is never written.
            if (gb1State)
            {
                if (jCheckBox1.isSelected())
                {
                    // Each check box is sent as 1 when checked and 0 otherwise, matching how run
                    // reads these values.
                    gb1Values[0] = 1;
                }
                else
                {
                    gb1Values[0] = 0;
                }

                gb1Values[1] = ((Integer)(jSpinner6.getModel().getValue())).intValue();
                gb1Values[2] = ((Integer)(jSpinner8.getModel().getValue())).intValue();

                if (jCheckBox5.isSelected())
                {
                    gb1Values[3] = 1;
                }
                else
                {
                    gb1Values[3] = 0;
                }
                if (jCheckBox7.isSelected())
                {
                    gb1Values[4] = 1;
                }
                else
                {
                    gb1Values[4] = 0;
                }

                SnmpVar[] data1 = new SnmpVar[5];
                data1[0] = new SnmpInt(gb1Values[0]);
                data1[1] = new SnmpInt(gb1Values[1]);
                data1[2] = new SnmpInt(gb1Values[2]);
                data1[3] = new SnmpInt(gb1Values[3]);
                data1[4] = new SnmpInt(gb1Values[4]);

                // Separate multi-value set for GE1, tagged GB1RSTPSetting.
                miniDslamUtil.setValues(gb1OIDList, data1, SNMPUtil.SET_MULTIPLE_VALUE, "GB1RSTPSetting");
            }

            // Same as GE1, using gb2State, the GE2 controls and the .2 instances, tagged
            // GB2RSTPSetting.
            if (gb2State)
            {
                if (jCheckBox2.isSelected())
                {
                    gb2Values[0] = 1;
                }
                else
                {
                    gb2Values[0] = 0;
                }

                gb2Values[1] = ((Integer)(jSpinner7.getModel().getValue())).intValue();
                gb2Values[2] = ((Integer)(jSpinner9.getModel().getValue())).intValue();

                if (jCheckBox6.isSelected())
                {
                    gb2Values[3] = 1;
                }
                else
                {
                    gb2Values[3] = 0;
                }
                if (jCheckBox8.isSelected())
                {
                    gb2Values[4] = 1;
                }
                else
                {
                    gb2Values[4] = 0;
                }

                SnmpVar[] data2 = new SnmpVar[5];
                data2[0] = new SnmpInt(gb2Values[0]);
                data2[1] = new SnmpInt(gb2Values[1]);
                data2[2] = new SnmpInt(gb2Values[2]);
                data2[3] = new SnmpInt(gb2Values[3]);
                data2[4] = new SnmpInt(gb2Values[4]);

                miniDslamUtil.setValues(gb2OIDList, data2, SNMPUtil.SET_MULTIPLE_VALUE, "GB2RSTPSetting");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Shows the exception text and releases the buttons and cursor, since this is the only
            // failure exit of the set phase.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), 0);
            setBtnState(true);
            setNormalCursor();
        }
    }

    ////////////////////////////////////////////////////////
    // Implements ConfigResultListener
    ////////////////////////////////////////////////////////

    /**
     * Callback method that is invoked when the Config job is complete.
     *
     * @param evt ConfigResultEvent
     */
    public void setResult(ConfigResultEvent evt)
    {
        // Buttons are re-enabled on every outcome; the cursor is reset here only on failure, and
        // on success by the run that follows.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(result))
        {
            if (SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                // After a timeout Submit is disabled again, so the user has to Refresh, whose
                // successful run re-enables every button, before submitting once more.
                submitBtn.setEnabled(false);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
            setNormalCursor();
        }
        else
        {
            // Success re-reads the device, so the screen shows what the device accepted.
            // This pauses the calling thread for 1000 ms.
            try
            {
                // wait a moment before reading the new values back
                Thread.sleep(1000);
                // The re-query runs on its own thread; this callback returns after the pause.
                startQueryThread();
            }
            catch (Exception io)
            {}
        }
    }

    /**
     * Setting the RSTP Configuration Parameters enabled or disabled.
     *
     * @param b boolean
     */
    public void setScreenComponetStatus(boolean b)
    {
        // The per-port Enable boxes change only for ports found by the last query; every other
        // control follows b directly.
        if (gb1State)
            jCheckBox1.setEnabled(b);
        if (gb2State)
            jCheckBox2.setEnabled(b);
        jCheckBox3.setEnabled(b);
        jCheckBox4.setEnabled(b);
        jCheckBox5.setEnabled(b);
        jCheckBox6.setEnabled(b);
        jCheckBox7.setEnabled(b);
        jCheckBox8.setEnabled(b);
        jSpinner1.setEnabled(b);
        jSpinner2.setEnabled(b);
        jSpinner3.setEnabled(b);
        jSpinner4.setEnabled(b);
        jSpinner5.setEnabled(b);
        jSpinner6.setEnabled(b);
        jSpinner7.setEnabled(b);
        jSpinner8.setEnabled(b);
        jSpinner9.setEnabled(b);
        jComboBox1.setEnabled(b);
        jComboBox2.setEnabled(b);
        jComboBox3.setEnabled(b);
        // When enabling, the per-port rules go on top: an unchecked Enable box disables the rest
        // of its port, and a checked Default box disables the port's path cost. With b true and
        // jCheckBox1 unchecked, GE1 priority and path cost stay disabled while jSpinner1 to
        // jSpinner4 are enabled.
        if (b)
        {
            if (!jCheckBox1.isSelected())
            {
                jCheckBox3.setEnabled(false);
                jCheckBox5.setEnabled(false);
                jCheckBox7.setEnabled(false);
                jSpinner6.setEnabled(false);
                jSpinner8.setEnabled(false);
                jComboBox2.setEnabled(false);
            }
            if (!jCheckBox2.isSelected())
            {
                jCheckBox4.setEnabled(false);
                jCheckBox6.setEnabled(false);
                jCheckBox8.setEnabled(false);
                jSpinner7.setEnabled(false);
                jSpinner9.setEnabled(false);
                jComboBox3.setEnabled(false);
            }
            if (jCheckBox1.isSelected())
            {
                jSpinner8.setEnabled(!jCheckBox3.isSelected());
            }
            if (jCheckBox2.isSelected())
            {
                jSpinner9.setEnabled(!jCheckBox4.isSelected());
            }
        }
    }

    public void setActionJCheckBox1()
    {
        // Needs both the screen enabled and GE1 found. Then the GE1 controls follow jCheckBox1,
        // and path cost also needs Default unchecked; otherwise the whole GE1 column is disabled.
        if (jRadioButton1.isSelected() && gb1State)
        {
            boolean selected;

            selected = jCheckBox1.isSelected();
            jCheckBox3.setEnabled(selected);
            jCheckBox5.setEnabled(selected);
            jCheckBox7.setEnabled(selected);
            jSpinner6.setEnabled(selected);
            jSpinner8.setEnabled(selected);
            jComboBox2.setEnabled(selected);
            if (jCheckBox1.isSelected())
            {
                jSpinner8.setEnabled(!jCheckBox3.isSelected());
            }
        }
        else
        {
            // The Enable box itself is included, so with Disable selected or GE1 absent the port
            // cannot be changed at all.
            jCheckBox1.setEnabled(false);
            jCheckBox3.setEnabled(false);
            jCheckBox5.setEnabled(false);
            jCheckBox7.setEnabled(false);
            jSpinner6.setEnabled(false);
            jSpinner8.setEnabled(false);
            jComboBox2.setEnabled(false);
        }
    }

    public void setActionJCheckBox2()
    {
        // Same rules as setActionJCheckBox1, for GE2 with gb2State, jCheckBox2 and jCheckBox4.
        if (jRadioButton1.isSelected() && gb2State)
        {
            boolean selected;

            selected = jCheckBox2.isSelected();
            jCheckBox4.setEnabled(selected);
            jCheckBox6.setEnabled(selected);
            jCheckBox8.setEnabled(selected);
            jSpinner7.setEnabled(selected);
            jSpinner9.setEnabled(selected);
            jComboBox3.setEnabled(selected);
            if (jCheckBox2.isSelected())
            {
                jSpinner9.setEnabled(!jCheckBox4.isSelected());
            }
        }
        else
        {
            jCheckBox2.setEnabled(false);
            jCheckBox4.setEnabled(false);
            jCheckBox6.setEnabled(false);
            jCheckBox8.setEnabled(false);
            jSpinner7.setEnabled(false);
            jSpinner9.setEnabled(false);
            jComboBox3.setEnabled(false);
        }
    }

    public void setActionJCheckBox3()
    {
        // Acts only while the screen and GE1 are enabled; otherwise toggling Default leaves path
        // cost as it is.
        if (jRadioButton1.isSelected() && jCheckBox1.isSelected())
        {
            boolean selected;

            selected = jCheckBox3.isSelected();
            jSpinner8.setEnabled(!selected);
        }
    }

    public void setActionJCheckBox4()
    {
        // Same as setActionJCheckBox3 for GE2's Default box and path cost.
        if (jRadioButton1.isSelected() && jCheckBox2.isSelected())
        {
            boolean selected;

            selected = jCheckBox4.isSelected();
            jSpinner9.setEnabled(!selected);
        }
    }

    public void jRadioButton1_actionPerformed(ActionEvent e)
    {
        // Enable radio: enables the screen, subject to the per-port rules.
        setScreenComponetStatus(true);
    }

    public void jRadioButton2_actionPerformed(ActionEvent e)
    {
        // Disable radio: greys out every configurable control.
        setScreenComponetStatus(false);
    }

    public void jCheckBox1_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox1();
    }

    public void jCheckBox2_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox2();
    }

    public void jCheckBox3_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox3();
    }

    public void jCheckBox4_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox4();
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        // Starts another query thread to reload every value from the device.
        this.startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e)
    {
        this.configure();
    }

    public void commitBtn_actionPerformed(ActionEvent e)
    {
        // Gives the dialog this screen's frame, applet and po before calling commit.
        CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
        cd.setParameterObject(po);
        cd.commit();
    }

    void refreshBtn_keyReleased(KeyEvent e)
    {
        // Enter on a focused, enabled button triggers it through doClick, which runs the same
        // action listener as a mouse click.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (submitBtn.isEnabled())
                submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (commitBtn.isEnabled())
                commitBtn.doClick();
        }
    }
}
