/*
 * Wraps a leave-mode integer, where 1 is normal, 2 is fast and 3 is fast-normal, labelling it
 * through toString and comparing wrappers by that integer.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

/**
 *<p>Title:LeaveMode</p>
 * This class is a LeaveMode
 */
class LeaveMode {
    public static final int NORMAL  = 1;
    public static final int FAST  = 2;
    public static final int FAST_NORMAL  = 3;
    private int leaveMode    = -1;

    public LeaveMode(int leaveMode) {
        this.leaveMode = leaveMode;
    }

    public int getLeaveMode(){
        return leaveMode;
    }

    /**
     * Any value outside 1 to 3 gives a null label; for example, new LeaveMode(0).toString() is
     * null.
     */
    public String toString(){
        if(leaveMode == NORMAL)
            return "Normal";
        else if(leaveMode == FAST)
            return "Fast";
        else if(leaveMode == FAST_NORMAL)
            return "FastNormal";
        else
            return null;
    }

    /**
     * Two wrappers are equal when they hold the same int, but a plain Integer 2 never equals new
     * LeaveMode(2), because the instanceof check returns false first.
     */
    public boolean equals(Object leaveMode) {
        if(!(leaveMode instanceof LeaveMode))
            return false;

        if(((LeaveMode)leaveMode).getLeaveMode() == this.leaveMode)
            return true;
        else
            return false;
    }
}
