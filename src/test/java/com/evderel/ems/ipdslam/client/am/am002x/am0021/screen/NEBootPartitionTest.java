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
 * Maintenance > NE Boot Partition of AM0021: closing the Submit confirmation without answering
 * writes nothing to the device.
 */
public class NEBootPartitionTest {
    static final String BOOT_OID = ".1.3.6.1.4.1.3646.1300.7.1.16.2.1.0";

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void closedConfirmationWritesNothing() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final NEBootPartition_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "NE Boot Partition",
                chassis.getContentPane(), NEBootPartition_Screen.class);
        // Submit is used only once it is enabled, waiting at most 20000 ms.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.submitBtn.isEnabled();
            }
        }, 20000);
        // The final check proves no write only because the device starts at 1 and the combo now
        // asks for another value.
        assertEquals("1", readBoot()); // opCodeA
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jComboBox1.setSelectedIndex(1); // opCodeB
                return null;
            }
        });
        // The confirmation is closed without an answer within 5000 ms of the click.
        FrameDriver.click(screen.submitBtn);
        FrameDriver.answer(JOptionPane.CLOSED_OPTION, 5000);
        Thread.sleep(3000); // a write sent anyway would have reached the device by now
        assertEquals("1", readBoot());
    }

    /** Reads the boot partition from the device with an SNMPUtil of its own, not the screen's. */
    private static String readBoot() {
        return ((SnmpVar[]) StandInRun.query("127.0.0.11", BOOT_OID, 2))[0].toString();
    }
}
