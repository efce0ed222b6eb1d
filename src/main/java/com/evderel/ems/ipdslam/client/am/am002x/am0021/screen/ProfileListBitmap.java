package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
public class ProfileListBitmap extends com.adventnet.snmp.snmp2.SnmpString { public ProfileListBitmap(String s){} }
