/* Stand-in for the host library type com.adventnet.nms.util.NmsClientUtil: only the members this project calls. */
package com.adventnet.nms.util;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** The host client's shared state: its applet, session and user, and small UI helpers. */
public class NmsClientUtil {
    /** The client's main applet; set by ClientFrameWorkAPI or by the client's own start. */
    public static Applet applet;
    public static String userName = "root";
    public static String sessionId = "standin-" + Long.toString(System.currentTimeMillis(), 36);
    public static SeverityInfo severityInfo = new SeverityInfo();

    private static JFrame parentFrame;
    private static Image frameIcon;

    /** Severity colours: 1 critical, 2 major, 3 minor, 4 warning, 5 clear, 6 info, 7 unknown. */
    public static class SeverityInfo implements java.io.Serializable {
        private static final Color[] COLORS = { Color.GRAY, Color.RED, Color.ORANGE, Color.YELLOW,
            Color.CYAN, Color.GREEN, new Color(0x6699ff), Color.GRAY };

        public Color getColor(int severity) {
            return severity > 0 && severity < COLORS.length ? COLORS[severity] : Color.GRAY;
        }
    }

    /** The host's localised text for a key; the stand-in has one language, the key itself. */
    public static String GetString(String key) {
        return key;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserPassword() {
        return applet != null ? applet.getParameter("PASSWORD") : null;
    }

    /** "APPLICATION": the stand-in client is neither an applet in a browser nor Java Web Start. */
    public static String getClientType() {
        return "APPLICATION";
    }

    public static Image getFrameIcon() {
        if (frameIcon == null) {
            BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics g = icon.getGraphics();
            g.setColor(new Color(0x336699));
            g.fillRect(1, 1, 14, 14);
            g.dispose();
            frameIcon = icon;
        }
        return frameIcon;
    }

    /** The frame holding the applet, or a shared hidden frame to own dialogs. */
    public static JFrame getParentFrame() {
        if (applet != null) {
            Window w = SwingUtilities.getWindowAncestor(applet);
            if (w instanceof JFrame) return (JFrame) w;
        }
        if (parentFrame == null) {
            parentFrame = new JFrame();
            parentFrame.setIconImage(getFrameIcon());
        }
        return parentFrame;
    }

    public static void centerWindow(Window window) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        window.setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
    }
}
