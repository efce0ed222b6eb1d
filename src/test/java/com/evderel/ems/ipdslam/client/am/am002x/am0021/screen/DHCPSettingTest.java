/*
 * Deletes the device's two DHCP relay server rows with SNMP sets, confirms relay still reads 1,
 * then opens the DHCP Setting screen and waits for its OK button. It checks that the relay radio
 * button is disabled, selects the option-82 Disable choice and calls config on the event thread.
 * It polls the device until option 82 reads 2, then asserts that relay still reads 1. set sends
 * each write through its own SNMPUtil and blocks on a latch until the result listener fires, and
 * read queries the device directly so no check goes through the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Configuration > DHCP Setting of AM0021 with DHCP relay enabled on the device and no relay server
 * left: the relay choice is shown disabled, and submitting another change leaves relay as it is.
 */
public class DHCPSettingTest {
    /**
     * The same host serves as the chassis address and as the target of every set and read.
     */
    static final String HOST = "127.0.0.11";
    static final String RELAY_OID = ".1.3.6.1.4.1.3646.1300.7.7.1.0";
    static final String OPTION82_OID = ".1.3.6.1.4.1.3646.1300.7.7.2.0";

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void submitWithNoRelayServerLeavesRelayEnabled() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open(HOST, HOST, 1);
        // the device's two relay servers are deleted (RowStatus destroy)
        set(".1.3.6.1.4.1.3646.1300.7.7.3.1.2.192.0.2.67", 6);
        set(".1.3.6.1.4.1.3646.1300.7.7.3.1.2.198.51.100.67", 6);
        // Precondition: deleting the servers must leave relay at 1, or the final assert would
        // prove nothing.
        assertEquals("1", read(RELAY_OID));
        final DHCPSetting_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "DHCP Setting",
                chassis.getContentPane(), DHCPSetting_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.okBtn.isEnabled();
            }
        }, 20000);
        // Checked only after loading has enabled OK, so the button state reflects the values read
        // from the device.
        assertFalse("relay choice enabled", screen.jRadioButton1.isEnabled());
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jRadioButton4.setSelected(true); // option 82: Disable
                screen.config();
                return null;
            }
        });
        // config's write completes asynchronously, so option 82 is polled up to 100 times at 100
        // ms, about 10 s, before the asserts.
        for (int i = 0; i < 100 && !"2".equals(read(OPTION82_OID)); i++) {
            Thread.sleep(100);
        }
        assertEquals("2", read(OPTION82_OID));
        // The first argument is the failure message; the device must still report relay as 1.
        assertEquals("relay", "1", read(RELAY_OID));
    }

    /** Writes one integer through a configuration task of its own and waits for its result. */
    private static void set(String oid, int value) throws Exception {
        // A count of one: the first result releases await.
        final CountDownLatch done = new CountDownLatch(1);
        Properties p = new Properties();
        p.setProperty("HOST", HOST);
        // HOST names the SNMP target and WRITECOMMUNITY the community used for the set.
        p.setProperty("WRITECOMMUNITY", "private");
        SNMPUtil util = new SNMPUtil();
        util.setProperties(p);
        // The listener counts down on any result event, including a failed set, so a failure
        // surfaces later through the reads rather than here.
        util.setConfigResultListener(new ConfigResultListener() {
            public void setResult(ConfigResultEvent e) {
                done.countDown();
            }
        });
        // Writes one OID with one SnmpInt. The 1 and "test" arguments are passed to setValues as
        // they stand.
        util.setValues(new String[] {oid}, new SnmpVar[] {new SnmpInt(value)}, 1, "test");
        // await returns false if no result arrives within 10 s, and the test then fails with "no
        // set result".
        assertTrue("no set result", done.await(10, TimeUnit.SECONDS));
    }

    private static String read(String oid) {
        // Takes the first element of the SnmpVar array that StandInRun.query returns and converts
        // it with toString, so callers compare against strings such as "1" or "2".
        return ((SnmpVar[]) StandInRun.query(HOST, oid, 2))[0].toString();
    }
}
