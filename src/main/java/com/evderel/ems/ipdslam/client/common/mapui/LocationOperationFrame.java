/*
 * Adapts LocationOperationDialog to NmsFrame. The constructor creates a dialog owned by the
 * client's parent frame, and init and setVisible forward to it.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class LocationOperationFrame implements NmsFrame
{
    /**
     * This field is static, so each new frame replaces the dialog that all instances use. It stays
     * null until a frame has been constructed.
     */
    public static LocationOperationDialog dlg = null;

    public LocationOperationFrame()
    {
        JFrame f = NmsClientUtil.getParentFrame();
        dlg = new LocationOperationDialog(f);
    }

    public void init(JApplet japplet)
    {
        dlg.init(japplet);
    }

    public void setVisible(boolean flag)
    {
        dlg.setVisible(flag);
    }
}
