/*
 * Wraps an integer frame-admission code, ADMIT_All (0x01) or ADMIT_ONLY_VLAN_TAGGED (0x02), for
 * display and comparison. The constructor stores any int unchecked, so codes other than 1 or 2 are
 * kept but render as null. equals compares only the codes: two instances built with 2 are equal
 * and both show "Tagged Only".
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

class AcceptableFrameType {
	public static final int ADMIT_All = 0x01;
	public static final int ADMIT_ONLY_VLAN_TAGGED = 0x02;

	private int acceptableFrameType = -1;

	public AcceptableFrameType(int _acceptableFrameType) {
		this.acceptableFrameType = _acceptableFrameType;
	}

	public int getAcceptableFrameType() {
		return acceptableFrameType;
	}

	// Display label of the frame type; null for unknown values
	@Override
	public String toString() {
		if(this.acceptableFrameType == AcceptableFrameType.ADMIT_All)
			return "All";
		else if(this.acceptableFrameType == AcceptableFrameType.ADMIT_ONLY_VLAN_TAGGED)
			return "Tagged Only";
		else
			return null;
	}

	@Override
	public boolean equals(Object object) {
		// Null checks are not required here
		if(!(object instanceof AcceptableFrameType)) {
			return false;
		}

		return ((AcceptableFrameType)object).getAcceptableFrameType() == this.acceptableFrameType;
	}
}
