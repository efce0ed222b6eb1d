/*
 * Builds a bordered Swing panel for the IGMP part of a filter sub-rule. A type combo box sets how
 * the group address range is entered in the From and To IP fields, and the panel also holds IGMP
 * type and code combo boxes with spinners and a transport header box. Three adapter classes route
 * combo box events to handlers that decide which fields accept input and that clear or zero those
 * fields. The constructor fills, lays out and styles the components, then selects the defaults.
 * checkVaule tests the address range and shows a warning dialog when the test fails.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FilterSubRule_IgmpCfgPanel extends JPanel {
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JComboBox groupAddressType_CB = new JComboBox();
	JComboBox igmpType_CB = new JComboBox();
	JComboBox igmpCode_CB = new JComboBox();
	JComboBox transType_CB = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	/**
	 * Whether these fields are editable is set by groupAddressType_CB_actionPerformed, and that
	 * decides which check checkVaule applies.
	 */
	CustomIPAddressField groupAddressFrom_IPTF = new CustomIPAddressField();
	CustomIPAddressField groupAddressTo_IPTF = new CustomIPAddressField();
	NumberJSpinner igmpType_SP = new NumberJSpinner(0, 0, 255, 1, "");
	NumberJSpinner igmpCode_SP = new NumberJSpinner(0, 0, 255, 1, "");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public FilterSubRule_IgmpCfgPanel() {

		// The combo boxes are filled before jbInit adds the listeners, and init2 runs last so its
		// default selections pass through the handlers. An exception is printed and leaves the
		// panel partly set up.
		try {
			init1();
			jbInit();
			UIUtil.setAllComponentFont(this);
			init2();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the panel alone in a 400 by 360 frame for a quick preview.
	 */
	public static void main(String[] args) {
		FilterSubRule_IgmpCfgPanel gm = new FilterSubRule_IgmpCfgPanel();
		JFrame f = new JFrame();
		f.setTitle("Access Control List");
		f.setSize(400, 360);
		f.getContentPane().add(gm);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();

	}

	/**
	 * groupAddressType_CB gets the type list, both IGMP boxes share type2, and the transport box
	 * gets tansportHeader.
	 */
	private void init1() {
		FilterSubRule_Main_Screen.addItems2JComboBox(groupAddressType_CB, FilterSubRule_Main_Screen.type);
		FilterSubRule_Main_Screen.addItems2JComboBox(igmpType_CB, FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(igmpCode_CB, FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(transType_CB, FilterSubRule_Main_Screen.tansportHeader);
	}

	/**
	 * The type list must have an index 6, and type2 must have an index 2. Through the handlers,
	 * these defaults leave both IP fields read-only and empty and disable both spinners.
	 */
	private void init2() {
		groupAddressType_CB.setSelectedIndex(6);
		igmpType_CB.setSelectedIndex(2);
		igmpCode_CB.setSelectedIndex(2);
		transType_CB.setSelectedIndex(0);
	}

	/**
	 * Returns to the init2 defaults, which also clear the IP fields and zero the spinners through
	 * the handlers.
	 */
	public void clearPanel() {
		init2();
	}

	/**
	 * Shows a dialog with a warning icon and only the default button, owned by the window
	 * UIUtil.getWindow finds for jp. The option the user picks is discarded.
	 */
	public void showMessage(String msg, JPanel jp) {
		JOptionPane.showConfirmDialog(UIUtil.getWindow(jp), msg, "Filter Rule", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
	}

	/**
	 * Returns false and warns when the To field is editable and IpCheck.isGreaterThan(To, From) is
	 * false; otherwise it returns true. The To field is editable only after index 7 or 8 is
	 * chosen, so for other group address types no range check takes place.
	 */
	public boolean checkVaule() {
		if (groupAddressFrom_IPTF.isEditable()) {
		}
		if (groupAddressTo_IPTF.isEditable()) {
			if (!IpCheck.isGreaterThan(groupAddressTo_IPTF.getText(), groupAddressFrom_IPTF.getText())) {
				showMessage("The value of Group Address Range is invalid !", this);
				return false;
			}
		}
		return true;
	}

	private void jbInit() throws Exception {
		setBorder(border1);
		setLayout(gridBagLayout1);
		jLabel1.setText("Group Address Range:");
		jLabel2.setText("IGMP Type:");
		jLabel3.setText("IGMP Code:");
		jLabel4.setText("Transport Header:");
		jLabel5.setText("From");
		jLabel6.setText("To");
		groupAddressType_CB.setPreferredSize(new Dimension(100, 24));
		groupAddressType_CB.addActionListener(new FilterSubRule_IgmpCfgPanel_groupAddressType_CB_actionAdapter(this));
		groupAddressFrom_IPTF.setPreferredSize(new Dimension(150, 49));
		groupAddressTo_IPTF.setPreferredSize(new Dimension(150, 49));
		igmpType_CB.setMinimumSize(new Dimension(100, 24));
		igmpType_CB.setPreferredSize(new Dimension(100, 24));
		igmpType_CB.addActionListener(new FilterSubRule_IgmpCfgPanel_igmpType_CB_actionAdapter(this));
		igmpCode_CB.setMinimumSize(new Dimension(100, 24));
		igmpCode_CB.setPreferredSize(new Dimension(100, 24));
		igmpCode_CB.addActionListener(new FilterSubRule_IgmpCfgPanel_igmpCode_CB_actionAdapter(this));
		transType_CB.setMinimumSize(new Dimension(100, 24));
		transType_CB.setPreferredSize(new Dimension(100, 24));
		igmpType_SP.setPreferredSize(new Dimension(150, 22));
		igmpCode_SP.setPreferredSize(new Dimension(150, 22));
		// Row 0 holds only the From and To headings above columns 2 and 3. Rows 1 to 4 pair a
		// label in column 0 with a combo box in column 1, and the IP fields and spinners sit to
		// their right.
		add(groupAddressType_CB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 0, 0));
		add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(40, 81, 0, 60), 0, 0));
		add(jLabel6, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(40, 88, 0, 106), 0, 0));
		add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(22, 30, 0, 0), 0, 0));
		add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(19, 30, 0, 65), 0, 0));
		add(jLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(22, 30, 0, 61), 0, 0));
		add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(22, 30, 51, 26), 0, 0));
		add(igmpType_CB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 0), 0, 0));
		add(igmpCode_CB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 0, 0));
		add(transType_CB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(19, 0, 51, 0), 0, 0));
		// An ipady of -25 takes 25 pixels off the 49-pixel preferred height, so each IP field is
		// laid out about 24 pixels tall.
		add(groupAddressFrom_IPTF, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 0), 0, -25));
		add(igmpType_SP, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(17, 20, 0, 0), 0, 0));
		add(igmpCode_SP, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 0), 0, 0));
		add(groupAddressTo_IPTF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 38), 0, -25));
	}

	/**
	 * Indexes 0 to 5 open only the From field, 7 and 8 open both fields, and 6 or any other index,
	 * including -1, closes both. Every branch clears both fields, so typed addresses are dropped
	 * on each change of type.
	 */
	public void groupAddressType_CB_actionPerformed(ActionEvent e) {
		int index = groupAddressType_CB.getSelectedIndex();

		if (index >= 0 && index <= 5) {
			groupAddressFrom_IPTF.setEditable(true);
			groupAddressTo_IPTF.setEditable(false);
			groupAddressFrom_IPTF.setText("");
			groupAddressTo_IPTF.setText("");

		} else if (index == 7 || index == 8) {
			groupAddressFrom_IPTF.setEditable(true);
			groupAddressTo_IPTF.setEditable(true);
			groupAddressFrom_IPTF.setText("");
			groupAddressTo_IPTF.setText("");

		} else if (index == 6) {
			groupAddressFrom_IPTF.setEditable(false);
			groupAddressTo_IPTF.setEditable(false);
			groupAddressFrom_IPTF.setText("");
			groupAddressTo_IPTF.setText("");

		} else {
			groupAddressFrom_IPTF.setEditable(false);
			groupAddressTo_IPTF.setEditable(false);
			groupAddressFrom_IPTF.setText("");
			groupAddressTo_IPTF.setText("");
		}

	}

	/**
	 * Indexes 0 and 1 enable the type spinner, and index 2 or any other index disables it. Each
	 * branch resets the value to 0.
	 */
	public void igmpType_CB_actionPerformed(ActionEvent e) {
		int index = igmpType_CB.getSelectedIndex();
		switch (index) {
		case 0: {
			igmpType_SP.setEnabled(true);
			igmpType_SP.setValue(new Integer(0));
			break;
		}

		case 1: {
			igmpType_SP.setEnabled(true);
			igmpType_SP.setValue(new Integer(0));
			break;
		}

		case 2: {
			igmpType_SP.setEnabled(false);
			igmpType_SP.setValue(new Integer(0));
			break;
		}

		default:
			igmpType_SP.setEnabled(false);
			igmpType_SP.setValue(new Integer(0));
			break;
		}

	}

	/**
	 * Follows the same rule as the type handler, applied to the code spinner.
	 */
	public void igmpCode_CB_actionPerformed(ActionEvent e) {
		int index = igmpCode_CB.getSelectedIndex();
		switch (index) {
		case 0: {
			igmpCode_SP.setEnabled(true);
			igmpCode_SP.setValue(new Integer(0));
			break;
		}
		case 1: {
			igmpCode_SP.setEnabled(true);
			igmpCode_SP.setValue(new Integer(0));
			break;
		}
		case 2: {
			igmpCode_SP.setEnabled(false);
			igmpCode_SP.setValue(new Integer(0));
			break;
		}

		default:
			igmpCode_SP.setEnabled(false);
			igmpCode_SP.setValue(new Integer(0));
			break;
		}

	}
}
