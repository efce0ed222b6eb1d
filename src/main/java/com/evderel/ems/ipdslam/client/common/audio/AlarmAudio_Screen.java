/*
 * Panel for alarm audio settings: a mode combo (off/on), a severity combo, and OK, Stop and Close
 * buttons whose adapters call back into it. Both constructors lay out the controls, fill the
 * combos and preselect them from the AlarmAudioNMSPanel instance. OK writes the choices back to
 * that instance and hides the window. Stop only halts playback, and Close only hides the enclosing
 * window.
 */
package com.evderel.ems.ipdslam.client.common.audio;

import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class AlarmAudio_Screen extends JPanel implements CustomInterface {
	
	/**
	 * Taken from getInstance when the field is created; extraInit fetches it again if that first
	 * call returned null.
	 */
	AlarmAudioNMSPanel alarmAudioNMSPanel = AlarmAudioNMSPanel.getInstance();
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JButton okBtn = new JButton();
	JButton stopBtn = new JButton();
	JButton closeBtn = new JButton();
		
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JComboBox jComboBox2 = new JComboBox();
	
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	public AlarmAudio_Screen() {
		try {
			
			jbInit();
			extraInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * The applet argument is ignored, so this builds exactly what the no-argument constructor
	 * builds.
	 */
	public AlarmAudio_Screen(Applet applet) {
		try {
			
			jbInit();
			extraInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	private void extraInit()
	{
		jComboBox2.addItem("Turn off");
		jComboBox2.addItem("Turn on");
		
		jComboBox1.addItem("Critical");
		jComboBox1.addItem("Major");
		jComboBox1.addItem("Minor");
		jComboBox1.addItem("Warning");
		
		
		
		
		// Runs after jbInit has added every control and both combos have been filled.
		UIUtil.setAllComponentFont(this);
		
		if(alarmAudioNMSPanel==null)
			alarmAudioNMSPanel= AlarmAudioNMSPanel.getInstance();
		
		// Only a stored mode of 1 selects "Turn on"; 0 or any other value, for example 2, shows as
		// "Turn off".
		int mode=alarmAudioNMSPanel.getMode();
		if(mode==0)
			jComboBox2.setSelectedIndex(0);
		else if(mode==1)
			jComboBox2.setSelectedIndex(1);
		else
			jComboBox2.setSelectedIndex(0);
		
		// Out-of-range values such as 0 or 5 fall back to Warning at index 3, the same entry
		// severity 4 selects.
		int severity=alarmAudioNMSPanel.getSeverity();

		// severities 1..4 map to combo entries Critical..Warning
		if(severity==1)
			jComboBox1.setSelectedIndex(0);
		else if(severity==2)
			jComboBox1.setSelectedIndex(1);
		else if(severity==3)
			jComboBox1.setSelectedIndex(2);
		else if(severity==4)
			jComboBox1.setSelectedIndex(3);
		else
			jComboBox1.setSelectedIndex(3);
		
	}
	
	
	/**
	 * Only constructs the panel; it is never placed in a window or shown.
	 */
	public static void main(String[] args) {
		new AlarmAudio_Screen();
	}

	/**
	 * The three empty methods satisfy CustomInterface; AlarmAudio_Dialog.init calls customInit
	 * with null, which therefore has no effect.
	 */
	public void setProperties(Properties p) {

	}

	public void customInit(Applet applet) {

	}
	
	
	public void destroy() {

	}
	private void jbInit() throws Exception {
		
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(gridBagLayout1);
		
		okBtn.setText("OK");
		// Each button gets its own adapter class, which forwards the event to the matching
		// *_actionPerformed method below.
		okBtn.addActionListener(new AlarmAudio_Screen_okBtn_actionAdapter(this));
		stopBtn.setText("Stop");
		stopBtn.addActionListener(new AlarmAudio_Screen_stopBtn_actionAdapter(this));
		closeBtn.setText("Close");
		closeBtn.addActionListener(new AlarmAudio_Screen_closeBtn_actionAdapter(this));
		
		jLabel1.setText("Audio Mode");
		jLabel2.setText("Severity");
		
		
		this.add(jPanel1,BorderLayout.CENTER);
		this.add(jPanel2,BorderLayout.SOUTH);
		
		jPanel2.add(okBtn);
		jPanel2.add(stopBtn);
		jPanel2.add(closeBtn);
		
		
		// Row 0 holds the mode label and combo, and row 1 the severity label and combo. Only the
		// combos in column 1 take horizontal weight and fill, plus 141 pixels of internal padding.
		jPanel1.add(jLabel1,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(72, 46, 0, 0), 0, 0));
		jPanel1.add(jLabel2,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(56, 46, 83, 22), 0, 0));
		jPanel1.add(jComboBox2,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(72, 39, 0, 73), 141, 0));
		jPanel1.add(jComboBox1,new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(52, 39, 83, 73), 141, 0));
	}
	public void closeBtn_actionPerformed(ActionEvent e) {
		
		// Hides rather than disposes the window, so the combos keep their current selections if it
		// is shown again.
		UIUtil.getWindow(this).setVisible(false);
	}
	public void okBtn_actionPerformed(ActionEvent e) {
		
		// the selected combo index is used as the audio mode (0 = off)
		int mode=jComboBox2.getSelectedIndex();
		// Reverses the mapping in extraInit: index 0..3 becomes severity 1..4, so Minor at index 2
		// gives 3. No selection (index -1) also falls to 4.
		int severity=0;
		
		if(jComboBox1.getSelectedIndex()==0)
			severity=1;
		else if(jComboBox1.getSelectedIndex()==1)
			severity=2;
		else if(jComboBox1.getSelectedIndex()==2)
			severity=3;
		else if(jComboBox1.getSelectedIndex()==3)
			severity=4;
		else
			severity=4;
		
		// Turning audio off also halts any sound now playing, with the same two calls Stop makes,
		// before the new mode is stored.
		if(mode==0)
		{	
			alarmAudioNMSPanel.setStop(true);
			alarmAudioNMSPanel.setIsPlaying(false);
		}
		alarmAudioNMSPanel.setMode(mode);
		alarmAudioNMSPanel.setSeverity(severity);
		
		
		UIUtil.getWindow(this).setVisible(false);
	}

	public void stopBtn_actionPerformed(ActionEvent e) {
	
		// Stops current playback without changing the stored mode or severity.
		alarmAudioNMSPanel.setStop(true);
		alarmAudioNMSPanel.setIsPlaying(false);
	}
}
