/*
 * Opens RSTP Setting from the chassis menu, waits until Submit is enabled and the first radio
 * button is selected, then selects the second button and presses Submit. It dismisses the
 * confirmation with CLOSED_OPTION and checks the dialog's text. Once Submit is enabled again it
 * pauses, then reads the RSTP admin scalar from the device and expects "1".
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0022 "RSTP Setting": closing the "Are you sure to submit the data?" dialog with its close
 * control sends nothing; the device keeps RSTP enabled.
 */
public class RSTPSettingScreenTest {
    /**
     * Scalar instance (.0) that is read back after the dialog has been closed.
     */
    static final String RSTP_ADMIN = ".1.3.6.1.4.1.3646.1300.101.1.17.1.0";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void closingTheSubmitConfirmationWritesNothing() throws Exception {
        final RSTPSetting_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "RSTP Setting",
                chassis.getContentPane(), RSTPSetting_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions together mark that the screen has shown the device's setting.
                return Boolean.valueOf(screen.submitBtn.isEnabled() && screen.jRadioButton1.isSelected());
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jRadioButton2.setSelected(true);
                return null;
            }
        });
        FrameDriver.click(screen.submitBtn);
        // answer returns the text of the dialog it dismissed, which is checked on the next line.
        String asked = FrameDriver.answer(JOptionPane.CLOSED_OPTION, 10000);
        assertEquals("Are you sure to submit the data?", asked);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.submitBtn.isEnabled());
            }
        }, 10000);
        Thread.sleep(2000); // a task sent anyway would have been performed by now
        SnmpVar[] admin = (SnmpVar[]) StandInRun.query("127.0.0.13", RSTP_ADMIN, 2);
        // The query returns an array of values, and its first element holds the scalar.
        assertEquals("1", admin[0].toString());
    }
}
