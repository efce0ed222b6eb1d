package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.testutil.StandInRun;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Board Setting of AM0032 (its own class, so its JVM opens the stand-ins once): the network card row
 * plans AM0032's network board code, with the steps of AM0031's test.
 */
public class BoardSettingNetworkCardTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void networkCardRowPlansTheNetworkBoard() throws Exception {
        // The AM0031 steps are reused with AM0032's host, device type, screen class, board-code
        // object, expected code and board name.
        com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.BoardSettingNetworkCardTest.planNetworkCard("127.0.0.14", 12,
                BoardSettingNew_Screen.class, ".1.3.6.1.4.1.3646.1300.100.1.11.1.1.10500", "468774", "AM0032 Network Board");
    }
}
