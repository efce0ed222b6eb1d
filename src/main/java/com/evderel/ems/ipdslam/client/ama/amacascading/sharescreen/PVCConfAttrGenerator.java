/*
 * Turns PVC records from a dialog into ordered batches of SNMP set bindings that create or delete
 * PVC stacks on one DSL port of a slot. Each builder collects {SnmpOID, SnmpVar} pairs into group
 * vectors. covertResultVector then turns each group into a parallel pair of OID and value arrays,
 * one per SNMP multiple set. Creation builds each PVC bottom up: the AAL5 VCC, then an EoA
 * interface on it, then a bridge port on the EoA. Deletion removes the layers top first, and both
 * builders can wrap their work in taking the DSL interface down and back up. Only PVCs whose port
 * index equals the requested port are used.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * 解析GUI输入对话框获得的参数产生SNMP Multiple Set对象。
 * 
 */
public class PVCConfAttrGenerator {

	public final static int PARTIAL = 0;
	public final static int FULL = 1;
	/**
	 * These are standard SNMP RowStatus values; the builders create rows with createAndGo and
	 * remove them with destroy.
	 */
	public final static int CREATEANDGO = 4;
	public final static int CREATEANDWAIT = 5;
	public final static int DESTROY = 6;
	/**
	 * DISABLE doubles as the ifAdminStatus value 2 (down) on the DSL interface, while 1 (up) is
	 * written as a literal.
	 */
	public final static int DISABLE = 2;

	/**
	 * Each prefix ends with a dot so the row index can be appended; for the AAL5 columns the index
	 * is atmIfIndex.vpi.vci, e.g. 100, 0 and 35 give suffix 100.0.35.
	 */
	private static final String OID_IF_STATUS = ".1.3.6.1.2.1.2.2.1.7.";
	private static final String OID_ATM_IF_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.10.";
	private static final String OID_ATM_LOWER_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.1.";

	private static final String OID_AAL5_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";

	private static final String OID_AAL5_IF_ROWSTATUS = ".1.3.6.1.2.1.37.1.7.1.13.";

	private static final String OID_EOA_IF_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.";
	private static final String OID_EOA_LOWER_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";

	private static final String OID_BRIDGE_LOWER_IF_INDEX = ".1.3.6.1.2.1.17.1.4.1.2.";

	private static final String OID_BRIDGE_ADMINSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";
	private static final String OID_BRIDGE_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1.";

	private static final String adslAtucChanConfFastMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.13.";
	private static final String adslAtucChanConfInterleaveMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.14.";
	private static final String adslAtucChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.15.";
	private static final String adslAturChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.29.";
	private static final String gsvAdslLineConfProfileExtnPsdMaskTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32.";
	private static final String adslAtucConfRateModeOid = ".1.3.6.1.2.1.10.94.1.1.14.1.2.";
	private static final String gsvAdslLineConfProfileExtnLineDmtConfModeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.";

	private static final String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";

	private static final String gsvAtmVclExtnOamLoopBackLocationOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.3.";

	/**
	 * 生成添加PVC的SNMP对象数组。
	 * 
	 * @param slot
	 *            槽位号。
	 * @param serviceType
	 *            业务类型。为1时同时创建ATM接口。
	 * @param portIndex
	 *            端口号，只处理该端口上的PVC。
	 * @param encapsType
	 *            AAL5封装类型。
	 * @param resetDsl
	 *            是否在操作前禁用、操作后启用DSL口。
	 * @param pvcs
	 *            PVC对象列表。
	 * @return 每组对应一个二维数组，[0]为SnmpOID数组，[1]为SnmpVar数组
	 */
	public static Vector getAddGroupAttributes(int slot, int serviceType,
			int portIndex, int encapsType, boolean resetDsl, Vector pvcs) {

		// groups holds the set batches in send order; group is the batch being filled and is
		// replaced after each PVC.
		Vector groups = new Vector();
		Vector group = new Vector();

		/* 获取DSL和ATM端口的index */
		int dslIfIndex = AMAIndexUtil
				.getDslIfIndexByLinePortIndex(portIndex, slot);
		// Both indexes are derived once from port and slot; every ATM-layer OID below uses
		// atmIfIndex, so all PVCs in one call share one ATM interface.
		int atmIfIndex = AMAIndexUtil
				.getAtmIfIndexByLinePortIndex(portIndex, slot);

		/* 若设置了resetDsl，先禁用DSL口 */
		if (resetDsl) {
			// The disable entry, and the ATM rows when serviceType is 1, join the first matching
			// PVC's batch, so they reach the device before any VCC row; with no matching PVC they
			// land in the final batch.
			Object[] t = new Object[2];
			/* OID: .1.3.6.1.2.1.2.2.1.7.dslIfIndex disable dsl */
			t[0] = new SnmpOID(OID_IF_STATUS + dslIfIndex);
			/* 2: disable */
			t[1] = new SnmpInt(DISABLE);
			group.add(t);

		}

		/* group 1: ATM Interface */
		if (serviceType == 1) {
			Object[] t = new Object[2];
			/* OID: .1.3.6.1.4.1.3646.1300.8.1.1.2.1.1.atmIfIndex */
			/* value: dsl Interface Index */
			t[0] = new SnmpOID(OID_ATM_LOWER_IF_INDEX + atmIfIndex);
			t[1] = new SnmpInt(dslIfIndex);
			group.add(t);

			t = new Object[2];
			/* OID: .1.3.6.1.4.1.3646.1300.8.1.1.2.1.10.atmIfIndex vccRowStatus */
			/* value: 4 createAndGo */
			t[0] = new SnmpOID(OID_ATM_IF_ROWSTATUS + atmIfIndex);
			t[1] = new SnmpInt(CREATEANDGO);
			group.add(t);

		}

		Object[] t = null;

		int vpi = -1;
		int vci = -1;
		int eoaIfIndex = -1;
		int bridgeIndex = -1;
		int aal5IfIndex = -1;

		Enumeration enPvc = pvcs.elements();
		while (enPvc.hasMoreElements()) {
			AMAPVC p = (AMAPVC) enPvc.nextElement();
			aal5IfIndex = p.getAal5IfIndex();
			eoaIfIndex = p.getEoaIfIndex();
			bridgeIndex = p.getBridgeIndex();

			vpi = p.getVpi();
			vci = p.getVci();
			int pindex = p.getPortIndex();

			/* 只处理portIndex端口的pvc */
			if (pindex != portIndex) {
				continue;
			}

			/* group : create PVC index with aal5Index */

			t = new Object[2];
			/*
			 * OID: .1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.atmifindex."vpi"."vci"
			 * vcAal5IfIndex aal5Index
			 */
			/* value: aal5Index of the pvc */
			t[0] = new SnmpOID(OID_AAL5_IF_INDEX + atmIfIndex + "." + vpi
					+ "." + vci);
			t[1] = new SnmpInt(aal5IfIndex);
			group.add(t);

			/* group 3: create aal5RowStatus for the pvc */
			t = new Object[2];
			/* OID: .1.3.6.1.2.1.37.1.7.1.13.atmIfIndex.vpi.vci aal5RowStatus */
			/* value: 4 createAndGo */
			t[0] = new SnmpOID(OID_AAL5_IF_ROWSTATUS + atmIfIndex + "." + vpi
					+ "." + vci);
			t[1] = new SnmpInt(CREATEANDGO);
			group.add(t);

			/* group 4: set encapstype */
			t = new Object[2];
			/* OID: .1.3.6.1.2.1.37.1.7.1.11.atmIfIndex.vpi.vci */
			t[0] = new SnmpOID(atmVccAal5EncapsTypeOid + atmIfIndex + "." + vpi
					+ "." + vci);
			t[1] = new SnmpInt(encapsType);
			group.add(t);

			/* group 5: create eoa pvc */
			t = new Object[2];
			/*
			 * OID: .1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.ifindex
			 * eoaVirtualIfLowerIf
			 */
			/* value: aal5IfIndex */
			t[0] = new SnmpOID(OID_EOA_LOWER_IF_INDEX + eoaIfIndex);
			// The EoA interface sits on the AAL5 interface; this column is sent as a Gauge while
			// the other indexes go out as Integer, so the value type must match the agent's object
			// syntax.
			t[1] = new SnmpGauge(aal5IfIndex);
			group.add(t);

			/* group 6: set eoa rowstatus ,creatandgo */
			t = new Object[2];
			/* OID: .1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.ifIndex eoaVirRowStatus */
			t[0] = new SnmpOID(OID_EOA_IF_ROWSTATUS + eoaIfIndex);
			t[1] = new SnmpInt(CREATEANDGO);
			group.add(t);

			/* group 7: set bridgeLowerIndex */
			t = new Object[2];
			/* OID: .1.3.6.1.2.1.17.1.4.1.2.ifindex dot1dBasePortIndex */
			/* value : eoaIfIndex */
			t[0] = new SnmpOID(OID_BRIDGE_LOWER_IF_INDEX + bridgeIndex);
			// The bridge port's lower interface is the EoA interface, completing the AAL5 to EoA
			// to bridge chain that the delete builder unwinds in reverse.
			t[1] = new SnmpInt(eoaIfIndex);
			group.add(t);

			/* group 8: set administatus */
			t = new Object[2];
			/* OID: .1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.ifindex adminstatus */
			/* value : 1 enable */
			t[0] = new SnmpOID(OID_BRIDGE_ADMINSTATUS + bridgeIndex);
			t[1] = new SnmpInt(1);
			group.add(t);

			/* group 9: set bridge rowstatus :create a bridge */
			t = new Object[2];
			/*
			 * OID: .1.3.6.1.4.1.3646.1300.8.1.3.1.1.1.ifindex dot1dBaseRowStatus
			 */
			t[0] = new SnmpOID(OID_BRIDGE_ROWSTATUS + bridgeIndex);
			t[1] = new SnmpInt(4);
			group.add(t);

			/* End of create a vc */
			groups.add(group);
			group = new Vector();
		}

		/* enable dsl if resetDsl is set */
		if (resetDsl) {
			Object[] t1 = new Object[2];
			/* OID: .1.3.6.1.2.1.2.2.1.7.dslIfIndex enable dsl */
			/* 1: enable */
			t1[0] = new SnmpOID(OID_IF_STATUS + dslIfIndex);
			t1[1] = new SnmpInt(1);
			group.add(t1);
		}

		// This second pass over the same list runs once every PVC's EoA interface exists, and sets
		// each one administratively up (ifAdminStatus 1) in the final batch.
		Enumeration enPvc2 = pvcs.elements();
		while (enPvc2.hasMoreElements()) {
			AMAPVC p = (AMAPVC) enPvc2.nextElement();
			aal5IfIndex = p.getAal5IfIndex();
			eoaIfIndex = p.getEoaIfIndex();
			bridgeIndex = p.getBridgeIndex();

			vpi = p.getVpi();
			vci = p.getVci();

			int pindex = p.getPortIndex();

			/* 只处理portIndex端口的pvc */
			if (pindex != portIndex) {
				continue;
			}

			t = new Object[2];
			/* OID:.1.3.6.1.2.1.2.2.1.7.index ifIndex 为eoaIfIndex */
			/* 1: enable */
			t[0] = new SnmpOID(OID_IF_STATUS + eoaIfIndex);
			t[1] = new SnmpInt(1);
			group.add(t);

		}
		/* End of enable eoaifIndex on the port */

		/* group为空时，对DSL口依次下发启用和禁用 */
		if (group.size() == 0) {
			// This branch is reached only when no PVC matched, resetDsl is false and serviceType
			// is not 1; the last batch then carries DSL up and then down, so it is not empty.
			t = new Object[2];
			/* OID:.1.3.6.1.2.1.2.2.1.7.index ifIndex enable */
			/* 1: enable */
			t[0] = new SnmpOID(OID_IF_STATUS + dslIfIndex);
			t[1] = new SnmpInt(1);
			group.add(t);

			t = new Object[2];
			/* OID:.1.3.6.1.2.1.2.2.1.7.index ifIndex disable */
			/* 2: disable */
			t[0] = new SnmpOID(OID_IF_STATUS + dslIfIndex);
			t[1] = new SnmpInt(2);
			group.add(t);
		}

		// For example, resetDsl true, serviceType 1 and two PVCs on the port give batches of 12, 9
		// and 3 bindings: disable, two ATM rows and nine; then nine; then enable and two EoA
		// enables.
		groups.add(group);

		return covertResultVector(groups);
	}

	/**
	 * Builds a single batch that, for every PVC on portIndex, destroys the bridge row and the EoA
	 * row unless the PVC's status flags that layer as absent, and always destroys the AAL5 VCC
	 * row. The layers go in the reverse of the order in which the add builder links them. With no
	 * matching PVC and no reset, the returned arrays have length zero.
	 */
	public static Vector getDeleteGroupAttributes(
			int slot, int portIndex, boolean resetDsl, Vector pvcs) {

		Vector groups = new Vector();
		Vector group = new Vector();

		Object[] t = null;

		int atmIfIndex = -1;
		int vpi = -1;
		int vci = -1;

		int dslIfIndex = -1;
		int eoaIfIndex = -1;
		int bridgeIndex = -1;
		int status;

		/* 获取DSL和ATM端口的index */
		dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, slot);
		// Derived once from port and slot, and shared by every AAL5 OID in the batch.
		atmIfIndex = AMAIndexUtil
				.getAtmIfIndexByLinePortIndex(portIndex, slot);

		/* 先处理resetDsl和同端口的其它PVC */

		/* 若设置了resetDsl，先禁用DSL口 */
		if (resetDsl) {
			t = new Object[2];
			/* OID: .1.3.6.1.2.1.2.2.1.7.dslifindex dslifIndex */
			/* 2: disable dsl */
			t[0] = new SnmpOID(OID_IF_STATUS + dslIfIndex);
			t[1] = new SnmpInt(DISABLE);
			group.add(t);
		}

		Enumeration enPvc = pvcs.elements();
		while (enPvc.hasMoreElements()) {
			AMAPVC pvc = ((AMAPVC) enPvc.nextElement());
			if (pvc.getPortIndex() != portIndex) {
				continue;
			}

			bridgeIndex = pvc.getBridgeIndex();
			eoaIfIndex = pvc.getEoaIfIndex();

			vpi = pvc.getVpi();
			vci = pvc.getVci();
			status = pvc.getStatus();

			/* check the no bridge flag */
			Status sd = new Status(status);
			// The PVC's status value decides which upper layers get a destroy binding; when
			// isNoBridge or isNoEOA is true, that layer's row is not sent.
			if (!(sd.isNoBridge())) {
				t = new Object[2];
				/*
				 * OID: .1.3.6.1.4.1.3646.1300.8.1.3.1.1.1.index dot1dbasicrowstatus
				 */
				/* value: 6 destroy */
				t[0] = new SnmpOID(OID_BRIDGE_ROWSTATUS + bridgeIndex);
				t[1] = new SnmpInt(DESTROY);
				group.add(t);

			}

			/* check the no eoa flag */
			if (!(sd.isNoEOA())) {

				/* rowstatus=6 to destroy eoa */
				t = new Object[2];
				/*
				 * OID: .1.3.6.1.4.1.3646.1300.8.1.4.1.1.7.eoavirifindex
				 * eoaVirRowStatus
				 */
				t[0] = new SnmpOID(OID_EOA_IF_ROWSTATUS + eoaIfIndex);
				t[1] = new SnmpInt(DESTROY);
				group.add(t);

			}

			/* group 1: delete atm pvc .6 */
			t = new Object[2];
			/*
			 * OID: .1.3.6.1.2.1.37.1.7.1.13.atmifindex.vpi.vci aal5rowstatus
			 */
			/* value: 6 destroy */
			t[0] = new SnmpOID(OID_AAL5_IF_ROWSTATUS + atmIfIndex + "." + vpi
					+ "." + vci);
			// Literal 6 is the DESTROY RowStatus; the AAL5 row is removed for each matching PVC.
			t[1] = new SnmpInt(6);
			group.add(t);

		}

		/* finally enable DSL if resetDsl is set */
		if (resetDsl) {
			t = new Object[2];
			/* OID: .1.3.6.1.2.1.2.2.1.7.dslIfIndex */
			/* 1: Enable dslIfIndex */
			t[0] = new SnmpOID(OID_IF_STATUS + dslIfIndex);
			t[1] = new SnmpInt(1);
			group.add(t);
		}

		// All deletes share one batch, unlike the add builder, which sends one batch per PVC.
		groups.add(group);

		return covertResultVector(groups);
	}

	/**
	 * Converts each group into an Object[2][] that holds an SnmpOID[] and an SnmpVar[] of equal
	 * length, in the same order, so index j of both arrays forms one binding. An entry of any
	 * other type raises ClassCastException, and an empty group yields two zero-length arrays.
	 */
	private static Vector covertResultVector(Vector groups) {
		Vector snmpGroups = new Vector();

		for (int i = 0; i < groups.size(); i++) {
			Vector group = (Vector) groups.elementAt(i);
			int len_ = group.size();

			Object[][] args = new Object[2][];
			args[0] = new SnmpOID[len_];
			args[1] = new SnmpVar[len_];

			for (int j = 0; j < len_; j++) {
				Object[] obj = (Object[]) group.elementAt(j);
				args[0][j] = (SnmpOID) obj[0];
				args[1][j] = (SnmpVar) obj[1];
			}
			snmpGroups.add(args);
		}
		return snmpGroups;
	}

	/**
	 * Standalone launcher that hands a PvcMgmt panel to SNMPUtil.initForTest and shows it in a
	 * frame that exits on close.
	 */
	public static void main(String[] args) {
		PvcMgmt m = new PvcMgmt();
		SNMPUtil.initForTest(m);
		JFrame f = new JFrame();

		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.getContentPane().add(m, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
	}
}
