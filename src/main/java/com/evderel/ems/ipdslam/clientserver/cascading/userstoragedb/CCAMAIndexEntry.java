/*
 * Tracks which interface indexes are in use on one network element, using four occupancy maps held
 * as strings in which each character is '0' for free and '1' for taken. The getMinEmpty methods
 * turn the first free character into an index by adding a base offset, which for Aal5 and EOA
 * depends on neType. The occupy and release methods map an index back to a character position and
 * flip it. The getAndOccupy methods chain a lookup and an occupy, returning -1 when no index is
 * free or the occupy step fails. The maps must be set before any lookup, because the shorter
 * constructors leave them null.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

public class CCAMAIndexEntry implements Serializable {
    private int neType;
    private String neName;
    /**
     * No constructor assigns this, so it stays 0 until setAmaCascadPort is called; it is part of
     * getKey.
     */
    private int amaCascadPort;
    /**
     * Position p stands for ifIndex p plus the Aal5 base (198 when neType is 5, else 197); occupy
     * and release accept positions 0 to 383.
     */
    private String aal5AllIndex;
    /**
     * Three 384-character parts: EOA from position 0, IPOA from 384 and a third part from 768,
     * each with its own ifIndex base as set out in eoaPosition.
     */
    private String eoaAllIndex;
    /**
     * Position p stands for bridge index p + 1, so bridge indexes run from 1 to 384.
     */
    private String bridgeAllIndex;
    /**
     * Two 384-character parts: positions from 0 stand for ifIndex 968 upward, positions from 384
     * for 1401 upward.
     */
    private String ppprAllIndex;
    
    public CCAMAIndexEntry() {        
    }
    
    /**
     * Leaves the name and all maps null; a lookup before the maps are set throws a
     * NullPointerException.
     */
    public CCAMAIndexEntry(int neType) {
        this (neType, null);
    }
    
    public CCAMAIndexEntry(int neType, String neName) {
        this (neType, neName, null, null, null, null);
    }
    
    /**
     * Fills every field except amaCascadPort; note the bridge map argument comes before the Aal5
     * one.
     */
    public CCAMAIndexEntry(int neType, String neName, String bridgeAllIndex, String aal5AllIndex, String eoaAllIndex, String ppprAllIndex) {
        this.neType = neType;      
        this.neName = neName;
        this.aal5AllIndex = aal5AllIndex;
        this.eoaAllIndex = eoaAllIndex;
        this.bridgeAllIndex = bridgeAllIndex;
        this.ppprAllIndex = ppprAllIndex;
    }
    
    /**
     * Leaves ppprAllIndex null, so PPPR lookups need setPpprAllIndex first.
     */
    public CCAMAIndexEntry(int neType, String neName, String bridgeAllIndex, String aal5AllIndex, String eoaAllIndex) {
        this.neType = neType;
        this.neName = neName;
        this.aal5AllIndex = aal5AllIndex;
        this.eoaAllIndex = eoaAllIndex;
        this.bridgeAllIndex = bridgeAllIndex;   
    }	

    public void setNeType(int neType) {
        this.neType = neType;      
    }
    
    public void setNeName(String neName) {
        this.neName = neName;      
    }
    
    public void setAal5AllIndex(String aal5AllIndex) {
        this.aal5AllIndex = aal5AllIndex;
    }
    
    public void setEoaAllIndex(String eoaAllIndex) {
        this.eoaAllIndex = eoaAllIndex;
    }
    
    public void setBridgeAllIndex(String bridgeAllIndex) {
        this.bridgeAllIndex = bridgeAllIndex;
    }		
    
    public void setAmaCascadPort(int amaCascadPort) 
    {this.amaCascadPort=amaCascadPort;
    }
    
    public void setPpprAllIndex(String ppprAllIndex) {
        this.ppprAllIndex = ppprAllIndex;
    }
    
    public int getNeType() {
        return neType;
    }
    
    public String getNeName() {
        return neName;
    }
    
    public String getAal5AllIndex() {
        return aal5AllIndex;
    }
    
    public String getEoaAllIndex() {
        return eoaAllIndex;
    }
    
    public String getBridgeAllIndex() {
        return bridgeAllIndex;
    }
    
    public int getAmaCascadPort() 
    {
    	return amaCascadPort;
    }
    
    public String getPpprAllIndex() {
        return ppprAllIndex;
    }
    
    /**
     * Built only from neType, neName and amaCascadPort, so entries with different occupancy can
     * share a key.
     */
    public String getKey() {
    	StringBuffer buffer = new StringBuffer();
        buffer.append(neType).append("\t").append(neName).append("\t").append(amaCascadPort);
        return buffer.toString();
    }
    
    /**
     * With neType 5 and a map starting "10", the first free position is 1, giving 199; returns -1
     * when no '0' exists.
     */
    public int getMinEmptyAal5IfIndex() {        
        return (aal5AllIndex.indexOf("0") < 0) ? -1 : (aal5AllIndex.indexOf("0") + getStartAal5IfIndex());        
    }	
    
    /**
     * Treats the map as 8 blocks of 48 and checks the same 1-based slot, start, in each block: for
     * start 3 it checks positions 2, 50, 98 and so on. A free slot in block i gives i*48 + start -
     * 1 plus the base. If every block's slot is taken, it falls back to the first free position
     * anywhere.
     */
    public int getMinEmptyAal5IfIndex(int start) {
        for (int i = 0; i < 8; i++) {
            if(aal5AllIndex.substring(i*48+start-1, i*48+start).equals("0")) {
                return i*48+start + getStartAal5IfIndex() -1;
            }        
        }
        return (aal5AllIndex.indexOf("0") < 0) ? -1 : (aal5AllIndex.indexOf("0") + getStartAal5IfIndex());        
    }	
    
    /**
     * Searches the whole EOA map, not only the EOA part, and adds the EOA base (583 when neType is
     * 5, else 582).
     */
    public int getMinEmptyEoaIfIndex() {        
        return (eoaAllIndex.indexOf("0") < 0) ? -1 : (eoaAllIndex.indexOf("0") + getStartEoaIfIndex());
    }
    
    /**
     * "EOA" searches positions 0 to 383 with the EOA base. "IPOA" searches 384 to 767, so its
     * first position yields 2170. Any other name searches 768 to 1151, so its first yields 1785.
     * These bases match eoaPosition, so the result can go straight to occupyEoaIfIndex.
     */
    public int getMinEmptyEoaIfIndex(String deviceName) {      
    	String jt = "";
    	if(deviceName.equals("EOA"))
    	{
    		jt = eoaAllIndex.substring(0, 384);
    		return (jt.indexOf("0") < 0) ? -1 : (jt.indexOf("0") + getStartEoaIfIndex());
    	}
    	else if(deviceName.equals("IPOA"))
    	{
    		jt = eoaAllIndex.substring(384, 768);
    		return (jt.indexOf("0") < 0) ? -1 : (jt.indexOf("0") + 2170);
    	}
    	else
    	{
    		jt = eoaAllIndex.substring(768, 1152);
    		return (jt.indexOf("0") < 0) ? -1 : (jt.indexOf("0") + 1785);
    	}
    }
    
    /**
     * Only "IPOA" selects positions 0 to 383 (the first yields 968). Every other name uses 384 to
     * 767, where 384 yields 1401, matching occupyPpprIfIndex.
     */
    public int getMinEmptyPpprIfIndex(String deviceName) {      
    	String jt = "";
    	if(deviceName.equals("IPOA"))
    	{
    		jt = ppprAllIndex.substring(0, 384);
    		return (jt.indexOf("0") < 0) ? -1 : (jt.indexOf("0") + 968);
    	}
    	else
    	{
    		jt = ppprAllIndex.substring(384, 768);
    		return (jt.indexOf("0") < 0) ? -1 : (jt.indexOf("0") + 1401);
    	}
    }
    
    /**
     * Same block scan as the Aal5 overload, over the EOA map with the EOA base.
     */
    public int getMinEmptyEoaIfIndex(int start) {
        for (int i = 0; i < 8; i++) {
            if(eoaAllIndex.substring(i*48+start-1, i*48+start).equals("0")) {
                return i*48+start + getStartEoaIfIndex() -1;
            }        
        }
        return (eoaAllIndex.indexOf("0") < 0) ? -1 : (eoaAllIndex.indexOf("0") + getStartEoaIfIndex());        
    }
    
    /**
     * Bridge indexes count from 1, so a first '0' at position 0 gives 1.
     */
    public int getMinEmptyBridgeIndex() {
        return (bridgeAllIndex.indexOf("0") < 0) ? -1 : (bridgeAllIndex.indexOf("0") + 1);
    }
    
    /**
     * Block scan with no base: a free slot in block i gives i*48 + start, so start 3 free in block
     * 1 gives 51.
     */
    public int getMinEmptyBridgeIndex(int start) {    
        for (int i = 0; i < 8; i++) {
            if(bridgeAllIndex.substring(i*48+start-1, i*48+start).equals("0")) {
                return i*48+start;
            }        
        }
        return (bridgeAllIndex.indexOf("0") < 0) ? -1 : (bridgeAllIndex.indexOf("0") + 1);
    }

    /**
     * Returns false for an index outside the 384 positions, such as the -1 of a full map, and for
     * a slot already taken, so occupying the same index twice fails the second time.
     */
    public boolean occupyAal5IfIndex(int ifIndex) {        
        int index = ifIndex - getStartAal5IfIndex();        
        if (index >= 0 && index < 384) {
            char[] a = aal5AllIndex.toCharArray();
            if (a[index] == '1') return false;
            a[index] = '1';
            aal5AllIndex = String.valueOf(a);
            a = null;        
            return true;
        } else {
            return false;
        }        
    }
    
    /**
     * Position of an EOA ifIndex in eoaAllIndex. Values above 2169 go to the IPOA part: 2170 maps
     * to 384. Values from 1701 to 2169 go to the third part: 1785 maps to 768. Lower values use the
     * EOA base.
     */
    private int eoaPosition(int ifIndex) {
        if (ifIndex>2169) {
        	return ifIndex -2170 + 384;
        } else if (ifIndex>1700) {
        	return ifIndex -1785 + 768;
        }
        return ifIndex - getStartEoaIfIndex();
    }

    /**
     * The position comes from eoaPosition. The length check guards strings shorter than 1152.
     */
    public boolean occupyEoaIfIndex(int ifIndex) {        
        int index = eoaPosition(ifIndex);
        
        // eoaPosition(-1) is negative and is refused here, which is how a full EOA map turns into
        // -1 in getAndOccupy.
        if (index >= 0 && index < 384*3) {
            char[] a = eoaAllIndex.toCharArray();
            if (index >= a.length) return false;
            if (a[index] == '1') return false;
            a[index] = '1';
            eoaAllIndex = String.valueOf(a);
            a = null;        
            return true;
        } else {
            return false;
        }        
    }
    
    /**
     * Maps back with the same bases as getMinEmptyPpprIfIndex: 1401 becomes position 384 and 968
     * becomes 0.
     */
    public boolean occupyPpprIfIndex(int ifIndex) {        
    	int index;
    	
    	// Any value below 900, including -1 and 0, counts as success and leaves the map untouched.
    	if (ifIndex < 900) {
    		return true;
    	}
    	
        if (ifIndex > 1400) {
        	index = ifIndex - 1401 + 384;
        } else {
        	index = ifIndex - 968;
        }
        
        // Accepts 0 to 768 inclusive; the length check below rejects positions past the end of the
        // map.
        if (index >= 0 && index <= 768) {
            char[] a = ppprAllIndex.toCharArray();
            if (index >= a.length) return false;
            if (a[index] == '1') return false;
            a[index] = '1';
            ppprAllIndex = String.valueOf(a);
            a = null;        
            return true;
        } else {
            return false;
        }        
    }
    
    /**
     * Returns false for out-of-range indexes and for a slot already free, so releasing twice fails
     * the second time.
     */
    public boolean releaseAal5Index(int ifIndex) {        
        int index = ifIndex - getStartAal5IfIndex();        
        if (index >= 0 && index < 384) {
            char[] a = aal5AllIndex.toCharArray();
            if (a[index] == '0') return false;
            a[index] = '0';
            aal5AllIndex = String.valueOf(a);
            a = null;   
            return true;
        } else {
            return false;
        }        
    }    
    
    /**
     * Values are mapped to positions by eoaPosition, as in occupyEoaIfIndex, so EOA, IPOA and
     * third-part values can all be released.
     */
    public boolean releaseEoaIndex(int ifIndex) {
        int index = eoaPosition(ifIndex);
        
        if (index >= 0 && index < 384*3) {
            char[] a = eoaAllIndex.toCharArray();
            if (index >= a.length) return false;
            if (a[index] == '0') return false;
            a[index] = '0';
            eoaAllIndex = String.valueOf(a);
            a = null;   
            return true;
        } else {
            return false;
        }       
    }
    
    /**
     * Takes the 1-based bridge index itself, not an ifIndex.
     */
    public boolean releaseBridgeIndex(int index) {        
        if (index >= 1 && index <= 384) {
            char[] b = bridgeAllIndex.toCharArray();
            if (b[index - 1] == '0') return false;
            b[index - 1] = '0';
            bridgeAllIndex = String.valueOf(b);
            b = null;   
            return true;
        } else {
            return false;
        }                
    }
    
    /**
     * Short-circuit &&: once one release fails, the later ones are skipped and earlier releases
     * are kept.
     */
    public boolean releaseIndexes(int userAal5Index, int userEoaIndex, int userBridgeIndex) {
        return releaseAal5Index(userAal5Index) 
            && releaseEoaIndex(userEoaIndex) 
            && releaseBridgeIndex(userBridgeIndex);        
    }
    
    public boolean occupyBridgeIndex(int index) {        
        if (index >= 1 && index <= 384) {
            char[] b = bridgeAllIndex.toCharArray();
            if (b[index - 1] == '1') return false;
            b[index - 1] = '1';
            bridgeAllIndex = String.valueOf(b);
            b = null;   
            return true;
        } else {
            return false;
        }    
    }
    
    /**
     * Runs Aal5, then EOA, then bridge; a failure stops the chain but leaves earlier marks in
     * place.
     */
    public boolean occupyIndexs(int userAal5Index, int userEoaIndex, int userBridgeIndex) {
        return occupyAal5IfIndex(userAal5Index) 
            && occupyEoaIfIndex(userEoaIndex) 
            && occupyBridgeIndex(userBridgeIndex);        
    }
    
    /**
     * PPPR sits between EOA and bridge; a PPPR value below 900 passes without marking.
     */
    public boolean occupyIndexs(int userAal5Index, int userEoaIndex, int userPpprIndex, int userBridgeIndex) {
        return occupyAal5IfIndex(userAal5Index) 
            && occupyEoaIfIndex(userEoaIndex) && occupyPpprIfIndex(userPpprIndex)
            && occupyBridgeIndex(userBridgeIndex);        
    }
    
    public int getAndOccupyMinEmptyAal5IfIndex() {
        int ifIndex = getMinEmptyAal5IfIndex();
        return (occupyAal5IfIndex(ifIndex)) ? ifIndex : -1;
    }
    
    public int getAndOccupyMinEmptyAal5IfIndex(int index) {
        int ifIndex = getMinEmptyAal5IfIndex(index);
        return (occupyAal5IfIndex(ifIndex)) ? ifIndex : -1;
    }
    
    public int getAndOccupyMinEmptyEoaIfIndex() {
        int ifIndex = getMinEmptyEoaIfIndex();
        return (occupyEoaIfIndex(ifIndex)) ? ifIndex : -1;
    }
    
    public int getAndOccupyMinEmptyEoaIfIndex(String deviceName) {
        int ifIndex = getMinEmptyEoaIfIndex(deviceName);
        return (occupyEoaIfIndex(ifIndex)) ? ifIndex : -1;
    }
    
    public int getAndOccupyMinEmptyPpprIfIndex(String deviceName) {
    	// "EOA" gets 0 without touching the PPPR map.
    	if (deviceName.equals("EOA")) return 0;
        int ifIndex = getMinEmptyPpprIfIndex(deviceName);
        return (occupyPpprIfIndex(ifIndex)) ? ifIndex : -1;
    }
    
    public int getAndOccupyMinEmptyEoaIfIndex(int index) {
        int ifIndex = getMinEmptyEoaIfIndex(index);
        return (occupyEoaIfIndex(ifIndex)) ? ifIndex : -1;
    }
    
    public int getAndOccupyMinEmptyBridgeIndex() {
        int index = getMinEmptyBridgeIndex();		
        return (occupyBridgeIndex(index)) ? index : -1;
    }
    
    public int getAndOccupyMinEmptyBridgeIndex(int start) {
        int index = getMinEmptyBridgeIndex(start);
        return (occupyBridgeIndex(index)) ? index : -1;        
    }
    
    /**
     * Base ifIndex for Aal5 position 0; the EOA base below follows the same neType 5 rule.
     */
    private int getStartAal5IfIndex() {
        return (neType == 5) ? 198 : 197;        
    }
    
    private int getStartEoaIfIndex() {
        return (neType == 5) ? 583 : 582;        
    }
    
    /**
     * The map has '0' at each position divisible by 5, so with neType 5 the first lookups give
     * 198, 583 and 1. After those are occupied, position 5 gives 203, 588 and 6, and one more Aal5
     * occupy moves it to 208.
     */
    public static void main(String[] args) {
        CCAMAIndexEntry x = new CCAMAIndexEntry(5);
        String s = "";
        for(int i = 0; i < 384; i++) {            
            if (i % 5 == 0) s += "0";
            else s += "1";        
        }
        System.out.println("String: " + s);
        x.setNeName("10.8.1.170");
        x.setNeType(5);
        x.setAal5AllIndex(s);
        x.setBridgeAllIndex(s);
        x.setEoaAllIndex(s);
        System.out.println("getMinEmptyAal5IfIndex: " + x.getMinEmptyAal5IfIndex());
        System.out.println("getMinEmptyEoaIfIndex: " + x.getMinEmptyEoaIfIndex());
        System.out.println("getMinEmptyBridgeIndex: " + x.getMinEmptyBridgeIndex());        
        x.occupyAal5IfIndex(x.getMinEmptyAal5IfIndex());
        x.occupyEoaIfIndex(x.getMinEmptyEoaIfIndex());
        x.occupyBridgeIndex(x.getMinEmptyBridgeIndex());        
        System.out.println("getMinEmptyAal5IfIndex after being deleted: " + x.getMinEmptyAal5IfIndex());
        System.out.println("getMinEmptyEoaIfIndex after being deleted: " + x.getMinEmptyEoaIfIndex());
        System.out.println("getMinEmptyBridgeIndex after being deleted: " + x.getMinEmptyBridgeIndex());
        x.occupyAal5IfIndex(x.getMinEmptyAal5IfIndex());
        System.out.println("getMinEmptyAal5IfIndex after being deleted: " + x.getMinEmptyAal5IfIndex());        
    }
    
    /**
     * Leaves out ppprAllIndex and amaCascadPort.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Device Type:").append(neType).append("; Device Name:").append(neName).append("; aal5AllIndex:").append(aal5AllIndex);
        sb.append("; eoaAllIndex:").append(eoaAllIndex).append("; bridgeAllIndex:").append(bridgeAllIndex);                        
        return sb.toString();
    }
    
}
