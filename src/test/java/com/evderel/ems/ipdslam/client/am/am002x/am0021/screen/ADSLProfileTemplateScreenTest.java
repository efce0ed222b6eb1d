/*
 * Opens the ADSL Profile Template screen on the chassis that StandInRun.open returns. On the event
 * thread it fills the traffic policing panel's name and CIR fields and calls add5. It then reads
 * the template back from the user storage API by that name and type and checks its CIR.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * ADSL Profile Template of AM0021: a new traffic policing template keeps the upstream CIR the
 * user entered.
 */
public class ADSLProfileTemplateScreenTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void addedTrafficTemplateKeepsItsCir() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final ADSLProfileTemplate_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "ADSL Profile Template", chassis.getContentPane(), ADSLProfileTemplate_Screen.class);
        // A fixed one-second pause before the fields are filled. Nothing here polls for the screen
        // to finish loading, so the wait is time-based only.
        Thread.sleep(1000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // as the Add dialog of the traffic policing tab, filled in by the user
                screen.profilePanel6.jTextField1.setText("CIR2");
                screen.profilePanel6.jSpinner1.setValue(Integer.valueOf(2));
                screen.add5();
                return null;
            }
        });
        // The lookup uses the name typed into jTextField1 and the type key
        // "TrafficPolicingProfileTemplate". If either does not match, getObject yields no template
        // and assertNotNull fails before the CIR is compared.
        TrafficPolicingProfileTemplate stored = (TrafficPolicingProfileTemplate) ClientAPIUtil.getUserStorageAPI()
                .getObject("CIR2", "TrafficPolicingProfileTemplate");
        assertNotNull(stored);
        // The spinner was set to 2, so the stored template must report a CIR of 2.
        assertEquals(2, stored.getCIR());
    }
}
