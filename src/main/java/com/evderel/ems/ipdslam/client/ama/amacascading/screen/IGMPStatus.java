/*
 * Holds an IGMP enable flag as an int, 1 for ENABLE and 0 for DISABLE, and turns it into a display
 * label; equality compares the flag value only.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

class IGMPStatus {
    public static final int ENABLE  =1;
    public static final int DISABLE =0;
    private int status = -1;

    public IGMPStatus(int enable) {
        status = enable;
    }

    public int getIGMPStatus() {
        return status;
    }

    public String toString() {
        if (status == DISABLE) {
            return "Disable";
        } else if (status == ENABLE) {
            return "Enable";
        } else {
            // A code outside 0 and 1, for example -1, yields null instead of a label, so callers
            // that print it must handle null.
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof IGMPStatus) {
        } else {
            return false;
        }
        return ((IGMPStatus)obj).getIGMPStatus() == status;
    }
}
