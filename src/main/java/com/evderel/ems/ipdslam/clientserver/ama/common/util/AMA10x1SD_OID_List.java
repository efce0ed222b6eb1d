/*
 * Builds the two module OIDs by appending one arc to a private root, yielding the same strings
 * that AMA1021SD_OID_List spells out literally; it holds no state.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.util;

/**
 * AMA1011SD AMA1021SD OID List
 */
public class
    AMA10x1SD_OID_List
{

    private static final String ROOT_OID =
            ".1.3.6.1.4.1.3646.1300.8";
    public static final String MODULE_ama011_OID =
            ROOT_OID + ".2";
    public static final String MODULE_columbiaPackets_OID =
            ROOT_OID + ".1";

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public
    AMA10x1SD_OID_List( )
    {
        ;
    }
}
