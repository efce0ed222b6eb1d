/*
 * Shows and edits the alarm profile of the port chosen in the combo box. customInit fills the port
 * list, picks the starting port and reads the profile. refresh reads every ATU-C, ATU-R and trap
 * column in one query on a worker thread, and show records each value in oldValues. Submit
 * compares the fields with oldValues, puts only the changed columns into snmpUtil's group and
 * sends them as one set; setResult reports failures and reads again. Changing the port also reads
 * again, and the controls are disabled while a read or set is pending.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * ADSL line alarm profile of one line port (ADSL-LINE-MIB adslLineAlarmConfProfileTable, the
 * port's profile named as LineProfileScreen names it): the 15-minute thresholds and rate change
 * thresholds of the ATU-C and ATU-R and the ATU-C init failure trap. Submit writes the changed
 * values in one task, Commit saves the configuration as LineProfileScreen does.
 */
public class AlarmProfileScreen extends JPanel implements CustomInterface, ConfigResultListener {
  /**
   * An OID is PREFIX + column + "." + profile index.
   */
  private static final String PREFIX = ".1.3.6.1.2.1.10.94.1.1.15.1.";
  /** Columns of the text fields, ATU-C first: four 15-minute thresholds and four rates. */
  private static final int[] ATUC_COLUMNS = {2, 3, 4, 5, 6, 7, 8, 9, 10};
  /**
   * ATU-R columns; column 11, between the two sets, is the trap and is read separately.
   */
  private static final int[] ATUR_COLUMNS = {12, 13, 14, 15, 16, 17, 18, 19};
  /**
   * Label i belongs to ATUC_COLUMNS[i]; the first five get fields limited to MAX_SECONDS and the
   * rest get fields limited to MAX_RATE.
   */
  private static final String[] ATUC_NAMES = {"15 Min LOFS (sec):", "15 Min LOSS (sec):",
      "15 Min LOLS (sec):", "15 Min LPRS (sec):", "15 Min ESS (sec):", "Fast Rate Up (bps):",
      "Interleave Rate Up (bps):", "Fast Rate Down (bps):", "Interleave Rate Down (bps):"};
  /**
   * Label i belongs to ATUR_COLUMNS[i]; the first four are limited to MAX_SECONDS.
   */
  private static final String[] ATUR_NAMES = {"15 Min LOFS (sec):", "15 Min LOSS (sec):",
      "15 Min LPRS (sec):", "15 Min ESS (sec):", "Fast Rate Up (bps):",
      "Interleave Rate Up (bps):", "Fast Rate Down (bps):", "Interleave Rate Down (bps):"};
  /** adslAtucInitFailureTrapEnable: 1 enable, 2 disable. */
  private static final int TRAP_COLUMN = 11;
  /**
   * Combo index 0 or 1 is written as index + 1, so the order must stay enable, then disable.
   */
  private static final String[] TRAP_OPTIONS = {"enable", "disable"};
  /**
   * Upper clamp for fields in seconds; rate fields clamp at MAX_RATE.
   */
  private static final int MAX_SECONDS = 900;
  private static final int MAX_RATE = Integer.MAX_VALUE;

  private Applet applet = null;
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * Replaced in customInit by the parsed DEVICE_TYPE parameter.
   */
  private int deviceType = 3;
  /**
   * Number of line ports for deviceType; the combo holds ports 1 to ports.
   */
  private int ports;
  /** Values last read, by column (index = column); compared on Submit. */
  private long[] oldValues = new long[20];

  Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel atucPanel = new JPanel();
  JPanel aturPanel = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel portLbl = new JLabel();
  JComboBox portComb = new JComboBox();
  /**
   * Field i edits column ATUC_COLUMNS[i], and aturTF[i] edits ATUR_COLUMNS[i].
   */
  JTextField[] atucTF = new JTextField[ATUC_COLUMNS.length];
  JTextField[] aturTF = new JTextField[ATUR_COLUMNS.length];
  JComboBox trapCombx = new JComboBox(TRAP_OPTIONS);
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();

  public AlarmProfileScreen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AlarmProfileScreen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the port row, the two titled panels of label and field rows and the buttons, then the
   * SNMPUtil that sends set results to setResult.
   */
  private void jbInit() throws Exception {
    setLayout(new BorderLayout());
    portLbl.setText("Port:");
    jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 5));
    jPanel1.add(portLbl);
    jPanel1.add(portComb);

    atucPanel.setLayout(new GridBagLayout());
    atucPanel.setBorder(new TitledBorder(border1, "ATU-C"));
    aturPanel.setLayout(new GridBagLayout());
    aturPanel.setBorder(new TitledBorder(border1, "ATU-R"));
    for (int i = 0; i < ATUC_COLUMNS.length; i++) {
      // Fields 0 to 4 hold columns 2 to 6, which are limited in seconds; fields 5 to 8 hold the
      // rate columns 7 to 10.
      atucTF[i] = createField(i < 5 ? MAX_SECONDS : MAX_RATE);
      addRow(atucPanel, i, ATUC_NAMES[i], atucTF[i]);
    }
    // The trap combo takes the grid row after the last ATU-C field.
    addRow(atucPanel, ATUC_COLUMNS.length, "Init Failure Trap:", trapCombx);
    for (int i = 0; i < ATUR_COLUMNS.length; i++) {
      // Fields 0 to 3 hold columns 12 to 15 in seconds; fields 4 to 7 hold the rates 16 to 19.
      aturTF[i] = createField(i < 4 ? MAX_SECONDS : MAX_RATE);
      addRow(aturPanel, i, ATUR_NAMES[i], aturTF[i]);
    }
    jPanel2.setLayout(new GridLayout(1, 2));
    jPanel2.add(atucPanel);
    jPanel2.add(aturPanel);

    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new AlarmProfile_Screen_refreshBtn_actionAdapter(this));
    refreshBtn.addKeyListener(new AlarmProfile_Screen_refreshBtn_keyAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new AlarmProfile_Screen_submitBtn_actionAdapter(this));
    submitBtn.addKeyListener(new AlarmProfile_Screen_submitBtn_keyAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new AlarmProfile_Screen_commitBtn_actionAdapter(this));
    commitBtn.addKeyListener(new AlarmProfile_Screen_commitBtn_keyAdapter(this));
    jPanel3.add(refreshBtn);
    jPanel3.add(submitBtn);
    jPanel3.add(commitBtn);

    // Placing jPanel2 at NORTH keeps the rows at their preferred height instead of stretching
    // them.
    JPanel center = new JPanel(new BorderLayout());
    center.add(jPanel2, BorderLayout.NORTH);
    add(jPanel1, BorderLayout.NORTH);
    add(center, BorderLayout.CENTER);
    add(jPanel3, BorderLayout.SOUTH);
    UIUtil.setAllComponentFont(this);

    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    snmpUtil.setConfigResultListener(this);
  }

  /**
   * Digits only while typing; on focus loss the value is clamped to 0..max.
   */
  private JTextField createField(int max) {
    JTextField tf = new JTextField();
    tf.addKeyListener(new AlarmProfileScreen_JTextField_keyAdapter(this));
    tf.addFocusListener(new AlarmProfileScreen_JTextField_focusAdapter(this, tf, 0, max));
    return tf;
  }

  /**
   * The label goes in grid column 0; the component goes in column 1, takes the extra width and
   * gets 80 pixels of internal padding.
   */
  private void addRow(JPanel panel, int row, String name, JComponent comp) {
    panel.add(new JLabel(name), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 10, 4, 5), 0, 0));
    panel.add(comp, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 5, 4, 10), 80, 0));
  }

  public void setProperties(Properties props) {
    po.setParameters(props);
  }

  /**
   * PortIndex (an ifIndex) picks the line port; without it the first port is shown.
   */
  public void customInit(Applet applet) {
    snmpUtil.setParameterObject(po);
    // getParameter falls back to 5 when no source gives DEVICE_TYPE.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(deviceType);
    for (int i = 1; i <= ports; i++) {
      portComb.addItem(new Port(i));
    }
    int index = 1;
    if (po.getParameter("PortIndex") != null) {
      // Turns the ifIndex into a 1-based port number; for example, if the smallest DSL ifIndex
      // were 3, PortIndex "5" gives 5 - 3 + 1 = 3, the third item.
      index = Integer.parseInt((String) po.getParameter("PortIndex"))
          - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
    }
    // Any value outside 1 to ports, such as an ifIndex below the DSL range, falls back to port 1.
    if (index < 1 || index > ports) {
      index = 1;
    }
    // With no ports the combo is empty and nothing is selected.
    if (ports > 0) {
      portComb.setSelectedIndex(index - 1);
    }
    // The listener is added after the initial selection, so that selection does not start a second
    // read; after this, every port change calls refresh.
    portComb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        refresh();
      }
    });
    refresh();
  }

  public void destroy() {
    snmpUtil.removeConfigResultListener();
  }

  /**
   * Passes the 1-based port of the selection; with no selection this is 0.
   */
  private String getProfileIndex() {
    return AMAIndexUtil.getProfileIndexByLinePortIndex(portComb.getSelectedIndex() + 1, deviceType);
  }

  /**
   * The port combo is locked too, so the profile being read or written cannot change under a
   * pending request.
   */
  private void setButtonState(boolean enabled) {
    refreshBtn.setEnabled(enabled);
    submitBtn.setEnabled(enabled);
    commitBtn.setEnabled(enabled);
    portComb.setEnabled(enabled);
  }

  /**
   * Reads the whole profile on a background thread; the fields are filled on the event thread and
   * the buttons come back after them. A timeout shows a message and leaves the fields empty.
   */
  private void refresh() {
    setButtonState(false);
    setCursor(UIUtil.getBusyCursor());
    for (int i = 0; i < atucTF.length; i++) {
      atucTF[i].setText("");
    }
    for (int i = 0; i < aturTF.length; i++) {
      aturTF[i].setText("");
    }
    // The index is taken on the event thread before the worker starts, so the worker uses the port
    // that was selected at this moment.
    final String profileIndex = getProfileIndex();
    new Thread() {
      public void run() {
        // OIDs are ordered ATU-C first, then ATU-R, then the trap last (9 + 8 + 1 = 18); the
        // result indexes below rely on this order.
        final String[] oids = new String[ATUC_COLUMNS.length + ATUR_COLUMNS.length + 1];
        for (int i = 0; i < ATUC_COLUMNS.length; i++) {
          oids[i] = PREFIX + ATUC_COLUMNS[i] + "." + profileIndex;
        }
        for (int i = 0; i < ATUR_COLUMNS.length; i++) {
          oids[ATUC_COLUMNS.length + i] = PREFIX + ATUR_COLUMNS[i] + "." + profileIndex;
        }
        oids[oids.length - 1] = PREFIX + TRAP_COLUMN + "." + profileIndex;
        final SnmpVar[] result = (SnmpVar[]) snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            setCursor(UIUtil.getNormalCursor());
            // A short answer is treated like a timeout, so the loops below stay within result.
            if (result == null || result.length < oids.length) {
              setButtonState(true);
              SNMPUtil.showStatus(UIUtil.getWindow(AlarmProfileScreen.this), "Query Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
              return;
            }
            for (int i = 0; i < ATUC_COLUMNS.length; i++) {
              atucTF[i].setText(show(result[i], ATUC_COLUMNS[i]));
            }
            for (int i = 0; i < ATUR_COLUMNS.length; i++) {
              aturTF[i].setText(show(result[ATUC_COLUMNS.length + i], ATUR_COLUMNS[i]));
            }
            String trap = show(result[oids.length - 1], TRAP_COLUMN);
            // Any value other than "2", including empty text, selects enable.
            trapCombx.setSelectedIndex("2".equals(trap) ? 1 : 0);
            setButtonState(true);
          }
        });
      }
    }.start();
  }

  /**
   * Returns the trimmed text of var and stores its number in oldValues[column]; empty or
   * non-numeric text stores -1, so Submit counts any number typed there as a change.
   */
  private String show(SnmpVar var, int column) {
    String text = var == null ? "" : var.toString().trim();
    try {
      oldValues[column] = Long.parseLong(text);
    } catch (NumberFormatException ex) {
      oldValues[column] = -1;
    }
    return text;
  }

  /**
   * Adds the changed columns to the group and returns how many; returns -1 (and warns) when a
   * field is empty.
   */
  private int addChanged(JTextField[] fields, int[] columns, String side, String profileIndex) {
    int changes = 0;
    for (int i = 0; i < fields.length; i++) {
      String text = fields[i].getText().trim();
      if (text.length() == 0) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
            "Please input the " + side + " value of every threshold!", 1);
        return -1;
      }
      long value = Long.parseLong(text);
      // Example: if oldValues[2] is 10, the text "10" adds nothing, while "12" adds one attribute
      // and counts 1.
      if (value != oldValues[columns[i]]) {
        // The 15-minute thresholds are Integer32, the rate thresholds Gauge32.
        boolean rate = columns[i] >= 7 && columns[i] <= 10 || columns[i] >= 16;
        snmpUtil.addGroupAttribute(PREFIX + columns[i] + "." + profileIndex,
            rate ? (SnmpVar) new SnmpGauge(value) : (SnmpVar) new SnmpInt((int) value));
        changes++;
      }
    }
    return changes;
  }

  /**
   * Sends the changed values in one task; an empty field or no change sends nothing. setResult
   * refreshes the page when the device answers.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    String profileIndex = getProfileIndex();
    // Clears attributes left from an earlier Submit, including one stopped by an empty field,
    // before the new ones are added.
    snmpUtil.resetGroupAttributes();
    int atucChanges = addChanged(atucTF, ATUC_COLUMNS, "ATU-C", profileIndex);
    if (atucChanges < 0) {
      return;
    }
    // ATU-R is checked only after ATU-C passes, so an empty ATU-C field gives just one warning.
    int aturChanges = addChanged(aturTF, ATUR_COLUMNS, "ATU-R", profileIndex);
    if (aturChanges < 0) {
      return;
    }
    int changes = atucChanges + aturChanges;
    // Index 0 or 1 becomes 1 or 2; if the trap read was not numeric, oldValues holds -1 and the
    // trap is always sent.
    int trap = trapCombx.getSelectedIndex() + 1;
    if (trap != oldValues[TRAP_COLUMN]) {
      snmpUtil.addGroupAttribute(PREFIX + TRAP_COLUMN + "." + profileIndex, new SnmpInt(trap));
      changes++;
    }
    // When no column differs, nothing is sent and the buttons stay enabled.
    if (changes == 0) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
      return;
    }
    try {
      setButtonState(false);
      setCursor(UIUtil.getBusyCursor());
      // On success the controls stay disabled until setResult calls refresh.
      snmpUtil.setValues("AlarmProfileConfiguration");
    } catch (Exception ex) {
      ex.printStackTrace();
      setButtonState(true);
      setCursor(UIUtil.getNormalCursor());
    }
  }

  /**
   * Handles the answer to the Submit task: on failure it shows a timeout or per-variable results,
   * then in every case it reads the profile again so that the fields and oldValues match the
   * device.
   */
  public void setResult(ConfigResultEvent event) {
    setCursor(UIUtil.getNormalCursor());
    Vector results = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(results)) {
      if (SNMPUtil.isTimeOut(results)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
      }
    }
    refresh();
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // The busy cursor covers only the showCommitDialog call.
    setCursor(UIUtil.getBusyCursor());
    CommitScreen.showCommitDialog(this, applet, po, IPDSLAMConstants.debug);
    setCursor(UIUtil.getNormalCursor());
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    refresh();
  }

  /**
   * Pressing Enter on a focused, enabled button does the same as clicking it.
   */
  public void commitBtn_keyPressed(KeyEvent e) {
    // The handler does not read the event, so null is passed.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled()) {
      commitBtn_actionPerformed(null);
    }
  }

  /**
   * Same Enter rule for the Refresh button.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  /**
   * Same Enter rule for the Submit button; the field checks happen inside the submit handler.
   */
  public void submitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.hasFocus() && submitBtn.isEnabled()) {
      submitBtn_actionPerformed(null);
    }
  }

  /**
   * Checks po first, then the applet or Utility parameters, and finally the default device type.
   */
  public String getParameter(String param) {
    // A value in po takes precedence over the applet parameters.
    if (po != null && po.getParameter(param) != null) {
      return (String) po.getParameter(param);
    }
    // Without an applet, the Utility parameters are asked instead.
    String ret = applet != null ? applet.getParameter(param) : (String) Utility.getParameter(param);
    if (ret == null && param.equals("DEVICE_TYPE")) {
      // Only DEVICE_TYPE has a default.
      ret = String.valueOf(5);
    }
    return ret;
  }
}
