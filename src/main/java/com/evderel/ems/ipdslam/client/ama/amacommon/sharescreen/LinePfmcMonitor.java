/*
 * Builds two PfmcSeriesPanel charts, one for ATU-C counters and one for ATU-R counters, that share
 * one SNMPUtil, and adds a port chooser and a polling-period spinner above them. setProperties
 * must run before customInit, because customInit hands po to SNMPUtil and to both pollers and
 * reads DEVICE_TYPE and PortIndex from it. selectPort turns the chosen combo entry into a DSL
 * ifIndex, gives it to both panels and refreshes them. Each side's Refresh and Start/Stop button
 * acts only on its own panel and uses the spinner period, and destroy releases both panels.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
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
import javax.swing.SpinnerNumberModel;

/**
 * ADSL line performance monitor of one line port: the ATU-C and ATU-R performance counters of the
 * ADSL-LINE-MIB (the totals ADSLLinePfmc lists), each side with its own Refresh and polling
 * button and a chart of the change per poll.
 */
public class LinePfmcMonitor extends JPanel implements CustomInterface {
  /**
   * Names and OID prefixes go to the ATU-C panel together, so the two arrays must keep the same
   * length and order, six entries each.
   */
  private static final String[] ATUC_NAMES = {"LOFS", "LOSS", "LOLS", "LPRS", "ESS", "Inits"};
  private static final String[] ATUC_OIDS = {
      ".1.3.6.1.2.1.10.94.1.1.6.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.4.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.5.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.6."};
  /**
   * The ATU-R side has four counters against the ATU-C side's six; here too the names and prefixes
   * must stay the same length and order.
   */
  private static final String[] ATUR_NAMES = {"LOFS", "LOSS", "LPRS", "ESS"};
  private static final String[] ATUR_OIDS = {
      ".1.3.6.1.2.1.10.94.1.1.7.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.4."};

  /**
   * Stays null when the no-argument constructor is used, and getParameter then falls back to
   * Utility.getParameter.
   */
  private Applet applet = null;
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * Holds the same 3 that getParameter returns for a missing DEVICE_TYPE, and customInit
   * overwrites it with the parsed value.
   */
  private int deviceType = 3;
  private int ports;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel portLbl = new JLabel();
  JComboBox portCbx = new JComboBox();
  JLabel periodLbl = new JLabel();
  JSpinner pollperied = new JSpinner();
  JButton refreshBtn = new JButton();
  JButton startPollBtn = new JButton();
  JButton refreshBtn2 = new JButton();
  JButton StartPollBtn2 = new JButton();
  PfmcSeriesPanel atucPanel;
  PfmcSeriesPanel aturPanel;

  /**
   * jbInit's exceptions are only printed and not rethrown, so a failure can leave the panel partly
   * built.
   */
  public LinePfmcMonitor() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public LinePfmcMonitor(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * SNMPUtil is created here with the applet, which may be null, and the same instance is passed
   * to both series panels, so both share one SNMP helper.
   */
  private void jbInit() throws Exception {
    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    atucPanel = new PfmcSeriesPanel("ATU-C", ATUC_NAMES, ATUC_OIDS, snmpUtil, applet);
    aturPanel = new PfmcSeriesPanel("ATU-R", ATUR_NAMES, ATUR_OIDS, snmpUtil, applet);

    setLayout(new BorderLayout());
    portLbl.setText("Port:");
    periodLbl.setText("Polling Period (sec):");
    // Starts at 5 seconds, is limited to 1 through 300 and steps by 1, so togglePolling always
    // reads an Integer in that range.
    pollperied.setModel(new SpinnerNumberModel(5, 1, 300, 1));
    jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 5));
    jPanel1.add(portLbl);
    jPanel1.add(portCbx);
    jPanel1.add(periodLbl);
    jPanel1.add(pollperied);

    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(this));
    refreshBtn.addKeyListener(new Port_ADSLPerfChart_Screen_refreshBtn_keyAdapter(this));
    startPollBtn.setText("Start Polling");
    startPollBtn.addActionListener(new Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(this));
    startPollBtn.addKeyListener(new Port_ADSLPerfChart_Screen_startPollBtn_keyAdapter(this));
    refreshBtn2.setText("Refresh");
    refreshBtn2.addActionListener(new Port_ADSLPerfChart_Screen_refreshBtn2_actionAdapter(this));
    refreshBtn2.addKeyListener(new Port_ADSLPerfChart_Screen_refreshBtn2_keyAdapter(this));
    StartPollBtn2.setText("Start Polling");
    StartPollBtn2.addActionListener(new Port_ADSLPerfChart_Screen_StartPollBtn2_actionAdapter(this));
    StartPollBtn2.addKeyListener(new Port_ADSLPerfChart_Screen_StartPollBtn2_keyAdapter(this));
    // The Refresh and polling buttons are placed inside each chart's own buttonPanel, not in the
    // top bar, which keeps each pair beside the side it controls.
    atucPanel.buttonPanel.add(refreshBtn);
    atucPanel.buttonPanel.add(startPollBtn);
    aturPanel.buttonPanel.add(refreshBtn2);
    aturPanel.buttonPanel.add(StartPollBtn2);

    // A 2-row, 1-column grid gives the ATU-C chart the top half and the ATU-R chart the bottom
    // half.
    jPanel2.setLayout(new GridLayout(2, 1));
    jPanel2.add(atucPanel);
    jPanel2.add(aturPanel);
    add(jPanel1, BorderLayout.NORTH);
    add(jPanel2, BorderLayout.CENTER);
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Only stores the properties; nothing reads them until customInit.
   */
  public void setProperties(Properties props) {
    po.setParameters(props);
  }

  /**
   * PortIndex (an ifIndex) picks the line port; without it the first port is shown.
   */
  public void customInit(Applet applet) {
    // po goes to snmpUtil before either panel's poller is initialised with it.
    snmpUtil.setParameterObject(po);
    // A DEVICE_TYPE that is not numeric throws NumberFormatException out of customInit; a missing
    // one becomes 3 through getParameter.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(deviceType);
    // Combo position i-1 holds line port i, so selectPort later adds 1 to the selected index.
    for (int i = 1; i <= ports; i++) {
      portCbx.addItem(new Port(i));
    }
    atucPanel.initSnmpPoller(po);
    aturPanel.initSnmpPoller(po);
    // Converts the ifIndex in PortIndex to a 1-based line port: if PortIndex equals the minimum
    // DSL ifIndex the result is 1, and the minimum plus 4 gives 5; a non-numeric PortIndex throws
    // NumberFormatException.
    int index = 1;
    if (po.getParameter("PortIndex") != null) {
      index = Integer.parseInt((String) po.getParameter("PortIndex"))
          - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
    }
    // An ifIndex below the minimum, which gives 0 or less, or one past the last port falls back to
    // port 1 instead of failing.
    if (index < 1 || index > ports) {
      index = 1;
    }
    // JComboBox.setSelectedIndex throws IllegalArgumentException for index 0 on an empty list, so
    // the selection is skipped when the device type has no DSL ports.
    if (ports > 0) {
      portCbx.setSelectedIndex(index - 1);
    }
    // The listener is attached only after the items are added and the selection is set, so those
    // setup changes do not trigger selectPort; the explicit call below then loads the chosen port
    // exactly once.
    portCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectPort();
      }
    });
    selectPort();
  }

  private void selectPort() {
    // Maps the 1-based line port back to a DSL ifIndex for this device type; combo index 2 becomes
    // line port 3.
    int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portCbx.getSelectedIndex() + 1, deviceType);
    // Both panels always receive the same ifIndex, so the ATU-C and ATU-R charts describe the same
    // line.
    atucPanel.setIfIndex(ifIndex);
    aturPanel.setIfIndex(ifIndex);
    startPollBtn.setText("Start Polling");
    StartPollBtn2.setText("Start Polling");
    atucPanel.refresh();
    aturPanel.refresh();
  }

  /**
   * Both panels are released together, since each was set up by customInit with its own poller.
   */
  public void destroy() {
    atucPanel.destroy();
    aturPanel.destroy();
  }

  /**
   * The decision comes from panel.isPolling() and not from the button text, so a label that is out
   * of step is corrected on the next press.
   */
  private void togglePolling(PfmcSeriesPanel panel, JButton button) {
    if (panel.isPolling()) {
      panel.stopPolling();
      button.setText("Start Polling");
    } else {
      // The spinner value is read at each start, so a changed period takes effect only when
      // polling is started again.
      panel.startPolling(((Integer) pollperied.getValue()).intValue());
      button.setText("Stop Polling");
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    atucPanel.refresh();
  }

  public void startPollBtn_actionPerformed(ActionEvent e) {
    togglePolling(atucPanel, startPollBtn);
  }

  public void refreshBtn2_actionPerformed(ActionEvent e) {
    aturPanel.refresh();
  }

  public void StartPollBtn2_actionPerformed(ActionEvent e) {
    togglePolling(aturPanel, StartPollBtn2);
  }

  /**
   * Enter on the focused, enabled button does the same as a click; the null event is harmless
   * because the action method ignores its argument.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  /**
   * Same Enter handling as for refreshBtn, but it toggles ATU-C polling.
   */
  public void startPollBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && startPollBtn.hasFocus() && startPollBtn.isEnabled()) {
      startPollBtn_actionPerformed(null);
    }
  }

  /**
   * Same Enter handling, applied to the ATU-R Refresh button.
   */
  public void refreshBtn2_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn2.hasFocus() && refreshBtn2.isEnabled()) {
      refreshBtn2_actionPerformed(null);
    }
  }

  /**
   * Same Enter handling, applied to the ATU-R polling toggle.
   */
  public void StartPollBtn2_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && StartPollBtn2.hasFocus() && StartPollBtn2.isEnabled()) {
      StartPollBtn2_actionPerformed(null);
    }
  }

  /**
   * Checks po first, then the applet or Utility parameters, and finally the default device type.
   */
  public String getParameter(String param) {
    if (po != null && po.getParameter(param) != null) {
      return (String) po.getParameter(param);
    }
    String ret = applet != null ? applet.getParameter(param) : (String) Utility.getParameter(param);
    // The default applies only to DEVICE_TYPE, so customInit always gets a number to parse; any
    // other missing parameter comes back null.
    if (ret == null && param.equals("DEVICE_TYPE")) {
      ret = String.valueOf(3);
    }
    return ret;
  }
}
