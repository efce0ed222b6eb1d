/*
 * Wraps an integer status compared against ENABLE (1) and DISALBE (2). toString gives "Enable"
 * only for 1 and "Disable" for any other value. equals matches any GvrpStatus holding the same
 * integer.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

class GvrpStatus {

    private int status = -1;
    final public static int ENABLE = 1;
    final public static int DISALBE = 2;

    public GvrpStatus(int aStatus) {
        status = aStatus;
    }

    public int getStatus() {
        return status;
    }

    public String toString() {
        return status == ENABLE ? "Enable" : "Disable";
    }

    public boolean equals(Object obj) {
        if (! (obj instanceof GvrpStatus)) {
            return false;
        }
        return ((GvrpStatus) obj).getStatus() == status;
    }

}
