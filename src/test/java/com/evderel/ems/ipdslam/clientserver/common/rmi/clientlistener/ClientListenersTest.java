/*
 * Starts NmsServerStandIn once, looks up TopoAPI, EventAPI and AlertAPI in the registry on
 * localhost, and saves NmsClientUtil.applet so it can be put back at the end after two tests
 * replace it. Each test hooks a listener into an observer or listener class, makes a change
 * through the server's own APIs or the looked-up AlertAPI, then takes the forwarded notice from a
 * LinkedBlockingQueue, waiting up to WAIT_SECONDS. Listeners are removed in finally blocks, since
 * the observers come from getInstance and later tests would otherwise reach the earlier listeners
 * too. The last two tests write a short silent WAV into a temporary folder, install an applet
 * whose document base points into it, and wait for the audio notifier field to change.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateChassisTopoEvent;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoBulkOperEvent;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoEvent;

import standin.NmsServerStandIn;

/**
 * The RMI listeners against the NMS server stand-in: the client looks the APIs up in the registry
 * (as ClientAPIUtil does), registers through the observer, the server changes its topology, events
 * or alerts, and the notice comes back over RMI to the client listener the observer holds.
 */
public class ClientListenersTest {
    /**
     * The single wait limit, in seconds, used by next and waitWhile.
     */
    private static final long WAIT_SECONDS = 10;
    /** A critical alert the stand-in holds (dslamalarms.txt); the client picks it up as the Active Alarm List does. */
    private static final String CRITICAL = "127.0.0.12_LC1_Port3_LOS";

    private static NmsServerStandIn server;
    private static TopoAPI topoAPI;
    private static EventAPI eventAPI;
    private static AlertAPI alertAPI;
    private static java.applet.Applet applet;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        // Saved before any test can replace it through clientApplet, and put back in stopServer.
        applet = NmsClientUtil.applet;
        server = NmsServerStandIn.start();
        // The server must already be running, since these lookups need its registry entries.
        topoAPI = (TopoAPI) NmsUtil.lookupObjectInRegistry("localhost", "TopoAPI");
        eventAPI = (EventAPI) NmsUtil.lookupObjectInRegistry("localhost", "EventAPI");
        alertAPI = (AlertAPI) NmsUtil.lookupObjectInRegistry("localhost", "AlertAPI");
    }

    @AfterClass
    public static void stopServer() {
        NmsServerStandIn.stop();
        NmsClientUtil.applet = applet;
    }

    /**
     * Each test uses its own "h15-" name, so one test's topology notices cannot be mistaken for
     * another's.
     */
    private static ManagedObject object(String name) {
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setType("DAS-4672");
        mo.setParentKey("rootlocation");
        return mo;
    }

    /**
     * poll returns null on timeout; the assert turns that into a failure naming the limit,
     * otherwise the notice is returned.
     */
    private static Object next(BlockingQueue q) throws InterruptedException {
        Object o = q.poll(WAIT_SECONDS, TimeUnit.SECONDS);
        assertNotNull("no notice within " + WAIT_SECONDS + " s", o);
        return o;
    }

    /**
     * The deleted object's name is read from the "parentkey" attribute of the node's first child;
     * deleting "h15-chassis", for example, is expected to give "h15-chassis" there.
     */
    private static String deletedName(XMLNode node) {
        return (String) ((XMLNode) node.getChildNodes().elementAt(0)).getAttribute("parentkey");
    }

    @Test
    public void chassisTopoObserverForwardsAddAndDelete() throws Exception {
        final BlockingQueue events = new LinkedBlockingQueue();
        final BlockingQueue deletions = new LinkedBlockingQueue();
        // Topology events and deletion nodes go into separate queues, and one delete is expected
        // to produce one entry in each.
        UpdateChassisTopoEvent chassis = new UpdateChassisTopoEvent() {
            public void updateEvent(TopoNotificationEvent evt) { events.add(evt); }
            public void deleteObjectEvent(XMLNode arg) { deletions.add(arg); }
        };
        IPDSLAMChassisTopoEventObserver observer = IPDSLAMChassisTopoEventObserver.getInstance(topoAPI);
        observer.addListener(chassis);
        try {
            // The change is made on the server side, so the notice reaches the listener only by
            // coming back over RMI.
            server.getTopoAPI().addObject(object("h15-chassis"));
            TopoNotificationEvent added = (TopoNotificationEvent) next(events);
            assertEquals("Added", added.getUpdateType());
            assertEquals("h15-chassis", added.getNewManagedObject().getName());

            server.getTopoAPI().deleteObjectAndSubElements("h15-chassis");
            // Taken from the same queue as the add event, so the add must be consumed first for
            // this to be the delete.
            TopoNotificationEvent deleted = (TopoNotificationEvent) next(events);
            assertEquals("Deleted", deleted.getUpdateType());
            assertEquals("h15-chassis", deleted.getOldManagedObject().getName());
            assertEquals("h15-chassis", deletedName((XMLNode) next(deletions)));
        } finally {
            observer.removeListener(chassis);
        }
    }

    @Test
    public void topoObserverForwardsAdd() throws Exception {
        final BlockingQueue events = new LinkedBlockingQueue();
        UpdateTopoEvent shelf = new UpdateTopoEvent() {
            public void updateEvent(TopoNotificationEvent evt) { events.add(evt); }
        };
        IPDSLAMTopoEventObserver observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);
        observer.addListener(shelf);
        try {
            server.getTopoAPI().addObject(object("h15-topo"));
            TopoNotificationEvent added = (TopoNotificationEvent) next(events);
            assertEquals("Added", added.getUpdateType());
            assertEquals("h15-topo", added.getNewManagedObject().getName());
        } finally {
            observer.removeListener(shelf);
            // The listener is removed before the object is deleted, so the cleanup does not send
            // it a notice, and no object is left behind for later tests.
            server.getTopoAPI().deleteObjectAndSubElements("h15-topo");
        }
    }

    @Test
    public void topoBulkObserverForwardsDelete() throws Exception {
        final BlockingQueue deletions = new LinkedBlockingQueue();
        UpdateTopoBulkOperEvent tree = new UpdateTopoBulkOperEvent() {
            public boolean deleteObject(XMLNode arg) { return deletions.add(arg); }
        };
        TopoBulkOperationEventObserver observer = TopoBulkOperationEventObserver.getInstance(topoAPI);
        // Added before the listener is registered, so only the delete is expected in the queue.
        server.getTopoAPI().addObject(object("h15-bulk"));
        observer.addListener(tree);
        try {
            server.getTopoAPI().deleteObjectAndSubElements("h15-bulk");
            assertEquals("h15-bulk", deletedName((XMLNode) next(deletions)));
        } finally {
            observer.removeListener(tree);
        }
    }

    @Test
    public void commonEventObserverForwardsEvent() throws Exception {
        final BlockingQueue events = new LinkedBlockingQueue();
        UpdateEvent list = new UpdateEvent() {
            public void updateEvent(Event event) { events.add(event); }
        };
        // Built on the looked-up EventAPI, while the event itself is added through the server's
        // EventAPI.
        AskeyCommonEventObserver observer = AskeyCommonEventObserver.getInstance(eventAPI);
        observer.addListener(list);
        try {
            Event event = new Event();
            event.setSource("h15-event");
            event.setText("link down");
            event.setSeverity(2);
            server.getEventAPI().addEvent(event);
            Event got = (Event) next(events);
            assertEquals("h15-event", got.getSource());
            assertEquals("link down", got.getText());
        } finally {
            observer.removeListener(list);
        }
    }

    @Test
    public void alertListenerForwardsAlert() throws Exception {
        final BlockingQueue informers = new LinkedBlockingQueue();
        UpdateAlarm alarms = new UpdateAlarm() {
            public void listenAlert(AlertActionInformer informer) { informers.add(informer); }
            public void update(XMLNode arg) { }
        };
        // Registered directly on the looked-up AlertAPI rather than through an observer;
        // addAlertListener must return true.
        AskeyAlertListener listener = new AskeyAlertListener(alarms);
        assertTrue(alertAPI.addAlertListener(listener));
        try {
            // Checking out CRITICAL and picking it up as "root" is expected to send an UPDATE
            // whose alert names that entity and "root" as who.
            assertTrue(alertAPI.pickUpAlert(alertAPI.checkOutIfAvailable(CRITICAL), "root", true));
            AlertActionInformer got = (AlertActionInformer) next(informers);
            assertEquals(AlertActionInformer.UPDATE, got.getOperation());
            assertEquals(CRITICAL, got.getAlert().getEntity());
            assertEquals("root", got.getAlert().getWho());
        } finally {
            alertAPI.removeAlertListener(listener);
        }
    }

    /**
     * The client applet, with BE_HOST_ADDRESS this machine and its document base in dir/base/, and
     * a short silent sound dir/name, which the listeners find as documentBase + "../" + name.
     */
    private void clientApplet(String name) throws Exception {
        // The sound is written to the folder root, one level above base, so documentBase + "../" +
        // name resolves to it.
        final File base = folder.newFolder("base");
        // 8 kHz, 8-bit, mono; 800 one-byte frames make 0.1 s of silence.
        AudioFormat format = new AudioFormat(8000f, 8, 1, true, false);
        AudioInputStream silence = new AudioInputStream(new ByteArrayInputStream(new byte[800]), format, 800);
        AudioSystem.write(silence, AudioFileFormat.Type.WAVE, new File(folder.getRoot(), name));
        Properties p = new Properties();
        p.setProperty("BE_HOST_ADDRESS", "localhost");
        // Installed as NmsClientUtil.applet with BE_HOST_ADDRESS "localhost"; stopServer restores
        // the saved applet.
        NmsClientUtil.applet = new NmsMainApplet(p) {
            public URL getDocumentBase() {
                try {
                    // File.toURI adds a trailing slash to an existing directory, which "../" needs
                    // in order to resolve to the folder root.
                    return base.toURI().toURL();
                } catch (MalformedURLException e) {
                    // Returns null if the URL cannot be formed.
                    return null;
                }
            }
        };
    }

    /**
     * Polls every 50 ms while value is still the same reference as before, comparing by identity,
     * and returns quietly at the deadline, leaving the caller's assert to report a timeout.
     */
    private static void waitWhile(Callable<Object> value, Object before) throws Exception {
        long end = System.currentTimeMillis() + WAIT_SECONDS * 1000;
        while (value.call() == before && System.currentTimeMillis() < end) Thread.sleep(50);
    }

    @Test
    public void testAlertListenerPlaysForMatchingAlert() throws Exception {
        clientApplet("alarm.wav");
        Properties criteria = new Properties();
        // Severity "1" is the criterion the listener filters on.
        criteria.setProperty("severity", "1");
        final TestAlertListener listener = new TestAlertListener(criteria, 1, true, "alarm.wav", 4, null);
        try {
            // The same pickup as in alertListenerForwardsAlert; the test then waits for the
            // listener's notifier to stop being null.
            alertAPI.pickUpAlert(alertAPI.checkOutIfAvailable(CRITICAL), "root", true);
            waitWhile(new Callable<Object>() {
                public Object call() { return listener.notifier; }
            }, null);
            assertNotNull("the alert did not reach the audio notifier", listener.notifier);
        } finally {
            alertAPI.removeAlertListener(listener);
        }
    }

    @Test
    public void testEventObserverPlaysForMatchingEvent() throws Exception {
        clientApplet("event.wav");
        Properties criteria = new Properties();
        criteria.setProperty("severity", "1");
        // The observer starts with this Audio; the test passes only once notifier refers to a
        // different object.
        final Audio idle = new Audio();
        final TestEventObserver observer = new TestEventObserver("localhost", criteria, 1, true, "event.wav", 1, idle);
        try {
            Event event = new Event();
            event.setSource("h15-audio-event");
            // Severity 1 matches the observer's criteria.
            event.setSeverity(1);
            server.getEventAPI().addEvent(event);
            waitWhile(new Callable<Object>() {
                public Object call() { return observer.notifier; }
            }, idle);
            assertNotSame("the event did not reach the audio notifier", idle, observer.notifier);
        } finally {
            // Deregistered through the looked-up EventAPI so later events do not reach this
            // observer.
            eventAPI.deregisterForEvents(observer);
        }
    }
}
