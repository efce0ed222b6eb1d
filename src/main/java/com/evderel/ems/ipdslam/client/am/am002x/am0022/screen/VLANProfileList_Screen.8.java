package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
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
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Screen that mirrors the device's profile tables into user storage. Each addNewTemplateN reads
 * one table over SNMP and stores one template per row. Each deleteOldTemplateN removes every
 * stored template of the matching type.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Storage handle obtained once at construction and shared by all add and delete methods.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;

    /**
     * Reads the line profile table and stores one LineProfileTemplate per row, keyed by profile
     * name. A failed parse or a short row ends the loop through the catch, but rows stored before
     * it stay stored.
     */
    public void addNewTemplate0() {

        // Column order here fixes the index used below: vars[i][k] is the value of dataOIDs[k].
        // Adding, removing or reordering an OID means shifting every later index to match.
        String[] dataOIDs = {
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
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1",
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2"};
        try {
            // Each element of the result is one table row, holding one varbind per requested
            // column.
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, 6);

            // With no result, a status dialog shows either the timeout text, for error code 22, or
            // the utility's own error string. The method returns only when there is no error
            // string. Otherwise it falls through, and a null result leaves vars null, so nothing
            // is stored.
            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    LineProfileTemplate template = new LineProfileTemplate();
                    // Column 0 is the profile name. It is also the storage key, which
                    // deleteOldTemplate0 relies on when it deletes by getProfileName().
                    template.setProfileName(vars[i][0].getVariable().toString());
                    // Every numeric column goes through Integer.parseInt on the variable's text. A
                    // non-numeric value throws and stops the remaining rows.
                    template.setAtucConfRateMode(Integer.parseInt(vars[i][1].getVariable().toString()));
                    template.setAtucConfRateChanRatio(Integer.parseInt(vars[i][2].getVariable().toString()));
                    template.setAtucConfTargetSnrMgn(Integer.parseInt(vars[i][3].getVariable().toString()));
                    template.setAtucConfMaxSnrMgn(Integer.parseInt(vars[i][4].getVariable().toString()));
                    template.setAtucConfMinSnrMgn(Integer.parseInt(vars[i][5].getVariable().toString()));
                    template.setAtucConfDownshiftSnrMgn(Integer.parseInt(vars[i][6].getVariable().toString()));
                    template.setAtucConfUpshiftSnrMgn(Integer.parseInt(vars[i][7].getVariable().toString()));
                    template.setAtucConfMinUpshiftTime(Integer.parseInt(vars[i][8].getVariable().toString()));
                    template.setAtucConfMinDownshiftTime(Integer.parseInt(vars[i][9].getVariable().toString()));
                    template.setAtucChanConfFastMinTxRate(Integer.parseInt(vars[i][10].getVariable().toString()));
                    template.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(vars[i][11].getVariable().toString()));
                    template.setAtucChanConfFastMaxTxRate(Integer.parseInt(vars[i][12].getVariable().toString()));
                    template.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(vars[i][13].getVariable().toString()));
                    template.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(vars[i][14].getVariable().toString()));
                    template.setAturConfRateMode(Integer.parseInt(vars[i][15].getVariable().toString()));
                    template.setAturConfRateChanRatio(Integer.parseInt(vars[i][16].getVariable().toString()));
                    template.setAturConfTargetSnrMgn(Integer.parseInt(vars[i][17].getVariable().toString()));
                    template.setAturConfMaxSnrMgn(Integer.parseInt(vars[i][18].getVariable().toString()));
                    template.setAturConfMinSnrMgn(Integer.parseInt(vars[i][19].getVariable().toString()));
                    template.setAturConfDownshiftSnrMgn(Integer.parseInt(vars[i][20].getVariable().toString()));
                    template.setAturConfUpshiftSnrMgn(Integer.parseInt(vars[i][21].getVariable().toString()));
                    template.setAturConfMinUpshiftTime(Integer.parseInt(vars[i][22].getVariable().toString()));
                    template.setAturConfMinDownshiftTime(Integer.parseInt(vars[i][23].getVariable().toString()));
                    template.setAturChanConfFastMinTxRate(Integer.parseInt(vars[i][24].getVariable().toString()));
                    template.setAturChanConfInterleaveMinTxRate(Integer.parseInt(vars[i][25].getVariable().toString()));
                    template.setAturChanConfFastMaxTxRate(Integer.parseInt(vars[i][26].getVariable().toString()));
                    template.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(vars[i][27].getVariable().toString()));
                    template.setAturChanConfMaxInterleaveDelay(Integer.parseInt(vars[i][28].getVariable().toString()));
                    template.setConfProfileLineType(Integer.parseInt(vars[i][29].getVariable().toString()));
                    template.setAtucConfMaxNominalPSD(Integer.parseInt(vars[i][30].getVariable().toString()));
                    template.setAturConfMaxNominalPSD(Integer.parseInt(vars[i][31].getVariable().toString()));

                    // The key must match what the delete method passes for the same template, or
                    // the old entries are never removed.
                    storageAPI.addObject(template, vars[i][0].getVariable().toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the performance-threshold profile table into PMProfileTemplate objects, keyed by the
     * value of the first column.
     */
    public void addNewTemplate1() {

        String[] dataOIDs = {
            ".1.3.6.1.2.1.10.94.1.1.15.1.1",
            ".1.3.6.1.2.1.10.94.1.1.15.1.6",
            ".1.3.6.1.2.1.10.94.1.1.15.1.15",
            ".1.3.6.1.2.1.10.94.3.1.23.1.2",
            ".1.3.6.1.2.1.10.94.3.1.23.1.3",
            ".1.3.6.1.2.1.10.94.3.1.23.1.4",
            ".1.3.6.1.2.1.10.94.3.1.23.1.5",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6"};

        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, 6);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    // The OID of the first column carries the row index from position 14 onward.
                    // Each component is narrowed to a byte and then to a char.
                    int temp[] = vars[i][0].getObjectID().toIntArray();
                    String indexName = "";
                    for (int j = 14; j < temp.length; j++) {
                        indexName = indexName + (char) (byte) temp[j];
                    }
                    PMProfileTemplate template = new PMProfileTemplate();
                    // Column 0 supplies both the profile name and the storage key, matching
                    // deleteOldTemplate1.
                    template.setProfileName(vars[i][0].getVariable().toString());
                    template.setAtuc15MinES(Integer.parseInt(vars[i][1].getVariable().toString()));
                    template.setAtur15MinES(Integer.parseInt(vars[i][2].getVariable().toString()));
                    template.setAtuc15MinSES(Integer.parseInt(vars[i][3].getVariable().toString()));
                    template.setAtuc15MinUAS(Integer.parseInt(vars[i][4].getVariable().toString()));
                    template.setAtur15MinSES(Integer.parseInt(vars[i][5].getVariable().toString()));
                    template.setAtur15MinUAS(Integer.parseInt(vars[i][6].getVariable().toString()));
                    template.setAtuc1DayES(Integer.parseInt(vars[i][7].getVariable().toString()));
                    template.setAtuc1DaySES(Integer.parseInt(vars[i][8].getVariable().toString()));
                    template.setAtuc1DayUAS(Integer.parseInt(vars[i][9].getVariable().toString()));
                    template.setAtur1DayES(Integer.parseInt(vars[i][10].getVariable().toString()));
                    template.setAtur1DaySES(Integer.parseInt(vars[i][11].getVariable().toString()));
                    template.setAtur1DayUAS(Integer.parseInt(vars[i][12].getVariable().toString()));

                    storageAPI.addObject(template, vars[i][0].getVariable().toString());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the IP traffic profile table. The profile name comes from the row index, not from a
     * column value.
     */
    public void addNewTemplate2() {
        String[] dataOIDs = {
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2",
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3",
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4",
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6"};
        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, 6);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    // the profile name is carried as characters in the row index of the OID
                    int temp[] = vars[i][0].getObjectID().toIntArray();
                    String indexName = "";
                    // Components from position 14 to the end form the name. For example, trailing
                    // components 65, 66 give "AB". An OID with 14 or fewer components yields an
                    // empty name.
                    for (int j = 14; j < temp.length; j++) {
                        indexName = indexName + (char) (byte) temp[j];
                    }
                    IPTrafficProfileTemplate template = new IPTrafficProfileTemplate();

                    // The name taken from the OID index is also the storage key, which keeps it
                    // consistent with deleteOldTemplate2.
                    template.setProfileName(indexName);
                    // Here column 0 is a numeric value, unlike addNewTemplate0 and
                    // addNewTemplate1, where column 0 holds the name.
                    template.setProfileUsRateLimit(Integer.parseInt(vars[i][0].getVariable().toString()));
                    template.setProfileMaxDsRate(Integer.parseInt(vars[i][1].getVariable().toString()));
                    template.setProfileDsPriority(Integer.parseInt(vars[i][2].getVariable().toString()));
                    template.setProfileDsBcastFilter(Integer.parseInt(vars[i][3].getVariable().toString()));

                    storageAPI.addObject(template, indexName);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the multicast service profile table. Each row's single column is a byte string, stored
     * as a colon-separated hex bitmap under the name taken from the row index.
     */
    public void addNewTemplate3() {
        String[] dataOIDs = {
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2"};

        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, 6);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    // the profile name is carried as characters in the row index of the OID
                    int temp[] = vars[i][0].getObjectID().toIntArray();
                    String indexName = "";
                    for (int j = 14; j < temp.length; j++) {
                        indexName = indexName + (char) (byte) temp[j];
                    }
                    MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
                    template.setProfileName(indexName);

                    // The loop below reads exactly 100 bytes. A shorter value throws an index
                    // exception, which skips this row and every later row.
                    byte[] value = vars[i][0].getVariable().toBytes();

                    // bitmap as two-digit hex bytes separated by ':'
                    String tmpStr = "";
                    // Only the last two hex digits of Integer.toHexString are kept, so negative
                    // bytes still give two digits. For example, -1 gives "ffffffff" and becomes
                    // "ff", while 10 gives "a" and is padded to "0a".
                    for (int j = 0; j < 100; j++) {
                        String tmpStr2;
                        String tmpStr3;
                        int number = value[j];
                        tmpStr2 = Integer.toHexString(value[j]).charAt(Integer.toHexString(number).length() - 1) + "";

                        // A one-digit hex string has no second-to-last character, so the high
                        // digit defaults to "0".
                        if (Integer.toHexString(value[j]).length() - 2 < 0) {
                            tmpStr3 = "0";
                        } else {
                            tmpStr3 = Integer.toHexString(value[j]).charAt(Integer.toHexString(number).length() - 2) + "";
                        }

                        // Every byte, including the last, is followed by ':'. The stored string is
                        // therefore 300 characters for 100 bytes.
                        tmpStr = tmpStr + tmpStr3 + tmpStr2 + ":";
                    }
                    template.setProfileBitMap(tmpStr);


                    storageAPI.addObject(template, indexName);
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the multicast profile table into MulticastProfileTemplate objects, keyed by the
     * numeric profile ID rather than the name.
     */
    public void addNewTemplate4() {
        String[] dataOIDs = {
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5"};

        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, 6);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    MulticastProfileTemplate template = new MulticastProfileTemplate();
                    // Column 0 must parse as an integer. Its text form is also the storage key.
                    template.setProfileID(Integer.parseInt(vars[i][0].getVariable().toString()));
                    template.setProfileName(vars[i][1].getVariable().toString());
                    template.setProfileIPAddress(vars[i][2].getVariable().toString());
                    template.setProfileRate(Integer.parseInt(vars[i][3].getVariable().toString()));
                    template.setProfilePriority(Integer.parseInt(vars[i][4].getVariable().toString()));


                    // The key is the ID text, which matches the getProfileID() + "" key that
                    // deleteOldTemplate4 uses.
                    storageAPI.addObject(template, vars[i][0].getVariable().toString());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every stored LineProfileTemplate, keyed by profile name. A null or empty result from
     * storage does nothing. An exception on one item stops the remaining deletions.
     */
    public void deleteOldTemplate0() {
        try {
            // The stored type name string selects which objects are returned. It must match the
            // stored class's name exactly.
            Vector<LineProfileTemplate> v = (Vector) storageAPI.getObjects("LineProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                LineProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (LineProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every stored PMProfileTemplate, using the same key rule as addNewTemplate1.
     */
    public void deleteOldTemplate1() {
        try {
            Vector<PMProfileTemplate> v = (Vector) storageAPI.getObjects("PMProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                PMProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (PMProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every stored IPTrafficProfileTemplate. The key is the profile name, which
     * addNewTemplate2 set from the OID index.
     */
    public void deleteOldTemplate2() {
        try {
            Vector<IPTrafficProfileTemplate> v = (Vector) storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                IPTrafficProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (IPTrafficProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every stored MulticastServiceProfileTemplate, keyed by profile name.
     */
    public void deleteOldTemplate3() {
        try {
            Vector<MulticastServiceProfileTemplate> v = (Vector) storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                MulticastServiceProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (MulticastServiceProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every stored MulticastProfileTemplate. This is the one delete method keyed by ID
     * rather than by name, mirroring addNewTemplate4.
     */
    public void deleteOldTemplate4() {
        try {
            Vector<MulticastProfileTemplate> v = (Vector) storageAPI.getObjects("MulticastProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                MulticastProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (MulticastProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileID() + "");
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
