/*
 * Builds the bordered IGMP form of a filter sub-rule from these parts: a group-address mode combo
 * that drives From and To IP fields, IGMP type and code combos each paired with a number spinner,
 * and a transport-header combo, all filled from item lists on FilterSubRule_Main_Screen.
 * Construction fills the combos, lays out the grid and attaches listeners, applies fonts, then
 * selects defaults, which fires the handlers. The group-address handler decides which IP fields
 * are editable and clears both. checkVaule later relies on the To field's editable flag to decide
 * whether a range check is due.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
	
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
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
    CustomIPAddressField groupAddressFrom_IPTF = new CustomIPAddressField();
    CustomIPAddressField groupAddressTo_IPTF = new CustomIPAddressField();
    NumberJSpinner igmpType_SP = new NumberJSpinner(0,0,255,1,"");
    NumberJSpinner igmpCode_SP = new NumberJSpinner(0,0,255,1,"");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	public FilterSubRule_IgmpCfgPanel() {
		try {
			// Items are loaded before jbInit registers listeners, so filling the combos never
			// triggers a handler.
			init1();			
			jbInit();			
			UIUtil.setAllComponentFont(FilterSubRule_IgmpCfgPanel.this);
			// This runs after the listeners exist because each setSelectedIndex fires its combo's
			// action event. That event is what puts the IP fields and spinners into the state
			// matching the defaults.
			init2();
		}
		catch(Exception e) {
			// Construction failures are printed and swallowed, so the caller gets a partly built
			// panel.
			e.printStackTrace();
		}				
	}
	
	public static void main(String[] args){
		FilterSubRule_IgmpCfgPanel frame = new FilterSubRule_IgmpCfgPanel();
	    JFrame mainFrame = new JFrame();
	    mainFrame.setTitle("Access Control List");
	    mainFrame.setSize(400,360);
	    mainFrame.getContentPane().add(frame);
	    mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    mainFrame.setVisible(true);
	    mainFrame.show();
	}
	
	private void init1(){
		
		// The group-address combo uses the type list, whose indices the handler maps to editable
		// fields; the two IGMP combos share type2.
		FilterSubRule_Main_Screen.addItems2JComboBox(groupAddressType_CB,FilterSubRule_Main_Screen.type);
		FilterSubRule_Main_Screen.addItems2JComboBox(igmpType_CB,FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(igmpCode_CB,FilterSubRule_Main_Screen.type2);
		FilterSubRule_Main_Screen.addItems2JComboBox(transType_CB,FilterSubRule_Main_Screen.tansportHeader);		
	}
	
	private void init2(){
		
		// Index 6 makes both IP fields read-only, so by default no range check runs. type must
		// hold at least seven items and type2 at least three, or setSelectedIndex throws into the
		// constructor's catch.
		groupAddressType_CB.setSelectedIndex(6);
		igmpType_CB.setSelectedIndex(2);
		igmpCode_CB.setSelectedIndex(2);
		transType_CB.setSelectedIndex(0);		
	}
	
	public void clearPanel(){
		// setSelectedIndex fires an action event even for an unchanged index, so every handler
		// reruns. This clears both IP fields and resets the spinners to 0.
		init2();
	}
	
	/**
	 * Shows a modal warning titled Filter Rule with one default button, parented to the window
	 * that UIUtil.getWindow returns for the given panel. The dialog's return value is ignored, so
	 * the message only informs.
	 */
	public void showMessage(String msg, JPanel parent){
		JOptionPane.showConfirmDialog(UIUtil.getWindow(parent),msg, "Filter Rule", 
				JOptionPane.DEFAULT_OPTION, 
				JOptionPane.WARNING_MESSAGE, null);
	}	
	
	/**
	 * The range check runs only while the To field is editable, which the handler allows for
	 * indices 7 and 8. In every other mode the method returns true without reading either field.
	 * IpCheck.isGreaterThan receives the To text first and the From text second. A false answer
	 * yields false and a warning. Callers must act on the return value, because the fields are
	 * left unchanged.
	 */
	public boolean checkVaule(){
		
		boolean result = true;
		if(true == groupAddressTo_IPTF.isEditable()){
			boolean b = IpCheck.isGreaterThan(groupAddressTo_IPTF.getText(), groupAddressFrom_IPTF.getText());
			if(false == b){
				result = false;
				showMessage("The value of Group Address Range is invalid !", this);
			}
		}
		return result;
	}
	
	private void jbInit() throws Exception{		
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
	    // The IP fields ask for 49 pixels of height, but their grid constraints carry an ipady of
	    // -25. The layout therefore gives them 49 - 25 = 24, the same height as the combos.
	    groupAddressFrom_IPTF.setPreferredSize(new Dimension(150, 49));
	    groupAddressTo_IPTF.setPreferredSize(new Dimension(150, 49));	    
	    // Minimum sizes keep these combos at 100 by 24 when the panel is squeezed below its
	    // preferred width.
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
	    // Row 0 holds only the From and To headings above columns 2 and 3. Rows 1 to 4 carry the
	    // labels in column 0 and the combos in column 1, with the IP fields in row 1 and the
	    // spinners in rows 2 and 3.
	    add(groupAddressType_CB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 0, 0));
	    add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 81, 0, 60), 0, 0));
	    add(jLabel6, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 88, 0, 106), 0, 0));	    
	    add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 0), 0, 0));
	    add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 0, 65), 0, 0));
	    add(jLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 61), 0, 0));
	    add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 51, 26), 0, 0));
	    
	    add(igmpType_CB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 0), 0, 0));
	    add(igmpCode_CB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 0, 0));
	    add(transType_CB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 51, 0), 0, 0));
	    add(groupAddressFrom_IPTF, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 0), 0, -25));
	    add(igmpType_SP, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 20, 0, 0), 0, 0));
	    add(igmpCode_SP, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 0), 0, 0));
	    add(groupAddressTo_IPTF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 38), 0, -25));	    	    
	}	
	
	/**
	 * Every branch clears both IP fields, so switching modes always discards typed addresses.
	 * Indices 0 to 5 make only From editable, and 7 and 8 make both editable. Index 6, -1 and any
	 * other index make neither editable. Because checkVaule keys on the To field's editable flag,
	 * only 7 and 8 lead to a range check.
	 */
	public void groupAddressType_CB_actionPerformed(ActionEvent e) {
	    int index = groupAddressType_CB.getSelectedIndex();
	    switch(index){
	    	case 0: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	case 1: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}	    	
	    	case 2: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	case 3: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	case 4: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	case 5: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	case 6: {		    	
	    		groupAddressFrom_IPTF.setEditable(false);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	case 7: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(true);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	case 8: {		    	
	    		groupAddressFrom_IPTF.setEditable(true);
	    		groupAddressTo_IPTF.setEditable(true);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    	default: {		    	
	    		groupAddressFrom_IPTF.setEditable(false);
	    		groupAddressTo_IPTF.setEditable(false);
	    		groupAddressFrom_IPTF.setText("");
	    		groupAddressTo_IPTF.setText("");
	    		break;
	    	}
	    }
	}
	
	/**
	 * Indices 0 and 1 enable the type spinner. Index 2 and every other value, including -1,
	 * disable it. All branches reset it to 0, which discards any typed value.
	 */
	public void igmpType_CB_actionPerformed(ActionEvent e) {
	    int index = igmpType_CB.getSelectedIndex();
	    switch(index){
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
	    	default: {		    	
	    		igmpType_SP.setEnabled(false);		    		
	    		igmpType_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    }
	}
	
	/**
	 * The same rule as the type handler, applied to the code spinner.
	 */
	public void igmpCode_CB_actionPerformed(ActionEvent e) {
	    int index = igmpCode_CB.getSelectedIndex();
	    switch(index){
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
	    	default: {		    	
	    		igmpCode_SP.setEnabled(false);		    		
	    		igmpCode_SP.setValue(new Integer(0));		    	
	    		break;
	    	}
	    }
	}

}
