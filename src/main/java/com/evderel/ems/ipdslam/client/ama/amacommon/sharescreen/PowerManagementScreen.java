/*
 * Shows and edits the power-management settings of one DSL port over SNMP. Reads go through the
 * AskeyDataQuery: setQueryOids lists ten OIDs for the selected port, queryValues runs them, and
 * setQueryResult unpacks the answers in that same order into the widgets and into oldValues.
 * Submit checks the fields with inRange, getCfgOidAndValues builds only the changed OID/value
 * pairs, and setValues sends them as one SNMPUtil group; Force State sends a single value instead.
 * The outcome of a write arrives in setResult, which reloads the port on success. Buttons are off
 * while a request is pending, and the write buttons are also gated by cfgAllowed, which follows
 * the card's powerOn property. customInit must run before use, because it builds the port list and
 * reads the device type.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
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
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * One instance serves one port at a time, chosen in portCbx. Write outcomes come in through
 * setResult, shared parameter updates through parameterChanged, and powerOn changes through
 * propertyChange.
 */
public class PowerManagementScreen extends JPanel implements CustomInterface,
    ConfigResultListener,ParameterChangeListener, PropertyChangeListener {

  /**
   * Number of entries put in portCbx. It is taken from the DEVICE_TYPE value in the parameter
   * object each time customInit runs.
   */
  private int ports;

  // Configuration Variables
  private boolean isDebug = false;
  /**
   * Stops the powerOn listener from being added more than once over repeated customInit calls. It
   * becomes true even when no card is found.
   */
  private boolean registered = false;
  /**
   * Last powerOn value. While it is false, setAllBtnEnabled(true) turns on only Refresh.
   */
  private boolean cfgAllowed = true;
  /**
   * Shared parameter store. getParameter consults it first, and it is handed to snmpUtil, query
   * and CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * Device type passed to AMAIndexUtil for index mapping. It starts at 3 and is replaced from
   * DEVICE_TYPE in customInit, so any index calculation before that uses 3.
   */
  private int deviceType = 3;


  /**
   * Runs the read requests. It is created in paraInit at the end of jbInit.
   */
  private AskeyDataQuery query = null;

  /**
   * Held in a field so that customInit can detach and reattach this same listener while it
   * rebuilds the port list.
   */
  private PowerManagementScreen_portCbx_actionAdapter portCbxListener =
      new PowerManagementScreen_portCbx_actionAdapter(this);

  private Applet applet = null;

  /**
   * Prefix of the force-state column; the port's DSL ifIndex is appended. The value read here
   * selects forcePMStateCbx, and forceState writes the new state to it.
   */
  String forcePMOid = ".1.3.6.1.4.1.4900.1.2.10.2.10.1.9.";
  // default oid, with numbers suffix
  String[] cfgOid = {
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.41.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.42.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.43.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.44.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.45.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.52.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.53.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.54."
  };

  /**
   * The index order matches both the first-octet values decoded in setQueryResult and the bitmaps
   * written in getCfgOidAndValues: 0 Disable, 1 L2, 2 L3, 3 both.
   */
  String[] pmState = {
      "Disable", "L2 Enable", "L3 Enable", "L2&L3 Enable"};

  /**
   * The selected index is sent as the integer value of forcePMOid, and the value read back is used
   * as the index. Changing this order therefore changes which value is sent.
   */
  String[] forcePMState = {
      "L3 To L0 State", "L0 To L2 State", "To L3 State",
      "L2 To L0 State"
  };

  /**
   * Values from the last read, used so that only changed fields are written. Slot 0 holds the
   * forced state and slot 1 the pmStateCbx index. Slots 5, 6 and 7 hold the min, entry and exit
   * rates in Kbit/s, and slot 8 the entry time in seconds.
   */
  int[] oldValues = new int[9];

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JComboBox portCbx = new JComboBox();
  JButton cfgBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                    new Color(165, 163, 151));
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                    new Color(165, 163, 151));
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                    new Color(165, 163, 151));
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                    new Color(165, 163, 151));
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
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
   * Without an applet, getParameter falls back to Utility.getParameter, and the SNMP helpers are
   * given a null applet. main uses this constructor.
   */
  public PowerManagementScreen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the screen for use inside an applet. getParameter reads the applet's parameters for any
   * name the parameter object lacks.
   */
  public PowerManagementScreen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the layout and wires the listeners. Each of the four editable numeric fields gets a
   * digit-only key filter (Consume) and a range clamp on focus loss (FocusLost). Every button
   * starts disabled.
   */
  private void jbInit() throws Exception {
    // The L0 time, L2 time and L2 ATPR rows stay hidden. cleanScreen still clears their fields.
    jLabel4.setVisible(false);
    jLabel5.setVisible(false);
    jLabel6.setVisible(false);
    l0TimeTF.setVisible(false);
    l2TimeTF.setVisible(false);
    l2AtprTF.setVisible(false);
    setLayout(borderLayout1);
    jLabel1.setText("Port Index: ");
    cfgBtn.setText("Submit");
    cfgBtn.addKeyListener(new PowerManagementScreen_cfgBtn_keyAdapter(this));
    cfgBtn.addActionListener(new
                             PowerManagementScreen_cfgBtn_actionAdapter(this));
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
    add(jPanel1, BorderLayout.NORTH);
    add(jPanel2, BorderLayout.CENTER);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(cfgBtn, null);
    jPanel3.add(commitBtn, null);
    add(jPanel3, BorderLayout.SOUTH);
    jPanel2.add(jPanel5, BorderLayout.CENTER);
    // jPanel5 is a two-column grid, with labels in column 0 and fields in column 1. Rows: 0
    // current state, 1 allowed states, 2 to 4 hidden, 5 min rate, 6 entry rate, 7 exit rate, 8
    // entry time. A label and its field must share the same row number.
    jPanel5.add(jLabel8, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel9, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(currentPMStateTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(l0TimeTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(l2TimeTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(l2AtprTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(l2MinRateTF, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(l2ExitRateTF, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(l2EntryRateTF, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(l2EntryTimeTF, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel10, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(pmStateCbx, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jPanel4, BorderLayout.SOUTH);
    // jPanel4 holds the force row: the label in column 0, the force combo in column 1 taking the
    // spare width, and the button in column 2.
    jPanel4.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(forceBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
    jPanel1.add(jLabel1, new XYConstraints(5, 7, -1, -1));
    jPanel1.add(portCbx, new XYConstraints(75, 5, 107, -1));
    jPanel4.add(forcePMStateCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 40), 0, 0));
    // The buttons stay off until the first successful query result enables them.
    setAllBtnEnabled(false);

    // Called only after every component is in place. It creates the SNMP helpers and fills the two
    // state combo boxes.
    paraInit();

  }

  /**
   * Standalone harness. It builds the screen without an applet and turns on debug so that no card
   * listener is attached. It then shows the screen in a frame and hands it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    PowerManagementScreen screen = new PowerManagementScreen();
    screen.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(screen, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(screen);
  }

  /**
   * Resolution order: a value in the parameter object wins. Otherwise the applet's parameter is
   * used, or Utility's when there is no applet. If the result is still null, a fixed default
   * applies for a few known names. Example: with nothing set, DEVICE_TYPE yields "5" and PORT
   * yields "161".
   */
  public String getParameter(String name) {
    // Return parameter info
    if (po != null && po.getParameter(name) != null) {
      return (String) po.getParameter(name);
    }

    String value = null;
    if (applet != null) {
      value = applet.getParameter(name);
    }
    else {
      value = (String) Utility.getParameter(name);
    }

    // Defaults exist only for the names listed below; any other missing name returns null.
    if (value == null) {
      if (name.equals("HOST")) {
        value = "localhost";
      }
      if (name.equals("MS_HOST")) {
        value = "localhost";
      }
      if (name.equals("MS_MODE")) {
        value = "3";
      }
      if (name.equals("PORT")) {
        value = "161";
      }
      if (name.equals("MS_PORT")) {
        value = "9001";
      }
      if (name.equals("CLIENT_CLASS_NAME")) {
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (name.equals("CLIENT_SERVER")) {
        value = "TCP";
      }
      if (name.equals("URLPREFIX")) {
        value = "./projects/MiniDslamChassis/xml";
      }

      if (name.equals("DEVICE_TYPE")) {
        value = String.valueOf(5);
      }
    }

    return value;
  }

  /**
   * Relies on query, which paraInit creates during construction.
   */
  public void setDebug(boolean debug) {
    query.setDebug(debug);
    isDebug = debug;
  }

  private void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  // Create the SNMP helpers and fill the state combo boxes
  private void paraInit() {
    // Both helpers receive the same applet. setConfigResultListener(this) sends write outcomes to
    // setResult, and the query listener adapter wraps this panel for read results.
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    query.addQueryListener(new QueryAdapter(this));
    UIUtil.setAllComponentFont(this);
    snmpUtil.setConfigResultListener(this);

    // Items are added in array order, so each combo index equals its array index.
    for (int i = 0; i < forcePMState.length; i++) {
      forcePMStateCbx.addItem(forcePMState[i]);
    }

    for (int i = 0; i < pmState.length; i++) {
      pmStateCbx.addItem(pmState[i]);
    }
  }

  /**
   * Covers the three buttons that write to the device. Refresh is handled separately.
   */
  private void setCfgBtnEnabled(boolean enabled) {
    cfgBtn.setEnabled(enabled);
    forceBtn.setEnabled(enabled);
    commitBtn.setEnabled(enabled);
  }

  /**
   * Refresh follows the flag directly, while the write buttons also need cfgAllowed. Example: true
   * with cfgAllowed false turns on only Refresh.
   */
  private void setAllBtnEnabled(boolean enabled) {
    refreshBtn.setEnabled(enabled);
    setCfgBtnEnabled(enabled && cfgAllowed);
  }

  /**
   * Clears every field before a new read. Index -1 leaves a combo with no selection, and
   * pmStateCbx keeps -1 if the bitmap that is read matches none of the four states.
   */
  private void cleanScreen() {
    this.forcePMStateCbx.setSelectedIndex( -1);
    this.currentPMStateTF.setText("");
    this.pmStateCbx.setSelectedIndex( -1);
    this.l0TimeTF.setText("");
    this.l2TimeTF.setText("");
    this.l2AtprTF.setText("");
    this.l2MinRateTF.setText("");
    this.l2ExitRateTF.setText("");
    this.l2EntryRateTF.setText("");
    this.l2EntryTimeTF.setText("");
  }

  /**
   * Replaces the pending OID list with ten OIDs for the selected port. setQueryResult depends on
   * this order: 0 force state, 1 current state, 2 to 9 the cfgOid entries in array order.
   */
  private void setQueryOids() {
    query.resetOIDs();
    // The combo index is 0-based and line port indexes are 1-based, so the first entry "Port 1" is
    // line port 1.
    int linePortIndex = portCbx.getSelectedIndex() + 1;
    // The force and current-state columns are indexed by DSL ifIndex; the profile columns use the
    // profile index string.
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
        linePortIndex, deviceType);
    String profLineIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(
        linePortIndex, deviceType);
    this.snmpUtil.resetGroupAttributes();
    Vector oids = new Vector();
    // force index OID
    oids.add(forcePMOid + dslIfIndex);
    // current power state OID
    oids.add(".1.3.6.1.4.1.4900.1.2.10.2.9.1.32." + dslIfIndex);
    for (int i = 0; i < cfgOid.length; i++)
      oids.add(cfgOid[i] + profLineIndex);

    query.addOIDList(oids, 1);
  }

  /**
   * Validates the four editable fields before a write and shows one error dialog for the first
   * stage that fails. The stages are: text that does not parse, values out of range, then the
   * ordering entry < exit < min rate, all in Kbit/s. Returns true only when every stage passes.
   */
  private boolean inRange() {
    int length = 0;
    String fail = "Please check the value of attributes blow: ";
    int tempI1 = 0;
    int tempI2 = 0;
    int tempI3 = 0;
    long tempL1 = 0;
    long tempL2 = 0;

    try {
      // The original message length records whether any range check has appended a name.
      length = fail.length();
      tempI1 = Integer.parseInt(this.l2MinRateTF.getText());
      tempI2 = Integer.parseInt(this.l2EntryTimeTF.getText());
      tempL1 = Long.parseLong(this.l2EntryRateTF.getText());
      tempL2 = Long.parseLong(this.l2ExitRateTF.getText());
    }
    catch (NumberFormatException ex) {
      SNMPUtil.showStatus(UIUtil.
                          getWindow(this), "Input Error",
                          "The input value is uncorrect!",
                          "Maybe input the illegal char");
      return false;
    }

    if (tempI1 < 8 || tempI1 > 1024) {
      fail = fail + "L2MinRate ,";
    }

    if (tempI2 < 900 || tempI2 > 65535) {
      fail = fail + "L2EntryTime, ";
    }

    if (tempL1 < 0 || tempL1 > Long.MAX_VALUE) {
      fail = fail + "L2EntryThresholdRate, ";
    }

    if (tempL2 < 0 || tempL2 > Long.MAX_VALUE) {
      fail = fail + "L2ExitThresholdRate, ";
    }

    // Drops the trailing separator; each appended name ends in two characters, ", " or " ,".
    // Example: if only L2EntryTime fails, the detail reads "...blow: L2EntryTime".
    if (fail.length() != length) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error",
                          "The input value is out of range!",
                          fail.substring(0, fail.length() - 2));
      return false;
    }

    // Example: entry 100, exit 300 and min 512 pass. Entry 300 with exit 300 fails here, because
    // equal values are rejected.
    if (tempL1 >= tempL2) {
      SNMPUtil.
          showStatus(UIUtil.getWindow(this), "Input Error",
                     "L2 Entry Threshold Rate must be small than Exit Threshold Rate.",
                     "L2 Entry Threshold Rate must be small than Exit Threshold Rate.");
      return false;
    }

    // Compares the Kbit/s values as typed, before the ×1000 scaling in getCfgOidAndValues.
    // Example: exit 600 with min rate 512 fails.
    if (tempL2 >= tempI1) {
      SNMPUtil.
          showStatus(UIUtil.getWindow(this), "Input Error",
                     "L2 Exit Threshold Rate must be small than L2 Min Rate.",
                     "L2 Exit Threshold Rate must be small than L2 Min Rate.");
      return false;
    }

    return true;
  }

  /**
   * Returns a two-element Vector: element 0 is the list of OIDs to set and element 1 the matching
   * values, in the same positions. A field is included only when it differs from oldValues, so an
   * unchanged screen returns two empty lists. Parsing assumes inRange has already accepted the
   * text.
   */
  private Vector getCfgOidAndValues() {
    Vector all = new Vector();
    Vector row = new Vector();
    Vector col = new Vector();
    int linePortIndex = portCbx.getSelectedIndex() + 1;
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
        linePortIndex, deviceType);
    String profLineIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(
        linePortIndex, deviceType);
    this.snmpUtil.resetGroupAttributes();
    int changeIndex = -1;
    // get power state value
    int state = pmStateCbx.getSelectedIndex();
    // The allowed-states bitmap is written as four octets, with the choice in the first octet.
    // Read back as signed bytes, "40" is 64, "80" is -128 and "C0" is -64, which are the values
    // setQueryResult decodes.
    if (oldValues[1] != state) {
      row.addElement(cfgOid[0] + profLineIndex);

      if (this.pmStateCbx.getSelectedIndex() == 0) {
        col.addElement(new ProfileListBitmap("00:00:00:00:"));
      }
      else if (this.pmStateCbx.getSelectedIndex() == 1) {
        col.addElement(new ProfileListBitmap("40:00:00:00:"));
      }
      else if (this.pmStateCbx.getSelectedIndex() == 2) {
        col.addElement(new ProfileListBitmap("80:00:00:00:"));
      }
      else if (this.pmStateCbx.getSelectedIndex() == 3) {
        col.addElement(new ProfileListBitmap("C0:00:00:00:"));
      }
    }

    // get min rate value
    int val = Integer.parseInt(this.l2MinRateTF.getText());
    if (oldValues[5] != val) {
      row.addElement(cfgOid[4] + profLineIndex);
      col.addElement(new SnmpInt(val * 1000));
    }

    // get entry rate value
    val = Integer.parseInt(this.l2EntryRateTF.getText());
    if (oldValues[6] != val) {
      row.addElement(cfgOid[5] + profLineIndex);
      col.addElement(new SnmpInt(val * 1000));
    }

    // get exit rate value
    val = Integer.parseInt(this.l2ExitRateTF.getText());
    if (oldValues[7] != val) {
      row.addElement(cfgOid[6] + profLineIndex);
      col.addElement(new SnmpInt(val * 1000));
    }

    // get entry time value
    val = Integer.parseInt(this.l2EntryTimeTF.getText());
    if (oldValues[8] != val) {
      row.addElement(cfgOid[7] + profLineIndex);
      col.addElement(new SnmpInt(val));
    }

    all.addElement(row);
    all.addElement(col);

    return all;
  }

  /**
   * Reads the standard interfaces-table ifAdminStatus for the port, where 1 is up and 2 is down,
   * as a scalar query that returns the value directly. If no value comes back, it prints the error
   * and returns -1.
   */
  public int getDslStatus(int linePortIndex) {
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
        linePortIndex, deviceType);

    Object var = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex, SNMPUtil.QUERY_TYPE_SCALAR);

    if (var == null) {
      System.out.println(snmpUtil.getLastErrorString());
      return -1;
    }

    return ( (SnmpInt) var).intValue();
  }

  /**
   * Write path for Submit. cfgBtn_actionPerformed has already disabled the buttons, so each early
   * exit restores the normal cursor and the buttons. Once a request is sent, the buttons stay off
   * until setResult handles the outcome.
   */
  private void setValues() {
    if (!inRange()) {
      setNormalCursor();
      setAllBtnEnabled(true);
      return;
    }

    Vector all = getCfgOidAndValues();

    Vector row = (Vector) all.elementAt(0);
    Vector col = (Vector) all.elementAt(1);

    // Nothing has changed since the last read, so no request is sent.
    if (row.isEmpty()) {
      setNormalCursor();
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                          "No any Change!", "", 2);
      setAllBtnEnabled(true);
      return;
    }

    this.snmpUtil.resetGroupAttributes();
    int linePortIndex = portCbx.getSelectedIndex() + 1;
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
        linePortIndex, deviceType);

    // The status is read before the group is built, so that an enabled line can be taken down
    // around the change.
    int dslStatus = getDslStatus(linePortIndex);
    if (dslStatus == -1) {
      setNormalCursor();
      setAllBtnEnabled(true);
      return;
    }

    // an enabled line is taken down around the profile change and brought up again
    if (dslStatus == 1) {
      snmpUtil.addGroupAttribute(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                                 new SnmpInt(2));
    }
    // The group is queued in the order down, profile values, up. A line whose status is anything
    // other than 1 gets only the profile values.
    snmpUtil.addGroupAttribute(row, col);
    if (dslStatus == 1) {
      snmpUtil.addGroupAttribute(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                                 new SnmpInt(1));
    }

    // Sends the queued group, and the outcome is reported later to setResult. If the call throws,
    // the cursor and buttons are restored here so the screen is not left disabled.
    try {
      snmpUtil.setValues("PowerManagementConfigure");
    }
    catch (Exception ex) {
      ex.printStackTrace();
      setNormalCursor();
      setAllBtnEnabled(true);
    }

  }

  /**
   * Sends the selected force-state index as an integer to forcePMOid for this port's DSL ifIndex.
   * There is no range check and no link down/up. The outcome goes to setResult, which reloads the
   * screen on success.
   */
  private void forceState() {
    int linePortIndex = portCbx.getSelectedIndex() + 1;
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
        linePortIndex, deviceType);
    int stateValue = forcePMStateCbx.getSelectedIndex();
    this.snmpUtil.resetGroupAttributes();
    try {
      snmpUtil.setValues(forcePMOid + dslIfIndex, new SnmpInt(stateValue),
                         "PowerManagementForceState");
    }
    catch (Exception ex) {
      ex.printStackTrace();
      setAllBtnEnabled(true);
      setNormalCursor();
    }
  }

  /**
   * The buttons are disabled before the write starts, so no second action can begin while this one
   * is pending.
   */
  public void cfgBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    setAllBtnEnabled(false);
    setValues();
  }

  /**
   * Refresh and a port change run the same steps: clear the fields, disable the buttons, build the
   * OIDs for the selected port, and start the read.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    cleanScreen();
    setAllBtnEnabled(false);
    setQueryOids();
    query.queryValues();
  }

  public void forceBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    setAllBtnEnabled(false);
    forceState();
  }

  /**
   * Runs only while portCbxListener is attached; customInit detaches it while rebuilding the list.
   */
  public void portCbx_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    cleanScreen();
    setAllBtnEnabled(false);
    setQueryOids();
    query.queryValues();
  }

  /**
   * Applies a read in setQueryOids order and records each editable value in oldValues, so that
   * getCfgOidAndValues can detect changes. A null array means the read failed: code 22 gets a
   * fixed timeout message, any other code gets the query's error text, and only Refresh is
   * re-enabled.
   */
  public void setQueryResult(SnmpVar[] vals) {
    if (vals != null) {
      int index = 0;
      // The force-state value is used directly as the forcePMStateCbx index.
      oldValues[index] = Integer.parseInt(vals[0].toString());
      this.forcePMStateCbx.setSelectedIndex(oldValues[index++]);
      // The current state is shown as text only, translated from its number through the PMState
      // table.
      this.currentPMStateTF.setText(MibParams.translate("PMState",
          Integer.parseInt(vals[1].toString())));
      // Only the first octet of the allowed-states bitmap is examined. As a signed Java byte, 0x40
      // is 64, 0x80 is -128 and 0xC0 is -64.
      byte[] octet = vals[2].toBytes();
      if (Integer.parseInt("" + octet[0]) == 0) {
        this.pmStateCbx.setSelectedIndex(0);
      }
      else if (Integer.parseInt("" + octet[0]) == 64) {
        this.pmStateCbx.setSelectedIndex(1);
      }
      else if (Integer.parseInt("" + octet[0]) == -128) {
        this.pmStateCbx.setSelectedIndex(2);
      }
      else if (Integer.parseInt("" + octet[0]) == -64) {
        this.pmStateCbx.setSelectedIndex(3);
      }

      // index is 2 after this line, and adding 3 makes it 5. Slots 5 to 8 therefore take vals[6]
      // to vals[9], and vals[3] to vals[5] are not displayed.
      oldValues[index++] = this.pmStateCbx.getSelectedIndex();
      index += 3;
      // Device rates are divided by 1000 for Kbit/s display. Integer division drops the remainder,
      // so 512999 shows as 512.
      oldValues[index] = Integer.parseInt(vals[6].toString()) / 1000;
      this.l2MinRateTF.setText(oldValues[index++] + "");
      oldValues[index] = Integer.parseInt(vals[7].toString()) / 1000;
      this.l2EntryRateTF.setText(oldValues[index++] + "");
      oldValues[index] = Integer.parseInt(vals[8].toString()) / 1000;
      this.l2ExitRateTF.setText(oldValues[index++] + "");
      oldValues[index] = Integer.parseInt(vals[9].toString());
      this.l2EntryTimeTF.setText(oldValues[index] + "");

      // The write buttons still obey cfgAllowed.
      setAllBtnEnabled(true);
    }
    else {
      setNormalCursor();
      if (query.getErrorCode() == 22) {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this.jPanel1), "QUERY Result",
                       "Time out. Maybe device is unreachable or SNMP community is read only.",
                       0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(this.jPanel1),
                            query.getErrorString());
      }
      refreshBtn.setEnabled(true);
    }
    setNormalCursor();
  }

  /**
   * Expects a Boolean value. True re-runs customInit, and false disables the configuration buttons
   * while keeping Refresh as it is; later queries leave them disabled until power is on again.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    cfgAllowed = ( (Boolean) evt.getNewValue()).booleanValue();
    if (cfgAllowed) {
      customInit(null);
    }
    else {
      setCfgBtnEnabled(false);
    }
  }

  /**
   * Detaches this panel from the parameter object and, outside debug mode, from the card's powerOn
   * property. This undoes what setParameterObject and customInit attached.
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
    }

    if (!isDebug && UIUtil.getDslamCard(this) != null) {
      UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
    }
  }

  /**
   * Passes the new parameter object on to every other listener registered on it. The object is replaced
   * only while the current one is not null.
   */
  public void parameterChanged(ParameterObject po) {
    if (this.po != null) {
      this.po = po;
      ParameterChangeListener listener[] = this.po.getListenerList();
      for (int i = 0; i < listener.length; i++) {
        if (listener[i] != this) {
          listener[i].parameterChanged(po);
        }
      }
    }
  }

  /**
   * Adopts a new shared parameter object and registers for its changes. Nothing happens while the
   * current object is null.
   */
  public void setParameterObject(ParameterObject po) {
    if (this.po != null) {
      this.po = po;
      this.po.addParameterChangeListener(this);
    }
  }

  /**
   * Loads the properties into the current parameter object, where getParameter finds them before
   * any applet value.
   */
  public void setProperties(Properties props) {
    if (po != null) {
      po.setParameters(props);
    }
  }

  /**
   * Prepares the screen for the current device and starts the first read. The port count comes
   * from DEVICE_TYPE in the parameter object, while deviceType comes through getParameter with its
   * defaults. The port selected is the one named by PortIndex, or Port 1 if there is none. Calling
   * it again rebuilds the list and reloads; propertyChange does this when power returns.
   */
  public void customInit(Applet applet) {
    ports =
        IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(
        po.getParameter("DEVICE_TYPE").toString()));
    // The port list is rebuilt on every call, with the listener detached while it is filled.
    portCbx.removeActionListener(portCbxListener);
    portCbx.removeAllItems();
    for (int i = 1; i <= ports; i++) {
      portCbx.addItem("Port " + i);
    }

    // The powerOn listener is registered once at most, and never in debug mode.
    if (!isDebug && !registered) {
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
      registered = true;
    }

    // Both helpers get the same parameter object that this screen reads.
    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);
    deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));

    this.setBusyCursor();
    setAllBtnEnabled(false);
    int portIndex = 1;
    // PortIndex is a DSL ifIndex and is converted to a 1-based list position. Example: if the
    // minimum ifIndex were 5, PortIndex 7 would give position 3, which is combo index 2.
    if (po.getParameter("PortIndex") != null) {
      portIndex =
          (Integer.parseInt( (String) po.getParameter("PortIndex")) -
           AMAIndexUtil.getMinDslIfIndex(deviceType) + 1);
    }
    portCbx.setSelectedIndex(portIndex - 1);
    // The listener is reattached only after the selection is set, so the selection does not
    // trigger a query of its own. The single query is issued explicitly below.
    portCbx.addActionListener(portCbxListener);

    cleanScreen();
    setAllBtnEnabled(false);
    setQueryOids();
    query.queryValues();
  }

  /**
   * Key filter for the numeric fields. Backspace and digits pass; any other typed character is
   * consumed, so the field does not insert it.
   */
  public void Consume(KeyEvent e) {
    char key = e.getKeyChar();
    if (key == KeyEvent.VK_BACK_SPACE) {
      return;
    }
    if (key > '9' || key < '0') {
      e.consume();
    }
  }

  /**
   * Clamps the field's number into [min, max] and writes it back. Text that does not parse becomes
   * min, including an empty field or a digit string too long for a long. Example with 8..1024:
   * 2000 becomes 1024, 3 becomes 8, and "" becomes 8.
   */
  public void FocusLost(JTextField field, int min, int max) {
    JTextField tempF = field;
    int tempI1 = min;
    int tempI2 = max;
    long tempL = 0;
    try {
      tempL = Long.parseLong(tempF.getText());
      if (tempL < tempI1) {
        tempL = tempI1;
      }
      if (tempL > tempI2) {
        tempL = tempI2;
      }
    }
    catch (NumberFormatException ex) {
      tempL = tempI1;
    }
    tempF.setText(tempL + "");
  }

  /**
   * Outcome of a Submit or Force State write. On success it reloads the port, so the screen and
   * oldValues show the device's new values. On failure it shows a timeout or the per-attribute
   * result and re-enables only Refresh, so a reload is needed before the next write.
   */
  public void setResult(ConfigResultEvent e) {
    this.setNormalCursor();
    Vector all = SNMPUtil.getConfigResult(e);
    if (SNMPUtil.isConfigSuccess(all)) {
      this.setBusyCursor();
      cleanScreen();
      setAllBtnEnabled(false);
      setQueryOids();
      query.queryValues();
    }
    else {
      if (SNMPUtil.isTimeOut(all)) {
        SNMPUtil.
            showStatus(UIUtil.getWindow(this), "Configuration Result",
                       "Time out. Maybe device is unreachable or SNMP community is read only.",
                       0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), all);
      }
      refreshBtn.setEnabled(true);
    }
  }

  /**
   * Shows the busy cursor only while the commit call runs. The buttons are not disabled here.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    CommitDialog dialog = new CommitDialog(this, applet);
    dialog.setParameterObject(po);
    dialog.commit();
    setNormalCursor();
  }

  /**
   * Pressing Enter on the focused, enabled button runs the same handler as a click. The handlers
   * receive a null event, which works because none of them reads its argument.
   */
  public void forceBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && forceBtn.hasFocus() &&
        forceBtn.isEnabled()) {
      forceBtn_actionPerformed(null);
    }
  }

  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() &&
        refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  public void cfgBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgBtn.hasFocus() &&
        cfgBtn.isEnabled()) {
      cfgBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() &&
        commitBtn.isEnabled()) {
      commitBtn_actionPerformed(null);
    }
  }

  /**
   * Clamped to 8..1024, the same range inRange enforces for the min rate.
   */
  public void l2MinRateTF_focusLost(FocusEvent e) {
    FocusLost(this.l2MinRateTF, 8, 1024);
  }

  /**
   * Each keyTyped handler applies the digit-only filter in Consume.
   */
  public void l2MinRateTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  /**
   * The two threshold fields clamp to 0..30000 here, while inRange checks only that they are not
   * negative and that entry < exit.
   */
  public void l2EntryRateTF_focusLost(FocusEvent e) {
    FocusLost(this.l2EntryRateTF, 0, 30000);
  }

  public void l2EntryRateTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void l2ExitRateTF_focusLost(FocusEvent e) {
    FocusLost(this.l2ExitRateTF, 0, 30000);
  }

  public void l2ExitRateTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  /**
   * Clamped to 900..65535, the same range inRange enforces for the entry time.
   */
  public void l2EntryTimeTF_focusLost(FocusEvent e) {
    FocusLost(this.l2EntryTimeTF, 900, 65535);
  }

  public void l2EntryTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
  }
}
