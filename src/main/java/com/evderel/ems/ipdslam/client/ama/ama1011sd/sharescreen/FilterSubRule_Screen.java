/*
 * Builds a Swing screen that lists, adds and deletes filter sub rules on a device over SNMP, with
 * Ethernet (MAC, VLAN ID, priority) rules and IP address rules. Construction lays out the main
 * panel and two dialog panels and creates the SNMPUtil, registering this screen as its
 * ConfigResultListener. customInit must then run: it hands the parameter object to SNMPUtil, wires
 * the IP octet fields, creates the two modal dialogs and starts the first query. run executes on a
 * fresh thread from startQueryThread: it clears the three tables and rebuilds them from two
 * multi-row queries. The add and delete handlers validate input, check the parent rule with
 * checkFilterRule and send one multi-value SET; setResult then reports the outcome and starts a
 * new query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class FilterSubRule_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Last properties given to setProperties; the same object is also pushed into po.
	 */
	Properties props = null;
	/**
	 * Filled by setProperties and handed to miniDslamUtil in customInit, so setProperties should
	 * come before customInit for queries to see the parameters.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Set false by startQueryThread and true by stopQueryThread.
	 */
	boolean isThreadStop = false;
	private Applet applet = null;

	/**
	 * Created at the end of jbInit with the applet, which is null when the no-argument constructor
	 * is used; every query and set on this screen goes through it.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds the most recent thread running run; startQueryThread replaces it and stopQueryThread
	 * interrupts the one held here.
	 */
	private Thread queryThread = null;

	/**
	 * Both dialogs stay null until customInit builds them; cfgDlg0 shows cfgPanel0 (Ethernet) and
	 * cfgDlg1 shows cfgPanel1 (IP).
	 */
	JDialog cfgDlg0 = null;
	JDialog cfgDlg1 = null;

	/**
	 * Octet text fields of jTextField13 to jTextField16, one vector per address field, filled in
	 * component order by getIPAddressField; ipValue reads the first four entries as octets.
	 */
	private Vector ipAddressFieldVec1 = new Vector();
	private Vector ipAddressFieldVec2 = new Vector();
	private Vector ipAddressFieldVec3 = new Vector();
	private Vector ipAddressFieldVec4 = new Vector();

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JButton deleteBtn = new JButton();
	JButton addBtn1 = new JButton();
	JButton addBtn0 = new JButton();
	JButton refreshBtn = new JButton();
	MultiColorTable jTable1 = new MultiColorTable();
	MultiColorTable jTable2 = new MultiColorTable();
	MultiColorTable jTable3 = new MultiColorTable();
	JPanel cfgPanel0 = new JPanel();
	JPanel cfgPanel1 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JButton okBtn0 = new JButton();
	JButton cancelBtn0 = new JButton();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	/**
	 * Rule ID picker for the Ethernet dialog; it is a combo, not a text field, and refreshDlg
	 * fills it with rule indexes read from the device.
	 */
	JComboBox jTextField1 = new JComboBox();
	NumberJSpinner jTextField2 = new NumberJSpinner(1,1,1000000,1,"Sub Rule ID");
	/**
	 * Mode combos for SA, DA, VID and priority in the Ethernet dialog; the selected index becomes
	 * the mode code sent by add0 and also sets which value fields are usable.
	 */
	JComboBox jComboBox2 = new JComboBox();
	JComboBox jComboBox3 = new JComboBox();
	JComboBox jComboBox4 = new JComboBox();
	JComboBox jComboBox5 = new JComboBox();
	/**
	 * jTextField3 and jTextField7 are the low and high source MAC values, jTextField4 and
	 * jTextField8 the low and high destination MAC values.
	 */
	MacAddressField jTextField3 = new MacAddressField();
	MacAddressField jTextField4 = new MacAddressField();
	/**
	 * jTextField5 and jTextField9 are the low and high VLAN ID spinners, jTextField6 and
	 * jTextField10 the low and high priority spinners.
	 */
	NumberJSpinner jTextField5 = new NumberJSpinner(1,1,4094,1,"VID Vaule");
	NumberJSpinner jTextField6 = new NumberJSpinner(0,0,7,1,"Priority Vaule");
	MacAddressField jTextField7 = new MacAddressField();
	MacAddressField jTextField8 = new MacAddressField();
	NumberJSpinner jTextField9 = new NumberJSpinner(1,1,4094,1,"VID Value");
	NumberJSpinner jTextField10 = new NumberJSpinner(0,0,7,1,"Priority Vaule");
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JButton cancelBtn1 = new JButton();
	JButton okBtn1 = new JButton();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	/**
	 * Rule ID picker for the IP dialog, filled by refreshDlg alongside jTextField1.
	 */
	JComboBox jTextField11 = new JComboBox();
	NumberJSpinner jTextField12 = new NumberJSpinner(1,1,1000000,1,"Sub Rule ID");
	/**
	 * Mode combos for source (jComboBox6) and destination (jComboBox7) addresses in the IP dialog.
	 */
	JComboBox jComboBox6 = new JComboBox();
	JComboBox jComboBox7 = new JComboBox();
	/**
	 * jTextField13 and jTextField15 are the low and high source addresses, jTextField14 and
	 * jTextField16 the low and high destination addresses.
	 */
	CustomIPAddressField jTextField13 = new CustomIPAddressField();
	CustomIPAddressField jTextField14 = new CustomIPAddressField();
	CustomIPAddressField jTextField15 = new CustomIPAddressField();
	CustomIPAddressField jTextField16 = new CustomIPAddressField();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Get IPAddressField in this panel;
	 *
	 */
	public void getIPAddressField(JPanel panel, Vector vec){

		// Walks the panel depth first, appending each JTextField it meets and recursing into
		// nested JPanels; other components are skipped. The order found here is the octet order
		// used by ipValue and by the dot key handler.
		for(int i=0; i<panel.getComponentCount(); i++){

			Component component = panel.getComponent(i);

			if(component instanceof JTextField){

				vec.add((JTextField)component);

			}else if(component instanceof JPanel){

				JPanel p = (JPanel)component;
				getIPAddressField(p, vec);

			}

		}

	}


	/** Construct the screen */
	public FilterSubRule_Screen() {

		// An exception from jbInit is only printed, so the panel may be left partly built.
		try {
		    jbInit();
		}
		catch (Exception e) {
		    e.printStackTrace();
		}

	}

	/** Construct the screen */
	public FilterSubRule_Screen(Applet a) {
		// The applet is stored before jbInit because jbInit passes it to the new SNMPUtil.
		applet = a;

		try {
		    jbInit();
		}
		catch (Exception e) {
		    e.printStackTrace();
		}

	}

	/** Component initialization */
	private void jbInit() throws Exception  {
		// Lays out the main screen and both dialog panels; dialogs themselves are created later in
		// customInit.
		setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel1.setText("Select a kind of Sub Rule: ");
		// Items are added before the listener is attached, so the first addItem, which selects
		// item 0, does not start a query during construction.
		jComboBox1.addItem("All Sub Rule");
		jComboBox1.addItem("Ethernet Sub Rule");
		jComboBox1.addItem("IP Sub Rule");
		jComboBox1.setPreferredSize(new Dimension(150, 22));
		// Choosing a view swaps the table in the scroll pane and re-queries the device.
		jComboBox1.addActionListener(new FilterSubRule_Screen_jComboBox1_actionAdapter(this));

		deleteBtn.setText("Delete Sub Rule");
		deleteBtn.addActionListener(new FilterSubRule_Screen_deleteBtn_actionAdapter(this));

		addBtn1.setText("Add IP Sub Rule");
		addBtn1.addActionListener(new FilterSubRule_Screen_addBtn1_actionAdapter(this));

		addBtn0.setText("Add Ethernet Sub Rule");
		addBtn0.addActionListener(new FilterSubRule_Screen_addBtn0_actionAdapter(this));

		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new FilterSubRule_Screen_refreshBtn_actionAdapter(this));

		cfgPanel0.setLayout(borderLayout3);
		jPanel5.setBorder(border1);
		jPanel6.setBorder(border1);
		jPanel6.setPreferredSize(new Dimension(4, 300));
		jPanel6.setLayout(gridBagLayout1);
		okBtn0.setText("OK");
		okBtn0.addActionListener(new FilterSubRule_Screen_okBtn0_actionAdapter(this));

		cancelBtn0.setText("Cancel");
		cancelBtn0.addActionListener(new FilterSubRule_Screen_cancelBtn0_actionAdapter(this));

		jLabel2.setText("Rule ID: ");
		jLabel3.setText("Ethernet Sub Rule ID: ");
		jLabel4.setText("SA Range: ");
		jLabel5.setText("DA Range: ");
		jLabel6.setText("VID Range: ");
		jLabel7.setText("Priority Tag Range: ");
		jLabel8.setText("~");
		jLabel9.setText("~");
		jLabel10.setText("~");
		jLabel11.setText("~");
		// Each mode combo lists the same five modes in the order add0 and add1 map to the codes 1,
		// 2, 7, 8 and 9; run decodes those codes back into the same words.
		jComboBox2.addItem("equal");
		jComboBox2.addItem("unequal");
		jComboBox2.addItem("any");
		jComboBox2.addItem("in range");
		jComboBox2.addItem("out range");
		jComboBox3.addItem("equal");
		jComboBox3.addItem("unequal");
		jComboBox3.addItem("any");
		jComboBox3.addItem("in range");
		jComboBox3.addItem("out range");
		jComboBox4.addItem("equal");
		jComboBox4.addItem("unequal");
		jComboBox4.addItem("any");
		jComboBox4.addItem("in range");
		jComboBox4.addItem("out range");
		jComboBox5.addItem("equal");
		jComboBox5.addItem("unequal");
		jComboBox5.addItem("any");
		jComboBox5.addItem("in range");
		jComboBox5.addItem("out range");
		jComboBox6.addItem("equal");
		jComboBox6.addItem("unequal");
		jComboBox6.addItem("any");
		jComboBox6.addItem("in range");
		jComboBox6.addItem("out range");
		jComboBox7.addItem("equal");
		jComboBox7.addItem("unequal");
		jComboBox7.addItem("any");
		jComboBox7.addItem("in range");
		jComboBox7.addItem("out range");
		// Listeners are attached after the items, so the automatic selection of item 0 does not
		// reach the handlers; clearCfgDlg0 and clearCfgDlg1 later select index 2, which does fire
		// them.
		jComboBox3.addActionListener(new FilterSubRule_Screen_jComboBox3_actionAdapter(this));
		jComboBox4.addActionListener(new FilterSubRule_Screen_jComboBox4_actionAdapter(this));
		jComboBox5.addActionListener(new FilterSubRule_Screen_jComboBox5_actionAdapter(this));
		jComboBox2.addActionListener(new FilterSubRule_Screen_jComboBox2_actionAdapter(this));
		cfgPanel0.setBorder(null);
		cfgPanel1.setLayout(borderLayout4);
		jPanel7.setBorder(border1);
		jPanel4.setBorder(border1);
		jPanel4.setLayout(gridBagLayout2);
		cancelBtn1.setText("Cancel");
		cancelBtn1.addActionListener(new FilterSubRule_Screen_cancelBtn1_actionAdapter(this));

		okBtn1.setText("OK");
		okBtn1.addActionListener(new FilterSubRule_Screen_okBtn1_actionAdapter(this));

		jLabel12.setText("Rule ID: ");
		jLabel13.setText("IP Sub Rule ID: ");
		jLabel14.setText("SA Range: ");
		jLabel15.setText("DA Range: ");
		jLabel16.setText("~");
		jLabel17.setText("~");
		jComboBox6.addActionListener(new FilterSubRule_Screen_jComboBox6_actionAdapter(this));
		jComboBox7.addActionListener(new FilterSubRule_Screen_jComboBox7_actionAdapter(this));
		// Focus on a table that has a selected row is the only path that enables the delete button
		// after a query disables it.
		jTable1.addFocusListener(new FilterSubRule_Screen_jTable1_focusAdapter(this));
		jTable2.addFocusListener(new FilterSubRule_Screen_jTable2_focusAdapter(this));
		jTable3.addFocusListener(new FilterSubRule_Screen_jTable3_focusAdapter(this));
		// Main layout: view selector at the north, the table area in the centre and the action
		// buttons at the south.
		this.add(jPanel2,  BorderLayout.CENTER);
		this.add(jPanel3,  BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(addBtn0, null);
		jPanel3.add(addBtn1, null);
		jPanel3.add(deleteBtn, null);
		this.add(jPanel1,  BorderLayout.NORTH);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jComboBox1, null);
		// The scroll pane starts empty; jComboBox1_actionPerformed puts the chosen table into its
		// viewport.
		jPanel2.add(jScrollPane1,  BorderLayout.CENTER);
		jPanel5.add(okBtn0, null);
		jPanel5.add(cancelBtn0, null);
		cfgPanel0.add(jPanel5,  BorderLayout.SOUTH);
		cfgPanel0.add(jPanel6,  BorderLayout.CENTER);
		// Ethernet grid: column 0 labels, 1 rule pickers and mode combos, 2 low values, 3 the "~"
		// labels, 4 high values; rows 0 rule ID, 1 sub rule ID, 2 SA, 3 DA, 4 VID, 5 priority.
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 74), 0, 0));
		jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 0), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(27, 9, 0, 0), 113, 0));
		jPanel6.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 9, 0, 0), 113, 0));
		jPanel6.add(jComboBox2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 9, 0, 0), 41, 0));
		jPanel6.add(jComboBox3, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(22, 9, 0, 0), 41, 0));
		jPanel6.add(jComboBox4, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 9, 0, 0), 41, 0));
		jPanel6.add(jComboBox5, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 9, 17, 0), 41, 0));
		jPanel6.add(jTextField6, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 23, 17, 0), 137, 0));
		jPanel6.add(jTextField4, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(22, 23, 0, 0), 137, 0));
		jPanel6.add(jTextField5, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 23, 0, 0), 137, 0));
		jPanel6.add(jTextField7, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 16, 0, 28), 137, 0));
		jPanel6.add(jTextField10, new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 16, 17, 28), 137, 0));
		jPanel6.add(jTextField8, new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(22, 16, 0, 28), 137, 0));
		jPanel6.add(jTextField9, new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 16, 0, 28), 137, 0));
		jPanel6.add(jLabel11, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 17, 17, 0), 0, 0));
		jPanel6.add(jLabel9, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 17, 0, 0), 0, 0));
		jPanel6.add(jLabel10, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 17, 0, 0), 0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 60), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 20, 0, 59), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 20, 0, 56), 0, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 20, 17, 14), 0, 0));
		jPanel6.add(jTextField3, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 23, 0, 0), 137, 0));
		jPanel6.add(jLabel8, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 17, 0, 0), 0, 0));
		// IP grid uses the same columns; rows 0 rule ID, 1 sub rule ID, 2 source range
		// (jTextField13 ~ jTextField15), 3 destination range (jTextField14 ~ jTextField16).
		cfgPanel1.add(jPanel4,  BorderLayout.CENTER);
		cfgPanel1.add(jPanel7,  BorderLayout.SOUTH);
		jPanel7.add(okBtn1, null);
		jPanel7.add(cancelBtn1, null);
		jPanel4.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 39), 0, 0));
		jPanel4.add(jLabel15, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 41, 24), 0, 0));
		jPanel4.add(jLabel13, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 0, 0), 0, 0));
		jPanel4.add(jLabel14, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 0, 25), 0, 0));
		jPanel4.add(jTextField11, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(27, 18, 0, 0), 115, 0));
		jPanel4.add(jTextField12, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 18, 0, 0), 115, 0));
		jPanel4.add(jComboBox6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 18, 0, 0), 92, 0));
		jPanel4.add(jComboBox7, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 18, 41, 0), 92, 0));
		jPanel4.add(jTextField13, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 23, 0, 0), 152, 0));
		jPanel4.add(jTextField14, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 23, 41, 0), 152, 0));
		jPanel4.add(jTextField15, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 21, 0, 15), 152, 0));
		jPanel4.add(jLabel16, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 0, 0), 0, 0));
		jPanel4.add(jTextField16, new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 21, 41, 15), 152, 0));
		jPanel4.add(jLabel17, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 41, 0), 0, 0));

		//set table models and columns
        initTable();

    	//set font for all components in the panels
		UIUtil.setAllComponentFont(this);
		// The dialog panels are not children of this panel, so their fonts are set separately.
		UIUtil.setAllComponentFont(cfgPanel0);
		UIUtil.setAllComponentFont(cfgPanel1);

		// Registering this screen as the config result listener is what routes the outcome of
		// every setValues call to setResult.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	//init table models and columns
	public void initTable(){

        // Each table gets its own model that refuses cell edits, so rows change only when run
        // rebuilds them.
        jTable1.setModel(
    			new DefaultTableModel(){

		 			public boolean isCellEditable(int row, int col){

		 				return false;

		 			}

		 	   }
 		);

        jTable2.setModel(
    			new DefaultTableModel(){

		 			public boolean isCellEditable(int row, int col){

		 				return false;

		 			}

		 	   }
 		);


        jTable3.setModel(
    			new DefaultTableModel(){

		 			public boolean isCellEditable(int row, int col){

		 				return false;

		 			}

		 	   }
 		);

        // Column order must match the row arrays run builds: four columns for the combined table,
        // six for Ethernet, four for IP. Delete code reads column 0 as rule, column 1 as sub rule
        // and, in the combined table, column 2 as the type.
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.addColumn("Rule ID");
        model.addColumn("Sub Rule ID");
        model.addColumn("Type");
        model.addColumn("Description");

        DefaultTableModel model1 = (DefaultTableModel)jTable2.getModel();
        model1.addColumn("Rule ID");
        model1.addColumn("Ethernet Sub Rule ID");
        model1.addColumn("Source MAC Address Range");
        model1.addColumn("Destination MAC Address Range");
        model1.addColumn("VLAN ID Range");
        model1.addColumn("Priority Tag Range");

        DefaultTableModel model2 = (DefaultTableModel)jTable3.getModel();
        model2.addColumn("Rule ID");
        model2.addColumn("IP Sub Rule ID");
        model2.addColumn("Source MAC Address Range");
        model2.addColumn("Destination MAC Address Range");


	}

	//init dialog size，title...
	void initDlg(){

		// Needs cfgDlg0 and cfgDlg1 already constructed, which customInit does just before calling
		// this. Size is set before centering so the window is placed by its final size.
		cfgDlg0.getContentPane().add(cfgPanel0);
		cfgDlg0.setSize(650, 400);
		// Modal, so the setVisible(true) call in each add handler blocks until OK or Cancel hides
		// the dialog.
		cfgDlg0.setModal(true);
		cfgDlg0.setTitle("Ethernet Sub Rule");
		UIUtil.centerWindow(cfgDlg0);

		cfgDlg1.getContentPane().add(cfgPanel1);
		cfgDlg1.setSize(650, 300);
		cfgDlg1.setModal(true);
		cfgDlg1.setTitle("IP Sub Rule");
		UIUtil.centerWindow(cfgDlg1);

	}

	public void customInit(Applet a) {

		// The parameter object reaches SNMPUtil before the first query started at the end of this
		// method.
		miniDslamUtil.setParameterObject(po);

		// Collects the octet fields of each of the four IP address fields into its own vector.
		getIPAddressField(jTextField13, ipAddressFieldVec1);
		getIPAddressField(jTextField14, ipAddressFieldVec2);
		getIPAddressField(jTextField15, ipAddressFieldVec3);
		getIPAddressField(jTextField16, ipAddressFieldVec4);

		// Each octet gets one listener that knows its index and its own vector, so a typed dot
		// jumps to the next octet of the same address only.
		for(int i=0; i<ipAddressFieldVec1.size(); i++){

			JTextField textField = (JTextField)ipAddressFieldVec1.get(i);

			IPAddressField_IPAddressField_conn mea = new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec1);

			textField.addMouseListener(mea);
			textField.addFocusListener(mea);
			textField.addKeyListener(mea);

		}

		for(int i=0; i<ipAddressFieldVec2.size(); i++){

			JTextField textField = (JTextField)ipAddressFieldVec2.get(i);

			IPAddressField_IPAddressField_conn mea = new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec2);

			textField.addMouseListener(mea);
			textField.addFocusListener(mea);
			textField.addKeyListener(mea);

		}


		for(int i=0; i<ipAddressFieldVec3.size(); i++){

			JTextField textField = (JTextField)ipAddressFieldVec3.get(i);

			IPAddressField_IPAddressField_conn mea = new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec3);

			textField.addMouseListener(mea);
			textField.addFocusListener(mea);
			textField.addKeyListener(mea);

		}

		for(int i=0; i<ipAddressFieldVec4.size(); i++){

			JTextField textField = (JTextField)ipAddressFieldVec4.get(i);

			IPAddressField_IPAddressField_conn mea = new IPAddressField_IPAddressField_conn(this, textField, i, ipAddressFieldVec4);

			textField.addMouseListener(mea);
			textField.addFocusListener(mea);
			textField.addKeyListener(mea);

		}

		// Both dialogs are owned by the frame UIUtil finds for this panel, so this method is meant
		// to run once the panel sits inside a window.
		cfgDlg0 = new JDialog(UIUtil.getFrame(this));
		cfgDlg1 = new JDialog(UIUtil.getFrame(this));

		initDlg();

		// Clearing selects mode index 2 in every mode combo; through their listeners this disables
		// and resets all value fields before the first use.
		clearCfgDlg0();
		clearCfgDlg1();

		// A null event is enough because the handler reads only the combo; it shows the table for
		// the current view (index 0, all sub rules) and starts the first query.
		jComboBox1_actionPerformed(null);

	}

	public void destroy() {

		// Stops the background query by interrupting the thread held in queryThread.
		stopQueryThread();

	}

	public void setProperties(Properties props) {

		// Keeps the properties and copies them into po, the object SNMPUtil receives in
		// customInit.
		this.props = props;
		po.setParameters(props);

	}


	public void setBtnState(boolean b){

		// Also disables delete; after a query only refresh and the add buttons are restored, and
		// delete comes back through a table focus handler.
		refreshBtn.setEnabled(b);
		addBtn0.setEnabled(b);
		addBtn1.setEnabled(b);
		deleteBtn.setEnabled(b);

	}

	public void run(){


		// Runs on queryThread; the busy cursor and disabled buttons stay in place until the end of
		// this method or an early return.
		setBusyCursor();
		setBtnState(false);
		// All three tables are emptied first so each query rebuilds every row from scratch.
		clearScreen();

		// Twelve Ethernet columns; their order fixes binds0[i][k]: 0 to 3 SA low, SA high, DA low,
		// DA high, 4 and 5 VID low and high, 6 and 7 priority low and high, 8 to 11 the mode codes
		// for SA, DA, VID and priority.
		String[] oids0 = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21"};

		// Six IP columns: 0 and 1 source low and high, 2 and 3 destination low and high, 4 and 5
		// the source and destination mode codes.
		String[] oids1 = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9",
									  ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10"};

		try {

			// Both queries run one after the other; each result is used as an array of rows
			// holding one var bind per requested column, in request order.
			Object result = miniDslamUtil.queryValues(oids0, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			Object result1 = miniDslamUtil.queryValues(oids1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// When either query fails, a timeout or the last error string is shown; the method
			// returns only if an error string exists, leaving the add buttons disabled and refresh
			// enabled. A null result otherwise just leaves its table empty through the null checks
			// below.
			if(result == null || (result instanceof SnmpNull) || result1 == null || (result1 instanceof SnmpNull))
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if(miniDslamUtil.getLastErrorString() != null)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if(miniDslamUtil.getLastErrorString() != null)
				{
					return;
				}
			}


			SnmpVarBind[][] binds0 = (SnmpVarBind[][])result;
			SnmpVarBind[][] binds1 = (SnmpVarBind[][])result1;

			// Row arrays default to zero rows so the combined step below still works when only one
			// kind of sub rule exists.
			Object[][] infos0 = new Object[0][4];
			Object[][] infos = new Object[0][6];
			Object[][] infos1 = new Object[0][4];
			Object[][] infos2 = null;

			if(binds0 != null && binds0.length > 0){

				infos = new Object[binds0.length][6];

				for(int i=0; i<binds0.length; i++){

					// Rule and sub rule come from the last two arcs of the first column's instance
					// OID; an instance ending in .5.2 gives rule "5" and sub rule "2".
					long[] ids = binds0[i][0].getObjectID().toLongArray();
					infos[i][0] = "".concat(String.valueOf(ids[ids.length - 2]));
					infos[i][1] = "".concat(String.valueOf(ids[ids.length - 1]));

					String type1 = "";
					String sa = "";
					String separate1 = "";
					String da = "";
					String separate2 = "";
					String vlan = "";
					String priority = "";

					String saMin = "";
					String saMax = "";
					String daMin = "";
					String daMax = "";

					// Each MAC value is rendered from the first six characters of the value
					// string, each turned into a two-digit hex pair; a character with code 10
					// gives "a", padded to "0a", and the six pairs are joined with colons.
					String[] saMin0 = new String[6];

					for(int k=0; k<saMin0.length; k++){

						saMin0[k] = Integer.toHexString(binds0[i][0].getVariable().toString().charAt(k));
						if(saMin0[k].length() == 1)
							saMin0[k] = "0".concat(saMin0[k]);

					}

					// Low values get a leading space and high values a leading " ~ ", so label,
					// low and high concatenate into text such as "in range: 10 ~ 20".
					saMin = " ".concat(saMin0[0]).concat(":").concat(saMin0[1]).concat(":").concat(saMin0[2]).concat(":")
							.concat(saMin0[3]).concat(":").concat(saMin0[4]).concat(":").concat(saMin0[5]);

					String[] saMax0 = new String[6];

					for(int k=0; k<saMax0.length; k++){

						saMax0[k] = Integer.toHexString(binds0[i][1].getVariable().toString().charAt(k));
						if(saMax0[k].length() == 1)
							saMax0[k] = "0".concat(saMax0[k]);

					}

					saMax = " ~ ".concat(saMax0[0]).concat(":").concat(saMax0[1]).concat(":").concat(saMax0[2]).concat(":")
							.concat(saMax0[3]).concat(":").concat(saMax0[4]).concat(":").concat(saMax0[5]);


					String[] daMin0 = new String[6];

					for(int k=0; k<daMin0.length; k++){

						daMin0[k] = Integer.toHexString(binds0[i][2].getVariable().toString().charAt(k));
						if(daMin0[k].length() == 1)
							daMin0[k] = "0".concat(daMin0[k]);

					}

					daMin = " ".concat(daMin0[0]).concat(":").concat(daMin0[1]).concat(":").concat(daMin0[2]).concat(":")
							.concat(daMin0[3]).concat(":").concat(daMin0[4]).concat(":").concat(daMin0[5]);

					String[] daMax0 = new String[6];

					for(int k=0; k<daMax0.length; k++){

						daMax0[k] = Integer.toHexString(binds0[i][3].getVariable().toString().charAt(k));
						if(daMax0[k].length() == 1)
							daMax0[k] = "0".concat(daMax0[k]);

					}

					daMax = " ~ ".concat(daMax0[0]).concat(":").concat(daMax0[1]).concat(":").concat(daMax0[2]).concat(":")
							.concat(daMax0[3]).concat(":").concat(daMax0[4]).concat(":").concat(daMax0[5]);


					// VLAN and priority values are shown as the agent's plain string form, without
					// hex conversion.
					String vlanMin = " ".concat(binds0[i][4].getVariable().toString());
					String vlanMax = " ~ ".concat(binds0[i][5].getVariable().toString());
					String priorityMin = " ".concat(binds0[i][6].getVariable().toString());
					String priorityMax = " ~ ".concat(binds0[i][7].getVariable().toString());

					// Mode codes decode as: 1 equal and 2 unequal keep only the low value, 7 any
					// drops both, 8 in range and 9 out range keep both; any other code leaves the
					// label empty but keeps both values. For VID mode 1 with low 10 the cell reads
					// "equal: 10".
					if(binds0[i][8].getVariable().toString().equals("1")){
						sa = "equal:";
						saMax = "";
					}else if(binds0[i][8].getVariable().toString().equals("2")){
						sa = "unequal:";
						saMax = "";
					}else if(binds0[i][8].getVariable().toString().equals("7")){
						sa = "any";
						saMin = "";
						saMax = "";
					}else if(binds0[i][8].getVariable().toString().equals("8")){
						sa = "in range:";
					}else if(binds0[i][8].getVariable().toString().equals("9")){
						sa = "out range:";
					}

					if(binds0[i][9].getVariable().toString().equals("1")){
						da = "equal:";
						daMax = "";
					}else if(binds0[i][9].getVariable().toString().equals("2")){
						da = "unequal:";
						daMax = "";
					}else if(binds0[i][9].getVariable().toString().equals("7")){
						da = "any";
						daMin = "";
						daMax = "";
					}else if(binds0[i][9].getVariable().toString().equals("8")){
						da = "in range:";
					}else if(binds0[i][9].getVariable().toString().equals("9")){
						da = "out range:";
					}

					if(binds0[i][10].getVariable().toString().equals("1")){
						vlan = "equal:";
						vlanMax = "";
					}else if(binds0[i][10].getVariable().toString().equals("2")){
						vlan = "unequal:";
						vlanMax = "";
					}else if(binds0[i][10].getVariable().toString().equals("7")){
						vlan = "any";
						vlanMin = "";
						vlanMax = "";
					}else if(binds0[i][10].getVariable().toString().equals("8")){
						vlan = "in range:";
					}else if(binds0[i][10].getVariable().toString().equals("9")){
						vlan = "out range:";
					}

					if(binds0[i][11].getVariable().toString().equals("1")){
						priority = "equal:";
						priorityMax = "";
					}else if(binds0[i][11].getVariable().toString().equals("2")){
						priority = "unequal:";
						priorityMax = "";
					}else if(binds0[i][11].getVariable().toString().equals("7")){
						priority = "any";
						priorityMin = "";
						priorityMax = "";
					}else if(binds0[i][11].getVariable().toString().equals("8")){
						priority = "in range:";
					}else if(binds0[i][11].getVariable().toString().equals("9")){
						priority = "out range:";
					}


					// The four assembled strings fill columns 2 to 5 of the Ethernet table row.
					infos[i][2] = sa.concat(saMin).concat(saMax);
					infos[i][3] = da.concat(daMin).concat(daMax);
					infos[i][4] = vlan.concat(vlanMin).concat(vlanMax);
					infos[i][5] = priority.concat(priorityMin).concat(priorityMax);

					if(infos != null)
					{
						((DefaultTableModel)jTable2.getModel()).addRow(infos[i]);
					}

				}

			}


			if(binds1 != null && binds1.length > 0){

				infos1 = new Object[binds1.length][4];

				for(int i=0; i<binds1.length; i++){

					// Rule and sub rule again come from the last two arcs of the first column's
					// instance OID.
					long[] ids = binds1[i][0].getObjectID().toLongArray();
					infos1[i][0] = "".concat(String.valueOf(ids[ids.length - 2]));
					infos1[i][1] = "".concat(String.valueOf(ids[ids.length - 1]));

					String type1 = "";
					String sa = "";
					String separate1 = "";
					String da = "";
					String separate2 = "";
					String vlan = "";
					String priority = "";

					String saMin = binds1[i][0].getVariable().toString();
					String saMax = binds1[i][1].getVariable().toString();
					String daMin = binds1[i][2].getVariable().toString();
					String daMax = binds1[i][3].getVariable().toString();


					saMin = " ".concat(saMin);
					saMax = " ~ ".concat(saMax);
					daMin = " ".concat(daMin);
					daMax = " ~ ".concat(daMax);


					if(binds1[i][4].getVariable().toString().equals("1")){
						sa = "equal:";
						saMax = "";
					}else if(binds1[i][4].getVariable().toString().equals("2")){
						sa = "unequal:";
						saMax = "";
					}else if(binds1[i][4].getVariable().toString().equals("7")){
						sa = "any";
						saMin = "";
						saMax = "";
					}else if(binds1[i][4].getVariable().toString().equals("8")){
						sa = "in range";
					}else if(binds1[i][4].getVariable().toString().equals("9")){
						sa = "out range";
					}

					if(binds1[i][5].getVariable().toString().equals("1")){
						da = "equal:";
						daMax = "";
					}else if(binds1[i][5].getVariable().toString().equals("2")){
						da = "unequal:";
						daMax = "";
					}else if(binds1[i][5].getVariable().toString().equals("7")){
						da = "any";
						daMin = "";
						daMax = "";
					}else if(binds1[i][5].getVariable().toString().equals("8")){
						da = "in range";
					}else if(binds1[i][5].getVariable().toString().equals("9")){
						da = "out range";
					}


					// Columns 2 and 3 hold the source and destination descriptions.
					infos1[i][2] = sa.concat(saMin).concat(saMax);
					infos1[i][3] = da.concat(daMin).concat(daMax);

					if(infos1 != null)
					{
						((DefaultTableModel)jTable3.getModel()).addRow(infos1[i]);
					}

				}

			}


			// Combined rows list every Ethernet row first, then every IP row; with 3 Ethernet and
			// 2 IP rows, combined rows 3 and 4 come from IP rows 0 and 1 through the index i -
			// infos.length.
			if(infos.length + infos1.length > 0){

				infos2 = new Object[infos.length + infos1.length][4];

				for(int i=0; i<infos.length; i++){

					infos2[i][0] = infos[i][0];
					infos2[i][1] = infos[i][1];
					// The "Ethernet" and "IP" type strings are what delete reads in the combined
					// view to pick which table to write.
					infos2[i][2] = "Ethernet";
					// The description joins the four Ethernet parts in the order SA, DA, VLAN ID,
					// priority tag.
					infos2[i][3] = "SA ".concat((String)infos[i][2]).concat(" , DA ").concat((String)infos[i][3]).
								   concat(" , VLAN ID ").concat((String)infos[i][4]).concat(" , Priority Tag ").concat((String)infos[i][5]);

					if(infos2 != null)
					{
						((DefaultTableModel)jTable1.getModel()).addRow(infos2[i]);
					}

				}

				for(int i=infos.length; i<infos.length + infos1.length; i++){

					infos2[i][0] = infos1[i - infos.length][0];
					infos2[i][1] = infos1[i - infos.length][1];
					infos2[i][2] = "IP";
					// IP descriptions have only the source and destination parts.
					infos2[i][3] = "SA ".concat((String)infos1[i - infos.length][2]).concat(" , DA ").concat((String)infos1[i - infos.length][3]);

					if(infos2 != null)
					{
						((DefaultTableModel)jTable1.getModel()).addRow(infos2[i]);
					}

				}

			}

		} catch(Exception ex) {
			// Any failure while building rows is printed; the buttons and cursor are still
			// restored below.
			ex.printStackTrace();
		}

		// Refresh and add buttons come back here; delete stays disabled until a table with a
		// selection gains focus.
		refreshBtn.setEnabled(true);
		addBtn0.setEnabled(true);
		addBtn1.setEnabled(true);
		setNormalCursor();
		// Focus moves to refresh, away from the tables, so delete is enabled only after the user
		// returns to a table.
		refreshBtn.requestFocus();

	}

	/**
	 * Called with the outcome of each setValues call, whether add or delete.
	 */
	public void setResult(ConfigResultEvent e){

		// Buttons are re-enabled first so the screen stays usable even when the result is a
		// failure.
		refreshBtn.setEnabled(true);
		addBtn0.setEnabled(true);
		addBtn1.setEnabled(true);

		Vector vec = SNMPUtil.getConfigResult(e);
		// Only failures are reported: a timeout gets a fixed message, other failures the
		// per-variable result view.
		if(!SNMPUtil.isConfigSuccess(vec))
		{
			if(SNMPUtil.isTimeOut(vec))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vec);
			}
		}

        // A new query runs after every result, successful or not, so the tables reflect what the
        // device now holds.
        startQueryThread();

		setNormalCursor();

	}

	/**
	 * Empties the rule combo so refreshDlg can refill it without duplicates, resets the sub rule
	 * ID to 1 and sets both modes to index 2, which disables and resets the address fields.
	 */
	public void clearCfgDlg1(){

		jTextField11.removeAllItems();
		jTextField12.setValue(new Integer("1"));
		jComboBox6.setSelectedIndex(2);
		jComboBox7.setSelectedIndex(2);

	}

	/**
	 * Same reset for the Ethernet dialog across its four mode combos.
	 */
	public void clearCfgDlg0(){

		jTextField1.removeAllItems();
		jTextField2.setValue(new Integer("1"));
		jComboBox2.setSelectedIndex(2);
		jComboBox3.setSelectedIndex(2);
		jComboBox4.setSelectedIndex(2);
		jComboBox5.setSelectedIndex(2);

	}


	/**
	 * Zero row count empties each model while keeping its columns.
	 */
	public void clearScreen(){

		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
		((DefaultTableModel)jTable2.getModel()).setRowCount(0);
		((DefaultTableModel)jTable3.getModel()).setRowCount(0);

	}

	public void setBusyCursor()
    {
       	setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
       	setCursor(UIUtil.getNormalCursor());
    }

	public void startQueryThread()
	{
		// Each call starts a new thread running run; a thread already running is not interrupted
		// here.
		isThreadStop = false;
		queryThread = null;
	    queryThread = new Thread(this);
	    queryThread.start();
	}

    public void stopQueryThread()
    {
    	// Sets the flag, interrupts the thread last started and drops the reference.
    	isThreadStop = true;
		if(queryThread != null)
		{
			queryThread.interrupt();
		}
		queryThread = null;
	}


	/** Main method for test */
	public static void main(String[] args) {

		// Standalone frame for trying the screen; customInit is not called here, and
		// SNMPUtil.initForTest receives the panel.
		JFrame frame = new JFrame();
		frame.setTitle("Access Control List");
		frame.setSize(400, 360);

		FilterSubRule_Screen filterSubRule_screen = new FilterSubRule_Screen();
		frame.getContentPane().add(filterSubRule_screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		frame.setVisible(true);
		frame.show();

		SNMPUtil.initForTest(filterSubRule_screen);

	}

	public void jComboBox1_actionPerformed(ActionEvent e) {

		// Index 0 shows the combined table, 1 the Ethernet table and 2 the IP table; the viewport
		// holds one table at a time.
		if(jComboBox1.getSelectedIndex() == 0){

		    jScrollPane1.getViewport().removeAll();
			jScrollPane1.getViewport().add(jTable1);

		}else if(jComboBox1.getSelectedIndex() == 1){

			jScrollPane1.getViewport().removeAll();
			jScrollPane1.getViewport().add(jTable2);

		}else if(jComboBox1.getSelectedIndex() == 2){

			jScrollPane1.getViewport().removeAll();
			jScrollPane1.getViewport().add(jTable3);

		}

		// Every change of view triggers a full re-query.
		startQueryThread();

	}

	public void jComboBox2_actionPerformed(ActionEvent e) {

		// Every mode blanks both SA fields. Equal and unequal allow only the low field, any allows
		// neither, in range and out range allow both. add0 validates and sends only the editable
		// fields.
		if (jComboBox2.getSelectedIndex() == 0) {
			jTextField3.setEditable(true);
			jTextField7.setEditable(false);
			jTextField3.setText("");
			jTextField7.setText("");
		} else if (jComboBox2.getSelectedIndex() == 1) {
			jTextField3.setEditable(true);
			jTextField7.setEditable(false);
			jTextField3.setText("");
			jTextField7.setText("");
		} else if (jComboBox2.getSelectedIndex() == 2) {
			jTextField3.setEditable(false);
			jTextField7.setEditable(false);
			jTextField3.setText("");
			jTextField7.setText("");
		} else if (jComboBox2.getSelectedIndex() == 3) {
			jTextField3.setEditable(true);
			jTextField7.setEditable(true);
			jTextField3.setText("");
			jTextField7.setText("");
		} else if (jComboBox2.getSelectedIndex() == 4) {
			jTextField3.setEditable(true);
			jTextField7.setEditable(true);
			jTextField3.setText("");
			jTextField7.setText("");
		}

	}

	public void jComboBox3_actionPerformed(ActionEvent e) {

		// Same rule for the DA fields, driven by jComboBox3.
		if (jComboBox3.getSelectedIndex() == 0) {
			jTextField4.setEditable(true);
			jTextField8.setEditable(false);
			jTextField4.setText("");
			jTextField8.setText("");
		} else if (jComboBox3.getSelectedIndex() == 1) {
			jTextField4.setEditable(true);
			jTextField8.setEditable(false);
			jTextField4.setText("");
			jTextField8.setText("");
		} else if (jComboBox3.getSelectedIndex() == 2) {
			jTextField4.setEditable(false);
			jTextField8.setEditable(false);
			jTextField4.setText("");
			jTextField8.setText("");
		} else if (jComboBox3.getSelectedIndex() == 3) {
			jTextField4.setEditable(true);
			jTextField8.setEditable(true);
			jTextField4.setText("");
			jTextField8.setText("");
		} else if (jComboBox3.getSelectedIndex() == 4) {
			jTextField4.setEditable(true);
			jTextField8.setEditable(true);
			jTextField4.setText("");
			jTextField8.setText("");
		}

	}

	public void jComboBox4_actionPerformed(ActionEvent e) {

		// VID spinners are switched with setEnabled rather than editability, and both return to 1
		// on any mode change; add0 sends only enabled spinners.
		if (jComboBox4.getSelectedIndex() == 0) {
			jTextField5.setEnabled(true);
			jTextField9.setEnabled(false);
			jTextField5.setValue(new Integer("1"));
			jTextField9.setValue(new Integer("1"));
		} else if (jComboBox4.getSelectedIndex() == 1) {
			jTextField5.setEnabled(true);
			jTextField9.setEnabled(false);
			jTextField5.setValue(new Integer("1"));
			jTextField9.setValue(new Integer("1"));
		} else if (jComboBox4.getSelectedIndex() == 2) {
			jTextField5.setEnabled(false);
			jTextField9.setEnabled(false);
			jTextField5.setValue(new Integer("1"));
			jTextField9.setValue(new Integer("1"));
		} else if (jComboBox4.getSelectedIndex() == 3) {
			jTextField5.setEnabled(true);
			jTextField9.setEnabled(true);
			jTextField5.setValue(new Integer("1"));
			jTextField9.setValue(new Integer("1"));
		} else if (jComboBox4.getSelectedIndex() == 4) {
			jTextField5.setEnabled(true);
			jTextField9.setEnabled(true);
			jTextField5.setValue(new Integer("1"));
			jTextField9.setValue(new Integer("1"));
		}

	}

	public void jComboBox5_actionPerformed(ActionEvent e) {

		// Priority spinners follow the same pattern, both returning to 0.
		if (jComboBox5.getSelectedIndex() == 0) {
			jTextField6.setEnabled(true);
			jTextField10.setEnabled(false);
			jTextField6.setValue(new Integer("0"));
			jTextField10.setValue(new Integer("0"));
		} else if (jComboBox5.getSelectedIndex() == 1) {
			jTextField6.setEnabled(true);
			jTextField10.setEnabled(false);
			jTextField6.setValue(new Integer("0"));
			jTextField10.setValue(new Integer("0"));
		} else if (jComboBox5.getSelectedIndex() == 2) {
			jTextField6.setEnabled(false);
			jTextField10.setEnabled(false);
			jTextField6.setValue(new Integer("0"));
			jTextField10.setValue(new Integer("0"));
		} else if (jComboBox5.getSelectedIndex() == 3) {
			jTextField6.setEnabled(true);
			jTextField10.setEnabled(true);
			jTextField6.setValue(new Integer("0"));
			jTextField10.setValue(new Integer("0"));
		} else if (jComboBox5.getSelectedIndex() == 4) {
			jTextField6.setEnabled(true);
			jTextField10.setEnabled(true);
			jTextField6.setValue(new Integer("0"));
			jTextField10.setValue(new Integer("0"));
		}

	}

	public void addBtn0_actionPerformed(ActionEvent e) {

		// The dialog is reset and its rule combo refilled from the device before it is shown; the
		// modal setVisible call returns once OK or Cancel hides it.
		clearCfgDlg0();
		refreshDlg();
		cfgDlg0.setVisible(true);

	}


	public void cancelBtn0_actionPerformed(ActionEvent e) {

		// Hiding the dialog sends nothing; the next open resets its fields.
		cfgDlg0.setVisible(false);

	}

	public void jComboBox6_actionPerformed(ActionEvent e) {

		if (jComboBox6.getSelectedIndex() == 0) {
			jTextField13.setEditable(true);
			jTextField15.setEditable(false);
			jTextField13.setText("0.0.0.0");
			jTextField15.setText("0.0.0.0");
		} else if (jComboBox6.getSelectedIndex() == 1) {
			jTextField13.setEditable(true);
			jTextField15.setEditable(false);
			jTextField13.setText("0.0.0.0");
			jTextField15.setText("0.0.0.0");
		} else if (jComboBox6.getSelectedIndex() == 2) {
			jTextField13.setEditable(false);
			jTextField15.setEditable(false);
			jTextField13.setText("0.0.0.0");
			jTextField15.setText("0.0.0.0");
		} else if (jComboBox6.getSelectedIndex() == 3) {
			jTextField13.setEditable(true);
			jTextField15.setEditable(true);
			jTextField13.setText("0.0.0.0");
			jTextField15.setText("0.0.0.0");
		} else if (jComboBox6.getSelectedIndex() == 4) {
			jTextField13.setEditable(true);
			jTextField15.setEditable(true);
			jTextField13.setText("0.0.0.0");
			jTextField15.setText("0.0.0.0");
		}

	}

	public void jComboBox7_actionPerformed(ActionEvent e) {

		// Same rule for the destination IP fields, driven by jComboBox7.
		if (jComboBox7.getSelectedIndex() == 0) {
			jTextField14.setEditable(true);
			jTextField16.setEditable(false);
			jTextField14.setText("0.0.0.0");
			jTextField16.setText("0.0.0.0");
		} else if (jComboBox7.getSelectedIndex() == 1) {
			jTextField14.setEditable(true);
			jTextField16.setEditable(false);
			jTextField14.setText("0.0.0.0");
			jTextField16.setText("0.0.0.0");
		} else if (jComboBox7.getSelectedIndex() == 2) {
			jTextField14.setEditable(false);
			jTextField16.setEditable(false);
			jTextField14.setText("0.0.0.0");
			jTextField16.setText("0.0.0.0");
		} else if (jComboBox7.getSelectedIndex() == 3) {
			jTextField14.setEditable(true);
			jTextField16.setEditable(true);
			jTextField14.setText("0.0.0.0");
			jTextField16.setText("0.0.0.0");
		} else if (jComboBox7.getSelectedIndex() == 4) {
			jTextField14.setEditable(true);
			jTextField16.setEditable(true);
			jTextField14.setText("0.0.0.0");
			jTextField16.setText("0.0.0.0");
		}

	}

	public void cancelBtn1_actionPerformed(ActionEvent e) {

		// Closes the IP dialog without sending anything.
		cfgDlg1.setVisible(false);

	}

	public void addBtn1_actionPerformed(ActionEvent e) {

		// Same sequence as addBtn0_actionPerformed, for the IP dialog.
		clearCfgDlg1();
		refreshDlg();
		cfgDlg1.setVisible(true);

	}

	public void refreshBtn_actionPerformed(ActionEvent e) {

		// Refresh runs the same background query as a view change.
		startQueryThread();

	}

	public void jTable1_focusGained(FocusEvent e) {

		// Delete becomes available only when this table gains focus with a row selected.
		if(jTable1.getSelectedRow() != -1){

			deleteBtn.setEnabled(true);

		}

	}

	public void jTable2_focusGained(FocusEvent e) {

		if(jTable2.getSelectedRow() != -1){

			deleteBtn.setEnabled(true);

		}

	}

	public void jTable3_focusGained(FocusEvent e) {

		if(jTable3.getSelectedRow() != -1){

			deleteBtn.setEnabled(true);

		}

	}

	public void deleteBtn_actionPerformed(ActionEvent e) {

		//use the table that is currently shown
		MultiColorTable table = jTable1;
		// View index 1 is the Ethernet table and 2 the IP table; any other index keeps the
		// combined table.
		if(jComboBox1.getSelectedIndex() == 1){
			table = jTable2;
		}else if(jComboBox1.getSelectedIndex() == 2){
			table = jTable3;
		}

		// The row comes from the current selection of the shown table.
		int index = table.getSelectedRow();

		String rule = table.getValueAt(index, 0).toString();
		String subRule = table.getValueAt(index, 1).toString();

		// The parent rule must pass checkFilterRule, and the pair rule 1, sub rule 1 is refused
		// before the confirmation is asked.
		if(checkFilterRule(rule, subRule)){

			if(rule.equals("1") && subRule.equals("1")){

				showMessage("This Sub Rule ID can't be delete!", this);

				return;

			}

			// delete asks for confirmation and reads the selection again.
			delete();
		}

	}

	public boolean checkFilterRule(String rule, String subRule){

		// Queries eight columns of the rule table, but only the first column's instance OID and
		// the fourth column's value (binds[i][3]) are used below.
		String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2",
				  					 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3",
				  					 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4",
				  					 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5",
				  					 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6",
				  					 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8",
				  					 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10",
				  					 ".1.3.6.1.4.1.3646.1300.8.1.10.9.1.2"};

		try {

			Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// A failed query shows its status and is not returned from here; a null result then
			// gives true through the null check below.
			if(result == null || (result instanceof SnmpNull)){

				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if(miniDslamUtil.getLastErrorString() != null)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}

			SnmpVarBind[][] binds = (SnmpVarBind[][])result;

			Object[][] infos = null;

			if(binds != null && binds.length > 0){

				infos = new Object[binds.length][9];

				for(int i=0; i<infos.length; i++){

					// ids[14] is the first arc after the 14-arc column prefix, that is the rule
					// index; for an instance ending in .7 it is 7.
					int[] ids = binds[i][0].getObjectID().toIntArray();

					infos[i][0] = "".concat(String.valueOf(ids[14]));

					if(("".concat(String.valueOf(ids[14]))).equals(rule)){

						// A value of "1" in the fourth column for the matching rule blocks the
						// action with an error dialog and returns false.
						String status = binds[i][3].getVariable().toString();

						if(status.equals("1")){

							JOptionPane.showMessageDialog(null, "The status of filter rule ".concat(String.valueOf(ids[14])).concat(" is enable,")
													.concat("please first change it to disable,then you can do action on this sub filter rule ".concat(subRule)), "Error", JOptionPane.ERROR_MESSAGE);
							return false;

						}

					}

				}

				// true is returned when no matching rule blocks, when the result is empty and
				// after an exception.
				return true;

			}

			return true;

		} catch(Exception ex) {
			ex.printStackTrace();
		}


		return true;

	}

	public void delete(){

		// Nothing changes unless the user answers yes.
		if(JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to delete?",
				"Filter Rule", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
		{
			// The busy cursor and disabled buttons stay until setResult arrives, or until an
			// exception below resets the cursor.
			setBusyCursor();
			setBtnState(false);

			String rule = "";
			String subRule = "";

			if (jComboBox1.getSelectedIndex() == 0){

				int index = jTable1.getSelectedRow();
				rule = jTable1.getValueAt(index, 0).toString();
				subRule = jTable1.getValueAt(index, 1).toString();

			} else if (jComboBox1.getSelectedIndex() == 1){

				int index = jTable2.getSelectedRow();
				rule = jTable2.getValueAt(index, 0).toString();
				subRule = jTable2.getValueAt(index, 1).toString();

			} else if (jComboBox1.getSelectedIndex() == 2){

				int index = jTable3.getSelectedRow();
				rule = jTable3.getValueAt(index, 0).toString();
				subRule = jTable3.getValueAt(index, 1).toString();

			}

			// One integer value, 6, is written to a single column of the chosen row; the instance
			// is rule.subRule, so rule 3, sub rule 2 in the IP table targets ...10.3.1.20.3.2.
			SnmpVar[] setValues = new SnmpVar[]{new SnmpInt(6)};
			String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31." + rule + "." + subRule};
			String[] oids1 = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20." + rule + "." + subRule};

			try {

				if(jComboBox1.getSelectedIndex() == 0){

					int index = jTable1.getSelectedRow();

					// In the combined view the type column picks the Ethernet or the IP table; the
					// other views always write their own table.
					if(jTable1.getValueAt(index, 2).toString().equals("Ethernet")){

						miniDslamUtil.setValues(oids, setValues, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");

					}else if(jTable1.getValueAt(index, 2).toString().equals("IP")){

						miniDslamUtil.setValues(oids1, setValues, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");

					}

				}else if(jComboBox1.getSelectedIndex() == 1){

					miniDslamUtil.setValues(oids, setValues, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");

				}else if(jComboBox1.getSelectedIndex() == 2){

					miniDslamUtil.setValues(oids1, setValues, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");

				}

			} catch(Exception ex) {

				// Only the cursor is reset here; the buttons stay disabled until a later query or
				// result.
				setNormalCursor();

			}


		}


	}

	public void okBtn0_actionPerformed(ActionEvent e) {

		// All validation and sending happen in add0; the dialog stays open when validation fails.
		add0();

	}

	public void add0(){

		// Without any rule in the combo nothing can be added, so the user is warned over the
		// dialog.
		if(jTextField1.getSelectedItem() == null){

			showMessage("Please select a Rule ID!", this.cfgPanel0);
			return;

		}

		String rule = jTextField1.getSelectedItem().toString();
		String subRule = jTextField2.getValue().toString();

		// The parent rule must be disabled before a sub rule can be added under it.
		if(checkFilterRule(rule, subRule)){

			// Existence is tested by reading the column that add0 later writes first; any non-null
			// answer counts as an existing sub rule.
			Object object = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31." + rule + "." + subRule);

			if(object != null){

				showMessage("This Sub Rule ID is existed!", this.cfgPanel0);
				return;

			}

			// An editable MAC field must hold 17 characters, six two-digit hex pairs plus five
			// colons.
			if( ((jTextField3.getText().length() != 17) && jTextField3.isEditable()) ||
					((jTextField7.getText().length() != 17) && jTextField7.isEditable()) ){

				showMessage("The value of SA Range is invalid !", this.cfgPanel0);
				return;

			}


			if(jTextField7.isEditable()){


				// Range order is checked by string comparison of the two texts: the low value must
				// sort strictly before the high, so equal values are refused.
				if(jTextField3.getText().compareTo(jTextField7.getText().toString()) >= 0){

					showMessage("The value of SA Range is invalid !", this.cfgPanel0);
					return;

				}

			}


			// Same length check for the destination fields.
			if( ((jTextField4.getText().length() != 17) && jTextField4.isEditable()) ||
					((jTextField8.getText().length() != 17) && jTextField8.isEditable()) ){

				showMessage("The value of DA Range is invalid !", this.cfgPanel0);
				return;

			}


			if(jTextField8.isEditable()){


				// Same ordering rule for the destination range.
				if(jTextField4.getText().compareTo(jTextField8.getText().toString()) >= 0){

					showMessage("The value of DA Range is invalid !", this.cfgPanel0);
					return;

				}

			}


			// Checked only in range modes, when the high spinner is enabled; low must be strictly
			// below high, so 5 ~ 5 is refused.
			if(jTextField9.isEnabled() && (Integer.parseInt(jTextField5.getValue().toString()) >= Integer.parseInt(jTextField9.getValue().toString()))){

				showMessage("The value of VID Range is invalid !", this.cfgPanel0);
				return;

			}


			// Same strict rule for the priority range.
			if(jTextField10.isEnabled() && (Integer.parseInt(jTextField6.getValue().toString()) >= Integer.parseInt(jTextField10.getValue().toString()))){

				showMessage("The value of Priority Tag Range is invalid !", this.cfgPanel0);
				return;

			}


			setBusyCursor();
			setBtnState(false);

			int sa = 0;
			int da = 0;
			int vlan = 0;
			int priority = 0;

			// Index to code mapping, the inverse of run's decoding: 0 gives 1, 1 gives 2, 2 gives
			// 7, 3 gives 8, 4 gives 9.
			if(jComboBox2.getSelectedIndex() == 0){
				sa = 1;
			}else if(jComboBox2.getSelectedIndex() == 1){
				sa = 2;
			}else if(jComboBox2.getSelectedIndex() == 2){
				sa = 7;
			}else if(jComboBox2.getSelectedIndex() == 3){
				sa = 8;
			}else if(jComboBox2.getSelectedIndex() == 4){
				sa = 9;
			}

			if(jComboBox3.getSelectedIndex() == 0){
				da = 1;
			}else if(jComboBox3.getSelectedIndex() == 1){
				da = 2;
			}else if(jComboBox3.getSelectedIndex() == 2){
				da = 7;
			}else if(jComboBox3.getSelectedIndex() == 3){
				da = 8;
			}else if(jComboBox3.getSelectedIndex() == 4){
				da = 9;
			}


			if(jComboBox4.getSelectedIndex() == 0){
				vlan = 1;
			}else if(jComboBox4.getSelectedIndex() == 1){
				vlan = 2;
			}else if(jComboBox4.getSelectedIndex() == 2){
				vlan = 7;
			}else if(jComboBox4.getSelectedIndex() == 3){
				vlan = 8;
			}else if(jComboBox4.getSelectedIndex() == 4){
				vlan = 9;
			}


			if(jComboBox5.getSelectedIndex() == 0){
				priority = 1;
			}else if(jComboBox5.getSelectedIndex() == 1){
				priority = 2;
			}else if(jComboBox5.getSelectedIndex() == 2){
				priority = 7;
			}else if(jComboBox5.getSelectedIndex() == 3){
				priority = 8;
			}else if(jComboBox5.getSelectedIndex() == 4){
				priority = 9;
			}


			// vec holds OIDs and vec1 values in lockstep, so each add must append to both. The
			// first entry writes 4 to the same column the existence check read.
			java.util.Vector vec = new java.util.Vector();
			java.util.Vector vec1 = new java.util.Vector();

			vec1.add(new SnmpInt(4));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31." + rule + "." + subRule);

			// Only editable or enabled value fields are sent; with every mode on any the SET holds
			// 5 var binds, and with SA in range and the rest any it holds 7.
			if(jTextField3.isEditable()){

				vec1.add(new SnmpMACAddress(jTextField3.getText()));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3." + rule + "." + subRule);

			}

			if(jTextField7.isEditable()){

				vec1.add(new SnmpMACAddress(jTextField7.getText()));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4." + rule + "." + subRule);

			}

			if(jTextField4.isEditable()){

				vec1.add(new SnmpMACAddress(jTextField4.getText()));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5." + rule + "." + subRule);

			}

			if(jTextField8.isEditable()){

				vec1.add(new SnmpMACAddress(jTextField8.getText()));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6." + rule + "." + subRule);

			}

			if(jTextField5.isEnabled()){

				vec1.add(new SnmpInt(Integer.parseInt(jTextField5.getValue().toString())));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9." + rule + "." + subRule);

			}

			if(jTextField9.isEnabled()){

				vec1.add(new SnmpInt(Integer.parseInt(jTextField9.getValue().toString())));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10." + rule + "." + subRule);

			}

			if(jTextField6.isEnabled()){

				vec1.add(new SnmpInt(Integer.parseInt(jTextField6.getValue().toString())));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11." + rule + "." + subRule);

			}

			if(jTextField10.isEnabled()){

				vec1.add(new SnmpInt(Integer.parseInt(jTextField10.getValue().toString())));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12." + rule + "." + subRule);

			}

			// The four mode codes are always sent, after the values.
			vec1.add(new SnmpInt(sa));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17." + rule + "." + subRule);

			vec1.add(new SnmpInt(da));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18." + rule + "." + subRule);

			vec1.add(new SnmpInt(vlan));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20." + rule + "." + subRule);

			vec1.add(new SnmpInt(priority));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21." + rule + "." + subRule);

			// Converts the two vectors into typed arrays with matching indexes for setValues.
			Object[] oids = vec.toArray();
			Object[] values = vec1.toArray();
			String[] st_oids = new String[oids.length];
			SnmpVar[] snmpVars = new SnmpVar[values.length];

			for(int s=0; s<oids.length; s++){

				st_oids[s] = (String)oids[s];
				snmpVars[s] = (SnmpVar)values[s];

			}

			try {

				// The result reaches setResult through the listener registered in jbInit, which
				// re-enables the buttons and re-queries.
				miniDslamUtil.setValues(st_oids, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");

			} catch(Exception ex) {

				ex.printStackTrace();

			}

			// The dialog closes once the request is sent; failures arrive later through setResult.
			cfgDlg0.setVisible(false);

		}

	}

	public void okBtn1_actionPerformed(ActionEvent e) {

		// All validation and sending happen in add1.
		add1();

	}

	public void showMessage(String string, JPanel panel){

		// A confirm dialog with DEFAULT_OPTION gives a single-button warning box; passing a dialog
		// panel places the message over that dialog instead of the main screen.
		JOptionPane.showConfirmDialog(
				UIUtil.getWindow(panel),
				string,
				"Filter Rule",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);

	}

	public void refreshDlg(){

			// Reads one column of the rule table to learn which rule indexes exist.
			String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2"};

			try {

				Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

				if(result == null || (result instanceof SnmpNull)){

					if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					}
					else if(miniDslamUtil.getLastErrorString() != null)
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
					}
					// Returns only when an error string exists; otherwise a null result adds
					// nothing.
					if(miniDslamUtil.getLastErrorString() != null)
					{
						return;
					}
				}

				SnmpVarBind[][] binds = (SnmpVarBind[][])result;

				if(binds != null && binds.length > 0){

					for(int i=0; i<binds.length; i++){

						int[] ids = binds[i][0].getObjectID().toIntArray();

						// Rows whose second-to-last instance arc equals 1 are skipped; every other
						// row adds its last arc to both rule combos.
						if(ids[ids.length - 2] != 1){

							// Both combos are filled, while each add handler clears only its own
							// combo beforehand.
							jTextField1.addItem("".concat(String.valueOf(ids[ids.length - 1])));
							jTextField11.addItem("".concat(String.valueOf(ids[ids.length - 1])));

						}

					}

				}

			} catch(Exception ex) {
				ex.printStackTrace();
			}


	}

	private long ipValue(Vector vec){

		long value = 0;
		for(int i=0; i<4; i++){
			value = value * 256 + Integer.parseInt(((JTextField)vec.get(i)).getText());
		}
		return value;

	}

	public void add1(){

		// Same guard as add0, with the warning shown over the IP dialog.
		if(jTextField11.getSelectedItem() == null){

			showMessage("Please select a Rule ID!", this.cfgPanel1);
			return;

		}

		String rule = jTextField11.getSelectedItem().toString();
		String subRule = jTextField12.getValue().toString();

		// The parent rule check and the existence test match add0, using the IP table's column.
		if(checkFilterRule(rule, subRule)){

			Object object = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20." + rule + "." + subRule);

			if(object != null){

				showMessage("This Sub Rule ID is existed!", this.cfgPanel1);
				return;

			}


			if(jTextField15.isEditable()){


				// Unlike the MAC string comparison, IP ranges are compared as numbers: the low
				// address must be strictly below the high one.
				if(ipValue(ipAddressFieldVec1) >= ipValue(ipAddressFieldVec3))
					{

					showMessage("The value of SA Range is invalid!", this.cfgPanel1);
					return;

				}

			}


			if(jTextField16.isEditable()){


				// Same numeric rule for the destination range.
				if(ipValue(ipAddressFieldVec2) >= ipValue(ipAddressFieldVec4))
					{

					showMessage("The value of DA Range is invalid!", this.cfgPanel1);
					return;

				}

			}


			setBusyCursor();
			setBtnState(false);

			int sa = 0;
			int da = 0;

			String string_sa1 = "";
			String string_sa2 = "";
			String string_da1 = "";
			String string_da2 = "";

			// Address texts are read whole from the IP fields and sent only when those fields are
			// editable.
			string_sa1 = jTextField13.getText();
			string_sa2 = jTextField15.getText();
			string_da1 = jTextField14.getText();
			string_da2 = jTextField16.getText();

			// Same index to code mapping as add0.
			if(jComboBox6.getSelectedIndex() == 0){
				sa = 1;
			}else if(jComboBox6.getSelectedIndex() == 1){
				sa = 2;
			}else if(jComboBox6.getSelectedIndex() == 2){
				sa = 7;
			}else if(jComboBox6.getSelectedIndex() == 3){
				sa = 8;
			}else if(jComboBox6.getSelectedIndex() == 4){
				sa = 9;
			}

			if(jComboBox7.getSelectedIndex() == 0){
				da = 1;
			}else if(jComboBox7.getSelectedIndex() == 1){
				da = 2;
			}else if(jComboBox7.getSelectedIndex() == 2){
				da = 7;
			}else if(jComboBox7.getSelectedIndex() == 3){
				da = 8;
			}else if(jComboBox7.getSelectedIndex() == 4){
				da = 9;
			}


			java.util.Vector vec = new java.util.Vector();
			java.util.Vector vec1 = new java.util.Vector();

			// Same layout as add0: the value 4 to the column checked for existence, then the
			// editable addresses, then the two mode codes.
			vec1.add(new SnmpInt(4));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20." + rule + "." + subRule);

			if(jTextField13.isEditable()){

				vec1.add(new SnmpIpAddress(string_sa1));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3." + rule + "." + subRule);

			}

			if(jTextField15.isEditable()){

				vec1.add(new SnmpIpAddress(string_sa2));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4." + rule + "." + subRule);

			}

			if(jTextField14.isEditable()){

				vec1.add(new SnmpIpAddress(string_da1));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5." + rule + "." + subRule);

			}

			if(jTextField16.isEditable()){

				vec1.add(new SnmpIpAddress(string_da2));
				vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6." + rule + "." + subRule);

			}

			vec1.add(new SnmpInt(sa));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9." + rule + "." + subRule);

			vec1.add(new SnmpInt(da));
			vec.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10." + rule + "." + subRule);

			// Converts the two vectors into typed arrays with matching indexes for setValues.
			Object[] oids = vec.toArray();
			Object[] values = vec1.toArray();
			String[] st_oids = new String[oids.length];
			SnmpVar[] snmpVars = new SnmpVar[values.length];

			for(int s=0; s<oids.length; s++){

				st_oids[s] = (String)oids[s];
				snmpVars[s] = (SnmpVar)values[s];

			}

			try {

				miniDslamUtil.setValues(st_oids, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");

			} catch(Exception ex) {

				ex.printStackTrace();

			}

			// As in add0, the dialog closes once the request is sent.
			cfgDlg1.setVisible(false);

		}

	}

	/**
	 * One instance per octet field: a double click or focus selects the octet text, and a typed
	 * dot moves focus to the next octet of the same address.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener{

		FilterSubRule_Screen screen;

		private JTextField textField = null;
		private Vector ipAddressFieldVec = new Vector();
		private int order = 0;

		/**
		 * order is this field's index in vec, which follows the component order found by
		 * getIPAddressField.
		 */
		public IPAddressField_IPAddressField_conn(FilterSubRule_Screen screen, JTextField textField, int order, Vector vec){

			this.screen = screen;

			ipAddressFieldVec = vec;
			this.textField = textField;
			this.order = order;

		}

		public void mousePressed(MouseEvent e) {


		}

		public void mouseClicked(MouseEvent e) {

			// A double click selects the whole octet so typing replaces it.
			if(e.getClickCount() >= 2)
				textField.selectAll();

		}

		public void mouseExited(MouseEvent e) {


		}

		public void keyReleased(KeyEvent e) {

			//a typed dot moves the focus to the next octet field
			if(e.getKeyCode() == KeyEvent.VK_DECIMAL || e.getKeyCode() == KeyEvent.VK_PERIOD){

				// Acts only while this octet still holds focus.
				if(((JTextField)ipAddressFieldVec.get(order)).hasFocus()){

					// Octet 3 is the last, so a dot there does not move focus.
					if(order != 3){

						((JTextField)ipAddressFieldVec.get(order + 1)).requestFocus();

					}

				}

			}

		}

		public void focusLost(FocusEvent e) {


		}

		public void focusGained(FocusEvent e) {

			// Selecting on focus lets the next digits replace the octet instead of being added to
			// it.
			textField.selectAll();

		}

		public void keyTyped(KeyEvent e) {


		}

		public void keyPressed(KeyEvent e) {


		}


	}

}


/**
 * Forwards view selection changes, each of which re-queries the device.
 */
class FilterSubRule_Screen_jComboBox1_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox1_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jComboBox1_actionPerformed(e);

	}

}


/**
 * Forwards SA mode changes in the Ethernet dialog.
 */
class FilterSubRule_Screen_jComboBox2_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox2_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jComboBox2_actionPerformed(e);

	}

}


/**
 * Forwards DA mode changes in the Ethernet dialog.
 */
class FilterSubRule_Screen_jComboBox3_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox3_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jComboBox3_actionPerformed(e);

	}

}


/**
 * Forwards VID mode changes in the Ethernet dialog.
 */
class FilterSubRule_Screen_jComboBox4_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox4_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jComboBox4_actionPerformed(e);

	}

}


/**
 * Forwards priority mode changes in the Ethernet dialog.
 */
class FilterSubRule_Screen_jComboBox5_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox5_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jComboBox5_actionPerformed(e);

	}

}


/**
 * Forwards the Ethernet add button, which opens the Ethernet dialog.
 */
class FilterSubRule_Screen_addBtn0_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_addBtn0_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.addBtn0_actionPerformed(e);

	}

}


/**
 * Forwards the Ethernet dialog's Cancel button.
 */
class FilterSubRule_Screen_cancelBtn0_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_cancelBtn0_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.cancelBtn0_actionPerformed(e);

	}

}


/**
 * Forwards source mode changes in the IP dialog.
 */
class FilterSubRule_Screen_jComboBox6_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox6_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jComboBox6_actionPerformed(e);

	}

}


/**
 * Forwards destination mode changes in the IP dialog.
 */
class FilterSubRule_Screen_jComboBox7_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox7_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.jComboBox7_actionPerformed(e);

	}

}


/**
 * Forwards the IP dialog's OK button to add1.
 */
class FilterSubRule_Screen_okBtn1_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_okBtn1_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.okBtn1_actionPerformed(e);

	}

}


/**
 * Forwards the IP dialog's Cancel button.
 */
class FilterSubRule_Screen_cancelBtn1_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_cancelBtn1_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.cancelBtn1_actionPerformed(e);

	}

}


/**
 * Forwards the IP add button, which opens the IP dialog.
 */
class FilterSubRule_Screen_addBtn1_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_addBtn1_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.addBtn1_actionPerformed(e);

	}

}


/**
 * Forwards the refresh button to a new background query.
 */
class FilterSubRule_Screen_refreshBtn_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_refreshBtn_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.refreshBtn_actionPerformed(e);

	}

}


/**
 * Forwards the delete button, which checks the parent rule before confirming.
 */
class FilterSubRule_Screen_deleteBtn_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_deleteBtn_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.deleteBtn_actionPerformed(e);

	}

}


/**
 * Forwards the Ethernet dialog's OK button to add0.
 */
class FilterSubRule_Screen_okBtn0_actionAdapter implements ActionListener{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_okBtn0_actionAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void actionPerformed(ActionEvent e) {

		adaptee.okBtn0_actionPerformed(e);

	}

}


/**
 * Forwards focus gains on the combined table, which may enable delete.
 */
class FilterSubRule_Screen_jTable1_focusAdapter extends java.awt.event.FocusAdapter{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jTable1_focusAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void focusGained(FocusEvent e) {

		adaptee.jTable1_focusGained(e);

	}

}


/**
 * Forwards focus gains on the Ethernet table, which may enable delete.
 */
class FilterSubRule_Screen_jTable2_focusAdapter extends java.awt.event.FocusAdapter{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jTable2_focusAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void focusGained(FocusEvent e) {

		adaptee.jTable2_focusGained(e);

	}

}


/**
 * Forwards focus gains on the IP table, which may enable delete.
 */
class FilterSubRule_Screen_jTable3_focusAdapter extends java.awt.event.FocusAdapter{

	FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jTable3_focusAdapter(FilterSubRule_Screen adaptee) {

		this.adaptee = adaptee;

	}

	public void focusGained(FocusEvent e) {

		adaptee.jTable3_focusGained(e);

	}

}
