/*
 * Dialog that hosts AudioNotifierPanel. Each constructor gives the content pane an empty
 * BorderLayout panel through jbInit. init(JApplet) then builds the settings panel, places it in
 * the centre, packs the dialog, titles it and centres it on screen.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class AudioNotifierDialog extends JDialog implements NmsFrame {

    // Interface screen component.
    AudioNotifierPanel screen = null;

    JPanel panel1 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    public AudioNotifierDialog(Frame frame, String title, boolean modal)
    {
	super(frame, title, modal);
	try {
	    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	    jbInit();
	    pack();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    public AudioNotifierDialog()
    {
	this(new Frame(), "AudioNotifierDialog", false);
    }

    public AudioNotifierDialog(JFrame frame)
    {
	// Makes the dialog modal to the given frame. Unlike the three-argument constructor, it sets no
	// close operation and does not pack, so the dialog is sized only when init runs.
	super(frame, true);
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private void jbInit() throws Exception
    {
	panel1.setLayout(borderLayout1);
	this.getContentPane().add(panel1);
    }

    /**
     * Initializing the interface
     * 
     * @param japplet
     *            JApplet
     */
    public void init(JApplet japplet)
    {
	// Instantiating the interface
	screen = new AudioNotifierPanel(japplet);
	// customInit has an empty body in AudioNotifierPanel. The panel's constructor has already
	// loaded the controls from the shared notifier.
	screen.customInit(null);
	this.getContentPane().add(screen, BorderLayout.CENTER);
	pack();
	setTitle("Audio Notifier");
	UIUtil.centerWindow(this);
    }
}
