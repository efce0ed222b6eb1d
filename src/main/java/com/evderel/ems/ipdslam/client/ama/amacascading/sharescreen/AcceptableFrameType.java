/*
 * Wraps an int frame-admission code, turns the two known codes into text and compares instances by
 * that code.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

class AcceptableFrameType {

	public static final int ADMIT_All = 1;

	public static final int ADMIT_ONLY_VLAN_TAGGED = 2;

	private int acceptableFrameType = -1;

	public AcceptableFrameType(int afType) {
		acceptableFrameType = afType;
	}

	public int getAcceptableFrameType() {
		return acceptableFrameType;
	}

	/**
	 * Returns "All" for 1 and "Tagged Only" for 2, so any other code gives null.
	 */
	public String toString() {
		String rt = null;
		if (acceptableFrameType == ADMIT_All) {
			rt = "All";
		} else if (acceptableFrameType == ADMIT_ONLY_VLAN_TAGGED) {
			rt = "Tagged Only";
		}

		return rt;
	}

    /**
     * A null argument or one of another type fails instanceof and gives false, and otherwise two
     * instances match when their codes are equal.
     */
    public boolean equals(Object obj) {
    	boolean rt = false;
    	
    	if (obj instanceof AcceptableFrameType) {
    		if (((AcceptableFrameType)obj).getAcceptableFrameType() == this.acceptableFrameType) {
    			rt = true;
    		}
    	} else {
    		rt = false;
    	}
    	
    	return rt;
    }	
}
