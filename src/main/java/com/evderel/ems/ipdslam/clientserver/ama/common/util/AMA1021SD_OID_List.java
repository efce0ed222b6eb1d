/*
 * Holds OID strings as public constants for the 1021SD device; the constructor keeps no state.
 * Both module OIDs extend SYS_OID by one arc.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.util;

public class
    AMA1021SD_OID_List
{

    public static final String SYS_OID =
            ".1.3.6.1.4.1.3646.1300.8";
    public static final String MODULE_ama011_OID =
            ".1.3.6.1.4.1.3646.1300.8.2";
    public static final String MODULE_columbiaPackets_OID =
            ".1.3.6.1.4.1.3646.1300.8.1";
    /**
     * Same string as MODULE_ama011_OID.
     */
    public static final String AMA1011SD_OID =
            ".1.3.6.1.4.1.3646.1300.8.2";

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public
    AMA1021SD_OID_List( )
    {
        ;
    }
}
