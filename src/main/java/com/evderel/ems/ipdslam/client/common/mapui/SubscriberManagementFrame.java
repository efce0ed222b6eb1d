/*
 * Adapts the subscriber management dialog to NmsFrame by creating it modal over the client's
 * parent frame and forwarding init and setVisible to it.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class SubscriberManagementFrame implements NmsFrame{
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * This field is static, so each new instance replaces the dialog that every instance forwards
     * to. Calling init before any construction finds it null.
     */
    static SubscriberManagementDialog dlg=null;

    public void init(JApplet applet)
    {
        dlg.init(applet);
    }

    public SubscriberManagementFrame()
    {
        JFrame parentFrame = NmsClientUtil.getParentFrame();
        dlg = new SubscriberManagementDialog(parentFrame);
    }
    public void setVisible(boolean b)
    {
        dlg.setVisible(b);
    }
}
