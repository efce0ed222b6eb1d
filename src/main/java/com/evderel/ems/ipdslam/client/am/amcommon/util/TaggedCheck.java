/*
 * Decides whether a line card is tagged by reading one scalar and comparing it to 1. For AM0022
 * and AM0021, the instance index of that scalar depends on the card's role, which the private
 * helpers read first. isTagged therefore issues two queries for those types and one for the
 * others.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.util;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

public class TaggedCheck {
	
	/**
	 * Returns 12100 when the role scalar reads 1, and 12200 otherwise, including when the query
	 * throws or returns null. cardRole0022 applies the same rule under its own prefix.
	 */
	private static String cardRole0021(SNMPUtil sna){
		Object cardRole = null;
		String cardform = null;
		try {
			cardRole = sna.queryValues(
					".1.3.6.1.4.1.3646.1300.7.1.11.1.7.12100", null, SNMPUtil.QUERY_TYPE_SCALAR);		
		} catch (Exception e1) {
			e1.printStackTrace();			
		}
		if(cardRole != null && ((SnmpVar) cardRole).toString().equals("1")){
			cardform = "12100";
		}else{
			cardform = "12200";
		}
		return cardform;			
	}
	
	private static String cardRole0022(SNMPUtil sna){
		Object cardRole = null;
		String cardform = null;
		try {
			cardRole = sna.queryValues(
					".1.3.6.1.4.1.3646.1300.101.1.11.1.7.12100", null, SNMPUtil.QUERY_TYPE_SCALAR);		
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if(cardRole != null && ((SnmpVar) cardRole).toString().equals("1")){
			cardform = "12100";
		}else{
			cardform = "12200";
		}
		return cardform;
	}
	
	public static boolean isTagged(SNMPUtil sna, int lcType){
		Object result = null;
		String oid ="";
		
		if(lcType == IPDSLAMConstants.DeviceTypeConstants.AM0032){
			oid = ".1.3.6.1.4.1.3646.1300.100.1.11.1.19.10500";		
		}else if(lcType == IPDSLAMConstants.DeviceTypeConstants.AM0022){
			oid = ".1.3.6.1.4.1.3646.1300.101.1.11.1.19."+cardRole0022(sna);			
		}else if(lcType == IPDSLAMConstants.DeviceTypeConstants.AM0031){
			oid = ".1.3.6.1.4.1.3646.1300.6.1.11.1.19.10500";
		}else if(lcType == IPDSLAMConstants.DeviceTypeConstants.AM0021){
			oid = ".1.3.6.1.4.1.3646.1300.7.1.11.1.19."+cardRole0021(sna);
		}
			
		try {
			result = sna.queryValues(oid, null, SNMPUtil.QUERY_TYPE_SCALAR);		
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// A thrown query, a null reply or any value other than 1 all yield false.
		if(result != null && ((SnmpVar) result).toString().equals("1")) return true;
		return false;
	}
}
