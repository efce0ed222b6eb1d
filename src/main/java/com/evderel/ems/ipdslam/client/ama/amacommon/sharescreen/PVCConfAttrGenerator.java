/*
 * Builds ordered batches of SNMP OID/value pairs that create, retune or remove the per-PVC
 * interface chain (ATM, AAL5, EoA, bridge) on one DSL port, plus a small window launcher in main.
 * Each public builder collects groups as Vectors of two-element Object arrays, each holding an
 * SnmpOID and an SnmpVar, then hands them to covertResultVector, which turns every group into a
 * pair of index-aligned arrays. Interface indexes come from AMAIndexUtil and from the AMAPVC
 * entries, and only PVCs whose port index equals pvcStart are used. Every method is static and
 * builds fresh Vectors, so no state carries over between calls.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;

public class PVCConfAttrGenerator {
	public static final int FULL = 1;
	public static final int PARTIAL = 0;
	
	/**
	 * Values written as SnmpInt: CREATEANDGO is written to the row-status OIDs to create rows and
	 * DESTROY to remove them, while DISABLE goes to admin-status OIDs, with the literal 1 used as
	 * its enabling counterpart.
	 */
	public static final int CREATEANDGO = 4;
	public static final int CREATEANDWAIT = 5;
	public static final int DESTROY = 6;
	public static final int DISABLE = 2;
	
	/**
	 * Each prefix ends with a dot so an instance index can be appended by string concatenation;
	 * for example OID_BRIDGE_ROWSTATUS + 7 addresses the row for bridge index 7.
	 */
	private static final String OID_IF_STATUS = ".1.3.6.1.2.1.2.2.1.7.";
	private static final String OID_ATM_IF_ROWSTATUS = ".1.3.6.1.4.1.4900.1.2.10.1.2.1.10.";
	private static final String OID_ATM_LOWER_IF_INDEX = ".1.3.6.1.4.1.4900.1.2.10.1.2.1.1.";
	private static final String OID_AAL5_IF_INDEX = ".1.3.6.1.4.1.4900.1.2.10.1.4.1.12.";
	private static final String OID_AAL5_IF_ROWSTATUS = ".1.3.6.1.2.1.37.1.7.1.13.";
	private static final String OID_EOA_IF_ROWSTATUS = ".1.3.6.1.4.1.4900.1.2.10.4.1.1.7.";
	private static final String OID_EOA_LOWER_IF_INDEX = ".1.3.6.1.4.1.4900.1.2.10.4.1.1.2.";
	private static final String OID_BRIDGE_LOWER_IF_INDEX = ".1.3.6.1.2.1.17.1.4.1.2.";
	private static final String OID_BRIDGE_ADMINSTATUS = ".1.3.6.1.4.1.4900.1.2.10.3.7.1.4.";
	private static final String OID_BRIDGE_ROWSTATUS = ".1.3.6.1.4.1.4900.1.2.10.3.1.1.1.";
	
	private static final String adslAtucChanConfFastMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.13.";
	private static final String adslAtucChanConfInterleaveMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.14.";
	private static final String adslAtucChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.15.";
	private static final String adslAturChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.29.";	
	
	private static final String gsvAdslLineConfProfileExtnPsdMaskTypeOid = ".1.3.6.1.4.1.4900.1.2.10.2.11.1.32.";
	private static final String adslAtucConfRateModeOid = ".1.3.6.1.2.1.10.94.1.1.14.1.2.";
	private static final String gsvAdslLineConfProfileExtnLineDmtConfModeOid = ".1.3.6.1.4.1.4900.1.2.10.2.11.1.33.";
	private static final String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";	
	private static final String gsvAtmVclExtnOamLoopBackLocationOid = ".1.3.6.1.4.1.4900.1.2.10.1.4.1.3.";
		
	/**
	 * Returns a Vector of Object[][] groups in send order: one chain group per matching PVC, then
	 * that PVC's bridge-disable, bucket and bridge-enable groups, and a final commit group. The
	 * lock pair and the ATM pairs are not a group of their own; they ride at the head of the first
	 * matching PVC's chain group, or in the final group if no PVC matches.
	 */
	public static Vector getAddGroupAttributes(int lineIndex, int aMode,
			int pvcStart, int encapsType, boolean preAlarmDisable, Vector pvc_vect, int learnLimit) {
		Vector groupSet = new Vector();
		Vector groupAry = new Vector();
		Vector allgrouops = new Vector();
		
		// Both indexes are derived from the port and line alone, so every PVC on this port shares
		// the same DSL and ATM interface.
		int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(pvcStart, lineIndex);
		int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(pvcStart, lineIndex);
		
		//lock dsl port
		if (preAlarmDisable) {
			Object [] allattributes = {
					new SnmpOID(OID_IF_STATUS + dslIfIndex),
					new SnmpInt(DISABLE)};
			groupAry.add(allattributes);			
		}		

			//set lower if index and create the atm interface
			if(aMode == 1) {
				//atm if ext
				Object [] atmattr = 
					{new SnmpOID(OID_ATM_LOWER_IF_INDEX + atmIfIndex), new SnmpInt(dslIfIndex)};
				groupAry.add(atmattr);			
				
				//create broadcom atm
				Object [] broadcomatm = 
					{new SnmpOID(OID_ATM_IF_ROWSTATUS + atmIfIndex), new SnmpInt(CREATEANDGO)};
				groupAry.add(broadcomatm);
			}			
			
		//////////////////////Create Chain Starts ////////////////////
		for (Iterator iter = pvc_vect.iterator(); iter.hasNext();) {
			AMAPVC pvc = (AMAPVC) iter.next();
			
			int aal5ifindex = pvc.getAal5IfIndex();
			int eoaIfIndex = pvc.getEoaIfIndex();
			int bridgeIndex = pvc.getBridgeIndex();
			int vpi = pvc.getVpi();
			int vci = pvc.getVci();
			
			// The index getters above run for every entry, but only entries on port pvcStart
			// produce any pairs.
			if (pvc.getPortIndex() != pvcStart)
				continue;
			
			//set aal5 if index
			Object [] atmAal5IfIndex = 
				{new SnmpOID(OID_AAL5_IF_INDEX + atmIfIndex + "." + vpi + "." + vci), new SnmpInt(aal5ifindex)};
			groupAry.add(atmAal5IfIndex);				
			//create aal5 vcc
			Object [] aal5vcc = 
				{new SnmpOID(OID_AAL5_IF_ROWSTATUS + atmIfIndex + "." + vpi + "." + vci), new SnmpInt(CREATEANDGO)};
			groupAry.add(aal5vcc);
			

			//set aal5 encaps type
			Object [] aal5Encap = 
				{new SnmpOID(atmVccAal5EncapsTypeOid + atmIfIndex + "." + vpi + "." + vci), new SnmpInt(encapsType)};
			groupAry.add(aal5Encap);
			//set eoa lower if index
			Object [] eoaifindex = 
				{new SnmpOID(OID_EOA_LOWER_IF_INDEX + eoaIfIndex), new SnmpGauge(aal5ifindex)};
			groupAry.add(eoaifindex);
			//create eoa
			Object [] eoa = 
				{new SnmpOID(OID_EOA_IF_ROWSTATUS + eoaIfIndex), new SnmpInt(CREATEANDGO)};
			groupAry.add(eoa);
			
			//set bridge lower if index
			Object [] bridgeif = 
				{new SnmpOID(OID_BRIDGE_LOWER_IF_INDEX + bridgeIndex), new SnmpInt(eoaIfIndex)};
			groupAry.add(bridgeif);
			//enable bridge
			Object [] bridgeAdmin = 
				{new SnmpOID(OID_BRIDGE_ADMINSTATUS + bridgeIndex), new SnmpInt(1)};
			groupAry.add(bridgeAdmin);			
			//create bridge
			Object [] bridge = 
				{new SnmpOID(OID_BRIDGE_ROWSTATUS + bridgeIndex), new SnmpInt(CREATEANDGO)};
			groupAry.add(bridge);		
			
			// groupAry is added before being replaced, so everything gathered since the last
			// reset, including any lock and ATM pairs on the first pass, goes out as one group.
			groupSet.add(groupAry);
						
			////Buckets for bridge start
			//disable bridge
			groupAry =  new Vector();
			Object [] bridgeDisable = 
				{new SnmpOID(OID_BRIDGE_ADMINSTATUS + bridgeIndex), new SnmpInt(DISABLE)};
			groupAry.add(bridgeDisable);
			groupSet.add(groupAry);
			
			//set bridge table start
			groupAry =  new Vector();
			//learn limit 8 uses fixed bucket values
			if(learnLimit == 8) {
				Object [] buckets = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeIndex), new SnmpInt(0)};
				groupAry.add(buckets);	
				
				Object [] buckets1 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".0"), new SnmpInt(1)};
				groupAry.add(buckets1);
				
				Object [] buckets2 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".1"), new SnmpInt(0)};
				groupAry.add(buckets2);
				
				Object [] buckets3 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".2"), new SnmpInt(0)};
				groupAry.add(buckets3);
				
				Object [] buckets4= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".3"), new SnmpInt(1)};
				groupAry.add(buckets4);
				
				Object [] buckets5 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".4"), new SnmpInt(2)};
				groupAry.add(buckets5);
				
				Object [] buckets6= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".5"), new SnmpInt(2)};
				groupAry.add(buckets6);
				
				Object [] buckets7= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".6"), new SnmpInt(3)};
				groupAry.add(buckets7);
				
				Object [] buckets8= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".7"), new SnmpInt(3)};
				groupAry.add(buckets8);
			}
			else {
				// Otherwise the first OID gets learnLimit and each of the eight entries gets
				// learnLimit/2 with integer division, so 16 gives 16 and eight 8s, and 5 gives 5
				// and eight 2s.
				Object [] buckets = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeIndex), new SnmpInt(learnLimit)};
				groupAry.add(buckets);	
				
				Object [] buckets1 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".0"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets1);
				
				Object [] buckets2 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".1"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets2);
				
				Object [] buckets3 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".2"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets3);
				
				Object [] buckets4= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".3"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets4);
				
				Object [] buckets5 = 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".4"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets5);
				
				Object [] buckets6= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".5"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets6);
				
				Object [] buckets7= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".6"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets7);
				
				Object [] buckets8= 
					{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".7"), new SnmpInt((learnLimit/2))};
				groupAry.add(buckets8);
			}
			groupSet.add(groupAry);
			//enable bridge
			groupAry = new Vector();
			Object [] bridgeEnable = 
				{new SnmpOID(OID_BRIDGE_ADMINSTATUS + bridgeIndex), new SnmpInt(1)};
			groupAry.add(bridgeEnable);
			groupSet.add(groupAry);			
			
			// The reset gives the next PVC an empty chain group; after the last matching PVC this
			// empty Vector becomes the commit group filled below.
			groupAry =  new Vector();
		}
		
		//////////////////////Create Chain Ends   ////////////////////
		//////////////////////commit to device////////////////////
		//enable dsl port
		if (preAlarmDisable) {
			Object [] dslResetAttr2 = {
					new SnmpOID(OID_IF_STATUS + dslIfIndex),
					new SnmpInt(1)};
			groupAry.add(dslResetAttr2);			
		}
		
		// A second pass over the same list sets admin status 1 on every matching PVC's EoA
		// interface, after all chains and bridge tables are in place.
		for (Iterator iter = pvc_vect.iterator(); iter.hasNext();) {
			AMAPVC pvc = (AMAPVC) iter.next();
			
			int aal5ifindex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(pvcStart, lineIndex);
			int eoaIfIndex = pvc.getEoaIfIndex();
			int bridgeIndex = pvc.getBridgeIndex();
			int vpi = pvc.getVpi();
			int vci = pvc.getVci();
			
			if (pvc.getPortIndex() != pvcStart)
				continue;		
			
			//enable eoa interface
			Object [] atm = {
					new SnmpOID(OID_IF_STATUS + eoaIfIndex),
					new SnmpInt(1)};
				groupAry.add(atm);					
		}		
		
		//nothing to commit: enable and then disable the dsl port
		if (groupAry.size() == 0) {
			Object [] dslEnable = {
					new SnmpOID(OID_IF_STATUS + dslIfIndex),
					new SnmpInt(1)};
			groupAry.add(dslEnable);
			Object [] dslDisable = {
					new SnmpOID(OID_IF_STATUS + dslIfIndex),
					new SnmpInt(DISABLE)};
			groupAry.add(dslDisable);
		}
		
		// This final group is added on every path, so the result always holds at least one group.
		groupSet.add(groupAry);		
		
		return covertResultVector(groupSet);
	}
	
	/**
	 * Re-applies the bridge learning buckets for one existing bridge as three groups: disable,
	 * bucket values by the same learnLimit rule as in getAddGroupAttributes, then enable.
	 */
	public static Vector getModifyGroupAttributes(int bridgeIndex, int learnLimit) {
		Vector groupSet = new Vector();
		Vector groupAry = new Vector();
		Vector allgrouops = new Vector();
		
		//////////////////
		//disable bridge
		//////////////////
		groupAry = new Vector();
		Object [] a = {
				new SnmpOID(OID_BRIDGE_ADMINSTATUS + bridgeIndex),
				new SnmpInt(DISABLE)};
		groupAry.add(a);			
		groupSet.add(groupAry);
		
		//////////////////
		//set bridge table
		//////////////////
		groupAry =  new Vector();
		//learn limit 8 uses fixed bucket values
		if(learnLimit == 8) {
			Object [] buckets = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeIndex), new SnmpInt(0)};
			groupAry.add(buckets);	
			
			Object [] buckets1 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".0"), new SnmpInt(1)};
			groupAry.add(buckets1);
			
			Object [] buckets2 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".1"), new SnmpInt(0)};
			groupAry.add(buckets2);
			
			Object [] buckets3 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".2"), new SnmpInt(0)};
			groupAry.add(buckets3);
			
			Object [] buckets4= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".3"), new SnmpInt(1)};
			groupAry.add(buckets4);
			
			Object [] buckets5 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".4"), new SnmpInt(2)};
			groupAry.add(buckets5);
			
			Object [] buckets6= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".5"), new SnmpInt(2)};
			groupAry.add(buckets6);
			
			Object [] buckets7= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".6"), new SnmpInt(3)};
			groupAry.add(buckets7);
			
			Object [] buckets8= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".7"), new SnmpInt(3)};
			groupAry.add(buckets8);
		}
		else {
			Object [] buckets = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeIndex), new SnmpInt(learnLimit)};
			groupAry.add(buckets);	
			
			Object [] buckets1 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".0"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets1);
			
			Object [] buckets2 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".1"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets2);
			
			Object [] buckets3 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".2"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets3);
			
			Object [] buckets4= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".3"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets4);
			
			Object [] buckets5 = 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".4"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets5);
			
			Object [] buckets6= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".5"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets6);
			
			Object [] buckets7= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".6"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets7);
			
			Object [] buckets8= 
				{new SnmpOID(".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeIndex + ".7"), new SnmpInt((learnLimit/2))};
			groupAry.add(buckets8);
		}
		groupSet.add(groupAry);
		
		//enable bridge
		groupAry = new Vector();
		Object [] b = 
			{new SnmpOID(OID_BRIDGE_ADMINSTATUS + bridgeIndex), new SnmpInt(1)};
		groupAry.add(b);			
		groupSet.add(groupAry);
		
		return covertResultVector(groupSet);
	}

	/**
	 * Builds a single group that removes each matching PVC's chain top down, bridge then EoA then
	 * AAL5, the reverse of creation, optionally wrapped in a DSL port lock and re-enable.
	 */
	public static Vector getDeleteGroupAttributes(int lineIndex, int pvcStart, boolean preAlarmDisable, Vector pvc_vect) {
		Vector allgroupsd = new Vector();
		AMAPVC pvc_d = null;
		int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(pvcStart, lineIndex);
		int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(pvcStart, lineIndex);
		Vector groupAry_destroy = new Vector();
		Vector groupSet_destroy = new Vector();
		
		//lock dsl port
		if (preAlarmDisable) {
			Object [] allattributes = {
					new SnmpOID(OID_IF_STATUS + dslIfIndex),
					new SnmpInt(DISABLE)};
			groupAry_destroy.add(allattributes);	
		}
				
		for (Enumeration e = pvc_vect.elements(); e.hasMoreElements();) {
			pvc_d = (AMAPVC) e.nextElement();
		
			if (pvc_d.getPortIndex() != pvcStart)
				continue;		
			
			int bridgeIndex = pvc_d.getBridgeIndex();
			int eoaIfIndex = pvc_d.getEoaIfIndex();
			int aal5IfIndex = pvc_d.getAal5IfIndex();
			int vpi = pvc_d.getVpi();
			int vci = pvc_d.getVci();
			
			int status = pvc_d.getStatus();
			// The PVC's status value decides which layers exist; bridge and EoA destroys are
			// skipped when Status reports them absent.
			Status por_status = new Status(status);
			//remove bridge
			if (!por_status.isNoBridge()) {
				Object [] bridge = 
					{new SnmpOID(OID_BRIDGE_ROWSTATUS + bridgeIndex), new SnmpInt(DESTROY)};
				groupAry_destroy.add(bridge);
			}
			if (!por_status.isNoEOA()) {
				//remove eoa
				Object [] eoaType = 
					{new SnmpOID(OID_EOA_IF_ROWSTATUS + eoaIfIndex), new SnmpInt(DESTROY)};
				groupAry_destroy.add(eoaType);
			}
			//remove aal5
			Object [] aal5 = 
				{new SnmpOID(OID_AAL5_IF_ROWSTATUS + atmIfIndex + "." + vpi + "." + vci), new SnmpInt(DESTROY)};
			groupAry_destroy.add(aal5);
		}
		if (preAlarmDisable) {
			Object [] allattributes3 = {
					new SnmpOID(OID_IF_STATUS + dslIfIndex),
					new SnmpInt(1)};
			groupAry_destroy.add(allattributes3);	
		}
			// Unlike the add path, all removals go out in one group, so the result always has
			// exactly one group, even with no matching PVC.
			groupSet_destroy.add(groupAry_destroy);
		
		return covertResultVector(groupSet_destroy);
	}
	

	/**
	 * Converts each group of {SnmpOID, SnmpVar} pairs into Object[][] {oids, values}, keeping
	 * group order and pair order; a pair whose elements have other types fails on the casts.
	 */
	private static Vector covertResultVector(Vector allgroupsa) {
		Vector allgroupsContainer = new Vector();
		int j2 = 0; 
		for (int k2 = 0; k2 < allgroupsa.size();
			k2++) {
			// j2 is the write position inside the current group and is advanced by the inner
			// loop's update clause, so it must restart at 0 per group.
			j2 = 0;
			Vector groupar = (Vector) allgroupsa.elementAt(k2);
			// Both arrays are sized to the group, so an empty group yields two empty arrays rather
			// than being dropped.
			Object [] lookoid = new SnmpOID[groupar.size()]; 
			SnmpVar[] iflookupvalue;
			iflookupvalue = new SnmpVar[groupar.size()]; 			
			// oids[0][i] and oids[1][i] always belong to the same pair.
			Object[][] oids = {lookoid, iflookupvalue};
			
			for (Iterator iter = groupar.iterator(); iter.hasNext(); j2++) {
				Object[] pair = (Object[]) iter.next();
				lookoid[j2] = (SnmpOID) pair[0];
				iflookupvalue[j2] = (SnmpVar) pair[1];
			}
			allgroupsContainer.add(oids);
		}

		return allgroupsContainer;
	}
	
	/**
	 * Creates a PvcMgmt, passes it to SNMPUtil.initForTest, and shows it in a frame that exits the
	 * program when closed.
	 */
	public static void main(String[] args) {
		 PvcMgmt d = new PvcMgmt();
		 
		 SNMPUtil.initForTest(d);
		 
     JFrame aFrame = new JFrame();

    aFrame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);

     aFrame.getContentPane().add(d, BorderLayout.CENTER);

aFrame.pack();      aFrame.setVisible(true);
	}
}
