/*
 * Wraps an integer enable flag, where 0 means disabled and 1 means enabled, so toString gives a
 * display label and equals compares by the wrapped number.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

class IGMPStatus
{
    public final static int DISABLE = 0;
    public final static int ENABLE = 1;

    private int status = -1;
    
    public IGMPStatus(int status) {
        this.status = status;
    }
        
    public int getIGMPStatus() {
        return this.status;
    }

    public String toString() {
        if (status == DISABLE) {
            return "Disable";
        }
        else if (status == ENABLE) {
            return "Enable";
        }
        // Any code other than DISABLE or ENABLE yields null rather than a label.
        return null;
    }
    
    
    /**
     * Two instances are equal when they wrap the same code; null or another type fails the
     * instanceof test and gives false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof IGMPStatus)) {
        	return false;
        }
 
        IGMPStatus status = (IGMPStatus) o;
        return status.getIGMPStatus() == this.status;
    }


    
}
