/*
 * Shows the ADSL line profile of one of 48 ports in a modal dialog, as read-only tabs for line
 * interface, ATUC, ATUR and power management settings. Values come from the AMAProfileTemplate
 * array the caller passes in, indexed by zero-based port, and choosing another port in the combo
 * box redisplays that port's cached entry. Refresh builds one SNMP OID per entry of oidList, each
 * suffixed with the port's profile index, and sends them through AskeyDataQuery. QueryAdapter
 * decodes the reply in the same order, writes the profile back into the shared array and redraws
 * if that port is still selected. The constructor must store the profiles, port, applet and
 * parameters before jbInit runs, because building the screen reads them.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Callers construct the panel and then call showScreen, which blocks until Cancel hides the modal
 * dialog the panel lives in.
 */
public class PortProfileScreen
        extends JPanel {

    /**
     * Cached profiles, one slot per zero-based port. The reference passed to the constructor is
     * kept rather than copied, so query results written here are visible to the caller. A slot may
     * be null until a refresh fills it. The array needs an entry for each of the 48 ports the port
     * combo offers, or indexing throws.
     */
    AMAProfileTemplate[] profiles = null;
    /**
     * Zero-based index of the port on display. The constructor sets it from the one-based port
     * number, and both the port combo listener and setQueryOIDs update it.
     */
    int portIndex = -1;
    /**
     * Port the outstanding query was built for. It is captured in setQueryOIDs so the reply is
     * stored in that port's slot even if the user switches ports before the reply arrives.
     */
    private int queryPortIndex = -1;
    /**
     * Replaced in the constructor by a modal dialog owned by the parent frame; screenInit adds
     * this panel to its content pane.
     */
    private JDialog frame = new JDialog();
    private AskeyDataQuery query = null;
    private Applet applet = null;
    private ParameterObject po = new ParameterObject();
    /**
     * Overwritten in the constructor from the DEVICE_TYPE parameter. It is passed to AMAIndexUtil
     * together with the one-based port number when the query index is built.
     */
    private int deviceType = 3;

    /**
     * Parallel arrays: each display string shares its position with the device value in the
     * matching int array. For example, standardOption[2] "adsl2Plus" pairs with standerdValue[2] =
     * 27. The standard, line type, mask, rate mode, DMT mode and trellis pairs have equal lengths.
     * screenInit fills the combo boxes from the string arrays.
     */
    String[] standardOption = {
            "adsl", "adsl2", "adsl2Plus", "readsl2", "adsl2Auto",
            "adsl2PlusAuto"};
    int[] standerdValue = {4, 26, 27, 28, 29, 30};
    String[] lineTypeOption = {"fastOnly", "interleavedOnly"
                              };
    int[] lineTypeValue = {2, 3};

    String[] psdMaskTypeOption = {"adsl", "hsadslM1", "hsadslM2", "msk2Rfi",
                                 "flatMskRfi",
                                 "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1",
                                 "adsl2NonovlpM2", "adsl2NonovlpFlat"};
    int[] padMaskTypeValue = {0x00, 0x03, 0x04, 0x8000, 0x8003, 0x8004,
                             0xC000,
                             0x0113, 0x0123, 0x0103
                             };

    String[] atucConfRateModeOption = {"fixed", "adaptAtStartup",
                                      "adaptAtRuntime"};
    int[] atucConfRateModeValue = {1, 2, 3};

    String[] dmtConfModeOption = {"ecMode", "fdmMode"};
    int[] dmtConfModeValue = {1, 2};

    String[] dmtTrellisOption = {"on", "off"};
    int[] dmtTrellisValue = {1, 2};

    /**
     * Combo entries for the power management state. setScreenValues selects them by position from
     * the profile's pmState string, from index 0 for "00:00:00:00:" through 3 for "C0:00:00:00:".
     */
    String[] pmStateOption = {"Disable", "L2 Enable", "L3 Enable","L2&L3 Enable"};
    int[] pmStateValue = {0, 2, 1};

    /**
     * One OID prefix per value read on refresh, each ending in a dot so the port's profile index
     * can be appended. QueryAdapter reads the reply by position, so this order must match its
     * decoding sequence. The sequence is six enumerations, ten ATUC values, ten ATUR values, the
     * power management byte string and seven L0/L2 values, 34 entries in all. Inserting, removing
     * or reordering an entry shifts every later value and breaks the casts there.
     */
    String[] oidList = {
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.2.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.4.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.5.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.6.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.7.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.8.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.9.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.10.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.11.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.13.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.15.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.18.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.19.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.20.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.21.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.22.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.23.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.24.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.25.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.27.",
            ".1.3.6.1.2.1.10.94.1.1.14.1.29.",
            // power
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.42.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.43.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.44.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.45.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.53.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.52.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.54.",
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox portCbx = new JComboBox();
    JButton refreshBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    BorderLayout borderLayout2 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    JPanel jPanel9 = new JPanel();
    JPanel jPanel11 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8, "hjgfjhg");
    Border border10 = BorderFactory.createEtchedBorder(Color.white,
            new Color(148, 145, 140));
    Border border11 = new TitledBorder(border10, "SNR Margin(dB/10)");
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border13 = new TitledBorder(border12, "Minimum Time(sec)");
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14, "Tx Rate(Kbps) and Delay(sec)");
    Border border16 = BorderFactory.createEtchedBorder(Color.white,
            new Color(148, 145, 140));
    Border border17 = new TitledBorder(border16, "TX Rate(Kbps) and Delay(ms)");
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JTextField aturTargetMarginTF = new JTextField();
    JTextField aturMaxMarginTF = new JTextField();
    JTextField aturMinMarginTF = new JTextField();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JTextField aturMaxDelayTF = new JTextField();
    /**
     * ATUR rate spinners step in units of 32 between 32 and 2784, matching their tooltips and the
     * Kbps values QueryAdapter stores.
     */
    JSpinner aturMinRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 2784, 32));
    JSpinner aturMaxRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 2784, 32));
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JComboBox standardCB = new JComboBox();
    JComboBox lineTypeCB = new JComboBox();
    JComboBox psdMaskTypeCB = new JComboBox();
    JComboBox rateModeCB = new JComboBox();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel14 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border21 = new TitledBorder(border20, "SNR Margin(dB/10)");
    Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border23 = new TitledBorder(border22, "Minimum Time(sec)");
    Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border25 = new TitledBorder(border24, "TX Rate(Kbps) and Delay(ms)");
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel27 = new JLabel();
    JLabel jLabel28 = new JLabel();
    JLabel jLabel29 = new JLabel();
    JTextField atucTargetMarginTF = new JTextField();
    JTextField atucMaxMarginTF = new JTextField();
    JTextField atucMinMarginTF = new JTextField();
    JTextField atucMaxDelayTF = new JTextField();
    /**
     * ATUC rate spinners use the same step of 32 but allow up to 28000.
     */
    JSpinner atucMinRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 28000, 32));
    JSpinner atucMaxRateSP = new JSpinner(new SpinnerNumberModel(32, 32, 28000, 32));
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    JLabel jLabel30 = new JLabel();
    JLabel jLabel34 = new JLabel();
    JLabel jLabel35 = new JLabel();
    JLabel jLabel36 = new JLabel();
    JLabel jLabel37 = new JLabel();
    JTextField l2ExitThresholdRateTF = new JTextField();
    JTextField l2EntryThresholdRateTF = new JTextField();
    JTextField l2EntryRateMinTimeTF = new JTextField();
    JTextField l2MinRateTF = new JTextField();
    JComboBox pmStateCB = new JComboBox();
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    Border border27 = BorderFactory.createEmptyBorder();
    JButton cancelBtn = new JButton();
    Border border28 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border29 = new TitledBorder(border28, "SNR Margin(dB/10)");
    Border border30 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border31 = new TitledBorder(border30, "TX Rate(Kbps) and Delay(ms)");

    /**
     * Builds the screen for a one-based port number; for example, port 5 becomes portIndex 4.
     * getParameter never yields null for DEVICE_TYPE when po has no entry, because it falls back
     * to "5". Any exception is printed and swallowed, leaving the panel partly built. A
     * non-numeric DEVICE_TYPE stops it before jbInit, and a port beyond the 48 in the combo stops
     * it inside jbInit.
     */
    public PortProfileScreen(AMAProfileTemplate[] profiles, int portNumber,
                             Applet applet, ParameterObject po, JFrame parent) {
        try {
            // Because the dialog is modal, showScreen's setVisible call blocks the caller until
            // Cancel hides it.
            frame = new JDialog(parent);
            frame.setModal(true);
            this.profiles = profiles;
            portIndex = portNumber - 1;
            this.applet = applet;
            this.po = po;
            deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out four tabs: Line Interface with the setting combos, ATUC and ATUR each with a
     * margins panel beside a rates panel, and Power Management. Labels sit in grid column 0 or 2,
     * with their fields to the right in column 1 or 3 taking the extra width. It ends by filling
     * the combos through screenInit and only then showing the initial port, because the values are
     * chosen from the combo lists.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jLabel1.setText("Port: ");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(
                new PortProfileScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(
                new PortProfileScreen_refreshBtn_actionAdapter(this));
        jPanel2.setBorder(border27);
        jPanel2.setLayout(borderLayout2);
        jTabbedPane1.setBorder(border3);
        jPanel1.setLayout(xYLayout1);
        jPanel5.setBorder(border4);
        // GridLayout's no-argument constructor gives a single row, so the margins and rates
        // sub-panels sit side by side in the ATUR tab; jPanel6 does the same for ATUC.
        jPanel5.setLayout(gridLayout1);
        // The ATUR tab uses border29 and border31 and the ATUC tab uses border21 and border25;
        // these titled borders label the margin and rate sub-panels with their units.
        jPanel9.setBorder(border29);
        jPanel9.setLayout(gridBagLayout2);
        jPanel11.setBorder(border31);
        jPanel11.setLayout(gridBagLayout4);
        jLabel4.setText("Target SNR Margin: ");
        jLabel5.setText("Max SNR Margin: ");
        jLabel6.setText("Min SNR Margin: ");
        jLabel11.setText("Min TX Rate: ");
        jLabel12.setText("Max TX Rate: ");
        jLabel13.setText("Max Interleave Delay: ");
        jPanel6.setBorder(border18);
        jPanel6.setLayout(gridLayout2);
        jPanel7.setBorder(border19);
        jPanel7.setLayout(gridBagLayout5);
        jLabel14.setText("Standard: ");
        jLabel15.setText("Line Type: ");
        jLabel16.setText("AnnexM: ");
        jLabel17.setText("Rate Mode: ");
        jPanel14.setBorder(border21);
        jPanel14.setLayout(gridBagLayout6);
        jPanel12.setBorder(border25);
        jPanel12.setLayout(gridBagLayout8);
        jLabel20.setText("Target SNR Margin: ");
        jLabel21.setText("Max SNR Margin: ");
        jLabel22.setText("Min SNR Margin: ");
        jLabel27.setText("Min TX Rate: ");
        jLabel28.setText("Max TX Rate: ");
        jLabel29.setText("Max Interleave Delay: ");
        jPanel8.setBorder(border26);
        jPanel8.setLayout(gridBagLayout9);
        jLabel30.setText("PM State: ");
        jLabel34.setText("L2 Min Rate(Kbit/s): ");
        jLabel35.setText("L2 Exit Threshold Rate(Kbit/s): ");
        jLabel36.setText("L2 Entry Threshold Rate(Kbit/s): ");
        jLabel37.setText("L2 Entry Rate Min Time(sec): ");
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(
                new PortProfileScreen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(
                new PortProfileScreen_cancelBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(cancelBtn);
        jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel7, "Line Interface");
        jTabbedPane1.add(jPanel6, "ATUC");
        jTabbedPane1.add(jPanel5, "ATUR");
        jTabbedPane1.add(jPanel8, "Power Management Mode");
        jPanel5.add(jPanel9, null);
        jPanel5.add(jPanel11, null);
        jPanel11.add(jLabel11,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel12,
                     new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel13,
                     new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMinRateSP,
                     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxRateSP,
                     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxDelayTF,
                     new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel14,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel15,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel17,
                    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(standardCB,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(lineTypeCB,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(rateModeCB,
                    new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel6.add(jPanel14, null);
        jPanel6.add(jPanel12, null);
        jPanel12.add(jLabel27,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel28,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel29,
                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxDelayTF,
                     new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMinRateSP,
                     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxRateSP,
                     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel30,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel35,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(jLabel1, new XYConstraints(12, 6, 75, -1));
        jPanel1.add(portCbx, new XYConstraints(97, 2, 99, -1));
        jPanel8.add(pmStateCB,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2ExitThresholdRateTF,
                    new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(psdMaskTypeCB,
                    new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel16,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel20,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel21,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel22,
                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucTargetMarginTF,
                     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMaxMarginTF,
                     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMinMarginTF,
                     new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel4,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel5,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel6,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturTargetMarginTF,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMaxMarginTF,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMinMarginTF,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel34,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2MinRateTF,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel36,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryThresholdRateTF,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryRateMinTimeTF,
                    new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel37,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
        // Tooltips give each field's range. The rate spinners also step within these bounds
        // through their SpinnerNumberModel, while the text fields carry the range only as a hint.
        aturMaxRateSP.setToolTipText("32~2784, multiple of 32");
        aturMinRateSP.setToolTipText("32~2784, multiple of 32");
        aturTargetMarginTF.setToolTipText("0..310");
        aturMaxMarginTF.setToolTipText("0..310");
        aturMinMarginTF.setToolTipText("0..310");
        aturMaxDelayTF.setToolTipText("0 .. 255");
        atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
        atucMinRateSP.setToolTipText("32~28000, multiple of 32");
        atucTargetMarginTF.setToolTipText("0..310");
        atucMaxMarginTF.setToolTipText("0..310");
        atucMinMarginTF.setToolTipText("0..310");
        atucMaxDelayTF.setToolTipText("0 .. 255");
        l2ExitThresholdRateTF.setToolTipText("0 .. 30000");
        l2EntryThresholdRateTF.setToolTipText("0 .. 30000");
        l2EntryRateMinTimeTF.setToolTipText("900 .. 65535");
        l2MinRateTF.setToolTipText("8 .. 1024");

        // screenInit must run before this call, since it fills the combo lists the profile values
        // are selected from and creates the query.
        screenInit();
        setScreenValues(portIndex);
    }

    /**
     * Fills the port combo with 48 fixed entries, independent of profiles.length, and fills the
     * setting combos from the option arrays. It then wires the rate mode listener, clears and
     * locks the fields, puts the panel into the dialog and finally runs paraInit.
     */
    private void screenInit() {
        for(int i = 1; i <= 48; i++) {
            portCbx.addItem("Port " + i);
        }
        for(int i = 0; i < standardOption.length; i++)
            standardCB.addItem(standardOption[i]);
        for(int i = 0; i < lineTypeOption.length; i++)
            lineTypeCB.addItem(lineTypeOption[i]);
        for(int i = 0; i < psdMaskTypeOption.length; i++)
            psdMaskTypeCB.addItem(psdMaskTypeOption[i]);
        for(int i = 0; i < atucConfRateModeOption.length; i++)
            rateModeCB.addItem(atucConfRateModeOption[i]);
        for(int i = 0; i < pmStateOption.length; i++)
            pmStateCB.addItem(pmStateOption[i]);
        // a fixed rate mode has a single TX rate, so the min rate fields are hidden
        rateModeCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // clearScreen sets the selection to -1, after which the listener can run with no
                // item selected. This guard returns before getSelectedItem would give null to
                // toString.
                if(rateModeCB.getSelectedIndex() < 0)
                    return;
                // Only "fixed", the first rate mode option, hides the min rate rows, and it hides
                // them in both the ATUR and ATUC panels. Removing a component that is not in the
                // panel does nothing, so repeated fixed selections cause no trouble.
                if(rateModeCB.getSelectedItem().toString().equals(atucConfRateModeOption[0])) {
                    jPanel11.remove(jLabel11);
                    jLabel12.setText("TX Rate: ");
                    jPanel11.remove(aturMinRateSP);
                    jPanel12.remove(jLabel27);
                    jLabel28.setText("TX Rate: ");
                    jPanel12.remove(atucMinRateSP);
                }
                else {
                    // Adding a component already in a panel moves it rather than duplicating it,
                    // so switching among the adaptive modes re-adds the rows without stacking
                    // copies.
                    jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                                                  GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
                    jLabel12.setText("Max TX Rate: ");
                    jPanel11.add(aturMinRateSP,
                                 new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                        GridBagConstraints.CENTER,
                                                        GridBagConstraints.HORIZONTAL,
                                                        new Insets(5, 5, 5, 5), 0, 0));
                    jPanel12.add(jLabel27,
                                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.NONE,
                                                        new Insets(5, 5, 5, 5), 0, 0));
                    jLabel28.setText("Max TX Rate: ");
                    jPanel12.add(atucMinRateSP,
                                 new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                        GridBagConstraints.CENTER,
                                                        GridBagConstraints.HORIZONTAL,
                                                        new Insets(5, 5, 5, 5), 0, 0));
                }
                // updateUI reinstalls each panel's look-and-feel delegate, which revalidates and
                // repaints it so the removed or re-added rows show.
                jPanel11.updateUI();
                jPanel12.updateUI();
            }
        });
        clearScreen();
        // This is the only call to setScreenEditable and it passes false, so every setting stays
        // view-only while Refresh and Cancel remain active.
        setScreenEditable(false);

        frame.setTitle("Port Profile");
        // Adding the panel to the dialog here leaves showScreen only the sizing and showing.
        frame.getContentPane().add(this, BorderLayout.CENTER);

        paraInit();
    }

    /**
     * Creates the SNMP query for the applet with the shared parameter object and routes its
     * replies to QueryAdapter; refreshBtn_actionPerformed relies on query being set here.
     */
    private void paraInit() {
        UIUtil.setAllComponentFont(this);
        query = new AskeyDataQuery(applet);
        query.setParameterObject(po);
        query.addQueryListener(new QueryAdapter(this));

        // The initial port is selected before the listener is added, so this call does not clear
        // and redraw the screen; jbInit draws the port itself afterwards.
        portCbx.setSelectedIndex(portIndex);
        portCbx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clearing first matters because setScreenValues returns early on a null slot,
                // which would otherwise leave the previous port's values on screen.
                clearScreen();
                portIndex = portCbx.getSelectedIndex();
                setScreenValues(portIndex);
            }
        });
    }

    /**
     * Looks a name up in the parameter object first, then in the applet's parameters, or in
     * Utility's when there is no applet. For a few known names, a value still missing falls back
     * to a built-in default; for example, PORT gives "161" and DEVICE_TYPE gives "5". Any other
     * missing name returns null. A non-null entry in po is cast to String, so po must hold strings
     * for these names.
     */
    public String getParameter(String name) {
        if(po != null && po.getParameter(name) != null)
            return (String) po.getParameter(name);

        String value = null;
        if(applet != null) {
            value = applet.getParameter(name);
        }
        else {
            value = (String) Utility.getParameter(name);
        }
        if(value == null) {
            if(name.equals("HOST")) {
                value = "localhost";
            }
            if(name.equals("MS_HOST")) {
                value = "localhost";
            }
            if(name.equals("MS_MODE")) {
                value = "3";
            }
            if(name.equals("PORT")) {
                value = "161";
            }
            if(name.equals("MS_PORT")) {
                value = "9001";
            }
            if(name.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if(name.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if(name.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if(name.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /**
     * pack lays out the components, then setSize replaces the packed size with a fixed 660 by 440.
     * The dialog is centred: on a 1920 by 1080 screen it sits at (960 - 330, 540 - 220) = (630,
     * 320).
     */
    public void showScreen() {
        frame.pack();
        frame.setSize(660, 440);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation(new Point(screenSize.width / 2 - frame.getSize().width / 2,
                                    screenSize.height / 2 - frame.getSize().height / 2));
        frame.setVisible(true);
    }

    /**
     * The busy cursor is set while a refresh is pending, and QueryAdapter resets it in both the
     * success and error paths.
     */
    private void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * show the cached profile of the specified port index on screen.
     * @param index int
     */
    private void setScreenValues(int index) {
        // A negative index, as when no port is selected, and a null slot, as for a port never
        // refreshed, both leave the screen untouched; callers clear it beforehand. A non-negative
        // index must be below profiles.length.
        if(index < 0)
            return;
        AMAProfileTemplate tmp = profiles[index];
        if(tmp == null)
            return;

        // In a non-editable combo, setSelectedItem only picks strings present in the list, so a
        // profile value outside the option arrays leaves that combo blank after clearScreen.
        // Setting the rate mode also fires the rate mode listener, which hides or shows the min
        // rate rows to match.
        standardCB.setSelectedItem(tmp.getStandard());
        lineTypeCB.setSelectedItem(tmp.getLineType());
        psdMaskTypeCB.setSelectedItem(tmp.getPsdMaskType());
        rateModeCB.setSelectedItem(tmp.getRateMode());

        // Rates are held in Kbps, because QueryAdapter has already divided the device's values by
        // 1000.
        aturMaxRateSP.setValue(new Long(tmp.getAturMaxTXRate()));
        aturMinRateSP.setValue(new Long(tmp.getAturMinTXRate()));
        aturTargetMarginTF.setText(String.valueOf(tmp.getAturTargetMargin()));
        aturMaxMarginTF.setText(String.valueOf(tmp.getAturMaxMargin()));
        aturMinMarginTF.setText(String.valueOf(tmp.getAturMinMargin()));
        aturMaxDelayTF.setText(String.valueOf(tmp.getAturMaxDelay()));

        atucMaxRateSP.setValue(new Long(tmp.getAtucMaxTXRate()));
        atucMinRateSP.setValue(new Long(tmp.getAtucMinTXRate()));
        atucTargetMarginTF.setText(String.valueOf(tmp.getAtucTargetMargin()));
        atucMaxMarginTF.setText(String.valueOf(tmp.getAtucMaxMargin()));
        atucMinMarginTF.setText(String.valueOf(tmp.getAtucMinMargin()));
        atucMaxDelayTF.setText(String.valueOf(tmp.getAtucMaxDelay()));

        // Only the four pmState strings QueryAdapter produces are recognised. Any other value
        // leaves the PM State combo as the caller left it, which in every call here is cleared.
        if(tmp.getPmState().equals("00:00:00:00:"))
        	pmStateCB.setSelectedIndex(0);
        else if(tmp.getPmState().equals("40:00:00:00:"))
        	pmStateCB.setSelectedIndex(1);
        else if(tmp.getPmState().equals("80:00:00:00:"))
        	pmStateCB.setSelectedIndex(2);
        else if(tmp.getPmState().equals("C0:00:00:00:"))
        	pmStateCB.setSelectedIndex(3);
        l2ExitThresholdRateTF.setText(String.valueOf(tmp.getL2ExitThresholdRate()));
        l2EntryThresholdRateTF.setText(String.valueOf(tmp.getL2EntryThresholdRate()));
        l2EntryRateMinTimeTF.setText(String.valueOf(tmp.getL2EntryRateMinTime()));
        l2MinRateTF.setText(String.valueOf(tmp.getL2MinRate()));
    }

    /**
     * Combos and spinners are disabled, while text fields are only made non-editable, so their
     * text can still be selected and copied.
     */
    private void setScreenEditable(boolean isEditable) {
        standardCB.setEnabled(isEditable);
        lineTypeCB.setEnabled(isEditable);
        psdMaskTypeCB.setEnabled(isEditable);
        rateModeCB.setEnabled(isEditable);

        aturMaxRateSP.setEnabled(isEditable);
        aturMinRateSP.setEnabled(isEditable);
        aturTargetMarginTF.setEditable(isEditable);
        aturMaxMarginTF.setEditable(isEditable);
        aturMinMarginTF.setEditable(isEditable);
        aturMaxDelayTF.setEditable(isEditable);

        atucMaxRateSP.setEnabled(isEditable);
        atucMinRateSP.setEnabled(isEditable);
        atucTargetMarginTF.setEditable(isEditable);
        atucMaxMarginTF.setEditable(isEditable);
        atucMinMarginTF.setEditable(isEditable);
        atucMaxDelayTF.setEditable(isEditable);

        pmStateCB.setEnabled(isEditable);
        l2ExitThresholdRateTF.setEditable(isEditable);
        l2EntryThresholdRateTF.setEditable(isEditable);
        l2EntryRateMinTimeTF.setEditable(isEditable);
        l2MinRateTF.setEditable(isEditable);
    }

    /**
     * Deselects every combo with -1, zeroes the spinners and blanks the text fields. Callers run
     * it before setScreenValues so that a port with no cached profile shows empty fields rather
     * than the previous port's.
     */
    private void clearScreen() {
        standardCB.setSelectedIndex(-1);
        lineTypeCB.setSelectedIndex(-1);
        psdMaskTypeCB.setSelectedIndex(-1);
        rateModeCB.setSelectedIndex(-1);

        aturMaxRateSP.setValue(new Integer(0));
        aturMinRateSP.setValue(new Integer(0));
        aturTargetMarginTF.setText("");
        aturMaxMarginTF.setText("");
        aturMinMarginTF.setText("");
        aturMaxDelayTF.setText("");

        atucMaxRateSP.setValue(new Integer(0));
        atucMinRateSP.setValue(new Integer(0));
        atucTargetMarginTF.setText("");
        atucMaxMarginTF.setText("");
        atucMinMarginTF.setText("");
        atucMaxDelayTF.setText("");

        pmStateCB.setSelectedIndex(-1);
        l2ExitThresholdRateTF.setText("");
        l2EntryThresholdRateTF.setText("");
        l2EntryRateMinTimeTF.setText("");
        l2MinRateTF.setText("");
    }

    /**
     * Linear search of a value array for v that returns its position. An unmatched value returns
     * 0, which falls back to the first combo entry instead of failing. For example, 26 in
     * standerdValue gives 1, while 99 gives 0.
     */
    private int getCbxIndexByValue(int[] value, int v) {
        for(int i = 0; i < value.length; i++) {
            if(value[i] == v)
                return i;
        }
        return 0;
    }

    /**
     * Does no bounds check, so the index -1 of an empty combo selection throws
     * ArrayIndexOutOfBoundsException.
     */
    private int getValueByCbxIndex(int[] value, int i) {
        return value[i];
    }

    /**
     * Maps a device value to its display string through a parallel pair; for example, 3 with
     * lineTypeOption and lineTypeValue gives "interleavedOnly". No match gives an empty string.
     */
    private String getStringByValue(String[] sValues, int[] iValues, int v) {
        for(int i = 0; i < iValues.length; i++) {
            if(iValues[i] == v)
                return sValues[i];
        }
        return "";
    }

    /**
     * Reverse of getStringByValue, matching the string exactly and case-sensitively. For example,
     * "adaptAtRuntime" with the rate mode arrays gives 3. No match gives 0.
     */
    private int getValueByString(String[] sValues, int[] iValues, String s) {
        for(int i = 0; i < sValues.length; i++) {
            if(sValues[i].equals(s))
                return iValues[i];
        }
        return 0;
    }

    /**
     * Rebuilds the query for the selected port. The profile index comes from the one-based port
     * number and the device type; for port 1 it is getProfileIndexByLinePortIndex(1, deviceType).
     * That index is appended to every prefix in oidList in order. resetOIDs runs first so the list
     * added afterwards is the one queried.
     */
    private void setQueryOIDs() {
        portIndex = portCbx.getSelectedIndex();
        queryPortIndex = portIndex;
        String index = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex + 1, deviceType);
        query.resetOIDs();
        Vector list = new Vector();
        for(int i = 0; i < oidList.length; i++) {
            list.add(oidList[i] + index);
        }
        query.addOIDList(list, 1);
    }

    /**
     * Disables Refresh until QueryAdapter re-enables it in either branch, and the key handler
     * checks isEnabled, so one query per screen is pending at a time. The results arrive through
     * setQueryResultSet rather than being returned here.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        refreshBtn.setEnabled(false);
        setQueryOIDs();
        query.queryValues();
    }

    public static void main(String[] args) {
    }

    /**
     * Hides the modal dialog, which returns control to the caller of showScreen. The panel and its
     * cached profiles are not disposed, so showScreen can show them again.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        frame.setVisible(false);
    }

    /**
     * Pressing Enter on the focused Refresh button runs the same handler as a click, and the
     * isEnabled check keeps it from starting a second query while one is pending. Passing null
     * works because the handler never reads its event.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() &&
           refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    /**
     * Pressing Enter on the focused Cancel button hides the dialog just as a click does.
     */
    public void cancelBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus() &&
           cancelBtn.isEnabled()) {
            cancelBtn_actionPerformed(null);
        }
    }

    // inner class
    class QueryAdapter
            extends AskeyQueryAdapter {

        PortProfileScreen adaptee = null;

        public QueryAdapter(PortProfileScreen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * Receives the reply to the query built by setQueryOIDs; a non-null result holds one value
         * per oidList entry in the same order. Each position is cast to the type it must carry:
         * SnmpInt for most, SnmpUnsignedInt for the four TX rates, and raw bytes for the PM state.
         * index advances once per value as each is copied onto the profile. A null result is
         * handled as a failure and reported to the user.
         */
        public void setQueryResultSet(SnmpVar[] result, int err) {
            if(result != null) {
                // Writes into the slot of queryPortIndex, not portIndex, since the user may have
                // picked another port while the query ran. An empty slot gets a fresh template.
                AMAProfileTemplate profile = profiles[queryPortIndex];
                if(profile == null)
                    profile = new AMAProfileTemplate();
                int index = 0;
                // ProfileConstants turns the first six values, which are enumerations, into
                // strings; setScreenValues later selects combo entries by those strings.
                profile.setStandard(ProfileConstants.getStandardString(((
                        SnmpInt) result[index++]).
                        intValue()));
                profile.setLineType(ProfileConstants.getLineTypeString(((
                        SnmpInt) result[index++]).
                        intValue()));
                profile.setPsdMaskType(ProfileConstants.getPsdMaskTypeString(
                        ((SnmpInt) result[index++]).intValue()));
                profile.setRateMode(ProfileConstants.getRateModeString(((
                        SnmpInt) result[index++]).
                        intValue()));
                profile.setDmtCfgMode(
                        ProfileConstants.getDmtConfModeString(((SnmpInt) result[
                                index++]).intValue()));
                profile.setDmtTrellisOp(ProfileConstants.getDmtTrellisString(((
                        SnmpInt) result[index++]).intValue()));
                profile.setAtucTargetMargin(((SnmpInt) result[index++]).
                						    intValue());
                profile.setAtucMaxMargin(((SnmpInt) result[index++]).intValue());
                profile.setAtucMinMargin(((SnmpInt) result[index++]).intValue());
                profile.setAtucDownMargin(((SnmpInt) result[index++]).intValue());
                profile.setAtucUpMargin(((SnmpInt) result[index++]).intValue());
                profile.setAtucUpTime(((SnmpInt) result[index++]).intValue());
                profile.setAtucDownTime(((SnmpInt) result[index++]).intValue());
                // TX rates arrive as unsigned values and are divided by 1000 into the Kbps used on
                // screen, with truncation: 2048000 becomes 2048, and so does 2048999.
                profile.setAtucMinTXRate( ( (SnmpUnsignedInt) result[index++]).
                						 longValue() / 1000L);
                profile.setAtucMaxTXRate( ( (SnmpUnsignedInt) result[index++]).
                						 longValue() / 1000L);
                profile.setAtucMaxDelay(((SnmpInt) result[index++]).intValue());

                profile.setAturTargetMargin(((SnmpInt) result[index++]).
                						    intValue());
                profile.setAturMaxMargin(((SnmpInt) result[index++]).intValue());
                profile.setAturMinMargin(((SnmpInt) result[index++]).intValue());
                profile.setAturDownMargin(((SnmpInt) result[index++]).intValue());
                profile.setAturUpMargin(((SnmpInt) result[index++]).intValue());
                profile.setAturUpTime(((SnmpInt) result[index++]).intValue());
                profile.setAturDownTime(((SnmpInt) result[index++]).intValue());
                profile.setAturMinTXRate( ( (SnmpUnsignedInt) result[index++]).
                						 longValue() / 1000L);
                profile.setAturMaxTXRate( ( (SnmpUnsignedInt) result[index++]).
                						 longValue() / 1000L);
                profile.setAturMaxDelay(((SnmpInt) result[index++]).intValue());
                // Only the first byte of the PM state value is examined. The four recognised
                // values become pmState strings, and any other byte leaves the profile's earlier
                // pmState as it was.
                byte array[] = result[index++].toBytes();
                // bytes are signed: 0x80 reads as -128 and 0xC0 as -64
                if(Integer.parseInt(""+array[0]) == 0)
                	profile.setPmState("00:00:00:00:");
                else if(Integer.parseInt(""+array[0]) == 64)
                	profile.setPmState("40:00:00:00:");
                else if(Integer.parseInt(""+array[0]) == -128)
                	profile.setPmState("80:00:00:00:");
                else if(Integer.parseInt(""+array[0]) == -64)
                	profile.setPmState("C0:00:00:00:");

                profile.setL0Time(((SnmpInt) result[index++]).intValue());
                profile.setL2Time(((SnmpInt) result[index++]).intValue());
                profile.setL2ATPR(((SnmpInt) result[index++]).intValue());
                // L2 rates are divided by 1000 into Kbit/s like the TX rates, so 512000 gives 512;
                // the entry rate minimum time on the last line is kept as read.
                profile.setL2MinRate( ( (SnmpInt) result[index++]).intValue() /1000);
                profile.setL2ExitThresholdRate( ( (SnmpInt) result[index++]).intValue() /1000);
                profile.setL2EntryThresholdRate( ( (SnmpInt) result[index++]).intValue() /1000);
                // The last read uses index without incrementing, because position 33 is the final
                // entry of the 34 in oidList.
                profile.setL2EntryRateMinTime( ( (SnmpInt) result[index]).intValue());


                // Storing back matters in the fresh-template case; an existing template has
                // already been updated in place.
                profiles[queryPortIndex] = profile;

                // Redraws only if the queried port is still on screen; otherwise the new data
                // waits in the cache until that port is chosen.
                if(queryPortIndex == portIndex) {
                    clearScreen();
                    setScreenValues(portIndex);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
            }
            else {
                setNormalCursor();
                refreshBtn.setEnabled(true);
                // Error code 22 gets a fixed time-out message, and other errors show the query's
                // own error string.
                if(query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                    		"Time out. Maybe device is unreachable or SNMP community is read only.",
                    		JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
                }
                query.breakQuery();
            }
        }
    }
}
