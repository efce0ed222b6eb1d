/*
 * Shows four read-only values from the device's MIB-II system group and reloads them on request.
 * jbInit builds one labelled field for each NAMES entry, so fields[i] receives the answer to
 * OIDS[i], and the two arrays must keep the same length and order. setProperties fills the
 * ParameterObject that customInit hands to the SNMPUtil built in jbInit, and customInit then
 * starts the first query on a new thread. The Refresh button starts later queries the same way.
 * run does the blocking query away from the event thread and disables Refresh while it waits.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011.screen;

import com.adventnet.apiutils.ParameterObject;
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
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The page the AM chassis menus open for a command they have no screen for ("Undefinition
 * Page"): the device's status from the MIB-II system group (description, name, up time,
 * location), with a Refresh button.
 */
public class DevStatus extends JPanel implements CustomInterface, Runnable {
  /**
   * These are sysDescr, sysName, sysUpTime and sysLocation, each with the scalar .0 instance, in
   * the same order as NAMES.
   */
  private static final String[] OIDS = {
      ".1.3.6.1.2.1.1.1.0", ".1.3.6.1.2.1.1.5.0", ".1.3.6.1.2.1.1.3.0", ".1.3.6.1.2.1.1.6.0"};
  private static final String[] NAMES = {
      "Description:", "Name:", "Up Time:", "Location:"};

  private Applet applet = null;
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JButton refreshBtn = new JButton();
  /**
   * Sized from NAMES, and jbInit fills every slot, so run can index the array by OIDS position.
   */
  JTextField[] fields = new JTextField[NAMES.length];

  public DevStatus() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public DevStatus(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setLayout(new BorderLayout());
    jPanel1.setLayout(new GridBagLayout());
    jPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(148, 145, 140)), "Device Status"));
    jLabel1.setText("This function has no page of its own; the device status is shown.");
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 10, 30), 0, 0));
    for (int i = 0; i < NAMES.length; i++) {
      fields[i] = new JTextField();
      fields[i].setEditable(false);
      // Row 0 holds the note label, which spans both columns, so entry i sits on grid row i + 1
      // with its label in column 0.
      jPanel1.add(new JLabel(NAMES[i]), new GridBagConstraints(0, i + 1, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 30, 6, 10), 0, 0));
      // Weight 1.0 and an internal width of 200 let the value column take any extra width.
      jPanel1.add(fields[i], new GridBagConstraints(1, i + 1, 1, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 10, 6, 30), 200, 0));
    }
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Each click runs the query on a new thread, so the SNMP wait does not block the event
        // thread.
        new Thread(DevStatus.this).start();
      }
    });
    jPanel2.add(refreshBtn);
    JPanel center = new JPanel(new BorderLayout());
    center.add(jPanel1, BorderLayout.NORTH);
    add(center, BorderLayout.CENTER);
    add(jPanel2, BorderLayout.SOUTH);
    UIUtil.setAllComponentFont(this);

    // Created with the applet, which stays null when the no-argument constructor was used;
    // customInit attaches the parameters later.
    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
  }

  public void setProperties(Properties props) {
    po.setParameters(props);
  }

  /**
   * The applet argument is not used here; snmpUtil keeps the one given at construction.
   */
  public void customInit(Applet applet) {
    snmpUtil.setParameterObject(po);
    new Thread(this).start();
  }

  public void destroy() {
  }

  /**
   * Reads the system group in one request; a timeout shows a message and empties the fields.
   */
  public void run() {
    setCursor(UIUtil.getBusyCursor());
    refreshBtn.setEnabled(false);
    // QUERY_TYPE_MULTI asks for all four OIDs in one request.
    SnmpVar[] result = (SnmpVar[]) snmpUtil.queryValues(OIDS, SNMPUtil.QUERY_TYPE_MULTI);
    // A null result, a short array or a null entry each leaves the matching field empty. For
    // example, a two-element result fills Description and Name and blanks Up Time and Location.
    for (int i = 0; i < OIDS.length; i++) {
      fields[i].setText(result == null || i >= result.length || result[i] == null ? ""
          : result[i].toString());
    }
    setCursor(UIUtil.getNormalCursor());
    refreshBtn.setEnabled(true);
    // Only a wholly null result is reported as a timeout; a missing single value just leaves its
    // field blank.
    if (result == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
          "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    }
  }
}
