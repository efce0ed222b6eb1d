/*
 * Runs a PVC validation on a line card over SNMP. The check* methods write candidate values in one
 * multi-variable set. getCheckPvcResult reads back an integer result word, and parseResult turns
 * that word into the list of its set bit positions. checkResult matches those positions against
 * the ones a caller cares about and shows a dialog for the first match. Every SNMP method picks
 * its OID prefix from lcType with the same four-way branch, so the four card types must stay in
 * step across all of them, and each setter writes 0 to prefix.11.3.17.0 in the same request as its
 * value.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.util;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

public class PvcCheck {
	/**
	 * Label passed with every setValues call in this class.
	 */
	public static final String ACTION_NAME = "Check PVC";
	/**
	 * Reads prefix.11.3.18.0 with a multi-value query and returns the integer text of the first
	 * returned variable. Returns -999 when the query yields null or SnmpNull and the helper
	 * reports either a timeout or any error string.
	 */
	public static int getCheckPvcResult(SNMPUtil snmpUtil, int lcType) {
		String oidPrefix = "";
		String command = "";
		// the line card type selects the MIB branch to query
		if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0032) {
			oidPrefix = ".1.3.6.1.4.1.3646.1300.100";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0022) {
			oidPrefix = ".1.3.6.1.4.1.3646.1300.101";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
			oidPrefix = ".1.3.6.1.4.1.3646.1300.6";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0021) {
			oidPrefix = ".1.3.6.1.4.1.3646.1300.7";
		}
		command = oidPrefix + ".11.3.18.0";
		Object resultObj = snmpUtil.queryValues(command, null, SNMPUtil.QUERY_TYPE_MULTI);
		// -999 is the only sentinel here. Callers must test for it before calling parseResult,
		// which reads its bits like those of any other value.
		if (resultObj == null || (resultObj instanceof SnmpNull)) {
			if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				return -999;
			} else if (snmpUtil.getLastErrorString() != null) {
				return -999;
			}
		}
		// The multi-value query returns an array of which only element 0 is used, and its string
		// form must be a decimal integer for parseInt to accept it.
		int result = Integer.parseInt(((SnmpVar[]) resultObj)[0].toString());
		return result;
	}

	/**
	 * Turns a result word into the decimal strings of its set bit positions, lowest first. For
	 * example, 5 (binary 101) gives "0" and "2", and 0 gives an empty Vector.
	 */
	public static Vector parseResult(int result) {
		Vector errorCode = new Vector();
		int k = result;
		for (int i = 0; i <= 31; i++) {
			// Masking with 2^i and dividing by 2^i leaves 1 when bit i is set and 0 otherwise. For
			// example, with k = 6 and i = 1, (6 & 2) / 2 = 1.
			int n = (k & (int) Math.pow(2, i)) / (int) Math.pow(2, i);
			if (n == 1)
				errorCode.add(i + "");
		}
		return errorCode;
	}

	/**
	 * Tests bit positions in a fixed order (0, 1, 2, 4, 5 and so on up to 29) and stops at the
	 * first one present in both compare and result. For that position it shows the message in a
	 * dialog over comp and returns the position; if none matches it returns -1. Both Vectors are
	 * searched with contains, so they must hold the same decimal strings parseResult produces, and
	 * an Integer element would never match. Positions not tested here, such as 3, 16 or 17, never
	 * cause a dialog. With result holding 1 and 5 and compare holding 5 and 1, the return is 1
	 * because 1 is tested first.
	 */
	public static int checkResult(Vector result,Vector compare, Component comp) {
		if(compare.contains("0") && result.contains("0")) {
			JOptionPane.showMessageDialog(comp,"PVC is non-existent!");
			return 0;
		}
		if(compare.contains("1") && result.contains("1")) {
			JOptionPane.showMessageDialog(comp,"PVC has enabled!");
			return 1;
		}
		if(compare.contains("2") && result.contains("2")) {
			JOptionPane.showMessageDialog(comp,"PVC values are not changed!");
			return 2;
		}
		if(compare.contains("4") && result.contains("4")) {
			JOptionPane.showMessageDialog(comp,"LC is not operable!");
			return 4;
		}
		if(compare.contains("5") && result.contains("5")) {
			JOptionPane.showMessageDialog(comp,"Maximum number of enabled VPI/VCI pair variety on this LC is 32!");
			return 5;
		}
		if(compare.contains("6") && result.contains("6")) {
			JOptionPane.showMessageDialog(comp,"PVC amount on this port has reached maximum(8)!");
			return 6;
		}
		if(compare.contains("7") && result.contains("7")) {
			JOptionPane.showMessageDialog(comp,"Sum of enabled PVCs and MCAU on this port has reached maximum (8)!");
			return 7;
		}
		if(compare.contains("8") && result.contains("8")) {
			JOptionPane.showMessageDialog(comp,"On this PVC, MAC limit is smaller than existed ACL count and static FDB!");
			return 8;
		}
		if(compare.contains("9") && result.contains("9")) {
			JOptionPane.showMessageDialog(comp,"No IP traffic profile is assigned on this PVC!");
			return 9;
		}
		if(compare.contains("10") && result.contains("10")) {
			JOptionPane.showMessageDialog(comp,"On this bridged PVC, service type IP amount is greater than MAC limit!");
			return 10;
		}
		if(compare.contains("11") && result.contains("11")) {
			JOptionPane.showMessageDialog(comp,"Service type IP amount is greater than 64 per PVC!");
			return 11;
		}
		if(compare.contains("12") && result.contains("12")) {
			JOptionPane.showMessageDialog(comp,"Next-hop is not assigned or invalid for routed mode!");
			return 12;
		}
		if(compare.contains("13") && result.contains("13")) {
			JOptionPane.showMessageDialog(comp,"PVC is routed mode, but its service type is not \"Static-IP\"!");
			return 13;
		}
		if(compare.contains("14") && result.contains("14")) {
			JOptionPane.showMessageDialog(comp,"PVC is DHCP-related or Transparent but its IP-traffic profile drops broadcast!");
			return 14;
		}
		if(compare.contains("15") && result.contains("15")) {
			JOptionPane.showMessageDialog(comp,"PVC's service type is static-IP, but no IP-base is assigned!");
			return 15;
		}
		if(compare.contains("18") && result.contains("18")) {
			JOptionPane.showMessageDialog(comp,"IP count amount of all enabled PVC should not be greater than 105 per LC!");
			return 18;
		}
		if(compare.contains("19") && result.contains("19")) {
			JOptionPane.showMessageDialog(comp,"There is enabled MCAU on this port!");
			return 19;
		}
		if(compare.contains("21") && result.contains("21")) {
			JOptionPane.showMessageDialog(comp,"There has existed enabled PVCs with different RFC2684 mode!");
			return 21;
		}
		if(compare.contains("24") && result.contains("24")) {
			JOptionPane.showMessageDialog(comp,"There is at most one enabled PVC whose service type is DHCP/PPPoE per port!");
			return 24;
		}
		if(compare.contains("25") && result.contains("25")) {
			JOptionPane.showMessageDialog(comp,"Port's traffic policing uses DSCP code. Any PVCs on it can not be PPPoE-related or Transparent!");
			return 25;
		}
		// Position 26 returns its number without showing any dialog.
		if(compare.contains("26") && result.contains("26")) {
			return 26;
		}
		if(compare.contains("27") && result.contains("27")) {
			JOptionPane.showMessageDialog(comp,"Enabled PVC MAC limit & MCAU channel should not be greater than VLAN MAC!");
			return 27;
		}
		if(compare.contains("29") && result.contains("29")) {
			JOptionPane.showMessageDialog(comp,"MAC limit amount of all enabled PVCs should not be greater than 384 per LC!");
			return 29;
		}
		// -1 means no tested position appears in both Vectors, which includes the case where
		// either Vector is empty.
		return -1;
	}
		

	/**
	 * Sends value as a string to prefix.11.3.13.0 and 0 to the status OID in one setValues call.
	 * Any exception from setValues propagates to the caller.
	 */
	public static void checkMetering(SNMPUtil sna, String value,
			int lcType) throws Exception {
		String oid = "";
		String command = "";
		String status = ".11.3.17.0";
		if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0032) {
			oid = ".1.3.6.1.4.1.3646.1300.100";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0022) {
			oid = ".1.3.6.1.4.1.3646.1300.101";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
			oid = ".1.3.6.1.4.1.3646.1300.6";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0021) {
			oid = ".1.3.6.1.4.1.3646.1300.7";
		}

		// value2 is parallel to the OID array below: element 0 goes to command and element 1 to
		// the status OID, so both arrays must keep the same order.
		SnmpVar[] value2 = new SnmpVar[2];
		value2[0] = new SnmpString(value);
		value2[1] = new SnmpInt(0);
		command = oid + ".11.3.13.0";
		sna.setValues(new String[] { command, oid +status }, value2, SNMPUtil.SET_MULTIPLE_VALUE, ACTION_NAME);
	}

	/**
	 * Same pattern as checkMetering, but sends value as an integer to prefix.11.3.15.0.
	 */
	public static void checkLcStc(SNMPUtil sna, int value, int lcType)
			throws Exception {
		String oid = "";
		String command = "";
		String status = ".11.3.17.0";
		if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0032) {
			oid = ".1.3.6.1.4.1.3646.1300.100";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0022) {
			oid = ".1.3.6.1.4.1.3646.1300.101";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
			oid = ".1.3.6.1.4.1.3646.1300.6";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0021) {
			oid = ".1.3.6.1.4.1.3646.1300.7";
		}

		SnmpVar[] value2 = new SnmpVar[2];
		value2[0] = new SnmpInt(value);
		value2[1] = new SnmpInt(0);
		command = oid + ".11.3.15.0";
		sna.setValues(new String[] { command, oid +status }, value2, SNMPUtil.SET_MULTIPLE_VALUE, ACTION_NAME);
	}

	/**
	 * Sends value as a string to prefix.11.3.14.0, together with 0 to the status OID.
	 */
	public static void checkIpTraffic(SNMPUtil sna, String value,
			int lcType) throws Exception {
		String oid = "";
		String command = "";
		String status = ".11.3.17.0";
		if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0032) {
			oid = ".1.3.6.1.4.1.3646.1300.100";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0022) {
			oid = ".1.3.6.1.4.1.3646.1300.101";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
			oid = ".1.3.6.1.4.1.3646.1300.6";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0021) {
			oid = ".1.3.6.1.4.1.3646.1300.7";
		}

		SnmpVar[] value2 = new SnmpVar[2];
		value2[0] = new SnmpString(value);
		value2[1] = new SnmpInt(0);
		command = oid + ".11.3.14.0";
		sna.setValues(new String[] { command, oid +status }, value2, SNMPUtil.SET_MULTIPLE_VALUE, ACTION_NAME);
	}

	/**
	 * Sends value as an integer to prefix.11.3.16.0, together with 0 to the status OID.
	 */
	public static void checkMacLimit(SNMPUtil sna, int value, int lcType)
			throws Exception {
		String oid = "";
		String command = "";
		String status = ".11.3.17.0";
		if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0032) {
			oid = ".1.3.6.1.4.1.3646.1300.100";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0022) {
			oid = ".1.3.6.1.4.1.3646.1300.101";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
			oid = ".1.3.6.1.4.1.3646.1300.6";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0021) {
			oid = ".1.3.6.1.4.1.3646.1300.7";
		}

		SnmpVar[] value2 = new SnmpVar[2];
		value2[0] = new SnmpInt(value);
		value2[1] = new SnmpInt(0);
		command = oid + ".11.3.16.0";
		sna.setValues(new String[] { command, oid +status }, value2, SNMPUtil.SET_MULTIPLE_VALUE, ACTION_NAME);
	}

	/**
	 * Writes the twelve PVC fields to prefix.11.3.1.0 through prefix.11.3.12.0, plus 0 to the
	 * status OID, in a single setValues call. Exceptions propagate to the caller.
	 */
	public static void checkPvc(SNMPUtil sna, int vpi, int vci, int serviceType,
			int rfc2684Type, int qosProfile, int encapsulationType,
			int tagAction, String ssid, String ipAccountID,
			int maxConnSession, String ipAddress, int enable, int lcType) throws Exception {
		String oid = "";
		String command = "";
		String status = ".11.3.17.0";
		if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0032) {
			oid = ".1.3.6.1.4.1.3646.1300.100";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0022) {
			oid = ".1.3.6.1.4.1.3646.1300.101";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
			oid = ".1.3.6.1.4.1.3646.1300.6";
		} else if (lcType == IPDSLAMConstants.DeviceTypeConstants.AM0021) {
			oid = ".1.3.6.1.4.1.3646.1300.7";
		}

		// Index k of this array goes to the OID at index k of the array passed to setValues.
		// Indices 0 to 11 match .11.3.1.0 to .11.3.12.0 and index 12 matches the status OID, so a
		// new field must be inserted at the same position in both arrays.
		SnmpVar[] value = new SnmpVar[13];
		value[0] = new SnmpInt(vpi);
		value[1] = new SnmpInt(vci);
		value[2] = new SnmpInt(serviceType);
		value[3] = new SnmpInt(rfc2684Type);
		value[4] = new SnmpInt(qosProfile);
		value[5] = new SnmpInt(encapsulationType);
		value[6] = new SnmpInt(tagAction);
		value[7] = new SnmpString(ssid);
		value[8] = new SnmpString(ipAccountID);
		value[9] = new SnmpInt(maxConnSession);
		value[10] = new SnmpIpAddress(ipAddress);
		value[11] = new SnmpInt(enable);
		value[12] = new SnmpInt(0);

		command = oid + ".11.3.1.0";
		String vciStr = oid + ".11.3.2.0";
		String serviceTypeStr = oid + ".11.3.3.0";
		String rfc2684Str = oid + ".11.3.4.0";
		String qosProfileStr = oid + ".11.3.5.0";
		String encapsulationStr = oid + ".11.3.6.0";
		String tagActionStr = oid + ".11.3.7.0";
		String ssidStr = oid + ".11.3.8.0";
		String ipAccountIDStr = oid + ".11.3.9.0";
		String maxConnSessionStr = oid + ".11.3.10.0";
		String ipAddressStr = oid + ".11.3.11.0";
		String enableStr = oid + ".11.3.12.0";
		sna.setValues(new String[] { command, vciStr, serviceTypeStr, rfc2684Str,
				qosProfileStr, encapsulationStr, tagActionStr, ssidStr,
				ipAccountIDStr, maxConnSessionStr, ipAddressStr, enableStr, oid +status }, value, SNMPUtil.SET_MULTIPLE_VALUE, ACTION_NAME);
	}
}
