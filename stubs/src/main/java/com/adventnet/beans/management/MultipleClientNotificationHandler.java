/* Stand-in for the host library type com.adventnet.beans.management.MultipleClientNotificationHandler: only the members this project calls. */
package com.adventnet.beans.management;

import com.adventnet.management.ManagementServices;
import com.adventnet.management.client.ClientProperty;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the notification properties of a component. The host's management server pushed events
 * for them; this client has no such server (the cards take their events from the NMS event
 * service), so starting the handler delivers nothing.
 */
public class MultipleClientNotificationHandler {

    private final List<ClientProperty> properties = new ArrayList<ClientProperty>();
    private Object component;
    private ManagementServices managementServices;
    private boolean running;

    public MultipleClientNotificationHandler(Applet applet) {
    }

    public synchronized void add(ClientProperty property, String type, String instanceName) {
        if (property != null && !properties.contains(property)) {
            properties.add(property);
        }
    }

    public void setComponent(Object component) {
        this.component = component;
    }

    public void setManagementServiceInstance(ManagementServices managementServices) {
        this.managementServices = managementServices;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
