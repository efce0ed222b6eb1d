/* Stand-in for the host library type com.adventnet.nms.util.ClientFrameWorkAPI: only the members this project calls. */
package com.adventnet.nms.util;

import com.adventnet.nms.startclient.NmsMainApplet;
import java.util.Properties;
import javax.swing.JApplet;

/**
 * Starts the host client without its login server: the applet answers its parameters from the
 * given Properties (overridden by system properties / the settings file, see NmsMainApplet) and
 * becomes NmsClientUtil.applet, as the first client applet does in the host.
 */
public class ClientFrameWorkAPI {
    private final NmsMainApplet applet;

    public ClientFrameWorkAPI(Properties properties) {
        applet = new NmsMainApplet(properties);
        if (NmsClientUtil.applet == null) {
            NmsClientUtil.applet = applet;
            String user = applet.getParameter("USERNAME");
            if (user != null) NmsClientUtil.userName = user;
        }
    }

    public JApplet getAppletInstance() {
        return applet;
    }
}
