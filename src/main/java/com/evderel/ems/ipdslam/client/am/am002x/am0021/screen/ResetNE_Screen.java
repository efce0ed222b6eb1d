/*
 * Panel that shows a note saying the reset takes several minutes, with a "Reset NE" button.
 * setProperties loads host and community settings into po. The button opens a ResetNEDialog
 * sharing that po and calls its reset, which blocks until the dialog is hidden or disposed. The
 * button is disabled for that time.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * <p>Description: The ResetNE Screen.</p>
 */

public class ResetNE_Screen extends JPanel implements CustomInterface{
	/**
	 * Filled by setProperties and handed as the same instance to each ResetNEDialog, so the dialog
	 * resets the host configured here.
	 */
	ParameterObject po = new ParameterObject();
	/**
	 * Receives po in customInit; the reset itself runs through the dialog's own SNMPUtil.
	 */
	SNMPUtil miniDslamUtil = new SNMPUtil();
	Applet applet = null;
	JButton jButton1 = new JButton();
	Border border1;
	Border border2;
	JEditorPane jEditorPane1 = new JEditorPane();
	Border border3;
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	Border border4;
	JPanel jPanel3 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(148, 145, 140));
	GridBagLayout gridBagLayout4 = new GridBagLayout();

	public ResetNE_Screen(){
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ResetNE_Screen( Applet a){
		applet = a;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Standalone entry point that shows the panel in a frame that exits the program when closed.
	 */
	public static void main(String[] args)
	{
		//get frame
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );
		ResetNE_Screen p = new ResetNE_Screen();
		frm.getContentPane().add(p,BorderLayout.CENTER);
		frm.pack();
		frm.setSize(400,300);
		frm.setVisible(true);
		SNMPUtil.initForTest(p);
	}

	/**
	 * Builds a centred box with the read-only note above the button, then applies the common font
	 * to every component.
	 */
	private void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(165, 163, 151));
		border2 = new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(178, 178, 178));
		border3 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
		border4 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
		this.setLayout(gridBagLayout4);
		jButton1.setPreferredSize(new Dimension(87, 27));
		jButton1.setText("Reset NE");
		jButton1.addKeyListener(new ResetNE_Screen_jButton1_keyAdapter(this));
		jButton1.addActionListener(new ResetNE_Screen_jButton1_actionAdapter(this));
		jEditorPane1.setEnabled(true);
		jEditorPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jEditorPane1.setBorder(border3);
		jEditorPane1.setMinimumSize(new Dimension(310, 60));
		jEditorPane1.setPreferredSize(new Dimension(300, 60));
		jEditorPane1.setEditable(false);
		jEditorPane1.setText("\n            This reset action will take several minutes.");
		this.setFont(new java.awt.Font("SansSerif", 0, 12));
		this.setAlignmentY((float) 0.5);
		this.setMinimumSize(new Dimension(500, 143));
		this.setPreferredSize(new Dimension(500, 143));
		jPanel1.setLayout(gridBagLayout2);
		jPanel1.setFont(new java.awt.Font("Dialog", 0, 12));
		jPanel1.setMinimumSize(new Dimension(200, 100));
		jPanel1.setPreferredSize(new Dimension(200, 100));
		jPanel2.setBorder(border4);
		jPanel2.setMaximumSize(new Dimension(300, 32767));
		jPanel2.setMinimumSize(new Dimension(300, 39));
		jPanel2.setPreferredSize(new Dimension(300, 41));
		jPanel2.setLayout(gridBagLayout3);
		jPanel3.setLayout(gridBagLayout1);
		jPanel3.setBorder(border5);
		jPanel3.setMinimumSize(new Dimension(400, 300));
		jPanel3.setPreferredSize(new Dimension(400, 300));

		jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        UIUtil.setAllComponentFont(this);
	}

	public void setProperties(Properties p) {
		// Matching the panel background makes the read-only editor pane look like a plain label.
		jEditorPane1.setBackground(this.getBackground());
		po.setParameters(p);
	}

	public void customInit(Applet a)
	{
        miniDslamUtil.setParameterObject(po);
	}
	public void destroy(){
	}
	/**
	 * reset blocks on the modal dialog, so the button is re-enabled only after the reset ends or
	 * is cancelled. A new dialog is built for each click.
	 */
	public void jButton1_actionPerformed(ActionEvent e)
	{
		jButton1.setEnabled(false);
		ResetNEDialog resetNe = new ResetNEDialog(UIUtil.getFrame(this),applet);
		resetNe.setParameterObject(po);
		resetNe.reset();
		jButton1.setEnabled(true);
	}

	/**
	 * Pressing Enter on the focused, enabled button triggers the same reset as a click.
	 */
	void jButton1_keyReleased(KeyEvent ev) {
        if ( ev.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled() ){
            jButton1.doClick();
        }
    }

}
