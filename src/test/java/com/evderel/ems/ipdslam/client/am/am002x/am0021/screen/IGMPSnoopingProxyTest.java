package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Configuration > IGMP Snooping / IGMP Proxy of AM0021: closing the Submit confirmation without
 * answering writes nothing to the device.
 */
public class IGMPSnoopingProxyTest {
    static final String MODE_OID = ".1.3.6.1.4.1.3646.1300.7.1.16.3.1.0";

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void closedConfirmationWritesNothing() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final IGMPSnoopingProxy_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "IGMP Snooping / IGMP Proxy",
                chassis.getContentPane(), IGMPSnoopingProxy_Screen.class);
        // Submit is pressed only after it is enabled, waiting at most 20000 ms.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.submitBtn.isEnabled();
            }
        }, 20000);
        // The final check means "nothing was written" only because the device starts at 1 and the
        // screen now asks for proxy.
        assertEquals("1", readMode()); // IGMP snooping
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jRadioButton3.setSelected(true); // IGMP proxy
                return null;
            }
        });
        // answer() waits up to 5000 ms for the confirmation and closes it without choosing Yes or
        // No.
        FrameDriver.click(screen.submitBtn);
        FrameDriver.answer(JOptionPane.CLOSED_OPTION, 5000);
        Thread.sleep(3000); // a write sent anyway would have reached the device by now
        assertEquals("1", readMode());
    }

    /** Reads the IGMP mode from the device with an SNMPUtil of its own, not the screen's. */
    private static String readMode() {
        return ((SnmpVar[]) StandInRun.query("127.0.0.11", MODE_OID, 2))[0].toString();
    }
}
