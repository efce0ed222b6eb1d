/*
 * Runs a forwarding-database entry check on a device over SNMP and turns the device's answer into
 * dialogs and a -1 or 0 code. checkFdb writes the six entry fields in one multi-value set.
 * getCheckResult reads the result code from the next OID. checkResult maps that code to a message
 * and a return value. The first two methods choose the same OID prefix from the device type.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.util;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;

import java.awt.Component;

import javax.swing.JOptionPane;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

public class FdbCheck {

  /**
   * Passed to SNMPUtil.setValues as the action name for the set.
   */
  public static final String ACTION_NAME = "Check FDB";
  public FdbCheck() {
  }
  public static void checkFdb(SNMPUtil snmpUtil,
                              int            vlanId,
                              String           macStr,
                              int           learnedPortId,
                              int           manAge,
                              int           entryType,
                              int           destPortId,
                              int deviceType
                              ) throws Exception
  {
    String oidPrefix = "";

    // Only four device types have a prefix; any other type leaves it empty, so the OIDs start at
    // ".1.9.5".
    if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0032)
    {
      oidPrefix =".1.3.6.1.4.1.3646.1300.100";
    } else
     if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0022)
     {
       oidPrefix =".1.3.6.1.4.1.3646.1300.101";
     }else
     if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0031)
     {
       oidPrefix =".1.3.6.1.4.1.3646.1300.6";
     }else
     if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0021)
     {
       oidPrefix =".1.3.6.1.4.1.3646.1300.7";
     }
    SnmpVar[] snmpVars = new SnmpVar[]{
    new SnmpInt(vlanId),
    new SnmpMACAddress(macStr),
    new SnmpInt(learnedPortId),
    new SnmpInt(manAge),
    new SnmpInt(entryType),
    new SnmpInt(destPortId)
    };
    // Values and OIDs are paired by index: vlanId goes to suffix .1.9.5.1.0, the MAC to
    // .1.9.5.2.0, and so on up to destPortId at .1.9.5.6.0. For AM0031, the MAC OID is
    // ".1.3.6.1.4.1.3646.1300.6.1.9.5.2.0".
    String[] snmpOid = new String[]{oidPrefix +".1.9.5.1.0",oidPrefix +".1.9.5.2.0",
                                          oidPrefix +".1.9.5.3.0",oidPrefix +".1.9.5.4.0",
                                          oidPrefix +".1.9.5.5.0",oidPrefix +".1.9.5.6.0"
    };
    snmpUtil.setValues(
        snmpOid,
        snmpVars
        , SNMPUtil.SET_MULTIPLE_VALUE, ACTION_NAME);
  }

  public static int getCheckResult(SNMPUtil snmpUtil, int deviceType) {
    String oidPrefix = "";
    if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0032)
    {
      oidPrefix =".1.3.6.1.4.1.3646.1300.100";
    } else
     if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0022)
     {
       oidPrefix =".1.3.6.1.4.1.3646.1300.101";
     }else
     if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0031)
     {
       oidPrefix =".1.3.6.1.4.1.3646.1300.6";
     }else
     if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0021)
     {
       oidPrefix =".1.3.6.1.4.1.3646.1300.7";
     }
    // The result code is read from suffix .1.9.5.7.0, directly after the six written fields.
    String snmpOid =        oidPrefix +".1.9.5.7.0";
    Object resultObj =
            snmpUtil.queryValues(snmpOid ,null ,  SNMPUtil.QUERY_TYPE_MULTI);
    // -999 is returned whenever the query fails, whatever the helper's error code or error
    // string.
    if (resultObj == null || resultObj instanceof SnmpNull) {
             return -999;
    }

    SnmpVar[] snmpVars = (SnmpVar[]) resultObj;
    // Only the first returned variable is used; a non-numeric value makes parseInt throw
    // NumberFormatException.
    return Integer.parseInt(snmpVars[0].toString());
  }

  /**
   * Returns -1 for codes 0 and 1, for a Yes answer to code 6, and for any code not listed,
   * including -999 from getCheckResult. Returns 0 after any error message or after a No answer to
   * code 6. Each if is tested in turn, but the codes are distinct, so at most one branch runs.
   */
  public static int checkResult(Component parent, int checkCode) {
    int result = -1;
    if (checkCode == 0) {
       result = -1;
     }
    if (checkCode == 1) {
       result = -1;
     }
    if (checkCode == 2) {
       JOptionPane.showMessageDialog(parent,"PVC is non-existent!");
       result = 0;
     }
    if (checkCode == 3) {
       JOptionPane.showMessageDialog(parent,"This MAC is reserved by system!");
       result = 0;
     }
    if (checkCode == 4) {
       JOptionPane.showMessageDialog(parent,"Same MAC address has leaned or spoofed!");
        result = 0;
     }
    if (checkCode == 5) {
       JOptionPane.showMessageDialog(parent,"Same MAC address has been configured!");
          result = 0;
     }
    if (checkCode == 6) {
       int response = JOptionPane.showConfirmDialog(parent,
                               "All of learned FDB will be cleared!\nAre you sure to config?",
                               "Static Filtering Database",
                               JOptionPane.YES_NO_OPTION,
                               JOptionPane.QUESTION_MESSAGE);

       if(response==JOptionPane.YES_OPTION)
         result =  -1;
       else
         result =  0;
     }
    if (checkCode == 7) {
       JOptionPane.showMessageDialog(parent,"Inputted entry conflicts with current FDB state!");
      result = 0;
     }
    if (checkCode == 8) {
       JOptionPane.showMessageDialog(parent,"FDB entries on this PVC has reached its MAC limit!");
          result = 0;
     }
    return result;
   }
}
