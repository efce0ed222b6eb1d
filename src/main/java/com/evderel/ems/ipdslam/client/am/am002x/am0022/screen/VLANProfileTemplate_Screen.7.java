package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import javax.swing.JProgressBar;

/**
 * VLAN profile template screen. Queries the device for IP traffic profiles
 * and pushes line, PM, IP traffic and multicast profiles from stored
 * templates to the device over SNMP.
 */
@SuppressWarnings("serial")
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    private SNMPUtil miniDslamUtil = null;

    private boolean wait = false;

    private boolean error = false;

    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Probes the IP traffic profile table on the device; depends on miniDslamUtil having been set,
     * since it is null until then.
     */
    public int hasIpTrafficProfile() {
        String profileOID = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5";

        // The result is read as a single varbind; a null or SnmpNull answer is treated as a failed
        // query, not as an empty table.
        Object result = miniDslamUtil.queryValues(profileOID, 3);

        if (result == null || result instanceof SnmpNull) {
            // Error code 22 is reported as a timeout; any other failure shows the utility's own
            // error text, and nothing is shown when that text is null.
            if (miniDslamUtil.getLastErrorCode() == 22)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
            else if (miniDslamUtil.getLastErrorString() != null)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            // Returns -1 on query failure, 1 when at least one row exists, and 0 when none exists,
            // so callers can tell a failure apart from an empty table.
            return -1;
        }
        // A getnext-style answer outside the profile column means the table is empty; only an OID
        // under the column prefix followed by a dot counts as an existing row.
        if (((SnmpVarBind) result).getObjectID().toString().startsWith(profileOID + ".")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Pushes every stored line profile template to the device, one SET per template; nothing is
     * sent when the store returns null or an empty list, and any exception is only printed.
     */
    public void addNewProfile0() {
        String[] oids;
        try {
            // add line profile
            Vector lineProfile = storageAPI.getObjects("LineProfileTemplate", null);
            if (lineProfile == null || lineProfile.size() == 0) {
                return;
            }
            SnmpVar[] values = null;
            Iterator iter = lineProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                LineProfileTemplate lineProfileTemplate = (LineProfileTemplate) iter.next();
                // The 32 OIDs and 32 values pair by index: value k is written to oid k, so both
                // lists must be changed together and kept in the same order.
                oids = new String[32];

                values = new SnmpVar[32];
                values[0] = new SnmpInt(lineProfileTemplate.getConfProfileLineType());
                values[1] = new SnmpInt(lineProfileTemplate.getAtucConfMaxNominalPSD());
                values[2] = new SnmpInt(lineProfileTemplate.getAturConfMaxNominalPSD());
                values[3] = new SnmpInt(lineProfileTemplate.getAtucConfRateMode());
                values[4] = new SnmpInt(lineProfileTemplate.getAtucConfRateChanRatio());
                values[5] = new SnmpInt(lineProfileTemplate.getAtucConfTargetSnrMgn());
                values[6] = new SnmpInt(lineProfileTemplate.getAtucConfMaxSnrMgn());
                values[7] = new SnmpInt(lineProfileTemplate.getAtucConfMinSnrMgn());
                values[8] = new SnmpInt(lineProfileTemplate.getAtucConfDownshiftSnrMgn());
                values[9] = new SnmpInt(lineProfileTemplate.getAtucConfUpshiftSnrMgn());
                values[10] = new SnmpInt(lineProfileTemplate.getAtucConfMinUpshiftTime());
                values[11] = new SnmpInt(lineProfileTemplate.getAtucConfMinDownshiftTime());
                values[12] = new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMinTxRate());
                values[13] = new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMinTxRate());
                values[14] = new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMaxTxRate());
                values[15] = new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMaxTxRate());
                values[16] = new SnmpInt(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay());
                values[17] = new SnmpInt(lineProfileTemplate.getAturConfRateMode());
                values[18] = new SnmpInt(lineProfileTemplate.getAturConfRateChanRatio());
                values[19] = new SnmpInt(lineProfileTemplate.getAturConfTargetSnrMgn());
                values[20] = new SnmpInt(lineProfileTemplate.getAturConfMaxSnrMgn());
                values[21] = new SnmpInt(lineProfileTemplate.getAturConfMinSnrMgn());
                values[22] = new SnmpInt(lineProfileTemplate.getAturConfDownshiftSnrMgn());
                values[23] = new SnmpInt(lineProfileTemplate.getAturConfUpshiftSnrMgn());
                values[24] = new SnmpInt(lineProfileTemplate.getAturConfMinUpshiftTime());
                values[25] = new SnmpInt(lineProfileTemplate.getAturConfMinDownshiftTime());
                values[26] = new SnmpGauge(lineProfileTemplate.getAturChanConfFastMinTxRate());
                values[27] = new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMinTxRate());
                values[28] = new SnmpGauge(lineProfileTemplate.getAturChanConfFastMaxTxRate());
                values[29] = new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMaxTxRate());
                values[30] = new SnmpInt(lineProfileTemplate.getAturChanConfMaxInterleaveDelay());

                // The last column written is the row status at column 30 of the same table, set to
                // 1 after all other columns in the same request.
                values[31] = new SnmpInt(1);

                // Every OID is indexed by the profile name encoded as an OID suffix, so the same
                // name always addresses the same row on the device.
                oids[0] = ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[1] = ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[2] = ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());

                oids[3] = ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[4] = ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[5] = ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[6] = ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[7] = ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[8] = ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[9] = ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[10] = ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[11] = ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[12] = ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[13] = ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[14] = ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[15] = ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[16] = ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[17] = ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[18] = ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[19] = ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[20] = ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[21] = ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[22] = ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[23] = ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[24] = ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[25] = ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[26] = ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[27] = ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[28] = ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[29] = ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[30] = ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[31] = ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());

                // The counter i starts at 1 and only makes each request label distinct; no
                // response is awaited here, unlike the later add methods.
                miniDslamUtil.setValues(oids, values, 2, "New Line Profile Add" + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes every stored PM threshold template, with the same per-template SET and the same
     * empty-list and exception handling as the line profiles.
     */
    public void addNewProfile1() {
        String[] oids;
        try {
            // add pm profile
            Vector pmProfile = storageAPI.getObjects("PMProfileTemplate", null);
            if (pmProfile == null || pmProfile.size() == 0) {
                return;
            }

            SnmpVar[] values = null;
            Iterator iter = pmProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                PMProfileTemplate pmProfileTemplate = (PMProfileTemplate) iter.next();

                oids = new String[13];

                // The 13 values pair by index with the 13 OIDs below; the order of the getters
                // does not follow the column numbers, so each value must stay matched to its OID.
                values = new SnmpVar[13];
                values[0] = new SnmpInt(pmProfileTemplate.getAtuc1DaySES());
                values[1] = new SnmpInt(pmProfileTemplate.getAtuc1DayES());
                values[2] = new SnmpInt(pmProfileTemplate.getAtuc1DayUAS());
                values[3] = new SnmpInt(pmProfileTemplate.getAtur1DayES());
                values[4] = new SnmpInt(pmProfileTemplate.getAtur1DaySES());
                values[5] = new SnmpInt(pmProfileTemplate.getAtur1DayUAS());
                values[6] = new SnmpInt(pmProfileTemplate.getAtuc15MinSES());
                values[7] = new SnmpInt(pmProfileTemplate.getAtuc15MinUAS());
                values[8] = new SnmpInt(pmProfileTemplate.getAtur15MinSES());
                values[9] = new SnmpInt(pmProfileTemplate.getAtur15MinUAS());
                values[10] = new SnmpInt(pmProfileTemplate.getAtuc15MinES());
                values[11] = new SnmpInt(pmProfileTemplate.getAtur15MinES());
                // The last value, 1, is written to column 20 of the same table.
                values[12] = new SnmpInt(1);

                oids[0] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[1] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[2] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[3] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[4] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[5] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());

                oids[6] = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[7] = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[8] = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[9] = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());

                oids[10] = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[11] = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[12] = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());

                miniDslamUtil.setValues(oids, values, 2, "New PM Profile Add" + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the templates whose name is in v; returns false if the store gives null, if any
     * SET fails or times out, or on an exception, and true otherwise, including when nothing
     * matched.
     */
    public boolean addNewProfile2(Vector v) {
        String[] oids;
        try {
            // add ip traffic profile
            Vector ipTrafficProfile = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (ipTrafficProfile == null) {
                return false;
            }
            SnmpVar[] values = null;
            Iterator iter = ipTrafficProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                IPTrafficProfileTemplate ipTrafficProfileTemplate = (IPTrafficProfileTemplate) iter.next();
                if (v.contains(ipTrafficProfileTemplate.getProfileName())) {
                    oids = new String[5];
                    values = new SnmpVar[5];
                    // The first column written, column 5, always gets 4; it is the same column
                    // hasIpTrafficProfile probes.
                    values[0] = new SnmpInt(4);
                    values[1] = new SnmpInt(ipTrafficProfileTemplate.getProfileDsPriority());
                    values[2] = new SnmpInt(ipTrafficProfileTemplate.getProfileMaxDsRate());
                    values[3] = new SnmpInt(ipTrafficProfileTemplate.getProfileUsRateLimit());
                    values[4] = new SnmpInt(ipTrafficProfileTemplate.getProfileDsBcastFilter());
                    oids[0] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[1] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[2] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[3] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[4] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    // Both flags are reset before every SET so waitForResponce sees only the
                    // result of this request; a stale true error would fail the next profile.
                    this.wait = true;
                    this.error = false;
                    miniDslamUtil.setValues(oids, values, 2, "New IP Profile Add" + i);
                    if (!waitForResponce()) {
                        return false;
                    } else {
                        // The progress bar moves to the template's position in the whole stored
                        // list, not to the number sent, so skipped templates still advance it.
                        jProgressBar1.setValue(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * Same filtering, waiting and return rules as addNewProfile2, for multicast service profiles
     * keyed by name.
     */
    public boolean addNewProfile3(Vector v) {
        String[] oids;
        try {
            // add mcast service profile
            Vector multicastServiceProfile = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (multicastServiceProfile == null) {
                return false;
            }

            SnmpVar[] values = null;
            Iterator iter = multicastServiceProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                MulticastServiceProfileTemplate multicastServiceProfileTemplate = (MulticastServiceProfileTemplate) iter.next();
                if (v.contains(multicastServiceProfileTemplate.getProfileName())) {
                    oids = new String[2];
                    values = new SnmpVar[2];
                    // The bitmap goes into column 2 and the row status value 1 into column 3 in
                    // one request.
                    values[0] = new ProfileListBitmap(multicastServiceProfileTemplate.getProfileBitMap());
                    values[1] = new SnmpInt(1);
                    oids[0] = ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName());
                    oids[1] = ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName());
                    this.wait = true;
                    this.error = false;
                    miniDslamUtil.setValues(oids, values, 2, "New Multicast Service Profile Add" + i);
                    if (!waitForResponce()) {
                        return false;
                    } else {
                        jProgressBar1.setValue(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Multicast profiles are matched and indexed by their numeric ID, not by name, so v must hold
     * IDs as decimal strings, for example "7" for ID 7.
     */
    public boolean addNewProfile4(Vector v) {
        String[] oids;
        try {
            // add mcast profile
            Vector multicastProfile = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (multicastProfile == null) {
                return false;
            }
            SnmpVar[] values = null;
            Iterator iter = multicastProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                MulticastProfileTemplate multicastProfileTemplate = (MulticastProfileTemplate) iter.next();
                if (v.contains(multicastProfileTemplate.getProfileID() + "")) {
                    oids = new String[5];
                    values = new SnmpVar[5];
                    // Value k pairs with oid k; the priority goes to column 5 and the rate to
                    // column 4, so those two stay swapped relative to their column order.
                    values[0] = new SnmpString(multicastProfileTemplate.getProfileName());
                    values[1] = new SnmpIpAddress(multicastProfileTemplate.getProfileIPAddress());
                    values[2] = new SnmpInt(multicastProfileTemplate.getProfilePriority());
                    values[3] = new SnmpInt(multicastProfileTemplate.getProfileRate());
                    values[4] = new SnmpInt(1);
                    // The ID is appended as a single plain sub-identifier, for example ID 7 gives
                    // a row index of .7.
                    oids[0] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." + multicastProfileTemplate.getProfileID();
                    oids[1] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." + multicastProfileTemplate.getProfileID();
                    oids[2] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." + multicastProfileTemplate.getProfileID();
                    oids[3] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." + multicastProfileTemplate.getProfileID();
                    oids[4] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + multicastProfileTemplate.getProfileID();
                    this.wait = true;
                    this.error = false;
                    miniDslamUtil.setValues(oids, values, 2, "New Multicast Profile Add" + i);
                    if (!waitForResponce()) {
                        return false;
                    } else {
                        jProgressBar1.setValue(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Deletes every line profile row currently on the device by walking the row status column and
     * writing 6 to each row found.
     */
    public void deleteOldProfile0() {
        String[] oids = { ".1.3.6.1.2.1.10.94.1.1.14.1.30" };
        Object o = null;
        SnmpVarBind[][] result = null;
        try {
            o = miniDslamUtil.queryValues(oids, null, 6);
            if (o == null || o instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                // Returns only when no error string exists; with an error string the method goes
                // on to the cast below instead of stopping.
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            // Reached also after a failed query when an error string was already shown; a cast of
            // a null result yields null and the loop below is skipped, while an SnmpNull here
            // would fail the cast and end in the catch block.
            result = (SnmpVarBind[][]) o;
            if (result != null && result.length > 0) {
                for (int i = 0; i < result.length; i++) {
                    // row status 6 destroys the profile row
                    SnmpVar[] values = new SnmpVar[] { new SnmpInt(6) };
                    // Each row's first varbind carries the row status OID with the profile name
                    // index, so writing 6 to exactly that instance removes that profile; only
                    // column 30 was queried, so index 0 is the only entry used.
                    oids = new String[] { result[i][0].getObjectID().toString() };
                    miniDslamUtil.setValues(oids, values, 2, "Old Line Profile Delete" + (i + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
