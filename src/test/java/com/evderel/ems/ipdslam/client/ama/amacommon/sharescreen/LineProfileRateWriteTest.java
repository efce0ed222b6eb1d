package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ADSL Line Profiles of the AMA1031SD (an interleaved line, rate mode adaptive): a new ATUC minimum
 * rate with the maximum rate left as it is still sends the rate group, so the A minimum rate (column
 * 11) reaches the device stand-in along with the B minimum rate (column 12).
 */
public class LineProfileRateWriteTest {
    private static final String HOST = "127.0.0.19";
    private static final String PROFILE = "1.3.6.1.2.1.10.94.1.1.14.1.";
    /**
     * Row suffix that AMAIndexUtil derives from 1 and 7, placed after the column number: PROFILE +
     * 11 + INDEX reads column 11 of that row.
     */
    private static final String INDEX = "." + AMAIndexUtil.getProfileIndexByLinePortIndex(1, 7);
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.19_161", HOST, 7);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void minRateSentWhenMaxRateUnchanged() throws Exception {
        final LineProfileScreen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "ADSL Line Profiles",
            chassis.getContentPane(), LineProfileScreen.class);
        final AbstractButton submit = (AbstractButton) field(screen, "submitBtn");
        final JSpinner min = (JSpinner) field(screen, "atucMinRateSP");
        final JSpinner max = (JSpinner) field(screen, "atucMaxRateSP");
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The spinner shows 32 while column 11 holds 32000, and after the spinner is set
                // to 64 the device reads 64000, so spinner values are the device's divided by
                // 1000.
                return submit.isEnabled() && Integer.valueOf(32).equals(min.getValue());
            }
        }, 15000);
        assertEquals("32000", get(PROFILE + 11 + INDEX));
        Object maxBefore = max.getValue();

        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // Set on the event thread, as Swing components expect; the maximum spinner is left
                // untouched.
                min.setValue(Integer.valueOf(64));
                return null;
            }
        });
        FrameDriver.click(submit);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "64000".equals(get(PROFILE + 12 + INDEX));
            }
        }, 15000);
        // Submit being enabled again is used as the end of the write, so the spinners and column
        // 11 are compared only after it.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return submit.isEnabled();
            }
        }, 15000);
        assertEquals("max rate left as it was", maxBefore, max.getValue());
        assertEquals("A minimum rate of the rate group", "64000", get(PROFILE + 11 + INDEX));
    }

    private static Object field(Object screen, String name) throws Exception {
        Field f = LineProfileScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    /**
     * Returns the first variable's text when the query yields an SnmpVar array, and String.valueOf
     * of the result otherwise, so a null or error result never equals the expected rate.
     */
    private static String get(String oid) {
        Object o = StandInRun.query(HOST, oid, 2);
        return o instanceof SnmpVar[] ? ((SnmpVar[]) o)[0].toString() : String.valueOf(o);
    }
}
