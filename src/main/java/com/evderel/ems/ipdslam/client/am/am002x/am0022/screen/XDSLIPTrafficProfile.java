/*
 * Builds a Swing form for an IP traffic profile: a name field, a downstream priority queue, a
 * downstream rate spinner, an upstream rate choice and a downstream broadcast drop or forward
 * choice, with OK and Cancel buttons below. The constructor runs jbInit, which lays the three
 * titled sections into jPanel1, hooks Enter-key adapters to the buttons, fills the combo boxes and
 * adds a listener that snaps the rate spinner to a multiple of 32. clear() puts every input back
 * to its defaults and depends on the combo items jbInit added. main shows the panel alone in a
 * frame.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class XDSLIPTrafficProfile extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JButton cancelBtn = new JButton();

	JButton okBtn = new JButton();

	GridBagLayout gridBagLayout2;

	GridBagLayout gridBagLayout1;

	XYLayout xYLayout3;

	GridBagLayout gridBagLayout3;

	JPanel jPanel3 = new JPanel();

	JPanel jPanel4 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border2 = new TitledBorder(border1, "Profile Information");

	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border4 = new TitledBorder(border3, "IP CoS Setting");

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	JLabel jLabel4 = new JLabel();

	JTextField jTextField1 = new JTextField();

	JComboBox jComboBox1 = new JComboBox();

	JComboBox jComboBox2 = new JComboBox();

	/**
	 * The arguments include 64, the value clear() restores, and 32 and 29984, the bounds the
	 * change listener in jbInit applies; keep the three places in step.
	 */
	JSpinner jSpinner1 = new NumberJSpinner(64, 32, 29984, 32,
			"Downstream Rate");

	JPanel jPanel5 = new JPanel();

	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border6 = new TitledBorder(border5, "Broadcast Control");

	JLabel jLabel5 = new JLabel();

	JComboBox jComboBox3 = new JComboBox();

	/**
	 * If jbInit throws, the trace is printed and construction still returns, leaving a panel whose
	 * later parts may be missing.
	 */
	public XDSLIPTrafficProfile() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		gridBagLayout2 = new GridBagLayout();
		gridBagLayout1 = new GridBagLayout();
		xYLayout3 = new XYLayout();
		gridBagLayout3 = new GridBagLayout();
		this.setLayout(borderLayout1);

		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new XDSLIPTrafficProfile_cancelBtn_keyAdapter(
						this));
		okBtn.setText("OK");
		okBtn.addKeyListener(new XDSLIPTrafficProfile_okBtn_keyAdapter(this));
		jPanel1.setLayout(gridBagLayout3);
		jPanel4.setBorder(border2);
		jPanel4.setLayout(gridBagLayout1);
		jPanel3.setBorder(border4);
		jPanel3.setLayout(gridBagLayout2);
		jLabel1.setText("Name: ");
		jLabel2.setText("Downstream Priority Queue: ");
		jLabel3.setText("Downstream Rate (Kbps): ");
		jLabel4.setText("Upstream Rate (Kbps): ");
		jPanel5.setBorder(border6);
		jPanel5.setMinimumSize(new Dimension(402, 91));
		jPanel5.setPreferredSize(new Dimension(402, 91));
		// gridBagLayout4 is a field initializer declared at the end of the class; initializers run
		// before the constructor body, so it is already set here.
		jPanel5.setLayout(gridBagLayout4);
		jLabel5.setText("Downstream Broadcast: ");
		jComboBox3.setPreferredSize(new Dimension(126, 24));
		// jPanel1 stacks the sections in grid rows 1 to 3 (Profile Information, IP CoS Setting,
		// Broadcast Control), while jPanel2 puts OK then Cancel along the bottom.
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel2.add(okBtn);
		jPanel2.add(cancelBtn);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 21, 25, 0), 0, 0));
		// In the IP CoS section, column 1 rows 0, 1 and 2 hold the queue combo, the rate spinner
		// and the upstream combo, each beside its label in column 0.
		jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 46, 0, 35), 126, 0));
		jPanel3.add(jComboBox2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(23, 46, 25, 35), 126, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 21, 6, 0), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						24, 21, 6, 10), 0, 0));
		jPanel3.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						23, 21, 31, 26), 0, 0));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(24, 46, 0, 35), 126, 0));
		jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(20, 162, 19, 35), 126, 0));

		jPanel1.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 1, 0), 0, 0));
		jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						-3, 21, 0, 0), 0, 0));
		jPanel5.add(jComboBox3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(-3, 68, 0, 37), 0, 0));
		jPanel1.add(jPanel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		// Rounds the rate up to the next multiple of 32, kept within 32..29984
		jSpinner1.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				int temp = 0;
				// The value is read through its text, so any text that is not an integer falls
				// back to the top bound 29984.
				try {
					temp = Integer.parseInt(jSpinner1.getValue().toString()
							.trim());
				} catch (NumberFormatException ne) {
					temp = 29984;
				}

				// Worked cases: 100 gives 100/32 = 3, so 32*4 = 128; 10 and 0 give 0 and become
				// 32; 30000 gives 32*938 = 30016, clamped to 29984; -100 gives 32*(-2) = -64,
				// lifted to 32. A multiple of 32 inside the range skips the block.
				if ((temp % 32) != 0 || (temp < 32 || temp > 29984)) {
					if ((temp / 32) != 0) {
						temp = 32 * (temp / 32 + 1);
					} else {
						temp = 32;
					}

					if (temp > 29984) {
						temp = 29984;
					} else if (temp < 32) {
						temp = 32;
					}
					// Setting the value may fire this listener again, but the new value is a
					// multiple of 32 in range, so that pass changes nothing.
					jSpinner1.setValue(new Integer(temp));
				}

			}
		});

		// Item order fixes the indexes clear() uses: index 0 here is low, index 0 of jComboBox2 is
		// <no limit>, and index 1 of jComboBox3 is forward.
		jComboBox1.addItem("low");
		jComboBox1.addItem("medium");
		jComboBox1.addItem("high");
		jComboBox1.addItem("highest");

		jComboBox2.addItem("<no limit>");
		jComboBox2.addItem("32");
		jComboBox2.addItem("64");
		jComboBox2.addItem("128");
		jComboBox2.addItem("256");
		jComboBox2.addItem("384");
		jComboBox2.addItem("512");
		jComboBox2.addItem("768");

		jComboBox3.addItem("drop");
		jComboBox3.addItem("forward");

		// Runs after every component and combo item is in place.
		UIUtil.setAllComponentFont(this);

	}

	/**
	 * Restores defaults: empty name, low queue, rate 64, no upstream limit and broadcast forward.
	 * Each setSelectedIndex needs the items added in jbInit, since an index past the end of the
	 * list throws.
	 */
	public void clear() {

		jTextField1.setText("");

		jComboBox1.setSelectedIndex(0);

		jSpinner1.setValue(new Integer(64));

		jComboBox2.setSelectedIndex(0);

		jComboBox3.setSelectedIndex(1);

	}

	public static void main(String[] args) {
		XDSLIPTrafficProfile ipTrafficPro = new XDSLIPTrafficProfile();
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Multicast Group Profile");
		frame.setSize(600, 480);
		frame.getContentPane().add(ipTrafficPro);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	}

	/**
	 * Called by the OK key adapter on any key release; only Enter on an enabled button acts, and
	 * doClick fires the button's action listeners as a mouse click would.
	 */
	void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
			okBtn.doClick();
		}
	}

	/**
	 * Same Enter-to-click rule as okBtn_keyReleased, applied to the Cancel button.
	 */
	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}

	GridBagLayout gridBagLayout4 = new GridBagLayout();
}
