/*
 * Wraps a leave-mode code (1 normal, 2 fast, 3 fast-normal) so it displays as "Normal", "Fast" or
 * "FastNormal", and two wrappers are equal when their codes match.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

class LeaveMode
{
    public static final int NORMAL = 1;
    public static final int FAST = 2;
    public static final int FAST_NORMAL = 3;

    private int leaveMode = -1;


    public LeaveMode(int leaveMode)
    {
        this.leaveMode = leaveMode;
    }


    public int getLeaveMode()
    {
        return leaveMode;
    }


    public String toString()
    {
        if (leaveMode == NORMAL)
        {
            return "Normal";
        }
        if (leaveMode == FAST)
        {
            return "Fast";
        }
        if (leaveMode == FAST_NORMAL)
        {
            return "FastNormal";
        }

        // Codes other than 1, 2 or 3 have no label and yield null.
        return null;
    }


    public boolean equals(Object b)
    {
        if (!(b instanceof LeaveMode))
        {
            return false;
        }
        LeaveMode leaveMode = (LeaveMode) b;

        // Only the stored code is compared, so new LeaveMode(2) equals any other LeaveMode built
        // with 2.
        if (leaveMode.getLeaveMode() == this.leaveMode)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
}
