/*
 * Exposes a DeviceOperationDialog through the NmsFrame interface: the constructor builds the
 * dialog on the client's parent frame, and init and setVisible both delegate to it.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class DeviceOperationFrame implements NmsFrame
{
	/**
	 * Static, so constructing another DeviceOperationFrame replaces the dialog that every instance
	 * delegates to.
	 */
	public static DeviceOperationDialog dlg = null;

	public DeviceOperationFrame()
	{
		IPDSLAMConstants.debug = false;
		JFrame parentFrame = NmsClientUtil.getParentFrame();
		dlg = new DeviceOperationDialog(parentFrame);
	}

	public void init(JApplet applet)
	{
		dlg.init(applet);
	}

	public void setVisible(boolean flag)
	{
		dlg.setVisible(flag);
	}

}
