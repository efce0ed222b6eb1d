/*
 * Checks that an AMA1041SD DC card fires a powerOn property change with the value true after
 * stop() and then start(). The card is taken from the chassis frame once it already reports power
 * on. The listener is added only after that, so only events from the restart count, and the test
 * then waits up to 20 s for the flag.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd_dc.chassis;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * When the AMA1041SD DC card is stopped and started again (as its screen pauses and resumes) and the device
 * answers, the card tells its listeners (the Reboot and Restore Factory screens) that power is on.
 */
public class AMA1041SDDCPowerOnAfterRestartTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.22_161", "127.0.0.22", 10);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void restartedCardTellsListenersPowerIsOn() throws Exception {
        // A one-element array lets the polling callable hand out the card, since locals captured
        // by an anonymous class must be final.
        final AMA1041SDDCDslamCard[] card = new AMA1041SDDCDslamCard[1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AMA1041SDDCChassis c = FrameDriver.find(chassis, AMA1041SDDCChassis.class, null);
                card[0] = c == null ? null : c.card;
                return card[0] != null && card[0].isPowerOn();
            }
        }, 20000);

        // An AtomicBoolean is used because the listener may be called on another thread than the
        // one polling it.
        final AtomicBoolean toldOn = new AtomicBoolean();
        card[0].addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if ("powerOn".equals(evt.getPropertyName()) && Boolean.TRUE.equals(evt.getNewValue())) {
                    toldOn.set(true);
                }
            }
        });
        card[0].stop();
        card[0].start();

        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return toldOn.get();
            }
        }, 20000);
    }
}
