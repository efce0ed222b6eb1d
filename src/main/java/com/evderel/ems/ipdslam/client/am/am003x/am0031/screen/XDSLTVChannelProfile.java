/*
 * Builds a Swing form for a multicast TV channel profile. The upper titled box holds a profile ID
 * spinner, a name field and a multicast address field. The lower box holds a priority queue combo
 * and a downstream rate spinner, with OK and Cancel below. The constructor runs jbInit once to
 * build the layout, and clear puts every input back to its default. Releasing Enter on a focused
 * button reaches okBtn_keyReleased or cancelBtn_keyReleased through the two key adapter classes,
 * which then click that button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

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

public class XDSLTVChannelProfile extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	public JButton cancelBtn = new JButton();

	public JButton okBtn = new JButton();

	JPanel jPanel3 = new JPanel();

	JPanel jPanel4 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			java.awt.Color.white, new Color(148, 145, 140));

	javax.swing.border.Border border2 = new TitledBorder(border1,
			"Profile Information");

	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			java.awt.Color.white, new Color(148, 145, 140));

	javax.swing.border.Border border4 = new TitledBorder(border3,
			"IP CoS Setting");

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	public JTextField jTextField1 = new JTextField();

	/**
	 * Public so code outside the panel can read and set the ID; clear resets it to 1, the same
	 * number passed first here.
	 */
	public JSpinner jSpinner1 = new NumberJSpinner(1, 1, 800, 1, "Profile ID");

	/**
	 * clear resets this to 64, the first number passed here.
	 */
	public JSpinner jSpinner2 = new NumberJSpinner(64, 32, 29984, 32, "Downstream Rate");

	/**
	 * Holds four queue names at indexes 0 to 3, added near the end of jbInit; clear selects index
	 * 0, "low".
	 */
	public JComboBox jComboBox1 = new JComboBox();

	JLabel jLabel4 = new JLabel();

	JLabel jLabel5 = new JLabel();

	public CustomIPAddressField ipAddressField1 = new CustomIPAddressField();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Any exception from jbInit is only printed, so construction still returns a panel, possibly
	 * one that is only partly built.
	 */
	public XDSLTVChannelProfile() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * jPanel1 stacks the profile box (row 0) over the CoS box (row 1). Both have weight 1.0 and
	 * BOTH fill, so they split spare height. jPanel2 in the south carries the buttons.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		cancelBtn.setText("Cancel");
		// Only key listeners are added to the buttons here; this class registers no action
		// listener, so what a click does is decided by listeners added elsewhere.
		cancelBtn
				.addKeyListener(new XDSLTVChannelProfile_cancelBtn_keyAdapter(
						this));
		okBtn.setText("OK");
		okBtn.addKeyListener(new XDSLTVChannelProfile_okBtn_keyAdapter(this));

		jPanel1.setLayout(gridBagLayout3);

		jPanel4.setBorder(border2);
		jPanel4.setLayout(gridBagLayout1);
		jPanel1.setBorder(null);
		jPanel3.setBorder(border4);
		jPanel3.setLayout(gridBagLayout2);

		jLabel1.setText("Profile ID: ");

		jLabel2.setText("Name: ");

		jLabel3.setText("Multicast Channel IP Address: ");

		jTextField1.setText("");

		jLabel5.setText("Downstream Rate (Kbps): ");

		jLabel4.setText("Priority Queue: ");
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(okBtn, null);
		jPanel2.add(cancelBtn, null);

		// Labels sit in column 0 and inputs in column 1 of the same rows: row 0 is the ID, row 1
		// the name, row 2 the address. Only the insets keep the rows aligned.
		jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						24, 30, 15, 0), 0, 0));
		jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 30, 6, 85), 0, 0));
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9,
						30, 6, 70), 0, 0));

		jPanel4.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(25, 37, 0, 25), 127, 0));

		jPanel3.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
						30, 6, 55), 0, 0));
		jPanel3.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						15, 30, 24, 0), 0, 0));
		jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(2, 26, 0, 25), 157, 0));
		jPanel1.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		jPanel4.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(9, 37, 0, 25), 157, 0));
		// The negative ipadx of -82 and ipady of -27 reduce the size the layout gives the address
		// field, whereas the spinners and name field are widened by 157 or 127.
		jPanel4.add(ipAddressField1, new GridBagConstraints(1, 2, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(24, 37, 9, 25), -82, -27));

		jPanel3.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(15, 26, 18, 25), 157, 0));

		jComboBox1.addItem("low");
		jComboBox1.addItem("medium");
		jComboBox1.addItem("high");
		jComboBox1.addItem("highest");

		// Called only after every component is added and the combo is filled.
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * Resets to ID 1, an empty name, the fixed address literal, queue index 0 ("low") and rate 64.
	 */
	public void clear() {
		jSpinner1.setValue(new Integer(1));
		jTextField1.setText("");
		ipAddressField1.setText("224.0.1.0");
		jComboBox1.setSelectedIndex(0);
		jSpinner2.setValue(new Integer(64));
	}

	/*
	 * shows the panel in a standalone frame
	 */

	public static void main(String[] args) {
		// Shows one fresh panel in a 600 by 480 frame that ends the JVM when closed.
		JFrame jf;
		jf = new JFrame();

		jf.setTitle("xDSL Multicast Group Profile");
		jf.setSize(600, 480);
		jf.getContentPane().add(new XDSLTVChannelProfile());
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
		jf.show();
	}

	/**
	 * Focus, mouse and key handler for one text field in a list of fields. Gaining focus or a
	 * double click selects all its text, and releasing a dot key moves focus to the next entry in
	 * the list.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter
			implements java.awt.event.FocusListener, Serializable,
			KeyListener {
		private JTextField textField = null;

		private Vector ipAddressFieldVec = null;

		private boolean isSelectAll = true;

		/**
		 * Index of textField within ipAddressFieldVec; keyReleased uses it to find the current
		 * field and the next one.
		 */
		private int order = 0;
        private final XDSLTVChannelProfile profile;

		public IPAddressField_IPAddressField_conn(final XDSLTVChannelProfile profile, JTextField textField,
				Vector ipAddressFieldVec, int order) {
            this.profile = profile;
			this.textField = textField;
			this.ipAddressFieldVec = ipAddressFieldVec;
			this.order = order;
		}

		public void focusLost(FocusEvent e) {
		}

		public void focusGained(FocusEvent e) {
			textField.selectAll();
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
			// A click count of 2 or more, such as a double or triple click, selects the whole
			// text; a single click leaves the selection as it is.
			if (e.getClickCount() >= 2) {
				textField.selectAll();
			}
		}

		public void mouseExited(MouseEvent e) {
		}

		public void keyPressed(KeyEvent e) {

		}

		/**
		 * Both the keypad decimal key and the main period key count. Focus moves only while the
		 * field at index order has focus, and never from index 3, so get(order + 1) is never
		 * reached from index 3.
		 */
		public void keyReleased(KeyEvent e) {
			// a typed dot moves the focus on to the next octet field
			if ((e.getKeyCode() == KeyEvent.VK_DECIMAL || e.getKeyCode() == KeyEvent.VK_PERIOD)
					&& ((JTextField) ipAddressFieldVec.get(order)).hasFocus()
					&& order != 3) {
				((JTextField) ipAddressFieldVec.get(order + 1)).requestFocus();
			}
		}

		public void keyTyped(KeyEvent e) {
		}
	}

	/**
	 * Key code 10 is KeyEvent.VK_ENTER. Releasing Enter on the focused OK button calls doClick,
	 * which fires the button's action listeners as a mouse click would. A disabled button is
	 * skipped, so Enter does nothing while OK is disabled.
	 */
	void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10) {
			if (okBtn.isEnabled())
				okBtn.doClick();
		}
	}

	/**
	 * Same Enter handling for Cancel, reached through XDSLTVChannelProfile_cancelBtn_keyAdapter.
	 */
	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10) {
			if (cancelBtn.isEnabled())
				cancelBtn.doClick();
		}
	}

}
