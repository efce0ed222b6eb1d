/*
 * Defines four dotted SNMP object identifier strings under the enterprises arc, in two pairs that
 * both sit on the 1300 branch.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.util;

public class AM00x1_OID_List {

    public static final String AM0031_OID_LIST = ".1.3.6.1.4.1.3646.1300.6";
    public static final String AM0021_OID_LIST = ".1.3.6.1.4.1.3646.1300.7";

    public static final String AM0032_OID_LIST = ".1.3.6.1.4.1.3646.1300.100";
    public static final String AM0022_OID_LIST = ".1.3.6.1.4.1.3646.1300.101";

}
