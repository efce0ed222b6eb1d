/*
 * Hosts the subscriber management screen in a dialog. Construction builds only an empty content
 * panel; init later creates the screen from the applet, initialises it, then sizes and centres the
 * window.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SubscriberManagementDialog
		extends JDialog implements NmsFrame
{
	SubscriberManagement_Screen screen = null;
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();

	public SubscriberManagementDialog(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		try
		{
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			jbInit();
			pack();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public SubscriberManagementDialog()
	{
		// The owner is a new, unshown Frame, and the dialog is non-modal.
		this(new Frame(), "SubscriberManagementDialog", false);
	}

	public SubscriberManagementDialog(JFrame frame)
	{
		// This path is modal and, unlike the three-argument constructor, sets no close operation
		// and does not pack.
		super(frame, true);
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		panel1.setLayout(borderLayout1);
		getContentPane().add(panel1);
	}

	public void init(JApplet applet)
	{
		// Clears a static debug flag, which affects every reader of IPDSLAMConstants, not only
		// this dialog.
		IPDSLAMConstants.debug=false;
		screen =
				new SubscriberManagement_Screen(applet);
		screen.customInit(null);
		// The screen takes the content pane's CENTER slot that panel1 held; calling init again
		// adds another screen.
		getContentPane().add(screen, BorderLayout.CENTER);
		pack();
		// Calling setSize after pack replaces the packed size with a fixed 800 by 680.
		setSize(800, 680);
		setTitle("Subscriber Management");
		UIUtil.centerWindow(this);
	}
}
