package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

/**
 * Holds a data link encapsulation type
 * and gives its name
 */
public class EncapsType {
    // data link type
    public static final int VCMUX_ENCAPSULATION = 1;
    public static final int LLCMUX_ENCAPSULATION = 7;

    private int encapsType = -1;

    public EncapsType(int encapsType) {
        this.encapsType = encapsType;
    }

    public int getEncapsType() {
        return encapsType;
    }

    /**
     * Any value other than 7 is shown as "vcmux", including the initial -1 and unknown types.
     */
    public String toString() {
        if (encapsType == LLCMUX_ENCAPSULATION) {
            return "llcmux";
        } else {
            return "vcmux";
        }
    }
}
