package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * AM0031 power card: a critical alarm on the card that then clears leaves no critical alarm counted,
 * so the shelf's critical LED goes off with it.
 */
public class PowerCardTest {

    @Test
    public void clearedAlarmLeavesNoCriticalCount() throws Exception {
        // The card is built and updated on the event thread; the counts are read only after onEdt
        // has returned.
        final PowerCard card = FrameDriver.onEdt(new Callable<PowerCard>() {
            public PowerCard call() {
                PowerCard c = new PowerCard();
                c.customInit(null);
                // Status 1 on the port-0 alarm counts as one critical alarm, which is asserted
                // next.
                c.updateLedStatus(alarm(1));
                return c;
            }
        });
        assertEquals(1, card.getCriticalAlarmCount());
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // Status 5 arrives for the same port-0 object. The critical count must fall back
                // to 0, and major and minor must stay at 0.
                card.updateLedStatus(alarm(5));
                return null;
            }
        });
        assertEquals(0, card.getCriticalAlarmCount());
        assertEquals(0, card.getMajorAlarmCount());
        assertEquals(0, card.getMinorAlarmCount());
    }

    /** The card's own alarm object (port 0) as the poller reports it, with the given status. */
    private static DslamAlarm alarm(int status) {
        DslamAlarm a = new DslamAlarm();
        a.setPortIndex(0);
        a.setPlannedVenderType(12);
        a.setOnlineVenderType(12);
        a.setStatus(status);
        return a;
    }
}
