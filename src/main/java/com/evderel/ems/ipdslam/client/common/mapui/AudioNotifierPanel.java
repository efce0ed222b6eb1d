/*
 * Settings panel for audio alerts, arranged in a one-column grid of three bordered groups: flash
 * on/off, audio mode (three radio buttons) and severity (a combo box). OK, Stop and Cancel buttons
 * sit below the grid. init copies the shared AudioNotifier and its alert listener into the
 * controls. OK writes the selections back, Stop silences the alerts, and Cancel re-enables sound
 * and hides the window. Key adapters turn an Enter key release on a button into a click on that
 * button.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class AudioNotifierPanel extends JPanel implements CustomInterface {

    /**
     * Looked up once when the panel is created, so the panel keeps the shared instance that
     * existed at that moment. A later AudioNotifier.init that replaces the instance is not seen
     * here.
     */
    AudioNotifier audioNotifier = AudioNotifier.getInstance();

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    /**
     * Shared by the grid panel and the button panel.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
	140));

    JButton okBtn = new JButton();

    JButton cancelBtn = new JButton();

    JButton stopBtn = new JButton();

    ButtonGroup buttonGroup1 = new ButtonGroup();

    JRadioButton jRadioButton1 = new JRadioButton();

    JRadioButton jRadioButton2 = new JRadioButton();

    JRadioButton jRadioButton3 = new JRadioButton();

    JComboBox jComboBox1 = new JComboBox();

    JPanel jPanel3 = new JPanel();

    JPanel jPanel4 = new JPanel();

    /**
     * Three rows and one column, filled in add order: flash (jPanel5), mode (jPanel3), severity
     * (jPanel4).
     */
    GridLayout gridLayout1 = new GridLayout();

    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
	140));

    Border border3 = new TitledBorder(border2, "Audio Mode");

    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
	140));

    Border border5 = new TitledBorder(border4, "Severity");

    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
	140));

    Border border7 = new TitledBorder(border6, "Audio Mode");

    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
	140));

    Border border9 = new TitledBorder(border8, "Severity");

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    JPanel jPanel5 = new JPanel();

    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
	new Color(148, 145, 140));

    Border border11 = new TitledBorder(border10, "Flash Mode");

    JRadioButton jRadioButton4 = new JRadioButton();

    JRadioButton jRadioButton5 = new JRadioButton();

    /**
     * Keeps "Turn on" and "Turn off" for flash mutually exclusive.
     */
    ButtonGroup buttonGroup2 = new ButtonGroup();

    /**
     * AudioNotifierPanel GUI
     * 
     * @param theApplet
     *            <code>Applet</code>
     */
    public AudioNotifierPanel(Applet theApplet)
    {
	try {
	    jbInit();
	} catch (Exception iExp) {
	    iExp.printStackTrace();
	}
	init(null);
    }

    /**
     * AudioNotifierPanel GUI
     */
    public AudioNotifierPanel()
    {
	try {
	    jbInit();
	} catch (Exception iExp) {
	    iExp.printStackTrace();
	}
    }

    /**
     * Create the GUI components and add them to this Component.
     * 
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
	this.setLayout(borderLayout1);
	stopBtn.setText("Stop");
	stopBtn.addKeyListener(new AudioNotifierPanel_stopBtn_keyAdapter(this));
	stopBtn.addActionListener(new AudioNotifierPanel_stopBtn_actionAdapter(this));
	jRadioButton1.setText("Turn off");
	jRadioButton1.addActionListener(new AudioNotifierPanel_jRadioButton1_actionAdapter(
	    this));
	jRadioButton2.setText("Once each time");
	jRadioButton2.addActionListener(new AudioNotifierPanel_jRadioButton2_actionAdapter(
	    this));
	jRadioButton3.setText("Remain till acknowledged");
	jRadioButton3.addActionListener(new AudioNotifierPanel_jRadioButton3_actionAdapter(
	    this));
	jPanel1.setLayout(gridLayout1);
	cancelBtn.addActionListener(new AudioNotifierPanel_cancelBtn_actionAdapter(this));
	okBtn.addActionListener(new AudioNotifierPanel_okBtn_actionAdapter(this));
	gridLayout1.setColumns(1);
	gridLayout1.setRows(3);
	jPanel3.setBorder(border7);
	jPanel3.setLayout(gridBagLayout1);
	jPanel4.setBorder(border9);
	jPanel4.setLayout(gridBagLayout2);
	jPanel5.setBorder(border11);
	jRadioButton4.setText("Turn on");
	jRadioButton5.setText("Turn off");
	okBtn.addKeyListener(new AudioNotifierPanel_okBtn_keyAdapter(this));
	cancelBtn.addKeyListener(new AudioNotifierPanel_cancelBtn_keyAdapter(this));
	this.add(jPanel1, BorderLayout.CENTER);
	okBtn.setText("OK");
	jPanel1.setBorder(border1);
	jPanel2.setBorder(border1);
	this.add(jPanel2, BorderLayout.SOUTH);
	cancelBtn.setText("Cancel");
	jPanel2.add(okBtn);
	jPanel2.add(stopBtn);
	jPanel2.add(cancelBtn);
	buttonGroup1.add(jRadioButton1);
	buttonGroup1.add(jRadioButton2);
	buttonGroup1.add(jRadioButton3);
	jPanel1.add(jPanel5);
	jPanel5.add(jRadioButton4);
	jPanel5.add(jRadioButton5);
	jPanel1.add(jPanel3, null);
	jPanel1.add(jPanel4, null);
	// The three mode buttons sit in one row, in columns 0 to 2.
	jPanel3.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
	    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(34, 14,
		42, 0), 0, 0));
	jPanel3.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
	    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(34, 19,
		42, 0), 0, 0));
	jPanel3.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
	    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(34, 18,
		42, 20), 0, 0));
	jPanel4.add(jComboBox1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
	    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(32, 127,
		47, 134), 58, 0));
	// The list order Clear, Warning, Minor, Major, Critical matches severities 1 to 5, which init
	// and okBtn_actionPerformed map by hand. The first item added, Clear, starts out selected.
	jComboBox1.addItem("Clear");
	jComboBox1.addItem("Warning");
	jComboBox1.addItem("Minor");
	jComboBox1.addItem("Major");
	jComboBox1.addItem("Critical");
	buttonGroup2.add(jRadioButton4);
	buttonGroup2.add(jRadioButton5);
	UIUtil.setAllComponentFont(this);
    }

    /**
     * Initialises the controls from the current notifier settings
     */
    public void init(JApplet japplet)
    {
	try {
	    if (audioNotifier.flash == true) {
		jRadioButton4.setSelected(true);
	    } else {
		jRadioButton5.setSelected(true);
	    }
	    /*JRadioButton1 is for turning off the audio.
	      JRadioButton2 is for playing it once each time.
	      JRadioButton3 is for remaining it on till the user acknowledges.
	     */
	    if (audioNotifier.alertLis.mode == 0) {
		jRadioButton1.setSelected(true);
		jRadioButton1_actionPerformed(null);
		if (audioNotifier.alertLis.severity == 1)
		    jComboBox1.setSelectedItem("Clear");
		else if (audioNotifier.alertLis.severity == 2)
		    jComboBox1.setSelectedItem("Warning");
		else if (audioNotifier.alertLis.severity == 3)
		    jComboBox1.setSelectedItem("Minor");
		else if (audioNotifier.alertLis.severity == 4)
		    jComboBox1.setSelectedItem("Major");
		else if (audioNotifier.alertLis.severity == 5)
		    jComboBox1.setSelectedItem("Critical");
	    } else if (audioNotifier.alertLis.mode == 1) {
		jRadioButton2.setSelected(true);
		if (audioNotifier.alertLis.severity == 1)
		    jComboBox1.setSelectedItem("Clear");
		else if (audioNotifier.alertLis.severity == 2)
		    jComboBox1.setSelectedItem("Warning");
		else if (audioNotifier.alertLis.severity == 3)
		    jComboBox1.setSelectedItem("Minor");
		else if (audioNotifier.alertLis.severity == 4)
		    jComboBox1.setSelectedItem("Major");
		else if (audioNotifier.alertLis.severity == 5)
		    jComboBox1.setSelectedItem("Critical");
	    } else if (audioNotifier.alertLis.mode == 2) {
		jRadioButton3.setSelected(true); // set the button state
		if (audioNotifier.alertLis.severity == 1)
		    jComboBox1.setSelectedItem("Clear");
		else if (audioNotifier.alertLis.severity == 2)
		    jComboBox1.setSelectedItem("Warning");
		else if (audioNotifier.alertLis.severity == 3)
		    jComboBox1.setSelectedItem("Minor");
		else if (audioNotifier.alertLis.severity == 4)
		    jComboBox1.setSelectedItem("Major");
		else if (audioNotifier.alertLis.severity == 5)
		    jComboBox1.setSelectedItem("Critical");
	    }
	    UIUtil.setAllComponentFont(jPanel1);
	    UIUtil.setAllComponentFont(jPanel2);
	} catch (Exception e) {
	    e.printStackTrace();
	}
	UIUtil.centerWindow(this);
    }

    /**
     * Drops the choices made in the panel but still turns sound back on in both the listener and
     * the notifier. It then hides the window rather than disposing of it.
     */
    public void cancelBtn_actionPerformed(ActionEvent evt)
    {
	audioNotifier.alertLis.on = true;
	audioNotifier.on = true;
	Window window = UIUtil.getWindow(this);
	window.setVisible(false);
    }

    /**
     * Silences alerts at once and leaves the window open. A later OK or Cancel sets both flags
     * back to true.
     */
    public void stopBtn_actionPerformed(ActionEvent evt)
    {
	audioNotifier.alertLis.on = false; // it is off as soon as it is pressed.
	audioNotifier.on = false;
    }

    /**
     * If no mode button is selected, the listener's mode is left unchanged.
     */
    public void okBtn_actionPerformed(ActionEvent evt)
    {
	if (jRadioButton1.isSelected()) {
	    audioNotifier.alertLis.mode = 0;
	} else if (jRadioButton2.isSelected()) {
	    audioNotifier.alertLis.mode = 1;
	} else if (jRadioButton3.isSelected()) {
	    audioNotifier.alertLis.mode = 2;
	}
	// These identity checks match because the combo returns the same literal objects added in
	// jbInit. For example, choosing "Major" sets severity 4.
	if (jComboBox1.getSelectedItem() == "Clear") {
	    audioNotifier.alertLis.severity = 1;
	}
	if (jComboBox1.getSelectedItem() == "Warning") {
	    audioNotifier.alertLis.severity = 2;
	}
	if (jComboBox1.getSelectedItem() == "Minor") {
	    audioNotifier.alertLis.severity = 3;
	}
	if (jComboBox1.getSelectedItem() == "Major") {
	    audioNotifier.alertLis.severity = 4;
	}
	if (jComboBox1.getSelectedItem() == "Critical") {
	    audioNotifier.alertLis.severity = 5;
	}
	if (jRadioButton4.isSelected()) {
	    audioNotifier.flash = true;
	}
	if (jRadioButton5.isSelected()) {
	    audioNotifier.flash = false;
	}
	// Pressing OK always re-enables sound, even after Stop.
	audioNotifier.alertLis.on = true;
	audioNotifier.on = true;
	Window window = UIUtil.getWindow(this);
	window.setVisible(false);
    }

    /**
     * These three handlers have empty bodies. A mode choice takes effect only when OK is pressed.
     */
    public void jRadioButton1_actionPerformed(ActionEvent e)
    {
    }

    public void jRadioButton2_actionPerformed(ActionEvent e)
    {
    }

    public void jRadioButton3_actionPerformed(ActionEvent e)
    {
    }

    /**
     * Acts only on the Enter key and only while the button is enabled. doClick then runs the same
     * action path as a mouse click.
     */
    void okBtn_keyReleased(KeyEvent ke)
    {
	if (ke.getKeyCode() == ke.VK_ENTER && okBtn.isEnabled()) {
	    okBtn.doClick(); // generate ActionEvent on OK Button
	}
    }

    void stopBtn_keyReleased(KeyEvent ke)
    {
	if (ke.getKeyCode() == ke.VK_ENTER && stopBtn.isEnabled()) {
	    stopBtn.doClick(); // generate ActionEvent on Stop Button
	}
    }

    void cancelBtn_keyReleased(KeyEvent ke)
    {
	if (ke.getKeyCode() == ke.VK_ENTER && cancelBtn.isEnabled()) {
	    cancelBtn.doClick(); // generate ActionEvent on Cancel Button
	}
    }

    /**
     * These three methods have empty bodies. The settings are loaded through init instead.
     */
    public void setProperties(Properties p)
    {
    }

    public void customInit(Applet applet)
    {
    }

    public void destroy()
    {
    }
}
