/*
 * Top-level window that embeds one PingDlg and starts pinging the HOST parameter as soon as it is
 * set up. init(JApplet) stores the applet and calls customInit, which builds the content, centers
 * a 650 by 440 window, titles it with the host and shows it. It then passes HOST to the panel
 * through setProperties before the panel's customInit starts the worker. HOST is looked up in the
 * applet or Utility and falls back to localhost.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.apiutils.Utility;
import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class PingFrame extends JFrame implements NmsFrame{
	private Applet applet=null;
	private PingDlg pingDlg = null;
	BorderLayout borderLayout1 = new BorderLayout();

	public void init() {
	}
	public String getParameter(String str) {
		String temp=null;
		if (applet!= null) {
			temp=applet.getParameter(str);
		} else {
			temp=(String)Utility.getParameter(str);
		}
		if (temp==null) {
			if (str.equals("HOST")) {
				temp="localhost";
			}
		}
		return temp;
	}
	public PingFrame(){
		init();
	}
	public PingFrame(Applet m) {
		this.applet=m;
		init();
    }

	public void customInit(Applet applet) {
		this.getContentPane().setLayout(borderLayout1);
		pingDlg = new PingDlg(applet);
		this.getContentPane().add(pingDlg);
		this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setSize(650,440);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the frame; on a 1920 by 1080 screen its corner lands at 635, 320.
		setLocation(new java.awt.Point((dim.width / 2) - 
						(this.getSize().width / 2), 
						(dim.height/2) - (this.getSize().height / 2)));
		this.setTitle("IP DSLAM Manager Ping: "+getParameter("HOST"));
		this.setIconImage(NmsClientUtil.getFrameIcon());
		setVisible(true);	
		java.util.Properties p = new java.util.Properties();
		p.put("HOST",getParameter("HOST"));
		pingDlg.setProperties(p);
		pingDlg.customInit(null);
	}
	public void init(JApplet applet){
		this.applet=applet;
		customInit(null);
  	}

	public void setVisible(boolean visible){
        super.setVisible(visible);
    }
}
