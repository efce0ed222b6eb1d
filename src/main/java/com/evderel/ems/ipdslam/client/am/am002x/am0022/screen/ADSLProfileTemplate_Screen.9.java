package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The UI class for adsl profile template management.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    boolean template = true;

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;
    private boolean wait = false;
    private boolean error = false;
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Sends each selected line profile template to the device as one SNMP set, one template at a
     * time, and returns false on the first failure.
     */
    public boolean addNewProfile0(Vector v) {
        try {
            Vector vt = storageAPI.getObjects("LineProfileTemplate", null);
            // A null list from storage counts as failure, while an empty list falls through and
            // returns true.
            if (vt == null) {
                return false;
            }
            int indexLDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator lineProfileL = vt.iterator(); lineProfileL.hasNext();) {
                // The counter goes up for every stored template, including ones not in v, so it
                // tracks the template's position in the stored list.
                indexLDebug++;
                LineProfileTemplate obj = (LineProfileTemplate) lineProfileL.next();
                // Only templates whose names appear in v are sent; an empty v sends nothing and
                // still returns true.
                if (v.contains(obj.getProfileName())) {

                    // The two rate values are multiplied by 1000 before sending, so a stored 64
                    // goes out as 64000; the other rates are sent unscaled.
                    vr = new SnmpVar[]{
                        new SnmpInt(obj.getConfProfileLineType()),
                        new SnmpInt(obj.getAtucConfMaxNominalPSD()),
                        new SnmpInt(obj.getAturConfMaxNominalPSD()),
                        new SnmpInt(obj.getPowerMode()),
                        new SnmpGauge(obj.getPowerL2MinRate() * 1000),// Integer
                        new SnmpGauge(obj.getPowerL2MaxRate() * 1000),// Integer
                        new SnmpInt(obj.getPowerL0Time()),// Integer
                        new SnmpInt(obj.getPowerL2Time()),// Integer
                        new SnmpInt(obj.getCpeL3State()),// Integer
                        new SnmpInt(obj.getAtucMinINP()),// Integer
                        new SnmpInt(obj.getAturMinINP()),// Integer
                        new SnmpInt(obj.getAtucConfRateMode()),// Integer
                        new SnmpInt(obj.getAtucConfRateChanRatio()),// Integer
                        new SnmpInt(obj.getAtucConfTargetSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfMaxSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfMinSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfDownshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfUpshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfMinUpshiftTime()),// Integer
                        new SnmpInt(obj.getAtucConfMinDownshiftTime()),// Integer
                        new SnmpGauge(obj.getAtucChanConfFastMinTxRate()),// Integer
                        new SnmpGauge(obj.getAtucChanConfInterleaveMinTxRate()),// Integer
                        new SnmpGauge(obj.getAtucChanConfFastMaxTxRate()),// Integer
                        new SnmpGauge(obj.getAtucChanConfInterleaveMaxTxRate()),// Integer
                        new SnmpInt(obj.getAtucChanConfMaxInterleaveDelay()),// Integer
                        new SnmpInt(obj.getAturConfRateMode()),// Integer
                        new SnmpInt(obj.getAturConfRateChanRatio()),// Integer
                        new SnmpInt(obj.getAturConfTargetSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfMaxSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfMinSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfDownshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfUpshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfMinUpshiftTime()),// Integer
                        new SnmpInt(obj.getAturConfMinDownshiftTime()),// Integer
                        new SnmpGauge(obj.getAturChanConfFastMinTxRate()),// Integer
                        new SnmpGauge(obj.getAturChanConfInterleaveMinTxRate()),// Integer
                        new SnmpGauge(obj.getAturChanConfFastMaxTxRate()),// Integer
                        new SnmpGauge(obj.getAturChanConfInterleaveMaxTxRate()),// Integer
                        new SnmpInt(obj.getAturChanConfMaxInterleaveDelay()),// Integer
                        new SnmpInt(1), //AdslLineConfProfileRowStatus
                        new SnmpInt(obj.getLineStandard()),
                    };
                    // Each OID lines up by position with the value at the same index in vr, so
                    // both arrays must keep the same length and order; every column is indexed by
                    // the profile name run through SNMPUtil.strToOid.
                    oids = new String[]{
                        ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12." + SNMPUtil.strToOid(obj.getProfileName()),
                    };

                    // The flags are reset before every set so waitForResponce sees only the reply
                    // to this request; the set is sent only after they are cleared.
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(oids, vr, 2, "New Line Profile Add" + indexLDebug);

                    // One failed or unanswered set stops the whole loop and returns false, so
                    // profiles later in the list are not sent.
                    if (!waitForResponce()) {
                        return false;
                    }
                    // The progress bar gets the position of the stored template, not a count of
                    // sends, so skipped templates still move it forward.
                    jProgressBar1.setValue(indexLDebug);
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends each selected PM profile template as one SNMP set and works like addNewProfile0,
     * stopping at the first failed or unanswered set.
     */
    public boolean addNewProfile1(Vector v) {
        try {
            Vector vt = storageAPI.getObjects("PMProfileTemplate", null);
            // A null list counts as failure; an empty list returns true with nothing sent.
            if (vt == null) {
                return false;
            }
            int indexPDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator PMProfileL = vt.iterator(); PMProfileL.hasNext();) {
                indexPDebug++;
                PMProfileTemplate obj = (PMProfileTemplate) PMProfileL.next();
                if (v.contains(obj.getProfileName())) {
                    vr = new SnmpVar[]{
                        new SnmpInt(obj.getAtuc1DaySES()),
                        new SnmpInt(obj.getAtuc1DayES()),
                        new SnmpInt(obj.getAtuc1DayUAS()),
                        new SnmpInt(obj.getAtur1DayES()),
                        new SnmpInt(obj.getAtur1DaySES()),
                        new SnmpInt(obj.getAtur1DayUAS()),
                        new SnmpInt(obj.getAtuc15MinSES()),
                        new SnmpInt(obj.getAtuc15MinUAS()),
                        new SnmpInt(obj.getAtur15MinSES()),
                        new SnmpInt(obj.getAtur15MinUAS()),
                        new SnmpInt(obj.getAtuc15MinES()),
                        new SnmpInt(obj.getAtur15MinES()),
                        new SnmpInt(1), //AdslLineAlarmConfProfileRowStatus
                    };

                    // The index of each value in vr matches the OID at the same index here, so a
                    // reorder in one array must be made in the other.
                    oids = new String[]{
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(obj.getProfileName())
                    };

                    wait = true;
                    error = false;
                    // The last argument tags the request with the template's list position so each
                    // set can be told apart.
                    miniDslamUtil.setValues(oids, vr, 2, "New PM Profile Add" + indexPDebug);

                    if (!waitForResponce()) {
                        return false;
                    }
                    jProgressBar1.setValue(indexPDebug);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends every stored IP traffic profile template with no filter, and does not wait for replies
     * or report failure to the caller.
     */
    public void addNewProfile2() {
        try {
            Vector vt = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            // Nothing is sent when storage has no templates.
            if (vt == null || vt.size() == 0) {
                return;
            }
            int indexIPDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator IPProfileL = vt.iterator(); IPProfileL.hasNext();) {
                indexIPDebug++;
                IPTrafficProfileTemplate obj = (IPTrafficProfileTemplate) IPProfileL.next();
                // 4 = createAndGo
                vr = new SnmpVar[]{
                    new SnmpInt(4),
                    new SnmpInt(obj.getProfileDsPriority()),
                    new SnmpInt(obj.getProfileMaxDsRate()),
                    new SnmpInt(obj.getProfileUsRateLimit()),};
                // The row status column is set first, together with the other columns, in a single
                // set.
                oids = new String[]{
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                };
                // The loop does not reset wait or call waitForResponce, so sets go out back to
                // back and one failure does not stop the rest.
                miniDslamUtil.setValues(oids, vr, 2, "New IP Profile Add" + indexIPDebug);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every stored multicast service profile template with no filter and no wait for
     * replies, like addNewProfile2.
     */
    public void addNewProfile3() {
        try {
            Vector vt = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (vt == null || vt.size() == 0) {
                return;
            }
            int indexIPDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator ms = vt.iterator(); ms.hasNext();) {
                indexIPDebug++;
                MulticastServiceProfileTemplate obj = (MulticastServiceProfileTemplate) ms.next();
                // row status is set twice: 4 = createAndGo, then 1 = active
                vr = new SnmpVar[]{
                    new SnmpInt(4),
                    new ProfileListBitmap(obj.getProfileBitMap()),
                    new SnmpInt(1),};
                // The same row status OID appears both first and last, matching the 4 and 1 at the
                // same positions in vr, so the bitmap is written between the two.
                oids = new String[]{
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                };
                // Exceptions stop the loop and are only printed; templates sent before the error
                // stay on the device.
                miniDslamUtil.setValues(oids, vr, 2, "New Multicast Service Profile Add" + indexIPDebug);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
