package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.MenuWalker;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every menu item of the AM0031 chassis opens its screen against the device stand-in. */
public class AM0031MenusTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void everyMenuItemOpensItsScreen() throws Exception {
        // Exit is skipped so that the walk does not close the chassis it is walking; every other
        // item is clicked.
        List<String> failures = MenuWalker.clickAll(chassis.getJMenuBar(), 300, "Exit");
        // Each failure is printed on its own line before the assertion, so all of them can be read
        // in full.
        for (String f : failures) {
            System.out.println("FAIL " + f);
        }
        // Comparing with an empty list puts the whole failure list into the assertion message.
        assertEquals(Collections.emptyList(), failures);
    }
}
