/*
 * Builds a Swing form for an IP traffic profile: a name field, a downstream priority queue choice,
 * a downstream rate spinner, an upstream rate choice and a downstream broadcast choice, with OK
 * and Cancel buttons below. jbInit runs once from the constructor. It stacks three titled
 * sub-panels in a grid-bag centre panel and fills the combo boxes. A change listener keeps the
 * rate spinner on a multiple of 32 between 32 and 29984, and clear() resets every input to its
 * default. Two key adapter classes send Enter releases on the buttons back to this panel, which
 * turns them into clicks.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class XDSLIPTrafficProfile extends JPanel{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton cancelBtn = new JButton();
	JButton okBtn = new JButton();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	/**
	 * Each titled border wraps its own raised etched border with a white highlight and grey
	 * shadow; the three pairs differ only in their titles.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1,"Profile Information");
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border4 = new TitledBorder(border3,"IP CoS Setting");
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JComboBox jComboBox1 = new JComboBox();
	JComboBox jComboBox2 = new JComboBox();
	/**
	 * Starts at 32 and steps by 32 between 32 and 29984, the same grid and bounds that the
	 * spinner's change listener enforces on typed values.
	 */
	SpinnerNumberModel spmodel = new SpinnerNumberModel(32,32,29984,32);
	JSpinner jSpinner1 = new JSpinner(spmodel);
	XYLayout xYLayout3 = new XYLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JPanel jPanel5 = new JPanel();
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border6 = new TitledBorder(border5,"Broadcast Control");
	JLabel jLabel5 = new JLabel();
	JComboBox jComboBox3 = new JComboBox();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	
	/**
	 * Any exception from jbInit is only printed, so construction still returns a panel, which may
	 * be only partly built.
	 */
	public XDSLIPTrafficProfile() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		cancelBtn.setText("Cancel");
		// The key adapters pass each key release back to okBtn_keyReleased and
		// cancelBtn_keyReleased on this panel.
		cancelBtn.addKeyListener(new XDSLIPTrafficProfile_cancelBtn_keyAdapter(this));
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
		// The fixed 402x91 size and zero weights in jPanel1 keep the broadcast panel's height
		// constant, so extra vertical space goes to the other two sub-panels.
		jPanel5.setMinimumSize(new Dimension(402, 91));
		jPanel5.setPreferredSize(new Dimension(402, 91));
		jPanel5.setLayout(gridBagLayout4);
		jLabel5.setText("Downstream Broadcast: ");
		jComboBox3.setPreferredSize(new Dimension(126, 24));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel2.add(okBtn);
		jPanel2.add(cancelBtn);
		this.add(jPanel2, BorderLayout.SOUTH);
		// GridBagConstraints arguments are gridx, gridy, width, height, weightx, weighty, anchor,
		// fill, insets, ipadx, ipady; labels sit in column 0 with zero weight and inputs in column
		// 1 with weightx 1.0, so only the inputs widen.
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
     			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 21, 25, 0), 0, 0));
		jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 46, 0, 35), 126, 0));
		jPanel3.add(jComboBox2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(23, 46, 25, 35), 126, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 6, 0), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 21, 6, 10), 0, 0));
		jPanel3.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 21, 31, 26), 0, 0));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 46, 0, 35), 126, 0));
		jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 162, 19, 35), 126, 0));
		// Rows in jPanel1 are set by gridy, not add order: profile info at row 1, CoS at row 2,
		// broadcast at row 3, and row 0 stays empty.
		jPanel1.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 1, 0), 0, 0));
		jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
		    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-3, 21, 0, 0), 0, 0));
		jPanel5.add(jComboBox3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(-3, 68, 0, 37), 0, 0));
		jPanel1.add(jPanel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
		jSpinner1.addChangeListener(new ChangeListener (){
			public void stateChanged(ChangeEvent ce){
				int i=0;
				try {
					i = Integer.parseInt(jSpinner1.getValue().toString().trim());
				} catch (NumberFormatException e){
					// The fallback 29984 is itself a valid multiple of 32 within range, so an
					// unparsable value passes the check and no setValue follows.
					i = 29984;
				}
				// round invalid values up to the next multiple of 32, clamped to 32..29984
				if( (i%32) != 0 || i<32 || i>29984 ){
					// Example: 100 gives 32*(3+1)=128; 29990 gives 32*(937+1)=30016, clamped to
					// 29984; -40 gives 32*(-1+1)=0, raised to 32.
					int j=32*(i/32+1);
					if(j>29984)
						j=29984;
					else if (j<32)
						j=32;
					// setValue fires this listener again, but j is always a multiple of 32 within
					// range, so the second pass changes nothing and the recursion stops there.
					jSpinner1.setValue(new Integer(j));
				}
			}
		});
		
		// Item order matters because clear() selects by index: index 0 of jComboBox1 and
		// jComboBox2 and index 1 of jComboBox3 are the defaults.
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
		// Runs last, after every child component and combo item is in place.
		UIUtil.setAllComponentFont(this);
	}
	
	/**
	 * Restores the defaults: an empty name, "low" priority, 64 Kbps downstream, "<no limit>"
	 * upstream and "forward" broadcast. Since 64 lies on the 32-step grid, the spinner listener
	 * leaves it as set.
	 */
	public void clear() {
		jTextField1.setText("");
		jComboBox1.setSelectedIndex(0);
		jSpinner1.setValue(new Integer(64));
		jComboBox2.setSelectedIndex(0);
		jComboBox3.setSelectedIndex(1);
	}
	
	/**
	 * Shows the panel on its own in a 600x480 frame that exits the JVM when closed.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Multicast Group Profile");
		frame.setSize(600, 480);
		frame.getContentPane().add(new XDSLIPTrafficProfile());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	}
	/**
	 * Called on every key release on okBtn. Only Enter on an enabled button triggers doClick,
	 * which runs the button's action listeners just as a mouse click would.
	 */
	void okBtn_keyReleased(KeyEvent event) {
		if(event.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
			okBtn.doClick();
		}
	}
	/**
	 * Works like okBtn_keyReleased, but for the Cancel button.
	 */
	void cancelBtn_keyReleased(KeyEvent event) {
		if(event.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}
}
