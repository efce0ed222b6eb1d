package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;
    private boolean wait = false;
    private boolean error = false;
    JProgressBar jProgressBar1 = new JProgressBar();

    // Returns 1 if the device has an IP traffic profile row, 0 if not, -1 on query failure.
    public int hasIpTrafficProfile() {
        // This is the row status column of the IP traffic profile table. Its first instance, if
        // any, shows whether at least one row exists.
        String mibOid = "" + ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5";
        Object data = miniDslamUtil.queryValues(mibOid, 3);
        if (data == null || data instanceof SnmpNull) {
            // Error code 22 is reported to the user with a timeout message. Any other failure
            // shows the library's error text, if there is one.
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
            }
            // A query failure gives -1, so callers must not treat any non-positive result as "no
            // profile".
            return -1;
        }
        SnmpVarBind snmpVarBind = (SnmpVarBind) data;
        String tmpString = snmpVarBind.getObjectID().toString();
        // A GETNEXT-style query can return the first object after this column when the table is
        // empty, so only an OID under the column prefix counts as an existing row. The trailing
        // dot keeps a sibling column such as ...1.50 from matching ...1.5.
        if(tmpString.startsWith(mibOid + ".")) {
            return 1;
        } else {
            return 0;
        }
    }

    public void addNewProfile0() {
        try {
            Vector dataVector = storageAPI.getObjects("LineProfileTemplate", null);
            // An empty or missing template list means nothing is written to the device.
            if (dataVector == null || dataVector.size() == 0) {
                return;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                LineProfileTemplate lineProfileTemplate = (LineProfileTemplate) iter.next();
                // Each value here pairs by position with the entry at the same position in oids
                // below, so the two arrays must keep the same length and order. The final
                // SnmpInt(1) sets row status to active on column 30 after all other columns in the
                // request.
                SnmpVar varList[] = {
                    new SnmpInt(lineProfileTemplate.getConfProfileLineType()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMaxNominalPSD()),
                    new SnmpInt(lineProfileTemplate.getAturConfMaxNominalPSD()),
                    new SnmpInt(lineProfileTemplate.getAtucConfRateMode()),
                    new SnmpInt(lineProfileTemplate.getAtucConfRateChanRatio()),
                    new SnmpInt(lineProfileTemplate.getAtucConfTargetSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMaxSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMinSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfDownshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfUpshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMinUpshiftTime()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMinDownshiftTime()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMaxTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMaxTxRate()),
                    new SnmpInt(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay()),
                    new SnmpInt(lineProfileTemplate.getAturConfRateMode()),
                    new SnmpInt(lineProfileTemplate.getAturConfRateChanRatio()),
                    new SnmpInt(lineProfileTemplate.getAturConfTargetSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfMaxSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfMinSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfDownshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfUpshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfMinUpshiftTime()),
                    new SnmpInt(lineProfileTemplate.getAturConfMinDownshiftTime()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfFastMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfFastMaxTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMaxTxRate()),
                    new SnmpInt(lineProfileTemplate.getAturChanConfMaxInterleaveDelay()),
                    new SnmpInt(1)
                };
                // Every column OID ends with the profile name converted by strToOid as the row
                // index. The first entry belongs to a different table branch than the rest, and
                // the second and third entries come from the private tree. The order here is the
                // order of varList, not of the column numbers.
                String oids[] = {
                    "" + ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName())
                };
                // Requests are fired one per template without waiting for a response. The label
                // carries the 1-based position so results can be told apart in the listener.
                miniDslamUtil.setValues(oids, varList, 2, "New Line Profile Add" + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addNewProfile1() {
        try {
            Vector dataVector = storageAPI.getObjects("PMProfileTemplate", null);
            if (dataVector == null || dataVector.size() == 0) {
                return;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                PMProfileTemplate pmProfileTemplate = (PMProfileTemplate) iter.next();
                // Values map by position to oids below, and that order is not the column order.
                // For example, the first value (Atuc1DaySES) goes to column 2 and the second
                // (Atuc1DayES) goes to column 1. The trailing SnmpInt(1) is paired with column 20
                // of the standard profile table.
                SnmpVar varList[] = {
                    new SnmpInt(pmProfileTemplate.getAtuc1DaySES()),
                    new SnmpInt(pmProfileTemplate.getAtuc1DayES()),
                    new SnmpInt(pmProfileTemplate.getAtuc1DayUAS()),
                    new SnmpInt(pmProfileTemplate.getAtur1DayES()),
                    new SnmpInt(pmProfileTemplate.getAtur1DaySES()),
                    new SnmpInt(pmProfileTemplate.getAtur1DayUAS()),
                    new SnmpInt(pmProfileTemplate.getAtuc15MinSES()),
                    new SnmpInt(pmProfileTemplate.getAtuc15MinUAS()),
                    new SnmpInt(pmProfileTemplate.getAtur15MinSES()),
                    new SnmpInt(pmProfileTemplate.getAtur15MinUAS()),
                    new SnmpInt(pmProfileTemplate.getAtuc15MinES()),
                    new SnmpInt(pmProfileTemplate.getAtur15MinES()),
                    new SnmpInt(1)
                };
                String oids[] = {
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName())
                };
                // Requests are fired without waiting, one per stored PM template, with a 1-based
                // position suffix in the label.
                miniDslamUtil.setValues(oids, varList, 2, "New PM Profile Add" + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean addNewProfile2(Vector activeNames) {
        try {
            Vector dataVector = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            // A null list is treated as failure, but an empty list returns true with nothing sent.
            if (dataVector == null) {
                return false;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                IPTrafficProfileTemplate ipProfileTemplate = (IPTrafficProfileTemplate) iter.next();
                // Templates whose names are not in activeNames are skipped, but index has already
                // been incremented. The progress bar therefore tracks the position in the stored
                // list, not the count of rows actually sent.
                if (!activeNames.contains(ipProfileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading IPTrafficProfileTemplate: " + ipProfileTemplate.getProfileName());
                // varList and oids are paired by position. The first pair writes row status 4
                // (createAndGo) to column 5, so the row is created together with its other columns
                // in one request.
                SnmpVar varList[] = {
                    new SnmpInt(4),
                    new SnmpInt(ipProfileTemplate.getProfileDsPriority()),
                    new SnmpInt(ipProfileTemplate.getProfileMaxDsRate()),
                    new SnmpInt(ipProfileTemplate.getProfileUsRateLimit()),
                    new SnmpInt(ipProfileTemplate.getProfileDsBcastFilter())
                };
                String oids[] = {
                    "" + ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName())
                };
                // wait must be true before setValues is called, because the result listener may
                // clear it as soon as the response arrives.
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, varList, 2, "" + "New IP Profile Add" + index);
                // Each row is sent only after the previous set has been answered. wait and error
                // are reset just before the call so that waitForResponce sees only this row's
                // outcome. A false result stops the remaining rows and makes the whole method
                // return false.
                if (!waitForResponce()) {
                    return false;
                }
                // The progress bar is advanced only after a successful response, so its maximum
                // should cover the full stored list size.
                jProgressBar1.setValue(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean addNewProfile3(Vector activeNames) {
        try {
            Vector dataVector = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (dataVector == null) {
                return false;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                MulticastServiceProfileTemplate multicastServiceProfileTemplate = (MulticastServiceProfileTemplate) iter.next();
                if (!activeNames.contains(multicastServiceProfileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading MulticastServiceProfileTemplate: " + multicastServiceProfileTemplate.getProfileName());
                // Row status 4 (createAndGo) goes first and status 1 (active) goes last, both to
                // column 3. The bitmap value for column 2 sits between them in the same request.
                SnmpVar varList[] = {
                    new SnmpInt(4),
                    new ProfileListBitmap(multicastServiceProfileTemplate.getProfileBitMap()),
                    new SnmpInt(1)
                };
                String oids[] = {
                    ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName())
                };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, varList, 2, "" + "New Multicast Service Profile Add" + index);
                if (!waitForResponce()) {
                    return false;
                }
                jProgressBar1.setValue(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean addNewProfile4(Vector activeNames) {
        try {
            Vector dataVector = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (dataVector == null) {
                return false;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                MulticastProfileTemplate multicastProfileTemplate = (MulticastProfileTemplate) iter.next();
                // Multicast profiles are matched by their numeric ID turned into a string, not by
                // name, so activeNames must hold IDs in decimal form here.
                if (!activeNames.contains("" + multicastProfileTemplate.getProfileID())) {
                    continue;
                }
                System.out.println("Downloading MulticastProfileTemplateID: " + multicastProfileTemplate.getProfileID());
                SnmpVar varList[] = {
                    new SnmpString(multicastProfileTemplate.getProfileName()),
                    new SnmpIpAddress(multicastProfileTemplate.getProfileIPAddress()),
                    new SnmpInt(multicastProfileTemplate.getProfilePriority()),
                    new SnmpInt(multicastProfileTemplate.getProfileRate()),
                    new SnmpInt(1)
                };
                // This table is indexed by the numeric profile ID as a single sub-identifier. The
                // name is sent as a value, not as part of the index, unlike the other profile
                // tables.
                String oids[] = {
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6.") + multicastProfileTemplate.getProfileID()
                };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, varList, 2, "" + "New Multicast Profile Add" + index);
                if (!waitForResponce()) {
                    return false;
                }
                jProgressBar1.setValue(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void deleteOldProfile0() {
        String lineProfileRowStatusOid = "" + ".1.3.6.1.2.1.10.94.1.1.14.1.30";
        String[] oids = {lineProfileRowStatusOid};
        try {
            // The row status column is walked to find every existing line profile row. Each inner
            // array holds the varbinds of one row, and element 0 is the row status object.
            Object data = miniDslamUtil.queryValues(oids, null, 6);
            if (data == null || data instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                // With no error text, the failure is treated as a plain empty result and nothing
                // is deleted.
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind snmpVarBind[][] = (SnmpVarBind[][]) data;
            if (snmpVarBind != null && snmpVarBind.length > 0) {
                for (int i = 0; i < snmpVarBind.length; i++) {
                    // Row status 6 (destroy) removes each existing line profile row
                    SnmpVar varList[] = {new SnmpInt(6)};
                    // The OID returned by the walk already carries the row index, so it is written
                    // back as-is to destroy that row.
                    String oids0[] = {snmpVarBind[i][0].getObjectID().toString()};
                    miniDslamUtil.setValues(oids0, varList, 2, "Old Line Profile Delete" + (i + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
