package com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.MenuWalker;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every menu item of the AM0022 chassis opens its screen against the device stand-in. */
public class AM0022MenusTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
        // Let the General Information page the chassis opens on start finish its first query; a click
        // that replaces it mid-query makes SNMPUtil's error path fail on the released target.
        Thread.sleep(2000);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void everyMenuItemOpensItsScreen() throws Exception {
        // Every failing item comes back as a string. Printing them one per line shows each failure
        // before the assert compares the whole list with an empty one.
        List<String> failures = MenuWalker.clickAll(chassis.getJMenuBar(), 300, "Exit");
        for (String f : failures) {
            System.out.println("FAIL " + f);
        }
        assertEquals(Collections.emptyList(), failures);
    }
}
