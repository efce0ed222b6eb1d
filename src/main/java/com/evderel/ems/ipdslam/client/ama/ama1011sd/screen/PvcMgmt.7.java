package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import java.beans.PropertyChangeListener;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener, ParameterChangeListener, PropertyChangeListener,
		ConfigResultListener {

	Vector eoaconfigVec = new Vector();// interface index per bridge
	Vector bridgeconfigVec = new Vector();// store bridge
	public static int CONFIG_cvlan = 1;// store cvlan key
	public static int CONFIG_svlan = 1;// store svlan key
	public static int CONFIG_maclimit = 1;// store maclimit
	public static int CONFIG_priority = 1;// store priority
	public static String CONFIG_vlantag = "False";// store vlantag key
	public static String vlanmode = "";// store vlanmode key, e.g. SINGLE
	public static String ipaddress = "0.0.0.0";// store ipaddress key
	private int neType = 4;
	private VpiVciTableModel tableModel = null;// table's model

	private SNMPUtil snmpUtil1 = null;

	JRadioButton ipoaRB = new JRadioButton();

	/**
	 * Pushes the pending bridge configuration to the device in a fixed order: create the bridges,
	 * enable the admin-up DSL ports, set bridge parameters with each bridge disabled, then set up
	 * the VLAN and IPoA routes. It reads its settings from the static CONFIG_* fields, so those
	 * must be set beforehand.
	 */
	void setMACLimitandPriority(String portType, int fromPort, int toPort) {
		try {
			int cvlan = CONFIG_cvlan;
			int svlan = CONFIG_svlan;
			int maclimit = CONFIG_maclimit;
			int priority = CONFIG_priority;
			int totalbridgecount = bridgeconfigVec.size();
			System.out.println("_______Bridge's count" + totalbridgecount);
			String otherBridgeId = "";
			for (int i = 0; i < totalbridgecount; i++) {
				System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
				// eoaconfigVec and bridgeconfigVec are paired by position. eoaconfigVec must hold
				// at least as many entries as bridgeconfigVec, and each entry must parse as an
				// int.
				String oids[] = {
						".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2."
								+ bridgeconfigVec.get(i) };
				SnmpVar values[] = {
						new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
						new SnmpInt(1), new SnmpInt(4), new SnmpGauge(cvlan),
						new SnmpGauge(svlan) };

				snmpUtil1.setValues(oids, values, 2, "create bridge "
						+ bridgeconfigVec.get(i));
			}

			int dslIfIndex_PVM;
			for (int portNum = fromPort; portNum <= toPort; portNum++) {
				// Only ports the table model reports as admin-up get their interface admin status
				// set to 1. Other ports in fromPort..toPort are skipped.
				if (tableModel.isPortAdminUp(portNum)) {
					dslIfIndex_PVM = AMAIndexUtil.getDslIfIndexByLinePortIndex(
							portNum, neType);
					snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7."
							+ dslIfIndex_PVM, new SnmpInt(1), "enable status "
							+ portNum);
				}
			}

			String oids1[] = new String[totalbridgecount];
			SnmpVar values1[] = new SnmpVar[totalbridgecount];
			String oids[] = new String[totalbridgecount];
			SnmpVar values[] = new SnmpVar[totalbridgecount];
			String oids2[];
			SnmpVar values2[];
			oids2 = new String[totalbridgecount];
			values2 = new SnmpVar[totalbridgecount];
			String oids3[];
			SnmpVar values3[];
			oids3 = new String[totalbridgecount];
			values3 = new SnmpVar[totalbridgecount];
			for (int i = 0; i < totalbridgecount; i++) {
				// After the loop otherBridgeId holds the last bridge id. It is used only in the
				// log text of the batch sets below, which cover every bridge.
				otherBridgeId = bridgeconfigVec.get(i) + "";
				oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + otherBridgeId;
				values[i] = new SnmpInt(2);

				oids1[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + otherBridgeId;
				values1[i] = new SnmpGauge(maclimit);

				oids3[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + otherBridgeId;
				values3[i] = new SnmpInt(priority);

				oids2[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + otherBridgeId;
				values2[i] = new SnmpInt(1);
			}
			// The status column is set to 2 before the priority and MAC-limit writes and back to 1
			// after them, so those writes go to bridges that are not yet re-enabled.
			snmpUtil1
					.setValues(oids, values, 2, "disable bridge status for "
							+ otherBridgeId);
			snmpUtil1.setValues(oids3, values3, 2, "set priority for "
					+ otherBridgeId);

			// The MAC limit is written only for EOA ports. The priority is written for every port
			// type.
			if (portType.equals("EOA"))
				snmpUtil1.setValues(oids1, values1, 2, "set maclimit for "
						+ otherBridgeId);
			snmpUtil1.setValues(oids2, values2, 2, "enable bridge status for "
					+ otherBridgeId);

			String ipaddr = ipaddress;
			// In SINGLE mode the routes are keyed by cvlan. In any other mode they are keyed by
			// the value that setVlanTagInDouble returns.
			if (vlanmode.equals("SINGLE")) {
				setVlanTagInSingle();
				if (ipoaRB.isSelected()) {
					String ridOID;
					SnmpInt ridValue;
					String ipoaOID[];
					SnmpVar ipoaValue[];
					for (int index = 0; index < totalbridgecount; index++) {
						// The rid OID depends only on cvlan, so every pass of this loop writes the
						// same row. Only the route's interface value changes from bridge to
						// bridge.
						ridOID = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ cvlan;
						ridValue = new SnmpInt(4);
						snmpUtil1.setValues(ridOID, ridValue,
								"add rid Configuration for IPOA: "
										+ eoaconfigVec.get(index));

						ipoaOID = new String[] {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan
										+ "." + ipaddr + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan
										+ "." + ipaddr + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan
										+ "." + ipaddr + ".255.255.255.255" };
						ipoaValue = new SnmpVar[] {
								new SnmpIpAddress(ipaddr),
								new SnmpInt(Integer.parseInt(eoaconfigVec
										.get(index)
										+ "")), new SnmpInt(1) };
						snmpUtil1.setValues(
								ipoaOID,
								ipoaValue,
								2,
								"Route Setting Config/for ipoa: "
										+ eoaconfigVec.get(index));
					}
				}
			} else {
				int cvlanIIName = setVlanTagInDouble();
				String ridOID;
				SnmpInt ridValue;
				String ipoaOID[];
				SnmpVar ipoaValue[];
				if (ipoaRB.isSelected()) {
					for (int index = 0; index < totalbridgecount; index++) {
						ridOID = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ cvlanIIName;
						ridValue = new SnmpInt(4);
						snmpUtil1.setValues(ridOID, ridValue,
								"add rid Configuration for IPOA: "
										+ eoaconfigVec.get(index));

						ipoaOID = new String[] {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."
										+ cvlanIIName + "." + ipaddr
										+ ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."
										+ cvlanIIName + "." + ipaddr
										+ ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."
										+ cvlanIIName + "." + ipaddr
										+ ".255.255.255.255" };
						ipoaValue = new SnmpVar[] {
								new SnmpIpAddress(ipaddr),
								new SnmpInt(Integer.parseInt(eoaconfigVec
										.get(index)
										+ "")), new SnmpInt(1) };
						snmpUtil1.setValues(
								ipoaOID,
								ipoaValue,
								2,
								"Route Setting Config/for ipoa: "
										+ eoaconfigVec.get(index));
					}
				}
			}
		} catch (Exception e) {
			// Any failure stops the remaining steps. Writes already sent to the device stay in
			// place.
			e.printStackTrace();
		}
	}

	private void setVlanTagInSingle(Vector vlantag) {
		try {
			int cvlan = CONFIG_cvlan;
			vlantag.size();
			boolean isUnegress = false;
			if (CONFIG_vlantag.startsWith("T")) {
				isUnegress = true;
			}
			// The five columns of the VLAN row keyed by cvlan: name, egress bridges, a third
			// bridge list that is always written empty, untagged bridges, and a status column. The
			// create branch writes all five.
			String vlanOid[] = new String[] {
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
			Object vlanEgress;
			vlanEgress = snmpUtil1
					.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan);
			// An SnmpNull reply leaves the VLAN untouched. A null reply is read as "row absent"
			// and leads to creation below; any other reply is read as "row exists" and leads to a
			// merge.
			if (vlanEgress instanceof SnmpNull) {
				return;
			}
			if (vlanEgress == null) {
				// Each bridge id is followed by a comma, e.g. bridges 3 and 5 give "3,5," as the
				// list handed to VlanCurrentState.translate.
				String temp = "";
				for (int i = 0; i < vlantag.size(); i++) {
					temp = temp + vlantag.get(i) + ",";
				}
				String egress = temp;
				String unegress = "";
				// CONFIG_vlantag starting with "T" means tagged: the bridges join egress only.
				// Otherwise they also go into the untagged list.
				if (isUnegress == false) {
					unegress = temp;
				}
				SnmpVar values[] = {
						new SnmpString("vlan-" + cvlan),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(4) };
				snmpUtil1.setValues(vlanOid, values, 2, "create vlan config");
			} else {
				String oids[] = {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				SnmpVar values[] = (SnmpVar[]) snmpUtil1.queryValues(oids, 2);
				VlanBridges vlanTemp = new VlanBridges(values[1]);
				String egreesTemp = vlanTemp.getBridgesString();
				String unegressTemp = new VlanBridges(values[3])
						.getBridgesString();
				String tempOid = "";
				for (int i = 0; i < vlantag.size(); i++) {
					tempOid = vlantag.get(i) + "";
					// Both lists are wrapped in commas on every pass so that ",id," matches whole
					// ids only; bridge 1 must not match inside "11". The commas this piles up are
					// collapsed after the loop.
					egreesTemp = "," + egreesTemp + ",";
					unegressTemp = "," + unegressTemp + ",";
					System.out.println("begin bridge: " + tempOid + ",   vlantag: "
							+ isUnegress);
					System.out.println("egress: " + egreesTemp + ",   unegress: "
							+ unegressTemp);
					if (egreesTemp.indexOf("," + tempOid + ",") < 0) {
						egreesTemp = egreesTemp + "," + vlantag.get(i);
					}
					if (isUnegress == false) {
						if (unegressTemp.indexOf("," + tempOid + ",") < 0) {
							unegressTemp = unegressTemp + "," + vlantag.get(i);
						}
					} else {
						// In tagged mode a bridge already listed as untagged is taken out of that
						// list, so an existing VLAN row can move a bridge from untagged to tagged.
						// replaceAll treats ",id," as a regex, which holds only while ids are
						// plain digits.
						if (unegressTemp.indexOf("," + tempOid + ",") >= 0) {
							unegressTemp = unegressTemp.replaceAll("," + tempOid
									+ ",", ",");
						}
					}
					System.out.println("end bridge" + tempOid + "egress"
							+ egreesTemp + "  unegress" + unegressTemp);
				}

				// Two passes are needed because replaceAll does not re-scan its own output: ",,,"
				// becomes ",," after one pass. Two passes fold runs of up to four commas. For
				// example, egress "3" plus bridges 7 and 9 gives ",,3,,7,,9" and then ",3,7,9".
				String egress = egreesTemp.replaceAll(",,", ",");
				String unegress = unegressTemp.replaceAll(",,", ",");
				egress = egress.replaceAll(",,", ",");
				unegress = unegress.replaceAll(",,", ",");

				// When modifying, the name column is left as it is and only the three lists and
				// the status are written. The status is 1 here, against 4 on creation.
				oids = new String[] {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				values = new SnmpVar[] {
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(1) };
				System.out.println("all: egress: " + egress + ",   unegress: "
						+ unegress);
				snmpUtil1.setValues(oids, values, 2, "modify vlan Config");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same merge as the overload above, but it takes its bridge list from bridgeconfigVec instead
	 * of a parameter.
	 */
	private void setVlanTagInSingle() {
		try {
			int cvlan = CONFIG_cvlan;
			bridgeconfigVec.size();
			boolean isUnegress = false;
			if (CONFIG_vlantag.startsWith("T")) {
				isUnegress = true;
			}
			String vlanOid[] = new String[] {
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
			Object vlanEgress;
			vlanEgress = snmpUtil1
					.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan);
			if (vlanEgress instanceof SnmpNull) {
				return;
			}
			if (vlanEgress == null) {
				String temp = "";
				for (int i = 0; i < bridgeconfigVec.size(); i++) {
					temp = temp + bridgeconfigVec.get(i) + ",";
				}
				String egress = temp;
				String unegress = "";
				if (isUnegress == false) {
					unegress = temp;
				}
				SnmpVar values[] = {
						new SnmpString("vlan-" + cvlan),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(4) };
				snmpUtil1.setValues(vlanOid, values, 2, "create vlan config");
			} else {
				String oids[] = {
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				SnmpVar values[] = (SnmpVar[]) snmpUtil1.queryValues(oids, 2);
				VlanBridges vlanTemp = new VlanBridges(values[1]);
				String egreesTemp = vlanTemp.getBridgesString();
				String unegressTemp = new VlanBridges(values[3])
						.getBridgesString();
				System.out.println("egress: " + egreesTemp + ",   unegress: "
						+ unegressTemp);
				String tempBridgeOid = "";
				for (int i = 0; i < bridgeconfigVec.size(); i++) {
					tempBridgeOid = bridgeconfigVec.get(i) + "";
					egreesTemp = "," + egreesTemp + ",";
					unegressTemp = "," + unegressTemp + ",";
					System.out.println("bridge: " + tempBridgeOid
							+ ",   vlantag: " + isUnegress);
					if (egreesTemp.indexOf("," + tempBridgeOid + ",") < 0) {
						egreesTemp = egreesTemp + "," + bridgeconfigVec.get(i);
					}
					if (isUnegress == false) {
						if (unegressTemp.indexOf("," + tempBridgeOid + ",") < 0) {
							unegressTemp = unegressTemp + ","
									+ bridgeconfigVec.get(i);
						}
					} else {
						if (unegressTemp.indexOf("," + tempBridgeOid + ",") >= 0) {
							unegressTemp = unegressTemp.replaceAll("," + tempBridgeOid + ",", ",");
						}
					}
					System.out.println("" + tempBridgeOid + "egress" + egreesTemp
							+ "  unegress" + unegressTemp);
				}

				String egress = egreesTemp.replaceAll(",,", ",");
				String unegress = unegressTemp.replaceAll(",,", ",");
				egress = egress.replaceAll(",,", ",");
				unegress = unegress.replaceAll(",,", ",");

				oids = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
						".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan };
				values = new SnmpVar[] {
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(egress)),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate("")),
						SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(unegress)), new SnmpInt(1) };
				System.out.println("egress: " + egress + ",   unegress: "
						+ unegress);
				snmpUtil1.setValues(oids, values, 2, "modify vlan Config");
			}
		} catch (Exception e) {
		}
	}

}
