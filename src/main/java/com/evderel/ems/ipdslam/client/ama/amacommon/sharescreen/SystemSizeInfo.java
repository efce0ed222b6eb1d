/*
 * Shows seven read-only size values of one device in a labelled grid, the first two worked out
 * locally and the other five read over SNMP. setProperties stores parameters in po, and customInit
 * must come after it: it hands po to the SNMPUtil built in jbInit, fills the two local fields from
 * DEVICE_TYPE and the ETHERNET_PORTS constant, and starts a background query. Each query runs
 * run() on a new thread, which disables the Refresh button, fetches all OIDS in one request and
 * writes them into the remaining fields. destroy interrupts the latest thread and drops its
 * reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Status page with the sizes of the system: its line and Ethernet ports, its interfaces
 * (ifNumber), its bridge ports (dot1dBaseNumPorts) and its VLAN capacity and use (Q-BRIDGE-MIB
 * dot1qMaxVlanId, dot1qMaxSupportedVlans, dot1qNumVlans). jButton1 reads them again.
 */
public class SystemSizeInfo extends JPanel implements CustomInterface, Runnable {
  /**
   * Queried in this order, and OIDS[i] fills fields[i + 2], so entries here must stay aligned with
   * NAMES from index 2 onward.
   */
  private static final String[] OIDS = {
      ".1.3.6.1.2.1.2.1.0",
      ".1.3.6.1.2.1.17.1.2.0",
      ".1.3.6.1.2.1.17.7.1.1.2.0",
      ".1.3.6.1.2.1.17.7.1.1.3.0",
      ".1.3.6.1.2.1.17.7.1.1.4.0"};
  /**
   * One label and one text field per entry. Indexes 0 and 1 are filled in customInit and the rest
   * from OIDS, so NAMES must have at least two more entries than OIDS or run indexes past the end
   * of fields.
   */
  private static final String[] NAMES = {
      "ADSL Line Ports:",
      "Ethernet Ports:",
      "Interfaces:",
      "Bridge Ports:",
      "Maximum VLAN ID:",
      "Maximum Number of VLANs:",
      "Number of VLANs:"};
  /** ifIndexes 1 and 2 are the Ethernet ports of these devices. */
  private static final int ETHERNET_PORTS = 2;

  private Applet applet = null;
  /**
   * Holds the parameters from setProperties; getParameter checks it first and customInit hands it
   * to snmpUtil.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * Latest query thread only; each refresh replaces it, so destroy interrupts just the most recent
   * one.
   */
  private Thread queryThread = null;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton jButton1 = new JButton();
  /**
   * Sized from NAMES; every slot is filled by jbInit, so all fields exist once it completes.
   */
  JTextField[] fields = new JTextField[NAMES.length];

  public SystemSizeInfo() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public SystemSizeInfo(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds one grid row per NAMES entry, with the label in column 0 and the field in column 1
   * padded 120 px wider. It then creates snmpUtil from applet, which is still null when the
   * no-argument constructor is used.
   */
  private void jbInit() throws Exception {
    setLayout(new BorderLayout());
    jPanel1.setLayout(new GridBagLayout());
    jPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(148, 145, 140)), "System Size Information"));
    for (int i = 0; i < NAMES.length; i++) {
      fields[i] = new JTextField();
      fields[i].setEditable(false);
      jPanel1.add(new JLabel(NAMES[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 30, 6, 10), 0, 0));
      jPanel1.add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 10, 6, 30), 120, 0));
    }
    jButton1.setText("Refresh");
    jButton1.addActionListener(new SystemSizeInfo_jButton1_actionAdapter(this));
    jButton1.addKeyListener(new SystemSizeInfo_jButton1_keyAdapter(this));
    jPanel2.add(jButton1);
    JPanel center = new JPanel(new BorderLayout());
    center.add(jPanel1, BorderLayout.NORTH);
    add(center, BorderLayout.CENTER);
    add(jPanel2, BorderLayout.SOUTH);
    UIUtil.setAllComponentFont(this);

    // snmpUtil gets its parameters only in customInit, so no query may start before that call.
    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
  }

  public void setProperties(Properties props) {
    po.setParameters(props);
  }

  /**
   * DEVICE_TYPE must be numeric, because Integer.parseInt throws NumberFormatException otherwise
   * and the query thread is then never started. getParameter never returns null for this name.
   */
  public void customInit(Applet applet) {
    snmpUtil.setParameterObject(po);
    int deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    // The line-port count comes from the device-type table, not from the device itself.
    fields[0].setText(String.valueOf(IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(deviceType)));
    fields[1].setText(String.valueOf(ETHERNET_PORTS));
    startQueryThread();
  }

  public void destroy() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  private void startQueryThread() {
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Reads the device values in one request; a timeout shows a message and empties them.
   */
  public void run() {
    setCursor(UIUtil.getBusyCursor());
    jButton1.setEnabled(false);
    // One multi-value request for all five OIDS; a null result means no reply came back.
    SnmpVar[] result = (SnmpVar[]) snmpUtil.queryValues(OIDS, SNMPUtil.QUERY_TYPE_MULTI);
    for (int i = 0; i < OIDS.length; i++) {
      // Writes an empty string when the result is null, shorter than OIDS or holds a null entry.
      // For example, a three-element result fills fields[2] to fields[4] and leaves fields[5] and
      // fields[6] empty.
      fields[i + 2].setText(result == null || i >= result.length || result[i] == null ? ""
          : result[i].toString());
    }
    // Cursor and button are restored before the timeout message is raised, so they come back
    // whether or not the query answered.
    setCursor(UIUtil.getNormalCursor());
    jButton1.setEnabled(true);
    if (result == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
          "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    }
  }

  /**
   * Each click starts a fresh thread; run disables the button while that query is in progress.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Pressing Enter on the focused, enabled button does the same as clicking it.
   */
  public void jButton1_keyPressed(KeyEvent e) {
    // The isEnabled check stops a key press during a running query from starting a second one.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled()) {
      // null is passed because jButton1_actionPerformed never reads its event.
      jButton1_actionPerformed(null);
    }
  }

  /**
   * Checks po first, then the applet or Utility parameters, and finally the default device type.
   */
  public String getParameter(String param) {
    // A value in po wins over the applet, so properties given to setProperties take precedence.
    if (po != null && po.getParameter(param) != null) {
      return (String) po.getParameter(param);
    }
    // Without an applet, the lookup goes to Utility.getParameter instead.
    String ret = applet != null ? applet.getParameter(param) : (String) Utility.getParameter(param);
    // Only DEVICE_TYPE gets a default; any other missing name returns null.
    if (ret == null && param.equals("DEVICE_TYPE")) {
      ret = String.valueOf(3);
    }
    return ret;
  }
}
