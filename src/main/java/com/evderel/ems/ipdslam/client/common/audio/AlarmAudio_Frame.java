/*
 * Wraps an AlarmAudio_Dialog owned by the NMS parent frame and forwards init and setVisible to it.
 */
package com.evderel.ems.ipdslam.client.common.audio;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class AlarmAudio_Frame implements NmsFrame{
	
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * The field is static, so each new AlarmAudio_Frame replaces the dialog that every instance
	 * forwards to.
	 */
	static AlarmAudio_Dialog dlg = null;
	
	public AlarmAudio_Frame(){
		
		JFrame dlgf = NmsClientUtil.getParentFrame();
		dlg = new AlarmAudio_Dialog(dlgf);
		
	}
	public void init(JApplet applet) {
		
		dlg.init(applet);
		
	}
	
	public void setVisible(boolean b) {
		dlg.setVisible(b);

	}
}
