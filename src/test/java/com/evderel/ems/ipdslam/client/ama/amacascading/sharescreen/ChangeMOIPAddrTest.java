package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import static org.junit.Assert.assertEquals;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Changing a device's management address as the AMA Ethernet Configuration screens call it:
 * changeIPAddr(old IP, new IP, old mask, new mask, po) moves the device to the new IP.
 */
public class ChangeMOIPAddrTest {

    @BeforeClass
    public static void open() throws Exception {
        StandInRun.open("127.0.0.17_161", "127.0.0.17", 5);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void theDeviceMovesToTheNewAddress() {
        // a device the NMS store does not hold, so only the parameter object changes
        ParameterObject po = new ParameterObject();
        // The ManagedObjectName is the host followed by "_161", like the names passed to
        // StandInRun.open elsewhere.
        po.setParameter("ManagedObjectName", "10.9.9.9_161");
        po.setParameter("HOST", "10.9.9.9");
        // The argument order is old IP, new IP, old mask, new mask, then the parameter object to
        // update.
        ChangeMOIPAddr.changeIPAddr("10.9.9.9", "10.9.9.10", "255.255.255.0", "255.255.0.0", po);
        // Only HOST is checked, because this device is not in the NMS store.
        assertEquals("10.9.9.10", po.getParameter("HOST"));
    }
}
