/*
 * Swing panel that reads and writes LACP link aggregation settings on a device over SNMP. A
 * background thread, started by customInit or the Refresh button, queries 18 OIDs in one
 * multi-value request and copies each result, by its position in the list, into radio buttons,
 * combo boxes and spinners. Submit reads the same controls back into 18 SnmpInt values and sends
 * them with an OID list in the same order. The outcome of that write arrives later through
 * setResult. setProperties must run before customInit so that the SNMP helper has its parameters
 * before the first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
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
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Each of the three interfaces has one role here: the lifecycle calls setProperties, customInit
 * and destroy; Runnable for the query thread; ConfigResultListener so that setValues results reach
 * setResult.
 */
public class LACPSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Parameters given to setProperties. customInit passes them to the SNMP helper, and the Commit
	 * button passes them to CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Created in jbInit with whatever applet the constructor stored, so it is null when the
	 * no-argument constructor is used.
	 */
	private SNMPUtil miniDslamUtil = null;
	
	/**
	 * The thread currently running run(). It is replaced on each start and cleared on stop.
	 */
	private Thread queryThread = null;

	/**
	 * Set by stopQueryThread so that a query finishing after the stop returns without touching the
	 * widgets.
	 */
	private boolean isThreadStop = false;

	BorderLayout borderLayout1 = new BorderLayout();
	
	JPanel jPanel1 = new JPanel();
	
	JPanel jPanel2 = new JPanel();
	
	JButton refreshBtn = new JButton();
	
	JButton okBtn = new JButton();
	
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	
	JPanel jPanel3 = new JPanel();
	
	JPanel jPanel4 = new JPanel();
	
	JPanel jPanel5 = new JPanel();
	
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border3 = new TitledBorder(border2, "LACP Parameter");
	
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border5 = new TitledBorder(border4, "LACP Group Setting");
	
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border7 = new TitledBorder(border6, "LACP Link Setting");
	
	JPanel jPanel6 = new JPanel();
	
	JPanel jPanel7 = new JPanel();
	
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border9 = new TitledBorder(border8, "Group 1 Actor Admin State");
	
	Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border11 = new TitledBorder(border10, "Group 2 Actor Admin State");
	
	JPanel jPanel8 = new JPanel();
	
	JPanel jPanel9 = new JPanel();
	
	Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border13 = new TitledBorder(border12, "GE1");
	
	Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border15 = new TitledBorder(border14, "GE2");
	
	JLabel jLabel2 = new JLabel();
	
	JRadioButton jRadioButton1 = new JRadioButton();
	
	JRadioButton jRadioButton2 = new JRadioButton();
	
	/**
	 * System priority. It is filled from values[1] of the query and sent as the second SnmpInt.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(0,0,65535,1,"System Priority");
	
	/**
	 * buttonGroup1 makes the three aggregation-type buttons exclusive. Groups 2 to 5 pair
	 * Active/Passive and Long/Short for groups 1 and 2.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();
	
	ButtonGroup buttonGroup2 = new ButtonGroup();
	
	ButtonGroup buttonGroup3 = new ButtonGroup();
	
	ButtonGroup buttonGroup4 = new ButtonGroup();
	
	ButtonGroup buttonGroup5 = new ButtonGroup();
	
	JLabel jLabel3 = new JLabel();
	
	JLabel jLabel4 = new JLabel();
	
	JRadioButton jRadioButton3 = new JRadioButton();
	
	JRadioButton jRadioButton4 = new JRadioButton();
	
	JRadioButton jRadioButton5 = new JRadioButton();
	
	JRadioButton jRadioButton6 = new JRadioButton();
	
	JLabel jLabel5 = new JLabel();
	
	JRadioButton jRadioButton8 = new JRadioButton();
	
	JRadioButton jRadioButton10 = new JRadioButton();
	
	JRadioButton jRadioButton7 = new JRadioButton();
	
	JRadioButton jRadioButton9 = new JRadioButton();
	
	JLabel jLabel6 = new JLabel();
	
	/**
	 * Port priority for the GE1 link. It is filled from values[11] and sent as sel12.
	 */
	JSpinner jSpinner2 = new NumberJSpinner(0,0,65535,1,"LACP Group");
	
	JLabel jLabel9 = new JLabel();
	
	JComboBox jComboBox2 = new JComboBox();
	
	JLabel jLabel10 = new JLabel();
	
	JSpinner jSpinner3 = new NumberJSpinner(0,0,65535,1,"LACP Group");
	
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	
	GridLayout gridLayout2 = new GridLayout();
	
	GridLayout gridLayout3 = new GridLayout();
	
	GridLayout gridLayout4 = new GridLayout();
	
	JLabel jLabel11 = new JLabel();
	
	JLabel jLabel13 = new JLabel();
	
	/**
	 * Lists only "Group1", so a queried GE1 group value other than 1 leaves its selection
	 * unchanged.
	 */
	JComboBox jComboBox1 = new JComboBox();
	
	JLabel jLabel14 = new JLabel();
	
	GridLayout gridLayout5 = new GridLayout();
	
	JButton commitBtn = new JButton();
	
	JRadioButton jRadioButton11 = new JRadioButton();
	
	JPanel jPanel10 = new JPanel();
	
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	
	JPanel jPanel11 = new JPanel();
	
	JLabel jLabel8 = new JLabel();
	
	GridLayout gridLayout1 = new GridLayout();
	
	Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border17 = new TitledBorder(border16, "LACP Settings");
	
	Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	
	Border border19 = new TitledBorder(border18, "Link Aggregation Type");
	
	GridLayout gridLayout6 = new GridLayout();
	
	JPanel jPanel12 = new JPanel();

	Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border21 = new TitledBorder(border20, "GE3");
	
	Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border23 = new TitledBorder(border22, "GE3");
	
	Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border25 = new TitledBorder(border24, "GE3");
	
	Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border27 = new TitledBorder(border26, "GE3");
	
	Border border28 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border29 = new TitledBorder(border28, "GE3");
	
	TitledBorder titledBorder1 = new TitledBorder("");
	
	Border border30 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border31 = new TitledBorder(border30, "GE3");
	
	JPanel jPanel13 = new JPanel();
	
	Border border32 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border33 = new TitledBorder(border32, "GE4");
	
	JPanel jPanel14 = new JPanel();
	
	JPanel jPanel15 = new JPanel();
	
	Border border34 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border35 = new TitledBorder(border34, "Group 3 Actor Admin State");
	
	Border border36 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
	
	Border border37 = new TitledBorder(border36, "Group 4 Actoe Admin State");
	
	GridLayout gridLayout7 = new GridLayout();
	
	GridLayout gridLayout8 = new GridLayout();
	
	JSpinner jSpinner4 = new NumberJSpinner(0,0,65535,1,"LACP Group");
	
	JLabel jLabel1 = new JLabel();
	
	JLabel jLabel7 = new JLabel();
	
	JComboBox jComboBox3 = new JComboBox();
	
	JLabel jLabel12 = new JLabel();
	
	JLabel jLabel15 = new JLabel();
	
	JComboBox jComboBox4 = new JComboBox();
	
	JSpinner jSpinner5 = new NumberJSpinner(0,0,65535,1,"LACP Group");
	
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	GridLayout gridLayout9 = new GridLayout();
	
	GridLayout gridLayout10 = new GridLayout();
	
	JRadioButton jRadioButton12 = new JRadioButton();
	
	JLabel jLabel16 = new JLabel();
	
	JRadioButton jRadioButton13 = new JRadioButton();
	
	JRadioButton jRadioButton14 = new JRadioButton();
	
	JLabel jLabel17 = new JLabel();
	
	JRadioButton jRadioButton15 = new JRadioButton();
	
	JRadioButton jRadioButton16 = new JRadioButton();
	
	JLabel jLabel18 = new JLabel();
	
	JRadioButton jRadioButton17 = new JRadioButton();
	
	JRadioButton jRadioButton18 = new JRadioButton();
	
	JRadioButton jRadioButton19 = new JRadioButton();
	
	JLabel jLabel19 = new JLabel();
	
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	
	ButtonGroup buttonGroup6 = new ButtonGroup();
	
	ButtonGroup buttonGroup7 = new ButtonGroup();
	
	ButtonGroup buttonGroup8 = new ButtonGroup();
	
	ButtonGroup buttonGroup9 = new ButtonGroup();
	
	/**
	 * Used by main. No applet is stored, so the SNMP helper is built with a null applet.
	 */
	public LACPSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LACPSetting_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the widget tree, fills the combo lists, creates the SNMP helper and registers this
	 * panel as its result listener. Both constructors call it before anything else can use
	 * miniDslamUtil.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new LACPSetting_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new LACPSetting_Screen_refreshBtn_actionAdapter(this));
		
		okBtn.setText("Submit");
		okBtn.addKeyListener(new LACPSetting_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new LACPSetting_Screen_okBtn_actionAdapter(this));
		
		jPanel2.setBorder(border1);
		
		jPanel1.setLayout(verticalFlowLayout1);
		
		jPanel5.setBorder(border19);
		jPanel5.setLayout(gridLayout6);
		
		jPanel4.setBorder(border5);
		jPanel4.setMinimumSize(new Dimension(241, 225));
		jPanel4.setPreferredSize(new Dimension(390, 225));
		jPanel4.setLayout(gridBagLayout2);
		
		jPanel3.setBorder(border7);
		jPanel3.setMinimumSize(new Dimension(274, 220));
		jPanel3.setPreferredSize(new Dimension(390, 220));
		jPanel3.setLayout(gridBagLayout1);
		
		jPanel7.setBorder(border9);
		jPanel7.setLayout(gridLayout2);
		
		jPanel6.setBorder(border11);
		jPanel6.setLayout(gridLayout3);
		
		jPanel9.setLayout(gridLayout4);
		jPanel9.setBorder(border13);
		
		jPanel8.setBorder(border15);
		jPanel8.setLayout(gridLayout5);
		
		jLabel2.setText("System Priority: ");
		
		jRadioButton1.setText("LACP");
		jRadioButton1.addActionListener(new LACPSetting_Screen_jRadioButton1_actionAdapter(this));
		
		jRadioButton2.setText("Disable");
		jRadioButton2.addActionListener(new LACPSetting_Screen_jRadioButton2_actionAdapter(this));
		
		jLabel3.setText("  Activity: ");
		
		jLabel4.setText("  Timeout: ");
		
		jRadioButton3.setText("Active");
		
		jRadioButton4.setText("Passive");
		
		jRadioButton5.setText("Long");
		
		jRadioButton6.setText("Short");
		
		jLabel5.setText("  Timeout: ");
		
		jRadioButton8.setText("Passive");
		
		jRadioButton10.setText("Short");
		
		jRadioButton7.setText("Active");
		
		jRadioButton9.setText("Long");
		
		jLabel6.setText("  Activity: ");
		
		jLabel9.setText(" LACP Group: ");
		
		jLabel10.setText(" Port Priority: ");
		
		// A GridLayout with a nonzero row count works out the columns from the component count.
		// jPanel7 gets 6 components in 2 rows, giving 3 columns: the Activity label, Active,
		// Passive, then the Timeout label, Long, Short.
		gridLayout2.setColumns(3);
		gridLayout2.setRows(2);
		gridLayout3.setColumns(3);
		gridLayout3.setRows(2);
		// jPanel9 holds 4 components in 2 rows: the group label and combo, then the priority label
		// and spinner.
		gridLayout4.setColumns(2);
		gridLayout4.setRows(2);
		jLabel11.setText("jLabel11");
		
		jLabel13.setText("  LACP Group: ");
		
		jLabel14.setText("  Port Priority: ");
		
		// jPanel8 also gets 4 components, so 2 rows give (4+1)/2 = 2 columns here, not 3.
		gridLayout5.setColumns(3);
		gridLayout5.setRows(2);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new LACPSetting_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new LACPSetting_Screen_commitBtn_actionAdapter(this));
		
		jRadioButton11.setText("Static");
		jRadioButton11.addActionListener(new LACPSetting_Screen_jRadioButton11_actionAdapter(this));
		
		jPanel10.setLayout(verticalFlowLayout2);
		
		jPanel11.setLayout(gridLayout1);
		jPanel11.setMinimumSize(new Dimension(261, 28));
		jPanel11.setPreferredSize(new Dimension(557, 28));
		
		jPanel10.setBorder(border17);
		
		jPanel12.setBorder(border31);
		jPanel12.setLayout(gridLayout7);
		
		jPanel13.setBorder(border33);
		jPanel13.setLayout(gridLayout8);
		
		jPanel14.setBorder(border35);
		jPanel14.setLayout(gridLayout9);
		
		jPanel15.setBorder(border37);
		jPanel15.setLayout(gridLayout10);
		
		gridLayout7.setColumns(2);
		gridLayout7.setRows(2);
		
		jLabel1.setText(" LACP Group: ");
		
		jLabel7.setText(" Port Priority: ");
		
		gridLayout8.setColumns(2);
		gridLayout8.setRows(2);
		
		jLabel12.setText("LACP Group: ");
		
		jLabel15.setText(" Port Priority: ");
		
		gridLayout10.setColumns(3);
		gridLayout10.setRows(2);
		gridLayout9.setColumns(3);
		gridLayout9.setRows(2);
		
		jRadioButton12.setText("Active");
		
		jLabel16.setText("  Activity: ");
		
		jRadioButton13.setText("Passive");
		
		jRadioButton14.setText("Long");
		
		jLabel17.setText("  Timeout: ");
		
		jRadioButton15.setText("Short");
		
		jRadioButton16.setText("Active");
		
		jLabel18.setText("  Activity: ");
		
		jRadioButton17.setText("Passive");
		
		jRadioButton18.setText("Long");
		
		jRadioButton19.setText("Short");
		
		jLabel19.setText("  Timeout: ");
		
		// The panel tree is this -> jPanel1 (center), which holds jPanel5 (aggregation type) and
		// jPanel10. jPanel10 holds jPanel11 (system priority), jPanel3 (per-link group and
		// priority) and jPanel4 (per-group actor state). jPanel2 sits south and holds the buttons.
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel5);
		jPanel1.add(jPanel10);
		jPanel10.add(jPanel11);
		jPanel10.add(jPanel3);
		jPanel10.add(jPanel4);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(okBtn);
		jPanel2.add(commitBtn);
		
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup1.add(jRadioButton11);
		
		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		
		buttonGroup3.add(jRadioButton5);
		buttonGroup3.add(jRadioButton6);
		
		buttonGroup4.add(jRadioButton7);
		buttonGroup4.add(jRadioButton8);
		
		buttonGroup5.add(jRadioButton9);
		buttonGroup5.add(jRadioButton10);
		
		
		// jPanel8 uses a GridLayout, which fills cells in the order components are added, row by
		// row. The order of these four add calls therefore decides the cell each one lands in.
		jPanel8.add(jLabel9, new XYConstraints(15, 34, -1, -1));
		jPanel8.add(jComboBox2, new XYConstraints(177, 0, 93, -1));
		jPanel8.add(jLabel10,   new XYConstraints(15, 0, 110, -1));
		jPanel8.add(jSpinner3, new XYConstraints(177, 33, 93, -1));
		
		jPanel7.add(jLabel3, null);
		jPanel7.add(jRadioButton3, null);
		jPanel7.add(jRadioButton4, null);
		jPanel7.add(jLabel4, null);
		jPanel7.add(jRadioButton5, null);
		jPanel7.add(jRadioButton6);
		
		jPanel6.add(jLabel6, null);
		jPanel6.add(jRadioButton7, null);
		jPanel6.add(jRadioButton8);
		jPanel6.add(jLabel5, null);
		jPanel6.add(jRadioButton9, null);
		jPanel6.add(jRadioButton10);
		
		
		jPanel9.add(jLabel13);
		jPanel9.add(jComboBox1);
		jPanel9.add(jLabel14);
		jPanel9.add(jSpinner2, null);
		jSpinner2.add(jLabel11);
		
		jPanel11.add(jLabel2, null);
		jPanel11.add(jSpinner1, null);
		jPanel11.add(jLabel8, null);
		
		jPanel5.add(jRadioButton1, null);
		jPanel5.add(jRadioButton11, null);
		jPanel5.add(jRadioButton2, null);
		
		
		jPanel12.add(jLabel1);
		jPanel12.add(jComboBox3);
		jPanel12.add(jLabel7);
		jPanel12.add(jSpinner4);
		
		jPanel13.add(jLabel12);
		jPanel13.add(jComboBox4);
		jPanel13.add(jLabel15);
		jPanel13.add(jSpinner5);
		
		
		jPanel14.add(jLabel16);
		jPanel14.add(jRadioButton12);
		jPanel14.add(jRadioButton13);
		jPanel14.add(jLabel17);
		jPanel14.add(jRadioButton14);
		jPanel14.add(jRadioButton15);
		
		jPanel15.add(jLabel18);
		jPanel15.add(jRadioButton16);
		jPanel15.add(jRadioButton17);
		jPanel15.add(jLabel19);
		jPanel15.add(jRadioButton18);
		jPanel15.add(jRadioButton19);
		
		// jPanel3 is a 2x2 grid: GE1 at (0,0), GE2 at (1,0), the link titled "GE3" at (0,1) and
		// GE4 at (1,1).
		jPanel3.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 87, 5));
		
		jPanel3.add(jPanel12,new  GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 0, 26, 0), 101, 5));
		
		jPanel3.add(jPanel13,new  GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 16, 26, 0), 107, 5));
		
		jPanel3.add(jPanel8, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 16, 0, 0), 87, 5));
		
		
		// jPanel4 is a 2x2 grid: group 1 state at (0,0), group 2 at (1,0), group 3 at (0,1) and
		// group 4 at (1,1).
		jPanel4.add(jPanel15,new  GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(21, 16, 13, 0), 46, -1));
		
		jPanel4.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 2, 0, 0), 46, -1));
		
		jPanel4.add(jPanel14,new  GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(21, 2, 13, 0), 46, -1));
		
		jPanel4.add(jPanel6,new  GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 16, 0, 0), 46, -1));
		
		// Item index i holds "Group"+(i+1). config sends index+1, and run selects by the text
		// "Group"+value, so the two directions match.
		jComboBox1.addItem("Group1");
		jComboBox2.addItem("Group1");
		jComboBox2.addItem("Group2");
		
		jComboBox3.addItem("Group1");
		jComboBox3.addItem("Group2");
		jComboBox3.addItem("Group3");
		
		jComboBox4.addItem("Group1");
		jComboBox4.addItem("Group2");
		jComboBox4.addItem("Group3");
		jComboBox4.addItem("Group4");
		
		// Registering this panel as listener is what routes the asynchronous results of config to
		// setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(jPanel3);
		UIUtil.setAllComponentFont(this);
		
		// Groups 6 to 9 pair Active/Passive and Long/Short for actor groups 3 and 4.
		buttonGroup6.add(jRadioButton12);
		buttonGroup6.add(jRadioButton13);
		
		buttonGroup7.add(jRadioButton14);
		buttonGroup7.add(jRadioButton15);
		
		buttonGroup8.add(jRadioButton16);
		buttonGroup8.add(jRadioButton17);

		buttonGroup9.add(jRadioButton18);
		buttonGroup9.add(jRadioButton19);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Only stores the parameters. They reach the SNMP helper in customInit.
	 */
	public void setProperties(Properties properties){
		po.setParameters(properties);
	}
	
	/**
	 * Hands po to the helper, then starts the first query. po must already be filled by
	 * setProperties.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}
	
	/**
	 * Listeners are removed and the thread stopped before the helper's resources are released, so
	 * a query still in flight sees the stop flag.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	
	/**
	 * Clears the stop flag and starts a new thread running run(). A reference to an earlier thread
	 * is simply dropped; run disables Refresh while it queries.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * The flag is set before the interrupt, so run sees the stop once queryValues returns.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if(queryThread != null){
			queryThread.interrupt();
		}
		queryThread = null;
	}
	
	/**
	 * Runs on the query thread. It disables Submit and Refresh, queries every LACP value in one
	 * request, and maps each result by index onto the controls.
	 */
	public void run() {
		setBusyCursor();	
		setBtnState(false);
		
		// Index i of the result array matches index i here. The same list, in the same order,
		// appears in config, and both must change together.
		String[] oids = new String[]{
			".1.3.6.1.4.1.3646.1300.100.13.3.0",
			".1.3.6.1.4.1.3646.1300.100.13.4.0",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.2.1",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.3.1",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.2.2",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.3.2",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.2.3",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.3.3",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.2.4",
			".1.3.6.1.4.1.3646.1300.100.13.1.1.3.4",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.2.1",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.3.1",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.2.2",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.3.2",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.2.3",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.3.3",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.2.4",
			".1.3.6.1.4.1.3646.1300.100.13.2.1.3.4"
		};
		
		try {
			// queryValues returns either an SnmpVar array in OID order, or null or SnmpNull on
			// failure.
			Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			// If stopQueryThread ran while the query was pending, the result is discarded and the
			// widgets are left untouched.
			if(isThreadStop){
				return;
			}
			
			if (obj!=null && (!(obj instanceof SnmpNull))) {
				SnmpVar[] values = (SnmpVar[])obj;
				
				// Type code 1 selects LACP and enables the parameter controls. Codes 3 (Static)
				// and 2 (Disable) select their buttons and disable the controls. Any other code
				// changes nothing.
				if(values[0].toString().equals("1")){
					jRadioButton1.setSelected(true);
					setState(true);
				}else if(values[0].toString().equals("3")){
					jRadioButton11.setSelected(true);
					setState(false);
				}else if(values[0].toString().equals("2")){
					jRadioButton2.setSelected(true);
					setState(false);
				}
				
				
				// A non-numeric value here throws NumberFormatException. The catch below logs it,
				// then buttons and cursor are restored with the controls only partly filled.
				jSpinner1.setValue(new Integer(values[1].toString()));
				
				// The actor values use one encoding throughout. Activity: 0 selects Passive and 1
				// selects Active. Timeout: 0 selects Long and 1 selects Short. For example,
				// values[2]=1 and values[3]=0 select Active and Long for group 1.
				if (values[2].toString().equals("0")){
					jRadioButton4.setSelected(true);
				}else if (values[2].toString().equals("1")){
					jRadioButton3.setSelected(true);
				}
				
				if (values[3].toString().equals("0")){
					jRadioButton5.setSelected(true);
				}else if (values[3].toString().equals("1")){
					jRadioButton6.setSelected(true);
				}
				
				if (values[4].toString().equals("0")){
					jRadioButton8.setSelected(true);
				}else if (values[4].toString().equals("1")){
					jRadioButton7.setSelected(true);
				}
				
				if (values[5].toString().equals("0")){
					jRadioButton9.setSelected(true);
				}else if (values[5].toString().equals("1")){
					jRadioButton10.setSelected(true);
				}
				
				// values[6..9] hold group 3 and group 4 activity and timeout, with the same 0/1
				// meaning.
				if(values[6].toString().equals("0")){
					jRadioButton13.setSelected(true);
				}else if(values[6].toString().equals("1")){
					jRadioButton12.setSelected(true);
				}
				
				if(values[7].toString().equals("0")){
					jRadioButton14.setSelected(true);
				}else if(values[7].toString().equals("1")){
					jRadioButton15.setSelected(true);
				}
				
				if(values[8].toString().equals("0")){
					jRadioButton17.setSelected(true);
				}else if(values[8].toString().equals("1")){
					jRadioButton16.setSelected(true);
				}
				
				if(values[9].toString().equals("0")){
					jRadioButton18.setSelected(true);
				}else if(values[9].toString().equals("1")){
					jRadioButton19.setSelected(true);
				}
				
				// Pairs of values[10..17] fill each link's group combo and port-priority spinner,
				// in the order GE1, GE2, the link titled "GE3", GE4. For example, values[14]="3"
				// selects "Group3" in jComboBox3.
				jComboBox1.setSelectedItem("Group"+values[10].toString());
				jSpinner2.setValue(new Integer(values[11].toString()));
				jComboBox2.setSelectedItem("Group"+values[12].toString());
				jSpinner3.setValue(new Integer(values[13].toString()));
				jComboBox3.setSelectedItem("Group"+values[14].toString());
				jSpinner4.setValue(new Integer(values[15].toString()));
				jComboBox4.setSelectedItem("Group"+values[16].toString());
				jSpinner5.setValue(new Integer(values[17].toString()));
				
				
			} else {
				// 22: SNMP request timed out
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
					// On query failure only Refresh is re-enabled, and the method returns before
					// setBtnState(true) and setNormalCursor. Submit therefore stays disabled until
					// a later query succeeds.
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
				}
				
				refreshBtn.setEnabled(true);
				return;
			}
		} catch (Exception ex) {
			// Execution falls through to restore both buttons and the normal cursor.
			ex.printStackTrace();
		}
		setBtnState(true);		
		setNormalCursor();
	}
	
	/**
	 * Covers only Submit and Refresh. Commit is never disabled by this class.
	 */
	public void setBtnState(boolean set){
		okBtn.setEnabled(set);
		refreshBtn.setEnabled(set);
	}
	/**
	 * Called through ConfigResultListener after setValues in config. It re-enables the buttons and
	 * shows a dialog only on failure: a timeout message, or the per-OID result list. Success is
	 * silent.
	 */
	public void setResult(ConfigResultEvent evt) {
		setBtnState(true);
		Vector resultV = SNMPUtil.getConfigResult(evt);
		if (!SNMPUtil.isConfigSuccess(resultV)) {
			if (SNMPUtil.isTimeOut(resultV)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultV);
			}
		}
		setNormalCursor();
	}

	/**
	 * Standalone test harness. It shows the panel without an applet, then calls
	 * SNMPUtil.initForTest on it.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("LACP Setting");
		frame.setSize(800, 600);
		LACPSetting_Screen s = new LACPSetting_Screen();
		frame.getContentPane().add(s);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(s);
	}

    /**
     * Choosing LACP enables the parameter controls. Static and Disable turn them off.
     */
    public void jRadioButton1_actionPerformed(ActionEvent e) {
    	setState(true);
    }

  	/**
  	 * Enables or disables every LACP parameter control. The aggregation-type buttons and the
  	 * action buttons are left alone, so the user can always switch the type back.
  	 */
  	public void setState(boolean set) {
  		jSpinner1.setEnabled(set);
  		jRadioButton3.setEnabled(set);
  		jRadioButton4.setEnabled(set);
  		jRadioButton5.setEnabled(set);
  		jRadioButton6.setEnabled(set);
  		jRadioButton8.setEnabled(set);
  		jRadioButton10.setEnabled(set);
  		jRadioButton7.setEnabled(set);
  		jRadioButton9.setEnabled(set);
  		jRadioButton12.setEnabled(set);
  		jRadioButton13.setEnabled(set);
  		jRadioButton14.setEnabled(set);
  		jRadioButton15.setEnabled(set);
  		jRadioButton16.setEnabled(set);
  		jRadioButton17.setEnabled(set);
  		jRadioButton18.setEnabled(set);
  		jRadioButton19.setEnabled(set);
  		
  		jComboBox1.setEnabled(set);
  		jComboBox2.setEnabled(set);
  		jComboBox3.setEnabled(set);
  		jComboBox4.setEnabled(set);
  		
		jSpinner2.setEnabled(set);
		jSpinner3.setEnabled(set);
		jSpinner4.setEnabled(set);
		jSpinner5.setEnabled(set);
	}
  	
    public void jRadioButton2_actionPerformed(ActionEvent e) {
    	setState(false);
    }
    
    /**
     * Reads all controls into 18 SnmpInt values in the same order as the query OIDs and sends them
     * in one multi-value set. The outcome arrives later in setResult.
     */
    public void config(){
    	setBusyCursor();
    	setBtnState(false);
    	
    	// Type codes are LACP=1, Static=3, Disable=2. If no type button is selected, -1 is sent.
    	int sel1 = -1;
    	if(jRadioButton1.isSelected()){
    		sel1 = 1;
    	}else if(jRadioButton11.isSelected()){
    		sel1 = 3;
    	} else if(jRadioButton2.isSelected()){
    		sel1 = 2;
    	}

    	// When the spinner holds an Integer, its hashCode equals its int value, so a priority of
    	// 32768 is sent as 32768.
    	int sys_pri = jSpinner1.getValue().hashCode();
    	
    	int sel2, sel3, sel4, sel5, sel6, sel7, sel8, sel9;
    	// This is the reverse of run's mapping. Active sends 1, and anything else, including no
    	// selection, sends 0. Long sends 0, and anything else sends 1. For example, with group 2
    	// set to Passive and Short, sel4=0 and sel5=1.
    	if(jRadioButton3.isSelected()){
    		sel2 = 1;
    	}else{
    		sel2 = 0;
    	}
    	if(jRadioButton5.isSelected()){
    		sel3 = 0;
    	}else{
    		sel3 = 1;
    	}
    	if(jRadioButton7.isSelected()){
    		sel4 = 1;
    	}else{
    		sel4 = 0;
    	}
    	if(jRadioButton9.isSelected()){
    		sel5 = 0;
    	}else{
    		sel5 = 1;
    	}
    	if(jRadioButton12.isSelected()){
    		sel6 = 1;
    	}else{
    		sel6 = 0;
    	}
    	if(jRadioButton14.isSelected()){
    		sel7 = 0;
    	}else {
    		sel7 = 1;
    	}
    	if(jRadioButton16.isSelected()){
    		sel8 = 1;
    	}else {
    		sel8 = 0;
    	}
    	if(jRadioButton18.isSelected()){
    		sel9 = 0;
    	}else {
    		sel9 = 1;
    	}
    		
    	// The selected index is 0-based, so "Group2" at index 1 sends 2. With no selection,
    	// getSelectedIndex is -1 and 0 is sent.
    	int sel11 = jComboBox1.getSelectedIndex()+1;
    	int sel12 = jSpinner2.getValue().hashCode();
    	
    	int sel13 = jComboBox2.getSelectedIndex()+1;
    	int sel14 = jSpinner3.getValue().hashCode();
    	
    	int sel15 = jComboBox3.getSelectedIndex()+1;
    	int sel16 = jSpinner4.getValue().hashCode();
    	
    	int sel17 = jComboBox4.getSelectedIndex()+1;
    	int sel18 = jSpinner5.getValue().hashCode();
    	

    	
    	// Position here must match the OID at the same position in the array below.
    	SnmpVar[] snmpValue = new SnmpVar[]{ 
    			new SnmpInt(sel1),
    			new SnmpInt(sys_pri),
    			new SnmpInt(sel2),
    			new SnmpInt(sel3),
    			new SnmpInt(sel4),
    			new SnmpInt(sel5),
    			new SnmpInt(sel6),
    			new SnmpInt(sel7),
    			new SnmpInt(sel8),
    			new SnmpInt(sel9),
    			new SnmpInt(sel11),
    			new SnmpInt(sel12),
    			new SnmpInt(sel13),
    			new SnmpInt(sel14),
    			new SnmpInt(sel15),
    			new SnmpInt(sel16),
    			new SnmpInt(sel17),
    			new SnmpInt(sel18),
    	};
    	
		
		String[] oids = new String[]{
				".1.3.6.1.4.1.3646.1300.100.13.3.0",
				".1.3.6.1.4.1.3646.1300.100.13.4.0",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.2.1",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.3.1",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.2.2",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.3.2",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.2.3",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.3.3",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.2.4",
				".1.3.6.1.4.1.3646.1300.100.13.1.1.3.4",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.2.1",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.3.1",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.2.2",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.3.2",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.2.3",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.3.3",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.2.4",
				".1.3.6.1.4.1.3646.1300.100.13.2.1.3.4"
		};
		
		try {
			// The result arrives asynchronously through setResult, which re-enables the buttons
			// and resets the cursor. A thrown exception shows an error and re-enables the buttons
			// and resets the cursor here.
			miniDslamUtil.setValues(oids, snmpValue, SNMPUtil.SET_MULTIPLE_VALUE, "LACP Setting");
		}
		catch (Exception ex) {
			// Only a synchronous failure of setValues reaches here. In that case setResult will
			// not restore the UI, so it is done here.
			ex.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					"Configuration failed: " + ex,
					JOptionPane.ERROR_MESSAGE);
		}
    }
    
    /**
     * Submit writes the current control values to the device.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
       config();
    }

    /**
     * Starts a new query. Run disables Refresh while it is in progress.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Commit runs the dialog's commit and destroys the dialog in turn on this thread, using the
     * same parameters as the queries.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {

    	CommitDialog commitDlgDlg = new CommitDialog(UIUtil.getFrame(this), applet);
    	commitDlgDlg.setParameterObject(po);
    	commitDlgDlg.commit();
    	commitDlgDlg.destroy();
    }

    /**
     * Pressing Enter on a focused, enabled button clicks it, which fires the same action listener
     * as a mouse click.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
       if (e.getKeyCode()== KeyEvent.VK_ENTER &&
           refreshBtn.isEnabled()){
          refreshBtn.doClick();
       }
    }

    void okBtn_keyReleased(KeyEvent e) {
       if (e.getKeyCode()== KeyEvent.VK_ENTER &&
           okBtn.isEnabled()){
           okBtn.doClick();
       }
    }
	
    void commitBtn_keyReleased(KeyEvent e) {
	   if (e.getKeyCode()== KeyEvent.VK_ENTER &&
	       commitBtn.isEnabled()){
	       commitBtn.doClick();
	   }
	}
    
    /**
     * Choosing Static disables the LACP parameter controls, just as Disable does.
     */
    public void jRadioButton11_actionPerformed(ActionEvent e) {
    	setState(false);
    }
}
