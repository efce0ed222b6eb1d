package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

/**
 * Traffic policing profile panel of this device: upstream CIR, CBS, PIR and PBS, and the action
 * for packets beyond CIR/CBS and beyond PIR/PBS. The profile screens show it in a dialog and read
 * the fields when OK is pressed. The action lists must keep the texts the profile table shows
 * ("no action", "drop", "change DSCP as AF1" .. "AF4"), because a row is loaded by item text and
 * written by item index.
 */
public class XDSLTrafficPolicingProfile extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			java.awt.Color.white, new Color(148, 145, 140));
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	public JTextField jTextField1 = new JTextField();
	/** Upstream CIR (Mbps). */
	public NumberJSpinner jSpinner1 = new NumberJSpinner(1, 0, 2, 1, "Upstream CIR");
	/** Upstream CBS. */
	public NumberJSpinner jSpinner2 = new NumberJSpinner(1, 0, 2, 1, "Upstream CBS");
	/** Upstream PIR (Mbps); the screens reject a CIR greater than this. */
	public NumberJSpinner jSpinner3 = new NumberJSpinner(1, 0, 2, 1, "Upstream PIR");
	/** Upstream PBS. */
	public NumberJSpinner jSpinner4 = new NumberJSpinner(1, 0, 2, 1, "Upstream PBS");
	/** Action for packets beyond CIR/CBS. */
	public JComboBox jComboBox1 = new JComboBox();
	/** Action for packets beyond PIR/PBS. */
	public JComboBox jComboBox2 = new JComboBox();
	public JButton okBtn = new JButton();
	public JButton cancelBtn = new JButton();

	public XDSLTrafficPolicingProfile() {
		try {
			jbInit();
		} catch (Exception e) {
			// A failure in jbInit is only printed, so the panel can appear partly built instead of
			// failing construction.
			e.printStackTrace();
		}
	}

	/**
	 * Empty name, every rate and burst at 1 and both actions at "no action".
	 */
	public void clear() {
		jTextField1.setText("");
		jSpinner1.setValue(new Integer(1));
		jSpinner2.setValue(new Integer(1));
		jSpinner3.setValue(new Integer(1));
		jSpinner4.setValue(new Integer(1));
		// The text must match an item added in jbInit exactly; on a non-editable combo an unknown
		// text keeps the old selection.
		jComboBox1.setSelectedItem("no action");
		jComboBox2.setSelectedItem("no action");
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(gridBagLayout2);
		jPanel3.setBorder(border1);
		// NORTH takes its preferred height, so this strip stays 50 pixels high while its width
		// stretches.
		jPanel3.setPreferredSize(new Dimension(319, 50));
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setText("Profile Name : ");
		jTextField1.setText("");
		jLabel2.setText("Upstream CIR (Mbps) : ");
		jLabel3.setText("Upstream CBS (Mbps) : ");
		jLabel4.setText("Upstream PIR (Mbps) : ");
		jLabel5.setText("Upstream PBS (Mbps) : ");
		jLabel6.setText("Action to packets over CIR/CBS : ");
		jLabel7.setText("Action to packets over PIR/PBS : ");
		jLabel8.setText("NOTE: \"Change DSCP\" only takes effect on non-PPoE packets.");
		okBtn.setText("OK");
		okBtn.addKeyListener(new XDSLTrafficPolicingProfile_okBtn_keyAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new XDSLTrafficPolicingProfile_cancelBtn_keyAdapter(this));
		// Order is the stored value: index 0 is "no action", 1 "drop", 2 to 5 AF1 to AF4. Both
		// boxes share this list, so an index means the same action in either.
		String[] actions = {"no action", "drop", "change DSCP as AF1", "change DSCP as AF2",
				"change DSCP as AF3", "change DSCP as AF4"};
		for (int i = 0; i < actions.length; i++) {
			jComboBox1.addItem(actions[i]);
			jComboBox2.addItem(actions[i]);
		}
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 34, 8, 0), 0, 0));
		// ipadx 215 makes the name field 215 pixels wider than its minimum width.
		jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 19, 8, 41), 215, 0));
		this.add(jPanel1, BorderLayout.CENTER);
		addRow(jLabel2, jSpinner1, 0);
		addRow(jLabel3, jSpinner2, 1);
		addRow(jLabel4, jSpinner3, 2);
		addRow(jLabel5, jSpinner4, 3);
		addRow(jLabel6, jComboBox1, 4);
		addRow(jLabel7, jComboBox2, 5);
		// Row 6 comes right after the six rows 0 to 5, and gridwidth 2 lets the note span both
		// columns.
		jPanel1.add(jLabel8, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 19, 20, 34), 0, 0));
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(okBtn, null);
		jPanel2.add(cancelBtn, null);
		// Runs after every add, so the font reaches all components built above.
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * The label takes no extra width; weightx 1.0 gives all spare width in column 1 to the field.
	 */
	private void addRow(JLabel label, java.awt.Component field, int row) {
		jPanel1.add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 19, 0, 0), 0, 0));
		jPanel1.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 18, 0, 24), 100, 0));
	}

	/**
	 * Standalone preview; EXIT_ON_CLOSE ends the whole JVM when the window closes.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		jf.setTitle("Traffic Policing Profile");
		jf.setSize(600, 480);
		jf.getContentPane().add(new XDSLTrafficPolicingProfile());
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
	}

	/** Enter clicks OK while it is enabled. */
	public void okBtn_keyReleased(KeyEvent e) {
		// doClick fires the button's action listeners as a mouse press would; the isEnabled check
		// keeps Enter from acting while the button is disabled.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
			okBtn.doClick();
		}
	}

	/** Enter clicks Cancel while it is enabled. */
	public void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}
}
