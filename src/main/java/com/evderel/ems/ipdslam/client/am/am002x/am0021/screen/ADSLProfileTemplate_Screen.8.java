package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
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

/**
 * ADSL profile template screen. The routines below download profile templates
 * to the mini DSLAM over SNMP, one routine per profile kind.
 */
public class ADSLProfileTemplate_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Not read by any routine shown here.
     */
    boolean template = true;

    /**
     * Fetched once, when the panel is constructed; every download routine reads templates through
     * this handle.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    /**
     * Must be assigned before any download routine runs. While it is null, setValues throws inside
     * the try block, so the boolean routines return false and the void routines only print the
     * trace.
     */
    private SNMPUtil miniDslamUtil    = null;

    /**
     * Per-request handshake flags. The waiting routines set wait and clear error immediately
     * before each setValues call.
     */
    private boolean wait  = false;
    private boolean error = false;

    /**
     * The boolean routines set this to the position of the template in storage, not to a count of
     * downloaded profiles.
     */
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Add new line profile to mini DSLAM
     * @param downURLSet Vector
     * @return boolean
     */
    public boolean addNewProfile0(Vector downURLSet) {
        // Any exception, including a null downURLSet or a too-short value list, is caught below.
        // It turns into false after printing the stack trace.
        try {
            Vector storageObjects = storageAPI.getObjects("LineProfileTemplate", null);
            // A missing store gives false, but an empty vector falls through to the loop and gives
            // true, since nothing needs downloading.
            if(storageObjects == null)
                return false;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            // i counts every stored template, matched or not. With templates A, B and C stored and
            // only C selected, the one request is labelled 3 and the progress bar jumps to 3.
            int i = 0;
            while(listIterator.hasNext()) {
                i++;
                LineProfileTemplate profileTemplate = (LineProfileTemplate)listIterator.next();
                // Only templates whose name appears in downURLSet are sent. Matching uses the
                // vector's contains method, so a name selected twice is still sent once per stored
                // template with that name.
                if(downURLSet.contains(profileTemplate.getProfileName())) {
                    System.out.println("Downloading LineProfileTemplate: " + profileTemplate.getProfileName());

                    /**
                     * Line Profile
                     */
                    writeVector = new Vector();
                    writeVector.add(new SnmpInt(profileTemplate.getConfProfileLineType()));                 //1
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMaxNominalPSD()));               //2
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMaxNominalPSD()));               //3
                    writeVector.add(new SnmpInt(profileTemplate.getPowerMode()));                           //4
                    // The stored rate is multiplied by 1000 before it is sent. For example, a
                    // stored value of 64 is written as 64000.
                    writeVector.add(new SnmpGauge(profileTemplate.getPowerL2MinRate() * 1000));             //5
                    writeVector.add(new SnmpGauge(profileTemplate.getPowerL2MaxRate() * 1000));             //6
                    writeVector.add(new SnmpInt(profileTemplate.getPowerL0Time()));                         //7
                    writeVector.add(new SnmpInt(profileTemplate.getPowerL2Time()));                         //8
                    writeVector.add(new SnmpInt(profileTemplate.getCpeL3State()));                          //9
                    writeVector.add(new SnmpInt(profileTemplate.getAtucMinINP()));                          //10
                    writeVector.add(new SnmpInt(profileTemplate.getAturMinINP()));                          //11
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfRateMode()));                    //12
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfRateChanRatio()));               //13
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfTargetSnrMgn()));                //14
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMaxSnrMgn()));                   //15
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMinSnrMgn()));                   //16
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfDownshiftSnrMgn()));             //17
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfUpshiftSnrMgn()));               //18
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMinUpshiftTime()));              //19
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMinDownshiftTime()));            //20
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfFastMinTxRate()));         //21
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMinTxRate()));   //22
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfFastMaxTxRate()));         //23
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMaxTxRate()));   //24
                    writeVector.add(new SnmpInt(profileTemplate.getAtucChanConfMaxInterleaveDelay()));      //25
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfRateMode()));                    //26
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfRateChanRatio()));               //27
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfTargetSnrMgn()));                //28
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMaxSnrMgn()));                   //29
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMinSnrMgn()));                   //30
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfDownshiftSnrMgn()));             //31
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfUpshiftSnrMgn()));               //32
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMinUpshiftTime()));              //33
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMinDownshiftTime()));            //34
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfFastMinTxRate()));         //35
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfInterleaveMinTxRate()));   //36
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfFastMaxTxRate()));         //37
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfInterleaveMaxTxRate()));   //38
                    writeVector.add(new SnmpInt(profileTemplate.getAturChanConfMaxInterleaveDelay()));      //39
                    // Value 40 is a constant rather than a template field; it pairs with
                    // varbindsOID[39].
                    writeVector.add(new SnmpInt(1));                                                        //40
                    writeVector.add(new SnmpInt(profileTemplate.getLineStandard()));                        //41

                    // The OID array and the value array must both hold 41 entries, and entry q of
                    // one pairs with entry q of the other. Adding a column means adding it to
                    // writeVector and to both arrays at the same position.
                    varbindsOID   = new String[41];
                    varbindsValue = new SnmpVar[41];

                    // Every column OID ends with the profile name converted by strToOid, so all 41
                    // variables address the same profile row.
                    varbindsOID[0] = ".1.3.6.1.2.1.10.94.3.1.22.1.1."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[4] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[5] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[6] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[7] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[8] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[9] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[10] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[11] = ".1.3.6.1.2.1.10.94.1.1.14.1.2." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[12] = ".1.3.6.1.2.1.10.94.1.1.14.1.3." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[13] = ".1.3.6.1.2.1.10.94.1.1.14.1.4." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[14] = ".1.3.6.1.2.1.10.94.1.1.14.1.5." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[15] = ".1.3.6.1.2.1.10.94.1.1.14.1.6." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[16] = ".1.3.6.1.2.1.10.94.1.1.14.1.7." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[17] = ".1.3.6.1.2.1.10.94.1.1.14.1.8." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[18] = ".1.3.6.1.2.1.10.94.1.1.14.1.9." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[19] = ".1.3.6.1.2.1.10.94.1.1.14.1.10." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[20] = ".1.3.6.1.2.1.10.94.1.1.14.1.11." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[21] = ".1.3.6.1.2.1.10.94.1.1.14.1.12." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[22] = ".1.3.6.1.2.1.10.94.1.1.14.1.13." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[23] = ".1.3.6.1.2.1.10.94.1.1.14.1.14." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[24] = ".1.3.6.1.2.1.10.94.1.1.14.1.15." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[25] = ".1.3.6.1.2.1.10.94.1.1.14.1.16." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[26] = ".1.3.6.1.2.1.10.94.1.1.14.1.17." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[27] = ".1.3.6.1.2.1.10.94.1.1.14.1.18." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[28] = ".1.3.6.1.2.1.10.94.1.1.14.1.19." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[29] = ".1.3.6.1.2.1.10.94.1.1.14.1.20." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[30] = ".1.3.6.1.2.1.10.94.1.1.14.1.21." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[31] = ".1.3.6.1.2.1.10.94.1.1.14.1.22." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[32] = ".1.3.6.1.2.1.10.94.1.1.14.1.23." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[33] = ".1.3.6.1.2.1.10.94.1.1.14.1.24." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[34] = ".1.3.6.1.2.1.10.94.1.1.14.1.25." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[35] = ".1.3.6.1.2.1.10.94.1.1.14.1.26."
                                         +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[36] = ".1.3.6.1.2.1.10.94.1.1.14.1.27." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[37] = ".1.3.6.1.2.1.10.94.1.1.14.1.28." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[38] = ".1.3.6.1.2.1.10.94.1.1.14.1.29." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[39] = ".1.3.6.1.2.1.10.94.1.1.14.1.30." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[40] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    // The copy is bounded by varbindsValue.length. If writeVector held fewer
                    // entries, get would throw and the whole download would return false.
                    for(int q = 0; q < varbindsValue.length; q++)
                        varbindsValue[q] = (SnmpVar)writeVector.get(q);
                    // Cleared for every request so the outcome of the previous profile cannot
                    // carry into this one.
                    wait = true;
                    error = false;
                    // The label ends with i so that each request in a batch can be told apart.
                    miniDslamUtil.setValues(varbindsOID, varbindsValue, 2,
                                            "New Line Profile Add" + String.valueOf(i));
                    // The first failed profile stops the loop. Profiles already sent before it
                    // stay on the device, and the ones after it are not attempted.
                    if(!waitForResponce())
                        return false;
                    jProgressBar1.setValue(i);

                }
            }
            return true;
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
            return false;
        }
    }

    /**
     * Add new PM profile to mini DSLAM
     * @param downURLSet Vector
     * @return boolean
     */
    public boolean addNewProfile1(Vector downURLSet) {
        try {
            // This follows the same flow as addNewProfile0: a null store gives false, an empty
            // store gives true, and only names in downURLSet are sent.
            Vector storageObjects = storageAPI.getObjects("PMProfileTemplate", null);
            if(storageObjects == null)
                return false;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while(listIterator.hasNext()) {
                i++;
                PMProfileTemplate profileTemplate = (PMProfileTemplate)listIterator.next();
                if(downURLSet.contains(profileTemplate.getProfileName())) {
                    System.out.println("Downloading PMProfileTemplate: " + profileTemplate.getProfileName());

                    /**
                     * PM Profile
                     */
                    writeVector = new Vector();
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc1DaySES()));      //ATUC 1 Day SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc1DayES()));       //ATUC 1 Day ES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc1DayUAS()));      //ATUC 1 Day UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur1DayES()));       //ATUR 1 Day ES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur1DaySES()));      //ATUR 1 Day SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur1DayUAS()));      //ATUR 1 Day UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc15MinSES()));     //ATUC 15 Min SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc15MinUAS()));     //ATUC 15 Min UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur15MinSES()));     //ATUR 15 Min SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur15MinUAS()));     //ATUR 15 Min UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc15MinES()));      //ATUC 15 Min ES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur15MinES()));      //ATUR 15 Min ES Threshold
                    // The 13th value is a constant that pairs with varbindsOID[12], the last OID
                    // in the list.
                    writeVector.add(new SnmpInt(1));

                    varbindsOID = new String[13];
                    varbindsValue = new SnmpVar[13];

                    // The pairing is positional. The SES threshold, the first value, goes to
                    // column 1.1.2 and the ES threshold, the second value, goes to column 1.1.1,
                    // so the OID order does not follow the column numbers.
                    varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[4] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[5] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[6] = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[7] = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[8] = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[9] = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[10] = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[11] = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[12] = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    // Thirteen values are copied into thirteen OIDs. The vector has exactly 13
                    // entries, so it must grow together with both arrays.
                    for(int q = 0; q < varbindsValue.length; q++)
                        varbindsValue[q] = (SnmpVar)writeVector.get(q);
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(varbindsOID, varbindsValue, 2,
                                            "New PM Profile Add" + String.valueOf(i));
                    // As in addNewProfile0, the first failure aborts the remaining selected
                    // profiles.
                    if(!waitForResponce())
                        return false;
                    jProgressBar1.setValue(i);

                }
            }
            return true;
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
            return false;
        }
    }

    /**
     * Add new IP Profile
     */
    public void addNewProfile2() {
        try {
            Vector storageObjects = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            // Both a missing store and an empty store return silently, since the method has no
            // result to report.
            if(storageObjects == null || storageObjects.size() == 0)
                return;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while(listIterator.hasNext()) {
                i++;
                IPTrafficProfileTemplate profileTemplate = (IPTrafficProfileTemplate)listIterator.next();

                /**
                 * IP Traffic Profile
                 */
                varbindsOID = new String[4];
                varbindsValue = new SnmpVar[4];
                varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());

                // A fixed value is written to column .5 ahead of the profile fields. Reordering
                // would change which column receives which value.
                varbindsValue[0] = new SnmpInt(4);
                varbindsValue[1] = new SnmpInt(profileTemplate.getProfileDsPriority());
                varbindsValue[2] = new SnmpInt(profileTemplate.getProfileMaxDsRate());
                varbindsValue[3] = new SnmpInt(profileTemplate.getProfileUsRateLimit());

                // The result of each request is not awaited here, so the requests for all profiles
                // are issued back to back. An exception stops the remaining profiles and is only
                // printed.
                miniDslamUtil.setValues(varbindsOID, varbindsValue, 2,
                                        "New IP Profile Add" + String.valueOf(i));
            }
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
        }
    }

    /**
     * Add new Multicast Profile
     */
    public void addNewProfile3() {
        try {
            Vector storageObjects = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (storageObjects == null || storageObjects.size() == 0)
                return;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while (listIterator.hasNext()) {
                i++;
                MulticastServiceProfileTemplate profileTemplate = (MulticastServiceProfileTemplate) listIterator.next();

                /**
                 * Multicast Service Profile
                 */
                varbindsOID = new String[3];
                varbindsValue = new SnmpVar[3];

                varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());

                // The values pair by position with the three OIDs above. Entry 0 and entry 2 both
                // address column .3 of the same row.
                varbindsValue[0] = new SnmpInt(4);
                // The profile bitmap is wrapped in ProfileListBitmap rather than sent as a plain
                // integer.
                varbindsValue[1] = new ProfileListBitmap(profileTemplate.getProfileBitMap());   //Multicast Profile Bit Map
                varbindsValue[2] = new SnmpInt(1);

                miniDslamUtil.setValues(varbindsOID, varbindsValue, 2,
                                        "New Multicast Service Profile Add" + String.valueOf(i));
            }
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
        }
   }

    /**
     * Add new traffic policing profile to mini DSLAM
     * @param downURLSet Vector
     * @return boolean
     */
    public boolean addNewProfile5(Vector downURLSet) {
        try {
            Vector storageObjects = storageAPI.getObjects("TrafficPolicingProfileTemplate", null);
            // A null store gives false; an empty store skips the loop and gives true.
            if(storageObjects == null)
                return false;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while(listIterator.hasNext()) {
                i++;
                TrafficPolicingProfileTemplate profileTemplate = (TrafficPolicingProfileTemplate)listIterator.next();
                if(downURLSet.contains(profileTemplate.getProfileName())) {
                    System.out.println("Downloading TrafficPolicingProfileTemplate: " + profileTemplate.getProfileName());

                    /**
                     * Traffic Policing Profile
                     */
                    writeVector = new Vector();
                    // The constants at positions 1 and 4 bracket the two template fields, CIR and
                    // action.
                    writeVector.add(new SnmpInt(1));                                                    //1
                    writeVector.add(new SnmpInt(profileTemplate.getCIR()));                             //2
                    writeVector.add(new SnmpInt(profileTemplate.getAction()));                          //3
                    writeVector.add(new SnmpInt(1));                                                    //4

                    varbindsOID   = new String[4];
                    varbindsValue = new SnmpVar[4];


                    // Entry 0 and entry 3 both address column .5 of the row; the values pair with
                    // the OIDs by index.
                    varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    // The copy is bounded by the four-entry array, and writeVector holds exactly
                    // four values.
                    for(int q = 0; q < varbindsValue.length; q++)
                        varbindsValue[q] = (SnmpVar)writeVector.get(q);
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(varbindsOID, varbindsValue, 2,
                                            "New Traffic Policing Profile Add" + String.valueOf(i));
                    // A false result from the wait ends the download and leaves the progress bar
                    // at the last successful position.
                    if(!waitForResponce())
                        return false;
                    jProgressBar1.setValue(i);

                }
            }
            return true;
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
            return false;
        }
    }
}
