package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import java.beans.PropertyChangeListener;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt extends JPanel implements CustomInterface, ListSelectionListener,
        ParameterChangeListener, PropertyChangeListener, ConfigResultListener {

    /**
     * These CONFIG_ values are static, so every PvcMgmt instance reads and writes the same
     * settings.
     */
    public static int CONFIG_cvlan = 1;

    public static int CONFIG_svlan = 1;

    public static int CONFIG_priority = 1;

    public static int CONFIG_maclimit = 1;

    public static String CONFIG_vlantag = "False";

    public static String vlanmode = "";

    public static String ipaddress = "0.0.0.0";

    Vector eoaconfigVec = new Vector<Object>();

    Vector bridgeconfigVec = new Vector<Object>();

    private int neType = 4;

    private VpiVciTableModel tableModel = null;

    private SNMPUtil snmpUtil1 = null;

    JRadioButton ipoaRB = new JRadioButton();

    void setMACLimitandPriorityForBatch(String pvcType, int startFTPlanetId, int endFTPlanetId) {
        try {
            // The values are copied once here, so changes to the statics during the run do not
            // affect this batch.
            int cvlan = PvcMgmt.CONFIG_cvlan;
            int svlan = PvcMgmt.CONFIG_svlan;
            int maclimit = PvcMgmt.CONFIG_maclimit;
            int priority = PvcMgmt.CONFIG_priority;
            int count = bridgeconfigVec.size();
            for (int i = 0; i < count; i++) {
                System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
                String[] OidString = {".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2." + bridgeconfigVec.get(i)};
                // eoaconfigVec and bridgeconfigVec are read in step by index, so both must hold
                // the same number of entries in matching order. Each eoaconfigVec entry must parse
                // as an int. A NumberFormatException here is caught at the end of the method and
                // skips every later step.
                SnmpVar[] ValVar1 = {new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                    new SnmpInt(1),
                    new SnmpInt(4),
                    new SnmpGauge(cvlan),
                    new SnmpGauge(svlan)
                };
                snmpUtil1.setValues(OidString, ValVar1, 2, "create bridge " + bridgeconfigVec.get(i));
            }
            // This range is inclusive. Ports whose admin status is not up are left alone.
            for (int i = startFTPlanetId; i <= endFTPlanetId; i++) {
                if (tableModel.isPortAdminUp(i)) {
                    int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i, neType);
                    snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(1), "enable status " + i);
                }
            }
            String[] oids = new String[count];
            SnmpVar[] vars = new SnmpVar[count];
            String[] EoaMacLimitListOID = new String[count];
            SnmpVar[] EoaMacLimitListVar = new SnmpVar[count];
            String[] EoaDisableOID = new String[count];
            SnmpVar[] EoaDisableVAR = new SnmpVar[count];
            String[] EoaPriorityOID = new String[count];
            SnmpVar[] EoaPriorityVAR = new SnmpVar[count];
            String bridgeid = "";
            for (int i = 0; i < count; i++) {
                bridgeid = bridgeconfigVec.get(i) + "";
                oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                vars[i] = new SnmpInt(2);
                EoaMacLimitListOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + bridgeid;
                EoaMacLimitListVar[i] = new SnmpGauge(maclimit);
                EoaPriorityOID[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeid;
                EoaPriorityVAR[i] = new SnmpInt(priority);
                EoaDisableOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                EoaDisableVAR[i] = new SnmpInt(1);
            }
            // The status column is set to 2 before priority and MAC limit and back to 1
            // afterwards; the two writes use the same OIDs.
            snmpUtil1.setValues(oids, vars, 2, "disable bridge status for " + bridgeid);
            snmpUtil1.setValues(EoaPriorityOID, EoaPriorityVAR, 2, "set priority for " + bridgeid);
            if (pvcType.equals("EOA")) {
                snmpUtil1.setValues(EoaMacLimitListOID, EoaMacLimitListVar, 2, "set maclimit for " + bridgeid);
            }
            snmpUtil1.setValues(EoaDisableOID, EoaDisableVAR, 2, "enable bridge status for " + bridgeid);
            String v_ipaddress = PvcMgmt.ipaddress;
            if (vlanmode.equals("SINGLE")) {
                if (ipoaRB.isSelected()) {
                    for (int i = 0; i < count; i++) {
                        // The OID depends only on cvlan, so the same row is set once per bridge.
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + cvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, 2, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            } else {
                // The VLAN for the route index comes from setVlanTagInDouble.
                int dsvlan = setVlanTagInDouble();
                if (ipoaRB.isSelected()) {
                    for (int i = 0; i < count; i++) {
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + dsvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + dsvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, 2, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            }
        } catch (Exception exception) {

            // Sets already completed are not rolled back.
            exception.printStackTrace();
        }
    }

    void setMACLimitandPriority(String pvcType, int startFTPlanetId, int endFTPlanetId) {

        try {

            int cvlan = PvcMgmt.CONFIG_cvlan;
            int svlan = CONFIG_svlan;
            int maclimit = CONFIG_maclimit;
            int priority = CONFIG_priority;
            int count = bridgeconfigVec.size();

            System.out.println("_______Bridge's count" + count);
            for (int i = 0; i < count; i++) {
                System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
                String[] OidString = {".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2." + bridgeconfigVec.get(i)};
                // eoaconfigVec and bridgeconfigVec are paired by index. A non-numeric eoaconfigVec
                // entry throws, and the catch below then abandons all remaining steps.
                SnmpVar[] ValVar1 = {
                    new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                    new SnmpInt(1),
                    new SnmpInt(4),
                    new SnmpGauge(cvlan),
                    new SnmpGauge(svlan)
                };
                // Each bridge row is written as one five-varbind set: the bridge's EOA value,
                // status 1, row create 4, then cvlan and svlan as gauges.
                snmpUtil1.setValues(OidString, ValVar1, 2, "create bridge " + bridgeconfigVec.get(i));
            }

            // The port range is inclusive at both ends. Only ports that the table model reports as
            // admin-up are enabled.
            for (int i = startFTPlanetId; i <= endFTPlanetId; i++) {

                if (tableModel.isPortAdminUp(i)) {
                    int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i, neType);
                    snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(1), "enable status " + i);
                }
            }

            String[] oids = new String[count];
            SnmpVar[] vars = new SnmpVar[count];
            String[] EoaMacLimitListOID = new String[count];
            SnmpVar[] EoaMacLimitListVar = new SnmpVar[count];
            String[] EoaDisableOID = new String[count];
            SnmpVar[] EoaDisableVAR = new SnmpVar[count];
            String[] EoaPriorityOID = new String[count];
            SnmpVar[] EoaPriorityVAR = new SnmpVar[count];
            String bridgeid = "";

            // oids and EoaDisableOID address the same column for each bridge. The status is
            // written 2 first and 1 last, so the priority and MAC limit sets land between those
            // two writes. Keep that order when changing these steps.
            for (int i = 0; i < count; i++) {
                bridgeid = bridgeconfigVec.get(i) + "";
                oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                vars[i] = new SnmpInt(2);
                EoaMacLimitListOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + bridgeid;
                EoaMacLimitListVar[i] = new SnmpGauge(maclimit);
                EoaPriorityOID[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeid;
                EoaPriorityVAR[i] = new SnmpInt(priority);
                EoaDisableOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeid;
                EoaDisableVAR[i] = new SnmpInt(1);
            }

            // bridgeid holds only the last bridge of the loop, so these log labels name one bridge
            // for the whole batch. It stays empty when count is 0.
            snmpUtil1.setValues(oids, vars, 2, "disable bridge status for " + bridgeid);
            snmpUtil1.setValues(EoaPriorityOID, EoaPriorityVAR, 2, "set priority for " + bridgeid);
            // Only EOA PVCs get a MAC limit; other types keep the device's existing limit.
            if (pvcType.equals("EOA")) {
                snmpUtil1.setValues(EoaMacLimitListOID, EoaMacLimitListVar, 2, "set maclimit for " + bridgeid);
            }
            snmpUtil1.setValues(EoaDisableOID, EoaDisableVAR, 2, "enable bridge status for " + bridgeid);

            String v_ipaddress = PvcMgmt.ipaddress;
            if (vlanmode.equals("SINGLE")) {
                setVlanTagInSingle();
                if (ipoaRB.isSelected()) {
                    for (int i = 0; i < count; i++) {
                        // This OID is indexed by cvlan, not by bridge, so every iteration writes
                        // the same row again with 4.
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + cvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, 2, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            } else {
                // In double-tag mode the VLAN used in the route index comes back from
                // setVlanTagInDouble rather than from CONFIG_cvlan.
                int dsvlan = setVlanTagInDouble();
                if (ipoaRB.isSelected()) {
                    for (int i = 0; i < count; i++) {
                        String mgidOIDS = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2." + dsvlan;
                        SnmpInt mgidVAR = new SnmpInt(4);
                        snmpUtil1.setValues(mgidOIDS, mgidVAR, "add rid Configuration for IPOA: " + eoaconfigVec.get(i));
                        String[] byRouteOIDS = {".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + dsvlan + "." + v_ipaddress + ".255.255.255.255",
                            ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + dsvlan + "." + v_ipaddress + ".255.255.255.255"};
                        SnmpVar[] byteVars = {
                            new SnmpIpAddress(v_ipaddress),
                            new SnmpInt(Integer.parseInt(eoaconfigVec.get(i) + "")),
                            new SnmpInt(1)};
                        snmpUtil1.setValues(byRouteOIDS, byteVars, 2, "Route Setting Config/for ipoa: " + eoaconfigVec.get(i));
                    }
                }
            }

        } catch (Exception exception) {
            // Any failure is only printed, and sets already sent stay on the device, so a partial
            // configuration can remain.
            exception.printStackTrace();
        }
    }

    // Adds the given bridges to the VLAN of CONFIG_cvlan, creating the VLAN row when none exists yet;
    // bridges go to the untagged list only when VLAN tagging is off.
    private void setVlanTagInSingle(Vector toBridge) {

        try {

            int cvlan = CONFIG_cvlan;
            toBridge.size();
            boolean ctvlan = false;
            // Tagging counts as on for any value starting with "T", so "True" enables it and
            // "False" leaves bridges in the untagged list.
            if (CONFIG_vlantag.startsWith("T")) {
                ctvlan = true;
            }
            String vlanconfigmodOID[] = {
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
                ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan
            };
            // An SnmpNull reply leaves the VLAN untouched. A null reply is treated as "row
            // absent", and the row is then created with status 4.
            Object obj = snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan);
            if (obj instanceof SnmpNull) {
                return;
            }
            if (obj == null) {
                String egressbridge = "";

                for (int j = 0; j < toBridge.size(); j++) {
                    // This builds a list with a trailing comma, e.g. bridges 3 and 5 give "3,5,".
                    egressbridge = egressbridge + toBridge.get(j) + ",";
                }
                String unegressbridge = "";
                if (!ctvlan) {
                    unegressbridge = egressbridge;
                }

                // The third value is always an empty bridge list; the untagged list mirrors egress
                // only when tagging is off.
                SnmpVar modRowStatus[] = {
                    new SnmpString("vlan-" + cvlan),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egressbridge)),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(unegressbridge)),
                    new SnmpInt(4)
                };
                snmpUtil1.setValues(vlanconfigmodOID, modRowStatus, 2, "create vlan config");

            } else {
                String vlanconfigsetOID[] = {
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan
                };
                // Index 1 holds the egress bridge list and index 3 the untagged list; the other
                // queried columns are not reused.
                SnmpVar setvars[] = (SnmpVar[]) snmpUtil1.queryValues(vlanconfigsetOID, 2);
                String egress = new VlanBridges(setvars[1]).getBridgesString();
                String unegress = new VlanBridges(setvars[3]).getBridgesString();
                String egressSplit = "";
                String unegressSplit = "";
                String bridgeId = "";
                for (int j = 0; j < toBridge.size(); j++) {
                    bridgeId = toBridge.get(j) + "";
                    // Commas are re-wrapped on every pass so that "," + id + "," matches ids at
                    // either end. The doubled commas this leaves are collapsed after the loop.
                    egress = "," + egress + ",";
                    unegress = "," + unegress + ",";
                    System.out.println("begin bridge: " + bridgeId + ",   vlantag: " + ctvlan);
                    System.out.println("egress: " + egress + ",   unegress: " + unegress);
                    if (egress.indexOf("," + bridgeId + ",") < 0) {
                        egress = egress + "," + toBridge.get(j);
                    }
                    if (!ctvlan) {
                        if (unegress.indexOf("," + bridgeId + ",") < 0) {
                            unegress = unegress + "," + toBridge.get(j);
                        }
                    } else if (unegress.indexOf("," + bridgeId + ",") >= 0) {
                        // replaceAll takes a regex; plain digit ids match literally.
                        unegress = unegress.replaceAll("," + bridgeId + ",", ",");
                    }
                    System.out.println("end bridge" + bridgeId + "egress" + egress + "  unegress" + unegress);
                }
                egressSplit = egress;
                unegressSplit = unegress;
                // Each pass shrinks a run of commas, e.g. ",,,," becomes ",," and then ","; two
                // passes are enough for the runs this loop produces. Leading and trailing commas
                // remain for translate to handle.
                egressSplit = egressSplit.replaceAll(",,", ",");
                unegressSplit = unegressSplit.replaceAll(",,", ",");
                egressSplit = egressSplit.replaceAll(",,", ",");
                unegressSplit = unegressSplit.replaceAll(",,", ",");

                String vlanconfigmodOID1[] = {
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + cvlan,
                    ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + cvlan
                };
                // The forbidden list is written empty and the row status 1 keeps the existing row
                // active.
                SnmpVar modRowStatus1[] = {
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(egressSplit)),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
                    SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(unegressSplit)),
                    new SnmpInt(1)
                };
                System.out.println("all: egress: " + egressSplit + ",   unegress: " + unegressSplit);
                snmpUtil1.setValues(vlanconfigmodOID1, modRowStatus1, 2, "modify vlan Config");
            }
        } catch (Exception exception) {
        }
    }

}
