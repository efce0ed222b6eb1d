/*
 * Builds an etched-border panel where the user chooses source and destination port types and a
 * transport header from combo boxes, and enters From and To ports in spinners. The constructor
 * fills the combos, then lays them out and registers their listeners, then applies fonts, then
 * selects defaults. Each type combo's handler, reached through its adapter class, enables none,
 * one or both of its spinners by selected index and resets both to 0. checkVaule rejects any
 * enabled range whose From value is not below its To value.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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

public class FilterSubRule_UdpCfgPanel extends JPanel {

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JComboBox spType_CB = new JComboBox();
	JComboBox dpType_CB = new JComboBox();
	JComboBox transType_CB = new JComboBox();
	/**
	 * All four port spinners share the same constructor arguments. Their enabled state follows the
	 * selected type index, and checkVaule skips a range whose To spinner is disabled.
	 */
	NumberJSpinner spFrom_SP = new NumberJSpinner(0, 0, 65535, 1, "");
	NumberJSpinner spTo_SP = new NumberJSpinner(0, 0, 65535, 1, "");
	NumberJSpinner dpFrom_SP = new NumberJSpinner(0, 0, 65535, 1, "");
	NumberJSpinner dpTo_SP = new NumberJSpinner(0, 0, 65535, 1, "");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * The combos are filled before jbInit adds their listeners, and fonts are applied only after
	 * every component exists. init2 runs last so that its selections trigger the handlers that set
	 * the spinner states. Any exception is only printed, leaving a partly built panel.
	 */
	public FilterSubRule_UdpCfgPanel() {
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
	 * Test harness that shows the panel alone in a 400 by 360 frame; closing the frame ends the
	 * JVM.
	 */
	public static void main(String[] str) {
		FilterSubRule_UdpCfgPanel AALcp = new FilterSubRule_UdpCfgPanel();
		JFrame ef = new JFrame();
		ef.setTitle("Access Control List");
		ef.setSize(400, 360);
		ef.getContentPane().add(AALcp);
		ef.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ef.setVisible(true);
		ef.show();
	}

	/**
	 * spType_CB and dpType_CB get the same list, so the index tests in both handlers refer to the
	 * same entries.
	 */
	private void init1() {
		FilterSubRule_Main_Screen.addItems2JComboBox(spType_CB, FilterSubRule_Main_Screen.type);
		FilterSubRule_Main_Screen.addItems2JComboBox(dpType_CB, FilterSubRule_Main_Screen.type);
		FilterSubRule_Main_Screen.addItems2JComboBox(transType_CB, FilterSubRule_Main_Screen.tansportHeader);
	}

	/**
	 * Selecting index 6 on both type combos makes the handlers disable and zero all four spinners;
	 * the transport header returns to its first entry. setSelectedIndex throws
	 * IllegalArgumentException if a list is too short for these indices.
	 */
	private void init2() {
		spType_CB.setSelectedIndex(6);
		dpType_CB.setSelectedIndex(6);
		transType_CB.setSelectedIndex(0);
	}

	/**
	 * Reruns init2. Because JComboBox fires an action event even for an unchanged index, the
	 * handlers clear the ports again.
	 */
	public void clearPanel() {
		init2();
	}

	/**
	 * Blocks on a modal warning titled Filter Rule with one default button, parented to the
	 * panel's window. The answer is discarded, so the dialog only reports.
	 */
	public void showMessage(String message, JPanel panel) {
		JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), message, "Filter Rule", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
	}

	/**
	 * Only ranges whose To spinner is enabled are tested, which means type index 7 or 8. From must
	 * then be strictly below To: 1000 to 2000 is accepted, while 2000 to 2000 or 2000 to 1000 is
	 * rejected. The source range is tested first, and the method returns false after the first
	 * warning.
	 */
	public boolean checkVaule() {
		if (spTo_SP.isEnabled() == true) {
			if (Integer.parseInt(spFrom_SP.getValue().toString()) >= Integer.parseInt(spTo_SP.getValue().toString())) {
				showMessage("The value of Source Port Range is invalid !", this);
				return false;
			}
		}

		if (dpTo_SP.isEnabled() == true) {
			if (Integer.parseInt(dpFrom_SP.getValue().toString()) >= Integer.parseInt(dpTo_SP.getValue().toString())) {
				showMessage("The value of Destination Port Range is invalid !", this);
				return false;
			}
		}
		return true;
	}

	/**
	 * Row 0 holds the From and To headings over columns 2 and 3. Rows 1 to 3 each hold a label in
	 * column 0 and a combo in column 1, and rows 1 and 2 also place their spinners in columns 2
	 * and 3. The combos and spinners, with weightx 1.0, split any spare width.
	 */
	private void jbInit() throws Exception {
		this.setBorder(border1);
		this.setLayout(gridBagLayout1);
		jLabel1.setText("Source Port Range:");
		jLabel2.setText("Destination Port Range:");
		jLabel3.setText("Transport Header:");
		jLabel4.setText("From");
		jLabel5.setText("To");
		spType_CB.setMinimumSize(new Dimension(100, 24));
		spType_CB.setPreferredSize(new Dimension(100, 24));
		spType_CB.addActionListener(new FilterSubRule_UdpCfgPanel_spType_CB_actionAdapter(this));
		dpType_CB.setMinimumSize(new Dimension(100, 24));
		dpType_CB.setPreferredSize(new Dimension(100, 24));
		dpType_CB.addActionListener(new FilterSubRule_UdpCfgPanel_dpType_CB_actionAdapter(this));
		transType_CB.setMinimumSize(new Dimension(100, 24));
		transType_CB.setPreferredSize(new Dimension(100, 24));
		// dpFrom_SP has no ipadx when added, unlike the other spinners' 123, so this preferred
		// width sets its size.
		dpFrom_SP.setPreferredSize(new Dimension(150, 22));
		this.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 24), 0, 0));
		this.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 0), 0, 0));
		this.add(jLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 39, 31), 0, 0));
		this.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 71, 0, 60), 0, 0));
		this.add(jLabel5, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 88, 0, 129), 0, 0));
		this.add(spType_CB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 9, 0, 0), 0, 0));
		this.add(dpType_CB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 9, 0, 0), 0, 0));
		this.add(transType_CB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 9, 39, 0), 0, 0));
		this.add(spFrom_SP, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 10, 0, 0), 123, 0));
		this.add(dpFrom_SP, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 10, 0, 0), 0, 0));
		this.add(spTo_SP, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 61), 123, 0));
		this.add(dpTo_SP, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 61), 123, 0));
	}

	/**
	 * Index 0 to 5 enables From only, 7 or 8 enables both, and 6 or any other index, including -1
	 * for no selection, disables both. Each branch zeroes both spinners, so switching type drops
	 * entered ports. For example, choosing 8 and typing 53 to 60, then choosing 0, leaves From at
	 * 0 and To disabled.
	 */
	public void spType_CB_actionPerformed(ActionEvent e) {
		int idx = spType_CB.getSelectedIndex();
		if (idx >= 0 && idx <= 5) {
			spFrom_SP.setEnabled(true);
			spTo_SP.setEnabled(false);
			spFrom_SP.setValue(new Integer(0));
			spTo_SP.setValue(new Integer(0));
		} else if (idx == 7 || idx == 8) {
			spFrom_SP.setEnabled(true);
			spTo_SP.setEnabled(true);
			spFrom_SP.setValue(new Integer(0));
			spTo_SP.setValue(new Integer(0));
		} else if (idx == 6) {
			spFrom_SP.setEnabled(false);
			spTo_SP.setEnabled(false);
			spFrom_SP.setValue(new Integer(0));
			spTo_SP.setValue(new Integer(0));
		} else {
			spFrom_SP.setEnabled(false);
			spTo_SP.setEnabled(false);
			spFrom_SP.setValue(new Integer(0));
			spTo_SP.setValue(new Integer(0));
		}
	}

	/**
	 * Uses the same index mapping as spType_CB_actionPerformed, applied to the destination
	 * spinners.
	 */
	public void dpType_CB_actionPerformed(ActionEvent e) {
		int idx = dpType_CB.getSelectedIndex();
		if (idx >= 0 && idx <= 5) {
			dpFrom_SP.setEnabled(true);
			dpTo_SP.setEnabled(false);
			dpFrom_SP.setValue(new Integer(0));
			dpTo_SP.setValue(new Integer(0));
		} else if (idx == 7 || idx == 8) {
			dpFrom_SP.setEnabled(true);
			dpTo_SP.setEnabled(true);
			dpFrom_SP.setValue(new Integer(0));
			dpTo_SP.setValue(new Integer(0));
		} else if (idx == 6) {
			dpFrom_SP.setEnabled(false);
			dpTo_SP.setEnabled(false);
			dpFrom_SP.setValue(new Integer(0));
			dpTo_SP.setValue(new Integer(0));
		} else {
			dpFrom_SP.setEnabled(false);
			dpTo_SP.setEnabled(false);
			dpFrom_SP.setValue(new Integer(0));
			dpTo_SP.setValue(new Integer(0));
		}
	}
}
