package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;

    //////////////////////////////////////////////////////////////////////////////

    // Reads the line profile table from the device and stores each row as a template.
    public void addNewTemplate0()
    {
        Object		objects = null;
        LineProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.2.1.10.94.1.1.14.1.1",
                ".1.3.6.1.2.1.10.94.1.1.14.1.2",
                ".1.3.6.1.2.1.10.94.1.1.14.1.3",
                ".1.3.6.1.2.1.10.94.1.1.14.1.4",
                ".1.3.6.1.2.1.10.94.1.1.14.1.5",
                ".1.3.6.1.2.1.10.94.1.1.14.1.6",
                ".1.3.6.1.2.1.10.94.1.1.14.1.7",
                ".1.3.6.1.2.1.10.94.1.1.14.1.8",
                ".1.3.6.1.2.1.10.94.1.1.14.1.9",
                ".1.3.6.1.2.1.10.94.1.1.14.1.10",
                ".1.3.6.1.2.1.10.94.1.1.14.1.11",
                ".1.3.6.1.2.1.10.94.1.1.14.1.12",
                ".1.3.6.1.2.1.10.94.1.1.14.1.13",
                ".1.3.6.1.2.1.10.94.1.1.14.1.14",
                ".1.3.6.1.2.1.10.94.1.1.14.1.15",
                ".1.3.6.1.2.1.10.94.1.1.14.1.16",
                ".1.3.6.1.2.1.10.94.1.1.14.1.17",
                ".1.3.6.1.2.1.10.94.1.1.14.1.18",
                ".1.3.6.1.2.1.10.94.1.1.14.1.19",
                ".1.3.6.1.2.1.10.94.1.1.14.1.20",
                ".1.3.6.1.2.1.10.94.1.1.14.1.21",
                ".1.3.6.1.2.1.10.94.1.1.14.1.22",
                ".1.3.6.1.2.1.10.94.1.1.14.1.23",
                ".1.3.6.1.2.1.10.94.1.1.14.1.24",
                ".1.3.6.1.2.1.10.94.1.1.14.1.25",
                ".1.3.6.1.2.1.10.94.1.1.14.1.26",
                ".1.3.6.1.2.1.10.94.1.1.14.1.27",
                ".1.3.6.1.2.1.10.94.1.1.14.1.28",
                ".1.3.6.1.2.1.10.94.1.1.14.1.29",
                ".1.3.6.1.2.1.10.94.3.1.22.1.1",
                ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1",
                ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2"};
        try {
            // Errors are reported in a dialog and not thrown. Timeout (error code 22) gets a fixed
            // message; other errors show the library's last error string if there is one.
            objects = miniDslamUtil.queryValues(oids, null,
                    6);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                // Returns only when there is no error string. Otherwise execution reaches the
                // cast. A null result casts to a null array, and the length check then skips the
                // loop.
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    template = new LineProfileTemplate();
                    template.setProfileName(varBinds[i][0].getVariable().toString());
                    // Integer.parseInt throws on a non-numeric value. The outer catch then stops
                    // the loop, but rows already stored stay in storage.
                    template.setAtucConfRateMode(Integer.parseInt(varBinds[i][1].getVariable().toString()));
                    template.setAtucConfRateChanRatio(Integer.parseInt(varBinds[i][2].getVariable().toString()));
                    template.setAtucConfTargetSnrMgn(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    template.setAtucConfMaxSnrMgn(Integer.parseInt(varBinds[i][4].getVariable().toString()));
                    template.setAtucConfMinSnrMgn(Integer.parseInt(varBinds[i][5].getVariable().toString()));
                    template.setAtucConfDownshiftSnrMgn(Integer.parseInt(varBinds[i][6].getVariable().toString()));
                    template.setAtucConfUpshiftSnrMgn(Integer.parseInt(varBinds[i][7].getVariable().toString()));
                    template.setAtucConfMinUpshiftTime(Integer.parseInt(varBinds[i][8].getVariable().toString()));
                    template.setAtucConfMinDownshiftTime(Integer.parseInt(varBinds[i][9].getVariable().toString()));
                    template.setAtucChanConfFastMinTxRate(Integer.parseInt(varBinds[i][10].getVariable().toString()));
                    template.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(varBinds[i][11].getVariable().toString()));
                    template.setAtucChanConfFastMaxTxRate(Integer.parseInt(varBinds[i][12].getVariable().toString()));
                    template.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(varBinds[i][13].getVariable().toString()));
                    template.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(varBinds[i][14].getVariable().toString()));
                    template.setAturConfRateMode(Integer.parseInt(varBinds[i][15].getVariable().toString()));
                    template.setAturConfRateChanRatio(Integer.parseInt(varBinds[i][16].getVariable().toString()));
                    template.setAturConfTargetSnrMgn(Integer.parseInt(varBinds[i][17].getVariable().toString()));
                    template.setAturConfMaxSnrMgn(Integer.parseInt(varBinds[i][18].getVariable().toString()));
                    template.setAturConfMinSnrMgn(Integer.parseInt(varBinds[i][19].getVariable().toString()));
                    template.setAturConfDownshiftSnrMgn(Integer.parseInt(varBinds[i][20].getVariable().toString()));
                    template.setAturConfUpshiftSnrMgn(Integer.parseInt(varBinds[i][21].getVariable().toString()));
                    template.setAturConfMinUpshiftTime(Integer.parseInt(varBinds[i][22].getVariable().toString()));
                    template.setAturConfMinDownshiftTime(Integer.parseInt(varBinds[i][23].getVariable().toString()));
                    template.setAturChanConfFastMinTxRate(Integer.parseInt(varBinds[i][24].getVariable().toString()));
                    template.setAturChanConfInterleaveMinTxRate(Integer.parseInt(varBinds[i][25].getVariable().toString()));
                    template.setAturChanConfFastMaxTxRate(Integer.parseInt(varBinds[i][26].getVariable().toString()));
                    template.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(varBinds[i][27].getVariable().toString()));
                    template.setAturChanConfMaxInterleaveDelay(Integer.parseInt(varBinds[i][28].getVariable().toString()));
                    template.setConfProfileLineType(Integer.parseInt(varBinds[i][29].getVariable().toString()));
                    template.setAtucConfMaxNominalPSD(Integer.parseInt(varBinds[i][30].getVariable().toString()));
                    template.setAturConfMaxNominalPSD(Integer.parseInt(varBinds[i][31].getVariable().toString()));
                    // The stored object is keyed by profile name. deleteOldTemplate0 deletes by
                    // getProfileName(), so the two keys must stay identical.
                    storageAPI.addObject(template, varBinds[i][0].getVariable().toString());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Reads the PM profile table (13 columns) and stores one PMProfileTemplate per row, keyed by
     * the profile name column.
     */
    public void addNewTemplate1()
    {
        Object		objects = null;
        PMProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.2.1.10.94.1.1.15.1.1",
                ".1.3.6.1.2.1.10.94.1.1.15.1.6",
                ".1.3.6.1.2.1.10.94.1.1.15.1.15",
                ".1.3.6.1.2.1.10.94.3.1.23.1.2",
                ".1.3.6.1.2.1.10.94.3.1.23.1.3",
                ".1.3.6.1.2.1.10.94.3.1.23.1.4",
                ".1.3.6.1.2.1.10.94.3.1.23.1.5",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6"};
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    6);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    int[] aa = varBinds[i][0].getObjectID().toIntArray();
                    String bb = "";
                    for(int j = 14 ; j < aa.length ; j ++) {
                        bb += String.valueOf((char)(byte)aa[j]);
                    }
                    template = new PMProfileTemplate();
                    // Index 0 is the first column of oids. Indices 1 to 12 follow the oids array
                    // order, not the order the setters are named in.
                    template.setProfileName(varBinds[i][0].getVariable().toString());
                    template.setAtuc15MinES(Integer.parseInt(varBinds[i][1].getVariable().toString()));
                    template.setAtur15MinES(Integer.parseInt(varBinds[i][2].getVariable().toString()));
                    template.setAtuc15MinSES(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    template.setAtuc15MinUAS(Integer.parseInt(varBinds[i][4].getVariable().toString()));
                    template.setAtur15MinSES(Integer.parseInt(varBinds[i][5].getVariable().toString()));
                    template.setAtur15MinUAS(Integer.parseInt(varBinds[i][6].getVariable().toString()));
                    template.setAtuc1DayES(Integer.parseInt(varBinds[i][7].getVariable().toString()));
                    template.setAtuc1DaySES(Integer.parseInt(varBinds[i][8].getVariable().toString()));
                    template.setAtuc1DayUAS(Integer.parseInt(varBinds[i][9].getVariable().toString()));
                    template.setAtur1DayES(Integer.parseInt(varBinds[i][10].getVariable().toString()));
                    template.setAtur1DaySES(Integer.parseInt(varBinds[i][11].getVariable().toString()));
                    template.setAtur1DayUAS(Integer.parseInt(varBinds[i][12].getVariable().toString()));
                    // The key must match the getProfileName() key used by deleteOldTemplate1.
                    storageAPI.addObject(template, varBinds[i][0].getVariable().toString());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Reads the IP traffic profile table. Unlike the other tables, there is no name column: the
     * name comes from each row's OID index.
     */
    public void addNewTemplate2()
    {
        Object		objects = null;
        IPTrafficProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2",
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3",
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4",
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6"};
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    6);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    // The profile name is encoded in the row index of the OID
                    int[] aa = varBinds[i][0].getObjectID().toIntArray();
                    String profileName = "";
                    // Each OID sub-identifier after the first 14 (the column OID's own length) is
                    // one character of the profile name. For example, the suffix .65.66 gives
                    // "AB". Casting through byte makes values above 127 negative before they
                    // become a char.
                    for(int j = 14 ; j < aa.length ; j ++) {
                        profileName += String.valueOf((char)(byte)aa[j]);
                    }
                    template = new IPTrafficProfileTemplate();
                    // The name comes from the row index, not a column value. The store key below
                    // must use this same string for deleteOldTemplate2 to find the object.
                    template.setProfileName(profileName);
                    // Column i of each row matches oids[i]. Reordering the oids array shifts every
                    // setter's source value.
                    template.setProfileUsRateLimit(Integer.parseInt(varBinds[i][0].getVariable().toString()));
                    template.setProfileMaxDsRate(Integer.parseInt(varBinds[i][1].getVariable().toString()));
                    template.setProfileDsPriority(Integer.parseInt(varBinds[i][2].getVariable().toString()));
                    template.setProfileDsBcastFilter(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    storageAPI.addObject(template, profileName);
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Reads the multicast service profile table. Its single column is an octet-string bitmap,
     * stored as colon-separated hex text.
     */
    public void addNewTemplate3()
    {
        Object		objects = null;
        MulticastServiceProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2"
        };
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    6);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    int[] aa = varBinds[i][0].getObjectID().toIntArray();
                    String profileName = "";
                    for(int j = 14 ; j < aa.length ; j ++) {
                        profileName += String.valueOf((char)(byte)aa[j]);
                    }
                    template = new MulticastServiceProfileTemplate();
                    template.setProfileName(profileName);
                    // Bitmap as two hex digits per byte, separated by ':'
                    byte[] cc = varBinds[i][0].getVariable().toBytes();
                    String bb = "";
                    // Always reads exactly 100 bytes. A shorter value throws
                    // ArrayIndexOutOfBoundsException, which ends the whole loop, so later rows are
                    // not stored; rows stored before it stay.
                    for(int j = 0 ; j < 100 ; j ++) {
                        // The last hex digit of the byte. A negative byte sign-extends, so only
                        // the last two characters are used: -128 gives "ffffff80", which becomes
                        // "80".
                        char first = Integer.toHexString((int)cc[j]).charAt(Integer.toHexString((int)cc[j]).length() - 1);
                        char second;
                        // A byte below 16 has a one-digit hex string, so the high digit is padded
                        // with '0'. For example, 5 gives "5", which becomes "05:".
                        if((Integer.toHexString((int)cc[j]).length() - 2) < 0) {
                            second = '0';
                        } else {
                            second = Integer.toHexString((int)cc[j]).charAt(Integer.toHexString((int)cc[j]).length() - 2);
                        }
                        // The result is 300 characters: 100 two-digit pairs, each followed by ':',
                        // including a trailing ':' after the last pair.
                        bb += String.valueOf(second) + String.valueOf(first) + ":";
                    }
                    template.setProfileBitMap(bb);
                    storageAPI.addObject(template, profileName);
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Reads the multicast profile table. Rows are keyed by the numeric ID column, not by name.
     */
    public void addNewTemplate4()
    {
        Object		objects = null;
        MulticastProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5"
        };
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    6);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    template = new MulticastProfileTemplate();
                    template.setProfileID(Integer.parseInt(varBinds[i][0].getVariable().toString()));
                    template.setProfileName(varBinds[i][1].getVariable().toString());
                    template.setProfileIPAddress(varBinds[i][2].getVariable().toString());
                    template.setProfileRate(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    template.setProfilePriority(Integer.parseInt(varBinds[i][4].getVariable().toString()));
                    // The key is the ID as decimal text. deleteOldTemplate4 rebuilds it with "" +
                    // getProfileID(), so both must produce the same string.
                    storageAPI.addObject(template, varBinds[i][0].getVariable().toString());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    //////////////////////////////////////////////////////////////////////////////

    public void deleteOldTemplate0()
    {
        Vector			templateVector = null;
        LineProfileTemplate      template = null;
        try {
            // The class name string must match the stored type name, or nothing is found and
            // nothing is deleted.
            templateVector = storageAPI.getObjects("LineProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (LineProfileTemplate) iterator.next();
                    // The key must equal the one used by addNewTemplate0.
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Removes every stored PMProfileTemplate, keyed by profile name.
     */
    public void deleteOldTemplate1()
    {
        Vector			templateVector = null;
        PMProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("PMProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (PMProfileTemplate) iterator.next();
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Removes every stored IPTrafficProfileTemplate, keyed by the name decoded from the OID index.
     */
    public void deleteOldTemplate2()
    {
        Vector			templateVector = null;
        IPTrafficProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (IPTrafficProfileTemplate) iterator.next();
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Removes every stored MulticastServiceProfileTemplate, keyed by profile name.
     */
    public void deleteOldTemplate3()
    {
        Vector			templateVector = null;
        MulticastServiceProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (MulticastServiceProfileTemplate) iterator.next();
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Removes every stored MulticastProfileTemplate. These are keyed by ID, not by name.
     */
    public void deleteOldTemplate4()
    {
        Vector			templateVector = null;
        MulticastProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("MulticastProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (MulticastProfileTemplate) iterator.next();
                    // The ID is turned into text the same way the add side keys it, so the delete
                    // matches the stored key.
                    storageAPI.deleteObject(template, "" + template.getProfileID());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
