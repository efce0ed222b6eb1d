/*
 * Opens DNS Setting on a chassis that StandInRun opens for the class and types an address into the
 * third field. It then clicks Submit and polls the device with StandInRun.query until the value at
 * the DNS OID equals that address.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0032 DNS Setting: a third DNS server whose last octet ends in a zero (168.95.1.10) is written
 * to the device.
 */
public class DNSServerTest {

    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
    }

    @AfterClass
    public static void close() throws Exception {
        // This teardown closes FrameDriver's windows before StandInRun.close, unlike the classes
        // above that only close StandInRun.
        FrameDriver.closeAll();
        StandInRun.close();
    }

    @Test(timeout = 60000)
    public void addressEndingInZeroIsWritten() throws Exception {
        final DNSServer_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "DNS Setting",
                chassis.getContentPane(), DNSServer_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.submitBtn.isEnabled() && "0.0.0.0".equals(screen.ipAddressField3.getText());
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.ipAddressField3.setText("168.95.1.10");
                return null;
            }
        });
        FrameDriver.click(screen.submitBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The device itself is read, not the screen; a null result keeps the wait polling.
                SnmpVar[] v = (SnmpVar[]) StandInRun.query("127.0.0.14", ".1.3.6.1.4.1.3646.1300.100.1.21.3.0", 2);
                return v != null && "168.95.1.10".equals(v[0].toString());
            }
        }, 15000);
    }
}
