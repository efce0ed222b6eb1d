/*
 * Opens a telnet window to the host named by the HOST parameter. init(JApplet) stores the applet
 * and calls customInit, which starts a thread that sets host, title and font size on that applet
 * and builds a TelnetFrame from it. The cast in that thread needs the stored applet to be an
 * NmsMainApplet.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.apiutils.Utility;
import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;

import java.applet.Applet;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.WindowConstants;

public class Telnet implements NmsFrame {
	Applet applet = null;

	public void init() {
	}

	/**
	 * With no applet, falls back to Utility.getParameter; only HOST gets a default, so any other
	 * missing name returns null.
	 */
	public String getParameter(String property) {
		String value;
		if (applet != null) {
			value = applet.getParameter(property);

		} else {
			value = (String) Utility.getParameter(property);

		}
		if ((value == null) && property.equals("HOST"))
			value = "localhost";

		return value;
	}

	public Telnet() {
		init();
	}

	public Telnet(Applet applet) {
		this.applet = applet;
		init();
	}

	/**
	 * The argument is not read; the thread uses Telnet.this.applet, so that field must be set
	 * first, as init(JApplet) does.
	 */
	public void customInit(Applet applet) {
		// Opens the telnet window on a separate thread
		Thread t = new Thread() {
			public void run() {
				Properties props = new Properties();
				// Properties.setProperty rejects null values, so HOST relies on the localhost
				// default in getParameter.
				props.setProperty("host", getParameter("HOST"));
				props.setProperty("frameTitle", "IP DSLAM Telnet: "
						+ getParameter("HOST"));
				props.setProperty("fontSize", "14");

				((NmsMainApplet) Telnet.this.applet)
						.setParameters(props);

				TelnetFrame tf = new TelnetFrame(Telnet.this.applet);
				tf.setIconImage(NmsClientUtil.getFrameIcon());
				tf.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				tf.setSize(500, 400);
				tf.setLocation(200, 50);
				tf.setVisible(true);
			}
		};

		t.start();
	}

	public void init(JApplet applet) {
		this.applet = applet;
		customInit(null);
	}

	/**
	 * Does nothing; the window is shown only by the thread that customInit starts.
	 */
	public void setVisible(boolean bl){

	}
}
