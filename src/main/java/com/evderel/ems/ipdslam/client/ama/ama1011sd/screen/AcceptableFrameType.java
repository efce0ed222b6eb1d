/*
 * Wraps an int code for an accepted frame type, giving it a display label and value-based equality
 * by code.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

class AcceptableFrameType
{

    public static final int ADMIT_All       = 1;

    public static final int ADMIT_ONLY_VLAN_TAGGED = 2;

    private int acceptableFrameType = -1;

    public AcceptableFrameType( int nacceptableFrameType )
    {
        acceptableFrameType = nacceptableFrameType;
    }

    public int getAcceptableFrameType()
    {
        return acceptableFrameType;
    }

    /**
     * The label comes from the code alone: 1 gives "All", 2 gives "Tagged Only", and any other
     * value, such as 5, gives null.
     */
    public String toString()
    {
        if ( acceptableFrameType == ADMIT_All )
            return "All";
        if ( acceptableFrameType == ADMIT_ONLY_VLAN_TAGGED )
            return "Tagged Only";
        return null;
    }

    /**
     * Two instances are equal when their codes match, so new AcceptableFrameType(2) equals another
     * built from 2; null or any other type gives false.
     */
    public boolean equals( Object comp )
    {
        if ( !( comp instanceof AcceptableFrameType ) )
            return false;
        else
            return ( (AcceptableFrameType) comp )
                    .getAcceptableFrameType() == acceptableFrameType;
    }
}
