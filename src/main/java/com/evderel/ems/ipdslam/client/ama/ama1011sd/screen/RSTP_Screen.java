/*
 * Shows and edits the RSTP settings of a device over SNMP: bridge-wide values plus two ports
 * labelled GE1 and GE2. run() reads all values on a worker thread and loads them into the widgets.
 * configure() reads the widgets back, checks the timer rules and writes the values back.
 * setResult() receives the outcome of those writes and, on success, starts a fresh read. The flags
 * gb1State and gb2State record whether each port answered the last read; both the enable logic and
 * configure() rely on them.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class RSTP_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * True only when the last run() got an answer for the GE1 port query. configure() writes GE1
	 * values only while this is set, and setScreenComponetStatus touches the GE1 enable box only
	 * while it is set.
	 */
	private boolean			gb1State = false;
	/**
	 * Same as gb1State but for GE2, set from the second port query in run().
	 */
	private boolean			gb2State = false;
	/**
	 * Filled by setProperties and handed to the SNMP helper in customInit and to CommitDialog, so
	 * all of them use the same parameter object.
	 */
	private ParameterObject	po		= new ParameterObject();
	private Applet			applet	= null;
	/**
	 * Built in jbInit with this screen as its config result listener, so results of setValues
	 * calls come back through setResult.
	 */
	private SNMPUtil		miniDslamUtil = null;
	private Thread			queryThread = null;
	/**
	 * Set by stopQueryThread; run() checks it after its first two queries and then returns without
	 * touching the widgets or restoring the buttons.
	 */
	private boolean			isThreadStop = false;
	/**
	 * Order matters: run() and configure() read and write by index. Index 0 is admin status, 1 is
	 * the version combo, and 2 to 5 are bridge priority, max age, hello time and forward delay
	 * (jSpinner1 to jSpinner4). configure() keeps its own copy of this list, so both copies must
	 * change together.
	 */
	private String[]		queryOIDList1 =
		{
			".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0",
			".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",
			".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0",
			".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0",
			".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0",
			".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0"
		};
	/**
	 * Column bases without a port suffix: run() appends ".1" for GE1 and ".2" for GE2. Index 0 is
	 * port enable, 1 is priority, 2 is path cost, 3 is edge and 4 is protocol migration.
	 * configure() holds the suffixed lists, so any change here must be matched there.
	 */
	private String[]		queryOIDList2 =
		{
			".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5",
			".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3",
			".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6",
			".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11",
			".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12"
		};
	JPanel		jPanel1	= new JPanel();
	JPanel		jPanel2	= new JPanel();
	JPanel		jPanel3	= new JPanel();
	GridBagLayout	gridBagLayout1	= new GridBagLayout();
	Border	border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1,"RSTP Administrative Status");
	Border	border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border	border4 = new TitledBorder(border3,"RSTP Bridge Parameter");
	Border	border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border	border6 = new TitledBorder(border5,"RSTP Port Setting");
	JLabel	jLabel1	= new JLabel();
	JLabel	jLabel2	= new JLabel();
	JRadioButton jRadioButton1	= new JRadioButton();
	JRadioButton jRadioButton2	= new JRadioButton();
	JComboBox jComboBox1	= new JComboBox();
	GridBagLayout	gridBagLayout2	= new GridBagLayout();
	JLabel	jLabel3	= new JLabel();
	JLabel	jLabel4	= new JLabel();
	JLabel	jLabel5	= new JLabel();
	JLabel	jLabel6	= new JLabel();
	JLabel	jLabel7	= new JLabel();
	NumberJSpinner	jSpinner1	= new NumberJSpinner(10, 0, 61440, 4096,"Bridge Priority");
	NumberJSpinner	jSpinner2	= new NumberJSpinner(10, 6, 40, 1,"Max Age");
	NumberJSpinner	jSpinner3	= new NumberJSpinner(10, 1, 10, 1,"Hello Time");
	NumberJSpinner	jSpinner4	= new NumberJSpinner(10, 4, 30, 1,"Forward Delay");
	NumberJSpinner	jSpinner5	= new NumberJSpinner(10, 0, 10, 1,"Tx Hold Count");
	JLabel jLabel8			= new JLabel();
	JLabel jLabel9			= new JLabel();
	JLabel jLabel10 		= new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JLabel jLabel11			= new JLabel();
	JLabel jLabel12			= new JLabel();
	JLabel jLabel13			= new JLabel();
	JLabel jLabel14			= new JLabel();
	JLabel jLabel15			= new JLabel();
	JLabel jLabel16			= new JLabel();
	JLabel jLabel17			= new JLabel();
	JLabel jLabel18			= new JLabel();
	JCheckBox jCheckBox1	= new JCheckBox();
	JCheckBox jCheckBox2	= new JCheckBox();
	/**
	 * GE1 port priority. It is made non-editable in jbInit, like jSpinner1 and jSpinner7.
	 */
	NumberJSpinner jSpinner6			= new NumberJSpinner(0, 0, 240, 16,"GE1 Port Priority");
	NumberJSpinner jSpinner7			= new NumberJSpinner(0, 0, 240, 16,"GE2 Port Priority");
	JCheckBox jCheckBox3	= new JCheckBox();
	JCheckBox jCheckBox4	= new JCheckBox();
	NumberJSpinner jSpinner8			= new NumberJSpinner(10, 1, 200000000, 1,"GE1 Path Cost");
	NumberJSpinner jSpinner9			= new NumberJSpinner(10, 1, 200000000, 1,"GE2 Path Cost");
	JCheckBox jCheckBox5	= new JCheckBox();
	JCheckBox jCheckBox6	= new JCheckBox();
	JComboBox jComboBox2	= new JComboBox();
	JComboBox jComboBox3	= new JComboBox();
	JCheckBox jCheckBox7	= new JCheckBox();
	JCheckBox jCheckBox8	= new JCheckBox();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JPanel	jPanel4	= new JPanel();
	JButton	commitBtn		= new JButton();
	JButton	submitBtn	= new JButton();
	JButton	refreshBtn	= new JButton();
	Border border7 = BorderFactory.createEtchedBorder(0,Color.white,new Color
		(148, 145, 140));
	/**
	 * Groups the Enable and Disable radio buttons so that selecting one deselects the other. run()
	 * and configure() rely on exactly one of them being selected.
	 */
	ButtonGroup	buttonGroup1	= new ButtonGroup();

	/**
	 * Builds the screen without an applet, as main() does. jbInit then hands a null applet to the
	 * SNMP helper. Any exception from jbInit is printed and not rethrown, so a half-built panel
	 * can result.
	 */
	public RSTP_Screen()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Applet-hosted constructor. The applet must be stored before jbInit, because jbInit passes it
	 * to the SNMP helper it creates.
	 */
	public RSTP_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Stand-alone test harness. It shows the screen in an 800x600 frame and then calls the SNMP
	 * test initialiser with this panel.
	 */
	public static void main(String[] args)
	{
		JFrame	frame	= new JFrame();
		frame.setTitle("RSTP Setting Screen Test");
		frame.setSize(800, 600);
		RSTP_Screen	RSTP_Screen	= new RSTP_Screen();
		frame.getContentPane().add(RSTP_Screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(RSTP_Screen);
	}

	/**
	 * Lays out three titled sections (admin status, bridge parameters, port settings) and a button
	 * row in a single GridBag column, and wires every listener. It starts with the screen in the
	 * disabled state and creates the SNMP helper last.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(gridBagLayout1);
		jPanel1.setBorder(border2);
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setBorder(border4);
		jPanel2.setLayout(gridBagLayout3);
		jPanel3.setBorder(border6);
		jPanel3.setLayout(gridBagLayout4);
		jLabel1.setText("Administrative Status: ");
		jLabel2.setMaximumSize(new Dimension(121, 18));
		jLabel2.setMinimumSize(new Dimension(121, 18));
		jLabel2.setPreferredSize(new Dimension(121, 18));
		jLabel2.setText("Version: ");
		jRadioButton1.setText("Enable");
		jRadioButton1.addActionListener(new RSTP_Screen_jRadioButton1_actionAdapter(this));
		jRadioButton2.setText("Disable");
		jRadioButton2.addActionListener(new RSTP_Screen_jRadioButton2_actionAdapter(this));
		jLabel3.setMaximumSize(new Dimension(121, 18));
		jLabel3.setMinimumSize(new Dimension(121, 18));
		jLabel3.setPreferredSize(new Dimension(121, 18));
		jLabel3.setText("Bridge Priority: ");
		jLabel4.setText("Max Age (sec): ");
		jLabel5.setText("Hello time (sec): ");
		jLabel6.setText("Forward Delay (sec): ");
		jLabel7.setText("Tx Hold Count: ");
		jLabel8.setText("");
		jLabel9.setText("");
		jLabel10.setText("");
		jLabel11.setMaximumSize(new Dimension(121, 18));
		jLabel11.setMinimumSize(new Dimension(121, 18));
		jLabel11.setPreferredSize(new Dimension(121, 18));
		jLabel11.setText("Port Enable: ");
		jLabel12.setMaximumSize(new Dimension(121, 18));
		jLabel12.setMinimumSize(new Dimension(121, 18));
		jLabel12.setPreferredSize(new Dimension(121, 18));
		jLabel12.setText("Port Priority: ");
		jLabel13.setMaximumSize(new Dimension(121, 18));
		jLabel13.setMinimumSize(new Dimension(121, 18));
		jLabel13.setPreferredSize(new Dimension(121, 18));
		jLabel13.setText("Path Cost: ");
		jLabel14.setMaximumSize(new Dimension(121, 18));
		jLabel14.setMinimumSize(new Dimension(121, 18));
		jLabel14.setPreferredSize(new Dimension(121, 18));
		jLabel14.setText("Edge Port: ");
		jLabel15.setMaximumSize(new Dimension(121, 18));
		jLabel15.setMinimumSize(new Dimension(121, 18));
		jLabel15.setPreferredSize(new Dimension(121, 18));
		jLabel15.setText("Point-to-Point Link: ");
		jLabel16.setMaximumSize(new Dimension(121, 18));
		jLabel16.setMinimumSize(new Dimension(121, 18));
		jLabel16.setPreferredSize(new Dimension(121, 18));
		jLabel16.setText("Protocol Migration: ");
		jLabel17.setText("GE1");
		jLabel18.setToolTipText("");
		jLabel18.setText("GE2");
		jCheckBox1.setText("Enable");
		jCheckBox1.addActionListener(new RSTP_Screen_jCheckBox1_actionAdapter(this));
		jCheckBox2.setText("Enable");
		jCheckBox2.addActionListener(new RSTP_Screen_jCheckBox2_actionAdapter(this));
		jCheckBox3.setText("Default");
		jCheckBox3.addActionListener(new RSTP_Screen_jCheckBox3_actionAdapter(this));
		jCheckBox4.setText("Default");
		jCheckBox4.addActionListener(new RSTP_Screen_jCheckBox4_actionAdapter(this));
		jCheckBox5.setText("Edge");
		jCheckBox6.setText("Edge");
		jCheckBox7.setText("Check");
		jCheckBox8.setText("Check");
		jSpinner1.setPreferredSize(new Dimension(27, 24));
		jSpinner2.setPreferredSize(new Dimension(27, 24));
		jSpinner3.setPreferredSize(new Dimension(27, 24));
		jSpinner4.setPreferredSize(new Dimension(27, 24));
		jSpinner5.setPreferredSize(new Dimension(27, 24));
		jSpinner6.setPreferredSize(new Dimension(27, 24));
		jSpinner7.setPreferredSize(new Dimension(27, 24));
		jSpinner8.setPreferredSize(new Dimension(27, 24));
		jSpinner9.setPreferredSize(new Dimension(27, 24));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new RSTP_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new RSTP_Screen_commitBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new RSTP_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new RSTP_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new RSTP_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new RSTP_Screen_refreshBtn_actionAdapter(this));
		// The three buttons sit in a plain etched panel in flow order Refresh, Submit, Commit.
		jPanel4.setBorder(border7);
		jPanel4.add(refreshBtn);
		jPanel4.add(submitBtn);
		jPanel4.add(commitBtn);
		add(jPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0,
					1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
		add(jPanel2,
				new GridBagConstraints(0, 1, 1, 1, 1.0,
					1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
		add(jPanel3,
				new GridBagConstraints(0, 2, 1, 1, 1.0,
					1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
		// Row 3 has a vertical weight of 0.0, so the button row keeps its height while the three
		// sections share any extra vertical space.
		add(jPanel4,
				new GridBagConstraints(0, 3, 1, 1, 1.0,
					0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 0, 0));
		// Section 1 grid: row 0 holds the label and the Enable/Disable radios, and row 1 holds the
		// version label and combo.
		jPanel1.add(jLabel1, 		new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel1.add(jLabel2,       new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 5, 30), 0, 0));
		jPanel1.add(jRadioButton1,        new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel1.add(jRadioButton2,       new GridBagConstraints(2, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 20, 0, 10), 0, 0));
		jPanel1.add(jComboBox1,        new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel2.add(jLabel3, 		new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel2.add(jSpinner1, 		new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel4,       new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel2.add(jSpinner2,       new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel8,     new GridBagConstraints(2, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 10), 0, 0));
		jPanel2.add(jLabel5, 		new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 3), 0, 0));
		jPanel2.add(jSpinner3, 		new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel9,      new GridBagConstraints(2, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 10), 0, 0));
		jPanel2.add(jSpinner4,       new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel10,        new GridBagConstraints(2, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 10), 0, 0));
		jPanel2.add(jSpinner5,       new GridBagConstraints(1, 4, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel2.add(jLabel7, 		new GridBagConstraints(0, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 5, 30), 0, 0));
		// Port section grid: column 0 holds row labels, columns 1 and 2 belong to GE1, and columns
		// 3 and 4 belong to GE2. The GE1 header gets an ipadx of 16 and an ipady of -2.
		jPanel3.add(jLabel17,          new GridBagConstraints(1, 0, 2, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 16, -2));
		jPanel3.add(jLabel18,        new GridBagConstraints(3, 0, 2, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 20, 5, 10), 0, 0));
		jPanel3.add(jLabel11,			new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel3.add(jCheckBox1,			new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel3.add(jCheckBox2,			new GridBagConstraints(3, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 20, 0, 0), 0, 0));
		jPanel3.add(jLabel12,		new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel3.add(jSpinner6,			new GridBagConstraints(1, 2, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel3.add(jSpinner7,			new GridBagConstraints(3, 2, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 20, 0, 10), 0, 0));
		jPanel3.add(jLabel13,		new GridBagConstraints(0, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel3.add(jSpinner8,			new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel3.add(jSpinner9,			new GridBagConstraints(3, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 20, 0, 10), 0, 0));
		jPanel3.add(jCheckBox5,			new GridBagConstraints(1, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel3.add(jLabel14,		new GridBagConstraints(0, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel3.add(jCheckBox6,			new GridBagConstraints(3, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 20, 0, 0), 0, 0));
		jPanel3.add(jLabel15,   new GridBagConstraints(0, 5, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 30), 0, 0));
		jPanel3.add(jComboBox2,			new GridBagConstraints(1, 5, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		jPanel3.add(jComboBox3,			new GridBagConstraints(3, 5, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 20, 0, 10), 0, 0));
		jPanel3.add(jCheckBox7,			new GridBagConstraints(1, 6, 2, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel3.add(jLabel16,		new GridBagConstraints(0, 6, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 5, 30), 0, 0));
		// The GE1 "Default" box uses the same cell (1,3) as the GE1 path-cost spinner, and
		// jCheckBox4 shares cell (3,3) with jSpinner9. customInit hides both boxes.
		jPanel3.add(jCheckBox3,			new GridBagConstraints(1, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 5), 0, 0));
		jPanel3.add(jCheckBox4,			new GridBagConstraints(3, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 20, 0, 5), 0, 0));
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);

		jPanel2.add(jLabel6,   new GridBagConstraints(0, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 10, 0, 7), 0, 0));
		jPanel3.add(jCheckBox8,
					new GridBagConstraints(3, 6, 1, 1, 0.0,
						0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 20, 5, 0), 0, 0));
		jSpinner1.setEditable(false);
		jSpinner6.setEditable(false);
		jSpinner7.setEditable(false);
		// Combo indexes are tied to device values. In run(), 0 maps to index 0 and 2 maps to index
		// 1. configure() maps index 0 back to 0 and any other index to 2.
		jComboBox1.addItem("STP Compatible");
		jComboBox1.addItem("RSTP");
		// jComboBox2 and jComboBox3 serve the point-to-point row. No query or write in this class
		// reads them, and customInit hides them.
		jComboBox2.addItem("Yes");
		jComboBox2.addItem("No");
		jComboBox2.addItem("Auto");
		jComboBox3.addItem("Yes");
		jComboBox3.addItem("No");
		jComboBox3.addItem("Auto");

		// Case if First load screen, default select Disable radio button
		jRadioButton2.setSelected(true);
		// At this point gb1State and gb2State are still false, so the port enable boxes are left
		// as they are while everything else is disabled.
		this.setScreenComponetStatus(false);

		UIUtil.setAllComponentFont(this);

		// The helper must exist before customInit, which gives it the parameter object and starts
		// the first query through it.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}
	public void setBusyCursor()
	{
		setCursor(UIUtil.getBusyCursor());
	}
	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
	}
	/**
	 * Turns all three action buttons on or off together. run() and configure() switch them off
	 * while work is in progress, which stops overlapping reads and writes from this screen.
	 */
	public void setBtnState(boolean newState)
	{
		refreshBtn.setEnabled(newState);
		submitBtn.setEnabled(newState);
		commitBtn.setEnabled(newState);
	}
	public void clearScreen()
	{

	}

	/**
	 * Stores the caller's properties in po. The SNMP helper only receives po in customInit, so
	 * this is expected to run first.
	 */
	@Override
	public void setProperties(Properties properties)
	{
		this.po.setParameters(properties);

	}

	/**
	 * Enables or disables the GE1 priority, path cost, edge and migration controls without looking
	 * at the admin or port-enable state. run() therefore calls setActionJCheckBox1 afterwards to
	 * reapply those rules.
	 */
	public void setGB1State(boolean newState)
	{
		jSpinner6.setEnabled(newState);
		jSpinner8.setEnabled(newState);
		jCheckBox5.setEnabled(newState);
		jCheckBox7.setEnabled(newState);
	}

	/**
	 * GE2 version of setGB1State, covering jSpinner7, jSpinner9, jCheckBox6 and jCheckBox8.
	 */
	public void setGB2State(boolean newState)
	{
		jSpinner7.setEnabled(newState);
		jSpinner9.setEnabled(newState);
		jCheckBox6.setEnabled(newState);
		jCheckBox8.setEnabled(newState);
	}

	/**
	 * hides the unused controls and starts the first query
	 */
	@Override
	public void customInit(Applet arg0)
	{
		this.jSpinner5.setVisible(false);
		this.jLabel7.setVisible(false);
		this.jLabel15.setVisible(false);
		this.jComboBox2.setVisible(false);
		this.jComboBox3.setVisible(false);
		this.jCheckBox3.setVisible(false);
		this.jCheckBox4.setVisible(false);

		// po must reach the helper before the query thread starts, since run() queries through
		// that helper at once.
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * stops the running query
	 */
	@Override
	public void destroy()
	{
		stopQueryThread();
	}

	/**
	 * Clears the stop flag and runs this object's run() on a new thread. The field keeps only the
	 * newest thread; an earlier one is not stopped here.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag first, so a thread that wakes after the interrupt sees it at its next
	 * check, then drops the reference.
	 */
	public void stopQueryThread()
	{
		isThreadStop = true;
		if(queryThread != null)
		{
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * when thread running , refresh screen value
	 */
	@Override
	public void run()
	{
		// Busy cursor and disabled buttons stay in place until the end of this method or the
		// timeout branch.
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		try
		{
			Object	result1	= null;
				// 1 : get rstp default setting
				result1 = miniDslamUtil.queryValues(queryOIDList1,SNMPUtil.QUERY_TYPE_MULTI);
				// Checked right after the first query, so a stopped screen does not overwrite
				// widgets with stale results.
				if(isThreadStop)
				{
					return;
				}
				// A failed bridge query ends the refresh at this point. Only Refresh is
				// re-enabled, so Submit and Commit stay off until a later read succeeds.
				if(result1 == null || result1 instanceof SnmpNull)
				{
					// 22: request timed out
					if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
					}
					else
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							this.miniDslamUtil.getLastErrorString(),
							0);
					}
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				else
				{
					// The result is cast by position to match queryOIDList1. Each element is cast
					// to SnmpInt, so a value of any other type raises an exception that the outer
					// catch prints before the buttons are restored.
					SnmpVar[] var = (SnmpVar[])result1;
					int	value1 = ((SnmpInt)var[0]).intValue();
					// Only 1 counts as enabled. Any other value selects Disable and greys out the
					// controls.
					if(value1 == 1)
					{
						this.jRadioButton1.setSelected(true);
						this.setScreenComponetStatus(true);
					}
					else
					{
						this.jRadioButton2.setSelected(true);
						this.setScreenComponetStatus(false);
					}

					int	value2 = ((SnmpInt)var[1]).intValue();
					// Only 0 and 2 change the combo; any other value leaves the current selection
					// as it is.
					if(value2 == 0)
					{
						this.jComboBox1.setSelectedIndex(0);
					}
					if(value2 == 2)
					{
						this.jComboBox1.setSelectedIndex(1);
					}

					int	value3 = ((SnmpInt)var[2]).intValue();
					this.jSpinner1.getModel().setValue(new Integer(value3));

					int	value4 = ((SnmpInt)var[3]).intValue();
					this.jSpinner2.getModel().setValue(new Integer(value4));

					int	value5 = ((SnmpInt)var[4]).intValue();
					this.jSpinner3.getModel().setValue(new Integer(value5));

					int	value6 = ((SnmpInt)var[5]).intValue();
					this.jSpinner4.getModel().setValue(new Integer(value6));

					// Builds per-port OID lists by adding the port number, for example the base
					// ending ".2.1.5" becomes ".2.1.5.1" for GE1 and ".2.1.5.2" for GE2. These
					// match the fixed lists in configure().
					String[] gb1OIDList = new String[queryOIDList2.length];
					String[] gb2OIDList = new String[queryOIDList2.length];
					for (int i = 0; i < gb1OIDList.length; i++)
					{
						gb1OIDList[i] = new StringBuffer().append(queryOIDList2[i]).append(".1").toString();
						gb2OIDList[i] = new StringBuffer().append(queryOIDList2[i]).append(".2").toString();
					}
					Object result2 = miniDslamUtil.queryValues(gb1OIDList,SNMPUtil.QUERY_TYPE_MULTI);
					if(isThreadStop)
					{
						return;
					}
					// A port that does not answer is treated as unavailable. Its flag is cleared,
					// so configure() will skip writing it until a later read succeeds.
					if(result2 == null || result2 instanceof SnmpNull)
					{
						this.gb1State = false;
						this.setGB1State(false);
					}
					else
					{
						this.gb1State = true;
						// setGB1State(true) enables the port controls unconditionally. The
						// setActionJCheckBox1 call below then narrows them to the admin status and
						// the port-enable box just loaded.
						this.setGB1State(true);
						var = (SnmpVar[])result2;

						int	gb1value1 = ((SnmpInt)var[0]).intValue();
						// Every box maps value 1 to ticked and any other value to unticked.
						// configure() writes 1 or 0 back.
						if(gb1value1 == 1)
						{
							this.jCheckBox1.setSelected(true);
						}
						else
						{
							this.jCheckBox1.setSelected(false);
						}
						// Runs after jCheckBox1 is set from the device, so the enabled state
						// follows the loaded value and not the previous one.
						this.setActionJCheckBox1();


						int	gb1value2 = ((SnmpInt)var[1]).intValue();
						this.jSpinner6.getModel().setValue(new Integer(gb1value2));

						int	gb1value3 = ((SnmpInt)var[2]).intValue();
						this.jSpinner8.getModel().setValue(new Integer(gb1value3));


						int	gb1value4 = ((SnmpInt)var[3]).intValue();
						if(gb1value4 == 1)
						{
							this.jCheckBox5.setSelected(true);
						}
						else
						{
							this.jCheckBox5.setSelected(false);
						}

						int	gb1value5 = ((SnmpInt)var[4]).intValue();
						if(gb1value5 == 1)
						{
							this.jCheckBox7.setSelected(true);
						}
						else
						{
							this.jCheckBox7.setSelected(false);
						}
					}

					// Unlike the GE1 query, there is no stop-flag check after this one, so its
					// results are applied even after stopQueryThread.
					Object result3 = miniDslamUtil.queryValues(gb2OIDList,SNMPUtil.QUERY_TYPE_MULTI);
					if(result3 == null || result3 instanceof SnmpNull)
					{
						this.gb2State = false;
						this.setGB2State(false);
					}
					else
					{
						this.gb2State = true;
						this.setGB2State(true);
						var = (SnmpVar[])result3;

						int	gb2value1 = ((SnmpInt)var[0]).intValue();
						if(gb2value1 == 1)
						{
							this.jCheckBox2.setSelected(true);
						}
						else
						{
							this.jCheckBox2.setSelected(false);
						}
						// Same ordering reason as for GE1: the GE2 enable box is loaded first,
						// then the dependent controls are updated from it.
						this.setActionJCheckBox2();

						int	gb2value2 = ((SnmpInt)var[1]).intValue();
						this.jSpinner7.getModel().setValue(new Integer(gb2value2));

						int	gb2value3 = ((SnmpInt)var[2]).intValue();
						this.jSpinner9.getModel().setValue(new Integer(gb2value3));

						int	gb2value4 = ((SnmpInt)var[3]).intValue();
						if(gb2value4 == 1)
						{
							this.jCheckBox6.setSelected(true);
						}
						else
						{
							this.jCheckBox6.setSelected(false);
						}

						int	gb2value5 = ((SnmpInt)var[4]).intValue();
						if(gb2value5 == 1)
						{
							this.jCheckBox8.setSelected(true);
						}
						else
						{
							this.jCheckBox8.setSelected(false);
						}
					}
				}
	    }
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// Reached after a normal finish or after an exception in the try block, so the buttons and
		// cursor are restored in both cases.
		this.setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Called by Submit. It collects the widget values, checks the timer rules, then writes the
	 * bridge values, then GE1 and GE2 if each answered the last read. On success the buttons stay
	 * disabled and the cursor busy until setResult. Validation failures and exceptions restore
	 * them here.
	 */
	public void configure()
	{
		this.setBusyCursor();
		this.setBtnState(false);

		String[] queryOIDList1 =
			{
				".1.3.6.1.4.1.3646.1300.8.2.4.1.1.0",
				".1.3.6.1.4.1.3646.1300.8.2.4.1.2.0",
				".1.3.6.1.4.1.3646.1300.8.2.4.1.4.0",
				".1.3.6.1.4.1.3646.1300.8.2.4.1.12.0",
				".1.3.6.1.4.1.3646.1300.8.2.4.1.13.0",
				".1.3.6.1.4.1.3646.1300.8.2.4.1.14.0"
			};
		// Must stay index-for-index in step with the read order in run(): enable, priority, path
		// cost, edge, migration, with the ".1" suffix for GE1 and ".2" for GE2.
		String[] queryOIDList2 =
			{
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.1",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.1",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.1",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.1",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.1"
			};
		String[] queryOIDList3 =
			{
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.5.2",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.3.2",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.6.2",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.11.2",
				".1.3.6.1.4.1.3646.1300.8.2.4.2.1.12.2"
			};

			// 1: get rstp default setting
			int[] objvalue1 = new int[6];
			int[] gb1objvalue = new int[5];
			int[] gb2objvalue = new int[5];
			// objvalue1 follows the same index order as queryOIDList1. The admin radio gives 1 for
			// Enable and 0 for Disable.
			if (jRadioButton1.isSelected())
			{
				objvalue1[0] = 1;
			}
			else
			{
				objvalue1[0] = 0;
			}

			int stprSetting = this.jComboBox1.getSelectedIndex();
			if (stprSetting == 0)
			{
				objvalue1[1] = 0;
			}
			else
			{
				objvalue1[1] = 2;
			}

			// The unboxing cast expects the spinner model to hold an Integer, which is what run()
			// stores in it.
			int bdPriority = (Integer)this.jSpinner1.getModel().getValue();
			objvalue1[2] = bdPriority;

			int maxAge = (Integer)this.jSpinner2.getModel().getValue();
			objvalue1[3] = maxAge;

			int helloTime = (Integer)this.jSpinner3.getModel().getValue();
			objvalue1[4] = helloTime;

			int fwdDelay = (Integer)this.jSpinner4.getModel().getValue();
			objvalue1[5] = fwdDelay;

			// 2: check and set rstp default setting
			if(objvalue1[3] < 2 * (objvalue1[4] + 1))
			{
				String errorMsg = "Please follow the rule: \"Max Age\" >= 2 * " +
					"(\"Hello Time\" + 1)!";
				JOptionPane.showConfirmDialog(UIUtil.getFrame(this), errorMsg,
					"Invalid Value", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
				this.setBtnState(true);
				setNormalCursor();
				return;
			}
			// Index 5 is forward delay. Example: delay 15 allows max age up to 2*(15-1) = 28, so
			// 20 passes. Delay 4 allows only 6, so max age 20 is refused.
			if(2 * (objvalue1[5] - 1) < objvalue1[3])
			{
				String errorMsg = "Please follow the rule: \"Max Age\" <= 2 * " +
					"(\"ForwardDelay\" - 1)!";
				JOptionPane.showConfirmDialog(UIUtil.getFrame(this), errorMsg,
					"Invalid Value", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
				this.setBtnState(true);
				setNormalCursor();
				return;
			}
			SnmpVar[] var = new SnmpVar[6];
			int	value1 = objvalue1[0];
			var[0] = new SnmpInt(value1);
			int	value2 = objvalue1[1];
			var[1] = new SnmpInt(value2);
			int	value3 = objvalue1[2];
			var[2] = new SnmpInt(value3);
			int	value4 = objvalue1[3];
			var[3] = new SnmpInt(value4);
			int	value5 = objvalue1[4];
			var[4] = new SnmpInt(value5);
			int	value6 = objvalue1[5];
			var[5] = new SnmpInt(value6);
			try
			{
				// The bridge values are sent before either port. An exception here skips both port
				// writes and lands in the catch below.
				miniDslamUtil.setValues(queryOIDList1, var,SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");

				// 3: get and set GB1 default setting
				if(gb1State)
				{
					if (this.jCheckBox1.isSelected())
					{
						gb1objvalue[0] = 1;
					}
					else
					{
						gb1objvalue[0] = 0;
					}

					int gb1PortPriority = (Integer)this.jSpinner6.getModel().getValue();
					gb1objvalue[1] = gb1PortPriority;

					int gb1Cost = (Integer)this.jSpinner8.getModel().getValue();
					gb1objvalue[2] = gb1Cost;

					if (this.jCheckBox5.isSelected())
					{
						gb1objvalue[3] = 1;
					}
					else
					{
						gb1objvalue[3] = 0;
					}

					if (this.jCheckBox7.isSelected())
					{
						gb1objvalue[4] = 1;
					}
					else
					{
						gb1objvalue[4] = 0;
					}

					SnmpVar[] gb1var = new SnmpVar[5];
					gb1var[0] = new SnmpInt(gb1objvalue[0]);
					gb1var[1] = new SnmpInt(gb1objvalue[1]);
					gb1var[2] = new SnmpInt(gb1objvalue[2]);
					gb1var[3] = new SnmpInt(gb1objvalue[3]);
					gb1var[4] = new SnmpInt(gb1objvalue[4]);
					// Each setValues call carries its own label, which keeps the bridge, GE1 and
					// GE2 writes apart in the results.
					miniDslamUtil.setValues(queryOIDList2, gb1var,SNMPUtil.SET_MULTIPLE_VALUE,"GB1RSTPSetting");
				}

	 			// 4: get and set GB2 default setting
				if(gb2State)
				{
					if (this.jCheckBox2.isSelected())
					{
						gb2objvalue[0] = 1;
					}
					else
					{
						gb2objvalue[0] = 0;
					}

					int gb2PortPriority = (Integer)this.jSpinner7.getModel().getValue();
					gb2objvalue[1] = gb2PortPriority;

					int gb2Cost = (Integer)this.jSpinner9.getModel().getValue();
					gb2objvalue[2] = gb2Cost;

					if (this.jCheckBox6.isSelected())
					{
						gb2objvalue[3] = 1;
					}
					else
					{
						gb2objvalue[3] = 0;
					}


					if (this.jCheckBox8.isSelected())
					{
						gb2objvalue[4] = 1;
					}
					else
					{
						gb2objvalue[4] = 0;
					}

					SnmpVar[] gb2var = new SnmpVar[5];
					gb2var[0] = new SnmpInt(gb2objvalue[0]);
					gb2var[1] = new SnmpInt(gb2objvalue[1]);
					gb2var[2] = new SnmpInt(gb2objvalue[2]);
					gb2var[3] = new SnmpInt(gb2objvalue[3]);
					gb2var[4] = new SnmpInt(gb2objvalue[4]);
					miniDslamUtil.setValues(queryOIDList3, gb2var,SNMPUtil.SET_MULTIPLE_VALUE,"GB2RSTPSetting");
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					ex.toString(), 0);
				this.setBtnState(true);
				setNormalCursor();
				return;
			}
	}

	/**
	 * Receives the outcome of a setValues call. The buttons are re-enabled first. On failure it
	 * reports the error and restores the cursor. On success it waits, then starts a new query,
	 * which takes over the cursor and buttons.
	 */
	@Override
	public void setResult(ConfigResultEvent event)
	{
		this.setBtnState(true);

		Vector errorTable = SNMPUtil.getConfigResult(event);
		// A failure is either a timeout, which gets a fixed message and disables Submit, or some
		// other error, which is shown from the error table.
		if(!SNMPUtil.isConfigSuccess(errorTable))
		{
			if(SNMPUtil.isTimeOut(errorTable))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					"Time out. Maybe device is unreachable or SNMP community " +
					"is read only.", 0);
				// This runs after setBtnState(true), so after a timeout Refresh and Commit are
				// enabled and Submit is not.
				submitBtn.setEnabled(false);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), errorTable);
			}
			setNormalCursor();
		}
		else
		{
			// Any exception from the sleep or from starting the thread is caught and ignored, so
			// no re-read happens in that case.
			try
			{
				// The pause runs on the thread that delivered this result.
				Thread.sleep(1000);
				startQueryThread();
			}
			catch (Exception ex1)
			{
			}
		}
	}

	/**
	 * Applies the admin Enable/Disable state to every edit control, hidden ones included. The port
	 * enable boxes change only for ports that answered. When enabling, controls are re-disabled
	 * per port: all of them if the port's enable box is unticked, and only path cost if its
	 * "Default" box is ticked.
	 */
	public void setScreenComponetStatus(boolean newStatus)
	{
		if(gb1State)
		{
			this.jCheckBox1.setEnabled(newStatus);
		}
		if(gb2State)
		{
			this.jCheckBox2.setEnabled(newStatus);
		}
		this.jCheckBox3.setEnabled(newStatus);
		this.jCheckBox4.setEnabled(newStatus);
		this.jCheckBox5.setEnabled(newStatus);
		this.jCheckBox6.setEnabled(newStatus);
		this.jCheckBox7.setEnabled(newStatus);
		this.jCheckBox8.setEnabled(newStatus);
		this.jSpinner1.setEnabled(newStatus);
		this.jSpinner2.setEnabled(newStatus);
		this.jSpinner3.setEnabled(newStatus);
		this.jSpinner4.setEnabled(newStatus);
		this.jSpinner5.setEnabled(newStatus);
		this.jSpinner6.setEnabled(newStatus);
		this.jSpinner7.setEnabled(newStatus);
		this.jSpinner8.setEnabled(newStatus);
		this.jSpinner9.setEnabled(newStatus);
		this.jComboBox1.setEnabled(newStatus);
		this.jComboBox2.setEnabled(newStatus);
		this.jComboBox3.setEnabled(newStatus);
		if(newStatus == true)
		{
			// Example: admin enabled with GE1 unticked. The priority, path cost, edge, migration,
			// Default and point-to-point controls for GE1 are switched back off, while GE2 is
			// judged on its own box.
			if(!this.jCheckBox1.isSelected())
			{
				this.jCheckBox3.setEnabled(false);
				this.jCheckBox5.setEnabled(false);
				this.jCheckBox7.setEnabled(false);
				this.jSpinner6.setEnabled(false);
				this.jSpinner8.setEnabled(false);
				this.jComboBox2.setEnabled(false);
			}
			if(!this.jCheckBox2.isSelected())
			{
				this.jCheckBox4.setEnabled(false);
				this.jCheckBox6.setEnabled(false);
				this.jCheckBox8.setEnabled(false);
				this.jSpinner7.setEnabled(false);
				this.jSpinner9.setEnabled(false);
				this.jComboBox3.setEnabled(false);
			}
			// Path cost is editable only when "Default" is unticked. Since customInit hides the
			// Default boxes, they stay unticked unless changed elsewhere.
			if(this.jCheckBox1.isSelected())
			{
				this.jSpinner8.setEnabled(!this.jCheckBox3.isSelected());
			}
			if(this.jCheckBox2.isSelected())
			{
				this.jSpinner9.setEnabled(!this.jCheckBox4.isSelected());
			}
		}
	}

	/**
	 * Recomputes GE1's dependent controls from the port enable box. If admin status is not Enable,
	 * or GE1 did not answer, the enable box is disabled as well. Called from the box's action and
	 * from run() after loading.
	 */
	public void setActionJCheckBox1()
	{
		if (jRadioButton1.isSelected() && gb1State)
		{
			boolean newStatus = this.jCheckBox1.isSelected();
			this.jCheckBox3.setEnabled(newStatus);
			this.jCheckBox5.setEnabled(newStatus);
			this.jCheckBox7.setEnabled(newStatus);
			this.jSpinner6.setEnabled(newStatus);
			this.jSpinner8.setEnabled(newStatus);
			this.jComboBox2.setEnabled(newStatus);
			if(this.jCheckBox1.isSelected())
			{
				this.jSpinner8.setEnabled(!this.jCheckBox3.isSelected());
			}
		}
		else
		{
			this.jCheckBox1.setEnabled(false);
			this.jCheckBox3.setEnabled(false);
			this.jCheckBox5.setEnabled(false);
			this.jCheckBox7.setEnabled(false);
			this.jSpinner6.setEnabled(false);
			this.jSpinner8.setEnabled(false);
			this.jComboBox2.setEnabled(false);
		}
	}

	/**
	 * GE2 version of setActionJCheckBox1, driven by jCheckBox2, jCheckBox4 and gb2State.
	 */
	public void setActionJCheckBox2()
	{
		if (jRadioButton1.isSelected() && gb2State)
		{
			boolean newStatus = this.jCheckBox2.isSelected();
			this.jCheckBox4.setEnabled(newStatus);
			this.jCheckBox6.setEnabled(newStatus);
			this.jCheckBox8.setEnabled(newStatus);
			this.jSpinner7.setEnabled(newStatus);
			this.jSpinner9.setEnabled(newStatus);
			this.jComboBox3.setEnabled(newStatus);
			if(this.jCheckBox2.isSelected())
			{
				this.jSpinner9.setEnabled(!this.jCheckBox4.isSelected());
			}
		}
		else
		{
			this.jCheckBox2.setEnabled(false);
			this.jCheckBox4.setEnabled(false);
			this.jCheckBox6.setEnabled(false);
			this.jCheckBox8.setEnabled(false);
			this.jSpinner7.setEnabled(false);
			this.jSpinner9.setEnabled(false);
			this.jComboBox3.setEnabled(false);
		}
	}

	/**
	 * Does nothing unless admin is Enable and GE1 is enabled, so a "Default" toggle cannot
	 * re-enable path cost on a disabled port.
	 */
	public void setActionJCheckBox3()
	{
		if (jRadioButton1.isSelected() && this.jCheckBox1.isSelected())
		{
		  boolean newStatus = this.jCheckBox3.isSelected();
		  this.jSpinner8.setEnabled(!newStatus);
		}
	}

	/**
	 * Same rule as setActionJCheckBox3, for jCheckBox4 and jSpinner9 on GE2.
	 */
	public void setActionJCheckBox4()
	{
		if (jRadioButton1.isSelected() && this.jCheckBox2.isSelected())
		{
		  boolean newStatus = this.jCheckBox4.isSelected();
		  this.jSpinner9.setEnabled(!newStatus);
		}
	}

	/**
	 * Selecting Enable runs the full enable logic, which also reapplies each port's own enable
	 * box.
	 */
	public void jRadioButton1_actionPerformed(ActionEvent e)
	{
		this.setScreenComponetStatus(true);
	}

	public void jRadioButton2_actionPerformed(ActionEvent e)
	{
		this.setScreenComponetStatus(false);
	}

	public void jCheckBox1_actionPerformed(ActionEvent e)
	{
		setActionJCheckBox1();
	}

	public void jCheckBox2_actionPerformed(ActionEvent e)
	{
		setActionJCheckBox2();
	}

	public void jCheckBox3_actionPerformed(ActionEvent e)
	{
		setActionJCheckBox3();
	}

	public void jCheckBox4_actionPerformed(ActionEvent e)
	{
		setActionJCheckBox4();
	}

	/**
	 * Refresh starts a new read thread. The button is disabled while a read runs, which keeps it
	 * from being pressed again until then.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	public void submitBtn_actionPerformed(ActionEvent e)
	{
		configure();
	}

	/**
	 * Commit hands the shared parameter object to a new CommitDialog and calls commit() on it. It
	 * does not go through configure() or setResult.
	 */
	public void commitBtn_actionPerformed(ActionEvent e)
	{
		CommitDialog	commit = new CommitDialog(UIUtil.getFrame(this), applet);
		commit.setParameterObject(po);
		commit.commit();
	}

	/**
	 * Enter, on release, triggers the focused button the same way a mouse click would. The
	 * isEnabled check keeps the key from acting while the button is greyed out.
	 */
	void refreshBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
		{
			refreshBtn.doClick();
		}
	}

	void submitBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
		{
			submitBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
		{
			commitBtn.doClick();
		}
	}
}
