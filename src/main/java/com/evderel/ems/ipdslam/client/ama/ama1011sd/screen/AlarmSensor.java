/*
 * Builds a fixed sensor display: a centre grid of four labels beside four non-editable text fields
 * for fan, temperature, local and remote temperature, with a Refresh button in the south panel.
 * The constructor runs jbInit once to lay everything out, and nothing in the class writes to the
 * fields afterwards.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AlarmSensor extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton refreshBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField fanTF = new JTextField();
	JTextField TempraTF = new JTextField();
	JTextField localTempraTF = new JTextField();
	JTextField RemoteTempraTF = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public AlarmSensor() {
		// A layout failure is printed rather than thrown, so construction still returns a panel,
		// possibly only partly built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		refreshBtn.setText("Refresh");
		jPanel1.setLayout(gridBagLayout1);
		jLabel1.setText("Fan:");
		jLabel2.setText("Temperature:");
		jLabel3.setText("Local temperature:");
		jLabel4.setText("Remote temperature:");
		fanTF.setEditable(false);
		TempraTF.setEditable(false);
		localTempraTF.setEditable(false);
		RemoteTempraTF.setEditable(false);
		this.add(jPanel1,  BorderLayout.CENTER);
		this.add(jPanel2,  BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		// Labels sit in column 0, rows 0 to 3, anchored west with no fill; their ipadx shrinks
		// from 107 to 14 as the label text lengthens.
		jPanel1.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 22, 0, 0), 107, 0));
		jPanel1.add(jLabel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(57, 22, 0, 0), 57, 0));
		jPanel1.add(jLabel3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(58, 22, 0, 0), 28, 0));
		// Row 3 adds a 50-pixel bottom inset, which spaces the grid from the button panel below.
		jPanel1.add(jLabel4,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(57, 22, 50, 0), 14, 0));
		// Fields take column 1 with weightx 1.0 while labels have 0.0, so all extra width goes to
		// the fields, which stretch horizontally inside a 131-pixel right inset.
		jPanel1.add(fanTF,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 11, 0, 131), 167, 0));
		jPanel1.add(TempraTF,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(54, 11, 0, 131), 167, 0));
		jPanel1.add(localTempraTF,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(55, 11, 0, 131), 167, 0));
		jPanel1.add(RemoteTempraTF,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(54, 11, 50, 131), 167, 0));
	}
}
