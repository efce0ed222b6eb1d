/*
 * Wraps one static AudioNotifierDialog, parented to the NMS client frame. Each construction
 * replaces that shared dialog, and init and setVisible pass straight through to it.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class AudioNotifierFrame implements NmsFrame {

    BorderLayout borderLayout1 = new BorderLayout();

    static AudioNotifierDialog dlg = null;

    public AudioNotifierFrame()
    {
	JFrame parentFrame = NmsClientUtil.getParentFrame();
	dlg = new AudioNotifierDialog(parentFrame);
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
