/*
 * Clicks every menu item of the AMA1021SD cascading chassis except Exit, and expects
 * MenuWalker.clickAll to report no failures, as an empty list.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.chassis;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.MenuWalker;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every menu item of the AMA1021SD cascading chassis opens its screen against the device stand-in. */
public class AMA1021SDMenusTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.17_161", "127.0.0.17", 5);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void everyMenuItemOpensItsScreen() throws Exception {
        // 300 is the value clickAll takes for each item; naming Exit leaves it out of the walk.
        assertEquals(Collections.emptyList(), MenuWalker.clickAll(chassis.getJMenuBar(), 300, "Exit"));
    }
}
