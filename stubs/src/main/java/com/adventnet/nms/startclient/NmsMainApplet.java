/* Stand-in for the host library type com.adventnet.nms.startclient.NmsMainApplet: only the members this project calls. */
package com.adventnet.nms.startclient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * The host client's main applet. Its parameters are the Properties it was made with, each
 * overridden, in this order of precedence, by a system property of the same name (-DHOST=...) or
 * by the settings file named by -Dipdslam.settings=FILE (java Properties format). So a run can
 * point HOST / ManagedObjectName / PORT / COMMUNITY / DEVICE_TYPE at a stand-in device on this
 * machine instead of the addresses written in the code.
 */
public class NmsMainApplet extends javax.swing.JApplet {
    public static final String SETTINGS_PROPERTY = "ipdslam.settings";

    private final Properties parameters = new Properties();
    private final Properties settings = new Properties();

    public NmsMainApplet(Properties parameters) {
        if (parameters != null) this.parameters.putAll(parameters);
        String file = System.getProperty(SETTINGS_PROPERTY);
        if (file != null && file.length() > 0) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    settings.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                System.err.println("NmsMainApplet: cannot read settings file " + file + ": " + e);
            }
        }
    }

    public String getParameter(String name) {
        if (name == null) return null;
        String value = System.getProperty(name);
        if (value == null) value = settings.getProperty(name);
        if (value == null) value = parameters.getProperty(name);
        return value;
    }

    /** The parameters read from the settings file (empty without one). */
    public Properties getSettings() {
        return settings;
    }

    /** Adds the given parameters, replacing those of the same name. */
    public void setParameters(Properties p) {
        if (p != null) parameters.putAll(p);
    }

    /** The working directory: there is no web server the client was loaded from. */
    public URL getDocumentBase() {
        try {
            return new File(System.getProperty("user.dir")).toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL getCodeBase() {
        return getDocumentBase();
    }
}
