package com.evderel.ems.ipdslam.client.ama.ama1011.chassis;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;

import java.util.Arrays;

/**
 * Test helper for the AMA10x1 menu tests: files in the NMS user storage the PVCs (and their index entry) the
 * device stand-in holds (line ports 1 and 2, VPI/VCI 0/35, see the AMA data files). On the host the VPI/VCI
 * screen's refresh files them; under main() (IPDSLAMConstants.debug true) it does not write the
 * database, and the screens that read the PVC list from it (VLAN Ports, Limit MAC Number, IGMP
 * Snooping, DHCP Relay, Current VLAN, OAM Test) would only answer "Please refresh pvc first".
 */
public final class AMAPvcSeed {
    private AMAPvcSeed() {
    }

    /** linePorts: the device's line port count (48, 24 or 16); the index entry spans 8 PVCs a port. */
    public static void file(String neName, int neType, int linePorts) throws Exception {
        char[] none = new char[linePorts * 8];
        Arrays.fill(none, '0');
        AMAIndexEntry entry = new AMAIndexEntry(neType, neName, new String(none), new String(none), new String(none));
        for (int port = 1; port <= 2; port++) {
            AMAPVC pvc = new AMAPVC();
            pvc.setNeName(neName);
            pvc.setNeType(neType);
            pvc.setPortIndex(port);
            pvc.setVpi(0);
            pvc.setVci(35);
            pvc.setAal5IfIndex(197 + (port - 1) * 8);
            pvc.setEoaIfIndex(582 + (port - 1) * 8);
            pvc.setBridgeIndex((port - 1) * 8 + 1);
            pvc.setEncapType(7);
            pvc.setStatus(1);
            pvc.setPriority("0");
            ClientAPIUtil.getUserStorageAPI().addObject(pvc, pvc.getKey());
            entry.occupyAal5IfIndex(pvc.getAal5IfIndex());
            entry.occupyEoaIfIndex(pvc.getEoaIfIndex());
            entry.occupyBridgeIndex(pvc.getBridgeIndex());
        }
        ClientAPIUtil.getUserStorageAPI().addObject(entry, entry.getKey());
    }
}
