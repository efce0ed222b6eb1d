/*
 * Dialog that hosts an AlarmAudio_Screen. The constructors add an empty bordered panel.
 * init(applet) then creates the screen, places it at the centre of the content pane, and sizes,
 * titles and centres the window. init must run before the dialog is shown, or the dialog stays
 * empty.
 */
package com.evderel.ems.ipdslam.client.common.audio;

import com.adventnet.nms.startclient.NmsFrame;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class AlarmAudio_Dialog extends JDialog implements NmsFrame {
	AlarmAudio_Screen screen=null;
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	
	public AlarmAudio_Dialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	
		try {
			this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			jbInit();
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public AlarmAudio_Dialog() {
		// Uses a new hidden Frame as owner and makes the dialog non-modal.
		this(new Frame(), "AudioNotifierDialog", false);
	}
	/**
	 * Builds a modal dialog owned by the given frame. Unlike the three-argument constructor, it
	 * neither packs nor sets DISPOSE_ON_CLOSE, so sizing waits for init.
	 */
	public AlarmAudio_Dialog(JFrame frame)
	{
		super(frame,true);
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}


	private void jbInit() throws Exception {
		panel1.setLayout(borderLayout1);

		getContentPane().add(panel1);

	}

	public void init(JApplet applet) {
		
		screen = new AlarmAudio_Screen(applet);
		screen.customInit( null);		
		// panel1 was already added with no constraint, which means CENTER. BorderLayout lays out
		// only the latest CENTER component, so the screen takes that slot.
		this.getContentPane().add(screen,BorderLayout.CENTER);
		pack();
		this.setTitle("Audio Notifier");
		UIUtil.centerWindow(this);
		
	}
		

}
