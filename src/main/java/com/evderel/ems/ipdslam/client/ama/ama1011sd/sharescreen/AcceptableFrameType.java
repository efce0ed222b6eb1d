/*
 * Wraps an int frame-type code so it can show a display label and be compared by value.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

class AcceptableFrameType {
	public static final int ADMIT_All = 1;
	public static final int ADMIT_ONLY_VLAN_TAGGED = 2;
		
	/**
	 * The -1 default is always overwritten, since the only constructor assigns this field.
	 */
	private int acceptableFrameType = -1;
	
	public AcceptableFrameType(int acceptableFrameType){
		this.acceptableFrameType = acceptableFrameType;
	}
	
	public int getAcceptableFrameType(){
		return this.acceptableFrameType;
	}
	
	/**
	 * 1 gives "All" and 2 gives "Tagged Only".
	 */
	public String toString(){
		if(acceptableFrameType == ADMIT_All){
			return "All";
		}else if(acceptableFrameType == ADMIT_ONLY_VLAN_TAGGED){
			return "Tagged Only";
		}
		else{
			// Any other code, such as 0 or 3, yields null instead of text.
			return null;
		}
	}
	
	/**
	 * Compares only the stored int, so two instances built with 2 are equal; null or other types
	 * give false.
	 */
	public boolean equals(Object obj){
		if(obj instanceof AcceptableFrameType){
			return ((AcceptableFrameType)obj).getAcceptableFrameType() == this.acceptableFrameType;
		}
		else
			return false;
	}
	
}
