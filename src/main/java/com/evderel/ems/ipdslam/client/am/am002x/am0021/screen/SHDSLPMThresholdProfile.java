/*
 * Builds a Swing panel for entering a profile name and seven optional thresholds, each shown as a
 * checkbox beside a NumberJSpinner: two in the upper titled group and five in the 15-minute PM
 * group. The constructor runs jbInit, which lays everything out and then calls initValue to clear
 * the name and uncheck every box. Each checkbox reaches its jCheckBoxN_actionPerformed through an
 * action adapter. That handler removes the current spinner from its grid cell and adds a new one,
 * which is enabled at 1 when the box is checked and disabled at 0 when it is not. Releasing Enter
 * on the OK or Cancel button clicks that button through a key adapter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class SHDSLPMThresholdProfile extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	/**
	 * Raised etched border set directly on jPanel2 and jPanel3 and wrapped by border2; one Border
	 * object can be painted around several components.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	/**
	 * Titled frame of jPanel1, the profile name row at the top of the panel.
	 */
	Border border2 = new TitledBorder(border1, "Profile Information");

	JLabel jLabel1 = new JLabel();

	/**
	 * Profile name entry; public so owning code can read it, and set to an empty string by
	 * initValue.
	 */
	public JTextField jTextField1 = new JTextField();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public JButton okBtn = new JButton();

	public JButton cancelBtn = new JButton();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel5 = new JPanel();

	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border4 = new TitledBorder(border3,
			"CO SNR Margin and Loop Attenuation Threshold");

	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	/**
	 * Title frame for jPanel5, the group holding checkboxes 3 to 7 and their spinners.
	 */
	Border border6 = new TitledBorder(border5, "CO 15-Min PM High-Threshold");

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Checkbox N gates jSpinnerN: its action handler rebuilds that spinner as enabled or disabled.
	 * Boxes 1 and 2 sit in jPanel4, boxes 3 to 7 in jPanel5.
	 */
	public JCheckBox jCheckBox1 = new JCheckBox();

	public JCheckBox jCheckBox2 = new JCheckBox();

	public JCheckBox jCheckBox3 = new JCheckBox();

	public JCheckBox jCheckBox4 = new JCheckBox();

	public JCheckBox jCheckBox5 = new JCheckBox();

	public JCheckBox jCheckBox6 = new JCheckBox();

	public JCheckBox jCheckBox7 = new JCheckBox();

	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	/**
	 * Title frame set on jPanel4, the group with checkboxes 1 and 2.
	 */
	Border border8 = new TitledBorder(border7,
			"CO SNR Margin and Loop Attenuation Threshold (dB)");

	/**
	 * The spinner fields are public but are reassigned by each checkbox handler, so a reference
	 * taken earlier goes stale after a toggle; read the field again. The instance created here is
	 * placed by jbInit and replaced by initValue before the constructor returns.
	 */
	public JSpinner jSpinner1 = new NumberJSpinner(1, 1, 15, 1, "Minimum SNR Margin");

	/**
	 * Its first argument is 126, but initValue replaces it with a disabled spinner at 0, and
	 * checking box 2 sets the value to 1.
	 */
	public JSpinner jSpinner2 = new NumberJSpinner(126, 1, 126, 1,
			"Maximum Loop Attenuation");

	public JSpinner jSpinner3 = new NumberJSpinner(1, 1, 900, 1, "ES");

	public JSpinner jSpinner4 = new NumberJSpinner(1, 1, 900, 1, "SES");

	public JSpinner jSpinner5 = new NumberJSpinner(1, 1, 900, 1, "UAS");

	public JSpinner jSpinner6 = new NumberJSpinner(1, 1, 900, 1, "LOSWS");

	public JSpinner jSpinner7 = new NumberJSpinner(1, 1, 44100, 1, "CRC Anomalies");

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	/**
	 * Any exception from jbInit is printed and swallowed, so construction always returns, even
	 * with a partly built panel.
	 */
	public SHDSLPMThresholdProfile() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		// BorderLayout places jPanel1 north, jPanel2 center and jPanel3, the button row in
		// JPanel's default FlowLayout, south.
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border2);
		// Gives the name row a height of 70 pixels; the width of 22 matters little because
		// BorderLayout stretches north components across the panel.
		jPanel1.setMinimumSize(new Dimension(22, 70));
		jPanel1.setPreferredSize(new Dimension(22, 70));
		jPanel1.setLayout(gridBagLayout1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(gridBagLayout2);
		jPanel3.setBorder(border1);
		jLabel1.setText("Profile Name: ");
		okBtn.setText("OK");
		// These key adapters only turn a released Enter key into a click on the button.
		okBtn.addKeyListener(new SHDSLPMThresholdProfile_okBtn_keyAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new SHDSLPMThresholdProfile_cancelBtn_keyAdapter(
						this));
		jPanel4.setBorder(border8);
		jPanel4.setMinimumSize(new Dimension(22, 30));
		jPanel4.setPreferredSize(new Dimension(22, 30));
		jPanel4.setLayout(gridBagLayout3);
		jPanel5.setBorder(border6);
		jPanel5.setMinimumSize(new Dimension(22, 160));
		jPanel5.setPreferredSize(new Dimension(22, 160));
		jPanel5.setLayout(gridBagLayout4);
		jCheckBox1.setText("Minimum SNR Margin");
		// Each action adapter calls the matching jCheckBoxN_actionPerformed with the event, which
		// the handlers never read.
		jCheckBox1
				.addActionListener(new SHDSLPMThresholdProfile_jCheckBox1_actionAdapter(
						this));
		jCheckBox2.setText("Maximum Loop Attenuation");
		jCheckBox2
				.addActionListener(new SHDSLPMThresholdProfile_jCheckBox2_actionAdapter(
						this));
		jCheckBox3.setText("ES (sec)");
		jCheckBox3
				.addActionListener(new SHDSLPMThresholdProfile_jCheckBox3_actionAdapter(
						this));
		jCheckBox4.setText("SES (sec)");
		jCheckBox4
				.addActionListener(new SHDSLPMThresholdProfile_jCheckBox4_actionAdapter(
						this));
		jCheckBox5.setText("UAS (sec)");
		jCheckBox5
				.addActionListener(new SHDSLPMThresholdProfile_jCheckBox5_actionAdapter(
						this));
		jCheckBox6.setText("LOSWS (sec)");
		jCheckBox6
				.addActionListener(new SHDSLPMThresholdProfile_jCheckBox6_actionAdapter(
						this));
		jCheckBox7.setText("CRC Anomalies");
		jCheckBox7
				.addActionListener(new SHDSLPMThresholdProfile_jCheckBox7_actionAdapter(
						this));
		this.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(okBtn);
		jPanel3.add(cancelBtn);
		this.add(jPanel1, BorderLayout.NORTH);
		// Label in column 0 and text field in column 1. Only the field has weightx 1.0 and
		// horizontal fill, so it takes any extra width, and its ipadx of 191 widens its minimum
		// size.
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(9, 38, 9, 0), 0, 0));
		jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(9, 24, 9, 51), 191, 0));
		// jPanel4 takes row 0 and jPanel5 row 1. Both have weight 1.0 in each direction and fill
		// BOTH, so extra space is split between them.
		jPanel2.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 374, 116));
		jPanel2.add(jPanel5, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 374, 116));
		jPanel4.add(jCheckBox1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(7, 30, 0, 28), 0, 0));
		jPanel4.add(jCheckBox2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 30, 12, 0), 0, 0));
		// The checkboxes in jPanel5 are added out of order, and gridy alone fixes their rows: ES
		// 0, SES 1, UAS 2, LOSWS 3, CRC 4.
		jPanel5.add(jCheckBox4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(13, 30, 0, 34), 0, 0));
		jPanel5.add(jCheckBox5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(13, 30, 0, 34), 0, 0));
		jPanel5.add(jCheckBox6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(12, 30, 0, 16), 0, 0));
		jPanel5.add(jCheckBox3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(12, 30, 0, 42), 0, 0));
		jPanel5.add(jCheckBox7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(13, 30, 9, 0), 0, 0));
		// Each spinner goes in column 1 of the same row as its checkbox. The handlers below re-add
		// new spinners with these exact constraints, so change both places together or a toggled
		// spinner will move.
		jPanel4.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(7, 27, 0, 56), 71, 0));
		jPanel4.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(6, 27, 12, 56), 71, 0));
		jPanel5.add(jSpinner3, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(12, 85, 0, 56), 71, 0));
		jPanel5.add(jSpinner4, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 85, 0, 56), 71, 0));
		jPanel5.add(jSpinner5, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 85, 0, 56), 71, 0));
		jPanel5.add(jSpinner6, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(14, 85, 0, 56), 71, 0));
		jPanel5.add(jSpinner7, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 85, 9, 56), 71, 0));
		// initValue runs before the font call, so the spinners it rebuilds are already children of
		// this panel when it is passed to setAllComponentFont.
		initValue();
      UIUtil.setAllComponentFont(this);
	}

	/**
	 * testing
	 * 
	 * @param args
	 *            String[]
	 */
	public static void main(String[] args) {
		// Standalone launcher that shows the panel in a 600 by 480 frame; closing the frame exits
		// the JVM.
		JFrame j = new JFrame();
		j.setTitle("SHDSL Line Profile");
		j.setSize(600, 480);
		j.getContentPane().add(new SHDSLPMThresholdProfile());
		j.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		j.setVisible(true);
		j.show();
	}

	/**
	 * Returns the form to its blank state: an empty name, all seven boxes cleared and, through the
	 * handlers, every spinner swapped for a disabled one holding 0. It can be called again to
	 * reset the form.
	 */
	public void initValue() {
		jTextField1.setText("");
		jCheckBox1.setSelected(false);
		jCheckBox2.setSelected(false);
		jCheckBox3.setSelected(false);
		jCheckBox4.setSelected(false);
		jCheckBox5.setSelected(false);
		jCheckBox6.setSelected(false);
		jCheckBox7.setSelected(false);
		// The handlers never read their event, so null is passed here; each call sees its box
		// unselected and takes the disabled branch.
		jCheckBox1_actionPerformed(null);
		jCheckBox2_actionPerformed(null);
		jCheckBox3_actionPerformed(null);
		jCheckBox4_actionPerformed(null);
		jCheckBox5_actionPerformed(null);
		jCheckBox6_actionPerformed(null);
		jCheckBox7_actionPerformed(null);
	}

	/**
	 * Replaces jSpinner1 instead of editing it. When checked, the new spinner is built with 1 as
	 * its first two arguments, set to 1 and enabled. When unchecked, it is built with 0 as those
	 * arguments, set to 0 and disabled. Every call builds a fresh spinner, so any value the user
	 * had entered is lost.
	 */
	public void jCheckBox1_actionPerformed(ActionEvent e) {
		if (jCheckBox1.isSelected()) {
			// Removing first keeps one component in grid cell (1, 0); the new spinner is then
			// added with the same constraints as in jbInit.
			jPanel4.remove(jSpinner1);
			jSpinner1 = new NumberJSpinner(1, 1, 15, 1, "Minimum SNR Margin");
			jPanel4.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(7, 27, 0, 56), 71, 0));
			// Refreshes the look-and-feel delegate of the new spinner after it joins the panel.
			jSpinner1.updateUI();
			jSpinner1.setValue(new Integer(1));
			jSpinner1.setEnabled(true);
		} else {
			// A disabled spinner still holds 0, so code reading the value sees 0 for an unchecked
			// threshold.
			jPanel4.remove(jSpinner1);
			jSpinner1 = new NumberJSpinner(0, 0, 15, 1, "Minimum SNR Margin");
			jPanel4.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(7, 27, 0, 56), 71, 0));
			jSpinner1.updateUI();
			jSpinner1.setValue(new Integer(0));
			jSpinner1.setEnabled(false);
		}
	}

	/**
	 * Same pattern as box 1 for jSpinner2 in row 1 of jPanel4, with 126 as the third argument.
	 */
	public void jCheckBox2_actionPerformed(ActionEvent e) {
		if (jCheckBox2.isSelected()) {
			jPanel4.remove(jSpinner2);
			jSpinner2 = new NumberJSpinner(126, 1, 126, 1,
					"Maximum Loop Attenuation");
			jPanel4.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(6, 27, 12, 56), 71, 0));
			jSpinner2.updateUI();
			jSpinner2.setEnabled(true);
			// Checking sets the value to 1 even though 126 is the first constructor argument.
			jSpinner2.setValue(new Integer(1));
		} else {
			jPanel4.remove(jSpinner2);
			jSpinner2 = new NumberJSpinner(0, 0, 126, 1,
					"Maximum Loop Attenuation");
			jPanel4.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(6, 27, 12, 56), 71, 0));
			jSpinner2.updateUI();
			jSpinner2.setEnabled(false);
			jSpinner2.setValue(new Integer(0));
		}
	}

	/**
	 * Same pattern for the ES threshold, jSpinner3, in row 0 of jPanel5 with 900 as the third
	 * argument, re-added with the insets from jbInit.
	 */
	public void jCheckBox3_actionPerformed(ActionEvent e) {
		if (jCheckBox3.isSelected()) {
			jPanel5.remove(jSpinner3);
			jSpinner3 = new NumberJSpinner(1, 1, 900, 1, "ES");
			jPanel5.add(jSpinner3, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(12, 85, 0, 56), 71, 0));
			jSpinner3.updateUI();
			jSpinner3.setEnabled(true);
			jSpinner3.setValue(new Integer(1));
		} else {
			jPanel5.remove(jSpinner3);
			jSpinner3 = new NumberJSpinner(0, 0, 900, 1, "ES");
			jPanel5.add(jSpinner3, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(12, 85, 0, 56), 71, 0));
			jSpinner3.updateUI();
			jSpinner3.setEnabled(false);
			jSpinner3.setValue(new Integer(0));
		}
	}

	/**
	 * SES threshold, jSpinner4, in row 1 of jPanel5; same rebuild pattern and constraints as
	 * jbInit.
	 */
	public void jCheckBox4_actionPerformed(ActionEvent e) {
		if (jCheckBox4.isSelected()) {
			jPanel5.remove(jSpinner4);
			jSpinner4 = new NumberJSpinner(1, 1, 900, 1, "SES");
			jPanel5.add(jSpinner4, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(15, 85, 0, 56), 71, 0));
			jSpinner4.updateUI();
			jSpinner4.setEnabled(true);
			jSpinner4.setValue(new Integer(1));
		} else {
			jPanel5.remove(jSpinner4);
			jSpinner4 = new NumberJSpinner(0, 0, 900, 1, "SES");
			jPanel5.add(jSpinner4, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(15, 85, 0, 56), 71, 0));
			jSpinner4.updateUI();
			jSpinner4.setEnabled(false);
			jSpinner4.setValue(new Integer(0));
		}
	}

	/**
	 * UAS threshold, jSpinner5, in row 2 of jPanel5; same rebuild pattern.
	 */
	public void jCheckBox5_actionPerformed(ActionEvent e) {
		if (jCheckBox5.isSelected()) {
			jPanel5.remove(jSpinner5);
			jSpinner5 = new NumberJSpinner(1, 1, 900, 1, "UAS");
			jPanel5.add(jSpinner5, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(15, 85, 0, 56), 71, 0));
			jSpinner5.updateUI();
			jSpinner5.setEnabled(true);
			jSpinner5.setValue(new Integer(1));
		} else {
			jPanel5.remove(jSpinner5);
			jSpinner5 = new NumberJSpinner(0, 0, 900, 1, "UAS");
			jPanel5.add(jSpinner5, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(15, 85, 0, 56), 71, 0));
			jSpinner5.updateUI();
			jSpinner5.setEnabled(false);
			jSpinner5.setValue(new Integer(0));
		}
	}

	/**
	 * LOSWS threshold, jSpinner6, in row 3 of jPanel5; its top inset of 14 matches jbInit.
	 */
	public void jCheckBox6_actionPerformed(ActionEvent e) {
		if (jCheckBox6.isSelected()) {
			jPanel5.remove(jSpinner6);
			jSpinner6 = new NumberJSpinner(1, 1, 900, 1, "LOSWS");
			jPanel5.add(jSpinner6, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(14, 85, 0, 56), 71, 0));
			jSpinner6.updateUI();
			jSpinner6.setEnabled(true);
			jSpinner6.setValue(new Integer(1));
		} else {
			jPanel5.remove(jSpinner6);
			jSpinner6 = new NumberJSpinner(0, 0, 900, 1, "LOSWS");
			jPanel5.add(jSpinner6, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(14, 85, 0, 56), 71, 0));
			jSpinner6.updateUI();
			jSpinner6.setEnabled(false);
			jSpinner6.setValue(new Integer(0));
		}
	}

	/**
	 * CRC threshold, jSpinner7, in row 4, with 44100 as the third argument and a bottom inset of 9
	 * below the last row.
	 */
	public void jCheckBox7_actionPerformed(ActionEvent e) {
		if (jCheckBox7.isSelected()) {
			jPanel5.remove(jSpinner7);
			// The rebuilt spinner gets the name "CRC", while the field initializer uses "CRC
			// Anomalies".
			jSpinner7 = new NumberJSpinner(1, 1, 44100, 1, "CRC");
			jPanel5.add(jSpinner7, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(15, 85, 9, 56), 71, 0));
			jSpinner7.updateUI();
			jSpinner7.setEnabled(true);
			jSpinner7.setValue(new Integer(1));
		} else {
			jPanel5.remove(jSpinner7);
			jSpinner7 = new NumberJSpinner(0, 0, 44100, 1, "CRC");
			jPanel5.add(jSpinner7, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(15, 85, 9, 56), 71, 0));
			jSpinner7.updateUI();
			jSpinner7.setEnabled(false);
			jSpinner7.setValue(new Integer(0));
		}
	}

	/**
	 * Lets a released Enter key on the focused OK button fire its action listeners through
	 * doClick; the key is ignored while the button is disabled, and any other key is ignored.
	 */
	void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
			okBtn.doClick();
		}
	}

	/**
	 * Same Enter-to-click mapping for the Cancel button.
	 */
	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}
}
