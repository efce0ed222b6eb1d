/* Stand-in for the host library type com.adventnet.nms.startclient.AbstractBaseNmsPanel: only the members this project calls. */
package com.adventnet.nms.startclient;

import java.util.Properties;

/** A panel the host client loads with its configured properties. */
public class AbstractBaseNmsPanel extends javax.swing.JPanel {
    protected Properties initProperties = new Properties();

    public void init(Properties properties) {
        if (properties != null) initProperties = properties;
    }
}
