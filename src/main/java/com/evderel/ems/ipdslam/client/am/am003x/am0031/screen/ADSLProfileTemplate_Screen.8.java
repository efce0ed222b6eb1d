package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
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
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

// Profile-download routines that push line, PM, IP traffic, multicast and traffic policing
// profiles to the device.
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;
    private boolean wait = false;
    private boolean error = false;
    JProgressBar jProgressBar1 = new JProgressBar();  

    /**
     * Downloads each stored line profile whose name is in profileVector. Returns false if storage
     * gives no list, if a set fails, or if an exception occurs. Returns true for an empty list or
     * when no name matches, since nothing was sent.
     */
    public boolean addNewProfile0(Vector profileVector) {
        try {
            Vector vector = storageAPI.getObjects(LineProfileTemplate.class.getSimpleName(), null);

            if (vector == null) {
                return false;
            }

            LineProfileTemplate profile = null;
            String[] oid = null;
            SnmpVar[] values = null;
            LineProfileTemplate profileTemplate = null;
            Iterator itr = vector.iterator();
            int value = 0;
            while (itr.hasNext()) {
                value++;
                profileTemplate = (LineProfileTemplate) itr.next();
                // Selection compares profile names with contains, so profileVector must hold the
                // names themselves. Stored profiles not named there are skipped.
                if (!profileVector.contains(profileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading LineProfileTemplate: " + profileTemplate.getProfileName());

                // The values and oid arrays below are parallel: entry i of values is written to
                // entry i of oid in the same set request. Adding, removing or reordering an entry
                // in one array without the other sends values to the wrong objects.
                values = new SnmpVar[]{
                            new SnmpInt(profileTemplate.getConfProfileLineType()),
                            new SnmpInt(profileTemplate.getAtucConfMaxNominalPSD()),
                            new SnmpInt(profileTemplate.getAturConfMaxNominalPSD()),
                            new SnmpInt(profileTemplate.getPowerMode()),
                            new SnmpGauge(profileTemplate.getPowerL2MinRate() * 1000),
                            new SnmpGauge(profileTemplate.getPowerL2MaxRate() * 1000),
                            new SnmpInt(profileTemplate.getPowerL0Time()),
                            new SnmpInt(profileTemplate.getPowerL2Time()),
                            new SnmpInt(profileTemplate.getCpeL3State()),
                            new SnmpInt(profileTemplate.getAtucMinINP()),
                            new SnmpInt(profileTemplate.getAturMinINP()),
                            new SnmpInt(profileTemplate.getAtucConfRateMode()),
                            new SnmpInt(profileTemplate.getAtucConfRateChanRatio()),
                            new SnmpInt(profileTemplate.getAtucConfTargetSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfMaxSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfMinSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfDownshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfUpshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfMinUpshiftTime()),
                            new SnmpInt(profileTemplate.getAtucConfMinDownshiftTime()),
                            new SnmpGauge(profileTemplate.getAtucChanConfFastMinTxRate()),
                            new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMinTxRate()),
                            new SnmpGauge(profileTemplate.getAtucChanConfFastMaxTxRate()),
                            new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMaxTxRate()),
                            new SnmpInt(profileTemplate.getAtucChanConfMaxInterleaveDelay()),
                            new SnmpInt(profileTemplate.getAturConfRateMode()),
                            new SnmpInt(profileTemplate.getAturConfRateChanRatio()),
                            new SnmpInt(profileTemplate.getAturConfTargetSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfMaxSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfMinSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfDownshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfUpshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfMinUpshiftTime()),
                            new SnmpInt(profileTemplate.getAturConfMinDownshiftTime()),
                            new SnmpGauge(profileTemplate.getAturChanConfFastMinTxRate()),
                            new SnmpGauge(profileTemplate.getAturChanConfInterleaveMinTxRate()),
                            new SnmpGauge(profileTemplate.getAturChanConfFastMaxTxRate()),
                            new SnmpGauge(profileTemplate.getAturChanConfInterleaveMaxTxRate()),
                            new SnmpInt(profileTemplate.getAturChanConfMaxInterleaveDelay()),
                            new SnmpInt(1),
                            new SnmpInt(profileTemplate.getLineStandard()),};

                oid = new String[]{
                            ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + SNMPUtil.strToOid(profileTemplate.getProfileName())
                        };

                // Both flags are reset before each request so that waitForResponce sees only the
                // result of this profile's set, not a leftover state from the previous one.
                wait = true;
                error = false;

                // The set for each profile is sent and awaited before the next one starts, so
                // profiles go to the device one at a time in stored order.
                miniDslamUtil.setValues(oid, values, 2, "New Line Profile Add" + value);
                // The first failed or unanswered set ends the whole download with false. Profiles
                // already sent earlier in the loop stay on the device.
                if(!waitForResponce())
                    return false;
                // The progress value is the position in the full stored list, including templates
                // skipped above, so the bar can jump ahead when unselected profiles are passed
                // over.
                jProgressBar1.setValue(value);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Downloads each stored PM profile whose name is in profileVector, with the same return rules
     * as addNewProfile0: false on a missing list, a failed set or an exception, true otherwise.
     */
    public boolean addNewProfile1(Vector profileVector) {
        try {
            Vector vector = storageAPI.getObjects(PMProfileTemplate.class.getSimpleName(), null);

            if (vector == null) {
                return false;
            }

            PMProfileTemplate profile = null;
            String[] oid = null;
            SnmpVar[] values = null;
            PMProfileTemplate profileTemplate = null;
            Iterator itr = vector.iterator();
            int value = 0;
            while (itr.hasNext()) {
                value++;
                profileTemplate = (PMProfileTemplate) itr.next();
                if (!profileVector.contains(profileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading PMProfileTemplate: " + profileTemplate.getProfileName());

                // Each threshold here is paired by position with the OID at the same index below.
                // The list order does not follow the column numbers, so keep both lists aligned
                // when editing.
                values = new SnmpVar[]{
                            new SnmpInt(profileTemplate.getAtuc1DaySES()),
                            new SnmpInt(profileTemplate.getAtuc1DayES()),
                            new SnmpInt(profileTemplate.getAtuc1DayUAS()),
                            new SnmpInt(profileTemplate.getAtur1DayES()),
                            new SnmpInt(profileTemplate.getAtur1DaySES()),
                            new SnmpInt(profileTemplate.getAtur1DayUAS()),
                            new SnmpInt(profileTemplate.getAtuc15MinSES()),
                            new SnmpInt(profileTemplate.getAtuc15MinUAS()),
                            new SnmpInt(profileTemplate.getAtur15MinSES()),
                            new SnmpInt(profileTemplate.getAtur15MinUAS()),
                            new SnmpInt(profileTemplate.getAtuc15MinES()),
                            new SnmpInt(profileTemplate.getAtur15MinES()),
                            new SnmpInt(1)
                        };

                oid = new String[]{
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileTemplate.getProfileName())
                        };

                // Clear the response flags before sending, for the same reason as in the line
                // profile download.
                wait = true;
                error = false;

                miniDslamUtil.setValues(oid, values, 2, "New PM Profile Add" + value);
                // Stops at the first failed PM profile. Earlier profiles in this run are not
                // rolled back.
                if(!waitForResponce())
                    return false;
                jProgressBar1.setValue(value);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends every stored IP traffic profile without filtering by name. A missing or empty list
     * returns without sending anything. No response is awaited, and failures are only printed, so
     * the caller gets no result.
     */
    public void addNewProfile2() {
        try {
            Vector vector = storageAPI.getObjects(IPTrafficProfileTemplate.class.getSimpleName(), null);

            if (vector == null || vector.size() == 0) {
                return;
            }

            IPTrafficProfileTemplate profileTemplate = null;
            String[] oid = null;
            SnmpVar[] values = null;
            Iterator itr = vector.iterator();
            int value = 0;
            while (itr.hasNext()) {
                value++;
                profileTemplate = (IPTrafficProfileTemplate) itr.next();
                
                
                // Values pair by index with the OIDs below. The first value goes to column 5 and
                // the rest go to columns 4 down to 2.
                values = new SnmpVar[] {
                	new SnmpInt(4),
                	new SnmpInt(profileTemplate.getProfileDsPriority()),
                	new SnmpInt(profileTemplate.getProfileMaxDsRate()),
                	new SnmpInt(profileTemplate.getProfileUsRateLimit())
                };

                oid = new String[] {
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                };
                
                miniDslamUtil.setValues(oid, values, 2, "New IP Profile Add"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Sends every stored multicast service profile, with the same unfiltered, no-wait behaviour as
   * addNewProfile2. Exceptions are printed and not reported to the caller.
   */
  public void addNewProfile3() {
      try {
          Vector vector = storageAPI.getObjects(MulticastServiceProfileTemplate.class.getSimpleName(), null);

          if (vector == null || vector.size() == 0) {
              return;
          }

          MulticastServiceProfileTemplate profileTemplate = null;
          String[] oid = null;
          SnmpVar[] values = null;
          Iterator itr = vector.iterator();
          int value = 0;
          while (itr.hasNext()) {
              value++;
              profileTemplate = (MulticastServiceProfileTemplate) itr.next();
              
              
              // Values pair by index with the three OIDs below.
              values = new SnmpVar[] {
              	new SnmpInt(4),
              	new ProfileListBitmap(profileTemplate.getProfileBitMap()),
              	new SnmpInt(1)
              };

              oid = new String[] {
                  ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                  ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                  ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName())
              };
              
              miniDslamUtil.setValues(oid, values, 2, "New Multicast Service Profile Add"+value);
          }            
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

/**
 * Downloads each stored traffic policing profile named in profileVector. It returns false on a
 * missing list, a failed set or an exception, and true otherwise.
 */
public boolean addNewProfile5(Vector profileVector) {
    try {
        Vector vector = storageAPI.getObjects(TrafficPolicingProfileTemplate.class.getSimpleName(), null);

        if (vector == null) {
            return false;
        }

        TrafficPolicingProfileTemplate profile = null;
        String[] oid = null;
        SnmpVar[] values = null;
        TrafficPolicingProfileTemplate profileTemplate = null;
        Iterator itr = vector.iterator();
        int value = 0;
        while (itr.hasNext()) {
            value++;
            profileTemplate = (TrafficPolicingProfileTemplate) itr.next();
            if (!profileVector.contains(profileTemplate.getProfileName())) {
                continue;
            }
            System.out.println("Downloading TrafficPolicingProfileTemplate: " + profileTemplate.getProfileName());

            // Values pair by index with the OIDs below. The first and last entries both address
            // column 5 of the same row, so the request writes that column twice with the constant
            // 1.
            values = new SnmpVar[]{
                        new SnmpInt(1),
                        new SnmpInt(profileTemplate.getCIR()),
                        new SnmpInt(profileTemplate.getAction()),
                        new SnmpInt(1)
                    };

            oid = new String[]{
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName())
                    };

            // Reset the flags so that waitForResponce judges only this profile's request.
            wait = true;
            error = false;

            miniDslamUtil.setValues(oid, values, 2, "New Traffic Policing Profile Add" + value);
            // Stops at the first failure. Profiles sent earlier in this loop remain on the device.
            if(!waitForResponce())
                return false;
            jProgressBar1.setValue(value);
        }

        return true;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return false;
}
}
