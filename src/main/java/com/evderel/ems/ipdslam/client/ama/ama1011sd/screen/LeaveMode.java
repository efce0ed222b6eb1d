/*
 * Wraps an int leave-mode code, with 1 for normal, 2 for fast and 3 for fast-normal, and adds a
 * display label and equality based on that code.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

class LeaveMode
{
    public final static int NORMAL = 1;
    public final static int FAST = 2;
    public final static int FAST_NORMAL = 3;

    private int leaveMode  = -1;

    public LeaveMode(int leaveMode)
    {
        this.leaveMode = leaveMode;
    }

    public int getLeaveMode()
    {
        return this.leaveMode;
    }

    /**
     * Maps each known code to its label, so 3 gives "FastNormal"; the default of -1 or any other
     * code yields null.
     */
    public String toString() {
        if(this.leaveMode == LeaveMode.NORMAL)
            return "Normal";
        else if(this.leaveMode == LeaveMode.FAST)
            return "Fast";
        else if(this.leaveMode == LeaveMode.FAST_NORMAL)
            return "FastNormal";
        else
            return null;
    }

    /**
     * Equal only to another LeaveMode that holds the same code; any other type, null included,
     * fails the instanceof check.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof LeaveMode))
            return false;

        LeaveMode allocationMode = (LeaveMode)obj;
        if (allocationMode.getLeaveMode() == this.leaveMode)
            return true;
        else
            return false;
    }
}
