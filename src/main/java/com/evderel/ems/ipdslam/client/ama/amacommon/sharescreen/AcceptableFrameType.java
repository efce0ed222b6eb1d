/*
 * Wraps an int frame-admission code, turns codes 1 and 2 into display text through toString, and
 * treats two instances as equal when their codes match.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

class AcceptableFrameType
{
    public final static int ADMIT_All 				= 1;
    public final static int ADMIT_ONLY_VLAN_TAGGED	= 2;
    
    /**
     * The constructor always overwrites this -1 with whatever int it is given, without checking
     * the range.
     */
    private int acceptableFrameType = -1;
    
    public AcceptableFrameType(int acceptableFrameType){
    	this.acceptableFrameType = acceptableFrameType;
    }

	public int getAcceptableFrameType() {
		return acceptableFrameType;
	}
	
    public String toString() {
       if (acceptableFrameType == ADMIT_All){
    	   return "All";
       }else if (acceptableFrameType == ADMIT_ONLY_VLAN_TAGGED){
    	   return "Tagged Only";
       }
       
       // Any code other than 1 or 2, such as -1 or 0, gives null text rather than a string.
       return null;
    }
    
    public boolean equals(Object obj){
    	if (!(obj instanceof AcceptableFrameType)){
    		return false;
    	}
    	
    	AcceptableFrameType target = (AcceptableFrameType) obj;
    	return target.getAcceptableFrameType() == this.acceptableFrameType;
    }
}
