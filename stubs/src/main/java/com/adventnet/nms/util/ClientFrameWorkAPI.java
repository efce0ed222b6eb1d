/* Stand-in for the host library type com.adventnet.nms.util.ClientFrameWorkAPI: only the members this project calls. */
package com.adventnet.nms.util;

import com.adventnet.nms.startclient.AbstractBaseNmsPanel;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.evderel.ems.ipdslam.client.common.util.UserClientObjectUtil;
import java.util.Properties;
import javax.swing.JApplet;

/**
 * Starts the host client without its login server: the applet answers its parameters from the
 * given Properties (overridden by system properties / the settings file, see NmsMainApplet) and
 * becomes NmsClientUtil.applet, as the first client applet does in the host; that client's login
 * is recorded with UserClientObjectUtil and removed when it exits. Like the host client, it then
 * loads the panels named (space separated) in its NMS_PANELS parameter with init(Properties), the
 * given Properties together with the settings file's parameters (the panel's configured ones).
 */
public class ClientFrameWorkAPI {
    private final NmsMainApplet applet;

    public ClientFrameWorkAPI(Properties properties) {
        applet = new NmsMainApplet(properties);
        if (NmsClientUtil.applet == null) {
            NmsClientUtil.applet = applet;
            String user = applet.getParameter("USERNAME");
            if (user != null) NmsClientUtil.userName = user;
            UserClientObjectUtil.addUserClientObject();
            Runtime.getRuntime().addShutdownHook(new Thread(UserClientObjectUtil::deleteUserClientObject));
        }
        String panels = applet.getParameter("NMS_PANELS");
        if (panels != null) {
            Properties data = new Properties();
            data.putAll(properties);
            data.putAll(applet.getSettings());
            for (String name : panels.trim().split("\\s+")) {
                try {
                    ((AbstractBaseNmsPanel) Class.forName(name).getDeclaredConstructor().newInstance()).init(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public JApplet getAppletInstance() {
        return applet;
    }
}
