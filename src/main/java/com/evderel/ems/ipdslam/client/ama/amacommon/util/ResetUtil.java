package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Component;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Resets the line card or line port chosen on a chassis (menu "Reset Line Card" / "Reset Line
 * Port"). After a yes/no question it writes 4 (reset) to the port reset column
 * &lt;sysOID of DEVICE_TYPE&gt;.1.12.1.1.1.&lt;ifIndex&gt; that the port setting screens use, ifIndex =
 * card * 100 + port; the card itself is addressed as its port 0. The result is shown when the
 * device answers.
 */
public class ResetUtil implements ConfigResultListener {

  private Component owner;

  private SNMPUtil snmpUtil;

  private String title;

  public ResetUtil(Component owner, Applet applet) {
    this.owner = owner;
    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // The device's answer arrives later in setResult, after reset has returned.
    snmpUtil.setConfigResultListener(this);
  }

  /**
   * props: the chassis properties with "cardIndex" and "DEVICE_TYPE" (and the SNMP target).
   */
  public void resetLineCard(Properties props) {
    // Port "0" addresses the card itself, so ifIndex = card * 100.
    reset(props, "0", "Line Card Reset",
        "Are you sure to reset line card " + props.getProperty("cardIndex") + "?");
  }

  /**
   * props: as for resetLineCard, plus "portIndex".
   */
  public void resetLinePort(Properties props) {
    reset(props, props.getProperty("portIndex"), "Line Port Reset",
        "Are you sure to reset port " + props.getProperty("cardIndex") + "-"
            + props.getProperty("portIndex") + "?");
  }

  private void reset(Properties props, String port, String title, String question) {
    if (JOptionPane.showConfirmDialog(UIUtil.getWindow(owner), question, title,
        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
      return;
    }
    // Kept for setResult. A second reset before the first answer replaces it.
    this.title = title;
    try {
      ParameterObject po = new ParameterObject();
      po.setParameters(props);
      snmpUtil.setParameterObject(po);
      // For example, card 3 and port 12 give ifIndex 312. A missing or non-numeric index throws
      // here and is caught below, so nothing is sent.
      int ifIndex = Integer.parseInt(props.getProperty("cardIndex")) * 100
          + Integer.parseInt(port);
      String sysOID = IPDSLAMConstants.DeviceTypeConstants.getSysOID(
          Integer.parseInt(props.getProperty("DEVICE_TYPE")));
      // 4 is the reset value written to the port reset column.
      snmpUtil.setValues(new String[] { sysOID + ".1.12.1.1.1." + ifIndex },
          new SnmpVar[] { new SnmpInt(4) }, SNMPUtil.SET_MULTIPLE_VALUE, title);
    } catch (Exception ex) {
      // Failures before sending are only printed; the user sees no message.
      ex.printStackTrace();
    }
  }

  public void setResult(ConfigResultEvent e) {
    Vector result = SNMPUtil.getConfigResult(e);
    if (SNMPUtil.isConfigSuccess(result)) {
      SNMPUtil.showStatus(UIUtil.getWindow(owner), title, title + " Success",
          JOptionPane.INFORMATION_MESSAGE);
    } else if (SNMPUtil.isTimeOut(result)) {
      SNMPUtil.showStatus(UIUtil.getWindow(owner), title,
          "Time out. Maybe device is unreachable or SNMP community is read only.",
          JOptionPane.ERROR_MESSAGE);
    } else {
      // Any other outcome is shown per variable by showSingleConfigResult.
      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(owner), result);
    }
  }
}
