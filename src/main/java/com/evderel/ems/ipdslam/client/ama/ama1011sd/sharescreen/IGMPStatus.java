/*
 * Wraps an integer status, 1 for enable and 0 for disable, giving it a display label through
 * toString and comparing wrappers by that integer in equals.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

/**
 *<p>Title:IGMPStatus</p>
 * This class is a IGMP Statusvalue
 */
class IGMPStatus {
    public static final int ENABLE  = 1;
    public static final int DISABLE = 0;
    private int status    = -1;

    public IGMPStatus(int status) {
        this.status = status;
    }

    public int getIGMPStatus(){
        return status;
    }

    /**
     * Only 0 and 1 have labels, so new IGMPStatus(5).toString() returns null.
     */
    public String toString(){
        if(status == DISABLE)
            return "Disable";
        else if(status == ENABLE)
            return "Enable";
        else
            return null;
    }

    public boolean equals(Object status) {
        if(!(status instanceof IGMPStatus))
            return false;

        if(((IGMPStatus)status).getIGMPStatus() == this.status)
            return true;
        else
            return false;
    }
}
