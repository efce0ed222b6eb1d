/*
 * Builds a Swing form for a traffic policing profile. A profile name field sits on top, an
 * upstream CIR spinner and an out-of-profile action combo fill the center, and OK and Cancel are
 * at the bottom. The constructor runs jbInit once, and clear resets the inputs. A PIR label and
 * spinner are added but then hidden, so only CIR is shown. Releasing Enter on a focused button
 * goes through the two key adapter classes to okBtn_keyReleased or cancelBtn_keyReleased, which
 * click that button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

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
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class XDSLTrafficPolicingProfile extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	/**
	 * One border instance is shared by the top, center and bottom panels.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			java.awt.Color.white, new Color(148, 145, 140));

	JPanel jPanel3 = new JPanel();

	JLabel jLabel1 = new JLabel();

	public JTextField jTextField1 = new JTextField();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	JLabel jLabel4 = new JLabel();

	JLabel jLabel5 = new JLabel();

	public NumberJSpinner jSpinner1 = new NumberJSpinner(1, 0, 2, 1, "Upstream CIR");

	/**
	 * Not public and hidden at the end of jbInit, yet clear still resets it to 1.
	 */
	NumberJSpinner jSpinner2 = new NumberJSpinner(1, 0, 2, 1, "Upstream PIR");

	public JComboBox jComboBox1 = new JComboBox();

	public JButton okBtn = new JButton();

	public JButton cancelBtn = new JButton();

	JLabel jLabel6 = new JLabel();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Exceptions from jbInit are printed and swallowed, so a panel is returned even if building
	 * stopped part way.
	 */
	public XDSLTrafficPolicingProfile() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Selects the action by its text, so the string must equal the first item added in jbInit. For
	 * text that is not in the list, JComboBox leaves the selection unchanged.
	 */
	public void clear() {
		jTextField1.setText("");
		jSpinner1.setValue(new Integer(1));
		jSpinner2.setValue(new Integer(1));
		jComboBox1.setSelectedItem("no action");
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(gridBagLayout2);
		jPanel3.setBorder(border1);
		// The preferred size is 319 by 50. In the NORTH slot, BorderLayout uses that height and
		// stretches the width to fit the panel.
		jPanel3.setPreferredSize(new Dimension(319, 50));
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setText("Profile Name : ");
		jTextField1.setText("");
		jLabel2.setText("Upstream CIR (Mbps) : ");
		jLabel3.setText("Upstream PIR (Mbps) : ");
		jLabel4.setText("Action to Out-profile Packets : ");
		jLabel5.setText("AFxy: Assured Forwarding, service class x, drop precedence y");
		okBtn.setText("OK");
		okBtn
				.addKeyListener(new XDSLTrafficPolicingProfile_okBtn_keyAdapter(
						this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new XDSLTrafficPolicingProfile_cancelBtn_keyAdapter(
						this));
		jLabel6
				.setText("NOTE: \"Change DSCP\" only takes effect on non-PPoE packets.");
		jSpinner1.setMinimumSize(new Dimension(31, 24));
		jSpinner1.setPreferredSize(new Dimension(31, 24));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(okBtn, null);
		jPanel2.add(cancelBtn, null);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						14, 34, 8, 0), 0, 0));
		jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(14, 19, 8, 41), 215, 0));
		// A width and height of 0 equal GridBagConstraints.REMAINDER. The PIR label and spinner
		// are set invisible at the end of jbInit.
		jPanel1.add(jLabel3, new GridBagConstraints(0, 0, 0, 0, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						-2, -2, 0, 0), -128, -18));
		jPanel1.add(jSpinner2, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						-2, -2, 0, 0), -31, -22));
		// The visible rows are CIR (row 0), then the action (row 1), then the two note labels
		// spanning both columns in rows 2 and 3.
		jPanel1.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						59, 19, 0, 33), 0, 0));
		jPanel1.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						45, 19, 0, 0), 0, 0));
		jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(43, 18, 0, 24), -70, -2));
		jPanel1.add(jLabel5, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						44, 19, 0, 43), 0, 0));
		jPanel1.add(jLabel6, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						45, 19, 96, 34), 0, 0));
		jPanel1.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(56, 18, 0, 24), 142, 0));
		// Adds 16 entries: three fixed ones, twelve from the loop, then Expedited Forwarding. In
		// the loop, y1 is the service class from 1 to 4 and y2 the drop precedence from 1 to 3, as
		// jLabel5 explains. This gives AF11, AF12, AF13, AF21 and so on up to AF43.
		jComboBox1.addItem("no action");
		jComboBox1.addItem("drop");
		jComboBox1.addItem("change DSCP as Best Effort");
		for (int y1 = 1; y1 <= 4; y1++)
			for (int y2 = 1; y2 <= 3; y2++)
				jComboBox1.addItem("change DSCP as AF" + y1 + y2);
		jComboBox1.addItem("change DSCP as Expedited Forwarding");
		jLabel3.setVisible(false);
		jSpinner2.setVisible(false);
		UIUtil.setAllComponentFont(this);
	}

	public static void main(String[] args) {
		JFrame jf;
		jf = new JFrame();

		jf.setTitle("xDSL Line Profile");
		jf.setSize(600, 480);
		jf.getContentPane().add(new XDSLTrafficPolicingProfile());
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
		jf.show();
	}

	/**
	 * Key code 10 is KeyEvent.VK_ENTER. Releasing it on an enabled OK button runs doClick, which
	 * fires the button's action listeners just as a mouse click would.
	 */
	public void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10) {
			if (okBtn.isEnabled()) {
				okBtn.doClick();
			}
		}
	}

	/**
	 * Same handling for Cancel: a disabled Cancel button ignores Enter.
	 */
	public void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10) {
			if (cancelBtn.isEnabled()) {
				cancelBtn.doClick();
			}
		}
	}
}
