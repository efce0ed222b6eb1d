package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Commit on the AMA1021SD (127.0.0.17) when the device reports the commit failed: the modal commit dialog,
 * which has no OK and cannot be closed while it runs, is hidden when the failure is shown.
 */
public class CommitDialogTest {
    /**
     * Set once before the single test and used to open the screen from its menu bar.
     */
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
    public void failedCommitHidesTheCommitDialog() throws Exception {
        // the device's commit status object answers 1 (failed) instead of 0
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        snmp.listen();
        CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.17/161"),
                new OctetString("private"));
        target.setVersion(SnmpConstants.version2c);
        PDU set = new PDU();
        set.setType(PDU.SET);
        set.add(new VariableBinding(new OID(".1.3.6.1.4.1.3646.1300.8.1.6.6.3.0"), new Integer32(1)));
        // An error status of 0 confirms the agent took the value before the screen reads it; if
        // the request times out, getResponse() is null and the test ends with an exception.
        assertEquals(0, snmp.set(set, target).getResponse().getErrorStatus());
        snmp.close();

        final SnmpHostCfg screen = FrameDriver.openScreen(chassis.getJMenuBar(), "SNMP Host",
                chassis.getContentPane(), SnmpHostCfg.class);
        // Commit is clicked only after the screen has loaded and enabled it, with a 10000 ms limit
        // on the wait.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.commitBtn.isEnabled();
            }
        }, 10000);
        FrameDriver.click(screen.commitBtn);
        FrameDriver.answer(JOptionPane.YES_OPTION, 5000);
        // A visible OptionDialog marks the point where the failure is shown, so the window scan
        // below only runs after that point.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows())
                    if (w instanceof OptionDialog && w.isVisible())
                        return true;
                return false;
            }
        }, 10000);
        boolean stuck = false;
        // Disposing windows inside the loop does not disturb it, because Window.getWindows()
        // returns an array.
        for (Window w : Window.getWindows()) {
            if (w instanceof CommitDialog && w.isVisible()) {
                stuck = true;
                w.dispose();
            }
            if (w instanceof OptionDialog)
                w.dispose();
        }
        assertFalse("the commit dialog stays up behind the failure message", stuck);
    }
}
