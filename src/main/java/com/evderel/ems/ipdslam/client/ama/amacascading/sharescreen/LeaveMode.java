/*
 * Wraps a leave-mode code (1 normal, 2 fast, 3 fast-normal) so toString gives a display label and
 * equals compares by the wrapped number.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

class LeaveMode 
{
    public final static int NORMAL = 1;
    public final static int FAST  = 2;
    public final static int FAST_NORMAL  = 3;

    private int leaveMode = -1;
    
    public LeaveMode(int mode) {
        this.leaveMode = mode;
    }
        
    public int getLeaveMode() {
        return this.leaveMode;
    }

    public String toString() {
        if (leaveMode == NORMAL) {
            return "Normal";
        }
        else if (leaveMode == FAST) {
            return "Fast";
        }
        else if (leaveMode == FAST_NORMAL) {
            return "FastNormal";
        }
        // Any other code, such as 0, gives null instead of a label.
        return null;
    }
    
    
    /**
     * Matches only another LeaveMode with the same code; null and other types give false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof LeaveMode)) {
        	return false;
        }
 
        LeaveMode status = (LeaveMode) o;
        return status.getLeaveMode() == this.leaveMode;
    }


    
}
