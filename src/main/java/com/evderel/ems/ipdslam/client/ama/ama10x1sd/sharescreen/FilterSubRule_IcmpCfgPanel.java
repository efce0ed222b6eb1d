/*
 * Builds a bordered Swing panel for the ICMP part of a filter sub-rule. It holds combo boxes for
 * ICMP type, ICMP code and transport header, with a number spinner beside each of the first two.
 * The constructor fills the combo boxes, lays them out, sets fonts and then selects the default
 * entries. Each type or code selection goes through an adapter class to a handler that enables or
 * disables the matching spinner and resets it to 0, and clearPanel brings back the defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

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
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FilterSubRule_IcmpCfgPanel extends JPanel {
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JComboBox icmpType_CB = new JComboBox();
	JComboBox icmpCode_CB = new JComboBox();
	JComboBox transType_CB = new JComboBox();
	/**
	 * Each spinner is changed only by its combo box's handler, which resets it to 0 on every
	 * selection.
	 */
	NumberJSpinner icmpType_SP = new NumberJSpinner(0, 0, 255, 1, "");
	NumberJSpinner icmpCode_SP = new NumberJSpinner(0, 0, 255, 1, "");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public FilterSubRule_IcmpCfgPanel() {

		// Order matters here. The combo boxes are filled before jbInit attaches their listeners,
		// and init2 runs last so its selections reach those listeners and set each spinner's
		// enabled state. Any exception, such as an out-of-range index in init2, is printed and
		// leaves the panel partly built.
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
	 * Shows the panel alone in a 400 by 360 frame that ends the program when closed.
	 */
	public static void main(String[] args) {
		FilterSubRule_IcmpCfgPanel gm = new FilterSubRule_IcmpCfgPanel();
		JFrame f = new JFrame();
		f.setTitle("Access Control List");
		f.setSize(400, 360);
		f.getContentPane().add(gm);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();

	}

	/**
	 * Both ICMP combo boxes get the same item list from FilterSubRule_Main_Screen, and the
	 * transport header box gets its own.
	 */
	private void init1() {
		FilterSubRule_Main_Screen.addItems2JComboBox(icmpType_CB, FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(icmpCode_CB, FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(transType_CB, FilterSubRule_Main_Screen.tansportHeader);
	}
	
	/**
	 * Index 2 is the default for type and code, so type2 must hold at least three items or
	 * setSelectedIndex throws IllegalArgumentException. Through the handlers, this selection
	 * disables both spinners.
	 */
	private void init2() {
		icmpType_CB.setSelectedIndex(2);
		icmpCode_CB.setSelectedIndex(2);
		transType_CB.setSelectedIndex(0);
	}
	
	/**
	 * Resets only the selections, but through the handlers this also sets both spinners back to 0
	 * and disables them.
	 */
	public void clearPanel(){
		init2();
	}
	
	private void jbInit() throws Exception {
		setBorder(border1);
		setLayout(gridBagLayout1);
		jLabel1.setText("ICMP Type:");
		jLabel2.setText("ICMP Code:");
		jLabel3.setText("Transport Header:");
		transType_CB.setPreferredSize(new Dimension(100, 24));
		icmpCode_CB.setPreferredSize(new Dimension(100, 24));
		icmpCode_CB.addActionListener(new FilterSubRule_IcmpCfgPanel_icmpCode_CB_actionAdapter(this));
		icmpType_CB.setPreferredSize(new Dimension(100, 24));
		icmpType_CB.addActionListener(new FilterSubRule_IcmpCfgPanel_icmpType_CB_actionAdapter(this));
		icmpType_SP.setPreferredSize(new Dimension(150, 22));
		icmpCode_SP.setPreferredSize(new Dimension(150, 22));
		// The grid has three rows: labels in column 0, combo boxes in column 1, and spinners in
		// column 2 for the type and code rows only. Columns 1 and 2 have weightx 1.0, so they
		// share any extra width.
		add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(47, 50, 0, 39), 0, 0));
		add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 50, 0, 35), 0, 0));
		add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 50, 46, 0), 0, 0));
		add(icmpType_CB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(47, 20, 0, 0), 0, 0));
		add(icmpCode_CB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 0), 0, 0));
		add(transType_CB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 20, 46, 0), 0, 0));
		add(icmpType_SP, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(47, 20, 0, 112), 0, 0));
		add(icmpCode_SP, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 112), 0, 0));
	}

	/**
	 * Indexes 0 and 1 enable the spinner, while index 2 and any other index, including -1 when
	 * nothing is selected, disable it. Every branch sets the value to 0, so a number the user
	 * entered is lost on each reselection.
	 */
	public void icmpType_CB_actionPerformed(ActionEvent e) {
		int index = icmpType_CB.getSelectedIndex();
		switch (index) {
		case 0:
			icmpType_SP.setEnabled(true);
			icmpType_SP.setValue(new Integer(0));
			break;

		case 1:
			icmpType_SP.setEnabled(true);
			icmpType_SP.setValue(new Integer(0));
			break;

		case 2:
			icmpType_SP.setEnabled(false);
			icmpType_SP.setValue(new Integer(0));
			break;

		default:
			icmpType_SP.setEnabled(false);
			icmpType_SP.setValue(new Integer(0));
			break;
		}

	}

	/**
	 * Follows the same rule as the type handler, applied to the code spinner.
	 */
	public void icmpCode_CB_actionPerformed(ActionEvent e) {
		int index = icmpCode_CB.getSelectedIndex();
		switch (index) {
		case 0:
			icmpCode_SP.setEnabled(true);
			icmpCode_SP.setValue(new Integer(0));
			break;

		case 1:
			icmpCode_SP.setEnabled(true);
			icmpCode_SP.setValue(new Integer(0));
			break;

		case 2:
			icmpCode_SP.setEnabled(false);
			icmpCode_SP.setValue(new Integer(0));
			break;

		default:
			icmpCode_SP.setEnabled(false);
			icmpCode_SP.setValue(new Integer(0));
			break;
		}

	}
}
