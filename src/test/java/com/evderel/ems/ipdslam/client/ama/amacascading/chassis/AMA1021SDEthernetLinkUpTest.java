/*
 * Sends two hand-built alarm events to the AMA1021SD master card and, after each, reads the card's
 * private EthernetPortStatus array by reflection. The test first waits until the card has both
 * props and that array. It then joins the card's first LED-read thread so that read cannot
 * overwrite the event results. The event source is built from ManagedObjectName and snmpPort, and
 * each entity string begins with that source.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.chassis;

import static org.junit.Assert.assertEquals;

import com.adventnet.nms.eventdb.Event;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AMA1021SD card shows its Ethernet port 1 down on a LINK_DOWN event and up again on the LINK_UP event of the
 * same port (entity "<device>_161_EthernetPort1_LINK_UP", the port named as in the alarms).
 */
public class AMA1021SDEthernetLinkUpTest {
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
    public void linkUpShowsTheEthernetPortUpAgain() throws Exception {
        final AMA1021SDDslamCard[] card = new AMA1021SDDslamCard[1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                AMA1021SDChassis c = FrameDriver.find(chassis, AMA1021SDChassis.class, null);
                card[0] = c == null ? null : c.masterCard;
                // Both fields are needed before any event: props supplies the source name, and
                // EthernetPortStatus holds the results.
                return card[0] != null && field(card[0], "props") != null && field(card[0], "EthernetPortStatus") != null;
            }
        }, 15000);
        // the card's first LED read runs once on its own thread; let it end before the events come
        Thread first = (Thread) field(card[0], "thisThread");
        if (first != null) {
            // The join is bounded at 15 s, and a null thread is skipped.
            first.join(15000);
        }
        String device = ((Properties) field(card[0], "props")).getProperty("ManagedObjectName");
        String source = device + "_" + card[0].snmpPort;

        card[0].updateEvent(event(source, "LINK_DOWN", 1, source + "_EthernetPort1_LINK_DOWN"));
        // Slot 0 is Ethernet port 1; in this test it ends up equal to the severity passed with
        // each event, 1 after LINK_DOWN and 5 after LINK_UP.
        assertEquals(1, ((int[]) field(card[0], "EthernetPortStatus"))[0]);

        card[0].updateEvent(event(source, "LINK_UP", 5, source + "_EthernetPort1_LINK_UP"));
        assertEquals(5, ((int[]) field(card[0], "EthernetPortStatus"))[0]);
    }

    private static Event event(String source, String category, int severity, String entity) {
        Event e = new Event();
        e.setSource(source);
        e.setCategory(category);
        e.setSeverity(severity);
        e.setEntity(entity);
        return e;
    }

    private static Object field(Object o, String name) throws Exception {
        // The lookup uses AMA1021SDDslamCard's own declared fields, so an inherited field would
        // not be found.
        Field f = AMA1021SDDslamCard.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
