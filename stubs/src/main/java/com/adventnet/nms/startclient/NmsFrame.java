/* Stand-in for the host library type com.adventnet.nms.startclient.NmsFrame: only the members this project calls. */
package com.adventnet.nms.startclient;

import javax.swing.JApplet;

/** A frame the host client opens: it calls init with its applet, then setVisible(true). */
public interface NmsFrame {
    void init(JApplet applet);
    void setVisible(boolean visible);
}
