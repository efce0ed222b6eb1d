/* Stand-in NMS server (not part of the project): the event store, in memory. */
package standin;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.EventObserver;
import com.adventnet.nms.eventdb.InputEvent;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/** Events in order of arrival; each new event is passed to the registered observers. */
public class EventAPIImpl extends UnicastRemoteObject implements EventAPI {
    private final Vector events = new Vector();
    private final List observers = new CopyOnWriteArrayList();
    private final ExecutorService notifier;
    private int lastId;

    public EventAPIImpl(ExecutorService notifier) throws RemoteException {
        super(0);
        this.notifier = notifier;
    }

    public void addEvent(Event event) {
        if (event == null) return;
        synchronized (this) {
            event.setId(++lastId);
            if (event.getTime() == 0) event.setTime(System.currentTimeMillis());
            events.add(event);
        }
        final Event sent = event;
        for (Iterator it = observers.iterator(); it.hasNext();) {
            final EventObserver o = (EventObserver) it.next();
            notifier.execute(new Runnable() {
                public void run() {
                    try {
                        o.update(sent);
                    } catch (Exception e) {
                        System.err.println("EventAPI: dropping observer: " + e);
                        observers.remove(o);
                    }
                }
            });
        }
    }

    public synchronized Vector getEvents(InputEvent criteria) {
        Vector result = new Vector();
        for (Iterator it = events.iterator(); it.hasNext();) {
            Event e = (Event) it.next();
            if (criteria == null
                || (Criteria.matches(criteria.getSource(), e.getSource()) && Criteria.matches(criteria.getGroupName(), e.getGroupName()))) {
                result.add(e);
            }
        }
        return result;
    }

    public boolean registerForEvents(EventObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
        return true;
    }

    public boolean deregisterForEvents(EventObserver observer) {
        return observers.remove(observer);
    }
}
