package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Holds one dialog built against the client's parent frame and forwards init and visibility to it,
 * so the framework can open the online user screen through NmsFrame.
 */
public class OnlineUserControlFrame implements NmsFrame {

	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Static, so each new OnlineUserControlFrame replaces the dialog every instance forwards to.
	 */
	static OnlineUserControlDialog dlg = null;

	public OnlineUserControlFrame() {
		JFrame parentFrame = NmsClientUtil.getParentFrame();
		dlg = new OnlineUserControlDialog(parentFrame);
	}

	/**
	 * Calls the init method of the dialog.
	 * 
	 * @param applet
	 *            The <code>JApplet </code> passed on to the dialog
	 */
	public void init(JApplet applet) {
		dlg.init(applet);
	}

	/**
	 * Shows or hides the dialog held by this frame.
	 */
	public void setVisible(boolean flag) {
		dlg.setVisible(flag);
	}

}
