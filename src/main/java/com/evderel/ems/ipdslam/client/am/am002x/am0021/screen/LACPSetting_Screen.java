/*
 * Builds a Swing panel for viewing and setting link aggregation over SNMP: the aggregation mode, a
 * system priority, Actor admin activity and timeout for two groups, and a group and port priority
 * for the GE1 and GE2 links. A background thread started by customInit or Refresh reads ten OIDs
 * in one multi-value query and copies each reply slot into a widget. Submit first checks a row
 * query, then config() writes the same ten OIDs in the same order from the widgets. SNMPUtil
 * delivers the write reply asynchronously to setResult, which re-enables the buttons and reports
 * failures. The host must call setProperties before customInit, and destroy when it is done with
 * the panel.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import java.awt.event.ActionListener;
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

public class LACPSetting_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	/**
	 * Holds the connection parameters passed to setProperties; the same object is handed to the
	 * SNMP utility in customInit and to the commit dialog.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Created in jbInit with this panel as its config result listener, so every asynchronous set
	 * reply arrives in setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Replaced by a fresh thread on each startQueryThread call and cleared by stopQueryThread.
	 */
	private Thread queryThread = null;

	/**
	 * Set by stopQueryThread and checked by run right after the query returns, so a stopped query
	 * never writes its results into the widgets.
	 */
	private boolean isThreadStop = false;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JButton refreshBtn = new JButton();

	JButton okBtn = new JButton();

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	JPanel jPanel3 = new JPanel();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel5 = new JPanel();

	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border3 = new TitledBorder(border2, "LACP Parameter");

	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border5 = new TitledBorder(border4, "LACP Group Setting");

	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border7 = new TitledBorder(border6, "LACP Link Setting");

	JPanel jPanel6 = new JPanel();

	JPanel jPanel7 = new JPanel();

	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border9 = new TitledBorder(border8, "Group 1 Actor Admin State");

	Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border11 = new TitledBorder(border10, "Group 2 Actor Admin State");

	JPanel jPanel8 = new JPanel();

	JPanel jPanel9 = new JPanel();

	Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border13 = new TitledBorder(border12, "GE1");

	Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border15 = new TitledBorder(border14, "GE2");

	JLabel jLabel2 = new JLabel();

	/**
	 * jRadioButton1, jRadioButton11 and jRadioButton2 share buttonGroup1 and stand for LACP,
	 * Static and Disable; run and config map them to the values 1, 3 and 2.
	 */
	JRadioButton jRadioButton1 = new JRadioButton();

	JRadioButton jRadioButton2 = new JRadioButton();

	NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 65535, 1, "System Priority");

	ButtonGroup buttonGroup1 = new ButtonGroup();

	ButtonGroup buttonGroup2 = new ButtonGroup();

	ButtonGroup buttonGroup3 = new ButtonGroup();

	ButtonGroup buttonGroup4 = new ButtonGroup();

	ButtonGroup buttonGroup5 = new ButtonGroup();

	JLabel jLabel3 = new JLabel();

	JLabel jLabel4 = new JLabel();

	/**
	 * Group 1 activity (3 Active, 4 Passive) and timeout (5 Long, 6 Short) sit in jPanel7; the
	 * Group 2 equivalents, 7/8 for activity and 9/10 for timeout, sit in jPanel6.
	 */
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

	JSpinner jSpinner2 = new NumberJSpinner(0, 0, 65535, 1, "LACP Group");

	JLabel jLabel9 = new JLabel();

	/**
	 * jComboBox1 with jSpinner2 serve the GE1 link in jPanel9, and this combo with jSpinner3 serve
	 * GE2 in jPanel8.
	 */
	JComboBox jComboBox2 = new JComboBox();

	JLabel jLabel10 = new JLabel();

	JSpinner jSpinner3 = new NumberJSpinner(0, 0, 65535, 1, "LACP Group");

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	GridLayout gridLayout2 = new GridLayout();

	GridLayout gridLayout3 = new GridLayout();

	GridLayout gridLayout4 = new GridLayout();

	JLabel jLabel11 = new JLabel();

	JLabel jLabel12 = new JLabel();

	JLabel jLabel13 = new JLabel();

	JComboBox jComboBox1 = new JComboBox();

	JLabel jLabel14 = new JLabel();

	GridLayout gridLayout5 = new GridLayout();

	JLabel jLabel7 = new JLabel();

	JButton commitBtn = new JButton();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JRadioButton jRadioButton11 = new JRadioButton();

	JPanel jPanel10 = new JPanel();

	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();

	JPanel jPanel11 = new JPanel();

	JLabel jLabel8 = new JLabel();

	GridLayout gridLayout1 = new GridLayout();

	Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border17 = new TitledBorder(border16, "LACP Settings");

	Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	Border border19 = new TitledBorder(border18, "Link Aggregation Type");

	GridLayout gridLayout6 = new GridLayout();

	/**
	 * Leaves applet null, as main uses it, so SNMPUtil is then built with a null applet.
	 */
	public LACPSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used when embedded in an applet; the applet goes to SNMPUtil in jbInit and later to the
	 * commit dialog.
	 */
	public LACPSetting_Screen(Applet ap) {
		this.applet = ap;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the whole component tree, wires every listener and creates the SNMP utility; both
	 * constructors call it, so miniDslamUtil exists before customInit or destroy can use it.
	 */
	private void jbInit() throws Exception {

		this.setLayout(borderLayout1);

		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				refreshBtn_keyReleased(e);
			}
		});
		refreshBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				refreshBtn_actionPerformed(e);
			}
		});
		okBtn.setText("Submit");
		okBtn.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				okBtn_keyReleased(e);
			}
		});
		okBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});

		jPanel2.setBorder(border1);
		jPanel1.setLayout(verticalFlowLayout1);

		jPanel5.setBorder(border19);
		jPanel5.setLayout(gridLayout6);

		jPanel4.setBorder(border5);
		jPanel4.setMinimumSize(new Dimension(241, 225));
		jPanel4.setPreferredSize(new Dimension(390, 225));
		jPanel4.setLayout(gridBagLayout1);
		jPanel3.setBorder(border7);
		jPanel3.setMinimumSize(new Dimension(274, 220));
		jPanel3.setPreferredSize(new Dimension(390, 220));
		jPanel3.setLayout(gridBagLayout1);
		jPanel7.setBorder(border9);
		jPanel7.setLayout(gridLayout2);
		jPanel6.setBorder(border11);
		jPanel6.setLayout(gridLayout3);
		jPanel9.setBorder(border13);
		jPanel9.setLayout(gridLayout4);
		jPanel8.setBorder(border15);
		jPanel8.setLayout(gridLayout5);
		jLabel2.setText("System Priority: ");

		jRadioButton1.setText("LACP");
		jRadioButton1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jRadioButton1_actionPerformed(e);
			}
		});
		jRadioButton2.setText("Disable");
		jRadioButton2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jRadioButton2_actionPerformed(e);
			}
		});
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
		jLabel9.setText("  LACP Group: ");
		jLabel10.setText("  Port Priority: ");
		gridLayout2.setColumns(3);
		gridLayout2.setRows(2);
		gridLayout3.setColumns(3);
		gridLayout3.setRows(2);
		gridLayout4.setColumns(3);
		gridLayout4.setRows(2);
		jLabel11.setText("jLabel11");
		jLabel13.setText("  LACP Group: ");
		jLabel14.setText("  Port Priority: ");
		gridLayout5.setColumns(3);
		gridLayout5.setRows(2);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				commitBtn_keyReleased(e);
			}
		});
		commitBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				commitBtn_actionPerformed(e);
			}
		});
		jRadioButton11.setText("Static");
		jRadioButton11.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jRadioButton11_actionPerformed(e);
			}
		});
		jPanel10.setLayout(verticalFlowLayout2);
		jPanel11.setLayout(gridLayout1);
		jPanel11.setMinimumSize(new Dimension(261, 28));
		jPanel11.setPreferredSize(new Dimension(557, 28));
		jPanel10.setBorder(border17);
		// jPanel1 stacks the mode panel above the settings panel in the centre, and the three
		// action buttons sit in jPanel2 at the south edge.
		this.add(jPanel1, java.awt.BorderLayout.CENTER);
		jPanel1.add(jPanel5, null);
		jPanel1.add(jPanel10, null);
		jPanel10.add(jPanel11, null);
		jPanel10.add(jPanel3, null);
		jPanel10.add(jPanel4, null);
		this.add(jPanel2, java.awt.BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(okBtn);
		jPanel2.add(commitBtn);
		// Each ButtonGroup makes its radio buttons mutually exclusive: the three modes, then
		// activity and timeout for each of the two groups.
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
		jPanel8.add(jLabel9, new XYConstraints(15, 34, -1, -1));
		jPanel8.add(jComboBox2, new XYConstraints(177, 0, 93, -1));
		jPanel8.add(jLabel7, null);
		jPanel8.add(jLabel10, new XYConstraints(15, 0, 110, -1));
		jPanel8.add(jSpinner3, new XYConstraints(177, 33, 93, -1));
		jPanel7.add(jLabel3, null);
		jPanel7.add(jRadioButton3, null);
		jPanel7.add(jRadioButton4, null);
		jPanel7.add(jLabel4, null);
		jPanel7.add(jRadioButton5, null);
		jPanel7.add(jRadioButton6);
		jPanel4.add(jPanel6, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 5, 13, 5), 149, 0));
		jPanel6.add(jLabel6, null);
		jPanel6.add(jRadioButton7, null);
		jPanel6.add(jRadioButton8);
		jPanel6.add(jLabel5, null);
		jPanel6.add(jRadioButton9, null);
		jPanel6.add(jRadioButton10);
		jPanel9.add(jLabel13);
		jPanel9.add(jComboBox1);
		jPanel9.add(jLabel12);
		jPanel9.add(jLabel14);
		jPanel9.add(jSpinner2, null);
		jPanel3.add(jPanel8, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 20, 5), 116, 0));
		jPanel3.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 5), 0, 0));
		jSpinner2.add(jLabel11);
		jPanel4.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						5, 5, 0, 5), 0, 0));
		jPanel11.add(jLabel2, null);
		jPanel11.add(jSpinner1, null);
		jPanel11.add(jLabel8, null);
		jPanel5.add(jRadioButton1, null);
		jPanel5.add(jRadioButton11, null);
		jPanel5.add(jRadioButton2, null);

		// Item order matters: config sends the selected index plus one, so Group1 is 1 and Group2
		// is 2, and run selects by the text "Group" plus the reported number.
		jComboBox1.addItem("Group1");
		jComboBox1.addItem("Group2");
		jComboBox2.addItem("Group1");
		jComboBox2.addItem("Group2");

		//to make SNMP utility
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		// Registering this panel is what routes set replies to setResult.
		miniDslamUtil.setConfigResultListener(this);

		UIUtil.setAllComponentFont(this.jPanel3);
		UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	//-------------------code for Custom Interface implemented------------------
	public void setProperties(Properties p) {
		// Must run before customInit, which passes these parameters to the SNMP utility.
		po.setParameters(p);
	}

	public void customInit(Applet ap) {
		// The ap argument is not used here; the applet given to the constructor is the one
		// SNMPUtil already holds.
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	public void destroy() {
		// Removes listeners first, then stops the query thread so a late reply is discarded, then
		// releases the utility's resources.
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	//--------------------code for user self defined---------------------------
	public void startQueryThread() {
		// Clears the stop flag left by any earlier stopQueryThread and starts a new thread running
		// run(); each Refresh click comes through here.
		isThreadStop = false;
		this.queryThread = null;
		this.queryThread = new Thread(this);
		this.queryThread.start();
	}

	public void stopQueryThread() {
		// The flag is set before interrupting so that run, once its query returns, discards the
		// result.
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void run() {
		// Reads all ten values while the buttons are disabled and the cursor is busy; value[k] in
		// the reply answers STR_OID[k].
		setBusyCursor();
		setBtnState(false);
		// Same ten OIDs, in the same order, that config writes; the value indexes below depend on
		// this order.
		String[] STR_OID = {
				".1.3.6.1.4.1.3646.1300.7.13.3.0",
				".1.3.6.1.4.1.3646.1300.7.13.4.0",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.2.1",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.3.1",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.2.2",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.3.2",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.2.1",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.3.1",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.2.2",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.3.2" };
		try {
			Object objResult = miniDslamUtil.queryValues(STR_OID, SNMPUtil.QUERY_TYPE_MULTI);
			// The result is dropped if stopQueryThread ran while the query was in progress.
			if (isThreadStop) {
				return;
			}
			// A null result or SnmpNull marks a failed query; the error code separates a timeout
			// from other errors, which show the utility's own message.
			if (objResult == null || objResult instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				// Refresh is enabled here so the user can retry the read.
				refreshBtn.setEnabled(true);
				return;
			}

			SnmpVar[] value = (SnmpVar[]) objResult;

			//LACP, static or disable
			String lacpState = value[0].toString();
			// Mode code 1 is LACP, which enables the parameter widgets; 3 (Static) and 2 (Disable)
			// gray them out, and any other code leaves the mode selection as it was.
			if (lacpState.equals("1")) {
				jRadioButton1.setSelected(true);
				setState(true);
			} else if (lacpState.equals("3")) {
				jRadioButton11.setSelected(true);
				setState(false);
			} else if (lacpState.equals("2")) {
				jRadioButton2.setSelected(true);
				setState(false);
			}

			//system priority
			jSpinner1.setValue(new Integer(value[1].toString()));

			//group1 admin state
			if (value[2].toString().equals("0")) {
				// Activity code 0 selects Passive and 1 selects Active; any other code leaves the
				// pair unchanged.
				jRadioButton4.setSelected(true);
			} else if (value[2].toString().equals("1")) {
				jRadioButton3.setSelected(true);
			}

			// Timeout code 0 selects Long and 1 selects Short, the same mapping config sends back.
			if (value[3].toString().equals("0")) {
				jRadioButton5.setSelected(true);
			} else if (value[3].toString().equals("1")) {
				jRadioButton6.setSelected(true);
			}

			// Group 2 uses the same activity and timeout encoding as Group 1.
			if (value[4].toString().equals("0")) {
				jRadioButton8.setSelected(true);
			} else if (value[4].toString().equals("1")) {
				jRadioButton7.setSelected(true);
			}

			if (value[5].toString().equals("0")) {
				jRadioButton9.setSelected(true);
			} else if (value[5].toString().equals("1")) {
				jRadioButton10.setSelected(true);
			}

			// A reported group of 2 builds "Group2" and selects the second item; the spinner
			// values are parsed with new Integer, so a non-numeric reply throws, is caught below,
			// and leaves the later fields untouched.
			jComboBox1.setSelectedItem(new StringBuffer().append("Group")
					.append(value[6].toString()).toString());
			jSpinner2.setValue(new Integer(value[7].toString()));
			jComboBox2.setSelectedItem(new StringBuffer().append("Group")
					.append(value[8].toString()).toString());
			jSpinner3.setValue(new Integer(value[9].toString()));

		} catch (Exception exc) {
			exc.printStackTrace();
		}
		// Reached after success or a caught exception, but not after the early returns above.
		setBtnState(true);
		setNormalCursor();
	}

	public void setBtnState(boolean state) {
		// Commit is not part of this; it stays enabled throughout.
		okBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}

	/**
	 * Called by SNMPUtil once config's set completes. Success shows nothing; a timeout gets a
	 * fixed message, and any other failure is shown through showSingleConfigResult.
	 */
	public void setResult(ConfigResultEvent e) {
		setBtnState(true);
		Vector configInfo = SNMPUtil.getConfigResult(e);
		if (!SNMPUtil.isConfigSuccess(configInfo)) {
			if (SNMPUtil.isTimeOut(configInfo)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						configInfo);
			}
		}
		setNormalCursor();
	}

	public static void main(String[] args) {
		// Runs the panel alone in an 800 by 600 frame using the applet-less constructor, then
		// hands it to SNMPUtil.initForTest.
		JFrame test = new JFrame();
		test.setTitle("LACP Setting");
		test.setSize(800,600);
		LACPSetting_Screen panel = new LACPSetting_Screen();
		test.getContentPane().add(panel);
		test.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		test.setVisible(true);
		test.show();
		SNMPUtil.initForTest(panel);
	}

	public void jRadioButton1_actionPerformed(ActionEvent e) {
		// Selecting LACP enables every parameter widget.
		setState(true);
	}

	public void setState(boolean state) {
		// true enables and false disables the system priority spinner, all eight activity and
		// timeout buttons, both group combos and both port priority spinners; the mode buttons and
		// action buttons are not touched.
		jSpinner1.setEnabled(state);
		jRadioButton3.setEnabled(state);
		jRadioButton4.setEnabled(state);
		jRadioButton5.setEnabled(state);
		jRadioButton6.setEnabled(state);
		jRadioButton8.setEnabled(state);
		jRadioButton10.setEnabled(state);
		jRadioButton7.setEnabled(state);
		jRadioButton9.setEnabled(state);
		jComboBox1.setEnabled(state);
		jComboBox2.setEnabled(state);
		jSpinner2.setEnabled(state);
		jSpinner3.setEnabled(state);
	}

	public void jRadioButton2_actionPerformed(ActionEvent e) {
		// Disable grays out every parameter widget.
		setState(false);
	}

	public void config() {
		// Reads every widget into an int in STR_OID order and sends one multi-value set; the
		// buttons stay disabled and the cursor busy until setResult or the catch below restores
		// them.
		setBusyCursor();
		setBtnState(false);
		// Stays -1 if no mode button is selected, for example before any read has filled the form.
		int int_jRadioButton1 = -1;
		if (jRadioButton1.isSelected()) {
			int_jRadioButton1 = 1;
		} else if (jRadioButton11.isSelected()) {
			int_jRadioButton1 = 3;
		} else if (jRadioButton2.isSelected()) {
			int_jRadioButton1 = 2;
		}

		// For an Integer value, hashCode() is the int itself, so a spinner showing 32768 sends
		// 32768.
		int int_jSpinner1 = jSpinner1.getValue().hashCode();

		// Active sends 1 and anything else 0, matching run's decoding.
		int int_jRadioButton3 = 0;
		if (jRadioButton3.isSelected()) {
			int_jRadioButton3 = 1;
		} else {
			int_jRadioButton3 = 0;
		}

		// Inverted: Long sends 0 and Short sends 1, the same mapping run reads back.
		int int_jRadioButton5 = 0;
		if (jRadioButton5.isSelected()) {
			int_jRadioButton5 = 0;
		} else {
			int_jRadioButton5 = 1;
		}

		// Same activity encoding for Group 2.
		int int_jRadioButton7 = 0;
		if (jRadioButton7.isSelected()) {
			int_jRadioButton7 = 1;
		} else {
			int_jRadioButton7 = 0;
		}

		// Same timeout encoding for Group 2: Long is 0 and Short is 1.
		int int_jRadioButton9 = 0;
		if (jRadioButton9.isSelected()) {
			int_jRadioButton9 = 0;
		} else {
			int_jRadioButton9 = 1;
		}

		// Index 0 (Group1) sends 1 and index 1 (Group2) sends 2; with no selection the index is
		// -1, so 0 is sent.
		int int_jComboBox1 = jComboBox1.getSelectedIndex() + 1;
		int int_jSpinner2 = jSpinner2.getValue().hashCode();
		int int_jComboBox2 = jComboBox2.getSelectedIndex() + 1;
		int int_jSpinner3 = jSpinner3.getValue().hashCode();

		// var[k] is written to STR_OID[k], so both arrays must keep the same order.
		SnmpVar var[] = {
				new SnmpInt(int_jRadioButton1),
				new SnmpInt(int_jSpinner1),
				new SnmpInt(int_jRadioButton3),
				new SnmpInt(int_jRadioButton5),
				new SnmpInt(int_jRadioButton7),
				new SnmpInt(int_jRadioButton9),
				new SnmpInt(int_jComboBox1),
				new SnmpInt(int_jSpinner2),
				new SnmpInt(int_jComboBox2),
				new SnmpInt(int_jSpinner3) };
		String STR_OID[] = {
				".1.3.6.1.4.1.3646.1300.7.13.3.0",
				".1.3.6.1.4.1.3646.1300.7.13.4.0",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.2.1",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.3.1",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.2.2",
				".1.3.6.1.4.1.3646.1300.7.13.1.1.3.2",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.2.1",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.3.1",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.2.2",
				".1.3.6.1.4.1.3646.1300.7.13.2.1.3.2" };
		// The reply comes back later through setResult(), which enables the buttons again and
		// restores the cursor; if the call throws, an error is shown, the buttons are enabled
		// again and the cursor is reset.
		try {

			miniDslamUtil.setValues(STR_OID, var, SNMPUtil.SET_MULTIPLE_VALUE,
					"LACP Setting");
		} catch (Exception exc) {
			exc.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					"Configuration failed: " + exc,
					JOptionPane.ERROR_MESSAGE);
		}

	}

	public void okBtn_actionPerformed(ActionEvent e) {
		// Runs on the event thread: a blocking row query is made before any write, and config()
		// sends the settings only if the check passes.
		String STR_OID[] = { ".1.3.6.1.4.1.3646.1300.7.1.23.4.1.1" };
		Object objResult = miniDslamUtil.queryValues(STR_OID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (objResult == null || objResult instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

		// value[0][0] and value[1][0] below are the first binding of each of the first two
		// returned entries.
		SnmpVarBind[][] value = (SnmpVarBind[][]) objResult;

		// a subtending trunk port excludes link aggregation unless it is disabled
		if ((value[0][0].getVariable().toString().equals("1") || value[1][0]
				.getVariable().toString().equals("1"))
				&& !jRadioButton2.isSelected()) {
			// Raised when either reported value is 1 while LACP or Static is chosen; nothing is
			// written.
			JOptionPane
					.showConfirmDialog(
							UIUtil.getFrame(this),
							"'Subtending Trunk Port' and 'Link Aggregation' are exclusive!",
							"Link Aggregation", JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);

			setNormalCursor();
			return;
		}
		// config disables the buttons until setResult or its own catch enables them again.
		config();
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		// Rereads all ten values on a new thread.
		startQueryThread();
	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		// Hands the shared parameters to a CommitDialog, runs its commit, then destroys it; this
		// does not depend on the form's contents.
		CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
		cd.setParameterObject(po);
		cd.commit();
		cd.destroy();
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Releasing Enter on the focused, enabled button acts as a click, so the keyboard takes
		// the same path as the mouse.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
	}

	void okBtn_keyReleased(KeyEvent e) {
		// Enter triggers Submit only while it is enabled, so it is ignored during a read or a
		// pending set.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (okBtn.isEnabled()) {
				okBtn.doClick();
			}
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		// Enter on the focused Commit button runs the same commit path as a click.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (commitBtn.isEnabled()) {
				commitBtn.doClick();
			}
		}
	}

	public void jRadioButton11_actionPerformed(ActionEvent e) {
		// Static grays out the parameters just like Disable, and run does the same when it reads
		// mode 3.
		setState(false);
	}
}
