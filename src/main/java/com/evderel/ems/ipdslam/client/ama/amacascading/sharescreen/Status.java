/*
 * Wraps an integer PVC status that is either negative, meaning a timeout, or a set of bit flags,
 * and turns it into a display label, a sort order and yes/no checks. toString reports the highest
 * set flag first, so 5 (NO_EOA plus DOWN) shows "No EOA" and not "Admin Down". The isNo* checks
 * compare the whole value against a threshold instead of masking one bit, and setAdminUp toggles
 * the DOWN bit by adding or subtracting 1.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

public class Status implements Comparable{
	
	public static final int PVC_STATUS_UP = 0;
	public static final int PVC_STATUS_DOWN = 1;
	public static final int PVC_STATUS_NO_BRIDGE = 2;
	public static final int PVC_STATUS_NO_EOA = 4;	
	public static final int PVC_STATUS_NO_AAL5 = 8;
	public static final int PVC_STATUS_NO_ATM = 16;
	public static final int PVC_STATUS_NO_ADSL = 32;

	private int status = PVC_STATUS_NO_ADSL;

	public Status(int value) {
		this.status = value;
	}
	
	public void setStatus(int value) {
		this.status = value;
	}
	
	public int intValue() {
		return status;
	}
		
	public String toString(){
		String strValue = null;
		
		// Negative values take priority over every flag. Above that, the flags are tested from 32
		// down to 1, so only the highest set flag picks the label.
		if (status < 0) {
			strValue = "Timeout";
		} else if ((status & PVC_STATUS_NO_ADSL) != 0) {
			strValue = "NULL";
		} else if ((status & PVC_STATUS_NO_ATM) != 0) {
			strValue = "NULL";
		} else if ((status & PVC_STATUS_NO_AAL5) != 0) {
			strValue = "NULL";
		} else if ((status & PVC_STATUS_NO_EOA) != 0) {
			strValue = "No EOA";
		} else if ((status & PVC_STATUS_NO_BRIDGE) != 0) {
			strValue = "No Bridge";
		} else if ((status & PVC_STATUS_DOWN) != 0) {
			strValue = "Admin Down";
		} else {
			strValue = "Admin Up";
		}

		return strValue;
	}
	
	public int compareTo(Object a){
		Status b = (Status) a;
		
		// Values below 2 (up, down or timeout) sort after every value of 2 or more. Within each
		// group, values sort by plain integer order. Example: comparing 0 with 8 returns 1.
		// Comparing -1 with 1 returns -1. A non-Status argument throws ClassCastException.
		if (this.status < Status.PVC_STATUS_NO_BRIDGE) {
			if (b.status < Status.PVC_STATUS_NO_BRIDGE) {
				if (this.status > b.status) {
					return 1;
				} else if (this.status == b.status) {
					return 0;
				} else {
					return -1;
				}
			} else {
				return 1;
			}
		} else {
			if (b.status < Status.PVC_STATUS_NO_BRIDGE) {
				return -1;
			}
			
			if (this.status > b.status) {
				return 1;
			} else if (this.status == b.status) {
				return 0;
			}
			
			return -1;
		}
	}

	public boolean isAdminUp() {
		return ((status & PVC_STATUS_DOWN) == 0);
	}
	
	public boolean isNoADSL() {
		// Threshold test, not a bit test. Any value of 32 or more counts as no ADSL, and the same
		// pattern holds for the lower isNo* checks, so 8 makes isNoEOA and isNoBridge true as
		// well.
		return ((status >= PVC_STATUS_NO_ADSL));
	}

	public boolean isNoATM() {
		return ((status >= PVC_STATUS_NO_ATM));
	}

	public boolean isNoAAL5() {
		return ((status >= PVC_STATUS_NO_AAL5));
	}

	public boolean isNoEOA() {
		return ((status >= PVC_STATUS_NO_EOA));
	}
	
	public boolean isNoBridge() {
		return (status >= PVC_STATUS_NO_BRIDGE);
	}
	
	public void setAdminUp(boolean action) {
		// Timeout always resets to 0 (up), whatever the action is. Otherwise the value changes
		// only when the action differs from the current state. Example: 4 with false becomes 5,
		// and 5 with true becomes 4.
		if (this.status < 0) {					// Timeout
			this.status = PVC_STATUS_UP;
		} else if (! isAdminUp()) {					// Bring up PVC
			if (action == true) {
				this.status -= PVC_STATUS_DOWN;		// Revert the Down bit
			}
		} else {									// Bring down PVC
			if (action == false) {
				this.status += PVC_STATUS_DOWN;		// Set the Down bit
			}
		}
	}
}
