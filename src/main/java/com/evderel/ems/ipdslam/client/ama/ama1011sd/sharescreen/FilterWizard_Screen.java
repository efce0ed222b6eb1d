/*
 * Builds a Swing wizard that creates a filter rule on a device over SNMP, adds Ethernet or IP
 * sub-rules to it and then maps it to a group of interfaces. The screen holds one of five pages at
 * a time in its BorderLayout: the rule page, a chooser page, the Ethernet and IP sub-rule pages
 * and the mapping page. Each page's button handler checks the input, queries the device for an
 * existing row and sends one multi-value set through the SNMP helper. The rule ID captured by
 * addRule is shared state, and every later step uses it as the first OID index. customInit must
 * run after construction to fill the combo boxes, wire the IP octet listeners and show the first
 * page, and set results come back asynchronously through setResult.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * As a ConfigResultListener it receives the outcome of each set in setResult, and as a Runnable it
 * is the body of the thread that startQueryThread creates.
 */
public class FilterWizard_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
// Fields ////////////////////////////////////////////////////////////////////////////////////////////////
	private String ruleID = "";
	
	/**
	 * Properties last passed to setProperties; the same values are also loaded into po.
	 */
	Properties props=null;
	/**
	 * Parameter object that customInit hands to miniDslamUtil.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Set to false by startQueryThread and to true by stopQueryThread.
	 */
	boolean isThreadStop=false;
	 private Applet applet = null;
	 /**
	  * SNMP helper created in jbInit; every query and set goes through it, and it reports
	  * completed sets back to setResult.
	  */
	 private SNMPUtil miniDslamUtil=null;
	private Thread queryThread=null;
	/**
	 * Octet text fields of jTextField15, the SA start address, collected by customInit through
	 * getIPAddressField; ipOctetsValue reads them by index.
	 */
	private Vector ipAddressFieldVec1 = new Vector();
	/**
	 * Octet fields of jTextField16, the DA start address.
	 */
	private Vector ipAddressFieldVec2 = new Vector();
	/**
	 * Octet fields of jTextField17, the SA end address.
	 */
	private Vector ipAddressFieldVec3 = new Vector();
	/**
	 * Octet fields of jTextField18, the DA end address.
	 */
	private Vector ipAddressFieldVec4 = new Vector();
	
	

/**
 * Kept in fields so that jComboBox3_actionPerformed can remove and re-add this exact listener
 * object while it rebuilds the items of jComboBox1.
 */
FilterWizard_Screen_jComboBox1_actionAdapter action1=new FilterWizard_Screen_jComboBox1_actionAdapter(this);
/**
 * Attached to jComboBox3 in initRulePanel only after its In and Out items exist.
 */
FilterWizard_Screen_jComboBox3_actionAdapter action3=new FilterWizard_Screen_jComboBox3_actionAdapter(this);
	
	BorderLayout borderLayout1 = new BorderLayout();
  /**
   * First page: rule ID, description, action, priority, statistics, direction and packet type; its
   * Next button leads to addRule.
   */
  JPanel rulePanel = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton jButton1 = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  /**
   * A spinner, so its value is read with getValue and reset with setValue rather than through
   * text.
   */
  NumberJSpinner jTextField1 = new NumberJSpinner(2,2,300,1, "Rule ID");
  JTextField jTextField2 = new JTextField();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  JComboBox jComboBox4 = new JComboBox();
  JComboBox jComboBox5 = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Chooser page shown after each rule or sub-rule is added: Ethernet sub-rule, IP sub-rule, or
     * Finish to reach the mapping page.
     */
    JPanel subPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton jButton2 = new JButton();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
   /**
    * Ethernet sub-rule page laid out in jPanel5; each match field has an operator combo, a start
    * value and an end value separated by a ~ label.
    */
   JPanel ethernetPanel = new JPanel();
    /**
     * IP sub-rule page laid out in jPanel7, with source and destination address ranges.
     */
    JPanel ipPanel = new JPanel();
	     BorderLayout borderLayout4 = new BorderLayout();
	     BorderLayout borderLayout5 = new BorderLayout();
		     JPanel jPanel5 = new JPanel();
		     JPanel jPanel6 = new JPanel();
		     JButton jButton3 = new JButton();
		     JLabel jLabel8 = new JLabel();
		     JLabel jLabel9 = new JLabel();
		     JLabel jLabel10 = new JLabel();
		     JLabel jLabel11 = new JLabel();
		     JLabel jLabel12 = new JLabel();
		     JLabel jLabel13 = new JLabel();
		     JTextField jTextField3 = new JTextField();
		     /**
		      * The value of this spinner, as text, becomes the second OID index of the Ethernet
		      * sub-rule.
		      */
		     NumberJSpinner jTextField4 = new NumberJSpinner(1,1,1000000,1, "Sub Rule ID");
		     JComboBox jComboBox6 = new JComboBox();
		     JComboBox jComboBox7 = new JComboBox();
		     JComboBox jComboBox8 = new JComboBox();
		     JComboBox jComboBox9 = new JComboBox();
       /**
        * jTextField5 and jTextField6 are the SA and DA start MACs, and jTextField9 and
        * jTextField10 the matching end MACs.
        */
       MacAddressField jTextField5 = new MacAddressField();
       MacAddressField jTextField6 = new MacAddressField();
       /**
        * jTextField7 is the VID start and jTextField8 the priority tag start; jTextField11 and
        * jTextField12 hold the matching range ends.
        */
       NumberJSpinner jTextField7 = new NumberJSpinner(1,1,4095,1, "VID Vaule");
       NumberJSpinner jTextField8 = new NumberJSpinner(0,0,7,1, "Priority Vaule");
       MacAddressField jTextField9 = new MacAddressField();
       MacAddressField jTextField10 = new MacAddressField();
       NumberJSpinner jTextField11 = new NumberJSpinner(1,1,4095,1, "VID Vaule");
       NumberJSpinner jTextField12 = new NumberJSpinner(0,0,7,1, "Priority Vaule");
       JLabel jLabel14 = new JLabel();
       JLabel jLabel15 = new JLabel();
       JLabel jLabel16 = new JLabel();
       JLabel jLabel17 = new JLabel();
       JPanel jPanel7 = new JPanel();
           JPanel jPanel8 = new JPanel();  
         JButton jButton4 = new JButton();
        JLabel jLabel18 = new JLabel();
        JLabel jLabel19 = new JLabel();
        JLabel jLabel20 = new JLabel();
        JLabel jLabel21 = new JLabel();
        JTextField jTextField13 = new JTextField();
        /**
         * The value of this spinner becomes the second OID index of the IP sub-rule.
         */
        NumberJSpinner jTextField14 = new NumberJSpinner(1,1,1000000,1, "Sub Rule ID");
        JComboBox jComboBox10 = new JComboBox();
       JComboBox jComboBox11 = new JComboBox();
       /**
        * Field 15 is SA start, 16 DA start, 17 SA end and 18 DA end; customInit collects their
        * octet fields into ipAddressFieldVec1 to 4 in that order.
        */
       IpAddressField jTextField15 = new IpAddressField();
       IpAddressField jTextField16 = new IpAddressField();
       IpAddressField jTextField17 = new IpAddressField();
       IpAddressField jTextField18 = new IpAddressField();
       JLabel jLabel22 = new JLabel();
       JLabel jLabel23 = new JLabel();
       /**
        * Last page, holding the rule ID and a radio group of interface groups; its Finish button
        * leads to addMapping.
        */
       JPanel mappingPanel = new JPanel();
       BorderLayout borderLayout6 = new BorderLayout();
       JPanel jPanel9 = new JPanel();
       JPanel jPanel10 = new JPanel();
       JButton jButton5 = new JButton();
       JLabel jLabel24 = new JLabel();
       JLabel jLabel25 = new JLabel();
       JTextField jTextField19 = new JTextField();
       JRadioButton jRadioButton4 = new JRadioButton();
       JRadioButton jRadioButton5 = new JRadioButton();
       JRadioButton jRadioButton6 = new JRadioButton();
       ButtonGroup buttonGroup2 = new ButtonGroup();
       JRadioButton jRadioButton7 = new JRadioButton();
       GridBagLayout gridBagLayout4 = new GridBagLayout();
       GridBagLayout gridBagLayout5 = new GridBagLayout();
	      GridBagLayout gridBagLayout3 = new GridBagLayout();
/**
 * Walks a panel depth first and appends every JTextField it meets to IPpanelVec in component
 * order. It descends into nested JPanels but not into other containers. For an IpAddressField this
 * yields its octet fields, which ipOctetsValue and the key listener then address by index 0 to 3.
 * The vector is appended to, never cleared, so a second call on the same vector adds duplicates.
 */
public void getIPAddressField(JPanel aPanel,Vector IPpanelVec)
{
	for(int i=0;i<aPanel.getComponentCount();i++)
	{
		Component aComponent = aPanel.getComponent(i);
		if(aComponent instanceof JTextField)
		{
			IPpanelVec.add((JTextField)aComponent);
		}
		else if(aComponent instanceof JPanel)
			getIPAddressField((JPanel)aComponent,IPpanelVec);
	}
}
// Constructors ////////////////////////////////////////////////////////////////////////////////////////////////
public FilterWizard_Screen() 
{
    // Builds the components with no applet, so jbInit gives a null applet to SNMPUtil; an
    // exception from jbInit is printed and leaves the screen partly built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
public FilterWizard_Screen(Applet applet) {
// The applet must be stored before jbInit runs, because jbInit creates the SNMP helper from this
// field.
this.applet = applet;
  try {
    jbInit();
  }
  catch(Exception e) {
    e.printStackTrace();
  }
}
// Component Initialization ////////////////////////////////////////////////////////////////////////////////////////////////
private void jbInit() throws Exception
{
  // Sets texts, borders and listeners on all five pages and lays them out, but adds none of them
  // to this screen; customInit later adds rulePanel.
  this.setLayout(borderLayout1);
  rulePanel.setLayout(borderLayout2);
  jPanel1.setBorder(border1);
  jPanel1.setLayout(gridBagLayout1);
  jPanel2.setBorder(border1);
  jButton1.setText("Next");
  jButton1.addActionListener(new FilterWizard_Screen_jButton1_actionAdapter(this));
  jLabel1.setText("Rule ID: ");
  jLabel2.setText("Rule Description: ");
  jLabel3.setText("Rule Action: ");
  jLabel4.setText("Rule Statistics Status: ");
  jLabel5.setText("Rule Direction: ");
  jLabel6.setText("Set Priority: ");
  jLabel7.setText("Packet Type: ");
  subPanel.setLayout(borderLayout3);
  jPanel3.setBorder(border1);
  jPanel3.setLayout(gridBagLayout2);
  jPanel4.setBorder(border1);
  jButton2.setText("Next");
  jButton2.addActionListener(new FilterWizard_Screen_jButton2_actionAdapter(this));
  jRadioButton1.setText("Add Ethernet Sub Rule");
  jRadioButton2.setText("Add IP Sub Rule");
  jRadioButton3.setText("Finish");
  ethernetPanel.setLayout(borderLayout4);
 ipPanel.setInputVerifier(null);
  ipPanel.setLayout(borderLayout5);
 jPanel5.setBorder(border1);
 jPanel5.setLayout(gridBagLayout5);
 jPanel6.setBorder(border1);
 jButton3.setText("Next");
 jButton3.addActionListener(new FilterWizard_Screen_jButton3_actionAdapter(this));
 jLabel8.setText("Rule ID: ");
 jLabel9.setText("Sub Rule ID: ");
 jLabel10.setText("SA Range: ");
 jLabel11.setText("DA Range: ");
 jLabel12.setText("VID Range: ");
 jLabel13.setText("Priority Tag Range: ");
 // The Rule ID fields on the sub-rule and mapping pages are read-only; jButton2_actionPerformed
 // fills them from ruleID.
 jTextField3.setEditable(false);
 jTextField5.setText("");
 jTextField6.setText("");
 jTextField7.setValue(new Integer("1")); 
 jTextField8.setValue(new Integer("0"));
 jTextField9.setText("");
 jTextField10.setText("");
 jTextField11.setValue(new Integer("1")); 
 jTextField12.setValue(new Integer("0"));
 jLabel14.setText("~"); 
 jLabel15.setText("~"); 
 jLabel16.setToolTipText("");
 jLabel16.setText("~"); 
 jLabel17.setText("~"); 
 // The operator combos get their listeners here, before initEthernetPanel fills them, so selecting
 // the default index there already runs the handlers.
 jComboBox6.addActionListener(new FilterWizard_Screen_jComboBox6_actionAdapter(this)); 
 jComboBox7.addActionListener(new FilterWizard_Screen_jComboBox7_actionAdapter(this)); 
 jComboBox8.addActionListener(new FilterWizard_Screen_jComboBox8_actionAdapter(this)); 
 jComboBox9.addActionListener(new FilterWizard_Screen_jComboBox9_actionAdapter(this)); 
 jPanel8.setBorder(border1);
 jPanel7.setBorder(border1);
 jPanel7.setLayout(gridBagLayout3);
 jButton4.setText("Next");
 jButton4.addActionListener(new FilterWizard_Screen_jButton4_actionAdapter(this));
 jLabel18.setText("Rule ID: ");
 jLabel19.setText("Sub Rule ID: ");
 jLabel20.setText("SA Range: ");
 jLabel21.setText("DA Range: ");
 jTextField13.setEditable(false);
 jLabel22.setText("~"); 
 jLabel23.setText("~"); 
 jComboBox10.addActionListener(new FilterWizard_Screen_jComboBox10_actionAdapter(this)); 
jComboBox11.addActionListener(new FilterWizard_Screen_jComboBox11_actionAdapter(this)); 
mappingPanel.setLayout(borderLayout6);
jPanel10.setBorder(border1);
jPanel9.setBorder(border1);
jPanel9.setLayout(gridBagLayout4);
jButton5.setText("Finish");
jButton5.addActionListener(new FilterWizard_Screen_jButton5_actionAdapter(this));
jLabel24.setText("Rule ID: ");
jLabel25.setText("Mapping to: ");
jTextField19.setEditable(false);
jRadioButton4.setText("All interfaces");
jRadioButton5.setText("All Ethernet interfaces");
jRadioButton6.setText("All PPPoE interfaces");
jRadioButton7.setText("All CPE interfaces");
  rulePanel.add(jPanel1, BorderLayout.CENTER);
  rulePanel.add(jPanel2, BorderLayout.SOUTH);
  jPanel2.add(jButton1, null);
  // jPanel1 is a two-column grid with labels in column 0 and editors in column 1. Rows 0 to 6 hold
  // ID, description, action, priority, statistics, direction and packet type. The gridy values,
  // not the order of the add calls, decide the rows, and ipadx widens each editor beyond its
  // preferred width.
  jPanel1.add(jLabel5,        new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 30, 0, 39), 0, 0));
  jPanel1.add(jLabel2,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 30, 0, 25), 0, 0));
  jPanel1.add(jLabel3,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 30, 0, 55), 0, 0));
  jPanel1.add(jLabel4,        new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 0, 0), 0, 0));
  jPanel1.add(jTextField1,        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 9, 0, 29), 299, 0));
  jPanel1.add(jTextField2,        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 9, 0, 29), 299, 0));
  jPanel1.add(jComboBox1,        new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 9, 0, 29), 198, 0));
  jPanel1.add(jComboBox3,        new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 9, 0, 29), 260, 0));
  jPanel1.add(jComboBox5,        new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 4, 29), 96, 0));
  jPanel1.add(jLabel6,        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 0, 59), 0, 0));
  jPanel1.add(jComboBox4,         new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 0, 29), 272, 0));
  jPanel1.add(jLabel1,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 0, 76), 0, 0));
  jPanel1.add(jLabel7,         new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 4, 51), 0, 0));
   jPanel1.add(jComboBox2,         new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 0, 29), 238, 0));
  // Each page keeps its fields in a bordered CENTER panel and its single button in a SOUTH panel.
  subPanel.add(jPanel3, BorderLayout.CENTER);
  subPanel.add(jPanel4, BorderLayout.SOUTH);
  jPanel4.add(jButton2, null);
  buttonGroup1.add(jRadioButton1);
  jPanel3.add(jRadioButton1,           new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(63, 167, 0, 180), 0, 0));
  jPanel3.add( jRadioButton2,          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 167, 0, 214), 0, 0));
  jPanel3.add( jRadioButton3,          new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 167, 67, 270), 0, 0));
  buttonGroup1.add(jRadioButton2);
  buttonGroup1.add(jRadioButton3);
  ethernetPanel.add(jPanel6, BorderLayout.SOUTH);
  jPanel6.add(jButton3, null);
  ethernetPanel.add(jPanel5,  BorderLayout.CENTER);
  ipPanel.add(jPanel7,  BorderLayout.CENTER);
  ipPanel.add(jPanel8,  BorderLayout.SOUTH);
  jPanel8.add(jButton4, null);
  mappingPanel.add(jPanel9, BorderLayout.CENTER);
  mappingPanel.add(jPanel10, BorderLayout.SOUTH);
  jPanel10.add(jButton5, null);
  buttonGroup2.add(jRadioButton4);
  jPanel9.add(jLabel24,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(48, 157, 0, 19), 0, 0));
  jPanel9.add(jLabel25,         new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 157, 0, 0), 0, 0));
  jPanel9.add(jTextField19,         new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(48, 33, 0, 265), 118, 0));
  buttonGroup2.add( jRadioButton5);
  buttonGroup2.add( jRadioButton6);
  buttonGroup2.add( jRadioButton7);
// jPanel5 uses column 0 for labels, 1 for the operator combo, 2 for the start value, 3 for the ~
// label and 4 for the end value. Row 0 is rule ID, row 1 sub-rule ID, and rows 2 to 5 are SA, DA,
// VID and priority tag.
jPanel5.add(jLabel8,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 30, 0, 60), 0, 0));
jPanel5.add(jLabel13,     new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
             ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 14, 0), 0, 0));
                 jPanel5.add( jLabel9,             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 35), 0, 0));
     jPanel5.add(jLabel10,             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 46), 0, 0));
     jPanel5.add(jLabel11,              new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 45), 0, 0));
   jPanel5.add(jLabel12,              new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
		     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 42), 0, 0));
      jPanel5.add(jComboBox9,             new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 14, 0), 86, 0));                 
	jPanel5.add(jComboBox8,                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
	   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 86, 0));
	jPanel5.add(jComboBox7,               new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
	   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 86, 0));
	jPanel5.add(jComboBox6,               new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
			   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 86, 0));
	jPanel5.add(jTextField4,               new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
		   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 109, 0));
	jPanel5.add(jTextField3,                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
			            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 7, 0, 0), 109, 0));
		jPanel5.add(jTextField5,               new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 0, 0), 135, 0));
		jPanel5.add(jTextField6,               new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
			            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 0, 0), 135, 0));
		jPanel5.add(jTextField7,               new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
			            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 0, 0), 135, 0));
		jPanel5.add(jTextField8,              new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
			           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 14, 0), 135, 0));
		jPanel5.add(jTextField9,           new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
			           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 0, 34), 135, 0));
		jPanel5.add(jTextField10,           new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
		           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 0, 34), 135, 0));
		jPanel5.add(jTextField11,           new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0
		          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 0, 34), 135, 0));
		jPanel5.add(jTextField12,           new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0
		          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 14, 34), 135, 0));
jPanel5.add(jLabel14,           new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
		    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));
jPanel5.add( jLabel15,             new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
		     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));
jPanel5.add( jLabel16,              new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
			     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));
jPanel5.add( jLabel17,             new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
			    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 14, 0), 0, 0));
       // The four mapping options sit under the Mapping to label in column 1, rows 1 to 4.
       jPanel9.add(jRadioButton4, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 33, 0, 294), 0, 0));
       jPanel9.add(jRadioButton5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
		       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 33, 0, 244), 0, 0));
      jPanel9.add(jRadioButton6, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
		      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 33, 0, 252), 0, 0));
        jPanel9.add(jRadioButton7, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
		      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 33, 30, 266), 0, 0));
        // jPanel7 follows the same column scheme as jPanel5, with SA in row 2 and DA in row 3.
        jPanel7.add(jLabel19,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 30, 0, 0), 0, 0));
        jPanel7.add( jLabel20,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 30, 0, 11), 0, 0));
        jPanel7.add( jLabel21,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
		      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 30, 45, 10), 0, 0));
    jPanel7.add(  jLabel18,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(49, 30, 0, 25), 0, 0));
    	   jPanel7.add(jComboBox10, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
		    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 17, 0, 0), 9, 0));
        jPanel7.add(jComboBox11, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
		   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 17, 45, 0), 9, 0));
       jPanel7.add( jTextField13,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
		     ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(49, 17, 0, 0), 32, 0));
        jPanel7.add( jLabel22,  new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
		    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 17, 0, 0), 0, 0));
        jPanel7.add(jLabel23, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
		   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 17, 45, 0), 0, 0));
       // A negative ipadx and ipady reduce the size GridBagLayout gives each IP field, by 170
       // pixels across and 25 down.
       jPanel7.add( jTextField15,  new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0
		    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 26, 0, 0), -170, -25));
         jPanel7.add( jTextField16,  new GridBagConstraints(2, 3, 1, 1, 1.0, 1.0
		      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 26, 45, 0), -170, -25));
         jPanel7.add( jTextField17,  new GridBagConstraints(4, 2, 1, 1, 1.0, 1.0
		      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 18, 0, 42), -170, -25));
          jPanel7.add( jTextField18,  new GridBagConstraints(4, 3, 1, 1, 1.0, 1.0
		    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 18, 45, 42), -170, -25));
      jPanel7.add( jTextField14, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
		  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(29, 17, 0, 0), 11, 0));
      // No page has been added to this screen yet at this point, so customInit repeats the font
      // call on each page separately.
      UIUtil.setAllComponentFont(this);
        // Built with the applet field, which is null after the no-arg constructor; registering
        // this screen as listener is what routes set results to setResult.
        miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
          miniDslamUtil.setConfigResultListener(this);
}
//Methods ////////////////////////////////////////////////////////////////////////////////////////////////
public void clearRulePanel(){
// Resets the rule page after addMapping. Selecting index 0 on jComboBox3 fires its action event
// even when In is already selected, which rebuilds jComboBox1 for the In direction. The next
// selections run the action handler again and pick enable for statistics.
jTextField1.setValue(new Integer("2")); 
jTextField2.setText("");
jComboBox3.setSelectedIndex(0);
jComboBox1.setSelectedIndex(0);
jComboBox2.setSelectedIndex(0); 
    }
/**
 * Fills the rule page's combos and must run only once, because addItem appends and a second call
 * would duplicate every item. The direction listener is attached only after In and Out exist. The
 * closing setSelectedIndex(0) then runs it, which fills jComboBox1 with the In actions and
 * disables jComboBox5.
 */
public void initRulePanel(){
    jTextField1.setValue(new Integer("2")); 
    jTextField2.setText("");
 // The priority items are the digits 0 to 7; addRule sends the index plus one, so 0 becomes 1 and
 // 7 becomes 8.
 for(int i=0;i<=7;i++)
 {
   jComboBox4.addItem(""+i);
 }
 // Item order fixes the packet type bitmap chosen in addRule: indexes 0 to 6 map to 80, 40, 20,
 // C0, 60, A0 and E0.
 jComboBox5.addItem("MultiCast");
 jComboBox5.addItem("BroadCast");
 jComboBox5.addItem("UniCast");
 jComboBox5.addItem("MultiCast & BroadCast");
 jComboBox5.addItem("BroadCast & UniCast");
 jComboBox5.addItem("MultiCast & UniCast");
 jComboBox5.addItem("MultiCast & BroadCast & UniCast");
 jComboBox2.addItem("enable");
 jComboBox2.addItem("disable");
 jComboBox3.addItem("In");
 jComboBox3.addItem("Out");
 jComboBox3.addActionListener(action3);
 jComboBox3.setSelectedIndex(0);
}
/**
 * Selects the Ethernet option each time the wizard returns to the chooser.
 */
public void clearSubPanel(){
jRadioButton1.setSelected(true);
}
public void initSubPanel(){
    jRadioButton1.setSelected(true);
}
/**
 * Resets the Ethernet page before it is shown. Setting index 2 on each operator combo runs its
 * handler, which makes the pair read-only or disabled and resets it. The explicit resets below
 * give the same values again.
 */
public void clearEthernetPanel(){
     jTextField3.setText("");
     jTextField4.setValue(new Integer("1")); 
      jComboBox6.setSelectedIndex(2);
      jComboBox7.setSelectedIndex(2);
      jComboBox8.setSelectedIndex(2);
      jComboBox9.setSelectedIndex(2);
      jTextField5.setText("");
      jTextField6.setText("");
      jTextField9.setText("");
      jTextField10.setText(""); 
     jTextField7.setValue(new Integer("1")); 
	jTextField11.setValue(new Integer("1")); 
     jTextField8.setValue(new Integer("0"));
	   jTextField12.setValue(new Integer("0"));
}
/**
 * Fills the four operator combos with the same five items, in the order that addEthernetSub maps
 * to 1, 2, 7, 8 and 9. The final setSelectedIndex(2) on each combo runs its handler and leaves
 * both fields of every pair off. Like the other init methods, it must run only once.
 */
public void initEthernetPanel()
{
    jTextField3.setText("");
jTextField4.setValue(new Integer("1")); 
jComboBox6.addItem("equal");
jComboBox6.addItem("unequal");
jComboBox6.addItem("any");
jComboBox6.addItem("in range");
jComboBox6.addItem("out range");
jComboBox6.setSelectedIndex(2);
      jComboBox7.addItem("equal");
jComboBox7.addItem("unequal");
jComboBox7.addItem("any");
jComboBox7.addItem("in range");
jComboBox7.addItem("out range");
      jComboBox7.setSelectedIndex(2);
      jComboBox8.addItem("equal");
jComboBox8.addItem("unequal");
jComboBox8.addItem("any");
jComboBox8.addItem("in range");
jComboBox8.addItem("out range");
      jComboBox8.setSelectedIndex(2);
      jComboBox9.addItem("equal");
jComboBox9.addItem("unequal");
jComboBox9.addItem("any");
jComboBox9.addItem("in range");
jComboBox9.addItem("out range");
      jComboBox9.setSelectedIndex(2);
 }
/**
 * Resets the IP page; index 2 runs both handlers for any, so all four address fields become
 * read-only and read 0.0.0.0.
 */
public void clearIPPanel(){
      jTextField13.setText("");
jTextField14.setValue(new Integer("1")); 
jComboBox10.setSelectedIndex(2);
jComboBox11.setSelectedIndex(2);
      jTextField15.setText("0.0.0.0");
jTextField16.setText("0.0.0.0");
jTextField17.setText("0.0.0.0");
jTextField18.setText("0.0.0.0");
}
/**
 * Runs once from customInit and gives both address operator combos the same five items and the
 * default any.
 */
public void initIPPanel(){
jTextField14.setValue(new Integer("1")); 
    jTextField13.setText("");
jComboBox10.addItem("equal");
jComboBox10.addItem("unequal");
jComboBox10.addItem("any");
jComboBox10.addItem("in range");
jComboBox10.addItem("out range");
    jComboBox10.setSelectedIndex(2);
    jComboBox11.addItem("equal");
    jComboBox11.addItem("unequal");
    jComboBox11.addItem("any");
    jComboBox11.addItem("in range");
    jComboBox11.addItem("out range");
    jComboBox11.setSelectedIndex(2);
}
/**
 * Must run once, after construction: it relies on the miniDslamUtil made in jbInit, and the init
 * methods append combo items. It links po to the helper and fills every page. It then collects the
 * octet fields of the four IP fields and gives each octet its own listener, which knows its index
 * and the shared list. Finally it shows rulePanel.
 */
public void customInit(Applet applet)
{
  miniDslamUtil.setParameterObject(po);

  UIUtil.setAllComponentFont(rulePanel);
  UIUtil.setAllComponentFont(subPanel);
  UIUtil.setAllComponentFont(ethernetPanel);
  UIUtil.setAllComponentFont(ipPanel);
  UIUtil.setAllComponentFont(mappingPanel);
 initRulePanel(); 
 initEthernetPanel();
 initIPPanel();
initMappingPanel();
initSubPanel();
// The order of these calls fixes the lists that addIPSub compares: vec1 is SA start, vec2 DA
// start, vec3 SA end and vec4 DA end.
getIPAddressField(jTextField15,ipAddressFieldVec1);
       getIPAddressField(jTextField16,ipAddressFieldVec2);
       getIPAddressField(jTextField17,ipAddressFieldVec3);
       getIPAddressField(jTextField18,ipAddressFieldVec4);
 	// One listener per octet field handles focus, mouse and key events; its index i lets the
 	// keypad decimal key move focus to field i + 1 of the same address.
 	for(int i=0;i<ipAddressFieldVec1.size();i++)
 	{
 		JTextField IPtctemp = (JTextField)ipAddressFieldVec1.get(i);
 		IPAddressField_IPAddressField_conn temp_connection1 =  new IPAddressField_IPAddressField_conn(IPtctemp,i,ipAddressFieldVec1);
 		IPtctemp.addMouseListener(temp_connection1);
 		IPtctemp.addFocusListener(temp_connection1);
 		IPtctemp.addKeyListener(temp_connection1);
 		 		}
 	for(int i=0;i<ipAddressFieldVec2.size();i++)
 	{
 		JTextField IPtctemp = (JTextField)ipAddressFieldVec2.get(i);
 		IPAddressField_IPAddressField_conn temp_connection2 =  new IPAddressField_IPAddressField_conn(IPtctemp,i,ipAddressFieldVec2);
 		IPtctemp.addMouseListener(temp_connection2);
 		IPtctemp.addFocusListener(temp_connection2);
 		IPtctemp.addKeyListener(temp_connection2); 		 		
 	}
 	for(int i=0;i<ipAddressFieldVec3.size();i++)
 	{
 		JTextField IPtctemp = (JTextField)ipAddressFieldVec3.get(i);
 		IPAddressField_IPAddressField_conn temp_connection3 =  new IPAddressField_IPAddressField_conn(IPtctemp,i,ipAddressFieldVec3);
 		IPtctemp.addMouseListener(temp_connection3);
 		IPtctemp.addFocusListener(temp_connection3);
 		IPtctemp.addKeyListener(temp_connection3); 		 		
 	}
 	for(int i=0;i<ipAddressFieldVec4.size();i++)
 	{
 		JTextField IPtctemp = (JTextField)ipAddressFieldVec4.get(i);
 		IPAddressField_IPAddressField_conn temp_connection4 =  new IPAddressField_IPAddressField_conn(IPtctemp,i,ipAddressFieldVec4);
 		IPtctemp.addMouseListener(temp_connection4);
 		IPtctemp.addFocusListener(temp_connection4);
 		IPtctemp.addKeyListener(temp_connection4);
 	}
// Added without a constraint, so BorderLayout places the page in the center; every later page
// change removes the current page and adds the next one the same way, then calls updateUI.
this.add(rulePanel);
updateUI();
}
/**
 * Stops the query thread that setResult starts after a successful set.
 */
public void destroy() {
  stopQueryThread();
}
/**
 * Stores the properties and loads them into po, the parameter object that customInit gives to the
 * SNMP helper.
 */
public void setProperties(Properties props)
{
  this.props=props;
  po.setParameters(props);
}
/////////////////////////////////////////////////////////////////////////////
/////////////  Runnable Methods
/////////////////////////////////////////////////////////////////////////////
public void run()
{
  // do nothing
}
/////////////////////////////////////////////////////////////////////////////
/////////////  ConfigResultListener Methods
/////////////////////////////////////////////////////////////////////////////
public void setResult(ConfigResultEvent configresultevent)
{

  // Called when a set sent through setValues completes. The buttons are re-enabled first, whatever
  // the outcome. A failure shows either the timeout message or the per-variable result dialog and
  // returns, while success starts the query thread. Both paths restore the normal cursor.
  setButton(true);
  // Step 1: getConfigResult
  java.util.Vector results = miniDslamUtil.getConfigResult(configresultevent);

  // Step 2: check isConfigSuccess
  if ( !miniDslamUtil.isConfigSuccess(results) )
  {
    // Step 3: alert failure status
    if ( miniDslamUtil.isTimeOut(results) )
    {
	 SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    }
    else
    {
	 SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
    }
    setNormalCursor();
    return;
  }

  startQueryThread();
  setNormalCursor();
}
/**
 * Shows the screen in a 400 by 360 frame with no host applet and hands it to SNMPUtil.initForTest.
 */
public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("Access Control List");
    frame.setSize(400,360);
    FilterWizard_Screen applet = new FilterWizard_Screen();

    frame.getContentPane().add(applet);

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(applet);
  }
/**
 * The busy cursor is set before a set is sent and cleared in setResult, or on the error and
 * exception paths.
 */
public void setBusyCursor() {
    setCursor( UIUtil.getBusyCursor() ) ;
  }
  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }
/**
 * Enables or disables the Next and Finish buttons of all five pages together; setResult always
 * turns them back on.
 */
public void setButton(boolean aBool)
{
  jButton1.setEnabled(aBool);
  jButton2.setEnabled(aBool);
  jButton3.setEnabled(aBool);
  jButton4.setEnabled(aBool);
  jButton5.setEnabled(aBool);

}
/**
 * Clears the stop flag and runs this screen's run method on a new thread; any earlier thread
 * reference is dropped without being stopped.
 */
public void startQueryThread ()
 {
   isThreadStop =false ;
   queryThread = null ;
   queryThread = new Thread (this) ;
   queryThread.start () ;
 }
 /**
  * Raises the stop flag, interrupts the current thread if one exists and forgets it; a second call
  * finds no thread and only sets the flag.
  */
 public void stopQueryThread ()
 {
   isThreadStop =true ;
   if (queryThread != null)
      queryThread.interrupt () ;
   queryThread = null ;
 }
/**
 * Empties the Rule ID field and selects All interfaces, so addMapping always finds one option
 * selected.
 */
public void clearMappingPanel()
{
jTextField19.setText("");
jRadioButton4.setSelected(true);
}
public void initMappingPanel()
{
jTextField19.setText("");
jRadioButton4.setSelected(true);
}
/**
 * Enables the priority combo only for the two actions that take a priority, and addRule uses that
 * enabled state to decide whether to send the priority column. The selected item is read with
 * toString, which fails when nothing is selected, so jComboBox3_actionPerformed detaches this
 * listener while it rebuilds the list.
 */
public void jComboBox1_actionPerformed(ActionEvent e)
{
	if(jComboBox1.getSelectedItem().toString().equals("set priority")||jComboBox1.getSelectedItem().toString().equals("retag priority"))
	{
		jComboBox4.setEnabled(true);
	}
	else
		jComboBox4.setEnabled(false);
}
/**
 * Rebuilds the action list for the chosen direction. In (index 0) offers eight actions and
 * disables the packet type combo after setting it to index 2. Out (index 1) offers four actions
 * and enables that combo at index 0. The listener is re-attached before setSelectedIndex(0), so
 * that call runs jComboBox1_actionPerformed and disables jComboBox4 for drop.
 */
public void jComboBox3_actionPerformed(ActionEvent e)
{
	if(jComboBox3.getSelectedIndex()==0)
	{
		jComboBox5.setEnabled(false);
		jComboBox5.setSelectedIndex(2);
		jComboBox1.removeActionListener(action1);
		jComboBox1.removeAllItems();
		jComboBox1.addItem("drop");
 jComboBox1.addItem("allow");
 jComboBox1.addItem("set priority");
 jComboBox1.addItem("send to control");
 jComboBox1.addItem("retag priority");
 jComboBox1.addItem("copy to control");
 jComboBox1.addItem("go to next rule");
 jComboBox1.addItem("forward exit");
  jComboBox1.addActionListener(action1);
 jComboBox1.setSelectedIndex(0);
	}
	else if(jComboBox3.getSelectedIndex()==1)
	{
		jComboBox5.setEnabled(true);
		jComboBox5.setSelectedIndex(0);
		jComboBox1.removeActionListener(action1);
		jComboBox1.removeAllItems();
		  jComboBox1.addItem("drop");
		jComboBox1.addItem("allow");
	  jComboBox1.addItem("go to next rule");
		 jComboBox1.addItem("forward exit");
		  jComboBox1.addActionListener(action1);
		 jComboBox1.setSelectedIndex(0);
		
	}
}
/**
 * Sets up the SA MAC pair for the chosen operator: equal or unequal makes only the start editable,
 * any makes neither editable, and in range or out range makes both editable. Both texts are
 * cleared on every change. addEthernetSub sends a MAC only when its field is editable, so this
 * state decides which OIDs go into the set.
 */
public void jComboBox6_actionPerformed(ActionEvent e)
{
	if(jComboBox6.getSelectedIndex()==0||jComboBox6.getSelectedIndex()==1)
	{
		jTextField5.setEditable(true);
		jTextField9.setEditable(false);
		jTextField5.setText("");
		jTextField9.setText("");
	}
	else if(jComboBox6.getSelectedIndex()==2)
	{
		jTextField5.setEditable(false);
		jTextField9.setEditable(false);
		jTextField5.setText("");
		jTextField9.setText("");
	}
	else if(jComboBox6.getSelectedIndex()==3||jComboBox6.getSelectedIndex()==4)
	{
		jTextField5.setEditable(true);
		jTextField9.setEditable(true);
		jTextField5.setText("");
		jTextField9.setText("");
	}
	
}
/**
 * Same scheme as jComboBox6_actionPerformed, for the DA MAC pair jTextField6 and jTextField10.
 */
public void jComboBox7_actionPerformed(ActionEvent e)
{
	if(jComboBox7.getSelectedIndex()==0||jComboBox7.getSelectedIndex()==1)
	{
		jTextField6.setEditable(true);
		jTextField10.setEditable(false);
		jTextField6.setText("");
		jTextField10.setText("");
	}
	else if(jComboBox7.getSelectedIndex()==2)
	{
		jTextField6.setEditable(false);
		jTextField10.setEditable(false);
		jTextField6.setText("");
		jTextField10.setText("");
	}
	else if(jComboBox7.getSelectedIndex()==3||jComboBox7.getSelectedIndex()==4)
	{
		jTextField6.setEditable(true);
		jTextField10.setEditable(true);
		jTextField6.setText("");
		jTextField10.setText("");
	}
	
}
/**
 * Same scheme for the VID spinners, but through setEnabled instead of setEditable, which is the
 * property addEthernetSub checks for them; both values return to 1 on any change.
 */
public void jComboBox8_actionPerformed(ActionEvent e)
{
	if(jComboBox8.getSelectedIndex()==0||jComboBox8.getSelectedIndex()==1)
	{
		jTextField7.setEnabled(true);
		jTextField11.setEnabled(false);
		jTextField7.setValue(new Integer("1")); 
		jTextField11.setValue(new Integer("1")); 
	}
	else if(jComboBox8.getSelectedIndex()==2)
	{
		jTextField7.setEnabled(false);
		jTextField11.setEnabled(false);
		jTextField7.setValue(new Integer("1")); 
		jTextField11.setValue(new Integer("1")); 
	}
	else if(jComboBox8.getSelectedIndex()==3||jComboBox8.getSelectedIndex()==4)
	{
		jTextField7.setEnabled(true);
		jTextField11.setEnabled(true);
		jTextField7.setValue(new Integer("1")); 
		jTextField11.setValue(new Integer("1")); 
	}
	
}
/**
 * Same scheme for the priority tag spinners, also switched with setEnabled; both values return to
 * 0.
 */
public void jComboBox9_actionPerformed(ActionEvent e)
{
	if(jComboBox9.getSelectedIndex()==0||jComboBox9.getSelectedIndex()==1)
	{
		jTextField8.setEnabled(true);
		jTextField12.setEnabled(false);
		jTextField8.setValue(new Integer("0"));
		jTextField12.setValue(new Integer("0"));
	}
	else if(jComboBox9.getSelectedIndex()==2)
	{
		jTextField8.setEnabled(false);
		jTextField12.setEnabled(false);
		jTextField8.setValue(new Integer("0"));
		jTextField12.setValue(new Integer("0"));
	}
	else if(jComboBox9.getSelectedIndex()==3||jComboBox9.getSelectedIndex()==4)
	{
		jTextField8.setEnabled(true);
		jTextField12.setEnabled(true);
		jTextField8.setValue(new Integer("0"));
		jTextField12.setValue(new Integer("0"));
	}
}
/**
 * Switches the SA address pair jTextField15 and jTextField17 with setEditable, the property
 * addIPSub tests, and resets both to 0.0.0.0.
 */
public void jComboBox10_actionPerformed(ActionEvent e)
{
	if(jComboBox10.getSelectedIndex()==0||jComboBox10.getSelectedIndex()==1)
	{
		jTextField15.setEditable(true);
		jTextField17.setEditable(false);
		jTextField15.setText("0.0.0.0");
		jTextField17.setText("0.0.0.0");
	}
	else if(jComboBox10.getSelectedIndex()==2)
	{
		jTextField15.setEditable(false);
		jTextField17.setEditable(false);
		jTextField15.setText("0.0.0.0");
		jTextField17.setText("0.0.0.0");
	}
	else if(jComboBox10.getSelectedIndex()==3||jComboBox10.getSelectedIndex()==4)
	{
		jTextField15.setEditable(true);
		jTextField17.setEditable(true);
		jTextField15.setText("0.0.0.0");
		jTextField17.setText("0.0.0.0");
	}
}
/**
 * Same scheme for the DA address pair jTextField16 and jTextField18.
 */
public void jComboBox11_actionPerformed(ActionEvent e)
{
	if(jComboBox11.getSelectedIndex()==0||jComboBox11.getSelectedIndex()==1)
	{
		jTextField16.setEditable(true);
		jTextField18.setEditable(false);
		jTextField16.setText("0.0.0.0");
		jTextField18.setText("0.0.0.0");
	}
	else if(jComboBox11.getSelectedIndex()==2)
	{
		jTextField16.setEditable(false);
		jTextField18.setEditable(false);
		jTextField16.setText("0.0.0.0");
		jTextField18.setText("0.0.0.0");
	}
	else if(jComboBox11.getSelectedIndex()==3||jComboBox11.getSelectedIndex()==4)
	{
		jTextField16.setEditable(true);
		jTextField18.setEditable(true);
		jTextField16.setText("0.0.0.0");
		jTextField18.setText("0.0.0.0");
	}
}
public void jButton1_actionPerformed(ActionEvent e)
{
	addRule();
}
/**
 * Leaves the chooser for the page of the selected option, clearing that page first and copying
 * ruleID into its read-only Rule ID field. The button group keeps one option selected once
 * clearSubPanel has picked one, so a single branch adds a page after subPanel is removed.
 */
public void jButton2_actionPerformed(ActionEvent e)
{
	remove(subPanel);
	if(jRadioButton1.isSelected())
	{
		clearEthernetPanel();
		jTextField3.setText(ruleID);
		this.add(ethernetPanel);
	}
	else if(jRadioButton2.isSelected())
	{
		clearIPPanel();
		jTextField13.setText(ruleID);
		this.add(ipPanel);
	}
	else if(jRadioButton3.isSelected())
	{
		clearMappingPanel();
		jTextField19.setText(ruleID);
		this.add(mappingPanel);
	}
	updateUI();
}
public void jButton3_actionPerformed(ActionEvent e)
{
	 addEthernetSub();
}
public void jButton4_actionPerformed(ActionEvent e)
{
	addIPSub();
}
public void jButton5_actionPerformed(ActionEvent e)
{
	addMapping();
}
/**
 * Shows a warning with only an OK button over the window that holds panel; the returned choice is
 * ignored.
 */
public void showMessage(String message,JPanel panel)
{
	JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), message,"Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
}
/**
 * Creates the rule row for the ID in jTextField1. It reads column 2 of that row to see whether the
 * ID is taken, then requires an ID other than 1 and a description of 1 to 64 characters. It maps
 * each combo to its integer code and sends one multi-value set whose OID list depends on which of
 * jComboBox4 and jComboBox5 are enabled. It then moves to the chooser page without waiting for
 * setResult.
 */
public void addRule()
{
	ruleID=this.jTextField1.getValue().toString();
	Object result=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2."+ruleID);
	// A null or SnmpNull answer counts as no such rule, and the checks below still follow. On
	// timeout the status dialog appears first, and the set can still be sent afterwards.
	if(result==null||result instanceof SnmpNull)
	{
		if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		setButton(true);
		setNormalCursor();
	}

	// Only a result that is neither null nor SnmpNull is reported as an existing rule here.
	if(result!=null&&!(result instanceof SnmpNull))
	{
		showMessage("This Rule ID is existed!",this.rulePanel);
		return;
	}
	else if(jTextField1.getValue().toString().equals("1"))
	{
		showMessage("The value of Rule ID should be between 2~300!",this.rulePanel);
		return;
	}
	else if(jTextField2.getText().length()==0)
	{
		showMessage("The value of Rule Description is empty!",this.rulePanel);
		return;
	}
	else if(jTextField2.getText().length()>64)
	{
		showMessage("The value of Rule Description is too long!",this.rulePanel);
		return;
	}
	else
	{
		setButton(false);
		setBusyCursor();
		// Action codes follow the jComboBox1 items with 7 skipped: drop 1, allow 2, set priority
		// 3, send to control 4, retag priority 5, copy to control 6, go to next rule 8, forward
		// exit 9.
		int action=0;
		
		if(jComboBox1.getSelectedItem().toString().equals("drop"))
			action=1;
		if(jComboBox1.getSelectedItem().toString().equals("allow"))
			action=2;
		if(jComboBox1.getSelectedItem().toString().equals("set priority"))
			action=3;
		if(jComboBox1.getSelectedItem().toString().equals("send to control"))
			action=4;
		if(jComboBox1.getSelectedItem().toString().equals("retag priority"))
			action=5;
		if(jComboBox1.getSelectedItem().toString().equals("copy to control"))
			action=6;
		if(jComboBox1.getSelectedItem().toString().equals("go to next rule"))
			action=8;
		if(jComboBox1.getSelectedItem().toString().equals("forward exit"))
			action=9;
	String descr=jTextField2.getText();
		int priority=0;
		// With item 3 selected, index 3 gives priority 4; a disabled combo leaves 0, and the
		// priority column is then left out of the set.
		if(jComboBox4.isEnabled())
			priority=jComboBox4.getSelectedIndex()+1;
		// Statistics map enable to 1 and disable to 2; direction maps In to 1 and Out to 2.
		int stat=0;
		if(jComboBox2.getSelectedIndex()==0)
			stat=1;
		else if(jComboBox2.getSelectedIndex()==1)
			stat=2;
		int direct=0;
		if(jComboBox3.getSelectedIndex()==0)
		direct=1;
		else if(jComboBox3.getSelectedIndex()==1)
			direct=2;
		// packet type bitmap
		String temp="";
		// Each single packet type has its own bit, MultiCast 80, BroadCast 40 and UniCast 20 in
		// hex. A combination is their OR, so MultiCast & BroadCast gives 80 | 40 = C0 and all
		// three give E0. The trailing colon is part of the string given to ProfileListBitmap.
		if(jComboBox5.getSelectedIndex()==0)
			temp="80:";
		else if(jComboBox5.getSelectedIndex()==1)
			temp="40:";
		else if(jComboBox5.getSelectedIndex()==2)
			temp="20:";
		else if(jComboBox5.getSelectedIndex()==3)
		temp="C0:";
		else if(jComboBox5.getSelectedIndex()==4)
			temp="60:";
		else if(jComboBox5.getSelectedIndex()==5)
			temp="A0:";
			else 
		if(jComboBox5.getSelectedIndex()==6)
			temp="E0:";
		try
		{
		// Every branch sends 4 to column 15 first, then the description to column 3, the action to
		// column 2, statistics to column 6 and direction to column 8, all indexed by ruleID. The
		// priority in column 4 or the bitmap in column 10 is added only when its combo is enabled.
		// With direction In and action set priority, six values go out.
		if(!jComboBox4.isEnabled()&&!jComboBox5.isEnabled())
		{
			SnmpVar vars[]={new SnmpInt(4),new SnmpString(descr),new SnmpInt(action),new SnmpInt(stat),new SnmpInt(direct)};
		String oids[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8."+ruleID};
	 miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
		}
		else if(jComboBox4.isEnabled()&&!jComboBox5.isEnabled())
		{
			SnmpVar vars[]={new SnmpInt(4),new SnmpString(descr),new SnmpInt(priority),new SnmpInt(action),new SnmpInt(stat),new SnmpInt(direct)};
			String oids[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8."+ruleID};
			 miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
		}
		else if(!jComboBox4.isEnabled()&&jComboBox5.isEnabled())
		{
			SnmpVar vars[]={new SnmpInt(4),new SnmpString(descr),new SnmpInt(action),new SnmpInt(stat),new SnmpInt(direct),new ProfileListBitmap(temp)};
			String oids[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10."+ruleID};
			 miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
		}
  		}
		catch(Exception ex)
		{
			// An exception only restores the cursor, and the page still advances below.
			setNormalCursor();
		}
   		// Runs after any set attempt: it moves to the chooser, resets it to Ethernet and
   		// re-enables the buttons before setResult reports the outcome.
   		this.remove(this.rulePanel);
   		this.clearSubPanel();
   		setButton(true);
   		this.add(this.subPanel);
		updateUI();
	 }
 }
/**
 * Creates an Ethernet sub-rule indexed by ruleID and the sub-rule ID. After checking column 25 of
 * that row, it requires each editable MAC to be 17 characters long and each range to have its
 * start below its end. It then builds parallel OID and value lists holding only the editable or
 * enabled fields plus the four operator codes, and sends them in one set.
 */
public void addEthernetSub()
{
  String subID=this.jTextField4.getValue().toString();
  
  Object result=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.25."+ruleID+"."+subID);
  // Same not-found handling as addRule: a timeout is reported but does not stop the add.
  if(result==null||result instanceof SnmpNull)
 {
   if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
     SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
   setButton(true);
   setNormalCursor();
  }
 
  if(result!=null&&!(result instanceof SnmpNull))
  {
    showMessage("This Sub Rule ID is existed!",this.ethernetPanel);
    return;
  }
    
   else if((jTextField5.getText().length()!=17)&&(jTextField5.isEditable())||(jTextField9.getText().length()!=17)&&(jTextField9.isEditable()))
     {
   	  showMessage("The value of SA Range is invalid !",this.ethernetPanel);
       return;
     }
   else if(jTextField9.isEditable()&&(jTextField5.getText().compareTo(jTextField9.getText().toString()))>=0)
     {
     	  showMessage("The value of SA Range is invalid !",this.ethernetPanel);
           return;
     }
  else if((jTextField6.getText().length()!=17)&&(jTextField6.isEditable())||(jTextField10.getText().length()!=17)&&(jTextField10.isEditable()))
     {
   	  showMessage("The value of DA Range is invalid !",this.ethernetPanel);
        return;
     }
   else if(jTextField10.isEditable()&&(jTextField6.getText().compareTo(jTextField10.getText().toString()))>=0)
    {
    	  showMessage("The value of DA Range is invalid !",this.ethernetPanel);
          return;
    }
  
    else if(jTextField11.isEnabled()&&Integer.parseInt(jTextField7.getValue().toString())>=Integer.parseInt(jTextField11.getValue().toString()))
    {
    	  showMessage("The value of VID Range is invalid !",this.ethernetPanel);
          return;
    }
    else if(jTextField12.isEnabled()&&Integer.parseInt(jTextField8.getValue().toString())>=Integer.parseInt(jTextField12.getValue().toString()))
     {
     	  showMessage("The value of Priority Tag Range is invalid !",this.ethernetPanel);
           return;
     }
	else
	{        
			setButton(false);
			setBusyCursor();
			// Operator codes for all four fields: equal 1, unequal 2, any 7, in range 8, out range
			// 9.
			int sa=0;
			int da=0;
			int vid=0;
			int priority=0;
			
			if(jComboBox6.getSelectedIndex()==0)
	  			sa=1;
	  		else if(jComboBox6.getSelectedIndex()==1)
	  			sa=2;
	  		else if(jComboBox6.getSelectedIndex()==2)
	  			sa=7;
	  		
	  		else if(jComboBox6.getSelectedIndex()==3)
	  			sa=8;
	  		else if(jComboBox6.getSelectedIndex()==4)
	  			sa=9;
			if(jComboBox7.getSelectedIndex()==0)
		  			da=1;
		  		else if(jComboBox7.getSelectedIndex()==1)
		  			da=2;
		  		else if(jComboBox7.getSelectedIndex()==2)
		  			da=7;
		  		else if(jComboBox7.getSelectedIndex()==3)
				  			da=8;
				else if(jComboBox7.getSelectedIndex()==4)
				  			da=9;
				if(jComboBox8.getSelectedIndex()==0)
		  			vid=1;
		  		else if(jComboBox8.getSelectedIndex()==1)
		  			vid=2;
		  		else if(jComboBox8.getSelectedIndex()==2)
		  			vid=7;
		  		else if(jComboBox8.getSelectedIndex()==3)
				  			vid=8;
				else if(jComboBox8.getSelectedIndex()==4)
				  			vid=9;
				if(jComboBox9.getSelectedIndex()==0)
					priority=1;
				else if(jComboBox9.getSelectedIndex()==1)
				priority=2;
				else if(jComboBox9.getSelectedIndex()==2)
					priority=7;
				else if(jComboBox9.getSelectedIndex()==3)
					priority=8;
				else if(jComboBox9.getSelectedIndex()==4)
					priority=9;
			
           // oidvec and varvec are filled in pairs, so index i of one matches index i of the
           // other, and 4 goes to column 31 first. With SA set to equal and the rest any, the
           // lists hold six entries: column 31, the SA start MAC in column 3, and operators 1, 7,
           // 7, 7 in columns 17, 18, 20 and 21.
           Vector oidvec=new Vector();
			Vector varvec=new Vector();
			varvec.add(new SnmpInt(4));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31."+ruleID+"."+subID);
			// Inclusion follows the same property that the operator handlers switch: isEditable
			// for MACs and isEnabled for spinners.
			if(jTextField5.isEditable())
			{
			varvec.add(new SnmpMACAddress(jTextField5.getText()));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3."+ruleID+"."+subID);
			}
			if(jTextField9.isEditable())
					{
			varvec.add(new SnmpMACAddress(jTextField9.getText()));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4."+ruleID+"."+subID);
					}
					if(jTextField6.isEditable())
					{
			varvec.add(new SnmpMACAddress(jTextField6.getText()));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5."+ruleID+"."+subID);
					}
					if(jTextField10.isEditable())				
					{
			varvec.add(new SnmpMACAddress(jTextField10.getText()));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6."+ruleID+"."+subID);
					}
					if(jTextField7.isEnabled())				
					{
			varvec.add(new SnmpInt(Integer.parseInt(jTextField7.getValue().toString())));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9."+ruleID+"."+subID);
					}
					if(jTextField11.isEnabled())
					{
			varvec.add(new SnmpInt(Integer.parseInt(jTextField11.getValue().toString())));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10."+ruleID+"."+subID);
					}
					if(jTextField8.isEnabled())
					{
			varvec.add(new SnmpInt(Integer.parseInt(jTextField8.getValue().toString())));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11."+ruleID+"."+subID);
					}
		if(jTextField12.isEnabled())
		{
			varvec.add(new SnmpInt(Integer.parseInt(jTextField12.getValue().toString())));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12."+ruleID+"."+subID);
		}
			varvec.add(new SnmpInt(sa));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17."+ruleID+"."+subID);
			varvec.add(new SnmpInt(da));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18."+ruleID+"."+subID);
			varvec.add(new SnmpInt(vid));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20."+ruleID+"."+subID);
			varvec.add(new SnmpInt(priority));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21."+ruleID+"."+subID);
	   // setValues takes typed arrays, so the Object arrays from toArray are copied element by
	   // element with casts; the loop relies on both lists having the same length.
	   Object[] oids=oidvec.toArray();
       Object[] vars=varvec.toArray();                                    
         String tem[] = new String[oids.length];
		SnmpVar varTem[]=new SnmpVar[vars.length];
		for (int i = 0; i < oids.length; i++)
			  {
			tem[i] = (String)oids[i];
			varTem[i]=(SnmpVar)vars[i];
			  }
		try
		{
    	miniDslamUtil.setValues(tem, varTem, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
		}
		catch(Exception e)
		{
			// An exception is only printed, and the page still returns to the chooser.
			e.printStackTrace();
		}
			   remove(this.ethernetPanel);
			   clearSubPanel();
       		 setButton(true);
  			 this.add(this.subPanel);
			 updateUI();
  		
	} 
    
  }

  /**
   * Turns the first four fields of an octet list into one number in base 256, with field 0 as the
   * most significant. Octets 0, 0, 1, 0 give 256 and octets 0, 0, 0, 255 give 255, so addIPSub
   * compares addresses by number. long is needed because a first octet of 255 already gives
   * 4278190080, which is beyond int. Integer.parseInt throws NumberFormatException for an empty or
   * non-numeric octet.
   */
  private long ipOctetsValue(Vector octets)
  {
    long value = 0;
    for (int i = 0; i < 4; i++)
      value = value * 256 + Integer.parseInt(((JTextField)octets.get(i)).getText());
    return value;
  }

  /**
   * Creates an IP sub-rule indexed by ruleID and the sub-rule ID. It checks column 16 for an
   * existing row and rejects any range whose end is editable and whose start is not numerically
   * below that end. It then sends 4 to column 20, each editable address to columns 3 to 6, and the
   * SA and DA operator codes to columns 9 and 10.
   */
  public void addIPSub()
  {
    String subID=this.jTextField14.getValue().toString();
   
    Object result=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.16."+ruleID+"."+subID);
    // Same not-found handling as addRule: a timeout is reported and the add goes on.
    if(result==null||result instanceof SnmpNull)
   {
     if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
       SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
     setButton(true);
     setNormalCursor();
    }
  
    if(result!=null&&!(result instanceof SnmpNull))
    {
      showMessage("This Sub Rule ID is existed!",this.ipPanel);
      return;
    }
      
     else if(jTextField17.isEditable()&&ipOctetsValue(ipAddressFieldVec1)>=ipOctetsValue(ipAddressFieldVec3))
       {
     	  showMessage("The value of SA Range is invalid!",this.ipPanel);
         return;
       }
   
    else if(jTextField18.isEditable()&&ipOctetsValue(ipAddressFieldVec2)>=ipOctetsValue(ipAddressFieldVec4))
      {
    	  showMessage("The value of DA Range is invalid!",this.ipPanel);
        return;
      }
  
 	else
 	{        
 			        setButton(false);
 					setBusyCursor();
                   int sa=0;
                   String tcp1="";
						String tcp2="";
		             int da=0;
		                String udp1="";
								String udp2="";
                		// The full dotted text of each field is read here and passed to
                		// SnmpIpAddress, but only fields that are editable are sent.
                		String saStartAddr=this.jTextField15.getText();
					 String saEndAddr=this.jTextField17.getText();
					String daStartAddr=this.jTextField16.getText();
					String daEndAddr=this.jTextField18.getText();
      			// Same operator codes as the Ethernet page: 1, 2, 7, 8 and 9.
      			if(jComboBox10.getSelectedIndex()==0)
	  			sa=1;
	  		else if(jComboBox10.getSelectedIndex()==1)
	  			sa=2;
	  		else if(jComboBox10.getSelectedIndex()==2)
	  			sa=7;
	  		
	  		else if(jComboBox10.getSelectedIndex()==3)
	  			sa=8;
	  		else if(jComboBox10.getSelectedIndex()==4)
	  			sa=9;
      						if(jComboBox11.getSelectedIndex()==0)
	  			da=1;
	  		else if(jComboBox11.getSelectedIndex()==1)
	  			da=2;
	  		else if(jComboBox11.getSelectedIndex()==2)
	  			da=7;
	  		
	  		else if(jComboBox11.getSelectedIndex()==3)
	  			da=8;
	  		else if(jComboBox11.getSelectedIndex()==4)
	  			da=9;
 			
             // With SA set to in range and DA to any, the lists hold column 20, the SA start in
             // column 3, the SA end in column 4, and operators 8 and 7 in columns 9 and 10.
             Vector oidvec=new Vector(); 	
 			 Vector varvec=new Vector();
 			varvec.add(new SnmpInt(4));
 			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20."+ruleID+"."+subID);
 			if(jTextField15.isEditable())
 			{
 			varvec.add(new SnmpIpAddress(saStartAddr));
 			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3."+ruleID+"."+subID);
 			}
 			if(jTextField17.isEditable())
 			{
 			varvec.add(new SnmpIpAddress(saEndAddr));
 			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4."+ruleID+"."+subID);
 			}
 			if(jTextField16.isEditable())
 			{
 			varvec.add(new SnmpIpAddress(daStartAddr));
 			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5."+ruleID+"."+subID);
 			}
 			if(jTextField18.isEditable())
 			{
 			varvec.add(new SnmpIpAddress(daEndAddr));
 			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6."+ruleID+"."+subID);
 			}
 			varvec.add(new SnmpInt(sa));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9."+ruleID+"."+subID);
			varvec.add(new SnmpInt(da));
			oidvec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10."+ruleID+"."+subID);
			 	   Object[] oids=oidvec.toArray();
			        Object[] vars=varvec.toArray();                                    
			          String tem[] = new String[oids.length];
					SnmpVar varTem[]=new SnmpVar[vars.length];
					for (int i = 0; i < oids.length; i++)
						  {
						tem[i] = (String)oids[i];
						varTem[i]=(SnmpVar)vars[i];
						  }
					try
					{
			    	miniDslamUtil.setValues(tem, varTem, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
  		
 			   // As in addEthernetSub, the page returns to the chooser whether or not the set
 			   // threw.
 			   remove(this.ipPanel);
			   clearSubPanel();
       		 setButton(true);
  			 this.add(this.subPanel);
			 updateUI();
 		
 	} 
     
   }
  /**
   * Maps the current rule to the interface group picked on the last page with a two-value set. It
   * sends 4 to column 5 and the rule number to column 4, both indexed by the group value, the
   * constant 1 and ruleID. It makes no existence check and always returns to a cleared rule page,
   * so the next pass through the wizard starts a new rule.
   */
  public void addMapping()
  {
	   setButton(false);
	   setBusyCursor();
  // interface index that stands for the selected group of interfaces
  String id="";
  // The group values stay strings and are only spliced into the OIDs; each is above 2147483647, so
  // none would fit in an int.
  if(jRadioButton4.isSelected())
	  id="4294967291";
  else if(jRadioButton5.isSelected())
  id="4294967293";
  else if(jRadioButton6.isSelected())
  id="4294967294";
  else if(jRadioButton7.isSelected())
  id="4294967295";
	  // ruleID holds the rule spinner's value as text, and here it is parsed back to send the rule
	  // number as an integer.
	  SnmpVar vars[]={new SnmpInt(4),new SnmpInt(Integer.parseInt(ruleID))};
	  String oids[]={".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5."+id+".1."+ruleID,".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4."+id+".1."+ruleID};
	  try
	  {
  		miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Mapping Add");
	  }
	  catch(Exception e)
	  {
		  e.printStackTrace();
	  }
	  // clearRulePanel also rebuilds the action list through the direction handler before the rule
	  // page is shown again.
	  this.remove(mappingPanel);
	  clearRulePanel();
	  setButton(true);
	  this.add(this.rulePanel);
	  updateUI();
  }

/**
 * Listener for one octet field of an IP address. It selects the field's text on focus or double
 * click, and moves focus to the next octet when the keypad decimal key is released. Each instance
 * holds the shared octet list of its address and its own index in that list.
 */
class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener
{
	private javax.swing.JTextField textField;
	private java.util.Vector ipAddressFieldVec ;
	private int order= 0;
	public IPAddressField_IPAddressField_conn(javax.swing.JTextField textF,int i,java.util.Vector ipfieldvec) {
		// The new Vector is replaced at once by the list passed in, so all listeners of one
		// address share the same fields.
		this.ipAddressFieldVec = new Vector();
		this.ipAddressFieldVec = ipfieldvec;
		textField = textF;
		order = i;
		
	}
	public void focusLost(FocusEvent focusevent)
	{
		
	}
	/**
	 * Selecting all text on focus lets typing replace the whole octet.
	 */
	public void focusGained(FocusEvent focusEvent)
	{
			textField.selectAll();
	}
	public void mousePressed(MouseEvent e)
	 {
		
	 }
	 public void mouseClicked(MouseEvent e)
	 {
		 // A click count of 2 or more also selects the whole octet.
		 if((e.getClickCount()>=2))
			 textField.selectAll();
	 }
	 public void mouseExited(MouseEvent e)
	 {
		
	 }
	 public void keyPressed(KeyEvent e)
	 {
		
	 }
	 /**
	  * VK_DECIMAL is the numeric keypad key; the period on the main keyboard has a different key
	  * code and does not move focus.
	  */
	 public void keyReleased(KeyEvent e)
	 {
		 // the keypad decimal point moves the focus to the next octet field
		 if((e.getKeyCode() == KeyEvent.VK_DECIMAL))
		 {
			// Order 3 is the last octet, so focus stays there; the hasFocus check makes the jump
			// only from the field that currently has focus.
			if(((JTextField)ipAddressFieldVec.get(order)).hasFocus())
				if(order != 3)
				{
					((JTextField)ipAddressFieldVec.get(order+1)).requestFocus() ;
				}
		 }
	 }
	 public void keyTyped(KeyEvent e)
	 {
		
	 }

}
 
}
