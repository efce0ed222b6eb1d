/*
 * Wraps an integer leave-mode code, 1 for normal, 2 for fast or 3 for fast-normal, and gives it a
 * display label through toString and equality by code value.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

class LeaveMode {
    public static final int NORMAL = 1;
    public static final int FAST = 2;
    public static final int FAST_NORMAL = 3;
    private int leaveMode = -1;

    public LeaveMode(int leaveMode){
        this.leaveMode = leaveMode;
    }
    public int getLeaveMode(){
        return leaveMode;
    }

    public String toString() {
        // Codes outside 1 to 3 return null rather than a label.
        if(leaveMode == NORMAL)
            return "Normal";
        else if(leaveMode == FAST)
            return "Fast";
        else if(leaveMode == FAST_NORMAL)
            return "FastNormal";
        else
            return null;
    }

    public boolean equals(Object obj) {
        if(!(obj instanceof LeaveMode))
            return false;
        else
            return (((LeaveMode)obj).getLeaveMode() == leaveMode);
        }
}
