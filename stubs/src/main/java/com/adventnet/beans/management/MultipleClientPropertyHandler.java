/* Stand-in for the host library type com.adventnet.beans.management.MultipleClientPropertyHandler: only the members this project calls. */
package com.adventnet.beans.management;

import com.adventnet.management.ExceptionListener;
import com.adventnet.management.ManagementServices;
import com.adventnet.management.Property;
import com.adventnet.management.ProtocolListener;
import com.adventnet.management.client.ClientProperty;
import com.adventnet.management.snmp.SnmpProperty;

import java.applet.Applet;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fetches the client properties of one component. start() and refresh() send one SNMP GET per
 * property through the management services; the results reach the component's setProtocolResult,
 * processError and processException with the client property as argument. Results that arrive
 * after stop() are dropped.
 *
 * <p>A client property's URL is "<file>#<key>". The file is found as a file path, as a URL, or on
 * the class path (under the name itself, or with the dots of a "a.b.C.xml" name read as package
 * folders: "a/b/C.xml"). It holds one PROPERTY element per polled property:
 *
 * <pre>
 * &lt;PROPERTIES&gt;
 *   &lt;PROPERTY name="com.example.Card%clientproperty1"
 *             oids=".1.3.6.1.2.1.2.2.1.7 .1.3.6.1.2.1.2.2.1.8" indexes="5 6 7"/&gt;
 * &lt;/PROPERTIES&gt;
 * </pre>
 *
 * name is the key; oids the object IDs; indexes (optional) the instances: each object ID is read at
 * each index, index by index, so the result above is (oid1.5, oid2.5, oid1.6, oid2.6, ...). An
 * index or object ID may name a user property of the client property as ${Name}. A property with
 * no definition is not fetched.
 */
public class MultipleClientPropertyHandler {

    private static final Pattern USER_PROPERTY = Pattern.compile("\\$\\{([^}]*)\\}");

    /** Parsed definition files: file name to (key to {oids, indexes}). */
    private static final Map<String, Map<String, String[][]>> FILES = new HashMap<String, Map<String, String[][]>>();

    private final List<ClientProperty> properties = new ArrayList<ClientProperty>();
    private final Map<Property, String> instanceNames = new HashMap<Property, String>();
    private final Properties targetProperties = new Properties();
    private Object component;
    private ManagementServices managementServices;
    private volatile boolean running;

    public MultipleClientPropertyHandler(Applet applet) {
    }

    /** Adds the property, which takes the target properties set on this handler. */
    public synchronized void add(ClientProperty property, String type, String instanceName) {
        if (property == null) {
            return;
        }
        if (!properties.contains(property)) {
            properties.add(property);
        }
        instanceNames.put(property, instanceName);
        for (Enumeration<?> e = targetProperties.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            property.setUserProperty(name, targetProperties.getProperty(name));
        }
    }

    /** Sets a target property (TargetHost, TargetPort, Community, Timeout, Retries, ...) on every property. */
    public synchronized void setProperty(String name, String value) {
        if (name == null) {
            return;
        }
        if (value == null) {
            targetProperties.remove(name);
        } else {
            targetProperties.setProperty(name, value);
        }
        for (ClientProperty property : properties) {
            property.setUserProperty(name, value);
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
        refresh();
    }

    public void stop() {
        running = false;
    }

    /** Fetches every defined property once, while started. */
    public void refresh() {
        if (!running || managementServices == null) {
            return;
        }
        List<SnmpProperty> requests = new ArrayList<SnmpProperty>();
        synchronized (this) {
            for (ClientProperty property : properties) {
                SnmpProperty request = toSnmpProperty(property);
                if (request != null) {
                    requests.add(request);
                }
            }
        }
        for (SnmpProperty request : requests) {
            managementServices.send(request);
        }
    }

    /** The instance name the property was added with. */
    public synchronized String getInstanceName(Property property) {
        return instanceNames.get(property);
    }

    public String getErrorString(Property property, String message) {
        return "Error while fetching " + getInstanceName(property) + ": " + message;
    }

    private SnmpProperty toSnmpProperty(ClientProperty property) {
        String url = property.getURL();
        if (url == null || url.indexOf('#') < 0) {
            return null;
        }
        String file = url.substring(0, url.indexOf('#'));
        String key = url.substring(url.indexOf('#') + 1);
        String[][] definition = getDefinitions(file).get(key);
        if (definition == null) {
            return null;
        }
        String[] oids = definition[0];
        String[] indexes = definition[1];
        List<String> list = new ArrayList<String>();
        if (indexes.length == 0) {
            for (int i = 0; i < oids.length; i++) {
                list.add(substitute(oids[i], property));
            }
        } else {
            for (int j = 0; j < indexes.length; j++) {
                String index = substitute(indexes[j], property);
                for (int i = 0; i < oids.length; i++) {
                    list.add(substitute(oids[i], property) + "." + index);
                }
            }
        }

        SnmpProperty request = new SnmpProperty();
        request.setProperties(targetProperties);
        request.setObjectIDList(list.toArray(new String[list.size()]));
        request.setComponent(new Forwarder(property));
        return request;
    }

    private static String substitute(String text, Property property) {
        Matcher m = USER_PROPERTY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = property.getUserProperty(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static Map<String, String[][]> getDefinitions(String file) {
        synchronized (FILES) {
            Map<String, String[][]> definitions = FILES.get(file);
            if (definitions == null) {
                definitions = readDefinitions(file);
                FILES.put(file, definitions);
            }
            return definitions;
        }
    }

    private static Map<String, String[][]> readDefinitions(String file) {
        Map<String, String[][]> definitions = new HashMap<String, String[][]>();
        InputStream in = null;
        try {
            in = open(file);
            if (in == null) {
                System.err.println("Property data file not found: " + file);
                return definitions;
            }
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList nodes = document.getElementsByTagName("PROPERTY");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                definitions.put(element.getAttribute("name"), new String[][] {
                        split(element.getAttribute("oids")), split(element.getAttribute("indexes")) });
            }
        } catch (Exception e) {
            System.err.println("Cannot read property data file " + file + ": " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return definitions;
    }

    private static String[] split(String text) {
        text = text.trim();
        return text.length() == 0 ? new String[0] : text.split("\\s+");
    }

    private static InputStream open(String file) throws Exception {
        if (file.indexOf(":/") > 0) {
            return new URL(file).openStream();
        }
        File f = new File(file);
        if (f.isFile()) {
            return new FileInputStream(f);
        }
        String name = file;
        while (name.startsWith("./") || name.startsWith("/")) {
            name = name.substring(name.indexOf('/') + 1);
        }
        ClassLoader loader = MultipleClientPropertyHandler.class.getClassLoader();
        URL url = loader.getResource(name);
        if (url == null && name.endsWith(".xml")) {
            url = loader.getResource(name.substring(0, name.length() - 4).replace('.', '/') + ".xml");
        }
        return (url == null) ? null : url.openStream();
    }

    /** Passes the results of one request on to the component, under the client property. */
    private class Forwarder implements ProtocolListener, ExceptionListener {

        private final ClientProperty property;

        Forwarder(ClientProperty property) {
            this.property = property;
        }

        public void setProtocolResult(Property request, Object result) {
            if (running && component instanceof ProtocolListener) {
                ((ProtocolListener) component).setProtocolResult(property, result);
            }
        }

        public void processError(Property request, int errorCode, String message) {
            if (running && component instanceof ProtocolListener) {
                ((ProtocolListener) component).processError(property, errorCode, message);
            }
        }

        public void processException(Property request, Exception exception) {
            if (running && component instanceof ExceptionListener) {
                ((ExceptionListener) component).processException(property, exception);
            }
        }
    }
}
