/*
 * Builds an ADSL channel performance page with two PfmcSeriesPanel charts, ATU-C and ATU-R, that
 * share one SNMPUtil and the ParameterObject po. setProperties fills po, and customInit must
 * follow it: customInit reads DEVICE_TYPE and PortIndex, fills the port list, starts both panels'
 * pollers and loads the first port. Selecting a port calls selectPort, which looks up the line
 * type of the port's profile over SNMP on a new thread. It then hands the matching fast or
 * interleaved ifIndex to both panels. Each poll button toggles its own panel's polling at the
 * spinner period, and destroy passes teardown on to both panels.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PfmcSeriesPanel;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * ADSL channel performance monitor of one line port: the ATU-C and ATU-R channel block counters
 * of the ADSL-LINE-MIB (the totals PortChannelPfmc lists), each side with its own polling button
 * and a chart of the change per poll. As in PortChannelPfmc, the channel is the fast or the
 * interleaved interface of the port, after the line type of the port's profile.
 */
public class ChannelPfmcMonitor extends JPanel implements CustomInterface {
  /**
   * The entries line up by position: CHANNEL_NAMES[i] labels ATUC_OIDS[i] and ATUR_OIDS[i], so the
   * three arrays must keep the same length and order.
   */
  private static final String[] CHANNEL_NAMES = {
      "Received Blocks", "Transmitted Blocks", "Corrected Blocks", "Uncorrectable Blocks"};
  private static final String[] ATUC_OIDS = {
      ".1.3.6.1.2.1.10.94.1.1.10.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.4."};
  private static final String[] ATUR_OIDS = {
      ".1.3.6.1.2.1.10.94.1.1.11.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.4."};
  /** Line type column of the port's line profile: 2 fast, 3 interleaved. */
  private static final String LINE_TYPE_OID = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3.";

  private Applet applet = null;
  /**
   * Filled by setProperties. It is the first place getParameter looks, and it is handed to
   * snmpUtil and to both panels' pollers in customInit.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * Holds 3 only until customInit replaces it with the parsed DEVICE_TYPE parameter.
   */
  private int deviceType = 3;
  /**
   * Number of DSL line ports for deviceType. The combo holds Port(1) to Port(ports), so combo
   * index i is port i+1.
   */
  private int ports;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel portLbl = new JLabel();
  JComboBox portCbx = new JComboBox();
  JLabel modeLbl = new JLabel();
  JTextField modeTF = new JTextField();
  JLabel periodLbl = new JLabel();
  JSpinner pollperied = new JSpinner();
  JButton pollBtn1 = new JButton();
  JButton pollBtn2 = new JButton();
  PfmcSeriesPanel atucPanel;
  PfmcSeriesPanel aturPanel;

  public ChannelPfmcMonitor() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ChannelPfmcMonitor(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Created before the two panels because both receive this same instance, so all SNMP traffic
    // of the page goes through one SNMPUtil.
    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    atucPanel = new PfmcSeriesPanel("ATU-C", CHANNEL_NAMES, ATUC_OIDS, snmpUtil, applet);
    aturPanel = new PfmcSeriesPanel("ATU-R", CHANNEL_NAMES, ATUR_OIDS, snmpUtil, applet);

    setLayout(new BorderLayout());
    portLbl.setText("Port:");
    modeLbl.setText("Channel:");
    modeTF.setEditable(false);
    modeTF.setColumns(8);
    periodLbl.setText("Polling Period (sec):");
    // The period runs from 1 to 300 seconds in steps of 1 and starts at 5. togglePolling relies on
    // the value being an Integer.
    pollperied.setModel(new SpinnerNumberModel(5, 1, 300, 1));
    jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 5));
    jPanel1.add(portLbl);
    jPanel1.add(portCbx);
    jPanel1.add(modeLbl);
    jPanel1.add(modeTF);
    jPanel1.add(periodLbl);
    jPanel1.add(pollperied);

    pollBtn1.setText("Start Polling");
    pollBtn1.addActionListener(new Port_ADSLChannelPerf_Screen_pollBtn1_actionAdapter(this));
    pollBtn1.addKeyListener(new Port_ADSLChannelPerf_Screen_pollBtn1_keyAdapter(this));
    pollBtn2.setText("Start Polling");
    pollBtn2.addActionListener(new Port_ADSLChannelPerf_Screen_pollBtn2_actionAdapter(this));
    pollBtn2.addKeyListener(new Port_ADSLChannelPerf_Screen_pollBtn2_keyAdapter(this));
    atucPanel.buttonPanel.add(pollBtn1);
    aturPanel.buttonPanel.add(pollBtn2);

    jPanel2.setLayout(new GridLayout(2, 1));
    jPanel2.add(atucPanel);
    jPanel2.add(aturPanel);
    add(jPanel1, BorderLayout.NORTH);
    add(jPanel2, BorderLayout.CENTER);
    UIUtil.setAllComponentFont(this);
  }

  public void setProperties(Properties props) {
    // Must run before customInit, which reads DEVICE_TYPE and PortIndex from po.
    po.setParameters(props);
  }

  /**
   * PortIndex (an ifIndex) picks the line port; without it the first port is shown.
   */
  public void customInit(Applet applet) {
    // The parameter object is attached before anything queries the device.
    snmpUtil.setParameterObject(po);
    // A DEVICE_TYPE that is not numeric makes parseInt throw out of customInit. A missing one
    // becomes "5" through getParameter.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(deviceType);
    for (int i = 1; i <= ports; i++) {
      portCbx.addItem(new Port(i));
    }
    atucPanel.initSnmpPoller(po);
    aturPanel.initSnmpPoller(po);
    int index = 1;
    if (po.getParameter("PortIndex") != null) {
      // Converts the ifIndex to a 1-based port number. For example, PortIndex equal to the minimum
      // DSL ifIndex gives port 1, and the minimum plus 3 gives port 4.
      index = Integer.parseInt((String) po.getParameter("PortIndex"))
          - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
    }
    // An ifIndex below the DSL range or past the last port falls back to port 1.
    if (index < 1 || index > ports) {
      index = 1;
    }
    // With no ports the combo is empty, and setSelectedIndex(0) would throw
    // IllegalArgumentException.
    if (ports > 0) {
      portCbx.setSelectedIndex(index - 1);
    }
    // The listener is added after the initial selection, so that programmatic setSelectedIndex
    // does not fire selectPort. The explicit call below then loads the port once.
    portCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectPort();
      }
    });
    selectPort();
  }

  /**
   * Reads the line type of the port's profile on a background thread, then shows the counters of
   * the fast (type 2) or interleaved (any other type) channel. A timeout leaves the page empty.
   */
  private void selectPort() {
    // The combo index is 0-based and port numbers are 1-based.
    final int port = portCbx.getSelectedIndex() + 1;
    // Polling is stopped and both buttons are disabled while the new query runs. This keeps the
    // panels from being polled with the previous port's ifIndex and blocks Start until the new
    // ifIndex is set.
    atucPanel.stopPolling();
    aturPanel.stopPolling();
    pollBtn1.setText("Start Polling");
    pollBtn2.setText("Start Polling");
    pollBtn1.setEnabled(false);
    pollBtn2.setEnabled(false);
    new Thread() {
      public void run() {
        // The busy cursor covers only the blocking query. It is restored before the result is
        // checked, so the failure path also gets the normal cursor back.
        setCursor(UIUtil.getBusyCursor());
        Object o = snmpUtil.queryValues(LINE_TYPE_OID
            + AMAIndexUtil.getProfileIndexByLinePortIndex(port, deviceType), SNMPUtil.QUERY_TYPE_SCALAR);
        setCursor(UIUtil.getNormalCursor());
        // The query can return an array, of which the first element is used, or a single SnmpVar.
        // Any other result, including null, is treated as a timeout.
        SnmpVar type = o instanceof SnmpVar[] ? ((SnmpVar[]) o)[0] : (o instanceof SnmpVar ? (SnmpVar) o : null);
        if (type == null) {
          modeTF.setText("Failed");
          SNMPUtil.showStatus(UIUtil.getWindow(ChannelPfmcMonitor.this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
          return;
        }
        boolean fast = "2".equals(type.toString());
        modeTF.setText(fast ? "Fast" : "Interleaved");
        // Both panels get the same ifIndex, so the ATU-C and ATU-R charts always track the same
        // channel of the selected port.
        int ifIndex = fast ? AMAIndexUtil.getDslfIfIndexByLinePortIndex(port, deviceType)
            : AMAIndexUtil.getDsliIfIndexByLinePortIndex(port, deviceType);
        atucPanel.setIfIndex(ifIndex);
        aturPanel.setIfIndex(ifIndex);
        // The buttons are re-enabled only after both panels have their new ifIndex and have been
        // refreshed.
        atucPanel.refresh();
        aturPanel.refresh();
        pollBtn1.setEnabled(true);
        pollBtn2.setEnabled(true);
      }
    }.start();
  }

  public void destroy() {
    atucPanel.destroy();
    aturPanel.destroy();
  }

  /**
   * Shared by both buttons, with the panel's isPolling state deciding the direction. The period is
   * read only when polling starts, so changing the spinner while polling takes effect on the next
   * start.
   */
  private void togglePolling(PfmcSeriesPanel panel, JButton button) {
    if (panel.isPolling()) {
      panel.stopPolling();
      button.setText("Start Polling");
    } else {
      panel.startPolling(((Integer) pollperied.getValue()).intValue());
      button.setText("Stop Polling");
    }
  }

  public void pollBtn1_actionPerformed(ActionEvent e) {
    togglePolling(atucPanel, pollBtn1);
  }

  public void pollBtn2_actionPerformed(ActionEvent e) {
    togglePolling(aturPanel, pollBtn2);
  }

  /**
   * Enter acts only on a focused, enabled button, so it is ignored while selectPort has the
   * buttons disabled. The null event is not used by togglePolling.
   */
  public void pollBtn1_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && pollBtn1.hasFocus() && pollBtn1.isEnabled()) {
      pollBtn1_actionPerformed(null);
    }
  }

  public void pollBtn2_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && pollBtn2.hasFocus() && pollBtn2.isEnabled()) {
      pollBtn2_actionPerformed(null);
    }
  }

  /**
   * Checks po first, then the applet or Utility parameters, and finally the default device type.
   */
  public String getParameter(String param) {
    if (po != null && po.getParameter(param) != null) {
      return (String) po.getParameter(param);
    }
    // With no applet, as after the no-argument constructor, the value comes from
    // Utility.getParameter.
    String ret = applet != null ? applet.getParameter(param) : (String) Utility.getParameter(param);
    if (ret == null && param.equals("DEVICE_TYPE")) {
      ret = String.valueOf(5);
    }
    return ret;
  }
}
