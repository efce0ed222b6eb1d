/* Stand-in for the host library type com.adventnet.management.ManagementServices: only the members this project calls. */
package com.adventnet.management;

import com.adventnet.management.snmp.SnmpProperty;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.applet.Applet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Fetches properties for components. Instead of passing them to a management server, this
 * stand-in performs each SNMP property itself through SnmpTarget, one at a time on a background
 * thread, and calls the property's component back: setProtocolResult with an Object[] (a Long per
 * numeric value, a String otherwise), processError with the SnmpTarget error code and text, or
 * processException.
 */
public class ManagementServices {

    /** SnmpTarget's error code for an agent that did not answer. */
    private static final int TIMEOUT = 22;

    private final Applet applet;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ManagementServices");
            t.setDaemon(true);
            return t;
        }
    });

    ManagementServices(Applet applet) {
        this.applet = applet;
    }

    /** Queues the property; its result reaches its component later, on the worker thread. */
    public void send(Property property) {
        if (!(property instanceof SnmpProperty)) {
            return;
        }
        final SnmpProperty snmpProperty = (SnmpProperty) property;
        worker.execute(new Runnable() {
            public void run() {
                try {
                    fetch(snmpProperty);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void fetch(SnmpProperty property) {
        Object component = property.getComponent();
        String[] oids = property.getObjectIDList();
        String index = property.getIndex();
        if (index != null && index.length() > 0) {
            String suffix = index.startsWith(".") ? index : "." + index;
            for (int i = 0; i < oids.length; i++) {
                oids[i] = oids[i] + suffix;
            }
        }

        Object[] values = null;
        int errorCode = 0;
        String errorString = null;
        SnmpTarget target = new SnmpTarget(applet);
        try {
            target.setTargetHost(property.getUserProperty("TargetHost"));
            target.setTargetPort(parseInt(property.getUserProperty("TargetPort"), 161));
            String community = property.getUserProperty("Community");
            if (community != null && !community.equals("null")) {
                target.setCommunity(community);
            }
            // Timeout is in milliseconds; SnmpTarget takes whole seconds.
            int timeout = parseInt(property.getUserProperty("Timeout"), 5000);
            target.setTimeout(Math.max(1, (timeout + 999) / 1000));
            target.setRetries(parseInt(property.getUserProperty("Retries"), 0));
            target.setObjectIDList(oids);

            SnmpVar[] vars = target.snmpGetVariables();
            if (vars == null || target.getErrorCode() != 0) {
                errorCode = (target.getErrorCode() != 0) ? target.getErrorCode() : TIMEOUT;
                errorString = target.getErrorString();
            } else {
                values = new Object[vars.length];
                for (int i = 0; i < vars.length; i++) {
                    values[i] = toValue(vars[i]);
                }
            }
        } catch (Exception e) {
            if (component instanceof ExceptionListener) {
                ((ExceptionListener) component).processException(property, e);
            } else {
                e.printStackTrace();
            }
            return;
        } finally {
            target.releaseResources();
        }

        if (component instanceof ProtocolListener) {
            if (values != null) {
                ((ProtocolListener) component).setProtocolResult(property, values);
            } else {
                ((ProtocolListener) component).processError(property, errorCode, errorString);
            }
        }
    }

    private static Object toValue(SnmpVar var) {
        if (var == null) {
            return null;
        }
        if (var instanceof SnmpInt) {
            return Long.valueOf(((SnmpInt) var).longValue());
        }
        if (var instanceof SnmpUnsignedInt) {
            return Long.valueOf(((SnmpUnsignedInt) var).longValue());
        }
        return var.toString();
    }

    private static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
