/*
 * Stand-in (stubs/, not part of the project) for the host client opening its frames: the host's
 * map and tool menus create an NmsFrame by class name, call init with the client's applet, then
 * setVisible(true). This does that and nothing more.
 *
 * Run: java -cp CLASSPATH [-Dipdslam.settings=FILE] [-DNAME=VALUE ...] standin.HostFrames FRAME_CLASS
 * The applet's parameters (action_type, NAME, HOST, ...) come from system properties or the
 * settings file (see NmsMainApplet). The frames find the server through RMI on localhost, so
 * standin.NmsServerStandIn must be running.
 */
package standin;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import java.applet.Applet;
import java.lang.reflect.Constructor;
import java.util.Properties;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class HostFrames {
    public static void main(final String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: standin.HostFrames <NmsFrame class name>");
            System.exit(2);
        }
        final JApplet applet = new ClientFrameWorkAPI(new Properties()).getAppletInstance();
        final Class frameClass = Class.forName(args[0]);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    NmsFrame frame;
                    try {
                        Constructor withApplet = frameClass.getConstructor(new Class[] {Applet.class});
                        frame = (NmsFrame) withApplet.newInstance(new Object[] {applet});
                    } catch (NoSuchMethodException e) {
                        frame = (NmsFrame) frameClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                    }
                    frame.init(applet);
                    frame.setVisible(true);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
