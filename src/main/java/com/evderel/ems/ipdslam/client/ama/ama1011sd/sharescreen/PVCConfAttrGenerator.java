/*
 * Builds the ordered SNMP SET lists that create or tear down PVC stacks on one DSL line. Each
 * public method queues OID/value pairs as two-element Object arrays in batch Vectors, keeping only
 * AMAPVC entries whose port index equals dslLine. covertResultVector then turns every batch into
 * parallel OID and value arrays. Batch order and the order of sets inside each batch are kept:
 * lower layers come first on add and last on delete.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

public class PVCConfAttrGenerator{
    
    /**
     * FULL and PARTIAL are the values tested for addAtmParam; FULL (1) and DISABLE (2) are also
     * written to ifAdminStatus as up and down.
     */
    public static final int FULL = 1;
    public static final int PARTIAL = 0;
    /**
     * Standard SNMP RowStatus codes written to the row-status OIDs below.
     */
    public static final int CREATEANDGO = 4;
    public static final int CREATEANDWAIT = 5;    
    public static final int DESTROY = 6;    
    public static final int DISABLE = 2;    
        
    /**
     * Each prefix ends in a dot so an index can be appended: an ifIndex, or channelIfIndex.vpi.vci
     * for the AAL5 VCC rows.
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
    
    //prepare parameters for SET operaitons
    public static Vector getAddGroupAttributes(int portNum, int addAtmParam, int dslLine, int encapsType, boolean enableAdslAdmin, Vector pvcs)
    {
    	// Returns one Object[2][] per batch. The first batch holds the optional line disable, the
    	// ATM row when addAtmParam is FULL, and the first matching PVC's eight sets. Each further
    	// matching PVC gets its own batch. The last batch re-enables the line and brings up every
    	// matching EoA interface. Example: enableAdslAdmin true, FULL and two matching PVCs give
    	// batches of 11, 8 and 3 entries.
    	Vector vec = new Vector();
    	Vector finalVec = new Vector();
    	//firstly, we generate Adsl port admin status set
    	int lineIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(dslLine,portNum);
    	int dslChannelIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(dslLine,portNum);
    	if(enableAdslAdmin){
    		Object obj1[ ] = {new SnmpOID(OID_IF_STATUS + lineIfIndex), new SnmpInt(DISABLE)};
    		vec.add(obj1);
    	}
    	// Only FULL queues the ATM row; PARTIAL or any other value goes straight to the PVC rows.
    	if(addAtmParam==FULL) {
    		Object obj2[ ] = {new SnmpOID(OID_ATM_LOWER_IF_INDEX + dslChannelIfIndex), new SnmpInt(lineIfIndex)};
    		vec.add(obj2);
    		Object obj3[] = {new SnmpOID(OID_ATM_IF_ROWSTATUS + dslChannelIfIndex), new SnmpInt(CREATEANDGO)};
    		vec.add(obj3);
    	} 
    	//generate PVC setting paratmers
    	int aal5Index = -1;
    	int atmEncapType = -1, vpi, vci, atmEoAIndex = -1, atmBridgeIfIndex = -1, atmIpIndex=-1;
       	AMAPVC pvc = null;
       	Enumeration e=pvcs.elements();
       	while(e.hasMoreElements()){       		
       		pvc=(AMAPVC)e.nextElement();
       		aal5Index = pvc.getAal5IfIndex();
       		atmEoAIndex = pvc.getEoaIfIndex();
       		atmBridgeIfIndex = pvc.getBridgeIndex();
       		vpi = pvc.getVpi();
       		vci = pvc.getVci();
       		// PVCs are matched against dslLine, not portNum, here and in the EoA loop below.
       		if(pvc.getPortIndex()==dslLine){     
       			// The VCC row is indexed by channel, VPI and VCI; for example, channel 5, VPI 0
       			// and VCI 35 give the suffix 5.0.35.
       			Object obj5[] = {new SnmpOID(OID_AAL5_IF_INDEX + dslChannelIfIndex + "." + vpi + "." + vci), new SnmpInt(aal5Index)};
       			vec.add(obj5);            
       			Object obj6[] = {new SnmpOID(OID_AAL5_IF_ROWSTATUS + dslChannelIfIndex + "." + vpi + "." + vci), new SnmpInt(CREATEANDGO)};
       			vec.add(obj6);
       			Object obj7[] = {new SnmpOID(atmVccAal5EncapsTypeOid + dslChannelIfIndex + "." + vpi + "." + vci), new SnmpInt(encapsType)};
       			vec.add(obj7);

       			// Each upper layer names the one below it: EoA points at the AAL5 ifIndex and the
       			// bridge at the EoA ifIndex, so the groups are queued lower layer first. This
       			// value is sent as an SnmpGauge, unlike the others.
       			Object obj8[] = {new SnmpOID(OID_EOA_LOWER_IF_INDEX + atmEoAIndex), new SnmpGauge(aal5Index)};
       			vec.add(obj8);
       			Object obj9[] = {new SnmpOID(OID_EOA_IF_ROWSTATUS + atmEoAIndex), new SnmpInt(CREATEANDGO)};
       			vec.add(obj9);

       			Object obj10[] = {new SnmpOID(OID_BRIDGE_LOWER_IF_INDEX + atmBridgeIfIndex), new SnmpInt(atmEoAIndex)};
       			vec.add(obj10);
       			Object obj11[] = {new SnmpOID(OID_BRIDGE_ADMINSTATUS + atmBridgeIfIndex), new SnmpInt(1)};                
       			vec.add(obj11);
       			Object obj12[] = {new SnmpOID(OID_BRIDGE_ROWSTATUS + atmBridgeIfIndex), new SnmpInt(CREATEANDGO)};
       			vec.add(obj12);
       			
       			// A new batch starts after each matching PVC; if none matches, vec still holds the
       			// earlier sets, which land in the final batch.
       			finalVec.add(vec); 
       			vec = new Vector();
       		} 
       	}
    	//finally, we generate set results
    	if(enableAdslAdmin){
    		Object obj4[ ] = {new SnmpOID(OID_IF_STATUS + lineIfIndex), new SnmpInt(FULL)};
    		vec.add(obj4);
    	}
    	//enable the EoA interface of every PVC on this line
    	e=pvcs.elements();
    	while(e.hasMoreElements()){
    		pvc=(AMAPVC)e.nextElement();
    		atmEoAIndex = pvc.getEoaIfIndex();
    		if(pvc.getPortIndex()==dslLine){
    			Object obj13[ ] = {new SnmpOID(OID_IF_STATUS + atmEoAIndex), new SnmpInt(1)};
    			vec.add(obj13);
    		}
    	}
    	// Reached only when no PVC matches, enableAdslAdmin is false and addAtmParam is not FULL,
    	// so the final batch is never empty.
    	if(vec.size()==0) {
    		Object obj1[ ] = {new SnmpOID(OID_IF_STATUS + lineIfIndex), new SnmpInt(FULL)};
    		vec.add(obj1);
    		Object obj2[ ] = {new SnmpOID(OID_IF_STATUS + lineIfIndex), new SnmpInt(DISABLE)};
    		vec.add(obj2);
    	}
    	finalVec.add(vec);
    	return covertResultVector(finalVec);
    }

    //prepare parameters for SET operaitons
    public static Vector getDeleteGroupAttributes(int portNum, int dslLine, boolean switchAdsl, Vector pvcs) {
    	// Builds a single batch: optional line down, then each matching PVC's rows (bridge, EoA,
    	// AAL5), then optional line up. With no match and switchAdsl false, it converts to two
    	// zero-length arrays.
    	Vector vec = new Vector();
    	Vector finalVec = new Vector();
    	AMAPVC pvc = null;
    	Enumeration e = null;
    	//generate PVC setting paratmers
    	int aal5Index = -1;
    	int atmEncapType = -1, vpi, vci, atmEoAIndex = -1, atmBridgeIfIndex = -1, atmIpIndex=-1;
    	int lineIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(dslLine,portNum);
    	int dslChannelIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(dslLine,portNum);
    	int status = -1;
    	if(switchAdsl){
    		Object obj1[ ] = {new SnmpOID(OID_IF_STATUS + lineIfIndex), new SnmpInt(DISABLE)};	        
    		vec.add(obj1);
    	}

    	e=pvcs.elements();
    	while(e.hasMoreElements()){
    		pvc=(AMAPVC)e.nextElement();
    		atmBridgeIfIndex = pvc.getBridgeIndex();
    		atmEoAIndex = pvc.getEoaIfIndex();
    		aal5Index = pvc.getAal5IfIndex();
    		vpi = pvc.getVpi();
    		vci = pvc.getVci();
    		// Status decides from the stored status whether a bridge or EoA row exists; the AAL5
    		// row is destroyed in every case.
    		status = pvc.getStatus();      
    		Status stat = new Status(status);   	              				
    		if(pvc.getPortIndex()==dslLine){
    			// This is the reverse of creation, so each row goes after the layer that names it
    			// as its lower index.
    			if(!stat.isNoBridge()){
    				Object obj2[] = {new SnmpOID(OID_BRIDGE_ROWSTATUS +atmBridgeIfIndex),new SnmpInt(DESTROY)};
    				vec.add(obj2);
    			}
       			if(!stat.isNoEOA()){
    				Object obj3[] = {new SnmpOID(OID_EOA_IF_ROWSTATUS + atmEoAIndex), new SnmpInt(DESTROY)};
    				vec.add(obj3);
    			}
    			Object obj4[] = {new SnmpOID(OID_AAL5_IF_ROWSTATUS + dslChannelIfIndex +"." + vpi +"." + vci), new SnmpInt(DESTROY)};
    			vec.add(obj4);      				
    		}
    	}
    	
    	if(switchAdsl){
    		Object obj5[ ] = {new SnmpOID(OID_IF_STATUS + lineIfIndex), new SnmpInt(FULL)};	        
    		vec.add(obj5);
    	}
    	
    	finalVec.add(vec);
    	return covertResultVector(finalVec);	        
    }
    
    //transform a Result List to SNMP-Var results Vector
    private static Vector covertResultVector(Vector result) {
    	// Each batch of {SnmpOID, SnmpVar} pairs becomes an Object[2][] whose [0] is an SnmpOID
    	// array and [1] an SnmpVar array of equal length, entry j of both taken from pair j. Any
    	// element of another shape throws ClassCastException.
    	Vector vec = new Vector();
    	for (int i=0;i<result.size();i++){
    		Vector tmpVec = (Vector)result.elementAt(i);
    		int size = tmpVec.size();
    		Object obj[][] = new Object[2][];    	
    		obj[0] = new SnmpOID[size];
    		obj[1] = new SnmpVar[size];
    		for(int j=0;j<size; j++){
    			Object obj2[] = (Object[])tmpVec.elementAt(j);
    			obj[0][j] = (SnmpOID)obj2[0];
    			obj[1][j] = (SnmpVar)obj2[1];            
    		}
    		vec.add(obj);
    	}
    	return vec;
    }
	       

	/**
	 * Test harness that initialises SNMPUtil for a PvcMgmt panel and shows it in a frame that
	 * exits the JVM on close.
	 */
	public static void main(String args[]){

		PvcMgmt gm = new PvcMgmt();
		SNMPUtil.initForTest(gm);

		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);		
		f.getContentPane().add(gm,BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
	}
}
