/*
 * Wraps an int status code so it can be shown as a label and compared by code value alone.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

class GvrpStatus {
    private int status = -1;
    public static final int ENABLE  =   1;
    public static final int DISALBE =   2;

    public GvrpStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String toString() {
        // Any code other than ENABLE, including DISALBE and the field's initial -1, renders as
        // "Disable".
        if (status == ENABLE) {
            return "Enable";
        } else {
            return "Disable";
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof GvrpStatus) {
        } else {
            return false;
        }
        return ((GvrpStatus)obj).getStatus() == status;
    }
}
