/*
 * Builds ordered batches of SNMP variable bindings that create or remove the PVCs of one DSL port
 * on a given slot. Both public builders get the DSL and ATM interface indexes from the port and
 * slot. They then walk the PVC list, skip entries for other ports, and collect OID/value pairs
 * into group vectors. covertResultVector turns each group into parallel OID and value arrays. The
 * add path can put the DSL interface down before its groups and back up after them, while the
 * delete path puts everything into one group between a DSL down and a DSL up. translate turns a
 * port number into a bit mask, and main shows a PvcMgmt panel in a frame.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.snmp.snmp2.SnmpBits;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class PVCConfAttrGenerator {
	/**
	 * PARTIAL and FULL are the modes of the add builder, where only FULL writes the ATM rows; FULL
	 * and DISABLE are also written as the IF-MIB ifAdminStatus values 1 (up) and 2 (down); 4, 5
	 * and 6 are the SNMPv2 RowStatus codes createAndGo, createAndWait and destroy.
	 */
	public static final int PARTIAL = 0;
	public static final int FULL = 1;
	public static final int DISABLE = 2;
	public static final int CREATEANDGO = 4;
	public static final int CREATEANDWAIT = 5;
	public static final int DESTROY = 6;
	/**
	 * Each prefix ends in a dot so an index can be appended directly, e.g. OID_IF_STATUS + 1201
	 * gives ".1.3.6.1.2.1.2.2.1.7.1201".
	 */
	private final static String OID_IF_STATUS = ".1.3.6.1.2.1.2.2.1.7.";

	private final static String OID_ATM_IF_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.10.";
	private final static String OID_ATM_LOWER_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.1.";
	private final static String OID_AAL5_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
	private final static String OID_AAL5_IF_ROWSTATUS = ".1.3.6.1.2.1.37.1.7.1.13.";
	private final static String OID_EOA_IF_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.8.";
	private final static String OID_EOA_LOWER_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
	private final static String OID_BRIDGE_LOWER_IF_INDEX = ".1.3.6.1.2.1.17.1.4.1.2.";
	private final static String OID_BRIDGE_ADMINSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";
	private final static String OID_BRIDGE_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1.";
	private final static String OID_EOA_MACLIMIT = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
	private final static String OID_CVLANID = ".1.3.6.1.2.1.17.7.1.4.5.1.1.";
	private final static String OID_SVLANID = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2.";
	private final static String OID_PRIORITY = ".1.3.6.1.2.1.17.6.1.2.1.1.1.";

	private final static String adslAtucChanConfFastMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.13.";
	private final static String adslAtucChanConfInterleaveMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.14.";
	private final static String adslAtucChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.15.";
	private final static String adslAturChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.29.";
	private final static String gsvAdslLineConfProfileExtnPsdMaskTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32.";
	private final static String adslAtucConfRateModeOid = ".1.3.6.1.2.1.10.94.1.1.14.1.2.";
	private final static String gsvAdslLineConfProfileExtnLineDmtConfModeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.";
	private final static String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";
	private final static String gsvAtmVclExtnOamLoopBackLocationOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.3.";

	// ----------------- Add PVC ----------------------------------------------
	public static Vector getAddGroupAttributes(int slotNo, int mode, int portNo,
			int IPORMAC, boolean modDSL, Vector PVCs) {
		// A group is closed only when a matching PVC has been processed, so the leading DSL-down
		// and ATM entries share a group with the first matching PVC's rows. Example: modDSL true,
		// FULL, two PVCs on the port gives group 1 = DSL down, ATM lower index, ATM createAndGo,
		// PVC 1 rows; group 2 = PVC 2 rows; group 3 = DSL up. With no matching PVC, the leading
		// entries and the DSL up all end up in one group.
		Object[] attribute;
		Vector attributes = new Vector();
		Vector uncompleted_attributes = new Vector();

		// DSL
		int DSLIFIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portNo,
				slotNo);
		// ATM
		int ATMIFIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(portNo,
				slotNo);

		// DSLIF, DSL_STATUS, Disable
		if (modDSL) {
			// DSL ifAdminStatus goes down before any row changes; the matching up write is placed
			// in the last group.
			attribute = new Object[] { new SnmpOID(OID_IF_STATUS + DSLIFIndex),
					new SnmpInt(DISABLE) };
			attributes.add(attribute);
		}

		// ATMIF, ATM_IFINDEX_LOWER_IF_INDEX
		if (mode == FULL) {

			// In FULL mode the ATM row gets its lower-layer index (the DSL ifIndex) in the same
			// group, ahead of its createAndGo status.
			attribute = new Object[] {
					new SnmpOID(OID_ATM_LOWER_IF_INDEX + ATMIFIndex),
					new SnmpInt(DSLIFIndex) };
			attributes.add(attribute);
			attribute = new Object[] {
					new SnmpOID(OID_ATM_IF_ROWSTATUS + ATMIFIndex),
					new SnmpInt(CREATEANDGO) };
			attributes.add(attribute);
		}

		// PVC
		Enumeration enumeration = PVCs.elements();
		CCAMAPVC info;
		while (enumeration.hasMoreElements()) {
			info = (CCAMAPVC) enumeration.nextElement();
			String strType = info.getType();
			int strLCTMacLimit = info.getEoamaclimit();
			int strCVLAN = info.getCvlan();
			int strSVLAN = info.getSvlan();
			String strIPOAIP = info.getIpoaIP();
			String strIPOAMAC = info.getIpoaMAC();
			int strPri = info.getPriority();
			int AAL5IFIndex = info.getAal5IfIndex();
			int EOAIFIndex = info.getEoaIfIndex();
			int PPPRIFIndex = info.getPpprIfIndex();
			int bridgeIndex = info.getBridgeIndex();
			int vpi = info.getVpi();
			int vci = info.getVci();
			// A PVC on another port neither adds entries nor closes a group, so whatever is
			// pending carries on to the next matching PVC.
			if (info.getPortIndex() != portNo) {
				continue;
			}

			// AAL5IF, VCC_LOWER_IF_INDEX
			attribute = new Object[] {
					new SnmpOID(OID_AAL5_IF_INDEX + ATMIFIndex + "." + vpi
							+ "." + vci), new SnmpInt(AAL5IFIndex) };
			// The VCL row is indexed by ATM ifIndex.vpi.vci, e.g. ATM index 100, VPI 0, VCI 35
			// gives suffix "100.0.35"; the row-status and encapsulation writes that follow use the
			// same suffix.
			attributes.add(attribute);
			// AAL5IF, VCC_ROW_STATUS, CREATEANDGO
			attribute = new Object[] {
					new SnmpOID(OID_AAL5_IF_ROWSTATUS + ATMIFIndex + "." + vpi
							+ "." + vci), new SnmpInt(CREATEANDGO) };
			attributes.add(attribute);
			// AAL5IF, encapsulation type
			attribute = new Object[] {
					new SnmpOID(atmVccAal5EncapsTypeOid + ATMIFIndex + "."
							+ vpi + "." + vci), new SnmpInt(IPORMAC) };
			// The encapsulation value is the caller's IPORMAC, the same for every PVC whatever its
			// type.
			attributes.add(attribute);
			// Type matching is exact and case-sensitive, and a null type throws
			// NullPointerException; a type other than PPPOA, IPOA or EOA gets only the three AAL5
			// entries. Each upper row is written with its lower index and then createAndGo: the
			// pppr row points at the AAL5 index, and the next row points at the pppr index.
			if (strType.equals("PPPOA")) {
				// pppr, CwtypeIfIndx
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2."
								+ PPPRIFIndex), new SnmpGauge(AAL5IFIndex) };
				attributes.add(attribute);
				// pppr, RwstatMnsat
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9."
								+ PPPRIFIndex), new SnmpInt(CREATEANDGO) };
				attributes.add(attribute);
				// eoa, IfIndxber
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2."
								+ EOAIFIndex), new SnmpGauge(PPPRIFIndex) };
				attributes.add(attribute);
				// eoa, MxUnits
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.6."
								+ EOAIFIndex), new SnmpInt(1) };
				attributes.add(attribute);
				// eoa, RwstatMnsat
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11."
								+ EOAIFIndex), new SnmpInt(CREATEANDGO) };
				attributes.add(attribute);
			}
			// IPOA repeats the two-layer chain in other tables, PPPRIFIndex on the AAL5 index and
			// EOAIFIndex on PPPRIFIndex.
			if (strType.equals("IPOA")) {
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2."
								+ PPPRIFIndex), new SnmpGauge(AAL5IFIndex) };
				attributes.add(attribute);
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4."
								+ PPPRIFIndex), new SnmpInt(CREATEANDGO) };
				attributes.add(attribute);

				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2."
								+ EOAIFIndex), new SnmpGauge(PPPRIFIndex) };
				attributes.add(attribute);
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7."
								+ EOAIFIndex), new SnmpInt(CREATEANDGO) };
				attributes.add(attribute);
				// ipoaMAC is parsed as a decimal int; any other text throws NumberFormatException
				// and the whole build fails.
				attribute = new Object[] {
						new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3."
								+ EOAIFIndex), new SnmpInt(Integer
								.parseInt(strIPOAMAC)) };
				attributes.add(attribute);
			}
			// EOA puts a single row directly on the AAL5 index.
			if (strType.equals("EOA")) {
				attribute = new Object[] {
						new SnmpOID(OID_EOA_LOWER_IF_INDEX + EOAIFIndex),
						new SnmpGauge(AAL5IFIndex) };
				attributes.add(attribute);
				attribute = new Object[] {
						new SnmpOID(OID_EOA_IF_ROWSTATUS + EOAIFIndex),
						new SnmpInt(CREATEANDGO) };
				attributes.add(attribute);

			}
			// add to list
			uncompleted_attributes.add(attributes);
			// A fresh vector is needed because the queued group is held by reference; adding to
			// the old one would change the group already queued.
			attributes = new Vector();
		}

		// for the group because of DSL_STATUS, Enable
		if (modDSL) {
			attribute = new Object[] {
					new SnmpOID(OID_IF_STATUS + DSLIFIndex),
					new SnmpInt(FULL) };
			attributes.add(attribute);
		}
		// per-PVC interface status entries are built here but not queued
		Object attr[] = null;
		enumeration = PVCs.elements();
		while (enumeration.hasMoreElements()) {
			info = (CCAMAPVC) enumeration.nextElement();
			String strType = info.getType();
			int strCVLAN = info.getCvlan();
			int strLCTMacLimit = info.getEoamaclimit();
			int ATMIFIndex2 = AMAIndexUtil.getAtmIfIndexByLinePortIndex(
					portNo, slotNo);
			int AAL5IFIndex = info.getAal5IfIndex();
			int EOAIFIndex = info.getEoaIfIndex();
			int bridgeIndex = info.getBridgeIndex();
			int vpi = info.getVpi();
			int vci = info.getVci();
			if (info.getPortIndex() != portNo) {
				continue;
			}

			attr = new Object[] { new SnmpOID(OID_IF_STATUS + EOAIFIndex),
					new SnmpInt(1) };
		}

		// last group must not be empty: toggle the DSL interface status
		if (attributes.size() == 0) {
			// The group is empty here when modDSL is false and either a matching PVC closed the
			// last group or nothing was added at all; the pair then writes 1 and then 2 to the DSL
			// ifAdminStatus.
			attribute = new Object[] {
					new SnmpOID(OID_IF_STATUS + DSLIFIndex),
					new SnmpInt(FULL) };
			attributes.add(attribute);
			attribute = new Object[] {
					new SnmpOID(OID_IF_STATUS + DSLIFIndex),
					new SnmpInt(DISABLE) };
			attributes.add(attribute);
		}
		uncompleted_attributes.add(attributes);
		// Each group becomes an Object[2][] of parallel OID and value arrays.
		return covertResultVector(uncompleted_attributes);
	}

	/**
	 * Sets the bit for a 1-based port number in a zeroed byte array, (PortNo + 7) / 8 bytes long:
	 * port 9 gives offset 1, index 1, so data[1] gets 0x01; port 8 gives offset 0 and sets 0x80 in
	 * data[0].
	 */
	public static byte[] translate(String number) {
		byte[] back = new byte[1];
		back[0] = (byte) 0;
		// Throws NumberFormatException on a non-numeric string; port 0 throws
		// ArrayIndexOutOfBoundsException.
		int PortNo = Integer.parseInt(number.trim());
		// The length rounds up to whole bytes, so port 16 gives 2 bytes. A port from -1 to -7
		// gives a zero-length array; because Java's % keeps the sign, no case matches and that
		// empty array is returned.
		byte[] data = new byte[(PortNo + 7) / 8];
		int offset = PortNo % 8;
		int index = PortNo / 8;

		// Port p sets bit (p-1)%8, counted from the low end, of byte (p-1)/8. Case 0 steps back
		// one byte because a multiple of 8 is the last port of the previous byte, e.g. port 16
		// sets 0x80 in data[1].
		switch (offset) {

		case 0:
			data[index - 1] |= (byte) 0x80;
			break;
		case 1:
			data[index] |= (byte) 0x01;
			break;
		case 2:
			data[index] |= (byte) 0x02;
			break;
		case 3:
			data[index] |= (byte) 0x04;
			break;
		case 4:
			data[index] |= (byte) 0x08;
			break;
		case 5:
			data[index] |= (byte) 0x10;
			break;
		case 6:
			data[index] |= (byte) 0x20;
			break;
		case 7:
			data[index] |= (byte) 0x40;
			break;
		}
		SnmpBits data_bits = new SnmpBits(data);
		return data;
	}

	// ----------------- Delete group -----------------------------------------
	public static Vector getDeleteGroupAttributes(int slotNo, int portNo,
			boolean modDSL, Vector PVCs) {
		// Builds exactly one group: DSL down first, then for each matching PVC the bridge, EOA and
		// PPPR destroys before the AAL5 VCL destroy, and DSL up last. Each upper layer is
		// destroyed before the row it sits on. The result always holds one element; with no
		// matching PVC it has just the down and up writes.
		Object[] attribute;
		Vector attributes = new Vector();
		Vector uncompleted_attributes = new Vector();

		// DSL
		String strCircuitID = "";
		int DSLIFIndex = -1;
		// ATM
		int ATMIFIndex = -1;
		int AAL5IFIndex = -1;
		// EOA
		int bridgeIndex = -1;
		int EOAIFIndex = -1;
		int PPPRIFIndex = -1;
		int statusPVC = -1;
		Status status;

		DSLIFIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portNo, slotNo);
		ATMIFIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(portNo, slotNo);
		// DSLIF, DSL_STATUS, Disable, must haved
		attribute = new Object[] {
				new SnmpOID(OID_IF_STATUS + DSLIFIndex), new SnmpInt(DISABLE) };
		attributes.add(attribute);

		Enumeration enumeration = PVCs.elements();
		CCAMAPVC info;
		while (enumeration.hasMoreElements()) {
			info = (CCAMAPVC) enumeration.nextElement();
			int vpi = 0;
			int vci = 0;

			if (info.getPortIndex() != portNo) {
				continue;
			}
			bridgeIndex = info.getBridgeIndex();
			EOAIFIndex = info.getEoaIfIndex();
			AAL5IFIndex = info.getAal5IfIndex();
			strCircuitID = info.getType();
			PPPRIFIndex = info.getPpprIfIndex();
			vpi = info.getVpi();
			vci = info.getVci();
			statusPVC = info.getStatus();
			// The PVC's stored status decides whether the bridge and upper-layer rows get destroy
			// writes; the AAL5 destroy below does not depend on it.
			status = new Status(statusPVC);

			if (!status.isNoBridge()) {
			// bridgeIFIndex, BRRRG_STATUS, SHUT-DELETE-DOWN, delete first
				System.out.println("______________________isNoBridge");
				attribute = new Object[] {
						new SnmpOID(OID_BRIDGE_ROWSTATUS + bridgeIndex),
						new SnmpInt(DESTROY) };
				attributes.add(attribute);
			}

			if (!status.isNoEOA()) {
				System.out.println("______________________isNoEOA"+"eoa:"+EOAIFIndex+",pppr:"+PPPRIFIndex);
				// EOA, EOA_STATUS, SHUT-DELETE-DOWN
				if (EOAIFIndex > 2169) {
					attribute = new Object[] {
							new SnmpOID(
									".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7."
											+ EOAIFIndex),
							new SnmpInt(DESTROY) };
					attributes.add(attribute);
				} else if (EOAIFIndex > 1700) {
					attribute = new Object[] {
							new SnmpOID(
									".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11."
											+ EOAIFIndex),
							new SnmpInt(DESTROY) };
					attributes.add(attribute);
				} else if (EOAIFIndex > 500) {
					attribute = new Object[] {
							new SnmpOID(OID_EOA_IF_ROWSTATUS + EOAIFIndex),
							new SnmpInt(DESTROY) };
					attributes.add(attribute);
				}

				// PPPR, ChrIndx, SHUT-DELETE-DOWN
				if (PPPRIFIndex > 1400) {
					attribute = new Object[] {
							new SnmpOID(
									".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9."
											+ PPPRIFIndex),
							new SnmpInt(DESTROY) };
					attributes.add(attribute);
				} else if (PPPRIFIndex > 900) {
					attribute = new Object[] {
							new SnmpOID(
									".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4."
											+ PPPRIFIndex),
							new SnmpInt(DESTROY) };
					attributes.add(attribute);
				}
			}

			// AAL_STATUS
			attribute = new Object[] {
					new SnmpOID(OID_AAL5_IF_ROWSTATUS + ATMIFIndex + "." + vpi
							+ "." + vci), new SnmpInt(DESTROY) };
			// Every matching PVC gets this destroy, keyed by ATM ifIndex.vpi.vci like the add
			// path.
			attributes.add(attribute);
		}

		// DSL up closes the single group after all destroys.
		attribute = new Object[] { new SnmpOID(OID_IF_STATUS + DSLIFIndex),
				new SnmpInt(FULL) };
		attributes.add(attribute);
		uncompleted_attributes.add(attributes);

		return covertResultVector(uncompleted_attributes);
	}

	/**
	 * Each group Vector of {SnmpOID, SnmpVar} pairs becomes Object[2][], with [0] an SnmpOID[] and
	 * [1] an SnmpVar[] of equal length whose index i comes from the i-th pair in order. An empty
	 * group gives two zero-length arrays, and a pair of other types throws ClassCastException.
	 */
	private static Vector covertResultVector(Vector uncompleted_vec) {
		Vector com_vec = new Vector();
		Object[][] tg_obj;

		for (int j = 0; j < uncompleted_vec.size(); j++) {
			Vector v = (Vector) (uncompleted_vec.elementAt(j));
			int pairSize = v.size();
			tg_obj = new Object[2][];
			tg_obj[0] = new SnmpOID[pairSize];
			tg_obj[1] = new SnmpVar[pairSize];

			for (int i = 0; i < pairSize; i++) {
				Object[] objs = (Object[]) v.elementAt(i);
				tg_obj[0][i] = (SnmpOID) objs[0];
				tg_obj[1][i] = (SnmpVar) objs[1];
			}
			com_vec.add(tg_obj);
		}
		return com_vec;
	}

	/**
	 * Passes a new PvcMgmt panel to SNMPUtil.initForTest, then shows it centred in a packed frame;
	 * closing the frame exits the JVM.
	 */
	public static void main(String s[]) {
		PvcMgmt panel = new PvcMgmt();
		SNMPUtil.initForTest(panel);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

}
