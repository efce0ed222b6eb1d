/*
 * Builds the bordered ICMP form of a filter sub-rule: type and code combo boxes, each paired with
 * a number spinner, plus a transport-header combo, all filled from item lists held on
 * FilterSubRule_Main_Screen. The constructor fills the combos, lays them out and attaches
 * listeners, applies fonts, then selects default indices, which fires the listeners. Each handler
 * enables or disables its spinner from the selected index and resets it to 0, and clearPanel
 * replays those defaults.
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
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FilterSubRule_IcmpCfgPanel extends JPanel {	
	
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox icmpType_CB = new JComboBox();
    JComboBox icmpCode_CB = new JComboBox();
    JComboBox transType_CB = new JComboBox();
    NumberJSpinner icmpType_SP = new NumberJSpinner(0,0,255,1,"");
    NumberJSpinner icmpCode_SP = new NumberJSpinner(0,0,255,1,"");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	public FilterSubRule_IcmpCfgPanel() {
		try {
			// The combos are filled before jbInit attaches the listeners, so loading the items
			// cannot reach the handlers.
			init1();			
			jbInit();			
			UIUtil.setAllComponentFont(FilterSubRule_IcmpCfgPanel.this);
			// This must stay last: selecting an index fires each combo's action event, and only
			// with listeners attached does that set the spinners' enabled state to match the
			// defaults.
			init2();
		}
		catch(Exception e) {
			// Any failure is printed and swallowed, which leaves a partly built panel instead of
			// throwing to the caller.
			e.printStackTrace();
		}				
	}
	
	/**
	 * Shows the panel alone in a 400 by 360 window that exits the JVM on close.
	 */
	public static void main(String[] args){
		FilterSubRule_IcmpCfgPanel frame = new FilterSubRule_IcmpCfgPanel();
	    JFrame mainFrame = new JFrame();
	    mainFrame.setTitle("Access Control List");
	    mainFrame.setSize(400,360);
	    mainFrame.getContentPane().add(frame);
	    mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    mainFrame.setVisible(true);
	    mainFrame.show();
	}
	
	private void init1(){		
		FilterSubRule_Main_Screen.addItems2JComboBox(icmpType_CB,FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(icmpCode_CB,FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(transType_CB,FilterSubRule_Main_Screen.tansportHeader);		
	}
	
	private void init2(){
		// Index 2 leaves both spinners disabled. type2 must hold at least three items, otherwise
		// setSelectedIndex throws and the constructor's catch swallows it.
		icmpType_CB.setSelectedIndex(2);
		icmpCode_CB.setSelectedIndex(2);
		transType_CB.setSelectedIndex(0);		
	}
	
	/**
	 * setSelectedIndex fires an action event even if the index is unchanged, so the handlers rerun
	 * and both spinners go back to 0.
	 */
	public void clearPanel(){
		init2();
	}
	
	private void jbInit() throws Exception{		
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
	    // Labels sit in column 0, combos in column 1 and spinners in column 2 for rows 0 and 1;
	    // the transport row has no spinner. Only the combos and spinners have weightx 1.0, so they
	    // share any spare width.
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
	 * Indices 0 and 1 enable the spinner. Index 2 and any other value, including -1 when nothing
	 * is selected, disable it. Every branch resets it to 0, so changing the selection discards a
	 * typed value.
	 */
	public void icmpType_CB_actionPerformed(ActionEvent e) {
	    int index = icmpType_CB.getSelectedIndex();
	    switch(index){
	    	case 0: {		    	
	    		icmpType_SP.setEnabled(true);		    		
	    		icmpType_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    	case 1: {		    	
	    		icmpType_SP.setEnabled(true);		    		
	    		icmpType_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    	case 2: {		    	
	    		icmpType_SP.setEnabled(false);		    		
	    		icmpType_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    	default: {		    	
	    		icmpType_SP.setEnabled(false);		    		
	    		icmpType_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    }
	}
	
	/**
	 * The same rule as the type handler, applied to the code spinner.
	 */
	public void icmpCode_CB_actionPerformed(ActionEvent e) {
	    int index = icmpCode_CB.getSelectedIndex();
	    switch(index){
	    	case 0: {		    	
	    		icmpCode_SP.setEnabled(true);		    		
	    		icmpCode_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    	case 1: {		    	
	    		icmpCode_SP.setEnabled(true);		    		
	    		icmpCode_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    	case 2: {		    	
	    		icmpCode_SP.setEnabled(false);		    		
	    		icmpCode_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    	default: {		    	
	    		icmpCode_SP.setEnabled(false);		    		
	    		icmpCode_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    }
	}

}
