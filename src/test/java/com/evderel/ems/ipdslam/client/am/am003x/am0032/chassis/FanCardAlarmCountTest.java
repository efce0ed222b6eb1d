package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;

import org.junit.Test;

/**
 * The AM0032 fan tray's alarm counts, which the main shelf sums into the chassis severity: a cleared
 * record after a critical one leaves no critical alarm counted.
 */
public class FanCardAlarmCountTest {

    @Test
    public void clearedStatusAfterCriticalCountsNoCritical() {
        FanCard fan = new FanCard();
        fan.updateLedStatus(fanRecord(1)); // critical
        assertEquals(1, fan.getCriticalAlarmCount());
        fan.updateLedStatus(fanRecord(5)); // cleared
        // The cleared record must replace the critical count, not add to it. A count left at 1
        // would keep the chassis severity critical.
        assertEquals(0, fan.getCriticalAlarmCount());
    }

    /** A card record (port 0) of the fan tray whose planned and online types match. */
    private static DslamAlarm fanRecord(int status) {
        DslamAlarm alarm = new DslamAlarm();
        alarm.setPortIndex(0);
        alarm.setPlannedVenderType(2);
        alarm.setOnlineVenderType(2);
        alarm.setStatus(status);
        return alarm;
    }
}
